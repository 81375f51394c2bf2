/*
 * Downloads the injected LaFilePojo from the network through CommFileUtil.openFile and reports the
 * outcome to the view. The type argument decides which view callback fires on success. A file that
 * is null or not valid on the network, or a file name that is not valid after resetNetInfo, stops
 * the download with a message. Failures are turned into a status message using the application
 * context.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_z_comm.contract.ReformResultView;
import com.project.bmp_z_comm.contract.ReportRepository;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 下载网络文件
 */
@ActivityScope
public class FileViewSinPresenter extends BasePresenter<ReportRepository, ReformResultView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    @Inject
    LaFilePojo filePojo;

    @Inject
    public FileViewSinPresenter(ReportRepository model, ReformResultView view) {
        super(model, view);
    }

    public void downloadNetFile(int type, boolean showProgress) {
        // Rejects a null pojo or one whose network info is not valid, before anything is reset or
        // shown.
        if (this.filePojo == null || !this.filePojo.isFileNetValid()) {
            this.mRootView.showMessage("下载失败,网络文件无效!");
            return;
        }

        // The name is checked after resetNetInfo, so it is the value resetNetInfo leaves that must
        // be a valid string.
        this.filePojo.resetNetInfo();
        if (!BL_StringUtil.isValidString(this.filePojo.getFileName())) {
            this.mRootView.showMessage("下载失败,待保存的文件名称无效!");
            return;
        }

        this.mRootView.showLoading();
        // Passes false for getNetFile.
        CommFileUtil.openFile(this.filePojo, false, showProgress,
                filePojo -> onSinFileOpened(type, filePojo), error -> onSinFileError(error));
    }

    private void onSinFileOpened(int type, LaFilePojo filePojo) {
        this.mRootView.hideLoading();
        // type 1 calls onAcceptFailed, and any other value calls onAcceptSuccess.
        if (type == 1) {
            this.mRootView.onAcceptFailed();
        } else {
            this.mRootView.onAcceptSuccess();
        }
    }

    private void onSinFileError(Throwable error) {
        this.mRootView.hideLoading();
        // Converts the error to a status message using the injected application, which onDestroy
        // sets to null.
        this.mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, error));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }
}
