/*
 * Shows an elevator device found by a QR code uuid, its current check plan status and its report
 * list, and starts a check on that device. The presenter fills the injected pagePojo, and
 * refreshDeviceInfoPage redraws every view from that object. Starting a check is one chain of
 * callbacks: choose the report number, fetch pre-check info, choose appendixes, validate check
 * groups, choose checkers, submit through the presenter, then fetch the plan and open the task
 * detail page. Each step either hands a CheckStartInfo or a checker list to the next step, or
 * stops with a message or a cancelled dialog. Coming back from the detail page clears pagePojo and
 * queries the device again.
 */
package com.project.bmp_business.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.project.bmp_business.R;
import com.project.bmp_business.di.DaggerQrcodeDeviceInfoComponent;
import com.project.bmp_business.adapter.CheckReportListAdapter;
import com.project.bmp_business.contract.SelectView;
import com.project.bmp_business.mvp.presenter.QrcodeDeviceInfoPresenter;
import com.project.bmp_business.pojo.QrcodeDeviceInfoPagePojo;
import com.project.bmp_z_comm.app.check.CheckUtil;
import com.project.bmp_z_comm.app.check.pojo.CheckStartInfo;
import com.project.bmp_z_comm.app.check.pojo.CheckerPojo;
import com.project.bmp_z_comm.network.pojo.PreCheckInfoBean;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.bmp_z_comm.util.GoToUtil;
import com.project.bmp_z_comm.widget.CheckerChooseDialog;
import com.project.zz_applibrary.app.tenantGrid.LaGridUtil;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.AL_UserPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.callback.LbPmCb;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.util.LbPmUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import com.project.zz_applibrary.common.AL_Constant;

/**
 * Implements SelectView; refreshDeviceInfoPage and startCheck below are its overridden entry
 * points.
 */
public class QrcodeDeviceInfoActivity extends BL_Activity<QrcodeDeviceInfoPresenter> implements SelectView {

    private LinearLayout titleLayout;//标题布局
    private LinearLayout leftImgLayout;//左图标布局
    private ImageView leftImgView;//左图标
    private LinearLayout centerTitleLayout;//中间标题布局
    private TextView centerTitleView;//中间标题

    private LinearLayout deviceInfoLayout;//设备信息布局
    private LinearLayout tipsLayout;//检测提示布局
    private TextView tipsView;//检测提示
    private TextView useCompanyView;//使用单位
    private TextView maintainCompanyView;//维护保养单位
    private TextView deviceTypeView;//电梯类型
    private TextView inCompanyNoView;//内部编号
    private TextView deviceVarietyView;//电梯品种
    private TextView deviceCodeView;//设备代码
    private TextView useRegisterOrgView;//使用登记机关
    private TextView useRegisterNoView;//使用登记证号

    private LinearLayout operateLayout;//操作布局
    private TextView operateButton;//操作按钮

    private RecyclerView reportListView;//报告列表

    /*****************************数据********************************/
    @Inject
    QrcodeDeviceInfoPagePojo pagePojo;

    /**
     * Holds the same list instance as pagePojo.getReportList(), so filling that list and calling
     * refreshReportList is enough to redraw the reports.
     */
    private CheckReportListAdapter reportAdapter;

    /**
     * Created lazily on the first showCheckerDialog and then reused; every show reconfigures it.
     */
    private CheckerChooseDialog checkerDialog;

    /****************************函数**********************************/

