import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

import org.jdom.DocType;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/** The class holds the XML data model and
    is able to read and write it */


class jdomData {	
	
		/** <p>The root element "Database".
		<p>
		<p>It contains the Userlist element with the Person elements,
		<p>followed by the Groups element with the Group elements.
		<p> */
	 
	private Element RootElement = new Element("Database");
	
	
		/**
		 * Represents the user-header element. */
	private Element UserHeadElement;
	/** 
	 * Represents an user element. */
	private Element UserElement;
	/** 
	 * Represents the name element. */
	private Element NameElement;
	/** 
	 * Represents the family name element.*/
	private Element FamilynameElement;
	/** 
	 * Represents the nickname element.*/
	private Element NicknameElement;
	/** 
	 * Represents the birthday element. */
	private Element BirthdayElement;
	/** 
	 * Represents the mail account list header element.
	 */
	private Element MailHeadElement;
	/** 
	 * Represents a mail account element. */
	private Element MailElement;
	/**
	 * Represents the street element of a mail account. */
	private Element StreetElement;
	/** 
	 * Represents the zip code element of a mail account.
	 * */
	private Element ZipcodeElement;
	/** 
	 * Represents the city element of a mail account.
	 */
	private Element CityElement;
	/** 
	 * Represents the country eleemnt of a mail account.
	 * */
	private Element CountryElement;
	/**
	 * Represents the comment element of a mail account.
	 */
	private Element MailCommentElement;
	/**
	 * Represents an e-mail account list header element.
	 */
	private Element EmailHeadElement;
	/** 
	 * Represents an e-mail account element.
	 */
	private Element EmailElement;
	/**
	 * Represents an e-mail address of an e-mail account element.
	 */
	private Element EmailAddressElement;
	/**
	 * Represents the comment element of an e-mail account element.
	 */
	private Element EmailCommentElement;
	
	/**
	 * Represents the e-mails groups header element of an e-mail element.
	 */
	private Element EmailGroupHeadElement;
	
	/**
	 * Represents a group in the e-mail groups list.
	 */
	private Element  EmailGroupElement;
	
	/** 
	 * Represents the telephone list header element in a person list.
	 */
	private Element PhoneHeadElement;
	/**
	 * Represents an telephone element in the telephone list.
	 */
	private Element PhoneElement;
	/** 
	 * Represents the telephone number element of a telephone list.
	 */
	private Element PhoneNumberElement;
	/**
	 * Represents the telephone type element of a telephone list.
	 */
	private Element PhoneTypeElement;
	/**
	 * Represents the comment element of a telephone list.
	 */
	private Element PhoneCommentElement;
	
	/**
	 * Represents the header of the group-list
	 */
	private Element GroupHeadElement;
	
	/**
	 * Represents a group element in the group-list
	 */
	private Element GroupElement;
	
	/** The document type definition, referring to data.dtd.
	 */
	private DocType DocumentType;
	
	/** The XML document that holds the data. */
	private Document XMLDoc;
	
	/** The file the XML data is read from and written to. */
	private File IOFile;
	
	/** The SAXBuilder object of jdom */
	private SAXBuilder Sbuilder;
	
	/** 
	 * Constructor for the DTD based XML document. 
	 */
	jdomData(File IOFile)
	{
		 	// The root name "Database" must match the element passed to the Document below. The
		 	// system ID data.dtd is what the validating reader resolves.
		 	DocumentType = new DocType("Database","AddMan-DTD","data.dtd");
		 	this.IOFile = IOFile;
			// The document takes RootElement as its root, and buildDom fills that element. After
			// readFile replaces XMLDoc, RootElement is no longer part of the document that
			// getXMLDoc returns or writeXMLfile writes.
			XMLDoc = new Document(RootElement,DocumentType);
	}
	
		/**
		 * Reads the file known to the jdomData object and builds a Document-Object.
		 * 
		 * @return     	Returns the built Document-Object.
		 * @throws JDOMException Thrown by SAXBuilder, if parsing fails.
		 */
	public Document readFile() throws JDOMException
	{
		 	// A new builder is made on every read.
		 	Sbuilder = new SAXBuilder();
		 	// With validation on, a file whose content does not match the DTD it declares makes
		 	// build throw a JDOMException, which goes to the caller.
		 	Sbuilder.setValidation(true);
		 	try {
		 		 XMLDoc = Sbuilder.build(IOFile);
		 	}
		 	catch (IOException ioexc) 
		 	{
		 		// An IOException is only shown to the user, and the method then returns the
		 		// previous XMLDoc. The return value alone does not tell the caller that reading
		 		// failed.
		 		Fenster.showErrorMessage("[jdomData.readFile()] " + ioexc.getMessage());

		 	}
			return XMLDoc;
	}

