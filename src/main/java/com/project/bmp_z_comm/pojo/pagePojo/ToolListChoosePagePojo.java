/*
 * Holds the state of a tool selection page: an edit flag, check log id, owner type, one tool box
 * number, and lists of tool box numbers and tool items. Scalar setters store their argument as
 * given. The list getters rebuild a null field as an empty list, and the list setters clear the
 * held list and copy the argument in, so null empties it and earlier references see the new
 * contents.
 */
package com.project.bmp_z_comm.pojo.pagePojo;

import com.project.zz_applibrary.pojo.LaToolItemPojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ToolListChoosePagePojo implements Serializable {

    private boolean isEdit = false;
    private String checkLogId = "";
    private String ownerType = "";

    /**
     * A single number kept separately from toolBoxNumList; nothing in this class keeps the two in
     * step.
     */
    private String toolBoxNum = "";

    private List<String> toolBoxNumList = new ArrayList<>();
    private List<LaToolItemPojo> toolItemNumList = new ArrayList<>();


    //是否编辑状态
    public boolean isEdit() {
        return isEdit;
    }

    public String getCheckLogId() {
        return checkLogId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public String getToolBoxNum() {
        return toolBoxNum;
    }

    public List<String> getToolBoxNumList() {
        if (null == toolBoxNumList) {
            toolBoxNumList = new ArrayList<>();
        }
        return toolBoxNumList;
    }

    public List<LaToolItemPojo> getToolItemNumList() {
        if (null == toolItemNumList) {
            toolItemNumList = new ArrayList<>();
        }
        return toolItemNumList;
    }

    public void setCheckLogId(String checkLogId) {
        this.checkLogId = checkLogId;
    }

    public void setEdit(boolean edit) {
        // The field is named isEdit while the accessors are isEdit and setEdit, the usual bean
        // pair for a boolean property named edit.
        isEdit = edit;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setToolBoxNum(String toolBoxNum) {
        this.toolBoxNum = toolBoxNum;
    }

    public void setToolBoxNumList(List<String> toolBoxNumList) {
        if (null == this.toolBoxNumList) {
            this.toolBoxNumList = new ArrayList<>();
        }
        this.toolBoxNumList.clear();
        if (null != toolBoxNumList) {
            this.toolBoxNumList.addAll(toolBoxNumList);
        }
    }

    public void setToolItemNumList(List<LaToolItemPojo> toolItemNumList) {
        if (null == this.toolItemNumList) {
            this.toolItemNumList = new ArrayList<>();
        }
        this.toolItemNumList.clear();
        if (null != toolItemNumList) {
            this.toolItemNumList.addAll(toolItemNumList);
        }
    }
}
