/*
 * Holds one balance-factor entry for a check log in table TB_CHECK_BALANCE_FACTOR, with BL_Id on
 * CHECK_LOG_ID. The entry has a factor id, a single value and ten percentage columns named 30, 40,
 * 45, 50 and 60 in up and down pairs, all kept as strings. init fills it from a network detail
 * bean. Afterwards the refresh and clear methods change fields and, when asked, set isSubmit to 0
 * so isSubmit() reports the entry as not submitted. Each refresh method returns whether it changed
 * its field. The clear methods mark the entry only if something non-blank was removed.
 */
package com.project.zz_applibrary.db.entity;

import com.project.zz_applibrary.network.bean.AL_CheckTaskDetailBean;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Id;
import com.project.zz_baselibrary.db.annotation.BL_Table;

import java.io.Serializable;

@BL_Table(name = "TB_CHECK_BALANCE_FACTOR")
public class AL_CheckBalanceFactorPojo implements Serializable {

    /**
     * Primitive long, so it reads 0 before init or setCheckLogId.
     */
    @BL_Id
    @BL_Column(name = "CHECK_LOG_ID")
    private long checkLogId;

    @BL_Column(name = "BALANCE_FACTOR_ID")
    private String balanceFactorId;

    @BL_Column(name = "BALANCE_FACTOR_VALUE")
    private String balanceFactorValue;

    //30up
    @BL_Column(name = "PERCENT_AGE_30_UP")
    private String percentage30Up;

    //30down
    @BL_Column(name = "PERCENT_AGE_30_DOWN")
    private String percentage30Down;

    //40up
    @BL_Column(name = "PERCENT_AGE_40_UP")
    private String percentage40Up;

    //40down
    @BL_Column(name = "PERCENT_AGE_40_DOWN")
    private String percentage40Down;

    //45up
    @BL_Column(name = "PERCENT_AGE_45_UP")
    private String percentage45Up;

    //45down
    @BL_Column(name = "PERCENT_AGE_45_DOWN")
    private String percentage45Down;

    //50up
    @BL_Column(name = "PERCENT_AGE_50_UP")
    private String percentage50Up;

    //50down
    @BL_Column(name = "PERCENT_AGE_50_DOWN")
    private String percentage50Down;

    //60up
    @BL_Column(name = "PERCENT_AGE_60_UP")
    private String percentage60Up;

    //60down
    @BL_Column(name = "PERCENT_AGE_60_DOWN")
    private String percentage60Down;

    //是否已提交，本地修改后置为0
    @BL_Column(name = "IS_SUBMIT")
    private Integer isSubmit = 1;

    public String getBalanceFactorId() {
        return balanceFactorId;
    }

    public String getBalanceFactorValue() {
        return balanceFactorValue;
    }

    public long getCheckLogId() {
        return checkLogId;
    }

    public Integer getIsSubmit() {
        return isSubmit;
    }

    public String getPercentage30Down() {
        return percentage30Down;
    }

    public String getPercentage30Up() {
        return percentage30Up;
    }

    public String getPercentage40Down() {
        return percentage40Down;
    }

    public String getPercentage40Up() {
        return percentage40Up;
    }

    public String getPercentage45Down() {
        return percentage45Down;
    }

    public String getPercentage45Up() {
        return percentage45Up;
    }

    public String getPercentage50Down() {
        return percentage50Down;
    }

    public String getPercentage50Up() {
        return percentage50Up;
    }

    public String getPercentage60Down() {
        return percentage60Down;
    }

    public String getPercentage60Up() {
        return percentage60Up;
    }

    public boolean isSubmit() {
        // Null and any non-zero value count as submitted, e.g. 1 → true, 0 → false. The null check
        // guards the unboxing in the second comparison.
        return getIsSubmit() == null || getIsSubmit() != 0;
    }

    /**
     * 初始化转换
     */
    public void init(AL_CheckTaskDetailBean.AL_CheckBalanceFactorBean bean) {
        // A null bean leaves every field unchanged.
        if (bean == null) return;
        // getLongFromStr turns the bean's string id into the primitive key. The other fields go
        // through toValidStr, so they hold the normalised form the refresh methods compare
        // against. isSubmit is not touched, so a reused instance keeps its earlier flag.
        this.checkLogId = LbStrUtil.getLongFromStr(bean.getCheckLogId());
        this.balanceFactorId = LbStrUtil.toValidStr(bean.getBalanceFactorId());
        this.percentage30Up = LbStrUtil.toValidStr(bean.getPercentage30Up());
        this.percentage30Down = LbStrUtil.toValidStr(bean.getPercentage30Down());
        this.percentage40Up = LbStrUtil.toValidStr(bean.getPercentage40Up());
        this.percentage40Down = LbStrUtil.toValidStr(bean.getPercentage40Down());
        this.percentage45Up = LbStrUtil.toValidStr(bean.getPercentage45Up());
        this.percentage45Down = LbStrUtil.toValidStr(bean.getPercentage45Down());
        this.percentage50Up = LbStrUtil.toValidStr(bean.getPercentage50Up());
        this.percentage50Down = LbStrUtil.toValidStr(bean.getPercentage50Down());
        this.percentage60Up = LbStrUtil.toValidStr(bean.getPercentage60Up());
        this.percentage60Down = LbStrUtil.toValidStr(bean.getPercentage60Down());
        this.balanceFactorValue = LbStrUtil.toValidStr(bean.getBalanceFactorValue());
    }

