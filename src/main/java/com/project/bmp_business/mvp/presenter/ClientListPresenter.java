/*
 * Loads pages of customer records from the model through seven query methods and merges them into
 * the injected clientList. Each public load method shows loading and swaps a null condition map
 * for an empty one. It then runs the model request on a new thread, delivers the result on the
 * main thread bound to the view's lifecycle, and hands it to the single subscriber built by
 * createListSubscriber. That subscriber clears the list on refresh and appends records with a
 * positive customer id. It then re-applies selection flags from the model's chosen-client map
 * through refreshChosenState and tells the view whether the load succeeded and whether more pages
 * exist.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.ClientModel;
import com.project.bmp_business.contract.LoadingStateView;
import com.project.zz_applibrary.db.entity.client.AL_ClientBasePojo;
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
public class ClientListPresenter extends BasePresenter<ClientModel, LoadingStateView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application    application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager     appManager;

    /**
     * The list is changed in place with clear and add and is never reassigned, so any component
     * given the same injected instance sees every page merged here.
     */
    @Inject
    List<AL_ClientBasePojo> clientList;


    /**
     * The model and view passed to BasePresenter become mModel and mRootView, which every method
     * below reads.
     */
    @Inject
    public ClientListPresenter(ClientModel model, LoadingStateView rootView) {
        super(model, rootView);
    }
    //region---------------------------------客户-----------------------------------

    /**
     * 获取列表数据
     *
     * @param isRefresh
     * @param <T>
     * @return
     */
    private <T extends AL_ClientBasePojo> ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<T>>> createListSubscriber(final boolean isRefresh) {
        // isRefresh is captured per call, so each request decides on its own whether the list is
        // cleared before its records are added.
        return new ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<T>>>(errorHandler) {
            @Override
            public void onNext(AL_NormalPojoResult<AL_NormalListResult<T>> result) {
                // Returning before any change means a response that arrives after the view is gone
                // leaves clientList exactly as it was.
                if (ClientListPresenter.this.mRootView == null) return;
                ClientListPresenter.this.mRootView.hideLoading();
                // Stays false when the data or its records are missing, so the view is told there
                // are no further pages.
                boolean loadMore = false;
                if (result != null && result.isSuccess()) {
                    // Clearing happens only inside the success branch, so a failed refresh keeps
                    // the rows already shown.
                    if (isRefresh) {
                        ClientListPresenter.this.clientList.clear();
                    }
                    if (result.getData() != null && result.getData().getRecords() != null) {
                        loadMore = result.getData().hasMore();
                        for (AL_ClientBasePojo clientPojo : result.getData().getRecords()) {
                            // Null entries and ids that are null, zero or negative are dropped;
                            // for example custId 0 is skipped while custId 17 is kept.
                            // refreshChosenState applies the same filter.
                            if (clientPojo == null || clientPojo.getCustId() == null || clientPojo.getCustId() <= 0)
                                continue;
                            clientPojo.refreshDeviceSpecies(); //刷新物种分类
                            ClientListPresenter.this.clientList.add(clientPojo);
                        }
                    }
                    // Runs after every record of this page is added, so both refreshed and
                    // appended rows get their selection flag from the chosen map.
                    ClientListPresenter.this.refreshChosenState();
                    // The first argument is true on this success path and false on both failure
                    // paths; the second carries hasMore from the response, or false when no
                    // records came back.
                    ClientListPresenter.this.mRootView.showLoadingState(true, loadMore);
                } else {
                    ClientListPresenter.this.mRootView.showLoadingState(false, false);
                    // Shows the server message when it is not blank, otherwise the generic
                    // get-data error string; a null result also falls back to the string.
                    ClientListPresenter.this.mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata));
                }
            }

            @Override
            public void onError(Throwable e) {
                if (ClientListPresenter.this.mRootView == null) return;
                ClientListPresenter.this.mRootView.hideLoading();
                // A thrown error leaves the list untouched and gives the view the same state as a
                // failed result, with the message converted from the throwable.
                ClientListPresenter.this.mRootView.showLoadingState(false, false);
                ClientListPresenter.this.mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
            }
        };
    }

    /*
     * 获取当前临时存储的选中客户
     */
    public Map<String, AL_ClientBasePojo> getChosenClientMap() {
        // Selections live in the model, not in clientList, so clearing the list on refresh does
        // not lose them and refreshChosenState can put the flags back.
        return this.mModel.getClientMap();
    }

    /**
     * 获取对应片区下的客户
     */
    public void loadClientsByArea(Map<String, String> conditionMap, boolean isRefresh) {
        if (this.mRootView != null) {
            this.mRootView.showLoading();
        }
        // The model always receives a map, even when the caller passes null.
        if (conditionMap == null) {
            conditionMap = new HashMap<>();
        }
        // The request runs off the main thread, and results come back on the main thread because
        // the subscriber touches the view and the list. The lifecycle binding ties the
        // subscription to the view.
        this.mModel.getClientList(conditionMap).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .subscribe(createListSubscriber(isRefresh));
    }

    /**
     * 获取对应客户分组下的客户
     */
    public void loadClientsByGroup(Map<String, String> conditionMap, boolean isRefresh) {
        if (this.mRootView != null) {
            this.mRootView.showLoading();
        }
        if (conditionMap == null) {
            conditionMap = new HashMap<>();
        }
        // Same pipeline as loadClientsByArea; only the model call, getClientFcList, differs.
        this.mModel.getClientFcList(conditionMap).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .subscribe(createListSubscriber(isRefresh));
    }

    /**
     * 获取对应标签下的客户
     */
    public void loadClientsByTag(Map<String, String> conditionMap, boolean isRefresh) {
        if (this.mRootView != null) {
            this.mRootView.showLoading();
        }
        if (conditionMap == null) {
            conditionMap = new HashMap<>();
        }
        // Same pipeline, using getClientGyegdList.
        this.mModel.getClientGyegdList(conditionMap).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .subscribe(createListSubscriber(isRefresh));
    }

    /**
     * 获取对应状态下的客户
     */
    public void loadClientsByStatus(Map<String, String> conditionMap, boolean isRefresh) {
        if (this.mRootView != null) {
            this.mRootView.showLoading();
        }
        if (conditionMap == null) {
            conditionMap = new HashMap<>();
        }
        // Same pipeline, using getClientGyogdList.
        this.mModel.getClientGyogdList(conditionMap).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .subscribe(createListSubscriber(isRefresh));
    }

    /**
     * 获取对应类型下的客户
     */
    public void loadClientsByType(Map<String, String> conditionMap, boolean isRefresh) {
        if (this.mRootView != null) {
            this.mRootView.showLoading();
        }
        if (conditionMap == null) {
            conditionMap = new HashMap<>();
        }
        // Same pipeline, using getClientLgdList.
        this.mModel.getClientLgdList(conditionMap).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .subscribe(createListSubscriber(isRefresh));
    }

    /**
     * 获取对应投放等级下的客户
     */
    public void loadClientsByLevel(Map<String, String> conditionMap, boolean isRefresh) {
        if (this.mRootView != null) {
            this.mRootView.showLoading();
        }
        if (conditionMap == null) {
            conditionMap = new HashMap<>();
        }
        // Same pipeline, using getClientYlrqList.
        this.mModel.getClientYlrqList(conditionMap).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .subscribe(createListSubscriber(isRefresh));
    }

    /**
     * 获取锅炉客户
     */
    public void loadClientList(Map<String, String> conditionMap, boolean isRefresh) {
        if (this.mRootView != null) {
            this.mRootView.showLoading();
        }
        if (conditionMap == null) {
            conditionMap = new HashMap<>();
        }
        // Same pipeline, using getClientBoiList.
        this.mModel.getClientBoiList(conditionMap).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .subscribe(createListSubscriber(isRefresh));
    }

    /*
     * 刷新列表选中状态
     */
    public void refreshChosenState() {
        // Nothing is marked when the list is empty or the chosen map is null or empty; in that
        // case any choose flags already set on rows stay as they were.
        if (this.clientList == null || this.clientList.isEmpty() || this.mModel == null || this.getChosenClientMap() == null || this.getChosenClientMap().isEmpty())
            return;
        for (AL_ClientBasePojo clientPojo : this.clientList) {
            if (clientPojo == null || clientPojo.getCustId() == null || clientPojo.getCustId() <= 0)
                continue;
            // The lookup uses getUniqueKey, not custId. If the map holds a non-null entry under
            // key "k1", the row whose unique key is "k1" becomes chosen and every other valid row
            // is set unchosen.
            clientPojo.setChoose(this.getChosenClientMap().get(clientPojo.getUniqueKey()) != null);
        }
    }


    //endregion------------------------------------------------------------------------

    //region---------------------------------end------------------------------------


    @Override
    public void onDestroy() {
        // The base cleanup runs first. clientList and mModel are not released here.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
    //endregion------------------------------------------------------------------------
}
