/*
 * Holds one row of the TB_DEVICE_YLRQ table as a bean that adds its own columns to those of
 * AL_DeviceBasePojo, each field bound to a column through its @BL_Column name string. Every value,
 * including dates, pressures, temperatures, sizes and counts, is kept as a String, so no parsing,
 * unit check or range check happens in this class. A field stays null until its setter is called.
 * An instance initializer stamps device species 6 on every object, whether it comes from
 * getNewInstance or from a direct constructor call. Each getter returns its field as stored, and
 * each setter overwrites it without checks.
 */
package com.project.zz_applibrary.db.entity.device;

import com.project.zz_applibrary.annotation.Mark;
import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Table;

/**
 * Column names come from the annotation strings. Renaming a Java field does not change them, so a
 * field rename leaves its table binding as written.
 */
@BL_Table(name = "TB_DEVICE_YLRQ")
public class AL_DeviceYlrqPojo extends AL_DeviceBasePojo {

    /**
     * Like every field in this class, productNo has no initial value and reads as null until
     * setProductNo is called.
     */
    @BL_Column(name = "PRODUCT_NO")
    private String productNo;

    /**
     * 产品编号
     */
    public String getProductNo() {
        return productNo;
    }

    /**
     * Stores the argument as given: null and empty strings are accepted, and nothing is trimmed or
     * checked.
     */
    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    /**
     * Only calls the no-argument constructor, so the returned object already carries device
     * species 6 from the instance initializer.
     */
    public static AL_DeviceYlrqPojo getNewInstance() {
        return new AL_DeviceYlrqPojo();
    }

    {
        // The instance initializer runs on each construction after the AL_DeviceBasePojo
        // constructor, so any species value set there is replaced by 6.
        setDeviceSpecies(6);
    }

    /**
     * The value is free text with no unit or numeric form imposed, so code that compares or adds
     * fill weights must parse them itself.
     */
    @BL_Column(name = "MAX_FILLING_WEIGHT")
    private String maxFillingWeight;

    /**
     * 最大充装量
     */
    public String getMaxFillingWeight() {
        return maxFillingWeight;
    }

    public void setMaxFillingWeight(String maxFillingWeight) {
        this.maxFillingWeight = maxFillingWeight;
    }

    /**
     * The CZ_ columns here and the HD_ columns further down share the same suffixes in the same
     * order: JT_HRG, FT, TT, CL.
     */
    @BL_Column(name = "CZ_JT_HRG")
    private String czJtHrg;

    /**
     * 筒体：材料
     */
    public String getCzJtHrg() {
        return czJtHrg;
    }

    public void setCzJtHrg(String czJtHrg) {
        this.czJtHrg = czJtHrg;
    }

    @BL_Column(name = "CZ_FT")
    private String czFt;

    /**
     * 封头：材料
     */
    public String getCzFt() {
        return czFt;
    }

    public void setCzFt(String czFt) {
        this.czFt = czFt;
    }

    @BL_Column(name = "CZ_TT")
    private String czTt;

    /**
     * 管板：材料
     */
    public String getCzTt() {
        return czTt;
    }

    public void setCzTt(String czTt) {
        this.czTt = czTt;
    }

    /**
     * czCl has no Javadoc label. Its column is CZ_CL, and it is read and written exactly as
     * stored, like its neighbours.
     */
    @BL_Column(name = "CZ_CL")
    private String czCl;

    public String getCzCl() {
        return czCl;
    }

    public void setCzCl(String czCl) {
        this.czCl = czCl;
    }

    @BL_Column(name = "HD_JT_HRG")
    private String hdJtHrg;

    /**
     * 筒体：厚
     */
    public String getHdJtHrg() {
        return hdJtHrg;
    }

    public void setHdJtHrg(String hdJtHrg) {
        this.hdJtHrg = hdJtHrg;
    }

    @BL_Column(name = "HD_FT")
    private String hdFt;

    /**
     * 封头：厚
     */
    public String getHdFt() {
        return hdFt;
    }

