/*
 * Shows one shared preferences window. The first getInstance call stores the given Preferences,
 * builds the layout and wires Save, Cancel and the "..." file chooser. Every call then reloads the
 * fields from PREFS and shows the frame. Edits reach PREFS only through Save, which copies both
 * fields into PREFS, serializes it and hides the window. The chooser writes only to the XMLFile
 * text field.
 */
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * <p>Titel: PrefsWindow</p>
 * <p>Beschreibung: Einstellungsfenster für Preferences</p>
 */

public class PrefsWindow extends JFrame {
  /**
   * The caller's Preferences object itself, so Save changes what the caller holds. It is set only
   * on the first getInstance call.
   */
  public Preferences PREFS; // Preferences-Instanz
  private FeldLabel lab_Separator=new FeldLabel("Separator"); // Labels
  private JButton but_chooser=new JButton("...");
  private JButton but_Save=new JButton("Save",new ImageIcon("./icons/modify.png"));
  private JButton but_Cancel=new JButton("Cancel",new ImageIcon("./icons/xbutton.png"));
  private JTextField Separator=new JTextField(new String(),5);
  private JTextField XMLFile=new JTextField(new String(),20);
  private static GridBagLayout FrameLayout=new GridBagLayout();
  private static GridBagConstraints gbc;
  private static Container rahmen;
  /**
   * Static, like its border, and filled once, since layoutInstance runs only when the single
   * instance is created.
   */
  private static JPanel FilePanel=new JPanel();
  private static TitledBorder FilePanelBorder=new TitledBorder(new EtchedBorder(),
      "XML-File");
  /**
   * Created at first use and then kept, so the chooser reopens in its last directory.
   */
  private JFileChooser FileChooserDialog; // Der Dateibrowser
  private File fileselection; // ausgewählte Datei
  private static PrefsWindow instance=null;

  /**
   * myprefs is used only when no instance exists yet, and later arguments are ignored.
   */
  public static PrefsWindow getInstance(Preferences myprefs) {
    if (instance==null) {
      instance=new PrefsWindow();
      instance.PREFS=myprefs;
      instance.setIconImage(instance.getToolkit().getImage("./icons/icon.png"));
      rahmen=instance.getContentPane();
      rahmen.setLayout(FrameLayout);
      instance.layoutInstance();
      instance.setLocation(40,40);
      instance.but_Save.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // The separator and the file name are taken here, so Cancel drops a newly chosen file.
          instance.PREFS.setSeparator(instance.Separator.getText());
          instance.PREFS.setFilename(instance.XMLFile.getText());
          // Always writes to ".AddMan" in the working directory. The Filename value is only stored
          // inside the object.
          instance.PREFS.save(".AddMan");
          instance.setVisible(false);
        }
    });
      
      instance.but_Cancel.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Resets the fields from PREFS.
          instance.readData();
          instance.setVisible(false);
        }
    });
      
      instance.but_chooser.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          instance.showFileChooser();
        }
    });
      
    }
    // Runs on every call, so edits left unsaved from an earlier showing are replaced by the stored
    // values.
    instance.readData(); // aktuelle Prefs einlesen
    
    instance.setVisible(true);
    return instance;
  }
  
  public static PrefsWindow exists() { return instance; } // Ist eine Instanz vorhanden
  /**
   * Konstruktor
   */
  private PrefsWindow() { super("Preferences"); } // Klassenkonstruktor ... heir grundsätzlich privat
  
  /**
   * Brauzer f. Datei öffnen
   */
  private void showFileChooser() {
    if (FileChooserDialog==null)
      FileChooserDialog=new JFileChooser();
    // Only Cancel skips this block. ERROR_OPTION also enters it, and a null selection then ends in
    // the NullPointerException handler.
    if (FileChooserDialog.showOpenDialog(instance)
        !=JFileChooser.CANCEL_OPTION) {
      fileselection=FileChooserDialog.getSelectedFile();
      try {
        // getCanonicalPath can throw IOException; the field then stays unchanged.
        XMLFile.setText(fileselection.getCanonicalPath());
      }
      catch (IOException ioexc) {
        Fenster.showErrorMessage("[PrefsWindow.showFileChooser()] :"
                                 +ioexc.getMessage());
      }
      catch (NullPointerException npexc) {
        Fenster.showErrorMessage(
            "Nullpointer (fileselection)[PrefsWindow.showFileChooser()] :"
            +npexc.getMessage());
      }
    }
  }
  
  /**
   * Liest Daten in das Fenster ein.
   */
  private void readData() {
    // PREFS must already be set, which getInstance does before calling this.
    Separator.setText(PREFS.getSeparator());
    XMLFile.setText(PREFS.getFilename());
  }
  
  /**
   * Erstellt alle notwendigen Layoutobjekte des Fensters
   * und organisiert die Erscheiung.
   */
  private void layoutInstance() {
    // JPanel's default FlowLayout puts the path field and the "..." button side by side inside the
    // titled border.
    FilePanel.setBorder(FilePanelBorder);
    FilePanel.add(XMLFile);
    FilePanel.add(but_chooser);
    gbc=Fenster.makegrid(0, 4, 2, 2, 95, 0);
    gbc.anchor=GridBagConstraints.WEST;
    FrameLayout.setConstraints(FilePanel, gbc);
    rahmen.add(FilePanel);
    
    gbc=Fenster.makegrid(0, 6, 1, 1, 95, 0);
    gbc.anchor=GridBagConstraints.WEST;
    FrameLayout.setConstraints(lab_Separator, gbc);
    rahmen.add(lab_Separator);
    
    gbc=Fenster.makegrid(1, 6, 1, 1, 0, 0);
    gbc.anchor=GridBagConstraints.WEST;
    FrameLayout.setConstraints(Separator, gbc);
    rahmen.add(Separator);
    
    gbc=Fenster.makegrid(0, 7, 1, 1, 0, 0);
    FrameLayout.setConstraints(but_Save, gbc);
    rahmen.add(but_Save);
    
    gbc=Fenster.makegrid(1, 7, 1, 1, 0, 0);
    FrameLayout.setConstraints(but_Cancel, gbc);
    rahmen.add(but_Cancel);
    
    // Sizes the frame to fit the components just added.
    instance.pack();
  } // Ende layoutInstance()
  
}
