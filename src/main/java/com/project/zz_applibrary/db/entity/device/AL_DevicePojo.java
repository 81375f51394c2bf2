/*
 * Holds one elevator record for the TB_DEVICE table as a flat bean in which every field declared
 * here is a String, built on AL_DeviceBasePojo, whose inherited setters for device species and
 * submit state this class calls. Each field's @BL_Column names its table column. The La*
 * annotations add form metadata: display names and view ids, dictionary codes, number formats and
 * limits, date fields linked by name to a sibling field holding their format type, and one merged
 * layer/station/door input. The constructor sets device species to 1, so getNewInstance and new
 * give the same starting state. The plain setters store whatever they receive, while the two
 * refresh methods compare first and can clear the submit flag.
 */
package com.project.zz_applibrary.db.entity.device;

import com.project.zz_applibrary.pi.fieldSet.annotation.LaDate;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaDict;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaFieldName;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaMerge;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaNum;
import com.project.zz_applibrary.pi.fieldSet.enumBase.LaEdit;
import com.project.zz_applibrary.pi.fieldSet.enumBase.LaTypeInput;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Table;

/**
 * 电梯 设备基础信息 的实体类,对应 TB_DEVICE 表
 */
@BL_Table(name = "TB_DEVICE")
public class AL_DevicePojo extends AL_DeviceBasePojo {

    /** 基站 */
    @LaFieldName(name = "基站", showId = "bmp_adui_base_station_area")
    @LaNum(format = "#")
    @BL_Column(name = "BASE_STATION")
    private String baseStation;

    /** 燃爆物质 */
    @LaFieldName(name = "燃爆物质", showId = "bmp_adui_blast_matter_area")
    @BL_Column(name = "BLAST_MATTER")
    private String blastMatter;

    /** 下端站 */
    @LaFieldName(name = "下端站", showId = "bmp_adui_bottom_station_area")
    @LaNum(format = "#")
    @BL_Column(name = "BOTTOM_STATION")
    private String bottomStation;

    /** 制动器形式 */
    @LaDict(dictCode = "brake_form")
    @LaFieldName(name = "制动器形式", showId = "bmp_adui_brake_form_layout")
    @BL_Column(name = "BRAKE_FORM")
    private String brakeForm;

    /** 分支机构地址 */
    @LaFieldName(name = "分支机构地址", showId = "branchAddress")
    @BL_Column(name = "BRANCH_ADDRESS")
    private String branchAddress;

    /** 分支机构名称 */
    @LaFieldName(name = "分支机构名称", showId = "branchName")
    @BL_Column(name = "BRANCH_NAME")
    private String branchName;

    /** 缓冲器型式 */
    @LaDict(dictCode = "buffer_type")
    @LaFieldName(name = "缓冲器型式", showId = "bmp_adui_buffer_type_layout")
    @BL_Column(name = "BUFFER_TYPE")
    private String bufferType;

    /** 施工单位 */
    @LaFieldName(name = "施工单位", showId = "bmp_adui_build_company_area")
    @BL_Column(name = "BUILD_COMPANY")
    private String buildCompany;

    /** 轿门位置 */
    @LaDict(dictCode = "car_door_position")
    @LaFieldName(name = "轿门位置", showId = "carDoorPosition")
    @BL_Column(name = "CAR_DOOR_POSITION")
    private String carDoorPosition;

    /** 轿厢尺寸深度 */
    @LaNum
    @LaFieldName(name = "轿厢尺寸深度", showId = "bmp_device_hide_19")
    @BL_Column(name = "CAR_SIZE_DEEP")
    private String carSizeDeep;

    /** 轿厢尺寸高度 */
    @LaNum
    @LaFieldName(name = "轿厢尺寸高度", showId = "bmp_device_hide_20")
    @BL_Column(name = "CAR_SIZE_HEIGHT")
    private String carSizeHeight;

    /** 轿厢尺寸宽度 */
    @LaNum
    @LaFieldName(name = "轿厢尺寸宽度", showId = "bmp_device_hide_18")
    @BL_Column(name = "CAR_SIZE_WIDTH")
    private String carSizeWidth;

    /** 轿厢限速器型号 */
    @LaFieldName(name = "轿厢限速器型号", showId = "carSpeedLimiterModel")
    @BL_Column(name = "CAR_SPEED_LIMITER_MODEL")
    private String carSpeedLimiterModel;

    /** 轿厢限速器编号 */
    @LaFieldName(name = "轿厢限速器编号", showId = "carSpeedLimiterNo")
    @BL_Column(name = "CAR_SPEED_LIMITER_NO")
    private String carSpeedLimiterNo;

    /** 中文地址 */
    @BL_Column(name = "CHINESE_ADDRESS")
    private String chineseAddress;

    /** 重大修理单位 */
    @LaFieldName(name = "重大修理单位", showId = "conorgname")
    @BL_Column(name = "CON_ORG_NAME")
    private String conorgname;

    /** 控制柜型号 */
    @LaFieldName(name = "控制柜型号", showId = "controlCabinetModel")
    @BL_Column(name = "CONTROL_CABINET_MODEL")
    private String controlCabinetModel;

    /** 控制柜编号 */
    @LaFieldName(name = "控制柜编号", showId = "controlCabinetNo")
    @BL_Column(name = "CONTROL_CABINET_NO")
    private String controlCabinetNo;

    /** 控制方式 */
    @LaDict(dictCode = "control_mode")
    @LaFieldName(name = "控制方式", showId = "bmp_adti_control_mode_area")
    @BL_Column(name = "CONTROL_MODE")
    private String controlMode;

    /** 输送能力 */
    @LaNum
    @LaFieldName(name = "输送能力", showId = "bmp_adti_conveying_capacity_area")
    @BL_Column(name = "CONVEYING_CAPACITY")
    private String conveyingCapacity;

    /** 对重块总高度 */
    @LaFieldName(name = "对重块总高度", showId = "counterWbHeight")
    @BL_Column(name = "COUNTER_WB_HEIGHT")
    private String counterWbHeight;

    /** 对重块数量 */
    @LaFieldName(name = "对重块数量", showId = "counterWbNum")
    @BL_Column(name = "COUNTER_WB_NUM")
    private String counterWbNum;

    /** 对重限速器型号 */
    @LaFieldName(name = "对重限速器型号", showId = "counterweightSpeedLimiterModel")
    @BL_Column(name = "COUNTER_WEIGHT_SPEED_LIMITER_MODEL")
    private String counterweightSpeedLimiterModel;

