import java.util.Collections;

class FensterControl{
    private static Fenster Controlled;

    FensterControl(Fenster window){
	this.Controlled = window;
    }

    /**
     * Mode comes from the window's own Selectionmode. Users are removed by equality. A group is
     * first dropped from its e-mail addresses, then removed from GroupHash by PKEY, and the last
     * group is then selected.
     */
    public void deleteListitem(){
	if(Controlled.Selectionmode == AddMan.USERSELECTIONMODE){
	    if(Controlled.UserList.getSelectedIndex() != -1){
		Object[] removelist = Controlled.UserList.getSelectedValues();
		for(int i = 0;i<removelist.length;i++){
		    AddMan.myUsers.remove(removelist[i]);
		    AddMan.datachanged = true;
		}
	    Collections.sort(AddMan.myUsers);
	    }
	}
	else if(Controlled.Selectionmode == AddMan.GROUPSELECTIONMODE){
	    if(Controlled.globGroupList.getSelectedIndex() != -1){
		((Group)Controlled.globGroupList.getSelectedValue()).delete();
		AddMan.GroupHash.remove(new Integer(((Group)Controlled.globGroupList.getSelectedValue()).getPKEY()));
		Controlled.globGroupList.setListData(AddMan.getGroups().toArray());
		Controlled.globGroupList.setSelectedIndex(AddMan.getGroups().size()-1);
		AddMan.datachanged = true;
	    }

	}


    }

    public void generatePhoneList(){
	AddMan.generatePhoneList();
    }

} // FensterControl
