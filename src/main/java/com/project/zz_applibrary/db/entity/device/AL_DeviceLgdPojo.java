/*
 * Maps one row of table TB_DEVICE_LGD onto a flat bean in which every data field is a String. Each
 * field is bound to its column by @BL_Column, and most also get a display label and showId from
 * @LaFieldName. Further annotations mark dates, numbers, dictionary-backed choices and one merged
 * layer/station pair. The constructor fixes the device species to 2, and getNewInstance just wraps
 * that constructor. The getters and setters only read and write, with no checks, so every format
 * rule lives in the annotations and in whatever code reads them. reInitInfoByCheckPlan is the only
 * method with logic: it copies six values from a check plan into slots that are still empty, four
 * of them through inherited accessors, and returns this so calls can chain.
 */
package com.project.zz_applibrary.db.entity.device;

import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaDate;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaDict;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaFieldName;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaMerge;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaNum;
import com.project.zz_applibrary.pi.fieldSet.enumBase.LaTypeInput;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Table;

@BL_Table(name = "TB_DEVICE_LGD")
public class AL_DeviceLgdPojo extends AL_DeviceBasePojo {
    /**
     * Every instance starts with device species 2, set through the inherited setter, whether it
     * comes from this constructor or from getNewInstance. No other code in this class writes the
     * species, so the value stays 2 unless a caller changes it.
     */
    public AL_DeviceLgdPojo() {
        setDeviceSpecies(2);
    }

    /**
     * Builds each result through the constructor above, so the species value 2 is already set.
     * Every call returns a new object, which suits the head of a chain such as
     * getNewInstance().reInitInfoByCheckPlan(plan).
     */
    public static AL_DeviceLgdPojo getNewInstance() {
        return new AL_DeviceLgdPojo();
    }

    /**
     * Label 使用单位. This is one of the two fields of this class that reInitInfoByCheckPlan may fill
     * from a check plan, and only when it is still blank.
     */
    @LaFieldName(name = "使用单位", showId = "propertyCompanyName")
    @BL_Column(name = "PROPERTY_COMPANY_NAME")
    private String propertyCompanyName;//使用单位

    @BL_Column(name = "PROPERTY_COMPANY_CREDIT_CODE")
    private String propertyCompanyCreditCode;//使用单位信用代码

    /**
     * Kept apart from propertyCompanyName. They map to different columns and carry different
     * labels, so filling one never fills the other.
     */
    @LaFieldName(name = "产权单位", showId = "propertyRightUnit")
    @BL_Column(name = "PROPERTY_RIGHT_UNIT")
    private String propertyRightUnit;//产权单位

    @LaFieldName(name = "产权备案编号", showId = "propertyRightNo")
    @BL_Column(name = "PROPERTY_RIGHT_NO")
    private String propertyRightNo;//产权备案编号

    /**
     * The other field of this class that reInitInfoByCheckPlan may copy from the plan. An existing
     * non-blank value here is kept even when the plan holds a different name.
     */
    @LaFieldName(name = "工程名称", showId = "projectName")
    @BL_Column(name = "PROJECT_NAME")
    private String projectName;//工程名称

    @LaFieldName(name = "监理单位", showId = "supervisionUnit")
    @BL_Column(name = "SUPERVISION_UNIT")
    private String supervisionUnit;//监理单位

    /**
     * Tagged with dictionary code qzsb_name, matching its own note that the value is picked from a
     * dropdown. deviceNameString further down has the same 设备名称 label but its own showId and
     * column and no dictionary, so the two are stored independently.
     */
    @LaDict(dictCode = "qzsb_name")
    @LaFieldName(name = "设备名称", showId = "deviceName")
    @BL_Column(name = "DEVICE_NAME")
    private String deviceName;//设备名称 下拉选择

    @LaFieldName(name = "制造单位", showId = "producer")
    @BL_Column(name = "PRODUCER")
    private String producer;//制造单位

    /**
     * Like the other company-name fields, this is free text with no dictionary tag. Whatever is
     * typed is stored as is.
     */
    @LaFieldName(name = "改造单位", showId = "remakeCompanyName")
    @BL_Column(name = "REMAKE_COMPANY_NAME")
    private String remakeCompanyName;//改造单位

    @LaFieldName(name = "产品名称", showId = "productName")
    @BL_Column(name = "PRODUCT_NAME")
    private String productName;//产品名称

    @LaFieldName(name = "生产单位", showId = "producerCompany")
    @BL_Column(name = "PRODUCER_COMPANY")
    private String producerCompany;//生产单位

    @LaFieldName(name = "生产率", showId = "productivity")
    @BL_Column(name = "PRODUCTIVITY")
    private String productivity;//生产率

    @LaFieldName(name = "维保单位", showId = "maintainCompanyName")
    @BL_Column(name = "MAINTAIN_COMPANY_NAME")
    private String maintainCompanyName;//维保单位

    /**
     * The column string is MAINTAIN_COMPANY_CREDITCODE, with no underscore between CREDIT and
     * CODE, unlike PROPERTY_COMPANY_CREDIT_CODE. The string has to match the table exactly, so it
     * cannot be aligned with its neighbours without changing the schema.
     */
    @LaFieldName(name = "维保单位社会信用代码", showId = "maintainCompanyCreditCode")
    @BL_Column(name = "MAINTAIN_COMPANY_CREDITCODE")
    private String maintainCompanyCreditCode;//维保单位社会信用代码

    @LaFieldName(name = "使用地址", showId = "useAddr")
    @BL_Column(name = "USE_ADDR")
    private String useAddr;//使用地址

    @LaFieldName(name = "产品编号", showId = "productNo")
    @BL_Column(name = "PRODUCT_NO")
    private String productNo;//产品编号

    /**
     * Plain text with no dictionary or number tag. Codes containing letters or leading zeros stay
     * exactly as entered.
     */
    @LaFieldName(name = "设备注册代码", showId = "deviceRegCode")
    @BL_Column(name = "DEVICE_REG_CODE")
    private String deviceRegCode;//设备注册代码

    @LaFieldName(name = "产权登记号", showId = "ownerShipRegisterNo")
    @BL_Column(name = "OWNER_SHIP_REGISTER_NO")
    private String ownerShipRegisterNo;//产权登记号

    /**
     * The field, the showId and the column all use the spelling useYaer / USE_YAER. Any rename has
     * to touch all three, together with the getter and setter, to keep mapping and display in
     * step.
     */
    @LaFieldName(name = "使用年限", showId = "useYaer")
    @BL_Column(name = "USE_YAER")
    private String useYaer;//使用年限

    @LaDate
    @LaFieldName(name = "使用年限至", showId = "serviceLifeTo")
    @BL_Column(name = "SERVICE_LIFE_TO")
    private String serviceLifeTo;//使用年限至

    /**
     * formatTypeField names installToldDateType by its Java field name as a string. The compiler
     * cannot check that link, so renaming the companion without updating this string leaves the
     * annotation naming a field that does not exist.
     */
    @LaDate(formatTypeField = "installToldDateType")
    @LaFieldName(name = "安装告知日期", showId = "installToldDate")
    @BL_Column(name = "INSTALL_TOLD_DATE")
    private String installToldDate;//安装告知日期

    /**
     * Paired through formatTypeField with deviceUseDateType. The date and its type are separate
     * columns and must be kept in step by whoever sets them.
     */
    @LaDate(formatTypeField = "deviceUseDateType")
    @LaFieldName(name = "投入使用日期", showId = "deviceUseDate")
    @BL_Column(name = "DEVICE_USE_DATE")
    private String deviceUseDate;//投入使用日期

    /**
     * Paired with productDateType. The companion is declared further down, and position does not
     * matter because the link is by name.
     */
    @LaDate(formatTypeField = "productDateType")
    @LaFieldName(name = "制造日期", showId = "productDate")
    @BL_Column(name = "PRODUCT_DATE")
    private String productDate;//制造日期

    /**
     * Paired with producerDateType. The date text and its format type are stored and set
     * independently.
     */
    @LaDate(formatTypeField = "producerDateType")
    @LaFieldName(name = "出厂日期", showId = "producerDate")
    @BL_Column(name = "PRODUCER_DATE")
    private String producerDate;//出厂日期

    @LaFieldName(name = "出厂编号", showId = "producerNo")
    @BL_Column(name = "PRODUCER_NO")
    private String producerNo;//出厂编号

    @LaFieldName(name = "设计使用年限", showId = "designUseAge")
    @LaNum(format = "#")
    @BL_Column(name = "DESIGN_USE_AGE")
    private String designUseAge;//设计使用年限

    @BL_Column(name = "PRODUCT_DATE_TYPE")
    private String productDateType;//制造日期类型

    /**
     * Named by producerDate's formatTypeField. The column PRODUCER_DATE_TYPE follows the same
     * pattern as the field it pairs with.
     */
    @BL_Column(name = "PRODUCER_DATE_TYPE")
    private String producerDateType;//出厂日期类型

    /**
     * Named by installToldDate's formatTypeField. It holds only the type; the date itself stays in
     * installToldDate.
     */
    @BL_Column(name = "INSTALL_TOLD_DATE_TYPE")
    private String installToldDateType;//安装告知日期类型

    /**
     * Named by deviceUseDate's formatTypeField. It has no dictionary tag, so any string can be
     * stored here.
     */
    @BL_Column(name = "DEVICE_USE_DATE_TYPE")
    private String deviceUseDateType;//投入使用日期类型

    /**
     * Both this field and isLiftMoltenMetal use the yes_no dictionary, yet they stay String. The
     * stored value is text tied to that dictionary, not a Java boolean.
     */
    @LaDict(dictCode = "yes_no")
    @LaFieldName(name = "是否大型起重机械", showId = "isHeavyLiftMachinery")
    @BL_Column(name = "IS_HEAVY_LIFT_MACHINERY")
    private String isHeavyLiftMachinery;//是否大型起重机械

    @LaDict(dictCode = "yes_no")
    @LaFieldName(name = "是否吊运熔融金属", showId = "isLiftMoltenMetal")
    @BL_Column(name = "IS_LIFT_MOLTEN_METAL")
    private String isLiftMoltenMetal;//是否吊运熔融金属

    /**
     * No dictionary tag, unlike the yes/no fields above, so the state at inspection is free text.
     */
    @LaFieldName(name = "检验时设备状态", showId = "checkDeviceState")
    @BL_Column(name = "CHECK_DEVICE_STATE")
    private String checkDeviceState;//检验时设备状态

    @LaFieldName(name = "检验时机", showId = "checkOpportunity")
    @BL_Column(name = "CHECK_OPPORTUNITY")
    private String checkOpportunity;//检验时机

    /**
     * showStr gives display text that differs from name, putting the cage side in parentheses. The
     * left and right pairs below follow the same pattern. formatTypeField points at
     * calibrationPeriodLeftType, declared just after.
     */
    @LaDate(formatTypeField = "calibrationPeriodLeftType")
    @LaFieldName(name = "左笼有效标定期限", showId = "calibrationPeriodLeft", showStr = "有效标定期限(左笼)")
    @BL_Column(name = "CALIBRATION_PERIOD_LEFT")
    private String calibrationPeriodLeft;//左笼有效标定期限