    /** 对重限速器编号 */
    @LaFieldName(name = "对重限速器编号", showId = "counterweightSpeedLimiterNo")
    @BL_Column(name = "COUNTER_WEIGHT_SPEED_LIMITER_NO")
    private String counterweightSpeedLimiterNo;

    /** 油缸数量 */
    @LaNum(format = "#")
    @LaFieldName(name = "油缸数量", showId = "bmp_device_hide_24")
    @BL_Column(name = "CYLINDERS_NUM")
    private String cylindersNum;

    /** 油缸型式 */
    @LaFieldName(name = "油缸型式", showId = "cylindersType")
    @BL_Column(name = "CYLINDERS_TYPE")
    private String cylindersType;

    /** 设备所在区域 */
    @LaFieldName(name = "设备所在区域", showId = "deviceAreaCode")
    @BL_Column(name = "DEVICE_AREA_CODE")
    private String deviceAreaCode;

    /** 自定义设备代码 */
    @BL_Column(name = "DEVICE_CODE_CUSTOM")
    private String deviceCodeCustom;

    /** 设备识别码 */
    @LaFieldName(name = "设备识别码", showId = "deviceNumber")
    @BL_Column(name = "DEVICE_NUMER")
    private String deviceNumber;

    /** 设备注册代码 */
    @LaFieldName(name = "设备注册代码", showId = "deviceRegCode")
    @BL_Column(name = "DEVICE_REG_CODE")
    private String deviceRegCode;

    /** 设备类型描述 */
    @BL_Column(name = "DEVICE_TYPE_STR")
    private String deviceTypeStr;

    /** 层门 */
    @BL_Column(name = "FLOOR_DOOR")
    private String door;

    /** 开门方向 */
    @LaDict(dictCode = "door_direction")
    @LaFieldName(name = "开门方向", showId = "bmp_adti_open_door_direction_area")
    @BL_Column(name = "DOOR_DIRECTION")
    private String doorDirection;

    /** 开门方式 */
    @LaDict(dictCode = "door_way")
    @LaFieldName(name = "开门方式", showId = "bmp_adui_door_way_layout")
    @BL_Column(name = "DOOR_WAY")
    private String doorWay;

    /** 拖动方式 */
    @LaDict(dictCode = "drag_mode")
    @LaFieldName(name = "拖动方式", showId = "bmp_adui_drag_mode_layout")
    @BL_Column(name = "DRAG_MODE")
    private String dragMode;

    /** 驱动主机型号 */
    @LaFieldName(name = "驱动主机型号", showId = "driveHostModel")
    @BL_Column(name = "DRIVE_HOST_MODEL")
    private String driveHostModel;

    /** 驱动主机编号 */
    @LaFieldName(name = "驱动主机编号", showId = "driveHostNo")
    @BL_Column(name = "DRIVE_HOST_NO")
    private String driveHostNo;

    /** 驱动主机布置方式 */
    @LaDict(dictCode = "drive_main_method")
    @LaFieldName(name = "驱动主机布置方式", showId = "bmp_adti_drive_main_method_area")
    @BL_Column(name = "DRIVE_MAIN_METHOD")
    private String driveMainMethod;

    /** 驱动方式 */
    @LaDict(dictCode = "drive_method")
    @LaFieldName(name = "驱动方式", showId = "bmp_adti_drive_method_area")
    @BL_Column(name = "DRIVE_METHOD")
    private String driveMethod;

    /** 机房形式 */
    @LaDict(dictCode = "engine_room")
    @LaFieldName(name = "机房形式", showId = "bmp_adti_engine_room_area")
    @BL_Column(name = "ENGINE_ROOM")
    private String engineRoom;

    /** 执行制造标准 */
    @LaDict(dictCode = "device_type", dictParentField = "deviceVariety", dictParentUseName = true, useName = true)
    @LaFieldName(name = "执行制造标准", showId = "bmp_adui_executive_standard_layout")
    @BL_Column(name = "EXECUTIVE_STANDARD")
    private String executiveStandard;

    /** 满载压力 */
    @LaNum
    @LaFieldName(name = "满载压力", showId = "bmp_device_hide_25")
    @BL_Column(name = "FULLY_LOADED_PRESSURE")
    private String fullyLoadedPressure;

    /** 是否设置附加装置 */
    @LaDict(dictCode = "yes_no")
    @LaFieldName(name = "是否设置附加装置", showId = "hasAdditionalDevice")
    @BL_Column(name = "HAS_ADDITIONAL_DEVICE")
    private String hasAdditionalDevice;

    /** 防爆等级 */
    @LaFieldName(name = "防爆等级", showId = "bmp_adui_hazardous_rating_area")
    @BL_Column(name = "HAZARDOUS_RATING")
    private String hazardousRating;

    /** 应急救援电话 */
    @LaFieldName(name = "应急救援电话", showId = "bmp_device_hide_12")
    @BL_Column(name = "HELP_TEL")
    private String helpTel;

    /** 液压泵流量 */
    @LaFieldName(name = "液压泵流量", showId = "hydraulicPumpFlow")
    @BL_Column(name = "HYDRAULIC_PUMP_FLOW")
    private String hydraulicPumpFlow;

    /** 液压泵编号 */
    @LaFieldName(name = "液压泵编号", showId = "hydraulicPumpNo")
    @BL_Column(name = "HYDRAULIC_PUMP_NO")
    private String hydraulicPumpNo;

    /** 液压泵功率 */
    @LaFieldName(name = "液压泵功率", showId = "hydraulicPumpPower")
    @BL_Column(name = "HYDRAULIC_PUMP_POWER")
    private String hydraulicPumpPower;

    /** 液压泵站型号 */
    @LaFieldName(name = "液压泵站型号", showId = "bmp_device_hide_21")
    @BL_Column(name = "HYDRAULIC_PUMP_STATION_MODEL")
    private String hydraulicPumpStationModel;

    /** 进口情况 */
    @LaFieldName(name = "进口情况", showId = "importCircumstance")
    @BL_Column(name = "IMPORT_CIRCUM_STANCE")
    private String importCircumstance;

    /** 单位内编号 */
    @LaFieldName(name = "单位内编号", showId = "bmp_device_hide_13", showStr = "编号")
    @BL_Column(name = "IN_COMPANY_NO")
    private String inCompanyNo;

