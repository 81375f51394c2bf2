package com.project.bmp_business.contract;

import com.project.bmp_business.widget.DownloadLoadingDialog;
import com.project.zz_baselibrary.common.extend.BL_View;

/**
 * Not all members are callbacks: isFileReady, isPermissionGranted and getDownloadDialog return
 * values the caller reads.
 */
public interface DownloadView extends BL_View {
    void refreshContractLayout();

    void showContractInfo();

    void cancelDownload();

    void clearDownloadCache();

    void hideDownloadDialog();

    boolean isFileReady();

    void onDownloadError();

    void onDownloadStart();

    void openFile();

    void refreshFileList();

    void setMailEdit(boolean editing);

    DownloadLoadingDialog getDownloadDialog();

    void setCdiEdit(boolean editing);

    void previewPayQrcode(String qrCode);

    void showDownloadDialog();

    void showEmptyState();

    void showOpenFileDialog();

    void showPermissionDenied();

    void showSaveSuccess();

    void requestPermission();

    boolean isPermissionGranted();

    void onFileDeleted();
}
