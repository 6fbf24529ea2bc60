/*
 * Opens GroupWindow from the Edit Groups menu item and fills it with the loaded groups. It then
 * drives the add, modify and remove buttons through the name field, checking GroupHash, the main
 * window's group list and the contacts. An empty name changes nothing.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job 6: edit groups in GroupWindow. */
public class GroupWindowTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private GroupWindow groups;

    @Before public void open() throws Exception {
	Ui.load(Ui.data(tmp.getRoot()));
	Ui.item("Edit Groups").doClick();
	groups = GroupWindow.exists();
	groups.readData(AddMan.getGroups().toArray());
    }

    @Test public void editGroupsAddsRenamesAndRemoves() {
	assertTrue(groups.isShowing());
	groups.tf_GroupName.setText("Family");
	Ui.button(groups, "add").doClick();
	// MaxGroupid is the key given to the group just added.
	Group family = (Group) AddMan.GroupHash.get(new Integer(AddMan.MaxGroupid));
	assertEquals("Family", family.getGroupname());
	// The two loaded groups plus Family make 3.
	assertEquals(3, AddMan.win.globGroupList.getModel().getSize());
	assertTrue(AddMan.datachanged);

	GroupWindow.GroupList.setSelectedValue(family, false);
	assertEquals("Family", groups.tf_GroupName.getText());
	groups.tf_GroupName.setText("Relatives");
	Ui.button(groups, "modify").doClick();
	assertEquals("Relatives", family.getGroupname());

	Group friends = (Group) AddMan.GroupHash.get(new Integer(4));
	GroupWindow.GroupList.setSelectedValue(friends, false);
	Ui.button(groups, "remove").doClick();
	assertFalse(AddMan.GroupHash.containsKey(new Integer(4)));
	// Removing group 4 also strips it from the addresses that had it, so both the contact and its
	// address report no groups.
	assertEquals(0, Ui.contact("Adler").getGroups().size());
	assertEquals("[]", ((Email) Ui.contact("Zeller").getEmail().get(0)).getGroups().toString());
    }

    @Test public void emptyNameNeitherRenamesNorAdds() {
	Group work = (Group) AddMan.GroupHash.get(new Integer(7));
	GroupWindow.GroupList.setSelectedValue(work, false);
	groups.tf_GroupName.setText("");
	Ui.button(groups, "modify").doClick();
	assertEquals("Work", work.getGroupname());
	groups.tf_GroupName.setText("");
	Ui.button(groups, "add").doClick();
	assertEquals(2, AddMan.GroupHash.size());
    }
}