    /** 安装单位名称 */
    @LaFieldName(name = "安装单位名称", showId = "installationUnitName")
    @BL_Column(name = "INSTALLATION_UNIT_NAME")
    private String installationUnitName;

    /** 内部编号 */
    @BL_Column(name = "INTERNAL_NO")
    private String internalNo;

    /** 顶升形式 */
    @LaDict(dictCode = "jacking_form")
    @LaFieldName(name = "顶升形式", showId = "bmp_adui_jacking_form_layout")
    @BL_Column(name = "JACKING_FORM")
    private String jackingForm;

    /** 上次检验单位 */
    @BL_Column(name = "LAST_CHECK_UNIT")
    private String lastCheckUnit;

    /** 上次检验日期 */
    @LaDate
    @LaFieldName(name = "上次检验日期", showId = "lastInspectionDate")
    @BL_Column(name = "LAST_INSPECTION_DATE")
    private String lastInspectionDate;

    /** 纬度 */
    @BL_Column(name = "LATITUDE")
    private String latitude;

    /** 层站门 */
    @LaFieldName(edit = LaEdit.DEFINE, name = "层站门", showId = "bmp_adti_floor_station_door_num_area")
    @LaMerge(
            typeArray = {LaTypeInput.INT, LaTypeInput.INT, LaTypeInput.INT},
            fieldArray = {"layer", "station", "door"},
            markArray = {"层", "站", "门"}
    )
    @BL_Column(name = "FLOOR_LAYER")
    private String layer;

    /** 提升高度 */
    @LaFieldName(edit = LaEdit.DEFINE, name = "提升高度", showId = "bmp_adti_lifting_height_area")
    @BL_Column(name = "LIFTING_HEIGHT")
    private String liftingHeight;

    /** 经度 */
    @BL_Column(name = "LONGITUDE")
    private String longitude;

    /** 维保联系人 */
    @LaFieldName(name = "维保联系人", showId = "maintainCompanyLinkMan")
    @BL_Column(name = "MAINTAIN_COMPANY_LINK_MAN")
    private String maintainCompanyLinkMan;

    /** 维保联系电话 */
    @LaFieldName(name = "维保联系电话", showId = "maintainCompanyLinkTel")
    @BL_Column(name = "MAINTAIN_COMPANY_LINK_TEL")
    private String maintainCompanyLinkTel;

    /** 维保单位 */
    @LaFieldName(name = "维保单位", showId = "bmp_device_hide_16")
    @BL_Column(name = "MAINTAIN_COMPANY_NAME")
    private String maintainCompanyName;

    /** 重大修理日期 */
    @LaDate
    @LaFieldName(name = "重大修理日期", showId = "bmp_adui_major_repair_date_layout")
    @BL_Column(name = "MAJOR_REPAIR_DATE")
    private String majorRepairDate;

    /** 型号 */
    @LaFieldName(name = "型号", showId = "bmp_device_hide_11")
    @BL_Column(name = "MODEL")
    private String model;

    /** 电动机型号 */
    @LaFieldName(name = "电动机型号", showId = "bmp_device_hide_17")
    @BL_Column(name = "MOTOR_MODEL")
    private String motorModel;

    /** 名义速度 */
    @LaNum
    @LaFieldName(name = "名义速度", showId = "bmp_adti_nominal_speed_area")
    @BL_Column(name = "NOMINAL_SPEED")
    private String nominalSpeed;

    /** 名义宽度 */
    @LaNum
    @LaFieldName(name = "名义宽度", showId = "bmp_adti_nominal_width_area")
    @BL_Column(name = "NOMINAL_WIDTH")
    private String nominalWidth;

    /** 额定压力 */
    @LaNum
    @LaFieldName(name = "额定压力", showId = "bmp_device_hide_26")
    @BL_Column(name = "PRESET_PRESSURE")
    private String presetPressure;

    /** 制造单位 */
    @LaFieldName(name = "制造单位", showId = "bmp_device_hide_05")
    @BL_Column(name = "PRODUCER")
    private String producer;

    /** 制造日期 */
    @LaDate(formatTypeField = "productDateType")
    @LaFieldName(name = "制造日期", showId = "bmp_adui_manufacture_date_layout")
    @BL_Column(name = "PRODUCT_DATE")
    private String productDate;

    /** 制造日期类型 */
    @BL_Column(name = "PRODUCT_DATE_TYPE")
    private String productDateType;

    /** 产品编号 */
    @LaFieldName(name = "产品编号", showId = "bmp_device_hide_02")
    @BL_Column(name = "PRODUCT_NO")
    private String productNo;

    /** 楼盘地址 */
    @LaFieldName(name = "楼盘地址", showId = "propertyAddress")
    @BL_Column(name = "PROPERTY_ADDRESS")
    private String propertyAddress;

    /** 产权单位名称 */
    @LaFieldName(name = "产权单位名称", showId = "propertyUnitName")
    @BL_Column(name = "PROPERTY_UNIT_NAME")
    private String propertyUnitName;

    /** 是否公共交通型 */
    @LaDict(dictCode = "yes_no")
    @LaFieldName(name = "是否公共交通型", showId = "publicTransportType")
    @BL_Column(name = "PUBLIC_TRANSPORT_TYPE")
    private String publicTransportType;

    /** 额定载重量 */
    @LaNum(format = "#", min = 100)
    @LaFieldName(name = "额定载重量", showId = "bmp_adti_rated_load_area")
    @BL_Column(name = "RATED_LOAD")
    private String ratedLoad;

    /** 额定速度 */
    @LaNum(max = 21)
    @LaFieldName(showStr = "额定速度", name = "额定速度", showId = "bmp_device_hide_22")
    @BL_Column(name = "RATED_SPEED")
    private String ratedSpeed;

    /** 额定速度(下行) */
    @LaNum(max = 21)
    @LaFieldName(showStr = "额定速度(下行)", name = "额定速度下行", showId = "bmp_device_hide_23")
    @BL_Column(name = "RATED_SPEED_TWO")
    private String ratedSpeed2;

    /** 额定速度(上行) */
    @LaNum(max = 21)
    @LaFieldName(showStr = "额定速度(上行)", name = "额定速度上行", showId = "ratedSpeedDrag")
    @BL_Column(name = "RATED_SPEED_DRAG")
    private String ratedSpeedDrag;

