/*
 * Loads paged device lists of several kinds from the model into the injected deviceList and tells
 * the view whether the request worked and whether another page exists. Each public load method
 * shows loading, replaces a null query with an empty map, runs the model request on a new thread,
 * delivers it on the main thread, binds it to the view lifecycle and subscribes a subscriber from
 * createSubscriber. That subscriber clears the list on refresh, appends the non-null records and
 * calls setSubmitEnabled. The list is filled in place rather than replaced, so anything holding
 * the same reference sees the new rows.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.DeviceListModel2;
import com.project.bmp_z_comm.contract.SubmitStateView;
import com.project.zz_applibrary.db.entity.device.base.LaDeviceBase;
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
public class DeviceManageListPresenter extends BasePresenter<DeviceListModel2, SubmitStateView> {
    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    /**
     * Shared result list: it is cleared only by a successful refresh and is otherwise appended to,
     * so paging with isRefresh false grows it page by page.
     */
    @Inject
    List<LaDeviceBase> deviceList;

    @Inject
    public DeviceManageListPresenter(DeviceListModel2 model, SubmitStateView rootview) {
        super(model, rootview);
    }

    //创建 订阅 (公用的)
    private <T extends LaDeviceBase> ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<T>>> createSubscriber(boolean isRefresh) {
        // Every load method builds its subscriber here; isRefresh is captured per request, so two
        // requests in flight each keep their own mode but write into the same deviceList.
        return new ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<T>>>(rxErrorHandler) {

            @Override
            public void onError(Throwable t) {
                // If mRootView is null when the error arrives, nothing is shown.
                if (mRootView == null) {
                    return;
                }
                mRootView.hideLoading();
                // As onNext passes them, the first argument reports success and the second whether
                // another page exists, so an error reports both as false.
                mRootView.setSubmitEnabled(false, false);
                mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(t));

            }

            @Override
            public void onNext(AL_NormalPojoResult<AL_NormalListResult<T>> value) {
                if (mRootView == null) {
                    return;
                }
                mRootView.hideLoading();
                // Stays false unless the response carries records, so a missing page body never
                // signals more data.
                boolean isHaveNext = false;
                if (value != null && value.isSuccess()) {
                    // Clearing waits for a successful response, so a failed refresh keeps the rows
                    // already shown.
                    if (isRefresh) {
                        deviceList.clear();
                    }
                    // If data or records is null after a refresh, the list ends empty and the view
                    // gets (true, false); for example, a refresh whose records are null clears the
                    // list and reports success with no next page.
                    if (value.getData() != null && value.getData().getRecords() != null) {
                        isHaveNext = value.getData().hasMore();
                        for (T item : value.getData().getRecords()) {
                            // Null records are skipped, so the list can grow by less than the page
                            // size; records [a, null, b] add two items.
                            if (item != null) {
                                deviceList.add(item);
                            }
                        }
                    }
                    mRootView.setSubmitEnabled(true, isHaveNext);
                } else {
                    mRootView.setSubmitEnabled(false, false);
                    // Uses the server message when the response exists and its msg is not blank,
                    // otherwise the resource error string, which also covers a null response.
                    mRootView.showMessage(value != null && LbStrUtil.isNotBlank(value.getMsg()) ? value.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata));
                }
            }
        };

    }


    public void loadLfsDeviceList(Map<String, String> queryMap, boolean isRefresh) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // A non-null map is passed on as given; only a null query is replaced with a new empty
        // HashMap.
        Map<String, String> newQueryMap = queryMap == null ? new HashMap<>() : queryMap;
        // The request runs on a new thread and its result is delivered on the main thread, where
        // the subscriber updates deviceList and mRootView.
        mModel.getDeviceListLfs(newQueryMap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(createSubscriber(isRefresh));
    }

    /**
     * Same flow as loadLfsDeviceList, using the model's getDeviceListPpi request.
     */
    public void loadPpiDeviceList(Map<String, String> queryMap, boolean isRefresh) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        Map<String, String> newQueryMap = queryMap == null ? new HashMap<>() : queryMap;
        mModel.getDeviceListPpi(newQueryMap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(createSubscriber(isRefresh));
    }

    /**
     * Same flow as loadLfsDeviceList, using getDeviceListPpp.
     */
    public void loadPppDeviceList(Map<String, String> queryMap, boolean isRefresh) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        Map<String, String> newQueryMap = queryMap == null ? new HashMap<>() : queryMap;
        mModel.getDeviceListPpp(newQueryMap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(createSubscriber(isRefresh));
    }

    /**
     * Same flow as loadLfsDeviceList, using getDeviceListFc.
     */
    public void loadFcDeviceList(Map<String, String> queryMap, boolean isRefresh) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        Map<String, String> newQueryMap = queryMap == null ? new HashMap<>() : queryMap;
        mModel.getDeviceListFc(newQueryMap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(createSubscriber(isRefresh));
    }

    /**
     * Same flow as loadLfsDeviceList, using getDeviceListVps.
     */
    public void loadVpsDeviceList(Map<String, String> queryMap, boolean isRefresh) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        Map<String, String> newQueryMap = queryMap == null ? new HashMap<>() : queryMap;
        mModel.getDeviceListVps(newQueryMap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(createSubscriber(isRefresh));
    }

    /**
     * Same flow as loadLfsDeviceList, using getDeviceListLfn.
     */
    public void loadLfnDeviceList(Map<String, String> queryMap, boolean isRefresh) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        Map<String, String> newQueryMap = queryMap == null ? new HashMap<>() : queryMap;
        mModel.getDeviceListLfn(newQueryMap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(createSubscriber(isRefresh));
    }

    /**
     * Same flow as loadLfsDeviceList, using getDeviceListBoi.
     */
    public void loadBoiDeviceList(Map<String, String> queryMap, boolean isRefresh) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        Map<String, String> newQueryMap = queryMap == null ? new HashMap<>() : queryMap;
        mModel.getDeviceListBoi(newQueryMap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(createSubscriber(isRefresh));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base cleanup runs first, then the injected helpers are dropped; deviceList is not
        // cleared or nulled here.
        this.rxErrorHandler = null;
        this.imageLoader = null;
        this.appManager = null;
        this.application = null;
    }
}
