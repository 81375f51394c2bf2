/*
 * Works out which fields of an inspection check-log record are editable on two page variants, LFN
 * and LFS, with the answer depending on the report template id. The two set builders read the
 * fields of AL_CheckLogPojo by reflection, skip unusable entries and keep the names that the
 * matching Field-based rule accepts. The String-based overloads look up the Field by name and pass
 * it to that same rule. Each rule hands LaBeanUtil.isFieldEdit a lambda that maps a few known
 * field names to TempUtil template checks or to a fixed false. The class keeps no state.
 */
package com.project.bmp_z_comm.util;

import com.project.zz_applibrary.db.entity.AL_CheckLogPojo;
import com.project.zz_applibrary.pi.fieldSet.LaReflexUtil;
import com.project.zz_applibrary.util.LaBeanUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.lang.reflect.Field;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 巡回检查工具类
 */
public class CheckLogUtil {
    public CheckLogUtil() {
    }

    /**
     * 获取巡检-检查记录-LFN页面(全新)-可以编辑的字段们
     * @param reportTemplateId 报告模板id
     * @return 可以编辑字段们
     */
    public final static LinkedHashSet<String> initOcrFieldStrSetCheckLogLfn(final String reportTemplateId) {
        // A LinkedHashSet keeps names in the order the field list yields them and drops any
        // repeated name; each call returns a new set.
        LinkedHashSet<String> fieldSet = new LinkedHashSet<>();
        List<Field> fieldList = LaReflexUtil.getClazzFieldList(AL_CheckLogPojo.class);
        // A null or empty field list yields an empty set, never null, so callers can iterate the
        // result without a null check.
        if (fieldList == null || fieldList.isEmpty()) {
            return fieldSet;
        }
        for (Field field : fieldList) {
            // A blank result from LaBeanUtil.getFieldName excludes the field before the edit rule
            // is ever asked.
            if (field == null || LbStrUtil.isBlank(field.getName()) ||
                    LbStrUtil.isBlank(LaBeanUtil.getFieldName(field))) {
                /*必须保证对象 字段名 字段名字 必须存在*/
                continue;
            }
            // Membership is decided by the Field overload of the LFN rule, so the set depends on
            // reportTemplateId.
            if (isFieldEditCheckLogLfn(field, reportTemplateId)) {
                // The stored key is the Java field name, not the value returned by
                // LaBeanUtil.getFieldName.
                fieldSet.add(field.getName());
            }
        }
        return fieldSet;
    }


    /**
     * 获取巡检-检查记录-LFS页面(全新)-可以编辑的字段们
     * @param reportTemplateId 报告模板id
     * @return 可以编辑字段们
     */
    public final static LinkedHashSet<String> initOcrFieldStrSetCheckLogLfs(final String reportTemplateId) {
        // This is the same walk as the LFN variant with only the rule swapped, so the two sets can
        // differ for the same report template.
        LinkedHashSet<String> fieldSet = new LinkedHashSet<>();
        List<Field> fieldList = LaReflexUtil.getClazzFieldList(AL_CheckLogPojo.class);
        if (fieldList == null || fieldList.isEmpty()) {
            return fieldSet;
        }
        for (Field field : fieldList) {
            if (field == null || LbStrUtil.isBlank(field.getName()) ||
                    LbStrUtil.isBlank(LaBeanUtil.getFieldName(field))) {
                /*必须保证对象 字段名 字段名字 必须存在*/
                continue;
            }
            // For the same template the sets differ in practice: for example "temperature" can be
            // in the LFN set but is never accepted by the LFS lambda.
            if (isFieldEditCheckLogLfs(field, reportTemplateId)) {
                fieldSet.add(field.getName());
            }
        }
        return fieldSet;
    }


    /**
     * 判断字段是否可以编辑-CheckLog-LFN
     * @param fieldName  字段名
     * @param reportTemplateId 报告模板id
     * @return true
     */
    public final static boolean isFieldEditCheckLogLfn(String fieldName, final String reportTemplateId) {
        // A blank name returns false at once, without a reflection lookup.
        if (LbStrUtil.isBlank(fieldName)) {
            return false;
        }
        // The lookup result is passed on unchecked, so the outcome for an unknown name rests on
        // getClazzField and isFieldEdit.
        Field field = LaReflexUtil.getClazzField(AL_CheckLogPojo.class, fieldName);
        return isFieldEditCheckLogLfn(field, reportTemplateId);
    }


