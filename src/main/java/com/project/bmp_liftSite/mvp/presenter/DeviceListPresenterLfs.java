/*
 * Loads pages of devices into the shared page object's list and marks which ones are chosen, using
 * a selection map kept by the model. loadDevices runs the query on a new thread and passes the
 * main-thread reply to a subscriber from newListSubscriber. That subscriber clears the list when
 * asked, appends devices with a positive id, re-applies the choose flags and reports the page
 * state to the view. searchDevices only stores the search text in the model and starts no request.
 */
package com.project.bmp_liftSite.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.project.bmp_liftSite.R;
import com.project.bmp_liftSite.data.DeviceListModel2;
import com.project.bmp_liftSite.data.DeviceListView;
import com.project.bmp_liftSite.pagePojo.DeviceListPagePojoLfs;
import com.project.zz_applibrary.db.entity.device.AL_DeviceLgdPojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 设备列表
 **/
@ActivityScope
public class DeviceListPresenterLfs extends BasePresenter<DeviceListModel2, DeviceListView> {
    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    Application    application;
    @Inject
    ImageLoader    imageLoader;
    @Inject
    AppManager     cache;
    @Inject
    DeviceListPagePojoLfs pagePojo;

    @Inject
    public DeviceListPresenterLfs(DeviceListModel2 model, DeviceListView rootView) {
        super(model, rootView);
    }

    /**
     * 列表 Observer
     */
    private ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<AL_DeviceLgdPojo>>> newListSubscriber(boolean clear) {
        return new ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<AL_DeviceLgdPojo>>>(rxErrorHandler) {
            @Override
            public void onNext(AL_NormalPojoResult<AL_NormalListResult<AL_DeviceLgdPojo>> pojoResult) {
                // A reply that arrives after the view is gone is ignored entirely, and the list is
                // left unchanged.
                if (mRootView == null) return;
                mRootView.hideLoading();
                boolean haveMore = false;

                //数据是否成功
                if (pojoResult != null && pojoResult.isSuccess()) {
                    // With clear false, the reply is appended after the items already in the list,
                    // as for a next page.
                    if (clear) {
                        pagePojo.getDeviceList().clear();
                    }

                    //先增加
                    if (pojoResult.getData() != null && pojoResult.getData().getRecords() != null) {
                        haveMore = pojoResult.getData().hasMore();
                        for (AL_DeviceLgdPojo pojo : pojoResult.getData().getRecords()) {
                            // Devices with a null or non-positive id are dropped.
                            // refreshDeviceSpecies runs on each kept device before it is added.
                            if (pojo != null && pojo.getDeviceId() != null && pojo.getDeviceId() > 0) {
                                pojo.refreshDeviceSpecies();
                                pagePojo.getDeviceList().add(pojo);
                            }
                        }
                    }

                    //更新设备选中状态
                    syncChooseState();
                    //设置列表状态
                    mRootView.setPageState(true, haveMore);
                } else {
                    mRootView.setPageState(false, false);
                    mRootView.showMessage(pojoResult != null && LbStrUtil.isNotBlank(pojoResult.getMsg()) ? pojoResult.getMsg() : LbStrUtil
                          .getResStr(R.string.bl_error_getdata));
                }
            }

            @Override
            public void onError(Throwable t) {
                if (mRootView == null) return;
                mRootView.hideLoading();
                mRootView.setPageState(false, false);
                mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(t));
            }
        };
    }

    /**
     * 更新选择中设备的数组
     */
    public void syncChooseState() {
        // A device is chosen when the map holds a non-null value under its unique key. When the
        // list or the map is empty, no flags change.
        if (pagePojo != null && !pagePojo.getDeviceList().isEmpty() && mModel != null && getChooseMap() != null && !getChooseMap().isEmpty()) {
            for (AL_DeviceLgdPojo device : pagePojo.getDeviceList()) {
                if (device != null && device.getDeviceId() != null && device.getDeviceId() > 0) {
                    device.setChoose(getChooseMap().get(device.getUniqueKey()) != null);
                }
            }
        }
    }

    /**
     * 获取选中的设备数据
     */
    public Map<String, AL_DeviceLgdPojo> getChooseMap() {
        return mModel.getDeviceMap();
    }

    /**
     * 请求设备列表
     */
    public void loadDevices(Map<String, String> params, boolean clear) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        Map<String, String> below = params;
        // Null params become an empty map, so the request is still sent with no filters.
        if (below == null) {
            below = new HashMap<String, String>();
        }

        mModel.getDeviceList(below)
             .subscribeOn(Schedulers.newThread())
             .observeOn(AndroidSchedulers.mainThread())
             .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
             .subscribe(newListSubscriber(clear));
    }

    public void searchDevices(String search) {
        // Only hands the text to the model. No list request is made here, so filtered results need
        // a separate loadDevices call.
        this.mModel.saveStoredText(search);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.cache = null;
        this.imageLoader = null;
        this.application = null;
    }
}
