/*
 * Runs AddMan.main and loading as they happen at start-up. The cases are preferences written to
 * .AddMan in the working directory, a data file the DTD rejects, an empty birthday, unreadable
 * preferences, and no preferences at all. Ui answers the dialogs the start shows and their
 * messages are checked, and the .AddMan file is removed after each test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job 1: start and load. */
public class StartTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @After public void removePreferences() { new File(".AddMan").delete(); }

    @Test public void startReadsPreferencesAndDataFile() throws Exception {
	Preferences prefs = new Preferences();
	prefs.setFilename(Ui.data(tmp.getRoot()).getPath());
	prefs.setSeparator(";");
	prefs.save(".AddMan");

	AddMan.main(new String[0]);

	assertTrue(AddMan.win.isShowing());
	assertEquals(";", AddMan.SEPARATOR);
	assertEquals("[Adler, Bert, Zeller, Anna]", AddMan.myUsers.toString());
	assertEquals(AddMan.myUsers.get(0), AddMan.win.UserList.getModel().getElementAt(0));
	Person anna = Ui.contact("Zeller");
	assertEquals("3.11.1975", anna.getBday());
	assertEquals("[Berlin - Main Street 1]", anna.getPostAddress().toString());
	assertEquals(3, ((Telefon) anna.getTelefon().get(0)).getTyp());
	assertEquals("[anna@example.org, anna@work.example]", anna.getEmail().toString());
	Group friends = (Group) AddMan.GroupHash.get(new Integer(4));
	assertEquals("[anna@example.org, bert@example.org]", friends.getMembers().toString());
	assertEquals("[Friends]", anna.getGroups().toString());
	// The highest group key in the data, 7, becomes MaxGroupid.
	assertEquals(7, AddMan.MaxGroupid);
    }

    @Test public void fileThatBreaksTheDtdIsReportedAndNotLoaded() throws Exception {
	File xml = Ui.data(tmp.getRoot());
	Ui.load(xml);
	Vector loaded = AddMan.myUsers;
	// Dropping Anni's Nickname element makes the file fail validation against data.dtd.
	rewrite(xml, "<Nickname>Anni</Nickname>", "");
	Ui answer = Ui.press(0);
	Ui.load(xml);
	assertTrue(answer.said().replace('\n', ' ').startsWith("Error parsing the XMLFile"));
	// A load that fails leaves the previous contact list object in place.
	assertSame(loaded, AddMan.myUsers);
	assertEquals(2, loaded.size());
    }

    @Test public void contactWithAnEmptyBirthdayIsReportedAndKept() throws Exception {
	File xml = Ui.data(tmp.getRoot());
	rewrite(xml, "<Birthday>1.2.1980</Birthday>", "<Birthday />");
	Ui answer = Ui.press(0);
	Ui.load(xml);
	assertTrue(answer.said().startsWith("Error parsing Birthday"));
	// The contact with the empty birthday is still loaded.
	assertEquals("[Adler, Bert, Zeller, Anna]", AddMan.myUsers.toString());
    }

    private static void rewrite(File xml, String from, String to) throws Exception {
	String text = new String(Files.readAllBytes(xml.toPath()), "UTF-8");
	Files.write(xml.toPath(), text.replace(from, to).getBytes("UTF-8"));
    }

    @Test public void unreadablePreferencesAreReportedAndTheDefaultsUsed() throws Exception {
	Files.write(new File(".AddMan").toPath(), "not preferences".getBytes("UTF-8"));
	// AppPrefs is cleared so that main has to build the preferences itself.
	AddMan.AppPrefs = null; // as on a fresh start
	// Two dialogs are expected: the preferences read error, then the missing data file.
	Ui answer = Ui.press(0, 2);
	AddMan.main(new String[0]);
	String said = answer.said();
	assertTrue(said.startsWith("[AddMan.main()]"));
	assertTrue(said.endsWith("\nDatafile :./data.xml does not exist !\n"));
	// After the failure the default data file name is used.
	assertEquals("./data.xml", AddMan.AppPrefs.getFilename());
    }

    @Test public void startWithoutPreferencesOrDataSaysSoAndOpensPreferences() throws Exception {
	Ui answer = Ui.press(0, 2);
	AddMan.main(new String[0]);
	// With neither .AddMan nor data.xml in the working directory, main reports both and opens the
	// preferences window.
	assertEquals("./.AddMan - File not Found\nDatafile :./data.xml does not exist !\n", answer.said());
	assertTrue(PrefsWindow.exists().isShowing());
	assertEquals("./data.xml", AddMan.AppPrefs.getFilename());
    }
}
