/*
 * Holds one row of the TB_DEVICE table, as declared by @BL_Table, with every device attribute kept
 * as a String field. Each field carries a column mapping, and most also carry display, date,
 * number or dictionary metadata in annotations. The constructor sets the device species to 1, and
 * getNewInstance simply goes through it. Several annotations link fields by name string: some date
 * fields name the sibling field that holds their format type, and the merge on layer lists the
 * station and door fields. Apart from the constructor, only the two refresh methods do more than
 * read or write one field: each writes only on a change and can set the inherited submit flag to
 * 0.
 */
package com.project.zz_applibrary.db.entity.device;

import com.project.zz_applibrary.db.entity.device.base.LaDeviceBase;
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
 * Maps the class to table TB_DEVICE. setDeviceSpecies and setIsSubmit are inherited from
 * LaDeviceBase, since this class does not declare them.
 */
@BL_Table(name = "TB_DEVICE")
public class LaDeviceLfn extends LaDeviceBase {

    /**
     * Factory that builds the instance through the no-argument constructor, so the result already
     * has device species 1. A caller that needs another species must overwrite it after the call.
     */
    public static LaDeviceLfn getNewInstance() {
        return new LaDeviceLfn();
    }

    /**
     * Every instance built through this constructor, including one from getNewInstance, starts
     * with device species 1 before any field is filled.
     */
    public LaDeviceLfn() {
        setDeviceSpecies(1);
    }

    /**
     * The formatTypeField string names the remakeDateType field declared further down by its exact
     * Java name. Renaming either field without updating this string breaks the link between the
     * date and its format type.
     */
    @LaFieldName(name = "改造日期", showId = "bmp_adui_remake_date_layout")
    @LaDate(formatTypeField = "remakeDateType")
    @BL_Column(name = "REMAKE_DATE")
    private String remakeDate;
    @LaFieldName(name = "改造单位", showId = "bmp_device_hide_15")
    @BL_Column(name = "REMAKE_COMPANY_NAME")
    private String remakeCompanyName;
    @LaFieldName(name = "产品编号", showId = "bmp_device_hide_02")
    @BL_Column(name = "PRODUCT_NO")
    private String productNo;
    /**
     * Same pattern as remakeDate: the formatTypeField string points at productDateType by name, so
     * the two must be renamed together.
     */
    @LaDate(formatTypeField = "productDateType")
    @LaFieldName(name = "制造日期", showId = "bmp_adui_manufacture_date_layout")
    @BL_Column(name = "PRODUCT_DATE")
    private String productDate;
    @LaFieldName(name = "制造单位", showId = "bmp_device_hide_05")
    @BL_Column(name = "PRODUCER")
    private String producer;
    @LaFieldName(name = "设备使用地点", showId = "bmp_device_hide_07")
    @BL_Column(name = "USE_ADDR")
    private String useAddr;
    @LaFieldName(name = "应急救援电话", showId = "bmp_device_hide_12")
    @BL_Column(name = "HELP_TEL")
    private String helpTel;
    @LaFieldName(name = "额定速度",showId = "bmp_device_hide_22",showStr = "额定速度")
    @BL_Column(name = "RATED_SPEED")
    @LaNum(max = 21)
    private String ratedSpeed;
    /**
     * Kept in column RATED_SPEED_TWO. Its showStr adds the 下行 qualifier in parentheses, where the
     * name has it without parentheses.
     */
    @LaFieldName(name = "额定速度下行",showId = "bmp_device_hide_23",showStr = "额定速度(下行)")
    @BL_Column(name = "RATED_SPEED_TWO")
    @LaNum(max = 21)
    private String ratedSpeed2;
    /**
     * Unlike most fields here, its showId is a camel-case id rather than a bmp_-prefixed one. Its
     * showStr carries the 上行 qualifier.
     */
    @LaFieldName(name = "额定速度上行",showId = "ratedSpeedDrag",showStr = "额定速度(上行)")
    @BL_Column(name = "RATED_SPEED_DRAG")
    @LaNum(max = 21)
    private String ratedSpeedDrag;
    @LaFieldName(name = "电动机型号", showId = "bmp_device_hide_17")
    @BL_Column(name = "MOTOR_MODEL")
    private String motorModel;
    /**
     * The showStr 编号 is shorter than the field name 单位内编号, so the shown label and the declared
     * name differ.
     */
    @LaFieldName(name = "单位内编号", showId = "bmp_device_hide_13",showStr = "编号")
    @BL_Column(name = "IN_COMPANY_NO")
    private String inCompanyNo;
    @LaFieldName(name = "型号", showId = "bmp_device_hide_11")
    @BL_Column(name = "MODEL")
    private String model;
    @LaFieldName(name = "层站门",showId = "bmp_adti_floor_station_door_num_area",edit = LaEdit.DEFINE)
    @BL_Column(name = "FLOOR_LAYER")
    @LaMerge(fieldArray = {"layer","station","door"},
            markArray = {"层","站","门"},
            typeArray = {LaTypeInput.INT,LaTypeInput.INT,LaTypeInput.INT})
    private String layer;
    @BL_Column(name = "FLOOR_STATION")
    private String station;
    @BL_Column(name = "FLOOR_DOOR")
    private String door;
    @LaFieldName(name = "额定载重量",showId = "bmp_adti_rated_load_area")
    @BL_Column(name = "RATED_LOAD")
    @LaNum(format = "#",min = 100)
    private String ratedLoad;
    @LaFieldName(name = "名义宽度",showId = "bmp_adti_nominal_width_area")
    @BL_Column(name = "NOMINAL_WIDTH")
    @LaNum
    private String nominalWidth;
    @LaFieldName(name = "使用区域长度",showId = "bmp_adti_use_section_length_area",edit = LaEdit.DEFINE)
    @BL_Column(name = "USE_SECTION_LENGTH")
    private String useSegmentLength;

