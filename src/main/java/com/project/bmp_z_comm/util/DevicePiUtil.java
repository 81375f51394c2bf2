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

public class DevicePiUtil implements Serializable {
    /**
     * Builds the shared base fields. Each field is added only when isParamNotLimit accepts its key
     * for the given checkTypeText and rectifyGroupLayout, so the length of the list varies with
     * those two values.
     */
    private static final List<AL_PageItemPojo<LaDeviceBase>> initDeviceDetailManagePiListBase(boolean edit, int deviceSpecies, String checkTypeText, String rectifyGroupLayout) {
        //设备管理-基础属性
        List<AL_PageItemPojo<LaDeviceBase>> list = new ArrayList<>();
        //使用单位
        if (isParamNotLimit("useCompany", checkTypeText, rectifyGroupLayout)) {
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
        if (isParamNotLimit("useCompanyNo", checkTypeText, rectifyGroupLayout)) {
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
        if (isParamNotLimit("propertyLinkTel", checkTypeText, rectifyGroupLayout)) {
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
        if (isParamNotLimit("safeManager", checkTypeText, rectifyGroupLayout)) {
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
        if (isParamNotLimit("safeManagerTel", checkTypeText, rectifyGroupLayout)) {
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
        if (isParamNotLimit("unitPost", checkTypeText, rectifyGroupLayout)) {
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
        if (isParamNotLimit("deviceCode", checkTypeText, rectifyGroupLayout)) {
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
        if (isParamNotLimit("deviceType", checkTypeText, rectifyGroupLayout)) {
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
        if (isParamNotLimit("deviceVariety", checkTypeText, rectifyGroupLayout)) {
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
        if (isParamNotLimit("useRegisterNo", checkTypeText, rectifyGroupLayout)) {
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
    public static final List<AL_PageItemPojo<LaDeviceBase>> initDeviceDetailManagePiListBoi(boolean edit, int deviceSpecies, String checkTypeText, String rectifyGroupLayout) {
        List<AL_PageItemPojo<LaDeviceBase>> list = new ArrayList<>();
        // Order matters: base fields come first, then the register fields, then the fields added
        // below, so reordering these two calls reorders the page.
        list.addAll(initDeviceDetailManagePiListBase(edit, deviceSpecies, checkTypeText, rectifyGroupLayout));
        list.addAll(initDeviceDetailManagePiListBp(edit, deviceSpecies, checkTypeText, rectifyGroupLayout));
        //设备名称
        if (isParamNotLimit("deviceName", checkTypeText, rectifyGroupLayout)) {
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
        if (isParamNotLimit("productNo", checkTypeText, rectifyGroupLayout)) {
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
        if (isParamNotLimit("useAddr", checkTypeText, rectifyGroupLayout)) {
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
        if (isParamNotLimit("producer", checkTypeText, rectifyGroupLayout)) {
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
        if (isParamNotLimit("producerDate", checkTypeText, rectifyGroupLayout)) {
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
        if (isParamNotLimit("lastCheckDate", checkTypeText, rectifyGroupLayout)) {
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
    private static final List<AL_PageItemPojo<LaDeviceBase>> initDeviceDetailManagePiListBp(boolean edit, int deviceSpecies, String checkTypeText, String rectifyGroupLayout) {
        List<AL_PageItemPojo<LaDeviceBase>> list = new ArrayList<>();
        //登记机关
        if (isParamNotLimit("registerOrg", checkTypeText, rectifyGroupLayout)) {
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
        if (isParamNotLimit("inCompanyNo", checkTypeText, rectifyGroupLayout)) {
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
        if (isParamNotLimit("deviceRegCode", checkTypeText, rectifyGroupLayout)) {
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

}
