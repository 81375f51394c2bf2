/*
 * Sets up the home-screen permission tiles and routes taps on them, keyed on each tile's
 * permission code string. initRolePermissionDefaultShow picks a tile icon and clears the displayed
 * value. initHomeToDoTarget and initHomeAchieveTarget, when called afterwards, overwrite that
 * value from a to-do or achievement data object. clickGotoNextPage reads the same code, or a link
 * URL, which takes precedence, to open a web page or a native list screen. All methods are static,
 * keep no state of their own, and change the passed AL_RolePermissionPojo in place; a code that
 * matches no branch leaves the pojo as it was.
 */
package com.project.bmp_business.util;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.project.bmp_a_top.mvp.ui.activity.ApplyFormListTabActivity;
import com.project.bmp_a_top.mvp.ui.activity.ApplyReformListTabActivity;
import com.project.bmp_a_top.mvp.ui.activity.CheckTaskListTabActivity;
import com.project.bmp_a_top.mvp.ui.activity.ExpenseListTabActivity;
import com.project.bmp_a_top.mvp.ui.activity.OpexListTabActivity;
import com.project.bmp_a_top.mvp.ui.activity.PayIncomeListTabActivity;
import com.project.bmp_a_top.mvp.ui.activity.ReportChooseTabActivity;
import com.project.bmp_a_top.mvp.ui.activity.ReportListTabActivity;
import com.project.bmp_business.R;
import com.project.bmp_business.mvp.ui.activity.AcceptFormListTabActivity;
import com.project.bmp_business.mvp.ui.activity.CheckAssignListTabActivity;
import com.project.bmp_business.mvp.ui.activity.CheckGenerateListActivity;
import com.project.bmp_business.mvp.ui.activity.CheckReceiveListTabActivity;
import com.project.bmp_business.mvp.ui.activity.CheckReportReviseTabActivity;
import com.project.bmp_business.mvp.ui.activity.PersonManageListTabActivity;
import com.project.bmp_business.mvp.ui.activity.PlanQueryActivity;
import com.project.bmp_business.mvp.ui.activity.WebTbsViewActivityBus;
import com.project.bmp_maintain.mvp.ui.activity.MtTaskListTabActivity;
import com.project.bmp_z_comm.mvp.ui.activity.DeviceManageListTabActivity;
import com.project.bmp_z_comm.util.GoToUtil;
import com.project.zz_applibrary.common.LaConfig;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.pojo.AL_AchieveTargetPojo;
import com.project.zz_applibrary.pojo.AL_RolePermissionPojo;
import com.project.zz_applibrary.pojo.AL_ToDoTargetPojo;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

/**
 * 主页设置所需到的相关信息，用于抽取主页相同代码块
 */
public class HomeUtil {