    /**
     * 清空输入内容
     */
    public void clearBalanceTableInfo(boolean needRefreshSubmit) {
        // Each field is read before it is blanked, because after the set to "" it would always
        // test blank. Putting the isNotBlank call left of || means every field is checked.
        // Example: if only percentage45Down held "12", the flag turns true at that step and stays
        // true through the 50 and 60 fields.
        boolean balanceInfoChanged = LbStrUtil.isNotBlank(getPercentage30Up());
        // Every field ends as "", including fields that were null before.
        setPercentage30Up("");
        balanceInfoChanged = LbStrUtil.isNotBlank(getPercentage30Down()) || balanceInfoChanged;
        setPercentage30Down("");
        balanceInfoChanged = LbStrUtil.isNotBlank(getPercentage40Up()) || balanceInfoChanged;
        setPercentage40Up("");
        balanceInfoChanged = LbStrUtil.isNotBlank(getPercentage40Down()) || balanceInfoChanged;
        setPercentage40Down("");
        balanceInfoChanged = LbStrUtil.isNotBlank(getPercentage45Up()) || balanceInfoChanged;
        setPercentage45Up("");
        balanceInfoChanged = LbStrUtil.isNotBlank(getPercentage45Down()) || balanceInfoChanged;
        setPercentage45Down("");
        balanceInfoChanged = LbStrUtil.isNotBlank(getPercentage50Up()) || balanceInfoChanged;
        setPercentage50Up("");
        balanceInfoChanged = LbStrUtil.isNotBlank(getPercentage50Down()) || balanceInfoChanged;
        setPercentage50Down("");
        balanceInfoChanged = LbStrUtil.isNotBlank(getPercentage60Up()) || balanceInfoChanged;
        setPercentage60Up("");
        balanceInfoChanged = LbStrUtil.isNotBlank(getPercentage60Down()) || balanceInfoChanged;
        setPercentage60Down("");

        // isSubmit changes only when the caller asks and at least one of the ten fields was
        // non-blank; clearing an already empty table leaves a submitted entry submitted.
        if (needRefreshSubmit && balanceInfoChanged) {
            setIsSubmit(0);
        }
    }

    /**
     * Same rule for the single value: blanking an empty balanceFactorValue never marks the entry,
     * while clearing "0.5" with needRefreshSubmit true sets isSubmit to 0.
     */
    public void clearBalanceValueInfo(boolean needRefreshSubmit) {
        boolean valueChanged = LbStrUtil.isNotBlank(getBalanceFactorValue());
        setBalanceFactorValue("");
        if (needRefreshSubmit && valueChanged) {
            setIsSubmit(0);
        }
    }

    public boolean refreshBalanceFactorValue(String val, boolean needRefreshSubmit) {
        // Only the argument is normalised with toValidStr; the stored field is compared as it is,
        // so a match depends on the field already holding the normalised form, as init writes it.
        // On a match nothing changes and false is returned; otherwise the raw argument is stored.
        if (LbStrUtil.toValidStr(val).equals(getBalanceFactorValue())) return false;
        setBalanceFactorValue(val);
        // With needRefreshSubmit false the value still changes, but the submit flag keeps its old
        // value.
        if (needRefreshSubmit) {
            setIsSubmit(0);
        }

        return true;
    }

    public boolean refreshPercentage30Down(String val, boolean needRefreshSubmit) {
        // Same pattern as refreshBalanceFactorValue: compare the normalised argument with the
        // stored field, store the raw argument only on a difference, optionally set isSubmit to 0,
        // and return whether anything changed.
        if (LbStrUtil.toValidStr(val).equals(getPercentage30Down())) return false;
        setPercentage30Down(val);
        if (needRefreshSubmit) {
            setIsSubmit(0);
        }

        return true;
    }

    public boolean refreshPercentage30Up(String val, boolean needRefreshSubmit) {
        // Same compare, store and optional isSubmit reset, for percentage30Up.
        if (LbStrUtil.toValidStr(val).equals(getPercentage30Up())) return false;
        setPercentage30Up(val);
        if (needRefreshSubmit) {
            setIsSubmit(0);
        }

        return true;
    }

