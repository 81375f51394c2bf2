package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.d_2;
import com.jess.arms.d.e_2;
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

/**
 * Presenter for the device lists. Every load method calls a different getDeviceList method on c,
 * but they all share one subscriber and fill the same injected deviceList.
 */
@ActivityScope
public class DeviceManageListPresenter extends BasePresenter<DeviceListModel2, SubmitStateView> {
    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    Application application;
    @Inject
    c_2 appManager;
    @Inject
    d_2 imageLoader;
    /**
     * This list is only cleared and appended to, never reassigned, so any holder of the same
     * instance sees each page as it arrives.
     */
    @Inject
    List<LaDeviceBase> deviceList;

    @Inject
    public DeviceManageListPresenter(DeviceListModel2 model, SubmitStateView rootview) {
        super(model, rootview);
    }

    //创建 订阅 (公用的)
    private <T extends LaDeviceBase> ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<T>>> createSubscriber(boolean isRefresh) {
        return new ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<T>>>(rxErrorHandler) {

            @Override
            public void onError(Throwable t) {
                // If d_4 is null when the error arrives, nothing is shown.
                if (d_4 == null) {
                    return;
                }
                d_4.hideLoading();
                // Both flags are false on error, so submit is disabled and no further page is
                // offered.
                d_4.setSubmitEnabled(false, false);
                d_4.showMessage(BL_NetErrorMsg.convertStatusCode(t));

            }

            @Override
            public void onNext(AL_NormalPojoResult<AL_NormalListResult<T>> value) {
                if (d_4 == null) {
                    return;
                }
                d_4.hideLoading();
                boolean isHaveNext = false;
                // The list is cleared only on a successful response, so a failed refresh leaves
                // the previous rows in place.
                if (value != null && value.isSuccess()) {
                    if (isRefresh) {
                        deviceList.clear();
                    }
                    // A success with no data or no records still clears on refresh and enables
                    // submit, with no further page.
                    if (value.getData() != null && value.getData().getRecords() != null) {
                        isHaveNext = value.getData().hasMore();
                        for (T item : value.getData().getRecords()) {
                            // Null records are skipped, so the list never holds null entries.
                            if (item != null) {
                                deviceList.add(item);
                            }
                        }
                    }
                    // The second argument is the hasMore value from the response, and stays false
                    // when there are no records.
                    d_4.setSubmitEnabled(true, isHaveNext);
                } else {
                    d_4.setSubmitEnabled(false, false);
                    // Falls back to the bl_error_getdata string when the response is null or its
                    // message is blank.
                    d_4.showMessage(value != null && LbStrUtil.isNotBlank(value.getMsg()) ? value.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata));
                }
            }
        };

    }


    /**
     * A null queryMap is replaced by an empty map, so the request is still sent without filters.
     * The other load methods follow the same steps.
     */
    public void loadLfsDeviceList(Map<String, String> queryMap, boolean isRefresh) {
        if (d_4 != null) {
            d_4.showLoading();
        }
        Map<String, String> newQueryMap = queryMap == null ? new HashMap<>() : queryMap;
        // The request runs on a new thread and its result is delivered on the main thread, where
        // the subscriber updates deviceList and d_4.
        c.getDeviceListLfs(newQueryMap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(e_2.b(d_4))
                .subscribe(createSubscriber(isRefresh));
    }

    public void loadPpiDeviceList(Map<String, String> queryMap, boolean isRefresh) {
        if (d_4 != null) {
            d_4.showLoading();
        }
        Map<String, String> newQueryMap = queryMap == null ? new HashMap<>() : queryMap;
        c.getDeviceListPpi(newQueryMap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(e_2.b(d_4))
                .subscribe(createSubscriber(isRefresh));
    }

    public void loadPppDeviceList(Map<String, String> queryMap, boolean isRefresh) {
        if (d_4 != null) {
            d_4.showLoading();
        }
        Map<String, String> newQueryMap = queryMap == null ? new HashMap<>() : queryMap;
        c.getDeviceListPpp(newQueryMap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(e_2.b(d_4))
                .subscribe(createSubscriber(isRefresh));
    }

    public void loadFcDeviceList(Map<String, String> queryMap, boolean isRefresh) {
        if (d_4 != null) {
            d_4.showLoading();
        }
        Map<String, String> newQueryMap = queryMap == null ? new HashMap<>() : queryMap;
        c.getDeviceListFc(newQueryMap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(e_2.b(d_4))
                .subscribe(createSubscriber(isRefresh));
    }

    public void loadVpsDeviceList(Map<String, String> queryMap, boolean isRefresh) {
        if (d_4 != null) {
            d_4.showLoading();
        }
        Map<String, String> newQueryMap = queryMap == null ? new HashMap<>() : queryMap;
        c.getDeviceListVps(newQueryMap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(e_2.b(d_4))
                .subscribe(createSubscriber(isRefresh));
    }

    public void loadLfnDeviceList(Map<String, String> queryMap, boolean isRefresh) {
        if (d_4 != null) {
            d_4.showLoading();
        }
        Map<String, String> newQueryMap = queryMap == null ? new HashMap<>() : queryMap;
        c.getDeviceListLfn(newQueryMap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(e_2.b(d_4))
                .subscribe(createSubscriber(isRefresh));
    }

    public void loadBoiDeviceList(Map<String, String> queryMap, boolean isRefresh) {
        if (d_4 != null) {
            d_4.showLoading();
        }
        Map<String, String> newQueryMap = queryMap == null ? new HashMap<>() : queryMap;
        c.getDeviceListBoi(newQueryMap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(e_2.b(d_4))
                .subscribe(createSubscriber(isRefresh));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the injected helpers on destroy; deviceList is left as it is.
        this.rxErrorHandler = null;
        this.imageLoader = null;
        this.appManager = null;
        this.application = null;
    }
}
