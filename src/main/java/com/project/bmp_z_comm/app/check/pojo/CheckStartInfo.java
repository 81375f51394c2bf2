/*
 * Bundles a check plan with the extra inputs gathered before a check starts: selectable inspector
 * groups, selectable submitters, a custom report number and a QR code uuid. Validity means a
 * non-null plan with an id above zero. Each plan-derived getter and predicate first tests validity
 * and otherwise returns -1, empty text or false. Most predicates delegate to CheckUtil on the
 * plan. The two list getters never return null, and their setters copy into the held lists.
 */
package com.project.bmp_z_comm.app.check.pojo;

import com.project.bmp_z_comm.app.check.CheckUtil;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 抽查启动前附加信息参数
 */
public class CheckStartInfo implements Serializable {

    //------初始化信息------
    private AL_CheckPlanPojo checkPlan;
    //执法人员可选择的组别
    private List<AL_DictDataPojo> waitCheckGroupList = new ArrayList<>();
    //可选择的提交人员
    private List<CheckerPojo> submitCheckerList = new ArrayList<>();
    //启动检查前，需要输入的自编号
    private String customReportNo = "";
    //二维码uuid
    private String qrcodeUuid = "";
    //------初始化信息------


    public CheckStartInfo(AL_CheckPlanPojo checkPlan) {
        // The plan may be null; the object then stays invalid and every check returns its
        // fallback.
        this.checkPlan = checkPlan;
    }

    public AL_CheckPlanPojo getCheckPlan() {
        return checkPlan;
    }

    public long getCheckPlanId() {
        // -1 marks an invalid plan, while a valid id is always above zero according to isValid.
        return isValid() ? getCheckPlan().getCheckPlanId() : -1;
    }

    public String getCheckPlanIdStr() {
        return isValid() ? ("" + getCheckPlanId()) : "";
    }

    public String getCustomReportNo() {
        return customReportNo;
    }

    public String getQrcodeUuid() {
        return qrcodeUuid;
    }

    public List<CheckerPojo> getSubmitCheckerList() {
        // Recreated if null, so callers always get a list they can add to; the group list getter
        // does the same.
        if (submitCheckerList == null) {
            submitCheckerList = new ArrayList<>();
        }
        return submitCheckerList;
    }

    public String getTenantId() {
        return isValid() ? getCheckPlan().getTenantId() : "";
    }

    public List<AL_DictDataPojo> getWaitCheckGroupList() {
        if (waitCheckGroupList == null) {
            waitCheckGroupList = new ArrayList<>();
        }
        return waitCheckGroupList;
    }

    public String getYanPlanId() {
        return isValid() ? getCheckPlan().getYanPlanId() : "";
    }

    public boolean isCheckerGroupMust() {
        if (!isValid()) {
            return false;
        }
        // Choosing a group is required only when there is more than one option: one group gives
        // false, two or more give true.
        return (getWaitCheckGroupList().size() > 1);
    }

    public boolean isCheckerMul() {
        if (!isValid()) {
            return false;
        }
        return CheckUtil.isCheckByMul(getCheckPlan());
    }

    public boolean isCheckerSingle() {
        if (!isValid()) {
            return false;
        }
        return CheckUtil.isCheckBySingle(getCheckPlan());
    }

    public boolean isTaskComplex() {
        if (!isValid()) {
            return false;
        }
        return CheckUtil.isTaskComplex(getCheckPlan());
    }

    public boolean isTaskCustomReportNoMust() {
        if (!isValid()) {
            return false;
        }
        return CheckUtil.isTaskCustomReportNoMust(getCheckPlan());
    }

    public boolean isTaskFaceAuthMust() {
        if (!isValid()) {
            return false;
        }
        return CheckUtil.isTaskFaceAuthMust(getCheckPlan());
    }

    public boolean isTaskVerifyCanCheck() {
        if (!isValid()) {
            return false;
        }
        boolean isVerifyTask = isTaskVerifyOpen();
        // The plan must first have verify open; only then is the CheckUtil verify-can-check rule
        // consulted.
        return (isVerifyTask && CheckUtil.isTaskVerifyCanCheck(getCheckPlan()));

    }

    public boolean isTaskVerifyOpen() {
        if (!isValid()) {
            return false;
        }
        return CheckUtil.isTaskVerifyOpen(getCheckPlan());
    }

    public boolean isTaskViceMust() {
        if (!isValid()) {
            return false;
        }
        return CheckUtil.isTaskViceMust(getCheckPlan());
    }

    public boolean isToolCheckMust() {
        if (!isValid()) {
            return false;
        }
        //是否是安装管理员账号
        return AL_UserUtil.getInstance().isAz();
    }

    /**
     * 是否有效
     */
    public boolean isValid() {
        // A plan id of zero or below counts as invalid, just as a null plan does.
        return (getCheckPlan() != null && getCheckPlan().getCheckPlanId() > 0);
    }

    public boolean isYcPunchMust() {
        if (!isValid()) {
            return false;
        }
        boolean useYcOnline = (LbStrUtil.toValidStr(getCheckPlan().getIsSign()).equals("1"));
        boolean isYcSign = (LbStrUtil.toValidStr(getCheckPlan().getIsSignIn()).equals("1"));
        // Punch-in is needed when isSign is "1" and isSignIn is not; for example isSign "1" with
        // isSignIn "0" gives true, and after refreshYcPunchHas it gives false.
        return (useYcOnline && !isYcSign);
    }

    public CheckStartInfo refreshYcPunchHas() {
        if (!isValid()) {
            return this;
        }
        // Writes into the held plan object, so anyone else holding the same plan sees the sign-in.
        getCheckPlan().setIsSignIn("1");
        return this;
    }

    public void setCheckPlan(AL_CheckPlanPojo checkPlan) {
        this.checkPlan = checkPlan;
    }

    public CheckStartInfo setCustomReportNo(String customReportNo) {
        this.customReportNo = customReportNo;
        return this;
    }

    public CheckStartInfo setQrcodeUuid(String qrcodeUuid) {
        this.qrcodeUuid = qrcodeUuid;
        return this;
    }

    public CheckStartInfo setSubmitCheckerList(List<CheckerPojo> submitCheckerList) {
        //防在原对象增删数据
        getSubmitCheckerList().clear();
        // The held list is cleared and refilled, so the caller's list is not kept and later
        // changes to it do not show here; null just clears the list.
        getSubmitCheckerList().addAll(submitCheckerList == null ? new ArrayList<>() : submitCheckerList);
        return this;
    }

    public void setWaitCheckGroupList(List<AL_DictDataPojo> waitCheckGroupList) {
        //防在原对象增删数据
        getWaitCheckGroupList().clear();
        // Same copy-in rule as setSubmitCheckerList, but this setter returns nothing instead of
        // this.
        getWaitCheckGroupList().addAll(waitCheckGroupList == null ? new ArrayList<>() : waitCheckGroupList);
    }

}
