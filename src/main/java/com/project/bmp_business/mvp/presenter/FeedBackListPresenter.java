/*
 * Fetches a page of feedback history from the model off the main thread and merges the records
 * into the injected feedBackList, which is filled in place rather than replaced. loadFeedBackList
 * shows loading and starts the request. The result callback clears the list on refresh, appends
 * the non-null records and tells the view whether another page exists. Failed requests and
 * unsuccessful responses switch refresh and load-more off and show a message. Both callbacks
 * return early when the view is gone.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.FeedBackListModel2;
import com.project.bmp_business.contract.LoadMoreView;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_FeedBackPojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class FeedBackListPresenter extends BasePresenter<FeedBackListModel2, LoadMoreView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    //历史反馈
    @Inject
    List<AL_FeedBackPojo> feedBackList;

    @Inject
    public FeedBackListPresenter(FeedBackListModel2 model, LoadMoreView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected references are dropped after the base teardown, but feedBackList is not
        // touched, so its rows stay in place.
        this.errorHandler = null;
        this.imageLoader = null;
        this.appManager = null;
        this.application = null;
    }

    /**
     * 加载建议反馈列表数据
     */
    public void loadFeedBackList(Map<String, String> params, boolean isRefresh) {
        if(mRootView != null) {
            mRootView.showLoading();
        }
        // A null map becomes an empty one, so the request is still sent, just without extra
        // parameters.
        if(params == null) {
            params = new HashMap<>();
        }

        // The request runs on a new thread and both callbacks run on the Android main thread, so
        // the list and the view are only changed there.
        mModel.getFeedBackList(params).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(feedBackPojoResult-> handleFeedBackResult(isRefresh, feedBackPojoResult),t-> { handleFeedBackError(t); });
    }


    //请求反馈消息列表->解析结果数据
    private void handleFeedBackResult(boolean isRefresh, AL_NormalPojoResult<AL_NormalListResult<AL_FeedBackPojo>> feedBackPojoResult) throws Exception {
        // With no view there is nothing to update, and the list is left unchanged as well.
        if(mRootView == null){return;}
        mRootView.hideLoading();
        boolean pageNext = false;
        // A null response, or one whose isSuccess is false, goes to the failure branch, and
        // records are kept only on success.
        if( feedBackPojoResult != null && feedBackPojoResult.isSuccess() ){
            if(isRefresh){
                // Clearing only on refresh makes a load-more call append to the current rows; a
                // refresh that returns 3 records, one of them null, leaves exactly 2 rows.
                this.feedBackList.clear();
            }
            if(feedBackPojoResult.getData() != null && feedBackPojoResult.getData().getRecords() != null) {
                // pageNext stays false when data or records are null, so a successful but empty
                // response still stops further paging.
                pageNext = feedBackPojoResult.getData().hasMore();
                for( AL_FeedBackPojo pojo: feedBackPojoResult.getData().getRecords() ) {
                    if(pojo == null) { continue; }
                    this.feedBackList.add(pojo);
                }
            }

            this.mRootView.setRefreshAndLoadMore(true, pageNext);

        }else {
            this.mRootView.setRefreshAndLoadMore(false, false);

            // A server message that is present and not blank is shown; otherwise the
            // bl_error_getdata string resource is shown.
            String errmsg = (feedBackPojoResult != null && LbStrUtil.isNotBlank(feedBackPojoResult.getMsg()) ) ? feedBackPojoResult.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata);
            this.mRootView.showMessage(errmsg);
        }
    }

    //请求反馈消息列表->错误处理
    private void handleFeedBackError(Throwable throwable) throws Exception {
        if(this.mRootView == null ){return;}
        this.mRootView.hideLoading();
        // Any thrown error turns both refresh and load-more off, and BL_NetErrorMsg converts the
        // throwable into the text that is shown.
        this.mRootView.setRefreshAndLoadMore(false, false);
        this.mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

}
