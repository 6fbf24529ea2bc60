/*
 * Builds and drives the address manager's main window, which has three parts: a left list showing
 * either contacts or groups, a tabbed detail pane, and a bottom list that collects email addresses
 * and starts hidden. The constructor creates the menus, lays out the panels with GridBagLayout
 * through makegrid, and wires every listener; after construction, all work happens inside those
 * listeners. Selecting a contact sets AddMan.Kontakt and calls updateData. Its per-tab methods
 * refill each tab's list and select the first row, which fires selectMail, selectAnschrift or
 * selectTelefon to fill that tab's text fields. Selectionmode, switched by viewContacts and
 * viewGroups, decides which list the double-click and add handlers act on. Shared state lives in
 * AddMan: the current contact, the user and group collections, and the datachanged flag that both
 * exit paths check.
 */
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class Fenster extends JFrame {
// ************** private/public Variablen **********************************************

    //AddMan Control
    FensterControl Control;
    //AnzeigeModus Kontakte=0 / Gruppen=1
    int Selectionmode=AddMan.USERSELECTIONMODE;


    //******** Private Variablen ********************
    private Container rahmen;
    
    private JDialog ExitDialog;
    
    //Panel der linken Seite
    private JPanel KisteLinks=new JPanel();
    /**
     * Bottom panel holding the collected address list and the add and remove buttons. It starts
     * hidden, and only Liste_einblenden, driven by the EmailListe check item, shows it.
     */
    private JPanel KisteUnten=new JPanel();
    
    
    //Panel der mitte
    private JTabbedPane KisteMitte=new JTabbedPane();
    
    
    //Kontakt-Liste
    public JList UserList=new JList();
    /**
     * UserScroll and globGroupScroll take turns in the same cell of KisteLinks (column 0, row 1,
     * two rows high). viewContacts and viewGroups each remove one and add the other, so only one
     * of the two lists is in the panel at a time.
     */
    private JScrollPane UserScroll=new JScrollPane(UserList);

    //Gruppen-Liste
    public JList globGroupList=new JList();
    private JScrollPane globGroupScroll= new JScrollPane(globGroupList);

    //Label Listentitel
    private FeldLabel lab_listtitle =new FeldLabel("Contacts:");

    //**** Die Reiter ********

    private JPanel General_tab=new JPanel();
    private JPanel Mail_tab=new JPanel();
    private JPanel Email_tab=new JPanel();
    private JPanel Phone_tab=new JPanel();
    private JPanel Groups_tab=new JPanel();
    private JPanel Other_tab=new JPanel();



    //************ MenuBar ********************
    private JMenuBar MenuBar= new JMenuBar();
    private JMenu FileMenu=new JMenu("File");
    private JMenu NewItems=new JMenu("New");
    private JMenu EditMenu=new JMenu("Edit");
    private JMenu ViewMenu=new JMenu("View");
    private JMenu ToolsMenu=new JMenu("Tools");
    private JMenu AboutMenu=new JMenu("?");

    //MenuItems
    private JMenuItem Exit=new JMenuItem("Exit", new ImageIcon(getClass().getResource("exit.png")));
    /**
     * Icons load through getClass().getResource when the fields are initialised, so each image
     * file must sit beside the class on the classpath. A missing file yields a null URL, and the
     * ImageIcon constructor then fails, taking construction of the frame with it.
     */
    private JMenuItem NewContact=new JMenuItem("New Contact", new ImageIcon(getClass().getResource("newcontact.png")));
    private JMenuItem NewGroup=new JMenuItem("New Group", new ImageIcon(getClass().getResource("newgroup.png")));
    private JMenuItem Prefs=new JMenuItem("Preferences", new ImageIcon(getClass().getResource("prefs.png")));
    private JMenuItem Update=new JMenuItem("Reload", new ImageIcon(getClass().getResource("reload.png")));
    private JMenuItem Save=new JMenuItem("Save", new ImageIcon(getClass().getResource("save.png")));
    private JMenuItem SaveAs=new JMenuItem("Save As...", new ImageIcon(getClass().getResource("save.png")));
    private JMenuItem DelContact=new JMenuItem("Delete", new ImageIcon(getClass().getResource("delete.png")));
    private JMenuItem Copy=new JMenuItem("Copy",99);
    private JMenuItem Copy_list=new JMenuItem("Copy List",108);
    private JMenuItem EditContact=new JMenuItem("Edit Contact");
    private JMenuItem EditGroups=new JMenuItem("Edit Groups");
    private JMenuItem ExportPhonelist=new JMenuItem("Export Phones");
    private JCheckBoxMenuItem ToggleEmailListe=new JCheckBoxMenuItem("EmailListe");

    //RadioButton um Groups / Contact anzuzeigen
    private JRadioButtonMenuItem but_contacts=new JRadioButtonMenuItem("Contacts",true);
    private JRadioButtonMenuItem but_groups=new JRadioButtonMenuItem("Groups",false);
    /**
     * Putting both view items in one ButtonGroup keeps exactly one of them checked. Each item
     * still has its own ActionListener that performs the actual switch.
     */
    private ButtonGroup butgrp_contacts=new ButtonGroup();

    private JMenuItem about=new JMenuItem("About");
    private JMenuItem debug=new JMenuItem("Debug");
    private JDialog aboutDialog;
    private Container aboutPane;
    private JLabel aboutPic=new JLabel(new ImageIcon(getClass().getResource("logo.jpg")));

    /**
     * Created on first use by showOpenFileChooser or showSaveFileChooser and kept afterwards, so
     * both dialogs share one chooser and its current directory.
     */
    JFileChooser FileChooserDialog;
    //************ Ende MenuBar ***************

    //liste wo die ausgewählten Emails gespeichert werden
    public Vector SelectedEmail=new Vector();
    /**
     * A JList built on a Vector shows the Vector's contents but does not listen for changes to it.
     * For that reason add_remove passes SelectedEmail to setListData again after every change, to
     * rebuild the view.
     */
    public JList ListSelectedEmail=new JList(SelectedEmail);
    public JScrollPane SelectedEmail_scroll=new JScrollPane(ListSelectedEmail);

    /**
     * The button texts double as their action commands, and add_remove compares against "add" and
     * "remove". Changing these labels therefore changes what add_remove receives.
     */
    public JButton but_AddSelectedEmail=new JButton("add",new ImageIcon(getClass().getResource("add.png")));
    public JButton but_RemSelectedEmail=new JButton("remove",new ImageIcon(getClass().getResource("delete.png")));
//***************************************************************************************
//                         ** Layout **
    //gesamt Layout
    GridBagLayout Framelayout=new GridBagLayout();

    //layout der unteren Liste
    GridBagLayout BottomFramelayout=new GridBagLayout();

    GridBagLayout LeftFramelayout=new GridBagLayout();

    /**
     * Each container gets its own GridBagLayout because setConstraints stores constraints per
     * component inside the layout instance that lays out that container.
     */
    GridBagLayout Email_tablayout=new GridBagLayout();
    GridBagLayout Mail_tablayout=new GridBagLayout();
    GridBagLayout General_tablayout=new GridBagLayout();
    GridBagLayout Phone_tablayout=new GridBagLayout();
    GridBagLayout Groups_tablayout=new GridBagLayout();

    //Constraints
    GridBagConstraints gbc;
//------------------*************** ***********--------------------
//------------------  Die einzelnen Panel   --------------------

    //Beschriftungszeilen reiter 1
    private FeldLabel lab_name      =new FeldLabel("Surname: ");
    private FeldLabel lab_vorname   =new FeldLabel("Name: ");
    private FeldLabel lab_nickname  =new FeldLabel("Nickname: ");
    private FeldLabel lab_bday      =new FeldLabel("Date of birth: ");
    //Beschriftungszeilen reiter Email
    private FeldLabel lab_mailto     =new FeldLabel("mailto: ");
    private FeldLabel lab_email_komm =new FeldLabel("Comment: ");
    //Beschriftungszeilen reiter Anschrift
    private FeldLabel lab_anschrift  =new FeldLabel("Address: ");
    private FeldLabel lab_plz        =new FeldLabel("ZIP-Code: ");
    private FeldLabel lab_stadt      =new FeldLabel("City: ");
    private FeldLabel lab_land       =new FeldLabel("Country: ");
    private FeldLabel lab_adress_komm=new FeldLabel("Comment: ");

    //Beschriftungszeilen reiter Telefon
    private FeldLabel lab_telefonnr   =new FeldLabel("Number: ");
    private FeldLabel lab_telefon_komm=new FeldLabel("Comment: ");
    private FeldLabel lab_telefontyp  =new FeldLabel("Type: ");

    //text-Eingabe-zeilen reiter 1
    public TextLabel Vname  =new TextLabel();                  //Create Textlabel
    public TextLabel Nname  =new TextLabel();
    public TextLabel Nickname=new TextLabel();
    public TextLabel Bday   =new TextLabel();

    //text-Eingabe-zeilen reiter Email
    public TextLabel Email  =new TextLabel();
    public TextLabel Email_komm  =new TextLabel();
    public JList Email_list=new JList();
    public JScrollPane Email_scroll=new JScrollPane(Email_list);
    //text-Eingabe-zeilen reiter Anschrift
    public TextLabel Anschrift =new TextLabel();
    public TextLabel Plz       =new TextLabel();
    public TextLabel Stadt     =new TextLabel();
    public TextLabel Land      =new TextLabel();
    public TextLabel Anschrift_komm=new TextLabel();
    public JList Anschrift_list=new JList();
    public JScrollPane Anschrift_scroll=new JScrollPane(Anschrift_list);

    //text-Eingabe-zeilen reiter Phone
    public TextLabel Telefonnr    =new TextLabel();
    public TextLabel Telefon_komm =new TextLabel();
    public TextLabel Telefontyp   =new TextLabel();
    public JList Telefon_list=new JList();
    public JScrollPane Telefon_scroll=new JScrollPane(Telefon_list);

    //Groups reiter
    private FeldLabel lab_groups=new FeldLabel("Member in Groups: ");
    /**
     * GroupList shows the current contact's groups in contact mode, filled by updateGroups_tab. In
     * group mode it shows the members of the selected group, filled by selectGroups.
     */
    public JList GroupList=new JList();
    public JScrollPane Group_scroll=new JScrollPane(GroupList);
    //--------------------------------------------------------
//************************ ENDE Klassenvariablen ************************************************

//************* Konstruktor *********************************************************************

    public Fenster(String name){
        // Control is created before any listener exists; the Delete and Export Phones handlers
        // reach it later through this field.
        Control=new FensterControl(this);
        setTitle(name);
        setLocation(30,30);
        setIconImage(getToolkit().getImage(getClass().getResource("icon.png")));
        rahmen=this.getContentPane();
        rahmen.setLayout(Framelayout);
        rahmen.add(MenuBar);
//------------------*************** Menu-Bar ***********------------------------------------
        // File-Menü:
        NewItems.add(NewContact);
        NewItems.add(NewGroup);

        // Menu item texts are also their action commands, which EditMenuListener and
        // FileMenuListener compare as strings. A text change here must be mirrored in those
        // comparisons, or the item falls through every branch and does nothing.
        FileMenu.add(NewItems);
        FileMenu.add(DelContact);
        FileMenu.addSeparator();
        FileMenu.add(Prefs);
        FileMenu.add(Update);
        FileMenu.add(Save);
        FileMenu.add(SaveAs);
        FileMenu.addSeparator();
        FileMenu.add(Exit);

        //Edit-Menü
        EditMenu.add(EditContact);
        EditMenu.add(EditGroups);
        EditMenu.addSeparator();
        EditMenu.add(Copy);
        EditMenu.add(Copy_list);
        //Gruppe erzeugen
        butgrp_contacts.add(but_contacts);
        butgrp_contacts.add(but_groups);
        //View-Menu
        ViewMenu.add(but_contacts);
        ViewMenu.add(but_groups);
        ViewMenu.add(ToggleEmailListe);

        //Tools Menu
        ToolsMenu.add(ExportPhonelist);
        ExportPhonelist.setEnabled(false);

        //About-Menü
        AboutMenu.add(about);
        // The About dialog is built and packed only once, here. HIDE_ON_CLOSE keeps it alive for
        // reuse, and aboutAction only repositions and shows it.
        aboutDialog=new JDialog(this,"About AddMan");
        aboutPane=aboutDialog.getContentPane();
        aboutPane.add(aboutPic);
        aboutDialog.pack();
        aboutDialog.setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);

    //*************** Keymanagment ************************************************

        //Key definition
        but_AddSelectedEmail.setMnemonic('+');
        but_RemSelectedEmail.setMnemonic('-');
        Exit.setMnemonic('Q');
        NewContact.setMnemonic('N');
        EditMenu.setMnemonic('E');
        FileMenu.setMnemonic('F');

        //Shortcut Defitinition
        EditContact.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E,KeyEvent.CTRL_MASK));
                    // An accelerator fires the same ActionEvent as clicking the item, with the
                    // item's text as the command. Ctrl+C and Ctrl+L therefore reach
                    // EditMenuListener through its normal branches.
                    Copy.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C,KeyEvent.CTRL_MASK));
                    Copy_list.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L,KeyEvent.CTRL_MASK));
    //*********************************************************************

        //Menu hinzufügen
        MenuBar.add(FileMenu);
        MenuBar.add(EditMenu);
        MenuBar.add(ViewMenu);
        MenuBar.add(ToolsMenu);
        MenuBar.add(AboutMenu);
