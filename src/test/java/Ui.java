import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Drives the program as a user does: menu items by their text, data files in a folder of the
 * test's with data.dtd beside them, and modal dialogs answered from another thread.
 */
class Ui extends Thread {
    private final Object button;
    private final File file;
    private int dialogs;
    private String message = "";

    private Ui(Object button, File file, int dialogs) {
	this.button = button;
	this.file = file;
	this.dialogs = dialogs;
	setDaemon(true);
	start();
    }

    /** Presses button in each of the next so many JOptionPanes the program shows. */
    static Ui press(Object button, int dialogs) { return new Ui(button, null, dialogs); }

    static Ui press(Object button) { return press(button, 1); }

    /** Picks file in the next JFileChooser the program shows and approves it. */
    static Ui choose(File file) { return new Ui(null, file, 1); }

    public void run() {
	Component seen = null;
	for (int i = 0; i < 500 && dialogs > 0; i++) {
	    Component showing = null;
	    for (Window w : Window.getWindows()) {
		if (showing == null && w.isShowing() && w instanceof JDialog) {
		    showing = find(w, file == null ? JOptionPane.class : JFileChooser.class, null);
		}
	    }
	    // A JOptionPane clears its value when its shown event comes: answer a dialog only once it
	    // was seen on an earlier round, when that event is already queued before the answer.
	    if (showing != null && showing == seen) answer(showing);
	    seen = showing;
	    try { sleep(20); } catch (InterruptedException e) { return; }
	}
    }

    private void answer(final Component c) {
	try {
	    SwingUtilities.invokeAndWait(new Runnable() {
		public void run() {
		    if (c instanceof JOptionPane) {
			message += ((JOptionPane) c).getMessage() + "\n";
			((JOptionPane) c).setValue(button);
		    } else {
			((JFileChooser) c).setSelectedFile(file);
			((JFileChooser) c).approveSelection();
		    }
		    dialogs--;
		}
	    });
	} catch (Exception e) { throw new RuntimeException(e); }
    }

    /** Waits until the dialogs were answered and returns their messages, one a line. */
    String said() throws InterruptedException {
	join(12000);
	return message;
    }

    /** Stops waiting and returns the messages of the dialogs answered so far. */
    String stopNow() throws InterruptedException {
	interrupt();
	join();
	return message;
    }

    /** The first component of type below c, with the given text unless text is null. */
    static Component find(Component c, Class type, String text) {
	if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText()))) return c;
	if (c instanceof Container) {
	    for (Component child : ((Container) c).getComponents()) {
		Component found = find(child, type, text);
		if (found != null) return found;
	    }
	}
	return null;
    }

    static JButton button(Container c, String text) {
	return (JButton) find(c, JButton.class, text);
    }

    static JMenuItem item(String text) {
	JMenuBar bar = AddMan.win.getJMenuBar();
	for (int i = 0; i < bar.getMenuCount(); i++) {
	    JMenuItem found = item(bar.getMenu(i), text);
	    if (found != null) return found;
	}
	throw new AssertionError("no menu item " + text);
    }

    private static JMenuItem item(JMenuItem m, String text) {
	if (m == null || m.getText().equals(text)) return m;
	if (m instanceof JMenu) {
	    for (int i = 0; i < ((JMenu) m).getItemCount(); i++) {
		JMenuItem found = item(((JMenu) m).getItem(i), text);
		if (found != null) return found;
	    }
	}
	return null;
    }

    /** Copies the test data file as data.xml into dir, with data.dtd beside it. */
    static File data(File dir) throws IOException {
	Files.copy(Paths.get(System.getProperty("basedir"), "data.dtd"), dir.toPath().resolve("data.dtd"));
	File xml = new File(dir, "data.xml");
	Files.copy(Ui.class.getResourceAsStream("/contacts.xml"), xml.toPath());
	return xml;
    }

    /** Reads xml as a start or a reload does, with fresh preferences naming it. */
    static void load(File xml) {
	AddMan.AppPrefs = new Preferences();
	AddMan.AppPrefs.setFilename(xml.getPath());
	AddMan.GroupHash.clear();
	AddMan.initData();
    }

    static Person contact(String surname) {
	for (Object p : AddMan.myUsers) {
	    if (((Person) p).getNname().equals(surname)) return (Person) p;
	}
	return null;
    }
}
