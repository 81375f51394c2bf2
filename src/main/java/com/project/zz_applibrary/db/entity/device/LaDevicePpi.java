/*
 * Defines the pressure-pipeline device record, mapped by BL_Table to the table TB_DEVICE_GYEGD and
 * built on the shared LaDeviceBp base. Every field is a String carrying annotations that pair it
 * with a storage column (BL_Column), a display label and showId (LaFieldName), and a position
 * number (LaSort); some also carry a unit, a date marker, a number marker or a dictionary code.
 * The constructor fixes the device species to 5, so any instance, whether made with new or through
 * getNewInstance, starts tagged that way. The getters and setters read and write the fields
 * directly, with no parsing or checks.
 */
package com.project.zz_applibrary.db.entity.device;

import com.project.zz_applibrary.db.entity.device.base.LaDeviceBp;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaDate;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaDict;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaFieldName;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaNum;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaSort;
import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Table;

/**
 * 压力管道
 */
@BL_Table(name = "TB_DEVICE_GYEGD")
public class LaDevicePpi extends LaDeviceBp {

    /**
     * Runs the base-class setter once per construction, so the species value is in place before
     * any caller sees the object.
     */
    public LaDevicePpi() {
        // Stores species 5 through the inherited setter rather than a field here, so a later
        // setDeviceSpecies call on the instance can still replace it.
        setDeviceSpecies(5);
    }

    /**
     * Static factory that returns a fresh object on every call, never a shared one, so two callers
     * never edit the same record.
     */
    public static LaDevicePpi getNewInstance() {
        // Delegates to the no-argument constructor, so the result already has species 5 and all
        // other fields of this class null.
        return new LaDevicePpi();
    }

    /**
     * 基本
     */

    @BL_Column(name = "ENHETS_NAMN") /* 装置名称 */
    @LaFieldName(name = "装置名称", showId = "enhetsnamn")
    @LaSort(sort = 1000)
    private String enhetsnamn;

    /**
     * The LaSort numbers step by 10 (1000, 1010, 1020, ...), which leaves room to slot a new field
     * between neighbours, for example 1015 between ductName and ductNo, without renumbering the
     * rest.
     */
    @BL_Column(name = "DUCT_NAME") /* 管道名称 */
    @LaFieldName(name = "管道名称", showId = "ductName")
    @LaSort(sort = 1010)
    private String ductName;

    @BL_Column(name = "DUCT_NO") /* 管道编号 */
    @LaFieldName(name = "管道编号", showId = "ductNo")
    @LaSort(sort = 1020)
    private String ductNo;

    /**
     * ductLevel is the only field here with LaDict; its dictionary code is duct_level, and the
     * value itself is still kept as a plain String.
     */
    @BL_Column(name = "DUCT_LEVEL") /* 管道级别 */
    @LaDict(dictCode = "duct_level")
    @LaFieldName(name = "管道级别", showId = "ductLevel")
    @LaSort(sort = 1030)
    private String ductLevel;

    @BL_Column(name = "DUCT_STANDARD") /* 管道规格 */
    @LaFieldName(name = "管道规格", showId = "ductStandard")
    @LaSort(sort = 1040)
    private String ductStandard;

    /**
     * The unitStr m is carried on the annotation only; the value stays a String, so "0.5" is
     * stored exactly as given and never converted or range-checked here.
     */
    @BL_Column(name = "DUCT_DIAMETER") /* 管道直径 */
    @LaFieldName(name = "管道直径", showId = "ductDiameter", unitStr = "m")
    @LaSort(sort = 1050)
    private String ductDiameter;

    /**
     * Wall thickness is labelled in m, while insulationThickness further down uses mm, so values
     * entered for the two are on different scales.
     */
    @BL_Column(name = "DUCT_WALL_THICKNESS") /* 管道壁厚 */
    @LaFieldName(name = "管道壁厚", showId = "ductWallThickness", unitStr = "m")
    @LaSort(sort = 1060)
    private String ductWallThickness;

    /**
     * Length has the same m unit tag as diameter and wall thickness and is likewise kept as
     * unparsed text.
     */
    @BL_Column(name = "DUCT_LENGTH") /* 管道长度 */
    @LaFieldName(name = "管道长度", showId = "ductLength", unitStr = "m")
    @LaSort(sort = 1070)
    private String ductLength;

