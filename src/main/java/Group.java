/*
 * Represents a named group with a PKEY, a colour value and a Vector of member Email objects.
 * Groups built from only a name get PKEY 0 and are marked Modified. delete tells each member to
 * drop this group, but it leaves Members itself unchanged.
 */
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Vector;

public class Group {
    private int PKEY;
    private String Name;
    private int Farbwert;
    private Vector Members = new Vector();
    boolean Modified = false;

    public Group(int GroupId, String GroupName, int farbe) {
	this.PKEY = GroupId;
	this.Name = GroupName;
	this.Farbwert=farbe;

    }

    public Group(int GroupId, String GroupName) {
	this.PKEY = GroupId;
	this.Name = GroupName;
	this.Farbwert=0;

    }

    public Group(String Groupname){
	this.Name = Groupname;
	this.Modified = true;
	this.PKEY = 0;
    }


  public int getPKEY(){return this.PKEY;}
  public String getGroupname(){return this.Name;}

  public String toString(){
      return this.Name;
  }

  public int getFarbe(){
      return this.Farbwert;
  }

  public Vector getMembers(){
      return this.Members;
  }

  public void RegisterEmail(Email newmember){
      this.Members.add(newmember);
  }

  public void UnregisterEmail(Email member){
      this.Members.remove(member);
  }

  public void setName(String newname){
      this.Name = newname;
      this.Modified = true;
  }

  public void setFarbe(int farbe){
      this.Farbwert = farbe;
      this.Modified = true;
  }

  public void delete(){
      Iterator it = Members.iterator();
      Email member;
      try{
	  // The loop ends when next throws NoSuchElementException past the last member, which is
	  // caught. GroupDeleted touches only the Email's list, so Members is not changed during the
	  // iteration.
	  while((member = (Email)it.next())!= null){
	      member.GroupDeleted(this);
	  }
      }
      catch(java.util.NoSuchElementException nonext){}
  }




} // Group
