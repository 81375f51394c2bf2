/*
 * Drives a check report detail page. It sends report actions to the model (submit, approve or
 * ratify adopt and reject, delete, fetch review dates and person lists) and file open and download
 * requests to CommFileUtil, then reports results through the view, callbacks and EventBus. Each
 * model request runs on a new thread, is bound to the view's lifecycle and delivers on the main
 * thread. The injected filePojo is shared state: opening and downloading read it, and the three
 * download handlers update it. A successful adopt, reject or submit posts a report refresh event
 * and closes the page; a successful delete also posts a task-list refresh, then reloads the check
 * plan before closing.
 */
package com.project.bmp_liftSite.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_liftSite.R;
import com.project.bmp_liftSite.data.CheckPlanView;
import com.project.bmp_liftSite.data.CheckReportApi;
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

/**
 * page presenter (process data)
 */
@ActivityScope
public class ReportDetailPresenterLfs extends BasePresenter<CheckReportApi, CheckPlanView> {

    /**
     * These fields are injected after construction, so none of them is set while the constructor
     * runs. onDestroy clears every one except filePojo.
     */
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    /**
     * filePojo is read by openReportFile, the three download methods and the delete handler, and
     * is updated by the download success handlers.
     */
    @Inject
    LaFilePojo filePojo;

    /**
     * The model and view go to BasePresenter and are read back as mModel and mRootView throughout.
     */
    @Inject
    public ReportDetailPresenterLfs(CheckReportApi model, CheckPlanView rootView) {
        super(model, rootView);
    }

