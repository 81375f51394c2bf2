/*
 * Drives a check-report detail screen. It hands the report's attachment files to CommFileUtil for
 * viewing or opening, reads a report's review date, lists users by role, approves, rejects,
 * submits or deletes a report, and can jump to the related check or reform task. Public methods
 * show the view's loading indicator, then start an RxJava call on a new thread that is bound to
 * the view's lifecycle. A private handler then receives the result on the main thread, hides the
 * indicator and updates the view. Loaded file metadata is copied into the shared laFile, which
 * later file actions read.
 */
package com.project.bmp_factoryCar.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_factoryCar.R;
import com.project.bmp_factoryCar.contract.CheckReportModel;
import com.project.bmp_factoryCar.contract.CheckReportView;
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

import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;
import com.project.zz_applibrary.common.AL_Constant;

/**
 * Activity-scoped, so one instance serves one screen. mModel and mRootView come from BasePresenter
 * through the constructor.
 */
@ActivityScope
public class ReportDetailPresenterFc extends BasePresenter<CheckReportModel, CheckReportView> {

    /**
     * 框架代码
     */
    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    AppManager imageLoader;
    @Inject
    ImageLoader appManager;
    /**
     * Passed to BL_NetErrorMsg.convertStatusCode by most error handlers to turn a Throwable into
     * display text.
     */
    @Inject
    Application application;

    /**
     * 业务代码
     */
    @Inject
    LaFilePojo laFile;

    /**
     * Dagger calls this with the model and view. The field-injected members, laFile included, are
     * set only after it returns, so they are still null inside the constructor.
     */
    @Inject
    public ReportDetailPresenterFc(CheckReportModel model, CheckReportView rootView) {
        super(model, rootView);
    }


    /**
     * isPlayAfter is always false in these view methods, and isClearCache is passed through
     * unchanged. On success, onBwlFileLoaded copies the returned file into laFile and refreshes
     * the view.
     */
    public void viewBwlFile(boolean isClearCache) {
        mRootView.showLoading();
        boolean isPlayAfter = false;
        CommFileUtil.downViewBwlFile(laFile.getFileName(), isPlayAfter, isClearCache,
                laFile, consumer -> onBwlFileLoaded(consumer), error -> onBwlFileError(error));
    }


    /**
     * Same flow as viewBwlFile, but it goes through downViewCorrectFile and uses
     * onCorrectFileLoaded and onCorrectFileError.
     */
    public void viewCorrectFile(boolean isClearCache) {
        mRootView.showLoading();
        boolean isPlayAfter = false;
        CommFileUtil.downViewCorrectFile(laFile.getFileName(), isPlayAfter, isClearCache,
                laFile, consumer -> onCorrectFileLoaded(consumer), error -> onCorrectFileError(error));
    }


    /**
     * Checks isFileNetValid before anything else. For an invalid server file no loading indicator
     * appears and no request is made; only a message is shown.
     */
    public void openReportFile() {
        if (! laFile.isFileNetValid()) {
            mRootView.showMessage("无效的服务端文件");
            return;
        }
        mRootView.showLoading();
        // The local target comes from AL_FileUtil.getDataFile for the same file name. Unlike the
        // download methods, a successful open leaves laFile unchanged.
        CommFileUtil.openFile(laFile.getTenantId(), laFile.getFileDownUrl()
                , AL_FileUtil.getDataFile(laFile.getFileName(), false)
                , consumer -> onFileOpened(consumer), error -> onFileOpenError(error));
    }


    /**
     * Same pattern as viewBwlFile, routed through downViewGzsFile.
     */
    public void viewGzsFile(boolean isClearCache) {
        mRootView.showLoading();
        boolean isPlayAfter = false;
        CommFileUtil.downViewGzsFile(laFile.getFileName(), isPlayAfter, isClearCache,
                laFile, consumer -> onGzsFileLoaded(consumer), error -> onGzsFileError(error));
    }


    /**
     * Same pattern as viewBwlFile, routed through downViewOriginalFile.
     */
    public void viewOriginalFile(boolean isClearCache) {
        mRootView.showLoading();
        boolean isPlayAfter = false;
        CommFileUtil.downViewOriginalFile(laFile.getFileName(), isPlayAfter, isClearCache,
                laFile, consumer -> onOriginalFileLoaded(consumer), error -> onOriginalFileError(error));
    }


    /**
     * Same pattern as viewBwlFile, routed through downViewReportFile.
     */
    public void viewReportFile(boolean isClearCache) {
        mRootView.showLoading();
        boolean isPlayAfter = false;
        CommFileUtil.downViewReportFile(laFile.getFileName(), isPlayAfter, isClearCache,
                laFile, consumer -> onReportFileLoaded(consumer), error -> onReportFileError(error));
    }


