/*
 * Loads customer records page by page through the model and merges them into an injected list,
 * marking each one chosen when the model's selection map holds its key. loadClients runs the query
 * on a new thread, delivers the result on the main thread, and handles it with a subscriber built
 * for that call, which captures whether to clear the list first. After every successful load,
 * refreshChosenClients re-syncs the chosen flags from the selection map. The view's finishLoading
 * then receives the success flag and whether another page exists.
 */
package com.project.bmp_pipeIndustry.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_pipeIndustry.R;
import com.project.bmp_pipeIndustry.app.contract.ClientListModel2;
import com.project.bmp_pipeIndustry.app.contract.ClientListCommView;
import com.project.zz_applibrary.db.entity.client.AL_ClientBasePojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientGyegdPojo;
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
public class ClientListPresenterPpi extends BasePresenter<ClientListModel2, ClientListCommView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    /**
     * Accumulates records across pages and is changed in place, never replaced; it is cleared only
     * by a successful refresh, so a failed refresh leaves the previous rows visible.
     */
    @Inject
    List<AL_ClientGyegdPojo> clientList;

    @Inject
    public ClientListPresenterPpi(ClientListModel2 model, ClientListCommView rootView) {
        super(model, rootView);
    }

    /**
     * A new subscriber per request lets each load remember its own refresh flag, so a page append
     * and a pull-to-refresh running close together do not share state.
     */
    private ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<AL_ClientGyegdPojo>>> newResultSubscriber(boolean refresh) {
        return new ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<AL_ClientGyegdPojo>>>(errorHandler) {
            @Override
            public void onNext(AL_NormalPojoResult<AL_NormalListResult<AL_ClientGyegdPojo>> dataResult) {
                // The view can be detached before the response arrives; returning early avoids
                // calls on a null view.
                if (mRootView == null) {
                    return;
                }
                mRootView.hideLoading();

                // Stays false when data or records are null, so the view is told that no further
                // page exists.
                boolean isLoadMore = false;
                if (dataResult != null && dataResult.isSuccess()) {
                    if (refresh) {
                        clientList.clear();
                    }
                    if (dataResult.getData() != null && dataResult.getData().getRecords() != null) {
                        isLoadMore = dataResult.getData().hasMore();
                        for (AL_ClientGyegdPojo item : dataResult.getData().getRecords()) {
                            // Rows without a positive customer id are dropped, e.g. custId 0, -1
                            // or null never reach the list.
                            if (item == null || item.getCustId() == null || item.getCustId() <= 0) {
                                continue;
                            }
                            item.refreshDeviceSpecies();
                            clientList.add(item);
                        }
                    }

                    // 刷新已选信息
                    refreshChosenClients();

                    mRootView.finishLoading(true, isLoadMore);
                    return;
                }

                // 隐藏上下拉控件
                mRootView.finishLoading(false, false);
                // Prefers the server's message and falls back to the generic load-error string
                // when the result is null or its message is blank.
                mRootView.showMessage((dataResult != null && LbStrUtil.isNotBlank(dataResult.getMsg())) ? dataResult.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata));
            }

            @Override
            public void onError(Throwable t) {
                if (mRootView == null) {
                    return;
                }
                mRootView.hideLoading();
                // Both flags are false so the pull controls stop and no more paging is offered
                // after a network error.
                mRootView.finishLoading(false, false);
                mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(t));
            }
        };
    }

    public void loadClients(Map<String, String> map, boolean refresh) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // A null query is replaced with an empty map, so the model always receives a non-null map.
        if (map == null) {
            map = new HashMap<>();
        }
        mModel.queryClients(map).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(newResultSubscriber(refresh));
    }

    /**
     * The selection lives in the model, keyed by each record's unique key, so it outlives list
     * refreshes.
     */
    public Map<String, AL_ClientGyegdPojo> getChooseMap() {
        return mModel.getClientMap();
    }

    /** 根据已选列表刷新当前列表的选中状态 */
    public void refreshChosenClients() {
        // With nothing chosen the loop is skipped, and the chosen flags already on the records are
        // left as they are.
        if (clientList == null || clientList.isEmpty() || mModel == null || getChooseMap() == null || getChooseMap().isEmpty()) {
            return;
        }

        for (AL_ClientBasePojo pojo : clientList) {
            if (pojo == null || pojo.getCustId() == null || pojo.getCustId() <= 0) {
                continue;
            }

            // The flag is set by map presence alone, so a record whose key was removed from the
            // selection becomes unchosen on the next load.
            pojo.setChoose(getChooseMap().get(pojo.getUniqueKey()) != null);
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();

        // Releases the injected helpers when the screen is destroyed; clientList keeps its
        // reference.
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }
}
