/*
 * Converts a flat, form-style bean of string fields into one of several device entity objects.
 * transformToDevicePojo admits only the numeric type codes 3, 4, 5 and 6, asks
 * DeviceUtil.deviceInit for an entity, and fills it in two steps: first the inherited
 * initDeviceBase, then a type-specific copier chosen by the entity's runtime class. Each of the
 * four private copiers moves a fixed subset of this bean's fields into the same-named setters on
 * LaDeviceBoi, LaDevicePpp, LaDevicePpi or LaDeviceVps. Values are copied as they are, with no
 * parsing or checks. Fields that the chosen copier does not list are left out of the result.
 */
package com.project.bmp_z_comm.app.device.pojo;

import com.project.bmp_z_comm.app.device.DeviceUtil;
import com.project.zz_applibrary.db.entity.device.LaDeviceBoi;
import com.project.zz_applibrary.db.entity.device.LaDevicePpi;
import com.project.zz_applibrary.db.entity.device.LaDevicePpp;
import com.project.zz_applibrary.db.entity.device.LaDeviceVps;
import com.project.zz_applibrary.db.entity.device.base.LaDeviceBase;

/**
 * One mutable instance holds fields for all four entity shapes at once. A conversion reads only
 * the subset that its target's copier lists, so values set for the other shapes are ignored rather
 * than rejected.
 */
public  class DeviceBeanBp extends DeviceBeanBase {

    /**
     * initDevicePpi reads every field from here through lastCheckUnit. Several of them are also
     * read by other copiers. For example, installCompany and putIntoUseDate also reach LaDevicePpp
     * and LaDeviceVps.
     */
    private String inCompanyNo;
    private String deviceInfo;
    /**
     * workPressure and workTemperature reach only LaDevicePpi. LaDevicePpp takes operatingPressure
     * and operatingTemperature instead, so a value set through setWorkPressure never reaches a
     * LaDevicePpp.
     */
    private String workPressure;
    private String workTemperature;
    private String workMedium;
    private String designPressure;
    private String designTemperature;
    private String startLocation;
    private String endLocation;
    private String installCompany;
    private String installAcceptanceCheckStandard;
    /**
     * Dates such as this one, putIntoUseDate and lastCheckDate are plain strings. Nothing in this
     * class parses or checks their format, so the entity receives exactly the text that was set.
     */
    private String acceptanceCheckDate;
    private String putIntoUseDate;
    private String designWorkingLife;
    private String actualUseDate;
    private String layWay;
    private String corrosionAllowance;
    private String insulationMaterial;
    private String insulationThickness;
    private String antisepticMaterial;
    /**
     * lastCheckDate, installCompany and putIntoUseDate are each copied by three copiers (Ppp, Ppi
     * and Vps) but not by initDeviceBoi. Renaming or retyping one of them touches all three
     * places.
     */
    private String lastCheckDate;
    private String lastCheckReportNo;
    private String lastCheckUnit;
    /**
     * deviceName and productNo are the only fields initDeviceBoi copies. initDeviceVps also copies
     * them.
     */
    private String deviceName;
    private String productNo;
    /**
     * Only initDevicePpp reads designStandard.
     */
    private String designStandard;
    /**
     * ductName through ductLevel are copied to both LaDevicePpp and LaDevicePpi. ductLayingWay is
     * read only by initDevicePpp.
     */
    private String ductName;
    private String ductNo;
    private String ductLength;
    private String ductStandard;
    private String ductTexture;
    private String ductLevel;
    private String ductLayingWay;
    /**
     * standardExternal through ductBurialDepth feed initDevicePpp. The exception is designUnit,
     * which initDeviceVps also copies.
     */
    private String standardExternal;
    private String standardWallThickness;
    private String operatingPressure;
    private String operatingTemperature;
    private String designMedium;
    private String designUnit;
    private String transmissionMedium;
    private String ductBurialDepth;
    /**
     * designDate through maxFillingWeight are read only by initDeviceVps.
     */
    private String designDate;
    private String productStandard;
    private String figureNumber;
    private String producer;
    private String producerDate;
    private String mainStructuralForm;
    private String installForm;
    private String adminiculaForm;
    private String thermalInsulationWay;
    private String volume;
    private String heatExchangeArea;
    private String vesselInnerDiameter;
    private String growTall;
    private String maxFillingWeight;
    /**
     * The twenty fields from sjylKtKc to hdCl are read only by initDeviceVps. Each one is passed
     * to the setter of the same name on LaDeviceVps.
     */
    private String sjylKtKc;
    private String sjylJtGc;
    private String sjwdKtKc;
    private String sjwdJtGc;
    private String gzylKtKc;
    private String gzylJtGc;
    private String gzwdKtKc;
    private String gzwdJtGc;
    private String fsydTt;
    private String fsydFt;
    private String jzKtKc;
    private String jzJtGc;
    private String czTt;
    private String czFt;
    private String czJtHrg;
    private String czCl;
    private String hdTt;
    private String hdFt;
    private String hdJtHrg;
    private String hdCl;
    /**
     * enhetsnamn, ductWallThickness and ductDiameter are read only by initDevicePpi.
     */
    private String enhetsnamn;
    private String ductWallThickness;
    private String ductDiameter;
    /**
     * ductTextureNo is copied by both initDevicePpp and initDevicePpi.
     */
    private String ductTextureNo;
    /**
     * antisepticWay goes only to LaDevicePpp. LaDevicePpi receives antisepticMaterial instead, so
     * setting one does not fill the other.
     */
    private String antisepticWay;

