package com.project.bmp_business.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.CheckReportView;
import com.project.bmp_business.contract.CheckTaskModel;
import com.project.bmp_business.pojo.CheckTaskDetailPagePojo;
import com.project.bmp_z_comm.app.check.CheckUtil;
import com.project.bmp_z_comm.clientBlue.hat.BlueClientHat;
import com.project.bmp_z_comm.pojo.GeoInfoPojo;
import com.project.bmp_z_comm.pojo.TaskSuspendPojo;
import com.project.bmp_z_comm.util.ClientUtil;
import com.project.bmp_z_comm.video.util.VhUtil;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.entity.AL_CheckPersonPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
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
import com.project.zz_applibrary.db.util.AL_CheckPlanUtil;
import com.project.zz_applibrary.db.util.AL_DynamicParamUtil;
import com.project.zz_applibrary.db.util.AL_LuaUtil;
import com.project.zz_applibrary.db.util.AL_ReportTemplateUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.db.util.LaCheckConsequenceDetailUtil;
import com.project.zz_applibrary.db.util.LaCheckConsequenceGroupUtil;
import com.project.zz_applibrary.db.util.LaCheckSuggestDetailUtil;
import com.project.zz_applibrary.db.util.LaCheckSuggestGroupUtil;
import com.project.zz_applibrary.db.util.LaVideoUploadUtil;
import com.project.zz_applibrary.network.bean.AL_CheckReportTemplateBean;
import com.project.zz_applibrary.network.bean.AL_CheckTaskDetailBean;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.pojo.LbResultPojo;
import com.project.zz_baselibrary.util.LbEncryptUtil;
import com.project.zz_baselibrary.util.LbFileUtil;
import com.project.zz_baselibrary.util.LbRxUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

/**
 * Presenter for the check task detail page. pagePojo holds the page state shared by these steps,
 * and each view callback returns early once the view is detached.
 */
@ActivityScope
public class CheckTaskDetailPresenter extends BasePresenter<CheckTaskModel, CheckReportView> {

    @Inject
    CheckTaskDetailPagePojo pagePojo;

