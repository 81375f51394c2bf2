/*
 * Holds the data of an accept-form detail screen: ids, a type name, the detail bean and two
 * attachment lists, one of them for deleted attachments. The getters keep the detail bean and the
 * attachment list non-null. The attachment setter copies entries into the existing list rather
 * than replacing it.
 */
package com.project.bmp_business.pojo;

import com.project.zz_applibrary.network.bean.AL_AcceptFormListBean;
import com.project.zz_applibrary.pojo.LaFilePojo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 受理单详情界面数据
 */
public class AcceptFormDetailPagePojo implements Serializable {

    /*** 受理单Id ***/
    private String acceptFormId = "";
    /*** 受理单类型名称 ***/
    private String inspectionInfoTypeName = "";
    /*** 受理单相关报检单Id ***/
    private String checkDocId = "";
    /*** 受理单详情 ***/
    private AL_AcceptFormListBean detail = new AL_AcceptFormListBean();
    /*** 受理单相关附件数据 ***/
    private ArrayList<LaFilePojo> annexListData = new ArrayList<>();
    /*** 受理单相关附件数据(删除) ***/
    private ArrayList<LaFilePojo> annexDeleteListData = new ArrayList<>();

    public String getAcceptFormId() {
        return acceptFormId;
    }

    /**
     * Returns the field as stored, so it is null after setAnnexDeleteListData(null).
     */
    public ArrayList<LaFilePojo> getAnnexDeleteListData() {
        return annexDeleteListData;
    }

    /**
     * Recreates the list when it is null, so callers can add to the result without a check.
     */
    public ArrayList<LaFilePojo> getAnnexListData() {
        if (annexListData == null) {
            annexListData = new ArrayList<>();
        }
        return annexListData;
    }

    public String getCheckDocId() {
        return checkDocId;
    }

    public AL_AcceptFormListBean getDetail() {
        if (detail == null) {
            detail = new AL_AcceptFormListBean();
        }
        return detail;
    }

    public String getInspectionInfoTypeName() {
        return inspectionInfoTypeName;
    }

    public void setAcceptFormId(String acceptFormId) {
        this.acceptFormId = acceptFormId;
    }

    public void setAnnexDeleteListData(ArrayList<LaFilePojo> annexDeleteListData) {
        this.annexDeleteListData = annexDeleteListData;
    }

    /**
     * Copies the entries, so later edits to the caller's list are not seen here, while a list
     * returned earlier by getAnnexListData sees the new contents; null just empties it.
     */
    public void setAnnexListData(ArrayList<LaFilePojo> annexList) {
        if (annexListData == null) {
            annexListData = new ArrayList<>();
        }
        annexListData.clear();
        if (annexList != null) annexListData.addAll(annexList);
    }

    public void setCheckDocId(String checkDocId) {
        this.checkDocId = checkDocId;
    }

    /**
     * Null is stored; getDetail then replaces it with a new empty bean.
     */
    public void setDetail(AL_AcceptFormListBean detail) {
        this.detail = detail;
    }

    public void setInspectionInfoTypeName(String inspectionInfoTypeName) {
        this.inspectionInfoTypeName = inspectionInfoTypeName;
    }
}
