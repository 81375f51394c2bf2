/*
 * Loads pages of clients through the model and keeps the ones with a positive customer id in the
 * injected shared clientList. Each kept client is then marked chosen when the model's selection
 * map holds its unique key. loadClients shows loading, runs the query on a new thread and delivers
 * on the main thread, bound to the view's lifecycle. A subscriber built for each call remembers
 * whether to clear the list, and tells the view through setPanelState whether the load succeeded
 * and whether more pages exist. Failures show the server's message or a generic resource string.
 * onDestroy drops the injected helpers after the base teardown.
 */
package com.project.bmp_vesselpressure.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_vesselpressure.R;
import com.project.bmp_vesselpressure.mvp.view.ClientListModel;
import com.project.bmp_vesselpressure.mvp.view.ClientListView;
import com.project.zz_applibrary.db.entity.client.AL_ClientYlrqPojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ClientListPresenterVps extends BasePresenter<ClientListModel, ClientListView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    List<AL_ClientYlrqPojo> clientList;

    @Inject
    public ClientListPresenterVps(ClientListModel model, ClientListView rootView) {
        super(model, rootView);
    }

    /**
     * clearAll true empties clientList before the new records are added; false appends them after
     * the rows already held. The clear runs only on a successful reply, so a failed refresh leaves
     * the old rows in place.
     */
    private ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<AL_ClientYlrqPojo>>> createLoadSubscriber(boolean clearAll) {
        return new ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<AL_ClientYlrqPojo>>>(mErrorHandler) {
            @Override
            public void onNext(AL_NormalPojoResult<AL_NormalListResult<AL_ClientYlrqPojo>> apiResult) {
                // If mRootView is null the reply is ignored entirely, including the list update.
                if (mRootView == null) return;

                mRootView.hideLoading();

                boolean loadSucc = false;
                boolean hasMore = false;
                // A null or unsuccessful reply reports (false, false) and shows the reply's
                // non-blank message, else the generic get-data error string.
                if (apiResult == null || !apiResult.isSuccess()) {
                    mRootView.setPanelState(loadSucc, hasMore);

                    String netError = apiResult != null && LbStrUtil.isNotBlank(apiResult.getMsg())
                            ? apiResult.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata);
                    mRootView.showMessage(netError);
                    return;
                }

                if (clearAll) clientList.clear();
                if (apiResult.getData() != null && apiResult.getData().getRecords() != null) {
                    // hasMore is read only when both data and records exist; otherwise the call
                    // still counts as a success with no more pages, and a clearAll load leaves the
                    // list empty.
                    hasMore = apiResult.getData().hasMore();
                    Iterator<AL_ClientYlrqPojo> iterator = apiResult.getData().getRecords().iterator();
                    while (iterator.hasNext()) {
                        AL_ClientYlrqPojo client = iterator.next();
                        // 跳过无效客户
                        if (client == null || client.getCustId() == null || client.getCustId() <= 0L) continue;
                        // Runs on each kept client before it enters the list.
                        client.refreshDeviceSpecies();
                        clientList.add(client);
                    }
                }

                loadSucc = true;
                // Marks the whole list, including rows kept from earlier pages, before the view is
                // told the panel state.
                markSelectedClients();
                mRootView.setPanelState(loadSucc, hasMore);
            }

            @Override
            public void onError(Throwable t) {
                if (mRootView == null) return;

                mRootView.hideLoading();

                mRootView.setPanelState(false, false);
                // Converts the throwable into a display message through the one-argument
                // converter, without the Application.
                String netError = BL_NetErrorMsg.convertStatusCode(t);
                mRootView.showMessage(netError);
            }
        };
    }

    /**
     * 下载客户信息
     */
    public void loadClients(Map<String, String> paraMap, boolean clearAll) {
        if (mRootView != null) {
            mRootView.showLoading();//显示进度条
        }

        // A null paraMap becomes an empty map, so the model always receives a map.
        Map<String, String> realParaMap = paraMap != null ? paraMap : new HashMap<>();
        Observable observable = this.mModel.queryClientList(realParaMap).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView));
        observable.subscribe(createLoadSubscriber(clearAll));
    }

    /**
     * Returns the model's map as is, keyed by each client's unique key; markSelectedClients looks
     * clients up in it.
     */
    public Map<String, AL_ClientYlrqPojo> getSelectedClients() {
        return mModel.getClientMap();
    }

    /**
     * 更新选中状态
     */
    public void markSelectedClients() {
        if (clientList == null || clientList.isEmpty()) return;
        // An empty or null selection map returns here, so choose flags already set on list entries
        // stay as they were.
        if (mModel == null || getSelectedClients() == null || getSelectedClients().isEmpty()) return;

        for (AL_ClientYlrqPojo client : clientList) {
            if (client == null || client.getCustId() == null || client.getCustId() <= 0L) continue;
            // For example, with "A" in the map, a client whose unique key is "A" becomes chosen,
            // and a client with key "B" is set unchosen.
            client.setChoose(getSelectedClients().get(client.getUniqueKey()) != null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy(), so the base teardown still sees these fields set.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