    @BL_Column(name = "DUCT_TEXTURE") /* 管道材质 */
    @LaFieldName(name = "管道材质", showId = "ductTexture")
    @LaSort(sort = 1080)
    private String ductTexture;

    @BL_Column(name = "DUCT_TEXTURE_NO") /* 管子材料牌号 */
    @LaFieldName(name = "管子材料牌号", showId = "ductTextureNo")
    @LaSort(sort = 1090)
    private String ductTextureNo;


    /**
     * 工艺参数
     */


    @BL_Column(name = "DEVICE_INFO") /* 设备信息 */
    @LaFieldName(name = "设备信息", showId = "deviceInfo")
    @LaSort(sort = 1110)
    private String deviceInfo;

    /**
     * Working pressure carries MPa as its unit tag; since it is a String, a value such as "1.6" is
     * held as text and any numeric use has to parse it first.
     */
    @BL_Column(name = "WORK_PRESSURE") /* 工作压力 */
    @LaFieldName(name = "工作压力", showId = "workPressure", unitStr = "MPa")
    @LaSort(sort = 1120)
    private String workPressure;

    /**
     * Temperature values take °C as their unit tag and, like the other measurements, stay text.
     */
    @BL_Column(name = "WORK_TEMPERATURE") /* 工作温度 */
    @LaFieldName(name = "工作温度", showId = "workTemperature", unitStr = "°C")
    @LaSort(sort = 1130)
    private String workTemperature;

    @BL_Column(name = "WORK_MEDIUM") /* 工作介质 */
    @LaFieldName(name = "工作介质", showId = "workMedium")
    @LaSort(sort = 1140)
    private String workMedium;

    /**
     * Design pressure uses its own column beside WORK_PRESSURE; nothing in this class compares the
     * two, so a working value above the design value is stored as is.
     */
    @BL_Column(name = "DESIGN_PRESSURE") /* 设计压力 */
    @LaFieldName(name = "设计压力", showId = "designPressure", unitStr = "MPa")
    @LaSort(sort = 1150)
    private String designPressure;

    @BL_Column(name = "DESIGN_TEMPERATURE") /* 设计温度 */
    @LaFieldName(name = "设计温度", showId = "designTemperature", unitStr = "°C")
    @LaSort(sort = 1160)
    private String designTemperature;

    @BL_Column(name = "START_LOCATION") /* 起始位置 */
    @LaFieldName(name = "起始位置", showId = "startLocation")
    @LaSort(sort = 1170)
    private String startLocation;

    @BL_Column(name = "END_LOCATION") /* 终止位置 */
    @LaFieldName(name = "终止位置", showId = "endLocation")
    @LaSort(sort = 1180)
    private String endLocation;


    @BL_Column(name = "INSTALL_COMPANY") /* 安装单位 */
    @LaFieldName(name = "安装单位", showId = "installCompany")
    @LaSort(sort = 1190)
    private String installCompany;

    /**
     * The column name INSTALL_ACCEPT_CHECK_STANDARD differs from the field name
     * installAcceptanceCheckStandard; the BL_Column string, not the Java name, ties the field to
     * storage, so renaming the field alone keeps the same column.
     */
    @BL_Column(name = "INSTALL_ACCEPT_CHECK_STANDARD") /* 安装与验收规范 */
    @LaFieldName(name = "安装与验收规范", showId = "installAcceptanceCheckStandard")
    @LaSort(sort = 1200)
    private String installAcceptanceCheckStandard;

    /**
     * LaDate marks this as a date, but the field is a String with no format check here, so
     * whatever text a setter receives is what gets stored.
     */
    @BL_Column(name = "ACCEPT_CHECK_DATE") /* 验收日期 */
    @LaDate
    @LaFieldName(name = "验收日期", showId = "acceptanceCheckDate")
    @LaSort(sort = 1210)
    private String acceptanceCheckDate;
    /**
     * 设计参数
     */


