import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;

/**
 * <p>Titel: TextLabel</p>
 * <p>Beschreibung: Erzeugt einfache Text-Label ohne die Angabe von Größenwerten.</p>
 */


class TextLabel extends JLabel {

  public TextLabel(String text) {
    super(text);
    setFont(new Font("SansSerif",Font.PLAIN,12));
    setForeground(Color.black);
  }
  /**
   * Uses the same font and colour as the text constructor; keep the two in step.
   */
  public TextLabel() {
    setFont(new Font("SansSerif",Font.PLAIN,12));
    setForeground(Color.black);
  }

  } // ENDE! Klasse TextLabel
