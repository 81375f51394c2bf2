/*
 * Holds one row of a check log as a mutable bean whose fields map to table columns through
 * BL_Column annotations, with checkLogId marked as the id. Values come in three ways: plain
 * setters, init copying almost every column from another instance, and refresh methods that
 * compare a new value with the stored one and write it only when it differs. The refresh methods
 * and isSubmit() share the isSubmit field. A refresh called with set true and a real change writes
 * 0 to it. isSubmit() then reads that field together with version to decide whether the record
 * still counts as submitted.
 */
package com.project.zz_applibrary.db.entity;

import com.project.zz_applibrary.pi.fieldSet.annotation.LaDate;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaFieldName;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaNum;
import com.project.zz_applibrary.pi.fieldSet.enumBase.LaEdit;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Id;
import com.project.zz_baselibrary.db.annotation.BL_Table;

import java.io.Serializable;

/*
 * 检查记录
 */
@BL_Table(name = "TB_CHECK_LOG")
public class AL_CheckLogPojo implements Serializable {

    /**
     * Starts as "", like several fields below, while fields without an initializer start as null.
     * Refresh methods test with String.equals against the stored value, and equals(null) is false,
     * so the first refresh on a still-null field reports a change and writes.
     */
    @BL_Column(name = "BWL_UNIQUE_NUM_BAND")
    private String bwlUniqueNumBand = "";
    /**
     * jzzgbz1 and jzzgbz2 have no refresh method, so only their setters and init write them, and
     * changing them leaves isSubmit as it is.
     */
    @BL_Column(name = "JZZGBZ1")
    private String jzzgbz1 = "";
    @BL_Column(name = "JZZGBZ2")
    private String jzzgbz2 = "";

    /**
     * A primitive long, so it can never be null; -1 is what an instance holds until setCheckLogId
     * or init assigns a value.
     */
    @BL_Column(name = "CHECK_LOG_ID")
    @BL_Id
    private long checkLogId = -1;
    @BL_Column(name = "CHECK_LOG_NO")
    private String checkLogNo;

    /**
     * Also a primitive starting at -1. Like checkLogId, init copies it without any check.
     */
    @BL_Column(name = "CHECK_PLAN_ID")
    private long checkPlanId = -1;
    @BL_Column(name = "TOOL_NUM_ID")
    private String toolNumId;
    /**
     * Boxed Long, so it can be null. Its setter takes a primitive long, so a setter or refresh
     * can't put null back; init copying a null from another instance can.
     */
    @BL_Column(name = "CHECK_CONDITION_RESULT")
    private Long checkConditionResult;
    @BL_Column(name = "SITE_CHECK_CONDITION")
    private String siteCheckCondition;
    @BL_Column(name = "SITE_SAFE_CONDITION")
    private String siteSafeCondition;
    /**
     * Same rule as checkConditionResult: starts null, can be refreshed, and the setter takes a
     * primitive long.
     */
    @BL_Column(name = "CHECK_RESULT")
    private Long checkResult;
    /**
     * Has no refresh method. Its setter takes a primitive long, so after that call it is never
     * null.
     */
    @BL_Column(name = "IS_SIGNED")
    private Long isSigned;
    @BL_Column(name = "REAL_CHECK_START_DATE")
    private String realCheckStartDate;
    /**
     * Stored as text even though it carries LaDate. refreshNextCheckDate therefore compares
     * strings, not dates.
     */
    @BL_Column(name = "NEXT_CHECK_DATE")
    @LaDate
    @LaFieldName(name = "下次检测日期", edit = LaEdit.DEFINE)
    private String nextCheckDate;
    /**
     * realCheckEndAte has no refresh method; init and its setter are the only writers here.
     */
    @BL_Column(name = "REAL_CHECK_END_ATE")
    private String realCheckEndAte;
    /**
     * checkDate and endCheckDate (58) are the two fields init copies only when its isCheckDate
     * argument is true.
     */
    @BL_Column(name = "CHECK_DATE")
    private String checkDate;
    @BL_Column(name = "END_CHECK_DATE")
    private String endCheckDate;
    @BL_Column(name = "ZGJZXQ_DATE")
    private String zgjzxqDate;
    @BL_Column(name = "REPORT_DATE")
    private String reportDate;
    @BL_Column(name = "RECHECK_DATE")
    private String recheckDate;
    @BL_Column(name = "MSG_REPORT_DATE")
    private String msgReportDate;

    /**
     * createUser and updateUser are primitives that default to 0, so a source instance that never
     * set them copies 0 through init.
     */
    @BL_Column(name = "CREATE_BY")
    private long createUser;
    @BL_Column(name = "CREATE_DATE")
    private String createTime;
    @BL_Column(name = "UPDATE_BY")
    private long updateUser;
    @BL_Column(name = "UPDATE_DATE")
    private String updateTime;
    /**
     * temperature, voltage, humidity and windSpeed carry LaNum but are typed String, so their
     * refresh methods compare them as text through toValidStr and equals.
     */
    @BL_Column(name = "TEMPERATURE")
    @LaNum
    @LaFieldName(name = "温度", edit = LaEdit.DEFINE)
    private String temperature;
    @BL_Column(name = "VOLTAGE")
    @LaNum
    @LaFieldName(name = "电压", edit = LaEdit.DEFINE)
    private String voltage;
    @BL_Column(name = "APPENDA")
    private String appenda;
    /**
     * Has a refresh method. cngStatus below has none and is written only by its setter and init.
     */
    @BL_Column(name = "C_NG_RESULT")
    private Long cngResult;
    @BL_Column(name = "C_NG_STATUS")
    private Long cngStatus;
    @BL_Column(name = "C_NG_CONFIRM_TIME")
    private String cngConfirmtime;
    @BL_Column(name = "REPORT_NO")
    private String reportNo;
    @BL_Column(name = "TIPS")
    private String tips;
    @BL_Column(name = "SPECIAL_CASES")
    private String specialCases;

