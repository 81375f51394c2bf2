/*
 * Describes one kind of device record as a flat data holder. @BL_Table binds the class to table
 * TB_DEVICE_FC, and every field carries @BL_Column naming its column. Most fields also carry
 * @LaFieldName with a display name and a showId that spells the field name exactly, and a few add
 * @LaDate or @LaNum as formatting hints. Every field is a String, including dates, speeds, weights
 * and seat counts, so nothing here parses or checks a value. The constructor fixes the species
 * code to 9, and the getters and setters only read and write single fields.
 */
package com.project.zz_applibrary.db.entity.device;

import com.project.zz_applibrary.db.entity.device.base.LaDeviceBase;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaDate;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaFieldName;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaNum;
import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Table;

/**
 * 名称：TB_DEVICE_FC
 * 描述：设备种类9的字段表,继承自LaDeviceBase
 */
@BL_Table(name = "TB_DEVICE_FC")
public class LaDeviceFc extends LaDeviceBase {
    /**
     * Each instance starts with species 9, set through the inherited setter, whether it is built
     * directly or through getNewInstance. The value stays 9 unless the base setter is called again
     * later.
     */
    public LaDeviceFc(){
        setDeviceSpecies(9);
    }

    /**
     * Static factory that only calls the no-argument constructor. The returned object therefore
     * has species 9, and every String field declared in this class is still null because none has
     * an initializer.
     */
    public static LaDeviceFc getNewInstance(){
        return new LaDeviceFc();
    }
    /**
     * Getters from here on return their field exactly as stored, with no trimming or default
     * applied. A column that was never set reads back as null.
     */
    public String getBranchAddress() {
        return branchAddress;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getDeadLoad() {
        return deadLoad;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceRegCode() {
        return deviceRegCode;
    }

    public String getDeviceSign() {
        return deviceSign;
    }

    public String getDrivingMode() {
        return drivingMode;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public String getEntrustingUnit() {
        return entrustingUnit;
    }

    public String getFrameNumber() {
        return frameNumber;
    }

    public String getFrameStructure() {
        return frameStructure;
    }

    public String getFrontTread() {
        return frontTread;
    }

    public String getGasClass() {
        return gasClass;
    }

    public String getInCompanyNo() {
        return inCompanyNo;
    }

    public String getLicensePlateNumber() {
        return licensePlateNumber;
    }

    public String getMaintainCompanyCreditCode() {
        return maintainCompanyCreditCode;
    }

    public String getMaintainCompanyLinkMan() {
        return maintainCompanyLinkMan;
    }

    public String getMaintainCompanyLinkTel() {
        return maintainCompanyLinkTel;
    }

    public String getMaintainCompanyName() {
        return maintainCompanyName;
    }

    public String getMaxDrivingSlope() {
        return maxDrivingSlope;
    }

    public String getMaxLiftingHeightNoload() {
        return maxLiftingHeightNoload;
    }

    public String getMaxRunSpeed() {
        return maxRunSpeed;
    }

    public String getMaxRunSpeedNoload() {
        return maxRunSpeedNoload;
    }

    public String getModel() {
        return model;
    }

    public String getPowerMode() {
        return powerMode;
    }

    public String getProducer() {
        return producer;
    }

    public String getProducerCompany() {
        return producerCompany;
    }

    public String getProducerDate() {
        return producerDate;
    }

    public String getProducerNo() {
        return producerNo;
    }

    public String getProductDate() {
        return productDate;
    }

    public String getProductDateType() {
        return productDateType;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductNo() {
        return productNo;
    }

    public String getPropertyAddress() {
        return propertyAddress;
    }

    public String getPropertyRightNo() {
        return propertyRightNo;
    }

    public String getPropertyRightUnit() {
        return propertyRightUnit;
    }

    public String getProtectLevel() {
        return protectLevel;
    }

    public String getRatedCapacity() {
        return ratedCapacity;
    }

    public String getRatedLiftWeight() {
        return ratedLiftWeight;
    }

    public String getRearTread() {
        return rearTread;
    }

    public String getRegisterOrg() {
        return registerOrg;
    }

    public String getRemakeCompanyName() {
        return remakeCompanyName;
    }

    public String getTemperatureClass() {
        return temperatureClass;
    }

    public String getTrainCarriageNumber() {
        return trainCarriageNumber;
    }

    public String getTrainCarriageSeatsNumber() {
        return trainCarriageSeatsNumber;
    }

    public String getTrainTractorSeatsNumber() {
        return trainTractorSeatsNumber;
    }

    public String getTransmissionMode() {
        return transmissionMode;
    }

    public String getUseAddr() {
        return useAddr;
    }

    public String getUseUnitCode() {
        return useUnitCode;
    }

    public String getVehicleCurbWeight() {
        return vehicleCurbWeight;
    }

    public String getWheelBase() {
        return wheelBase;
    }

    public String getYzDeviceId() {
        return yzDeviceId;
    }

    /**
     * Each setter overwrites one field with no validation. Null, empty or badly formed text is
     * stored as given, for example "abc" passed to setRatedCapacity or to setProductDate.
     */
    public void setBranchAddress(String branchAddress) {
        this.branchAddress = branchAddress;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setDeadLoad(String deadLoad) {
        this.deadLoad = deadLoad;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceRegCode(String deviceRegCode) {
        this.deviceRegCode = deviceRegCode;
    }

    public void setDeviceSign(String deviceSign) {
        this.deviceSign = deviceSign;
    }

    public void setDrivingMode(String drivingMode) {
        this.drivingMode = drivingMode;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public void setEntrustingUnit(String entrustingUnit) {
        this.entrustingUnit = entrustingUnit;
    }

    public void setFrameNumber(String frameNumber) {
        this.frameNumber = frameNumber;
    }

    public void setFrameStructure(String frameStructure) {
        this.frameStructure = frameStructure;
    }

    public void setFrontTread(String frontTread) {
        this.frontTread = frontTread;
    }

    public void setGasClass(String gasClass) {
        this.gasClass = gasClass;
    }

    public void setInCompanyNo(String inCompanyNo) {
        this.inCompanyNo = inCompanyNo;
    }

    public void setLicensePlateNumber(String licensePlateNumber) {
        this.licensePlateNumber = licensePlateNumber;
    }

    public void setMaintainCompanyCreditCode(String maintainCompanyCreditCode) {
        this.maintainCompanyCreditCode = maintainCompanyCreditCode;
    }

    public void setMaintainCompanyLinkMan(String maintainCompanyLinkMan) {
        this.maintainCompanyLinkMan = maintainCompanyLinkMan;
    }

    public void setMaintainCompanyLinkTel(String maintainCompanyLinkTel) {
        this.maintainCompanyLinkTel = maintainCompanyLinkTel;
    }

    public void setMaintainCompanyName(String maintainCompanyName) {
        this.maintainCompanyName = maintainCompanyName;
    }

    public void setMaxDrivingSlope(String maxDrivingSlope) {
        this.maxDrivingSlope = maxDrivingSlope;
    }

    public void setMaxLiftingHeightNoload(String maxLiftingHeightNoload) {
        this.maxLiftingHeightNoload = maxLiftingHeightNoload;
    }

    public void setMaxRunSpeed(String maxRunSpeed) {
        this.maxRunSpeed = maxRunSpeed;
    }

    public void setMaxRunSpeedNoload(String maxRunSpeedNoload) {
        this.maxRunSpeedNoload = maxRunSpeedNoload;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setPowerMode(String powerMode) {
        this.powerMode = powerMode;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    public void setProducerCompany(String producerCompany) {
        this.producerCompany = producerCompany;
    }

    public void setProducerDate(String producerDate) {
        this.producerDate = producerDate;
    }

    public void setProducerNo(String producerNo) {
        this.producerNo = producerNo;
    }

    public void setProductDate(String productDate) {
        this.productDate = productDate;
    }

    public void setProductDateType(String productDateType) {
        this.productDateType = productDateType;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public void setPropertyAddress(String propertyAddress) {
        this.propertyAddress = propertyAddress;
    }

    public void setPropertyRightNo(String propertyRightNo) {
        this.propertyRightNo = propertyRightNo;
    }

    public void setPropertyRightUnit(String propertyRightUnit) {
        this.propertyRightUnit = propertyRightUnit;
    }

    public void setProtectLevel(String protectLevel) {
        this.protectLevel = protectLevel;
    }

    public void setRatedCapacity(String ratedCapacity) {
        this.ratedCapacity = ratedCapacity;
    }

    public void setRatedLiftWeight(String ratedLiftWeight) {
        this.ratedLiftWeight = ratedLiftWeight;
    }

    public void setRearTread(String rearTread) {
        this.rearTread = rearTread;
    }

    public void setRegisterOrg(String registerOrg) {
        this.registerOrg = registerOrg;
    }

    public void setRemakeCompanyName(String remakeCompanyName) {
        this.remakeCompanyName = remakeCompanyName;
    }

    public void setTemperatureClass(String temperatureClass) {
        this.temperatureClass = temperatureClass;
    }

    public void setTrainCarriageNumber(String trainCarriageNumber) {
        this.trainCarriageNumber = trainCarriageNumber;
    }

    public void setTrainCarriageSeatsNumber(String trainCarriageSeatsNumber) {
        this.trainCarriageSeatsNumber = trainCarriageSeatsNumber;
    }

    public void setTrainTractorSeatsNumber(String trainTractorSeatsNumber) {
        this.trainTractorSeatsNumber = trainTractorSeatsNumber;
    }

    public void setTransmissionMode(String transmissionMode) {
        this.transmissionMode = transmissionMode;
    }

    public void setUseAddr(String useAddr) {
        this.useAddr = useAddr;
    }

    public void setUseUnitCode(String useUnitCode) {
        this.useUnitCode = useUnitCode;
    }

    public void setVehicleCurbWeight(String vehicleCurbWeight) {
        this.vehicleCurbWeight = vehicleCurbWeight;
    }

    public void setWheelBase(String wheelBase) {
        this.wheelBase = wheelBase;
    }

    public void setYzDeviceId(String yzDeviceId) {
        this.yzDeviceId = yzDeviceId;
    }

    /**
     * The annotation pattern used by most fields starts here. If a field is renamed, its showId
     * keeps the old spelling unless the string is edited too, since nothing ties the two together
     * at compile time.
     */
    @LaFieldName(name = "制造单位",showId = "producer")
    @BL_Column(name = "PRODUCER")
    private String producer;//制造单位

    @LaFieldName(name = "型号",showId = "model")
    @BL_Column(name = "MODEL")
    private String model;//型号

    @LaFieldName(name = "制造日期",showId = "productDate")
    @LaDate(formatTypeField = "productDateType")
    @BL_Column(name = "PRODUCT_DATE")
    private String productDate; //制造日期

    /**
     * The product-name display label sits on deviceName, which maps to DEVICE_NAME. The
     * productName field right after maps to PRODUCT_NAME and carries no label.
     */
    @LaFieldName(name = "产品名称",showId = "deviceName")
    @BL_Column(name = "DEVICE_NAME")
    private String deviceName; //产品名称

    @BL_Column(name = "PRODUCT_NAME")
    private String productName;

    @LaFieldName(name = "产品编号",showId = "productNo")
    @BL_Column(name = "PRODUCT_NO")
    private String productNo; //产品编号

    @LaFieldName(name = "改造单位名称",showId = "remakeCompanyName")
    @BL_Column(name = "REMAKE_COMPANY_NAME")
    private String remakeCompanyName;  //改造单位名称

    /**
     * Column-only, like productName: it has no display annotation and no trailing comment.
     */
    @BL_Column(name = "DEVICE_SIGN")
    private String deviceSign;

    @LaFieldName(name = "登记机关",showId = "registerOrg")
    @BL_Column(name = "REGISTER_ORG")
    private String registerOrg;        //登记机关

    @LaFieldName(name = "设备注册代码",showId = "deviceRegCode")
    @BL_Column(name = "DEVICE_REG_CODE")
    private String deviceRegCode;            //设备注册代码

    /**
     * Here showStr differs from name. The name is the full in-company-number label, while showStr
     * holds the shorter "编号", so the two attributes can carry different text for one field.
     */
    @LaFieldName(name = "单位内编号",showId = "inCompanyNo",showStr = "编号")
    @BL_Column(name = "IN_COMPANY_NO")
    private String inCompanyNo;            //单位内编号

    /**
     * producerNo and the producerCompany field that follows are column-only. The labelled maker
     * field is producer, near the top of the field list.
     */
    @BL_Column(name = "PRODUCER_NO")
    private String producerNo;

    @BL_Column(name = "PRODUCER_COMPANY")
    private String producerCompany;

    @LaFieldName(name = "委托单位",showId = "entrustingUnit")
    @BL_Column(name = "ENTRUSTING_UNIT")
    private String entrustingUnit;   //委托单位

    /**
     * The display name covers both gas and dust groups, while the trailing comment mentions gas
     * only. Go by the annotation text.
     */
    @LaFieldName(name = "气体/粉尘组别",showId = "gasClass")
    @BL_Column(name = "GAS_CLASS")
    private String gasClass;             //气体组别

    @LaFieldName(name = "温度组别",showId = "temperatureClass")
    @BL_Column(name = "TEMPERATURE_CLASS")
    private String temperatureClass;                 //温度组别

    /**
     * This field and the next three (maintainCompanyName, propertyRightNo, branchName) keep only
     * their column mapping. Their meaning appears in trailing comments, not in any display
     * annotation.
     */
    @BL_Column(name = "USE_UNIT_CODE")
    private String useUnitCode;          //使用单位统一编码

    @BL_Column(name = "MAINTAIN_COMPANY_NAME")
    private String maintainCompanyName;        //维保单位名称

    @BL_Column(name = "PROPERTY_RIGHT_NO")
    private String propertyRightNo;           //产权单位登记编号

    @BL_Column(name = "BRANCH_NAME")
    private String branchName;              //品牌

    /**
     * licensePlateNumber and frameNumber are labelled identifiers stored as free text. No length
     * or character rule is applied to them.
     */
    @LaFieldName(name = "车牌编号",showId = "licensePlateNumber")
    @BL_Column(name = "LICENSE_PLATE_NUMBER")
    private String licensePlateNumber;       //车牌编号

    @LaFieldName(name = "车架编号",showId = "frameNumber")
    @BL_Column(name = "FRAME_NUMBER")
    private String frameNumber;             //车架编号

    @LaFieldName(name = "最大运行速度",showId = "maxRunSpeed")
    @BL_Column(name = "MAX_RUN_SPEED")
    private String maxRunSpeed;  //最大运行速度

    @LaFieldName(name = "空载最大运行速度",showId = "maxRunSpeedNoload")
    @BL_Column(name = "MAX_RUN_SPEED_NOLOAD")
    private String maxRunSpeedNoload;  //空载最大运行速度

    @LaFieldName(name = "额定载客人数",showId = "ratedCapacity")
    @BL_Column(name = "RATED_CAPACITY")
    @LaNum(format = "#")
    private String ratedCapacity;        //额定载客人数

    @LaFieldName(name = "最大行驶坡度",showId = "maxDrivingSlope")
    @BL_Column(name = "MAX_DRIVING_SLOPE")
    private String maxDrivingSlope;    //最大行驶坡度

    @LaFieldName(name = "空载最大起升高度",showId = "maxLiftingHeightNoload")
    @BL_Column(name = "MAX_LIFTING_HEIGHT_NOLOAD")
    private String maxLiftingHeightNoload;  //空载最大起升高度

    /**
     * name and showStr differ only in the brackets: name reads 轮距前 and showStr reads 轮距(前).
     * rearTread below follows the same pattern with 后.
     */
    @LaFieldName(name = "轮距前",showId = "frontTread",showStr = "轮距(前)")
    @BL_Column(name = "FRONT_TREAD")
    private String frontTread;          //轮距(前)

    @LaFieldName(name = "轮距后",showId = "rearTread",showStr = "轮距(后)")
    @BL_Column(name = "REAR_TREAD")
    private String rearTread;            //轮距(后)

    @LaFieldName(name = "车架结构",showId = "frameStructure")
    @BL_Column(name = "FRAME_STRUCTURE")
    private String frameStructure;        //车架结构

    @LaFieldName(name = "整车整备质量",showId = "vehicleCurbWeight")
    @BL_Column(name = "VEHICLE_CURB_WEIGHT")
    private String vehicleCurbWeight;      //整车整备质量

    @LaFieldName(name = "驾驶方式",showId = "drivingMode")
    @BL_Column(name = "DRIVING_MODE")
    private String drivingMode;               //驾驶方式

    @LaFieldName(name = "自重",showId = "deadLoad")
    @BL_Column(name = "DEAD_LOAD")
    private String deadLoad;                    //自重

    @LaFieldName(name = "额定起重量",showId = "ratedLiftWeight")
    @LaNum
    @BL_Column(name = "RATED_LIFT_WEIGHT")
    private String ratedLiftWeight;        //额定起重量

    @LaFieldName(name = "观光列车每节车厢座位数",showId = "trainCarriageSeatsNumber")
    @BL_Column(name = "TRAIN_CARRIAGE_SEATS_NUMBER")
    @LaNum(format = "#")
    private String trainCarriageSeatsNumber; //观光列车每节车厢座位数

    @LaFieldName(name = "观光列车牵引车头座位数",showId = "trainTractorSeatsNumber")
    @BL_Column(name = "TRAIN_TRACTOR_SEATS_NUMBER")
    @LaNum(format = "#")
    private String trainTractorSeatsNumber;  //观光列车牵引车头座位数

    @LaFieldName(name = "观光列车车厢数",showId = "trainCarriageNumber")
    @BL_Column(name = "TRAIN_CARRIAGE_NUMBER")
    @LaNum(format = "#")
    private String trainCarriageNumber;    //观光列车车厢数

    /**
     * useAddr is the labelled use address. The column-only propertyAddress and branchAddress
     * further down are separate columns with no display annotation.
     */
    @LaFieldName(name = "设备使用地址",showId = "useAddr")
    @BL_Column(name = "USE_ADDR")
    private String useAddr;                //设备使用地址

    @LaFieldName(name = "设备保护级别",showId = "protectLevel")
    @BL_Column(name = "PROTECT_LEVEL")
    private String protectLevel;   //设备保护级别

    @LaFieldName(name = "轴距",showId = "wheelBase")
    @BL_Column(name = "WHEEL_BASE")
    private String wheelBase; //轴距

    @LaFieldName(name = "传动方式",showId = "transmissionMode")
    @BL_Column(name = "TRANSMISSION_MODE")
    private String transmissionMode; //传动方式

    /**
     * Here showStr repeats name exactly, unlike inCompanyNo and the two tread fields, where the
     * two differ.
     */
    @LaFieldName(name = "发动机(行走电机)编号",showId = "engineNumber",showStr = "发动机(行走电机)编号")
    @BL_Column(name = "ENGINE_NUMBER")
    private String engineNumber; //发动机(行走电机)编号

    @LaFieldName(name = "动力方式",showId = "powerMode")
    @BL_Column(name = "POWER_MODE")
    private String powerMode; //动力方式

    /**
     * From here through propertyAddress the fields are column-only, with no blank lines between
     * them. They hold the maintenance company's credit code, contact and phone, and the property
     * unit's name and address.
     */
    @BL_Column(name = "MAINTAIN_COMPANY_CREDIT_CODE")
    private String maintainCompanyCreditCode;  //维保单位统一社会信用代码
    @BL_Column(name = "MAINTAIN_COMPANY_LINK_MAN")
    private String maintainCompanyLinkMan;    //维保单位联系人
    @BL_Column(name = "MAINTAIN_COMPANY_LINK_TEL")
    private String maintainCompanyLinkTel;    //维保单位联系电话
    @BL_Column(name = "PROPERTY_RIGHT_UNIT")
    private String propertyRightUnit;             // 产权单位名字
    @BL_Column(name = "PROPERTY_ADDRESS")
    private String propertyAddress;            // 注册地址

    /**
     * The trailing comment calls this a registration address, and propertyAddress above is
     * commented as a registered address. The two are still distinct columns, BRANCH_ADDRESS and
     * PROPERTY_ADDRESS.
     */
    @BL_Column(name = "BRANCH_ADDRESS")
    private String branchAddress;           // 登记地址

    @BL_Column(name = "PRODUCER_DATE")
    private String producerDate;        //投用年月

    /**
     * A column-only identifier with neither a comment nor a display name. Like every other field,
     * it is stored as text, and any value passed to its setter is kept.
     */
    @BL_Column(name = "YZ_DEVICE_ID")
    private String yzDeviceId;

    @BL_Column(name = "PRODUCT_DATE_TYPE")
    private String productDateType;    //制造日期的格式类型
}
