/*
 * Copies the EditFenster field contents into AddMan.Kontakt for four kinds of data: person data,
 * postal addresses, e-mails and phones. Each Mod method updates the item selected in its list, and
 * when that throws (for example a NullPointerException when nothing is selected) it falls back to
 * the matching Add method. The Add methods create a new item marked Modified only if the required
 * text is not empty. The Rem methods remove by the selected index. Every method sets
 * AddMan.datachanged even when nothing changed, then clears its own Modified flag and refreshes
 * the matching tab.
 */
import java.text.ParseException;
import java.util.Collections;
import java.util.Date;

class EditFensterControl {
    private static EditFenster fenster;
    public static boolean PersonModified = false;
    public static boolean AnschriftModified = false;
    public static boolean EmailModified = false;
    public static boolean PhoneModified = false;


    public EditFensterControl(EditFenster myWindow){
	// The window field is static, so the window passed to the most recently built controller is
	// used by all instances.
	this.fenster = myWindow;
    }


    /**
     * A birthday that fails to parse is reported and the stored one is kept. The list is re-sorted
     * because a name change can move the contact.
     */
    public void ModPerson(){
	if (AddMan.Kontakt != null){
	    java.util.Date Bday = null;
	    try{
		// The three fields are joined as day.month.year to match DFMT's "d.M.y" pattern.
		Bday = AddMan.DFMT.parse(
					 fenster.Bday_day.getText()+"."+
					 fenster.Bday_month.getText()+"."+
					 fenster.Bday_year.getText());
	    }
	    catch(ParseException exc){
		AddMan.win.showErrorMessage("Error parsing Birthday [EditFensterControl.ModPerson()] :"+exc.getMessage());
	    }
	    AddMan.Kontakt.setVname(fenster.Vname.getText());
	    AddMan.Kontakt.setNname(fenster.Nname.getText());
	    AddMan.Kontakt.setNickname(fenster.Nickname.getText());
	    if (Bday != null) AddMan.Kontakt.setBday(Bday);
	    Collections.sort(AddMan.myUsers);
	}
	// Runs even when Kontakt is null, so the tab is refreshed with null.
	fenster.updateGeneral_tab(AddMan.Kontakt);
	PersonModified = false;
	AddMan.datachanged = true;

    }

    public void ModAnschrift(){
	try{
	    // With no selection getSelectedValue gives null, and the first setter throws. That lands
	    // in the catch, which adds the form contents as a new address instead.
	    Postadresse list_item = (Postadresse)fenster.Anschrift_list.getSelectedValue();
	    list_item.setStadt(fenster.Stadt.getText());
	    list_item.setPLZ(fenster.Plz.getText());
	    list_item.setLand(fenster.Land.getText());
	    list_item.setAnschrift(fenster.Anschrift.getText());
	    list_item.setKomment(fenster.Anschrift_komm.getText());
	}
	catch(Exception exc){AddAnschrift();}
	AnschriftModified = false;
	AddMan.datachanged = true;
	fenster.updateMail_tab(AddMan.Kontakt);
    }

    public void AddAnschrift(){
	// Street and city are both required. Country, postcode and comment may be empty.
	if((fenster.Anschrift.getText().length() != 0) && (fenster.Stadt.getText().length() != 0)){
	    Postadresse mypost = new Postadresse(fenster.Anschrift.getText(),
						 fenster.Stadt.getText(),
						 0,
						 fenster.Land.getText(),
						 fenster.Anschrift_komm.getText(),
						 fenster.Plz.getText());
	    mypost.Modified = true;
	    AddMan.Kontakt.addAnschrift(mypost);
	    fenster.updateMail_tab(AddMan.Kontakt);
	}
	// Set even when the required fields were empty and nothing was added.
	AddMan.datachanged = true;
	AnschriftModified = false;
    }

    public void RemAnschrift(){
	try{
	    int index = fenster.Anschrift_list.getSelectedIndex();
	    if(index != -1){
		AddMan.Kontakt.removeAnschrift(index);
	    }
	    fenster.updateMail_tab(AddMan.Kontakt);
	}
	catch(ArrayIndexOutOfBoundsException exc){}
	AddMan.datachanged = true;
    }

    public void ModEmail(){
	try{
	    Email list_item = (Email)fenster.Email_list.getSelectedValue();
	    // Unlike ModAnschrift, empty e-mail text leaves the selected item unchanged and does not
	    // fall back to AddEmail.
	    if(fenster.Email.getText().length() != 0){
		list_item.setAddress(fenster.Email.getText());
		list_item.setKomment(fenster.Email_komm.getText());
		// setGroups also registers the address with, or removes it from, each changed Group.
		list_item.setGroups(fenster.Group_list.getSelectedValues());

	    }
	}
	catch(Exception exc){AddEmail();}
	AddMan.datachanged = true;
	fenster.updateEmail_tab(AddMan.Kontakt);
	EmailModified = false;
    }



    public void AddEmail(){
	if((fenster.Email.getText().length() != 0)){
	    // New addresses get PKEY 0 and start with the groups selected in the window.
	    Email mymail = new Email(fenster.Email.getText(), fenster.Email_komm.getText(),0);
	    mymail.Modified = true;
	    mymail.setGroups(fenster.Group_list.getSelectedValues());
	    AddMan.Kontakt.addEmail(mymail);
	    fenster.updateEmail_tab(AddMan.Kontakt);
	}
	AddMan.datachanged = true;
	EmailModified = false;
    }

    public void RemEmail(){
	try{
	    int index = fenster.Email_list.getSelectedIndex();
	    if(index != -1)
		AddMan.Kontakt.removeEmail(index);
	}
	catch(ArrayIndexOutOfBoundsException exc){}
	AddMan.datachanged = true;
	fenster.updateEmail_tab(AddMan.Kontakt);
    }

    public void ModPhone(){
	try{
	    Telefon list_item = (Telefon)fenster.Telefon_list.getSelectedValue();
	    if(fenster.Telefonnr.getText().length() != 0){
		list_item.setNummer(fenster.Telefonnr.getText());
		list_item.setKomment(fenster.Telefon_komm.getText());
		// The selected index of the type combo box is stored directly as the phone type.
		list_item.setTyp(fenster.Telefontyp.getSelectedIndex());
	    }
	}
	catch(Exception exc){AddPhone();}
	fenster.updatePhone_tab(AddMan.Kontakt);
	AddMan.datachanged = true;
	PhoneModified = false;
    }

    public void AddPhone(){
	if((fenster.Telefonnr.getText().length() != 0)){
	    Telefon myphone = new Telefon(fenster.Telefonnr.getText(),fenster.Telefon_komm.getText(),0,fenster.Telefontyp.getSelectedIndex());
	    myphone.Modified = true;
	    AddMan.Kontakt.addPhone(myphone);
	    fenster.updatePhone_tab(AddMan.Kontakt);
	}
	AddMan.datachanged = true;
	PhoneModified = false;
    }

    public void RemPhone(){
	try{
	    int index = fenster.Telefon_list.getSelectedIndex();
	    if(index != -1)
		AddMan.Kontakt.removePhone(index);
	    // Cleared only when no exception occurs. Any exception is swallowed, but the tab is still
	    // refreshed.
	    PhoneModified = false;
	}
	catch(Exception exc){}
	AddMan.datachanged = true;
	fenster.updatePhone_tab(AddMan.Kontakt);
    }




} // EditFensterControl
