/*
 * Drives the correction-report detail screen: saving, approving, ratifying and deleting a report
 * through the model, opening its attached file, and fetching users by role for a caller-supplied
 * callback. Each public action shows loading and then routes the outcome to a private pair of
 * result and error handlers; model requests run on a new thread and report on the main thread. The
 * four report-changing success handlers show a toast, post a correct-report refresh event on the
 * default EventBus, close the screen and start the back animation. Delete success also removes the
 * local attachment copy named by the injected filePojo, which openReportFile reads as well, so
 * both depend on that one object. Each handler returns early if the view is no longer attached.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.CorrectReportApprovalModel;
import com.project.bmp_business.contract.PageRefreshView;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_CheckPersonListPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;
import com.project.zz_applibrary.common.AL_Constant;

/**
 * 整改详情Presenter
 */
@ActivityScope
public class CheckReportReviseDetailPresenter extends BasePresenter<CorrectReportApprovalModel, PageRefreshView> {
    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    @Inject
    LaFilePojo filePojo;

    @Inject
    public CheckReportReviseDetailPresenter(CorrectReportApprovalModel mvpModel, PageRefreshView pageRefreshView) {
        super(mvpModel, pageRefreshView);
    }

    /**
     * 保存结果:结果回调
     */
    private void handleSaveResult(AL_NormalPojoResult pojoResult) throws Exception {
        // A late response can arrive after the view was released; the handler then does nothing,
        // not even hiding the loading indicator.
        if (mRootView == null) return;
        mRootView.hideLoading();
        //2.处理结果
        if (pojoResult == null || !pojoResult.isSuccess()) {
            // A non-blank server message is shown in preference to the generic operation-failed
            // string; a null result always gets the generic string.
            mRootView.showMessage(pojoResult != null && LbStrUtil.isNotBlank(pojoResult.getMsg()) ? pojoResult.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
            return;
        }
        //3.结果成功,提示、刷新、关闭
        mRootView.showToast(LbStrUtil.isNotBlank(pojoResult.getMsg()) ? pojoResult.getMsg() : LbStrUtil.getResStr(R.string.bl_success_operate));
        //发送消息刷新列表
        BL_MessageEvent listModeEvent = new BL_MessageEvent(AL_Constant.AL_EB_CORRECT_REPORT_REFRESH);
        // The refresh event is posted before the screen closes, and the back animation uses the
        // view's activity after killMyself has been called, so that order must be kept.
        EventBus.getDefault().post(listModeEvent);
        mRootView.killMyself();
        AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
    }

    /**
     * 保存结果:错误回调
     */
    private void handleSaveError(Throwable throwable) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * 审批结果:结果回调
     */
    private void handleApprovalResult(AL_NormalPojoResult pojoResult) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        //2.处理结果
        if (pojoResult == null || !pojoResult.isSuccess()) {//操作失败(提示)
            // Same failure rule as saving: server message if present, generic operation-failed
            // text otherwise; the screen stays open.
            mRootView.showMessage(pojoResult != null && LbStrUtil.isNotBlank(pojoResult.getMsg()) ? pojoResult.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
            return;
        }
        //3.结果成功,提示、刷新、关闭
        mRootView.showToast(LbStrUtil.isNotBlank(pojoResult.getMsg()) ? pojoResult.getMsg() : LbStrUtil.getResStr(R.string.bl_success_operate));
        //发送消息刷新列表
        BL_MessageEvent listModeEvent = new BL_MessageEvent(AL_Constant.AL_EB_CORRECT_REPORT_REFRESH);
        EventBus.getDefault().post(listModeEvent);
        mRootView.killMyself();
        AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
    }

    /**
     * 审批结果:错误回调
     */
    private void handleApprovalError(Throwable throwable) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * 删除结果:结果回调
     */
    private void handleDeleteResult(AL_NormalPojoResult pojoResult) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        //2.处理结果
        if (pojoResult == null || !pojoResult.isSuccess()) {//操作失败(提示)
            // A failed delete keeps the screen open and leaves the local attachment file in place.
            mRootView.showMessage(pojoResult != null && LbStrUtil.isNotBlank(pojoResult.getMsg()) ? pojoResult.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
            return;
        }
        //3.结果成功,提示、刷新、关闭
        mRootView.showToast(LbStrUtil.isNotBlank(pojoResult.getMsg()) ? pojoResult.getMsg() : LbStrUtil.getResStr(R.string.bl_success_operate));
        //发送消息刷新列表
        BL_MessageEvent listModeEvent = new BL_MessageEvent(AL_Constant.AL_EB_CORRECT_REPORT_REFRESH);
        EventBus.getDefault().post(listModeEvent);
        // The local copy of the attachment is deleted only after the server confirms deletion, and
        // before the screen closes.
        AL_FileUtil.deletePublicFileByName(filePojo.getFileName());
        mRootView.killMyself();
        AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
    }

    /**
     * 删除结果:错误回调
     */
    private void handleDeleteError(Throwable throwable) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * 附件打开:操作成功
     */
    private void handleFileOpened(LaFilePojo laFilePojo) {
        if (mRootView == null) return;
        mRootView.hideLoading();
        // CommFileUtil reports a null file descriptor as a failure; a non-null one only triggers
        // refreshPage and does not change filePojo here.
        if (laFilePojo != null) {
            mRootView.refreshPage();
        } else {
            mRootView.showMessage(R.string.bl_error_operate);
        }
    }

    /**
     * 附件打开:操作错误
     */
    private void handleFileError(Throwable throwable) {
        if (mRootView == null) return;
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * 人员列表:请求成功
     */
    private void handleUserListResult(LbConsumer<List<AL_CheckPersonListPojo>> acceptCallback, AL_NormalPojoResult<List<AL_CheckPersonListPojo>> pojoResult) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        // A missing or unsuccessful result shows the server message or the generic get-data error,
        // and the callback is not called.
        if (pojoResult == null || !pojoResult.isSuccess()) {
            mRootView.showMessage(pojoResult != null && LbStrUtil.isNotBlank(pojoResult.getMsg()) ? pojoResult.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata));
            return;
        }
        //2.成功,将数据交给回调
        if (pojoResult.getData() == null || pojoResult.getData().isEmpty()) {
            // An empty or null user list is reported to the user and the callback is skipped, so
            // callers only ever receive a non-empty list.
            mRootView.showMessage("未获取到相关数据!");
            return;
        }
        // The callback may be null, in which case a successful non-empty list is simply dropped
        // after the loading indicator is hidden.
        if (acceptCallback != null) {
            acceptCallback.onAccept(pojoResult.getData());
        }
    }

