/*
 * Validates a file descriptor, then passes it to CommFileUtil.openFile with callbacks that hide
 * loading and report back to the view. The model is not used by the code here.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_z_comm.contract.DeviceModel;
import com.project.bmp_z_comm.contract.FollowView;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter that opens or downloads a single file through CommFileUtil and reports the result
 * through mRootView.
 */
@ActivityScope
public class FileViewBasePresenter extends BasePresenter<DeviceModel, FollowView> {
    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    Application application;

    @Inject
    ImageLoader imageLoader;

    @Inject
    AppManager appManager;

    @Inject
    public FileViewBasePresenter(DeviceModel model, FollowView rootView) {
        super(model, rootView);
    }

    /**
     * Network validity is checked before resetNetInfo, and the file name only after it, so the
     * name check sees the state that resetNetInfo leaves; openType is only forwarded to the result
     * callback.
     */
    public void openFile(LaFilePojo filePojo, final int openType, boolean isFileOpen) {
        if (filePojo == null || !filePojo.isFileNetValid()) {
            mRootView.showMessage("下载失败,网络文件无效!");
            return;
        }
        filePojo.resetNetInfo();
        if (LbStrUtil.isBlank(filePojo.getFileName())) {
            mRootView.showMessage("下载失败,待保存的文件名称无效!");
            return;
        }
        mRootView.showLoading();
        CommFileUtil.openFile(filePojo, false, isFileOpen,
                laFilePojo -> onOpenFileResult(openType, laFilePojo),
                error -> onOpenFileError(error));
    }

    private void onOpenFileResult(int openType, LaFilePojo laFilePojo) {
        mRootView.hideLoading();
        if (openType == 1) {
            mRootView.onSaveFailure();
        } else {
            mRootView.onSaveSuccess();
        }
    }

    /**
     * Converts the throwable into a message with the application context and always hides loading
     * first.
     */
    private void onOpenFileError(Throwable error) {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, error));

    }

    @Override
    public void onDestroy() {
        // Base cleanup first, then the injected references are dropped.
        super.onDestroy();
        this.rxErrorHandler = null;
        this.imageLoader = null;
        this.appManager = null;
        this.application = null;
    }
}