    /**
     * Copies the two fields a LaDeviceBoi takes from this bean. Any other field set on the bean is
     * not applied to this entity type.
     */
    private void initDeviceBoi(LaDeviceBoi pojo) {

        // The caller reaches this method only after an instanceof test, which is false for null,
        // so this guard matters only for new callers.
        if (pojo == null) {
            return;
        }

        // A field that was never set is null, and that null is passed to the entity setter as it
        // is.
        pojo.setDeviceName(getDeviceName());
        pojo.setProductNo(getProductNo());
    }

    /**
     * Fills a LaDevicePpp through 33 setter calls, each pairing a getter with the same-named
     * setter. The order of the calls carries no dependency.
     */
    private void initDevicePpp(LaDevicePpp pojo) {

        if (pojo == null) {
            return;
        }

        pojo.setDuctName(getDuctName());
        pojo.setDuctNo(getDuctNo());
        pojo.setDuctLength(getDuctLength());
        pojo.setDuctStandard(getDuctStandard());
        pojo.setDuctTexture(getDuctTexture());
        pojo.setDuctLayingWay(getDuctLayingWay());
        pojo.setDuctLevel(getDuctLevel());
        // Start and end locations are shared with initDevicePpi, so one value set on the bean
        // serves either entity type.
        pojo.setStartLocation(getStartLocation());
        pojo.setEndLocation(getEndLocation());
        pojo.setStandardExternal(getStandardExternal());
        pojo.setStandardWallThickness(getStandardWallThickness());
        // This method takes operating pressure and temperature, not the work values that
        // initDevicePpi reads.
        pojo.setOperatingPressure(getOperatingPressure());
        pojo.setOperatingTemperature(getOperatingTemperature());
        // designPressure and designTemperature feed both LaDevicePpp and LaDevicePpi.
        pojo.setDesignPressure(getDesignPressure());
        pojo.setDesignTemperature(getDesignTemperature());
        pojo.setDesignMedium(getDesignMedium());
        pojo.setDesignUnit(getDesignUnit());
        pojo.setDesignStandard(getDesignStandard());
        pojo.setInstallCompany(getInstallCompany());
        pojo.setInstallAcceptanceCheckStandard(getInstallAcceptanceCheckStandard());
        pojo.setAcceptanceCheckDate(getAcceptanceCheckDate());
        pojo.setPutIntoUseDate(getPutIntoUseDate());
        pojo.setActualUseDate(getActualUseDate());
        pojo.setInsulationMaterial(getInsulationMaterial());
        pojo.setInsulationThickness(getInsulationThickness());
        pojo.setCorrosionAllowance(getCorrosionAllowance());
        // This copier sends antisepticWay, while initDevicePpi sends antisepticMaterial.
        pojo.setAntisepticWay(getAntisepticWay());
        pojo.setLayWay(getLayWay());
        pojo.setTransmissionMedium(getTransmissionMedium());
        pojo.setDuctBurialDepth(getDuctBurialDepth());
        pojo.setLastCheckDate(getLastCheckDate());
        pojo.setLastCheckReportNo(getLastCheckReportNo());
        // ductTextureNo is the last of the 33 values copied here, and it is shared with
        // initDevicePpi.
        pojo.setDuctTextureNo(getDuctTextureNo());
    }

