/*
 * Loads pages of clients into an injected list and marks which ones are chosen, using a selection
 * map that the model holds. loadClients sends the query on a new thread and hands the main-thread
 * reply to a subscriber built by newListSubscriber. When clear is set, that subscriber empties the
 * list before appending the valid records. It then re-applies the choose flags and reports the
 * list state to the view. The selection lives in the model, so clearing or paging the list does
 * not change it.
 */
package com.project.bmp_liftSite.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.project.bmp_liftSite.R;
import com.project.bmp_liftSite.data.ClientListApi;
import com.project.bmp_liftSite.data.DeviceReceiveView;
import com.project.zz_applibrary.db.entity.client.AL_ClientLgdPojo;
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
 * 客户列表
 **/
@ActivityScope
public class ClientListPresenterLfs extends BasePresenter<ClientListApi, DeviceReceiveView> {
    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    Application    application;
    @Inject
    ImageLoader    imageLoader;
    @Inject
    AppManager     appManager;
    @Inject
    List<AL_ClientLgdPojo> clients;

    @Inject
    public ClientListPresenterLfs(ClientListApi model, DeviceReceiveView rootView) {
        super(model, rootView);
    }

    /**
     * 列表 Observer
     */
    private ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<AL_ClientLgdPojo>>> newListSubscriber(boolean clear) {
        // onError is overridden below, so network errors are reported to the view by this
        // subscriber itself.
        return new ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<AL_ClientLgdPojo>>>(rxErrorHandler) {
            @Override
            public void onNext(AL_NormalPojoResult<AL_NormalListResult<AL_ClientLgdPojo>> pojoResult) {
                // The view may already be gone when a late reply arrives, and in that case the
                // reply is dropped.
                if (mRootView == null) return;
                mRootView.hideLoading();
                boolean haveMore = false;

                //数据是否成功
                if (pojoResult != null && pojoResult.isSuccess()) {
                    if (clear) {
                        clients.clear();
                    }

                    //先增加
                    if (pojoResult.getData() != null && pojoResult.getData().getRecords() != null) {
                        // haveMore stays false when the data or its records are null, so the view
                        // is told there is no further page.
                        haveMore = pojoResult.getData().hasMore();
                        for (AL_ClientLgdPojo pojo : pojoResult.getData().getRecords()) {
                            // Skips null entries and ids that are null, zero or negative. For
                            // records with custIds 7, 0 and null, only 7 is added.
                            if (pojo != null && pojo.getCustId() != null && pojo.getCustId() > 0) {
                                pojo.refreshDeviceSpecies();
                                clients.add(pojo);
                            }
                        }
                    }

                    syncChooseState();
                    //设置列表状态
                    mRootView.setPanelState(true, haveMore);
                } else {
                    mRootView.setPanelState(false, false);
                    mRootView.showMessage(pojoResult != null && LbStrUtil.isNotBlank(pojoResult.getMsg()) ? pojoResult.getMsg() : LbStrUtil
                          .getResStr(R.string.bl_error_getdata));
                }
            }

            @Override
            public void onError(Throwable t) {
                if (mRootView == null) return;
                mRootView.hideLoading();
                mRootView.setPanelState(false, false);
                mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(t));
            }
        };
    }

    /**
     * 更新选择中客户的数组
     */
    public void syncChooseState() {
        // A client counts as chosen when the model's map holds a non-null value under its unique
        // key. If the list is empty or the map is null or empty, nothing is touched, and existing
        // flags stay as they were.
        if (clients != null && !clients.isEmpty() && mModel != null && getChooseMap() != null && !getChooseMap().isEmpty()) {
            for (AL_ClientLgdPojo client : clients) {
                if (client != null && client.getCustId() != null && client.getCustId() > 0) {
                    client.setChoose(getChooseMap().get(client.getUniqueKey()) != null);
                }
            }
        }
    }

    /**
     * 获取选中的客户数据
     */
    public Map<String, AL_ClientLgdPojo> getChooseMap() {
        return mModel.getClientMap();
    }

    /**
     * 请求客户列表
     */
    public void loadClients(Map<String, String> params, boolean clear) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        Map<String, String> below = params;
        // A null params map is sent as an empty map, so the model always receives a non-null map.
        if (below == null) {
            below = new HashMap<String, String>();
        }

        mModel.getClientList(below)
             .subscribeOn(Schedulers.newThread())
             .observeOn(AndroidSchedulers.mainThread())
             .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
             .subscribe(newListSubscriber(clear));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
