/*
 * Drives a check report detail screen: entering the related check or reform task, deleting,
 * submitting, adopting or rejecting a report, loading users by role, reading the approval or audit
 * date of a correction report, and downloading or opening report files. Each public method shows
 * loading, starts one model request or CommFileUtil call on a new thread with results delivered on
 * the main thread and bound to the view's lifecycle, then hands the outcome to a private
 * result/error handler pair. Success usually posts EventBus refresh events and closes the screen,
 * while failure shows the server message or a fallback string. The injected filePojo is shared
 * state: download handlers copy new data into it, and openFile and deleteReport read its file
 * fields. deleteReport chains into enterCheckTask so the screen reopens the related task before
 * closing.
 */
package com.project.bmp_pipePublic.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_pipePublic.R;
import com.project.bmp_pipePublic.mvp.contract.CheckReportModel;
import com.project.bmp_pipePublic.mvp.contract.CheckReportView;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.bmp_z_comm.util.GoToUtil;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_CheckPersonListPojo;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;
import com.project.zz_applibrary.common.AL_Constant;

@ActivityScope
public class ReportDetailPresenterPpp extends BasePresenter<CheckReportModel, CheckReportView>{
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;
    /**
     * Shared file state for this screen; the download handlers call init on this same object
     * instead of replacing the reference, so anything else holding it sees the new data.
     */
    @Inject
    LaFilePojo filePojo;//文件pojo

    @Inject
    public ReportDetailPresenterPpp(CheckReportModel model, CheckReportView view) {
        super(model, view);
    }