    public boolean refreshPercentage40Down(String val, boolean needRefreshSubmit) {
        // Same compare, store and optional isSubmit reset, for percentage40Down.
        if (LbStrUtil.toValidStr(val).equals(getPercentage40Down())) return false;
        setPercentage40Down(val);
        if (needRefreshSubmit) {
            setIsSubmit(0);
        }

        return true;
    }

    public boolean refreshPercentage40Up(String val, boolean needRefreshSubmit) {
        // Same compare, store and optional isSubmit reset, for percentage40Up.
        if (LbStrUtil.toValidStr(val).equals(getPercentage40Up())) return false;
        setPercentage40Up(val);
        if (needRefreshSubmit) {
            setIsSubmit(0);
        }

        return true;
    }

    public boolean refreshPercentage45Down(String val, boolean needRefreshSubmit) {
        // Same compare, store and optional isSubmit reset, for percentage45Down.
        if (LbStrUtil.toValidStr(val).equals(getPercentage45Down())) return false;
        setPercentage45Down(val);
        if (needRefreshSubmit) {
            setIsSubmit(0);
        }

        return true;
    }

    public boolean refreshPercentage45Up(String val, boolean needRefreshSubmit) {
        // Same compare, store and optional isSubmit reset, for percentage45Up.
        if (LbStrUtil.toValidStr(val).equals(getPercentage45Up())) return false;
        setPercentage45Up(val);
        if (needRefreshSubmit) {
            setIsSubmit(0);
        }

        return true;
    }

    public boolean refreshPercentage50Down(String val, boolean needRefreshSubmit) {
        // Same compare, store and optional isSubmit reset, for percentage50Down.
        if (LbStrUtil.toValidStr(val).equals(getPercentage50Down())) return false;
        setPercentage50Down(val);
        if (needRefreshSubmit) {
            setIsSubmit(0);
        }

        return true;
    }

    public boolean refreshPercentage50Up(String val, boolean needRefreshSubmit) {
        // Same compare, store and optional isSubmit reset, for percentage50Up.
        if (LbStrUtil.toValidStr(val).equals(getPercentage50Up())) return false;
        setPercentage50Up(val);
        if (needRefreshSubmit) {
            setIsSubmit(0);
        }

        return true;
    }

    public boolean refreshPercentage60Down(String val, boolean needRefreshSubmit) {
        // Same compare, store and optional isSubmit reset, for percentage60Down.
        if (LbStrUtil.toValidStr(val).equals(getPercentage60Down())) return false;
        setPercentage60Down(val);
        if (needRefreshSubmit) {
            setIsSubmit(0);
        }

        return true;
    }

    public boolean refreshPercentage60Up(String val, boolean needRefreshSubmit) {
        // Same compare, store and optional isSubmit reset, for percentage60Up.
        if (LbStrUtil.toValidStr(val).equals(getPercentage60Up())) return false;
        setPercentage60Up(val);
        if (needRefreshSubmit) {
            setIsSubmit(0);
        }

        return true;
    }

    public void setBalanceFactorId(String balanceFactorId) {
        this.balanceFactorId = balanceFactorId;
    }

    public void setBalanceFactorValue(String balanceFactorValue) {
        this.balanceFactorValue = balanceFactorValue;
    }

    public void setCheckLogId(long checkLogId) {
        this.checkLogId = checkLogId;
    }

    /**
     * Every refresh and clear method marks the entry unsubmitted by writing 0 here; any other
     * value, or null, reads as submitted in isSubmit().
     */
    public void setIsSubmit(Integer isSubmit) {
        this.isSubmit = isSubmit;
    }

    public void setPercentage30Down(String percentage30Down) {
        this.percentage30Down = percentage30Down;
    }

    public void setPercentage30Up(String percentage30Up) {
        this.percentage30Up = percentage30Up;
    }

    public void setPercentage40Down(String percentage40Down) {
        this.percentage40Down = percentage40Down;
    }

    public void setPercentage40Up(String percentage40Up) {
        this.percentage40Up = percentage40Up;
    }

    public void setPercentage45Down(String percentage45Down) {
        this.percentage45Down = percentage45Down;
    }

    public void setPercentage45Up(String percentage45Up) {
        this.percentage45Up = percentage45Up;
    }

    public void setPercentage50Down(String percentage50Down) {
        this.percentage50Down = percentage50Down;
    }

    public void setPercentage50Up(String percentage50Up) {
        this.percentage50Up = percentage50Up;
    }

    public void setPercentage60Down(String percentage60Down) {
        this.percentage60Down = percentage60Down;
    }

    public void setPercentage60Up(String percentage60Up) {
        this.percentage60Up = percentage60Up;
    }
}