    @BL_Column(name = "DESIGN_WORKING_LIFE") /* 设计使用年限 */
    @LaFieldName(name = "设计使用年限", showId = "designWorkingLife")
    @LaSort(sort = 1230)
    private String designWorkingLife;

    /**
     * Declared after designWorkingLife (1230) yet sorted at 1220, so ordering by LaSort places
     * putIntoUseDate first: 1210 acceptance date, 1220 put-into-use date, 1230 working life, 1240
     * actual use date. Declaration order in the file therefore does not decide display order.
     */
    @BL_Column(name = "PUTINTO_USE_DATE") /* 投用日期 */
    @LaDate
    @LaFieldName(name = "投用日期", showId = "putIntoUseDate")
    @LaSort(sort = 1220)
    private String putIntoUseDate;

    /**
     * One of four LaDate fields in this class, along with acceptanceCheckDate, putIntoUseDate and
     * lastCheckDate.
     */
    @BL_Column(name = "ACTUAL_USE_DATE") /* 实际使用时间 */
    @LaDate
    @LaFieldName(name = "实际使用时间", showId = "actualUseDate")
    @LaSort(sort = 1240)
    private String actualUseDate;

    @BL_Column(name = "LAY_WAY") /* 敷设方式 */
    @LaFieldName(name = "敷设方式", showId = "layWay")
    @LaSort(sort = 1250)
    private String layWay;


    @BL_Column(name = "CORROSION_ALLOWANCE") /* 腐蚀裕量 */
    @LaFieldName(name = "腐蚀裕量", showId = "corrosionAllowance")
    @LaSort(sort = 1260)
    private String corrosionAllowance;

    @BL_Column(name = "INSULATION_MATERIAL") /* 绝热层材料 */
    @LaFieldName(name = "绝热层材料", showId = "insulationMaterial")
    @LaSort(sort = 1270)
    private String insulationMaterial;

    /**
     * insulationThickness is the only field with LaNum and the only one whose unit tag is mm; the
     * value is nonetheless stored as a String like the rest.
     */
    @BL_Column(name = "INSULATION_THICKNESS") /* 绝热层厚度 */
    @LaFieldName(name = "绝热层厚度", showId = "insulationThickness", unitStr = "mm")
    @LaNum
    @LaSort(sort = 1280)
    private String insulationThickness;

    @BL_Column(name = "ANTISEPTIC_MATERIAL") /* 防腐层材料 */
    @LaFieldName(name = "防腐层材料", showId = "antisepticMaterial")
    @LaSort(sort = 1290)
    private String antisepticMaterial;

    /**
     * A count kept as text, so "12" and "012" are stored as distinct strings.
     */
    @BL_Column(name = "WELD_JOINT_NUMS") /* 焊口数量 */
    @LaFieldName(name = "焊口数量", showId = "weldJointNums")
    @LaSort(sort = 1300)
    private String weldJointNums;

    @BL_Column(name = "NOMINAL_DIAMETER") /* 公称直径 */
    @LaFieldName(name = "公称直径", showId = "nominalDiameter")
    @LaSort(sort = 1310)
    private String nominalDiameter;

    @BL_Column(name = "DESIGN_UNIT") /* 设计单位 */
    @LaFieldName(name = "设计单位", showId = "designUnit")
    @LaSort(sort = 1320)
    private String designUnit;

    @BL_Column(name = "DESIGN_SPECIFICATION") /* 设计规范 */
    @LaFieldName(name = "设计规范", showId = "designSpecification")
    @LaSort(sort = 1330)
    private String designSpecification;


    /**
     * 附加条件
     */

    @BL_Column(name = "MONITOR_PRESSUER") /* 监控压力 */
    @LaFieldName(name = "监控压力", showId = "monitorPressure")
    @LaSort(sort = 1340)
    private String monitorPressure;

    /**
     * The three monitor fields have no unitStr, unlike workPressure and workTemperature, so their
     * labels carry no unit.
     */
    @BL_Column(name = "MONITOR_TEMPERATURE") /* 监控温度 */
    @LaFieldName(name = "监控温度", showId = "monitorTemperature")
    @LaSort(sort = 1350)
    private String monitorTemperature;

