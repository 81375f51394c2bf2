/*
 * Holds one page group: a bound serializable object, an edit flag, a name, a hint and the ordered
 * list of page items in the group. The group owns its item list. The getter recreates the list if
 * it is null, and the setter copies into it rather than replacing it, so a list reference obtained
 * earlier stays the live list.
 */
package com.project.zz_applibrary.pojo.pageGroup;

import com.project.zz_applibrary.pojo.pageItem.AL_PageItemPojo;

import java.io.Serializable;
import java.util.ArrayList;

public class AL_PageGroupPojo implements Serializable {
    private Serializable bindPojo;
    private boolean isEdit = true;
    private String groupName = "";
    private String groupHint = "";
    private ArrayList<AL_PageItemPojo> itemList = new ArrayList<>();

    public Serializable getBindPojo() {
        return bindPojo;
    }

    public String getGroupHint() {
        return groupHint;
    }

    public String getGroupName() {
        return groupName;
    }

    public ArrayList<AL_PageItemPojo> getItemList() {
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        return itemList;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setBindPojo(Serializable bindPojo) {
        this.bindPojo = bindPojo;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setGroupHint(String groupHint) {
        this.groupHint = groupHint;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setItemList(ArrayList<AL_PageItemPojo> list) {
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        // Without this guard, passing the group's own list would clear it before addAll reads it,
        // leaving the group empty.
        if (list == itemList) {
            return;
        }
        itemList.clear();
        if (list != null) {
            itemList.addAll(list);
        }
    }
}
