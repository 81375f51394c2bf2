package com.project.bmp_business.mvp.presenter;

import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.CheckReportView;
import com.project.bmp_business.contract.CheckTaskModel;
import com.project.bmp_business.pojo.CheckTaskDetailPagePojo;
import com.project.bmp_z_comm.service.util.CommUploadUtil;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_CheckBalanceFactorPojo;
import com.project.zz_applibrary.db.entity.AL_CheckFlexTablePojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailBackUpPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamValuePojo;
import com.project.zz_applibrary.db.entity.LaVideoRecordPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceLgdPojo;
import com.project.zz_applibrary.db.util.AL_AttachmentUtil;
import com.project.zz_applibrary.db.util.AL_CheckBackUpUtil;
import com.project.zz_applibrary.db.util.AL_CheckBalanceFactorUtil;
import com.project.zz_applibrary.db.util.AL_CheckFlexTableUtil;
import com.project.zz_applibrary.db.util.AL_CheckItemUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogUtil;
import com.project.zz_applibrary.db.util.AL_CheckPlanUtil;
import com.project.zz_applibrary.db.util.AL_DeviceUtil;
import com.project.zz_applibrary.db.util.AL_DynamicParamUtil;
import com.project.zz_applibrary.db.util.LaGeoInfoUtil;
import com.project.zz_applibrary.db.util.LaVideoRecordUtil;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_LocationPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

/**
 * 检测任务详情
 */
@ActivityScope
public class CheckTaskDetailPresenter extends BasePresenter<CheckTaskModel, CheckReportView> {
    /**
     * Every query here is keyed on the check plan inside this object, and the check log is updated
     * inside it as well.
     */
    @Inject
    CheckTaskDetailPagePojo pagePojo;

