/*
 * Drives a page that shows and edits dynamic check parameters bound to a device, a check log and
 * related records. The injected pagePojo is the shared state: it holds the ids, the page item
 * list, the special map and the global bind map. loadPageItems rebuilds the item list from the
 * local database, and the save, unsubmitted-data check and pull paths then walk that list. Saving
 * sends unsubmitted bound objects through the model and stores the server's result and version
 * locally. A version-conflict error opens a dialog that either resubmits with versions cleared or
 * pulls fresh server data and rebuilds the page.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.DeviceInfoModel;
import com.project.bmp_z_comm.contract.DeviceNameView;
import com.project.bmp_z_comm.pojo.pagePojo.DynamicParamDetailPagePojo;
import com.project.bmp_z_comm.service.util.CommUploadUtil;
import com.project.zz_applibrary.db.entity.AL_CheckBalanceFactorPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamItemPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamValuePojo;
import com.project.zz_applibrary.db.entity.AL_ReportTemplatePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyegdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyogdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceLgdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceYlrqPojo;
import com.project.zz_applibrary.db.util.AL_CheckBalanceFactorUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogUtil;
import com.project.zz_applibrary.db.util.AL_CheckPlanUtil;
import com.project.zz_applibrary.db.util.AL_DeviceUtil;
import com.project.zz_applibrary.db.util.AL_DynamicParamUtil;
import com.project.zz_applibrary.db.util.AL_ReportTemplateUtil;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PageItemPojo;
import com.project.zz_applibrary.pojo.specialPojo.AL_SpecialItemPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.LaPIUtil;
import com.project.zz_baselibrary.common.callback.LbCallBack;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * mModel and mRootView come from BasePresenter; the scope gives one presenter per activity, so
 * pagePojo state lives as long as that activity.
 */
