/*
 * Opens the Preferences window and reaches its private Separator field by reflection. Save writes
 * the chosen data file and the separator to .AddMan in the working directory and closes the
 * window. Cancel closes it and leaves the preferences, the field and the file untouched.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;

import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job 10: the Preferences window. */
public class PreferencesTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private PrefsWindow window;
    private JTextField separator;

    @Before public void open() throws Exception {
	// Preferences must exist before the window opens; another test may already have set them.
	if (AddMan.AppPrefs == null) AddMan.AppPrefs = new Preferences();
	Ui.item("Preferences").doClick();
	window = PrefsWindow.exists();
	java.lang.reflect.Field field = PrefsWindow.class.getDeclaredField("Separator");
	field.setAccessible(true);
	separator = (JTextField) field.get(window);
    }

    @After public void removePreferences() { new File(".AddMan").delete(); }

    @Test public void saveWritesTheChosenFileAndSeparator() throws Exception {
	File chosen = tmp.newFile("mine.xml");
	Ui chooser = Ui.choose(chosen);
	// The ... button opens the file chooser that Ui answers, and said waits for that answer.
	Ui.button(window, "...").doClick();
	chooser.said();
	separator.setText(";");
	Ui.button(window, "Save").doClick();
	assertFalse(window.isShowing());
	Preferences saved = AddMan.loadPreferences(".AddMan");
	assertEquals(";", saved.getSeparator());
	// The stored name is the chosen file's canonical path.
	assertEquals(chosen.getCanonicalPath(), saved.getFilename());
    }

    @Test public void cancelKeepsThePreferences() throws Exception {
	String before = AddMan.AppPrefs.getSeparator();
	separator.setText("#");
	Ui.button(window, "Cancel").doClick();
	assertFalse(window.isShowing());
	assertEquals(before, AddMan.AppPrefs.getSeparator());
	assertEquals(before, separator.getText());
	assertFalse(new File(".AddMan").exists());
    }
}
