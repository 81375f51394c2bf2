/*
 * Builds the ordered set of device field names offered as OCR results, with one variant for the
 * ledger type AL_DevicePojo (Lfn) and one for the summary type AL_DeviceLgdPojo (Lfs). Each
 * builder walks the reflected field list of its type and drops fields without a usable name. It
 * then applies a show or hide filter on each field's show id and keeps only fields the matching
 * isFieldEdit method accepts. Editability is decided per field name from tenant permissions:
 * deviceCode follows the device-code switch, five metering fields follow the fee switch, and every
 * other name is not editable.
 */
package com.project.bmp_z_comm.util;

import com.project.zz_applibrary.db.entity.device.AL_DeviceLgdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.pi.fieldSet.LaReflexUtil;
import com.project.zz_applibrary.util.LaBeanUtil;
import com.project.zz_baselibrary.common.util.LbChooseUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

/**
 * @Title: 设备字段相关工具类
 */
public class DeviceUtil {

    /**
     * OCR结果(台账)的字段初始化
     */
    public static final LinkedHashSet<String> initOcrFieldStrSetDeviceLfn(final String reportTemplateId){
        // Hidden columns come from the report template, and a null result becomes an empty set so
        // that nothing is hidden.
        final Set<String> hideList = TempUtil.getHideDeviceColumns(reportTemplateId);
        final Set<String> finalHideList = hideList != null ? hideList : new HashSet<>();

        // LinkedHashSet keeps fields in reflection order and drops any repeated name.
        final LinkedHashSet<String> fieldStrSet = new LinkedHashSet<>();
        final List<Field> customFieldList = LaReflexUtil.getClazzFieldList(AL_DevicePojo.class);
        if(customFieldList != null && !customFieldList.isEmpty()) {
            for (Field field : customFieldList) {
                // A field is skipped when the field, its Java name, or the name LaBeanUtil reports
                // for it is null or blank.
                if (field == null
                        || LbStrUtil.isBlank(field.getName())
                        || LbStrUtil.isBlank(LaBeanUtil.getFieldName(field))) {
                    continue;
                }
                // 处理显示与隐藏字段
                if (LbChooseUtil.isStrIn(finalHideList, LaBeanUtil.getFieldShowId(field))) continue;

                // 是否可以编辑
                if (!DeviceUtil.isFieldEditDeviceLfn(field, reportTemplateId)) continue;

                // 获取对应的键
                fieldStrSet.add(field.getName());
            }
        }
        return fieldStrSet;
    }

    /**
     * OCR结果(汇总)的字段初始化
     */
    public static final LinkedHashSet<String> initOcrFieldStrSetDeviceLfs(final String reportTemplateId,final String fNeedShowFields){
        // A blank fNeedShowFields turns filtering off so every editable field is kept; otherwise
        // the parsed names act as an allow list.
        final boolean fIgnoreHide = LbStrUtil.isBlank(fNeedShowFields);
        final List<String> fNeedShowFieldList = LbStrUtil.splitToList(fNeedShowFields);
        Set<String> hideList = StreamSupport.stream(fNeedShowFieldList).collect(Collectors.toSet());
        final Set<String> finalHideList = hideList != null ? hideList : new HashSet<>();

        final LinkedHashSet<String> fieldStrSet = new LinkedHashSet<>();
        final List<Field> customFieldList = LaReflexUtil.getClazzFieldList(AL_DeviceLgdPojo.class);
        if(customFieldList != null && !customFieldList.isEmpty()) {
            for (Field field : customFieldList) {
                if (field == null
                        || LbStrUtil.isBlank(field.getName())
                        || LbStrUtil.isBlank(LaBeanUtil.getFieldName(field))) {
                    continue;
                }
                // 处理显示与隐藏字段
                if (!fIgnoreHide && !LbChooseUtil.isStrIn(finalHideList, LaBeanUtil.getFieldShowId(field))) continue;

                // 是否可以编辑
                if (!DeviceUtil.isFieldEditDeviceLfs(field, reportTemplateId)) continue;

                // 获取对应的键
                fieldStrSet.add(field.getName());
            }
        }
        return fieldStrSet;
    }

    /**
     * 判断某个字段是否支持自由编辑
     * @param fieldName   属性名称
     * @param reportTemplateId 报告模板id
     */
    public static final boolean isFieldEditDeviceLfn(final String fieldName,final String reportTemplateId) {
        if (LbStrUtil.isBlank(fieldName)) {
            return false;
        }
        // Resolves the field by name on AL_DevicePojo and delegates to the Field overload; a blank
        // name is never editable.
        return isFieldEditDeviceLfn(LaReflexUtil.getClazzField(AL_DevicePojo.class, fieldName), reportTemplateId);
    }

    /**
     * 判断某个字段是否支持自由编辑
     * @param fieldName   属性名称
     * @param reportTemplateId 报告模板id
     */
    public static final boolean isFieldEditDeviceLfs(final String fieldName,final String reportTemplateId) {
        if (LbStrUtil.isBlank(fieldName)) {
            return false;
        }
        // Same lookup and delegation, but against AL_DeviceLgdPojo.
        return isFieldEditDeviceLfs(LaReflexUtil.getClazzField(AL_DeviceLgdPojo.class, fieldName), reportTemplateId);
    }

    /**
     * 判断某个字段是否支持自由编辑
     * @param fField      当前属性
     * @param reportTemplateId 报告模板id
     */
    public static final boolean isFieldEditDeviceLfn(final Field fField, final String reportTemplateId) {
        // The lambda supplies the per-name rule that LaBeanUtil.isFieldEdit applies to fField.
        return LaBeanUtil.isFieldEdit(fField, (fieldName) -> {
            if (LbStrUtil.isBlank(fieldName)) {
                return false;
            }
            // 设备类型
            if (fieldName.equals("deviceCode")) {// 设备编号
                // Device code editing follows the current tenant's device-code permission.
                return AL_TenantUtil.getInstance().isEditDeviceCode();
            } else if (fieldName.equals("liftingHeight")//提升高度
                    || fieldName.equals("useSegmentLength")//盘长段长
                    || fieldName.equals("layer")//层层站站
                    || fieldName.equals("station")
                    || fieldName.equals("door")) {//户户门门
                //计费台账字段是否允许修改
                return AL_TenantUtil.getInstance().isEditFieldFee();
            }
            // Any other field name is treated as not freely editable.
            return false;
        });
    }

    /**
     * 判断某个字段是否支持自由编辑
     * @param fField      当前属性
     * @param reportTemplateId 报告模板id
     */
    public static final boolean isFieldEditDeviceLfs(final Field fField, final String reportTemplateId) {
        // Same name rules as the ledger variant, applied to summary fields.
        return LaBeanUtil.isFieldEdit(fField, (fieldName) -> {
            if (LbStrUtil.isBlank(fieldName)) {
                return false;
            }
            // 设备类型
            if (fieldName.equals("deviceCode")) {// 设备编号
                return AL_TenantUtil.getInstance().isEditDeviceCode();
            } else if (fieldName.equals("liftingHeight")//提升高度
                    || fieldName.equals("useSegmentLength")//盘长段长
                    || fieldName.equals("layer")//层层站站
                    || fieldName.equals("station")
                    || fieldName.equals("door")) {//户户门门
                //计费台账字段是否允许修改
                return AL_TenantUtil.getInstance().isEditFieldFee();
            }
            return false;
        });
    }
}
