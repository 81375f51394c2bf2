/*
 * Holds one person's plan over seven week slots, numbered 0 to 6, together with the person's user
 * and department identity and a business-trip flag. Each slot has a work period, an allow-assign
 * flag, a claim, an Integer count and a separate string count. getCode, getName and
 * getPickerViewText give the base type the user id and name. getSortNum turns the business-trip
 * flag and the weekly allow-assign flags into the score LaPlanPagePojo sorts by, and
 * isPersonAllowAssign reports whether any week is assignable. The business-trip flag counts only
 * when AL_TenantUtil.isCanManagePerson returns true.
 */
package com.project.zz_applibrary.pojo.plan;

import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.pojo.plan.base.LaPlanBasePojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;

public class LaPlanPersonPojo extends LaPlanBasePojo {

    /**
     * User fields start as empty strings. deptId is the grouping key in LaPlanPagePojo, where a
     * blank value drops the person.
     */
    private String userId = "";
    private String userName = "";
    private String deptId = "";
    private String deptName = "";

    /**
     * Compared against the string "1"; any other value reads as not on a trip.
     */
    private String isBusinessTrip = "0";// 0:未出差 1:出差

    /**
     * A week counts as not assignable only when its allow-assign flag equals "0", so the empty
     * default counts as assignable.
     */
    private String week0WorkPeriod = "";
    private String week0AllowAssign = "";
    private String week0Claim = "";
    /**
     * The Integer counts start as null, unlike the string fields, so callers must handle a missing
     * count.
     */
    private Integer week0Number;
    /**
     * String form of the week's count, starting empty; nothing in this class keeps it in step with
     * week0Number.
     */
    private String newWeek0Number = "";

    /**
     * Weeks 1 to 6 repeat the week 0 layout field for field.
     */
    private String week1WorkPeriod = "";
    private String week1AllowAssign = "";
    private String week1Claim = "";
    private Integer week1Number;
    private String newWeek1Number = "";

    private String week2WorkPeriod = "";
    private String week2AllowAssign = "";
    private String week2Claim = "";
    private Integer week2Number;
    private String newWeek2Number = "";

    private String week3WorkPeriod = "";
    private String week3AllowAssign = "";
    private String week3Claim = "";
    private Integer week3Number;
    private String newWeek3Number = "";

    private String week4WorkPeriod = "";
    private String week4AllowAssign = "";
    private String week4Claim = "";
    private Integer week4Number;
    private String newWeek4Number = "";

    private String week5WorkPeriod = "";
    private String week5AllowAssign = "";
    private String week5Claim = "";
    private Integer week5Number;
    private String newWeek5Number = "";

    private String week6WorkPeriod = "";
    private String week6AllowAssign = "";
    private String week6Claim = "";
    private Integer week6Number;
    private String newWeek6Number = "";

    /**
     * Identifies this entry by user id, while LaPlanDeptPojo uses the department id.
     */
    @Override
    public String getCode() {
        return LbStrUtil.toValidStr(getUserId());
    }

    public String getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getIsBusinessTrip() {
        return isBusinessTrip;
    }

    @Override
    public String getName() {
        return LbStrUtil.toValidStr(getUserName());
    }

    public String getNewWeek0Number() {
        return newWeek0Number;
    }

    public String getNewWeek1Number() {
        return newWeek1Number;
    }

    public String getNewWeek2Number() {
        return newWeek2Number;
    }

    public String getNewWeek3Number() {
        return newWeek3Number;
    }

    public String getNewWeek4Number() {
        return newWeek4Number;
    }

    public String getNewWeek5Number() {
        return newWeek5Number;
    }

    public String getNewWeek6Number() {
        return newWeek6Number;
    }

    /**
     * Same value that getName returns.
     */
    @Override
    public String getPickerViewText() {
        return LbStrUtil.toValidStr(getUserName());
    }