    //根据计划刷新检测中提示
    private void updatePlanTips(LinearLayout tipsLayout, TextView tipsView, AL_CheckPlanPojo plan) {
        // On any null argument it returns early and leaves the tips layout as it was.
        if (tipsLayout == null || tipsView == null || plan == null) {
            return;
        }

        // Hidden first, so any status that no branch below matches (for example "1") ends with no
        // tip.
        tipsLayout.setVisibility(View.GONE);

        AL_UserPojo currPojo = AL_UserUtil.getInstance().getUserPojo();

        // With plan verification enabled for the logged-in user, the tip depends on the status and
        // on whether that user is the plan's main checker or its verifier; the user id is turned
        // into a string with + "" for the comparison.
        if (currPojo != null && currPojo.getEnabledPlanVerify() == 1) {
            if (LbStrUtil.toValidStr(plan.getPlanStatus()).equals("2")) {
                // Status "2" joins the checker name and the verifier name; names A and B give "A
                // 检验中，B 校验", and two blank names give empty text and a hidden layout.
                StringBuilder mainTips = new StringBuilder();
                if (LbStrUtil.isNotBlank(plan.getPlanOtherByName())) {
                    mainTips.append(plan.getPlanOtherByName() + " 检验中，");
                }
                if (LbStrUtil.isNotBlank(plan.getViceCheckByName())) {
                    mainTips.append(plan.getViceCheckByName() + " 校验");
                }

                tipsLayout.setVisibility(LbStrUtil.isNotBlank(mainTips.toString()) ? View.VISIBLE : View.GONE);
                tipsView.setText(mainTips.toString());
            } else if (LbStrUtil.toValidStr(plan.getPlanStatus()).equals("4")) {
                if (plan.currentIdIsCheckBy(currPojo.getId() + "")) {
                    tipsLayout.setVisibility(View.VISIBLE);
                    tipsView.setText("检测完成，待 " + LbStrUtil.toValidStr(plan.getViceCheckByName()) + " 校验");
                } else if (plan.currentIdIsViceCheckBy(currPojo.getId() + "")) {
                    tipsLayout.setVisibility(View.VISIBLE);
                    tipsView.setText("检测完成，请及时校验");
                } else {
                    tipsLayout.setVisibility(View.GONE);
                }
            } else if (LbStrUtil.toValidStr(plan.getPlanStatus()).equals("5")) {
                if (plan.currentIdIsCheckBy(currPojo.getId() + "")) {
                    tipsLayout.setVisibility(View.VISIBLE);
                    tipsView.setText("校验已由 " + LbStrUtil.toValidStr(plan.getViceCheckByName()) + " 驳回，请重新提交");
                } else if (plan.currentIdIsViceCheckBy(currPojo.getId() + "")) {
                    tipsLayout.setVisibility(View.VISIBLE);
                    tipsView.setText("已校验驳回");
                } else {
                    tipsLayout.setVisibility(View.GONE);
                }
            } else if (LbStrUtil.toValidStr(plan.getPlanStatus()).equals("6")) {
                if (plan.currentIdIsCheckBy(currPojo.getId() + "")) {
                    tipsLayout.setVisibility(View.VISIBLE);
                    tipsView.setText("校验通过，请及时生成报告");
                } else if (plan.currentIdIsViceCheckBy(currPojo.getId() + "")) {
                    tipsLayout.setVisibility(View.VISIBLE);
                    tipsView.setText("校验通过，待 " + LbStrUtil.toValidStr(plan.getPlanOtherByName()) + " 生成报告");
                } else {
                    tipsLayout.setVisibility(View.GONE);
                }
            }
        } else {
            // Without plan verification only status "2" shows a tip, and the wording 检验中 or 检测中
            // comes from isJyTips of the page's plan, not from the plan parameter.
            if (LbStrUtil.toValidStr(plan.getPlanStatus()).equals("2")) {
                tipsLayout.setVisibility(View.VISIBLE);
                tipsView.setText(String.format("%s %s", LbStrUtil.toValidStr(plan.getPlanOtherByName()), pagePojo.getCheckPlanPojo().isJyTips() ? "检验中" : "检测中"));
            }
        }
    }

    /**
     * Picks the people besides the current user from activeCheckers, the list loaded by
     * loadCheckers, and passes the final list to callback.
     */
    private void chooseCheckers(CheckStartInfo startInfo, List<CheckerPojo> activeCheckers, LbConsumer<List<CheckerPojo>> callback) {
        if (callback == null || startInfo == null || !startInfo.isValid()) {
            return;
        }

        boolean inlineMustHas = startInfo.isTaskViceMust();
        boolean inlineVerifyOpen = startInfo.isTaskVerifyOpen();
        boolean inlineVerifyCheckOpen = startInfo.isTaskVerifyCanCheck();
        List<AL_DictDataPojo> checkGroupList = startInfo.getWaitCheckGroupList();
        boolean checkGroupSelectedMust = startInfo.isCheckerGroupMust();
        // filterCheckerNoCur drops the current user, so only other people count as candidates.
        List<CheckerPojo> filterCheckers = CheckUtil.filterCheckerNoCur(activeCheckers);

        if (filterCheckers != null && !filterCheckers.isEmpty()) {
            LbConsumer<Object> callShowVicePickerCallBack = (value) -> {
                showCheckerPicker(filterCheckers, activeCheckers, inlineVerifyOpen, checkGroupList, callback, value);
            };

            LbConsumer<Boolean> callShowVerifyDialog = (value) -> {
                showCheckerDialog(inlineVerifyOpen, inlineVerifyCheckOpen, activeCheckers, checkGroupList, checkGroupSelectedMust, callback, value);
            };
            // A multi-person task opens the dialog with the verify tag off. A single-person task
            // opens the dialog with the tag on when verification is open and the verifier may
            // check, and otherwise opens a picker for one other person.
            if (startInfo.isCheckerMul()) {//多人检测
                callShowVerifyDialog.onAccept(false);
            } else {//单人检测
                if (inlineVerifyOpen && inlineVerifyCheckOpen) {
                    callShowVerifyDialog.onAccept(true);
                } else {
                    callShowVicePickerCallBack.onAccept(null);
                }
            }
            // The return keeps the no-candidate handling below for a null or empty candidate list.
            return;
        }

        //没有可选的其他人员
        if (!inlineMustHas && !inlineVerifyOpen) {
            callback.onAccept(activeCheckers);
            return;
        }

        // The message names verification staff before vice staff, and adds the expired work plan
        // hint only when work plans are enabled.
        showMessage(String.format("该检验任务需要%s,未找到其他人员%s,请联系对应人员重新分配",
                inlineVerifyOpen ? "校核人员" : inlineMustHas ? "副检人员" : "其他人员",
                LaGridUtil.isWorkPlanOpen() ? "或对应人员的工作计划已失效" : ""));
    }

