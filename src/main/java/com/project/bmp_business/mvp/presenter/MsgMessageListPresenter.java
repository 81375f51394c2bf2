/*
 * Loads a paged message list into an injected shared list and handles marking one message as read.
 * fetchMsgList requests a page on a new thread. On the main thread it then replaces or extends
 * msgList and tells the view through setTabRefresh whether more pages exist. markMsgAsRead chains
 * the read update with a full reload of the list, then opens the page for that message when the
 * chain completes. Every result and error callback returns early once the view is gone.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.MessageModel;
import com.project.bmp_business.contract.TabQueryView;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_MsgListPojo;
import com.project.zz_applibrary.util.AL_MsgUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * @description 功能：消息消息列表  Presenter
 */

@ActivityScope
public class MsgMessageListPresenter extends BasePresenter<MessageModel, TabQueryView> {
    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    /**
     * Cleared and refilled in place and never reassigned in this class, so anything holding the
     * same injected instance sees each page as it arrives.
     */
    @Inject
    List<AL_MsgListPojo> msgList;

    @Inject
    public MsgMessageListPresenter(MessageModel model, TabQueryView rootView) {
        super(model, rootView);
    }

    /**
     * 获取消息列表数据
     */
    public void fetchMsgList(Map<String, String> putParam, boolean isRefresh) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        //线程切换
        Map<String, String> params = putParam == null ? new HashMap<>() : putParam;
        // The request runs on a new thread and its result arrives on the main thread, bound to the
        // view's lifecycle through RxLifecycleUtils.
        mModel.getMsgListData(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(result -> onMsgListResult(isRefresh, result),
                        throwable -> onMsgListError(throwable));//网络请求执行结果;
    }

    /**
     * 消息列表结果处理;
     */
    private void onMsgListResult(boolean isRefresh, AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        boolean hasMore = false;
        if (result != null && result.isSuccess()) {
            // A refresh drops earlier pages first; otherwise the page is appended, so two loads of
            // 10 records without refresh leave 20 entries.
            if (isRefresh) {
                msgList.clear();
            }
            // Missing data or records leave hasMore false, so the view is told no further page
            // exists even though the call succeeded.
            if (result.getData() != null && ((AL_NormalListResult) result.getData()).getRecords() != null) {
                hasMore = ((AL_NormalListResult) result.getData()).hasMore();
                msgList.addAll(((AL_NormalListResult) result.getData()).getRecords());
            }
            mRootView.setTabRefresh(true, hasMore);
        } else {
            /*status false : failure*/
            mRootView.setTabRefresh(false, false);
            // The server's message is shown when it is not blank; a null result or a blank message
            // falls back to the generic fetch-error string.
            String msg = result == null || !LbStrUtil.isNotBlank(result.getMsg()) ? LbStrUtil.getResStr(R.string.bl_error_getdata) : result.getMsg();
            mRootView.showMessage(msg);
        }
    }

    private void onMsgListError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        // An error ends the refresh with no more pages and shows text derived from the throwable
        // by BL_NetErrorMsg.
        mRootView.hideLoading();
        mRootView.setTabRefresh(false, false);
        String msg = BL_NetErrorMsg.convertStatusCode(throwable);
        mRootView.showMessage(msg);
    }

    /**
     * 更改阅读状态
     */
    public void markMsgAsRead(AL_MsgListPojo msg) {
        // Without a message or a non-blank id, no request is made, no loading is shown and nothing
        // opens.
        if (msg == null) {
            return;
        }
        if (LbStrUtil.isBlank(msg.getMsgId())) {
            return;
        }
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // A failed read update makes reloadMsgList return an empty stream, which still completes,
        // so gotoMsgPage opens the message either way; only an error in the chain skips it.
        mModel.updateMsgHasRead(msg.getMsgId())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.newThread())
                .flatMap(result -> reloadMsgList(result))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onReloadResult(result),
                        throwable -> onReloadError(throwable),
                        () -> gotoMsgPage(msg));
    }

    //更新已读状态后，重新加载消息列表;
    private ObservableSource<? extends AL_NormalPojoResult> reloadMsgList(AL_NormalPojoResult readResult) throws Exception {
        if (readResult == null || !readResult.isSuccess()) {
            return Observable.empty();
        } else if (mRootView != null) {
            // The view builds the query with true, and onReloadResult clears the list before
            // adding these records, so this reload acts as a refresh.
            return mModel.getMsgListData(mRootView
                    .buildQueryParams(true))
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView));
        } else {
            return Observable.empty();
        }
    }

    //当前已读操作，加载消息列表结果处理;
    private void onReloadResult(AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) {
            return;
        }
        boolean hasMore = false;
        if (result != null && result.isSuccess()) {
            // The list is always cleared here, since this reload replaces the whole list after the
            // read state changed.
            msgList.clear();
            if (result.getData() != null && ((AL_NormalListResult) result.getData()).getRecords() != null) {
                hasMore = ((AL_NormalListResult) result.getData()).hasMore();
                msgList.addAll(((AL_NormalListResult) result.getData()).getRecords());
            }
            mRootView.setTabRefresh(true, hasMore);
        } else {
            /*status false : failure*/
            mRootView.setTabRefresh(false, false);
        }
    }

    private void onReloadError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.setTabRefresh(false, false);
    }

    //跳转至页面页面
    private void gotoMsgPage(AL_MsgListPojo msg) throws Exception {
        if (mRootView == null) {
            return;
        }
        // Loading started in markMsgAsRead is hidden here on completion, or in onReloadError on error.
        mRootView.hideLoading();
        // Opens the target page from the activity the view is bound to, chosen by the message's
        // category and given its content.
        AL_MsgUtil.clickGotoNextPage(
                mRootView.getBindActivity(),
                msg.getNoticeCategory(),
                msg.getNoticeContent());
    }

    /**
     * The injected helpers are dropped after the base teardown; msgList is left as it is.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