    /**
     * Lower scores sort first in LaPlanPagePojo. A business trip adds 10 and each week whose
     * allow-assign flag equals "0" adds 1, so the result runs from 0 to 17 and anyone on a trip
     * sorts after everyone who is not. Example: on a trip with weeks 1 and 4 blocked gives 10 + 2
     * = 12, while a person not on a trip with all seven weeks blocked gives 7.
     */
    public int getSortNum() {
        int res = 0;
        // Goes through isBusinessTrip, so the tenant permission check applies to the score as
        // well.
        if (isBusinessTrip()) {
            res += 10;
        }
        if (LbStrUtil.toValidStr(getWeek0AllowAssign()).equals("0")) {
            res += 1;
        }
        if (LbStrUtil.toValidStr(getWeek1AllowAssign()).equals("0")) {
            res += 1;
        }

        if (LbStrUtil.toValidStr(getWeek2AllowAssign()).equals("0")) {
            res += 1;
        }
        if (LbStrUtil.toValidStr(getWeek3AllowAssign()).equals("0")) {
            res += 1;
        }

        if (LbStrUtil.toValidStr(getWeek4AllowAssign()).equals("0")) {
            res += 1;
        }
        if (LbStrUtil.toValidStr(getWeek5AllowAssign()).equals("0")) {
            res += 1;
        }
        if (LbStrUtil.toValidStr(getWeek6AllowAssign()).equals("0")) {
            res += 1;
        }
        return res;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getWeek0AllowAssign() {
        return week0AllowAssign;
    }

    public String getWeek0Claim() {
        return week0Claim;
    }

    /**
     * The count getters can return null, since nothing sets a default.
     */
    public Integer getWeek0Number() {
        return week0Number;
    }

    public String getWeek0WorkPeriod() {
        return week0WorkPeriod;
    }

    public String getWeek1AllowAssign() {
        return week1AllowAssign;
    }

    public String getWeek1Claim() {
        return week1Claim;
    }

    public Integer getWeek1Number() {
        return week1Number;
    }

    public String getWeek1WorkPeriod() {
        return week1WorkPeriod;
    }

    public String getWeek2AllowAssign() {
        return week2AllowAssign;
    }

    public String getWeek2Claim() {
        return week2Claim;
    }

    public Integer getWeek2Number() {
        return week2Number;
    }

    public String getWeek2WorkPeriod() {
        return week2WorkPeriod;
    }

    public String getWeek3AllowAssign() {
        return week3AllowAssign;
    }

    public String getWeek3Claim() {
        return week3Claim;
    }

    public Integer getWeek3Number() {
        return week3Number;
    }

    public String getWeek3WorkPeriod() {
        return week3WorkPeriod;
    }

    public String getWeek4AllowAssign() {
        return week4AllowAssign;
    }

    public String getWeek4Claim() {
        return week4Claim;
    }

    public Integer getWeek4Number() {
        return week4Number;
    }

    public String getWeek4WorkPeriod() {
        return week4WorkPeriod;
    }

    public String getWeek5AllowAssign() {
        return week5AllowAssign;
    }

    public String getWeek5Claim() {
        return week5Claim;
    }

    public Integer getWeek5Number() {
        return week5Number;
    }

    public String getWeek5WorkPeriod() {
        return week5WorkPeriod;
    }

    public String getWeek6AllowAssign() {
        return week6AllowAssign;
    }

    public String getWeek6Claim() {
        return week6Claim;
    }

    public Integer getWeek6Number() {
        return week6Number;
    }

    public String getWeek6WorkPeriod() {
        return week6WorkPeriod;
    }

    /**
     * Returns false whenever AL_TenantUtil.isCanManagePerson is false, whatever the stored flag
     * says. Otherwise it returns true only for "1".
     */
    public boolean isBusinessTrip() {
        if (!AL_TenantUtil.isCanManagePerson()) {
            return false;
        }
        return LbStrUtil.toValidStr(getIsBusinessTrip()).equals("1");
    }

    /**
     * Returns true as soon as any of the seven weeks has a flag other than "0", including the
     * empty default. It returns false only when all seven equal "0", which is exactly when the
     * weekly part of getSortNum reaches 7.
     */
    public boolean isPersonAllowAssign() {
        if (!LbStrUtil.toValidStr(week0AllowAssign).equals("0")) {
            return true;
        }
        if (!LbStrUtil.toValidStr(week1AllowAssign).equals("0")) {
            return true;
        }
        if (!LbStrUtil.toValidStr(week2AllowAssign).equals("0")) {
            return true;
        }
        if (!LbStrUtil.toValidStr(week3AllowAssign).equals("0")) {
            return true;
        }
        if (!LbStrUtil.toValidStr(week4AllowAssign).equals("0")) {
            return true;
        }
        if (!LbStrUtil.toValidStr(week5AllowAssign).equals("0")) {
            return true;
        }
        if (!LbStrUtil.toValidStr(week6AllowAssign).equals("0")) {
            return true;
        }
        return false;
    }

    /**
     * Setters store the value as given. The plain getters return it unchanged, while getCode,
     * getName and the checks pass it through LbStrUtil.toValidStr.
     */
    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setIsBusinessTrip(String isBusinessTrip) {
        this.isBusinessTrip = isBusinessTrip;
    }

    /**
     * Stores the text count with no link to the matching Integer count.
     */
    public void setNewWeek0Number(String newWeek0Number) {
        this.newWeek0Number = newWeek0Number;
    }

    public void setNewWeek1Number(String newWeek1Number) {
        this.newWeek1Number = newWeek1Number;
    }

    public void setNewWeek2Number(String newWeek2Number) {
        this.newWeek2Number = newWeek2Number;
    }

    public void setNewWeek3Number(String newWeek3Number) {
        this.newWeek3Number = newWeek3Number;
    }

    public void setNewWeek4Number(String newWeek4Number) {
        this.newWeek4Number = newWeek4Number;
    }

    public void setNewWeek5Number(String newWeek5Number) {
        this.newWeek5Number = newWeek5Number;
    }

    public void setNewWeek6Number(String newWeek6Number) {
        this.newWeek6Number = newWeek6Number;
    }

    /**
     * Changing the user id changes what getCode returns.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWeek0AllowAssign(String week0AllowAssign) {
        this.week0AllowAssign = week0AllowAssign;
    }

    public void setWeek0Claim(String week0Claim) {
        this.week0Claim = week0Claim;
    }

    /**
     * Accepts null, which is also the starting value.
     */
    public void setWeek0Number(Integer week0Number) {
        this.week0Number = week0Number;
    }

    public void setWeek0WorkPeriod(String week0WorkPeriod) {
        this.week0WorkPeriod = week0WorkPeriod;
    }

    public void setWeek1AllowAssign(String week1AllowAssign) {
        this.week1AllowAssign = week1AllowAssign;
    }

    public void setWeek1Claim(String week1Claim) {
        this.week1Claim = week1Claim;
    }

    public void setWeek1Number(Integer week1Number) {
        this.week1Number = week1Number;
    }

    public void setWeek1WorkPeriod(String week1WorkPeriod) {
        this.week1WorkPeriod = week1WorkPeriod;
    }

    public void setWeek2AllowAssign(String week2AllowAssign) {
        this.week2AllowAssign = week2AllowAssign;
    }

    public void setWeek2Claim(String week2Claim) {
        this.week2Claim = week2Claim;
    }

    public void setWeek2Number(Integer week2Number) {
        this.week2Number = week2Number;
    }

    public void setWeek2WorkPeriod(String week2WorkPeriod) {
        this.week2WorkPeriod = week2WorkPeriod;
    }

    public void setWeek3AllowAssign(String week3AllowAssign) {
        this.week3AllowAssign = week3AllowAssign;
    }

    public void setWeek3Claim(String week3Claim) {
        this.week3Claim = week3Claim;
    }

    public void setWeek3Number(Integer week3Number) {
        this.week3Number = week3Number;
    }

    public void setWeek3WorkPeriod(String week3WorkPeriod) {
        this.week3WorkPeriod = week3WorkPeriod;
    }

    public void setWeek4AllowAssign(String week4AllowAssign) {
        this.week4AllowAssign = week4AllowAssign;
    }

    public void setWeek4Claim(String week4Claim) {
        this.week4Claim = week4Claim;
    }

    public void setWeek4Number(Integer week4Number) {
        this.week4Number = week4Number;
    }

    public void setWeek4WorkPeriod(String week4WorkPeriod) {
        this.week4WorkPeriod = week4WorkPeriod;
    }

    public void setWeek5AllowAssign(String week5AllowAssign) {
        this.week5AllowAssign = week5AllowAssign;
    }

    public void setWeek5Claim(String week5Claim) {
        this.week5Claim = week5Claim;
    }

    public void setWeek5Number(Integer week5Number) {
        this.week5Number = week5Number;
    }

    public void setWeek5WorkPeriod(String week5WorkPeriod) {
        this.week5WorkPeriod = week5WorkPeriod;
    }

    /**
     * Week 6 is the last slot that getSortNum and isPersonAllowAssign read.
     */
    public void setWeek6AllowAssign(String week6AllowAssign) {
        this.week6AllowAssign = week6AllowAssign;
    }

    public void setWeek6Claim(String week6Claim) {
        this.week6Claim = week6Claim;
    }

    public void setWeek6Number(Integer week6Number) {
        this.week6Number = week6Number;
    }

    public void setWeek6WorkPeriod(String week6WorkPeriod) {
        this.week6WorkPeriod = week6WorkPeriod;
    }

}
