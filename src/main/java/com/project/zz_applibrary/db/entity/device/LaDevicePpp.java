/*
 * Holds one pipeline record as a persistable entity. Each String field is bound to a column of
 * table TB_DEVICE_GYOGD through BL_Column and carries annotations from the pi.fieldSet package: a
 * Chinese label, a showId equal to the field name, and a sort value. Some fields also carry a
 * unit, a dictionary code or a LaDate marker. The class inherits from LaDeviceBp, whose
 * setDeviceSpecies the constructor calls with 4, so every instance carries that species before any
 * field is filled. The getters and setters are plain accessors with no conversion, so numbers,
 * units and dates all stay as stored text.
 */
package com.project.zz_applibrary.db.entity.device;

import com.project.zz_applibrary.db.entity.device.base.LaDeviceBp;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaDate;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaDict;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaFieldName;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaSort;
import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Table;

/**
 * The table name comes from this annotation and each column name from BL_Column, not from the Java
 * names. Renaming a field therefore leaves its column unchanged, but renaming a column string
 * breaks the mapping. Sort values rise in steps of 10 from 1000 for ductName to 1320 for
 * ductTextureNo. The one exception is that putIntoUseDate has 1210 and the field after it,
 * acceptanceCheckDate, has 1200.
 */
@BL_Table(name = "TB_DEVICE_GYOGD")
public class LaDevicePpp extends LaDeviceBp {

	/**
	 * 管道名称
	 */
	@LaSort(sort = 1000)
	@LaFieldName(name = "管道名称", showId = "ductName")
	@BL_Column(name = "DUCT_NAME")
	private String ductName;

	/**
	 * 管道编号
	 */
	@LaSort(sort = 1010)
	@LaFieldName(name = "管道编号", showId = "ductNo")
	@BL_Column(name = "DUCT_NO")
	private String ductNo;

	/**
	 * 管道长度
	 */
	@LaSort(sort = 1020)
	@LaFieldName(name = "管道长度", showId = "ductLength", unitStr = "m")
	@BL_Column(name = "DUCT_LENGTH")
	private String ductLength;

	/**
	 * 管道规格
	 */
	@LaSort(sort = 1030)
	@LaFieldName(name = "管道规格", showId = "ductStandard")
	@BL_Column(name = "DUCT_STANDARD")
	private String ductStandard;

	/**
	 * 管道材质
	 */
	@LaSort(sort = 1040)
	@LaFieldName(name = "管道材质", showId = "ductTexture")
	@BL_Column(name = "DUCT_TEXTURE")
	private String ductTexture;

	/**
	 * 管道铺设方式
	 */
	@LaSort(sort = 1050)
	@LaFieldName(name = "管道铺设方式", showId = "ductLayingWay")
	@BL_Column(name = "DUCT_LAYING_WAY")
	private String ductLayingWay;

	/**
	 * 管道级别
	 */
	@LaSort(sort = 1060)
	@LaDict(dictCode = "duct_level")
	@LaFieldName(name = "管道级别", showId = "ductLevel")
	@BL_Column(name = "DUCT_LEVEL")
	private String ductLevel;

	/**
	 * 起始位置
	 */
	@LaSort(sort = 1070)
	@LaFieldName(name = "起始位置", showId = "startLocation")
	@BL_Column(name = "START_LOCATION")
	private String startLocation;

	/**
	 * 终止位置
	 */
	@LaSort(sort = 1080)
	@LaFieldName(name = "终止位置", showId = "endLocation")
	@BL_Column(name = "END_LOCATION")
	private String endLocation;

	/**
	 * 外径规格
	 */
	@LaSort(sort = 1090)
	@LaFieldName(name = "外径规格", showId = "standardExternal", showStr = "规格-外径")
	@BL_Column(name = "STANDARD_EXTERNAL")
	private String standardExternal;

	/**
	 * 壁厚规格
	 */
	@LaSort(sort = 1100)
	@LaFieldName(name = "壁厚规格", showId = "standardWallThickness", showStr = "规格-壁厚")
	@BL_Column(name = "STANDARD_WALL_THICKNESS")
	private String standardWallThickness;