    @BL_Column(name = "CALIBRATION_PERIOD_LEFT_TYPE")
    private String calibrationPeriodLeftType;//左笼有效标定期限日期类型

    /**
     * Mirror of the left-cage field. Its own companion is calibrationPeriodRightType, so the two
     * sides can carry different format types.
     */
    @LaDate(formatTypeField = "calibrationPeriodRightType")
    @LaFieldName(name = "右笼有效标定期限", showId = "calibrationPeriodRight", showStr = "有效标定期限(右笼)")
    @BL_Column(name = "CALIBRATION_PERIOD_RIGHT")
    private String calibrationPeriodRight;//右笼有效标定期限

    /**
     * Named by calibrationPeriodRight's formatTypeField. The string there must match this field
     * name exactly.
     */
    @BL_Column(name = "CALIBRATION_PERIOD_RIGHT_TYPE")
    private String calibrationPeriodRightType;//右笼有效标定期限日期类型

    @LaFieldName(name = "受检塔机机位编号", showId = "cranePositionNo")
    @BL_Column(name = "CRANE_POSITION_NO")
    private String cranePositionNo;//受检塔机机位编号

    /**
     * The annotation order differs from most fields here. Annotations are looked up by type, so
     * the order has no effect.
     */
    @LaFieldName(name = "设备形式", showId = "deviceWay")
    @LaDict(dictCode = "device_way")
    @BL_Column(name = "DEVICE_WAY")
    private String deviceWay;//设备形式

    /**
     * Tagged with dictionary code structural_feature. The stored value is tied to that dictionary
     * rather than free text.
     */
    @LaFieldName(name = "结构特征", showId = "structuralFeature")
    @BL_Column(name = "STRUCTURAL_FEATURE")
    @LaDict(dictCode = "structural_feature")
    private String structuralFeature;//结构特征

    @LaFieldName(name = "型号", showId = "model")
    @BL_Column(name = "MODEL")
    private String model;//型号

    /**
     * The dictionary code is bass_form, spelled as shown. The lookup key must match the dictionary
     * entry character for character.
     */
    @LaFieldName(name = "基础形式", showId = "basicForm")
    @BL_Column(name = "BASIC_FORM")
    @LaDict(dictCode = "bass_form")
    private String basicForm;//基础形式

    @LaFieldName(name = "工作环境", showId = "workEnvironment")
    @BL_Column(name = "WORK_ENVIRONMENT")
    @LaDict(dictCode = "work_environment")
    private String workEnvironment;//工作环境

    @LaFieldName(name = "轨距", showId = "gauge")
    @BL_Column(name = "GAUGE")
    private String gauge;//轨距

    @LaFieldName(name = "安装幅度", showId = "installAmplitude")
    @LaNum
    @BL_Column(name = "INSTALL_AMPLITUDE")
    private String installAmplitude;//安装幅度

    /**
     * Field, showId and column all use the spelling Heigh. Keep them identical so the mapping and
     * the display id line up.
     */
    @LaFieldName(name = "最大独立高度", showId = "maximumIndependentHeigh")
    @LaNum
    @BL_Column(name = "MAXIMUM_INDEPENDENT_HEIGH")
    private String maximumIndependentHeigh;//最大独立高度

    @LaFieldName(name = "安装单位", showId = "installCompany")
    @BL_Column(name = "INSTALL_COMPANY")
    private String installCompany;//安装单位

    @LaFieldName(name = "自由端高度", showId = "freeHeight")
    @LaNum
    @BL_Column(name = "FREE_HEIGHT")
    private String freeHeight;//自由端高度


    @LaFieldName(name = "跨度", showId = "span")
    @LaNum
    @BL_Column(name = "SPAN")
    private String span;//跨度

    @LaFieldName(name = "跨数", showId = "spanNum")
    @BL_Column(name = "SPAN_NUM")
    private String spanNum;//跨数

    /**
     * Tagged with format "#" like the other count-style fields. The value is still a String, so
     * the format only takes effect where the annotation is read.
     */
    @LaFieldName(name = "标准节规格", showId = "standardSpecification")
    @LaNum(format = "#")
    @BL_Column(name = "STANDARD_SPECIFICATION")
    private String standardSpecification;//标准节规格

    @LaFieldName(name = "加强标准节", showId = "standardSection")
    @BL_Column(name = "STANDARD_SECTION")
    private String standardSection;//加强标准节

    @LaFieldName(name = "倍率", showId = "capacity")
    @BL_Column(name = "CAPACITY")
    private String capacity;//倍率

    @LaFieldName(name = "最大幅度", showId = "maxAmplitude")
    @LaNum
    @BL_Column(name = "MAX_AMPLITUDE")
    private String maxAmplitude;//最大幅度

    @LaFieldName(name = "最大起重力矩", showId = "maxLiftingMoment")
    @BL_Column(name = "MAX_LIFTING_MOMENT")
    private String maxLiftingMoment;//最大起重力矩

    @LaFieldName(name = "额定起重力矩", showId = "ratedLiftTorque")
    @BL_Column(name = "RATED_LIFT_TORQUE")
    private String ratedLiftTorque;//额定起重力矩

    @LaFieldName(name = "起重力矩", showId = "liftMoment")
    @LaNum
    @BL_Column(name = "LIFT_MOMENT")
    private String liftMoment;//起重力矩

    @LaFieldName(name = "额定载重量", showId = "ratedLoad")
    @BL_Column(name = "RATED_LOAD")
    private String ratedLoad;//额定载重量

    @LaFieldName(name = "对重质量", showId = "counterWeightMass")
    @BL_Column(name = "COUNTER_WEIGHT_MASS")
    private String counterWeightMass;//对重质量

    @LaFieldName(name = "安装位置", showId = "installPosition")
    @BL_Column(name = "INSTALL_POSITION")
    private String installPosition;//安装位置

    @LaFieldName(name = "架体高度", showId = "frameHeight")
    @LaNum
    @BL_Column(name = "FRAME_HEIGHT")
    private String frameHeight;//架体高度

    @LaFieldName(name = "架体宽度", showId = "frameWidth")
    @LaNum
    @BL_Column(name = "FRAME_WIDTH")
    private String frameWidth;//架体宽度

    /**
     * showStr adds the unit 节 in parentheses to the display text, while name keeps the bare label.
     * The "#" format matches the other count-style fields.
     */
    @LaFieldName(name = "塔身结构", showId = "towerStructure", showStr = "塔身结构(节)")
    @LaNum(format = "#")
    @BL_Column(name = "TOWER_STRUCTURE")
    private String towerStructure;//塔身结构 节

    @LaFieldName(name = "配重重量", showId = "bobWeight")
    @BL_Column(name = "BOB_WEIGHT")
    private String bobWeight;//配重重量

    @LaFieldName(name = "最大额定起重量", showId = "maxRatedLiftWeight")
    @LaNum
    @BL_Column(name = "MAX_RATED_LIFT_WEIGHT")
    private String maxRatedLiftWeight;//最大额定起重量

    @LaFieldName(name = "最大幅度起重量", showId = "maxLiftingCapacity")
    @BL_Column(name = "MAX_LIFTING_CAPACITY")
    private String maxLiftingCapacity;//最大幅度起重量

    @LaFieldName(name = "公称起重力矩", showId = "nominalLiftMoment")
    @LaNum
    @BL_Column(name = "NOMINAL_LIFT_MOMENT")
    private String nominalLiftMoment;//公称起重力矩

    @LaFieldName(name = "最大起升高度", showId = "maxLiftingHeight")
    @BL_Column(name = "MAX_LIFTING_HEIGHT")
    private String maxLiftingHeight;//最大起升高度

    @LaFieldName(name = "最高附着以上自由端高度", showId = "maxFreeHeight")
    @LaNum
    @BL_Column(name = "MAX_FREE_HEIGHT")
    private String maxFreeHeight;//最高附着以上自由端高度

    @LaFieldName(name = "附着式设备名称", showId = "attachedDeviceName")
    @BL_Column(name = "ATTACHED_DEVICE_NAME")
    private String attachedDeviceName;//附着式设备名称

    /**
     * The dictionary code is fz_form. attachedWallForm further down has a similar label but no
     * dictionary, so the two are filled differently.
     */
    @LaFieldName(name = "附着形式", showId = "attachmentForm")
    @BL_Column(name = "ATTACHMENT_FORM")
    @LaDict(dictCode = "fz_form")
    private String attachmentForm;//附着形式

    @LaFieldName(name = "固定取物装置", showId = "fixedFetchDevice")
    @BL_Column(name = "FIXED_FETCH_DEVICE")
    @LaDict(dictCode = "fixed_fetch_device")
    private String fixedFetchDevice;//固定取物装置

    @LaFieldName(name = "安装附墙数", showId = "installWallNum")
    @BL_Column(name = "INSTALL_WALL_NUM")
    private String installWallNum;//安装附墙数

    /**
     * Separate from checkHeight and checkInstallHeight below. All three are heights taken at
     * inspection, each in its own column.
     */
    @LaFieldName(name = "检验时塔身高度", showId = "checkingTowerHeight")
    @LaNum
    @BL_Column(name = "CHECKING_TOWER_HEIGHT")
    private String checkingTowerHeight;//检验时塔身高度

    @LaFieldName(name = "吊具", showId = "spreader")
    @BL_Column(name = "SPREADER")
    @LaDict(dictCode = "spreader")
    private String spreader;//吊具

    @LaFieldName(name = "标准层高", showId = "standardFloorHeight")
    @BL_Column(name = "STANDARD_FLOOR_HEIGHT")
    private String standardFloorHeight;//标准层高

    @LaFieldName(name = "额定起重量", showId = "ratedLiftWeight")
    @BL_Column(name = "RATED_LIFT_WEIGHT")
    private String ratedLiftWeight;//额定起重量

    @LaFieldName(name = "最小额定起重量", showId = "minRatedLiftWeight")
    @LaNum
    @BL_Column(name = "MIN_RATED_LIFT_WEIGHT")
    private String minRatedLiftWeight;//最小额定起重量

    /**
     * Free-text column with no number or dictionary tag. Anything not covered by a dedicated field
     * can be stored here.
     */
    @LaFieldName(name = "其他主要参数", showId = "otherMainParam")
    @BL_Column(name = "OTHER_MAIN_PARAM")
    private String otherMainParam;//其他主要参数

    @LaFieldName(name = "主臂全伸长", showId = "mainArmFullyExtended")
    @BL_Column(name = "MAIN_ARM_FULLY_EXTENDED")
    private String mainArmFullyExtended;//主臂全伸长

    @LaFieldName(name = "主梁形式", showId = "mainGirderForm")
    @BL_Column(name = "MAIN_GIRDER_FORM")
    @LaDict(dictCode = "main_girder_form")
    private String mainGirderForm;//主梁形式

    @LaFieldName(name = "配重块数", showId = "bobNum")
    @BL_Column(name = "BOB_NUM")
    private String bobNum;//配重块数

    @LaFieldName(name = "起升速度", showId = "hoistingSpeed")
    @BL_Column(name = "HOISTING_SPEED")
    private String hoistingSpeed;//起升速度

