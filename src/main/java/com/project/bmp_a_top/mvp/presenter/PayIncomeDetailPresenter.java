/*
 * Fetches the collection history of one payment-receipt record and submits a new collection for
 * it, both with headers built from that record's tenant id. Each public method shows loading and
 * runs the model call on a new thread. It observes on the main thread, bound to the view
 * lifecycle, and sends success and failure to private handlers. The result handlers hide loading
 * first. They then either show a message or, on success, render the history or post a refresh
 * event and close the screen.
 */
package com.project.bmp_a_top.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.project.bmp_a_top.mvp.view.PayIncomeRecordModel;
import com.project.bmp_a_top.mvp.view.PayIncomeRecordView;
import com.project.bmp_a_top.network.pojo.PayIncomeListPojo;
import com.project.bmp_a_top.pagePojo.PayIncomeDetailPagePojo;
import com.project.bmp_liftSite.R;
import com.project.bmp_z_comm.util.CommTenantUtil;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

/**
 * 详细费用收款
 */
@ActivityScope
public class PayIncomeDetailPresenter extends BasePresenter<PayIncomeRecordModel, PayIncomeRecordView> {

    @Inject RxErrorHandler errorHandler;
    @Inject Application application;
    @Inject ImageLoader imageLoader;
    @Inject AppManager appManager;

    @Inject PayIncomeDetailPagePojo detailPage;  //收款数据，暂存在此地

    @Inject
    public PayIncomeDetailPresenter(PayIncomeRecordModel model, PayIncomeRecordView rootView) {
        super(model, rootView);
    }

    /**
     * 处理收款记录查询结果
     * @param result 查询结果
     * @throws Exception 异常
     */
    private void handleDetailResult(AL_NormalPojoResult result) throws Exception {
        mRootView.hideLoading();
        // A null or failed result shows the server's non-blank message, falling back to the
        // generic load-failure string.
        if (result == null || !result.isSuccess()) {
            //错误
            if (result != null && LbStrUtil.isNotBlank(result.getMsg())) {
                mRootView.showMessage(result.getMsg());
            } else {
                mRootView.showMessage(LbStrUtil.getResStr(R.string.bl_error_getdata));
            }
        } else {
            //正常
            List realList = new ArrayList<>();
            // The result is a raw type, so data is cast to AL_NormalListResult. If the data object
            // or its records list is missing, realList stays an empty list.
            if (result.getData() != null && ((AL_NormalListResult) result.getData()).getRecords() != null) {
                realList = ((AL_NormalListResult) result.getData()).getRecords();
            }
            // On success the view is always called, with an empty list when the response held no
            // records.
            mRootView.showPayIncomeRecords(realList);
        }
    }

    /**
     * 处理收款记录错误
     * @param throwable 错误
     * @throws Exception 异常
     */
    private void handleDetailError(Throwable throwable) throws Exception {
        mRootView.hideLoading();
        // A stream failure shows only the message that BL_NetErrorMsg derives from the throwable;
        // showPayIncomeRecords is not called.
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * 处理收款提交结果
     * @param result 提交结果
     * @throws Exception 异常
     */
    private void handleSubmitResult(AL_NormalPojoResult result) throws Exception {
        mRootView.hideLoading();
        if (result == null || !result.isSuccess()) {
            //提交失败
            if (result != null && LbStrUtil.isNotBlank(result.getMsg())) {
                mRootView.showMessage(result.getMsg());
            } else {
                // Submit failures fall back to the save-failure string, not the load-failure
                // string used for the history query.
                mRootView.showMessage(LbStrUtil.getResStr(R.string.bl_error_savedata));
            }
        } else {
            //提交成功
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_PAY_INCOME_REFRESH));
            // The refresh event is posted before the screen closes, so listeners for
            // AL_EB_PAY_INCOME_REFRESH can reload. The transition animation is then applied to the
            // bound activity.
            mRootView.killMyself(); //关闭自己
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        }
    }

    /**
     * 处理收款提交错误
     * @param throwable 错误
     * @throws Exception 异常
     */
    private void handleSubmitError(Throwable throwable) throws Exception {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * 读取收款记录
     * @param curPojo 收到的申请数据
     */
    public void loadPayIncomeHistory(PayIncomeListPojo curPojo) {
        mRootView.showLoading();

        Map<String, String> params = new HashMap<>();
        // Asks for page 1 with a size of 999 in a single request and asks for no further pages, so
        // history entries past 999 are not fetched.
        params.put("current", "1");
        params.put("size", "999");

        // curPojo must be non-null: its tenant id selects the request headers and its proceeds
        // record id selects the history to fetch.
        Map<String, String> headers = CommTenantUtil.initTenantHeaders(curPojo.getTenantId());

        mModel.getPayIncomeRecordHistory(headers, curPojo.getProceedsRecordId(), params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .subscribe(result -> handleDetailResult(result), throwable -> handleDetailError(throwable));
    }

    /**
     * 提交
     * @param curPojo 收到的申请数据
     * @param opType 操作类型
     * @param proceedsRecordReceive 收款相关数据
     * @param body 图片
     */
    public void submitPayIncome(PayIncomeListPojo curPojo, String opType, String proceedsRecordReceive, RequestBody body) {
        mRootView.showLoading();

        Map<String, String> headers = CommTenantUtil.initTenantHeaders(curPojo.getTenantId());

        // Uses the same tenant-header rule as the history query. opType, proceedsRecordReceive and
        // the image body are passed to the model as received.
        mModel.payIncomeRecordSubmit(headers, opType, proceedsRecordReceive, body)
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> handleSubmitResult(result), throwable -> handleSubmitError(throwable));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the injected references after the base teardown.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

}
