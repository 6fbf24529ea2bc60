import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

import org.jdom.Element;

/**
 * <p>Titel: Person</p>
 * <p>Beschreibung: Sammelklasse f. alle Daten einer Person.</p>
 */

public class Person implements Comparable {
  /**
   * Datenbankschlüssel für diesen Datensatz
   */
  private int PKEY;

  /**
   * Nachname
   */
  private String Nname;

  /**
   * Vorname
   */
  private String Vname;

  /**
   * Anspracheform
   */
  private String Nickname;

  /**
   * Geburtsdatum
   */
  private Date Bday=new Date();

  /**
   * Postadressenliste
   */
  private ArrayList PostAddress=new ArrayList(5);

  /**
   * Emailadressenlist
   */
  private ArrayList Email=new ArrayList(5);

  /**
   * alle Telefonnummern
   */
  private ArrayList Phone=new ArrayList(5);

  // boolenfür Änderungserkennung
  public boolean Modified=false;

  /**
   * Kalender zum setzen der Datumsangaben
   */
  private Calendar calendar=new GregorianCalendar();

  /**
   * Konstruktor.
   * @param myNname Nachname
   * @param myVname Vorname
   * @param myNick Spitzame
   * @param bdate Geburstdatums
   * @param myPkey Lfd. Nummer
   */
  public Person(String myNname,String myVname,String myNick,Date bdate,int myPkey) {
    // The birthday getters read calendar, not Bday. A null bdate makes setTime throw a
    // NullPointerException.
    this.PKEY=myPkey;
    this.Nname=myNname;
    this.Vname=myVname;
    this.Bday=bdate;
    this.Nickname=myNick;
    calendar.setTime(this.Bday);
  } // ENDE

  /**
   * Kostruktor mit Standardnamen
   * @see #Nname
   * @see #Vname
   */
  public Person() {
    // Nickname stays null here, and calendar keeps the current time as the birthday.
    this.Nname="Surname";
    this.Vname="Given";
    this.PKEY=0;
  }

  /*
   * Vergleicht über toString() eine Person mit einem anderen Objekt
   * @param other:Object
   * @return int
   */
  public int compareTo(Object other) {
    // Compares the "Nname, Vname" texts, so sorting is by surname, then given name, and is case
    // sensitive. A null other throws.
    return this.toString().compareTo(other.toString());
  }

  /**
   * Liefert den Schlüssel für den Datenbankeintrag.
   * @return PKEY:int Datenbankschlüssel
   */
  public int getPKEY() {
    return PKEY;
  }

  public String toString() {
    // For example "Surname, Given".
    return this.getNname()+", " +this.getVname();
  }

  public String getNname() {
    return Nname;
  }

  public String getVname() {
    return Vname;
  }

  public String getNickname() {
    return Nickname;
  }

  /**
   * Day.month.year without zero padding, for example 5.3.1970.
   */
  public String getBday() {
    return getBday_day()+"."+getBday_month()
        +"."+getBday_year();
  }

  public String getBday_day() {
    return Integer.toString(calendar.get(Calendar.DAY_OF_MONTH));
  }

  public String getBday_month() {
    // Calendar months start at 0 for January, so 1 is added.
    return Integer.toString(calendar.get(Calendar.MONTH)+1);
  }

  public String getBday_year() {
    return Integer.toString(calendar.get(Calendar.YEAR));
  }

  /**
   * Returns the live list. Changes made through it do not set Modified.
   */
  public ArrayList getPostAddress() {
    return PostAddress;
  }

  public ArrayList getEmail() {
    return Email;
  }

  public ArrayList getTelefon() {
    return Phone;
  }

  public void setNname(String myNname) {
    Nname=myNname;
    Modified=true;
  }

  public void setVname(String myVname) {
    Vname=myVname;
    Modified=true;
  }

  public void setNickname(String myNick) {
    Nickname=myNick;
    Modified=true;
  }

  /**
   * Only calendar changes; the Bday field keeps the old date.
   */
  public void setBday(java.util.Date newdate) {
    calendar.setTime(newdate);
    Modified=true;
  }

  /**
   * getGroups listet alle 'Groups' die eine Person besitzt.
   *
   * @return ArrayList alle erreichbaren Groups für eine Person
   */
  public ArrayList getGroups() {
    // Groups are collected through the email addresses. Each group appears once, in order of first
    // appearance.
    ArrayList myGroups=new ArrayList(10);
    if (Email==null) {
      return myGroups;
    }
    for (int i=0; i<Email.size(); i++) {
      for (int j=0; j<((Email)Email.get(i)).getGroups().size(); j++) {
        if (!myGroups.contains(((Email)Email.get(i)).getGroups().get(j))) {
          myGroups.add(((Email)Email.get(i)).getGroups().get(j));
        }
      }
    }
    return myGroups;
  }

  /**
   * getDefaultEMail liefert die erste Adresse (Index 0) oder null,
   * wenn keine existiert.
   *
   * @return Email
   */
  public Email getDefaultEmail() {
    // An empty list yields null.
    Email myMail;
    try {
      myMail=(Email)Email.get(0);
    }
    catch (IndexOutOfBoundsException gexc) {
      myMail=null;
    }
    return myMail;
  }

