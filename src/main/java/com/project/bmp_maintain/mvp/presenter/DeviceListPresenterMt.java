/*
 * Loads device pages from the model off the main thread and writes records with a positive
 * deviceId into the injected DeviceState's device list. The list is cleared first when add is true
 * and appended to otherwise. After each successful load, markChosenDevices sets every valid
 * device's choose flag from the state's choose map. The view is told the outcome through
 * hideLoading, setPageState(success, hasMore) and a message on failure. errorHandler and
 * deviceStore are field-injected and must exist before loadDevices is called.
 */
package com.project.bmp_maintain.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_maintain.R;
import com.project.bmp_maintain.contract.DeviceListDependencies;
import com.project.bmp_maintain.contract.DeviceListModel2;
import com.project.bmp_maintain.pojo.state.DeviceState;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class DeviceListPresenterMt extends BasePresenter<DeviceListModel2, DeviceListDependencies> {

    @Inject
    public DeviceListPresenterMt(DeviceListModel2 deviceModel, DeviceListDependencies deviceView) {
        super(deviceModel, deviceView);
    }

    // 传入add参数为true代表清除现有list数据,否则在现有list下追加数据
    public void loadDevices(Map<String, String> infoMap, final boolean add) {
        // The request is still sent when no view is attached; only showLoading is skipped.
        if(mRootView != null){
            mRootView.showLoading();
        }
        // A null map is swapped for an empty one before being passed to the model.
        if (infoMap == null) {
            infoMap = new HashMap<>();
        }
        // The network call runs on a new thread and results come back on the main thread for the
        // view calls, with the subscription disposed when the view's lifecycle ends.
        mModel.getDeviceList(infoMap).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .subscribe(buildListSubscriber(add));
    }

    /**
     * Builds the subscriber that applies a device page to deviceStore; add is captured for the
     * clear decision.
     */
    private ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<AL_DevicePojo>>> buildListSubscriber(final boolean add) {
        return new ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<AL_DevicePojo>>>(errorHandler) {
            @Override
            public void onNext(AL_NormalPojoResult<AL_NormalListResult<AL_DevicePojo>> result) {
                // If the view is gone, the result is discarded without touching deviceStore.
                if(mRootView == null){
                    return;
                }
                mRootView.hideLoading();
                boolean success = false;
                boolean hasMore = false;
                if (result == null || !result.isSuccess()) {
                } else {
                    success = true;
                    // Clearing happens only after a successful result, so a failed reload keeps
                    // the previous devices visible.
                    if (add) {
                        deviceStore.getDeviceList().clear();
                    }
                    if(result.getData() != null && result.getData().getRecords() != null){
                        // hasMore is taken from the page data and stays false when data or records
                        // are missing.
                        hasMore = result.getData().hasMore();

                        for (AL_DevicePojo pojoTemp : result.getData().getRecords()) {
                            // Records with a null or non-positive deviceId are skipped;
                            // refreshDeviceSpecies runs only on kept records, before they are
                            // added.
                            if (pojoTemp != null && pojoTemp.getDeviceId() != null
                                && pojoTemp.getDeviceId() > 0) {
                                pojoTemp.refreshDeviceSpecies();
                                deviceStore.getDeviceList().add(pojoTemp);
                            }
                        }
                    }
                    //无论是添加还是删减都把相关的选择状态进行一下标记
                    markChosenDevices();
                }

                // 通知页面请求结果以及是否还有更多数据
                mRootView.setPageState(success, hasMore);
                // 请求失败则给页面一个错误提示
                if (!success) {
                    // A blank or missing server message falls back to the bl_error_getdata string.
                    mRootView.showMessage(result == null || !LbStrUtil.isNotBlank(result.getMsg()) ? LbStrUtil.getResStr(R.string.bl_error_getdata) : result.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                if(mRootView == null){
                    return;
                }
                mRootView.hideLoading();
                // A thrown error reports failure with no further pages, the same as an
                // unsuccessful result.
                mRootView.setPageState(false, false);
                mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(t));
            }
        };
    }

    // 根据自身的deviceStore内部变量对数据进行打标记的操作
    public void markChosenDevices(){
        // With no injected state there is nothing to mark.
        if(deviceStore == null){
            return;
        }
        Iterator<AL_DevicePojo> iterator = deviceStore.getDeviceList().iterator();
        AL_DeviceBasePojo temp;
        while (iterator.hasNext()) {
            temp = iterator.next();
            // The same deviceId filter as loading, so skipped entries keep whatever choose flag
            // they had.
            if(temp == null || temp.getDeviceId() == null || temp.getDeviceId() <= 0){
                continue;
            }
            // Chosen means the choose map returns non-null for the device's unique key; a key
            // mapped to null counts as not chosen.
            temp.setChoose(deviceStore.getChooseMap().get(temp.getUniqueKey()) != null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases injected references on destroy; deviceStore is left as is.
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
    DeviceState deviceStore;
}