//------------------*************** ENDE  Menu-Bar ***********------------------------------------

//------------------*************** Linke Kiste ***********------------------------------------
        KisteLinks.setLayout(LeftFramelayout);
        KisteLinks.setPreferredSize(new Dimension(130,240));

        //Überschrift der Liste
        gbc=makegrid(0,0,1,1,100,0);
        // The title row gets weighty 0 and the list below it gets weights 1,1. Any extra height in
        // KisteLinks therefore goes to the list, not the title.
        gbc.fill=gbc.HORIZONTAL;
        lab_listtitle.setPreferredSize(new Dimension(130,25));
        LeftFramelayout.setConstraints(lab_listtitle,gbc);
        KisteLinks.add(lab_listtitle);

        //Userliste einfügen
        gbc=makegrid(0,1,1,2,1,1);
        gbc.fill=gbc.BOTH;
        UserScroll.setPreferredSize(new Dimension(130,215));
        LeftFramelayout.setConstraints(UserScroll,gbc);
        KisteLinks.add(UserScroll);

 //------------------*************** ENDE: Linke Kiste ***********------------------------------------


//------------------*************** Mittlere Kiste mit Tabpanel ***********------------------------------------
       //TabbedPane hinzufügen
        KisteMitte.setPreferredSize(new Dimension(250,240));
            // Tabs are indexed in addTab order: General 0, Mail 1, Email 2, Phone 3, Groups 4. The
            // double-click handlers on the Mail, Email and Phone lists pass 1, 2 and 3 to
            // EditFenster.Reiter.
            KisteMitte.addTab("General",    new ImageIcon(getClass().getResource("general.png")),
                                                            General_tab, "gereral information");

            KisteMitte.addTab("Mail"  ,     new ImageIcon(getClass().getResource("anschrift.png")),
                                                            Mail_tab, "snailmail");

            KisteMitte.addTab("Email"  ,    new ImageIcon(getClass().getResource("email.png")),
                                                             Email_tab, "email list");

            KisteMitte.addTab("Phone",      new ImageIcon(getClass().getResource("phone.png")),
                                                        Phone_tab, "telephone");

            KisteMitte.addTab("Groups",      new ImageIcon(getClass().getResource("newgroup.png")),
                                                        Groups_tab, "mail groups");

            //Alle TabPanels füllen
            tabLayout();

    //------------------*************** Untere Kiste ***********------------------------------------
        //ScrollPane einfügen
        KisteUnten.setPreferredSize(new Dimension(390,75));
        KisteUnten.setLayout(BottomFramelayout);

        // Bottom grid: the address list spans columns 0-1 and rows 0-1 and carries all the weight.
        // The add and remove buttons sit in column 2, rows 0 and 1, and grow only sideways.
        gbc=makegrid(0,0,2,2,100,100);
        gbc.fill=gbc.BOTH;
        SelectedEmail_scroll.setPreferredSize(new Dimension(290,75));
        SelectedEmail_scroll.setMinimumSize(new Dimension(285,75));
        BottomFramelayout.setConstraints(SelectedEmail_scroll,gbc);
        KisteUnten.add(SelectedEmail_scroll);

        gbc=makegrid(2,0,1,1,80,0);
        gbc.fill=gbc.HORIZONTAL;
        but_AddSelectedEmail.setPreferredSize(new Dimension(100,35));
        but_AddSelectedEmail.setMinimumSize(new Dimension(95,35));
        BottomFramelayout.setConstraints(but_AddSelectedEmail,gbc);
        KisteUnten.add(but_AddSelectedEmail);

        gbc=makegrid(2,1,1,1,80,0);
        gbc.fill=gbc.HORIZONTAL;
        but_RemSelectedEmail.setPreferredSize(new Dimension(100,35));
        but_RemSelectedEmail.setMinimumSize(new Dimension(95,35));
        BottomFramelayout.setConstraints(but_RemSelectedEmail,gbc);
        KisteUnten.add(but_RemSelectedEmail);

