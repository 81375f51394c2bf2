package com.project.bmp_z_comm.util;

import android.text.InputType;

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
import com.project.zz_applibrary.pojo.pageItem.AL_PIInputMulPojo;
import static com.project.zz_baselibrary.common.util.LbStrUtil.getResStr;
import static com.project.zz_baselibrary.common.util.LbStrUtil.isBlank;
import static com.project.zz_baselibrary.common.util.LbStrUtil.isInMergeStr;
import static com.project.zz_baselibrary.common.util.LbStrUtil.isNotBlank;

/**
 * Static builders of page-item lists for the device detail page. Each item binds one LaDeviceBase
 * property by name, and the same name decides whether the item is built at all.
 */
public class DevicePiUtil implements Serializable {
    /**
     * Builds the shared base fields. Each field is added only when isParamNotLimit accepts its key
     * for the given checkType and rectifyParams, so the length of the list varies with
     * those two values.
     */
    private static final List<AL_PageItemPojo<LaDeviceBase>> initDeviceDetailManagePiListBase(boolean edit, int deviceSpecies, String checkType, String rectifyParams) {
        //设备管理-基础属性
        List<AL_PageItemPojo<LaDeviceBase>> list = new ArrayList<>();
        //使用单位
        if (isParamNotLimit("useCompany", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            // The single edit flag from the caller is applied to every item, so all fields in the
            // list are either editable or read-only together.
            item.setEdit(edit);
            // The key passed to isParamNotLimit and the one passed to setBindProperty are the same
            // literal in every block here. When renaming a field, change both, or the filter and
            // the binding will refer to different properties.
            item.setBindProperty("useCompany");
            item.setTitleStr("使用单位:");
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            item.setUnitStr("");
            item.setInputType(InputType.TYPE_CLASS_TEXT);
            // Integer.MAX_VALUE is the largest int, so the item itself sets no practical length
            // cap. Every text input in this class uses the same value.
            item.setInputLength(Integer.MAX_VALUE);
            item.setInputLines(1);
            list.add(item);
        }
        //使用单位编码
        if (isParamNotLimit("useCompanyNo", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(edit);
            item.setBindProperty("useCompanyNo");
            item.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_use_company_code_tips));
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            item.setUnitStr("");
            item.setInputType(InputType.TYPE_CLASS_TEXT);
            item.setInputLength(Integer.MAX_VALUE);
            item.setInputLines(1);
            list.add(item);
        }
        //受检单位联系电话
        if (isParamNotLimit("propertyLinkTel", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(edit);
            item.setBindProperty("propertyLinkTel");
            item.setTitleStr("受检单位联系电话:");
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            item.setUnitStr("");
            item.setInputType(InputType.TYPE_CLASS_PHONE);
            item.setInputLength(Integer.MAX_VALUE);
            item.setInputLines(1);
            list.add(item);
        }
        //安全管理人
        if (isParamNotLimit("safeManager", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(edit);
            item.setBindProperty("safeManager");
            item.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_safety_manage_person_tips));
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            item.setUnitStr("");
            item.setInputType(InputType.TYPE_CLASS_TEXT);
            item.setInputLength(Integer.MAX_VALUE);
            item.setInputLines(1);
            list.add(item);
        }
        //安全管理人电话
        if (isParamNotLimit("safeManagerTel", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(edit);
            item.setBindProperty("safeManagerTel");
            item.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_safety_manage_tel_tips));
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            item.setUnitStr("");
            item.setInputType(InputType.TYPE_CLASS_TEXT);
            item.setInputLength(Integer.MAX_VALUE);
            item.setInputLines(1);
            list.add(item);
        }
        //邮政编码
        if (isParamNotLimit("unitPost", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(edit);
            item.setBindProperty("unitPost");
            item.setTitleStr("邮政编码:");
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            item.setUnitStr("");
            item.setInputType(InputType.TYPE_CLASS_TEXT);
            item.setInputLength(Integer.MAX_VALUE);
            item.setInputLines(1);
            list.add(item);
        }
        //设备代码
        if (isParamNotLimit("deviceCode", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(edit);
            item.setBindProperty("deviceCode");
            item.setTitleStr("设备代码:");
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            item.setUnitStr("");
            item.setInputType(InputType.TYPE_CLASS_TEXT);
            item.setInputLength(Integer.MAX_VALUE);
            item.setInputLines(1);
            list.add(item);
        }
        //设备种类
        if (isParamNotLimit("deviceType", checkType, rectifyParams)) {
            // A single-choice item bound to the device_type dictionary at level "2". Its hint uses
            // the choose string rather than the input string.
            AL_PIChoosePojo<LaDeviceBase> item = new AL_PIChoosePojo<>();
            item.setEdit(edit);
            item.setBindProperty("deviceType");
            item.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_device_type_tips));
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            item.setUnitStr("");
            item.setMultipleChoose(false);
            item.setNotNullChange(true);
            item.setChooseType(1);
            item.setBindDictDataType("device_type");
            item.setBindDictDataLevel("2");
            // deviceSpecies is only used here, to narrow the device_type dictionary. The int
            // becomes its decimal string, so 3 gives "3".
            item.setBindDictDataDeviceSpecies("" + deviceSpecies);
            list.add(item);
        }
        //设备品种
        if (isParamNotLimit("deviceVariety", checkType, rectifyParams)) {
            AL_PIChoosePojo<LaDeviceBase> item = new AL_PIChoosePojo<>();
            item.setEdit(edit);
            // Unlike deviceType, this chooser sets useValueName and binds no dictionary type,
            // level or species.
            item.setUseValueName(true);
            item.setBindProperty("deviceVariety");
            item.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_device_varieties_tips));
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            item.setUnitStr("");
            item.setMultipleChoose(false);
            item.setNotNullChange(true);
            item.setChooseType(1);
            list.add(item);
        }
        //使用登记证号
        if (isParamNotLimit("useRegisterNo", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(edit);
            item.setBindProperty("useRegisterNo");
            item.setTitleStr("使用登记证号:");
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            item.setUnitStr("");
            item.setInputType(InputType.TYPE_CLASS_TEXT);
            item.setInputLength(Integer.MAX_VALUE);
            item.setInputLines(1);
            list.add(item);
        }
        // Items are created new on every call, so callers can change them without affecting later
        // calls.
        return list;
    }

    /**
     * Builds the full device-detail field list for a device of the given species. The result is a
     * new list on each call. If isParamNotLimit rejects every key, it is empty, never null.
     */
    public static final List<AL_PageItemPojo<LaDeviceBase>> initDeviceDetailManagePiListBoi(boolean edit, int deviceSpecies, String checkType, String rectifyParams) {
        List<AL_PageItemPojo<LaDeviceBase>> list = new ArrayList<>();
        // Order matters: base fields come first, then the register fields, then the fields added
        // below, so reordering these two calls reorders the page.
        list.addAll(initDeviceDetailManagePiListBase(edit, deviceSpecies, checkType, rectifyParams));
        list.addAll(initDeviceDetailManagePiListBp(edit, deviceSpecies, checkType, rectifyParams));
        //设备名称
        if (isParamNotLimit("deviceName", checkType, rectifyParams)) {
            // Fields from here on exist only in this list, not in the base or register lists.
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(edit);
            item.setBindProperty("deviceName");
            item.setTitleStr("设备名称:");
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            item.setUnitStr("");
            item.setInputType(InputType.TYPE_CLASS_TEXT);
            item.setInputLength(Integer.MAX_VALUE);
            item.setInputLines(1);
            list.add(item);
        }
        //产品编号
        if (isParamNotLimit("productNo", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(edit);
            item.setBindProperty("productNo");
            item.setTitleStr("产品编号:");
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            item.setUnitStr("");
            item.setInputType(InputType.TYPE_CLASS_TEXT);
            item.setInputLength(Integer.MAX_VALUE);
            item.setInputLines(1);
            list.add(item);
        }
        //设备使用地址
        if (isParamNotLimit("useAddr", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(edit);
            item.setBindProperty("useAddr");
            item.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_device_use_addr_tips));
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            item.setUnitStr("");
            item.setInputType(InputType.TYPE_CLASS_TEXT);
            item.setInputLength(Integer.MAX_VALUE);
            item.setInputLines(1);
            list.add(item);
        }
        //制造单位
        if (isParamNotLimit("producer", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(edit);
            item.setBindProperty("producer");
            item.setTitleStr("制造单位:");
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            item.setUnitStr("");
            item.setInputType(InputType.TYPE_CLASS_TEXT);
            item.setInputLength(Integer.MAX_VALUE);
            item.setInputLines(1);
            list.add(item);
        }
        //制造日期
        if (isParamNotLimit("producerDate", checkType, rectifyParams)) {
            // Date items carry a display format and a value format instead of an input type,
            // length and line count.
            AL_PIDatePojo<LaDeviceBase> item = new AL_PIDatePojo<>();
            item.setEdit(edit);
            item.setBindProperty("producerDate");
            item.setTitleStr("制造日期:");
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            item.setUnitStr("");
            // The date is shown without a time part. The bound value uses the longer pattern with
            // hours, minutes and seconds, so shown and stored text differ in length: 10 characters
            // against 19.
            item.setShowDateFormat("yyyy-MM-dd");
            item.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            list.add(item);
        }
        //上次检验日期
        if (isParamNotLimit("lastCheckDate", checkType, rectifyParams)) {
            AL_PIDatePojo<LaDeviceBase> item = new AL_PIDatePojo<>();
            item.setEdit(edit);
            item.setBindProperty("lastCheckDate");
            item.setTitleStr("上次检验日期:");
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            item.setUnitStr("");
            // Same format pair as producerDate. Keep the two date fields consistent if either
            // pattern changes.
            item.setShowDateFormat("yyyy-MM-dd");
            item.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            list.add(item);
        }
        return list;
    }

    /**
     * Builds the register-related fields. Like the other builders, it filters each field through
     * isParamNotLimit and returns a fresh list that may be empty.
     */
    private static final List<AL_PageItemPojo<LaDeviceBase>> initDeviceDetailManagePiListBp(boolean edit, int deviceSpecies, String checkType, String rectifyParams) {
        List<AL_PageItemPojo<LaDeviceBase>> list = new ArrayList<>();
        //登记机关
        if (isParamNotLimit("registerOrg", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(edit);
            item.setBindProperty("registerOrg");
            item.setTitleStr("登记机关:");
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            item.setUnitStr("");
            item.setInputType(InputType.TYPE_CLASS_TEXT);
            item.setInputLength(Integer.MAX_VALUE);
            item.setInputLines(1);
            list.add(item);
        }
        //单位内编号
        if (isParamNotLimit("inCompanyNo", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(edit);
            item.setBindProperty("inCompanyNo");
            item.setTitleStr("单位内编号:");
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            item.setUnitStr("");
            item.setInputType(InputType.TYPE_CLASS_TEXT);
            item.setInputLength(Integer.MAX_VALUE);
            item.setInputLines(1);
            list.add(item);
        }
        //设备注册代码
        if (isParamNotLimit("deviceRegCode", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(edit);
            item.setBindProperty("deviceRegCode");
            item.setTitleStr("设备注册代码:");
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            item.setUnitStr("");
            item.setInputType(InputType.TYPE_CLASS_TEXT);
            item.setInputLength(Integer.MAX_VALUE);
            item.setInputLines(1);
            list.add(item);
        }
        // The list holds at most three items, in the order registerOrg, inCompanyNo,
        // deviceRegCode, minus any rejected by isParamNotLimit.
        return list;
    }


    /**
     * Builds the base device detail items, then adds one input or date item for each
     * optional device parameter that isParamNotLimit allows.
     */
    public static final List<AL_PageItemPojo<LaDeviceBase>> initDeviceDetailManagePiListFc(boolean edit,int deviceSpecies, String checkType,String rectifyParams) {
        // A new list is made on every call, so the caller owns it and can add or reorder items
        // without affecting later calls. It is never null. When isParamNotLimit rejects every key,
        // it holds just the base items.
        List<AL_PageItemPojo<LaDeviceBase>> items = new ArrayList<>();
        // Base items go in first, so every optional item below always comes after them. The
        // optional items then follow the fixed order of the checks in this method. Moving a block
        // moves its item in the returned list.
        items.addAll(initDeviceDetailManagePiListBase(edit, deviceSpecies, checkType, rectifyParams));
        //型号
        if(isParamNotLimit("model",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            // edit is the only switch, and every item built here gets the same value.
            // No single field can be read-only while the others are editable.
            item.setEdit(edit);
            item.setBindProperty("model");
            item.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_model_no_tips));
            // Content starts empty; nothing in this method fills it from a device.
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            item.setUnitStr("");
            // Plain text keyboard. Most items below use it, even where the label suggests a
            // measurement, so this setting does not limit them to digits.
            item.setInputType(InputType.TYPE_CLASS_TEXT);
            // Integer.MAX_VALUE sets no practical cap on typed length. Every input item in this
            // method uses the same value.
            item.setInputLength(Integer.MAX_VALUE);
            // One input line per item. Every input item in this method uses the same value.
            item.setInputLines(1);
            items.add(item);
        }
        //出厂编号
        if(isParamNotLimit("productNo",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(edit);
            item.setBindProperty("productNo");
            item.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_product_no_tips));
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            item.setUnitStr("");
            item.setInputType(InputType.TYPE_CLASS_TEXT);
            item.setInputLength(Integer.MAX_VALUE);
            item.setInputLines(1);
            items.add(item);
        }
        //内部编号
        if(isParamNotLimit("inCompanyNo",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(edit);
            item.setBindProperty("inCompanyNo");
            item.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_in_company_no_tips));
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            item.setUnitStr("");
            item.setInputType(InputType.TYPE_CLASS_TEXT);
            item.setInputLength(Integer.MAX_VALUE);
            item.setInputLines(1);
            items.add(item);
        }

        //设备注册代码
        if(isParamNotLimit("deviceRegCode",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(edit);
            item.setBindProperty("deviceRegCode");
            // This title is a literal string, not a resource lookup, so it does not change with
            // the app's string resources. Most titles from here on follow the same pattern; only
            // some use getResStr.
            item.setTitleStr("设备注册代码:");
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            item.setUnitStr("");
            item.setInputType(InputType.TYPE_CLASS_TEXT);
            item.setInputLength(Integer.MAX_VALUE);
            item.setInputLines(1);
            items.add(item);
        }
        //制造单位
        if(isParamNotLimit("producer",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(edit);
            item.setBindProperty("producer");
            item.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_manufacture_unit_tips));
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            item.setUnitStr("");
            item.setInputType(InputType.TYPE_CLASS_TEXT);
            item.setInputLength(Integer.MAX_VALUE);
            item.setInputLines(1);
            items.add(item);
        }

        //制造日期
        if(isParamNotLimit("productDate",checkType,rectifyParams)){
            // A date item instead of a text input. The value is picked rather than typed, which is
            // why the choose hint is used instead of the input hint.
            AL_PIDatePojo<LaDeviceBase> item = new AL_PIDatePojo<>();
            item.setEdit(edit);
            item.setBindProperty("productDate");
            // A second property name, productDateType, is set next to the bound one. No other item
            // here sets a help property.
            item.setHelpProperty("productDateType");
            item.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_manufacture_date_tips));
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            item.setUnitStr("");
            // The display and value formats differ on purpose in length. A value written with the
            // second pattern is 19 characters, and shown with the first it is 10, so hours,
            // minutes and seconds are kept in the value but left off the screen.
            item.setShowDateFormat("yyyy-MM-dd");
            item.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            items.add(item);
        }

        //委托单位
        if(isParamNotLimit("entrustingUnit",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(edit);
            item.setBindProperty("entrustingUnit");
            item.setTitleStr("委托单位:");
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            item.setUnitStr("");
            item.setInputType(InputType.TYPE_CLASS_TEXT);
            item.setInputLength(Integer.MAX_VALUE);
            item.setInputLines(1);
            items.add(item);
        }

        //登记机关
        if(isParamNotLimit("registerOrg",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(edit);
            item.setBindProperty("registerOrg");
            item.setTitleStr("登记机关:");
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            item.setUnitStr("");
            item.setInputType(InputType.TYPE_CLASS_TEXT);
            item.setInputLength(Integer.MAX_VALUE);
            item.setInputLines(1);
            items.add(item);
        }


        //使用地点
        if(isParamNotLimit("useAddr",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(edit);
            item.setBindProperty("useAddr");
            item.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_device_use_addr_tips));
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            item.setUnitStr("");
            item.setInputType(InputType.TYPE_CLASS_TEXT);
            item.setInputLength(Integer.MAX_VALUE);
            item.setInputLines(1);
            items.add(item);
        }
        //产品名称
        if(isParamNotLimit("deviceName",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(edit);
            item.setBindProperty("deviceName");
            item.setTitleStr("产品名称:");
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            item.setUnitStr("");
            item.setInputType(InputType.TYPE_CLASS_TEXT);
            item.setInputLength(Integer.MAX_VALUE);
            item.setInputLines(1);
            items.add(item);
        }
        //车牌编号
        if(isParamNotLimit("licensePlateNumber",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(edit);
            item.setBindProperty("licensePlateNumber");
            item.setTitleStr("车牌编号:");
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            item.setUnitStr("");
            item.setInputType(InputType.TYPE_CLASS_TEXT);
            item.setInputLength(Integer.MAX_VALUE);
            item.setInputLines(1);
            items.add(item);
        }
        //改造单位名称
        if(isParamNotLimit("remakeCompanyName",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(edit);
            item.setBindProperty("remakeCompanyName");
            item.setTitleStr("改造单位名称:");
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            item.setUnitStr("");
            item.setInputType(InputType.TYPE_CLASS_TEXT);
            item.setInputLength(Integer.MAX_VALUE);
            item.setInputLines(1);
            items.add(item);
        }
        //额定起重量
        if(isParamNotLimit("ratedLiftWeight",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(edit);
            item.setBindProperty("ratedLiftWeight");
            item.setTitleStr("额定起重量:");
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            // This is the only item given a unit. Every other item passes an empty unit string.
            item.setUnitStr(LbStrUtil.getResStr(R.string.bl_unit_kg));
            // Numeric keyboard with the decimal flag, so fractional weights can be entered. The
            // signed flag is not set, so no minus key is offered.
            item.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            item.setInputLength(Integer.MAX_VALUE);
            item.setInputLines(1);
            items.add(item);
        }
        //动力方式
        if(isParamNotLimit("powerMode",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(edit);
            item.setBindProperty("powerMode");
            item.setTitleStr("动力方式:");
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            item.setUnitStr("");
            item.setInputType(InputType.TYPE_CLASS_TEXT);
            item.setInputLength(Integer.MAX_VALUE);
            item.setInputLines(1);
            items.add(item);
        }
        //空载最大起升高度
        if(isParamNotLimit("maxLiftingHeightNoload",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(edit);
            item.setBindProperty("maxLiftingHeightNoload");
            // Entered with the text keyboard, unlike the number items, so any characters are
            // accepted for this height value.
            item.setTitleStr("空载最大起升高度:");
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            item.setUnitStr("");
            item.setInputType(InputType.TYPE_CLASS_TEXT);
            item.setInputLength(Integer.MAX_VALUE);
            item.setInputLines(1);
            items.add(item);
        }

        //车架编号
        if(isParamNotLimit("frameNumber",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(edit);
            item.setBindProperty("frameNumber");
            item.setTitleStr("车架编号:");
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            item.setUnitStr("");
            item.setInputType(InputType.TYPE_CLASS_TEXT);
            item.setInputLength(Integer.MAX_VALUE);
            item.setInputLines(1);
            items.add(item);
        }
        //发动机(行走电机)编号
        if(isParamNotLimit("engineNumber",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(edit);
            item.setBindProperty("engineNumber");
            item.setTitleStr("发动机(行走电机)编号:");
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            item.setUnitStr("");
            item.setInputType(InputType.TYPE_CLASS_TEXT);
            item.setInputLength(Integer.MAX_VALUE);
            item.setInputLines(1);
            items.add(item);
        }
        //传动方式
        if(isParamNotLimit("transmissionMode",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(edit);
            item.setBindProperty("transmissionMode");
            item.setTitleStr("传动方式:");
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            item.setUnitStr("");
            item.setInputType(InputType.TYPE_CLASS_TEXT);
            item.setInputLength(Integer.MAX_VALUE);
            item.setInputLines(1);
            items.add(item);
        }
        //车架结构
        if(isParamNotLimit("frameStructure",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(edit);
            item.setBindProperty("frameStructure");
            item.setTitleStr("车架结构:");
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            item.setUnitStr("");
            item.setInputType(InputType.TYPE_CLASS_TEXT);
            item.setInputLength(Integer.MAX_VALUE);
            item.setInputLines(1);
            items.add(item);
        }
        //自重
        if(isParamNotLimit("deadLoad",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(edit);
            item.setBindProperty("deadLoad");
            item.setTitleStr("自重:");
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            item.setUnitStr("");
            item.setInputType(InputType.TYPE_CLASS_TEXT);
            item.setInputLength(Integer.MAX_VALUE);
            item.setInputLines(1);
            items.add(item);
        }

        //驾驶方式
        if(isParamNotLimit("drivingMode",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(edit);
            item.setBindProperty("drivingMode");
            item.setTitleStr("驾驶方式:");
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            item.setUnitStr("");
            item.setInputType(InputType.TYPE_CLASS_TEXT);
            item.setInputLength(Integer.MAX_VALUE);
            item.setInputLines(1);
            items.add(item);
        }
        //空载最大运行速度
        if(isParamNotLimit("maxRunSpeedNoload",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(edit);
            item.setBindProperty("maxRunSpeedNoload");
            item.setTitleStr("空载最大运行速度:");
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            item.setUnitStr("");
            item.setInputType(InputType.TYPE_CLASS_TEXT);
            item.setInputLength(Integer.MAX_VALUE);
            item.setInputLines(1);
            items.add(item);
        }

        //设备保护级别
        if(isParamNotLimit("protectLevel",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(edit);
            item.setBindProperty("protectLevel");
            item.setTitleStr("设备保护级别:");
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            item.setUnitStr("");
            item.setInputType(InputType.TYPE_CLASS_TEXT);
            item.setInputLength(Integer.MAX_VALUE);
            item.setInputLines(1);
            items.add(item);
        }
        //气体/粉尘组别
        if(isParamNotLimit("gasClass",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(edit);
            item.setBindProperty("gasClass");
            item.setTitleStr("气体/粉尘组别:");
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            item.setUnitStr("");
            item.setInputType(InputType.TYPE_CLASS_TEXT);
            item.setInputLength(Integer.MAX_VALUE);
            item.setInputLines(1);
            items.add(item);
        }



        //温度组别
        if(isParamNotLimit("temperatureClass",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(edit);
            item.setBindProperty("temperatureClass");
            item.setTitleStr("温度组别:");
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            item.setUnitStr("");
            item.setInputType(InputType.TYPE_CLASS_TEXT);
            item.setInputLength(Integer.MAX_VALUE);
            item.setInputLines(1);
            items.add(item);
        }




        //额定载客人数
        if(isParamNotLimit("ratedCapacity",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(edit);
            item.setBindProperty("ratedCapacity");
            item.setTitleStr("额定载客人数:");
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            item.setUnitStr("");
            // Numeric keyboard with the signed flag but no decimal flag: whole numbers with an
            // optional leading minus. The three train count items below use the same combination.
            item.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
            item.setInputLength(Integer.MAX_VALUE);
            item.setInputLines(1);
            items.add(item);
        }

        //最大行驶坡度
        if(isParamNotLimit("maxDrivingSlope",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(edit);
            item.setBindProperty("maxDrivingSlope");
            item.setTitleStr("最大行驶坡度:");
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            item.setUnitStr("");
            item.setInputType(InputType.TYPE_CLASS_TEXT);
            item.setInputLength(Integer.MAX_VALUE);
            item.setInputLines(1);
            items.add(item);
        }


        //轴距
        if(isParamNotLimit("wheelBase",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(edit);
            item.setBindProperty("wheelBase");
            item.setTitleStr("轴距:");
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            item.setUnitStr("");
            item.setInputType(InputType.TYPE_CLASS_TEXT);
            item.setInputLength(Integer.MAX_VALUE);
            item.setInputLines(1);
            items.add(item);
        }
        //轮距(前)
        if(isParamNotLimit("frontTread",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(edit);
            item.setBindProperty("frontTread");
            item.setTitleStr("轮距(前):");
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            item.setUnitStr("");
            item.setInputType(InputType.TYPE_CLASS_TEXT);
            item.setInputLength(Integer.MAX_VALUE);
            item.setInputLines(1);
            items.add(item);
        }
        //轮距(后)
        if(isParamNotLimit("rearTread",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(edit);
            item.setBindProperty("rearTread");
            item.setTitleStr("轮距(后):");
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            item.setUnitStr("");
            item.setInputType(InputType.TYPE_CLASS_TEXT);
            item.setInputLength(Integer.MAX_VALUE);
            item.setInputLines(1);
            items.add(item);
        }


        //最大运行速度
        if(isParamNotLimit("maxRunSpeed",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(edit);
            item.setBindProperty("maxRunSpeed");
            item.setTitleStr("最大运行速度:");
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            item.setUnitStr("");
            item.setInputType(InputType.TYPE_CLASS_TEXT);
            item.setInputLength(Integer.MAX_VALUE);
            item.setInputLines(1);
            items.add(item);
        }


        //整车整备质量
        if(isParamNotLimit("vehicleCurbWeight",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(edit);
            item.setBindProperty("vehicleCurbWeight");
            item.setTitleStr("整车整备质量:");
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            item.setUnitStr("");
            item.setInputType(InputType.TYPE_CLASS_TEXT);
            item.setInputLength(Integer.MAX_VALUE);
            item.setInputLines(1);
            items.add(item);
        }

        //观光列车车厢数
        if(isParamNotLimit("trainCarriageNumber",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(edit);
            item.setBindProperty("trainCarriageNumber");
            item.setTitleStr("观光列车车厢数:");
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            item.setUnitStr("");
            item.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
            item.setInputLength(Integer.MAX_VALUE);
            item.setInputLines(1);
            items.add(item);
        }

        //观光列车每节车厢座位数
        if(isParamNotLimit("trainCarriageSeatsNumber",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(edit);
            item.setBindProperty("trainCarriageSeatsNumber");
            item.setTitleStr("观光列车每节车厢座位数:");
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            item.setUnitStr("");
            item.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
            item.setInputLength(Integer.MAX_VALUE);
            item.setInputLines(1);
            items.add(item);
        }

        //观光列车牵引车头座位数
        if(isParamNotLimit("trainTractorSeatsNumber",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(edit);
            item.setBindProperty("trainTractorSeatsNumber");
            item.setTitleStr("观光列车牵引车头座位数:");
            item.setContentStr("");
            item.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            item.setUnitStr("");
            item.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
            item.setInputLength(Integer.MAX_VALUE);
            item.setInputLines(1);
            items.add(item);
        }

        // Items are returned in build order and are not deduplicated. A key that also appears
        // among the base items would be listed twice.
        return items;
    }

    /**
     * 获取 电梯 设备详情 管理组件列表
     */
    public final static List<AL_PageItemPojo<LaDeviceBase>> initDeviceDetailManagePiListLfn(boolean isEdit, int deviceSpecies, String checkType, String rectifyParams) {
        // 主数据
        List<AL_PageItemPojo<LaDeviceBase>> dataList = new ArrayList<>();
        // Base items come first, and every block below appends after them in code order, so moving
        // a block moves its position in the returned list. deviceSpecies is used only by this call;
        // the blocks below are picked by their keys alone. addAll throws a NullPointerException if
        // the base call returns null.
        dataList.addAll(initDeviceDetailManagePiListBase(isEdit, deviceSpecies, checkType, rectifyParams));
      //电梯
        //产品编号
        if (isParamNotLimit("bmp_device_hide_02", checkType, rectifyParams)) {
            // Each block follows one pattern: the item is built and appended only when
            // isParamNotLimit returns true for the block's key, with checkType and rectifyParams forwarded
            // unchanged. A false result adds nothing, not even a placeholder, so every later item
            // moves up one position. The key and the bound property are separate strings even
            // where they match, as with deviceRegCode, so changing one does not change the other.
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            // isEdit is passed to every item, including the three children of the floor, station
            // and door group, so all items from one call share the same edit state.
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("productNo");
            inputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_product_no_tips));
            // Every item starts with an empty content string. The unit stays empty unless a unit
            // resource or literal is set.
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            // Four input type codes appear in this method: 1, 2, 8194 and 4098. Each block sets
            // its code directly rather than through a shared constant, so changing the input type
            // of a kind of field means editing every block that uses it.
            inputPojo.setInputType(1);
            // Integer.MAX_VALUE is the largest int, so this call sets no smaller length limit.
            // Every text and number input in this method passes the same value.
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //设备注册代码
        if (isParamNotLimit("deviceRegCode", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("deviceRegCode");
            // This title is a literal string, not a resource, so it does not follow the app's
            // locale the way the resource titles do.
            inputPojo.setTitleStr("设备注册代码:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(1);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //设备识别码
        if (isParamNotLimit("deviceNumber", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("deviceNumber");
            inputPojo.setTitleStr("设备识别码:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(1);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //执行标准
        if (isParamNotLimit("bmp_adui_executive_standard_layout", checkType, rectifyParams)) {
            AL_PIChoosePojo<LaDeviceBase> choosePojo = new AL_PIChoosePojo<>();
            choosePojo.setEdit(isEdit);
            // Only this chooser sets useValueName to true. Several chooseType 3 items set it to
            // false, and the remaining choosers leave it unset. This item also names no dictionary
            // type, unlike the other choosers, and turns on filtering.
            choosePojo.setUseValueName(true);
            choosePojo.setBindProperty("executiveStandard");
            choosePojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_executive_standard_tips));
            choosePojo.setContentStr("");
            choosePojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            choosePojo.setUnitStr("");
            choosePojo.setChooseType(1);
            choosePojo.setFilter(true);
            dataList.add(choosePojo);
        }
        //制造日期
        if (isParamNotLimit("bmp_adui_manufacture_date_layout", checkType, rectifyParams)) {
            AL_PIDatePojo<LaDeviceBase> datePojo = new AL_PIDatePojo<>();
            datePojo.setEdit(isEdit);
            datePojo.setBindProperty("productDate");
            // Some date items pass a helper property next to the bound date, as productDate does
            // here with productDateType. majorRepairDate and lastInspectionDate pass none.
            datePojo.setHelpProperty("productDateType");
            datePojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_manufacture_date_tips));
            datePojo.setContentStr("");
            datePojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            datePojo.setUnitStr("");
            // Only year, month and day are shown, while the value pattern adds hours, minutes and
            // seconds. A shown string is therefore 10 characters long and a value string 19. Every
            // date item in this method uses this same pair of patterns.
            datePojo.setShowDateFormat("yyyy-MM-dd");
            datePojo.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            dataList.add(datePojo);
        }
        //监察检验日期
        if (isParamNotLimit("bmp_adui_supervision_check_date_layout", checkType, rectifyParams)) {
            AL_PIDatePojo<LaDeviceBase> datePojo = new AL_PIDatePojo<>();
            datePojo.setEdit(isEdit);
            datePojo.setBindProperty("supervisionCheckDate");
            datePojo.setHelpProperty("supervisionCheckType");
            datePojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_supervision_check_date_tips));
            datePojo.setContentStr("");
            datePojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            datePojo.setUnitStr("");
            datePojo.setShowDateFormat("yyyy-MM-dd");
            datePojo.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            dataList.add(datePojo);
        }
        //监察检验类型
        if (isParamNotLimit("bmp_adui_supervision_check_type_layout", checkType, rectifyParams)) {
            AL_PIChoosePojo<LaDeviceBase> choosePojo = new AL_PIChoosePojo<>();
            choosePojo.setEdit(isEdit);
            choosePojo.setBindProperty("supervisionCheckDateType");
            choosePojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_supervision_check_type_tips));
            choosePojo.setContentStr("");
            choosePojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            choosePojo.setUnitStr("");
            choosePojo.setChooseType(1);
            // Dictionary-backed choosers name their dictionary type and always use level "2" in
            // this method.
            choosePojo.setBindDictDataType("supervision_check_date_type");
            choosePojo.setBindDictDataLevel("2");
            dataList.add(choosePojo);
        }
        //制造单位
        if (isParamNotLimit("bmp_device_hide_05", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("producer");
            inputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_manufacture_unit_tips));
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(1);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //使用地点
        if (isParamNotLimit("bmp_device_hide_07", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("useAddr");
            inputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_device_use_addr_tips));
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(1);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //使用登记机构
        if (isParamNotLimit("bmp_device_hide_010", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("registerOrg");
            inputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_use_register_org_tips));
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(1);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //规格型号
        if (isParamNotLimit("bmp_device_hide_11", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("model");
            inputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_model_no_tips));
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(1);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //救援联系电话
        if (isParamNotLimit("bmp_device_hide_12", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("helpTel");
            inputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_emergency_rescue_mobile_tips));
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(1);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //单位内编号
        if (isParamNotLimit("bmp_device_hide_13", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("inCompanyNo");
            inputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_in_company_no_tips));
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(1);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //改造日期
        if (isParamNotLimit("bmp_adui_remake_date_layout", checkType, rectifyParams)) {
            AL_PIDatePojo<LaDeviceBase> datePojo = new AL_PIDatePojo<>();
            datePojo.setEdit(isEdit);
            datePojo.setBindProperty("remakeDate");
            datePojo.setHelpProperty("remakeDateType");
            datePojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_remake_date_tips));
            datePojo.setContentStr("");
            datePojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            datePojo.setUnitStr("");
            datePojo.setShowDateFormat("yyyy-MM-dd");
            datePojo.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            dataList.add(datePojo);
        }
        //重大修理维修单位
        if (isParamNotLimit("conorgname", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("conorgname");
            inputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_major_repair_unit_tips));
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(1);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //重大修理修理日期
        if (isParamNotLimit("bmp_adui_major_repair_date_layout", checkType, rectifyParams)) {
            AL_PIDatePojo<LaDeviceBase> datePojo = new AL_PIDatePojo<>();
            datePojo.setEdit(isEdit);
            datePojo.setBindProperty("majorRepairDate");
            datePojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_major_repair_date_tips));
            datePojo.setContentStr("");
            datePojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            datePojo.setUnitStr("");
            datePojo.setShowDateFormat("yyyy-MM-dd");
            datePojo.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            dataList.add(datePojo);
        }
        //改造单位
        if (isParamNotLimit("bmp_device_hide_15", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("remakeCompanyName");
            inputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_remake_unit_tips));
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(1);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //维保单位
        if (isParamNotLimit("bmp_device_hide_16", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("maintainCompanyName");
            inputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_maintenance_unit_tips));
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(1);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //维保联系人
        if (isParamNotLimit("maintainCompanyLinkMan", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("maintainCompanyLinkMan");
            inputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_maintenance_link_person_tips));
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(1);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //维保联系电话
        if (isParamNotLimit("maintainCompanyLinkTel", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("maintainCompanyLinkTel");
            inputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_maintenance_link_mobile_tips));
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(1);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //额定载重
        if (isParamNotLimit("bmp_adti_rated_load_area", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("ratedLoad");
            inputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_rated_load_tips));
            inputPojo.setContentStr("");
            // The hint here is the load-limit tip rather than the generic input hint, and it sits
            // beside the only lower bound set in this method.
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bmp_comm_tip_rated_load_limit));
            inputPojo.setUnitStr(LbStrUtil.getResStr(R.string.bl_unit_kg));
            // Only a lower bound of 100 is passed; the upper bound is null. Input type 2 is used
            // here, not the 8194 used by the speed fields.
            inputPojo.setInputMinMax(100f, null);
            inputPojo.setInputType(2);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //开门方向
        if (isParamNotLimit("bmp_adti_open_door_direction_area", checkType, rectifyParams)) {
            AL_PIChoosePojo<LaDeviceBase> choosePojo = new AL_PIChoosePojo<>();
            choosePojo.setEdit(isEdit);
            choosePojo.setUseValueName(false);
            choosePojo.setBindProperty("doorDirection");
            choosePojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_open_door_direction_tips));
            choosePojo.setContentStr("");
            choosePojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            choosePojo.setUnitStr("");
            // The chooseType 3 items set multipleChoose to false and an explicit span count; the
            // chooseType 1 items set neither.
            choosePojo.setChooseType(3);
            choosePojo.setMultipleChoose(false);
            choosePojo.setSpanCount(3);
            choosePojo.setBindDictDataType("door_direction");
            choosePojo.setBindDictDataLevel("2");
            dataList.add(choosePojo);
        }
        //额定速度
        if (isParamNotLimit("bmp_adti_rated_speed_area", checkType, rectifyParams)) {
            // This item and the one under the bmp_device_hide_22 key both bind ratedSpeed with
            // identical settings. When both keys pass, the list holds two items bound to the same
            // property, so keep their titles, hints, units and bounds in step.
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("ratedSpeed");
            // When the ratedSpeedDrag key passes, a separate item bound to ratedSpeedDrag also
            // appears further down with the upward-speed title, so this item takes the plain rated
            // speed title. Otherwise this item carries the upward title itself. The second
            // ratedSpeed item in the hydraulic group repeats the same check.
            if (isParamNotLimit("ratedSpeedDrag",checkType,rectifyParams)){
                inputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_rated_speed_tips));
            }else {
                inputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_rated_speed_up_tips));
            }
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bmp_comm_tip_rated_speed_limit));
            inputPojo.setUnitStr(LbStrUtil.getResStr(R.string.bl_speed_unit));
            inputPojo.setInputType(8194);
            // Only an upper bound of 21 is passed, with null for the lower bound. Every rated
            // speed item in this method uses the same 21 cap, the upward and downward ones
            // included.
            inputPojo.setInputMinMax(null, 21f);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //名义速度
        if (isParamNotLimit("bmp_adti_nominal_speed_area", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("nominalSpeed");
            inputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_nominal_speed_tips));
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr(LbStrUtil.getResStr(R.string.bl_speed_unit));
            inputPojo.setInputType(8194);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //名义宽度
        if (isParamNotLimit("bmp_adti_nominal_width_area", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("nominalWidth");
            inputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_nominal_width_tips));
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr(LbStrUtil.getResStr(R.string.bl_unit_mm));
            inputPojo.setInputType(8194);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //倾斜角度
        if (isParamNotLimit("bmp_adti_tilt_angle_area", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("tiltAngle");
            inputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_tilt_angle_tips));
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr(LbStrUtil.getResStr(R.string.bl_angle_unit));
            inputPojo.setInputType(8194);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //运送能力
        if (isParamNotLimit("bmp_adti_conveying_capacity_area", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("conveyingCapacity");
            inputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_conveying_capacity_tips));
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr(LbStrUtil.getResStr(R.string.bmp_comm_conveying_capacity_unit));
            inputPojo.setInputType(8194);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //提升高度
        if (isParamNotLimit("bmp_adti_lifting_height_area", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("liftingHeight");
            inputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_lifting_height_tips));
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr(LbStrUtil.getResStr(R.string.bl_unit_m));
            inputPojo.setInputType(1);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //使用区间长度
        if (isParamNotLimit("bmp_adti_use_section_length_area", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("useSegmentLength");
            inputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_use_section_length_tips));
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr(LbStrUtil.getResStr(R.string.bl_unit_m));
            inputPojo.setInputType(1);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //控制方式
        if (isParamNotLimit("bmp_adti_control_mode_area", checkType, rectifyParams)) {
            AL_PIChoosePojo<LaDeviceBase> choosePojo = new AL_PIChoosePojo<>();
            choosePojo.setEdit(isEdit);
            choosePojo.setUseValueName(false);
            choosePojo.setBindProperty("controlMode");
            choosePojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_control_mode_tips));
            choosePojo.setContentStr("");
            choosePojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            choosePojo.setUnitStr("");
            choosePojo.setChooseType(3);
            choosePojo.setMultipleChoose(false);
            choosePojo.setSpanCount(3);
            choosePojo.setBindDictDataType("control_mode");
            choosePojo.setBindDictDataLevel("2");
            dataList.add(choosePojo);
        }
        //驱动方式
        if (isParamNotLimit("bmp_adti_drive_method_area", checkType, rectifyParams)) {
            AL_PIChoosePojo<LaDeviceBase> choosePojo = new AL_PIChoosePojo<>();
            choosePojo.setEdit(isEdit);
            choosePojo.setUseValueName(false);
            choosePojo.setBindProperty("driveMethod");
            choosePojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_drive_method_tips));
            choosePojo.setContentStr("");
            choosePojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            choosePojo.setUnitStr("");
            choosePojo.setChooseType(3);
            choosePojo.setMultipleChoose(false);
            choosePojo.setSpanCount(3);
            choosePojo.setBindDictDataType("drive_method");
            choosePojo.setBindDictDataLevel("2");
            dataList.add(choosePojo);
        }
        //机房位置
        if (isParamNotLimit("bmp_adti_engine_room_area", checkType, rectifyParams)) {
            AL_PIChoosePojo<LaDeviceBase> choosePojo = new AL_PIChoosePojo<>();
            choosePojo.setEdit(isEdit);
            choosePojo.setUseValueName(false);
            choosePojo.setBindProperty("engineRoom");
            choosePojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_engine_room_tips));
            choosePojo.setContentStr("");
            choosePojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            choosePojo.setUnitStr("");
            choosePojo.setChooseType(3);
            choosePojo.setMultipleChoose(false);
            choosePojo.setSpanCount(3);
            choosePojo.setBindDictDataType("engine_room");
            choosePojo.setBindDictDataLevel("2");
            dataList.add(choosePojo);
        }
        //驱动主机布置方式
        if (isParamNotLimit("bmp_adti_drive_main_method_area", checkType, rectifyParams)) {
            AL_PIChoosePojo<LaDeviceBase> choosePojo = new AL_PIChoosePojo<>();
            choosePojo.setEdit(isEdit);
            choosePojo.setUseValueName(false);
            choosePojo.setBindProperty("driveMainMethod");
            choosePojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_drive_main_method_tips));
            choosePojo.setContentStr("");
            choosePojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            choosePojo.setUnitStr("");
            choosePojo.setChooseType(3);
            choosePojo.setMultipleChoose(false);
            // The span count is 2 here, while every other chooseType 3 item uses 3.
            choosePojo.setSpanCount(2);
            choosePojo.setBindDictDataType("drive_main_method");
            choosePojo.setBindDictDataLevel("2");
            dataList.add(choosePojo);
        }
        //轿门位置
        if (isParamNotLimit("carDoorPosition", checkType, rectifyParams)) {
            AL_PIChoosePojo<LaDeviceBase> choosePojo = new AL_PIChoosePojo<>();
            choosePojo.setEdit(isEdit);
            choosePojo.setUseValueName(false);
            choosePojo.setBindProperty("carDoorPosition");
            choosePojo.setTitleStr("轿门位置");
            choosePojo.setContentStr("");
            choosePojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            choosePojo.setUnitStr("");
            choosePojo.setChooseType(3);
            choosePojo.setMultipleChoose(false);
            choosePojo.setSpanCount(3);
            choosePojo.setBindDictDataType("car_door_position");
            choosePojo.setBindDictDataLevel("2");
            dataList.add(choosePojo);
        }
        //层站数门数
        if (isParamNotLimit("bmp_adti_floor_station_door_num_area", checkType, rectifyParams)) {
            // The floor, station and door group is a single entry in the returned list that holds
            // three child inputs. The group itself sets no bind property; only the children carry
            // one.
            AL_PIInputMulPojo<LaDeviceBase> inputMulPojo = new AL_PIInputMulPojo<>();
            inputMulPojo.setEdit(isEdit);
            inputMulPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_floor_station_door_num_tips));
            inputMulPojo.setHelpStr("");
            // A new list is set on the group before the children are added through getDataList(),
            // so the three adds below go into this list.
            inputMulPojo.setDataList(new ArrayList<>());
            // 层
            AL_PIInputPojo<LaDeviceBase> layer = new AL_PIInputPojo<>();
            layer.setEdit(isEdit);
            layer.setBindProperty("layer");
            // Child titles are empty, so the only title in this group is the one set on the
            // container.
            layer.setTitleStr("");
            layer.setContentStr("");
            layer.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            // The child units are literal strings rather than resources, unlike most units in this
            // method.
            layer.setUnitStr("层");
            layer.setInputType(2);
            layer.setInputLength(Integer.MAX_VALUE);
            layer.setInputLines(1);
            inputMulPojo.getDataList().add(layer);
            // 站
            AL_PIInputPojo<LaDeviceBase> station = new AL_PIInputPojo<>();
            station.setEdit(isEdit);
            station.setBindProperty("station");
            station.setTitleStr("");
            station.setContentStr("");
            station.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            station.setUnitStr("站");
            station.setInputType(2);
            station.setInputLength(Integer.MAX_VALUE);
            station.setInputLines(1);
            inputMulPojo.getDataList().add(station);
            // 门
            AL_PIInputPojo<LaDeviceBase> door = new AL_PIInputPojo<>();
            door.setEdit(isEdit);
            door.setBindProperty("door");
            door.setTitleStr("");
            door.setContentStr("");
            door.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            door.setUnitStr("门");
            door.setInputType(2);
            door.setInputLength(Integer.MAX_VALUE);
            door.setInputLines(1);
            // The children go in as layer, station, door, and the group is appended to the main
            // list only after all three are in it.
            inputMulPojo.getDataList().add(door);
            dataList.add(inputMulPojo);
        }
      //电梯
        //主机型号
        if (isParamNotLimit("bmp_device_hide_17", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("motorModel");
            inputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_motor_model_tips));
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(1);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //轿厢尺寸宽
        if (isParamNotLimit("bmp_device_hide_18", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("carSizeWidth");
            inputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_cabin_size_width_tips));
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr(LbStrUtil.getResStr(R.string.bl_unit_mm));
            inputPojo.setInputType(8194);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //轿厢尺寸深
        if (isParamNotLimit("bmp_device_hide_19", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("carSizeDeep");
            inputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_cabin_size_depth_tips));
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr(LbStrUtil.getResStr(R.string.bl_unit_mm));
            inputPojo.setInputType(8194);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //轿厢尺寸高
        if (isParamNotLimit("bmp_device_hide_20", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("carSizeHeight");
            inputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_cabin_size_height_tips));
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr(LbStrUtil.getResStr(R.string.bl_unit_mm));
            inputPojo.setInputType(8194);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
      //液压设备
        //液压泵站型号
        if (isParamNotLimit("bmp_device_hide_21", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("hydraulicPumpStationModel");
            inputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_hydraulic_pump_station_model_tips));
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(1);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //预置压力
        if (isParamNotLimit("bmp_device_hide_26", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("presetPressure");
            inputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_preset_pressure_tips));
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr(LbStrUtil.getResStr(R.string.bl_pressure_unit));
            inputPojo.setInputType(8194);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //额定速度
        if (isParamNotLimit("bmp_device_hide_22", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("ratedSpeed");
            if (isParamNotLimit("ratedSpeedDrag",checkType,rectifyParams)){
                inputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_rated_speed_tips));
            }else {
                inputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_rated_speed_up_tips));
            }
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bmp_comm_tip_rated_speed_limit));
            inputPojo.setUnitStr(LbStrUtil.getResStr(R.string.bl_speed_unit));
            inputPojo.setInputType(8194);
            inputPojo.setInputMinMax(null, 21f);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //额定速度(上行)
        if (isParamNotLimit("ratedSpeedDrag", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("ratedSpeedDrag");
            inputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_rated_speed_up_tips));
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bmp_comm_tip_rated_speed_limit));
            inputPojo.setUnitStr(LbStrUtil.getResStr(R.string.bl_speed_unit));
            inputPojo.setInputType(8194);
            inputPojo.setInputMinMax(null, 21f);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //额定速度(下行)
        if (isParamNotLimit("bmp_device_hide_23", checkType, rectifyParams)) {
            // The downward speed binds ratedSpeed2 and takes the same hint, unit, input type and
            // 21 cap as the other rated speed items.
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("ratedSpeed2");
            inputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_rated_speed_down_tips));
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bmp_comm_tip_rated_speed_limit));
            inputPojo.setUnitStr(LbStrUtil.getResStr(R.string.bl_speed_unit));
            inputPojo.setInputType(8194);
            inputPojo.setInputMinMax(null, 21f);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //油缸数量
        if (isParamNotLimit("bmp_device_hide_24", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("cylindersNum");
            inputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_cylinders_num_tips));
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(2);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //满载压力
        if (isParamNotLimit("bmp_device_hide_25", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("fullyLoadedPressure");
            inputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_fully_loaded_pressure_tips));
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr(LbStrUtil.getResStr(R.string.bl_pressure_unit));
            inputPojo.setInputType(8194);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
      //空中梯 > 悬挂
        // 建设单位
        if (isParamNotLimit("bmp_adui_build_company_area", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("buildCompany");
            inputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_build_company_tips));
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(1);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        // 上站
        if (isParamNotLimit("bmp_adui_top_station_area", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("topStation");
            inputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_top_station_tips));
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            // The three station fields use input type 4098, which no other item in this method
            // uses.
            inputPojo.setInputType(4098);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        // 下站
        if (isParamNotLimit("bmp_adui_bottom_station_area", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("bottomStation");
            inputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_bottom_station_tips));
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(4098);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        // 基站
        if (isParamNotLimit("bmp_adui_base_station_area", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("baseStation");
            inputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_base_station_tips));
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(4098);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        // 悬挂设备规格
        if (isParamNotLimit("bmp_adui_suspension_device_specification_area", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("suspensionDeviceSpecification");
            inputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_suspension_device_specification_tips));
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(1);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        // 悬挂设备个数
        if (isParamNotLimit("bmp_adui_suspension_device_num_area", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("suspensionDeviceNum");
            inputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_suspension_device_num_tips));
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(1);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        // 危险等级
        if (isParamNotLimit("bmp_adui_hazardous_rating_area", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("hazardousRating");
            inputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_hazardous_rating_tips));
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(1);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        // 易爆物质
        if (isParamNotLimit("bmp_adui_blast_matter_area", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("blastMatter");
            inputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_blast_matter_tips));
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(1);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        // 着火防爆标准
        if (isParamNotLimit("bmp_adui_zjfbbz_area", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("zjfbbz");
            inputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_zjfbbz_tips));
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(1);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
      //电梯
        //驱动主机型号
        if (isParamNotLimit("driveHostModel", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("driveHostModel");
            inputPojo.setTitleStr("驱动主机型号:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(1);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //驱动主机编号
        if (isParamNotLimit("driveHostNo", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("driveHostNo");
            inputPojo.setTitleStr("驱动主机编号:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(1);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //控制柜型号
        if (isParamNotLimit("controlCabinetModel", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("controlCabinetModel");
            inputPojo.setTitleStr("控制柜型号:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(1);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //控制柜编号
        if (isParamNotLimit("controlCabinetNo", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("controlCabinetNo");
            inputPojo.setTitleStr("控制柜编号:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(1);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //轿厢限速器型号
        if (isParamNotLimit("carSpeedLimiterModel", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("carSpeedLimiterModel");
            inputPojo.setTitleStr("轿厢限速器型号:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(1);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //轿厢限速器编号
        if (isParamNotLimit("carSpeedLimiterNo", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("carSpeedLimiterNo");
            inputPojo.setTitleStr("轿厢限速器编号:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(1);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //对重限速器型号
        if (isParamNotLimit("counterweightSpeedLimiterModel", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("counterweightSpeedLimiterModel");
            inputPojo.setTitleStr("对重限速器型号:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(1);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //对重限速器编号
        if (isParamNotLimit("counterweightSpeedLimiterNo", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("counterweightSpeedLimiterNo");
            inputPojo.setTitleStr("对重限速器编号:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(1);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //监督检验依据
        if (isParamNotLimit("supervisionInspectionBasis", checkType, rectifyParams)) {
            AL_PIChoosePojo<LaDeviceBase> choosePojo = new AL_PIChoosePojo<>();
            choosePojo.setEdit(isEdit);
            choosePojo.setBindProperty("supervisionInspectionBasis");
            choosePojo.setTitleStr("监督检验依据:");
            choosePojo.setContentStr("");
            choosePojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            choosePojo.setUnitStr("");
            choosePojo.setChooseType(1);
            choosePojo.setFilter(true);
            // This is the only chooser that sets both filtering and a dictionary type.
            choosePojo.setBindDictDataType("supervision_inspection_basis");
            choosePojo.setBindDictDataLevel("2");
            dataList.add(choosePojo);
        }
        //上次检验日期
        if (isParamNotLimit("lastInspectionDate", checkType, rectifyParams)) {
            AL_PIDatePojo<LaDeviceBase> datePojo = new AL_PIDatePojo<>();
            datePojo.setEdit(isEdit);
            datePojo.setBindProperty("lastInspectionDate");
            datePojo.setTitleStr("上次检验日期:");
            datePojo.setContentStr("");
            datePojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            datePojo.setUnitStr("");
            datePojo.setShowDateFormat("yyyy-MM-dd");
            datePojo.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            dataList.add(datePojo);
        }
        //设备所在区域
        if (isParamNotLimit("deviceAreaCode", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("deviceAreaCode");
            inputPojo.setTitleStr("设备所在区域:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(1);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //楼盘地址
        if (isParamNotLimit("propertyAddress", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("propertyAddress");
            inputPojo.setTitleStr("楼盘地址:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(1);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //分支机构名称
        if (isParamNotLimit("branchName", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("branchName");
            inputPojo.setTitleStr("分支机构名称:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(1);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //分支机构地址
        if (isParamNotLimit("branchAddress", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("branchAddress");
            inputPojo.setTitleStr("分支机构地址:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(1);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //缓冲器型式
        if (isParamNotLimit("bmp_adui_buffer_type_layout", checkType, rectifyParams)) {
            AL_PIChoosePojo<LaDeviceBase> choosePojo = new AL_PIChoosePojo<>();
            choosePojo.setEdit(isEdit);
            choosePojo.setBindProperty("bufferType");
            choosePojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_buffer_type_tips));
            choosePojo.setContentStr("");
            choosePojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            choosePojo.setUnitStr("");
            choosePojo.setChooseType(1);
            choosePojo.setBindDictDataType("buffer_type");
            choosePojo.setBindDictDataLevel("2");
            dataList.add(choosePojo);
        }
        //安全钳类型
        if (isParamNotLimit("bmp_adui_safety_gear_type_layout", checkType, rectifyParams)) {
            AL_PIChoosePojo<LaDeviceBase> choosePojo = new AL_PIChoosePojo<>();
            choosePojo.setEdit(isEdit);
            choosePojo.setBindProperty("safetyGearType");
            choosePojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_safety_gear_type_tips));
            choosePojo.setContentStr("");
            choosePojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            choosePojo.setUnitStr("");
            choosePojo.setChooseType(1);
            choosePojo.setBindDictDataType("safety_gear_type");
            choosePojo.setBindDictDataLevel("2");
            dataList.add(choosePojo);
        }
        //拖动方式
        if (isParamNotLimit("bmp_adui_drag_mode_layout", checkType, rectifyParams)) {
            AL_PIChoosePojo<LaDeviceBase> choosePojo = new AL_PIChoosePojo<>();
            choosePojo.setEdit(isEdit);
            choosePojo.setBindProperty("dragMode");
            choosePojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_drag_mode_tips));
            choosePojo.setContentStr("");
            choosePojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            choosePojo.setUnitStr("");
            choosePojo.setChooseType(1);
            choosePojo.setBindDictDataType("drag_mode");
            choosePojo.setBindDictDataLevel("2");
            dataList.add(choosePojo);
        }
        //制动形式
        if (isParamNotLimit("bmp_adui_brake_form_layout", checkType, rectifyParams)) {
            AL_PIChoosePojo<LaDeviceBase> choosePojo = new AL_PIChoosePojo<>();
            choosePojo.setEdit(isEdit);
            choosePojo.setBindProperty("brakeForm");
            choosePojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_brake_form_tips));
            choosePojo.setContentStr("");
            choosePojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            choosePojo.setUnitStr("");
            choosePojo.setChooseType(1);
            choosePojo.setBindDictDataType("brake_form");
            choosePojo.setBindDictDataLevel("2");
            dataList.add(choosePojo);
        }
        //悬挂装置
        if (isParamNotLimit("bmp_adui_suspension_device_layout", checkType, rectifyParams)) {
            AL_PIChoosePojo<LaDeviceBase> choosePojo = new AL_PIChoosePojo<>();
            choosePojo.setEdit(isEdit);
            choosePojo.setBindProperty("suspensionDevice");
            choosePojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_suspension_device_tips));
            choosePojo.setContentStr("");
            choosePojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            choosePojo.setUnitStr("");
            choosePojo.setChooseType(1);
            choosePojo.setBindDictDataType("suspension_device");
            choosePojo.setBindDictDataLevel("2");
            dataList.add(choosePojo);
        }
        //顶升形式
        if (isParamNotLimit("bmp_adui_jacking_form_layout", checkType, rectifyParams)) {
            AL_PIChoosePojo<LaDeviceBase> choosePojo = new AL_PIChoosePojo<>();
            choosePojo.setEdit(isEdit);
            choosePojo.setBindProperty("jackingForm");
            choosePojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_jacking_form_tips));
            choosePojo.setContentStr("");
            choosePojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            choosePojo.setUnitStr("");
            choosePojo.setChooseType(1);
            choosePojo.setBindDictDataType("jacking_form");
            choosePojo.setBindDictDataLevel("2");
            dataList.add(choosePojo);
        }
        //出入口形式
        if (isParamNotLimit("bmp_adui_door_way_layout", checkType, rectifyParams)) {
            AL_PIChoosePojo<LaDeviceBase> choosePojo = new AL_PIChoosePojo<>();
            choosePojo.setEdit(isEdit);
            choosePojo.setBindProperty("doorWay");
            choosePojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_door_way_tips));
            choosePojo.setContentStr("");
            choosePojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            choosePojo.setUnitStr("");
            choosePojo.setChooseType(1);
            choosePojo.setBindDictDataType("door_way");
            choosePojo.setBindDictDataLevel("2");
            dataList.add(choosePojo);
        }
        //其他
        //产权单位名称
        if (isParamNotLimit("propertyUnitName", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("propertyUnitName");
            inputPojo.setTitleStr("产权单位名称:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(1);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //安装单位名称
        if (isParamNotLimit("installationUnitName", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("installationUnitName");
            inputPojo.setTitleStr("安装单位名称:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(1);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //进口情况
        if (isParamNotLimit("importCircumstance", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("importCircumstance");
            inputPojo.setTitleStr("进口情况:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(1);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //整改反馈确认期限
        if (isParamNotLimit("rectificaConfirmationPeriod", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("rectificaConfirmationPeriod");
            inputPojo.setTitleStr("整改反馈确认期限:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(1);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //是否公共交通型
        if (isParamNotLimit("publicTransportType", checkType, rectifyParams)) {
            AL_PIChoosePojo<LaDeviceBase> choosePojo = new AL_PIChoosePojo<>();
            choosePojo.setEdit(isEdit);
            choosePojo.setBindProperty("publicTransportType");
            choosePojo.setTitleStr("是否公共交通型:");
            choosePojo.setContentStr("");
            choosePojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            choosePojo.setUnitStr("");
            choosePojo.setChooseType(1);
            // The yes_no dictionary is shared with the hasAdditionalDevice chooser.
            choosePojo.setBindDictDataType("yes_no");
            choosePojo.setBindDictDataLevel("2");
            dataList.add(choosePojo);

        }
        //液压泵编号
        if (isParamNotLimit("hydraulicPumpNo", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("hydraulicPumpNo");
            inputPojo.setTitleStr("液压泵编号:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(1);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //液压泵功率
        if (isParamNotLimit("hydraulicPumpPower", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("hydraulicPumpPower");
            inputPojo.setTitleStr("液压泵功率:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(1);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //液压泵流量
        if (isParamNotLimit("hydraulicPumpFlow", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("hydraulicPumpFlow");
            inputPojo.setTitleStr("液压泵流量:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(1);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //油缸型式
        if (isParamNotLimit("cylindersType", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("cylindersType");
            inputPojo.setTitleStr("油缸型式:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(1);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //悬挂钢丝绳直径
        if (isParamNotLimit("suspensionWireRopeDiam", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("suspensionWireRopeDiam");
            inputPojo.setTitleStr("悬挂钢丝绳直径:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(1);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //使用场所
        if (isParamNotLimit("usePlace", checkType, rectifyParams)) {
            AL_PIChoosePojo<LaDeviceBase> choosePojo = new AL_PIChoosePojo<>();
            choosePojo.setEdit(isEdit);
            choosePojo.setBindProperty("usePlace");
            choosePojo.setTitleStr("使用场所");
            choosePojo.setContentStr("");
            choosePojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            choosePojo.setUnitStr("");
            choosePojo.setChooseType(1);
            choosePojo.setBindDictDataType("sycs");
            choosePojo.setBindDictDataLevel("2");
            dataList.add(choosePojo);
        }
        //是否设置附加装置
        if (isParamNotLimit("hasAdditionalDevice", checkType, rectifyParams)) {
            AL_PIChoosePojo<LaDeviceBase> choosePojo = new AL_PIChoosePojo<>();
            choosePojo.setEdit(isEdit);
            choosePojo.setBindProperty("hasAdditionalDevice");
            choosePojo.setTitleStr("是否设置附加装置");
            choosePojo.setContentStr("");
            choosePojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            choosePojo.setUnitStr("");
            choosePojo.setChooseType(1);
            choosePojo.setBindDictDataType("yes_no");
            choosePojo.setBindDictDataLevel("2");
            dataList.add(choosePojo);
        }
        //对重块数量
        if (isParamNotLimit("counterWbNum", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("counterWbNum");
            inputPojo.setTitleStr("对重块数量:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(1);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //对重块总高度
        if (isParamNotLimit("counterWbHeight", checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("counterWbHeight");
            inputPojo.setTitleStr("对重块总高度:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(1);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            dataList.add(inputPojo);
        }
        //下次制动试验日期
        if (isParamNotLimit("zdsyDate", checkType, rectifyParams)) {
            AL_PIDatePojo<LaDeviceBase> datePojo = new AL_PIDatePojo<>();
            datePojo.setEdit(isEdit);
            datePojo.setBindProperty("zdsyDate");
            datePojo.setHelpProperty("zdsyDateType");
            datePojo.setTitleStr("下次制动试验日期:");
            datePojo.setContentStr("");
            datePojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            datePojo.setUnitStr("");
            datePojo.setShowDateFormat("yyyy-MM-dd");
            datePojo.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            dataList.add(datePojo);
        }
        // The result is always the new list built above and is never null. If every key fails, it
        // holds only the base items.
        return dataList;
    }
    /**
     *  初始化设备 详情录入  信息（根据 checkType  rectifyParams 筛选可显示的项）
     */
    public static final List<AL_PageItemPojo<LaDeviceBase>> initDeviceDetailManagePiListLfs(boolean edit, int deviceSpecies, String checkType, String rectifyParams) {
        // A new list on each call, so a caller may add to, remove from or reorder the result
        // without touching later calls. The order of appends below is the order of the returned
        // list. Each item is included only when isParamNotLimit accepts its key for the given
        // checkType and rectifyParams. edit is copied into every item. deviceSpecies is passed
        // on only to the base builder.
        List<AL_PageItemPojo<LaDeviceBase>> piList = new ArrayList<>();

        // Base items come first and all items below follow them. Moving this call after the
        // loop-like sequence would change the position of every base item relative to the rest.
        piList.addAll(initDeviceDetailManagePiListBase(edit, deviceSpecies, checkType, rectifyParams));

        // One variable is reused for every key. Each block assigns it just before its check, so a
        // block copied without its assignment would test the previous field's key and show or hide
        // the wrong item.
        String checkParamKey;

        // In every block the filter key and the bindProperty string are the same text. The filter
        // decides on the key and the binding uses bindProperty, so renaming one without the other
        // splits which field is filtered from which field is bound.
        checkParamKey = "projectName";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> projectNamePi = new AL_PIInputPojo<>();
            projectNamePi.setEdit(edit);
            projectNamePi.setBindProperty("projectName");
            projectNamePi.setTitleStr("工程名称:");
            // Every item in this method starts with empty content here. Only the title, hint, unit
            // and input settings differ from item to item.
            projectNamePi.setContentStr("");
            // The hint comes from a shared resource. Text-entry items use bl_input_hint and choice
            // and date items use bl_choose_hint, so the two groups show different prompts.
            projectNamePi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            // An empty unit means no unit label. Fields with a unit set it from a resource such as
            // bl_unit_m or from a literal string.
            projectNamePi.setUnitStr("");
            // Plain text class, so any characters can be typed. Numeric fields below switch to
            // TYPE_CLASS_NUMBER, with or without the decimal flag.
            projectNamePi.setInputType(InputType.TYPE_CLASS_TEXT);
            // Integer.MAX_VALUE puts no practical cap on entry length. Every input item in this
            // method uses the same value.
            projectNamePi.setInputLength(Integer.MAX_VALUE);
            // Single line. No input item in this method allows more than one line.
            projectNamePi.setInputLines(1);
            piList.add(projectNamePi);
        }

        checkParamKey = "projectAddr";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> projectAddrPi = new AL_PIInputPojo<>();
            projectAddrPi.setEdit(edit);
            projectAddrPi.setBindProperty("projectAddr");
            projectAddrPi.setTitleStr("使用单位地址:");
            projectAddrPi.setContentStr("");
            projectAddrPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            projectAddrPi.setUnitStr("");
            projectAddrPi.setInputType(InputType.TYPE_CLASS_TEXT);
            projectAddrPi.setInputLength(Integer.MAX_VALUE);
            projectAddrPi.setInputLines(1);
            piList.add(projectAddrPi);
        }

        checkParamKey = "productNo";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> productNoPi = new AL_PIInputPojo<>();
            productNoPi.setEdit(edit);
            productNoPi.setBindProperty("productNo");
            // The title comes from a string resource rather than a literal, so it follows the
            // app's resources. Most other titles in this method are literal Chinese strings.
            productNoPi.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_product_no_tips));
            productNoPi.setContentStr("");
            productNoPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            productNoPi.setUnitStr("");
            productNoPi.setInputType(InputType.TYPE_CLASS_TEXT);
            productNoPi.setInputLength(Integer.MAX_VALUE);
            productNoPi.setInputLines(1);
            piList.add(productNoPi);
        }

        checkParamKey = "producerNo";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> producerNoPi = new AL_PIInputPojo<>();
            producerNoPi.setEdit(edit);
            producerNoPi.setBindProperty("producerNo");
            producerNoPi.setTitleStr("出厂编号:");
            producerNoPi.setContentStr("");
            producerNoPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            producerNoPi.setUnitStr("");
            producerNoPi.setInputType(InputType.TYPE_CLASS_TEXT);
            producerNoPi.setInputLength(Integer.MAX_VALUE);
            producerNoPi.setInputLines(1);
            piList.add(producerNoPi);
        }

        checkParamKey = "producerDate";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIDatePojo<LaDeviceBase> producerDatePi = new AL_PIDatePojo<>();
            producerDatePi.setEdit(edit);
            producerDatePi.setBindProperty("producerDate");
            // The help property names a second LaDeviceBase property, "producerDateType", beside
            // the date itself. Only some date items set one: producerDate, productDate,
            // deviceUseDate, installToldDate, calibrationPeriodLeft, calibrationPeriodRight,
            // checkPeriod1 and checkPeriod2.
            producerDatePi.setHelpProperty("producerDateType");
            producerDatePi.setTitleStr("出厂日期:");
            producerDatePi.setContentStr("");
            producerDatePi.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            producerDatePi.setUnitStr("");
            // Shown with day precision only. Hours, minutes and seconds in the value are not
            // displayed.
            producerDatePi.setShowDateFormat("yyyy-MM-dd");
            // The value pattern keeps time to the second while the display pattern drops it. Every
            // date item in this method stores with this same pattern, whatever its display
            // pattern.
            producerDatePi.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            piList.add(producerDatePi);
        }

        checkParamKey = "internalUseNo";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> internalUseNoPi = new AL_PIInputPojo<>();
            internalUseNoPi.setEdit(edit);
            internalUseNoPi.setBindProperty("internalUseNo");
            internalUseNoPi.setTitleStr("内部使用编号:");
            internalUseNoPi.setContentStr("");
            internalUseNoPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            internalUseNoPi.setUnitStr("");
            internalUseNoPi.setInputType(InputType.TYPE_CLASS_TEXT);
            internalUseNoPi.setInputLength(Integer.MAX_VALUE);
            internalUseNoPi.setInputLines(1);
            piList.add(internalUseNoPi);
        }

        checkParamKey = "useUnitCode";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> useUnitCodePi = new AL_PIInputPojo<>();
            useUnitCodePi.setEdit(edit);
            useUnitCodePi.setBindProperty("useUnitCode");
            useUnitCodePi.setTitleStr("使用单位信用代码:");
            useUnitCodePi.setContentStr("");
            useUnitCodePi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            useUnitCodePi.setUnitStr("");
            useUnitCodePi.setInputType(InputType.TYPE_CLASS_TEXT);
            useUnitCodePi.setInputLength(Integer.MAX_VALUE);
            useUnitCodePi.setInputLines(1);
            piList.add(useUnitCodePi);
        }

        checkParamKey = "producerCompany";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> producerCompanyPi = new AL_PIInputPojo<>();
            producerCompanyPi.setEdit(edit);
            producerCompanyPi.setBindProperty("producerCompany");
            producerCompanyPi.setTitleStr("生产单位:");
            producerCompanyPi.setContentStr("");
            producerCompanyPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            producerCompanyPi.setUnitStr("");
            producerCompanyPi.setInputType(InputType.TYPE_CLASS_TEXT);
            producerCompanyPi.setInputLength(Integer.MAX_VALUE);
            producerCompanyPi.setInputLines(1);
            piList.add(producerCompanyPi);
        }

        // Key and property are both "useYaer". Keep the two strings identical to each other, as in
        // every block.
        checkParamKey = "useYaer";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> useYaerPi = new AL_PIInputPojo<>();
            useYaerPi.setEdit(edit);
            useYaerPi.setBindProperty("useYaer");
            useYaerPi.setTitleStr("使用年限:");
            useYaerPi.setContentStr("");
            useYaerPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            useYaerPi.setUnitStr("");
            useYaerPi.setInputType(InputType.TYPE_CLASS_TEXT);
            useYaerPi.setInputLength(Integer.MAX_VALUE);
            useYaerPi.setInputLines(1);
            piList.add(useYaerPi);
        }

        checkParamKey = "jobLocation";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> jobLocationPi = new AL_PIInputPojo<>();
            jobLocationPi.setEdit(edit);
            jobLocationPi.setBindProperty("jobLocation");
            jobLocationPi.setTitleStr("施工地点:");
            jobLocationPi.setContentStr("");
            jobLocationPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            jobLocationPi.setUnitStr("");
            jobLocationPi.setInputType(InputType.TYPE_CLASS_TEXT);
            jobLocationPi.setInputLength(Integer.MAX_VALUE);
            jobLocationPi.setInputLines(1);
            piList.add(jobLocationPi);
        }

        checkParamKey = "inCompanyNo";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> inCompanyNoPi = new AL_PIInputPojo<>();
            inCompanyNoPi.setEdit(edit);
            inCompanyNoPi.setBindProperty("inCompanyNo");
            inCompanyNoPi.setTitleStr("单位内编号:");
            inCompanyNoPi.setContentStr("");
            inCompanyNoPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            inCompanyNoPi.setUnitStr("");
            inCompanyNoPi.setInputType(InputType.TYPE_CLASS_TEXT);
            inCompanyNoPi.setInputLength(Integer.MAX_VALUE);
            inCompanyNoPi.setInputLines(1);
            piList.add(inCompanyNoPi);
        }

        checkParamKey = "makeLicense";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> makeLicensePi = new AL_PIInputPojo<>();
            makeLicensePi.setEdit(edit);
            makeLicensePi.setBindProperty("makeLicense");
            makeLicensePi.setTitleStr("制造许可证号:");
            makeLicensePi.setContentStr("");
            makeLicensePi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            makeLicensePi.setUnitStr("");
            makeLicensePi.setInputType(InputType.TYPE_CLASS_TEXT);
            makeLicensePi.setInputLength(Integer.MAX_VALUE);
            makeLicensePi.setInputLines(1);
            piList.add(makeLicensePi);
        }

        checkParamKey = "useAddr";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> useAddrPi = new AL_PIInputPojo<>();
            useAddrPi.setEdit(edit);
            useAddrPi.setBindProperty("useAddr");
            // The title comes from a resource, like productNo, maintainCompanyName,
            // remakeCompanyName, producer and model. The rest use literal titles.
            useAddrPi.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_use_address_tips));
            useAddrPi.setContentStr("");
            useAddrPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            useAddrPi.setUnitStr("");
            useAddrPi.setInputType(InputType.TYPE_CLASS_TEXT);
            useAddrPi.setInputLength(Integer.MAX_VALUE);
            useAddrPi.setInputLines(1);
            piList.add(useAddrPi);
        }

        checkParamKey = "deviceRegCode";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> deviceRegCodePi = new AL_PIInputPojo<>();
            deviceRegCodePi.setEdit(edit);
            deviceRegCodePi.setBindProperty("deviceRegCode");
            deviceRegCodePi.setTitleStr("设备注册代码:");
            deviceRegCodePi.setContentStr("");
            deviceRegCodePi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            deviceRegCodePi.setUnitStr("");
            deviceRegCodePi.setInputType(InputType.TYPE_CLASS_TEXT);
            deviceRegCodePi.setInputLength(Integer.MAX_VALUE);
            deviceRegCodePi.setInputLines(1);
            piList.add(deviceRegCodePi);
        }

        checkParamKey = "propertyRightUnit";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> propertyRightUnitPi = new AL_PIInputPojo<>();
            propertyRightUnitPi.setEdit(edit);
            propertyRightUnitPi.setBindProperty("propertyRightUnit");
            propertyRightUnitPi.setTitleStr("产权单位:");
            propertyRightUnitPi.setContentStr("");
            propertyRightUnitPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            propertyRightUnitPi.setUnitStr("");
            propertyRightUnitPi.setInputType(InputType.TYPE_CLASS_TEXT);
            propertyRightUnitPi.setInputLength(Integer.MAX_VALUE);
            propertyRightUnitPi.setInputLines(1);
            piList.add(propertyRightUnitPi);
        }

        checkParamKey = "propertyRightNo";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> propertyRightNoPi = new AL_PIInputPojo<>();
            propertyRightNoPi.setEdit(edit);
            propertyRightNoPi.setBindProperty("propertyRightNo");
            propertyRightNoPi.setTitleStr("产权备案编号:");
            propertyRightNoPi.setContentStr("");
            propertyRightNoPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            propertyRightNoPi.setUnitStr("");
            propertyRightNoPi.setInputType(InputType.TYPE_CLASS_TEXT);
            propertyRightNoPi.setInputLength(Integer.MAX_VALUE);
            propertyRightNoPi.setInputLines(1);
            piList.add(propertyRightNoPi);
        }

        checkParamKey = "maintainCompanyName";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> maintainCompanyNamePi = new AL_PIInputPojo<>();
            maintainCompanyNamePi.setEdit(edit);
            maintainCompanyNamePi.setBindProperty("maintainCompanyName");
            // The title is resource-based while the credit-code, contact and phone items that
            // follow use literal titles.
            maintainCompanyNamePi.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_maintenance_unit_tips));
            maintainCompanyNamePi.setContentStr("");
            maintainCompanyNamePi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            maintainCompanyNamePi.setUnitStr("");
            maintainCompanyNamePi.setInputType(InputType.TYPE_CLASS_TEXT);
            maintainCompanyNamePi.setInputLength(Integer.MAX_VALUE);
            maintainCompanyNamePi.setInputLines(1);
            piList.add(maintainCompanyNamePi);
        }

        checkParamKey = "maintainCompanyCreditCode";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> maintainCompanyCreditCodePi = new AL_PIInputPojo<>();
            maintainCompanyCreditCodePi.setEdit(edit);
            maintainCompanyCreditCodePi.setBindProperty("maintainCompanyCreditCode");
            maintainCompanyCreditCodePi.setTitleStr("维保单位社会信用代码:");
            maintainCompanyCreditCodePi.setContentStr("");
            maintainCompanyCreditCodePi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            maintainCompanyCreditCodePi.setUnitStr("");
            maintainCompanyCreditCodePi.setInputType(InputType.TYPE_CLASS_TEXT);
            maintainCompanyCreditCodePi.setInputLength(Integer.MAX_VALUE);
            maintainCompanyCreditCodePi.setInputLines(1);
            piList.add(maintainCompanyCreditCodePi);
        }

        checkParamKey = "maintainCompanyLinkMan";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> maintainCompanyLinkManPi = new AL_PIInputPojo<>();
            maintainCompanyLinkManPi.setEdit(edit);
            maintainCompanyLinkManPi.setBindProperty("maintainCompanyLinkMan");
            maintainCompanyLinkManPi.setTitleStr("维保单位联系人:");
            maintainCompanyLinkManPi.setContentStr("");
            maintainCompanyLinkManPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            maintainCompanyLinkManPi.setUnitStr("");
            maintainCompanyLinkManPi.setInputType(InputType.TYPE_CLASS_TEXT);
            maintainCompanyLinkManPi.setInputLength(Integer.MAX_VALUE);
            maintainCompanyLinkManPi.setInputLines(1);
            piList.add(maintainCompanyLinkManPi);
        }

        checkParamKey = "maintainCompanyLinkTel";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> maintainCompanyLinkTelPi = new AL_PIInputPojo<>();
            maintainCompanyLinkTelPi.setEdit(edit);
            maintainCompanyLinkTelPi.setBindProperty("maintainCompanyLinkTel");
            maintainCompanyLinkTelPi.setTitleStr("维保单位联系方式:");
            maintainCompanyLinkTelPi.setContentStr("");
            maintainCompanyLinkTelPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            maintainCompanyLinkTelPi.setUnitStr("");
            // TYPE_CLASS_PHONE gives a phone keypad. deviceLinkPhone further down uses
            // TYPE_CLASS_TEXT, so the two phone-related fields bring up different keyboards.
            maintainCompanyLinkTelPi.setInputType(InputType.TYPE_CLASS_PHONE);
            maintainCompanyLinkTelPi.setInputLength(Integer.MAX_VALUE);
            maintainCompanyLinkTelPi.setInputLines(1);
            piList.add(maintainCompanyLinkTelPi);
        }

        checkParamKey = "remakeCompanyName";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> remakeCompanyNamePi = new AL_PIInputPojo<>();
            remakeCompanyNamePi.setEdit(edit);
            remakeCompanyNamePi.setBindProperty("remakeCompanyName");
            remakeCompanyNamePi.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_remake_unit_tips));
            remakeCompanyNamePi.setContentStr("");
            remakeCompanyNamePi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            remakeCompanyNamePi.setUnitStr("");
            remakeCompanyNamePi.setInputType(InputType.TYPE_CLASS_TEXT);
            remakeCompanyNamePi.setInputLength(Integer.MAX_VALUE);
            remakeCompanyNamePi.setInputLines(1);
            piList.add(remakeCompanyNamePi);
        }

        checkParamKey = "supervisionUnit";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> supervisionUnitPi = new AL_PIInputPojo<>();
            supervisionUnitPi.setEdit(edit);
            supervisionUnitPi.setBindProperty("supervisionUnit");
            supervisionUnitPi.setTitleStr("监理单位:");
            supervisionUnitPi.setContentStr("");
            supervisionUnitPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            supervisionUnitPi.setUnitStr("");
            supervisionUnitPi.setInputType(InputType.TYPE_CLASS_TEXT);
            supervisionUnitPi.setInputLength(Integer.MAX_VALUE);
            supervisionUnitPi.setInputLines(1);
            piList.add(supervisionUnitPi);
        }

        checkParamKey = "producer";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> producerPi = new AL_PIInputPojo<>();
            producerPi.setEdit(edit);
            producerPi.setBindProperty("producer");
            producerPi.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_manufacture_unit_tips));
            producerPi.setContentStr("");
            producerPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            producerPi.setUnitStr("");
            producerPi.setInputType(InputType.TYPE_CLASS_TEXT);
            producerPi.setInputLength(Integer.MAX_VALUE);
            producerPi.setInputLines(1);
            piList.add(producerPi);
        }

        checkParamKey = "productDate";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIDatePojo<LaDeviceBase> productDatePi = new AL_PIDatePojo<>();
            productDatePi.setEdit(edit);
            productDatePi.setBindProperty("productDate");
            // The help property follows the "<property>Type" pattern, here "productDateType", as
            // producerDate does.
            productDatePi.setHelpProperty("productDateType");
            productDatePi.setTitleStr("制造日期:");
            productDatePi.setContentStr("");
            productDatePi.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            productDatePi.setUnitStr("");
            // Same day-level display and full-time value as producerDate.
            productDatePi.setShowDateFormat("yyyy-MM-dd");
            productDatePi.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            piList.add(productDatePi);
        }

        checkParamKey = "installCompany";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> installCompanyPi = new AL_PIInputPojo<>();
            installCompanyPi.setEdit(edit);
            installCompanyPi.setBindProperty("installCompany");
            installCompanyPi.setTitleStr("安装单位:");
            installCompanyPi.setContentStr("");
            installCompanyPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            installCompanyPi.setUnitStr("");
            installCompanyPi.setInputType(InputType.TYPE_CLASS_TEXT);
            installCompanyPi.setInputLength(Integer.MAX_VALUE);
            installCompanyPi.setInputLines(1);
            piList.add(installCompanyPi);
        }

        checkParamKey = "model";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> modelPi = new AL_PIInputPojo<>();
            modelPi.setEdit(edit);
            modelPi.setBindProperty("model");
            modelPi.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_model_no_tips));
            modelPi.setContentStr("");
            modelPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            modelPi.setUnitStr("");
            modelPi.setInputType(InputType.TYPE_CLASS_TEXT);
            modelPi.setInputLength(Integer.MAX_VALUE);
            modelPi.setInputLines(1);
            piList.add(modelPi);
        }

        checkParamKey = "checkingTowerHeight";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> checkingTowerHeightPi = new AL_PIInputPojo<>();
            checkingTowerHeightPi.setEdit(edit);
            checkingTowerHeightPi.setBindProperty("checkingTowerHeight");
            checkingTowerHeightPi.setTitleStr("检验时塔身高度:");
            checkingTowerHeightPi.setContentStr("");
            checkingTowerHeightPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            // Metres from the shared bl_unit_m resource. The other metre fields
            // (checkInstallHeight, maxAmplitude, installAmplitude, maximumIndependentHeigh,
            // liftHeight, freeHeight, frameWidth, frameMaxSpan, frameHeight) use the same one.
            checkingTowerHeightPi.setUnitStr(LbStrUtil.getResStr(R.string.bl_unit_m));
            // Number class with the decimal flag allows digits and a decimal point. Without
            // TYPE_NUMBER_FLAG_SIGNED a minus sign cannot be typed, so negative heights cannot be
            // entered.
            checkingTowerHeightPi.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            checkingTowerHeightPi.setInputLength(Integer.MAX_VALUE);
            checkingTowerHeightPi.setInputLines(1);
            piList.add(checkingTowerHeightPi);
        }

        checkParamKey = "checkInstallHeight";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> checkInstallHeightPi = new AL_PIInputPojo<>();
            checkInstallHeightPi.setEdit(edit);
            checkInstallHeightPi.setBindProperty("checkInstallHeight");
            checkInstallHeightPi.setTitleStr("检验时安装高度:");
            checkInstallHeightPi.setContentStr("");
            checkInstallHeightPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            checkInstallHeightPi.setUnitStr(LbStrUtil.getResStr(R.string.bl_unit_m));
            checkInstallHeightPi.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            checkInstallHeightPi.setInputLength(Integer.MAX_VALUE);
            checkInstallHeightPi.setInputLines(1);
            piList.add(checkInstallHeightPi);
        }

        checkParamKey = "nominalLiftMoment";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> nominalLiftMomentPi = new AL_PIInputPojo<>();
            nominalLiftMomentPi.setEdit(edit);
            nominalLiftMomentPi.setBindProperty("nominalLiftMoment");
            nominalLiftMomentPi.setTitleStr("公称起重力矩:");
            nominalLiftMomentPi.setContentStr("");
            nominalLiftMomentPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            // A literal unit string rather than a resource. liftMoment below uses "t·m", so the
            // two moment fields carry different unit labels.
            nominalLiftMomentPi.setUnitStr("kn·m");
            // Decimal number input like the height fields. The unit is only a label next to the
            // value.
            nominalLiftMomentPi.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            nominalLiftMomentPi.setInputLength(Integer.MAX_VALUE);
            nominalLiftMomentPi.setInputLines(1);
            piList.add(nominalLiftMomentPi);
        }

        checkParamKey = "maxRatedLiftWeight";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> maxRatedLiftWeightPi = new AL_PIInputPojo<>();
            maxRatedLiftWeightPi.setEdit(edit);
            maxRatedLiftWeightPi.setBindProperty("maxRatedLiftWeight");
            maxRatedLiftWeightPi.setTitleStr("最大额定起重量:");
            maxRatedLiftWeightPi.setContentStr("");
            maxRatedLiftWeightPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            // Tonnes from the bl_unit_t resource, shared with minRatedLiftWeight and
            // ratedLiftWeight.
            maxRatedLiftWeightPi.setUnitStr(LbStrUtil.getResStr(R.string.bl_unit_t));
            maxRatedLiftWeightPi.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            maxRatedLiftWeightPi.setInputLength(Integer.MAX_VALUE);
            maxRatedLiftWeightPi.setInputLines(1);
            piList.add(maxRatedLiftWeightPi);
        }

        checkParamKey = "minRatedLiftWeight";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> minRatedLiftWeightPi = new AL_PIInputPojo<>();
            minRatedLiftWeightPi.setEdit(edit);
            minRatedLiftWeightPi.setBindProperty("minRatedLiftWeight");
            minRatedLiftWeightPi.setTitleStr("最小额定起重量:");
            minRatedLiftWeightPi.setContentStr("");
            minRatedLiftWeightPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            minRatedLiftWeightPi.setUnitStr(LbStrUtil.getResStr(R.string.bl_unit_t));
            // Decimal, unsigned input, the same as maxRatedLiftWeight.
            minRatedLiftWeightPi.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            minRatedLiftWeightPi.setInputLength(Integer.MAX_VALUE);
            minRatedLiftWeightPi.setInputLines(1);
            piList.add(minRatedLiftWeightPi);
        }

        checkParamKey = "maxAmplitude";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> maxAmplitudePi = new AL_PIInputPojo<>();
            maxAmplitudePi.setEdit(edit);
            maxAmplitudePi.setBindProperty("maxAmplitude");
            maxAmplitudePi.setTitleStr("最大幅度:");
            maxAmplitudePi.setContentStr("");
            maxAmplitudePi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            maxAmplitudePi.setUnitStr(LbStrUtil.getResStr(R.string.bl_unit_m));
            // Metres with decimal input, so fractional amplitudes such as 2.5 can be entered.
            maxAmplitudePi.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            maxAmplitudePi.setInputLength(Integer.MAX_VALUE);
            maxAmplitudePi.setInputLines(1);
            piList.add(maxAmplitudePi);
        }

        checkParamKey = "installAmplitude";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> installAmplitudePi = new AL_PIInputPojo<>();
            installAmplitudePi.setEdit(edit);
            installAmplitudePi.setBindProperty("installAmplitude");
            installAmplitudePi.setTitleStr("安装幅度:");
            installAmplitudePi.setContentStr("");
            installAmplitudePi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            installAmplitudePi.setUnitStr(LbStrUtil.getResStr(R.string.bl_unit_m));
            installAmplitudePi.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            installAmplitudePi.setInputLength(Integer.MAX_VALUE);
            installAmplitudePi.setInputLines(1);
            piList.add(installAmplitudePi);
        }

        checkParamKey = "amplitudeMethod";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            // A choice item instead of free text. The options come from the dictionary type set
            // below, not from typing.
            AL_PIChoosePojo<LaDeviceBase> amplitudeMethodPi = new AL_PIChoosePojo<>();
            amplitudeMethodPi.setEdit(edit);
            amplitudeMethodPi.setBindProperty("amplitudeMethod");
            amplitudeMethodPi.setTitleStr("变幅方式:");
            amplitudeMethodPi.setContentStr("");
            amplitudeMethodPi.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            amplitudeMethodPi.setUnitStr("");
            // chooseType 1 and dictionary level "2" are the same for every choice item in this
            // method. Only the dictionary type string changes from one choice item to the next.
            amplitudeMethodPi.setChooseType(1);
            // The dictionary type selects this item's options. Editing it changes the choices
            // offered for amplitudeMethod only.
            amplitudeMethodPi.setBindDictDataType("amplitude_method");
            amplitudeMethodPi.setBindDictDataLevel("2");
            piList.add(amplitudeMethodPi);
        }

        checkParamKey = "maximumIndependentHeigh";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> maximumIndependentHeighPi = new AL_PIInputPojo<>();
            maximumIndependentHeighPi.setEdit(edit);
            // Key and property are both "maximumIndependentHeigh". Both spellings must stay equal.
            maximumIndependentHeighPi.setBindProperty("maximumIndependentHeigh");
            maximumIndependentHeighPi.setTitleStr("最大独立高度:");
            maximumIndependentHeighPi.setContentStr("");
            maximumIndependentHeighPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            maximumIndependentHeighPi.setUnitStr(LbStrUtil.getResStr(R.string.bl_unit_m));
            // Decimal, unsigned metres, like the other height fields.
            maximumIndependentHeighPi.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            maximumIndependentHeighPi.setInputLength(Integer.MAX_VALUE);
            maximumIndependentHeighPi.setInputLines(1);
            piList.add(maximumIndependentHeighPi);
        }

        checkParamKey = "checkMountAttachedNum";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> checkMountAttachedNumPi = new AL_PIInputPojo<>();
            checkMountAttachedNumPi.setEdit(edit);
            checkMountAttachedNumPi.setBindProperty("checkMountAttachedNum");
            checkMountAttachedNumPi.setTitleStr("检验时安装附着数量:");
            checkMountAttachedNumPi.setContentStr("");
            checkMountAttachedNumPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            checkMountAttachedNumPi.setUnitStr("");
            // An attachment count, so whole numbers only: no decimal point and no minus sign.
            checkMountAttachedNumPi.setInputType(InputType.TYPE_CLASS_NUMBER);
            checkMountAttachedNumPi.setInputLength(Integer.MAX_VALUE);
            checkMountAttachedNumPi.setInputLines(1);
            piList.add(checkMountAttachedNumPi);
        }

        checkParamKey = "liftHeight";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> liftHeightPi = new AL_PIInputPojo<>();
            liftHeightPi.setEdit(edit);
            liftHeightPi.setBindProperty("liftHeight");
            liftHeightPi.setTitleStr("起升高度:");
            liftHeightPi.setContentStr("");
            liftHeightPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            liftHeightPi.setUnitStr(LbStrUtil.getResStr(R.string.bl_unit_m));
            // Decimal metres, the same as the other height fields above.
            liftHeightPi.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            liftHeightPi.setInputLength(Integer.MAX_VALUE);
            liftHeightPi.setInputLines(1);
            piList.add(liftHeightPi);
        }

        checkParamKey = "workEnvironment";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIChoosePojo<LaDeviceBase> workEnvironmentPi = new AL_PIChoosePojo<>();
            workEnvironmentPi.setEdit(edit);
            workEnvironmentPi.setBindProperty("workEnvironment");
            workEnvironmentPi.setTitleStr("工作环境:");
            workEnvironmentPi.setContentStr("");
            workEnvironmentPi.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            workEnvironmentPi.setUnitStr("");
            workEnvironmentPi.setChooseType(1);
            // Its own dictionary type, not shared with any other item in this method.
            workEnvironmentPi.setBindDictDataType("work_environment");
            workEnvironmentPi.setBindDictDataLevel("2");
            piList.add(workEnvironmentPi);
        }

        checkParamKey = "manipulationMethod";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIChoosePojo<LaDeviceBase> manipulationMethodPi = new AL_PIChoosePojo<>();
            manipulationMethodPi.setEdit(edit);
            manipulationMethodPi.setBindProperty("manipulationMethod");
            manipulationMethodPi.setTitleStr("操纵方式:");
            manipulationMethodPi.setContentStr("");
            manipulationMethodPi.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            manipulationMethodPi.setUnitStr("");
            manipulationMethodPi.setChooseType(1);
            // Its own dictionary type. A change here affects only manipulationMethod.
            manipulationMethodPi.setBindDictDataType("manipulation_method");
            manipulationMethodPi.setBindDictDataLevel("2");
            piList.add(manipulationMethodPi);
        }

        checkParamKey = "structuralFeature";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIChoosePojo<LaDeviceBase> structuralFeaturePi = new AL_PIChoosePojo<>();
            structuralFeaturePi.setEdit(edit);
            structuralFeaturePi.setBindProperty("structuralFeature");
            structuralFeaturePi.setTitleStr("结构特征:");
            structuralFeaturePi.setContentStr("");
            structuralFeaturePi.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            structuralFeaturePi.setUnitStr("");
            structuralFeaturePi.setChooseType(1);
            // Its own dictionary type, like mainGirderForm and fixedFetchDevice after it.
            structuralFeaturePi.setBindDictDataType("structural_feature");
            structuralFeaturePi.setBindDictDataLevel("2");
            piList.add(structuralFeaturePi);
        }

        checkParamKey = "mainGirderForm";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIChoosePojo<LaDeviceBase> mainGirderFormPi = new AL_PIChoosePojo<>();
            mainGirderFormPi.setEdit(edit);
            mainGirderFormPi.setBindProperty("mainGirderForm");
            mainGirderFormPi.setTitleStr("主梁形式:");
            mainGirderFormPi.setContentStr("");
            mainGirderFormPi.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            mainGirderFormPi.setUnitStr("");
            mainGirderFormPi.setChooseType(1);
            // Its own dictionary type.
            mainGirderFormPi.setBindDictDataType("main_girder_form");
            mainGirderFormPi.setBindDictDataLevel("2");
            piList.add(mainGirderFormPi);
        }

        checkParamKey = "fixedFetchDevice";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIChoosePojo<LaDeviceBase> fixedFetchDevicePi = new AL_PIChoosePojo<>();
            fixedFetchDevicePi.setEdit(edit);
            fixedFetchDevicePi.setBindProperty("fixedFetchDevice");
            fixedFetchDevicePi.setTitleStr("固定取物装置:");
            fixedFetchDevicePi.setContentStr("");
            fixedFetchDevicePi.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            fixedFetchDevicePi.setUnitStr("");
            fixedFetchDevicePi.setChooseType(1);
            // Its own dictionary type.
            fixedFetchDevicePi.setBindDictDataType("fixed_fetch_device");
            fixedFetchDevicePi.setBindDictDataLevel("2");
            piList.add(fixedFetchDevicePi);
        }

        checkParamKey = "minCatWay";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIChoosePojo<LaDeviceBase> minCatWayPi = new AL_PIChoosePojo<>();
            minCatWayPi.setEdit(edit);
            minCatWayPi.setBindProperty("minCatWay");
            minCatWayPi.setTitleStr("小车形式:");
            minCatWayPi.setContentStr("");
            minCatWayPi.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            minCatWayPi.setUnitStr("");
            minCatWayPi.setChooseType(1);
            // "min_cat_way" is used only here. The conductive-way items below use a different,
            // shared dictionary.
            minCatWayPi.setBindDictDataType("min_cat_way");
            minCatWayPi.setBindDictDataLevel("2");
            piList.add(minCatWayPi);
        }

        checkParamKey = "minCatConductiveWay";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIChoosePojo<LaDeviceBase> minCatConductiveWayPi = new AL_PIChoosePojo<>();
            minCatConductiveWayPi.setEdit(edit);
            minCatConductiveWayPi.setBindProperty("minCatConductiveWay");
            minCatConductiveWayPi.setTitleStr("导电方式(小车):");
            minCatConductiveWayPi.setContentStr("");
            minCatConductiveWayPi.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            minCatConductiveWayPi.setUnitStr("");
            minCatConductiveWayPi.setChooseType(1);
            // "conductive_way" is shared by minCatConductiveWay, maxCatConductiveWay and
            // conductiveWay, so all three offer the same options. Changing the string here affects
            // this item alone.
            minCatConductiveWayPi.setBindDictDataType("conductive_way");
            minCatConductiveWayPi.setBindDictDataLevel("2");
            piList.add(minCatConductiveWayPi);
        }

        checkParamKey = "maxCatConductiveWay";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIChoosePojo<LaDeviceBase> maxCatConductiveWayPi = new AL_PIChoosePojo<>();
            maxCatConductiveWayPi.setEdit(edit);
            maxCatConductiveWayPi.setBindProperty("maxCatConductiveWay");
            maxCatConductiveWayPi.setTitleStr("导电方式(大车):");
            maxCatConductiveWayPi.setContentStr("");
            maxCatConductiveWayPi.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            maxCatConductiveWayPi.setUnitStr("");
            maxCatConductiveWayPi.setChooseType(1);
            // The same dictionary as minCatConductiveWay. Only the bound property and title
            // differ.
            maxCatConductiveWayPi.setBindDictDataType("conductive_way");
            maxCatConductiveWayPi.setBindDictDataLevel("2");
            piList.add(maxCatConductiveWayPi);
        }

        checkParamKey = "conductiveWay";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIChoosePojo<LaDeviceBase> conductiveWayPi = new AL_PIChoosePojo<>();
            conductiveWayPi.setEdit(edit);
            conductiveWayPi.setBindProperty("conductiveWay");
            conductiveWayPi.setTitleStr("导电方式:");
            conductiveWayPi.setContentStr("");
            conductiveWayPi.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            conductiveWayPi.setUnitStr("");
            conductiveWayPi.setChooseType(1);
            // The third item on "conductive_way". It binds its own property, so it can hold a
            // value separate from the two trolley-specific items.
            conductiveWayPi.setBindDictDataType("conductive_way");
            conductiveWayPi.setBindDictDataLevel("2");
            piList.add(conductiveWayPi);
        }

        checkParamKey = "isLiftMoltenMetal";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIChoosePojo<LaDeviceBase> isLiftMoltenMetalPi = new AL_PIChoosePojo<>();
            isLiftMoltenMetalPi.setEdit(edit);
            isLiftMoltenMetalPi.setBindProperty("isLiftMoltenMetal");
            isLiftMoltenMetalPi.setTitleStr("是否吊运熔融金属:");
            isLiftMoltenMetalPi.setContentStr("");
            isLiftMoltenMetalPi.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            isLiftMoltenMetalPi.setUnitStr("");
            isLiftMoltenMetalPi.setChooseType(1);
            // "yes_no" is shared with isHeavyLiftMachinery, so both questions offer the same
            // answers.
            isLiftMoltenMetalPi.setBindDictDataType("yes_no");
            isLiftMoltenMetalPi.setBindDictDataLevel("2");
            piList.add(isLiftMoltenMetalPi);
        }

        checkParamKey = "liftMoment";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> liftMomentPi = new AL_PIInputPojo<>();
            liftMomentPi.setEdit(edit);
            liftMomentPi.setBindProperty("liftMoment");
            liftMomentPi.setTitleStr("起重力矩:");
            liftMomentPi.setContentStr("");
            liftMomentPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            // Tonne-metres with decimal input. nominalLiftMoment above is labelled "kn·m", so the
            // two moment fields are not in the same unit.
            liftMomentPi.setUnitStr("t·m");
            liftMomentPi.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            liftMomentPi.setInputLength(Integer.MAX_VALUE);
            liftMomentPi.setInputLines(1);
            piList.add(liftMomentPi);
        }

        checkParamKey = "isHeavyLiftMachinery";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIChoosePojo<LaDeviceBase> isHeavyLiftMachineryPi = new AL_PIChoosePojo<>();
            isHeavyLiftMachineryPi.setEdit(edit);
            isHeavyLiftMachineryPi.setBindProperty("isHeavyLiftMachinery");
            isHeavyLiftMachineryPi.setTitleStr("是否大型起重机械:");
            isHeavyLiftMachineryPi.setContentStr("");
            isHeavyLiftMachineryPi.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            isHeavyLiftMachineryPi.setUnitStr("");
            isHeavyLiftMachineryPi.setChooseType(1);
            // Same "yes_no" dictionary as isLiftMoltenMetal.
            isHeavyLiftMachineryPi.setBindDictDataType("yes_no");
            isHeavyLiftMachineryPi.setBindDictDataLevel("2");
            piList.add(isHeavyLiftMachineryPi);
        }

        checkParamKey = "ratedLiftWeight";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> ratedLiftWeightPi = new AL_PIInputPojo<>();
            ratedLiftWeightPi.setEdit(edit);
            ratedLiftWeightPi.setBindProperty("ratedLiftWeight");
            ratedLiftWeightPi.setTitleStr("额定起重量:");
            ratedLiftWeightPi.setContentStr("");
            ratedLiftWeightPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            // Labelled in tonnes but entered as plain text, so the keyboard does not limit the
            // value to digits. maxRatedLiftWeight and minRatedLiftWeight use decimal number input
            // instead.
            ratedLiftWeightPi.setUnitStr(LbStrUtil.getResStr(R.string.bl_unit_t));
            ratedLiftWeightPi.setInputType(InputType.TYPE_CLASS_TEXT);
            ratedLiftWeightPi.setInputLength(Integer.MAX_VALUE);
            ratedLiftWeightPi.setInputLines(1);
            piList.add(ratedLiftWeightPi);
        }

        checkParamKey = "ratedLiftTorque";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> ratedLiftTorquePi = new AL_PIInputPojo<>();
            ratedLiftTorquePi.setEdit(edit);
            ratedLiftTorquePi.setBindProperty("ratedLiftTorque");
            ratedLiftTorquePi.setTitleStr("额定起重力矩:");
            ratedLiftTorquePi.setContentStr("");
            ratedLiftTorquePi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            ratedLiftTorquePi.setUnitStr("");
            // Plain text with no unit. maxTateLifeTorque below is configured the same way.
            ratedLiftTorquePi.setInputType(InputType.TYPE_CLASS_TEXT);
            ratedLiftTorquePi.setInputLength(Integer.MAX_VALUE);
            ratedLiftTorquePi.setInputLines(1);
            piList.add(ratedLiftTorquePi);
        }

        // Key and property are both "maxTateLifeTorque". Both spellings must stay equal.
        checkParamKey = "maxTateLifeTorque";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> maxTateLifeTorquePi = new AL_PIInputPojo<>();
            maxTateLifeTorquePi.setEdit(edit);
            maxTateLifeTorquePi.setBindProperty("maxTateLifeTorque");
            maxTateLifeTorquePi.setTitleStr("最大额定起重力矩:");
            maxTateLifeTorquePi.setContentStr("");
            maxTateLifeTorquePi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            maxTateLifeTorquePi.setUnitStr("");
            maxTateLifeTorquePi.setInputType(InputType.TYPE_CLASS_TEXT);
            maxTateLifeTorquePi.setInputLength(Integer.MAX_VALUE);
            maxTateLifeTorquePi.setInputLines(1);
            piList.add(maxTateLifeTorquePi);
        }

        checkParamKey = "ratedLiftCapacity";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> ratedLiftCapacityPi = new AL_PIInputPojo<>();
            ratedLiftCapacityPi.setEdit(edit);
            ratedLiftCapacityPi.setBindProperty("ratedLiftCapacity");
            ratedLiftCapacityPi.setTitleStr("额定起重量(倍率):");
            ratedLiftCapacityPi.setContentStr("");
            ratedLiftCapacityPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            ratedLiftCapacityPi.setUnitStr("");
            // Decimal number input without a unit label.
            ratedLiftCapacityPi.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            ratedLiftCapacityPi.setInputLength(Integer.MAX_VALUE);
            ratedLiftCapacityPi.setInputLines(1);
            piList.add(ratedLiftCapacityPi);
        }

        checkParamKey = "towerStructure";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> towerStructurePi = new AL_PIInputPojo<>();
            towerStructurePi.setEdit(edit);
            towerStructurePi.setBindProperty("towerStructure");
            towerStructurePi.setTitleStr("塔身结构(节):");
            towerStructurePi.setContentStr("");
            towerStructurePi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            towerStructurePi.setUnitStr("");
            // Whole numbers only, matching the section count in the title.
            towerStructurePi.setInputType(InputType.TYPE_CLASS_NUMBER);
            towerStructurePi.setInputLength(Integer.MAX_VALUE);
            towerStructurePi.setInputLines(1);
            piList.add(towerStructurePi);
        }

        // Key and property are both "lfftSafetyLockLastDate". This date item sets no help
        // property, unlike producerDate.
        checkParamKey = "lfftSafetyLockLastDate";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIDatePojo<LaDeviceBase> lfftSafetyLockLastDatePi = new AL_PIDatePojo<>();
            lfftSafetyLockLastDatePi.setEdit(edit);
            lfftSafetyLockLastDatePi.setBindProperty("lfftSafetyLockLastDate");
            lfftSafetyLockLastDatePi.setTitleStr("安全锁上次标定日期(左):");
            lfftSafetyLockLastDatePi.setContentStr("");
            lfftSafetyLockLastDatePi.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            lfftSafetyLockLastDatePi.setUnitStr("");
            // Day-level display with the full-time value pattern, the same pair as
            // rightSafetyLockLastDate.
            lfftSafetyLockLastDatePi.setShowDateFormat("yyyy-MM-dd");
            lfftSafetyLockLastDatePi.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            piList.add(lfftSafetyLockLastDatePi);
        }

        checkParamKey = "rightSafetyLockLastDate";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            // The right-hand pair of lfftSafetyLockLastDate. It also has no help property.
            AL_PIDatePojo<LaDeviceBase> rightSafetyLockLastDatePi = new AL_PIDatePojo<>();
            rightSafetyLockLastDatePi.setEdit(edit);
            rightSafetyLockLastDatePi.setBindProperty("rightSafetyLockLastDate");
            rightSafetyLockLastDatePi.setTitleStr("安全锁上次标定日期(右):");
            rightSafetyLockLastDatePi.setContentStr("");
            rightSafetyLockLastDatePi.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            rightSafetyLockLastDatePi.setUnitStr("");
            rightSafetyLockLastDatePi.setShowDateFormat("yyyy-MM-dd");
            rightSafetyLockLastDatePi.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            piList.add(rightSafetyLockLastDatePi);
        }

        checkParamKey = "hoistType";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIChoosePojo<LaDeviceBase> hoistTypePi = new AL_PIChoosePojo<>();
            hoistTypePi.setEdit(edit);
            hoistTypePi.setBindProperty("hoistType");
            hoistTypePi.setTitleStr("提升机型式:");
            hoistTypePi.setContentStr("");
            hoistTypePi.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            hoistTypePi.setUnitStr("");
            hoistTypePi.setChooseType(1);
            // Its own dictionary type for hoist types.
            hoistTypePi.setBindDictDataType("hoist_type");
            hoistTypePi.setBindDictDataLevel("2");
            piList.add(hoistTypePi);
        }

        checkParamKey = "ratedLoad";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> ratedLoadPi = new AL_PIInputPojo<>();
            ratedLoadPi.setEdit(edit);
            ratedLoadPi.setBindProperty("ratedLoad");
            ratedLoadPi.setTitleStr("额定载重量:");
            ratedLoadPi.setContentStr("");
            ratedLoadPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            // Kilograms from the bl_unit_kg resource, the only kilogram field here. Input is plain
            // text.
            ratedLoadPi.setUnitStr(LbStrUtil.getResStr(R.string.bl_unit_kg));
            ratedLoadPi.setInputType(InputType.TYPE_CLASS_TEXT);
            ratedLoadPi.setInputLength(Integer.MAX_VALUE);
            ratedLoadPi.setInputLines(1);
            piList.add(ratedLoadPi);
        }

        checkParamKey = "checkHeight";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> checkHeightPi = new AL_PIInputPojo<>();
            checkHeightPi.setEdit(edit);
            checkHeightPi.setBindProperty("checkHeight");
            checkHeightPi.setTitleStr("检验高度:");
            checkHeightPi.setContentStr("");
            checkHeightPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            checkHeightPi.setUnitStr("");
            // Decimal, unsigned input with no unit label, unlike the metre-labelled height fields.
            checkHeightPi.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            checkHeightPi.setInputLength(Integer.MAX_VALUE);
            checkHeightPi.setInputLines(1);
            piList.add(checkHeightPi);
        }

        checkParamKey = "ratedSpeed";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> ratedSpeedPi = new AL_PIInputPojo<>();
            ratedSpeedPi.setEdit(edit);
            ratedSpeedPi.setBindProperty("ratedSpeed");
            ratedSpeedPi.setTitleStr("额定速度:");
            ratedSpeedPi.setContentStr("");
            ratedSpeedPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            ratedSpeedPi.setUnitStr("");
            // Plain text with no unit. ratedLiftSpeed below has the same input type but carries
            // "m/min".
            ratedSpeedPi.setInputType(InputType.TYPE_CLASS_TEXT);
            ratedSpeedPi.setInputLength(Integer.MAX_VALUE);
            ratedSpeedPi.setInputLines(1);
            piList.add(ratedSpeedPi);
        }

        checkParamKey = "ratedLiftSpeed";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> ratedLiftSpeedPi = new AL_PIInputPojo<>();
            ratedLiftSpeedPi.setEdit(edit);
            ratedLiftSpeedPi.setBindProperty("ratedLiftSpeed");
            ratedLiftSpeedPi.setTitleStr("额定提升速度:");
            ratedLiftSpeedPi.setContentStr("");
            ratedLiftSpeedPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            // A literal unit, "m/min". liftSpeed further down uses "mm/min", so the two speed
            // fields use different scales.
            ratedLiftSpeedPi.setUnitStr("m/min");
            ratedLiftSpeedPi.setInputType(InputType.TYPE_CLASS_TEXT);
            ratedLiftSpeedPi.setInputLength(Integer.MAX_VALUE);
            ratedLiftSpeedPi.setInputLines(1);
            piList.add(ratedLiftSpeedPi);
        }

        checkParamKey = "ratedCrewNum";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> ratedCrewNumPi = new AL_PIInputPojo<>();
            ratedCrewNumPi.setEdit(edit);
            ratedCrewNumPi.setBindProperty("ratedCrewNum");
            ratedCrewNumPi.setTitleStr("额定乘员数量:");
            ratedCrewNumPi.setContentStr("");
            ratedCrewNumPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            // A literal unit, "人". Input is plain text, not a number class.
            ratedCrewNumPi.setUnitStr("人");
            ratedCrewNumPi.setInputType(InputType.TYPE_CLASS_TEXT);
            ratedCrewNumPi.setInputLength(Integer.MAX_VALUE);
            ratedCrewNumPi.setInputLines(1);
            piList.add(ratedCrewNumPi);
        }

        checkParamKey = "driveMethod";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIChoosePojo<LaDeviceBase> driveMethodPi = new AL_PIChoosePojo<>();
            driveMethodPi.setEdit(edit);
            driveMethodPi.setBindProperty("driveMethod");
            driveMethodPi.setTitleStr("驱动方式:");
            driveMethodPi.setContentStr("");
            driveMethodPi.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            driveMethodPi.setUnitStr("");
            driveMethodPi.setChooseType(1);
            // Its own dictionary type.
            driveMethodPi.setBindDictDataType("drive_method");
            driveMethodPi.setBindDictDataLevel("2");
            piList.add(driveMethodPi);
        }

        checkParamKey = "freeHeight";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> freeHeightPi = new AL_PIInputPojo<>();
            freeHeightPi.setEdit(edit);
            freeHeightPi.setBindProperty("freeHeight");
            freeHeightPi.setTitleStr("自由端高度:");
            freeHeightPi.setContentStr("");
            freeHeightPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            // Metres with decimal input. maxFreeHeight further down has the same input type but no
            // unit label.
            freeHeightPi.setUnitStr(LbStrUtil.getResStr(R.string.bl_unit_m));
            freeHeightPi.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            freeHeightPi.setInputLength(Integer.MAX_VALUE);
            freeHeightPi.setInputLines(1);
            piList.add(freeHeightPi);
        }

        checkParamKey = "leftSafetyDeviceModel";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> leftSafetyDeviceModelPi = new AL_PIInputPojo<>();
            leftSafetyDeviceModelPi.setEdit(edit);
            leftSafetyDeviceModelPi.setBindProperty("leftSafetyDeviceModel");
            // The left-cage model. rightSafetyDeviceModel after it binds the right-cage property
            // with the same settings.
            leftSafetyDeviceModelPi.setTitleStr("防坠安全器型号(左笼):");
            leftSafetyDeviceModelPi.setContentStr("");
            leftSafetyDeviceModelPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            leftSafetyDeviceModelPi.setUnitStr("");
            leftSafetyDeviceModelPi.setInputType(InputType.TYPE_CLASS_TEXT);
            leftSafetyDeviceModelPi.setInputLength(Integer.MAX_VALUE);
            leftSafetyDeviceModelPi.setInputLines(1);
            piList.add(leftSafetyDeviceModelPi);
        }

        checkParamKey = "rightSafetyDeviceModel";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> rightSafetyDeviceModelPi = new AL_PIInputPojo<>();
            rightSafetyDeviceModelPi.setEdit(edit);
            rightSafetyDeviceModelPi.setBindProperty("rightSafetyDeviceModel");
            rightSafetyDeviceModelPi.setTitleStr("防坠安全器型号(右笼):");
            rightSafetyDeviceModelPi.setContentStr("");
            rightSafetyDeviceModelPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            rightSafetyDeviceModelPi.setUnitStr("");
            rightSafetyDeviceModelPi.setInputType(InputType.TYPE_CLASS_TEXT);
            rightSafetyDeviceModelPi.setInputLength(Integer.MAX_VALUE);
            rightSafetyDeviceModelPi.setInputLines(1);
            piList.add(rightSafetyDeviceModelPi);
        }

        checkParamKey = "leftSafetyDeviceNum";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> leftSafetyDeviceNumPi = new AL_PIInputPojo<>();
            leftSafetyDeviceNumPi.setEdit(edit);
            leftSafetyDeviceNumPi.setBindProperty("leftSafetyDeviceNum");
            // The left-cage number. It is plain text, so letters are allowed.
            leftSafetyDeviceNumPi.setTitleStr("防坠安全器编号(左笼):");
            leftSafetyDeviceNumPi.setContentStr("");
            leftSafetyDeviceNumPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            leftSafetyDeviceNumPi.setUnitStr("");
            leftSafetyDeviceNumPi.setInputType(InputType.TYPE_CLASS_TEXT);
            leftSafetyDeviceNumPi.setInputLength(Integer.MAX_VALUE);
            leftSafetyDeviceNumPi.setInputLines(1);
            piList.add(leftSafetyDeviceNumPi);
        }

        checkParamKey = "rightSafetyDeviceNum";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> rightSafetyDeviceNumPi = new AL_PIInputPojo<>();
            rightSafetyDeviceNumPi.setEdit(edit);
            rightSafetyDeviceNumPi.setBindProperty("rightSafetyDeviceNum");
            rightSafetyDeviceNumPi.setTitleStr("防坠安全器编号(右笼):");
            rightSafetyDeviceNumPi.setContentStr("");
            rightSafetyDeviceNumPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            rightSafetyDeviceNumPi.setUnitStr("");
            rightSafetyDeviceNumPi.setInputType(InputType.TYPE_CLASS_TEXT);
            rightSafetyDeviceNumPi.setInputLength(Integer.MAX_VALUE);
            rightSafetyDeviceNumPi.setInputLines(1);
            piList.add(rightSafetyDeviceNumPi);
        }

        checkParamKey = "leftActionSpeed";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> leftActionSpeedPi = new AL_PIInputPojo<>();
            leftActionSpeedPi.setEdit(edit);
            leftActionSpeedPi.setBindProperty("leftActionSpeed");
            leftActionSpeedPi.setTitleStr("标定动作速度(左笼):");
            leftActionSpeedPi.setContentStr("");
            leftActionSpeedPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            // A literal "m/s" unit with plain text input. The right-cage item after it matches.
            leftActionSpeedPi.setUnitStr("m/s");
            leftActionSpeedPi.setInputType(InputType.TYPE_CLASS_TEXT);
            leftActionSpeedPi.setInputLength(Integer.MAX_VALUE);
            leftActionSpeedPi.setInputLines(1);
            piList.add(leftActionSpeedPi);
        }

        checkParamKey = "rightActionSpeed";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> rightActionSpeedPi = new AL_PIInputPojo<>();
            rightActionSpeedPi.setEdit(edit);
            rightActionSpeedPi.setBindProperty("rightActionSpeed");
            rightActionSpeedPi.setTitleStr("标定动作速度(右笼):");
            rightActionSpeedPi.setContentStr("");
            rightActionSpeedPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            rightActionSpeedPi.setUnitStr("m/s");
            rightActionSpeedPi.setInputType(InputType.TYPE_CLASS_TEXT);
            rightActionSpeedPi.setInputLength(Integer.MAX_VALUE);
            rightActionSpeedPi.setInputLines(1);
            piList.add(rightActionSpeedPi);
        }

        checkParamKey = "powerForm";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> powerFormPi = new AL_PIInputPojo<>();
            powerFormPi.setEdit(edit);
            powerFormPi.setBindProperty("powerForm");
            powerFormPi.setTitleStr("动力形式:");
            powerFormPi.setContentStr("");
            powerFormPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            powerFormPi.setUnitStr("");
            // Plain text, not a choice item, so any value can be typed.
            powerFormPi.setInputType(InputType.TYPE_CLASS_TEXT);
            powerFormPi.setInputLength(Integer.MAX_VALUE);
            powerFormPi.setInputLines(1);
            piList.add(powerFormPi);
        }

        checkParamKey = "frameWidth";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> frameWidthPi = new AL_PIInputPojo<>();
            frameWidthPi.setEdit(edit);
            frameWidthPi.setBindProperty("frameWidth");
            frameWidthPi.setTitleStr("架体宽度:");
            frameWidthPi.setContentStr("");
            frameWidthPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            // Metres with decimal input, like frameMaxSpan and frameHeight.
            frameWidthPi.setUnitStr(LbStrUtil.getResStr(R.string.bl_unit_m));
            frameWidthPi.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            frameWidthPi.setInputLength(Integer.MAX_VALUE);
            frameWidthPi.setInputLines(1);
            piList.add(frameWidthPi);
        }


        checkParamKey = "frameMaxSpan";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> frameMaxSpanPi = new AL_PIInputPojo<>();
            frameMaxSpanPi.setEdit(edit);
            frameMaxSpanPi.setBindProperty("frameMaxSpan");
            frameMaxSpanPi.setTitleStr("架体最大跨度:");
            frameMaxSpanPi.setContentStr("");
            frameMaxSpanPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            frameMaxSpanPi.setUnitStr(LbStrUtil.getResStr(R.string.bl_unit_m));
            frameMaxSpanPi.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            frameMaxSpanPi.setInputLength(Integer.MAX_VALUE);
            frameMaxSpanPi.setInputLines(1);
            piList.add(frameMaxSpanPi);
        }

        checkParamKey = "liftSpeed";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> liftSpeedPi = new AL_PIInputPojo<>();
            liftSpeedPi.setEdit(edit);
            liftSpeedPi.setBindProperty("liftSpeed");
            liftSpeedPi.setTitleStr("提升速度:");
            liftSpeedPi.setContentStr("");
            liftSpeedPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            // "mm/min" here versus "m/min" on ratedLiftSpeed. Input is plain text.
            liftSpeedPi.setUnitStr("mm/min");
            liftSpeedPi.setInputType(InputType.TYPE_CLASS_TEXT);
            liftSpeedPi.setInputLength(Integer.MAX_VALUE);
            liftSpeedPi.setInputLines(1);
            piList.add(liftSpeedPi);
        }

        checkParamKey = "frameHeight";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> frameHeightPi = new AL_PIInputPojo<>();
            frameHeightPi.setEdit(edit);
            frameHeightPi.setBindProperty("frameHeight");
            frameHeightPi.setTitleStr("架体高度:");
            frameHeightPi.setContentStr("");
            frameHeightPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            frameHeightPi.setUnitStr(LbStrUtil.getResStr(R.string.bl_unit_m));
            frameHeightPi.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            frameHeightPi.setInputLength(Integer.MAX_VALUE);
            frameHeightPi.setInputLines(1);
            piList.add(frameHeightPi);
        }

        checkParamKey = "unitLoad";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> unitLoadPi = new AL_PIInputPojo<>();
            unitLoadPi.setEdit(edit);
            unitLoadPi.setBindProperty("unitLoad");
            unitLoadPi.setTitleStr("单元载荷:");
            unitLoadPi.setContentStr("");
            unitLoadPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            // A literal "kn/㎡" unit with decimal, unsigned input.
            unitLoadPi.setUnitStr("kn/㎡");
            unitLoadPi.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            unitLoadPi.setInputLength(Integer.MAX_VALUE);
            unitLoadPi.setInputLines(1);
            piList.add(unitLoadPi);
        }

        checkParamKey = "safetyDeviceForm";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> safetyDeviceFormPi = new AL_PIInputPojo<>();
            safetyDeviceFormPi.setEdit(edit);
            safetyDeviceFormPi.setBindProperty("safetyDeviceForm");
            safetyDeviceFormPi.setTitleStr("防坠装置形式:");
            safetyDeviceFormPi.setContentStr("");
            safetyDeviceFormPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            safetyDeviceFormPi.setUnitStr("");
            safetyDeviceFormPi.setInputType(InputType.TYPE_CLASS_TEXT);
            safetyDeviceFormPi.setInputLength(Integer.MAX_VALUE);
            safetyDeviceFormPi.setInputLines(1);
            piList.add(safetyDeviceFormPi);
        }

        checkParamKey = "reservationNum";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> reservationNumPi = new AL_PIInputPojo<>();
            reservationNumPi.setEdit(edit);
            reservationNumPi.setBindProperty("reservationNum");
            reservationNumPi.setTitleStr("机位数:");
            reservationNumPi.setContentStr("");
            reservationNumPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            // A literal "个" unit with whole-number input.
            reservationNumPi.setUnitStr("个");
            reservationNumPi.setInputType(InputType.TYPE_CLASS_NUMBER);
            reservationNumPi.setInputLength(Integer.MAX_VALUE);
            reservationNumPi.setInputLines(1);
            piList.add(reservationNumPi);
        }

        checkParamKey = "checkFloor";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> checkFloorPi = new AL_PIInputPojo<>();
            checkFloorPi.setEdit(edit);
            checkFloorPi.setBindProperty("checkFloor");
            checkFloorPi.setTitleStr("检验时楼层:");
            checkFloorPi.setContentStr("");
            checkFloorPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            checkFloorPi.setUnitStr("");
            // Whole numbers only and unsigned, so a floor below ground level cannot be typed as a
            // negative.
            checkFloorPi.setInputType(InputType.TYPE_CLASS_NUMBER);
            checkFloorPi.setInputLength(Integer.MAX_VALUE);
            checkFloorPi.setInputLines(1);
            piList.add(checkFloorPi);
        }

        checkParamKey = "useDongNum";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> useDongNumPi = new AL_PIInputPojo<>();
            useDongNumPi.setEdit(edit);
            useDongNumPi.setBindProperty("useDongNum");
            useDongNumPi.setTitleStr("使用栋号:");
            useDongNumPi.setContentStr("");
            useDongNumPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            useDongNumPi.setUnitStr("");
            // Plain text, so building numbers with letters are accepted.
            useDongNumPi.setInputType(InputType.TYPE_CLASS_TEXT);
            useDongNumPi.setInputLength(Integer.MAX_VALUE);
            useDongNumPi.setInputLines(1);
            piList.add(useDongNumPi);
        }

        checkParamKey = "deviceUseDate";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIDatePojo<LaDeviceBase> deviceUseDatePi = new AL_PIDatePojo<>();
            deviceUseDatePi.setEdit(edit);
            deviceUseDatePi.setBindProperty("deviceUseDate");
            // The help property follows the "<property>Type" pattern: "deviceUseDateType".
            deviceUseDatePi.setHelpProperty("deviceUseDateType");
            deviceUseDatePi.setTitleStr("投入使用日期:");
            deviceUseDatePi.setContentStr("");
            deviceUseDatePi.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            deviceUseDatePi.setUnitStr("");
            // Month precision only. The day is not displayed, though the value pattern still
            // stores day and time. calibrationPeriodLeft and calibrationPeriodRight do the same.
            deviceUseDatePi.setShowDateFormat("yyyy-MM");
            deviceUseDatePi.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            piList.add(deviceUseDatePi);
        }

        checkParamKey = "designUseAge";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> designUseAgePi = new AL_PIInputPojo<>();
            designUseAgePi.setEdit(edit);
            designUseAgePi.setBindProperty("designUseAge");
            designUseAgePi.setTitleStr("设计使用年限:");
            designUseAgePi.setContentStr("");
            designUseAgePi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            designUseAgePi.setUnitStr("");
            // Whole numbers only, unlike useYaer, which takes plain text.
            designUseAgePi.setInputType(InputType.TYPE_CLASS_NUMBER);
            designUseAgePi.setInputLength(Integer.MAX_VALUE);
            designUseAgePi.setInputLines(1);
            piList.add(designUseAgePi);
        }

        checkParamKey = "span";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> spanPi = new AL_PIInputPojo<>();
            spanPi.setEdit(edit);
            spanPi.setBindProperty("span");
            spanPi.setTitleStr("跨度:");
            spanPi.setContentStr("");
            spanPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            spanPi.setUnitStr("");
            // Decimal, unsigned input with no unit label.
            spanPi.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            spanPi.setInputLength(Integer.MAX_VALUE);
            spanPi.setInputLines(1);
            piList.add(spanPi);
        }

        checkParamKey = "workLevel";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> workLevelPi = new AL_PIInputPojo<>();
            workLevelPi.setEdit(edit);
            workLevelPi.setBindProperty("workLevel");
            workLevelPi.setTitleStr("工作级别:");
            workLevelPi.setContentStr("");
            workLevelPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            workLevelPi.setUnitStr("");
            // Plain text, so letter-and-digit grades can be entered.
            workLevelPi.setInputType(InputType.TYPE_CLASS_TEXT);
            workLevelPi.setInputLength(Integer.MAX_VALUE);
            workLevelPi.setInputLines(1);
            piList.add(workLevelPi);
        }

        checkParamKey = "workAmplitude";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> workAmplitudePi = new AL_PIInputPojo<>();
            workAmplitudePi.setEdit(edit);
            workAmplitudePi.setBindProperty("workAmplitude");
            workAmplitudePi.setTitleStr("工作幅度:");
            workAmplitudePi.setContentStr("");
            workAmplitudePi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            workAmplitudePi.setUnitStr("");
            // Plain text with no unit, unlike the metre-labelled amplitude fields above.
            workAmplitudePi.setInputType(InputType.TYPE_CLASS_TEXT);
            workAmplitudePi.setInputLength(Integer.MAX_VALUE);
            workAmplitudePi.setInputLines(1);
            piList.add(workAmplitudePi);
        }

        checkParamKey = "derrickingSpeed";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> derrickingSpeedPi = new AL_PIInputPojo<>();
            derrickingSpeedPi.setEdit(edit);
            derrickingSpeedPi.setBindProperty("derrickingSpeed");
            derrickingSpeedPi.setTitleStr("变幅速度:");
            derrickingSpeedPi.setContentStr("");
            derrickingSpeedPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            derrickingSpeedPi.setUnitStr("");
            // Plain text speed with no unit label. The speed items that follow are set up the same
            // way.
            derrickingSpeedPi.setInputType(InputType.TYPE_CLASS_TEXT);
            derrickingSpeedPi.setInputLength(Integer.MAX_VALUE);
            derrickingSpeedPi.setInputLines(1);
            piList.add(derrickingSpeedPi);
        }

        checkParamKey = "minCarRunSpeed";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> minCarRunSpeedPi = new AL_PIInputPojo<>();
            minCarRunSpeedPi.setEdit(edit);
            minCarRunSpeedPi.setBindProperty("minCarRunSpeed");
            minCarRunSpeedPi.setTitleStr("小车运行速度:");
            minCarRunSpeedPi.setContentStr("");
            minCarRunSpeedPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            minCarRunSpeedPi.setUnitStr("");
            // The trolley speed. maxCarRunSpeed binds a separate property with identical settings.
            minCarRunSpeedPi.setInputType(InputType.TYPE_CLASS_TEXT);
            minCarRunSpeedPi.setInputLength(Integer.MAX_VALUE);
            minCarRunSpeedPi.setInputLines(1);
            piList.add(minCarRunSpeedPi);
        }

        checkParamKey = "maxCarRunSpeed";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> maxCarRunSpeedPi = new AL_PIInputPojo<>();
            maxCarRunSpeedPi.setEdit(edit);
            maxCarRunSpeedPi.setBindProperty("maxCarRunSpeed");
            maxCarRunSpeedPi.setTitleStr("大车运行速度:");
            maxCarRunSpeedPi.setContentStr("");
            maxCarRunSpeedPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            maxCarRunSpeedPi.setUnitStr("");
            maxCarRunSpeedPi.setInputType(InputType.TYPE_CLASS_TEXT);
            maxCarRunSpeedPi.setInputLength(Integer.MAX_VALUE);
            maxCarRunSpeedPi.setInputLines(1);
            piList.add(maxCarRunSpeedPi);
        }

        checkParamKey = "runSpeed";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> runSpeedPi = new AL_PIInputPojo<>();
            runSpeedPi.setEdit(edit);
            runSpeedPi.setBindProperty("runSpeed");
            runSpeedPi.setTitleStr("运行速度:");
            runSpeedPi.setContentStr("");
            runSpeedPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            runSpeedPi.setUnitStr("");
            runSpeedPi.setInputType(InputType.TYPE_CLASS_TEXT);
            runSpeedPi.setInputLength(Integer.MAX_VALUE);
            runSpeedPi.setInputLines(1);
            piList.add(runSpeedPi);
        }

        checkParamKey = "slewingSpeed";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> slewingSpeedPi = new AL_PIInputPojo<>();
            slewingSpeedPi.setEdit(edit);
            slewingSpeedPi.setBindProperty("slewingSpeed");
            slewingSpeedPi.setTitleStr("回转速度:");
            slewingSpeedPi.setContentStr("");
            slewingSpeedPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            slewingSpeedPi.setUnitStr("");
            slewingSpeedPi.setInputType(InputType.TYPE_CLASS_TEXT);
            slewingSpeedPi.setInputLength(Integer.MAX_VALUE);
            slewingSpeedPi.setInputLines(1);
            piList.add(slewingSpeedPi);
        }

        checkParamKey = "productivity";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> productivityPi = new AL_PIInputPojo<>();
            productivityPi.setEdit(edit);
            productivityPi.setBindProperty("productivity");
            productivityPi.setTitleStr("生产率:");
            productivityPi.setContentStr("");
            productivityPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            productivityPi.setUnitStr("");
            // Plain text with no unit.
            productivityPi.setInputType(InputType.TYPE_CLASS_TEXT);
            productivityPi.setInputLength(Integer.MAX_VALUE);
            productivityPi.setInputLines(1);
            piList.add(productivityPi);
        }

        checkParamKey = "hoistingSpeed";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> hoistingSpeedPi = new AL_PIInputPojo<>();
            hoistingSpeedPi.setEdit(edit);
            hoistingSpeedPi.setBindProperty("hoistingSpeed");
            hoistingSpeedPi.setTitleStr("起升速度:");
            hoistingSpeedPi.setContentStr("");
            hoistingSpeedPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            hoistingSpeedPi.setUnitStr("");
            hoistingSpeedPi.setInputType(InputType.TYPE_CLASS_TEXT);
            hoistingSpeedPi.setInputLength(Integer.MAX_VALUE);
            hoistingSpeedPi.setInputLines(1);
            piList.add(hoistingSpeedPi);
        }

        checkParamKey = "checkDeviceState";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> checkDeviceStatePi = new AL_PIInputPojo<>();
            checkDeviceStatePi.setEdit(edit);
            checkDeviceStatePi.setBindProperty("checkDeviceState");
            checkDeviceStatePi.setTitleStr("检验时设备状态:");
            checkDeviceStatePi.setContentStr("");
            checkDeviceStatePi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            checkDeviceStatePi.setUnitStr("");
            // Free text, not a choice item.
            checkDeviceStatePi.setInputType(InputType.TYPE_CLASS_TEXT);
            checkDeviceStatePi.setInputLength(Integer.MAX_VALUE);
            checkDeviceStatePi.setInputLines(1);
            piList.add(checkDeviceStatePi);
        }

        checkParamKey = "conductionSide";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> conductionSidePi = new AL_PIInputPojo<>();
            conductionSidePi.setEdit(edit);
            conductionSidePi.setBindProperty("conductionSide");
            conductionSidePi.setTitleStr("导电侧(悬臂):");
            conductionSidePi.setContentStr("");
            conductionSidePi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            conductionSidePi.setUnitStr("");
            conductionSidePi.setInputType(InputType.TYPE_CLASS_TEXT);
            conductionSidePi.setInputLength(Integer.MAX_VALUE);
            conductionSidePi.setInputLines(1);
            piList.add(conductionSidePi);
        }

        checkParamKey = "noConductionSide";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> noConductionSidePi = new AL_PIInputPojo<>();
            noConductionSidePi.setEdit(edit);
            noConductionSidePi.setBindProperty("noConductionSide");
            // Pairs with conductionSide. Both are plain text.
            noConductionSidePi.setTitleStr("非导电侧(悬臂):");
            noConductionSidePi.setContentStr("");
            noConductionSidePi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            noConductionSidePi.setUnitStr("");
            noConductionSidePi.setInputType(InputType.TYPE_CLASS_TEXT);
            noConductionSidePi.setInputLength(Integer.MAX_VALUE);
            noConductionSidePi.setInputLines(1);
            piList.add(noConductionSidePi);
        }

        checkParamKey = "deviceWay";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIChoosePojo<LaDeviceBase> deviceWayPi = new AL_PIChoosePojo<>();
            deviceWayPi.setEdit(edit);
            deviceWayPi.setBindProperty("deviceWay");
            deviceWayPi.setTitleStr("设备形式:");
            deviceWayPi.setContentStr("");
            deviceWayPi.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            deviceWayPi.setUnitStr("");
            deviceWayPi.setChooseType(1);
            // Its own dictionary type.
            deviceWayPi.setBindDictDataType("device_way");
            deviceWayPi.setBindDictDataLevel("2");
            piList.add(deviceWayPi);
        }

        checkParamKey = "maxFreeHeight";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> maxFreeHeightPi = new AL_PIInputPojo<>();
            maxFreeHeightPi.setEdit(edit);
            maxFreeHeightPi.setBindProperty("maxFreeHeight");
            maxFreeHeightPi.setTitleStr("最高附着以上自由端高度:");
            maxFreeHeightPi.setContentStr("");
            maxFreeHeightPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            maxFreeHeightPi.setUnitStr("");
            // Decimal, unsigned input with no unit label, unlike freeHeight, which shows metres.
            maxFreeHeightPi.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            maxFreeHeightPi.setInputLength(Integer.MAX_VALUE);
            maxFreeHeightPi.setInputLines(1);
            piList.add(maxFreeHeightPi);
        }

        checkParamKey = "installToldDate";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIDatePojo<LaDeviceBase> installToldDatePi = new AL_PIDatePojo<>();
            installToldDatePi.setEdit(edit);
            installToldDatePi.setBindProperty("installToldDate");
            // The help property follows the "<property>Type" pattern: "installToldDateType".
            installToldDatePi.setHelpProperty("installToldDateType");
            installToldDatePi.setTitleStr("安装告知日期:");
            installToldDatePi.setContentStr("");
            installToldDatePi.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            installToldDatePi.setUnitStr("");
            installToldDatePi.setShowDateFormat("yyyy-MM-dd");
            installToldDatePi.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            piList.add(installToldDatePi);
        }

        checkParamKey = "serviceLifeTo";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            // A date item without a help property.
            AL_PIDatePojo<LaDeviceBase> serviceLifeToPi = new AL_PIDatePojo<>();
            serviceLifeToPi.setEdit(edit);
            serviceLifeToPi.setBindProperty("serviceLifeTo");
            serviceLifeToPi.setTitleStr("使用年限至:");
            serviceLifeToPi.setContentStr("");
            serviceLifeToPi.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            serviceLifeToPi.setUnitStr("");
            serviceLifeToPi.setShowDateFormat("yyyy-MM-dd");
            serviceLifeToPi.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            piList.add(serviceLifeToPi);
        }

        checkParamKey = "standardSpecification";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> standardSpecificationPi = new AL_PIInputPojo<>();
            standardSpecificationPi.setEdit(edit);
            standardSpecificationPi.setBindProperty("standardSpecification");
            standardSpecificationPi.setTitleStr("标准节规格:");
            standardSpecificationPi.setContentStr("");
            standardSpecificationPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            standardSpecificationPi.setUnitStr("");
            // Whole numbers only.
            standardSpecificationPi.setInputType(InputType.TYPE_CLASS_NUMBER);
            standardSpecificationPi.setInputLength(Integer.MAX_VALUE);
            standardSpecificationPi.setInputLines(1);
            piList.add(standardSpecificationPi);
        }

        checkParamKey = "standardNumber";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> standardNumberPi = new AL_PIInputPojo<>();
            standardNumberPi.setEdit(edit);
            standardNumberPi.setBindProperty("standardNumber");
            standardNumberPi.setTitleStr("标准节数量:");
            standardNumberPi.setContentStr("");
            standardNumberPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            standardNumberPi.setUnitStr("");
            // Whole numbers only, like standardSpecification.
            standardNumberPi.setInputType(InputType.TYPE_CLASS_NUMBER);
            standardNumberPi.setInputLength(Integer.MAX_VALUE);
            standardNumberPi.setInputLines(1);
            piList.add(standardNumberPi);
        }

        checkParamKey = "gauge";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> gaugePi = new AL_PIInputPojo<>();
            gaugePi.setEdit(edit);
            gaugePi.setBindProperty("gauge");
            gaugePi.setTitleStr("轨距:");
            gaugePi.setContentStr("");
            gaugePi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            gaugePi.setUnitStr("");
            gaugePi.setInputType(InputType.TYPE_CLASS_TEXT);
            gaugePi.setInputLength(Integer.MAX_VALUE);
            gaugePi.setInputLines(1);
            piList.add(gaugePi);
        }

        checkParamKey = "safetyLockTheLeft";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            // Key and property are both "safetyLockTheLeft". It is a date item with no help
            // property and a day-level display.
            AL_PIDatePojo<LaDeviceBase> safetyLockTheLeftPi = new AL_PIDatePojo<>();
            safetyLockTheLeftPi.setEdit(edit);
            safetyLockTheLeftPi.setBindProperty("safetyLockTheLeft");
            safetyLockTheLeftPi.setTitleStr("安全锁标定期左:");
            safetyLockTheLeftPi.setContentStr("");
            safetyLockTheLeftPi.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            safetyLockTheLeftPi.setUnitStr("");
            safetyLockTheLeftPi.setShowDateFormat("yyyy-MM-dd");
            safetyLockTheLeftPi.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            piList.add(safetyLockTheLeftPi);
        }

        checkParamKey = "safetyLockTheRight";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            // The right-hand twin of safetyLockTheLeft, with identical settings.
            AL_PIDatePojo<LaDeviceBase> safetyLockTheRightPi = new AL_PIDatePojo<>();
            safetyLockTheRightPi.setEdit(edit);
            safetyLockTheRightPi.setBindProperty("safetyLockTheRight");
            safetyLockTheRightPi.setTitleStr("安全锁标定期右:");
            safetyLockTheRightPi.setContentStr("");
            safetyLockTheRightPi.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            safetyLockTheRightPi.setUnitStr("");
            safetyLockTheRightPi.setShowDateFormat("yyyy-MM-dd");
            safetyLockTheRightPi.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            piList.add(safetyLockTheRightPi);
        }

        checkParamKey = "facilityName";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> facilityNamePi = new AL_PIInputPojo<>();
            facilityNamePi.setEdit(edit);
            facilityNamePi.setBindProperty("facilityName");
            facilityNamePi.setTitleStr("设施名称:");
            facilityNamePi.setContentStr("");
            facilityNamePi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            facilityNamePi.setUnitStr("");
            facilityNamePi.setInputType(InputType.TYPE_CLASS_TEXT);
            facilityNamePi.setInputLength(Integer.MAX_VALUE);
            facilityNamePi.setInputLines(1);
            piList.add(facilityNamePi);
        }

        // Key and property are both "xcbfdtjzdbfsd". Keep the two strings identical. Its settings
        // match the other plain-text speed fields.
        checkParamKey = "xcbfdtjzdbfsd";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> xcbfdtjzdbfsdPi = new AL_PIInputPojo<>();
            xcbfdtjzdbfsdPi.setEdit(edit);
            xcbfdtjzdbfsdPi.setBindProperty("xcbfdtjzdbfsd");
            xcbfdtjzdbfsdPi.setTitleStr("小车变幅的塔机最大变幅速度:");
            xcbfdtjzdbfsdPi.setContentStr("");
            xcbfdtjzdbfsdPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            xcbfdtjzdbfsdPi.setUnitStr("");
            xcbfdtjzdbfsdPi.setInputType(InputType.TYPE_CLASS_TEXT);
            xcbfdtjzdbfsdPi.setInputLength(Integer.MAX_VALUE);
            xcbfdtjzdbfsdPi.setInputLines(1);
            piList.add(xcbfdtjzdbfsdPi);
        }

        checkParamKey = "cranePositionNo";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> cranePositionNoPi = new AL_PIInputPojo<>();
            cranePositionNoPi.setEdit(edit);
            cranePositionNoPi.setBindProperty("cranePositionNo");
            cranePositionNoPi.setTitleStr("受检塔机机位编号:");
            cranePositionNoPi.setContentStr("");
            cranePositionNoPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            cranePositionNoPi.setUnitStr("");
            cranePositionNoPi.setInputType(InputType.TYPE_CLASS_TEXT);
            cranePositionNoPi.setInputLength(Integer.MAX_VALUE);
            cranePositionNoPi.setInputLines(1);
            piList.add(cranePositionNoPi);
        }

        checkParamKey = "deviceName";
        // A choice from the "qzsb_name" dictionary. deviceNameString further down binds a
        // different property under the same title.
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIChoosePojo<LaDeviceBase> deviceNamePi = new AL_PIChoosePojo<>();
            deviceNamePi.setEdit(edit);
            deviceNamePi.setBindProperty("deviceName");
            deviceNamePi.setTitleStr("设备名称:");
            deviceNamePi.setContentStr("");
            deviceNamePi.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            deviceNamePi.setUnitStr("");
            deviceNamePi.setChooseType(1);
            deviceNamePi.setBindDictDataType("qzsb_name");
            deviceNamePi.setBindDictDataLevel("2");
            piList.add(deviceNamePi);
        }

        checkParamKey = "basicForm";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIChoosePojo<LaDeviceBase> basicFormPi = new AL_PIChoosePojo<>();
            basicFormPi.setEdit(edit);
            basicFormPi.setBindProperty("basicForm");
            basicFormPi.setTitleStr("基础形式:");
            basicFormPi.setContentStr("");
            basicFormPi.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            basicFormPi.setUnitStr("");
            basicFormPi.setChooseType(1);
            // The dictionary type string is "bass_form". The property is named "basicForm", so the
            // two strings differ, and the dictionary string must be kept as written.
            basicFormPi.setBindDictDataType("bass_form");
            basicFormPi.setBindDictDataLevel("2");
            piList.add(basicFormPi);
        }

        checkParamKey = "attachmentForm";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIChoosePojo<LaDeviceBase> attachmentFormPi = new AL_PIChoosePojo<>();
            attachmentFormPi.setEdit(edit);
            attachmentFormPi.setBindProperty("attachmentForm");
            attachmentFormPi.setTitleStr("附着形式:");
            attachmentFormPi.setContentStr("");
            attachmentFormPi.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            attachmentFormPi.setUnitStr("");
            attachmentFormPi.setChooseType(1);
            // The dictionary type string is "fz_form", while the property is "attachmentForm".
            attachmentFormPi.setBindDictDataType("fz_form");
            attachmentFormPi.setBindDictDataLevel("2");
            piList.add(attachmentFormPi);
        }

        checkParamKey = "entrustingUnit";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> entrustingUnitPi = new AL_PIInputPojo<>();
            entrustingUnitPi.setEdit(edit);
            entrustingUnitPi.setBindProperty("entrustingUnit");
            entrustingUnitPi.setTitleStr("委托单位:");
            entrustingUnitPi.setContentStr("");
            entrustingUnitPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            entrustingUnitPi.setUnitStr("");
            entrustingUnitPi.setInputType(InputType.TYPE_CLASS_TEXT);
            entrustingUnitPi.setInputLength(Integer.MAX_VALUE);
            entrustingUnitPi.setInputLines(1);
            piList.add(entrustingUnitPi);
        }

        checkParamKey = "section";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> sectionPi = new AL_PIInputPojo<>();
            sectionPi.setEdit(edit);
            sectionPi.setBindProperty("section");
            sectionPi.setTitleStr("节:");
            sectionPi.setContentStr("");
            sectionPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            sectionPi.setUnitStr("");
            sectionPi.setInputType(InputType.TYPE_CLASS_TEXT);
            sectionPi.setInputLength(Integer.MAX_VALUE);
            sectionPi.setInputLines(1);
            piList.add(sectionPi);
        }

        checkParamKey = "basicSection";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> basicSectionPi = new AL_PIInputPojo<>();
            basicSectionPi.setEdit(edit);
            basicSectionPi.setBindProperty("basicSection");
            basicSectionPi.setTitleStr("基础节:");
            basicSectionPi.setContentStr("");
            basicSectionPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            basicSectionPi.setUnitStr("");
            basicSectionPi.setInputType(InputType.TYPE_CLASS_TEXT);
            basicSectionPi.setInputLength(Integer.MAX_VALUE);
            basicSectionPi.setInputLines(1);
            piList.add(basicSectionPi);
        }

        checkParamKey = "generalStandardSection";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> generalStandardSectionPi = new AL_PIInputPojo<>();
            generalStandardSectionPi.setEdit(edit);
            generalStandardSectionPi.setBindProperty("generalStandardSection");
            generalStandardSectionPi.setTitleStr("普通标准节:");
            generalStandardSectionPi.setContentStr("");
            generalStandardSectionPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            generalStandardSectionPi.setUnitStr("");
            generalStandardSectionPi.setInputType(InputType.TYPE_CLASS_TEXT);
            generalStandardSectionPi.setInputLength(Integer.MAX_VALUE);
            generalStandardSectionPi.setInputLines(1);
            piList.add(generalStandardSectionPi);
        }

        // Key and property are "standardSection", though the title names the reinforced section.
        // generalStandardSection covers the ordinary one.
        checkParamKey = "standardSection";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> standardSectionPi = new AL_PIInputPojo<>();
            standardSectionPi.setEdit(edit);
            standardSectionPi.setBindProperty("standardSection");
            standardSectionPi.setTitleStr("加强标准节:");
            standardSectionPi.setContentStr("");
            standardSectionPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            standardSectionPi.setUnitStr("");
            standardSectionPi.setInputType(InputType.TYPE_CLASS_TEXT);
            standardSectionPi.setInputLength(Integer.MAX_VALUE);
            standardSectionPi.setInputLines(1);
            piList.add(standardSectionPi);
        }

        checkParamKey = "proofSign";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> proofSignPi = new AL_PIInputPojo<>();
            proofSignPi.setEdit(edit);
            proofSignPi.setBindProperty("proofSign");
            proofSignPi.setTitleStr("防爆标志:");
            proofSignPi.setContentStr("");
            proofSignPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            proofSignPi.setUnitStr("");
            proofSignPi.setInputType(InputType.TYPE_CLASS_TEXT);
            proofSignPi.setInputLength(Integer.MAX_VALUE);
            proofSignPi.setInputLines(1);
            piList.add(proofSignPi);
        }

        // Main hoist capacity. liftingMechanism below is the auxiliary one.
        checkParamKey = "liftingCapacity";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> liftingCapacityPi = new AL_PIInputPojo<>();
            liftingCapacityPi.setEdit(edit);
            liftingCapacityPi.setBindProperty("liftingCapacity");
            liftingCapacityPi.setTitleStr("主起升机构额定起重量:");
            liftingCapacityPi.setContentStr("");
            liftingCapacityPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            liftingCapacityPi.setUnitStr("");
            liftingCapacityPi.setInputType(InputType.TYPE_CLASS_TEXT);
            liftingCapacityPi.setInputLength(Integer.MAX_VALUE);
            liftingCapacityPi.setInputLines(1);
            piList.add(liftingCapacityPi);
        }

        checkParamKey = "liftingMechanism";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> liftingMechanismPi = new AL_PIInputPojo<>();
            liftingMechanismPi.setEdit(edit);
            liftingMechanismPi.setBindProperty("liftingMechanism");
            liftingMechanismPi.setTitleStr("副起升机构额定起重量:");
            liftingMechanismPi.setContentStr("");
            liftingMechanismPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            liftingMechanismPi.setUnitStr("");
            liftingMechanismPi.setInputType(InputType.TYPE_CLASS_TEXT);
            liftingMechanismPi.setInputLength(Integer.MAX_VALUE);
            liftingMechanismPi.setInputLines(1);
            piList.add(liftingMechanismPi);
        }

        checkParamKey = "deviceLinkMan";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> deviceLinkManPi = new AL_PIInputPojo<>();
            deviceLinkManPi.setEdit(edit);
            deviceLinkManPi.setBindProperty("deviceLinkMan");
            deviceLinkManPi.setTitleStr("设备联系人:");
            deviceLinkManPi.setContentStr("");
            deviceLinkManPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            deviceLinkManPi.setUnitStr("");
            deviceLinkManPi.setInputType(InputType.TYPE_CLASS_TEXT);
            deviceLinkManPi.setInputLength(Integer.MAX_VALUE);
            deviceLinkManPi.setInputLines(1);
            piList.add(deviceLinkManPi);
        }

        checkParamKey = "deviceLinkPhone";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> deviceLinkPhonePi = new AL_PIInputPojo<>();
            deviceLinkPhonePi.setEdit(edit);
            deviceLinkPhonePi.setBindProperty("deviceLinkPhone");
            deviceLinkPhonePi.setTitleStr("设备联系人手机:");
            deviceLinkPhonePi.setContentStr("");
            deviceLinkPhonePi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            deviceLinkPhonePi.setUnitStr("");
            // Plain text input, unlike maintainCompanyLinkTel, which uses the phone class.
            deviceLinkPhonePi.setInputType(InputType.TYPE_CLASS_TEXT);
            deviceLinkPhonePi.setInputLength(Integer.MAX_VALUE);
            deviceLinkPhonePi.setInputLines(1);
            piList.add(deviceLinkPhonePi);
        }

        checkParamKey = "frameType";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> frameTypePi = new AL_PIInputPojo<>();
            frameTypePi.setEdit(edit);
            frameTypePi.setBindProperty("frameType");
            frameTypePi.setTitleStr("架体型式:");
            frameTypePi.setContentStr("");
            frameTypePi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            frameTypePi.setUnitStr("");
            frameTypePi.setInputType(InputType.TYPE_CLASS_TEXT);
            frameTypePi.setInputLength(Integer.MAX_VALUE);
            frameTypePi.setInputLines(1);
            piList.add(frameTypePi);
        }

        checkParamKey = "professionalSubcontractors";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> professionalSubcontractorsPi = new AL_PIInputPojo<>();
            professionalSubcontractorsPi.setEdit(edit);
            professionalSubcontractorsPi.setBindProperty("professionalSubcontractors");
            professionalSubcontractorsPi.setTitleStr("专业分包单位:");
            professionalSubcontractorsPi.setContentStr("");
            professionalSubcontractorsPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            professionalSubcontractorsPi.setUnitStr("");
            professionalSubcontractorsPi.setInputType(InputType.TYPE_CLASS_TEXT);
            professionalSubcontractorsPi.setInputLength(Integer.MAX_VALUE);
            professionalSubcontractorsPi.setInputLines(1);
            piList.add(professionalSubcontractorsPi);
        }


        // The general-contractor counterpart of professionalSubcontractors, with identical
        // settings.
        checkParamKey = "professionalAllSubcontractors";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> professionalAllSubcontractorsPi = new AL_PIInputPojo<>();
            professionalAllSubcontractorsPi.setEdit(edit);
            professionalAllSubcontractorsPi.setBindProperty("professionalAllSubcontractors");
            professionalAllSubcontractorsPi.setTitleStr("专业总包单位:");
            professionalAllSubcontractorsPi.setContentStr("");
            professionalAllSubcontractorsPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            professionalAllSubcontractorsPi.setUnitStr("");
            professionalAllSubcontractorsPi.setInputType(InputType.TYPE_CLASS_TEXT);
            professionalAllSubcontractorsPi.setInputLength(Integer.MAX_VALUE);
            professionalAllSubcontractorsPi.setInputLines(1);
            piList.add(professionalAllSubcontractorsPi);
        }

        checkParamKey = "shelfIdentificationNo";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> shelfIdentificationNoPi = new AL_PIInputPojo<>();
            shelfIdentificationNoPi.setEdit(edit);
            shelfIdentificationNoPi.setBindProperty("shelfIdentificationNo");
            shelfIdentificationNoPi.setTitleStr("架体鉴定(评估)部门及证书编号:");
            shelfIdentificationNoPi.setContentStr("");
            shelfIdentificationNoPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            shelfIdentificationNoPi.setUnitStr("");
            shelfIdentificationNoPi.setInputType(InputType.TYPE_CLASS_TEXT);
            shelfIdentificationNoPi.setInputLength(Integer.MAX_VALUE);
            shelfIdentificationNoPi.setInputLines(1);
            piList.add(shelfIdentificationNoPi);
        }

        checkParamKey = "monomerEngineeringHeight";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> monomerEngineeringHeightPi = new AL_PIInputPojo<>();
            monomerEngineeringHeightPi.setEdit(edit);
            monomerEngineeringHeightPi.setBindProperty("monomerEngineeringHeight");
            monomerEngineeringHeightPi.setTitleStr("单体工程高度:");
            monomerEngineeringHeightPi.setContentStr("");
            monomerEngineeringHeightPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            monomerEngineeringHeightPi.setUnitStr("");
            monomerEngineeringHeightPi.setInputType(InputType.TYPE_CLASS_TEXT);
            monomerEngineeringHeightPi.setInputLength(Integer.MAX_VALUE);
            monomerEngineeringHeightPi.setInputLines(1);
            piList.add(monomerEngineeringHeightPi);
        }

        checkParamKey = "shelvesDistributedFloors";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> shelvesDistributedFloorsPi = new AL_PIInputPojo<>();
            shelvesDistributedFloorsPi.setEdit(edit);
            shelvesDistributedFloorsPi.setBindProperty("shelvesDistributedFloors");
            shelvesDistributedFloorsPi.setTitleStr("架体分布楼层:");
            shelvesDistributedFloorsPi.setContentStr("");
            shelvesDistributedFloorsPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            shelvesDistributedFloorsPi.setUnitStr("");
            shelvesDistributedFloorsPi.setInputType(InputType.TYPE_CLASS_TEXT);
            shelvesDistributedFloorsPi.setInputLength(Integer.MAX_VALUE);
            shelvesDistributedFloorsPi.setInputLines(1);
            piList.add(shelvesDistributedFloorsPi);
        }

        checkParamKey = "maximumSpanSupport";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> maximumSpanSupportPi = new AL_PIInputPojo<>();
            maximumSpanSupportPi.setEdit(edit);
            maximumSpanSupportPi.setBindProperty("maximumSpanSupport");
            maximumSpanSupportPi.setTitleStr("架体支承最大跨度:");
            maximumSpanSupportPi.setContentStr("");
            maximumSpanSupportPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            maximumSpanSupportPi.setUnitStr("");
            maximumSpanSupportPi.setInputType(InputType.TYPE_CLASS_TEXT);
            maximumSpanSupportPi.setInputLength(Integer.MAX_VALUE);
            maximumSpanSupportPi.setInputLines(1);
            piList.add(maximumSpanSupportPi);
        }

        checkParamKey = "liftingEquipmentCapacity";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> liftingEquipmentCapacityPi = new AL_PIInputPojo<>();
            liftingEquipmentCapacityPi.setEdit(edit);
            liftingEquipmentCapacityPi.setBindProperty("liftingEquipmentCapacity");
            liftingEquipmentCapacityPi.setTitleStr("升降设备额定起重量:");
            liftingEquipmentCapacityPi.setContentStr("");
            liftingEquipmentCapacityPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            liftingEquipmentCapacityPi.setUnitStr("");
            liftingEquipmentCapacityPi.setInputType(InputType.TYPE_CLASS_TEXT);
            liftingEquipmentCapacityPi.setInputLength(Integer.MAX_VALUE);
            liftingEquipmentCapacityPi.setInputLines(1);
            piList.add(liftingEquipmentCapacityPi);
        }

        checkParamKey = "attachedDeviceName";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> attachedDeviceNamePi = new AL_PIInputPojo<>();
            attachedDeviceNamePi.setEdit(edit);
            attachedDeviceNamePi.setBindProperty("attachedDeviceName");
            attachedDeviceNamePi.setTitleStr("附着式设备名称:");
            attachedDeviceNamePi.setContentStr("");
            attachedDeviceNamePi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            attachedDeviceNamePi.setUnitStr("");
            attachedDeviceNamePi.setInputType(InputType.TYPE_CLASS_TEXT);
            attachedDeviceNamePi.setInputLength(Integer.MAX_VALUE);
            attachedDeviceNamePi.setInputLines(1);
            piList.add(attachedDeviceNamePi);
        }

        // The above-rail height. liftingHeightUnderRail binds the below-rail value.
        checkParamKey = "liftingHeightOnRail";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> liftingHeightOnRailPi = new AL_PIInputPojo<>();
            liftingHeightOnRailPi.setEdit(edit);
            liftingHeightOnRailPi.setBindProperty("liftingHeightOnRail");
            liftingHeightOnRailPi.setTitleStr("起升高度(轨上):");
            liftingHeightOnRailPi.setContentStr("");
            liftingHeightOnRailPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            liftingHeightOnRailPi.setUnitStr("");
            liftingHeightOnRailPi.setInputType(InputType.TYPE_CLASS_TEXT);
            liftingHeightOnRailPi.setInputLength(Integer.MAX_VALUE);
            liftingHeightOnRailPi.setInputLines(1);
            piList.add(liftingHeightOnRailPi);
        }

        checkParamKey = "liftingHeightUnderRail";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> liftingHeightUnderRailPi = new AL_PIInputPojo<>();
            liftingHeightUnderRailPi.setEdit(edit);
            liftingHeightUnderRailPi.setBindProperty("liftingHeightUnderRail");
            liftingHeightUnderRailPi.setTitleStr("起升高度(轨下):");
            liftingHeightUnderRailPi.setContentStr("");
            liftingHeightUnderRailPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            liftingHeightUnderRailPi.setUnitStr("");
            liftingHeightUnderRailPi.setInputType(InputType.TYPE_CLASS_TEXT);
            liftingHeightUnderRailPi.setInputLength(Integer.MAX_VALUE);
            liftingHeightUnderRailPi.setInputLines(1);
            piList.add(liftingHeightUnderRailPi);
        }

        checkParamKey = "averageLuffingSpeed";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> averageLuffingSpeedPi = new AL_PIInputPojo<>();
            averageLuffingSpeedPi.setEdit(edit);
            averageLuffingSpeedPi.setBindProperty("averageLuffingSpeed");
            averageLuffingSpeedPi.setTitleStr("平均变幅速度:");
            averageLuffingSpeedPi.setContentStr("");
            averageLuffingSpeedPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            averageLuffingSpeedPi.setUnitStr("");
            averageLuffingSpeedPi.setInputType(InputType.TYPE_CLASS_TEXT);
            averageLuffingSpeedPi.setInputLength(Integer.MAX_VALUE);
            averageLuffingSpeedPi.setInputLines(1);
            piList.add(averageLuffingSpeedPi);
        }

        checkParamKey = "maxLiftingMoment";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> maxLiftingMomentPi = new AL_PIInputPojo<>();
            maxLiftingMomentPi.setEdit(edit);
            maxLiftingMomentPi.setBindProperty("maxLiftingMoment");
            maxLiftingMomentPi.setTitleStr("最大起重力矩:");
            maxLiftingMomentPi.setContentStr("");
            maxLiftingMomentPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            maxLiftingMomentPi.setUnitStr("");
            maxLiftingMomentPi.setInputType(InputType.TYPE_CLASS_TEXT);
            maxLiftingMomentPi.setInputLength(Integer.MAX_VALUE);
            maxLiftingMomentPi.setInputLines(1);
            piList.add(maxLiftingMomentPi);
        }

        checkParamKey = "maxLiftingCapacity";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> maxLiftingCapacityPi = new AL_PIInputPojo<>();
            maxLiftingCapacityPi.setEdit(edit);
            maxLiftingCapacityPi.setBindProperty("maxLiftingCapacity");
            maxLiftingCapacityPi.setTitleStr("最大幅度起重量:");
            maxLiftingCapacityPi.setContentStr("");
            maxLiftingCapacityPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            maxLiftingCapacityPi.setUnitStr("");
            maxLiftingCapacityPi.setInputType(InputType.TYPE_CLASS_TEXT);
            maxLiftingCapacityPi.setInputLength(Integer.MAX_VALUE);
            maxLiftingCapacityPi.setInputLines(1);
            piList.add(maxLiftingCapacityPi);
        }

        checkParamKey = "maxRotationSpeed";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> maxRotationSpeedPi = new AL_PIInputPojo<>();
            maxRotationSpeedPi.setEdit(edit);
            maxRotationSpeedPi.setBindProperty("maxRotationSpeed");
            maxRotationSpeedPi.setTitleStr("最大回转速度:");
            maxRotationSpeedPi.setContentStr("");
            maxRotationSpeedPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            maxRotationSpeedPi.setUnitStr("");
            maxRotationSpeedPi.setInputType(InputType.TYPE_CLASS_TEXT);
            maxRotationSpeedPi.setInputLength(Integer.MAX_VALUE);
            maxRotationSpeedPi.setInputLines(1);
            piList.add(maxRotationSpeedPi);
        }

        checkParamKey = "maxLiftingSpeed";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> maxLiftingSpeedPi = new AL_PIInputPojo<>();
            maxLiftingSpeedPi.setEdit(edit);
            maxLiftingSpeedPi.setBindProperty("maxLiftingSpeed");
            maxLiftingSpeedPi.setTitleStr("最大起升速度:");
            maxLiftingSpeedPi.setContentStr("");
            maxLiftingSpeedPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            maxLiftingSpeedPi.setUnitStr("");
            maxLiftingSpeedPi.setInputType(InputType.TYPE_CLASS_TEXT);
            maxLiftingSpeedPi.setInputLength(Integer.MAX_VALUE);
            maxLiftingSpeedPi.setInputLines(1);
            piList.add(maxLiftingSpeedPi);
        }

        checkParamKey = "boomLuffingTime";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> boomLuffingTimePi = new AL_PIInputPojo<>();
            boomLuffingTimePi.setEdit(edit);
            boomLuffingTimePi.setBindProperty("boomLuffingTime");
            boomLuffingTimePi.setTitleStr("起重臂变幅时间:");
            boomLuffingTimePi.setContentStr("");
            boomLuffingTimePi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            boomLuffingTimePi.setUnitStr("");
            boomLuffingTimePi.setInputType(InputType.TYPE_CLASS_TEXT);
            boomLuffingTimePi.setInputLength(Integer.MAX_VALUE);
            boomLuffingTimePi.setInputLines(1);
            piList.add(boomLuffingTimePi);
        }

        checkParamKey = "maxLiftingHeight";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> maxLiftingHeightPi = new AL_PIInputPojo<>();
            maxLiftingHeightPi.setEdit(edit);
            maxLiftingHeightPi.setBindProperty("maxLiftingHeight");
            maxLiftingHeightPi.setTitleStr("最大起升高度:");
            maxLiftingHeightPi.setContentStr("");
            maxLiftingHeightPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            maxLiftingHeightPi.setUnitStr("");
            maxLiftingHeightPi.setInputType(InputType.TYPE_CLASS_TEXT);
            maxLiftingHeightPi.setInputLength(Integer.MAX_VALUE);
            maxLiftingHeightPi.setInputLines(1);
            piList.add(maxLiftingHeightPi);
        }

        checkParamKey = "walkingSpeed";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> walkingSpeedPi = new AL_PIInputPojo<>();
            walkingSpeedPi.setEdit(edit);
            walkingSpeedPi.setBindProperty("walkingSpeed");
            walkingSpeedPi.setTitleStr("行走速度:");
            walkingSpeedPi.setContentStr("");
            walkingSpeedPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            walkingSpeedPi.setUnitStr("");
            walkingSpeedPi.setInputType(InputType.TYPE_CLASS_TEXT);
            walkingSpeedPi.setInputLength(Integer.MAX_VALUE);
            walkingSpeedPi.setInputLines(1);
            piList.add(walkingSpeedPi);
        }

        checkParamKey = "swingAngle";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> swingAnglePi = new AL_PIInputPojo<>();
            swingAnglePi.setEdit(edit);
            swingAnglePi.setBindProperty("swingAngle");
            swingAnglePi.setTitleStr("回转角度:");
            swingAnglePi.setContentStr("");
            swingAnglePi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            swingAnglePi.setUnitStr("");
            swingAnglePi.setInputType(InputType.TYPE_CLASS_TEXT);
            swingAnglePi.setInputLength(Integer.MAX_VALUE);
            swingAnglePi.setInputLines(1);
            piList.add(swingAnglePi);
        }

        checkParamKey = "carWorkingStroke";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> carWorkingStrokePi = new AL_PIInputPojo<>();
            carWorkingStrokePi.setEdit(edit);
            carWorkingStrokePi.setBindProperty("carWorkingStroke");
            carWorkingStrokePi.setTitleStr("吊笼工作行程:");
            carWorkingStrokePi.setContentStr("");
            carWorkingStrokePi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            carWorkingStrokePi.setUnitStr("");
            carWorkingStrokePi.setInputType(InputType.TYPE_CLASS_TEXT);
            carWorkingStrokePi.setInputLength(Integer.MAX_VALUE);
            carWorkingStrokePi.setInputLines(1);
            piList.add(carWorkingStrokePi);
        }

        checkParamKey = "installForm";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> installFormPi = new AL_PIInputPojo<>();
            installFormPi.setEdit(edit);
            installFormPi.setBindProperty("installForm");
            installFormPi.setTitleStr("安装形式:");
            installFormPi.setContentStr("");
            installFormPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            installFormPi.setUnitStr("");
            installFormPi.setInputType(InputType.TYPE_CLASS_TEXT);
            installFormPi.setInputLength(Integer.MAX_VALUE);
            installFormPi.setInputLines(1);
            piList.add(installFormPi);
        }

        checkParamKey = "siteNo";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> siteNoPi = new AL_PIInputPojo<>();
            siteNoPi.setEdit(edit);
            siteNoPi.setBindProperty("siteNo");
            siteNoPi.setTitleStr("现场编号:");
            siteNoPi.setContentStr("");
            siteNoPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            siteNoPi.setUnitStr("");
            siteNoPi.setInputType(InputType.TYPE_CLASS_TEXT);
            siteNoPi.setInputLength(Integer.MAX_VALUE);
            siteNoPi.setInputLines(1);
            piList.add(siteNoPi);
        }

        checkParamKey = "productName";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> productNamePi = new AL_PIInputPojo<>();
            productNamePi.setEdit(edit);
            productNamePi.setBindProperty("productName");
            productNamePi.setTitleStr("产品名称:");
            productNamePi.setContentStr("");
            productNamePi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            productNamePi.setUnitStr("");
            productNamePi.setInputType(InputType.TYPE_CLASS_TEXT);
            productNamePi.setInputLength(Integer.MAX_VALUE);
            productNamePi.setInputLines(1);
            piList.add(productNamePi);
        }

        checkParamKey = "deviceNameString";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> deviceNameStringPi = new AL_PIInputPojo<>();
            deviceNameStringPi.setEdit(edit);
            deviceNameStringPi.setBindProperty("deviceNameString");
            // Same title as the deviceName choice item. When both keys pass, two rows titled
            // "设备名称:" appear: one a dictionary choice, one free text.
            deviceNameStringPi.setTitleStr("设备名称:");
            deviceNameStringPi.setContentStr("");
            deviceNameStringPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            deviceNameStringPi.setUnitStr("");
            deviceNameStringPi.setInputType(InputType.TYPE_CLASS_TEXT);
            deviceNameStringPi.setInputLength(Integer.MAX_VALUE);
            deviceNameStringPi.setInputLines(1);
            piList.add(deviceNameStringPi);
        }

        checkParamKey = "standardFloorHeight";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> standardFloorHeightPi = new AL_PIInputPojo<>();
            standardFloorHeightPi.setEdit(edit);
            standardFloorHeightPi.setBindProperty("standardFloorHeight");
            standardFloorHeightPi.setTitleStr("标准层高:");
            standardFloorHeightPi.setContentStr("");
            standardFloorHeightPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            standardFloorHeightPi.setUnitStr("");
            standardFloorHeightPi.setInputType(InputType.TYPE_CLASS_TEXT);
            standardFloorHeightPi.setInputLength(Integer.MAX_VALUE);
            standardFloorHeightPi.setInputLines(1);
            piList.add(standardFloorHeightPi);
        }

        // Plain text rather than a number class, though the value is a count.
        checkParamKey = "spanNum";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> spanNumPi = new AL_PIInputPojo<>();
            spanNumPi.setEdit(edit);
            spanNumPi.setBindProperty("spanNum");
            spanNumPi.setTitleStr("跨数:");
            spanNumPi.setContentStr("");
            spanNumPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            spanNumPi.setUnitStr("");
            spanNumPi.setInputType(InputType.TYPE_CLASS_TEXT);
            spanNumPi.setInputLength(Integer.MAX_VALUE);
            spanNumPi.setInputLines(1);
            piList.add(spanNumPi);
        }

        checkParamKey = "checkOpportunity";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> checkOpportunityPi = new AL_PIInputPojo<>();
            checkOpportunityPi.setEdit(edit);
            checkOpportunityPi.setBindProperty("checkOpportunity");
            checkOpportunityPi.setTitleStr("检验时机:");
            checkOpportunityPi.setContentStr("");
            checkOpportunityPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            checkOpportunityPi.setUnitStr("");
            checkOpportunityPi.setInputType(InputType.TYPE_CLASS_TEXT);
            checkOpportunityPi.setInputLength(Integer.MAX_VALUE);
            checkOpportunityPi.setInputLines(1);
            piList.add(checkOpportunityPi);
        }

        checkParamKey = "ownerShipRegisterNo";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> ownerShipRegisterNoPi = new AL_PIInputPojo<>();
            ownerShipRegisterNoPi.setEdit(edit);
            ownerShipRegisterNoPi.setBindProperty("ownerShipRegisterNo");
            ownerShipRegisterNoPi.setTitleStr("产权登记号:");
            ownerShipRegisterNoPi.setContentStr("");
            ownerShipRegisterNoPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            ownerShipRegisterNoPi.setUnitStr("");
            ownerShipRegisterNoPi.setInputType(InputType.TYPE_CLASS_TEXT);
            ownerShipRegisterNoPi.setInputLength(Integer.MAX_VALUE);
            ownerShipRegisterNoPi.setInputLines(1);
            piList.add(ownerShipRegisterNoPi);
        }

        checkParamKey = "maxWorkRange";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> maxWorkRangePi = new AL_PIInputPojo<>();
            maxWorkRangePi.setEdit(edit);
            maxWorkRangePi.setBindProperty("maxWorkRange");
            maxWorkRangePi.setTitleStr("最大工作幅度:");
            maxWorkRangePi.setContentStr("");
            maxWorkRangePi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            maxWorkRangePi.setUnitStr("");
            maxWorkRangePi.setInputType(InputType.TYPE_CLASS_TEXT);
            maxWorkRangePi.setInputLength(Integer.MAX_VALUE);
            maxWorkRangePi.setInputLines(1);
            piList.add(maxWorkRangePi);
        }

        checkParamKey = "maxWorkRangeRatedLiftWeight";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> maxWorkRangeRatedLiftWeightPi = new AL_PIInputPojo<>();
            maxWorkRangeRatedLiftWeightPi.setEdit(edit);
            maxWorkRangeRatedLiftWeightPi.setBindProperty("maxWorkRangeRatedLiftWeight");
            // Pairs with maxWorkRange. Both are plain text without a unit.
            maxWorkRangeRatedLiftWeightPi.setTitleStr("最大工作幅度时额定起重量:");
            maxWorkRangeRatedLiftWeightPi.setContentStr("");
            maxWorkRangeRatedLiftWeightPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            maxWorkRangeRatedLiftWeightPi.setUnitStr("");
            maxWorkRangeRatedLiftWeightPi.setInputType(InputType.TYPE_CLASS_TEXT);
            maxWorkRangeRatedLiftWeightPi.setInputLength(Integer.MAX_VALUE);
            maxWorkRangeRatedLiftWeightPi.setInputLines(1);
            piList.add(maxWorkRangeRatedLiftWeightPi);
        }

        checkParamKey = "hangingPoint";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> hangingPointPi = new AL_PIInputPojo<>();
            hangingPointPi.setEdit(edit);
            hangingPointPi.setBindProperty("hangingPoint");
            hangingPointPi.setTitleStr("吊点:");
            hangingPointPi.setContentStr("");
            hangingPointPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            hangingPointPi.setUnitStr("");
            hangingPointPi.setInputType(InputType.TYPE_CLASS_TEXT);
            hangingPointPi.setInputLength(Integer.MAX_VALUE);
            hangingPointPi.setInputLines(1);
            piList.add(hangingPointPi);
        }

        checkParamKey = "mainArmFullyExtended";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> mainArmFullyExtendedPi = new AL_PIInputPojo<>();
            mainArmFullyExtendedPi.setEdit(edit);
            mainArmFullyExtendedPi.setBindProperty("mainArmFullyExtended");
            mainArmFullyExtendedPi.setTitleStr("主臂全伸长:");
            mainArmFullyExtendedPi.setContentStr("");
            mainArmFullyExtendedPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            mainArmFullyExtendedPi.setUnitStr("");
            mainArmFullyExtendedPi.setInputType(InputType.TYPE_CLASS_TEXT);
            mainArmFullyExtendedPi.setInputLength(Integer.MAX_VALUE);
            mainArmFullyExtendedPi.setInputLines(1);
            piList.add(mainArmFullyExtendedPi);
        }

        checkParamKey = "installPosition";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> installPositionPi = new AL_PIInputPojo<>();
            installPositionPi.setEdit(edit);
            installPositionPi.setBindProperty("installPosition");
            installPositionPi.setTitleStr("安装位置:");
            installPositionPi.setContentStr("");
            installPositionPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            installPositionPi.setUnitStr("");
            installPositionPi.setInputType(InputType.TYPE_CLASS_TEXT);
            installPositionPi.setInputLength(Integer.MAX_VALUE);
            installPositionPi.setInputLines(1);
            piList.add(installPositionPi);
        }

        checkParamKey = "suspensionPlatformLength";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> suspensionPlatformLengthPi = new AL_PIInputPojo<>();
            suspensionPlatformLengthPi.setEdit(edit);
            suspensionPlatformLengthPi.setBindProperty("suspensionPlatformLength");
            suspensionPlatformLengthPi.setTitleStr("悬吊平台长度:");
            suspensionPlatformLengthPi.setContentStr("");
            suspensionPlatformLengthPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            suspensionPlatformLengthPi.setUnitStr("");
            suspensionPlatformLengthPi.setInputType(InputType.TYPE_CLASS_TEXT);
            suspensionPlatformLengthPi.setInputLength(Integer.MAX_VALUE);
            suspensionPlatformLengthPi.setInputLines(1);
            piList.add(suspensionPlatformLengthPi);
        }

        checkParamKey = "suspensionMachineMode";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIChoosePojo<LaDeviceBase> suspensionMachineModePi = new AL_PIChoosePojo<>();
            suspensionMachineModePi.setEdit(edit);
            suspensionMachineModePi.setBindProperty("suspensionMachineMode");
            suspensionMachineModePi.setTitleStr("悬挂机构型式:");
            suspensionMachineModePi.setContentStr("");
            suspensionMachineModePi.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            suspensionMachineModePi.setUnitStr("");
            suspensionMachineModePi.setChooseType(1);
            // Its own dictionary type.
            suspensionMachineModePi.setBindDictDataType("suspension_machine_mode");
            suspensionMachineModePi.setBindDictDataLevel("2");
            piList.add(suspensionMachineModePi);
        }

        checkParamKey = "bobNum";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> bobNumPi = new AL_PIInputPojo<>();
            bobNumPi.setEdit(edit);
            bobNumPi.setBindProperty("bobNum");
            bobNumPi.setTitleStr("配重块数:");
            bobNumPi.setContentStr("");
            bobNumPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            bobNumPi.setUnitStr("");
            // A counterweight block count taken as plain text, not a number class.
            bobNumPi.setInputType(InputType.TYPE_CLASS_TEXT);
            bobNumPi.setInputLength(Integer.MAX_VALUE);
            bobNumPi.setInputLines(1);
            piList.add(bobNumPi);
        }

        checkParamKey = "bobWeight";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> bobWeightPi = new AL_PIInputPojo<>();
            bobWeightPi.setEdit(edit);
            bobWeightPi.setBindProperty("bobWeight");
            bobWeightPi.setTitleStr("配重重量:");
            bobWeightPi.setContentStr("");
            bobWeightPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            bobWeightPi.setUnitStr("");
            bobWeightPi.setInputType(InputType.TYPE_CLASS_TEXT);
            bobWeightPi.setInputLength(Integer.MAX_VALUE);
            bobWeightPi.setInputLines(1);
            piList.add(bobWeightPi);
        }

        checkParamKey = "leftSafetyLockNum";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> leftSafetyLockNumPi = new AL_PIInputPojo<>();
            leftSafetyLockNumPi.setEdit(edit);
            leftSafetyLockNumPi.setBindProperty("leftSafetyLockNum");
            // The left lock number. rightSafetyLockNum after it has the same settings.
            leftSafetyLockNumPi.setTitleStr("安全锁编号(左):");
            leftSafetyLockNumPi.setContentStr("");
            leftSafetyLockNumPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            leftSafetyLockNumPi.setUnitStr("");
            leftSafetyLockNumPi.setInputType(InputType.TYPE_CLASS_TEXT);
            leftSafetyLockNumPi.setInputLength(Integer.MAX_VALUE);
            leftSafetyLockNumPi.setInputLines(1);
            piList.add(leftSafetyLockNumPi);
        }

        checkParamKey = "rightSafetyLockNum";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> rightSafetyLockNumPi = new AL_PIInputPojo<>();
            rightSafetyLockNumPi.setEdit(edit);
            rightSafetyLockNumPi.setBindProperty("rightSafetyLockNum");
            rightSafetyLockNumPi.setTitleStr("安全锁编号(右):");
            rightSafetyLockNumPi.setContentStr("");
            rightSafetyLockNumPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            rightSafetyLockNumPi.setUnitStr("");
            rightSafetyLockNumPi.setInputType(InputType.TYPE_CLASS_TEXT);
            rightSafetyLockNumPi.setInputLength(Integer.MAX_VALUE);
            rightSafetyLockNumPi.setInputLines(1);
            piList.add(rightSafetyLockNumPi);
        }

        checkParamKey = "calibrationPeriodLeft";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIDatePojo<LaDeviceBase> calibrationPeriodLeftPi = new AL_PIDatePojo<>();
            calibrationPeriodLeftPi.setEdit(edit);
            calibrationPeriodLeftPi.setBindProperty("calibrationPeriodLeft");
            // The help property is "calibrationPeriodLeftType", following the "<property>Type"
            // pattern.
            calibrationPeriodLeftPi.setHelpProperty("calibrationPeriodLeftType");
            calibrationPeriodLeftPi.setTitleStr("有效标定期限(左笼):");
            calibrationPeriodLeftPi.setContentStr("");
            calibrationPeriodLeftPi.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            calibrationPeriodLeftPi.setUnitStr("");
            // Year and month only, like deviceUseDate. The stored pattern is unchanged.
            calibrationPeriodLeftPi.setShowDateFormat("yyyy-MM");
            calibrationPeriodLeftPi.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            piList.add(calibrationPeriodLeftPi);
        }

        checkParamKey = "calibrationPeriodRight";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIDatePojo<LaDeviceBase> calibrationPeriodRightPi = new AL_PIDatePojo<>();
            calibrationPeriodRightPi.setEdit(edit);
            calibrationPeriodRightPi.setBindProperty("calibrationPeriodRight");
            // The right-cage twin with its own help property.
            calibrationPeriodRightPi.setHelpProperty("calibrationPeriodRightType");
            calibrationPeriodRightPi.setTitleStr("有效标定期限(右笼):");
            calibrationPeriodRightPi.setContentStr("");
            calibrationPeriodRightPi.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            calibrationPeriodRightPi.setUnitStr("");
            calibrationPeriodRightPi.setShowDateFormat("yyyy-MM");
            calibrationPeriodRightPi.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            piList.add(calibrationPeriodRightPi);
        }

        checkParamKey = "leftCalibrationDate";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIDatePojo<LaDeviceBase> leftCalibrationDatePi = new AL_PIDatePojo<>();
            leftCalibrationDatePi.setEdit(edit);
            // A day-level date with no help property, unlike the calibration-period items above.
            leftCalibrationDatePi.setBindProperty("leftCalibrationDate");
            leftCalibrationDatePi.setTitleStr("标定日期(左笼):");
            leftCalibrationDatePi.setContentStr("");
            leftCalibrationDatePi.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            leftCalibrationDatePi.setUnitStr("");
            leftCalibrationDatePi.setShowDateFormat("yyyy-MM-dd");
            leftCalibrationDatePi.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            piList.add(leftCalibrationDatePi);
        }

        checkParamKey = "rightCalibrationDate";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIDatePojo<LaDeviceBase> rightCalibrationDatePi = new AL_PIDatePojo<>();
            rightCalibrationDatePi.setEdit(edit);
            rightCalibrationDatePi.setBindProperty("rightCalibrationDate");
            rightCalibrationDatePi.setTitleStr("标定日期(右笼):");
            rightCalibrationDatePi.setContentStr("");
            rightCalibrationDatePi.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            rightCalibrationDatePi.setUnitStr("");
            rightCalibrationDatePi.setShowDateFormat("yyyy-MM-dd");
            rightCalibrationDatePi.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            piList.add(rightCalibrationDatePi);
        }

        checkParamKey = "checkPeriod1";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIDatePojo<LaDeviceBase> checkPeriod1Pi = new AL_PIDatePojo<>();
            checkPeriod1Pi.setEdit(edit);
            checkPeriod1Pi.setBindProperty("checkPeriod1");
            // The help key puts the digit after "Type" ("checkPeriodType1"), not after the
            // property name. It must be matched exactly.
            checkPeriod1Pi.setHelpProperty("checkPeriodType1");
            checkPeriod1Pi.setTitleStr("标定日期(1):");
            checkPeriod1Pi.setContentStr("");
            checkPeriod1Pi.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            checkPeriod1Pi.setUnitStr("");
            checkPeriod1Pi.setShowDateFormat("yyyy-MM-dd");
            checkPeriod1Pi.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            piList.add(checkPeriod1Pi);
        }

        checkParamKey = "checkPeriod2";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIDatePojo<LaDeviceBase> checkPeriod2Pi = new AL_PIDatePojo<>();
            checkPeriod2Pi.setEdit(edit);
            checkPeriod2Pi.setBindProperty("checkPeriod2");
            // The same layout as checkPeriod1: "checkPeriodType2".
            checkPeriod2Pi.setHelpProperty("checkPeriodType2");
            checkPeriod2Pi.setTitleStr("标定日期(2):");
            checkPeriod2Pi.setContentStr("");
            checkPeriod2Pi.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            checkPeriod2Pi.setUnitStr("");
            checkPeriod2Pi.setShowDateFormat("yyyy-MM-dd");
            checkPeriod2Pi.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            piList.add(checkPeriod2Pi);
        }

        checkParamKey = "installWallNum";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> installWallNumPi = new AL_PIInputPojo<>();
            installWallNumPi.setEdit(edit);
            installWallNumPi.setBindProperty("installWallNum");
            installWallNumPi.setTitleStr("安装附墙数:");
            installWallNumPi.setContentStr("");
            installWallNumPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            installWallNumPi.setUnitStr("");
            installWallNumPi.setInputType(InputType.TYPE_CLASS_TEXT);
            installWallNumPi.setInputLength(Integer.MAX_VALUE);
            installWallNumPi.setInputLines(1);
            piList.add(installWallNumPi);
        }

        checkParamKey = "fallArrestorNumOne";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> fallArrestorNumOnePi = new AL_PIInputPojo<>();
            fallArrestorNumOnePi.setEdit(edit);
            fallArrestorNumOnePi.setBindProperty("fallArrestorNumOne");
            // The first fall arrester number. fallArrestorNumTwo binds the second.
            fallArrestorNumOnePi.setTitleStr("防坠器编号(一):");
            fallArrestorNumOnePi.setContentStr("");
            fallArrestorNumOnePi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            fallArrestorNumOnePi.setUnitStr("");
            fallArrestorNumOnePi.setInputType(InputType.TYPE_CLASS_TEXT);
            fallArrestorNumOnePi.setInputLength(Integer.MAX_VALUE);
            fallArrestorNumOnePi.setInputLines(1);
            piList.add(fallArrestorNumOnePi);
        }

        checkParamKey = "fallArrestorNumTwo";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> fallArrestorNumTwoPi = new AL_PIInputPojo<>();
            fallArrestorNumTwoPi.setEdit(edit);
            fallArrestorNumTwoPi.setBindProperty("fallArrestorNumTwo");
            fallArrestorNumTwoPi.setTitleStr("防坠器编号(二):");
            fallArrestorNumTwoPi.setContentStr("");
            fallArrestorNumTwoPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            fallArrestorNumTwoPi.setUnitStr("");
            fallArrestorNumTwoPi.setInputType(InputType.TYPE_CLASS_TEXT);
            fallArrestorNumTwoPi.setInputLength(Integer.MAX_VALUE);
            fallArrestorNumTwoPi.setInputLines(1);
            piList.add(fallArrestorNumTwoPi);
        }

        checkParamKey = "frameState";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> frameStatePi = new AL_PIInputPojo<>();
            frameStatePi.setEdit(edit);
            frameStatePi.setBindProperty("frameState");
            frameStatePi.setTitleStr("架体状态:");
            frameStatePi.setContentStr("");
            frameStatePi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            frameStatePi.setUnitStr("");
            frameStatePi.setInputType(InputType.TYPE_CLASS_TEXT);
            frameStatePi.setInputLength(Integer.MAX_VALUE);
            frameStatePi.setInputLines(1);
            piList.add(frameStatePi);
        }

        checkParamKey = "counterWeightMass";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> counterWeightMassPi = new AL_PIInputPojo<>();
            counterWeightMassPi.setEdit(edit);
            counterWeightMassPi.setBindProperty("counterWeightMass");
            counterWeightMassPi.setTitleStr("对重质量:");
            counterWeightMassPi.setContentStr("");
            counterWeightMassPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            counterWeightMassPi.setUnitStr("");
            counterWeightMassPi.setInputType(InputType.TYPE_CLASS_TEXT);
            counterWeightMassPi.setInputLength(Integer.MAX_VALUE);
            counterWeightMassPi.setInputLines(1);
            piList.add(counterWeightMassPi);
        }

        checkParamKey = "liftingHeight";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> liftingHeightPi = new AL_PIInputPojo<>();
            liftingHeightPi.setEdit(edit);
            liftingHeightPi.setBindProperty("liftingHeight");
            liftingHeightPi.setTitleStr("提升高度:");
            liftingHeightPi.setContentStr("");
            liftingHeightPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            liftingHeightPi.setUnitStr("");
            liftingHeightPi.setInputType(InputType.TYPE_CLASS_TEXT);
            liftingHeightPi.setInputLength(Integer.MAX_VALUE);
            liftingHeightPi.setInputLines(1);
            piList.add(liftingHeightPi);
        }

        checkParamKey = "spreader";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIChoosePojo<LaDeviceBase> spreaderPi = new AL_PIChoosePojo<>();
            spreaderPi.setEdit(edit);
            spreaderPi.setBindProperty("spreader");
            spreaderPi.setTitleStr("吊具:");
            spreaderPi.setContentStr("");
            spreaderPi.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            spreaderPi.setUnitStr("");
            spreaderPi.setChooseType(1);
            // The dictionary type and the property are both "spreader". They are separate strings,
            // so changing one does not change the other.
            spreaderPi.setBindDictDataType("spreader");
            spreaderPi.setBindDictDataLevel("2");
            piList.add(spreaderPi);
        }

        checkParamKey = "licensePlateNumber";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> licensePlateNumberPi = new AL_PIInputPojo<>();
            licensePlateNumberPi.setEdit(edit);
            licensePlateNumberPi.setBindProperty("licensePlateNumber");
            licensePlateNumberPi.setTitleStr("车牌照号:");
            licensePlateNumberPi.setContentStr("");
            licensePlateNumberPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            licensePlateNumberPi.setUnitStr("");
            licensePlateNumberPi.setInputType(InputType.TYPE_CLASS_TEXT);
            licensePlateNumberPi.setInputLength(Integer.MAX_VALUE);
            licensePlateNumberPi.setInputLines(1);
            piList.add(licensePlateNumberPi);
        }

        checkParamKey = "attachedWallForm";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> attachedWallFormPi = new AL_PIInputPojo<>();
            attachedWallFormPi.setEdit(edit);
            attachedWallFormPi.setBindProperty("attachedWallForm");
            attachedWallFormPi.setTitleStr("附墙形式:");
            attachedWallFormPi.setContentStr("");
            attachedWallFormPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            attachedWallFormPi.setUnitStr("");
            attachedWallFormPi.setInputType(InputType.TYPE_CLASS_TEXT);
            attachedWallFormPi.setInputLength(Integer.MAX_VALUE);
            attachedWallFormPi.setInputLines(1);
            piList.add(attachedWallFormPi);
        }

        checkParamKey = "hoistNumber";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> hoistNumberPi = new AL_PIInputPojo<>();
            hoistNumberPi.setEdit(edit);
            hoistNumberPi.setBindProperty("hoistNumber");
            hoistNumberPi.setTitleStr("提升机编号:");
            hoistNumberPi.setContentStr("");
            hoistNumberPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            hoistNumberPi.setUnitStr("");
            hoistNumberPi.setInputType(InputType.TYPE_CLASS_TEXT);
            hoistNumberPi.setInputLength(Integer.MAX_VALUE);
            hoistNumberPi.setInputLines(1);
            piList.add(hoistNumberPi);
        }

        checkParamKey = "capacity";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> capacityPi = new AL_PIInputPojo<>();
            capacityPi.setEdit(edit);
            capacityPi.setBindProperty("capacity");
            // The title is "倍率:" while the key is "capacity". The filter and binding use
            // "capacity".
            capacityPi.setTitleStr("倍率:");
            capacityPi.setContentStr("");
            capacityPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            capacityPi.setUnitStr("");
            capacityPi.setInputType(InputType.TYPE_CLASS_TEXT);
            capacityPi.setInputLength(Integer.MAX_VALUE);
            capacityPi.setInputLines(1);
            piList.add(capacityPi);
        }

        checkParamKey = "installDirector";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> installDirectorPi = new AL_PIInputPojo<>();
            installDirectorPi.setEdit(edit);
            installDirectorPi.setBindProperty("installDirector");
            installDirectorPi.setTitleStr("安装负责人:");
            installDirectorPi.setContentStr("");
            installDirectorPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            installDirectorPi.setUnitStr("");
            installDirectorPi.setInputType(InputType.TYPE_CLASS_TEXT);
            installDirectorPi.setInputLength(Integer.MAX_VALUE);
            installDirectorPi.setInputLines(1);
            piList.add(installDirectorPi);
        }

        checkParamKey = "otherMainParam";
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams)) {
            AL_PIInputPojo<LaDeviceBase> otherMainParamPi = new AL_PIInputPojo<>();
            otherMainParamPi.setEdit(edit);
            otherMainParamPi.setBindProperty("otherMainParam");
            // The last single-field item. Anything added after it but before the combined layer
            // and station row keeps that row at the end.
            otherMainParamPi.setTitleStr("其他主要参数:");
            otherMainParamPi.setContentStr("");
            otherMainParamPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            otherMainParamPi.setUnitStr("");
            otherMainParamPi.setInputType(InputType.TYPE_CLASS_TEXT);
            otherMainParamPi.setInputLength(Integer.MAX_VALUE);
            otherMainParamPi.setInputLines(1);
            piList.add(otherMainParamPi);
        }

        checkParamKey = "layer";
        // A second key is needed because this row covers two fields. checkParamKey still holds
        // "layer" here and is read only in the outer condition, not inside the row.
        String checkParamKey2 = "station";
        // The combined row is added when either "layer" or "station" passes, so it can hold just
        // one of its two inputs. Both checks below repeat these calls with the same arguments.
        // While isParamNotLimit gives the same answers, the row is never added with no children.
        if (isParamNotLimit(checkParamKey, checkType, rectifyParams) || isParamNotLimit(checkParamKey2, checkType, rectifyParams)) {
            AL_PIInputMulPojo<LaDeviceBase> layerAndStationPi = new AL_PIInputMulPojo<>();
            layerAndStationPi.setEdit(edit);
            // The title sits on the container only. Each child below has an empty title, and its
            // unit (层 or 站) is what tells the two inputs apart.
            layerAndStationPi.setTitleStr("层站数:");
            // The child list starts empty and is filled by the two checks below. The container
            // goes into piList only after both checks, so its children are in place before the
            // caller sees it.
            layerAndStationPi.setDataList(new ArrayList<>());

            String subCheckParamKey;

            // This uses the same key as the outer check. Layer is checked first, so when both pass
            // the child list holds layer, then station.
            subCheckParamKey = "layer";
            if (isParamNotLimit(subCheckParamKey, checkType, rectifyParams)) {
                AL_PIInputPojo<LaDeviceBase> layerPi = new AL_PIInputPojo<>();
                layerPi.setEdit(edit);
                layerPi.setBindProperty("layer");
                // Left empty on purpose. The container title "层站数:" labels both children, and a
                // title here would repeat it inside the row.
                layerPi.setTitleStr("");
                layerPi.setContentStr("");
                layerPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
                layerPi.setUnitStr("层");
                // Whole numbers only. Without TYPE_NUMBER_FLAG_DECIMAL or TYPE_NUMBER_FLAG_SIGNED,
                // neither a decimal point nor a minus sign can be typed.
                layerPi.setInputType(InputType.TYPE_CLASS_NUMBER);
                layerPi.setInputLength(Integer.MAX_VALUE);
                layerPi.setInputLines(1);
                layerAndStationPi.getDataList().add(layerPi);
            }

            // Same key as checkParamKey2. If only station passes, the row holds a single child
            // carrying the 站 unit.
            subCheckParamKey = "station";
            if (isParamNotLimit(subCheckParamKey, checkType, rectifyParams)) {
                AL_PIInputPojo<LaDeviceBase> stationPi = new AL_PIInputPojo<>();
                stationPi.setEdit(edit);
                stationPi.setBindProperty("station");
                // Empty for the same reason as the layer child: the shared title lives on the
                // container.
                stationPi.setTitleStr("");
                stationPi.setContentStr("");
                stationPi.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
                stationPi.setUnitStr("站");
                // A whole-number count, like layer. No decimal or sign flag is set.
                stationPi.setInputType(InputType.TYPE_CLASS_NUMBER);
                stationPi.setInputLength(Integer.MAX_VALUE);
                stationPi.setInputLines(1);
                layerAndStationPi.getDataList().add(stationPi);
            }

            // This is appended after every single-field item, so when present the combined row is
            // always the last entry in the returned list.
            piList.add(layerAndStationPi);
        }

        // Holds the base items first, then the passing items of this method in the order written.
        // If no key passes, only the base items are returned.
        return piList;
    }

    /**
     * 当前模块管道设备信息编辑
     *
     * @param edit          是否开启页面项编辑
     * @param deviceSpecies 设备类别
     * @param checkType     检查类型码
     * @param rectifyParams 整改任务码list
     */
    public static final List<AL_PageItemPojo<LaDeviceBase>> initDeviceDetailManagePiListPpi(boolean edit, int deviceSpecies, String checkType, String rectifyParams) {
        // Each call builds a new mutable list, so the caller owns it and can add or remove items
        // without affecting later calls. The result is never null. If every check below fails, it
        // holds only what the two shared builders returned.
        List<AL_PageItemPojo<LaDeviceBase>> piList = new ArrayList<>();
        // Order matters here. The base items come first, then the items from
        // initDeviceDetailManagePiListBp, then the pipe items in the order written below. All four
        // arguments are passed on unchanged, so edit and the filtering act the same way on
        // every group.
        piList.addAll(initDeviceDetailManagePiListBase(edit, deviceSpecies, checkType, rectifyParams));
        piList.addAll(initDeviceDetailManagePiListBp(edit, deviceSpecies, checkType, rectifyParams));
        //装置名称
        if (isParamNotLimit("enhetsnamn", checkType, rectifyParams)) {
            // Every block follows one pattern. The same literal is both the key given to
            // isParamNotLimit and the property the item binds to, so renaming a field means
            // changing both strings together. An item is added only when that check returns true
            // for this checkType and rectifyParams.
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            // edit is copied onto every item. No item in this method sets its own edit flag,
            // so all of them turn editable or read-only together.
            piInputPojo.setEdit(edit);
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
        if (isParamNotLimit("ductName", checkType, rectifyParams)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(edit);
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
        if (isParamNotLimit("ductNo", checkType, rectifyParams)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(edit);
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
        if (isParamNotLimit("ductLevel", checkType, rectifyParams)) {
            // ductLevel is the only choose item in this method. Its options come from the
            // dictionary type "duct_level" at level "2" rather than from typed text. For that
            // reason it uses the choose hint, not the input hint.
            AL_PIChoosePojo piChoosePojo = new AL_PIChoosePojo();
            piChoosePojo.setEdit(edit);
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
        if (isParamNotLimit("deviceInfo", checkType, rectifyParams)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(edit);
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
        if (isParamNotLimit("designTemperature", checkType, rectifyParams)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(edit);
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
        if (isParamNotLimit("workTemperature", checkType, rectifyParams)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(edit);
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
        if (isParamNotLimit("designPressure", checkType, rectifyParams)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(edit);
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
        if (isParamNotLimit("workPressure", checkType, rectifyParams)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(edit);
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
        if (isParamNotLimit("workMedium", checkType, rectifyParams)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(edit);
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
        if (isParamNotLimit("ductStandard", checkType, rectifyParams)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(edit);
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
        if (isParamNotLimit("ductDiameter", checkType, rectifyParams)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(edit);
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
        if (isParamNotLimit("ductWallThickness", checkType, rectifyParams)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(edit);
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
        if (isParamNotLimit("ductLength", checkType, rectifyParams)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(edit);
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
        if (isParamNotLimit("ductTexture", checkType, rectifyParams)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(edit);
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
        if (isParamNotLimit("ductTextureNo", checkType, rectifyParams)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(edit);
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
        if (isParamNotLimit("startLocation", checkType, rectifyParams)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(edit);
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
        if (isParamNotLimit("endLocation", checkType, rectifyParams)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(edit);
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
        //安装单位
        if (isParamNotLimit("installCompany", checkType, rectifyParams)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(edit);
            piInputPojo.setBindProperty("installCompany");
            piInputPojo.setTitleStr("安装单位:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(1);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            piList.add(piInputPojo);
        }
        //安装与验收规范
        if (isParamNotLimit("installAcceptanceCheckStandard", checkType, rectifyParams)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(edit);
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
        if (isParamNotLimit("acceptanceCheckDate", checkType, rectifyParams)) {
            // This is the first of three date items; the other two are putIntoUseDate and
            // lastCheckDate. Date items set no input type, length or line count, and they use the
            // choose hint like the choose item.
            AL_PIDatePojo piDatePojo = new AL_PIDatePojo();
            piDatePojo.setEdit(edit);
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
        if (isParamNotLimit("putIntoUseDate", checkType, rectifyParams)) {
            // This date item uses the same two patterns as the acceptance date. Keep the three
            // date items in step if the patterns change.
            AL_PIDatePojo piDatePojo = new AL_PIDatePojo();
            piDatePojo.setEdit(edit);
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
        if (isParamNotLimit("designWorkingLife", checkType, rectifyParams)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(edit);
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
        if (isParamNotLimit("actualUseDate", checkType, rectifyParams)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(edit);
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
        if (isParamNotLimit("layWay", checkType, rectifyParams)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(edit);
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
        if (isParamNotLimit("corrosionAllowance", checkType, rectifyParams)) {
            // Corrosion allowance uses the millimetre label, unlike the pipe dimensions above,
            // which use metres.
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(edit);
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
        if (isParamNotLimit("insulationMaterial", checkType, rectifyParams)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(edit);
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
        if (isParamNotLimit("insulationThickness", checkType, rectifyParams)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(edit);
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
        if (isParamNotLimit("antisepticMaterial", checkType, rectifyParams)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(edit);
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
        if (isParamNotLimit("weldJointNums", checkType, rectifyParams)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(edit);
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
        if (isParamNotLimit("nominalDiameter", checkType, rectifyParams)) {
            // This block continues the same pattern after a blank line. Its position still decides
            // where the item lands in the list.
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(edit);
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
        if (isParamNotLimit("designUnit", checkType, rectifyParams)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(edit);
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
        if (isParamNotLimit("designSpecification", checkType, rectifyParams)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(edit);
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
        if (isParamNotLimit("monitorPressure", checkType, rectifyParams)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(edit);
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
        if (isParamNotLimit("monitorTemperature", checkType, rectifyParams)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(edit);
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
        if (isParamNotLimit("monitorMedia", checkType, rectifyParams)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(edit);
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
        if (isParamNotLimit("lastCheckDate", checkType, rectifyParams)) {
            // The last check date is a date item with the same patterns as the other two. The
            // report number and unit that follow are text inputs.
            AL_PIDatePojo piDatePojo = new AL_PIDatePojo();
            piDatePojo.setEdit(edit);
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
        if (isParamNotLimit("lastCheckReportNo", checkType, rectifyParams)) {
            // Each of the three last-check items is filtered on its own key. Any of them can
            // appear without the others.
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(edit);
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
        if (isParamNotLimit("lastCheckUnit", checkType, rectifyParams)) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(edit);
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

    /**
     * Builds the page items for the pipe device detail screen: the shared base items, then the
     * items from initDeviceDetailManagePiListBp, then the pipe-specific items below. Each item is
     * added only when isParamNotLimit passes for its property name with the given checkType
     * and rectifyParams, so the result can be anything from empty to the full set. The edit
     * flag is applied the same way to every pipe item built here. checkType and
     * rectifyParams are not checked for null here; they go unchanged to both helper builders
     * and to every isParamNotLimit call. The deviceSpecies argument reaches only the two helper builders
     * and does not affect which pipe items appear.
     */
    public static final List<AL_PageItemPojo<LaDeviceBase>> initDeviceDetailManagePiListPpp(boolean edit, int deviceSpecies, String checkType, String rectifyParams) {
        // A new list is created on every call, so the caller owns it and may change it without
        // touching later results.
        List<AL_PageItemPojo<LaDeviceBase>> piList = new ArrayList<>();

        // Order matters: the list keeps insertion order, so base items always come before the Bp
        // items, and both come before every pipe item. Swapping these two calls, or moving a block
        // below, changes where those items sit in the returned list.
        piList.addAll(initDeviceDetailManagePiListBase(edit, deviceSpecies, checkType, rectifyParams));
        piList.addAll(initDeviceDetailManagePiListBp(edit, deviceSpecies, checkType, rectifyParams));

        // The same property string is used for the isParamNotLimit check and for setBindProperty.
        // Keep the two in step when renaming, or an item can be filtered under one name and bound
        // under another.
        if (isParamNotLimit("ductName", checkType, rectifyParams)) {//管道名称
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
        if (isParamNotLimit("ductNo", checkType, rectifyParams)) {//管道编号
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
        if (isParamNotLimit("ductLevel", checkType, rectifyParams)) {//管道级别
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
        if (isParamNotLimit("ductLength", checkType, rectifyParams)) {//管道长度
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
        if (isParamNotLimit("startLocation", checkType, rectifyParams)) {//起始位置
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
        if (isParamNotLimit("endLocation", checkType, rectifyParams)) {//终止位置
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
        if (isParamNotLimit("ductBurialDepth", checkType, rectifyParams)) {//管道埋深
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
        if (isParamNotLimit("standardExternal", checkType, rectifyParams)) {//规格-外径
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
        if (isParamNotLimit("standardWallThickness", checkType, rectifyParams)) {//规格-壁厚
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
        if (isParamNotLimit("designPressure", checkType, rectifyParams)) {//设计压力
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
        if (isParamNotLimit("operatingPressure", checkType, rectifyParams)) {//操作压力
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
        if (isParamNotLimit("designTemperature", checkType, rectifyParams)) {//设计温度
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
        if (isParamNotLimit("operatingTemperature", checkType, rectifyParams)) {//操作温度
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
        if (isParamNotLimit("designMedium", checkType, rectifyParams)) {//设计介质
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
        if (isParamNotLimit("ductStandard", checkType, rectifyParams)) {//管道规格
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
        if (isParamNotLimit("ductTexture", checkType, rectifyParams)) {//管道材质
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
        if (isParamNotLimit("designUnit", checkType, rectifyParams)) {//设计单位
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
        if (isParamNotLimit("designStandard", checkType, rectifyParams)) {//设计规范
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
        if (isParamNotLimit("installCompany", checkType, rectifyParams)) {//安装单位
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
        if (isParamNotLimit("installAcceptanceCheckStandard", checkType, rectifyParams)) {//安装与验收规范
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
        if (isParamNotLimit("acceptanceCheckDate", checkType, rectifyParams)) {//验收日期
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
        if (isParamNotLimit("putIntoUseDate", checkType, rectifyParams)) {//投用日期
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
        if (isParamNotLimit("actualUseDate", checkType, rectifyParams)) {//实际使用时间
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
        if (isParamNotLimit("ductLayingWay", checkType, rectifyParams)) {//管道铺设方式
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
        if (isParamNotLimit("antisepticWay", checkType, rectifyParams)) {//防腐方式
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
        if (isParamNotLimit("layWay", checkType, rectifyParams)) {//敷设方式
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
        if (isParamNotLimit("insulationMaterial", checkType, rectifyParams)) {//绝热层材料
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
        if (isParamNotLimit("insulationThickness", checkType, rectifyParams)) {//绝热层厚度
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
        if (isParamNotLimit("corrosionAllowance", checkType, rectifyParams)) {//腐蚀裕量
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
        if (isParamNotLimit("transmissionMedium", checkType, rectifyParams)) {//输送介质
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
        if (isParamNotLimit("ductTextureNo", checkType, rectifyParams)) {//管子材料牌号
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
        if (isParamNotLimit("lastCheckDate", checkType, rectifyParams)) {//上次检验日期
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
        if (isParamNotLimit("lastCheckReportNo", checkType, rectifyParams)) {//上次定期检验报告编号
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

    /**
     * 设置设备详情Pi.Vps
     */
    public static final List<AL_PageItemPojo<LaDeviceBase>> initDeviceDetailManagePiListVps(boolean isEdit,int deviceSpecies,String checkType,String rectifyParams){
        // A new ArrayList is built on every call. Items go in the order added: the base builder's
        // items, then the bp builder's items, then the fields below in this fixed order. Moving a
        // block moves that field in the list. The base and bp builders get the same isEdit,
        // deviceSpecies, checkType and rectifyParams, and deviceSpecies is used only by those two calls
        // in this method.
        List<AL_PageItemPojo<LaDeviceBase>> list = new ArrayList<>();
        // base
        list.addAll(initDeviceDetailManagePiListBase(isEdit,deviceSpecies,checkType,rectifyParams));
        // bp
        list.addAll(initDeviceDetailManagePiListBp(isEdit,deviceSpecies,checkType,rectifyParams));
        // 设备名称
        if (isParamNotLimit("deviceName",checkType,rectifyParams)){
            // In every block the string passed to isParamNotLimit is the same string passed to
            // setBindProperty. That one name is both the filter key and the bound property, so
            // renaming it in one place and not the other breaks that link for the field.
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            // isEdit is copied onto every item unchanged, so the whole list is editable or
            // read-only together. Nothing here sets edit mode per field.
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("deviceName");
            inputPojo.setTitleStr("设备名称:");
            inputPojo.setContentStr("");
            // Text items use the input hint resource; the date items below use the choose hint
            // instead.
            inputPojo.setHintStr(getResStr(R.string.bl_input_hint));
            // An empty unit string means no unit. Only the size, weight, pressure, temperature,
            // allowance and thickness fields below set a unit resource.
            inputPojo.setUnitStr("");
            // TYPE_CLASS_TEXT is the plain text input class, so this item puts no digits-only
            // limit on input. The same holds for the fields with units, such as volume, pressure
            // and temperature, which use this class too.
            inputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            // Integer.MAX_VALUE leaves the length uncapped in practice. Every text item in this
            // method uses it.
            inputPojo.setInputLength(Integer.MAX_VALUE);
            // Every text item here is a single line.
            inputPojo.setInputLines(1);
            list.add(inputPojo);
        }
        // 产品编号
        if (isParamNotLimit("productNo",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("productNo");
            inputPojo.setTitleStr("产品编号:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            list.add(inputPojo);
        }
        // 设计单位
        if (isParamNotLimit("designUnit",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("designUnit");
            inputPojo.setTitleStr("设计单位:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            list.add(inputPojo);
        }
        // 设计日期
        if (isParamNotLimit("designDate",checkType,rectifyParams)){
            // Date items have no input type, length or line count. They carry two formats instead,
            // one for display and one for the value.
            AL_PIDatePojo<LaDeviceBase> datePojo = new AL_PIDatePojo<>();
            datePojo.setEdit(isEdit);
            datePojo.setBindProperty("designDate");
            datePojo.setTitleStr("设计日期:");
            datePojo.setContentStr("");
            datePojo.setHintStr(getResStr(R.string.bl_choose_hint));
            datePojo.setUnitStr("");
            // The display format is 10 characters (yyyy-MM-dd) and the value format is 19
            // (yyyy-MM-dd HH:mm:ss), so the HH:mm:ss part of a value does not appear on screen.
            // All four date fields use this same pair of formats.
            datePojo.setShowDateFormat("yyyy-MM-dd");
            datePojo.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            list.add(datePojo);
        }
        // 产品标准
        if (isParamNotLimit("productStandard",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("productStandard");
            inputPojo.setTitleStr("产品标准:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            list.add(inputPojo);
        }
        // 图号
        if (isParamNotLimit("figureNumber",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("figureNumber");
            inputPojo.setTitleStr("图号:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            list.add(inputPojo);
        }
        // 投用日期
        if (isParamNotLimit("putIntoUseDate",checkType,rectifyParams)){
            AL_PIDatePojo<LaDeviceBase> datePojo = new AL_PIDatePojo<>();
            datePojo.setEdit(isEdit);
            datePojo.setBindProperty("putIntoUseDate");
            datePojo.setTitleStr("投用日期:");
            datePojo.setContentStr("");
            datePojo.setHintStr(getResStr(R.string.bl_choose_hint));
            datePojo.setUnitStr("");
            datePojo.setShowDateFormat("yyyy-MM-dd");
            datePojo.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            list.add(datePojo);
        }
        // 设计使用年限
        if (isParamNotLimit("designWorkingLife",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("designWorkingLife");
            inputPojo.setTitleStr("设计使用年限:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            list.add(inputPojo);
        }
        // 制造单位
        if (isParamNotLimit("producer",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("producer");
            inputPojo.setTitleStr("制造单位:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            list.add(inputPojo);
        }
        // 制造日期
        if (isParamNotLimit("producerDate",checkType,rectifyParams)){
            AL_PIDatePojo<LaDeviceBase> datePojo = new AL_PIDatePojo<>();
            datePojo.setEdit(isEdit);
            datePojo.setBindProperty("producerDate");
            datePojo.setTitleStr("制造日期:");
            datePojo.setContentStr("");
            datePojo.setHintStr(getResStr(R.string.bl_choose_hint));
            datePojo.setUnitStr("");
            datePojo.setShowDateFormat("yyyy-MM-dd");
            datePojo.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            list.add(datePojo);
        }
        // 上次检验日期
        if (isParamNotLimit("lastCheckDate",checkType,rectifyParams)){
            AL_PIDatePojo<LaDeviceBase> datePojo = new AL_PIDatePojo<>();
            datePojo.setEdit(isEdit);
            datePojo.setBindProperty("lastCheckDate");
            datePojo.setTitleStr("上次检验日期:");
            datePojo.setContentStr("");
            datePojo.setHintStr(getResStr(R.string.bl_choose_hint));
            datePojo.setUnitStr("");
            datePojo.setShowDateFormat("yyyy-MM-dd");
            datePojo.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            list.add(datePojo);
        }
        // 安装单位
        if (isParamNotLimit("installCompany",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("installCompany");
            inputPojo.setTitleStr("安装单位:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            list.add(inputPojo);
        }
        // 主要结构形式
        if (isParamNotLimit("mainStructuralForm",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("mainStructuralForm");
            inputPojo.setTitleStr("主要结构形式:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            list.add(inputPojo);
        }
        // 安装形式
        if (isParamNotLimit("installForm",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("installForm");
            inputPojo.setTitleStr("安装形式:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            list.add(inputPojo);
        }
        // 支座形式
        if (isParamNotLimit("adminiculaForm",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("adminiculaForm");
            inputPojo.setTitleStr("支座形式:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            list.add(inputPojo);
        }
        // 保温绝热方式
        if (isParamNotLimit("thermalInsulationWay",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("thermalInsulationWay");
            inputPojo.setTitleStr("保温绝热方式:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            list.add(inputPojo);
        }
        // 容积
        if (isParamNotLimit("volume",checkType,rectifyParams)){
            // Volume is the first field with a unit: m3 here, m2 for heat exchange area, and mm
            // for the inner diameter, length and height items that follow.
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("volume");
            inputPojo.setTitleStr("容积:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr(getResStr(R.string.bl_unit_m3));
            inputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            list.add(inputPojo);
        }
        // 换热面积
        if (isParamNotLimit("heatExchangeArea",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("heatExchangeArea");
            inputPojo.setTitleStr("换热面积:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr(getResStr(R.string.bl_unit_m2));
            inputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            list.add(inputPojo);
        }
        // 容器内径
        if (isParamNotLimit("vesselInnerDiameter",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("vesselInnerDiameter");
            inputPojo.setTitleStr("容器内径:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr(getResStr(R.string.bl_unit_mm));
            inputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            list.add(inputPojo);
        }
        // 长
        if (isParamNotLimit("growTall",checkType,rectifyParams)){
            // The title here is 长 while the bound name is growTall. The name is what the filter
            // and the binding use; the title is display text only.
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("growTall");
            inputPojo.setTitleStr("长:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr(getResStr(R.string.bl_unit_mm));
            inputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            list.add(inputPojo);
        }
        // 高
        if (isParamNotLimit("altitude",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("altitude");
            inputPojo.setTitleStr("高:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr(getResStr(R.string.bl_unit_mm));
            inputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            list.add(inputPojo);
        }
        // 最大允许充装量
        if (isParamNotLimit("maxFillingWeight",checkType,rectifyParams)){
            // The maximum filling amount is the only field with the kg unit.
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("maxFillingWeight");
            inputPojo.setTitleStr("最大允许充装量:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr(getResStr(R.string.bl_unit_kg));
            inputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            list.add(inputPojo);
        }
        // 设计压力
        if (isParamNotLimit("sjyl",checkType,rectifyParams)){
            // Pressure comes in three separate items (sjyl, sjylKtKc, sjylJtGc), each filtered on
            // its own name. checkType or rectifyParams can hide any one of them and leave the
            // other two.
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("sjyl");
            inputPojo.setTitleStr("设计压力:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr(getResStr(R.string.bl_pressure_unit));
            inputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            list.add(inputPojo);
        }
        // 设计压力-壳体(壳程)
        if (isParamNotLimit("sjylKtKc",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("sjylKtKc");
            inputPojo.setTitleStr("设计压力 壳体(壳程):");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr(getResStr(R.string.bl_pressure_unit));
            inputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            list.add(inputPojo);
        }
        // 设计压力-夹套(管程)
        if (isParamNotLimit("sjylJtGc",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("sjylJtGc");
            inputPojo.setTitleStr("设计压力 夹套(管程):");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr(getResStr(R.string.bl_pressure_unit));
            inputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            list.add(inputPojo);
        }
        // 工作压力
        if (isParamNotLimit("gzyl",checkType,rectifyParams)){
            // The working pressure items follow the same three-way split as design pressure, with
            // their own keys.
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("gzyl");
            inputPojo.setTitleStr("工作压力:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr(getResStr(R.string.bl_pressure_unit));
            inputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            list.add(inputPojo);
        }
        // 工作压力-壳体(壳程)
        if (isParamNotLimit("gzylKtKc",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("gzylKtKc");
            inputPojo.setTitleStr("工作压力 壳体(壳程):");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr(getResStr(R.string.bl_pressure_unit));
            inputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            list.add(inputPojo);
        }
        // 工作压力-夹套(管程)
        if (isParamNotLimit("gzylJtGc",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("gzylJtGc");
            inputPojo.setTitleStr("工作压力 夹套(管程):");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr(getResStr(R.string.bl_pressure_unit));
            inputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            list.add(inputPojo);
        }
        // 设计温度
        if (isParamNotLimit("sjwd",checkType,rectifyParams)){
            // The temperature items repeat the three-way pattern with the temperature unit. As
            // before, each suffix is its own filter key.
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("sjwd");
            inputPojo.setTitleStr("设计温度:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr(getResStr(R.string.bl_temperature_unit));
            inputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            list.add(inputPojo);
        }
        // 设计温度-壳体(壳程)
        if (isParamNotLimit("sjwdKtKc",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("sjwdKtKc");
            inputPojo.setTitleStr("设计温度 壳体(壳程):");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr(getResStr(R.string.bl_temperature_unit));
            inputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            list.add(inputPojo);
        }
        // 设计温度-夹套(管程)
        if (isParamNotLimit("sjwdJtGc",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("sjwdJtGc");
            inputPojo.setTitleStr("设计温度 夹套(管程):");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr(getResStr(R.string.bl_temperature_unit));
            inputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            list.add(inputPojo);
        }
        // 工作温度
        if (isParamNotLimit("gzwd",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("gzwd");
            inputPojo.setTitleStr("工作温度:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr(getResStr(R.string.bl_temperature_unit));
            inputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            list.add(inputPojo);
        }
        // 工作温度-壳体(壳程)
        if (isParamNotLimit("gzwdKtKc",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("gzwdKtKc");
            inputPojo.setTitleStr("工作温度 壳体(壳程):");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr(getResStr(R.string.bl_temperature_unit));
            inputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            list.add(inputPojo);
        }
        // 工作温度-夹套(管程)
        if (isParamNotLimit("gzwdJtGc",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("gzwdJtGc");
            inputPojo.setTitleStr("工作温度 夹套(管程):");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr(getResStr(R.string.bl_temperature_unit));
            inputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            list.add(inputPojo);
        }
        // 腐蚀裕度-筒体
        if (isParamNotLimit("fsydTt",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("fsydTt");
            inputPojo.setTitleStr("腐蚀裕度 筒体:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr(getResStr(R.string.bl_unit_mm));
            inputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            list.add(inputPojo);
        }
        // 腐蚀裕度-封头
        if (isParamNotLimit("fsydFt",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("fsydFt");
            inputPojo.setTitleStr("腐蚀裕度 封头:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr(getResStr(R.string.bl_unit_mm));
            inputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            list.add(inputPojo);
        }
        // 介质
        if (isParamNotLimit("jz",checkType,rectifyParams)){
            // The medium items have no unit but keep the same three-way key split as pressure and
            // temperature.
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("jz");
            inputPojo.setTitleStr("介质:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            list.add(inputPojo);
        }
        // 介质-壳体(壳程)
        if (isParamNotLimit("jzKtKc",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("jzKtKc");
            inputPojo.setTitleStr("介质 壳体(壳程):");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            list.add(inputPojo);
        }
        // 介质-夹套(管程)
        if (isParamNotLimit("jzJtGc",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("jzJtGc");
            inputPojo.setTitleStr("介质 夹套(管程):");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            list.add(inputPojo);
        }
        // 材质-筒体
        if (isParamNotLimit("czTt",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("czTt");
            inputPojo.setTitleStr("材质 筒体:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            list.add(inputPojo);
        }
        // 材质-封头
        if (isParamNotLimit("czFt",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("czFt");
            inputPojo.setTitleStr("材质 封头:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            list.add(inputPojo);
        }
        // 材质-夹套(换热管)
        if (isParamNotLimit("czJtHrg",checkType,rectifyParams)){
            // This key ends in JtHrg, not JtGc. A filter list must use exactly this spelling to
            // reach this field, and the same goes for hdJtHrg below.
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("czJtHrg");
            inputPojo.setTitleStr("材质 夹套(换热管):");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            list.add(inputPojo);
        }
        // 材质-衬里
        if (isParamNotLimit("czCl",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("czCl");
            inputPojo.setTitleStr("材质 衬里:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr("");
            inputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            list.add(inputPojo);
        }
        // 厚度-筒体
        if (isParamNotLimit("hdTt",checkType,rectifyParams)){
            // The thickness keys mirror the material keys (Tt, Ft, JtHrg, Cl) and add the mm unit.
            // Changing one set of suffixes without the other leaves two related fields under
            // different keys.
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("hdTt");
            inputPojo.setTitleStr("厚度 筒体:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr(getResStr(R.string.bl_unit_mm));
            inputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            list.add(inputPojo);
        }
        // 厚度-封头
        if (isParamNotLimit("hdFt",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("hdFt");
            inputPojo.setTitleStr("厚度 封头:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr(getResStr(R.string.bl_unit_mm));
            inputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            list.add(inputPojo);
        }
        // 厚度-夹套(换热管)
        if (isParamNotLimit("hdJtHrg",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("hdJtHrg");
            inputPojo.setTitleStr("厚度 夹套(换热管):");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr(getResStr(R.string.bl_unit_mm));
            inputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            list.add(inputPojo);
        }
        // 厚度-衬里
        if (isParamNotLimit("hdCl",checkType,rectifyParams)){
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("hdCl");
            inputPojo.setTitleStr("厚度 衬里:");
            inputPojo.setContentStr("");
            inputPojo.setHintStr(getResStr(R.string.bl_input_hint));
            inputPojo.setUnitStr(getResStr(R.string.bl_unit_mm));
            inputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            inputPojo.setInputLength(Integer.MAX_VALUE);
            inputPojo.setInputLines(1);
            list.add(inputPojo);
        }
        // Never null. If every name above is filtered out, the result holds only what the base and
        // bp builders returned, and may be empty.
        return list;
    }
    /**
     * Returns true when the named field is to be left out. A blank name is always left out. A
     * non-blank checkType decides alone; rectifyParams is looked at only when checkType is blank.
     * If both are blank, nothing is left out. How a name is matched inside the merged string is up
     * to isInMergeStr.
     */
    private static final boolean isParamLimit(String paName,String checkType,String rectifyParams){
        // A blank name counts as limited, so an item without a name is never added through this
        // check.
        if (isBlank(paName)){
            return true;
        }else if (isNotBlank(checkType)){
            // Once checkType is non-blank, rectifyParams is never consulted, even if it also names
            // fields. With a non-blank checkType that does not contain the name, this returns
            // false no matter what rectifyParams holds.
            return isInMergeStr(checkType,paName);
        }else if (isNotBlank(rectifyParams)){
            // This is reached only when checkType is blank, so rectifyParams acts only as the
            // fallback list.
            return isInMergeStr(rectifyParams,paName);
        }
        // With both lists blank, every non-blank name passes, and the builders add every field.
        return false;
    }
    /**
     * The builders call this form: true means the item is added. For example, when checkType is
     * non-blank and isInMergeStr(checkType, "volume") is true, the volume item is skipped, and
     * names it does not report are added. A field is shown only when its name is not in the list
     * being used.
     */
    private static final boolean isParamNotLimit(String paName,String checkType,String rectifyParams){
        return !isParamLimit(paName, checkType,rectifyParams);
    }
}