    /** 整改反馈确认期限 */
    @LaFieldName(name = "整改反馈确认期限", showId = "rectificaConfirmationPeriod")
    @BL_Column(name = "RECTIFICA_CONFIRMATION_PERIOD")
    private String rectificaConfirmationPeriod;

    /** 使用登记机关 */
    @LaFieldName(name = "使用登记机关", showId = "bmp_device_hide_010")
    @BL_Column(name = "REGISTER_ORG")
    private String registerOrg;

    /** 改造单位 */
    @LaFieldName(name = "改造单位", showId = "bmp_device_hide_15")
    @BL_Column(name = "REMAKE_COMPANY_NAME")
    private String remakeCompanyName;

    /** 改造日期 */
    @LaDate(formatTypeField = "remakeDateType")
    @LaFieldName(name = "改造日期", showId = "bmp_adui_remake_date_layout")
    @BL_Column(name = "REMAKE_DATE")
    private String remakeDate;

    /** 改造日期类型 */
    @BL_Column(name = "REMAKE_DATE_TYPE")
    private String remakeDateType;

    /** 安全钳型式 */
    @LaDict(dictCode = "safety_gear_type")
    @LaFieldName(name = "安全钳型式", showId = "bmp_adui_safety_gear_type_layout")
    @BL_Column(name = "SAFETY_GEAR_TYPE")
    private String safetyGearType;

    /** 站 */
    @BL_Column(name = "FLOOR_STATION")
    private String station;

    /** 监督检验日期 */
    @LaDate(formatTypeField = "supervisionCheckType")
    @LaFieldName(name = "监督检验日期", showId = "bmp_adui_supervision_check_date_layout")
    @BL_Column(name = "SUPERVISION_CHECK_DATE")
    private String supervisionCheckDate;

    /** 监督检验类型 */
    @LaDict(dictCode = "supervision_check_date_type")
    @LaFieldName(name = "监督检验类型", showId = "bmp_adui_supervision_check_type_layout")
    @BL_Column(name = "SUPERVISION_CHECK_TYPE")
    private String supervisionCheckDateType;

    /** 监督检验日期的格式类型 */
    @BL_Column(name = "SUPERVISION_CHECK_DATE_TYPE")
    private String supervisionCheckType;

    /** 监督检验依据 */
    @LaDict(dictCode = "supervision_inspection_basis")
    @LaFieldName(name = "监督检验依据", showId = "supervisionInspectionBasis")
    @BL_Column(name = "SUPERVISION_INSPECTION_BASIS")
    private String supervisionInspectionBasis;

    /** 悬挂装置 */
    @LaDict(dictCode = "suspension_device")
    @LaFieldName(name = "悬挂装置", showId = "bmp_adui_suspension_device_layout")
    @BL_Column(name = "SUSPENSION_DEVICE")
    private String suspensionDevice;

    /** 悬挂装置数量 */
    @LaFieldName(name = "悬挂装置数量", showId = "bmp_adui_suspension_device_num_area")
    @BL_Column(name = "SUSPENSION_DEVICE_NUM")
    private String suspensionDeviceNum;

    /** 悬挂装置规格 */
    @LaFieldName(name = "悬挂装置规格", showId = "bmp_adui_suspension_device_specification_area")
    @BL_Column(name = "SUSPENSION_DEVICE_SPECIFICATION")
    private String suspensionDeviceSpecification;

    /** 悬挂钢丝绳直径 */
    @LaFieldName(name = "悬挂钢丝绳直径", showId = "suspensionWireRopeDiam")
    @BL_Column(name = "SUSPENSION_WIRE_ROPE_DIAM")
    private String suspensionWireRopeDiam;

    /** 倾斜角 */
    @LaNum
    @LaFieldName(name = "倾斜角", showId = "bmp_adti_tilt_angle_area")
    @BL_Column(name = "TILT_ANGLE")
    private String tiltAngle;

    /** 上端站 */
    @LaNum(format = "#")
    @LaFieldName(name = "上端站", showId = "bmp_adui_top_station_area")
    @BL_Column(name = "TOP_STATION")
    private String topStation;

    /** 设备使用地点 */
    @LaFieldName(name = "设备使用地点", showId = "bmp_device_hide_07")
    @BL_Column(name = "USE_ADDR")
    private String useAddr;

    /** 使用场所 */
    @LaDict(dictCode = "sycs")
    @LaFieldName(name = "使用场所", showId = "usePlace")
    @BL_Column(name = "USE_PLACE")
    private String usePlace;

    /** 使用区域长度 */
    @LaFieldName(edit = LaEdit.DEFINE, name = "使用区域长度", showId = "bmp_adti_use_section_length_area")
    @BL_Column(name = "USE_SECTION_LENGTH")
    private String useSegmentLength;

    /** 小区名称 */
    @BL_Column(name = "VILLAGE_NAME")
    private String villageName;

    /** yzDeviceId */
    @BL_Column(name = "YZ_DEVICE_ID")
    private String yzDeviceId;

    /** 下次制动试验日期 */
    @LaDate(formatTypeField = "zdsyDateType")
    @LaFieldName(name = "下次制动试验日期", showId = "zdsyDate")
    @BL_Column(name = "ZDSY_DATE")
    private String zdsyDate;

    /** 下次制动试验日期类型 */
    @BL_Column(name = "ZDSY_DATE_TYPE")
    private String zdsyDateType;

    /** 整机防爆标志 */
    @LaFieldName(name = "整机防爆标志", showId = "bmp_adui_zjfbbz_area")
    @BL_Column(name = "ZJFBBZ")
    private String zjfbbz;

    /** 默认构造函数:创建一个默认初始化的电梯信息实体类 */
    public AL_DevicePojo() {
        /*设置是电梯*/
        setDeviceSpecies(1);
    }

    /** 创建一个新的电梯信息实体类 */
    public static AL_DevicePojo getNewInstance() {
        // Builds the object through the public constructor, so device species is already 1 and
        // every field declared in this class is still null. Each call returns a new object;
        // nothing is cached or shared between calls.
        return new AL_DevicePojo();
    }

    public String getBaseStation() {
        return baseStation;
    }

    /**
     * Blast matter has a display name and view id but no dictionary or number rule, so any text
     * stored through the setter comes back unchanged.
     */
    public String getBlastMatter() {
        return blastMatter;
    }

    public String getBottomStation() {
        return bottomStation;
    }

    /**
     * Returns the stored code for the brake_form dictionary exactly as the setter received it.
     * This class neither looks the value up nor checks that it exists in the dictionary.
     */
    public String getBrakeForm() {
        return brakeForm;
    }