    @BL_Column(name = "CHECK_EFFECTIVE_DATE")
    private String checkEffectiveDate;
    @BL_Column(name = "BRAKING_TEST_DATE")
    private String brakingTestDate;
    @BL_Column(name = "NEXT_BRAKING_TEST_DATE")
    private String nextBrakingTestDate;
    @BL_Column(name = "NEXT_SPEED_VERIFY_DATE")
    private String nextSpeedVerifyDate;
    @BL_Column(name = "NEXT_DATE_TYPE")
    private String nextDateType;
    @BL_Column(name = "NEXT_EXAMINE_DATE")
    @LaDate
    @LaFieldName(name = "下次检验日期", edit = LaEdit.DEFINE)
    private String nextExamineDate;
    @BL_Column(name = "humidity")
    @LaNum
    @LaFieldName(name = "湿度", edit = LaEdit.DEFINE)
    private String humidity;

    /**
     * The only field without a BL_Column annotation. It starts as "" and setCheckResultDesc is its
     * only writer in this class.
     */
    private String checkResultDesc = "";

    @BL_Column(name = "NG_IDS")
    private String ngIds;

    @BL_Column(name = "CHECK_CONDITION_DESC")
    private String checkConditionDesc;
    @BL_Column(name = "CUSTOMER_SIGN_DATE")
    private String customerSignDate;
    @BL_Column(name = "NOTES")
    private String notes;
    @BL_Column(name = "RECTIFY_END_DATE")
    private String rectifyEndDate;
    /**
     * isSubmit() reads this first: a negative value makes the record count as submitted whatever
     * the isSubmit field holds. No refresh method writes it, and setVersion accepts null.
     */
    @BL_Column(name = "VERSION")
    private Long version;
    /**
     * Starts at 1, so a fresh instance reports isSubmit() true. Refresh methods called with set
     * true write 0. Nothing in this class writes 1 again except setIsSubmit.
     */
    @BL_Column(name = "IS_SUBMIT")
    private Integer isSubmit = 1;
    @BL_Column(name = "EVN_CONDITION_CONFIRM")
    private String evnConditionConfirm = "";
    @BL_Column(name = "TOOL_CONFIRM")
    private String toolConfirm = "";
    @BL_Column(name = "WEATHER")
    @LaFieldName(name = "天气", edit = LaEdit.DEFINE)
    private String weather = "";
    @BL_Column(name = "WIND_SPEED")
    @LaNum
    @LaFieldName(name = "风速", edit = LaEdit.DEFINE)
    private String windSpeed = "";
    @BL_Column(name = "INSTALL_HEIGHT")
    private String installHeight = "";
    @BL_Column(name = "STANDARD_SECTION_NUM")
    private String standardSectionNum = "";
    @BL_Column(name = "ATTACHED_TRACK_NUM")
    private String attachedTrackNum = "";
    @BL_Column(name = "HOIST_BOOM_LENGTH")
    private String hoistBoomLength = "";
    @BL_Column(name = "WIRE_ROPE_HOIST_RATIO")
    private String wireRopeHoistRatio = "";
    @BL_Column(name = "MAX_LIFTING_WEIGHT")
    private String maxLiftingWeight = "";
    /**
     * isSpeed and isPage (161) map to columns whose names differ from the field names. Getters,
     * setters and refresh methods use the field names.
     */
    @BL_Column(name = "SPEED_LIMITER_OPEN")
    private String isSpeed = "";
    @BL_Column(name = "PAGE_NULL_OPEN")
    private String isPage = "";
    @BL_Column(name = "CHECK_MEMORANDUM_NO")
    private String checkMemorandumNo = "";
    @BL_Column(name = "REFORM_REMARK")
    private String reformRemark = "";
    @BL_Column(name = "SUGGESTION_KEY")
    private String suggestionKey = "";
    /**
     * init copies checkLeader and checkLeaderName together. refreshCheckLeader writes both.
     */
    @BL_Column(name = "CHECK_LEADER")
    private String checkLeader = "";
    /**
     * refreshCheckLeader writes this from toValidStr(leaderName) on each call, while checkLeader
     * receives the raw leaderNo and only when it differs.
     */
    @BL_Column(name = "CHECK_LEADER_NAME")
    private String checkLeaderName = "";

    public String getAppenda() {
        return appenda;
    }

    public String getAttachedTrackNum() {
        return attachedTrackNum;
    }

    public String getBrakingTestDate() {
        return brakingTestDate;
    }

    public String getBwlUniqueNumBand() {
        return bwlUniqueNumBand;
    }

