/*
 * Drives the inspection-task detail screen. It pulls one task bundle from the server, writes its
 * parts into the local database and downloads the report template and its script records only when
 * the server holds a newer version. Then initTaskData rebuilds the shared page model pagePojo from
 * local tables. Edits live in local rows that carry a submitted flag; buildUnsubmittedObservable
 * and buildSubmitAllObservable gather these rows into upload requests (device and check log
 * chained, the rest side by side) before a button action, a lock release or a plain save goes on.
 * Most requests run on a new thread, are bound to the view lifecycle and end on the main thread in
 * a small handler that hides loading and then shows a message, reloads the task or closes the
 * page. Many methods read the check log, template and device from pagePojo, so they expect
 * initTaskData to have filled them.
 */
package com.project.bmp_business.mvp.presenter;
import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.CheckReportView;
import com.project.bmp_business.contract.CheckTaskModel;
import com.project.bmp_business.pojo.CheckTaskDetailPagePojo;
import com.project.bmp_z_comm.app.check.CheckUtil;
import com.project.bmp_z_comm.util.TempUtil;
import com.project.zz_applibrary.db.entity.AL_CheckBalanceFactorPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPlanDetailPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.entity.LaAttachmentPojo;
import com.project.zz_applibrary.db.util.AL_CheckBackUpUtil;
import com.project.zz_applibrary.db.util.AL_CheckBalanceFactorUtil;
import com.project.zz_applibrary.db.util.AL_CheckFlexTableUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogDetailUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogUtil;
import com.project.zz_applibrary.db.util.AL_CheckPlanDetailUtil;
import com.project.zz_applibrary.db.util.AL_CheckPlanUtil;
import com.project.zz_applibrary.db.util.AL_CheckSceneUtil;
import com.project.zz_applibrary.db.util.AL_DeviceUtil;
import com.project.zz_applibrary.db.util.AL_DynamicParamUtil;
import com.project.zz_applibrary.db.util.AL_ReportTemplateUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.db.util.LaVideoRecordUtil;
import com.project.zz_applibrary.db.util.LaVideoUploadUtil;
import com.project.zz_applibrary.network.bean.AL_CheckTaskDetailBean;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.project.bmp_z_comm.clientBlue.hat.BlueClientHat;
import com.project.bmp_z_comm.pojo.GeoInfoPojo;
import com.project.bmp_z_comm.pojo.TaskSuspendPojo;
import com.project.bmp_z_comm.util.ClientUtil;
import com.project.bmp_z_comm.video.util.VhUtil;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.entity.AL_CheckPersonPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamGroupPojo;
import com.project.zz_applibrary.db.entity.AL_LuaPojo;
import com.project.zz_applibrary.db.entity.AL_ReportTemplatePojo;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_applibrary.db.util.AL_AppBtnUtil;
import com.project.zz_applibrary.db.util.AL_CheckItemAnswerGroupDetailUtil;
import com.project.zz_applibrary.db.util.AL_CheckItemAnswerGroupUtil;
import com.project.zz_applibrary.db.util.AL_CheckItemAnswerNgDetailUtil;
import com.project.zz_applibrary.db.util.AL_CheckItemAnswerNgUtil;
import com.project.zz_applibrary.db.util.AL_CheckItemAnswerUtil;
import com.project.zz_applibrary.db.util.AL_CheckItemUtil;
import com.project.zz_applibrary.db.util.AL_LuaUtil;
import com.project.zz_applibrary.db.util.LaCheckConsequenceDetailUtil;
import com.project.zz_applibrary.db.util.LaCheckConsequenceGroupUtil;
import com.project.zz_applibrary.db.util.LaCheckSuggestDetailUtil;
import com.project.zz_applibrary.db.util.LaCheckSuggestGroupUtil;
import com.project.zz_applibrary.network.bean.AL_CheckReportTemplateBean;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.pojo.LbResultPojo;
import com.project.zz_baselibrary.util.LbEncryptUtil;
import com.project.zz_baselibrary.util.LbFileUtil;
import com.project.zz_baselibrary.util.LbRxUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.util.Date;
import org.simple.eventbus.EventBus;
import com.project.bmp_z_comm.clientBlue.comm.BlueException;
import com.project.bmp_z_comm.service.util.CommUploadUtil;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.bmp_z_comm.util.CommReportUtil;
import com.project.bmp_z_comm.widget.UniqueMsgDialog;
import com.project.zz_applibrary.db.entity.AL_AppBtnPojo;
import com.project.zz_applibrary.db.entity.AL_CheckFlexTablePojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailBackUpPojo;
import com.project.zz_applibrary.db.util.AL_AttachmentUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.bmp_z_comm.clientBlue.BlueClientManager;
import com.project.bmp_z_comm.clientBlue.pit.BlueClientPit;
import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamValuePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceFcPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyegdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyogdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceLgdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceYlrqPojo;
import io.reactivex.functions.Consumer;
import com.project.zz_applibrary.db.entity.LaVideoRecordPojo;
import com.project.zz_applibrary.db.util.LaGeoInfoUtil;
import com.project.zz_applibrary.pojo.AL_LocationPojo;
import java.util.Collection;
import java.util.concurrent.TimeUnit;
import android.text.InputType;
import com.project.zz_applibrary.db.entity.LaGeoInfoPojo;
import com.project.zz_applibrary.pojo.AL_TableInputPojo;
import io.reactivex.functions.Function;
import com.project.bmp_z_comm.pojo.CheckLayerPojo;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerPojo;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.AL_InspectionScenePojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_applibrary.pojo.pageGroup.AL_PageGroupPojo;
import com.project.zz_applibrary.util.LaPIUtil;
import android.annotation.SuppressLint;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.service.manager.FileUploadManager;
import com.project.bmp_z_comm.util.CommGybUtil;
import com.project.bmp_z_comm.app.check.pojo.CheckerPojo;
import com.project.bmp_z_comm.pojo.TaskCancelPojo;
import com.project.zz_applibrary.util.LaLocationUtilBd;
import com.project.zz_baselibrary.common.callback.LbCallBack;

/**
 * One instance per activity through the Dagger scope. The constructor only hands the model and
 * view to BasePresenter, and the injected fields below are filled in after construction, so the
 * constructor cannot use any of them.
 */
