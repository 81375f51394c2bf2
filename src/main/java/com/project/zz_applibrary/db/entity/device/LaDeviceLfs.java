/*
 * Device record whose own fields map through BL_Column onto columns of table TB_DEVICE_LGD, while
 * LaDeviceBase supplies the identity values (device id, owner type, device type, variety, species)
 * through inherited accessors. Each own field is a plain String, whatever it holds, and the La*
 * annotations attach display metadata: a label and showId, dictionary codes, a companion field
 * that stores a date's format type, numeric formats, and one merged layer/station pair. Accessors
 * only read and write the fields. The constructor stamps species 2 on each new instance.
 * reInitInfoByCheckPlan copies identity values from an AL_CheckPlanPojo into whichever of them are
 * still blank.
 */
package com.project.zz_applibrary.db.entity.device;

import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.entity.device.base.LaDeviceBase;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaDate;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaDict;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaFieldName;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaMerge;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaNum;
import com.project.zz_applibrary.pi.fieldSet.enumBase.LaTypeInput;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Table;

/**
 * The table name is written out here and does not follow from the class name, so any query against
 * this record must use TB_DEVICE_LGD exactly as given. Identity values such as deviceId and
 * ownerType come from LaDeviceBase through its accessors, which is why none of them is declared in
 * this class.
 */
@BL_Table(name = "TB_DEVICE_LGD")
public class LaDeviceLfs extends LaDeviceBase {