    @LaFieldName(name = "名义速度",showId = "bmp_adti_nominal_speed_area")
    @BL_Column(name = "NOMINAL_SPEED")
    @LaNum
    private String nominalSpeed;

    @LaFieldName(name = "轿厢尺寸宽度",showId = "bmp_device_hide_18")
    @BL_Column(name = "CAR_SIZE_WIDTH")
    @LaNum
    private String carSizeWidth;
    @LaFieldName(name = "轿厢尺寸深度",showId = "bmp_device_hide_19")
    @BL_Column(name = "CAR_SIZE_DEEP")
    @LaNum
    private String carSizeDeep;
    @LaFieldName(name = "轿厢尺寸高度",showId = "bmp_device_hide_20")
    @BL_Column(name = "CAR_SIZE_HEIGHT")
    @LaNum
    private String carSizeHeight;

    @LaFieldName(name = "提升高度",showId = "bmp_adti_lifting_height_area",edit = LaEdit.DEFINE)
    @BL_Column(name = "LIFTING_HEIGHT")
    private String liftingHeight;
    @LaFieldName(name = "倾斜角",showId = "bmp_adti_tilt_angle_area")
    @BL_Column(name = "TILT_ANGLE")
    @LaNum
    private String tiltAngle;
    @LaFieldName(name = "输送能力",showId = "bmp_adti_conveying_capacity_area")
    @BL_Column(name = "CONVEYING_CAPACITY")
    @LaNum
    private String conveyingCapacity;

    @LaFieldName(name = "基站",showId = "bmp_adui_base_station_area")
    @BL_Column(name = "BASE_STATION")
    @LaNum(format = "#")
    private String baseStation;
    @LaFieldName(name = "上端站",showId = "bmp_adui_top_station_area")
    @BL_Column(name = "TOP_STATION")
    @LaNum(format = "#")
    private String topStation;
    @LaFieldName(name = "下端站",showId = "bmp_adui_bottom_station_area")
    @BL_Column(name = "BOTTOM_STATION")
    @LaNum(format = "#")
    private String bottomStation;

    @LaFieldName(name = "对重块数量",showId = "counterWbNum")
    @BL_Column(name = "COUNTER_WB_NUM")
    private String counterWbNum;
    @LaFieldName(name = "对重块总高度",showId = "counterWbHeight")
    @BL_Column(name = "COUNTER_WB_HEIGHT")
    private String counterWbHeight;
    @LaFieldName(name = "悬挂钢丝绳直径",showId = "suspensionWireRopeDiam")
    @BL_Column(name = "SUSPENSION_WIRE_ROPE_DIAM")
    private String suspensionWireRopeDiam;

    @LaFieldName(name = "悬挂装置数量",showId = "bmp_adui_suspension_device_num_area")
    @BL_Column(name = "SUSPENSION_DEVICE_NUM")
    private String suspensionDeviceNum;
    @LaFieldName(name = "悬挂装置规格",showId = "bmp_adui_suspension_device_specification_area")
    @BL_Column(name = "SUSPENSION_DEVICE_SPECIFICATION")
    private String suspensionDeviceSpecification;
    /**
     * Of the three suspension fields, only this one is tied to a dictionary, through dictCode
     * suspension_device. The number and specification fields above are free strings.
     */
    @LaDict(dictCode = "suspension_device")
    @LaFieldName(name = "悬挂装置",showId = "bmp_adui_suspension_device_layout")
    @BL_Column(name = "SUSPENSION_DEVICE")
    private String suspensionDevice;
    @LaDict(dictCode = "buffer_type")
    @LaFieldName(name = "缓冲器型式",showId = "bmp_adui_buffer_type_layout")
    @BL_Column(name = "BUFFER_TYPE")
    private String bufferType;
    @LaDict(dictCode = "safety_gear_type")
    @LaFieldName(name = "安全钳型式",showId = "bmp_adui_safety_gear_type_layout")
    @BL_Column(name = "SAFETY_GEAR_TYPE")
    private String safetyGearType;
    @LaDict(dictCode = "jacking_form")
    @LaFieldName(name = "顶升形式",showId = "bmp_adui_jacking_form_layout")
    @BL_Column(name = "JACKING_FORM")
    private String jackingForm;
    @LaDict(dictCode = "brake_form")
    @LaFieldName(name = "制动器形式",showId = "bmp_adui_brake_form_layout")
    @BL_Column(name = "BRAKE_FORM")
    private String brakeForm;

    @LaFieldName(name = "轿厢限速器型号",showId = "carSpeedLimiterModel")
    @BL_Column(name = "CAR_SPEED_LIMITER_MODEL")
    private String carSpeedLimiterModel;
    @LaFieldName(name = "轿厢限速器编号",showId = "carSpeedLimiterNo")
    @BL_Column(name = "CAR_SPEED_LIMITER_NO")
    private String carSpeedLimiterNo;
    @LaFieldName(name = "对重限速器型号",showId = "counterweightSpeedLimiterModel")
    @BL_Column(name = "COUNTER_WEIGHT_SPEED_LIMITER_MODEL")
    private String counterweightSpeedLimiterModel;
    @LaFieldName(name = "对重限速器编号",showId = "counterweightSpeedLimiterNo")
    @BL_Column(name = "COUNTER_WEIGHT_SPEED_LIMITER_NO")
    private String counterweightSpeedLimiterNo;
    @LaFieldName(name = "维保单位",showId = "bmp_device_hide_16")
    @BL_Column(name = "MAINTAIN_COMPANY_NAME")
    private String maintainCompanyName;
    @LaFieldName(name = "维保联系人",showId = "maintainCompanyLinkMan")
    @BL_Column(name = "MAINTAIN_COMPANY_LINK_MAN")
    private String maintainCompanyLinkMan;
    @LaFieldName(name = "维保联系电话",showId = "maintainCompanyLinkTel")
    @BL_Column(name = "MAINTAIN_COMPANY_LINK_TEL")
    private String maintainCompanyLinkTel;
    @LaFieldName(name = "重大修理日期",showId = "bmp_adui_major_repair_date_layout")
    @BL_Column(name = "MAJOR_REPAIR_DATE")
    @LaDate
    private String majorRepairDate;
    @LaDict(dictCode = "sycs")
    @LaFieldName(name = "使用场所",showId = "usePlace")
    @BL_Column(name = "USE_PLACE")
    private String usePlace;

