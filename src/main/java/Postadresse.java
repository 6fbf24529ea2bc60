/**
 * <p>Titel: Postadresse</p>
 * <p>Beschreibung:Sammelklasse für alle Daten betreffend der Postadresse </p>
 */

public class Postadresse {
  /**
   * Datenbankschlüssel
   */
  private int PKEY;
  /**
   * Anschrift (Strasse)
   */
  private String Anschrift;
  /**
   * These fields start non-null because the constructor turns null into "". The setters below
   * store their argument as given.
   */
  private String Stadt;
  private String PLZ;
  private String Land;
  private String Komment;

  /**
   * Starts false, so a newly built address counts as unchanged. Each setter sets it to true, and
   * nothing in this class resets it.
   */
  public boolean Modified=false;

  public int getPKEY() {
    return PKEY;
  }
  /**
   * Fehlende (null) Werte werden als leere Strings übernommen.
   */
  public Postadresse(String myanschrift,String mystadt,int mypkey,String myland,String mykomment,
                     String myplz) {
    // The parameter order differs from the field order: the key comes third and the zip code last,
    // as in (street, city, key, country, comment, zip).
    PKEY=mypkey;
    Komment=mykomment==null?"":mykomment;
    Anschrift=myanschrift==null?"":myanschrift;
    Stadt=mystadt==null?"":mystadt;
    Land=myland==null?"":myland;
    PLZ=myplz==null?"":myplz;
  }

  public String toString() {
    // Returns city, then street, for example "Springfield - Main St 1".
    return getStadt()+" - " +getAnschrift();
  }

  public String getAnschrift() { return Anschrift; }

  public String getKomment() { return Komment; }

  public String getLand() { return Land; }

  public String getStadt() { return Stadt; }

  public String getPLZ() { return PLZ; }

  public void setAnschrift(String anschrift) {
    Anschrift=anschrift;
    Modified=true;
  }

  public void setKomment(String komment) {
    Komment=komment;
    Modified=true;
  }

  public void setLand(String land) {
    Land=land;
    Modified=true;
  }

  public void setStadt(String stadt) {
    Stadt=stadt;
    Modified=true;
  }

  public void setPLZ(String plz) {
    PLZ=plz;
    Modified=true;
  }

}
