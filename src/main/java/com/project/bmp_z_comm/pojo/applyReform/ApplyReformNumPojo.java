/*
 * Holds eight reform counters, the pending-inspection and partner-awaiting-submission totals plus
 * delivery and reform counts split into 15-day, 30-day and over-30-day bands, all kept as strings
 * that start empty. Each count has a Show getter that wraps it in parentheses for display. The
 * counts are tied to a bound like value: resetNumValueByLikeValue records the latest like value
 * and blanks all eight counts when it differs from the previous one. reInitNumValue either copies
 * all eight counts from another instance or blanks them. bindLikeValue changes only through
 * resetNumValueByLikeValue, since its setter is private.
 */
package com.project.bmp_z_comm.pojo.applyReform;

import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.io.Serializable;

/**
 * 改造提报及市场数量实体
 */
public class ApplyReformNumPojo implements Serializable {
    /**
     * 待巡检数
     */
    private String checkSum = "";
    /**
     * 合作商户待提报
     */
    private String marketSum = "";
    /**
     * 待投递15天内（待投递15）
     */
    private String checkFifteenSum = "";
    /**
     * 待投递30天内（待投递30）
     */
    private String checkThirtySum = "";
    /**
     * 待投递超过30天（待投递超30）
     */
    private String checkOverThirtySum = "";
    /**
     * 待改造15天内（待改造15）
     */
    private String marketFifteenSum = "";
    /**
     * 待改造30天内（待改造30）
     */
    private String marketThirtySum = "";
    /**
     * 待改造超过30天（待改造超30）
     */
    private String marketOverThirtySum = "";

    /**
     * 当前绑定请求改造数据的数据like值，记录改造提报及市场数量更新时的记录
     */
    private String bindLikeValue = "";

    /**
     * 当前绑定请求改造数据的数据like值，记录改造提报及市场数量更新时的记录
     */
    private void setBindLikeValue(String bindLikeValue) {
        this.bindLikeValue = bindLikeValue;
    }

    public String getBindLikeValue() {
        return bindLikeValue;
    }

    public String getCheckFifteenSum() {
        return this.checkFifteenSum;
    }

    /**
     * A non-blank count such as "12" shows as "(12)", and a blank one shows as an empty string
     * rather than "()"; each of the other Show getters applies the same rule to its own count.
     */
    public String getCheckFifteenSumShow() {
        return LbStrUtil.isNotBlank(getCheckFifteenSum()) ? String.format("(%s)", getCheckFifteenSum()) : "";
    }

    public String getCheckOverThirtySum() {
        return this.checkOverThirtySum;
    }

    public String getCheckOverThirtySumShow() {
        return LbStrUtil.isNotBlank(getCheckOverThirtySum()) ? String.format("(%s)", getCheckOverThirtySum()) : "";
    }

    public String getCheckSum() {
        return this.checkSum;
    }

    public String getCheckSumShow() {
        return LbStrUtil.isNotBlank(getCheckSum()) ? String.format("(%s)", getCheckSum()) : "";
    }

    public String getCheckThirtySum() {
        return this.checkThirtySum;
    }

    public String getCheckThirtySumShow() {
        return LbStrUtil.isNotBlank(getCheckThirtySum()) ? String.format("(%s)", getCheckThirtySum()) : "";
    }

    public String getMarketFifteenSum() {
        return this.marketFifteenSum;
    }

    public String getMarketFifteenSumShow() {
        return LbStrUtil.isNotBlank(getMarketFifteenSum()) ? String.format("(%s)", getMarketFifteenSum()) : "";
    }

    public String getMarketOverThirtySum() {
        return this.marketOverThirtySum;
    }

    public String getMarketOverThirtySumShow() {
        return LbStrUtil.isNotBlank(getMarketOverThirtySum()) ? String.format("(%s)", getMarketOverThirtySum()) : "";
    }

    public String getMarketSum() {
        return this.marketSum;
    }

    public String getMarketSumShow() {
        return LbStrUtil.isNotBlank(getMarketSum()) ? String.format("(%s)", getMarketSum()) : "";
    }

    public String getMarketThirtySum() {
        return this.marketThirtySum;
    }

    public String getMarketThirtySumShow() {
        return LbStrUtil.isNotBlank(getMarketThirtySum()) ? String.format("(%s)", getMarketThirtySum()) : "";
    }

    /**
     * 改造提报及市场数量初始化
     */
    public void reInitNumValue(ApplyReformNumPojo response) {
        // With a null response every count becomes empty; otherwise each value is taken from
        // response through toValidStr. bindLikeValue is not copied, so the receiver keeps its own
        // binding.
        setCheckSum(response == null ? "" : LbStrUtil.toValidStr(response.getCheckSum()));
        setCheckFifteenSum(response == null ? "" : LbStrUtil.toValidStr(response.getCheckFifteenSum()));
        setCheckThirtySum(response == null ? "" : LbStrUtil.toValidStr(response.getCheckThirtySum()));
        setCheckOverThirtySum(response == null ? "" : LbStrUtil.toValidStr(response.getCheckOverThirtySum()));
        setMarketSum(response == null ? "" : LbStrUtil.toValidStr(response.getMarketSum()));
        setMarketFifteenSum(response == null ? "" : LbStrUtil.toValidStr(response.getMarketFifteenSum()));
        setMarketThirtySum(response == null ? "" : LbStrUtil.toValidStr(response.getMarketThirtySum()));
        setMarketOverThirtySum(response == null ? "" : LbStrUtil.toValidStr(response.getMarketOverThirtySum()));
    }

    /**
     * 根据输入的数据like值，与之前记录的like值进行比较，若不一致，则需要进行改造提报及市场数量初始化再重新更新数据
     *
     * @param likeValue 数据like值
     */
    public void resetNumValueByLikeValue(String likeValue) {
        // The comparison must be made before the new value is stored, or it would always find the
        // two equal; both sides pass through toValidStr first.
        boolean bNotEqual = !LbStrUtil.toValidStr(likeValue).equals(LbStrUtil.toValidStr(getBindLikeValue()));
        // Stored even when unchanged, so the next call compares against this value.
        setBindLikeValue(LbStrUtil.toValidStr(likeValue));
        if(bNotEqual) {     //不一致，需刷新数量值
            // Example: bound value "a", called with "b": all counts become empty and "b" is bound;
            // a second call with "b" leaves the counts as they are.
            reInitNumValue(null);
        }
    }

    public void setCheckFifteenSum(String str) {
        this.checkFifteenSum = str;
    }

    public void setCheckOverThirtySum(String str) {
        this.checkOverThirtySum = str;
    }

    public void setCheckSum(String str) {
        this.checkSum = str;
    }

    public void setCheckThirtySum(String str) {
        this.checkThirtySum = str;
    }

    public void setMarketFifteenSum(String str) {
        this.marketFifteenSum = str;
    }

    public void setMarketOverThirtySum(String str) {
        this.marketOverThirtySum = str;
    }

    public void setMarketSum(String str) {
        this.marketSum = str;
    }

    public void setMarketThirtySum(String str) {
        this.marketThirtySum = str;
    }
}
