/*
 * Submits a new maintain task built from the injected MaintainSession. The request carries the
 * first client's id, the id list of the session's devices and the start time, sent as a JSON body.
 * Validation runs before showLoading, so a rejected submit shows only a message and no spinner. On
 * success it posts a BL_MessageEvent on the default EventBus, finishes the view and plays the
 * back-navigation animation. A failed result or thrown error just hides loading and shows a
 * message.
 */
package com.project.bmp_maintain.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_maintain.R;
import com.project.bmp_maintain.contract.MaintainAddModel;
import com.project.bmp_maintain.contract.MaintainTaskAddDependencies;
import com.project.bmp_maintain.pojo.state.MaintainSession;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_baselibrary.common.util.LbChooseUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.util.LbDateUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

@ActivityScope
public class MtTaskAddPresenter extends BasePresenter<MaintainAddModel, MaintainTaskAddDependencies> {
    @Inject
    public MtTaskAddPresenter(MaintainAddModel maintainModel, MaintainTaskAddDependencies maintainView) {
        super(maintainModel, maintainView);
    }

    public void submitTask() {
        // Submission stops with a fixed message when the session is missing or either session
        // check fails; no request is made.
        if (maintainStore == null || !maintainStore.hasValidClient() || !maintainStore.hasClientAndDevices()) {
            if(mRootView != null){
                mRootView.showMessage("提交失败,相关信息为空");
            }
            return;
        }

        Map<String, Object> dataMap = new HashMap<>();
        // The client id is sent as a decimal string, for example 42 becomes "42".
        dataMap.put("custId", "" + maintainStore.getFirstClient().getCustId().longValue());
        // LbChooseUtil.getAllIdList turns the session's devices into the id list the request
        // expects.
        dataMap.put("deviceList", LbChooseUtil.getAllIdList(maintainStore.getDevices()));
        // The start time is formatted with a 24-hour clock, including seconds.
        dataMap.put("maintainDate", LbDateUtil.formatDate(maintainStore.getStartTime(), "yyyy-MM-dd HH:mm:ss"));

        if(mRootView != null){
            mRootView.showLoading();
        }
        // Results and errors go to the two method references below rather than an
        // ErrorHandleSubscriber, so errors do not pass through errorHandler.
        mModel.maintainAddSubmit(BL_NetUtil.mapToJsonBody(dataMap))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onSubmitResult(result), error -> onSubmitError(error));
    }

    private void onSubmitResult(AL_NormalPojoResult normalPojoResult) throws Exception{
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();
        // Failure text prefers the server message and otherwise uses bl_error_operate.
        if (normalPojoResult == null || !normalPojoResult.isSuccess()) {
            mRootView.showMessage(normalPojoResult == null || !LbStrUtil.isNotBlank(normalPojoResult.getMsg()) ? LbStrUtil.getResStr(R.string.bl_error_operate) : normalPojoResult.getMsg());
            return;
        }

        // 成功则发出提交事件,然后销毁当前页面
        EventBus.getDefault().post(new BL_MessageEvent("90800"));
        // The event is posted before the view is killed; the animation is then started on the
        // activity the view is bound to.
        mRootView.killMyself();
        AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
    }

    /**
     * Thrown errors are converted to text by BL_NetErrorMsg and shown; the view stays open so the
     * user can retry.
     */
    private void onSubmitError(Throwable t) throws Exception{
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(t));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Injected references are cleared on destroy; maintainStore is not.
        this.errorHandler = null;
        this.imageLoader = null;
        this.appManager = null;
        this.application = null;
    }

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    @Inject
    MaintainSession maintainStore;
}
