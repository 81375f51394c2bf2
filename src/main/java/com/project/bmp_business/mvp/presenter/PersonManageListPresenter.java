/*
 * Presenter for a paged list of user work plans in three approval states, waiting, approved and
 * rejected, plus plan auditing. All three load methods share createSubscriber. It fills the
 * injected planList, clearing it first on refresh or appending when more rows are loaded. It then
 * recomputes each plan's choose flag through the model's canEditPlan and reports success and
 * whether more pages exist. auditPlan sends the audit as a JSON body. On success it clears the
 * model's plan map and posts a refresh event on EventBus so that listening screens reload.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.PersonManageModel;
import com.project.bmp_business.contract.RefreshStateView;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_UserWorkPlanPojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;
import com.project.zz_applibrary.common.AL_Constant;

@ActivityScope
public class PersonManageListPresenter extends BasePresenter<PersonManageModel, RefreshStateView> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    @Inject
    List<BL_FilterBasePojo> filterList;
    /**
     * Plan list that the view also holds by injection. The subscriber changes it in place instead
     * of swapping in a new list.
     */
    @Inject
    List<AL_UserWorkPlanPojo> planList;

    @Inject
    public PersonManageListPresenter(PersonManageModel model, RefreshStateView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


    /**
     * A new subscriber is made for each request, and the captured isRefresh decides whether to
     * clear or append. mErrorHandler is handed to ErrorHandleSubscriber alongside the onError
     * override below.
     */
    private ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<AL_UserWorkPlanPojo>>> createSubscriber(boolean isRefresh) {
        return new ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<AL_UserWorkPlanPojo>>>(mErrorHandler) {
            @Override
            public void onNext(AL_NormalPojoResult<AL_NormalListResult<AL_UserWorkPlanPojo>> result) {
                if (mRootView == null) return;
                mRootView.hideLoading();
                if (result != null && result.isSuccess()) {
                    boolean hasMore = false;
                    // A refresh replaces the list, while a next-page load appends to it. For
                    // example, with 10 plans held, a 5-record page gives 15 on load-more and 5 on
                    // refresh.
                    if (isRefresh) planList.clear();
                    if (result.getData() != null && result.getData().getRecords() != null) {
                        // hasMore stays false when data or records is null, so the view stops
                        // asking for further pages.
                        hasMore = result.getData().hasMore();
                        for (AL_UserWorkPlanPojo tempPojo : result.getData().getRecords()) {
                            if (tempPojo == null) continue;
                            planList.add(tempPojo);
                        }
                    }
                    // The flags are recomputed over the whole list, including rows that were
                    // already loaded, not just the new page.
                    updateChooseState();// 更新选择状态
                    mRootView.showRefreshState(true, hasMore);
                    return;
                }
                // On failure, the refresh is reported as failed with no more pages, and then a
                // message is shown.
                mRootView.showRefreshState(false, false);
                mRootView.showMessage((result != null && LbStrUtil.isNotBlank(result.getMsg())) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata));
            }

            @Override
            public void onError(Throwable e) {
                if (mRootView == null) return;
                mRootView.hideLoading();
                mRootView.showRefreshState(false, false);
                mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
            }
        };
    }

    /**
     * 更新计划的操作状态
     */
    public void updateChooseState() {
        if (planList == null || planList.isEmpty()) return; // 列表信息无可更新，直接返回
        for (AL_UserWorkPlanPojo tempPojo : planList) {
            if (tempPojo == null) continue;
            // Null entries are skipped. Each remaining plan's choose flag is set from the model's
            // canEditPlan.
            tempPojo.setChoose(mModel.canEditPlan(tempPojo));
        }
    }


    /**
     * 获取待我审批的计划列表
     */
    public void loadApprovalWait(Map<String, String> params, boolean isRefresh) {
        if (mRootView != null) mRootView.showLoading();
        // A null params is replaced with an empty map, so the model always receives a map.
        if (params == null) params = new HashMap<>();
        // The three loaders differ only in the model call. All of them feed the same shared
        // subscriber logic.
        mModel.getPersonManageListApprovalWait(params).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(createSubscriber(isRefresh));
    }


    /**
     * 获取已审批的计划列表
     */
    public void loadApprovalHas(Map<String, String> params, boolean isRefresh) {
        if (mRootView != null) mRootView.showLoading();
        if (params == null) params = new HashMap<>();
        mModel.getPersonManageListApprovalHas(params).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(createSubscriber(isRefresh));
    }

    /**
     * 获取已驳回的计划列表
     */
    public void loadApprovalReject(Map<String, String> params, boolean isRefresh) {
        if (mRootView != null) mRootView.showLoading();
        if (params == null) params = new HashMap<>();
        mModel.getPersonManageListApprovalReject(params).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(createSubscriber(isRefresh));
    }


    /**
     * 审批计划
     */
    public void auditPlan(Map<String, Object> params) {
        mRootView.showLoading();
        // The params map is sent as a JSON request body. Loading is hidden again in both the
        // result and the error consumer.
        mModel.auditUserWorkPlan(BL_NetUtil.mapToJsonBody(params)).subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AL_NormalPojoResult>() {
                    @Override
                    public void accept(AL_NormalPojoResult result) throws Exception {
                        mRootView.hideLoading();
                        if (result != null && result.isSuccess()) {
                            // A successful audit shows no message and leaves planList untouched.
                            // It clears the model's cached plan map, and the posted
                            // AL_EB_PERSON_MANAGE_REFRESH event is what triggers the reload.
                            mModel.getPlanMap().clear();// 清除缓存
                            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_PERSON_MANAGE_REFRESH));
                        } else if (result != null && BL_StringUtil.isValidString(result.getMsg())) {
                            mRootView.showMessage(result.getMsg());
                        } else {
                            mRootView.showMessage(BL_StringUtil.getResString(mRootView.getBindActivity(), R.string.bl_error_savedata));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.hideLoading();
                        // The error is converted to text using the application context.
                        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(mApplication, throwable));
                    }
                });
    }

    /**
     * Delegates to the model. This is the same model accessor whose result auditPlan clears after
     * a successful audit.
     */
    public Map<String, AL_UserWorkPlanPojo> getPlanMap() {
        return mModel.getPlanMap();
    }
}
