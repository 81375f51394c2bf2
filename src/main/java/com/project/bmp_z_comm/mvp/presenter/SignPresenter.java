/*
 * Drives a signature page by uploading the signature image through CommUploadUtil, then posting
 * its link to the model together with ids read from the injected SignPagePojo. Five public upload
 * methods differ in which id keys the upload and which save request and handlers follow. A sixth
 * method, loadUserSignInfo, prefills the same SignPagePojo from the user's profile. Every public
 * method shows loading first, and every ending path (validation failure, upload error, request
 * error or reply) hides it again. Replies are handled on the main thread: success shows the server
 * message and closes the activity, and failure keeps the page open with a message.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Activity;
import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.CameraView;
import com.project.bmp_z_comm.contract.UserInfoModel;
import com.project.bmp_z_comm.pojo.pagePojo.SignPagePojo;
import com.project.bmp_z_comm.service.util.CommUploadUtil;
import com.project.zz_applibrary.common.LaConfig;
import com.project.zz_applibrary.db.entity.AL_UserPojo;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Activity-scoped presenter over UserInfoModel and CameraView, with mModel and mRootView inherited
 * from BasePresenter. Each handler re-checks mRootView, so a callback that arrives when there is
 * no view does nothing.
 */
@ActivityScope
public class SignPresenter extends BasePresenter<UserInfoModel, CameraView> {
    @Inject
    RxErrorHandler          errorHandler;
    @Inject
    Application             application;
    @Inject
    ImageLoader             imageLoader;
    @Inject
    AppManager              appManager;
    /**
     * Injected page data. The request builders read checkDocId, checkPlanId, custId, fileType and
     * isAutographTime from it, and applyUserSignInfo writes isAutographTime and signUrl back into
     * it.
     */
    @Inject
    SignPagePojo            signPagePojo;


    @Inject
    public SignPresenter(UserInfoModel model, CameraView rootView){
        super(model, rootView);
    }