    public void setHdFt(String hdFt) {
        this.hdFt = hdFt;
    }

    @BL_Column(name = "HD_TT")
    private String hdTt;

    /**
     * 管板：厚
     */
    public String getHdTt() {
        return hdTt;
    }

    public void setHdTt(String hdTt) {
        this.hdTt = hdTt;
    }

    /**
     * hdCl is the HD_ counterpart of CZ_CL by suffix. It has no label and is stored without
     * conversion.
     */
    @BL_Column(name = "HD_CL")
    private String hdCl;

    public String getHdCl() {
        return hdCl;
    }

    public void setHdCl(String hdCl) {
        this.hdCl = hdCl;
    }

    /**
     * The SJYL_, GZYL_, SJWD_, GZWD_ and JZ_ groups each hold two independent columns, one ending
     * in JT_GC and one in KT_KC. Setting one side never changes the other.
     */
    @BL_Column(name = "SJYL_JT_GC")
    private String sjylJtGc;

    /**
     * 设计压力 : 壳体(MPa):管程
     */
    public String getSjylJtGc() {
        // The MPa unit named in the Javadoc is not enforced. The string is returned exactly as
        // last set, whatever unit or format it uses.
        return sjylJtGc;
    }

    public void setSjylJtGc(String sjylJtGc) {
        this.sjylJtGc = sjylJtGc;
    }

    @BL_Column(name = "SJYL_KT_KC")
    private String sjylKtKc;

    /**
     * 设计压力 : 壳体(MPa):壳程
     */
    public String getSjylKtKc() {
        return sjylKtKc;
    }

    public void setSjylKtKc(String sjylKtKc) {
        this.sjylKtKc = sjylKtKc;
    }

    @BL_Column(name = "GZYL_JT_GC")
    private String gzylJtGc;

    /**
     * 工作压力:壳体(MPa):管程
     */
    public String getGzylJtGc() {
        return gzylJtGc;
    }

    public void setGzylJtGc(String gzylJtGc) {
        this.gzylJtGc = gzylJtGc;
    }

    @BL_Column(name = "GZYL_KT_KC")
    private String gzylKtKc;

    /**
     * 工作压力:壳体(MPa):壳程
     */
    public String getGzylKtKc() {
        return gzylKtKc;
    }

    public void setGzylKtKc(String gzylKtKc) {
        this.gzylKtKc = gzylKtKc;
    }

    @BL_Column(name = "SJWD_JT_GC")
    private String sjwdJtGc;

    /**
     * 设计温度 :壳体:管程
     */
    public String getSjwdJtGc() {
        return sjwdJtGc;
    }

    public void setSjwdJtGc(String sjwdJtGc) {
        this.sjwdJtGc = sjwdJtGc;
    }

    @BL_Column(name = "SJWD_KT_KC")
    private String sjwdKtKc;

    /**
     * 设计温度 :壳体:壳程
     */
    public String getSjwdKtKc() {
        return sjwdKtKc;
    }

    public void setSjwdKtKc(String sjwdKtKc) {
        this.sjwdKtKc = sjwdKtKc;
    }

    @BL_Column(name = "GZWD_JT_GC")
    private String gzwdJtGc;

    /**
     * 工作温度 :壳体:管程
     */
    public String getGzwdJtGc() {
        return gzwdJtGc;
    }

    public void setGzwdJtGc(String gzwdJtGc) {
        this.gzwdJtGc = gzwdJtGc;
    }

    @BL_Column(name = "GZWD_KT_KC")
    private String gzwdKtKc;

    /**
     * 工作温度 :壳体:壳程
     */
    public String getGzwdKtKc() {
        return gzwdKtKc;
    }

    public void setGzwdKtKc(String gzwdKtKc) {
        this.gzwdKtKc = gzwdKtKc;
    }

    @BL_Column(name = "JZ_JT_GC")
    private String jzJtGc;