    /***
     * 初始化角色功能权限坐标金额，展示信息
     */
    public static void initRolePermissionDefaultShow(AL_RolePermissionPojo rolePermissionPojo) {
        // Returns without change for a null pojo or a blank code. Every branch below uses exact,
        // case-sensitive String.equals, so a code that differs in case or has extra spaces falls
        // through and keeps its earlier icon and value.
        if (rolePermissionPojo == null || LbStrUtil.isBlank(rolePermissionPojo.getPermissionCode())) {
            return;
        }
        // Acceptance follow-up and application assignment share one icon. work_apply_assign has no
        // branch of its own in initHomeToDoTarget; it gets its count only from the check that runs
        // after that method's chain.
        if (rolePermissionPojo.getPermissionCode().equals("work_accept_follow")//检查任务-验收待跟进
                || rolePermissionPojo.getPermissionCode().equals("work_apply_assign")) {//检查任务-申报待分配
            // Each branch in this method sets the value to an empty string, so the tile shows no
            // number until initHomeToDoTarget or initHomeAchieveTarget writes one.
            rolePermissionPojo.setPermissionValueOne("");
            // Only the resource id is stored; R.mipmap and R.drawable ids are both plain ints, so
            // branches can mix the two folders freely.
            rolePermissionPojo.setImgIconResId(R.mipmap.al_todo_inspect_accept);
        } else if (rolePermissionPojo.getPermissionCode().equals("work_apply_follow")) {//检查任务-申报待跟进
            rolePermissionPojo.setPermissionValueOne("");
            // Application follow-up opens ApplyFormListTabActivity with page tag 1 in
            // clickGotoNextPage; its count comes from getCheckDocWaitSubmitCt.
            rolePermissionPojo.setImgIconResId(R.mipmap.al_todo_inspect_apply);
        } else if (rolePermissionPojo.getPermissionCode().equals("work_apply_audit")) {//检查任务-申报待审核
            rolePermissionPojo.setPermissionValueOne("");
            // The approval-style icon marks the audit step; the matching count is
            // getCheckDocAuditingCt and the tap opens ApplyFormListTabActivity with page tag 2.
            rolePermissionPojo.setImgIconResId(R.mipmap.al_approval_inspect_apply);
        } else if (rolePermissionPojo.getPermissionCode().equals("check_doc_reform")) {//检查任务-申报待整改
            rolePermissionPojo.setPermissionValueOne("");
            // This code uses a drawable rather than a mipmap icon; a tap opens
            // ApplyReformListTabActivity with page tag 0.
            rolePermissionPojo.setImgIconResId(R.drawable.al_todo_apply_reform);
        } else if (rolePermissionPojo.getPermissionCode().equals("work_check_assign")) {//检查任务-待分配
            rolePermissionPojo.setPermissionValueOne("");
            // Assignment and receiving each have their own icon and open their own list screens,
            // CheckAssignListTabActivity and CheckReceiveListTabActivity.
            rolePermissionPojo.setImgIconResId(R.mipmap.al_todo_inspect_assign);
        } else if (rolePermissionPojo.getPermissionCode().equals("work_check_receive")) {//检查任务-待领取
            rolePermissionPojo.setPermissionValueOne("");
            rolePermissionPojo.setImgIconResId(R.mipmap.al_todo_inspect_receive);
        } else if (rolePermissionPojo.getPermissionCode().equals("work_check_follow_first")) {//检查任务-初检待跟进
            rolePermissionPojo.setPermissionValueOne("");
            // First-check and repeat-check follow-up use separate icons but open the same
            // CheckTaskListTabActivity, with page tags 0 and 1.
            rolePermissionPojo.setImgIconResId(R.mipmap.al_todo_inspect_execute_first);
        } else if (rolePermissionPojo.getPermissionCode().equals("work_recheck_generate")) {//检查任务-待生成复检
            rolePermissionPojo.setPermissionValueOne("");
            // Shares the review icon with work_check_proof below, so the two tiles look alike and
            // differ only in their name and count.
            rolePermissionPojo.setImgIconResId(R.mipmap.al_todo_inspect_review);
        } else if (rolePermissionPojo.getPermissionCode().equals("work_check_reform")) {//检查任务-复查报告确认
            rolePermissionPojo.setPermissionValueOne("");
            // The reform-confirmation tile opens CheckTaskListTabActivity with page tag 3. Its
            // count comes from the first-check reform getter.
            rolePermissionPojo.setImgIconResId(R.mipmap.al_todo_reform_sure);
        } else if (rolePermissionPojo.getPermissionCode().equals("work_check_follow_again")) {//检查任务-复检待跟进
            rolePermissionPojo.setPermissionValueOne("");
            rolePermissionPojo.setImgIconResId(R.mipmap.al_todo_inspect_execute_again);
        } else if (rolePermissionPojo.getPermissionCode().equals("work_check_proof")) {//检查任务-复查待解证
            rolePermissionPojo.setPermissionValueOne("");
            rolePermissionPojo.setImgIconResId(R.mipmap.al_todo_inspect_review);
        } else if (rolePermissionPojo.getPermissionCode().equals("work_report_format")) {//检测报告-待填报告
            rolePermissionPojo.setPermissionValueOne("");
            // The three report codes that follow open ReportListTabActivity with page tags 1, 2
            // and 3, in this order.
            rolePermissionPojo.setImgIconResId(R.mipmap.al_todo_report_format);
        } else if (rolePermissionPojo.getPermissionCode().equals("work_report_audit")) {//检测报告-待审批报告
            rolePermissionPojo.setPermissionValueOne("");
            rolePermissionPojo.setImgIconResId(R.mipmap.al_approval_report_apply);
        } else if (rolePermissionPojo.getPermissionCode().equals("work_report_ratify")) {//检测报告-待确定报告
            rolePermissionPojo.setPermissionValueOne("");
            rolePermissionPojo.setImgIconResId(R.mipmap.al_todo_report_ratify);
        } else if (rolePermissionPojo.getPermissionCode().equals("work_report_correct")) {//检测报告-需修改报告
            rolePermissionPojo.setPermissionValueOne("");
            // The three corrected-report codes open CheckReportReviseTabActivity with page tags 1,
            // 2 and 3, in the same order as the plain report codes above.
            rolePermissionPojo.setImgIconResId(R.mipmap.al_todo_report_correct);
        } else if (rolePermissionPojo.getPermissionCode().equals("work_report_correct_audit")) {//检测报告-修改后审核
            rolePermissionPojo.setPermissionValueOne("");
            rolePermissionPojo.setImgIconResId(R.mipmap.al_todo_report_correct_approval);
        } else if (rolePermissionPojo.getPermissionCode().equals("work_report_correct_ratify")) {//检测报告-修改后确定
            rolePermissionPojo.setPermissionValueOne("");
            rolePermissionPojo.setImgIconResId(R.mipmap.al_todo_report_correct_ratify);
        } else if (rolePermissionPojo.getPermissionCode().equals("work_error_apply_audit")) {//费用审批-异常申报待审批
            rolePermissionPojo.setPermissionValueOne("");
            // Five codes share the person-approval icon: abnormal application audit, the three
            // reimbursement steps and person audit. Only their names and counts tell the tiles
            // apart.
            rolePermissionPojo.setImgIconResId(R.mipmap.al_todo_person_approval);
        } else if (rolePermissionPojo.getPermissionCode().equals("work_income_record")) {//费用审批-业务收款录入
            rolePermissionPojo.setPermissionValueOne("");
            // Income recording and query_money_receive further down share the settle icon.
            rolePermissionPojo.setImgIconResId(R.mipmap.al_todo_inspect_settle);
        } else if (rolePermissionPojo.getPermissionCode().equals("work_reimburse_enter")) {//费用审批-报销待录入
            rolePermissionPojo.setPermissionValueOne("");
            rolePermissionPojo.setImgIconResId(R.mipmap.al_todo_person_approval);
        } else if (rolePermissionPojo.getPermissionCode().equals("work_reimburse_audit")) {//费用审批-报销待审批
            rolePermissionPojo.setPermissionValueOne("");
            rolePermissionPojo.setImgIconResId(R.mipmap.al_todo_person_approval);
        } else if (rolePermissionPojo.getPermissionCode().equals("work_reimburse_sure")) {//费用审批-报销待领款
            rolePermissionPojo.setPermissionValueOne("");
            rolePermissionPojo.setImgIconResId(R.mipmap.al_todo_person_approval);
        } else if (rolePermissionPojo.getPermissionCode().equals("work_person_audit")) {//人员审批待上传资料
            rolePermissionPojo.setPermissionValueOne("");
            rolePermissionPojo.setImgIconResId(R.mipmap.al_todo_person_approval);
        } else if (rolePermissionPojo.getPermissionCode().equals("work_maintain_handle")) {//维护任务
            rolePermissionPojo.setPermissionValueOne("");
            // Maintenance handling uses a drawable icon. initHomeToDoTarget gives it the fixed
            // value "0" rather than a count from the data object.
            rolePermissionPojo.setImgIconResId(R.drawable.al_todo_maintain_handle);
        } else if (rolePermissionPojo.getPermissionCode().equals("query_apply")) {//详情查询-检查任务查看
            rolePermissionPojo.setPermissionValueOne("");
            // The query and device-management codes from here on get an icon only. Neither
            // initHomeToDoTarget nor initHomeAchieveTarget has a branch for them, so their value
            // stays the empty string set here.
            rolePermissionPojo.setImgIconResId(R.mipmap.al_tool_inspect_query);
        } else if (rolePermissionPojo.getPermissionCode().equals("query_check")) {//详情查询-查检测报告
            rolePermissionPojo.setPermissionValueOne("");
            rolePermissionPojo.setImgIconResId(R.mipmap.al_tool_report_query);
        } else if (rolePermissionPojo.getPermissionCode().equals("query_plan")) {//详情查询-计划查看
            rolePermissionPojo.setPermissionValueOne("");
            // Plan query and device management open screens that receive only a title extra and no
            // page tag.
            rolePermissionPojo.setImgIconResId(R.drawable.al_tool_plan_query);
        } else if (rolePermissionPojo.getPermissionCode().equals("device_manage_app")) {//详情查询-设备管理
            rolePermissionPojo.setPermissionValueOne("");
            rolePermissionPojo.setImgIconResId(R.drawable.al_tool_device_manage);
        } else if (rolePermissionPojo.getPermissionCode().equals("query_money_receive")) {//详情查询-回款查看
            rolePermissionPojo.setPermissionValueOne("");
            // A code absent from this chain, such as any tools_* code or any achieve_* code, keeps
            // whatever icon id and value the pojo already held.
            rolePermissionPojo.setImgIconResId(R.mipmap.al_todo_inspect_settle);
        }
    }

