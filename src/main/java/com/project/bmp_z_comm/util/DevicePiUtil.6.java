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
 * 设备页面项显示工具类
 */
public class DevicePiUtil implements Serializable {

    /**
     * Builds the page items for the pipe device detail screen: the shared base items, then the
     * items from initDeviceDetailManagePiListBp, then the pipe-specific items below. Each item is
     * added only when isParamNotLimit passes for its property name with the given checkTypeText
     * and rectifyGroupLayout, so the result can be anything from empty to the full set. The edit
     * flag is applied the same way to every pipe item built here. checkTypeText and
     * rectifyGroupLayout are not checked for null here; they go unchanged to both helper builders
     * and to every isParamNotLimit call. The type argument reaches only the two helper builders
     * and does not affect which pipe items appear.
     */
    public static final List<AL_PageItemPojo<LaDeviceBase>> initDeviceDetailManagePiListPpp(boolean edit, int type, String checkTypeText, String rectifyGroupLayout) {
        // A new list is created on every call, so the caller owns it and may change it without
        // touching later results.
        List<AL_PageItemPojo<LaDeviceBase>> piList = new ArrayList<>();

        // Order matters: the list keeps insertion order, so base items always come before the Bp
        // items, and both come before every pipe item. Swapping these two calls, or moving a block
        // below, changes where those items sit in the returned list.
        piList.addAll(initDeviceDetailManagePiListBase(edit, type, checkTypeText, rectifyGroupLayout));
        piList.addAll(initDeviceDetailManagePiListBp(edit, type, checkTypeText, rectifyGroupLayout));

        // The same property string is used for the isParamNotLimit check and for setBindProperty.
        // Keep the two in step when renaming, or an item can be filtered under one name and bound
        // under another.
        if (isParamNotLimit("ductName", checkTypeText, rectifyGroupLayout)) {//管道名称
            AL_PIInputPojo<LaDeviceBase> pageItemPojo = new AL_PIInputPojo<>();
            pageItemPojo.setEdit(edit);
            pageItemPojo.setBindProperty("ductName");
            pageItemPojo.setTitleStr("管道名称:");
            // Content starts empty for every item built here; nothing in this method reads values
            // from a device.
            pageItemPojo.setContentStr("");
            // Free-text items use the input hint; choose items and date items use the choose hint
            // instead. New items should follow the same pairing.
            pageItemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));

