/*
 * Holds one flat device record, nearly all of it as Strings, and turns it into a typed device
 * object chosen by a species number. transformToDevicePojo gets a target from
 * AL_DeviceBasePojo.getNewInstance and fills the shared bookkeeping, owner and report fields
 * through initDeviceBasePojo. It then checks the target's runtime class and runs the one matching
 * init method for AL_DevicePojo, AL_DeviceLgdPojo, AL_DeviceGyogdPojo, AL_DeviceGyegdPojo,
 * AL_DeviceYlrqPojo or AL_DeviceFcPojo. Every init method reads this object through its public
 * getters and copies values unchanged, with no parsing or validation. The rest is getter and
 * setter plumbing, apart from the receive list, which is created lazily and refilled by copying.
 */
package com.project.zz_applibrary.db.entity;

import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceFcPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyegdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyogdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceLgdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceYlrqPojo;
import com.project.zz_applibrary.pojo.AL_CatalogReceivePojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Field types follow one pattern: dates, measurements, counts and yes/no flags are Strings copied
 * as written, deviceId and version are Long, and isDeleted, sort and deviceSpecies are Integer.
 * Every field starts as null except two. deviceSpecies starts at 1, and deviceReceiveList is
 * replaced by an empty list the first time its getter or setter runs. None of the fields is
 * transient, so all of them, the receive list included, are part of the serialized form of an
 * instance.
 */
