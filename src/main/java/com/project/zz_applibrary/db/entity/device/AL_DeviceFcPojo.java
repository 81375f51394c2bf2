/*
 * Holds one row of table TB_DEVICE_FC as a plain mutable bean extending AL_DeviceBasePojo, with
 * one private String field per column named by @BL_Column. Each new instance, whether made with
 * the constructor or getNewInstance, starts with its inherited device species set to 9. Fields
 * that also carry @LaFieldName add a display name and a showId equal to the field's own name,
 * while @LaNum and @LaDate attach number and date hints to some of them. The getters and setters
 * only read and write the fields, so numbers and dates pass through as unconverted strings and
 * stay null until set, and the setters can be called in any order.
 */
package com.project.zz_applibrary.db.entity.device;

import com.project.zz_applibrary.pi.fieldSet.annotation.LaDate;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaFieldName;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaNum;
import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Table;

/**
 * 设备子实体类，对应表 TB_DEVICE_FC
 */

@BL_Table(name = "TB_DEVICE_FC")
public class AL_DeviceFcPojo extends AL_DeviceBasePojo {

    /**
     * Static factory that only calls the no-argument constructor, so its result has the same
     * preset species as new AL_DeviceFcPojo(); nothing is cached, and each call returns a fresh
     * object.
     */
    public static AL_DeviceFcPojo getNewInstance() {
        return new AL_DeviceFcPojo();
    }

    /**
     * The implicit super() call runs before this body, so the species written below replaces
     * whatever value the base class gave it during its own construction.
     */
    public AL_DeviceFcPojo() {
        // Fixes the inherited device species at 9 for every new instance; a later setDeviceSpecies
        // call can still replace it, since nothing here guards the value.
        setDeviceSpecies(9);
    }

    /**
     * 委托单位
     * ENTRUSTING_UNIT
     */
    @LaFieldName(name = "委托单位", showId = "entrustingUnit")
    @BL_Column(name = "ENTRUSTING_UNIT")
    private String entrustingUnit;

    /**
     * 使用单位编码
     * USE_UNIT_CODE
     */
    @BL_Column(name = "USE_UNIT_CODE")
    private String useUnitCode;

    /**
     * 所属单位名称
     * BRANCH_NAME
     */
    @BL_Column(name = "BRANCH_NAME")
    private String branchName;

    /**
     * 所属单位地址
     * BRANCH_ADDRESS
     */
    @BL_Column(name = "BRANCH_ADDRESS")
    private String branchAddress;

    /**
     * 单位内编号
     * IN_COMPANY_NO
     */
    @LaFieldName(name = "单位内编号", showId = "inCompanyNo", showStr = "编号")
    @BL_Column(name = "IN_COMPANY_NO")
    private String inCompanyNo;

    /**
     * 注册机关
     * REGISTER_ORG
     */
    @LaFieldName(name = "登记机关", showId = "registerOrg")
    @BL_Column(name = "REGISTER_ORG")
    private String registerOrg;

    /**
     * 维保单位名称
     * MAINTAIN_COMPANY_NAME
     */
    @BL_Column(name = "MAINTAIN_COMPANY_NAME")
    private String maintainCompanyName;

    /**
     * 维保单位统一社会信用代码
     * MAINTAIN_COMPANY_CREDIT_CODE
     */
    @BL_Column(name = "MAINTAIN_COMPANY_CREDIT_CODE")
    private String maintainCompanyCreditCode;

    /**
     * 维保单位联系人
     * MAINTAIN_COMPANY_LINK_MAN
     */
    @BL_Column(name = "MAINTAIN_COMPANY_LINK_MAN")
    private String maintainCompanyLinkMan;

    /**
     * 维保单位联系电话
     * MAINTAIN_COMPANY_LINK_TEL
     */
    @BL_Column(name = "MAINTAIN_COMPANY_LINK_TEL")
    private String maintainCompanyLinkTel;

    /**
     * 注册代码
     * DEVICE_REG_CODE
     */
    @LaFieldName(name = "设备注册代码", showId = "deviceRegCode")
    @BL_Column(name = "DEVICE_REG_CODE")
    private String deviceRegCode;

    /**
     * 设备使用地址
     * USE_ADDR
     */
    @LaFieldName(name = "设备使用地址", showId = "useAddr")
    @BL_Column(name = "USE_ADDR")
    private String useAddr;

    /**
     * 改造单位名称
     * REMAKE_COMPANY_NAME
     */
    @LaFieldName(name = "改造单位名称", showId = "remakeCompanyName")
    @BL_Column(name = "REMAKE_COMPANY_NAME")
    private String remakeCompanyName;

    /**
     * 设备签类型
     * DEVICE_SIGN
     */
    @BL_Column(name = "DEVICE_SIGN")
    private String deviceSign;

    /**
     * 产权单位
     * PROPERTY_RIGHT_UNIT
     */
    @BL_Column(name = "PROPERTY_RIGHT_UNIT")
    private String propertyRightUnit;

