/*
 * Holds the CSV separator and the XML file name, with defaults "," and "./data.xml", and can write
 * itself to a file with Java serialization. The two String fields are what gets serialized. save
 * reports an IOException through Fenster.showErrorMessage instead of throwing it.
 */
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * <p>Titel: Preferences</p>
 * <p>Beschreibung: Speichermedinum für Userpreferences.</p>
 */

public class Preferences implements Serializable {
  /**
   * Trennzeichen fuer die CSV-Datei
   */
  private String Separator;

  /**
   * Dateiname der XML-Datei.
   */
  private String Filename="./data.xml";

  /**
   * Konstruktor
   */
  public Preferences() { Separator=","; }

  public String getSeparator() { return Separator; }

  public String getFilename() { return Filename; }

  public void setSeparator(String newval) { Separator=newval; }

  public void setFilename(String newval) { Filename=newval; }

  /**
   * Serialisiert diese Einstellungen in die angegebene Datei.
   */
  public void save(String filename) {
    // try-with-resources closes the stream even when writing fails. FileOutputStream replaces any
    // existing file.
    try (FileOutputStream fs=new FileOutputStream(filename)) {
      ObjectOutputStream os=new ObjectOutputStream(fs);
      os.writeObject(this);
      // Closing the ObjectOutputStream also closes fs, so the automatic close that follows has no
      // further effect.
      os.close();
    }
    catch (IOException exc) {
      Fenster.showErrorMessage("Error saving Preferences [Preferences.savePreferences()] "
                               +exc.getMessage());
    }
  }

}
