/**
 * Performs the group window's button actions on its selected entry and text field, changing the
 * Group objects and AddMan.GroupHash. setGroupName and remGroup always refresh both the main
 * globGroupList and this window's list and set AddMan.datachanged, even when nothing was changed.
 * addGroup does that only for a non-empty name. It pre-increments AddMan.MaxGroupid for the key,
 * so 7 gives a new group with key 8.
 */
class GroupWindowControl {
  private GroupWindow fenster;
  GroupWindowControl(GroupWindow mywindow) {
    fenster=mywindow;
  }

  public void setGroupName() {
    if (!fenster.tf_GroupName.getText().equals("")) {
      if (fenster.GroupList.getSelectedValue()!=null) {
        ((Group)fenster.GroupList.getSelectedValue()).setName(fenster.tf_GroupName.getText());
      }
    }
    AddMan.win.globGroupList.setListData(AddMan.getGroups().toArray());
    fenster.readData(AddMan.getGroups().toArray());
    AddMan.datachanged=true;
  }

  public void addGroup() {
    if (!fenster.tf_GroupName.getText().equals("")) {
      Group newGroup=new Group(++AddMan.MaxGroupid,fenster.tf_GroupName.getText());
      AddMan.GroupHash.put(new Integer(newGroup.getPKEY()),newGroup);
      AddMan.win.globGroupList.setListData(AddMan.getGroups().toArray());
      fenster.readData(AddMan.getGroups().toArray());
      AddMan.datachanged=true;
    }
  }

  public void remGroup() {
    if (fenster.GroupList.getSelectedValue()!=null) {
      ((Group)fenster.GroupList.getSelectedValue()).delete();
      AddMan.GroupHash.remove(new Integer(((Group)fenster.GroupList.getSelectedValue()).getPKEY()));
    }
    AddMan.win.globGroupList.setListData(AddMan.getGroups().toArray());
    fenster.readData(AddMan.getGroups().toArray());
    AddMan.datachanged=true;
  }


}
