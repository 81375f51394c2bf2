/*
 * Holds data for a convention-book file detail screen: the file info, the operation buttons, a
 * list of work-manual backup links, and the confirmation record with a flag telling whether it has
 * been fetched. getGybTip derives the screen's tip text from the file's business type through
 * CommGybUtil. getFilePojo and the list getters never return null. The list setters copy contents
 * into the held list instead of keeping the caller's list.
 */
package com.project.bmp_z_comm.pojo.pagePojo;

import com.project.bmp_z_comm.util.CommGybUtil;
import com.project.zz_applibrary.db.entity.AL_AppBtnPojo;
import com.project.zz_applibrary.db.entity.AL_CheckBackUpPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 公约本文件详情界面数据
 */
public class FilePdfGybPagePojo implements Serializable {
    //<editor-fold desc="属性字段">
    private LaFilePojo filePojo = new LaFilePojo();         //文件信息
    private List<AL_AppBtnPojo> operateBtnList = new ArrayList<>(); //按钮列表
    private List<String> gzsBackUpLinkUrlList = new ArrayList<>();  //工作手册备案链接列表

    /**
     * Set separately from gybSurePojo. This class does not keep the two in step, so a true flag
     * alone does not guarantee a non-null record.
     */
    private boolean gybSureInfoHasAskSuccess = false;       //公约本、保密协议确认信息是否获取成功，true：已经获取，false：未获取
    /**
     * Starts null, and its getter returns it unchanged, unlike the other object fields.
     */
    private AL_CheckBackUpPojo gybSurePojo = null;          //公约本、保密协议确认信息
    //</editor-fold desc="属性字段">

    //<editor-fold desc="get,set方法">
    public LaFilePojo getFilePojo() {
        if (filePojo == null) {
            filePojo = new LaFilePojo();
        }
        return filePojo;
    }

    public AL_CheckBackUpPojo getGybSurePojo() {
        return gybSurePojo;
    }

    public String getGybTip() {
        //按文件业务类型取提示语
        LaFilePojo filePojo = getFilePojo();
        // The business type goes through BL_StringUtil.toValidString before CommGybUtil picks the
        // tip text.
        String fileType = filePojo != null ? BL_StringUtil.toValidString(filePojo.getFileBusType()) : "";
        return CommGybUtil.getGybTip(fileType);
    }

    public List<String> getGzsBackUpLinkUrlList() {
        if (gzsBackUpLinkUrlList == null) {
            gzsBackUpLinkUrlList = new ArrayList<>();
        }
        return gzsBackUpLinkUrlList;
    }

    public List<AL_AppBtnPojo> getOperateBtnList() {
        if (operateBtnList == null) {
            operateBtnList = new ArrayList<>();
        }
        return operateBtnList;
    }

    public boolean isGybSureInfoHasAskSuccess() {
        return gybSureInfoHasAskSuccess;
    }

    public void setFilePojo(LaFilePojo filePojo) {
        // Accepts null. The next getFilePojo call then installs a fresh empty LaFilePojo.
        this.filePojo = filePojo;
    }

    public void setGybSureInfoHasAskSuccess(boolean gybSureInfoHasAskSuccess) {
        this.gybSureInfoHasAskSuccess = gybSureInfoHasAskSuccess;
    }

    public void setGybSurePojo(AL_CheckBackUpPojo gybSurePojo) {
        this.gybSurePojo = gybSurePojo;
    }

    public void setGzsBackUpLinkUrlList(List<String> gzsBackUpLinkUrlList) {
        if (this.gzsBackUpLinkUrlList == null) {
            this.gzsBackUpLinkUrlList = new ArrayList<>();
        }
        // Clearing first makes this a replacement. A null argument leaves the list empty, and a
        // list fetched earlier from the getter sees the new links.
        this.gzsBackUpLinkUrlList.clear();
        if (gzsBackUpLinkUrlList != null) {
            this.gzsBackUpLinkUrlList.addAll(gzsBackUpLinkUrlList);
        }
    }

    public void setOperateBtnList(List<AL_AppBtnPojo> operateBtnList) {
        if (this.operateBtnList == null) {
            this.operateBtnList = new ArrayList<>();
        }
        // Same replacement rule for the buttons. The button objects themselves are shared with the
        // caller's list.
        this.operateBtnList.clear();
        if (operateBtnList != null) {
            this.operateBtnList.addAll(operateBtnList);
        }
    }
    //</editor-fold desc="get,set方法">
}
