/*
 * One maintenance-plan row from the list endpoints, with every field kept as a string that starts
 * empty, plus a selection flag used through IChooseData. Flags and the plan status are read by
 * comparing the value after LbStrUtil.toValidStr with a fixed code, so anything other than that
 * exact code counts as false. init copies another instance's data into this one, which lets a
 * detail response refresh an existing row object in place.
 */
package com.project.bmp_maintain.pojo;

import com.project.zz_applibrary.db.entity.base.AL_BasePojo;
import com.project.zz_baselibrary.common.itfc.IChooseData;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.io.Serializable;

public class MtTaskListPojo extends AL_BasePojo implements Serializable, IChooseData {

    /**
     * Plan id; getCode exposes it as the item code for choose lists, and ApiServiceMt places the
     * same kind of id in its URL paths.
     */
    private String maintainPlanId = "";
    private String custId = "";
    private String deviceId = "";
    private String planStatus = ""; // 任务状态
    private String maintainDate = "";
    private String nextMaintainDate = "";
    private String isRecord = "";
    private String hasVideo = "";
    private String hasNextPlan = ""; // 是否已添加下次计划
    private String propertyCompanyName = "";
    private String propertyCompanyAddr = "";
    private String villageName = "";
    private String productNo = "";
    private String deviceType = "";
    private String deviceCode = "";
    private String inCompanyNo = "";
    private String deviceNumber = "";
    /**
     * Selection flag for IChooseData; init leaves it untouched, so refreshing a row keeps its
     * current selection.
     */
    private boolean choose = false;

    @Override
    public String getCode() {
        return LbStrUtil.toValidStr(getMaintainPlanId());
    }

    /**
     * No display name is supplied, so choose lists get an empty string for every row.
     */
    @Override
    public String getName() {
        return "";
    }

    public String getCustId() {
        return custId;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getHasNextPlan() {
        return hasNextPlan;
    }

    public String getHasVideo() {
        return hasVideo;
    }

    /**
     * The %s format adds nothing, so the result is just the normalised device code; for example,
     * code E-12 gives E-12.
     */
    public String getHatShowName() {
        return String.format("%s", LbStrUtil.toValidStr(getDeviceCode()));
    }

    public String getInCompanyNo() {
        return inCompanyNo;
    }

    public String getIsRecord() {
        return isRecord;
    }

    public String getMaintainDate() {
        return maintainDate;
    }

    public String getMaintainPlanId() {
        return maintainPlanId;
    }

    public String getNextMaintainDate() {
        return nextMaintainDate;
    }

    public String getPlanStatus() {
        return planStatus;
    }

    public String getProductNo() {
        return productNo;
    }

    public String getPropertyCompanyAddr() {
        return propertyCompanyAddr;
    }

    public String getPropertyCompanyName() {
        return propertyCompanyName;
    }

    public String getVillageName() {
        return villageName;
    }

    /**
     * True only when the normalised value equals "1"; values such as "0" or "true" give false.
     */
    public boolean hasNextPlan() {
        return LbStrUtil.toValidStr(this.getHasNextPlan()).equals("1");
    }

    /**
     * Reads isRecord, not hasVideo; hasVideoUpload below reads hasVideo, so these two checks come
     * from different fields.
     */
    public boolean hasVideoRecord() {
        return LbStrUtil.toValidStr(this.getIsRecord()).equals("1");
    }

    public boolean hasVideoUpload() {
        return LbStrUtil.toValidStr(getHasVideo()).equals("1");
    }

    /**
     * Copies base info through initBaseInfo, then each string field of bean in turn; a null bean
     * leaves this object unchanged. Values are assigned as they stand, so nulls in bean replace
     * the empty-string defaults here. A MtTaskDetailBean can be passed, but only its
     * MtTaskListPojo part is copied.
     */
    public void init(MtTaskListPojo bean) {
        if (bean == null) {
            return;
        }
        this.initBaseInfo(bean);
        setMaintainPlanId(bean.getMaintainPlanId());
        setCustId(bean.getCustId());
        setDeviceId(bean.getDeviceId());
        setPlanStatus(bean.getPlanStatus());
        setMaintainDate(bean.getMaintainDate());
        setNextMaintainDate(bean.getNextMaintainDate());
        setIsRecord(bean.getIsRecord());
        setHasVideo(bean.getHasVideo());
        setHasNextPlan(bean.getHasNextPlan());
        setPropertyCompanyName(bean.getPropertyCompanyName());
        setPropertyCompanyAddr(bean.getPropertyCompanyAddr());
        setVillageName(bean.getVillageName());
        setProductNo(bean.getProductNo());
        setDeviceType(bean.getDeviceType());
        setDeviceCode(bean.getDeviceCode());
        setInCompanyNo(bean.getInCompanyNo());
        setDeviceNumber(bean.getDeviceNumber());
    }

    @Override
    public boolean isChoose() {
        return choose;
    }

    /**
     * The three status checks use the list query codes: 3 here matches getMtTaskListDataHas, 2
     * matches isHandleIng and getMtTaskListDataIng, 1 matches isHandleNot and
     * getMtTaskListDataWait. For example, planStatus "2" makes only isHandleIng true, and a status
     * outside 1 to 3 makes all three false.
     */
    public boolean isHandleHas() {
        return LbStrUtil.toValidStr(getPlanStatus()).equals("3");
    }

    public boolean isHandleIng() {
        return LbStrUtil.toValidStr(getPlanStatus()).equals("2");
    }

    public boolean isHandleNot() {
        return LbStrUtil.toValidStr(getPlanStatus()).equals("1");
    }

    /**
     * Every row is offered as selectable.
     */
    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setHasNextPlan(String hasNextPlan) {
        this.hasNextPlan = hasNextPlan;
    }

    public void setHasVideo(String hasVideo) {
        this.hasVideo = hasVideo;
    }

    public void setInCompanyNo(String inCompanyNo) {
        this.inCompanyNo = inCompanyNo;
    }

    public void setIsRecord(String isRecord) {
        this.isRecord = isRecord;
    }

    public void setMaintainDate(String maintainDate) {
        this.maintainDate = maintainDate;
    }

    public void setMaintainPlanId(String maintainPlanId) {
        this.maintainPlanId = maintainPlanId;
    }

    public void setNextMaintainDate(String nextMaintainDate) {
        this.nextMaintainDate = nextMaintainDate;
    }

    public void setPlanStatus(String planStatus) {
        this.planStatus = planStatus;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public void setPropertyCompanyAddr(String propertyCompanyAddr) {
        this.propertyCompanyAddr = propertyCompanyAddr;
    }

    public void setPropertyCompanyName(String propertyCompanyName) {
        this.propertyCompanyName = propertyCompanyName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }
}