	/**
	 * 操作压力
	 */
	@LaSort(sort = 1110)
	@LaFieldName(name = "操作压力", showId = "operatingPressure", unitStr = "MPa")
	@BL_Column(name = "OPERATING_PRESSURE")
	private String operatingPressure;

	/**
	 * 操作温度
	 */
	@LaSort(sort = 1120)
	@LaFieldName(name = "操作温度", showId = "operatingTemperature", unitStr = "°C")
	@BL_Column(name = "OPERATING_TEMPERATURE")
	private String operatingTemperature;

	/**
	 * 设计压力
	 */
	@LaSort(sort = 1130)
	@LaFieldName(name = "设计压力", showId = "designPressure", unitStr = "MPa")
	@BL_Column(name = "DESIGN_PRESSURE")
	private String designPressure;

	/**
	 * 设计温度
	 */
	@LaSort(sort = 1140)
	@LaFieldName(name = "设计温度", showId = "designTemperature", unitStr = "°C")
	@BL_Column(name = "DESIGN_TEMPERATURE")
	private String designTemperature;

	/**
	 * 设计介质
	 */
	@LaSort(sort = 1150)
	@LaFieldName(name = "设计介质", showId = "designMedium")
	@BL_Column(name = "DESIGN_MEDIUM")
	private String designMedium;

	/**
	 * 设计单位
	 */
	@LaSort(sort = 1160)
	@LaFieldName(name = "设计单位", showId = "designUnit")
	@BL_Column(name = "DESIGN_UNIT")
	private String designUnit;

	/**
	 * 设计规范
	 */
	@LaSort(sort = 1170)
	@LaFieldName(name = "设计规范", showId = "designStandard")
	@BL_Column(name = "DESIGN_STANDARD")
	private String designStandard;

	/**
	 * 安装单位
	 */
	@LaSort(sort = 1180)
	@LaFieldName(name = "安装单位", showId = "installCompany")
	@BL_Column(name = "INSTALL_COMPANY")
	private String installCompany;

	/**
	 * 安装与验收规范
	 */
	@LaSort(sort = 1190)
	@LaFieldName(name = "安装与验收规范", showId = "installAcceptanceCheckStandard")
	@BL_Column(name = "INSTALL_ACCEPT_CHECK_STANDARD")
	private String installAcceptanceCheckStandard;

	/**
	 * 投用日期
	 */
	@LaSort(sort = 1210)
	@LaDate
	@LaFieldName(name = "投用日期", showId = "putIntoUseDate")
	@BL_Column(name = "PUTINTO_USE_DATE")
	private String putIntoUseDate;

	/**
	 * 验收日期
	 */
	@LaSort(sort = 1200)
	@LaDate
	@LaFieldName(name = "验收日期", showId = "acceptanceCheckDate")
	@BL_Column(name = "ACCEPT_CHECK_DATE")
	private String acceptanceCheckDate;

	/**
	 * 实际使用时间
	 */
	@LaSort(sort = 1220)
	@LaFieldName(name = "实际使用时间", showId = "actualUseDate")
	@BL_Column(name = "ACTUAL_USE_DATE")
	private String actualUseDate;

	/**
	 * 绝热层材料
	 */
	@LaSort(sort = 1230)
	@LaFieldName(name = "绝热层材料", showId = "insulationMaterial")
	@BL_Column(name = "INSULATION_MATERIAL")
	private String insulationMaterial;

	/**
	 * 绝热层厚度
	 */
	@LaSort(sort = 1240)
	@LaFieldName(name = "绝热层厚度", showId = "insulationThickness")
	@BL_Column(name = "INSULATION_THICKNESS")
	private String insulationThickness;

	/**
	 * 腐蚀裕量
	 */
	@LaSort(sort = 1250)
	@LaFieldName(name = "腐蚀裕量", showId = "corrosionAllowance")
	@BL_Column(name = "CORROSION_ALLOWANCE")
	private String corrosionAllowance;

	/**
	 * 防腐方式
	 */
	@LaSort(sort = 1260)
	@LaFieldName(name = "防腐方式", showId = "antisepticWay")
	@BL_Column(name = "ANTISEPTIC_WAY")
	private String antisepticWay;

