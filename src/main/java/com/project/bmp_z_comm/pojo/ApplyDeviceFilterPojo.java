/*
 * Filters devices against six optional conditions: a substring of the device numbers, whether
 * checking has started, the isComplex flag, whether the device is submitted, its result code and
 * its work-order status. Each condition is a string where blank means no restriction. isMatch runs
 * the per-condition tests in turn and rejects the device at the first failure. A filter with every
 * condition blank accepts any non-null device, while a null device never matches. init copies
 * another filter's conditions and clearInfo blanks them all. reInitInfoAfterReport drops the
 * result and status conditions unless the submitted condition is "1".
 */
package com.project.bmp_z_comm.pojo;

import com.project.bmp_z_comm.app.device.DeviceUtil;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.io.Serializable;

public class ApplyDeviceFilterPojo implements Serializable {
    //合格的编号
    public static final int REPORT_RESULT_QUALITY = 2;
    //不合格的编号
    public static final int REPORT_RESULT_QUALITY_NOT = 1;
    //整改的编号
    public static final int REPORT_RESULT_QUALITY_REFORM = 3;

    private String likeValue = "";  //模糊条件，设备的编号
    private String isCheck = "";  //检测情况 0 未开始检测 ; 1 已经开始检测
    private String isComplex = "";  //是否复核 0 非复核 ; 1 复核
    private String isReport = "";  //是否提交
    private String reportResult = "";//检测结果
    private String reportStatus = "";//工单状态


    /**
     * Maps a device's result onto the class constants, which isReportResultMatch then looks for as
     * text in the reportResult condition; -1 means no recognised result, including a null device
     * or a blank result.
     */
    private int getReportResultCode(AL_DeviceBasePojo devicePojo) {
        int result = -1;
        if (devicePojo == null || LbStrUtil.isBlank(devicePojo.getReportResult())) {
            return result;
        }
        // The DeviceUtil tests run in this order, so if more than one holds, failed wins over
        // reform and reform over passed; if none holds the code stays -1.
        if (DeviceUtil.isDeviceReportResultQualityNot(devicePojo)) {
            result = REPORT_RESULT_QUALITY_NOT;
        }else if (DeviceUtil.isDeviceReportResultQualityReform(devicePojo)){
            result = REPORT_RESULT_QUALITY_REFORM;
        } else if (DeviceUtil.isDeviceReportResultQuality(devicePojo)) {
            result = REPORT_RESULT_QUALITY;
        }
        return result;
    }

    /**
     * 清空筛选相关的数据信息
     */
    public void clearInfo() {
        setLikeValue("");
        setIsCheck("");
        setIsComplex("");
        setIsReport("");
        setReportResult("");
        setReportStatus("");
    }

    public String getIsCheck() {
        return isCheck;
    }

    public String getIsComplex() {
        return isComplex;
    }

    public String getIsReport() {
        return isReport;
    }

    public String getLikeValue() {
        return likeValue;
    }

    public String getReportResult() {
        return reportResult;
    }

    public String getReportStatus() {
        return reportStatus;
    }

    /**
     * 用其它的筛选的条件来初始化自己的相关筛选数据信息
     */
    public void init(ApplyDeviceFilterPojo filterPojo) {
        // A null source blanks every condition instead of copying.
        if (filterPojo == null) {
            clearInfo();
            return;
        }
        setLikeValue(LbStrUtil.toValidStr(filterPojo.getLikeValue()));
        setIsCheck(LbStrUtil.toValidStr(filterPojo.getIsCheck()));
        setIsComplex(LbStrUtil.toValidStr(filterPojo.getIsComplex()));
        setIsReport(LbStrUtil.toValidStr(filterPojo.getIsReport()));
        setReportResult(LbStrUtil.toValidStr(filterPojo.getReportResult()));
        setReportStatus(LbStrUtil.toValidStr(filterPojo.getReportStatus()));
    }

    /**
     * 设备项目与 是否已经检测相关的筛选条件  是否匹配
     *
     * @param devicePojo  被匹配的 设备项目相关的数据
     */
    public boolean isCheckMatch(AL_DeviceBasePojo devicePojo) {
        //为空则不可能匹配
        if (devicePojo == null) {
            // Tested before isValid, so a null device fails even when the filter is empty.
            return false;
        }

        //如果筛选条件未设置 也认为是匹配的
        if (!isValid()) {
            return true;
        }

        //是否存在检测情况的筛选条件
        if (LbStrUtil.isBlank(getIsCheck())) {
            return true;
        }

        //检测否 的匹配
        if (getIsCheck().equals("0")) {
            return !devicePojo.hasStartCheck();
        }

        //检测是 的匹配
        if (getIsCheck().equals("1")) {
            return devicePojo.hasStartCheck();
        }

        // Any non-blank value other than "0" or "1" rejects every device.
        return false;
    }