public class AL_DeviceListPojo implements Serializable {
    /**
     * acceptanceCheckDate and actualUseDate are read only by initDeviceGyogdPojo and
     * initDeviceGyegdPojo, the two targets that also take the duct fields. No other init method
     * reads them, so on other targets they are lost. Like every field here whose name ends in
     * Date, each is a String passed on in whatever format the caller set.
     */
    private String acceptanceCheckDate;
    private String actualUseDate;
    /**
     * Read only by initDeviceYlrqPojo, which copies it beside mainStructuralForm, installForm and
     * thermalInsulationWay. None of the other five init methods reads it.
     */
    private String adminiculaForm;
    /**
     * amplitudeMethod goes only to AL_DeviceLgdPojo, next to maxAmplitude and installAmplitude.
     * workAmplitude, also copied only there, is a separate field and is never derived from these.
     */
    private String amplitudeMethod;
    /**
     * antisepticMaterial and antisepticWay are copied by different methods. initDeviceGyegdPojo
     * reads only antisepticMaterial and initDeviceGyogdPojo reads only antisepticWay, so a value
     * stored in one of them reaches just one of the two duct targets.
     */
    private String antisepticMaterial;
    private String antisepticWay;
    /**
     * attachedDeviceName, attachedWallForm and attachmentForm are copied only by
     * initDeviceLgdPojo. AL_DevicePojo and the other targets never receive them.
     */
    private String attachedDeviceName;
    private String attachedWallForm;
    private String attachmentForm;
    /**
     * Copied only into AL_DeviceLgdPojo, in the same block as maxLiftingMoment, maxRotationSpeed
     * and boomLuffingTime. Like the other speed fields it is a String, so no unit or numeric form
     * is enforced.
     */
    private String averageLuffingSpeed;
    /**
     * baseStation, bottomStation and topStation go only to AL_DevicePojo through initDevicePojo.
     * The similar station field is different: both initDevicePojo and initDeviceLgdPojo copy it.
     */
    private String baseStation;
    /**
     * basicForm and basicSection are copied only by initDeviceLgdPojo, in one run with
     * standardSection and generalStandardSection. All four are independent Strings and are not
     * combined into a single value.
     */
    private String basicForm;
    private String basicSection;
    /**
     * Read only by initDevicePojo, which copies it right after hazardousRating.
     */
    private String blastMatter;
    /**
     * bobNum and bobWeight are copied only into AL_DeviceLgdPojo, each from a different block of
     * initDeviceLgdPojo.
     */
    private String bobNum;
    private String bobWeight;
    private String boomLuffingTime;
    private String bottomStation;
    /**
     * brakeForm goes only to AL_DevicePojo, in the run that also copies dragMode, safetyGearType
     * and suspensionDevice.
     */
    private String brakeForm;
    /**
     * branchAddress and branchName, together with propertyAddress, are copied by both
     * initDevicePojo and initDeviceFcPojo and by no other init method.
     */
    private String branchAddress;
    private String branchName;
    /**
     * bufferType is read only by initDevicePojo, in the block that follows the supervision check
     * fields.
     */
    private String bufferType;
    /**
     * buildCompany is read only by initDevicePojo. installCompany and installationUnitName are
     * separate fields with their own targets.
     */
    private String buildCompany;
    /**
     * The four calibration-period fields are copied only by initDeviceLgdPojo. Each value and its
     * ...Type partner are copied side by side, so a left or right period always arrives with the
     * type the caller stored next to it. Neither half is derived from the other.
     */
    private String calibrationPeriodLeft;
    private String calibrationPeriodLeftType;
    private String calibrationPeriodRight;
    private String calibrationPeriodRightType;
    /**
     * capacity goes only to AL_DeviceLgdPojo, where it is the second-last property set.
     * ratedCapacity, liftingCapacity, maxLiftingCapacity and conveyingCapacity are separate fields
     * with their own targets.
     */
    private String capacity;
    /**
     * carDoorPosition and the three carSize fields (width, deep, height) are copied only into
     * AL_DevicePojo, in that order. They are separate Strings with no shared format.
     */
    private String carDoorPosition;
    private String carSizeDeep;
    private String carSizeHeight;
    private String carSizeWidth;
    /**
     * Both speed-limiter pairs, the car one and the counterweight one, are copied only by
     * initDevicePojo. Each model is copied directly before its number.
     */
    private String carSpeedLimiterModel;
    private String carSpeedLimiterNo;
    /**
     * Read only by initDeviceLgdPojo, near swingAngle and installForm.
     */
    private String carWorkingStroke;
    /**
     * checkByName, checkResult and preCheckDate belong to the shared block. initDeviceBasePojo
     * hands them to whatever class getNewInstance returns, whichever of the six kinds it is.
     */
    private String checkByName;
    /**
     * checkDeviceId and checkLogId are copied into every target by initDeviceBasePojo.
     * checkDeviceState looks like a sibling but is read only by initDeviceLgdPojo.
     */
    private String checkDeviceId;
    private String checkDeviceState;
    /**
     * checkFloor, checkHeight and checkInstallHeight are copied only into AL_DeviceLgdPojo, each
     * in a different block of initDeviceLgdPojo.
     */
    private String checkFloor;
    private String checkHeight;
    private String checkInstallHeight;
    private String checkLogId;
    /**
     * Copied only by initDeviceLgdPojo, right after maximumIndependentHeigh.
     */
    private String checkMountAttachedNum;
    /**
     * checkOpportunity goes only to AL_DeviceLgdPojo. It is never compared with planStatus or the
     * check dates here.
     */
    private String checkOpportunity;
    /**
     * checkPeriod1 and checkPeriod2 are copied only into AL_DeviceLgdPojo, right after the
     * calibration-period fields.
     */
    private String checkPeriod1;
    private String checkPeriod2;
    private String checkResult;
    /**
     * Read only by initDeviceLgdPojo, together with checkInstallHeight and nominalLiftMoment.
     */
    private String checkingTowerHeight;
    /**
     * chineseAddress, longitude and latitude are copied only into AL_DevicePojo. The coordinates
     * are Strings and are not checked for range or number form.
     */
    private String chineseAddress;
    /**
     * conductionSide and noConductionSide are copied only by initDeviceLgdPojo, one after the
     * other.
     */
    private String conductionSide;
    /**
     * conductiveWay and the min/max ...CatConductiveWay fields go only to AL_DeviceLgdPojo.
     */
    private String conductiveWay;
    /**
     * Copied only into AL_DevicePojo, between zjfbbz and the drive host fields.
     */
    private String conorgname;
    /**
     * controlCabinetModel and controlCabinetNo go only to AL_DevicePojo. controlMode, a separate
     * field, goes only there as well.
     */
    private String controlCabinetModel;
    private String controlCabinetNo;
    private String controlMode;
    /**
     * Read only by initDevicePojo, beside nominalSpeed, nominalWidth and tiltAngle.
     */
    private String conveyingCapacity;
    /**
     * Copied by both initDeviceGyogdPojo and initDeviceGyegdPojo, and by no other init method.
     */
    private String corrosionAllowance;
    /**
     * counterWbHeight and counterWbNum are copied only into AL_DevicePojo. counterWeightMass is a
     * different field, and only initDeviceLgdPojo reads it.
     */
    private String counterWbHeight;
    private String counterWbNum;
    private String counterWeightMass;
    private String counterweightSpeedLimiterModel;
    private String counterweightSpeedLimiterNo;
    /**
     * Read only by initDeviceLgdPojo, beside jobLocation and deviceName.
     */
    private String cranePositionNo;
    /**
     * createDept, createTime and createUser, along with updateTime, updateUser and tenantId, reach
     * every target through initDeviceBasePojo. Nothing in this class stamps a time or user, so the
     * target gets exactly what the caller set, null included.
     */
    private String createDept;
    private String createTime;
    private String createUser;
    /**
     * custId is a String, unlike the Long deviceId, and is copied by initDeviceBasePojo into every
     * target.
     */
    private String custId;
    /**
     * cylindersNum and cylindersType are copied only into AL_DevicePojo, each from a different
     * block.
     */
    private String cylindersNum;
    private String cylindersType;
    /**
     * czCl, czFt, czJtHrg and czTt are copied only into AL_DeviceYlrqPojo. initDeviceYlrqPojo sets
     * them in the order Tt, Ft, JtHrg, Cl, the same order it uses for the hd fields.
     */
    private String czCl;
    private String czFt;
    private String czJtHrg;
    private String czTt;
    /**
     * deadLoad goes only to AL_DeviceFcPojo, next to frameStructure and drivingMode.
     */
    private String deadLoad;
    /**
     * Read only by initDeviceLgdPojo, next to workAmplitude and runSpeed.
     */
    private String derrickingSpeed;
    /**
     * The design fields spread across targets. designDate goes only to AL_DeviceYlrqPojo, and
     * designMedium and designStandard only to AL_DeviceGyogdPojo. designPressure and
     * designTemperature go to both duct targets, designUnit to AL_DeviceGyogdPojo and
     * AL_DeviceYlrqPojo, designUseAge only to AL_DeviceLgdPojo, and designWorkingLife to
     * AL_DeviceGyegdPojo and AL_DeviceYlrqPojo.
     */
    private String designDate;
    private String designMedium;
    private String designPressure;
    private String designStandard;
    private String designTemperature;
    private String designUnit;
    private String designUseAge;
    private String designWorkingLife;
    /**
     * Copied only by initDevicePojo, beside lastInspectionDate and propertyAddress.
     */
    private String deviceAreaCode;
    /**
     * Several identifiers live side by side with different reach. deviceCode goes to every target
     * through the base method, deviceCodeCustom and deviceNumber only to AL_DevicePojo, and
     * deviceRegCode to AL_DevicePojo, AL_DeviceLgdPojo and AL_DeviceFcPojo.
     */
    private String deviceCode;
    private String deviceCodeCustom;
    /**
     * deviceId is one of only two Long fields. It is handed to every target by initDeviceBasePojo
     * without unboxing, so a null id stays null on the target.
     */
    private Long deviceId;
    /**
     * deviceInfo is read only by initDeviceGyegdPojo, between inCompanyNo and the work pressure
     * fields.
     */
    private String deviceInfo;
    /**
     * deviceLinkMan and deviceLinkPhone are copied only into AL_DeviceLgdPojo, one after the
     * other.
     */
    private String deviceLinkMan;
    private String deviceLinkPhone;
    /**
     * deviceName reaches AL_DeviceLgdPojo, AL_DeviceYlrqPojo and AL_DeviceFcPojo but not
     * AL_DevicePojo or the two duct targets. deviceNameString is separate and goes only to
     * AL_DeviceLgdPojo.
     */
    private String deviceName;
    private String deviceNameString;
    private String deviceNumber;
    /**
     * Starts as null. The getter and the setter both create an ArrayList when it is null, and
     * neither ever assigns another list afterwards. Once created, the field keeps pointing at the
     * same list object for the life of the instance, and later sets only change its contents.
     */
    private List<AL_CatalogReceivePojo> deviceReceiveList;
    private String deviceRegCode;
    /**
     * deviceSign is copied by initDeviceLgdPojo and initDeviceFcPojo only.
     */
    private String deviceSign;
    /**
     * deviceType, like deviceVariety, goes to every target through the base method. The look-alike
     * deviceTypeStr is read only by initDevicePojo.
     */
    private String deviceType;
    private String deviceTypeStr;
    /**
     * deviceUseDate and deviceUseDateType are copied together, and only into AL_DeviceLgdPojo.
     */
    private String deviceUseDate;
    private String deviceUseDateType;
    private String deviceVariety;
    /**
     * Read only by initDeviceLgdPojo, between noConductionSide and towerStructure.
     */
    private String deviceWay;
    /**
     * door, doorDirection and doorWay go only to AL_DevicePojo, each from a different block of
     * initDevicePojo.
     */
    private String door;
    private String doorDirection;
    private String doorWay;
    /**
     * Copied only into AL_DevicePojo, beside brakeForm.
     */
    private String dragMode;
    /**
     * driveHostModel, driveHostNo and driveMainMethod are read only by initDevicePojo. driveMethod
     * also reaches AL_DeviceLgdPojo.
     */
    private String driveHostModel;
    private String driveHostNo;
    private String driveMainMethod;
    private String driveMethod;
    /**
     * drivingMode goes only to AL_DeviceFcPojo. It is unrelated to driveMethod or driveMainMethod
     * in this class.
     */
    private String drivingMode;
    /**
     * The duct fields split between two targets. ductBurialDepth and ductLayingWay go only to
     * AL_DeviceGyogdPojo, and ductDiameter and ductWallThickness only to AL_DeviceGyegdPojo.
     * ductLength, ductLevel, ductName, ductNo, ductStandard, ductTexture and ductTextureNo go to
     * both.
     */
    private String ductBurialDepth;
    private String ductDiameter;
    private String ductLayingWay;
    private String ductLength;
    private String ductLevel;
    private String ductName;
    private String ductNo;
    private String ductStandard;
    private String ductTexture;
    private String ductTextureNo;
    private String ductWallThickness;
    /**
     * endLocation and startLocation are copied together by both duct init methods and by no other.
     */
    private String endLocation;
    /**
     * engineNumber and frameNumber are read only by initDeviceFcPojo, one after the other.
     */
    private String engineNumber;
    /**
     * Copied only into AL_DevicePojo, after doorDirection.
     */
    private String engineRoom;
    /**
     * Read only by initDeviceGyegdPojo, which copies it first, before any duct field.
     */
    private String enhetsnamn;
    /**
     * entrustingUnit reaches AL_DeviceLgdPojo and AL_DeviceFcPojo only.
     */
    private String entrustingUnit;
    /**
     * Copied only by initDevicePojo, right after majorRepairDate.
     */
    private String executiveStandard;
    /**
     * Goes only to AL_DeviceLgdPojo, after the safety-lock fields.
     */
    private String facilityName;
    /**
     * fallArrestorNumOne and fallArrestorNumTwo are copied only into AL_DeviceLgdPojo, one after
     * the other.
     */
    private String fallArrestorNumOne;
    private String fallArrestorNumTwo;
    /**
     * Read only by initDeviceYlrqPojo, after productStandard.
     */
    private String figureNumber;
    /**
     * Copied only by initDeviceLgdPojo, between mainGirderForm and minCatWay.
     */
    private String fixedFetchDevice;
    /**
     * frameHeight, frameMaxSpan, frameState, frameType and frameWidth go only to AL_DeviceLgdPojo.
     * frameNumber and frameStructure go only to AL_DeviceFcPojo, so the frame fields split cleanly
     * between those two targets.
     */
    private String frameHeight;
    private String frameMaxSpan;
    private String frameNumber;
    private String frameState;
    private String frameStructure;
    private String frameType;
    private String frameWidth;
    /**
     * freeHeight and maxFreeHeight are both copied only into AL_DeviceLgdPojo, and neither is
     * checked against the other.
     */
    private String freeHeight;
    /**
     * frontTread, rearTread and wheelBase are copied only by initDeviceFcPojo.
     */
    private String frontTread;
    /**
     * fsydFt and fsydTt go only to AL_DeviceYlrqPojo, with Tt copied before Ft.
     */
    private String fsydFt;
    private String fsydTt;
    /**
     * Read only by initDevicePojo, beside the rated speed fields.
     */
    private String fullyLoadedPressure;
    /**
     * gasClass, temperatureClass and protectLevel are copied only into AL_DeviceFcPojo.
     */
    private String gasClass;
    /**
     * Copied only by initDeviceLgdPojo, between standardNumber and the safety-lock fields.
     */
    private String gauge;
    private String generalStandardSection;
    /**
     * Read only by initDeviceYlrqPojo, right before maxFillingWeight.
     */
    private String growTall;
    /**
     * The four gz fields go only to AL_DeviceYlrqPojo. Each KtKc value is copied directly before
     * its JtGc partner.
     */
    private String gzwdJtGc;
    private String gzwdKtKc;
    private String gzylJtGc;
    private String gzylKtKc;
    /**
     * Copied only into AL_DeviceLgdPojo.
     */
    private String hangingPoint;
    /**
     * A String flag, not a boolean, copied only by initDevicePojo. Any text the caller stores
     * passes through unchanged.
     */
    private String hasAdditionalDevice;
    /**
     * Read only by initDevicePojo, right before blastMatter.
     */
    private String hazardousRating;
    /**
     * hdCl, hdFt, hdJtHrg and hdTt are the last properties initDeviceYlrqPojo sets, and no other
     * method reads them.
     */
    private String hdCl;
    private String hdFt;
    private String hdJtHrg;
    private String hdTt;
    /**
     * heatExchangeArea goes only to AL_DeviceYlrqPojo, next to volume and vesselInnerDiameter.
     */
    private String heatExchangeArea;
    /**
     * Copied only into AL_DevicePojo.
     */
    private String helpTel;
    /**
     * hoistNumber and hoistType are read only by initDeviceLgdPojo, in different blocks.
     */
    private String hoistNumber;
    private String hoistType;
    /**
     * Copied only into AL_DeviceLgdPojo. liftSpeed, maxLiftingSpeed and ratedLiftSpeed are
     * separate fields.
     */
    private String hoistingSpeed;
    /**
     * The three hydraulic pump fields (flow, number, power) and hydraulicPumpStationModel go only
     * to AL_DevicePojo.
     */
    private String hydraulicPumpFlow;
    private String hydraulicPumpNo;
    private String hydraulicPumpPower;
    private String hydraulicPumpStationModel;
    /**
     * Read only by initDevicePojo, beside installationUnitName.
     */
    private String importCircumstance;
    /**
     * inCompanyNo is read by five of the six kind-specific init methods. initDeviceGyogdPojo does
     * not copy it, so AL_DeviceGyogdPojo targets get no value for it from this class.
     */
    private String inCompanyNo;
    /**
     * Copied by both duct init methods, each time directly before acceptanceCheckDate.
     */
    private String installAcceptanceCheckStandard;
    /**
     * Goes only to AL_DeviceLgdPojo, after maxAmplitude.
     */
    private String installAmplitude;
    /**
     * installCompany reaches AL_DeviceLgdPojo, AL_DeviceGyogdPojo, AL_DeviceGyegdPojo and
     * AL_DeviceYlrqPojo but not AL_DevicePojo or AL_DeviceFcPojo. AL_DevicePojo gets
     * installationUnitName instead.
     */
    private String installCompany;
    /**
     * installDirector, installPosition, installWallNum and the installToldDate pair are copied
     * only into AL_DeviceLgdPojo. installForm reaches both AL_DeviceLgdPojo and AL_DeviceYlrqPojo.
     */
    private String installDirector;
    private String installForm;
    private String installPosition;
    private String installToldDate;
    private String installToldDateType;
    private String installWallNum;
    /**
     * Read only by initDevicePojo, as the second-last property it sets.
     */
    private String installationUnitName;
    /**
     * insulationMaterial and insulationThickness are copied by both duct init methods only.
     */
    private String insulationMaterial;
    private String insulationThickness;
    /**
     * internalNo goes only to AL_DevicePojo. internalUseNo is separate and goes only to
     * AL_DeviceLgdPojo.
     */
    private String internalNo;
    private String internalUseNo;
    /**
     * isComplex and isReport are String flags and isDeleted is an Integer. All three go to every
     * target through initDeviceBasePojo. isHeavyLiftMachinery and isLiftMoltenMetal are also
     * Strings but reach only AL_DeviceLgdPojo.
     */
    private String isComplex;
    private Integer isDeleted;
    private String isHeavyLiftMachinery;
    private String isLiftMoltenMetal;
    private String isReport;
    /**
     * Copied only by initDevicePojo, after suspensionDevice.
     */
    private String jackingForm;
    /**
     * Read only by initDeviceLgdPojo.
     */
    private String jobLocation;
    /**
     * jzJtGc and jzKtKc go only to AL_DeviceYlrqPojo, with KtKc copied first.
     */
    private String jzJtGc;
    private String jzKtKc;
    /**
     * The last-check fields have different reach. lastCheckDate goes to both duct targets and
     * AL_DeviceYlrqPojo, lastCheckReportNo to both duct targets, lastCheckUnit to AL_DevicePojo
     * and AL_DeviceGyegdPojo, and lastInspectionDate only to AL_DevicePojo.
     */
    private String lastCheckDate;
    private String lastCheckReportNo;
    private String lastCheckUnit;
    private String lastInspectionDate;
    private String latitude;
    /**
     * layWay goes to both duct targets. ductLayingWay reaches only AL_DeviceGyogdPojo, and layer
     * goes to AL_DevicePojo and AL_DeviceLgdPojo, so the three are not interchangeable.
     */
    private String layWay;
    private String layer;
    /**
     * The left/right action speed, calibration date, safety-device model and number, and
     * safety-lock number and last date are copied only by initDeviceLgdPojo. Each left value is
     * copied just before or beside its right partner.
     */
    private String leftActionSpeed;
    private String leftCalibrationDate;
    private String leftSafetyDeviceModel;
    private String leftSafetyDeviceNum;
    private String leftSafetyLockNum;
    /**
     * Spelled lfft, and the getter and the target setter initDeviceLgdPojo calls use the same
     * spelling, so a rename has to change all of them together.
     */
    private String lfftSafetyLockLastDate;
    /**
     * licensePlateNumber reaches AL_DeviceLgdPojo and AL_DeviceFcPojo only.
     */
    private String licensePlateNumber;
    /**
     * liftHeight, liftMoment, liftSpeed, liftingCapacity, liftingEquipmentCapacity, both rail
     * heights and liftingMechanism go only to AL_DeviceLgdPojo. liftingHeight alone also reaches
     * AL_DevicePojo.
     */
    private String liftHeight;
    private String liftMoment;
    private String liftSpeed;
    private String liftingCapacity;
    private String liftingEquipmentCapacity;
    private String liftingHeight;
    private String liftingHeightOnRail;
    private String liftingHeightUnderRail;
    private String liftingMechanism;
    /**
     * likeValue is part of the shared block and is passed to every target by initDeviceBasePojo.
     * Nothing here builds a pattern or search term from it.
     */
    private String likeValue;
    private String longitude;
    /**
     * mainArmFullyExtended and mainGirderForm go only to AL_DeviceLgdPojo. mainStructuralForm goes
     * only to AL_DeviceYlrqPojo.
     */
    private String mainArmFullyExtended;
    private String mainGirderForm;
    private String mainStructuralForm;
    /**
     * The maintenance company's name, contact and phone go to AL_DevicePojo, AL_DeviceLgdPojo and
     * AL_DeviceFcPojo. Its credit code reaches only the last two.
     */
    private String maintainCompanyCreditCode;
    private String maintainCompanyLinkMan;
    private String maintainCompanyLinkTel;
    private String maintainCompanyName;
    /**
     * Copied only by initDevicePojo.
     */
    private String majorRepairDate;
    /**
     * Read only by initDeviceLgdPojo, after useYaer.
     */
    private String makeLicense;
    /**
     * Copied only into AL_DeviceLgdPojo.
     */
    private String manipulationMethod;
    /**
     * Most max fields go only to AL_DeviceLgdPojo. The exceptions are maxDrivingSlope,
     * maxLiftingHeightNoload, maxRunSpeed and maxRunSpeedNoload, which go only to AL_DeviceFcPojo,
     * and maxFillingWeight, which goes only to AL_DeviceYlrqPojo. No max field is compared with
     * its min or rated counterpart here.
     */
    private String maxAmplitude;
    private String maxCarRunSpeed;
    private String maxCatConductiveWay;
    private String maxDrivingSlope;
    private String maxFillingWeight;
    private String maxFreeHeight;
    private String maxLiftingCapacity;
    private String maxLiftingHeight;
    private String maxLiftingHeightNoload;
    private String maxLiftingMoment;
    private String maxLiftingSpeed;
    private String maxRatedLiftWeight;
    private String maxRotationSpeed;
    private String maxRunSpeed;
    private String maxRunSpeedNoload;
    /**
     * Spelled Tate, matching the getter and the setter initDeviceLgdPojo calls on its target.
     */
    private String maxTateLifeTorque;
    private String maxWorkRange;
    private String maxWorkRangeRatedLiftWeight;
    /**
     * Spelled Heigh, with no final t, in the field, the getter and the target setter
     * initDeviceLgdPojo calls, so the three names must stay in step.
     */
    private String maximumIndependentHeigh;
    private String maximumSpanSupport;
    /**
     * minCarRunSpeed, minCatConductiveWay, minCatWay and minRatedLiftWeight are copied only into
     * AL_DeviceLgdPojo.
     */
    private String minCarRunSpeed;
    private String minCatConductiveWay;
    private String minCatWay;
    private String minRatedLiftWeight;
    /**
     * model goes to AL_DevicePojo, AL_DeviceLgdPojo and AL_DeviceFcPojo. motorModel is separate
     * and reaches only AL_DevicePojo.
     */
    private String model;
    /**
     * Read only by initDeviceLgdPojo, between shelfIdentificationNo and shelvesDistributedFloors.
     */
    private String monomerEngineeringHeight;
    private String motorModel;
    /**
     * nextCheckDate and nextExamineDate go to every target through the base method. Both are
     * stored values, never computed from lastCheckDate or any period field in this class.
     */
    private String nextCheckDate;
    private String nextExamineDate;
    private String noConductionSide;
    /**
     * nominalLiftMoment goes only to AL_DeviceLgdPojo. nominalSpeed and nominalWidth go only to
     * AL_DevicePojo.
     */
    private String nominalLiftMoment;
    private String nominalSpeed;
    private String nominalWidth;
    /**
     * operatingPressure and operatingTemperature reach only AL_DeviceGyogdPojo. AL_DeviceGyegdPojo
     * takes its working values from workPressure and workTemperature instead, so the two duct
     * targets read different fields for these values.
     */
    private String operatingPressure;
    private String operatingTemperature;
    /**
     * Copied only into AL_DeviceLgdPojo.
     */
    private String otherMainParam;
    /**
     * ownerShipRegisterNo goes only to AL_DeviceLgdPojo. ownerType, in the shared block, goes to
     * every target.
     */
    private String ownerShipRegisterNo;
    private String ownerType;
    /**
     * planStatus and reportStatus are Strings copied into every target by initDeviceBasePojo. No
     * transition rule between values is applied here.
     */
    private String planStatus;
    /**
     * powerForm goes only to AL_DeviceLgdPojo and powerMode only to AL_DeviceFcPojo.
     */
    private String powerForm;
    private String powerMode;
    private String preCheckDate;
    /**
     * Read only by initDevicePojo.
     */
    private String presetPressure;
    /**
     * producer reaches AL_DevicePojo, AL_DeviceLgdPojo, AL_DeviceYlrqPojo and AL_DeviceFcPojo.
     * producerDate reaches AL_DeviceLgdPojo, AL_DeviceYlrqPojo and AL_DeviceFcPojo.
     * producerCompany and producerNo reach only AL_DeviceLgdPojo and AL_DeviceFcPojo.
     */
    private String producer;
    private String producerCompany;
    private String producerDate;
    private String producerNo;
    /**
     * productDate and productDateType travel as a pair to AL_DevicePojo, AL_DeviceLgdPojo and
     * AL_DeviceFcPojo. productNo also reaches AL_DeviceYlrqPojo, productName goes to
     * AL_DeviceLgdPojo and AL_DeviceFcPojo, and productStandard goes only to AL_DeviceYlrqPojo.
     */
    private String productDate;
    private String productDateType;
    private String productName;
    private String productNo;
    private String productStandard;
    /**
     * Copied only into AL_DeviceLgdPojo.
     */
    private String productivity;
    /**
     * professionalAllSubcontractors and professionalSubcontractors go only to AL_DeviceLgdPojo,
     * one after the other.
     */
    private String professionalAllSubcontractors;
    private String professionalSubcontractors;
    /**
     * Read only by initDeviceLgdPojo. useAddr is a separate field with wider reach.
     */
    private String projectAddr;
    /**
     * proofList and proofListName go to every target through the base method. proofSign is
     * separate and goes only to AL_DeviceLgdPojo.
     */
    private String proofList;
    private String proofListName;
    private String proofSign;
    /**
     * The property fields split widely. propertyAddress goes to AL_DevicePojo and AL_DeviceFcPojo,
     * while propertyCompanyAddr and the link name and phone go to every target. The company name
     * and credit code go only to AL_DeviceLgdPojo, the right number and unit to AL_DeviceLgdPojo
     * and AL_DeviceFcPojo, and propertyUnitName only to AL_DevicePojo.
     */
    private String propertyAddress;
    private String propertyCompanyAddr;
    private String propertyCompanyCreditCode;
    private String propertyCompanyName;
    private String propertyLinkName;
    private String propertyLinkTel;
    private String propertyRightNo;
    private String propertyRightUnit;
    private String propertyUnitName;
    private String protectLevel;
    /**
     * Read only by initDevicePojo.
     */
    private String publicTransportType;
    /**
     * putIntoUseDate reaches both duct targets and AL_DeviceYlrqPojo.
     */
    private String putIntoUseDate;
    /**
     * The rated fields split by target. ratedCapacity goes only to AL_DeviceFcPojo, and
     * ratedLiftWeight to AL_DeviceLgdPojo and AL_DeviceFcPojo. ratedLoad reaches AL_DevicePojo and
     * AL_DeviceLgdPojo. ratedSpeed, ratedSpeed2 and ratedSpeedDrag go only to AL_DevicePojo, and
     * the crew, lift capacity, lift speed and lift torque fields only to AL_DeviceLgdPojo.
     */
    private String ratedCapacity;
    private String ratedCrewNum;
    private String ratedLiftCapacity;
    private String ratedLiftSpeed;
    private String ratedLiftTorque;
    private String ratedLiftWeight;
    private String ratedLoad;
    private String ratedSpeed;
    private String ratedSpeed2;
    private String ratedSpeedDrag;
    private String rearTread;
    /**
     * Copied only by initDevicePojo.
     */
    private String rectificaConfirmationPeriod;
    /**
     * registerOrg reaches AL_DevicePojo and AL_DeviceFcPojo.
     */
    private String registerOrg;
    /**
     * remakeCompanyName goes to AL_DevicePojo, AL_DeviceLgdPojo and AL_DeviceFcPojo. remakeDate
     * and remakeDateType go as a pair only to AL_DevicePojo.
     */
    private String remakeCompanyName;
    private String remakeDate;
    private String remakeDateType;
    /**
     * The report fields go to every target through initDeviceBasePojo. reportId and reportIds are
     * separate Strings that are never split or joined here. reportNo is the one field written
     * twice for an AL_DevicePojo target, first by the base method and then again by
     * initDevicePojo, both times from getReportNo.
     */
    private String reportId;
    private String reportIds;
    private String reportNo;
    private String reportResult;
    private String reportSceneId;
    private String reportStatus;
    private String reportTemplateId;
    private String reportTemplateName;
    /**
     * Copied only into AL_DeviceLgdPojo.
     */
    private String reservationNum;
    private String rightActionSpeed;
    private String rightCalibrationDate;
    private String rightSafetyDeviceModel;
    private String rightSafetyDeviceNum;
    private String rightSafetyLockLastDate;
    private String rightSafetyLockNum;
    /**
     * Read only by initDeviceLgdPojo.
     */
    private String runSpeed;
    /**
     * safeManager and safeManagerTel go to every target through the base method.
     */
    private String safeManager;
    private String safeManagerTel;
    /**
     * safetyDeviceForm goes only to AL_DeviceLgdPojo and safetyGearType only to AL_DevicePojo.
     * safetyLockTheLeft and safetyLockTheRight go only to AL_DeviceLgdPojo and are separate from
     * the left/right safety-lock number fields.
     */
    private String safetyDeviceForm;
    private String safetyGearType;
    private String safetyLockTheLeft;
    private String safetyLockTheRight;
    /**
     * section goes only to AL_DeviceLgdPojo. basicSection, standardSection and
     * generalStandardSection are separate fields.
     */
    private String section;
    /**
     * Read only by initDeviceLgdPojo, after the installToldDate pair.
     */
    private String serviceLifeTo;
    /**
     * shelfIdentificationNo and shelvesDistributedFloors go only to AL_DeviceLgdPojo.
     */
    private String shelfIdentificationNo;
    private String shelvesDistributedFloors;
    /**
     * Copied only into AL_DeviceLgdPojo.
     */
    private String siteNo;
    /**
     * The four sj fields go only to AL_DeviceYlrqPojo, which copies them before the gz fields and
     * each KtKc value before its JtGc partner.
     */
    private String sjwdJtGc;
    private String sjwdKtKc;
    private String sjylJtGc;
    private String sjylKtKc;
    /**
     * Read only by initDeviceLgdPojo.
     */
    private String slewingSpeed;
    private Integer sort;
    /**
     * span and spanNum go only to AL_DeviceLgdPojo, from different blocks.
     */
    private String span;
    private String spanNum;
    /**
     * Copied only into AL_DeviceLgdPojo.
     */
    private String spreader;
    /**
     * standardExternal and standardWallThickness go only to AL_DeviceGyogdPojo.
     * standardFloorHeight, standardNumber, standardSection and standardSpecification go only to
     * AL_DeviceLgdPojo.
     */
    private String standardExternal;
    private String standardFloorHeight;
    private String standardNumber;
    private String standardSection;
    private String standardSpecification;
    private String standardWallThickness;
    private String startLocation;
    /**
     * station is copied by initDevicePojo and initDeviceLgdPojo. topStation, bottomStation and
     * baseStation reach only the first of them.
     */
    private String station;
    /**
     * A String status copied into every target by initDeviceBasePojo. No allowed set of values is
     * checked here.
     */
    private String status;
    /**
     * Read only by initDeviceLgdPojo.
     */
    private String structuralFeature;
    /**
     * supervisionCheckDate, its date type, supervisionCheckType and supervisionInspectionBasis go
     * only to AL_DevicePojo. supervisionUnit goes only to AL_DeviceLgdPojo.
     */
    private String supervisionCheckDate;
    private String supervisionCheckDateType;
    private String supervisionCheckType;
    private String supervisionInspectionBasis;
    private String supervisionUnit;
    /**
     * suspensionDevice, its number and specification, and suspensionWireRopeDiam go only to
     * AL_DevicePojo. suspensionMachineMode and suspensionPlatformLength go only to
     * AL_DeviceLgdPojo.
     */
    private String suspensionDevice;
    private String suspensionDeviceNum;
    private String suspensionDeviceSpecification;
    private String suspensionMachineMode;
    private String suspensionPlatformLength;
    private String suspensionWireRopeDiam;
    /**
     * Copied only into AL_DeviceLgdPojo.
     */
    private String swingAngle;
    private String temperatureClass;
    /**
     * tenantId is the first property initDeviceBasePojo sets, so it reaches every target however
     * the species resolves.
     */
    private String tenantId;
    /**
     * Read only by initDeviceYlrqPojo.
     */
    private String thermalInsulationWay;
    /**
     * Copied only by initDevicePojo.
     */
    private String tiltAngle;
    /**
     * Read only by initDeviceLgdPojo, together with xcbfdtjzdbfsd.
     */
    private String tjcpbpgd;
    private String topStation;
    /**
     * Copied only into AL_DeviceLgdPojo.
     */
    private String towerStructure;
    /**
     * The two train carriage fields and trainTractorSeatsNumber are read only by initDeviceFcPojo.
     */
    private String trainCarriageNumber;
    private String trainCarriageSeatsNumber;
    private String trainTractorSeatsNumber;
    /**
     * transmissionMedium goes only to AL_DeviceGyogdPojo and transmissionMode only to
     * AL_DeviceFcPojo.
     */
    private String transmissionMedium;
    private String transmissionMode;
    /**
     * unitLoad goes only to AL_DeviceLgdPojo. unitPost is in the shared block and goes to every
     * target.
     */
    private String unitLoad;
    private String unitPost;
    private String updateTime;
    private String updateUser;
    /**
     * The use fields split by target. useAddr reaches AL_DevicePojo, AL_DeviceLgdPojo and
     * AL_DeviceFcPojo, while useCompany, useCompanyNo and useRegisterNo go to every target.
     * usePlace and useSegmentLength go only to AL_DevicePojo, useDongNum and useYaer only to
     * AL_DeviceLgdPojo, and useUnitCode to AL_DeviceLgdPojo and AL_DeviceFcPojo.
     */
    private String useAddr;
    private String useCompany;
    private String useCompanyNo;
    private String useDongNum;
    private String usePlace;
    private String useRegisterNo;
    private String useSegmentLength;
    private String useUnitCode;
    private String useYaer;
    /**
     * usedDate, usedUserId and usedUserName go to every target through the base method.
     */
    private String usedDate;
    private String usedUserId;
    private String usedUserName;
    /**
     * Read only by initDeviceFcPojo.
     */
    private String vehicleCurbWeight;
    /**
     * vesselInnerDiameter and volume go only to AL_DeviceYlrqPojo.
     */
    private String vesselInnerDiameter;
    /**
     * Copied only into AL_DevicePojo, right after model.
     */
    private String villageName;
    private String volume;
    /**
     * Read only by initDeviceLgdPojo.
     */
    private String walkingSpeed;
    private String wheelBase;
    /**
     * workAmplitude, workEnvironment and workLevel go only to AL_DeviceLgdPojo. workMedium,
     * workPressure and workTemperature go only to AL_DeviceGyegdPojo.
     */
    private String workAmplitude;
    private String workEnvironment;
    private String workLevel;
    private String workMedium;
    private String workPressure;
    private String workTemperature;
    /**
     * Copied only into AL_DeviceLgdPojo, right after tjcpbpgd.
     */
    private String xcbfdtjzdbfsd;
    /**
     * A String, unlike the Long deviceId. It is copied by initDevicePojo and initDeviceFcPojo, and
     * neither value is derived from the other.
     */
    private String yzDeviceId;
    /**
     * zdsyDate and zdsyDateType go as a pair only to AL_DevicePojo.
     */
    private String zdsyDate;
    private String zdsyDateType;
    /**
     * Read only by initDevicePojo, after blastMatter.
     */
    private String zjfbbz;

