/*
 * Drives the detail screen of an inspection application form by turning the injected page object
 * into requests, calling the model, and turning responses back into page-object state and view
 * callbacks. Each model call shows loading, runs on a new thread, is bound to the view lifecycle,
 * and comes back to the main thread to hide loading and then show a message or call the view. Load
 * methods fill page-object lists and fields before the main-thread callback, so hideBusy,
 * resetBusy, showTemplatePicker and showProofDialog see fresh data. Save, audit and delete calls
 * that succeed post a refresh event, close the screen and play the back animation. Report viewing
 * runs loadReportFiles, then handleReportIdsResult, then downloadFile, then openViewFile.
 */
package com.project.bmp_pipePublic.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.project.bmp_pipePublic.R;
import com.project.bmp_pipePublic.mvp.contract.ApplyFormService;
import com.project.bmp_pipePublic.mvp.contract.ApplyFormView;
import com.project.bmp_pipePublic.network.pojo.ApplyFormDetailBeanPpp;
import com.project.bmp_pipePublic.pagePojo.ApplyFormDetailPagePojoPpp;
import com.project.bmp_z_comm.pojo.CheckDocInfoPojo;
import com.project.bmp_z_comm.util.CommClientUtil;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.bmp_z_comm.util.CommGybUtil;
import com.project.bmp_z_comm.util.CommTenantUtil;
import com.project.zz_applibrary.common.LaConfig;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.entity.AL_ReportTemplatePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_DeptListPojo;
import com.project.zz_applibrary.pojo.AL_TemplateCatalogPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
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

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;
import com.project.zz_applibrary.common.AL_Constant;

/**
 * One presenter per activity scope. The injected fields below are filled after the constructor
 * returns, so they are still null inside the constructor and can only be used from the public
 * methods.
 */
@ActivityScope
public class ApplyFormDetailPresenterPpp extends BasePresenter<ApplyFormService, ApplyFormView> {
    @Inject
    RxErrorHandler errorHandler;
    /**
     * Used only as the context for turning a failed request's Throwable into a display message
     * through BL_NetErrorMsg.convertStatusCode.
     */
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    /**
     * Shared form state for the screen. This presenter reads it to build request bodies and writes
     * server data back into it. Its list getters (devices, departments, templates, catalogs) are
     * cleared and filled without null checks, so they must return live, non-null lists.
     */
    @Inject
    ApplyFormDetailPagePojoPpp applyFormDetailPagePojo;

    @Inject
    public ApplyFormDetailPresenterPpp(ApplyFormService model, ApplyFormView view) {
        // The base class keeps model and view as mModel and mRootView, which every method here
        // uses to send requests and report results.
        super(model, view);
    }

