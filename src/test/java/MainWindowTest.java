/*
 * Tests the main window on its own. Browsing fills the tabs from the selected contact and address,
 * and the menus switch between the contacts and groups views. Other menu items build and clear the
 * collected address list, copy to the clipboard, reload, exit and show About. The window is the
 * static AddMan.win shared by all tests, so setup returns to the contacts view, empties the
 * collected list and clears datachanged.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.util.Vector;

import javax.swing.JDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Jobs 2, 3, 7, 8, 9, 12, 13 and 14: what the main window does itself. */
public class MainWindowTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private Fenster win = AddMan.win;

    @Before public void load() throws Exception {
	Ui.load(Ui.data(tmp.getRoot()));
	if (win.Selectionmode == AddMan.GROUPSELECTIONMODE) Ui.item("Contacts").doClick();
	win.SelectedEmail.clear();
	AddMan.datachanged = false;
    }

    @Test public void browseFillsTheTabsFromTheSelectedContactAndEntry() {
	win.UserList.setSelectedValue(Ui.contact("Zeller"), false);
	assertEquals("Zeller", win.Nname.getText());
	assertEquals("Anni", win.Nickname.getText());
	assertEquals("3.11.1975", win.Bday.getText());
	assertEquals("Main Street 1", win.Anschrift.getText());
	assertEquals("10115", win.Plz.getText());
	assertEquals("030 1234", win.Telefonnr.getText());
	assertEquals("Mobile", win.Telefontyp.getText());
	assertEquals("anna@example.org", win.Email.getText());
	assertEquals("Friends", win.GroupList.getModel().getElementAt(0).toString());
	win.Email_list.setSelectedIndex(1);
	assertEquals("anna@work.example", win.Email.getText());

	win.UserList.setSelectedValue(Ui.contact("Adler"), false);
	// Adler has no postal address, so the field reads null rather than an empty string.
	assertEquals(null, win.Anschrift.getText());
	assertEquals(0, win.Telefon_list.getModel().getSize());
    }

    @Test public void newContactIsAddedSortedSelectedAndOpenedForEditing() {
	Ui.item("New Contact").doClick();
	// The new contact, Surname, Given, is sorted in by name and becomes AddMan.Kontakt.
	assertEquals("[Adler, Bert, Surname, Given, Zeller, Anna]", AddMan.myUsers.toString());
	assertEquals(AddMan.Kontakt, win.UserList.getSelectedValue());
	assertEquals("Given", EditFenster.exists().Vname.getText());
	assertTrue(EditFenster.exists().isShowing());
    }

    @Test public void groupsViewShowsTheMembersOfTheSelectedGroup() {
	win.UserList.setSelectedIndex(0);
	Ui.item("Groups").doClick();
	assertEquals(2, win.globGroupList.getModel().getSize());
	// The groups view drops the current contact.
	assertEquals(null, AddMan.Kontakt);
	win.globGroupList.setSelectedValue(AddMan.GroupHash.get(new Integer(4)), false);
	assertEquals(2, win.GroupList.getModel().getSize());
	assertEquals("bert@example.org", win.GroupList.getModel().getElementAt(1).toString());

	Ui.item("Contacts").doClick();
	assertEquals(AddMan.USERSELECTIONMODE, win.Selectionmode);
	// Back in the contacts view, the first contact is current and its details are shown.
	assertEquals(AddMan.myUsers.get(0), AddMan.Kontakt);
	assertEquals("Adler", win.Nname.getText());
    }

    @Test public void emailListeCollectsAddressesOfContactsAndGroups() {
	Ui.item("EmailListe").doClick();
	assertTrue(win.SelectedEmail_scroll.isShowing());
	// Selecting two contacts adds the first address of each.
	win.UserList.setSelectionInterval(0, 1);
	win.but_AddSelectedEmail.doClick();
	assertEquals("[anna@example.org, bert@example.org]", win.SelectedEmail.toString());

	win.UserList.setSelectedValue(Ui.contact("Zeller"), false);
	win.Email_list.setSelectedIndex(1);
	win.but_AddSelectedEmail.doClick();
	// An address selected in Email_list is added in place of the first one, and it ends up at the
	// head of the list.
	assertEquals("anna@work.example", win.SelectedEmail.get(0).toString());

	Ui.item("Groups").doClick();
	win.globGroupList.setSelectedValue(AddMan.GroupHash.get(new Integer(4)), false);
	win.but_AddSelectedEmail.doClick();
	// 3 before, plus the group's two members, though both are already listed: duplicates are kept.
	assertEquals(5, win.SelectedEmail.size());

	win.ListSelectedEmail.setSelectionInterval(0, 3);
	win.but_RemSelectedEmail.doClick();
	assertEquals("[bert@example.org]", win.SelectedEmail.toString());
	Ui.item("EmailListe").doClick();
	assertFalse(win.SelectedEmail_scroll.isShowing());
    }

    @Test public void copyPutsTheShownAddressAndTheJoinedListOnTheClipboard() throws Exception {
	// Copy List joins the collected addresses with this separator.
	AddMan.SEPARATOR = ";";
	win.UserList.setSelectedValue(Ui.contact("Zeller"), false);
	Ui.item("Copy").doClick();
	assertEquals("anna@example.org", clipboard());

	win.UserList.setSelectionInterval(0, 1);
	win.but_AddSelectedEmail.doClick();
	Ui.item("Copy List").doClick();
	assertEquals("anna@example.org;bert@example.org", clipboard());
    }

    private static String clipboard() throws Exception {
	return (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
    }

    @Test public void reloadReadsTheFileAgainOnlyAfterOk() throws Exception {
	// The change is made in memory only, and datachanged stays false, yet Reload still asks before
	// reading.
	AddMan.myUsers.remove(0);
	Ui answer = Ui.press("Cancel");
	Ui.item("Reload").doClick();
	assertEquals("All Changes will be lost\n", answer.said());
	assertEquals(1, AddMan.myUsers.size());

	answer = Ui.press("Ok");
	Ui.item("Reload").doClick();
	answer.said();
	assertEquals("[Adler, Bert, Zeller, Anna]", AddMan.myUsers.toString());
	assertEquals(2, win.UserList.getModel().getSize());
    }

    @Test public void exitWithUnsavedChangesAsksAndCancelKeepsTheProgram() throws Exception {
	// Exit acts on a showing window, and Cancel must leave it showing with the changes still
	// pending.
	win.setVisible(true);
	AddMan.datachanged = true;
	Ui answer = Ui.press("Cancel");
	Ui.item("Exit").doClick();
	assertEquals("Do you want to save changes to database \n", answer.said());
	assertTrue(win.isShowing());
	assertTrue(AddMan.datachanged);
    }

    @Test public void aboutShowsTheLogo() {
	Ui.item("About").doClick();
	boolean shown = false;
	for (Window w : Window.getWindows()) {
	    // About must show a dialog titled About AddMan; any showing window that matches counts.
	    shown |= w instanceof JDialog && "About AddMan".equals(((JDialog) w).getTitle()) && w.isShowing();
	}
	assertTrue(shown);
    }
}