    /**
     * Same pattern as viewBwlFile, routed through downViewYjtzsFile.
     */
    public void viewYjtzsFile(boolean isClearCache) {
        mRootView.showLoading();
        boolean isPlayAfter = false;
        CommFileUtil.downViewYjtzsFile(laFile.getFileName(), isPlayAfter, isClearCache,
                laFile, consumer -> onYjtzsFileLoaded(consumer), error -> onYjtzsFileError(error));
    }


    /**
     * Makes a request only when the list holds exactly one non-null report. Otherwise it answers
     * "" at once; for example, a list of two reports yields "" without any network call. isRatify
     * is passed on so that onReportDateResult can choose between the approval date and the audit
     * date.
     */
    public void getCorrectReportDate(List<AL_CheckReportListPojo> checkReportList, final boolean isRatify, final LbConsumer<String> onDateResult) {
        if (checkReportList == null || checkReportList.isEmpty() || checkReportList.size() > 1 || checkReportList.get(0) == null) {
            if (onDateResult != null) {
                onDateResult.onAccept("");
            }
            return;
        }
        // The view is null-checked here and in this method's handlers. The same applies to
        // enterCheckTask and deleteCheckReport.
        if (mRootView != null) {
            mRootView.showLoading();
        }
        String reportId = LbStrUtil.toValidStr(checkReportList.get(0).getReportId());
        // The request runs on a new thread. bindToLifecycle ends the stream with the view's
        // lifecycle, and results are delivered on the main thread.
        mModel.getCorrectReportById(reportId)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dateResult -> onReportDateResult(onDateResult, isRatify, dateResult), throwable -> onReportDateError(onDateResult, throwable));
    }


    /**
     * pickResult is called only with a non-empty list. Empty or failed responses show a message
     * instead, and pickResult is never called with an error.
     */
    public void getUsersByRoleAlias(String roleAlias, BL_Consumer<List<AL_CheckPersonListPojo>> pickResult) {
        mRootView.showLoading();
        mModel.getUserListByRoleAlias(roleAlias)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userListResult -> onUserListResult(pickResult, userListResult), error -> onUserListError(error));
    }


    /**
     * Resolves a single check plan id to its plan and opens either the reform task page or the
     * check task page. onTaskResult receives true once navigation is started. It receives false
     * for a blank id, for a string holding more than one id, or when the lookup fails.
     */
    public void enterCheckTask(String checkPlanIdStr, LbConsumer<Boolean> onTaskResult) {
        if (LbStrUtil.isBlank(checkPlanIdStr)) {
            if (mRootView != null) {
                mRootView.hideLoading();
                mRootView.showToast("进入检测任务失败,业务ID为空");
            }
            if (onTaskResult != null) {
                onTaskResult.onAccept(false);
            }
            return;
        }
        // A string that splits into more than one id is refused without a toast. Only the loading
        // indicator is hidden and false is reported.
        List<String> checkPlanIdList = LbStrUtil.splitToList(checkPlanIdStr);
        if (checkPlanIdList.size() > 1) {
            if (mRootView != null) {
                mRootView.hideLoading();
            }
            if (onTaskResult != null) {
                onTaskResult.onAccept(false);
            }
            return;
        }
        if (mRootView != null) {
            mRootView.showLoading();
        }

        // Asks for page 1 with up to 999 records filtered by this plan id. onCheckPlanResult uses
        // only the first record.
        Map<String, String> searchMap = new HashMap<>();
        searchMap.put("current", "1");
        searchMap.put("size", "999");
        searchMap.put("checkPlanId", checkPlanIdStr);
        mModel.getCheckPlanList(searchMap)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        taskListRet -> onCheckPlanResult(onTaskResult, taskListRet),
                        error -> onCheckPlanError(onTaskResult, error));
    }


    /**
     * isRatify selects the ratify endpoint; otherwise the approval endpoint is used. In both cases
     * the raw map is converted to a JSON request body first.
     */
    public void adoptCheckReport(Map requestMap, final boolean isRatify) {
        mRootView.showLoading();
        RequestBody requestBody = BL_NetUtil.mapToJsonBody(requestMap);
        Observable<AL_NormalPojoResult> retObservable;
        if (isRatify) {
            retObservable = mModel.ratifyAdoptCheckReport(requestBody);
        } else {
            retObservable = mModel.approvalAdoptCheckReport(requestBody);
        }
        retObservable
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onAdoptResult(result), error -> onAdoptError(error));
    }


    /**
     * Mirrors adoptCheckReport: the map becomes a JSON body, and isRatify chooses between the
     * ratify and approval reject endpoints.
     */
    public void rejectCheckReport(Map requestMap, final boolean isRatify) {
        mRootView.showLoading();
        RequestBody requestBody = BL_NetUtil.mapToJsonBody(requestMap);
        Observable<AL_NormalPojoResult> retObservable;
        if (isRatify) {
            retObservable = mModel.ratifyRejectCheckReport(requestBody);
        } else {
            retObservable = mModel.approvalRejectCheckReport(requestBody);
        }
        retObservable
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onRejectResult(result), error -> onRejectError(error));
    }


    /**
     * Unlike adopt and reject, the map goes to the model as is, without being converted to a JSON
     * body.
     */
    public void submitCheckReport(Map<String, String> requestMap) {
        mRootView.showLoading();
        mModel.submitCheckReport(requestMap)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onSubmitResult(result), error -> onSubmitCheckReportError(error));
    }


    /**
     * Only multipartIds is sent to delete. checkPlanId is captured for onDeleteResult, which uses
     * it to reopen the related task after a successful delete.
     */
    public void deleteCheckReport(final String multipartIds, final String checkPlanId) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        mModel.deleteCheckReport(multipartIds)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onDeleteResult(checkPlanId, result), error -> onDeleteError(error));
    }

    /**
     * A null result shows the generic operation error. Otherwise laFile takes the loaded values,
     * so later calls such as openReportFile see the new file name and URL.
     */
    private void onBwlFileLoaded(LaFilePojo filePojo) {
        mRootView.hideLoading();
        if (filePojo != null) {
            laFile.init(filePojo);
            mRootView.showCheckReportResult();
        } else {
            mRootView.showMessage(R.string.bl_error_operate);
        }
    }

    private void onBwlFileError(Throwable error) {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, error));
    }

    /**
     * Only reports the outcome; laFile is not re-initialised here.
     */
    private void onFileOpened(LaFilePojo consumer) {
        mRootView.hideLoading();
        if (consumer != null) {
            mRootView.showCheckReportResult();
        } else {
            mRootView.showMessage(R.string.bl_error_operate);
        }
    }

    private void onFileOpenError(Throwable error) {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, error));
    }

    /**
     * On success, posts the check-report refresh event before closing the page, so list screens
     * can reload. A failure shows the server message if one exists; otherwise it falls back to the
     * save-data error string.
     */
    private void onSubmitResult(AL_NormalPojoResult<String> result) throws Exception {
        mRootView.hideLoading();
        if (result != null && result.isSuccess()) {
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_REPORT_REFRESH));
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        } else if (result != null && BL_StringUtil.isValidString(result.getMsg())) {
            mRootView.showMessage(result.getMsg());
        } else {
            mRootView.showMessage(BL_StringUtil.getResString(R.string.bl_error_savedata));
        }
    }

    private void onSubmitCheckReportError(Throwable error) throws Exception {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, error));
    }

    /**
     * Returns quietly if the view is already gone. This handler uses the convertStatusCode
     * overload that takes no application.
     */
    private void onDeleteError(Throwable error) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(error));
    }

    /**
     * On success, the local copy is removed using laFile's file name, and both the report list and
     * the task list are told to refresh. The related task is then opened.
     */
    private void onDeleteResult(String checkPlanId, AL_NormalPojoResult<String> result) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (result != null && result.isSuccess()) {
            // 删除本地文件
            AL_FileUtil.deletePublicFileByName(laFile.getFileName());
            mRootView.showToast("报告已删除");
            // 发送事件
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_REPORT_REFRESH));
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_TASK_LIST_REFRESH));
            // Every path in enterCheckTask that reaches its callback leads here. closeAfterDelete
            // ignores the Boolean, so the page is closed whether the task lookup succeeded or
            // failed.
            enterCheckTask(checkPlanId, consumer -> closeAfterDelete(consumer));
        } else {
            // Uses the server message when the result exists and the message is not blank.
            // Otherwise it shows the operation-error string.
            mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
        }
    }

    private void onRejectError(Throwable error) throws Exception {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, error));
    }

    /**
     * The Boolean argument is unused. The page is finished with the back animation whenever the
     * view still exists.
     */
    private void closeAfterDelete(Boolean consumer) {
        if (mRootView == null) {
            return;
        }
        mRootView.killMyself();
        AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
    }

    /**
     * Same outcome handling as onSubmitResult: refresh event and close on success, otherwise the
     * server message or the save-data string.
     */
    private void onRejectResult(AL_NormalPojoResult<String> result) throws Exception {
        mRootView.hideLoading();
        if (result != null && result.isSuccess()) {
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_REPORT_REFRESH));
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        } else if (result != null && BL_StringUtil.isValidString(result.getMsg())) {
            mRootView.showMessage(result.getMsg());
        } else {
            mRootView.showMessage(BL_StringUtil.getResString(R.string.bl_error_savedata));
        }
    }

    /**
     * Shows the error as a toast and reports false, so a caller such as the delete flow can still
     * continue.
     */
    private void onCheckPlanError(LbConsumer<Boolean> onEnterResult, Throwable error) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showToast(BL_NetErrorMsg.convertStatusCode(error));
        if (onEnterResult != null) {
            onEnterResult.onAccept(false);
        }
    }

    /**
     * Requires every level from the response down to the first record to be non-null and the
     * record list to be non-empty. Anything less shows the failure toast and reports false.
     */
    private void onCheckPlanResult(LbConsumer<Boolean> onEnterResult, AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>> taskListRet) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (taskListRet != null && taskListRet.isSuccess() && taskListRet.getData() != null
                && taskListRet.getData().getRecords() != null && !taskListRet.getData().getRecords().isEmpty()
                && taskListRet.getData().getRecords().get(0) != null) {
            AL_CheckPlanPojo checkPlanPojo = taskListRet.getData().getRecords().get(0);
            // isReformHas routes to the reform task page; otherwise the check task page is opened.
            if (checkPlanPojo.isReformHas()) {
                // The device species defaults to 1 when null and is passed as text. For example,
                // species 3 gives "3", and a null species gives "1".
                int taskType = 1;
                if (checkPlanPojo.getDeviceSpecies() != null) {
                    taskType = checkPlanPojo.getDeviceSpecies();
                }
                GoToUtil.getInstance().gotoReformTaskDetail(mRootView.getBindActivity(), ""+ taskType
                        , intent -> putReformTaskExtras(checkPlanPojo, intent));
            } else {
                int taskType = 1;
                if (checkPlanPojo.getDeviceSpecies() != null) {
                    taskType = checkPlanPojo.getDeviceSpecies();
                }
                GoToUtil.getInstance().gotoCheckTaskDetail(mRootView.getBindActivity(), ""+ taskType
                        , intent -> putCheckTaskExtras(checkPlanPojo, intent));
            }
            // true is reported right after the navigation call is issued, not after the target
            // page opens.
            if (onEnterResult != null) {
                onEnterResult.onAccept(true);
            }
        } else {
            mRootView.showToast("进入检测任务失败,获取任务信息失败");
            if (onEnterResult != null) {
                onEnterResult.onAccept(false);
            }
        }
    }

    /**
     * Receives the intent prepared by gotoCheckTaskDetail and adds the plan id. The page tag comes
     * from isCheckTaskEdit: "bl_page_edit" when true, "bl_page_view" otherwise. It then starts the
     * activity itself.
     */
    private void putCheckTaskExtras(AL_CheckPlanPojo checkPlanPojo, Intent intent) {
        intent.putExtra("bl_page_id", checkPlanPojo.getCheckPlanId() + "");
        intent.putExtra("bl_page_tag", checkPlanPojo.isCheckTaskEdit() ? "bl_page_edit" : "bl_page_view");
        mRootView.getBindActivity().startActivity(intent);
    }

    /**
     * Same as putCheckTaskExtras, but the edit or view tag comes from isReformTaskEdit.
     */
    private void putReformTaskExtras(AL_CheckPlanPojo checkPlanPojo, Intent intent) {
        intent.putExtra("bl_page_id", checkPlanPojo.getCheckPlanId() + "");
        intent.putExtra("bl_page_tag", checkPlanPojo.isReformTaskEdit() ? "bl_page_edit" : "bl_page_view");
        mRootView.getBindActivity().startActivity(intent);
    }

    private void onAdoptError(Throwable error) throws Exception {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, error));
    }

    /**
     * Same outcome handling as onSubmitResult and onRejectResult.
     */
    private void onAdoptResult(AL_NormalPojoResult<String> result) throws Exception {
        mRootView.hideLoading();
        if (result != null && result.isSuccess()) {
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_REPORT_REFRESH));
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        } else if (result != null && BL_StringUtil.isValidString(result.getMsg())) {
            mRootView.showMessage(result.getMsg());
        } else {
            mRootView.showMessage(BL_StringUtil.getResString(R.string.bl_error_savedata));
        }
    }

    private void onUserListError(Throwable error) throws Exception {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, error));
    }

    /**
     * Has three outcomes. A non-empty list goes to pickResult. A successful but null or empty list
     * shows a no-data message. A failure shows the server message, or the get-data error string
     * when that message is not valid.
     */
    private void onUserListResult(BL_Consumer<List<AL_CheckPersonListPojo>> pickResult, AL_NormalPojoResult<List<AL_CheckPersonListPojo>> userListResult) throws Exception {
        mRootView.hideLoading();
        if (userListResult != null && userListResult.isSuccess()) {
            if (userListResult.getData() != null && userListResult.getData().size() > 0) {
                if (pickResult != null) {
                    pickResult.onAccept(userListResult.getData());
                }
            } else {
                mRootView.showMessage("未获取到相关数据!");
            }
        } else if (userListResult != null && BL_StringUtil.isValidString(userListResult.getMsg())) {
            mRootView.showMessage(userListResult.getMsg());
        } else {
            mRootView.showMessage(BL_StringUtil.getResString(R.string.bl_error_getdata));
        }
    }

    /**
     * The error is not shown to the user. The caller only receives an empty date, the same answer
     * as for invalid input.
     */
    private void onReportDateError(LbConsumer<String> onDateResult, Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (onDateResult == null) {
            return;
        }
        onDateResult.onAccept("");
    }

    /**
     * Same handling as onBwlFileLoaded: laFile is re-initialised from the loaded file.
     */
    private void onCorrectFileLoaded(LaFilePojo consumer) {
        mRootView.hideLoading();
        if (consumer != null) {
            laFile.init(consumer);
            mRootView.showCheckReportResult();
        } else {
            mRootView.showMessage(R.string.bl_error_operate);
        }
    }

    private void onCorrectFileError(Throwable error) {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, error));
    }

    /**
     * Same handling as onBwlFileLoaded, for the file from downViewGzsFile.
     */
    private void onGzsFileLoaded(LaFilePojo consumer) {
        mRootView.hideLoading();
        if (consumer != null) {
            laFile.init(consumer);
            mRootView.showCheckReportResult();
        } else {
            mRootView.showMessage(R.string.bl_error_operate);
        }
    }

    private void onGzsFileError(Throwable error) {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, error));
    }

    /**
     * Same handling as onBwlFileLoaded, for the file from downViewOriginalFile.
     */
    private void onOriginalFileLoaded(LaFilePojo consumer) {
        mRootView.hideLoading();
        if (consumer != null) {
            laFile.init(consumer);
            mRootView.showCheckReportResult();
        } else {
            mRootView.showMessage(R.string.bl_error_operate);
        }
    }

    private void onOriginalFileError(Throwable error) {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, error));
    }

    /**
     * Same handling as onBwlFileLoaded, for the file from downViewReportFile.
     */
    private void onReportFileLoaded(LaFilePojo consumer) {
        mRootView.hideLoading();
        if (consumer != null) {
            laFile.init(consumer);
            mRootView.showCheckReportResult();
        } else {
            mRootView.showMessage(R.string.bl_error_operate);
        }
    }

    private void onReportFileError(Throwable error) {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, error));
    }

    /**
     * Same handling as onBwlFileLoaded, for the file from downViewYjtzsFile.
     */
    private void onYjtzsFileLoaded(LaFilePojo consumer) {
        mRootView.hideLoading();
        if (consumer != null) {
            laFile.init(consumer);
            mRootView.showCheckReportResult();
        } else {
            mRootView.showMessage(R.string.bl_error_operate);
        }
    }

    private void onYjtzsFileError(Throwable error) {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, error));
    }

    /**
     * With isRatify true the approval date is returned; with false, the audit date. A null,
     * unsuccessful or data-less response gives "". No callback means there is nothing to deliver
     * after hiding the loading indicator.
     */
    private void onReportDateResult(LbConsumer<String> onDateResult, boolean isRatify, AL_NormalPojoResult<AL_CheckReportListPojo> dateResult) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (onDateResult == null) {
            return;
        }
        if (dateResult == null || !dateResult.isSuccess() || dateResult.getData() == null) {
            onDateResult.onAccept("");
        } else {
            String reportDate = LbStrUtil.toValidStr(isRatify ? dateResult.getData().getApprovalDate() : dateResult.getData().getAuditDate());
            onDateResult.onAccept(reportDate);
        }
    }

    /**
     * Runs the base teardown first, then drops the four framework references held by this
     * presenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.imageLoader = null;
        this.appManager = null;
        this.application = null;
    }

}
