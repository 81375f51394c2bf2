/*
 * View contract for the check report screen: refresh hooks for details, video devices, witness
 * files, annotations and the list, and display, preview and open calls that each take an
 * LaFilePojo. It also has start and finish hooks around a save, and getters for the reject reason
 * and a CheckItemDialog.
 */
package com.project.bmp_business.contract;

import com.project.bmp_z_comm.widget.CheckItemDialog;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.extend.BL_View;

import java.util.List;

/**
 * 检测报告View接口
 */
public interface CheckReportView extends BL_View {

    CheckItemDialog getCheckItemDialog();

    void refreshCheckDetailView();

    void finishRefresh(boolean success);

    void refreshVideoDeviceView();

    void showVideoUploadList();

    void showReportFile(LaFilePojo laFilePojo, List<AL_CheckReportListPojo> checkReportList);

    void showFile(LaFilePojo laFilePojo);

    void onSaveDataStart();

    void onSaveDataFinish();

    void setRefreshing(boolean refreshing);

    /**
     * Returns the reject reason typed into the view.
     */
    String getRejectReason();

    void showPreview(LaFilePojo laFilePojo);

    void openGybFile(LaFilePojo laFilePojo);

    void refreshWitnessFileView();

    void refreshReportAnnotationView();

    void refreshList();
}
