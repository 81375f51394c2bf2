/*
 * Holds one row of the TB_DEVICE_GYOGD table as a plain object, with each own field bound to a
 * column by a BL_Column annotation alongside whatever AL_DeviceBasePojo contributes. All fields
 * declared here are Strings that start as null and are stored exactly as given, so numbers and
 * dates are never parsed or checked. Its column set overlaps AL_DeviceGyegdPojo but is not the
 * same: it adds design unit, design medium, design standard, outside diameter and burial depth,
 * and uses OPERATING_* columns where the sibling uses WORK_*. The constructor, reached directly or
 * through getNewInstance, stamps the inherited device species with 4. The accessors are
 * side-effect-free get/set pairs.
 */
package com.project.zz_applibrary.db.entity.device;

import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Table;

/**
 * 管道信息
 */
@BL_Table(name = "TB_DEVICE_GYOGD")
public class AL_DeviceGyogdPojo extends AL_DeviceBasePojo {

    /**
     * Column names are written explicitly in each annotation, so a field name here can differ from
     * its column and from the sibling class's naming without affecting the mapping.
     */
    @BL_Column(name = "DESIGN_UNIT")
    private String designUnit;                  //设计单位
    /**
     * The outside diameter is kept as free text, so any unit it carries is simply part of the
     * string.
     */
    @BL_Column(name = "STANDARD_EXTERNAL")
    private String standardExternal;            //标准外径
    @BL_Column(name = "ACCEPT_CHECK_DATE")
    private String acceptanceCheckDate;         //验收检验日期
    @BL_Column(name = "ACTUAL_USE_DATE")
    private String actualUseDate;               //投用日期
    /**
     * This field maps to ANTISEPTIC_WAY, while AL_DeviceGyogdPojo's counterpart maps to
     * ANTISEPTIC_MATERIAL under another field name. A value does not carry across the two classes
     * by name.
     */
    @BL_Column(name = "ANTISEPTIC_WAY")
    private String antisepticWay;               //防腐方式
    @BL_Column(name = "CORROSION_ALLOWANCE")
    private String corrosionAllowance;          //腐蚀裕量
    /**
     * designMedium and transmissionMedium are separate columns, and nothing keeps them equal or
     * derives one from the other.
     */
    @BL_Column(name = "DESIGN_MEDIUM")
    private String designMedium;                //设计介质
    @BL_Column(name = "DESIGN_PRESSURE")
    private String designPressure;              //设计压力
    @BL_Column(name = "DESIGN_STANDARD")
    private String designStandard;              //设计标准
    @BL_Column(name = "DESIGN_TEMPERATURE")
    private String designTemperature;           //设计温度
    /**
     * Burial depth is a plain string with no separate unit field, so "1.2" and "1.2m" are stored
     * as different values.
     */
    @BL_Column(name = "DUCT_BURIAL_DEPTH")
    private String ductBurialDepth;             //埋设深度
    /**
     * ductLayingWay (DUCT_LAYING_WAY) and layWay (LAY_WAY) share the same Chinese comment but are
     * two separate columns with their own accessors. Writing one leaves the other null or
     * unchanged, so code must read the same field it wrote.
     */
    @BL_Column(name = "DUCT_LAYING_WAY")
    private String ductLayingWay;               //敷设方式
    @BL_Column(name = "DUCT_LENGTH")
    private String ductLength;                  //管道长度
    @BL_Column(name = "DUCT_LEVEL")
    private String ductLevel;                   //管道等级
    @BL_Column(name = "DUCT_NAME")
    private String ductName;                    //管道名称
    @BL_Column(name = "DUCT_NO")
    private String ductNo;                      //管线编号
    @BL_Column(name = "DUCT_STANDARD")
    private String ductStandard;                //管道标准
    @BL_Column(name = "DUCT_TEXTURE")
    private String ductTexture;                 //管线材质
    @BL_Column(name = "DUCT_TEXTURE_NO")
    private String ductTextureNo;               //管道材质牌号
    @BL_Column(name = "END_LOCATION")
    private String endLocation;                 //末点位置
    @BL_Column(name = "INSTALL_ACCEPT_CHECK_STANDARD")
    private String installAcceptanceCheckStandard;//安装及验收检验标准
    @BL_Column(name = "INSTALL_COMPANY")
    private String installCompany;              //安装单位
    @BL_Column(name = "INSULATION_MATERIAL")
    private String insulationMaterial;          //保热材料
    @BL_Column(name = "INSULATION_THICKNESS")
    private String insulationThickness;         //保热层厚度
    /**
     * This class keeps a last-check date and report number but has no last-check unit column,
     * unlike AL_DeviceGyogdPojo.
     */
    @BL_Column(name = "LAST_CHECK_DATE")
    private String lastCheckDate;               //上检日期
    @BL_Column(name = "LAST_CHECK_REPORT_NO")
    private String lastCheckReportNo;           //上检报告编号
    @BL_Column(name = "LAY_WAY")
    private String layWay;                      //敷设方式
    /**
     * Operating pressure and temperature use OPERATING_* columns, whereas the sibling class stores
     * its comparable values in WORK_* columns.
     */
    @BL_Column(name = "OPERATING_PRESSURE")
    private String operatingPressure;           //工作压力
    @BL_Column(name = "OPERATING_TEMPERATURE")
    private String operatingTemperature;        //工作温度
    @BL_Column(name = "PUTINTO_USE_DATE")
    private String putIntoUseDate;              //启用日期
    /**
     * Wall thickness lives in STANDARD_WALL_THICKNESS here, while AL_DeviceGyogdPojo uses
     * DUCT_WALL_THICKNESS, so copying between the classes needs an explicit pairing.
     */
    @BL_Column(name = "STANDARD_WALL_THICKNESS")
    private String standardWallThickness;       //标准壁厚
    @BL_Column(name = "START_LOCATION")
    private String startLocation;               //始点位置
    @BL_Column(name = "TRANSMISSION_MEDIUM")
    private String transmissionMedium;          //传输介质