    /***
     * 初始化角色功能权限坐标金额，展示信息
     */
    public static void initHomeToDoTarget(AL_RolePermissionPojo permissionPojo,
                                          AL_ToDoTargetPojo toDoTargetPojo) {
        // Needs both objects. A null data object leaves the empty string from
        // initRolePermissionDefaultShow in place, so the tile shows a blank rather than zero.
        if (permissionPojo == null
                || LbStrUtil.isBlank(permissionPojo.getPermissionCode())
                || toDoTargetPojo == null) {
            return;
        }
        if (permissionPojo.getPermissionCode().equals("work_accept_follow")) {//检查任务-验收待跟进
            // Each count getter's result is passed to LbStrUtil.getIntFromStr and joined with an
            // empty string, which stores the int as text; a result of 5 becomes "5".
            permissionPojo.setPermissionValueOne(LbStrUtil.getIntFromStr(
                    toDoTargetPojo.getCheckInspectionWaitAcceptCt()) + "");

        } else if (permissionPojo.getPermissionCode().equals("work_apply_follow")) {//检查任务-申报待跟进
            // The counts read in this chain are independent fields of AL_ToDoTargetPojo. Changing
            // which getter a code reads changes only that one tile.
            permissionPojo.setPermissionValueOne(LbStrUtil.getIntFromStr(
                    toDoTargetPojo.getCheckDocWaitSubmitCt()) + "");

        } else if (permissionPojo.getPermissionCode().equals("work_apply_audit")) {//检查任务-申报待审核
            permissionPojo.setPermissionValueOne(LbStrUtil.getIntFromStr(
                    toDoTargetPojo.getCheckDocAuditingCt()) + "");

        } else if (permissionPojo.getPermissionCode().equals("check_doc_reform")) {//检查任务-申报待整改
            permissionPojo.setPermissionValueOne(LbStrUtil.getIntFromStr(
                    toDoTargetPojo.getCheckDocReformingCt()) + "");

        } else if (permissionPojo.getPermissionCode().equals("work_check_assign")) {//检查任务-待分配
            // Assignment reads the unassigned count and receiving reads the unclaimed count, two
            // fields of the same assignment data.
            permissionPojo.setPermissionValueOne(LbStrUtil.getIntFromStr(
                    toDoTargetPojo.getCheckDocAssignUnassignedCt()) + "");

        } else if (permissionPojo.getPermissionCode().equals("work_check_receive")) {//检查任务-待领取
            permissionPojo.setPermissionValueOne(LbStrUtil.getIntFromStr(
                    toDoTargetPojo.getCheckDocAssignUnclaimedCt()) + "");

        } else if (permissionPojo.getPermissionCode().equals("work_check_follow_first")) {//检查任务-初检待跟进
            // First-check follow-up and repeat-check follow-up read the FirstCheck and
            // ComplexCheck wait counts.
            permissionPojo.setPermissionValueOne(LbStrUtil.getIntFromStr(
                    toDoTargetPojo.getCheckPlanFirstCheckWaitCheckCt()) + "");

        } else if (permissionPojo.getPermissionCode().equals("work_check_reform")) {//检查任务-复查报告确认
            // Reform confirmation reads getCheckPlanFirstCheckReformCt, which comes from the
            // first-check part of the plan data.
            permissionPojo.setPermissionValueOne(LbStrUtil.getIntFromStr(
                    toDoTargetPojo.getCheckPlanFirstCheckReformCt()) + "");

        } else if (permissionPojo.getPermissionCode().equals("work_check_follow_again")) {//检查任务-复检待跟进
            permissionPojo.setPermissionValueOne(LbStrUtil.getIntFromStr(
                    toDoTargetPojo.getCheckPlanComplexCheckWaitCheckCt()) + "");

        } else if (permissionPojo.getPermissionCode().equals("work_recheck_generate")) {//检查任务-待生成复检
            // The recheck-generation count is placed after the follow-up branches here, but the
            // order has no effect on the result because each code matches only one branch.
            permissionPojo.setPermissionValueOne(LbStrUtil.getIntFromStr(
                    toDoTargetPojo.getCheckPlanWaitGenRecheckCt()) + "");

        } else if (permissionPojo.getPermissionCode().equals("work_check_proof")) {//检查任务-复查待解证

            permissionPojo.setPermissionValueOne(LbStrUtil.getIntFromStr(
                    "0") + "");

        } else if (permissionPojo.getPermissionCode().equals("work_report_format")) {//检测报告-待填报告
            // The report branches read the submit, auditing and approved counts, and the
            // corrected-report branches below read the same three stages of the correction data.
            permissionPojo.setPermissionValueOne(LbStrUtil.getIntFromStr(
                    toDoTargetPojo.getCheckReportWaitSubmitCt()) + "");

        } else if (permissionPojo.getPermissionCode().equals("work_report_audit")) {//检测报告-待审批报告
            permissionPojo.setPermissionValueOne(LbStrUtil.getIntFromStr(
                    toDoTargetPojo.getCheckReportAuditingCt()) + "");

        } else if (permissionPojo.getPermissionCode().equals("work_report_ratify")) {//检测报告-待确定报告
            permissionPojo.setPermissionValueOne(LbStrUtil.getIntFromStr(
                    toDoTargetPojo.getCheckReportApprovedCt()) + "");

        } else if (permissionPojo.getPermissionCode().equals("work_report_correct")) {//检测报告-需修改报告
            permissionPojo.setPermissionValueOne(LbStrUtil.getIntFromStr(
                    toDoTargetPojo.getCorrectReportWaitSubmitCt()) + "");

        } else if (permissionPojo.getPermissionCode().equals("work_report_correct_audit")) {//检测报告-修改后审核
            permissionPojo.setPermissionValueOne(LbStrUtil.getIntFromStr(
                    toDoTargetPojo.getCorrectReportAuditingCt()) + "");

        } else if (permissionPojo.getPermissionCode().equals("work_report_correct_ratify")) {//检测报告-修改后确定
            permissionPojo.setPermissionValueOne(LbStrUtil.getIntFromStr(
                    toDoTargetPojo.getCorrectReportApprovedCt()) + "");

        } else if (permissionPojo.getPermissionCode().equals("work_error_apply_audit")) {//费用审批-异常申报待审批
            // The expense-related branches from here to person audit each read one count,
            // following the same int-to-text conversion.
            permissionPojo.setPermissionValueOne(LbStrUtil.getIntFromStr(
                    toDoTargetPojo.getErrorApplyAuditingCt()) + "");

        } else if (permissionPojo.getPermissionCode().equals("work_income_record")) {//费用审批-业务收款录入
            permissionPojo.setPermissionValueOne(LbStrUtil.getIntFromStr(
                    toDoTargetPojo.getPayEntering()) + "");

        } else if (permissionPojo.getPermissionCode().equals("work_reimburse_enter")) {//费用审批-报销待录入
            // The three reimbursement stages read entering, audit and confirm counts, matching
            // page tags 0, 1 and 2 of ExpenseListTabActivity.
            permissionPojo.setPermissionValueOne(LbStrUtil.getIntFromStr(
                    toDoTargetPojo.getExpensesEnteringCt()) + "");

        } else if (permissionPojo.getPermissionCode().equals("work_reimburse_audit")) {//费用审批-报销待审批
            permissionPojo.setPermissionValueOne(LbStrUtil.getIntFromStr(
                    toDoTargetPojo.getExpensesAuditCt()) + "");

        } else if (permissionPojo.getPermissionCode().equals("work_reimburse_sure")) {//费用审批-报销待领款
            permissionPojo.setPermissionValueOne(LbStrUtil.getIntFromStr(
                    toDoTargetPojo.getExpensesConfirmCt()) + "");

        } else if (permissionPojo.getPermissionCode().equals("work_person_audit")) {//人员审批待上传资料
            permissionPojo.setPermissionValueOne(LbStrUtil.getIntFromStr(
                    toDoTargetPojo.getPersonApprovedCt()) + "");


        } else if(permissionPojo.getPermissionCode().equals("tools_audit")){//工具待审核
            // The tools_* codes are handled only in this method. initRolePermissionDefaultShow
            // sets no icon for them, and clickGotoNextPage has no branch for them, so a tap does
            // something only when a link URL is set.
            permissionPojo.setPermissionValueOne(LbStrUtil.getIntFromStr(
                    toDoTargetPojo.getToolCheckAndAuditCt()) + "");
        }else if(permissionPojo.getPermissionCode().equals("tools_abnormal_manage")){//工具异常管理

            permissionPojo.setPermissionValueOne(LbStrUtil.getIntFromStr(
                    toDoTargetPojo.getExceptionToolManagementCt()) + "");

        }else if(permissionPojo.getPermissionCode().equals("tools_return_audit")){//工具归还待审核
            permissionPojo.setPermissionValueOne(LbStrUtil.getIntFromStr(
                    toDoTargetPojo.getToolsReturnedAfterConfirmationCt()) + "");

        }else if(permissionPojo.getPermissionCode().equals("tools_standardize_list")){//工具待标准化
            permissionPojo.setPermissionValueOne(LbStrUtil.getIntFromStr(
                    toDoTargetPojo.getToolCalibrationCt()) + "");

        }else if(permissionPojo.getPermissionCode().equals("tools_audit_list")){//工具审核待办任务

            // tools_audit and tools_audit_list are distinct codes and read different getters,
            // ToolCheckAndAuditCt and ToolApprovalReviewCt.
            permissionPojo.setPermissionValueOne(LbStrUtil.getIntFromStr(
                    toDoTargetPojo.getToolApprovalReviewCt()) + "");

        }else if (permissionPojo.getPermissionCode().equals("work_maintain_handle")) {//维护任务
            // The maintenance value is written directly as "0", without getIntFromStr.
            permissionPojo.setPermissionValueOne("0");

        }
        //该角色是否根据自己角色字典表信息判断检查任务相关跟进任务：
        // 如果是，则截取检查任务功能名称和代码，Value值接口提供未跟进合同
        if (AL_UserUtil.getInstance().isMarketAssignForCheck(permissionPojo)
                || permissionPojo.getPermissionCode().equals("work_apply_assign")) {
            // Runs after the chain whatever branch matched. For any code that
            // isMarketAssignForCheck accepts, it replaces the count set above with the
            // not-followed-up contract count; work_apply_assign gets a value only through this
            // step.
            permissionPojo.setPermissionValueOne(LbStrUtil.getIntFromStr(
                    toDoTargetPojo.getCheckDocNotFollowedUpCt()) + "");
        }
    }