  /**
   * @param mymail Email, welche der Person hinzu zu fügen ist.
   * @see #Email
   * @see #getEmail()
   */
  public void addEmail(Email mymail) {
    Email.add(mymail);
    Modified=true;
  }

  /**
   * @param mytelefon Telefon, welche der Person hinzu zu fügen ist.
   * @see #Phone
   * @see #getTelefon();
   */
  public void addPhone(Telefon mytelefon) {
    Phone.add(mytelefon);
    Modified=true;
  }

  /**
   * @param myadr Postadresse, welche der Person hinzu zu fügen ist.
   * @see #PostAddress
   */
  public void addAnschrift(Postadresse myadr) {
    PostAddress.add(myadr);
    Modified=true;
  }

  /**
   * @param i int der Index der in der Liste zu entfernen ist
   * @see #Email
   * @see #addEmail(mymail);
   */
  public void removeEmail(int i) {
    // An index outside the list throws IndexOutOfBoundsException.
    Email.remove(i);
    Modified=true;
  }

  /**
   * @param i
   * @see #Phone
   * @see #addPhone(mytelefon);
   */
  public void removePhone(int i) {
    Phone.remove(i);
    Modified=true;
  }

  /**
   * @param i
   * @see #PostAddress
   * @see #addAnschrift(myadress);
   */
  public void removeAnschrift(int i) {
    PostAddress.remove(i);
    Modified=true;
  }

  /**
   * Lädt die abgebildete Liste an Emailadressen von 'myElement'.
   * Überdies wird jeder Eintrag über sein Kindelement 'Groups' bei den
   * zugehörigen Gruppen registriert.
   *
   * @param myElement org.jdom.Element alle von XML vorhandenen Emailadressen
   * @return ArrayList alle Emailadressen für diese Person
   */
  public ArrayList getEmail(org.jdom.Element myElement) {
    // Appends to the existing list, so a second call adds every entry again. If a
    // NullPointerException occurs, entries read before it stay in the list.
    try {
      List Emailaddresses=myElement.getChildren();
      Iterator it=Emailaddresses.iterator();
      while (it.hasNext()) {
        org.jdom.Element DOMEmail=(org.jdom.Element)it.next();
        String Email=DOMEmail.getChildText("Mailto");
        String Komment=DOMEmail.getChildText("Comment");
        int PKEY=Integer.parseInt(DOMEmail.getAttributeValue("PKEY"));
        Email tmpEmail=new Email(Email,Komment,PKEY);
        tmpEmail.RegisterAtGroups(DOMEmail.getChild("Groups"));
        // "this." is needed because the local String Email hides the field.
        this.Email.add(tmpEmail);
      }
    }
    catch (NullPointerException npexc) {
      Fenster.showErrorMessage("Nullpointer [Person.getEmail(org.jdom.Element)] "+Vname);
    }
    return Email;
  }

  /**
   * @param myElement
   * @return ArrayList alle Telefonnummern einer Person.
   * @see #Phone
   */
  public ArrayList getTelefon(org.jdom.Element myElement) {
    try {
      List Phonelist=myElement.getChildren();
      Iterator it=Phonelist.iterator();
      while (it.hasNext()) {
        org.jdom.Element DOMPhone=(org.jdom.Element)it.next();
        String Nummer=DOMPhone.getChildText("Number");
        String Komment=DOMPhone.getChildText("Comment");
        int PKEY=Integer.parseInt(DOMPhone.getAttributeValue("PKEY"));
        // A non-numeric Type throws NumberFormatException, which the catch below does not handle.
        int Typ=Integer.parseInt(DOMPhone.getChildText("Type"));
        Phone.add(new Telefon(Nummer,Komment,PKEY,Typ));
      }
    }
    catch (NullPointerException npexc) {
      Fenster.showErrorMessage("NullPointer [Person.getTelefon(org.jdom.Element)]");
    }
    return Phone;
  }

  /**
   * @param myElement
   * @return Alle Postadressen für eine Person.
   */
  public ArrayList getPostAddress(org.jdom.Element myElement) {
    try {
      List Mailaddresses=myElement.getChildren();
      Iterator it=Mailaddresses.iterator();
      while (it.hasNext()) {
        org.jdom.Element DOMMail=(org.jdom.Element)it.next();
        String Anschrift=DOMMail.getChildText("Street");
        String Stadt=DOMMail.getChildText("City");
        String PLZ=DOMMail.getChildText("Zipcode");
        String Land=DOMMail.getChildText("Country");
        String Komment=DOMMail.getChildText("Comment");
        int PKEY=Integer.parseInt(DOMMail.getAttributeValue("PKEY"));
        // The argument order differs from the read order: street, city, key, country, comment, zip
        // code.
        PostAddress.add(new Postadresse(Anschrift,Stadt,PKEY,Land,Komment,PLZ));
      }
    }
    catch (NullPointerException npexc) {
      Fenster.showErrorMessage("NullPointer [Person.getPostAddress(org.jdom.Element)]");
    }
    return PostAddress;
  }

} // Ende
