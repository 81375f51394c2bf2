package com.project.bmp_z_comm.util;

import com.project.bmp_z_comm.R;
import com.project.zz_applibrary.db.entity.device.base.LaDeviceBase;
import com.project.zz_applibrary.pojo.pageItem.AL_PIChoosePojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIDatePojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIInputPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PageItemPojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 设备页面项展示工具类
 */
public class DevicePiUtil implements Serializable {

    /**
     * 当前模块管道设备信息编辑
     *
     * @param editPass        是否开启页面项编辑
     * @param pageType        页面类型
     * @param checkTypeCode   检查类型码
     * @param rectifyCodeList 整改任务码list
     */
    public static final List<AL_PageItemPojo<LaDeviceBase>> initDeviceDetailManagePiListPpi(boolean editPass, int pageType, String checkTypeCode, String rectifyCodeList) {
        // Each call builds a new mutable list, so the caller owns it and can add or remove items
        // without affecting later calls. The result is never null. If every check below fails, it
        // holds only what the two shared builders returned.
        List<AL_PageItemPojo<LaDeviceBase>> piList = new ArrayList<>();
        // Order matters here. The base items come first, then the items from
        // initDeviceDetailManagePiListBp, then the pipe items in the order written below. All four
        // arguments are passed on unchanged, so editPass and the filtering act the same way on
        // every group.
        piList.addAll(initDeviceDetailManagePiListBase(editPass, pageType, checkTypeCode, rectifyCodeList));
        piList.addAll(initDeviceDetailManagePiListBp(editPass, pageType, checkTypeCode, rectifyCodeList));
        //装置名称
        if (isParamNotLimit("enhetsnamn", checkTypeCode, rectifyCodeList)) {
            // Every block follows one pattern. The same literal is both the key given to
            // isParamNotLimit and the property the item binds to, so renaming a field means
            // changing both strings together. An item is added only when that check returns true
            // for this checkTypeCode and rectifyCodeList.
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            // editPass is copied onto every item. No item in this method sets its own edit flag,
            // so all of them turn editable or read-only together.
            piInputPojo.setEdit(editPass);
            piInputPojo.setBindProperty("enhetsnamn");
            piInputPojo.setTitleStr("装置名称:");
            // Content always starts empty. This method reads no device, so no field value is
            // filled in here.
            piInputPojo.setContentStr("");
            // The hint text is looked up from string resources each time an item is built. It
            // follows whatever resources are in effect when this method runs.
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            // Every text item in this method uses input type 1 and a single line. A field that
            // needs a different kind of input has to change these in its own block, because
            // nothing is shared between blocks.
            piInputPojo.setInputType(1);
            // Integer.MAX_VALUE means this item sets no practical bound on how long the entered
            // text can be.
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            piList.add(piInputPojo);
        }
        //管道名称
        if (isParamNotLimit("ductName", checkTypeCode, rectifyCodeList)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(editPass);
            piInputPojo.setBindProperty("ductName");
            piInputPojo.setTitleStr("管道名称:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(1);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            piList.add(piInputPojo);
        }
        //管道编号
        if (isParamNotLimit("ductNo", checkTypeCode, rectifyCodeList)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(editPass);
            piInputPojo.setBindProperty("ductNo");
            piInputPojo.setTitleStr("管道编号:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(1);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            piList.add(piInputPojo);
        }
        //管道级别
        if (isParamNotLimit("ductLevel", checkTypeCode, rectifyCodeList)) {
            // ductLevel is the only choose item in this method. Its options come from the
            // dictionary type "duct_level" at level "2" rather than from typed text. For that
            // reason it uses the choose hint, not the input hint.
            AL_PIChoosePojo piChoosePojo = new AL_PIChoosePojo();
            piChoosePojo.setEdit(editPass);
            piChoosePojo.setBindProperty("ductLevel");
            piChoosePojo.setTitleStr("管道级别:");
            piChoosePojo.setContentStr("");
            piChoosePojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            piChoosePojo.setUnitStr("");
            piChoosePojo.setChooseType(1);
            piChoosePojo.setBindDictDataType("duct_level");
            piChoosePojo.setBindDictDataLevel("2");
            piList.add(piChoosePojo);
        }
        //设备信息
        if (isParamNotLimit("deviceInfo", checkTypeCode, rectifyCodeList)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(editPass);
            piInputPojo.setBindProperty("deviceInfo");
            piInputPojo.setTitleStr("设备信息:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(1);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            piList.add(piInputPojo);
        }
        //设计温度
        if (isParamNotLimit("designTemperature", checkTypeCode, rectifyCodeList)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(editPass);
            piInputPojo.setBindProperty("designTemperature");
            piInputPojo.setTitleStr("设计温度:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            // Design and working temperature both take their unit label from bl_temperature_unit,
            // so changing that resource changes both.
            piInputPojo.setUnitStr(LbStrUtil.getResStr(R.string.bl_temperature_unit));
            piInputPojo.setInputType(1);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            piList.add(piInputPojo);
        }
        //工作温度
        if (isParamNotLimit("workTemperature", checkTypeCode, rectifyCodeList)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(editPass);
            piInputPojo.setBindProperty("workTemperature");
            piInputPojo.setTitleStr("工作温度:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr(LbStrUtil.getResStr(R.string.bl_temperature_unit));
            piInputPojo.setInputType(1);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            piList.add(piInputPojo);
        }
        //设计压力
        if (isParamNotLimit("designPressure", checkTypeCode, rectifyCodeList)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(editPass);
            piInputPojo.setBindProperty("designPressure");
            piInputPojo.setTitleStr("设计压力:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            // Design and working pressure share bl_pressure_unit as their unit label.
            piInputPojo.setUnitStr(LbStrUtil.getResStr(R.string.bl_pressure_unit));
            piInputPojo.setInputType(1);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            piList.add(piInputPojo);
        }
        //工作压力
        if (isParamNotLimit("workPressure", checkTypeCode, rectifyCodeList)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(editPass);
            piInputPojo.setBindProperty("workPressure");
            piInputPojo.setTitleStr("工作压力:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr(LbStrUtil.getResStr(R.string.bl_pressure_unit));
            piInputPojo.setInputType(1);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            piList.add(piInputPojo);
        }
        //工作介质
        if (isParamNotLimit("workMedium", checkTypeCode, rectifyCodeList)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(editPass);
            piInputPojo.setBindProperty("workMedium");
            piInputPojo.setTitleStr("工作介质:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(1);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            piList.add(piInputPojo);
        }
        //管道规格
        if (isParamNotLimit("ductStandard", checkTypeCode, rectifyCodeList)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(editPass);
            piInputPojo.setBindProperty("ductStandard");
            piInputPojo.setTitleStr("管道规格:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(1);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            piList.add(piInputPojo);
        }
        //管道直径
        if (isParamNotLimit("ductDiameter", checkTypeCode, rectifyCodeList)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(editPass);
            piInputPojo.setBindProperty("ductDiameter");
            piInputPojo.setTitleStr("管道直径:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            // Diameter, wall thickness and length all use the metre label bl_unit_m. Corrosion
            // allowance and insulation thickness further down use bl_unit_mm. Nothing in this
            // method converts the entered value, so the label is the only thing that differs.
            piInputPojo.setUnitStr(LbStrUtil.getResStr(R.string.bl_unit_m));
            piInputPojo.setInputType(1);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            piList.add(piInputPojo);
        }
        //管道壁厚
        if (isParamNotLimit("ductWallThickness", checkTypeCode, rectifyCodeList)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(editPass);
            piInputPojo.setBindProperty("ductWallThickness");
            piInputPojo.setTitleStr("管道壁厚:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr(LbStrUtil.getResStr(R.string.bl_unit_m));
            piInputPojo.setInputType(1);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            piList.add(piInputPojo);
        }
        //管道长度
        if (isParamNotLimit("ductLength", checkTypeCode, rectifyCodeList)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(editPass);
            piInputPojo.setBindProperty("ductLength");
            piInputPojo.setTitleStr("管道长度:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr(LbStrUtil.getResStr(R.string.bl_unit_m));
            piInputPojo.setInputType(1);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            piList.add(piInputPojo);
        }
        //管道材质
        if (isParamNotLimit("ductTexture", checkTypeCode, rectifyCodeList)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(editPass);
            piInputPojo.setBindProperty("ductTexture");
            piInputPojo.setTitleStr("管道材质:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(1);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            piList.add(piInputPojo);
        }
        //管子材料牌号
        if (isParamNotLimit("ductTextureNo", checkTypeCode, rectifyCodeList)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(editPass);
            piInputPojo.setBindProperty("ductTextureNo");
            piInputPojo.setTitleStr("管子材料牌号:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(1);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            piList.add(piInputPojo);
        }
        //起始位置
        if (isParamNotLimit("startLocation", checkTypeCode, rectifyCodeList)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(editPass);
            piInputPojo.setBindProperty("startLocation");
            piInputPojo.setTitleStr("起始位置:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(1);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            piList.add(piInputPojo);
        }
        //终止位置
        if (isParamNotLimit("endLocation", checkTypeCode, rectifyCodeList)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(editPass);
            piInputPojo.setBindProperty("endLocation");
            piInputPojo.setTitleStr("终止位置:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(1);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            piList.add(piInputPojo);
        }
        //设计单位
        if (isParamNotLimit("installCompany", checkTypeCode, rectifyCodeList)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(editPass);
            piInputPojo.setBindProperty("installCompany");
            piInputPojo.setTitleStr("设计单位:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(1);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            piList.add(piInputPojo);
        }
        //安装与验收规范
        if (isParamNotLimit("installAcceptanceCheckStandard", checkTypeCode, rectifyCodeList)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(editPass);
            piInputPojo.setBindProperty("installAcceptanceCheckStandard");
            piInputPojo.setTitleStr("安装与验收规范:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(1);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            piList.add(piInputPojo);
        }
        //验收日期
        if (isParamNotLimit("acceptanceCheckDate", checkTypeCode, rectifyCodeList)) {
            // This is the first of three date items; the other two are putIntoUseDate and
            // lastCheckDate. Date items set no input type, length or line count, and they use the
            // choose hint like the choose item.
            AL_PIDatePojo piDatePojo = new AL_PIDatePojo();
            piDatePojo.setEdit(editPass);
            piDatePojo.setBindProperty("acceptanceCheckDate");
            piDatePojo.setTitleStr("验收日期:");
            piDatePojo.setContentStr("");
            piDatePojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            piDatePojo.setUnitStr("");
            // The display pattern keeps only the day, while the value pattern adds hours, minutes
            // and seconds. The two are set separately, so changing one does not change the other.
            piDatePojo.setShowDateFormat("yyyy-MM-dd");
            piDatePojo.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            piList.add(piDatePojo);
        }
        //投用日期
        if (isParamNotLimit("putIntoUseDate", checkTypeCode, rectifyCodeList)) {
            // This date item uses the same two patterns as the acceptance date. Keep the three
            // date items in step if the patterns change.
            AL_PIDatePojo piDatePojo = new AL_PIDatePojo();
            piDatePojo.setEdit(editPass);
            piDatePojo.setBindProperty("putIntoUseDate");
            piDatePojo.setTitleStr("投用日期:");
            piDatePojo.setContentStr("");
            piDatePojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            piDatePojo.setUnitStr("");
            piDatePojo.setShowDateFormat("yyyy-MM-dd");
            piDatePojo.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            piList.add(piDatePojo);
        }
        //设计使用年限
        if (isParamNotLimit("designWorkingLife", checkTypeCode, rectifyCodeList)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(editPass);
            piInputPojo.setBindProperty("designWorkingLife");
            piInputPojo.setTitleStr("设计使用年限:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(1);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            piList.add(piInputPojo);
        }
        //实际使用时间
        if (isParamNotLimit("actualUseDate", checkTypeCode, rectifyCodeList)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(editPass);
            // Although the property name ends in Date, this is a plain single-line text input, not
            // a date item. It has no display or value pattern.
            piInputPojo.setBindProperty("actualUseDate");
            piInputPojo.setTitleStr("实际使用时间:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(1);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            piList.add(piInputPojo);
        }
        //敷设方式
        if (isParamNotLimit("layWay", checkTypeCode, rectifyCodeList)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(editPass);
            piInputPojo.setBindProperty("layWay");
            piInputPojo.setTitleStr("敷设方式:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(1);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            piList.add(piInputPojo);
        }
        //腐蚀裕量
        if (isParamNotLimit("corrosionAllowance", checkTypeCode, rectifyCodeList)) {
            // Corrosion allowance uses the millimetre label, unlike the pipe dimensions above,
            // which use metres.
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(editPass);
            piInputPojo.setBindProperty("corrosionAllowance");
            piInputPojo.setTitleStr("腐蚀裕量:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr(LbStrUtil.getResStr(R.string.bl_unit_mm));
            piInputPojo.setInputType(1);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            piList.add(piInputPojo);
        }
        //绝热层材料
        if (isParamNotLimit("insulationMaterial", checkTypeCode, rectifyCodeList)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(editPass);
            piInputPojo.setBindProperty("insulationMaterial");
            piInputPojo.setTitleStr("绝热层材料:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(1);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            piList.add(piInputPojo);
        }
        //绝热层厚度
        if (isParamNotLimit("insulationThickness", checkTypeCode, rectifyCodeList)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(editPass);
            piInputPojo.setBindProperty("insulationThickness");
            piInputPojo.setTitleStr("绝热层厚度:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            // Insulation thickness uses bl_unit_mm, the same label as corrosion allowance.
            piInputPojo.setUnitStr(LbStrUtil.getResStr(R.string.bl_unit_mm));
            piInputPojo.setInputType(1);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            piList.add(piInputPojo);
        }
        //防腐层材料
        if (isParamNotLimit("antisepticMaterial", checkTypeCode, rectifyCodeList)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(editPass);
            piInputPojo.setBindProperty("antisepticMaterial");
            piInputPojo.setTitleStr("防腐层材料:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(1);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            piList.add(piInputPojo);
        }
        //焊口数量
        if (isParamNotLimit("weldJointNums", checkTypeCode, rectifyCodeList)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(editPass);
            piInputPojo.setBindProperty("weldJointNums");
            piInputPojo.setTitleStr("焊口数量:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(1);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            piList.add(piInputPojo);
        }

        //公称直径
        if (isParamNotLimit("nominalDiameter", checkTypeCode, rectifyCodeList)) {
            // This block continues the same pattern after a blank line. Its position still decides
            // where the item lands in the list.
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(editPass);
            piInputPojo.setBindProperty("nominalDiameter");
            piInputPojo.setTitleStr("公称直径:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(1);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            piList.add(piInputPojo);
        }
        //设计单位
        if (isParamNotLimit("designUnit", checkTypeCode, rectifyCodeList)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(editPass);
            piInputPojo.setBindProperty("designUnit");
            piInputPojo.setTitleStr("设计单位:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(1);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            piList.add(piInputPojo);
        }
        //设计规范
        if (isParamNotLimit("designSpecification", checkTypeCode, rectifyCodeList)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(editPass);
            piInputPojo.setBindProperty("designSpecification");
            piInputPojo.setTitleStr("设计规范:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(1);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            piList.add(piInputPojo);
        }
        //监控压力
        if (isParamNotLimit("monitorPressure", checkTypeCode, rectifyCodeList)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(editPass);
            piInputPojo.setBindProperty("monitorPressure");
            piInputPojo.setTitleStr("监控压力:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(1);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            piList.add(piInputPojo);
        }
        //监控温度
        if (isParamNotLimit("monitorTemperature", checkTypeCode, rectifyCodeList)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(editPass);
            piInputPojo.setBindProperty("monitorTemperature");
            piInputPojo.setTitleStr("监控温度:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(1);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            piList.add(piInputPojo);
        }
        //监控介质
        if (isParamNotLimit("monitorMedia", checkTypeCode, rectifyCodeList)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(editPass);
            piInputPojo.setBindProperty("monitorMedia");
            piInputPojo.setTitleStr("监控介质:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(1);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            piList.add(piInputPojo);
        }
        //上次检验日期
        if (isParamNotLimit("lastCheckDate", checkTypeCode, rectifyCodeList)) {
            // The last check date is a date item with the same patterns as the other two. The
            // report number and unit that follow are text inputs.
            AL_PIDatePojo piDatePojo = new AL_PIDatePojo();
            piDatePojo.setEdit(editPass);
            piDatePojo.setBindProperty("lastCheckDate");
            piDatePojo.setTitleStr("上次检验日期:");
            piDatePojo.setContentStr("");
            piDatePojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            piDatePojo.setUnitStr("");
            piDatePojo.setShowDateFormat("yyyy-MM-dd");
            piDatePojo.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            piList.add(piDatePojo);
        }
        //上次定期检验报告编号
        if (isParamNotLimit("lastCheckReportNo", checkTypeCode, rectifyCodeList)) {
            // Each of the three last-check items is filtered on its own key. Any of them can
            // appear without the others.
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(editPass);
            piInputPojo.setBindProperty("lastCheckReportNo");
            piInputPojo.setTitleStr("上次定期检验报告编号:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(1);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            piList.add(piInputPojo);
        }
        //上次定期检验单位
        if (isParamNotLimit("lastCheckUnit", checkTypeCode, rectifyCodeList)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(editPass);
            piInputPojo.setBindProperty("lastCheckUnit");
            piInputPojo.setTitleStr("上次定期检验单位:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(1);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            piList.add(piInputPojo);
        }
        // Items stay in insertion order. A new field's block must be placed where it should sit
        // relative to the rest.
        return piList;

    }


}
