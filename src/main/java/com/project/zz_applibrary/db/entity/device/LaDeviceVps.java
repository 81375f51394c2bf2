/*
 * Declares a persisted device entity mapped by BL_Table to TB_DEVICE_YLRQ that extends LaDeviceBp
 * and fixes the inherited device species to 6 when an instance is built. Every own field is a
 * String and carries a BL_Column column name, a LaFieldName label whose showId repeats the Java
 * field name, and a LaSort key. Some fields add a unitStr, a separate showStr caption, or the
 * LaDate marker. Sort keys are written as a group number times 100 plus an offset, so a field's
 * place in the sorted order comes from that key, not from where it is declared. Beyond
 * construction the class only exposes plain getters and setters, with no shared state or required
 * call order.
 */
package com.project.zz_applibrary.db.entity.device;

import com.project.zz_applibrary.db.entity.device.base.LaDeviceBp;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaDate;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaFieldName;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaSort;
import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Table;

/**
 * Column names are spelled out as literals on each field, so renaming a Java field leaves its
 * BL_Column name, and so its column, unchanged, while the showId string would still hold the old
 * name.
 */
@BL_Table(name = "TB_DEVICE_YLRQ")
public class LaDeviceVps extends LaDeviceBp {

    /**
     * Sets species 6 through the inherited setter, so every object made with this no-argument
     * constructor starts with that value before any own field is assigned.
     */
    public LaDeviceVps() {
        this.setDeviceSpecies(6);
    }

    /**
     * Only calls the constructor, so the returned object already has species 6 and every field
     * declared here still null.
     */
    public static LaDeviceVps getNewInstance() {
        return new LaDeviceVps();
    }

    /**
     * Sort key 10 * 100 = 1000 puts the name first among the 10xx keys, which run up to
     * producerDate at 1090.
     */
    @LaFieldName(name = "设备名称", showId = "deviceName")
    @BL_Column(name = "DEVICE_NAME")
    @LaSort(sort = 10 * 100)
    private String deviceName;

    @LaFieldName(name = "产品编号", showId = "productNo")
    @BL_Column(name = "PRODUCT_NO")
    @LaSort(sort = 10 * 100 + 10)
    private String productNo;

    /**
     * Key 10 * 100 + 40 = 1040 places this after designUnit (1030) even though it is declared
     * first. The value stays a String, and only the LaDate marker sets it apart from the plain
     * text fields.
     */
    @LaFieldName(name = "设计日期", showId = "designDate")
    @BL_Column(name = "DESIGN_DATE")
    @LaSort(sort = 10 * 100 + 40)
    @LaDate()
    private String designDate;

    /**
     * At 1030 this sorts ahead of designDate above it; both are plain strings with no link between
     * them in this class.
     */
    @LaFieldName(name = "设计单位", showId = "designUnit")
    @BL_Column(name = "DESIGN_UNIT")
    @LaSort(sort = 10 * 100 + 30)
    private String designUnit;

    @LaFieldName(name = "产品标准", showId = "productStandard")
    @BL_Column(name = "PRODUCT_STANDARD")
    @LaSort(sort = 10 * 100 + 50)
    private String productStandard;

    @LaFieldName(name = "图号", showId = "figureNumber")
    @BL_Column(name = "FIGURE_NUMBER")
    @LaSort(sort = 10 * 100 + 60)
    private String figureNumber;

    @LaFieldName(name = "设计使用年限", showId = "designWorkingLife")
    @BL_Column(name = "DESIGN_WORKING_LIFE")
    @LaSort(sort = 10 * 100 + 70)
    private String designWorkingLife;

    @LaFieldName(name = "制造单位", showId = "producer")
    @BL_Column(name = "PRODUCER")
    @LaSort(sort = 10 * 100 + 80)
    private String producer;

    /**
     * Key 1090 closes the 10xx run, and putIntoUseDate opens the next hundred at 1100.
     */
    @LaFieldName(name = "制造日期", showId = "producerDate")
    @BL_Column(name = "PRODUCER_DATE")
    @LaSort(sort = 10 * 100 + 90)
    @LaDate()
    private String producerDate;

