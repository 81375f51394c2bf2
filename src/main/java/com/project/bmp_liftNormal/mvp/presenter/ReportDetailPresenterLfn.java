/*
 * Presenter for a check-report detail screen: it downloads and opens report files, submits,
 * adopts, rejects and deletes reports, and jumps to the related check or reform task. Each action
 * follows the same steps: show loading on the view, call the model or CommFileUtil, then handle
 * the result in a paired success and error callback that starts by hiding loading. The Rx chains
 * subscribe on a new thread and observe on the Android main thread, so the callbacks can work with
 * the view directly. The injected filePojo is shared state: the view methods read its file name,
 * and the download callbacks overwrite it in place through init.
 */
package com.project.bmp_liftNormal.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_liftNormal.R;
import com.project.bmp_liftNormal.contract.CheckReportApi;
import com.project.bmp_liftNormal.contract.CheckReportView;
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
public class ReportDetailPresenterLfn extends BasePresenter<CheckReportApi, CheckReportView> {
    /**
     * These fields are set by ReportDetailMembersInjector after the constructor runs, so they are
     * null during construction.
     */
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;


    @Inject
    LaFilePojo filePojo;

    /**
     * The model and the view come in through the constructor and become mModel and mRootView in
     * BasePresenter; the factory wires the remaining fields afterwards.
     */
    @Inject
    public ReportDetailPresenterLfn(CheckReportApi model, CheckReportView rootView) {
        super(model, rootView);
    }

    /**
     * The file-view methods share one shape: they pass the current file name, false, the caller's
     * infoWithAlias flag and filePojo to a CommFileUtil download variant, then wait for exactly
     * one of two callbacks.
     */
    public void viewOriginalFile(boolean infoWithAlias) {
        mRootView.showLoading();
        CommFileUtil.downViewOriginalFile(filePojo.getFileName(), false, infoWithAlias, filePojo, this::onOriginalFileDownloaded, this::onOriginalDownloadError);
    }