    /***
     * 初始化角色功能权限坐标金额，展示信息
     */
    public static void initHomeAchieveTarget(AL_RolePermissionPojo permissionPojo,
                                             AL_AchieveTargetPojo achieveTargetPojo) {
        // Same guard as the to-do method: a null achievement object leaves the value unchanged.
        if (permissionPojo == null
                || LbStrUtil.isBlank(permissionPojo.getPermissionCode())
                || achieveTargetPojo == null) {
            return;
        }
        if (permissionPojo.getPermissionCode().equals("achieve_inspect_num")) {//总报修数(台)
            // Plain counts are joined with an empty string as they are. Amount fields go through
            // BL_FormatUtil.getAmountAbString with ￥ as the second argument instead.
            permissionPojo.setPermissionValueOne(achieveTargetPojo.getReportRepairNum() + "");

        } else if (permissionPojo.getPermissionCode().equals("achieve_commiss_amount")) {//提成金额
            // The commission amount here and achieve_check_commiss_amount further down both read
            // getCommissionAmount, so the two tiles show the same figure.
            permissionPojo.setPermissionValueOne(BL_FormatUtil.getAmountAbString(
                    achieveTargetPojo.getCommissionAmount(), "￥"));

        } else if (permissionPojo.getPermissionCode().equals("achieve_check_amount")) {//总检测金额
            // Detection and contract totals are formatted the same way as the commission amount,
            // each from its own getter.
            permissionPojo.setPermissionValueOne(BL_FormatUtil.getAmountAbString(
                    achieveTargetPojo.getDetectionAmount(), "￥"));

        } else if (permissionPojo.getPermissionCode().equals("achieve_contract_amount")) {//合同总额
            permissionPojo.setPermissionValueOne(BL_FormatUtil.getAmountAbString(
                    achieveTargetPojo.getContractAmount(), "￥"));

        } else if (permissionPojo.getPermissionCode().equals("achieve_dso_has_bill_has")) {//有票已回
            // The four invoice/charge codes show counts. A tap on each one opens
            // ApplyFormListTabActivity, tag 3, at tabs 0 to 3 in the order of these branches.
            permissionPojo.setPermissionValueOne(achieveTargetPojo.getInvoiceAndCharge() + "");

        } else if (permissionPojo.getPermissionCode().equals("achieve_dso_not_bill_has")) {//无票已回
            permissionPojo.setPermissionValueOne(achieveTargetPojo.getNotInvoiceCharge() + "");

        } else if (permissionPojo.getPermissionCode().equals("achieve_dso_has_bill_not")) {//已开票未回款
            permissionPojo.setPermissionValueOne(achieveTargetPojo.getInvoiceNotCharge() + "");

        } else if (permissionPojo.getPermissionCode().equals("achieve_dso_not_bill_not")) {//未开票未回款
            permissionPojo.setPermissionValueOne(achieveTargetPojo.getNotInvoiceNotCharge() + "");

        } else if (permissionPojo.getPermissionCode().equals("achieve_dso_not_amount")) {//未回款金额
            // Outstanding and received amounts are formatted with the ￥ argument.
            // clickGotoNextPage has an empty branch for both codes, so a tap opens nothing.
            permissionPojo.setPermissionValueOne(BL_FormatUtil.getAmountAbString(
                    achieveTargetPojo.getNotChargeAmount(), "￥"));

        } else if (permissionPojo.getPermissionCode().equals("achieve_dso_has_amount")) {//已回款金额
            permissionPojo.setPermissionValueOne(BL_FormatUtil.getAmountAbString(
                    achieveTargetPojo.getChargeAmount(), "￥"));

        } else if (permissionPojo.getPermissionCode().equals("achieve_check_wait")) {//待检项目
            // Waiting, in-progress and this-month check counts are shown as raw values; only the
            // first two open a screen in clickGotoNextPage.
            permissionPojo.setPermissionValueOne(achieveTargetPojo.getWaitCheck() + "");

        } else if (permissionPojo.getPermissionCode().equals("achieve_check_ing")) {//进行中项目
            permissionPojo.setPermissionValueOne(achieveTargetPojo.getChecking() + "");

        } else if (permissionPojo.getPermissionCode().equals("achieve_check_month")) {//当月开检数
            permissionPojo.setPermissionValueOne(achieveTargetPojo.getCurrMonthCheck() + "");

        } else if (permissionPojo.getPermissionCode().equals("achieve_check_commiss_amount")) {//当月提成
            permissionPojo.setPermissionValueOne(BL_FormatUtil.getAmountAbString(
                    achieveTargetPojo.getCommissionAmount(), "￥"));

        } else if (permissionPojo.getPermissionCode().equals("achieve_report_defect")) {//缺陷报告数
            // The defect count's tap opens CheckTaskListTabActivity tab 2 with checkResult "2"
            // added to the filter.
            permissionPojo.setPermissionValueOne(achieveTargetPojo.getReportDefectNum() + "");

        } else if (permissionPojo.getPermissionCode().equals("achieve_report_intime_rate")) {//报告及时率
            // A literal % is appended to whatever getPointOneString returns.
            permissionPojo.setPermissionValueOne(BL_FormatUtil.getPointOneString(
                    achieveTargetPojo.getReportOnTimeRate()) + "%");

        } else if (permissionPojo.getPermissionCode().equals("achieve_check_again_wait")) {//待复检
            // Waiting-recheck and overdue counts are shown raw. Only the waiting one opens a
            // screen, CheckTaskListTabActivity with page tag 1 and tab 0.
            permissionPojo.setPermissionValueOne(achieveTargetPojo.getWaitRechecked() + "");

        } else if (permissionPojo.getPermissionCode().equals("achieve_check_again_overtime")) {//复检逾期
            permissionPojo.setPermissionValueOne(achieveTargetPojo.getOverdueUnchecked() + "");

        }
    }

