/*
 * Presenter for a check-receive detail screen. It loads an apply form's devices into the page
 * pojo's total list and filters them by a query into a shown list. It also toggles selection over
 * the shown rows, submits or confirms a receipt, terminates a single device, and fetches report
 * templates and scene choices for a callback. Rx chains run the work off the main thread and hand
 * results to private handlers on the main thread; these hide the loading state and skip view calls
 * once mRootView is null. searchDevices and selectAll act only on lists that loadDeviceList has
 * filled.
 */
package com.project.bmp_factoryCar.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_factoryCar.R;
import com.project.bmp_factoryCar.contract.ApplyFormModel;
import com.project.bmp_factoryCar.contract.ApplyFormView;
import com.project.bmp_factoryCar.pojo.pagePojo.CheckReceiveDetailPagePojoFc;
import com.project.bmp_z_comm.pojo.ApplyTerminatePojo;
import com.project.bmp_z_comm.util.CommTenantUtil;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_DeviceListPojo;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.AL_ReportTemplatePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceFcPojo;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.network.bean.ApplyFormDetailBean;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_applibrary.util.LaCheckUtil;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;
import com.project.zz_applibrary.common.AL_Constant;

/**
 * Activity-scoped, so the injected page pojo and its device lists belong to one screen instance
 * and are shared by every chain started here.
 */
