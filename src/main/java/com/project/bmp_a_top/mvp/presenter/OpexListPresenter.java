/*
 * Loads paged AL_OpexPojo records into one injected list, using three model requests: audited,
 * waiting-audit and myself. Each public load method shows loading, replaces a null params map with
 * an empty one, and runs its request on a new thread. It observes on the main thread, binds to the
 * view lifecycle, and subscribes a subscriber made by createListSubscriber. That subscriber is the
 * only code here that changes the list: it clears the list on refresh, appends non-null records,
 * and passes hasMore on to the view's button state.
 */
package com.project.bmp_a_top.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.project.bmp_a_top.R;
import com.project.bmp_a_top.mvp.view.OpexListModel2;
import com.project.bmp_a_top.mvp.view.SelectableView;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_OpexPojo;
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

/**
 * 费用支出之列表
 */
@ActivityScope
public class OpexListPresenter extends BasePresenter<OpexListModel2, SelectableView>{

    @Inject RxErrorHandler errorHandler;
    @Inject Application application;
    @Inject ImageLoader imageLoader;
    @Inject AppManager appManager;

    /**
     * Result list that is changed in place and never reassigned, so every holder of this instance
     * sees the same contents.
     */
    @Inject List<AL_OpexPojo> opexList;

    @Inject
    public OpexListPresenter(OpexListModel2 model, SelectableView myView) {
        super(model, myView);
    }

    /**
     * 创建列表数据读取订阅器
     * @param refresh 是否刷新页面
     * @return 订阅器
     */
    private ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<AL_OpexPojo>>> createListSubscriber(final boolean refresh) {
        // Builds a new subscriber for each request that captures refresh, so each load decides on
        // its own whether to clear the list before appending.
        return new ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<AL_OpexPojo>>>(errorHandler) {
            @Override
            public void onNext(AL_NormalPojoResult<AL_NormalListResult<AL_OpexPojo>> result) {
                // Results that arrive after the view is detached are dropped without touching the
                // list.
                if (mRootView == null) {
                    return ;
                }
                if (mRootView != null) {
                    mRootView.hideLoading();
                }

                boolean isLoadData = false;
                // A null or unsuccessful result disables both buttons. It shows the server message
                // when that is non-blank, otherwise the generic load-failure string.
                if (result == null || !result.isSuccess()) { //失败
                    mRootView.setButtonsEnabled(false, false);
                    mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata));
                } else { //正常
                    // With refresh true the list is emptied first; with false the new page is
                    // appended. Example: 20 items held, refresh false, and 10 records returned
                    // with one null gives 29 items.
                    if (refresh) {
                        opexList.clear();
                    }

                    if (result.getData() != null && result.getData().getRecords() != null) {
                        // The second flag passed to setButtonsEnabled stays false unless data and
                        // records are both present and hasMore returns true.
                        isLoadData = result.getData().hasMore();
                        for (AL_OpexPojo pojo : result.getData().getRecords()) {
                            if (pojo == null) {
                                continue;
                            }
                            opexList.add(pojo);
                        }
                    }
                    mRootView.setButtonsEnabled(true, isLoadData);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Stream failures also disable both buttons, and the message comes from
                // BL_NetErrorMsg converting the throwable.
                if (mRootView == null) {
                    return ;
                }
                if (mRootView != null) {
                    mRootView.hideLoading();
                }

                mRootView.setButtonsEnabled(false, false);
                mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(t));
            }
        };
    }

    /**
     * 读取已审核的列表数据
     * @param params 查询参数
     * @param refresh 是否刷新
     */
    public void loadAuditedOpex(Map<String, String> params, final boolean refresh) {
        if (mRootView != null) {
            mRootView.showLoading();
        }

        // A null map is replaced so the model call always receives a non-null map; otherwise the
        // caller's map is passed on.
        if (params == null) {
            params = new HashMap<>();
        }
        
        mModel.getOpexListDataAuditHas(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .subscribe(createListSubscriber(refresh));
    }

    /**
     * 读取等待审核的列表数据
     * @param params 查询参数
     * @param refresh 是否刷新
     */
    public void loadWaitAuditOpex(Map<String, String> params, final boolean refresh) {
        if (mRootView != null) {
            mRootView.showLoading();
        }

        if (params == null) {
            params = new HashMap<>();
        }
        
        // Same flow as loadAuditedOpex; only the model request differs.
        mModel.getOpexListDataAuditWait(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .subscribe(createListSubscriber(refresh));
    }

    /**
     * 读取我的列表数据
     * @param params 查询参数
     * @param refresh 是否刷新
     */
    public void loadMyselfOpex(Map<String, String> params, final boolean refresh) {
        if (mRootView != null) {
            mRootView.showLoading();
        }

        if (params == null) {
            params = new HashMap<>();
        }
        
        // Same flow again, using the myself request.
        mModel.getOpexListMyself(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .subscribe(createListSubscriber(refresh));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references after the base teardown.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

}