    /**
     * 产权单位地址
     * PROPERTY_ADDRESS
     */
    @BL_Column(name = "PROPERTY_ADDRESS")
    private String propertyAddress;

    /**
     * 产权备案号
     * PROPERTY_RIGHT_NO
     */
    @BL_Column(name = "PROPERTY_RIGHT_NO")
    private String propertyRightNo;

    /**
     * 产品名称
     * DEVICE_NAME
     */
    @LaFieldName(name = "产品名称", showId = "deviceName")
    @BL_Column(name = "DEVICE_NAME")
    private String deviceName;

    /**
     * 产品名称
     * PRODUCT_NAME
     */
    @BL_Column(name = "PRODUCT_NAME")
    private String productName;

    /**
     * 产品编号
     * PRODUCT_NO
     */
    @LaFieldName(name = "产品编号", showId = "productNo")
    @BL_Column(name = "PRODUCT_NO")
    private String productNo;

    /**
     * 制造单位
     * PRODUCER
     */
    @LaFieldName(name = "制造单位", showId = "producer")
    @BL_Column(name = "PRODUCER")
    private String producer;

    /**
     * 制造单位名称
     * PRODUCER_COMPANY
     */
    @BL_Column(name = "PRODUCER_COMPANY")
    private String producerCompany;

    /**
     * 制造日期
     * PRODUCT_DATE
     */
    @LaDate(formatTypeField = "productDateType")
    @LaFieldName(name = "制造日期", showId = "productDate")
    @BL_Column(name = "PRODUCT_DATE")
    private String productDate;

    /**
     * 日期格式
     * PRODUCT_DATE_TYPE
     */
    @BL_Column(name = "PRODUCT_DATE_TYPE")
    private String productDateType;

    /**
     * 出厂编号
     * PRODUCER_NO
     */
    @BL_Column(name = "PRODUCER_NO")
    private String producerNo;

    /**
     * 设备制造日期
     * PRODUCER_DATE
     */
    @BL_Column(name = "PRODUCER_DATE")
    private String producerDate;

    /**
     * 型号
     * MODEL
     */
    @LaFieldName(name = "型号", showId = "model")
    @BL_Column(name = "MODEL")
    private String model;

    /**
     * 车架编号
     * FRAME_NUMBER
     */
    @LaFieldName(name = "车架编号", showId = "frameNumber")
    @BL_Column(name = "FRAME_NUMBER")
    private String frameNumber;

    /**
     * 观光列车每节车厢座位数
     * TRAIN_CARRIAGE_SEATS_NUMBER
     */
    @LaNum(format = "#")
    @LaFieldName(name = "观光列车每节车厢座位数", showId = "trainCarriageSeatsNumber")
    @BL_Column(name = "TRAIN_CARRIAGE_SEATS_NUMBER")
    private String trainCarriageSeatsNumber;

    /**
     * 观光列车牵引车头座位数
     * TRAIN_TRACTOR_SEATS_NUMBER
     */
    @LaNum(format = "#")
    @LaFieldName(name = "观光列车牵引车头座位数", showId = "trainTractorSeatsNumber")
    @BL_Column(name = "TRAIN_TRACTOR_SEATS_NUMBER")
    private String trainTractorSeatsNumber;

    /**
     * 观光列车车厢数
     * TRAIN_CARRIAGE_NUMBER
     */
    @LaNum(format = "#")
    @LaFieldName(name = "观光列车车箱数", showId = "trainCarriageNumber")
    @BL_Column(name = "TRAIN_CARRIAGE_NUMBER")
    private String trainCarriageNumber;

    /**
     * 整车整备质量
     * VEHICLE_CURB_WEIGHT
     */
    @LaFieldName(name = "整车整备质量", showId = "vehicleCurbWeight")
    @BL_Column(name = "VEHICLE_CURB_WEIGHT")
    private String vehicleCurbWeight;

    /**
     * 设备保护级别
     * PROTECT_LEVEL
     */
    @LaFieldName(name = "设备保护级别", showId = "protectLevel")
    @BL_Column(name = "PROTECT_LEVEL")
    private String protectLevel;

    /**
     * 气体/粉尘组别
     * GAS_CLASS
     */
    @LaFieldName(name = "气体/粉尘组别", showId = "gasClass")
    @BL_Column(name = "GAS_CLASS")
    private String gasClass;

    /**
     * 温度组别
     * TEMPERATURE_CLASS
     */
    @LaFieldName(name = "温度组别", showId = "temperatureClass")
    @BL_Column(name = "TEMPERATURE_CLASS")
    private String temperatureClass;

    /**
     * YZ_DEVICE_ID
     */
    @BL_Column(name = "YZ_DEVICE_ID")
    private String yzDeviceId;

