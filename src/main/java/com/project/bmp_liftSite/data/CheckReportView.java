package com.project.bmp_liftSite.data;

import com.project.bmp_z_comm.widget.CheckItemDialog;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.extend.BL_View;

import java.util.List;

/**
 * View contract for a check report page. It covers report, file and witness-file views, the video
 * devices, the save state, the refresh indicator and the reject reason.
 */
public interface CheckReportView extends BL_View {

    void finishRefresh(boolean success);

    void showReportFileView(LaFilePojo resultFilePojo, List<AL_CheckReportListPojo> evaluateList);

    void showCommFileView(LaFilePojo filePojo);

    void showFileView(LaFilePojo filePojo);

    void refreshVideoDeviceView();

    void autoRefresh(boolean showLoading);

    void onSaveDataStart();

    String getRejectReason();

    void refreshReportAnnotationView();

    void refreshWitnessFileView();

    void onSaveDataFinish();

    /**
     * Exposes the view's CheckItemDialog to the presenter.
     */
    CheckItemDialog getCheckItemDialog();

    void refreshCheckDetailView();

    void showVideoUploadList();
}