    /**
     * The field, the showId and the column are the same string, and its meaning is given here only
     * by the label. Renaming it means changing all three together.
     */
    @LaFieldName(name = "小车变幅的塔机最大变幅速度", showId = "xcbfdtjzdbfsd")
    @BL_Column(name = "XCBFDTJZDBFSD")
    private String xcbfdtjzdbfsd;//小车变幅的塔机最大变幅速度

    @LaFieldName(name = "平均变幅速度", showId = "averageLuffingSpeed")
    @BL_Column(name = "AVERAGE_LUFFING_SPEED")
    private String averageLuffingSpeed;//平均变幅速度

    @LaFieldName(name = "起重臂变幅时间", showId = "boomLuffingTime")
    @BL_Column(name = "BOOM_LUFFING_TIME")
    private String boomLuffingTime;//起重臂变幅时间

    @LaFieldName(name = "变幅速度", showId = "derrickingSpeed")
    @BL_Column(name = "DERRICKING_SPEED")
    private String derrickingSpeed;//变幅速度

    /**
     * Label 大车运行速度. minCarRunSpeed below holds 小车运行速度, each in its own column.
     */
    @LaFieldName(name = "大车运行速度", showId = "maxCarRunSpeed")
    @BL_Column(name = "MAX_CAR_RUN_SPEED")
    private String maxCarRunSpeed;//大车运行速度

    @LaFieldName(name = "小车运行速度", showId = "minCarRunSpeed")
    @BL_Column(name = "MIN_CAR_RUN_SPEED")
    private String minCarRunSpeed;//小车运行速度

    @LaFieldName(name = "吊笼工作行程", showId = "carWorkingStroke")
    @BL_Column(name = "CAR_WORKING_STROKE")
    private String carWorkingStroke;//吊笼工作行程

    @LaFieldName(name = "额定提升速度", showId = "ratedLiftSpeed")
    @BL_Column(name = "RATED_LIFT_SPEED")
    private String ratedLiftSpeed; //额定提升速度

    @LaFieldName(name = "检验高度", showId = "checkHeight")
    @LaNum
    @BL_Column(name = "CHECK_HEIGHT")
    private String checkHeight;//检验高度

    @LaFieldName(name = "检验时楼层", showId = "checkFloor")
    @LaNum(format = "#")
    @BL_Column(name = "CHECK_FLOOR")
    private String checkFloor;//检验时楼层

    @LaFieldName(name = "检验时安装高度", showId = "checkInstallHeight")
    @LaNum
    @BL_Column(name = "CHECK_INSTALL_HEIGHT")
    private String checkInstallHeight;//检验时安装高度

    /**
     * Count-style value with format "#", the same as checkFloor and standardNumber.
     */
    @LaFieldName(name = "检验时安装附着数量", showId = "checkMountAttachedNum")
    @LaNum(format = "#")
    @BL_Column(name = "CHECK_MOUNT_ATTACHED_NUM")
    private String checkMountAttachedNum;//检验时安装附着数量

    /**
     * The four safety-device fields come in left and right pairs. showStr moves the cage side into
     * parentheses, and each side has its own column.
     */
    @LaFieldName(name = "左笼防坠安全器编号", showId = "leftSafetyDeviceNum", showStr = "防坠安全器编号(左笼)")
    @BL_Column(name = "LEFT_SAFETY_DEVICE_NUM")
    private String leftSafetyDeviceNum;//左笼防坠安全器编号

    @LaFieldName(name = "右笼防坠安全器编号", showId = "rightSafetyDeviceNum", showStr = "防坠安全器编号(右笼)")
    @BL_Column(name = "RIGHT_SAFETY_DEVICE_NUM")
    private String rightSafetyDeviceNum;//右笼防坠安全器编号

    @LaFieldName(name = "左笼防坠安全器型号", showId = "leftSafetyDeviceModel", showStr = "防坠安全器型号(左笼)")
    @BL_Column(name = "LEFT_SAFETY_DEVICE_MODEL")
    private String leftSafetyDeviceModel;//左笼防坠安全器型号

    @LaFieldName(name = "右笼防坠安全器型号", showId = "rightSafetyDeviceModel", showStr = "防坠安全器型号(右笼)")
    @BL_Column(name = "RIGHT_SAFETY_DEVICE_MODEL")
    private String rightSafetyDeviceModel;//右笼防坠安全器型号

    @LaDate
    @LaFieldName(name = "左笼标定日期", showId = "leftCalibrationDate", showStr = "标定日期(左笼)")
    @BL_Column(name = "LEFT_CALIBRATION_DATE")
    private String leftCalibrationDate;//左笼标定日期

    @LaDate
    @LaFieldName(name = "右笼标定日期", showId = "rightCalibrationDate", showStr = "标定日期(右笼)")
    @BL_Column(name = "RIGHT_CALIBRATION_DATE")
    private String rightCalibrationDate;//右笼标定日期

    /**
     * Field, showId and column all use the lfft / LFFT spelling, while the right-hand twin uses
     * right. Lookups by name must use the spelling exactly as written.
     */
    @LaDate
    @LaFieldName(name = "左安全锁上次标定日期", showId = "lfftSafetyLockLastDate", showStr = "安全锁上次标定日期(左)")
    @BL_Column(name = "LFFT_SAFETY_LOCK_LAST_DATE")
    private String lfftSafetyLockLastDate;//左安全锁上次标定日期

    @LaDate
    @LaFieldName(name = "右安全锁上次标定日期", showId = "rightSafetyLockLastDate", showStr = "安全锁上次标定日期(右)")
    @BL_Column(name = "RIGHT_SAFETY_LOCK_LAST_DATE")
    private String rightSafetyLockLastDate;//右安全锁上次标定日期

    /**
     * The lock-number pair uses showStr with (左) and (右), not the (左笼) and (右笼) of the cage fields
     * above.
     */
    @LaFieldName(name = "左安全锁编号", showId = "leftSafetyLockNum", showStr = "安全锁编号(左)")
    @BL_Column(name = "LEFT_SAFETY_LOCK_NUM")
    private String leftSafetyLockNum;//左安全锁编号

    @LaFieldName(name = "右安全锁编号", showId = "rightSafetyLockNum", showStr = "安全锁编号(右)")
    @BL_Column(name = "RIGHT_SAFETY_LOCK_NUM")
    private String rightSafetyLockNum;//右安全锁编号

    @LaFieldName(name = "提升速度", showId = "liftSpeed")
    @BL_Column(name = "LIFT_SPEED")
    private String liftSpeed;//提升速度

    @LaFieldName(name = "工作级别", showId = "workLevel")
    @BL_Column(name = "WORK_LEVEL")
    private String workLevel;//工作级别

    @LaFieldName(name = "额定起重量倍率", showId = "ratedLiftCapacity", showStr = "额定起重量(倍率)")
    @LaNum
    @BL_Column(name = "RATED_LIFT_CAPACITY")
    private String ratedLiftCapacity;//额定起重量倍率

    /**
     * The field, the showId and the column all share the Tate / Life spelling. The column string
     * MAX_TATE_LIFE_TORQUE must match the table as written.
     */
    @LaFieldName(name = "最大额定起重力矩", showId = "maxTateLifeTorque")
    @BL_Column(name = "MAX_TATE_LIFE_TORQUE")
    private String maxTateLifeTorque;//最大额定起重力矩

    @LaFieldName(name = "最大起升速度", showId = "maxLiftingSpeed")
    @BL_Column(name = "MAX_LIFTING_SPEED")
    private String maxLiftingSpeed;//最大起升速度

    @LaFieldName(name = "最大工作幅度时额定起重量", showId = "maxWorkRangeRatedLiftWeight")
    @BL_Column(name = "MAX_WORK_RANGE_RATED_LIFT_WEIGHT")
    private String maxWorkRangeRatedLiftWeight;//最大工作幅度时额定起重量

    @LaFieldName(name = "最大回转速度", showId = "maxRotationSpeed")
    @BL_Column(name = "MAX_ROTATION_SPEED")
    private String maxRotationSpeed;//最大回转速度

    /**
     * Tagged with dictionary code amplitude_method, one of several method-style fields, such as
     * driveMethod and manipulationMethod, that hold dictionary-backed values.
     */
    @LaDict(dictCode = "amplitude_method")
    @LaFieldName(name = "变幅方式", showId = "amplitudeMethod")
    @BL_Column(name = "AMPLITUDE_METHOD")
    private String amplitudeMethod;//变幅方式

    @LaFieldName(name = "节", showId = "section")
    @BL_Column(name = "SECTION")
    private String section;//节

    @LaFieldName(name = "单元载荷", showId = "unitLoad")
    @LaNum
    @BL_Column(name = "UNIT_LOAD")
    private String unitLoad;//单元载荷

    /**
     * Tagged with dictionary code min_cat_way. It is unrelated to minCatConductiveWay, which uses
     * the conductive_way dictionary.
     */
    @LaDict(dictCode = "min_cat_way")
    @LaFieldName(name = "小车形式", showId = "minCatWay")
    @BL_Column(name = "MIN_CAT_WAY")
    private String minCatWay;//小车形式

    @LaDate
    @LaFieldName(name = "安全锁标定期左", showId = "safetyLockTheLeft")
    @BL_Column(name = "SAFETY_LOCK_THE_LEFT")
    private String safetyLockTheLeft;//安全锁标定期：左

    @LaDate
    @LaFieldName(name = "安全锁标定期右", showId = "safetyLockTheRight")
    @BL_Column(name = "SAFETY_LOCK_THE_RIGHT")
    private String safetyLockTheRight;//安全锁标定期：右

    /**
     * The field ends in the digit 1 while its column uses CHECK_PERIOD_ONE. The companion
     * checkPeriodType1 is named by string here and maps to CHECK_PERIOD_TYPE_ONE.
     */
    @LaDate(formatTypeField = "checkPeriodType1")
    @LaFieldName(name = "标定日期1", showId = "checkPeriod1", showStr = "标定日期(1)")
    @BL_Column(name = "CHECK_PERIOD_ONE")
    private String checkPeriod1;//第一次标定日期

    /**
     * Read through checkPeriod1's formatTypeField. It has no label, so it is never shown on its
     * own.
     */
    @BL_Column(name = "CHECK_PERIOD_TYPE_ONE")
    private String checkPeriodType1;//第一次标定日期类型

    /**
     * Second calibration date, with its own type companion, checkPeriodType2. The two dates are
     * independent and neither is derived from the other.
     */
    @LaDate(formatTypeField = "checkPeriodType2")
    @LaFieldName(name = "标定日期2", showId = "checkPeriod2", showStr = "标定日期(2)")
    @BL_Column(name = "CHECK_PERIOD_TWO")
    private String checkPeriod2;//第二次标定日期

    @BL_Column(name = "CHECK_PERIOD_TYPE_TWO")
    private String checkPeriodType2;//第二次标定日期类型

    @LaFieldName(name = "提升机型式", showId = "hoistType")
    @BL_Column(name = "HOIST_TYPE")
    @LaDict(dictCode = "hoist_type")
    private String hoistType;//提升机型式

    /**
     * The fall-arrestor numbers are stored as separate one and two columns, with showStr placing
     * the index in parentheses.
     */
    @LaFieldName(name = "防坠器编号一", showId = "fallArrestorNumOne", showStr = "防坠器编号(一)")
    @BL_Column(name = "FALL_ARRESTOR_NUM_ONE")
    private String fallArrestorNumOne;//防坠器编号(一)

