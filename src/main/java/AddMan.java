/*
 * Loads the serialized preferences, then reads the XML data file they name into a JDOM document,
 * fills GroupHash from its "Groups" element and the contact vector from its "Userlist" element,
 * and shows the sorted contacts in the main window. All application state is kept in static fields
 * that the edit controllers and Email read and change directly: Kontakt, myUsers, GroupHash and
 * datachanged. The order is main, then loadPreferences, then initData. Inside initData, Group_list
 * runs before getContacts, so GroupHash is filled before any contact is built. Saving goes through
 * save(true), which writes to XMLFILENAME, or through savetoFile, which asks for a target file.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;

public class AddMan {

    /**
     * Timing fields shared by main and initData. Each measured step overwrites both before
     * printing the difference to the console.
     */
    public static long startTime, stopTime;
    public final static String VERSION = "1.5.5";
    public final static int GROUPSELECTIONMODE = 1;
    public final static int USERSELECTIONMODE = 0;
    /**
     * Used both for birthdays read from XML and for those typed in the edit window. A DateFormat
     * is lenient by default, so day 32 of January parses as a day in February.
     */
    public static DateFormat DFMT = new SimpleDateFormat("d.M.y");
    public static Fenster win = new Fenster("AddMan-v"+VERSION);
    /**
     * The contact currently being edited. EditFensterControl.ModPerson checks it for null, and the
     * other edit methods use it directly.
     */
    public static Person Kontakt;
    public static Preferences AppPrefs;
    public static int Selectionmode = USERSELECTIONMODE;
    public static String[] TelefonTypListe = {"-----","Home","Work","Mobile","Fax","Pager"};
    /**
     * Holds Person objects. Collections.sort is applied to it, so every element must be
     * Comparable. initData replaces it as a whole when the load succeeds.
     */
    public static Vector myUsers = new Vector(70);
    /**
     * Maps an Integer PKEY to its Group. A duplicate PKEY in the XML replaces the earlier Group.
     */
    public static Hashtable GroupHash = new Hashtable();
    /**
     * Highest group PKEY seen by Group_list. For PKEYs 3, 7 and 5 it ends at 7.
     */
    public static int MaxGroupid = 0;
    /**
     * Set to true by the edit and delete controllers. In this file it is cleared only by
     * save(true), after a successful write.
     */
    public static boolean datachanged = false;
    public static String SEPARATOR;
    public static String XMLFILENAME;
    /**
     * Last file chosen in savetoFile. XMLFILENAME is not changed by that choice.
     */
    public static File Savefile;
    public static jdomData XMLHANDLE;
    public static Document XMLDoc;

    public static void main(String args[]){
	win.setVisible(true);

	/**
	 * Try to load Preferences-Object
	 */
	try{
	    startTime = System.currentTimeMillis();
	    // A relative name, so it resolves against the process working directory.
	    AppPrefs = loadPreferences(".AddMan");
	    stopTime = System.currentTimeMillis();
	    System.out.println("Read Preferences : "+(stopTime - startTime)+" ms");
	}
	catch(FileNotFoundException exc){
	    // A FileNotFoundException is caught before the general IOException because it is a
	    // subclass. Only a missing file opens the preferences window.
	    win.showErrorMessage("./.AddMan - File not Found");
	    AppPrefs = new Preferences();
	    PrefsWindow.getInstance(AppPrefs);
	}
	catch(IOException exc){
	    win.showErrorMessage("[AddMan.main()] "+exc.getMessage());
	    // Other read errors fall back to default Preferences without opening the preferences
	    // window. initData then runs with their filename.
	    AppPrefs = new Preferences();
	}
	/**
	 * Intitialize Data ...
	 */
	initData();
    }

    /**
     * Read data file ..
     */
    public static void initData(){
	XMLFILENAME = AppPrefs.getFilename();
	SEPARATOR = AppPrefs.getSeparator();
	File datafile = new File(XMLFILENAME);
	// When the file is missing, myUsers keeps its current contents, which at start is the empty
	// vector. It is still sorted and displayed at the end.
	if(datafile.exists()){
	    XMLHANDLE = new jdomData(datafile);
	    startTime = System.currentTimeMillis();
	    try{
		XMLDoc = XMLHANDLE.readFile();
		stopTime = System.currentTimeMillis();
		System.out.println("Building DOM-Tree : "+(stopTime - startTime)+" ms");
		// If the document has no "Groups" child, JDOM's getChild returns null. Group_list reports
		// the resulting NullPointerException itself.
		Group_list(XMLDoc.getRootElement().getChild("Groups"));
		startTime = System.currentTimeMillis();
		// A missing "Userlist" or a bad PKEY throws inside getContacts. The general catch below
		// reports it, and myUsers is left unassigned, so the previous list stays.
		myUsers = getContacts(XMLDoc.getRootElement().getChild("Userlist"));
		stopTime = System.currentTimeMillis();
		System.out.println("get contact list : "+(stopTime - startTime)+" ms");
	    }
	    catch(org.jdom.JDOMException  jdexc){
		win.showErrorMessage("Error parsing the XMLFile "+jdexc.getMessage());
	    }
	    catch(Exception exc){
		win.showErrorMessage("OOPS! Something is bogus...... "+exc.getMessage());
	    }
	}
	else{
	    win.showErrorMessage("Datafile :"+XMLFILENAME+" does not exist !");
	    PrefsWindow.getInstance(AppPrefs);
	}
	// Runs on every path, including failed loads, so the window always shows a sorted list.
	Collections.sort(myUsers);
	win.UserList.setListData(myUsers);
    }




    /**
     * getContacts
     *
     * returns the contacts from the DOM-tree
     *
     * @return a <code>Vector</code> value
     */
    public static Vector getContacts(Element userlist){
	// Each child of userlist becomes one Person, whatever the child's element name. A missing or
	// non-numeric PKEY attribute makes Integer.parseInt throw NumberFormatException, which is not
	// caught here and aborts the whole list.
	Person newUser;
        Vector tmpUsers = new Vector(70);
	String Vname,Nname,Nick;
	int Pkey;
	Date Bdate;
	Iterator it = userlist.getChildren().iterator();
	while(it.hasNext()){
	    Element DOMuser = (org.jdom.Element)it.next();
	    Pkey = Integer.parseInt(DOMuser.getAttributeValue("PKEY"));
	    Vname = DOMuser.getChildText("Name");
	    Nname = DOMuser.getChildText("Familyname");
	    Nick = DOMuser.getChildText("Nickname");
	    try{
		Bdate = DFMT.parse(DOMuser.getChildText("Birthday"));
	    }
	    catch(ParseException exc){
		win.showErrorMessage("Error parsing Birthday [AddMan.getContacts(Element)] :"+exc.getMessage());
		// the contact is kept, with the current date as for a new contact
		Bdate = new Date();
	    }
	    newUser = new Person(Nname,Vname,Nick,Bdate,Pkey);
	    // The Person fills its own postal addresses, phones and e-mails from these child elements.
	    newUser.getPostAddress(DOMuser.getChild("Mailaddresses"));
	    newUser.getTelefon(DOMuser.getChild("Phones"));
	    newUser.getEmail(DOMuser.getChild("Emailaddresses"));
	    tmpUsers.add(newUser);
	}
	return tmpUsers;
    }

    /**
     * builds the list of Groups and
     * stores it in GroupHash
     *
     * @param Element grouplist
     */
    public static void Group_list(org.jdom.Element grouplist){
	// A null grouplist gives a NullPointerException on the first line. It is reported, and
	// GroupHash keeps whatever was added before the failure.
	try{
	    List Grouptree = grouplist.getChildren();
	    Iterator it = Grouptree.iterator();
	    while(it.hasNext()){
		Element GroupElement = (org.jdom.Element)it.next();
		String Name = GroupElement.getAttributeValue("Name");
		int pkey = Integer.parseInt(GroupElement.getAttributeValue("PKEY"));
		MaxGroupid=(MaxGroupid>pkey? MaxGroupid:pkey);
		Group tmpGroup = new Group(pkey,Name);
		// The PKEY attribute is parsed a second time for the key, so the key equals pkey.
		GroupHash.put(new Integer(GroupElement.getAttributeValue("PKEY")),tmpGroup);
	    }
	}
	catch(NullPointerException npexc) {
	    win.showErrorMessage("NullPointer [AddMan.GroupList(org.jdom.Element)]");}

    }


    /**
     * Returns list of Groups stored in GroupHash
     */
    public static ArrayList getGroups(){
        // Builds a fresh list on every call, in the Hashtable's enumeration order, which is sorted
        // neither by PKEY nor by name. Email.getGroupIndices relies on two calls over an unchanged
        // table giving the same order.
        ArrayList groups = new ArrayList(20);
        for(Enumeration en = GroupHash.elements();en.hasMoreElements();){
            groups.add(en.nextElement());
        }
        return groups;
    }

    public static void savetoFile(){
	try{
	    // A NullPointerException from any of these three steps is reported like an I/O error.
	    // Unlike save, this path leaves datachanged unchanged.
	    Savefile = win.showSaveFileChooser();
	    jdomData writer = new jdomData(Savefile);
	    writer.buildDom(myUsers);
	    writer.writeXMLfile();
	}
	catch(IOException ioexc){win.showErrorMessage("[AddMan.savetoFile()]"+ioexc.getMessage());}
	catch(NullPointerException npexc){win.showErrorMessage("[AddMan.savetoFile()]"+npexc.getMessage());}
    }

    /**
     * Writes one line per contact in the form "<Nname> <Vname>\t\t|\t<nr1>|\t<nr2>". A contact
     * without phones gets only the names and tabs.
     */
    public static void generatePhoneList(){
	try{
	    File plist = win.showSaveFileChooser();
	    FileWriter fo = new FileWriter(plist);
	    Person myUser;
	    ArrayList Phones;
	    for (Enumeration userenum = myUsers.elements();userenum.hasMoreElements();){
		try{
		    myUser =   (Person)userenum.nextElement();
		    fo.write(myUser.getNname()+" "+myUser.getVname()+"\t\t");
		    Phones = myUser.getTelefon();
		    for(int i=0;i<Phones.size();i++){
			fo.write("|\t"+((Telefon)Phones.get(i)).getNummer());
		    }
		}
		catch(IndexOutOfBoundsException abexc){}
		fo.write("\n");
		fo.flush();
	    }
	    fo.close();
	}
	catch(IOException ioexc){win.showErrorMessage("[AddMan.generatePhoneList()]"+ioexc.getMessage());}
    }

    /**
     * With false it does nothing. With an empty XMLFILENAME it falls back to asking for a file
     * through savetoFile.
     */
    public static void save(boolean arg){
	if (arg){
	    if (!XMLFILENAME.equals("")){
		jdomData writer = new jdomData(new File(XMLFILENAME));
		writer.buildDom(myUsers);
		try{
		    writer.writeXMLfile();
		    datachanged = false;
		}
		catch(IOException ioexc){win.showErrorMessage("[AddMan.savetoFile()]"+ioexc.getMessage());}
	    }
	    else savetoFile();
	}
    }
    /**
     * Reads the serialized Preferences-object from the given file
     **/
    public static Preferences loadPreferences(String filename)throws IOException{
	Preferences myobject = null;
	// try-with-resources closes the file stream. A FileNotFoundException propagates so that main
	// can tell a missing file from other errors.
	try(FileInputStream fs = new FileInputStream(filename)){
	    ObjectInputStream os = new ObjectInputStream(fs);
	    myobject = (Preferences)os.readObject();
	    os.close();
	}
	catch(ClassNotFoundException exc){
	    // After this report the method returns null instead of a Preferences object.
	    win.showErrorMessage("[AddMan.loadPreferences()]"+exc.getMessage());
	}
	return myobject;
    }
}// AddMan
