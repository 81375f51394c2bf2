package com.project.bmp_business.mvp.presenter;

import android.text.InputType;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.CheckTaskModel;
import com.project.bmp_business.contract.CheckReportView;
import com.project.bmp_business.pojo.CheckTaskDetailPagePojo;
import com.project.bmp_z_comm.util.TempUtil;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_CheckBalanceFactorPojo;
import com.project.zz_applibrary.db.entity.AL_CheckFlexTablePojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailBackUpPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamValuePojo;
import com.project.zz_applibrary.db.entity.LaAttachmentPojo;
import com.project.zz_applibrary.db.entity.LaGeoInfoPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceYlrqPojo;
import com.project.zz_applibrary.db.util.AL_AttachmentUtil;
import com.project.zz_applibrary.db.util.AL_CheckBackUpUtil;
import com.project.zz_applibrary.db.util.AL_CheckBalanceFactorUtil;
import com.project.zz_applibrary.db.util.AL_CheckFlexTableUtil;
import com.project.zz_applibrary.db.util.AL_CheckItemUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogUtil;
import com.project.zz_applibrary.db.util.AL_DeviceUtil;
import com.project.zz_applibrary.db.util.AL_DynamicParamUtil;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_TableInputPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

/**
 * Presenter for the check task detail page. Every network call runs on a new thread and reports
 * back through mRootView. Callbacks check mRootView for null because the view can be detached
 * before a result arrives.
 */
