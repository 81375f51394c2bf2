/*
 * Holds one row of the TB_DEVICE_GYEGD table as a plain object, with each own field bound to a
 * column through a BL_Column annotation, on top of whatever AL_DeviceBasePojo contributes. Every
 * field declared here is a String, so dates, pressures, temperatures, lengths and thicknesses pass
 * through as text with no parsing or validation. Each one stays null until its setter is called.
 * The no-argument constructor, used directly or through getNewInstance, stamps the inherited
 * device species with 5, where the sibling pipe class AL_DeviceGyogdPojo uses 4. The accessors are
 * plain get/set pairs with no side effects, so fields may be filled in any order.
 */
package com.project.zz_applibrary.db.entity.device;

import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Table;

/**
 * 管道信息
 */
@BL_Table(name = "TB_DEVICE_GYEGD")
public class AL_DeviceGyegdPojo extends AL_DeviceBasePojo {

    /**
     * Each annotation spells out its column name rather than deriving it from the field. Renaming
     * a Java field therefore leaves its column unchanged, while editing the name string points the
     * field at a different column.
     */
    @BL_Column(name = "ENHETS_NAMN")
    private String enhetsnamn;                  //归属单位
    /**
     * Dates are held as raw text and nothing here checks their format, so one date written in two
     * styles is stored, and compares, as two different strings.
     */
    @BL_Column(name = "ACCEPT_CHECK_DATE")
    private String acceptanceCheckDate;         //验收检验日期
    @BL_Column(name = "DEVICE_INFO")
    private String deviceInfo;                  //设备资料
    /**
     * actualUseDate and putIntoUseDate map to two separate columns, ACTUAL_USE_DATE and
     * PUTINTO_USE_DATE. Setting one never changes the other.
     */
    @BL_Column(name = "ACTUAL_USE_DATE")
    private String actualUseDate;               //投用日期
    @BL_Column(name = "ANTISEPTIC_MATERIAL")
    private String antisepticMaterial;          //防腐材料
    @BL_Column(name = "CORROSION_ALLOWANCE")
    private String corrosionAllowance;          //腐蚀裕量
    /**
     * Numeric quantities such as this pressure are kept as text, so "1.6" and "1.60" stay distinct
     * values. Any arithmetic or comparison needs the caller to parse them first.
     */
    @BL_Column(name = "DESIGN_PRESSURE")
    private String designPressure;              //设计压力
    @BL_Column(name = "DESIGN_TEMPERATURE")
    private String designTemperature;           //设计温度
    @BL_Column(name = "DESIGN_WORKING_LIFE")
    private String designWorkingLife;           //设计使用年限
    @BL_Column(name = "DUCT_DIAMETER")
    private String ductDiameter;                //公称直径
    @BL_Column(name = "DUCT_LENGTH")
    private String ductLength;                  //管道长度
    @BL_Column(name = "DUCT_LEVEL")
    private String ductLevel;                   //管道等级
    @BL_Column(name = "DUCT_NAME")
    private String ductName;                    //管道名称
    @BL_Column(name = "DUCT_NO")
    private String ductNo;                      //管道编号
    @BL_Column(name = "DUCT_STANDARD")
    private String ductStandard;                //管道标准
    @BL_Column(name = "DUCT_TEXTURE")
    private String ductTexture;                 //管道材质
    @BL_Column(name = "DUCT_TEXTURE_NO")
    private String ductTextureNo;               //管道材质牌号
    /**
     * This class stores the wall thickness in DUCT_WALL_THICKNESS, while AL_DeviceGyogdPojo keeps
     * a field with the same comment in STANDARD_WALL_THICKNESS. Code copying values between the
     * two classes has to pair these fields by hand.
     */
    @BL_Column(name = "DUCT_WALL_THICKNESS")
    private String ductWallThickness;           //标准壁厚
    @BL_Column(name = "END_LOCATION")
    private String endLocation;                 //末点位置
    @BL_Column(name = "IN_COMPANY_NO")
    private String inCompanyNo;                 //单位内编号
    @BL_Column(name = "INSTALL_ACCEPT_CHECK_STANDARD")
    private String installAcceptanceCheckStandard;  //安装及验收检验标准
    @BL_Column(name = "INSTALL_COMPANY")
    private String installCompany;              //安装单位
    @BL_Column(name = "INSULATION_MATERIAL")
    private String insulationMaterial;          //保温材料
    @BL_Column(name = "INSULATION_THICKNESS")
    private String insulationThickness;         //保温层厚度
    /**
     * The three last-check columns (date, report number, unit) are independent fields, and nothing
     * ties them together or keeps them consistent.
     */
    @BL_Column(name = "LAST_CHECK_DATE")
    private String lastCheckDate;               //上检检验日期
    @BL_Column(name = "LAST_CHECK_REPORT_NO")
    private String lastCheckReportNo;           //上检检验报告编号
    @BL_Column(name = "LAST_CHECK_UNIT")
    private String lastCheckUnit;               //上检检验单位
    @BL_Column(name = "LAY_WAY")
    private String layWay;                      //敷设方式
    @BL_Column(name = "PUTINTO_USE_DATE")
    private String putIntoUseDate;              //启用日期
    @BL_Column(name = "START_LOCATION")
    private String startLocation;               //始点位置
    /**
     * Working temperature, pressure and medium use WORK_* columns here. AL_DeviceGyogdPojo maps
     * its comparable values to OPERATING_* and TRANSMISSION_MEDIUM columns, so the two tables do
     * not share these column names.
     */
    @BL_Column(name = "WORK_TEMPERATURE")
    private String workTemperature;             //工作温度
    @BL_Column(name = "WORK_PRESSURE")
    private String workPressure;                //工作压力
    @BL_Column(name = "WORK_MEDIUM")
    private String workMedium;                  //工作介质