//------------------*************** ENDE : Untere Kiste ***********------------------------------------
//-------------------------------------------------------------------------------
//------------------*************** Layout des Frames ***********----------------
//------------------**** Hinzufügen der Kisten **************-----

        //Menubar übernehmen und zeichnen
        setJMenuBar(MenuBar);
        // Frame grid: the contact/group panel is in column 0 and the tabs in column 1, both two
        // rows high. The bottom panel spans both columns in row 2.
        gbc=makegrid(0,0,1,2);
        gbc.fill=gbc.BOTH;
        Framelayout.setConstraints(KisteLinks,gbc);
        rahmen.add(KisteLinks);

        //Tabpanel übernehmen
        gbc=makegrid(1,0,1,2);
        gbc.fill=gbc.BOTH;
        Framelayout.setConstraints(KisteMitte,gbc);
        rahmen.add(KisteMitte);

        //Emailliste übernehmen
        gbc=makegrid(0,2,2,1);
        gbc.fill=gbc.BOTH;
        Framelayout.setConstraints(KisteUnten,gbc);
        // The panel is added while invisible, and GridBagLayout skips invisible components. It
        // therefore takes no room until Liste_einblenden shows it and repacks the frame.
        KisteUnten.setVisible(false);
        rahmen.add(KisteUnten);

        //WindowAdapter hinzufügen, damit windows Kreuz funktioniert
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        // With DO_NOTHING_ON_CLOSE, the window's close button only reaches this listener, which
        // mirrors the Exit menu item. If AddMan.datachanged is set it asks about saving; otherwise
        // it ends the program at once.
        addWindowListener(new WindowAdapter(){
            @Override
            public void windowClosing(WindowEvent evt){
                if(AddMan.datachanged){
                    showExitDialog();
                }
                else{
                    System.exit(0);
                }
            }
        });