    @LaFieldName(name = "投用日期", showId = "putIntoUseDate")
    @BL_Column(name = "PUTINTO_USE_DATE")
    @LaSort(sort = 11 * 100)
    @LaDate()
    private String putIntoUseDate;


    /**
     * Key 1120 sorts this after installCompany (1110), which is declared below it, so sorted order
     * and declaration order differ here.
     */
    @LaFieldName(name = "上次检验日期", showId = "lastCheckDate")
    @BL_Column(name = "LAST_CHECK_DATE")
    @LaSort(sort = 11 * 100 + 20)
    @LaDate()
    private String lastCheckDate;

    @LaFieldName(name = "安装单位", showId = "installCompany")
    @BL_Column(name = "INSTALL_COMPANY")
    @LaSort(sort = 11 * 100 + 10)
    private String installCompany;

    @LaFieldName(name = "主要结构形式", showId = "mainStructuralForm")
    @BL_Column(name = "MAIN_STRUCTURAL_FORM")
    @LaSort(sort = 11 * 100 + 30)
    private String mainStructuralForm;

    @LaFieldName(name = "安装形式", showId = "installForm")
    @BL_Column(name = "INSTALL_FORM")
    @LaSort(sort = 11 * 100 + 40)
    private String installForm;

    @LaFieldName(name = "支座形式", showId = "adminiculaForm")
    @BL_Column(name = "ADMINICULA_FORM")
    @LaSort(sort = 11 * 100 + 50)
    private String adminiculaForm;

    @LaFieldName(name = "保温绝热方式", showId = "thermalInsulationWay")
    @BL_Column(name = "THERMAL_INSULATION_WAY")
    @LaSort(sort = 11 * 100 + 60)
    private String thermalInsulationWay;

    /**
     * The unit is kept in unitStr, apart from the stored String. At 1180 this sorts after volume
     * (1170), even though it is declared before it.
     */
    @LaFieldName(name = "换热面积", showId = "heatExchangeArea", unitStr = "㎡")
    @BL_Column(name = "HEAT_EXCHANGE_AREA")
    @LaSort(sort = 11 * 100 + 80)
    private String heatExchangeArea;


    @LaFieldName(name = "容积", showId = "volume", unitStr = "m³")
    @BL_Column(name = "VOLUME")
    @LaSort(sort = 11 * 100 + 70)
    private String volume;

    /**
     * Key 11 * 100 + 90 = 1190 is the last 11xx value. The mm unit sits in unitStr only, not in
     * the value.
     */
    @LaFieldName(name = "容器内径", showId = "vesselInnerDiameter", unitStr = "mm")
    @BL_Column(name = "VESSEL_INNER_DIAMETER")
    @LaSort(sort = 11 * 100 + 90)
    private String vesselInnerDiameter;

    /**
     * At 1210 this sorts after altitude and growTall, which both use 1200 and sit below it in the
     * file.
     */
    @LaFieldName(name = "最大允许充装量", showId = "maxFillingWeight", unitStr = "kg")
    @BL_Column(name = "MAX_FILLING_WEIGHT")
    @LaSort(sort = 12 * 100 + 10)
    private String maxFillingWeight;

    /**
     * altitude and growTall share sort key 1200, so the key alone gives no order between them.
     * Their showStr repeats the name text.
     */
    @LaFieldName(name = "高", showId = "altitude", showStr = "高", unitStr = "mm")
    @BL_Column(name = "ALTITUDE")
    @LaSort(sort = 12 * 100)
    private String altitude;

    @LaFieldName(name = "长", showId = "growTall", showStr = "长", unitStr = "mm")
    @BL_Column(name = "GROW_TALL")
    @LaSort(sort = 12 * 100)
    private String growTall;

    /**
     * From here, sjyl, sjwd, gzyl, gzwd and jz each come with a JtGc and a KtKc variant. Each KtKc
     * variant reuses its base field's key, and each JtGc variant uses base + 10. For example, sjyl
     * = 1220, sjylJtGc = 1230, sjylKtKc = 1220.
     */
    @LaFieldName(name = "设计压力", showId = "sjyl", unitStr = "MPa", showStr = "设计压力")
    @BL_Column(name = "SJYL")
    @LaSort(sort = 12 * 100 + 20)
    private String sjyl;

