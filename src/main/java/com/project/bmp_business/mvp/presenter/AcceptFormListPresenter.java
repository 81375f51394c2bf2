/*
 * Loads pages of acceptance forms into the injected acceptFormList. The three public loaders
 * differ only in which model request they call. Each one shows loading, replaces a null parameter
 * map with an empty one and subscribes a fresh subscriber from newListSubscriber. That subscriber
 * clears the list on refresh, appends the page's non-null records, and reports success and whether
 * more pages exist through setLoadingState.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.AcceptFormListModel2;
import com.project.bmp_business.contract.LoadingView;
import com.project.zz_applibrary.network.bean.AL_AcceptFormListBean;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class AcceptFormListPresenter extends BasePresenter<AcceptFormListModel2, LoadingView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    //请求列表数据
    @Inject
    List<AL_AcceptFormListBean> acceptFormList;

    @Inject
    public AcceptFormListPresenter(AcceptFormListModel2 model, LoadingView rootView) {
        super(model, rootView);
    }

    /**
     * 列表数据请求错误实例
     */
    private ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<AL_AcceptFormListBean>>> newListSubscriber(boolean isRefresh) {
        // A subscriber is built per request so it captures that request's isRefresh flag;
        // transport errors reach onError through the injected RxErrorHandler.
        return new ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<AL_AcceptFormListBean>>>(errorHandler) {
            @Override
            public void onNext(AL_NormalPojoResult<AL_NormalListResult<AL_AcceptFormListBean>> normalPojoResult) {
                // The view may already be detached when the response arrives, and in that case the
                // result is dropped.
                if (mRootView == null) {
                    return;
                }
                mRootView.hideLoading();
                boolean hasMore = false;
                if (normalPojoResult != null && normalPojoResult.isSuccess()) {
                    // A refresh replaces the list while a load-more appends to it; a 20-item list
                    // plus a 10-record page becomes 10 items on refresh and 30 on load-more.
                    if (isRefresh) {
                        //清除原来的数据
                        acceptFormList.clear();
                    }
                    //设置列表数据
                    if (normalPojoResult.getData() != null && normalPojoResult.getData().getRecords() != null) {
                        // hasMore stays false when data or records are null, so a successful but
                        // empty response ends paging.
                        hasMore = normalPojoResult.getData().hasMore();
                        for (AL_AcceptFormListBean acceptFormListBean : normalPojoResult.getData().getRecords()) {
                            // Null records are skipped so the list never holds null entries.
                            if (acceptFormListBean == null) {
                                continue;
                            }
                            acceptFormList.add(acceptFormListBean);
                        }
                    }
                    //设置展示状态
                    mRootView.setLoadingState(true, hasMore);
                } else {
                    // An unsuccessful result leaves the list untouched; the server message is
                    // shown when non-blank, otherwise the generic get-data error string.
                    mRootView.setLoadingState(false, false);
                    mRootView.showMessage(normalPojoResult != null && LbStrUtil.isNotBlank(normalPojoResult.getMsg()) ? normalPojoResult.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata));
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mRootView == null) {
                    return;
                }
                mRootView.hideLoading();
                // Transport failures are also reported as a failed load with no further pages.
                mRootView.setLoadingState(false, false);
                mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
            }
        };
    }

    /**
     * 查询获取验收单列表
     */
    public void getAcceptFormList(Map<String, String> mapParm, boolean isRefresh) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // A null map is replaced so the model always receives a map.
        if (null == mapParm) {
            mapParm = new HashMap<>();
        }
        // Results move to the main thread before the lifecycle binding, so the subscriber's view
        // calls run on the UI thread.
        mModel.getAcceptFormListData(mapParm)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(newListSubscriber(isRefresh));
    }

    /**
     * 查询获取待验收的验收单列表
     */
    public void getAcceptFormListWaitAccept(Map<String, String> mapParm, boolean isRefresh) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        if (null == mapParm) {
            mapParm = new HashMap<>();
        }
        // Same flow as getAcceptFormList; only the model request differs.
        mModel.getAcceptFormListDataAcceptWait(mapParm)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(newListSubscriber(isRefresh));
    }

    /**
     * 查询获取已验收的验收单列表
     */
    public void getAcceptFormListHasAccept(Map<String, String> mapParm, boolean isRefresh) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        if (null == mapParm) {
            mapParm = new HashMap<>();
        }
        // Same flow as getAcceptFormList; only the model request differs.
        mModel.getAcceptFormListDataAcceptHas(mapParm)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(newListSubscriber(isRefresh));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the base cleanup, the injected references are dropped so the destroyed presenter
        // no longer holds them.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
