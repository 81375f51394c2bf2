/*
 * Loads one acceptance form's detail into the injected detailPagePojo and lets the view void that
 * form. loadAcceptFormDetail fetches through the model on a new thread. applyDetailBean copies the
 * response into detailPagePojo before results move to the main thread, and onLoadDetailSuccess or
 * onLoadDetailError then ends the loading state. removeAcceptForm2 reads the tenant id from that
 * same detailPagePojo, so a detail load must have filled it first. On success its result handler
 * broadcasts a refresh event and closes the page.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.AcceptFormModel;
import com.project.bmp_business.contract.RefreshView;
import com.project.bmp_business.pojo.AcceptFormDetailPagePojo;
import com.project.bmp_z_comm.util.CommTenantUtil;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.network.bean.AL_AcceptFormDetailBean;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;
import com.project.zz_applibrary.common.AL_Constant;

@ActivityScope
public class AcceptFormDetailPresenter extends BasePresenter<AcceptFormModel, RefreshView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    //详情页面数据
    @Inject
    AcceptFormDetailPagePojo detailPagePojo;

    @Inject
    public AcceptFormDetailPresenter(AcceptFormModel model, RefreshView rootView) {
        super(model, rootView);
    }

    /**
     * 查询表单详情结果解析
     */
    private ObservableSource<Boolean> applyDetailBean(AL_AcceptFormDetailBean detail) throws Exception {
        // A null response becomes an error, so the chain ends in onLoadDetailError instead of
        // onLoadDetailSuccess.
        if (detail != null) {
            // A missing detail keeps the previous one, while the type name and doc id below are
            // overwritten every time, even with null.
            if (detail.getDetail() != null) {
                //表单详情
                detailPagePojo.setDetail(detail.getDetail());
            }
            //申请类型
            detailPagePojo.setInspectionInfoTypeName(detail.getInspectionInfoTypeName());
            //验收单ID
            detailPagePojo.setCheckDocId(detail.getCheckDocId());

            //表单附件
            if (detailPagePojo.getAnnexListData() == null) {
                detailPagePojo.setAnnexListData(new ArrayList<>());
            }
            // The list is cleared before refilling so a repeated load or refresh replaces the
            // attachments instead of appending; two loads of a form with 3 attachments leave 3
            // entries, not 6.
            detailPagePojo.getAnnexListData().clear();
            if (detail.getAttachments() != null) {
                for (AL_AcceptFormDetailBean.AL_Attachment attachment : detail.getAttachments()) {
                    // Null attachments are skipped; the fields of the others pass through
                    // toValidString before being set.
                    if (attachment == null) {
                        continue;
                    }
                    detailPagePojo.getAnnexListData().add(new LaFilePojo(1003)
                            .setFileId(BL_StringUtil.toValidString(attachment.getFileId()))
                            .setFileBusId(BL_StringUtil.toValidString(attachment.getUuid()))
                            .setFileBusType("5")
                            .setFileLinkUrl(BL_StringUtil.toValidString(attachment.getDownloadUrl()))
                            .resetNetInfo());
                }
            }
            // The emitted value carries no data; it only signals that detailPagePojo has been
            // filled.
            return Observable.just(true);
        } else {
            return Observable.error(new Throwable(BL_StringUtil.getResString(R.string.bl_error_getdata)));
        }
    }

    /**
     * 查询表单详情结果显示
     */
    private void onLoadDetailSuccess(Boolean noUse) throws Exception {
        // Success only stops the loading and refresh indicators, because applyDetailBean has
        // already stored the data.
        mRootView.hideLoading();
        // 结束刷新
        mRootView.onRefreshComplete();
    }

    /**
     * 查询表单详情失败显示
     */
    private void onLoadDetailError(Throwable throwable) throws Exception {
        mRootView.hideLoading();
        // Network failures and the error raised for a null response both arrive here and are
        // turned into a message by BL_NetErrorMsg.
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));
    }

    /**
     * 查询表单详情网络数据
     */
    public void loadAcceptFormDetail() {
        mRootView.showLoading();
        // The detail request is sent with an empty parameter map.
        Map<String, String> mapData = new HashMap<>();
        // The order matters: subscribeOn moves the request to a new thread, and flatMap runs
        // applyDetailBean on that background thread. Only after observeOn do the handlers touch
        // the view on the main thread, and the lifecycle binding stops delivery once the view is
        // gone.
        mModel.getAcceptFormDetail(mapData)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(this::applyDetailBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoadDetailSuccess, this::onLoadDetailError);
    }

    /**
     * 删除验收单结果显示
     */
    private void onRemoveAcceptFormResult(AL_NormalPojoResult normalPojoResult) throws Exception {
        mRootView.hideLoading();
        // There are three outcomes. Success broadcasts the refresh event and closes the page, a
        // failure with a non-blank server message shows that message, and anything else, including
        // a null result, shows the generic save-data error string.
        if (normalPojoResult != null && normalPojoResult.isSuccess()) {
            //发送验收单删除成功通知
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_APPLY_FORM_REFRESH));
            //关闭页面
            mRootView.killMyself();
            // The back-navigation animation uses the activity still bound to the view right after
            // killMyself.
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        } else if (normalPojoResult != null && BL_StringUtil.isValidString(normalPojoResult.getMsg())) {
            mRootView.showMessage(normalPojoResult.getMsg());
        } else {
            mRootView.showMessage(BL_StringUtil.getResString(R.string.bl_error_savedata));
        }
    }

    /**
     * 删除验收单结果显示失败
     */
    private void onRemoveAcceptFormError(Throwable throwable) throws Exception {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));
    }

    /**
     * 作废验收单
     */
    public void removeAcceptForm2(String checkDocId) {
        mRootView.showLoading();
        // detailPagePojo.getDetail() must be non-null here, because the tenant headers are built
        // from its tenant id; that holds only after a load returned a detail.
        mModel.removeAcceptForm(CommTenantUtil.initTenantHeaders(detailPagePojo.getDetail().getTenantId()), checkDocId)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRemoveAcceptFormResult, this::onRemoveAcceptFormError);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the base cleanup, the injected references are dropped so the destroyed presenter
        // no longer holds them.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