    /**
     * 保存检测记录后，重新获取报告编号
     */
    private ObservableSource onSaveCheckLogResult(Date date, AL_NormalPojoResult result) throws Exception {
        if(result == null || !result.isSuccess()){
            // A failure becomes an error in the stream, so the report number is not remade. If the
            // result is null or its message is blank, the generic save error text is used.
            return Observable.error(new Throwable(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_savedata)));
        }
        // The server's version replaces the local one only when the server returns one. Otherwise
        // the local version is kept.
        if(result.getData() != null && ((AL_CheckLogPojo) result.getData()).getVersion() != null) {
            pagePojo.getCheckLog().setVersion(((AL_CheckLogPojo) result.getData()).getVersion());
        }
        // Order matters here. The check date is refreshed and the log saved first, because the
        // plan's preCheckDate is copied from that refreshed date in the next steps.
        pagePojo.getCheckLog().refreshCheckDate(BL_DateUtil.formatDateTime(date, "yyyy-MM-dd HH:mm:ss"), false);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog(), true);
        pagePojo.getCheckPlanPojo().setPreCheckDate(pagePojo.getCheckLog().getCheckDate());
        AL_CheckPlanUtil.getInstance().saveCheckPlanPojo(pagePojo.getCheckPlanPojo());
        // The report number is remade for the id of the log that was just saved. The result then
        // goes on to fetchCheckLogAfterRemake.
        return this.c.remakeReportNo(""+pagePojo.getCheckLog().getCheckLogId());
    }

    /**
     * 处理操作结果
     */
    private void handleOperateResult(BL_Consumer consumer, AL_NormalPojoResult result) throws Exception {
        // If mRootView is null, no message is shown and the consumer does not run.
        if(this.d_4 == null){
            return;
        }
        this.d_4.hideLoading();
        if(result == null || !result.isSuccess()){
            this.d_4.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
            return;
        }
        if(consumer != null){
            // On success the consumer always receives null.
            consumer.onAccept(null);
        }
    }

    /**
     * 上传
     */
    private Observable<Boolean> uploadDeviceLgd(AL_DeviceLgdPojo deviceObj){
        return this.mModel.saveDeviceLgd(deviceObj).subscribeOn(Schedulers.newThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).flatMap(saveDeviceResult(deviceObj));
    }

    /**
     * 请求出错，消息弹窗显示
     * @param throwable
     */
    private void onLoadErrorShowMessage(Throwable throwable) throws Exception {
        if(this.d_4 == null){
            return;
        }
        this.d_4.hideLoading();
        this.d_4.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * 出错清空附件数据
     * @param throwable
     */
    private void clearAnnexOnError(Throwable throwable) {
        if(this.d_4 == null){
            return;
        }
        // On error the annex list is replaced with an empty list.
        this.d_4.getAnnexAdapter().changeAnnexData(new ArrayList<>(), true);
    }

    /**
     * 重新初始化数据后，原样返回发射值
     * @param forcedRefresh
     */
    private ObservableSource reloadAfterSave2(Boolean forcedRefresh) throws Exception {
        // Task data is reloaded before the same flag is passed on unchanged.
        initTaskData();
        return Observable.just(forcedRefresh);
    }

    /**
     * 重新生成报告编号后，获取检测记录
     */
    private ObservableSource fetchCheckLogAfterRemake(AL_NormalPojoResult result) throws Exception {
        if(result == null || !result.isSuccess()){
            // A null result or blank message falls back to the fixed remake-failure text.
            return Observable.error(new Throwable(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : "重新生成报告编号失败"));
        }
        // The log is fetched again by the same check log id, so the remade report number is picked
        // up.
        return this.c.getCheckLogById(""+pagePojo.getCheckLog().getCheckLogId());
    }

    /**
     * 重新生成报告编号失败
     * @param throwable 弹出信息
     */
    private void onRemakeErrorShowMessage(Throwable throwable) throws Exception {
        if(this.d_4 == null){
            return;
        }
        this.d_4.hideLoading();
        this.d_4.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * 提交-上传所有信息
     * @param useWebGeoInfo
     */
    private Observable<Boolean> buildSubmitAllObservable(boolean useWebGeoInfo) {
        // Unlike buildUnsubmittedObservable, this sends every record whatever its submit flag,
        // except the video records, which are still filtered to unsubmitted ones.
        List<Observable<Boolean>> uploadList = new ArrayList<>();
        Observable<Boolean> dvInit = Observable.just(true);

        // The device is looked up by the plan's device id together with the page's device species.
        // Only an id above 0 is uploaded.
        AL_DeviceBasePojo basePojo = AL_DeviceUtil.getInstance().getDevicePojo(pagePojo.getCheckPlanPojo().getDeviceId(), pagePojo.getDeviceSpecies());
        if(basePojo != null && basePojo.getDeviceId() != null && basePojo.getDeviceId() > 0){
            dvInit = uploadDeviceByType(basePojo, useWebGeoInfo);
        }
        Observable<Boolean> cInit = Observable.just(true);
        //检测记录中存在Tb_CheckLog数据
        AL_CheckLogPojo checkLogPojo = AL_CheckLogUtil.getInstance().getCheckLogPojoById(""+pagePojo.getCheckPlanPojo().getCheckPlanId());
        // A log with id 0 or below is skipped, and cInit stays true.
        if(checkLogPojo != null && checkLogPojo.getCheckLogId() > 0){
            cInit = saveCheckLog(checkLogPojo, useWebGeoInfo);
        }
        //串联：设备信息 + 检测记录信息
        uploadList.add(chainIfTrue(dvInit, cInit));

        // 检测项目信息数据
        List<AL_CheckLogDetailPojo> checkLogDetailPojos = AL_CheckItemUtil.getInstance().getTbCheckLogDetailData(pagePojo.getCheckPlanPojo().getCheckPlanId());
        List<AL_CheckLogDetailPojo> waitSubmitList = new ArrayList<>();
        List<LaFilePojo> waitSubmitAttachment = new ArrayList<>();
        // 所有有效的子项信息
        for(AL_CheckLogDetailPojo detailPojo : checkLogDetailPojos == null ? new ArrayList<>() : checkLogDetailPojos){
            // Rows without a positive plan detail id are skipped, and so are their attachments.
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
        List<LaFilePojo> fileDataList = CommUploadUtil.initValidUploadAttachmentList(waitSubmitAttachment, ""+pagePojo.getCheckPlanPojo().getCheckPlanId());
        for(LaFilePojo filePojo : fileDataList){
            if(filePojo == null) continue;
            uploadList.add(uploadAttachment(filePojo));
        }

        //取样信息数据
        List<AL_CheckLogDetailBackUpPojo> backUpPojos = AL_CheckBackUpUtil.getInstance().getCldbuList(""+pagePojo.getCheckPlanPojo().getCheckPlanId());
        // Sample backup data is never uploaded when isNewLawsSzze is true.
        if(!pagePojo.isNewLawsSzze() && backUpPojos != null && backUpPojos.size() > 0){
            uploadList.add(saveBackUpList(backUpPojos));
        }

        // 动态表单数据
        List<AL_DynamicParamValuePojo> dynamicParamList = AL_DynamicParamUtil.getInstance().getDynamicParamValueList(""+ pagePojo.getCheckPlanPojo().getCheckPlanId(), "");
        if(dynamicParamList != null && dynamicParamList.size() > 0){
            uploadList.add(uploadDynamicParams(dynamicParamList));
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

        return !uploadList.isEmpty() ? BL_NetUtil.zipRequestList(uploadList) : Observable.just(true);
    }

    /**
     * 操作完成后的处理：成功则通知刷新并关闭页面
     * @param result
     */
    private void onUploadFinished(AL_NormalPojoResult result) throws Exception {
        if(this.d_4 == null){
            return;
        }
        this.d_4.hideLoading();
        if(result == null || !result.isSuccess()){
            this.d_4.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
            return;
        }

        // The event goes out before killMyself, and the back animation uses the bound activity
        // afterwards.
        EventBus.getDefault().post(new BL_MessageEvent("90902"));
        this.d_4.killMyself();
        AL_AppUtil.startGoToLastActivityAnim(this.d_4.getBindActivity());
    }

    /**
     * 更新报告备注
     */
    private void updateReportAnnotations(AL_NormalPojoResult result) throws Exception {
        // The list is cleared and refilled in place rather than replaced. A null result or null
        // data leaves it empty.
        pagePojo.getReportAnnotationList().clear();
        pagePojo.getReportAnnotationList().addAll((result == null || result.getData() == null) ? new ArrayList() : (Collection) result.getData());
        if(this.d_4 != null){
            this.d_4.finishPage();
        }
    }

    /**
     * 请求完成
     * @param b
     */
    private void resetPageState(Boolean b) throws Exception {
        if(this.d_4 != null){
            this.d_4.setRefreshing(false);
        }
    }

    /**
     * 提交未提交的信息
     * @param useWebGeoInfo
     * @param waitSubmitTabAnnex 为true时附件并入上传集合，否则单独上传附件
     */
    private Observable<Boolean> buildUnsubmittedObservable(boolean useWebGeoInfo, boolean waitSubmitTabAnnex) {
        List<Observable<Boolean>> uploadList = new ArrayList<>();
        Observable<Boolean> dvInit = Observable.just(true);

        AL_DeviceBasePojo basePojo = AL_DeviceUtil.getInstance().getDevicePojo(pagePojo.getCheckPlanPojo().getDeviceId(), pagePojo.getDeviceSpecies());
        // Here the device is resent only if it has not been submitted yet.
        if(basePojo != null && basePojo.getDeviceId() != null && basePojo.getDeviceId() > 0 && !basePojo.isSubmit()){
            dvInit = uploadDeviceByType(basePojo, useWebGeoInfo);
        }
        Observable<Boolean> cInit = Observable.just(true);
        //检测记录中存在Tb_CheckLog数据
        AL_CheckLogPojo checkLogPojo = AL_CheckLogUtil.getInstance().getCheckLogPojoById(""+pagePojo.getCheckPlanPojo().getCheckPlanId());
        // Without useWebGeoInfo, a check log is only sent if its version is non-null and at least
        // 0, so a null or negative version holds it back. With useWebGeoInfo, the version is not
        // checked. In both cases the log must be unsubmitted and have an id above 0.
        if(checkLogPojo != null && checkLogPojo.getCheckLogId() > 0 && !checkLogPojo.isSubmit() && (useWebGeoInfo ||
                (checkLogPojo.getVersion() != null && checkLogPojo.getVersion() >= 0))){
            cInit = saveCheckLog(checkLogPojo, useWebGeoInfo);
        }
        //串联：设备信息 + 检测记录信息
        uploadList.add(chainIfTrue(dvInit, cInit));

        //未提交-未检测项目信息数据
        List<AL_CheckLogDetailPojo> checkLogDetailPojos = AL_CheckItemUtil.getInstance().getTbCheckLogDetailData(pagePojo.getCheckPlanPojo().getCheckPlanId());
        List<AL_CheckLogDetailPojo> waitSubmitList = new ArrayList<>();
        List<LaFilePojo> waitSubmitAttachment = new ArrayList<>();
        // 未提交的子项信息
        for(AL_CheckLogDetailPojo detailPojo : checkLogDetailPojos == null ? new ArrayList<>() : checkLogDetailPojos){
            if(detailPojo == null || detailPojo.getCheckPlanDetailId() <= 0){
                continue;
            }
            // 放入待提交的集合
            if(!detailPojo.isSubmit()){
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
        // When true, each attachment joins the zipped list. Otherwise uploadFile is called here,
        // and its outcome has no effect on the returned Observable.
        if(waitSubmitTabAnnex){
            List<LaFilePojo> fileDataList = CommUploadUtil.initValidUploadAttachmentList(waitSubmitAttachment, ""+pagePojo.getCheckPlanPojo().getCheckPlanId());
            for(LaFilePojo filePojo : fileDataList){
                if(filePojo == null) continue;
                uploadList.add(uploadAttachment(filePojo));
            }
        }else{
            CommUploadUtil.uploadFile(CommUploadUtil.initValidUploadAttachmentList(waitSubmitAttachment, ""+pagePojo.getCheckPlanPojo().getCheckPlanId()));
        }

        //取样信息数据
        List<AL_CheckLogDetailBackUpPojo> backUpPojos = AL_CheckBackUpUtil.getInstance().getCldbuListWaitSubmit(""+pagePojo.getCheckPlanPojo().getCheckPlanId());
        if(!pagePojo.isNewLawsSzze() && backUpPojos != null && backUpPojos.size() > 0){
            uploadList.add(saveBackUpList(backUpPojos));
        }

        // 动态表单数据
        List<AL_DynamicParamValuePojo> dynamicParamList = AL_DynamicParamUtil.getInstance().getDynamicParamValueList(""+pagePojo.getCheckPlanPojo().getCheckPlanId(), "0");
        if(dynamicParamList != null && dynamicParamList.size() > 0){
            uploadList.add(uploadDynamicParams(dynamicParamList));
        }

        // 平衡因子数据
        AL_CheckBalanceFactorPojo factorPojo = AL_CheckBalanceFactorUtil.getInstance().getCheckBalanceFactorPojoById(""+pagePojo.getCheckPlanPojo().getCheckPlanId());
        // A balance factor is resent only if it is linked to a log id above 0 and not yet
        // submitted.
        if(factorPojo != null && factorPojo.getCheckLogId() > 0 && !factorPojo.isSubmit()){
            uploadList.add(saveBalanceFactor2(factorPojo));
        }

        // 循环入表：定制/附表信息
        List<AL_CheckFlexTablePojo> flexTableList = AL_CheckFlexTableUtil.getInstance().getCheckFlexTableList(""+pagePojo.getCheckPlanPojo().getCheckPlanId(), "0");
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
        // When there are no unsubmitted video records, true is emitted and no request is made.
        List<LaVideoRecordPojo> videoRecordList = LaVideoRecordUtil.getInstance().getVideoRecordListUnSubmit(""+pagePojo.getCheckPlanPojo().getCheckPlanId());
        return videoRecordList != null && videoRecordList.size() > 0 ? uploadVideoRecordList(videoRecordList) : Observable.just(true);
    }

    /**
     * 保存获取到的检测记录信息至本地
     * @param result
     */
    private ObservableSource onCheckLogFetched(AL_NormalPojoResult result) throws Exception {
        // The fetched log must have an id above 0. Otherwise the stream errors with the get-data
        // message, and nothing is written locally.
        if(result == null || !result.isSuccess() || result.getData() == null || ((AL_CheckLogPojo) result.getData()).getCheckLogId() <=0){
            return Observable.error(new Throwable(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata)));
        }
        // The local log is rebuilt from the server copy before it is saved.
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
        if(this.d_4 == null){
            return;
        }
        this.d_4.hideLoading();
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
        if(this.d_4 == null){
            return;
        }
        this.d_4.hideLoading();
        this.d_4.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * 出错-清空报告备注集合
     */
    private void clearReportAnnotationsOnError(Throwable throwable) throws Exception {
        // On error the annotations are cleared, so earlier ones are not shown. The page is still
        // finished.
        pagePojo.getReportAnnotationList().clear();
        if(this.d_4 != null){
            this.d_4.finishPage();
        }
    }

    /**
     * 保存成功后，关闭加载，并延迟重置页面状态
     * @param aBoolean
     */
    private void onSaveSuccessDelayed(Boolean aBoolean) throws Exception {
        if(this.d_4 != null){
            this.d_4.hideLoading();
        }
        if(this.d_4 != null){
            this.d_4.dismissDialog();
        }
        // Refresh is reset 250 ms after loading is hidden and the dialog is dismissed. The delay
        // runs on a new thread.
        Observable.just(true)
            .delay(250, TimeUnit.MILLISECONDS, Schedulers.newThread())
            .subscribe(b -> resetPageState(b));
    }

    /**
     * 显示成功，提示：操作成功
     * @param tConsumer
     * @param aBoolean
     */
    private void showSuccessToast(LbConsumer tConsumer, Boolean aBoolean) throws Exception {
        if(this.d_4 == null){
            return;
        }
        // The success toast is shown before the consumer runs.
        this.d_4.hideLoading();
        this.d_4.showToast(R.string.bl_success_operate);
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
        // The flow continues on error without any message to the user.
        if(this.d_4 == null){
            return;
        }
        this.d_4.hideLoading();
        if(tConsumer != null){
            tConsumer.onAccept(null);
        }
    }

    /**
     * 延迟秒数后，返回发射值
     * @param second
     */
    private Observable<Boolean> delayedTrue(int second) {
        // The delay is in seconds, not milliseconds, on a new thread. A value of 0 emits without
        // delay.
        return Observable.just(true).delay(second, TimeUnit.SECONDS, Schedulers.newThread());
    }

    /**
     * 操作完成后的处理：成功则通知刷新并关闭页面
     * @param result
     */
    private void onSubmitFinished(AL_NormalPojoResult result) throws Exception {
        if(this.d_4 == null){
            return;
        }
        this.d_4.hideLoading();
        if(result == null || !result.isSuccess()){
            this.d_4.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
            return;
        }

        // The refresh event is posted before the page is closed.
        EventBus.getDefault().post(new BL_MessageEvent("90902"));
        this.d_4.killMyself();
        AL_AppUtil.startGoToLastActivityAnim(this.d_4.getBindActivity());
    }

    /**
     * 请求完成，停止刷新
     * @param aBoolean
     */
    private void resetPageStateAfterSave(Boolean aBoolean) throws Exception {
        if(this.d_4 != null){
            this.d_4.setRefreshing(false);
        }
    }

    /**
     * 执行上传视频录制
     * @param videoRecordList
     */
    private Observable<Boolean> uploadVideoRecordList(List<LaVideoRecordPojo> videoRecordList) {
        // A failed upload does not end the stream with an error. The returned records are still
        // saved locally with success false, and a null result saves an empty list. The caller
        // receives the success flag.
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
        if(this.d_4 == null){
            return;
        }
        this.d_4.hideLoading();
        // The consumer is let through before the error message is shown.
        if(tConsumer != null){
            tConsumer.onAccept(null);
        }
        this.d_4.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * 保存开始检测-地理位置至本地
     * @param tConsumer
     * @param bmpLocationPojo
     */
    private void saveStartCheckGeo(LbConsumer tConsumer, AL_LocationPojo bmpLocationPojo) {
        if(this.d_4 == null){
            return;
        }
        this.d_4.hideLoading();
        // If mRootView is null, the start-check location is not saved and tConsumer is not called.
        LaGeoInfoUtil.getInstance().saveGeoInfoStartCheckAddress(""+pagePojo.getCheckPlanPojo().getCheckPlanId(), bmpLocationPojo);
        if(tConsumer != null){
            tConsumer.onAccept(null);
        }
    }
}
