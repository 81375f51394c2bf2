package com.project.bmp_business.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.CheckReportView;
import com.project.bmp_business.contract.CheckTaskModel;
import com.project.bmp_business.pojo.CheckTaskDetailPagePojo;
import com.project.bmp_z_comm.app.check.CheckUtil;
import com.project.bmp_z_comm.clientBlue.BlueClientManager;
import com.project.bmp_z_comm.clientBlue.pit.BlueClientPit;
import com.project.bmp_z_comm.pojo.CheckLayerPojo;
import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.bmp_z_comm.util.TempUtil;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.db.entity.AL_CheckBalanceFactorPojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerPojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamGroupPojo;
import com.project.zz_applibrary.db.entity.AL_InspectionScenePojo;
import com.project.zz_applibrary.db.entity.AL_ReportTemplatePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.util.AL_CheckBackUpUtil;
import com.project.zz_applibrary.db.util.AL_CheckBalanceFactorUtil;
import com.project.zz_applibrary.db.util.AL_CheckItemUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogUtil;
import com.project.zz_applibrary.db.util.AL_CheckPlanUtil;
import com.project.zz_applibrary.db.util.AL_DeviceUtil;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_DynamicParamUtil;
import com.project.zz_applibrary.db.util.AL_ReportTemplateUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_applibrary.pojo.pageGroup.AL_PageGroupPojo;
import com.project.zz_applibrary.util.LaPIUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class CheckTaskDetailPresenter extends BasePresenter<CheckTaskModel, CheckReportView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    CheckTaskDetailPagePojo pagePojo;

    /***
     * 更新检查的场景及检查项
     * */
    public void initCheckDetailList(String... sceneTypes) {
        // The three lists are emptied before they are rebuilt, so calling this again does not add
        // duplicates. If no scenes come back, they stay empty.
        pagePojo.getCheckDetailList().clear();
        pagePojo.getCheckLayerList().clear();
        pagePojo.getCheckLayerNoList().clear();
        List<AL_InspectionScenePojo> tcSceneList = new ArrayList<>();
        List<AL_CheckItemPojo> tcItemList = new ArrayList<>();
        //场景集合
        List<AL_InspectionScenePojo> tcScnList = CheckTaskUtil.getSceneListByCheckPlanId(pagePojo.getCheckPlanPojo().getCheckPlanId(),
                pagePojo.isItemGroupShowMine(),
                AL_UserUtil.getInstance().getUserId(),
                pagePojo.isPersonMain());
        if (tcScnList != null && !tcScnList.isEmpty()) {
            for (AL_InspectionScenePojo tc : tcScnList) {
                if (tc == null) {
                    continue;
                }
                // Scenes without a positive plan id or a scene type cannot be used to look up
                // items, so they are skipped.
                if (tc.getCheckPlanId() <= 0
                        || LbStrUtil.isBlank(tc.getSceneType())) {
                    continue;
                }
                //排除掉不需要显示的场景类型
                if (LbStrUtil.isInArray(tc.getSceneType(), sceneTypes)) {
                    continue;
                }
                //当前用户的，或空数据，都包含
                List<AL_CheckItemPojo> tcItemList2;
                // In "show mine" mode, only items for the current user are loaded, together with
                // the person-main flag.
                if (pagePojo.isItemGroupShowMine()) {
                    tcItemList2 = AL_CheckItemUtil.getInstance().getTcItemListCur(tc.getCheckPlanId(),
                            tc.getSceneType(),
                            AL_UserUtil.getInstance().getUserId(),
                            pagePojo.isPersonMain());
                } else {
                    tcItemList2 = AL_CheckItemUtil.getInstance().getTcItemList(tc.getCheckPlanId(), tc.getSceneType());
                }
                if (tcItemList2 == null || tcItemList2.isEmpty()) {
                    continue;
                }
                List<AL_CheckItemPojo> tempItems = new ArrayList<>();
                for (AL_CheckItemPojo tcItem : tcItemList2) {
                    if (tcItem == null) {
                        continue;
                    }
                    //是否存在必填点项
                    if (tcItem.isItemTagMust()) {
                        // One required item is enough to mark the whole scene as required. The
                        // flag is set on the scene object itself and is never cleared here.
                        tc.setItemTagMust(true);
                    }
                    //判断检查项是否支持附录的
                    if (!tcItem.isAppendixTypeLimit(pagePojo.getCheckPlanPojo().getAppendixType())) {
                        AL_CheckLogDetailPojo tcDetail = AL_CheckItemUtil.getInstance().getTbCheckLogDetailData(pagePojo.getCheckPlanPojo().getCheckPlanId(), tcItem.getCheckPlanDetailId());
                        //是否需要重新刷新下数据
                        if (CheckTaskUtil.showCheckLayer(tcItem)) {
                            CheckLayerPojo checkLayerClass = new CheckLayerPojo();
                            checkLayerClass.setCheckItemPojo(tcItem);
                            // When no detail has been saved yet, NOT_EXISTS_CHAR is stored instead
                            // of a layer value, so the layer entry is still created.
                            checkLayerClass.setCheckLayerValue(tcDetail != null ? LbStrUtil.toValidStr(tcDetail.getCheckLayer()) : AL_Constant.NOT_EXISTS_CHAR);
                            pagePojo.getCheckLayerList().add(checkLayerClass);
                        }
                        if (CheckTaskUtil.showCheckNoLayer(tcItem)) {
                            CheckLayerPojo checkLayerClass = new CheckLayerPojo();
                            checkLayerClass.setCheckItemPojo(tcItem);
                            checkLayerClass.setCheckLayerValue(tcDetail != null ? LbStrUtil.toValidStr(tcDetail.getNoCheckLayer()) : AL_Constant.NOT_EXISTS_CHAR);
                            pagePojo.getCheckLayerNoList().add(checkLayerClass);
                        }
                        // Scene-group items still feed the two layer lists above, but they never
                        // get answer text and are never counted as check items.
                        if (tcItem.getIsSceneGroup() == 1) {
                            //场景分组的不处理答案表，也不计入检查项
                            continue;
                        } else {
                            long answerGroupId = tcItem.getItemAnswerGroupId();
                            // A complex template's answer group replaces the item's own group, but
                            // only when its id parses to a value above 0; otherwise the item's
                            // group stays in use.
                            if (pagePojo.isComplex() && pagePojo.getTemplatePojo() != null && LbStrUtil.getLongFromStr(pagePojo.getTemplatePojo().getComplexAnswerGroupId()) > 0) {
                                answerGroupId = LbStrUtil.getLongFromStr(pagePojo.getTemplatePojo().getComplexAnswerGroupId());
                            }
                            List<AL_CheckItemAnswerPojo> tcAnswerList = AL_CheckItemUtil.getInstance().getTcItemAnswer(answerGroupId);
                            // Items with no saved detail keep whatever reason code and name they
                            // already carry.
                            if (tcDetail != null) {
                                tcItem.setCheckReasonCode(tcDetail.getResult());
                                for (AL_CheckItemAnswerPojo itemAnswer : tcAnswerList) {
                                    if (itemAnswer == null) {
                                        continue;
                                    }
                                    // The first answer whose id equals the saved reason fills in
                                    // the name. If none matches, the result code is still set and
                                    // the name is left as it was.
                                    if (itemAnswer.getItemAnswerId() == tcDetail.getCheckReason()) {
                                        tcItem.setCheckReasonName(itemAnswer.getAnswer());
                                        break;
                                    }
                                }
                            }
                        }
                        tcItemList.add(tcItem);
                    }
                    tempItems.add(tcItem);
                }
                // Every non-null item lands in tempItems, so after this removal tcItemList2 keeps
                // only entries that were null when fetched.
                tcItemList2.removeAll(tempItems);
                if (tcItemList2.size() > 0) {
                    tcSceneList.add(tc);
                }
            }
            // This only runs when at least one scene was returned. The detail list is rebuilt from
            // the scenes and items gathered above.
            CheckTaskUtil.reInitCheckDetailList(tcSceneList, tcItemList, pagePojo.getCheckDetailList());
        }
    }

    /***
     * 更新巴伍伦数
     * */
    public void pushBwlResult(String appJxId, String bwlValue) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        Map<String, Object> params = new HashMap<>();
        // The value is sent as a form body with the single field "result".
        params.put("result", bwlValue);
        mModel.pushBwlByAppJx(appJxId, BL_NetUtil.mapToFormBody(params))
                .subscribeOn(Schedulers.newThread()) //请求数据在新线程
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)) //使用管理器，绑定生命周期
                .observeOn(AndroidSchedulers.mainThread()) //回到主线程处理请求结果
                .subscribe(netBackPojo -> {
                    onUpdateResult(netBackPojo);
                }, t -> {
                    onDownloadError(t);
                });
    }

    /***
     * 提交复检
     * */
    public void submitRecheck() {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        Map<String, Object> params = new HashMap<>();
        List<String> checkPlanIds = new ArrayList<>();
        // The server takes a list of plan ids, but only the current plan is ever sent.
        checkPlanIds.add(pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
        params.put("checkPlanIds", checkPlanIds);
        // The recheck time is the device's current local time, formatted to the second.
        params.put("recheckDate", BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss"));
        mModel.saveCheckData(params)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(netBackPojo -> {
                    handleSaveResult(netBackPojo);
                }, t -> {
                    showConvertedNetError(t);
                });
    }

    /***
     * 加载动态参数
     * @param filterDynamicGroup 不需要展示的动态参数组名称
     * */
    public void loadDynamicGroups(List<String> filterDynamicGroup) {
        // The global map must be filled before the page groups are built, because every group
        // receives that map for its expressions.
        bindGlobalPojos();
        if (filterDynamicGroup == null) {
            filterDynamicGroup = new ArrayList<>();
        }
        pagePojo.getDynamicListOne().clear();
        pagePojo.getDynamicListTwo().clear();
        List<AL_DynamicParamGroupPojo> dList = AL_DynamicParamUtil.getInstance().getDynamicParamGroupList(pagePojo.getTemplatePojo().getId() + "",
                "",
                LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getAppendixType()),
                pagePojo.getCheckPlanPojo().getDyShowTag(false), true);
        if (dList != null && !dList.isEmpty()) {
            for (AL_DynamicParamGroupPojo d : dList) {
                if (d == null) {
                    continue;
                }
                String groupName = LbStrUtil.toValidStr(d.getGroupName());
                //过滤不需要展示的动态参数组
                if (LbStrUtil.isNotBlank(groupName) && filterDynamicGroup.contains(groupName)) {
                    continue;
                }
                AL_PageGroupPojo pageGroup = LaPIUtil.initPageGroupPojoByDynamicParam(d, pagePojo.getCheckLog().getCheckLogId() + "",
                        pagePojo.getCheckPlanPojo().getDyShowTag(false),
                        pagePojo.getGlobalBindPojoMap(), isConfirmTagBlocked(groupName), false);
                // Only group place "2" goes to the second list. Blank or any other value falls
                // back to the first list.
                if (LbStrUtil.toValidStr(d.getGroupPlace()).equals("2")) {
                    pagePojo.getDynamicListTwo().add(pageGroup);
                } else {
                    pagePojo.getDynamicListOne().add(pageGroup);
                }
            }
        }
    }

    /***
     * 获取检查人
     * */
    public void refreshCheckPersons() {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // The people lookup and the lock request run one after the other on the background thread,
        // and only the lock result reaches the view.
        loadCheckPersons2()
                .subscribeOn(Schedulers.newThread()) //请求数据在新线程
                .flatMap(pList -> lockCheckPerson(pList))
                .observeOn(AndroidSchedulers.mainThread()) //回到主线程处理请求结果
                .subscribe(netBackPojo -> {
                    onOperationResult(netBackPojo);
                }, t -> {
                    showNetErrorLabel(t);
                });
    }

    /**
     * 初始化检查任务信息
     */
    public void initTaskData() throws Exception {
        AL_CheckPlanPojo taskPojo = null;
        // The plan is always reloaded from the local database by id. The copy passed into the page
        // only supplies that id.
        if (pagePojo.getCheckPlanPojo() == null || pagePojo.getCheckPlanPojo().getCheckPlanId() <= 0) {
            //必须依赖任务ID
        } else {
            taskPojo = AL_CheckPlanUtil.getInstance().getCheckPlanPojoByPlanId(pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
        }
        //数据校验，直接报错退出
        if (taskPojo == null) {
            throw new Exception("未找到对应的检验任务信息");
        }
        pagePojo.setCheckPlanPojo(taskPojo);
        AL_ReportTemplatePojo template = AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(pagePojo.getCheckPlanPojo().getReportTemplateId());
        //是否可以模板为空
        boolean isTempEmpty = CheckUtil.isTaskTempCanEmpty(pagePojo.getCheckPlanPojo(), template);
        if (template == null && !isTempEmpty) {
            throw new Exception("未找到对应的检验模板信息");
        }
        // When a missing template is allowed, the existing template object is kept and given only
        // the plan's template id, so later template getters act on that object.
        if (template == null) {
            pagePojo.getTemplatePojo().setReportTemplateId(LbStrUtil.getLongFromStr(pagePojo.getCheckPlanPojo().getReportTemplateId()));
        } else {
            pagePojo.setTemplatePojo(template);
        }
        //初始化相关状态
        pagePojo.initStatusByCheckPlanAndTemp(pagePojo.getCheckPlanPojo(), pagePojo.getTemplatePojo(), false);
        //检验设备
        AL_DeviceBasePojo taskDevice = AL_DeviceUtil.getInstance().getDevicePojo(pagePojo.getCheckPlanPojo().getDeviceId(),
                pagePojo.getDeviceSpecies());
        if (taskDevice == null) {
            throw new Exception("未找到对应的设备信息");
        }
        pagePojo.setDevicePojo(taskDevice);
        //场景列表
        List<AL_InspectionScenePojo> sceneList = CheckTaskUtil.getSceneListByCheckPlanId(pagePojo.getCheckPlanPojo().getCheckPlanId(),
                pagePojo.isItemGroupShowMine(),
                AL_UserUtil.getInstance().getUserId(),
                pagePojo.isPersonMain());
        // An empty scene list is fatal only when the template is required.
        if (sceneList.isEmpty()) {
            if (!isTempEmpty) {
                throw new Exception("检验任务对应的检验场景为空");
            }
        }
        //初始化一条检验记录信息
        createCheckLogIfAbsent();
        //备份信息
        pagePojo.setCheckBackUp(AL_CheckBackUpUtil.getInstance().getCbuPojo(pagePojo.getCheckPlanPojo().getCheckPlanId() + ""));
        //平衡因子信息
        AL_CheckBalanceFactorPojo cbfPojo = AL_CheckBalanceFactorUtil.getInstance().getCheckBalanceFactorPojoById(pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
        if (cbfPojo == null) {
            cbfPojo = new AL_CheckBalanceFactorPojo();
        }
        // The balance factor is always re-tied to the current check log id, whether it was loaded
        // or newly created.
        cbfPojo.setCheckLogId(pagePojo.getCheckLog().getCheckLogId());
        pagePojo.setCheckBalanceFactor(cbfPojo);
        //初始化视频检验设备
        pagePojo.getVideoDeviceList().clear();
        //添加视频管家的设备
        if (TempUtil.isTempVideo(pagePojo.getTemplatePojo())) {
            pagePojo.getVideoDeviceList().add(CheckTaskUtil.initVideoDevicePojoHat(pagePojo.getCheckPlanPojo().getCheckPlanId() + ""));
        }
        //添加蓝牙探头的设备
        if (TempUtil.isTempVideoPit(pagePojo.getTemplatePojo())) {
            List<BlueClientPit> clientList = BlueClientManager.getInstance().getPitClientList();
            if (clientList == null || clientList.isEmpty()) {
                //为空不处理
            } else {
                for (BlueClientPit client : clientList) {
                    if (client == null) {
                        continue;
                    }
                    pagePojo.getVideoDeviceList().add(CheckTaskUtil.initVideoDevicePojoPit(pagePojo.getCheckPlanPojo().getCheckPlanId() + "",
                            client.getMacAddress()));
                }
            }
        }
        pagePojo.getReformRemarkList().clear();
        List<AL_DictDataPojo> dictDataList = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevel(
                pagePojo.getCheckPlanPojo().isAp() ? "safety_remark_type" : "reform_remark",
                "2");
        if (dictDataList != null && dictDataList.size() > 0) {
            for (AL_DictDataPojo dict : dictDataList) {
                if (dict == null) {
                    continue;
                }
                AL_ChooseListPojo chooseListPojo = new AL_ChooseListPojo();
                // An option starts as chosen when its key appears in the merged reform remark
                // string stored on the check log.
                chooseListPojo.setChoose(LbStrUtil.isInMergeStr(pagePojo.getCheckLog().getReformRemark(), dict.getDictKey() + ""));
                chooseListPojo.setMultiple(false);
                chooseListPojo.setCode(dict.getDictKey() + "");
                chooseListPojo.setValue(LbStrUtil.toValidStr(dict.getDictValue()));
                chooseListPojo.setPojo(dict);
                pagePojo.getReformRemarkList().add(chooseListPojo);
            }
        }

        //如果模板上配置了巴伍伦数编码及版本,则需要重新给值下
        if (pagePojo.getCheckLog() != null && pagePojo.isNewLawsSzze()) {
            if(isBwlUniqueNumBandValid()) {
                String bwlBand = LbStrUtil.toValidStr(pagePojo.getCheckLog().getBwlUniqueNumBand());
                // The log is written back to the database only when its band differs from the
                // template's, so an unchanged band causes no save.
                if (!bwlBand.equals(pagePojo.getTemplatePojo().getBwlUniqueNumBand())) {
                    //重新给值下
                    pagePojo.getCheckLog().setBwlUniqueNumBand(pagePojo.getTemplatePojo().getBwlUniqueNumBand());
                    AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog(), null);
                }
            }
        }
        //动态参数
        List<String> filterDynamicGroup = new ArrayList<>();
        // The speed parameter group is hidden unless the log's speed flag is exactly "1".
        if (!LbStrUtil.toValidStr(pagePojo.getCheckLog().getIsSpeed()).equals("1")) {
            filterDynamicGroup.add(LbStrUtil.toValidStr(pagePojo.getTemplatePojo().getSpeedName()));
        }
        loadDynamicGroups(filterDynamicGroup);
        //初始化附录2表格表头数据
        buildAppendixTwoTable();
        //初始化场景检查项列表信息
        initCheckDetailList();
    }

    /***
     * 刷新检验记录
     * */
    public void loadCheckLog() {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        mModel.getCheckLogById(pagePojo.getCheckPlanPojo().getCheckPlanId() + "")
                .subscribeOn(Schedulers.newThread()) //请求数据在新线程
                .flatMap(netBackPojo -> {
                    // A missing body, a failed status or a log id of 0 or less are all treated as
                    // an error. The server message is used when present, or the generic resource
                    // text otherwise.
                    if (netBackPojo == null || !netBackPojo.isSuccess() || netBackPojo.getData() == null || netBackPojo.getData().getCheckLogId() <= 0) {
                        //提示消息,数据获取失败
                        String msg = netBackPojo != null && LbStrUtil.isNotBlank(netBackPojo.getMsg()) ? netBackPojo.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata);
                        return Observable.error(new Throwable(msg));
                    }
                    // If no local record exists, a new one is created, so the server data is
                    // always stored.
                    AL_CheckLogPojo resultPojo = AL_CheckLogUtil.getInstance().getCheckLogPojoById(netBackPojo.getData().getCheckLogId() + "");
                    if (resultPojo == null) {
                        resultPojo = new AL_CheckLogPojo();
                    }
                    //只把网络需要更新的字段赋值给记录对象
                    resultPojo.init(netBackPojo.getData(), false);
                    //存储到本地数据库，下面刷新要用
                    AL_CheckLogUtil.getInstance().saveCheckLogPojo(resultPojo, true);
                    return Observable.just(true);
                })
                .observeOn(AndroidSchedulers.mainThread()) //回到主线程处理请求结果
                .subscribe(isSuccess -> {
                    reloadAfterSave(isSuccess);
                }, t -> {
                    showRefreshError(t);
                });
    }

    /***
     * 同步任务信息
     * */
    public void syncCheckPersons() {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        loadCheckPersons2()
                .subscribeOn(Schedulers.newThread()) //请求数据在新线程
                .flatMap(pList -> lockTask(pList))
                .observeOn(AndroidSchedulers.mainThread()) //回到主线程处理请求结果
                .subscribe(netBackPojo -> {
                    onRefreshResult(netBackPojo);
                }, t -> {
                    onRequestFailed(t);
                });
    }

    /***
     * 绑定表达式里面用到的相关对象
     * */
    public void bindGlobalPojos() {
        // The map is cleared first so that objects from an earlier plan or a failed load do not
        // stay bound.
        pagePojo.getGlobalBindPojoMap().clear();
        if (pagePojo.getCheckPlanPojo() != null && pagePojo.getCheckPlanPojo().getCheckPlanId() > 0) {
            //检种数据
            AL_CheckPlanPojo mCheckPlan = AL_CheckPlanUtil.getInstance().getCheckPlanPojoByPlanId(pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
            if (mCheckPlan != null && mCheckPlan.getCheckPlanId() > 0) {
                // Each key is added only when its object loads with a positive id. Expressions
                // must expect any key to be absent.
                pagePojo.getGlobalBindPojoMap().put("CHECK_PLAN", mCheckPlan);
            }
            //检验记录数据
            AL_CheckLogPojo mCheckLog = AL_CheckLogUtil.getInstance().getCheckLogPojoById(pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
            if (mCheckLog != null && mCheckLog.getCheckLogId() > 0) {
                pagePojo.getGlobalBindPojoMap().put("CHECK_LOG", mCheckLog);
            }
            //检验平衡因子数据
            AL_CheckBalanceFactorPojo mCbf = AL_CheckBalanceFactorUtil.getInstance().getCheckBalanceFactorPojoById(pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
            if (mCbf != null && mCbf.getCheckLogId() > 0) {
                pagePojo.getGlobalBindPojoMap().put("CHECK_BALANCE_FACTOR", mCbf);
            }
        }
        if (pagePojo.getCheckPlanPojo() != null && LbStrUtil.isNotBlank(pagePojo.getCheckPlanPojo().getReportTemplateId())) {
            //模板数据
            AL_ReportTemplatePojo mTemplate = AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(pagePojo.getCheckPlanPojo().getReportTemplateId());
            if (mTemplate != null && mTemplate.getId() > 0) {
                pagePojo.getGlobalBindPojoMap().put("REPORT_TEMP", mTemplate);
            }
        }
        if (pagePojo.getCheckPlanPojo() != null && LbStrUtil.isNotBlank(pagePojo.getCheckPlanPojo().getDeviceId())) {
            //设备数据
            AL_DeviceBasePojo mDevice = AL_DeviceUtil.getInstance().getDevicePojo(pagePojo.getCheckPlanPojo().getDeviceId(), pagePojo.getDeviceSpecies());
            // The device id is a boxed value, so it is null-checked before it is compared.
            if (mDevice != null && mDevice.getDeviceId() != null && mDevice.getDeviceId() > 0) {
                pagePojo.getGlobalBindPojoMap().put("DEVICE", mDevice);
            }
        }
    }

}
