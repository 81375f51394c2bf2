package com.project.bmp_z_comm.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

/**
 * View callbacks for the check back-up PDF screen: refreshing the file and menus, loading a PDF,
 * signing, sharing the sign link and moving on to the reform task.
 */
public interface CheckBackUpView extends BL_View {
    /**
     * Rebuilds the top-bar menu and the operate buttons.
     */
    void refreshMenuAndButtons();

    /**
     * 分享签名链接
     */
    void shareSignUrl();

    /**
     * Shows the local file again and rebuilds the menu and operate buttons.
     */
    void refreshFileView();

    /**
     * @param localPath path of the local PDF to show
     */
    void loadPdfFile(String localPath);

    /**
     * Opens the reform task detail and goes on to its edit page.
     */
    void gotoReformTask();

    /**
     * 进入签名页面
     */
    void gotoSign();

    /**
     * 分享签名二维码
     */
    void shareSignQrCode();
}