//------------- an dieser Stelle wird ActionListener hinzugefügt---------------------

        but_AddSelectedEmail.addActionListener(new ActionListener(){
            // Both buttons call add_remove, which tells them apart by the action command.
            public void actionPerformed(ActionEvent evt){
                add_remove(evt);
            }
        });

        but_RemSelectedEmail.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent evt){
                add_remove(evt);

            }
        });


        // One listener serves all four Edit items and dispatches on the action command, which is
        // each item's text.
        ActionListener EditMenuListener=new ActionListener(){
            public void actionPerformed(ActionEvent e){
                String arg=e.getActionCommand();
                if(arg.equals("Copy")){
                    if(Email.getText()!=null){
                        new AddressClipboard(Email.getText());
                    }
                }
                else if(arg.equals("Copy List")){
                    // Copy List joins every collected address with AddMan.SEPARATOR and hands the
                    // joined text to AddressClipboard. With an empty collection nothing happens,
                    // and every entry must be an Email or the cast below throws.
                    if(SelectedEmail.size()!=0){
                        String emailtextliste="";
                        Enumeration enu= SelectedEmail.elements();
                        Email adresse;
                        while(enu.hasMoreElements()){
                            adresse=(Email)enu.nextElement();
                            emailtextliste+=adresse.toString()+AddMan.SEPARATOR;
                        }
                        // The loop leaves a separator after the last address, and this substring
                        // drops the final character of the joined text. Example: addresses a and b
                        // with a one-character separator ";" give "a;b;", which is cut to "a;b".
                        emailtextliste=emailtextliste.substring(0,emailtextliste.length()-1);
                        new AddressClipboard(emailtextliste);
                    }
                }
                else if(arg.equals("Edit Contact")){
                    // The editor opens only while a contact is current. viewGroups sets
                    // AddMan.Kontakt to null, so right after switching to groups this item does
                    // nothing.
                    if(AddMan.Kontakt!=null){
                        EditFenster.getInstance();
                    }
                }
                else if(arg.equals("Edit Groups")){
                    GroupWindow.getInstance(AddMan.getGroups().toArray());
                }
            }
        };


        // Dispatches the File menu items by action command. Save As and Save both go to AddMan,
        // and Exit follows the same datachanged rule as the window's close button.
        ActionListener FileMenuListener=new ActionListener(){
            public void actionPerformed(ActionEvent e){
                String arg=e.getActionCommand();

               if(arg.equals("New Contact")){
                    // New Contact: the empty Person becomes the current contact and joins
                    // AddMan.myUsers. The collection is then sorted and handed back to UserList,
                    // so the new entry appears in sorted order.
                    AddMan.Kontakt=new Person();
                    AddMan.myUsers.add(AddMan.Kontakt);
                    Collections.sort(AddMan.myUsers);
                    UserList.setListData(AddMan.myUsers);
                    // Selecting the new entry (and scrolling to it) fires the UserList selection
                    // listener. That listener runs updateData for the new entry before the edit
                    // window opens.
                    UserList.setSelectedValue(AddMan.Kontakt,true);
                    EditFenster.getInstance();
               }

               else if(arg.equals("New Group")){
                    GroupWindow.getInstance(AddMan.getGroups().toArray());
                }

               else if(arg.equals("Preferences")){
                   PrefsWindow.getInstance(AddMan.AppPrefs);
               }

               else if(arg.equals("Reload")){
                   // Reload first asks for confirmation; only Ok in that dialog calls
                   // AddMan.initData.
                   showUpdateWarnDialog();
               }
               else if(arg.equals("Save As...")){
                   AddMan.savetoFile();
                }
               else if(arg.equals("Save")){
                   AddMan.save(true);
               }

               else if(arg.equals("Delete")){
                   // Deleting is delegated to FensterControl, which received this frame at
                   // construction.
                   Control.deleteListitem();
               }
               else if(arg.equals("Exit")){
                    if(AddMan.datachanged){
                        showExitDialog();
                    }
                    else{
                        System.exit(0);
                    }
               }
            }
        };



        debug.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent evt){
                debug();
            }
        });

        ExportPhonelist.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                Control.generatePhoneList();
            }
        });



            //Listener für EmailListe / Kontakte / gruppen RadioButtons
         ToggleEmailListe.addActionListener(new ActionListener(){
             public void actionPerformed(ActionEvent e){
                 Liste_einblenden();
             }
         });

         but_contacts.addActionListener(new ActionListener(){
             public void actionPerformed(ActionEvent e){
                 viewContacts();
             }
         });

         but_groups.addActionListener(new ActionListener(){
             public void actionPerformed(ActionEvent e){
                 viewGroups();
             }
         });


         //Listener für "User-Liste"
        UserList.addListSelectionListener(new ListSelectionListener(){
            private JList source;
            private Person myperson;

            public void valueChanged(ListSelectionEvent e){
                source=(JList)e.getSource();

                // A selection event with no selected value leaves AddMan.Kontakt unchanged.
                // Examples are the clearSelection in viewContacts, or setListData replacing the
                // data. Only a real pick changes the current contact and refills the tabs.
                if((myperson=(Person)source.getSelectedValue())!=null){
                    AddMan.Kontakt=myperson;
                    updateData(AddMan.Kontakt);
                }
                // Whenever EditFenster.exists() returns a window, that window's updateData runs on
                // every selection event here, including events that have no selected value.
                if(EditFenster.exists()!=null){
                    EditFenster.exists().updateData();
                }

            }
        });




        //Listener für "Gruppen-Liste"
       globGroupList.addListSelectionListener(new ListSelectionListener(){
           public void valueChanged(ListSelectionEvent e){
                selectGroups();
           }
       });



        //Listener Benutzer-Liste Doppelklick
        UserList.addMouseListener(new MouseAdapter(){
            @Override
            public void mouseClicked(MouseEvent me){
                // A double-click opens the editor only in contact mode. It edits the contact that
                // the first click's selection event already made current.
                if(me.getClickCount()==2 && Selectionmode==AddMan.USERSELECTIONMODE){
                   EditFenster.getInstance();
                }
            }
        });

        //Listener Gruppen-Liste Doppelklick
        globGroupList.addMouseListener(new MouseAdapter(){
            @Override
            public void mouseClicked(MouseEvent me){
                // In group mode, a double-click opens the group window with a fresh array of all
                // groups.
                if(me.getClickCount()==2 && Selectionmode==AddMan.GROUPSELECTIONMODE){
                    GroupWindow.getInstance(AddMan.getGroups().toArray());
                }
            }
        });




        //Listener Anschriftliste Doppelklick
        Anschrift_list.addMouseListener(new MouseAdapter(){
            @Override
            public void mouseClicked(MouseEvent me){
                // Double-clicking an address row opens the editor and sets its tab to index 1, the
                // position of the Mail tab in this frame. The phone and email lists below do the
                // same with 3 and 2.
                if(me.getClickCount()==2 && Selectionmode==AddMan.USERSELECTIONMODE){
                    EditFenster.getInstance();
                    EditFenster.Reiter.setSelectedIndex(1);
                }
            }
        });

        //Listener Telefonliste DoppelKlick
        Telefon_list.addMouseListener(new MouseAdapter(){
            @Override
            public void mouseClicked(MouseEvent me){
                if(me.getClickCount()==2 && Selectionmode==AddMan.USERSELECTIONMODE){
                    EditFenster.getInstance();
                    EditFenster.Reiter.setSelectedIndex(3);
                }
            }
        });

        //Listener Emailliste DoppelKlick
        Email_list.addMouseListener(new MouseAdapter(){
            @Override
            public void mouseClicked(MouseEvent me){
                if((me.getClickCount()==2) && Selectionmode==AddMan.USERSELECTIONMODE){
                        EditFenster.getInstance();
                        EditFenster.Reiter.setSelectedIndex(2);
                }
            }
        });

        //Listener für die Emailliste
        Email_list.addListSelectionListener(new ListSelectionListener(){
            // This listener also fires when updateEmail_tab selects row 0 and when setListData
            // clears the selection. selectMail ignores the cleared case.
            public void valueChanged(ListSelectionEvent e){
                selectMail();
            }
        });



        //Listener für Adressenliste
        Anschrift_list.addListSelectionListener(new ListSelectionListener(){
            public void valueChanged(ListSelectionEvent e){
                selectAnschrift();
            }
        });


        //Listener für die Telefonliste
        Telefon_list.addListSelectionListener(new ListSelectionListener(){
            public void valueChanged(ListSelectionEvent e){
                selectTelefon();
            }
        });

        //Listener Hinzufügen.
        Copy.addActionListener(EditMenuListener);
        // Menu items are bound to the shared listeners only here. Any new File or Edit item needs
        // a line here and a matching text branch in its listener.
        Copy_list.addActionListener(EditMenuListener);
        EditContact.addActionListener(EditMenuListener);
        EditGroups.addActionListener(EditMenuListener);
        NewContact.addActionListener(FileMenuListener);
        NewGroup.addActionListener(FileMenuListener);
        DelContact.addActionListener(FileMenuListener);
        Prefs.addActionListener(FileMenuListener);
        Update.addActionListener(FileMenuListener);
        Save.addActionListener(FileMenuListener);
        SaveAs.addActionListener(FileMenuListener);
        Exit.addActionListener(FileMenuListener);

        // aboutAction checks the command itself, so this listener only forwards the event.
        about.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent evt){
                aboutAction(evt);
            }
        });

