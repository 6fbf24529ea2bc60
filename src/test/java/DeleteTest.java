/*
 * Drives File > Delete on a fresh copy of the test data. In the contacts view it drops the
 * selected contact and marks the data changed. In the groups view it drops the group and clears it
 * from the contact that had it, and the result survives a save and reload.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job 5: File > Delete in the contacts view and in the groups view. */
public class DeleteTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private File xml;

    @Before public void load() throws Exception {
	xml = Ui.data(tmp.getRoot());
	Ui.load(xml);
    }

    @Test public void deleteRemovesTheSelectedContacts() {
	AddMan.win.UserList.setSelectedValue(Ui.contact("Adler"), false);
	Ui.item("Delete").doClick();
	assertEquals("[Zeller, Anna]", AddMan.myUsers.toString());
	assertEquals(true, AddMan.datachanged);
    }

    @Test public void deletedGroupLeavesItsAddressesAndTheyReadBack() throws Exception {
	Ui.item("Groups").doClick();
	AddMan.win.globGroupList.setSelectedValue(AddMan.GroupHash.get(new Integer(4)), false);
	Ui.item("Delete").doClick();
	assertFalse(AddMan.GroupHash.containsKey(new Integer(4)));
	assertEquals(0, Ui.contact("Adler").getGroups().size());

	Ui.item("Save").doClick();
	// Answers OK in up to two dialogs; stopNow later returns only what was actually shown, so an
	// empty result means the save and reload showed no message.
	Ui errors = Ui.press(0, 2);
	Ui.load(xml);
	assertEquals("", errors.stopNow());
	assertEquals("[anna@example.org, anna@work.example]", Ui.contact("Zeller").getEmail().toString());
	assertEquals("[bert@example.org]", Ui.contact("Adler").getEmail().toString());
    }
}
