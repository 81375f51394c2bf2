/*
 * Presents lists of check and correction reports and runs their save, approve, ratify and delete
 * requests, feeding the results to an approval-record view. Each request shows loading on the
 * view, runs the model's observable on a new thread, delivers on the Android main thread, and
 * stops when the view's lifecycle ends. All paged list loaders share one subscriber, which fills
 * the injected reportList in place and recomputes each row's choose flag through the model.
 * Approve, ratify and delete post a refresh event on the default EventBus after success. Save
 * instead hands true to the caller's consumer.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.ApprovalRecordView;
import com.project.bmp_business.contract.CorrectReportModel;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_CheckPersonListPojo;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;
import com.project.zz_applibrary.common.AL_Constant;

/**
 * Created once per activity scope. The model and view come in through the constructor, and the
 * remaining collaborators are field-injected.
 */
@ActivityScope
public class CheckReportRevisePresenter extends BasePresenter<CorrectReportModel, ApprovalRecordView> {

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
    /**
     * Only ever mutated in place: cleared on refresh and appended page by page, never reassigned.
     * Any other holder of this same injected instance therefore sees every change.
     */
    @Inject
    List<AL_CheckReportListPojo> reportList;//检查单列表

    @Inject
    public CheckReportRevisePresenter(CorrectReportModel model, ApprovalRecordView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Calls super first and then drops the injected references. Any subscriber callback
        // arriving later relies on its own null check of mRootView rather than on these fields.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 刷新更新选择状态值
     */
    public void updateChooseState() {
        // Rows that are null or have a blank reportId are skipped, and their choose flag is left
        // as it was. Every other row gets the model's isReportEditable verdict, so the flag is
        // recomputed after each page load.
        if (reportList != null && !reportList.isEmpty()) {
            for (AL_CheckReportListPojo itemData : reportList) {
                if (itemData != null && !LbStrUtil.isBlank(itemData.getReportId())) {
                    itemData.setChoose(mModel.isReportEditable(itemData));
                }
            }
        }
    }

    //========================网络接口↓=================================

    /**
     * 获取检查单列表数据
     */
    public void loadCheckReportListCanAdd(Map<String, String> params, boolean isRefresh) {
        // Loading is shown before the request, and createReportListSubscriber hides it on both
        // success and error.
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // A null params map is replaced with an empty one, so the model always receives a map.
        if (params == null) {
            params = new HashMap<>();
        }
        // Bound to the view's lifecycle, so results stop arriving once the view is gone. The
        // isRefresh flag decides whether the subscriber clears reportList first or appends the
        // next page.
        mModel.getCheckReportListDataCanAdd(params)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
            .subscribe(createReportListSubscriber(isRefresh));
    }

    /**
     * 获取选中的有效检查单列表
     */
    public List<AL_CheckReportListPojo> getValidReportList() {
        // Builds a fresh list from the model's map values and drops null entries and entries whose
        // reportId fails isValidString. The order follows the map's iteration order, and an empty
        // map gives an empty list, never null.
        List<AL_CheckReportListPojo> checkedList = new ArrayList<>();
        for (AL_CheckReportListPojo reportListPojo : mModel.getReportMap().values()) {
            if (reportListPojo == null || !BL_StringUtil.isValidString(reportListPojo.getReportId())) {
                continue;
            }
            checkedList.add(reportListPojo);
        }
        return checkedList;
    }

    /**
     * 获取选中的有效检查单集合
     */
    public Map<String, AL_CheckReportListPojo> getReportMap() {
        // Returns whatever map the model returns, with no filtering. Unlike getValidReportList,
        // entries with null or invalid ids are not removed.
        return mModel.getReportMap();
    }

    /**
     * 修订院单列表
     */
    public void loadCorrectReportSubmitWait(Map<String, String> params, boolean isRefresh) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        if (params == null) {
            params = new HashMap<>();
        }
        // Same flow as loadCheckReportListCanAdd, differing only in the model query. The seven
        // loaders from here on all share createReportListSubscriber, so their refresh and paging
        // behaviour is identical.
        mModel.getCorrectReportListDataSubmitWait(params)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
            .subscribe(createReportListSubscriber(isRefresh));
    }