	/**
	 * The dictCode ties this value to the amplitude_method dictionary, but the field is a bare
	 * String and its setter does no check, so any code, or null, can be stored. Whether it matches
	 * a dictionary entry is decided wherever the code is resolved, not here.
	 */
	@LaDict(dictCode = "amplitude_method")
	@LaFieldName(name = "\u53d8\u5e45\u65b9\u5f0f", showId = "amplitudeMethod")
	@BL_Column(name = "AMPLITUDE_METHOD")
	private String amplitudeMethod;
	/**
	 * The showId repeats the field's own name, as it does throughout this class. Both are plain
	 * strings the compiler does not link, so renaming the field without editing showId leaves the
	 * two out of step.
	 */
	@LaFieldName(name = "\u9644\u7740\u5f0f\u8bbe\u5907\u540d\u79f0", showId = "attachedDeviceName")
	@BL_Column(name = "ATTACHED_DEVICE_NAME")
	private String attachedDeviceName;
	/**
	 * Free text with no dictionary, unlike attachmentForm below, which holds an fz_form code. The
	 * two columns are independent, and nothing in this class keeps them consistent with each
	 * other.
	 */
	@LaFieldName(name = "\u9644\u5899\u5f62\u5f0f", showId = "attachedWallForm")
	@BL_Column(name = "ATTACHED_WALL_FORM")
	private String attachedWallForm;
	/**
	 * Dictionary-backed through fz_form. A misspelled dictCode compiles without complaint and only
	 * shows up where the code is looked up.
	 */
	@LaDict(dictCode = "fz_form")
	@LaFieldName(name = "\u9644\u7740\u5f62\u5f0f", showId = "attachmentForm")
	@BL_Column(name = "ATTACHMENT_FORM")
	private String attachmentForm;
	/**
	 * Speed values such as this one carry no LaNum, so they have none of the numeric-format
	 * metadata that the height, span and weight fields declare. Whatever text is set is what gets
	 * persisted.
	 */
	@LaFieldName(name = "\u5e73\u5747\u53d8\u5e45\u901f\u5ea6", showId = "averageLuffingSpeed")
	@BL_Column(name = "AVERAGE_LUFFING_SPEED")
	private String averageLuffingSpeed;
	/**
	 * Coded by the bass_form dictionary. Dictionary names are used as written and need not match
	 * the field or column name, so basicForm and bass_form differ without that being a mapping
	 * error.
	 */
	@LaDict(dictCode = "bass_form")
	@LaFieldName(name = "\u57fa\u7840\u5f62\u5f0f", showId = "basicForm")
	@BL_Column(name = "BASIC_FORM")
	private String basicForm;
	@LaFieldName(name = "\u57fa\u7840\u8282", showId = "basicSection")
	@BL_Column(name = "BASIC_SECTION")
	private String basicSection;
	/**
	 * Counts like this one are held as text without LaNum, while checkFloor and standardNumber are
	 * marked LaNum with format "#". A count stored here as "3.0" stays "3.0".
	 */
	@LaFieldName(name = "\u914d\u91cd\u5757\u6570", showId = "bobNum")
	@BL_Column(name = "BOB_NUM")
	private String bobNum;
	@LaFieldName(name = "\u914d\u91cd\u91cd\u91cf", showId = "bobWeight")
	@BL_Column(name = "BOB_WEIGHT")
	private String bobWeight;
	@LaFieldName(name = "\u8d77\u91cd\u81c2\u53d8\u5e45\u65f6\u95f4", showId = "boomLuffingTime")
	@BL_Column(name = "BOOM_LUFFING_TIME")
	private String boomLuffingTime;
	/**
	 * The LaDate names calibrationPeriodLeftType as the field that stores this date's format type,
	 * and it finds that field only by this string. The date and its type sit in separate columns,
	 * and setting one does not change the other. showStr supplies a second label string alongside
	 * name.
	 */
	@LaDate(formatTypeField = "calibrationPeriodLeftType")
	@LaFieldName(name = "\u5de6\u7b3c\u6709\u6548\u6807\u5b9a\u671f\u9650", showId = "calibrationPeriodLeft", showStr = "\u6709\u6548\u6807\u5b9a\u671f\u9650(\u5de6\u7b3c)")
	@BL_Column(name = "CALIBRATION_PERIOD_LEFT")
	private String calibrationPeriodLeft;
	/**
	 * Companion of calibrationPeriodLeft, named in that field's LaDate. It has a column but no
	 * LaFieldName, so it is persisted without a label or showId of its own.
	 */
	@BL_Column(name = "CALIBRATION_PERIOD_LEFT_TYPE")
	private String calibrationPeriodLeftType;
	/**
	 * Mirror of the left-side pair: the LaDate refers to calibrationPeriodRightType by name, and
	 * that field must keep exactly that name for the link to resolve.
	 */
	@LaDate(formatTypeField = "calibrationPeriodRightType")
	@LaFieldName(name = "\u53f3\u7b3c\u6709\u6548\u6807\u5b9a\u671f\u9650", showId = "calibrationPeriodRight", showStr = "\u6709\u6548\u6807\u5b9a\u671f\u9650(\u53f3\u7b3c)")
	@BL_Column(name = "CALIBRATION_PERIOD_RIGHT")
	private String calibrationPeriodRight;
	/**
	 * Format-type companion of calibrationPeriodRight. Like the other type companions in this
	 * class, it has only a column annotation.
	 */
	@BL_Column(name = "CALIBRATION_PERIOD_RIGHT_TYPE")
	private String calibrationPeriodRightType;
	/**
	 * Plain text despite its numeric-sounding content, with no LaNum. That sets it apart from
	 * ratedLiftCapacity, which is marked LaNum.
	 */
	@LaFieldName(name = "\u500d\u7387", showId = "capacity")
	@BL_Column(name = "CAPACITY")
	private String capacity;
	@LaFieldName(name = "\u540a\u7b3c\u5de5\u4f5c\u884c\u7a0b", showId = "carWorkingStroke")
	@BL_Column(name = "CAR_WORKING_STROKE")
	private String carWorkingStroke;
	/**
	 * Free text with no dictionary behind it, so two records can hold differently worded states
	 * for the same situation.
	 */
	@LaFieldName(name = "\u68c0\u9a8c\u65f6\u8bbe\u5907\u72b6\u6001", showId = "checkDeviceState")
	@BL_Column(name = "CHECK_DEVICE_STATE")
	private String checkDeviceState;
	/**
	 * Marked LaNum with format "#", while checkHeight below takes LaNum's default format. Either
	 * way the value is stored as the text set, so "12.5" is kept as "12.5" in this field.
	 */
	@LaFieldName(name = "\u68c0\u9a8c\u65f6\u697c\u5c42", showId = "checkFloor")
	@LaNum(format = "#")
	@BL_Column(name = "CHECK_FLOOR")
	private String checkFloor;
	/**
	 * LaNum without a format argument, so the annotation's own default applies. The field type
	 * stays String.
	 */
	@LaFieldName(name = "\u68c0\u9a8c\u9ad8\u5ea6", showId = "checkHeight")
	@LaNum
	@BL_Column(name = "CHECK_HEIGHT")
	private String checkHeight;
	@LaFieldName(name = "\u68c0\u9a8c\u65f6\u5b89\u88c5\u9ad8\u5ea6", showId = "checkInstallHeight")
	@LaNum
	@BL_Column(name = "CHECK_INSTALL_HEIGHT")
	private String checkInstallHeight;
	/**
	 * Another LaNum with format "#", shared with the other count-like fields checkFloor,
	 * designUseAge, reservationNum, standardNumber, standardSpecification and towerStructure.
	 */
	@LaFieldName(name = "\u68c0\u9a8c\u65f6\u5b89\u88c5\u9644\u7740\u6570\u91cf", showId = "checkMountAttachedNum")
	@LaNum(format = "#")
	@BL_Column(name = "CHECK_MOUNT_ATTACHED_NUM")
	private String checkMountAttachedNum;
	@LaFieldName(name = "\u68c0\u9a8c\u65f6\u673a", showId = "checkOpportunity")
	@BL_Column(name = "CHECK_OPPORTUNITY")
	private String checkOpportunity;
	/**
	 * The column CHECK_PERIOD_ONE spells out the digit while the field ends in 1, so the column
	 * cannot be derived mechanically from the field name. The LaDate names checkPeriodType1 as
	 * this date's format-type companion.
	 */
	@LaDate(formatTypeField = "checkPeriodType1")
	@LaFieldName(name = "\u6807\u5b9a\u65e5\u671f1", showId = "checkPeriod1", showStr = "\u6807\u5b9a\u65e5\u671f(1)")
	@BL_Column(name = "CHECK_PERIOD_ONE")
	private String checkPeriod1;
	/**
	 * Same pattern as checkPeriod1: the column uses TWO, and the LaDate points at checkPeriodType2
	 * by name.
	 */
	@LaDate(formatTypeField = "checkPeriodType2")
	@LaFieldName(name = "\u6807\u5b9a\u65e5\u671f2", showId = "checkPeriod2", showStr = "\u6807\u5b9a\u65e5\u671f(2)")
	@BL_Column(name = "CHECK_PERIOD_TWO")
	private String checkPeriod2;
	/**
	 * Stored in CHECK_PERIOD_TYPE_ONE. The field name must stay checkPeriodType1, because
	 * checkPeriod1's LaDate refers to it by that exact string.
	 */
	@BL_Column(name = "CHECK_PERIOD_TYPE_ONE")
	private String checkPeriodType1;
	/**
	 * Companion of checkPeriod2, stored in CHECK_PERIOD_TYPE_TWO. It has no label, like the other
	 * format-type fields.
	 */
	@BL_Column(name = "CHECK_PERIOD_TYPE_TWO")
	private String checkPeriodType2;
	/**
	 * LaNum with the default format. It is separate from checkHeight and checkInstallHeight, which
	 * have their own columns and labels.
	 */
	@LaFieldName(name = "\u68c0\u9a8c\u65f6\u5854\u8eab\u9ad8\u5ea6", showId = "checkingTowerHeight")
	@LaNum
	@BL_Column(name = "CHECKING_TOWER_HEIGHT")
	private String checkingTowerHeight;
	/**
	 * Paired with noConductionSide further down. Each has its own column, label and showStr, and
	 * neither is derived from the other.
	 */
	@LaFieldName(name = "\u5bfc\u7535\u4fa7\u60ac\u81c2", showId = "conductionSide", showStr = "\u5bfc\u7535\u4fa7(\u60ac\u81c2)")
	@BL_Column(name = "CONDUCTION_SIDE")
	private String conductionSide;
	/**
	 * Shares the conductive_way dictionary with maxCatConductiveWay and minCatConductiveWay, so
	 * changing that dictionary's codes affects all three columns of this record.
	 */
	@LaDict(dictCode = "conductive_way")
	@LaFieldName(name = "\u5bfc\u7535\u65b9\u5f0f", showId = "conductiveWay")
	@BL_Column(name = "CONDUCTIVE_WAY")
	private String conductiveWay;
	@LaFieldName(name = "\u5bf9\u91cd\u8d28\u91cf", showId = "counterWeightMass")
	@BL_Column(name = "COUNTER_WEIGHT_MASS")
	private String counterWeightMass;
	@LaFieldName(name = "\u53d7\u68c0\u5854\u673a\u673a\u4f4d\u7f16\u53f7", showId = "cranePositionNo")
	@BL_Column(name = "CRANE_POSITION_NO")
	private String cranePositionNo;
	@LaFieldName(name = "\u53d8\u5e45\u901f\u5ea6", showId = "derrickingSpeed")
	@BL_Column(name = "DERRICKING_SPEED")
	private String derrickingSpeed;
	/**
	 * LaNum with format "#", although the value is still stored as whatever text is set.
	 */
	@LaFieldName(name = "\u8bbe\u8ba1\u4f7f\u7528\u5e74\u9650", showId = "designUseAge")
	@LaNum(format = "#")
	@BL_Column(name = "DESIGN_USE_AGE")
	private String designUseAge;
	@LaFieldName(name = "\u8bbe\u5907\u8054\u7cfb\u4eba", showId = "deviceLinkMan")
	@BL_Column(name = "DEVICE_LINK_MAN")
	private String deviceLinkMan;
	@LaFieldName(name = "\u8bbe\u5907\u8054\u7cfb\u4eba\u624b\u673a", showId = "deviceLinkPhone")
	@BL_Column(name = "DEVICE_LINK_PHONE")
	private String deviceLinkPhone;
	/**
	 * Holds a qzsb_name dictionary code. deviceNameString below is a separate free-text column
	 * with its own showId, and setting one does not update the other.
	 */
	@LaDict(dictCode = "qzsb_name")
	@LaFieldName(name = "\u8bbe\u5907\u540d\u79f0", showId = "deviceName")
	@BL_Column(name = "DEVICE_NAME")
	private String deviceName;
	/**
	 * Free-text counterpart of the dictionary-coded deviceName, kept in column DEVICE_NAME_STRING.
	 * Keeping it in step with deviceName is left to the caller.
	 */
	@LaFieldName(name = "\u8bbe\u5907\u540d\u79f0", showId = "deviceNameString")
	@BL_Column(name = "DEVICE_NAME_STRING")
	private String deviceNameString;
	@LaFieldName(name = "\u8bbe\u5907\u6ce8\u518c\u4ee3\u7801", showId = "deviceRegCode")
	@BL_Column(name = "DEVICE_REG_CODE")
	private String deviceRegCode;
	/**
	 * Column-only field with no LaFieldName. It is stored and loaded, but this class gives it no
	 * label, showId or format.
	 */
	@BL_Column(name = "DEVICE_SIGN")
	private String deviceSign;
	/**
	 * The LaDate links to deviceUseDateType by name, so this date's format type is read from that
	 * sibling column, not from the date string.
	 */
	@LaDate(formatTypeField = "deviceUseDateType")
	@LaFieldName(name = "\u6295\u5165\u4f7f\u7528\u65e5\u671f", showId = "deviceUseDate")
	@BL_Column(name = "DEVICE_USE_DATE")
	private String deviceUseDate;
	/**
	 * Format-type companion of deviceUseDate. It has only a column annotation.
	 */
	@BL_Column(name = "DEVICE_USE_DATE_TYPE")
	private String deviceUseDateType;
	/**
	 * Dictionary-backed through device_way. Like the other dictionary fields, it stores the code
	 * itself and not resolved text.
	 */
	@LaDict(dictCode = "device_way")
	@LaFieldName(name = "\u8bbe\u5907\u5f62\u5f0f", showId = "deviceWay")
	@BL_Column(name = "DEVICE_WAY")
	private String deviceWay;
	/**
	 * Coded by the drive_method dictionary.
	 */
	@LaDict(dictCode = "drive_method")
	@LaFieldName(name = "\u9a71\u52a8\u65b9\u5f0f", showId = "driveMethod")
	@BL_Column(name = "DRIVE_METHOD")
	private String driveMethod;
	@LaFieldName(name = "\u59d4\u6258\u5355\u4f4d", showId = "entrustingUnit")
	@BL_Column(name = "ENTRUSTING_UNIT")
	private String entrustingUnit;
	@LaFieldName(name = "\u8bbe\u65bd\u540d\u79f0", showId = "facilityName")
	@BL_Column(name = "FACILITY_NAME")
	private String facilityName;
	/**
	 * Numbered pair with fallArrestorNumTwo. Each carries its own showStr, and the two are stored
	 * independently.
	 */
	@LaFieldName(name = "\u9632\u5760\u5668\u7f16\u53f7\u4e00", showId = "fallArrestorNumOne", showStr = "\u9632\u5760\u5668\u7f16\u53f7(\u4e00)")
	@BL_Column(name = "FALL_ARRESTOR_NUM_ONE")
	private String fallArrestorNumOne;
	@LaFieldName(name = "\u9632\u5760\u5668\u7f16\u53f7\u4e8c", showId = "fallArrestorNumTwo", showStr = "\u9632\u5760\u5668\u7f16\u53f7(\u4e8c)")
	@BL_Column(name = "FALL_ARRESTOR_NUM_TWO")
	private String fallArrestorNumTwo;
	/**
	 * Dictionary-backed through fixed_fetch_device.
	 */
	@LaDict(dictCode = "fixed_fetch_device")
	@LaFieldName(name = "\u56fa\u5b9a\u53d6\u7269\u88c5\u7f6e", showId = "fixedFetchDevice")
	@BL_Column(name = "FIXED_FETCH_DEVICE")
	private String fixedFetchDevice;
	/**
	 * Frame dimensions here and below, height, maximum span and width, carry LaNum with the
	 * default format. frameState and frameType are plain text.
	 */
	@LaFieldName(name = "\u67b6\u4f53\u9ad8\u5ea6", showId = "frameHeight")
	@LaNum
	@BL_Column(name = "FRAME_HEIGHT")
	private String frameHeight;
	@LaFieldName(name = "\u67b6\u4f53\u6700\u5927\u8de8\u5ea6", showId = "frameMaxSpan")
	@LaNum
	@BL_Column(name = "FRAME_MAX_SPAN")
	private String frameMaxSpan;
	@LaFieldName(name = "\u67b6\u4f53\u72b6\u6001", showId = "frameState")
	@BL_Column(name = "FRAME_STATE")
	private String frameState;
	@LaFieldName(name = "\u67b6\u4f53\u578b\u5f0f", showId = "frameType")
	@BL_Column(name = "FRAME_TYPE")
	private String frameType;
	@LaFieldName(name = "\u67b6\u4f53\u5bbd\u5ea6", showId = "frameWidth")
	@LaNum
	@BL_Column(name = "FRAME_WIDTH")
	private String frameWidth;
	/**
	 * LaNum with the default format. maxFreeHeight is a separate column with its own label.
	 */
	@LaFieldName(name = "\u81ea\u7531\u7aef\u9ad8\u5ea6", showId = "freeHeight")
	@LaNum
	@BL_Column(name = "FREE_HEIGHT")
	private String freeHeight;
	@LaFieldName(name = "\u8f68\u8ddd", showId = "gauge")
	@BL_Column(name = "GAUGE")
	private String gauge;
	@LaFieldName(name = "\u666e\u901a\u6807\u51c6\u8282", showId = "generalStandardSection")
	@BL_Column(name = "GENERAL_STANDARD_SECTION")
	private String generalStandardSection;
	@LaFieldName(name = "\u540a\u70b9", showId = "hangingPoint")
	@BL_Column(name = "HANGING_POINT")
	private String hangingPoint;
	@LaFieldName(name = "\u63d0\u5347\u673a\u7f16\u53f7", showId = "hoistNumber")
	@BL_Column(name = "HOIST_NUMBER")
	private String hoistNumber;
	/**
	 * Dictionary-backed through hoist_type. hoistNumber above is free text.
	 */
	@LaDict(dictCode = "hoist_type")
	@LaFieldName(name = "\u63d0\u5347\u673a\u578b\u5f0f", showId = "hoistType")
	@BL_Column(name = "HOIST_TYPE")
	private String hoistType;
	@LaFieldName(name = "\u8d77\u5347\u901f\u5ea6", showId = "hoistingSpeed")
	@BL_Column(name = "HOISTING_SPEED")
	private String hoistingSpeed;
	@LaFieldName(name = "\u5355\u4f4d\u5185\u7f16\u53f7", showId = "inCompanyNo")
	@BL_Column(name = "IN_COMPANY_NO")
	private String inCompanyNo;
	/**
	 * LaNum with the default format. workAmplitude and maxAmplitude are separate columns with
	 * their own labels.
	 */
	@LaFieldName(name = "\u5b89\u88c5\u5e45\u5ea6", showId = "installAmplitude")
	@LaNum
	@BL_Column(name = "INSTALL_AMPLITUDE")
	private String installAmplitude;
	@LaFieldName(name = "\u5b89\u88c5\u5355\u4f4d", showId = "installCompany")
	@BL_Column(name = "INSTALL_COMPANY")
	private String installCompany;
	@LaFieldName(name = "\u5b89\u88c5\u8d1f\u8d23\u4eba", showId = "installDirector")
	@BL_Column(name = "INSTALL_DIRECTOR")
	private String installDirector;
	@LaFieldName(name = "\u5b89\u88c5\u5f62\u5f0f", showId = "installForm")
	@BL_Column(name = "INSTALL_FORM")
	private String installForm;
	@LaFieldName(name = "\u5b89\u88c5\u4f4d\u7f6e", showId = "installPosition")
	@BL_Column(name = "INSTALL_POSITION")
	private String installPosition;
	/**
	 * The LaDate names installToldDateType, so that sibling must keep this exact name for the
	 * date's format type to be found.
	 */
	@LaDate(formatTypeField = "installToldDateType")
	@LaFieldName(name = "\u5b89\u88c5\u544a\u77e5\u65e5\u671f", showId = "installToldDate")
	@BL_Column(name = "INSTALL_TOLD_DATE")
	private String installToldDate;
	/**
	 * Format-type companion of installToldDate, with a column only.
	 */
	@BL_Column(name = "INSTALL_TOLD_DATE_TYPE")
	private String installToldDateType;
	@LaFieldName(name = "\u5b89\u88c5\u9644\u5899\u6570", showId = "installWallNum")
	@BL_Column(name = "INSTALL_WALL_NUM")
	private String installWallNum;
	@LaFieldName(name = "\u5185\u90e8\u4f7f\u7528\u7f16\u53f7", showId = "internalUseNo")
	@BL_Column(name = "INTERNAL_USE_NO")
	private String internalUseNo;
	/**
	 * Despite the is-prefix, this is a String holding a yes_no dictionary code, not a boolean.
	 * Under JavaBeans naming, its accessor getIsHeavyLiftMachinery gives a property called
	 * isHeavyLiftMachinery.
	 */
	@LaDict(dictCode = "yes_no")
	@LaFieldName(name = "\u662f\u5426\u5927\u578b\u8d77\u91cd\u673a\u68b0", showId = "isHeavyLiftMachinery")
	@BL_Column(name = "IS_HEAVY_LIFT_MACHINERY")
	private String isHeavyLiftMachinery;
	/**
	 * Uses the same yes_no dictionary as isHeavyLiftMachinery, so both hold codes from that one
	 * set.
	 */
	@LaDict(dictCode = "yes_no")
	@LaFieldName(name = "\u662f\u5426\u540a\u8fd0\u7194\u878d\u91d1\u5c5e", showId = "isLiftMoltenMetal")
	@BL_Column(name = "IS_LIFT_MOLTEN_METAL")
	private String isLiftMoltenMetal;
	@LaFieldName(name = "\u65bd\u5de5\u5730\u70b9", showId = "jobLocation")
	@BL_Column(name = "JOB_LOCATION")
	private String jobLocation;
	/**
	 * LaMerge joins layer and station. fieldArray, markArray and typeArray are parallel arrays:
	 * position 0 describes layer, position 1 describes station, and both are typed INT. Adding a
	 * part means extending all three arrays to the same length. The label sits on layer alone, and
	 * its column is FLOOR_LAYER, not LAYER.
	 */
	@LaFieldName(name = "\u5c42\u7ad9", showId = "layer")
	@LaMerge(
			fieldArray={"layer","station"},
			markArray={"\u5c42","\u7ad9"},
			typeArray={LaTypeInput.INT,LaTypeInput.INT}
	)
	@BL_Column(name = "FLOOR_LAYER")
	private String layer;
	/**
	 * Left-side speed, paired with rightActionSpeed. Both are plain text with a showStr.
	 */
	@LaFieldName(name = "\u5de6\u7b3c\u6807\u5b9a\u52a8\u4f5c\u901f\u5ea6", showId = "leftActionSpeed", showStr = "\u6807\u5b9a\u52a8\u4f5c\u901f\u5ea6(\u5de6\u7b3c)")
	@BL_Column(name = "LEFT_ACTION_SPEED")
	private String leftActionSpeed;
	/**
	 * Plain LaDate with no formatTypeField, unlike calibrationPeriodLeft, so this date has no
	 * companion type column.
	 */
	@LaDate
	@LaFieldName(name = "\u5de6\u7b3c\u6807\u5b9a\u65e5\u671f", showId = "leftCalibrationDate", showStr = "\u6807\u5b9a\u65e5\u671f(\u5de6\u7b3c)")
	@BL_Column(name = "LEFT_CALIBRATION_DATE")
	private String leftCalibrationDate;
	/**
	 * Left-side model, paired with rightSafetyDeviceModel. The left and right values are separate
	 * columns with no link between them.
	 */
	@LaFieldName(name = "\u5de6\u7b3c\u9632\u5760\u5b89\u5168\u5668\u578b\u53f7", showId = "leftSafetyDeviceModel", showStr = "\u9632\u5760\u5b89\u5168\u5668\u578b\u53f7(\u5de6\u7b3c)")
	@BL_Column(name = "LEFT_SAFETY_DEVICE_MODEL")
	private String leftSafetyDeviceModel;
	@LaFieldName(name = "\u5de6\u7b3c\u9632\u5760\u5b89\u5168\u5668\u7f16\u53f7", showId = "leftSafetyDeviceNum", showStr = "\u9632\u5760\u5b89\u5168\u5668\u7f16\u53f7(\u5de6\u7b3c)")
	@BL_Column(name = "LEFT_SAFETY_DEVICE_NUM")
	private String leftSafetyDeviceNum;
	@LaFieldName(name = "\u5de6\u5b89\u5168\u9501\u7f16\u53f7", showId = "leftSafetyLockNum", showStr = "\u5b89\u5168\u9501\u7f16\u53f7(\u5de6)")
	@BL_Column(name = "LEFT_SAFETY_LOCK_NUM")
	private String leftSafetyLockNum;
	/**
	 * The field, showId, column and accessors all use the spelling lfft, while the right-side
	 * counterpart is named rightSafetyLockLastDate. Code that pairs left and right fields by a
	 * shared prefix has to handle this one by its own name.
	 */
	@LaDate
	@LaFieldName(name = "\u5de6\u5b89\u5168\u9501\u4e0a\u6b21\u6807\u5b9a\u65e5\u671f", showId = "lfftSafetyLockLastDate", showStr = "\u5b89\u5168\u9501\u4e0a\u6b21\u6807\u5b9a\u65e5\u671f(\u5de6)")
	@BL_Column(name = "LFFT_SAFETY_LOCK_LAST_DATE")
	private String lfftSafetyLockLastDate;
	@LaFieldName(name = "\u8f66\u724c\u7167\u53f7", showId = "licensePlateNumber")
	@BL_Column(name = "LICENSE_PLATE_NUMBER")
	private String licensePlateNumber;
	/**
	 * LaNum with the default format. liftingHeight, maxLiftingHeight and the on-rail/under-rail
	 * heights are separate columns without LaNum.
	 */
	@LaFieldName(name = "\u8d77\u5347\u9ad8\u5ea6", showId = "liftHeight")
	@LaNum
	@BL_Column(name = "LIFT_HEIGHT")
	private String liftHeight;
	/**
	 * LaNum with the default format. maxLiftingMoment, nominalLiftMoment and ratedLiftTorque are
	 * separate columns.
	 */
	@LaFieldName(name = "\u8d77\u91cd\u529b\u77e9", showId = "liftMoment")
	@LaNum
	@BL_Column(name = "LIFT_MOMENT")
	private String liftMoment;
	@LaFieldName(name = "\u63d0\u5347\u901f\u5ea6", showId = "liftSpeed")
	@BL_Column(name = "LIFT_SPEED")
	private String liftSpeed;
	/**
	 * Independent of liftingEquipmentCapacity and liftingMechanism, each of which has its own
	 * column and label.
	 */
	@LaFieldName(name = "\u4e3b\u8d77\u5347\u673a\u6784\u989d\u5b9a\u8d77\u91cd\u91cf", showId = "liftingCapacity")
	@BL_Column(name = "LIFTING_CAPACITY")
	private String liftingCapacity;
	@LaFieldName(name = "\u5347\u964d\u8bbe\u5907\u989d\u5b9a\u8d77\u91cd\u91cf", showId = "liftingEquipmentCapacity")
	@BL_Column(name = "LIFTING_EQUIPMENT_CAPACITY")
	private String liftingEquipmentCapacity;
	@LaFieldName(name = "\u63d0\u5347\u9ad8\u5ea6", showId = "liftingHeight")
	@BL_Column(name = "LIFTING_HEIGHT")
	private String liftingHeight;
	/**
	 * Paired with liftingHeightUnderRail. Both carry showStr and are plain text without LaNum.
	 */
	@LaFieldName(name = "\u8d77\u5347\u9ad8\u5ea6\u8f68\u4e0a", showId = "liftingHeightOnRail", showStr = "\u8d77\u5347\u9ad8\u5ea6(\u8f68\u4e0a)")
	@BL_Column(name = "LIFTING_HEIGHT_ON_RAIL")
	private String liftingHeightOnRail;
	@LaFieldName(name = "\u8d77\u5347\u9ad8\u5ea6\u8f68\u4e0b", showId = "liftingHeightUnderRail", showStr = "\u8d77\u5347\u9ad8\u5ea6(\u8f68\u4e0b)")
	@BL_Column(name = "LIFTING_HEIGHT_UNDER_RAIL")
	private String liftingHeightUnderRail;
	@LaFieldName(name = "\u526f\u8d77\u5347\u673a\u6784\u989d\u5b9a\u8d77\u91cd\u91cf", showId = "liftingMechanism")
	@BL_Column(name = "LIFTING_MECHANISM")
	private String liftingMechanism;
	@LaFieldName(name = "\u4e3b\u81c2\u5168\u4f38\u957f", showId = "mainArmFullyExtended")
	@BL_Column(name = "MAIN_ARM_FULLY_EXTENDED")
	private String mainArmFullyExtended;
	/**
	 * Dictionary-backed through main_girder_form.
	 */
	@LaDict(dictCode = "main_girder_form")
	@LaFieldName(name = "\u4e3b\u6881\u5f62\u5f0f", showId = "mainGirderForm")
	@BL_Column(name = "MAIN_GIRDER_FORM")
	private String mainGirderForm;
	/**
	 * The column MAINTAIN_COMPANY_CREDITCODE runs Credit and Code together, one of several places
	 * where the column is not the snake-case form of the field name. SQL written by hand must use
	 * the column exactly as given here.
	 */
	@LaFieldName(name = "\u7ef4\u4fdd\u5355\u4f4d\u793e\u4f1a\u4fe1\u7528\u4ee3\u7801", showId = "maintainCompanyCreditCode")
	@BL_Column(name = "MAINTAIN_COMPANY_CREDITCODE")
	private String maintainCompanyCreditCode;
	@LaFieldName(name = "\u7ef4\u4fdd\u5355\u4f4d\u8054\u7cfb\u4eba", showId = "maintainCompanyLinkMan")
	@BL_Column(name = "MAINTAIN_COMPANY_LINK_MAN")
	private String maintainCompanyLinkMan;
	@LaFieldName(name = "\u7ef4\u4fdd\u5355\u4f4d\u8054\u7cfb\u65b9\u5f0f", showId = "maintainCompanyLinkTel")
	@BL_Column(name = "MAINTAIN_COMPANY_LINK_TEL")
	private String maintainCompanyLinkTel;
	@LaFieldName(name = "\u7ef4\u4fdd\u5355\u4f4d", showId = "maintainCompanyName")
	@BL_Column(name = "MAINTAIN_COMPANY_NAME")
	private String maintainCompanyName;
	@LaFieldName(name = "\u5236\u9020\u8bb8\u53ef\u8bc1\u53f7", showId = "makeLicense")
	@BL_Column(name = "MAKE_LICENSE")
	private String makeLicense;
	/**
	 * Dictionary-backed through manipulation_method.
	 */
	@LaDict(dictCode = "manipulation_method")
	@LaFieldName(name = "\u64cd\u7eb5\u65b9\u5f0f", showId = "manipulationMethod")
	@BL_Column(name = "MANIPULATION_METHOD")
	private String manipulationMethod;
	/**
	 * LaNum with the default format, like the other amplitude and height limits marked LaNum here.
	 */
	@LaFieldName(name = "\u6700\u5927\u5e45\u5ea6", showId = "maxAmplitude")
	@LaNum
	@BL_Column(name = "MAX_AMPLITUDE")
	private String maxAmplitude;
	@LaFieldName(name = "\u5927\u8f66\u8fd0\u884c\u901f\u5ea6", showId = "maxCarRunSpeed")
	@BL_Column(name = "MAX_CAR_RUN_SPEED")
	private String maxCarRunSpeed;
	/**
	 * Uses conductive_way, the same dictionary as conductiveWay and minCatConductiveWay. showStr
	 * adds a second label string.
	 */
	@LaDict(dictCode = "conductive_way")
	@LaFieldName(name = "\u5927\u8f66\u5bfc\u7535\u65b9\u5f0f", showId = "maxCatConductiveWay", showStr = "\u5bfc\u7535\u65b9\u5f0f(\u5927\u8f66)")
	@BL_Column(name = "MAX_CAT_CONDUCTIVE_WAY")
	private String maxCatConductiveWay;
	/**
	 * LaNum with the default format. It is kept apart from freeHeight by its own column and label.
	 */
	@LaFieldName(name = "\u6700\u9ad8\u9644\u7740\u4ee5\u4e0a\u81ea\u7531\u7aef\u9ad8\u5ea6", showId = "maxFreeHeight")
	@LaNum
	@BL_Column(name = "MAX_FREE_HEIGHT")
	private String maxFreeHeight;
	@LaFieldName(name = "\u6700\u5927\u5e45\u5ea6\u8d77\u91cd\u91cf", showId = "maxLiftingCapacity")
	@BL_Column(name = "MAX_LIFTING_CAPACITY")
	private String maxLiftingCapacity;
	@LaFieldName(name = "\u6700\u5927\u8d77\u5347\u9ad8\u5ea6", showId = "maxLiftingHeight")
	@BL_Column(name = "MAX_LIFTING_HEIGHT")
	private String maxLiftingHeight;
	@LaFieldName(name = "\u6700\u5927\u8d77\u91cd\u529b\u77e9", showId = "maxLiftingMoment")
	@BL_Column(name = "MAX_LIFTING_MOMENT")
	private String maxLiftingMoment;
	@LaFieldName(name = "\u6700\u5927\u8d77\u5347\u901f\u5ea6", showId = "maxLiftingSpeed")
	@BL_Column(name = "MAX_LIFTING_SPEED")
	private String maxLiftingSpeed;
	/**
	 * Marked LaNum, as is minRatedLiftWeight further down. The plain ratedLiftWeight column
	 * between them is not.
	 */
	@LaFieldName(name = "\u6700\u5927\u989d\u5b9a\u8d77\u91cd\u91cf", showId = "maxRatedLiftWeight")
	@LaNum
	@BL_Column(name = "MAX_RATED_LIFT_WEIGHT")
	private String maxRatedLiftWeight;
	@LaFieldName(name = "\u6700\u5927\u56de\u8f6c\u901f\u5ea6", showId = "maxRotationSpeed")
	@BL_Column(name = "MAX_ROTATION_SPEED")
	private String maxRotationSpeed;
	/**
	 * The field, showId, column and accessors all share the spelling maxTateLifeTorque, so a
	 * rename has to change all of them together to keep the mapping intact.
	 */
	@LaFieldName(name = "\u6700\u5927\u989d\u5b9a\u8d77\u91cd\u529b\u77e9", showId = "maxTateLifeTorque")
	@BL_Column(name = "MAX_TATE_LIFE_TORQUE")
	private String maxTateLifeTorque;
	@LaFieldName(name = "\u6700\u5927\u5de5\u4f5c\u5e45\u5ea6", showId = "maxWorkRange")
	@BL_Column(name = "MAX_WORK_RANGE")
	private String maxWorkRange;
	@LaFieldName(name = "\u6700\u5927\u5de5\u4f5c\u5e45\u5ea6\u65f6\u989d\u5b9a\u8d77\u91cd\u91cf", showId = "maxWorkRangeRatedLiftWeight")
	@BL_Column(name = "MAX_WORK_RANGE_RATED_LIFT_WEIGHT")
	private String maxWorkRangeRatedLiftWeight;
	/**
	 * The spelling Heigh is shared by the field, showId, column MAXIMUM_INDEPENDENT_HEIGH and both
	 * accessors. Changing one without the others breaks the link between them.
	 */
	@LaFieldName(name = "\u6700\u5927\u72ec\u7acb\u9ad8\u5ea6", showId = "maximumIndependentHeigh")
	@LaNum
	@BL_Column(name = "MAXIMUM_INDEPENDENT_HEIGH")
	private String maximumIndependentHeigh;
	@LaFieldName(name = "\u67b6\u4f53\u652f\u627f\u6700\u5927\u8de8\u5ea6", showId = "maximumSpanSupport")
	@BL_Column(name = "MAXIMUM_SPAN_SUPPORT")
	private String maximumSpanSupport;
	@LaFieldName(name = "\u5c0f\u8f66\u8fd0\u884c\u901f\u5ea6", showId = "minCarRunSpeed")
	@BL_Column(name = "MIN_CAR_RUN_SPEED")
	private String minCarRunSpeed;
	/**
	 * Third field coded by conductive_way, next to conductiveWay and maxCatConductiveWay.
	 */
	@LaDict(dictCode = "conductive_way")
	@LaFieldName(name = "\u5c0f\u8f66\u5bfc\u7535\u65b9\u5f0f", showId = "minCatConductiveWay", showStr = "\u5bfc\u7535\u65b9\u5f0f(\u5c0f\u8f66)")
	@BL_Column(name = "MIN_CAT_CONDUCTIVE_WAY")
	private String minCatConductiveWay;
	/**
	 * Dictionary-backed through min_cat_way. It is independent of minCatConductiveWay above.
	 */
	@LaDict(dictCode = "min_cat_way")
	@LaFieldName(name = "\u5c0f\u8f66\u5f62\u5f0f", showId = "minCatWay")
	@BL_Column(name = "MIN_CAT_WAY")
	private String minCatWay;
	/**
	 * LaNum with the default format, the lower counterpart of maxRatedLiftWeight.
	 */
	@LaFieldName(name = "\u6700\u5c0f\u989d\u5b9a\u8d77\u91cd\u91cf", showId = "minRatedLiftWeight")
	@LaNum
	@BL_Column(name = "MIN_RATED_LIFT_WEIGHT")
	private String minRatedLiftWeight;
	@LaFieldName(name = "\u578b\u53f7", showId = "model")
	@BL_Column(name = "MODEL")
	private String model;
	@LaFieldName(name = "\u5355\u4f53\u5de5\u7a0b\u9ad8\u5ea6", showId = "monomerEngineeringHeight")
	@BL_Column(name = "MONOMER_ENGINEERING_HEIGHT")
	private String monomerEngineeringHeight;
	/**
	 * Column-only, so it is persisted without a label, showId or format. Its content is one String
	 * whose structure this class does not check.
	 */
	@BL_Column(name = "NEED_SHOW_FIELDS")
	private String needShowFields;//需要显示的字段
	/**
	 * Counterpart of conductionSide. Each side is stored on its own, with its own showStr.
	 */
	@LaFieldName(name = "\u975e\u5bfc\u7535\u4fa7\u60ac\u81c2", showId = "noConductionSide", showStr = "\u975e\u5bfc\u7535\u4fa7(\u60ac\u81c2)")
	@BL_Column(name = "NO_CONDUCTION_SIDE")
	private String noConductionSide;
	/**
	 * LaNum with the default format.
	 */
	@LaFieldName(name = "\u516c\u79f0\u8d77\u91cd\u529b\u77e9", showId = "nominalLiftMoment")
	@LaNum
	@BL_Column(name = "NOMINAL_LIFT_MOMENT")
	private String nominalLiftMoment;
	@LaFieldName(name = "\u5176\u4ed6\u4e3b\u8981\u53c2\u6570", showId = "otherMainParam")
	@BL_Column(name = "OTHER_MAIN_PARAM")
	private String otherMainParam;
	@LaFieldName(name = "\u4ea7\u6743\u767b\u8bb0\u53f7", showId = "ownerShipRegisterNo")
	@BL_Column(name = "OWNER_SHIP_REGISTER_NO")
	private String ownerShipRegisterNo;
	@LaFieldName(name = "\u52a8\u529b\u5f62\u5f0f", showId = "powerForm")
	@BL_Column(name = "POWER_FORM")
	private String powerForm;
	@LaFieldName(name = "\u5236\u9020\u5355\u4f4d", showId = "producer")
	@BL_Column(name = "PRODUCER")
	private String producer;
	@LaFieldName(name = "\u751f\u4ea7\u5355\u4f4d", showId = "producerCompany")
	@BL_Column(name = "PRODUCER_COMPANY")
	private String producerCompany;
	/**
	 * The LaDate links to producerDateType, while productDate below links to productDateType. The
	 * two dates and their type fields are four separate columns.
	 */
	@LaDate(formatTypeField = "producerDateType")
	@LaFieldName(name = "\u51fa\u5382\u65e5\u671f", showId = "producerDate")
	@BL_Column(name = "PRODUCER_DATE")
	private String producerDate;
	/**
	 * Format-type companion of producerDate, with a column only.
	 */
	@BL_Column(name = "PRODUCER_DATE_TYPE")
	private String producerDateType;
	@LaFieldName(name = "\u51fa\u5382\u7f16\u53f7", showId = "producerNo")
	@BL_Column(name = "PRODUCER_NO")
	private String producerNo;
	/**
	 * Its format type lives in productDateType, named by the LaDate string.
	 */
	@LaDate(formatTypeField = "productDateType")
	@LaFieldName(name = "\u5236\u9020\u65e5\u671f", showId = "productDate")
	@BL_Column(name = "PRODUCT_DATE")
	private String productDate;
	/**
	 * Format-type companion of productDate, with a column only.
	 */
	@BL_Column(name = "PRODUCT_DATE_TYPE")
	private String productDateType;
	@LaFieldName(name = "\u4ea7\u54c1\u540d\u79f0", showId = "productName")
	@BL_Column(name = "PRODUCT_NAME")
	private String productName;
	@LaFieldName(name = "\u4ea7\u54c1\u7f16\u53f7", showId = "productNo")
	@BL_Column(name = "PRODUCT_NO")
	private String productNo;
	@LaFieldName(name = "\u751f\u4ea7\u7387", showId = "productivity")
	@BL_Column(name = "PRODUCTIVITY")
	private String productivity;
	/**
	 * The column PROFESSIONAL_ALL_CONTRACTORS drops the Sub that the field name contains, so the
	 * column name cannot be derived from the field name.
	 */
	@LaFieldName(name = "\u4e13\u4e1a\u603b\u5305\u5355\u4f4d", showId = "professionalAllSubcontractors")
	@BL_Column(name = "PROFESSIONAL_ALL_CONTRACTORS")
	private String professionalAllSubcontractors;
	/**
	 * Here the column PROFESSIONAL_SUB_CONTRACTORS splits the word that the field writes as one,
	 * again differing from the snake-case form of the field name.
	 */
	@LaFieldName(name = "\u4e13\u4e1a\u5206\u5305\u5355\u4f4d", showId = "professionalSubcontractors")
	@BL_Column(name = "PROFESSIONAL_SUB_CONTRACTORS")
	private String professionalSubcontractors;
	@LaFieldName(name = "\u4f7f\u7528\u5355\u4f4d\u5730\u5740", showId = "projectAddr")
	@BL_Column(name = "PROJECT_ADDR")
	private String projectAddr;
	/**
	 * One of the two fields of this class that reInitInfoByCheckPlan fills from the plan when
	 * blank. A non-blank value already set is left as it is.
	 */
	@LaFieldName(name = "\u5de5\u7a0b\u540d\u79f0", showId = "projectName")
	@BL_Column(name = "PROJECT_NAME")
	private String projectName; //工程名称
	@LaFieldName(name = "\u9632\u7206\u6807\u5fd7", showId = "proofSign")
	@BL_Column(name = "PROOF_SIGN")
	private String proofSign;
	/**
	 * Column-only, with no LaFieldName, and reInitInfoByCheckPlan does not touch it, so it changes
	 * only through its setter.
	 */
	@BL_Column(name = "PROPERTY_COMPANY_CREDIT_CODE")
	private String propertyCompanyCreditCode; //使用单位信用代码
	/**
	 * Backfilled by reInitInfoByCheckPlan when blank, next to projectName.
	 */
	@LaFieldName(name = "\u4f7f\u7528\u5355\u4f4d", showId = "propertyCompanyName")
	@BL_Column(name = "PROPERTY_COMPANY_NAME")
	private String propertyCompanyName; //使用单位名称
	@LaFieldName(name = "\u4ea7\u6743\u5907\u6848\u7f16\u53f7", showId = "propertyRightNo")
	@BL_Column(name = "PROPERTY_RIGHT_NO")
	private String propertyRightNo;
	@LaFieldName(name = "\u4ea7\u6743\u5355\u4f4d", showId = "propertyRightUnit")
	@BL_Column(name = "PROPERTY_RIGHT_UNIT")
	private String propertyRightUnit;
	@LaFieldName(name = "\u989d\u5b9a\u4e58\u5458\u6570\u91cf", showId = "ratedCrewNum")
	@BL_Column(name = "RATED_CREW_NUM")
	private String ratedCrewNum;
	/**
	 * LaNum with the default format, plus a showStr. capacity above is a separate plain-text
	 * column.
	 */
	@LaFieldName(name = "\u989d\u5b9a\u8d77\u91cd\u91cf\u500d\u7387", showId = "ratedLiftCapacity", showStr = "\u989d\u5b9a\u8d77\u91cd\u91cf(\u500d\u7387)")
	@LaNum
	@BL_Column(name = "RATED_LIFT_CAPACITY")
	private String ratedLiftCapacity;
	@LaFieldName(name = "\u989d\u5b9a\u63d0\u5347\u901f\u5ea6", showId = "ratedLiftSpeed")
	@BL_Column(name = "RATED_LIFT_SPEED")
	private String ratedLiftSpeed;
	@LaFieldName(name = "\u989d\u5b9a\u8d77\u91cd\u529b\u77e9", showId = "ratedLiftTorque")
	@BL_Column(name = "RATED_LIFT_TORQUE")
	private String ratedLiftTorque;
	@LaFieldName(name = "\u989d\u5b9a\u8d77\u91cd\u91cf", showId = "ratedLiftWeight")
	@BL_Column(name = "RATED_LIFT_WEIGHT")
	private String ratedLiftWeight;
	@LaFieldName(name = "\u989d\u5b9a\u8f7d\u91cd\u91cf", showId = "ratedLoad")
	@BL_Column(name = "RATED_LOAD")
	private String ratedLoad;
	@LaFieldName(name = "\u989d\u5b9a\u901f\u5ea6", showId = "ratedSpeed")
	@BL_Column(name = "RATED_SPEED")
	private String ratedSpeed;
	@LaFieldName(name = "\u6539\u9020\u5355\u4f4d", showId = "remakeCompanyName")
	@BL_Column(name = "REMAKE_COMPANY_NAME")
	private String remakeCompanyName;
	/**
	 * LaNum with format "#".
	 */
	@LaFieldName(name = "\u673a\u4f4d\u6570", showId = "reservationNum")
	@LaNum(format = "#")
	@BL_Column(name = "RESERVATION_NUM")
	private String reservationNum;
	@LaFieldName(name = "\u53f3\u7b3c\u6807\u5b9a\u52a8\u4f5c\u901f\u5ea6", showId = "rightActionSpeed", showStr = "\u6807\u5b9a\u52a8\u4f5c\u901f\u5ea6(\u53f3\u7b3c)")
	@BL_Column(name = "RIGHT_ACTION_SPEED")
	private String rightActionSpeed;
	/**
	 * Plain LaDate without a companion type field, like leftCalibrationDate.
	 */
	@LaDate
	@LaFieldName(name = "\u53f3\u7b3c\u6807\u5b9a\u65e5\u671f", showId = "rightCalibrationDate", showStr = "\u6807\u5b9a\u65e5\u671f(\u53f3\u7b3c)")
	@BL_Column(name = "RIGHT_CALIBRATION_DATE")
	private String rightCalibrationDate;
	@LaFieldName(name = "\u53f3\u7b3c\u9632\u5760\u5b89\u5168\u5668\u578b\u53f7", showId = "rightSafetyDeviceModel", showStr = "\u9632\u5760\u5b89\u5168\u5668\u578b\u53f7(\u53f3\u7b3c)")
	@BL_Column(name = "RIGHT_SAFETY_DEVICE_MODEL")
	private String rightSafetyDeviceModel;
	@LaFieldName(name = "\u53f3\u7b3c\u9632\u5760\u5b89\u5168\u5668\u7f16\u53f7", showId = "rightSafetyDeviceNum", showStr = "\u9632\u5760\u5b89\u5168\u5668\u7f16\u53f7(\u53f3\u7b3c)")
	@BL_Column(name = "RIGHT_SAFETY_DEVICE_NUM")
	private String rightSafetyDeviceNum;
	/**
	 * Right-side counterpart of lfftSafetyLockLastDate. It uses plain LaDate, so it has no
	 * format-type column.
	 */
	@LaDate
	@LaFieldName(name = "\u53f3\u5b89\u5168\u9501\u4e0a\u6b21\u6807\u5b9a\u65e5\u671f", showId = "rightSafetyLockLastDate", showStr = "\u5b89\u5168\u9501\u4e0a\u6b21\u6807\u5b9a\u65e5\u671f(\u53f3)")
	@BL_Column(name = "RIGHT_SAFETY_LOCK_LAST_DATE")
	private String rightSafetyLockLastDate;
	@LaFieldName(name = "\u53f3\u5b89\u5168\u9501\u7f16\u53f7", showId = "rightSafetyLockNum", showStr = "\u5b89\u5168\u9501\u7f16\u53f7(\u53f3)")
	@BL_Column(name = "RIGHT_SAFETY_LOCK_NUM")
	private String rightSafetyLockNum;
	@LaFieldName(name = "\u8fd0\u884c\u901f\u5ea6", showId = "runSpeed")
	@BL_Column(name = "RUN_SPEED")
	private String runSpeed;
	@LaFieldName(name = "\u9632\u5760\u88c5\u7f6e\u5f62\u5f0f", showId = "safetyDeviceForm")
	@BL_Column(name = "SAFETY_DEVICE_FORM")
	private String safetyDeviceForm;
	/**
	 * Plain LaDate with no companion, paired with safetyLockTheRight. Both are stored as text.
	 */
	@LaDate
	@LaFieldName(name = "\u5b89\u5168\u9501\u6807\u5b9a\u671f\u5de6", showId = "safetyLockTheLeft")
	@BL_Column(name = "SAFETY_LOCK_THE_LEFT")
	private String safetyLockTheLeft;
	@LaDate
	@LaFieldName(name = "\u5b89\u5168\u9501\u6807\u5b9a\u671f\u53f3", showId = "safetyLockTheRight")
	@BL_Column(name = "SAFETY_LOCK_THE_RIGHT")
	private String safetyLockTheRight;
	@LaFieldName(name = "\u8282", showId = "section")
	@BL_Column(name = "SECTION")
	private String section;
	/**
	 * Plain LaDate without formatTypeField. useYaer is a separate plain column.
	 */
	@LaDate
	@LaFieldName(name = "\u4f7f\u7528\u5e74\u9650\u81f3", showId = "serviceLifeTo")
	@BL_Column(name = "SERVICE_LIFE_TO")
	private String serviceLifeTo; //使用年限至
	@LaFieldName(name = "\u67b6\u4f53\u9274\u5b9a(\u8bc4\u4f30)\u90e8\u95e8\u53ca\u8bc1\u4e66\u7f16\u53f7", showId = "shelfIdentificationNo")
	@BL_Column(name = "SHELF_IDENTIFICATION_NO")
	private String shelfIdentificationNo;
	@LaFieldName(name = "\u67b6\u4f53\u5206\u5e03\u697c\u5c42", showId = "shelvesDistributedFloors")
	@BL_Column(name = "SHELVES_DISTRIBUTED_FLOORS")
	private String shelvesDistributedFloors;
	@LaFieldName(name = "\u73b0\u573a\u7f16\u53f7", showId = "siteNo")
	@BL_Column(name = "SITE_NO")
	private String siteNo;
	@LaFieldName(name = "\u56de\u8f6c\u901f\u5ea6", showId = "slewingSpeed")
	@BL_Column(name = "SLEWING_SPEED")
	private String slewingSpeed;
	/**
	 * LaNum with the default format. spanNum below is plain text, so only one of the pair carries
	 * LaNum.
	 */
	@LaFieldName(name = "\u8de8\u5ea6", showId = "span")
	@LaNum
	@BL_Column(name = "SPAN")
	private String span;
	@LaFieldName(name = "\u8de8\u6570", showId = "spanNum")
	@BL_Column(name = "SPAN_NUM")
	private String spanNum;
	/**
	 * Dictionary-backed through spreader, a dictionary code that matches the field name.
	 */
	@LaDict(dictCode = "spreader")
	@LaFieldName(name = "\u540a\u5177", showId = "spreader")
	@BL_Column(name = "SPREADER")
	private String spreader;
	@LaFieldName(name = "\u6807\u51c6\u5c42\u9ad8", showId = "standardFloorHeight")
	@BL_Column(name = "STANDARD_FLOOR_HEIGHT")
	private String standardFloorHeight;
	/**
	 * LaNum with format "#". standardSection and generalStandardSection are plain text.
	 */
	@LaFieldName(name = "\u6807\u51c6\u8282\u6570\u91cf", showId = "standardNumber")
	@LaNum(format = "#")
	@BL_Column(name = "STANDARD_NUMBER")
	private String standardNumber;
	@LaFieldName(name = "\u52a0\u5f3a\u6807\u51c6\u8282", showId = "standardSection")
	@BL_Column(name = "STANDARD_SECTION")
	private String standardSection;
	/**
	 * LaNum with format "#", although the column stores the value as text.
	 */
	@LaFieldName(name = "\u6807\u51c6\u8282\u89c4\u683c", showId = "standardSpecification")
	@LaNum(format = "#")
	@BL_Column(name = "STANDARD_SPECIFICATION")
	private String standardSpecification;
	/**
	 * Second half of the LaMerge on layer. It is reached only by the string "station" in that
	 * annotation's fieldArray, so it must keep this name. It has no label of its own and is stored
	 * in FLOOR_STATION.
	 */
	@BL_Column(name = "FLOOR_STATION")
	private String station;
	/**
	 * Dictionary-backed through structural_feature.
	 */
	@LaDict(dictCode = "structural_feature")
	@LaFieldName(name = "\u7ed3\u6784\u7279\u5f81", showId = "structuralFeature")
	@BL_Column(name = "STRUCTURAL_FEATURE")
	private String structuralFeature;
	@LaFieldName(name = "\u76d1\u7406\u5355\u4f4d", showId = "supervisionUnit")
	@BL_Column(name = "SUPERVISION_UNIT")
	private String supervisionUnit;
	/**
	 * Dictionary-backed through suspension_machine_mode.
	 */
	@LaDict(dictCode = "suspension_machine_mode")
	@LaFieldName(name = "\u60ac\u6302\u673a\u6784\u578b\u5f0f", showId = "suspensionMachineMode")
	@BL_Column(name = "SUSPENSION_MACHINE_MODE")
	private String suspensionMachineMode;
	@LaFieldName(name = "\u60ac\u540a\u5e73\u53f0\u957f\u5ea6", showId = "suspensionPlatformLength")
	@BL_Column(name = "SUSPENSION_PLATFORM_LENGTH")
	private String suspensionPlatformLength; //悬吊平台长度
	@LaFieldName(name = "\u56de\u8f6c\u89d2\u5ea6", showId = "swingAngle")
	@BL_Column(name = "SWING_ANGLE")
	private String swingAngle;
	/**
	 * Column-only field whose name and column share the same letters, TJCPBPGD. It carries no
	 * label and no format.
	 */
	@BL_Column(name = "TJCPBPGD")
	private String tjcpbpgd;
	/**
	 * LaNum with format "#" and a showStr.
	 */
	@LaFieldName(name = "\u5854\u8eab\u7ed3\u6784", showId = "towerStructure", showStr = "\u5854\u8eab\u7ed3\u6784(\u8282)")
	@LaNum(format = "#")
	@BL_Column(name = "TOWER_STRUCTURE")
	private String towerStructure;
	/**
	 * LaNum with the default format.
	 */
	@LaFieldName(name = "\u5355\u5143\u8f7d\u8377", showId = "unitLoad")
	@LaNum
	@BL_Column(name = "UNIT_LOAD")
	private String unitLoad;
	@LaFieldName(name = "\u4f7f\u7528\u5730\u5740", showId = "useAddr")
	@BL_Column(name = "USE_ADDR")
	private String useAddr;
	@LaFieldName(name = "\u4f7f\u7528\u680b\u53f7", showId = "useDongNum")
	@BL_Column(name = "USE_DONG_NUM")
	private String useDongNum;
	@LaFieldName(name = "\u4f7f\u7528\u5355\u4f4d\u4fe1\u7528\u4ee3\u7801", showId = "useUnitCode")
	@BL_Column(name = "USE_UNIT_CODE")
	private String useUnitCode;
	/**
	 * The spelling useYaer is shared by the field, showId, column USE_YAER and both accessors, so
	 * they must be renamed together or not at all.
	 */
	@LaFieldName(name = "\u4f7f\u7528\u5e74\u9650", showId = "useYaer")
	@BL_Column(name = "USE_YAER")
	private String useYaer;
	@LaFieldName(name = "\u884c\u8d70\u901f\u5ea6", showId = "walkingSpeed")
	@BL_Column(name = "WALKING_SPEED")
	private String walkingSpeed;
	@LaFieldName(name = "\u5de5\u4f5c\u5e45\u5ea6", showId = "workAmplitude")
	@BL_Column(name = "WORK_AMPLITUDE")
	private String workAmplitude; //工作幅度
	/**
	 * Dictionary-backed through work_environment.
	 */
	@LaDict(dictCode = "work_environment")
	@LaFieldName(name = "\u5de5\u4f5c\u73af\u5883", showId = "workEnvironment")
	@BL_Column(name = "WORK_ENVIRONMENT")
	private String workEnvironment;
	@LaFieldName(name = "\u5de5\u4f5c\u7ea7\u522b", showId = "workLevel")
	@BL_Column(name = "WORK_LEVEL")
	private String workLevel;
	/**
	 * The field name and the column XCBFDTJZDBFSD share the same letters. Unlike tjcpbpgd, this
	 * field has a LaFieldName with a label and showId.
	 */
	@LaFieldName(name = "\u5c0f\u8f66\u53d8\u5e45\u7684\u5854\u673a\u6700\u5927\u53d8\u5e45\u901f\u5ea6", showId = "xcbfdtjzdbfsd")
	@BL_Column(name = "XCBFDTJZDBFSD")
	private String xcbfdtjzdbfsd;

