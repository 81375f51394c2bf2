/*
 * Answers yes-or-no questions about application forms by mapping their status codes to stages, and
 * finds values that a set of forms has in common. The "not" checks use nested code sets: not
 * submitted {1,5} lies inside not approved {1,5,2}, which lies inside not assigned {1,5,2,3},
 * which lies inside check not started {1,5,2,3,18,8}. Each "has" check negates its "not" partner
 * after its own blank guard. The display rules build on these sets, and the ownership checks
 * compare the fields of a form with the user ID held by AL_UserUtil.
 */
package com.project.bmp_z_comm.app.market;

import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.Collection;

public class ApplyUtil {

    /**
     * Returned as the "no common value" result by the getSame methods, which treat a blank seed as
     * "nothing adopted yet".
     */
    public static final String RCO_NONE = "";
    public static final String RCO_CHOOSE_SURE = "选择确认";

    //获取相同的机构名称（不相同则为空）
    public static final String getSameJxDeptName(Collection<AL_ApplyFormListBean> models) {
        if (models == null || models.isEmpty()) {
            return RCO_NONE;
        }
        // The first non-blank name is adopted, and any later non-blank name that differs ends the
        // search. Example: "A", a null form, a blank name, "A" gives "A"; "A" then "B" gives
        // RCO_NONE; forms that all have blank names also give RCO_NONE.
        String sameJxDeptName = RCO_NONE;
        for (AL_ApplyFormListBean model : models) {
            if (model == null) {
                continue;
            }
            // A blank name is skipped rather than treated as a difference, so forms with missing
            // names do not break an otherwise common value.
            if (LbStrUtil.isBlank(model.getJxDeptName())) {
                continue;
            }
            //空的时候进行赋值
            if (LbStrUtil.isBlank(sameJxDeptName)) {
                sameJxDeptName = model.getJxDeptName();
                continue;
            }
            //不相同
            if (!sameJxDeptName.equals(model.getJxDeptName())) {
                return RCO_NONE;
            }
        }
        return sameJxDeptName;
    }

    //获取相同的租户Id（不相同则为空）
    public static final String getSameTenantId(Collection<AL_ApplyFormListBean> models) {
        if (models == null || models.isEmpty()) {
            return RCO_NONE;
        }
        // Uses the same seed-and-compare rule as getSameJxDeptName, applied to tenant IDs.
        String sameTenantId = RCO_NONE;
        for (AL_ApplyFormListBean model : models) {
            if (model == null) {
                continue;
            }
            if (LbStrUtil.isBlank(model.getTenantId())) {
                continue;
            }
            //空的时候进行赋值
            if (LbStrUtil.isBlank(sameTenantId)) {
                sameTenantId = model.getTenantId();
                continue;
            }
            //不相同
            if (!sameTenantId.equals(model.getTenantId())) {
                return RCO_NONE;
            }
        }
        return sameTenantId;
    }

    //申请单是否检测完成
    public static final boolean isApplyCheckHasComplete(String applyStatus) {
        // Only codes "6" and "7" count as complete; every other code, including unknown ones,
        // returns false.
        if (LbStrUtil.isBlank(applyStatus)) {
            return false;
        }
        if (applyStatus.equals("6")) {
            return true;
        }
        if (applyStatus.equals("7")) {
            return true;
        }
        return false;
    }

    //申请单是否开始检测
    public static final boolean isApplyCheckHasStart(String applyStatus) {
        // The blank guard is needed because isApplyCheckNotStart returns false for blank input, so
        // negating it alone would report a blank status as started.
        if (LbStrUtil.isBlank(applyStatus)) {
            return false;
        }
        // Any non-blank code outside {1,5,2,3,18,8} counts as started, so an unknown code such as
        // "9" returns true.
        return !isApplyCheckNotStart(applyStatus);
    }

    //申请单是否未开始检测
    public static final boolean isApplyCheckNotStart(String applyStatus) {
        // Code "18" (terminated) is grouped with the not-started codes, so a terminated form is
        // never reported as started.
        if (LbStrUtil.isBlank(applyStatus)) {
            return false;
        }
        if (applyStatus.equals("1")) {
            return true;
        }
        if (applyStatus.equals("5")) {
            return true;
        }
        if (applyStatus.equals("2")) {
            return true;
        }
        if (applyStatus.equals("3")) {
            return true;
        }
        if (applyStatus.equals("18")) {
            //终止检测
            return true;
        }
        if (applyStatus.equals("8")) {
            return true;
        }
        return false;
    }

    //申请单是否已审批
    public static final boolean isApplyHasApproval(String applyStatus) {
        // Without this guard, a blank status would pass as approved, because isApplyNotApproval
        // returns false for blank input.
        if (LbStrUtil.isBlank(applyStatus)) {
            return false;
        }
        return !isApplyNotApproval(applyStatus);
    }