    /**
     * Equivalent to the constructor: each call builds a fresh object with species 4 set and every
     * own field null.
     */
    public static AL_DeviceGyogdPojo getNewInstance() {
        return new AL_DeviceGyogdPojo();
    }

    public AL_DeviceGyogdPojo() {
        super();
        // Runs only after super() has completed, so this is the final species assignment during
        // construction. The hard-coded 4 is the only difference from the sibling class's
        // constructor.
        this.setDeviceSpecies(4);
    }

    public String getDesignUnit() {
        return designUnit;
    }

    public void setDesignUnit(String designUnit) {
        this.designUnit = designUnit;
    }

    public String getStandardExternal() {
        return standardExternal;
    }

    public void setStandardExternal(String standardExternal) {
        this.standardExternal = standardExternal;
    }

    public String getAcceptanceCheckDate() {
        return acceptanceCheckDate;
    }

    public void setAcceptanceCheckDate(String acceptanceCheckDate) {
        this.acceptanceCheckDate = acceptanceCheckDate;
    }

    public String getActualUseDate() {
        return actualUseDate;
    }

    public void setActualUseDate(String actualUseDate) {
        this.actualUseDate = actualUseDate;
    }

    public String getAntisepticWay() {
        return antisepticWay;
    }

    public void setAntisepticWay(String antisepticWay) {
        this.antisepticWay = antisepticWay;
    }

    public String getCorrosionAllowance() {
        return corrosionAllowance;
    }

    public void setCorrosionAllowance(String corrosionAllowance) {
        this.corrosionAllowance = corrosionAllowance;
    }

    public String getDesignMedium() {
        return designMedium;
    }

    public void setDesignMedium(String designMedium) {
        this.designMedium = designMedium;
    }

    public String getDesignPressure() {
        return designPressure;
    }

    public void setDesignPressure(String designPressure) {
        this.designPressure = designPressure;
    }

    public String getDesignStandard() {
        return designStandard;
    }

    public void setDesignStandard(String designStandard) {
        this.designStandard = designStandard;
    }

    public String getDesignTemperature() {
        return designTemperature;
    }

    public void setDesignTemperature(String designTemperature) {
        this.designTemperature = designTemperature;
    }

    public String getDuctBurialDepth() {
        return ductBurialDepth;
    }

    public void setDuctBurialDepth(String ductBurialDepth) {
        this.ductBurialDepth = ductBurialDepth;
    }

    public String getDuctLayingWay() {
        return ductLayingWay;
    }