    @LaFieldName(name = "防坠器编号二", showId = "fallArrestorNumTwo", showStr = "防坠器编号(二)")
    @BL_Column(name = "FALL_ARRESTOR_NUM_TWO")
    private String fallArrestorNumTwo;//防坠器编号(二)

    /**
     * Action speeds per cage side. Like the other left/right pairs, the two sides are stored and
     * set separately.
     */
    @LaFieldName(name = "左笼标定动作速度", showId = "leftActionSpeed", showStr = "标定动作速度(左笼)")
    @BL_Column(name = "LEFT_ACTION_SPEED")
    private String leftActionSpeed;//左笼标定动作速度

    @LaFieldName(name = "右笼标定动作速度", showId = "rightActionSpeed", showStr = "标定动作速度(右笼)")
    @BL_Column(name = "RIGHT_ACTION_SPEED")
    private String rightActionSpeed;//右笼标定动作速度

    @LaFieldName(name = "回转角度", showId = "swingAngle")
    @BL_Column(name = "SWING_ANGLE")
    private String swingAngle;//回转角度

    @LaFieldName(name = "回转速度", showId = "slewingSpeed")
    @BL_Column(name = "SLEWING_SPEED")
    private String slewingSpeed;//回转速度

    /**
     * Uses the conductive_way dictionary, shared with minCatConductiveWay and conductiveWay near
     * the end of the class. All three draw their values from the same list.
     */
    @LaDict(dictCode = "conductive_way")
    @LaFieldName(name = "大车导电方式", showId = "maxCatConductiveWay", showStr = "导电方式(大车)")
    @BL_Column(name = "MAX_CAT_CONDUCTIVE_WAY")
    private String maxCatConductiveWay;//大车导电方式

    @LaDict(dictCode = "conductive_way")
    @LaFieldName(name = "小车导电方式", showId = "minCatConductiveWay", showStr = "导电方式(小车)")
    @BL_Column(name = "MIN_CAT_CONDUCTIVE_WAY")
    private String minCatConductiveWay;//小车导电方式

    /**
     * Label 副起升机构额定起重量. The 主起升机构 counterpart is liftingCapacity, declared near the end of the
     * class.
     */
    @LaFieldName(name = "副起升机构额定起重量", showId = "liftingMechanism")
    @BL_Column(name = "LIFTING_MECHANISM")
    private String liftingMechanism;//副起升机构额定起重量

    @LaFieldName(name = "升降设备额定起重量", showId = "liftingEquipmentCapacity")
    @BL_Column(name = "LIFTING_EQUIPMENT_CAPACITY")
    private String liftingEquipmentCapacity;//升降设备额定起重量

    /**
     * One of several height columns: liftingHeight, liftHeight near the end, maxLiftingHeight, and
     * the on-rail and under-rail pair below. Each maps to its own column.
     */
    @LaFieldName(name = "提升高度", showId = "liftingHeight")
    @BL_Column(name = "LIFTING_HEIGHT")
    private String liftingHeight;//提升高度

    /**
     * showStr places 轨上 in parentheses. The under-rail twin follows directly.
     */
    @LaFieldName(name = "起升高度轨上", showId = "liftingHeightOnRail", showStr = "起升高度(轨上)")
    @BL_Column(name = "LIFTING_HEIGHT_ON_RAIL")
    private String liftingHeightOnRail;//起升高度(轨上)

    @LaFieldName(name = "起升高度轨下", showId = "liftingHeightUnderRail", showStr = "起升高度(轨下)")
    @BL_Column(name = "LIFTING_HEIGHT_UNDER_RAIL")
    private String liftingHeightUnderRail;//起升高度(轨下)

    @LaFieldName(name = "防坠装置形式", showId = "safetyDeviceForm")
    @BL_Column(name = "SAFETY_DEVICE_FORM")
    private String safetyDeviceForm;//防坠装置形式

    @LaFieldName(name = "悬吊平台长度", showId = "suspensionPlatformLength")
    @BL_Column(name = "SUSPENSION_PLATFORM_LENGTH")
    private String suspensionPlatformLength;//悬吊平台长度

    /**
     * Tagged with dictionary code suspension_machine_mode. The neighbouring safetyDeviceForm and
     * attachedWallForm are free text.
     */
    @LaFieldName(name = "悬挂机构型式", showId = "suspensionMachineMode")
    @BL_Column(name = "SUSPENSION_MACHINE_MODE")
    @LaDict(dictCode = "suspension_machine_mode")
    private String suspensionMachineMode;//悬挂机构型式

    @LaFieldName(name = "附墙形式", showId = "attachedWallForm")
    @BL_Column(name = "ATTACHED_WALL_FORM")
    private String attachedWallForm;//附墙形式

    @LaFieldName(name = "驱动方式", showId = "driveMethod")
    @BL_Column(name = "DRIVE_METHOD")
    @LaDict(dictCode = "drive_method")
    private String driveMethod;//驱动方式

    @LaFieldName(name = "动力形式", showId = "powerForm")
    @BL_Column(name = "POWER_FORM")
    private String powerForm;//动力形式

    @LaFieldName(name = "架体支承最大跨度", showId = "maximumSpanSupport")
    @BL_Column(name = "MAXIMUM_SPAN_SUPPORT")
    private String maximumSpanSupport;//架体支承最大跨度

    @LaDict(dictCode = "manipulation_method")
    @LaFieldName(name = "操纵方式", showId = "manipulationMethod")
    @BL_Column(name = "MANIPULATION_METHOD")
    private String manipulationMethod;//操纵方式

    @LaFieldName(name = "单体工程高度", showId = "monomerEngineeringHeight")
    @BL_Column(name = "MONOMER_ENGINEERING_HEIGHT")
    private String monomerEngineeringHeight;//单体工程高度

    /**
     * Count with format "#". generalStandardSection and basicSection below are free text with no
     * number tag.
     */
    @LaFieldName(name = "标准节数量", showId = "standardNumber")
    @LaNum(format = "#")
    @BL_Column(name = "STANDARD_NUMBER")
    private String standardNumber;//标准节数量

    @LaFieldName(name = "普通标准节", showId = "generalStandardSection")
    @BL_Column(name = "GENERAL_STANDARD_SECTION")
    private String generalStandardSection;//普通标准节

    @LaFieldName(name = "基础节", showId = "basicSection")
    @BL_Column(name = "BASIC_SECTION")
    private String basicSection;//基础节

    @LaFieldName(name = "现场编号", showId = "siteNo")
    @BL_Column(name = "SITE_NO")
    private String siteNo;//现场编号

    @LaFieldName(name = "内部使用编号", showId = "internalUseNo")
    @BL_Column(name = "INTERNAL_USE_NO")
    private String internalUseNo;//内部使用编号

    @LaFieldName(name = "层站", showId = "layer")
    @LaMerge(fieldArray = {"layer", "station"}, markArray = {"层", "站"}, typeArray = {LaTypeInput.INT, LaTypeInput.INT})
    @BL_Column(name = "FLOOR_LAYER")
    private String layer;//层

    @BL_Column(name = "FLOOR_STATION")
    private String station;//站

    /**
     * Label 使用单位地址, separate from useAddr (使用地址) near the top of the class. The two are distinct
     * columns.
     */
    @LaFieldName(name = "使用单位地址", showId = "projectAddr")
    @BL_Column(name = "PROJECT_ADDR")
    private String projectAddr;//使用单位地址

    @LaFieldName(name = "使用栋号", showId = "useDongNum")
    @BL_Column(name = "USE_DONG_NUM")
    private String useDongNum;//使用栋号

    @LaFieldName(name = "施工地点", showId = "jobLocation")
    @BL_Column(name = "JOB_LOCATION")
    private String jobLocation;//施工地点

    @LaFieldName(name = "设施名称", showId = "facilityName")
    @BL_Column(name = "FACILITY_NAME")
    private String facilityName;//设施名称

    @LaFieldName(name = "单位内编号", showId = "inCompanyNo")
    @BL_Column(name = "IN_COMPANY_NO")
    private String inCompanyNo;//单位内编号

    @LaFieldName(name = "架体分布楼层", showId = "shelvesDistributedFloors")
    @BL_Column(name = "SHELVES_DISTRIBUTED_FLOORS")
    private String shelvesDistributedFloors;//架体分布楼层

    @LaFieldName(name = "提升机编号", showId = "hoistNumber")
    @BL_Column(name = "HOIST_NUMBER")
    private String hoistNumber;//提升机编号

    @LaFieldName(name = "架体型式", showId = "frameType")
    @BL_Column(name = "FRAME_TYPE")
    private String frameType;//架体型式

    /**
     * The column string PROFESSIONAL_SUB_CONTRACTORS splits SUB from CONTRACTORS, unlike the field
     * name.
     */
    @LaFieldName(name = "专业分包单位", showId = "professionalSubcontractors")
    @BL_Column(name = "PROFESSIONAL_SUB_CONTRACTORS")
    private String professionalSubcontractors;//专业分包单位

    @LaFieldName(name = "防爆标志", showId = "proofSign")
    @BL_Column(name = "PROOF_SIGN")
    private String proofSign;//防爆标志

    @LaFieldName(name = "架体鉴定(评估)部门及证书编号", showId = "shelfIdentificationNo")
    @BL_Column(name = "SHELF_IDENTIFICATION_NO")
    private String shelfIdentificationNo;//架体鉴定(评估)部门及证书编号

    /**
     * Carries the 使用单位信用代码 label. The unlabelled propertyCompanyCreditCode near the top maps to a
     * different column.
     */
    @LaFieldName(name = "使用单位信用代码", showId = "useUnitCode")
    @BL_Column(name = "USE_UNIT_CODE")
    private String useUnitCode;//使用单位信用代码

    @LaFieldName(name = "运行速度", showId = "runSpeed")
    @BL_Column(name = "RUN_SPEED")
    private String runSpeed;//运行速度

    /**
     * The field name has AllSubcontractors, while the column is PROFESSIONAL_ALL_CONTRACTORS. Only
     * the annotation string ties the two together.
     */
    @LaFieldName(name = "专业总包单位", showId = "professionalAllSubcontractors")
    @BL_Column(name = "PROFESSIONAL_ALL_CONTRACTORS")
    private String professionalAllSubcontractors;//专业总包单位

    /**
     * Getters return the field directly with no defaulting. A column never set reads back as null,
     * and numeric or date values come back as the raw String.
     */
    public String getAmplitudeMethod() {
        return amplitudeMethod;
    }

    public String getAttachedDeviceName() {
        return attachedDeviceName;
    }

    public String getAttachedWallForm() {
        return attachedWallForm;
    }

    public String getAttachmentForm() {
        return attachmentForm;
    }

    public String getAverageLuffingSpeed() {
        return averageLuffingSpeed;
    }

    public String getBasicForm() {
        return basicForm;
    }

    public String getBasicSection() {
        return basicSection;
    }

    public String getBobNum() {
        return bobNum;
    }

    public String getBobWeight() {
        return bobWeight;
    }

    public String getBoomLuffingTime() {
        return boomLuffingTime;
    }

