/*
 * Drives a check-report detail screen: it opens or downloads the report, its original and its
 * correction file, adopts, rejects, submits or deletes the report, loads reviewer lists and the
 * correction date, and jumps into the related check task. Each public method shows loading, calls
 * the model or CommFileUtil, and routes the outcome to a private success/error pair that hides
 * loading and updates the view. The injected reportFile is shared state: download successes
 * re-initialise it and ask the view to refresh, while open and delete read its URL, tenant id and
 * file name. Successful adopt, reject and submit post a report-refresh event and close the page;
 * delete also refreshes the task list and opens the check task before closing.
 */
package com.project.bmp_pipeIndustry.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_pipeIndustry.R;
import com.project.bmp_pipeIndustry.app.contract.CheckReportModel;
import com.project.bmp_pipeIndustry.app.contract.ClientListView;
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
public class ReportDetailPresenterPpi extends BasePresenter<CheckReportModel, ClientListView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    /**
     * Describes the file this screen shows. Download callbacks re-initialise it from their result,
     * and openReportFile, deleteReport and the view* methods read its name, URL and tenant id.
     */
    @Inject
    LaFilePojo reportFile;

    @Inject
    public ReportDetailPresenterPpi(CheckReportModel model, ClientListView rootView) {
        super(model, rootView);
    }

    /** 文件打开完成回调 */
    private void onViewFileOpened(LaFilePojo filePojo) {
        mRootView.hideLoading();

        // A null result from the file helper is treated as a failed operation rather than an
        // error.
        if (filePojo != null) {
            mRootView.refresh();
        } else {
            mRootView.showMessage(R.string.bl_error_operate);
        }
    }

    private void onViewFileError(Throwable throwable) {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));
    }

    /** 查看原件下载成功回调 */
    private void onDownloadOriginalSuccess(LaFilePojo resultPojo) {
        mRootView.hideLoading();

        if (resultPojo != null) {
            // reportFile is re-initialised from the downloaded result before refresh(), so the
            // view redraws against the updated file state.
            reportFile.init(resultPojo);
            mRootView.refresh();
        } else {
            mRootView.showMessage(R.string.bl_error_operate);
        }
    }

    private void onDownloadOriginalError(Throwable throwable) {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));
    }

    private void onDownloadReportSuccess(LaFilePojo resultPojo) {
        mRootView.hideLoading();

        if (resultPojo != null) {
            // Same flow as the original-file download: update the shared reportFile, then redraw;
            // a null result shows the generic operation error.
            reportFile.init(resultPojo);
            mRootView.refresh();
        } else {
            mRootView.showMessage(R.string.bl_error_operate);
        }
    }

    private void onDownloadReportError(Throwable throwable) {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));
    }

    /** 获取修正报告的审批/审核日期成功回调 */
    private void onCorrectReportLoaded(LbConsumer<String> correctTimeback, boolean isRatifyReport, AL_NormalPojoResult<AL_CheckReportListPojo> result) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();

        if (correctTimeback == null) {
            return;
        }

        if (result != null && result.isSuccess() && result.getData() != null) {
            correctTimeback.onAccept(LbStrUtil.toValidStr(isRatifyReport ? result.getData().getApprovalDate() : result.getData().getAuditDate()));
        } else {
            correctTimeback.onAccept("");
        }
    }

    /** 获取修正报告的审批/审核日期失败回调 */
    private void onCorrectReportError(LbConsumer<String> correctTimeback, Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();

        if (correctTimeback == null) {
            return;
        }

        // An error is reported to the caller as an empty date string, not as a message, so the
        // caller sees the same value as for "no correction report".
        correctTimeback.onAccept("");
    }

    /** 获取"审核人或审批人"列表成功回调 */
    private void onUserListLoaded(BL_Consumer<List<AL_CheckPersonListPojo>> callback, AL_NormalPojoResult<List<AL_CheckPersonListPojo>> personResult) throws Exception {
        mRootView.hideLoading();

        if (personResult != null && personResult.isSuccess()) {
            if ((personResult.getData() != null) && (personResult.getData().size() > 0)) {
                if (callback != null) {
                    callback.onAccept(personResult.getData());
                }
            } else {
                mRootView.showMessage("未获取到相关数据!");
            }

            return;
        }

        if (personResult != null && BL_StringUtil.isValidString(personResult.getMsg())) {
            mRootView.showMessage(personResult.getMsg());
        } else {
            mRootView.showMessage(BL_StringUtil.getResString(R.string.bl_error_getdata));
        }
    }

    /** 获取"审核人或审批人"列表失败回调 */
    private void onUserListError(Throwable throwable) throws Exception {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));
    }

    /**
     * The plan id is passed as a string extra. The page tag selects edit mode when
     * isReformTaskEdit is true and view mode otherwise.
     */
    private void startReformTaskDetail(AL_CheckPlanPojo recordsPojo, Intent intent) {
        intent.putExtra("bl_page_id", "" + recordsPojo.getCheckPlanId());
        intent.putExtra("bl_page_tag", recordsPojo.isReformTaskEdit() ? "bl_page_edit" : "bl_page_view");
        mRootView.getBindActivity().startActivity(intent);
    }

    /**
     * Same extras as the reform path, but the edit/view tag follows isCheckTaskEdit.
     */
    private void startCheckTaskDetail(AL_CheckPlanPojo recordsPojo, Intent intent) {
        intent.putExtra("bl_page_id", "" + recordsPojo.getCheckPlanId());
        intent.putExtra("bl_page_tag", recordsPojo.isCheckTaskEdit() ? "bl_page_edit" : "bl_page_view");
        mRootView.getBindActivity().startActivity(intent);
    }

    /** 进入检测任务(获取检测任务ID信息成功) */
    private void onCheckPlanLoaded(LbConsumer<Boolean> callback, AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>> resultOutside) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();

        if ((resultOutside != null) && resultOutside.isSuccess() && (resultOutside.getData() != null) &&
                (resultOutside.getData().getRecords() != null) && (!resultOutside.getData().getRecords().isEmpty()) &&
                (resultOutside.getData().getRecords().get(0) != null)) {
            AL_CheckPlanPojo records = resultOutside.getData().getRecords().get(0);

            if (records.isReformHas()) {
                // 设备种类为空时默认取1
                int dSpecies = 1;
                if (records.getDeviceSpecies() != null) {
                    dSpecies = records.getDeviceSpecies();
                }
                // The species travels as a string, e.g. 3 becomes "3". GoToUtil hands back an
                // intent that startReformTaskDetail fills and starts.
                GoToUtil.getInstance().gotoReformTaskDetail(mRootView.getBindActivity(), "" + dSpecies, intent -> {
                    startReformTaskDetail(records, intent);
                });
            } else {
                // 设备种类为空时默认取1
                int dSpecies = 1;
                if (records.getDeviceSpecies() != null) {
                    dSpecies = records.getDeviceSpecies();
                }
                GoToUtil.getInstance().gotoCheckTaskDetail(mRootView.getBindActivity(), "" + dSpecies, intent -> {
                    startCheckTaskDetail(records, intent);
                });
            }

            if (callback != null) {
                callback.onAccept(true);
            }
            return;
        }

        // Reached when any layer is missing: a null or unsuccessful result, null data, or null,
        // empty or null-first records.
        mRootView.showToast("进入检测任务失败,获取任务信息失败");
        if (callback != null) {
            callback.onAccept(false);
        }
    }

    /** 进入检测任务(获取检测任务ID信息失败) */
    private void onCheckPlanError(LbConsumer<Boolean> callback, Throwable outsideError) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();

        // A network failure is shown as a toast and reported to the caller as false, so callers
        // such as finishPage still run.
        mRootView.showToast(BL_NetErrorMsg.convertStatusCode(outsideError));
        if (callback != null) {
            callback.onAccept(false);
        }
    }

    /** 拒绝结果回调 */
    private void onRejectResult(AL_NormalPojoResult<Object> result) throws Exception {
        mRootView.hideLoading();

        if (result != null && result.isSuccess()) {
            // The refresh event is posted before the page closes, so subscribed list screens
            // reload the report that was just rejected.
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_REPORT_REFRESH));

            // 页面"完结"
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
            return;
        }

        // A failed reject keeps the page open and shows the server message, or the generic
        // save-error string.
        if (result != null && BL_StringUtil.isValidString(result.getMsg())) {
            mRootView.showMessage(result.getMsg());
        } else {
            mRootView.showMessage(BL_StringUtil.getResString(R.string.bl_error_savedata));
        }
    }

    /** 拒绝错误回调 */
    private void onRejectError(Throwable throwable) throws Exception {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));
    }

    /** 提交结果回调 */
    private void onSubmitResult(AL_NormalPojoResult<Object> result) throws Exception {
        mRootView.hideLoading();

        if (result != null && result.isSuccess()) {
            // Submit success follows the same pattern as reject: broadcast the report refresh,
            // then close with the back transition.
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_REPORT_REFRESH));

            // 页面"完结"
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
            return;
        }

        if (result != null && BL_StringUtil.isValidString(result.getMsg())) {
            mRootView.showMessage(result.getMsg());
        } else {
            mRootView.showMessage(BL_StringUtil.getResString(R.string.bl_error_savedata));
        }
    }

    /** 提交错误回调 */
    private void onSubmitError(Throwable throwable) throws Exception {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));
    }

    /** 采纳错误回调 */
    private void onAdoptError(Throwable throwable) throws Exception {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));
    }

    /** 采纳结果回调 */
    private void onAdoptResult(AL_NormalPojoResult<Object> result) throws Exception {
        mRootView.hideLoading();

        if (result != null && result.isSuccess()) {
            // Adopt success also broadcasts before killMyself, because the closed page can no
            // longer notify other screens.
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_REPORT_REFRESH));

            // 页面"完结"
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
            return;
        }

        if (result != null && BL_StringUtil.isValidString(result.getMsg())) {
            mRootView.showMessage(result.getMsg());
        } else {
            mRootView.showMessage(BL_StringUtil.getResString(R.string.bl_error_savedata));
        }
    }

    /**
     * The Boolean is ignored, so the page closes whether or not the check task could be entered.
     */
    private void finishPage(Boolean o) {
        if (mRootView == null) {
            return;
        }
        mRootView.killMyself();
        AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
    }

    /**
     * On success the local copy is removed, both the report list and the task list are told to
     * refresh, and the check task is entered with finishPage as its callback. That callback closes
     * the page after the attempt.
     */
    private void onDeleteResult(String checkPlanId, AL_NormalPojoResult<Object> result) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();

        if (result != null && result.isSuccess()) {
            // 删除本地报告文件
            AL_FileUtil.deletePublicFileByName(reportFile.getFileName());

            mRootView.showToast("报告已删除");

            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_REPORT_REFRESH));
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_TASK_LIST_REFRESH));
            // If checkPlanId is blank or splits into several ids, enterCheckTask reports false at
            // once, and finishPage still closes the page without navigating.
            enterCheckTask(checkPlanId, this::finishPage);
            return;
        }

        // A failed delete keeps the page open and prefers the server message over the generic
        // operation error.
        mRootView.showMessage((result != null && LbStrUtil.isNotBlank(result.getMsg())) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
    }

    private void onDeleteError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();

        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /** 查看修正文件下载成功回调 */
    private void onDownloadFileSuccess(LaFilePojo resultPojo) {
        mRootView.hideLoading();

        // Correction-file downloads update the shared reportFile the same way as report and
        // original downloads.
        if (resultPojo != null) {
            reportFile.init(resultPojo);
            mRootView.refresh();
        } else {
            mRootView.showMessage(R.string.bl_error_operate);
        }
    }

    private void onDownloadFileError(Throwable throwable) {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));
    }



    /**
     * 采纳
     * @param jsonMap
     * @param isRatifyReport true 归档校对文档  false 审核审批文档
     */
    public void adoptCheckReport(Map jsonMap, boolean isRatifyReport) {
        mRootView.showLoading();

        Observable<AL_NormalPojoResult> observable = isRatifyReport ?
                // 归档校对文档
                mModel.ratifyAdoptCheckReport(BL_NetUtil.mapToJsonBody(jsonMap)) :
                // 审核审批文档
                mModel.approvalAdoptCheckReport(BL_NetUtil.mapToJsonBody(jsonMap));

        // The work runs on a new thread and results are delivered on the main thread, so the
        // callbacks can touch the view. The lifecycle binding disposes the stream when the view's
        // lifecycle ends, and the callbacks do not fire afterwards.
        observable.subscribeOn(Schedulers.newThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(result -> onAdoptResult(result), throwable -> onAdoptError(throwable));
    }

    /**
     * checkPlanId is kept only for the success path, which uses it to reopen the check task after
     * deletion.
     */
    public void deleteReport(String reportId, String checkPlanId) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        mModel.deleteCheckReport(reportId)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onDeleteResult(checkPlanId, result), throwable -> onDeleteError(throwable));
    }

    public void viewCorrectFile(boolean isRatifyReport) {
        mRootView.showLoading();

        // Passes the shared reportFile and the isRatifyReport flag to the file helper; the result
        // comes back through onDownloadFileSuccess/onDownloadFileError.
        CommFileUtil.downViewCorrectFile(reportFile.getFileName(), false, isRatifyReport, reportFile,
                resultPojo -> onDownloadFileSuccess(resultPojo), throwable -> onDownloadFileError(throwable));
    }

    /** 打开报告文件 */
    public void openReportFile() {
        // Without a valid server file no request is made and loading is never shown.
        if (!reportFile.isFileNetValid()) {
            mRootView.showMessage("无效的服务端文件");
            return;
        }
        mRootView.showLoading();

        // The file is fetched with the report's tenant id and download URL into the data file
        // named after the report.
        CommFileUtil.openFile(reportFile.getTenantId(), reportFile.getFileDownUrl(), AL_FileUtil.getDataFile(reportFile.getFileName(), false),
                filePojo -> onViewFileOpened(filePojo), throwable -> onViewFileError(throwable));
    }

    public void viewOriginalFile(boolean isRatifyReport) {
        mRootView.showLoading();

        CommFileUtil.downViewOriginalFile(reportFile.getFileName(), false, isRatifyReport, reportFile,
                resultPojo -> onDownloadOriginalSuccess(resultPojo), throwable -> onDownloadOriginalError(throwable));
    }

    /** 查看报告文件 */
    public void viewReportFile(boolean isRatifyReport) {
        mRootView.showLoading();

        CommFileUtil.downViewReportFile(reportFile.getFileName(), false, isRatifyReport, reportFile,
                resultPojo -> onDownloadReportSuccess(resultPojo), throwable -> onDownloadReportError(throwable));
    }

    /**
     * Queries only when the list holds exactly one non-null report; otherwise correctTimeback gets
     * "" at once, e.g. a list of two reports yields "" with no request.
     */
    public void loadCorrectReport(List<AL_CheckReportListPojo> reportPojoList, boolean isRatifyReport, LbConsumer<String> correctTimeback) {
        if (reportPojoList == null || reportPojoList.isEmpty() || reportPojoList.size() > 1 || reportPojoList.get(0) == null) {
            if (correctTimeback != null) {
                correctTimeback.onAccept("");
            }
            return;
        }

        if (mRootView != null) {
            mRootView.showLoading();
        }

        // The report id is passed through toValidStr before the correction report is looked up by
        // id.
        mModel.getCorrectReportById(LbStrUtil.toValidStr(reportPojoList.get(0).getReportId()))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(result -> onCorrectReportLoaded(correctTimeback, isRatifyReport, result),
                throwable -> onCorrectReportError(correctTimeback, throwable));
    }

    /** 获取人员列表 */
    public void loadUserList(String roleAlias, BL_Consumer<List<AL_CheckPersonListPojo>> callback) {
        mRootView.showLoading();

        mModel.getUserListByRoleAlias(roleAlias).subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onUserListLoaded(callback, result), throwable -> onUserListError(throwable));
    }

    /**
     * Validates bizId before any request. A blank id gets a toast and false. An id that splits
     * into more than one element gets false with no toast. Otherwise it looks up the check plan
     * and navigates.
     */
    public void enterCheckTask(String bizId, LbConsumer<Boolean> callback) {
        if (LbStrUtil.isBlank(bizId)) {
            if (mRootView != null) {
                mRootView.hideLoading();
            }
            if (mRootView != null) {
                mRootView.showToast("进入检测任务失败,业务ID为空");
            }
            if (callback != null) {
                callback.onAccept(false);
            }
            return;
        }

        if (LbStrUtil.splitToList(bizId).size() > 1) {
            if (mRootView != null) {
                mRootView.hideLoading();
            }
            if (callback != null) {
                callback.onAccept(false);
            }
            return;
        }

        if (mRootView != null) {
            mRootView.showLoading();
        }

        Map<String, String> map = new HashMap<>();
        // Asks for page 1 with up to 999 plans filtered by checkPlanId, but onCheckPlanLoaded uses
        // only the first record.
        map.put("current", "1");
        map.put("size", "999");
        map.put("checkPlanId", bizId);

        mModel.getCheckPlanList(map)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultOutside -> onCheckPlanLoaded(callback, resultOutside), throwable -> onCheckPlanError(callback, throwable));
    }

    public void rejectCheckReport(Map jsonMap, boolean isRatifyReport) {
        mRootView.showLoading();

        // Like adopt, the ratify flag picks the endpoint pair and the map is converted to a JSON
        // body.
        Observable<AL_NormalPojoResult> observable = isRatifyReport ?
                // 归档校对文档
                mModel.ratifyRejectCheckReport(BL_NetUtil.mapToJsonBody(jsonMap)) :
                // 审核审批文档
                mModel.approvalRejectCheckReport(BL_NetUtil.mapToJsonBody(jsonMap));

        observable.subscribeOn(Schedulers.newThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(result -> onRejectResult(result), throwable -> onRejectError(throwable));
    }

    public void submitReport(Map<String, String> jsonMap) {
        mRootView.showLoading();

        // Unlike adopt and reject, the map is passed to the model as-is, without JSON-body
        // conversion.
        mModel.submitCheckReport(jsonMap)
                .subscribeOn(Schedulers.newThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(result -> onSubmitResult(result), throwable -> onSubmitError(throwable));
    }

    @Override public void onDestroy() {
        super.onDestroy();

        // Releases the injected helpers; reportFile keeps its reference.
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }
}