	/**
	 * Sets species 2 through the inherited setter before any own field is touched. Both new
	 * LaDeviceLfs() and getNewInstance() therefore start with that species.
	 */
	public LaDeviceLfs() {
		setDeviceSpecies(2);
	}

	/**
	 * Adds nothing beyond the constructor. It returns a fresh record with species 2 and every
	 * field declared in this class still null.
	 */
	public static LaDeviceLfs getNewInstance() {
		return new LaDeviceLfs();
	}

	/**
	 * Dictionary-backed getters return the stored code as is, without resolving it to text, so
	 * callers get the raw code or null.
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

	/**
	 * Returns only the date string. Its format type has to be read separately through
	 * getCalibrationPeriodLeftType.
	 */
	public String getCalibrationPeriodLeft() {
		return calibrationPeriodLeft;
	}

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

	/**
	 * Returns text even though the field is marked LaNum. Callers needing a number must parse it
	 * and handle null or non-numeric content themselves.
	 */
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
	 * Returns the raw date. The matching format type comes from getCheckPeriodType1, mapped to
	 * column CHECK_PERIOD_TYPE_ONE.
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
	 * Returns the qzsb_name code, not the text held in deviceNameString.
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

	/**
	 * Returns the yes_no dictionary code as a String, so comparing it with true or false requires
	 * knowing that dictionary's codes.
	 */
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
	 * Returns only the layer half of the merged value. The station half comes from getStation.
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

