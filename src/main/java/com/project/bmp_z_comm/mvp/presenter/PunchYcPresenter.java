/*
 * Submits a sign-in or sign-out that carries a photo. The first valid file in the page's annex
 * list is uploaded, its link is added to the caller's parameter map, and the map is sent as a JSON
 * body to the matching save call. Control passes through callbacks: submit, then the
 * CommUploadUtil upload, then uploadSignInImage or uploadSignOutImage, then the model save, then
 * the result or error handler. Loading is shown once at submit and hidden by whichever later step
 * ends the chain. Sign-in and sign-out differ only in the map key, the save method and the message
 * texts.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Activity;
import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.PunchYcModel2;
import com.project.bmp_z_comm.contract.EmptyView;
import com.project.bmp_z_comm.pojo.pagePojo.PunchYcPagePojo;
import com.project.bmp_z_comm.service.util.CommUploadUtil;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class PunchYcPresenter extends BasePresenter<PunchYcModel2, EmptyView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    /**
     * Holds the annex list that both submit methods read the photo from.
     */
    @Inject
    PunchYcPagePojo punchPagePojo;

    @Inject
    public PunchYcPresenter(PunchYcModel2 model, EmptyView rootView) {
        super(model, rootView);
    }


    /**
     * 签到返回的结果
     *
     * @param resultPojo
     * @throws Exception
     */
    private void handleSignInResult(AL_NormalPojoResult resultPojo) throws Exception {
        if (null == mRootView) return;
        mRootView.hideLoading();
        if (null != resultPojo && resultPojo.isSuccess()) {
            // RESULT_OK is set on the bound activity before killMyself is called, and the return
            // animation is then started on that same activity.
            mRootView.getBindActivity().setResult(Activity.RESULT_OK);
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        } else {
            mRootView.showMessage(null != resultPojo && LbStrUtil.isNotBlank(resultPojo.getMsg()) ?
                                    resultPojo.getMsg() : LbStrUtil.getResStr(R.string.bl_error_savedata));
        }
    }

    /**
     * 签到请求错误的回调
     *
     * @param throwable
     * @throws Exception
     */
    private void handleSignInError(Throwable throwable) throws Exception {
        if (null == mRootView) return;
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * 上传签到照片的回调
     *
     * @param imgMap
     * @param filePojo
     */
    private void uploadSignInImage(Map imgMap, LaFilePojo filePojo) {
        // With mRootView null the chain stops here. The upload result is dropped and no save request is
        // sent.
        if (null == mRootView) return;
        if (null != filePojo && !LbStrUtil.isBlank(filePojo.getFileLinkUrl())) {
            // The link is written into the caller's own map under sign_img, so that map keeps the
            // key after the call.
            imgMap.put("sign_img", filePojo.getFileLinkUrl());

            // The whole map, including the new image link, is converted to a JSON request body.
            mModel.savePunchYcInData(BL_NetUtil.mapToJsonBody(imgMap))
                    .subscribeOn(Schedulers.newThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(resultPojo -> handleSignInResult(resultPojo),
                               throwable -> handleSignInError(throwable));
        } else {
            // No link means no save request follows, so loading is hidden here and a fixed message
            // is shown.
            mRootView.hideLoading();
            mRootView.showMessage("上传签到照片失败...");
        }
    }

    /**
     * 上传签到照片出错的回调
     *
     * @param ex
     */
    private void handleSignImageError(Throwable ex) {
        if (null == mRootView) return;
        mRootView.hideLoading();
        // The exception's own message is preferred; a null exception or a blank message falls back
        // to the fixed upload-failure text.
        mRootView.showMessage(null != ex && LbStrUtil.isNotBlank(ex.getMessage()) ? ex.getMessage() : "上传签到照片失败...");
    }


    /**
     * 签退返回的结果
     *
     * @param resultPojo
     * @throws Exception
     */
    private void handleSignOutResult(AL_NormalPojoResult resultPojo) throws Exception {
        if (null == mRootView) return;
        mRootView.hideLoading();
        if (null != resultPojo && resultPojo.isSuccess()) {
            mRootView.getBindActivity().setResult(Activity.RESULT_OK);
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        } else {
            mRootView.showMessage(null != resultPojo && LbStrUtil.isNotBlank(resultPojo.getMsg()) ?
                                    resultPojo.getMsg() : LbStrUtil.getResStr(R.string.bl_error_savedata));
        }
    }

    /**
     * 签退请求错误的回调
     *
     * @param throwable
     * @throws Exception
     */
    private void handleSignOutError(Throwable throwable) throws Exception {
        if (null == mRootView) return;
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * 上传签退照片的回调
     *
     * @param imgMap
     * @param filePojo
     */
    private void uploadSignOutImage(Map imgMap, LaFilePojo filePojo) {
        if (null == mRootView) return;
        if (null != filePojo && !LbStrUtil.isBlank(filePojo.getFileLinkUrl())) {
            // Same flow as sign-in, but the link goes under end_img and savePunchYcOutData is
            // called.
            imgMap.put("end_img", filePojo.getFileLinkUrl());

            mModel.savePunchYcOutData(BL_NetUtil.mapToJsonBody(imgMap))
                    .subscribeOn(Schedulers.newThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(resultPojo -> handleSignOutResult(resultPojo),
                               throwable -> handleSignOutError(throwable));
        } else {
            mRootView.hideLoading();
            mRootView.showMessage("上传签退照片失败...");
        }
    }

    /**
     * 上传签退照片出错的回调
     *
     * @param ex
     */
    private void handleSignOutImageError(Throwable ex) {
        if (null == mRootView) return;
        mRootView.hideLoading();
        mRootView.showMessage(null != ex && LbStrUtil.isNotBlank(ex.getMessage()) ? ex.getMessage() : "上传签退照片失败...");
    }

    //===============================================================签到签退接口请求↓↓↓====================================================================================//

    /**
     * 提交签到
     *
     * @param params
     */
    public void submitSignIn(Map<String, Object> params) {
        // Only files that pass initValidUploadFileList are kept, and of those only the first is
        // uploaded.
        List<LaFilePojo> filePojoList = CommUploadUtil.initValidUploadFileList(punchPagePojo.getAnnexListData());
        // With no valid file, a message is shown and nothing is uploaded; loading is never shown.
        if (filePojoList.isEmpty()) {
            if (mRootView != null) mRootView.showMessage("无效的签到照片");
            return;
        }
        if (mRootView != null) mRootView.showLoading();
        // Upload success continues to uploadSignInImage with the caller's map, and failure goes to
        // handleSignImageError. Loading stays shown until one of them, or a later handler, hides
        // it.
        CommUploadUtil.uploadFileWithResult(filePojoList.get(0),
                                            filePojo -> uploadSignInImage(params, filePojo),
                                            ex -> handleSignImageError(ex));
    }

    /**
     * 提交签退
     *
     * @param params
     */
    public void submitSignOut(Map<String, Object> params) {
        List<LaFilePojo> filePojoList = CommUploadUtil.initValidUploadFileList(punchPagePojo.getAnnexListData());
        if (filePojoList.isEmpty()) {
            if (mRootView != null) mRootView.showMessage("无效的签退照片");
            return;
        }
        if (mRootView != null) mRootView.showLoading();
        // Upload success continues to uploadSignOutImage with the caller's map, and failure goes
        // to handleSignOutImageError.
        CommUploadUtil.uploadFileWithResult(filePojoList.get(0),
                                            filePojo -> uploadSignOutImage(params, filePojo),
                                            ex -> handleSignOutImageError(ex));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // References are dropped after the base teardown; punchPagePojo and the model are left as
        // they are.
        this.errorHandler = null;
        this.imageLoader = null;
        this.appManager = null;
        this.application = null;
    }
}
