/*
 * Loads pages of device records from the model through six query methods and merges them into the
 * injected deviceList. Each load method shows loading and replaces a null condition map with an
 * empty one. It then runs the request on a new thread and hands the main-thread result to the one
 * subscriber from createListSubscriber. That subscriber clears on refresh, appends devices with a
 * positive id and re-applies selection from the model's chosen-device map. The model also keeps a
 * current device key, written by selectDeviceKey and read by getCurrentDeviceKey.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.DeviceListModel2;
import com.project.bmp_business.contract.PunchBaseView;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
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
public class DeviceListPresenter extends BasePresenter<DeviceListModel2, PunchBaseView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application    application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager     appManager;


    /**
     * The list is cleared and filled in place and never reassigned, so any holder of the same
     * injected instance sees each merged page.
     */
    @Inject
    List<AL_DeviceBasePojo> deviceList;

    @Inject
    public DeviceListPresenter(DeviceListModel2 model, PunchBaseView rootView) {
        super(model, rootView);
    }

    //region---------------------------------Device-----------------------------------

    /**
     * 获取列表数据
     *
     * @param isRefresh
     * @param <T>
     * @return
     */
    private <T extends AL_DeviceBasePojo> ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<T>>> createListSubscriber(final boolean isRefresh) {
        // isRefresh is captured so each request alone decides whether the list is emptied before
        // its records go in.
        return new ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<T>>>(errorHandler) {
            @Override
            public void onNext(AL_NormalPojoResult<AL_NormalListResult<T>> result) {
                // A late response after the view is gone returns before touching deviceList.
                if (DeviceListPresenter.this.mRootView == null) return;
                DeviceListPresenter.this.mRootView.hideLoading();
                boolean loadMore = false;
                if (result != null && result.isSuccess()) {
                    // The list is cleared only once the result is known to be successful, so a
                    // failed refresh keeps the current rows.
                    if (isRefresh) {
                        DeviceListPresenter.this.deviceList.clear();
                    }
                    if (result.getData() != null && result.getData().getRecords() != null) {
                        loadMore = result.getData().hasMore();
                        for (AL_DeviceBasePojo devicePojo : result.getData().getRecords()) {
                            // Null devices and ids that are null, zero or negative are skipped;
                            // for example deviceId -1 is dropped and deviceId 8 is kept.
                            // refreshChosenState uses the same test.
                            if (devicePojo == null || devicePojo.getDeviceId() == null || devicePojo.getDeviceId() <= 0)
                                continue;
                            devicePojo.refreshDeviceSpecies(); //刷新物种分类
                            DeviceListPresenter.this.deviceList.add(devicePojo);
                        }
                    }
                    // Called after the whole page is added, so new rows pick up their selection
                    // from the chosen map.
                    DeviceListPresenter.this.refreshChosenState();
                    // True here and false on both failure paths; loadMore is hasMore from the
                    // response, or false when records were absent.
                    DeviceListPresenter.this.mRootView.showRefreshState(true, loadMore);
                } else {
                    DeviceListPresenter.this.mRootView.showRefreshState(false, false);
                    // Falls back to the generic get-data error string when the result is null or
                    // its message is blank.
                    DeviceListPresenter.this.mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata));
                }
            }

            @Override
            public void onError(Throwable e) {
                if (DeviceListPresenter.this.mRootView == null) return;
                DeviceListPresenter.this.mRootView.hideLoading();
                DeviceListPresenter.this.mRootView.showRefreshState(false, false);
                // A thrown error leaves deviceList unchanged and shows the message converted from
                // the throwable.
                DeviceListPresenter.this.mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
            }
        };
    }

    /*
     * 获取当前临时存储的选中设备
     */
    public Map<String, AL_DeviceBasePojo> getChosenDeviceMap() {
        // Selections are stored in the model, so clearing deviceList on refresh keeps them and
        // refreshChosenState can restore the flags.
        return this.mModel.getDeviceMap();
    }

    /*
     * 获取当前设备key
     */
    public String getCurrentDeviceKey() {
        // Reads the key last written through selectDeviceKey, which is held by the model rather
        // than by this presenter.
        return this.mModel.getCurrentDeviceId();
    }

    /**
     * 获取对应片区下的设备
     */
    public void loadDevicesByArea(Map<String, String> conditionMap, boolean isRefresh) {
        if (this.mRootView != null) {
            this.mRootView.showLoading();
        }
        // The model always receives a map, even when the caller passes null.
        if (conditionMap == null) {
            conditionMap = new HashMap<>();
        }
        // The request runs on a new thread, and results are observed on the main thread because
        // the subscriber changes the view and the list. The lifecycle binding ties the
        // subscription to the view.
        this.mModel.getDeviceList(conditionMap).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .subscribe(createListSubscriber(isRefresh));
    }

    /**
     * 获取对应分组下的设备
     */
    public void loadDevicesByGroup(Map<String, String> conditionMap, boolean isRefresh) {
        if (this.mRootView != null) {
            this.mRootView.showLoading();
        }
        if (conditionMap == null) {
            conditionMap = new HashMap<>();
        }
        // Same pipeline as loadDevicesByArea, using getDeviceFcList.
        this.mModel.getDeviceFcList(conditionMap).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .subscribe(createListSubscriber(isRefresh));
    }

    /**
     * 获取对应标签下的设备
     */
    public void loadDevicesByTag(Map<String, String> conditionMap, boolean isRefresh) {
        if (this.mRootView != null) {
            this.mRootView.showLoading();
        }
        if (conditionMap == null) {
            conditionMap = new HashMap<>();
        }
        // Same pipeline, using getDeviceGyegdList.
        this.mModel.getDeviceGyegdList(conditionMap).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .subscribe(createListSubscriber(isRefresh));
    }

    /**
     * 获取对应状态下的设备
     */
    public void loadDevicesByStatus(Map<String, String> conditionMap, boolean isRefresh) {
        if (this.mRootView != null) {
            this.mRootView.showLoading();
        }
        if (conditionMap == null) {
            conditionMap = new HashMap<>();
        }
        // Same pipeline, using getDeviceGyogdList.
        this.mModel.getDeviceGyogdList(conditionMap).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .subscribe(createListSubscriber(isRefresh));
    }

    /**
     * 获取对应类型下的设备
     */
    public void loadDevicesByType(Map<String, String> conditionMap, boolean isRefresh) {
        if (this.mRootView != null) {
            this.mRootView.showLoading();
        }
        if (conditionMap == null) {
            conditionMap = new HashMap<>();
        }
        // Same pipeline, using getDeviceLgdList.
        this.mModel.getDeviceLgdList(conditionMap).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .subscribe(createListSubscriber(isRefresh));
    }

    /**
     * 获取对应投放等级下的设备
     */
    public void loadDevicesByLevel(Map<String, String> conditionMap, boolean isRefresh) {
        if (this.mRootView != null) {
            this.mRootView.showLoading();
        }
        if (conditionMap == null) {
            conditionMap = new HashMap<>();
        }
        // Same pipeline, using getDeviceYlrqList.
        this.mModel.getDeviceYlrqList(conditionMap).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .subscribe(createListSubscriber(isRefresh));
    }

    /*
     * 刷新列表选中状态
     */
    public void refreshChosenState() {
        // With an empty list or an empty or null chosen map nothing is updated, and flags already
        // on rows are left as they were.
        if (this.deviceList == null || this.deviceList.isEmpty() || this.mModel == null || this.getChosenDeviceMap() == null || this.getChosenDeviceMap().isEmpty())
            return;
        for (AL_DeviceBasePojo devicePojo : this.deviceList) {
            if (devicePojo == null || devicePojo.getDeviceId() == null || devicePojo.getDeviceId() <= 0)
                continue;
            // Matches on getUniqueKey: a row is chosen exactly when the map has a non-null entry
            // for its key; otherwise its flag is set false.
            devicePojo.setChoose(this.getChosenDeviceMap().get(devicePojo.getUniqueKey()) != null);
        }
    }

    /*
     * 设置当前选中的设备
     */
    public void selectDeviceKey(String deviceKey) {
        // Only updates the model's key; row choose flags are not changed by this call.
        this.mModel.setDeviceId(deviceKey);
    }

    //endregion------------------------------------------------------------------------

    //region---------------------------------end------------------------------------


    @Override
    public void onDestroy() {
        // The base cleanup runs first; deviceList and mModel are not released here.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
    //endregion------------------------------------------------------------------------
}