    /**
     * 介质: 壳体:管程
     */
    public String getJzJtGc() {
        return jzJtGc;
    }

    public void setJzJtGc(String jzJtGc) {
        this.jzJtGc = jzJtGc;
    }

    @BL_Column(name = "JZ_KT_KC")
    private String jzKtKc;

    /**
     * 介质: 壳体:壳程
     */
    public String getJzKtKc() {
        return jzKtKc;
    }

    public void setJzKtKc(String jzKtKc) {
        this.jzKtKc = jzKtKc;
    }

    /**
     * fsydFt and fsydTt reuse the FT and TT suffixes of the CZ_ and HD_ groups, but they are
     * separate columns with no Javadoc label.
     */
    @BL_Column(name = "FSYD_FT")
    private String fsydFt;

    public String getFsydFt() {
        return fsydFt;
    }

    public void setFsydFt(String fsydFt) {
        this.fsydFt = fsydFt;
    }

    @BL_Column(name = "FSYD_TT")
    private String fsydTt;

    public String getFsydTt() {
        return fsydTt;
    }

    public void setFsydTt(String fsydTt) {
        this.fsydTt = fsydTt;
    }

    /**
     * inCompanyNo and productNo are independent columns. Nothing here keeps either of them unique
     * or non-empty.
     */
    @BL_Column(name = "IN_COMPANY_NO")
    private String inCompanyNo;

    /**
     * 单位内编号
     */
    public String getInCompanyNo() {
        return inCompanyNo;
    }

    public void setInCompanyNo(String inCompanyNo) {
        this.inCompanyNo = inCompanyNo;
    }


    /**
     * LaDeviceBoi also maps DEVICE_NAME for its own table. The two classes share no field, so a
     * change to one mapping is not mirrored in the other.
     */
    @BL_Column(name = "DEVICE_NAME")
    private String deviceName;

    /**
     * 设备名称
     */
    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    @BL_Column(name = "MAIN_STRUCTURAL_FORM")
    private String mainStructuralForm;

    /**
     * 结构型式
     */
    public String getMainStructuralForm() {
        return mainStructuralForm;
    }

    public void setMainStructuralForm(String mainStructuralForm) {
        this.mainStructuralForm = mainStructuralForm;
    }

    @BL_Column(name = "ADMINICULA_FORM")
    private String adminiculaForm;

    /**
     * 附属型式
     */
    public String getAdminiculaForm() {
        return adminiculaForm;
    }

    public void setAdminiculaForm(String adminiculaForm) {
        this.adminiculaForm = adminiculaForm;
    }

    @Mark
    @BL_Column(name = "PRODUCER")
    private String producer;