    @BL_Column(name = "MONITOR_MEDIA") /* 监控介质 */
    @LaFieldName(name = "监控介质", showId = "monitorMedia")
    @LaSort(sort = 1360)
    private String monitorMedia;

    /**
     * Last inspection date, another LaDate field; its report number and inspection unit follow at
     * 1380 and 1390, closing the sort range of this class.
     */
    @BL_Column(name = "LAST_CHECK_DATE") /* 上次定期检验日期 */
    @LaDate
    @LaFieldName(name = "上次定期检验日期", showId = "lastCheckDate")
    @LaSort(sort = 1370)
    private String lastCheckDate;

    @BL_Column(name = "LAST_CHECK_REPORT_NO") /* 上次定期检验报告编号 */
    @LaFieldName(name = "上次定期检验报告编号", showId = "lastCheckReportNo")
    @LaSort(sort = 1380)
    private String lastCheckReportNo;

    @BL_Column(name = "LAST_CHECK_UNIT") /* 上次定期检验单位 */
    @LaFieldName(name = "上次定期检验单位", showId = "lastCheckUnit")
    @LaSort(sort = 1390)
    private String lastCheckUnit;


    //---------get---------//

    public String getAcceptanceCheckDate() {
        // Each getter returns the field exactly as stored, so it is null until the matching setter
        // runs or the field is filled some other way.
        return acceptanceCheckDate;
    }

    public String getActualUseDate() {
        return actualUseDate;
    }

    public String getAntisepticMaterial() {
        return antisepticMaterial;
    }

    public String getCorrosionAllowance() {
        return corrosionAllowance;
    }

    public String getDesignPressure() {
        return designPressure;
    }

    public String getDesignSpecification() {
        return designSpecification;
    }

    public String getDesignTemperature() {
        return designTemperature;
    }

    public String getDesignUnit() {
        return designUnit;
    }