@ActivityScope
public class CheckTaskDetailPresenter extends BasePresenter<CheckTaskModel, CheckReportView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    /**
     * Page model shared by every method here: the current plan, check log, template, device and
     * the list data the view draws. Loaders replace its objects through setCheckPlanPojo,
     * setTemplatePojo and setCheckLog, and others read them. Code on worker threads (initTaskData
     * inside reloadWithDelay, the loadCheckTaskDetail steps) and code on the main thread both
     * touch it.
     */
    @Inject
    CheckTaskDetailPagePojo pagePojo;

    /**
     * Dagger builds this presenter with the activity's model and view; BasePresenter keeps them as
     * mModel and mRootView, which the methods below use for every request and every screen update.
     */
    @Inject
    public CheckTaskDetailPresenter(CheckTaskModel model, CheckReportView rootView) {
        super(model, rootView);
    }

    /**
     * 附件文件处理完成后替换附件数据
     */
    private void onConvertStatusPreviewAnnexFileResult(LaFilePojo laFilePojo) {
        // Success callback of replaceCheckFile for a network file. The replaced file returned by
        // CommUploadUtil is pushed into the open check-item dialog, which keeps its own annex
        // list. The dialog is reached through mRootView, so the early return also skips it when
        // the view is gone.
        if (mRootView == null) return;
        mRootView.hideLoading();/*关闭对话框*/
        mRootView.getCheckItemDialog().replaceAnnexData(laFilePojo);
    }

    /**
     * 粘贴操作结果处理,成功后重新加载
     */
    private void handlePasteResult(AL_NormalPojoResult result) throws Exception {
        // Result of requestDetailByKeys. On success loadCheckTaskDetail(true) pulls the whole task
        // again, and its own chain shows and later hides loading, so only the failure branch hides
        // loading here. A null result falls back to the fixed paste-failed text.
        if (mRootView == null) return;
        if (result != null && result.isSuccess()) {
            loadCheckTaskDetail(true);
        } else {
            mRootView.hideLoading();
            mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : "粘贴失败");
        }
    }

    /**
     * Success callback of downloadBwlFile: loading is hidden and the downloaded file is opened
     * with openGybFile.
     */
    private void onConvertStatusUploadFile(LaFilePojo laFilePojo) {
        if (mRootView == null) return;
        mRootView.hideLoading();
        mRootView.openGybFile(laFilePojo);
    }

    /**
     * 网络错误处理
     */
    private void onConvertStatusNetworkErrorThrow(Throwable throwable) throws Exception {
        // Error path of requestDetailByKeys. Besides hiding loading and showing the converted
        // network message, it also stops the pull-to-refresh indicator, which the other error
        // handlers leave alone.
        if (mRootView == null) return;
        mRootView.hideLoading();/*关闭对话框*/
        mRootView.setRefreshing(false);
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * 用附件列表重建上传文件列表并刷新
     */
    private void onConvertStatusUploadFileResult(List laAttachmentPojoList) {
        // Success callback of loadPlanAttachments. The list is cleared first, so it mirrors the
        // server's attachment list for bus type "10" instead of growing on each load. Each
        // attachment becomes a LaFilePojo whose constructor value depends on whether the page is
        // editable, and it carries the plan's tenant id. A null or empty list leaves the gzs list
        // empty, and the view is still redrawn.
        pagePojo.getGzsUploadFiles().clear();
        if (laAttachmentPojoList != null && !laAttachmentPojoList.isEmpty()) {
            for (LaAttachmentPojo laAttachmentPojo : (List<LaAttachmentPojo>) laAttachmentPojoList) {
                pagePojo.getGzsUploadFiles().add(new LaFilePojo(pagePojo.isPageEdit() ? 1002 : 1003).init(laAttachmentPojo).setTenantId(pagePojo.getCheckPlanPojo().getTenantId()));
            }
        }
        if (mRootView != null) {
            mRootView.refreshList();
        }
    }

    /**
     * Failure of a network-file replace started by replaceCheckFile. Unlike the network handlers,
     * it shows the throwable's own message and falls back to a fixed text when the throwable is
     * null or its message is blank.
     */
    private void onEditReplaceAttributeError(Throwable throwable) {
        if (mRootView == null) return;
        mRootView.hideLoading();/*关闭对话框*/
        mRootView.showMessage(throwable != null && LbStrUtil.isNotBlank(throwable.getMessage()) ? throwable.getMessage() : "编辑替换失败!");
    }

    /**
     * 初始化当前检验任务的检验日志并保存
     */
    private void initCheckLog() {
        // Runs inside initTaskData. The local check log is keyed by the plan id, so for plan 88
        // both the lookup and a new log use 88 as the check log id and the plan id. Without a plan
        // or with a non-positive plan id the method returns before setCheckLog, and pagePojo keeps
        // whatever log it held before.
        if (pagePojo.getCheckPlanPojo() == null) return;
        if (pagePojo.getCheckPlanPojo().getCheckPlanId() <= 0L) return;
        AL_CheckLogPojo checkLogPojo = AL_CheckLogUtil.getInstance().getCheckLogPojoById("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        // A missing row, or a row whose id is not positive, gets the starting fields below. A
        // valid existing row is kept unchanged and is only set on pagePojo and saved again.
        if (checkLogPojo == null || checkLogPojo.getCheckLogId() <= 0L) {
            if (checkLogPojo == null) {
                checkLogPojo = new AL_CheckLogPojo();
            }
            checkLogPojo.setCheckLogId(LbStrUtil.getLongFromStr("" + pagePojo.getCheckPlanPojo().getCheckPlanId()));
            checkLogPojo.setCheckPlanId(LbStrUtil.getLongFromStr("" + pagePojo.getCheckPlanPojo().getCheckPlanId()));
            checkLogPojo.setRealCheckStartDate(BL_DateUtil.longToDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            checkLogPojo.setCreateTime(BL_DateUtil.longToDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            checkLogPojo.setCreateUser(LbStrUtil.getLongFromStr(AL_UserUtil.getInstance().getUserId()));
            // The current user's tool number is recorded only on the first open of the page or
            // when the plan status string is "1".
            if (pagePojo.isFirst() || LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getPlanStatus()).equals("1")) {
                checkLogPojo.setToolNumId(LbStrUtil.toValidStr(AL_UserUtil.getInstance().getToolNum()));
            }
            // A new log starts unsubmitted with version -1. buildUnsubmittedObservable uploads a
            // log with a negative version only when its first flag is true, so such a log stays
            // local on the ordinary save path until a forced submit.
            checkLogPojo.setIsSubmit(0);
            checkLogPojo.setVersion(-1L);
        }
        pagePojo.setCheckLog(checkLogPojo);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog(), null);
    }

    private void onPasteError(Throwable throwable) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();/*关闭对话框*/
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Failure callback of downloadOriginalFile: hides loading and shows the message BL_NetErrorMsg
     * converts from the throwable.
     */
    private void onConvertStatusNetworkError(Throwable throwable) {
        if (mRootView == null) return;
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * 保存表单数据后获取检验模板版本号
     */
    private ObservableSource onCheckFlexTableResult(AL_NormalPojoResult result) throws Exception {
        // Third step of loadCheckTaskDetail. It receives the annex-two response fetched in
        // loadAnnexAfterGeoInfo and stores its rows in the flex-table table only on success, using
        // an empty list when the data is null. A failed response is skipped without error and the
        // chain goes on to the template version check.
        if (result != null && result.isSuccess()) {
            AL_CheckFlexTableUtil.getInstance().saveCheckFlexTableList(result.getData() != null ? (List) result.getData() : new ArrayList(), Boolean.TRUE);
        }
        // A plan without a report template id ends the chain here. refreshAfterError then runs the
        // same local reload as the success path, so the page is still rebuilt from stored data.
        if (LbStrUtil.isBlank(pagePojo.getCheckPlanPojo().getReportTemplateId())) {
            return Observable.error(new Throwable("检验任务绑定的模板信息为Null"));
        }
        // The version request names the template row by its id and table name and adds the current
        // tenant id.
        Map map = new HashMap<>();
        map.put("dataId", pagePojo.getCheckPlanPojo().getReportTemplateId());
        map.put("tableName", "check_report_template");
        map.put("tenantId", AL_UserUtil.getInstance().getTenantId());
        return mModel.getCheckReportTemplateVersion(map).compose(RxLifecycleUtils.bindToLifecycle(mRootView));
    }

    /**
     * Failure callback of loadPlanAttachments. The gzs list keeps its previous content and is only
     * redrawn.
     */
    private void onLoadUploadFilesError(Throwable throwable) {
        mRootView.refreshList();
    }

    /**
     * 替换上传文件列表中对应位置的文件,位置无效时追加
     */
    private void onConvertStatusReplaceUploadFile(LaFilePojo laFilePojo) {
        // Success callback of replaceDeviceFile. It edits the gzs upload list, the same list
        // onConvertStatusUploadFileResult rebuilds and uploadGzsFiles appends to.
        if (mRootView == null) return;
        mRootView.hideLoading();/*关闭对话框*/
        // Example: with four files and getIndexInList() 2, the file at 2 is swapped for the new
        // one in place. An index of 7 or -1 appends the new file at the end, and a null result
        // leaves the list unchanged because it maps to -1 and fails the append test.
        int changeIndex = laFilePojo != null ? laFilePojo.getIndexInList() : -1;
        if (changeIndex >= 0 && changeIndex <= pagePojo.getGzsUploadFiles().size() - 1) {
            pagePojo.getGzsUploadFiles().remove(changeIndex);
            if (laFilePojo != null) {
                pagePojo.getGzsUploadFiles().add(changeIndex, laFilePojo);
            }
        } else if (laFilePojo != null) {
            pagePojo.getGzsUploadFiles().add(laFilePojo);
        }
        mRootView.refreshList();
    }

    /**
     * 更换检验人结果处理
     */
    private void onReplaceResult(String checkPlanDetailId, String checkById, AL_NormalPojoResult result) throws Exception {
        // Result of updateDetailChecker. On success the local plan-detail row takes the new
        // check-by id, so the local tables agree with the server before reloadWithDelay rebuilds
        // the page from them.
        if (mRootView == null) return;
        if (result != null && result.isSuccess()) {
            /*更新检验执行人*/
            AL_CheckPlanDetailPojo checkPlanDetailPojo = AL_CheckPlanDetailUtil.getInstance().getCheckPlanDetailPojoById(checkPlanDetailId);
            // A missing row, or a check-by string that parses to zero or less, leaves the local
            // row untouched; the toast and the reload still run.
            if (checkPlanDetailPojo != null && LbStrUtil.getLongFromStr(checkById) > 0) {
                checkPlanDetailPojo.setCheckBy(LbStrUtil.getLongFromStr(checkById));
                AL_CheckPlanDetailUtil.getInstance().saveCheckPlanDetailPojo(checkPlanDetailPojo);
            }
            AL_DialogUtil.showToast(mRootView.getBindActivity(), LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_success_operate));
            // reloadWithDelay only re-reads local tables through initTaskData; it does not fetch
            // anything from the server.
            reloadWithDelay(true);// 数据保存成功,自动重新加载
        } else {
            mRootView.hideLoading();/*关闭对话框*/
            mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
        }
    }

    /**
     * Success callback of the generic branch of downloadFileByType; the file goes to the preview
     * screen instead of openGybFile.
     */
    private void onConvertStatusPreviewFileResult(LaFilePojo laFilePojo) {
        if (mRootView == null) return;
        mRootView.hideLoading();/*关闭对话框*/
        mRootView.showPreview(laFilePojo);
    }

    /**
     * 比较本地与服务端模板版本,需要更新时获取模板数据
     */
    private ObservableSource onReportTemplateVersionResult(AL_NormalPojoResult result) throws Exception {
        // Fourth step of loadCheckTaskDetail. Both versions are parsed as ints. Example: local 3
        // and server 3 mean the template is current, and the chain stops through Observable.error.
        // loadReportTemplateData and saveTempLuaList are then skipped, and refreshAfterError
        // reloads the page just as the success path would. With server 4 the template data is
        // fetched.
        if (result != null && result.isSuccess()) {
            int localVersion = LbStrUtil.getIntFromStr(AL_ReportTemplateUtil.getInstance().getReportTemplateVersion(pagePojo.getCheckPlanPojo().getReportTemplateId()));
            int serverVersion = LbStrUtil.getIntFromStr((String) result.getData());
            // A server version of -1 still forces a download when TempUtil finds no local template
            // for this id, even though -1 is below any local version.
            boolean missingLocalTemplate = serverVersion == -1 && !TempUtil.localExistTempVersion(pagePojo.getCheckPlanPojo().getReportTemplateId());
            if (localVersion >= serverVersion && !missingLocalTemplate) {
                return Observable.error(new Throwable("获取检验模板版本信息异常"));
            }
            // The server version is kept on pagePojo so that loadReportTemplateData can stamp it
            // onto the saved template row.
            pagePojo.setReportTemplateVersion((String) result.getData());
            return mModel.getCheckReportTemplateData(pagePojo.getCheckPlanPojo().getReportTemplateId()).compose(RxLifecycleUtils.bindToLifecycle(mRootView));
        }
        // A failed version request also ends the chain with an error, so the template and script
        // downloads are skipped and refreshAfterError reloads from local data.
        return Observable.error(new Throwable("获取检验模板版本信息失败"));
    }

    /**
     * 将检验任务详情数据保存到本地数据库
     */
    private void saveCheckTaskDetail(AL_CheckTaskDetailBean bean) {
        // Called from loadCheckPlanDetail on the worker thread. Each part of the server bundle is
        // written to its table. Plan, log and balance-factor rows found by id are updated in place
        // through init, and new rows are created when none exist. A null bean writes nothing.
        if (bean == null) return;
        if (bean.getCheckPlan() != null && LbStrUtil.isNotBlank(bean.getCheckPlan().getCheckPlanId())) {
            AL_CheckPlanPojo checkPlanPojo = AL_CheckPlanUtil.getInstance().getCheckPlanPojoByPlanId(bean.getCheckPlan().getCheckPlanId());
            if (checkPlanPojo == null) {
                checkPlanPojo = new AL_CheckPlanPojo();
            }
            checkPlanPojo.init(bean.getCheckPlan());
            // The plan row is marked submitted, since its content was just taken from the server.
            checkPlanPojo.setIsSubmit(1);
            AL_CheckPlanUtil.getInstance().saveCheckPlanPojo(checkPlanPojo);
        }
        AL_CheckPlanDetailUtil.getInstance().initAndPutCheckPlanDetailList(new ArrayList<>(), bean.getCheckPlanDetailList(), true);
        if (bean.getDevice() != null && bean.getDevice().getDeviceId() > 0L) {
            AL_DeviceUtil.getInstance().saveDevicePojo(bean.getDevice().transformToDevicePojo(pagePojo.getDeviceSpecies()), Boolean.TRUE);
        }
        if (bean.getCheckLog() != null && bean.getCheckLog().getCheckLogId() > 0L) {
            AL_CheckLogPojo checkLogPojo = AL_CheckLogUtil.getInstance().getCheckLogPojoById("" + bean.getCheckLog().getCheckLogId());
            if (checkLogPojo == null) {
                checkLogPojo = new AL_CheckLogPojo();
            }
            checkLogPojo.init(bean.getCheckLog(), true);
            AL_CheckLogUtil.getInstance().saveCheckLogPojo(checkLogPojo, Boolean.TRUE);
        }
        AL_CheckLogDetailUtil.getInstance().initAndPutCheckLogDetailList(new ArrayList<>(), bean.getCheckLogDetailList(), true);
        // Backup rows for the plan are deleted before the server's copy is saved. A bundle without
        // a backup therefore leaves the plan with none locally, and the detail backups in the next
        // step follow the same rule.
        AL_CheckBackUpUtil.getInstance().deleteCbuPojo("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        if (bean.getCheckBackUp() != null) {
            AL_CheckBackUpUtil.getInstance().saveCbuPojo(bean.getCheckBackUp(), Boolean.TRUE);
        }
        AL_CheckBackUpUtil.getInstance().deleteCldbuList("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        if (bean.getCheckLogDetailBackUpList() != null) {
            AL_CheckBackUpUtil.getInstance().saveCldbuList(bean.getCheckLogDetailBackUpList(), true);
        }
        // Lists missing from the bundle leave their local rows as they are; only the lists present
        // are passed to the save methods with TRUE.
        if (bean.getCheckLogParamResultsList() != null) {
            AL_DynamicParamUtil.getInstance().saveDynamicParamValueList(bean.getCheckLogParamResultsList(), Boolean.TRUE);
        }
        if (bean.getCheckLogVideoRecordList() != null) {
            LaVideoRecordUtil.getInstance().saveVideoRecordList(bean.getCheckLogVideoRecordList(), Boolean.TRUE);
        }
        if (bean.getCheckLogVideoUploadList() != null) {
            LaVideoUploadUtil.getInstance().saveVideoUploadList(bean.getCheckLogVideoUploadList(), Boolean.TRUE);
        }
        // The balance factor is looked up by its check log id string; a blank id in the bundle
        // skips it entirely.
        if (bean.getCheckBalanceFactor() != null && LbStrUtil.isNotBlank(bean.getCheckBalanceFactor().getCheckLogId())) {
            AL_CheckBalanceFactorPojo checkBalanceFactorPojo = AL_CheckBalanceFactorUtil.getInstance().getCheckBalanceFactorPojoById(bean.getCheckBalanceFactor().getCheckLogId());
            if (checkBalanceFactorPojo == null) {
                checkBalanceFactorPojo = new AL_CheckBalanceFactorPojo();
            }
            checkBalanceFactorPojo.init(bean.getCheckBalanceFactor());
            AL_CheckBalanceFactorUtil.getInstance().saveCheckBalanceFactorPojo(checkBalanceFactorPojo, Boolean.TRUE);
        }
        // Scene item counts are saved against the page's plan id rather than an id taken from the
        // bundle; null entries are skipped.
        if (bean.getSceneTypeItemCountList() != null) {
            for (AL_CheckTaskDetailBean.AL_SceneTypeItemCountBean itemCountBean : bean.getSceneTypeItemCountList()) {
                if (itemCountBean == null) {
                    continue;
                }
                AL_CheckSceneUtil.getInstance().saveBean(pagePojo.getCheckPlanPojo().getCheckPlanId(), itemCountBean);
            }
        }
    }

    /**
     * Failure callback of replaceDeviceFile. The gzs list keeps its old entry, and the throwable's
     * message or the fixed replace-failed text is shown.
     */
    private void onEditReplaceDeviceAttributeError(Throwable throwable) {
        if (mRootView == null) return;
        mRootView.hideLoading();/*关闭对话框*/
        mRootView.showMessage(throwable != null && LbStrUtil.isNotBlank(throwable.getMessage()) ? throwable.getMessage() : "编辑替换失败!");
    }

    /**
     * Failure callback of submitRecheck; shows the converted network message.
     */
    private void onChangeCheckerError(Throwable throwable) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();/*关闭对话框*/
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Shared failure handler of updateDetailChecker and reloadWithDelay. For the reload, the
     * exception thrown by initTaskData, such as a missing plan or device, arrives here and goes
     * through BL_NetErrorMsg.convertStatusCode.
     */
    private void onReplaceNetworkError(Throwable throwable) {
        if (mRootView == null) return;
        mRootView.hideLoading();/*关闭对话框*/
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * 将检验人列表转换后回调
     */
    private void onCheckerListResult(LbConsumer consumer, AL_CheckPlanPojo checkPlanPojo, List list) throws Exception {
        // Result of loadViceCheckers. Loading is hidden even when no consumer was given.
        // CheckUtil.initCheckerListNoCheckGroup turns the raw list and the plan into the checker
        // list handed to the consumer.
        if (mRootView != null) {
            mRootView.hideLoading();
        }
        if (consumer == null) return;
        consumer.onAccept(CheckUtil.initCheckerListNoCheckGroup(checkPlanPojo, list));
    }

    /**
     * First step of loadCheckTaskDetail. The fetched bundle is written to the database and the
     * plan is then read back, so later steps and initTaskData work with the stored row instead of
     * the object the page opened with.
     */
    private ObservableSource loadCheckPlanDetail(AL_NormalPojoResult normalPojoResult) throws Exception {
        if (normalPojoResult != null && normalPojoResult.isSuccess() && normalPojoResult.getData() != null) {
            // 保存
            saveCheckTaskDetail((AL_CheckTaskDetailBean) normalPojoResult.getData());
            // 从数据库里实时的获取到计划
            AL_CheckPlanPojo checkPlanPojo = AL_CheckPlanUtil.getInstance().getCheckPlanPojoByPlanId(String.valueOf(pagePojo.getCheckPlanPojo().getCheckPlanId()));
            if (checkPlanPojo != null) {
                pagePojo.setCheckPlanPojo(checkPlanPojo);
            }

            if (pagePojo.getCheckPlanPojo() == null) {
                return Observable.error(new Throwable("获取到的关键信息为空【CheckPlan】"));
            }

            // 接口任务
            if (pagePojo.getCheckPlanPojo().isSyncFromSupervisoryPlatformScCd()) {
                // 接口地址
                return mModel.getGeoInfo(
                                LbStrUtil.toValidStr(String.valueOf(pagePojo.getCheckPlanPojo().getCheckPlanId())))
                        .compose(RxLifecycleUtils.bindToLifecycle(mRootView));
            } else {
                // Plans not synced through the ScCd check get an empty GeoInfoPojo wrapped in a
                // successful result, so loadAnnexAfterGeoInfo always receives success and takes
                // its two need-upload codes from that empty object.
                return Observable.just(new AL_NormalPojoResult(true, new GeoInfoPojo()));
            }
        } else {
            // A failed response or one without data ends the whole chain; refreshAfterError then
            // reloads whatever is already stored locally.
            return Observable.error(new Throwable("获取检验信息失败"));
        }
    }

    // 保存 lua 文件记录
    private ObservableSource<Boolean> saveTempLuaList(AL_NormalPojoResult normalPojoResult) throws Exception {
        // lua 文件数据
        if (normalPojoResult != null && normalPojoResult.isSuccess() && normalPojoResult.getData() != null) {
            // 以场景名称删除记录
            AL_LuaUtil.getInstance().deleteLuaList("temp", pagePojo.getCheckPlanPojo().getReportTemplateId());
            // 新增记录
            List<AL_LuaPojo> luaPojoList = ((AL_NormalListResult) normalPojoResult.getData()).getRecords();
            // The delete just above drops the old records by the fixed scene "temp" and the
            // template id. Each new record is tagged with the same scene before saving, so the
            // next load finds and replaces exactly this template's set. Null records are skipped
            // when tagging, and the whole returned list is passed to saveLuaList.
            if (luaPojoList != null && luaPojoList.size() > 0) {
                for (AL_LuaPojo itemPojo : luaPojoList) {
                    if (itemPojo == null) {
                        continue;
                    }
                    itemPojo.setScene("temp");
                }
                AL_LuaUtil.getInstance().saveLuaList(((AL_NormalListResult) normalPojoResult.getData()).getRecords());
            }
        }
        // Emits true even when the script request failed or returned nothing, so a missing script
        // list never stops loadCheckTaskDetail; its success handler then reloads the page.
        return Observable.just(true);
    }

    // 加载模版数据
    private ObservableSource loadReportTemplateData(AL_NormalPojoResult normalPojoResult) throws Exception {
        // Fifth step of loadCheckTaskDetail. It runs only after onReportTemplateVersionResult
        // found a newer server version. The template row is created when missing, stamped with the
        // version kept in pagePojo, filled from the bundle, saved and set as the page's template
        // before the item, answer, button, suggestion, consequence and parameter tables are
        // written.
        if (normalPojoResult != null && normalPojoResult.isSuccess() && normalPojoResult.getData() != null) {
            AL_CheckReportTemplateBean reportTemplateModel = (AL_CheckReportTemplateBean) normalPojoResult.getData();
            // 本地模版记录
            AL_ReportTemplatePojo reportTemplatePojo = AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(pagePojo.getCheckPlanPojo().getReportTemplateId());
            // 本地模版记录为空，新建
            if (reportTemplatePojo == null) {
                reportTemplatePojo = new AL_ReportTemplatePojo();
                reportTemplatePojo.setId(LbStrUtil.getLongFromStr(pagePojo.getCheckPlanPojo().getReportTemplateId()));
                reportTemplatePojo.setTenantId(AL_UserUtil.getInstance().getTenantId());
            }
            // 模版版本
            reportTemplatePojo.setVersion(LbStrUtil.toValidStr(pagePojo.getReportTemplateVersion()));
            // 模版基础信息
            if (reportTemplateModel.getCheckReportTemplate() != null) {
                reportTemplatePojo.init(reportTemplateModel.getCheckReportTemplate());
            }
            // 保存模版
            AL_ReportTemplateUtil.getInstance().saveReportTemplatePojo(reportTemplatePojo);
            pagePojo.setTemplatePojo(reportTemplatePojo);

            // 保存检验项信息
            if (reportTemplateModel.getCheckItemLit() != null) {
                AL_CheckItemUtil.getInstance().saveCheckItemList(reportTemplateModel.getCheckItemLit(), reportTemplateModel.getCheckReportTemplate().getReportTemplateId());//报告id
            }
            // 保存答案关联项，本地条数少于下发条数时整体替换
            if (reportTemplateModel.getCheckItemAnswerGroupDetailList() != null
                    && AL_CheckItemAnswerGroupDetailUtil.getInstance().whetherData() < reportTemplateModel.getCheckItemAnswerGroupDetailList().size()) {
                // The table is wiped and refilled only when it holds fewer rows than the server
                // sent. Example: with 120 local rows and 150 sent, all rows are replaced by the
                // 150; with 150 or more local rows the table is kept as is.
                AL_CheckItemAnswerGroupDetailUtil.getInstance().deleteAll();
                AL_CheckItemAnswerGroupDetailUtil.getInstance().addCheckItemAnswerGroupDetailList(reportTemplateModel.getCheckItemAnswerGroupDetailList());
            }

            // 保存分组
            if (reportTemplateModel.getCheckItemAnswerGroupList() != null) {
                // Groups, answers and both NG lists go straight to the add methods, without the
                // count check and deleteAll used for the detail list above.
                AL_CheckItemAnswerGroupUtil.getInstance().addCheckItemAnswerGroupList(reportTemplateModel.getCheckItemAnswerGroupList());
            }
            // 保存答案
            if (reportTemplateModel.getCheckItemAnswerList() != null) {
                AL_CheckItemAnswerUtil.getInstance().addCheckItemAnswerList(reportTemplateModel.getCheckItemAnswerList());
            }
            // 保存ng
            if (reportTemplateModel.getCheckItemAnswerNgList() != null) {
                AL_CheckItemAnswerNgUtil.getInstance().addCheckItemAnswerNgList(reportTemplateModel.getCheckItemAnswerNgList());
            }
            // 保存ng增量
            if (reportTemplateModel.getCheckItemAnswerNgDetailList() != null) {
                AL_CheckItemAnswerNgDetailUtil.getInstance().addCheckItemAnswerNgDetailList(reportTemplateModel.getCheckItemAnswerNgDetailList());
            }

            // 保存按钮配置
            AL_AppBtnUtil.getInstance().saveAppBtnList(reportTemplateModel.getAppButtonConfigs());

            // 保存检验建议
            LaCheckSuggestGroupUtil.getInstance().saveList(reportTemplateModel.getCheckItemSuggestList());
            LaCheckSuggestDetailUtil.getInstance().saveList(reportTemplateModel.getCheckItemSuggestDetailList());

            // 保存检验后果
            LaCheckConsequenceGroupUtil.getInstance().saveList(reportTemplateModel.getCheckItemConsequenceList());
            LaCheckConsequenceDetailUtil.getInstance().saveList(reportTemplateModel.getCheckItemConsequenceDetailList());

            // A missing parameter list is treated as empty, so saveDynamicParamData is still
            // called, with an empty list.
            List<AL_CheckReportTemplateBean.ReportTemplateParamVOBean> paramVoList = reportTemplateModel.getReportTemplateParamVO() != null ? reportTemplateModel.getReportTemplateParamVO() : new ArrayList<>();
            // 保存动态参数、图片、视频
            List<AL_DynamicParamGroupPojo> dynamicParamGroupPojoList = new ArrayList<>();
            for (AL_CheckReportTemplateBean.ReportTemplateParamVOBean reportTemplateParamVOBean : paramVoList) {
                if (reportTemplateParamVOBean == null || reportTemplateParamVOBean.getReportTemplateParam() == null) {
                    continue;
                }
                AL_DynamicParamGroupPojo groupPojo = reportTemplateParamVOBean.getReportTemplateParam();
                // Each group's children are cleared and refilled from the bean before saving, so
                // the saved group carries exactly the children that came with it. Beans without a
                // group are skipped.
                groupPojo.getChildren().clear();
                if (reportTemplateParamVOBean.getChildren() != null) {
                    groupPojo.getChildren().addAll(reportTemplateParamVOBean.getChildren());
                }
                dynamicParamGroupPojoList.add(groupPojo);
            }
            AL_DynamicParamUtil.getInstance().saveDynamicParamData(dynamicParamGroupPojoList);
        }

        // The script request runs whether or not the template bundle arrived. Page 1 with size 999
        // asks for all scripts bound to this template in a single page.
        Map<String, String> map = new HashMap<>();
        map.put("current", "1");
        map.put("size", "999");
        map.put("bindScene", pagePojo.getCheckPlanPojo().getReportTemplateId());
        return mModel.getLuaTemplateData(map).compose(RxLifecycleUtils.bindToLifecycle(mRootView));
    }

    /**
     * Checks one recorded video before upload and turns every outcome into an LbResultPojo instead
     * of a stream error, so uploadVideoRecords can zip all paths and list each failure. Only a
     * server reply saying the signature is unknown creates or refreshes the local upload record.
     */
    private Observable<LbResultPojo<LaVideoUploadPojo>> checkVideoUpload(String checkLogId, String videoPath) {
        if (!LbFileUtil.isValidFile(videoPath)) {
            return Observable.just(new LbResultPojo<LaVideoUploadPojo>(false, String.format("%s：视频文件路径异常", LbFileUtil.getFileName(videoPath))));
        }
        // 数字签名
        String signValidate = LbEncryptUtil.encryptBySm3(videoPath);
        // A blank result from LbEncryptUtil.encryptBySm3 stops the check before any request is
        // made.
        if (LbStrUtil.isBlank(signValidate)) {
            return Observable.just(new LbResultPojo<LaVideoUploadPojo>(false, String.format("%s：视频数字签名计算异常", LbFileUtil.getFileName(videoPath))));
        }
        return mModel.isVideoHasUpload(signValidate).subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                // 是否已上传
                .flatMap(booleanAlNormalPojoResult -> {
                    // 异常
                    if (booleanAlNormalPojoResult == null || !booleanAlNormalPojoResult.isSuccess()) {
                        return Observable.just(new LbResultPojo<LaVideoUploadPojo>(false, String.format("%s：数字签名验证异常", LbFileUtil.getFileName(videoPath))));
                    }
                    // getData() false means the server has not seen this signature. A null data
                    // value falls to the else branch and is reported as an existing signature.
                    if (booleanAlNormalPojoResult.getData() != null && !booleanAlNormalPojoResult.getData()) {
                        // 生成上传记录
                        LaVideoUploadPojo uploadPojo = LaVideoUploadUtil.getInstance().getVideoUploadPojoByLocalPath(checkLogId, videoPath);
                        // A record already stored for this log and local path is reused. A new one
                        // starts with the path as its local, merge-start and merge-end path.
                        if (uploadPojo == null) {
                            uploadPojo = new LaVideoUploadPojo();
                            uploadPojo.setCheckLogId(checkLogId);
                            uploadPojo.setMergeVideoStartPath(videoPath);
                            uploadPojo.setMergeVideoEndPath(videoPath);
                            uploadPojo.setVideoLocalPath(videoPath);
                        }
                        // Owner, creation time and signature are refreshed on both new and reused
                        // records.
                        uploadPojo.setTenantId(AL_UserUtil.getInstance().getTenantId());
                        uploadPojo.setCreateUser(AL_UserUtil.getInstance().getUserId());
                        uploadPojo.setCreateTime(BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss"));
                        uploadPojo.setVideoSm3Sign(signValidate);
                        // 视频地址
                        uploadPojo.setVideoUuid(VhUtil.getQCloudAddress(uploadPojo.getCheckLogId(), AL_FileUtil.getFileName(uploadPojo.getVideoLocalPath())));
                        // The video uuid and the address get the same cloud path, built by VhUtil
                        // from the check log id and the file name.
                        uploadPojo.setAddress(VhUtil.getQCloudAddress(uploadPojo.getCheckLogId(), AL_FileUtil.getFileName(uploadPojo.getVideoLocalPath())));
                        // The steps below reset the upload state: the total size comes from the
                        // file on disk, the uploaded size is zero and the upload id is cleared, so
                        // a reused record starts its upload over.
                        uploadPojo.setVideoType("1");
                        // 总大小
                        uploadPojo.setVideoTotalSize(new File(uploadPojo.getVideoLocalPath()).length());
                        // 上传大小
                        uploadPojo.setVideoUploadSize(0L);
                        // 清空 uploadId
                        uploadPojo.setUploadId("");
                        // 验证成功
                        LaVideoUploadUtil.getInstance().saveVideoUploadPojo(uploadPojo, false);
                        // The record is saved with false as the second flag and then handed back
                        // as the data of a passed result.
                        return Observable.just(new LbResultPojo<LaVideoUploadPojo>(true, "视频上传验证通过", uploadPojo));
                    } else {
                        return Observable.just(new LbResultPojo<LaVideoUploadPojo>(false, String.format("%s：数字签名已存在", LbFileUtil.getFileName(videoPath))));
                    }
                });
    }

    // 按文件在列表中的位置替换，无有效位置时追加
    private void updateWitnessDataFile(LaFilePojo filePojo) {
        // Success callback of replaceCheckPhoto. It uses the same index rule as
        // onConvertStatusReplaceUploadFile but on the witness-data list: a valid index replaces in
        // place, anything else appends, and a null file changes nothing.
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        int indexInList;
        if (filePojo != null) {
            indexInList = filePojo.getIndexInList();
        } else {
            indexInList = -1;
        }
        if (indexInList >= 0 && indexInList <= pagePojo.getWitnessDataUploadFiles().size() - 1) {
            pagePojo.getWitnessDataUploadFiles().remove(indexInList);
            if (filePojo != null) {
                pagePojo.getWitnessDataUploadFiles().add(indexInList, filePojo);
            }
        } else if (filePojo != null) {
            pagePojo.getWitnessDataUploadFiles().add(filePojo);
        }
        mRootView.refreshWitnessFileView();
    }

    /**
     * Result of submitRecheck. On success the task list is told through EventBus to refresh, and
     * this page closes with the back animation. Otherwise the server message or the generic error
     * is shown.
     */
    private void handleSaveResult(AL_NormalPojoResult normalPojoResult) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (normalPojoResult != null && normalPojoResult.isSuccess()) {
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_TASK_LIST_REFRESH));
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        } else {
            mRootView.showMessage(normalPojoResult != null && LbStrUtil.isNotBlank(normalPojoResult.getMsg()) ? normalPojoResult.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
        }
    }

    /**
     * Success callback of downloadGzsFile: hides loading and opens the file with openGybFile.
     */
    private void onFileLoaded(LaFilePojo filePojo) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.openGybFile(filePojo);
    }

    private void onSaveError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Failure callback of replaceCheckPhoto. It shows the throwable's message, with the fixed
     * replace-failed text when that is blank or the throwable is null.
     */
    private void onWitnessFileReplaceError(Throwable throwable) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(throwable != null && LbStrUtil.isNotBlank(throwable.getMessage()) ? throwable.getMessage() : "编辑替换失败!");
    }

    /**
     * Failure callback of refreshCheckPersons, including the validation errors lockCheckPerson
     * raises as error observables.
     */
    private void onRequestError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Failure callback of downloadBwlFile.
     */
    private void onFileLoadError(Throwable throwable) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Result of loadSuspensionDetail. With a consumer, it gets the suspension detail on success
     * and null on failure, and no message is shown. A message appears only when there is no
     * consumer and the request failed.
     */
    private void handleTaskSuspendResult(BL_Consumer consumer, AL_NormalPojoResult normalPojoResult) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (normalPojoResult != null && normalPojoResult.isSuccess()) {
            if (consumer != null) {
                consumer.onAccept((TaskSuspendPojo) normalPojoResult.getData());
            }
        } else if (consumer != null) {
            consumer.onAccept(null);
        } else {
            mRootView.showMessage(normalPojoResult != null && LbStrUtil.isNotBlank(normalPojoResult.getMsg()) ? normalPojoResult.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
        }
    }

    /**
     * Success end of loadCheckTaskDetail and of a successful lock. It reloads the page from local
     * tables after 100 ms, then tries the hat reconnect and reloads the attachment lists the
     * template allows. The Boolean argument does not change what runs.
     */
    private void reloadExamineInfoWithDelay(boolean showLoadingFlag, Boolean flag) throws Exception {
        reloadWithDelay(showLoadingFlag);
        uploadTempFiles();
    }

    /**
     * Redraws the video device view; reached from the hat callback after it has been moved to the
     * main thread.
     */
    private void notifyVideoDeviceChanged() {
        if (mRootView == null) {
            return;
        }
        mRootView.refreshVideoDeviceView();
    }

    /**
     * Used by refreshCheckPersons to lock the current user. The checks run in order: an empty
     * list, a user not in the list, a main inspector, an already locked user and a missing link id
     * each return an error observable. Only a secondary inspector with a link id reaches
     * updateLockStatus with "1".
     */
    private ObservableSource<AL_NormalPojoResult> lockCheckPerson(List personPojos) throws Exception {
        // 生效人员列表
        if (personPojos == null || personPojos.isEmpty()) {
            return LbRxUtil.errOb("获取锁定信息失败");
        }
        AL_CheckPersonPojo personPojo = CheckUtil.getPersonCur(personPojos);
        if (personPojo == null || LbStrUtil.isBlank(personPojo.getCheckUserId())) {
            return LbRxUtil.errOb("未在任务检验人员清单中,不能操作");
        }
        // 主检类型检验人员，不能操作
        if (CheckUtil.isPersonMain(personPojo)) {
            return LbRxUtil.errOb("您为主检,主检不需要锁定");
        }
        if (CheckUtil.isPersonLocked(personPojo)) {
            return LbRxUtil.errOb("您已锁定,不需重复锁定(可下拉获取最新信息)");
        }
        // 清单id
        if (LbStrUtil.isBlank(personPojo.getPlanOtherBy())) {
            return LbRxUtil.errOb("当前检验员信息异常(相关ID为空)");
        }
        return mModel.updateLockStatus(LbStrUtil.toValidStr(personPojo.getPlanOtherBy()), "1");
    }

    /**
     * Success callback of downloadOriginalFile: hides loading and opens the file with openGybFile.
     */
    private void onFileUpdated(LaFilePojo filePojo) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.openGybFile(filePojo);
    }

    /**
     * Failure of loadSuspensionDetail. A given consumer gets null and the error text is not shown;
     * without a consumer the converted message appears.
     */
    private void handleTaskSuspendError(BL_Consumer consumer, Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (consumer != null) {
            consumer.onAccept(null);
        } else {
            mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
        }
    }

    /**
     * Failure end of loadCheckTaskDetail. It runs the same steps as the success path, so a failed
     * server refresh, including the up-to-date template case, still rebuilds the page from local
     * data. The error itself is not shown.
     */
    private void refreshAfterError(boolean showLoadingFlag, Throwable throwable) throws Exception {
        reloadWithDelay(showLoadingFlag);
        uploadTempFiles();
    }

    /**
     * Posts the video-device view refresh to the main thread through AndroidSchedulers, the same
     * way postBlueException posts errors.
     */
    private void onVideoDeviceHatChanged(BlueClientHat hat) {
        AndroidSchedulers.mainThread().scheduleDirect(() -> notifyVideoDeviceChanged());
    }

    /**
     * Result of refreshCheckPersons. Success shows a toast and runs the full local reload, and
     * loading stays visible until the reload's own handler hides it. Failure hides loading and
     * shows the server message or the generic error.
     */
    private void handleLockResult(AL_NormalPojoResult normalPojoResult) throws Exception {
        if (mRootView == null) {
            return;
        }
        if (normalPojoResult != null && normalPojoResult.isSuccess()) {
            mRootView.showToast(R.string.bl_success_operate);
            reloadExamineInfoWithDelay(true, Boolean.TRUE);
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(normalPojoResult != null && LbStrUtil.isNotBlank(normalPojoResult.getMsg()) ? normalPojoResult.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
    }

    /**
     * Failure callback of the generic download in downloadFileByType.
     */
    private void onFileUpdateError(Throwable throwable) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Step of loadTaskState on the worker thread. The server's upload records are saved with true.
     * The page list is then cleared and refilled from getVideoUploadListUpload for this plan id,
     * not from the response directly.
     */
    private ObservableSource<Boolean> saveVideoRecords(AL_NormalPojoResult normalPojoResult) throws Exception {
        if (normalPojoResult != null && normalPojoResult.isSuccess()) {
            LaVideoUploadUtil.getInstance().saveVideoUploadList((List<LaVideoUploadPojo>) normalPojoResult.getData(), true);
            pagePojo.getVideoRecordUploadList().clear();
            pagePojo.getVideoRecordUploadList().addAll(LaVideoUploadUtil.getInstance().getVideoUploadListUpload(String.valueOf(pagePojo.getCheckPlanPojo().getCheckPlanId())));
            return Observable.just(true);
        }
        // A failed response becomes a stream error, so onVideoRecordsLoadError shows the server
        // message or the get-data error.
        return Observable.error(new Throwable(normalPojoResult != null && LbStrUtil.isNotBlank(normalPojoResult.getMsg()) ? normalPojoResult.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata)));
    }

    /**
     * Opens the video device connect page for the page's hat with the value 60100; the dialog's
     * choice argument is not read.
     */
    private void gotoVideoDeviceConnectPage(Object obj) {
        ClientUtil.gotoVideoDeviceConnect(mRootView.getBindActivity(), pagePojo.getVideoDeviceHat(), 60100);
    }

    /**
     * Failure callback of loadDeviceQrCode.
     */
    private void onLockError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

	/**
	 * Success of the report download started in onReportListLoaded. The file is shown together
	 * with the report records taken from the list response that method received.
	 */
	private void onReportFileDownloaded(AL_NormalPojoResult result, LaFilePojo filePojo) {
		if (mRootView == null) {
			return;
		}
		mRootView.hideLoading();
		mRootView.showReportFile(filePojo, ((AL_NormalListResult) result.getData()).getRecords());
	}

	/**
	 * Second step of loadCheckTaskDetail. The two need-upload geo codes are copied onto the plan
	 * and saved, so needUploadRecord and needUploadMemo read the server's values. The annex-two
	 * rows are then fetched for onCheckFlexTableResult.
	 */
	private ObservableSource loadAnnexAfterGeoInfo(AL_NormalPojoResult result) throws Exception {
		if (result != null && result.isSuccess() && result.getData() != null) {
			pagePojo.getCheckPlanPojo().setNeedUploadRecordGeo(((GeoInfoPojo) result.getData()).getNeedUploadRecordGeoCode());
			pagePojo.getCheckPlanPojo().setNeedUploadMemoGeo(((GeoInfoPojo) result.getData()).getNeedUploadMemoGeoCode());
			AL_CheckPlanUtil.getInstance().saveCheckPlanPojo(pagePojo.getCheckPlanPojo());
			return mModel.getAnnexTwoList("" + pagePojo.getCheckPlanPojo().getCheckPlanId())
					.compose(RxLifecycleUtils.bindToLifecycle(mRootView));
		}
		// A failed geo response or missing data ends the chain; refreshAfterError then reloads
		// from local data.
		return Observable.error(new Throwable("获取拍照确认信息失败"));
	}

	/**
	 * Final step of loadTaskState. An empty upload list shows a message, otherwise the upload list
	 * opens; the video device view is redrawn either way.
	 */
	private void onVideoRecordsLoaded(Boolean loaded) throws Exception {
		if (mRootView == null) {
			return;
		}
		mRootView.hideLoading();
		if (pagePojo.getVideoRecordUploadList().isEmpty()) {
			mRootView.showMessage("未获取到视频上传记录");
		} else {
			mRootView.showVideoUploadList();
		}
		mRootView.refreshVideoDeviceView();
	}

	/**
	 * Runs on the main thread through postBlueException. The device view is redrawn first. Error
	 * code 40205 shows a single message dialog, 40202 shows a choice dialog whose confirm opens
	 * the connect page, and other codes add nothing more. Each dialog uses the exception's message
	 * when it is not blank.
	 */
	private void showBlueException(BlueException e) {
		if (mRootView != null && e != null) {
			mRootView.refreshVideoDeviceView();
			if (e.getErrorCode() == 40205) {
				UniqueMsgDialog.getInstance().showUniqueMsgDialog(mRootView.getBindActivity(),
						LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage() : "相机功能异常,将无法录制视频");
				return;
			}
			if (e.getErrorCode() == 40202) {
				AL_DialogUtil.showMsgChooseDialog(mRootView.getBindActivity(),
						LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage() : "设备APP版本过低,需要升级,前去升级",
						o -> gotoVideoDeviceConnectPage(o));
			}
		}
	}

	/**
	 * Used by syncCheckPersons. Unlike lockCheckPerson, it first looks at who already holds a
	 * lock. If the current user is among them it reports a repeated lock; otherwise it names the
	 * other holders and refuses. Only when nobody holds a lock are the current user and the link
	 * id checked and updateLockStatus sent with "1". Main inspectors are not refused here.
	 */
	private ObservableSource<AL_NormalPojoResult> lockTask(List personList)
			throws Exception {
		if (personList == null || personList.isEmpty()) {
			return LbRxUtil.errOb("获取锁定信息失败");
		}
		List<AL_CheckPersonPojo> lockedList = CheckUtil.getPersonListLocked(personList);
		if (lockedList != null && !lockedList.isEmpty()) {
			if (CheckUtil.getPersonCur(lockedList) != null) {
				return LbRxUtil.errOb("您已锁定,不需重复锁定(可下拉获取最新信息)");
			}
			// The other holders are joined into one text by LbStrUtil.mergeValue, so with two
			// holders both appear in the message.
			return LbRxUtil.errOb(String.format("该任务已被[%s]锁定,请通知其释放锁后再操作",
					LbStrUtil.mergeValue(CheckUtil.getPersonListLockedNoCur(lockedList))));
		} else {
			AL_CheckPersonPojo personCur = CheckUtil.getPersonCur(personList);
			if (personCur == null || LbStrUtil.isBlank(personCur.getCheckUserId())) {
				return LbRxUtil.errOb("未在任务检验人员清单中,不能操作");
			}
			if (LbStrUtil.isBlank(personCur.getPlanOtherBy())) {
				return LbRxUtil.errOb("当前检验员信息异常(相关ID为空)");
			}
			//表示锁定
			return mModel.updateLockStatus(LbStrUtil.toValidStr(personCur.getPlanOtherBy()), "1");
		}
	}

	/**
	 * Failure of the report download started in onReportListLoaded.
	 */
	private void onReportFileDownloadError(Throwable e) {
		if (mRootView == null) {
			return;
		}
		mRootView.hideLoading();
		mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
	}

	/**
	 * Result of pushBwlToApp. Success shows the operate-success text as a message rather than a
	 * toast, and nothing is reloaded.
	 */
	private void onOperateResult(AL_NormalPojoResult result) throws Exception {
		if (mRootView == null) {
			return;
		}
		mRootView.hideLoading();
		if (result != null && result.isSuccess()) {
			mRootView.showMessage(LbStrUtil.getResStr(R.string.bl_success_operate));
		} else {
			mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg())
					? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
		}
	}

	/**
	 * Failure callback of loadTaskState, including the error saveVideoRecords raises.
	 */
	private void onVideoRecordsLoadError(Throwable e) throws Exception {
		if (mRootView == null) {
			return;
		}
		mRootView.hideLoading();
		mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
	}

	// Bluetooth callbacks arrive off the UI thread
	private void postBlueException(BlueException e) {
		AndroidSchedulers.mainThread().scheduleDirect(() -> showBlueException(e));
	}

	/**
	 * Result of pushBwlResult. Success shows a toast and pulls the task again from the server;
	 * failure hides loading and shows the server message or the generic error.
	 */
	private void onUpdateResult(AL_NormalPojoResult result) throws Exception {
		if (mRootView == null) {
			return;
		}
		if (result != null && result.isSuccess()) {
			mRootView.showToast(R.string.bl_success_operate);
			loadCheckTaskDetail(true);
			return;
		}
		mRootView.hideLoading();
		mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg())
				? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
	}

	/**
	 * Result of loadCheckReport. With at least one report record, the cached local files for those
	 * report numbers are deleted first. The file pojo then gets the joined report ids, bus type
	 * "3" and a local path built from the report numbers before the download starts.
	 */
	private void onReportListLoaded(AL_NormalPojoResult result) throws Exception {
		if (result != null && result.isSuccess() && result.getData() != null
				&& ((AL_NormalListResult) result.getData()).getRecords() != null
				&& ((AL_NormalListResult) result.getData()).getRecords().size() > 0) {
			CommFileUtil.deleteCtLocalFile(LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getPropertyCompanyName()),
					CommReportUtil.getReportNosFromReport(((AL_NormalListResult) result.getData()).getRecords()),
					LbStrUtil.toValidStr(pagePojo.getDevicePojo().getDeviceCode()), "");
			LaFilePojo filePojo = new LaFilePojo().setTenantId(pagePojo.getCheckPlanPojo().getTenantId())
					.setFileBusId(CommReportUtil.getReportIdsFromReport(((AL_NormalListResult) result.getData()).getRecords()))
					.setFileBusType("3").resetNetInfo()
					.resetLocalInfo(AL_FileUtil.getDataFile(CommFileUtil.getCpRnFileName(
							CommReportUtil.getReportNosFromReport(((AL_NormalListResult) result.getData()).getRecords())), false));
			CommFileUtil.downViewReportFile(filePojo.getFileName(), true, true, filePojo,
					downloaded -> onReportFileDownloaded(result, downloaded),
					e -> onReportFileDownloadError(e));
			return;
		}
		// A failed response, null data or an empty record list all end here with the
		// report-not-found message.
		if (mRootView != null) {
			mRootView.hideLoading();
			mRootView.showMessage("查看报告失败,暂未找到对应的报告数据");
		}
	}

	/**
	 * Failure callback of syncCheckPersons, including lockTask's validation errors.
	 */
	private void onOperateError(Throwable e) throws Exception {
		if (mRootView == null) {
			return;
		}
		mRootView.hideLoading();
		mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
	}

	/**
	 * Success callback of loadWitnessAttachments. The witness list is rebuilt from scratch with
	 * the same per-file setup as the gzs list in onConvertStatusUploadFileResult.
	 */
	private void updateWitnessFiles(List attachments) {
		pagePojo.getWitnessDataUploadFiles().clear();
		if (attachments != null && !attachments.isEmpty()) {
			for (LaAttachmentPojo attachment : (List<LaAttachmentPojo>) attachments) {
				pagePojo.getWitnessDataUploadFiles().add(new LaFilePojo(pagePojo.isPageEdit() ? 1002 : 1003)
						.init(attachment).setTenantId(pagePojo.getCheckPlanPojo().getTenantId()));
			}
		}
		if (mRootView != null) {
			mRootView.refreshWitnessFileView();
		}
	}

	// Once the data is saved, run the action of the pressed button type
	private void onCheckDataSaved(int btnType, Map map, AL_AppBtnPojo btnPojo, Boolean saved) throws Exception {
		// The combined upload result from submitCheckResults arrives here, and false stops the
		// action with the save-failed message. btnType 1, 2, 3, 4, 5, 6, 8, 10 and 11 each start
		// one follow-up action; any other value starts nothing.
		if (mRootView == null) {
			return;
		}
		if (!saved) {
			mRootView.hideLoading();
			mRootView.showMessage(LbStrUtil.getResStr(R.string.bl_error_savedata));
			return;
		}
		if (btnType == 1) {
			doVerifyStart();
		} else if (btnType == 2) {
			doVerifyPass();
		} else if (btnType == 3) {
			// finishCheckTask2 is given an empty map when none was passed.
			finishCheckTask2(map == null ? new HashMap<>() : map);
		} else if (btnType == 4) {
			doVerifyReject();
		} else if (btnType == 5) {
			downloadGzsFile();
		} else if (btnType == 6) {
			downloadOriginalFile();
		} else if (btnType == 8) {
			downloadFileByType(btnPojo);
		} else if (btnType == 10) {
			downloadBwlFile();
		} else if (btnType == 11) {
			downloadCommFile(btnPojo);
		}
	}

	/**
	 * Failure callback of suspendOrRestoreTask.
	 */
	private void onUpdateError(Throwable e) throws Exception {
		if (mRootView == null) {
			return;
		}
		mRootView.hideLoading();
		mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
	}

	/**
	 * Failure callback of loadCheckReport.
	 */
	private void onReportListLoadError(Throwable e) throws Exception {
		if (mRootView == null) {
			return;
		}
		mRootView.hideLoading();
		mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
	}

	private void onOtherOperateResult(AL_NormalPojoResult result) throws Exception {
		if (mRootView == null) {
			return;
		}
		mRootView.hideLoading();
		if (result != null && result.isSuccess()) {
			mRootView.showMessage(LbStrUtil.getResStr(R.string.bl_success_operate));
		} else {
			mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg())
					? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
		}
	}

	// Runs the second observable only when the first one emitted true
	private Observable<Boolean> chainIfTrue(Observable<Boolean> first, Observable<Boolean> second) {
		// A false from first is passed on as false and second is never subscribed. The submit
		// builders use this so the check log upload starts only after the device upload reported
		// true.
		return first.flatMap(success -> !success.booleanValue() ? Observable.just(Boolean.FALSE) : second);
	}

	/**
	 * Failure of loadWitnessAttachments: the witness list keeps its content and is only redrawn.
	 */
	private void onWitnessFilesLoadError(Throwable e) {
		if (mRootView != null) {
			mRootView.refreshWitnessFileView();
		}
	}

	/**
	 * The continue-submit choice in the conflict dialog. It reruns submitCheckResults with the
	 * same button type, map and button but with the second flag true, which clears the device and
	 * check log versions before sending.
	 */
	private void onContinueSubmitChosen(int btnType, Map map, AL_AppBtnPojo btnPojo, Object o) {
		submitCheckResults(btnType, true, map, btnPojo);
	}

	/**
	 * Uploads one attachment and saves the returned attachment locally; a null file counts as
	 * success. An upload error is not caught here, so it reaches the combined request's error
	 * handler.
	 */
	private Observable<Boolean> uploadFile(LaFilePojo filePojo) {
		if (filePojo == null) {
			return Observable.just(Boolean.TRUE);
		}
		return CommUploadUtil.getFileUploadRequest(filePojo).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
				.flatMap(uploaded -> {
					AL_AttachmentUtil.getInstance().saveAttachment(uploaded);
					return Observable.just(Boolean.TRUE);
				});
	}

	/**
	 * Success callback of downloadStopNotice.
	 */
	private void onFileReady(LaFilePojo filePojo) {
		if (mRootView == null) {
			return;
		}
		mRootView.hideLoading();
		mRootView.openGybFile(filePojo);
	}

	private void onOtherOperateError(Throwable e) throws Exception {
		if (mRootView == null) {
			return;
		}
		mRootView.hideLoading();
		mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
	}

	/**
	 * Sends the balance factor when it has a positive check log id and then stores it locally with
	 * the success flag. Without such an id it emits true without a request.
	 */
	private Observable<Boolean> saveBalanceFactor2(AL_CheckBalanceFactorPojo factorPojo) {
		if (factorPojo != null && factorPojo.getCheckLogId() > 0L) {
			return mModel.saveBalanceFactor(BL_NetUtil.objToJsonBody(factorPojo))
					.subscribeOn(Schedulers.newThread())
					.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
					.flatMap(result -> {
						boolean isSuccess = result != null && result.isSuccess();
						//保存本地状态
						AL_CheckBalanceFactorUtil.getInstance().saveCheckBalanceFactorPojo(factorPojo, Boolean.valueOf(isSuccess));
						return Observable.just(Boolean.valueOf(isSuccess));
					});
		}
		return Observable.just(Boolean.TRUE);
	}

	/**
	 * Result of doVerifyReject: success refreshes the task list and closes the page; failure shows
	 * the server message or the generic error.
	 */
	private void onSubmitFinished(AL_NormalPojoResult result) throws Exception {
		if (mRootView == null) {
			return;
		}
		mRootView.hideLoading();
		if (result != null && result.isSuccess()) {
			EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_TASK_LIST_REFRESH));
			mRootView.killMyself();
			AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
			return;
		}
		mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg())
				? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
	}

	/**
	 * Success end of checkPersonsUnlocked: loading is hidden and the consumer is called with null
	 * as the go-ahead.
	 */
	private void onActionDone(LbConsumer consumer, Boolean done) throws Exception {
		if (mRootView == null) {
			return;
		}
		mRootView.hideLoading();
		if (consumer != null) {
			consumer.onAccept(null);
		}
	}

	/**
	 * Result of loadDeviceQrCode. On success the string data, or an empty string when it is null,
	 * goes to the consumer; on failure the consumer is not called and the save-failed text is the
	 * fallback message.
	 */
	private void onSaveWithResult(LbConsumer consumer, AL_NormalPojoResult result) throws Exception {
		if (mRootView == null) {
			return;
		}
		mRootView.hideLoading();
		if (result != null && result.isSuccess()) {
			if (consumer != null) {
				consumer.onAccept(LbStrUtil.toValidStr((String) result.getData()));
			}
			return;
		}
		mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg())
				? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_savedata));
	}

	/**
	 * The pull-latest choice in the conflict dialog of onCheckDataSaveError. It starts a full
	 * server reload, whose saveCheckTaskDetail overwrites the local rows the server sends.
	 */
	private void onPullLatestChosen(Object o) {
		loadCheckTaskDetail(true);
	}

	/**
	 * Sends the flex-table rows and only reports success or failure. Unlike the other savers, it
	 * does not update any local row afterwards.
	 */
	private Observable<Boolean> saveAnnexList(List<AL_CheckFlexTablePojo> annexList) {
		if (annexList != null && annexList.size() > 0) {
			return mModel.saveAnnexTwo(BL_NetUtil.objToJsonBody(annexList))
					.subscribeOn(Schedulers.newThread())
					.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
					.flatMap(result -> Observable.just(Boolean.valueOf(result != null && result.isSuccess())));
		}
		return Observable.just(Boolean.TRUE);
	}

	/**
	 * Failure callback of downloadGzsFile.
	 */
	private void onFileError(Throwable e) {
		if (mRootView == null) {
			return;
		}
		mRootView.hideLoading();
		mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
	}

	/**
	 * The isLast flag clears the version before sending, so the request carries none. A version in
	 * the response is copied back, and the log is stored with the success flag. A log without a
	 * positive id emits true without a request.
	 */
	private Observable<Boolean> saveCheckLog(AL_CheckLogPojo checkLogPojo, boolean isLast) {
		if (checkLogPojo != null && checkLogPojo.getCheckLogId() > 0L) {
			if (isLast) {
				checkLogPojo.setVersion(null);
			}
			return mModel.saveCheckLogData(BL_NetUtil.objToJsonBody(checkLogPojo), checkLogPojo.getNgIds())
					.subscribeOn(Schedulers.newThread())
					.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
					.flatMap(result -> {
						boolean isSuccess = result != null && result.isSuccess();
						if (result.getData() != null && result.getData().getVersion() != null) {
							checkLogPojo.setVersion(result.getData().getVersion());
						}
						//保存本地状态
						AL_CheckLogUtil.getInstance().saveCheckLogPojo(checkLogPojo, Boolean.valueOf(isSuccess));
						return Observable.just(Boolean.valueOf(isSuccess));
					});
		}
		return Observable.just(Boolean.TRUE);
	}

	/**
	 * Failure end of checkPersonsUnlocked: shows the converted message, such as the
	 * locked-inspector text raised there.
	 */
	private void onActionDoneError(Throwable e) throws Exception {
		if (mRootView == null) {
			return;
		}
		mRootView.hideLoading();
		mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
	}

	/**
	 * Failure callback of pushBwlToApp.
	 */
	private void onSaveWithResultError(Throwable e) throws Exception {
		if (mRootView == null) {
			return;
		}
		mRootView.hideLoading();
		mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
	}

	/**
	 * Success end of loadCheckLog. The refreshed log is already stored, and a full server reload
	 * follows with loading shown.
	 */
	private void onSaveFinished(Boolean saved) throws Exception {
		loadCheckTaskDetail(true);
	}

	/**
	 * Failure callback of submitCheckResults. The button type, map and button are carried along so
	 * that the continue-submit choice can repeat the same action.
	 */
	private void onCheckDataSaveError(int btnType, Map map, AL_AppBtnPojo btnPojo, Throwable e) throws Exception {
		if (mRootView == null) {
			return;
		}
		mRootView.hideLoading();
		// The server holds a newer version: let the user choose between submitting anyway and pulling the latest data
		if (e != null && LbStrUtil.isNotBlank(e.getMessage()) && e.getMessage().contains("提交数据")
				&& e.getMessage().contains("与服务器不一致")) {
			AL_DialogUtil.showMsgChooseDialog(mRootView.getBindActivity(),
					"服务器上存在新版本的数据,请确认是继续提交当前数据至服务器?还是从服务器拉取最新数据?",
					"继续提交数据", o -> onContinueSubmitChosen(btnType, map, btnPojo, o),
					"拉取最新数据", o -> onPullLatestChosen(o));
		} else {
			mRootView.showMessage(e != null && LbStrUtil.isNotBlank(e.getMessage())
					? e.getMessage() : LbStrUtil.getResStr(R.string.bl_error_savedata));
		}
	}

	/**
	 * On success the server's list, or the sent list when data is null, is stored with true. On
	 * failure nothing is stored and false is emitted. This request subscribes on the io scheduler,
	 * while the other savers use a new thread.
	 */
	private Observable<Boolean> saveBackUpList(List<AL_CheckLogDetailBackUpPojo> backUpList) {
		if (backUpList != null && backUpList.size() > 0) {
			return mModel.saveCheckLogDetailBackUpList(BL_NetUtil.objToJsonBody(backUpList))
					.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
					.subscribeOn(Schedulers.io())
					.flatMap(result -> {
						boolean isSuccess = true;
						if (result != null && result.isSuccess()) {
							//保存本地状态
							AL_CheckBackUpUtil.getInstance().saveCldbuList(result.getData() != null ? result.getData() : backUpList, true);
						} else {
							isSuccess = false;
						}
						return Observable.just(Boolean.valueOf(isSuccess));
					});
		}
		return Observable.just(Boolean.TRUE);
	}

    /**
     * Step of finishCheckTask2. Once the task is finished, the task list is told to refresh, and
     * the report is generated for the page's check log with the given map, or an empty one when it
     * is null. A failed finish becomes a stream error with the server message.
     */
    private ObservableSource<AL_NormalPojoResult<Long>> generateCheckReport(Map map, AL_NormalPojoResult result) throws Exception {
        if (result != null && result.isSuccess()) {
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_TASK_LIST_REFRESH));
            if (map == null) {
                map = new HashMap<>();
            }
            return this.mModel.generateCheckPlanReport(pagePojo.getCheckLog().getCheckLogId() + "", map).compose(RxLifecycleUtils.bindToLifecycle(mRootView));
        } else {
            return Observable.error(new Throwable(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate)));
        }
    }

    /**
     * Local rows are saved when the request is subscribed, before any response, so edits stay
     * local even if the request fails. After the response every row is saved again with isSubmit 1
     * on success or 0 on failure. An id of -1 is swapped for the id of the stored row with the
     * same plan detail id, both before the request and after updateCheckLogDetailId has applied
     * ids returned on success.
     */
    private Observable<Boolean> saveCheckLogDetails(final List<AL_CheckLogDetailPojo> planDetails) {
        if (planDetails == null || planDetails.size() <= 0) {
            return Observable.just(true);
        }
        // With no view the rows are neither saved nor sent, and true is emitted.
        if (mRootView == null) {
            return Observable.just(true);
        }

        return mModel.saveCheckLogDetailData(BL_NetUtil.objToJsonBody(planDetails))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(disposable -> {
                    for (AL_CheckLogDetailPojo logDetail : planDetails) {
                        //如果ID是-1则使用本地的数据id
                        if (logDetail.getCheckLogDetailId() == -1) {
                            AL_CheckLogDetailPojo logDetailPojo = AL_CheckLogDetailUtil.getInstance().getCheckLogDetailPojoByPlanDetailId(logDetail.getCheckPlanDetailId() + "");
                            logDetail.setCheckLogDetailId(logDetailPojo.getCheckLogDetailId());
                        }
                        AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(logDetail);
                    }
                })
                .flatMap(result -> {
                    int cmd = 0;
                    if (result != null && result.isSuccess()) {
                        cmd = 1;
                        if (result.getData() != null) {
                            AL_CheckLogDetailUtil.getInstance().updateCheckLogDetailId(result.getData());
                        }
                    }

                    for (AL_CheckLogDetailPojo logDetail : planDetails) {
                        if (logDetail.getCheckLogDetailId() == -1) {//如果ID是-1则使用本地的数据id
                            AL_CheckLogDetailPojo logDetailPojo = AL_CheckLogDetailUtil.getInstance().getCheckLogDetailPojoByPlanDetailId(logDetail.getCheckPlanDetailId() + "");
                            logDetail.setCheckLogDetailId(logDetailPojo.getCheckLogDetailId());
                        }
                        logDetail.setIsSubmit(cmd);
                        AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(logDetail);
                    }
                    // Emits true only for a successful response, since cmd stays 0 otherwise.
                    return Observable.just(cmd != 0);
                });
    }

    // Dispatches the device to the upload call that matches its concrete type
    private Observable<Boolean> saveDeviceData(AL_DeviceBasePojo devicePojo, boolean clearVersion) {
        // Read-only pages and plans synced from the supervisory platform skip the device upload
        // and emit true (see isEditableNotSynced). A device without an id, or of a type not listed
        // below, also emits true without a request.
        if (!isEditableNotSynced()) {
            return Observable.just(true);
        }
        if (devicePojo == null || devicePojo.getDeviceId() == null) {
            return Observable.just(true);
        }
        // The clear-version flag is the first parameter of the submit builders, passed straight
        // through.
        if (clearVersion) {
            devicePojo.setVersion(null);
        }
        if (devicePojo instanceof AL_DevicePojo) {
            return saveDevice((AL_DevicePojo) devicePojo);
        }
        if (devicePojo instanceof AL_DeviceLgdPojo) {
            return uploadDeviceLgd((AL_DeviceLgdPojo) devicePojo);
        }
        if (devicePojo instanceof AL_DeviceGyogdPojo) {
            return saveDeviceGyogd((AL_DeviceGyogdPojo) devicePojo);
        }
        if (devicePojo instanceof AL_DeviceGyegdPojo) {
            return saveDeviceGyegd((AL_DeviceGyegdPojo) devicePojo);
        }
        if (devicePojo instanceof AL_DeviceYlrqPojo) {
            return saveDeviceRecord((AL_DeviceYlrqPojo) devicePojo);
        }
        if (devicePojo instanceof AL_DeviceFcPojo) {
            return saveDeviceFc((AL_DeviceFcPojo) devicePojo);
        }
        return Observable.just(true);
    }

    /**
     * Each typed device save follows this shape: send the device on a new thread, bound to the
     * view lifecycle, then let saveDeviceResult copy back the version and store the device with
     * the success flag.
     */
    private Observable<Boolean> saveDevice(AL_DevicePojo devicePojo) {
        return mModel.saveDevice(devicePojo).subscribeOn(Schedulers.newThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).flatMap(saveDeviceResult(devicePojo));
    }

    private Observable<Boolean> saveDeviceFc(AL_DeviceFcPojo devicePojo) {
        return mModel.saveDeviceFc(devicePojo).subscribeOn(Schedulers.newThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).flatMap(saveDeviceResult(devicePojo));
    }

    private Observable<Boolean> saveDeviceGyegd(AL_DeviceGyegdPojo devicePojo) {
        return mModel.saveDeviceGyegd(devicePojo).subscribeOn(Schedulers.newThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).flatMap(saveDeviceResult(devicePojo));
    }

    private Observable<Boolean> saveDeviceGyogd(AL_DeviceGyogdPojo devicePojo) {
        return mModel.saveDeviceGyogd(devicePojo).subscribeOn(Schedulers.newThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).flatMap(saveDeviceResult(devicePojo));
    }

    /**
     * On success the server's values, or the sent ones when data is null, are stored with TRUE. On
     * failure nothing is stored and false is emitted. An empty list emits true without a request.
     */
    private Observable<Boolean> saveDynamicParamValues(List<AL_DynamicParamValuePojo> paramValues) {
        if (paramValues != null && paramValues.size() > 0) {
            return mModel.saveDynamicParamValues(paramValues)
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribeOn(Schedulers.newThread())
                    .flatMap(result -> {
                        boolean isSuccess = false;
                        if (result != null && result.isSuccess()) {
                            isSuccess = true;
                            AL_DynamicParamUtil.getInstance().saveDynamicParamValueList(result.getData() != null ? result.getData() : paramValues, Boolean.TRUE);
                        }
                        return Observable.just(isSuccess);
                    });
        }
        return Observable.just(true);
    }

    /**
     * Second step of releasePersonLockCheck. The lock is released with "0" only after the pending
     * data upload emitted true; false becomes an error with the save-failed-on-release text.
     */
    private ObservableSource releasePersonLock(AL_CheckPersonPojo person, Boolean saved) throws Exception {
        if (!saved) {
            return LbRxUtil.errOb("释放锁定时保存数据失败");
        }
        return this.mModel.updateLockStatus(LbStrUtil.toValidStr(person.getPlanOtherBy()), "0");
    }

    /**
     * Success callback of downloadYjtzsFile: hides loading and opens the file with openGybFile.
     */
    private void showFileResult(LaFilePojo result) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.openGybFile(result);
    }

    /**
     * Failure callback of cancelTask.
     */
    private void showRequestError(Throwable error) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(error));
    }

    /**
     * Success callback of downloadCommFile. forbidGotoGyb is set to true on the file before it is
     * previewed.
     */
    private void showFileDetail(LaFilePojo result) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (result != null) {
            result.setForbidGotoGyb(true);
        }
        mRootView.showPreview(result);
    }

    /**
     * Failure callback of loadCheckPersons, including the checks in releasePersonLockCheck.
     */
    private void showUnlockError(Throwable error) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(error));
    }

    /**
     * Unlock path used by loadCheckPersons. After the list, membership, lock state and link id
     * checks, all unsubmitted data is uploaded, with attachments inside the combined request and
     * without clearing versions. Only then is the lock released.
     */
    private ObservableSource releasePersonLockCheck(List<AL_CheckPersonPojo> personList) throws Exception {
        if (personList == null || personList.isEmpty()) {
            return LbRxUtil.errOb("获取锁定信息失败");
        }
        AL_CheckPersonPojo person = CheckUtil.getPersonCur(personList);
        if (person == null || LbStrUtil.isBlank(person.getCheckUserId())) {
            return LbRxUtil.errOb("未在任务检验人员清单中,不能操作");
        }

        boolean isLock = CheckUtil.isPersonLocked(person);
        if (!isLock) {
            return LbRxUtil.errOb("您未锁定,不需要释放锁(可下拉获取最新信息)");
        }
        if (LbStrUtil.isBlank(person.getPlanOtherBy())) {
            return LbRxUtil.errOb("当前检验员信息异常(相关ID为空)");
        }

        // The upload result is what decides the release; the person was already checked and is
        // passed into the next step.
        return buildUnsubmittedObservable(false, true)
                .flatMap(can -> releasePersonLock(person, can));
    }


    /**
     * The pull-latest choice in handleSubmitFailure's conflict dialog: a full server reload with
     * loading shown.
     */
    private void pullLatestData(Object o) {
        loadCheckTaskDetail(true);
    }

    /**
     * The upload-cached-data choice in the same dialog. It restarts startSubmitFlow with the same
     * totals and all three flags true, so versions are cleared, loading is shown and the success
     * toast appears.
     */
    private void retryUploadLocal(int totals, Object o) {
        startSubmitFlow(totals, true, true, true);
    }

    /**
     * Success end of startSubmitFlow; the parameters arrive in the order saveResult,
     * isForceSubmitModel, isDownload, result. totals 0 stays on the page and reloads from the
     * server, with loading when pullLatest is true. totals 1 closes the page, and other values do
     * nothing more.
     */
    private void handleSaveResult(int totals, boolean showToast, boolean pullLatest, Boolean result) throws Exception {
        if (mRootView == null) {
            return;
        }
        if (totals == 0) {
            mRootView.onSaveDataFinish();
            if (showToast) {
                mRootView.showToast(R.string.bl_success_savedata);
            }
            loadCheckTaskDetail(pullLatest);
        } else if (totals == 1) {
            mRootView.onSaveDataFinish();
            mRootView.hideLoading();
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        }
    }

    /**
     * Success end of startBackgroundFileTask: hides loading and redraws the video device view.
     */
    private void onRefreshDone(Boolean can) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.refreshVideoDeviceView();
    }

    /**
     * End of finishCheckTask2. A report id opens the report list through loadCheckReport. A
     * successful result without an id shows a toast, refreshes the task list and closes the page,
     * and a failure shows the server message.
     */
    private void openReport(AL_NormalPojoResult obj) throws Exception {
        if (mRootView == null) {
            return;
        }
        if (obj != null && obj.isSuccess()) {
            if (obj.getData() == null) {
                AL_DialogUtil.showToast(mRootView.getBindActivity(), "打开报告文件失败,关键信息(报告ID)为空");
                EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_TASK_LIST_REFRESH));
                mRootView.killMyself();
                AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
                return;
            }
            loadCheckReport(((Long) obj.getData()) + "");
        } else {
            mRootView.showMessage(obj != null && LbStrUtil.isNotBlank(obj.getMsg()) ? obj.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
        }
    }

    /**
     * Result of the unlock in loadCheckPersons: success shows a toast and pulls the task again
     * from the server; failure hides loading and shows the message.
     */
    private void handleOperateResult(AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) {
            return;
        }
        if (result != null && result.isSuccess()) {
            mRootView.showToast(R.string.bl_success_operate);
            loadCheckTaskDetail(true);
        } else {
            mRootView.hideLoading();
            mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
        }
    }

    /**
     * Failure callback of startBackgroundFileTask. It shows the throwable's own message, or the
     * get-data error when that is blank.
     */
    private void showDataError(Throwable err) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(err != null && LbStrUtil.isNotBlank(err.getMessage()) ? err.getMessage() : LbStrUtil.getResStr(R.string.bl_error_getdata));
    }

    /**
     * Failure callback of downloadYjtzsFile.
     */
    private void showLoadError(Throwable error) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(error));
    }

    /**
     * Rebuilds the video device list the same way initTaskData does: one hat entry when the
     * template uses the video hat, and one entry per pit client known to BlueClientManager, with
     * its MAC address, when the template uses pits. The argument is returned unchanged so the
     * method can sit inside a stream; checkAndReturn wraps it.
     */
    Boolean refreshVideoDeviceList(Boolean o) throws Exception {
        pagePojo.getVideoDeviceList().clear();
        if (TempUtil.isTempVideo(pagePojo.getTemplatePojo())) {
            pagePojo.getVideoDeviceList().add(CheckTaskUtil.initVideoDevicePojoHat(pagePojo.getCheckPlanPojo().getCheckPlanId() + ""));
        }
        if (TempUtil.isTempVideoPit(pagePojo.getTemplatePojo())) {
            List<BlueClientPit> pitClientList = BlueClientManager.getInstance().getPitClientList();
            if (pitClientList != null && !pitClientList.isEmpty()) {
                for (BlueClientPit clientBase : pitClientList) {
                    if (clientBase == null) {
                        continue;
                    }
                    pagePojo.getVideoDeviceList().add(CheckTaskUtil.initVideoDevicePojoPit(pagePojo.getCheckPlanPojo().getCheckPlanId() + "", clientBase.getMacAddress()));
                }
            }

        }
        return o;
    }

    /**
     * Checks every path in parallel through checkVideoUpload and folds the results into one
     * LbResultPojo. Example: three paths where the second is already known give success false, a
     * message made of the reason header and one line for that file, and data holding the two new
     * upload records.
     */
    private ObservableSource uploadVideoRecords(List<String> videoRecords) throws Exception {
        if (videoRecords == null) {
            videoRecords = new ArrayList<>();
        }
        List<Observable<LbResultPojo<LaVideoUploadPojo>>> obs = new ArrayList<>();
        for (String record : videoRecords) {
            obs.add(checkVideoUpload(pagePojo.getCheckPlanPojo().getCheckPlanId() + "", LbStrUtil.toValidStr(record)));
        }

        return Observable.zip(obs, objs -> {
            // Starting value of the combiner. Its message and data are replaced below, so the
            // no-records text is only returned when the combiner receives no results.
            LbResultPojo<List<LaVideoUploadPojo>> result = new LbResultPojo(true, "未找到待上传的视频记录", new ArrayList<>());
            if (objs == null || objs.length <= 0) {
                return result;
            }
            StringBuilder builder = new StringBuilder();
            boolean isSuccess = true;
            List<LaVideoUploadPojo> videoUploadPojoList = new ArrayList<>();
            for (Object obj : objs) {
                if (obj == null || !(obj instanceof LbResultPojo)) {
                    continue;
                }
                LbResultPojo<LaVideoUploadPojo> videoUploadPojoResult = (LbResultPojo<LaVideoUploadPojo>) obj;
                if (videoUploadPojoResult.isSuccess()) {
                    if (videoUploadPojoResult.getData() != null && videoUploadPojoResult.getData() instanceof LaVideoUploadPojo) {
                        videoUploadPojoList.add(videoUploadPojoResult.getData());
                    }
                } else {
                    // The header line is written once, before the first failure reason; each
                    // reason follows on its own line.
                    if (LbStrUtil.isBlank(builder.toString())) {
                        builder.append("\n异常原因清单：");
                    }
                    builder.append("\n" + LbStrUtil.toValidStr(videoUploadPojoResult.getMsg()));
                    isSuccess = false;
                }
            }
            result.setSuccess(isSuccess);
            result.setMsg(builder.toString());
            result.setData(videoUploadPojoList);
            return result;
        });
    }

    /**
     * Failure callback of downloadCommFile.
     */
    private void showSubmitError(Throwable err) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(err));
    }

    /**
     * Failure callback of finishCheckTask2, including the error generateCheckReport raises for a
     * failed finish.
     */
    private void showSaveError(Throwable err) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(err));
    }

    /**
     * Failure callback of loadCheckLog. It shows the fixed refresh-failed hint instead of the
     * error's own text.
     */
    private void showRefreshError(Throwable err) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage("页面刷新失败！请检查备忘录编号相关信息是否正确！若不正确，请手动刷新页面(下拉刷新)！");
    }

    /**
     * Step of notifyCheckDetailChanged. The one detail is sent through saveCheckLogDetails, while
     * its pending attachments under bus type "4" are handed to CommUploadUtil.uploadFile, whose
     * outcome is not part of the returned result.
     */
    private ObservableSource submitLogDetailAndFiles(AL_CheckLogDetailPojo checkLogDetailPojo, Boolean b) throws Exception {

        List<Observable<Boolean>> obs = new ArrayList<>();
        List<AL_CheckLogDetailPojo> planList = new ArrayList<>();
        planList.add(checkLogDetailPojo);
        obs.add(saveCheckLogDetails(planList));

        //上传文件附件
        List<LaAttachmentPojo> list = AL_AttachmentUtil.getInstance().getAttachmentListWaitSubmit(checkLogDetailPojo.getCheckPlanDetailId() + "", "4");
        List<LaFilePojo> validSubmitList = CommUploadUtil.initValidUploadAttachmentList(list, pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
        CommUploadUtil.uploadFile(validSubmitList);

        // obs holds exactly one request here, so the zip branch is the one taken.
        return obs.isEmpty() ? Observable.just(true) : BL_NetUtil.zipRequestList(obs);
    }

    /**
     * Success end of uploadCheckVideos: hides loading and passes the aggregated result to the
     * caller's consumer.
     */
    private void acceptResult(Consumer listConsumer, LbResultPojo o) throws Exception {
        if (mRootView != null) {
            mRootView.hideLoading();
        }
        if (listConsumer != null) {
            listConsumer.accept(o);
        }
    }

    /**
     * Failure end of uploadCheckVideos. The caller's failure consumer gets the throwable, and no
     * message is shown here.
     */
    private void acceptError(Consumer listConsumer, Throwable throwable) throws Exception {
        if (mRootView != null) {
            mRootView.hideLoading();
        }
        if (listConsumer != null) {
            listConsumer.accept(throwable);
        }
    }

    /**
     * Shared result of cancelTask and rollbackToRunningTask3: success refreshes the task list and
     * closes the page; failure shows the server message or the generic error.
     */
    private void handleFinishResult(AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (result != null && result.isSuccess()) {
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_TASK_LIST_REFRESH));
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        } else {
            mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
        }
    }

    /**
     * 保存项目附件
     */
    private void saveItemAttachments(AL_CheckItemPojo checkItemPojo, List<LaAttachmentPojo> list) {
        // Success callback of loadItemAttachments. The server list is stored, and the dialog is
        // refreshed from the local table only when it still shows the same plan detail, so a late
        // reply for another item does not replace the open item's files.
        if (list != null && !list.isEmpty()) {
            AL_AttachmentUtil.getInstance().saveAttachment(list);
        }
        if (mRootView == null) {
            return;
        }
        if (mRootView.getCheckItemDialog().getBindCheckItem() != null
                && mRootView.getCheckItemDialog().getBindCheckItem().getCheckPlanDetailId() == checkItemPojo.getCheckPlanDetailId()) {
            List<LaAttachmentPojo> newList = AL_AttachmentUtil.getInstance().getAttachmentList(checkItemPojo.getCheckPlanDetailId() + "", "4");
            mRootView.getCheckItemDialog().changeAnnexData(newList, true);
        }
    }

    /**
     * Failure end of startSubmitFlow, with the same parameter order as handleSaveResult. For
     * totals 0 a conflict opens the upload-or-pull dialog. Other errors are shown only when
     * showToast is true, and the page reloads from local data, with loading when pullLatest is
     * true. totals 1 closes the page even on failure.
     */
    private void handleSubmitFailure(int totals, boolean showToast, boolean pullLatest, Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        if (totals == 0) {
            mRootView.onSaveDataFinish();
            String errorMsg = BL_NetErrorMsg.convertStatusCode(throwable);
            // The conflict is found by text: the converted message must contain both "提交数据" and
            // "与服务器不一致", the same test onCheckDataSaveError applies to the raw message.
            boolean isDataConflict = LbStrUtil.isNotBlank(errorMsg) && errorMsg.contains("提交数据") && errorMsg.contains("与服务器不一致");
            if (isDataConflict) {
                mRootView.hideLoading();
                AL_DialogUtil.showMsgChooseDialog(mRootView.getBindActivity(), "本地缓存的数据与服务器上的数据可能会存在冲突,请确认是上传本地缓存数据至服务器?还是从服务器拉取最新数据?", "上传缓存数据", objItem -> retryUploadLocal(totals, objItem), "拉取最新数据", objItem -> pullLatestData(objItem));
            } else {
                if (showToast) {
                    mRootView.showMessage(errorMsg);
                }
                //服务器数据
                reloadWithDelay(pullLatest);
            }
        } else if (totals == 1) {
            mRootView.onSaveDataFinish();
            mRootView.hideLoading();
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        }
    }

    /**
     * 保存检测记录后，重新获取报告编号
     */
    private ObservableSource onSaveCheckLogResult(Date date, AL_NormalPojoResult result) throws Exception {
        // Second step of saveCheckLogWithDate. The server accepted the copy, so the page's own log
        // now takes the server version and the new check date and is saved with true. The plan's
        // pre-check date follows the log and is saved too, and then the report number is
        // regenerated for this log.
        if(result == null || !result.isSuccess()){
            return Observable.error(new Throwable(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_savedata)));
        }
        if(result.getData() != null && ((AL_CheckLogPojo) result.getData()).getVersion() != null) {
            pagePojo.getCheckLog().setVersion(((AL_CheckLogPojo) result.getData()).getVersion());
        }
        pagePojo.getCheckLog().refreshCheckDate(BL_DateUtil.formatDateTime(date, "yyyy-MM-dd HH:mm:ss"), false);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog(), true);
        pagePojo.getCheckPlanPojo().setPreCheckDate(pagePojo.getCheckLog().getCheckDate());
        AL_CheckPlanUtil.getInstance().saveCheckPlanPojo(pagePojo.getCheckPlanPojo());
        return mModel.remakeReportNo(""+pagePojo.getCheckLog().getCheckLogId());
    }

    /**
     * 处理操作结果
     */
    private void handleOperateResult(BL_Consumer consumer, AL_NormalPojoResult result) throws Exception {
        // If mRootView is null, no message is shown and the consumer does not run.
        if(mRootView == null){
            return;
        }
        // Result of suspendOrRestoreTask. On success the consumer gets null as a done signal and
        // no toast is shown; on failure only the message appears.
        mRootView.hideLoading();
        if(result == null || !result.isSuccess()){
            mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
            return;
        }
        if(consumer != null){
            consumer.onAccept(null);
        }
    }

    /**
     * 上传
     */
    private Observable<Boolean> uploadDeviceLgd(AL_DeviceLgdPojo deviceObj){
        // Same request shape as saveDevice, for the Lgd device type.
        return this.mModel.saveDeviceLgd(deviceObj).subscribeOn(Schedulers.newThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).flatMap(saveDeviceResult(deviceObj));
    }

    /**
     * 请求出错，消息弹窗显示
     * @param throwable
     */
    private void onLoadErrorShowMessage(Throwable throwable) throws Exception {
        // Failure callback of rollbackToRunningTask3.
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * 出错清空附件数据
     * @param throwable
     */
    private void clearAnnexOnError(Throwable throwable) {
        // Failure of loadItemAttachments empties the item dialog's annex list, whichever item the
        // dialog shows at that moment.
        if(mRootView == null){
            return;
        }
        mRootView.getCheckItemDialog().changeAnnexData(new ArrayList<>(), true);
    }

    /**
     * 重新初始化数据后，原样返回发射值
     * @param forcedRefresh
     */
    private ObservableSource<Boolean> reloadAfterSave2(Boolean forcedRefresh) throws Exception {
        // Step of delayedRefresh on the worker thread. An exception from initTaskData becomes the
        // stream's error and reaches retryLater.
        initTaskData();
        return Observable.just(forcedRefresh);
    }

    /**
     * 重新生成报告编号后，获取检测记录
     */
    private ObservableSource fetchCheckLogAfterRemake(AL_NormalPojoResult result) throws Exception {
        // Third step of saveCheckLogWithDate. After the report number was regenerated, the log is
        // fetched again by its id so that onCheckLogFetched can copy the server's current fields
        // into the page log.
        if(result == null || !result.isSuccess()){
            return Observable.error(new Throwable(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : "重新生成报告编号失败"));
        }
        return mModel.getCheckLogById(""+pagePojo.getCheckLog().getCheckLogId());
    }

    /**
     * 重新生成报告编号失败
     * @param throwable 弹出信息
     */
    private void onRemakeErrorShowMessage(Throwable throwable) throws Exception {
        // Failure callback of loadViceCheckers.
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * 提交-上传所有信息
     * @param useWebGeoInfo
     */
    private Observable<Boolean> buildSubmitAllObservable(boolean useWebGeoInfo) {
        // Used by submitCheckResults when item-group mode is off. Every local row of the plan is
        // sent, whatever its submitted flag: the device and check log as one chained request, then
        // all log details, pending attachments, backups, dynamic values, the balance factor, flex
        // tables and unsubmitted video records side by side. useWebGeoInfo is the clear-version
        // flag for the device and the check log.
        List<Observable<Boolean>> uploadList = new ArrayList<>();
        Observable<Boolean> dvInit = Observable.just(true);

        AL_DeviceBasePojo basePojo = AL_DeviceUtil.getInstance().getDevicePojo(pagePojo.getCheckPlanPojo().getDeviceId(), pagePojo.getDeviceSpecies());
        // The device must have a positive id; otherwise the device step is a plain true and the
        // check log still goes through chainIfTrue.
        if(basePojo != null && basePojo.getDeviceId() != null && basePojo.getDeviceId() > 0){
            dvInit = saveDeviceData(basePojo, useWebGeoInfo);
        }
        Observable<Boolean> cInit = Observable.just(true);
        //检测记录中存在Tb_CheckLog数据
        AL_CheckLogPojo checkLogPojo = AL_CheckLogUtil.getInstance().getCheckLogPojoById(""+pagePojo.getCheckPlanPojo().getCheckPlanId());
        if(checkLogPojo != null && checkLogPojo.getCheckLogId() > 0){
            cInit = saveCheckLog(checkLogPojo, useWebGeoInfo);
        }
        //串联：设备信息 + 检测记录信息
        uploadList.add(chainIfTrue(dvInit, cInit));

        // 检测项目信息数据
        List<AL_CheckLogDetailPojo> checkLogDetailPojos = AL_CheckItemUtil.getInstance().getTbCheckLogDetailData(pagePojo.getCheckPlanPojo().getCheckPlanId());
        List<AL_CheckLogDetailPojo> waitSubmitList = new ArrayList<>();
        List<LaAttachmentPojo> waitSubmitAttachment = new ArrayList<>();
        // 所有有效的子项信息
        for(AL_CheckLogDetailPojo detailPojo : checkLogDetailPojos == null ? new ArrayList<AL_CheckLogDetailPojo>() : checkLogDetailPojos){
            // Details without a positive plan detail id are skipped together with their
            // attachments.
            if(detailPojo == null || detailPojo.getCheckPlanDetailId() <= 0){
                continue;
            }
            // 放入待提交的集合
            waitSubmitList.add(detailPojo);

            // 子项未上传的附件集合
            waitSubmitAttachment.addAll(AL_AttachmentUtil.getInstance().getAttachmentListWaitSubmit(""+detailPojo.getCheckPlanDetailId(), "4"));
        }
        // 大于0，存在需要提交的数据，放入上传的集合
        if(waitSubmitList.size() > 0){
            uploadList.add(saveCheckLogDetails(waitSubmitList));
        }

        //初始化数据:自由附件
        waitSubmitAttachment.addAll(AL_AttachmentUtil.getInstance().getAttachmentListWaitSubmit(""+pagePojo.getCheckPlanPojo().getCheckPlanId(), "4"));
        // Item attachments and the plan's own pending attachments, all under bus type "4", become
        // one upload request each inside the combined result.
        List<LaFilePojo> fileDataList = CommUploadUtil.initValidUploadAttachmentList(waitSubmitAttachment, ""+pagePojo.getCheckPlanPojo().getCheckPlanId());
        for(LaFilePojo filePojo : fileDataList){
            if(filePojo == null) continue;
            uploadList.add(uploadFile(filePojo));
        }

        //取样信息数据
        List<AL_CheckLogDetailBackUpPojo> backUpPojos = AL_CheckBackUpUtil.getInstance().getCldbuList(""+pagePojo.getCheckPlanPojo().getCheckPlanId());
        // Backups are left out when isNewLawsSzze is true.
        if(!pagePojo.isNewLawsSzze() && backUpPojos != null && backUpPojos.size() > 0){
            uploadList.add(saveBackUpList(backUpPojos));
        }

        // 动态表单数据
        List<AL_DynamicParamValuePojo> dynamicParamList = AL_DynamicParamUtil.getInstance().getDynamicParamValueList(""+ pagePojo.getCheckPlanPojo().getCheckPlanId(), "");
        // The values were read with an empty filter string, where buildUnsubmittedObservable
        // passes "0".
        if(dynamicParamList != null && dynamicParamList.size() > 0){
            uploadList.add(saveDynamicParamValues(dynamicParamList));
        }

        // 平衡因子数据
        AL_CheckBalanceFactorPojo factorPojo = AL_CheckBalanceFactorUtil.getInstance().getCheckBalanceFactorPojoById(""+pagePojo.getCheckPlanPojo().getCheckPlanId());
        if(factorPojo != null && factorPojo.getCheckLogId() > 0){
            uploadList.add(saveBalanceFactor2(factorPojo));
        }

        //循环入表：定制/附表信息
        List<AL_CheckFlexTablePojo> flexTableList = AL_CheckFlexTableUtil.getInstance().getCheckFlexTableList(""+pagePojo.getCheckPlanPojo().getCheckPlanId());
        if(flexTableList != null && flexTableList.size() > 0) {
            uploadList.add(saveAnnexList(flexTableList));
        }
        // 视频录制数据
        List<LaVideoRecordPojo> videoRecordList = LaVideoRecordUtil.getInstance().getVideoRecordListUnSubmit(""+pagePojo.getCheckPlanPojo().getCheckPlanId());
        if(videoRecordList != null && videoRecordList.size() > 0){
            uploadList.add(uploadVideoRecordList(videoRecordList));
        }

        // The chained device and log request is always added above, so the list is never empty
        // here and the guard always takes the zip branch.
        return !uploadList.isEmpty() ? BL_NetUtil.zipRequestList(uploadList) : Observable.just(true);
    }

    /**
     * 操作完成后的处理：成功则通知刷新并关闭页面
     * @param result
     */
    private void onUploadFinished(AL_NormalPojoResult result) throws Exception {
        // Result of doVerifyPass: success refreshes the task list and closes the page; failure
        // shows the server message or the generic error.
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();
        if(result == null || !result.isSuccess()){
            mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
            return;
        }

        EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_TASK_LIST_REFRESH));
        mRootView.killMyself();
        AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
    }

    /**
     * 更新报告备注
     */
    private void updateReportAnnotations(AL_NormalPojoResult result) throws Exception {
        // Result of loadReportAnnotations. A null result or null data leaves the list empty; the
        // annotation view is redrawn when the view exists.
        pagePojo.getReportAnnotationList().clear();
        pagePojo.getReportAnnotationList().addAll((result == null || result.getData() == null) ? new ArrayList() : (Collection) result.getData());
        if(mRootView != null){
            mRootView.refreshReportAnnotationView();
        }
    }

    /**
     * 请求完成
     * @param b
     */
    private void resetPageState(Boolean b) throws Exception {
        // Delayed end of onSaveSuccessDelayed; only the refresh spinner is reset.
        if(mRootView != null){
            mRootView.setRefreshing(false);
        }
    }

    /**
     * 提交未提交的信息
     * @param useWebGeoInfo
     * @param waitSubmitTabAnnex 为true时附件并入上传集合，否则单独上传附件
     */
    private Observable<Boolean> buildUnsubmittedObservable(boolean useWebGeoInfo, boolean waitSubmitTabAnnex) {
        // Used by submitCheckResults in item-group mode, by startSubmitFlow and before a lock is
        // released. Only rows not yet marked submitted are sent.
        List<Observable<Boolean>> uploadList = new ArrayList<>();
        Observable<Boolean> dvInit = Observable.just(true);

        AL_DeviceBasePojo basePojo = AL_DeviceUtil.getInstance().getDevicePojo(pagePojo.getCheckPlanPojo().getDeviceId(), pagePojo.getDeviceSpecies());
        if(basePojo != null && basePojo.getDeviceId() != null && basePojo.getDeviceId() > 0 && !basePojo.isSubmit()){
            dvInit = saveDeviceData(basePojo, useWebGeoInfo);
        }
        Observable<Boolean> cInit = Observable.just(true);
        //检测记录中存在Tb_CheckLog数据
        AL_CheckLogPojo checkLogPojo = AL_CheckLogUtil.getInstance().getCheckLogPojoById(""+pagePojo.getCheckPlanPojo().getCheckPlanId());
        // Besides being unsubmitted, the check log needs useWebGeoInfo true or a non-negative
        // version. A new log with version -1 from initCheckLog therefore waits for a forced
        // submit.
        if(checkLogPojo != null && checkLogPojo.getCheckLogId() > 0 && !checkLogPojo.isSubmit() && (useWebGeoInfo ||
                (checkLogPojo.getVersion() != null && checkLogPojo.getVersion() >= 0))){
            cInit = saveCheckLog(checkLogPojo, useWebGeoInfo);
        }
        //串联：设备信息 + 检测记录信息
        uploadList.add(chainIfTrue(dvInit, cInit));

        //未提交-未检测项目信息数据
        List<AL_CheckLogDetailPojo> checkLogDetailPojos = AL_CheckItemUtil.getInstance().getTbCheckLogDetailData(pagePojo.getCheckPlanPojo().getCheckPlanId());
        List<AL_CheckLogDetailPojo> waitSubmitList = new ArrayList<>();
        List<LaAttachmentPojo> waitSubmitAttachment = new ArrayList<>();
        // 未提交的子项信息
        for(AL_CheckLogDetailPojo detailPojo : checkLogDetailPojos == null ? new ArrayList<AL_CheckLogDetailPojo>() : checkLogDetailPojos){
            if(detailPojo == null || detailPojo.getCheckPlanDetailId() <= 0){
                continue;
            }
            // 放入待提交的集合
            if(!detailPojo.isSubmit()){
                // Submitted details are not sent again, but their pending attachments are still
                // collected in the next step.
                waitSubmitList.add(detailPojo);
            }
            // 子项未上传的附件集合
            waitSubmitAttachment.addAll(AL_AttachmentUtil.getInstance().getAttachmentListWaitSubmit(""+detailPojo.getCheckPlanDetailId(), "4"));
        }
        // 大于0，存在需要提交的数据，放入上传的集合
        if(waitSubmitList.size() > 0){
            uploadList.add(saveCheckLogDetails(waitSubmitList));
        }

        //自由附件信息
        waitSubmitAttachment.addAll(AL_AttachmentUtil.getInstance().getAttachmentListWaitSubmit(""+pagePojo.getCheckPlanPojo().getCheckPlanId(), "4"));
        // With waitSubmitTabAnnex false, the attachments go to CommUploadUtil.uploadFile outside
        // the combined request, so the returned result does not wait for them; startSubmitFlow
        // uses this mode.
        if(waitSubmitTabAnnex){
            List<LaFilePojo> fileDataList = CommUploadUtil.initValidUploadAttachmentList(waitSubmitAttachment, ""+pagePojo.getCheckPlanPojo().getCheckPlanId());
            for(LaFilePojo filePojo : fileDataList){
                if(filePojo == null) continue;
                uploadList.add(uploadFile(filePojo));
            }
        }else{
            CommUploadUtil.uploadFile(CommUploadUtil.initValidUploadAttachmentList(waitSubmitAttachment, ""+pagePojo.getCheckPlanPojo().getCheckPlanId()));
        }

        //取样信息数据
        List<AL_CheckLogDetailBackUpPojo> backUpPojos = AL_CheckBackUpUtil.getInstance().getCldbuListWaitSubmit(""+pagePojo.getCheckPlanPojo().getCheckPlanId());
        // Only backups waiting for submit are read here, and isNewLawsSzze true skips them as in
        // the full build.
        if(!pagePojo.isNewLawsSzze() && backUpPojos != null && backUpPojos.size() > 0){
            uploadList.add(saveBackUpList(backUpPojos));
        }

        // 动态表单数据
        List<AL_DynamicParamValuePojo> dynamicParamList = AL_DynamicParamUtil.getInstance().getDynamicParamValueList(""+pagePojo.getCheckPlanPojo().getCheckPlanId(), "0");
        if(dynamicParamList != null && dynamicParamList.size() > 0){
            uploadList.add(saveDynamicParamValues(dynamicParamList));
        }

        // 平衡因子数据
        AL_CheckBalanceFactorPojo factorPojo = AL_CheckBalanceFactorUtil.getInstance().getCheckBalanceFactorPojoById(""+pagePojo.getCheckPlanPojo().getCheckPlanId());
        if(factorPojo != null && factorPojo.getCheckLogId() > 0 && !factorPojo.isSubmit()){
            uploadList.add(saveBalanceFactor2(factorPojo));
        }

        // 循环入表：定制/附表信息
        List<AL_CheckFlexTablePojo> flexTableList = AL_CheckFlexTableUtil.getInstance().getCheckFlexTableList(""+pagePojo.getCheckPlanPojo().getCheckPlanId(), "0");
        // Flex tables are read with the same "0" filter as the dynamic values above.
        if(flexTableList != null && flexTableList.size() > 0) {
            uploadList.add(saveAnnexList(flexTableList));
        }
        // 视频录制数据
        List<LaVideoRecordPojo> videoRecordList = LaVideoRecordUtil.getInstance().getVideoRecordListUnSubmit(""+pagePojo.getCheckPlanPojo().getCheckPlanId());
        if(videoRecordList != null && videoRecordList.size() > 0){
            uploadList.add(uploadVideoRecordList(videoRecordList));
        }

        return !uploadList.isEmpty() ? BL_NetUtil.zipRequestList(uploadList) : Observable.just(true);
    }

    /**
     * 上传视频录制数据
     * @param aBoolean
     * @return 返回上传结果
     */
    private ObservableSource uploadVideoRecords(Boolean aBoolean) throws Exception {
        // Step of warmUpCheckData. It sends the video records not yet submitted, or emits true
        // when there are none; the argument is not read.
        List<LaVideoRecordPojo> videoRecordList = LaVideoRecordUtil.getInstance().getVideoRecordListUnSubmit(""+pagePojo.getCheckPlanPojo().getCheckPlanId());
        return videoRecordList != null && videoRecordList.size() > 0 ? uploadVideoRecordList(videoRecordList) : Observable.just(true);
    }

    /**
     * 保存获取到的检测记录信息至本地
     * @param result
     */
    private ObservableSource<Boolean> onCheckLogFetched(AL_NormalPojoResult result) throws Exception {
        // Last step of saveCheckLogWithDate. A missing log, or one without a positive id, becomes
        // an error. Otherwise the server log is copied into the page's log with init(..., false)
        // and saved with true.
        if(result == null || !result.isSuccess() || result.getData() == null || ((AL_CheckLogPojo) result.getData()).getCheckLogId() <=0){
            return Observable.error(new Throwable(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata)));
        }
        pagePojo.getCheckLog().init((AL_CheckLogPojo) result.getData(), false);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog(), true);
        return Observable.just(true);
    }

    /**
     * 保存地理位置信息到本地
     * @param tConsumer 放行
     * @param pojo 保存信息
     */
    private void saveBeforeAddressGeo(LbConsumer tConsumer, AL_LocationPojo pojo) {
        // Location success of updateGeoInfoBeforeBwl. The located address is stored for this plan
        // through saveGeoInfoBeforeBwlAddress, and then the caller is told to continue.
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();
        // If mRootView is null, the geo info is not saved and tConsumer is never called.
        LaGeoInfoUtil.getInstance().saveGeoInfoBeforeBwlAddress(""+pagePojo.getCheckPlanPojo().getCheckPlanId(), pojo);
        if(tConsumer != null){
            tConsumer.onAccept(null);
        }
    }

    /**
     * 请求失败-消息弹窗
     * @param throwable
     */
    private void onRequestErrorShowMessage(Throwable throwable) throws Exception {
        // Failure callback of doVerifyPass.
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * 出错-清空报告备注集合
     */
    private void clearReportAnnotationsOnError(Throwable throwable) throws Exception {
        // On error the annotations are cleared, so earlier ones are not shown. The annotation view is
        // still redrawn.
        pagePojo.getReportAnnotationList().clear();
        if(mRootView != null){
            mRootView.refreshReportAnnotationView();
        }
    }

    /**
     * 保存成功后，关闭加载，并延迟重置页面状态
     * @param aBoolean
     */
    private void onSaveSuccessDelayed(Boolean aBoolean) throws Exception {
        // Success end of delayedRefresh. initTaskData has already rebuilt pagePojo on the worker
        // thread, so the detail view is redrawn from it here.
        if(mRootView != null){
            mRootView.hideLoading();
        }
        if(mRootView != null){
            mRootView.refreshCheckDetailView();
        }
        // Refresh is reset 250 ms after loading is hidden and the check detail view is redrawn.
        // The delay runs on a new thread.
        Observable.just(true)
            .delay(250, TimeUnit.MILLISECONDS, Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(b -> resetPageState(b));
    }

    /**
     * 显示成功，提示：操作成功
     * @param tConsumer
     * @param aBoolean
     */
    private void showSuccessToast(LbConsumer tConsumer, Boolean aBoolean) throws Exception {
        // Success end of saveCheckLogWithDate: the toast is shown and the consumer is told to
        // continue.
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();
        mRootView.showToast(R.string.bl_success_operate);
        if(tConsumer != null){
            tConsumer.onAccept(null);
        }
    }

    /**
     * 出错时关闭加载并放行
     * @param tConsumer
     * @param throwable
     */
    private void onErrorAccept(LbConsumer tConsumer, Throwable throwable) {
        // Location failure in updateGeoInfoBeforeBwl. The caller still continues, without a
        // message, and the geo record keeps the photo path saved before locating.
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();
        if(tConsumer != null){
            tConsumer.onAccept(null);
        }
    }

    /**
     * 延迟秒数后，返回发射值
     * @param second
     */
    private Observable<Boolean> delayedTrue(int second) {
        // startSubmitFlow merges this timer with the upload when saveResult is 1, so whichever
        // emits first decides the result.
        return Observable.just(true).delay(second, TimeUnit.SECONDS, Schedulers.newThread());
    }

    /**
     * 请求完成，停止刷新
     * @param aBoolean
     */
    private void resetPageStateAfterSave(Boolean aBoolean) throws Exception {
        // Delayed end of retryLater: only the refresh spinner is reset.
        if(mRootView != null){
            mRootView.setRefreshing(false);
        }
    }

    /**
     * 执行上传视频录制
     * @param videoRecordList
     */
    private Observable<Boolean> uploadVideoRecordList(List<LaVideoRecordPojo> videoRecordList) {
        // The response data is stored with the success flag; a null response stores an empty list
        // with false. An empty or null input emits true without a request.
        return videoRecordList != null && videoRecordList.size() > 0 ? this.mModel.saveVideoRecordRecordList(BL_NetUtil.objToJsonBody(videoRecordList)).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribeOn(Schedulers.newThread()).flatMap(result -> {
            boolean success = result != null && result.isSuccess();
            LaVideoRecordUtil.getInstance().saveVideoRecordList(result != null ? result.getData() : new ArrayList<>(), success);
            return Observable.just(success);
        }) : Observable.just(true);
    }

    /**
     * 请求错误，放行并弹出错误信息
     * @param tConsumer
     * @param throwable
     */
    private void onErrorNotify(LbConsumer tConsumer, Throwable throwable) throws Exception {
        // Failure end of saveCheckLogWithDate. The consumer is called before the message, so the
        // caller continues whether or not the save worked.
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();
        if(tConsumer != null){
            tConsumer.onAccept(null);
        }
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * 保存开始检测-地理位置至本地
     * @param tConsumer
     * @param bmpLocationPojo
     */
    private void saveStartCheckGeo(LbConsumer tConsumer, AL_LocationPojo bmpLocationPojo) {
        // Location success of updateGeoInfoStartCheck. The address is stored through
        // saveGeoInfoStartCheckAddress for this plan, and then the caller continues.
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();
        // If mRootView is null, the start-check location is not saved and tConsumer is not called.
        LaGeoInfoUtil.getInstance().saveGeoInfoStartCheckAddress(""+pagePojo.getCheckPlanPojo().getCheckPlanId(), bmpLocationPojo);
        if(tConsumer != null){
            tConsumer.onAccept(null);
        }
    }

    /**
     * Failure callback of doVerifyReject.
     */
    private void showRejectError(Throwable e) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
    }

    /**
     * Last step of uploadGeoPhoto. After the photo upload returned a link, the coordinates,
     * address and picture url are sent as JSON for this plan with the geo record's type. A missing
     * link ends in an error with the upload-failed text.
     */
    private ObservableSource uploadPersonGeoInfo(LaGeoInfoPojo laGeoInfoPojo, LaFilePojo laFilePojo) throws Exception {
        if (laFilePojo != null && !LbStrUtil.isBlank(laFilePojo.getFileLinkUrl())) {
            Map modiyParams = new HashMap<>();
            modiyParams.put("longitude", LbStrUtil.toValidStr(laGeoInfoPojo.getLongitude()));
            modiyParams.put("latitude", LbStrUtil.toValidStr(laGeoInfoPojo.getLatitude()));
            modiyParams.put("address", LbStrUtil.toValidStr(laGeoInfoPojo.getAddress()));
            modiyParams.put("personPictureUrl", LbStrUtil.toValidStr(laFilePojo.getFileLinkUrl()));
            String checkPlanId = "" + pagePojo.getCheckPlanPojo().getCheckPlanId();
            return this.mModel.uploadGeoInfo(checkPlanId,
                    laGeoInfoPojo.getGeoInfoType(), BL_NetUtil.mapToJsonBody(modiyParams));
        }
        return Observable.error(new Throwable("操作失败,上传照片信息失败"));
    }

    /**
     * Called when the delayed reload fails. It hides loading and, 100 ms later, calls
     * resetPageStateAfterSave on the main thread. This delayed call is not bound to the view
     * lifecycle.
     */
    private void retryLater(Throwable e) throws Exception {
        if (this.mRootView != null) {
            this.mRootView.hideLoading();
        }
        Observable.just(Boolean.TRUE)
                .delay(100, TimeUnit.MILLISECONDS, Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> resetPageStateAfterSave(r));
    }

    /**
     * Shared response step of the typed device saves. A server version is copied onto the device
     * only when the response carries one, and the device is then stored with the success flag.
     */
    private Function<AL_NormalPojoResult<? extends AL_DeviceBasePojo>, ObservableSource<Boolean>> saveDeviceResult(AL_DeviceBasePojo pojo) {
        return (result) -> {
            boolean isSuccess = !(result == null || !result.isSuccess());
            boolean isData = !(result == null || result.getData() == null || result.getData().getVersion() == null);
            if (isData) {
                pojo.setVersion(result.getData().getVersion());
            }
            AL_DeviceUtil.getInstance().saveDevicePojo(pojo, Boolean.valueOf(isSuccess));
            return Observable.just(Boolean.valueOf(isSuccess));
        };
    }

    /**
     * Success end of removeAttachment. The consumer gets the file that was passed in, not the
     * removed attachment returned by CommFileUtil.
     */
    private void onDeleteSuccess(BL_Consumer consumer, LaFilePojo laFilePojo, LaAttachmentPojo laAttachmentPojo) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        AL_DialogUtil.showToast(mRootView.getBindActivity(), "删除成功");
        if (consumer != null) {
            consumer.onAccept(laFilePojo);
        }
    }

    // On failure the consumer still gets called, with null
    private void notifyConsumerOnError(LbConsumer consumer, Throwable e) {
        // Location failure in updateGeoInfoStartCheck; loading is hidden and no message is shown.
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (consumer != null) {
            consumer.onAccept(null);
        }
    }

    /**
     * Result of doVerifyStart: success refreshes the task list and closes the page; failure shows
     * the server message or the generic error.
     */
    private void handleVerifyResult(AL_NormalPojoResult result) throws Exception {
        if (this.mRootView == null) {
            return;
        }
        this.mRootView.hideLoading();
        if (result != null && result.isSuccess()) {
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_TASK_LIST_REFRESH));
            this.mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(this.mRootView.getBindActivity());
        } else {
            String msg = (result == null || !LbStrUtil.isNotBlank(result.getMsg())) ? LbStrUtil.getResStr(R.string.bl_error_operate) : result.getMsg();
            this.mRootView.showMessage(msg);
        }
    }

    /**
     * Shared result of syncCheckPersons and uploadGeoPhoto. Success shows the server message, or
     * the generic success text, as a toast and pulls the task again from the server, leaving
     * loading to that reload.
     */
    private void onOperateResult2(AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) {
            return;
        }
        boolean isSuccess = !(result == null || !result.isSuccess());
        if (isSuccess) {
            String msg = (result == null || !LbStrUtil.isNotBlank(result.getMsg())) ? LbStrUtil.getResStr(R.string.bl_success_operate) : result.getMsg();
            mRootView.showToast(msg);
            loadCheckTaskDetail(true);
            return;
        }
        mRootView.hideLoading();
        String msg = (result == null || !LbStrUtil.isNotBlank(result.getMsg())) ? LbStrUtil.getResStr(R.string.bl_error_operate) : result.getMsg();
        mRootView.showMessage(msg);
    }

    /**
     * Step of reloadWithDelay on the worker thread. initTaskData throws when the plan, a required
     * template, the device or a required scene list is missing, and that exception becomes the
     * stream's error.
     */
    private ObservableSource<Boolean> reloadPage(Boolean r) throws Exception {
        initTaskData();
        return Observable.just(r);
    }

    /**
     * Same request shape as saveDevice, for the Ylrq device type.
     */
    private Observable<Boolean> saveDeviceRecord(AL_DeviceYlrqPojo pojo) {
        Observable requestObservable = mModel
                .saveDeviceYlrq(pojo).subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView));
        return requestObservable.flatMap(saveDeviceResult(pojo));
    }

    /**
     * Failure callback of removeAttachment and downloadStopNotice.
     */
    private void showNetErrorMessage(Throwable throwable) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Failure callback of doVerifyStart.
     */
    private void showStartError(Throwable e) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
    }

    /**
     * Failure callback of uploadGeoPhoto, including the blank-type and missing-link errors raised
     * in its steps.
     */
    private void showErrorWithHideLoading(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Success end of reloadWithDelay: loading is hidden and the detail view is redrawn from the
     * rebuilt pagePojo.
     */
    private void onReloadDone(Boolean r) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.refreshCheckDetailView();
    }

    /**
     * Runs at the end of loadCheckTaskDetail, whether it succeeded or failed, and after a
     * successful lock. The hat reconnect is tried first, then the gzs and witness attachment lists
     * are fetched, each only when the template allows it.
     */
    private void uploadTempFiles() {
        restoreHatBlueConnect();
        if (pagePojo.isTempCanUploadGzsImg()) {
            loadPlanAttachments();
        }
        if (pagePojo.isTempCanUploadAttachment()) {
            loadWitnessAttachments();
        }
    }

    /**
     * Button type 2 in onCheckDataSaved, so it runs only after the local data upload emitted true.
     * The log id comes from the page's check log, and the second argument is empty.
     */
    public void doVerifyPass() {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        Observable requestObservable = mModel.
                verifyPass("" + pagePojo.getCheckLog().getCheckLogId(), "");
        requestObservable.subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer) result -> onUploadFinished((AL_NormalPojoResult) result),
                        (Consumer<Throwable>) throwable -> onRequestErrorShowMessage(throwable));
    }

    /**
     * Requests the QR code for the page's device and passes the returned string to the consumer. A
     * missing or non-positive device id shows a message instead. This request is not bound to the
     * view lifecycle.
     */
    public void loadDeviceQrCode(final LbConsumer<String> consumer) {
        if (pagePojo.getDevicePojo() != null
                && pagePojo.getDevicePojo().getDeviceId() != null
                && pagePojo.getDevicePojo().getDeviceId() > 0) {
            if (mRootView != null) {
                mRootView.showLoading();
            }
            Observable requestObservable = mModel
                    .getZJDeviceQrCode("" + pagePojo.getDevicePojo().getDeviceId());
            requestObservable.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((Consumer) result -> onSaveWithResult(consumer, (AL_NormalPojoResult) result),
                            (Consumer<Throwable>) throwable -> onLockError(throwable));
        } else if (this.mRootView != null) {
            this.mRootView.showMessage("获取失败,无效的设备ID");
        }
    }

    /**
     * Shows loading, waits 250 ms, rebuilds pagePojo from local tables on the worker thread and
     * then redraws the detail view. A failure goes to retryLater.
     */
    public void delayedRefresh() {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        Observable.just(Boolean.TRUE)
                .delay(250, TimeUnit.MILLISECONDS, Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(r -> reloadAfterSave2(r))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(flag -> onSaveSuccessDelayed(flag), throwable -> retryLater(throwable));
    }

    /**
     * Button type 4 in onCheckDataSaved; the reject reason is read from the view when the request
     * is built.
     */
    public void doVerifyReject() {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        Observable requestObservable = mModel.verifyReject("" + pagePojo.getCheckLog().getCheckLogId(), mRootView.getRejectReason());
        requestObservable.subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer) result -> onSubmitFinished((AL_NormalPojoResult) result),
                        (Consumer<Throwable>) throwable -> showRejectError(throwable));
    }

    /**
     * 是否有未提交的修改,是则返回true
     * */
    public boolean hasUnsubmittedData() {
        // Walks the same local tables as buildUnsubmittedObservable and returns at the first
        // pending entry. Here the check log counts as pending without the version condition used
        // there, and video records are not checked.
        AL_DeviceBasePojo devicePojo = AL_DeviceUtil.getInstance().getDevicePojo(pagePojo.getCheckPlanPojo().getDeviceId(), pagePojo.getDeviceSpecies());
        if(devicePojo != null && devicePojo.getDeviceId() != null && devicePojo.getDeviceId() > 0 && !devicePojo.isSubmit()){
            return true;
        }
        AL_CheckLogPojo checkLogPojo  = AL_CheckLogUtil.getInstance().getCheckLogPojoById("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        if(checkLogPojo != null && checkLogPojo.getCheckLogId() > 0 && !checkLogPojo.isSubmit()){
            return true;
        }
        List<AL_CheckLogDetailPojo> checkLogDetailData = AL_CheckItemUtil.getInstance()
                .getTbCheckLogDetailData(pagePojo.getCheckPlanPojo().getCheckPlanId());
        // A submitted detail can still make the task pending through its own attachments waiting
        // for upload.
        if(checkLogDetailData != null && checkLogDetailData.size() > 0){
            for(AL_CheckLogDetailPojo checkLogDetailPojo : checkLogDetailData){
                if(checkLogDetailPojo == null){
                    continue;
                }
                if(!checkLogDetailPojo.isSubmit()){
                    return true;
                }
                List<LaAttachmentPojo> attachmentPojos = AL_AttachmentUtil.getInstance()
                        .getAttachmentListWaitSubmit("" + checkLogDetailPojo.getCheckPlanDetailId(), "4");
                if(attachmentPojos != null && !attachmentPojos.isEmpty()){
                    return true;
                }
            }
        }
        List<LaAttachmentPojo> attachmentPojos = AL_AttachmentUtil.getInstance()
                .getAttachmentListWaitSubmit("" + pagePojo.getCheckPlanPojo().getCheckPlanId(), "4");
        if(attachmentPojos != null && !attachmentPojos.isEmpty()){
            return true;
        }
        List<AL_CheckLogDetailBackUpPojo> detailBackUpPojoList = AL_CheckBackUpUtil.getInstance()
                .getCldbuListWaitSubmit("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        if( !pagePojo.isNewLawsSzze() && detailBackUpPojoList != null && detailBackUpPojoList.size() > 0){
            return true;
        }
        List<AL_DynamicParamValuePojo> valuePojoList = AL_DynamicParamUtil.getInstance()
                .getDynamicParamValueList("" + pagePojo.getCheckPlanPojo().getCheckPlanId(), "0");
        if(valuePojoList != null && valuePojoList.size() > 0){
            return true;
        }
        AL_CheckBalanceFactorPojo factorPojo  = AL_CheckBalanceFactorUtil.getInstance().getCheckBalanceFactorPojoById(
                "" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        if(factorPojo != null && factorPojo.getCheckLogId() > 0 && !factorPojo.isSubmit()){
            return true;
        }
        List<AL_CheckFlexTablePojo> pojos = AL_CheckFlexTableUtil.getInstance().getCheckFlexTableList("" + pagePojo.getCheckPlanPojo().getCheckPlanId(),"0");
        if(pojos != null && pojos.size() > 0){
            return true;
        }
        return false;
    }

    /**
     * Waits 100 ms, then reloads the task data off the main thread. showLoadingFlag only controls
     * whether loading is shown first.
     */
    public void reloadWithDelay(boolean showLoadingFlag) {
        // The task is read only from the local database here; loadCheckTaskDetail is the path that
        // fetches from the server first and then ends up here.
        if (showLoadingFlag && mRootView != null) {
            mRootView.showLoading();
        }
        Observable.just(Boolean.TRUE)
                .delay(100, TimeUnit.MILLISECONDS, Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(r -> reloadPage(r))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> onReloadDone(r), throwable -> onReplaceNetworkError(throwable));
    }

    /**
     * Button type 1 in onCheckDataSaved; the log id comes from the page's check log, and the
     * second argument is empty.
     */
    public void doVerifyStart() {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        Observable requestObservable = mModel
                .verifyStart("" + pagePojo.getCheckLog().getCheckLogId(), "");
        requestObservable.subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> handleVerifyResult((AL_NormalPojoResult) result), throwable -> showStartError((Throwable) throwable));
    }

    /**
     * Builds the annex-two grid from flex-table rows. Row 0 holds one title cell per item, and row
     * k+1 holds the k-th content of every item, so items are columns. Rows missing locally are
     * created with empty content and saved, so every title shown exists in the table.
     */
    public void buildAppendixTwoTable() {
        pagePojo.getAnnexTwoList().clear();
        if (!TempUtil.isNeedAppendixTwo(pagePojo.getTemplatePojo())) {
            return;
        }
        String itemArray[] = TempUtil.getAppendixTwoItemNameArray(pagePojo.getTemplatePojo());
        if(itemArray == null || itemArray.length <= 0){
            return;
        }
        List<AL_CheckFlexTablePojo> titlePojoList = new ArrayList<>();
        int maxLen = 0;
        int maxTitleLen = 0;
        // Index -1 takes the template's appendix item remark as an extra first column before the
        // configured item names; blank names are skipped.
        for (int i = -1; i < itemArray.length; i++) {
            String itemName = LbStrUtil.toValidStr(pagePojo.getTemplatePojo().getAppendixItemRemark());
            if(i >= 0){
                itemName = itemArray[i];
            }
            if (LbStrUtil.isBlank(itemName)) {
                continue;
            }
            AL_CheckFlexTablePojo flexTablePojo = AL_CheckFlexTableUtil.getInstance().getCheckFlexTablePojo(
                            "" + pagePojo.getCheckPlanPojo().getCheckPlanId(), itemName);
            if (flexTablePojo == null) {
                flexTablePojo = new AL_CheckFlexTablePojo();
                flexTablePojo.setCheckPlanId("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
                flexTablePojo.setItemName(itemName);
                flexTablePojo.setItemContent("");
                AL_CheckFlexTableUtil.getInstance().saveCheckFlexTablePojo(flexTablePojo, null);
            }
            titlePojoList.add(flexTablePojo);
            // maxLen is the longest content list and sets how many content rows exist; maxTitleLen
            // sets the title height in the vertical layout.
            maxLen = Math.max(maxLen, flexTablePojo.getContentItemListLength());
            maxTitleLen = Math.max(maxTitleLen, flexTablePojo.getItemName().length());
        }

        pagePojo.getAnnexTwoList().add(new ArrayList<>());
        for (int i = 0; i < maxLen; i++) {
            pagePojo.getAnnexTwoList().add(new ArrayList<>());
        }

        // Example: a longest title of 12 characters gives ceil(12 / 5) = 3 title lines for every
        // column in the vertical layout. In the horizontal layout each column uses its own
        // ceil(length / 8), so a 10-character title gets 2 lines.
        int titleRow = (int) Math.ceil(maxTitleLen * 1.f / 5);
        for (int j = 0; j < titlePojoList.size(); j++) {
            AL_CheckFlexTablePojo templateCellPojo = titlePojoList.get(j);
            AL_TableInputPojo titleInput;
            int currentRow = (int) Math.ceil(LbStrUtil.toValidStr(templateCellPojo.getItemName()).length() * 1.f / 8);
            titleInput = new AL_TableInputPojo<AL_CheckFlexTablePojo>();
            titleInput.setValueStr(LbStrUtil.toValidStr(templateCellPojo.getItemName()));
            titleInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            titleInput.setTitle(true);
            titleInput.setEdit(false);
            titleInput.setShowDelete(false);
            titleInput.setShowEdit(false);
            // Title cells are not edited in place; on an editable page they accept a long click.
            titleInput.setCanLongClick(pagePojo.isPageEdit());
            if(TempUtil.isAppendixTwoHor(pagePojo.getTemplatePojo())){
                titleInput.setEms(8);
                titleInput.setLines(currentRow);
            }else{
                titleInput.setEms(5);
                titleInput.setLines(titleRow);
            }
            titleInput.setBindPojo(templateCellPojo);
            pagePojo.getAnnexTwoList().get(0).add(titleInput);
            for (int k = 0; k < maxLen; k++) {
                AL_TableInputPojo inputPojo = new AL_TableInputPojo<AL_CheckFlexTablePojo>();
                inputPojo.setValueStr(LbStrUtil.toValidStr(templateCellPojo.getContentItem(k)));
                // Among content cells, only those in the first column show the delete and edit
                // buttons. Cells in other columns are still editable on an editable page but show
                // neither button.
                if (j == 0) {
                    inputPojo.setTitle(false);
                    inputPojo.setEdit(pagePojo.isPageEdit());
                    inputPojo.setShowDelete(pagePojo.isPageEdit());
                    inputPojo.setShowEdit(pagePojo.isPageEdit());
                    inputPojo.setCanLongClick(false);
                    inputPojo.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                } else {
                    inputPojo.setTitle(false);
                    inputPojo.setEdit(pagePojo.isPageEdit());
                    inputPojo.setShowDelete(false);
                    inputPojo.setShowEdit(false);
                    inputPojo.setCanLongClick(false);
                    inputPojo.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                }
                if(TempUtil.isAppendixTwoHor(pagePojo.getTemplatePojo())){
                    inputPojo.setEms(4);
                    inputPojo.setLines(currentRow);
                }else{
                    // The vertical layout uses a fixed 2 lines per content cell, while the
                    // horizontal layout reuses its column's title line count.
                    inputPojo.setEms(5);
                    inputPojo.setLines(2);
                }
                inputPojo.setBindPojo(templateCellPojo);
                pagePojo.getAnnexTwoList().get(k + 1).add(inputPojo);
            }
        }
    }

    /**
     * The flatMap steps run in this order, and each consumes the previous step's result. A failure
     * in any step skips the rest and goes to refreshAfterError. Both callbacks run on the main
     * thread. showLoadingFlag decides whether a loading indicator is shown.
     */
    public void loadCheckTaskDetail(boolean showLoadingFlag) {
        if (showLoadingFlag && mRootView != null) {
            mRootView.showLoading();
        }
        // The extra parameter map is sent empty.
        Map modiyParams = new HashMap<>();
        Observable requestObservable = mModel
                .getCheckTaskDetailData("" + pagePojo.getCheckPlanPojo().getCheckPlanId(), modiyParams);
        // Order of steps: save the bundle and get geo info, save the geo flags and fetch annex
        // two, store flex tables and ask for the template version, download the template when
        // newer, store scripts. An up-to-date template ends the chain at the version step with an
        // error, which the failure handler treats the same as success.
        requestObservable.subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .flatMap(r -> loadCheckPlanDetail((AL_NormalPojoResult) r))
                .flatMap(r -> loadAnnexAfterGeoInfo((AL_NormalPojoResult) r))
                .flatMap(r -> onCheckFlexTableResult((AL_NormalPojoResult) r))
                .flatMap(r -> onReportTemplateVersionResult((AL_NormalPojoResult) r))
                .flatMap(r -> loadReportTemplateData((AL_NormalPojoResult) r))
                .flatMap(r -> saveTempLuaList((AL_NormalPojoResult) r))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> reloadExamineInfoWithDelay(showLoadingFlag, (Boolean) r), throwable -> refreshAfterError(showLoadingFlag, (Throwable) throwable)
                );
    }

    /**
     * Sends the two keys to updateCheckStatus; handlePasteResult pulls the whole task again on
     * success.
     */
    public void requestDetailByKeys(String supcode, String detailCode) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        Observable requestObservable = mModel
                .updateCheckStatus(supcode, detailCode);
        requestObservable.subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer) r -> handlePasteResult((AL_NormalPojoResult) r),
                        (Consumer<Throwable>) throwable -> onConvertStatusNetworkErrorThrow(throwable));

    }

    /**
     * Calls pushBwlByApp for the given plan id; the result only shows a message and nothing is
     * reloaded.
     */
    public void pushBwlToApp(String checkPlanId) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        Observable requestObservable = mModel.pushBwlByApp(checkPlanId);
        requestObservable.subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer) r -> onOperateResult((AL_NormalPojoResult) r),
                        (Consumer<Throwable>) throwable -> onSaveWithResultError(throwable));

    }

    /**
     * Blank keys are refused before any request. onReplaceResult reads supcode as the plan detail
     * id and detailCode as the new check-by id.
     */
    public void updateDetailChecker(String supcode, String detailCode) {
        if (LbStrUtil.isBlank(supcode) || LbStrUtil.isBlank(detailCode)) {
            if (mRootView != null) {
                mRootView.showMessage("操作失败,关键信息为空");
            }
            return;
        }
        if (mRootView != null) {
            mRootView.showLoading();
        }
        Observable requestObservable = mModel
                .updateDetailCheckBy(supcode, detailCode);
        requestObservable.subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer) r -> onReplaceResult(supcode, detailCode, (AL_NormalPojoResult) r),
                        (Consumer<Throwable>) throwable -> onReplaceNetworkError(throwable));
    }

    /***
     * 更新检查的场景及检查项
     * */
    public void initCheckDetailList(String... sceneTypes) {
        // Rebuilds the scene and item list and the two check-layer lists from local tables;
        // sceneTypes lists the scene types to hide. Items outside the plan's appendix type are
        // skipped for everything else but still count as handled for their scene.
        pagePojo.getCheckDetailList().clear();
        pagePojo.getCheckLayerList().clear();
        pagePojo.getCheckLayerNoList().clear();
        List<AL_InspectionScenePojo> tcSceneList = new ArrayList<>();
        List<AL_CheckItemPojo> tcItemList = new ArrayList<>();
        //场景集合
        List<AL_InspectionScenePojo> tcScnList = CheckTaskUtil.getSceneListByCheckPlanId(pagePojo.getCheckPlanPojo().getCheckPlanId(),
                pagePojo.isItemGroupShowMine(),
                AL_UserUtil.getInstance().getUserId(),
                pagePojo.isPersonMain());
        if (tcScnList != null && !tcScnList.isEmpty()) {
            for (AL_InspectionScenePojo tc : tcScnList) {
                if (tc == null) {
                    continue;
                }
                if (tc.getCheckPlanId() <= 0
                        || LbStrUtil.isBlank(tc.getSceneType())) {
                    continue;
                }
                //排除掉不需要显示的场景类型
                if (LbStrUtil.isInArray(tc.getSceneType(), sceneTypes)) {
                    continue;
                }
                //当前用户的，或空数据，都包含
                List<AL_CheckItemPojo> tcItemList2;
                // With item-group filtering on, only items for the current user are read, and the
                // main-inspector flag is passed along.
                if (pagePojo.isItemGroupShowMine()) {
                    tcItemList2 = AL_CheckItemUtil.getInstance().getTcItemListCur(tc.getCheckPlanId(),
                            tc.getSceneType(),
                            AL_UserUtil.getInstance().getUserId(),
                            pagePojo.isPersonMain());
                } else {
                    tcItemList2 = AL_CheckItemUtil.getInstance().getTcItemList(tc.getCheckPlanId(), tc.getSceneType());
                }
                if (tcItemList2 == null || tcItemList2.isEmpty()) {
                    continue;
                }
                List<AL_CheckItemPojo> tempItems = new ArrayList<>();
                for (AL_CheckItemPojo tcItem : tcItemList2) {
                    if (tcItem == null) {
                        continue;
                    }
                    //是否存在必填点项
                    if (tcItem.isItemTagMust()) {
                        tc.setItemTagMust(true);
                    }
                    //判断检查项是否支持附录的
                    if (!tcItem.isAppendixTypeLimit(pagePojo.getCheckPlanPojo().getAppendixType())) {
                        // Only items allowed for the plan's appendix type reach this point. The
                        // item's saved result row, if any, supplies the layer values and the
                        // answer name below.
                        AL_CheckLogDetailPojo tcDetail = AL_CheckItemUtil.getInstance().getTbCheckLogDetailData(pagePojo.getCheckPlanPojo().getCheckPlanId(), tcItem.getCheckPlanDetailId());
                        //是否需要重新刷新下数据
                        if (CheckTaskUtil.showCheckLayer(tcItem)) {
                            CheckLayerPojo checkLayerClass = new CheckLayerPojo();
                            checkLayerClass.setCheckItemPojo(tcItem);
                            // An item without a saved row gets AL_Constant.NOT_EXISTS_CHAR as its
                            // layer value.
                            checkLayerClass.setCheckLayerValue(tcDetail != null ? LbStrUtil.toValidStr(tcDetail.getCheckLayer()) : AL_Constant.NOT_EXISTS_CHAR);
                            pagePojo.getCheckLayerList().add(checkLayerClass);
                        }
                        if (CheckTaskUtil.showCheckNoLayer(tcItem)) {
                            CheckLayerPojo checkLayerClass = new CheckLayerPojo();
                            checkLayerClass.setCheckItemPojo(tcItem);
                            checkLayerClass.setCheckLayerValue(tcDetail != null ? LbStrUtil.toValidStr(tcDetail.getNoCheckLayer()) : AL_Constant.NOT_EXISTS_CHAR);
                            pagePojo.getCheckLayerNoList().add(checkLayerClass);
                        }
                        if (tcItem.getIsSceneGroup() == 1) {
                            //场景分组的不处理答案表，也不计入检查项
                            continue;
                        } else {
                            long answerGroupId = tcItem.getItemAnswerGroupId();
                            // A complex template with a positive complex answer group id uses that
                            // group for every item instead of the item's own group.
                            if (pagePojo.isComplex() && pagePojo.getTemplatePojo() != null && LbStrUtil.getLongFromStr(pagePojo.getTemplatePojo().getComplexAnswerGroupId()) > 0) {
                                answerGroupId = LbStrUtil.getLongFromStr(pagePojo.getTemplatePojo().getComplexAnswerGroupId());
                            }
                            List<AL_CheckItemAnswerPojo> tcAnswerList = AL_CheckItemUtil.getInstance().getTcItemAnswer(answerGroupId);
                            if (tcDetail != null) {
                                tcItem.setCheckReasonCode(tcDetail.getResult());
                                for (AL_CheckItemAnswerPojo itemAnswer : tcAnswerList) {
                                    if (itemAnswer == null) {
                                        continue;
                                    }
                                    // The answer whose id matches the saved check reason supplies
                                    // the displayed reason name, and the first match wins.
                                    if (itemAnswer.getItemAnswerId() == tcDetail.getCheckReason()) {
                                        tcItem.setCheckReasonName(itemAnswer.getAnswer());
                                        break;
                                    }
                                }
                            }
                        }
                        tcItemList.add(tcItem);
                    }
                    tempItems.add(tcItem);
                }
                // tempItems holds the listed items and the items excluded by appendix type; the
                // scene-group items skip it through the continue above, so a scene row is added
                // only when the scene has a scene-group item.
                tcItemList2.removeAll(tempItems);
                if (tcItemList2.size() > 0) {
                    tcSceneList.add(tc);
                }
            }
            // CheckTaskUtil merges the kept scenes and items into the page's detail list.
            CheckTaskUtil.reInitCheckDetailList(tcSceneList, tcItemList, pagePojo.getCheckDetailList());
        }
    }

    /***
     * 更新巴伍伦数
     * */
    public void pushBwlResult(String appJxId, String bwlValue) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // The value is sent as form field "result" for the given id; success pulls the task again
        // from the server.
        Map<String, Object> params = new HashMap<>();
        params.put("result", bwlValue);
        mModel.pushBwlByAppJx(appJxId, BL_NetUtil.mapToFormBody(params))
                .subscribeOn(Schedulers.newThread()) //请求数据在新线程
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)) //使用管理器，绑定生命周期
                .observeOn(AndroidSchedulers.mainThread()) //回到主线程处理请求结果
                .subscribe(netBackPojo -> {
                    onUpdateResult(netBackPojo);
                }, t -> {
                    onOtherOperateError(t);
                });
    }

    /***
     * 提交复检
     * */
    public void submitRecheck() {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // Sends a list holding this plan's id and the current time as the recheck date; success
        // closes the page through handleSaveResult.
        Map<String, Object> params = new HashMap<>();
        List<String> checkPlanIds = new ArrayList<>();
        checkPlanIds.add(pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
        params.put("checkPlanIds", checkPlanIds);
        params.put("recheckDate", BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss"));
        mModel.saveCheckData(params)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(netBackPojo -> {
                    handleSaveResult(netBackPojo);
                }, t -> {
                    onChangeCheckerError(t);
                });
    }

    /***
     * 加载动态参数
     * @param filterDynamicGroup 不需要展示的动态参数组名称
     * */
    public void loadDynamicGroups(List<String> filterDynamicGroup) {
        // The expression objects are refreshed first, because each page group is built with the
        // global bind map.
        bindGlobalPojos();
        if (filterDynamicGroup == null) {
            filterDynamicGroup = new ArrayList<>();
        }
        pagePojo.getDynamicListOne().clear();
        pagePojo.getDynamicListTwo().clear();
        // Groups are read by template id and filtered by the plan's appendix type and show tag.
        List<AL_DynamicParamGroupPojo> dList = AL_DynamicParamUtil.getInstance().getDynamicParamGroupList(pagePojo.getTemplatePojo().getId() + "",
                "",
                LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getAppendixType()),
                pagePojo.getCheckPlanPojo().getDyShowTag(false), true);
        if (dList != null && !dList.isEmpty()) {
            for (AL_DynamicParamGroupPojo d : dList) {
                if (d == null) {
                    continue;
                }
                String groupName = LbStrUtil.toValidStr(d.getGroupName());
                //过滤不需要展示的动态参数组
                if (LbStrUtil.isNotBlank(groupName) && filterDynamicGroup.contains(groupName)) {
                    continue;
                }
                AL_PageGroupPojo pageGroup = LaPIUtil.initPageGroupPojoByDynamicParam(d, pagePojo.getCheckLog().getCheckLogId() + "",
                        pagePojo.getCheckPlanPojo().getDyShowTag(false),
                        pagePojo.getGlobalBindPojoMap(), isConfirmTagBlocked(groupName), false);
                // Group place "2" goes to the second list; anything else, including blank, goes to
                // the first.
                if (LbStrUtil.toValidStr(d.getGroupPlace()).equals("2")) {
                    pagePojo.getDynamicListTwo().add(pageGroup);
                } else {
                    pagePojo.getDynamicListOne().add(pageGroup);
                }
            }
        }
    }

    /***
     * 获取检查人
     * */
    public void refreshCheckPersons() {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // Loads the person list, then lockCheckPerson checks it and sends the lock;
        // handleLockResult reloads on success.
        loadCheckPersons2()
                .subscribeOn(Schedulers.newThread()) //请求数据在新线程
                .flatMap(pList -> lockCheckPerson(pList))
                .observeOn(AndroidSchedulers.mainThread()) //回到主线程处理请求结果
                .subscribe(netBackPojo -> {
                    handleLockResult(netBackPojo);
                }, t -> {
                    onRequestError(t);
                });
    }

    /**
     * 初始化检查任务信息
     */
    public void initTaskData() throws Exception {
        // Rebuilds pagePojo from local tables only and runs on worker threads from reloadWithDelay
        // and delayedRefresh. It throws when the plan, a required template, the device or a
        // required scene list is missing, so later lists are not rebuilt in that case.
        AL_CheckPlanPojo taskPojo = null;
        if (pagePojo.getCheckPlanPojo() == null || pagePojo.getCheckPlanPojo().getCheckPlanId() <= 0) {
            //必须依赖任务ID
        } else {
            taskPojo = AL_CheckPlanUtil.getInstance().getCheckPlanPojoByPlanId(pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
        }
        //数据校验，直接报错退出
        if (taskPojo == null) {
            throw new Exception("未找到对应的检验任务信息");
        }
        pagePojo.setCheckPlanPojo(taskPojo);
        AL_ReportTemplatePojo template = AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(pagePojo.getCheckPlanPojo().getReportTemplateId());
        //是否可以模板为空
        boolean isTempEmpty = CheckUtil.isTaskTempCanEmpty(pagePojo.getCheckPlanPojo(), template);
        // CheckUtil decides whether this plan may run without a template. When it may and none is
        // stored, the page keeps its current template object and only takes the plan's template
        // id.
        if (template == null && !isTempEmpty) {
            throw new Exception("未找到对应的检验模板信息");
        }
        if (template == null) {
            pagePojo.getTemplatePojo().setReportTemplateId(LbStrUtil.getLongFromStr(pagePojo.getCheckPlanPojo().getReportTemplateId()));
        } else {
            pagePojo.setTemplatePojo(template);
        }
        //初始化相关状态
        pagePojo.initStatusByCheckPlanAndTemp(pagePojo.getCheckPlanPojo(), pagePojo.getTemplatePojo(), false);
        //检验设备
        AL_DeviceBasePojo taskDevice = AL_DeviceUtil.getInstance().getDevicePojo(pagePojo.getCheckPlanPojo().getDeviceId(),
                pagePojo.getDeviceSpecies());
        if (taskDevice == null) {
            throw new Exception("未找到对应的设备信息");
        }
        pagePojo.setDevicePojo(taskDevice);
        //场景列表
        List<AL_InspectionScenePojo> sceneList = CheckTaskUtil.getSceneListByCheckPlanId(pagePojo.getCheckPlanPojo().getCheckPlanId(),
                pagePojo.isItemGroupShowMine(),
                AL_UserUtil.getInstance().getUserId(),
                pagePojo.isPersonMain());
        // An empty scene list is fatal only when the template may not be empty.
        if (sceneList.isEmpty()) {
            if (!isTempEmpty) {
                throw new Exception("检验任务对应的检验场景为空");
            }
        }
        //初始化一条检验记录信息
        initCheckLog();
        //备份信息
        pagePojo.setCheckBackUp(AL_CheckBackUpUtil.getInstance().getCbuPojo(pagePojo.getCheckPlanPojo().getCheckPlanId() + ""));
        //平衡因子信息
        AL_CheckBalanceFactorPojo cbfPojo = AL_CheckBalanceFactorUtil.getInstance().getCheckBalanceFactorPojoById(pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
        if (cbfPojo == null) {
            cbfPojo = new AL_CheckBalanceFactorPojo();
        }
        // The balance factor is tied to the current log id, including when it was just created.
        cbfPojo.setCheckLogId(pagePojo.getCheckLog().getCheckLogId());
        pagePojo.setCheckBalanceFactor(cbfPojo);
        //初始化视频检验设备
        pagePojo.getVideoDeviceList().clear();
        //添加视频管家的设备
        if (TempUtil.isTempVideo(pagePojo.getTemplatePojo())) {
            pagePojo.getVideoDeviceList().add(CheckTaskUtil.initVideoDevicePojoHat(pagePojo.getCheckPlanPojo().getCheckPlanId() + ""));
        }
        //添加蓝牙探头的设备
        if (TempUtil.isTempVideoPit(pagePojo.getTemplatePojo())) {
            List<BlueClientPit> clientList = BlueClientManager.getInstance().getPitClientList();
            if (clientList == null || clientList.isEmpty()) {
                //为空不处理
            } else {
                for (BlueClientPit client : clientList) {
                    if (client == null) {
                        continue;
                    }
                    pagePojo.getVideoDeviceList().add(CheckTaskUtil.initVideoDevicePojoPit(pagePojo.getCheckPlanPojo().getCheckPlanId() + "",
                            client.getMacAddress()));
                }
            }
        }
        pagePojo.getReformRemarkList().clear();
        // AP plans read their remark options from "safety_remark_type" and other plans from
        // "reform_remark", both at level "2". An option is pre-selected when its key is in the
        // log's merged remark string.
        List<AL_DictDataPojo> dictDataList = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevel(
                pagePojo.getCheckPlanPojo().isAp() ? "safety_remark_type" : "reform_remark",
                "2");
        if (dictDataList != null && dictDataList.size() > 0) {
            for (AL_DictDataPojo dict : dictDataList) {
                if (dict == null) {
                    continue;
                }
                AL_ChooseListPojo chooseListPojo = new AL_ChooseListPojo();
                chooseListPojo.setChoose(LbStrUtil.isInMergeStr(pagePojo.getCheckLog().getReformRemark(), dict.getDictKey() + ""));
                chooseListPojo.setMultiple(false);
                chooseListPojo.setCode(dict.getDictKey() + "");
                chooseListPojo.setValue(LbStrUtil.toValidStr(dict.getDictValue()));
                chooseListPojo.setPojo(dict);
                pagePojo.getReformRemarkList().add(chooseListPojo);
            }
        }

        //如果模板上配置了巴伍伦数编码及版本,则需要重新给值下
        if (pagePojo.getCheckLog() != null && pagePojo.isNewLawsSzze()) {
            // Applies only when the band is a non-blank value other than "1" (see
            // isBwlUniqueNumBandValid); a changed band is copied to the log and saved.
            if(isBwlUniqueNumBandValid()) {
                String bwlBand = LbStrUtil.toValidStr(pagePojo.getCheckLog().getBwlUniqueNumBand());
                if (!bwlBand.equals(pagePojo.getTemplatePojo().getBwlUniqueNumBand())) {
                    //重新给值下
                    pagePojo.getCheckLog().setBwlUniqueNumBand(pagePojo.getTemplatePojo().getBwlUniqueNumBand());
                    AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog(), null);
                }
            }
        }
        //动态参数
        List<String> filterDynamicGroup = new ArrayList<>();
        // The speed parameter group is hidden unless the log's isSpeed is "1".
        if (!LbStrUtil.toValidStr(pagePojo.getCheckLog().getIsSpeed()).equals("1")) {
            filterDynamicGroup.add(LbStrUtil.toValidStr(pagePojo.getTemplatePojo().getSpeedName()));
        }
        loadDynamicGroups(filterDynamicGroup);
        //初始化附录2表格表头数据
        buildAppendixTwoTable();
        //初始化场景检查项列表信息
        initCheckDetailList();
    }

    /***
     * 刷新检验记录
     * */
    public void loadCheckLog() {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // The plan id is passed as the log id, matching initCheckLog, which gives a new log the
        // plan's id.
        mModel.getCheckLogById(pagePojo.getCheckPlanPojo().getCheckPlanId() + "")
                .subscribeOn(Schedulers.newThread()) //请求数据在新线程
                .flatMap(netBackPojo -> {
                    if (netBackPojo == null || !netBackPojo.isSuccess() || netBackPojo.getData() == null || netBackPojo.getData().getCheckLogId() <= 0) {
                        //提示消息,数据获取失败
                        String msg = netBackPojo != null && LbStrUtil.isNotBlank(netBackPojo.getMsg()) ? netBackPojo.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata);
                        return Observable.error(new Throwable(msg));
                    }
                    // The stored row with the returned id is updated, or a new one is created, and
                    // saved with true before the full reload starts.
                    AL_CheckLogPojo resultPojo = AL_CheckLogUtil.getInstance().getCheckLogPojoById(netBackPojo.getData().getCheckLogId() + "");
                    if (resultPojo == null) {
                        resultPojo = new AL_CheckLogPojo();
                    }
                    //只把网络需要更新的字段赋值给记录对象
                    resultPojo.init(netBackPojo.getData(), false);
                    //存储到本地数据库，下面刷新要用
                    AL_CheckLogUtil.getInstance().saveCheckLogPojo(resultPojo, true);
                    return Observable.just(true);
                })
                .observeOn(AndroidSchedulers.mainThread()) //回到主线程处理请求结果
                .subscribe(isSuccess -> {
                    onSaveFinished(isSuccess);
                }, t -> {
                    showRefreshError(t);
                });
    }

    /***
     * 同步任务信息
     * */
    public void syncCheckPersons() {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // Loads the person list, then lockTask refuses when anyone already holds a lock;
        // onOperateResult2 reloads on success.
        loadCheckPersons2()
                .subscribeOn(Schedulers.newThread()) //请求数据在新线程
                .flatMap(pList -> lockTask(pList))
                .observeOn(AndroidSchedulers.mainThread()) //回到主线程处理请求结果
                .subscribe(netBackPojo -> {
                    onOperateResult2(netBackPojo);
                }, t -> {
                    onOperateError(t);
                });
    }

    /***
     * 绑定表达式里面用到的相关对象
     * */
    public void bindGlobalPojos() {
        // Keys are CHECK_PLAN, CHECK_LOG, CHECK_BALANCE_FACTOR, REPORT_TEMP and DEVICE. Each is
        // put only when the stored row exists with a positive id, so an expression may find any of
        // them missing. The rows are read fresh from the database, not taken from pagePojo.
        pagePojo.getGlobalBindPojoMap().clear();
        if (pagePojo.getCheckPlanPojo() != null && pagePojo.getCheckPlanPojo().getCheckPlanId() > 0) {
            //检种数据
            AL_CheckPlanPojo mCheckPlan = AL_CheckPlanUtil.getInstance().getCheckPlanPojoByPlanId(pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
            if (mCheckPlan != null && mCheckPlan.getCheckPlanId() > 0) {
                pagePojo.getGlobalBindPojoMap().put("CHECK_PLAN", mCheckPlan);
            }
            //检验记录数据
            AL_CheckLogPojo mCheckLog = AL_CheckLogUtil.getInstance().getCheckLogPojoById(pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
            if (mCheckLog != null && mCheckLog.getCheckLogId() > 0) {
                pagePojo.getGlobalBindPojoMap().put("CHECK_LOG", mCheckLog);
            }
            //检验平衡因子数据
            AL_CheckBalanceFactorPojo mCbf = AL_CheckBalanceFactorUtil.getInstance().getCheckBalanceFactorPojoById(pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
            if (mCbf != null && mCbf.getCheckLogId() > 0) {
                pagePojo.getGlobalBindPojoMap().put("CHECK_BALANCE_FACTOR", mCbf);
            }
        }
        if (pagePojo.getCheckPlanPojo() != null && LbStrUtil.isNotBlank(pagePojo.getCheckPlanPojo().getReportTemplateId())) {
            //模板数据
            AL_ReportTemplatePojo mTemplate = AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(pagePojo.getCheckPlanPojo().getReportTemplateId());
            if (mTemplate != null && mTemplate.getId() > 0) {
                pagePojo.getGlobalBindPojoMap().put("REPORT_TEMP", mTemplate);
            }
        }
        if (pagePojo.getCheckPlanPojo() != null && LbStrUtil.isNotBlank(pagePojo.getCheckPlanPojo().getDeviceId())) {
            //设备数据
            AL_DeviceBasePojo mDevice = AL_DeviceUtil.getInstance().getDevicePojo(pagePojo.getCheckPlanPojo().getDeviceId(), pagePojo.getDeviceSpecies());
            if (mDevice != null && mDevice.getDeviceId() != null && mDevice.getDeviceId() > 0) {
                pagePojo.getGlobalBindPojoMap().put("DEVICE", mDevice);
            }
        }
    }//页面数据实体

    /**
     * 根据不合格检验项 设置检查结果描述
     */
    public void setCheckResultDescByNgItems() {
        if (pagePojo.getCheckLog() == null) {
            return;
        }
        // Item numbers whose result is "2" make up the description. With no such items, the
        // description is left unchanged.
        List<String> ngItemNoList = AL_CheckItemUtil.getInstance().getCheckItemNoListSpecifyResult(pagePojo.getCheckPlanPojo().getCheckPlanId(), "2");
        if (ngItemNoList == null || ngItemNoList.isEmpty()) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(CheckTaskUtil.getNgItemNoStr(ngItemNoList));
        // Example: 14 items give CheckTaskUtil's number string followed by " ...等【14】项"; with 10
        // or fewer, nothing is appended.
        if (ngItemNoList.size() > 10) {
            sb.append(String.format(" ...等【%s】项", ngItemNoList.size()));
        }
        pagePojo.getCheckLog().setCheckResultDesc(sb.toString());
    }

    /**
     * 判断检验人员锁定状态 是否可以提交
     */
    public void checkPersonsUnlocked(final LbConsumer lbConsumer) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        //1.加载检验人员
        //2.查询锁定情况
        loadCheckPersons2()
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(new Function<List<AL_CheckPersonPojo>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(List<AL_CheckPersonPojo> personData) throws Exception {
                        // An empty person list lets the caller go ahead.
                        if (personData == null || personData.isEmpty()) {
                            return Observable.just(true);
                        }
                        List<AL_CheckPersonPojo> personLockingList = CheckUtil.getPersonListLockedNoCur(personData);
                        // Throwing inside flatMap turns into an onError signal. It goes to
                        // onActionDoneError, and lbConsumer is not called. The message names the
                        // locked persons, joined with ",".
                        if (!personLockingList.isEmpty()) {
                            throw new RuntimeException(String.format("检验员【%s】锁定尚未释放\n请通知其释放后再操作", LbStrUtil.mergeValue(",", false, personLockingList)));
                        }
                        return Observable.just(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean res) throws Exception {
                        onActionDone(lbConsumer, res);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onActionDoneError(throwable);
                    }
                });
    }

    /**
     * 后台线程处理页面数据 完成后回调
     */
    public void startBackgroundFileTask() {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // Applies CheckTaskDetailToggleFunction, built with this presenter, on a new thread;
        // onRefreshDone then hides loading and redraws the video device view.
        Observable.just(true)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .map(new CheckTaskDetailToggleFunction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean res) throws Exception {
                        onRefreshDone(res);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showDataError(throwable);
                    }
                });
    }

    @SuppressWarnings("unchecked")
    public void loadCheckPersons() {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // Hands the person list to releasePersonLockCheck, which uploads pending data and then
        // releases the current user's lock.
        loadCheckPersons2()
                .subscribeOn(Schedulers.newThread())
                .flatMap(new Function<List<AL_CheckPersonPojo>, ObservableSource<AL_NormalPojoResult>>() {
                    @Override
                    public ObservableSource<AL_NormalPojoResult> apply(List<AL_CheckPersonPojo> personData) throws Exception {
                        return releasePersonLockCheck(personData);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AL_NormalPojoResult>() {
                    @Override
                    public void accept(AL_NormalPojoResult operateResult) throws Exception {
                        handleOperateResult(operateResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showUnlockError(throwable);
                    }
                });
    }

    /**
     * 上传检验视频
     *
     * @param videoPathList 视频地址
     * @param uploadConsumer 上传结果回调
     * @param failedConsumer 操作失败回调
     */
    @SuppressWarnings("unchecked")
    public void uploadCheckVideos(List<String> videoPathList, final Consumer<LbResultPojo<List<LaVideoUploadPojo>>> uploadConsumer, final Consumer<Throwable> failedConsumer) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // The server first says whether this user may upload for the plan. Data true continues
        // with the given paths; false ends with the multi-user message.
        mModel.isMulUploadVideos("" + pagePojo.getCheckPlanPojo().getCheckPlanId(), AL_UserUtil.getInstance().getUserId()
                , AL_UserUtil.getInstance().getTenantId())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(new Function<AL_NormalPojoResult<Boolean>, ObservableSource<List<String>>>() {
                    @Override public ObservableSource<List<String>> apply(AL_NormalPojoResult<Boolean> operateResult) {
                        if(operateResult != null && operateResult.isSuccess()){
                            if(operateResult.getData()){
                                return Observable.just(videoPathList);
                            }
                            return Observable.error(new Throwable("不允许单台设备多人同时录制视频,请联系蓝帆客服!"));
                        }else{
                            return Observable.error(new Throwable(operateResult != null && LbStrUtil.isNotBlank(operateResult.getMsg()) ? operateResult.getMsg() : "视频上传验证失败"));
                        }
                    }
                })
                .flatMap(new Function<List<String>, ObservableSource<LbResultPojo<List<LaVideoUploadPojo>>>>() {
                    @Override
                    public ObservableSource<LbResultPojo<List<LaVideoUploadPojo>>> apply(List<String> newPathList) throws Exception {
                        return uploadVideoRecords(newPathList);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LbResultPojo<List<LaVideoUploadPojo>>>() {
                    @Override
                    public void accept(LbResultPojo<List<LaVideoUploadPojo>> operateResult) throws Exception {
                        acceptResult(uploadConsumer, operateResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        acceptError(failedConsumer, throwable);
                    }
                });
    }

    /**
     * 保存检验记录 将检验时间更新为 指定时间
     */
    public void saveCheckLogWithDate(final Date checkTime, final LbConsumer consumer) {
        // A null date, a missing log or a non-positive log id return without loading and without
        // calling the consumer.
        if (checkTime == null) {
            return;
        }
        if (pagePojo.getCheckLog() == null) {
            return;
        }
        if (pagePojo.getCheckLog().getCheckLogId() <= 0) {
            return;
        }
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // A copy is sent with the new date and no version, so the page's own log changes only
        // after the server accepted it, in onSaveCheckLogResult.
        AL_CheckLogPojo logPojo = new AL_CheckLogPojo().init(pagePojo.getCheckLog(), true);
        logPojo.refreshCheckDate(BL_DateUtil.formatDateTime(checkTime, "yyyy-MM-dd HH:mm:ss"), false);
        logPojo.setVersion(null);
        mModel.saveCheckLogData(BL_NetUtil.objToJsonBody(logPojo), logPojo.getNgIds())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(new Function<AL_NormalPojoResult<AL_CheckLogPojo>, ObservableSource<AL_NormalPojoResult>>() {
                    @Override
                    public ObservableSource<AL_NormalPojoResult> apply(AL_NormalPojoResult<AL_CheckLogPojo> modelPojo) throws Exception {
                        return onSaveCheckLogResult(checkTime, modelPojo);
                    }
                })
                .flatMap(new Function<AL_NormalPojoResult, ObservableSource<AL_NormalPojoResult<AL_CheckLogPojo>>>() {
                    @Override
                    public ObservableSource<AL_NormalPojoResult<AL_CheckLogPojo>> apply(AL_NormalPojoResult modelPojo) throws Exception {
                        return fetchCheckLogAfterRemake(modelPojo);
                    }
                })
                .flatMap(new Function<AL_NormalPojoResult<AL_CheckLogPojo>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(AL_NormalPojoResult<AL_CheckLogPojo> personPojo) throws Exception {
                        return onCheckLogFetched(personPojo);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean success) throws Exception {
                        showSuccessToast(consumer, success);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onErrorNotify(consumer, throwable);
                    }
                })
        ;
    }

    /**
     * 处理检验明细 完成后发送事件通知
     */
    public void notifyCheckDetailChanged(final AL_CheckLogDetailPojo detailPojo) {
        // Only a null detail or a negative plan detail id is rejected; an id of 0 is sent.
        if (detailPojo == null || detailPojo.getCheckPlanDetailId() < 0) {
            return;
        }
        Observable.just(true)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Boolean aBoolean) throws Exception {
                        return submitLogDetailAndFiles(detailPojo, aBoolean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean res) throws Exception {
                        // Posts AL_EB_CHECK_HAS_NOTSUBMIT_DATA once the detail request has
                        // emitted. An error skips the event and shows nothing.
                        EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_HAS_NOTSUBMIT_DATA));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * 判断模板的 BwlUniqueNumBand 是否为 1
     */
    public boolean isBwlUniqueNumEnabled() {
        // False unless isNewLawsSzze is true. It pairs with isBwlUniqueNumBandValid, which is true
        // for the other non-blank band values.
        if (!pagePojo.isNewLawsSzze()) {
            return false;
        }
        return pagePojo.getTemplatePojo() != null && LbStrUtil.isNotBlank(pagePojo.getTemplatePojo().getBwlUniqueNumBand()) && pagePojo.getTemplatePojo().getBwlUniqueNumBand().equals("1");
    }

    /**
     * 删除附件 删除成功后 执行 回调操作
     */
    public void removeAttachment(LaFilePojo laFilePojo, final BL_Consumer<LaFilePojo> consumer) {
        if (laFilePojo == null) {
            return;
        }
        if (mRootView != null) {
            mRootView.showLoading();
        }
        CommFileUtil.removeAttachmentWithResult(laFilePojo.toAttachment(), removedPojo -> onDeleteSuccess(consumer, laFilePojo, removedPojo), throwable -> showNetErrorMessage(throwable));
    }

    /**
     * 预热检验数据
     */
    @SuppressWarnings("unchecked")
    public void warmUpCheckData() {
        // Sends unsubmitted video records in the background; both the result and any error are
        // dropped.
        Observable.just(true)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Boolean aBoolean) throws Exception {
                        return uploadVideoRecords(aBoolean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * 判断是否允许录入 客户签字日期
     */
    public boolean isCustomerSignDateEnabled() {
        return pagePojo.getTemplatePojo() != null && pagePojo.getTemplatePojo().getIsCustomerSignDate() != null && pagePojo.getTemplatePojo().getIsCustomerSignDate() == 1;
    }

    /**
     * 替换检验项附件 非网络文件直接替换本地数据
     */
    public void replaceCheckFile(LaFilePojo laFilePojo) {
        if(laFilePojo == null){
            return;
        }
        if(!laFilePojo.isFileNetEdit()){
            if(mRootView != null){
                mRootView.getCheckItemDialog().replaceAnnexData(laFilePojo);
            }
            return;
        }
        // Network files are replaced through the upload util. Success goes to
        // onConvertStatusPreviewAnnexFileResult and failure to onEditReplaceAttributeError.
        if(mRootView != null){
            mRootView.showLoading();
        }
        CommUploadUtil.replaceFileWithResult(laFilePojo, newFilePojo -> onConvertStatusPreviewAnnexFileResult(newFilePojo), throwable -> onEditReplaceAttributeError(throwable));
    }

    /**
     * 上传带位置信息的照片
     *
     * @param geoInfoPojo 地理位置信息
     */
    @SuppressWarnings("unchecked")
    public void uploadGeoPhoto(final LaGeoInfoPojo geoInfoPojo) {
        // An invalid photo or address stops with a message. Otherwise the photo is uploaded as a
        // LaFilePojo keyed by the plan id and the geo record's bus type, and uploadPersonGeoInfo
        // then sends the location with the returned link.
        if (geoInfoPojo == null) {
            return;
        }
        if (!geoInfoPojo.isImgValid()) {
            if (mRootView != null) {
                mRootView.showMessage("操作失败,无效的照片信息");
            }
            return;
        }
        if(!geoInfoPojo.isAddressValid()) {
            if (mRootView != null) {
                mRootView.showMessage("操作失败,无效的位置信息");
            }
            return;
        }
        final LaFilePojo laFilePojo = new LaFilePojo(1003)
                .setFileBusId("" + pagePojo.getCheckPlanPojo().getCheckPlanId())
                .setFileBusType(LbStrUtil.toValidStr(geoInfoPojo.getUploadBusType()))
                .resetNetInfo()
                .resetLocalInfo(LbStrUtil.toValidStr(geoInfoPojo.getLocalPath()), true)
                ;
        if(mRootView != null){
            mRootView.showLoading();
        }
        Observable.just(laFilePojo)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(new Function<LaFilePojo, ObservableSource<LaFilePojo>>() {
                    @Override
                    public ObservableSource<LaFilePojo> apply(LaFilePojo geoFilePojo) throws Exception {
                        // A blank bus type from the geo record fails before the upload starts.
                        if(LbStrUtil.isBlank(geoFilePojo.getFileBusType())){
                            return Observable.error(new Throwable("操作失败,照片关键信息为空"));
                        }
                        return CommUploadUtil.getFileUploadRequest(geoFilePojo);
                    }
                })
                .flatMap(new Function<LaFilePojo, ObservableSource<AL_NormalPojoResult>>() {
                    @Override
                    public ObservableSource<AL_NormalPojoResult> apply(LaFilePojo newFilePojo) throws Exception {
                        return uploadPersonGeoInfo(geoInfoPojo, newFilePojo);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AL_NormalPojoResult>() {
                    @Override
                    public void accept(AL_NormalPojoResult operateResult) throws Exception {
                        onOperateResult2(operateResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showErrorWithHideLoading(throwable);
                    }
                });
    }

    /**
     * @return true 页面可编辑 且检验计划不是从监管平台同步的任务
     */
    public boolean isEditableNotSynced(){
        return pagePojo.isPageEdit() && pagePojo.getCheckPlanPojo() != null && !pagePojo.getCheckPlanPojo().isSyncFromSupervisoryPlatformSc();
    }

    /**
     * 替换附件文件
     */
    public void replaceDeviceFile(LaFilePojo laFilePojo) {
        if(laFilePojo == null){
            return;
        }
        if(mRootView != null){
            mRootView.showLoading();
        }
        // The replaced file lands in the gzs upload list through onConvertStatusReplaceUploadFile.
        CommUploadUtil.replaceFileWithResult(laFilePojo, newFilePojo -> onConvertStatusReplaceUploadFile(newFilePojo), throwable -> onEditReplaceDeviceAttributeError(throwable));
    }

    /**
     * 下载查看 Bwl 文件
     */
    public void downloadBwlFile() {
        // The regenerate flag depends on the bus type, the page edit state and backup validity,
        // and it is passed for both regenerate arguments.
        boolean forceRegen = CheckUtil.isFileReGenInCheck(CheckUtil.getBusTypeBwl(), pagePojo.isPageEdit(), pagePojo.isTaskBackUpValid());
        if (mRootView != null) {
            mRootView.showLoading();
        }
        CommFileUtil.downViewBwlFile(pagePojo.getCheckPlanPojo().getTenantId(), "" + pagePojo.getCheckPlanPojo().getCheckPlanId()
                , LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getPropertyCompanyName())
                , LbStrUtil.toValidStr(pagePojo.getDevicePojo().getDeviceCode())
                , forceRegen
                , forceRegen
                , responseFile -> onConvertStatusUploadFile(responseFile)
                , throwable -> onFileLoadError(throwable)
        );
    }

    /**
     * 判断 是否不允许确认领回
     */
    public boolean isConfirmTagBlocked(final String userId) {
        // Read-only pages and a missing plan never block. Then a blank user id, or a plan that
        // does not allow confirm-back, blocks; finally the user must be in the plan's confirm tag
        // to pass.
        if (!pagePojo.isPageEdit()) {
            return false;
        }
        if (pagePojo.getCheckPlanPojo() == null) {
            return false;
        }
        if (LbStrUtil.isBlank(userId)) {
            return true;//用户id 为空 不允许领回
        }
        if (!canConfirmBack()) {
            return true;//不允许领回操作
        }
        return !isDeviceConfirmTagIn(userId);
    }

    /**
     * 检查项图片 照片 编辑数据
     */
    public void replaceCheckPhoto(LaFilePojo replacePhotoPojo) {
        if (replacePhotoPojo == null) {
            return;
        }
        if (mRootView != null) {
            mRootView.showLoading();
        }
        CommUploadUtil.replaceFileWithResult(replacePhotoPojo, newFilePojo -> updateWitnessDataFile(newFilePojo), throwable -> onWitnessFileReplaceError(throwable));
    }

    /**
     * 根据参数 下载对应的 附件 公共方法
     */
    public void downloadFileByType(AL_AppBtnPojo btnPojo) {
        if (mRootView == null) {
            return;
        }
        if (btnPojo == null || LbStrUtil.isBlank(btnPojo.getFileType())) {
            mRootView.hideLoading();
            mRootView.showMessage("未维护对应的附件类型,请联系管理员!");
            return;
        }
        // Bwl, Gzs and Yjtzs types go to their own download methods, which need no suffix. Other
        // types require a suffix and use the generic download.
        if (CommGybUtil.isBusTypeBwl(btnPojo.getFileType())) {
            downloadBwlFile();
            return;
        }
        if(CommGybUtil.isBusTypeGzs(btnPojo.getFileType())){
            downloadGzsFile();
            return;
        }
        if(CommGybUtil.isBusTypeYjtzs(btnPojo.getFileType())){
            downloadYjtzsFile();
            return;
        }
        if(LbStrUtil.isBlank(btnPojo.getFileSuffix())){
            mRootView.hideLoading();
            mRootView.showMessage("未维护对应的附件文件后缀名,请联系管理员!");
            return;
        }
        //根据类型下载对应的文件
        //是否需要重新生成
        boolean isForceRegen = CheckUtil.isFileReGenInCheck(btnPojo, pagePojo.isPageEdit(), pagePojo.isTaskBackUpValid());
        if(mRootView != null){
            mRootView.showLoading();
        }
        CommFileUtil.downViewCommFile(pagePojo.getCheckPlanPojo().getTenantId(),
                "" + pagePojo.getCheckPlanPojo().getCheckPlanId()
                , btnPojo.getFileType()
                , btnPojo.getFileSuffix()
                , LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getPropertyCompanyName())
                , LbStrUtil.toValidStr(pagePojo.getDevicePojo().getDeviceCode())
                , isForceRegen
                , isForceRegen
                , responseFile -> onConvertStatusPreviewFileResult(responseFile)
                , throwable -> onFileUpdateError(throwable)
        );
    }

    /**
     * @return true 确认领回有值
     */
    public boolean hasConfirmTag(final String userId) {
        return canConfirmBack() && isDeviceConfirmTagIn(userId);
    }

    /**
     * 蓝牙帽重连
     */
    @SuppressLint("MissingPermission")
    public void restoreHatBlueConnect() {
        // A reconnect is tried only for video templates with a hat entry that has no client and is
        // not syncing. Both outcomes are posted back to the main thread.
        if (!TempUtil.isTempVideo(pagePojo.getTemplatePojo())) {
            return;
        }
        VideoDevicePojoBase hatPojo = pagePojo.getVideoDeviceHat();
        if (hatPojo == null) {
            return;
        }
        if (hatPojo.getBlueClient() != null) {
            return;
        }
        if (hatPojo.isSyncIng()) {
            return;
        }
        BlueClientManager.getInstance().restoreHatConnect(hat -> onVideoDeviceHatChanged(hat), throwable -> postBlueException(throwable));
    }

    /**
     * 下载查看 Gzs 文件
     */
    public void downloadGzsFile() {
        // Same regenerate rule as downloadBwlFile, with the Gzs bus type.
        boolean forceRegen = CheckUtil.isFileReGenInCheck(CheckUtil.getBusTypeGzs(), pagePojo.isPageEdit(), pagePojo.isTaskBackUpValid());
        if (mRootView != null) {
            mRootView.showLoading();
        }
        CommFileUtil.downViewGzsFile(pagePojo.getCheckPlanPojo().getTenantId(), "" + pagePojo.getCheckPlanPojo().getCheckPlanId()
                , LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getPropertyCompanyName())
                , LbStrUtil.toValidStr(pagePojo.getDevicePojo().getDeviceCode())
                , forceRegen
                , forceRegen
                , responseFile -> onFileLoaded(responseFile)
                , throwable -> onFileError(throwable)
        );
    }

    /**
     * 返回检验计划是否为 监管平台同步任务(ScCd)
     */
    public boolean isSyncFromSupervisoryPlatformCd() {
        AL_CheckPlanPojo checkPlanPojo = pagePojo.getCheckPlanPojo();
        if (checkPlanPojo == null) {
            return false;
        }
        return checkPlanPojo.isSyncFromSupervisoryPlatformScCd();
    }

    /**
     * 下载查看 原始文件
     */
    public void downloadOriginalFile() {
        // Same regenerate rule as downloadBwlFile, with the original-file bus type.
        boolean forceRegen = CheckUtil.isFileReGenInCheck(CheckUtil.getBusTypeOriginal(), pagePojo.isPageEdit(), pagePojo.isTaskBackUpValid());
        if (mRootView != null) {
            mRootView.showLoading();
        }
        CommFileUtil.downViewOriginalFile(pagePojo.getCheckPlanPojo().getTenantId(), "" + pagePojo.getCheckPlanPojo().getCheckPlanId()
                , LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getPropertyCompanyName())
                , LbStrUtil.toValidStr(pagePojo.getDevicePojo().getDeviceCode())
                , forceRegen
                , forceRegen
                , responseFile -> onFileUpdated(responseFile)
                , throwable -> onConvertStatusNetworkError(throwable)
        );
    }

    /**
     * 返回在不在 领回确认标签中
     */
    public boolean isDeviceConfirmTagIn(final String userId) {
        if (LbStrUtil.isBlank(userId)) {
            return false;
        }
        if (pagePojo.getCheckPlanPojo() == null) {
            return false;
        }
        // LbStrUtil.isInMergeStr tests whether the user id is one of the values in the plan's
        // merged confirm tag.
        return LbStrUtil.isInMergeStr(LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getDeviceConfirmTag()), userId);
    }

    /**
     * 提交 检测结果
     *
     * @param isOutOfTimeRange 是否超时
     * @param userIdMap        关联的 用户信息
     * @param signAppBtnPojo   签字按钮信息
     */
    @SuppressWarnings("unchecked")
    public void submitCheckResults(final int checkResult, final boolean isOutOfTimeRange, Map<String, String> userIdMap, AL_AppBtnPojo signAppBtnPojo) {
        // A missing or non-positive plan is ignored without a message. While FileUploadManager is
        // still working for this plan, the submit is refused with a message.
        if (pagePojo.getCheckPlanPojo() == null) {
            return;
        }
        if (pagePojo.getCheckPlanPojo().getCheckPlanId() <= 0) {
            return;
        }
        if (FileUploadManager.getInstance().isTaskWorkIng("" + pagePojo.getCheckPlanPojo().getCheckPlanId())) {
            if (mRootView != null) {
                mRootView.showMessage("正在上传见证资料,请稍后再试");
            }
            return;
        }
        // Item-group mode sends only unsubmitted rows, with attachments inside the combined
        // request; otherwise every row is sent. isOutOfTimeRange becomes the clear-version flag in
        // both.
        if (mRootView != null) {
            mRootView.showLoading();
        }
        (pagePojo.isItemGroupModeOpen() ? buildUnsubmittedObservable(isOutOfTimeRange, true) : buildSubmitAllObservable(isOutOfTimeRange))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean res) throws Exception {
                        onCheckDataSaved(checkResult, userIdMap, signAppBtnPojo, res);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onCheckDataSaveError(checkResult, userIdMap, signAppBtnPojo, throwable);
                    }
                });

    }

    /**
     * 查看检验报告
     */
    public void loadCheckReport(String msLogId) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        mModel.getCheckReportList(msLogId)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>>() {
                    @Override
                    public void accept(AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>> operateResult) throws Exception {
                        onReportListLoaded(operateResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onReportListLoadError(throwable);
                    }
                });
    }

    /**
     * @return true 同步检测任务 且为 确认领回匹配id, 否则 false
     */
    public boolean isConfirmTagMatchedInTask(final String userId) {
        return isSyncFromSupervisoryPlatform() && isDeviceConfirmTagIn(userId);
    }

    /**
     * 提交检测结果
     *
     * @param saveResult         提交类型 为1时 与延时结果合并
     * @param isOutOfTimeRange   超时时间提交 附加参数
     * @param isDownload         是否显示加载框
     * @param isForceSubmitModel 强制提交 模式
     */
    public void startSubmitFlow(final int saveResult, final boolean isOutOfTimeRange, final boolean isDownload, final boolean isForceSubmitModel) {
        if (pagePojo.getCheckPlanPojo() == null) {
            return;
        }
        if (pagePojo.getCheckPlanPojo().getCheckPlanId() <= 0) {
            return;
        }
        if (isDownload) {
            if (mRootView != null) {
                mRootView.showLoading();
            }
        }
        // The saving indicator is shown on every call, even when isDownload is false and no
        // loading is shown.
        if (mRootView != null) {
            mRootView.onSaveDataStart();
        }
        // In this flow attachments are uploaded outside the combined request.
        Observable<Boolean> tempBuildObservable = buildUnsubmittedObservable(isOutOfTimeRange, false);
        //类型为1时 合并5秒延时结果 取先到的第一个结果
        Observable<Boolean> observable = saveResult == 1 ? Observable.merge(tempBuildObservable, delayedTrue(5)) : tempBuildObservable;
        // Example for saveResult 1: uploads finishing in 2 s give their own result, while uploads
        // taking 8 s lose to the delayed true at 5 s. firstOrError ends the stream after its first
        // item.
        observable
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean res) throws Exception {
                        handleSaveResult(saveResult, isForceSubmitModel, isDownload, res);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleSubmitFailure(saveResult, isForceSubmitModel, isDownload, throwable);

                    }
                });
    }

    /**
     * 下载查看 中止单 文件
     */
    public void downloadStopNotice(boolean isForceRegen) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // Uses the fixed type string "63" and the suffix text "中止单" with the generic download.
        CommFileUtil.downViewCommFile(pagePojo.getCheckPlanPojo().getTenantId(), "" + pagePojo.getCheckPlanPojo().getCheckPlanId()
                , "63"
                , "中止单"
                , LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getPropertyCompanyName())
                , LbStrUtil.toValidStr(pagePojo.getDevicePojo().getDeviceCode())
                , isForceRegen
                , isForceRegen
                , responseFile -> onFileReady(responseFile)
                , throwable -> showNetErrorMessage(throwable)
        );
    }

    /**
     * 判断是否需要执行 提示
     *
     * @return true 查勘任务 或 模板需要提示
     */
    public boolean needsTipsOrCheck() {
        if (pagePojo.getCheckPlanPojo().isCheck()) {//查勘任务
            return true;
        }
        return pagePojo.isNewLawsSzze() ? TempUtil.isNeedTips(pagePojo.getTemplatePojo()) : false;
    }


    @Override
    public void onDestroy() {
        // Drops the injected references after BasePresenter's own teardown; pagePojo is kept.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 中止或恢复检验任务
     */
    public void suspendOrRestoreTask(boolean isSuspend, TaskSuspendPojo suspendPojo, BL_Consumer onFinishBack) {
        // && binds tighter than ||, so suspendPojo is required only when suspending; a restore
        // needs just a valid plan.
        if (isSuspend && suspendPojo == null || pagePojo.getCheckPlanPojo() == null
                || pagePojo.getCheckPlanPojo().getCheckPlanId() <= 0) {
            if (null != mRootView) {
                mRootView.showMessage("操作失败,关键信息为空");
            }
            return;
        }
        if (isSuspend && LbStrUtil.isBlank(suspendPojo.getSuspensionReason())) {
            if (null != mRootView) {
                mRootView.showMessage("请先选择中止原因");
            }
            return;
        }

        if (null != mRootView) {
            mRootView.showLoading();
        }
        Map<String, String> param = new HashMap<>();
        param.put("checkPlanId", "" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        // Suspending adds the reason and the remark; restoring sends only the plan id and "0".
        param.put("isSuspension", isSuspend ? "1" : "0");
        if (isSuspend) {
            param.put("suspensionReason", LbStrUtil.toValidStr(suspendPojo.getSuspensionReason()));
        }
        if (isSuspend) {
            param.put("remark", LbStrUtil.toValidStr(suspendPojo.getRemark()));
        }
        mModel.suspensionOrRestoreCheckTask(BL_NetUtil.mapToJsonBody(param))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> handleOperateResult(onFinishBack, result), e -> onUpdateError(e));
    }

    /**
     * 下载并查看通知书文件
     */
    public void downloadYjtzsFile() {
        //是否需要重新生成文件
        boolean remakeCache = CheckUtil.isFileReGenInCheck(CheckUtil.getBusTypeYjtzs()
                , pagePojo.isPageEdit(), pagePojo.isTaskBackUpValid());

        if (null != mRootView) {
            mRootView.showLoading();
        }
        CommFileUtil.downViewYjtzsFile(pagePojo.getCheckPlanPojo().getTenantId(), "" + pagePojo.getCheckPlanPojo().getCheckPlanId()
                , LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getPropertyCompanyName())
                , LbStrUtil.toValidStr(pagePojo.getDevicePojo().getDeviceCode()), remakeCache, remakeCache
                , laFilePojo -> showFileResult(laFilePojo), throwable -> showLoadError(throwable));
    }

    public boolean isNeedNextDateType() {
        return null != pagePojo.getTemplatePojo() && null != pagePojo.getTemplatePojo().getNeedNextDateType()
                && pagePojo.getTemplatePojo().getNeedNextDateType().intValue() == 1;
    }

    /**
     * 描述:保存照片的地理信息,地址无效时重新定位
     */
    public void updateGeoInfoBeforeBwl(String localPath, LbConsumer onFinishAccept) {
        if (!LbFileUtil.isValidFile(localPath)) {
            if (null != mRootView) {
                mRootView.showMessage("无效的照片");
            }
            return;
        }
        // The photo path is saved on the stored geo record before the address check, so it is kept
        // even if locating fails later.
        LaGeoInfoPojo geoInfoPojo = LaGeoInfoUtil.getInstance().getGeoInfoBeforeBwl("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        geoInfoPojo.setLocalPath(localPath);
        LaGeoInfoUtil.getInstance().saveGeoInfoPojo(geoInfoPojo);

        // A valid stored address skips locating, and the caller continues at once.
        if (geoInfoPojo.isAddressValid()) {
            if (null != onFinishAccept) {
                onFinishAccept.onAccept(null);
            }
            return;
        }

        if (null != mRootView) {
            mRootView.showLoading();
        }
        LaLocationUtilBd.getLocationCb(addressPojo -> saveBeforeAddressGeo(onFinishAccept, addressPojo),
                throwable -> onErrorAccept(onFinishAccept, throwable));
    }

    /**
     * 按按钮配置的附件类型下载并查看文件
     */
    public void downloadCommFile(AL_AppBtnPojo btnPojo) {
        if (null == mRootView) {
            return;
        }
        // Unlike downloadFileByType, every type here, Bwl and Gzs included, goes through the
        // generic download and needs a suffix.
        if (null != btnPojo && !LbStrUtil.isBlank(btnPojo.getFileType())) {
            if (LbStrUtil.isBlank(btnPojo.getFileSuffix())) {
                mRootView.hideLoading();
                mRootView.showMessage("未维护对应的附件文件后缀名,请联系管理员!");
                return;
            }
            boolean remakeCache = CheckUtil.isFileReGenInCheck(btnPojo, pagePojo.isPageEdit(), pagePojo.isTaskBackUpValid());
            if (null != mRootView) {
                mRootView.showLoading();
            }
            CommFileUtil.downViewCommFile(pagePojo.getCheckPlanPojo().getTenantId()
                    , "" + pagePojo.getCheckPlanPojo().getCheckPlanId(), btnPojo.getFileType(), btnPojo.getFileSuffix()
                    , LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getPropertyCompanyName())
                    , LbStrUtil.toValidStr(pagePojo.getDevicePojo().getDeviceCode()), remakeCache, remakeCache
                    , laFilePojo -> showFileDetail(laFilePojo), throwable -> showSubmitError(throwable));
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage("未维护对应的附件类型,请联系管理员!");
    }

    public boolean isPageTemplate() {
        return null != pagePojo.getTemplatePojo() && LbStrUtil.toValidStr(pagePojo.getTemplatePojo().getIsPage())
                .equals("1");
    }

    /**
     * 获取中止详情
     */
    public void loadSuspensionDetail(BL_Consumer<TaskSuspendPojo> onFinishBack) {
        if (null != mRootView) {
            mRootView.showLoading();
        }
        mModel.suspensionDetail("" + pagePojo.getCheckPlanPojo().getCheckPlanId())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> handleTaskSuspendResult(onFinishBack, result),
                        e -> handleTaskSuspendError(onFinishBack, e));
    }

    /**
     * 描述:是否需要更新记录的地理信息
     */
    public boolean needUploadRecord() {
        // Reads the code that loadAnnexAfterGeoInfo saved on the plan.
        if (!pagePojo.isPageEdit() || !isSyncFromSupervisoryPlatformCd()) {
            return false;
        }
        return pagePojo.getCheckPlanPojo().needUploadRecordGeo();
    }

    /**
     * 描述:保存照片的地理信息,地址无效时重新定位
     */
    public void updateGeoInfoStartCheck(String localPath, LbConsumer onFinishAccept) {
        if (!LbFileUtil.isValidFile(localPath)) {
            if (null != mRootView) {
                mRootView.showMessage("无效的照片");
            }
            return;
        }
        LaGeoInfoPojo geoInfoPojo = LaGeoInfoUtil.getInstance().getGeoInfoStartCheck("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        geoInfoPojo.setLocalPath(localPath);
        LaGeoInfoUtil.getInstance().saveGeoInfoPojo(geoInfoPojo);

        if (geoInfoPojo.isAddressValid()) {
            if (null != onFinishAccept) {
                onFinishAccept.onAccept(null);
            }
            return;
        }

        if (null != mRootView) {
            mRootView.showLoading();
        }
        LaLocationUtilBd.getLocationCb(addressPojo -> saveStartCheckGeo(onFinishAccept, addressPojo)
                , throwable -> notifyConsumerOnError(onFinishAccept, throwable));

    }

    public boolean isSyncFromSupervisoryPlatform() {
        // Same tests as the first part of canConfirmBack, without the confirm-back value.
        if (!pagePojo.isPageEdit()) {
            return false;
        }
        AL_CheckPlanPojo planPojo = pagePojo.getCheckPlanPojo();
        if (planPojo == null) {
            return false;
        }
        if (!planPojo.isSyncFromSupervisoryPlatformSc()) {
            return false;
        }
        return true;
    }

    public void uploadGzsFiles(List<String> paths) {
        if (null != mRootView) {
            mRootView.showLoading();
        }
        // Paths become upload files under bus type "10", the type loadPlanAttachments reads. Each
        // uploaded file is appended as it arrives, and the list is redrawn once at the end or on
        // error, so files uploaded before a failure stay listed.
        CommUploadUtil.uploadFileWithResult(CommUploadUtil.initValidUploadPathList("" + pagePojo.getCheckPlanPojo().getCheckPlanId()
                , "10", Boolean.valueOf(pagePojo.isPageEdit()), pagePojo.getCheckPlanPojo().getTenantId()
                , "" + pagePojo.getCheckPlanPojo().getCheckPlanId(), paths), new LbCallBack<LaFilePojo>() {
            @Override
            public void onNext(LaFilePojo uploadResult) {
                pagePojo.getGzsUploadFiles().add(uploadResult);
            }

            @Override
            public void onComplete() {
                if (null == mRootView) {
                    return;
                }
                mRootView.hideLoading();
                mRootView.refreshList();
                AL_DialogUtil.showToast(mRootView.getBindActivity(), "文件上传成功");
            }

            @Override
            public void onError(Throwable e) {
                if (null == mRootView) {
                    return;
                }
                mRootView.hideLoading();
                mRootView.refreshList();
                mRootView.showMessage(null != e && LbStrUtil.isNotBlank(e.getMessage())
                        ? e.getMessage() : "文件上传失败!");
            }
        });
    }

    public boolean isSpeedTemplate() {
        //是否提速
        return null != pagePojo.getTemplatePojo() && LbStrUtil.toValidStr(pagePojo.getTemplatePojo().getIsSpeed())
                .equals("1");
    }

    public void uploadWitnessDataFiles(List<String> paths) {
        if (null != mRootView) {
            mRootView.showLoading();
        }
        // Same flow as uploadGzsFiles under bus type "4" for the witness list, the type
        // loadWitnessAttachments reads.
        CommUploadUtil.uploadFileWithResult(CommUploadUtil.initValidUploadPathList("" + pagePojo.getCheckPlanPojo().getCheckPlanId()
                , "4", Boolean.valueOf(pagePojo.isPageEdit()), pagePojo.getCheckPlanPojo().getTenantId()
                , "" + pagePojo.getCheckPlanPojo().getCheckPlanId(), paths), new LbCallBack<LaFilePojo>() {
            @Override
            public void onNext(LaFilePojo uploadResult) {
                pagePojo.getWitnessDataUploadFiles().add(uploadResult);
            }

            @Override
            public void onComplete() {
                if (null == mRootView) {
                    return;
                }
                mRootView.hideLoading();
                mRootView.refreshWitnessFileView();
                AL_DialogUtil.showToast(mRootView.getBindActivity(), "文件上传成功");
            }

            @Override
            public void onError(Throwable e) {
                if (null == mRootView) {
                    return;
                }
                mRootView.hideLoading();
                mRootView.refreshWitnessFileView();
                mRootView.showMessage(null != e && LbStrUtil.isNotBlank(e.getMessage())
                        ? e.getMessage() : "文件上传失败!");
            }
        });
    }

    public void loadItemAttachments(AL_CheckItemPojo itemPojo) {
        if (null == itemPojo || itemPojo.getCheckPlanDetailId() <= 0) {
            return;
        }

        // Attachments of bus type "4" are read for the item's plan detail id; saveItemAttachments
        // refreshes the dialog only if it still shows this item.
        CommFileUtil.getAttachmentListWithResult("" + itemPojo.getCheckPlanDetailId(), "4"
                , true, list -> saveItemAttachments(itemPojo, list), throwable -> clearAnnexOnError(throwable));
    }

    public boolean isAutographTemplate() {
        return null != pagePojo.getTemplatePojo() && null != pagePojo.getTemplatePojo().getIsAutograph()
                && pagePojo.getTemplatePojo().getIsAutograph().intValue() == 1;
    }

    /**
     * 描述:加载批注列表
     */
    public void loadReportAnnotations() {
        // Without a valid plan, the list is cleared and redrawn without a request.
        if (null == pagePojo.getCheckPlanPojo() || pagePojo.getCheckPlanPojo().getCheckPlanId() <= 0) {
            pagePojo.getReportAnnotationList().clear();
            if (null != mRootView) {
                mRootView.refreshReportAnnotationView();
            }
            return;
        }
        mModel.getByBusIdList("" + pagePojo.getCheckPlanPojo().getCheckPlanId())
                .subscribeOn(Schedulers.newThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(result -> updateReportAnnotations(result),
                e -> clearReportAnnotationsOnError(e));
    }

    public boolean isBwlUniqueNumBandValid() {
        return null != pagePojo.getTemplatePojo() && LbStrUtil.isNotBlank(pagePojo.getTemplatePojo().getBwlUniqueNumBand())
                && !pagePojo.getTemplatePojo().getBwlUniqueNumBand().equals("1");
    }

    /**
     * 加载检验人员列表
     */
    public Observable<List<AL_CheckPersonPojo>> loadCheckPersons2() {
        // Shared first step of the lock, unlock and lock-check flows. A null data list becomes an
        // empty list, and a failed response becomes an error with the server message.
        if (!pagePojo.isCheckPlanValid()) {
            return LbRxUtil.errOb("任务信息异常");
        }

        return mModel.getCheckPersonList("" + pagePojo.getCheckPlanPojo().getCheckPlanId())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> {
                    if (null != result && result.isSuccess()) {
                        return Observable.just(null != result.getData() ? result.getData() : new ArrayList<>());
                    } else {
                        return LbRxUtil.errOb(null != result && LbStrUtil.isNotBlank(result.getMsg())
                                ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_savedata));
                    }
                });

    }

    /**
     * 描述:加载计划的附件
     */
    public void loadPlanAttachments() {
        // Reads the gzs attachments of bus type "10"; uploadTempFiles calls it when the template
        // allows them.
        CommFileUtil.getAttachmentListWithResult("" + pagePojo.getCheckPlanPojo().getCheckPlanId(),
                "10", uploadPojos -> onConvertStatusUploadFileResult(uploadPojos), throwable -> onLoadUploadFilesError(throwable));
    }

    /**
     * 描述:加载副检验人员列表
     */
    public void loadViceCheckers(AL_CheckPlanPojo checkPlanPojo, LbConsumer<List<CheckerPojo>> acceptCheckers) {
        // A plan id of 0 still sends the request; only a null plan or a negative id returns,
        // without loading.
        if (checkPlanPojo == null || checkPlanPojo.getCheckPlanId() < 0) {
            return;
        } else if (null != mRootView) {
            mRootView.showLoading();
        }

        mModel.getViceCheckByList("" + checkPlanPojo.getCheckPlanId(), new HashMap<>())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .map(listResult -> {
                    // A null response or null data becomes an empty list, so onCheckerListResult
                    // never receives null.
                    return null != listResult && null != listResult.getData() ? listResult.getData() : new ArrayList<>();
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(list -> onCheckerListResult(acceptCheckers, checkPlanPojo, list),
                this::onRemakeErrorShowMessage);
    }

    /**
     * 描述:返回模板的平衡系数类型,未配置时为"0"
     */
    public String getBalanceFactorType2() {
        if (null != pagePojo && null != pagePojo.getTemplatePojo() && LbStrUtil.isNotBlank(pagePojo.getTemplatePojo().getBalanceFactorType())) {
            return pagePojo.getTemplatePojo().getBalanceFactorType();
        } else {
            return "0";
        }
    }

    /**
     * 描述:能否确认退回
     */
    public boolean canConfirmBack() {
        if (!pagePojo.isPageEdit()) {
            return false;
        }
        AL_CheckPlanPojo planPojo = pagePojo.getCheckPlanPojo();
        if (planPojo == null) {
            return false;
        }
        if (!planPojo.isSyncFromSupervisoryPlatformSc()) {
            return false;
        }
        return "1".equals(planPojo.getCanConfirmBack());
    }

    /**
     * 描述:备忘录是否需要更新地理信息
     */
    public boolean needUploadMemo() {
        if (!pagePojo.isPageEdit() || !isSyncFromSupervisoryPlatformCd()) {
            return false;
        } else if (needUploadRecord()) {
            return false;
        }
        return pagePojo.getCheckPlanPojo().needUploadMemoGeo();
    }

    /**
     * 描述:加载任务状态
     */
    public void loadTaskState() {
        if (null != mRootView) {
            mRootView.showLoading();
        }
        // The records are saved on the worker thread before the switch to the main thread for
        // onVideoRecordsLoaded.
        mModel.getVideoUploadList("" + pagePojo.getCheckPlanPojo().getCheckPlanId())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> {
                    // Records are saved on the worker thread before switching to the main thread
                    // for onVideoRecordsLoaded.
                    return saveVideoRecords(result);
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(checked -> onVideoRecordsLoaded(checked),
                        e -> onVideoRecordsLoadError(e));
    }

    /**
     * 取消,退回任务
     */
    public void cancelTask(TaskCancelPojo cancelPojo) {
        if (null == cancelPojo || LbStrUtil.isBlank(cancelPojo.getCancelRemark())) {
            mRootView.showMessage("退回原因为空");
            return;
        }

        if (null != mRootView) {
            mRootView.showLoading();
        }
        Map<String, String> param = new HashMap<>();
        // The back man defaults to the current user, and the back date to now when the cancel time
        // is not a valid date string.
        param.put("backMan", LbStrUtil.isNotBlank(cancelPojo.getUserId()) ? cancelPojo.getUserId() : AL_UserUtil.getInstance().getUserId());
        if (BL_DateUtil.isValidDateString(LbStrUtil.toValidStr(cancelPojo.getCancelTime()))) {
            param.put("backDate", BL_DateUtil.formatDateTime(cancelPojo.getCancelTime(), "yyyy-MM-dd HH:mm:ss"));
        } else {
            param.put("backDate", BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss"));
        }
        param.put("backRemark", LbStrUtil.toValidStr(cancelPojo.getCancelRemark()));
        mModel.cancelPlan(pagePojo.getCheckPlanPojo().getCheckPlanId(), BL_NetUtil.mapToJsonBody(param))
                .subscribeOn(Schedulers.newThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> handleFinishResult(result), e -> showRequestError(e));
    }

    /**
     * 描述:加载现场见证附件
     */
    public void loadWitnessAttachments() {
        CommFileUtil.getAttachmentListWithResult("" + pagePojo.getCheckPlanPojo().getCheckPlanId(),
                "4", uploadPojos -> updateWitnessFiles(uploadPojos), throwable -> onWitnessFilesLoadError(throwable));
    }

    /**
     * 描述:完成检验任务
     */
    public void finishCheckTask2(Map<String, String> param) {
        if (null != mRootView) {
            mRootView.showLoading();
        }
        // Button type 3: finish the task, then generate the report, then openReport opens the
        // report list for the returned id.
        mModel.finishCheckTask("" + pagePojo.getCheckLog().getCheckLogId())
                .subscribeOn(Schedulers.newThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> {
                    return generateCheckReport(param, result);
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mergResult -> openReport(mergResult),
                        e -> showSaveError(e));
    }

    /**
     * 描述:让任务回滚至执行中
     */
    public void rollbackToRunningTask3() {
        if (null != mRootView) {
            mRootView.showLoading();
        }
        // handleFinishResult closes the page on success, the same as after a cancel.
        mModel.rollbackToRunningTask("" + pagePojo.getCheckPlanPojo().getCheckPlanId())
                .subscribeOn(Schedulers.newThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> handleFinishResult(result),
                        e -> onLoadErrorShowMessage(e));
    }

    /**
     * Lets a checked exception from refreshVideoDeviceList leave a stream function unchanged
     * through rethrow.
     */
    public Boolean checkAndReturn(Boolean checkResult) {
        try {
            refreshVideoDeviceList(checkResult);
            return checkResult;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    //原样抛出受检异常,无需在方法上声明
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable is thrown as is. Java's type inference
        // makes T a RuntimeException at the call site, and callers write throw rethrow(t) even
        // though the method never returns.
        throw (T) thrown;
    }
}
