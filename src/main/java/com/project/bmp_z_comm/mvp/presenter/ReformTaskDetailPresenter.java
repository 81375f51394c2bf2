/*
 * Drives the re-inspection (reform) task detail page. It loads a plan's template, device, scenes,
 * check log, backups, video devices, preset reform remarks and dynamic parameter groups from the
 * local store into the injected ReformTaskDetailPagePojo, which every method reads and rewrites as
 * the page's shared state. Saving gathers local records not yet submitted into a list of model
 * requests combined by BL_NetUtil.zipRequestList. Pulling writes the server's task detail into the
 * local store, downloads the report template when the server's version is newer or no local
 * version exists, and then rebuilds the page from local data. Most work starts on
 * Schedulers.newThread, is tied to the view's lifecycle and reports back on the Android main
 * thread through small handlers that return early once mRootView is null. Further groups handle
 * app-button, witness, Gzs and item attachment files, report generation, video records and
 * SM3-based video checks, hat reconnection, check-date changes and Bwl pushes.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.CheckTaskModel;
import com.project.bmp_z_comm.contract.ReformItemView;
import com.project.bmp_z_comm.app.check.CheckUtil;
import com.project.bmp_z_comm.app.check.pojo.CheckerPojo;
import com.project.bmp_z_comm.clientBlue.BlueClientManager;
import com.project.bmp_z_comm.clientBlue.comm.BlueException;
import com.project.bmp_z_comm.clientBlue.hat.BlueClientHat;
import com.project.bmp_z_comm.clientBlue.pit.BlueClientPit;
import com.project.bmp_z_comm.pojo.pagePojo.ReformTaskDetailPagePojo;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.service.manager.FileUploadManager;
import com.project.bmp_z_comm.service.util.CommUploadUtil;
import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.bmp_z_comm.util.ClientUtil;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.bmp_z_comm.util.CommReportUtil;
import com.project.bmp_z_comm.util.TempUtil;
import com.project.bmp_z_comm.video.util.VhUtil;
import com.project.bmp_z_comm.widget.UniqueMsgDialog;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.entity.AL_AppBtnPojo;
import com.project.zz_applibrary.db.entity.AL_CheckBackUpPojo;
import com.project.zz_applibrary.db.entity.AL_CheckBalanceFactorPojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerPojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailBackUpPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamGroupPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamValuePojo;
import com.project.zz_applibrary.db.entity.AL_InspectionScenePojo;
import com.project.zz_applibrary.db.entity.AL_ReportTemplatePojo;
import com.project.zz_applibrary.db.entity.LaAttachmentPojo;
import com.project.zz_applibrary.db.entity.LaVideoRecordPojo;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.util.AL_AppBtnUtil;
import com.project.zz_applibrary.db.util.AL_AttachmentUtil;
import com.project.zz_applibrary.db.util.AL_CheckBackUpUtil;
import com.project.zz_applibrary.db.util.AL_CheckBalanceFactorUtil;
import com.project.zz_applibrary.db.util.AL_CheckItemAnswerGroupDetailUtil;
import com.project.zz_applibrary.db.util.AL_CheckItemAnswerGroupUtil;
import com.project.zz_applibrary.db.util.AL_CheckItemAnswerNgDetailUtil;
import com.project.zz_applibrary.db.util.AL_CheckItemAnswerNgUtil;
import com.project.zz_applibrary.db.util.AL_CheckItemAnswerUtil;
import com.project.zz_applibrary.db.util.AL_CheckItemUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogDetailUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogUtil;
import com.project.zz_applibrary.db.util.AL_CheckPlanDetailUtil;
import com.project.zz_applibrary.db.util.AL_CheckPlanUtil;
import com.project.zz_applibrary.db.util.AL_CheckSceneUtil;
import com.project.zz_applibrary.db.util.AL_DeviceUtil;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_DynamicParamUtil;
import com.project.zz_applibrary.db.util.AL_ReportTemplateUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.db.util.LaCheckConsequenceDetailUtil;
import com.project.zz_applibrary.db.util.LaCheckConsequenceGroupUtil;
import com.project.zz_applibrary.db.util.LaCheckSuggestDetailUtil;
import com.project.zz_applibrary.db.util.LaCheckSuggestGroupUtil;
import com.project.zz_applibrary.db.util.LaVideoRecordUtil;
import com.project.zz_applibrary.db.util.LaVideoUploadUtil;
import com.project.zz_applibrary.network.bean.AL_CheckReportTemplateBean;
import com.project.zz_applibrary.network.bean.AL_CheckTaskDetailBean;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.pojo.pageGroup.AL_PageGroupPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.LaPIUtil;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.callback.LbCallBack;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.pojo.LbResultPojo;
import com.project.zz_baselibrary.util.LbEncryptUtil;
import com.project.zz_baselibrary.util.LbFileUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;
import com.project.zz_applibrary.common.AL_Constant;

/**
 * <p>描述：复检检验Presenter处理类</p>
 */
@ActivityScope
public class ReformTaskDetailPresenter extends BasePresenter<CheckTaskModel, ReformItemView> {
    /**
     * Injected by the activity-scoped component along with application, imageLoader and
     * appManager; onDestroy sets all four to null after the base class has been torn down, while
     * pagePojo is left as it is.
     */
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    /**
     * Shared page state. initPageData, the pull chain and the background save helpers replace or
     * fill its plan, template, device, check log, backup and list fields off the main thread, and
     * the main-thread handlers and the view read them afterwards. Many methods dereference
     * getCheckPlanPojo() directly, so they need initPageData or the caller to have set a plan
     * first.
     */
    @Inject
    ReformTaskDetailPagePojo pagePojo;


    /**
     * Built by Dagger; BasePresenter keeps the model as mModel for the server calls and the view
     * as mRootView, which the handlers test for null before using it because results arrive
     * asynchronously.
     */
    @Inject
    public ReformTaskDetailPresenter(CheckTaskModel model, ReformItemView rootView) {
        super(model, rootView);
    }

    //region 刷新页面