    /**
     * Fills a LaDevicePpi through 33 setter calls. Some of the duct values overlap with
     * initDevicePpp, but the pressure and temperature sources differ between the two.
     */
    private void initDevicePpi(LaDevicePpi pojo) {

        if (pojo == null) {
            return;
        }

        // enhetsnamn is copied only here.
        pojo.setEnhetsnamn(getEnhetsnamn());
        pojo.setDuctName(getDuctName());
        pojo.setDuctNo(getDuctNo());
        pojo.setDuctLevel(getDuctLevel());
        pojo.setDuctStandard(getDuctStandard());
        pojo.setDuctDiameter(getDuctDiameter());
        pojo.setDuctWallThickness(getDuctWallThickness());
        pojo.setDuctLength(getDuctLength());
        pojo.setDuctTexture(getDuctTexture());
        pojo.setDuctTextureNo(getDuctTextureNo());
        // inCompanyNo is also copied by initDeviceVps.
        pojo.setInCompanyNo(getInCompanyNo());
        pojo.setDeviceInfo(getDeviceInfo());
        // This method takes the work pressure, temperature and medium, not the operating or design
        // medium values used by initDevicePpp.
        pojo.setWorkPressure(getWorkPressure());
        pojo.setWorkTemperature(getWorkTemperature());
        pojo.setWorkMedium(getWorkMedium());
        pojo.setDesignPressure(getDesignPressure());
        pojo.setDesignTemperature(getDesignTemperature());
        pojo.setStartLocation(getStartLocation());
        pojo.setEndLocation(getEndLocation());
        pojo.setInstallCompany(getInstallCompany());
        pojo.setInstallAcceptanceCheckStandard(getInstallAcceptanceCheckStandard());
        pojo.setAcceptanceCheckDate(getAcceptanceCheckDate());
        pojo.setPutIntoUseDate(getPutIntoUseDate());
        pojo.setDesignWorkingLife(getDesignWorkingLife());
        pojo.setActualUseDate(getActualUseDate());
        pojo.setLayWay(getLayWay());
        pojo.setCorrosionAllowance(getCorrosionAllowance());
        pojo.setInsulationMaterial(getInsulationMaterial());
        pojo.setInsulationThickness(getInsulationThickness());
        pojo.setAntisepticMaterial(getAntisepticMaterial());
        pojo.setLastCheckDate(getLastCheckDate());
        pojo.setLastCheckReportNo(getLastCheckReportNo());
        // lastCheckUnit is copied only by this method.
        pojo.setLastCheckUnit(getLastCheckUnit());
    }

