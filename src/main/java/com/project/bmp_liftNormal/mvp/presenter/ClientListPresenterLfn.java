/*
 * Presenter that asks the model for a page of clients on a new thread and handles the result on
 * the main thread, bound to the view's lifecycle. It fills the injected clients list in place: a
 * refresh clears it first, and other loads append to it. Records without a positive custId are
 * skipped. After each successful page, every listed client is flagged chosen if the model's
 * selection map holds its unique key. The view then gets the loading state, the panel result and
 * whether more pages exist.
 */
package com.project.bmp_liftNormal.mvp.presenter;

import android.app.Application;

import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_liftNormal.R;
import com.project.bmp_liftNormal.contract.ClientListModel2;
import com.project.bmp_liftNormal.contract.ClientListView;
import com.project.zz_applibrary.db.entity.client.AL_ClientPojo;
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
public class ClientListPresenterLfn extends BasePresenter<ClientListModel2, ClientListView> {
    @Inject
    RxErrorHandler errorHandler;//用于管理RxJava错误的处理类
    @Inject
    Application application; //Application全局上下文
    @Inject
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    @Inject
    com.jess.arms.integration.AppManager appManager;
    /**
     * Filled and cleared in place, never replaced, so every holder of this injected instance sees
     * the same contents.
     */
    @Inject
    List<AL_ClientPojo> clients;

    @Inject
    public ClientListPresenterLfn(ClientListModel2 modelLfn, ClientListView viewLfn) {
        super(modelLfn, viewLfn);
    }

    /*创建 订阅 段*/
    private ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<AL_ClientPojo>>> createListSubscriber(final boolean refresh) {
        // A new subscriber is built per request so that each one keeps its own refresh flag.
        return new ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<AL_ClientPojo>>>(errorHandler) {
            @Override
            public void onNext(AL_NormalPojoResult<AL_NormalListResult<AL_ClientPojo>> response) {
                // The view can be detached before the response arrives; returning early avoids
                // calling a null view.
                if (mRootView == null) return;
                mRootView.hideLoading();
                boolean hasMore = false;
                if (response != null && response.isSuccess()) {
                    // With refresh true the list is replaced by this page; with false, as for a
                    // next page, the records are appended after the existing ones.
                    if (refresh) {
                        clients.clear();
                    }
                    if (response.getData() != null && response.getData().getRecords() != null) {
                        // hasMore stays false when data or records are null, so the panel reports
                        // no further pages.
                        hasMore = response.getData().hasMore();
                        for (AL_ClientPojo large : response.getData().getRecords()) {
                            //过滤空的客户
                            if (large != null && large.getCustId() != null && large.getCustId() > 0) {
                                large.refreshDeviceSpecies();//刷新设备种类
                                clients.add(large); //增加到列表中
                            }
                        }
                    }
                    // Runs over the whole list, not only the new records, so earlier pages are
                    // marked as well.
                    markChosenClients();
                    mRootView.setPanelState(true, hasMore);
                } else {
                    // For a failed or null response, the server message is shown if it is not
                    // blank, otherwise the generic get-data error string.
                    mRootView.setPanelState(false, false);
                    mRootView.showMessage(response != null && LbStrUtil.isNotBlank(response.getMsg())
                                                  ? response.getMsg()
                                                  : LbStrUtil.getResStr(R.string.bl_error_getdata));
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

    /*得到已经选择的客户 数据*/
    public Map<String, AL_ClientPojo> getPojoMap() {
        // Selection map kept by the model, keyed by each client's unique key.
        return mModel.getClientMap();
    }

    /* 获取数据*/
    public void loadClients(Map<String, String> params, final boolean refresh) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // A null params map becomes an empty one, so the model always gets a map.
        if (params == null) {
            params = new HashMap<String, String>();
        }
        // Work runs on a new thread and results come back on the main thread; the lifecycle
        // binding stops delivery when the view ends.
        mModel.getClientList(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(createListSubscriber(refresh));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // References are dropped so the presenter holds nothing from the app once it is destroyed.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void markChosenClients() {
        if (clients != null && !clients.isEmpty() && mModel != null && getPojoMap() != null) {
            // With an empty selection map, existing choose flags are left untouched rather than
            // reset to false.
            if (getPojoMap().isEmpty()) {
                return;
            }
            for (AL_ClientPojo large : clients) {
                if (large != null && large.getCustId() != null && large.getCustId() > 0) {
                    // A client with key "A" is chosen only if the map returns a non-null value for
                    // "A"; the custId check matches the filter in onNext.
                    large.setChoose(getPojoMap().get(large.getUniqueKey()) != null);
                }
            }
        }
    }

}