            // An empty unit string is set for items with no unit; only length, burial depth,
            // pressure and temperature items get a unit resource.
            pageItemPojo.setUnitStr("");
            pageItemPojo.setInputType(1);
            // Integer.MAX_VALUE puts no length cap on the typed text; the limit in practice comes
            // only from the input widget.
            pageItemPojo.setInputLength(Integer.MAX_VALUE);
            // One line per input item; every text item in this method uses a single line.
            pageItemPojo.setInputLines(1);
            piList.add(pageItemPojo);
        }
        if (isParamNotLimit("ductNo", checkTypeText, rectifyGroupLayout)) {//管道编号
            AL_PIInputPojo<LaDeviceBase> pageItemPojo = new AL_PIInputPojo<>();
            pageItemPojo.setEdit(edit);
            pageItemPojo.setBindProperty("ductNo");
            pageItemPojo.setTitleStr("管道编号:");
            pageItemPojo.setContentStr("");
            pageItemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));

            pageItemPojo.setUnitStr("");
            pageItemPojo.setInputType(1);
            pageItemPojo.setInputLength(Integer.MAX_VALUE);
            pageItemPojo.setInputLines(1);
            piList.add(pageItemPojo);
        }
        if (isParamNotLimit("ductLevel", checkTypeText, rectifyGroupLayout)) {//管道级别
            // This is a choose item rather than a text input, so it gets chooseType and dictionary
            // settings in place of inputType, inputLength and inputLines.
            AL_PIChoosePojo<LaDeviceBase> pageItemPojo = new AL_PIChoosePojo<>();
            pageItemPojo.setEdit(edit);
            pageItemPojo.setBindProperty("ductLevel");
            pageItemPojo.setTitleStr("管道级别:");
            pageItemPojo.setContentStr("");
            pageItemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));

            pageItemPojo.setUnitStr("");
            pageItemPojo.setChooseType(1);
            // The dictionary type string selects which dictionary list backs the choice; it must
            // match a dictionary type that exists, or the choice list has nothing to bind to.
            pageItemPojo.setBindDictDataType("duct_level");
            // The dictionary level is passed as a string, not a number; both choose items in this
            // method use "2".
            pageItemPojo.setBindDictDataLevel("2");
            piList.add(pageItemPojo);
        }
        if (isParamNotLimit("ductLength", checkTypeText, rectifyGroupLayout)) {//管道长度
            AL_PIInputPojo<LaDeviceBase> pageItemPojo = new AL_PIInputPojo<>();
            pageItemPojo.setEdit(edit);
            pageItemPojo.setBindProperty("ductLength");
            pageItemPojo.setTitleStr("管道长度:");
            pageItemPojo.setContentStr("");
            pageItemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            // Length and burial depth share the same metre unit resource, so changing that
            // resource changes both labels.
            pageItemPojo.setUnitStr(LbStrUtil.getResStr(R.string.bl_unit_m));
            pageItemPojo.setInputType(1);
            pageItemPojo.setInputLength(Integer.MAX_VALUE);
            pageItemPojo.setInputLines(1);
            piList.add(pageItemPojo);
        }
        if (isParamNotLimit("startLocation", checkTypeText, rectifyGroupLayout)) {//起始位置
            AL_PIInputPojo<LaDeviceBase> pageItemPojo = new AL_PIInputPojo<>();
            pageItemPojo.setEdit(edit);
            pageItemPojo.setBindProperty("startLocation");
            pageItemPojo.setTitleStr("起始位置:");
            pageItemPojo.setContentStr("");
            pageItemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));

            pageItemPojo.setUnitStr("");
            pageItemPojo.setInputType(1);
            pageItemPojo.setInputLength(Integer.MAX_VALUE);
            pageItemPojo.setInputLines(1);
            piList.add(pageItemPojo);
        }
        if (isParamNotLimit("endLocation", checkTypeText, rectifyGroupLayout)) {//终止位置
            AL_PIInputPojo<LaDeviceBase> pageItemPojo = new AL_PIInputPojo<>();
            pageItemPojo.setEdit(edit);
            pageItemPojo.setBindProperty("endLocation");
            pageItemPojo.setTitleStr("终止位置:");
            pageItemPojo.setContentStr("");
            pageItemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));

            pageItemPojo.setUnitStr("");
            pageItemPojo.setInputType(1);
            pageItemPojo.setInputLength(Integer.MAX_VALUE);
            pageItemPojo.setInputLines(1);
            piList.add(pageItemPojo);
        }
        if (isParamNotLimit("ductBurialDepth", checkTypeText, rectifyGroupLayout)) {//管道埋深
            AL_PIInputPojo<LaDeviceBase> pageItemPojo = new AL_PIInputPojo<>();
            pageItemPojo.setEdit(edit);
            pageItemPojo.setBindProperty("ductBurialDepth");
            pageItemPojo.setTitleStr("管道埋深:");
            pageItemPojo.setContentStr("");
            pageItemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            pageItemPojo.setUnitStr(LbStrUtil.getResStr(R.string.bl_unit_m));
            pageItemPojo.setInputType(1);
            pageItemPojo.setInputLength(Integer.MAX_VALUE);
            pageItemPojo.setInputLines(1);
            piList.add(pageItemPojo);
        }
        if (isParamNotLimit("standardExternal", checkTypeText, rectifyGroupLayout)) {//规格-外径
            AL_PIInputPojo<LaDeviceBase> pageItemPojo = new AL_PIInputPojo<>();
            pageItemPojo.setEdit(edit);
            pageItemPojo.setBindProperty("standardExternal");
            pageItemPojo.setTitleStr("规格-外径:");
            pageItemPojo.setContentStr("");
            pageItemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));

            pageItemPojo.setUnitStr("");
            pageItemPojo.setInputType(1);
            pageItemPojo.setInputLength(Integer.MAX_VALUE);
            pageItemPojo.setInputLines(1);
            piList.add(pageItemPojo);
        }
        if (isParamNotLimit("standardWallThickness", checkTypeText, rectifyGroupLayout)) {//规格-壁厚
            AL_PIInputPojo<LaDeviceBase> pageItemPojo = new AL_PIInputPojo<>();
            pageItemPojo.setEdit(edit);
            pageItemPojo.setBindProperty("standardWallThickness");
            pageItemPojo.setTitleStr("规格-壁厚:");
            pageItemPojo.setContentStr("");
            pageItemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));

            pageItemPojo.setUnitStr("");
            pageItemPojo.setInputType(1);
            pageItemPojo.setInputLength(Integer.MAX_VALUE);
            pageItemPojo.setInputLines(1);
            piList.add(pageItemPojo);
        }
        if (isParamNotLimit("designPressure", checkTypeText, rectifyGroupLayout)) {//设计压力
            AL_PIInputPojo<LaDeviceBase> pageItemPojo = new AL_PIInputPojo<>();
            pageItemPojo.setEdit(edit);
            pageItemPojo.setBindProperty("designPressure");
            pageItemPojo.setTitleStr("设计压力:");
            pageItemPojo.setContentStr("");
            pageItemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            // Design and operating pressure share one pressure unit resource; keep them the same
            // so the two values stay comparable.
            pageItemPojo.setUnitStr(LbStrUtil.getResStr(R.string.bl_pressure_unit));
            pageItemPojo.setInputType(1);
            pageItemPojo.setInputLength(Integer.MAX_VALUE);
            pageItemPojo.setInputLines(1);
            piList.add(pageItemPojo);
        }
        if (isParamNotLimit("operatingPressure", checkTypeText, rectifyGroupLayout)) {//操作压力
            AL_PIInputPojo<LaDeviceBase> pageItemPojo = new AL_PIInputPojo<>();
            pageItemPojo.setEdit(edit);
            pageItemPojo.setBindProperty("operatingPressure");
            pageItemPojo.setTitleStr("操作压力:");
            pageItemPojo.setContentStr("");
            pageItemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            pageItemPojo.setUnitStr(LbStrUtil.getResStr(R.string.bl_pressure_unit));
            pageItemPojo.setInputType(1);
            pageItemPojo.setInputLength(Integer.MAX_VALUE);
            pageItemPojo.setInputLines(1);
            piList.add(pageItemPojo);
        }
        if (isParamNotLimit("designTemperature", checkTypeText, rectifyGroupLayout)) {//设计温度
            AL_PIInputPojo<LaDeviceBase> pageItemPojo = new AL_PIInputPojo<>();
            pageItemPojo.setEdit(edit);
            pageItemPojo.setBindProperty("designTemperature");
            pageItemPojo.setTitleStr("设计温度:");
            pageItemPojo.setContentStr("");
            pageItemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));

            // Design and operating temperature share one temperature unit resource for the same
            // reason.
            pageItemPojo.setUnitStr(LbStrUtil.getResStr(R.string.bl_temperature_unit));
            pageItemPojo.setInputType(1);
            pageItemPojo.setInputLength(Integer.MAX_VALUE);
            pageItemPojo.setInputLines(1);
            piList.add(pageItemPojo);
        }
        if (isParamNotLimit("operatingTemperature", checkTypeText, rectifyGroupLayout)) {//操作温度
            AL_PIInputPojo<LaDeviceBase> pageItemPojo = new AL_PIInputPojo<>();
            pageItemPojo.setEdit(edit);
            pageItemPojo.setBindProperty("operatingTemperature");
            pageItemPojo.setTitleStr("操作温度:");
            pageItemPojo.setContentStr("");
            pageItemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));

            pageItemPojo.setUnitStr(LbStrUtil.getResStr(R.string.bl_temperature_unit));
            pageItemPojo.setInputType(1);
            pageItemPojo.setInputLength(Integer.MAX_VALUE);
            pageItemPojo.setInputLines(1);
            piList.add(pageItemPojo);
        }
        if (isParamNotLimit("designMedium", checkTypeText, rectifyGroupLayout)) {//设计介质
            AL_PIInputPojo<LaDeviceBase> pageItemPojo = new AL_PIInputPojo<>();
            pageItemPojo.setEdit(edit);
            pageItemPojo.setBindProperty("designMedium");
            pageItemPojo.setTitleStr("设计介质:");
            pageItemPojo.setContentStr("");
            pageItemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));

            pageItemPojo.setUnitStr("");
            pageItemPojo.setInputType(1);
            pageItemPojo.setInputLength(Integer.MAX_VALUE);
            pageItemPojo.setInputLines(1);
            piList.add(pageItemPojo);
        }
        if (isParamNotLimit("ductStandard", checkTypeText, rectifyGroupLayout)) {//管道规格
            AL_PIInputPojo<LaDeviceBase> pageItemPojo = new AL_PIInputPojo<>();
            pageItemPojo.setEdit(edit);
            pageItemPojo.setBindProperty("ductStandard");
            pageItemPojo.setTitleStr("管道规格:");
            pageItemPojo.setContentStr("");
            pageItemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));

            pageItemPojo.setUnitStr("");
            pageItemPojo.setInputType(1);
            pageItemPojo.setInputLength(Integer.MAX_VALUE);
            pageItemPojo.setInputLines(1);
            piList.add(pageItemPojo);
        }
        if (isParamNotLimit("ductTexture", checkTypeText, rectifyGroupLayout)) {//管道材质
            AL_PIInputPojo<LaDeviceBase> pageItemPojo = new AL_PIInputPojo<>();
            pageItemPojo.setEdit(edit);
            pageItemPojo.setBindProperty("ductTexture");
            pageItemPojo.setTitleStr("管道材质:");
            pageItemPojo.setContentStr("");
            pageItemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));

            pageItemPojo.setUnitStr("");
            pageItemPojo.setInputType(1);
            pageItemPojo.setInputLength(Integer.MAX_VALUE);
            pageItemPojo.setInputLines(1);
            piList.add(pageItemPojo);
        }
        if (isParamNotLimit("designUnit", checkTypeText, rectifyGroupLayout)) {//设计单位
            AL_PIInputPojo<LaDeviceBase> pageItemPojo = new AL_PIInputPojo<>();
            pageItemPojo.setEdit(edit);
            pageItemPojo.setBindProperty("designUnit");
            pageItemPojo.setTitleStr("设计单位:");
            pageItemPojo.setContentStr("");
            pageItemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));

            pageItemPojo.setUnitStr("");
            pageItemPojo.setInputType(1);
            pageItemPojo.setInputLength(Integer.MAX_VALUE);
            pageItemPojo.setInputLines(1);
            piList.add(pageItemPojo);
        }
        if (isParamNotLimit("designStandard", checkTypeText, rectifyGroupLayout)) {//设计规范
            AL_PIInputPojo<LaDeviceBase> pageItemPojo = new AL_PIInputPojo<>();
            pageItemPojo.setEdit(edit);
            pageItemPojo.setBindProperty("designStandard");
            pageItemPojo.setTitleStr("设计规范:");
            pageItemPojo.setContentStr("");
            pageItemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));

            pageItemPojo.setUnitStr("");
            pageItemPojo.setInputType(1);
            pageItemPojo.setInputLength(Integer.MAX_VALUE);
            pageItemPojo.setInputLines(1);
            piList.add(pageItemPojo);
        }
        if (isParamNotLimit("installCompany", checkTypeText, rectifyGroupLayout)) {//安装单位
            AL_PIInputPojo<LaDeviceBase> pageItemPojo = new AL_PIInputPojo<>();
            pageItemPojo.setEdit(edit);
            pageItemPojo.setBindProperty("installCompany");
            pageItemPojo.setTitleStr("安装单位:");
            pageItemPojo.setContentStr("");
            pageItemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));

            pageItemPojo.setUnitStr("");
            pageItemPojo.setInputType(1);
            pageItemPojo.setInputLength(Integer.MAX_VALUE);
            pageItemPojo.setInputLines(1);
            piList.add(pageItemPojo);
        }
        if (isParamNotLimit("installAcceptanceCheckStandard", checkTypeText, rectifyGroupLayout)) {//安装与验收规范
            AL_PIInputPojo<LaDeviceBase> pageItemPojo = new AL_PIInputPojo<>();
            pageItemPojo.setEdit(edit);
            pageItemPojo.setBindProperty("installAcceptanceCheckStandard");
            pageItemPojo.setTitleStr("安装与验收规范:");
            pageItemPojo.setContentStr("");
            pageItemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));

            pageItemPojo.setUnitStr("");
            pageItemPojo.setInputType(1);
            pageItemPojo.setInputLength(Integer.MAX_VALUE);
            pageItemPojo.setInputLines(1);
            piList.add(pageItemPojo);
        }
        if (isParamNotLimit("acceptanceCheckDate", checkTypeText, rectifyGroupLayout)) {//验收日期
            // Date items use a date picker type and set two formats instead of the input settings.
            AL_PIDatePojo<LaDeviceBase> pageItemPojo = new AL_PIDatePojo<>();
            pageItemPojo.setEdit(edit);
            pageItemPojo.setBindProperty("acceptanceCheckDate");
            pageItemPojo.setTitleStr("验收日期:");
            pageItemPojo.setContentStr("");
            pageItemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));

            pageItemPojo.setUnitStr("");
            // The display format drops the time: a 19-character value in "yyyy-MM-dd HH:mm:ss" is
            // shown as its first 10 characters in "yyyy-MM-dd". Both formats must stay in step
            // with how the bound date string is stored, or it will not parse.
            pageItemPojo.setShowDateFormat("yyyy-MM-dd");
            pageItemPojo.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            piList.add(pageItemPojo);
        }
        if (isParamNotLimit("putIntoUseDate", checkTypeText, rectifyGroupLayout)) {//投用日期
            // Uses the same display and value formats as the acceptance date, so the two dates are
            // shown and stored alike.
            AL_PIDatePojo<LaDeviceBase> pageItemPojo = new AL_PIDatePojo<>();
            pageItemPojo.setEdit(edit);
            pageItemPojo.setBindProperty("putIntoUseDate");
            pageItemPojo.setTitleStr("投用日期:");
            pageItemPojo.setContentStr("");
            pageItemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));

            pageItemPojo.setUnitStr("");
            pageItemPojo.setShowDateFormat("yyyy-MM-dd");
            pageItemPojo.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            piList.add(pageItemPojo);
        }
        if (isParamNotLimit("actualUseDate", checkTypeText, rectifyGroupLayout)) {//实际使用时间
            // Unlike the date items around it, this one is a free-text input, so it is typed in
            // and never picked or reformatted as a date.
            AL_PIInputPojo<LaDeviceBase> pageItemPojo = new AL_PIInputPojo<>();
            pageItemPojo.setEdit(edit);
            pageItemPojo.setBindProperty("actualUseDate");
            pageItemPojo.setTitleStr("实际使用时间:");
            pageItemPojo.setContentStr("");
            pageItemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));

            pageItemPojo.setUnitStr("");
            pageItemPojo.setInputType(1);
            pageItemPojo.setInputLength(Integer.MAX_VALUE);
            pageItemPojo.setInputLines(1);
            piList.add(pageItemPojo);
        }
        if (isParamNotLimit("ductLayingWay", checkTypeText, rectifyGroupLayout)) {//管道铺设方式
            AL_PIInputPojo<LaDeviceBase> pageItemPojo = new AL_PIInputPojo<>();
            pageItemPojo.setEdit(edit);
            pageItemPojo.setBindProperty("ductLayingWay");
            pageItemPojo.setTitleStr("管道铺设方式:");
            pageItemPojo.setContentStr("");
            pageItemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));

            pageItemPojo.setUnitStr("");
            pageItemPojo.setInputType(1);
            pageItemPojo.setInputLength(Integer.MAX_VALUE);
            pageItemPojo.setInputLines(1);
            piList.add(pageItemPojo);
        }
        if (isParamNotLimit("antisepticWay", checkTypeText, rectifyGroupLayout)) {//防腐方式
            AL_PIInputPojo<LaDeviceBase> pageItemPojo = new AL_PIInputPojo<>();
            pageItemPojo.setEdit(edit);
            pageItemPojo.setBindProperty("antisepticWay");
            pageItemPojo.setTitleStr("防腐方式:");
            pageItemPojo.setContentStr("");
            pageItemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));

            pageItemPojo.setUnitStr("");
            pageItemPojo.setInputType(1);
            pageItemPojo.setInputLength(Integer.MAX_VALUE);
            pageItemPojo.setInputLines(1);
            piList.add(pageItemPojo);
        }
        if (isParamNotLimit("layWay", checkTypeText, rectifyGroupLayout)) {//敷设方式
            AL_PIInputPojo<LaDeviceBase> pageItemPojo = new AL_PIInputPojo<>();
            pageItemPojo.setEdit(edit);
            pageItemPojo.setBindProperty("layWay");
            pageItemPojo.setTitleStr("敷设方式:");
            pageItemPojo.setContentStr("");
            pageItemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));

            pageItemPojo.setUnitStr("");
            pageItemPojo.setInputType(1);
            pageItemPojo.setInputLength(Integer.MAX_VALUE);
            pageItemPojo.setInputLines(1);
            piList.add(pageItemPojo);
        }
        if (isParamNotLimit("insulationMaterial", checkTypeText, rectifyGroupLayout)) {//绝热层材料
            AL_PIInputPojo<LaDeviceBase> pageItemPojo = new AL_PIInputPojo<>();
            pageItemPojo.setEdit(edit);
            pageItemPojo.setBindProperty("insulationMaterial");
            pageItemPojo.setTitleStr("绝热层材料:");
            pageItemPojo.setContentStr("");
            pageItemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));

            pageItemPojo.setUnitStr("");
            pageItemPojo.setInputType(1);
            pageItemPojo.setInputLength(Integer.MAX_VALUE);
            pageItemPojo.setInputLines(1);
            piList.add(pageItemPojo);
        }
        if (isParamNotLimit("insulationThickness", checkTypeText, rectifyGroupLayout)) {//绝热层厚度
            AL_PIInputPojo<LaDeviceBase> pageItemPojo = new AL_PIInputPojo<>();
            pageItemPojo.setEdit(edit);
            pageItemPojo.setBindProperty("insulationThickness");
            pageItemPojo.setTitleStr("绝热层厚度:");
            pageItemPojo.setContentStr("");
            pageItemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));

            pageItemPojo.setUnitStr("");
            pageItemPojo.setInputType(1);
            pageItemPojo.setInputLength(Integer.MAX_VALUE);
            pageItemPojo.setInputLines(1);
            piList.add(pageItemPojo);
        }
        if (isParamNotLimit("corrosionAllowance", checkTypeText, rectifyGroupLayout)) {//腐蚀裕量
            AL_PIInputPojo<LaDeviceBase> pageItemPojo = new AL_PIInputPojo<>();
            pageItemPojo.setEdit(edit);
            pageItemPojo.setBindProperty("corrosionAllowance");
            pageItemPojo.setTitleStr("腐蚀裕量:");
            pageItemPojo.setContentStr("");
            pageItemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));

            pageItemPojo.setUnitStr("");
            pageItemPojo.setInputType(1);
            pageItemPojo.setInputLength(Integer.MAX_VALUE);
            pageItemPojo.setInputLines(1);
            piList.add(pageItemPojo);
        }
        if (isParamNotLimit("transmissionMedium", checkTypeText, rectifyGroupLayout)) {//输送介质
            // Second dictionary-backed choice; it follows the same chooseType and level as the
            // pipe level item but points at its own dictionary type.
            AL_PIChoosePojo<LaDeviceBase> pageItemPojo = new AL_PIChoosePojo<>();
            pageItemPojo.setEdit(edit);
            pageItemPojo.setBindProperty("transmissionMedium");
            pageItemPojo.setTitleStr("输送介质:");
            pageItemPojo.setContentStr("");
            pageItemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));

            pageItemPojo.setUnitStr("");
            pageItemPojo.setChooseType(1);
            pageItemPojo.setBindDictDataType("transmission_medium");
            pageItemPojo.setBindDictDataLevel("2");
            piList.add(pageItemPojo);
        }
        if (isParamNotLimit("ductTextureNo", checkTypeText, rectifyGroupLayout)) {//管子材料牌号
            AL_PIInputPojo<LaDeviceBase> pageItemPojo = new AL_PIInputPojo<>();
            pageItemPojo.setEdit(edit);
            pageItemPojo.setBindProperty("ductTextureNo");
            pageItemPojo.setTitleStr("管子材料牌号:");
            pageItemPojo.setContentStr("");
            pageItemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));

            pageItemPojo.setUnitStr("");
            pageItemPojo.setInputType(1);
            pageItemPojo.setInputLength(Integer.MAX_VALUE);
            pageItemPojo.setInputLines(1);
            piList.add(pageItemPojo);
        }
        if (isParamNotLimit("lastCheckDate", checkTypeText, rectifyGroupLayout)) {//上次检验日期
            // Same date formats as the other date items in this method.
            AL_PIDatePojo<LaDeviceBase> pageItemPojo = new AL_PIDatePojo<>();
            pageItemPojo.setEdit(edit);
            pageItemPojo.setBindProperty("lastCheckDate");
            pageItemPojo.setTitleStr("上次检验日期:");
            pageItemPojo.setContentStr("");
            pageItemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));

            pageItemPojo.setUnitStr("");
            pageItemPojo.setShowDateFormat("yyyy-MM-dd");
            pageItemPojo.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            piList.add(pageItemPojo);
        }
        if (isParamNotLimit("lastCheckReportNo", checkTypeText, rectifyGroupLayout)) {//上次定期检验报告编号
            AL_PIInputPojo<LaDeviceBase> pageItemPojo = new AL_PIInputPojo<>();
            pageItemPojo.setEdit(edit);
            pageItemPojo.setBindProperty("lastCheckReportNo");
            pageItemPojo.setTitleStr("上次定期检验报告编号:");
            pageItemPojo.setContentStr("");
            pageItemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));

            pageItemPojo.setUnitStr("");
            pageItemPojo.setInputType(1);
            pageItemPojo.setInputLength(Integer.MAX_VALUE);
            pageItemPojo.setInputLines(1);
            piList.add(pageItemPojo);
        }

        // The returned list may be empty if every check fails and both helper builders return
        // nothing; callers should not assume any fixed item is present or sits at a fixed index.
        return piList;
    }

}
