/*
 * Represents one region row of REGION_DATA. Nodes can be linked into a tree through an in-memory
 * children list that has no column annotation, as does ownerCityCode. hasChildren is a stored flag
 * that the class keeps separate from the list: setting children does not update it.
 */
package com.project.zz_applibrary.db.entity;

import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Id;
import com.project.zz_baselibrary.db.annotation.BL_Table;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Maps REGION_DATA. Implementing IPickerViewData lets a region be shown directly as a picker entry.
 */
@BL_Table(name = "REGION_DATA")
public class AL_RegionPojo implements Serializable, IPickerViewData {
    @BL_Column(name = "ID")
    @BL_Id
    private long id=0;

    /**
     * parentId is a String while id is a long, so matching a child to its parent needs a
     * conversion between the two.
     */
    @BL_Column(name = "PARENT_ID")
    private String parentId="";

    @BL_Column(name = "TITLE")
    private String title="";

    @BL_Column(name = "KEY")
    private String key="";

    @BL_Column(name = "VALUE")
    private String value="";

    private String ownerCityCode="";

    @BL_Column(name = "HAS_CHILDREN")
    private boolean hasChildren=false;

    /**
     * The list is never exposed as null: both accessors recreate it if it is missing.
     */
    private ArrayList<AL_RegionPojo> children=new ArrayList<AL_RegionPojo>();

    /**
     * Returns the live list, so adding to the result changes this node's children directly.
     */
    public ArrayList<AL_RegionPojo> getChildren() {
      if (children==null){
          children=new ArrayList<AL_RegionPojo>();
      }
        return children;
    }

    public long getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getOwnerCityCode() {
        return ownerCityCode;
    }

    public String getParentId() {
        return parentId;
    }

    /**
     * The picker label is the title, the same value that getTitle() returns.
     */
    @Override
    public String getPickerViewText() {
        return title;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public boolean isHasChildren() {
        return hasChildren;
    }

    /**
     * Copies the elements into the node's own list rather than keeping the argument, so later
     * changes to the caller's list do not show here. Passing null just empties the list; for
     * example, a list of three regions gives three children, and a later null gives none.
     */
    public void setChildren(ArrayList<AL_RegionPojo> children) {
        if (this.children==null){
            this.children=new ArrayList<>();
        }
        this.children.clear();
        if (children!=null){
            this.children.addAll(children);
        }
    }

    public void setHasChildren(boolean hasChildren) {
        this.hasChildren = hasChildren;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setOwnerCityCode(String ownerCityCode) {
        this.ownerCityCode = ownerCityCode;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