    /**
     * 设备项目与 复核相关的筛选条件  是否匹配
     *
     * @param devicePojo  被匹配的 设备项目相关的数据
     */
    public boolean isComplexMatch(AL_DeviceBasePojo devicePojo) {
        //为空则不可能匹配
        if (devicePojo == null) {
            return false;
        }
        //如果筛选条件未设置 也认为是匹配的
        if (!isValid()) {
            return true;
        }
        //是否存在复核的筛选条件
        if (LbStrUtil.isBlank(getIsComplex())) {
            return true;
        }
        //复核否 的匹配
        if (getIsComplex().equals("0")) {
            return !devicePojo.isComplex();
        }
        //复核是 的匹配
        if (getIsComplex().equals("1")) {
            return devicePojo.isComplex();
        }
        // As in isCheckMatch, an unrecognised non-blank value rejects every device.
        return false;
    }

    /**
     * 设备项目与 模糊查询条件  是否匹配
     *
     * @param devicePojo 被匹配的 设备项目相关的数据
     */
    public boolean isLikeValueMatch(AL_DeviceBasePojo devicePojo) {
        //为空则不可能匹配
        if (devicePojo == null) {
            return false;
        }
        //如果筛选条件未设置 也认为是匹配的
        if (!isValid()) {
            return true;
        }

        //是否存在模糊查询的筛选条件
        if (LbStrUtil.isBlank(getLikeValue())) {
            return true;
        }

        //需要全模糊匹配设备信息的类型
        if (devicePojo instanceof AL_DevicePojo) {
            // Full devices match on device code, in-company number or factory number; other
            // AL_DeviceBasePojo types fall through to the device code only. String.contains is
            // case-sensitive, so likeValue "ab" does not match code "AB12", while "12" does.
            AL_DevicePojo deviceInfo = (AL_DevicePojo) devicePojo;
            return LbStrUtil.toValidStr(deviceInfo.getDeviceCode()).contains(getLikeValue()) ||
                    LbStrUtil.toValidStr(deviceInfo.getInCompanyNo()).contains(getLikeValue()) ||
                    LbStrUtil.toValidStr(deviceInfo.getProductNo()).contains(getLikeValue());
        }

        //默认匹配设备的项
        return LbStrUtil.toValidStr(devicePojo.getDeviceCode()).contains(getLikeValue());
    }

    /**
     * 设备项目与 对应的筛选条件  是否匹配
     *
     * @param devicePojo  被匹配的 设备项目相关的数据
     */
    public boolean isMatch(AL_DeviceBasePojo devicePojo) {
        //为空则不可能匹配
        if (devicePojo == null) {
            return false;
        }
        //如果筛选条件未设置 也认为是匹配的
        if (!isValid()) {
            return true;
        }
        //模糊值未匹配上
        if (!isLikeValueMatch(devicePojo)) {
            return false;
        }

        //是否检测未匹配上
        if (!isCheckMatch(devicePojo)) {
            return false;
        }

        //复核未匹配上
        if (!isComplexMatch(devicePojo)) {
            return false;
        }

        // 是否提交未匹配上
        if (!isReportMatch(devicePojo)) {
            return false;
        }

        // 检测结果未匹配上
        if (!isReportResultMatch(devicePojo)) {
            return false;
        }

        // 工单状态未匹配上
        if (!isReportStatusMatch(devicePojo)) {
            return false;
        }

        // Reached only when all six sub-tests accept the device; each repeats the null and isValid
        // checks, so calling one alone gives the same answer for that condition as here.
        return true;
    }

    public boolean isReport() {
        // Only the exact value "1" counts as submitted; "0", blank or any other value returns
        // false.
        return LbStrUtil.toValidStr(getIsReport()).equals("1");
    }

