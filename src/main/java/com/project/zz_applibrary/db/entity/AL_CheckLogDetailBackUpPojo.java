/*
 * Holds one backup row of TB_CHECK_LOG_DETAIL_BACK_UP, mapped through BL_Table and BL_Column, on
 * top of the inspection detail fields it inherits from AL_CheckLogDetailPojo. It adds a set of
 * reform fields and two backup identifiers. Each refreshReform method first compares the incoming
 * value with the current one and writes only on a difference. When told to, it also resets the
 * inherited submit flag to 0, and it returns whether anything changed.
 * getReformCheckReasonNonShowText builds display text by matching three comma-separated lists
 * position by position.
 */
package com.project.zz_applibrary.db.entity;

import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Table;

/**
 * describe:巡检详情备份实体类
 */
@BL_Table(name = "TB_CHECK_LOG_DETAIL_BACK_UP")
public class AL_CheckLogDetailBackUpPojo extends AL_CheckLogDetailPojo {

    /**
     * 重整后的未检项
     */
    @BL_Column(name = "REFORM_CHECK_REASON_NON")
    private String reformCheckReasonNon = "";

    /**
     * 重整后的完检原因
     */
    @BL_Column(name = "REFORM_CHECK_REASON")
    private long reformCheckReason = 0;

    /**
     * 重整后的NG原因ID
     */
    @BL_Column(name = "REFORM_NG_REASON_ID")
    private long reformNgReasonId = 0;

    /**
     * 重整后的NG原因
     */
    @BL_Column(name = "REFORM_NG_REASON")
    private String reformNgReason = "";

    /**
     * 重整后的整体结果
     */
    @BL_Column(name = "REFORM_GROUP_RESULT")
    private long reformGroupResult = 0;

    /**
     * 重整后的分层结果
     */
    @BL_Column(name = "REFORM_RESULT")
    private long reformResult = 0;

    /**
     * 重整后的是否确认处置
     */
    @BL_Column(name = "REFORM_IS_CONFIG")
    private String reformIsConfig = "";

    /**
     * 重整后的已检分层
     */
    @BL_Column(name = "REFORM_CHECK_LAYER")
    private String reformCheckLayer = "";

    /**
     * 重整后的未检分层
     */
    @BL_Column(name = "REFORM_NO_CHECK_LAYER")
    private String reformNoCheckLayer = "";

    /**
     * 重整后的日期
     */
    @BL_Column(name = "REFORM_DATE")
    private String reformDate = "";

    /**
     * 重整后的备注信息
     */
    @BL_Column(name = "REFORM_REMARK")
    private String reformRemark = "";

    /**
     * 重整后的确诊途径
     */
    @BL_Column(name = "REFORM_CONFIRM_WAY")
    private String reformConfirmWay = "";

    /**
     * Unlike the reform fields, this and backUpUuid have no initial value, so they stay null until
     * set.
     */
    @BL_Column(name = "BACK_UP_ID")
    private String backUpId;

    @BL_Column(name = "BACK_UP_UUID")
    private String backUpUuid;

    @Override
    public void clearInfo() {
        // The parent fields are cleared first, and then the reform fields. backUpId, backUpUuid
        // and reformDate are left as they are.
        super.clearInfo();

        clearReformInfo();
    }

    public void clearReformInfo() {
        // Resets numeric reform fields to 0 and text ones to the empty string, matching their
        // field initializers. reformDate is not reset here.
        reformCheckReason = 0;
        reformCheckReasonNon = "";
        reformResult = 0;
        reformGroupResult = 0;
        reformIsConfig = "";
        reformNgReasonId = 0;
        reformNgReason = "";
        reformRemark = "";
        reformConfirmWay = "";
        reformCheckLayer = "";
        reformNoCheckLayer = "";
    }

    public String getBackUpId() {

        return backUpId;
    }

    public void setBackUpId(String backUpId) {
        this.backUpId = backUpId;
    }

    public String getBackUpUuid() {
        return backUpUuid;
    }

    public void setBackUpUuid(String backUpUuid) {
        this.backUpUuid = backUpUuid;
    }

    public String getReformCheckLayer() {
        return reformCheckLayer;
    }

    public long getReformCheckReason() {
        return reformCheckReason;
    }