    /**
     * Opens the detail page for one check plan. The callback gets false for a blank id, for an id
     * that splits into more than one, and for a failed or empty lookup. It gets true once
     * navigation has been requested. If mRootView is null when the reply arrives, the callback is never
     * called.
     */
    public void loadCheckPlan(String checkPlanId, LbConsumer<Boolean> callback) {
        // Each view call is null-guarded separately, and the callback still gets false when the
        // view is gone.
        if (LbStrUtil.isBlank(checkPlanId)) {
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

        // A single id gives a one-element list. More than one element ends here with false and no
        // toast, unlike the blank case.
        List<String> checkPlanIds = LbStrUtil.splitToList(checkPlanId);
        if (checkPlanIds.size() > 1) { //业务ID存在有多个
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
        // Requests page 1 with a page size of 999, filtered by this id; only the first record of
        // the reply is used.
        Map<String, String> params = new HashMap<>();
        params.put("current", "1");
        params.put("size", "999");
        params.put("checkPlanId", checkPlanId);
        // The subscription is bound to the view's lifecycle, the request runs on a new thread, and
        // both handlers run on the main thread.
        mModel.getCheckPlanList(params)
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> handleCheckPlanResult(callback, result), e -> handleCheckPlanError(callback, e));
    }

    private void handleCheckPlanResult(LbConsumer<Boolean> callback, AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>> result) throws Exception {
        if (mRootView == null) {
            return;
        }
        this.mRootView.hideLoading();
        // A failed reply, missing data, missing or empty records, or a null first record all fall
        // through to the failure toast and false.
        if (result != null && result.isSuccess() &&
                result.getData() != null && result.getData().getRecords() != null &&
                !result.getData().getRecords().isEmpty() && result.getData().getRecords().get(0) != null) {
            AL_CheckPlanPojo al_checkPlanPojo = result.getData().getRecords().get(0);
            // isReformHas sends the user to the reform task page instead of the check task page.
            if (al_checkPlanPojo.isReformHas()) {
                // A null device species falls back to 1 and is passed as text: null gives "1" and
                // 2 gives "2".
                int reformDeviceSpecies = al_checkPlanPojo.getDeviceSpecies() != null ? al_checkPlanPojo.getDeviceSpecies() : 1;
                // GoToUtil is given a lambda that adds the extras and starts the activity. The
                // callback below gets true as soon as this call returns.
                GoToUtil.getInstance().gotoReformTaskDetail(this.mRootView.getBindActivity(), reformDeviceSpecies + "", intent -> putReformTaskExtras(al_checkPlanPojo, intent));
            } else {
                int planDeviceSpecies = al_checkPlanPojo.getDeviceSpecies() != null ? al_checkPlanPojo.getDeviceSpecies() : 1;
                GoToUtil.getInstance().gotoCheckTaskDetail(this.mRootView.getBindActivity(), planDeviceSpecies + "", intent -> putCheckTaskExtras(al_checkPlanPojo, intent));
            }
            if (callback != null) {
                callback.onAccept(true);
            }
            return;
        }
        this.mRootView.showToast("进入检测任务失败,获取任务信息失败");
        if (callback != null) {
            callback.onAccept(false);
        }
    }

    private void putReformTaskExtras(AL_CheckPlanPojo al_plan, Intent putIntent) {
        putIntent.putExtra("bl_page_id", al_plan.getCheckPlanId() + "");
        // The id is sent as text. isReformTaskEdit chooses the page tag: true sends bl_page_edit
        // and false sends bl_page_view.
        putIntent.putExtra("bl_page_tag", al_plan.isReformTaskEdit() ? "bl_page_edit" : "bl_page_view");
        // The activity is started inside the lambda, from the view's bound activity.
        mRootView.getBindActivity().startActivity(putIntent);
    }

    private void putCheckTaskExtras(AL_CheckPlanPojo al_plan, Intent putIntent) {
        putIntent.putExtra("bl_page_id", al_plan.getCheckPlanId() + "");
        // Same as the reform case, but the edit or view mode comes from isCheckTaskEdit.
        putIntent.putExtra("bl_page_tag", al_plan.isCheckTaskEdit() ? "bl_page_edit" : "bl_page_view");
        mRootView.getBindActivity().startActivity(putIntent);
    }

    /**
     * Hides loading, shows the converted error and reports false. If mRootView is already null, the
     * callback is skipped as well.
     */
    private void handleCheckPlanError(LbConsumer<Boolean> callback, Throwable t) throws Exception {
        if (mRootView == null) {
            return;
        }
        this.mRootView.hideLoading();
        // This path and the delete error path use the one-argument convertStatusCode; the other
        // error handlers also pass application.
        this.mRootView.showToast(BL_NetErrorMsg.convertStatusCode(t));
        if (callback != null) {
            callback.onAccept(false);
        }
    }

    public void openReportFile() {
        // The check runs before showLoading, so an invalid file only produces a message. mRootView
        // and filePojo are used without null checks, so both must be set.
        if (!filePojo.isFileNetValid()) {
            mRootView.showMessage("无效的服务端文件");
            return;
        }

        mRootView.showLoading();
        // The local target comes from AL_FileUtil.getDataFile for the file's name. On success
        // handleFileOpened refreshes the page but, unlike the download handlers, does not pass the
        // result to filePojo.
        CommFileUtil.openFile(filePojo.getTenantId(), filePojo.getFileDownUrl(), AL_FileUtil.getDataFile(filePojo.getFileName(), false),
                this::handleFileOpened, this::handleOpenFileError);
    }

    public void downloadReportFile(boolean showLoading) {
        mRootView.showLoading();
        // Loading is shown regardless of showLoading; the flag only goes to CommFileUtil together
        // with filePojo and its file name.
        CommFileUtil.downViewReportFile(filePojo.getFileName(), false, showLoading, filePojo, this::handleReportFileDownloaded, this::handleReportFileError);
    }

    public void downloadOriginalFile(boolean showLoading) {
        mRootView.showLoading();
        // Same flow as the report download, using the original-file download and its own handlers.
        CommFileUtil.downViewOriginalFile(filePojo.getFileName(), false, showLoading, filePojo, this::handleOriginalFileDownloaded, this::handleOriginalFileError);
    }

    public void downloadCorrectFile(boolean showLoading) {
        mRootView.showLoading();
        // Same flow as the report download, using the correct-file download and its own handlers.
        CommFileUtil.downViewCorrectFile(filePojo.getFileName(), false, showLoading, filePojo, this::handleCorrectFileDownloaded, this::handleCorrectFileError);
    }

    public void getCorrectDate(List<AL_CheckReportListPojo> models, boolean isSubmitCheck, LbConsumer<String> callback) {
        // Exactly one non-null report is required. A null or empty list, two or more entries, or a
        // null first entry all return "" at once, without showing loading.
        if (models == null || models.isEmpty() || models.size() > 1 || models.get(0) == null) {
            if (callback != null) {
                callback.onAccept("");
            }
            return;
        }
        if (mRootView != null) {
            mRootView.showLoading();
        }

        // The report id passes through toValidStr before the request is sent.
        mModel.getCorrectReportById(LbStrUtil.toValidStr(models.get(0).getReportId()))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result ->
                        handleCorrectDateResult(callback, isSubmitCheck, result), e -> handleCorrectDateError(callback, e));
    }

    private void handleCorrectDateResult(LbConsumer<String> callback, boolean isSubmitCheck, AL_NormalPojoResult<AL_CheckReportListPojo> listResult) throws Exception {
        if (mRootView == null) {
            return;
        }
        this.mRootView.hideLoading();
        // Loading is hidden before the callback check, so a null callback still clears the
        // spinner.
        if (callback == null) {
            return;
        }
        if (listResult != null && listResult.isSuccess() && listResult.getData() != null) {
            // isSubmitCheck true returns approvalDate and false returns auditDate, both through
            // toValidStr. A failed reply or missing data gives "".
            callback.onAccept(LbStrUtil.toValidStr(isSubmitCheck ? listResult.getData().getApprovalDate() : listResult.getData().getAuditDate()));
        } else {
            callback.onAccept("");
        }
    }

