package com.project.bmp_liftSite.data;

import com.project.bmp_z_comm.widget.CheckItemDialog;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.extend.BL_View;

import java.util.List;

/**
 * View contract for a check report page. It covers report, video, annex and image files, edit
 * state, the empty view and submit feedback.
 */
public interface CheckReportView extends BL_View {

    void setSaveEnabled(boolean b);

    void showReportFiles(LaFilePojo resultFilePojo, List<AL_CheckReportListPojo> evaluateList);


    void showVideoFile(LaFilePojo videoFilePojo);


    void showAnnexFile(LaFilePojo annexFilePojo);

    void showImageFile(LaFilePojo imgFilePojo);

    void showEmptyView();

    void setEditMode(boolean edit);

    void refreshList();

    String getCheckReportNo();

    void showSubmitSuccess();

    void showCheckLog();

    void finishPage();

    /**
     * Exposes the view's CheckItemDialog to the presenter.
     */
    CheckItemDialog getCheckItemDialog();
    void dismissLoading();

    void hideEmptyView();
}