    @LaDict(dictCode = "car_door_position")
    @LaFieldName(name = "轿门位置",showId = "carDoorPosition")
    @BL_Column(name = "CAR_DOOR_POSITION")
    private String carDoorPosition;

    /**
     * The dictionary is device_type, with parent field deviceVariety named by string and both
     * useName flags set to true. deviceVariety is not declared in this class, so the string must
     * match the name of an inherited field.
     */
    @LaDict(dictCode = "device_type", dictParentField = "deviceVariety", dictParentUseName = true, useName = true)
    @LaFieldName(name = "执行制造标准", showId = "bmp_adui_executive_standard_layout")
    @BL_Column(name = "EXECUTIVE_STANDARD")
    private String executiveStandard;

    /**
     * Like majorRepairDate, this date declares no formatTypeField.
     */
    @LaFieldName(name ="上次检验日期",showId = "lastInspectionDate")
    @LaDate
    @BL_Column(name = "LAST_INSPECTION_DATE")
    private String lastInspectionDate;

    @LaFieldName(name ="驱动主机型号",showId = "driveHostModel")
    @BL_Column(name = "DRIVE_HOST_MODEL")
    private String driveHostModel;

    @LaFieldName(name ="驱动主机编号",showId = "driveHostNo")
    @BL_Column(name = "DRIVE_HOST_NO")
    private String driveHostNo;

    @LaFieldName(name ="控制柜型号",showId = "controlCabinetModel")
    @BL_Column(name = "CONTROL_CABINET_MODEL")
    private String controlCabinetModel;

    @LaFieldName(name ="控制柜编号",showId = "controlCabinetNo")
    @BL_Column(name = "CONTROL_CABINET_NO")
    private String controlCabinetNo;

    @LaFieldName(name ="液压泵站型号",showId = "bmp_device_hide_21")
    @BL_Column(name = "HYDRAULIC_PUMP_STATION_MODEL")
    private String hydraulicPumpStationModel;

    @LaFieldName(name ="液压泵编号",showId = "hydraulicPumpNo")
    @BL_Column(name = "HYDRAULIC_PUMP_NO")
    private String hydraulicPumpNo;

    @LaFieldName(name ="液压泵流量",showId = "hydraulicPumpFlow")
    @BL_Column(name = "HYDRAULIC_PUMP_FLOW")
    private String hydraulicPumpFlow;

    @LaFieldName(name ="液压泵功率",showId = "hydraulicPumpPower")
    @BL_Column(name = "HYDRAULIC_PUMP_POWER")
    private String hydraulicPumpPower;

    @LaFieldName(name ="油缸型式",showId = "cylindersType")
    @BL_Column(name = "CYLINDERS_TYPE")
    private String cylindersType;

    /**
     * The only hydraulic field with an integer format ("#"). Flow and power stay free strings.
     */
    @LaFieldName(name ="油缸数量",showId = "bmp_device_hide_24")
    @LaNum(format = "#")
    @BL_Column(name = "CYLINDERS_NUM")
    private String cylindersNum;

    @LaFieldName(name ="满载压力",showId = "bmp_device_hide_25")
    @BL_Column(name = "FULLY_LOADED_PRESSURE")
    @LaNum
    private String fullyLoadedPressure;

    @LaFieldName(name ="额定压力",showId = "bmp_device_hide_26")
    @BL_Column(name = "PRESET_PRESSURE")
    @LaNum
    private String presetPressure;

    /**
     * Uses the yes_no dictionary, which hasAdditionalDevice also uses.
     */
    @LaDict(dictCode = "yes_no")
    @LaFieldName(name ="是否公共交通型",showId = "publicTransportType")
    @BL_Column(name = "PUBLIC_TRANSPORT_TYPE")
    private String publicTransportType;
    @LaFieldName(name ="进口情况",showId = "importCircumstance")
    @BL_Column(name = "IMPORT_CIRCUM_STANCE")
    private String importCircumstance;

    @LaFieldName(name ="施工单位",showId = "bmp_adui_build_company_area")
    @BL_Column(name = "BUILD_COMPANY")
    private String buildCompany;

    @LaDict(dictCode = "drive_method")
    @LaFieldName(name ="驱动方式",showId = "bmp_adti_drive_method_area")
    @BL_Column(name = "DRIVE_METHOD")
    private String driveMethod;

    /**
     * Both the showId and the Java name are the lowercase conorgname, while the column is
     * CON_ORG_NAME.
     */
    @LaFieldName(name ="重大修理单位",showId = "conorgname")
    @BL_Column(name = "CON_ORG_NAME")
    private String conorgname;

    @LaFieldName(name ="驱动主机布置方式",showId = "bmp_adti_drive_main_method_area")
    @LaDict(dictCode = "drive_main_method")
    @BL_Column(name = "DRIVE_MAIN_METHOD")
    private String driveMainMethod;

    /**
     * Carries only a column mapping, with no display or dictionary metadata.
     */
    @BL_Column(name = "DEVICE_CODE_CUSTOM")
    private String deviceCodeCustom;

