/*
 * View contract for a reform item screen, covering the report list, file preview, download and
 * deletion, upload dialog visibility, and submit state.
 */
package com.project.bmp_z_comm.contract;

import com.project.bmp_z_comm.widget.ReformItemDialog;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.extend.BL_View;

import java.util.List;

public interface ReformItemView extends BL_View {

    void showFileReport(LaFilePojo pojo, List<AL_CheckReportListPojo> dataList);

    /**
     * Exposes the view's ReformItemDialog, so callers can reach the dialog directly rather than
     * only through this interface.
     */
    ReformItemDialog getReformItemDialog();

    void setUploadEnabled(boolean isEnabled);

    void showUploadDialog();

    void hideUploadDialog();

    void refreshReportList();

    void showFilePreview(LaFilePojo pojo);

    void finishReform();

    void showRetryView();

    void setSubmitState(boolean isEnabled);

    void clearReformList();

    void deleteFile(LaFilePojo pojo);

    void downloadFile(LaFilePojo pojo);

    void resetForm();
}