	/**
	 * 敷设方式
	 */
	@LaSort(sort = 1270)
	@LaFieldName(name = "敷设方式", showId = "layWay")
	@BL_Column(name = "LAY_WAY")
	private String layWay;

	/**
	 * 输送介质
	 */
	@LaSort(sort = 1280)
	@LaDict(dictCode = "transmission_medium")
	@LaFieldName(name = "输送介质", showId = "transmissionMedium")
	@BL_Column(name = "TRANSMISSION_MEDIUM")
	private String transmissionMedium;

	/**
	 * 管道埋深
	 */
	@LaSort(sort = 1290)
	@LaFieldName(name = "管道埋深", showId = "ductBurialDepth", unitStr = "m")
	@BL_Column(name = "DUCT_BURIAL_DEPTH")
	private String ductBurialDepth;

	/**
	 * 上次检验日期
	 */
	@LaSort(sort = 1300)
	@LaDate
	@LaFieldName(name = "上次检验日期", showId = "lastCheckDate")
	@BL_Column(name = "LAST_CHECK_DATE")
	private String lastCheckDate;

	/**
	 * 上次定期检验报告编号
	 */
	@LaSort(sort = 1310)
	@LaFieldName(name = "上次定期检验报告编号", showId = "lastCheckReportNo")
	@BL_Column(name = "LAST_CHECK_REPORT_NO")
	private String lastCheckReportNo;

	/**
	 * 管子材料牌号
	 */
	@LaSort(sort = 1320)
	@LaFieldName(name = "管子材料牌号", showId = "ductTextureNo")
	@BL_Column(name = "DUCT_TEXTURE_NO")
	private String ductTextureNo;

	/**
	 * super() runs the LaDeviceBp construction first, and only then is the species assigned on the
	 * finished base part.
	 */
	public LaDevicePpp() {
		super();
		// The literal 4 is written into every instance, including those built through
		// getNewInstance. No constructor takes a different species.
		this.setDeviceSpecies(4);
	}

	/**
	 * Static factory that simply calls the no-argument constructor, so each call returns a new,
	 * non-null object with species 4 and all pipeline fields null.
	 */
	public static LaDevicePpp getNewInstance() {
		return new LaDevicePpp();
	}

	/**
	 * Marked LaDate, yet returned as raw text. Its sort value of 1200 is below putIntoUseDate's
	 * 1210, so ordering by sort value puts it first even though it is declared second.
	 */
	public String getAcceptanceCheckDate() {
		return acceptanceCheckDate;
	}

	/**
	 * Unlike putIntoUseDate, acceptanceCheckDate and lastCheckDate, this field has no LaDate
	 * marker. Its text is therefore not flagged as a date.
	 */
	public String getActualUseDate() {
		return actualUseDate;
	}

	public String getAntisepticWay() {
		return antisepticWay;
	}

	public String getCorrosionAllowance() {
		return corrosionAllowance;
	}

	public String getDesignMedium() {
		return designMedium;
	}

	/**
	 * The MPa unit lives only in the field's unitStr. This getter returns the bare stored text,
	 * for example "1.6", with no unit attached.
	 */
	public String getDesignPressure() {
		return designPressure;
	}

	public String getDesignStandard() {
		return designStandard;
	}

	/**
	 * The °C unit is likewise kept in the annotation and not in the returned value.
	 */
	public String getDesignTemperature() {
		return designTemperature;
	}

	public String getDesignUnit() {
		return designUnit;
	}

	/**
	 * Declares a unit of m, the same as ductLength. No conversion or numeric check happens here.
	 */
	public String getDuctBurialDepth() {
		return ductBurialDepth;
	}

	public String getDuctLayingWay() {
		return ductLayingWay;
	}

	public String getDuctLength() {
		return ductLength;
	}

	/**
	 * The field names the dictionary code duct_level, but this getter does no lookup and returns
	 * the stored value, which may be a code rather than a label.
	 */
	public String getDuctLevel() {
		return ductLevel;
	}

	public String getDuctName() {
		return ductName;
	}

	public String getDuctNo() {
		return ductNo;
	}

	/**
	 * Separate from standardExternal and standardWallThickness. Those two carry extra showStr
	 * texts, 规格-外径 and 规格-壁厚, and this field has none.
	 */
	public String getDuctStandard() {
		return ductStandard;
	}