    /**
     * Branch address and branch name use their own field names as view ids, unlike the bmp_
     * prefixed ids on fields such as brake form and buffer type.
     */
    public String getBranchAddress() {
        return branchAddress;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getBufferType() {
        return bufferType;
    }

    public String getBuildCompany() {
        return buildCompany;
    }

    /**
     * Car door position is tied to the car_door_position dictionary and returned as the raw stored
     * code.
     */
    public String getCarDoorPosition() {
        return carDoorPosition;
    }

    public String getCarSizeDeep() {
        return carSizeDeep;
    }

    public String getCarSizeHeight() {
        return carSizeHeight;
    }

    public String getCarSizeWidth() {
        return carSizeWidth;
    }

    public String getCarSpeedLimiterModel() {
        return carSpeedLimiterModel;
    }

    public String getCarSpeedLimiterNo() {
        return carSpeedLimiterNo;
    }

    public String getChineseAddress() {
        return chineseAddress;
    }

    /**
     * Returns the major repair unit stored in column CON_ORG_NAME. It sits beside majorRepairDate,
     * which holds the date of that repair; the two are set independently.
     */
    public String getConorgname() {
        return conorgname;
    }

    public String getControlCabinetModel() {
        return controlCabinetModel;
    }

    public String getControlCabinetNo() {
        return controlCabinetNo;
    }

    public String getControlMode() {
        return controlMode;
    }

    public String getConveyingCapacity() {
        return conveyingCapacity;
    }

    public String getCounterWbHeight() {
        return counterWbHeight;
    }

    public String getCounterWbNum() {
        return counterWbNum;
    }

    public String getCounterweightSpeedLimiterModel() {
        return counterweightSpeedLimiterModel;
    }

    public String getCounterweightSpeedLimiterNo() {
        return counterweightSpeedLimiterNo;
    }

    public String getCylindersNum() {
        return cylindersNum;
    }

    public String getCylindersType() {
        return cylindersType;
    }

    public String getDeviceAreaCode() {
        return deviceAreaCode;
    }

    /**
     * The custom device code has a column mapping only. It is separate from deviceRegCode and
     * deviceNumber, and nothing in this class derives one from another.
     */
    public String getDeviceCodeCustom() {
        return deviceCodeCustom;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public String getDeviceRegCode() {
        return deviceRegCode;
    }

    /**
     * The device type description is column-only and is never filled from the dictionaries used
     * elsewhere in this class.
     */
    public String getDeviceTypeStr() {
        return deviceTypeStr;
    }

    public String getDoor() {
        return door;
    }

    public String getDoorDirection() {
        return doorDirection;
    }

    public String getDoorWay() {
        return doorWay;
    }

    public String getDragMode() {
        return dragMode;
    }

    public String getDriveHostModel() {
        return driveHostModel;
    }

    public String getDriveHostNo() {
        return driveHostNo;
    }

    public String getDriveMainMethod() {
        return driveMainMethod;
    }

    public String getDriveMethod() {
        return driveMethod;
    }

    public String getEngineRoom() {
        return engineRoom;
    }

    /**
     * The executive standard dictionary uses code device_type with dictParentField deviceVariety,
     * a field not declared in this class, and sets both useName and dictParentUseName to true. The
     * getter still returns exactly the String that was stored.
     */
    public String getExecutiveStandard() {
        return executiveStandard;
    }

    public String getFullyLoadedPressure() {
        return fullyLoadedPressure;
    }

    /**
     * Uses the yes_no dictionary, which it shares with publicTransportType; the stored value is
     * returned as the raw String.
     */
    public String getHasAdditionalDevice() {
        return hasAdditionalDevice;
    }

    public String getHazardousRating() {
        return hazardousRating;
    }

    /**
     * The emergency help telephone is free text with no number annotation, so digits, spaces and
     * dashes are all kept as entered.
     */
    public String getHelpTel() {
        return helpTel;
    }

    public String getHydraulicPumpFlow() {
        return hydraulicPumpFlow;
    }

    public String getHydraulicPumpNo() {
        return hydraulicPumpNo;
    }

    public String getHydraulicPumpPower() {
        return hydraulicPumpPower;
    }

    public String getHydraulicPumpStationModel() {
        return hydraulicPumpStationModel;
    }

    public String getImportCircumstance() {
        return importCircumstance;
    }

    public String getInCompanyNo() {
        return inCompanyNo;
    }

    public String getInstallationUnitName() {
        return installationUnitName;
    }

    /**
     * Internal number is column-only and distinct from inCompanyNo, which carries display
     * metadata; the two are stored in different columns.
     */
    public String getInternalNo() {
        return internalNo;
    }

    /**
     * Jacking form is backed by the jacking_form dictionary and returned as the stored code.
     */
    public String getJackingForm() {
        return jackingForm;
    }

    /**
     * The last check unit has a column only. It is not linked to lastInspectionDate, and the
     * setters update each field independently.
     */
    public String getLastCheckUnit() {
        return lastCheckUnit;
    }

    public String getLastInspectionDate() {
        return lastInspectionDate;
    }

    /**
     * Latitude and longitude are plain Strings with column mappings only. Nothing in this class
     * parses them or checks their range.
     */
    public String getLatitude() {
        return latitude;
    }

    public String getLayer() {
        return layer;
    }

    public String getLiftingHeight() {
        return liftingHeight;
    }

    public String getLongitude() {
        return longitude;
    }

    /**
     * The maintenance contact name and telephone sit beside maintainCompanyName but are separate
     * columns, and each is set on its own.
     */
    public String getMaintainCompanyLinkMan() {
        return maintainCompanyLinkMan;
    }

    public String getMaintainCompanyLinkTel() {
        return maintainCompanyLinkTel;
    }

    public String getMaintainCompanyName() {
        return maintainCompanyName;
    }

    public String getMajorRepairDate() {
        return majorRepairDate;
    }

    public String getModel() {
        return model;
    }

    public String getMotorModel() {
        return motorModel;
    }

    public String getNominalSpeed() {
        return nominalSpeed;
    }

    public String getNominalWidth() {
        return nominalWidth;
    }

    public String getPresetPressure() {
        return presetPressure;
    }

    /**
     * The producer is free text in column PRODUCER, with view id bmp_device_hide_05.
     */
    public String getProducer() {
        return producer;
    }

    /**
     * Product date names productDateType as its formatTypeField, so the two travel as a pair.
     * setProductDate does not touch the type, so code that changes one may need to set the other.
     */
    public String getProductDate() {
        return productDate;
    }

    public String getProductDateType() {
        return productDateType;
    }

    public String getProductNo() {
        return productNo;
    }

    public String getPropertyAddress() {
        return propertyAddress;
    }

    public String getPropertyUnitName() {
        return propertyUnitName;
    }

    public String getPublicTransportType() {
        return publicTransportType;
    }

    public String getRatedLoad() {
        return ratedLoad;
    }

    public String getRatedSpeed() {
        return ratedSpeed;
    }

    /**
     * Returns the downward rated speed. The upward speed is read through getRatedSpeedDrag, not
     * through a numbered getter.
     */
    public String getRatedSpeed2() {
        return ratedSpeed2;
    }

    public String getRatedSpeedDrag() {
        return ratedSpeedDrag;
    }

    /**
     * The rectification confirmation period is free text with no number or date annotation.
     */
    public String getRectificaConfirmationPeriod() {
        return rectificaConfirmationPeriod;
    }

    /**
     * The registering authority is free text in column REGISTER_ORG.
     */
    public String getRegisterOrg() {
        return registerOrg;
    }

    public String getRemakeCompanyName() {
        return remakeCompanyName;
    }

    /**
     * Remake date names remakeDateType as its formatTypeField. setRemakeDate leaves that type
     * alone, in the same way the product date pair works.
     */
    public String getRemakeDate() {
        return remakeDate;
    }

    public String getRemakeDateType() {
        return remakeDateType;
    }

    public String getSafetyGearType() {
        return safetyGearType;
    }

    /**
     * Station is the second member of the merged layer/station/door input. Like door, it has a
     * column (FLOOR_STATION) but no display metadata of its own.
     */
    public String getStation() {
        return station;
    }

    public String getSupervisionCheckDate() {
        return supervisionCheckDate;
    }

    /**
     * The names cross here. This field is the dictionary-backed check type (dictCode
     * supervision_check_date_type) stored in column SUPERVISION_CHECK_TYPE, while
     * supervisionCheckType holds the date's format type in column SUPERVISION_CHECK_DATE_TYPE.
     */
    public String getSupervisionCheckDateType() {
        return supervisionCheckDateType;
    }

    /**
     * Returns the format type of supervisionCheckDate, not the dictionary check type.
     * refreshSupervisionCheckType writes this field, so that method changes the date's format
     * type.
     */
    public String getSupervisionCheckType() {
        return supervisionCheckType;
    }

    /**
     * Supervision inspection basis is backed by the supervision_inspection_basis dictionary and
     * returned as the raw code.
     */
    public String getSupervisionInspectionBasis() {
        return supervisionInspectionBasis;
    }

    /**
     * The suspension device type comes from the suspension_device dictionary. Its count and
     * specification are separate free-text fields.
     */
    public String getSuspensionDevice() {
        return suspensionDevice;
    }

    public String getSuspensionDeviceNum() {
        return suspensionDeviceNum;
    }

    public String getSuspensionDeviceSpecification() {
        return suspensionDeviceSpecification;
    }

    public String getSuspensionWireRopeDiam() {
        return suspensionWireRopeDiam;
    }

    public String getTiltAngle() {
        return tiltAngle;
    }

    public String getTopStation() {
        return topStation;
    }

    /**
     * Use address is free text, while usePlace is a code from the sycs dictionary; the two are
     * independent.
     */
    public String getUseAddr() {
        return useAddr;
    }

    public String getUsePlace() {
        return usePlace;
    }

    /**
     * The field is named for a segment, but its column is USE_SECTION_LENGTH and its view id says
     * section. SQL must use the column name.
     */
    public String getUseSegmentLength() {
        return useSegmentLength;
    }

    /**
     * Village name is column-only and not derived from propertyAddress or useAddr.
     */
    public String getVillageName() {
        return villageName;
    }

    /**
     * Column-only identifier stored as a String in YZ_DEVICE_ID. Nothing in this class sets it.
     */
    public String getYzDeviceId() {
        return yzDeviceId;
    }

    /**
     * The next brake test date names zdsyDateType as its formatTypeField, making it the fourth
     * date in this class with a format-type sibling.
     */
    public String getZdsyDate() {
        return zdsyDate;
    }

    public String getZdsyDateType() {
        return zdsyDateType;
    }

    /**
     * Returns the value in column ZJFBBZ, a free-text field with view id bmp_adui_zjfbbz_area and
     * no dictionary.
     */
    public String getZjfbbz() {
        return zjfbbz;
    }

    /** 重置监督检验日期:
     * true:已更新 false:值未变化，无需更新*/
    public boolean refreshSupervisionCheckDate(String value, boolean isSetUnSubmit) {
        // The check compares LbStrUtil.toValidStr(value), not value itself, with the current
        // field, so the converted form decides whether anything changed. For example, stored "A"
        // and value "A" means no write and a false result.
        if (LbStrUtil.toValidStr(value).equals(getSupervisionCheckDate())) {
            // Returning before the setter and the flag means an unchanged value leaves both the
            // field and the submit state as they were, even when isSetUnSubmit is true.
            return false;
        }
        // Stores value as passed, not the toValidStr result used in the check. A later call with
        // the same argument is therefore compared against this raw value.
        setSupervisionCheckDate(value);
        // The submit flag is set to 0 only after a real change, and only when the caller asks.
        // With isSetUnSubmit false, stored "A" and value "B", the field becomes "B", the flag is
        // left alone, and true is still returned.
        if (isSetUnSubmit) {
            setIsSubmit(0);
        }
        // True reports that the field changed, whether or not the submit flag was cleared.
        return true;
    }

    /** 重置监督检验类型:
     * true:已更新 false:值未变化，无需更新*/
    public boolean refreshSupervisionCheckType(String value, boolean isSetUnSubmit) {
        // The same compare-then-write pattern as refreshSupervisionCheckDate, applied to
        // supervisionCheckType, which holds the date's format type rather than the dictionary
        // check type.
        if (LbStrUtil.toValidStr(value).equals(getSupervisionCheckType())) {
            return false;
        }
        // The raw value is written, not the toValidStr form used to decide the change, so later
        // comparisons use what was actually stored.
        setSupervisionCheckType(value);
        // Only when isSetUnSubmit is true does a format-type change mark the record unsubmitted.
        // An unchanged value never reaches this step.
        if (isSetUnSubmit) {
            setIsSubmit(0);
        }
        // Signals that the format type was replaced. If a caller also changes the date, it must
        // call refreshSupervisionCheckDate separately.
        return true;
    }

    /**
     * Like every plain setter in this class, it assigns without comparing and never touches the
     * submit flag; only the two refresh methods above can clear that flag.
     */
    public void setBaseStation(String baseStation) {
        this.baseStation = baseStation;
    }

    public void setBlastMatter(String blastMatter) {
        this.blastMatter = blastMatter;
    }

    public void setBottomStation(String bottomStation) {
        this.bottomStation = bottomStation;
    }

    public void setBrakeForm(String brakeForm) {
        this.brakeForm = brakeForm;
    }

    public void setBranchAddress(String branchAddress) {
        this.branchAddress = branchAddress;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setBufferType(String bufferType) {
        this.bufferType = bufferType;
    }

    public void setBuildCompany(String buildCompany) {
        this.buildCompany = buildCompany;
    }

    public void setCarDoorPosition(String carDoorPosition) {
        this.carDoorPosition = carDoorPosition;
    }

    public void setCarSizeDeep(String carSizeDeep) {
        this.carSizeDeep = carSizeDeep;
    }

    public void setCarSizeHeight(String carSizeHeight) {
        this.carSizeHeight = carSizeHeight;
    }

    public void setCarSizeWidth(String carSizeWidth) {
        this.carSizeWidth = carSizeWidth;
    }

    public void setCarSpeedLimiterModel(String carSpeedLimiterModel) {
        this.carSpeedLimiterModel = carSpeedLimiterModel;
    }

    public void setCarSpeedLimiterNo(String carSpeedLimiterNo) {
        this.carSpeedLimiterNo = carSpeedLimiterNo;
    }

    public void setChineseAddress(String chineseAddress) {
        this.chineseAddress = chineseAddress;
    }

    public void setConorgname(String conorgname) {
        this.conorgname = conorgname;
    }

    public void setControlCabinetModel(String controlCabinetModel) {
        this.controlCabinetModel = controlCabinetModel;
    }

    public void setControlCabinetNo(String controlCabinetNo) {
        this.controlCabinetNo = controlCabinetNo;
    }

    public void setControlMode(String controlMode) {
        this.controlMode = controlMode;
    }

    public void setConveyingCapacity(String conveyingCapacity) {
        this.conveyingCapacity = conveyingCapacity;
    }

    public void setCounterWbHeight(String counterWbHeight) {
        this.counterWbHeight = counterWbHeight;
    }

    public void setCounterWbNum(String counterWbNum) {
        this.counterWbNum = counterWbNum;
    }

    public void setCounterweightSpeedLimiterModel(String counterweightSpeedLimiterModel) {
        this.counterweightSpeedLimiterModel = counterweightSpeedLimiterModel;
    }

    public void setCounterweightSpeedLimiterNo(String counterweightSpeedLimiterNo) {
        this.counterweightSpeedLimiterNo = counterweightSpeedLimiterNo;
    }

    public void setCylindersNum(String cylindersNum) {
        this.cylindersNum = cylindersNum;
    }

    public void setCylindersType(String cylindersType) {
        this.cylindersType = cylindersType;
    }

    public void setDeviceAreaCode(String deviceAreaCode) {
        this.deviceAreaCode = deviceAreaCode;
    }

    public void setDeviceCodeCustom(String deviceCodeCustom) {
        this.deviceCodeCustom = deviceCodeCustom;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public void setDeviceRegCode(String deviceRegCode) {
        this.deviceRegCode = deviceRegCode;
    }

    public void setDeviceTypeStr(String deviceTypeStr) {
        this.deviceTypeStr = deviceTypeStr;
    }

    /**
     * Writes FLOOR_DOOR only and does not update layer or station. Keeping the merged
     * layer/station/door triple consistent is left to the caller.
     */
    public void setDoor(String door) {
        this.door = door;
    }

    public void setDoorDirection(String doorDirection) {
        this.doorDirection = doorDirection;
    }

    public void setDoorWay(String doorWay) {
        this.doorWay = doorWay;
    }

    public void setDragMode(String dragMode) {
        this.dragMode = dragMode;
    }

    public void setDriveHostModel(String driveHostModel) {
        this.driveHostModel = driveHostModel;
    }

    public void setDriveHostNo(String driveHostNo) {
        this.driveHostNo = driveHostNo;
    }

    public void setDriveMainMethod(String driveMainMethod) {
        this.driveMainMethod = driveMainMethod;
    }

    public void setDriveMethod(String driveMethod) {
        this.driveMethod = driveMethod;
    }

    public void setEngineRoom(String engineRoom) {
        this.engineRoom = engineRoom;
    }

    /**
     * Stores the value without checking it against deviceVariety, even though the executive
     * standard dictionary names that field as its parent.
     */
    public void setExecutiveStandard(String executiveStandard) {
        this.executiveStandard = executiveStandard;
    }

    public void setFullyLoadedPressure(String fullyLoadedPressure) {
        this.fullyLoadedPressure = fullyLoadedPressure;
    }

    public void setHasAdditionalDevice(String hasAdditionalDevice) {
        this.hasAdditionalDevice = hasAdditionalDevice;
    }

    public void setHazardousRating(String hazardousRating) {
        this.hazardousRating = hazardousRating;
    }

    public void setHelpTel(String helpTel) {
        this.helpTel = helpTel;
    }

    public void setHydraulicPumpFlow(String hydraulicPumpFlow) {
        this.hydraulicPumpFlow = hydraulicPumpFlow;
    }

    public void setHydraulicPumpNo(String hydraulicPumpNo) {
        this.hydraulicPumpNo = hydraulicPumpNo;
    }

    public void setHydraulicPumpPower(String hydraulicPumpPower) {
        this.hydraulicPumpPower = hydraulicPumpPower;
    }

    public void setHydraulicPumpStationModel(String hydraulicPumpStationModel) {
        this.hydraulicPumpStationModel = hydraulicPumpStationModel;
    }

    public void setImportCircumstance(String importCircumstance) {
        this.importCircumstance = importCircumstance;
    }

    public void setInCompanyNo(String inCompanyNo) {
        this.inCompanyNo = inCompanyNo;
    }

    public void setInstallationUnitName(String installationUnitName) {
        this.installationUnitName = installationUnitName;
    }

    public void setInternalNo(String internalNo) {
        this.internalNo = internalNo;
    }

    public void setJackingForm(String jackingForm) {
        this.jackingForm = jackingForm;
    }

    public void setLastCheckUnit(String lastCheckUnit) {
        this.lastCheckUnit = lastCheckUnit;
    }

    public void setLastInspectionDate(String lastInspectionDate) {
        this.lastInspectionDate = lastInspectionDate;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * Sets only the first member of the merged layer/station/door group; station and door keep
     * their previous values.
     */
    public void setLayer(String layer) {
        this.layer = layer;
    }

    public void setLiftingHeight(String liftingHeight) {
        this.liftingHeight = liftingHeight;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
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

    public void setMajorRepairDate(String majorRepairDate) {
        this.majorRepairDate = majorRepairDate;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setMotorModel(String motorModel) {
        this.motorModel = motorModel;
    }

    public void setNominalSpeed(String nominalSpeed) {
        this.nominalSpeed = nominalSpeed;
    }

    public void setNominalWidth(String nominalWidth) {
        this.nominalWidth = nominalWidth;
    }

    public void setPresetPressure(String presetPressure) {
        this.presetPressure = presetPressure;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    /**
     * Does not reset productDateType. A caller switching the date's format must call
     * setProductDateType as well.
     */
    public void setProductDate(String productDate) {
        this.productDate = productDate;
    }

    public void setProductDateType(String productDateType) {
        this.productDateType = productDateType;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public void setPropertyAddress(String propertyAddress) {
        this.propertyAddress = propertyAddress;
    }

    public void setPropertyUnitName(String propertyUnitName) {
        this.propertyUnitName = propertyUnitName;
    }

    public void setPublicTransportType(String publicTransportType) {
        this.publicTransportType = publicTransportType;
    }

    /**
     * Accepts values below the annotated min = 100, and non-numeric text as well. The limit is
     * metadata on the field, not a check made here.
     */
    public void setRatedLoad(String ratedLoad) {
        this.ratedLoad = ratedLoad;
    }

    /**
     * Accepts any String; a value such as "25" above the annotated max = 21 is stored unchanged.
     * The same applies to setRatedSpeed2 and setRatedSpeedDrag.
     */
    public void setRatedSpeed(String ratedSpeed) {
        this.ratedSpeed = ratedSpeed;
    }

    public void setRatedSpeed2(String ratedSpeed2) {
        this.ratedSpeed2 = ratedSpeed2;
    }

    public void setRatedSpeedDrag(String ratedSpeedDrag) {
        this.ratedSpeedDrag = ratedSpeedDrag;
    }

    public void setRectificaConfirmationPeriod(String rectificaConfirmationPeriod) {
        this.rectificaConfirmationPeriod = rectificaConfirmationPeriod;
    }

    public void setRegisterOrg(String registerOrg) {
        this.registerOrg = registerOrg;
    }

    public void setRemakeCompanyName(String remakeCompanyName) {
        this.remakeCompanyName = remakeCompanyName;
    }

    /**
     * Writes only the remake date; remakeDateType, its format-type sibling, is set through its own
     * setter.
     */
    public void setRemakeDate(String remakeDate) {
        this.remakeDate = remakeDate;
    }

    public void setRemakeDateType(String remakeDateType) {
        this.remakeDateType = remakeDateType;
    }

    public void setSafetyGearType(String safetyGearType) {
        this.safetyGearType = safetyGearType;
    }

    /**
     * Sets only the middle member of the merged layer/station/door group.
     */
    public void setStation(String station) {
        this.station = station;
    }

    /**
     * An unconditional write. Unlike refreshSupervisionCheckDate, it neither compares nor clears
     * the submit flag, so use the refresh method when a change should mark the record unsubmitted.
     */
    public void setSupervisionCheckDate(String supervisionCheckDate) {
        this.supervisionCheckDate = supervisionCheckDate;
    }

    /**
     * Sets the dictionary-backed check type stored in SUPERVISION_CHECK_TYPE. Neither refresh
     * method writes this field.
     */
    public void setSupervisionCheckDateType(String supervisionCheckDateType) {
        this.supervisionCheckDateType = supervisionCheckDateType;
    }

    /**
     * Sets the date format type stored in SUPERVISION_CHECK_DATE_TYPE, the same field that
     * refreshSupervisionCheckType writes, but without its comparison or submit handling.
     */
    public void setSupervisionCheckType(String supervisionCheckType) {
        this.supervisionCheckType = supervisionCheckType;
    }

    public void setSupervisionInspectionBasis(String supervisionInspectionBasis) {
        this.supervisionInspectionBasis = supervisionInspectionBasis;
    }

    public void setSuspensionDevice(String suspensionDevice) {
        this.suspensionDevice = suspensionDevice;
    }

    public void setSuspensionDeviceNum(String suspensionDeviceNum) {
        this.suspensionDeviceNum = suspensionDeviceNum;
    }

    public void setSuspensionDeviceSpecification(String suspensionDeviceSpecification) {
        this.suspensionDeviceSpecification = suspensionDeviceSpecification;
    }

    public void setSuspensionWireRopeDiam(String suspensionWireRopeDiam) {
        this.suspensionWireRopeDiam = suspensionWireRopeDiam;
    }

    public void setTiltAngle(String tiltAngle) {
        this.tiltAngle = tiltAngle;
    }

    public void setTopStation(String topStation) {
        this.topStation = topStation;
    }

    public void setUseAddr(String useAddr) {
        this.useAddr = useAddr;
    }

    public void setUsePlace(String usePlace) {
        this.usePlace = usePlace;
    }

    public void setUseSegmentLength(String useSegmentLength) {
        this.useSegmentLength = useSegmentLength;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public void setYzDeviceId(String yzDeviceId) {
        this.yzDeviceId = yzDeviceId;
    }

    public void setZdsyDate(String zdsyDate) {
        this.zdsyDate = zdsyDate;
    }

    /**
     * Sets the format type that zdsyDate's annotation refers to by the string "zdsyDateType".
     */
    public void setZdsyDateType(String zdsyDateType) {
        this.zdsyDateType = zdsyDateType;
    }

    /**
     * A plain assignment to the ZJFBBZ field, with no dictionary or format applied.
     */
    public void setZjfbbz(String zjfbbz) {
        this.zjfbbz = zjfbbz;
    }

}
