/*
 * Opens EditFenster for the contact with surname Zeller, drives its fields and buttons, and then
 * checks the Person model. Setup clears both modified flags, selects the first tab and clears
 * datachanged, so each test sees only its own changes. The buttons act on the entry selected in
 * their list. Typed changes found on a tab change or on closing raise a save prompt, which Ui
 * answers.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.text.JTextComponent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job 4: edit a contact in EditFenster, and the rules its buttons follow. */
public class EditContactTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private EditFenster edit;
    private Person anna;

    @Before public void open() throws Exception {
	Ui.load(Ui.data(tmp.getRoot()));
	anna = Ui.contact("Zeller");
	AddMan.win.UserList.setSelectedValue(anna, false);
	Ui.item("Edit Contact").doClick();
	edit = EditFenster.exists();
	// The flags are static and outlive each test, so they are reset here before any typing.
	EditFensterControl.PersonModified = EditFensterControl.AnschriftModified = false;
	EditFenster.Reiter.setSelectedIndex(0);
	AddMan.datachanged = false;
    }

    @Test public void editChangesNamesAndAddsModifiesAndRemovesEntries() {
	edit.Vname.setText("Anne");
	edit.Bday_day.setText("5");
	edit.Bday_month.setText("6");
	edit.Bday_year.setText("1970");
	edit.ModPersonButton.doClick();
	assertEquals("Zeller, Anne", anna.toString());
	assertEquals("5.6.1970", anna.getBday());
	assertTrue(AddMan.datachanged);

	edit.Anschrift_list.setSelectedIndex(0);
	edit.Stadt.setText("Hamburg");
	edit.ModAnschriftButton.doClick();
	assertEquals("[Hamburg - Main Street 1]", anna.getPostAddress().toString());
	edit.Anschrift.setText("Elm Road 2");
	edit.Stadt.setText("Bonn");
	edit.AddAnschriftButton.doClick();
	assertEquals(2, anna.getPostAddress().size());
	edit.Anschrift_list.setSelectedIndex(0);
	edit.RemAnschriftButton.doClick();
	assertEquals("[Bonn - Elm Road 2]", anna.getPostAddress().toString());

	Group work = (Group) AddMan.GroupHash.get(new Integer(7));
	edit.Email.setText("anna@new.example");
	edit.Group_list.setSelectedValue(work, false);
	edit.AddEmailButton.doClick();
	// Index 2 because the contact starts with two addresses; the new one is appended and put into
	// the group selected in Group_list.
	Email added = (Email) anna.getEmail().get(2);
	assertEquals("anna@new.example", added.getAddress());
	assertEquals("[Work]", added.getGroups().toString());
	assertTrue(work.getMembers().contains(added));
	edit.Email_list.setSelectedValue(added, false);
	edit.Group_list.clearSelection();
	// With no group selected, modifying the address empties its groups and also takes it out of
	// the group's members.
	edit.ModEmailButton.doClick();
	assertEquals(0, added.getGroups().size());
	assertFalse(work.getMembers().contains(added));
	edit.Email_list.setSelectedIndex(0);
	edit.RemEmailButton.doClick();
	assertEquals("[anna@work.example, anna@new.example]", anna.getEmail().toString());

	edit.Telefonnr.setText("040 99");
	edit.Telefontyp.setSelectedIndex(2);
	edit.AddTelefonButton.doClick();
	assertEquals(2, ((Telefon) anna.getTelefon().get(1)).getTyp());
	edit.Telefon_list.setSelectedIndex(1);
	edit.Telefontyp.setSelectedIndex(4);
	edit.ModTelefonButton.doClick();
	assertEquals(4, ((Telefon) anna.getTelefon().get(1)).getTyp());
	edit.Telefon_list.setSelectedIndex(0);
	edit.RemTelefonButton.doClick();
	assertEquals("[040 99]", anna.getTelefon().toString());
    }

    /**
     * Each of these four adds leaves a field empty, so the counts stay at the loaded 1, 2 and 1.
     */
    @Test public void emptyEntriesAreNotAdded() {
	edit.Anschrift.setText("Elm Road 2");
	edit.Stadt.setText("");
	edit.AddAnschriftButton.doClick();
	edit.Anschrift.setText("");
	edit.Stadt.setText("Bonn");
	edit.AddAnschriftButton.doClick();
	edit.Email.setText("");
	edit.AddEmailButton.doClick();
	edit.Telefonnr.setText("");
	edit.AddTelefonButton.doClick();
	assertEquals(1, anna.getPostAddress().size());
	assertEquals(2, anna.getEmail().size());
	assertEquals(1, anna.getTelefon().size());
    }

    /**
     * Modify with nothing selected in a list appends the entry as Add would and leaves the
     * existing ones unchanged.
     */
    @Test public void modifyWithNoEntrySelectedAddsANewOne() {
	edit.Anschrift_list.clearSelection();
	edit.Anschrift.setText("Elm Road 2");
	edit.Stadt.setText("Bonn");
	edit.ModAnschriftButton.doClick();
	edit.Email_list.clearSelection();
	edit.Email.setText("anna@new.example");
	edit.ModEmailButton.doClick();
	edit.Telefon_list.clearSelection();
	edit.Telefonnr.setText("040 99");
	edit.ModTelefonButton.doClick();
	assertEquals("[Berlin - Main Street 1, Bonn - Elm Road 2]", anna.getPostAddress().toString());
	assertEquals("anna@new.example", anna.getEmail().get(2).toString());
	assertEquals("[030 1234, 040 99]", anna.getTelefon().toString());
    }

    @Test public void birthdayThatDoesNotParseIsReportedAndKept() throws Exception {
	edit.Bday_month.setText("May");
	// 0 answers the error dialog as its OK button would, and the birthday stays the one loaded
	// from the data.
	Ui answer = Ui.press(0);
	edit.ModPersonButton.doClick();
	assertTrue(answer.said().startsWith("Error parsing Birthday"));
	assertEquals("3.11.1975", anna.getBday());
    }

    @Test public void changingTabWithTypedChangesAsksToSave() throws Exception {
	// Typing marks the General tab as changed, so leaving it prompts, and Ok stores the nickname
	// in the contact.
	type(edit.Nickname, "Annie");
	Ui answer = Ui.press("Ok");
	EditFenster.Reiter.setSelectedIndex(1);
	assertEquals("Do you want to save changes in General\n", answer.said());
	assertEquals("Annie", anna.getNickname());

	type(edit.Stadt, "Bonn");
	// Cancel throws the typed city away: the field shows the stored Berlin again and the modified
	// flag is cleared.
	answer = Ui.press("Cancel");
	EditFenster.Reiter.setSelectedIndex(2);
	answer.said();
	assertEquals("Berlin", edit.Stadt.getText());
	assertEquals("[Berlin - Main Street 1]", anna.getPostAddress().toString());
	assertFalse(EditFensterControl.AnschriftModified);
    }

    @Test public void aClosedDialogAsksAgainAndOkSavesTheTabItNames() throws Exception {
	type(edit.Nickname, "Annie");
	// 0 matches neither option text, so the program takes it as a closed dialog and keeps the
	// change pending. The next tab change asks about General and then about Mail, and Ok saves
	// both.
	Ui answer = Ui.press(0);
	EditFenster.Reiter.setSelectedIndex(1);
	answer.said();
	type(edit.Stadt, "Bonn");
	answer = Ui.press("Ok", 2);
	EditFenster.Reiter.setSelectedIndex(2);
	assertEquals("Do you want to save changes in General\nDo you want to save changes in Mail\n", answer.said());
	assertEquals("Annie", anna.getNickname());
	assertEquals("[Bonn - Main Street 1]", anna.getPostAddress().toString());
    }

    @Test public void closingWithCancelDropsTheTypedChanges() throws Exception {
	type(edit.Nickname, "Annie");
	Ui answer = Ui.press("Cancel");
	// Closing raises the same prompt without a tab name; Cancel hides the window and keeps the
	// loaded nickname Anni.
	edit.dispatchEvent(new WindowEvent(edit, WindowEvent.WINDOW_CLOSING));
	assertEquals("Do you want to save changes\n", answer.said());
	assertFalse(edit.isShowing());
	assertFalse(EditFensterControl.PersonModified);
	assertEquals("Anni", anna.getNickname());
    }

    /**
     * Sends each character as a KEY_TYPED event so the field's key listeners run as they would for
     * a user. The caret moves to the end first so the characters append in order, and KEY_TYPED
     * events require VK_UNDEFINED as their key code.
     */
    private static void type(JTextComponent field, String text) {
	field.setText("");
	for (char c : text.toCharArray()) {
	    field.setCaretPosition(field.getText().length());
	    field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
	}
    }
}
