package com.project.bmp_z_comm.util;

import com.project.bmp_z_comm.R;
import com.project.zz_applibrary.db.entity.device.base.LaDeviceBase;
import com.project.zz_applibrary.pojo.pageItem.AL_PIChoosePojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIDatePojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIInputMulPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIInputPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PageItemPojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DevicePiUtil implements Serializable {

    /**
     * 获取 电梯 设备详情 管理组件列表
     */
    public final static List<AL_PageItemPojo<LaDeviceBase>> initDeviceDetailManagePiListLfn(boolean isEdit, int deviceType, String s1, String s2) {
        // 主数据
        List<AL_PageItemPojo<LaDeviceBase>> dataList = new ArrayList<>();
        // Base items come first, and every block below appends after them in code order, so moving
        // a block moves its position in the returned list. deviceType is used only by this call;
        // the blocks below are picked by their keys alone. addAll throws a NullPointerException if
        // the base call returns null.
        dataList.addAll(initDeviceDetailManagePiListBase(isEdit, deviceType, s1, s2));
      //电梯
        //产品编号
        if (isParamNotLimit("bmp_device_hide_02", s1, s2)) {
            // Each block follows one pattern: the item is built and appended only when
            // isParamNotLimit returns true for the block's key, with s1 and s2 forwarded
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
        if (isParamNotLimit("deviceRegCode", s1, s2)) {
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
        if (isParamNotLimit("deviceNumber", s1, s2)) {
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
        if (isParamNotLimit("bmp_adui_executive_standard_layout", s1, s2)) {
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
        if (isParamNotLimit("bmp_adui_manufacture_date_layout", s1, s2)) {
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
        if (isParamNotLimit("bmp_adui_supervision_check_date_layout", s1, s2)) {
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
        if (isParamNotLimit("bmp_adui_supervision_check_type_layout", s1, s2)) {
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
        if (isParamNotLimit("bmp_device_hide_05", s1, s2)) {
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
        if (isParamNotLimit("bmp_device_hide_07", s1, s2)) {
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
        if (isParamNotLimit("bmp_device_hide_010", s1, s2)) {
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
        if (isParamNotLimit("bmp_device_hide_11", s1, s2)) {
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
        if (isParamNotLimit("bmp_device_hide_12", s1, s2)) {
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
        if (isParamNotLimit("bmp_device_hide_13", s1, s2)) {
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
        if (isParamNotLimit("bmp_adui_remake_date_layout", s1, s2)) {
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
        if (isParamNotLimit("conorgname", s1, s2)) {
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
        if (isParamNotLimit("bmp_adui_major_repair_date_layout", s1, s2)) {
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
        if (isParamNotLimit("bmp_device_hide_15", s1, s2)) {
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
        if (isParamNotLimit("bmp_device_hide_16", s1, s2)) {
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
        if (isParamNotLimit("maintainCompanyLinkMan", s1, s2)) {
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
        if (isParamNotLimit("maintainCompanyLinkTel", s1, s2)) {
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
        if (isParamNotLimit("bmp_adti_rated_load_area", s1, s2)) {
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
        if (isParamNotLimit("bmp_adti_open_door_direction_area", s1, s2)) {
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
        if (isParamNotLimit("bmp_adti_rated_speed_area", s1, s2)) {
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
            if (isParamNotLimit("ratedSpeedDrag",s1,s2)){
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
        if (isParamNotLimit("bmp_adti_nominal_speed_area", s1, s2)) {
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
        if (isParamNotLimit("bmp_adti_nominal_width_area", s1, s2)) {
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
        if (isParamNotLimit("bmp_adti_tilt_angle_area", s1, s2)) {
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
        if (isParamNotLimit("bmp_adti_conveying_capacity_area", s1, s2)) {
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
        if (isParamNotLimit("bmp_adti_lifting_height_area", s1, s2)) {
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
        if (isParamNotLimit("bmp_adti_use_section_length_area", s1, s2)) {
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
        if (isParamNotLimit("bmp_adti_control_mode_area", s1, s2)) {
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
        if (isParamNotLimit("bmp_adti_drive_method_area", s1, s2)) {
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
        if (isParamNotLimit("bmp_adti_engine_room_area", s1, s2)) {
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
        if (isParamNotLimit("bmp_adti_drive_main_method_area", s1, s2)) {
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
        if (isParamNotLimit("carDoorPosition", s1, s2)) {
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
        if (isParamNotLimit("bmp_adti_floor_station_door_num_area", s1, s2)) {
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
        if (isParamNotLimit("bmp_device_hide_17", s1, s2)) {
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
        if (isParamNotLimit("bmp_device_hide_18", s1, s2)) {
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
        if (isParamNotLimit("bmp_device_hide_19", s1, s2)) {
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
        if (isParamNotLimit("bmp_device_hide_20", s1, s2)) {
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
        if (isParamNotLimit("bmp_device_hide_21", s1, s2)) {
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
        if (isParamNotLimit("bmp_device_hide_26", s1, s2)) {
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
        if (isParamNotLimit("bmp_device_hide_22", s1, s2)) {
            AL_PIInputPojo<LaDeviceBase> inputPojo = new AL_PIInputPojo<>();
            inputPojo.setEdit(isEdit);
            inputPojo.setBindProperty("ratedSpeed");
            if (isParamNotLimit("ratedSpeedDrag",s1,s2)){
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
        if (isParamNotLimit("ratedSpeedDrag", s1, s2)) {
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
        if (isParamNotLimit("bmp_device_hide_23", s1, s2)) {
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
        if (isParamNotLimit("bmp_device_hide_24", s1, s2)) {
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
        if (isParamNotLimit("bmp_device_hide_25", s1, s2)) {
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
        if (isParamNotLimit("bmp_adui_build_company_area", s1, s2)) {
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
        if (isParamNotLimit("bmp_adui_top_station_area", s1, s2)) {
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
        if (isParamNotLimit("bmp_adui_bottom_station_area", s1, s2)) {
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
        if (isParamNotLimit("bmp_adui_base_station_area", s1, s2)) {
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
        if (isParamNotLimit("bmp_adui_suspension_device_specification_area", s1, s2)) {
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
        if (isParamNotLimit("bmp_adui_suspension_device_num_area", s1, s2)) {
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
        if (isParamNotLimit("bmp_adui_hazardous_rating_area", s1, s2)) {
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
        if (isParamNotLimit("bmp_adui_blast_matter_area", s1, s2)) {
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
        if (isParamNotLimit("bmp_adui_zjfbbz_area", s1, s2)) {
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
        if (isParamNotLimit("driveHostModel", s1, s2)) {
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
        if (isParamNotLimit("driveHostNo", s1, s2)) {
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
        if (isParamNotLimit("controlCabinetModel", s1, s2)) {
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
        if (isParamNotLimit("controlCabinetNo", s1, s2)) {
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
        if (isParamNotLimit("carSpeedLimiterModel", s1, s2)) {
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
        if (isParamNotLimit("carSpeedLimiterNo", s1, s2)) {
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
        if (isParamNotLimit("counterweightSpeedLimiterModel", s1, s2)) {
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
        if (isParamNotLimit("counterweightSpeedLimiterNo", s1, s2)) {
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
        if (isParamNotLimit("supervisionInspectionBasis", s1, s2)) {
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
        if (isParamNotLimit("lastInspectionDate", s1, s2)) {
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
        if (isParamNotLimit("deviceAreaCode", s1, s2)) {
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
        if (isParamNotLimit("propertyAddress", s1, s2)) {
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
        if (isParamNotLimit("branchName", s1, s2)) {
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
        if (isParamNotLimit("branchAddress", s1, s2)) {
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
        if (isParamNotLimit("bmp_adui_buffer_type_layout", s1, s2)) {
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
        if (isParamNotLimit("bmp_adui_safety_gear_type_layout", s1, s2)) {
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
        if (isParamNotLimit("bmp_adui_drag_mode_layout", s1, s2)) {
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
        if (isParamNotLimit("bmp_adui_brake_form_layout", s1, s2)) {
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
        if (isParamNotLimit("bmp_adui_suspension_device_layout", s1, s2)) {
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
        if (isParamNotLimit("bmp_adui_jacking_form_layout", s1, s2)) {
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
        if (isParamNotLimit("bmp_adui_door_way_layout", s1, s2)) {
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
        if (isParamNotLimit("propertyUnitName", s1, s2)) {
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
        if (isParamNotLimit("installationUnitName", s1, s2)) {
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
        if (isParamNotLimit("importCircumstance", s1, s2)) {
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
        if (isParamNotLimit("rectificaConfirmationPeriod", s1, s2)) {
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
        if (isParamNotLimit("publicTransportType", s1, s2)) {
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
        if (isParamNotLimit("hydraulicPumpNo", s1, s2)) {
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
        if (isParamNotLimit("hydraulicPumpPower", s1, s2)) {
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
        if (isParamNotLimit("hydraulicPumpFlow", s1, s2)) {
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
        if (isParamNotLimit("cylindersType", s1, s2)) {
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
        if (isParamNotLimit("suspensionWireRopeDiam", s1, s2)) {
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
        if (isParamNotLimit("usePlace", s1, s2)) {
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
        if (isParamNotLimit("hasAdditionalDevice", s1, s2)) {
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
        if (isParamNotLimit("counterWbNum", s1, s2)) {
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
        if (isParamNotLimit("counterWbHeight", s1, s2)) {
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
        if (isParamNotLimit("zdsyDate", s1, s2)) {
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


}