    /**
     * Key 1230 sits between the sjyl/sjylKtKc tie at 1220 and sjwd at 1240.
     */
    @LaFieldName(name = "设计压力-夹套管程", showId = "sjylJtGc", unitStr = "MPa", showStr = "设计压力 夹套(管程)")
    @BL_Column(name = "SJYL_JT_GC")
    @LaSort(sort = 12 * 100 + 30)
    private String sjylJtGc;
    /**
     * Ties with sjyl at 1220, so the sort value alone does not order this pair.
     */
    @LaFieldName(name = "设计压力-壳体壳程", showId = "sjylKtKc", unitStr = "MPa", showStr = "设计压力 壳体(壳程)")
    @BL_Column(name = "SJYL_KT_KC")
    @LaSort(sort = 12 * 100 + 20)
    private String sjylKtKc;
    //温度 相关
    @LaFieldName(name = "设计温度", showId = "sjwd", unitStr = "°C", showStr = "设计温度")
    @BL_Column(name = "SJWD")
    @LaSort(sort = 12 * 100 + 40)
    private String sjwd;

    /**
     * Key 12 * 100 + 50 = 1250 follows the sjwd/sjwdKtKc tie at 1240.
     */
    @LaFieldName(name = "设计温度-夹套管程", showId = "sjwdJtGc", unitStr = "°C", showStr = "设计温度 夹套(管程)")
    @BL_Column(name = "SJWD_JT_GC")
    @LaSort(sort = 12 * 100 + 50)
    private String sjwdJtGc;
    /**
     * Shares 1240 with sjwd, following the same KtKc rule as sjylKtKc.
     */
    @LaFieldName(name = "设计温度-壳体壳程", showId = "sjwdKtKc", unitStr = "°C", showStr = "设计温度 壳体(壳程)")
    @BL_Column(name = "SJWD_KT_KC")
    @LaSort(sort = 12 * 100 + 40)
    private String sjwdKtKc;

    /**
     * Key 1260 is shared with gzylKtKc below. gzylJtGc takes 1270.
     */
    @LaFieldName(name = "工作压力", showId = "gzyl", unitStr = "MPa", showStr = "工作压力")
    @BL_Column(name = "GZYL")
    @LaSort(sort = 12 * 100 + 60)
    private String gzyl;

    /**
     * At 1270 this is the only key between the 1260 tie and the 1280 tie of gzwd and gzwdKtKc.
     */
    @LaFieldName(name = "工作压力-夹套管程", showId = "gzylJtGc", unitStr = "MPa", showStr = "工作压力 夹套(管程)")
    @BL_Column(name = "GZYL_JT_GC")
    @LaSort(sort = 12 * 100 + 70)
    private String gzylJtGc;

    @LaFieldName(name = "工作压力-壳体壳程", showId = "gzylKtKc", unitStr = "MPa", showStr = "工作压力 壳体(壳程)")
    @BL_Column(name = "GZYL_KT_KC")
    @LaSort(sort = 12 * 100 + 60)
    private String gzylKtKc;

    /**
     * Key 1280 is shared with gzwdKtKc. gzwdJtGc at 1290 is the last 12xx value.
     */
    @LaFieldName(name = "工作温度", showId = "gzwd", unitStr = "°C", showStr = "工作温度")
    @BL_Column(name = "GZWD")
    @LaSort(sort = 12 * 100 + 80)
    private String gzwd;

    @LaFieldName(name = "工作温度-夹套管程", showId = "gzwdJtGc", unitStr = "°C", showStr = "工作温度 夹套(管程)")
    @BL_Column(name = "GZWD_JT_GC")
    @LaSort(sort = 12 * 100 + 90)
    private String gzwdJtGc;

    /**
     * Ties with gzwd at 1280, like the other KtKc variants.
     */
    @LaFieldName(name = "工作温度-壳体壳程", showId = "gzwdKtKc", unitStr = "°C", showStr = "工作温度 壳体(壳程)")
    @BL_Column(name = "GZWD_KT_KC")
    @LaSort(sort = 12 * 100 + 80)
    private String gzwdKtKc;