    public String getReformCheckReasonNon() {
        return reformCheckReasonNon;
    }

    /**
     * 获取重整未检项显示内容（各项内容以,分隔）
     *
     * @param testItem 检查项目，以"check:"开头的项按yes_no字典显示
     * @param isSpec   各项追加显示的内容
     */
    public String getReformCheckReasonNonShowText(String testItem, String isSpec) {
        // Each input that fails isValidString becomes null rather than an array, and every later
        // access checks for null and for the index being in range.
        String[] testItems = BL_StringUtil.isValidString(testItem) ? testItem.split(",") : null;
        String[] checkReasonNon = BL_StringUtil.isValidString(reformCheckReasonNon) ? reformCheckReasonNon.split(",") : null;
        String[] specs = BL_StringUtil.isValidString(isSpec) ? isSpec.split(",") : null;
        // The loop runs to the longest of the three lists, so a shorter list simply contributes
        // nothing at the later positions.
        int length = Math.max((testItems != null ? testItems.length : 0), Math.max((checkReasonNon != null ? checkReasonNon.length : 0), (specs != null ? specs.length : 0)));
        if (length <= 0) {
            return "";
        }

        StringBuilder builder = new StringBuilder("");
        for (int i = 0; i < length; i++) {
            // Example: testItem "check:a,b", reformCheckReasonNon "1,x" and isSpec "m,n". At i=0
            // the item starts with "check:", so the output is the yes_no dictionary value for "1"
            // plus "-" plus "m". At i=1 it is "x" plus "n". The two groups are joined by one
            // space.
            if (checkReasonNon != null && i < checkReasonNon.length) {
                // The prefix test lowercases the item first, so "CHECK:" and "Check:" also select
                // the yes_no dictionary lookup.
                if (testItems != null && i < testItems.length && testItems[i].toLowerCase().startsWith("check:")) {
                    builder.append(AL_DictDataUtil.getInstance().getDictValueByKey("yes_no", checkReasonNon[i]) + "-");
                } else {
                    builder.append(checkReasonNon[i]);
                }
            }

            if (specs != null && i < specs.length) {
                builder.append(specs[i]);
            }

            // 不为最后一组数据时
            if (i != length - 1) {
                // Groups are separated by a single space, and no separator follows the last group.
                builder.append(" ");
            }
        }

        return builder.toString();
    }

    public String getReformConfirmWay() {
        return reformConfirmWay;
    }

    public String getReformDate() {
        return reformDate;
    }

    public long getReformGroupResult() {
        return reformGroupResult;
    }

    public String getReformIsConfig() {
        return reformIsConfig;
    }

    public String getReformNgReason() {
        return reformNgReason;
    }

    public long getReformNgReasonId() {
        return reformNgReasonId;
    }

    public String getReformNoCheckLayer() {
        return reformNoCheckLayer;
    }

    public String getReformRemark() {
        return reformRemark;
    }

    public long getReformResult() {
        return reformResult;
    }

    public boolean isValidReformCheckReasonNon() {
        if (!BL_StringUtil.isValidString(reformCheckReasonNon)) {
            return false;
        }

        // String.split drops trailing empty strings, so a value such as ",," gives an empty array
        // and reaches the length check below.
        String[] checkReasonNon = reformCheckReasonNon.split(",");
        if (checkReasonNon == null || checkReasonNon.length <= 0) {
            return false;
        }

        // The result is true as soon as any single element passes isValidString, and false if none
        // do.
        for (int i = 0; i < checkReasonNon.length; i++) {
            if (BL_StringUtil.isValidString(checkReasonNon[i])) {
                return true;
            }
        }

        return false;
    }

    public boolean refreshReformCheckLayer(String val, boolean isSubmitNull) {
        // The comparison uses LbStrUtil.toValidStr(val), while the raw val is what gets stored.
        // The return value tells the caller whether the field was written.
        if (LbStrUtil.toValidStr(val).equals(getReformCheckLayer())) {
            return false;
        }

        setReformCheckLayer(val);

        // When isSubmitNull is true, a real change resets the inherited submit flag to 0. An
        // unchanged value returns early and leaves the flag alone.
        if (isSubmitNull) {
            setIsSubmit(0);
        }

        return true;
    }

