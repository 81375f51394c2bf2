package com.project.bmp_z_comm.util;

import android.text.InputType;

import com.project.bmp_z_comm.R;
import com.project.zz_applibrary.db.entity.device.base.LaDeviceBase;
import com.project.zz_applibrary.pojo.pageItem.AL_PIDatePojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIInputPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PageItemPojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Used only through its static builder; it holds no fields, so no state carries over between
 * calls.
 */
public class DevicePiUtil implements Serializable{

    /**
     * Builds the base device detail items, then adds one input or date item for each
     * optional device parameter that isParamNotLimit allows.
     */
    public static final List<AL_PageItemPojo<LaDeviceBase>> initDeviceDetailManagePiListFc(boolean manageMode,int deviceCode, String fileTypeText,String fileEditAdapter) {
        // A new list is made on every call, so the caller owns it and can add or reorder items
        // without affecting later calls. It is never null. When isParamNotLimit rejects every key,
        // it holds just the base items.
        List<AL_PageItemPojo<LaDeviceBase>> items = new ArrayList<>();
        // Base items go in first, so every optional item below always comes after them. The
        // optional items then follow the fixed order of the checks in this method. Moving a block
        // moves its item in the returned list.
        items.addAll(initDeviceDetailManagePiListBase(manageMode, deviceCode, fileTypeText, fileEditAdapter));
        //型号
        if(isParamNotLimit("model",fileTypeText,fileEditAdapter)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            // manageMode is the only edit switch, and every item built here gets the same value.
            // No single field can be read-only while the others are editable.
            item.setEdit(manageMode);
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
        if(isParamNotLimit("productNo",fileTypeText,fileEditAdapter)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(manageMode);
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
        if(isParamNotLimit("inCompanyNo",fileTypeText,fileEditAdapter)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(manageMode);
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
        if(isParamNotLimit("deviceRegCode",fileTypeText,fileEditAdapter)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(manageMode);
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
        if(isParamNotLimit("producer",fileTypeText,fileEditAdapter)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(manageMode);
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
        if(isParamNotLimit("productDate",fileTypeText,fileEditAdapter)){
            // A date item instead of a text input. The value is picked rather than typed, which is
            // why the choose hint is used instead of the input hint.
            AL_PIDatePojo<LaDeviceBase> item = new AL_PIDatePojo<>();
            item.setEdit(manageMode);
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
        if(isParamNotLimit("entrustingUnit",fileTypeText,fileEditAdapter)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(manageMode);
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
        if(isParamNotLimit("registerOrg",fileTypeText,fileEditAdapter)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(manageMode);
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
        if(isParamNotLimit("useAddr",fileTypeText,fileEditAdapter)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(manageMode);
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
        if(isParamNotLimit("deviceName",fileTypeText,fileEditAdapter)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(manageMode);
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
        if(isParamNotLimit("licensePlateNumber",fileTypeText,fileEditAdapter)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(manageMode);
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
        if(isParamNotLimit("remakeCompanyName",fileTypeText,fileEditAdapter)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(manageMode);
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
        if(isParamNotLimit("ratedLiftWeight",fileTypeText,fileEditAdapter)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(manageMode);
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
        if(isParamNotLimit("powerMode",fileTypeText,fileEditAdapter)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(manageMode);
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
        if(isParamNotLimit("maxLiftingHeightNoload",fileTypeText,fileEditAdapter)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(manageMode);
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
        if(isParamNotLimit("frameNumber",fileTypeText,fileEditAdapter)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(manageMode);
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
        if(isParamNotLimit("engineNumber",fileTypeText,fileEditAdapter)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(manageMode);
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
        if(isParamNotLimit("transmissionMode",fileTypeText,fileEditAdapter)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(manageMode);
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
        if(isParamNotLimit("frameStructure",fileTypeText,fileEditAdapter)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(manageMode);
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
        if(isParamNotLimit("deadLoad",fileTypeText,fileEditAdapter)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(manageMode);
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
        if(isParamNotLimit("drivingMode",fileTypeText,fileEditAdapter)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(manageMode);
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
        if(isParamNotLimit("maxRunSpeedNoload",fileTypeText,fileEditAdapter)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(manageMode);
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
        if(isParamNotLimit("protectLevel",fileTypeText,fileEditAdapter)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(manageMode);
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
        if(isParamNotLimit("gasClass",fileTypeText,fileEditAdapter)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(manageMode);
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
        if(isParamNotLimit("temperatureClass",fileTypeText,fileEditAdapter)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(manageMode);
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
        if(isParamNotLimit("ratedCapacity",fileTypeText,fileEditAdapter)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(manageMode);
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
        if(isParamNotLimit("maxDrivingSlope",fileTypeText,fileEditAdapter)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(manageMode);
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
        if(isParamNotLimit("wheelBase",fileTypeText,fileEditAdapter)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(manageMode);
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
        if(isParamNotLimit("frontTread",fileTypeText,fileEditAdapter)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(manageMode);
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
        if(isParamNotLimit("rearTread",fileTypeText,fileEditAdapter)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(manageMode);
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
        if(isParamNotLimit("maxRunSpeed",fileTypeText,fileEditAdapter)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(manageMode);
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
        if(isParamNotLimit("vehicleCurbWeight",fileTypeText,fileEditAdapter)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(manageMode);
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
        if(isParamNotLimit("trainCarriageNumber",fileTypeText,fileEditAdapter)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(manageMode);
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
        if(isParamNotLimit("trainCarriageSeatsNumber",fileTypeText,fileEditAdapter)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(manageMode);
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
        if(isParamNotLimit("trainTractorSeatsNumber",fileTypeText,fileEditAdapter)){
            AL_PIInputPojo<LaDeviceBase> item = new AL_PIInputPojo<>();
            item.setEdit(manageMode);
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


}