    /**
     * A Long that starts as null, copied into every target by initDeviceBasePojo. The target
     * therefore gets null unless setVersion was called first.
     */
    private Long version = null;
    /**
     * A boxed Integer that starts at 1. setDeviceSpecies accepts any value, null included, and
     * getDeviceSpecies returns it unchanged.
     */
    private Integer deviceSpecies = 1;


    /**
     * Copies the fields every device kind shares: tenant and audit data, check and report
     * progress, the current holder, identifiers, owner contacts, type codes and next check dates.
     * transformToDevicePojo runs it before the kind-specific method, so a later setter for the
     * same property overwrites what is set here. A null target returns at once, which also covers
     * a null result from getNewInstance.
     */
    private void initDeviceBasePojo(AL_DeviceBasePojo basePojo) {
        if (basePojo == null) {
            return;
        }
        // The audit values pass through as stored. Nothing here fills in the current time or user,
        // so fields the caller left null arrive as null.
        basePojo.setTenantId(getTenantId());
        basePojo.setCreateUser(getCreateUser());
        basePojo.setCreateDept(getCreateDept());
        basePojo.setCreateTime(getCreateTime());
        basePojo.setUpdateTime(getUpdateTime());
        basePojo.setUpdateUser(getUpdateUser());
        // isDeleted (Integer) and version (Long) are passed as boxed values, so a null here
        // reaches the target's setter as null.
        basePojo.setIsDeleted(getIsDeleted());
        basePojo.setStatus(getStatus());
        basePojo.setVersion(getVersion());
        basePojo.setCheckLogId(getCheckLogId());
        basePojo.setCheckDeviceId(getCheckDeviceId());
        basePojo.setPlanStatus(getPlanStatus());
        basePojo.setIsReport(getIsReport());
        basePojo.setReportStatus(getReportStatus());
        basePojo.setPreCheckDate(getPreCheckDate());
        basePojo.setCheckByName(getCheckByName());
        basePojo.setCheckResult(getCheckResult());
        basePojo.setReportResult(getReportResult());
        basePojo.setIsComplex(getIsComplex());
        basePojo.setUsedUserId(getUsedUserId());
        basePojo.setUsedUserName(getUsedUserName());
        basePojo.setUsedDate(getUsedDate());
        basePojo.setReportId(getReportId());
        basePojo.setReportIds(getReportIds());
        basePojo.setReportNo(getReportNo());
        basePojo.setProofList(getProofList());
        basePojo.setProofListName(getProofListName());
        // Reads through getDeviceReceiveList rather than the field, so the target receives a list
        // even when none was set. That read also creates and stores an empty list on this object.
        // The list handed over is this object's own instance. Whether the target keeps that
        // reference or copies it depends on the target's setter.
        basePojo.setDeviceReceiveList(getDeviceReceiveList());
        basePojo.setReportTemplateId(getReportTemplateId());
        basePojo.setReportTemplateName(getReportTemplateName());
        basePojo.setReportSceneId(getReportSceneId());
        // deviceId is passed as a Long with no conversion. custId and deviceCode, which follow,
        // stay Strings.
        basePojo.setDeviceId(getDeviceId());
        basePojo.setCustId(getCustId());
        basePojo.setDeviceCode(getDeviceCode());
        basePojo.setUseCompany(getUseCompany());
        basePojo.setUseCompanyNo(getUseCompanyNo());
        basePojo.setSafeManager(getSafeManager());
        basePojo.setSafeManagerTel(getSafeManagerTel());
        basePojo.setPropertyLinkName(getPropertyLinkName());
        basePojo.setPropertyLinkTel(getPropertyLinkTel());
        basePojo.setPropertyCompanyAddr(getPropertyCompanyAddr());
        basePojo.setUnitPost(getUnitPost());
        basePojo.setUseRegisterNo(getUseRegisterNo());
        basePojo.setDeviceType(getDeviceType());
        basePojo.setDeviceVariety(getDeviceVariety());
        basePojo.setOwnerType(getOwnerType());
        basePojo.setLikeValue(getLikeValue());
        // The two next dates are copied as stored. This class does no date arithmetic from
        // preCheckDate, lastCheckDate or any period field.
        basePojo.setNextCheckDate(getNextCheckDate());
        basePojo.setNextExamineDate(getNextExamineDate());
    }

