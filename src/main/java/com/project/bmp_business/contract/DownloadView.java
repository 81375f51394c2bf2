/*
 * View contract for a page made of separate sections. A caller redraws each section through its
 * own refresh method, opens pickers and dialogs, switches mail and CDI edit modes, and reads page
 * state back.
 */
package com.project.bmp_business.contract;

import com.project.bmp_business.widget.DownloadLoadingDialog;
import com.project.zz_baselibrary.common.extend.BL_View;

/**
 * Not all members are callbacks: isAddPage, isPageEditable and getDownloadDialog return
 * values the caller reads.
 */
public interface DownloadView extends BL_View {
    void refreshContractLayout();

    void refreshAcceptInfo();

    void refreshAmountInfo();

    void refreshPlatformInfo();

    void showTemplatePicker();

    boolean isAddPage();

    void refreshPage();

    void refreshClientList();

    void refreshPayInfo();

    void refreshComplianceInfo();

    /**
     * setMailEdit and setCdiEdit receive the target edit state explicitly, so the caller decides
     * on or off.
     */
    void setMailEdit(boolean editing);

    DownloadLoadingDialog getDownloadDialog();

    void setCdiEdit(boolean editing);

    void previewPayQrcode(String qrCode);

    void showCatalogDialog();

    void refreshChildSystemInfo();

    void onPageDataChanged();

    void showPayMergeApplyDialog();

    void refreshCheckInfo();

    void showMailInfo();

    boolean isPageEditable();

    void refreshSplitModeInfo();
}