    /**
     * Saves the task detail, refreshes the page's plan from the database, then emits geo info for
     * the plan. A failed or empty result ends in an error.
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
                return ((CheckTaskModel) mModel).getGeoInfo(
                                LbStrUtil.toValidStr(String.valueOf(pagePojo.getCheckPlanPojo().getCheckPlanId())))
                        .compose(RxLifecycleUtils.bindToLifecycle(mRootView));
            } else {
                // Tasks not synced from the supervisory platform skip the request and emit a
                // successful result with an empty GeoInfoPojo, so the next step gets the same
                // result shape either way.
                return Observable.just(new AL_NormalPojoResult(true, new GeoInfoPojo()));
            }
        } else {
            return Observable.error(new Throwable("获取检验信息失败"));
        }
    }

    // 保存 lua 文件记录
    private ObservableSource saveTempLuaList(AL_NormalPojoResult normalPojoResult) throws Exception {
        // lua 文件数据
        if (normalPojoResult != null && normalPojoResult.isSuccess() && normalPojoResult.getData() != null) {
            // 以场景名称删除记录
            AL_LuaUtil.getInstance().deleteLuaList("temp", pagePojo.getCheckPlanPojo().getReportTemplateId());
            // 新增记录
            List<AL_LuaPojo> luaPojoList = ((AL_NormalListResult) normalPojoResult.getData()).getRecords();
            if (luaPojoList != null && luaPojoList.size() > 0) {
                for (AL_LuaPojo itemPojo : luaPojoList) {
                    if (itemPojo == null) {
                        continue;
                    }
                    // Tagging the rows with "temp" lets the next call's delete find and replace
                    // them.
                    itemPojo.setScene("temp");
                }
                AL_LuaUtil.getInstance().saveLuaList(((AL_NormalListResult) normalPojoResult.getData()).getRecords());
            }
        }
        // Always emits true, so a failed or empty lua response never stops the chain.
        return Observable.just(true);
    }

    // 加载模版数据
    private ObservableSource loadReportTemplateData(AL_NormalPojoResult normalPojoResult) throws Exception {
        if (normalPojoResult != null && normalPojoResult.isSuccess() && normalPojoResult.getData() != null) {
            AL_CheckReportTemplateBean reportTemplateModel = (AL_CheckReportTemplateBean) normalPojoResult.getData();
            // 本地模版记录
            AL_ReportTemplatePojo reportTemplatePojo = AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(pagePojo.getCheckPlanPojo().getReportTemplateId());
            // 本地模版记录为空，新建
            if (reportTemplatePojo == null) {
                reportTemplatePojo = new AL_ReportTemplatePojo();
                // A new local template takes its id from the plan's reportTemplateId, parsed to a
                // long, and the current tenant.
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
                // The clear has to run before the add, or the new rows would sit beside the old
                // ones.
                AL_CheckItemAnswerGroupDetailUtil.getInstance().deleteAll();
                AL_CheckItemAnswerGroupDetailUtil.getInstance().addCheckItemAnswerGroupDetailList(reportTemplateModel.getCheckItemAnswerGroupDetailList());
            }

            // 保存分组
            if (reportTemplateModel.getCheckItemAnswerGroupList() != null) {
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

            // A null parameter list becomes empty, so an empty list is saved instead of failing
            // the loop.
            List<AL_CheckReportTemplateBean.ReportTemplateParamVOBean> dataJosnPojo = reportTemplateModel.getReportTemplateParamVO() != null ? reportTemplateModel.getReportTemplateParamVO() : new ArrayList<>();
            // 保存动态参数、图片、视频
            List<AL_DynamicParamGroupPojo> dynamicParamGroupPojoList = new ArrayList<>();
            for (AL_CheckReportTemplateBean.ReportTemplateParamVOBean reportTemplateParamVOBean : dataJosnPojo) {
                // Entries without a parameter group are skipped, so they never reach
                // saveDynamicParamData.
                if (reportTemplateParamVOBean == null || reportTemplateParamVOBean.getReportTemplateParam() == null) {
                    continue;
                }
                AL_DynamicParamGroupPojo groupPojo = reportTemplateParamVOBean.getReportTemplateParam();
                // The group's own children are dropped, so after this it holds only the children
                // sent beside it in the same entry.
                groupPojo.getChildren().clear();
                if (reportTemplateParamVOBean.getChildren() != null) {
                    groupPojo.getChildren().addAll(reportTemplateParamVOBean.getChildren());
                }
                dynamicParamGroupPojoList.add(groupPojo);
            }
            AL_DynamicParamUtil.getInstance().saveDynamicParamData(dynamicParamGroupPojoList);
        }

        // The lua request goes out even when the template result failed. It asks for page 1 with
        // up to 999 records bound to this template id.
        Map<String, String> map = new HashMap<>();
        map.put("current", "1");
        map.put("size", "999");
        map.put("bindScene", pagePojo.getCheckPlanPojo().getReportTemplateId());
        return ((CheckTaskModel) mModel).getLuaTemplateData(map).compose(RxLifecycleUtils.bindToLifecycle(mRootView));
    }

    /**
     * Emits a failed result for a bad path, a blank signature, a failed lookup or an existing
     * signature. Otherwise it saves an upload record and emits it.
     */
    private Observable<LbResultPojo<LaVideoUploadPojo>> checkVideoUpload(String checkLogId, String videoPath) {
        if (!LbFileUtil.isValidFile(videoPath)) {
            return Observable.just(new LbResultPojo(false, String.format("%s：视频文件路径异常", LbFileUtil.getFileName(videoPath))));
        }
        // 数字签名
        String signValidate = LbEncryptUtil.encryptBySm3(videoPath);
        if (LbStrUtil.isBlank(signValidate)) {
            return Observable.just(new LbResultPojo(false, String.format("%s：视频数字签名计算异常", LbFileUtil.getFileName(videoPath))));
        }
        // The server lookup runs on a new thread and is bound to the view lifecycle.
        return ((CheckTaskModel) mModel).isVideoHasUpload(signValidate).subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                // 是否已上传
                .flatMap(booleanAlNormalPojoResult -> {
                    // 异常
                    if (booleanAlNormalPojoResult == null || !booleanAlNormalPojoResult.isSuccess()) {
                        return Observable.just(new LbResultPojo(false, String.format("%s：数字签名验证异常", LbFileUtil.getFileName(videoPath))));
                    }
                    // Only an explicit false counts as "not uploaded yet". A null data value falls
                    // to the else branch and is reported as an existing signature.
                    if (booleanAlNormalPojoResult.getData() != null && !(Boolean) booleanAlNormalPojoResult.getData()) {
                        // 生成上传记录
                        LaVideoUploadPojo uploadPojo = LaVideoUploadUtil.getInstance().getVideoUploadPojoByLocalPath(checkLogId, videoPath);
                        // Only a new record gets its paths set. An existing record for this
                        // checkLogId and path keeps its stored start and end paths.
                        if (uploadPojo == null) {
                            uploadPojo = new LaVideoUploadPojo();
                            uploadPojo.setCheckLogId(checkLogId);
                            uploadPojo.setMergeVideoStartPath(videoPath);
                            uploadPojo.setMergeVideoEndPath(videoPath);
                            uploadPojo.setVideoLocalPath(videoPath);
                        }
                        uploadPojo.setTenantId(AL_UserUtil.getInstance().getTenantId());
                        uploadPojo.setCreateUser(AL_UserUtil.getInstance().getUserId());
                        uploadPojo.setCreateTime(BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss"));
                        uploadPojo.setVideoSm3Sign(signValidate);
                        // 视频地址
                        uploadPojo.setVideoUuid(VhUtil.getQCloudAddress(uploadPojo.getCheckLogId(), AL_FileUtil.getFileName(uploadPojo.getVideoLocalPath())));
                        uploadPojo.setAddress(VhUtil.getQCloudAddress(uploadPojo.getCheckLogId(), AL_FileUtil.getFileName(uploadPojo.getVideoLocalPath())));
                        uploadPojo.setVideoType("1");
                        // 总大小
                        uploadPojo.setVideoTotalSize(new File(uploadPojo.getVideoLocalPath()).length());
                        // 上传大小
                        uploadPojo.setVideoUploadSize(0L);
                        // 清空 uploadId
                        uploadPojo.setUploadId("");
                        // 验证成功
                        LaVideoUploadUtil.getInstance().saveVideoUploadPojo(uploadPojo, false);
                        return Observable.just(new LbResultPojo(true, "视频上传验证通过", uploadPojo));
                    } else {
                        return Observable.just(new LbResultPojo(false, String.format("%s：数字签名已存在", LbFileUtil.getFileName(videoPath))));
                    }
                });
    }

    // 按文件在列表中的位置替换，无有效位置时追加
    private void updateWitnessDataFile(LaFilePojo filePojo) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        int indexInList;
        if (filePojo != null) {
            indexInList = filePojo.getIndexInList();
        } else {
            // A null file maps to -1, which leaves the list unchanged, but the view is still
            // refreshed.
            indexInList = -1;
        }
        // A valid index, from 0 to size - 1, swaps the entry in place and keeps the order. An
        // index out of range appends instead.
        if (indexInList >= 0 && indexInList <= pagePojo.getWitnessDataUploadFiles().size() - 1) {
            pagePojo.getWitnessDataUploadFiles().remove(indexInList);
            if (filePojo != null) {
                pagePojo.getWitnessDataUploadFiles().add(indexInList, filePojo);
            }
        } else if (filePojo != null) {
            pagePojo.getWitnessDataUploadFiles().add(filePojo);
        }
        mRootView.refreshWitnessDataFiles();
    }

