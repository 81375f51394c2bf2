/*
 * Loads pages of check plans from one of two model queries, the already generated ones or the
 * waiting ones, into an injected list that is changed in place, and submits a selection map to
 * generate plans. Both loaders share one subscriber. On success it filters the records, resets
 * each plan's chosen flag from the model, saves the whole list locally and reports the refresh
 * state to the view. The selection itself lives in the model's plan map, which getCheckPlanMap
 * exposes and a successful submit empties. Results arrive on the main thread, bound to the view's
 * lifecycle.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.CheckPlanModel2;
import com.project.bmp_business.contract.LoadingView2;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.util.AL_CheckPlanUtil;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;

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
public class CheckGenerateListPresenter extends BasePresenter<CheckPlanModel2, LoadingView2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    /**
     * Both loaders fill this injected list and it is never reassigned, so anyone holding the same
     * instance sees each clear and add.
     */
    @Inject
    List<AL_CheckPlanPojo> checkPlanList;//检查计划列表

    @Inject
    public CheckGenerateListPresenter(CheckPlanModel2 chkPlanModel, LoadingView2 rootView) {
        super(chkPlanModel, rootView);
    }

    //接口返回信息
    private ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> createListSubscriber(final boolean isPullRefresh) {
        // isPullRefresh decides whether a successful page replaces the list or is appended to it.
        // A failed load never touches the list, so the old rows stay on screen.
        return new ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>>(errorHandler) {
            @Override
            public void onNext(AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>> result) {
                if (mRootView == null) {
                    return;
                }
                mRootView.hideLoading();
                boolean hasMore = false;
                if (result != null && result.isSuccess()) {
                    if (isPullRefresh) {
                        checkPlanList.clear();
                    }
                    // When data or records are null, hasMore stays false, but a pull refresh has
                    // already emptied the list, so an empty list is saved.
                    if (result.getData() != null && result.getData().getRecords() != null) {
                        hasMore = result.getData().hasMore();
                        for (AL_CheckPlanPojo eachPojo : result.getData().getRecords()) {
                            // Records that are null or have an id of 0 or less are dropped, so a
                            // page of 10 with 2 such records adds 8 rows.
                            if (eachPojo == null || eachPojo.getCheckPlanId() <= 0) {
                                continue;
                            }
                            checkPlanList.add(eachPojo);
                        }
                    }
                    // Chosen flags are recomputed over the whole list, not just the new page, so
                    // rows loaded earlier pick up changes made to the model's plan map since then.
                    refreshChooseState();
                    AL_CheckPlanUtil.getInstance().saveCheckPlanPojoList(checkPlanList);
                    mRootView.setRefreshState(true, hasMore);
                } else {
                    mRootView.setRefreshState(false, false);
                    // Shows the server's message when it is present and not blank, otherwise a
                    // generic load-failure string.
                    mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata));
                }
            }

            @Override
            public void onError(Throwable t) {
                if (mRootView == null) {
                    return;
                }
                mRootView.hideLoading();
                mRootView.setRefreshState(false, false);
                mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(t));
            }
        };
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    //提交选中的计划(生成检查计划)
    public void submitGenerateList(Map map) {
        mRootView.showLoading();
        // The map goes to the model unchanged. On success the model's plan map is emptied and a
        // task-list refresh event is posted, but this list is not reloaded here, so chosen flags
        // keep their old values until the next load.
        mModel.uploadCheckPlan(map).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AL_NormalPojoResult>() {
                    @Override
                    public void accept(AL_NormalPojoResult result) throws Exception {
                        mRootView.hideLoading();
                        if (result != null && result.isSuccess()) {
                            mModel.getPlanMap().clear();//直接清空
                            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_TASK_LIST_REFRESH));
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
                        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));
                    }
                });
    }

    //查询检查计划列表(已经生成的)
    public void loadGeneratedHasList(Map<String, String> queryMap, final boolean isPullRefresh) {
        mRootView.showLoading();
        // A null query becomes an empty map so the model always receives a map;
        // loadGenerateWaitList does the same.
        if (queryMap == null) {
            queryMap = new HashMap<>();
        }
        mModel.getCheckGenerateListDataGenerateHas(queryMap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(createListSubscriber(isPullRefresh));
    }

    //查询检查计划列表(未生成的)
    public void loadGenerateWaitList(Map<String, String> queryMap, final boolean isPullRefresh) {
        mRootView.showLoading();
        if (queryMap == null) {
            queryMap = new HashMap<>();
        }
        mModel.getCheckGenerateListDataGenerateWait(queryMap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(createListSubscriber(isPullRefresh));
    }

    //获取当前提交map
    public Map<String, AL_CheckPlanPojo> getCheckPlanMap() {
        // Returns the model's own map, not a copy made here, so a caller's edits change what
        // refreshChooseState reads and what a successful submit clears.
        return mModel.getPlanMap();
    }

    //刷新选择状态
    public void refreshChooseState() {
        if (checkPlanList != null && !checkPlanList.isEmpty()) {
            for (AL_CheckPlanPojo eachPojo : checkPlanList) {
                if (eachPojo == null || eachPojo.getCheckPlanId() <= 0) {
                    continue;
                }
                // The flag comes only from the model's isPlanValid check, so a plan's chosen state
                // follows the model's map and never any earlier flag.
                eachPojo.setChoose(mModel.isPlanValid(eachPojo));
            }
        }
    }
}
