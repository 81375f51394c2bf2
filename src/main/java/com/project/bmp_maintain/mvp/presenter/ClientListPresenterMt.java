/*
 * Loads client pages from the model off the main thread, delivers results on the main thread tied
 * to the view's lifecycle, and writes the valid records into the injected ClientCache's data list.
 * The list is cleared first when add is true and appended to otherwise. After every successful
 * load, markChosenClients sets each client's choose flag from the cache's choose map, so the flags
 * follow whatever is now in the list. The view gets hideLoading, then setPanelState with success
 * and whether more pages exist, plus a message on failure. errorHandler and clientStore are
 * field-injected after construction and must be in place before loadClients runs.
 */
package com.project.bmp_maintain.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_maintain.R;
import com.project.bmp_maintain.contract.ClientListDependencies;
import com.project.bmp_maintain.contract.ClientListModel2;
import com.project.bmp_maintain.pojo.state.ClientCache;
import com.project.zz_applibrary.db.entity.client.AL_ClientBasePojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientPojo;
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
public class ClientListPresenterMt extends BasePresenter<ClientListModel2, ClientListDependencies> {

    @Inject
    public ClientListPresenterMt(ClientListModel2 clientModel, ClientListDependencies clientView) {
        super(clientModel, clientView);
    }

    // 传入add参数为true代表清除现有list数据,否则在现有list下追加数据
    public void loadClients(Map<String, String> infoMap, final boolean add) {
        // The view can already be detached when a load starts; the request is still sent, only the
        // spinner is skipped.
        if(mRootView != null){
            mRootView.showLoading();
        }
        // A null map becomes an empty one, so the model always receives a non-null query map.
        if (infoMap == null) {
            infoMap = new HashMap<>();
        }
        // The request runs on a new thread, and results move to the main thread because the
        // subscriber touches the view; bindToLifecycle disposes the stream when the view's
        // lifecycle ends.
        mModel.getClientList(infoMap).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .subscribe(buildListSubscriber(add));
    }

    // 构建列表请求的订阅者,把结果写入clientStore并通知页面
    private ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<AL_ClientPojo>>> buildListSubscriber(final boolean add) {
        // Errors reach onError below; errorHandler is handed to ErrorHandleSubscriber as its
        // RxErrorHandler.
        return new ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<AL_ClientPojo>>>(errorHandler) {
            @Override
            public void onNext(AL_NormalPojoResult<AL_NormalListResult<AL_ClientPojo>> listResult) {
                // With no view, the result is dropped entirely, including the clientStore update.
                if(mRootView == null){
                    return;
                }
                mRootView.hideLoading();
                boolean success = false;
                boolean hasMore = false;
                // A null or unsuccessful result leaves the cached list untouched, so a failed
                // refresh keeps the old rows.
                if (listResult == null || !listResult.isSuccess()) {
                } else {
                    success = true;
                    if (add) {
                        // Clearing runs on any successful result, even when it carries no data, so
                        // a successful refresh with null records empties the list.
                        clientStore.getDataList().clear();
                    }
                    if(listResult.getData() != null && listResult.getData().getRecords() != null){
                        // hasMore stays false when data or records are null.
                        hasMore = listResult.getData().hasMore();

                        for (AL_ClientPojo modelTemp : listResult.getData().getRecords()) {
                            // Only records with a non-null, positive custId are kept; for example,
                            // custId 0 or -1 is dropped.
                            if (modelTemp != null && modelTemp.getCustId() != null && modelTemp.getCustId() > 0) {
                                // 在model中进行一次数据处理
                                modelTemp.refreshDeviceSpecies();
                                // 添加到客户列表中
                                clientStore.getDataList().add(modelTemp);
                            }
                        }
                    }
                    //无论是添加,还是删减都对选中的进行处理
                    markChosenClients();
                }

                // 通知页面请求结果以及是否还有更多数据
                mRootView.setPanelState(success, hasMore);
                // 请求失败则给页面一个错误提示
                if (!success) {
                    // The server's msg is used when not blank; otherwise, including when the
                    // result itself is null, the bl_error_getdata resource string is shown.
                    mRootView.showMessage(listResult == null || !LbStrUtil.isNotBlank(listResult.getMsg()) ? LbStrUtil.getResStr(R.string.bl_error_getdata) : listResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                if(mRootView == null){
                    return;
                }
                mRootView.hideLoading();
                // A thrown error gets the same setPanelState(false, false) call as an unsuccessful
                // result.
                mRootView.setPanelState(false, false);
                // The throwable is turned into display text by BL_NetErrorMsg.convertStatusCode.
                mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(t));
            }
        };
    }

    // 根据自身的clientStore变量对数据进行打标记的操作
    public void markChosenClients(){
        if(clientStore == null){
            return;
        }
        // The list is walked with an explicit iterator over the live cache list; nothing is
        // removed, so the list size is unchanged.
        Iterator<AL_ClientPojo> iterator = clientStore.getDataList().iterator();
        AL_ClientBasePojo temp;
        while (iterator.hasNext()) {
            temp = iterator.next();
            // Rows failing the same custId rule as loading are skipped and keep their current
            // choose flag.
            if(temp == null || temp.getCustId() == null || temp.getCustId() <= 0){
                continue;
            }
            // A client counts as chosen only if its unique key maps to a non-null value, so a key
            // present with a null value reads as not chosen.
            temp.setChoose(clientStore.getChooseMap().get(temp.getUniqueKey()) != null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Injected references are dropped on destroy; clientStore is not cleared here.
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
    ClientCache clientStore;
}
