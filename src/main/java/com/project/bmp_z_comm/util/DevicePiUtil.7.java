package com.project.bmp_z_comm.util;

import android.text.InputType;

import com.project.bmp_z_comm.R;
import com.project.zz_applibrary.db.entity.device.base.LaDeviceBase;
import com.project.zz_applibrary.pojo.pageItem.AL_PIDatePojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIInputPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PageItemPojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import static com.project.zz_baselibrary.common.util.LbStrUtil.getResStr;
import static com.project.zz_baselibrary.common.util.LbStrUtil.isBlank;
import static com.project.zz_baselibrary.common.util.LbStrUtil.isInMergeStr;
import static com.project.zz_baselibrary.common.util.LbStrUtil.isNotBlank;

/**
 * Static builders of page-item lists for the device detail page. Each item binds one LaDeviceBase
 * property by name, and the same name decides whether the item is built at all.
 */
public class DevicePiUtil implements Serializable{

    /**
     * 设置设备详情Pi.Vps
     */
    public static final List<AL_PageItemPojo<LaDeviceBase>> initDeviceDetailManagePiListVps(boolean isEdit,int deviceType,String checkType,String rectifyParams){
        // A new ArrayList is built on every call. Items go in the order added: the base builder's
        // items, then the bp builder's items, then the fields below in this fixed order. Moving a
        // block moves that field in the list. The base and bp builders get the same isEdit,
        // deviceType, checkType and rectifyParams, and deviceType is used only by those two calls
        // in this method.
        List<AL_PageItemPojo<LaDeviceBase>> list = new ArrayList<>();
        // base
        list.addAll(initDeviceDetailManagePiListBase(isEdit,deviceType,checkType,rectifyParams));
        // bp
        list.addAll(initDeviceDetailManagePiListBp(isEdit,deviceType,checkType,rectifyParams));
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