		/**
		 * Returns the reference of the saved used file.
		 * @return IOFile
		 */
	public File getIOFile() {
		return this.IOFile;
	}	
		/**
		 * Sets the IOFile to be read or written.
		 * */
	public void setIOFile(File newfile){
		this.IOFile = newfile;
	}
		/**
		 * Returns the reference to the actual XML Document (in Memory).
		 * @return     	Returns the Document-Object.
		 */
	public Document getXMLDoc(){
		return XMLDoc;
	} 

	
	/**
	 * Builds an DOM tree of the data model from the given user list.
	 */
	public void buildDom(Vector userlist) {

    
        UserHeadElement = new Element("Userlist");
	
		// write out one Person element per user
	
		Enumeration userenum = userlist.elements();	
		
		while (userenum.hasMoreElements())
		{
			// Every entry in the vector must be a Person, or the cast throws a ClassCastException
			// out of buildDom. An empty vector yields an empty Userlist.
			Person myUser = (Person) userenum.nextElement(); 

		UserElement = new Element("Person");
			NameElement = new Element("Name");
			FamilynameElement = new Element("Familyname");
			NicknameElement = new Element("Nickname");
			BirthdayElement = new Element("Birthday");
			// The int key is written as decimal text, so 42 becomes "42".
			UserElement.setAttribute("PKEY",Integer.toString(myUser.getPKEY()));
			NameElement.addContent(myUser.getVname());
			FamilynameElement.addContent(myUser.getNname());
			NicknameElement.addContent(myUser.getNickname());
			BirthdayElement.addContent(myUser.getBday());
			// The child order of a Person is Name, Familyname, Nickname, Birthday, followed by
			// Mailaddresses, Phones and Emailaddresses.
			UserElement.addContent(NameElement);
			UserElement.addContent(FamilynameElement);
			UserElement.addContent(NicknameElement);
			UserElement.addContent(BirthdayElement);
			 // write out all MailStrings		
			 
			 ArrayList PostAddressList = myUser.getPostAddress();
	      MailHeadElement = new Element("Mailaddresses");
	      // Only IndexOutOfBoundsException is caught here. An entry that is not a Postadresse
	      // throws a ClassCastException out of the method.
	      for (int i=0;i<PostAddressList.size();i++) {
	         try {
	            MailElement = new Element("Mailaddress");
	            MailElement.setAttribute("PKEY",Integer.toString(((Postadresse) PostAddressList.get(i)).getPKEY()));
	            CityElement = new Element("City");
	            StreetElement = new Element("Street");
	            ZipcodeElement = new Element("Zipcode");
	            MailCommentElement = new Element("Comment");
				CountryElement = new Element("Country");
				
	            CityElement.addContent(((Postadresse) PostAddressList.get(i)).getStadt());
	            StreetElement.addContent(((Postadresse) PostAddressList.get(i)).getAnschrift());
	            ZipcodeElement.addContent(((Postadresse) PostAddressList.get(i)).getPLZ());
	            MailCommentElement.addContent(((Postadresse) PostAddressList.get(i)).getKomment());
				CountryElement.addContent(((Postadresse) PostAddressList.get(i)).getLand());
	            // The append order decides the output order, not the creation order above: City,
	            // Street, Zipcode, Country, Comment.
	            MailElement.addContent(CityElement);
	            MailElement.addContent(StreetElement);
	            MailElement.addContent(ZipcodeElement);
				MailElement.addContent(CountryElement);
	            MailElement.addContent(MailCommentElement);
	            MailHeadElement.addContent(MailElement);
	         }
	         catch(IndexOutOfBoundsException exc) {
	         }
	      }
	      UserElement.addContent(MailHeadElement);	
			// write out all PhoneString things
			
				ArrayList Phones = myUser.getTelefon();
	         PhoneHeadElement = new Element("Phones");
				for (int i=0;i<Phones.size();i++) {
		           try {	
					PhoneElement = new Element("Phone");
					PhoneElement.setAttribute("PKEY",Integer.toString(((Telefon) Phones.get(i)).getPKEY()));
					PhoneNumberElement = new Element("Number");
					PhoneTypeElement = new Element("Type");
					PhoneCommentElement = new Element("Comment");
					PhoneNumberElement.addContent(((Telefon) Phones.get(i)).getNummer());
					// The phone type is stored as its int code in decimal text, not as a name.
					PhoneTypeElement.addContent(Integer.toString(((Telefon) Phones.get(i)).getTyp()));
					PhoneCommentElement.addContent(((Telefon) Phones.get(i)).getKomment());
					PhoneElement.addContent(PhoneNumberElement);
					PhoneElement.addContent(PhoneTypeElement);
					PhoneElement.addContent(PhoneCommentElement);
					PhoneHeadElement.addContent(PhoneElement);
		           }
		            catch(IndexOutOfBoundsException exc) {
		            }
				}
				UserElement.addContent(PhoneHeadElement);
				
			// write out all EmailStrings
	        	ArrayList Emails = myUser.getEmail();		
	            EmailHeadElement = new Element("Emailaddresses");
				for (int i=0;i<Emails.size();i++) {
    				 try {
					EmailElement = new Element("Email");
					EmailElement.setAttribute("PKEY",Integer.toString(((Email) Emails.get(i)).getPKEY()));
					EmailAddressElement = new Element("Mailto");
					EmailCommentElement = new Element("Comment");
					EmailAddressElement.addContent(((Email) Emails.get(i)).getAddress());
					EmailCommentElement.addContent(((Email) Emails.get(i)).getKomment());
					EmailElement.addContent(EmailAddressElement);
					EmailElement.addContent(EmailCommentElement);
					
					
					
					// *** write out all GroupStrings...
					EmailGroupHeadElement = new Element("Groups");
					// fetch the Grouplist of this e-mail account
					ArrayList EmailGroupList = ((Email) Emails.get(i)).getGroups();
					
					for (int j=0;j<=EmailGroupList.size();j++)
					{
						 try {
							EmailGroupElement = new Element("Group");
							EmailGroupElement.setAttribute("PKEY",Integer.toString(((Group) EmailGroupList.get(j)).getPKEY()));
							EmailGroupElement.addContent(((Group) EmailGroupList.get(j)).getGroupname());
							
							EmailGroupHeadElement.addContent(EmailGroupElement);
						 }catch(IndexOutOfBoundsException excEmailGroups) {
						 // the last pass runs past the end of the list and ends up here
						}
					}
					EmailElement.addContent(EmailGroupHeadElement);
									 }catch(IndexOutOfBoundsException excEmail) {
					}
					
					// This line sits outside the try, so the Email element is appended even when
					// building it stopped early at an index error.
					EmailHeadElement.addContent(EmailElement);
				}
				UserElement.addContent(EmailHeadElement);
				
				// end of elementary data-section
				
			UserHeadElement.addContent(UserElement);
			
		}
			// Each call appends a new Userlist and a new Groups element to the same root. Calling
			// buildDom twice therefore leaves two of each.
			RootElement.addContent(UserHeadElement);
			
		// write all Group-names and pkeys
		
			GroupHeadElement = new Element("Groups");
			// Global groups carry both the key and the name as attributes, each taken from
			// toString(). Groups under an e-mail carry the name as text content instead.
			Enumeration en = AddMan.GroupHash.keys();

			while (en.hasMoreElements())
			{	Object key = en.nextElement();
				GroupElement = new Element("Group");
				GroupElement.setAttribute("PKEY",key.toString());
				GroupElement.setAttribute("Name",AddMan.GroupHash.get(key).toString());
				
				GroupHeadElement.addContent(GroupElement);
			}
			RootElement.addContent(GroupHeadElement);
	}

	/**
	 * Writes XMLDoc to IOFile as UTF-8 and replaces any earlier content of the file. Unlike
	 * readFile, I/O errors are passed to the caller.
	 */
	public void writeXMLfile() throws IOException
	{  
		// the writer must use the same encoding the document declares
		Writer fileout = new OutputStreamWriter(new FileOutputStream(IOFile), "UTF-8");
		// valid XML output with pretty layout
		Format form = Format.getPrettyFormat();
		// set utf-8 as encoding
		form.setEncoding("UTF-8");
		// make a XML outputter with the given format
		XMLOutputter xmlout = new XMLOutputter(form);
		// write out the XML data
		try {
			xmlout.output(XMLDoc,fileout);
		}
		// write it to the actual file and close it, also when writing failed
		finally {
			fileout.close();
		}
	} 
	
	

	}