    /**
     * Writing this field does not affect layWay, so callers filling one of the two laying-method
     * columns leave the other untouched.
     */
    public void setDuctLayingWay(String ductLayingWay) {
        this.ductLayingWay = ductLayingWay;
    }

    public String getDuctLength() {
        return ductLength;
    }

    public void setDuctLength(String ductLength) {
        this.ductLength = ductLength;
    }

    public String getDuctLevel() {
        return ductLevel;
    }

    public void setDuctLevel(String ductLevel) {
        this.ductLevel = ductLevel;
    }

    public String getDuctName() {
        return ductName;
    }

    public void setDuctName(String ductName) {
        this.ductName = ductName;
    }

    public String getDuctNo() {
        return ductNo;
    }

    public void setDuctNo(String ductNo) {
        this.ductNo = ductNo;
    }

    public String getDuctStandard() {
        return ductStandard;
    }

    public void setDuctStandard(String ductStandard) {
        this.ductStandard = ductStandard;
    }

    public String getDuctTexture() {
        return ductTexture;
    }

    public void setDuctTexture(String ductTexture) {
        this.ductTexture = ductTexture;
    }

    public String getDuctTextureNo() {
        return ductTextureNo;
    }

    public void setDuctTextureNo(String ductTextureNo) {
        this.ductTextureNo = ductTextureNo;
    }

    public String getEndLocation() {
        return endLocation;
    }

    public void setEndLocation(String endLocation) {
        this.endLocation = endLocation;
    }

    public String getInstallAcceptanceCheckStandard() {
        return installAcceptanceCheckStandard;
    }

    public void setInstallAcceptanceCheckStandard(String installAcceptanceCheckStandard) {
        this.installAcceptanceCheckStandard = installAcceptanceCheckStandard;
    }

    public String getInstallCompany() {
        return installCompany;
    }

    public void setInstallCompany(String installCompany) {
        this.installCompany = installCompany;
    }

    public String getInsulationMaterial() {
        return insulationMaterial;
    }

    public void setInsulationMaterial(String insulationMaterial) {
        this.insulationMaterial = insulationMaterial;
    }

    public String getInsulationThickness() {
        return insulationThickness;
    }

    public void setInsulationThickness(String insulationThickness) {
        this.insulationThickness = insulationThickness;
    }

    public String getLastCheckDate() {
        return lastCheckDate;
    }

    public void setLastCheckDate(String lastCheckDate) {
        this.lastCheckDate = lastCheckDate;
    }

    public String getLastCheckReportNo() {
        return lastCheckReportNo;
    }

    public void setLastCheckReportNo(String lastCheckReportNo) {
        this.lastCheckReportNo = lastCheckReportNo;
    }

    /**
     * Reads only the LAY_WAY column's field, never DUCT_LAYING_WAY, and returns null if only
     * setDuctLayingWay was called.
     */
    public String getLayWay() {
        return layWay;
    }

    public void setLayWay(String layWay) {
        this.layWay = layWay;
    }

    public String getOperatingPressure() {
        return operatingPressure;
    }

    public void setOperatingPressure(String operatingPressure) {
        this.operatingPressure = operatingPressure;
    }

    public String getOperatingTemperature() {
        return operatingTemperature;
    }

    public void setOperatingTemperature(String operatingTemperature) {
        this.operatingTemperature = operatingTemperature;
    }

    public String getPutIntoUseDate() {
        return putIntoUseDate;
    }

    public void setPutIntoUseDate(String putIntoUseDate) {
        this.putIntoUseDate = putIntoUseDate;
    }

    public String getStandardWallThickness() {
        return standardWallThickness;
    }

    /**
     * Replaces the text in STANDARD_WALL_THICKNESS without touching any thickness-related field in
     * the base class.
     */
    public void setStandardWallThickness(String standardWallThickness) {
        this.standardWallThickness = standardWallThickness;
    }

    public String getStartLocation() {
        return startLocation;
    }

    public void setStartLocation(String startLocation) {
        this.startLocation = startLocation;
    }

    public String getTransmissionMedium() {
        return transmissionMedium;
    }

    /**
     * The final setter matches the others: it accepts null or empty input and overwrites without
     * any checks.
     */
    public void setTransmissionMedium(String transmissionMedium) {
        this.transmissionMedium = transmissionMedium;
    }
}
