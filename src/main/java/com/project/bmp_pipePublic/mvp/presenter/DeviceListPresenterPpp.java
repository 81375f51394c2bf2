/*
 * Loads pages of device records for a list screen and keeps each record's chosen flag matched to a
 * map of chosen devices kept by the model, which also stores a filter keyword. loadDevices runs
 * the model query on a background thread and delivers results on the main thread to a subscriber.
 * That subscriber refreshes or extends the injected deviceList, then calls refreshChosenState so
 * entries whose unique key is in the model's map are flagged. The view is told of loading,
 * success, further pages and failure through setPageState and showMessage.
 */
package com.project.bmp_pipePublic.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.project.bmp_pipePublic.R;
import com.project.bmp_pipePublic.mvp.contract.DeviceListModel2;
import com.project.bmp_pipePublic.mvp.contract.ReportListView;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyogdPojo;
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
public class DeviceListPresenterPpp extends BasePresenter<DeviceListModel2, ReportListView> {
    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    Application   application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager cache;

    /**
     * Loaded devices accumulate in this injected list across pages; it is cleared and refilled in
     * place, never reassigned.
     */
    @Inject
    List<AL_DeviceGyogdPojo> deviceList;

    @Inject
    public DeviceListPresenterPpp(DeviceListModel2 model, ReportListView rootView) {
        super(model, rootView);
    }

    //region ====== M 交互 ======
    public Map<String, AL_DeviceGyogdPojo> getChosenMap() {
        // Read from the model on every call, so the presenter holds no chosen set of its own.
        return mModel.getDeviceMap();
    }

    public String getFilterKeyword() {
        // The filter keyword lives in the model; the presenter only passes it through in both
        // directions.
        return mModel.getStoredText();
    }
    public void setFilterKeyword(String filterKeyword) {
        mModel.saveStoredText(filterKeyword);
    }
    //endregion

    //region ====== 数据 ======
    public void loadDevices(Map<String, String> map, boolean isRefresh) {
        if (mRootView != null) mRootView.showLoading();
        // A null filter map is swapped for an empty one, so the model query always gets a map.
        if (map == null) map = new HashMap<>();

        // The query runs on a new thread and results arrive on the main thread for the view. The
        // lifecycle binding ties the subscription to the view.
        mModel.getDeviceList(map).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(deviceListSubscriber(isRefresh));
    }

    private ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<AL_DeviceGyogdPojo>>> deviceListSubscriber(boolean isRefresh) {
        return new ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<AL_DeviceGyogdPojo>>>(rxErrorHandler) {
            @Override
            public void onNext(AL_NormalPojoResult<AL_NormalListResult<AL_DeviceGyogdPojo>> response) {
                if (mRootView == null) return;

                mRootView.hideLoading();
                boolean hasMore = false;
                if (response != null && response.isSuccess()) {
                    // The list is emptied only when a refresh succeeds, so a failed refresh keeps
                    // the previous rows, while a non-refresh call appends the next page.
                    if (isRefresh) deviceList.clear();

                    if (response.getData() != null
                            && response.getData().getRecords() != null) {
                        // If data or records are null, hasMore remains false and the view sees no
                        // further pages.
                        hasMore = response.getData().hasMore();
                        for (AL_DeviceGyogdPojo item : response.getData().getRecords()) {
                            // Only records with a positive device id are kept; for example, ids 7,
                            // -1 and null leave just 7.
                            if (item != null && item.getDeviceId() != null
                                    && item.getDeviceId() > 0) {
                                item.refreshDeviceSpecies();
                                deviceList.add(item);
                            }
                        }
                    }
                    // Called after the list changes so items added from this page receive their
                    // chosen flag.
                    refreshChosenState();
                    mRootView.setPageState(true, hasMore);
                } else {
                    mRootView.setPageState(false, false);
                    // Prefers the server's message when it is not blank, falling back to the
                    // generic load-error string.
                    mRootView.showMessage((response != null && LbStrUtil.isNotBlank(response.getMsg()))
                            ? response.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata));
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mRootView == null) return;

                mRootView.hideLoading();
                mRootView.setPageState(false, false);
                // Any request error ends in a failed page state and a message derived from the
                // throwable.
                mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
            }
        };
    }

    // Marks each listed device as chosen when its key is in the chosen map
    public void refreshChosenState() {
        // Nothing is done when the list is empty or the chosen map is null or empty, so items then
        // keep their previous choose flag.
        if (deviceList == null || deviceList.isEmpty() || mModel == null || getChosenMap() == null
                || getChosenMap().isEmpty()) return;
        for (AL_DeviceGyogdPojo item : deviceList) {
            // Items without a positive device id are skipped, matching the filter applied when
            // they were loaded.
            if (item == null || item.getDeviceId() == null || item.getDeviceId() <= 0) continue;
            // An item is chosen exactly when the map has a non-null entry for its unique key.
            item.setChoose(getChosenMap().get(item.getUniqueKey()) != null);
        }
    }

    //endregion

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter's own injected references are released after the base class cleanup runs.
        this.rxErrorHandler = null;
        this.cache = null;
        this.imageLoader = null;
        this.application = null;
    }
}