    /**
     * Key 13 * 100 + 20 = 1320 sorts this after fsydTt (1300) and fsydFt (1310), which are
     * declared further down.
     */
    @LaFieldName(name = "介质", showId = "jz", showStr = "介质")
    @BL_Column(name = "JZ")
    @LaSort(sort = 13 * 100 + 20)
    private String jz;


    /**
     * At 1330 this follows the jz/jzKtKc tie at 1320 and precedes czTt at 1340.
     */
    @LaFieldName(name = "介质-夹套管程", showId = "jzJtGc", showStr = "介质 夹套(管程)")
    @BL_Column(name = "JZ_JT_GC")
    @LaSort(sort = 13 * 100 + 30)
    private String jzJtGc;
    /**
     * Shares 1320 with jz, following the KtKc pattern used for pressure and temperature.
     */
    @LaFieldName(name = "介质-壳体壳程", showId = "jzKtKc", showStr = "介质 壳体(壳程)")
    @BL_Column(name = "JZ_KT_KC")
    @LaSort(sort = 13 * 100 + 20)
    private String jzKtKc;

    /**
     * Key 1300 opens the 13xx values. showStr puts the shared caption first and the part second,
     * while name puts the part first.
     */
    @LaFieldName(name = "筒体腐蚀裕度", showId = "fsydTt", showStr = "腐蚀裕度 筒体", unitStr = "mm")
    @BL_Column(name = "FSYD_TT")
    @LaSort(sort = 13 * 100)
    private String fsydTt;


    @LaFieldName(name = "封头腐蚀裕度", showId = "fsydFt", showStr = "腐蚀裕度 封头", unitStr = "mm")
    @BL_Column(name = "FSYD_FT")
    @LaSort(sort = 13 * 100 + 10)
    private String fsydFt;


    /**
     * Materials run 1340, 1350, 1360, 1370 across czTt, czFt, czJtHrg and czCl, matching their
     * declaration order.
     */
    @LaFieldName(name = "筒体材质", showId = "czTt", showStr = "材质 筒体")
    @BL_Column(name = "CZ_TT")
    @LaSort(sort = 13 * 100 + 40)
    private String czTt;


    @LaFieldName(name = "封头材质", showId = "czFt", showStr = "材质 封头")
    @BL_Column(name = "CZ_FT")
    @LaSort(sort = 13 * 100 + 50)
    private String czFt;


    @LaFieldName(name = "夹套(换热管)材质", showId = "czJtHrg", showStr = "材质 夹套(换热管)")
    @BL_Column(name = "CZ_JT_HRG")
    @LaSort(sort = 13 * 100 + 60)
    private String czJtHrg;

    @LaFieldName(name = "衬里材质", showId = "czCl", showStr = "材质 衬里")
    @BL_Column(name = "CZ_CL")
    @LaSort(sort = 13 * 100 + 70)
    private String czCl;

    /**
     * Thicknesses follow the materials: hdTt 1380, hdFt 1390, then hdJtHrg and hdCl spill into
     * 1400 and 1410.
     */
    @LaFieldName(name = "筒体厚度", showId = "hdTt", showStr = "厚度 筒体", unitStr = "mm")
    @BL_Column(name = "HD_TT")
    @LaSort(sort = 13 * 100 + 80)
    private String hdTt;


    @LaFieldName(name = "封头厚度", showId = "hdFt", showStr = "厚度 封头", unitStr = "mm")
    @BL_Column(name = "HD_FT")
    @LaSort(sort = 13 * 100 + 90)
    private String hdFt;


    /**
     * Key 14 * 100 = 1400 continues the thickness run after hdFt (1390) into the next hundred.
     */
    @LaFieldName(name = "夹套(换热管)厚度", showId = "hdJtHrg", showStr = "厚度 夹套(换热管)", unitStr = "mm")
    @BL_Column(name = "HD_JT_HRG")
    @LaSort(sort = 14 * 100)
    private String hdJtHrg;

    /**
     * At 1410 this has the highest sort key in the class.
     */
    @LaFieldName(name = "衬里厚度", showId = "hdCl", showStr = "厚度 衬里", unitStr = "mm")
    @BL_Column(name = "HD_CL")
    @LaSort(sort = 14 * 100 + 10)
    private String hdCl;