    /**
     * Turns the throwable into a readable message using the application context; loading is hidden
     * first so the spinner is also cleared when the request fails.
     */
    private void onOriginalDownloadError(Throwable t) {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, t));
    }

    /**
     * A non-null result is copied into the shared filePojo before refreshReport, so the view
     * redraws from the updated record; a null result is treated as a failed operation.
     */
    private void onOriginalFileDownloaded(LaFilePojo data) {
        mRootView.hideLoading();
        if (null != data) {
            this.filePojo.init(data);
            mRootView.refreshReport();
        } else
            mRootView.showMessage(R.string.bl_error_operate);
    }

    /**
     * Same flow as viewOriginalFile, but with the Yjtzs download variant and its own pair of
     * callbacks.
     */
    public void viewYjtzsFile(boolean infoWithAlias) {
        mRootView.showLoading();
        CommFileUtil.downViewYjtzsFile(filePojo.getFileName(), false, infoWithAlias, filePojo, this::onYjtzsFileDownloaded, this::onYjtzsDownloadError);
    }

    private void onYjtzsDownloadError(Throwable t) {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, t));
    }

    private void onYjtzsFileDownloaded(LaFilePojo data) {
        mRootView.hideLoading();
        if (null != data) {
            this.filePojo.init(data);
            mRootView.refreshReport();
        } else
            mRootView.showMessage(R.string.bl_error_operate);
    }

    /**
     * Same flow, using the Gzs download variant.
     */
    public void viewGzsFile(boolean infoWithAlias) {
        mRootView.showLoading();
        CommFileUtil.downViewGzsFile(filePojo.getFileName(), false, infoWithAlias, filePojo, this::onGzsFileDownloaded, this::onGzsDownloadError);

    }

    private void onGzsDownloadError(Throwable t) {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, t));
    }

    private void onGzsFileDownloaded(LaFilePojo data) {
        mRootView.hideLoading();
        if (null != data) {
            this.filePojo.init(data);
            mRootView.refreshReport();
        } else
            mRootView.showMessage(R.string.bl_error_operate);
    }

    /**
     * Requires filePojo to hold a valid server-side file; otherwise it shows a fixed message and
     * starts neither loading nor a request.
     */
    public void openReportFile() {
        if (!filePojo.isFileNetValid()) {
            mRootView.showMessage("\u65e0\u6548\u7684\u670d\u52a1\u7aef\u6587\u4ef6");
            return;
        }

        mRootView.showLoading();
        // Passes the tenant id, the download URL and the local data file resolved from the file
        // name.
        CommFileUtil.openFile(filePojo.getTenantId(), filePojo.getFileDownUrl(), AL_FileUtil.getDataFile(filePojo.getFileName(), false), this::onOpenFileReady, this::onOpenFileError);
    }

    private void onOpenFileError(Throwable t) {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, t));
    }

    /**
     * Unlike the download callbacks, a successful open only refreshes the view and leaves filePojo
     * unchanged.
     */
    private void onOpenFileReady(LaFilePojo data) {
        mRootView.hideLoading();
        if (null != data)
            mRootView.refreshReport();
        else
            mRootView.showMessage(R.string.bl_error_operate);
    }

    /**
     * Same flow, using the report download variant.
     */
    public void viewReportFile(boolean infoWithAlias) {
        mRootView.showLoading();
        CommFileUtil.downViewReportFile(filePojo.getFileName(), false, infoWithAlias, filePojo, this::onReportFileDownloaded, this::onReportDownloadError);

    }

    private void onReportDownloadError(Throwable t) {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, t));
    }

    private void onReportFileDownloaded(LaFilePojo data) {
        mRootView.hideLoading();
        if (null != data) {
            this.filePojo.init(data);
            mRootView.refreshReport();
        } else
            mRootView.showMessage(R.string.bl_error_operate);
    }

    /**
     * Same flow, using the Bwl download variant.
     */
    public void viewBwlFile(boolean infoWithAlias) {
        mRootView.showLoading();
        CommFileUtil.downViewBwlFile(filePojo.getFileName(), false, infoWithAlias, filePojo, this::onBwlFileDownloaded, this::onBwlDownloadError);

    }

    private void onBwlDownloadError(Throwable t) {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, t));
    }

    private void onBwlFileDownloaded(LaFilePojo data) {
        mRootView.hideLoading();
        if (null != data) {
            this.filePojo.init(data);
            mRootView.refreshReport();
        } else
            mRootView.showMessage(R.string.bl_error_operate);
    }

    /**
     * Same flow, using the Correct download variant.
     */
    public void viewCorrectFile(boolean infoWithAlias) {
        mRootView.showLoading();
        CommFileUtil.downViewCorrectFile(filePojo.getFileName(), false, infoWithAlias, filePojo, this::onCorrectFileDownloaded, this::onCorrectDownloadError);

    }

    private void onCorrectDownloadError(Throwable t) {

        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, t));
    }

    private void onCorrectFileDownloaded(LaFilePojo data) {
        mRootView.hideLoading();
        if (null != data) {
            this.filePojo.init(data);
            mRootView.refreshReport();
        } else
            mRootView.showMessage(R.string.bl_error_operate);
    }

    /**
     * 保存检测报告
     *
     * @param map
     */
    public void submitCheckReport(Map<String, String> map) {
        // The map goes to the model as it is; adopt and reject, by contrast, first turn their map
        // into a JSON body.
        mRootView.showLoading();
        // bindToLifecycle ties the request to the view's lifecycle, and observeOn makes both
        // handlers run on the main thread.
        mModel.submitCheckReport(map)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSubmitResult, this::onSubmitError);
    }

    private void onSubmitError(Throwable throwable) throws Exception {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));
    }

    /**
     * On success, it posts a report-list refresh event, closes this screen and plays the
     * back-navigation animation on the bound activity. On failure, it shows the server message if
     * that is a valid string, and otherwise a generic save-data error; a null result also ends up
     * in the generic branch.
     */
    private void onSubmitResult(AL_NormalPojoResult normalResult) throws Exception {
        mRootView.hideLoading();
        if (null != normalResult && normalResult.isSuccess()) {
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_REPORT_REFRESH));
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        } else if (null != normalResult && BL_StringUtil.isValidString(normalResult.getMsg()))
            mRootView.showMessage(normalResult.getMsg());
        else
            mRootView.showMessage(BL_StringUtil.getResString(R.string.bl_error_savedata));

    }

    /**
     * 采纳检测报告
     *
     * @param map
     * @param isDirectorOrConfig
     */
    public void adoptCheckReport(Map map, boolean isDirectorOrConfig) {
        // isDirectorOrConfig picks the endpoint: true calls ratifyAdoptCheckReport and false calls
        // approvalAdoptCheckReport, and both receive the map converted to a JSON body.
        mRootView.showLoading();
        Observable<AL_NormalPojoResult> observable = isDirectorOrConfig ?
                mModel.ratifyAdoptCheckReport(BL_NetUtil.mapToJsonBody(map)) :
                mModel.approvalAdoptCheckReport(BL_NetUtil.mapToJsonBody(map));
        observable.subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAdoptResult, this::onAdoptError);
    }

    private void onAdoptError(Throwable throwable) throws Exception {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));
    }

    /**
     * Handled the same way as a submit result: a refresh event and closing the screen on success,
     * or the server message or a generic message on failure.
     */
    private void onAdoptResult(AL_NormalPojoResult normalResult) throws Exception {
        mRootView.hideLoading();
        if (null != normalResult && normalResult.isSuccess()) {
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_REPORT_REFRESH));
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        } else if (null != normalResult && BL_StringUtil.isValidString(normalResult.getMsg()))
            mRootView.showMessage(normalResult.getMsg());
        else
            mRootView.showMessage(BL_StringUtil.getResString(R.string.bl_error_savedata));
    }

    /**
     * 驳回检测报告
     *
     * @param map
     * @param isDirectorOrConfig
     */
    public void rejectCheckReport(Map map, boolean isDirectorOrConfig) {
        mRootView.showLoading();
        // Same choice as in adopt: true goes to ratifyRejectCheckReport and false to
        // approvalRejectCheckReport.
        Observable<AL_NormalPojoResult> observable = isDirectorOrConfig ?
                mModel.ratifyRejectCheckReport(BL_NetUtil.mapToJsonBody(map)) :
                mModel.approvalRejectCheckReport(BL_NetUtil.mapToJsonBody(map));
        observable.subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onApprovalResult, this::onApprovalError);
    }

    private void onApprovalError(Throwable throwable) throws Exception {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));
    }

    /**
     * Receives the reject result and uses the same success and failure branches as onAdoptResult.
     */
    private void onApprovalResult(AL_NormalPojoResult normalResult) throws Exception {
        mRootView.hideLoading();
        if (null != normalResult && normalResult.isSuccess()) {
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_REPORT_REFRESH));
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        } else if (null != normalResult && BL_StringUtil.isValidString(normalResult.getMsg()))
            mRootView.showMessage(normalResult.getMsg());
        else
            mRootView.showMessage(BL_StringUtil.getResString(R.string.bl_error_savedata));
    }

    /**
     * 删除检测报告
     *
     * @param reportId
     * @param checkPlanId
     */
    public void deleteCheckReport(String reportId, String checkPlanId) {
        // The delete flow and the task-jump flow check mRootView for null before each use.
        if (null != mRootView)
            mRootView.showLoading();
        // checkPlanId reaches the success handler through the lambda; the delete request itself
        // only needs reportId.
        mModel.deleteCheckReport(reportId)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onDeleteResult(checkPlanId, result), this::onDeleteError);
    }

    private void onDeleteError(Throwable throwable) throws Exception {
        if (null == mRootView)
            return;

        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * On success, the steps run in this order: remove the local file named by filePojo, show a
     * toast, post both the report-list and the task-list refresh events, then try to open the
     * check plan and close this screen once that attempt reports back.
     */
    private void onDeleteResult(String checkPlanId, AL_NormalPojoResult normalResult) throws Exception {
        if (null == mRootView)
            return;
        mRootView.hideLoading();
        // On failure, it shows the server message if it is not blank, and otherwise a generic
        // operate error.
        if (null != normalResult && normalResult.isSuccess()) {
            AL_FileUtil.deletePublicFileByName(filePojo.getFileName());
            mRootView.showToast("\u62a5\u544a\u5df2\u5220\u9664");
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_REPORT_REFRESH));
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_TASK_LIST_REFRESH));
            // finishAfterDelete ignores the Boolean it receives, so once the callback fires the
            // screen closes whether the jump succeeded or not.
            startCheckPlan(checkPlanId, this::finishAfterDelete);
        } else
            mRootView.showMessage(null != normalResult && LbStrUtil.isNotBlank(normalResult.getMsg()) ? normalResult.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
    }

    /**
     * 进入检测任务 -- 根据任务ID(检测计划ID)查询检测计划,再做跳转.
     *
     * @param checkPlanId
     */
    @SuppressWarnings({"unchecked", "RedundantCast"})
    public void startCheckPlan(String checkPlanId, LbConsumer<Boolean> callback) {
        // A blank id hides loading, shows a fixed toast and reports false to the callback, all
        // without sending any request.
        if (LbStrUtil.isBlank(checkPlanId)) {
            if (null != mRootView)
                mRootView.hideLoading();
            if (null != mRootView)
                mRootView.showToast("\u8fdb\u5165\u68c0\u6d4b\u4efb\u52a1\u5931\u8d25,\u4e1a\u52a1ID\u4e3a\u7a7a");
            if (null != callback)
                callback.onAccept(Boolean.FALSE);
            return;
        }

        // A value that LbStrUtil.splitToList turns into more than one entry also reports false,
        // but shows no message.
        List<String> strings = LbStrUtil.splitToList(checkPlanId);
        if (strings.size() > 1) {
            if (null != mRootView)
                mRootView.hideLoading();
            if (null != callback)
                callback.onAccept(Boolean.FALSE);
            return;
        }

        if (null != mRootView)
            mRootView.showLoading();

        // Asks for page 1 with up to 999 records, filtered by this plan id; only the first record
        // is used.
        Map<String, String> map = new HashMap<>();
        map.put("current", "1");
        map.put("size", "999");
        map.put("checkPlanId", checkPlanId);

        // Both handlers receive the callback through lambdas, so every completed path can report
        // true or false to it.
        mModel.getCheckPlanList(map)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onCheckPlanResult(callback, result), error -> onCheckPlanError(callback, error));
    }

    /**
     * If the view is gone, this returns silently and the callback is never told; otherwise it
     * shows the error as a toast and reports false.
     */
    private void onCheckPlanError(LbConsumer<Boolean> callback, Throwable throwable) throws Exception {
        if (null == mRootView)
            return;
        mRootView.hideLoading();
        mRootView.showToast(BL_NetErrorMsg.convertStatusCode(throwable));
        if (null != callback)
            callback.onAccept(Boolean.FALSE);
    }

    @SuppressWarnings({"unchecked", "RedundantCast"})
    private void onCheckPlanResult(LbConsumer<Boolean> callback, AL_NormalPojoResult checkPlanList) throws Exception {
        if (null == mRootView)
            return;
        mRootView.hideLoading();
        // Each level is null-checked before the cast: the result, the success flag, the data, the
        // records list, a non-empty list, and finally a non-null first record.
        if (null != checkPlanList && checkPlanList.isSuccess() &&
                null != checkPlanList.getData() &&
                null != ((AL_NormalListResult) checkPlanList.getData()).getRecords() && !((AL_NormalListResult) checkPlanList.getData()).getRecords().isEmpty()
                && null != ((AL_NormalListResult) checkPlanList.getData()).getRecords().get(0)) {
            AL_CheckPlanPojo checkPlanPojo = (AL_CheckPlanPojo) ((AL_NormalListResult) checkPlanList.getData()).getRecords().get(0);
            // isReformHas chooses the destination: the reform task detail when true, and the check
            // task detail otherwise.
            if (checkPlanPojo.isReformHas()) {
                //"去改造任务"
                int deviceSpecies = checkPlanPojo.getDeviceSpecies() != null ? checkPlanPojo.getDeviceSpecies() : 1;
                // A null device species falls back to 1 and is passed as text, so species 3
                // becomes "3" and null becomes "1".
                GoToUtil.getInstance().gotoReformTaskDetail(mRootView.getBindActivity(), "" + deviceSpecies,
                        intent -> putReformTaskExtras(checkPlanPojo, intent));
            } else {
                //"去检测任务"
                int deviceSpecies = checkPlanPojo.getDeviceSpecies() != null ? checkPlanPojo.getDeviceSpecies() : 1;
                GoToUtil.getInstance().gotoCheckTaskDetail(mRootView.getBindActivity(), "" + deviceSpecies,
                        intent -> putCheckTaskExtras(checkPlanPojo, intent));
            }

            // True is reported once the goto call has returned.
            if (null != callback)
                callback.onAccept(Boolean.TRUE);

        } else {
            // Any missing piece in the response ends up here: a fixed toast and false.
            mRootView.showToast("\u8fdb\u5165\u68c0\u6d4b\u4efb\u52a1\u5931\u8d25,\u83b7\u53d6\u4efb\u52a1\u4fe1\u606f\u5931\u8d25");
            if (null != callback)
                callback.onAccept(Boolean.FALSE);
        }
    }

    /**
     * Fills the check-task page extras: the page id is the plan id as text (a null id becomes
     * "null"), and the tag is edit or view depending on isCheckTaskEdit. The activity is started
     * from here, inside the callback given to GoToUtil.
     */
    private void putCheckTaskExtras(AL_CheckPlanPojo planPojo, Intent intent) {
        intent.putExtra("bl_page_id", "" + planPojo.getCheckPlanId());
        intent.putExtra("bl_page_tag", planPojo.isCheckTaskEdit() ? "bl_page_edit" : "bl_page_view");
        mRootView.getBindActivity().startActivity(intent);
    }

    /**
     * Same as putCheckTaskExtras, except that the edit or view tag comes from isReformTaskEdit.
     */
    private void putReformTaskExtras(AL_CheckPlanPojo planPojo, Intent intent) {
        intent.putExtra("bl_page_id", "" + planPojo.getCheckPlanId());
        intent.putExtra("bl_page_tag", planPojo.isReformTaskEdit() ? "bl_page_edit" : "bl_page_view");
        mRootView.getBindActivity().startActivity(intent);
    }

    /**
     * The Boolean is ignored; only a missing view stops the close and the back animation.
     */
    private void finishAfterDelete(Boolean finished) {
        if (null == mRootView)
            return;
        mRootView.killMyself();
        AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
    }


    /**
     * 根据角色别名获取用户列表
     */
    public void fetchUserList(String roleAlias, BL_Consumer<List<AL_CheckPersonListPojo>> callback) {
        // The role alias goes straight to the model, and the caller receives the list only through
        // the callback.
        mRootView.showLoading();
        mModel.getUserListByRoleAlias(roleAlias)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onUserListResult(callback, result), this::onUserListError);
    }

    private void onUserListError(Throwable throwable) throws Exception {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));
    }

    /**
     * The data is cast to a raw List, so its elements are not checked as AL_CheckPersonListPojo
     * here.
     */
    @SuppressWarnings({"unchecked", "RedundantCast"})
    private void onUserListResult(BL_Consumer<List<AL_CheckPersonListPojo>> callback, AL_NormalPojoResult result) throws Exception {
        mRootView.hideLoading();
        if (null != result && result.isSuccess()) {
            // A successful response with a null or empty list shows a fixed message and does not
            // call the callback, so the caller hears nothing in that case.
            if (null == result.getData() || ((List) result.getData()).size() <= 0) {
                mRootView.showMessage("\u672a\u83b7\u53d6\u5230\u76f8\u5173\u6570\u636e!");
                return;
            }
            if (null != callback)
                callback.onAccept((List) result.getData());

        } else if (null != result && BL_StringUtil.isValidString(result.getMsg()))
            mRootView.showMessage(result.getMsg());
        else
            mRootView.showMessage(BL_StringUtil.getResString(R.string.bl_error_getdata));
    }

    /**
     * 根据报告id 获取 最终复核时间 或者 最终审批时间
     */
    public void fetchCorrectReportDate(List<AL_CheckReportListPojo> localReportBeans, boolean isReview, LbConsumer<String> afterGetData) {
        // Works only for exactly one non-null report. A null list, an empty list, two reports or a
        // null first entry all give "" to the callback without sending a request.
        if (null == localReportBeans || localReportBeans.isEmpty() || localReportBeans.size() > 1
                || null == localReportBeans.get(0)) {
            if (null != afterGetData)
                afterGetData.onAccept("");
            return;
        }

        if (null != mRootView)
            mRootView.showLoading();

        // The report id goes through LbStrUtil.toValidStr before the request is made.
        mModel.getCorrectReportById(LbStrUtil.toValidStr(localReportBeans.get(0).getReportId()))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onCorrectReportDateResult(afterGetData, isReview, result), error -> onCorrectReportDateError(afterGetData, error));

    }

    @SuppressWarnings({"RedundantCast", "unchecked"})
    private void onCorrectReportDateResult(LbConsumer<String> afterGetData, boolean isReview, AL_NormalPojoResult result) throws Exception {
        if (null == mRootView)
            return;

        mRootView.hideLoading();
        if (null == afterGetData)
            return;

        // isReview selects the field: true returns the approval date and false the audit date.
        // Missing data or a failed result gives "" instead.
        if (null != result && result.isSuccess() && null != result.getData()) {
            afterGetData.onAccept(LbStrUtil.toValidStr(isReview ? ((AL_CheckReportListPojo) result.getData()).getApprovalDate() : ((AL_CheckReportListPojo) result.getData()).getAuditDate()));
        } else
            afterGetData.onAccept("");
    }

    /**
     * Errors are not shown to the user: once loading is hidden, the callback just receives "". If
     * the view is already gone, the callback is not called at all.
     */
    private void onCorrectReportDateError(LbConsumer<String> afterGetData, Throwable error) throws Exception {
        if (null == mRootView)
            return;

        mRootView.hideLoading();
        if (null == afterGetData)
            return;

        afterGetData.onAccept("");
    }

    /**
     * 获取报告,成功后打开报告文件
     *
     * @param checkReportIds
     */
    public void fetchScReport(String checkReportIds) {
        // Requests fetchScReport for the given ids; the success handler then hands over to
        // openReportFile.
        if (null != mRootView)
            mRootView.showLoading();
        mModel.fetchScReport(checkReportIds)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onScReportFetched, this::onScReportFetchError);
    }

    private void onScReportFetchError(Throwable error) throws Exception {
        if (null == mRootView)
            return;

        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, error));
    }

    private void onScReportFetched(AL_NormalPojoResult result) throws Exception {
        if (null == mRootView)
            return;
        mRootView.hideLoading();
        // Success first shows a toast, then calls openReportFile, which still checks filePojo and
        // starts its own loading and request.
        if (null != result && result.isSuccess()) {
            mRootView.showToast(R.string.bl_success_operate);
            openReportFile();
        } else if (null != result && BL_StringUtil.isValidString(result.getMsg())) {
            mRootView.showMessage(result.getMsg());
        } else {
            mRootView.showMessage(BL_StringUtil.getResString(R.string.bl_error_savedata));
        }
    }

    /**
     * Clears the injected helpers after the base teardown; filePojo is left as it is.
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