    @LaFieldName(name ="控制方式",showId = "bmp_adti_control_mode_area")
    @BL_Column(name = "CONTROL_MODE")
    @LaDict(dictCode = "control_mode")
    private String controlMode;

    @LaFieldName(name ="使用登记机关",showId = "bmp_device_hide_010")
    @BL_Column(name = "REGISTER_ORG")
    private String registerOrg;

    @LaFieldName(name ="是否设置附加装置",showId = "hasAdditionalDevice")
    @LaDict(dictCode = "yes_no")
    @BL_Column(name = "HAS_ADDITIONAL_DEVICE")
    private String hasAdditionalDevice;

    @LaFieldName(name ="安装单位名称",showId = "installationUnitName")
    @BL_Column(name = "INSTALLATION_UNIT_NAME")
    private String installationUnitName;

    @LaFieldName(name ="整改反馈确认期限",showId = "rectificaConfirmationPeriod")
    @BL_Column(name = "RECTIFICA_CONFIRMATION_PERIOD")
    private String rectificaConfirmationPeriod;

    @LaFieldName(name ="产权单位名称",showId = "propertyUnitName")
    @BL_Column(name = "PROPERTY_UNIT_NAME")
    private String propertyUnitName;

    @LaFieldName(name ="楼盘地址",showId = "propertyAddress")
    @BL_Column(name = "PROPERTY_ADDRESS")
    private String propertyAddress;

    @BL_Column(name = "VILLAGE_NAME")
    private String villageName;

    /**
     * The formatTypeField names zdsyDateType, declared on the next field. As with the other linked
     * dates, the string must follow any rename.
     */
    @LaDate(formatTypeField = "zdsyDateType")
    @LaFieldName(name ="下次制动试验日期", showId = "zdsyDate")
    @BL_Column(name = "ZDSY_DATE")
    private String zdsyDate;
    @BL_Column(name = "ZDSY_DATE_TYPE")
    private String zdsyDateType;

    @LaFieldName(name ="分支机构地址",showId = "branchAddress")
    @BL_Column(name = "BRANCH_ADDRESS")
    private String branchAddress;

    @LaFieldName(name ="分支机构名称",showId = "branchName")
    @BL_Column(name = "BRANCH_NAME")
    private String branchName;

    /**
     * Column-only field, separate from useAddr and propertyAddress, which have their own columns.
     */
    @BL_Column(name = "CHINESE_ADDRESS")
    private String chineseAddress;

    @LaFieldName(name = "整机防爆标志",showId = "bmp_adui_zjfbbz_area")
    @BL_Column(name = "ZJFBBZ")
    private String zjfbbz;
    /**
     * Longitude and latitude are stored as strings with only column mappings, so no numeric format
     * or range is declared for either.
     */
    @BL_Column(name = "LONGITUDE")
    private String longitude;
    @BL_Column(name = "LATITUDE")
    private String latitude;

    @LaFieldName(name = "设备所在区域",showId = "deviceAreaCode")
    @BL_Column(name = "DEVICE_AREA_CODE")
    private String deviceAreaCode;

    @LaFieldName(name = "设备注册代码", showId = "deviceRegCode")
    @BL_Column(name = "DEVICE_REG_CODE")
    private String deviceRegCode;

    /**
     * The mapped column is spelled DEVICE_NUMER exactly as written, and the mapping uses that
     * string, not the field name.
     */
    @LaFieldName(name = "设备识别码",showId = "deviceNumber")
    @BL_Column(name = "DEVICE_NUMER")
    private String deviceNumber;

    @BL_Column(name = "LAST_CHECK_UNIT")
    private String lastCheckUnit;

    @BL_Column(name = "DEVICE_TYPE_STR")
    private String deviceTypeStr;

    /**
     * Dictionary code supervision_inspection_basis. Unlike the supervision-check fields below, it
     * has no date or type sibling.
     */
    @LaFieldName(name = "监督检验依据",showId = "supervisionInspectionBasis")
    @LaDict(dictCode = "supervision_inspection_basis")
    @BL_Column(name = "SUPERVISION_INSPECTION_BASIS")
    private String supervisionInspectionBasis;

    /**
     * 设备id
     */
    @BL_Column(name = "YZ_DEVICE_ID")
    private String yzDeviceId;

    @LaDict(dictCode = "drag_mode")
    @LaFieldName(name = "拖动方式",showId = "bmp_adui_drag_mode_layout")
    @BL_Column(name = "DRAG_MODE")
    private String dragMode;

    @LaDict(dictCode = "engine_room")
    @LaFieldName(name = "机房形式",showId = "bmp_adti_engine_room_area")
    @BL_Column(name = "ENGINE_ROOM")
    private String engineRoom;

    @LaDict(dictCode = "door_way")
    @LaFieldName(name = "开门方式",showId = "bmp_adui_door_way_layout")
    @BL_Column(name = "DOOR_WAY")
    private String doorWay;

    @LaDict(dictCode = "door_direction")
    @LaFieldName(name = "开门方向",showId = "bmp_adti_open_door_direction_area")
    @BL_Column(name = "DOOR_DIRECTION")
    private String doorDirection;

    @LaFieldName(name = "防爆等级",showId = "bmp_adui_hazardous_rating_area")
    @BL_Column(name = "HAZARDOUS_RATING")
    private String hazardousRating;

    @LaFieldName(name = "燃爆物质",showId = "bmp_adui_blast_matter_area")
    @BL_Column(name = "BLAST_MATTER")
    private String blastMatter;

    /**
     * Column-only field in INTERNAL_NO, kept apart from inCompanyNo, which maps IN_COMPANY_NO.
     */
    @BL_Column(name = "INTERNAL_NO")
    private String internalNo;

    //设备制造日期类型
    @BL_Column(name = "PRODUCT_DATE_TYPE")
    private String productDateType;// 制造日期类型