    public boolean refreshReformConfirmWay(String val, boolean isSubmitNull) {
        // Same compare, write and optional submit reset as refreshReformCheckLayer, applied to
        // reformConfirmWay.
        if (LbStrUtil.toValidStr(val).equals(getReformConfirmWay())) {
            return false;
        }

        setReformConfirmWay(val);

        if (isSubmitNull) {
            setIsSubmit(0);
        }

        return true;
    }

    public boolean refreshReformDate(String val, boolean isSubmitNull) {
        // Same pattern for reformDate. This is the only way, apart from its setter, that
        // reformDate changes, since clearReformInfo leaves it alone.
        if (LbStrUtil.toValidStr(val).equals(getReformDate())) {
            return false;
        }

        setReformDate(val);

        if (isSubmitNull) {
            setIsSubmit(0);
        }

        return true;
    }

    public boolean refreshReformIsConfig(String val, boolean isSubmitNull) {
        // Same compare, write and optional submit reset, applied to reformIsConfig.
        if (LbStrUtil.toValidStr(val).equals(getReformIsConfig())) {
            return false;
        }

        setReformIsConfig(val);

        if (isSubmitNull) {
            setIsSubmit(0);
        }

        return true;
    }

    public boolean refreshReformNgReason(long id, String val, boolean isSubmitNull) {
        // The id and the text are compared and written separately, so either one alone counts as a
        // change. The submit flag is reset at most once even when both change.
        boolean result = false;
        if (id != getReformNgReasonId()) {
            setReformNgReasonId(id);
            result = true;
        }

        if (!LbStrUtil.toValidStr(val).equals(getReformNgReason())) {
            setReformNgReason(val);
            result = true;
        }

        // Returns before the submit reset only when neither the id nor the text differed.
        if (!result) {
            return false;
        }

        if (isSubmitNull) {
            setIsSubmit(0);
        }

        return true;
    }

    public boolean refreshReformNoCheckLayer(String val, boolean isSubmitNull) {
        // Same compare, write and optional submit reset, applied to reformNoCheckLayer.
        if (LbStrUtil.toValidStr(val).equals(getReformNoCheckLayer())) {
            return false;
        }

        setReformNoCheckLayer(val);

        if (isSubmitNull) {
            setIsSubmit(0);
        }

        return true;
    }

    public boolean refreshReformRemark(String val, boolean isSubmitNull) {
        // Same compare, write and optional submit reset, applied to reformRemark.
        if (LbStrUtil.toValidStr(val).equals(getReformRemark())) {
            return false;
        }

        setReformRemark(val);

        if (isSubmitNull) {
            setIsSubmit(0);
        }

        return true;
    }

    /**
     * Plain setters store their argument as given, with no normalization and no change to the
     * submit flag. The refresh methods above are the ones that track changes.
     */
    public void setReformCheckLayer(String reformCheckLayer) {
        this.reformCheckLayer = reformCheckLayer;
    }

    public void setReformCheckReason(long reformCheckReason) {
        this.reformCheckReason = reformCheckReason;
    }

    public void setReformCheckReasonNon(String reformCheckReasonNon) {
        this.reformCheckReasonNon = reformCheckReasonNon;
    }

    public void setReformConfirmWay(String reformConfirmWay) {
        this.reformConfirmWay = reformConfirmWay;
    }

    public void setReformDate(String reformDate) {
        this.reformDate = reformDate;
    }

    public void setReformGroupResult(long reformGroupResult) {
        this.reformGroupResult = reformGroupResult;
    }

    public void setReformIsConfig(String reformIsConfig) {
        this.reformIsConfig = reformIsConfig;
    }

    public void setReformNgReason(String reformNgReason) {
        this.reformNgReason = reformNgReason;
    }

    public void setReformNgReasonId(long reformNgReasonId) {
        this.reformNgReasonId = reformNgReasonId;
    }

    public void setReformNoCheckLayer(String reformNoCheckLayer) {
        this.reformNoCheckLayer = reformNoCheckLayer;
    }

    public void setReformRemark(String reformRemark) {
        this.reformRemark = reformRemark;
    }

    public void setReformResult(long reformResult) {
        this.reformResult = reformResult;
    }
}
