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

/**
 * Presenter for the check task detail page; it loads templates and task detail, keeps the local
 * database in step with server data and updates the upload file list on the injected page state.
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
    @Inject
    CheckTaskDetailPagePojo pagePojo;

    @Inject
    public CheckTaskDetailPresenter(CheckTaskModel model, CheckReportView rootView) {
        super(model, rootView);
    }

    /**
     * 附件文件处理完成后替换附件数据
     */
    private void onConvertStatusPreviewAnnexFileResult(LaFilePojo laFilePojo) {
        // Results may arrive after the view is gone, so return early when mRootView is null.
        if (mRootView == null) return;
        mRootView.hideLoading();/*关闭对话框*/
        mRootView.getAnnexHelper().replaceAnnexData(laFilePojo);
    }

    /**
     * 粘贴操作结果处理,成功后重新加载
     */
    private void handlePasteResult(AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) return;
        if (result != null && result.isSuccess()) {
            // On success the whole task detail is loaded again; the loading dialog is hidden only
            // on failure.
            loadCheckTaskDetail(true);
        } else {
            mRootView.hideLoading();
            // A null result or a blank message falls back to the fixed paste failure text.
            mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : "粘贴失败");
        }
    }

    private void onConvertStatusUploadFile(LaFilePojo laFilePojo) {
        if (mRootView == null) return;
        mRootView.hideLoading();
        mRootView.downloadFile(laFilePojo);
    }

    /**
     * 网络错误处理
     */
    private void onConvertStatusNetworkErrorThrow(Throwable throwable) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();/*关闭对话框*/
        // Network errors also stop the pull-to-refresh indicator, not only the dialog.
        mRootView.setRefreshing(false);
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * 用附件列表重建上传文件列表并刷新
     */
    private void onConvertStatusUploadFileResult(List laAttachmentPojoList) {
        // The list is cleared first, so a null or empty attachment list leaves no upload files
        // shown.
        pagePojo.getGzsUploadFiles().clear();
        if (laAttachmentPojoList != null && !laAttachmentPojoList.isEmpty()) {
            for (LaAttachmentPojo laAttachmentPojo : (List<LaAttachmentPojo>) laAttachmentPojoList) {
                // Files get type 1002 when the page is editable and 1003 otherwise; this needs a
                // non-null check plan for the tenant id.
                pagePojo.getGzsUploadFiles().add(new LaFilePojo(pagePojo.isPageEdit() ? 1002 : 1003).init(laAttachmentPojo).setTenantId(pagePojo.getCheckPlanPojo().getTenantId()));
            }
        }
        mRootView.refreshList();
    }

    private void onEditReplaceAttributeError(Throwable throwable) {
        if (mRootView == null) return;
        mRootView.hideLoading();/*关闭对话框*/
        mRootView.showMessage(throwable != null && LbStrUtil.isNotBlank(throwable.getMessage()) ? throwable.getMessage() : "编辑替换失败!");
    }

    /**
     * 初始化当前检验任务的检验日志并保存
     */
    private void initCheckLog() {
        if (pagePojo.getCheckPlanPojo() == null) return;
        if (pagePojo.getCheckPlanPojo().getCheckPlanId() <= 0L) return;
        AL_CheckLogPojo checkLogPojo = AL_CheckLogUtil.getInstance().getCheckLogPojoById("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        // A new log is built only when none is stored or the stored one has no positive id; an
        // existing log with a valid id is reused unchanged and saved again.
        if (checkLogPojo == null || checkLogPojo.getCheckLogId() <= 0L) {
            if (checkLogPojo == null) {
                checkLogPojo = new AL_CheckLogPojo();
            }
            // The log id is the check plan id, so plan 42 gets log 42 and later lookups by plan id
            // find this log.
            checkLogPojo.setCheckLogId(LbStrUtil.getLongFromStr("" + pagePojo.getCheckPlanPojo().getCheckPlanId()));
            checkLogPojo.setCheckPlanId(LbStrUtil.getLongFromStr("" + pagePojo.getCheckPlanPojo().getCheckPlanId()));
            checkLogPojo.setRealCheckStartDate(BL_DateUtil.longToDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            checkLogPojo.setCreateTime(BL_DateUtil.longToDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            checkLogPojo.setCreateUser(LbStrUtil.getLongFromStr(AL_UserUtil.getInstance().getUserId()));
            // The tool number is set only on the first entry or when the plan status is "1".
            if (pagePojo.isFirst() || LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getPlanStatus()).equals("1")) {
                checkLogPojo.setToolNumId(LbStrUtil.toValidStr(AL_UserUtil.getInstance().getToolNum()));
            }
            // A newly built log starts with isSubmit 0 and version -1.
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

    private void onConvertStatusNetworkError(Throwable throwable) {
        if (mRootView == null) return;
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * 保存表单数据后获取检验模板版本号
     */
    private ObservableSource onCheckFlexTableResult(AL_NormalPojoResult result) throws Exception {
        if (result != null && result.isSuccess()) {
            // A successful result with no data saves an empty flex table list.
            AL_CheckFlexTableUtil.getInstance().saveCheckFlexTableList(result.getData() != null ? (List) result.getData() : new ArrayList(), Boolean.TRUE);
        }
        // A blank template id ends the chain with an error before any version request is sent.
        if (LbStrUtil.isBlank(pagePojo.getCheckPlanPojo().getReportTemplateId())) {
            return Observable.error(new Throwable("检验任务绑定的模板信息为Null"));
        }
        Map map = new HashMap<>();
        map.put("dataId", pagePojo.getCheckPlanPojo().getReportTemplateId());
        map.put("tableName", "check_report_template");
        map.put("tenantId", AL_UserUtil.getInstance().getTenantId());
        // The version request is bound to the view lifecycle, so it stops when the view is
        // destroyed.
        return mModel.getCheckReportTemplateVersion(map).compose(RxLifecycleUtils.bindToLifecycle(mRootView));
    }

    /**
     * Even when loading files fails, the list is refreshed so it shows the current contents.
     */
    private void onLoadUploadFilesError(Throwable throwable) {
        mRootView.refreshList();
    }

    /**
     * 替换上传文件列表中对应位置的文件,位置无效时追加
     */
    private void onConvertStatusReplaceUploadFile(LaFilePojo laFilePojo) {
        if (mRootView == null) return;
        mRootView.hideLoading();/*关闭对话框*/
        int changeIndex = laFilePojo != null ? laFilePojo.getIndexInList() : -1;
        // Only an index inside the list is replaced in place; with 3 files, indexes 0 to 2 are
        // replaced, while -1 or 5 append the file at the end instead.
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
        if (mRootView == null) return;
        if (result != null && result.isSuccess()) {
            /*更新检验执行人*/
            AL_CheckPlanDetailPojo checkPlanDetailPojo = AL_CheckPlanDetailUtil.getInstance().getCheckPlanDetailPojoById(checkPlanDetailId);
            // The local checker is updated only when checkById parses to a positive number; the
            // success toast and reload happen either way.
            if (checkPlanDetailPojo != null && LbStrUtil.getLongFromStr(checkById) > 0) {
                checkPlanDetailPojo.setCheckBy(LbStrUtil.getLongFromStr(checkById));
                AL_CheckPlanDetailUtil.getInstance().saveCheckPlanDetailPojo(checkPlanDetailPojo);
            }
            AL_DialogUtil.showToast(mRootView.getBindActivity(), LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_success_operate));
            // On success the page reloads after a delay instead of hiding the loading dialog here.
            reloadWithDelay(true);// 数据保存成功,自动重新加载
        } else {
            mRootView.hideLoading();/*关闭对话框*/
            mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
        }
    }

    private void onConvertStatusPreviewFileResult(LaFilePojo laFilePojo) {
        if (mRootView == null) return;
        mRootView.hideLoading();/*关闭对话框*/
        mRootView.showPreview(laFilePojo);
    }

    /**
     * 比较本地与服务端模板版本,需要更新时获取模板数据
     */
    private ObservableSource onReportTemplateVersionResult(AL_NormalPojoResult result) throws Exception {
        if (result != null && result.isSuccess()) {
            int localVersion = LbStrUtil.getIntFromStr(AL_ReportTemplateUtil.getInstance().getReportTemplateVersion(pagePojo.getCheckPlanPojo().getReportTemplateId()));
            int serverVersion = LbStrUtil.getIntFromStr((String) result.getData());
            // A server version of -1 still leads to a fetch when no local template version exists
            // for this template id.
            boolean missingLocalTemplate = serverVersion == -1 && !TempUtil.localExistTempVersion(pagePojo.getCheckPlanPojo().getReportTemplateId());
            // Stop with an error when the local template is at least as new as the server's and a
            // local copy exists, so no template data is fetched; for example local 3 and server 3
            // end here, while local 2 and server 3 go on to fetch.
            if (localVersion >= serverVersion && !missingLocalTemplate) {
                return Observable.error(new Throwable("获取检验模板版本信息异常"));
            }
            // The server version is kept on the page only when template data is about to be
            // fetched.
            pagePojo.setReportTemplateVersion((String) result.getData());
            return mModel.getCheckReportTemplateData(pagePojo.getCheckPlanPojo().getReportTemplateId()).compose(RxLifecycleUtils.bindToLifecycle(mRootView));
        }
        return Observable.error(new Throwable("获取检验模板版本信息失败"));
    }

    /**
     * 将检验任务详情数据保存到本地数据库
     */
    private void saveCheckTaskDetail(AL_CheckTaskDetailBean bean) {
        if (bean == null) return;
        // The plan is saved only when the server plan has a non-blank id; an existing local record
        // is updated in place.
        if (bean.getCheckPlan() != null && LbStrUtil.isNotBlank(bean.getCheckPlan().getCheckPlanId())) {
            AL_CheckPlanPojo checkPlanPojo = AL_CheckPlanUtil.getInstance().getCheckPlanPojoByPlanId(bean.getCheckPlan().getCheckPlanId());
            if (checkPlanPojo == null) {
                checkPlanPojo = new AL_CheckPlanPojo();
            }
            checkPlanPojo.init(bean.getCheckPlan());
            // A plan saved from server detail always gets isSubmit 1, whatever the local record
            // held.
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
        // Backup rows for the current page's plan are deleted before saving, so old backups go
        // even when the bean carries none.
        AL_CheckBackUpUtil.getInstance().deleteCbuPojo("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        if (bean.getCheckBackUp() != null) {
            AL_CheckBackUpUtil.getInstance().saveCbuPojo(bean.getCheckBackUp(), Boolean.TRUE);
        }
        // Log detail backups are cleared the same way before any new list is saved.
        AL_CheckBackUpUtil.getInstance().deleteCldbuList("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        if (bean.getCheckLogDetailBackUpList() != null) {
            AL_CheckBackUpUtil.getInstance().saveCldbuList(bean.getCheckLogDetailBackUpList(), true);
        }
        if (bean.getCheckLogParamResultsList() != null) {
            AL_DynamicParamUtil.getInstance().saveDynamicParamValueList(bean.getCheckLogParamResultsList(), Boolean.TRUE);
        }
        if (bean.getCheckLogVideoRecordList() != null) {
            LaVideoRecordUtil.getInstance().saveVideoRecordList(bean.getCheckLogVideoRecordList(), Boolean.TRUE);
        }
        if (bean.getCheckLogVideoUploadList() != null) {
            LaVideoUploadUtil.getInstance().saveVideoUploadList(bean.getCheckLogVideoUploadList(), Boolean.TRUE);
        }
        if (bean.getCheckBalanceFactor() != null && LbStrUtil.isNotBlank(bean.getCheckBalanceFactor().getCheckLogId())) {
            AL_CheckBalanceFactorPojo checkBalanceFactorPojo = AL_CheckBalanceFactorUtil.getInstance().getCheckBalanceFactorPojoById(bean.getCheckBalanceFactor().getCheckLogId());
            if (checkBalanceFactorPojo == null) {
                checkBalanceFactorPojo = new AL_CheckBalanceFactorPojo();
            }
            checkBalanceFactorPojo.init(bean.getCheckBalanceFactor());
            AL_CheckBalanceFactorUtil.getInstance().saveCheckBalanceFactorPojo(checkBalanceFactorPojo, Boolean.TRUE);
        }
        if (bean.getSceneTypeItemCountList() != null) {
            for (AL_CheckTaskDetailBean.AL_SceneTypeItemCountBean itemCountBean : bean.getSceneTypeItemCountList()) {
                if (itemCountBean == null) {
                    continue;
                }
                AL_CheckSceneUtil.getInstance().saveBean(pagePojo.getCheckPlanPojo().getCheckPlanId(), itemCountBean);
            }
        }
    }

    private void onEditReplaceDeviceAttributeError(Throwable throwable) {
        if (mRootView == null) return;
        mRootView.hideLoading();/*关闭对话框*/
        mRootView.showMessage(throwable != null && LbStrUtil.isNotBlank(throwable.getMessage()) ? throwable.getMessage() : "编辑替换失败!");
    }

    private void onChangeCheckerError(Throwable throwable) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();/*关闭对话框*/
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    private void onReplaceNetworkError(Throwable throwable) {
        if (mRootView == null) return;
        mRootView.hideLoading();/*关闭对话框*/
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * 将检验人列表转换后回调
     */
    private void onCheckerListResult(LbConsumer consumer, AL_CheckPlanPojo checkPlanPojo, List list) throws Exception {
        if (mRootView != null) {
            mRootView.hideLoading();
        }
        // With no consumer the checker list is dropped after the dialog is hidden.
        if (consumer == null) return;
        // Checkers are converted with the plan before being handed to the consumer.
        consumer.onAccept(CheckUtil.initCheckerListNoCheckGroup(checkPlanPojo, list));
    }
}