    /**
     * Equivalent to calling the constructor: each call returns a new object with species 5 already
     * applied and every own field null.
     */
    public static AL_DeviceGyegdPojo getNewInstance() {
        return new AL_DeviceGyegdPojo();
    }

    public AL_DeviceGyegdPojo() {
        super();
        // Runs only after super() has completed, so this call is the last word on species during
        // construction. The hard-coded 5 is the only difference between this constructor and the
        // sibling class's constructor.
        this.setDeviceSpecies(5);
    }

    public String getEnhetsnamn() {
        return enhetsnamn;
    }

    /**
     * Stores the given reference as is, accepting null or an empty string without complaint and
     * replacing any earlier value.
     */
    public void setEnhetsnamn(String enhetsnamn) {
        this.enhetsnamn = enhetsnamn;
    }

    public String getAcceptanceCheckDate() {
        return acceptanceCheckDate;
    }

    public void setAcceptanceCheckDate(String acceptanceCheckDate) {
        this.acceptanceCheckDate = acceptanceCheckDate;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getActualUseDate() {
        return actualUseDate;
    }

    public void setActualUseDate(String actualUseDate) {
        this.actualUseDate = actualUseDate;
    }

    public String getAntisepticMaterial() {
        return antisepticMaterial;
    }

    public void setAntisepticMaterial(String antisepticMaterial) {
        this.antisepticMaterial = antisepticMaterial;
    }

    public String getCorrosionAllowance() {
        return corrosionAllowance;
    }

    public void setCorrosionAllowance(String corrosionAllowance) {
        this.corrosionAllowance = corrosionAllowance;
    }

    public String getDesignPressure() {
        return designPressure;
    }

    public void setDesignPressure(String designPressure) {
        this.designPressure = designPressure;
    }

    public String getDesignTemperature() {
        return designTemperature;
    }

    public void setDesignTemperature(String designTemperature) {
        this.designTemperature = designTemperature;
    }

    public String getDesignWorkingLife() {
        return designWorkingLife;
    }

    public void setDesignWorkingLife(String designWorkingLife) {
        this.designWorkingLife = designWorkingLife;
    }

    public String getDuctDiameter() {
        return ductDiameter;
    }

    public void setDuctDiameter(String ductDiameter) {
        this.ductDiameter = ductDiameter;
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

    public String getDuctWallThickness() {
        return ductWallThickness;
    }

    public void setDuctWallThickness(String ductWallThickness) {
        this.ductWallThickness = ductWallThickness;
    }

    public String getEndLocation() {
        return endLocation;
    }

    public void setEndLocation(String endLocation) {
        this.endLocation = endLocation;
    }

    public String getInCompanyNo() {
        return inCompanyNo;
    }

    public void setInCompanyNo(String inCompanyNo) {
        this.inCompanyNo = inCompanyNo;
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

    /**
     * Updating the last-check date leaves lastCheckReportNo and lastCheckUnit as they were, so a
     * new check record needs each of the three set separately.
     */
    public void setLastCheckDate(String lastCheckDate) {
        this.lastCheckDate = lastCheckDate;
    }

    public String getLastCheckReportNo() {
        return lastCheckReportNo;
    }

    public void setLastCheckReportNo(String lastCheckReportNo) {
        this.lastCheckReportNo = lastCheckReportNo;
    }

    public String getLastCheckUnit() {
        return lastCheckUnit;
    }

    public void setLastCheckUnit(String lastCheckUnit) {
        this.lastCheckUnit = lastCheckUnit;
    }

    /**
     * This class has a single laying-method column, LAY_WAY. AL_DeviceGyogdPojo maps both LAY_WAY
     * and DUCT_LAYING_WAY.
     */
    public String getLayWay() {
        return layWay;
    }

    public void setLayWay(String layWay) {
        this.layWay = layWay;
    }

    public String getPutIntoUseDate() {
        return putIntoUseDate;
    }

    public void setPutIntoUseDate(String putIntoUseDate) {
        this.putIntoUseDate = putIntoUseDate;
    }

    public String getStartLocation() {
        return startLocation;
    }

    public void setStartLocation(String startLocation) {
        this.startLocation = startLocation;
    }

    public String getWorkTemperature() {
        return workTemperature;
    }

    public void setWorkTemperature(String workTemperature) {
        this.workTemperature = workTemperature;
    }

    public String getWorkPressure() {
        return workPressure;
    }

    public void setWorkPressure(String workPressure) {
        this.workPressure = workPressure;
    }

    /**
     * Like every getter here, this returns the stored String reference unchanged, and returns null
     * if the setter was never called.
     */
    public String getWorkMedium() {
        return workMedium;
    }

    /**
     * The final setter follows the same pattern as the rest: no trimming, no checks, and a
     * straight overwrite of the previous value.
     */
    public void setWorkMedium(String workMedium) {
        this.workMedium = workMedium;
    }
}
