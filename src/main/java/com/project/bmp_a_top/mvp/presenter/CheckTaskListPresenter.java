/*
 * Drives the inspection task list screen. It loads pages of inspection plans for ten task-status
 * lists into one shared list, reapplies the view's chosen ids and saves the list locally. It also
 * runs the per-task actions: preparing and starting a check, appendix submission, rollback, verify
 * withdrawal, pre-check info, checker lists, tool and witness lookups, and filling the inspector
 * filter. Most public methods show loading and build an RxJava chain on a new thread, bound to the
 * view lifecycle. Each chain hands its outcome on the main thread to a private handler that
 * usually hides loading, shows the server message or a fallback text, and then calls the caller's
 * LbConsumer or posts a list-refresh event.
 */
package com.project.bmp_a_top.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_a_top.R;
import com.project.bmp_a_top.mvp.view.CheckTaskModel;
import com.project.bmp_a_top.mvp.view.CheckPlanSelectView;
import com.project.bmp_z_comm.app.check.CheckUtil;
import com.project.bmp_z_comm.app.check.pojo.CheckStartInfo;
import com.project.bmp_z_comm.app.check.pojo.CheckerPojo;
import com.project.bmp_z_comm.network.pojo.PreCheckInfoBean;
import com.project.bmp_z_comm.service.util.CommUploadUtil;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.common.LaConfig;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.entity.AL_CheckPersonPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.util.AL_CheckPlanUtil;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_CheckPersonListPojo;
import com.project.zz_applibrary.pojo.AL_LocationPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.pojo.LaReportWitnessInfoPojo;
import com.project.zz_applibrary.pojo.LaToolItemPojo;
import com.project.zz_applibrary.util.LaLocationUtilBd;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.BL_FilterListPojo;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.pojo.LbResultPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterItemChoosePojo;
import com.project.zz_baselibrary.util.LbFileUtil;
import com.project.zz_baselibrary.util.LbRxUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * ================================================
 * 检验任务列表 Presenter
 * ================================================
 */
@ActivityScope
public class CheckTaskListPresenter extends BasePresenter<CheckTaskModel, CheckPlanSelectView> {
    /**
     * Passed to every ErrorHandleSubscriber built by newPlanListSubscriber; onDestroy sets it to
     * null.
     */
    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    /**
     * Injected filter definitions; fillCheckByIdsFilter rewrites the options of the entry tagged
     * checkByIds in place, so no new list is handed out.
     */
    @Inject
    List<BL_FilterBasePojo> filterList;
    /**
     * Injected list holding the loaded plans: each page is added here, it is cleared on a full
     * reload, and after each successful page the whole list is written to the local plan store.
     */
    @Inject
    List<AL_CheckPlanPojo> checkPlanList;

    @Inject
    public CheckTaskListPresenter(CheckTaskModel model, CheckPlanSelectView rootView) {
        super(model, rootView);

    }