    public String getDesignWorkingLife() {
        return designWorkingLife;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public String getDuctDiameter() {
        return ductDiameter;
    }

    public String getDuctLength() {
        return ductLength;
    }

    public String getDuctLevel() {
        return ductLevel;
    }

    public String getDuctName() {
        return ductName;
    }

    public String getDuctNo() {
        return ductNo;
    }

    public String getDuctStandard() {
        return ductStandard;
    }

    public String getDuctTexture() {
        return ductTexture;
    }

    public String getDuctTextureNo() {
        return ductTextureNo;
    }

    public String getDuctWallThickness() {
        return ductWallThickness;
    }

    public String getEndLocation() {
        return endLocation;
    }

    public String getEnhetsnamn() {
        return enhetsnamn;
    }

    public String getInstallAcceptanceCheckStandard() {
        return installAcceptanceCheckStandard;
    }

    public String getInstallCompany() {
        return installCompany;
    }

    public String getInsulationMaterial() {
        return insulationMaterial;
    }

    public String getInsulationThickness() {
        return insulationThickness;
    }

    public String getLastCheckDate() {
        return lastCheckDate;
    }

    public String getLastCheckReportNo() {
        return lastCheckReportNo;
    }

    public String getLastCheckUnit() {
        return lastCheckUnit;
    }

    public String getLayWay() {
        return layWay;
    }

    public String getMonitorMedia() {
        return monitorMedia;
    }

    public String getMonitorPressure() {
        return monitorPressure;
    }

    public String getMonitorTemperature() {
        return monitorTemperature;
    }

    public String getNominalDiameter() {
        return nominalDiameter;
    }

    public String getPutIntoUseDate() {
        return putIntoUseDate;
    }

    public String getStartLocation() {
        return startLocation;
    }

    public String getWeldJointNums() {
        return weldJointNums;
    }

    public String getWorkMedium() {
        return workMedium;
    }

    public String getWorkPressure() {
        return workPressure;
    }

    public String getWorkTemperature() {
        // workTemperature is returned unchanged, including any unit text a caller may have put
        // into the value.
        return workTemperature;
    }

    //---------set---------//

    public void setAcceptanceCheckDate(String acceptanceCheckDate) {
        // Each setter assigns its argument straight to the field, with no trimming, validation or
        // date parsing; null is accepted and clears the value.
        this.acceptanceCheckDate = acceptanceCheckDate;
    }

    public void setActualUseDate(String actualUseDate) {
        this.actualUseDate = actualUseDate;
    }

    public void setAntisepticMaterial(String antisepticMaterial) {
        this.antisepticMaterial = antisepticMaterial;
    }

    public void setCorrosionAllowance(String corrosionAllowance) {
        this.corrosionAllowance = corrosionAllowance;
    }

    public void setDesignPressure(String designPressure) {
        this.designPressure = designPressure;
    }

    public void setDesignSpecification(String designSpecification) {
        this.designSpecification = designSpecification;
    }

    public void setDesignTemperature(String designTemperature) {
        this.designTemperature = designTemperature;
    }

    public void setDesignUnit(String designUnit) {
        this.designUnit = designUnit;
    }

    public void setDesignWorkingLife(String designWorkingLife) {
        this.designWorkingLife = designWorkingLife;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setDuctDiameter(String ductDiameter) {
        this.ductDiameter = ductDiameter;
    }

    public void setDuctLength(String ductLength) {
        this.ductLength = ductLength;
    }

    public void setDuctLevel(String ductLevel) {
        this.ductLevel = ductLevel;
    }

    public void setDuctName(String ductName) {
        this.ductName = ductName;
    }

    public void setDuctNo(String ductNo) {
        this.ductNo = ductNo;
    }

    public void setDuctStandard(String ductStandard) {
        this.ductStandard = ductStandard;
    }

    public void setDuctTexture(String ductTexture) {
        this.ductTexture = ductTexture;
    }

    public void setDuctTextureNo(String ductTextureNo) {
        this.ductTextureNo = ductTextureNo;
    }

    public void setDuctWallThickness(String ductWallThickness) {
        this.ductWallThickness = ductWallThickness;
    }

    public void setEndLocation(String endLocation) {
        this.endLocation = endLocation;
    }

    public void setEnhetsnamn(String enhetsnamn) {
        this.enhetsnamn = enhetsnamn;
    }

    public void setInstallAcceptanceCheckStandard(String installAcceptanceCheckStandard) {
        this.installAcceptanceCheckStandard = installAcceptanceCheckStandard;
    }

    public void setInstallCompany(String installCompany) {
        this.installCompany = installCompany;
    }

    public void setInsulationMaterial(String insulationMaterial) {
        this.insulationMaterial = insulationMaterial;
    }

    public void setInsulationThickness(String insulationThickness) {
        this.insulationThickness = insulationThickness;
    }

    public void setLastCheckDate(String lastCheckDate) {
        this.lastCheckDate = lastCheckDate;
    }

    public void setLastCheckReportNo(String lastCheckReportNo) {
        this.lastCheckReportNo = lastCheckReportNo;
    }

    public void setLastCheckUnit(String lastCheckUnit) {
        this.lastCheckUnit = lastCheckUnit;
    }

    public void setLayWay(String layWay) {
        this.layWay = layWay;
    }

    public void setMonitorMedia(String monitorMedia) {
        this.monitorMedia = monitorMedia;
    }

    public void setMonitorPressure(String monitorPressure) {
        this.monitorPressure = monitorPressure;
    }

    public void setMonitorTemperature(String monitorTemperature) {
        this.monitorTemperature = monitorTemperature;
    }

    public void setNominalDiameter(String nominalDiameter) {
        this.nominalDiameter = nominalDiameter;
    }

    public void setPutIntoUseDate(String putIntoUseDate) {
        this.putIntoUseDate = putIntoUseDate;
    }

    public void setStartLocation(String startLocation) {
        this.startLocation = startLocation;
    }

    public void setWeldJointNums(String weldJointNums) {
        this.weldJointNums = weldJointNums;
    }

    public void setWorkMedium(String workMedium) {
        this.workMedium = workMedium;
    }

    /**
     * No check against designPressure is made here, so setting a working pressure does not touch
     * or verify the design value.
     */
    public void setWorkPressure(String workPressure) {
        this.workPressure = workPressure;
    }

    public void setWorkTemperature(String workTemperature) {
        // The last setter, which like all the others only overwrites one field and leaves the
        // species and every other field as they were.
        this.workTemperature = workTemperature;
    }
}
