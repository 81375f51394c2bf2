/*
 * Wraps one application-form record for a payment collection request and keeps two values taken
 * from it when built: the check document id and the amount to pay this time. The record and both
 * values are stored separately, so later setters change one without updating the others.
 */
package com.project.bmp_a_top.network.pojo;

import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbMathUtil;

import java.io.Serializable;

/**
 * @description 回款申请单
 *
 */
public class PayIncomeApplyListPojo implements Serializable {

    /**
     * 检查单
     */
    private String checkDocId = "";
    /**
     * 本次付款金额（合同金额减去已收费金额）
     */
    private double currentPayAmount = 0.0;
    /**
     * 单条记录
     */
    private AL_ApplyFormListBean applyFormListPojo;

    public PayIncomeApplyListPojo(AL_ApplyFormListBean applyFormListPojo) {
        this.applyFormListPojo = applyFormListPojo;
        // A null record leaves both values empty or zero instead of failing.
        if (applyFormListPojo == null) {
            this.checkDocId = "";
            this.currentPayAmount = 0;
        } else {
            this.checkDocId = BL_StringUtil.toValidString(applyFormListPojo.getCheckDocId());
            // Contract amount is the first argument and charged amount the second; for a contract
            // of 5000 with 1200 already charged, the amount due is 3800.
            this.currentPayAmount = LbMathUtil.subAsDouble(
                    applyFormListPojo.getContractAmount(),
                    applyFormListPojo.getChargeAmount()
            );
        }
    }

    public AL_ApplyFormListBean getApplyFormListPojo() {
        return applyFormListPojo;
    }

    public String getCheckDocId() {
        return checkDocId;
    }

    public double getCurrentPayAmount() {
        return currentPayAmount;
    }

    public void setApplyFormListPojo(AL_ApplyFormListBean applyFormListPojo) {
        this.applyFormListPojo = applyFormListPojo;
    }

    public void setCheckDocId(String checkDocId) {
        this.checkDocId = checkDocId;
    }

    public void setCurrentPayAmount(double currentPayAmount) {
        this.currentPayAmount = currentPayAmount;
    }
}
