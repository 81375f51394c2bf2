/*
 * Holds the figures one home screen shows: the tenant choice, commission, repair and inspection
 * counts, contract and bill amounts, rates, and the data and colour lists behind a line chart and
 * two pie charts. Most members are plain getters and setters over a field. The list getters
 * rebuild a null list and return the held list itself, so edits through the result change this
 * object. Each list setter clears the held list and copies the given elements into it, so the
 * argument itself is not kept. The chosen tenant name is not stored: each call looks it up by
 * matching chooseTenantId against the codes in tenantList, so both must be set before a name can
 * appear.
 */
package com.project.bmp_business.pojo;

import com.project.zz_applibrary.db.entity.AL_TenantPojo;
import com.project.zz_applibrary.network.bean.LaCacheInfoPojo;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_AmountPojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: com.project.bmp_business.pojo.MainHomePagePojo<br>
 * @Description: 页面层 - 首页数据源。<br>
 */
public class MainHomePagePojo implements Serializable {


    //方法。
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////

    //获取 - 当前页 - 数据缓存 - 创建时间的文本显示值。
    public String getCacheCreateTime() {
        // With no cache info the text is an empty string rather than a formatted null.
        if (getCacheInfo() == null) {
            return "";
        }
        // Otherwise the cache's create time is formatted to the second, as year-month-day
        // hour:minute:second.
        return BL_DateUtil.formatDateTime(getCacheInfo().getCreateTime(), "yyyy-MM-dd HH:mm:ss");
    }

    public LaCacheInfoPojo getCacheInfo() {
        return cacheInfo;
    }

    public void setCacheInfo(LaCacheInfoPojo cacheInfo) {
        this.cacheInfo = cacheInfo;
    }

    //获取 - 可选的 - 租户列表数据源。
    public List<AL_TenantPojo> getTenantList() {
        // If the field is null it is rebuilt, so callers can add to the returned list without a
        // null check. The list returned is the held one, not a copy.
        if (tenantList == null) {
            tenantList = new ArrayList<>();
        }
        return tenantList;
    }

    //设置 - 可选的 - 租户列表数据源。
    public void setTenantList(List<AL_TenantPojo> newTenantList) {
        if (tenantList == null) {
            tenantList = new ArrayList<>();
        }
        // The held list is cleared, then filled from the argument, so later changes to the
        // caller's list do not reach this object. A null argument leaves the list empty.
        tenantList.clear();
        if (newTenantList != null) {
            tenantList.addAll(newTenantList);
        }
    }

    //获取 - 已选的 - 租户id的值。
    public String getChooseTenantId() {
        return chooseTenantId;
    }

    //获取 - 已选的 - 租户名称的值。
    public String getChooseTenantName() {
        if (getTenantList() == null) {
            return "";
        }
        if (getTenantList().size() <= 0) {
            return "";
        }
        // The first entry whose non-blank code equals chooseTenantId supplies the name. Null
        // entries and entries with blank codes are skipped. Example: with codes A and B and a
        // chosen id of B, B's tenant name is returned; an id found in no entry gives an empty
        // string.
        for (AL_TenantPojo tenantPojo : getTenantList()) {
            if (tenantPojo == null) {
                continue;
            }
            if (LbStrUtil.isBlank(tenantPojo.getCode())) {
                continue;
            }
            // A null chosen id never matches, because equals on a non-null code returns false for
            // null.
            if (tenantPojo.getCode().equals(chooseTenantId)) {
                return tenantPojo.getTenantName();
            }
        }
        return "";
    }

    //设置 - 已选的 - 租户id的值。
    public void setChooseTenantId(String chooseTenantId) {
        this.chooseTenantId = chooseTenantId;
    }

    //获取 - 提成金额。
    public float getCommissionAmount() {
        // Amounts are held as float, so sums with more than about seven significant digits are
        // rounded.
        return commissionAmount;
    }