    /**
     * Fills the AL_DevicePojo properties: identification, production, maintenance, rated values,
     * stations and doors, car size, drive and control parts, speed limiters, supervision dates,
     * location and property details. It reads this object through its getters, so each value is
     * whatever the matching setter last stored. transformToDevicePojo calls it only after the base
     * fields are set.
     */
    private void initDevicePojo(AL_DevicePojo devicePojo) {
        if (devicePojo == null) {
            return;
        }
        devicePojo.setModel(getModel());
        devicePojo.setVillageName(getVillageName());
        devicePojo.setCylindersNum(getCylindersNum());
        devicePojo.setInCompanyNo(getInCompanyNo());
        devicePojo.setUseAddr(getUseAddr());
        devicePojo.setMaintainCompanyName(getMaintainCompanyName());
        devicePojo.setMaintainCompanyLinkMan(getMaintainCompanyLinkMan());
        devicePojo.setMaintainCompanyLinkTel(getMaintainCompanyLinkTel());
        devicePojo.setRemakeCompanyName(getRemakeCompanyName());
        devicePojo.setProductNo(getProductNo());
        devicePojo.setProducer(getProducer());
        devicePojo.setProductDate(getProductDate());
        devicePojo.setProductDateType(getProductDateType());
        devicePojo.setDeviceNumber(getDeviceNumber());
        devicePojo.setDeviceRegCode(getDeviceRegCode());
        devicePojo.setDeviceCodeCustom(getDeviceCodeCustom());
        // getReportNo was already copied by initDeviceBasePojo. Because both calls read the same
        // getter, the target ends with the same value unless its own setters differ.
        devicePojo.setReportNo(getReportNo());
        devicePojo.setDeviceTypeStr(getDeviceTypeStr());
        devicePojo.setRemakeDate(getRemakeDate());
        devicePojo.setRemakeDateType(getRemakeDateType());
        devicePojo.setZdsyDate(getZdsyDate());
        devicePojo.setZdsyDateType(getZdsyDateType());
        devicePojo.setHelpTel(getHelpTel());
        devicePojo.setRatedLoad(getRatedLoad());
        devicePojo.setRatedSpeed(getRatedSpeed());
        devicePojo.setPresetPressure(getPresetPressure());
        devicePojo.setRegisterOrg(getRegisterOrg());
        devicePojo.setDoor(getDoor());
        devicePojo.setStation(getStation());
        devicePojo.setLayer(getLayer());
        devicePojo.setControlMode(getControlMode());
        devicePojo.setDoorDirection(getDoorDirection());
        devicePojo.setEngineRoom(getEngineRoom());
        devicePojo.setNominalSpeed(getNominalSpeed());
        devicePojo.setNominalWidth(getNominalWidth());
        devicePojo.setTiltAngle(getTiltAngle());
        devicePojo.setConveyingCapacity(getConveyingCapacity());
        devicePojo.setLiftingHeight(getLiftingHeight());
        devicePojo.setUseSegmentLength(getUseSegmentLength());
        devicePojo.setDriveMethod(getDriveMethod());
        devicePojo.setDriveMainMethod(getDriveMainMethod());
        devicePojo.setInternalNo(getInternalNo());

        // Supervision and repair details. The check date, its date type and the check type are
        // copied as three independent Strings.
        devicePojo.setSupervisionCheckDate(getSupervisionCheckDate());
        devicePojo.setSupervisionCheckType(getSupervisionCheckType());
        devicePojo.setSupervisionCheckDateType(getSupervisionCheckDateType());
        devicePojo.setMajorRepairDate(getMajorRepairDate());
        devicePojo.setExecutiveStandard(getExecutiveStandard());
        devicePojo.setBufferType(getBufferType());
        devicePojo.setMotorModel(getMotorModel());
        devicePojo.setCarDoorPosition(getCarDoorPosition());
        devicePojo.setCarSizeWidth(getCarSizeWidth());
        devicePojo.setCarSizeDeep(getCarSizeDeep());
        devicePojo.setCarSizeHeight(getCarSizeHeight());
        devicePojo.setHydraulicPumpStationModel(getHydraulicPumpStationModel());
        devicePojo.setRatedSpeed2(getRatedSpeed2());
        devicePojo.setRatedSpeedDrag(getRatedSpeedDrag());
        devicePojo.setFullyLoadedPressure(getFullyLoadedPressure());
        devicePojo.setSafetyGearType(getSafetyGearType());
        devicePojo.setDragMode(getDragMode());
        devicePojo.setBrakeForm(getBrakeForm());
        devicePojo.setSuspensionDevice(getSuspensionDevice());
        devicePojo.setJackingForm(getJackingForm());
        // Coordinates and the address are copied as given. No geocoding or range check happens
        // here.
        devicePojo.setLongitude(getLongitude());
        devicePojo.setLatitude(getLatitude());
        devicePojo.setChineseAddress(getChineseAddress());
        devicePojo.setYzDeviceId(getYzDeviceId());
        devicePojo.setTopStation(getTopStation());
        devicePojo.setBottomStation(getBottomStation());
        devicePojo.setBaseStation(getBaseStation());
        devicePojo.setBuildCompany(getBuildCompany());
        devicePojo.setLastCheckUnit(getLastCheckUnit());
        devicePojo.setDoorWay(getDoorWay());

        // This block holds parts and site data copied only for AL_DevicePojo, among them the
        // hydraulic pump fields, the counterweight block fields and the property and branch
        // addresses.
        devicePojo.setSuspensionDeviceSpecification(getSuspensionDeviceSpecification());
        devicePojo.setSuspensionDeviceNum(getSuspensionDeviceNum());
        devicePojo.setHazardousRating(getHazardousRating());
        devicePojo.setBlastMatter(getBlastMatter());
        devicePojo.setZjfbbz(getZjfbbz());
        devicePojo.setConorgname(getConorgname());
        devicePojo.setDriveHostModel(getDriveHostModel());
        devicePojo.setDriveHostNo(getDriveHostNo());
        devicePojo.setControlCabinetModel(getControlCabinetModel());
        devicePojo.setControlCabinetNo(getControlCabinetNo());
        devicePojo.setCarSpeedLimiterModel(getCarSpeedLimiterModel());
        devicePojo.setCarSpeedLimiterNo(getCarSpeedLimiterNo());
        devicePojo.setCounterweightSpeedLimiterModel(getCounterweightSpeedLimiterModel());
        devicePojo.setCounterweightSpeedLimiterNo(getCounterweightSpeedLimiterNo());
        devicePojo.setSupervisionInspectionBasis(getSupervisionInspectionBasis());
        devicePojo.setLastInspectionDate(getLastInspectionDate());
        devicePojo.setDeviceAreaCode(getDeviceAreaCode());
        devicePojo.setPropertyAddress(getPropertyAddress());
        devicePojo.setBranchName(getBranchName());
        devicePojo.setBranchAddress(getBranchAddress());
        devicePojo.setPublicTransportType(getPublicTransportType());
        devicePojo.setHydraulicPumpNo(getHydraulicPumpNo());
        devicePojo.setHydraulicPumpPower(getHydraulicPumpPower());
        devicePojo.setHydraulicPumpFlow(getHydraulicPumpFlow());
        devicePojo.setCylindersType(getCylindersType());
        devicePojo.setSuspensionWireRopeDiam(getSuspensionWireRopeDiam());
        devicePojo.setUsePlace(getUsePlace());
        devicePojo.setHasAdditionalDevice(getHasAdditionalDevice());
        devicePojo.setCounterWbNum(getCounterWbNum());
        devicePojo.setCounterWbHeight(getCounterWbHeight());
        devicePojo.setRectificaConfirmationPeriod(getRectificaConfirmationPeriod());
        devicePojo.setImportCircumstance(getImportCircumstance());
        devicePojo.setInstallationUnitName(getInstallationUnitName());
        devicePojo.setPropertyUnitName(getPropertyUnitName());
    }

    /**
     * Fills the AL_DeviceLgdPojo properties, the largest set in this class. It covers ownership
     * and production, lifting and rated capacities, heights and amplitudes, left and right safety
     * locks and calibration, frame dimensions, speeds, structural forms, site identifiers and
     * installation details. As with the other init methods, values are copied straight from the
     * getters with no unit handling.
     */
    private void initDeviceLgdPojo(AL_DeviceLgdPojo deviceLgdPojo) {
        if (deviceLgdPojo == null) {
            return;
        }
        deviceLgdPojo.setModel(getModel());
        deviceLgdPojo.setInCompanyNo(getInCompanyNo());
        deviceLgdPojo.setPropertyCompanyName(getPropertyCompanyName());
        deviceLgdPojo.setPropertyCompanyCreditCode(getPropertyCompanyCreditCode());
        deviceLgdPojo.setProjectAddr(getProjectAddr());
        deviceLgdPojo.setInstallCompany(getInstallCompany());
        deviceLgdPojo.setUseAddr(getUseAddr());
        deviceLgdPojo.setMaintainCompanyName(getMaintainCompanyName());
        deviceLgdPojo.setMaintainCompanyLinkMan(getMaintainCompanyLinkMan());
        deviceLgdPojo.setMaintainCompanyLinkTel(getMaintainCompanyLinkTel());
        deviceLgdPojo.setRemakeCompanyName(getRemakeCompanyName());
        deviceLgdPojo.setProductNo(getProductNo());
        deviceLgdPojo.setProducer(getProducer());
        deviceLgdPojo.setProductDate(getProductDate());
        deviceLgdPojo.setProductDateType(getProductDateType());
        deviceLgdPojo.setPropertyRightUnit(getPropertyRightUnit());
        deviceLgdPojo.setPropertyRightNo(getPropertyRightNo());
        deviceLgdPojo.setProducerCompany(getProducerCompany());
        deviceLgdPojo.setProducerNo(getProducerNo());
        deviceLgdPojo.setProducerDate(getProducerDate());

        deviceLgdPojo.setUseYaer(getUseYaer());
        deviceLgdPojo.setMakeLicense(getMakeLicense());
        deviceLgdPojo.setMaintainCompanyCreditCode(getMaintainCompanyCreditCode());
        deviceLgdPojo.setCheckInstallHeight(getCheckInstallHeight());
        deviceLgdPojo.setCheckingTowerHeight(getCheckingTowerHeight());
        deviceLgdPojo.setNominalLiftMoment(getNominalLiftMoment());
        deviceLgdPojo.setMaxRatedLiftWeight(getMaxRatedLiftWeight());
        deviceLgdPojo.setMinRatedLiftWeight(getMinRatedLiftWeight());
        deviceLgdPojo.setMaxAmplitude(getMaxAmplitude());
        deviceLgdPojo.setInstallAmplitude(getInstallAmplitude());
        deviceLgdPojo.setAmplitudeMethod(getAmplitudeMethod());
        deviceLgdPojo.setMaximumIndependentHeigh(getMaximumIndependentHeigh());
        deviceLgdPojo.setCheckMountAttachedNum(getCheckMountAttachedNum());
        deviceLgdPojo.setLiftHeight(getLiftHeight());
        deviceLgdPojo.setWorkEnvironment(getWorkEnvironment());
        deviceLgdPojo.setManipulationMethod(getManipulationMethod());
        deviceLgdPojo.setIsLiftMoltenMetal(getIsLiftMoltenMetal());
        deviceLgdPojo.setLiftMoment(getLiftMoment());
        deviceLgdPojo.setIsHeavyLiftMachinery(getIsHeavyLiftMachinery());
        deviceLgdPojo.setRatedLiftWeight(getRatedLiftWeight());
        deviceLgdPojo.setRatedLiftTorque(getRatedLiftTorque());
        deviceLgdPojo.setLeftSafetyLockNum(getLeftSafetyLockNum());
        deviceLgdPojo.setRightSafetyLockNum(getRightSafetyLockNum());
        deviceLgdPojo.setLfftSafetyLockLastDate(getLfftSafetyLockLastDate());
        deviceLgdPojo.setRightSafetyLockLastDate(getRightSafetyLockLastDate());
        deviceLgdPojo.setHoistType(getHoistType());
        // ratedLoad, station, layer and driveMethod are also copied into AL_DevicePojo by
        // initDevicePojo. The field is the same, but only one of the two methods runs for a given
        // target.
        deviceLgdPojo.setRatedLoad(getRatedLoad());
        deviceLgdPojo.setCheckHeight(getCheckHeight());
        deviceLgdPojo.setRatedLiftSpeed(getRatedLiftSpeed());
        deviceLgdPojo.setRatedCrewNum(getRatedCrewNum());
        deviceLgdPojo.setStation(getStation());
        deviceLgdPojo.setLayer(getLayer());
        deviceLgdPojo.setDriveMethod(getDriveMethod());
        deviceLgdPojo.setFreeHeight(getFreeHeight());
        deviceLgdPojo.setLeftSafetyDeviceModel(getLeftSafetyDeviceModel());
        deviceLgdPojo.setRightSafetyDeviceModel(getRightSafetyDeviceModel());
        deviceLgdPojo.setLeftSafetyDeviceNum(getLeftSafetyDeviceNum());
        deviceLgdPojo.setRightSafetyDeviceNum(getRightSafetyDeviceNum());
        deviceLgdPojo.setLeftActionSpeed(getLeftActionSpeed());
        deviceLgdPojo.setRightActionSpeed(getRightActionSpeed());
        // Each left/right calibration date, period and period type is copied from its own field.
        // No period is computed from a calibration date.
        deviceLgdPojo.setLeftCalibrationDate(getLeftCalibrationDate());
        deviceLgdPojo.setRightCalibrationDate(getRightCalibrationDate());
        deviceLgdPojo.setCalibrationPeriodLeftType(getCalibrationPeriodLeftType());
        deviceLgdPojo.setCalibrationPeriodRightType(getCalibrationPeriodRightType());
        deviceLgdPojo.setCalibrationPeriodLeft(getCalibrationPeriodLeft());
        deviceLgdPojo.setCalibrationPeriodRight(getCalibrationPeriodRight());
        deviceLgdPojo.setCheckPeriod1(getCheckPeriod1());
        deviceLgdPojo.setCheckPeriod2(getCheckPeriod2());

        // Frame and platform data: power form, frame width, height and max span, lift speed, unit
        // load and safety device form.
        deviceLgdPojo.setPowerForm(getPowerForm());
        deviceLgdPojo.setFrameWidth(getFrameWidth());
        deviceLgdPojo.setFrameMaxSpan(getFrameMaxSpan());
        deviceLgdPojo.setLiftSpeed(getLiftSpeed());
        deviceLgdPojo.setFrameHeight(getFrameHeight());
        deviceLgdPojo.setUnitLoad(getUnitLoad());
        deviceLgdPojo.setSafetyDeviceForm(getSafetyDeviceForm());
        deviceLgdPojo.setReservationNum(getReservationNum());

        deviceLgdPojo.setCheckFloor(getCheckFloor());
        deviceLgdPojo.setUseDongNum(getUseDongNum());
        deviceLgdPojo.setDeviceSign(getDeviceSign());
        deviceLgdPojo.setDeviceUseDateType(getDeviceUseDateType());
        deviceLgdPojo.setDeviceUseDate(getDeviceUseDate());
        deviceLgdPojo.setDesignUseAge(getDesignUseAge());
        deviceLgdPojo.setSpan(getSpan());
        deviceLgdPojo.setWorkLevel(getWorkLevel());
        deviceLgdPojo.setMinCarRunSpeed(getMinCarRunSpeed());
        deviceLgdPojo.setMaxCarRunSpeed(getMaxCarRunSpeed());
        deviceLgdPojo.setHangingPoint(getHangingPoint());
        deviceLgdPojo.setMainArmFullyExtended(getMainArmFullyExtended());
        deviceLgdPojo.setOtherMainParam(getOtherMainParam());
        deviceLgdPojo.setStructuralFeature(getStructuralFeature());
        deviceLgdPojo.setMainGirderForm(getMainGirderForm());
        deviceLgdPojo.setFixedFetchDevice(getFixedFetchDevice());
        deviceLgdPojo.setMinCatWay(getMinCatWay());
        deviceLgdPojo.setMinCatConductiveWay(getMinCatConductiveWay());
        deviceLgdPojo.setMaxCatConductiveWay(getMaxCatConductiveWay());
        deviceLgdPojo.setConductiveWay(getConductiveWay());
        deviceLgdPojo.setWorkAmplitude(getWorkAmplitude());
        deviceLgdPojo.setDerrickingSpeed(getDerrickingSpeed());
        deviceLgdPojo.setRunSpeed(getRunSpeed());
        deviceLgdPojo.setSlewingSpeed(getSlewingSpeed());
        deviceLgdPojo.setProductivity(getProductivity());
        deviceLgdPojo.setHoistingSpeed(getHoistingSpeed());
        deviceLgdPojo.setCheckDeviceState(getCheckDeviceState());
        deviceLgdPojo.setConductionSide(getConductionSide());
        deviceLgdPojo.setNoConductionSide(getNoConductionSide());
        deviceLgdPojo.setDeviceWay(getDeviceWay());
        deviceLgdPojo.setTowerStructure(getTowerStructure());
        deviceLgdPojo.setMaxTateLifeTorque(getMaxTateLifeTorque());
        deviceLgdPojo.setRatedLiftCapacity(getRatedLiftCapacity());
        // deviceRegCode and maxFreeHeight are copied here as well. For AL_DevicePojo and
        // AL_DeviceFcPojo targets, deviceRegCode is copied by their own init methods instead.
        deviceLgdPojo.setDeviceRegCode(getDeviceRegCode());
        deviceLgdPojo.setMaxFreeHeight(getMaxFreeHeight());
        deviceLgdPojo.setInstallToldDate(getInstallToldDate());
        deviceLgdPojo.setInstallToldDateType(getInstallToldDateType());
        deviceLgdPojo.setServiceLifeTo(getServiceLifeTo());
        deviceLgdPojo.setStandardSpecification(getStandardSpecification());
        deviceLgdPojo.setStandardNumber(getStandardNumber());
        deviceLgdPojo.setGauge(getGauge());
        deviceLgdPojo.setSafetyLockTheLeft(getSafetyLockTheLeft());
        deviceLgdPojo.setSafetyLockTheRight(getSafetyLockTheRight());
        deviceLgdPojo.setFacilityName(getFacilityName());
        deviceLgdPojo.setUseUnitCode(getUseUnitCode());

        // This block starts with two fields under short names and continues with site, device
        // naming, section, lifting and installation data.
        deviceLgdPojo.setTjcpbpgd(getTjcpbpgd());
        deviceLgdPojo.setXcbfdtjzdbfsd(getXcbfdtjzdbfsd());
        deviceLgdPojo.setSupervisionUnit(getSupervisionUnit());
        deviceLgdPojo.setJobLocation(getJobLocation());
        deviceLgdPojo.setCranePositionNo(getCranePositionNo());
        deviceLgdPojo.setDeviceName(getDeviceName());
        deviceLgdPojo.setAttachmentForm(getAttachmentForm());
        deviceLgdPojo.setEntrustingUnit(getEntrustingUnit());
        deviceLgdPojo.setBasicForm(getBasicForm());
        deviceLgdPojo.setBasicSection(getBasicSection());
        deviceLgdPojo.setStandardSection(getStandardSection());
        deviceLgdPojo.setGeneralStandardSection(getGeneralStandardSection());
        deviceLgdPojo.setProofSign(getProofSign());
        deviceLgdPojo.setLiftingCapacity(getLiftingCapacity());
        deviceLgdPojo.setLiftingMechanism(getLiftingMechanism());
        deviceLgdPojo.setDeviceLinkMan(getDeviceLinkMan());
        deviceLgdPojo.setDeviceLinkPhone(getDeviceLinkPhone());
        deviceLgdPojo.setSection(getSection());
        deviceLgdPojo.setInternalUseNo(getInternalUseNo());
        deviceLgdPojo.setFrameType(getFrameType());
        deviceLgdPojo.setProfessionalSubcontractors(getProfessionalSubcontractors());
        deviceLgdPojo.setProfessionalAllSubcontractors(getProfessionalAllSubcontractors());
        deviceLgdPojo.setShelfIdentificationNo(getShelfIdentificationNo());
        deviceLgdPojo.setMonomerEngineeringHeight(getMonomerEngineeringHeight());
        deviceLgdPojo.setShelvesDistributedFloors(getShelvesDistributedFloors());
        deviceLgdPojo.setMaximumSpanSupport(getMaximumSpanSupport());
        deviceLgdPojo.setLiftingEquipmentCapacity(getLiftingEquipmentCapacity());
        deviceLgdPojo.setAttachedDeviceName(getAttachedDeviceName());
        deviceLgdPojo.setLiftingHeightOnRail(getLiftingHeightOnRail());
        deviceLgdPojo.setLiftingHeightUnderRail(getLiftingHeightUnderRail());
        deviceLgdPojo.setAverageLuffingSpeed(getAverageLuffingSpeed());
        deviceLgdPojo.setMaxLiftingMoment(getMaxLiftingMoment());
        deviceLgdPojo.setMaxLiftingCapacity(getMaxLiftingCapacity());
        deviceLgdPojo.setMaxRotationSpeed(getMaxRotationSpeed());
        deviceLgdPojo.setMaxLiftingSpeed(getMaxLiftingSpeed());
        deviceLgdPojo.setBoomLuffingTime(getBoomLuffingTime());
        deviceLgdPojo.setMaxLiftingHeight(getMaxLiftingHeight());
        deviceLgdPojo.setWalkingSpeed(getWalkingSpeed());
        deviceLgdPojo.setSwingAngle(getSwingAngle());
        deviceLgdPojo.setCarWorkingStroke(getCarWorkingStroke());
        deviceLgdPojo.setInstallForm(getInstallForm());
        deviceLgdPojo.setBobWeight(getBobWeight());
        deviceLgdPojo.setSiteNo(getSiteNo());
        deviceLgdPojo.setProductName(getProductName());
        deviceLgdPojo.setDeviceNameString(getDeviceNameString());
        deviceLgdPojo.setStandardFloorHeight(getStandardFloorHeight());
        deviceLgdPojo.setSpanNum(getSpanNum());
        deviceLgdPojo.setCheckOpportunity(getCheckOpportunity());
        deviceLgdPojo.setOwnerShipRegisterNo(getOwnerShipRegisterNo());
        deviceLgdPojo.setMaxWorkRange(getMaxWorkRange());
        deviceLgdPojo.setMaxWorkRangeRatedLiftWeight(getMaxWorkRangeRatedLiftWeight());
        deviceLgdPojo.setInstallPosition(getInstallPosition());
        deviceLgdPojo.setSuspensionPlatformLength(getSuspensionPlatformLength());
        deviceLgdPojo.setSuspensionMachineMode(getSuspensionMachineMode());
        deviceLgdPojo.setBobNum(getBobNum());
        deviceLgdPojo.setInstallWallNum(getInstallWallNum());
        deviceLgdPojo.setFallArrestorNumOne(getFallArrestorNumOne());
        deviceLgdPojo.setFallArrestorNumTwo(getFallArrestorNumTwo());
        deviceLgdPojo.setFrameState(getFrameState());
        deviceLgdPojo.setCounterWeightMass(getCounterWeightMass());
        // liftingHeight is the same field initDevicePojo copies for AL_DevicePojo. liftHeight,
        // copied earlier in this method, is a separate field.
        deviceLgdPojo.setLiftingHeight(getLiftingHeight());
        deviceLgdPojo.setSpreader(getSpreader());
        deviceLgdPojo.setLicensePlateNumber(getLicensePlateNumber());
        deviceLgdPojo.setAttachedWallForm(getAttachedWallForm());
        deviceLgdPojo.setHoistNumber(getHoistNumber());
        deviceLgdPojo.setCapacity(getCapacity());
        deviceLgdPojo.setInstallDirector(getInstallDirector());
    }