    private void handleSaveResult(AL_NormalPojoResult normalPojoResult) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (normalPojoResult != null && normalPojoResult.isSuccess()) {
            // The event is posted before the page closes.
            EventBus.getDefault().post(new BL_MessageEvent("90902"));
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        } else {
            // The server message is used when it has one, otherwise the generic operate-error
            // string.
            mRootView.showMessage(normalPojoResult != null && LbStrUtil.isNotBlank(normalPojoResult.getMsg()) ? normalPojoResult.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
        }
    }

    private void onFileLoaded(LaFilePojo filePojo) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showLoadedFile(filePojo);
    }

    private void onSaveError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    private void onWitnessFileReplaceError(Throwable throwable) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(throwable != null && LbStrUtil.isNotBlank(throwable.getMessage()) ? throwable.getMessage() : "编辑替换失败!");
    }

    private void onRequestError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    private void onFileLoadError(Throwable throwable) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    private void handleTaskSuspendResult(BL_Consumer consumer, AL_NormalPojoResult normalPojoResult) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (normalPojoResult != null && normalPojoResult.isSuccess()) {
            // With a consumer, success passes the suspend data and failure passes null. The
            // message is shown only when there is no consumer.
            if (consumer != null) {
                consumer.onAccept((TaskSuspendPojo) normalPojoResult.getData());
            }
        } else if (consumer != null) {
            consumer.onAccept(null);
        } else {
            mRootView.showMessage(normalPojoResult != null && LbStrUtil.isNotBlank(normalPojoResult.getMsg()) ? normalPojoResult.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
        }
    }

    private void reloadExamineInfoWithDelay(boolean showLoadingFlag, Boolean flag) throws Exception {
        reloadWithDelay(showLoadingFlag);
        uploadTempFiles();
    }

    private void notifyVideoDeviceChanged() {
        if (mRootView == null) {
            return;
        }
        mRootView.onVideoDeviceChanged();
    }

    private ObservableSource lockCheckPerson(List personPojos) throws Exception {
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
        // The lock request is keyed by the person's planOtherBy id.
        return ((CheckTaskModel) mModel).updateLockStatus(LbStrUtil.toValidStr(personPojo.getPlanOtherBy()), "1");
    }

    private void onFileUpdated(LaFilePojo filePojo) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showUpdatedFile(filePojo);
    }

    private void handleTaskSuspendError(BL_Consumer consumer, Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        // As in the result handler, a consumer gets null and no message is shown.
        if (consumer != null) {
            consumer.onAccept(null);
        } else {
            mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
        }
    }

    /**
     * An error recovers the same way as success: a delayed reload, then the temp file upload.
     */
    private void refreshAfterError(boolean showLoadingFlag, Throwable throwable) throws Exception {
        reloadWithDelay(showLoadingFlag);
        uploadTempFiles();
    }

    private void onVideoDeviceHatChanged(BlueClientHat hat) {
        // The view callback is posted to the Android main thread.
        AndroidSchedulers.mainThread().scheduleDirect(() -> notifyVideoDeviceChanged());
    }

    private void handleLockResult(AL_NormalPojoResult normalPojoResult) throws Exception {
        if (mRootView == null) {
            return;
        }
        // On success the loading indicator is left up and a delayed refresh is started.
        // hideLoading runs only on the failure path.
        if (normalPojoResult != null && normalPojoResult.isSuccess()) {
            mRootView.showToast(R.string.bl_success_operate);
            refreshExamineInfoWithDelay(true);
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(normalPojoResult != null && LbStrUtil.isNotBlank(normalPojoResult.getMsg()) ? normalPojoResult.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
    }

    private void onFileUpdateError(Throwable throwable) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    private ObservableSource saveVideoRecords(AL_NormalPojoResult normalPojoResult) throws Exception {
        if (normalPojoResult != null && normalPojoResult.isSuccess()) {
            // The view list is rebuilt from the database for this plan, not copied from the
            // response.
            LaVideoUploadUtil.getInstance().saveVideoUploadList((List<LaVideoUploadPojo>) normalPojoResult.getData(), true);
            pagePojo.getVideoRecordUploadList().clear();
            pagePojo.getVideoRecordUploadList().addAll(LaVideoUploadUtil.getInstance().getVideoUploadListUpload(String.valueOf(pagePojo.getCheckPlanPojo().getCheckPlanId())));
            return Observable.just(true);
        }
        // A failed result becomes a stream error, using the server message or a default text.
        return Observable.error(new Throwable(normalPojoResult != null && LbStrUtil.isNotBlank(normalPojoResult.getMsg()) ? normalPojoResult.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata)));
    }

    private void gotoVideoDeviceConnectPage(Object obj) {
        ClientUtil.gotoVideoDeviceConnect(mRootView.getBindActivity(), pagePojo.getVideoDeviceHat(), 60100);
    }

    private void onLockError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }
}