	/**
	 * The lfft spelling carries over into the accessor name, so callers must use
	 * getLfftSafetyLockLastDate as written.
	 */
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
	 * Returns the raw column text, with no splitting or parsing done here.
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
	 * Returns whatever was set directly or backfilled by reInitInfoByCheckPlan. This class does
	 * not record which of the two it was.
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

	/**
	 * Returns the station half of the layer/station pair. It is read independently of getLayer.
	 */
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
	 * Plain accessor for the column-only field of the same name.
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

	// Fills still-empty identity fields from the check plan; existing values are kept.
	public LaDeviceLfs reInitInfoByCheckPlan(AL_CheckPlanPojo pojo) {
		// A null plan leaves every field untouched and still returns this. Chained calls such as
		// getNewInstance().reInitInfoByCheckPlan(plan) therefore need no separate null check.
		if (pojo == null)
			return this;

		// The plan's id, parsed twice by LbStrUtil.getLongFromStr from the same string, is used
		// only when above zero, and only replaces an id that is null or not positive. The null
		// test comes first, so a null Long is never unboxed. Example: plan "15" with current null
		// gives 15, plan "15" with current 7 keeps 7, plan "0" changes nothing.
		if (LbStrUtil.getLongFromStr(pojo.getDeviceId()) > 0 && (getDeviceId() == null || getDeviceId() <= 0))
			setDeviceId(LbStrUtil.getLongFromStr(pojo.getDeviceId()));
		// Copied only when the plan's value is not blank and the current one is blank. A stored
		// value therefore wins even when it differs from the plan's. ownerType, like deviceType
		// and deviceVariety, is reached through LaDeviceBase's accessors.
		if (LbStrUtil.isNotBlank(pojo.getOwnerType()) && LbStrUtil.isBlank(getOwnerType()))
			setOwnerType(pojo.getOwnerType());
		// None of these checks reads a value another one writes, so reordering them leaves the
		// result unchanged.
		if (LbStrUtil.isNotBlank(pojo.getDeviceType()) && LbStrUtil.isBlank(getDeviceType()))
			setDeviceType(pojo.getDeviceType());
		// Same fill-if-blank rule, applied to the inherited variety.
		if (LbStrUtil.isNotBlank(pojo.getDeviceVariety()) && LbStrUtil.isBlank(getDeviceVariety()))
			setDeviceVariety(pojo.getDeviceVariety());
		// A current value that LbStrUtil.isBlank accepts counts as empty and is overwritten by the
		// plan's name.
		if (LbStrUtil.isNotBlank(pojo.getPropertyCompanyName()) && LbStrUtil.isBlank(getPropertyCompanyName()))
			setPropertyCompanyName(pojo.getPropertyCompanyName());
		// Example: current projectName "A" with plan "B" keeps "A"; current null with plan "B"
		// sets "B"; a blank plan value leaves the field unchanged.
		if (LbStrUtil.isNotBlank(pojo.getProjectName()) && LbStrUtil.isBlank(getProjectName()))
			setProjectName(pojo.getProjectName());
		// Returns the same instance, not a copy, so the object the caller already holds is the one
		// that was modified.
		return this;
	}