    private void handleCorrectDateError(LbConsumer<String> callback, Throwable t) throws Exception {
        if (mRootView == null) {
            return;
        }
        this.mRootView.hideLoading();
        if (callback == null) {
            return;
        }
        // Errors also produce "" with no message, so a caller cannot tell a failed request from an
        // empty date.
        callback.onAccept("");
    }

    public void getPersonList(String query, BL_Consumer<List<AL_CheckPersonListPojo>> callback) {
        // Unlike loadCheckPlan, this method and its handlers call mRootView without null checks,
        // so the view must be attached when the call starts and when the reply arrives.
        mRootView.showLoading();
        mModel.getUserListByRoleAlias(query)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(normalPojoResult -> handlePersonListResult(callback, normalPojoResult), this::handlePersonListError);
    }

    private void handlePersonListResult(BL_Consumer<List<AL_CheckPersonListPojo>> callback, AL_NormalPojoResult<List<AL_CheckPersonListPojo>> normalPojoResult) throws Exception {
        mRootView.hideLoading();
        // The callback fires only for a successful, non-empty list. A successful empty list shows
        // a no-data message. A failure shows the server's msg when it is valid and
        // bl_error_getdata otherwise.
        if (normalPojoResult != null && normalPojoResult.isSuccess()) {
            if (normalPojoResult.getData() != null && normalPojoResult.getData().size() > 0) {
                if (callback != null) {
                    callback.onAccept(normalPojoResult.getData());
                }
            } else {
                mRootView.showMessage("未获取到相关数据!");
            }
        } else if (normalPojoResult != null && BL_StringUtil.isValidString(normalPojoResult.getMsg())) {
            mRootView.showMessage(normalPojoResult.getMsg());
        } else {
            mRootView.showMessage(BL_StringUtil.getResString(R.string.bl_error_getdata));
        }
    }

