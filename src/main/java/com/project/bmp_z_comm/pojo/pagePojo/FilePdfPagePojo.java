/*
 * Holds the state of a PDF file screen. It keeps the file itself; share, long-screenshot share,
 * signature and copy permissions; business ids and types; and the tenant, inspection, device and
 * report ids that tie the file to an inspection record. initPmInfo raises the permission flags
 * from a permission object. isAllowCopy combines the copy flag with the presence of a template id
 * and an inspection log id. Unlike the other page classes here, it does not implement
 * Serializable.
 */
package com.project.bmp_z_comm.pojo.pagePojo;

import com.project.zz_applibrary.pojo.LaFilePmInfoPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;

//pdf文件界面数据
public class FilePdfPagePojo {
    private LaFilePojo filePojo = new LaFilePojo();
    /**
     * Starts true, and initPmInfo can only set flags to true. Sharing therefore stays enabled
     * unless setShare(false) is called.
     */
    private boolean isShare = true;         //是否能够分享
    private boolean isSharePic = false;     //是否能够分享长截图
    private boolean isAutograph = false;    //是否签名
    /**
     * A string flag rather than a boolean. Only the exact value "1" counts as allowed in
     * isAllowCopy.
     */
    private String isAllowCopy = "";        //是否能拷贝,'1'-允许

    private String busIds = "";             //业务id列表，根据类型有关
    private String busType = "";            //业务类型
    private String fileType = "";           //文件类型

    private String tenantId = "";           //公司群id
    private String checkDocId = "";         //巡检计划id
    private String propertyCompanyName = "";//物业公司名称

    private String custId = "";             //客户id
    private String deviceId = "";           //设备id
    private String templateId = "";         //巡检点模板id
    private String checkPlanId = "";        //巡检点id
    private String checkLogId = "";         //巡检点log id
    private String reportIds = "";          //巡检报告id，巡检点id


    //<editor-fold desc="get,set方法">
    public String getBusIds() {
        return busIds;
    }

    public String getBusType() {
        return busType;
    }

    public String getCheckDocId() {
        return checkDocId;
    }

    public String getCheckLogId() {
        return checkLogId;
    }

    public String getCheckPlanId() {
        return checkPlanId;
    }

    public String getCustId() {
        return custId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public LaFilePojo getFilePojo() {
        // Never returns null. A null stored through setFilePojo is replaced here by an empty
        // LaFilePojo.
        if (filePojo == null) {
            filePojo = new LaFilePojo();
        }
        return filePojo;
    }

    public String getFileType() {
        return fileType;
    }

    public String getIsAllowCopy() {
        return isAllowCopy;
    }

    public String getPropertyCompanyName() {
        return propertyCompanyName;
    }

    public String getReportIds() {
        return reportIds;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void initPmInfo(LaFilePmInfoPojo laFilePmInfoPojo) {
        // A null permission object changes nothing, so the defaults remain: share on, long
        // screenshot and signature off, copy flag unset.
        if (laFilePmInfoPojo == null) {
            return;
        }

        // Each Boolean is checked for null first, so a missing value is skipped instead of
        // throwing on unboxing. A false or null value leaves the current flag unchanged rather
        // than clearing it.
        if (laFilePmInfoPojo.getHasPermission() != null && laFilePmInfoPojo.getHasPermission()) {
            //是否有签名权限，是：可签名；否：不可签名
            setAutograph(true);
        }

        if (laFilePmInfoPojo.getShare() != null && laFilePmInfoPojo.getShare()) {
            setShare(true);
        }

        // Raises the long-screenshot flag only. setSharePic(false) is the only way to lower it
        // again.
        if (laFilePmInfoPojo.getSharePic() != null && laFilePmInfoPojo.getSharePic()) {
            setSharePic(true);
        }

        if (laFilePmInfoPojo.getAllowCopy() != null && laFilePmInfoPojo.getAllowCopy()) {
            // Storing "1" is necessary but not enough. Copying is still refused by isAllowCopy
            // unless templateId and checkLogId are also set.
            setIsAllowCopy("1");
        }
    }

    //是否允许复制，true：允许；false：不允许
    public boolean isAllowCopy() {
        // All three conditions must hold. With templateId "T1", checkLogId left at its default and
        // isAllowCopy "1", the result is false; setting checkLogId to "L1" makes it true.
        return LbStrUtil.isNotBlank(getTemplateId()) && LbStrUtil.isNotBlank(getCheckLogId()) && LbStrUtil.toValidStr(getIsAllowCopy()).equals("1");
    }

    public boolean isAutograph() {
        return isAutograph;
    }

    public boolean isShare() {
        return isShare;
    }

    public boolean isSharePic() {
        return isSharePic;
    }

    public void setAutograph(boolean autograph) {
        isAutograph = autograph;
    }

    public void setBusIds(String busIds) {
        this.busIds = busIds;
    }

    public void setBusType(String busType) {
        this.busType = busType;
    }

    public void setCheckDocId(String checkDocId) {
        this.checkDocId = checkDocId;
    }

    public void setCheckLogId(String checkLogId) {
        this.checkLogId = checkLogId;
    }

    public void setCheckPlanId(String checkPlanId) {
        this.checkPlanId = checkPlanId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFilePojo(LaFilePojo filePojo) {
        this.filePojo = filePojo;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setIsAllowCopy(String isAllowCopy) {
        this.isAllowCopy = isAllowCopy;
    }

    public void setPropertyCompanyName(String propertyCompanyName) {
        this.propertyCompanyName = propertyCompanyName;
    }

    public void setReportIds(String reportIds) {
        this.reportIds = reportIds;
    }

    public void setShare(boolean share) {
        isShare = share;
    }

    public void setSharePic(boolean sharePic) {
        isSharePic = sharePic;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
    //</editor-fold desc="get,set方法">
}