    public String getCalibrationPeriodLeft() {
        return calibrationPeriodLeft;
    }

    /**
     * Returns only the type companion. Callers that need the date must also call
     * getCalibrationPeriodLeft.
     */
    public String getCalibrationPeriodLeftType() {
        return calibrationPeriodLeftType;
    }

    public String getCalibrationPeriodRight() {
        return calibrationPeriodRight;
    }

    public String getCalibrationPeriodRightType() {
        return calibrationPeriodRightType;
    }

    public String getCapacity() {
        return capacity;
    }

    public String getCarWorkingStroke() {
        return carWorkingStroke;
    }

    public String getCheckDeviceState() {
        return checkDeviceState;
    }

    public String getCheckFloor() {
        return checkFloor;
    }

    public String getCheckHeight() {
        return checkHeight;
    }

    public String getCheckInstallHeight() {
        return checkInstallHeight;
    }

    public String getCheckMountAttachedNum() {
        return checkMountAttachedNum;
    }

    public String getCheckOpportunity() {
        return checkOpportunity;
    }

    /**
     * Returns the stored text of the first calibration date. Its format type comes separately from
     * getCheckPeriodType1.
     */
    public String getCheckPeriod1() {
        return checkPeriod1;
    }

    public String getCheckPeriod2() {
        return checkPeriod2;
    }

    public String getCheckPeriodType1() {
        return checkPeriodType1;
    }

    public String getCheckPeriodType2() {
        return checkPeriodType2;
    }

    public String getCheckingTowerHeight() {
        return checkingTowerHeight;
    }

    /**
     * Reads a field declared at the end of the class, after all the setters. Java resolves it
     * regardless of where the field is placed.
     */
    public String getConductionSide() {
        return conductionSide;
    }

    public String getConductiveWay() {
        return conductiveWay;
    }

    public String getCounterWeightMass() {
        return counterWeightMass;
    }

    public String getCranePositionNo() {
        return cranePositionNo;
    }

    public String getDerrickingSpeed() {
        return derrickingSpeed;
    }

    public String getDesignUseAge() {
        return designUseAge;
    }

    public String getDeviceLinkMan() {
        return deviceLinkMan;
    }

    public String getDeviceLinkPhone() {
        return deviceLinkPhone;
    }

    /**
     * Returns the value tagged with the qzsb_name dictionary. getDeviceNameString returns the
     * separate free-text field with the same label.
     */
    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceNameString() {
        return deviceNameString;
    }

    public String getDeviceRegCode() {
        return deviceRegCode;
    }

    public String getDeviceSign() {
        return deviceSign;
    }

    public String getDeviceUseDate() {
        return deviceUseDate;
    }

    public String getDeviceUseDateType() {
        return deviceUseDateType;
    }

    public String getDeviceWay() {
        return deviceWay;
    }

    public String getDriveMethod() {
        return driveMethod;
    }

    public String getEntrustingUnit() {
        return entrustingUnit;
    }

    public String getFacilityName() {
        return facilityName;
    }

    public String getFallArrestorNumOne() {
        return fallArrestorNumOne;
    }

    public String getFallArrestorNumTwo() {
        return fallArrestorNumTwo;
    }

    public String getFixedFetchDevice() {
        return fixedFetchDevice;
    }

    public String getFrameHeight() {
        return frameHeight;
    }

    public String getFrameMaxSpan() {
        return frameMaxSpan;
    }

    public String getFrameState() {
        return frameState;
    }

    public String getFrameType() {
        return frameType;
    }

    public String getFrameWidth() {
        return frameWidth;
    }

    public String getFreeHeight() {
        return freeHeight;
    }

    public String getGauge() {
        return gauge;
    }

    public String getGeneralStandardSection() {
        return generalStandardSection;
    }

    public String getHangingPoint() {
        return hangingPoint;
    }

    public String getHoistNumber() {
        return hoistNumber;
    }

    public String getHoistType() {
        return hoistType;
    }

    public String getHoistingSpeed() {
        return hoistingSpeed;
    }

    public String getInCompanyNo() {
        return inCompanyNo;
    }

    public String getInstallAmplitude() {
        return installAmplitude;
    }

    public String getInstallCompany() {
        return installCompany;
    }

    public String getInstallDirector() {
        return installDirector;
    }

    public String getInstallForm() {
        return installForm;
    }

    public String getInstallPosition() {
        return installPosition;
    }

    public String getInstallToldDate() {
        return installToldDate;
    }

    public String getInstallToldDateType() {
        return installToldDateType;
    }

    public String getInstallWallNum() {
        return installWallNum;
    }

    public String getInternalUseNo() {
        return internalUseNo;
    }

    public String getIsHeavyLiftMachinery() {
        return isHeavyLiftMachinery;
    }

    public String getIsLiftMoltenMetal() {
        return isLiftMoltenMetal;
    }

    public String getJobLocation() {
        return jobLocation;
    }

    /**
     * Returns only the layer half of the merged pair. getStation reads the other half from its own
     * field.
     */
    public String getLayer() {
        return layer;
    }

    public String getLeftActionSpeed() {
        return leftActionSpeed;
    }

    public String getLeftCalibrationDate() {
        return leftCalibrationDate;
    }

    public String getLeftSafetyDeviceModel() {
        return leftSafetyDeviceModel;
    }

    public String getLeftSafetyDeviceNum() {
        return leftSafetyDeviceNum;
    }

    public String getLeftSafetyLockNum() {
        return leftSafetyLockNum;
    }

    public String getLfftSafetyLockLastDate() {
        return lfftSafetyLockLastDate;
    }

    public String getLicensePlateNumber() {
        return licensePlateNumber;
    }

    public String getLiftHeight() {
        return liftHeight;
    }

    public String getLiftMoment() {
        return liftMoment;
    }

    public String getLiftSpeed() {
        return liftSpeed;
    }

    public String getLiftingCapacity() {
        return liftingCapacity;
    }

    public String getLiftingEquipmentCapacity() {
        return liftingEquipmentCapacity;
    }

    public String getLiftingHeight() {
        return liftingHeight;
    }

    public String getLiftingHeightOnRail() {
        return liftingHeightOnRail;
    }

    public String getLiftingHeightUnderRail() {
        return liftingHeightUnderRail;
    }

    public String getLiftingMechanism() {
        return liftingMechanism;
    }

    public String getMainArmFullyExtended() {
        return mainArmFullyExtended;
    }