    /**
     * Reports false to consumer without any request when the id is blank or when
     * LbStrUtil.splitToList yields more than one element; otherwise looks up the plan and lets
     * onCheckPlanResult open the matching task screen and report true or false.
     */
    public void enterCheckTask(String checkPlanId, LbConsumer<Boolean> consumer) {
        if (LbStrUtil.isBlank(checkPlanId)) {
            // Both early exits hide loading first, since callers such as onDeleteResult may reach
            // here with loading already shown; the multi-id exit shows no toast.
            if (mRootView != null) mRootView.hideLoading();
            if (mRootView != null) mRootView.showToast("进入检测任务失败,业务ID为空");
            if (consumer != null) consumer.onAccept(false);
            return;
        }
        //业务主键存在多个
        if (LbStrUtil.splitToList(checkPlanId).size() > 1) {
            if (mRootView != null) mRootView.hideLoading();
            if (consumer != null) consumer.onAccept(false);
            return;
        }
        // Loading is shown only once the id has passed both checks.
        if (mRootView != null) mRootView.showLoading();
        Map<String, String> filedMap = new HashMap<>();
        // Requests page 1 with up to 999 records filtered by checkPlanId; only the first record is
        // used afterwards.
        filedMap.put("current", "1");
        filedMap.put("size", "999");
        filedMap.put("checkPlanId", checkPlanId);

        // bindToLifecycle stops delivery once the view's lifecycle ends, so the handlers run only
        // while the screen is alive.
        mModel.getCheckPlanList(filedMap)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onCheckPlanResult(consumer, result),
                        throwable -> onCheckPlanError(consumer, throwable));
    }

    /**
     * When mRootView is already null this returns without notifying consumer, so the caller's callback
     * never runs.
     */
    private void onCheckPlanResult(LbConsumer consumer, AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) return;
        if (mRootView != null) mRootView.hideLoading();
        // Each condition guards the next cast, so a failed result, null data, null or empty
        // records, or a null first record all fall to the failure toast with false.
        if (result != null && result.isSuccess() && result.getData() != null
                && ((AL_NormalListResult) result.getData()).getRecords() != null
                && !((AL_NormalListResult) result.getData()).getRecords().isEmpty()
                && ((AL_NormalListResult) result.getData()).getRecords().get(0) != null) {
            AL_CheckPlanPojo planPojo = (AL_CheckPlanPojo) ((AL_NormalListResult) result.getData()).getRecords().get(0);
            //是否发起了整改任务
            if (planPojo.isReformHas()) {
                // The device species defaults to 1 when the plan has none and is passed as text,
                // e.g. species 3 becomes "3".
                int diviceSpecies = 1;
                if (planPojo.getDeviceSpecies() != null) diviceSpecies = planPojo.getDeviceSpecies();
                // GoToUtil hands back an Intent in the callback; launchReformTask fills the extras
                // and starts the activity.
                GoToUtil.getInstance().gotoReformTaskDetail(mRootView.getBindActivity(), diviceSpecies + "", intent -> launchReformTask(planPojo, intent));
            } else {
                int diviceSpecies = 1;
                if (planPojo.getDeviceSpecies() != null) diviceSpecies = planPojo.getDeviceSpecies();
                GoToUtil.getInstance().gotoCheckTaskDetail(mRootView.getBindActivity(), diviceSpecies + "", intent -> launchCheckTask(planPojo, intent));
            }
            // True means a usable plan was found and navigation was requested.
            if (consumer != null) consumer.onAccept(true);
        } else {
            mRootView.showToast("进入检测任务失败,获取任务信息失败");
            if (consumer != null) consumer.onAccept(false);
        }
    }

    /**
     * Hides loading, shows the converted network error and reports false to consumer.
     */
    private void onCheckPlanError(LbConsumer consumer, Throwable throwable) throws Exception {
        if (mRootView == null) return;
        if (mRootView != null) mRootView.hideLoading();
        // This converter call takes only the throwable, unlike the application-based call used by
        // the submit, adopt and reject handlers.
        mRootView.showToast(BL_NetErrorMsg.convertStatusCode(throwable));
        if (consumer != null) consumer.onAccept(false);
    }

    private void launchReformTask(AL_CheckPlanPojo planPojo, Intent intent) {
        // Prefixing with "" makes the id a String; a null plan id becomes the text "null".
        intent.putExtra("bl_page_id", "" + planPojo.getCheckPlanId());
        // The reform edit flag picks the edit tag, otherwise the view tag is sent.
        intent.putExtra("bl_page_tag", planPojo.isReformTaskEdit() ? "bl_page_edit" : "bl_page_view");
        mRootView.getBindActivity().startActivity(intent);
    }

    private void launchCheckTask(AL_CheckPlanPojo planPojo, Intent intent) {
        intent.putExtra("bl_page_id", "" + planPojo.getCheckPlanId());
        // Same as launchReformTask except the edit or view tag follows the check task edit flag.
        intent.putExtra("bl_page_tag", planPojo.isCheckTaskEdit() ? "bl_page_edit" : "bl_page_view");
        mRootView.getBindActivity().startActivity(intent);
    }

    /**
     * id names the report to delete on the server; checkPlanId is used after success to reopen the
     * related task.
     */
    public void deleteReport(String id, String checkPlanId) {
        if (mRootView != null) mRootView.showLoading();
        mModel.deleteCheckReport(id).
                subscribeOn(Schedulers.newThread()).
                compose(RxLifecycleUtils.bindToLifecycle(mRootView)).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(result -> onDeleteResult(checkPlanId, result), throwable -> onDeleteError(throwable));
    }

    private void onDeleteResult(String checkPlanId, AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) return;
        if (mRootView != null) mRootView.hideLoading();
        if (result != null && result.isSuccess()) {
            // Once the server delete succeeds, the local file named by filePojo is removed, then
            // both the report list and the task list are told to refresh.
            AL_FileUtil.deletePublicFileByName(filePojo.getFileName());
            mRootView.showToast("报告已删除");
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_REPORT_REFRESH));
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_TASK_LIST_REFRESH));
            // Whatever flag enterCheckTask reports, onFinishAfterDelete closes this screen.
            enterCheckTask(checkPlanId, flag -> onFinishAfterDelete(flag));
        } else {
            // Prefers a non-blank server message, otherwise shows the generic bl_error_operate
            // string.
            mRootView.showMessage((result != null && LbStrUtil.isNotBlank(result.getMsg())) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
        }
    }

    private void onDeleteError(Throwable throwable) throws Exception {
        if (mRootView == null) return;
        if (mRootView != null) mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * The flag is ignored, so the screen closes on both a successful and a failed task lookup.
     */
    private void onFinishAfterDelete(Boolean flag) {
        if (mRootView == null) return;
        mRootView.killMyself();
        AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
    }

    /**
     * 提交报告
     */
    public void submitReport(Map<String, String> params) {
        // Sends params as given; on success only the report list refresh event is posted before
        // the screen closes.
        mRootView.showLoading();
        mModel.submitCheckReport(params)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onSubmitResult(result),
                        throwable -> onSubmitError(throwable));
    }

    private void onSubmitError(Throwable throwable) throws Exception {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));
    }

    private void onSubmitResult(AL_NormalPojoResult result) throws Exception {
        mRootView.hideLoading();
        if (result != null && result.isSuccess()) {
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_REPORT_REFRESH));
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        } else {
            // Falls back to bl_error_savedata when the server gives no usable message.
            if (result != null && BL_StringUtil.isValidString(result.getMsg())) {
                mRootView.showMessage(result.getMsg());
            } else {
                mRootView.showMessage(BL_StringUtil.getResString(R.string.bl_error_savedata));
            }
        }
    }

    /**
     * 采纳报告
     */
    public void adoptReport(Map params, boolean isRatify) {
        // isRatify picks the ratify adopt request over the approval adopt request; in both cases
        // params are sent as a JSON body built by BL_NetUtil.mapToJsonBody.
        mRootView.showLoading();
        Observable<AL_NormalPojoResult> observable;
        if (isRatify) {//审定
            observable = mModel.ratifyAdoptCheckReport(BL_NetUtil.mapToJsonBody(params));
        } else {//审核采纳
            observable = mModel.approvalAdoptCheckReport(BL_NetUtil.mapToJsonBody(params));
        }
        observable.subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onAdoptResult(result),
                        throwable -> onAdoptError(throwable));
    }

    private void onAdoptError(Throwable throwable) throws Exception {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));
    }

    /**
     * Handled like onSubmitResult: refresh event and close on success, server or fallback message
     * otherwise.
     */
    private void onAdoptResult(AL_NormalPojoResult result) throws Exception {
        mRootView.hideLoading();
        if (result != null && result.isSuccess()) {
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_REPORT_REFRESH));
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        } else {
            if (result != null && BL_StringUtil.isValidString(result.getMsg())) {
                mRootView.showMessage(result.getMsg());
            } else {
                mRootView.showMessage(BL_StringUtil.getResString(R.string.bl_error_savedata));
            }
        }
    }

    /**
     * 沒有被采納的報告
     */
    public void rejectReport(Map params, boolean isRatify) {
        // Mirrors adoptReport with the reject requests; isRatify again chooses between the ratify
        // and approval variants.
        mRootView.showLoading();
        Observable<AL_NormalPojoResult> observable;
        if (isRatify) {//审定
            observable = mModel.ratifyRejectCheckReport(BL_NetUtil.mapToJsonBody(params));
        } else {//审核
            observable = mModel.approvalRejectCheckReport(BL_NetUtil.mapToJsonBody(params));
        }
        observable.subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onRejectResult(result),
                        throwable -> onRejectError(throwable));
    }

    private void onRejectError(Throwable throwable) throws Exception {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));
    }

    /**
     * Same outcome handling as adopt and submit, so a rejected report also refreshes the report
     * list and closes the screen.
     */
    private void onRejectResult(AL_NormalPojoResult result) throws Exception {
        mRootView.hideLoading();
        if (result != null && result.isSuccess()) {
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_REPORT_REFRESH));
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        } else {
            if (result != null && BL_StringUtil.isValidString(result.getMsg())) {
                mRootView.showMessage(result.getMsg());
            } else {
                mRootView.showMessage(BL_StringUtil.getResString(R.string.bl_error_savedata));
            }
        }
    }

    //按角色别名获取用户列表
    public void loadUserList(String roleAlias, BL_Consumer<List<AL_CheckPersonListPojo>> consumer) {
        // Asks for users matching roleAlias; consumer receives the list only when it has at least
        // one entry.
        mRootView.showLoading();
        mModel.getUserListByRoleAlias(roleAlias).subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onUserListResult(consumer, result),
                        throwable -> onUserListError(throwable));
    }

    private void onUserListError(Throwable throwable) throws Exception {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));
    }

    private void onUserListResult(BL_Consumer consumer, AL_NormalPojoResult result) throws Exception {
        mRootView.hideLoading();
        if (result != null && result.isSuccess()) {
            // An empty or null list shows a message and consumer is never called, so callers must
            // not wait on it for that case.
            if (result.getData() != null && ((List) result.getData()).size() > 0) {
                if (consumer != null) consumer.onAccept((List<AL_CheckPersonListPojo>) result.getData());
            } else {
                mRootView.showMessage("未获取到相关数据!");
            }
        } else {
            if (result != null && BL_StringUtil.isValidString(result.getMsg())) {
                mRootView.showMessage(result.getMsg());
            } else {
                // Without a server message the fallback is bl_error_getdata, not the save error
                // used by the write actions.
                mRootView.showMessage(BL_StringUtil.getResString(R.string.bl_error_getdata));
            }
        }
    }

    /**
     * 获取整改报告的审定或审核日期
     */
    public void fetchCorrectReportDate(List<AL_CheckReportListPojo> checkReportLists, boolean isRatify, LbConsumer<String> consumer) {
        // Only a list of exactly one non-null report triggers a request; null, empty, a list of
        // two, or a null first entry all give "" at once.
        if (checkReportLists==null||checkReportLists.isEmpty()||checkReportLists.size()>1||checkReportLists.get(0) == null) {
            if (consumer != null) consumer.onAccept("");
            return;
        }
        if (mRootView != null) mRootView.showLoading();
        // The report id is normalised by LbStrUtil.toValidStr before it is sent.
        String childId = LbStrUtil.toValidStr(checkReportLists.get(0).getReportId());
        mModel.getCorrectReportById(childId).
                subscribeOn(Schedulers.newThread()).
                compose(RxLifecycleUtils.bindToLifecycle(mRootView)).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(result -> onCorrectReportDate(consumer, isRatify, result),
                        throwable -> onCorrectReportError(consumer, throwable));
    }

    /**
     * Errors are not shown to the user; consumer simply gets "".
     */
    private void onCorrectReportError(LbConsumer consumer, Throwable throwable) throws Exception {
        if (mRootView == null) return;
        if (mRootView != null) mRootView.hideLoading();
        if (consumer != null) consumer.onAccept("");
    }

    private void onCorrectReportDate(LbConsumer consumer, boolean isRatify, AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) return;
        if (mRootView != null) mRootView.hideLoading();
        // Loading is hidden even when no consumer is given, but then the result is dropped.
        if (consumer == null) return;
        if (result != null && result.isSuccess() && result.getData() != null) {
            // isRatify selects the approval date, otherwise the audit date; either is normalised
            // by toValidStr before consumer gets it.
            String childDate = isRatify
                    ? ((AL_CheckReportListPojo) result.getData()).getApprovalDate() :
                    ((AL_CheckReportListPojo) result.getData()).getAuditDate();
            consumer.onAccept(LbStrUtil.toValidStr(childDate));
        } else {
            consumer.onAccept("");
        }
    }


    /**
     * 查看【整改】报告文件
     */
    public void viewCorrectFile(boolean isForceDown) {
        // The three view methods differ only in which CommFileUtil download they call. Each
        // success handler updates filePojo before refreshView, so a later openFile uses the new
        // file data.
        mRootView.showLoading();
        CommFileUtil.downViewCorrectFile(filePojo.getFileName(), false, isForceDown, filePojo,
                result -> onDownloadFileSuccess(result),
                throwable -> onDownloadFileError(throwable));
    }

    /**
     * 查看【原文件】检测报告文件
     */
    public void viewOriginalFile(boolean isForceDown) {
        mRootView.showLoading();
        CommFileUtil.downViewOriginalFile(filePojo.getFileName(), false, isForceDown, filePojo,
                result -> onDownloadOriginalSuccess(result),
                throwable -> onDownloadOriginalError(throwable));
    }

    /**
     * 查看检测报告文件
     */
    public void viewReportFile(boolean isForceDown) {
        mRootView.showLoading();
        CommFileUtil.downViewReportFile(filePojo.getFileName(), false, isForceDown, filePojo,
                result -> onDownloadReportSuccess(result),
                throwable -> onDownloadReportError(throwable));
    }

    private void onDownloadFileSuccess(LaFilePojo laFilePojo) {
        mRootView.hideLoading();
        if (laFilePojo != null) {
            // Copies the downloaded data into the shared filePojo before refreshing, so the view
            // redraws from the new file data.
            this.filePojo.init(laFilePojo);
            mRootView.refreshView();
        } else {
            // A null result is treated as a failed operation and shows bl_error_operate.
            mRootView.showMessage(R.string.bl_error_operate);
        }
    }

    private void onDownloadFileError(Throwable throwable) {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));
    }

    private void onDownloadReportSuccess(LaFilePojo laFilePojo) {
        mRootView.hideLoading();
        if (laFilePojo != null) {
            this.filePojo.init(laFilePojo);
            mRootView.refreshView();
        } else {
            mRootView.showMessage(R.string.bl_error_operate);
        }
    }

    private void onDownloadReportError(Throwable throwable) {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));
    }

    private void onDownloadOriginalSuccess(LaFilePojo laFilePojo) {
        mRootView.hideLoading();
        if (laFilePojo != null) {
            this.filePojo.init(laFilePojo);
            mRootView.refreshView();
        } else {
            mRootView.showMessage(R.string.bl_error_operate);
        }
    }

    private void onDownloadOriginalError(Throwable throwable) {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));
    }

    /**
     * 打开报告文件
     */
    public void openFile() {
        // Without a valid server file nothing is requested; only a message is shown.
        if (!filePojo.isFileNetValid()) {
            mRootView.showMessage("无效的服务端文件");
            return;
        }
        mRootView.showLoading();
        // Uses the tenant id, download URL and a local data file named after filePojo, obtained
        // with the same false flag the download calls pass.
        CommFileUtil.openFile(filePojo.getTenantId(), filePojo.getFileDownUrl(),
                AL_FileUtil.getDataFile(filePojo.getFileName(), false),
                result -> onOpenFile(result),
                throwable -> onOpenFileError(throwable));
    }

    /**
     * Unlike the download handlers this does not update filePojo; it only refreshes the view or
     * shows bl_error_operate on a null result.
     */
    private void onOpenFile(LaFilePojo laFilePojo) {
        mRootView.hideLoading();
        if (laFilePojo != null) {
            mRootView.refreshView();
        } else {
            mRootView.showMessage(R.string.bl_error_operate);
        }
    }

    private void onOpenFileError(Throwable throwable) {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));
    }

    /**
     * Clears four injected references after the base teardown; filePojo and the model and view
     * handling are left to the base class and the injected object.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

}