    /**
     * 修订院单列表
     */
    public void loadCorrectReportSubmitHas(Map<String, String> params, boolean isRefresh) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        if (params == null) {
            params = new HashMap<>();
        }
        // Differs from the previous loader only in the model query it calls.
        mModel.getCorrectReportListDataSubmitHas(params)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
            .subscribe(createReportListSubscriber(isRefresh));
    }

    /**
     * 审批院单列表
     */
    public void loadCorrectReportApprovalWait(Map<String, String> params, boolean isRefresh) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        if (params == null) {
            params = new HashMap<>();
        }
        // Same pattern, with the model's approval-wait list query.
        mModel.getCorrectReportListDataApprovalWait(params)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
            .subscribe(createReportListSubscriber(isRefresh));
    }

    /**
     * 审批院单列表
     */
    public void loadCorrectReportApprovalHas(Map<String, String> params, boolean isRefresh) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        if (params == null) {
            params = new HashMap<>();
        }
        // Same pattern, with the model's approval-has list query.
        mModel.getCorrectReportListDataApprovalHas(params)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
            .subscribe(createReportListSubscriber(isRefresh));
    }

    /**
     * 审批院单列表
     */
    public void loadCorrectReportApprovalReject(Map<String, String> params, boolean isRefresh) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        if (params == null) {
            params = new HashMap<>();
        }
        // Same pattern, with the model's approval-reject list query.
        mModel.getCorrectReportListDataApprovalReject(params)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
            .subscribe(createReportListSubscriber(isRefresh));
    }

    /**
     * 审批院单列表
     */
    public void loadCorrectReportApprovalRatifyWait(Map<String, String> params, boolean isRefresh) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        if (params == null) {
            params = new HashMap<>();
        }
        // Same pattern, with the model's ratify-wait list query.
        mModel.getCorrectReportListDataRatifyWait(params)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
            .subscribe(createReportListSubscriber(isRefresh));
    }

    /**
     * 审批院单列表
     */
    public void loadCorrectReportApprovalRatifyHas(Map<String, String> params, boolean isRefresh) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        if (params == null) {
            params = new HashMap<>();
        }
        // Same pattern, with the model's ratify-has list query.
        mModel.getCorrectReportListDataRatifyHas(params)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
            .subscribe(createReportListSubscriber(isRefresh));
    }

    /**
     * 审批院单列表
     */
    public void loadCorrectReportApprovalRatifyReject(Map<String, String> params, boolean isRefresh) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        if (params == null) {
            params = new HashMap<>();
        }
        // Same pattern, with the model's ratify-reject list query.
        mModel.getCorrectReportListDataRatifyReject(params)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
            .subscribe(createReportListSubscriber(isRefresh));
    }

    /**
     * 获取检查单列表请求订阅者
     *
     * @param isRefresh 是否是刷新加载,否则是分页加载
     */
    private ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> createReportListSubscriber(boolean isRefresh) {
        // Creates a new subscriber per request so that each one captures its own isRefresh value.
        // For example, a refresh returning 10 records, one with a blank reportId, leaves
        // reportList with 9 rows. If hasMore is true, the view then gets setListRefreshState(true,
        // true).
        return new ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>>(errorHandler) {
            @Override
            public void onNext(AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>> response) {
                // The view may already be detached, and in that case the response is dropped
                // without touching reportList.
                if (null == mRootView) {
                    return;
                }
                mRootView.hideLoading();
                boolean isSuccess = false;
                if (response != null && response.isSuccess()) {
                    // Clearing happens only after a successful response, so a failed refresh keeps
                    // the rows already shown.
                    if (isRefresh) {
                        reportList.clear();
                    }
                    if (response.getData() != null && response.getData().getRecords() != null) {
                        //当前页返回的列表
                        isSuccess = response.getData().hasMore();
                        for (AL_CheckReportListPojo item : response.getData().getRecords()) {
                            if (item != null && !LbStrUtil.isBlank(item.getReportId())) {
                                reportList.add(item);
                            }
                        }
                    }
                    // Runs even when the page carried no records, so the choose flags of rows
                    // already in the list are recomputed anyway.
                    updateChooseState();
                    mRootView.setListRefreshState(true, isSuccess);
                } else {
                    // On failure reportList is untouched and both flags passed to the view are
                    // false. The server message is preferred, with a resource string as fallback
                    // when it is blank or the response is null.
                    mRootView.setListRefreshState(false, isSuccess);
                    mRootView.showMessage(response != null && LbStrUtil.isNotBlank(response.getMsg())
                            ? response.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata));
                }
            }

            @Override
            public void onError(Throwable t) {
                if (null == mRootView) {
                    return;
                }
                mRootView.hideLoading();
                // A transport error reports the refresh as failed with no more pages, and the
                // message comes from BL_NetErrorMsg.convertStatusCode.
                mRootView.setListRefreshState(false, false);
                mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(t));
            }
        };
    }
    //====================刷新加载接口↑====================================

    /******************************************************修订单**************************************************************/

    /**
     * 根据角色获取人员列表
     *
     * @param roleAlias 角色信息
     */
    public void loadUserListByRole(String roleAlias, final LbConsumer<List<AL_CheckPersonListPojo>> consumer) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // Unlike the list loaders, this passes the result to the caller's consumer instead of
        // storing it in presenter state.
        mModel.getUserListByRoleAlias(roleAlias)
            .subscribeOn(Schedulers.newThread())
            .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(response -> handleUserListResult(consumer, response)
                , throwable -> handleUserListError(throwable));
    }

    /**
     * 获取用户列表请求结果
     */
    private void handleUserListResult(LbConsumer consumer, AL_NormalPojoResult<List<AL_CheckPersonListPojo>> response) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        // The consumer is called only with a non-empty list. An empty or null list shows a fixed
        // message and skips the consumer, and a null consumer is tolerated.
        if (response != null && response.isSuccess()) {
            if (response.getData() == null || response.getData().isEmpty()) {
                mRootView.showMessage("未获取到相关数据!");
            } else {
                if (consumer != null) {
                    consumer.onAccept(response.getData());
                }
            }
        } else {
            // Failure text falls back to the generic get-data error string when the server message
            // is blank or the response is null.
            mRootView.showMessage(response != null && LbStrUtil.isNotBlank(response.getMsg())
                    ? response.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata));
        }
    }

    /**
     * 获取用户列表请求异常
     */
    private void handleUserListError(Throwable t) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        // Hides loading and shows the converted network error. The consumer is not called on
        // error.
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(t));
    }

    /******************************************************保存**************************************************************/

    /**
     * 保存检查单
     *
     * @param isBtnSubmit 是否点击的确认按钮
     * @param jsonBody    请求参数
     */
    public void saveCorrectReport2(boolean isBtnSubmit, RequestBody jsonBody, final LbConsumer consumer) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // isBtnSubmit and the body go to the model unchanged. Lifecycle binding is applied before
        // the schedulers here, which does not change which thread delivers the result.
        mModel.saveCorrectReport(isBtnSubmit, jsonBody)
            .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(response -> handleSaveResult(consumer, response), throwable -> handleSaveError(throwable));
    }

    /**
     * 保存检查单结果返回
     */
    private void handleSaveResult(LbConsumer consumer, AL_NormalPojoResult<String> response) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        if (response != null && response.isSuccess()) {
            // On success a toast shows the server message or the generic success string. The
            // consumer then receives true, and no EventBus event is posted, so any list refresh is
            // left to the consumer.
            mRootView.showToast(LbStrUtil.isNotBlank(response.getMsg()) ? response.getMsg() : LbStrUtil.getResStr(R.string.bl_success_operate));
            //通知列表刷新页面
            if (consumer != null) {
                consumer.onAccept(true);
            }
        } else {
            // Failure uses the generic operate-error string as fallback, not the get-data one.
            mRootView.showMessage(response != null && LbStrUtil.isNotBlank(response.getMsg())
                    ? response.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
        }
    }

    /**
     * 保存检查单请求异常
     */
    private void handleSaveError(Throwable t) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        // The consumer is not called on a transport error, so the caller learns of the failure
        // only through the view message.
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(t));
    }

    /******************************************************审批流程**************************************************************/

    /**
     * 审批流程
     */
    public void loadApprovalRecordList(String reportId) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // Records are passed straight to the view and are not kept in presenter state.
        mModel.getApprovalRecordListCorrectReport(reportId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
            .subscribe(response -> handleApprovalRecordResult(response)
                , throwable -> handleApprovalRecordError(throwable));
    }

    /**
     * 审批流程请求结果
     */
    private void handleApprovalRecordResult(AL_NormalPojoResult response) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        if (response != null && response.isSuccess()) {
            // The response is raw, so data is cast to an unchecked List. Null data becomes an
            // empty list, so the view always gets a list to show.
            List listData = (List) response.getData();
            if (listData == null) {
                listData = new ArrayList<>();
            }
            mRootView.showApprovalRecords(listData);
        } else {
            // Failure falls back to the get-data error string.
            mRootView.showMessage(response != null && LbStrUtil.isNotBlank(response.getMsg())
                    ? response.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata));
        }
    }

    /**
     * 审批流程请求异常
     */
    private void handleApprovalRecordError(Throwable t) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        // Hides loading and shows the converted network error, with no records passed to the view.
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(t));
    }

    /**************************************审批人***************************************/

    /**
     * 审批检查单
     */
    public void approveCorrectReport(Map<String, Object> params) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // The params map is turned into a JSON request body by BL_NetUtil.mapToJsonBody before it
        // reaches the model.
        mModel.approvalCorrectReport(BL_NetUtil.mapToJsonBody(params))
            .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(response -> handleApprovalResult(response), throwable -> handleApprovalError(throwable));
    }

    /**
     * 审批结果返回
     */
    private void handleApprovalResult(AL_NormalPojoResult<String> response) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        if (response != null && response.isSuccess()) {
            mRootView.showToast(LbStrUtil.isNotBlank(response.getMsg()) ? response.getMsg() : LbStrUtil.getResStr(R.string.bl_success_operate));
            //通知列表更新
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CORRECT_REPORT_REFRESH));
        } else {
            mRootView.showMessage(response != null && LbStrUtil.isNotBlank(response.getMsg())
                    ? response.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
        }
    }

    /**
     * 审批结果返回异常
     */
    private void handleApprovalError(Throwable t) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        // Transport errors only hide loading and show the converted message. No refresh event is
        // posted.
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(t));
    }

    /**************************************复审人***************************************/

    /**
     * 复审检查单
     */
    public void ratifyCorrectReport2(Map<String, Object> params) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // Same body conversion and threading as approveCorrectReport, differing only in the model
        // call.
        mModel.ratifyCorrectReport(BL_NetUtil.mapToJsonBody(params))
            .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(response -> handleRatifyResult(response), throwable -> handleRatifyError(throwable));
    }

    /**
     * 复审结果返回
     */
    private void handleRatifyResult(AL_NormalPojoResult<String> response) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        if (response != null && response.isSuccess()) {
            mRootView.showToast(LbStrUtil.isNotBlank(response.getMsg()) ? response.getMsg() : LbStrUtil.getResStr(R.string.bl_success_operate));
            //通知列表更新
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CORRECT_REPORT_REFRESH));
        } else {
            mRootView.showMessage(response != null && LbStrUtil.isNotBlank(response.getMsg())
                    ? response.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
        }
    }

    /**
     * 复审结果返回异常
     */
    private void handleRatifyError(Throwable t) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        // Hides loading and shows the converted network error, with no refresh event posted.
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(t));
    }

    /**************************************删除检查单***************************************/

    /**
     * 删除检查单
     */
    public void deleteCorrectReport2(String reportId) {
        // A blank id is rejected before showLoading, so no loading indicator is left showing and
        // no request is sent.
        if (LbStrUtil.isBlank(reportId)) {
            if (mRootView != null) mRootView.showMessage("操作失败,关键信息(ID)为空");
            return;
        }
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // The trimmed or raw id is passed as given, and only blank values are filtered above.
        mModel.deleteCorrectReport(reportId)
            .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(response -> handleDeleteResult(response), throwable -> handleDeleteError(throwable));
    }

    /**
     * 删除检查单结果返回
     */
    private void handleDeleteResult(AL_NormalPojoResult<String> response) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        if (response != null && response.isSuccess()) {
            mRootView.showToast(LbStrUtil.isNotBlank(response.getMsg()) ? response.getMsg() : LbStrUtil.getResStr(R.string.bl_success_operate));
            //通知列表刷新页面
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CORRECT_REPORT_REFRESH));
        } else {
            mRootView.showMessage(response != null && LbStrUtil.isNotBlank(response.getMsg())
                    ? response.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
        }
    }

    /**
     * 删除检查单请求异常
     */
    private void handleDeleteError(Throwable t) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        // Hides loading and shows the converted network error, and reportList stays as it was.
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(t));
    }
}
