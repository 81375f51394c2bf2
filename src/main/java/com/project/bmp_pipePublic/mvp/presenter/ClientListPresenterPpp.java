/*
 * Loads pages of client records for a list screen and keeps each record's chosen flag in step with
 * a map of chosen clients held by the model. loadClients fetches on a background thread and hands
 * the result to a subscriber on the main thread. That subscriber either replaces or extends the
 * injected clientList, then calls refreshChosenState to flag entries whose unique key is in the
 * model's map. Success, more-pages and failure all reach the view through setPageState and
 * showMessage.
 */
package com.project.bmp_pipePublic.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.project.bmp_pipePublic.R;
import com.project.bmp_pipePublic.mvp.contract.ClientListModel2;
import com.project.bmp_pipePublic.mvp.contract.ClientListView;
import com.project.zz_applibrary.db.entity.client.AL_ClientGyogdPojo;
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
public class ClientListPresenterPpp extends BasePresenter<ClientListModel2, ClientListView> {
    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    Application   application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager cache;

    /**
     * Loaded clients build up in this injected list across pages; it is cleared and refilled in
     * place, never reassigned.
     */
    @Inject
    List<AL_ClientGyogdPojo> clientList;

    @Inject
    public ClientListPresenterPpp(ClientListModel2 model, ClientListView rootView) {
        super(model, rootView);
    }

    //region ====== M 交互 ======
    public Map<String, AL_ClientGyogdPojo> getChosenMap() {
        // Read from the model on every call, so nothing about the chosen set is cached in the
        // presenter.
        return mModel.getClientMap();
    }
    //endregion

    //region ====== 数据 ======
    public void loadClients(Map<String, String> map, boolean isRefresh) {
        if (mRootView != null) mRootView.showLoading();
        // A null filter map becomes an empty one, so the model always receives a map.
        if (map == null) map = new HashMap<>();

        // The request runs on a new thread and results come back on the main thread, where the
        // view may be touched. The lifecycle binding ties the subscription to the view.
        mModel.getClientList(map).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(clientListSubscriber(isRefresh));
    }

    private ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<AL_ClientGyogdPojo>>> clientListSubscriber(boolean isRefresh) {
        return new ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<AL_ClientGyogdPojo>>>(rxErrorHandler) {
            @Override
            public void onNext(AL_NormalPojoResult<AL_NormalListResult<AL_ClientGyogdPojo>> response) {
                if (mRootView == null) return;

                mRootView.hideLoading();
                boolean hasMore = false;
                if (response != null && response.isSuccess()) {
                    // Clearing happens only on a successful refresh, so a failed refresh leaves
                    // the old rows in place, while a non-refresh call appends the next page.
                    if (isRefresh) clientList.clear();

                    if (response.getData() != null
                            && response.getData().getRecords() != null) {
                        // hasMore stays false when data or records are missing, so the view treats
                        // the list as finished.
                        hasMore = response.getData().hasMore();
                        for (AL_ClientGyogdPojo item : response.getData().getRecords()) {
                            // Only records with a positive id are kept; for example, records with
                            // ids 5, 0 and null leave just 5.
                            if (item != null && item.getCustId() != null
                                    && item.getCustId() > 0) {
                                item.refreshDeviceSpecies();
                                clientList.add(item);
                            }
                        }
                    }
                    // Runs after the list is rebuilt so newly added items get their chosen flag
                    // too.
                    refreshChosenState();
                    mRootView.setPageState(true, hasMore);
                } else {
                    mRootView.setPageState(false, false);
                    // The server's message is shown when it is not blank, otherwise the generic
                    // load-error string.
                    mRootView.showMessage((response != null && LbStrUtil.isNotBlank(response.getMsg()))
                            ? response.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata));
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mRootView == null) return;

                mRootView.hideLoading();
                mRootView.setPageState(false, false);
                // Any error from the request ends in a failed page state and a message derived
                // from the throwable.
                mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
            }
        };
    }

    // Marks each listed client as chosen when its key is in the chosen map
    public void refreshChosenState() {
        // Returns early when there are no items or the chosen map is null or empty; in that case
        // items keep whatever choose flag they already had.
        if (clientList == null || clientList.isEmpty() || mModel == null || getChosenMap() == null
                || getChosenMap().isEmpty()) return;
        for (AL_ClientGyogdPojo item : clientList) {
            if (item == null || item.getCustId() == null || item.getCustId() <= 0) continue;
            // An item is chosen exactly when the map holds a non-null value under its unique key.
            item.setChoose(getChosenMap().get(item.getUniqueKey()) != null);
        }
    }

    //endregion

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter's own injected references are dropped after the base class has torn down.
        this.rxErrorHandler = null;
        this.cache = null;
        this.imageLoader = null;
        this.application = null;
    }
}