//************* Ende Konstruktor Fenster ********************************************************
        pack();
    }

    /**
     * Prints a marker line to standard output and does nothing else.
     */
    public void debug(){
        System.out.println("-------- DEBUG  ------");
    }

    /**
     * Switches the left list back to contacts. Selectionmode gates the double-click listeners and
     * the add button. The selection is cleared first, so that selecting index 0 always fires the
     * UserList listener, which sets AddMan.Kontakt and refills the tabs. With an empty list nothing
     * is selected, and the tabs stay as viewGroups cleared them.
     */
    public void viewContacts(){
        Selectionmode=AddMan.USERSELECTIONMODE;
        UserList.clearSelection();
        UserList.setSelectedIndex(0);
        // Container.remove does nothing when globGroupScroll is not a child of KisteLinks. This
        // step therefore also works when contact mode is already active, and add then puts
        // UserScroll back in its cell.
        KisteLinks.remove(globGroupScroll);
        lab_listtitle.setText("Contacts:");
        KisteMitte.setEnabled(true);
        KisteMitte.setSelectedComponent(General_tab);
        // This is the same cell UserScroll got in the constructor, but the four-argument makegrid
        // gives weights 100,100 instead of 1,1.
        gbc=makegrid(0,1,1,2);
        gbc.fill=gbc.BOTH;
        LeftFramelayout.setConstraints(UserScroll,gbc);
        KisteLinks.add(UserScroll);
        KisteLinks.repaint();
    }

    /**
     * Switches the left list to groups. It clears the current contact and every tab, shows the
     * Groups tab, then disables the tab pane so the user cannot pick another tab. Finally it loads
     * globGroupList from AddMan.getGroups(), and the Groups tab then shows the members of
     * whichever group selectGroups sees selected.
     */
    public void viewGroups(){
        Selectionmode=AddMan.GROUPSELECTIONMODE;
        KisteLinks.remove(UserScroll);
        // Setting AddMan.Kontakt to null before calling updateData(null) sends every update*_tab
        // method down its null branch, which empties its fields and lists.
        AddMan.Kontakt=null;
        updateData(AddMan.Kontakt);
        KisteMitte.setSelectedComponent(Groups_tab);
        KisteMitte.setEnabled(false);
        // The list receives an array of the groups as they are at this moment. Later changes to
        // the group collection do not reach this list until setListData runs again.
        globGroupList.setListData(AddMan.getGroups().toArray());
        lab_listtitle.setText("Groups:");
        gbc=makegrid(0,1,1,2);
        gbc.fill=gbc.BOTH;
        LeftFramelayout.setConstraints(globGroupScroll,gbc);
        KisteLinks.add(globGroupScroll);
        KisteLinks.repaint();
    }

    /**
     * Shows the About dialog at the frame's top-left corner. The command check makes the method
     * ignore any event that does not carry "About".
     */
    public void aboutAction(ActionEvent e){
        String arg=e.getActionCommand();
        if(arg.equals("About")){
            aboutDialog.setLocation(getLocation());
            aboutDialog.setVisible(true);
        }
    }


//***************************Listener Methoden**********************************************
   public void selectMail(){
        // Index -1 means no row is selected, which happens whenever setListData replaces the list.
        // In that case the fields keep their current text.
        if(Email_list.getSelectedIndex()!=-1){
            Email list_item=(Email)Email_list.getSelectedValue();
            Email_komm.setText(list_item.getKomment());
            Email.setText(list_item.getAddress());
        }
    }

    /**
     * Copies every field of the selected Postadresse into the Mail tab. It runs through the
     * selection listener, including when updateMail_tab selects row 0.
     */
    public void selectAnschrift(){
        if(Anschrift_list.getSelectedIndex()!=-1){
            Postadresse list_item=(Postadresse)Anschrift_list.getSelectedValue();
            Anschrift_komm.setText(list_item.getKomment());
            Anschrift.setText(list_item.getAnschrift());
            Land.setText(list_item.getLand());
            Stadt.setText(list_item.getStadt());
            Plz.setText(list_item.getPLZ());
        }
    }

    /**
     * Fills the Phone tab from the selected Telefon. The type is shown as
     * AddMan.TelefonTypListe[getTyp()], so every stored type must be a valid index into that
     * array, or this listener throws.
     */
    public void selectTelefon(){
        if(Telefon_list.getSelectedIndex()!=-1){
            Telefon list_item=(Telefon)Telefon_list.getSelectedValue();
            Telefonnr.setText(list_item.getNummer());
            Telefontyp.setText(AddMan.TelefonTypListe[list_item.getTyp()]);
            Telefon_komm.setText(list_item.getKomment());
        }
    }


    /**
     * Shows the members of the selected group in GroupList on the Groups tab. With several groups
     * selected, only the first selected one is shown; with none, the list keeps its last contents.
     */
    public void selectGroups(){
        if(globGroupList.getSelectedIndex()!=-1){
            Group list_item=(Group)globGroupList.getSelectedValue();
            GroupList.setListData(list_item.getMembers());
        }
    }

