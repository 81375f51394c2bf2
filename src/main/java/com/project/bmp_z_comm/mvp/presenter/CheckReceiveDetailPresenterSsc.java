/*
 * Presenter for a check-receive detail screen that sends requests through the injected
 * DeviceRepository on a new thread, handles their results on the main thread and reports back
 * through SelectionView. Two submit calls show loading, then either hand the boolean result to a
 * caller callback or, on success, broadcast a refresh event and close the screen. loadApplyDevices
 * refills the injected page object's device list from the apply form detail and then asks the view
 * to redraw. The two list loaders forward results or errors to caller callbacks. Each subscribe
 * handler first returns if the view is detached, so neither the loading state nor any callback is
 * touched then.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.DeviceRepository;
import com.project.bmp_z_comm.contract.SelectionView;
import com.project.bmp_z_comm.network.pojo.ApplyFormDetailBeanSsc;
import com.project.bmp_z_comm.network.pojo.DeviceInfoSsc;
import com.project.bmp_z_comm.pojo.CheckReceiveDetailPagePojoSsc;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;
import com.project.zz_applibrary.common.AL_Constant;

/**
 * 没有和view会话就是指当view为null的时候,不做操作没有异常
 */
@ActivityScope
public class CheckReceiveDetailPresenterSsc extends BasePresenter<DeviceRepository, SelectionView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    /**
     * Page state holding the apply info, whose check doc id loadApplyDevices needs, and the device
     * list that extractDeviceList clears and refills.
     */
    @Inject
    CheckReceiveDetailPagePojoSsc checkReceiveDetailPage;

    @Inject
    public CheckReceiveDetailPresenterSsc(DeviceRepository model, SelectionView rootView) {
        super(model, rootView);
    }

    /**
     * 提交请求,成功时回调结果
     */
    public void submitReceive(Map<String, String> map, final LbConsumer<Boolean> onSuccess) {
        /*
           和view会话就是指当view为null的时候,不做操作没有异常
         */
        if (null != mRootView) {
            // Loading is shown before the request, and each result or error handler hides it again
            // unless the view has been detached by then.
            mRootView.showLoading();
        }
        // The lifecycle binding disposes the request when the view's lifecycle ends, and results
        // arrive on the main thread because handleBooleanResult and onSubmitError touch the view.
        mModel.getDeviceExistCheck(map).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(registerProgramPojoNormalPojoResult -> {
                            handleBooleanResult(onSuccess, registerProgramPojoNormalPojoResult);
                        }
                        , throwable -> {
                            onSubmitError(throwable);
                        });
    }

    /**
     * 提交并在成功后关闭页面
     */
    public void submitAndFinish(Map<String, String> map) {
        /*
           和view会话就是指当view为null的时候,不做操作没有异常
         */
        if (null != mRootView) {
            mRootView.showLoading();
        }
        // Unlike submitReceive, a success here ends the screen instead of returning the data to a
        // caller.
        mModel.getDeviceAuthorize(map).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(registerProgramPojoNormalPojoResult -> {
                            handleFinishResult(registerProgramPojoNormalPojoResult);
                        }
                        , throwable -> {
                            onLoadError(throwable);
                        });
    }


    /**
     * 加载申请单的设备列表
     */
    public void loadApplyDevices() {
        // This guard runs before any loading indicator: without a non-blank check doc id there is
        // nothing to request, so only an error message is shown and the list is left as it was.
        if (null == checkReceiveDetailPage || null == checkReceiveDetailPage.getApplyInfoPojo() || LbStrUtil.isBlank(checkReceiveDetailPage.getApplyInfoPojo().getCheckDocId())) {
            if (null != mRootView) {
                mRootView.showMessage("获取申请单信息失败,关键信息为空");
            }
            return;
        }
        /*
           和view会话就是指当view为null的时候,不做操作没有异常
         */
        if (null != mRootView) {
            mRootView.showLoading();
        }
        // observeOn sits before flatMap, so extractDeviceList replaces the page's device list on
        // the main thread, where the list view reads it; the view is then told in onRefreshSuccess.
        mModel.getApplyFormDetailSsc2(checkReceiveDetailPage.getApplyInfoPojo().getCheckDocId(), AL_UserUtil.getInstance().getTenantId())
                .subscribeOn(Schedulers.newThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(this::extractDeviceList)
                .subscribe(
                        this::onRefreshSuccess
                        , throwable -> {
                            // Errors here include both request failures and the Observable.error
                            // built by extractDeviceList for an unsuccessful response.
                            onRefreshError(throwable);
                        });
    }

    /**
     * 基础的列表方式
     */
    public void loadDeviceInfoList(String checkSpotId, Map<String, String> map, final LbConsumer<AL_NormalListResult<DeviceInfoSsc>> onSuccess, LbConsumer<Throwable> onError) {
        // Loading is shown here, but hiding it is left to handleDeviceInfoResult or
        // handleDeviceInfoError.
        if (null != mRootView) {
            mRootView.showLoading();
        }
        // A null filter map is replaced by an empty one, so the repository always receives a
        // non-null map.
        if (null == map) {
            map = new HashMap<>();
        }
        mModel.getDeviceInfoListSsc(checkSpotId, map).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(normalPojoResult -> {
                            handleDeviceInfoResult(onError, onSuccess, normalPojoResult);
                        }
                        , throwable -> {
                            handleDeviceInfoError(onError, throwable);
                        });
    }


    /**
     * Same flow as loadDeviceInfoList, but it calls getDeviceList and yields AL_DevicePojo pages;
     * the caller's onSuccess or onError receives the outcome.
     */
    public void loadDevicePojoList(Map<String, String> map, final LbConsumer<AL_NormalListResult<AL_DevicePojo>> onSuccess, LbConsumer<Throwable> onError) {
        if (null != mRootView) {
            mRootView.showLoading();
        }
        if (null == map) {
            map = new HashMap<>();
        }
        // Results go to handleListResult and failures to handleRequestError, and both hide loading
        // before forwarding to the caller's callbacks.
        mModel.getDeviceList(map).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(normalPojoResult -> {
                            handleListResult(onError, onSuccess, normalPojoResult);
                        }
                        , throwable -> {
                            handleRequestError(onError, throwable);
                        });
    }

    /**
     * 处理反馈的结果
     */
    private void handleBooleanResult(LbConsumer<Boolean> onSuccess, AL_NormalPojoResult<Boolean> normalPojoResult) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        // A null result and a result flagged unsuccessful are treated alike: the server message is
        // shown when it is non-blank, otherwise the generic operate-error string.
        if (null == normalPojoResult || !normalPojoResult.isSuccess()) {
            mRootView.showMessage(null == normalPojoResult || LbStrUtil.isBlank(normalPojoResult.getMsg()) ? LbStrUtil.getResStr(R.string.bl_error_operate) : normalPojoResult.getMsg());
            return;
        }
        // onSuccess is optional, and the data passed may itself be null, since only the response
        // envelope is checked.
        if (null != onSuccess) {
            onSuccess.onAccept(normalPojoResult.getData());
        }

    }

    /**
     * 提交发生错误
     */
    private void onSubmitError(Throwable e) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        // convertStatusCode turns the throwable into the text shown to the user.
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
    }

    /**
     * 提交完成发生错误
     */
    private void onLoadError(Throwable e) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
    }

    /**
     * 结束接收处理
     */
    private void handleFinishResult(AL_NormalPojoResult<Boolean> normalPojoResult) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        if (null == normalPojoResult || !normalPojoResult.isSuccess()) {
            mRootView.showMessage(null == normalPojoResult || LbStrUtil.isBlank(normalPojoResult.getMsg()) ? LbStrUtil.getResStr(R.string.bl_error_operate) : normalPojoResult.getMsg());
            return;
        }
        // On success the order is: confirm to the user, post AL_EB_CHECK_RECEIVE_REFRESH so other
        // subscribers can reload, then close this screen and run the back-navigation animation on
        // its activity.
        mRootView.showToast(R.string.bl_success_operate);
        EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_RECEIVE_REFRESH));
        mRootView.killMyself();
        AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
    }

    /**
     * 获取设备信息
     */
    private ObservableSource<Boolean> extractDeviceList(final AL_NormalPojoResult<ApplyFormDetailBeanSsc> registerProgramPojoNormalPojoResult) throws Exception {
        // Only a successful response touches the page list; on failure the list keeps its old
        // contents and the error flows on to onRefreshError.
        if (null != registerProgramPojoNormalPojoResult && registerProgramPojoNormalPojoResult.isSuccess()) {
            checkReceiveDetailPage.getDeviceList().clear();
            // A missing data body or missing device list leaves the page list empty instead of
            // failing; for example, a success with no devices leaves zero items.
            checkReceiveDetailPage.getDeviceList().addAll((null == registerProgramPojoNormalPojoResult.getData() || null == registerProgramPojoNormalPojoResult.getData().getDeviceInfo()) ? new ArrayList<>() : registerProgramPojoNormalPojoResult.getData().getDeviceInfo());
            // 结束处理
            return Observable.just(true);
        } else {
            // The message falls back to the generic get-data error when the response is null or
            // its msg is blank.
            return Observable.error(new Throwable(null == registerProgramPojoNormalPojoResult || LbStrUtil.isBlank(registerProgramPojoNormalPojoResult.getMsg()) ? LbStrUtil.getResStr(R.string.bl_error_getdata) : registerProgramPojoNormalPojoResult.getMsg()));
        }
    }

    private void onRefreshSuccess(Boolean result) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        // onSelectionChanged is how the view is told that the device list was replaced.
        mRootView.onSelectionChanged();
    }

    private void onRefreshError(Throwable e) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        // The view is refreshed on error too, redrawing whatever the list still holds, before the
        // message is shown.
        mRootView.onSelectionChanged();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
    }

    /**
     * 列表的结果
     */
    private void handleDeviceInfoResult(LbConsumer<Throwable> onError, LbConsumer<AL_NormalListResult<DeviceInfoSsc>> onSuccess, AL_NormalPojoResult<AL_NormalListResult<DeviceInfoSsc>> registerProgramPojoNormalPojoResult) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        // There are three outcomes. A failed response becomes an onError throwable carrying the
        // server message or the get-data fallback. A successful response with null data becomes a
        // throwable with a fixed no-data message. Only non-null data reaches onSuccess.
        if (null == registerProgramPojoNormalPojoResult || !registerProgramPojoNormalPojoResult.isSuccess()) {
            Throwable throwable = new Throwable(null == registerProgramPojoNormalPojoResult || LbStrUtil.isBlank(registerProgramPojoNormalPojoResult.getMsg()) ? LbStrUtil.getResStr(R.string.bl_error_getdata) : registerProgramPojoNormalPojoResult.getMsg());
            if (null != onError) {
                onError.onAccept(throwable);
            }
            return;
        }
        if (null == registerProgramPojoNormalPojoResult.getData()) {
            if (null != onError) {
                onError.onAccept(new Throwable("未获取到数据"));
            }
            return;
        }
        // 正确的返回
        if (null != onSuccess) {
            onSuccess.onAccept(registerProgramPojoNormalPojoResult.getData());
        }
    }

    /**
     * 请求异常
     */
    private void handleDeviceInfoError(LbConsumer<Throwable> onError, Throwable e) throws Exception {
        // If the view is gone, onError is not called either, so the caller sees no outcome for
        // this request.
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        if (null != onError) {
            onError.onAccept(e);
        }
    }

    /**
     * 列表的结果
     */
    private void handleListResult(LbConsumer<Throwable> onError, LbConsumer<AL_NormalListResult<AL_DevicePojo>> onSuccess, AL_NormalPojoResult<AL_NormalListResult<AL_DevicePojo>> registerProgramPojoNormalPojoResult) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        // Mirrors handleDeviceInfoResult for AL_DevicePojo lists, with the same three outcomes and
        // the same fallback messages.
        if (null == registerProgramPojoNormalPojoResult || !registerProgramPojoNormalPojoResult.isSuccess()) {
            Throwable throwable = new Throwable(null == registerProgramPojoNormalPojoResult || LbStrUtil.isBlank(registerProgramPojoNormalPojoResult.getMsg()) ? LbStrUtil.getResStr(R.string.bl_error_getdata) : registerProgramPojoNormalPojoResult.getMsg());
            if (null != onError) {
                onError.onAccept(throwable);
            }
            return;
        }
        if (null == registerProgramPojoNormalPojoResult.getData()) {
            if (null != onError) {
                onError.onAccept(new Throwable("未获取到数据"));
            }
            return;
        }
        // 正确的返回
        if (null != onSuccess) {
            onSuccess.onAccept(registerProgramPojoNormalPojoResult.getData());
        }
    }

    /**
     * 请求异常
     */
    private void handleRequestError(LbConsumer<Throwable> onError, Throwable e) throws Exception {
        // As in handleDeviceInfoError, a detached view means the caller's onError is skipped.
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        if (null != onError) {
            onError.onAccept(e);
        }
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first, and then the four injected framework services are dropped so
        // the presenter no longer holds them after the screen ends.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