    private void submitCheckers(CheckStartInfo startInfo, LbConsumer<CheckStartInfo> callback, List<CheckerPojo> checkers) {
        // The rest of the chain uses the CheckStartInfo returned by setSubmitCheckerList.
        CheckStartInfo confirmInfo = startInfo.setSubmitCheckerList(checkers);

        confirmSubmit(confirmInfo, callback);
    }

    private void confirmSubmit(CheckStartInfo startInfo, LbConsumer<CheckStartInfo> callback) {
        if (callback == null || startInfo == null || !startInfo.isValid()) {
            return;
        }

        // The submitted list must contain the current user as main checker; without that the
        // submit stops here.
        CheckerPojo curCheckers = CheckUtil.filterCheckerCur(startInfo.getSubmitCheckerList());
        if (curCheckers == null) {//提交的人员中须包含当前用户
            showMessage("未关联到主检信息");
            return;
        }

        List<CheckerPojo> viceCheckers = CheckUtil.filterCheckerNoCur(startInfo.getSubmitCheckerList());

        // The dialog's value is passed on, but startSubmit ignores it.
        BL_Consumer callSubmitConfirm = (value) -> {
            startSubmit(startInfo, callback, value);
        };

        // When a vice checker is required but none was chosen, the user is asked to confirm.
        // Otherwise, when verification is open but no chosen person is a verifier, the user is
        // asked instead. The order means at most one prompt is shown; with neither gap the submit
        // goes ahead at once.
        if (startInfo.isTaskViceMust() && (viceCheckers == null || viceCheckers.isEmpty())) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "该任务需要副检但未指定,继续操作将会没有副检,请确认是否继续?", callSubmitConfirm);
        } else if (startInfo.isTaskVerifyOpen() && !CheckUtil.isCheckerVerifyHas(viceCheckers)) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "该任务需要校核但未指定,继续操作将会没有校核,请确认是否继续?", callSubmitConfirm);
        } else {
            callSubmitConfirm.onAccept(null);
        }
    }

    private void chooseCheckMode(CheckStartInfo startInfo, LbConsumer<List<CheckerPojo>> callback) {
        if (callback == null || startInfo == null || !startInfo.isValid()) {
            return;
        }

        // Single mode builds a one-element list holding only the current user, who carries the
        // waiting check groups stored by validateCheckGroups.
        BL_Consumer callSingleMode = (value) -> {
            List<CheckerPojo> result = new ArrayList<>();
            result.add(CheckUtil.initCheckerCur(startInfo.getWaitCheckGroupList()));

            if (callback != null) {
                callback.onAccept(result);
            }
        };

        BL_Consumer callMulMode = (value) -> {
            loadCheckers(startInfo, callback, value);
        };

        // Single-only tasks skip the question and tasks that need a vice checker go straight to
        // multi mode; any other task asks the user, and "取消" ends the chain.
        if (startInfo.isCheckerSingle()) {
            callSingleMode.onAccept(null);
        } else if (startInfo.isTaskViceMust()) {
            callMulMode.onAccept(null);
        } else {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                    "请选择检验形式",
                    "多人", callMulMode,
                    "单人", callSingleMode,
                    "取消", (value) -> {
                        //nothing
                    });
        }
    }

    private void readIntentExtras() {
        // A missing intent or a missing qrcodeUuid extra leaves the uuid in pagePojo unchanged.
        if (getIntent() == null) {
            return;
        }
        Intent intent = getIntent();
        if (intent.hasExtra("qrcodeUuid")) {
            pagePojo.setQrcodeUuid(intent.getStringExtra("qrcodeUuid"));
        }
    }

    private void inputCustomReportNo(LbConsumer<CheckStartInfo> callback, CheckStartInfo info, Object value) {
        // The entered number goes through setCustomReportNo, and the returned info continues the
        // chain; value is not used.
        AL_DialogUtil.showInputDialog(getBindActivity(), "请录入报告编号", (reportNo) -> {
            CheckStartInfo confirmInfo = info.setCustomReportNo(reportNo);

            callback.onAccept(confirmInfo);
        });
    }

    private void initCheckerDialog() {
        // The dialog takes 95% of the screen width and 65% of its height, so a 1080x1920 px screen
        // gives 1026x1248 px.
        checkerDialog = new CheckerChooseDialog(getBindActivity(),
                (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.95),
                (int) (BL_AppUtil.getScreenHeightPx(getBindActivity()) * 0.65));
    }

    private void bindClickListeners() {
        // Both views go to onClick, which tells them apart by id; the back button is bound in
        // initData.
        deviceInfoLayout.setOnClickListener(this);
        operateButton.setOnClickListener(this);
    }

    private void initReportList() {
        // Cleared before the adapter is bound, so a new adapter never shows reports left from an
        // earlier load.
        pagePojo.getReportList().clear();

        reportAdapter = new CheckReportListAdapter(getBindActivity(), pagePojo.getReportList());
        reportAdapter.setOnItemViewClickListener((view, item) -> {
            onReportItemClick(view, item);
        });

        // With nested scrolling off, the list does not run its own nested scroll inside the page.
        reportListView.setNestedScrollingEnabled(false);
        reportListView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        reportListView.setAdapter(reportAdapter);
    }

    private void confirmPreCheck(PreCheckInfoBean data, LbConsumer<CheckStartInfo> callback, CheckStartInfo startInfo) {
        // The callback gets whatever validateCheckGroups passes on, which may be the info with its
        // waiting check groups set.
        validateCheckGroups(startInfo, data, (checkStartInfo) -> {
            callback.onAccept(checkStartInfo);
        });
    }

    /**
     * Builds the final checker list from one person picked out of poolPojos, with the current user
     * always first.
     */
    private void showCheckerPicker(List<CheckerPojo> poolPojos, List<CheckerPojo> selectedCheckers, boolean vice, List<AL_DictDataPojo> checkGroupList, LbConsumer<List<CheckerPojo>> callback, Object value) {
        AL_DialogUtil.showPojoPicker(getBindActivity(), "选择检验员", poolPojos, (checkerPojo) -> {
            List<CheckerPojo> poolCheckers = new ArrayList<>();

            //self
            CheckerPojo currPojo = CheckUtil.filterCheckerCur(selectedCheckers);
            if (currPojo == null) {
                currPojo = CheckUtil.initCheckerCur(null);
            }
            currPojo.setChoose(true);
            currPojo.setSign(true);
            currPojo.setVerify(false);
            currPojo.setVerifyCheck(false);
            // vice carries inlineVerifyOpen from chooseCheckers. When it is true the current user
            // takes every group and the picked person becomes a verifier with no groups. When it
            // is false the current user takes the master groups and the picked person takes the
            // rest.
            if (vice) {
                currPojo.setCheckGroupList(checkGroupList);
            } else {
                currPojo.setCheckGroupList(CheckUtil.filterCheckGroupMaster(checkGroupList));
            }
            poolCheckers.add(currPojo);

            //chosen
            if (checkerPojo != null) {
                checkerPojo.setChoose(true);
                checkerPojo.setSign(true);
                checkerPojo.setVerify(vice);
                checkerPojo.setVerifyCheck(false);
                if (vice) {
                    checkerPojo.setCheckGroupList((List<AL_DictDataPojo>) null);
                } else {
                    checkerPojo.setCheckGroupList(CheckUtil.filterCheckGroupNoMaster(checkGroupList));
                }
                poolCheckers.add(checkerPojo);
            }

            if (callback != null) {
                callback.onAccept(poolCheckers);
            }
        });
    }

    private void checkAppendixThenConfirm(CheckStartInfo info, LbConsumer<CheckStartInfo> callback, PreCheckInfoBean data) {
        // Appendix choice runs before the check-group validation in confirmPreCheck.
        chooseAppendix(info, data, (checkStartInfo) -> {
            confirmPreCheck(data, callback, checkStartInfo);
        });
    }

    /**
     * Runs when the checker dialog confirms. Each failed rule shows a message and returns with the
     * dialog still open; only a passing selection reaches the callback and closes the dialog.
     */
    private void validateCheckerSelection(boolean inlineVerifyOpen, boolean checkGroupSelectedMust, List<AL_DictDataPojo> checkGroupList, LbConsumer<List<CheckerPojo>> callback, LbDialog dialog, List<CheckerPojo> checkers) {
        //副检人员
        List<CheckerPojo> filterCheckers = CheckUtil.filterCheckerNoCur(checkers);
        // At least one person besides the current user is required, and a verifier must be among
        // them when verification is open.
        if (filterCheckers == null || filterCheckers.isEmpty()) {
            showMessage("请选择副检人员");
            return;
        }

        if (inlineVerifyOpen && !CheckUtil.isCheckerVerifyHas(filterCheckers)) {
            showMessage("请选择校核人员");
            return;
        }

        //检查项目必须分配
        if (checkGroupSelectedMust) {
            //checker try select checkGroup
            List<CheckerPojo> noCheckGroupCheckers = CheckUtil.filterCheckerNoCheckGroup(checkers);
            if (noCheckGroupCheckers != null && !noCheckGroupCheckers.isEmpty()) {
                showMessage(String.format("检验员【%s】未配置检查项目,请先配置", LbStrUtil.mergeChooseNameAll(",", noCheckGroupCheckers)));
                return;
            }

            //group try select Checker
            List<AL_DictDataPojo> noCheckerGroupPojos = CheckUtil.filterCheckGroupNoChecker(checkers, checkGroupList);
            if (noCheckerGroupPojos != null && !noCheckerGroupPojos.isEmpty()) {
                showMessage(String.format("检查项目【%s】未指定检验员,请先指定", LbStrUtil.mergeDictName(",", noCheckerGroupPojos)));
                return;
            }
        }

        if (callback != null) {
            callback.onAccept(checkers);
        }
        dialog.close();
    }

    private void chooseAppendix(CheckStartInfo startInfo, PreCheckInfoBean data, LbConsumer<CheckStartInfo> callback) {
        if (callback == null || startInfo == null || !startInfo.isValid()) {
            return;
        }

        // Complex tasks skip appendix choice altogether.
        if (startInfo.isTaskComplex()) {
            callback.onAccept(startInfo);
            return;
        }

        List<AL_DictDataPojo> appendixPojos;

        // Appendixes are offered only when the pre-check data turns choice on, and the list is
        // taken for the task's tenant.
        if (data != null && data.isAppendixChooseOpen()) {
            appendixPojos = data.getAppendixList(startInfo.getTenantId());
        } else {
            appendixPojos = new ArrayList<>();
        }

        // A null or empty appendix list continues without asking.
        if (appendixPojos == null || appendixPojos.isEmpty()) {
            callback.onAccept(startInfo);
        } else {
            BL_Consumer callChooseAppendix = (value) -> {
                pickAppendix(appendixPojos, startInfo, callback, value);
            };

            // "选择附录" goes to the multi-picker, "直接开始" continues without appendixes, and "取消" ends
            // the chain.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "存在附录,是否前去选择附录", "选择附录", callChooseAppendix,
                    "直接开始", (value) -> {
                        callback.onAccept(startInfo);
                    },
                    "取消", (value) -> {
                        //nothing
                    });
        }

    }

    private void showCheckerDialog(boolean inlineVerifyOpen, boolean inlineVerifyCheckOpen, List<CheckerPojo> activeCheckers, List<AL_DictDataPojo> checkGroupList, boolean checkGroupSelectedMust, LbConsumer<List<CheckerPojo>> callback, Boolean value) {
        if (checkerDialog == null) {
            initCheckerDialog();
        }

        // A null value counts as false. The active checkers, the groups and the confirm callback
        // are set again on every show, so the reused dialog never keeps an earlier task's data.
        checkerDialog.changeVerifyTagInfo(value != null ? value : false, inlineVerifyOpen, inlineVerifyCheckOpen)
                .changePageInfo(activeCheckers, checkGroupList)
                .setCallBack((dialog, checkers) -> {
                    validateCheckerSelection(inlineVerifyOpen, checkGroupSelectedMust, checkGroupList, callback, dialog, checkers);
                })
                .show();
    }

    private void validateCheckGroups(CheckStartInfo startInfo, PreCheckInfoBean preCheckInfo, LbConsumer<CheckStartInfo> callback) {
        if (callback == null || startInfo == null || !startInfo.isValid()) {
            return;
        }

        // Complex tasks skip group validation.
        if (startInfo.isTaskComplex()) {
            callback.onAccept(startInfo);
            return;
        }

        List<AL_DictDataPojo> checkGroupList;

        // Without pre-check data the group list is empty, so the chain continues with no groups
        // stored.
        if (preCheckInfo != null) {
            checkGroupList = preCheckInfo.getCheckGroupList();
        } else {
            checkGroupList = new ArrayList<>();
        }

        // Two or more groups must include a master group; two groups with no master show the error
        // and stop the chain. With zero or one group the chain continues and the waiting group
        // list on startInfo is not set here.
        if (!checkGroupList.isEmpty() && checkGroupList.size() >= 2) {
            if (!CheckUtil.isCheckGroupHasMaster(checkGroupList)) {
                showMessage("模板对应项目分组维护异常,未维护【主检】分组");
                return;
            }

            startInfo.setWaitCheckGroupList(checkGroupList);
            callback.onAccept(startInfo);
        } else {
            callback.onAccept(startInfo);
        }
    }

    private void prepareCheckers(CheckStartInfo info, LbConsumer<CheckStartInfo> callback) {
        if (callback == null || info == null || !info.isValid()) {
            return;
        }

        // Mode choice (and, in multi mode, checker choice) comes before submitCheckers.
        chooseCheckMode(info, (checkers) -> {
            submitCheckers(info, callback, checkers);
        });
    }

    /**
     * Hands the info and the continuation to the presenter's startCheck; value is ignored, and
     * nothing happens when the presenter is null.
     */
    private void startSubmit(CheckStartInfo info, LbConsumer callback, Object value) {
        if (mPresenter != null) {
            mPresenter.startCheck(info, callback);
        }
    }

    private void checkReportNo(CheckStartInfo startInfo, LbConsumer<CheckStartInfo> callback) {
        if (callback == null || startInfo == null || !startInfo.isValid()) {
            return;
        }

        // Without a required custom report number the chain continues at once; otherwise the user
        // picks a custom number, a system number, or cancels.
        if (!startInfo.isTaskCustomReportNoMust()) {
            callback.onAccept(startInfo);
        } else {
            BL_Consumer callInputDialog = (value) -> {//手动输入报告编号
                inputCustomReportNo(callback, startInfo, value);
            };

            BL_Consumer callReportDirect = (value) -> {//系统生成报告编号
                callback.onAccept(startInfo);
            };

            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "是否自定义报告编号",
                    "自定义生成", callInputDialog,
                    "系统生成", callReportDirect,
                    "取消", (value) -> {
                        //nothing
                    });
        }
    }

    /**
     * The plan comes from the presenter's prepareCheck, which is given the continuation callback.
     */
    private void fetchCheckPlan(CheckStartInfo startInfo, LbConsumer<AL_CheckPlanPojo> callback) {
        if (callback == null || startInfo == null || !startInfo.isValid()) {
            return;
        }

        if (mPresenter != null) {
            mPresenter.prepareCheck(startInfo, callback);
        }
    }

    private void fetchPreCheck(CheckStartInfo startInfo, LbConsumer<CheckStartInfo> callback) {
        if (callback == null || startInfo == null || !startInfo.isValid()) {
            return;
        }

        if (mPresenter == null) {
            return;
        }

        // Pre-check info is fetched by the plan id string, and its result goes on to the appendix
        // step.
        mPresenter.fetchPreCheckInfo(startInfo.getCheckPlanIdStr(), (data) -> checkAppendixThenConfirm(startInfo, callback, data));
    }

    private void filterCheckers(CheckStartInfo info, LbConsumer<List<CheckerPojo>> callback, List<CheckerPojo> checkers) {
        chooseCheckers(info, checkers, (activeCheckers) -> {
            callback.onAccept(activeCheckers);
        });
    }

    private void loadCheckers(CheckStartInfo info, LbConsumer<List<CheckerPojo>> callback, Object value) {
        if (mPresenter == null) {
            return;
        }

        // The presenter loads the checker list for this task, and chooseCheckers narrows it.
        mPresenter.fetchCheckerList(info, (checkers) -> {
            filterCheckers(info, callback, checkers);
        });
    }

    private void startCheckTaskActivity(AL_CheckPlanPojo plan, boolean fromCreate, Intent intent) {
        //传递参数
        intent.putExtra("bl_page_id", plan.getCheckPlanId() + "");
        // The task detail page opens in edit mode only when the plan allows task editing, and in
        // view mode otherwise.
        intent.putExtra("bl_page_tag", plan.isCheckTaskEdit() ? "bl_page_edit" : "bl_page_view");//bl_page_edit、bl_page_view

        // isFirst is sent only when the page opens right after the plan was created.
        if (fromCreate) {
            intent.putExtra("isFirst", true);
        }

        //跳转检测任务详情
        startActivityForResult(intent, 2001);
        AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
    }

    private void onCheckPlanReady(AL_CheckPlanPojo data) {
        // The task list refresh event is posted even when no plan came back.
        if (data != null) {
            openCheckTaskDetail(data, true);
        }

        EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_TASK_LIST_REFRESH));
    }

    private void submitCheckPlan(CheckStartInfo info) {
        // Runs after submission: fetch the prepared plan, then open it.
        fetchCheckPlan(info, (plan) -> {
            onCheckPlanReady(plan);
        });
    }

    private void startCheckFlow(CheckStartInfo info) {
        // Runs after pre-check: choose and submit checkers, then fetch the plan.
        prepareCheckers(info, (ready) -> {
            submitCheckPlan(ready);
        });
    }

    private void startNewCheck(CheckStartInfo checkStartInfo) {
        // Runs after the report number choice: fetch pre-check info, then go on to checker choice.
        fetchPreCheck(checkStartInfo, (startInfo) -> {
            startCheckFlow(startInfo);
        });
    }

    private void downloadReport(AL_CheckReportListPojo item, int index) {
        if (mPresenter == null) {
            return;
        }

        // The file name is built from the report number, and toValidStr turns each optional id
        // into a non-null string before it goes to the presenter.
        mPresenter.downloadReport(item.getTenantId(),
                CommFileUtil.getCpRnFileName(LbStrUtil.toValidStr(item.getReportNo())),
                LbStrUtil.toValidStr(item.getReportId()),
                LbStrUtil.toValidStr(item.getReportTemplateId()),
                LbStrUtil.toValidStr(item.getCheckLogId()),
                LbStrUtil.toValidStr(item.getIsAllowCopy()));
    }

    private void onReportItemClick(View view, AL_CheckReportListPojo item) {
        // A report without an id cannot be downloaded, so it stops with a message.
        if (item == null || LbStrUtil.isBlank(item.getReportId())) {
            showMessage("操作失败,报告ID为空");
            return;
        }

        // Asks for external storage permission with request code 7001 and a reason text; the
        // download runs from the single callback given.
        askPm(LbPmUtil.PM_EXTERNAL,
                7001,
                new LbPmTips("查看报告", "存储", "用于缓存报告文件"),
                (code) -> {
                    downloadReport(item, code);
                });
    }

    private void bindCheckDevice(int code) {
        // The list holds just the one check device id from pagePojo and is saved through the
        // presenter.
        List<String> idList = new ArrayList<>();
        idList.add(pagePojo.getCheckDocDevicePojo().getCheckDeviceId());

        mPresenter.saveData(idList);
    }

    /**
     * The granted and the denied handler both start the check, so the location permission result
     * never blocks it.
     */
    private void onLocationGranted(int code) {
        startCheck();
    }

    private void onLocationDenied(int code) {
        startCheck();
    }

    private void bindAppendixes(CheckStartInfo info, LbConsumer<CheckStartInfo> callback, List<AL_DictDataPojo> appendixList) {
        // An empty selection stops with a message; otherwise the chosen ids are sent, and the same
        // info continues once the presenter calls back.
        if (appendixList == null || appendixList.isEmpty()) {
            showMessage("选择的数据为空");
            return;
        }

        if (mPresenter == null) {
            return;
        }

        mPresenter.submitAppendixes3(info.getCheckPlanIdStr(), LbStrUtil.getIdSetDictAll(appendixList), (value) -> {
            callback.onAccept(info);
        });
    }

    private void pickAppendix(List<AL_DictDataPojo> appendixPojos, CheckStartInfo info, LbConsumer<CheckStartInfo> callback, Object value) {
        AL_DialogUtil.showDictPickerMul(getBindActivity(), "附录选择", appendixPojos, (appendixList) -> {
            bindAppendixes(info, callback, appendixList);
        });
    }

    public void refreshOperateButton() {
        // The button shows when the plan id is positive or a check device id is present; its text
        // reads 开始检验 when the plan's isJyTips is true and 开始检测 otherwise, including when the plan
        // is null.
        boolean canStartDev = pagePojo.getCheckPlanPojo() != null && pagePojo.getCheckPlanPojo().getCheckPlanId() > 0;
        boolean canStartQr = pagePojo.getCheckDocDevicePojo() != null && LbStrUtil.isNotBlank(pagePojo.getCheckDocDevicePojo().getCheckDeviceId());
        operateLayout.setVisibility(canStartDev || canStartQr ? View.VISIBLE : View.GONE);
        operateButton.setVisibility(canStartDev || canStartQr ? View.VISIBLE : View.GONE);


        operateButton.setText(String.format("开始%s", pagePojo.getCheckPlanPojo() != null && pagePojo.getCheckPlanPojo().isJyTips() ? "检验" : "检测"));
    }

    public void refreshReportList() {
        if (reportAdapter != null) {
            reportAdapter.notifyDataSetChanged();
        }
    }

    public void openCheckTaskDetail(AL_CheckPlanPojo plan, boolean fromCreate) {
        // Device species falls back to 1 when the plan or its species is null, and it picks which
        // detail page GoToUtil opens.
        int deviceSpecies = plan != null && plan.getDeviceSpecies() != null ? plan.getDeviceSpecies() : 1;
        GoToUtil.getInstance().gotoCheckTaskDetail(getBindActivity(), deviceSpecies + "", (intent) -> {
            startCheckTaskActivity(plan, fromCreate, intent);
        });
    }


    @Override
    public void refreshDeviceInfoPage() {
        // Redraws the device info with its tips, the operate button and the report list from the
        // current pagePojo.
        refreshDeviceInfo();
        refreshOperateButton();
        refreshReportList();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_activity_qrcode_device_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The uuid is read into pagePojo before the device query is sent at the end of this
        // method.
        readIntentExtras();

        //标题
        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImgView.setImageResource(R.mipmap.bl_icon_left_back);
        centerTitleLayout.setVisibility(View.VISIBLE);
        centerTitleView.setText("电梯检测信息");

        //clicks
        bindClickListeners();

        //报告列表
        initReportList();

        //请求数据
        mPresenter.queryQrcodeDevice();
    }

    @Override
    protected void initView() {
        // Must run before initData, whose code uses these views.
        titleLayout = (LinearLayout) findViewById(R.id.bl_iha_layout);
        leftImgLayout = (LinearLayout) findViewById(R.id.bl_iha_left_img_layout);
        leftImgView = (ImageView) findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = (LinearLayout) findViewById(R.id.bl_iha_center_title_layout);
        centerTitleView = (TextView) findViewById(R.id.bl_iha_center_title);

        deviceInfoLayout = (LinearLayout) findViewById(R.id.bmp_aqdi_device_info_layout);
        tipsLayout = (LinearLayout) findViewById(R.id.bmp_aqdi_tips_layout);
        tipsView = (TextView) findViewById(R.id.bmp_aqdi_tips);
        useCompanyView = (TextView) findViewById(R.id.bmp_aqdi_di_use_company);
        maintainCompanyView = (TextView) findViewById(R.id.bmp_aqdi_di_maintenance_unit);
        deviceTypeView = (TextView) findViewById(R.id.bmp_aqdi_di_device_type);
        inCompanyNoView = (TextView) findViewById(R.id.bmp_aqdi_di_in_company_no);
        deviceVarietyView = (TextView) findViewById(R.id.bmp_aqdi_di_device_varieties);
        deviceCodeView = (TextView) findViewById(R.id.bmp_aqdi_di_device_code);
        useRegisterOrgView = (TextView) findViewById(R.id.bmp_aqdi_di_use_register_org);
        useRegisterNoView = (TextView) findViewById(R.id.bmp_aqdi_di_use_register_no);

        operateLayout = (LinearLayout) findViewById(R.id.bmp_aqdi_di_operate_layout);
        operateButton = (TextView) findViewById(R.id.bmp_aqdi_di_operate_start);

        reportListView = (RecyclerView) findViewById(R.id.bmp_aqdi_report_list);
    }

    public void refreshDeviceInfo() {
        // Without a device nothing is redrawn, and that includes the plan tips.
        if (pagePojo.getDevicePojo() == null) {
            return;
        }

        updatePlanTips(tipsLayout, tipsView, pagePojo.getCheckPlanPojo());
        useCompanyView.setText(LbStrUtil.toValidStr(pagePojo.getDevicePojo().getUseCompany()));
        maintainCompanyView.setText(LbStrUtil.toValidStr(pagePojo.getDevicePojo().getMaintainCompanyName()));
        // The device type is shown as its dictionary value for the "device_type" key under the
        // device's tenant.
        deviceTypeView.setText(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("device_type", pagePojo.getDevicePojo().getDeviceType(), pagePojo.getDevicePojo().getTenantId()));
        inCompanyNoView.setText(LbStrUtil.toValidStr(pagePojo.getDevicePojo().getInCompanyNo()));
        deviceVarietyView.setText(LbStrUtil.toValidStr(pagePojo.getDevicePojo().getDeviceVariety()));
        deviceCodeView.setText(LbStrUtil.toValidStr(pagePojo.getDevicePojo().getDeviceCode()));
        useRegisterOrgView.setText(LbStrUtil.toValidStr(pagePojo.getDevicePojo().getRegisterOrg()));
        useRegisterNoView.setText(LbStrUtil.toValidStr(pagePojo.getDevicePojo().getUseRegisterNo()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On return from the detail page the check device and reports are cleared, and the plan is
        // replaced with a new empty object rather than null before the page is queried again.
        // Other request codes go to the superclass.
        if (requestCode == 2001) {//检测任务详情返回
            //重置数据
            pagePojo.setCheckDocDevicePojo(null);
            pagePojo.setCheckPlanPojo(new AL_CheckPlanPojo());
            pagePojo.getReportList().clear();

            //动态接口请求
            mPresenter.queryQrcodeDevice();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bl_iha_left_img_layout) {//返回
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        } else if (view.getId() == R.id.bmp_aqdi_device_info_layout) {//跳转详情
            if (pagePojo.getCheckPlanPojo() == null || pagePojo.getCheckPlanPojo().getCheckPlanId() <= 0) {
                showMessage("操作失败,关键信息为空");
                return;
            }

            openCheckTaskDetail(pagePojo.getCheckPlanPojo(), false);
        } else if (view.getId() == R.id.bmp_aqdi_di_operate_start) {//开始检测
            // A bound check device id takes priority over the plan branch, and both paths need a
            // tool number first.
            if (pagePojo.getCheckDocDevicePojo() != null && LbStrUtil.isNotBlank(pagePojo.getCheckDocDevicePojo().getCheckDeviceId())) {
                if (LbStrUtil.isBlank(AL_UserUtil.getInstance().getToolNum())) {
                    showMessage("尚未维护工具箱,请至‘我的-工具箱号’维护自己的工具箱信息!");
                    return;
                }

                //申请定位权限,无论是否授予都继续绑定设备
                LbPmCb callBack = (code) -> {
                    bindCheckDevice(code);
                };

                // The same callback serves grant and denial, so the device is bound whatever the
                // location permission result.
                askPm(LbPmUtil.PM_LOCATION, 7002, null, callBack, callBack);
            } else if (pagePojo.getCheckPlanPojo() != null && pagePojo.getCheckPlanPojo().getCheckPlanId() > 0) {
                String planStatus = LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getPlanStatus());
                // Status "1" starts a new check after the location permission request; "2" and "5"
                // open the existing task; any other status does nothing.
                if (planStatus.equals("1")) {
                    if (LbStrUtil.isBlank(AL_UserUtil.getInstance().getToolNum())) {
                        showMessage("尚未维护工具箱,请至‘我的-工具箱号’维护自己的工具箱信息!");
                        return;
                    }
                    askPm(LbPmUtil.PM_LOCATION, 7002, null, (code) -> {
                                onLocationGranted(code);
                            }, (code) -> {
                                onLocationDenied(code);
                            }
                    );
                } else if (planStatus.equals("2") || planStatus.equals("5")) {//已开始|已驳回
                    openCheckTaskDetail(pagePojo.getCheckPlanPojo(), false);
                }
            }
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects this activity, which fills the @Inject pagePojo field.
        DaggerQrcodeDeviceInfoComponent.builder()
                .activityComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void startCheck() {
        if (pagePojo.getCheckPlanPojo() == null) {
            return;
        }

        //计划ID无效时不开始检测
        if (pagePojo.getCheckPlanPojo().getCheckPlanId() < 0) {
            return;
        }

        checkReportNo(new CheckStartInfo(pagePojo.getCheckPlanPojo()), (startInfo) -> {
            startNewCheck(startInfo);
        });
    }
}