    public String getCheckConditionDesc() {
        return checkConditionDesc;
    }

    public Long getCheckConditionResult() {
        return checkConditionResult;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public String getCheckEffectiveDate() {
        return checkEffectiveDate;
    }

    /**
     * Compared by refreshCheckLeader against the normalized leader number.
     */
    public String getCheckLeader() {
        return checkLeader;
    }

    public String getCheckLeaderName() {
        return checkLeaderName;
    }

    /**
     * Returns -1 until an id has been assigned through the setter or init.
     */
    public long getCheckLogId() {
        return checkLogId;
    }

    public String getCheckLogNo() {
        return checkLogNo;
    }

    public String getCheckMemorandumNo() {
        return checkMemorandumNo;
    }

    public long getCheckPlanId() {
        return checkPlanId;
    }

    public Long getCheckResult() {
        return checkResult;
    }

    public String getCheckResultDesc() {
        return checkResultDesc;
    }

    public String getCngConfirmtime() {
        return cngConfirmtime;
    }

    public Long getCngResult() {
        return cngResult;
    }

    public Long getCngStatus() {
        return cngStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getCreateUser() {
        return createUser;
    }

    public String getCustomerSignDate() {
        return customerSignDate;
    }

    public String getEndCheckDate() {
        return endCheckDate;
    }

    public String getEvnConditionConfirm() {
        return evnConditionConfirm;
    }

    public String getHoistBoomLength() {
        return hoistBoomLength;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getInstallHeight() {
        return installHeight;
    }

    public String getIsPage() {
        return isPage;
    }

    /**
     * May return null for an instance whose isSigned was never set or was copied as null by init.
     */
    public Long getIsSigned() {
        return isSigned;
    }

    public String getIsSpeed() {
        return isSpeed;
    }

    /**
     * Can return null after setIsSubmit(null) or on a row whose value was never assigned.
     * isSubmit() treats null as submitted.
     */
    public Integer getIsSubmit() {
        return isSubmit;
    }

    public String getJzzgbz1() {
        return jzzgbz1;
    }

    public String getJzzgbz2() {
        return jzzgbz2;
    }

    public String getMaxLiftingWeight() {
        return maxLiftingWeight;
    }

    public String getMsgReportDate() {
        return msgReportDate;
    }

    public String getNextBrakingTestDate() {
        return nextBrakingTestDate;
    }

    public String getNextCheckDate() {
        return nextCheckDate;
    }

    public String getNextDateType() {
        return nextDateType;
    }

    public String getNextExamineDate() {
        return nextExamineDate;
    }

    public String getNextSpeedVerifyDate() {
        return nextSpeedVerifyDate;
    }

    public String getNgIds() {
        return ngIds;
    }

    public String getNotes() {
        return notes;
    }

    public String getRealCheckEndAte() {
        return realCheckEndAte;
    }

    public String getRealCheckStartDate() {
        return realCheckStartDate;
    }

    public String getRecheckDate() {
        return recheckDate;
    }

    public String getRectifyEndDate() {
        return rectifyEndDate;
    }

    public String getReformRemark() {
        return reformRemark;
    }

    public String getReportDate() {
        return reportDate;
    }

    public String getReportNo() {
        return reportNo;
    }

    public String getSiteCheckCondition() {
        return siteCheckCondition;
    }

    public String getSiteSafeCondition() {
        return siteSafeCondition;
    }

    public String getSpecialCases() {
        return specialCases;
    }

    public String getStandardSectionNum() {
        return standardSectionNum;
    }

    public String getSuggestionKey() {
        return suggestionKey;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getTips() {
        return tips;
    }

    public String getToolConfirm() {
        return toolConfirm;
    }

    public String getToolNumId() {
        return toolNumId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public long getUpdateUser() {
        return updateUser;
    }

    /**
     * isSubmit() checks this for null before comparing it with zero, because unboxing a null Long
     * in that comparison would throw a NullPointerException.
     */
    public Long getVersion() {
        return version;
    }

    public String getVoltage() {
        return voltage;
    }

    public String getWeather() {
        return weather;
    }

    public String getWindSpeed() {
        return windSpeed;
    }

    public String getWireRopeHoistRatio() {
        return wireRopeHoistRatio;
    }

    public String getZgjzxqDate() {
        return zgjzxqDate;
    }

    /**
     * Copies the column fields of pojo into this instance and returns this, so a call can be
     * chained after construction. A null pojo returns this untouched. Each assignment is
     * independent of the others, so their order has no effect.
     */
    public AL_CheckLogPojo init(AL_CheckLogPojo pojo, boolean isCheckDate) {
        if (null == pojo) {
            return this;
        }
        // Copies the id too, so after init this instance identifies the same row as pojo.
        this.checkLogId = pojo.getCheckLogId();
        this.checkLogNo = pojo.getCheckLogNo();
        this.checkPlanId = pojo.getCheckPlanId();
        this.toolNumId = pojo.getToolNumId();
        this.checkConditionResult = pojo.getCheckConditionResult();
        this.siteCheckCondition = pojo.getSiteCheckCondition();
        this.siteSafeCondition = pojo.getSiteSafeCondition();
        this.checkResult = pojo.getCheckResult();
        this.isSigned = pojo.getIsSigned();
        this.realCheckStartDate = pojo.getRealCheckStartDate();
        this.nextCheckDate = pojo.getNextCheckDate();
        this.realCheckEndAte = pojo.getRealCheckEndAte();
        // When isCheckDate is false, checkDate and endCheckDate keep this object's values. For
        // example, if this holds "A" and pojo holds "B", checkDate stays "A".
        if (isCheckDate) {
            this.checkDate = pojo.getCheckDate();
        }
        if (isCheckDate) {
            this.endCheckDate = pojo.getEndCheckDate();
        }
        this.zgjzxqDate = pojo.getZgjzxqDate();
        this.reportDate = pojo.getReportDate();
        this.recheckDate = pojo.getRecheckDate();
        this.msgReportDate = pojo.getMsgReportDate();
        // Primitive user ids copy as 0 from a source that never set them.
        this.createUser = pojo.getCreateUser();
        this.createTime = pojo.getCreateTime();
        this.updateUser = pojo.getUpdateUser();
        this.updateTime = pojo.getUpdateTime();
        this.temperature = pojo.getTemperature();
        this.voltage = pojo.getVoltage();
        this.appenda = pojo.getAppenda();
        this.cngResult = pojo.getCngResult();
        this.cngStatus = pojo.getCngStatus();
        this.cngConfirmtime = pojo.getCngConfirmtime();
        this.reportNo = pojo.getReportNo();
        this.tips = pojo.getTips();
        this.brakingTestDate = pojo.getBrakingTestDate();
        this.specialCases = pojo.getSpecialCases();

        this.checkEffectiveDate = pojo.getCheckEffectiveDate();
        this.rectifyEndDate = pojo.getRectifyEndDate();
        this.customerSignDate = pojo.getCustomerSignDate();

        this.nextBrakingTestDate = pojo.getNextBrakingTestDate();
        this.nextSpeedVerifyDate = pojo.getNextSpeedVerifyDate();
        this.humidity=pojo.getHumidity();
        this.nextExamineDate = pojo.getNextExamineDate();
        this.nextDateType = pojo.getNextDateType();
        this.checkConditionDesc = pojo.getCheckConditionDesc();
        this.notes = pojo.getNotes();
        this.ngIds =pojo.getNgIds();
        // version is copied but the isSubmit field is not. A source with a negative version
        // therefore makes this.isSubmit() return true even if this object's isSubmit field is 0.
        this.version = pojo.getVersion();
        this.evnConditionConfirm = pojo.getEvnConditionConfirm();
        this.toolConfirm = pojo.getToolConfirm();
        this.weather = pojo.getWeather();
        this.windSpeed = pojo.getWindSpeed();
        this.installHeight = pojo.getInstallHeight();
        this.standardSectionNum = pojo.getStandardSectionNum();
        this.attachedTrackNum = pojo.getAttachedTrackNum();
        this.hoistBoomLength = pojo.getHoistBoomLength();
        this.wireRopeHoistRatio = pojo.getWireRopeHoistRatio();
        this.maxLiftingWeight = pojo.getMaxLiftingWeight();
        this.isSpeed = pojo.getIsSpeed();
        this.isPage = pojo.getIsPage();
        this.checkMemorandumNo = pojo.getCheckMemorandumNo();
        this.reformRemark = pojo.getReformRemark();
        this.suggestionKey = pojo.getSuggestionKey();
        this.bwlUniqueNumBand = pojo.getBwlUniqueNumBand();
        this.jzzgbz1 = pojo.getJzzgbz1();
        this.jzzgbz2 = pojo.getJzzgbz2();
        // checkLeader is assigned first and checkLeaderName on the next line, so the pair ends up
        // matching the source.
        this.checkLeader=pojo.getCheckLeader();
        this.checkLeaderName = pojo.getCheckLeaderName();



        // Two fields are never assigned in this method: isSubmit and checkResultDesc. They keep
        // this object's values, so a copy does not carry over the source's submit state.
        return this;

    }

    /**
     * Both checks use null guards first because comparing a null Long or Integer would unbox and
     * throw. Example: version 3 with isSubmit 0 gives false. Version null with isSubmit null gives
     * true. Version -1 with isSubmit 0 gives true.
     */
    public boolean isSubmit() {
        // 负版本号视为已提交，否则仅 isSubmit 为 0 时未提交
        if (getVersion() != null && getVersion() < 0) {
            return true;
        }
        return !(getIsSubmit() != null && getIsSubmit() == 0);
    }

    /**
     * Pattern shared by the String refresh methods. The new value is normalized with
     * LbStrUtil.toValidStr and compared with the stored value. On a difference, the raw argument
     * is stored, and with set true isSubmit becomes 0. The return says whether a write happened.
     * Example: stored "a", argument "a" returns false, writes nothing and leaves isSubmit alone
     * even with set true.
     */
    public boolean refreshAppenda(String appenda, boolean set) {
        boolean result = !LbStrUtil.toValidStr(appenda).equals(getAppenda());
        if (result) {
            setAppenda(appenda);
            if (set) {
                setIsSubmit(0);
            }
        }
        return result;
    }

    /**
     * Same compare-then-write pattern. brakingTestDate starts null, so the first call reports a
     * change.
     */
    public boolean refreshBrakingTestDate(String brakingTestDate, boolean set) {
        boolean result = !LbStrUtil.toValidStr(brakingTestDate).equals(getBrakingTestDate());
        if (result) {
            setBrakingTestDate(brakingTestDate);
            if (set) {
                setIsSubmit(0);
            }
        }
        return result;

    }

    /**
     * The field starts as "", so the result depends on what toValidStr returns for the argument,
     * not on a null field.
     */
    public boolean refreshBwlUniqueNumBand(String bwlUniqueNumBand, boolean set) {
        boolean result = !LbStrUtil.toValidStr(bwlUniqueNumBand).equals(getBwlUniqueNumBand());
        if (result) {
            setBwlUniqueNumBand(bwlUniqueNumBand);
            if (set) {
                setIsSubmit(0);
            }
        }
        return result;

    }

    /**
     * Starts null, so the first refresh writes and, with set true, clears isSubmit.
     */
    public boolean refreshCheckConditionDesc(String checkConditionDesc, boolean set) {
        boolean result = !LbStrUtil.toValidStr(checkConditionDesc).equals(getCheckConditionDesc());
        if (result) {
            setCheckConditionDesc(checkConditionDesc);
            if (set) {
                setIsSubmit(0);
            }
        }
        return result;

    }

    /**
     * The null test comes first so that comparing the Long with longVal doesn't unbox a null.
     * Example: stored 2 and longVal 2 returns false; stored null and longVal 2 stores 2 and
     * returns true.
     */
    public boolean refreshCheckConditionResult(long longVal, boolean set) {
        boolean result = null == getCheckConditionResult() || getCheckConditionResult() != longVal;
        if (result) {
            setCheckConditionResult(longVal);
            if (set) {
                setIsSubmit(0);
            }
        }
        return result;
    }

    /**
     * Refreshes the same field that init skips when isCheckDate is false.
     */
    public boolean refreshCheckDate(String checkDate, boolean set) {
        boolean result = !LbStrUtil.toValidStr(checkDate).equals(getCheckDate());
        if (result) {
            setCheckDate(checkDate);
            if (set) {
                setIsSubmit(0);
            }
        }
        return result;
    }

    /**
     * Starts null; the same pattern as refreshAppenda.
     */
    public boolean refreshCheckEffectiveDate(String checkEffectiveDate, boolean set) {
        boolean result = !LbStrUtil.toValidStr(checkEffectiveDate).equals(getCheckEffectiveDate());
        if (result) {
            setCheckEffectiveDate(checkEffectiveDate);
            if (set) {
                setIsSubmit(0);
            }
        }
        return result;
    }


    /**
     * checkLeaderName is written before the comparison and on each call, but only the leader
     * number decides the return value and the isSubmit change. Example: same leaderNo with a new
     * name updates the name and returns false, with isSubmit untouched.
     */
    public boolean refreshCheckLeader(String leaderNo, String leaderName, boolean set) {
        setCheckLeaderName(LbStrUtil.toValidStr(leaderName));
        boolean result = !LbStrUtil.toValidStr(leaderNo).equals(getCheckLeader());
        if (result) {
            setCheckLeader(leaderNo);
            if (set) {
                setIsSubmit(0);
            }
        }
        return result;
    }

    /**
     * Uses the same null-first test as refreshCheckConditionResult, so a null checkResult always
     * counts as a change.
     */
    public boolean refreshCheckResult(long longVal, boolean set) {
        boolean result = null == getCheckResult() || getCheckResult() != longVal;
        if (result) {
            setCheckResult(longVal);
            if (set) {
                setIsSubmit(0);
            }
        }
        return result;
    }

    /**
     * String refresh; cngConfirmtime starts null.
     */
    public boolean refreshCngConfirmtime(String cngConfirmtime, boolean set) {
        boolean result = !LbStrUtil.toValidStr(cngConfirmtime).equals(getCngConfirmtime());
        if (result) {
            setCngConfirmtime(cngConfirmtime);
            if (set) {
                setIsSubmit(0);
            }
        }
        return result;
    }


    /**
     * The null-first Long test again. The neighbouring cngStatus has no refresh and changes only
     * through setCngStatus or init.
     */
    public boolean refreshCngResult(long longVal, boolean set) {
        boolean result = null == getCngResult() || getCngResult() != longVal;
        if (result) {
            setCngResult(longVal);
            if (set) {
                setIsSubmit(0);
            }
        }
        return result;
    }

    /**
     * String refresh on a field that starts null.
     */
    public boolean refreshCustomerSignDate(String customerSignDate, boolean set) {
        boolean result = !LbStrUtil.toValidStr(customerSignDate).equals(getCustomerSignDate());
        if (result) {
            setCustomerSignDate(customerSignDate);
            if (set) {
                setIsSubmit(0);
            }
        }
        return result;
    }

    /**
     * Refreshes the second field init copies only when isCheckDate is true.
     */
    public boolean refreshEndCheckDate(String endCheckDate, boolean set) {
        boolean result = !LbStrUtil.toValidStr(endCheckDate).equals(getEndCheckDate());
        if (result) {
            setEndCheckDate(endCheckDate);
            if (set) {
                setIsSubmit(0);
            }
        }
        return result;
    }

    /**
     * The field starts as "", so unlike null-initialized fields, an argument that toValidStr maps
     * to "" reports no change.
     */
    public boolean refreshEvnConditionConfirm(String evnConditionConfirm, boolean set) {
        boolean result = !LbStrUtil.toValidStr(evnConditionConfirm).equals(getEvnConditionConfirm());
        if (result) {
            setEvnConditionConfirm(evnConditionConfirm);
            if (set) {
                setIsSubmit(0);
            }
        }
        return result;
    }

    /**
     * humidity starts null; compared as text even though the field carries LaNum.
     */
    public boolean refreshHumidity(String humidity, boolean set) {
        boolean result = !LbStrUtil.toValidStr(humidity).equals(getHumidity());
        if (result) {
            setHumidity(humidity);
            if (set) {
                setIsSubmit(0);
            }
        }
        return result;
    }

    /**
     * Uses the field name isPage; the stored column name differs.
     */
    public boolean refreshIsPage(String isPage, boolean set) {
        boolean result = !LbStrUtil.toValidStr(isPage).equals(getIsPage());
        if (result) {
            setIsPage(isPage);
            if (set) {
                setIsSubmit(0);
            }
        }
        return result;
    }

    /**
     * Same as refreshIsPage, on the isSpeed field.
     */
    public boolean refreshIsSpeed(String isSpeed, boolean set) {
        boolean result = !LbStrUtil.toValidStr(isSpeed).equals(getIsSpeed());
        if (result) {
            setIsSpeed(isSpeed);
            if (set) {
                setIsSubmit(0);
            }
        }
        return result;
    }

    /**
     * String refresh on a field that starts null.
     */
    public boolean refreshNextBrakingTestDate(String nextBrakingTestDate, boolean set) {
        boolean result = !LbStrUtil.toValidStr(nextBrakingTestDate).equals(getNextBrakingTestDate());
        if (result) {
            setNextBrakingTestDate(nextBrakingTestDate);
            if (set) {
                setIsSubmit(0);
            }
        }
        return result;
    }

    /**
     * Compares the date as a string, so two spellings of the same day count as different values.
     */
    public boolean refreshNextCheckDate(String nextCheckDate, boolean set) {
        boolean result = !LbStrUtil.toValidStr(nextCheckDate).equals(getNextCheckDate());
        if (result) {
            setNextCheckDate(nextCheckDate);
            if (set) {
                setIsSubmit(0);
            }
        }
        return result;
    }

    /**
     * String refresh; nextDateType starts null.
     */
    public boolean refreshNextDateType(String nextDateType, boolean set) {
        boolean result = !LbStrUtil.toValidStr(nextDateType).equals(getNextDateType());
        if (result) {
            setNextDateType(nextDateType);
            if (set) {
                setIsSubmit(0);
            }
        }
        return result;
    }

    /**
     * Same textual comparison as refreshNextCheckDate.
     */
    public boolean refreshNextExamineDate(String nextExamineDate, boolean set) {
        boolean result = !LbStrUtil.toValidStr(nextExamineDate).equals(getNextExamineDate());
        if (result) {
            setNextExamineDate(nextExamineDate);
            if (set) {
                setIsSubmit(0);
            }
        }
        return result;
    }

    /**
     * String refresh on a field that starts null.
     */
    public boolean refreshNextSpeedVerifyDate(String nextSpeedVerifyDate, boolean set) {
        boolean result = !LbStrUtil.toValidStr(nextSpeedVerifyDate).equals(getNextSpeedVerifyDate());
        if (result) {
            setNextSpeedVerifyDate(nextSpeedVerifyDate);
            if (set) {
                setIsSubmit(0);
            }
        }
        return result;
    }


    /**
     * ngIds is compared as one whole string.
     */
    public boolean refreshNgIds(String ngIds, boolean set) {
        boolean result = !LbStrUtil.toValidStr(ngIds).equals(getNgIds());
        if (result) {
            setNgIds(ngIds);
            if (set) {
                setIsSubmit(0);
            }
        }
        return result;
    }


    /**
     * String refresh; notes starts null.
     */
    public boolean refreshNotes(String notes, boolean set) {
        boolean result = !LbStrUtil.toValidStr(notes).equals(getNotes());
        if (result) {
            setNotes(notes);
            if (set) {
                setIsSubmit(0);
            }
        }
        return result;
    }

    /**
     * String refresh on a field that starts null.
     */
    public boolean refreshRectifyEndDate(String rectifyEndDate, boolean set) {
        boolean result = !LbStrUtil.toValidStr(rectifyEndDate).equals(getRectifyEndDate());
        if (result) {
            setRectifyEndDate(rectifyEndDate);
            if (set) {
                setIsSubmit(0);
            }
        }
        return result;
    }

    /**
     * reformRemark starts as "".
     */
    public boolean refreshReformRemark(String remark, boolean set) {
        boolean result = !LbStrUtil.toValidStr(remark).equals(getReformRemark());
        if (result) {
            setReformRemark(remark);
            if (set) {
                setIsSubmit(0);
            }
        }
        return result;
    }

    /**
     * String refresh; siteCheckCondition starts null.
     */
    public boolean refreshSiteCheckCondition(String siteCheckCondition, boolean set) {
        boolean result = !LbStrUtil.toValidStr(siteCheckCondition).equals(getSiteCheckCondition());
        if (result) {
            setSiteCheckCondition(siteCheckCondition);
            if (set) {
                setIsSubmit(0);
            }
        }
        return result;
    }

    /**
     * Same pattern on siteSafeCondition.
     */
    public boolean refreshSiteSafeCondition(String siteSafeCondition, boolean set) {
        boolean result = !LbStrUtil.toValidStr(siteSafeCondition).equals(getSiteSafeCondition());
        if (result) {
            setSiteSafeCondition(siteSafeCondition);
            if (set) {
                setIsSubmit(0);
            }
        }
        return result;
    }

    /**
     * String refresh on a field that starts null.
     */
    public boolean refreshSpecialCases(String specialCases, boolean set) {
        boolean result = !LbStrUtil.toValidStr(specialCases).equals(getSpecialCases());
        if (result) {
            setSpecialCases(specialCases);
            if (set) {
                setIsSubmit(0);
            }
        }
        return result;
    }

    /**
     * Temperature is compared as text, not as a number.
     */
    public boolean refreshTemperature(String temperature, boolean set) {
        boolean result = !LbStrUtil.toValidStr(temperature).equals(getTemperature());
        if (result) {
            setTemperature(temperature);
            if (set) {
                setIsSubmit(0);
            }
        }
        return result;
    }

    /**
     * String refresh; tips starts null.
     */
    public boolean refreshTips(String tips, boolean set) {
        boolean result = !LbStrUtil.toValidStr(tips).equals(getTips());
        if (result) {
            setTips(tips);
            if (set) {
                setIsSubmit(0);
            }
        }
        return result;

    }

    /**
     * toolConfirm starts as "", like evnConditionConfirm.
     */
    public boolean refreshToolConfirm(String toolConfirm, boolean set) {
        boolean result = !LbStrUtil.toValidStr(toolConfirm).equals(getToolConfirm());
        if (result) {
            setToolConfirm(toolConfirm);
            if (set) {
                setIsSubmit(0);
            }
        }
        return result;
    }


    /**
     * toolNumId starts null, so the first call writes it.
     */
    public boolean refreshToolNumId(String toolNumId, boolean set) {
        boolean result = !LbStrUtil.toValidStr(toolNumId).equals(getToolNumId());
        if (result) {
            setToolNumId(toolNumId);
            if (set) {
                setIsSubmit(0);
            }
        }
        return result;
    }

    /**
     * Voltage is compared as text, like temperature.
     */
    public boolean refreshVoltage(String voltage, boolean set) {
        boolean result = !LbStrUtil.toValidStr(voltage).equals(getVoltage());
        if (result) {
            setVoltage(voltage);
            if (set) {
                setIsSubmit(0);
            }
        }
        return result;
    }


    /**
     * weather starts as "".
     */
    public boolean refreshWeather(String weather, boolean set) {
        boolean result = !LbStrUtil.toValidStr(weather).equals(getWeather());
        if (result) {
            setWeather(weather);
            if (set) {
                setIsSubmit(0);
            }
        }
        return result;
    }

    /**
     * windSpeed starts as "" and is compared as text despite LaNum.
     */
    public boolean refreshWindSpeed(String windSpeed, boolean set) {
        boolean result = !LbStrUtil.toValidStr(windSpeed).equals(getWindSpeed());
        if (result) {
            setWindSpeed(windSpeed);
            if (set) {
                setIsSubmit(0);
            }
        }
        return result;
    }

    public void setAppenda(String appenda) {
        this.appenda = appenda;
    }

    public void setAttachedTrackNum(String attachedTrackNum) {
        this.attachedTrackNum = attachedTrackNum;
    }

    public void setBrakingTestDate(String brakingTestDate) {
        this.brakingTestDate = brakingTestDate;
    }

    public void setBwlUniqueNumBand(String bwlUniqueNumBand) {
        this.bwlUniqueNumBand = bwlUniqueNumBand;
    }

    public void setCheckConditionDesc(String checkConditionDesc) {
        this.checkConditionDesc = checkConditionDesc;
    }

    /**
     * Takes a primitive long that is autoboxed into the Long field, so this setter can't store
     * null.
     */
    public void setCheckConditionResult(long checkConditionResult) {
        this.checkConditionResult = checkConditionResult;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public void setCheckEffectiveDate(String checkEffectiveDate) {
        this.checkEffectiveDate = checkEffectiveDate;
    }

    public void setCheckLeader(String checkLeader) {
        this.checkLeader = checkLeader;
    }

    /**
     * Also called by refreshCheckLeader with an already normalized name.
     */
    public void setCheckLeaderName(String checkLeaderName) {
        this.checkLeaderName = checkLeaderName;
    }

    /**
     * Assigns the id field; the default before this is -1.
     */
    public void setCheckLogId(long checkLogId) {
        this.checkLogId = checkLogId;
    }

    public void setCheckLogNo(String checkLogNo) {
        this.checkLogNo = checkLogNo;
    }

    public void setCheckMemorandumNo(String checkMemorandumNo) {
        this.checkMemorandumNo = checkMemorandumNo;
    }

    public void setCheckPlanId(long checkPlanId) {
        this.checkPlanId = checkPlanId;
    }

    /**
     * Primitive parameter, autoboxed; it cannot clear checkResult to null.
     */
    public void setCheckResult(long checkResult) {
        this.checkResult = checkResult;
    }

    /**
     * The only writer of checkResultDesc in this class; init does not call it.
     */
    public void setCheckResultDesc(String checkResultDesc) {
        this.checkResultDesc = checkResultDesc;
    }

    public void setCngConfirmtime(String cngConfirmtime) {
        this.cngConfirmtime = cngConfirmtime;
    }

    public void setCngResult(long cngResult) {
        this.cngResult = cngResult;
    }

    /**
     * Primitive parameter, so cngStatus can't be set back to null here.
     */
    public void setCngStatus(long cngStatus) {
        this.cngStatus = cngStatus;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(long createUser) {
        this.createUser = createUser;
    }

    public void setCustomerSignDate(String customerSignDate) {
        this.customerSignDate = customerSignDate;
    }

    public void setEndCheckDate(String endCheckDate) {
        this.endCheckDate = endCheckDate;
    }

    public void setEvnConditionConfirm(String evnConditionConfirm) {
        this.evnConditionConfirm = evnConditionConfirm;
    }

    public void setHoistBoomLength(String hoistBoomLength) {
        this.hoistBoomLength = hoistBoomLength;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public void setInstallHeight(String installHeight) {
        this.installHeight = installHeight;
    }

    public void setIsPage(String isPage) {
        this.isPage = isPage;
    }

    /**
     * Primitive parameter; isSigned can become null again only through init.
     */
    public void setIsSigned(long isSigned) {
        this.isSigned = isSigned;
    }

    public void setIsSpeed(String isSpeed) {
        this.isSpeed = isSpeed;
    }

    /**
     * Accepts null, which isSubmit() treats as submitted. 0 is the value refresh methods write to
     * mark unsubmitted changes.
     */
    public void setIsSubmit(Integer isSubmit) {
        this.isSubmit = isSubmit;
    }

    public void setJzzgbz1(String jzzgbz1) {
        this.jzzgbz1 = jzzgbz1;
    }

    public void setJzzgbz2(String jzzgbz2) {
        this.jzzgbz2 = jzzgbz2;
    }

    public void setMaxLiftingWeight(String maxLiftingWeight) {
        this.maxLiftingWeight = maxLiftingWeight;
    }

    public void setMsgReportDate(String msgReportDate) {
        this.msgReportDate = msgReportDate;
    }

    public void setNextBrakingTestDate(String nextBrakingTestDate) {
        this.nextBrakingTestDate = nextBrakingTestDate;
    }

    public void setNextCheckDate(String nextCheckDate) {
        this.nextCheckDate = nextCheckDate;
    }

    public void setNextDateType(String nextDateType) {
        this.nextDateType = nextDateType;
    }

    public void setNextExamineDate(String nextExamineDate) {
        this.nextExamineDate = nextExamineDate;
    }

    public void setNextSpeedVerifyDate(String nextSpeedVerifyDate) {
        this.nextSpeedVerifyDate = nextSpeedVerifyDate;
    }

    public void setNgIds(String ngIds) {
        this.ngIds = ngIds;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setRealCheckEndAte(String realCheckEndAte) {
        this.realCheckEndAte = realCheckEndAte;
    }

    public void setRealCheckStartDate(String realCheckStartDate) {
        this.realCheckStartDate = realCheckStartDate;
    }

    public void setRecheckDate(String recheckDate) {
        this.recheckDate = recheckDate;
    }

    public void setRectifyEndDate(String rectifyEndDate) {
        this.rectifyEndDate = rectifyEndDate;
    }

    public void setReformRemark(String reformRemark) {
        this.reformRemark = reformRemark;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public void setReportNo(String reportNo) {
        this.reportNo = reportNo;
    }

    public void setSiteCheckCondition(String siteCheckCondition) {
        this.siteCheckCondition = siteCheckCondition;
    }

    public void setSiteSafeCondition(String siteSafeCondition) {
        this.siteSafeCondition = siteSafeCondition;
    }

    public void setSpecialCases(String specialCases) {
        this.specialCases = specialCases;
    }

    public void setStandardSectionNum(String standardSectionNum) {
        this.standardSectionNum = standardSectionNum;
    }

    public void setSuggestionKey(String suggestionKey) {
        this.suggestionKey = suggestionKey;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setToolConfirm(String toolConfirm) {
        this.toolConfirm = toolConfirm;
    }

    public void setToolNumId(String toolNumId) {
        this.toolNumId = toolNumId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(long updateUser) {
        this.updateUser = updateUser;
    }

    /**
     * Accepts null. A negative value makes isSubmit() return true regardless of the isSubmit
     * field.
     */
    public void setVersion( Long version) {
        this.version = version;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public void setWindSpeed(String windSpeed) {
        this.windSpeed = windSpeed;
    }

    public void setWireRopeHoistRatio(String wireRopeHoistRatio) {
        this.wireRopeHoistRatio = wireRopeHoistRatio;
    }

    public void setZgjzxqDate(String zgjzxqDate) {
        this.zgjzxqDate = zgjzxqDate;
    }
}
