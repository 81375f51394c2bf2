/*
 * Shows a paged, pull-to-refresh list of inspection tasks whose query depends on pageType, and
 * drives the multi-step flow that starts an inspection from a list item. loadPage picks one
 * presenter loader by pageType and builds its request from fragment arguments in buildQueryParams;
 * the presenter then calls setButtonsEnabled, which commits loadedPageNo, ends the refresh and
 * redraws rows. Tapping the start button runs a chain of callbacks: permissions, toolbox
 * confirmation, face auth, Yc punch, custom report number, pre-check info with appendix and group
 * checks, checker selection and validation, presenter startTask, then prepareCheckStart. One
 * CheckStartInfo object travels through every step, and each step stops the chain quietly when its
 * guard fails.
 */
package com.project.bmp_a_top.applyform;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jess.arms.di.component.AppComponent;
import com.project.bmp_a_top.R;
import com.project.bmp_a_top.mvp.view.CheckPlanSelectView;
import com.project.bmp_a_top.di.DaggerCheckTaskListComponent;
import com.project.bmp_a_top.mvp.presenter.CheckTaskListPresenter;
import com.project.bmp_z_comm.adapter.CheckTaskListAdapter;
import com.project.bmp_z_comm.app.check.CheckUtil;
import com.project.bmp_z_comm.app.check.pojo.CheckStartInfo;
import com.project.bmp_z_comm.app.check.pojo.CheckerPojo;
import com.project.bmp_z_comm.mvp.ui.activity.FaceAuthActivity;
import com.project.bmp_z_comm.mvp.ui.activity.PunchYcActivity;
import com.project.bmp_z_comm.network.pojo.PreCheckInfoBean;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.bmp_z_comm.util.GoToUtil;
import com.project.bmp_z_comm.util.HatSpUtil;
import com.project.bmp_z_comm.widget.CheckerChooseDialog;
import com.project.bmp_z_comm.widget.ReportWitnessInfoDialog;
import com.project.bmp_z_comm.widget.pojo.WitnessInfoPojo;
import com.project.zz_applibrary.app.tenantGrid.LaGridUtil;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.pojo.LaReportWitnessInfoPojo;
import com.project.zz_applibrary.thirdapi.faceocr.LaFaceOcrApi;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.BL_Configure;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.callback.LbPmCb;
import com.project.zz_baselibrary.common.extend.BL_Fragment;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.util.LbPmUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

/**
 * 描述：检验任务列表
 */