    /**
     * Fills the AL_DeviceGyogdPojo properties: duct identity and dimensions, route start and end,
     * standard external size and wall thickness, operating and design conditions, installation and
     * acceptance, insulation and corrosion protection, transmission medium, burial depth and last
     * check. Like the other kind-specific methods, it runs only after initDeviceBasePojo and only
     * when the target is this class.
     */
    private void initDeviceGyogdPojo(AL_DeviceGyogdPojo deviceGyogdPojo) {
        if (deviceGyogdPojo == null) {
            return;
        }
        deviceGyogdPojo.setDuctName(getDuctName());
        deviceGyogdPojo.setDuctNo(getDuctNo());

        deviceGyogdPojo.setDuctLength(getDuctLength());
        deviceGyogdPojo.setDuctStandard(getDuctStandard());
        deviceGyogdPojo.setDuctTexture(getDuctTexture());
        deviceGyogdPojo.setDuctLayingWay(getDuctLayingWay());
        deviceGyogdPojo.setDuctLevel(getDuctLevel());
        deviceGyogdPojo.setStartLocation(getStartLocation());
        deviceGyogdPojo.setEndLocation(getEndLocation());
        deviceGyogdPojo.setStandardExternal(getStandardExternal());
        deviceGyogdPojo.setStandardWallThickness(getStandardWallThickness());
        deviceGyogdPojo.setOperatingPressure(getOperatingPressure());
        deviceGyogdPojo.setOperatingTemperature(getOperatingTemperature());
        deviceGyogdPojo.setDesignPressure(getDesignPressure());
        deviceGyogdPojo.setDesignTemperature(getDesignTemperature());
        deviceGyogdPojo.setDesignMedium(getDesignMedium());
        deviceGyogdPojo.setDesignUnit(getDesignUnit());
        deviceGyogdPojo.setDesignStandard(getDesignStandard());
        deviceGyogdPojo.setInstallCompany(getInstallCompany());
        deviceGyogdPojo.setInstallAcceptanceCheckStandard(getInstallAcceptanceCheckStandard());
        deviceGyogdPojo.setAcceptanceCheckDate(getAcceptanceCheckDate());
        deviceGyogdPojo.setPutIntoUseDate(getPutIntoUseDate());
        deviceGyogdPojo.setActualUseDate(getActualUseDate());
        deviceGyogdPojo.setInsulationMaterial(getInsulationMaterial());
        deviceGyogdPojo.setInsulationThickness(getInsulationThickness());
        deviceGyogdPojo.setCorrosionAllowance(getCorrosionAllowance());
        deviceGyogdPojo.setAntisepticWay(getAntisepticWay());
        deviceGyogdPojo.setLayWay(getLayWay());
        deviceGyogdPojo.setTransmissionMedium(getTransmissionMedium());

        // ductBurialDepth is read by no other init method.
        deviceGyogdPojo.setDuctBurialDepth(getDuctBurialDepth());

        // Last check date and report number. lastCheckUnit is not copied here, although
        // initDeviceGyegdPojo copies it.
        deviceGyogdPojo.setLastCheckDate(getLastCheckDate());
        deviceGyogdPojo.setLastCheckReportNo(getLastCheckReportNo());

        deviceGyogdPojo.setDuctTextureNo(getDuctTextureNo());
    }

    /**
     * Fills the AL_DeviceGyegdPojo properties: duct identity and dimensions, including diameter
     * and wall thickness, inCompanyNo and deviceInfo, working and design conditions, route ends,
     * installation and acceptance, design working life, insulation, antisepticMaterial and the
     * last check with its unit. Working values come from workPressure, workTemperature and
     * workMedium, not from the operating fields.
     */
    private void initDeviceGyegdPojo(AL_DeviceGyegdPojo deviceGyegdPojo) {
        if (deviceGyegdPojo == null) {
            return;
        }
        deviceGyegdPojo.setEnhetsnamn(getEnhetsnamn());
        deviceGyegdPojo.setDuctName(getDuctName());
        deviceGyegdPojo.setDuctNo(getDuctNo());
        deviceGyegdPojo.setDuctLevel(getDuctLevel());
        deviceGyegdPojo.setDuctStandard(getDuctStandard());
        deviceGyegdPojo.setDuctDiameter(getDuctDiameter());
        deviceGyegdPojo.setDuctWallThickness(getDuctWallThickness());
        deviceGyegdPojo.setDuctLength(getDuctLength());
        deviceGyegdPojo.setDuctTexture(getDuctTexture());
        deviceGyegdPojo.setDuctTextureNo(getDuctTextureNo());
        deviceGyegdPojo.setInCompanyNo(getInCompanyNo());
        deviceGyegdPojo.setDeviceInfo(getDeviceInfo());
        deviceGyegdPojo.setWorkPressure(getWorkPressure());
        deviceGyegdPojo.setWorkTemperature(getWorkTemperature());
        deviceGyegdPojo.setWorkMedium(getWorkMedium());
        deviceGyegdPojo.setDesignPressure(getDesignPressure());
        deviceGyegdPojo.setDesignTemperature(getDesignTemperature());
        deviceGyegdPojo.setStartLocation(getStartLocation());
        deviceGyegdPojo.setEndLocation(getEndLocation());
        deviceGyegdPojo.setInstallCompany(getInstallCompany());
        deviceGyegdPojo.setInstallAcceptanceCheckStandard(getInstallAcceptanceCheckStandard());
        deviceGyegdPojo.setAcceptanceCheckDate(getAcceptanceCheckDate());
        deviceGyegdPojo.setPutIntoUseDate(getPutIntoUseDate());
        deviceGyegdPojo.setDesignWorkingLife(getDesignWorkingLife());
        deviceGyegdPojo.setActualUseDate(getActualUseDate());
        deviceGyegdPojo.setLayWay(getLayWay());
        deviceGyegdPojo.setCorrosionAllowance(getCorrosionAllowance());
        deviceGyegdPojo.setInsulationMaterial(getInsulationMaterial());
        deviceGyegdPojo.setInsulationThickness(getInsulationThickness());
        deviceGyegdPojo.setAntisepticMaterial(getAntisepticMaterial());

        // All three last-check fields are copied here, so this target receives lastCheckUnit along
        // with the date and report number.
        deviceGyegdPojo.setLastCheckDate(getLastCheckDate());
        deviceGyegdPojo.setLastCheckReportNo(getLastCheckReportNo());
        deviceGyegdPojo.setLastCheckUnit(getLastCheckUnit());
    }

    /**
     * Fills the AL_DeviceYlrqPojo properties: naming and production, design unit and date,
     * standards and drawing number, working life, the last check, structural, install and support
     * forms, thermal insulation, volume, heat exchange area and inner diameter. It then copies the
     * groups of short-named fields (sj, gz, fsyd, jz, cz, hd) in a fixed order.
     */
    private void initDeviceYlrqPojo(AL_DeviceYlrqPojo deviceYlrqPojo) {
        if (deviceYlrqPojo == null) {
            return;
        }
        deviceYlrqPojo.setDeviceName(getDeviceName());
        deviceYlrqPojo.setProductNo(getProductNo());
        deviceYlrqPojo.setInCompanyNo(getInCompanyNo());
        deviceYlrqPojo.setDesignUnit(getDesignUnit());
        deviceYlrqPojo.setDesignDate(getDesignDate());
        deviceYlrqPojo.setProductStandard(getProductStandard());
        deviceYlrqPojo.setFigureNumber(getFigureNumber());
        deviceYlrqPojo.setPutIntoUseDate(getPutIntoUseDate());
        deviceYlrqPojo.setDesignWorkingLife(getDesignWorkingLife());
        deviceYlrqPojo.setProducer(getProducer());
        deviceYlrqPojo.setProducerDate(getProducerDate());
        deviceYlrqPojo.setInstallCompany(getInstallCompany());

        deviceYlrqPojo.setLastCheckDate(getLastCheckDate());
        deviceYlrqPojo.setMainStructuralForm(getMainStructuralForm());
        deviceYlrqPojo.setInstallForm(getInstallForm());
        deviceYlrqPojo.setAdminiculaForm(getAdminiculaForm());
        deviceYlrqPojo.setThermalInsulationWay(getThermalInsulationWay());
        deviceYlrqPojo.setVolume(getVolume());
        deviceYlrqPojo.setHeatExchangeArea(getHeatExchangeArea());
        deviceYlrqPojo.setVesselInnerDiameter(getVesselInnerDiameter());

        // From here the method copies growTall, maxFillingWeight and then the short-named groups.
        // Each group keeps its own pairing order, for example KtKc before JtGc.
        deviceYlrqPojo.setGrowTall(getGrowTall());
        deviceYlrqPojo.setMaxFillingWeight(getMaxFillingWeight());
        deviceYlrqPojo.setSjylKtKc(getSjylKtKc());
        deviceYlrqPojo.setSjylJtGc(getSjylJtGc());
        deviceYlrqPojo.setSjwdKtKc(getSjwdKtKc());
        deviceYlrqPojo.setSjwdJtGc(getSjwdJtGc());
        deviceYlrqPojo.setGzylKtKc(getGzylKtKc());
        deviceYlrqPojo.setGzylJtGc(getGzylJtGc());
        deviceYlrqPojo.setGzwdKtKc(getGzwdKtKc());
        deviceYlrqPojo.setGzwdJtGc(getGzwdJtGc());
        deviceYlrqPojo.setFsydTt(getFsydTt());
        deviceYlrqPojo.setFsydFt(getFsydFt());
        deviceYlrqPojo.setJzKtKc(getJzKtKc());
        deviceYlrqPojo.setJzJtGc(getJzJtGc());
        deviceYlrqPojo.setCzTt(getCzTt());
        deviceYlrqPojo.setCzFt(getCzFt());
        deviceYlrqPojo.setCzJtHrg(getCzJtHrg());
        deviceYlrqPojo.setCzCl(getCzCl());
        deviceYlrqPojo.setHdTt(getHdTt());
        deviceYlrqPojo.setHdFt(getHdFt());
        deviceYlrqPojo.setHdJtHrg(getHdJtHrg());
        deviceYlrqPojo.setHdCl(getHdCl());
    }

