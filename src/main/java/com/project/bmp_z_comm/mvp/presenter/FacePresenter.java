/*
 * Drives the face binding screen through two flows that both call the model's submitUserInfoEdit.
 * Disabling sends the user id with an isDimission flag and, on success, sends the view back to
 * binding with the stored best image. Enrolling registers the face image through BaiduFaceUtil
 * under the current tenant and user ids, saves the returned faceId on the local user record and
 * submits it to the server. On success it posts a user-info update event, sets RESULT_OK and
 * closes the screen. Errors in either flow hide loading and show a converted message.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Activity;
import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_z_comm.contract.FaceBindView;
import com.project.bmp_z_comm.contract.UserInfoEditModel;
import com.project.bmp_z_comm.pojo.FaceBindPojo;
import com.project.bmp_z_comm.pojo.pagePojo.FacePagePojo;
import com.project.bmp_z_comm.util.BaiduFaceUtil;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_UserPojo;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;
import com.project.zz_applibrary.common.AL_Constant;

@ActivityScope
public class FacePresenter extends BasePresenter<UserInfoEditModel, FaceBindView> {
    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    Application application;

    @Inject
    ImageLoader imageLoader;

    @Inject
    AppManager appManager;

    /**
     * Holds the captured best face image, reused to rebuild the binding screen after a successful
     * disable.
     */
    @Inject
    FacePagePojo facePagePojo;

    @Inject
    public FacePresenter(UserInfoEditModel model, FaceBindView rootView) {
        super(model, rootView);
    }

    /**
     * 禁用账号
     * @param userId
     */
    public void disableUser(String userId) {
        // The blank check comes before showLoading, so a rejected id never leaves a loading
        // indicator to hide.
        if (LbStrUtil.isBlank(userId)) {
            mRootView.showMessage("用户ID无效");
            return;
        }
        mRootView.showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("id", userId);
        params.put("isDimission", "1");
        // The map becomes a JSON body through BL_NetUtil.mapToJsonBody; here the lifecycle binding
        // sits before observeOn, unlike the list presenter.
        mModel
                .submitUserInfoEdit(BL_NetUtil.mapToJsonBody(params))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> handleDisableResult(result)
                        , error -> handleDisableError(error));
    }

    private void handleDisableError(Throwable value) throws Exception {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, value));
    }

    private void handleDisableResult(AL_NormalPojoResult result) throws Exception {
        mRootView.hideLoading();
        // A null response or one without success shows the server message if it is not blank,
        // otherwise the fixed failure text.
        if (result == null || !result.isSuccess()) {
            mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg())
                    ? result.getMsg()
                    : "禁用失败");
        }else {
            AL_DialogUtil.showToast(mRootView.getBindActivity(), "禁用成功");
            // After a toast, the view is switched back to binding with the same best image and a
            // tip asking for the account and password again.
            mRootView.showFaceBind(new FaceBindPojo(facePagePojo.getBestImage())
                    .setTips("禁用成功,请输入账号密码重新绑定！"));
        }
    }

    /**
     * 新增用户,更新本地用户信息，
     */
    public void enrollFace(String faceImage) {
        if (LbStrUtil.isBlank(faceImage)) {
            mRootView.showMessage("录入失败,人脸相关信息为空");
            return;
        }
        mRootView.showLoading();
        // just(true) only starts the chain on a new thread so the face-add request runs off the
        // main thread; its value is ignored.
        Observable.just(true)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(isSucc -> BaiduFaceUtil.getInstance().getBaiduFaceAddRequest(faceImage,
                        AL_UserUtil.getInstance().getTenantId(),
                        AL_UserUtil.getInstance().getUserId()))
                .flatMap(faceId -> submitFaceId(faceId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> handleEnrollResult(result),
                        error -> handleEnrollError(error));
    }

    /**
     * 向服务器提交 识别服务中记录人员ID
     *
     * @param faceId
     */
    private ObservableSource<AL_NormalPojoResult> submitFaceId(String faceId) throws Exception {
        // A blank faceId becomes a stream error instead of a request, so nothing is written
        // locally or sent.
        if (LbStrUtil.isBlank(faceId)) {
            return Observable.error(new Throwable("人脸对应ID为空"));
        }
        // The local user record gets the new faceId before the server request is made, so it keeps
        // that value even if the submission later fails.
        AL_UserPojo myPojo = AL_UserUtil.getInstance().getUserPojo();
        myPojo.setFaceId(faceId);
        AL_UserUtil.getInstance().updateUserPojo(myPojo);
        Map<String, Object> params = new HashMap();
        // The id is turned into a string by concatenation and the faceId is passed through
        // toValidStr before both go into the body.
        params.put("id", myPojo.getId() + "");
        params.put("faceId", LbStrUtil.toValidStr(myPojo.getFaceId()));
        return mModel
                .submitUserInfoEdit(BL_NetUtil.mapToJsonBody(params))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView));
    }

    private void handleEnrollResult(AL_NormalPojoResult value) throws Exception {
        mRootView.hideLoading();
        // Success also needs non-null data; a successful response with null data shows the failure
        // message instead.
        if (value != null && value.isSuccess() && value.getData() != null) {
            AL_DialogUtil.showToast(mRootView.getBindActivity(), "录入成功");
            // Order: announce the update on EventBus, set RESULT_OK for the caller, finish through
            // killMyself, then apply the back transition to the same activity.
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_USERINFO_UPDATE));
            mRootView.getBindActivity().setResult(Activity.RESULT_OK);
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        } else {
            mRootView.showMessage(value != null
                    && LbStrUtil.isNotBlank(value.getMsg())
                    ? value.getMsg()
                    : "人脸信息录入失败");
        }
    }

    private void handleEnrollError(Throwable value) throws Exception {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, value));
    }


    /**
     * Runs the base cleanup, then drops the injected helpers; facePagePojo is left in place.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.imageLoader = null;
        this.appManager = null;
        this.application = null;
    }
}