    private void handlePersonListError(Throwable throwable) throws Exception {
        mRootView.hideLoading();
        // The error text is converted with application, which onDestroy sets to null.
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));
    }

    public void rejectCheckReport(Map params, boolean isSubmitCheck) {
        mRootView.showLoading();
        // isSubmitCheck true sends the rejection to the ratify endpoint and false to the approval
        // endpoint. params is converted to a JSON body first.
        Observable<AL_NormalPojoResult> observable
                = isSubmitCheck ? mModel.ratifyRejectCheckReport(BL_NetUtil.mapToJsonBody(params)) : mModel.approvalRejectCheckReport(BL_NetUtil.mapToJsonBody(params));
        observable
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(normalPojoResult -> handleRejectResult(normalPojoResult), throwable -> handleRejectError(throwable));
    }

    private void handleRejectError(Throwable throwable) throws Exception {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));
    }

    private void handleRejectResult(AL_NormalPojoResult<Object> normalPojoResult) throws Exception {
        mRootView.hideLoading();
        // On success the refresh event is posted before killMyself, so listeners are notified
        // while this page is still open. The back animation then runs on the bound activity.
        if (normalPojoResult != null && normalPojoResult.isSuccess()) {
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_REPORT_REFRESH));
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        } else if (normalPojoResult != null && BL_StringUtil.isValidString(normalPojoResult.getMsg())) {
            mRootView.showMessage(normalPojoResult.getMsg());
        } else {
            mRootView.showMessage(BL_StringUtil.getResString(R.string.bl_error_savedata));
        }
    }

    public void submitCheckReport(Map<String, String> params) {
        mRootView.showLoading();
        // params goes to the model as a plain map, while reject and adopt first convert theirs to
        // a JSON body.
        mModel.submitCheckReport(params)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(normalPojoResult -> handleSubmitResult(normalPojoResult), throwable -> handleSubmitError(throwable));
    }

    private void handleSubmitError(Throwable throwable) throws Exception {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));
    }

    private void handleSubmitResult(AL_NormalPojoResult<Object> normalPojoResult) throws Exception {
        mRootView.hideLoading();
        if (normalPojoResult != null && normalPojoResult.isSuccess()) {
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_REPORT_REFRESH));
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        } else if (normalPojoResult != null && BL_StringUtil.isValidString(normalPojoResult.getMsg())) {
            mRootView.showMessage(normalPojoResult.getMsg());
        } else {
            mRootView.showMessage(BL_StringUtil.getResString(R.string.bl_error_savedata));
        }
    }

    public void deleteCheckReport(String checkReportId, String checkPlanId) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // The view is null-checked here and in both handlers, unlike submit, reject and adopt.
        mModel.deleteCheckReport(checkReportId)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> handleDeleteResult(checkPlanId, result), e -> handleDeleteError(e));
    }

    private void handleDeleteError(Throwable t) throws Exception {
        if (mRootView == null) {
            return;
        }
        this.mRootView.hideLoading();
        this.mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(t));
    }

    private void handleDeleteResult(String checkPlanId, AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) {
            return;
        }
        this.mRootView.hideLoading();
        if (result != null && result.isSuccess()) {
            // The local copy named by filePojo is removed before the toast and before the two
            // refresh events for the report list and the task list.
            AL_FileUtil.deletePublicFileByName(filePojo.getFileName());
            this.mRootView.showToast("报告已删除");
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_REPORT_REFRESH));
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_TASK_LIST_REFRESH));
            // Reloading the plan lets loadCheckPlan open its task page, and finishAfterAction then
            // closes this page. A blank or multi-id checkPlanId makes loadCheckPlan report false
            // at once, and the page still closes.
            loadCheckPlan(checkPlanId, (isSuccess) -> finishAfterAction(isSuccess));
        } else {
            // A null reply or a blank msg falls back to the bl_error_operate text.
            this.mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
        }
    }

    /**
     * isSuccess is not read, so the page closes after the reload either way, unless mRootView is null.
     */
    private void finishAfterAction(Boolean isSuccess) {
        if (mRootView == null) {
            return;
        }
        this.mRootView.killMyself();
        AL_AppUtil.startGoToLastActivityAnim(this.mRootView.getBindActivity());
    }

    public void adoptCheckReport(Map params, boolean reject) {
        mRootView.showLoading();
        // reject true picks the ratify adopt endpoint and false picks the approval adopt endpoint;
        // both send params as a JSON body.
        Observable<AL_NormalPojoResult> observable
                = reject ? mModel.ratifyAdoptCheckReport(BL_NetUtil.mapToJsonBody(params)) : mModel.approvalAdoptCheckReport(BL_NetUtil.mapToJsonBody(params));
        observable.subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(normalPojoResult -> handleAdoptResult(normalPojoResult), throwable -> handleAdoptError(throwable));
    }

    private void handleAdoptError(Throwable throwable) throws Exception {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));
    }

    private void handleAdoptResult(AL_NormalPojoResult<Object> normalPojoResult) throws Exception {
        mRootView.hideLoading();
        // Success is handled as for submit and reject: a report refresh event, then the page
        // closes with the back animation; otherwise the server's msg or bl_error_savedata is
        // shown.
        if (normalPojoResult != null && normalPojoResult.isSuccess()) {
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_REPORT_REFRESH));
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        } else if (normalPojoResult != null && BL_StringUtil.isValidString(normalPojoResult.getMsg())) {
            mRootView.showMessage(normalPojoResult.getMsg());
        } else {
            mRootView.showMessage(BL_StringUtil.getResString(R.string.bl_error_savedata));
        }
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first. The four helper fields are cleared afterwards, and
        // filePojo is not cleared.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    private void handleFileOpened(LaFilePojo downloadedFilePojo) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        // A null result means the open produced no file, so only bl_error_operate is shown and the
        // page is not refreshed.
        if (downloadedFilePojo != null) {
            mRootView.refreshPage();
        } else {
            mRootView.showMessage(R.string.bl_error_operate);
        }
    }

    private void handleOpenFileError(Throwable t) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, t));
    }

    private void handleReportFileDownloaded(LaFilePojo downloadedFilePojo) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (downloadedFilePojo != null) {
            // The downloaded pojo is handed to filePojo.init before refreshPage, so the refresh
            // runs after the shared filePojo has been given the result.
            filePojo.init(downloadedFilePojo);
            mRootView.refreshPage();
        } else {
            mRootView.showMessage(R.string.bl_error_operate);
        }
    }

    private void handleReportFileError(Throwable t) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, t));
    }

    private void handleOriginalFileDownloaded(LaFilePojo downloadedFilePojo) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (downloadedFilePojo != null) {
            // Same handling as the report download: init on the shared filePojo, then refresh, or
            // bl_error_operate when the result is null.
            filePojo.init(downloadedFilePojo);
            mRootView.refreshPage();
        } else {
            mRootView.showMessage(R.string.bl_error_operate);
        }
    }

    private void handleOriginalFileError(Throwable t) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        // As in the other file error handlers, the view must still be present; otherwise nothing
        // is shown.
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, t));
    }

    private void handleCorrectFileDownloaded(LaFilePojo downloadedFilePojo) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (downloadedFilePojo != null) {
            // Same init-then-refresh handling as the report and original downloads.
            filePojo.init(downloadedFilePojo);
            mRootView.refreshPage();
        } else {
            mRootView.showMessage(R.string.bl_error_operate);
        }
    }

    private void handleCorrectFileError(Throwable t) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, t));
    }
}