@ActivityScope
public class CheckTaskDetailPresenter extends BasePresenter<CheckTaskModel, CheckReportView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    CheckTaskDetailPagePojo pagePojo;

    private void showRejectError(Throwable e) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
    }

    /**
     * Needs an uploaded photo URL. Without one the returned source errors, so a chain using it
     * stops with that message.
     */
    private ObservableSource uploadPersonGeoInfo(LaGeoInfoPojo laGeoInfoPojo, LaFilePojo laFilePojo) throws Exception {
        if (laFilePojo != null && !LbStrUtil.isBlank(laFilePojo.getFileLinkUrl())) {
            Map modiyParams = new HashMap<>();
            modiyParams.put("longitude", LbStrUtil.toValidStr(laGeoInfoPojo.getLongitude()));
            modiyParams.put("latitude", LbStrUtil.toValidStr(laGeoInfoPojo.getLatitude()));
            modiyParams.put("address", LbStrUtil.toValidStr(laGeoInfoPojo.getAddress()));
            modiyParams.put("personPictureUrl", LbStrUtil.toValidStr(laFilePojo.getFileLinkUrl()));
            String e = "" + pagePojo.getCheckPlanPojo().getCheckPlanId();
            return ((CheckTaskModel) this.mModel).uploadGeoInfo(e,
                    laGeoInfoPojo.getGeoInfoType(), BL_NetUtil.mapToJsonBody(modiyParams));
        }
        return Observable.error(new Throwable("操作失败,上传照片信息失败"));
    }

    /**
     * Called when the delayed reload fails. It hides loading and, 100 ms later on a new thread,
     * calls resetPageStateAfterSave. This delayed call is not bound to the view lifecycle.
     */
    private void retryLater(Throwable e) throws Exception {
        if (this.mRootView != null) {
            this.mRootView.hideLoading();
        }
        Observable.just(Boolean.TRUE)
                .delay(100, TimeUnit.MILLISECONDS, Schedulers.newThread())
                .subscribe(r -> resetPageStateAfterSave(r));
    }

    /**
     * The device is always stored locally, with the success flag attached, even when the request
     * fails. The version is overwritten only when the server returns one. Failure is emitted as
     * false rather than as an error.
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
     * The consumer receives the deleted file. Nothing runs if the view is already gone.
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
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (consumer != null) {
            consumer.onAccept(null);
        }
    }

    /**
     * On success it posts event "90902" before closing the page and playing the back animation. On
     * failure it shows the server message, or the generic error text when the result is null or
     * the message is blank.
     */
    private void handleVerifyResult(AL_NormalPojoResult result) throws Exception {
        if (this.mRootView == null) {
            return;
        }
        this.mRootView.hideLoading();
        if (result != null && result.isSuccess()) {
            EventBus.getDefault().post(new BL_MessageEvent("90902"));
            this.mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(this.mRootView.getBindActivity());
        } else {
            String msg = (result == null || !LbStrUtil.isNotBlank(result.getMsg())) ? LbStrUtil.getResStr(R.string.bl_error_operate) : result.getMsg();
            this.mRootView.showMessage(msg);
        }
    }

    /**
     * On success loading is left visible, because loadCheckTaskDetail(true) reloads the page and
     * handles it. Only the failure path hides loading here.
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
     * Runs initTaskData on the background thread of the delayed chain, then passes the flag on
     * unchanged.
     */
    private ObservableSource reloadPage(Boolean r) throws Exception {
        initTaskData();
        return Observable.just(r);
    }

    /**
     * Bound to the view lifecycle, so the request is dropped once the view is destroyed. The local
     * save in saveDeviceResult runs on the request thread.
     */
    private Observable<Boolean> saveDeviceRecord(AL_DeviceYlrqPojo pojo) {
        Observable requestObservable = ((CheckTaskModel) mModel)
                .saveDeviceYlrq(pojo).subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView));
        return requestObservable.flatMap(saveDeviceResult(pojo));
    }

    private void showNetErrorMessage(Throwable throwable) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    private void showStartError(Throwable e) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
    }

    private void showErrorWithHideLoading(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Closes both the loading indicator and any open dialog once the reload finishes.
     */
    private void onReloadDone(Boolean r) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.dismissDialog();
    }

    /**
     * Each loader runs only when the template flag in pagePojo allows it.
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

    public void doVerifyPass() {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        Observable requestObservable = ((CheckTaskModel) mModel).
                verifyPass("" + pagePojo.getCheckLog().getCheckLogId(), "");
        requestObservable.subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer) result -> onUploadFinished((AL_NormalPojoResult) result),
                        (Consumer<Throwable>) throwable -> onRequestErrorShowMessage(throwable));
    }

    /**
     * A request is sent only for a device with a positive id; otherwise the user is told the id is
     * invalid. This call is not bound to the view lifecycle.
     */
    public void loadDeviceQrCode(final LbConsumer<String> consumer) {
        if (pagePojo.getDevicePojo() != null
                && pagePojo.getDevicePojo().getDeviceId() != null
                && pagePojo.getDevicePojo().getDeviceId() > 0) {
            if (mRootView != null) {
                mRootView.showLoading();
            }
            Observable requestObservable = ((CheckTaskModel) mModel)
                    .getZJDeviceQrCode("" + pagePojo.getDevicePojo().getDeviceId());
            requestObservable.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((Consumer) result -> onConsumerResult(consumer, (AL_NormalPojoResult) result),
                            (Consumer<Throwable>) throwable -> onLockError(throwable));
        } else if (this.mRootView != null) {
            this.mRootView.showMessage("获取失败,无效的设备ID");
        }
    }

    /**
     * Waits 250 ms before reloading. Errors are passed to retryLater.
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
                .subscribe(flag -> onSaveSuccessDelayed((Boolean) flag), throwable -> retryLater(throwable));
    }

    /**
     * Rejection sends the view's current status together with the check log id.
     */
    public void doVerifyReject() {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        Observable requestObservable = ((CheckTaskModel) mModel).verifyReject("" + pagePojo.getCheckLog().getCheckLogId(), mRootView.getCurrentStatus());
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
        // Returns true at the first pending item found. A device, check log or balance factor
        // counts only if it has a positive id and is not submitted.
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
        if(checkLogDetailData != null && checkLogDetailData.size() > 0){
            for(AL_CheckLogDetailPojo checkLogDetailPojo : checkLogDetailData){
                // Null detail rows are skipped rather than treated as pending.
                if(checkLogDetailPojo == null){
                    continue;
                }
                if(!checkLogDetailPojo.isSubmit()){
                    return true;
                }
                // Attachments waiting for submission are checked per detail, keyed by its check
                // plan detail id with type "4". The same type is then checked for the plan itself.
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
        // Waiting backup details are ignored when the page is in the isNewLawsSzze mode.
        if( !pagePojo.isNewLawsSzze() && detailBackUpPojoList != null && detailBackUpPojoList.size() > 0){
            return true;
        }
        // Any dynamic param value or flex table listed under flag "0" counts as unsubmitted.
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
     * Waits 100 ms, then reloads the task data off the main thread. z only controls whether
     * loading is shown first.
     */
    public void reloadWithDelay(boolean z) {
        if (z && mRootView != null) {
            mRootView.showLoading();
        }
        Observable.just(Boolean.TRUE)
                .delay(100, TimeUnit.MILLISECONDS, Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(r -> reloadPage(r))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> onReloadDone((Boolean) r), throwable -> onLoadFailed(throwable));
    }

    public void doVerifyStart() {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        Observable requestObservable = ((CheckTaskModel) mModel)
                .verifyStart("" + pagePojo.getCheckLog().getCheckLogId(), "");
        requestObservable.subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> handleVerifyResult((AL_NormalPojoResult) result), throwable -> showStartError((Throwable) throwable));
    }

    /**
     * Rebuilds the annex-two grid in pagePojo's annex-two list, row by row. Row 0 holds the column
     * titles and rows 1..maxLen hold the cell contents. Each column is backed by one flex table
     * pojo per item name.
     */
    public void buildAppendixTwoTable() {
        // The list is cleared first so a rebuild never appends to an earlier grid. It also stays
        // empty when the template needs no annex two.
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
        // i starts at -1 so the template's appendix item remark becomes the first column, before
        // the names from itemArray. A blank remark or blank name is skipped and gets no column.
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
            // A missing column is created and saved with empty content, so later rebuilds find it.
            // An existing one is reused and keeps its stored content.
            if (flexTablePojo == null) {
                flexTablePojo = new AL_CheckFlexTablePojo();
                flexTablePojo.setCheckPlanId("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
                flexTablePojo.setItemName(itemName);
                flexTablePojo.setItemContent("");
                AL_CheckFlexTableUtil.getInstance().saveCheckFlexTablePojo(flexTablePojo, null);
            }
            titlePojoList.add(flexTablePojo);
            // The grid height is the longest content list of any column. Shorter columns are
            // padded with cells built from getContentItem past their end.
            maxLen = Math.max(maxLen, flexTablePojo.getContentItemListLength());
            maxTitleLen = Math.max(maxTitleLen, flexTablePojo.getItemName().length());
        }

        // One title row plus maxLen content rows must exist before the column loop indexes them
        // with k + 1.
        pagePojo.getAnnexTwoList().add(new ArrayList<>());
        for (int i = 0; i < maxLen; i++) {
            pagePojo.getAnnexTwoList().add(new ArrayList<>());
        }

        // Title lines in vertical mode use 5 characters per line over the longest title, e.g. a
        // 12-character title gives ceil(12 / 5) = 3 lines for every title cell.
        int titleRow = (int) Math.ceil(maxTitleLen * 1.f / 5);
        for (int j = 0; j < titlePojoList.size(); j++) {
            AL_CheckFlexTablePojo templateCellPojo = titlePojoList.get(j);
            AL_TableInputPojo titleInput;
            // Horizontal mode sizes each column by its own title at 8 characters per line, e.g. 10
            // characters gives 2 lines. The same count is used for that column's content cells.
            int currentRow = (int) Math.ceil(LbStrUtil.toValidStr(templateCellPojo.getItemName()).length() * 1.f / 8);
            titleInput = new AL_TableInputPojo<AL_CheckFlexTablePojo>();
            titleInput.setValueStr(LbStrUtil.toValidStr(templateCellPojo.getItemName()));
            titleInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            titleInput.setTitle(true);
            titleInput.setEdit(false);
            titleInput.setShowDelete(false);
            titleInput.setShowEdit(false);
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
                // Only the first column shows the delete and edit buttons. Other columns stay
                // editable in place when the page is editable.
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
                    inputPojo.setEms(5);
                    inputPojo.setLines(2);
                }
                inputPojo.setBindPojo(templateCellPojo);
                // Column j's k-th cell goes into row k + 1, so the grid is filled column by
                // column.
                pagePojo.getAnnexTwoList().get(k + 1).add(inputPojo);
            }
        }
    }

    /**
     * The flatMap steps run in this order, and each consumes the previous step's result. A failure
     * in any step skips the rest and goes to refreshAfterError. There is no observeOn, so both
     * callbacks run on the thread that emitted last. z decides whether a loading indicator is
     * shown.
     */
    public void loadCheckTaskDetail(boolean z) {
        if (z && mRootView != null) {
            mRootView.showLoading();
        }
        Map modiyParams = new HashMap<>();
        Observable requestObservable = ((CheckTaskModel) mModel)
                .getCheckTaskDetailData("" + pagePojo.getCheckPlanPojo().getCheckPlanId(), modiyParams);
        requestObservable.subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .flatMap(r -> loadCheckPlanDetail((AL_NormalPojoResult) r))
                .flatMap(r -> saveGeoAndLoadAnnex((AL_NormalPojoResult) r))
                .flatMap(r -> fetchReportTemplateVersion((AL_NormalPojoResult) r))
                .flatMap(r -> checkReportTemplateVersion((AL_NormalPojoResult) r))
                .flatMap(r -> loadReportTemplateData((AL_NormalPojoResult) r))
                .flatMap(r -> saveTempLuaList((AL_NormalPojoResult) r))
                .subscribe(r -> refreshAfterToggle(z, (Boolean) r), throwable -> refreshAfterError(z, (Throwable) throwable)
                );
    }

    /**
     * Unlike updateDetailChecker, the keys are sent without a blank check.
     */
    public void requestDetailByKeys(String supcode, String detailCode) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        Observable requestObservable = ((CheckTaskModel) mModel)
                .updateCheckStatus(supcode, detailCode);
        requestObservable.subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer) r -> handlePasteResult((AL_NormalPojoResult) r),
                        (Consumer<Throwable>) throwable -> onNetworkErrorRethrow((Throwable) throwable));

    }

    public void pushBwlToApp(String s) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        Observable requestObservable = ((CheckTaskModel) mModel).pushBwlByApp(s);
        requestObservable.subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer) r -> onOperateResult((AL_NormalPojoResult) r),
                        (Consumer<Throwable>) throwable -> onLoadError((Throwable) throwable));

    }

    /**
     * Blank keys are rejected before any loading indicator or request.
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
        Observable requestObservable = ((CheckTaskModel) mModel)
                .updateDetailCheckBy(supcode, detailCode);
        requestObservable.subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer) r -> handleCheckByResult(supcode, detailCode, (AL_NormalPojoResult) r),
                        (Consumer<Throwable>) throwable -> onRetryNetworkError((Throwable) throwable));
    }

}