	/**
	 * Setters store the argument exactly as given, with no trimming, dictionary check or format
	 * check, so null, empty and unknown codes are all accepted.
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

	/**
	 * Does not touch calibrationPeriodLeftType. A caller changing the date's format has to call
	 * setCalibrationPeriodLeftType as well.
	 */
	public void setCalibrationPeriodLeft(String calibrationPeriodLeft) {
		this.calibrationPeriodLeft = calibrationPeriodLeft;
	}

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

	/**
	 * Accepts any text, even though the field is marked LaNum with format "#". Nothing here checks
	 * that the value is numeric.
	 */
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
	 * Leaves checkPeriodType1 as it was. Date and type are set through separate calls.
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
	 * Updates only the dictionary code. deviceNameString keeps its old value until
	 * setDeviceNameString is called.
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

	/**
	 * Sets only the layer part. station keeps its previous value unless setStation is also called.
	 */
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
	 * A non-blank value set here before reInitInfoByCheckPlan survives that call, because the
	 * method only fills a blank projectName.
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
	 * Same as projectName: a non-blank value set here is not replaced by the plan's name.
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
	 * Sets the second half of the merged layer/station value without touching layer.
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
	 * Plain setter for the column-only field. It does no validation.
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
	 * Last setter of the class. Like the others, it stores the argument unchanged.
	 */
	public void setXcbfdtjzdbfsd(String xcbfdtjzdbfsd) {
		this.xcbfdtjzdbfsd = xcbfdtjzdbfsd;
	}
}