    //设置 - 提成金额。
    public void setCommissionAmount(float commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    //获取 - 部门提成排名 - 数字。
    public int getCommissionRank() {
        return commissionRank;
    }

    //设置 - 部门提成排名 - 数字。
    public void setCommissionRank(int commissionRank) {
        this.commissionRank = commissionRank;
    }

    //获取 - 上报-处理 - 报修数量。
    public int getReportRepairNum() {
        return reportRepairNum;
    }

    //设置 - 上报-处理 - 报修数量。
    public void setReportRepairNum(int reportRepairNum) {
        this.reportRepairNum = reportRepairNum;
    }

    //获取 - 检测合同账单 - 检测金额。
    public float getDetectionAmount() {
        return detectionAmount;
    }

    //设置 - 检测合同账单 - 检测金额。
    public void setDetectionAmount(float detectionAmount) {
        this.detectionAmount = detectionAmount;
    }

    //获取 - 检测合同账单 - 合同金额。
    public float getContractAmount() {
        return contractAmount;
    }

    //设置 - 检测合同账单 - 合同金额。
    public void setContractAmount(float contractAmount) {
        this.contractAmount = contractAmount;
    }

    //获取 - 检测合同账单 - 账单金额。
    public float getBillAmount() {
        return billAmount;
    }

    //设置 - 检测合同账单 - 账单金额。
    public void setBillAmount(float billAmount) {
        this.billAmount = billAmount;
    }

    //获取 - 检测合同账单 - 不可收款金额。
    public float getNotChargeAmount() {
        return notChargeAmount;
    }

    //设置 - 检测合同账单 - 不可收款金额。
    public void setNotChargeAmount(float notChargeAmount) {
        this.notChargeAmount = notChargeAmount;
    }

    //获取 - 检测合同账单 - 收款金额。
    public float getChargeAmount() {
        return chargeAmount;
    }

    //设置 - 检测合同账单 - 收款金额。
    public void setChargeAmount(float chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    //获取 - 发票和检测管理 - 已开具发票未检测。
    public int getInvoiceNotCharge() {
        return invoiceNotCharge;
    }

    //设置 - 发票和检测管理 - 已开具发票未检测。
    public void setInvoiceNotCharge(int invoiceNotCharge) {
        this.invoiceNotCharge = invoiceNotCharge;
    }

    //获取 - 发票和检测管理 - 已开具发票已检测。
    public int getInvoiceAndCharge() {
        return invoiceAndCharge;
    }

    //设置 - 发票和检测管理 - 已开具发票已检测。
    public void setInvoiceAndCharge(int invoiceAndCharge) {
        this.invoiceAndCharge = invoiceAndCharge;
    }

    //获取 - 发票和检测管理 - 未开具发票未检测。
    public int getNotInvoiceNotCharge() {
        return notInvoiceNotCharge;
    }

    //设置 - 发票和检测管理 - 未开具发票未检测。
    public void setNotInvoiceNotCharge(int notInvoiceNotCharge) {
        this.notInvoiceNotCharge = notInvoiceNotCharge;
    }

    //获取 - 发票和检测管理 - 未开具发票已检测。
    public int getNotInvoiceCharge() {
        return notInvoiceCharge;
    }

    //设置 - 发票和检测管理 - 未开具发票已检测。
    public void setNotInvoiceCharge(int notInvoiceCharge) {
        this.notInvoiceCharge = notInvoiceCharge;
    }

    //获取 - 待安排检测数量。
    public int getWaitCheck() {
        return waitCheck;
    }

    //设置 - 待安排检测数量。
    public void setWaitCheck(int waitCheck) {
        this.waitCheck = waitCheck;
    }

    //获取 - 进行中检测数量。
    public int getChecking() {
        return checking;
    }

    //设置 - 进行中检测数量。
    public void setChecking(int checking) {
        this.checking = checking;
    }

    //获取 - 已检测样品数量。
    public int getHasCheck() {
        return hasCheck;
    }

    //设置 - 已检测样品数量。
    public void setHasCheck(int hasCheck) {
        this.hasCheck = hasCheck;
    }

    //获取 - 本月有检测监测商户(对象)数量。
    public int getCurrMonthCheck() {
        return currMonthCheck;
    }

    //设置 - 本月有检测监测商户(对象)数量。
    public void setCurrMonthCheck(int currMonthCheck) {
        this.currMonthCheck = currMonthCheck;
    }

    //获取 - 不合格整改 - 有缺陷的报修数量
    public int getReportDefectNum() {
        return reportDefectNum;
    }

    //设置 - 不合格整改 - 有缺陷的报修数量
    public void setReportDefectNum(int reportDefectNum) {
        this.reportDefectNum = reportDefectNum;
    }

    //获取 - 报修与检测 - 按时完成率 - 当前月度。
    public float getReportOnTimeRate() {
        return reportOnTimeRate;
    }

    //设置 - 报修与检测 - 按时完成率 - 当前月度。
    public void setReportOnTimeRate(float reportOnTimeRate) {
        this.reportOnTimeRate = reportOnTimeRate;
    }

    //获取 - 报修与检测 - 及格率。
    public float getReportPassRate() {
        return reportPassRate;
    }

    //设置 - 报修与检测 - 及格率。
    public void setReportPassRate(float reportPassRate) {
        this.reportPassRate = reportPassRate;
    }

    //获取 - 待复检 - 待复检数量。
    public int getWaitRechecked() {
        return waitRechecked;
    }

    //设置 - 待复检 - 待复检数量。
    public void setWaitRechecked(int waitRechecked) {
        this.waitRechecked = waitRechecked;
    }

    //获取 - 逾期未检 - 逾期未检数量。
    public int getOverdueUnchecked() {
        return overdueUnchecked;
    }

    //设置 - 逾期未检 - 逾期未检数量。
    public void setOverdueUnchecked(int overdueUnchecked) {
        this.overdueUnchecked = overdueUnchecked;
    }

    //获取 - 金额列表。
    public List<BL_AmountPojo> getAmountList() {
        // This getter follows the same rebuild-if-null rule as getTenantList, and so do the chart
        // list getters below.
        if (amountList == null) {
            amountList = new ArrayList<>();
        }
        return amountList;
    }

    //设置 - 金额列表。
    public void setAmountList(List<BL_AmountPojo> amountList) {
        // The same clear-then-copy rule as setTenantList applies: a null argument empties the
        // amount list.
        if (this.amountList == null) {
            this.amountList = new ArrayList<>();
        }
        this.amountList.clear();
        if (amountList != null) {
            this.amountList.addAll(amountList);
        }
    }

    //获取 - 检测-饼图数据列表。
    public List<PieLegendPojo> getCheckLegendPojoList() {
        // The pie data list and its colour list are separate fields, set and read independently of
        // each other.
        if (checkLegendPojoList == null) {
            checkLegendPojoList = new ArrayList<>();
        }
        return checkLegendPojoList;
    }

    //设置 - 检测-饼图数据列表。
    public void setCheckLegendPojoList(List<PieLegendPojo> checkLegendPojoList) {
        if (this.checkLegendPojoList == null) {
            this.checkLegendPojoList = new ArrayList<>();
        }
        this.checkLegendPojoList.clear();
        if (checkLegendPojoList != null) {
            this.checkLegendPojoList.addAll(checkLegendPojoList);
        }
    }

    //获取 - 检测-饼图颜色列表。
    public List<Integer> getCheckLegendColorList() {
        // Nothing in this class keeps a colour list the same length or order as its matching pie
        // data list.
        if (checkLegendColorList == null) {
            checkLegendColorList = new ArrayList<>();
        }
        return checkLegendColorList;
    }

    //设置 - 检测-饼图颜色列表。
    public void setCheckLegendColorList(List<Integer> checkLegendColorList) {
        if (this.checkLegendColorList == null) {
            this.checkLegendColorList = new ArrayList<>();
        }
        this.checkLegendColorList.clear();
        if (checkLegendColorList != null) {
            this.checkLegendColorList.addAll(checkLegendColorList);
        }
    }

    //获取 - 付费情况-饼图数据列表。
    public List<PieLegendPojo> getMarketLegendPojoList() {
        if (marketLegendPojoList == null) {
            marketLegendPojoList = new ArrayList<>();
        }
        return marketLegendPojoList;
    }

    //设置 - 付费情况-饼图数据列表。
    public void setMarketLegendPojoList(List<PieLegendPojo> marketLegendPojoList) {
        if (this.marketLegendPojoList == null) {
            this.marketLegendPojoList = new ArrayList<>();
        }
        this.marketLegendPojoList.clear();
        if (marketLegendPojoList != null) {
            this.marketLegendPojoList.addAll(marketLegendPojoList);
        }
    }

    //获取 - 付费情况-饼图颜色列表。
    public List<Integer> getMarketLegendColorList() {
        if (marketLegendColorList == null) {
            marketLegendColorList = new ArrayList<>();
        }
        return marketLegendColorList;
    }

    //设置 - 付费情况-饼图颜色列表。
    public void setMarketLegendColorList(List<Integer> marketLegendColorList) {
        if (this.marketLegendColorList == null) {
            this.marketLegendColorList = new ArrayList<>();
        }
        this.marketLegendColorList.clear();
        if (marketLegendColorList != null) {
            this.marketLegendColorList.addAll(marketLegendColorList);
        }
    }

    //属性。
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////
    private LaCacheInfoPojo cacheInfo;
    /**
     * It defaults to an empty string, which matches no tenant code that passes the blank check, so
     * getChooseTenantName returns an empty string until an id is set.
     */
    private String chooseTenantId = "";//当前选择的租户。
    private List<AL_TenantPojo> tenantList = new ArrayList<>();//可选的租户信息列表。

    private float commissionAmount = 0;//提成金额。
    /**
     * It starts at -1, unlike the other counters, which start at 0, so a reader cannot treat 0 as
     * the unset value for this field.
     */
    private int commissionRank = -1;//部门提成排名 - 数字。

    private int reportRepairNum = 0;//上报-处理 - 报修数量。

    private float detectionAmount = 0;//检测合同账单 - 检测金额。
    private float contractAmount = 0;//检测合同账单 - 合同金额。
    private float billAmount = 0;//检测合同账单 - 账单金额。
    private float notChargeAmount = 0;//检测合同账单 - 不可收款金额。
    private float chargeAmount = 0;//检测合同账单 - 收款金额。

    private int invoiceNotCharge = 0;//发票和检测管理 - 已开具发票未检测。
    private int invoiceAndCharge = 0;//发票和检测管理 - 已开具发票已检测。
    private int notInvoiceNotCharge = 0;//发票和检测管理 - 未开具发票未检测。
    private int notInvoiceCharge = 0;//发票和检测管理 - 未开具发票已检测。

    private int waitCheck = 0;//待安排检测数量。
    private int checking = 0;//进行中检测数量。
    private int hasCheck = 0;//已检测样品数量。
    private int currMonthCheck = 0;//本月有检测监测商户(对象)数量。

    private int reportDefectNum = 0;//不合格整改 - 有缺陷的报修数量

    /**
     * The rate is stored exactly as given; this class does no scaling to a percentage.
     */
    private float reportOnTimeRate = 0;//报修与检测 - 按时完成率 - 当前月度。
    private float reportPassRate = 0;//报修与检测 - 及格率。

    private int waitRechecked = 0;//待复检 - 待复检数量。

    private int overdueUnchecked = 0;//逾期未检 - 逾期未检数量。

    /**
     * The amount points for the line chart are held here in the order they were set.
     */
    private List<BL_AmountPojo> amountList = new ArrayList<>();//金额折线图列表。

    private List<PieLegendPojo> checkLegendPojoList = new ArrayList<>();//检测-饼图数据列表。
    private List<Integer> checkLegendColorList = new ArrayList<>();//检测-饼图颜色列表。

    private List<PieLegendPojo> marketLegendPojoList = new ArrayList<>();//付费情况-饼图数据列表。
    private List<Integer> marketLegendColorList = new ArrayList<>();//付费情况-饼图颜色列表。

}