    /**
     * Fills the AL_DeviceFcPojo properties: registration and identity, production and property
     * rights, the entrusting unit and use address, maintenance company, vehicle data such as
     * plate, frame and engine numbers, drive and power modes, loads, speeds, slope, wheelbase and
     * treads, train carriage counts, and the property and branch addresses.
     */
    private void initDeviceFcPojo(AL_DeviceFcPojo deviceFcPojo) {
        if (deviceFcPojo == null) {
            return;
        }
        deviceFcPojo.setInCompanyNo(getInCompanyNo());
        deviceFcPojo.setDeviceRegCode(getDeviceRegCode());
        deviceFcPojo.setYzDeviceId(getYzDeviceId());
        deviceFcPojo.setRegisterOrg(getRegisterOrg());
        deviceFcPojo.setDeviceName(getDeviceName());
        deviceFcPojo.setDeviceSign(getDeviceSign());
        deviceFcPojo.setModel(getModel());
        deviceFcPojo.setProductNo(getProductNo());
        deviceFcPojo.setUseUnitCode(getUseUnitCode());
        deviceFcPojo.setPropertyRightUnit(getPropertyRightUnit());
        deviceFcPojo.setPropertyRightNo(getPropertyRightNo());
        deviceFcPojo.setProducer(getProducer());
        deviceFcPojo.setProductDate(getProductDate());
        deviceFcPojo.setProductDateType(getProductDateType());
        deviceFcPojo.setProducerCompany(getProducerCompany());
        deviceFcPojo.setProducerNo(getProducerNo());
        deviceFcPojo.setProducerDate(getProducerDate());
        deviceFcPojo.setEntrustingUnit(getEntrustingUnit());
        deviceFcPojo.setUseAddr(getUseAddr());
        deviceFcPojo.setMaintainCompanyName(getMaintainCompanyName());
        deviceFcPojo.setMaintainCompanyLinkMan(getMaintainCompanyLinkMan());
        deviceFcPojo.setMaintainCompanyLinkTel(getMaintainCompanyLinkTel());
        deviceFcPojo.setMaintainCompanyCreditCode(getMaintainCompanyCreditCode());
        deviceFcPojo.setProductName(getProductName());

        // Vehicle and train data follows. Every value is a String, so seat counts and speeds are
        // passed on without numeric checks.
        deviceFcPojo.setLicensePlateNumber(getLicensePlateNumber());
        deviceFcPojo.setRemakeCompanyName(getRemakeCompanyName());
        deviceFcPojo.setRatedLiftWeight(getRatedLiftWeight());
        deviceFcPojo.setPowerMode(getPowerMode());
        deviceFcPojo.setMaxLiftingHeightNoload(getMaxLiftingHeightNoload());
        deviceFcPojo.setFrameNumber(getFrameNumber());
        deviceFcPojo.setEngineNumber(getEngineNumber());
        deviceFcPojo.setTransmissionMode(getTransmissionMode());
        deviceFcPojo.setFrameStructure(getFrameStructure());
        deviceFcPojo.setDeadLoad(getDeadLoad());
        deviceFcPojo.setDrivingMode(getDrivingMode());
        deviceFcPojo.setMaxRunSpeedNoload(getMaxRunSpeedNoload());
        deviceFcPojo.setProtectLevel(getProtectLevel());
        deviceFcPojo.setGasClass(getGasClass());
        deviceFcPojo.setTemperatureClass(getTemperatureClass());
        deviceFcPojo.setRatedCapacity(getRatedCapacity());
        deviceFcPojo.setMaxDrivingSlope(getMaxDrivingSlope());
        deviceFcPojo.setWheelBase(getWheelBase());
        deviceFcPojo.setFrontTread(getFrontTread());
        deviceFcPojo.setRearTread(getRearTread());
        deviceFcPojo.setMaxRunSpeed(getMaxRunSpeed());
        deviceFcPojo.setVehicleCurbWeight(getVehicleCurbWeight());
        deviceFcPojo.setTrainCarriageNumber(getTrainCarriageNumber());
        deviceFcPojo.setTrainCarriageSeatsNumber(getTrainCarriageSeatsNumber());
        deviceFcPojo.setTrainTractorSeatsNumber(getTrainTractorSeatsNumber());

        deviceFcPojo.setPropertyAddress(getPropertyAddress());
        deviceFcPojo.setBranchName(getBranchName());
        deviceFcPojo.setBranchAddress(getBranchAddress());
    }

    /**
     * Builds the typed device object for a species number. getNewInstance decides which class that
     * number yields, initDeviceBasePojo fills the shared fields, and then at most one
     * kind-specific init method runs. The species comes from the int argument, not from the
     * deviceSpecies field. The return type is AL_DeviceBasePojo, so callers cast or test the class
     * to reach kind-specific properties.
     */
    public AL_DeviceBasePojo transformToDevicePojo(int deviceSpecies) {
        AL_DeviceBasePojo pojo = AL_DeviceBasePojo.getNewInstance(deviceSpecies);
        // Shared fields are set first, so any kind-specific setter for the same property, reportNo
        // on AL_DevicePojo for example, runs later and keeps the final value.
        initDeviceBasePojo(pojo);
        // fill the fields specific to the concrete device kind
        if (pojo instanceof AL_DevicePojo) {
            // The tests run top to bottom and the else-if chain stops at the first match. If a
            // returned class passed more than one test, only the earliest branch would fill it. A
            // target of none of the six classes gets only the base fields.
            initDevicePojo((AL_DevicePojo) pojo);
        } else if (pojo instanceof AL_DeviceLgdPojo) {
            initDeviceLgdPojo((AL_DeviceLgdPojo) pojo);
        } else if (pojo instanceof AL_DeviceGyogdPojo) {
            initDeviceGyogdPojo((AL_DeviceGyogdPojo) pojo);
        } else if (pojo instanceof AL_DeviceGyegdPojo) {
            initDeviceGyegdPojo((AL_DeviceGyegdPojo) pojo);
        } else if (pojo instanceof AL_DeviceYlrqPojo) {
            initDeviceYlrqPojo((AL_DeviceYlrqPojo) pojo);
        } else if (pojo instanceof AL_DeviceFcPojo) {
            initDeviceFcPojo((AL_DeviceFcPojo) pojo);
        }
        // Returns the object from getNewInstance unchanged in identity. If that call returned
        // null, the null guard in initDeviceBasePojo and the false instanceof tests let null come
        // straight back to the caller.
        return pojo;
    }