    /**
     * 人员列表:请求失败
     */
    private void handleUserListError(Throwable throwable) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * 报告确认:结果回调
     */
    private void handleRatifyResult(AL_NormalPojoResult pojoResult) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        //2.处理结果
        if (pojoResult == null || !pojoResult.isSuccess()) {//操作失败(提示)
            // Ratify follows the same success and failure flow as save and approve, including the
            // refresh event and closing the screen.
            mRootView.showMessage(pojoResult != null && LbStrUtil.isNotBlank(pojoResult.getMsg()) ? pojoResult.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
            return;
        }
        //3.结果成功,提示、刷新、关闭
        mRootView.showToast(LbStrUtil.isNotBlank(pojoResult.getMsg()) ? pojoResult.getMsg() : LbStrUtil.getResStr(R.string.bl_success_operate));
        //发送消息刷新列表
        BL_MessageEvent listModeEvent = new BL_MessageEvent(AL_Constant.AL_EB_CORRECT_REPORT_REFRESH);
        EventBus.getDefault().post(listModeEvent);
        mRootView.killMyself();
        AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
    }

    /**
     * 报告确认:错误回调
     */
    private void handleRatifyError(Throwable throwable) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * 报告确认
     */
    public void ratifyReport(RequestBody requestBody) {
        if (mRootView != null) mRootView.showLoading();
        mModel.ratifyCorrectReport(requestBody)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResult -> {
                    handleRatifyResult(baseResult);
                }, throwable -> {
                    handleRatifyError(throwable);
                });
    }

    /**
     * 保存报告
     */
    public void saveReport(boolean isCreate, RequestBody requestBody) {
        if (mRootView != null) mRootView.showLoading();
        // isCreate is passed through unchanged to the model; the same success handler runs whether
        // the report was created or updated.
        mModel.saveCorrectReport(isCreate, requestBody)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResult -> {
                    handleSaveResult(baseResult);
                }, throwable -> {
                    handleSaveError(throwable);
                });
    }

    /**
     * 审批报告
     */
    public void approveReport(RequestBody requestBody) {
        if (mRootView != null) mRootView.showLoading();
        mModel.approvalCorrectReport(requestBody)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResult -> {
                    handleApprovalResult(baseResult);
                }, throwable -> {
                    handleApprovalError(throwable);
                });
    }

    /**
     * 删除报告
     */
    public void deleteReport(String reportId) {
        // A blank ID is rejected before the loading indicator is shown, so no request is sent and
        // no spinner is left running.
        if (LbStrUtil.isBlank(reportId)) {
            if (mRootView != null) mRootView.showMessage("操作失败,关键信息(ID)为空");
            return;
        }
        if (mRootView != null) mRootView.showLoading();
        mModel.deleteCorrectReport(reportId)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResult -> {
                    handleDeleteResult(baseResult);
                }, throwable -> {
                    handleDeleteError(throwable);
                });
    }

    /**
     * 文件附件操作
     */
    public void openReportFile() {
        // A file that is not valid on the server is rejected at once without a download or loading
        // indicator.
        if (!filePojo.isFileNetValid()) {
            if (mRootView != null) mRootView.showMessage("无效的服务端文件");
            return;
        }
        //2.文件有效,下载并查看文件
        if (mRootView != null) mRootView.showLoading();
        // The download goes to the data file named by filePojo's file name; this call is not
        // composed with the view lifecycle, so the handlers depend on their own null check of
        // mRootView.
        CommFileUtil.openFile(filePojo.getTenantId(), filePojo.getFileDownUrl(), AL_FileUtil.getDataFile(filePojo.getFileName(), false),
                laFilePojo -> {
                    handleFileOpened(laFilePojo);
                }, throwable -> {
                    handleFileError(throwable);
                });
    }

    /**
     * 获取人员列表:根据角色获取
     */
    public void loadUserListByRole(String roleAlias, LbConsumer<List<AL_CheckPersonListPojo>> acceptCallback) {
        // roleAlias is passed to the model without a blank check; the caller's callback receives
        // the list only through handleUserListResult's checks.
        if (mRootView != null) mRootView.showLoading();
        mModel.getUserListByRoleAlias(roleAlias)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResult -> {
                    handleUserListResult(acceptCallback, baseResult);
                }, throwable -> {
                    handleUserListError(throwable);
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases injected framework references when the view is destroyed; filePojo is kept.
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
