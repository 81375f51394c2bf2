/*
 * View contract for the check attachment screen: refresh hooks for detail, video device and
 * annotation areas, calls that open a report file or view a single file, and start and finish
 * hooks around a save. Two getters let the caller read values back from the view: the button list
 * and the reject reason.
 */
package com.project.bmp_business.contract;

import com.project.zz_applibrary.db.entity.AL_AppBtnPojo;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.extend.BL_View;

import java.util.List;

/**
 * 检测附件View接口
 */
public interface CheckAttachmentView extends BL_View {
    /**
     * Besides the update methods below, the view holds the button list.
     */
    List<AL_AppBtnPojo> getAppButtons();

    void refreshCheckDetailView();

    void finishRefresh(boolean success);

    void refreshVideoDeviceView();

    void showVideoUploadList();

    void gotoReportDetail(LaFilePojo laFilePojo, List<AL_CheckReportListPojo> checkReportList);

    void viewFile(LaFilePojo check);

    /**
     * Paired with onSaveDataFinish, but nothing in this interface enforces that order.
     */
    void onSaveDataStart();

    void onSaveDataFinish();

    void setRefreshing(boolean refreshing);

    String getRejectReason();

    void refreshReportAnnotationView();
}