    /**
     * 设备项目与 是否已经提交相关的筛选条件  是否匹配
     *
     * @param devicePojo  被匹配的 设备项目相关的数据
     */
    public boolean isReportMatch(AL_DeviceBasePojo devicePojo) {
        //为空则不可能匹配
        if (devicePojo == null) {
            return false;
        }

        //如果筛选条件未设置 也认为是匹配的
        if (!isValid()) {
            return true;
        }

        //是否存在提交情况的筛选条件
        if (LbStrUtil.isBlank(getIsReport())) {
            return true;
        }

        //否 的匹配
        if (getIsReport().equals("0")) {
            return !devicePojo.isReport();
        }

        //是 的匹配
        if (getIsReport().equals("1")) {
            return devicePojo.isReport();
        }

        // An unrecognised non-blank value rejects every device here too.
        return false;
    }

    /**
     * 设备项目与 检测结果相关的筛选条件  是否匹配
     *
     * @param devicePojo  被匹配的 设备项目相关的数据
     */
    public boolean isReportResultMatch(AL_DeviceBasePojo devicePojo) {
        //为空则不可能匹配
        if (devicePojo == null) {
            return false;
        }

        //如果筛选条件未设置 也认为是匹配的
        if (!isValid()) {
            return true;
        }

        //是否存在检测结果的筛选条件
        if (LbStrUtil.isBlank(getReportResult())) {
            // A blank condition accepts any result; otherwise the code from getReportResultCode is
            // turned into text and looked up in the condition, so a device with no result is
            // looked up as "-1".
            return true;
        }

        //检测结果的 匹配
        return LbStrUtil.isInMergeStr(getReportResult(), "" + getReportResultCode(devicePojo));
    }

    /**
     * 设备项目与 工单状态相关的筛选条件  是否匹配
     *
     * @param devicePojo  被匹配的 设备项目相关的数据
     */
    public boolean isReportStatusMatch(AL_DeviceBasePojo devicePojo) {
        //为空则不可能匹配
        if (devicePojo == null) {
            return false;
        }

        //如果筛选条件未设置 也认为是匹配的
        if (!isValid()) {
            return true;
        }

        //是否存在工单状态的筛选条件
        if (LbStrUtil.isBlank(getReportStatus())) {
            // A blank condition accepts any status; otherwise the device's status, passed through
            // toValidStr, is looked up in the condition with isInMergeStr.
            return true;
        }

        //工单状态的 匹配
        return LbStrUtil.isInMergeStr(getReportStatus(), LbStrUtil.toValidStr(devicePojo.getReportStatus()));
    }

    /**
     * 检测是否存在搜索数据
     *
     * @return 存在数据则返回true 反之则为 false
     */
    public boolean isValid() {
        // True as soon as any one of the six conditions is non-blank; the match methods treat
        // false as accept-all.
        if (LbStrUtil.isNotBlank(getLikeValue())) {
            return true;
        }
        if (LbStrUtil.isNotBlank(getIsCheck())) {
            return true;
        }
        if (LbStrUtil.isNotBlank(getIsComplex())) {
            return true;
        }
        if (LbStrUtil.isNotBlank(getIsReport())) {
            return true;
        }
        if (LbStrUtil.isNotBlank(getReportResult())) {
            return true;
        }
        if (LbStrUtil.isNotBlank(getReportStatus())) {
            return true;
        }

        return false;
    }

    /**
     * 窗体内容提交结束后，对窗体的筛选条件进行一定的校正
     *
     * @return 条件发生更变则返回true 反之则为 false
     */
    public boolean reInitInfoAfterReport() {
        //是提交
        if (isReport()) {
            // With the submitted condition set to "1", the result and status conditions stay as
            // they are and no change is reported.
            return false;
        }
        // Records whether either condition was non-blank before both are blanked: isReport "0"
        // with reportResult "2" clears it and returns true, while both already blank returns
        // false.
        boolean isChange = LbStrUtil.isNotBlank(getReportResult()) || LbStrUtil.isNotBlank(getReportStatus());
        setReportResult("");
        setReportStatus("");

        return isChange;
    }

    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }

    public void setIsComplex(String isComplex) {
        this.isComplex = isComplex;
    }

    public void setIsReport(String isReport) {
        this.isReport = isReport;
    }

    public void setLikeValue(String likeValue) {
        this.likeValue = likeValue;
    }

    public void setReportResult(String reportResult) {
        this.reportResult = reportResult;
    }

    public void setReportStatus(String reportStatus) {
        this.reportStatus = reportStatus;
    }
}
