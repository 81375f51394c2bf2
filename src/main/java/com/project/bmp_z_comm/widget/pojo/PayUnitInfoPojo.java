/*
 * Holds the payer type and name for a payment-unit dialog and fills in whichever is blank from the
 * two candidate company names. reSetActualPaymentUnitInfo clears the name and runs the same fill,
 * so the name follows the newly chosen type.
 */
package com.project.bmp_z_comm.widget.pojo;

import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.io.Serializable;

/**
 * 缴费单位信息弹窗的页面信息:实际缴费单位类型("payment_type" 字典值,"1" 使用单位,"2" 维保单位)/名称
 */
public class PayUnitInfoPojo implements Serializable {
    private String actualPaymentUnitType = ""; // 实际缴费单位类型
    private String actualPaymentUnitName = ""; // 实际缴费单位名称

    public String getActualPaymentUnitType() {
        return actualPaymentUnitType;
    }

    public void setActualPaymentUnitType(String actualPaymentUnitType) {
        this.actualPaymentUnitType = actualPaymentUnitType;
    }

    public String getActualPaymentUnitName() {
        return actualPaymentUnitName;
    }

    public void setActualPaymentUnitName(String actualPaymentUnitName) {
        this.actualPaymentUnitName = actualPaymentUnitName;
    }

    /**
     * 补全缴费单位信息:类型为空时取 "1";名称为空时,类型 "2" 取维保单位名称,其他取使用单位名称
     */
    public void reInitActualPaymentUnitInfo(String applyUseCompanyName, String applyMaintainCompanyName) {
        // Example: with blank type and name and companies A (use) and B (maintain), the result is
        // type "1" and name A. A name already set is kept even if it belongs to the other type.
        if (LbStrUtil.isBlank(getActualPaymentUnitType())) {
            setActualPaymentUnitType("1");
        }
        if (LbStrUtil.isBlank(getActualPaymentUnitName())) {
            // Any type other than "2" takes the use-company name.
            if (getActualPaymentUnitType().equals("2")) {
                setActualPaymentUnitName(applyMaintainCompanyName);
            } else {
                setActualPaymentUnitName(applyUseCompanyName);
            }
        }
    }

    /**
     * 切换缴费单位类型:名称按新类型重新取默认值
     */
    public void reSetActualPaymentUnitInfo(String actualPaymentUnitType, String applyUseCompanyName, String applyMaintainCompanyName) {
        setActualPaymentUnitType(actualPaymentUnitType);
        // Clearing the name first is what lets the fill pick a new one; without it, the old
        // company name would survive the type switch.
        setActualPaymentUnitName("");
        reInitActualPaymentUnitInfo(applyUseCompanyName, applyMaintainCompanyName);
    }
}