    /**
     * 刷新当前检验页面
     *
     */
    public void reloadPageData(boolean isShowLoading) {
        // The spinner is shown only when asked, but both completion handlers hide it regardless of
        // how the load was started.
        if (isShowLoading) {
            if (null != mRootView) {
                mRootView.showLoading();
            }
        }
        //延迟请求,避免UI未刷新
        Observable.just(true)
                .delay(100, TimeUnit.MILLISECONDS, Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(aBoolean -> reloadTemplateData(aBoolean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> onRefreshDone(aBoolean), throwable -> onRefreshError(throwable));
    }

    /**
     * 重新初始化页面数据的请求
     *
     * @param aBoolean
     * @return
     * @throws Exception
     */
    private ObservableSource<Boolean> reloadTemplateData(Boolean aBoolean) throws Exception {
        // Runs on the delay's new-thread scheduler, so initPageData does its local reads off the
        // main thread. An exception it throws, such as a missing plan, device or template, becomes
        // the stream error handled by onRefreshError.
        initPageData();
        return Observable.just(aBoolean);
    }

    //刷新页面数据成功
    private void onRefreshDone(Boolean aBoolean) throws Exception {
        // On success the spinner goes away and the view shows its upload dialog, now backed by the
        // freshly loaded page state.
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showUploadDialog();
    }

    //刷新检验信息异常
    private void onRefreshError(Throwable throwable) throws Exception {
        // On failure the upload control is turned off, because initPageData may have stopped part
        // way and left pagePojo half filled. The throwable goes through
        // BL_NetErrorMsg.convertStatusCode to get the text shown.
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        mRootView.setUploadEnabled(false);
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * 延迟刷新页面数据,完成后结束刷新状态
     */
    public void refreshPage() {
        // Same local reload as reloadPageData, but the spinner is always requested and the start
        // is delayed by 250 ms. Its handlers differ: success shows the upload dialog and disables
        // upload 250 ms later, and failure hides the spinner and sets the submit state 100 ms
        // later.
        if (null != mRootView) {
            mRootView.showLoading();
        }
        Observable.just(true)
                .delay(250, TimeUnit.MILLISECONDS, Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(aBoolean -> refreshPageRequest(aBoolean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> onPageRefreshed(aBoolean), throwable -> onPageRefreshError(throwable));
    }

    /**
     * Identical to reloadTemplateData: initPageData runs on the delay's thread and any exception
     * it throws reaches onPageRefreshError.
     */
    private ObservableSource<Boolean> refreshPageRequest(Boolean aBoolean) throws Exception {
        initPageData();
        return Observable.just(aBoolean);
    }

    /**
     * Runs on the main thread. The second timer below is started even when mRootView is already
     * null, so its own handler checks the view again.
     */
    private void onPageRefreshed(Boolean aBoolean) throws Exception {
        if (null != mRootView) {
            mRootView.hideLoading();
        }
        if (null != mRootView) {
            mRootView.showUploadDialog();
        }
        // This timer is not composed with the lifecycle binding, so it still fires after the page
        // is gone, and onRefreshingDelayDone must guard the view. Its subscriber runs on the
        // timer's new thread.
        Observable.just(true)
                .delay(250, TimeUnit.MILLISECONDS, Schedulers.newThread())
                .subscribe(bBoolean -> onRefreshingDelayDone(bBoolean));
    }

    /**
     * Reached 250 ms after onPageRefreshed showed the upload dialog; all it does is turn the
     * upload control off.
     */
    private void onRefreshingDelayDone(Boolean aBoolean) throws Exception {
        if (null != mRootView) {
            mRootView.setUploadEnabled(false);
        }
    }

    /**
     * Unlike onRefreshError, no message is shown here. The spinner is hidden, and an unbound 100
     * ms timer then calls onRefreshErrorDelayDone.
     */
    private void onPageRefreshError(Throwable throwable) throws Exception {
        if (null != mRootView) {
            mRootView.hideLoading();
        }
        Observable.just(true)
                .delay(100, TimeUnit.MILLISECONDS, Schedulers.newThread())
                .subscribe(aBoolean -> onRefreshErrorDelayDone(aBoolean));
    }

    /**
     * Called on the timer's new thread, not on the main thread, once 100 ms have passed after a
     * failed refreshPage load.
     */
    private void onRefreshErrorDelayDone(Boolean aBoolean) throws Exception {
        // The task is not kept locally yet: the page pulls it from the server (first load).
        if (null != mRootView) {
            mRootView.setSubmitState(true);
        }
    }

    /**
     * 初始化页面所需数据
     *
     * @throws Exception
     */
    public void initPageData() throws Exception {
        // Builds the whole page state in a fixed order, each step reading what earlier steps
        // stored in pagePojo: plan, template, page status, device, scenes, check log and backup,
        // video devices, reform remarks, dynamic parameter groups and finally the scene item list.
        // The load throws with a message and stops when the plan or device is missing, or when the
        // template is missing or the scene list is empty for a plan that does not allow an empty
        // template. The steps after the throw then keep their previous contents.
        AL_CheckPlanPojo mCheckPlanPojo = null;

        //检验任务
        if (null != pagePojo.getCheckPlanPojo() && pagePojo.getCheckPlanPojo().getCheckPlanId() > 0) {
            mCheckPlanPojo = AL_CheckPlanUtil.getInstance().getCheckPlanPojoByPlanId(pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
        }
        // The plan util answers an empty plan (no id) for a plan it does not keep.
        if (null == mCheckPlanPojo || mCheckPlanPojo.getCheckPlanId() <= 0) {
            throw new Exception("未找到对应的检验任务信息");
        }
        // From here on every step reads this stored plan through pagePojo.getCheckPlanPojo().
        pagePojo.setCheckPlanPojo(mCheckPlanPojo);

        //报告模板
        AL_ReportTemplatePojo tempPojo = AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(pagePojo.getCheckPlanPojo().getReportTemplateId());
        // CheckUtil computes canEmptyTemp from this plan and the looked-up template, which may be
        // null. When it is true, both a missing template and an empty scene list below are
        // tolerated.
        boolean canEmptyTemp = CheckUtil.isTaskTempCanEmpty(pagePojo.getCheckPlanPojo(), tempPojo);
        if (null == tempPojo && !canEmptyTemp) {
            throw new Exception("未找到对应的检验模板信息");
        }
        // Without a stored template, the page keeps its current template object and only its
        // report template id is set, parsed by LbStrUtil.getLongFromStr from the plan's id string.
        // A found template replaces the object outright.
        if (null == tempPojo) {
            pagePojo.getTemplatePojo().setReportTemplateId(LbStrUtil.getLongFromStr(pagePojo.getCheckPlanPojo().getReportTemplateId()));
        } else {
            pagePojo.setTemplatePojo(tempPojo);
        }
        //初始化页面状态
        pagePojo.initStatusByCheckPlanAndTemp(pagePojo.getCheckPlanPojo(), pagePojo.getTemplatePojo(), true);

        //设备
        AL_DeviceBasePojo deviceBasePojo = AL_DeviceUtil.getInstance().getDevicePojo(pagePojo.getCheckPlanPojo().getDeviceId(), pagePojo.getCheckPlanPojo().getDeviceSpecies());
        // The device is required even when the template may be empty; it is fetched by the plan's
        // device id and species.
        if (null == deviceBasePojo) {
            throw new Exception("未找到对应的设备信息");
        }
        pagePojo.setDevicePojo(deviceBasePojo);

        //场景
        List<AL_InspectionScenePojo> checkScenePojoList = CheckTaskUtil.getSceneListByCheckPlanId(pagePojo.getCheckPlanPojo().getCheckPlanId(), false, AL_UserUtil.getInstance().getUserId(), false);
        // This list only gates the load. refreshSceneCheckItems at the end queries the same scenes
        // again with the same arguments and builds the items from that second result.
        if (checkScenePojoList.isEmpty() && !canEmptyTemp) {
            throw new Exception("检验任务对应的检验场景为空");
        }

        //初始化检验记录和备份
        AL_CheckLogPojo mCheckLogPojo = AL_CheckLogUtil.getInstance().getCheckLogPojoById(pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
        // When no log is stored, pagePojo keeps its previous check log. The log is keyed by the
        // plan id string here, the same key that hasUnsubmittedData and buildGroupSaveObservable
        // use.
        if (null != mCheckLogPojo) {
            pagePojo.setCheckLog(mCheckLogPojo);
        }
        // The backup is assigned without a check, so the page holds whatever getCbuPojo returns
        // for the plan id. buildSaveObservable later tests it for null and blank ids before
        // sending.
        pagePojo.setCheckBackUp(AL_CheckBackUpUtil.getInstance().getCbuPojo(pagePojo.getCheckPlanPojo().getCheckPlanId() + ""));

        //初始化视频设备
        pagePojo.getVideoDeviceList().clear();
        //hat
        if (TempUtil.isTempVideo(pagePojo.getTemplatePojo())) {
            // A hat entry is added once per plan when the template has video. Pit entries follow,
            // one for each non-null pit client that BlueClientManager lists at this moment, keyed
            // by its MAC address. refreshVideoDeviceList rebuilds the same list with the same
            // rules.
            pagePojo.getVideoDeviceList().add(CheckTaskUtil.initVideoDevicePojoHat(pagePojo.getCheckPlanPojo().getCheckPlanId() + ""));
        }
        //pit
        if (TempUtil.isTempVideoPit(pagePojo.getTemplatePojo())) {
            List<BlueClientPit> bcpList = BlueClientManager.getInstance().getPitClientList();
            if (null != bcpList && !bcpList.isEmpty()) {
                for (BlueClientPit bcPit : bcpList) {
                    if (null == bcPit) {
                        continue;
                    }
                    pagePojo.getVideoDeviceList().add(CheckTaskUtil.initVideoDevicePojoPit(pagePojo.getCheckPlanPojo().getCheckPlanId() + "", bcPit.getMacAddress()));
                }
            }
        }

        //初始化预设整改要求数据
        loadReformRemarkList();

        //初始化动态参数列表
        List<String> noAddGroupList = new ArrayList<>();
        // The speed parameter group is excluded unless the log's isSpeed equals "1" after
        // toValidStr. Example: isSpeed "0" and template speedName "S" give noAddGroupList ["S"],
        // so initDynamicParams skips the group named "S". A blank speedName is also added but
        // never matches, because blank group names are always drawn.
        if (!LbStrUtil.toValidStr(pagePojo.getCheckLog().getIsSpeed()).equals("1")) {
            noAddGroupList.add(LbStrUtil.toValidStr(pagePojo.getTemplatePojo().getSpeedName()));
        }
        //动态参数
        initDynamicParams(noAddGroupList);

        //刷新检验场景
        refreshSceneCheckItems();
    }

    /**
     * 生成绑定对象MAP
     */
    public void refreshGlobalBindMap() {
        // Rebuilds the lookup map that LaPIUtil receives for every dynamic parameter group. Each
        // object is re-read from the local store and stored under a fixed key only when it has a
        // positive id, so a missing object leaves its key absent instead of mapping it to null.
        pagePojo.getGlobalBindPojoMap().clear();
        //检验任务
        if (null != pagePojo.getCheckPlanPojo() && pagePojo.getCheckPlanPojo().getCheckPlanId() > 0) {
            // The plan and log entries need a positive plan id on the page; the log is found using
            // the plan id string as its key.
            AL_CheckPlanPojo checkPlanPojo = AL_CheckPlanUtil.getInstance().getCheckPlanPojoByPlanId(pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
            if (null != checkPlanPojo && checkPlanPojo.getCheckPlanId() > 0) {
                pagePojo.getGlobalBindPojoMap().put("CHECK_PLAN", checkPlanPojo);
            }
            AL_CheckLogPojo checkLogPojo = AL_CheckLogUtil.getInstance().getCheckLogPojoById(pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
            if (null != checkLogPojo && checkLogPojo.getCheckLogId() > 0) {
                pagePojo.getGlobalBindPojoMap().put("CHECK_LOG", checkLogPojo);
            }
        }
        //报告模板
        if (null != pagePojo.getCheckPlanPojo() && LbStrUtil.isNotBlank(pagePojo.getCheckPlanPojo().getReportTemplateId())) {
            // The template and device entries need only non-blank ids on the plan, so they can be
            // present even when the plan has no positive id.
            AL_ReportTemplatePojo tempPojo = AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(pagePojo.getCheckPlanPojo().getReportTemplateId());
            if (null != tempPojo && tempPojo.getId() > 0) {
                pagePojo.getGlobalBindPojoMap().put("REPORT_TEMP", tempPojo);
            }
        }
        //设备
        if (null != pagePojo.getCheckPlanPojo() && LbStrUtil.isNotBlank(pagePojo.getCheckPlanPojo().getDeviceId())) {
            AL_DeviceBasePojo deviceBasePojo = AL_DeviceUtil.getInstance().getDevicePojo(pagePojo.getCheckPlanPojo().getDeviceId(), pagePojo.getCheckPlanPojo().getDeviceSpecies());
            // getDeviceId() is boxed here, so the null test has to come before the > 0 comparison,
            // which unboxes it.
            if (null != deviceBasePojo && null != deviceBasePojo.getDeviceId() && deviceBasePojo.getDeviceId() > 0) {
                pagePojo.getGlobalBindPojoMap().put("DEVICE", deviceBasePojo);
            }
        }
    }

    //endregion 刷新页面

    //region 刷新检验场景

    /**
     * 初始化预设整改要求数据
     */
    public void loadReformRemarkList() {
        // The choice list is cleared first, so a reload never duplicates entries. Plans answering
        // isAp use the "safety_remark_type" dictionary code and all others use "reform_remark",
        // each read at level "2". A null or empty dictionary result leaves the list empty.
        pagePojo.getReformRemarkList().clear();
        String codeStr;
        if (pagePojo.getCheckPlanPojo().isAp()) {
            codeStr = "safety_remark_type";
        } else {
            codeStr = "reform_remark";
        }
        List<AL_DictDataPojo> dictDataList = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevel(codeStr, "2");
        if (null != dictDataList && dictDataList.size() > 0) {
            AL_ChooseListPojo<AL_DictDataPojo> chooseListDw;
            for (AL_DictDataPojo ddPojo : dictDataList) {
                if (null == ddPojo) {
                    continue;
                }
                chooseListDw = new AL_ChooseListPojo<>();
                // An entry starts out chosen when its dictionary key is one of the values merged
                // into the check log's reformRemark, as LbStrUtil.isInMergeStr decides. Entries
                // are single-select and keep the dictionary pojo for the view.
                chooseListDw.setChoose(LbStrUtil.isInMergeStr(pagePojo.getCheckLog().getReformRemark(), ddPojo.getDictKey() + ""));
                chooseListDw.setMultiple(false);
                chooseListDw.setCode(ddPojo.getDictKey() + "");
                chooseListDw.setValue(LbStrUtil.toValidStr(ddPojo.getDictValue()));
                chooseListDw.setPojo(ddPojo);
                pagePojo.getReformRemarkList().add(chooseListDw);
            }
        }
    }

    /**
     * 刷新检验场景,指定不加载的场景类型
     *
     * @param noAddNameArray 不加载的场景类型
     */
    public void refreshSceneCheckItems(String... noAddNameArray) {
        // Rebuilds pagePojo.getCheckDetailList() from scratch. The list is cleared first, so a
        // null or empty scene list leaves the page with no items. A scene is skipped when it is
        // null, has no positive plan id, has no scene type, or has a type listed in
        // noAddNameArray. initPageData passes no names, so there every valid scene is considered.
        pagePojo.getCheckDetailList().clear();
        List<AL_InspectionScenePojo> parentList = new ArrayList<>();
        List<AL_CheckItemPojo> allItemList = new ArrayList<>();

        List<AL_InspectionScenePojo> checkScenePojoList = CheckTaskUtil.getSceneListByCheckPlanId(pagePojo.getCheckPlanPojo().getCheckPlanId(), false, AL_UserUtil.getInstance().getUserId(), false);
        if (null == checkScenePojoList || checkScenePojoList.isEmpty()) {
            return;
        }

        List<AL_CheckItemPojo> itemPojoList;
        AL_CheckLogDetailBackUpPojo cldbuPojo;
        for (AL_InspectionScenePojo checkSceneTempPojo : checkScenePojoList) {
            if (null == checkSceneTempPojo || checkSceneTempPojo.getCheckPlanId() <= 0 || LbStrUtil.isBlank(checkSceneTempPojo.getSceneType())) {
                continue;
            }
            //指定场景不加载
            if (LbStrUtil.isInArray(checkSceneTempPojo.getSceneType(), noAddNameArray)) {
                continue;
            }

            //获取场景下备份的检验项
            itemPojoList = AL_CheckItemUtil.getInstance().getTcItemListByBackUp(checkSceneTempPojo.getCheckPlanId(), checkSceneTempPojo.getSceneType());
            // Items come from the backup copy for this plan and scene type; a scene with no items
            // is dropped without reaching parentList.
            if (null == itemPojoList || itemPojoList.size() <= 0) {
                continue;
            }

            // removeList collects the items excluded by appendix type and every item that goes
            // into allItemList; items with isSceneGroup 1 land in neither. After removeAll only
            // those scene-group items remain, and the scene is kept in parentList only if at least
            // one remains. Example: items A (scene group), B (normal) and C (appendix-limited) put
            // B into allItemList and [C, B] into removeList, leaving itemPojoList as [A], so the
            // scene is kept.
            List<AL_CheckItemPojo> removeList = new ArrayList<>();
            for (AL_CheckItemPojo pojo : itemPojoList) {
                if (null == pojo) {
                    continue;
                }
                //场景下有必拍项,场景也标记为必拍
                if (pojo.isItemTagMust()) {
                    // The must-photograph flag is copied to the scene before the appendix check,
                    // so an item later hidden by its appendix type still marks its scene.
                    checkSceneTempPojo.setItemTagMust(true);
                }

                //受附件类型限制的项不显示
                if (pojo.isAppendixTypeLimit(pagePojo.getCheckPlanPojo().getAppendixType())) {
                    removeList.add(pojo);
                    continue;
                }
                //场景分组项跳过
                if (pojo.getIsSceneGroup() == 1) {
                    // Scene-group items stay in itemPojoList and are not added to allItemList, so
                    // they are not passed on as items.
                    continue;
                }
                // The item's reform backup, if any, is looked up by plan id and plan detail id; it
                // supplies the reform result code and the reason name shown for the item.
                cldbuPojo = AL_CheckBackUpUtil.getInstance().getCldbuPojo(checkSceneTempPojo.getCheckPlanId() + "", pojo.getCheckPlanDetailId() + "");
                long answerGroupId = pojo.getItemAnswerGroupId();
                // Complex templates can replace each item's answer group with the template's
                // complexAnswerGroupId; a value that parses to 0 or less keeps the item's own
                // group. Example: complexAnswerGroupId "35" makes every item read its answers from
                // group 35.
                if (pagePojo.isComplex() && null != pagePojo.getTemplatePojo()) {
                    long groupId = BL_StringUtil.getLongFromString(pagePojo.getTemplatePojo().getComplexAnswerGroupId());
                    if(groupId > 0) {
                        answerGroupId = groupId;
                    }
                }
                List<AL_CheckItemAnswerPojo> aiaPojoList = AL_CheckItemUtil.getInstance().getTcItemAnswer(answerGroupId);

                // Without a backup, the item keeps its existing reason code and name. With a
                // backup, the code becomes reformResult and the name becomes the answer whose id
                // equals reformCheckReason. The first match ends the search, and no match leaves
                // the old name in place.
                if (null != cldbuPojo) {
                    pojo.setCheckReasonCode(cldbuPojo.getReformResult());
                    for (AL_CheckItemAnswerPojo answer : aiaPojoList) {
                        if (null == answer) {
                            continue;
                        }
                        if (answer.getItemAnswerId() == cldbuPojo.getReformCheckReason()) {
                            pojo.setCheckReasonName(answer.getAnswer());
                            break;
                        }
                    }
                }
                allItemList.add(pojo);
                removeList.add(pojo);
            }

            itemPojoList.removeAll(removeList);
            if (itemPojoList.size() > 0) {
                parentList.add(checkSceneTempPojo);
            }
        }

        // The detail list is built from the kept scenes and the collected items first, and
        // refreshSceneListReform then receives the list that reInitCheckDetailList has just
        // filled.
        CheckTaskUtil.reInitCheckDetailList(parentList, allItemList, pagePojo.getCheckDetailList());

        //重新刷新所有的检查场景
        CheckTaskUtil.refreshSceneListReform(parentList, pagePojo.getCheckDetailList());
    }

    //endregion 刷新检验场景

    //region 刷新动态参数

    /**
     * 绘制动态参数信息
     *
     * @param noAddGroupList 不加载的动态参数组
     */
    public void initDynamicParams(List<String> noAddGroupList) {
        //刷新绑定配置
        refreshGlobalBindMap();
        // refreshGlobalBindMap has already rebuilt the bind map, which every group drawn below
        // receives. A null exclusion list is treated as empty.
        if (null == noAddGroupList) {
            noAddGroupList = new ArrayList<>();
        }
        // Both output lists are cleared before the query, so a null or empty group list leaves the
        // page with no dynamic parameters.
        pagePojo.getDynamicListOne().clear();
        pagePojo.getDynamicListTwo().clear();

        // Groups are fetched for the template's id, the plan's appendix type and its
        // dyShowTag(true) value; the same show tag is later passed to LaPIUtil for each group.
        List<AL_DynamicParamGroupPojo> dpgPojoList = AL_DynamicParamUtil.getInstance().getDynamicParamGroupList(pagePojo.getTemplatePojo().getId() + "", "", LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getAppendixType()), pagePojo.getCheckPlanPojo().getDyShowTag(true), true);
        if (null == dpgPojoList || dpgPojoList.isEmpty()) {
            return;
        }
        AL_PageGroupPojo pgPojo;
        String groupName;
        boolean isAgainEdit;
        for (AL_DynamicParamGroupPojo dpgPojo : dpgPojoList) {
            if (null == dpgPojo) {
                continue;
            }
            groupName = LbStrUtil.toValidStr(dpgPojo.getGroupName());
            //指定的组不加载
            if (LbStrUtil.isNotBlank(groupName) && noAddGroupList.contains(groupName)) {
                continue;
            }
            // needsDeviceConfirm's result is passed to LaPIUtil as this group's isAgainEdit flag.
            isAgainEdit = needsDeviceConfirm(groupName);
            // Each group is built with the check log id as a string, so the log must already be in
            // pagePojo; initPageData sets it earlier.
            pgPojo = LaPIUtil.initPageGroupPojoByDynamicParam(dpgPojo, pagePojo.getCheckLog().getCheckLogId() + "", pagePojo.getCheckPlanPojo().getDyShowTag(true), pagePojo.getGlobalBindPojoMap(), isAgainEdit, false);

            // Placement "2" goes to the second list; any other value, including a null placement
            // after toValidStr, goes to the first.
            if (LbStrUtil.toValidStr(dpgPojo.getGroupPlace()).equals("2")) {
                pagePojo.getDynamicListTwo().add(pgPojo);
            } else {
                pagePojo.getDynamicListOne().add(pgPojo);
            }
        }
    }

    /**
     * 判断参数组是否可编辑
     *
     * @param groupName
     * @return
     */
    public boolean needsDeviceConfirm(String groupName) {
        // Tracing the checks: a read-only page or a missing plan gives false, and a blank name
        // gives true. When confirm-back is allowed, a group listed in deviceConfirmTag gives false
        // and any other group gives true; without confirm-back every named group gives true.
        // Example: an editable page with a synced plan, canConfirmBack "1" and deviceConfirmTag
        // holding "A" gives false for group "A" and true for group "B". On an editable page that
        // has a plan, the result is the negation of isGroupConfirmBackLocked.
        if (!pagePojo.isPageEdit()) {
            return false; //只读
        }
        if (null == pagePojo.getCheckPlanPojo()) {
            return false;
        }
        if (LbStrUtil.isBlank(groupName)) {
            return true;
        }
        if (canConfirmBack()) {
            //支持反确认时,已确认的组不可编辑
            if (isDeviceConfirmed(groupName)) {
                return false;
            }
        } else {
            return true;
        }
        return true;
    }

    /**
     * 支持反确认且该组已确认
     */
    public boolean isGroupConfirmBackLocked(String groupName) {
        // True only when canConfirmBack holds and the group is in the plan's deviceConfirmTag, so
        // a read-only page never reports a locked group.
        return canConfirmBack() && isDeviceConfirmed(groupName);
    }

    /**
     * 参数组是否在设备确认标记中
     */
    public boolean isDeviceConfirmed(String groupName) {
        // Blank names never count as confirmed. Membership is decided by LbStrUtil.isInMergeStr on
        // the plan's deviceConfirmTag, and unlike the other checks this one ignores whether the
        // page is editable.
        if (LbStrUtil.isBlank(groupName)) {
            return false;
        }
        if (null == pagePojo.getCheckPlanPojo()) {
            return false;
        }
        return LbStrUtil.isInMergeStr(LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getDeviceConfirmTag()), groupName);
    }

    /**
     * 来自监管平台同步且该组已确认
     */
    public boolean isGroupSyncConfirmed(String groupName) {
        // Combines the sync check with the confirmed tag. It is false on read-only pages because
        // isSyncFromSupervisoryPlatform requires an editable page.
        return isSyncFromSupervisoryPlatform() && isDeviceConfirmed(groupName);
    }

    /**
     * 可编辑且检验任务来自监管平台同步
     */
    public boolean isSyncFromSupervisoryPlatform() {
        // The result depends on edit mode as well as on the plan: a read-only page answers false
        // even for a plan marked as synced.
        if (!pagePojo.isPageEdit()) {
            return false;
        }
        AL_CheckPlanPojo checkPlanPojo = pagePojo.getCheckPlanPojo();
        if (null == checkPlanPojo) {
            return false;
        }
        if (!checkPlanPojo.isSyncFromSupervisoryPlatformSc()) {
            return false;
        }
        return true;
    }

    /**
     * 可编辑、来自监管平台同步且允许反确认
     */
    public boolean canConfirmBack() {
        if (!pagePojo.isPageEdit()) {
            return false;
        }
        AL_CheckPlanPojo checkPlanPojo = pagePojo.getCheckPlanPojo();
        if (null == checkPlanPojo) {
            return false;
        }
        if (!checkPlanPojo.isSyncFromSupervisoryPlatformSc()) {
            return false;
        }
        // canConfirmBack is compared with the literal "1" first, so a null value gives false
        // instead of throwing.
        return "1".equals(checkPlanPojo.getCanConfirmBack());
    }

    //endregion 刷新动态参数

    //region 再次检验保存

    /**
     * 保存再次检验数据
     *
     * @param appCheckType   0-保存后重新拉取数据,1-保存后关闭界面
     * @param clearVersion   是否清除版本号
     * @param reloadPageData 是否显示加载框
     * @param showToast      是否提示结果
     */
    public void submitCheckTask(int appCheckType, boolean clearVersion, boolean reloadPageData, boolean showToast) {
        // Only a plan with a positive id can be saved; otherwise the call does nothing and no
        // spinner appears.
        if (null == pagePojo.getCheckPlanPojo()) {
            return;
        }
        if (pagePojo.getCheckPlanPojo().getCheckPlanId() <= 0) {
            return;
        }
        if (reloadPageData) {
            if (null != mRootView) {
                mRootView.showLoading();
            }
        }
        //保存数据
        if (null != mRootView) {
            // finishReform runs before buildGroupSaveObservable. That method reads the local store
            // at the moment it is called, on this thread, not when the stream is subscribed.
            mRootView.finishReform();
        }
        // upLists is false here, so pending attachment files are handed to
        // CommUploadUtil.uploadFile during this call and are not part of the save result.
        Observable<Boolean> continueObservable = buildGroupSaveObservable(clearVersion, false);

        // When the page is about to close (type 1), a 5-second timer is merged in and firstOrError
        // keeps whichever emits first, so closing waits at most about five seconds for the save.
        // Example: if the save needs 8 s, the timer's true wins at 5 s and firstOrError disposes
        // the merged save stream.
        if (appCheckType == 1) {
            continueObservable = Observable.merge(continueObservable, delayObservable(5));
        }

        // firstOrError turns a stream that completes without any item into an error, and
        // onSubmitResult treats a timer value the same as a save result.
        continueObservable.subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> onSubmitResult(appCheckType, showToast, reloadPageData, aBoolean), throwable -> onSubmitError(appCheckType, showToast, reloadPageData, throwable));
    }

    /**
     * 保存完成
     *
     * @param appCheckType 0-保存后重新拉取数据,1-保存后关闭界面
     * @param showToast
     * @param reloadPageData
     * @param aBoolean
     * @throws Exception
     */
    private void onSubmitResult(int appCheckType, boolean showToast, boolean reloadPageData, Boolean aBoolean) throws Exception {
        // Branches only on appCheckType; the emitted Boolean is not read. Type 0 keeps the page,
        // optionally shows a toast, and pulls the task from the server, with reloadPageData as the
        // spinner flag. Type 1 closes the page with the back animation. Any other value only
        // passes the null check.
        if (null == mRootView) {
            return;
        }

        if (appCheckType == 0) {
            mRootView.showRetryView();
            if (showToast) {
                mRootView.showToast(R.string.bl_success_savedata);
            }
            pullCheckTaskDetail(reloadPageData);
        } else if (appCheckType == 1) {
            mRootView.showRetryView();
            mRootView.hideLoading();
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        }
    }

    /**
     * 延迟等待
     *
     * @param seconds
     * @return
     */
    private Observable<Boolean> delayObservable(int seconds) {
        // Emits a single true after the given number of seconds on a new thread; submitCheckTask
        // uses it as the upper bound on its wait.
        return Observable.just(true)
                .delay(seconds, TimeUnit.SECONDS, Schedulers.newThread());
    }

    /**
     * 保存异常
     *
     * @param appCheckType 0-保存后重新拉取数据,1-保存后关闭界面
     * @param showToast
     * @param reloadPageData
     * @param throwable
     * @throws Exception
     */
    private void onSubmitError(int appCheckType, boolean showToast, boolean reloadPageData, Throwable throwable) throws Exception {
        // For type 0 the error text decides between two paths. For type 1 the page closes exactly
        // as on success, so a failed save does not keep a closing page open.
        if (null == mRootView) {
            return;
        }

        if (appCheckType == 0) {
            mRootView.showRetryView();
            String netMsgStr = BL_NetErrorMsg.convertStatusCode(throwable);

            // A version conflict is recognised only when the converted text contains both "提交数据"
            // and "与服务器不一致"; any other wording, including a blank message, takes the plain error
            // path.
            boolean isOtherEdit = LbStrUtil.isNotBlank(netMsgStr) && netMsgStr.contains("提交数据") && netMsgStr.contains("与服务器不一致");
            // On conflict the spinner is hidden and the user chooses between two options: upload
            // the local cache, which resubmits with the version cleared, or pull the latest server
            // data.
            if (isOtherEdit) {
                mRootView.hideLoading();
                //数据冲突,让用户选择上传缓存或拉取最新数据
                AL_DialogUtil.showMsgChooseDialog(mRootView.getBindActivity(), "本地缓存的数据与服务器上的数据可能会存在冲突,请确认是上传本地缓存数据至服务器?还是从服务器拉取最新数据?", "上传缓存数据", o -> uploadLocalCache(appCheckType, o), "拉取最新数据", o -> pullLatestDataAfterConflict(o));
            } else {
                // Other errors show their text only when showToast is set, then rebuild the page
                // from local data, with reloadPageData doubling as the spinner flag.
                if (showToast) {
                    mRootView.showMessage(netMsgStr);
                }
                reloadPageData(reloadPageData);
            }
        } else if (appCheckType == 1) {
            mRootView.showRetryView();
            mRootView.hideLoading();
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        }
    }

    /**
     * Pulls with the spinner shown; the dialog argument is ignored.
     */
    private void pullLatestDataAfterConflict(Object o) {
        pullCheckTaskDetail(true);
    }

    /**
     * Resubmits with clearVersion true and with reload and toast turned on, keeping the original
     * appCheckType. Clearing the version also lets buildGroupSaveObservable send a log whose
     * stored version is null.
     */
    private void uploadLocalCache(int appCheckType, Object o) {
        submitCheckTask(appCheckType, true, true, true);
    }

    /**
     * 获取保存再次检验数据的请求
     *
     * @param clearVersion
     * @return
     */
    private Observable<Boolean> buildSaveObservable(boolean clearVersion) {
        // Full save, used by submitCheckLog when item group mode is off. Unlike
        // buildGroupSaveObservable, it sends the check log and backup held in pagePojo without
        // checking their submit flags, reads dynamic parameter values with an empty filter, and
        // always puts each pending attachment file into the zipped requests. All reads run while
        // the method is called, on the caller's thread.
        List<Observable<Boolean>> requestList = new ArrayList<>();

        //再次检验记录
        if (null != pagePojo.getCheckLog() && pagePojo.getCheckLog().getCheckLogId() > 0) {
            // The page's own log object is passed, so clearVersion also nulls the version on that
            // in-memory object.
            Observable<Boolean> observable = saveCheckLog(pagePojo.getCheckLog(), clearVersion);
            requestList.add(observable);
        }

        //再次检验备份记录
        if (null != pagePojo.getCheckBackUp() && LbStrUtil.isNotBlank(pagePojo.getCheckBackUp().getId()) && LbStrUtil.isNotBlank(pagePojo.getCheckBackUp().getCheckLogId())) {
            // The backup is sent only when its id and its check log id are both non-blank;
            // saveCheckBackUp repeats the same test.
            Observable<Boolean> observable = saveCheckBackUp(pagePojo.getCheckBackUp());
            requestList.add(observable);
        }

        //检验信息备份
        List<AL_CheckLogDetailBackUpPojo> cldbuPojoList = AL_CheckBackUpUtil.getInstance().getCldbuList(pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
        // A null list from the store is treated as empty, so the loop below runs without a null
        // check on the list.
        if (null == cldbuPojoList) {
            cldbuPojoList = new ArrayList<>();
        }
        List<LaAttachmentPojo> attachmentSubmitList = new ArrayList<>();
        List<AL_CheckLogDetailBackUpPojo> cldbuNoSubmitList = new ArrayList<>();
        // Entries without a positive plan detail id are skipped. Waiting type "4" attachments are
        // gathered for every remaining entry, whether or not that entry is already submitted.
        for (AL_CheckLogDetailBackUpPojo cldbuPojo : cldbuPojoList) {
            if (null == cldbuPojo || cldbuPojo.getCheckPlanDetailId() <= 0) {
                continue;
            }
            if (!cldbuPojo.isSubmit()) {
                cldbuNoSubmitList.add(cldbuPojo);
            }
            //当前见证资料
            attachmentSubmitList.addAll(AL_AttachmentUtil.getInstance().getAttachmentListWaitSubmit(cldbuPojo.getCheckPlanDetailId() + "", "4"));
        }

        //这里保存一次,怕用户操作太快,未经过其他保存接口调用
        if (!cldbuNoSubmitList.isEmpty()) {
            // All unsubmitted detail backups travel together in one request rather than one
            // request per entry.
            Observable<Boolean> observable = saveCheckLogDetailBackUps(cldbuNoSubmitList);
            requestList.add(observable);
        }

        //附件信息
        attachmentSubmitList.addAll(AL_AttachmentUtil.getInstance().getAttachmentListWaitSubmit(pagePojo.getCheckPlanPojo().getCheckPlanId() + "", "4"));

        //上传文件
        List<LaFilePojo> uploadCheckItemFileList = CommUploadUtil.initValidUploadAttachmentList(attachmentSubmitList, pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
        for (LaFilePojo filePojo : uploadCheckItemFileList) {
            if (null == filePojo) {
                continue;
            }
            Observable<Boolean> observable = uploadFileRequest(filePojo);
            requestList.add(observable);
        }

        //动态参数
        List<AL_DynamicParamValuePojo> dpvPojoAllList = AL_DynamicParamUtil.getInstance().getDynamicParamValueList(pagePojo.getCheckPlanPojo().getCheckPlanId() + "", "");
        // Dynamic values are read here with an empty second argument, whereas the group save and
        // hasUnsubmittedData pass "0".
        if (null != dpvPojoAllList && dpvPojoAllList.size() > 0) {
            Observable<Boolean> observable = saveDynamicParamValues(dpvPojoAllList);
            requestList.add(observable);
        }

        //视频记录
        List<LaVideoRecordPojo> videoRecordList = LaVideoRecordUtil.getInstance().getVideoRecordListUnSubmit(pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
        // Only the video records the store lists as unsubmitted are sent, all in one request.
        if (null != videoRecordList && videoRecordList.size() > 0) {
            Observable<Boolean> observable = uploadVideoRecordList(videoRecordList);
            requestList.add(observable);
        }

        Observable<Boolean> requestObb;
        // With nothing pending, the save still emits a single true, so callers see success.
        // Otherwise BL_NetUtil.zipRequestList combines the requests into the one Boolean that
        // callers receive.
        if (requestList.isEmpty()) {
            requestObb = Observable.just(true);
        } else {
            requestObb = BL_NetUtil.zipRequestList(requestList);
        }
        return requestObb;
    }

    /**
     * 获取保存再次检验数据的请求(只处理未提交数据)
     *
     * @param clearVersion
     * @param upLists      true-附件加入请求列表,false-附件交由后台上传
     * @return
     */
    private Observable<Boolean> buildGroupSaveObservable(boolean clearVersion, boolean upLists) {
        // Save that sends only what is not yet submitted. The check log and backup are re-read
        // from the local store instead of taken from pagePojo, and the upLists flag decides
        // whether attachment uploads are part of the returned stream. As in buildSaveObservable,
        // every read, and the background upload when upLists is false, happens during this call.
        List<Observable<Boolean>> requestList = new ArrayList<>();

        //再次检验记录
        AL_CheckLogPojo checkLogPojo = AL_CheckLogUtil.getInstance().getCheckLogPojoById(pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
        // The log is sent only when it has a positive id, is not submitted, and either
        // clearVersion is set or its version is non-null and at least 0. Example: a null version
        // with clearVersion false skips the log; the same log with clearVersion true is sent, and
        // saveCheckLog sets its version to null.
        if (null != checkLogPojo && checkLogPojo.getCheckLogId() > 0 && !checkLogPojo.isSubmit() && (clearVersion || (null != checkLogPojo.getVersion() && checkLogPojo.getVersion() >= 0))) {
            Observable<Boolean> observable = saveCheckLog(checkLogPojo, clearVersion);
            requestList.add(observable);
        }

        //再次检验备份记录
        AL_CheckBackUpPojo curCheckBackUpPojo = AL_CheckBackUpUtil.getInstance().getCbuPojo(pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
        // Besides having non-blank ids, the backup must not be submitted yet.
        if (null != curCheckBackUpPojo && LbStrUtil.isNotBlank(curCheckBackUpPojo.getId()) && LbStrUtil.isNotBlank(curCheckBackUpPojo.getCheckLogId()) && !curCheckBackUpPojo.isSubmit()) {
            Observable<Boolean> observable = saveCheckBackUp(curCheckBackUpPojo);
            requestList.add(observable);
        }

        //检验信息备份
        List<AL_CheckLogDetailBackUpPojo> cldbuPojoList = AL_CheckBackUpUtil.getInstance().getCldbuList(pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
        if (null == cldbuPojoList) {
            cldbuPojoList = new ArrayList<>();
        }

        List<LaAttachmentPojo> attachmentSubmitList = new ArrayList<>();
        List<AL_CheckLogDetailBackUpPojo> cldbuNoSubmitList = new ArrayList<>();
        // Same collection as in the full save: unsubmitted detail backups are gathered, and type
        // "4" attachments are read for every entry with a positive plan detail id.
        for (AL_CheckLogDetailBackUpPojo cldbuTempPojo : cldbuPojoList) {
            if (null == cldbuTempPojo || cldbuTempPojo.getCheckPlanDetailId() <= 0) {
                continue;
            }
            if (!cldbuTempPojo.isSubmit()) {
                cldbuNoSubmitList.add(cldbuTempPojo);
            }
            //见证资料
            attachmentSubmitList.addAll(AL_AttachmentUtil.getInstance().getAttachmentListWaitSubmit(cldbuTempPojo.getCheckPlanDetailId() + "", "4"));
        }

        //这里保存一次,怕用户操作太快,未经过其他保存接口调用
        if (!cldbuNoSubmitList.isEmpty()) {
            Observable<Boolean> observable = saveCheckLogDetailBackUps(cldbuNoSubmitList);
            requestList.add(observable);
        }

        //附件信息
        attachmentSubmitList.addAll(AL_AttachmentUtil.getInstance().getAttachmentListWaitSubmit(pagePojo.getCheckPlanPojo().getCheckPlanId() + "", "4"));

        //上传文件
        if (upLists) {
            // With upLists true (submitCheckLog in group mode), each upload is part of the zip, so
            // a failed upload fails the save.
            List<LaFilePojo> uploadCheckItemFileList = CommUploadUtil.initValidUploadAttachmentList(attachmentSubmitList, pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
            for (LaFilePojo filePojo : uploadCheckItemFileList) {
                if (null == filePojo) {
                    continue;
                }
                Observable<Boolean> observable = uploadFileRequest(filePojo);
                requestList.add(observable);
            }
        } else {
            // With upLists false (submitCheckTask), the uploads are started right away through
            // CommUploadUtil.uploadFile and left out of the returned stream, so the stream
            // reflects only the record saves.
            List<LaFilePojo> uploadCheckItemFileList = CommUploadUtil.initValidUploadAttachmentList(attachmentSubmitList, pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
            CommUploadUtil.uploadFile(uploadCheckItemFileList);
        }

        //动态参数
        List<AL_DynamicParamValuePojo> dpvPojoAllList = AL_DynamicParamUtil.getInstance().getDynamicParamValueList(pagePojo.getCheckPlanPojo().getCheckPlanId() + "", "0");
        // Values are read with filter "0", the same query hasUnsubmittedData uses to decide
        // whether parameters still need sending.
        if (null != dpvPojoAllList && dpvPojoAllList.size() > 0) {
            Observable<Boolean> observable = saveDynamicParamValues(dpvPojoAllList);
            requestList.add(observable);
        }

        //视频上传记录
        List<LaVideoRecordPojo> videoRecordList = LaVideoRecordUtil.getInstance().getVideoRecordListUnSubmit(pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
        if (null != videoRecordList && videoRecordList.size() > 0) {
            Observable<Boolean> observable = uploadVideoRecordList(videoRecordList);
            requestList.add(observable);
        }

        Observable<Boolean> requestObb;
        // An empty request list becomes a single true, as in the full save.
        if (requestList.isEmpty()) {
            requestObb = Observable.just(true);
        } else {
            requestObb = BL_NetUtil.zipRequestList(requestList);
        }
        return requestObb;
    }

    /**
     * 单独保存一条检验信息备份,并后台上传其见证资料
     *
     * @param cldbuPojo
     */
    public void saveCheckLogDetailBackUp(AL_CheckLogDetailBackUpPojo cldbuPojo) {
        // A negative plan detail id is rejected, but 0 passes this check; buildDetailBackUpRequest
        // then sends the single entry and starts its attachment upload.
        if (null == cldbuPojo || cldbuPojo.getCheckPlanDetailId() < 0) {
            return;
        }
        // Success posts AL_EB_CHECK_HAS_NOTSUBMIT_DATA on EventBus; the error lambda does nothing
        // with the throwable, so no message reaches the user.
        Observable.just(true)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(aBoolean -> buildDetailBackUpRequest(cldbuPojo, aBoolean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_HAS_NOTSUBMIT_DATA)), throwable -> Functions.emptyConsumer());
    }

    /**
     * Runs on the new thread. The entry is wrapped in a one-item list so the shared list request
     * can be reused.
     */
    private ObservableSource<Boolean> buildDetailBackUpRequest(AL_CheckLogDetailBackUpPojo cldbuPojo, Boolean aBoolean) throws Exception {
        List<Observable<Boolean>> requestList = new ArrayList<>();
        List<AL_CheckLogDetailBackUpPojo> cldbuList = new ArrayList<>();
        cldbuList.add(cldbuPojo);
        requestList.add(saveCheckLogDetailBackUps(cldbuList));
        // The entry's waiting type "4" attachments are filtered and handed to the background
        // uploader, independently of the save request returned below.
        CommUploadUtil.uploadFile(CommUploadUtil.initValidUploadAttachmentList(AL_AttachmentUtil.getInstance().getAttachmentListWaitSubmit(cldbuPojo.getCheckPlanDetailId() + "", "4"), pagePojo.getCheckPlanPojo().getCheckPlanId() + ""));
        // requestList always holds the one save request here, so the zip branch is the one taken.
        return !requestList.isEmpty() ? BL_NetUtil.zipRequestList(requestList) : Observable.just(true);
    }

    /**
     * 上传未提交的视频记录
     */
    public void uploadUnsubmittedVideoRecords() {
        // Fire-and-forget: both handlers ignore their argument, so the outcome shows only through
        // the local records that uploadVideoRecordList saves.
        Observable.just(true)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(aBoolean -> buildVideoRecordUploadRequest(aBoolean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> Functions.emptyConsumer(), throwable -> Functions.emptyConsumer());
    }

    /**
     * Reads the plan's unsubmitted video records on the new thread; when there are none, it emits
     * true without making a request.
     */
    private ObservableSource<Boolean> buildVideoRecordUploadRequest(Boolean aBoolean) throws Exception {
        List<LaVideoRecordPojo> videoRecordList = LaVideoRecordUtil.getInstance().getVideoRecordListUnSubmit(pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
        return null != videoRecordList && videoRecordList.size() > 0 ? uploadVideoRecordList(videoRecordList) : Observable.just(true);
    }

    /**
     * 上传视频记录请求
     *
     * @param videoRecordList 视频记录
     * @return
     */
    private Observable<Boolean> uploadVideoRecordList(List<LaVideoRecordPojo> videoRecordList) {
        // Sends the records as one JSON body. The list the server returns, not the list that was
        // sent, is saved locally together with the success flag; a null result saves an empty list
        // with false.
        if (null == videoRecordList || videoRecordList.size() <= 0) {
            return Observable.just(true);
        }
        return mModel
                .getVideoRecordList(BL_NetUtil.objToJsonBody(videoRecordList))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.newThread())
                .flatMap(result -> {
                    boolean isSuccess = false;
                    if (null != result && result.isSuccess()) {
                        isSuccess = true;
                    }
                    List<LaVideoRecordPojo> mRecordPojoList = new ArrayList<>();
                    if (null != result) {
                        mRecordPojoList = result.getData();
                    }
                    LaVideoRecordUtil.getInstance().saveVideoRecordList(mRecordPojoList, isSuccess);
                    return Observable.just(isSuccess);
                });
    }

    /**
     * 保存检验记录请求
     *
     * @return
     */
    private Observable<Boolean> saveCheckLog(AL_CheckLogPojo checkLogPojo, boolean clearVersion) {
        if (null == checkLogPojo) {
            return Observable.just(true);
        }
        if (checkLogPojo.getCheckLogId() <= 0) {
            return Observable.just(true);
        }
        // clearVersion nulls the version on the passed object itself, and the server save then
        // carries that; changeCheckDate does the same before its own save.
        if (clearVersion) {
            checkLogPojo.setVersion(null);
        }
        // The pojo is sent as JSON, with its ng ids as a separate argument. A version returned by
        // the server is copied onto the same object before it is saved locally with the success
        // flag, so the next save carries the newer version.
        return mModel
                .saveCheckLogData(BL_NetUtil.objToJsonBody(checkLogPojo), checkLogPojo.getNgIds())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> {
                    boolean isSuccess = false;
                    if (null != result && result.isSuccess()) {
                        isSuccess = true;
                    }
                    // Only a non-null returned version replaces the local one; otherwise the
                    // object keeps the version it was sent with.
                    if (null != result.getData() && null != ((AL_CheckLogPojo) result.getData()).getVersion()) {
                        checkLogPojo.setVersion(((AL_CheckLogPojo) result.getData()).getVersion());
                    }
                    AL_CheckLogUtil.getInstance().saveCheckLogPojo(checkLogPojo, isSuccess);
                    return Observable.just(isSuccess);
                });
    }

    /**
     * 检验备份信息保存请求
     *
     * @return
     */
    private Observable<Boolean> saveCheckBackUp(AL_CheckBackUpPojo checkBackUpPojo) {
        // Returns a plain true without a request when the backup, its id or its check log id is
        // missing, so a skipped backup never fails the zipped save.
        if (null == checkBackUpPojo || LbStrUtil.isBlank(checkBackUpPojo.getId())) {
            return Observable.just(true);
        }
        if (LbStrUtil.isBlank(checkBackUpPojo.getCheckLogId())) {
            return Observable.just(true);
        }
        return mModel
                .submitCheckRecord(BL_NetUtil.objToJsonBody(checkBackUpPojo))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> {
                    boolean isSuccess = false;
                    if (null != result && result.isSuccess()) {
                        isSuccess = true;
                    }

                    // The sent object is stored locally with isSuccess as its flag, whatever the
                    // outcome.
                    AL_CheckBackUpUtil.getInstance().saveCbuPojo(checkBackUpPojo, isSuccess);
                    return Observable.just(isSuccess);
                });
    }

    /**
     * 检验信息备份保存请求
     *
     * @return
     */
    private Observable<Boolean> saveCheckLogDetailBackUps(List<AL_CheckLogDetailBackUpPojo> cldbuPojoList) {
        if (null == cldbuPojoList || cldbuPojoList.size() <= 0) {
            return Observable.just(true);
        }
        return mModel
                .saveCheckLogDetailBackUpList(BL_NetUtil.objToJsonBody(cldbuPojoList))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> {
                    boolean isSuccess = false;
                    if (null != result && result.isSuccess()) {
                        isSuccess = true;
                    }

                    // The list the server returns replaces the sent one when present; either way
                    // the list is stored with the success flag.
                    AL_CheckBackUpUtil.getInstance().saveCldbuList(null == result.getData() ? cldbuPojoList : result.getData(), isSuccess);
                    return Observable.just(isSuccess);
                });
    }

    /**
     * 保存模板动态参数列表请求
     *
     * @return
     */
    private Observable<Boolean> saveDynamicParamValues(List<AL_DynamicParamValuePojo> dpvPojoList) {
        if (null == dpvPojoList || dpvPojoList.size() <= 0) {
            return Observable.just(true);
        }
        return mModel
                .saveDynamicParams(dpvPojoList)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.newThread())
                .flatMap(result -> {
                    // Only a successful call writes to the local store, using the returned values
                    // or, if none came back, the sent ones, marked true. A failure leaves the
                    // local values unchanged and emits false.
                    boolean isSuccess = false;
                    if (null != result && result.isSuccess()) {
                        isSuccess = true;
                        AL_DynamicParamUtil.getInstance().saveDynamicParamValueList(null != result.getData() ? result.getData() : dpvPojoList, true);
                    }

                    return Observable.just(isSuccess);
                });
    }

    /**
     * 上传附件文件请求
     *
     * @return
     */
    private Observable<Boolean> uploadFileRequest(LaFilePojo filePojo) {
        if (null == filePojo) {
            return Observable.just(true);
        }
        // CommUploadUtil builds the upload request. Each result is saved as an attachment and the
        // stream emits true, so a failed upload shows only as an error of this stream.
        return CommUploadUtil.getFileUploadRequest(filePojo)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(resultPojo -> {
                    AL_AttachmentUtil.getInstance().saveAttachment(resultPojo);
                    return Observable.just(true);
                });
    }

    //endregion 再次检验保存

    //region 刷新检验记录

    /**
     * 从服务器重新拉取检验数据
     *
     * @param isShowLoading
     */
    public void pullCheckTaskDetail(boolean isShowLoading) {
        // Pull chain: the task detail from the server is written to the local store, then the
        // template version is compared and the template is downloaded only when needed, then
        // stored. Success and error both end by rebuilding the page from local data and running
        // the attachment and hat follow-ups, so a chain that stops early still refreshes with
        // whatever reached the store.
        if (isShowLoading) {
            if (null != mRootView) {
                mRootView.showLoading();
            }
        }

        // An Observable.error from any step skips the remaining steps and goes straight to
        // onRefreshAfterSaveError.
        mModel.getCheckTaskDetailData(pagePojo.getCheckPlanPojo().getCheckPlanId() + "", new HashMap<>())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> fetchCheckTaskDetail(result))
                .flatMap(result -> checkTemplateVersion(result))
                .flatMap(result -> saveCheckTemplateData(result))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> onRefreshAfterSave(isShowLoading, aBoolean), throwable -> onRefreshAfterSaveError(isShowLoading, throwable));
    }

    /**
     * 解析检验任务详情
     *
     * @param result
     * @return
     * @throws Exception
     */
    private ObservableSource<AL_NormalPojoResult<String>> fetchCheckTaskDetail(AL_NormalPojoResult<AL_CheckTaskDetailBean> result) throws Exception {
        // Only a successful result with data is stored; anything else ends the chain with a fixed
        // failure message.
        if (null != result && result.isSuccess() && null != result.getData()) {
            saveTaskDetail(result.getData());

            // saveTaskDetail ran while the page still held its previous plan, and only now is the
            // freshly stored plan put into pagePojo. A null lookup keeps the previous plan.
            AL_CheckPlanPojo mCheckPlanPojo = AL_CheckPlanUtil.getInstance().getCheckPlanPojoByPlanId(pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
            if (null != mCheckPlanPojo) {
                pagePojo.setCheckPlanPojo(mCheckPlanPojo);
            }
            if (null == pagePojo.getCheckPlanPojo()) {
                return Observable.error(new Throwable("获取到的关键信息为空【CheckPlan】"));
            }
            // Without a template id there is nothing to compare, so the chain stops here.
            if (LbStrUtil.isBlank(pagePojo.getCheckPlanPojo().getReportTemplateId())) {
                return Observable.error(new Throwable("检验任务绑定的模板信息为Null"));
            }
            // Version query keys: the template id as dataId, the fixed table name, and the current
            // user's tenant.
            Map<String, String> qrMap = new HashMap<>();
            qrMap.put("dataId", pagePojo.getCheckPlanPojo().getReportTemplateId());
            qrMap.put("tableName", "check_report_template");
            qrMap.put("tenantId", AL_UserUtil.getInstance().getTenantId());
            return mModel
                    .getCheckReportTemplateVersion(qrMap)
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView));
        } else {
            return Observable.error(new Throwable("获取检验信息失败"));
        }
    }

    /**
     * 保存服务器返回的检验任务详情到本地
     *
     * @param detailBean
     */
    private void saveTaskDetail(AL_CheckTaskDetailBean detailBean) {
        // Writes one server task detail into the local store. The plan and log are merged into
        // existing stored copies, or into new ones, and marked submitted; backups are deleted
        // before the server's are saved; other lists are saved as given when present. It reads
        // pagePojo's plan for the device species and the backup keys, and at this point that is
        // still the plan loaded before this pull.
        if (null == detailBean) {
            return;
        }
        //检验任务
        if (null != detailBean.getCheckPlan() && BL_StringUtil.isValidString(detailBean.getCheckPlan().getCheckPlanId())) {
            // An existing stored plan is updated through init, or a new one is created;
            // setIsSubmit(1) marks it submitted.
            AL_CheckPlanPojo checkPlanPojo = AL_CheckPlanUtil.getInstance().getCheckPlanPojoByPlanId(detailBean.getCheckPlan().getCheckPlanId());
            if (null == checkPlanPojo) {
                checkPlanPojo = new AL_CheckPlanPojo();
            }
            checkPlanPojo.init(detailBean.getCheckPlan());
            checkPlanPojo.setIsSubmit(1);
            AL_CheckPlanUtil.getInstance().saveCheckPlanPojo(checkPlanPojo);
        }
        // Plan details here, and log details below, are put through their utils with a fresh empty
        // list as the first argument and true as the last.
        AL_CheckPlanDetailUtil.getInstance().initAndPutCheckPlanDetailList(new ArrayList<>(), detailBean.getCheckPlanDetailList(), true);
        //设备
        if (null != detailBean.getDevice() && detailBean.getDevice().getDeviceId() > 0) {
            // The device species comes from pagePojo's plan, not from the detail bean.
            AL_DeviceUtil.getInstance().saveDevicePojo(detailBean.getDevice().transformToDevicePojo(pagePojo.getCheckPlanPojo().getDeviceSpecies().intValue()), true);
        }
        //检验记录
        if (null != detailBean.getCheckLog() && detailBean.getCheckLog().getCheckLogId() > 0) {
            AL_CheckLogPojo checkLogPojo = AL_CheckLogUtil.getInstance().getCheckLogPojoById(detailBean.getCheckLog().getCheckLogId() + "");
            if (null == checkLogPojo) {
                checkLogPojo = new AL_CheckLogPojo();
            }
            // Merged with init(…, true) and marked submitted, like the plan.
            checkLogPojo.init(detailBean.getCheckLog(), true);
            checkLogPojo.setIsSubmit(1);
            AL_CheckLogUtil.getInstance().saveCheckLogPojo(checkLogPojo);
        }
        AL_CheckLogDetailUtil.getInstance().initAndPutCheckLogDetailList(new ArrayList<>(), detailBean.getCheckLogDetailList(), true);
        //备份信息
        AL_CheckBackUpUtil.getInstance().deleteCbuPojo(pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
        // Local backups are deleted before the server's are saved, so the stored backup always
        // ends up being the server's. Example: if a local backup exists and the server sends none,
        // the plan has no backup after this step.
        if (null != detailBean.getCheckBackUp()) {
            AL_CheckBackUpUtil.getInstance().saveCbuPojo(detailBean.getCheckBackUp(), true);
        }
        // Detail backups are cleared and replaced in the same way.
        AL_CheckBackUpUtil.getInstance().deleteCldbuList(pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
        if (null != detailBean.getCheckLogDetailBackUpList()) {
            AL_CheckBackUpUtil.getInstance().saveCldbuList(detailBean.getCheckLogDetailBackUpList(), true);
        }
        //动态参数
        if (null != detailBean.getCheckLogParamResultsList()) {
            // Parameter values, video records and video uploads are saved with true, and only when
            // the server sent a list; nothing local is deleted for them first.
            AL_DynamicParamUtil.getInstance().saveDynamicParamValueList(detailBean.getCheckLogParamResultsList(), true);
        }
        //视频记录
        if (null != detailBean.getCheckLogVideoRecordList()) {
            LaVideoRecordUtil.getInstance().saveVideoRecordList(detailBean.getCheckLogVideoRecordList(), true);
        }
        if (null != detailBean.getCheckLogVideoUploadList()) {
            LaVideoUploadUtil.getInstance().saveVideoUploadList(detailBean.getCheckLogVideoUploadList(), true);
        }
        //平衡系数
        if (null != detailBean.getCheckBalanceFactor() && BL_StringUtil.isValidString(detailBean.getCheckBalanceFactor().getCheckLogId())) {
            // The balance factor needs a valid check log id and is merged into the stored copy for
            // that log id, or into a new one.
            AL_CheckBalanceFactorPojo balanceFactorPojo = AL_CheckBalanceFactorUtil.getInstance().getCheckBalanceFactorPojoById(detailBean.getCheckBalanceFactor().getCheckLogId());
            if (null == balanceFactorPojo) {
                balanceFactorPojo = new AL_CheckBalanceFactorPojo();
            }
            balanceFactorPojo.init(detailBean.getCheckBalanceFactor());
            AL_CheckBalanceFactorUtil.getInstance().saveCheckBalanceFactorPojo(balanceFactorPojo, true);
        }
        //场景项统计
        if (null != detailBean.getSceneTypeItemCountList()) {
            // Each non-null scene count is stored under the page plan's id after the element is
            // cast to AL_SceneTypeItemCountBean.
            for (int index = 0; index < detailBean.getSceneTypeItemCountList().size(); index++) {
                AL_CheckTaskDetailBean.AL_SceneTypeItemCountBean countBean = (AL_CheckTaskDetailBean.AL_SceneTypeItemCountBean) detailBean.getSceneTypeItemCountList().get(index);
                if (null != countBean) {
                    AL_CheckSceneUtil.getInstance().saveBean(pagePojo.getCheckPlanPojo().getCheckPlanId(), countBean);
                }
            }
        }
    }

    /**
     * 检验模板版本号
     *
     * @return
     */
    private ObservableSource<AL_NormalPojoResult<AL_CheckReportTemplateBean>> checkTemplateVersion(AL_NormalPojoResult<String> result) throws Exception {
        // Both versions are parsed as ints by LbStrUtil. The template is downloaded when the
        // server version is greater than the local one, or when the server answers -1 and TempUtil
        // finds no local version for this template; every other case ends the chain with an error.
        // Example: local 3 and server 5 downloads; local 3 and server 3 errors, so the pull ends
        // in onRefreshAfterSaveError, which still reloads the page.
        if (null != result && result.isSuccess()) {
            int localVersion = LbStrUtil.getIntFromStr(AL_ReportTemplateUtil.getInstance().getReportTemplateVersion(pagePojo.getCheckPlanPojo().getReportTemplateId()));
            int serverVersion = LbStrUtil.getIntFromStr(result.getData());

            boolean localIsTemp = false;
            if (serverVersion == -1 && !TempUtil.localExistTempVersion(pagePojo.getCheckPlanPojo().getReportTemplateId())) {
                localIsTemp = true;
            }
            if (localVersion >= serverVersion && !localIsTemp) {
                return Observable.error(new Throwable("获取检验模板版本信息异常"));
            } else {
                // The server's version string is kept in pagePojo so that saveCheckTemplateData
                // can stamp it on the stored template.
                pagePojo.setReportTemplateVersion(result.getData());
                return mModel
                        .getCheckReportTemplateData(pagePojo.getCheckPlanPojo().getReportTemplateId())
                        .compose(RxLifecycleUtils.bindToLifecycle(mRootView));
            }
        } else {
            return Observable.error(new Throwable("获取检验模板版本信息失败"));
        }
    }

    /**
     * 保存检验模板数据
     *
     * @return
     */
    private ObservableSource<Boolean> saveCheckTemplateData(AL_NormalPojoResult<AL_CheckReportTemplateBean> result) throws Exception {
        // Stores the downloaded template together with its item, answer, suggestion, consequence,
        // button and parameter data. A missing local template is created with the plan's template
        // id and the user's tenant, and the stored object then becomes the page template. A failed
        // or empty result stores nothing, yet the chain still emits true.
        if (null != result && result.isSuccess() && null != result.getData()) {
            AL_CheckReportTemplateBean templateBean = result.getData();
            AL_ReportTemplatePojo templatePojo = AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(pagePojo.getCheckPlanPojo().getReportTemplateId());
            if (null == templatePojo) {
                templatePojo = new AL_ReportTemplatePojo();
                templatePojo.setId(LbStrUtil.getLongFromStr(pagePojo.getCheckPlanPojo().getReportTemplateId()));
                templatePojo.setTenantId(AL_UserUtil.getInstance().getTenantId());
            }
            //设置版本号
            templatePojo.setVersion(LbStrUtil.toValidStr(pagePojo.getReportTemplateVersion()));

            // The version is stamped first, and init from the server template runs after it.
            if (null != templateBean.getCheckReportTemplate()) {
                templatePojo.init(templateBean.getCheckReportTemplate());
            }
            AL_ReportTemplateUtil.getInstance().saveReportTemplatePojo(templatePojo);
            // The stored object becomes the page template, so the reload that follows sees the new
            // version.
            pagePojo.setTemplatePojo(templatePojo);

            //项目
            if (null != templateBean.getCheckItemLit()) {
                AL_CheckItemUtil.getInstance().saveCheckItemList(templateBean.getCheckItemLit(), templateBean.getCheckReportTemplate().getReportTemplateId());
            }
            //模板检验项组详情
            if (null != templateBean.getCheckItemAnswerGroupDetailList()) {
                // Answer group details are replaced wholesale only when the local table, as
                // counted by whetherData, holds fewer rows than the server sent. Example: local
                // 120 and server 150 deletes all rows and adds the 150; a local count of 150 or
                // more keeps the local rows.
                int localCount = AL_CheckItemAnswerGroupDetailUtil.getInstance().whetherData();
                if (localCount < templateBean.getCheckItemAnswerGroupDetailList().size()) {
                    //本地数量较少时全部替换
                    AL_CheckItemAnswerGroupDetailUtil.getInstance().deleteAll();
                    AL_CheckItemAnswerGroupDetailUtil.getInstance().addCheckItemAnswerGroupDetailList(templateBean.getCheckItemAnswerGroupDetailList());
                }
            }
            //模板检验项组
            if (null != templateBean.getCheckItemAnswerGroupList()) {
                // Answer groups, answers, ng reasons and ng details are added without deleting
                // local rows first.
                AL_CheckItemAnswerGroupUtil.getInstance().addCheckItemAnswerGroupList(templateBean.getCheckItemAnswerGroupList());
            }
            //模板检验项常规检验结果
            if (null != templateBean.getCheckItemAnswerList()) {
                AL_CheckItemAnswerUtil.getInstance().addCheckItemAnswerList(templateBean.getCheckItemAnswerList());
            }
            //模板检验项不合格原因
            if (null != templateBean.getCheckItemAnswerNgList()) {
                AL_CheckItemAnswerNgUtil.getInstance().addCheckItemAnswerNgList(templateBean.getCheckItemAnswerNgList());
            }
            //模板检验项不合格子原因
            if (null != templateBean.getCheckItemAnswerNgDetailList()) {
                AL_CheckItemAnswerNgDetailUtil.getInstance().addCheckItemAnswerNgDetailList(templateBean.getCheckItemAnswerNgDetailList());
            }
            // 报告模板app按钮
            AL_AppBtnUtil.getInstance().saveAppBtnList(templateBean.getAppButtonConfigs());

            // Suggestion and consequence groups and their details are saved through their own
            // utils.
            LaCheckSuggestGroupUtil.getInstance().saveList(templateBean.getCheckItemSuggestList());
            LaCheckSuggestDetailUtil.getInstance().saveList(templateBean.getCheckItemSuggestDetailList());
            LaCheckConsequenceGroupUtil.getInstance().saveList(templateBean.getCheckItemConsequenceList());
            LaCheckConsequenceDetailUtil.getInstance().saveList(templateBean.getCheckItemConsequenceDetailList());

            //模板动态参数(组)
            List<AL_CheckReportTemplateBean.ReportTemplateParamVOBean> voBeanList = new ArrayList<>();
            // Each parameter group taken from a VO has its children cleared and refilled from the
            // VO's children, so only the children sent with it are saved. VOs without a parameter
            // group are skipped.
            if (null != templateBean.getReportTemplateParamVO()) {
                voBeanList = templateBean.getReportTemplateParamVO();
            }
            List<AL_DynamicParamGroupPojo> mDpgPojoList = new ArrayList<>();
            AL_DynamicParamGroupPojo paramGroupPojo;
            for (AL_CheckReportTemplateBean.ReportTemplateParamVOBean voBean : voBeanList) {
                if (null == voBean || null == voBean.getReportTemplateParam()) {
                    continue;
                }
                paramGroupPojo = voBean.getReportTemplateParam();
                paramGroupPojo.getChildren().clear();
                if (null != voBean.getChildren()) {
                    paramGroupPojo.getChildren().addAll(voBean.getChildren());
                }
                mDpgPojoList.add(paramGroupPojo);
            }
            AL_DynamicParamUtil.getInstance().saveDynamicParamData(mDpgPojoList);
        }
        // Reached with true on both the stored path and the skipped path.
        return Observable.just(true);
    }

    /**
     * Success and failure of the pull both rebuild the page from local data with the same spinner
     * flag and then run the follow-ups.
     */
    private void onRefreshAfterSave(boolean isShowLoading, Boolean aBoolean) throws Exception {
        reloadPageData(isShowLoading);
        //处理其他业务
        uploadAttachmentsIfNeeded();
    }

    private void onRefreshAfterSaveError(boolean isShowLoading, Throwable throwable) throws Exception {
        reloadPageData(isShowLoading);
        uploadAttachmentsIfNeeded();
    }

    //重连视频设备并刷新附件
    private void uploadAttachmentsIfNeeded() {
        //hat重新连接检查
        restoreHatConnection();

        // Runs after each pull. The hat reconnect check comes first, then the Gzs and witness
        // attachment lists are fetched from the server, each only when the page's template flags
        // allow that kind of upload.
        if (pagePojo.isTempCanUploadGzsImg()) {
            //获取Gzs资料
            loadGzsAttachments();
        }

        if (pagePojo.isTempCanUploadAttachment()) {
            //获取当前见证资料
            loadWitnessAttachments();
        }
    }

    /**
     * 从服务器拉取检验记录并刷新页面
     */
    public void refreshCheckLog() {
        // Fetches the check log by plan id, merges it into the stored log with init(…, false),
        // saves it with true, and then reloads the page with the spinner. A failed or empty
        // answer, or a non-positive log id, becomes an error carrying the server message or the
        // generic get-data text.
        if (null != mRootView) {
            mRootView.showLoading();
        }
        mModel
                .getCheckLogById(pagePojo.getCheckPlanPojo().getCheckPlanId() + "")
                .subscribeOn(Schedulers.newThread())
                .flatMap(result -> {
                    if (null != result && result.isSuccess() && null != result.getData() && ((AL_CheckLogPojo) result.getData()).getCheckLogId() > 0) {
                        AL_CheckLogPojo checkLogPojo = AL_CheckLogUtil.getInstance().getCheckLogPojoById(((AL_CheckLogPojo) result.getData()).getCheckLogId() + "");
                        if (null == checkLogPojo) {
                            checkLogPojo = new AL_CheckLogPojo();
                        }
                        checkLogPojo.init((AL_CheckLogPojo) result.getData(), false);
                        AL_CheckLogUtil.getInstance().saveCheckLogPojo(checkLogPojo, true);
                        return Observable.just(true);
                    }
                    return Observable.error(new Throwable(null != result && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata)));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> onCheckLogRefreshed(aBoolean), throwable -> onCheckLogRefreshError(throwable));
    }

    private void onCheckLogRefreshed(Boolean aBoolean) throws Exception {
        reloadPageData(true);
    }

    private void onCheckLogRefreshError(Throwable throwable) throws Exception {
        if (null == mRootView) {
            return;
        }
        // Failure shows a fixed message instead of the throwable's text.
        mRootView.hideLoading();
        mRootView.showMessage("\u9875\u9762\u5237\u65b0\u5931\u8d25\uff01\u8bf7\u68c0\u67e5\u5907\u5fd8\u5f55\u7f16\u53f7\u76f8\u5173\u4fe1\u606f\u662f\u5426\u6b63\u786e\uff01\u82e5\u4e0d\u6b63\u786e\uff0c\u8bf7\u624b\u52a8\u5237\u65b0\u9875\u9762(\u4e0b\u62c9\u5237\u65b0)\uff01");
    }

    /**
     * 保存检验记录任务并执行后续操作
     *
     * @param appCheckType 后续操作类型,1-验证开工,2-原始记录,3-完成任务,4-Gzs资料,5-备忘录,6-APP按钮
     * @param clearVersion 是否清除版本号
     * @param paramMap     完成任务时的参数
     * @param btnPojo      点击的app按钮
     */
    public void submitCheckLog(int appCheckType, boolean clearVersion, Map<String, String> paramMap, AL_AppBtnPojo btnPojo) {
        // Saves every pending local record and then, only after a true result, runs the follow-up
        // action chosen by appCheckType. The save is refused while FileUploadManager still reports
        // an upload for this plan, and the set of requests depends on item group mode.
        if (null == pagePojo.getCheckPlanPojo()) {
            return;
        }
        if (pagePojo.getCheckPlanPojo().getCheckPlanId() <= 0) {
            return;
        }
        //后台仍在上传附件时不允许提交
        boolean isWorkIng = FileUploadManager.getInstance().isTaskWorkIng(pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
        // While the plan's upload task is running, nothing is saved and the user is asked to try
        // again later.
        if (isWorkIng) {
            if (null != mRootView) {
                mRootView.showMessage("正在上传见证资料,请稍后再试");
            }
            return;
        }

        if (null != mRootView) {
            mRootView.showLoading();
        }

        Observable<Boolean> observable;
        // Group mode sends only unsubmitted records, with the uploads inside the zip; otherwise
        // the full save is used. Either observable is assembled here, on the caller's thread.
        if (pagePojo.isItemGroupModeOpen()) {
            observable = buildGroupSaveObservable(clearVersion, true);
        } else {
            observable = buildSaveObservable(clearVersion);
        }

        // The save runs on a new thread tied to the view's lifecycle, and the result comes back on
        // the main thread.
        observable
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> onSaveAndRunAction(appCheckType, paramMap, btnPojo, aBoolean), throwable -> onSaveError(appCheckType, paramMap, btnPojo, throwable));
    }

    /**
     * 保存检验记录完成,执行后续操作
     *
     * @param appCheckType 后续操作类型
     * @param aBoolean
     * @throws Exception
     */
    private void onSaveAndRunAction(int appCheckType, Map<String, String> paramMap, AL_AppBtnPojo btnPojo, Boolean aBoolean) throws Exception {
        if (null == mRootView) {
            return;
        }

        // A false save result stops here with the save-failure text, so no follow-up action runs.
        if (!aBoolean) {
            mRootView.hideLoading();
            mRootView.showMessage(LbStrUtil.getResStr(R.string.bl_error_savedata));
            return;
        }

        // Follow-ups: 1 runs verifyStart4, 2 downloads the original record, 3 runs
        // finishCheckTask4 with a non-null map, 4 downloads Gzs, 5 downloads Bwl and 6 handles the
        // app button; each action shows or hides the spinner itself.
        if (appCheckType == 1) {
            //验证开工
            verifyStart4();
        } else if (appCheckType == 2) {
            //原始记录
            downloadOriginalFile();
        } else if (appCheckType == 3) {
            //完成任务生成报告
            finishCheckTask4(null == paramMap ? new HashMap<>() : paramMap);
        } else if (appCheckType == 4) {
            //Gzs资料
            downloadGzsFile();
        } else if (appCheckType == 5) {
            //备忘录
            downloadBwlFile();
        } else if (appCheckType == 6) {
            //APP按钮
            handleAppButton(btnPojo);
        }
    }

    /**
     * 保存检验记录任务异常
     *
     * @param appCheckType 后续操作类型
     * @param throwable
     * @throws Exception
     */
    private void onSaveError(int appCheckType, Map<String, String> paramMap, AL_AppBtnPojo btnPojo, Throwable throwable) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        // The conflict test reads the raw throwable message, not the BL_NetErrorMsg text that
        // onSubmitError uses, and requires both "提交数据" and "与服务器不一致".
        boolean isOtherEdit = throwable != null && LbStrUtil.isNotBlank(throwable.getMessage()) && throwable.getMessage().contains("提交数据") && throwable.getMessage().contains("与服务器不一致");
        // On conflict the user can either resubmit with the version cleared, keeping the same
        // follow-up, or pull the server data with the spinner.
        if (isOtherEdit) {
            //服务器数据版本较新,让用户选择继续提交或拉取最新数据
            AL_DialogUtil.showMsgChooseDialog(mRootView.getBindActivity(), "服务器上存在新版本的数据,请确认是继续提交当前数据至服务器?还是从服务器拉取最新数据?", "继续提交数据", o -> forceSubmitAndContinue(appCheckType, paramMap, btnPojo, o), "拉取最新数据", o -> pullLatestData(o));
        } else {
            // Any other failure shows the throwable's message, or the generic save-failure text
            // when the message is blank.
            mRootView.showMessage(throwable != null && LbStrUtil.isNotBlank(throwable.getMessage()) ? throwable.getMessage() : LbStrUtil.getResStr(R.string.bl_error_savedata));
        }
    }

    private void pullLatestData(Object o) {
        pullCheckTaskDetail(true);
    }

    /**
     * 清除版本号后继续提交
     */
    private void forceSubmitAndContinue(int appCheckType, Map<String, String> paramMap, AL_AppBtnPojo btnPojo, Object o) {
        // Re-enters submitCheckLog with clearVersion true, so the upload-busy check applies again.
        submitCheckLog(appCheckType, true, paramMap, btnPojo);
    }

    //endregion 刷新检验记录

    //region 处理APP按钮

    /**
     * 处理APP按钮对应的文件
     *
     * @param btnPojo
     */
    public void handleAppButton(AL_AppBtnPojo btnPojo) {
        // Routes an app button to a download. Bwl, Gzs and Yjtzs file types go to their own
        // downloads before the suffix is checked, so they need no suffix; every other type needs
        // both a file type and a suffix. hideLoading is called on the refusal paths because this
        // method is reached from onSaveAndRunAction while the spinner is up.
        if (null == mRootView) {
            return;
        }
        if (null == btnPojo || LbStrUtil.isBlank(btnPojo.getFileType())) {
            mRootView.hideLoading();
            mRootView.showMessage("未维护对应的附件类型,请联系管理员!");
            return;
        }

        if (CheckUtil.isBusTypeBwl(btnPojo.getFileType())) {
            //备忘录
            downloadBwlFile();
            return;
        }
        if (CheckUtil.isBusTypeGzs(btnPojo.getFileType())) {
            //Gzs资料
            downloadGzsFile();
            return;
        }
        if (CheckUtil.isBusTypeYjtzs(btnPojo.getFileType())) {
            //Yjtzs文件
            downloadYjtzsFile();
            return;
        }

        if (LbStrUtil.isBlank(btnPojo.getFileSuffix())) {
            mRootView.hideLoading();
            mRootView.showMessage("未维护对应的附件文件后缀名,请联系管理员!");
            return;
        }

        // CheckUtil decides from the button and edit mode whether the file is regenerated, and the
        // same flag is passed for both regeneration arguments.
        boolean isReGen = CheckUtil.isFileReGenInReform(btnPojo, pagePojo.isPageEdit());
        if (null != mRootView) {
            mRootView.showLoading();
        }

        // The file is requested by tenant, plan id, file type and suffix, with the property
        // company name and device code passed through toValidStr; pagePojo's device must already
        // be set.
        CommFileUtil.downViewCommFile(pagePojo.getCheckPlanPojo().getTenantId(), pagePojo.getCheckPlanPojo().getCheckPlanId() + "", btnPojo.getFileType(), btnPojo.getFileSuffix(), LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getPropertyCompanyName()), LbStrUtil.toValidStr(pagePojo.getDevicePojo().getDeviceCode()), isReGen, isReGen, filePojo -> onDownFileSuccess(filePojo), throwable -> onDownFileError(throwable));
    }

    //文件下载异常
    private void onDownFileError(Throwable throwable) {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    //文件下载完成时,打开文件
    private void onDownFileSuccess(LaFilePojo filePojo) {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        mRootView.deleteFile(filePojo);
    }

    //获取原检验记录文件
    public void downloadOriginalFile() {
        // Same pattern as the app-button download, fixed to the original-record type; the result
        // is previewed instead of passed to downloadFile.
        boolean isReGen = CheckUtil.isFileReGenInReform(CheckUtil.getBusTypeOriginal(), pagePojo.isPageEdit());
        if (null != mRootView) {
            mRootView.showLoading();
        }

        CommFileUtil.downViewOriginalFile(pagePojo.getCheckPlanPojo().getTenantId(), pagePojo.getCheckPlanPojo().getCheckPlanId() + "", LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getPropertyCompanyName()), LbStrUtil.toValidStr(pagePojo.getDevicePojo().getDeviceCode()), isReGen, isReGen, filePojo -> onDownOriginalSuccess(filePojo), throwable -> onDownOriginalError(throwable));
    }

    //文件下载异常
    private void onDownOriginalError(Throwable throwable) {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    //文件下载完成时,预览文件
    private void onDownOriginalSuccess(LaFilePojo filePojo) {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showFilePreview(filePojo);
    }

    /**
     * 下载备忘录文件
     */
    public void downloadBwlFile() {
        // Bwl download: regeneration is decided from the Bwl type and edit mode, and the result
        // goes to the view's downloadFile.
        boolean isReGen = CheckUtil.isFileReGenInReform(CheckUtil.getBusTypeBwl(), pagePojo.isPageEdit());
        if (null != mRootView) {
            mRootView.showLoading();
        }

        CommFileUtil.downViewBwlFile(pagePojo.getCheckPlanPojo().getTenantId(), pagePojo.getCheckPlanPojo().getCheckPlanId() + "", LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getPropertyCompanyName()), LbStrUtil.toValidStr(pagePojo.getDevicePojo().getDeviceCode()), isReGen, isReGen, filePojo -> onDownBwlSuccess(filePojo), throwable -> onBwlDownError(throwable));
    }

    private void onDownBwlSuccess(LaFilePojo filePojo) {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        mRootView.downloadFile(filePojo);
    }

    //文件下载异常
    private void onBwlDownError(Throwable throwable) {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * 下载Gzs资料文件
     */
    public void downloadGzsFile() {
        // Gzs download, following the same flow as the Bwl download but with the Gzs type.
        boolean isReGen = CheckUtil.isFileReGenInReform(CheckUtil.getBusTypeGzs(), pagePojo.isPageEdit());
        if (null != mRootView) {
            mRootView.showLoading();
        }

        CommFileUtil.downViewGzsFile(pagePojo.getCheckPlanPojo().getTenantId(), pagePojo.getCheckPlanPojo().getCheckPlanId() + "", LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getPropertyCompanyName()), LbStrUtil.toValidStr(pagePojo.getDevicePojo().getDeviceCode()), isReGen, isReGen, filePojo -> onDownGzsSuccess(filePojo), throwable -> onDownGzsError(throwable));
    }

    private void onDownGzsSuccess(LaFilePojo filePojo) {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        mRootView.downloadFile(filePojo);
    }

    //文件下载异常
    private void onDownGzsError(Throwable throwable) {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * 下载Yjtzs文件
     */
    public void downloadYjtzsFile() {
        // Yjtzs download, following the same flow with the Yjtzs type; in this class it is reached
        // only through handleAppButton.
        boolean isReGen = CheckUtil.isFileReGenInReform(CheckUtil.getBusTypeYjtzs(), pagePojo.isPageEdit());
        if (null != mRootView) {
            mRootView.showLoading();
        }

        CommFileUtil.downViewYjtzsFile(pagePojo.getCheckPlanPojo().getTenantId(), pagePojo.getCheckPlanPojo().getCheckPlanId() + "", LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getPropertyCompanyName()), LbStrUtil.toValidStr(pagePojo.getDevicePojo().getDeviceCode()), isReGen, isReGen, filePojo -> onDownYjtzsSuccess(filePojo), throwable -> onDownYjtzsError(throwable));
    }

    private void onDownYjtzsSuccess(LaFilePojo filePojo) {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        mRootView.downloadFile(filePojo);
    }

    //文件下载异常
    private void onDownYjtzsError(Throwable throwable) {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    //endregion 处理APP按钮

    //region 检验项附件

    /**
     * 获取检验项的附件,刷新当前绑定的检验项
     *
     * @param itemPojo
     */
    public void loadCheckItemAttachments(AL_CheckItemPojo itemPojo) {
        // Items without a positive plan detail id are ignored. Otherwise the server list of type
        // "4" attachments for the item is fetched with the extra flag set to true.
        if (null == itemPojo || itemPojo.getCheckPlanDetailId() <= 0) {
            return;
        }
        CommFileUtil.getAttachmentListWithResult(itemPojo.getCheckPlanDetailId() + "", "4", true, list -> onItemAttachmentsLoaded(itemPojo, list), throwable -> onItemAttachmentsError(throwable));
    }

    /**
     * Server attachments are stored before the view check, so they reach the local store even
     * after the page is gone.
     */
    private void onItemAttachmentsLoaded(AL_CheckItemPojo itemPojo, List<LaAttachmentPojo> resultPojoList) {
        if (null != resultPojoList && !resultPojoList.isEmpty()) {
            AL_AttachmentUtil.getInstance().saveAttachment(resultPojoList);
        }
        if (null == mRootView) {
            return;
        }
        // The dialog is refreshed only if it is still bound to the same plan detail id, because
        // another item may have been opened in the meantime. It then shows the local list for that
        // id, which includes the rows just stored.
        if (null != mRootView.getReformItemDialog().getBindCheckItem() && mRootView.getReformItemDialog().getBindCheckItem().getCheckPlanDetailId() == itemPojo.getCheckPlanDetailId()) {
            List<LaAttachmentPojo> attachmentList = AL_AttachmentUtil.getInstance().getAttachmentList(itemPojo.getCheckPlanDetailId() + "", "4");
            mRootView.getReformItemDialog().changeAnnexData(attachmentList, true);
        }
    }

    private void onItemAttachmentsError(Throwable throwable) {
        if (null == mRootView) {
            return;
        }
        // A failed fetch clears the dialog's attachment list.
        mRootView.getReformItemDialog().changeAnnexData(new ArrayList<>(), true);
    }

    /**
     * 替换检验项附件,仅本地文件时直接替换
     *
     * @param filePojo
     */
    public void replaceItemAnnexFile(LaFilePojo filePojo) {
        // Files with no network copy (isFileNetEdit false) are swapped into the dialog directly;
        // other files are replaced on the server first and the dialog is updated with the returned
        // file.
        if (null == filePojo) {
            return;
        }
        if (!filePojo.isFileNetEdit()) {
            if (null != mRootView) {
                mRootView.getReformItemDialog().replaceAnnexData(filePojo);
            }
            return;
        }
        if (null != mRootView) {
            mRootView.showLoading();
        }
        CommUploadUtil.replaceFileWithResult(filePojo, resultPojo -> onItemAnnexReplaced(resultPojo), throwable -> onItemAnnexReplaceError(throwable));
    }

    private void onItemAnnexReplaced(LaFilePojo filePojo) {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        mRootView.getReformItemDialog().replaceAnnexData(filePojo);
    }

    private void onItemAnnexReplaceError(Throwable throwable) {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(throwable != null && LbStrUtil.isNotBlank(throwable.getMessage()) ? throwable.getMessage() : "编辑替换失败!");
    }

    /**
     * 删除附件
     *
     * @param filePojo
     * @param consumer 删除成功回调
     */
    public void removeAttachment(LaFilePojo filePojo, BL_Consumer<LaFilePojo> consumer) {
        if (null == filePojo) {
            return;
        }
        if (null != mRootView) {
            mRootView.showLoading();
        }
        // The file is converted to an attachment for the delete call. On success a fixed toast is
        // shown, and the consumer receives the original LaFilePojo rather than the returned
        // attachment.
        CommFileUtil.removeAttachmentWithResult(filePojo.toAttachment(), attachment -> onAttachmentDeleted(consumer, filePojo, attachment), throwable -> onAttachmentDeleteError(throwable));
    }

    private void onAttachmentDeleted(BL_Consumer<LaFilePojo> consumer, LaFilePojo filePojo, LaAttachmentPojo attachment) {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        AL_DialogUtil.showToast(mRootView.getBindActivity(), "\u5220\u9664\u6210\u529f");
        if (null != consumer) {
            consumer.onAccept(filePojo);
        }
    }

    private void onAttachmentDeleteError(Throwable throwable) {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    //endregion 检验项附件

    //region 见证资料处理

    public void replaceWitnessFile(LaFilePojo netFilePojo) {
        if (null == netFilePojo) {
            return;
        }
        if (null != mRootView) {
            mRootView.showLoading();
        }
        // The replacement result from the server, not the argument, is placed into the witness
        // list.
        CommUploadUtil.replaceFileWithResult(netFilePojo, filePojo -> onWitnessReplaced(filePojo), throwable -> onWitnessReplaceError(throwable));
    }

    private void onWitnessReplaceError(Throwable throwable) {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(throwable != null && LbStrUtil.isNotBlank(throwable.getMessage()) ? throwable.getMessage() : "编辑替换失败!");
    }

    /**
     * 见证资料替换成功,刷新列表
     *
     * @param filePojo
     */
    private void onWitnessReplaced(LaFilePojo filePojo) {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        // The returned file's getIndexInList picks the slot. Example: with a list of 3, index 1
        // removes entry 1 and inserts the new file there, while index 3 or -1 appends it at the
        // end; a null file gives index -1 and adds nothing.
        int index = -1;
        if (null != filePojo) {
            index = filePojo.getIndexInList();
        }
        if (index >= 0 && index <= pagePojo.getWitnessDataUploadFiles().size() - 1) {
            pagePojo.getWitnessDataUploadFiles().remove(index);
            if (null != filePojo) {
                pagePojo.getWitnessDataUploadFiles().add(index, filePojo);
            }
        } else {
            if (null != filePojo) {
                pagePojo.getWitnessDataUploadFiles().add(filePojo);
            }
        }
        mRootView.resetForm();
    }

    /**
     * 上传见证资料
     *
     * @param pathList
     */
    public void uploadWitnessFiles(List<String> pathList) {
        if (null != mRootView) {
            mRootView.showLoading();
        }
        // Paths are validated for this plan with type "4", edit mode and tenant. Each finished
        // upload is appended through onNext, so files finished before an error stay in the list,
        // and both ending paths hide the spinner and reset the form.
        CommUploadUtil.uploadFileWithResult(CommUploadUtil.initValidUploadPathList(pagePojo.getCheckPlanPojo().getCheckPlanId() + "", "4", pagePojo.isPageEdit(), pagePojo.getCheckPlanPojo().getTenantId(), pagePojo.getCheckPlanPojo().getCheckPlanId() + "", pathList), new LbCallBack<LaFilePojo>() {
            @Override
            public void onNext(LaFilePojo filePojo) {
                pagePojo.getWitnessDataUploadFiles().add(filePojo);
            }

            @Override
            public void onComplete() {
                if (null == mRootView) {
                    return;
                }
                mRootView.hideLoading();
                mRootView.resetForm();
                AL_DialogUtil.showToast(mRootView.getBindActivity(), "文件上传成功");
            }

            @Override
            public void onError(Throwable throwable) {
                if (null == mRootView) {
                    return;
                }
                mRootView.hideLoading();
                mRootView.resetForm();
                mRootView.showMessage(throwable != null && LbStrUtil.isNotBlank(throwable.getMessage()) ? throwable.getMessage() : "文件上传失败!");
            }
        });
    }

    /**
     * 获取见证资料,从服务器
     */
    public void loadWitnessAttachments() {
        // Fetches the plan's type "4" attachments; onWitnessFilesLoaded replaces the whole witness
        // list even when the view is gone.
        CommFileUtil.getAttachmentListWithResult(pagePojo.getCheckPlanPojo().getCheckPlanId() + "", "4", list -> onWitnessFilesLoaded(list), throwable -> onAttachmentLoadError(throwable));
    }

    private void onWitnessFilesLoaded(List<LaAttachmentPojo> resultPojoList) {
        pagePojo.getWitnessDataUploadFiles().clear();
        if (null != resultPojoList && !resultPojoList.isEmpty()) {
            for (LaAttachmentPojo attachment : resultPojoList) {
                // Each attachment becomes an edit-tagged file on editable pages and a view-tagged
                // file otherwise, carrying the plan's tenant.
                pagePojo.getWitnessDataUploadFiles().add(new LaFilePojo(pagePojo.isPageEdit() ? LaFilePojo.FILE_TAG_EDIT : LaFilePojo.FILE_TAG_VIEW).init(attachment).setTenantId(pagePojo.getCheckPlanPojo().getTenantId()));
            }
        }

        if (null != mRootView) {
            mRootView.resetForm();
        }
    }

    //附件获取异常
    private void onAttachmentLoadError(Throwable throwable) {
        // A failed fetch keeps the current list and only resets the form.
        if (null == mRootView) {
            return;
        }
        mRootView.resetForm();
    }

    //endregion 见证资料处理

    //region Gzs资料

    //上传Gzs资料
    public void uploadGzsFiles(List<String> pathList) {
        if (null != mRootView) {
            mRootView.showLoading();
        }
        // Gzs files use attachment type "10" and are refreshed through clearReformList instead of
        // resetForm; otherwise the flow matches the witness upload.
        CommUploadUtil.uploadFileWithResult(CommUploadUtil.initValidUploadPathList(pagePojo.getCheckPlanPojo().getCheckPlanId() + "", "10", pagePojo.isPageEdit(), pagePojo.getCheckPlanPojo().getTenantId(), pagePojo.getCheckPlanPojo().getCheckPlanId() + "", pathList), new LbCallBack<LaFilePojo>() {
            @Override
            public void onNext(LaFilePojo filePojo) {
                pagePojo.getGzsUploadFiles().add(filePojo);
            }

            @Override
            public void onComplete() {
                if (null == mRootView) {
                    return;
                }
                mRootView.hideLoading();
                mRootView.clearReformList();
                AL_DialogUtil.showToast(mRootView.getBindActivity(), "文件上传成功");
            }

            @Override
            public void onError(Throwable throwable) {
                if (null == mRootView) {
                    return;
                }
                mRootView.hideLoading();
                mRootView.clearReformList();
                mRootView.showMessage(throwable != null && LbStrUtil.isNotBlank(throwable.getMessage()) ? throwable.getMessage() : "文件上传失败!");
            }
        });
    }

    public void replaceGzsFile(LaFilePojo netFilePojo) {
        if (null == netFilePojo) {
            return;
        }
        if (null != mRootView) {
            mRootView.showLoading();
        }
        CommUploadUtil.replaceFileWithResult(netFilePojo, filePojo -> onGzsReplaced(filePojo), throwable -> onReplaceFileError(throwable));
    }

    private void onGzsReplaced(LaFilePojo filePojo) {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        int index = -1;
        if (null != filePojo) {
            index = filePojo.getIndexInList();
        }
        // Same slot rule as onWitnessReplaced, applied to the Gzs list.
        if (index >= 0 && index <= pagePojo.getGzsUploadFiles().size() - 1) {
            pagePojo.getGzsUploadFiles().remove(index);
            if (null != filePojo) {
                pagePojo.getGzsUploadFiles().add(index, filePojo);
            }
        } else {
            if (null != filePojo) {
                pagePojo.getGzsUploadFiles().add(filePojo);
            }
        }
        mRootView.clearReformList();
    }

    private void onReplaceFileError(Throwable throwable) {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(throwable != null && LbStrUtil.isNotBlank(throwable.getMessage()) ? throwable.getMessage() : "编辑替换失败!");
    }

    /**
     * 获取Gzs资料,从服务器
     */
    public void loadGzsAttachments() {
        // Type "10" attachments replace the Gzs list in the same way the witness list is rebuilt.
        CommFileUtil.getAttachmentListWithResult(pagePojo.getCheckPlanPojo().getCheckPlanId() + "", "10", list -> onGzsFilesLoaded(list), throwable -> onFileFetchError(throwable));
    }

    private void onGzsFilesLoaded(List<LaAttachmentPojo> resultPojoList) {
        pagePojo.getGzsUploadFiles().clear();
        if (null != resultPojoList && !resultPojoList.isEmpty()) {
            for (LaAttachmentPojo attachment : resultPojoList) {
                pagePojo.getGzsUploadFiles().add(new LaFilePojo(pagePojo.isPageEdit() ? LaFilePojo.FILE_TAG_EDIT : LaFilePojo.FILE_TAG_VIEW).init(attachment).setTenantId(pagePojo.getCheckPlanPojo().getTenantId()));
            }
        }

        if (null != mRootView) {
            mRootView.clearReformList();
        }
    }

    //附件获取异常
    private void onFileFetchError(Throwable throwable) {
        if (null == mRootView) {
            return;
        }
        mRootView.clearReformList();
    }

    //endregion Gzs资料

    //region 完成任务生成报告

    /**
     * 完成生成报告
     *
     * @param param 参数
     */
    public void finishCheckTask4(Map<String, String> param) {
        // Finishes the task on the server by check log id, then asks for a report with the given
        // parameters and opens the returned report id. The task-list refresh event is posted as
        // soon as finishing succeeds, before the report exists.
        if (null != mRootView) {
            mRootView.showLoading();
        }

        mModel
                .finishCheckTask(pagePojo.getCheckLog().getCheckLogId() + "")
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> generateReport(param, result))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onOpenReportResult(result), throwable -> onFinishCheckError(throwable));
    }

    /**
     * 完成任务后生成报告的请求
     *
     * @param param  参数
     * @param result 完成任务结果
     * @return
     * @throws Exception
     */
    private ObservableSource<AL_NormalPojoResult<Long>> generateReport(Map<String, String> param, AL_NormalPojoResult result) throws Exception {
        if (null != result && result.isSuccess()) {
            //发送刷新通知
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_TASK_LIST_REFRESH));

            // A null parameter map is sent as an empty map.
            return mModel.generateCheckPlanReport(pagePojo.getCheckLog().getCheckLogId() + "", null == param ? new HashMap<String, String>() : param)
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView));
        } else {
            // A failed finish carries the server message, or the generic operation-failure text,
            // and no report is requested.
            return Observable.error(new Throwable(null != result && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate)));
        }
    }

    private void onFinishCheckError(Throwable throwable) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    private void onOpenReportResult(AL_NormalPojoResult<Long> result) throws Exception {
        if (null == mRootView) {
            return;
        }
        // A success with a null report id still counts as finished: the user is told, the list
        // refresh is posted again, and the page closes.
        if (null != result && result.isSuccess()) {
            if (null == result.getData()) {
                AL_DialogUtil.showToast(mRootView.getBindActivity(), "打开报告文件失败,关键信息(报告ID)为空");
                //发送刷新通知
                EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_TASK_LIST_REFRESH));
                //退出当前界面
                mRootView.killMyself();
                AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
                return;
            }
            // 生成报告后返回一个报告ID,根据id获取报告信息,再调用下载请求
            fetchReportAndDownload(result.getData() + "");
        } else {
            // A failed report generation keeps the page open and shows the server message or the
            // generic text.
            mRootView.showMessage(null != result && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
        }
    }

    /**
     * 根据报告Id获取报告信息,执行下载
     *
     * @param reportId
     */
    public void fetchReportAndDownload(String reportId) {
        // Looks up the report records by id; errors go to onRemoveAttachmentError, which hides the
        // spinner and shows the converted text.
        if (null != mRootView) {
            mRootView.showLoading();
        }
        mModel
                .getCheckReportList(reportId)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onReportListResult(result), throwable -> onRemoveAttachmentError(throwable));
    }

    /**
     * 根据报告列表下载报告文件
     *
     * @param result
     */
    private void onReportListResult(AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>> result) throws Exception {
        // A null or failed result, or one with no records, ends with a message instead of a
        // download.
        if (null == result || !result.isSuccess() || null == result.getData() || null == result.getData().getRecords() || result.getData().getRecords().size() <= 0) {
            if (null != mRootView) {
                mRootView.hideLoading();
            }
            if (null == mRootView) {
                return;
            }
            mRootView.showMessage("查看报告失败,暂未找到对应的报告数据");
            return;
        }
        //删除缓存的报告文件
        CommFileUtil.deleteCtLocalFile(LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getPropertyCompanyName()), CommReportUtil.getReportNosFromReport(result.getData().getRecords()), LbStrUtil.toValidStr(pagePojo.getDevicePojo().getDeviceCode()), "");

        //构造Pojo
        LaFilePojo checkReportPojo = new LaFilePojo();
        // Cached local report files for these report numbers are deleted first, so the download
        // fetches a fresh copy. The target pojo gets the tenant, the report ids from all records
        // as its bus id, and bus type "3".
        checkReportPojo.setTenantId(pagePojo.getCheckPlanPojo().getTenantId()).setFileBusId(CommReportUtil.getReportIdsFromReport(result.getData().getRecords())).setFileBusType("3");
        checkReportPojo.resetNetInfo();//存放地址

        // The local file name is derived from the report numbers and placed by
        // AL_FileUtil.getDataFile; the download then uses the pojo's file name with both flags
        // true.
        String fileName = CommFileUtil.getCpRnFileName(CommReportUtil.getReportNosFromReport(result.getData().getRecords()));
        checkReportPojo.resetLocalInfo(AL_FileUtil.getDataFile(fileName, false));//本地文件
        CommFileUtil.downViewReportFile(checkReportPojo.getFileName(), true, true, checkReportPojo, (filePojo) -> onReportFileDownloaded(result, filePojo), (throwable -> onReportDownError(throwable)));
    }

