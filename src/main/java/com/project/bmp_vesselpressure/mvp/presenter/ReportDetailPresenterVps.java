/*
 * Runs a check-report detail screen: downloads and opens the report's files, approves, rejects,
 * submits or deletes the report, fetches reviewers and a correction report's date, and opens the
 * linked check or reform task. Each public method shows loading and starts a model request or a
 * CommFileUtil call. Each request's success and error go to a private handler pair that hides
 * loading and updates the view or a caller's callback. Model requests run on a new thread, are
 * delivered on the main thread and are bound to the view's lifecycle. Successful approve, reject
 * and submit post a check-report refresh event and close the screen; delete first enters the check
 * task. The injected reportFile is the state the file methods share: downloads re-init it and the
 * other methods read its name and URL.
 */
package com.project.bmp_vesselpressure.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_vesselpressure.R;
import com.project.bmp_vesselpressure.mvp.view.CheckReportModel;
import com.project.bmp_vesselpressure.mvp.view.CheckReportView;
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
public class ReportDetailPresenterVps extends BasePresenter<CheckReportModel, CheckReportView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    LaFilePojo reportFile;

    @Inject
    public ReportDetailPresenterVps(CheckReportModel model, CheckReportView rootView) {
        super(model, rootView);
    }

    /**
     * Opening does not re-init reportFile; it only refreshes the view, or shows the operate error
     * when the result is null.
     */
    private void onFileOpened(LaFilePojo filePojo) {
        mRootView.hideLoading();
        if (filePojo != null) {
            mRootView.refreshView();
        } else {
            mRootView.showMessage(R.string.bl_error_operate);
        }
    }

    private void onFileOpenError(Throwable throwable) {
        mRootView.hideLoading();

        // Uses the converter overload that takes the Application, as the other file, approval,
        // submit and reviewer error handlers do.
        String netError = BL_NetErrorMsg.convertStatusCode(mApplication, throwable);
        mRootView.showMessage(netError);
    }

    /**
     * Same shape as onReportFileDownloaded and onFileDownloaded: a non-null result replaces
     * reportFile's contents before the view refreshes.
     */
    private void onOriginalFileDownloaded(LaFilePojo filePojo) {
        mRootView.hideLoading();

        if (filePojo != null) {
            reportFile.init(filePojo);
            mRootView.refreshView();
        } else {
            mRootView.showMessage(R.string.bl_error_operate);
        }
    }
    

    private void onOriginalFileDownloadError(Throwable throwable) {
        mRootView.hideLoading();

        String netError = BL_NetErrorMsg.convertStatusCode(mApplication, throwable);
        mRootView.showMessage(netError);
    }

    private void onReportFileDownloaded(LaFilePojo filePojo) {
        mRootView.hideLoading();

        if (filePojo != null) {
            reportFile.init(filePojo);
            mRootView.refreshView();
        } else {
            mRootView.showMessage(R.string.bl_error_operate);
        }
    }
    

    private void onReportFileDownloadError(Throwable throwable) {
        mRootView.hideLoading();

        String netError = BL_NetErrorMsg.convertStatusCode(mApplication, throwable);
        mRootView.showMessage(netError);
    }
    
    /**
     * Hands the caller the approval date when isRatify is true, else the audit date, passed
     * through toValidStr. Any failed or empty reply yields "" instead. The callback is skipped
     * only when the view is gone or cb is null.
     */
    private void onCorrectReportDateLoaded(LbConsumer<String> cb, boolean isRatify, AL_NormalPojoResult<AL_CheckReportListPojo> reportResult) throws Exception {
        // If mRootView is null the callback is never invoked, so the caller gets no answer at all.
        if (mRootView == null) return;

        mRootView.hideLoading();
        if (cb == null) return;

        String reportDate;
        if (reportResult != null && reportResult.isSuccess() && reportResult.getData() != null) {
            // For example, with isRatify false, a reply holding an audit date passes that audit
            // date to cb, and the approval date is ignored.
            reportDate = isRatify ? reportResult.getData().getApprovalDate() : reportResult.getData().getAuditDate();
            reportDate = LbStrUtil.toValidStr(reportDate);
            cb.onAccept(reportDate);
            return;
        }

        cb.onAccept("");
    }

    /**
     * A request error is not shown to the user; the caller just receives "" as if no date existed.
     */
    private void onCorrectReportDateError(LbConsumer<String> cb, Throwable throwError) throws Exception {
        if (mRootView == null) return;

        mRootView.hideLoading();
        if (cb == null) return;

        cb.onAccept("");
    }

    /**
     * Only a successful reply with a non-empty list reaches cb. An empty list shows a no-data
     * message and never calls cb. A failed reply shows its own message or the get-data error
     * string.
     */
    private void onReviewersLoaded(BL_Consumer<List<AL_CheckPersonListPojo>> cb, AL_NormalPojoResult<List<AL_CheckPersonListPojo>> apiResult) throws Exception {
        mRootView.hideLoading();

        if (apiResult != null && apiResult.isSuccess()) {
            if (apiResult.getData() != null && apiResult.getData().size() > 0) {
                if (cb != null) {
                    cb.onAccept(apiResult.getData());
                }
            } else {
                mRootView.showMessage("未获取到相关数据!");
            }
        } else if (apiResult != null && BL_StringUtil.isValidString(apiResult.getMsg())) {
            mRootView.showMessage(apiResult.getMsg());
        } else {
            mRootView.showMessage(BL_StringUtil.getResString(R.string.bl_error_getdata));
        }
    }

    private void onReviewersError(Throwable throwable) throws Exception {
        mRootView.hideLoading();

        String netError = BL_NetErrorMsg.convertStatusCode(mApplication, throwable);
        mRootView.showMessage(netError);
    }

    /**
     * The plan id is sent as a string extra, and the page tag is edit or view by the plan's reform
     * edit flag. The activity is started from the bound activity.
     */
    private void fillReformTaskIntent(AL_CheckPlanPojo checkPlan, Intent intent) {
        intent.putExtra("bl_page_id", "" + checkPlan.getCheckPlanId());
        String pageTag = checkPlan.isReformTaskEdit() ? "bl_page_edit" : "bl_page_view";
        intent.putExtra("bl_page_tag", pageTag);

        mRootView.getBindActivity().startActivity(intent);
    }

    /**
     * Same as fillReformTaskIntent, but the edit or view tag follows the check-task edit flag.
     */
    private void fillCheckTaskIntent(AL_CheckPlanPojo checkPlan, Intent intent) {
        intent.putExtra("bl_page_id", "" + checkPlan.getCheckPlanId());
        String pageTag = checkPlan.isCheckTaskEdit() ? "bl_page_edit" : "bl_page_view";
        intent.putExtra("bl_page_tag", pageTag);

        mRootView.getBindActivity().startActivity(intent);
    }

    private void onCheckPlanLoaded(LbConsumer<Boolean> cb, AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>> apiResult) throws Exception {
        if (mRootView == null) return;

        mRootView.hideLoading();

        // The labelled block lets any missing piece of the reply break out to the shared failure
        // path below, while success returns from inside the block.
        checkPlan_block:
        {
            if (apiResult == null || !apiResult.isSuccess() || apiResult.getData() == null || apiResult.getData().getRecords() == null ||
                    apiResult.getData().getRecords().isEmpty() || apiResult.getData().getRecords().get(0) == null) {
                break checkPlan_block;
            }

            // Only the first record is used, even though the query asks for up to 999.
            AL_CheckPlanPojo checkPlan = apiResult.getData().getRecords().get(0);
            if (checkPlan.isReformHas()) {
                // A null device species defaults to 1 and is passed as the string "1".
                int deviceSpecies = checkPlan.getDeviceSpecies() != null ? checkPlan.getDeviceSpecies() : 1;
                GoToUtil.getInstance().gotoReformTaskDetail(mRootView.getBindActivity(), "" + deviceSpecies, intent -> {
                    fillReformTaskIntent(checkPlan, intent);
                });
            } else {
                int deviceSpecies = checkPlan.getDeviceSpecies() != null ? checkPlan.getDeviceSpecies() : 1;
                GoToUtil.getInstance().gotoCheckTaskDetail(mRootView.getBindActivity(), "" + deviceSpecies, intent -> {
                    fillCheckTaskIntent(checkPlan, intent);
                });
            }

            // TRUE is sent for both the reform and the check branch, so the callback means a plan
            // was found and navigation was requested.
            if (cb != null) {
                cb.onAccept(Boolean.TRUE);
            }
            return;
        }

        //未能成功获取检测任务
        mRootView.showToast("进入检测任务失败,获取任务信息失败");
        if (cb != null) {
            cb.onAccept(Boolean.FALSE);
        }

    }

    /**
     * Shows the error as a toast through the one-argument converter and answers FALSE, so a
     * waiting caller still gets a result.
     */
    private void onCheckPlanError(LbConsumer<Boolean> cb, Throwable throwError) throws Exception {
        if (mRootView == null) return;

        mRootView.hideLoading();

        mRootView.showToast(BL_NetErrorMsg.convertStatusCode(throwError));
        if (cb != null) {
            cb.onAccept(Boolean.FALSE);
        }
    }

    /**
     * Handles rejectReport's reply. On success it posts the report refresh event before closing
     * the screen and starting the back animation. On failure it shows the server's message or the
     * save-data error string, and the screen stays open.
     */
    private void onRatifyResult(AL_NormalPojoResult apiResult) throws Exception {
        mRootView.hideLoading();

        if (apiResult == null || !apiResult.isSuccess()) {
            if (apiResult != null && BL_StringUtil.isValidString(apiResult.getMsg())) {
                mRootView.showMessage(apiResult.getMsg());
            } else {
                mRootView.showMessage(BL_StringUtil.getResString(R.string.bl_error_savedata));
            }
            return;
        }

        //广播事件
        EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_REPORT_REFRESH));

        //关闭自己
        mRootView.killMyself();
        AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
    }

    private void onRatifyError(Throwable throwable) throws Exception {
        mRootView.hideLoading();

        String netError = BL_NetErrorMsg.convertStatusCode(mApplication, throwable);
        mRootView.showMessage(netError);
    }

    /**
     * Handles submitReport's reply with the same success and failure paths as onRatifyResult.
     */
    private void onSubmitResult(AL_NormalPojoResult apiResult) throws Exception {
        mRootView.hideLoading();

        if (apiResult == null || !apiResult.isSuccess()) {
            if (apiResult != null && BL_StringUtil.isValidString(apiResult.getMsg())) {
                mRootView.showMessage(apiResult.getMsg());
            } else {
                mRootView.showMessage(BL_StringUtil.getResString(R.string.bl_error_savedata));
            }
            return;
        }

       //广播事件
        EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_REPORT_REFRESH));

       //关闭自己
        mRootView.killMyself();
        AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
    }

    private void onSubmitError(Throwable throwable) throws Exception {
        mRootView.hideLoading();

        String netError = BL_NetErrorMsg.convertStatusCode(mApplication, throwable);
        mRootView.showMessage(netError);
    }


    private void onApprovalError(Throwable throwable) throws Exception {
        mRootView.hideLoading();

        String netError = BL_NetErrorMsg.convertStatusCode(mApplication, throwable);
        mRootView.showMessage(netError);
    }

    /**
     * Handles approveReport's reply: a success broadcasts the refresh and closes the screen,
     * otherwise a message is shown.
     */
    private void onApprovalResult(AL_NormalPojoResult approResult) throws Exception {
        mRootView.hideLoading();
        if (approResult != null && approResult.isSuccess()) {
            //广播事件
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_REPORT_REFRESH));

            //关闭自己
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());

        } else if (approResult != null && BL_StringUtil.isValidString(approResult.getMsg())) {
            mRootView.showMessage(approResult.getMsg());
        } else {
            mRootView.showMessage(BL_StringUtil.getResString(R.string.bl_error_savedata));
        }
    }

    /**
     * The Boolean is ignored: the screen closes whether or not the task could be entered.
     */
    private void onDeleteFinished(Boolean isToReformTask) {
        if (mRootView == null) return;

        mRootView.killMyself();
        AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
    }

    /**
     * On success the local file named by reportFile is deleted, a toast is shown and both the
     * report and task-list refresh events are posted. Then checkPlanAndEnter opens the task, and
     * its callback closes this screen. On failure the server's message or the operate error string
     * is shown and the screen stays open.
     */
    private void onDeleteResult(String reportId, AL_NormalPojoResult apiResult) throws Exception {
        if (mRootView == null) return;

        mRootView.hideLoading();

        if (apiResult != null && apiResult.isSuccess()) {
            // 删除文件
            AL_FileUtil.deletePublicFileByName(reportFile.getFileName());
            
            mRootView.showToast("报告已删除");

            // 广播事件
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_REPORT_REFRESH));
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_TASK_LIST_REFRESH));
            //进入检测任务, 结束后关闭自己
            checkPlanAndEnter(reportId, isToReformTask -> onDeleteFinished(isToReformTask));
            return;
        }

        String netError = apiResult != null && LbStrUtil.isNotBlank(apiResult.getMsg()) ?
                apiResult.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate);
        mRootView.showMessage(netError);
    }

    private void onDeleteError(Throwable throwable) throws Exception {
        if (mRootView == null) return;

        mRootView.hideLoading();

        String netError = BL_NetErrorMsg.convertStatusCode(throwable);
        mRootView.showMessage(netError);
    }

    private void onFileDownloaded(LaFilePojo filePojo) {
        mRootView.hideLoading();

        if (filePojo != null) {
            reportFile.init(filePojo);
            mRootView.refreshView();
        } else {
            mRootView.showMessage(R.string.bl_error_operate);
        }
    }

    private void onFileDownloadError(Throwable throwable) {
        mRootView.hideLoading();

        String netError = BL_NetErrorMsg.convertStatusCode(mApplication, throwable);
        mRootView.showMessage(netError);
    }

    /**
     * isRatify selects the ratify endpoint, otherwise the approval endpoint. paraMap is sent as a
     * JSON body, and the reply goes to onApprovalResult.
     */
    public void approveReport(Map paraMap, boolean isRatify) {
        mRootView.showLoading();
        
        Observable<AL_NormalPojoResult> submitObs = isRatify ?
                mModel.ratifyAdoptCheckReport(BL_NetUtil.mapToJsonBody(paraMap)) :
                mModel.approvalAdoptCheckReport(BL_NetUtil.mapToJsonBody(paraMap));
        
        // The request runs on a new thread, and results are observed on the main thread so the
        // handlers can update mRootView.
        submitObs.subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(approResult -> onApprovalResult(approResult),
                        throwError -> onApprovalError(throwError));
    }

    /**
     * The delete request is keyed by checkPlanId, while reportId is only carried to the result
     * handler to enter the task afterwards.
     */
    public void deleteReport(String checkPlanId, String reportId) {
        if (mRootView != null) {
            mRootView.showLoading();//显示进度条
        }

        mModel.deleteCheckReport(checkPlanId)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResult -> onDeleteResult(reportId, apiResult),
                        throwError -> onDeleteError(throwError));
    }

    /**
     * 下载整改相关的文件
     */
    public void downloadCorrectFile(boolean isForceDown) {
        mRootView.showLoading();
        String fileName = reportFile.getFileName();
        // Downloads using reportFile's own name and passes isForceDown through. The result goes to
        // onFileDownloaded, which re-inits reportFile.
        CommFileUtil.downViewCorrectFile(fileName, false, isForceDown, reportFile, resFile -> {
            onFileDownloaded(resFile);
        }, this::onFileDownloadError);
    }
    
    public void openReportFile() {
        // Without a valid server file no loading is shown and no request is made.
        if (!reportFile.isFileNetValid()) {
            mRootView.showMessage("无效的服务端文件");
            return;
        }

        mRootView.showLoading();

        // Opens the server URL under the report's tenant, with the local data file named after the
        // report as its target. The result goes to onFileOpened.
        CommFileUtil.openFile(reportFile.getTenantId(), reportFile.getFileDownUrl(), AL_FileUtil.getDataFile(reportFile.getFileName(), false),
              resFile -> { onFileOpened(resFile); }, throwError -> { onFileOpenError(throwError); });
    }

    /**
     * 下载原始文件
     */
    public void downloadOriginalFile(boolean isForceDown) {
        mRootView.showLoading();
        String fileName = reportFile.getFileName();
        // Same flow as downloadCorrectFile, using the original-file download and its own handler
        // pair.
        CommFileUtil.downViewOriginalFile(fileName, false, isForceDown, reportFile, resFile -> {
            onOriginalFileDownloaded(resFile);
        }, this::onOriginalFileDownloadError);
    }

    /**
     * 下载报告文件
     */
    public void downloadReportFile(boolean isForceDown) {
        mRootView.showLoading();
        String fileName = reportFile.getFileName();
        // Same flow again, for the report file itself.
        CommFileUtil.downViewReportFile(fileName, false, isForceDown, reportFile, resFile -> {
            onReportFileDownloaded(resFile);
        }, this::onReportFileDownloadError);
    }
    


    /**
     * 获取批准日期(审核日期)
     */
    public void fetchCorrectReportDate(List<AL_CheckReportListPojo> reportList, boolean isRatify, LbConsumer<String> dateCb) {
        // Needs exactly one non-null report. For example, an empty list or two reports make dateCb
        // receive "" at once, with no request made.
        if (reportList == null || reportList.isEmpty() || reportList.size() > 1 || reportList.get(0) == null) {
            if (dateCb != null) {
                dateCb.onAccept("");
            }
            return;
        }

        if (mRootView != null) {
            mRootView.showLoading();//显示进度条
        }

        // toValidStr turns the report's id into a valid string before it keys the lookup.
        String reportId = LbStrUtil.toValidStr(reportList.get(0).getReportId());
        mModel.getCorrectReportById(reportId)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onCorrectReportDateLoaded(dateCb, isRatify, result),
                        throwError -> onCorrectReportDateError(dateCb, throwError));
    }

    /**
     * 获取人员信息
     */
    public void loadReviewers(String aliasNo, BL_Consumer<List<AL_CheckPersonListPojo>> reviewersCb) {
        mRootView.showLoading();//显示进度条

        // Fetches users for the given role alias; reviewersCb is called only from
        // onReviewersLoaded with a non-empty list.
        mModel.getUserListByRoleAlias(aliasNo)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onReviewersLoaded(reviewersCb, result),
                        throwError -> onReviewersError(throwError));
    }


    /**
     * 进入检测任务
     */
    public void checkPlanAndEnter(String reportId, LbConsumer<Boolean> isReformCb) {
        // A blank id hides loading, shows a toast and answers FALSE without any request.
        if (LbStrUtil.isBlank(reportId)) {

            if (mRootView != null) { mRootView.hideLoading(); }
            if (mRootView != null) { mRootView.showToast("进入检测任务失败,业务ID为空"); }
            if (isReformCb != null) { isReformCb.onAccept(Boolean.FALSE); }
            return;
        }

        List<String> reportIds = LbStrUtil.splitToList(reportId);
        // More than one id after splitting answers FALSE without a toast or a request.
        if (reportIds.size() > 1) {

            if (mRootView != null) { mRootView.hideLoading(); }
            if (isReformCb != null) { isReformCb.onAccept(Boolean.FALSE); }
            return;
        }
        
        if (mRootView != null) {
            mRootView.showLoading();//显示进度条
        }

        // Asks for page 1 with up to 999 rows, filtered to this plan id; onCheckPlanLoaded then
        // uses only the first row.
        Map<String, String> condMap = new HashMap<>();
        condMap.put("current", "1");
        condMap.put("size", "999");
        condMap.put("checkPlanId", reportId);

        mModel.getCheckPlanList(condMap)
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onCheckPlanLoaded(isReformCb, result),
                            throwError -> onCheckPlanError(isReformCb, throwError));
    }

    /**
     * isRatify picks the ratify or approval reject endpoint, and both replies go to onRatifyResult
     * and onRatifyError.
     */
    public void rejectReport(Map paraMap, boolean isRatify) {
        mRootView.showLoading();
        
        Observable<AL_NormalPojoResult> submitObs = isRatify ?
                mModel.ratifyRejectCheckReport(BL_NetUtil.mapToJsonBody(paraMap)) :
                mModel.approvalRejectCheckReport(BL_NetUtil.mapToJsonBody(paraMap));
        
        submitObs.subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResult -> onRatifyResult(apiResult),
                        throwError -> onRatifyError(throwError));
    }

    public void submitReport(Map<String, String> paraMap) {
        mRootView.showLoading();

        // Unlike approve and reject, paraMap is passed to the model as is, not converted to a JSON
        // body.
        mModel.submitCheckReport(paraMap)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResult -> onSubmitResult(apiResult),
                        throwError -> onSubmitError(throwError));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy(). The error handlers pass mApplication to the converter,
        // so they receive null from this point on.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