@ActivityScope
public class DynamicParamDetailPresenter extends BasePresenter<DeviceInfoModel, DeviceNameView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    /**
     * Shared page state read by nearly every method: check plan, check log, template, device and
     * group ids, device species, page item list, special map and global bind map.
     */
    @Inject
    DynamicParamDetailPagePojo pagePojo;

    @Inject
    public DynamicParamDetailPresenter(DeviceInfoModel model, DeviceNameView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }


    /**
     * 请求一次设备数据
     */
    public Observable<Boolean> fetchByType(int type) {
        // Type codes map to model fetches: 1 device detail, 2 Lgd, 4 Gyogd, 5 Gyegd, 6 Ylrq. Any
        // other value, such as 3, makes no request and emits true, which callers treat as a
        // successful fetch.
        if (type == 1) {
            return fetchDeviceDetail();
        } else if (type == 2) {
            return fetchLinkedDevice();
        } else if (type == 4) {
            return fetchDeviceSummary();
        } else if (type == 5) {
            return fetchDeviceReport();
        } else if (type == 6) {
            return fetchDeviceRecord();
        }
        return Observable.just(true);
    }


    /**
     * 获取MAP数据
     */
    public void loadGlobalBindPojos() {
        // The map is cleared first so a record found on a previous load does not remain once its
        // lookup returns nothing. Each entry is added only when the lookup returns a record with a
        // positive id. rebuildPageItems passes this map on to LaPIUtil.
        pagePojo.getGlobalBindPojoMap().clear();
        //CheckPlan
        AL_CheckPlanPojo checkPlanPojo = AL_CheckPlanUtil.getInstance().getCheckPlanPojoByPlanId(pagePojo.getCheckPlanId());
        if (checkPlanPojo != null && checkPlanPojo.getCheckPlanId() > 0) {
            pagePojo.getGlobalBindPojoMap().put("CHECK_PLAN", checkPlanPojo);
        }
        //CheckLog
        AL_CheckLogPojo checkLogPojo = AL_CheckLogUtil.getInstance().getCheckLogPojoById(pagePojo.getCheckLogId());
        if (checkLogPojo != null && checkLogPojo.getCheckLogId() > 0) {
            pagePojo.getGlobalBindPojoMap().put("CHECK_LOG", checkLogPojo);
        }
        //CheckBalanceFactor
        AL_CheckBalanceFactorPojo balanceFactorPojo = AL_CheckBalanceFactorUtil.getInstance().getCheckBalanceFactorPojoById(pagePojo.getCheckLogId());
        if (balanceFactorPojo != null && balanceFactorPojo.getCheckLogId() > 0) {
            pagePojo.getGlobalBindPojoMap().put("CHECK_BALANCE_FACTOR", balanceFactorPojo);
        }
        //报告模板
        AL_ReportTemplatePojo reportTemplatePojo = AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(pagePojo.getTemplateId());
        if (reportTemplatePojo != null && reportTemplatePojo.getId() > 0) {
            pagePojo.getGlobalBindPojoMap().put("REPORT_TEMP", reportTemplatePojo);
        }
        //设备
        AL_DeviceBasePojo deviceBasePojo = AL_DeviceUtil.getInstance().getDevicePojo(pagePojo.getDeviceId(), pagePojo.getDeviceSpecies());
        // The device id is a boxed value, so it is null-checked before the positive comparison.
        // The species is needed to pick the concrete device table.
        if (deviceBasePojo != null && deviceBasePojo.getDeviceId() != null && deviceBasePojo.getDeviceId() > 0) {
            pagePojo.getGlobalBindPojoMap().put("DEVICE", deviceBasePojo);
        }
    }

    /**
     * 上传文件
     */
    public void uploadFiles(String bizCode, String uploadStyle, List<String> fileList) {
        // Invalid input returns before showLoading, so no loading indicator is left on screen.
        if (LbStrUtil.isBlank(bizCode) || LbStrUtil.isBlank(uploadStyle) || fileList == null || fileList.isEmpty()) {
            return;
        }

        mRootView.showLoading();

        // Collects links across the callbacks; it is final so the anonymous callback can capture
        // it.
        final List<String> urlList = new ArrayList<>();

        CommUploadUtil.uploadFileWithResult(CommUploadUtil.initValidUploadPathList(uploadStyle, bizCode, null, null, null, fileList), new LbCallBack<LaFilePojo>() {
            @Override
            public void onNext(LaFilePojo filePojo) {
                // Only results with a non-blank link are kept, so a list of 3 files with one
                // failure yields 2 URLs.
                if (filePojo != null && LbStrUtil.isNotBlank(filePojo.getFileLinkUrl())) {
                    urlList.add(filePojo.getFileLinkUrl());
                }
            }

            @Override
            public void onComplete() {
                // The collected URLs are handed to the view through setDeviceNames; an empty
                // result updates nothing.
                mRootView.hideLoading();
                if (urlList != null && !urlList.isEmpty()) {
                    mRootView.setDeviceNames(urlList);
                }
            }

            @Override
            public void onError(Throwable t) {
                // The error path also hides loading and still delivers URLs already gathered
                // before the failure.
                mRootView.hideLoading();
                //已上传成功的部分仍然返回
                if (urlList != null && !urlList.isEmpty()) {
                    mRootView.setDeviceNames(urlList);
                }
                // Shows the throwable's own message when it has one, otherwise the generic
                // save-data error string.
                mRootView.showMessage(t != null && LbStrUtil.isNotBlank(t.getMessage()) ? t.getMessage() : LbStrUtil.getResStr(R.string.bl_error_savedata));
            }
        });
    }

    //===========================================================================================================================================
    //  提交和确认
    //===========================================================================================================================================

    /**
     * 提交动态参数详情的数据
     */
    public void submitDynamicData(boolean returnFlag, boolean isForce) {
        // The view check guards calls made after the view is gone; the callbacks repeat the same
        // check.
        if (mRootView != null) {
            mRootView.showLoading();
        }

        // The save runs on a new thread and the outcome is handled on the main thread. returnFlag
        // reaches only the error handler, which forwards it to the conflict dialog's actions.
        saveBoundData(isForce)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        b -> onSaveResult((Boolean) b),
                        e -> onSaveError(returnFlag, (Throwable) e)
                );
    }

    /**
     * 保存页面中绑定的未提交数据
     *
     * @param isForce true表示忽略Version
     */
    private Observable<Boolean> saveBoundData(boolean isForce) {
        // Builds at most one device save, at most one check log save and one batched dynamic-value
        // save, then combines them into a single Boolean stream.
        List<Observable<Boolean>> resultDatas = new ArrayList<>();
        List<AL_DynamicParamValuePojo> dyValuePojoList = new ArrayList<>();
        boolean deviceFlag = false;
        boolean checkLogFlag = false;

        //处理列表中所有绑定类的数据
        for (AL_PageItemPojo<Object> aL_PageItemPojo : pagePojo.getPageItemList()) {
            // Rows with no bound object are layout rows such as group dividers and carry nothing
            // to save.
            if (aL_PageItemPojo == null || aL_PageItemPojo.getBindPojo() == null) {
                continue;
            }

            //动态参数
            if (aL_PageItemPojo.getBindPojo() instanceof AL_DynamicParamValuePojo) {
                // Dynamic values are collected whether or not they are already submitted; they are
                // sent in one request after the loop.
                dyValuePojoList.add((AL_DynamicParamValuePojo) aL_PageItemPojo.getBindPojo());
            } else if (aL_PageItemPojo.getBindPojo() instanceof AL_DeviceBasePojo) {
                //未提交的设备信息
                if (!((AL_DeviceBasePojo) aL_PageItemPojo.getBindPojo()).isSubmit() && !deviceFlag) {
                    resultDatas.add(saveDevice((AL_DeviceBasePojo) aL_PageItemPojo.getBindPojo(), isForce));
                    deviceFlag = true;
                }
            } else if (aL_PageItemPojo.getBindPojo() instanceof AL_CheckLogPojo) {
                //未提交的CheckLog信息
                if (!((AL_CheckLogPojo) aL_PageItemPojo.getBindPojo()).isSubmit() && !checkLogFlag) {
                    resultDatas.add(saveCheckLog((AL_CheckLogPojo) aL_PageItemPojo.getBindPojo(), isForce));
                    checkLogFlag = true;
                }
            }
        }

        //处理Special中的动态参数数据
        for (String key : pagePojo.getSpecialMap().keySet()) {
            AL_SpecialItemPojo aL_SpecialItemPojo = pagePojo.getSpecialMap().get(key);
            if (aL_SpecialItemPojo != null
                    && aL_SpecialItemPojo.getBindPojo() != null
                    && aL_SpecialItemPojo.getBindPojo() instanceof AL_DynamicParamValuePojo) {
                dyValuePojoList.add((AL_DynamicParamValuePojo) aL_SpecialItemPojo.getBindPojo());
            }
        }

        if (dyValuePojoList.size() > 0) {
            resultDatas.add(saveDynamicValues(dyValuePojoList));
        }

        // With nothing to save the result is a plain true, so the caller reports success without
        // any network call.
        return !resultDatas.isEmpty() ? BL_NetUtil.zipRequestList(resultDatas) : Observable.just(true);
    }

    /**
     * Sends the values to checkDynamicParams. The sent list and any values returned by the server
     * are both stored locally, with a submitted state that follows overall success.
     */
    private Observable<Boolean> saveDynamicValues(List<AL_DynamicParamValuePojo> pList) {
        //还有动态参数的数据
        if (pList != null && pList.size() > 0) {
            return mModel
                    .checkDynamicParams(pList)
                    .subscribeOn(Schedulers.newThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .flatMap(defaultZipResult -> {
                        // A null result or a non-success result counts as failure, so the local
                        // rows are stored as not submitted.
                        boolean allSucc = defaultZipResult != null && defaultZipResult.isSuccess();
                        if (pList != null && pList.size() > 0) {
                            AL_DynamicParamUtil.getInstance().saveDynamicParamValueList((List<AL_DynamicParamValuePojo>) pList, allSucc);
                        }
                        if (defaultZipResult.getData() != null && defaultZipResult.getData().size() > 0) {
                            // Server-returned values are stored after the local ones and can
                            // overwrite them with the server's copy.
                            AL_DynamicParamUtil.getInstance().saveDynamicParamValueList(defaultZipResult.getData(), allSucc);
                        }
                        return Observable.just(allSucc);
                    });
        }
        return Observable.just(true);
    }

    /**
     * A missing check log or one with a non-positive id emits true, so it never fails the combined
     * save.
     */
    private Observable<Boolean> saveCheckLog(AL_CheckLogPojo checkLogPojo, boolean isForce) {
        if (checkLogPojo == null || checkLogPojo.getCheckLogId() <= 0) {
            return Observable.just(true);
        }

        //如果是强制更新,则把Version置为空
        if (isForce) {
            // Clearing the version before serialisation is how a forced save bypasses the server's
            // version comparison.
            checkLogPojo.setVersion(null);
        }
        return mModel
                .saveCheckLogData(BL_NetUtil.objToJsonBody(checkLogPojo), checkLogPojo.getNgIds())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(checkLogPojoNormalPojoResult -> {
                    // The server's version is adopted whenever one comes back, even if the call
                    // failed. The record is then stored locally with isSubmit 1 or 0, which
                    // hasUnsubmittedData later reads.
                    boolean result = checkLogPojoNormalPojoResult != null && checkLogPojoNormalPojoResult.isSuccess();

                    //以服务器返回的为准
                    if (checkLogPojoNormalPojoResult != null && checkLogPojoNormalPojoResult.getData() != null && checkLogPojoNormalPojoResult.getData().getVersion() != null) {
                        checkLogPojo.setVersion(checkLogPojoNormalPojoResult.getData().getVersion());
                    }
                    checkLogPojo.setIsSubmit(result ? 1 : 0);
                    AL_CheckLogUtil.getInstance().saveCheckLogPojo(checkLogPojo);

                    return Observable.just(result);
                });
    }

    /**
     * Invalid ids emit true rather than an error, matching saveCheckLog, so the combined save is
     * not failed by them.
     */
    private Observable<Boolean> saveDevice(AL_DeviceBasePojo basePojo, boolean isForce) {
        if (basePojo == null || basePojo.getDeviceId() == null) {
            return Observable.just(true);
        } else if (basePojo.getDeviceId() <= 0) {
            return Observable.just(true);
        }
        //如果是强制更新,则把Version置为空
        if (isForce) {
            // Same forced-save rule as saveCheckLog: a null version is sent.
            basePojo.setVersion(null);
        }

        // AL_DevicePojo is tested first. A device of any other subtype falls through to true
        // without a request.
        if (basePojo instanceof AL_DevicePojo) {
            return saveDevicePojo3((AL_DevicePojo) basePojo);
        }
        if (basePojo instanceof AL_DeviceLgdPojo) {
            return saveLgdDevice((AL_DeviceLgdPojo) basePojo);
        } else if (basePojo instanceof AL_DeviceGyogdPojo) {
            return saveGyogdDevice((AL_DeviceGyogdPojo) basePojo);
        } else if (basePojo instanceof AL_DeviceGyegdPojo) {
            return saveGyegdDevice((AL_DeviceGyegdPojo) basePojo);
        } else if (basePojo instanceof AL_DeviceYlrqPojo) {
            return saveYlrqDevice((AL_DeviceYlrqPojo) basePojo);
        }

        return Observable.just(true);
    }

    /**
     * The four typed savers and saveDevicePojo3 share one pipeline; only the model endpoint
     * differs, and each result goes through buildDeviceVersionSaver.
     */
    private Observable<Boolean> saveLgdDevice(AL_DeviceLgdPojo pojo) {
        return mModel
                .saveDeviceLgd(pojo)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(buildDeviceVersionSaver(pojo));
    }

    private Observable<Boolean> saveGyogdDevice(AL_DeviceGyogdPojo pojo) {
        return mModel
                .saveDeviceGyogd(pojo)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(buildDeviceVersionSaver(pojo));
    }

    private Observable<Boolean> saveGyegdDevice(AL_DeviceGyegdPojo pojo) {
        return mModel
                .saveDeviceGyegd(pojo)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(buildDeviceVersionSaver(pojo));
    }

    private Observable<Boolean> saveYlrqDevice(AL_DeviceYlrqPojo pojo) {
        return mModel
                .saveDeviceYlrq(pojo)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(buildDeviceVersionSaver(pojo));
    }

    private Observable<Boolean> saveDevicePojo3(AL_DevicePojo pojo) {
        return mModel
                .saveDevice(pojo)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(buildDeviceVersionSaver(pojo));
    }

    /**
     * 保存提交后的设备,以服务器返回的Version为准
     */
    private Function<AL_NormalPojoResult<? extends AL_DeviceBasePojo>, ObservableSource<Boolean>> buildDeviceVersionSaver(AL_DeviceBasePojo basePojo) {
        // Adopts the server's returned version when present, then stores the device locally with
        // the success flag. A failed submit is therefore kept locally as unsubmitted.
        return deviceResult -> {
            boolean result = deviceResult != null && deviceResult.isSuccess();
            if (deviceResult != null && deviceResult.getData() != null && deviceResult.getData().getVersion() != null) {
                basePojo.setVersion(deviceResult.getData().getVersion());
            }
            AL_DeviceUtil.getInstance().saveDevicePojo(basePojo, result);
            return Observable.just(result);
        };
    }
    //===========================================================================================================================================
    //  提交和确认 end
    //===========================================================================================================================================

    //===========================================================================================================================================
    //  确定设备数据
    //===========================================================================================================================================

    /**
     * 确定设备的检测结果
     */
    public void confirmDevice() {
        // Confirms the check log after a forced save, with versions cleared, so a version conflict
        // cannot block confirmation.
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // The confirm request is chained only after the save stream emits, so confirmation always
        // follows the save.
        saveBoundData(true)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> confirmDeviceIfSaved(result))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> onConfirmResult(result),
                        throwable -> onConfirmError(throwable)
                );
    }

    /**
     * A false save result is turned into an exception, so a partial save reaches onConfirmError
     * instead of calling the confirm endpoint.
     */
    private ObservableSource<AL_NormalPojoResult> confirmDeviceIfSaved(Boolean saveResult) throws Exception {
        if (!saveResult) {
            throw new RuntimeException("保存数据失败");
        }
        return ((DeviceInfoModel) this.mModel).doConfirmDevice(pagePojo.getCheckLogId());
    }

    /**
     * Success shows a toast and enables refresh. A null or non-success result shows the generic
     * operate-error message.
     */
    private void onConfirmResult(AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        //成功
        if (result != null && result.isSuccess()) {
            //成功提示
            mRootView.showToast(R.string.bl_success_operate);
            mRootView.setRefreshEnabled(true);
        } else {
            //失败
            mRootView.showMessage(R.string.bl_error_operate);
        }
    }

    /**
     * The throwable is mapped to a user message by BL_NetErrorMsg.convertStatusCode instead of
     * showing its raw text.
     */
    private void onConfirmError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Handles confirmDeviceBack results with the same success and failure handling as
     * onConfirmResult.
     */
    private void onDeviceBackResult(AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        //成功
        if (result != null && result.isSuccess()) {
            //成功提示
            mRootView.showToast(R.string.bl_success_operate);
            mRootView.setRefreshEnabled(true);
        } else {
            //失败
            mRootView.showMessage(R.string.bl_error_operate);
        }
    }

    /**
     * Same mapping as onConfirmError, for the confirm-back request.
     */
    private void onDeviceBackError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    //===========================================================================================================================================
    //  确定设备数据-end
    //===========================================================================================================================================


    private void onSaveResult(Boolean aBoolean) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();

        if (!aBoolean) {
            mRootView.showToast(R.string.bl_error_savedata);
        }

        mRootView.setRefreshEnabled(false);
    }

    /**
     * finishFag only travels into the dialog callbacks below.
     */
    private void onSaveError(boolean finishFag, Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }

        mRootView.hideLoading();

        //如果是需要覆盖的异常
        boolean needCover = throwable != null
                && LbStrUtil.isNotBlank(throwable.getMessage())
                && throwable.getMessage().contains("提交数据")
                && throwable.getMessage().contains("与服务器不一致");

        // The dialog says the server holds a newer version and offers two choices. Continuing
        // reruns the save with isForce true, clearing versions. Pulling the latest data refetches
        // from the server and rebuilds the page.
        if (needCover) {
            AL_DialogUtil.showMsgChooseDialog(mRootView.getBindActivity(),
                    "服务器上存在新版本的数据,请确认是继续提交当前数据至服务器?还是从服务器拉取最新数据?",
                    "继续提交数据",
                    ignore -> submitDynamicData(finishFag, true),
                    "拉取最新数据",
                    ignore -> refreshAfterForce(finishFag));
        } else {
            // Shows the error's own text when present, otherwise the save-data error string.
            mRootView.showToast(throwable != null && LbStrUtil.isNotBlank(throwable.getMessage()) ? throwable.getMessage() : LbStrUtil.getResStr(R.string.bl_error_savedata));

            mRootView.setRefreshEnabled(false);
        }

    }

    /**
     * 弹框后从服务器拉取最新数据并重新加载页面
     */
    private void refreshAfterForce(boolean finishFag) {
        // The device species is passed as the fetch type code, so species values 1, 2, 4, 5 and 6
        // choose the matching device fetch in fetchByType.
        pullDeviceData(pagePojo.getDeviceSpecies(), finishFag);
    }


    //===========================================================================================================================================
    //  动态参数页面显示详细
    //===========================================================================================================================================

    /**
     * 界面中所有对象都更新
     *
     * @param isReadOnly 是否只读
     */
    public void loadPageItems(boolean isReadOnly) {
        // The rebuild runs on a new thread because it reads the local database. Success and
        // failure are both reported on the main thread.
        mRootView.showLoading();

        Observable
                .just(true)
                .subscribeOn(Schedulers.newThread())
                .map(a -> rebuildPageItems(isReadOnly, a))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aBoolean -> onLoadSucceeded(aBoolean),
                        throwable -> onLoadFailed(throwable)
                );
    }

    /**
     * Reloads the global bind map first, because each page item is built against it. It then
     * rebuilds the item list and inserts divider rows wherever the group name changes.
     */
    private Boolean rebuildPageItems(boolean isReadOnly, Boolean result) throws Exception {
        //更新GlobalBindPojos
        loadGlobalBindPojos();
        List<AL_DynamicParamItemPojo> itemPojoList = AL_DynamicParamUtil.getInstance().getDynamicParamItemList(pagePojo.getGroupId(), pagePojo.getDyShowTag());
        // The list is cleared before rebuilding. saveBoundData and hasUnsubmittedData read this
        // list, so they see only the newly built rows.
        pagePojo.getPageItemList().clear();
        if (itemPojoList != null && itemPojoList.size() > 0) {
            // Starting from an empty name means a leading ungrouped item gets no divider. Example:
            // group names "", A, A, B, "" give content; end, start, content; content; end, start,
            // content; end, content.
            String lastItemGroup = "";
            for (int i = 0; i < itemPojoList.size(); i++) {
                if (itemPojoList.get(i) == null) {
                    continue;
                }

                AL_DynamicParamItemPojo itemPojo = itemPojoList.get(i);
                // A null page item is skipped before grouping, so it does not change
                // lastItemGroup.
                AL_PageItemPojo<Object> piPojo = LaPIUtil.initPageItemPojoByDynamicParam(itemPojo, pagePojo.getCheckLogId(), pagePojo.getGlobalBindPojoMap(), isReadOnly, false);
                if (piPojo == null) {
                    continue;
                }

                //分组变化才处理
                String thisItemGroup = LbStrUtil.toValidStr(itemPojo.getItemGroupName());
                if (!lastItemGroup.equals(thisItemGroup)) {
                    //前面分组为空,后面不为空
                    if (LbStrUtil.isBlank(lastItemGroup) && LbStrUtil.isNotBlank(thisItemGroup)) {
                        //结束
                        pagePojo.getPageItemList().add(LaPIUtil.initPiDividerEndPojoByDynamicParam(itemPojo, isReadOnly, false));
                        //开始
                        pagePojo.getPageItemList().add(LaPIUtil.initPiDividerStartPojoByDynamicParam(itemPojo, isReadOnly, false));
                        //内容
                        pagePojo.getPageItemList().add(piPojo);
                    }
                    //前后分组都不为空
                    else if (LbStrUtil.isNotBlank(lastItemGroup) && LbStrUtil.isNotBlank(thisItemGroup)) {
                        //结束
                        pagePojo.getPageItemList().add(LaPIUtil.initPiDividerEndPojoByDynamicParam(itemPojo, isReadOnly, false));
                        //开始
                        pagePojo.getPageItemList().add(LaPIUtil.initPiDividerStartPojoByDynamicParam(itemPojo, isReadOnly, false));
                        //内容
                        pagePojo.getPageItemList().add(piPojo);
                    }
                    //前面不为空,后面为空
                    else if (LbStrUtil.isNotBlank(lastItemGroup) && LbStrUtil.isBlank(thisItemGroup)) {
                        //结束
                        pagePojo.getPageItemList().add(LaPIUtil.initPiDividerEndPojoByDynamicParam(itemPojo, isReadOnly, false));
                        //内容
                        pagePojo.getPageItemList().add(piPojo);
                    } else {
                        //内容
                        pagePojo.getPageItemList().add(piPojo);
                    }
                } else {
                    //内容
                    pagePojo.getPageItemList().add(piPojo);
                }

                // Only items that produced a page item update the last group name.
                lastItemGroup = thisItemGroup;
            }
        }

        // Always returns true; a thrown exception is what routes the rebuild to onLoadFailed.
        return true;
    }


    /**
     * Hides loading and then calls showEmptyState on every successful rebuild, whatever the list
     * size.
     */
    private void onLoadSucceeded(Boolean aBoolean) throws Exception {
        mRootView.hideLoading();
        mRootView.showEmptyState();
    }

    private void onLoadFailed(Throwable throwable) throws Exception {
        mRootView.hideLoading();
        mRootView.showMessage(R.string.bl_error_getdata);
    }

    /**
     * Used by pullDeviceData; prefers the failing request's message, such as the text built in
     * fetchCheckLog or buildDeviceSaver.
     */
    private void onRequestFailed(Throwable throwable) throws Exception {
        mRootView.hideLoading();
        mRootView.showMessage(throwable != null && LbStrUtil.isNotBlank(throwable.getMessage()) ? throwable.getMessage() : LbStrUtil.getResStr(R.string.bl_error_getdata));
    }
    //===========================================================================================================================================
    //  动态参数页面显示详细end
    //===========================================================================================================================================

    //===========================================================================================================================================
    //  CheckLog
    //===========================================================================================================================================
    public Observable<Boolean> fetchCheckLog() {
        // Fetches the check log from the server and stores it locally with isSubmit 1, since it
        // matches the server copy. A failure becomes an error stream carrying the server message,
        // or a fallback text.
        return mModel
                .getCheckLogDetail(pagePojo.getCheckLogId())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(defaultZipResult -> {
                    if (defaultZipResult != null && defaultZipResult.isSuccess() && defaultZipResult.getData() != null) {
                        defaultZipResult.getData().setIsSubmit(1);
                        AL_CheckLogUtil.getInstance().saveCheckLogPojo(defaultZipResult.getData());
                        return Observable.just(true);
                    } else {
                        return Observable.error(new Throwable(String.format("获取CheckLog信息(关联)失败：%s", defaultZipResult != null && LbStrUtil.isNotBlank(defaultZipResult.getMsg()) ? defaultZipResult.getMsg() : "未知")));
                    }
                });
    }

    /**
     * 请求设备数据
     */
    private Observable<Boolean> fetchLinkedDevice() {
        // Each device fetch method differs only in the model endpoint; all of them store the
        // result through buildDeviceSaver.
        return mModel
                .getDeviceLgdInfo(pagePojo.getDeviceId())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(buildDeviceSaver());
    }

    /**
     * 请求设备数据
     */
    private Observable<Boolean> fetchDeviceDetail() {
        return mModel
                .getDevicePojo(pagePojo.getDeviceId())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(buildDeviceSaver());
    }

    private Function<AL_NormalPojoResult<? extends AL_DeviceBasePojo>, ObservableSource<Boolean>> buildDeviceSaver() {
        // A successful fetch is stored as submitted and emits true. A null result, a failure or
        // missing data becomes an error carrying the server message or a fallback text.
        return deviceBasePojoAL_normalPojoResult -> {
            if (deviceBasePojoAL_normalPojoResult != null && deviceBasePojoAL_normalPojoResult.isSuccess() && deviceBasePojoAL_normalPojoResult.getData() != null) {
                //保存
                AL_DeviceUtil.getInstance().saveDevicePojo(deviceBasePojoAL_normalPojoResult.getData(), true);
                return Observable.just(true);
            } else {
                return Observable.error(new Throwable(String.format("获取设备信息(关联)失败：%s", deviceBasePojoAL_normalPojoResult != null && LbStrUtil.isNotBlank(deviceBasePojoAL_normalPojoResult.getMsg()) ? deviceBasePojoAL_normalPojoResult.getMsg() : "未知")));
            }
        };
    }

    /**
     * 请求设备数据
     */
    private Observable<Boolean> fetchDeviceSummary() {
        return mModel
                .getDeviceGyogdInfo(pagePojo.getDeviceId())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(buildDeviceSaver());
    }


    private Observable<Boolean> fetchDeviceReport() {
        return mModel
                .getDeviceGyegdInfo(pagePojo.getDeviceId())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(buildDeviceSaver());
    }

    private Observable<Boolean> fetchDeviceRecord() {
        return mModel
                .getDeviceYlrqInfo(pagePojo.getDeviceId())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(buildDeviceSaver());
    }
    //===========================================================================================================================================
    //  CheckLog-end
    //===========================================================================================================================================


    //===========================================================================================================================================
    //  显示详细
    //===========================================================================================================================================
    private ObservableSource<Boolean> buildSubmitRequests(final int type, Boolean refreshResult) throws Exception {

        // Builds fetch requests for what the page shows: one fetchByType if any row binds a
        // device, and one fetchCheckLog if any row binds a check log.
        List<Observable<Boolean>> observableList = new ArrayList<>();

        List<AL_PageItemPojo<Object>> itemPojoList = pagePojo.getPageItemList();
        boolean containDeviceFlag = false;
        boolean containCheckLogFlag = false;
        for (AL_PageItemPojo<Object> aL_PageItemPojo : itemPojoList) {
            if (aL_PageItemPojo == null || aL_PageItemPojo.getBindPojo() == null) {
                continue;
            }
            //包含设备相关数据
            if (aL_PageItemPojo.getBindPojo() instanceof AL_DeviceBasePojo && !containDeviceFlag) {
                observableList.add(fetchByType(type));
                containDeviceFlag = true;
            } else if (aL_PageItemPojo.getBindPojo() instanceof AL_CheckLogPojo && !containCheckLogFlag) {
                observableList.add(fetchCheckLog());
                containCheckLogFlag = true;
            }
        }

        // The combined stream's error reaches pullDeviceData's onRequestFailed.
        return BL_NetUtil.zipRequestList(observableList);
    }


    private void reloadPage(boolean needReturn, Boolean judgePojoNormalPojoResult) throws Exception {
        //重新加载页面
        loadPageItems(needReturn);
    }
    //===========================================================================================================================================
    //  显示详细 end
    //===========================================================================================================================================

    /**
     * 从服务器拉取设备数据后重新加载页面
     */
    public void pullDeviceData(int type, boolean needShowLoading) {
        //显示进度
        mRootView.showLoading();

        // The fetches finish before the page is rebuilt, so the rebuild reads the newly stored
        // server data. loadPageItems shows loading again and runs its own thread.
        Observable.just(true)
                .subscribeOn(Schedulers.newThread())
                .flatMap(a -> buildSubmitRequests(type, a))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aBoolean -> reloadPage(needShowLoading, aBoolean),
                        throwable -> onRequestFailed(throwable)
                );
    }

    /**
     * 判断当前表单页面是否存在未提交的数据
     */
    public boolean hasUnsubmittedData() {
        // Returns false for missing or empty page state.
        if (pagePojo == null) {
            return false;
        } else if (pagePojo.getPageItemList() == null) {
            return false;
        } else if (pagePojo.getPageItemList().size() <= 0) {
            return false;
        }

        //遍历每一行
        for (AL_PageItemPojo<Object> aL_PageItemPojo : pagePojo.getPageItemList()) {
            if (aL_PageItemPojo == null || aL_PageItemPojo.getBindPojo() == null) {
                continue;
            }

            //当前存在未提交的数据
            if (aL_PageItemPojo.getBindPojo() instanceof AL_DynamicParamValuePojo && !((AL_DynamicParamValuePojo) aL_PageItemPojo.getBindPojo()).isSubmit()) {
                return true;
            } else if (aL_PageItemPojo.getBindPojo() instanceof AL_DeviceBasePojo && !((AL_DeviceBasePojo) aL_PageItemPojo.getBindPojo()).isSubmit()) {
                return true;
            } else if (aL_PageItemPojo.getBindPojo() instanceof AL_CheckLogPojo && !((AL_CheckLogPojo) aL_PageItemPojo.getBindPojo()).isSubmit()) {
                return true;
            }
        }

        //Special中是否有未提交的数据
        for (String key : pagePojo.getSpecialMap().keySet()) {
            AL_SpecialItemPojo aL_SpecialItemPojo = pagePojo.getSpecialMap().get(key);
            if (aL_SpecialItemPojo != null && aL_SpecialItemPojo.getBindPojo() != null && aL_SpecialItemPojo.getBindPojo() instanceof AL_DynamicParamValuePojo && !((AL_DynamicParamValuePojo) aL_SpecialItemPojo.getBindPojo()).isSubmit()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Unlike confirmDevice, this sends the confirm-back request directly without saving bound data
     * first. Results are handled on the main thread.
     */
    public void confirmDeviceBack() {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        ((DeviceInfoModel) this.mModel)
                .doConfirmDeviceBack(pagePojo.getCheckLogId())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (result) -> onDeviceBackResult((AL_NormalPojoResult) result),
                        (throwable) -> onDeviceBackError((Throwable) throwable)
                );
    }
}