    /**
     * Fills a LaDeviceVps through 42 setter calls, the largest of the four copiers. Apart from the
     * name, product and date fields it shares with other copiers, these fields feed only this
     * type.
     */
    private void initDeviceVps(LaDeviceVps pojo) {
        if (pojo == null) {
            return;
        }

        pojo.setDeviceName(getDeviceName());
        pojo.setProductNo(getProductNo());
        // inCompanyNo and designUnit are the two values this copier shares with the pipe-style
        // copiers.
        pojo.setInCompanyNo(getInCompanyNo());
        pojo.setDesignUnit(getDesignUnit());
        pojo.setDesignDate(getDesignDate());
        pojo.setProductStandard(getProductStandard());
        pojo.setFigureNumber(getFigureNumber());
        pojo.setPutIntoUseDate(getPutIntoUseDate());
        pojo.setDesignWorkingLife(getDesignWorkingLife());
        pojo.setProducer(getProducer());
        pojo.setProducerDate(getProducerDate());
        pojo.setInstallCompany(getInstallCompany());
        pojo.setLastCheckDate(getLastCheckDate());
        pojo.setMainStructuralForm(getMainStructuralForm());
        pojo.setInstallForm(getInstallForm());
        pojo.setAdminiculaForm(getAdminiculaForm());
        pojo.setThermalInsulationWay(getThermalInsulationWay());
        pojo.setVolume(getVolume());
        pojo.setHeatExchangeArea(getHeatExchangeArea());
        pojo.setVesselInnerDiameter(getVesselInnerDiameter());
        pojo.setGrowTall(getGrowTall());
        pojo.setMaxFillingWeight(getMaxFillingWeight());
        // The paired fields from here to hdCl are copied one to one in declaration order. No value
        // is combined or converted.
        pojo.setSjylKtKc(getSjylKtKc());
        pojo.setSjylJtGc(getSjylJtGc());
        pojo.setSjwdKtKc(getSjwdKtKc());
        pojo.setSjwdJtGc(getSjwdJtGc());
        pojo.setGzylKtKc(getGzylKtKc());
        pojo.setGzylJtGc(getGzylJtGc());
        pojo.setGzwdKtKc(getGzwdKtKc());
        pojo.setGzwdJtGc(getGzwdJtGc());
        pojo.setFsydTt(getFsydTt());
        pojo.setFsydFt(getFsydFt());
        pojo.setJzKtKc(getJzKtKc());
        pojo.setJzJtGc(getJzJtGc());
        pojo.setCzTt(getCzTt());
        pojo.setCzFt(getCzFt());
        pojo.setCzJtHrg(getCzJtHrg());
        pojo.setCzCl(getCzCl());
        pojo.setHdTt(getHdTt());
        pojo.setHdFt(getHdFt());
        pojo.setHdJtHrg(getHdJtHrg());
        pojo.setHdCl(getHdCl());
    }

    /**
     * The getters return the stored field unchanged. The copiers call these getters rather than
     * reading the fields, so a subclass that overrides a getter changes what gets copied.
     */
    public String getAcceptanceCheckDate() {
        return acceptanceCheckDate;
    }

    public String getActualUseDate() {
        return actualUseDate;
    }

    public String getAdminiculaForm() {
        return adminiculaForm;
    }

    public String getAntisepticMaterial() {
        return antisepticMaterial;
    }

    public String getAntisepticWay() {
        return antisepticWay;
    }

    public String getCorrosionAllowance() {
        return corrosionAllowance;
    }

    public String getCzCl() {
        return czCl;
    }

    public String getCzFt() {
        return czFt;
    }

    public String getCzJtHrg() {
        return czJtHrg;
    }

    public String getCzTt() {
        return czTt;
    }

    public String getDesignDate() {
        return designDate;
    }

    public String getDesignMedium() {
        return designMedium;
    }

    public String getDesignPressure() {
        return designPressure;
    }