@ActivityScope
public class CheckReceiveDetailPresenterFc extends BasePresenter<ApplyFormModel, ApplyFormView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    /**
     * Holds the apply info (check doc id, species, check type, tenant id) plus the total and shown
     * device lists, which the presenter mutates in place for the view's adapter.
     */
    @Inject
    CheckReceiveDetailPagePojoFc pagePojo;

    @Inject
    public CheckReceiveDetailPresenterFc(ApplyFormModel model, ApplyFormView rootView) {
        super(model, rootView);
    }

    private void onSearchSuccess(Boolean tmp) throws Exception {
        // The Boolean is only a completion signal; the shown list has already been rebuilt by
        // applySearch before this runs.
        if (null == mRootView) return;
        mRootView.hideLoading();
        mRootView.showApplyFormList();
    }

    private void onSearchError(Throwable throwable) throws Exception {
        if (null == mRootView) return;
        mRootView.hideLoading();
        // The list is still redrawn on error, so whatever filterDeviceList managed to add before
        // failing becomes visible.
        mRootView.showApplyFormList();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));
    }

    private ObservableSource<Boolean> applySearch(String str) throws Exception {
        // Filtering happens synchronously here; emitting true afterwards lets the chain reach
        // onSearchSuccess.
        filterDeviceList(str);
        return Observable.just(true);
    }

    private ObservableSource<Boolean> buildDeviceList(String str, AL_NormalPojoResult<ApplyFormDetailBean> pojo) throws Exception {
        // Only a successful result clears and rebuilds the total list; on failure the previous
        // devices stay in place and an error is emitted instead.
        if (null != pojo && pojo.isSuccess()) {
            pagePojo.getDeviceTotalList().clear();
            if (null != pojo.getData() && null != pojo.getData().getDeviceList()) {
                for (AL_DeviceListPojo q : pojo.getData().getDeviceList()) {
                    if (null == q) continue;
                    // The species is re-read from the apply info for each device. For example "5"
                    // gives 5, and a parsed value of 0 or less falls back to 9 before
                    // transformToDevicePojo is called.
                    int dp = LbStrUtil.getIntFromStr(pagePojo.getApplyInfoPojo().getDeviceSpecies());
                    if (dp <= 0) dp = 9;
                    AL_DeviceBasePojo basePojo = q.transformToDevicePojo(dp);
                    // Entries that do not transform into an AL_DeviceFcPojo are dropped, which is
                    // why the later cast is safe and the total list holds no nulls.
                    if (null == basePojo || !(basePojo instanceof AL_DeviceFcPojo)) continue;
                    // The document's report template and scene are copied onto each device only
                    // for a point-check whose tenant does not require confirmation at receipt, and
                    // only when the check doc info carries a non-blank scene id.
                    if (isApplyCheck() && !isApOnTaskReceive() && null != pojo.getData().getCheckDocInfo() &&
                            LbStrUtil.isNotBlank(pojo.getData().getCheckDocInfo().getReportSceneId())) {
                        basePojo.setReportTemplateId(LbStrUtil.toValidStr(pojo.getData().getCheckDocInfo().getReportTemplateId()));
                        basePojo.setReportTemplateName(LbStrUtil.toValidStr(pojo.getData().getCheckDocInfo().getReportTemplateName()));
                        basePojo.setReportSceneId(LbStrUtil.toValidStr(pojo.getData().getCheckDocInfo().getReportSceneId()));
                    }
                    pagePojo.getDeviceTotalList().add((AL_DeviceFcPojo) basePojo);
                }
            }
            // The incoming query is reapplied so that the shown list matches the freshly loaded
            // data rather than stale rows.
            filterDeviceList(str);
            return Observable.just(true);
        }
        // The server's message is used when present; a null result or a blank message falls back
        // to the generic get-data error string.
        return Observable.error(new Throwable(
                (null == pojo || LbStrUtil.isBlank(pojo.getMsg())) ? LbStrUtil.getResStr(R.string.bl_error_getdata) : pojo.getMsg()
        ));
    }

    private void onLoadSuccess(Boolean tmp) throws Exception {
        if (null == mRootView) return;
        mRootView.hideLoading();
        // The view is refreshed on success even when no devices were added, so an empty form still
        // completes loading.
        mRootView.refreshApplyForms();
    }

    private void onLoadError(Throwable throwable) throws Exception {
        if (null == mRootView) return;
        mRootView.hideLoading();
        mRootView.refreshApplyForms();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));
    }

    private void dispatchTemplateList(LbConsumer<List<AL_ReportTemplatePojo>> callback, List<AL_ReportTemplatePojo> data) throws Exception {
        if (null == mRootView) return;
        mRootView.hideLoading();
        // loadReportTemplates turns a null payload into an empty list, so an empty or missing
        // result ends here with a message and the callback is never invoked.
        if (null == data || data.isEmpty()) {
            mRootView.showMessage("未获取到对应的模板数据");
            return;
        }
        if (null != callback) callback.onAccept(data);
    }

    private void onTemplateListError(Throwable throwable) throws Exception {
        if (null == mRootView) return;
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    private void dispatchSceneList(LbConsumer<List<AL_ChooseListPojo>> callback, List<AL_ChooseListPojo> pojo) throws Exception {
        if (null == mRootView) return;
        mRootView.hideLoading();
        // loadChooseList already errors on an empty payload, but this can still be reached when
        // every entry was skipped for being null or having a negative key.
        if (null == pojo || pojo.isEmpty()) {
            mRootView.showMessage("未获取到对应的子系统数据");
            return;
        }
        if (null != callback) callback.onAccept(pojo);
    }

    private void onSceneListError(Throwable throwable) throws Exception {
        if (null == mRootView) return;
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * 提交领用
     */
    public void submitReceive(Object dataMap) {
        // Saves the receipt through the model; success is handled like confirmReceive, posting a
        // refresh event and closing the page.
        if (null != mRootView) mRootView.showLoading();
        mModel.saveApplyForm(dataMap)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(httpResult -> onSubmitReceiveResult(httpResult),
                        throwable -> onSubmitReceiveError(throwable));
    }

    private void handleTerminateResult(BL_Consumer callback, AL_NormalPojoResult<Object> httpResult) throws Exception {
        // Loading is hidden before the result is checked. Success invokes the callback with null
        // and leaves the page open, unlike the submit and confirm handlers.
        if (null != mRootView) mRootView.hideLoading();
        if (null != httpResult && httpResult.isSuccess()) {
            if (null != callback) callback.onAccept(null);
        } else {
            if (null != mRootView) mRootView.showMessage(
                    (null == httpResult || LbStrUtil.isBlank(httpResult.getMsg())) ? LbStrUtil.getResStr(R.string.bl_error_operate) : httpResult.getMsg()
            );
        }
    }

    private void onTerminateError(Throwable throwable) throws Exception {
        if (null == mRootView) return;
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));
    }

    /**
     * 对小车数据进行搜索过滤
     *
     * @param str 关键搜索字符串
     */
    private void filterDeviceList(String str) {
        // The shown list is cleared first, so it is rebuilt from scratch on each call. A blank
        // query copies the whole total list, including devices without an id.
        pagePojo.getDeviceShowList().clear();
        if (LbStrUtil.isBlank(str)) {
            pagePojo.getDeviceShowList().addAll(pagePojo.getDeviceTotalList());
            return;
        }
        for (AL_DeviceFcPojo pojo : pagePojo.getDeviceTotalList()) {
            // With a non-blank query, devices lacking a device id never appear.
            if (null == pojo || null == pojo.getDeviceId()) continue;
            boolean tmp;
            // The two status keywords select by whether a user name is set. A keyword that does
            // not match its own status, such as the received keyword on a device with a blank user
            // name, falls through to the substring search below.
            if (str.equals("已领用") && LbStrUtil.isNotBlank(pojo.getUsedUserName())) {
                pagePojo.getDeviceShowList().add(pojo);
            } else if (str.equals("未领用") && LbStrUtil.isBlank(pojo.getUsedUserName())) {
                pagePojo.getDeviceShowList().add(pojo);
            } else {
                /*1.哪些属性作为搜索条件*/
                tmp = LbStrUtil.toValidStr(pojo.getDeviceCode()).contains(str)
                        || LbStrUtil.toValidStr(pojo.getInCompanyNo()).contains(str)
                        || LbStrUtil.toValidStr(pojo.getProductNo()).contains(str)

                        || LbStrUtil.toValidStr(pojo.getUsedUserName()).contains(str);
                if (tmp) pagePojo.getDeviceShowList().add(pojo);
            }

        }
    }

    @Override
    public void onDestroy() {
        // Releases the injected references after the base teardown. The other result handlers
        // reach application only through convertStatusCode.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    private void onSubmitReceiveResult(AL_NormalPojoResult<Object> httpResult) throws Exception {
        if (null == mRootView) return;
        mRootView.hideLoading();
        if (null != httpResult && httpResult.isSuccess()) {
            // The refresh event is posted before the page is closed, so listening screens reload
            // the form list; the bound activity is then used for the exit animation.
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_RECEIVE_REFRESH));
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());/*跳转动画*/
        } else {
            // Failure keeps the page open and shows the server message, or the generic
            // operate-error string when it is missing.
            mRootView.showMessage(
                    (null == httpResult || LbStrUtil.isBlank(httpResult.getMsg())) ? LbStrUtil.getResStr(R.string.bl_error_operate) : httpResult.getMsg()
            );
        }
    }

    private void onSubmitReceiveError(Throwable throwable) throws Exception {
        if (null == mRootView) return;
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));
    }


    /**
     * 确认领用指令
     */
    public void confirmReceive(Object dataMap) {
        // Same flow as submitReceive, but it sends the map through updateApplyForm.
        if (null != mRootView) mRootView.showLoading();
        mModel.updateApplyForm(dataMap)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(httpResult -> onConfirmReceiveResult(httpResult),
                        throwable -> onConfirmReceiveError(throwable));
    }

    private void onConfirmReceiveResult(AL_NormalPojoResult<Object> httpResult) throws Exception {
        if (null == mRootView) return;
        mRootView.hideLoading();
        if (null != httpResult && httpResult.isSuccess()) {
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_RECEIVE_REFRESH));
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());/*跳转动画*/
        } else {
            mRootView.showMessage(
                    (null == httpResult || LbStrUtil.isBlank(httpResult.getMsg())) ? LbStrUtil.getResStr(R.string.bl_error_operate) : httpResult.getMsg()
            );
        }
    }

    private void onConfirmReceiveError(Throwable throwable) throws Exception {
        if (null == mRootView) return;
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));
    }

    private ObservableSource<Boolean> selectAllDevices(Boolean isCheck) throws Exception {
        // Only rows in the shown list change, so devices hidden by the current filter keep their
        // previous choice. Rows without a device id are skipped.
        for (AL_DeviceFcPojo pojo : pagePojo.getDeviceShowList()) {
            if (null == pojo || null == pojo.getDeviceId()) continue;
            pojo.setChoose(isCheck);
        }
        return Observable.just(true);
    }

    private void onSelectAllSuccess(Boolean tmp) throws Exception {
        if (null == mRootView) return;
        mRootView.hideLoading();
        mRootView.showApplyFormList();
    }

    private void onSelectAllError(Throwable throwable) throws Exception {
        if (null == mRootView) return;
        mRootView.hideLoading();
        // As with search, the list is redrawn even on error so partially applied choices are
        // displayed.
        mRootView.showApplyFormList();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));
    }

    /**
     * 全选或取消全选
     */
    public void selectAll(boolean isCheck) {
        if (null != mRootView) mRootView.showLoading();
        // flatMap sits before observeOn, so the choose flags are written on the new thread; the
        // view is redrawn afterwards on the main thread.
        Observable.just(isCheck)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(str -> selectAllDevices(str))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tmp -> onSelectAllSuccess(tmp),
                        throwable -> onSelectAllError(throwable));
    }

    /**
     * 搜索列表
     *
     * @param queryTxt 搜索内容
     */
    public void searchDevices(String queryTxt) {
        // onSearchSuccess or onSearchError is responsible for hiding this loading state.
        if (null != mRootView) mRootView.showLoading();
        // Filtering runs on the main thread, where the list's adapter reads the shown rows.
        Observable.just(queryTxt)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(str -> applySearch(str))
                .subscribe(tmp -> onSearchSuccess(tmp),
                        throwable -> onSearchError(throwable));
    }

    /**
     * 构建列表数据
     *
     * @param queryTxt 搜索内容
     */
    public void loadDeviceList(String queryTxt) {
        // The apply info must already be set, because its check doc id is read here without a null
        // check. The query is passed through so the rebuilt list is filtered right away.
        if (null != mRootView) mRootView.showLoading();
        mModel.getApplyFormDetail(pagePojo.getApplyInfoPojo().getCheckDocId())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(pojo -> buildDeviceList(queryTxt, pojo))/*获取的数据全部存放在页面pojo类中*/
                .subscribe(tmp -> onLoadSuccess(tmp),
                        throwable -> onLoadError(throwable));/*列表为空也会显示完成*/
    }

    /**
     * 获取报告模板列表
     */
    public void loadReportTemplates(Map<String, String> dataMap, LbConsumer<List<AL_ReportTemplatePojo>> callback) {
        // The response is checked off the main thread. A successful response with null data
        // becomes an empty list, which dispatchTemplateList reports instead of calling back.
        if (null != mRootView) mRootView.showLoading();
        mModel.getCheckReportTemplateList(dataMap)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(pojo -> {
                    if (null != pojo && pojo.isSuccess()) {
                        // An empty list is emitted rather than an error, so the empty case reaches
                        // dispatchTemplateList's message and not onTemplateListError.
                        return Observable.just(null != pojo.getData() ? pojo.getData() : new ArrayList<AL_ReportTemplatePojo>());
                    }
                    return Observable.error(new Throwable(
                            (null == pojo || LbStrUtil.isBlank(pojo.getMsg())) ? LbStrUtil.getResStr(R.string.bl_error_getdata) : pojo.getMsg()
                    ));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tmp -> dispatchTemplateList(callback, tmp),
                        throwable -> onTemplateListError(throwable));
    }

    /**
     * 获取模板对应场景数据列表
     */
    public void loadChooseList(String reportTemplateId, String reportSceneId, LbConsumer<List<AL_ChooseListPojo>> callback) {
        if (null != mRootView) mRootView.showLoading();
        mModel.getTemplateSceneList(reportTemplateId)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(pojo -> {
                    if (null != pojo && pojo.isSuccess()) {
                        List<AL_DictDataPojo> data = null != pojo.getData() ? pojo.getData() : new ArrayList<>();
                        // A successful but empty payload is turned into an error, so
                        // onSceneListError shows the message and the callback is skipped.
                        if (data.isEmpty()) {
                            return Observable.error(new Throwable("未获取到对应的子系统数据"));
                        }
                        List<AL_ChooseListPojo> tmpList = new ArrayList<>();
                        AL_ChooseListPojo basePojo;
                        for (AL_DictDataPojo p : data) {
                            if (null == p || p.getDictKey() < 0) continue;
                            // Each item's code is the dict key as text and its label is the dict
                            // value, with the raw entry attached.
                            basePojo = new AL_ChooseListPojo<AL_DictDataPojo>(
                                    p.getDictKey() + "", LbStrUtil.toValidStr(p.getDictValue()), p
                            );
                            // Items listed in the comma-separated reportSceneId start out chosen.
                            // For example "2,5" with keys 2, 3 and 5 marks 2 and 5.
                            basePojo.setChoose(LbStrUtil.isInMergeStr(reportSceneId, ",", basePojo.getCode()));
                            tmpList.add(basePojo);
                        }
                        return Observable.just(tmpList);
                    }
                    return Observable.error(new Throwable(
                            (null == pojo || LbStrUtil.isBlank(pojo.getMsg())) ? LbStrUtil.getResStr(R.string.bl_error_getdata) : pojo.getMsg()
                    ));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tmp -> dispatchSceneList(callback, tmp),
                        throwable -> onSceneListError(throwable));
    }

    /**
     * 判断当前的业务类型是不是点检
     */
    public boolean isApplyCheck() {
        // This returns false when no apply info is set, so callers such as buildDeviceList treat
        // that case as not a point-check.
        return null != pagePojo.getApplyInfoPojo() && LaCheckUtil.isAp(pagePojo.getApplyInfoPojo().getCheckType());
    }

    /**
     * 判断是否点检且在领用的时候需要确认点检单
     */
    public boolean isApOnTaskReceive() {
        // This is true only when both the point-check type and the tenant setting for confirming
        // at receipt hold.
        return isApplyCheck() && AL_TenantUtil.getInstance().isApSureOnTaskReceive();
    }

    /**
     * 提交终止指令
     */
    public void terminateDevice(ApplyTerminatePojo pojo, BL_Consumer callback) {
        // Nothing happens without a view, not even a message. The inputs are then checked in
        // order: device id, reason code, then remark, and the first blank one is reported.
        if (null == mRootView) return;
        if (null == pojo || LbStrUtil.isBlank(pojo.getCheckDeviceId())) {
            mRootView.showMessage("操作失败,关键信息为空");
            return;
        }
        if (LbStrUtil.isBlank(pojo.getReasonCode())) {
            mRootView.showMessage("请先选择终止原因");
            return;
        }
        if (LbStrUtil.isBlank(pojo.getReasonRemark())) {
            mRootView.showMessage("请先录入原因备注");
            return;
        }
        if (null != mRootView) mRootView.showLoading();
        Map<String, String> dataMap = new HashMap<>();
        // The check doc id is not validated; a missing value is sent as whatever toValidStr
        // returns.
        dataMap.put("checkDocId", LbStrUtil.toValidStr(pojo.getCheckDocId()));
        dataMap.put("checkDocDeviceId", LbStrUtil.toValidStr(pojo.getCheckDeviceId()));
        dataMap.put("stopReason", LbStrUtil.toValidStr(pojo.getReasonCode()));
        dataMap.put("stopRemark", LbStrUtil.toValidStr(pojo.getReasonRemark()));
        // Tenant headers are built from the apply info's tenant id, so the apply info must be set
        // before termination.
        mModel.submitApplyForm(CommTenantUtil.initTenantHeaders(pagePojo.getApplyInfoPojo().getTenantId()),
                dataMap)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(httpResult -> handleTerminateResult(callback, httpResult),
                        throwable -> onTerminateError(throwable));
    }
}