    private void onReportFileDownloaded(AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>> result, LaFilePojo filePojo) {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        // The view receives the downloaded file and the record list, read again from the captured
        // result.
        mRootView.showFileReport(filePojo, result.getData().getRecords());
    }

    //文件下载错误
    private void onReportDownError(Throwable throwable) {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    private void onRemoveAttachmentError(Throwable throwable) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    //endregion 完成任务生成报告

    //region 视频上传记录

    /**
     * 获取视频上传记录
     */
    public void refreshVideoUploadList() {
        // Fetches the plan's video upload records, stores them with true, then rebuilds pagePojo's
        // list from the local store's upload query, so the page shows what the store returns
        // rather than the raw response.
        if (null != mRootView) {
            mRootView.showLoading();
        }

        mModel
                .getVideoUploadList(pagePojo.getCheckPlanPojo().getCheckPlanId() + "")
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> onVideoUploadResult(result))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onVideoRecordsUploaded(result), throwable -> onVideoUploadError(throwable));
    }

    /**
     * 保存视频上传记录
     *
     * @param result
     * @return
     * @throws Exception
     */
    private ObservableSource<Boolean> onVideoUploadResult(AL_NormalPojoResult<List<LaVideoUploadPojo>> result) throws Exception {
        if (null != result && result.isSuccess()) {
            LaVideoUploadUtil.getInstance().saveVideoUploadList(result.getData(), true);
            //重新设置视频上传记录数据
            pagePojo.getVideoRecordUploadList().clear();
            pagePojo.getVideoRecordUploadList().addAll(LaVideoUploadUtil.getInstance().getVideoUploadListUpload(pagePojo.getCheckPlanPojo().getCheckPlanId() + ""));
        } else {
            return Observable.error(new Throwable(null != result && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata)));
        }
        return Observable.just(true);
    }

    /**
     * 获取视频上传记录失败
     *
     * @param throwable
     * @throws Exception
     */
    private void onVideoUploadError(Throwable throwable) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * 获取视频上传记录完成
     *
     * @param aBoolean
     * @throws Exception
     */
    private void onVideoRecordsUploaded(Boolean aBoolean) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();

        // An empty rebuilt list shows a message instead of refreshing the list; the upload dialog
        // is hidden in both cases.
        if (pagePojo.getVideoRecordUploadList().isEmpty()) {
            mRootView.showMessage("未获取到视频上传记录");
        } else {
            mRootView.refreshReportList();
        }
        mRootView.hideUploadDialog();
    }

    //endregion 视频上传记录

    //region 验证开工

    /**
     * 验证开工
     */
    public void verifyStart4() {
        // Verifies the start for the current check log with an empty second argument. Success
        // posts the task-list refresh and closes the page; failure keeps the page open with a
        // message.
        if (null != mRootView) {
            mRootView.showLoading();
        }

        mModel
                .verifyStart(pagePojo.getCheckLog().getCheckLogId() + "", "")
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onVerifyStartResult(result), throwable -> onVerifyStartError(throwable));
    }

    private void onVerifyStartResult(AL_NormalPojoResult result) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        if (null != result && result.isSuccess()) {
            //发送刷新通知
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_TASK_LIST_REFRESH));
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        } else {
            mRootView.showMessage(null != result && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
        }
    }

    private void onVerifyStartError(Throwable throwable) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    //endregion 验证开工

    //region 整改撤销

    /**
     * 整改撤销操作
     *
     * @param checkPlanId
     */
    public void removeBackUpAndExit(String checkPlanId) {
        // Takes the plan id from the caller rather than from pagePojo. Success posts the task-list
        // refresh, shows a toast with the server message or a fixed text, and closes the page.
        if (null != mRootView) {
            mRootView.showLoading();
        }

        mModel
                .removeCheckBackUpInfoAndExitReform(checkPlanId)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onRollbackResult(result), throwable -> onRollbackError(throwable));
    }

    private void onRollbackResult(AL_NormalPojoResult result) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        if (null != result && result.isSuccess()) {

            //发送刷新通知
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_TASK_LIST_REFRESH));
            AL_DialogUtil.showToast(mRootView.getBindActivity(), LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : "回退成功");
            //关闭当前界面
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        } else {
            mRootView.showMessage(null != result && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
        }
    }

    private void onRollbackError(Throwable throwable) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * 回退到进行中的检验任务
     *
     */
    public void rollbackToRunningTask4() {
        // Rolls the current plan back on the server. onFinishCheckResult closes the page with a
        // task-list refresh on success, or shows the message otherwise.
        if (null != mRootView) {
            mRootView.showLoading();
        }

        mModel
                .rollbackToRunningTask(pagePojo.getCheckPlanPojo().getCheckPlanId() + "")
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onFinishCheckResult(result), throwable -> onRollbackToRunningError(throwable));
    }

    private void onFinishCheckResult(AL_NormalPojoResult result) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        if (null != result && result.isSuccess()) {
            //发送刷新通知
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_TASK_LIST_REFRESH));
            //退出当前界面
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        } else {
            mRootView.showMessage(null != result && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
        }
    }

    private void onRollbackToRunningError(Throwable throwable) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    //endregion 整改撤销

    //region 视频设备连接

    /**
     * 恢复hat视频设备连接
     */
    @SuppressLint("MissingPermission")
    public void restoreHatConnection() {
        //没有视频见证项
        if (!TempUtil.isTempVideo(pagePojo.getTemplatePojo())) {
            // The hat device is reconnected only when the template has video, a hat entry exists
            // in pagePojo, that entry has no client yet and it is not syncing; when any condition
            // fails the method returns quietly.
            return;
        }
        //没有绑定视频见证设备
        VideoDevicePojoBase videoDevicePojo = pagePojo.getVideoDeviceHat();
        if (null == videoDevicePojo) {
            return;
        }
        //视频见证已经连接
        if (null != videoDevicePojo.getBlueClient()) {
            return;
        }
        //视频设备正在同步
        if (videoDevicePojo.isSyncIng()) {
            return;
        }

        // Whatever thread BlueClientManager calls back on, both handlers move to the Android main
        // thread before touching the view.
        BlueClientManager.getInstance().restoreHatConnect(hatClient -> scheduleHatConnected(hatClient), e -> scheduleBlueException(e));
    }


    private void scheduleHatConnected(BlueClientHat hatClient) {
        AndroidSchedulers.mainThread().scheduleDirect(() -> dismissView());
    }

    private void scheduleBlueException(BlueException e) {
        AndroidSchedulers.mainThread().scheduleDirect(() -> handleBlueException(e));
    }

    private void handleBlueException(BlueException e) {
        if (null == mRootView || null == e) {
            return;
        }

        mRootView.hideUploadDialog();
        // Only two error codes get a dialog: a camera error shows a unique message dialog, and the
        // app-update code offers to open the device connect page. Every other code just hides the
        // upload dialog.
        if (e.getErrorCode() == BlueException.CODE_CAMERA_ERROR) {
            UniqueMsgDialog.getInstance().showUniqueMsgDialog(mRootView.getBindActivity(), LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage() : "相机功能异常,将无法录制视频");
        } else if (e.getErrorCode() == BlueException.CODE_APP_UPDATE) {
            AL_DialogUtil.showMsgChooseDialog(mRootView.getBindActivity(), LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage() : "设备APP版本过低,需要升级,前去升级", (obj) -> gotoVideoDeviceConnect(obj));
        }
    }

    private void dismissView() {
        if (null == mRootView) {
            return;
        }
        mRootView.hideUploadDialog();
    }

    //前往视频设备连接页面
    private void gotoVideoDeviceConnect(Object object) {
        ClientUtil.gotoVideoDeviceConnect(mRootView.getBindActivity(), pagePojo.getVideoDeviceHat(), 60100);
    }

    /**
     * 重新初始化视频设备列表
     */
    public void reloadVideoDevices() {
        // Rebuilds only the video device list, on a new thread, with the same hat and pit rules as
        // initPageData; the spinner and the upload dialog are hidden afterwards.
        if (null != mRootView) {
            mRootView.showLoading();
        }
        Observable.just(true)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .map(aBoolean -> refreshVideoDeviceList(aBoolean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> onVideoDevicesReloaded(aBoolean), throwable -> onVideoDevicesReloadError(throwable));
    }

    /**
     * Package-private map step that returns its input, so the stream carries the same Boolean
     * through.
     */
    Boolean refreshVideoDeviceList(Boolean aBoolean) throws Exception {
        pagePojo.getVideoDeviceList().clear();
        //hat
        if (TempUtil.isTempVideo(pagePojo.getTemplatePojo())) {
            pagePojo.getVideoDeviceList().add(CheckTaskUtil.initVideoDevicePojoHat(pagePojo.getCheckPlanPojo().getCheckPlanId() + ""));
        }
        //pit
        if (TempUtil.isTempVideoPit(pagePojo.getTemplatePojo())) {
            List<BlueClientPit> bcpList = BlueClientManager.getInstance().getPitClientList();
            if (null != bcpList && !bcpList.isEmpty()) {
                for (BlueClientPit bcPit : bcpList) {
                    if (null == bcPit) {
                        continue;
                    }
                    pagePojo.getVideoDeviceList().add(CheckTaskUtil.initVideoDevicePojoPit(pagePojo.getCheckPlanPojo().getCheckPlanId() + "", bcPit.getMacAddress()));
                }
            }
        }
        return aBoolean;
    }

    private void onVideoDevicesReloaded(Boolean aBoolean) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        mRootView.hideUploadDialog();
    }

    private void onVideoDevicesReloadError(Throwable throwable) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(throwable != null && LbStrUtil.isNotBlank(throwable.getMessage()) ? throwable.getMessage() : LbStrUtil.getResStr(R.string.bl_error_getdata));
    }

    //endregion 视频设备连接

    //region 副检人员

    /**
     * 获取副检人员列表
     *
     * @param checkPlanPojo
     * @param consumer
     */
    public void loadViceCheckers(AL_CheckPlanPojo checkPlanPojo, LbConsumer<List<CheckerPojo>> consumer) {
        // A negative plan id is rejected, but 0 passes. A null result or null data becomes an
        // empty list, and the consumer receives CheckUtil's checker list built from the plan
        // passed in, not from pagePojo.
        if (null == checkPlanPojo || checkPlanPojo.getCheckPlanId() < 0) {
            return;
        }
        if (null != mRootView) {
            mRootView.showLoading();
        }
        mModel
                .getViceCheckByList(checkPlanPojo.getCheckPlanId() + "", new HashMap<>())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .map(result -> null != result && null != result.getData() ? result.getData() : new ArrayList<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> onViceCheckersLoaded(consumer, checkPlanPojo, list), throwable -> onViceCheckersError(throwable));
    }

    private void onViceCheckersLoaded(LbConsumer consumer, AL_CheckPlanPojo checkPlanPojo, List list) throws Exception {
        if (null != mRootView) {
            mRootView.hideLoading();
        }
        if (null == consumer) {
            return;
        }
        // With a null consumer only the spinner is hidden.
        consumer.onAccept(CheckUtil.initCheckerListNoCheckGroup(checkPlanPojo, list));
    }

    private void onViceCheckersError(Throwable throwable) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    //endregion 副检人员

    //region 修改检验日期

    /**
     * 修改检验日期,并重新生成报告编号
     *
     * @param date     新的检验日期
     * @param consumer 完成回调
     */
    public void changeCheckDate(Date date, LbConsumer consumer) {
        // Changes the check date on the server first and only afterwards locally. A copy of the
        // page log carries the new date with its version cleared; after the save succeeds, the
        // page log and plan are updated and stored, the report number is remade and the log is
        // fetched again. The consumer is called with null on both success and failure.
        if (null == date || null == pagePojo.getCheckLog()) {
            return;
        }
        if (pagePojo.getCheckLog().getCheckLogId() <= 0) {
            return;
        }
        if (null != mRootView) {
            mRootView.showLoading();
        }
        // A copy built with init(…, true) is sent, so the page's own log is untouched if the save
        // fails.
        AL_CheckLogPojo checkLogPojo = new AL_CheckLogPojo().init(pagePojo.getCheckLog(), true);
        //调整检验记录日期
        String dateStr = BL_DateUtil.formatDateTime(date, "yyyy-MM-dd HH:mm:ss");
        checkLogPojo.refreshCheckDate(dateStr, false);
        // The copy is sent without a version, as in the forced resubmits.
        checkLogPojo.setVersion(null);

        mModel
                .saveCheckLogData(BL_NetUtil.objToJsonBody(checkLogPojo), checkLogPojo.getNgIds())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> saveCheckLogDate(date, result))
                .flatMap(result -> fetchCheckLogAfterRemake(result))
                .flatMap(result -> saveCheckLogFromServer(result))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> onCheckDateSuccess(consumer, aBoolean), throwable -> onCheckDateError(consumer, throwable));
    }

    /**
     * Runs after a successful save. The returned version, when present, is copied to the page log,
     * the same date string is applied to it, and the log and plan are stored, with the plan's
     * preCheckDate taking the log's new check date. Then the report number is remade.
     */
    private ObservableSource<AL_NormalPojoResult> saveCheckLogDate(Date date, AL_NormalPojoResult result) throws Exception {
        if (null != result && result.isSuccess()) {
            //更新版本号
            if (null != result.getData() && null != ((AL_CheckLogPojo) result.getData()).getVersion()) {
                pagePojo.getCheckLog().setVersion(((AL_CheckLogPojo) result.getData()).getVersion());
            }
            //调整本地检验记录日期
            String dateStr = BL_DateUtil.formatDateTime(date, "yyyy-MM-dd HH:mm:ss");
            pagePojo.getCheckLog().refreshCheckDate(dateStr, false);

            AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog(), true);
            pagePojo.getCheckPlanPojo().setPreCheckDate(pagePojo.getCheckLog().getCheckDate());
            AL_CheckPlanUtil.getInstance().saveCheckPlanPojo(pagePojo.getCheckPlanPojo());
            //重新生成报告编号
            return mModel
                    .remakeReportNo(pagePojo.getCheckLog().getCheckLogId() + "");
        } else {
            return Observable.error(new Throwable(null != result && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_savedata)));
        }
    }

    /**
     * Reached only after the report number has been remade; it fetches the latest log by its id.
     */
    private ObservableSource<AL_NormalPojoResult<AL_CheckLogPojo>> fetchCheckLogAfterRemake(AL_NormalPojoResult result) throws Exception {
        if (null != result && result.isSuccess()) {
            //获取最新的检验记录信息
            return mModel
                    .getCheckLogById(pagePojo.getCheckLog().getCheckLogId() + "");
        } else {
            return Observable.error(new Throwable(null != result && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : "重新生成报告编号失败"));
        }
    }


    private ObservableSource<Boolean> saveCheckLogFromServer(AL_NormalPojoResult<AL_CheckLogPojo> result) throws Exception {
        if (null != result && result.isSuccess() && null != result.getData() && result.getData().getCheckLogId() > 0) {
            // The server log is merged into the page's log object with init(…, false) and stored
            // with true.
            pagePojo.getCheckLog().init(result.getData(), false);
            AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog(), true);
            return Observable.just(true);
        } else {
            return Observable.error(new Throwable(null != result && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata)));
        }
    }

    private void onCheckDateSuccess(LbConsumer consumer, Boolean aBoolean) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showToast(R.string.bl_success_operate);
        if (null != consumer) {
            consumer.onAccept(null);
        }
    }

    private void onCheckDateError(LbConsumer consumer, Throwable throwable) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        // The consumer is called with null here as well, before the error message is shown.
        if (null != consumer) {
            consumer.onAccept(null);
        }
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    //endregion 修改检验日期

    //region 备忘录推送

    /**
     * 推送备忘录结果
     *
     * @param bwlNo  备忘录编号
     * @param result 结果
     */
    public void pushBwlJx(String bwlNo, String result) {
        if (null != mRootView) {
            mRootView.showLoading();
        }
        // The result string is sent in a form body under "result", and the Bwl number as a
        // separate argument.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("result", result);

        mModel
                .pushBwlByAppJx(bwlNo, BL_NetUtil.mapToFormBody(paramMap))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result1 -> onPushBwlJxResult(result1), throwable -> onPushBwlJxError(throwable));
    }

    private void onPushBwlJxResult(AL_NormalPojoResult result) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        if (null != result && result.isSuccess()) {
            mRootView.showMessage(LbStrUtil.getResStr(R.string.bl_success_operate));
        } else {
            mRootView.showMessage(null != result && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
        }
    }

    private void onPushBwlJxError(Throwable throwable) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * True only in isNewLawsSzze mode with a template whose bwlUniqueNumBand is exactly "1".
     */
    public boolean isBwlUniqueNumEnabled() {
        if (!pagePojo.isNewLawsSzze()) {
            return false;
        }
        return pagePojo.getTemplatePojo() != null && BL_StringUtil.isValidString(pagePojo.getTemplatePojo().getBwlUniqueNumBand()) && pagePojo.getTemplatePojo().getBwlUniqueNumBand().equals("1");
    }

    /**
     * 推送备忘录
     *
     * @param bwlNo 备忘录编号
     */
    public void pushBwl(String bwlNo) {
        // Pushes a Bwl by its number with no extra body; the outcome is shown as a message either
        // way.
        if (null != mRootView) {
            mRootView.showLoading();
        }

        mModel
                .pushBwlByApp(bwlNo)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onPushBwlResult(result), throwable -> onPushBwlError(throwable));
    }

    /**
     * 推送备忘录完成
     *
     * @param result
     * @throws Exception
     */
    private void onPushBwlResult(AL_NormalPojoResult result) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        if (null != result && result.isSuccess()) {
            mRootView.showMessage(LbStrUtil.getResStr(R.string.bl_success_operate));
        } else {
            mRootView.showMessage(null != result && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
        }
    }

    private void onPushBwlError(Throwable throwable) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    //endregion 备忘录推送

    //region 模板配置

    public boolean isAutograph() {
        // Boxed flags are tested for null before being compared with 1, because unboxing a null
        // would throw.
        return pagePojo.getTemplatePojo() != null && pagePojo.getTemplatePojo().getIsAutograph() != null
                && pagePojo.getTemplatePojo().getIsAutograph() == 1;
    }

    /**
     * pagePojo itself is null-checked here, unlike in isAutograph, and getIsCustomerSignDate is
     * compared through intValue.
     */
    public boolean isCustomerSignDate() {
        return pagePojo != null && pagePojo.getTemplatePojo() != null && pagePojo.getTemplatePojo().getIsCustomerSignDate() != null
                && pagePojo.getTemplatePojo().getIsCustomerSignDate().intValue() == 1;
    }

    public boolean isNeedNextDate() {
        return pagePojo != null && pagePojo.getTemplatePojo() != null && pagePojo.getTemplatePojo().getNeedNextDateType() != null
                && pagePojo.getTemplatePojo().getNeedNextDateType().intValue() == 1;
    }

    /**
     * A string flag counts as on only when it equals "1" after toValidString.
     */
    public boolean isTemplatePaged() {
        return pagePojo != null && pagePojo.getTemplatePojo() != null
                && BL_StringUtil.toValidString(pagePojo.getTemplatePojo().getIsPage()).equals("1");
    }

    public boolean isTemplateSpeed() {
        return pagePojo != null && pagePojo.getTemplatePojo() != null
                && BL_StringUtil.toValidString(pagePojo.getTemplatePojo().getIsSpeed()).equals("1");
    }

    //endregion 模板配置

    //region 检验结果与待提交数据

    /**
     * 更新检验记录的检验结果描述
     */
    public void updateCheckResultDesc() {
        // Builds the log's result description from the numbers of items whose result is "2", via
        // CheckTaskUtil.getNgItemNoStr. More than ten numbers get a count suffix; for 12 items the
        // text ends with " ...等【12】项". When there are no such items the method returns early and
        // the previous description stays.
        if (null == pagePojo.getCheckLog()) {
            return;
        }
        List<String> noCheckItemNoList = AL_CheckItemUtil.getInstance().getCheckItemNoListSpecifyResult(pagePojo.getCheckPlanPojo().getCheckPlanId(), "2");
        if (null == noCheckItemNoList || noCheckItemNoList.isEmpty()) {
            return;
        }
        StringBuilder resultDesc = new StringBuilder();
        resultDesc.append(CheckTaskUtil.getNgItemNoStr(noCheckItemNoList));
        if (noCheckItemNoList.size() > 10) {
            resultDesc.append(String.format(" ...等【%s】项", noCheckItemNoList.size()));
        }
        pagePojo.getCheckLog().setCheckResultDesc(resultDesc.toString());
    }

    /**
     * 是否存在待提交的本地数据
     *
     * @return true-存在待提交数据
     */
    public boolean hasUnsubmittedData() {
        //查找待提交的再次检验记录
        AL_CheckLogPojo checkLogPojo = AL_CheckLogUtil.getInstance().getCheckLogPojoById(pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
        // Checks each source in turn and stops at the first pending one: the check log, the
        // backup, unsubmitted detail backups, waiting type "4" attachments for each detail and for
        // the plan, and dynamic values with filter "0". Video records are not part of this check.
        if (null != checkLogPojo && checkLogPojo.getCheckLogId() > 0 && !checkLogPojo.isSubmit()) {
            return true;
        }
        //查找待提交的检验记录备份
        AL_CheckBackUpPojo checkBackUpPojo = AL_CheckBackUpUtil.getInstance().getCbuPojo(pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
        if (null != checkBackUpPojo && LbStrUtil.isNotBlank(checkBackUpPojo.getCheckLogId()) && !checkBackUpPojo.isSubmit()) {
            return true;
        }

        List<AL_CheckLogDetailBackUpPojo> cldSubmitList = AL_CheckBackUpUtil.getInstance().getCldbuListWaitSubmit(pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
        if (null != cldSubmitList && !cldSubmitList.isEmpty()) {
            return true;
        }


        List<LaAttachmentPojo> attachmentList;
        //检验信息备份的见证资料
        List<AL_CheckLogDetailBackUpPojo> cldbuAllList = AL_CheckBackUpUtil.getInstance().getCldbuList(pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
        if (null == cldbuAllList) {
            cldbuAllList = new ArrayList<>();
        }
        for (AL_CheckLogDetailBackUpPojo cldbuPojo : cldbuAllList) {
            if (null == cldbuPojo) {
                continue;
            }
            //当前见证资料
            attachmentList = AL_AttachmentUtil.getInstance().getAttachmentListWaitSubmit(cldbuPojo.getCheckPlanDetailId() + "", "4");
            if (null != attachmentList && attachmentList.size() > 0) {
                return true;
            }
        }
        //附件文件
        List<LaAttachmentPojo> attachmentPojoList = AL_AttachmentUtil.getInstance().getAttachmentListWaitSubmit(pagePojo.getCheckPlanPojo().getCheckPlanId() + "", "4");
        if (null != attachmentPojoList && !attachmentPojoList.isEmpty()) {
            return true;
        }

        //动态参数
        List<AL_DynamicParamValuePojo> dpvPojoAllList = AL_DynamicParamUtil.getInstance().getDynamicParamValueList(pagePojo.getCheckPlanPojo().getCheckPlanId() + "", "0");
        if (null != dpvPojoAllList && dpvPojoAllList.size() > 0) {
            return true;
        }

        return false;
    }
    //endregion 检验结果与待提交数据

    //region 多视频上传

    /**
     * 校验视频文件的数字签名,未上传过的视频加入视频上传列表
     *
     * @param pathList
     * @param aBooleanConsumer
     * @param throwableConsumer
     */
    public void verifyAndUploadVideos(List<String> pathList, Consumer<LbResultPojo<List<LaVideoUploadPojo>>> aBooleanConsumer, Consumer<Throwable> throwableConsumer) {
        // First asks the server whether this plan, user and tenant may upload several videos; a
        // false answer or a failed call ends with an error message. Then each path is checked by
        // its SM3 signature in parallel, and the combined result goes to aBooleanConsumer.
        if (null != mRootView) {
            mRootView.showLoading();
        }
        mModel
                .isMulUploadVideos(pagePojo.getCheckPlanPojo().getCheckPlanId() + "", AL_UserUtil.getInstance().getUserId(), AL_UserUtil.getInstance().getTenantId())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> {
                    if (null != result && result.isSuccess()) {
                        // The data is cast to Boolean, so a payload of another type would throw a
                        // ClassCastException inside flatMap and reach the error consumer.
                        if ((Boolean) result.getData()) {
                            return Observable.just(pathList);
                        }
                        return Observable.error(new Throwable("不允许单台设备多人同时录制视频,请联系星禾客服!"));
                    }
                    // A failed call carries the server message or a fixed fallback text.
                    return Observable.error(new Throwable(null != result && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : "\u89c6\u9891\u4e0a\u4f20\u9a8c\u8bc1\u5931\u8d25"));
                })
                .flatMap(result -> verifyVideoUploads(result))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onVideoVerifyResult(aBooleanConsumer, result), throwable -> onVideoVerifyError(throwableConsumer, throwable));
    }

    private ObservableSource<LbResultPojo<List<LaVideoUploadPojo>>> verifyVideoUploads(List<String> pathList) throws Exception {
        if (null == pathList) {
            pathList = new ArrayList<>();
        }

        Observable<LbResultPojo<LaVideoUploadPojo>> observable;
        List<Observable<LbResultPojo<LaVideoUploadPojo>>> observableList = new ArrayList<>();
        // One request per path, each path passed through toValidStr first.
        for (String localPath : pathList) {
            observable = buildVideoUploadRequest(pagePojo.getCheckPlanPojo().getCheckPlanId() + "", LbStrUtil.toValidStr(localPath));
            observableList.add(observable);
        }
        //合并多个并发的网络请求
        return Observable.zip(observableList, objArray -> {
            boolean allSuccess = true;
            LbResultPojo<List<LaVideoUploadPojo>> resultPojo = new LbResultPojo<>(true, "未找到待上传的视频记录", new ArrayList<>());
            if (null != objArray && objArray.length > 0) {
                StringBuilder msgBuffer = new StringBuilder();
                List<LaVideoUploadPojo> videoUploadPojoList = new ArrayList<>();
                LbResultPojo resultPojoOne;
                for (Object obj : objArray) {
                    if (null == obj || !(obj instanceof LbResultPojo)) {
                        continue;
                    }
                    resultPojoOne = (LbResultPojo) obj;
                    if (!resultPojoOne.isSuccess()) {
                        allSuccess = false;
                        // The header line is added only once, before the first failure message.
                        if (LbStrUtil.isBlank(msgBuffer.toString())) {
                            msgBuffer.append("\n异常原因清单：");
                        }
                        msgBuffer.append("\n" + LbStrUtil.toValidStr(resultPojoOne.getMsg()));
                        continue;
                    }
                    // Successful values without a LaVideoUploadPojo payload are skipped.
                    if (null == resultPojoOne.getData()) {
                        continue;
                    }
                    if (!(resultPojoOne.getData() instanceof LaVideoUploadPojo)) {
                        continue;
                    }
                    videoUploadPojoList.add((LaVideoUploadPojo) resultPojoOne.getData());
                }
                resultPojo.setSuccess(allSuccess);
                resultPojo.setMsg(msgBuffer.toString());
                resultPojo.setData(videoUploadPojoList);
            }
            return resultPojo;
        });
    }

    /**
     * 建立对应的网络请求,判断视频是否已经存在
     *
     * @param checkPlanId
     * @param localPath
     * @return
     */
    private Observable<LbResultPojo<LaVideoUploadPojo>> buildVideoUploadRequest(String checkPlanId, String localPath) {
        // Builds the check for one path. An invalid file or a blank SM3 value fails at once
        // without a request; otherwise the server is asked whether the signature is already known.
        if (!LbFileUtil.isValidFile(localPath)) {
            return Observable.just(new LbResultPojo<>(false, String.format("%s：视频文件路径异常", LbFileUtil.getFileName(localPath))));
        }
        // The signature is whatever LbEncryptUtil.encryptBySm3 returns for the path, and a blank
        // value is treated as a failed calculation.
        String sm3Sign = LbEncryptUtil.encryptBySm3(localPath);
        if (LbStrUtil.isBlank(sm3Sign)) {
            return Observable.just(new LbResultPojo<>(false, String.format("%s：视频数字签名计算异常", LbFileUtil.getFileName(localPath))));
        }

        //校验视频数字签名
        Observable<LbResultPojo<LaVideoUploadPojo>> observable = mModel
                .isVideoHasUpload(sm3Sign)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> {
                    if (null != result && result.isSuccess()) {
                        // Data false means the video is not uploaded yet, so it passes; true or
                        // null means the signature already exists. A failed call gives the
                        // verification-failure message.
                        if (null != result.getData() && !((Boolean) result.getData())) {
                            //验证通过
                            LaVideoUploadUtil videoUploadUtil = LaVideoUploadUtil.getInstance();
                            // An existing upload record for this plan and path is reused. A new
                            // record gets the plan id as its check log id, and the path as its
                            // start, end and local path.
                            LaVideoUploadPojo uploadPojo = videoUploadUtil.getVideoUploadPojoByLocalPath(checkPlanId, localPath);
                            if (null == uploadPojo) {
                                //不存在,新增
                                uploadPojo = new LaVideoUploadPojo();
                                uploadPojo.setCheckLogId(checkPlanId);
                                uploadPojo.setMergeVideoStartPath(localPath);
                                uploadPojo.setMergeVideoEndPath(localPath);
                                uploadPojo.setVideoLocalPath(localPath);
                            }
                            // Tenant, creator, creation time and signature are refreshed even on a
                            // reused record, and its progress is reset: upload size 0 out of the
                            // file's current length, and an empty upload id.
                            uploadPojo.setTenantId(AL_UserUtil.getInstance().getTenantId());
                            uploadPojo.setCreateUser(AL_UserUtil.getInstance().getUserId());
                            uploadPojo.setCreateTime(BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss"));
                            uploadPojo.setVideoSm3Sign(sm3Sign);
                            // Uuid and address are both computed by VhUtil from the record's check
                            // log id and the local file name.
                            uploadPojo.setVideoUuid(VhUtil.getQCloudAddress(uploadPojo.getCheckLogId(), AL_FileUtil.getFileName(uploadPojo.getVideoLocalPath())));
                            uploadPojo.setAddress(VhUtil.getQCloudAddress(uploadPojo.getCheckLogId(), AL_FileUtil.getFileName(uploadPojo.getVideoLocalPath())));
                            //正常视频上传
                            uploadPojo.setVideoType("1");
                            uploadPojo.setVideoTotalSize(new File(uploadPojo.getVideoLocalPath()).length());
                            uploadPojo.setVideoUploadSize(0L);
                            uploadPojo.setUploadId("");
                            // The record is stored with false before the passing result is
                            // returned.
                            videoUploadUtil.saveVideoUploadPojo(uploadPojo, false);
                            return Observable.just(new LbResultPojo<>(true, "视频上传验证通过", uploadPojo));
                        }
                        //数字签名存在
                        return Observable.just(new LbResultPojo<>(false, String.format("%s：数字签名已存在", LbFileUtil.getFileName(localPath))));
                    }
                    //获取验证结果异常
                    return Observable.just(new LbResultPojo<>(false, String.format("%s：数字签名验证异常", LbFileUtil.getFileName(localPath))));
                });
        return observable;
    }

    /**
     * Hides the spinner first, then hands the combined result, including any failure list in its
     * message, to the caller's consumer.
     */
    private void onVideoVerifyResult(Consumer<LbResultPojo<List<LaVideoUploadPojo>>> consumer, LbResultPojo<List<LaVideoUploadPojo>> result) throws Exception {
        if (null != mRootView) {
            mRootView.hideLoading();
        }
        if (null == consumer) {
            return;
        }
        consumer.accept(result);
    }

    /**
     * Hides the spinner and forwards the throwable; a null consumer means the error is not
     * reported anywhere.
     */
    private void onVideoVerifyError(Consumer<Throwable> consumer, Throwable throwable) throws Exception {
        if (null != mRootView) {
            mRootView.hideLoading();
        }
        if (null == consumer) {
            return;
        }
        consumer.accept(throwable);
    }

    //endregion 多视频上传

    @Override
    public void onDestroy() {
        // The base class is torn down first, and then the injected framework references are
        // dropped; pagePojo is not cleared here.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

}