    /**
     * The init methods read values through these public getters rather than through the fields.
     * The class is not final, so a subclass that overrides a getter changes what
     * transformToDevicePojo copies.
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

    public String getAmplitudeMethod() {
        return amplitudeMethod;
    }

    public String getAntisepticMaterial() {
        return antisepticMaterial;
    }

    public String getAntisepticWay() {
        return antisepticWay;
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

    public String getBaseStation() {
        return baseStation;
    }

    public String getBasicForm() {
        return basicForm;
    }

    public String getBasicSection() {
        return basicSection;
    }

    public String getBlastMatter() {
        return blastMatter;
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

    public String getBottomStation() {
        return bottomStation;
    }

    public String getBrakeForm() {
        return brakeForm;
    }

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

    public String getCarWorkingStroke() {
        return carWorkingStroke;
    }

    public String getCheckByName() {
        return checkByName;
    }

    public String getCheckDeviceId() {
        return checkDeviceId;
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

    public String getCheckLogId() {
        return checkLogId;
    }

    public String getCheckMountAttachedNum() {
        return checkMountAttachedNum;
    }

    public String getCheckOpportunity() {
        return checkOpportunity;
    }

    public String getCheckPeriod1() {
        return checkPeriod1;
    }

    public String getCheckPeriod2() {
        return checkPeriod2;
    }

    public String getCheckResult() {
        return checkResult;
    }

    public String getCheckingTowerHeight() {
        return checkingTowerHeight;
    }

    public String getChineseAddress() {
        return chineseAddress;
    }

    public String getConductionSide() {
        return conductionSide;
    }

    public String getConductiveWay() {
        return conductiveWay;
    }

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

    public String getCorrosionAllowance() {
        return corrosionAllowance;
    }

    public String getCounterWbHeight() {
        return counterWbHeight;
    }

    public String getCounterWbNum() {
        return counterWbNum;
    }

    public String getCounterWeightMass() {
        return counterWeightMass;
    }

    public String getCounterweightSpeedLimiterModel() {
        return counterweightSpeedLimiterModel;
    }

    public String getCounterweightSpeedLimiterNo() {
        return counterweightSpeedLimiterNo;
    }

    public String getCranePositionNo() {
        return cranePositionNo;
    }

    public String getCreateDept() {
        return createDept;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getCustId() {
        return custId;
    }

    public String getCylindersNum() {
        return cylindersNum;
    }

    public String getCylindersType() {
        return cylindersType;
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

    public String getDeadLoad() {
        return deadLoad;
    }

    public String getDerrickingSpeed() {
        return derrickingSpeed;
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

    public String getDesignUseAge() {
        return designUseAge;
    }

    public String getDesignWorkingLife() {
        return designWorkingLife;
    }

    public String getDeviceAreaCode() {
        return deviceAreaCode;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getDeviceCodeCustom() {
        return deviceCodeCustom;
    }

    /**
     * Returns the boxed Long as stored, null until setDeviceId is called. initDeviceBasePojo
     * passes it to the target without unboxing.
     */
    public Long getDeviceId() {
        return deviceId;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public String getDeviceLinkMan() {
        return deviceLinkMan;
    }

    public String getDeviceLinkPhone() {
        return deviceLinkPhone;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceNameString() {
        return deviceNameString;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    /**
     * Creates and stores an empty ArrayList on first read, so callers, initDeviceBasePojo
     * included, never get null. The returned reference is the field itself, so items added through
     * it change this object's contents and everything that shares the list.
     */
    public List<AL_CatalogReceivePojo> getDeviceReceiveList() {
        if (deviceReceiveList == null) {
            deviceReceiveList = new ArrayList<>();
        }
        return deviceReceiveList;
    }

    public String getDeviceRegCode() {
        return deviceRegCode;
    }

    public String getDeviceSign() {
        return deviceSign;
    }

    /**
     * Returns 1 until setDeviceSpecies stores another value, and null if null was stored.
     */
    public Integer getDeviceSpecies() {
        return deviceSpecies;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDeviceTypeStr() {
        return deviceTypeStr;
    }

    public String getDeviceUseDate() {
        return deviceUseDate;
    }

    public String getDeviceUseDateType() {
        return deviceUseDateType;
    }

    public String getDeviceVariety() {
        return deviceVariety;
    }

    public String getDeviceWay() {
        return deviceWay;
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

    public String getDrivingMode() {
        return drivingMode;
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

    public String getEngineNumber() {
        return engineNumber;
    }

    public String getEngineRoom() {
        return engineRoom;
    }

    public String getEnhetsnamn() {
        return enhetsnamn;
    }

    public String getEntrustingUnit() {
        return entrustingUnit;
    }

    public String getExecutiveStandard() {
        return executiveStandard;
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

    public String getFigureNumber() {
        return figureNumber;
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

    public String getFrameNumber() {
        return frameNumber;
    }

    public String getFrameState() {
        return frameState;
    }

    public String getFrameStructure() {
        return frameStructure;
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

    public String getFrontTread() {
        return frontTread;
    }

    public String getFsydFt() {
        return fsydFt;
    }

    public String getFsydTt() {
        return fsydTt;
    }

    public String getFullyLoadedPressure() {
        return fullyLoadedPressure;
    }

    public String getGasClass() {
        return gasClass;
    }

    public String getGauge() {
        return gauge;
    }

    public String getGeneralStandardSection() {
        return generalStandardSection;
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

    public String getHangingPoint() {
        return hangingPoint;
    }

    public String getHasAdditionalDevice() {
        return hasAdditionalDevice;
    }

    public String getHazardousRating() {
        return hazardousRating;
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

    public String getHelpTel() {
        return helpTel;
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

    public String getInstallAcceptanceCheckStandard() {
        return installAcceptanceCheckStandard;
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

    public String getInstallationUnitName() {
        return installationUnitName;
    }

    public String getInsulationMaterial() {
        return insulationMaterial;
    }

    public String getInsulationThickness() {
        return insulationThickness;
    }

    public String getInternalNo() {
        return internalNo;
    }

    public String getInternalUseNo() {
        return internalUseNo;
    }

    public String getIsComplex() {
        return isComplex;
    }

    /**
     * Returns the Integer as stored, null by default. No meaning is given to particular values
     * here.
     */
    public Integer getIsDeleted() {
        return isDeleted;
    }

    public String getIsHeavyLiftMachinery() {
        return isHeavyLiftMachinery;
    }

    public String getIsLiftMoltenMetal() {
        return isLiftMoltenMetal;
    }

    public String getIsReport() {
        return isReport;
    }

    public String getJackingForm() {
        return jackingForm;
    }

    public String getJobLocation() {
        return jobLocation;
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

    public String getLastInspectionDate() {
        return lastInspectionDate;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLayWay() {
        return layWay;
    }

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
     * The spelling of this getter matches the call in initDeviceLgdPojo, so renaming it means
     * changing that call as well.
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

    public String getLikeValue() {
        return likeValue;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMainArmFullyExtended() {
        return mainArmFullyExtended;
    }

    public String getMainGirderForm() {
        return mainGirderForm;
    }

    public String getMainStructuralForm() {
        return mainStructuralForm;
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

    public String getMajorRepairDate() {
        return majorRepairDate;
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

    public String getMaxDrivingSlope() {
        return maxDrivingSlope;
    }

    public String getMaxFillingWeight() {
        return maxFillingWeight;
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

    public String getMaxLiftingHeightNoload() {
        return maxLiftingHeightNoload;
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

    public String getMaxRunSpeed() {
        return maxRunSpeed;
    }

    public String getMaxRunSpeedNoload() {
        return maxRunSpeedNoload;
    }

    /**
     * initDeviceLgdPojo calls this getter under this exact spelling.
     */
    public String getMaxTateLifeTorque() {
        return maxTateLifeTorque;
    }

    public String getMaxWorkRange() {
        return maxWorkRange;
    }

    public String getMaxWorkRangeRatedLiftWeight() {
        return maxWorkRangeRatedLiftWeight;
    }

    /**
     * initDeviceLgdPojo calls this getter under this exact spelling, without a final t.
     */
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

    public String getMotorModel() {
        return motorModel;
    }

    public String getNextCheckDate() {
        return nextCheckDate;
    }

    public String getNextExamineDate() {
        return nextExamineDate;
    }

    public String getNoConductionSide() {
        return noConductionSide;
    }

    public String getNominalLiftMoment() {
        return nominalLiftMoment;
    }

    public String getNominalSpeed() {
        return nominalSpeed;
    }

    public String getNominalWidth() {
        return nominalWidth;
    }

    public String getOperatingPressure() {
        return operatingPressure;
    }

    public String getOperatingTemperature() {
        return operatingTemperature;
    }

    public String getOtherMainParam() {
        return otherMainParam;
    }

    public String getOwnerShipRegisterNo() {
        return ownerShipRegisterNo;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public String getPlanStatus() {
        return planStatus;
    }

    public String getPowerForm() {
        return powerForm;
    }

    public String getPowerMode() {
        return powerMode;
    }

    public String getPreCheckDate() {
        return preCheckDate;
    }

    public String getPresetPressure() {
        return presetPressure;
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

    public String getProductStandard() {
        return productStandard;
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

    public String getProofList() {
        return proofList;
    }

    public String getProofListName() {
        return proofListName;
    }

    public String getProofSign() {
        return proofSign;
    }

    public String getPropertyAddress() {
        return propertyAddress;
    }

    public String getPropertyCompanyAddr() {
        return propertyCompanyAddr;
    }

    public String getPropertyCompanyCreditCode() {
        return propertyCompanyCreditCode;
    }

    public String getPropertyCompanyName() {
        return propertyCompanyName;
    }

    public String getPropertyLinkName() {
        return propertyLinkName;
    }

    public String getPropertyLinkTel() {
        return propertyLinkTel;
    }

    public String getPropertyRightNo() {
        return propertyRightNo;
    }

    public String getPropertyRightUnit() {
        return propertyRightUnit;
    }

    public String getPropertyUnitName() {
        return propertyUnitName;
    }

    public String getProtectLevel() {
        return protectLevel;
    }

    public String getPublicTransportType() {
        return publicTransportType;
    }

    public String getPutIntoUseDate() {
        return putIntoUseDate;
    }

    public String getRatedCapacity() {
        return ratedCapacity;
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

    public String getRatedSpeed2() {
        return ratedSpeed2;
    }

    public String getRatedSpeedDrag() {
        return ratedSpeedDrag;
    }

    public String getRearTread() {
        return rearTread;
    }

    public String getRectificaConfirmationPeriod() {
        return rectificaConfirmationPeriod;
    }

    public String getRegisterOrg() {
        return registerOrg;
    }

    public String getRemakeCompanyName() {
        return remakeCompanyName;
    }

    public String getRemakeDate() {
        return remakeDate;
    }

    public String getRemakeDateType() {
        return remakeDateType;
    }

    public String getReportId() {
        return reportId;
    }

    public String getReportIds() {
        return reportIds;
    }

    public String getReportNo() {
        return reportNo;
    }

    public String getReportResult() {
        return reportResult;
    }

    public String getReportSceneId() {
        return reportSceneId;
    }

    public String getReportStatus() {
        return reportStatus;
    }

    public String getReportTemplateId() {
        return reportTemplateId;
    }

    public String getReportTemplateName() {
        return reportTemplateName;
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

    public String getSafeManager() {
        return safeManager;
    }

    public String getSafeManagerTel() {
        return safeManagerTel;
    }

    public String getSafetyDeviceForm() {
        return safetyDeviceForm;
    }

    public String getSafetyGearType() {
        return safetyGearType;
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

    public String getSlewingSpeed() {
        return slewingSpeed;
    }

    public Integer getSort() {
        return sort;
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

    public String getStandardExternal() {
        return standardExternal;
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

    public String getStandardWallThickness() {
        return standardWallThickness;
    }

    public String getStartLocation() {
        return startLocation;
    }

    public String getStation() {
        return station;
    }

    /**
     * A plain String, null by default, handed to every target by initDeviceBasePojo.
     */
    public String getStatus() {
        return status;
    }

    public String getStructuralFeature() {
        return structuralFeature;
    }

    public String getSupervisionCheckDate() {
        return supervisionCheckDate;
    }

    public String getSupervisionCheckDateType() {
        return supervisionCheckDateType;
    }

    public String getSupervisionCheckType() {
        return supervisionCheckType;
    }

    public String getSupervisionInspectionBasis() {
        return supervisionInspectionBasis;
    }

    public String getSupervisionUnit() {
        return supervisionUnit;
    }

    public String getSuspensionDevice() {
        return suspensionDevice;
    }

    public String getSuspensionDeviceNum() {
        return suspensionDeviceNum;
    }

    public String getSuspensionDeviceSpecification() {
        return suspensionDeviceSpecification;
    }

    public String getSuspensionMachineMode() {
        return suspensionMachineMode;
    }

    public String getSuspensionPlatformLength() {
        return suspensionPlatformLength;
    }

    public String getSuspensionWireRopeDiam() {
        return suspensionWireRopeDiam;
    }

    public String getSwingAngle() {
        return swingAngle;
    }

    public String getTemperatureClass() {
        return temperatureClass;
    }

    /**
     * Read first by initDeviceBasePojo, so a value set here reaches every target
     * transformToDevicePojo returns.
     */
    public String getTenantId() {
        return tenantId;
    }

    public String getThermalInsulationWay() {
        return thermalInsulationWay;
    }

    public String getTiltAngle() {
        return tiltAngle;
    }

    public String getTjcpbpgd() {
        return tjcpbpgd;
    }

    public String getTopStation() {
        return topStation;
    }

    public String getTowerStructure() {
        return towerStructure;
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

    public String getTransmissionMedium() {
        return transmissionMedium;
    }

    public String getTransmissionMode() {
        return transmissionMode;
    }

    public String getUnitLoad() {
        return unitLoad;
    }

    public String getUnitPost() {
        return unitPost;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public String getUseAddr() {
        return useAddr;
    }

    public String getUseCompany() {
        return useCompany;
    }

    public String getUseCompanyNo() {
        return useCompanyNo;
    }

    public String getUseDongNum() {
        return useDongNum;
    }

    public String getUsePlace() {
        return usePlace;
    }

    public String getUseRegisterNo() {
        return useRegisterNo;
    }

    public String getUseSegmentLength() {
        return useSegmentLength;
    }

    public String getUseUnitCode() {
        return useUnitCode;
    }

    /**
     * Spelled Yaer here and in the target setter initDeviceLgdPojo calls, so both names move
     * together.
     */
    public String getUseYaer() {
        return useYaer;
    }

    public String getUsedDate() {
        return usedDate;
    }

    public String getUsedUserId() {
        return usedUserId;
    }

    public String getUsedUserName() {
        return usedUserName;
    }

    public String getVehicleCurbWeight() {
        return vehicleCurbWeight;
    }

    /**
     * Null unless setVersion stored a value, since the field is explicitly initialised to null.
     */
    public Long getVersion() {
        return version;
    }

    public String getVesselInnerDiameter() {
        return vesselInnerDiameter;
    }

    public String getVillageName() {
        return villageName;
    }

    public String getVolume() {
        return volume;
    }

    public String getWalkingSpeed() {
        return walkingSpeed;
    }

    public String getWheelBase() {
        return wheelBase;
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

    public String getWorkMedium() {
        return workMedium;
    }

    public String getWorkPressure() {
        return workPressure;
    }

    public String getWorkTemperature() {
        return workTemperature;
    }

    public String getXcbfdtjzdbfsd() {
        return xcbfdtjzdbfsd;
    }

    public String getYzDeviceId() {
        return yzDeviceId;
    }

    public String getZdsyDate() {
        return zdsyDate;
    }

    public String getZdsyDateType() {
        return zdsyDateType;
    }

    public String getZjfbbz() {
        return zjfbbz;
    }

    /**
     * The setters that follow store the given reference with no trimming, parsing or validation. A
     * null argument clears the field. The one exception is setDeviceReceiveList.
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

    public void setAmplitudeMethod(String amplitudeMethod) {
        this.amplitudeMethod = amplitudeMethod;
    }

    public void setAntisepticMaterial(String antisepticMaterial) {
        this.antisepticMaterial = antisepticMaterial;
    }

    public void setAntisepticWay(String antisepticWay) {
        this.antisepticWay = antisepticWay;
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

    public void setBaseStation(String baseStation) {
        this.baseStation = baseStation;
    }

    public void setBasicForm(String basicForm) {
        this.basicForm = basicForm;
    }

    public void setBasicSection(String basicSection) {
        this.basicSection = basicSection;
    }

    public void setBlastMatter(String blastMatter) {
        this.blastMatter = blastMatter;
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

    public void setCarWorkingStroke(String carWorkingStroke) {
        this.carWorkingStroke = carWorkingStroke;
    }

    public void setCheckByName(String checkByName) {
        this.checkByName = checkByName;
    }

    public void setCheckDeviceId(String checkDeviceId) {
        this.checkDeviceId = checkDeviceId;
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

    public void setCheckLogId(String checkLogId) {
        this.checkLogId = checkLogId;
    }

    public void setCheckMountAttachedNum(String checkMountAttachedNum) {
        this.checkMountAttachedNum = checkMountAttachedNum;
    }

    public void setCheckOpportunity(String checkOpportunity) {
        this.checkOpportunity = checkOpportunity;
    }

    public void setCheckPeriod1(String checkPeriod1) {
        this.checkPeriod1 = checkPeriod1;
    }

    public void setCheckPeriod2(String checkPeriod2) {
        this.checkPeriod2 = checkPeriod2;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    public void setCheckingTowerHeight(String checkingTowerHeight) {
        this.checkingTowerHeight = checkingTowerHeight;
    }

    public void setChineseAddress(String chineseAddress) {
        this.chineseAddress = chineseAddress;
    }

    public void setConductionSide(String conductionSide) {
        this.conductionSide = conductionSide;
    }

    public void setConductiveWay(String conductiveWay) {
        this.conductiveWay = conductiveWay;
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

    public void setCorrosionAllowance(String corrosionAllowance) {
        this.corrosionAllowance = corrosionAllowance;
    }

    public void setCounterWbHeight(String counterWbHeight) {
        this.counterWbHeight = counterWbHeight;
    }

    public void setCounterWbNum(String counterWbNum) {
        this.counterWbNum = counterWbNum;
    }

    public void setCounterWeightMass(String counterWeightMass) {
        this.counterWeightMass = counterWeightMass;
    }

    public void setCounterweightSpeedLimiterModel(String counterweightSpeedLimiterModel) {
        this.counterweightSpeedLimiterModel = counterweightSpeedLimiterModel;
    }

    public void setCounterweightSpeedLimiterNo(String counterweightSpeedLimiterNo) {
        this.counterweightSpeedLimiterNo = counterweightSpeedLimiterNo;
    }

    public void setCranePositionNo(String cranePositionNo) {
        this.cranePositionNo = cranePositionNo;
    }

    public void setCreateDept(String createDept) {
        this.createDept = createDept;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setCylindersNum(String cylindersNum) {
        this.cylindersNum = cylindersNum;
    }

    public void setCylindersType(String cylindersType) {
        this.cylindersType = cylindersType;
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

    public void setDeadLoad(String deadLoad) {
        this.deadLoad = deadLoad;
    }

    public void setDerrickingSpeed(String derrickingSpeed) {
        this.derrickingSpeed = derrickingSpeed;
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

    public void setDesignUseAge(String designUseAge) {
        this.designUseAge = designUseAge;
    }

    public void setDesignWorkingLife(String designWorkingLife) {
        this.designWorkingLife = designWorkingLife;
    }

    public void setDeviceAreaCode(String deviceAreaCode) {
        this.deviceAreaCode = deviceAreaCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setDeviceCodeCustom(String deviceCodeCustom) {
        this.deviceCodeCustom = deviceCodeCustom;
    }

    /**
     * Accepts null. The next transformToDevicePojo then passes null to the target's setDeviceId.
     */
    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setDeviceLinkMan(String deviceLinkMan) {
        this.deviceLinkMan = deviceLinkMan;
    }

    public void setDeviceLinkPhone(String deviceLinkPhone) {
        this.deviceLinkPhone = deviceLinkPhone;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceNameString(String deviceNameString) {
        this.deviceNameString = deviceNameString;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    /**
     * Copies the elements of the given list into this object's own list instead of keeping the
     * caller's reference, so later changes to the argument do not show up here. Passing null or an
     * empty list leaves an empty list, never null. For example, setting a three-item list and then
     * null leaves getDeviceReceiveList returning the same list object, now with zero items.
     */
    public void setDeviceReceiveList(List<AL_CatalogReceivePojo> deviceReceiveList) {
        // Creates the backing list on first use so that clear() below has a list to work on.
        if (this.deviceReceiveList == null) {
            this.deviceReceiveList = new ArrayList<>();
        }
        // Clearing first makes each call a replacement, not an append: setting [a, b] and then [c]
        // leaves [c].
        this.deviceReceiveList.clear();
        // A null argument skips addAll, so the list stays empty after the clear above.
        if (deviceReceiveList != null) {
            this.deviceReceiveList.addAll(deviceReceiveList);
        }
    }

    public void setDeviceRegCode(String deviceRegCode) {
        this.deviceRegCode = deviceRegCode;
    }

    public void setDeviceSign(String deviceSign) {
        this.deviceSign = deviceSign;
    }

    /**
     * Stores any Integer, null included, with no range check against the species numbers
     * getNewInstance accepts.
     */
    public void setDeviceSpecies(Integer deviceSpecies) {
        this.deviceSpecies = deviceSpecies;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceTypeStr(String deviceTypeStr) {
        this.deviceTypeStr = deviceTypeStr;
    }

    public void setDeviceUseDate(String deviceUseDate) {
        this.deviceUseDate = deviceUseDate;
    }

    public void setDeviceUseDateType(String deviceUseDateType) {
        this.deviceUseDateType = deviceUseDateType;
    }

    public void setDeviceVariety(String deviceVariety) {
        this.deviceVariety = deviceVariety;
    }

    public void setDeviceWay(String deviceWay) {
        this.deviceWay = deviceWay;
    }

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

    public void setDrivingMode(String drivingMode) {
        this.drivingMode = drivingMode;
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

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public void setEngineRoom(String engineRoom) {
        this.engineRoom = engineRoom;
    }

    public void setEnhetsnamn(String enhetsnamn) {
        this.enhetsnamn = enhetsnamn;
    }

    public void setEntrustingUnit(String entrustingUnit) {
        this.entrustingUnit = entrustingUnit;
    }

    public void setExecutiveStandard(String executiveStandard) {
        this.executiveStandard = executiveStandard;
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

    public void setFigureNumber(String figureNumber) {
        this.figureNumber = figureNumber;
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

    public void setFrameNumber(String frameNumber) {
        this.frameNumber = frameNumber;
    }

    public void setFrameState(String frameState) {
        this.frameState = frameState;
    }

    public void setFrameStructure(String frameStructure) {
        this.frameStructure = frameStructure;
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

    public void setFrontTread(String frontTread) {
        this.frontTread = frontTread;
    }

    public void setFsydFt(String fsydFt) {
        this.fsydFt = fsydFt;
    }

    public void setFsydTt(String fsydTt) {
        this.fsydTt = fsydTt;
    }

    public void setFullyLoadedPressure(String fullyLoadedPressure) {
        this.fullyLoadedPressure = fullyLoadedPressure;
    }

    public void setGasClass(String gasClass) {
        this.gasClass = gasClass;
    }

    public void setGauge(String gauge) {
        this.gauge = gauge;
    }

    public void setGeneralStandardSection(String generalStandardSection) {
        this.generalStandardSection = generalStandardSection;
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

    public void setHangingPoint(String hangingPoint) {
        this.hangingPoint = hangingPoint;
    }

    public void setHasAdditionalDevice(String hasAdditionalDevice) {
        this.hasAdditionalDevice = hasAdditionalDevice;
    }

    public void setHazardousRating(String hazardousRating) {
        this.hazardousRating = hazardousRating;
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

    public void setHelpTel(String helpTel) {
        this.helpTel = helpTel;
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

    public void setInstallAcceptanceCheckStandard(String installAcceptanceCheckStandard) {
        this.installAcceptanceCheckStandard = installAcceptanceCheckStandard;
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

    public void setInstallationUnitName(String installationUnitName) {
        this.installationUnitName = installationUnitName;
    }

    public void setInsulationMaterial(String insulationMaterial) {
        this.insulationMaterial = insulationMaterial;
    }

    public void setInsulationThickness(String insulationThickness) {
        this.insulationThickness = insulationThickness;
    }

    public void setInternalNo(String internalNo) {
        this.internalNo = internalNo;
    }

    public void setInternalUseNo(String internalUseNo) {
        this.internalUseNo = internalUseNo;
    }

    public void setIsComplex(String isComplex) {
        this.isComplex = isComplex;
    }

    /**
     * Any Integer is stored as given. No particular values are enforced here.
     */
    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsHeavyLiftMachinery(String isHeavyLiftMachinery) {
        this.isHeavyLiftMachinery = isHeavyLiftMachinery;
    }

    public void setIsLiftMoltenMetal(String isLiftMoltenMetal) {
        this.isLiftMoltenMetal = isLiftMoltenMetal;
    }

    public void setIsReport(String isReport) {
        this.isReport = isReport;
    }

    public void setJackingForm(String jackingForm) {
        this.jackingForm = jackingForm;
    }

    public void setJobLocation(String jobLocation) {
        this.jobLocation = jobLocation;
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

    public void setLastInspectionDate(String lastInspectionDate) {
        this.lastInspectionDate = lastInspectionDate;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLayWay(String layWay) {
        this.layWay = layWay;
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

    public void setLikeValue(String likeValue) {
        this.likeValue = likeValue;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMainArmFullyExtended(String mainArmFullyExtended) {
        this.mainArmFullyExtended = mainArmFullyExtended;
    }

    public void setMainGirderForm(String mainGirderForm) {
        this.mainGirderForm = mainGirderForm;
    }

    public void setMainStructuralForm(String mainStructuralForm) {
        this.mainStructuralForm = mainStructuralForm;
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

    public void setMajorRepairDate(String majorRepairDate) {
        this.majorRepairDate = majorRepairDate;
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

    public void setMaxDrivingSlope(String maxDrivingSlope) {
        this.maxDrivingSlope = maxDrivingSlope;
    }

    public void setMaxFillingWeight(String maxFillingWeight) {
        this.maxFillingWeight = maxFillingWeight;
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

    public void setMaxLiftingHeightNoload(String maxLiftingHeightNoload) {
        this.maxLiftingHeightNoload = maxLiftingHeightNoload;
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

    public void setMaxRunSpeed(String maxRunSpeed) {
        this.maxRunSpeed = maxRunSpeed;
    }

    public void setMaxRunSpeedNoload(String maxRunSpeedNoload) {
        this.maxRunSpeedNoload = maxRunSpeedNoload;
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

    public void setMotorModel(String motorModel) {
        this.motorModel = motorModel;
    }

    public void setNextCheckDate(String nextCheckDate) {
        this.nextCheckDate = nextCheckDate;
    }

    public void setNextExamineDate(String nextExamineDate) {
        this.nextExamineDate = nextExamineDate;
    }

    public void setNoConductionSide(String noConductionSide) {
        this.noConductionSide = noConductionSide;
    }

    public void setNominalLiftMoment(String nominalLiftMoment) {
        this.nominalLiftMoment = nominalLiftMoment;
    }

    public void setNominalSpeed(String nominalSpeed) {
        this.nominalSpeed = nominalSpeed;
    }

    public void setNominalWidth(String nominalWidth) {
        this.nominalWidth = nominalWidth;
    }

    public void setOperatingPressure(String operatingPressure) {
        this.operatingPressure = operatingPressure;
    }

    public void setOperatingTemperature(String operatingTemperature) {
        this.operatingTemperature = operatingTemperature;
    }

    public void setOtherMainParam(String otherMainParam) {
        this.otherMainParam = otherMainParam;
    }

    public void setOwnerShipRegisterNo(String ownerShipRegisterNo) {
        this.ownerShipRegisterNo = ownerShipRegisterNo;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setPlanStatus(String planStatus) {
        this.planStatus = planStatus;
    }

    public void setPowerForm(String powerForm) {
        this.powerForm = powerForm;
    }

    public void setPowerMode(String powerMode) {
        this.powerMode = powerMode;
    }

    public void setPreCheckDate(String preCheckDate) {
        this.preCheckDate = preCheckDate;
    }

    public void setPresetPressure(String presetPressure) {
        this.presetPressure = presetPressure;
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

    public void setProductStandard(String productStandard) {
        this.productStandard = productStandard;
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

    public void setProofList(String proofList) {
        this.proofList = proofList;
    }

    public void setProofListName(String proofListName) {
        this.proofListName = proofListName;
    }

    public void setProofSign(String proofSign) {
        this.proofSign = proofSign;
    }

    public void setPropertyAddress(String propertyAddress) {
        this.propertyAddress = propertyAddress;
    }

    public void setPropertyCompanyAddr(String propertyCompanyAddr) {
        this.propertyCompanyAddr = propertyCompanyAddr;
    }

    public void setPropertyCompanyCreditCode(String propertyCompanyCreditCode) {
        this.propertyCompanyCreditCode = propertyCompanyCreditCode;
    }

    public void setPropertyCompanyName(String propertyCompanyName) {
        this.propertyCompanyName = propertyCompanyName;
    }

    public void setPropertyLinkName(String propertyLinkName) {
        this.propertyLinkName = propertyLinkName;
    }

    public void setPropertyLinkTel(String propertyLinkTel) {
        this.propertyLinkTel = propertyLinkTel;
    }

    public void setPropertyRightNo(String propertyRightNo) {
        this.propertyRightNo = propertyRightNo;
    }

    public void setPropertyRightUnit(String propertyRightUnit) {
        this.propertyRightUnit = propertyRightUnit;
    }

    public void setPropertyUnitName(String propertyUnitName) {
        this.propertyUnitName = propertyUnitName;
    }

    public void setProtectLevel(String protectLevel) {
        this.protectLevel = protectLevel;
    }

    public void setPublicTransportType(String publicTransportType) {
        this.publicTransportType = publicTransportType;
    }

    public void setPutIntoUseDate(String putIntoUseDate) {
        this.putIntoUseDate = putIntoUseDate;
    }

    public void setRatedCapacity(String ratedCapacity) {
        this.ratedCapacity = ratedCapacity;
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

    public void setRatedSpeed2(String ratedSpeed2) {
        this.ratedSpeed2 = ratedSpeed2;
    }

    public void setRatedSpeedDrag(String ratedSpeedDrag) {
        this.ratedSpeedDrag = ratedSpeedDrag;
    }

    public void setRearTread(String rearTread) {
        this.rearTread = rearTread;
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

    public void setRemakeDate(String remakeDate) {
        this.remakeDate = remakeDate;
    }

    public void setRemakeDateType(String remakeDateType) {
        this.remakeDateType = remakeDateType;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public void setReportIds(String reportIds) {
        this.reportIds = reportIds;
    }

    public void setReportNo(String reportNo) {
        this.reportNo = reportNo;
    }

    public void setReportResult(String reportResult) {
        this.reportResult = reportResult;
    }

    public void setReportSceneId(String reportSceneId) {
        this.reportSceneId = reportSceneId;
    }

    public void setReportStatus(String reportStatus) {
        this.reportStatus = reportStatus;
    }

    public void setReportTemplateId(String reportTemplateId) {
        this.reportTemplateId = reportTemplateId;
    }

    public void setReportTemplateName(String reportTemplateName) {
        this.reportTemplateName = reportTemplateName;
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

    public void setSafeManager(String safeManager) {
        this.safeManager = safeManager;
    }

    public void setSafeManagerTel(String safeManagerTel) {
        this.safeManagerTel = safeManagerTel;
    }

    public void setSafetyDeviceForm(String safetyDeviceForm) {
        this.safetyDeviceForm = safetyDeviceForm;
    }

    public void setSafetyGearType(String safetyGearType) {
        this.safetyGearType = safetyGearType;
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

    public void setSlewingSpeed(String slewingSpeed) {
        this.slewingSpeed = slewingSpeed;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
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

    public void setStandardExternal(String standardExternal) {
        this.standardExternal = standardExternal;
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

    public void setStandardWallThickness(String standardWallThickness) {
        this.standardWallThickness = standardWallThickness;
    }

    public void setStartLocation(String startLocation) {
        this.startLocation = startLocation;
    }

    public void setStation(String station) {
        this.station = station;
    }

    /**
     * Any text, or null, is stored. It reaches every target through the base method.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setStructuralFeature(String structuralFeature) {
        this.structuralFeature = structuralFeature;
    }

    public void setSupervisionCheckDate(String supervisionCheckDate) {
        this.supervisionCheckDate = supervisionCheckDate;
    }

    public void setSupervisionCheckDateType(String supervisionCheckDateType) {
        this.supervisionCheckDateType = supervisionCheckDateType;
    }

    public void setSupervisionCheckType(String supervisionCheckType) {
        this.supervisionCheckType = supervisionCheckType;
    }

    public void setSupervisionInspectionBasis(String supervisionInspectionBasis) {
        this.supervisionInspectionBasis = supervisionInspectionBasis;
    }

    public void setSupervisionUnit(String supervisionUnit) {
        this.supervisionUnit = supervisionUnit;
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

    public void setSuspensionMachineMode(String suspensionMachineMode) {
        this.suspensionMachineMode = suspensionMachineMode;
    }

    public void setSuspensionPlatformLength(String suspensionPlatformLength) {
        this.suspensionPlatformLength = suspensionPlatformLength;
    }

    public void setSuspensionWireRopeDiam(String suspensionWireRopeDiam) {
        this.suspensionWireRopeDiam = suspensionWireRopeDiam;
    }

    public void setSwingAngle(String swingAngle) {
        this.swingAngle = swingAngle;
    }

    public void setTemperatureClass(String temperatureClass) {
        this.temperatureClass = temperatureClass;
    }

    /**
     * The stored value reaches every target through initDeviceBasePojo. Passing null clears it for
     * the next conversion.
     */
    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setThermalInsulationWay(String thermalInsulationWay) {
        this.thermalInsulationWay = thermalInsulationWay;
    }

    public void setTiltAngle(String tiltAngle) {
        this.tiltAngle = tiltAngle;
    }

    public void setTjcpbpgd(String tjcpbpgd) {
        this.tjcpbpgd = tjcpbpgd;
    }

    public void setTopStation(String topStation) {
        this.topStation = topStation;
    }

    public void setTowerStructure(String towerStructure) {
        this.towerStructure = towerStructure;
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

    public void setTransmissionMedium(String transmissionMedium) {
        this.transmissionMedium = transmissionMedium;
    }

    public void setTransmissionMode(String transmissionMode) {
        this.transmissionMode = transmissionMode;
    }

    public void setUnitLoad(String unitLoad) {
        this.unitLoad = unitLoad;
    }

    public void setUnitPost(String unitPost) {
        this.unitPost = unitPost;
    }

    /**
     * Stored as given. Nothing in this class sets it automatically when other fields change.
     */
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    /**
     * Feeds AL_DevicePojo, AL_DeviceLgdPojo and AL_DeviceFcPojo on the next transformToDevicePojo
     * call.
     */
    public void setUseAddr(String useAddr) {
        this.useAddr = useAddr;
    }

    public void setUseCompany(String useCompany) {
        this.useCompany = useCompany;
    }

    public void setUseCompanyNo(String useCompanyNo) {
        this.useCompanyNo = useCompanyNo;
    }

    public void setUseDongNum(String useDongNum) {
        this.useDongNum = useDongNum;
    }

    public void setUsePlace(String usePlace) {
        this.usePlace = usePlace;
    }

    public void setUseRegisterNo(String useRegisterNo) {
        this.useRegisterNo = useRegisterNo;
    }

    public void setUseSegmentLength(String useSegmentLength) {
        this.useSegmentLength = useSegmentLength;
    }

    public void setUseUnitCode(String useUnitCode) {
        this.useUnitCode = useUnitCode;
    }

    public void setUseYaer(String useYaer) {
        this.useYaer = useYaer;
    }

    public void setUsedDate(String usedDate) {
        this.usedDate = usedDate;
    }

    public void setUsedUserId(String usedUserId) {
        this.usedUserId = usedUserId;
    }

    public void setUsedUserName(String usedUserName) {
        this.usedUserName = usedUserName;
    }

    public void setVehicleCurbWeight(String vehicleCurbWeight) {
        this.vehicleCurbWeight = vehicleCurbWeight;
    }

    /**
     * Setting null restores the initial state of the field.
     */
    public void setVersion(Long version) {
        this.version = version;
    }

    public void setVesselInnerDiameter(String vesselInnerDiameter) {
        this.vesselInnerDiameter = vesselInnerDiameter;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public void setWalkingSpeed(String walkingSpeed) {
        this.walkingSpeed = walkingSpeed;
    }

    public void setWheelBase(String wheelBase) {
        this.wheelBase = wheelBase;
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

    public void setWorkMedium(String workMedium) {
        this.workMedium = workMedium;
    }

    public void setWorkPressure(String workPressure) {
        this.workPressure = workPressure;
    }

    public void setWorkTemperature(String workTemperature) {
        this.workTemperature = workTemperature;
    }

    public void setXcbfdtjzdbfsd(String xcbfdtjzdbfsd) {
        this.xcbfdtjzdbfsd = xcbfdtjzdbfsd;
    }

    /**
     * Feeds AL_DevicePojo and AL_DeviceFcPojo. It is independent of setDeviceId.
     */
    public void setYzDeviceId(String yzDeviceId) {
        this.yzDeviceId = yzDeviceId;
    }

    public void setZdsyDate(String zdsyDate) {
        this.zdsyDate = zdsyDate;
    }

    public void setZdsyDateType(String zdsyDateType) {
        this.zdsyDateType = zdsyDateType;
    }

    /**
     * Read only by initDevicePojo, so the value matters only when the species yields an
     * AL_DevicePojo.
     */
    public void setZjfbbz(String zjfbbz) {
        this.zjfbbz = zjfbbz;
    }

}
