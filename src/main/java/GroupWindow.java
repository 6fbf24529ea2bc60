/*
 * Builds one shared window for editing groups. The first call to getInstance creates the frame,
 * fills the list, lays out a name field, a scrolling group list and three buttons, and wires their
 * listeners. Later calls only show the existing frame again, so their listdata argument is
 * ignored. Picking a list entry copies its name into the text field. The buttons pass the work to
 * GroupWindowControl, which changes the groups and calls readData to refresh the list. Closing
 * only hides the frame, so the instance and its listeners are kept.
 */
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * <p>Titel: GroupWindow</p>
 * <p>Die Klasse GroupWindow erzeugt das Fenster zum Bearbeiten der Gruppen.</p>
 */
public class GroupWindow extends JFrame {
  /**
   * Created in the constructor with this window, before any button listener can call into it.
   */
  GroupWindowControl Control;
  
  private FeldLabel lab_Groups=new FeldLabel("Groups");
  private JButton but_Modify=new JButton("modify",new ImageIcon("./icons/modify.png"));
  private JButton but_AddGroup=new JButton("add",new ImageIcon("./icons/add.png"));
  private JButton but_RemGroup=new JButton("remove",new ImageIcon("./icons/xbutton.png"));
  public JTextField tf_GroupName=new JTextField(new String(),20);
  /**
   * Static and public, so GroupWindowControl reads the current selection through it. It belongs to
   * the class, not to one frame.
   */
  public static JList GroupList=new JList();
  private JScrollPane Group_scroll=new JScrollPane(GroupList);
  private static GridBagLayout FrameLayout=new GridBagLayout();
  private static GridBagConstraints gbc;
  private static Container rahmen;
  /**
   * Stays null until the first getInstance call; exists() returns it so callers can check without
   * creating a window.
   */
  private static GroupWindow instance=null;
  
  /**
     * Privater Konstruktor ... Instanzen nur über getInstance().
     */
  private GroupWindow() {
    super("Edit Groups");
    Control=new GroupWindowControl(this);
  }
  
  /**
   * Erzeugt eine Instanz dieser Klasse und liefert sie zurück.
   * @param listdata Daten welche angezeigt werden sollen
   * @return GroupWindow Instanz
   */
  public static GroupWindow getInstance(Object[] listdata) {
    // Setup runs only once, because the frame is hidden rather than disposed on close.
    if (instance==null) {
      instance=new GroupWindow();
      GroupList.setListData(listdata);
      instance.setIconImage(instance.getToolkit().getImage("./icons/icon.png"));
      rahmen=instance.getContentPane();
      rahmen.setLayout(FrameLayout);
      // This selects index 0 before the selection listener below is added, so that first selection
      // does not fill tf_GroupName.
      instance.readData(listdata);
      instance.setVisible(true);
      instance.layoutInstance();
      // Hiding keeps the instance alive for the next getInstance call.
      instance.setDefaultCloseOperation(GroupWindow.HIDE_ON_CLOSE);
      GroupList.addListSelectionListener(new ListSelectionListener() {
        public void valueChanged(ListSelectionEvent e) {
          instance.selectGroup();
        }
    });
      
      instance.but_Modify.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          instance.Control.setGroupName();
        }
    });
      
      instance.but_AddGroup.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          instance.Control.addGroup();
        }
    });
      
      instance.but_RemGroup.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          instance.Control.remGroup();
        }
    });
      
    }
    // Runs on every call, so a hidden window is shown again.
    instance.setVisible(true);
    return instance;
  }
  
  /**
   * Liefert NULL zurück wenn diese Klasse keine Instanz besitzt.
   * > Existenz abfragen
   */
  public static GroupWindow exists() { return instance; }
  
  /**
   * Liest die Daten ein.
   * @param listdata
   */
  public void readData(Object[] listdata) {
    instance.GroupList.setListData(listdata);
    // An empty array leaves nothing selected, and selectGroup then leaves the text field
    // unchanged.
    if (listdata.length!=0)
      instance.GroupList.setSelectedIndex(0);
  }
  
  /**
   * Übernimmt den Namen der ausgewählten Gruppe in das Textfeld.
   */
  private void selectGroup() {
    // getSelectedValue is null when nothing is selected, for example right after setListData.
    // Every entry is cast to Group.
    if(GroupList.getSelectedValue()!=null)
      tf_GroupName.setText(((Group)GroupList.getSelectedValue()).toString());
  }
  
  /**
   * Richtet das Fenster ein.
   */
  private void layoutInstance() {
    // The gbc object is reused for each component. This works because GridBagLayout.setConstraints
    // stores a copy. The anchor is set after makegrid so that it takes effect.
    gbc=Fenster.makegrid(0, 0, 3, 1, 100, 0);
    gbc.anchor=GridBagConstraints.WEST;
    FrameLayout.setConstraints(tf_GroupName, gbc);
    rahmen.add(tf_GroupName);
    
    gbc=Fenster.makegrid(0, 1, 3, 2, 100, 0);
    gbc.anchor=GridBagConstraints.WEST;
    FrameLayout.setConstraints(Group_scroll,gbc);
    rahmen.add(Group_scroll);
    
    gbc=Fenster.makegrid(0, 3, 1, 1);
    FrameLayout.setConstraints(but_Modify, gbc);
    rahmen.add(but_Modify);
    
    gbc=Fenster.makegrid(1, 3, 1, 1);
    FrameLayout.setConstraints(but_AddGroup, gbc);
    rahmen.add(but_AddGroup);
    
    gbc=Fenster.makegrid(2, 3, 1, 1);
    FrameLayout.setConstraints(but_RemGroup, gbc);
    rahmen.add(but_RemGroup);
    
    // Sizes the frame to the preferred sizes of the components added above.
    instance.pack();
  }
}