    /**
     * 判断字段是否可以编辑
     *      LFS
     * @param fieldName 字段名
     *
     * @return true
     */
    public final static boolean isFieldEditCheckLogLfs(String fieldName, final String reportTemplateId) {
        // Same guard as the LFN overload; only the rule it delegates to differs.
        if (LbStrUtil.isBlank(fieldName)) {
            return false;
        }
        Field field = LaReflexUtil.getClazzField(AL_CheckLogPojo.class, fieldName);
        return isFieldEditCheckLogLfs(field, reportTemplateId);
    }


    /**
     * 字段是否可以编辑  LFN
     * @param field 字段名
     * @param reportTemplateId 报告模板id
     * @return true
     */
    public final static boolean isFieldEditCheckLogLfn(Field field, final String reportTemplateId) {
        // In LFN, temperature and voltage both follow isShowTempVoltage, while humidity needs that
        // and isShowHumidity; a template showing temperature but hiding humidity gives true, true,
        // false for the three. Weather and wind speed are never accepted here.
        return LaBeanUtil.isFieldEdit(field,(fieldName)->{
            if (LbStrUtil.isBlank(fieldName)) {
                return false;
            }
            else if ("nextCheckDate".equals(fieldName)) {
                /*巡检-检查记录-下次检查日期*/
                return TempUtil.isNextCheckDateShow(reportTemplateId);
            }
            else if ("nextExamineDate".equals(fieldName)) {
                /*巡检-检查记录-下次年检日期*/
                return TempUtil.isNextExamineDateShow(reportTemplateId);
            }
            else if ("temperature".equals(fieldName)) {
               /*巡检-检查记录-检查温度*/
               return TempUtil.isShowTempVoltage(reportTemplateId) ;
            }
            else if ("voltage".equals(fieldName)) {
                /*巡检-检查记录-检查电压*/
                return TempUtil.isShowTempVoltage(reportTemplateId) ;
            }
            else if ("humidity".equals(fieldName)) {
                /*巡检-检查记录-检查湿度*/
                return TempUtil.isShowTempVoltage(reportTemplateId) && TempUtil.isShowHumidity(reportTemplateId);
            }
            else if ("weather".equals(fieldName)) {
                /*巡检-检查记录-天气*/
                return false;
            }
            else if ("windSpeed".equals(fieldName)) {
                /*巡检-检查记录-风速*/
                return false;
            }
            // Any name not matched by the branches above is rejected.
            return false;
        });
    }

    /**
     * 判断字段是否可以编辑
     *      LFS
     * @param field 对象类型
     * @param reportTemplateId 报告模板id
     * @return true
     */
    public final static boolean isFieldEditCheckLogLfs(Field field, final String reportTemplateId) {
        // LFS mirrors LFN: temperature, voltage and humidity are never accepted, and weather and
        // wind speed follow showCheckCondition. Only the two date fields use the same checks as
        // LFN.
        return LaBeanUtil.isFieldEdit(field,(fieldName)->{
            if (LbStrUtil.isBlank(fieldName)) {
                return false;
            }
            else if ("nextCheckDate".equals(fieldName)) {
                /*巡检-检查记录-下次检查日期*/
                return TempUtil.isNextCheckDateShow(reportTemplateId);
            }
            else if ("nextExamineDate".equals(fieldName)) {
                /*巡检-检查记录-下次年检日期*/
                return TempUtil.isNextExamineDateShow(reportTemplateId);
            }
            else if ("temperature".equals(fieldName)) {
                /*巡检-检查记录-检查温度*/
                return false;
            }
            else if ("voltage".equals(fieldName)) {
                /*巡检-检查记录-检查电压*/
                return false;
            }
            else if ("humidity".equals(fieldName)) {
                /*巡检-检查记录-检查湿度*/
                return false;
            }
            else if ("weather".equals(fieldName)) {
                /*巡检-检查记录-天气*/
                return TempUtil.showCheckCondition(reportTemplateId);
            }
            else if ("windSpeed".equals(fieldName)) {
                /*巡检-检查记录-风速*/
                return TempUtil.showCheckCondition(reportTemplateId);
            }
            // As in LFN, any unmatched name is rejected.
            return false;
        });
    }
}