    //改造维修日期类型
    @BL_Column(name = "REMAKE_DATE_TYPE")
    private String remakeDateType;// 改造日期类型

    //监督检验日期类型
    @BL_Column(name = "SUPERVISION_CHECK_DATE_TYPE")
    private String supervisionCheckType;// 监督检验日期类型

    @LaDict(dictCode    = "supervision_check_date_type")
    @LaFieldName(name = "监督检验类型", showId = "bmp_adui_supervision_check_type_layout")
    @BL_Column(name = "SUPERVISION_CHECK_TYPE")
    private String supervisionCheckDateType;   // 监督检验类型

    //监督检验日期
    @LaFieldName(name = "监督检验日期", showId = "bmp_adui_supervision_check_date_layout")
    @LaDate(formatTypeField = "supervisionCheckType")
    @BL_Column(name = "SUPERVISION_CHECK_DATE")
    private String supervisionCheckDate;       // 监督检验日期

    /**
     * 刷新监督检验日期
     */
    public boolean refreshSupervisionCheckDate(String supervisionCheckDate, boolean isSubmit0) {
        // Normalizes the argument only for the comparison. Calling equals on newDate means a
        // stored null never matches a non-null normalized value, so such a call writes and returns
        // true.
        String newDate = LbStrUtil.toValidStr(supervisionCheckDate);
        //日期等于目标
        if (newDate.equals(getSupervisionCheckDate())) {
            // An unchanged value returns false before any write, so neither the date nor the
            // submit flag is touched.
            return false;
        } else {
            // Stores the raw argument, not newDate. If LbStrUtil.toValidStr alters its input, the
            // stored value can differ from the value that was compared.
            setSupervisionCheckDate(supervisionCheckDate);
        }
        // Runs only after a real change. With isSubmit0 false the new date is stored, the submit
        // flag stays as it was, and the method still returns true.
        if (isSubmit0) {
            // 设置成可提交
            setIsSubmit(0);
        }
        // True means the date field was written. For example, stored "A" and argument "B" give a
        // write and true, while stored "A" and argument "A" give false.
        return true;
    }

    public boolean refreshSupervisionCheckType(String supervisionCheckType, boolean isSubmit0) {
        // Holds the normalized argument, used only for the equality test against the stored type.
        String oldtype = LbStrUtil.toValidStr(supervisionCheckType);
        // An equal value exits with false and leaves the field and the submit flag unchanged. A
        // stored null never equals a non-null normalized value.
        if (oldtype.equals(getSupervisionCheckType())) {
            return false;
        }
        // Writes the raw argument rather than the normalized one, as in the date variant.
        setSupervisionCheckType(supervisionCheckType);
        // The submit flag is set to 0 only when the caller asks and the type has actually changed.
        if (isSubmit0) {
            // 设置成可提交
            setIsSubmit(0);
        }
        return true;
    }

    /**
     * deviceTypeStr has only a column mapping (DEVICE_TYPE_STR), so this getter is its one read
     * path in this class.
     */
    public String getDeviceTypeStr() {
        return deviceTypeStr;
    }

    public void setDeviceTypeStr(String deviceTypeStr) {
        this.deviceTypeStr = deviceTypeStr;
    }

    public String getZjfbbz() {
        return zjfbbz;
    }

    public void setZjfbbz(String zjfbbz) {
        this.zjfbbz = zjfbbz;
    }

    public String getRemakeDate() {
        return remakeDate;
    }

    public void setRemakeDate(String remakeDate) {
        this.remakeDate = remakeDate;
    }

    public String getRemakeCompanyName() {
        return remakeCompanyName;
    }

    public void setRemakeCompanyName(String remakeCompanyName) {
        this.remakeCompanyName = remakeCompanyName;
    }

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getProductDate() {
        return productDate;
    }

    public void setProductDate(String productDate) {
        this.productDate = productDate;
    }

    public String getProducer() {
        return producer;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }


    public String getUseAddr() {
        return useAddr;
    }

    public void setUseAddr(String useAddr) {
        this.useAddr = useAddr;
    }

    public String getHelpTel() {
        return helpTel;
    }

    public void setHelpTel(String helpTel) {
        this.helpTel = helpTel;
    }

    public String getRatedSpeed() {
        return ratedSpeed;
    }

    public void setRatedSpeed(String ratedSpeed) {
        // Stores any string as given. The max 21 declared on the field is not checked here.
        this.ratedSpeed = ratedSpeed;
    }

    public String getRatedSpeed2() {
        return ratedSpeed2;
    }

    public void setRatedSpeed2(String ratedSpeed2) {
        this.ratedSpeed2 = ratedSpeed2;
    }

    public String getRatedSpeedDrag() {
        return ratedSpeedDrag;
    }

    public void setRatedSpeedDrag(String ratedSpeedDrag) {
        this.ratedSpeedDrag = ratedSpeedDrag;
    }

    public String getMotorModel() {
        return motorModel;
    }

    public void setMotorModel(String motorModel) {
        this.motorModel = motorModel;
    }

    public String getInCompanyNo() {
        return inCompanyNo;
    }