    /**
     * Second step of uploadDocSign. A null upload result or a blank link ends the flow here with
     * the generic save-error text and sends no request. Otherwise it posts checkDocId, custId,
     * fileType and the uploaded link, and routes the reply to onSignSaveResult or onSignSaveError.
     */
    private void saveDocSign(LaFilePojo pojo){
        if(null == mRootView){
            return;
        }
        if(null == pojo || LbStrUtil.isBlank(pojo.getFileLinkUrl())){
            mRootView.hideLoading();
            mRootView.showMessage(LbStrUtil.getResStr(R.string.bl_error_savedata));
            return;
        }
        Map<String,Object> paramsMap = new HashMap<>();
        paramsMap.put("checkDocId"  ,LbStrUtil.toValidStr(signPagePojo.getCheckDocId()));
        paramsMap.put("custId"      ,LbStrUtil.toValidStr(signPagePojo.getCustId()));
        paramsMap.put("fileType"    ,LbStrUtil.toValidStr(signPagePojo.getFileType()));
        paramsMap.put("signUrl"     ,LbStrUtil.toValidStr(pojo.getFileLinkUrl()));
        // The request runs on a new thread and is bound to the view's lifecycle. Results are
        // observed on the main thread because every handler calls into the view.
        mModel.saveSignInfo(BL_NetUtil.mapToJsonBody(paramsMap))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result)-> {
                    onSignSaveResult(result);
                },(e)->{
                    onSignSaveError(e);
                });
    }

    /**
     * Success handler for saveDocSignAndExit; it follows the same rules as the other save
     * handlers.
     */
    private void onDocSignSaved(AL_NormalPojoResult result) throws Exception {
        if(null == mRootView){
            return;
        }
        mRootView.hideLoading();
        if(null != result && result.isSuccess()){
            mRootView.showToast(result.getMsg());
            mRootView.getBindActivity().setResult(Activity.RESULT_OK);
            mRootView.killMyself();
        } else {
            // Picks the text to show. For example, a failed result with msg "Duplicate" shows
            // "Duplicate", while a null result or one with a blank msg shows the bl_error_savedata
            // string.
            String excuteMsg = null != result && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg():LbStrUtil.getResStr(R.string.bl_error_savedata);
            mRootView.showMessage(excuteMsg);
        }
    }

    /**
     * Request failures for saveDocSignAndExit land here. BL_NetErrorMsg.convertStatusCode turns
     * the throwable into the text shown to the user.
     */
    private void onDocSignSaveError(Throwable error) throws Exception {
        if(null == mRootView){
            return;
        }
        mRootView.hideLoading();
        String code = BL_NetErrorMsg.convertStatusCode(error);
        mRootView.showMessage(code);
    }

    /**
     * Builds the same body as saveDocSign and saveSignThenRefresh; only the result handlers
     * differ. A change to the document request fields therefore has to be made in each of these
     * methods.
     */
    private void saveDocSignAndExit(LaFilePojo pojo){
        if(null == mRootView){
            return;
        }
        if(null == pojo || LbStrUtil.isBlank(pojo.getFileLinkUrl())){
            mRootView.hideLoading();
            mRootView.showMessage(LbStrUtil.getResStr(R.string.bl_error_savedata));
            return;
        }
        Map<String,Object> paramsMap = new HashMap<>();
        paramsMap.put("checkDocId"  ,LbStrUtil.toValidStr(signPagePojo.getCheckDocId()));
        paramsMap.put("custId"      ,LbStrUtil.toValidStr(signPagePojo.getCustId()));
        paramsMap.put("fileType"    ,LbStrUtil.toValidStr(signPagePojo.getFileType()));
        paramsMap.put("signUrl"     ,LbStrUtil.toValidStr(pojo.getFileLinkUrl()));
        mModel.saveSignInfo(BL_NetUtil.mapToJsonBody(paramsMap))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result)-> {
                    onDocSignSaved(result);
                },(e)->{
                    onDocSignSaveError(e);
                });
    }

    /**
     * Upload-stage failure for uploadDocSignAndExit. No save request was sent, so it only hides
     * loading and shows the converted error.
     */
    private void onDocSignAndExitError(Throwable error) {
        if(null == mRootView){
            return;
        }
        mRootView.hideLoading();
        String code = BL_NetErrorMsg.convertStatusCode(error);
        mRootView.showMessage(code);
    }

    /**
     * Handles savePlanSign replies like the document handlers. Success toasts the message, returns
     * RESULT_OK and closes the page; otherwise the page stays open with the message.
     */
    private void onPlanSignSavedAndExit(AL_NormalPojoResult result) throws Exception {
        if(null == mRootView){
            return;
        }
        mRootView.hideLoading();
        if(null != result && result.isSuccess()){
            mRootView.showToast(result.getMsg());
            mRootView.getBindActivity().setResult(Activity.RESULT_OK);
            mRootView.killMyself();
        } else {
            String excuteMsg = null != result && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg():LbStrUtil.getResStr(R.string.bl_error_savedata);
            mRootView.showMessage(excuteMsg);
        }
    }

    /**
     * Request failure for savePlanSign; the page stays open.
     */
    private void onPlanSignSaveError(Throwable error) throws Exception {
        if(null == mRootView){
            return;
        }
        mRootView.hideLoading();
        String code = BL_NetErrorMsg.convertStatusCode(error);
        mRootView.showMessage(code);
    }

    /**
     * Plan variant of the save step. It keys the record by checkPlanId instead of checkDocId,
     * while the blank-link check and the other fields match the document path.
     */
    private void savePlanSign(LaFilePojo pojo){
        if(null == mRootView){
            return;
        }
        if(null == pojo || LbStrUtil.isBlank(pojo.getFileLinkUrl())){
            mRootView.hideLoading();
            mRootView.showMessage(LbStrUtil.getResStr(R.string.bl_error_savedata));
            return;
        }
        Map<String,Object> paramsMap = new HashMap<>();
        paramsMap.put("checkPlanId" ,LbStrUtil.toValidStr(signPagePojo.getCheckPlanId()));
        paramsMap.put("custId"      ,LbStrUtil.toValidStr(signPagePojo.getCustId()));
        paramsMap.put("fileType"    ,LbStrUtil.toValidStr(signPagePojo.getFileType()));
        paramsMap.put("signUrl"     ,LbStrUtil.toValidStr(pojo.getFileLinkUrl()));
        mModel.saveSignInfo(BL_NetUtil.mapToJsonBody(paramsMap))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result)-> {
                    onPlanSignSavedAndExit(result);
                },(e)->{
                    onPlanSignSaveError(e);
                });
    }

    /**
     * Upload-stage failure for uploadPlanSign, reached before any save request.
     */
    private void onPlanSignError(Throwable error){
        if(null == mRootView){
            return;
        }
        mRootView.hideLoading();
        String code = BL_NetErrorMsg.convertStatusCode(error);
        mRootView.showMessage(code);
    }

    /**
     * Unlike the other success handlers, this one closes the page without calling setResult. The
     * caller therefore receives whatever result the activity already had.
     */
    private void onUserSignUpdated(AL_NormalPojoResult result) throws Exception {
        if(null == mRootView){
            return;
        }
        mRootView.hideLoading();
        if(null != result && result.isSuccess()){
            mRootView.showToast(result.getMsg());
            mRootView.killMyself();
        } else {
            String excuteMsg = null != result && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg():LbStrUtil.getResStr(R.string.bl_error_savedata);
            mRootView.showMessage(excuteMsg);
        }
    }

    /**
     * Request failure for updateUserSign; the page stays open.
     */
    private void onUserSignUpdateError(Throwable error) throws Exception {
        if(null == mRootView){
            return;
        }
        mRootView.hideLoading();
        String code = BL_NetErrorMsg.convertStatusCode(error);
        mRootView.showMessage(code);
    }

    /**
     * Updates the logged-in user's profile rather than a document or plan record. The id comes
     * from AL_UserUtil, and isAutographTime comes from signPagePojo as loadUserSignInfo last left
     * it. These values are put into the body without toValidStr.
     */
    private void updateUserSign(LaFilePojo pojo){
        if(null == mRootView){
            return;
        }
        if(null == pojo || LbStrUtil.isBlank(pojo.getFileLinkUrl())){
            mRootView.hideLoading();
            mRootView.showMessage(LbStrUtil.getResStr(R.string.bl_error_savedata));
            return;
        }
        Map<String,Object> paramsMap = new HashMap<>();
        paramsMap.put("id"                  ,AL_UserUtil.getInstance().getUserId());
        paramsMap.put("isAutographTime"     ,signPagePojo.getIsAutographTime());
        paramsMap.put("signUrl"             ,pojo.getFileLinkUrl());
        mModel.updateUserInfo(BL_NetUtil.mapToJsonBody(paramsMap))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result)-> {
                    onUserSignUpdated(result);
                },(e)->{
                    onUserSignUpdateError(e);
                });
    }

    /**
     * Upload-stage failure for uploadUserSign, reached before the profile update is sent.
     */
    private void onUploadUserSignError(Throwable error){
        if(null == mRootView){
            return;
        }
        mRootView.hideLoading();
        String code = BL_NetErrorMsg.convertStatusCode(error);
        mRootView.showMessage(code);
    }

    // Copies the user's autograph time and signature url into the page data; always continues with true.
    private ObservableSource<Boolean> applyUserSignInfo(AL_NormalPojoResult<AL_UserPojo> result) throws Exception {
        // A failed or null result, or one without data, leaves signPagePojo untouched.
        if(null != result && result.isSuccess()){
            if(null == result.getData()){
                return Observable.just(true);
            }
            signPagePojo.setIsAutographTime(result.getData().getIsAutographTime());
            if(LbStrUtil.isNotBlank(result.getData().getSignUrl())){
                // The stored path is joined to LaConfig's base url with a slash, so "sign/a.png"
                // becomes base url + "/sign/a.png". A blank path keeps whatever signUrl the page
                // already had.
                signPagePojo.setSignUrl(LaConfig.getBaseUrl() + "/" + result.getData().getSignUrl());
            }
        }
        return Observable.just(true);
    }

    /**
     * This handler and onSignInfoError both end in onFaceCaptured, so the page moves on whether or
     * not the profile loaded. Only the prefill of signPagePojo depends on success.
     */
    private void onSignInfoReady(Boolean result) throws Exception {
        if(null == mRootView){
            return;
        }
        mRootView.hideLoading();
        mRootView.onFaceCaptured();
    }

    private void onSignInfoError(Throwable error) throws Exception {
        if(null == mRootView){
            return;
        }
        mRootView.hideLoading();
        mRootView.onFaceCaptured();
    }

    /**
     * flatMap step of saveSignThenRefresh, run off the main thread. A failed save result is
     * re-emitted unchanged. A successful one is replaced by the reply of refreshBwlAfterSign for
     * the plan id and file type, so the final handler judges the refresh, not the save.
     */
    private ObservableSource<AL_NormalPojoResult> refreshAfterSign(AL_NormalPojoResult result) throws Exception {
        if(!result.isSuccess()){
            return Observable.just(result);
        }
        return mModel.refreshBwlAfterSign(signPagePojo.getCheckPlanId(),signPagePojo.getFileType());
    }

    /**
     * Final handler of saveSignThenRefresh. After a successful save, success or failure here
     * reflects the refresh reply.
     */
    private void onPlanSignRefreshed(AL_NormalPojoResult result) throws Exception {
        if(null == mRootView){
            return;
        }
        mRootView.hideLoading();
        if(null != result && result.isSuccess()){
            mRootView.showToast(result.getMsg());
            mRootView.getBindActivity().setResult(Activity.RESULT_OK);
            mRootView.killMyself();
        } else {
            String excuteMsg = null != result && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg():LbStrUtil.getResStr(R.string.bl_error_savedata);
            mRootView.showMessage(excuteMsg);
        }
    }

    /**
     * Receives errors from either the save or the refresh request, because both run in one chain.
     */
    private void onRefreshError(Throwable error) throws Exception {
        if(null == mRootView){
            return;
        }
        mRootView.hideLoading();
        String code = BL_NetErrorMsg.convertStatusCode(error);
        mRootView.showMessage(code);
    }

    /**
     * Saving then refreshing is one chain. The refresh runs only after a save result that reports
     * success; a failed save result is passed on as it is, so the page stays open and shows it.
     */
    private void saveSignThenRefresh(LaFilePojo pojo){
        if(null == mRootView){
            return;
        }
        if(null == pojo || LbStrUtil.isBlank(pojo.getFileLinkUrl())){
            mRootView.hideLoading();
            mRootView.showMessage(LbStrUtil.getResStr(R.string.bl_error_savedata));
            return;
        }
        Map<String,Object> paramsMap = new HashMap<>();
        paramsMap.put("checkDocId"  ,LbStrUtil.toValidStr(signPagePojo.getCheckDocId()));
        paramsMap.put("custId"      ,LbStrUtil.toValidStr(signPagePojo.getCustId()));
        paramsMap.put("fileType"    ,LbStrUtil.toValidStr(signPagePojo.getFileType()));
        paramsMap.put("signUrl"     ,LbStrUtil.toValidStr(pojo.getFileLinkUrl()));
        // Posts the same document body as saveDocSign; refreshAfterSign is chained after it before
        // results reach the main thread.
        mModel.saveSignInfo(BL_NetUtil.mapToJsonBody(paramsMap))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(this::refreshAfterSign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result)-> {
                    onPlanSignRefreshed(result);
                },(e)->{
                    onRefreshError(e);
                });
    }

    /**
     * Upload-stage failure for uploadDocSignAndRefresh; neither the save nor the refresh is sent.
     */
    private void onSaveSignThenRefreshError(Throwable error){
        if(null == mRootView){
            return;
        }
        mRootView.hideLoading();
        String code = BL_NetErrorMsg.convertStatusCode(error);
        mRootView.showMessage(code);
    }

    /**
     * Upload-stage failure for uploadDocSign, reached before saveDocSign runs.
     */
    private void onDocUploadError(Throwable error){
        if(null == mRootView){
            return;
        }
        mRootView.hideLoading();
        String code = BL_NetErrorMsg.convertStatusCode(error);
        mRootView.showMessage(code);
    }

    /**
     * Reply handler for saveDocSign; it follows the same rules as the other save handlers.
     */
    private void onSignSaveResult(AL_NormalPojoResult result) throws Exception {
        if(null == mRootView){
            return;
        }
        mRootView.hideLoading();
        if(null != result && result.isSuccess()){
            mRootView.showToast(result.getMsg());
            mRootView.getBindActivity().setResult(Activity.RESULT_OK);
            mRootView.killMyself();
        } else {
            String excuteMsg = null != result && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg():LbStrUtil.getResStr(R.string.bl_error_savedata);
            mRootView.showMessage(excuteMsg);
        }
    }

    /**
     * Request failure for saveDocSign; the page stays open.
     */
    private void onSignSaveError(Throwable error) throws Exception {
        if(null == mRootView){
            return;
        }
        mRootView.hideLoading();
        String code = BL_NetErrorMsg.convertStatusCode(error);
        mRootView.showMessage(code);
    }

    /**
     * Entry point of the save-then-refresh flow. The upload is keyed by checkDocId with type code
     * "13" and the caller's text. The success callback receives the uploaded file info and passes
     * it to saveSignThenRefresh; the error callback ends the flow.
     */
    public void uploadDocSignAndRefresh(String checkTypeText){
        if(null != mRootView){
            mRootView.showLoading();
        }
        CommUploadUtil.uploadFileWithResult(CommUploadUtil.initValidUploadPathPojo(
                signPagePojo.getCheckDocId()
                ,"13",null,null,checkTypeText),pojo->{
            saveSignThenRefresh(pojo);
        },e->{
            onSaveSignThenRefreshError(e);
        });
    }

    /**
     * Unlike the save requests, this chain is not bound to the view lifecycle, so its handlers
     * rely on the mRootView checks. The call should run before a user-sign update if
     * isAutographTime is to be sent from the profile.
     */
    public void loadUserSignInfo(){
        if(null != mRootView){
            mRootView.showLoading();
        }
        mModel.getUserInfo()
                .subscribeOn(Schedulers.newThread())
                .flatMap(this::applyUserSignInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result)-> {
                    onSignInfoReady(result);
                },(e)->{
                    onSignInfoError(e);
                });
    }

    /**
     * Uploads a document signature and, on success, saves it with saveDocSign; the page closes on
     * a successful reply.
     */
    public void uploadDocSign(String checkTypeText){
        if(null != mRootView){
            mRootView.showLoading();
        }
        CommUploadUtil.uploadFileWithResult(CommUploadUtil.initValidUploadPathPojo(
                signPagePojo.getCheckDocId()
                ,"13",null,null,checkTypeText),pojo->{
            saveDocSign(pojo);
        },e->{
            onDocUploadError(e);
        });
    }

    /**
     * Same upload as uploadDocSign, but the save step uses saveDocSignAndExit and its own
     * handlers.
     */
    public void uploadDocSignAndExit(String checkTypeText){
        if(null != mRootView){
            mRootView.showLoading();
        }
        CommUploadUtil.uploadFileWithResult(CommUploadUtil.initValidUploadPathPojo(
                signPagePojo.getCheckDocId()
                ,"13",null,null,checkTypeText),pojo->{
            saveDocSignAndExit(pojo);
        },e->{
            onDocSignAndExitError(e);
        });
    }

    /**
     * Keys the upload by checkPlanId instead of checkDocId, then saves through savePlanSign.
     */
    public void uploadPlanSign(String checkTypeText){
        if(null != mRootView){
            mRootView.showLoading();
        }
        CommUploadUtil.uploadFileWithResult(CommUploadUtil.initValidUploadPathPojo(
                signPagePojo.getCheckPlanId()
                ,"13",null,null,checkTypeText),pojo->{
            savePlanSign(pojo);
        },e->{
            onPlanSignError(e);
        });
    }

    public void uploadUserSign(String checkTypeText){
        if(null != mRootView){
            mRootView.showLoading();
        }
        // Keyed by the user id with type code "7" instead of a record id.
        CommUploadUtil.uploadFileWithResult(CommUploadUtil.initValidUploadPathPojo(
                AL_UserUtil.getInstance().getUserId()
                ,"7",null,null,checkTypeText),pojo->{
            updateUserSign(pojo);
        },e->{
            onUploadUserSignError(e);
        });
    }

    /**
     * Releases the injected framework objects after BasePresenter's own cleanup; signPagePojo is
     * left as is.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler   = null;
        this.appManager     = null;
        this.imageLoader    = null;
        this.application    = null;
    }

}
