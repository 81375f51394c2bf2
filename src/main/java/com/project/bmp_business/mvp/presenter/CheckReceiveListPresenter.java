/*
 * Loads pages of acceptance records for a swipe-to-refresh list view from one of two model
 * queries, received or waiting, and merges them into the injected applyFormList. Both public
 * loaders share one subscriber factory, so paging, error messages and swipe-state reporting behave
 * the same for either query. The refresh flag decides whether the list is emptied before the new
 * page is appended. Each request runs on a new thread, delivers its result on the main thread and
 * is bound to the view's lifecycle.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.ReceiveListModel;
import com.project.bmp_business.contract.SwipeView;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 查看验收结果Presenter
 */
@ActivityScope
public class CheckReceiveListPresenter extends BasePresenter<ReceiveListModel, SwipeView>{
    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    @Inject
    List<BL_FilterBasePojo> filterList;//数据列表
    /**
     * Shared result list that every successful response appends to; it is emptied only by a
     * successful refresh response, never by a failed one or by onDestroy.
     */
    @Inject
    List<AL_ApplyFormListBean> applyFormList;//数据列表


    @Inject
    public CheckReceiveListPresenter(ReceiveListModel mvpModel, SwipeView swipeView) {
        super(mvpModel, swipeView);
    }

    /**创建结果订阅对象*/
    private ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>> createReceiveSubscriber(boolean isRefresh) {
        // A new subscriber is created per request so that it keeps that request's isRefresh value;
        // both loaders use it, so any change here affects both lists.
        return new ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>>(rxErrorHandler) {
            @Override
            public void onNext(AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>> result) {
                // The view reference can already be gone when a late response arrives, so every
                // callback stops here instead of touching it.
                if (mRootView == null) return;
                mRootView.hideLoading();
                if (result == null || !result.isSuccess()) {
                    // A failed or unsuccessful response reports failure with no further pages, and
                    // the list keeps its previous rows.
                    mRootView.setSwipeState(false, false);
                    mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata));
                    return;
                }
                //1.清空老数据
                if (isRefresh)applyFormList.clear();
                //2.添加挡墙获取的数据到数据列表
                boolean hasMore = false;
                // hasMore stays false when the data or its records are missing, which tells the
                // view to stop paging.
                if (result.getData() != null && result.getData().getRecords() != null) {
                    hasMore = result.getData().hasMore();
                    for (AL_ApplyFormListBean carrierSearchBean : result.getData().getRecords()) {
                        // Null records are skipped, so the list never holds null entries.
                        if (carrierSearchBean == null) continue;
                        applyFormList.add(carrierSearchBean);
                    }
                }
                // Example: a refresh returning 10 records with hasMore true leaves exactly those
                // 10 rows and reports success with more to load; a following call with isRefresh
                // false appends the next page after them.
                mRootView.setSwipeState(true, hasMore);
            }

            @Override
            public void onError(Throwable t) {
                if (mRootView == null) return;
                mRootView.hideLoading();
                mRootView.setSwipeState(false, false);
                mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(t));
            }
        };
    }

    /**
     * 获取已验收的列表供应商
     */
    public void loadReceivedList(Map<String, String> params,boolean isRefresh) {
        if (mRootView != null) mRootView.showLoading();
        // A null parameter map is replaced by an empty one, so the model always receives a map.
        if (params == null) {
            params = new HashMap<>();
        }
        // Work runs on a new thread, results arrive on the main thread so the subscriber can
        // update the view, and the lifecycle binding ends the stream when the view goes away.
        mModel.getCheckReceiveListDataReceiveHas(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(createReceiveSubscriber(isRefresh));
    }
    /**
     * 获取带验收的列表供应商
     */
    public void loadWaitList(Map<String, String> params,boolean isRefresh) {
        if (mRootView != null) mRootView.showLoading();
        if (params == null) {
            params = new HashMap<>();
        }
        // Same pipeline as loadReceivedList; only the model query differs, and the results go into
        // the same applyFormList.
        mModel.getCheckReceiveListDataReceiveWait(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(createReceiveSubscriber(isRefresh));
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops injected references when the view is destroyed; the injected lists are left as
        // they are.
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