	public String getDuctTexture() {
		return ductTexture;
	}

	public String getDuctTextureNo() {
		return ductTextureNo;
	}

	public String getEndLocation() {
		return endLocation;
	}

	/**
	 * Maps to the shortened column INSTALL_ACCEPT_CHECK_STANDARD, where ACCEPTANCE becomes ACCEPT.
	 * Any SQL that names the column must use that spelling.
	 */
	public String getInstallAcceptanceCheckStandard() {
		return installAcceptanceCheckStandard;
	}

	public String getInstallCompany() {
		return installCompany;
	}

	public String getInsulationMaterial() {
		return insulationMaterial;
	}

	public String getInsulationThickness() {
		return insulationThickness;
	}

	public String getLastCheckDate() {
		return lastCheckDate;
	}

	public String getLastCheckReportNo() {
		return lastCheckReportNo;
	}

	public String getLayWay() {
		return layWay;
	}

	public String getOperatingPressure() {
		return operatingPressure;
	}

	public String getOperatingTemperature() {
		return operatingTemperature;
	}

	/**
	 * Maps to column PUTINTO_USE_DATE, with PUT and INTO joined. The value is whatever text was
	 * stored, with no parsing.
	 */
	public String getPutIntoUseDate() {
		return putIntoUseDate;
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

	/**
	 * The field names the dictionary code transmission_medium, and as with ductLevel the stored
	 * value is returned unchanged.
	 */
	public String getTransmissionMedium() {
		return transmissionMedium;
	}

	/**
	 * Setters assign directly. Null, empty strings and any format are accepted, even for LaDate
	 * fields, and the previous value is simply replaced.
	 */
	public void setAcceptanceCheckDate(String acceptanceCheckDate) {
		this.acceptanceCheckDate = acceptanceCheckDate;
	}

	public void setActualUseDate(String actualUseDate) {
		this.actualUseDate = actualUseDate;
	}

	public void setAntisepticWay(String antisepticWay) {
		this.antisepticWay = antisepticWay;
	}

	public void setCorrosionAllowance(String corrosionAllowance) {
		this.corrosionAllowance = corrosionAllowance;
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

	public void setDuctBurialDepth(String ductBurialDepth) {
		this.ductBurialDepth = ductBurialDepth;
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

	public void setEndLocation(String endLocation) {
		this.endLocation = endLocation;
	}

	/**
	 * Assigns the given text as is, like the other setters. The column it persists to is the
	 * shortened INSTALL_ACCEPT_CHECK_STANDARD.
	 */
	public void setInstallAcceptanceCheckStandard(
			String installAcceptanceCheckStandard) {
		this.installAcceptanceCheckStandard = installAcceptanceCheckStandard;
	}

	public void setInstallCompany(String installCompany) {
		this.installCompany = installCompany;
	}

	public void setInsulationMaterial(String insulationMaterial) {
		this.insulationMaterial = insulationMaterial;
	}

	public void setInsulationThickness(String insulationThickness) {
		this.insulationThickness = insulationThickness;
	}

	public void setLastCheckDate(String lastCheckDate) {
		this.lastCheckDate = lastCheckDate;
	}

	public void setLastCheckReportNo(String lastCheckReportNo) {
		this.lastCheckReportNo = lastCheckReportNo;
	}

	public void setLayWay(String layWay) {
		this.layWay = layWay;
	}

	public void setOperatingPressure(String operatingPressure) {
		this.operatingPressure = operatingPressure;
	}

	public void setOperatingTemperature(String operatingTemperature) {
		this.operatingTemperature = operatingTemperature;
	}

	/**
	 * Stores the raw string without parsing or a date check. A value like "2020/1/1" is kept
	 * exactly as given, and any format rule must live outside this class.
	 */
	public void setPutIntoUseDate(String putIntoUseDate) {
		this.putIntoUseDate = putIntoUseDate;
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

	/**
	 * Accepts any text, even one outside the transmission_medium dictionary. Nothing here checks
	 * the value against the dictionary code.
	 */
	public void setTransmissionMedium(String transmissionMedium) {
		this.transmissionMedium = transmissionMedium;
	}
}
