/*
 * Saves the loaded data and reads it back, comparing a text of every field before and after. Save
 * writes the current file, clears datachanged and closes the file. Save As writes the file picked
 * in the chooser. A path in a missing folder makes the write fail, which is reported and keeps
 * datachanged set.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job 11: File > Save and File > Save As..., read back through data.dtd. */
public class SaveTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private File xml;

    @Before public void load() throws Exception {
	xml = Ui.data(tmp.getRoot());
	Ui.load(xml);
    }

    @Test public void saveWritesEveryFieldAndReadsBack() throws Exception {
	// The new contact and the phone type 5 make sure those values also go through the file.
	Ui.item("New Contact").doClick();
	((Telefon) Ui.contact("Zeller").getTelefon().get(0)).setTyp(5);
	AddMan.datachanged = true;
	String before = everything();
	Ui.item("Save").doClick();
	assertFalse(AddMan.datachanged);
	// The file must not stay open after saving.
	assertFalse(isOpen(xml));
	Ui.load(xml);
	assertEquals(before, everything());
    }

    @Test public void saveAsWritesTheChosenFile() throws Exception {
	File other = new File(tmp.getRoot(), "other.xml");
	String before = everything();
	Ui chooser = Ui.choose(other);
	Ui.item("Save As...").doClick();
	chooser.said();
	Ui.load(other);
	assertEquals(before, everything());
    }

    @Test public void saveThatCannotWriteIsReportedAndKeepsTheChanges() throws Exception {
	// The folder missing does not exist, so the file cannot be created.
	AddMan.XMLFILENAME = new File(tmp.getRoot(), "missing/data.xml").getPath();
	AddMan.datachanged = true;
	Ui answer = Ui.press(0);
	Ui.item("Save").doClick();
	assertTrue(answer.said().startsWith("[AddMan.savetoFile()]"));
	assertTrue(AddMan.datachanged);
    }

    /** Whether this process still holds the file open, read from Linux's /proc/self/fd. */
    private static boolean isOpen(File file) throws IOException {
	// The /proc links name resolved paths, so the file's path is resolved before comparing.
	Path path = file.toPath().toRealPath();
	for (File fd : new File("/proc/self/fd").listFiles()) {
	    // A descriptor can close between listing and reading its link, and such entries are
	    // skipped.
	    try {
		if (Files.readSymbolicLink(fd.toPath()).equals(path)) return true;
	    } catch (IOException closed) {}
	}
	return false;
    }

    /** Every field of every contact, and the groups, as one text. */
    private static String everything() {
	StringBuilder all = new StringBuilder(AddMan.getGroups().toString());
	for (Object o : AddMan.myUsers) {
	    Person p = (Person) o;
	    // Keys are included so that a save which renumbers entries fails the comparison.
	    all.append('\n').append(p.getPKEY()).append(p).append(p.getBday());
	    all.append(p.getNickname() == null ? "" : p.getNickname());
	    for (Object a : p.getPostAddress()) {
		Postadresse m = (Postadresse) a;
		all.append('|').append(m.getPKEY()).append(m.getAnschrift()).append(m.getStadt())
		    .append(m.getPLZ()).append(m.getLand()).append(m.getKomment());
	    }
	    for (Object t : p.getTelefon()) {
		Telefon f = (Telefon) t;
		all.append('|').append(f.getPKEY()).append(f.getNummer()).append(f.getTyp()).append(f.getKomment());
	    }
	    for (Object e : p.getEmail()) {
		Email m = (Email) e;
		all.append('|').append(m.getPKEY()).append(m.getAddress()).append(m.getKomment()).append(m.getGroups());
	    }
	}
	return all.toString();
    }
}
