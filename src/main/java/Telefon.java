/**
 * <p>Titel: Telefon</p>
 * <p>Beschreibung: Sammelklasse für alle Telefoneinträge einer Person</p>
 */

public class Telefon {
  /**
   * Datenbankschlüssel
   */
  private int PKEY;
  /**
   * Nummer
   */
  private String Nummer;
  /**
   * Beschreibung zur Identifizierung
   */
  private String Komment;
  /**
   * Typ der Telefonnummer
   */
  private int TypNr;

  /**
   * False after construction and set true by each setter; nothing here resets it.
   */
  public boolean Modified=false;

  /**
   * Only the comment is turned from null into "". Nummer is stored as given, so getNummer and
   * toString can return null.
   */
  public Telefon(String mynumber,String mykomment,int mypkey,int typnr) {
    Nummer=mynumber;
    PKEY=mypkey;
    TypNr=typnr;
    Komment=mykomment==null?"":mykomment;
  }

  public String toString() {
    // List displays show the bare number without its type or comment.
    return getNummer();
  }

  public int getPKEY() {
    return PKEY;
  }

  public String getNummer() {
    return Nummer;
  }

  public String getKomment() {
    return Komment;
  }

  public int getTyp() {
    return TypNr;
  }

  public void setNummer(String nummer) {
    Nummer=nummer;
    Modified=true;
  }

  public void setKomment(String komment) {
    Komment=komment;
    Modified=true;
  }

  public void setTyp(int typ) {
    TypNr=typ;
    Modified=true;
  }
}