    //region #### >>>  set and  get  <<< ####


    public String getProductNo() {
        return productNo;
    }

    /**
     * Accessors below are not in field order. Each one only reads or writes its field, with no
     * conversion.
     */
    public String getAdminiculaForm() {
        return adminiculaForm;
    }


    /**
     * Stores the argument as given, null included; no setter in this class checks format, range or
     * units.
     */
    public void setAdminiculaForm(String adminiculaForm) {
        this.adminiculaForm = adminiculaForm;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getMainStructuralForm() {
        return mainStructuralForm;
    }

    public void setMainStructuralForm(String mainStructuralForm) {
        this.mainStructuralForm = mainStructuralForm;
    }

    public String getInstallForm() {
        return installForm;
    }

    public void setInstallForm(String installForm) {
        this.installForm = installForm;
    }


    public String getThermalInsulationWay() {
        return thermalInsulationWay;
    }

    public void setThermalInsulationWay(String thermalInsulationWay) {
        this.thermalInsulationWay = thermalInsulationWay;
    }

    public String getHeatExchangeArea() {
        return heatExchangeArea;
    }

    public void setHeatExchangeArea(String heatExchangeArea) {
        this.heatExchangeArea = heatExchangeArea;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getFigureNumber() {
        return figureNumber;
    }

    public void setFigureNumber(String figureNumber) {
        this.figureNumber = figureNumber;
    }

    public String getDesignWorkingLife() {
        return designWorkingLife;
    }

    public void setDesignWorkingLife(String designWorkingLife) {
        this.designWorkingLife = designWorkingLife;
    }

    public String getDesignDate() {
        return designDate;
    }

    /**
     * Stores the text unchanged even though the field is marked LaDate, so any date format is
     * whatever the caller passes.
     */
    public void setDesignDate(String designDate) {
        this.designDate = designDate;
    }

    public String getGzyl() {
        return gzyl;
    }

    public void setGzyl(String gzyl) {
        this.gzyl = gzyl;
    }

    public String getHdFt() {
        return hdFt;
    }

    public void setHdFt(String hdFt) {
        this.hdFt = hdFt;
    }

    public String getGzylJtGc() {
        return gzylJtGc;
    }

    public void setGzylJtGc(String gzylJtGc) {
        this.gzylJtGc = gzylJtGc;
    }

    public String getVesselInnerDiameter() {
        return vesselInnerDiameter;
    }

    public void setVesselInnerDiameter(String vesselInnerDiameter) {
        this.vesselInnerDiameter = vesselInnerDiameter;
    }

    public String getAltitude() {
        return altitude;
    }

    /**
     * The stored text is only the figure the caller gives; the mm unit lives in the field's
     * annotation, not in this call.
     */
    public void setAltitude(String altitude) {
        this.altitude = altitude;
    }

    public String getGrowTall() {
        return growTall;
    }

    public void setGrowTall(String growTall) {
        this.growTall = growTall;
    }

    public String getGzylKtKc() {
        return gzylKtKc;
    }

    public void setGzylKtKc(String gzylKtKc) {
        this.gzylKtKc = gzylKtKc;
    }

    public String getSjyl() {
        return sjyl;
    }

    public void setSjyl(String sjyl) {
        this.sjyl = sjyl;
    }

    public String getSjylJtGc() {
        return sjylJtGc;
    }

    public void setSjylJtGc(String sjylJtGc) {
        this.sjylJtGc = sjylJtGc;
    }

    public String getSjylKtKc() {
        return sjylKtKc;
    }

    /**
     * Writing this field does not touch sjyl, although both share sort key 1220; the variants are
     * independent strings.
     */
    public void setSjylKtKc(String sjylKtKc) {
        this.sjylKtKc = sjylKtKc;
    }


    public String getHdJtHrg() {
        return hdJtHrg;
    }

    public void setHdJtHrg(String hdJtHrg) {
        this.hdJtHrg = hdJtHrg;
    }

    public String getHdTt() {
        return hdTt;
    }

    public void setHdTt(String hdTt) {
        this.hdTt = hdTt;
    }


    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDesignUnit() {
        return designUnit;
    }

    public void setDesignUnit(String designUnit) {
        this.designUnit = designUnit;
    }

    public String getProductStandard() {
        return productStandard;
    }

    public void setProductStandard(String productStandard) {
        this.productStandard = productStandard;
    }


    public String getProducer() {
        return producer;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    public String getProducerDate() {
        return producerDate;
    }

    public void setProducerDate(String producerDate) {
        this.producerDate = producerDate;
    }

    public String getPutIntoUseDate() {
        return putIntoUseDate;
    }

    public void setPutIntoUseDate(String putIntoUseDate) {
        // Like the other date fields, this takes any String, including empty or null, with no
        // parsing.
        this.putIntoUseDate = putIntoUseDate;
    }

    public String getLastCheckDate() {
        return lastCheckDate;
    }

    public void setLastCheckDate(String lastCheckDate) {
        this.lastCheckDate = lastCheckDate;
    }

    public String getInstallCompany() {
        return installCompany;
    }

    public void setInstallCompany(String installCompany) {
        this.installCompany = installCompany;
    }

    public String getMaxFillingWeight() {
        return maxFillingWeight;
    }

    /**
     * Because the field is a String, no numeric or non-negative check applies when a filling
     * weight is written.
     */
    public void setMaxFillingWeight(String maxFillingWeight) {
        this.maxFillingWeight = maxFillingWeight;
    }


    public String getSjwd() {
        return sjwd;
    }

    public void setSjwd(String sjwd) {
        this.sjwd = sjwd;
    }

    public String getSjwdJtGc() {
        return sjwdJtGc;
    }

    public void setSjwdJtGc(String sjwdJtGc) {
        this.sjwdJtGc = sjwdJtGc;
    }

    public String getSjwdKtKc() {
        return sjwdKtKc;
    }

    public void setSjwdKtKc(String sjwdKtKc) {
        this.sjwdKtKc = sjwdKtKc;
    }

    public String getGzwd() {
        return gzwd;
    }

    public void setGzwd(String gzwd) {
        this.gzwd = gzwd;
    }

    public String getGzwdJtGc() {
        return gzwdJtGc;
    }

    public void setGzwdJtGc(String gzwdJtGc) {
        this.gzwdJtGc = gzwdJtGc;
    }

    public String getGzwdKtKc() {
        return gzwdKtKc;
    }

    public void setGzwdKtKc(String gzwdKtKc) {
        // The base, JtGc and KtKc temperature setters write separate fields, so setting one leaves
        // the others null until set.
        this.gzwdKtKc = gzwdKtKc;
    }

    public String getJz() {
        return jz;
    }

    public void setJz(String jz) {
        this.jz = jz;
    }

    public String getJzJtGc() {
        return jzJtGc;
    }

    public void setJzJtGc(String jzJtGc) {
        this.jzJtGc = jzJtGc;
    }

    public String getJzKtKc() {
        return jzKtKc;
    }

    public void setJzKtKc(String jzKtKc) {
        this.jzKtKc = jzKtKc;
    }

    public String getFsydTt() {
        return fsydTt;
    }

    public void setFsydTt(String fsydTt) {
        // Both corrosion allowance fields carry mm in unitStr; these setters just store the text.
        this.fsydTt = fsydTt;
    }

    public String getFsydFt() {
        return fsydFt;
    }

    public void setFsydFt(String fsydFt) {
        this.fsydFt = fsydFt;
    }

    public String getCzTt() {
        return czTt;
    }

    public void setCzTt(String czTt) {
        this.czTt = czTt;
    }

    public String getCzFt() {
        return czFt;
    }

    public void setCzFt(String czFt) {
        this.czFt = czFt;
    }

    public String getCzJtHrg() {
        return czJtHrg;
    }

    public void setCzJtHrg(String czJtHrg) {
        this.czJtHrg = czJtHrg;
    }

    public String getCzCl() {
        return czCl;
    }

    public void setCzCl(String czCl) {
        this.czCl = czCl;
    }

    public String getHdCl() {
        return hdCl;
    }

    public void setHdCl(String hdCl) {
        // The last accessor pair; like the rest, it has no side effect beyond assigning the field.
        this.hdCl = hdCl;
    }

    //endregion


}