    public String getMainGirderForm() {
        return mainGirderForm;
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

    public String getMakeLicense() {
        return makeLicense;
    }

    public String getManipulationMethod() {
        return manipulationMethod;
    }

    public String getMaxAmplitude() {
        return maxAmplitude;
    }

    public String getMaxCarRunSpeed() {
        return maxCarRunSpeed;
    }

    public String getMaxCatConductiveWay() {
        return maxCatConductiveWay;
    }

    public String getMaxFreeHeight() {
        return maxFreeHeight;
    }

    public String getMaxLiftingCapacity() {
        return maxLiftingCapacity;
    }

    public String getMaxLiftingHeight() {
        return maxLiftingHeight;
    }

    public String getMaxLiftingMoment() {
        return maxLiftingMoment;
    }

    public String getMaxLiftingSpeed() {
        return maxLiftingSpeed;
    }

    public String getMaxRatedLiftWeight() {
        return maxRatedLiftWeight;
    }

    public String getMaxRotationSpeed() {
        return maxRotationSpeed;
    }

    public String getMaxTateLifeTorque() {
        return maxTateLifeTorque;
    }

    public String getMaxWorkRange() {
        return maxWorkRange;
    }

    public String getMaxWorkRangeRatedLiftWeight() {
        return maxWorkRangeRatedLiftWeight;
    }

    public String getMaximumIndependentHeigh() {
        return maximumIndependentHeigh;
    }

    public String getMaximumSpanSupport() {
        return maximumSpanSupport;
    }

    public String getMinCarRunSpeed() {
        return minCarRunSpeed;
    }

    public String getMinCatConductiveWay() {
        return minCatConductiveWay;
    }

    public String getMinCatWay() {
        return minCatWay;
    }

    public String getMinRatedLiftWeight() {
        return minRatedLiftWeight;
    }

    public String getModel() {
        return model;
    }

    public String getMonomerEngineeringHeight() {
        return monomerEngineeringHeight;
    }

    /**
     * The stored value has no label and is not interpreted anywhere in this class.
     */
    public String getNeedShowFields() {
        return needShowFields;
    }

    public String getNoConductionSide() {
        return noConductionSide;
    }

    public String getNominalLiftMoment() {
        return nominalLiftMoment;
    }

    public String getOtherMainParam() {
        return otherMainParam;
    }

    public String getOwnerShipRegisterNo() {
        return ownerShipRegisterNo;
    }

    public String getPowerForm() {
        return powerForm;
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

    public String getProducerDateType() {
        return producerDateType;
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

    public String getProductivity() {
        return productivity;
    }

    public String getProfessionalAllSubcontractors() {
        return professionalAllSubcontractors;
    }

    public String getProfessionalSubcontractors() {
        return professionalSubcontractors;
    }

    public String getProjectAddr() {
        return projectAddr;
    }

    /**
     * Also read by reInitInfoByCheckPlan to decide whether the plan's project name may be copied
     * in.
     */
    public String getProjectName() {
        return projectName;
    }

    public String getProofSign() {
        return proofSign;
    }

    public String getPropertyCompanyCreditCode() {
        return propertyCompanyCreditCode;
    }

    /**
     * Also read by reInitInfoByCheckPlan, which copies the plan's value only when this getter
     * returns a blank value.
     */
    public String getPropertyCompanyName() {
        return propertyCompanyName;
    }

    public String getPropertyRightNo() {
        return propertyRightNo;
    }

    public String getPropertyRightUnit() {
        return propertyRightUnit;
    }

    public String getRatedCrewNum() {
        return ratedCrewNum;
    }

    public String getRatedLiftCapacity() {
        return ratedLiftCapacity;
    }

    public String getRatedLiftSpeed() {
        return ratedLiftSpeed;
    }

    public String getRatedLiftTorque() {
        return ratedLiftTorque;
    }

    public String getRatedLiftWeight() {
        return ratedLiftWeight;
    }

    public String getRatedLoad() {
        return ratedLoad;
    }

    public String getRatedSpeed() {
        return ratedSpeed;
    }

    public String getRemakeCompanyName() {
        return remakeCompanyName;
    }

    public String getReservationNum() {
        return reservationNum;
    }

    public String getRightActionSpeed() {
        return rightActionSpeed;
    }

    public String getRightCalibrationDate() {
        return rightCalibrationDate;
    }

    public String getRightSafetyDeviceModel() {
        return rightSafetyDeviceModel;
    }

    public String getRightSafetyDeviceNum() {
        return rightSafetyDeviceNum;
    }

    public String getRightSafetyLockLastDate() {
        return rightSafetyLockLastDate;
    }

    public String getRightSafetyLockNum() {
        return rightSafetyLockNum;
    }

    public String getRunSpeed() {
        return runSpeed;
    }

    public String getSafetyDeviceForm() {
        return safetyDeviceForm;
    }

    public String getSafetyLockTheLeft() {
        return safetyLockTheLeft;
    }

    public String getSafetyLockTheRight() {
        return safetyLockTheRight;
    }

    public String getSection() {
        return section;
    }

    public String getServiceLifeTo() {
        return serviceLifeTo;
    }

    public String getShelfIdentificationNo() {
        return shelfIdentificationNo;
    }

    public String getShelvesDistributedFloors() {
        return shelvesDistributedFloors;
    }

    public String getSiteNo() {
        return siteNo;
    }

    public String getSlewingSpeed() {
        return slewingSpeed;
    }

    public String getSpan() {
        return span;
    }

    public String getSpanNum() {
        return spanNum;
    }

    public String getSpreader() {
        return spreader;
    }

    public String getStandardFloorHeight() {
        return standardFloorHeight;
    }

    public String getStandardNumber() {
        return standardNumber;
    }

    public String getStandardSection() {
        return standardSection;
    }

    public String getStandardSpecification() {
        return standardSpecification;
    }

    public String getStation() {
        return station;
    }

    public String getStructuralFeature() {
        return structuralFeature;
    }

    public String getSupervisionUnit() {
        return supervisionUnit;
    }

    public String getSuspensionMachineMode() {
        return suspensionMachineMode;
    }

    public String getSuspensionPlatformLength() {
        return suspensionPlatformLength;
    }

    public String getSwingAngle() {
        return swingAngle;
    }

    /**
     * Plain accessor for an unlabelled column. This class attaches no meaning to the value.
     */
    public String getTjcpbpgd() {
        return tjcpbpgd;
    }

    public String getTowerStructure() {
        return towerStructure;
    }

    public String getUnitLoad() {
        return unitLoad;
    }

    public String getUseAddr() {
        return useAddr;
    }

    public String getUseDongNum() {
        return useDongNum;
    }

    public String getUseUnitCode() {
        return useUnitCode;
    }

    /**
     * Accessor spelled to match the field. Reflection- or name-based lookups must use getUseYaer
     * as written.
     */
    public String getUseYaer() {
        return useYaer;
    }

    public String getWalkingSpeed() {
        return walkingSpeed;
    }

    public String getWorkAmplitude() {
        return workAmplitude;
    }

    public String getWorkEnvironment() {
        return workEnvironment;
    }

    public String getWorkLevel() {
        return workLevel;
    }

    public String getXcbfdtjzdbfsd() {
        return xcbfdtjzdbfsd;
    }

    /**
     * 用检测计划中的数据补全当前为空的字段
     */
    public AL_DeviceLgdPojo reInitInfoByCheckPlan(AL_CheckPlanPojo checkPlanPojo) {
        if (checkPlanPojo == null) {
            return this;
        }
        // The plan's id is a string parsed with LbStrUtil.getLongFromStr and copied only if it
        // parses above zero while the local Long id is null or at most zero. Examples: plan "42"
        // with a local null gives 42; the same plan with a local 7 keeps 7; plan "0" changes
        // nothing. The parse runs twice, once for the test and once for the value.
        if (LbStrUtil.getLongFromStr(checkPlanPojo.getDeviceId()) > 0 && (getDeviceId() == null || getDeviceId() <= 0)) {
            setDeviceId(LbStrUtil.getLongFromStr(checkPlanPojo.getDeviceId()));
        }
        // ownerType, deviceType and deviceVariety follow one pattern: the plan value must pass
        // isNotBlank and the local value must pass isBlank. A local value that isBlank rejects is
        // therefore never overwritten, whatever the plan holds.
        if (LbStrUtil.isNotBlank(checkPlanPojo.getOwnerType()) && LbStrUtil.isBlank(getOwnerType())) {
            setOwnerType(checkPlanPojo.getOwnerType());
        }
        // Same blank-only rule as ownerType. No step reads a field set by an earlier step, so the
        // order of these blocks does not change the result.
        if (LbStrUtil.isNotBlank(checkPlanPojo.getDeviceType()) && LbStrUtil.isBlank(getDeviceType())) {
            setDeviceType(checkPlanPojo.getDeviceType());
        }
        // Blank-only copy of the variety. The plan value must pass isNotBlank, so an empty plan
        // never wipes out a local value.
        if (LbStrUtil.isNotBlank(checkPlanPojo.getDeviceVariety()) && LbStrUtil.isBlank(getDeviceVariety())) {
            setDeviceVariety(checkPlanPojo.getDeviceVariety());
        }
        // Of this class's own fields, only propertyCompanyName and projectName are filled.
        // Everything else, such as propertyRightUnit or useAddr, stays as it is even when blank.
        if (LbStrUtil.isNotBlank(checkPlanPojo.getPropertyCompanyName()) && LbStrUtil.isBlank(getPropertyCompanyName())) {
            setPropertyCompanyName(checkPlanPojo.getPropertyCompanyName());
        }
        // Last of the six copies. Like the others it goes through the public setter, so the plan's
        // string is stored without trimming.
        if (LbStrUtil.isNotBlank(checkPlanPojo.getProjectName()) && LbStrUtil.isBlank(getProjectName())) {
            setProjectName(checkPlanPojo.getProjectName());
        }
        // Returns this same object, not a copy, so the caller's reference already holds every
        // value that was filled.
        return this;
    }

    /**
     * Setters store the argument as given, with no trimming, parsing or null check. Passing null
     * resets the field to null, and no annotation rule is enforced here.
     */
    public void setAmplitudeMethod(String amplitudeMethod) {
        this.amplitudeMethod = amplitudeMethod;
    }

    public void setAttachedDeviceName(String attachedDeviceName) {
        this.attachedDeviceName = attachedDeviceName;
    }

    public void setAttachedWallForm(String attachedWallForm) {
        this.attachedWallForm = attachedWallForm;
    }

    public void setAttachmentForm(String attachmentForm) {
        this.attachmentForm = attachmentForm;
    }

    public void setAverageLuffingSpeed(String averageLuffingSpeed) {
        this.averageLuffingSpeed = averageLuffingSpeed;
    }

    public void setBasicForm(String basicForm) {
        this.basicForm = basicForm;
    }

    public void setBasicSection(String basicSection) {
        this.basicSection = basicSection;
    }

    public void setBobNum(String bobNum) {
        this.bobNum = bobNum;
    }

    public void setBobWeight(String bobWeight) {
        this.bobWeight = bobWeight;
    }

    public void setBoomLuffingTime(String boomLuffingTime) {
        this.boomLuffingTime = boomLuffingTime;
    }

    public void setCalibrationPeriodLeft(String calibrationPeriodLeft) {
        this.calibrationPeriodLeft = calibrationPeriodLeft;
    }

    /**
     * Setting a date does not touch its format type, and setting the type does not touch the date.
     * The caller has to keep the two in step.
     */
    public void setCalibrationPeriodLeftType(String calibrationPeriodLeftType) {
        this.calibrationPeriodLeftType = calibrationPeriodLeftType;
    }

    public void setCalibrationPeriodRight(String calibrationPeriodRight) {
        this.calibrationPeriodRight = calibrationPeriodRight;
    }

    public void setCalibrationPeriodRightType(String calibrationPeriodRightType) {
        this.calibrationPeriodRightType = calibrationPeriodRightType;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public void setCarWorkingStroke(String carWorkingStroke) {
        this.carWorkingStroke = carWorkingStroke;
    }

    public void setCheckDeviceState(String checkDeviceState) {
        this.checkDeviceState = checkDeviceState;
    }

    public void setCheckFloor(String checkFloor) {
        this.checkFloor = checkFloor;
    }

    public void setCheckHeight(String checkHeight) {
        this.checkHeight = checkHeight;
    }

    public void setCheckInstallHeight(String checkInstallHeight) {
        this.checkInstallHeight = checkInstallHeight;
    }

    public void setCheckMountAttachedNum(String checkMountAttachedNum) {
        this.checkMountAttachedNum = checkMountAttachedNum;
    }

    public void setCheckOpportunity(String checkOpportunity) {
        this.checkOpportunity = checkOpportunity;
    }

    /**
     * Stores the first calibration date only. checkPeriodType1 must be set on its own if the
     * format type changes.
     */
    public void setCheckPeriod1(String checkPeriod1) {
        this.checkPeriod1 = checkPeriod1;
    }

    public void setCheckPeriod2(String checkPeriod2) {
        this.checkPeriod2 = checkPeriod2;
    }

    public void setCheckPeriodType1(String checkPeriodType1) {
        this.checkPeriodType1 = checkPeriodType1;
    }

    public void setCheckPeriodType2(String checkPeriodType2) {
        this.checkPeriodType2 = checkPeriodType2;
    }

    public void setCheckingTowerHeight(String checkingTowerHeight) {
        this.checkingTowerHeight = checkingTowerHeight;
    }

    public void setConductionSide(String conductionSide) {
        this.conductionSide = conductionSide;
    }

    public void setConductiveWay(String conductiveWay) {
        this.conductiveWay = conductiveWay;
    }

    public void setCounterWeightMass(String counterWeightMass) {
        this.counterWeightMass = counterWeightMass;
    }

    public void setCranePositionNo(String cranePositionNo) {
        this.cranePositionNo = cranePositionNo;
    }

    public void setDerrickingSpeed(String derrickingSpeed) {
        this.derrickingSpeed = derrickingSpeed;
    }

    public void setDesignUseAge(String designUseAge) {
        this.designUseAge = designUseAge;
    }

    public void setDeviceLinkMan(String deviceLinkMan) {
        this.deviceLinkMan = deviceLinkMan;
    }

    public void setDeviceLinkPhone(String deviceLinkPhone) {
        this.deviceLinkPhone = deviceLinkPhone;
    }

    /**
     * Sets the dictionary-backed device name only. deviceNameString stays unchanged.
     */
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceNameString(String deviceNameString) {
        this.deviceNameString = deviceNameString;
    }

    public void setDeviceRegCode(String deviceRegCode) {
        this.deviceRegCode = deviceRegCode;
    }

    public void setDeviceSign(String deviceSign) {
        this.deviceSign = deviceSign;
    }

    public void setDeviceUseDate(String deviceUseDate) {
        this.deviceUseDate = deviceUseDate;
    }

    public void setDeviceUseDateType(String deviceUseDateType) {
        this.deviceUseDateType = deviceUseDateType;
    }

    public void setDeviceWay(String deviceWay) {
        this.deviceWay = deviceWay;
    }

    public void setDriveMethod(String driveMethod) {
        this.driveMethod = driveMethod;
    }

    public void setEntrustingUnit(String entrustingUnit) {
        this.entrustingUnit = entrustingUnit;
    }

    public void setFacilityName(String facilityName) {
        this.facilityName = facilityName;
    }

    public void setFallArrestorNumOne(String fallArrestorNumOne) {
        this.fallArrestorNumOne = fallArrestorNumOne;
    }

    public void setFallArrestorNumTwo(String fallArrestorNumTwo) {
        this.fallArrestorNumTwo = fallArrestorNumTwo;
    }

    public void setFixedFetchDevice(String fixedFetchDevice) {
        this.fixedFetchDevice = fixedFetchDevice;
    }

    public void setFrameHeight(String frameHeight) {
        this.frameHeight = frameHeight;
    }

    public void setFrameMaxSpan(String frameMaxSpan) {
        this.frameMaxSpan = frameMaxSpan;
    }

    public void setFrameState(String frameState) {
        this.frameState = frameState;
    }

    public void setFrameType(String frameType) {
        this.frameType = frameType;
    }

    public void setFrameWidth(String frameWidth) {
        this.frameWidth = frameWidth;
    }

    public void setFreeHeight(String freeHeight) {
        this.freeHeight = freeHeight;
    }

    public void setGauge(String gauge) {
        this.gauge = gauge;
    }

    public void setGeneralStandardSection(String generalStandardSection) {
        this.generalStandardSection = generalStandardSection;
    }

    public void setHangingPoint(String hangingPoint) {
        this.hangingPoint = hangingPoint;
    }

    public void setHoistNumber(String hoistNumber) {
        this.hoistNumber = hoistNumber;
    }

    public void setHoistType(String hoistType) {
        this.hoistType = hoistType;
    }

    public void setHoistingSpeed(String hoistingSpeed) {
        this.hoistingSpeed = hoistingSpeed;
    }

    public void setInCompanyNo(String inCompanyNo) {
        this.inCompanyNo = inCompanyNo;
    }

    public void setInstallAmplitude(String installAmplitude) {
        this.installAmplitude = installAmplitude;
    }

    public void setInstallCompany(String installCompany) {
        this.installCompany = installCompany;
    }

    public void setInstallDirector(String installDirector) {
        this.installDirector = installDirector;
    }

    public void setInstallForm(String installForm) {
        this.installForm = installForm;
    }

    public void setInstallPosition(String installPosition) {
        this.installPosition = installPosition;
    }

    public void setInstallToldDate(String installToldDate) {
        this.installToldDate = installToldDate;
    }

    /**
     * Updates the type named by installToldDate's formatTypeField, leaving the date itself
     * unchanged.
     */
    public void setInstallToldDateType(String installToldDateType) {
        this.installToldDateType = installToldDateType;
    }

    public void setInstallWallNum(String installWallNum) {
        this.installWallNum = installWallNum;
    }

    public void setInternalUseNo(String internalUseNo) {
        this.internalUseNo = internalUseNo;
    }

    public void setIsHeavyLiftMachinery(String isHeavyLiftMachinery) {
        this.isHeavyLiftMachinery = isHeavyLiftMachinery;
    }

    public void setIsLiftMoltenMetal(String isLiftMoltenMetal) {
        this.isLiftMoltenMetal = isLiftMoltenMetal;
    }

    public void setJobLocation(String jobLocation) {
        this.jobLocation = jobLocation;
    }

    public void setLayer(String layer) {
        this.layer = layer;
    }

    public void setLeftActionSpeed(String leftActionSpeed) {
        this.leftActionSpeed = leftActionSpeed;
    }

    public void setLeftCalibrationDate(String leftCalibrationDate) {
        this.leftCalibrationDate = leftCalibrationDate;
    }

    public void setLeftSafetyDeviceModel(String leftSafetyDeviceModel) {
        this.leftSafetyDeviceModel = leftSafetyDeviceModel;
    }

    public void setLeftSafetyDeviceNum(String leftSafetyDeviceNum) {
        this.leftSafetyDeviceNum = leftSafetyDeviceNum;
    }

    public void setLeftSafetyLockNum(String leftSafetyLockNum) {
        this.leftSafetyLockNum = leftSafetyLockNum;
    }

    public void setLfftSafetyLockLastDate(String lfftSafetyLockLastDate) {
        this.lfftSafetyLockLastDate = lfftSafetyLockLastDate;
    }

    public void setLicensePlateNumber(String licensePlateNumber) {
        this.licensePlateNumber = licensePlateNumber;
    }

    public void setLiftHeight(String liftHeight) {
        this.liftHeight = liftHeight;
    }

    public void setLiftMoment(String liftMoment) {
        this.liftMoment = liftMoment;
    }

    public void setLiftSpeed(String liftSpeed) {
        this.liftSpeed = liftSpeed;
    }

    public void setLiftingCapacity(String liftingCapacity) {
        this.liftingCapacity = liftingCapacity;
    }

    public void setLiftingEquipmentCapacity(String liftingEquipmentCapacity) {
        this.liftingEquipmentCapacity = liftingEquipmentCapacity;
    }

    public void setLiftingHeight(String liftingHeight) {
        this.liftingHeight = liftingHeight;
    }

    public void setLiftingHeightOnRail(String liftingHeightOnRail) {
        this.liftingHeightOnRail = liftingHeightOnRail;
    }

    public void setLiftingHeightUnderRail(String liftingHeightUnderRail) {
        this.liftingHeightUnderRail = liftingHeightUnderRail;
    }

    public void setLiftingMechanism(String liftingMechanism) {
        this.liftingMechanism = liftingMechanism;
    }

    public void setMainArmFullyExtended(String mainArmFullyExtended) {
        this.mainArmFullyExtended = mainArmFullyExtended;
    }

    public void setMainGirderForm(String mainGirderForm) {
        this.mainGirderForm = mainGirderForm;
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

    public void setMakeLicense(String makeLicense) {
        this.makeLicense = makeLicense;
    }

    public void setManipulationMethod(String manipulationMethod) {
        this.manipulationMethod = manipulationMethod;
    }

    public void setMaxAmplitude(String maxAmplitude) {
        this.maxAmplitude = maxAmplitude;
    }

    public void setMaxCarRunSpeed(String maxCarRunSpeed) {
        this.maxCarRunSpeed = maxCarRunSpeed;
    }

    public void setMaxCatConductiveWay(String maxCatConductiveWay) {
        this.maxCatConductiveWay = maxCatConductiveWay;
    }

    public void setMaxFreeHeight(String maxFreeHeight) {
        this.maxFreeHeight = maxFreeHeight;
    }

    public void setMaxLiftingCapacity(String maxLiftingCapacity) {
        this.maxLiftingCapacity = maxLiftingCapacity;
    }

    public void setMaxLiftingHeight(String maxLiftingHeight) {
        this.maxLiftingHeight = maxLiftingHeight;
    }

    public void setMaxLiftingMoment(String maxLiftingMoment) {
        this.maxLiftingMoment = maxLiftingMoment;
    }

    public void setMaxLiftingSpeed(String maxLiftingSpeed) {
        this.maxLiftingSpeed = maxLiftingSpeed;
    }

    public void setMaxRatedLiftWeight(String maxRatedLiftWeight) {
        this.maxRatedLiftWeight = maxRatedLiftWeight;
    }

    public void setMaxRotationSpeed(String maxRotationSpeed) {
        this.maxRotationSpeed = maxRotationSpeed;
    }

    public void setMaxTateLifeTorque(String maxTateLifeTorque) {
        this.maxTateLifeTorque = maxTateLifeTorque;
    }

    public void setMaxWorkRange(String maxWorkRange) {
        this.maxWorkRange = maxWorkRange;
    }

    public void setMaxWorkRangeRatedLiftWeight(String maxWorkRangeRatedLiftWeight) {
        this.maxWorkRangeRatedLiftWeight = maxWorkRangeRatedLiftWeight;
    }

    public void setMaximumIndependentHeigh(String maximumIndependentHeigh) {
        this.maximumIndependentHeigh = maximumIndependentHeigh;
    }

    public void setMaximumSpanSupport(String maximumSpanSupport) {
        this.maximumSpanSupport = maximumSpanSupport;
    }

    public void setMinCarRunSpeed(String minCarRunSpeed) {
        this.minCarRunSpeed = minCarRunSpeed;
    }

    public void setMinCatConductiveWay(String minCatConductiveWay) {
        this.minCatConductiveWay = minCatConductiveWay;
    }

    public void setMinCatWay(String minCatWay) {
        this.minCatWay = minCatWay;
    }

    public void setMinRatedLiftWeight(String minRatedLiftWeight) {
        this.minRatedLiftWeight = minRatedLiftWeight;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setMonomerEngineeringHeight(String monomerEngineeringHeight) {
        this.monomerEngineeringHeight = monomerEngineeringHeight;
    }

    /**
     * Stores the value unchanged. This class neither reads nor checks it.
     */
    public void setNeedShowFields(String needShowFields) {
        this.needShowFields = needShowFields;
    }

    public void setNoConductionSide(String noConductionSide) {
        this.noConductionSide = noConductionSide;
    }

    public void setNominalLiftMoment(String nominalLiftMoment) {
        this.nominalLiftMoment = nominalLiftMoment;
    }

    public void setOtherMainParam(String otherMainParam) {
        this.otherMainParam = otherMainParam;
    }

    public void setOwnerShipRegisterNo(String ownerShipRegisterNo) {
        this.ownerShipRegisterNo = ownerShipRegisterNo;
    }

    public void setPowerForm(String powerForm) {
        this.powerForm = powerForm;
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

    public void setProducerDateType(String producerDateType) {
        this.producerDateType = producerDateType;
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

    public void setProductivity(String productivity) {
        this.productivity = productivity;
    }

    public void setProfessionalAllSubcontractors(String professionalAllSubcontractors) {
        this.professionalAllSubcontractors = professionalAllSubcontractors;
    }

    public void setProfessionalSubcontractors(String professionalSubcontractors) {
        this.professionalSubcontractors = professionalSubcontractors;
    }

    public void setProjectAddr(String projectAddr) {
        this.projectAddr = projectAddr;
    }

    /**
     * Also called by reInitInfoByCheckPlan, which passes the plan's project name only when the
     * current value is blank.
     */
    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProofSign(String proofSign) {
        this.proofSign = proofSign;
    }

    public void setPropertyCompanyCreditCode(String propertyCompanyCreditCode) {
        this.propertyCompanyCreditCode = propertyCompanyCreditCode;
    }

    /**
     * Also called by reInitInfoByCheckPlan under the same blank-only rule.
     */
    public void setPropertyCompanyName(String propertyCompanyName) {
        this.propertyCompanyName = propertyCompanyName;
    }

    public void setPropertyRightNo(String propertyRightNo) {
        this.propertyRightNo = propertyRightNo;
    }

    public void setPropertyRightUnit(String propertyRightUnit) {
        this.propertyRightUnit = propertyRightUnit;
    }

    public void setRatedCrewNum(String ratedCrewNum) {
        this.ratedCrewNum = ratedCrewNum;
    }

    public void setRatedLiftCapacity(String ratedLiftCapacity) {
        this.ratedLiftCapacity = ratedLiftCapacity;
    }

    public void setRatedLiftSpeed(String ratedLiftSpeed) {
        this.ratedLiftSpeed = ratedLiftSpeed;
    }

    public void setRatedLiftTorque(String ratedLiftTorque) {
        this.ratedLiftTorque = ratedLiftTorque;
    }

    public void setRatedLiftWeight(String ratedLiftWeight) {
        this.ratedLiftWeight = ratedLiftWeight;
    }

    public void setRatedLoad(String ratedLoad) {
        this.ratedLoad = ratedLoad;
    }

    public void setRatedSpeed(String ratedSpeed) {
        this.ratedSpeed = ratedSpeed;
    }

    public void setRemakeCompanyName(String remakeCompanyName) {
        this.remakeCompanyName = remakeCompanyName;
    }

    public void setReservationNum(String reservationNum) {
        this.reservationNum = reservationNum;
    }

    public void setRightActionSpeed(String rightActionSpeed) {
        this.rightActionSpeed = rightActionSpeed;
    }

    public void setRightCalibrationDate(String rightCalibrationDate) {
        this.rightCalibrationDate = rightCalibrationDate;
    }

    public void setRightSafetyDeviceModel(String rightSafetyDeviceModel) {
        this.rightSafetyDeviceModel = rightSafetyDeviceModel;
    }

    public void setRightSafetyDeviceNum(String rightSafetyDeviceNum) {
        this.rightSafetyDeviceNum = rightSafetyDeviceNum;
    }

    public void setRightSafetyLockLastDate(String rightSafetyLockLastDate) {
        this.rightSafetyLockLastDate = rightSafetyLockLastDate;
    }

    public void setRightSafetyLockNum(String rightSafetyLockNum) {
        this.rightSafetyLockNum = rightSafetyLockNum;
    }

    public void setRunSpeed(String runSpeed) {
        this.runSpeed = runSpeed;
    }

    public void setSafetyDeviceForm(String safetyDeviceForm) {
        this.safetyDeviceForm = safetyDeviceForm;
    }

    public void setSafetyLockTheLeft(String safetyLockTheLeft) {
        this.safetyLockTheLeft = safetyLockTheLeft;
    }

    public void setSafetyLockTheRight(String safetyLockTheRight) {
        this.safetyLockTheRight = safetyLockTheRight;
    }

    public void setSection(String section) {
        this.section = section;
    }

    /**
     * Stores a date value that has no companion format field. The text is kept exactly as passed.
     */
    public void setServiceLifeTo(String serviceLifeTo) {
        this.serviceLifeTo = serviceLifeTo;
    }

    public void setShelfIdentificationNo(String shelfIdentificationNo) {
        this.shelfIdentificationNo = shelfIdentificationNo;
    }

    public void setShelvesDistributedFloors(String shelvesDistributedFloors) {
        this.shelvesDistributedFloors = shelvesDistributedFloors;
    }

    public void setSiteNo(String siteNo) {
        this.siteNo = siteNo;
    }

    public void setSlewingSpeed(String slewingSpeed) {
        this.slewingSpeed = slewingSpeed;
    }

    public void setSpan(String span) {
        this.span = span;
    }

    public void setSpanNum(String spanNum) {
        this.spanNum = spanNum;
    }

    public void setSpreader(String spreader) {
        this.spreader = spreader;
    }

    public void setStandardFloorHeight(String standardFloorHeight) {
        this.standardFloorHeight = standardFloorHeight;
    }

    public void setStandardNumber(String standardNumber) {
        this.standardNumber = standardNumber;
    }

    public void setStandardSection(String standardSection) {
        this.standardSection = standardSection;
    }

    public void setStandardSpecification(String standardSpecification) {
        this.standardSpecification = standardSpecification;
    }

    /**
     * Sets the station half of the merged layer/station pair. Nothing links it automatically to
     * layer.
     */
    public void setStation(String station) {
        this.station = station;
    }

    public void setStructuralFeature(String structuralFeature) {
        this.structuralFeature = structuralFeature;
    }

    public void setSupervisionUnit(String supervisionUnit) {
        this.supervisionUnit = supervisionUnit;
    }

    public void setSuspensionMachineMode(String suspensionMachineMode) {
        this.suspensionMachineMode = suspensionMachineMode;
    }

    public void setSuspensionPlatformLength(String suspensionPlatformLength) {
        this.suspensionPlatformLength = suspensionPlatformLength;
    }

    public void setSwingAngle(String swingAngle) {
        this.swingAngle = swingAngle;
    }

    /**
     * Plain setter for the unlabelled TJCPBPGD column. No check is made on the value.
     */
    public void setTjcpbpgd(String tjcpbpgd) {
        this.tjcpbpgd = tjcpbpgd;
    }

    public void setTowerStructure(String towerStructure) {
        this.towerStructure = towerStructure;
    }

    public void setUnitLoad(String unitLoad) {
        this.unitLoad = unitLoad;
    }

    public void setUseAddr(String useAddr) {
        this.useAddr = useAddr;
    }

    public void setUseDongNum(String useDongNum) {
        this.useDongNum = useDongNum;
    }

    public void setUseUnitCode(String useUnitCode) {
        this.useUnitCode = useUnitCode;
    }

    public void setUseYaer(String useYaer) {
        this.useYaer = useYaer;
    }

    public void setWalkingSpeed(String walkingSpeed) {
        this.walkingSpeed = walkingSpeed;
    }

    public void setWorkAmplitude(String workAmplitude) {
        this.workAmplitude = workAmplitude;
    }

    public void setWorkEnvironment(String workEnvironment) {
        this.workEnvironment = workEnvironment;
    }

    public void setWorkLevel(String workLevel) {
        this.workLevel = workLevel;
    }

    /**
     * Last of the setters. Like the rest, it overwrites the field unconditionally.
     */
    public void setXcbfdtjzdbfsd(String xcbfdtjzdbfsd) {
        this.xcbfdtjzdbfsd = xcbfdtjzdbfsd;
    }

    /**
     * The fields from here down are declared after the accessors, but they are annotated and
     * mapped like the rest, and their getters and setters appear above.
     */
    @LaFieldName(name = "导电侧悬臂", showId = "conductionSide", showStr = "导电侧(悬臂)")
    @BL_Column(name = "CONDUCTION_SIDE")
    private String conductionSide;//导电侧悬臂

    @LaFieldName(name = "非导电侧悬臂", showId = "noConductionSide", showStr = "非导电侧(悬臂)")
    @BL_Column(name = "NO_CONDUCTION_SIDE")
    private String noConductionSide;//非导电侧悬臂

    /**
     * Uses the same conductive_way dictionary as the two cart conductive-way fields. Any change to
     * that dictionary affects all three.
     */
    @LaDict(dictCode = "conductive_way")
    @LaFieldName(name = "导电方式", showId = "conductiveWay")
    @BL_Column(name = "CONDUCTIVE_WAY")
    private String conductiveWay;//导电方式

    @LaFieldName(name = "设备联系人", showId = "deviceLinkMan")
    @BL_Column(name = "DEVICE_LINK_MAN")
    private String deviceLinkMan;//设备联系人

    @LaFieldName(name = "设备联系人手机", showId = "deviceLinkPhone")
    @BL_Column(name = "DEVICE_LINK_PHONE")
    private String deviceLinkPhone;//设备联系人手机

    /**
     * Same 设备名称 label as deviceName, but with its own showId, its own column and no dictionary
     * tag.
     */
    @LaFieldName(name = "设备名称", showId = "deviceNameString")
    @BL_Column(name = "DEVICE_NAME_STRING")
    private String deviceNameString;//设备名称

    /**
     * Mapped to DEVICE_SIGN with no label, so it stays out of labelled display. Only its plain
     * accessors touch it.
     */
    @BL_Column(name = "DEVICE_SIGN")
    private String deviceSign;

    @LaFieldName(name = "委托单位", showId = "entrustingUnit")
    @BL_Column(name = "ENTRUSTING_UNIT")
    private String entrustingUnit;//委托单位

    @LaFieldName(name = "架体最大跨度", showId = "frameMaxSpan")
    @LaNum
    @BL_Column(name = "FRAME_MAX_SPAN")
    private String frameMaxSpan;//架体最大跨度

    @LaFieldName(name = "架体状态", showId = "frameState")
    @BL_Column(name = "FRAME_STATE")
    private String frameState;//架体状态

    @LaFieldName(name = "吊点", showId = "hangingPoint")
    @BL_Column(name = "HANGING_POINT")
    private String hangingPoint;//吊点

    @LaFieldName(name = "安装负责人", showId = "installDirector")
    @BL_Column(name = "INSTALL_DIRECTOR")
    private String installDirector;//安装负责人

    @LaFieldName(name = "安装形式", showId = "installForm")
    @BL_Column(name = "INSTALL_FORM")
    private String installForm;//安装形式

    @LaFieldName(name = "车牌照号", showId = "licensePlateNumber")
    @BL_Column(name = "LICENSE_PLATE_NUMBER")
    private String licensePlateNumber;//车牌照号

    @LaFieldName(name = "起升高度", showId = "liftHeight")
    @LaNum
    @BL_Column(name = "LIFT_HEIGHT")
    private String liftHeight;//起升高度

    /**
     * Label 主起升机构额定起重量. It pairs with liftingMechanism, which holds the 副起升机构 value.
     */
    @LaFieldName(name = "主起升机构额定起重量", showId = "liftingCapacity")
    @BL_Column(name = "LIFTING_CAPACITY")
    private String liftingCapacity;//主起升机构额定起重量

    @LaFieldName(name = "维保单位联系人", showId = "maintainCompanyLinkMan")
    @BL_Column(name = "MAINTAIN_COMPANY_LINK_MAN")
    private String maintainCompanyLinkMan;//维保单位联系人

    @LaFieldName(name = "维保单位联系方式", showId = "maintainCompanyLinkTel")
    @BL_Column(name = "MAINTAIN_COMPANY_LINK_TEL")
    private String maintainCompanyLinkTel;//维保单位联系方式

    @LaFieldName(name = "制造许可证号", showId = "makeLicense")
    @BL_Column(name = "MAKE_LICENSE")
    private String makeLicense;//制造许可证号

    /**
     * Separate from maxWorkRangeRatedLiftWeight, which stores the rated weight at this range
     * rather than the range itself.
     */
    @LaFieldName(name = "最大工作幅度", showId = "maxWorkRange")
    @BL_Column(name = "MAX_WORK_RANGE")
    private String maxWorkRange;//最大工作幅度

    /**
     * Column with no label or display annotation. Only the plain getter and setter in this class
     * read or write it.
     */
    @BL_Column(name = "NEED_SHOW_FIELDS")
    private String needShowFields;

    @LaFieldName(name = "额定乘员数量", showId = "ratedCrewNum")
    @BL_Column(name = "RATED_CREW_NUM")
    private String ratedCrewNum;//额定乘员数量

    @LaFieldName(name = "额定速度", showId = "ratedSpeed")
    @BL_Column(name = "RATED_SPEED")
    private String ratedSpeed;//额定速度

    /**
     * Count with format "#", the same tag as the other count-style fields such as standardNumber.
     */
    @LaFieldName(name = "机位数", showId = "reservationNum")
    @LaNum(format = "#")
    @BL_Column(name = "RESERVATION_NUM")
    private String reservationNum;//机位数

    /**
     * Mapped to TJCPBPGD with no label. This class gives the value no meaning beyond storing it.
     */
    @BL_Column(name = "TJCPBPGD")
    private String tjcpbpgd;

    @LaFieldName(name = "行走速度", showId = "walkingSpeed")
    @BL_Column(name = "WALKING_SPEED")
    private String walkingSpeed;//行走速度

    /**
     * Separate from maxAmplitude and installAmplitude. It has no number tag, so it is kept as
     * plain text.
     */
    @LaFieldName(name = "工作幅度", showId = "workAmplitude")
    @BL_Column(name = "WORK_AMPLITUDE")
    private String workAmplitude;//工作幅度

}
