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

    /**
     * The presenter reads view state through getters here, as well as pushing updates to the view.
     */
    CheckItemDialog getCheckItemDialog();

    void dismissDialog();

    void setSubmitEnabled(boolean enabled);

    /**
     * Each showSaving needs a matching hideSaving, including on failure, or the saving indicator
     * stays shown.
     */
    void showSaving();

    void hideSaving();

    void showReportFile(LaFilePojo laFilePojo, List<AL_CheckReportListPojo> checkReportList);

    void showFile(LaFilePojo check);

    void clearFiles();

    void showEmptyState();

    void setRefreshing(boolean refreshing);

    /**
     * Status comes back as a String read from the view, so presenter logic depends on the current
     * UI state.
     */
    String getCurrentStatus();

    void showPreview(LaFilePojo laFilePojo);

    void downloadFile(LaFilePojo laFilePojo);

    void notifyDataChanged();

    void finishPage();

    void refreshList();
}