public class CheckTaskListFragment2 extends BL_Fragment<CheckTaskListPresenter>
        implements CheckPlanSelectView {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    //配置展示列表的页面类型
    private int pageType = 0;
    //存储选择的对象
    private Map<String, AL_CheckPlanPojo> chooseMap = new HashMap<>();
    //当前页码
    private int pageNo = 1;
    //最近一次加载成功的页码
    private int loadedPageNo = 1;
    //DataList
    @Inject
    List<AL_CheckPlanPojo> checkPlanList;
    //Adapter
    private CheckTaskListAdapter adapter;
    /**
     * Created lazily by initWitnessDialog on the first non-empty witness result, then reused for
     * later taps with a new list each time.
     */
    private ReportWitnessInfoDialog witnessDialog;
    /**
     * Created lazily the first time showVerifyDialog runs and reused afterwards, so its tag, data
     * and callback are replaced on every show.
     */
    private CheckerChooseDialog checkerDialog;

    /**
     * Chooses the list loadPage requests: 0, 1, 6 and 2 are first-check lists, 3, 4, 7 and 5 the
     * complex ones, 8 and 9 the reform lists; any other value loads nothing. initAdapter reads it
     * once for the reform flag, so set it before the view is built.
     */
    public void setListType(int type) {
        pageType = type;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_top_fragment_check_task_list;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCheckTaskListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Views must be bound first, because initAdapter needs recyclerView and initRefreshListener
     * needs refreshLayout.
     */
    @Override
    protected void initView(View rootView) {
        bindViews(rootView);
        initAdapter();
        initRefreshListener();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The first load starts at page 1 through the same path as pull-to-refresh.
        loadPage(true);
    }

    //绑定控件
    private void bindViews(View view) {
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.bmp_top_fctl_refreshlayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.bmp_top_fctl_recyclerview);
    }

    //初始化Adapter
    private void initAdapter() {
        // Falls back to a local list if injection left it null; clearing drops rows from an
        // earlier view so the new adapter starts empty.
        if (checkPlanList == null) {
            checkPlanList = new ArrayList<>();
        }
        checkPlanList.clear();

        adapter = new CheckTaskListAdapter(getBindActivity(), checkPlanList);
        // Operate buttons and materials are shown and choose boxes hidden; pageType 8 or 9 marks
        // the rows as reform tasks.
        adapter.setShowOperate(true)
                .setShowMaterial(true)
                .setShowChoose(false)
                //是否为整改任务列表
                .setIsReformList(pageType == 8 || pageType == 9);
        // Single taps are routed by the id of the tapped child view in onItemClick; long taps show
        // template and device type details.
        adapter.setOnItemViewClickListener((view, position, pojo) -> onItemClick(view, position, pojo));
        adapter.setLongClickListener((view, position, pojo) -> onItemLongClick(view, position, pojo));
        recyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    //长按 item
    private void onItemLongClick(View view, int position, AL_CheckPlanPojo pojo) {
        // The label is looked up in the device_type dictionary by the task's device type, and both
        // it and the template id pass through toValidStr before being formatted into one message.
        String deviceTypeName = LbStrUtil.toValidStr(AL_DictDataUtil.getInstance().getDictValueByKey(
                "device_type", pojo.getDeviceType()));
        showMessage(String.format("模板ID：%s\n设备类型：%s",
                LbStrUtil.toValidStr(pojo.getReportTemplateId()),
                deviceTypeName));
    }

    //Item 单击的方法
    private void onItemClick(View view, int position, AL_CheckPlanPojo pojo) {
        // Null items and items whose checkPlanId is zero or negative are ignored before any branch
        // runs.
        if (pojo == null || pojo.getCheckPlanId() <= 0)
            return;

        //点击 - 查看见证人信息
        if (view.getId() == R.id.bmp_comm_ictl_witness_info_layout) {
            if (pojo.getCheckPlanId() <= 0) {
                showMessage("无效的检验任务ID");
            } else {
                // Witness info is requested by the task id as a string; showWitnessInfo handles a
                // null or empty answer.
                if (mPresenter == null) return;
                String id = pojo.getCheckPlanId() + "";
                mPresenter.loadWitnessInfo(id, witnessList -> showWitnessInfo(witnessList));
            }
        }
        //点击 - 开始检验
        else if (view.getId() == R.id.bmp_comm_ictl_operate_start) {
            // Starting needs a tool number on the user profile; a blank value stops here, before
            // any permission request.
            if (LbStrUtil.isBlank(AL_UserUtil.getInstance().getToolNum())) {
                showMessage("尚未维护工具箱,请至‘我的-工具箱号’维护自己的工具箱信息!");
                return;
            }

            // Entry to the start chain once permissions are granted; every later step runs only
            // from the previous step's callback.
            LbPmCb pmCb = requestCode -> {
                checkToolBoxThen(pojo, requestCode);
            };
            // Tasks needing face auth request camera and location together with a tip whose title
            // reads 检验 or 检测 depending on isJyTips; other tasks request location only, without a
            // tip.
            if (CheckUtil.isTaskFaceAuthMust(pojo)) {
                LbPmTips pmTips = new LbPmTips(String.format("开始%s", pojo.isJyTips() ? "检验" : "检测"),
                        "存储,相机,定位", "用于采集人脸信息进行人员验证并采集位置信息");
                String[] permission = LbPmUtil.mergePm(LbPmUtil.PM_CAMERA, LbPmUtil.PM_LOCATION);
                askPm(permission, 7001, pmTips, pmCb);
            } else {
                askPm(LbPmUtil.PM_LOCATION, 7001, null, pmCb, pmCb);
            }

        }
        //点击 - 撤回
        else if (view.getId() == R.id.bmp_comm_ictl_operate_cancle) {
            // On confirm, cancelTask hands the item to the presenter's verifyReject.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                    "请确认是否继续撤回",
                    (s) -> cancelTask(pojo, s));
        }
        //点击 - 任务撤回
        else if (view.getId() == R.id.bmp_comm_ictl_operate_callback) {
            // On confirm, revokeTask hands the item to the presenter's rollbackToRunningTask.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                    "确认操作任务撤回?",
                    (s) -> revokeTask(pojo, s));
        }
        //点击 - 整改，查看整改
        else if (pageType == 8 || pageType == 9) {
            // Taps anywhere else on an item open the reform detail on reform lists and the normal
            // detail otherwise, with isFirst false so no first-entry flag is added.
            openReformTaskDetail(pojo);
        }
        //点击 - 正常页面查看
        else {
            openCheckTaskDetail(pojo, false);
        }
    }

    //初始化 - 检验人员选择弹框
    private void initCheckerDialog() {
        // Sized to 95% of screen width and 65% of height; on a 1080x2340 px screen the int casts
        // give 1026x1521 px.
        checkerDialog = new CheckerChooseDialog(getBindActivity(),
                (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.95),
                (int) (BL_AppUtil.getScreenHeightPx(getBindActivity()) * 0.65));
    }

    //初始化 - 刷新
    private void initRefreshListener() {

        // Pull-down reloads page 1; pull-up asks for loadedPageNo + 1, and since loadedPageNo only
        // advances when setButtonsEnabled gets enable true, a load-more that ends with false is
        // retried with the same page number.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadPage(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadPage(true);
            }
        });
    }

    //初始化 - 配置送检见证人信息弹框
    private void initWitnessDialog() {
        // Sized to 95% of width and 90% of height; tapping an attachment inside opens it through
        // onWitnessFileClick.
        witnessDialog = new ReportWitnessInfoDialog(getBindActivity(),
                (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.95),
                (int) (BL_AppUtil.getScreenHeightPx(getBindActivity()) * 0.9));
        witnessDialog.setCallBack((dialog, fileOperatePojo) -> onWitnessFileClick(dialog, fileOperatePojo));
    }

    /**
     * A null or empty result shows a message instead of an empty dialog; otherwise the dialog is
     * created on first use, given the list and shown.
     */
    private void showWitnessInfo(List<LaReportWitnessInfoPojo> witnessSignPojoList) {
        if (witnessSignPojoList == null || witnessSignPojoList.isEmpty()) {
            showMessage("未获取到对应的数据");
        } else {
            if (witnessDialog == null) {
                initWitnessDialog();
            }
            witnessDialog.changeWitnessInfoList(witnessSignPojoList).show();
        }
    }

    //点击查看附件
    private void onWitnessFileClick(LbDialog dialog, WitnessInfoPojo pojo) {
        // Does nothing for a null entry or one without attachments; otherwise the file viewer
        // opens at the entry's operateIndex.
        if (pojo == null || pojo.getAnnexList().isEmpty()) {
            return;
        }
        CommFileUtil.goToViewFile(getBindActivity(), pojo.getAnnexList(), pojo.getOperateIndex());
    }

    //加载一页列表数据
    private void loadPage(boolean isFirst) {
        // Without a presenter nothing is requested and pageNo keeps its previous value.
        if (mPresenter == null) {
            return;
        }

        // Example: after pages 1 and 2 loaded, loadedPageNo is 2, so load-more asks for page 3; a
        // refresh resets to 1 whatever was loaded.
        if (isFirst) {
            pageNo = 1;
        } else {
            pageNo = loadedPageNo + 1;
        }

        //首检检验
        if (pageType == 0) {
            //[检验+核查]等待检验
            mPresenter.loadFirstCheckWaitTaskList(buildQueryParams(), isFirst);
        } else if (pageType == 1) {
            //[检验]检验中
            mPresenter.loadFirstCheckIngTaskList(buildQueryParams(), isFirst);
        } else if (pageType == 6) {
            //[核查]核查中
            mPresenter.loadFirstVerifyIngTaskList(buildQueryParams(), isFirst);
        } else if (pageType == 2) {
            //[检验]检验结束
            mPresenter.loadFirstCheckHasTaskList(buildQueryParams(), isFirst);
        }

        //复合检验
        else if (pageType == 3) {
            //[检验]等待检验
            mPresenter.loadComplexCheckWaitTaskList(buildQueryParams(), isFirst);
        } else if (pageType == 4) {
            //[检验]检验中
            mPresenter.loadComplexCheckIngTaskList(buildQueryParams(), isFirst);
        } else if (pageType == 7) {
            //[核查]核查中
            mPresenter.loadComplexVerifyIngTaskList(buildQueryParams(), isFirst);
        } else if (pageType == 5) {
            //[检验]检验结束
            mPresenter.loadComplexCheckHasTaskList(buildQueryParams(), isFirst);
        }

        //首检检验 - 整改
        else if (pageType == 8) {
            //[检验]待整改
            mPresenter.loadReformingTaskList(buildQueryParams(), isFirst);
        } else if (pageType == 9) {
            //[检验]待复查
            mPresenter.loadReformedTaskList(buildQueryParams(), isFirst);
        }

    }

    //任务撤回
    private void revokeTask(AL_CheckPlanPojo pojo, Object s) {
        // The dialog's second argument is not needed; the whole item goes to the presenter.
        if (mPresenter == null) return;
        mPresenter.rollbackToRunningTask(pojo);
    }

    //撤回
    private void cancelTask(AL_CheckPlanPojo pojo, Object s) {
        if (mPresenter == null) return;
        mPresenter.verifyReject(pojo);
    }

    /**
     * 构建 - 查询参数
     */
    private Map<String, String> buildQueryParams() {
        // current and size are sent on every request; each filter is added only when the fragment
        // arguments carry a usable value for it.
        Map<String, String> params = new HashMap<>();
        // current is the page number chosen by loadPage, sent as a string.
        params.put("current", pageNo + "");
        params.put("size", "10"); // 每页10条记录
        // Without arguments only paging is sent, so the list is unfiltered.
        if (getArguments() == null) {
            return params;
        }

        // 关键字模糊搜索
        if (getArguments().containsKey("likeValue")
                && BL_StringUtil.isValidString(getArguments().getString("likeValue"))) {
            // Text filters share one rule: the key must exist and its value must pass
            // isValidString, so missing or empty values are left out instead of sent blank.
            String likeValue = getArguments().getString("likeValue");
            params.put("likeValue", likeValue);
        }
        // 大设备种类
        if (getArguments().containsKey("deviceSpecies")
                && BL_StringUtil.isValidString(getArguments().getString("deviceSpecies"))) {
            String deviceSpecies = getArguments().getString("deviceSpecies");
            params.put("deviceSpecies", deviceSpecies);
        }
        // 使用单位
        if (getArguments().containsKey("propertyCompanyName")
                && BL_StringUtil.isValidString(getArguments().getString("propertyCompanyName"))) {
            String propertyCompanyName = getArguments().getString("propertyCompanyName");
            params.put("propertyCompanyName", propertyCompanyName);
        }
        // 项目名称
        if (getArguments().containsKey("villageName")
                && BL_StringUtil.isValidString(getArguments().getString("villageName"))) {
            String villageName = getArguments().getString("villageName");
            params.put("villageName", villageName);
        }
        // 设备注册代码
        if (getArguments().containsKey("deviceCode")
                && BL_StringUtil.isValidString(getArguments().getString("deviceCode"))) {
            String deviceCode = getArguments().getString("deviceCode");
            params.put("deviceCode", deviceCode);
        }
        // 出厂编号
        if (getArguments().containsKey("inCompanyNo")
                && BL_StringUtil.isValidString(getArguments().getString("inCompanyNo"))) {
            String inCompanyNo = getArguments().getString("inCompanyNo");
            params.put("inCompanyNo", inCompanyNo);
        }
        // 产品编号
        if (getArguments().containsKey("productNo")
                && BL_StringUtil.isValidString(getArguments().getString("productNo"))) {
            String productNo = getArguments().getString("productNo");
            params.put("productNo", productNo);
        }
        // 报告编号
        if (getArguments().containsKey("reportNo")
                && BL_StringUtil.isValidString(getArguments().getString("reportNo"))) {
            String reportNo = getArguments().getString("reportNo");
            params.put("reportNo", reportNo);
        }
        // 计划检测时间(开始)
        if (getArguments().containsKey("preCheckDate0")
                && BL_DateUtil.isValidDateString(getArguments().getString("preCheckDate0"))) {
            // Date bounds are sent only when the argument passes isValidDateString, and are
            // reformatted with the pattern yyyy-MM-dd before sending.
            String checkStart = BL_DateUtil.formatDateTime(
                    getArguments().getString("preCheckDate0"), "yyyy-MM-dd");
            params.put("preCheckDate0", checkStart);
        }
        // 计划检测时间(结束)
        if (getArguments().containsKey("preCheckDate1")
                && BL_DateUtil.isValidDateString(getArguments().getString("preCheckDate1"))) {
            // The end bound is checked separately from the start, so either bound can be sent
            // without the other.
            String checkEnd = BL_DateUtil.formatDateTime(
                    getArguments().getString("preCheckDate1"), "yyyy-MM-dd");
            params.put("preCheckDate1", checkEnd);
        }
        // 设备类型
        if (getArguments().containsKey("deviceType")
                && BL_StringUtil.isValidString(getArguments().getString("deviceType"))) {
            String type = getArguments().getString("deviceType");
            params.put("deviceType", type);
        }
        // 检测结果
        if (getArguments().containsKey("checkResult")
                && BL_StringUtil.isValidString(getArguments().getString("checkResult"))) {
            String checkResult = getArguments().getString("checkResult");
            params.put("checkResult", checkResult);
        }
        //是否生成报告
        if (getArguments().containsKey("isReport")
                && BL_StringUtil.isValidString(getArguments().getString("isReport"))) {
            String isReport = getArguments().getString("isReport");
            params.put("isReport", isReport);
        }
        //是否审批
        if (getArguments().containsKey("isApproval")
                && BL_StringUtil.isValidString(getArguments().getString("isApproval"))) {
            String isApproval = getArguments().getString("isApproval");
            params.put("isApproval", isApproval);
        }
        //检验人
        if (getArguments().containsKey("checkByIds")
                && BL_StringUtil.isValidString(getArguments().getString("checkByIds"))) {
            // Checker ids are passed on as one string, exactly as stored in the arguments.
            String checkByIds = getArguments().getString("checkByIds");
            params.put("checkByIds", checkByIds);
        }
        return params;
    }

    //保存状态前重置刷新控件
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Ends any running refresh or load-more with enable false before state is saved, which
        // also leaves loadedPageNo unchanged.
        setButtonsEnabled(false, false);
        super.onSaveInstanceState(outState);
    }

    //更新刷新控件状态并刷新列表
    @Override
    public void setButtonsEnabled(boolean enable, boolean isLoadMore) {
        // Only a load ending with enable true commits pageNo as the last loaded page and sets
        // load-more to isLoadMore; with false the load-more setting is left as it was.
        if (enable)
            loadedPageNo = pageNo;
        if (refreshLayout != null) {
            if (enable)
                refreshLayout.setEnableLoadMore(isLoadMore);
            // Both finishers run each time because the fragment does not track whether a refresh
            // or a load-more is in progress.
            refreshLayout.finishRefresh(enable);
            refreshLayout.finishLoadMore(enable);
        }
        if (adapter != null) {
            // Rows are rebound to the current video record check log id from HatSpUtil and redrawn
            // after every load, successful or not.
            adapter.setBindVideoRecordCheckLogId(HatSpUtil.getCurrentRecordCheckLogId()).notifyDataSetChanged();
        }
    }


    @Override
    public void clearSelection() {

    }

    //获取选择的对象
    @Override
    public Map<String, AL_CheckPlanPojo> getChooseMap() {
        // Recreates the map if it is null, so callers always receive a non-null map.
        if (chooseMap == null) {
            chooseMap = new HashMap<>();
        }
        return chooseMap;
    }

    @Override
    public void refreshPlanList() {
        // Removing qrcodeUuid means later starts send an empty qrcode id from validateSubmit.
        if (getArguments() != null) getArguments().remove("qrcodeUuid");
    }

    @Override
    public void setData(@Nullable Object data) {
        // Events arriving before the view exists are ignored.
        if (rootView == null) {
            return;
        }

        // A refresh-all message reloads from page 1; the hat check-task refresh message only
        // redraws rows with the current record log id, with no network load.
        if (data != null && data instanceof BL_MessageEvent) {
            BL_MessageEvent event = (BL_MessageEvent) data;
            if (LbStrUtil.toValidStr(event.getMessageId()).equals(BL_Configure.BL_FRAGMENT_REFRESH_ALL)) {
                loadPage(true);
            } else if (LbStrUtil.toValidStr(event.getMessageId()).equals(AL_Constant.AL_EB_HAT_CHECKTASK_REFRESH)) {
                if (adapter == null) return;
                adapter.setBindVideoRecordCheckLogId(HatSpUtil.getCurrentRecordCheckLogId()).notifyDataSetChanged();
            }

        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 描述：请求核查检测工具箱
     */
    private void checkToolBoxThen(AL_CheckPlanPojo pojo, int requestCode) {
        // Builds the CheckStartInfo from the tapped item; this one object is updated and passed
        // along by every later step.
        checkToolBox(new CheckStartInfo(pojo), info -> checkFaceAuthThen(info));
    }

    /**
     * 描述：请求核查人脸认证
     */
    private void checkFaceAuthThen(CheckStartInfo info) {
        // Continues to the Yc punch check only after face auth passes or is not needed.
        checkFaceAuth(info, info1 -> checkYcPunchThen(info1));
    }

    /**
     * 描述：请求是否需要盐城打卡
     */
    private void checkYcPunchThen(CheckStartInfo info) {
        // Continues to the report number choice after the punch step passes or is not needed.
        checkYcPunch(info, info1 -> checkCustomReportNoThen(info1));
    }

    /**
     * 描述：请求是否需要自定义编号
     */
    private void checkCustomReportNoThen(CheckStartInfo info) {
        // Continues to pre-check loading with any custom report number already set on info.
        checkCustomReportNo(info, info1 -> loadPreCheckThen(info1));
    }

    /**
     * 描述：开始检查前加载一些信息
     */
    private void loadPreCheckThen(CheckStartInfo info) {
        // The info handed on has passed the appendix and check group steps and may carry the
        // pending group list.
        loadPreCheckInfo(info, info1 -> checkCheckerModeThen(info1));
    }

    /**
     * 描述：是否可以选择单人还是多人
     */
    private void checkCheckerModeThen(CheckStartInfo info) {
        // The info reaching loadPlanDetailThen already holds the submitted checkers and has been
        // through the presenter's startTask.
        checkCheckerMode(info, info1 -> loadPlanDetailThen(info1));
    }

    /**
     * 描述：加载任务数据后打开详情
     */
    private void loadPlanDetailThen(CheckStartInfo info) {
        // Final step: the plan from prepareCheckStart goes to onCheckFinished, which opens its
        // detail with isFirst true.
        loadPlanDetail(info, pojo -> onCheckFinished(pojo));
    }


    //请求核查检测工具箱
    private void checkToolBox(CheckStartInfo info, LbConsumer<CheckStartInfo> onCallBack) {
        // Every step repeats this guard: a null callback, null info or invalid info ends the chain
        // with no message.
        if (onCallBack == null || info == null || !info.isValid()) {
            return;
        }

        //无需核查工具箱，直接继续
        if (!info.isToolCheckMust()) {
            // Tasks that need no toolbox check skip straight to the next step.
            onCallBack.onAccept(info);
            return;
        }

        if (mPresenter == null) {
            return;
        }
        // Fetches separately received tools and asks the user to confirm them; on failure the
        // error is shown and the chain stops.
        mPresenter.loadReceiveTools(toolNum -> confirmToolBox(onCallBack, info, toolNum),
                throwable -> showError(throwable));
    }

    //请求核查人脸认证
    private void checkFaceAuth(CheckStartInfo info, LbConsumer<CheckStartInfo> onCallBack) {
        if (onCallBack == null || info == null || !info.isValid()) {
            return;
        }


        // Face auth runs only when the task requires it; once camera permission is granted,
        // FaceAuthActivity opens.
        if (!info.isTaskFaceAuthMust()) {
            onCallBack.onAccept(info);
            return;
        }

        LbPmCb pmCb = requestCode -> {
            startFaceAuth(onCallBack, info, requestCode);
        };
        LbPmTips pmTips = new LbPmTips("人脸校验", "存储,相机", "用于采集人脸信息进行识别");
        askPm(LbPmUtil.PM_CAMERA, 7002, pmTips, pmCb);
    }

    //请求是否需要盐城打卡
    private void checkYcPunch(CheckStartInfo info, LbConsumer<CheckStartInfo> onCallBack) {
        if (onCallBack == null || info == null || !info.isValid()) {
            return;
        }

        if (!info.isYcPunchMust()) {
            onCallBack.onAccept(info);
            return;
        }
        // The punch page gets the task id, tag 0, and whether info has a non-blank YanPlanId; its
        // result intent decides in onPunchResult whether the chain goes on.
        Intent intent = new Intent(getBindActivity(), PunchYcActivity.class);
        intent.putExtra("bl_page_id", info.getCheckPlanIdStr());
        intent.putExtra("bl_page_tag", 0);
        intent.putExtra("hasLiftCode", LbStrUtil.isNotBlank(info.getYanPlanId()));
        goToPage(intent, 60012, result -> onPunchResult(onCallBack, info, result));
    }

    //请求是否需要自定义编号
    private void checkCustomReportNo(CheckStartInfo info, LbConsumer<CheckStartInfo> onCallBack) {
        if (onCallBack == null || info == null || !info.isValid()) {
            return;
        }

        // Tasks not requiring a custom report number continue without a dialog.
        if (!info.isTaskCustomReportNoMust()) {
            onCallBack.onAccept(info);
            return;
        }
        // Three choices: custom input goes to inputCustomReportNo, system-generated continues with
        // info unchanged, and cancel does not continue.
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                "是否自定义报告编号", "自定义生成",
                o -> inputCustomReportNo(onCallBack, info, o), "系统生成",
                s -> {
                    onCallBack.onAccept(info);
                }, "取消", s -> Functions.emptyConsumer());
    }

    //加载开始检验前的信息
    private void loadPreCheckInfo(CheckStartInfo info, LbConsumer<CheckStartInfo> onCallBack) {
        if (onCallBack == null || info == null || !info.isValid()) {
            return;
        }
        if (mPresenter == null) {
            return;
        }

        // The bean returned for the task id drives both appendix selection and check group
        // validation.
        mPresenter.loadPreCheckInfo(info.getCheckPlanIdStr(),
                preCheckInfoBean -> checkAppendixThen(info, onCallBack, preCheckInfoBean));
    }

    //选择检验人员后提交
    private void checkCheckerMode(CheckStartInfo info, LbConsumer<CheckStartInfo> onCallBack) {
        if (onCallBack == null || info == null || !info.isValid()) {
            return;
        }

        chooseCheckerMode(info, checkerList -> submitCheckerList(info, onCallBack, checkerList));
    }

    //正式开始检验之前
    private void checkAppendixThen(CheckStartInfo info, LbConsumer<CheckStartInfo> onCallBack, PreCheckInfoBean preCheckInfoBean) {
        // Appendices are handled first, then check groups, and only then the outer callback, so a
        // group error stops the chain even after appendices were submitted.
        checkAppendix(info, preCheckInfoBean,
                info1 -> checkCheckGroups(info1, preCheckInfoBean, info2 -> onCallBack.onAccept(info2)));
    }

    //正式开始检验之前 - 区分复合检验
    private void checkAppendix(CheckStartInfo info, PreCheckInfoBean preCheckInfoBean, LbConsumer<CheckStartInfo> onCallBack) {
        if (onCallBack == null || info == null || !info.isValid()) {
            return;
        }

        // Complex tasks skip appendix selection.
        if (info.isTaskComplex()) {
            onCallBack.onAccept(info);
            return;
        }

        // Appendices are offered only when the bean exists and its appendix choice is open; the
        // list is taken for the task's tenant id.
        List<AL_DictDataPojo> appendixList = preCheckInfoBean != null && preCheckInfoBean.isAppendixChooseOpen()
                ? preCheckInfoBean.getAppendixList(info.getTenantId())
                : new ArrayList<>();
        // A null or empty appendix list continues without asking.
        if (appendixList == null || appendixList.isEmpty()) {
            onCallBack.onAccept(info);
        } else {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "存在附录,是否前去选择附录", "选择附录",
                    o -> showAppendixPicker(appendixList, info, onCallBack, o), "直接开始",
                    s -> {
                        onCallBack.onAccept(info);
                    }, "取消", s -> Functions.emptyConsumer());
        }
    }

    /**
     * 描述：开始检验之前 - 校验检验分组
     */
    private void checkCheckGroups(CheckStartInfo info, PreCheckInfoBean preCheckInfoBean, LbConsumer<CheckStartInfo> onCallBack) {
        if (onCallBack == null || info == null || !info.isValid()) {
            return;
        }

        // Complex tasks also skip check group validation.
        if (info.isTaskComplex()) {
            onCallBack.onAccept(info);
            return;
        }

        List<AL_DictDataPojo> checkGroupList = preCheckInfoBean != null
                ? preCheckInfoBean.getCheckGroupList()
                : new ArrayList<>();
        // With fewer than two groups there is nothing to split among checkers, so the chain
        // continues without storing groups.
        if (checkGroupList.isEmpty() || checkGroupList.size() < 2) {
            onCallBack.onAccept(info);
            return;
        }

        // With two or more groups, one must be the master group; otherwise the chain stops with a
        // message.
        if (!CheckUtil.isCheckGroupHasMaster(checkGroupList)) {
            showMessage("模板对应项目分组维护异常,未维护【主检】分组");
            return;
        }


        // The groups are stored on info for checker selection, where the picker gives the master
        // group to the current user and the others to the chosen checker.
        info.setWaitCheckGroupList(checkGroupList);
        onCallBack.onAccept(info);
    }

    //开始检验之前 - 附录选择弹框
    private void showAppendixPicker(List<AL_DictDataPojo> appendixList, CheckStartInfo info, LbConsumer<CheckStartInfo> onCallBack, Object o) {
        // Multi-select picker; the chosen dictionary entries go to submitAppendixChoice.
        AL_DialogUtil.showDictPickerMul(getBindActivity(), "附录选择", appendixList,
                dictList -> {
                    submitAppendixChoice(info, onCallBack, dictList);
                });
    }

    //开始检验之前 - 提交选择的附录
    private void submitAppendixChoice(CheckStartInfo info, LbConsumer<CheckStartInfo> onCallBack, List<AL_DictDataPojo> dictList) {
        // An empty choice stops the chain with a message instead of continuing without appendices.
        if (dictList == null || dictList.isEmpty()) {
            showMessage("选择的数据为空");
            return;
        }
        if (mPresenter == null) {
            return;
        }
        // The chosen entries pass through getIdSetDictAll into the presenter call, and the chain
        // resumes only from its success callback.
        mPresenter.submitAppendixes(info.getCheckPlanIdStr(), LbStrUtil.getIdSetDictAll(dictList),
                idSetDict -> onCallBack.onAccept(info));
    }

    //录入自定义报告编号 - 弹框
    private void inputCustomReportNo(LbConsumer<CheckStartInfo> onCallBack, CheckStartInfo info, Object o) {
        String hintMessage = "请录入报告编号";
        // The entered text is stored by setCustomReportNo, whose returned info is passed to the
        // next step.
        AL_DialogUtil.showInputDialog(getBindActivity(), hintMessage,
                inputStr -> onCallBack.onAccept(info.setCustomReportNo(inputStr)));
    }

    private void loadPlanDetail(CheckStartInfo info, LbConsumer<AL_CheckPlanPojo> onCallBack) {
        if (onCallBack == null || info == null || !info.isValid()) return;
        if (mPresenter == null) return;
        // The presenter receives the callback directly, so the plan it produces goes to
        // onCheckFinished.
        mPresenter.prepareCheckStart(info, onCallBack);
    }

    //开始检验之前 ->选择检验形式 多人还是单人
    private void chooseCheckerMode(CheckStartInfo info, LbConsumer<List<CheckerPojo>> onCallBack) {
        if (onCallBack == null || info == null || !info.isValid()) {
            return;
        }

        // Single mode builds a one-entry list holding only the current user, seeded with the
        // pending check groups.
        BL_Consumer<Object> onSingleModeCallBack = o -> {
            List<CheckerPojo> checkerList = new ArrayList<>();
            checkerList.add(CheckUtil.initCheckerCur(info.getWaitCheckGroupList()));
            if (onCallBack != null) {
                onCallBack.onAccept(checkerList);
            }
        };
        BL_Consumer<Object> onMulModeCallBack = o -> {
            loadCheckersAndSubmit(info, onCallBack, o);
        };
        // Decision order: a single-only task goes single, a task requiring a vice checker goes
        // multi, and all others let the user choose; cancel ends the chain.
        if (info.isCheckerSingle()) {
            onSingleModeCallBack.onAccept(null);
        } else if (info.isTaskViceMust()) {
            onMulModeCallBack.onAccept(null);
        } else {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                    "请选择检验形式", "多人", onMulModeCallBack,
                    "单人", onSingleModeCallBack,
                    "取消", s -> Functions.emptyConsumer());
        }
    }

    //开始检验之前 ->选择检验形式 获取主检副检人员
    private void loadCheckersAndSubmit(CheckStartInfo info, LbConsumer<List<CheckerPojo>> onCallBack, Object o) {
        if (mPresenter == null) return;

        // Checkers assigned to the task come from the presenter and are screened in checkCheckers.
        mPresenter.loadAssignedCheckers(info, checkerList -> checkCheckersAndContinue(info, onCallBack, checkerList));
    }

    //开始检验之前 ->选择检验形式 获取主检副检人员 -> 核查主检副检人员 -> 弹框选择主检副检人员
    private void checkCheckersAndContinue(CheckStartInfo info, LbConsumer<List<CheckerPojo>> onCallBack, List<CheckerPojo> checkerList) {
        // The chosen checker list is passed up unchanged to submitCheckerList.
        checkCheckers(info, checkerList, onCheckerCallBack -> {
            onCallBack.onAccept(onCheckerCallBack);

        });
    }

    //请求核查主检副检人员 - 数据判断
    private void checkCheckers(CheckStartInfo info, List<CheckerPojo> checkerList, LbConsumer<List<CheckerPojo>> onCallBack) {
        if (onCallBack == null || info == null || !info.isValid()) return;

        // These flags are read once here and captured by the dialog callbacks below.
        boolean isViceMust = info.isTaskViceMust();
        boolean isVerifyOpen = info.isTaskVerifyOpen();
        boolean isVerifyCheck = info.isTaskVerifyCanCheck();
        List<AL_DictDataPojo> checkGroupList = info.getWaitCheckGroupList();
        boolean isCheckGroupMust = info.isCheckerGroupMust();

        // tempList holds every assigned checker except the current user.
        List<CheckerPojo> tempList = CheckUtil.filterCheckerNoCur(checkerList);
        // With no other checkers, the chain continues as is when neither vice nor verify is
        // needed; otherwise it names the missing role and stops. Example: verify open gives the
        // 校核人员 wording, and the work-plan note is added only when the grid work plan is on.
        if (tempList == null || tempList.isEmpty()) {
            //无需副检，也无需核查
            if (!isViceMust && !isVerifyOpen) {
                onCallBack.onAccept(checkerList);
                return;
            } else {
                String hintStr = String.format("该检验任务需要%s,未找到其他人员%s,请联系对应人员重新分配",
                        isVerifyOpen ? "校核人员" : (isViceMust ? "副检人员" : "其他人员"),
                        LaGridUtil.isWorkPlanOpen() ? "或对应人员的工作计划已失效" : "");
                showMessage(hintStr);
                return;
            }
        }

        // The simple picker is used when neither the multi-only case nor the direct verify case
        // applies.
        LbConsumer<Object> chooseMulCallBack = o -> {
            showCheckerPicker(tempList, checkerList, isVerifyOpen, checkGroupList, onCallBack, o);
        };
        LbConsumer<Boolean> requestVerifyCallBack = isVerify -> {
            showVerifyDialog(isVerifyOpen, isVerifyCheck, checkerList, checkGroupList, isCheckGroupMust, onCallBack, isVerify);
        };

        // A multi-only task opens the checker dialog without the verify tag; a task with verify
        // open that can check opens it with the tag; all other tasks use the simple picker.
        if (info.isCheckerMul()) {
            //任务不能单人，只可多人，直接展示选择
            requestVerifyCallBack.onAccept(false);
        } else if (isVerifyOpen && isVerifyCheck) {
            //直接选择校核人信息
            requestVerifyCallBack.onAccept(true);
        } else {
            chooseMulCallBack.onAccept(null);
        }
    }

    //展示检验员选择弹框
    private void showCheckerPicker(List<CheckerPojo> tempList, List<CheckerPojo> checkerList,
                                   boolean isVerifyOpen, List<AL_DictDataPojo> checkGroupList, LbConsumer<List<CheckerPojo>> onCallBack, Object o) {
        // The picker hands back one chosen CheckerPojo, and the result always lists the current
        // user first, followed by the chosen person when one was picked.
        AL_DialogUtil.showPojoPicker(getBindActivity(), "选择检验员", tempList, choosePojoList -> {
            List<CheckerPojo> newCheckerList = new ArrayList<>();

            // If the assigned list lacks the current user, a fresh entry is created with no
            // groups.
            CheckerPojo checkerPojoCur = CheckUtil.filterCheckerCur(checkerList);
            if (checkerPojoCur == null) {
                checkerPojoCur = CheckUtil.initCheckerCur(null);
            }
            //处理当前用户
            checkerPojoCur.setChoose(true);
            checkerPojoCur.setSign(true);
            checkerPojoCur.setVerify(false);
            checkerPojoCur.setVerifyCheck(false);
            // With verify open the current user takes every group; otherwise only the master
            // group.
            if (isVerifyOpen) {
                checkerPojoCur.setCheckGroupList(checkGroupList);
            } else {
                //绑定负责的检验分组信息
                AL_DictDataPojo chooseGroupList = CheckUtil.filterCheckGroupMaster(checkGroupList);
                checkerPojoCur.setCheckGroupList(chooseGroupList);
            }
            newCheckerList.add(checkerPojoCur);

            //选择的数据
            if (choosePojoList != null) {
                // The chosen person is marked as verifier when verify is open and then gets no
                // groups; otherwise they take all non-master groups.
                choosePojoList.setChoose(true);
                choosePojoList.setSign(true);
                choosePojoList.setVerify(isVerifyOpen);
                choosePojoList.setVerifyCheck(false);

                if (!isVerifyOpen) {
                    //绑定负责的检验分组信息
                    List<AL_DictDataPojo> chooseGroupList = CheckUtil.filterCheckGroupNoMaster(checkGroupList);
                    choosePojoList.setCheckGroupList(chooseGroupList);
                } else {
                    choosePojoList.setCheckGroupList((List<AL_DictDataPojo>) null);
                }

                newCheckerList.add(choosePojoList);
            }

            if (onCallBack != null) {
                onCallBack.onAccept(newCheckerList);
            }
        });
    }

    //弹框选择检验人员及校核人员
    private void showVerifyDialog(boolean isViceMust, boolean isVerifyOpen,
                                  List<CheckerPojo> checkerList, List<AL_DictDataPojo> checkGroupList,
                                  boolean isCheckGroupMust, LbConsumer<List<CheckerPojo>> onCallBack, Boolean isVerify) {
        // The dialog is reused, so its verify tag, page data and callback are reset on every show.
        if (checkerDialog == null) {
            initCheckerDialog();
        }
        // The verify tag is on only when isVerify is non-null and true.
        checkerDialog.changeVerifyTagInfo(isVerify != null && isVerify, isViceMust, isVerifyOpen)
                .changePageInfo(checkerList, checkGroupList)
                .setCallBack((dialog, checkerList2) -> {

                    // Validation decides whether the dialog closes; on any failure it stays open
                    // with a message.
                    validateCheckerSelection(isViceMust, isCheckGroupMust, checkGroupList, onCallBack, dialog, checkerList2);

                })
                .show();
    }

    //验证选择的数据
    private void validateCheckerSelection(boolean isViceMust, boolean isCheckGroupMust, List<AL_DictDataPojo> checkGroupList, LbConsumer<List<CheckerPojo>> onCallBack, LbDialog dialog, List<CheckerPojo> checkerList2) {
        List<CheckerPojo> tempList = CheckUtil.filterCheckerNoCur(checkerList2);
        // At least one person besides the current user is required before the dialog can close.
        if (tempList == null || tempList.isEmpty()) {
            showMessage("请选择副检人员");
            return;
        }
        // The isViceMust value here is the isVerifyOpen read in checkCheckers, passed on through
        // showVerifyDialog, so a verifier is required whenever the task has verify open.
        if (isViceMust && !CheckUtil.isCheckerVerifyHas(tempList)) {
            showMessage("请选择校核人员");
            return;
        }
        // When groups are mandatory, every checker needs a group and every group needs a checker;
        // checkers are checked first, and the message lists every name in the failing set.
        if (isCheckGroupMust) {
            List<CheckerPojo> checkerNoCheckGroup = CheckUtil.filterCheckerNoCheckGroup(checkerList2);
            if (checkerNoCheckGroup != null && !checkerNoCheckGroup.isEmpty()) {
                showMessage(String.format("检验员【%s】未配置检查项目,请先配置",
                        LbStrUtil.mergeChooseNameAll(",", checkerNoCheckGroup)));
                return;
            }
            List<AL_DictDataPojo> checkGroupNoChecker = CheckUtil.filterCheckGroupNoChecker(checkerList2, checkGroupList);
            if (checkGroupNoChecker != null && !checkGroupNoChecker.isEmpty()) {
                showMessage(String.format("检查项目【%s】未指定检验员,请先指定",
                        LbStrUtil.mergeDictName(",", checkGroupNoChecker)));
                return;
            }
        }


        if (onCallBack != null) {
            onCallBack.onAccept(checkerList2);
        }
        // The dialog closes only after the callback has run with the full selected list.
        dialog.close();
    }

    //确认使用的工具箱
    private void confirmToolBox(LbConsumer<CheckStartInfo> onCallBack, CheckStartInfo info, String toolNum) {
        // Confirming continues with info unchanged; a blank tool string is shown as 无.
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                String.format("是否使用%s号工具箱;\n单独领用的工具:%s",
                        AL_UserUtil.getInstance().getToolNum(), !LbStrUtil.isNotBlank(toolNum) ? "无" : toolNum),
                isCallBack -> {
                    onCallBack.onAccept(info);
                });
    }
    /**
     * 描述：请求核查人脸认证----打开人脸
     */
    private void startFaceAuth(LbConsumer<CheckStartInfo> onCallBack, CheckStartInfo info, int requestCode) {
        // The face SDK config is initialised before each launch, and the user's face auth id is
        // sent so the result can be matched.
        LaFaceOcrApi.getInstance().initConfig();
        Intent intent = new Intent(getBindActivity(), FaceAuthActivity.class);
        intent.putExtra("authUserId", AL_UserUtil.getInstance().getUserFaceAuthId());
        goToPage(intent, 60011, result -> verifyFaceUser(onCallBack, info, result));
    }

    /**
     * 描述：请求核查人脸认证----校验人脸结果
     */
    private void verifyFaceUser(LbConsumer<CheckStartInfo> onCallBack, CheckStartInfo info, Intent isSuccess) {
        // The result carries a comma-separated userId list; for example "a,b" passes when the
        // user's face auth id is a or b. A missing result or blank id shows a mismatch message and
        // ends the chain.
        String[] authUserIdList = null;
        if (isSuccess != null && isSuccess.hasExtra("userId")
                && LbStrUtil.isNotBlank(isSuccess.getStringExtra("userId"))) {
            authUserIdList = isSuccess.getStringExtra("userId").split(",");
        }
        if (authUserIdList != null &&
                LbStrUtil.isInArray(
                        AL_UserUtil.getInstance().getUserFaceAuthId(), authUserIdList)) {
            onCallBack.onAccept(info);
        } else {
            showMessage("人脸信息不匹配!");
        }
    }

    //请求是否需要盐城打卡 -- 数据保存
    private void onPunchResult(LbConsumer<CheckStartInfo> onCallBack, CheckStartInfo info, Intent result) {
        // Any non-null result counts as a successful punch and is recorded on info by
        // refreshYcPunchHas; a null result ends the chain with a message.
        if (result != null) {
            onCallBack.onAccept(info.refreshYcPunchHas());
        } else {
            showMessage("盐城签到失败!");
        }
    }


    //开始检验之前 ->选择检验形式 获取主检副检人员 -> 核查主检副检人员 -> 弹框选择主检副检人员 -> 数据验证
    private void submitCheckerList(CheckStartInfo info, LbConsumer<CheckStartInfo> onCallBack, List<CheckerPojo> checkerList) {
        // The chosen checkers are stored on info before validation; setSubmitCheckerList returns
        // the info that is validated.
        validateSubmit(info.setSubmitCheckerList(checkerList), info1 -> onCallBack.onAccept(info1));
    }

    //数据验证
    private void validateSubmit(CheckStartInfo info, LbConsumer<CheckStartInfo> onCallBack) {
        if (onCallBack == null || info == null || !info.isValid()) {
            return;
        }

        // The qrcode id from the arguments is attached when present and non-blank; otherwise an
        // empty string is set, as happens after refreshPlanList removes it.
        String qrCodeUuid = "";
        if (getArguments() != null && getArguments().containsKey("qrcodeUuid")
                && LbStrUtil.isNotBlank(getArguments().getString("qrcodeUuid"))) {
            qrCodeUuid = getArguments().getString("qrcodeUuid");
        }
        info.setQrcodeUuid(qrCodeUuid);

        List<CheckerPojo> checkerListSubmit = info.getSubmitCheckerList();
        CheckerPojo checkerPojoCur = CheckUtil.filterCheckerCur(checkerListSubmit);

        // The current user must be in the submitted list as the main checker, or the chain stops.
        if (checkerPojoCur == null) {
            showMessage("未关联到主检信息");
            return;
        }

        BL_Consumer<Object> submitTaskCallBack = o -> {
            submitTask(info, onCallBack, o);
        };
        List<CheckerPojo> checkerPojoList = CheckUtil.filterCheckerNoCur(checkerListSubmit);
        // A missing vice checker or missing verifier only triggers a warning dialog; confirming it
        // submits anyway.
        if (info.isTaskViceMust() && (checkerPojoList == null || checkerPojoList.isEmpty())) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                    "该任务需要副检但未指定,继续操作将会没有副检,请确认是否继续?", submitTaskCallBack);
        } else if (info.isTaskVerifyOpen() && !CheckUtil.isCheckerVerifyHas(checkerPojoList)) {
            //任务需要校核
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                    "该任务需要校核但未指定,继续操作将会没有校核,请确认是否继续?", submitTaskCallBack);
        } else {
            submitTaskCallBack.onAccept(null);
        }
    }

    //提交数据
    private void submitTask(CheckStartInfo info, LbConsumer<CheckStartInfo> onCallBack, Object o) {
        // startTask receives the continuation, so plan detail loading starts only when the
        // presenter calls back.
        if (mPresenter != null) {
            mPresenter.startTask(info, onCallBack);
        }
    }


    //开始检验完成后打开任务详情
    private void onCheckFinished(AL_CheckPlanPojo pojo) {

        // A null plan skips the detail page, but the list refresh event is posted either way.
        if (pojo != null) {
            openCheckTaskDetail(pojo, true);
        }

        //发送消息事件
        EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_TASK_LIST_REFRESH));
    }

    //打开任务详情页面
    public void openCheckTaskDetail(AL_CheckPlanPojo pojo, boolean isFirst) {
        // Species defaults to 1 when the item or its value is missing, and is passed as a string
        // to GoToUtil to get the detail intent.
        int deviceSpecies = 1;
        if (pojo != null && pojo.getDeviceSpecies() != null) deviceSpecies = pojo.getDeviceSpecies();
        GoToUtil.getInstance().gotoCheckTaskDetail(getBindActivity(), deviceSpecies + "", intent -> {
            // A null intent from GoToUtil opens nothing.
            if (intent == null) return;
            intent.putExtra("bl_page_id", pojo.getCheckPlanId() + "");
            // Editable tasks open in edit mode and others in view mode; the isFirst extra is added
            // only on the start path.
            intent.putExtra("bl_page_tag", pojo.isCheckTaskEdit() ? "bl_page_edit" : "bl_page_view");
            if (isFirst) {
                intent.putExtra("isFirst", true);
            }
            startActivity(intent);
            AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
        });
    }

    /**
     * 描述：网络请求失败
     */
    private void showError(Throwable t) {
        // Prefers the exception's message; a null throwable or blank message falls back to the
        // generic load-error string.
        String msg = t != null && LbStrUtil.isNotBlank(t.getMessage()) ? t.getMessage() : LbStrUtil.getResStr(R.string.bl_error_getdata);
        this.showMessage(msg);
    }

    //打开整改详情页面
    public void openReformTaskDetail(AL_CheckPlanPojo pojo) {
        // Uses the same species default as the check detail; edit or view mode comes from
        // isReformTaskEdit.
        int deviceSpecies = 1;
        if (pojo != null && pojo.getDeviceSpecies() != null) deviceSpecies = pojo.getDeviceSpecies();
        GoToUtil.getInstance().gotoReformTaskDetail(getBindActivity(), deviceSpecies + "", intent -> {
            intent.putExtra("bl_page_id", pojo.getCheckPlanId() + "");
            intent.putExtra("bl_page_tag", pojo.isReformTaskEdit() ? "bl_page_edit" : "bl_page_view");
            startActivity(intent);
            AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
        });
    }

}
