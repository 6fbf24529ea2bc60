/*
 * Represents one e-mail address with a comment, a PKEY and the Group objects it belongs to.
 * RegisterMembership and UnregisterMembership keep both sides of the membership in step, updating
 * the Group's Members and this list. GroupDeleted changes only this side and is called from
 * Group.delete. RegisterAtGroups looks up group PKEYs in AddMan.GroupHash, so GroupHash must
 * already be filled.
 */
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jdom.Element;

public class Email {
    private int PKEY;
    private String Address;
    private String Komment;
    private ArrayList Groups = new ArrayList(5);
    public boolean Modified = false;

    public Email(String myadr,String mykomment,int mypkey) {
	this.Address = myadr;
	this.PKEY = mypkey;
	// A null comment is stored as an empty string, and the address is stored as given.
	this.Komment = mykomment==null?"":mykomment;
    }

    public int getPKEY(){return this.PKEY;}

    public String toString(){
	return this.Address;
    }

    public String getAddress(){
	return this.Address;
    }

    public String getKomment(){
	return this.Komment;
    }

    public ArrayList getGroups(){
	return this.Groups;
    }

    /**
     * Positions of this address's groups within AddMan.getGroups(), in the global order. For a
     * global order [A, B, C] and Groups [C, A], the result is [0, 2].
     */
    public int[] getGroupIndices(){
	ArrayList globalgroups = AddMan.getGroups();
	int[] grpindices = new int[Groups.size()];
	int j = 0;
	for(int i=0;i<globalgroups.size();i++){
	    if (this.Groups.contains(globalgroups.get(i))){
		grpindices[j] = i;
		j++;
	    }
	}
	return grpindices;
    }


    public void setAddress(String myaddress){
	this.Address = myaddress;
	this.Modified = true;
    }

    public void setKomment(String mykomment){
	this.Komment = mykomment;
	this.Modified = true;
    }

    public void RegisterAtGroups(Element myElement){
	List Grouptree = myElement.getChildren();
	Iterator it = Grouptree.iterator();
	while (it.hasNext()){
	    Element GroupElement = (Element)it.next();
	    ((Group)AddMan.GroupHash.get(new Integer(GroupElement.getAttributeValue("PKEY")))).RegisterEmail(this);
	    this.Groups.add(AddMan.GroupHash.get(new Integer(GroupElement.getAttributeValue("PKEY"))));
	}
    }



    public void setGroups(Object[] groupselection){
	ArrayList newGroups = new ArrayList(5);
	for (int i=0; i<groupselection.length; i++){
	    try{
		newGroups.add(groupselection[i]);
	    }
	    catch(ArrayIndexOutOfBoundsException exc){AddMan.win.showErrorMessage("[Email.setGroups()] "+exc.getMessage());}
	}
	// ArrayList.equals compares element order, so the same groups in another order enter this
	// branch. The contains checks below then change nothing.
	if(!newGroups.equals(this.Groups)){
	    // backwards, since unregistering removes entries from Groups
	    for(int i=this.Groups.size()-1;i>=0;i--){
		if (!newGroups.contains(this.Groups.get(i)))
		    this.UnregisterMembership((Group)this.Groups.get(i));
	    }
	    for(int i=0;i<newGroups.size();i++){
		if (!this.Groups.contains(newGroups.get(i)))
		    this.RegisterMembership((Group)newGroups.get(i));
	    }
	}

    }

    public void RegisterMembership(Group newgroup){
	newgroup.RegisterEmail(this);
	this.Groups.add(newgroup);
    }

    public void UnregisterMembership(Group oldgroup){
	oldgroup.UnregisterEmail(this);
	this.Groups.remove(oldgroup);
    }

    /**
     * Does not call back into the Group, because Group.delete is still iterating its Members when
     * it calls this.
     */
    public void GroupDeleted(Group oldgroup){
	this.Groups.remove(oldgroup);
    }

} // Email