    @LaFieldName(name = "额定载客人数", showId = "ratedCapacity")
    @LaNum(format = "#")
    @BL_Column(name = "RATED_CAPACITY")
    private String ratedCapacity;

    @LaFieldName(name = "轴距", showId = "wheelBase")
    @BL_Column(name = "WHEEL_BASE")
    private String wheelBase;

    /**
     * showStr gives a label different from name here, 轮距(前) versus 轮距前; rearTread below uses the
     * same pairing, so edit both together to keep the front and rear labels consistent.
     */
    @LaFieldName(name = "轮距前", showId = "frontTread", showStr = "轮距(前)")
    @BL_Column(name = "FRONT_TREAD")
    private String frontTread;

    /**
     * Counterpart of frontTread in its own REAR_TREAD column; the two values are independent
     * strings, and nothing here compares or combines them.
     */
    @LaFieldName(name = "轮距后", showId = "rearTread", showStr = "轮距(后)")
    @BL_Column(name = "REAR_TREAD")
    private String rearTread;

    /**
     * Own weight kept as free text, separate from vehicleCurbWeight in VEHICLE_CURB_WEIGHT, so a
     * value set on one is never copied to the other.
     */
    @LaFieldName(name = "自重", showId = "deadLoad")
    @BL_Column(name = "DEAD_LOAD")
    private String deadLoad;

    @LaFieldName(name = "额定起重量", showId = "ratedLiftWeight")
    @LaNum
    @BL_Column(name = "RATED_LIFT_WEIGHT")
    private String ratedLiftWeight;

    /**
     * Loaded and no-load maximum speeds are two separate columns, this one and
     * MAX_RUN_SPEED_NOLOAD below, and neither is derived from the other.
     */
    @LaFieldName(name = "最大运行速度", showId = "maxRunSpeed")
    @BL_Column(name = "MAX_RUN_SPEED")
    private String maxRunSpeed;

    /**
     * Slope limit stored as text with no numeric format attached, so the string holds whatever the
     * caller sets, with or without a unit.
     */
    @LaFieldName(name = "最大行驶坡度", showId = "maxDrivingSlope")
    @BL_Column(name = "MAX_DRIVING_SLOPE")
    private String maxDrivingSlope;

    @LaFieldName(name = "空载最大运行速度", showId = "maxRunSpeedNoload")
    @BL_Column(name = "MAX_RUN_SPEED_NOLOAD")
    private String maxRunSpeedNoload;

    @LaFieldName(name = "空载最大起升高度", showId = "maxLiftingHeightNoload")
    @BL_Column(name = "MAX_LIFTING_HEIGHT_NOLOAD")
    private String maxLiftingHeightNoload;

    /**
     * Power mode, like transmissionMode and drivingMode further down, is held as a plain string;
     * no enum or fixed list limits what a setter may store.
     */
    @LaFieldName(name = "动力方式", showId = "powerMode")
    @BL_Column(name = "POWER_MODE")
    private String powerMode;

    /**
     * Describes how the frame is built and is separate from frameNumber, which holds the frame's
     * identifying number in FRAME_NUMBER.
     */
    @LaFieldName(name = "车架结构", showId = "frameStructure")
    @BL_Column(name = "FRAME_STRUCTURE")
    private String frameStructure;

    /**
     * showStr is given but identical to name, unlike inCompanyNo and the two tread fields, where
     * it differs; keep both strings in step if the label is edited.
     */
    @LaFieldName(name = "发动机(行走电机)编号", showId = "engineNumber", showStr = "发动机(行走电机)编号")
    @BL_Column(name = "ENGINE_NUMBER")
    private String engineNumber;

    @LaFieldName(name = "车牌编号", showId = "licensePlateNumber")
    @BL_Column(name = "LICENSE_PLATE_NUMBER")
    private String licensePlateNumber;

    @LaFieldName(name = "传动方式", showId = "transmissionMode")
    @BL_Column(name = "TRANSMISSION_MODE")
    private String transmissionMode;

    @LaFieldName(name = "驾驶方式", showId = "drivingMode")
    @BL_Column(name = "DRIVING_MODE")
    private String drivingMode;

    /**
     * Each getter returns the stored reference unchanged and is null until the matching setter is
     * called; none of them parse numbers or dates.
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

    /**
     * Reads DEVICE_NAME, while productName has the same Chinese description but reads
     * PRODUCT_NAME, so the two can hold different text and callers must pick the one they mean.
     */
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

    /**
     * Returns a count as text, for example the string "30" rather than the int 30; callers who
     * need arithmetic must parse it and handle null or non-numeric content themselves.
     */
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

    /**
     * Sets only the date text; productDateType changes separately through setProductDateType, so
     * update both when the format of the date changes.
     */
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

    /**
     * Each setter here pairs with one field and one column, so adding a column means adding a
     * field, a getter and a setter in these three sections.
     */
    public void setYzDeviceId(String yzDeviceId) {
        this.yzDeviceId = yzDeviceId;
    }
}
