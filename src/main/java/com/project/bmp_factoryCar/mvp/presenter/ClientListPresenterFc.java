/*
 * Loads pages of client records through the model on a new background thread and delivers them on
 * the main thread. Each record is checked and appended to an injected list, and the view gets
 * loading, panel-state and message updates. A refresh load clears the list, but only once a
 * successful result arrives. Other loads append to what earlier pages left. After each successful
 * load, every listed client's choose flag is set against the model's client map by unique key.
 * Both callbacks do nothing once the view reference is null.
 */
package com.project.bmp_factoryCar.mvp.presenter;

import android.app.Application;

import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_factoryCar.R;
import com.project.bmp_factoryCar.contract.ClientModel;
import com.project.bmp_factoryCar.contract.ReceiveView;
import com.project.zz_applibrary.db.entity.client.AL_ClientFcPojo;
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
public class ClientListPresenterFc extends BasePresenter<ClientModel,ReceiveView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    com.jess.arms.http.imageloader.ImageLoader appManager;
    @Inject
    com.jess.arms.integration.AppManager dataCache;

    /**
     * Holds the records across loads, so a failed or errored refresh leaves the previous page
     * contents in place.
     */
    @Inject
    List<AL_ClientFcPojo> clientList;

    @Inject
    public ClientListPresenterFc(ClientModel model, ReceiveView view) {
        super(model, view);
    }

    public Map<String, AL_ClientFcPojo> getClientMap() {
        return mModel.getClientMap();
    }

    /**
     * Builds a fresh subscriber per request so the isRefresh flag of that call decides whether
     * onNext clears the list.
     */
    private ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<AL_ClientFcPojo>>> newSubscriber(final boolean isRefresh) {
        ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<AL_ClientFcPojo>>> subscriber =
                new ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<AL_ClientFcPojo>>>(errorHandler) {
                    @Override
                    public void onNext(AL_NormalPojoResult<AL_NormalListResult<AL_ClientFcPojo>> result) {
                        if (mRootView == null) //界面已销毁
                            return;

                        mRootView.hideLoading();

                        boolean hasMore = false;
                        // The list is cleared before the data check, so a successful refresh with
                        // no data or no records leaves an empty list.
                        if (result != null && result.isSuccess()) {
                            if (isRefresh)
                                clientList.clear();
                            if (result.getData() != null && result.getData().getRecords() != null) {
                                // hasMore stays false when data or records are null, so the view
                                // is told there is no further page.
                                hasMore = result.getData().hasMore();
                                for (AL_ClientFcPojo clientPojo : result.getData().getRecords()) {
                                    // Records with a null or non-positive custId, such as 0 or -1,
                                    // are dropped and never shown or chosen.
                                    if(clientPojo == null || clientPojo.getCustId() == null || clientPojo.getCustId() <= 0) continue;

                                    clientPojo.refreshDeviceSpecies();
                                    clientList.add(clientPojo);
                                }
                            }

                            // Runs over the whole list, so clients kept from earlier pages are
                            // re-marked together with the new ones.
                            refreshChoose();
                            mRootView.setPanelState(true, hasMore);
                            return;
                        }

                        mRootView.setPanelState(false, false);
                        // Prefers the server's non-blank message and otherwise falls back to the
                        // generic get-data error string.
                        mRootView.showMessage((result != null && LbStrUtil.isNotBlank(result.getMsg())) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata));
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mRootView == null) //界面已销毁
                            return;

                        mRootView.hideLoading();
                        mRootView.setPanelState(false, false);
                        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(t));
                    }
                };
        return subscriber;
    }

    public void loadClients(Map<String, String> props, boolean isRefresh) { //isRefresh为true时先清空列表
        if (null != mRootView)
            mRootView.showLoading();

        // A null props becomes an empty map, so the model always receives a map.
        if (props == null)
            props = new HashMap<>();
        mModel
                .getClientList(props)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(newSubscriber(isRefresh));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because newSubscriber passes errorHandler on, loadClients should not run after this
        // point.
        this.errorHandler = null;
        this.dataCache = null;
        this.appManager = null;
        this.application = null;
    }

    public void refreshChoose(){
        // If the map is null or empty, existing choose flags are left unchanged rather than
        // cleared.
        if(clientList == null || clientList.isEmpty() || mModel == null || getClientMap() == null || getClientMap().isEmpty()) return;

        for(AL_ClientFcPojo clientPojo : clientList){
            if(clientPojo == null || clientPojo.getCustId() == null || clientPojo.getCustId() <= 0) continue;

            // A client whose unique key maps to a non-null entry becomes chosen; a missing key
            // sets the flag to false.
            clientPojo.setChoose(getClientMap().get(clientPojo.getUniqueKey()) != null);
        }
    }
}