    public void setInCompanyNo(String inCompanyNo) {
        this.inCompanyNo = inCompanyNo;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getChineseAddress() {
        return chineseAddress;
    }

    public void setChineseAddress(String chineseAddress) {
        this.chineseAddress = chineseAddress;
    }

    public String getRatedLoad() {
        return ratedLoad;
    }

    public void setRatedLoad(String ratedLoad) {
        // No check happens here. The min 100 and format "#" declared on ratedLoad are not applied
        // by this setter.
        this.ratedLoad = ratedLoad;
    }

    public String getNominalWidth() {
        return nominalWidth;
    }

    public void setNominalWidth(String nominalWidth) {
        this.nominalWidth = nominalWidth;
    }

    public String getUseSegmentLength() {
        return useSegmentLength;
    }

    public void setUseSegmentLength(String useSegmentLength) {
        this.useSegmentLength = useSegmentLength;
    }


    public String getLayer() {
        return layer;
    }

    /**
     * Writes only the FLOOR_LAYER value. Station and door are separate columns with their own
     * setters, even though layer's merge lists all three.
     */
    public void setLayer(String layer) {
        this.layer = layer;
    }

    public String getStation() {
        return station;
    }

    /**
     * Writes FLOOR_STATION alone. It is element 1 of the layer merge, so its value is expected to
     * fit type INT there, but the setter does not check it.
     */
    public void setStation(String station) {
        this.station = station;
    }

    public String getDoor() {
        return door;
    }

    /**
     * Writes FLOOR_DOOR alone, element 2 of the layer merge with type INT.
     */
    public void setDoor(String door) {
        this.door = door;
    }

    public String getNominalSpeed() {
        return nominalSpeed;
    }

    public void setNominalSpeed(String nominalSpeed) {
        this.nominalSpeed = nominalSpeed;
    }

    public String getCarSizeWidth() {
        return carSizeWidth;
    }

    public void setCarSizeWidth(String carSizeWidth) {
        this.carSizeWidth = carSizeWidth;
    }

    public String getCarSizeDeep() {
        return carSizeDeep;
    }

    public void setCarSizeDeep(String carSizeDeep) {
        this.carSizeDeep = carSizeDeep;
    }

    public String getCarSizeHeight() {
        return carSizeHeight;
    }

    public void setCarSizeHeight(String carSizeHeight) {
        this.carSizeHeight = carSizeHeight;
    }

    public String getTiltAngle() {
        return tiltAngle;
    }

    public void setTiltAngle(String tiltAngle) {
        this.tiltAngle = tiltAngle;
    }

    public String getLiftingHeight() {
        return liftingHeight;
    }

    public void setLiftingHeight(String liftingHeight) {
        this.liftingHeight = liftingHeight;
    }

    public String getBaseStation() {
        return baseStation;
    }

    public void setBaseStation(String baseStation) {
        this.baseStation = baseStation;
    }

    public String getTopStation() {
        return topStation;
    }

    public void setTopStation(String topStation) {
        this.topStation = topStation;
    }

    public String getBottomStation() {
        return bottomStation;
    }

    public void setBottomStation(String bottomStation) {
        this.bottomStation = bottomStation;
    }

    public String getCounterWbNum() {
        return counterWbNum;
    }

    public void setCounterWbNum(String counterWbNum) {
        this.counterWbNum = counterWbNum;
    }

    public String getCounterWbHeight() {
        return counterWbHeight;
    }

    public void setCounterWbHeight(String counterWbHeight) {
        this.counterWbHeight = counterWbHeight;
    }

    public String getSuspensionWireRopeDiam() {
        return suspensionWireRopeDiam;
    }

    public void setSuspensionWireRopeDiam(String suspensionWireRopeDiam) {
        this.suspensionWireRopeDiam = suspensionWireRopeDiam;
    }

    public String getSuspensionDeviceNum() {
        return suspensionDeviceNum;
    }

    public void setSuspensionDeviceNum(String suspensionDeviceNum) {
        this.suspensionDeviceNum = suspensionDeviceNum;
    }

    public String getSuspensionDeviceSpecification() {
        return suspensionDeviceSpecification;
    }

    public void setSuspensionDeviceSpecification(String suspensionDeviceSpecification) {
        this.suspensionDeviceSpecification = suspensionDeviceSpecification;
    }

    public String getSuspensionDevice() {
        return suspensionDevice;
    }

    public void setSuspensionDevice(String suspensionDevice) {
        this.suspensionDevice = suspensionDevice;
    }

    public String getBufferType() {
        return bufferType;
    }

    public void setBufferType(String bufferType) {
        this.bufferType = bufferType;
    }

    public String getSafetyGearType() {
        return safetyGearType;
    }

    public void setSafetyGearType(String safetyGearType) {
        this.safetyGearType = safetyGearType;
    }

    public String getJackingForm() {
        return jackingForm;
    }

    public void setJackingForm(String jackingForm) {
        this.jackingForm = jackingForm;
    }

    public String getBrakeForm() {
        return brakeForm;
    }

    public void setBrakeForm(String brakeForm) {
        this.brakeForm = brakeForm;
    }

    public String getCarSpeedLimiterModel() {
        return carSpeedLimiterModel;
    }

    public void setCarSpeedLimiterModel(String carSpeedLimiterModel) {
        this.carSpeedLimiterModel = carSpeedLimiterModel;
    }

    public String getCarSpeedLimiterNo() {
        return carSpeedLimiterNo;
    }

    public void setCarSpeedLimiterNo(String carSpeedLimiterNo) {
        this.carSpeedLimiterNo = carSpeedLimiterNo;
    }

    public String getCounterweightSpeedLimiterModel() {
        return counterweightSpeedLimiterModel;
    }

    public void setCounterweightSpeedLimiterModel(String counterweightSpeedLimiterModel) {
        this.counterweightSpeedLimiterModel = counterweightSpeedLimiterModel;
    }

    public String getCounterweightSpeedLimiterNo() {
        return counterweightSpeedLimiterNo;
    }

    public void setCounterweightSpeedLimiterNo(String counterweightSpeedLimiterNo) {
        this.counterweightSpeedLimiterNo = counterweightSpeedLimiterNo;
    }

    public String getMaintainCompanyName() {
        return maintainCompanyName;
    }

    public void setMaintainCompanyName(String maintainCompanyName) {
        this.maintainCompanyName = maintainCompanyName;
    }

    public String getMaintainCompanyLinkMan() {
        return maintainCompanyLinkMan;
    }

    public void setMaintainCompanyLinkMan(String maintainCompanyLinkMan) {
        this.maintainCompanyLinkMan = maintainCompanyLinkMan;
    }

    public String getMaintainCompanyLinkTel() {
        return maintainCompanyLinkTel;
    }

    public void setMaintainCompanyLinkTel(String maintainCompanyLinkTel) {
        this.maintainCompanyLinkTel = maintainCompanyLinkTel;
    }

    public String getMajorRepairDate() {
        return majorRepairDate;
    }

    public void setMajorRepairDate(String majorRepairDate) {
        this.majorRepairDate = majorRepairDate;
    }

    public String getUsePlace() {
        return usePlace;
    }

    public void setUsePlace(String usePlace) {
        this.usePlace = usePlace;
    }

    public String getLatitude() {
        return latitude;
    }

    /**
     * Stores the coordinate as an unparsed string, and no range is checked.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getCarDoorPosition() {
        return carDoorPosition;
    }

    public void setCarDoorPosition(String carDoorPosition) {
        this.carDoorPosition = carDoorPosition;
    }

    public String getExecutiveStandard() {
        return executiveStandard;
    }

    public void setExecutiveStandard(String executiveStandard) {
        this.executiveStandard = executiveStandard;
    }

    public String getLastInspectionDate() {
        return lastInspectionDate;
    }

    public void setLastInspectionDate(String lastInspectionDate) {
        this.lastInspectionDate = lastInspectionDate;
    }

    public String getDriveHostModel() {
        return driveHostModel;
    }

    public void setDriveHostModel(String driveHostModel) {
        this.driveHostModel = driveHostModel;
    }

    public String getDriveHostNo() {
        return driveHostNo;
    }

    public void setDriveHostNo(String driveHostNo) {
        this.driveHostNo = driveHostNo;
    }

    public String getControlCabinetModel() {
        return controlCabinetModel;
    }

    public void setControlCabinetModel(String controlCabinetModel) {
        this.controlCabinetModel = controlCabinetModel;
    }

    public String getControlCabinetNo() {
        return controlCabinetNo;
    }

    public void setControlCabinetNo(String controlCabinetNo) {
        this.controlCabinetNo = controlCabinetNo;
    }

    public String getHydraulicPumpStationModel() {
        return hydraulicPumpStationModel;
    }

    public void setHydraulicPumpStationModel(String hydraulicPumpStationModel) {
        this.hydraulicPumpStationModel = hydraulicPumpStationModel;
    }

    public String getHydraulicPumpNo() {
        return hydraulicPumpNo;
    }

    public void setHydraulicPumpNo(String hydraulicPumpNo) {
        this.hydraulicPumpNo = hydraulicPumpNo;
    }

    public String getHydraulicPumpFlow() {
        return hydraulicPumpFlow;
    }

    public void setHydraulicPumpFlow(String hydraulicPumpFlow) {
        this.hydraulicPumpFlow = hydraulicPumpFlow;
    }

    public String getHydraulicPumpPower() {
        return hydraulicPumpPower;
    }

    public void setHydraulicPumpPower(String hydraulicPumpPower) {
        this.hydraulicPumpPower = hydraulicPumpPower;
    }

    public String getCylindersType() {
        return cylindersType;
    }

    public void setCylindersType(String cylindersType) {
        this.cylindersType = cylindersType;
    }

    public String getCylindersNum() {
        return cylindersNum;
    }

    /**
     * Takes any string. The "#" format on the field is not applied here.
     */
    public void setCylindersNum(String cylindersNum) {
        this.cylindersNum = cylindersNum;
    }

    public String getFullyLoadedPressure() {
        return fullyLoadedPressure;
    }

    public void setFullyLoadedPressure(String fullyLoadedPressure) {
        this.fullyLoadedPressure = fullyLoadedPressure;
    }

    public String getPresetPressure() {
        return presetPressure;
    }

    public void setPresetPressure(String presetPressure) {
        this.presetPressure = presetPressure;
    }

    /**
     * Returns the raw yes_no dictionary value, the same code set hasAdditionalDevice uses.
     */
    public String getPublicTransportType() {
        return publicTransportType;
    }

    public void setPublicTransportType(String publicTransportType) {
        this.publicTransportType = publicTransportType;
    }

    public String getImportCircumstance() {
        return importCircumstance;
    }

    public void setImportCircumstance(String importCircumstance) {
        this.importCircumstance = importCircumstance;
    }

    public String getBuildCompany() {
        return buildCompany;
    }

    public void setBuildCompany(String buildCompany) {
        this.buildCompany = buildCompany;
    }

    public String getDriveMethod() {
        return driveMethod;
    }

    public void setDriveMethod(String driveMethod) {
        this.driveMethod = driveMethod;
    }

    public String getConorgname() {
        return conorgname;
    }

    public void setConorgname(String conorgname) {
        this.conorgname = conorgname;
    }

    public String getDriveMainMethod() {
        return driveMainMethod;
    }

    public void setDriveMainMethod(String driveMainMethod) {
        this.driveMainMethod = driveMainMethod;
    }

    public String getDeviceCodeCustom() {
        return deviceCodeCustom;
    }

    /**
     * deviceCodeCustom has only a column mapping, so this setter and its getter are its only
     * access in this class.
     */
    public void setDeviceCodeCustom(String deviceCodeCustom) {
        this.deviceCodeCustom = deviceCodeCustom;
    }

    public String getDeviceAreaCode() {
        return deviceAreaCode;
    }

    public void setDeviceAreaCode(String deviceAreaCode) {
        this.deviceAreaCode = deviceAreaCode;
    }

    public String getDeviceRegCode() {
        return deviceRegCode;
    }

    public void setDeviceRegCode(String deviceRegCode) {
        this.deviceRegCode = deviceRegCode;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    /**
     * Writes the value stored in column DEVICE_NUMER.
     */
    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public String getLastCheckUnit() {
        return lastCheckUnit;
    }

    public void setLastCheckUnit(String lastCheckUnit) {
        this.lastCheckUnit = lastCheckUnit;
    }

    public String getYzDeviceId() {
        return yzDeviceId;
    }

    /**
     * Sets the value kept in column YZ_DEVICE_ID. The field has no display or dictionary metadata.
     */
    public void setYzDeviceId(String yzDeviceId) {
        this.yzDeviceId = yzDeviceId;
    }


    public String getDragMode() {
        return dragMode;
    }

    public void setDragMode(String dragMode) {
        this.dragMode = dragMode;
    }

    public String getEngineRoom() {
        return engineRoom;
    }

    public void setEngineRoom(String engineRoom) {
        this.engineRoom = engineRoom;
    }

    public String getDoorWay() {
        return doorWay;
    }

    public void setDoorWay(String doorWay) {
        this.doorWay = doorWay;
    }

    public String getDoorDirection() {
        return doorDirection;
    }

    public void setDoorDirection(String doorDirection) {
        this.doorDirection = doorDirection;
    }

    public String getControlMode() {
        return controlMode;
    }

    public void setControlMode(String controlMode) {
        this.controlMode = controlMode;
    }

    public String getConveyingCapacity() {
        return conveyingCapacity;
    }

    public void setConveyingCapacity(String conveyingCapacity) {
        this.conveyingCapacity = conveyingCapacity;
    }

    public String getHazardousRating() {
        return hazardousRating;
    }

    public void setHazardousRating(String hazardousRating) {
        this.hazardousRating = hazardousRating;
    }

    public String getBlastMatter() {
        return blastMatter;
    }

    public void setBlastMatter(String blastMatter) {
        this.blastMatter = blastMatter;
    }

    public String getZdsyDate() {
        return zdsyDate;
    }

    public void setZdsyDate(String zdsyDate) {
        this.zdsyDate = zdsyDate;
    }

    public String getBranchAddress() {
        return branchAddress;
    }

    public void setBranchAddress(String branchAddress) {
        this.branchAddress = branchAddress;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getInternalNo() {
        return internalNo;
    }

    public void setInternalNo(String internalNo) {
        this.internalNo = internalNo;
    }



    public String getZdsyDateType() {
        return zdsyDateType;
    }

    public void setZdsyDateType(String zdsyDateType) {
        this.zdsyDateType = zdsyDateType;
    }

    public String getProductDateType() {
        return productDateType;
    }

    public void setProductDateType(String productDateType) {
        this.productDateType = productDateType;
    }

    public String getRemakeDateType() {
        return remakeDateType;
    }

    public void setRemakeDateType(String remakeDateType) {
        this.remakeDateType = remakeDateType;
    }


    /**
     * Returns the value from column SUPERVISION_CHECK_DATE_TYPE, which refreshSupervisionCheckType
     * compares against.
     */
    public String getSupervisionCheckType() {
        return supervisionCheckType;
    }

    /**
     * A direct write that skips the change check and the submit flag that
     * refreshSupervisionCheckType applies.
     */
    public void setSupervisionCheckType(String supervisionCheckType) {
        this.supervisionCheckType = supervisionCheckType;
    }

    /**
     * Returns the dictionary value from column SUPERVISION_CHECK_TYPE, not the format type of the
     * supervision check date.
     */
    public String getSupervisionCheckDateType() {
        return supervisionCheckDateType;
    }

    public void setSupervisionCheckDateType(String supervisionCheckDateType) {
        this.supervisionCheckDateType = supervisionCheckDateType;
    }

    /**
     * refreshSupervisionCheckDate compares its normalized argument against this value, so whatever
     * it returns decides whether a refresh writes.
     */
    public String getSupervisionCheckDate() {
        return supervisionCheckDate;
    }

    /**
     * A plain write that skips the change check, the submit flag and any normalization. Use
     * refreshSupervisionCheckDate when the submit flag should follow a change.
     */
    public void setSupervisionCheckDate(String supervisionCheckDate) {
        this.supervisionCheckDate = supervisionCheckDate;
    }

    public String getSupervisionInspectionBasis() {
        return supervisionInspectionBasis;
    }

    public void setSupervisionInspectionBasis(String supervisionInspectionBasis) {
        this.supervisionInspectionBasis = supervisionInspectionBasis;
    }

    public String getRegisterOrg() {
        return registerOrg;
    }

    public void setRegisterOrg(String registerOrg) {
        this.registerOrg = registerOrg;
    }

    public String getHasAdditionalDevice() {
        return hasAdditionalDevice;
    }

    public void setHasAdditionalDevice(String hasAdditionalDevice) {
        this.hasAdditionalDevice = hasAdditionalDevice;
    }

    public String getInstallationUnitName() {
        return installationUnitName;
    }

    public void setInstallationUnitName(String installationUnitName) {
        this.installationUnitName = installationUnitName;
    }

    public String getRectificaConfirmationPeriod() {
        return rectificaConfirmationPeriod;
    }

    public void setRectificaConfirmationPeriod(String rectificaConfirmationPeriod) {
        this.rectificaConfirmationPeriod = rectificaConfirmationPeriod;
    }

    public String getPropertyAddress() {
        return propertyAddress;
    }

    public void setPropertyAddress(String propertyAddress) {
        this.propertyAddress = propertyAddress;
    }

    public String getPropertyUnitName() {
        return propertyUnitName;
    }

    public void setPropertyUnitName(String propertyUnitName) {
        this.propertyUnitName = propertyUnitName;
    }

    public String getVillageName() {
        return villageName;
    }

    /**
     * Writes the column-only villageName field in VILLAGE_NAME. It has no display metadata, like
     * chineseAddress.
     */
    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

}
