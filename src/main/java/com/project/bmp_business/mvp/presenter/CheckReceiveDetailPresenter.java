/*
 * Runs the detail screen of a receive application: it loads the application's devices into a
 * shared page object, filters them and bulk-selects them, and sends receive, cancel and terminate
 * requests. The page holds a total device list and a shown list. Every load rebuilds the total
 * list and then refilters it into the shown list, which the view redraws. Receiving runs two
 * requests in sequence, an optional company-record request and then the device-id request. One
 * specific failure opens a dialog that asks for a company name and retries with it. A successful
 * receive or cancel posts a refresh event, closes the screen and plays the back animation.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.ApplyFormModel2;
import com.project.bmp_business.contract.DialogView;
import com.project.bmp_business.pojo.CheckReceiveDetailPagePojo;
import com.project.bmp_z_comm.pojo.ApplyTerminatePojo;
import com.project.bmp_z_comm.util.CommTenantUtil;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_DeviceListPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.network.bean.ApplyFormDetailBean;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.util.LbDialogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;
import com.project.zz_applibrary.common.AL_Constant;

@ActivityScope
public class CheckReceiveDetailPresenter extends BasePresenter<ApplyFormModel2, DialogView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    /**
     * Page state shared with the view: the application info that loading, receiving and
     * terminating read, plus the total and shown device lists that this presenter rewrites.
     */
    @Inject
    CheckReceiveDetailPagePojo detailPage;

    @Inject
    public CheckReceiveDetailPresenter(ApplyFormModel2 applyFormModel, DialogView dialogView) {
        super(applyFormModel, dialogView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    //提交使用单位信息(map为空则跳过)
    private ObservableSource submitDeviceMap(Map map, Boolean tempData) throws Exception {
        // A null or empty map emits TRUE at once, so the second step of submitDeviceUse runs
        // without the company request; tempData is not read.
        if (map == null || map.isEmpty()){
            return Observable.just(Boolean.TRUE);
        }
        return mModel.queryApplyRecords(map).flatMap(new Function() {
            @Override
            public Object apply(Object data) throws Exception {
                // A null or unsuccessful reply becomes an error carrying the server message, or a
                // generic operate-failure string when that message is blank. The error ends the
                // chain before the device ids are sent, and handleUseError receives it.
                if (data == null || !((AL_NormalPojoResult) data).isSuccess()){
                    return Observable.error(new Throwable(data == null || LbStrUtil.isBlank(((AL_NormalPojoResult) data).getMsg())?
                            LbStrUtil.getResStr(R.string.bl_error_operate):((AL_NormalPojoResult) data).getMsg()));
                }
                return Observable.just(Boolean.TRUE);
            }
        });
    }

    //提交领用设备
    private ObservableSource submitDeviceIds(List deviceIds, Boolean tempData) throws Exception {
        // Second step of the receive chain: the device id list goes to the model's cancelApply
        // request, and its reply reaches onUseSubmitResult.
        return mModel.cancelApply(deviceIds);
    }

    //领取结果
    private void onUseSubmitResult(AL_NormalPojoResult data) throws Exception {
        if (mRootView == null){
            return;
        }
        mRootView.hideLoading();
        // On success the refresh event is posted before the screen closes, so the list screen can
        // reload; on failure the screen stays open and shows the message.
        if (data != null && data.isSuccess()){
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_RECEIVE_REFRESH));
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        }else {
            mRootView.showMessage(data == null || LbStrUtil.isBlank(data.getMsg())?
                    LbStrUtil.getResStr(R.string.bl_error_operate):data.getMsg());
        }
    }

    private void submitUseCompany(List deviceIds, String companyName){
        // A blank name from the input dialog stops here with a prompt and sends nothing.
        if (LbStrUtil.isBlank(companyName)){
            mRootView.showMessage("请先指定使用单位名称");
            return;
        }
        Map<String,String> deviceMap = new HashMap<>();
        // The ids are joined into one string by mergeStr. Because this map is not null,
        // handleUseError will not offer the dialog again, so a retry that fails the same way shows
        // a plain message.
        deviceMap.put("deviceIds", LbStrUtil.mergeStr(deviceIds));
        deviceMap.put("deviceUseCompanyName", companyName);
        submitDeviceUse(deviceIds, deviceMap);
    }

    private void askUseCompanyName(List deviceIds, Object tempObj){
        AL_DialogUtil.showInputDialog(mRootView.getBindActivity(), "请录入使用单位名称", new com.project.zz_baselibrary.common.callback.BL_Consumer<String>() {
            @Override
            public void onAccept(String s) {
                submitUseCompany(deviceIds, s);
            }
        });
    }

    //领取失败时的特殊处理
    private void handleUseError(Map deviceMap, List deviceIds, Throwable throwable){
        if (mRootView == null){
            return;
        }
        // Loading is hidden first, so the indicator is gone before either the dialog or the
        // message appears.
        mRootView.hideLoading();
        String errorMsg = BL_NetErrorMsg.convertStatusCode(throwable);
        // The dialog appears only if three things hold: it is a first attempt with no company map,
        // the application was synced from the supervisory platform, and the error text contains
        // both marker phrases. Any other failure, including the retry from submitUseCompany, shows
        // the converted message.
        if (deviceMap == null && detailPage.getApplyInfoPojo().isSyncFromSupervisoryPlatformSc()
                && LbStrUtil.toValidStr(errorMsg).contains("请检查对应使用单位设备存在")
                && LbStrUtil.toValidStr(errorMsg).contains("未被领用")){
            LbDialogUtil.showStrSureDialog(mRootView.getBindActivity()
                    , "操作失败,该使用单位设备在监管平台未匹配到数据,可通过以下几个方面排查：\n1、请确认该使用单位设备在监管平台存在且未被领用；\n2、请确认系统中的使用单位名称与监管平台的一致；若不一致," +
                            "请指定使用单位名称(监管平台)后领用", "指定并领用"
                    , new LbConsumer<Object>() {
                        @Override
                        public void onAccept(Object o) {
                            // Confirming opens the name input dialog; the value passed to this
                            // callback is not used.
                            askUseCompanyName(deviceIds, o);
                        }
                    });
        }else {
            mRootView.showMessage(errorMsg);
        }
    }

    //领用设备
    public void submitDeviceUse(List<String> deviceIds, Map<String, String> deviceMap){
        if (mRootView != null){
            mRootView.showLoading();
        }
        // Starting from just(TRUE) on a new thread sends the two requests in order, the company
        // step first. An error in that step skips the device-id step.
        Observable.just(Boolean.TRUE).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribeOn(Schedulers.newThread())
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return submitDeviceMap(deviceMap, (Boolean)o);
                    }
                })
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return submitDeviceIds(deviceIds, (Boolean)o);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object data) throws Exception {
                        onUseSubmitResult((AL_NormalPojoResult) data);
                    }
                },  new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Passing deviceMap lets the handler tell a first attempt (null map) from
                        // a retry that carries a company name.
                        handleUseError(deviceMap, deviceIds, throwable);
                    }
                });
    }

    //提交结果
    private void onCancelResult(AL_NormalPojoResult result) throws Exception {
        if (mRootView == null){
            return;
        }
        mRootView.hideLoading();
        if (result != null && result.isSuccess()){
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_RECEIVE_REFRESH));
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        }else {
            mRootView.showMessage(result == null || LbStrUtil.isBlank(result.getMsg())?
                    LbStrUtil.getResStr(R.string.bl_error_operate):result.getMsg());
        }
    }

    private void onCancelError(Throwable throwable) throws Exception {
        if (mRootView == null){
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    //取消领用
    public void cancelDevices(Object object) {
        if (mRootView != null){
            mRootView.showLoading();
        }
        // The object goes unchanged to the model's submitApplyForm request. The outcome is handled
        // like receiving, but without the special error dialog.
        mModel.submitApplyForm(object)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AL_NormalPojoResult>() {
                    @Override
                    public void accept(AL_NormalPojoResult result) throws Exception {
                        onCancelResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onCancelError(throwable);
                    }
                });
    }

    //选择全部
    private ObservableSource<Boolean> chooseAllDevices(Boolean chooseAll) throws Exception {
        // Runs on the new thread from chooseAll, because flatMap comes before observeOn. Only
        // shown devices with a non-null id get the flag, so devices hidden by the current filter
        // keep their state.
        for (AL_DeviceBasePojo eachPojo : detailPage.getDeviceShowList()){
            if (eachPojo == null || eachPojo.getDeviceId() == null){
                continue;
            }
            eachPojo.setChoose(chooseAll);
        }
        return Observable.just(Boolean.TRUE);
    }

    /**
     * The chosen flags were set off the main thread; the view reads them during this main-thread
     * redraw.
     */
    private void onChooseAllDone(Boolean result) throws Exception {
        mRootView.hideLoading();
        mRootView.refreshDeviceList();
    }

    private void onChooseAllError(Throwable throwable) throws Exception {
        mRootView.hideLoading();
        mRootView.refreshDeviceList();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));
    }

    public void chooseAll(boolean isChooseAll) {
        mRootView.showLoading();
        // The list is redrawn on error as well, so it shows whatever flags were set before the
        // failure.
        Observable.just(isChooseAll).subscribeOn(Schedulers.newThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object chooseAll) throws Exception {
                        return chooseAllDevices((Boolean) chooseAll);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        onChooseAllDone(aBoolean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onChooseAllError(throwable);
                    }
                });
    }

    //筛选设备
    private void filterDeviceList(String searchKey){
        // The shown list is emptied and refilled from the total list, so the view keeps the same
        // list object. A null or blank key shows every device, null entries included.
        detailPage.getDeviceShowList().clear();
        if (!BL_StringUtil.isValidString(searchKey)){
            detailPage.getDeviceShowList().addAll(detailPage.getDeviceTotalList());
        }else {
            for (AL_DeviceBasePojo eachPojo : detailPage.getDeviceTotalList()){
                if (eachPojo == null || eachPojo.getDeviceId() == null){
                    continue;
                }
                //"已领用","未领用",其他关键字
                if (searchKey.equals("已领用") && BL_StringUtil.isValidString(eachPojo.getUsedUserName())){
                    detailPage.getDeviceShowList().add(eachPojo);
                }else if (searchKey.equals("未领用") && !BL_StringUtil.isValidString(eachPojo.getUsedUserName())){
                    detailPage.getDeviceShowList().add(eachPojo);
                }else {
                    // Reached for any other key, and also when the key is a status keyword that
                    // the device does not satisfy. For example, with the received keyword and a
                    // device that has no used user, the device is kept only if one of its text
                    // fields contains that word.
                    boolean isContain = false;
                    // Full device pojos are also matched on in-company number and product number;
                    // other kinds only on device code and used user name. Each field is tested
                    // with String.contains, so matching is case-sensitive.
                    if (eachPojo instanceof AL_DevicePojo){
                        final AL_DevicePojo tempDevice = (AL_DevicePojo) eachPojo;
                        isContain = BL_StringUtil.toValidString(tempDevice.getDeviceCode()).contains(searchKey)
                                || BL_StringUtil.toValidString(tempDevice.getInCompanyNo()).contains(searchKey)
                                || BL_StringUtil.toValidString(tempDevice.getProductNo()).contains(searchKey)
                                || BL_StringUtil.toValidString(tempDevice.getUsedUserName()).contains(searchKey);
                    }else {
                        isContain = BL_StringUtil.toValidString(eachPojo.getDeviceCode()).contains(searchKey)
                                || BL_StringUtil.toValidString(eachPojo.getUsedUserName()).contains(searchKey);
                    }
                    if (isContain){
                        detailPage.getDeviceShowList().add(eachPojo);
                    }
                }
            }
        }
    }

    /**
     * Wraps the synchronous filter in an observable so filterDevices can chain it; it emits TRUE
     * unless filtering throws.
     */
    private ObservableSource<Boolean> filterAndShowDevices(String searchKey) throws Exception {
        filterDeviceList(searchKey);
        return Observable.just(Boolean.TRUE);
    }

    private void onFilterDone(Boolean bean) throws Exception {
        mRootView.hideLoading();
        mRootView.refreshDeviceList();
    }

    private void onFilterError(Throwable throwable) throws Exception {
        mRootView.hideLoading();
        mRootView.refreshDeviceList();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));
    }

    /**
     * The filter runs on the main thread, where the list's adapter reads the shown devices. Both
     * indicators are cleared afterward.
     */
    public void filterDevices(String searchKey) {
        mRootView.showLoading();
        Observable.just(searchKey).subscribeOn(Schedulers.newThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object searchKey) throws Exception {
                        return filterAndShowDevices((String) searchKey);
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        onFilterDone(aBoolean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onFilterError(throwable);
                    }
                });
    }

    //加载列表
    private ObservableSource loadDetailDevices(String searchKey, AL_NormalPojoResult<ApplyFormDetailBean> result) throws Exception {
        if (result == null || !result.isSuccess()){
            // A failed reply becomes an error with the server message or a generic load-failure
            // string, and the total list is left as it was.
            return result != null && BL_StringUtil.isValidString(result.getMsg())? Observable.error(new Throwable(result.getMsg())):Observable.error(new Throwable(BL_StringUtil.getResString(R.string.bl_error_getdata)));
        }else {
            // Runs on the main thread, because observeOn comes before flatMap in loadApplyDetail.
            detailPage.getDeviceTotalList().clear();
            if (result.getData() != null && result.getData().getDeviceList() != null){
                for (AL_DeviceListPojo eachDetail : result.getData().getDeviceList()){
                    if (eachDetail == null){
                        continue;
                    }
                    // The application's deviceSpecies string is parsed for the conversion, and a
                    // result of 0 or less falls back to 1, so species 3 gives 3 and 0 gives 1.
                    // Entries whose conversion returns null are skipped.
                    AL_DeviceBasePojo deviceBasePojo = eachDetail.transformToDevicePojo(BL_StringUtil
                            .getIntFromString(detailPage.getApplyInfoPojo().getDeviceSpecies()) <= 0 ? 1:
                            BL_StringUtil.getIntFromString(detailPage.getApplyInfoPojo().getDeviceSpecies()));
                    if (deviceBasePojo == null){
                        continue;
                    }
                    detailPage.getDeviceTotalList().add(deviceBasePojo);
                }
            }
            // Refiltering with the caller's key keeps the shown list in line with the new total
            // list, so an active search survives a reload.
            filterDeviceList(searchKey);
            return Observable.just(Boolean.TRUE);
        }
    }

    private void onLoadDetailDone(Boolean bean) throws Exception {
        mRootView.hideLoading();
        mRootView.refreshDetail();
    }

    private void onLoadDetailError(Throwable throwable) throws Exception {
        mRootView.hideLoading();
        mRootView.refreshDetail();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));
    }

    //加载申请单详情设备
    public void loadApplyDetail(String searchKey) {
        mRootView.showLoading();
        // The detail is fetched by the application's checkDocId; both the done path and the error
        // path redraw the whole detail.
        mModel.getApplyFormDetail(detailPage.getApplyInfoPojo().getCheckDocId())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object result) throws Exception {
                        return loadDetailDevices(searchKey, (AL_NormalPojoResult<ApplyFormDetailBean>) result);
                    }
                }).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        onLoadDetailDone(aBoolean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onLoadDetailError(throwable);
                    }
                });
    }

    //终止结果处理
    private void onTerminateError(Throwable throwable) throws Exception {
        if (mRootView == null){
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * With no view the method returns at once, so a late reply after the screen closed neither
     * hides loading nor calls endCallback.
     */
    private void onTerminateResult(LbConsumer endCallback, AL_NormalPojoResult result) throws Exception {
        if (mRootView == null){
            return;
        }
        mRootView.hideLoading();
        if (result != null && result.isSuccess()){
            if (endCallback != null){
                // On success endCallback is called with null; the screen stays open and no event
                // is posted, so what follows is up to the caller.
                endCallback.onAccept(null);
            }
        }else {
            mRootView.showMessage(result == null || LbStrUtil.isBlank(result.getMsg())? LbStrUtil.getResStr(R.string.bl_error_operate):result.getMsg());
        }
    }

    //终止领用申请
    public void terminateApply(ApplyTerminatePojo applyPojo, LbConsumer endCallback) {
        // Checks run in a fixed order: device id, then reason code, then remark. Only the first
        // missing field is reported, and no request is sent.
        if (applyPojo == null || LbStrUtil.isBlank(applyPojo.getCheckDeviceId())){
            if (mRootView != null){
                mRootView.showMessage("操作失败,关键信息为空");
            }
            return;
        }else if (LbStrUtil.isBlank(applyPojo.getReasonCode())){
            if (mRootView != null){
                mRootView.showMessage("请先选择终止原因");
            }
            return;
        }else if (LbStrUtil.isBlank(applyPojo.getReasonRemark())){
            if (mRootView != null){
                mRootView.showMessage("请先录入原因备注");
            }
            return;
        }

        if (mRootView != null){
            mRootView.showLoading();
        }
        // Every value passes through toValidStr; checkDocId is not among the checks above, so it
        // may be blank here.
        Map<String,String> saveMap = new HashMap<>();
        saveMap.put("checkDocId", LbStrUtil.toValidStr(applyPojo.getCheckDocId()));
        saveMap.put("checkDocDeviceId", LbStrUtil.toValidStr(applyPojo.getCheckDeviceId()));
        saveMap.put("stopReason",LbStrUtil.toValidStr(applyPojo.getReasonCode()));
        saveMap.put("stopRemark",LbStrUtil.toValidStr(applyPojo.getReasonRemark()));

        // Tenant headers come from the application info in detailPage, not from applyPojo.
        mModel.saveApplyForm(CommTenantUtil.initTenantHeaders(detailPage.getApplyInfoPojo().getTenantId()), saveMap)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AL_NormalPojoResult>() {
                    @Override
                    public void accept(AL_NormalPojoResult result) throws Exception {
                        onTerminateResult(endCallback, result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onTerminateError(throwable);
                    }
                });
    }

}