//***************************Update Methoden************************************************
    public void updateGeneral_tab(Person myperson){
        // A null person clears the four General fields; viewGroups relies on this path.
        if (myperson==null){
            Vname.setText(null);
            Nname.setText(null);
            Nickname.setText(null);
            Bday.setText(null);
        }
        else{
            Vname.setText(myperson.getVname());
            Nname.setText(myperson.getNname());
            Nickname.setText(myperson.getNickname());
            Bday.setText(myperson.getBday());
        }
    }

    /**
     * Replaces the email list with the person's addresses, and selecting row 0 fires selectMail,
     * which fills the address and comment fields. With no addresses, no selection event will come,
     * so the fields are cleared here by hand.
     */
    public void updateEmail_tab(Person myperson){
        if(myperson==null){
            Email_list.setListData(new Vector());
            Email.setText(null);
            Email_komm.setText(null);
        }
        else{
            Email_list.setListData(myperson.getEmail().toArray());

            if(myperson.getEmail().toArray().length>0){
                Email_list.setSelectedIndex(0);
            }
            else{
                //alles leeren, weil keine Adressen gespeichert;
                Email.setText(null);
                Email_komm.setText(null);
            }

        }

    }

    /**
     * Follows the same pattern as updateEmail_tab, for postal addresses. Null or an empty address
     * list clears all five fields; otherwise selecting row 0 lets selectAnschrift fill them.
     */
    public void updateMail_tab(Person myperson){

        if (myperson==null){
            Anschrift.setText(null);
            Plz.setText(null);
            Stadt.setText(null);
            Land.setText(null);
            Anschrift_komm.setText(null);
            Anschrift_list.setListData(new Vector());
        }
        else{
            //Liste Aktualisieren

            Anschrift_list.setListData(myperson.getPostAddress().toArray());
            if(myperson.getPostAddress().toArray().length>0){
                Anschrift_list.setSelectedIndex(0);
            }
            else{
                //Daten in Feldern der Oberfläche leeren, weil keine adressen gespeichert
                Anschrift.setText(null);
                Plz.setText(null);
                Stadt.setText(null);
                Land.setText(null);
                Anschrift_komm.setText(null);
            }
        }
    }

    /**
     * Follows the same pattern for phone numbers, with selectTelefon filling the three fields from
     * row 0.
     */
    public void updatePhone_tab(Person myperson){
        if(myperson==null){
            Telefonnr.setText(null);
            Telefon_komm.setText(null);
            Telefontyp.setText(null);
            Telefon_list.setListData(new Vector());
        }
        else{
            Telefon_list.setListData(myperson.getTelefon().toArray());
            if(myperson.getTelefon().toArray().length>0){
                Telefon_list.setSelectedIndex(0);
            }
            else{
                Telefonnr.setText(null);
                Telefon_komm.setText(null);
                Telefontyp.setText(null);
            }

        }
    }



    /**
     * Lists the person's groups, or nothing for null. No row is selected here, so no other handler
     * runs.
     */
    public void updateGroups_tab(Person myperson){
        if(myperson==null){
            GroupList.setListData(new Vector());
        }
        else{
            GroupList.setListData(myperson.getGroups().toArray());
        }
    }

    /**
     * Refreshes every tab for one person, or clears them all for null. Each tab's update is
     * independent of the others, so the call order only affects which selection events fire first.
     */
    public void updateData(Person mycontact){
        updateGeneral_tab(mycontact);
        updateMail_tab(mycontact);
        updateEmail_tab(mycontact);
        updatePhone_tab(mycontact);
        updateGroups_tab(mycontact);
    }


//************************ sonstige Methoden ************************************************
    public void add_remove(ActionEvent e){
        String arg=e.getActionCommand();


        if(arg.equals("add")){
            if(Selectionmode==AddMan.GROUPSELECTIONMODE){
                //Gruppe Modus
                Object[] SelectedGroups= globGroupList.getSelectedValues();
                // Group mode: every member of every selected group is copied to the front of
                // SelectedEmail, unchecked, even though Copy List later casts every entry to
                // Email. Members are inserted at index 0 one by one, so their order is reversed:
                // members a, b of one group end up as b, a ahead of earlier entries. No duplicate
                // check is made.
                if(SelectedGroups.length>0){
                    for(int i=0;i<SelectedGroups.length;i++){
                        Group tmpgrp=(Group)SelectedGroups[i];
                        Enumeration en=tmpgrp.getMembers().elements();
                        while(en.hasMoreElements()){
                            SelectedEmail.add(0,en.nextElement());
                        }
                    }
                }
            }
            else if(Selectionmode==AddMan.USERSELECTIONMODE){
                //Kontakt Modus
                Object[] SelectedUser=UserList.getSelectedValues();
                // With more than one contact selected, each contact's default address goes to the
                // front. Contacts whose getDefaultEmail returns null are skipped. If one contact
                // throws, an error is shown and the loop continues with the next contact.
                if(SelectedUser.length>1){
                    for(int i=0;i<SelectedUser.length;i++){
                        try{
                            if(((Person)SelectedUser[i]).getDefaultEmail()!=null){
                                SelectedEmail.add(0,
                                                    ((Person)SelectedUser[i]).getDefaultEmail());
                            }
                        }
                        catch(Exception gexc){
                            showErrorMessage("Error occured (Fenster.add_remove())"+
                                                                ((Person)SelectedUser[i]).getVname()+
                                                                gexc.getMessage());
                        }
                    }
                }
                else{
                    // With exactly one contact selected, the address currently chosen in the Email
                    // tab is taken instead of the default, so any of that contact's addresses can
                    // be added. With no contact selected, nothing is added.
                    if(SelectedUser.length==1){
                        if(!(Email_list.getSelectedValue()==null)){
                            SelectedEmail.add(0,Email_list.getSelectedValue());
                        }
                    }
                }
            }
            //SelectedEmail Arrayliste mit dem Vector aktualisieren
            try{
                // Rebuilds the view from the changed Vector and selects row 0, which holds the
                // most recently added entry.
                ListSelectedEmail.setListData(SelectedEmail);
                ListSelectedEmail.setSelectedIndex(0);
            }
            catch(ArrayIndexOutOfBoundsException exc){
                showErrorMessage("(Fenster.add_remove) "+exc.getMessage());
            }
        }
       else if(arg.equals("remove")){
            try{
                int[] selection=ListSelectedEmail.getSelectedIndices();
                //von hinten entfernen, damit die übrigen Indizes gültig bleiben
                for(int i=selection.length-1;i>=0;i--){
                    SelectedEmail.removeElementAt(selection[i]);
                }
                ListSelectedEmail.setListData(SelectedEmail);
                // Row 0 is reselected only when entries remain, so an emptied list is left without
                // a selection.
                if(!SelectedEmail.isEmpty()){
                    ListSelectedEmail.setSelectedIndex(0);
                }
            }
            catch(ArrayIndexOutOfBoundsException exc){
                }
        }
    }

    /**
     * Shows or hides the bottom panel to match the EmailListe check item. pack() then resizes the
     * frame to its new preferred size, growing or shrinking it by the panel's height.
     */
    public void Liste_einblenden(){
        if(ToggleEmailListe.getState()){
            KisteUnten.setVisible(true);
            pack();
        }
        else{
            KisteUnten.setVisible(false);
            pack();
        }
    }