    /**
     * Runs inside flatMap on the new thread set up by uploadLocationIfNeeded, so the synchronous
     * getLocationSync call stays off the caller's thread. With a valid fix it saves a draft
     * holding plan id, longitude, latitude and address. With no fix, a failed result or an invalid
     * location it emits true at once, so a missing location alone does not fail the start batch.
     */
    private ObservableSource uploadLocation(String checkPlanId, Boolean result) throws Exception {
        //上传位置
        LbResultPojo<AL_LocationPojo> locationResult = LaLocationUtilBd.getLocationSync();
        if (locationResult != null && locationResult.isSuccess()) {
            AL_LocationPojo locationPojo = locationResult.getData();
            if (locationPojo != null && locationPojo.isValid()) {
                //定位正确
                Map<String, String> map = new HashMap<>();
                map.put("checkPlanId", LbStrUtil.toValidStr(checkPlanId));
                map.put("longitude", locationPojo.getLongitude() + "");
                map.put("latitude", locationPojo.getLatitude() + "");
                map.put("chineseAddress", LbStrUtil.toValidStr(locationPojo.getAddressStr()));
                // Any reply body is mapped to true, so a failure message inside the draft reply
                // does not stop the batch; only an Rx error does.
                return mModel.saveCheckPlanDraft(map)
                        .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).map(o -> true);
            }
        }
        return Observable.just(true);
    }

    /**
     * Turns the confirmed-checker reply into the lock step: a failed or empty reply and an invalid
     * current person become errors, and a valid person becomes an updateLockStatus request for
     * that person with status "1".
     */
    private ObservableSource updateLockStatusIfRequired(AL_CheckPlanPojo checkPlan, AL_NormalPojoResult personResult) throws Exception {
        //获取检验员信息
        if (personResult != null && personResult.isSuccess() && personResult.getData() != null) {
            //data是user信息
            checkPlan.setPlanOtherByList((List) personResult.getData());
            // The plan has to be filled first because isLockMust and getPersonCur both read the
            // list set just above. When no lock is needed this returns an error, not true. In
            // prepareCheckStart that error goes to onStartCheckError, which calls the same
            // callback, once the other requests of the batch have finished.
            if (!CheckUtil.isLockMust(checkPlan)) {
                //不需要锁定
                return LbRxUtil.errOb("不需要锁定");
            }
            //从data中获取当下的那个user
            AL_CheckPersonPojo nowPersonPojo = CheckUtil.getPersonCur(checkPlan);
            // The planOtherBy value is the id sent to updateLockStatus, so a person without it
            // cannot be locked.
            if (nowPersonPojo == null || LbStrUtil.isBlank(nowPersonPojo.getPlanOtherBy())) {
                return LbRxUtil.errOb("当前锁定人信息异常");
            }
            //锁定当前检验员的权利
            return mModel.updateLockStatus(LbStrUtil.toValidStr(nowPersonPojo.getPlanOtherBy()), "1");
        }
        return LbRxUtil.errOb("获取检验员信息失败");
    }

    /**
     * Outcome of rollbackToRunningTask. Success shows a toast and posts the list-refresh event so
     * the list reloads. A failed reply shows its own message, or the generic operation-failed text
     * when that message is blank.
     */
    private void onRollbackResult(AL_NormalPojoResult hasResult) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (hasResult != null && hasResult.isSuccess()) {
            mRootView.showToast(R.string.bl_success_operate);
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_TASK_LIST_REFRESH));
        } else {
            mRootView.showMessage(hasResult == null || LbStrUtil.isBlank(hasResult.getMsg()) ? LbStrUtil.getResStr(R.string.bl_error_operate) : hasResult.getMsg());
        }
    }

    /**
     * Shows the network error as text converted by BL_NetErrorMsg; onFinish is not called, so the
     * caller hears only about success.
     */
    private void onSubmitAppendixError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Failure of the rollback request; the list is left as it is and no refresh event is posted.
     */
    private void onRollbackError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Only a successful reply calls onFinishOperate, and it passes null. Any other reply shows the
     * server message or the fixed appendix-failed text.
     */
    private void onSubmitAppendixResult(LbConsumer onFinishOperate, AL_NormalPojoResult submitResult) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (submitResult != null && submitResult.isSuccess()) {
            //操作成功
            if (onFinishOperate != null) {
                onFinishOperate.onAccept(null);
            }
        } else {
            mRootView.showMessage(submitResult == null || LbStrUtil.isBlank(submitResult.getMsg()) ? "提交附录信息失败" : submitResult.getMsg());
        }
    }

    /**
     * Unlike onRollbackResult, success here posts the refresh event without a toast.
     */
    private void onVerifyRejectResult(AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (result != null && result.isSuccess()) {
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_TASK_LIST_REFRESH));
        } else {
            mRootView.showMessage(result == null || LbStrUtil.isBlank(result.getMsg()) ? LbStrUtil.getResStr(R.string.bl_error_operate) : result.getMsg());
        }
    }

    /**
     * Network failure of verifyReject; the message comes from the converted status code.
     */
    private void onVerifyRejectError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Emits true without uploading when the plan is missing or has no positive id, when the plan
     * does not require face authentication, or when the face image file is not valid, so the start
     * batch goes on. Otherwise it uploads the face image from the public download folder as a file
     * tied to this plan id and tenant.
     */
    private Observable<Boolean> uploadFaceAuthFile(AL_CheckPlanPojo checkPlan) {
        if (checkPlan == null || checkPlan.getCheckPlanId() <= 0) {
            return Observable.just(true);
        }
        if (!CheckUtil.isTaskFaceAuthMust(checkPlan)) {
            //不需要人脸识别
            return Observable.just(true);
        }
        String authImgPath = AL_FileUtil.getDownPublicFile(AL_Constant.IMG_NAME_FACE_AUTH, false);
        if (!LbFileUtil.isValidFile(authImgPath)) {
            //文件无效
            return Observable.just(true);
        }
        //文件有效
        return CommUploadUtil
                .getFileUploadRequest(new LaFilePojo().setFileBusId(checkPlan.getCheckPlanId() + "")
                        .setFileBusType("19")
                        .reInitOtherInfo(checkPlan.getTenantId(), checkPlan.getCheckPlanId() + "")
                        .resetLocalInfo(authImgPath, true))
                .map(o -> true);
    }

    /**
     * A blank id skips the location step. Otherwise the blocking lookup is put off into flatMap
     * behind subscribeOn(newThread), so building the batch in prepareCheckStart does not wait for
     * a location fix.
     */
    private Observable<Boolean> uploadLocationIfNeeded(String checkPlanId) {
        if (LbStrUtil.isBlank(checkPlanId)) {
            return Observable.just(true);
        }
        return Observable.just(true)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(aBoolean -> uploadLocation(checkPlanId, aBoolean));
    }

    /**
     * Runs when the whole batch succeeds: hides loading and hands the caller the plan held in
     * checkStartInfo.
     */
    private void onStartCheckSuccess(LbConsumer onFinishOperate, CheckStartInfo checkStartInfo, Boolean aBoolean) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (onFinishOperate != null) {
            onFinishOperate.onAccept(checkStartInfo.getCheckPlan());
        }
    }

    /**
     * Binds the scanned QR code to the plan's device. It emits true without a request when the
     * plan is invalid, has no device id, or no code was scanned.
     */
    private Observable<Boolean> bindQrcodeDevice(AL_CheckPlanPojo checkPlan, String qrcodeUuid) {
        if (checkPlan == null || checkPlan.getCheckPlanId() <= 0) {
            return Observable.just(true);
        }
        if (LbStrUtil.isBlank(checkPlan.getDeviceId())) {
            //任务无设备信息
            return Observable.just(true);
        }
        if (LbStrUtil.isBlank(qrcodeUuid)) {
            //未扫码
            return Observable.just(true);
        }
        //绑定设备二维码
        Map<String, String> map = new HashMap<>();
        map.put("qrcodeUuid", qrcodeUuid);
        map.put("deviceId", "" + checkPlan.getDeviceId());
        // refreshPlanList runs here, while the batch is being built on the caller's thread, before
        // the submit request is subscribed.
        if (mRootView != null) {
            mRootView.refreshPlanList();
        }
        return mModel.submitCheckTask(map)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .map(o -> true);
    }

    /**
     * Any failure in the batch ends here: lock not needed, lock failed, location, binding or face
     * upload. No message is shown and loading is hidden, so a failed side step does not keep the
     * check from opening.
     */
    private void onStartCheckError(LbConsumer onFinishOperate, CheckStartInfo checkStartInfo, Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (onFinishOperate != null) {
            onFinishOperate.onAccept(checkStartInfo.getCheckPlan());
        }
    }

    /**
     * Fetches the confirmed checkers and passes them to updateLockStatusIfRequired. Its errors,
     * the no-lock-needed one included, leave this observable and reach the combined request in
     * prepareCheckStart. An invalid plan goes straight to true.
     */
    private Observable<Boolean> lockCheckPlanIfNeeded(AL_CheckPlanPojo checkPlan) {
        if (checkPlan == null || checkPlan.getCheckPlanId() <= 0) {
            return Observable.just(true);
        }
        //检查计划有效
        if (mRootView != null) {
            // Loading is shown while the request list is being built, before the combined request
            // is subscribed.
            mRootView.showLoading();
        }
        return mModel.getCheckerListConfirmed(checkPlan.getCheckPlanId() + "", new HashMap<>())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(alNormalPojoResult -> updateLockStatusIfRequired(checkPlan, alNormalPojoResult))
                .map(o -> true);
    }

    /**
     * Second step of startTask. A failed saveCheckPlan reply is turned into an error carrying the
     * server message or the generic text, so it reaches onStartTaskError instead of
     * onStartTaskResult. A good reply triggers updateCheckStatus.
     */
    private ObservableSource<? extends AL_NormalPojoResult> startCheckTask(CheckStartInfo checkStartInfo, AL_NormalPojoResult submitResult) throws Exception {
        if (submitResult == null || !submitResult.isSuccess()) {
            return Observable.error(new Throwable(submitResult == null || LbStrUtil.isBlank(submitResult.getMsg()) ? LbStrUtil.getResStr(R.string.bl_error_operate) : submitResult.getMsg()));
        }
        //按照指定参数表单上传 - 处理为请求参数
        Map<String, String> submitParam = new HashMap<>();
        // The custom report number is sent only when the plan requires it and the user filled it
        // in. For example, required with "R-001" entered sends custom=1 and reportNo=R-001, while
        // required but blank sends an empty form.
        if (CheckUtil.isTaskCustomReportNoMust(checkStartInfo.getCheckPlan())) {
            //主动输入证书号
            if (LbStrUtil.isNotBlank(checkStartInfo.getCustomReportNo())) {
                //填写了证书号
                submitParam.put("custom", "1");
                submitParam.put("reportNo", checkStartInfo.getCustomReportNo());
            }
        }
        return mModel.updateCheckStatus(checkStartInfo.getCheckPlanIdStr(), submitParam, new HashMap<>())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView));
    }

    /**
     * On success loading stays shown, and the plan is given status "2" locally before the caller
     * gets checkStartInfo. Only the failure branch hides loading and shows the message.
     */
    private void onStartTaskResult(CheckStartInfo checkStartInfo, LbConsumer onFinishOperate, AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) {
            return;
        }
        if (result != null && result.isSuccess()) {
            //更新状态结果成功
            checkStartInfo.getCheckPlan().setPlanStatus("2");
            if (onFinishOperate != null) {
                onFinishOperate.onAccept(checkStartInfo);
            }
        } else {
            mRootView.hideLoading();
            mRootView.showMessage(result == null || LbStrUtil.isBlank(result.getMsg()) ? LbStrUtil.getResStr(R.string.bl_error_operate) : result.getMsg());
        }
    }

    /**
     * Covers both a network failure and the error that startCheckTask builds from a failed save
     * reply; both are handed to convertStatusCode for the text.
     */
    private void onStartTaskError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * A reply counts only when it succeeded and carries data; doneAction then gets the
     * PreCheckInfoBean. Otherwise the server message or a fixed preparation-failed text is shown.
     */
    private void onPreCheckInfoResult(LbConsumer doneAction, AL_NormalPojoResult<PreCheckInfoBean> result) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (result != null && result.isSuccess() && result.getData() != null) {
            if (doneAction != null) {
                doneAction.onAccept(result.getData());
            }
        } else {
            mRootView.showMessage(result == null || LbStrUtil.isBlank(result.getMsg()) ? "获取检验准备信息失败" : result.getMsg());
        }
    }

    /**
     * Network failure of saveCheckRecord; doneAction is not called.
     */
    private void onPreCheckError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Hides loading when a view exists. Unlike most handlers, it still calls doneAction when the
     * view is gone, with a checker list built from the plan and the fetched list.
     */
    private void onCheckerListResult(LbConsumer doneAction, CheckStartInfo checkStartInfo, List list) throws Exception {
        if (mRootView != null) {
            mRootView.hideLoading();
        }
        if (doneAction == null) {
            return;
        }
        doneAction.onAccept(CheckUtil.initCheckerListNoCheckGroup(checkStartInfo == null ? null : checkStartInfo.getCheckPlan(), list));
    }

    /**
     * A failed fetch still yields a checker list: initCheckerListNoCheckGroup is called with a
     * null list, so the caller receives a result instead of the error.
     */
    private void onCheckerListError(LbConsumer doneAction, CheckStartInfo checkStartInfo, Throwable throwable) throws Exception {
        if (mRootView != null) {
            mRootView.hideLoading();
        }
        if (doneAction == null) {
            return;
        }
        doneAction.onAccept(CheckUtil.initCheckerListNoCheckGroup(checkStartInfo == null ? null : checkStartInfo.getCheckPlan(), null));
    }

    /**
     * Fills the inspector filter from the person list. A failed reply becomes an error, while null
     * or empty data emits true and leaves the existing options untouched. Otherwise each entry
     * tagged checkByIds is cleared and rebuilt, one unselected option per person with a non-blank
     * id; for example, three persons of whom one has a blank id give two options.
     */
    private ObservableSource<Boolean> fillCheckByIdsFilter(AL_NormalPojoResult<List<AL_CheckPersonListPojo>> result) throws Exception {
        if (result == null || !result.isSuccess()) {
            return Observable.error(new Throwable(result == null || LbStrUtil.isBlank(result.getMsg()) ? LbStrUtil.getResStr(R.string.bl_error_getdata) : result.getMsg()));
        }
        if (result.getData() == null) {
            //无数据
            return Observable.just(true);
        }
        if (result.getData().isEmpty()) {
            //无数据
            return Observable.just(true);
        }
        // A null injected filter list is treated as empty, so nothing is filled and true is still
        // emitted.
        List<BL_FilterBasePojo> filterTemp = filterList == null ? new ArrayList<>() : filterList;
        for (BL_FilterBasePojo item : filterTemp) {
            if (item == null || !(item instanceof BL_FilterItemChoosePojo)) {
                continue;
            }
            BL_FilterItemChoosePojo filterItemChoosePojo = (BL_FilterItemChoosePojo) item;
            if (!"checkByIds".equals(filterItemChoosePojo.getItemChoosePojoTag())) {
                continue;
            }
            // Clearing before adding keeps a reload from duplicating the options.
            filterItemChoosePojo.getItemChooseListData().clear();
            //找到监检人选项
            for (AL_CheckPersonListPojo pojo : result.getData()) {
                if (pojo == null || LbStrUtil.isBlank(pojo.getId())) {
                    continue;
                }
                filterItemChoosePojo.getItemChooseListData().add(new BL_FilterListPojo(LbStrUtil.toValidStr(pojo.getId()), LbStrUtil.toValidStr(pojo.getName()), false));
            }
        }
        return Observable.just(true);
    }

    /**
     * The view clears its selection whether filling succeeded or failed.
     */
    private void onFilterFilled(Boolean aBoolean) throws Exception {
        if (mRootView != null) {
            mRootView.clearSelection();
        }
    }

    private void onFilterError(Throwable throwable) throws Exception {
        if (mRootView != null) {
            mRootView.clearSelection();
        }
    }

    /**
     * doneAction is the failure callback and doneAction1 the success one, in the order
     * loadReceiveTools passes them. Each non-null tool becomes "name(编号:no)"; for example, a tool
     * "Gauge" numbered "G7" gives "Gauge(编号:G7)". The strings are merged into one for doneAction1.
     * A failed reply is wrapped in a Throwable with the server message or the get-data-failed
     * text.
     */
    private void onReceiveToolResult(LbConsumer doneAction, LbConsumer doneAction1, AL_NormalPojoResult<List<LaToolItemPojo>> result) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (result != null && result.isSuccess()) {
            List<String> strList = new ArrayList<>();
            // A successful reply without data gives an empty list, so doneAction1 still receives
            // the merge of no items.
            for (LaToolItemPojo toolItemPojo : result.getData() == null ? new ArrayList<LaToolItemPojo>() : result.getData()) {
                if (toolItemPojo == null) {
                    continue;
                }
                strList.add(String.format("%s(编号:%s)", LbStrUtil.toValidStr(toolItemPojo.getToolName()), LbStrUtil.toValidStr(toolItemPojo.getToolNo())));
            }
            if (doneAction1 != null) {
                doneAction1.onAccept(LbStrUtil.mergeStr(strList));
            }
        } else {
            Throwable throwable = new Throwable(result == null || LbStrUtil.isBlank(result.getMsg()) ? LbStrUtil.getResStr(R.string.bl_error_getdata) : result.getMsg());
            if (doneAction != null) {
                doneAction.onAccept(throwable);
            }
        }
    }

    /**
     * Builds the page handler shared by all ten list loaders. clearData true replaces the contents
     * of checkPlanList with this page; false appends the page, for paging.
     */
    private ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> newPlanListSubscriber(boolean clearData) {
        return new ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>>(rxErrorHandler) {
            @Override
            public void onNext(AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>> result) {
                if (mRootView == null) {
                    return;
                }
                mRootView.hideLoading();
                boolean hasMore = false;
                if (result != null && result.isSuccess()) {
                    if (clearData) {
                        checkPlanList.clear();
                    }
                    // Records without a positive plan id are dropped; for example, records with
                    // ids 5, 0 and 8 add only 5 and 8.
                    if (result.getData() != null && result.getData().getRecords() != null) {
                        hasMore = result.getData().hasMore();
                        for (AL_CheckPlanPojo pojo : result.getData().getRecords()) {
                            if (pojo == null || pojo.getCheckPlanId() <= 0) {
                                continue;
                            }
                            checkPlanList.add(pojo);
                        }
                    }
                    // Selections are reapplied after the list changes. Then the whole list, not
                    // just this page, is saved locally, and the buttons are enabled with the
                    // server's has-more flag.
                    markChosenPlans();
                    AL_CheckPlanUtil.getInstance().saveCheckPlanPojoList(checkPlanList);
                    mRootView.setButtonsEnabled(true, hasMore);
                } else {
                    // On a failed reply the list is not cleared, even when clearData is set, so
                    // the previous rows stay while the buttons are disabled.
                    mRootView.setButtonsEnabled(false, false);
                    mRootView.showMessage(result == null || LbStrUtil.isBlank(result.getMsg()) ? LbStrUtil.getResStr(R.string.bl_error_getdata) : result.getMsg());
                }
            }

            // Network failure: the same disabled buttons, with the converted error text.
            @Override
            public void onError(Throwable t) {
                if (mRootView == null) {
                    return;
                }
                mRootView.hideLoading();
                mRootView.setButtonsEnabled(false, false);
                mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(t));
            }
        };
    }

    /**
     * Hands the raw error to the failure callback; no message is shown here.
     */
    private void onReceiveToolError(LbConsumer doneAction, Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (doneAction != null) {
            doneAction.onAccept(throwable);
        }
    }

    /**
     * Turns the reply's map of title to image paths into witness entries, and the LinkedHashMap
     * keeps the server's key order. Each non-blank path becomes a view-only file whose link comes
     * from LaConfig.getImageUrlSkipAuth. An entry whose paths are all blank is still added, with
     * an empty annex list.
     */
    private void onWitnessInfoResult(LbConsumer doneAction, AL_NormalPojoResult<LinkedHashMap<String, List<String>>> result) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (result != null && result.isSuccess()) {
            //获取结果成功
            if (result.getData() == null || result.getData().isEmpty()) {
                mRootView.showMessage("未获取到对应的数据");
                return;
            }
            //有数据
            List<LaReportWitnessInfoPojo> list = new ArrayList<>();
            for (Map.Entry<String, List<String>> entry : result.getData().entrySet()) {
                if (entry == null) {
                    continue;
                }
                LaReportWitnessInfoPojo witnessInfoPojo = new LaReportWitnessInfoPojo();
                witnessInfoPojo.setTitle(LbStrUtil.toValidStr(entry.getKey()));
                for (String path : entry.getValue() != null ? entry.getValue() : new ArrayList<String>()) {
                    if (LbStrUtil.isBlank(path)) {
                        continue;
                    }
                    witnessInfoPojo.getAnnexList().add(
                            new LaFilePojo(LaFilePojo.FILE_TAG_VIEW)
                                    .setFileLinkUrl(LaConfig.getImageUrlSkipAuth(path))
                                    .resetNetInfo()
                    );
                }
                list.add(witnessInfoPojo);
            }
            if (list.isEmpty()) {
                mRootView.showMessage("未获取到对应的数据");
                return;
            }
            //有数据
            if (doneAction != null) {
                doneAction.onAccept(list);
            }
        } else {
            mRootView.showMessage(result == null || LbStrUtil.isBlank(result.getMsg()) ? LbStrUtil.getResStr(R.string.bl_error_getdata) : result.getMsg());
        }
    }

    /**
     * Network failure of getCheckResultMap; onGetData is not called.
     */
    private void onWitnessInfoError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * 复评中的任务
     *
     * @param filterParams 筛选参数
     */
    public void loadReformingTaskList(Map<String, String> filterParams, boolean clearData) {
        // Loading is shown before the request; the handler from newPlanListSubscriber hides it on
        // a result or an error.
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // A null filter map is replaced by an empty one, so the model always receives a map.
        if (filterParams == null) {
            filterParams = new HashMap<>();
        }
        // The request runs on a new thread and its result arrives on the main thread, cancelled
        // with the view's lifecycle. The ten loaders differ only in the model method they call.
        mModel.getCheckTaskListDataReforming(filterParams)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(newPlanListSubscriber(clearData));
    }

    /**
     * 已复评的任务
     *
     * @param filterParams 筛选参数
     */
    public void loadReformedTaskList(Map<String, String> filterParams, boolean clearData) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        if (filterParams == null) {
            filterParams = new HashMap<>();
        }
        // Same chain as loadReformingTaskList, using the reformed-task query.
        mModel.getCheckTaskListDataReformed(filterParams)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(newPlanListSubscriber(clearData));
    }

    /**
     * 待复检的任务
     *
     * @param filterParams 筛选参数
     */
    public void loadComplexCheckWaitTaskList(Map<String, String> filterParams, boolean clearData) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        if (filterParams == null) {
            filterParams = new HashMap<>();
        }
        // Same chain, using the query for tasks waiting for re-check.
        mModel.getCheckTaskListDataComplexCheckWait(filterParams)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(newPlanListSubscriber(clearData));
    }

    /**
     * 复检中的任务
     *
     * @param filterParams 筛选参数
     */
    public void loadComplexCheckIngTaskList(Map<String, String> filterParams, boolean clearData) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        if (filterParams == null) {
            filterParams = new HashMap<>();
        }
        mModel.getCheckTaskListDataComplexCheckIng(filterParams)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(newPlanListSubscriber(clearData));
    }

    /**
     * 复检校验中的任务
     *
     * @param filterParams 筛选参数
     */
    public void loadComplexVerifyIngTaskList(Map<String, String> filterParams, boolean clearData) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        if (filterParams == null) {
            filterParams = new HashMap<>();
        }
        mModel.getCheckTaskListDataComplexVerifyIng(filterParams)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(newPlanListSubscriber(clearData));
    }

    /**
     * 复检已完成的任务
     *
     * @param filterParams 筛选参数
     */
    public void loadComplexCheckHasTaskList(Map<String, String> filterParams, boolean clearData) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        if (filterParams == null) {
            filterParams = new HashMap<>();
        }
        mModel.getCheckTaskListDataComplexCheckHas(filterParams)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(newPlanListSubscriber(clearData));
    }

    /**
     * 待检验的任务
     *
     * @param filterParams 筛选参数
     */
    public void loadFirstCheckWaitTaskList(Map<String, String> filterParams, boolean clearData) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        if (filterParams == null) {
            filterParams = new HashMap<>();
        }
        // Same chain, using the query for first checks that are waiting.
        mModel.getCheckTaskListDataFirstCheckWait(filterParams)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(newPlanListSubscriber(clearData));
    }

    /**
     * 检验中的任务
     *
     * @param filterParams 筛选参数
     */
    public void loadFirstCheckIngTaskList(Map<String, String> filterParams, boolean clearData) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        if (filterParams == null) {
            filterParams = new HashMap<>();
        }
        mModel.getCheckTaskListDataFirstCheckIng(filterParams)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(newPlanListSubscriber(clearData));
    }

    /**
     * 校验中的任务
     *
     * @param filterParams 筛选参数
     */
    public void loadFirstVerifyIngTaskList(Map<String, String> filterParams, boolean clearData) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        if (filterParams == null) {
            filterParams = new HashMap<>();
        }
        mModel.getCheckTaskListDataFirstVerifyIng(filterParams)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(newPlanListSubscriber(clearData));
    }

    /**
     * 检验已完成的任务
     *
     * @param filterParams 筛选参数
     */
    public void loadFirstCheckHasTaskList(Map<String, String> filterParams, boolean clearData) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        if (filterParams == null) {
            filterParams = new HashMap<>();
        }
        // Same chain, using the query for completed first checks.
        mModel.getCheckTaskListDataFirstCheckHas(filterParams)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(newPlanListSubscriber(clearData));
    }

    /**
     * 标记选中的检验计划
     */
    public void markChosenPlans() {
        // Nothing is marked when the list is empty, there is no view, or the view's choose map is
        // null or empty. In the empty-map case the existing choose flags are left as they are, not
        // reset.
        if (checkPlanList == null || checkPlanList.isEmpty()) {
            return;
        }
        if (mRootView == null || mRootView.getChooseMap() == null) {
            return;
        }
        if (mRootView.getChooseMap().isEmpty()) {
            return;
        }
        for (AL_CheckPlanPojo checkPlanPojo : checkPlanList) {
            if (checkPlanPojo == null || checkPlanPojo.getCheckPlanId() <= 0) {
                continue;
            }
            // The choose map is keyed by the plan id as text: plan id 42 is marked chosen only if
            // the map has the key "42".
            checkPlanPojo.setChoose(mRootView.getChooseMap().containsKey(checkPlanPojo.getCheckPlanId() + ""));
        }
    }

    /**
     * 提交附录信息
     *
     * @param checkPlanId 检验计划ID
     * @param params      要提交的参数
     * @param onFinish    提交成功时的回调
     */
    public void submitAppendixes(String checkPlanId, Collection<String> params, LbConsumer onFinish) {
        // Validation failures show a message and return before loading is shown, so there is
        // nothing to hide.
        if (LbStrUtil.isBlank(checkPlanId)) {
            if (mRootView != null) {
                mRootView.showMessage("提交附录信息失败,ID信息为空");
            }
            return;
        }
        if (params == null || params.isEmpty()) {
            if (mRootView != null) {
                mRootView.showMessage("提交附录信息失败,附录信息为空");
            }
            return;
        }
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // The appendix collection is sent as a JSON request body built by
        // BL_NetUtil.objToJsonBody.
        mModel.submitAppendixes(checkPlanId, BL_NetUtil.objToJsonBody(params))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(alNormalPojoResult -> {
                    onSubmitAppendixResult(onFinish, alNormalPojoResult);
                }, throwable -> {
                    onSubmitAppendixError(throwable);
                });
    }

    /**
     * 回退到进行中的任务
     *
     * @param checkPlan 检验任务
     */
    public void rollbackToRunningTask(AL_CheckPlanPojo checkPlan) {
        // An invalid plan returns silently, with no message and no loading.
        if (checkPlan == null || checkPlan.getCheckPlanId() <= 0) {
            return;
        }
        if (mRootView != null) {
            mRootView.showLoading();
        }
        mModel.rollbackToRunningTask(checkPlan.getCheckPlanId() + "")
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(alNormalPojoResult -> {
                    onRollbackResult(alNormalPojoResult);
                }, throwable -> {
                    onRollbackError(throwable);
                });
    }

    /**
     * 撤回校验
     *
     * @param checkPlan 要撤回的检验任务
     */
    public void verifyReject(AL_CheckPlanPojo checkPlan) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // The withdrawal sends the plan id together with a fixed system remark text.
        mModel.verifyReject(checkPlan.getCheckPlanId() + "",
                "【系统备注】检验员自己撤回校验"
        )
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    onVerifyRejectResult(result);
                }, throwable -> {
                    onVerifyRejectError(throwable);
                });
    }

    /**
     * 准备检验任务
     *
     * @param checkStartInfo 检验信息
     * @param onFinishOperate 完成操作回调
     */
    public void prepareCheckStart(CheckStartInfo checkStartInfo, LbConsumer<AL_CheckPlanPojo> onFinishOperate) {
        // Invalid start info still calls the callback, with null, so the caller learns that there
        // is no plan to open.
        if (checkStartInfo == null || !checkStartInfo.isValid()) {
            if (mRootView != null) {
                mRootView.hideLoading();
            }
            if (onFinishOperate != null) {
                onFinishOperate.onAccept(null);
            }
            return;
        }
        if (mRootView != null) {
            mRootView.showLoading();
        }
        //准备检验任务 请求，并行请求
        List<Observable<Boolean>> requestList = new ArrayList<>();
        //锁定检验计划的权利
        requestList.add(lockCheckPlanIfNeeded(checkStartInfo.getCheckPlan()));
        //上传经纬度
        requestList.add(uploadLocationIfNeeded(checkStartInfo.getCheckPlanIdStr()));
        //绑定设备
        requestList.add(bindQrcodeDevice(checkStartInfo.getCheckPlan(), LbStrUtil.toValidStr(checkStartInfo.getQrcodeUuid())));
        //上传人像
        requestList.add(uploadFaceAuthFile(checkStartInfo.getCheckPlan()));
        //提交请求
        BL_NetUtil.zipRequestList(requestList)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    // The four steps are built in the order lock, location, device binding, face
                    // upload, then combined by zipRequestList. The caller gets the plan whether
                    // the combined request succeeds or fails.
                    onStartCheckSuccess(onFinishOperate, checkStartInfo, aBoolean);
                }, throwable -> {
                    onStartCheckError(onFinishOperate, checkStartInfo, throwable);
                });
    }

    /**
     * 开始检验逻辑
     *
     * @param checkStartInfo 检验信息
     * @param onFinishOperate 完成操作回调
     */
    public void startTask(CheckStartInfo checkStartInfo, LbConsumer<CheckStartInfo> onFinishOperate) {
        // A null callback counts as invalid here, so the request is never sent without a receiver;
        // the message is shown in every invalid case.
        if (onFinishOperate == null || checkStartInfo == null || !checkStartInfo.isValid()) {
            if (mRootView != null) {
                mRootView.showMessage("操作失败,检验信息为空");
            }
            return;
        }
        if (mRootView != null) {
            mRootView.showLoading();
        }
        //提交请求
        Map<String, Object> submitParams = CheckUtil.initTaskStartCheckerParams(checkStartInfo);
        // Saves the checker params built by CheckUtil.initTaskStartCheckerParams. Only on a
        // successful reply does it update the status through startCheckTask, and both requests run
        // off the main thread.
        mModel.saveCheckPlan(submitParams)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> {
                    return startCheckTask(checkStartInfo, result);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    onStartTaskResult(checkStartInfo, onFinishOperate, result);
                }, throwable -> {
                    onStartTaskError(throwable);
                });
    }

    /**
     * 获取检验准备信息
     */
    public void loadPreCheckInfo(String checkPlanId, LbConsumer<PreCheckInfoBean> doneAction) {
        // A blank id shows a message, and nothing is sent.
        if (LbStrUtil.isBlank(checkPlanId)) {
            if (mRootView != null) {
                mRootView.showMessage("检验准备失败,ID信息为空");
            }
            return;
        }
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // saveCheckRecord is called with two empty maps; its reply carries the preparation data.
        mModel.saveCheckRecord(checkPlanId, new HashMap<>(), new HashMap<>())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(alNormalPojoResult -> {
                    onPreCheckInfoResult(doneAction, alNormalPojoResult);
                }, throwable -> {
                    onPreCheckError(throwable);
                });
    }

    /**
     * 获取待选检验组信息
     *
     * @param checkStartInfo 检验信息
     * @param doneAction 获取结果后的逻辑回调
     */
    public void loadAssignedCheckers(CheckStartInfo checkStartInfo, LbConsumer<List<CheckerPojo>> doneAction) {
        // Invalid start info returns without calling doneAction or showing anything.
        if (checkStartInfo == null || !checkStartInfo.isValid()) {
            return;
        }
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // A null reply or missing data is mapped to an empty list, so onCheckerListResult always
        // receives a list.
        mModel.getCheckerListAssigned(checkStartInfo.getCheckPlanIdStr(), new HashMap<String, String>())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .map(result -> result == null || result.getData() == null ? new ArrayList<>() : result.getData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(checkerList -> {
                    onCheckerListResult(doneAction, checkStartInfo, checkerList);
                }, throwable -> {
                    onCheckerListError(doneAction, checkStartInfo, throwable);
                });
    }

    /**
     * 加载筛选条件
     */
    public void loadFilterItems() {
        // Runs without a loading indicator. The person list is requested with a null argument and
        // passed to fillCheckByIdsFilter off the main thread.
        mModel.getCheckPersonList(null)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> {
                    return fillCheckByIdsFilter(result);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFilterFilled, this::onFilterError);
    }

    /**
     * 加载领用工具信息
     *
     * @param onGetData    成功回调
     * @param onGetFailure 失败回调
     */
    public void loadReceiveTools(LbConsumer<String> onGetData, LbConsumer<Throwable> onGetFailure) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        mModel.getReceiveTool()
                .subscribeOn(Schedulers.newThread())//处理一些耗时操作 如请求接口
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())//更新ui
                .subscribe(result -> {
                    // The callbacks go to onReceiveToolResult failure first, then success.
                    onReceiveToolResult(onGetFailure, onGetData, result);
                }, throwable -> {
                    onReceiveToolError(onGetFailure, throwable);
                });
    }

    /**
     * 获取见证信息
     */
    public void loadWitnessInfo(String checkPlanId, LbConsumer<List<LaReportWitnessInfoPojo>> onGetData) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // checkPlanId goes to the model as given.
        mModel.getCheckResultMap(checkPlanId)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(wtfResult -> {
                    onWitnessInfoResult(onGetData, wtfResult);
                }, wtfThrowable -> {
                    onWitnessInfoError(wtfThrowable);
                });
    }

    /**
     * 销毁时释放注入的资源
     */
    @Override
    public void onDestroy() {
        // super.onDestroy runs first, then the four injected helpers are released; filterList and
        // checkPlanList are kept.
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