    /**
     * 制造单位
     */
    public String getProducer() {
        return producer;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    @Mark
    @BL_Column(name = "PRODUCER_DATE")
    private String producerDate;

    /**
     * 制造日期
     */
    public String getProducerDate() {
        return producerDate;
    }

    public void setProducerDate(String producerDate) {
        this.producerDate = producerDate;
    }

    @BL_Column(name = "FIGURE_NUMBER")
    private String figureNumber;

    /**
     * 图号
     */
    public String getFigureNumber() {
        return figureNumber;
    }

    public void setFigureNumber(String figureNumber) {
        this.figureNumber = figureNumber;
    }

    @BL_Column(name = "DESIGN_UNIT")
    private String designUnit;

    /**
     * 设计单位
     */
    public String getDesignUnit() {
        return designUnit;
    }

    public void setDesignUnit(String designUnit) {
        this.designUnit = designUnit;
    }

    /**
     * designDate, like the other date columns in this class, is stored as text. Two records may
     * hold differently formatted dates without any error.
     */
    @BL_Column(name = "DESIGN_DATE")
    private String designDate;

    /**
     * 设计日期
     */
    public String getDesignDate() {
        return designDate;
    }

    public void setDesignDate(String designDate) {
        this.designDate = designDate;
    }

    @BL_Column(name = "THERMAL_INSULATION_WAY")
    private String thermalInsulationWay;

    /**
     * 保温方式
     */
    public String getThermalInsulationWay() {
        return thermalInsulationWay;
    }

    public void setThermalInsulationWay(String thermalInsulationWay) {
        this.thermalInsulationWay = thermalInsulationWay;
    }

    /**
     * Because the value is text, a service life is not limited here to whole or positive numbers.
     */
    @BL_Column(name = "DESIGN_WORKING_LIFE")
    private String designWorkingLife;

    /**
     * 设计使用年限
     */
    public String getDesignWorkingLife() {
        return designWorkingLife;
    }

    public void setDesignWorkingLife(String designWorkingLife) {
        this.designWorkingLife = designWorkingLife;
    }

    @BL_Column(name = "INSTALL_FORM")
    private String installForm;

    /**
     * 装置方式
     */
    public String getInstallForm() {
        return installForm;
    }

    public void setInstallForm(String installForm) {
        this.installForm = installForm;
    }

    @BL_Column(name = "PRODUCT_STANDARD")
    private String productStandard;

    /**
     * 产品标准
     */
    public String getProductStandard() {
        return productStandard;
    }

    public void setProductStandard(String productStandard) {
        this.productStandard = productStandard;
    }

    @BL_Column(name = "VESSEL_INNER_DIAMETER")
    private String vesselInnerDiameter;

    /**
     * 壳体内径(mm)
     */
    public String getVesselInnerDiameter() {
        // The millimetre unit in the Javadoc is not applied or checked. The diameter is whatever
        // string was last set.
        return vesselInnerDiameter;
    }

    public void setVesselInnerDiameter(String vesselInnerDiameter) {
        this.vesselInnerDiameter = vesselInnerDiameter;
    }

    /**
     * growTall has no Javadoc label. Its column is GROW_TALL, and the getter and setter add no
     * conversion.
     */
    @BL_Column(name = "GROW_TALL")
    private String growTall;

    public String getGrowTall() {
        return growTall;
    }

    public void setGrowTall(String growTall) {
        this.growTall = growTall;
    }

    @BL_Column(name = "INSTALL_COMPANY")
    private String installCompany;

    /**
     * 安装单位
     */
    public String getInstallCompany() {
        return installCompany;
    }

    public void setInstallCompany(String installCompany) {
        this.installCompany = installCompany;
    }

    /**
     * Neither the code nor the Javadoc gives volume a unit, so callers must agree on the unit used
     * in the stored text.
     */
    @BL_Column(name = "VOLUME")
    private String volume;

    /**
     * 容积
     */
    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }


    /**
     * heatExchangeArea also has no unit in code. The Javadoc sits above a blank line but still
     * documents the getter.
     */
    @BL_Column(name = "HEAT_EXCHANGE_AREA")
    private String heatExchangeArea;

    /**
     * 换热面积
     */

    public String getHeatExchangeArea() {
        return heatExchangeArea;
    }

    public void setHeatExchangeArea(String heatExchangeArea) {
        this.heatExchangeArea = heatExchangeArea;
    }


    @BL_Column(name = "LAST_CHECK_DATE")
    private String lastCheckDate;

    /**
     * 上次检验日期
     */
    public String getLastCheckDate() {
        return lastCheckDate;
    }

    public void setLastCheckDate(String lastCheckDate) {
        this.lastCheckDate = lastCheckDate;
    }


    /**
     * The field name putIntoUseDate and the column PUTINTO_USE_DATE split the words differently,
     * so a search for the column name will not find the Java name.
     */
    @BL_Column(name = "PUTINTO_USE_DATE")
    private String putIntoUseDate;

    /**
     * 投用日期
     */
    public String getPutIntoUseDate() {
        return putIntoUseDate;
    }

    /**
     * Overwrites the stored value without checks. Passing null sets the field back to its initial
     * null.
     */
    public void setPutIntoUseDate(String putIntoUseDate) {
        this.putIntoUseDate = putIntoUseDate;
    }

}