    //申请单是否分配
    public static final boolean isApplyHasAssign(String applyStatus) {
        // The same guard-then-negate pattern: a blank status is neither assigned nor unassigned.
        if (LbStrUtil.isBlank(applyStatus)) {
            return false;
        }
        return !isApplyNotAssign(applyStatus);
    }

    //申请单是否提交
    public static final boolean isApplyHasSubmit(String applyStatus) {
        // The same guard-then-negate pattern: a blank status is neither submitted nor unsubmitted.
        if (LbStrUtil.isBlank(applyStatus)) {
            return false;
        }
        return !isApplyNotSubmit(applyStatus);
    }

    //申请单是否终止检测
    public static final boolean isApplyHasTerminate(String applyStatus) {
        if (LbStrUtil.isBlank(applyStatus)) {
            return false;
        }
        if (applyStatus.equals("18")) {
            //终止检测
            return true;
        }
        return false;
    }

    //申请单是否未审批
    public static final boolean isApplyNotApproval(String applyStatus) {
        if (LbStrUtil.isBlank(applyStatus)) {
            return false;
        }
        if (applyStatus.equals("1")) {
            return true;
        }
        if (applyStatus.equals("5")) {
            return true;
        }
        if (applyStatus.equals("2")) {
            return true;
        }
        return false;
    }

    //申请单是否未分配
    public static final boolean isApplyNotAssign(String applyStatus) {
        if (LbStrUtil.isBlank(applyStatus)) {
            return false;
        }
        if (applyStatus.equals("1")) {
            return true;
        }
        if (applyStatus.equals("5")) {
            return true;
        }
        if (applyStatus.equals("2")) {
            return true;
        }
        if (applyStatus.equals("3")) {
            return true;
        }
        return false;
    }

    //申请单是否未提交
    public static final boolean isApplyNotSubmit(String applyStatus) {
        if (LbStrUtil.isBlank(applyStatus)) {
            return false;
        }
        if (applyStatus.equals("1")) {
            return true;
        }
        if (applyStatus.equals("5")) {
            return true;
        }
        return false;
    }

    //申请单是否本人所属
    public static final boolean isApplyOwnerMyself(AL_ApplyFormListBean model) {
        if (model == null) {
            return false;
        }
        // A blank current user ID never matches, even when the form's creator or acceptor field is
        // also blank.
        String userId = AL_UserUtil.getInstance().getUserId();
        if (LbStrUtil.isBlank(userId)) {
            return false;
        }
        // The current user owns the form when they match either the creator or the acceptor.
        return userId.equals(model.getCreateUser()) || userId.equals(model.getAcceptBy());
    }

    //是否显示其他属性（创建者 或 受理人，管理员同样有权限）
    public static final boolean isApplyShowOtherAmount(AL_ApplyFormListBean model) {
        if (model == null) {
            return false;
        }
        //管理员
        if (AL_UserUtil.getInstance().isAdmin()) {
            return true;
        }
        String userId = AL_UserUtil.getInstance().getUserId();
        if (LbStrUtil.isBlank(userId)) {
            return false;
        }
        return userId.equals(model.getCreateUser()) || userId.equals(model.getAcceptBy());
    }

    //机构名称是否相同
    public static final boolean isJxDeptNameSame(Collection<AL_ApplyFormListBean> models) {
        // True only when at least one form has a non-blank name and all non-blank names are equal.
        String value = getSameJxDeptName(models);
        return LbStrUtil.isNotBlank(value);
    }

    //是否显示分配信息
    public static final boolean isShowAssignInfo(AL_ApplyFormListBean model) {
        if (model == null) {
            return false;
        }
        if (LbStrUtil.isBlank(model.getApplyStatus())) {
            return false;
        }
        // Unassigned codes {1,5,2,3} are excluded here.
        if (isApplyNotAssign(model.getApplyStatus())) {
            //未分配
            return false;
        }
        // Code "18" is outside the unassigned set, so it needs its own exclusion; a code such as
        // "4" reaches true.
        if (isApplyHasTerminate(model.getApplyStatus())) {
            //终止检测
            return false;
        }
        return true;
    }

    //是否显示计划时间
    public static final boolean isShowAssignTime(AL_ApplyFormListBean model) {
        if (model == null) {
            return false;
        }
        if (LbStrUtil.isBlank(model.getApplyStatus())) {
            return false;
        }
        // The same status filter as isShowAssignInfo comes first; after it, a blank planned start
        // date alone is enough to hide the planned time.
        if (isApplyNotAssign(model.getApplyStatus())) {
            //未分配
            return false;
        }
        if (isApplyHasTerminate(model.getApplyStatus())) {
            //终止检测
            return false;
        }
        //计划开始时间
        return LbStrUtil.isNotBlank(model.getPreCheckStartDate());
    }

    //租户Id是否相同
    public static final boolean isTenantIdSame(Collection<AL_ApplyFormListBean> models) {
        // Shares the non-blank rule of isJxDeptNameSame, applied to tenant IDs.
        String value = getSameTenantId(models);
        return LbStrUtil.isNotBlank(value);
    }
}