    /***
     * 功能权限跳转页面
     * @param filterData 查询报表条件跳转所需数据
     */
    public static void clickGotoNextPage(AppCompatActivity activity,
                                         AL_RolePermissionPojo permissionPojo, Bundle filterData) {
        // Only a null pojo returns early. A pojo with both a blank link and a blank code matches
        // neither outer branch and does nothing.
        if (permissionPojo == null) {
            return;
        }
        // A non-blank link URL wins over the permission code: the web page opens even when the
        // code would match a native screen below.
        if (LbStrUtil.isNotBlank(permissionPojo.getGoToLinkUrl())) {//跳转到网页类，进行处理
            Intent intent = new Intent(activity, WebTbsViewActivityBus.class);
            // The permission name becomes the page title, passed through LbStrUtil.toValidStr; the
            // native branches pass it the same way.
            intent.putExtra("bl_page_title",
                    LbStrUtil.toValidStr(permissionPojo.getPermissionName()));
            // The stored link is rewritten by LaConfig.reInitLinkUrl before it is handed to the
            // web screen.
            intent.putExtra("bl_webview_url",
                    LaConfig.reInitLinkUrl(permissionPojo.getGoToLinkUrl()));
            // Unlike most native branches, no transition animation call follows this
            // startActivity.
            activity.startActivity(intent);
        } else if (LbStrUtil.isNotBlank(permissionPojo.getPermissionCode())) {//根据编号，进行跳转其他页面

            if (permissionPojo.getPermissionCode().equals("achieve_inspect_num")//总报修数(台)
                    || permissionPojo.getPermissionCode().equals("achieve_commiss_amount")//提成金额
                    || permissionPojo.getPermissionCode().equals("achieve_check_amount")//总检测金额
                    || permissionPojo.getPermissionCode().equals("achieve_contract_amount")) {//合同总额

            } else if (permissionPojo.getPermissionCode().equals("achieve_dso_has_bill_has")) {//有票已回
                // All four invoice/charge branches open the same screen with page tag 3 and differ
                // only in the starting tab index.
                Intent intent = new Intent(activity, ApplyFormListTabActivity.class);
                intent.putExtra("bl_page_tag", 3);
                intent.putExtra("bl_page_index", 0);//跳转页面进入的TAB下标
                // A missing filter is replaced by a new local Bundle, so the date copy and the
                // filter extra always have an object. When the caller passes a Bundle, that same
                // object is changed.
                if (filterData == null) {
                    filterData = new Bundle();
                }
                // Copies the range to the keys createTime0 and createTime1. With startDate S and
                // endDate E the filter gains createTime0=S and createTime1=E; missing keys give
                // empty strings. startDate and endDate stay in the Bundle.
                filterData.putString("createTime0",
                        filterData.getString("startDate", ""));
                filterData.putString("createTime1",
                        filterData.getString("endDate", ""));
                // The whole Bundle, with both the original and the copied date keys, goes under
                // bl_page_filter.
                intent.putExtra("bl_page_filter", filterData);
                activity.startActivity(intent);
                // Each native branch calls the transition helper after startActivity, with the
                // same activity.
                AL_AppUtil.startGoToNextActivityAnim(activity);

            } else if (permissionPojo.getPermissionCode().equals("achieve_dso_not_bill_has")) {//无票已回
                Intent intent = new Intent(activity, ApplyFormListTabActivity.class);
                intent.putExtra("bl_page_tag", 3);
                // Second tab, reached by the no-invoice/already-charged tile; the rest of this
                // branch is the same as the one above.
                intent.putExtra("bl_page_index", 1);//跳转页面进入的TAB下标
                if (filterData == null) {
                    filterData = new Bundle();
                }
                filterData.putString("createTime0",
                        filterData.getString("startDate", ""));
                filterData.putString("createTime1",
                        filterData.getString("endDate", ""));
                intent.putExtra("bl_page_filter", filterData);
                activity.startActivity(intent);
                AL_AppUtil.startGoToNextActivityAnim(activity);

            } else if (permissionPojo.getPermissionCode().equals("achieve_dso_has_bill_not")) {//已开票未回款
                Intent intent = new Intent(activity, ApplyFormListTabActivity.class);
                intent.putExtra("bl_page_tag", 3);
                // Third tab, reached by the invoiced/not-charged tile.
                intent.putExtra("bl_page_index", 2);//跳转页面进入的TAB下标
                if (filterData == null) {
                    filterData = new Bundle();
                }
                filterData.putString("createTime0",
                        filterData.getString("startDate", ""));
                filterData.putString("createTime1",
                        filterData.getString("endDate", ""));
                intent.putExtra("bl_page_filter", filterData);
                activity.startActivity(intent);
                AL_AppUtil.startGoToNextActivityAnim(activity);

            } else if (permissionPojo.getPermissionCode().equals("achieve_dso_not_bill_not")) {//未开票未回款
                Intent intent = new Intent(activity, ApplyFormListTabActivity.class);
                intent.putExtra("bl_page_tag", 3);
                // Fourth tab, reached by the neither-invoiced-nor-charged tile.
                intent.putExtra("bl_page_index", 3);//跳转页面进入的TAB下标
                if (filterData == null) {
                    filterData = new Bundle();
                }
                filterData.putString("createTime0",
                        filterData.getString("startDate", ""));
                filterData.putString("createTime1",
                        filterData.getString("endDate", ""));
                intent.putExtra("bl_page_filter", filterData);
                activity.startActivity(intent);
                AL_AppUtil.startGoToNextActivityAnim(activity);

            } else if (permissionPojo.getPermissionCode().equals("achieve_dso_not_amount")
                    || permissionPojo.getPermissionCode().equals("achieve_dso_has_amount")) {

            } else if (permissionPojo.getPermissionCode().equals("achieve_check_wait")) {//待检项目
                // The waiting and in-progress check tiles pass the caller's filter unchanged, with
                // no date keys copied, and choose tabs 0 and 1 of page tag 0.
                Intent intent = new Intent(activity, CheckTaskListTabActivity.class);
                intent.putExtra("bl_page_tag", 0);//跳转页面tag
                intent.putExtra("bl_page_index", 0);//跳转页面进入的TAB下标
                if (filterData == null) {
                    filterData = new Bundle();
                }
                intent.putExtra("bl_page_filter", filterData);
                activity.startActivity(intent);
                AL_AppUtil.startGoToNextActivityAnim(activity);

            } else if (permissionPojo.getPermissionCode().equals("achieve_check_ing")) {//进行中项目
                Intent intent = new Intent(activity, CheckTaskListTabActivity.class);
                intent.putExtra("bl_page_tag", 0);//跳转页面tag
                intent.putExtra("bl_page_index", 1);//跳转页面进入的TAB下标
                if (filterData == null) {
                    filterData = new Bundle();
                }
                intent.putExtra("bl_page_filter", filterData);
                activity.startActivity(intent);
                AL_AppUtil.startGoToNextActivityAnim(activity);

            } else if (permissionPojo.getPermissionCode().equals("achieve_check_month")//当月开检数
                    || permissionPojo.getPermissionCode().equals("achieve_check_commiss_amount")) {//当月提成

            } else if (permissionPojo.getPermissionCode().equals("achieve_report_defect")) {//缺陷报告
                // The defect tile opens tab 2 of the same page tag as the waiting and in-progress
                // tiles, but narrows the filter first.
                Intent intent = new Intent(activity, CheckTaskListTabActivity.class);
                intent.putExtra("bl_page_tag", 0);//跳转页面tag
                intent.putExtra("bl_page_index", 2);//跳转页面进入的TAB下标
                if (filterData == null) {
                    filterData = new Bundle();
                }
                // Overwrites any checkResult the caller's filter already held, and changes the
                // caller's Bundle when one was passed.
                filterData.putString("checkResult", "2");//缺陷报告
                intent.putExtra("bl_page_filter", filterData);
                activity.startActivity(intent);
                AL_AppUtil.startGoToNextActivityAnim(activity);

            } else if (permissionPojo.getPermissionCode().equals("achieve_report_intime_rate")) {
                ;
            } else if (permissionPojo.getPermissionCode().equals("achieve_check_again_wait")) {//待复检
                // The recheck tile uses page tag 1 with tab 0 and the caller's filter as given.
                Intent intent = new Intent(activity, CheckTaskListTabActivity.class);
                intent.putExtra("bl_page_tag", 1);//跳转页面tag
                intent.putExtra("bl_page_index", 0);//跳转页面进入的TAB下标
                if (filterData == null) {
                    filterData = new Bundle();
                }
                intent.putExtra("bl_page_filter", filterData);
                activity.startActivity(intent);
                AL_AppUtil.startGoToNextActivityAnim(activity);

            } else if (permissionPojo.getPermissionCode().equals("achieve_check_again_overtime")) {
                ;
            } else if (permissionPojo.getPermissionCode().equals("work_accept_follow")) {//检查任务-验收待跟进
                // To-do tiles from here on pass a title and a page tag, but no tab index and no
                // filter.
                Intent intent = new Intent(activity, AcceptFormListTabActivity.class);
                intent.putExtra("bl_page_title",
                        LbStrUtil.toValidStr(permissionPojo.getPermissionName()));
                intent.putExtra("bl_page_tag", 0);//跳转页面tag
                activity.startActivity(intent);
                AL_AppUtil.startGoToNextActivityAnim(activity);

            } else if (permissionPojo.getPermissionCode().equals("work_apply_add")
                    || permissionPojo.getPermissionCode().equals("add_apply")){ //增加委托单
                // Opening the add-application form is handed to GoToUtil.gotoApplyAdd. The Intent
                // is filled and started only inside the callback, so nothing opens unless
                // gotoApplyAdd calls it.
                GoToUtil.getInstance().gotoApplyAdd(activity, intent -> {
                    // The two boolean extras are set on the Intent that gotoApplyAdd supplies,
                    // just before it is started.
                    intent.putExtra("showOtherAmount", true);
                    intent.putExtra("isOwnerMyself", true);
                    activity.startActivity(intent);
                    AL_AppUtil.startGoToNextActivityAnim(activity);
                });
            } else if (permissionPojo.getPermissionCode().equals("work_apply_follow")) {//检查任务-申报待跟进
                // ApplyFormListTabActivity is opened with several page tags: 0 for query_apply, 1
                // for follow-up, 2 for audit, 3 for the invoice/charge tiles and 4 for assignment.
                Intent intent = new Intent(activity, ApplyFormListTabActivity.class);
                intent.putExtra("bl_page_title",
                        LbStrUtil.toValidStr(permissionPojo.getPermissionName()));
                intent.putExtra("bl_page_tag", 1);//跳转页面tag
                activity.startActivity(intent);
                AL_AppUtil.startGoToNextActivityAnim(activity);
            } else if (permissionPojo.getPermissionCode().equals("work_apply_audit")) {//检查任务-申报待审核
                Intent intent = new Intent(activity, ApplyFormListTabActivity.class);
                intent.putExtra("bl_page_title",
                        LbStrUtil.toValidStr(permissionPojo.getPermissionName()));
                intent.putExtra("bl_page_tag", 2);//跳转页面tag
                activity.startActivity(intent);
                AL_AppUtil.startGoToNextActivityAnim(activity);
            } else if (permissionPojo.getPermissionCode().equals("work_apply_assign")) {//检查任务-申报待分配
                // Assignment uses page tag 4. Its tile count is set only by the
                // isMarketAssignForCheck check in initHomeToDoTarget.
                Intent intent = new Intent(activity, ApplyFormListTabActivity.class);
                intent.putExtra("bl_page_title",
                        LbStrUtil.toValidStr(permissionPojo.getPermissionName()));
                intent.putExtra("bl_page_tag", 4);//跳转页面tag
                activity.startActivity(intent);
                AL_AppUtil.startGoToNextActivityAnim(activity);
            } else if (permissionPojo.getPermissionCode().equals("check_doc_reform")) {//检查任务-申报待整改
                // The reform list is a separate activity from the application list and takes page
                // tag 0.
                Intent intent = new Intent(activity, ApplyReformListTabActivity.class);
                intent.putExtra("bl_page_title",
                        LbStrUtil.toValidStr(permissionPojo.getPermissionName()));
                intent.putExtra("bl_page_tag", 0);//跳转页面tag
                activity.startActivity(intent);
                AL_AppUtil.startGoToNextActivityAnim(activity);

            } else if (permissionPojo.getPermissionCode().equals("work_check_assign")) {//检查任务-带分配
                // The assignment and receiving branches start their own list screens with page tag
                // 0 and no transition call after startActivity.
                Intent intent = new Intent(activity, CheckAssignListTabActivity.class);
                intent.putExtra("bl_page_title",
                        LbStrUtil.toValidStr(permissionPojo.getPermissionName()));
                intent.putExtra("bl_page_tag", 0);//跳转页面tag
                activity.startActivity(intent);

            } else if (permissionPojo.getPermissionCode().equals("work_check_receive")) {//检查任务-待领取
                Intent intent = new Intent(activity, CheckReceiveListTabActivity.class);
                intent.putExtra("bl_page_title",
                        LbStrUtil.toValidStr(permissionPojo.getPermissionName()));
                intent.putExtra("bl_page_tag", 0);//跳转页面tag
                activity.startActivity(intent);

            } else if (permissionPojo.getPermissionCode().equals("work_check_follow_first")) {//检查任务-初检待跟进
                // CheckTaskListTabActivity takes page tag 0 for first-check follow-up, 1 for
                // repeat-check follow-up and 3 for reform confirmation; the achievement tiles also
                // use tags 0 and 1, with tab indices.
                Intent intent = new Intent(activity, CheckTaskListTabActivity.class);
                intent.putExtra("bl_page_title",
                        LbStrUtil.toValidStr(permissionPojo.getPermissionName()));
                intent.putExtra("bl_page_tag", 0);//跳转页面tag
                activity.startActivity(intent);
                AL_AppUtil.startGoToNextActivityAnim(activity);
            } else if (permissionPojo.getPermissionCode().equals("work_recheck_generate")) {//检查任务-待生成复检
                // Recheck generation has its own single list activity, still given page tag 0.
                Intent intent = new Intent(activity, CheckGenerateListActivity.class);
                intent.putExtra("bl_page_title",
                        LbStrUtil.toValidStr(permissionPojo.getPermissionName()));
                intent.putExtra("bl_page_tag", 0);//跳转页面tag
                activity.startActivity(intent);
                AL_AppUtil.startGoToNextActivityAnim(activity);
            } else if (permissionPojo.getPermissionCode().equals("work_check_follow_again")) {//检查任务-复检待跟进
                // Page tag 1 is shared with the waiting-recheck achievement tile, which adds tab
                // index 0 and a filter.
                Intent intent = new Intent(activity, CheckTaskListTabActivity.class);
                intent.putExtra("bl_page_title",
                        LbStrUtil.toValidStr(permissionPojo.getPermissionName()));
                intent.putExtra("bl_page_tag", 1);//跳转页面tag
                activity.startActivity(intent);
                AL_AppUtil.startGoToNextActivityAnim(activity);
            } else if (permissionPojo.getPermissionCode().equals("work_check_reform")) {//检查任务-复查报告确认
                Intent intent = new Intent(activity, CheckTaskListTabActivity.class);
                intent.putExtra("bl_page_title",
                        LbStrUtil.toValidStr(permissionPojo.getPermissionName()));
                intent.putExtra("bl_page_tag", 3);//跳转页面tag
                activity.startActivity(intent);
                AL_AppUtil.startGoToNextActivityAnim(activity);
            } else if (permissionPojo.getPermissionCode().equals("work_check_proof")) {//检查任务-复查待解证

            } else if (permissionPojo.getPermissionCode().equals("work_report_format")) {//检测报告-待填报告
                // Report tiles map page tags 1, 2 and 3 on ReportListTabActivity to fill-in,
                // approval and confirmation.
                Intent intent = new Intent(activity, ReportListTabActivity.class);
                intent.putExtra("bl_page_title",
                        LbStrUtil.toValidStr(permissionPojo.getPermissionName()));
                intent.putExtra("bl_page_tag", 1);//跳转页面tag
                activity.startActivity(intent);
                AL_AppUtil.startGoToNextActivityAnim(activity);

            } else if (permissionPojo.getPermissionCode().equals("work_report_audit")) {//检测报告-待审批报告
                Intent intent = new Intent(activity, ReportListTabActivity.class);
                intent.putExtra("bl_page_title",
                        LbStrUtil.toValidStr(permissionPojo.getPermissionName()));
                intent.putExtra("bl_page_tag", 2);//跳转页面tag
                activity.startActivity(intent);
                AL_AppUtil.startGoToNextActivityAnim(activity);

            } else if (permissionPojo.getPermissionCode().equals("work_report_ratify")) {//检测报告-待确定报告
                Intent intent = new Intent(activity, ReportListTabActivity.class);
                intent.putExtra("bl_page_title",
                        LbStrUtil.toValidStr(permissionPojo.getPermissionName()));
                intent.putExtra("bl_page_tag", 3);//跳转页面tag
                activity.startActivity(intent);
                AL_AppUtil.startGoToNextActivityAnim(activity);

            } else if (permissionPojo.getPermissionCode().equals("work_report_correct")) {//检测报告-需修改报告
                // The corrected-report tiles reuse the same 1, 2 and 3 tag numbers on
                // CheckReportReviseTabActivity.
                Intent intent = new Intent(activity, CheckReportReviseTabActivity.class);
                intent.putExtra("bl_page_title",
                        LbStrUtil.toValidStr(permissionPojo.getPermissionName()));
                intent.putExtra("bl_page_tag", 1);//跳转页面tag
                activity.startActivity(intent);
                AL_AppUtil.startGoToNextActivityAnim(activity);

            } else if (permissionPojo.getPermissionCode().equals("work_report_correct_audit")) {//检测报告-修改后审核
                Intent intent = new Intent(activity, CheckReportReviseTabActivity.class);
                intent.putExtra("bl_page_title",
                        LbStrUtil.toValidStr(permissionPojo.getPermissionName()));
                intent.putExtra("bl_page_tag", 2);//跳转页面tag
                activity.startActivity(intent);
                AL_AppUtil.startGoToNextActivityAnim(activity);

            } else if (permissionPojo.getPermissionCode().equals("work_report_correct_ratify")) {//检测报告-修改后确定
                Intent intent = new Intent(activity, CheckReportReviseTabActivity.class);
                intent.putExtra("bl_page_title",
                        LbStrUtil.toValidStr(permissionPojo.getPermissionName()));
                intent.putExtra("bl_page_tag", 3);//跳转页面tag
                activity.startActivity(intent);
                AL_AppUtil.startGoToNextActivityAnim(activity);

            } else if (permissionPojo.getPermissionCode().equals("work_error_apply_audit")) {//费用审批-异常申报待审批
                // Abnormal application audit opens OpexListTabActivity with page tag 1.
                Intent intent = new Intent(activity, OpexListTabActivity.class);
                intent.putExtra("bl_page_title",
                        LbStrUtil.toValidStr(permissionPojo.getPermissionName()));
                intent.putExtra("bl_page_tag", 1);//跳转页面tag
                activity.startActivity(intent);
                AL_AppUtil.startGoToNextActivityAnim(activity);

            } else if (permissionPojo.getPermissionCode().equals("work_income_record")) {//费用审批-业务收款录入
                // Income recording opens PayIncomeListTabActivity with page tag 1.
                Intent intent = new Intent(activity, PayIncomeListTabActivity.class);
                intent.putExtra("bl_page_title",
                        LbStrUtil.toValidStr(permissionPojo.getPermissionName()));
                intent.putExtra("bl_page_tag", 1);//跳转页面tag
                activity.startActivity(intent);
                AL_AppUtil.startGoToNextActivityAnim(activity);

            } else if (permissionPojo.getPermissionCode().equals("work_reimburse_enter")) {//费用审批-报销待录入
                // The three reimbursement tiles open ExpenseListTabActivity with page tags 0, 1
                // and 2: entering, audit and collection.
                Intent intent = new Intent(activity, ExpenseListTabActivity.class);
                intent.putExtra("bl_page_title",
                        LbStrUtil.toValidStr(permissionPojo.getPermissionName()));
                intent.putExtra("bl_page_tag", 0);//跳转页面tag
                activity.startActivity(intent);
                AL_AppUtil.startGoToNextActivityAnim(activity);

            } else if (permissionPojo.getPermissionCode().equals("work_reimburse_audit")) {//费用审批-报销待审批
                Intent intent = new Intent(activity, ExpenseListTabActivity.class);
                intent.putExtra("bl_page_title",
                        LbStrUtil.toValidStr(permissionPojo.getPermissionName()));
                intent.putExtra("bl_page_tag", 1);//跳转页面tag
                activity.startActivity(intent);
                AL_AppUtil.startGoToNextActivityAnim(activity);

            } else if (permissionPojo.getPermissionCode().equals("work_reimburse_sure")) {//费用审批-报销待领款
                Intent intent = new Intent(activity, ExpenseListTabActivity.class);
                intent.putExtra("bl_page_title",
                        LbStrUtil.toValidStr(permissionPojo.getPermissionName()));
                intent.putExtra("bl_page_tag", 2);//跳转页面tag
                activity.startActivity(intent);
                AL_AppUtil.startGoToNextActivityAnim(activity);

            } else if (permissionPojo.getPermissionCode().equals("work_person_audit")) {//人员审批待上传资料
                // Person audit opens PersonManageListTabActivity with page tag 0.
                Intent intent = new Intent(activity, PersonManageListTabActivity.class);
                intent.putExtra("bl_page_title",
                        LbStrUtil.toValidStr(permissionPojo.getPermissionName()));
                intent.putExtra("bl_page_tag", 0);//跳转页面tag
                activity.startActivity(intent);
                AL_AppUtil.startGoToNextActivityAnim(activity);

            } else if (permissionPojo.getPermissionCode().equals("work_maintain_handle")) {//维护任务-待办理
                // Maintenance handling opens a screen from the maintain module, with page tag 0.
                Intent intent = new Intent(activity, MtTaskListTabActivity.class);
                intent.putExtra("bl_page_title",
                        LbStrUtil.toValidStr(permissionPojo.getPermissionName()));
                intent.putExtra("bl_page_tag", 0);//跳转页面tag
                activity.startActivity(intent);
                AL_AppUtil.startGoToNextActivityAnim(activity);

            } else if (permissionPojo.getPermissionCode().equals("query_apply")) {//详情查询-检查任务查看
                // query_apply shares ApplyFormListTabActivity with the to-do tiles and uses page
                // tag 0.
                Intent intent = new Intent(activity, ApplyFormListTabActivity.class);
                intent.putExtra("bl_page_title",
                        LbStrUtil.toValidStr(permissionPojo.getPermissionName()));
                intent.putExtra("bl_page_tag", 0);//跳转页面tag
                activity.startActivity(intent);
                AL_AppUtil.startGoToNextActivityAnim(activity);

            } else if (permissionPojo.getPermissionCode().equals("query_check")) {//详情查询-查检测报告
                // Report query opens a choose-tab screen with page tag 0 instead of
                // ReportListTabActivity.
                Intent intent = new Intent(activity, ReportChooseTabActivity.class);
                intent.putExtra("bl_page_title",
                        LbStrUtil.toValidStr(permissionPojo.getPermissionName()));
                intent.putExtra("bl_page_tag", 0);//跳转页面tag
                activity.startActivity(intent);
                AL_AppUtil.startGoToNextActivityAnim(activity);

            } else if (permissionPojo.getPermissionCode().equals("query_plan")) {//详情查询-计划查看
                // Plan query passes only the title and no page tag.
                Intent intent = new Intent(activity, PlanQueryActivity.class);
                intent.putExtra("bl_page_title",
                        LbStrUtil.toValidStr(permissionPojo.getPermissionName()));
                activity.startActivity(intent);
                AL_AppUtil.startGoToNextActivityAnim(activity);

            } else if (permissionPojo.getPermissionCode().equals("device_manage_app")) {//详情查询-设备管理
                // Device management also passes only the title. Its icon is set in
                // initRolePermissionDefaultShow, but no to-do or achievement value is written for
                // it.
                Intent intent = new Intent(activity, DeviceManageListTabActivity.class);
                intent.putExtra("bl_page_title",
                        LbStrUtil.toValidStr(permissionPojo.getPermissionName()));
                activity.startActivity(intent);
                AL_AppUtil.startGoToNextActivityAnim(activity);

            } else if (permissionPojo.getPermissionCode().equals("query_money_receive")) {//查看回款
            }
        }
    }
}