    /**
     * 保存报检单
     *
     * @param isSubmit 是否提交报检单
     */
    public void saveApplyForm(final boolean isSubmit) {
        // Each key is a request field name. Form id and number go in only when valid, so a form
        // that has never been saved sends no checkDocId, and the success handler then takes the
        // returned data as its id.
        Map<String, Object> params = new HashMap<String, Object>();
        if (BL_StringUtil.isValidString(applyFormDetailPagePojo.getFormId())) {
            params.put("checkDocId", applyFormDetailPagePojo.getFormId());
        }
        if (BL_StringUtil.isValidString(applyFormDetailPagePojo.getFormNo())) {
            params.put("checkNo", applyFormDetailPagePojo.getFormNo());
        }
        // A business scope of zero or more is sent as its decimal string; a negative value falls
        // back to "1". For example, -1 becomes "1" and 2 becomes "2".
        params.put("deviceSpecies", applyFormDetailPagePojo.getBusinessScope() >= 0 ? applyFormDetailPagePojo.getBusinessScope() + "" : "1");//业务类型
        // The inspection/maintenance department id is left out whenever the tenant has
        // isEnabledMarketAuditBearPress on, even if a department was chosen.
        if (!AL_TenantUtil.getInstance().isEnabledMarketAuditBearPress()) {
            if (applyFormDetailPagePojo.getChooseDeptPojo() != null && BL_StringUtil.isValidString(applyFormDetailPagePojo.getChooseDeptPojo().getId())) {
                params.put("jxDeptId", applyFormDetailPagePojo.getChooseDeptPojo().getId());//检维单位
            }
        }
        // Only a non-null accepted-form object with a valid inspection id is sent. A blank id
        // leaves the key out rather than sending an empty value.
        if (applyFormDetailPagePojo.getAcceptFormInfoPojo() != null && BL_StringUtil.isValidString(applyFormDetailPagePojo.getAcceptFormInfoPojo().getInspectionId())) {
            params.put("inspectionId", applyFormDetailPagePojo.getAcceptFormInfoPojo().getInspectionId());//受理单id
        }
        //客户信息
        params.put("tenantId", CommTenantUtil.initTenantId(applyFormDetailPagePojo.getClientPojo().getTenantId()));
        params.put("custId", applyFormDetailPagePojo.getClientPojo().getCustId());
        params.put("propertyLinkName", applyFormDetailPagePojo.getClientPojo().getPropertyLinkName());
        params.put("propertyLinkTel", applyFormDetailPagePojo.getClientPojo().getPropertyLinkTel());
        //检测信息
        params.put("checkType", applyFormDetailPagePojo.getChooseCheckNaturePojo().getDictKey() + "");
        // The appointment time held in the page object is reformatted into the "yyyy-MM-dd
        // HH:mm:ss" pattern the request carries.
        params.put("orderCheckDate", BL_DateUtil.formatDateTime(applyFormDetailPagePojo.getAppointTime(),"yyyy-MM-dd HH:mm:ss"));
        params.put("reportWay", applyFormDetailPagePojo.getChooseReportWayPojo().getDictKey() + "");

        // These four lists are filled in step, one entry per device and in device order. Position
        // i in each list therefore refers to the same device, and all four end up the same length.
        List<String> deviceIdList = new ArrayList<>();
        List<String> deviceCodeList = new ArrayList<>();
        List<Object> proofLists = new ArrayList<>();
        List<Object> templateIds = new ArrayList<>();
        for (int i = 0; i < applyFormDetailPagePojo.getDeviceList().size(); i++) {
            // One null device entry ends the whole save at once: no loading is shown, no request
            // is sent and no message appears.
            if (applyFormDetailPagePojo.getDeviceList().get(i) == null) {
                return;
            }
            // A null device id is sent as an empty string, not skipped, so deviceList stays
            // aligned with the other three lists.
            deviceIdList.add((applyFormDetailPagePojo.getDeviceList().get(i).getDeviceId() != null ? applyFormDetailPagePojo.getDeviceList().get(i).getDeviceId() + "" : ""));
            deviceCodeList.add(applyFormDetailPagePojo.getDeviceList().get(i).getDeviceCode());
            proofLists.add(applyFormDetailPagePojo.getDeviceList().get(i).getProofList());
            templateIds.add(applyFormDetailPagePojo.getDeviceList().get(i).getReportTemplateId());
        }
        params.put("deviceList", deviceIdList);
        params.put("deviceCodeList", deviceCodeList);
        params.put("proofLists", proofLists);
        params.put("templateIds", templateIds);
        // The device count goes out as a string. For example, three devices give "3".
        params.put("reportRepairNum", applyFormDetailPagePojo.getDeviceList().size() + "");

        // Every outcome of the request below, success, failure or error, calls hideLoading, so
        // this indicator is always matched.
        mRootView.showLoading();
        // The body is the params map serialised to JSON. isSubmit is passed through to the model
        // unchanged, and the response is handled the same way whether the form was saved or
        // submitted.
        mModel.saveApplyFormData(CommTenantUtil.initTenantHeaders(applyFormDetailPagePojo.getClientPojo().getTenantId()), BL_NetUtil.mapToJsonBody(params), isSubmit)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AL_NormalPojoResult>() {
                    @Override
                    public void accept(AL_NormalPojoResult result) throws Exception {
                        mRootView.hideLoading();
                        // Success needs the success flag and non-null data together. A success
                        // reply with null data falls to the message branch: the server text if
                        // present, otherwise the generic save-failed string.
                        if (result != null && result.isSuccess() && result.getData() != null) {
                            // Only a form with no id takes the returned data as its id, via
                            // toString. An existing id is never overwritten.
                            if (!BL_StringUtil.isValidString(applyFormDetailPagePojo.getFormId())) {
                                applyFormDetailPagePojo.setFormId(result.getData().toString());
                            }
                            // Screens listening for AL_EB_APPLY_FORM_REFRESH are notified before
                            // this screen closes itself and plays the back transition.
                            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_APPLY_FORM_REFRESH));
                            mRootView.killMyself();
                            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
                        } else {
                            if (result != null && BL_StringUtil.isValidString(result.getMsg())) {
                                mRootView.showMessage(result.getMsg());
                            } else {
                                mRootView.showMessage(BL_StringUtil.getResString(mRootView.getBindActivity(), R.string.bl_error_savedata));
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.hideLoading();
                        // Transport or parse errors arrive here, not in the result branch, and are
                        // turned into a user message using the application context.
                        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));

                    }
                });
    }

    /**
     * 审核通过-报检单
     */
    public void auditPassApplyForm(Map<String, Object> params) {
        // A null map is replaced by an empty one, so an empty JSON object is still sent. The
        // caller decides what the audit body contains.
        if (params == null) {
            params = new HashMap<String, Object>();
        }
        mRootView.showLoading();
        // Same reply handling as saveApplyForm, except the form id is never touched. Success needs
        // non-null data, then refresh, close and back animation.
        mModel.auditPassApplyFormData(CommTenantUtil.initTenantHeaders(applyFormDetailPagePojo.getClientPojo().getTenantId()), BL_NetUtil.mapToJsonBody(params))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Consumer<AL_NormalPojoResult>() {
                    @Override
                    public void accept(AL_NormalPojoResult result) throws Exception {
                        mRootView.hideLoading();
                        if (result != null && result.isSuccess() && result.getData() != null) {
                            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_APPLY_FORM_REFRESH));
                            mRootView.killMyself();
                            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
                        } else {
                            if (result != null && BL_StringUtil.isValidString(result.getMsg())) {
                                mRootView.showMessage(result.getMsg());
                            } else {
                                mRootView.showMessage(BL_StringUtil.getResString(mRootView.getBindActivity(), R.string.bl_error_savedata));
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.hideLoading();
                        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));
                    }
                });
    }

    /**
     * 审核驳回-报检单
     */
    public void auditRejectApplyForm(Map<String, Object> params) {
        // A null map becomes an empty one, exactly as in auditPassApplyForm. Only the model
        // endpoint differs between the two.
        if (params == null) {
            params = new HashMap<String, Object>();
        }
        mRootView.showLoading();
        // Success, failure and error handling match auditPassApplyForm, so a successful reject
        // also posts the refresh event and closes the screen.
        mModel.auditRejectApplyFormData(CommTenantUtil.initTenantHeaders(applyFormDetailPagePojo.getClientPojo().getTenantId()), BL_NetUtil.mapToJsonBody(params))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Consumer<AL_NormalPojoResult>() {
                    @Override
                    public void accept(AL_NormalPojoResult result) throws Exception {
                        mRootView.hideLoading();
                        if (result != null && result.isSuccess() && result.getData() != null) {
                            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_APPLY_FORM_REFRESH));
                            mRootView.killMyself();
                            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
                        } else {
                            if (result != null && BL_StringUtil.isValidString(result.getMsg())) {
                                mRootView.showMessage(result.getMsg());
                            } else {
                                mRootView.showMessage(BL_StringUtil.getResString(mRootView.getBindActivity(), R.string.bl_error_savedata));
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.hideLoading();
                        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));
                    }
                });
    }

    /**
     * 删除报检单
     */
    public void deleteApplyForm() {
        // The form id is passed through toValidString instead of raw, and the reply is handled the
        // same way as the audit calls.
        mRootView.showLoading();
        mModel.deleteApplyFormData(CommTenantUtil.initTenantHeaders(applyFormDetailPagePojo.getClientPojo().getTenantId()), BL_StringUtil.toValidString(applyFormDetailPagePojo.getFormId()))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Consumer<AL_NormalPojoResult>() {
                    @Override
                    public void accept(AL_NormalPojoResult result) throws Exception {
                        mRootView.hideLoading();
                        if (result != null && result.isSuccess() && result.getData() != null) {
                            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_APPLY_FORM_REFRESH));
                            mRootView.killMyself();
                            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
                        } else {
                            if (result != null && BL_StringUtil.isValidString(result.getMsg())) {
                                mRootView.showMessage(result.getMsg());
                            } else {
                                mRootView.showMessage(BL_StringUtil.getResString(mRootView.getBindActivity(), R.string.bl_error_savedata));
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.hideLoading();
                        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));

                    }
                });
    }

    /* 加载申请单详情 */
    public void loadApplyFormDetail() {
        // Unlike the mutating calls, this request sends the raw form id and no tenant headers.
        mRootView.showLoading();
        mModel.getApplyFormDetail(applyFormDetailPagePojo.getFormId())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(new Function<AL_NormalPojoResult<ApplyFormDetailBeanPpp>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(AL_NormalPojoResult<ApplyFormDetailBeanPpp> result) throws Exception {
                        // This flatMap runs before observeOn, so the page pojo is updated on the
                        // network thread. The view reads it only after the switch to the main
                        // thread in hideBusy.
                        if (result != null && result.isSuccess()) {
                            // Header fields are copied only when checkDocInfo is present.
                            // Otherwise the page object keeps its earlier values while devices and
                            // counts are still refreshed below.
                            if (result.getData() != null && result.getData().getCheckDocInfo() != null) {
                                CheckDocInfoPojo checkDocInfo = result.getData().getCheckDocInfo();
                                // deviceSpecies is parsed to an int. saveApplyForm later sends it
                                // back, turning any negative value into "1".
                                applyFormDetailPagePojo.setBusinessScope(BL_StringUtil.getIntFromString(checkDocInfo.getDeviceSpecies()));//业务类型
                                applyFormDetailPagePojo.setFormNo(checkDocInfo.getCheckNo());
                                // getAcceptFormInfoPojo() is dereferenced here without the null
                                // check saveApplyForm uses, so the page object must already hold
                                // one.
                                applyFormDetailPagePojo.getAcceptFormInfoPojo().setInspectionId(checkDocInfo.getInspectionId());//受理单id
                                // The client object is replaced as a whole, so later requests take
                                // their tenant id and headers from the loaded form.
                                applyFormDetailPagePojo.setClientPojo(CommClientUtil.getClientGyogdPojoFromCheckDocInfo(checkDocInfo));//客户
                                // Only a positive parsed check type overwrites the chosen key.
                                // Zero or below keeps what the picker already held. For example,
                                // "3" sets key 3 and "0" changes nothing.
                                if (BL_StringUtil.getIntFromString(checkDocInfo.getCheckType()) > 0) {
                                    applyFormDetailPagePojo.getChooseCheckNaturePojo().setDictKey(BL_StringUtil.getIntFromString(checkDocInfo.getCheckType()));
                                }
                                // The appointment time is stored as a string with null made valid.
                                // saveApplyForm formats it again through BL_DateUtil before
                                // sending.
                                applyFormDetailPagePojo.setAppointTime(BL_StringUtil.toValidString(checkDocInfo.getOrderCheckDate()));//预约时间
                                // Report way follows the same rule as check type: only a positive
                                // parsed value replaces the chosen key.
                                if (BL_StringUtil.getIntFromString(checkDocInfo.getReportWay()) > 0) {
                                    applyFormDetailPagePojo.getChooseReportWayPojo().setDictKey(BL_StringUtil.getIntFromString(checkDocInfo.getReportWay()));
                                }
                            }
                            if (result.getData() != null && result.getData().getDeviceCheckCount() != null) {
                                applyFormDetailPagePojo.setInspectCountPojo(result.getData().getDeviceCheckCount());//统计信息
                            }

                            // The device list is cleared on every successful reply, so a success
                            // with no device list leaves the form with zero devices and not stale
                            // ones.
                            applyFormDetailPagePojo.getDeviceList().clear();
                            if (result.getData() != null && result.getData().getDeviceList() != null) {
                                applyFormDetailPagePojo.getDeviceList().addAll(result.getData().getDeviceList());
                            }

                            // Every path out of this function either emits true or signals an
                            // error, so the subscriber below only ever gets true.
                            return Observable.just(true);
                        } else {
                            if (result != null && BL_StringUtil.isValidString(result.getMsg())) {
                                return Observable.error(new Throwable(result.getMsg()));
                            }
                        }
                        // Reached when the result is null or failed without a message. The generic
                        // load-error text becomes the error message.
                        return Observable.error(new Throwable(BL_StringUtil.getResString(mRootView.getBindActivity(), R.string.bl_error_getdata)));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean result) throws Exception {
                        mRootView.hideLoading();
                        if (result) {
                            mRootView.hideBusy();
                        } else {
                            mRootView.showMessage(BL_StringUtil.getResString(mRootView.getBindActivity(), R.string.bl_error_getdata));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.hideLoading();
                        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));
                    }
                });
    }

    /* 加载部门列表 */
    public void loadDeptRelation() {
        mRootView.showLoading();
        // Departments are looked up for the logged-in user's department, not for the form's
        // client.
        mModel.getDeptRelation(AL_UserUtil.getInstance().getDeptId())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(new Function<AL_NormalPojoResult<List<AL_DeptListPojo>>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(AL_NormalPojoResult<List<AL_DeptListPojo>> result) throws Exception {
                        // Unlike the template loaders, a success reply with null data is treated
                        // as failure and leaves the old department list in place.
                        if (result != null && result.isSuccess() && result.getData() != null) {
                            applyFormDetailPagePojo.getDeptList().clear();
                            applyFormDetailPagePojo.getDeptList().addAll(result.getData());
                            return Observable.just(true);
                        } else {
                            if (result != null && BL_StringUtil.isValidString(result.getMsg())) {
                                return Observable.error(new Throwable(result.getMsg()));
                            }
                        }
                        return Observable.error(new Throwable(BL_StringUtil.getResString(mRootView.getBindActivity(), R.string.bl_error_getdata)));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean result) throws Exception {
                        mRootView.hideLoading();
                        if (result) {
                            // resetBusy runs only after the department list has been replaced on
                            // the background thread.
                            mRootView.resetBusy();
                        } else {
                            mRootView.showMessage(BL_StringUtil.getResString(mRootView.getBindActivity(), R.string.bl_error_getdata));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.hideLoading();
                        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));
                    }
                });
    }

    /* 加载检测报告模板列表 */
    public void loadCheckReportTemplates(Map<String, String> params) {
        mRootView.showLoading();
        // Caller-built query parameters go straight to the model, with no tenant headers added.
        mModel.getCheckReportTemplateList(params)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(new Function<AL_NormalPojoResult<List<AL_ReportTemplatePojo>>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(AL_NormalPojoResult<List<AL_ReportTemplatePojo>> alNormalPojoResult) throws Exception {
                        if (alNormalPojoResult != null && alNormalPojoResult.isSuccess()) {
                            // On success the template list is always cleared, so a null data field
                            // leaves it empty rather than stale.
                            applyFormDetailPagePojo.getCheckTemplateList().clear();
                            if (alNormalPojoResult.getData() != null) {
                                applyFormDetailPagePojo.getCheckTemplateList().addAll(alNormalPojoResult.getData());
                            }
                            return Observable.just(true);
                        } else {
                            if (alNormalPojoResult != null && BL_StringUtil.isValidString(alNormalPojoResult.getMsg())) {
                                return Observable.error(new Throwable(alNormalPojoResult.getMsg()));
                            }
                        }
                        // This loader takes resource strings without passing the activity, unlike
                        // the detail and department loaders.
                        return Observable.error(new Throwable(BL_StringUtil.getResString(R.string.bl_error_getdata)));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        mRootView.hideLoading();
                        // The picker opens after every successful load, including one that left
                        // the template list empty.
                        mRootView.showTemplatePicker();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.hideLoading();
                        // Errors are shown by their own message, not through convertStatusCode.
                        // Server messages wrapped in the flatMap appear word for word, and only a
                        // blank message falls back to the generic load-error text.
                        if (throwable != null && BL_StringUtil.isValidString(throwable.getMessage())) {
                            mRootView.showMessage(throwable.getMessage());
                        } else {
                            mRootView.showMessage(BL_StringUtil.getResString(R.string.bl_error_getdata));
                        }
                    }
                });
    }

    /* 加载模板目录列表 */
    public void loadTemplateCatalog(String type) {
        mRootView.showLoading();
        // The type string is passed to the model unchanged, and the reply is handled exactly like
        // loadCheckReportTemplates but fills the catalog list.
        mModel.getTemplateCatalogList(type)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(new Function<AL_NormalPojoResult<List<AL_TemplateCatalogPojo>>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(AL_NormalPojoResult<List<AL_TemplateCatalogPojo>> alNormalPojoResult) throws Exception {
                        if (alNormalPojoResult != null && alNormalPojoResult.isSuccess()) {
                            // Cleared on every success, so a success with null data leaves an
                            // empty catalog when the proof dialog opens.
                            applyFormDetailPagePojo.getCheckTemplateCatalogList().clear();
                            if (alNormalPojoResult.getData() != null) {
                                applyFormDetailPagePojo.getCheckTemplateCatalogList().addAll(alNormalPojoResult.getData());
                            }
                            return Observable.just(true);
                        } else {
                            if (alNormalPojoResult != null && BL_StringUtil.isValidString(alNormalPojoResult.getMsg())) {
                                return Observable.error(new Throwable(alNormalPojoResult.getMsg()));
                            }
                        }
                        return Observable.error(new Throwable(BL_StringUtil.getResString(R.string.bl_error_getdata)));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        mRootView.hideLoading();
                        // The proof dialog opens after any successful catalog load, even an empty
                        // one.
                        mRootView.showProofDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.hideLoading();
                        // Same error rule as the template loader: the throwable's own message if
                        // it has one, otherwise the generic load-error string.
                        if (throwable != null && BL_StringUtil.isValidString(throwable.getMessage())) {
                            mRootView.showMessage(throwable.getMessage());
                        } else {
                            mRootView.showMessage(BL_StringUtil.getResString(R.string.bl_error_getdata));
                        }
                    }
                });
    }

    /**
     * 下载并打开文件
     *
     * @param fileNameNoExt
     * @param ids
     * @param busType
     */
    public void downloadFile(String fileNameNoExt, String ids, final String busType) {
        // The download URL carries the ids, the bus type, and a flag that is "1" when CommGybUtil
        // treats the bus type as its own and "0" otherwise.
        String url = LaConfig.getDownUrl(ids, busType, CommGybUtil.isBusTypeGyb(busType) ? "1" : "0");
        mRootView.showLoading();
        // The file goes to a public download path built from the name without extension. The same
        // type test fills both boolean arguments. Either callback hides the loading shown just
        // above.
        CommFileUtil.openFile(applyFormDetailPagePojo.getClientPojo().getTenantId(), url, AL_FileUtil.getDownPublicFile(fileNameNoExt, false), CommGybUtil.isBusTypeGyb(busType), CommGybUtil.isBusTypeGyb(busType),
                file -> openViewFile(busType, ids, file),
                throwable -> handleFileError(throwable));
    }

    private void handleFileError(Throwable error) {
        // Ends the loading started in downloadFile and shows the converted error text.
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, error));
    }

    /**
     * 打开文件
     *
     * @param busType
     * @param filePojo
     */
    private void openViewFile(String busType, String reportIds, LaFilePojo filePojo) {
        // Loading from downloadFile ends here once the file is ready. The bus type then picks one
        // of three ways to open the viewer.
        mRootView.hideLoading();
        // For the type CommGybUtil recognises, the viewer is asked to offer printing, and the ids
        // are passed as both checkLogId and busIds.
        if (CommGybUtil.isBusTypeGyb(busType)) {
            Intent intent = new Intent();
            intent.putExtra("bl_is_print", true);
            intent.putExtra("checkLogId", BL_StringUtil.toValidString(reportIds));
            intent.putExtra("busIds", BL_StringUtil.toValidString(reportIds));
            intent.putExtra("busType", BL_StringUtil.toValidString(busType));
            CommFileUtil.goToViewFile(mRootView.getBindActivity(), filePojo, intent);
        } else if (busType.equals("3")) {
            Intent intent = new Intent();
            intent.putExtra("bl_is_share", !AL_TenantUtil.isReportShareForbid());
            intent.putExtra("reportIds", BL_StringUtil.toValidString(reportIds));
            intent.putExtra("busIds", BL_StringUtil.toValidString(reportIds));
            intent.putExtra("busType", BL_StringUtil.toValidString(busType));
            CommFileUtil.goToViewFile(mRootView.getBindActivity(), filePojo, intent);
        } else {
            // Any other type opens the file with no extra options.
            CommFileUtil.goToViewFile(mRootView.getBindActivity(), filePojo);
        }
    }

    /**
     * 查询报检单设备的报告并打开报告文件
     */
    public void loadReportFiles(String busType) {
        mRootView.showLoading();
        // Fetches the form's devices with the tenant headers from the client object. Replies go
        // straight to handleReportIdsResult on the main thread, with no flatMap.
        mModel.getDeviceBaseList(CommTenantUtil.initTenantHeaders(applyFormDetailPagePojo.getClientPojo().getTenantId()), applyFormDetailPagePojo.getFormId())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> handleReportIdsResult(busType, result),
                        throwable -> handleQueryError(throwable));
    }

    private void handleQueryError(Throwable error) throws Exception {
        // A view already released gets nothing, so a late error after teardown is dropped without
        // a crash.
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, error));
    }

    private void handleReportIdsResult(String busType, AL_NormalPojoResult result) throws Exception {
        // The same view check as handleQueryError, done before any view call.
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (result != null && result.isSuccess()) {
            // The raw result is cast to a device list. An empty or null list counts as no reports,
            // not as an error.
            if (result.getData() != null && !((List<AL_DeviceBasePojo>) result.getData()).isEmpty()) {
                // 拼接报告id，跳过报告结果为"2"的设备
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < ((List<AL_DeviceBasePojo>) result.getData()).size(); i++) {
                    AL_DeviceBasePojo pojo = ((List<AL_DeviceBasePojo>) result.getData()).get(i);
                    // Null devices, blank report ids and devices whose report result is "2" are
                    // left out. Each id kept gets a trailing comma.
                    if (pojo != null && !LbStrUtil.isBlank(pojo.getReportId()) && !"2".equals(pojo.getReportResult())) {
                        sb.append(pojo.getReportId() + ",");
                    }
                }
                // The final comma is removed. For example, ids 11, 12 and 13 where 12 has result
                // "2" build "11,13," and end as "11,13". If every device is skipped, the result is
                // an empty string.
                String ids = LbStrUtil.isNotBlank(sb.toString()) && sb.toString().endsWith(",") ? sb.substring(0, sb.lastIndexOf(",")) : "";
                // When every device was filtered out, the same not-found message is shown as for
                // an empty list, and nothing is downloaded.
                if (LbStrUtil.isBlank(ids)) {
                    mRootView.showMessage("暂未找到对应的报告数据");
                    return;
                }
                // The busType argument only shapes the file name. The download and the viewer
                // always get "3" as their type.
                downloadFile(CommFileUtil.getCpApFileName(applyFormDetailPagePojo.getFormId(), LbStrUtil.toValidStr(busType)), ids, "3");
            } else {
                mRootView.showMessage("暂未找到对应的报告数据");
            }
        } else {
            // A failed reply shows the server message when it is not blank, otherwise the generic
            // load-error string.
            mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata));
        }
    }

    /**
     * The base teardown runs first, then the injected references are released. Any callback that
     * still runs after this gets a null application when it converts an error.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