//-------------------------------------------------------------
// erzeugt GridBagConstraints, für das Layout der Container
//-------------------------------------------------------------
    public static GridBagConstraints makegrid(int x_pos,int y_pos,int x_size,
                                                    int y_size, int scalex, int scaley)
                                                     {
        // Builds constraints for one cell: column x_pos, row y_pos, spanning x_size columns and
        // y_size rows, with 1-pixel insets, fill BOTH and the given weights. Each call returns a
        // new object, so callers can overwrite fill or anchor without affecting other cells.
        GridBagConstraints gbc=new GridBagConstraints();
        gbc.gridx=x_pos;
        gbc.gridy=y_pos;
        gbc.gridwidth=x_size;
        gbc.gridheight=y_size;
        gbc.fill=GridBagConstraints.BOTH;
        gbc.insets=new Insets(1,1,1,1);
        gbc.weightx=scalex;
        gbc.weighty=scaley;
        return(gbc);
    }

    /**
     * Four-argument form: the same as above but with both weights set to 100, so the cell takes a
     * share of extra space in both directions.
     */
    public static GridBagConstraints makegrid(int x_pos,int y_pos,int x_size,
                                                    int y_size)
                                                     {
        GridBagConstraints gbc=new GridBagConstraints();
        gbc.gridx=x_pos;
        gbc.gridy=y_pos;
        gbc.gridwidth=x_size;
        gbc.gridheight=y_size;
        gbc.fill=GridBagConstraints.BOTH;
        gbc.insets=new Insets(1,1,1,1);
        gbc.weightx=100;
        gbc.weighty=100;
        return(gbc);
    }


    /**
     * Asks whether to save before quitting; the returned index follows the options array. 0 (Save)
     * calls AddMan.save(true) and exits, and 1 (Revoke) calls AddMan.save(false) and exits. 2
     * (Cancel) and a closed dialog (-1) keep the program running and show AddMan.win. Callers in
     * this class ignore the return value.
     */
    public int showExitDialog(){
        Object[] options={"Save","Revoke","Cancel"};
        int n=JOptionPane.showOptionDialog(this,
                "Do you want to save changes to database ",
                "Save Your work?",
                JOptionPane.YES_NO_CANCEL_OPTION,
                JOptionPane.QUESTION_MESSAGE,
                null,options,options[0]);

        if(n==0){
            //speichern und beenden
            AddMan.save(true);
            System.exit(0);
            return(0);
        }
        else if(n==1){
            //nicht speichern und beenden
            AddMan.save(false);
            System.exit(0);
            return(1);

        }
        else if(n==2){
            AddMan.win.setVisible(true);
            return(2);
        }
        else{
            // Dialog per x geschlossen, keine Entscheidung getroffen
            AddMan.win.setVisible(true);
            return(-1);
        }
    }

    /**
     * Confirms a reload: Ok (0) calls AddMan.initData, while Cancel (1) and closing the dialog
     * (-1) change nothing.
     */
    public int showUpdateWarnDialog(){
        Object[] options={"Ok","Cancel"};
        int n=JOptionPane.showOptionDialog(this,
                "All Changes will be lost",
                "Save Your work?",
                JOptionPane.YES_NO_OPTION,
                JOptionPane.WARNING_MESSAGE,
                null,options,options[0]);

        if(n==0){
            //ok -> neuladen
            AddMan.initData();
            return(0);
        }
        else if(n==1){
            //lieber nicht
            return(1);

        }
        else{
            return(-1);
        }
    }



    /**
     * Breaks long messages into lines of about 55 characters before showing them in an error box.
     * From each probe position it walks back to the nearest space, replaces that space with a
     * newline, and then probes 55 characters further on.
     */
    public static void showErrorMessage(String ErrorString){
    //automatic NewLine to generate more readable Columns
        for(int i=55;i<ErrorString.length();){
            try{
                // Example: take a 70-character message whose last space at or before index 55 is
                // at index 48. i walks from 55 down to 48 and that space becomes a newline. i then
                // becomes 103, which ends the loop because the length is still 70.
                while(ErrorString.charAt(i)!=' '){
                    i--;
                }
                // Replacing one space with one newline keeps the string length unchanged, so
                // positions after i stay valid for the next probe.
                ErrorString=ErrorString.substring(0,i) +
                        "\n"+ ErrorString.substring(i+1,ErrorString.length());
                i+=55;
            }
            catch(IndexOutOfBoundsException exc){
                // When there is no space at or before i, charAt reaches -1 and throws a
                // StringIndexOutOfBoundsException, which this catch accepts. Wrapping stops there,
                // and the rest of the message stays on one line.
                break;
            }
        }

        //now Showtime
        JOptionPane.showMessageDialog(null,
                ErrorString,
                "Error",
                JOptionPane.ERROR_MESSAGE);
    }