    public String getDesignStandard() {
        return designStandard;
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

    /**
     * deviceInfo is read only by initDevicePpi.
     */
    public String getDeviceInfo() {
        return deviceInfo;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDuctBurialDepth() {
        return ductBurialDepth;
    }

    public String getDuctDiameter() {
        return ductDiameter;
    }

    public String getDuctLayingWay() {
        return ductLayingWay;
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

    /**
     * enhetsnamn is read only by initDevicePpi.
     */
    public String getEnhetsnamn() {
        return enhetsnamn;
    }

    public String getFigureNumber() {
        return figureNumber;
    }

    public String getFsydFt() {
        return fsydFt;
    }

    public String getFsydTt() {
        return fsydTt;
    }

    public String getGrowTall() {
        return growTall;
    }

    public String getGzwdJtGc() {
        return gzwdJtGc;
    }

    public String getGzwdKtKc() {
        return gzwdKtKc;
    }

    public String getGzylJtGc() {
        return gzylJtGc;
    }

    public String getGzylKtKc() {
        return gzylKtKc;
    }

    public String getHdCl() {
        return hdCl;
    }

    public String getHdFt() {
        return hdFt;
    }

    public String getHdJtHrg() {
        return hdJtHrg;
    }

    public String getHdTt() {
        return hdTt;
    }

    public String getHeatExchangeArea() {
        return heatExchangeArea;
    }

    public String getInCompanyNo() {
        return inCompanyNo;
    }

    public String getInstallAcceptanceCheckStandard() {
        return installAcceptanceCheckStandard;
    }

    public String getInstallCompany() {
        return installCompany;
    }

    public String getInstallForm() {
        return installForm;
    }

    public String getInsulationMaterial() {
        return insulationMaterial;
    }

    public String getInsulationThickness() {
        return insulationThickness;
    }

    public String getJzJtGc() {
        return jzJtGc;
    }

    public String getJzKtKc() {
        return jzKtKc;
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

    public String getMainStructuralForm() {
        return mainStructuralForm;
    }

    public String getMaxFillingWeight() {
        return maxFillingWeight;
    }

    /**
     * operatingPressure is read only by initDevicePpp.
     */
    public String getOperatingPressure() {
        return operatingPressure;
    }

    public String getOperatingTemperature() {
        return operatingTemperature;
    }

    public String getProducer() {
        return producer;
    }

    public String getProducerDate() {
        return producerDate;
    }

    public String getProductNo() {
        return productNo;
    }

    public String getProductStandard() {
        return productStandard;
    }

    public String getPutIntoUseDate() {
        return putIntoUseDate;
    }

    public String getSjwdJtGc() {
        return sjwdJtGc;
    }

    public String getSjwdKtKc() {
        return sjwdKtKc;
    }

    public String getSjylJtGc() {
        return sjylJtGc;
    }

    public String getSjylKtKc() {
        return sjylKtKc;
    }

    public String getStandardExternal() {
        return standardExternal;
    }

    public String getStandardWallThickness() {
        return standardWallThickness;
    }

    public String getStartLocation() {
        return startLocation;
    }

    public String getThermalInsulationWay() {
        return thermalInsulationWay;
    }

    public String getTransmissionMedium() {
        return transmissionMedium;
    }

    public String getVesselInnerDiameter() {
        return vesselInnerDiameter;
    }

    public String getVolume() {
        return volume;
    }

    public String getWorkMedium() {
        return workMedium;
    }

    /**
     * workPressure is read only by initDevicePpi.
     */
    public String getWorkPressure() {
        return workPressure;
    }

    public String getWorkTemperature() {
        return workTemperature;
    }

    /**
     * Each setter stores its argument as given, with no trimming, null check or validation. A
     * later call overwrites the earlier value, and nothing reaches an entity until
     * transformToDevicePojo runs.
     */
    public void setAcceptanceCheckDate(String acceptanceCheckDate) {
        this.acceptanceCheckDate = acceptanceCheckDate;
    }

    public void setActualUseDate(String actualUseDate) {
        this.actualUseDate = actualUseDate;
    }

    public void setAdminiculaForm(String adminiculaForm) {
        this.adminiculaForm = adminiculaForm;
    }

    public void setAntisepticMaterial(String antisepticMaterial) {
        this.antisepticMaterial = antisepticMaterial;
    }

    public void setAntisepticWay(String antisepticWay) {
        this.antisepticWay = antisepticWay;
    }

    public void setCorrosionAllowance(String corrosionAllowance) {
        this.corrosionAllowance = corrosionAllowance;
    }

    public void setCzCl(String czCl) {
        this.czCl = czCl;
    }

    public void setCzFt(String czFt) {
        this.czFt = czFt;
    }

    public void setCzJtHrg(String czJtHrg) {
        this.czJtHrg = czJtHrg;
    }

    public void setCzTt(String czTt) {
        this.czTt = czTt;
    }

    public void setDesignDate(String designDate) {
        this.designDate = designDate;
    }

    public void setDesignMedium(String designMedium) {
        this.designMedium = designMedium;
    }

    public void setDesignPressure(String designPressure) {
        this.designPressure = designPressure;
    }

    public void setDesignStandard(String designStandard) {
        this.designStandard = designStandard;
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

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDuctBurialDepth(String ductBurialDepth) {
        this.ductBurialDepth = ductBurialDepth;
    }

    public void setDuctDiameter(String ductDiameter) {
        this.ductDiameter = ductDiameter;
    }

    public void setDuctLayingWay(String ductLayingWay) {
        this.ductLayingWay = ductLayingWay;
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

    /**
     * A value set here affects only a LaDevicePpi result.
     */
    public void setEnhetsnamn(String enhetsnamn) {
        this.enhetsnamn = enhetsnamn;
    }

    public void setFigureNumber(String figureNumber) {
        this.figureNumber = figureNumber;
    }

    public void setFsydFt(String fsydFt) {
        this.fsydFt = fsydFt;
    }

    public void setFsydTt(String fsydTt) {
        this.fsydTt = fsydTt;
    }

    public void setGrowTall(String growTall) {
        this.growTall = growTall;
    }

    public void setGzwdJtGc(String gzwdJtGc) {
        this.gzwdJtGc = gzwdJtGc;
    }

    public void setGzwdKtKc(String gzwdKtKc) {
        this.gzwdKtKc = gzwdKtKc;
    }

    public void setGzylJtGc(String gzylJtGc) {
        this.gzylJtGc = gzylJtGc;
    }

    public void setGzylKtKc(String gzylKtKc) {
        this.gzylKtKc = gzylKtKc;
    }

    public void setHdCl(String hdCl) {
        this.hdCl = hdCl;
    }

    public void setHdFt(String hdFt) {
        this.hdFt = hdFt;
    }

    public void setHdJtHrg(String hdJtHrg) {
        this.hdJtHrg = hdJtHrg;
    }

    public void setHdTt(String hdTt) {
        this.hdTt = hdTt;
    }

    public void setHeatExchangeArea(String heatExchangeArea) {
        this.heatExchangeArea = heatExchangeArea;
    }

    public void setInCompanyNo(String inCompanyNo) {
        this.inCompanyNo = inCompanyNo;
    }

    public void setInstallAcceptanceCheckStandard(String installAcceptanceCheckStandard) {
        this.installAcceptanceCheckStandard = installAcceptanceCheckStandard;
    }

    public void setInstallCompany(String installCompany) {
        this.installCompany = installCompany;
    }

    public void setInstallForm(String installForm) {
        this.installForm = installForm;
    }

    public void setInsulationMaterial(String insulationMaterial) {
        this.insulationMaterial = insulationMaterial;
    }

    public void setInsulationThickness(String insulationThickness) {
        this.insulationThickness = insulationThickness;
    }

    public void setJzJtGc(String jzJtGc) {
        this.jzJtGc = jzJtGc;
    }

    public void setJzKtKc(String jzKtKc) {
        this.jzKtKc = jzKtKc;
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

    public void setMainStructuralForm(String mainStructuralForm) {
        this.mainStructuralForm = mainStructuralForm;
    }

    public void setMaxFillingWeight(String maxFillingWeight) {
        this.maxFillingWeight = maxFillingWeight;
    }

    /**
     * A value set here affects only a LaDevicePpp result.
     */
    public void setOperatingPressure(String operatingPressure) {
        this.operatingPressure = operatingPressure;
    }

    public void setOperatingTemperature(String operatingTemperature) {
        this.operatingTemperature = operatingTemperature;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    public void setProducerDate(String producerDate) {
        this.producerDate = producerDate;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public void setProductStandard(String productStandard) {
        this.productStandard = productStandard;
    }

    public void setPutIntoUseDate(String putIntoUseDate) {
        this.putIntoUseDate = putIntoUseDate;
    }

    public void setSjwdJtGc(String sjwdJtGc) {
        this.sjwdJtGc = sjwdJtGc;
    }

    public void setSjwdKtKc(String sjwdKtKc) {
        this.sjwdKtKc = sjwdKtKc;
    }

    public void setSjylJtGc(String sjylJtGc) {
        this.sjylJtGc = sjylJtGc;
    }

    public void setSjylKtKc(String sjylKtKc) {
        this.sjylKtKc = sjylKtKc;
    }

    public void setStandardExternal(String standardExternal) {
        this.standardExternal = standardExternal;
    }

    public void setStandardWallThickness(String standardWallThickness) {
        this.standardWallThickness = standardWallThickness;
    }

    public void setStartLocation(String startLocation) {
        this.startLocation = startLocation;
    }

    public void setThermalInsulationWay(String thermalInsulationWay) {
        this.thermalInsulationWay = thermalInsulationWay;
    }

    public void setTransmissionMedium(String transmissionMedium) {
        this.transmissionMedium = transmissionMedium;
    }

    public void setVesselInnerDiameter(String vesselInnerDiameter) {
        this.vesselInnerDiameter = vesselInnerDiameter;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public void setWorkMedium(String workMedium) {
        this.workMedium = workMedium;
    }

    /**
     * A value set here affects only a LaDevicePpi result.
     */
    public void setWorkPressure(String workPressure) {
        this.workPressure = workPressure;
    }

    public void setWorkTemperature(String workTemperature) {
        this.workTemperature = workTemperature;
    }

    /**
     * Builds and fills an entity for a numeric device type code. Any code outside 3 to 6 gives
     * null without calling DeviceUtil. The caller must check the result for null before using it.
     */
    public LaDeviceBase transformToDevicePojo(int deviceType){

        // Only these four numeric codes are tested. The boolean names play no part in the choice
        // beyond this gate.
        boolean isVessel = (deviceType == 3);
        boolean isPressure = (deviceType == 4);
        boolean isElevator= (deviceType == 5);
        boolean isVessel2 = (deviceType == 6);

         // base stays null unless the gate below passes, which is why the method returns null for
         // other codes.
         LaDeviceBase base = null;
        // For example, deviceType 4 sets isPressure and enters this block. deviceType 2 leaves all
        // four flags false, so the block is skipped and null is returned.
        if (isVessel || isPressure|| isElevator|| isVessel2) {

            // The runtime class of the returned object, not the code itself, decides which copier
            // runs below.
            base = DeviceUtil.deviceInit(deviceType);
            // The inherited fields are applied first, and the type-specific copier then adds its
            // own fields to the same object.
            initDeviceBase(base);
            // The branches are exclusive, so only the first matching copier runs. If deviceInit
            // returns null, every instanceof test is false and no copier runs. An entity of some
            // other class gets only the inherited fields.
            if (base instanceof LaDeviceBoi) {
                initDeviceBoi((LaDeviceBoi) base);
            } else if (base instanceof LaDevicePpp) {
                initDevicePpp((LaDevicePpp) base);
            } else if (base instanceof LaDevicePpi) {
                initDevicePpi((LaDevicePpi) base);
            } else if (base instanceof LaDeviceVps) {
                initDeviceVps((LaDeviceVps) base);
            }

        }

        // The result is the entity filled in place, or null for any code other than 3, 4, 5 or 6.
        return base;

    }
}
