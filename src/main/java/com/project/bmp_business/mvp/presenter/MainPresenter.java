/*
 * Presenter for the main activity: it requests the latest system notice, expiring user credentials
 * and whether invoice applications are allowed, and marks a notice as read. Each request runs on a
 * new thread, is bound to the view's lifecycle and delivers on the main thread. Failures are
 * dropped, so the view only changes on a usable successful result. The credential request is gated
 * by LaUserCredentialAskUtil, and a successful answer records the ask date used by that gate.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.project.bmp_business.contract.PublishCredentialView;
import com.project.bmp_business.contract.SystemInfoModel;
import com.project.zz_applibrary.common.util.AL_SpUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.db.util.LaUserCredentialAskUtil;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.LaPublishInformPojo;
import com.project.zz_applibrary.pojo.LaUserCredentialPojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class MainPresenter extends BasePresenter<SystemInfoModel, PublishCredentialView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    List<BL_FilterBasePojo> filterList;

    @Inject
    public MainPresenter(SystemInfoModel model, PublishCredentialView rootView) {
        super(model, rootView);
    }


    /*--------------------------------业务逻辑方法区------------------------------------------*/

    //region 处理已发布信息-结果回调
    private void handleSystemPublishInfoResult(AL_NormalPojoResult<List<LaPublishInformPojo>> result) throws Exception {
        // Only the first notice in the list is shown; an empty list or a null first item shows
        // nothing.
        if (null == result) return;
        if (!result.isSuccess()) return;
        if (null == result.getData()) return;
        if (result.getData().isEmpty()) return;
        if (null == result.getData().get(0)) return;
        mRootView.showPublishInform(result.getData().get(0));
    }
    //endregion

    //region 处理需要添加的岗位-结果回调
    private void handleUserPositionExpireResult(AL_NormalPojoResult<List<LaUserCredentialPojo>> result) throws Exception {
        if (null == result) return;
        if (!result.isSuccess()) return;

        //更新最后查询事件的时间戳
        LaUserCredentialAskUtil.getInstance().updateAskDate(LbStrUtil.getLongFromStr(AL_UserUtil.getInstance().getUserId()));

        if (null == result.getData()) return;
        if (result.getData().isEmpty()) return;

        mRootView.showCredentialList(result.getData());
    }
    //endregion

    //region 请求-是否可以申请发票
    public void requestInvoiceApplyPermission(){
        mModel.getInvoiceApplyPermission()
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result->{
                    if(null != result && result.isSuccess() && null != result.getData()){
                        // The flag is stored under "show_invoice_apply"; a failed or empty reply
                        // keeps the previously stored value.
                        AL_SpUtil.putBoolean("show_invoice_apply", result.getData());
                    }
                },e->Functions.emptyConsumer());
    }
    //endregion

    //region 请求-系统已发布信息
    public void requestSystemPublishInfo() {
        mModel.getSystemPublishInfo()
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> handleSystemPublishInfoResult(result), e -> Functions.emptyConsumer());
    }
    //endregion

    //region 请求-需要添加的岗位
    public void requestUserPositionExpire() {
        // Skips the network call entirely while LaUserCredentialAskUtil reports that no new query
        // is due.
        if (!LaUserCredentialAskUtil.getInstance().needAsk()) {
            return;
        }
        mModel.getUserPositionExpire()
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> handleUserPositionExpireResult(result), e -> Functions.emptyConsumer());
    }
    //endregion


    @Override
    public void onDestroy() {
        // After the base teardown the injected helpers are released so the presenter holds no
        // references to them.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /*===============================行为方法区================================================*/
    //region 将系统公告标记已读
    public void markSystemPublishInfoRead(LaPublishInformPojo publishInfo) {
        // A notice without a non-blank id cannot be marked read, so no request is made.
        if (null == publishInfo || LbStrUtil.isBlank(publishInfo.getId())) return;

        // The reply is ignored; success or failure does not change the view.
        mModel.readSystemPublishInfo(publishInfo.getId())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> Functions.emptyConsumer(), e -> Functions.emptyConsumer());
    }

    //endregion
}
