/*
 * Shows the single "Edit Contact" window, a four-tab Swing form for the person held in
 * AddMan.Kontakt, and passes each save, add and remove to an EditFensterControl. getInstance
 * builds the window on its first call: it creates the controller, lays out the tabs and attaches
 * the listeners. Every call, first or later, reloads the fields from AddMan.Kontakt and shows the
 * window. Key listeners set one modified flag per category on the controller. Changing tabs or
 * closing the window reads those flags and asks whether to save or drop the changes. Selecting an
 * entry in the Email, Mail or Phone list copies that entry into the edit fields above it.
 */
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class EditFenster extends JFrame {
	// GUI Komponenten zur Anzeige/Editierung einer PErson
	// arbeitet mit dem "Model" AddMan.java zusammen

	private static EditFenster instance = null;

	/**
	 * Only keyTyped events set the flag. Text put in by setText while loading a contact fires
	 * none, so filling the fields does not mark the contact as changed. This class resets them
	 * when the changes of a category are dropped.
	 */
	KeyListener ModAnschriftListener = new KeyAdapter() {
		public void keyTyped(KeyEvent evt) {
			Control.AnschriftModified = true;
		}
	};
	/**
	 * Covers all six General-tab fields, including the three birthday fields.
	 */
	KeyListener ModPersonListener = new KeyAdapter() {
		public void keyTyped(KeyEvent evt) {
			Control.PersonModified = true;
		}
	};
	KeyListener ModEmailListener = new KeyAdapter() {
		public void keyTyped(KeyEvent evt) {
			Control.EmailModified = true;
		}
	};
	KeyListener ModPhoneListener = new KeyAdapter() {
		public void keyTyped(KeyEvent evt) {
			Control.PhoneModified = true;
		}
	};

	private Container rahmen;
	/**
	 * The tab panels, their layouts and the tab pane are static, so every EditFenster reference
	 * shares them. Only getInstance creates an instance, and it does so once, so these components
	 * are added to containers only once.
	 */
	private static JPanel General_tab = new JPanel();
	public static JPanel Mail_tab = new JPanel();
	private static JPanel Email_tab = new JPanel();
	private static JPanel Phone_tab = new JPanel();
	private static JPanel Group_tab = new JPanel();
	private static JPanel Other_tab = new JPanel();
	private static GridBagLayout Email_tablayout = new GridBagLayout();
	private static GridBagLayout Mail_tablayout = new GridBagLayout();
	private static GridBagLayout General_tablayout = new GridBagLayout();
	private static GridBagLayout Phone_tablayout = new GridBagLayout();
	private static GridBagLayout Group_tablayout = new GridBagLayout();
	private static GridBagConstraints gbc;

	public static JTabbedPane Reiter = new JTabbedPane();
	private static int oldSelectedPanel = 0;

	private FeldLabel lab_name = new FeldLabel("Surame: ");
	private FeldLabel lab_vorname = new FeldLabel("Name: ");
	private FeldLabel lab_nickname = new FeldLabel("Nickname: ");
	private FeldLabel lab_bday = new FeldLabel("Date of birth: ");
	private JPanel Bday_Panel = new JPanel();
	private FeldLabel lab_mailto = new FeldLabel("mailto: ");
	private FeldLabel lab_email_komm = new FeldLabel("Comment: ");
	private FeldLabel lab_anschrift = new FeldLabel("Address: ");
	private FeldLabel lab_plz = new FeldLabel("ZIP-Code: ");
	private FeldLabel lab_stadt = new FeldLabel("City: ");
	private FeldLabel lab_land = new FeldLabel("Country: ");
	private FeldLabel lab_adress_komm = new FeldLabel("Comment: ");
	private FeldLabel lab_telefonnr = new FeldLabel("Number: ");
	private FeldLabel lab_telefon_komm = new FeldLabel("Comment: ");
	private FeldLabel lab_telefontyp = new FeldLabel("Type: ");

	/**
	 * The column counts only set each field's preferred width. They do not limit input, so a
	 * birthday field can hold more than two or four characters.
	 */
	public JTextField Vname = new JTextField(new String(), 20);
	public JTextField Nname = new JTextField(new String(), 20);
	public JTextField Nickname = new JTextField(new String(), 20);
	public JTextField Bday_day = new JTextField(new String(), 2);
	public JTextField Bday_month = new JTextField(new String(), 2);
	public JTextField Bday_year = new JTextField(new String(), 4);
	public JTextField Email = new JTextField(new String(), 30);
	public JTextArea Email_komm = new JTextArea(new String(), 2, 30);
	public JScrollPane Email_komm_scroll = new JScrollPane(Email_komm);
	public JList Email_list = new JList();
	public JScrollPane Email_scroll = new JScrollPane(Email_list);
	/**
	 * This list is filled once, when the instance is built. updateEmail_tab refills it on each
	 * load, so groups added later still show up.
	 */
	public JList Group_list = new JList(AddMan.getGroups().toArray());
	public JScrollPane Group_scroll = new JScrollPane(Group_list);
	public JTextArea Anschrift = new JTextArea(new String(), 2, 30);
	public JScrollPane Anschrift_scroll = new JScrollPane(Anschrift);
	public JTextField Plz = new JTextField(new String(), 15);
	public JTextField Stadt = new JTextField(new String(), 15);
	public JTextField Land = new JTextField(new String(), 15);
	public JTextArea Anschrift_komm = new JTextArea(new String(), 2, 30);
	public JScrollPane Anschrift_komm_scroll = new JScrollPane(
			Anschrift_komm);
	public JList Anschrift_list = new JList();
	public JScrollPane Anschrift_list_scroll = new JScrollPane(Anschrift_list);
	public JTextField Telefonnr = new JTextField(new String(), 20);
	public JTextArea Telefon_komm = new JTextArea(new String(), 2, 20);
	public JScrollPane Telefon_komm_scroll = new JScrollPane(Telefon_komm);
	/**
	 * selectTelefon uses a Telefon's type as an index into these entries, so each stored type must
	 * be a valid position in AddMan.TelefonTypListe.
	 */
	public JComboBox Telefontyp = new JComboBox(AddMan.TelefonTypListe);
	public JList Telefon_list = new JList();
	public JScrollPane Telefon_scroll = new JScrollPane(Telefon_list);

	/**
	 * getResource looks up these image names relative to this class's package, so the images must
	 * sit on the classpath beside EditFenster.
	 */
	JButton ModEmailButton = new JButton(
			"modify",
			new ImageIcon(getClass().getResource("modify.png")));
	JButton ModAnschriftButton = new JButton(
			"modify",
			new ImageIcon(getClass().getResource("modify.png")));
	JButton ModTelefonButton = new JButton("modify",
			new ImageIcon(getClass().getResource("modify.png")));
	JButton ModPersonButton = new JButton("modify",
			new ImageIcon(getClass().getResource("modify.png")));

	JButton AddEmailButton = new JButton("add", new ImageIcon(getClass()
			.getResource("add.png")));
	JButton AddAnschriftButton = new JButton("add", new ImageIcon(getClass()
			.getResource("add.png")));
	JButton AddTelefonButton = new JButton("add", new ImageIcon(getClass()
			.getResource("add.png")));

	JButton RemEmailButton = new JButton(
			"remove",
			new ImageIcon(getClass().getResource("delete.png")));
	JButton RemAnschriftButton = new JButton(
			"remove",
			new ImageIcon(getClass().getResource("delete.png")));
	JButton RemTelefonButton = new JButton(
			"remove",
			new ImageIcon(getClass().getResource("delete.png")));

	/**
	 * Static so the anonymous listeners created inside the static getInstance can reach it. It is
	 * set once, right after the instance is created.
	 */
	private static EditFensterControl Control;

	/**
	 * Lazily creates the window and returns the same instance on later calls. Each call reloads
	 * AddMan.Kontakt into the fields and makes the window visible, so calling it again drops any
	 * typed text that was never saved.
	 */
	public static EditFenster getInstance() {
		if (instance == null) {
			instance = new EditFenster();
			// The controller is created before any listener is attached, because every listener
			// and dialog reads or calls Control.
			Control = new EditFensterControl(instance);

			instance
					.setIconImage(instance.getToolkit().getImage(
							getInstance().getClass().getResource("icon.png")));
			instance.setLocation(50, 50);

			// Tabs are added here, before the change listener below is attached. The first addTab
			// selects tab 0 and fires a change event, and at that point no listener exists yet to
			// open save dialogs.
			instance.layoutInstance();

			// Each category's fields share one listener, so typing in any of them marks the whole
			// category as modified.
			instance.Plz.addKeyListener(instance.ModAnschriftListener);
			instance.Stadt.addKeyListener(instance.ModAnschriftListener);
			instance.Land.addKeyListener(instance.ModAnschriftListener);
			instance.Anschrift.addKeyListener(instance.ModAnschriftListener);
			instance.Anschrift_komm.addKeyListener(instance.ModAnschriftListener);

			instance.Email.addKeyListener(instance.ModEmailListener);
			instance.Email_komm.addKeyListener(instance.ModEmailListener);

			// Only key listeners are attached. Picking a phone type in Telefontyp or changing the
			// Group_list selection leaves every flag unchanged.
			instance.Telefonnr.addKeyListener(instance.ModPhoneListener);
			instance.Telefon_komm.addKeyListener(instance.ModPhoneListener);

			instance.Vname.addKeyListener(instance.ModPersonListener);
			instance.Nname.addKeyListener(instance.ModPersonListener);
			instance.Nickname.addKeyListener(instance.ModPersonListener);
			instance.Bday_day.addKeyListener(instance.ModPersonListener);
			instance.Bday_month.addKeyListener(instance.ModPersonListener);
			instance.Bday_year.addKeyListener(instance.ModPersonListener);

			// Runs after the selected tab has already changed. It checks all four flags in a fixed
			// order (General, Mail, Email, Phone) and opens a separate dialog for each flag that
			// is set, whichever tab was left. Example: with typed text in both Phone and General,
			// two dialogs appear, General first.
			Reiter.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {

					if (Control.PersonModified) {
						showChangedDialog("General");
					}
					if (Control.AnschriftModified) {
						showChangedDialog("Mail");
					}
					if (Control.EmailModified) {
						showChangedDialog("Email");
					}
					if (Control.PhoneModified) {
						showChangedDialog("Phone");
					}
					// Each dialog saves or reloads the category it names. The index is updated
					// only after the dialogs have run.
					oldSelectedPanel = ((JTabbedPane) e.getSource()).getSelectedIndex();
				}
			});

			// The frame must not close on its own. The windowClosing handler below decides whether
			// to hide it or to ask first.
			instance.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

			instance.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent evt) {

					// The window is hidden, not disposed, so the singleton and its components stay
					// in place for the next getInstance call.
					if ((Control.PersonModified == false)
							&& (Control.AnschriftModified == false)
							&& (Control.EmailModified == false)
							&& (Control.PhoneModified == false))
						instance.setVisible(false);
					else
						showExitDialog();
				}
			});

			// Fires both when the user picks an entry and when code sets the selection, as the
			// update methods do. Clearing the selection also fires it, and selectMail ignores
			// index -1.
			instance.Email_list.addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					instance.selectMail();
				}
			});

			instance.Anschrift_list.addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					instance.selectAnschrift();
				}
			});

			instance.Telefon_list.addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					instance.selectTelefon();
				}
			});

			// The buttons only pass the action to the controller. Reading the fields and updating
			// the model happen in EditFensterControl.
			instance.ModPersonButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					Control.ModPerson();
				}
			});

			instance.ModAnschriftButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					Control.ModAnschrift();
				}
			});
			instance.AddAnschriftButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					Control.AddAnschrift();
				}
			});
			instance.RemAnschriftButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					Control.RemAnschrift();
				}
			});

			instance.ModEmailButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					Control.ModEmail();
				}
			});
			instance.AddEmailButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					Control.AddEmail();
				}
			});
			instance.RemEmailButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					Control.RemEmail();
				}
			});

			instance.ModTelefonButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					Control.ModPhone();
				}
			});
			instance.AddTelefonButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					Control.AddPhone();
				}
			});
			instance.RemTelefonButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					Control.RemPhone();
				}
			});
		}

		/* Beim Aufruf werden die aktuellen Daten in die Eingabefelder geladen */
		instance.updateData();
		// Reached on every call, including the first, so the window always opens showing the
		// current AddMan.Kontakt.
		instance.setVisible(true);

		return instance;
	}

	/**
	 * Private so that getInstance is the only way to build the window, with its controller and
	 * listeners.
	 */
	private EditFenster() {
		super("Edit Contact");
	}

	/**
	 * Returns the window without creating or showing it. The result is null until getInstance has
	 * been called once.
	 */
	public static EditFenster exists() {
		return instance;
	}

	/**
	 * When AddMan.Kontakt is null, the fields keep whatever they last showed. Loading never clears
	 * the modified flags; showChangedDialog clears them when it reloads a tab.
	 */
	public void updateData() {
		if (AddMan.Kontakt != null) {
			updateGeneral_tab(AddMan.Kontakt);
			updateMail_tab(AddMan.Kontakt);
			updateEmail_tab(AddMan.Kontakt);
			updatePhone_tab(AddMan.Kontakt);
		}
	}

	/**
	 * Copies the six person fields straight from the Person; the birthday is kept as three
	 * strings.
	 */
	public void updateGeneral_tab(Person myperson) {

		Vname.setText(myperson.getVname());
		Nname.setText(myperson.getNname());
		Nickname.setText(myperson.getNickname());
		Bday_day.setText(myperson.getBday_day());
		Bday_month.setText(myperson.getBday_month());
		Bday_year.setText(myperson.getBday_year());
	}
	
	
	/**
	 * Clears the edit fields, then refills both lists from the model. Selecting index 0 then fires
	 * selectMail, which puts the first address back into the fields.
	 */
	public void updateEmail_tab(Person myperson) {

		Email.setText(null);
		Email_komm.setText(null);
		// Refilled before the email list is set and selected, because selectMail selects groups by
		// their index in this list.
		Group_list.setListData(AddMan.getGroups().toArray());
		Email_list.setListData(myperson.getEmail().toArray());
		// With no email entries there is nothing to select at index 0. The catch keeps that case
		// from stopping the load and leaves the edit fields empty.
		try {
			Email_list.setSelectedIndex(0);
		} catch (ArrayIndexOutOfBoundsException exc) {

		}
	}

	/**
	 * Same pattern as the Email tab: clear the fields, refill the list, then select the first
	 * address so that selectAnschrift fills the fields.
	 */
	public void updateMail_tab(Person myperson) {
		Anschrift.setText(null);
		Plz.setText(null);
		Stadt.setText(null);
		Land.setText(null);
		Anschrift_komm.setText(null);
		Anschrift_list.setListData(myperson.getPostAddress().toArray());
		try {
			Anschrift_list.setSelectedIndex(0);
		} catch (ArrayIndexOutOfBoundsException exc) {

		}
	}

	
	/**
	 * Same pattern again. When the list is empty, Telefontyp keeps its last selection, because
	 * only selectTelefon sets it.
	 */
	public void updatePhone_tab(Person myperson) {
		Telefonnr.setText(null);
		Telefon_komm.setText(null);
		Telefon_list.setListData(myperson.getTelefon().toArray());
		try {
			Telefon_list.setSelectedIndex(0);
		} catch (ArrayIndexOutOfBoundsException exc) {

		}
	}

	/**
	 * Runs only when an entry is selected. The cast expects every list element to be an Email,
	 * which holds as long as the list is filled from getEmail.
	 */
	public void selectMail() {
		if (Email_list.getSelectedIndex() != -1) {
			Email list_item = (Email) Email_list
					.getSelectedValue();

			Email_komm.setText(list_item.getKomment());
			Email.setText(list_item.getAddress());
			// The indices are positions in Group_list as filled in updateEmail_tab, so they must
			// follow the order of AddMan.getGroups().
			Group_list.setSelectedIndices(list_item.getGroupIndices());
		}
	}

	public void selectAnschrift() {
		if (Anschrift_list.getSelectedIndex() != -1) {
			Postadresse list_item = (Postadresse) Anschrift_list
					.getSelectedValue();
			Anschrift_komm.setText(list_item.getKomment());
			Anschrift.setText(list_item.getAnschrift());
			Land.setText(list_item.getLand());
			Stadt.setText(list_item.getStadt());
			Plz.setText(list_item.getPLZ());
		}
	}

	/**
	 * Copies the selected Telefon into the number, type and comment fields.
	 */
	public void selectTelefon() {
		if (Telefon_list.getSelectedIndex() != -1) {
			Telefon list_item = (Telefon) Telefon_list
					.getSelectedValue();

			Telefonnr.setText(list_item.getNummer());
			// The stored type is used directly as a combo index, so a value outside the
			// TelefonTypListe range makes JComboBox reject it.
			Telefontyp.setSelectedIndex(list_item.getTyp());
			Telefon_komm.setText(list_item.getKomment());
		}
	}

	/**
	 * Called once, from getInstance. pack then sizes the frame around the tab pane's preferred
	 * size of 400 by 350.
	 */
	public void layoutInstance() {
		rahmen = instance.getContentPane();

		Reiter.setPreferredSize(new java.awt.Dimension(400, 350));

		// The order of addTab sets the tab indices: General 0, Mail 1, Email 2, Phone 3.
		// oldSelectedPanel relies on these numbers.
		Reiter.addTab(
				"General",
				new ImageIcon(getClass().getResource("general.png")),
				General_tab, "gereral information");

		Reiter.addTab("Mail", new ImageIcon(getClass().getResource(
				"anschrift.png")), Mail_tab, "snailmail");

		Reiter.addTab("Email", new ImageIcon(getClass().getResource(
				"email.png")), Email_tab, "email list");

		Reiter.addTab("Phone", new ImageIcon(getClass().getResource(
				"phone.png")), Phone_tab, "telephone");
		/* Zu den JTabs den Layout-manager hinzufügen */
		tabLayout();

		rahmen.add(Reiter);
		instance.pack();
	}

	/**
	 * Lays out the tabs in the order General, Email, Mail, Phone. This order has no effect on tab
	 * indices, which come from addTab in layoutInstance.
	 */
	public void tabLayout() {
		/* Layout fur den 1. tab (General) */

		General_tab.setLayout(General_tablayout);

		/* Eingabefeld Nname */
		gbc = Fenster.makegrid(0, 0, 1, 1, 100, 0);
		// Overrides the GridBagConstraints default of CENTER, so labels and fields line up on the
		// left edge of their cells.
		gbc.anchor = java.awt.GridBagConstraints.WEST;
		// GridBagLayout stores a copy of the constraints, so reassigning or changing the shared
		// gbc afterwards does not affect components already placed.
		General_tablayout.setConstraints(lab_name, gbc);
		General_tab.add(lab_name);

		gbc = Fenster.makegrid(1, 0, 2, 1, 100, 0);
		gbc.anchor = java.awt.GridBagConstraints.WEST;
		General_tablayout.setConstraints(Nname, gbc);
		General_tab.add(Nname);

		/* Eingabefeld Vname */
		gbc = Fenster.makegrid(0, 1, 1, 1, 100, 0);
		gbc.anchor = java.awt.GridBagConstraints.WEST;
		General_tablayout.setConstraints(lab_vorname, gbc);
		General_tab.add(lab_vorname);

		gbc = Fenster.makegrid(1, 1, 2, 1, 100, 0);
		gbc.anchor = java.awt.GridBagConstraints.WEST;
		General_tablayout.setConstraints(Vname, gbc);
		General_tab.add(Vname);

		/* Eingabefeld Nickname */
		gbc = Fenster.makegrid(0, 2, 1, 1, 100, 0);
		gbc.anchor = java.awt.GridBagConstraints.WEST;
		General_tablayout.setConstraints(lab_nickname, gbc);
		General_tab.add(lab_nickname);

		gbc = Fenster.makegrid(1, 2, 2, 1, 100, 0);
		gbc.anchor = java.awt.GridBagConstraints.WEST;
		General_tablayout.setConstraints(Nickname, gbc);
		General_tab.add(Nickname);

		/* Eingabefeld bday */
		gbc = Fenster.makegrid(0, 3, 1, 1, 100, 0);
		gbc.anchor = java.awt.GridBagConstraints.WEST;
		General_tablayout.setConstraints(lab_bday, gbc);
		General_tab.add(lab_bday);

		gbc = Fenster.makegrid(1, 3, 2, 1, 0, 0);
		gbc.anchor = java.awt.GridBagConstraints.WEST;
		General_tablayout.setConstraints(Bday_Panel, gbc);
		General_tab.add(Bday_Panel);

		// A left-aligned FlowLayout with a 5-pixel gap between fields and no vertical gap keeps
		// day, month and year side by side in one grid cell.
		Bday_Panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

		Bday_Panel.add(Bday_day);
		Bday_Panel.add(Bday_month);
		Bday_Panel.add(Bday_year);

		/*
		 * Leeres JLabel hinzufügen, damit Anordnung auf NW gezwungen ist
		 * (Default CENTER)
		 */
		gbc = Fenster.makegrid(0, 4, 2, 2, 100, 100);
		// This label shows nothing. It only takes up the remaining space in the grid.
		JLabel empty_lab = new JLabel();
		General_tablayout.setConstraints(empty_lab, gbc);
		General_tab.add(empty_lab);

		/* Button ModPerson */
		gbc = Fenster.makegrid(0, 6, 1, 1, 0, 0);
		General_tablayout.setConstraints(ModPersonButton, gbc);

		General_tab.add(ModPersonButton);

		/* Layout fur den 3. tab (Email) */

		/* Eingabefeld email */
		Email_tab.setLayout(Email_tablayout);

		gbc = Fenster.makegrid(0, 0, 3, 1, 100, 0);
		gbc.anchor = java.awt.GridBagConstraints.WEST;
		Email_tablayout.setConstraints(lab_mailto, gbc);
		Email_tab.add(lab_mailto);

		gbc = Fenster.makegrid(0, 1, 3, 1, 100, 0);
		gbc.anchor = java.awt.GridBagConstraints.WEST;
		Email_tablayout.setConstraints(Email, gbc);
		Email_tab.add(Email);

		/* Email Komment Label */
		gbc = Fenster.makegrid(0, 2, 3, 1, 100, 0);
		gbc.anchor = java.awt.GridBagConstraints.WEST;
		Email_tablayout.setConstraints(lab_email_komm, gbc);
		Email_tab.add(lab_email_komm);

		/* Email Komment */
		gbc = Fenster.makegrid(0, 3, 3, 1, 100, 0);
		gbc.anchor = java.awt.GridBagConstraints.WEST;
		Email_tablayout.setConstraints(Email_komm_scroll, gbc);
		Email_tab.add(Email_komm_scroll);

		/* Email-Liste */
		gbc = Fenster.makegrid(0, 5, 2, 1);
		// BOTH lets the email list stretch over its cell. The group list in the same row does the
		// same in the next column.
		gbc.fill = java.awt.GridBagConstraints.BOTH;
		Email_tablayout.setConstraints(Email_scroll, gbc);
		Email_tab.add(Email_scroll);

		/* Gruppenliste */
		gbc = Fenster.makegrid(2, 5, 1, 1);
		gbc.fill = java.awt.GridBagConstraints.BOTH;
		Email_tablayout.setConstraints(Group_scroll, gbc);
		Email_tab.add(Group_scroll);

		/* Button ModEmail */
		gbc = Fenster.makegrid(0, 6, 1, 1, 100, 0);
		Email_tablayout.setConstraints(ModEmailButton, gbc);
		Email_tab.add(ModEmailButton);

		/* Button AddEmail */
		gbc = Fenster.makegrid(1, 6, 1, 1, 100, 0);
		Email_tablayout.setConstraints(AddEmailButton, gbc);
		Email_tab.add(AddEmailButton);

		/* Button RemEmail */
		gbc = Fenster.makegrid(2, 6, 1, 1, 100, 0);
		Email_tablayout.setConstraints(RemEmailButton, gbc);
		Email_tab.add(RemEmailButton);

		/* Layout fur den 2. tab (Mail) */

		/* Eingabefeld Anschrift */
		Mail_tab.setLayout(Mail_tablayout);

		gbc = Fenster.makegrid(0, 0, 3, 1, 100, 0);
		gbc.anchor = java.awt.GridBagConstraints.WEST;
		Mail_tablayout.setConstraints(lab_anschrift, gbc);
		Mail_tab.add(lab_anschrift);

		// Uses the four-argument makegrid, unlike the neighbouring label rows.
		gbc = Fenster.makegrid(0, 1, 3, 1);
		gbc.anchor = java.awt.GridBagConstraints.WEST;
		Mail_tablayout.setConstraints(Anschrift_scroll, gbc);
		Mail_tab.add(Anschrift_scroll);

		/* Eingabefeld PLZ */
		gbc = Fenster.makegrid(0, 2, 1, 1, 100, 0);
		gbc.anchor = java.awt.GridBagConstraints.WEST;
		Mail_tablayout.setConstraints(lab_plz, gbc);
		Mail_tab.add(lab_plz);

		gbc = Fenster.makegrid(1, 2, 2, 1, 100, 0);
		gbc.anchor = java.awt.GridBagConstraints.WEST;
		Mail_tablayout.setConstraints(Plz, gbc);
		Mail_tab.add(Plz);

		/* Eingabefeld Stadt */
		gbc = Fenster.makegrid(0, 3, 1, 1, 100, 0);
		gbc.anchor = java.awt.GridBagConstraints.WEST;
		Mail_tablayout.setConstraints(lab_stadt, gbc);
		Mail_tab.add(lab_stadt);

		gbc = Fenster.makegrid(1, 3, 2, 1, 100, 0);
		gbc.anchor = java.awt.GridBagConstraints.WEST;
		Mail_tablayout.setConstraints(Stadt, gbc);
		Mail_tab.add(Stadt);

		/* Eingabefeld Land */
		gbc = Fenster.makegrid(0, 4, 1, 1, 100, 0);
		gbc.anchor = java.awt.GridBagConstraints.WEST;
		Mail_tablayout.setConstraints(lab_land, gbc);
		Mail_tab.add(lab_land);

		gbc = Fenster.makegrid(1, 4, 2, 1, 100, 0);
		gbc.anchor = java.awt.GridBagConstraints.WEST;
		Mail_tablayout.setConstraints(Land, gbc);
		Mail_tab.add(Land);

		/* Adress Komment Label */
		gbc = Fenster.makegrid(0, 5, 3, 1, 100, 0);
		gbc.anchor = java.awt.GridBagConstraints.WEST;
		Mail_tablayout.setConstraints(lab_adress_komm, gbc);
		Mail_tab.add(lab_adress_komm);

		/* Adress Komment */
		gbc = Fenster.makegrid(0, 6, 3, 2);
		gbc.anchor = java.awt.GridBagConstraints.WEST;
		Mail_tablayout.setConstraints(Anschrift_komm_scroll, gbc);
		Mail_tab.add(Anschrift_komm_scroll);

		/* Anschrift-Liste */
		gbc = Fenster.makegrid(0, 8, 3, 2);
		// Spans all three columns and two rows, so the address list fills the tab's full width.
		gbc.fill = java.awt.GridBagConstraints.BOTH;
		Mail_tablayout.setConstraints(Anschrift_list_scroll, gbc);
		Mail_tab.add(Anschrift_list_scroll);

		/* Button ModAnschrift */
		gbc = Fenster.makegrid(0, 10, 1, 1, 100, 0);
		Mail_tablayout.setConstraints(ModAnschriftButton, gbc);
		Mail_tab.add(ModAnschriftButton);

		/* Button AddAnschrift */
		gbc = Fenster.makegrid(1, 10, 1, 1, 100, 0);
		Mail_tablayout.setConstraints(AddAnschriftButton, gbc);
		Mail_tab.add(AddAnschriftButton);

		/* Button RemAnschrift */
		gbc = Fenster.makegrid(2, 10, 1, 1, 100, 0);
		Mail_tablayout.setConstraints(RemAnschriftButton, gbc);
		Mail_tab.add(RemAnschriftButton);

		/* Layout fur den 4. tab (Phone) */

		/* Eingabefeld telefon */
		Phone_tab.setLayout(Phone_tablayout);

		gbc = Fenster.makegrid(0, 0, 1, 1, 100, 0);
		gbc.anchor = java.awt.GridBagConstraints.WEST;
		Phone_tablayout.setConstraints(lab_telefonnr, gbc);
		Phone_tab.add(lab_telefonnr);

		gbc = Fenster.makegrid(1, 0, 2, 1, 100, 0);
		gbc.anchor = java.awt.GridBagConstraints.WEST;
		Phone_tablayout.setConstraints(Telefonnr, gbc);
		Phone_tab.add(Telefonnr);

		/* Telefonnummer Typ */
		gbc = Fenster.makegrid(0, 1, 1, 1, 100, 0);
		gbc.anchor = java.awt.GridBagConstraints.WEST;
		Phone_tablayout.setConstraints(lab_telefontyp, gbc);
		Phone_tab.add(lab_telefontyp);

		gbc = Fenster.makegrid(1, 1, 2, 1, 100, 0);
		gbc.anchor = java.awt.GridBagConstraints.WEST;
		Phone_tablayout.setConstraints(Telefontyp, gbc);
		Phone_tab.add(Telefontyp);

		/* Telefon Komment Label */
		gbc = Fenster.makegrid(0, 2, 1, 1, 100, 0);
		gbc.anchor = java.awt.GridBagConstraints.WEST;
		Phone_tablayout.setConstraints(lab_telefon_komm, gbc);
		Phone_tab.add(lab_telefon_komm);

		/* Telefon Komment */
		gbc = Fenster.makegrid(1, 2, 2, 2, 100, 0);
		gbc.anchor = java.awt.GridBagConstraints.WEST;
		Phone_tablayout.setConstraints(Telefon_komm_scroll, gbc);
		Phone_tab.add(Telefon_komm_scroll);

		/* Telefon-Liste */
		gbc = Fenster.makegrid(0, 4, 3, 2);
		gbc.fill = java.awt.GridBagConstraints.BOTH;
		Phone_tablayout.setConstraints(Telefon_scroll, gbc);
		Phone_tab.add(Telefon_scroll);

		/* Button ModTelefon */
		gbc = Fenster.makegrid(0, 6, 1, 1, 0, 0);
		Phone_tablayout.setConstraints(ModTelefonButton, gbc);
		Phone_tab.add(ModTelefonButton);

		/* Button Telefon hinzufügen */
		gbc = Fenster.makegrid(1, 6, 1, 1, 0, 0);
		Phone_tablayout.setConstraints(AddTelefonButton, gbc);
		Phone_tab.add(AddTelefonButton);

		/* Button Telefon löschen */
		gbc = Fenster.makegrid(2, 6, 1, 1, 0, 0);
		Phone_tablayout.setConstraints(RemTelefonButton, gbc);
		Phone_tab.add(RemTelefonButton);

	}

	/**
	 * "Ok" is option index 0, which equals YES_OPTION, and "Cancel" is index 1, which equals
	 * NO_OPTION. Closing the dialog returns CLOSED_OPTION and keeps the window open.
	 */
	private static int showExitDialog() {
		// Show message dialog with
		// OK and CANCEL buttons
		Object[] options = {"Ok", "Cancel"};
		int n = JOptionPane.showOptionDialog(instance,
				"Do you want to save changes", "Save Your work?",
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
				null, options, options[0]);

		if (n == JOptionPane.YES_OPTION) {
			instance.setVisible(false);
			// Saves all four categories, whether or not each one was flagged as modified.
			Control.ModPerson();
			Control.ModAnschrift();
			Control.ModEmail();
			Control.ModPhone();
		}
		else if (n == JOptionPane.NO_OPTION) {
			instance.setVisible(false);
			// Clears the flags but leaves the typed text in the hidden fields. The next
			// getInstance call replaces that text through updateData.
			Control.PersonModified = Control.AnschriftModified = Control.EmailModified = Control.PhoneModified = false;
		}
		else
			instance.setVisible(true);

		return n;
	}

	/**
	 * Überprüft fuer jede modifizierte Kategorie (tab), ob die Änderungen
	 * übernommen werden sollen oder verworfen werden sollen
	 */
	private static int showChangedDialog(String item) {
		// Show message dialog with
		// OK and CANCEL buttons
		Object[] options = {"Ok", "Cancel"};
		// Same button mapping as showExitDialog: "Ok" saves the category named by item, "Cancel"
		// reloads it from AddMan.Kontakt and drops the typed text. Closing the dialog changes
		// nothing and returns -1.
		int n = JOptionPane.showOptionDialog(instance,
				"Do you want to save changes in " + item, "Save Your work?",
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
				null, options, options[0]);

		// Only the branch whose name matches item runs. The name comes from the calls in the tab
		// change listener.
		if (n == JOptionPane.YES_OPTION) {
			if (item.equals("General")) {
				Control.ModPerson();
			}
			if (item.equals("Mail")) {
				Control.ModAnschrift();
			}
			if (item.equals("Email")) {
				Control.ModEmail();
			}
			if (item.equals("Phone")) {
				Control.ModPhone();
			}
		}
		else if (n == JOptionPane.NO_OPTION) {
			if (item.equals("General")) {
				// Reloading the tab from the model replaces the typed text, and clearing the flag
				// afterwards stops the next tab change from asking again.
				instance.updateGeneral_tab(AddMan.Kontakt);
				Control.PersonModified = false;
			}
			if (item.equals("Mail")) {
				instance.updateMail_tab(AddMan.Kontakt);
				Control.AnschriftModified = false;
			}
			if (item.equals("Email")) {
				instance.updateEmail_tab(AddMan.Kontakt);
				Control.EmailModified = false;
			}
			if (item.equals("Phone")) {
				instance.updatePhone_tab(AddMan.Kontakt);
				Control.PhoneModified = false;
			}
		}
		else
			return -1;
		// Returns YES_OPTION or NO_OPTION. The change listener ignores this value.
		return n;
	}

}