//organisiere die Panel des Tabpane
    public void tabLayout(){
//**** general tab*******
        General_tab.setLayout(General_tablayout);

        // Each tab is a two-column grid, with labels in column 0 and text fields in column 1,
        // built one cell at a time with makegrid and a west anchor. Cells with weighty 0 keep
        // their height, so extra vertical space goes to cells built with the four-argument
        // makegrid, such as the scroll lists.
        gbc=makegrid(0,0,1,1,100,0);
        gbc.anchor=gbc.WEST;
        General_tablayout.setConstraints(lab_name,gbc);
        General_tab.add(lab_name);

        gbc=makegrid(1,0,1,1,100,0);
        gbc.anchor=gbc.WEST;
        General_tablayout.setConstraints(Nname,gbc);
        General_tab.add(Nname);

        gbc=makegrid(0,1,1,1,100,0);
        gbc.anchor=gbc.WEST;
        General_tablayout.setConstraints(lab_vorname,gbc);
        General_tab.add(lab_vorname);

        gbc=makegrid(1,1,1,1,100,0);
        gbc.anchor=gbc.WEST;
        General_tablayout.setConstraints(Vname,gbc);
        General_tab.add(Vname);

        gbc=makegrid(0,2,1,1,100,0);
        gbc.anchor=gbc.WEST;
        General_tablayout.setConstraints(lab_nickname,gbc);
        General_tab.add(lab_nickname);

        gbc=makegrid(1,2,1,1,100,0);
        gbc.anchor=gbc.WEST;
        General_tablayout.setConstraints(Nickname,gbc);
        General_tab.add(Nickname);

        gbc=makegrid(0,3,1,1,100,0);
        gbc.anchor=gbc.WEST;
        General_tablayout.setConstraints(lab_bday,gbc);
        General_tab.add(lab_bday);

        gbc=makegrid(1,3,1,1,100,0);
        gbc.anchor=gbc.WEST;
        General_tablayout.setConstraints(Bday,gbc);
        General_tab.add(Bday);
 //********* Ende General Tab ******************
 //**** email tab *********
        Email_tab.setLayout(Email_tablayout);
        // In the Email tab, each label and field spans both columns, stacked in rows 0 to 3.
        gbc=makegrid(0,0,2,1,100,0);
        gbc.anchor=gbc.WEST;
        Email_tablayout.setConstraints(lab_mailto,gbc);
        Email_tab.add(lab_mailto);

        gbc=makegrid(0,1,2,1,100,0);
        gbc.anchor=gbc.WEST;
        Email_tablayout.setConstraints(Email,gbc);
        Email_tab.add(Email);

        gbc=makegrid(0,2,2,1,100,0);
        gbc.anchor=gbc.WEST;
        Email_tablayout.setConstraints(lab_email_komm,gbc);
        Email_tab.add(lab_email_komm);

        gbc=makegrid(0,3,2,1,100,0);
        gbc.anchor=gbc.WEST;
        Email_tablayout.setConstraints(Email_komm,gbc);
        Email_tab.add(Email_komm);

        // Row 4 holds nothing, and GridBagLayout gives an empty row no height. The list therefore
        // sits directly under the comment field and takes the spare space with its 100,100
        // weights.
        gbc=makegrid(0,5,2,1);
        gbc.fill=gbc.BOTH;
        Email_tablayout.setConstraints(Email_scroll,gbc);
        Email_tab.add(Email_scroll);

 //********* Ende Email Tab ******************
//***** start Mail Tab ********
        Mail_tab.setLayout(Mail_tablayout);
        gbc=makegrid(0,0,2,1,100,0);
        gbc.anchor=gbc.WEST;
        Mail_tablayout.setConstraints(lab_anschrift,gbc);
        Mail_tab.add(lab_anschrift);

        // Unlike the other fields in this tab, the address field uses weights 100,100, so it also
        // grows vertically.
        gbc=makegrid(0,1,2,1);
        gbc.anchor=gbc.WEST;
        Mail_tablayout.setConstraints(Anschrift,gbc);
        Mail_tab.add(Anschrift);

        gbc=makegrid(0,2,1,1,100,0);
        gbc.anchor=gbc.WEST;
        Mail_tablayout.setConstraints(lab_plz,gbc);
        Mail_tab.add(lab_plz);

        gbc=makegrid(1,2,1,1,100,0);
        gbc.anchor=gbc.WEST;
        Mail_tablayout.setConstraints(Plz,gbc);
        Mail_tab.add(Plz);

        gbc=makegrid(0,3,1,1,100,0);
        gbc.anchor=gbc.WEST;
        Mail_tablayout.setConstraints(lab_stadt,gbc);
        Mail_tab.add(lab_stadt);

        gbc=makegrid(1,3,1,1,100,0);
        gbc.anchor=gbc.WEST;
        Mail_tablayout.setConstraints(Stadt,gbc);
        Mail_tab.add(Stadt);

        gbc=makegrid(0,4,1,1,100,0);
        gbc.anchor=gbc.WEST;
        Mail_tablayout.setConstraints(lab_land,gbc);
        Mail_tab.add(lab_land);

        gbc=makegrid(1,4,1,1,100,0);
        gbc.anchor=gbc.WEST;
        Mail_tablayout.setConstraints(Land,gbc);
        Mail_tab.add(Land);

        gbc=makegrid(0,5,1,1,100,0);
        gbc.anchor=gbc.WEST;
        Mail_tablayout.setConstraints(lab_adress_komm,gbc);
        Mail_tab.add(lab_adress_komm);

        // The comment field spans two rows and both columns with full weights. It shares the spare
        // height with the address field above it and the address list below it.
        gbc=makegrid(0,6,2,2);
        gbc.anchor=gbc.WEST;
        Mail_tablayout.setConstraints(Anschrift_komm,gbc);
        Mail_tab.add(Anschrift_komm);

        gbc=makegrid(0,8,2,2);
        gbc.fill=gbc.BOTH;
        Mail_tablayout.setConstraints(Anschrift_scroll,gbc);
        Mail_tab.add(Anschrift_scroll);

//************ END Ende Mail Tab ************
//*************** zeichnen des phone_tab **************
        Phone_tab.setLayout(Phone_tablayout);

        // Phone tab: number, type and comment occupy rows 0 to 2, with the label on the left and
        // the value on the right.
        gbc=makegrid(0,0,1,1,100,0);
        gbc.anchor=gbc.WEST;
        Phone_tablayout.setConstraints(lab_telefonnr,gbc);
        Phone_tab.add(lab_telefonnr);

        gbc=makegrid(1,0,1,1,100,0);
        gbc.anchor=gbc.WEST;
        Phone_tablayout.setConstraints(Telefonnr,gbc);
        Phone_tab.add(Telefonnr);

        gbc=makegrid(0,1,1,1,100,0);
        gbc.anchor=gbc.WEST;
        Phone_tablayout.setConstraints(lab_telefontyp,gbc);
        Phone_tab.add(lab_telefontyp);

        gbc=makegrid(1,1,1,1,100,0);
        gbc.anchor=gbc.WEST;
        Phone_tablayout.setConstraints(Telefontyp,gbc);
        Phone_tab.add(Telefontyp);

        gbc=makegrid(0,2,1,1,100,0);
        gbc.anchor=gbc.WEST;
        Phone_tablayout.setConstraints(lab_telefon_komm,gbc);
        Phone_tab.add(lab_telefon_komm);

        gbc=makegrid(1,2,1,1,100,0);
        gbc.anchor=gbc.WEST;
        Phone_tablayout.setConstraints(Telefon_komm,gbc);
        Phone_tab.add(Telefon_komm);

        // The phone list spans both columns from row 3 down and takes all the spare height.
        gbc=makegrid(0,3,2,2);
        gbc.fill=gbc.BOTH;
        Phone_tablayout.setConstraints(Telefon_scroll,gbc);
        Phone_tab.add(Telefon_scroll);

//************* Ende Phone_tab **************************
//************* zeichnen des Groups tabs *******************

        Groups_tab.setLayout(Groups_tablayout);

        gbc=makegrid(0,0,2,1,100,0);
        gbc.anchor=gbc.WEST;
        Groups_tablayout.setConstraints(lab_groups,gbc);
        Groups_tab.add(lab_groups);

        // Group_scroll keeps fill BOTH from makegrid and weights 100,100, so it fills the Groups
        // tab below the label.
        gbc=makegrid(0,1,2,1,100,100);
        gbc.anchor=gbc.WEST;
        Groups_tablayout.setConstraints(Group_scroll,gbc);
        Groups_tab.add(Group_scroll);
//************ Ende Groups Tab **********************

    }

    /**
     * Returns the file picked in an open dialog, or null when the dialog is cancelled. Any other
     * result of showOpenDialog returns whatever the chooser holds as its selected file.
     */
    public File showOpenFileChooser(){
        //wenn der Dialog (noch) nicht existiert, erzeuge neuen
        if(FileChooserDialog==null){
            FileChooserDialog=new JFileChooser();
        }
        if(FileChooserDialog.showOpenDialog(this)!=JFileChooser.CANCEL_OPTION){
            return(FileChooserDialog.getSelectedFile());
        }
        return(null);
    }


    /**
     * Save counterpart of showOpenFileChooser, using the same chooser instance, so the last
     * visited directory carries over between the two dialogs.
     */
    public File showSaveFileChooser(){
        //wenn der Dialog (noch) nicht existiert, erzeuge neuen
        if(FileChooserDialog==null){
            FileChooserDialog=new JFileChooser();
        }
        if(FileChooserDialog.showSaveDialog(this)!=JFileChooser.CANCEL_OPTION){
            return(FileChooserDialog.getSelectedFile());
        }
        return(null);
    }




}
