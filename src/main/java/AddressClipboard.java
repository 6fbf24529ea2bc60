/*
 * Places the given string on the system clipboard as soon as the object is built, registering the
 * object as owner. The lostOwnership callback ignores later replacement by another application.
 */
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;

public class AddressClipboard implements ClipboardOwner {
    public AddressClipboard(String myString) {
	Clipboard myClipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
	StringSelection content = new StringSelection(myString);
	myClipboard.setContents(content,this);
    }

    public void lostOwnership(Clipboard parClipboard,Transferable parTransferable) {
    }
}// AddressClipboard
