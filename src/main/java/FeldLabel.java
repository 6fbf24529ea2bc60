/*
 * A Swing label created with its text colour set to black.
 */
import java.awt.Color;

import javax.swing.JLabel;

class FeldLabel extends JLabel {

    public FeldLabel(String text) {
	super(text);
	this.setForeground(Color.black);
    }

} // FeldLabel
