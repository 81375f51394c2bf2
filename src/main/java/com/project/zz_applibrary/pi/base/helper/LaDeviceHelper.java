/*
 * Decides, per device type, which reflected fields of a device entity can be edited and which
 * field names feed OCR recognition or the quick-list task group. Template-code overloads fetch an
 * AL_ReportTemplatePojo through AL_ReportTemplateUtil and delegate to pojo overloads, which return
 * LbToCb lambdas mapping a field name to an answer. The set builders walk LaReflexUtil's field
 * list for a device class, drop fields without a LaBeanUtil name and filter by show id. The OCR
 * builders for Bp, Lfn and Lfs also ask LaBeanUtil.isFieldEdit with the matching callback. Tenant
 * edit flags come from AL_TenantUtil each time a callback runs.
 */
package com.project.zz_applibrary.pi.base.helper;

import com.project.zz_applibrary.app.LaAppUtil;
import com.project.zz_applibrary.app.temp.LaTempUtil;
import com.project.zz_applibrary.db.entity.AL_ReportTemplatePojo;
import com.project.zz_applibrary.db.entity.device.LaDeviceFc;
import com.project.zz_applibrary.db.entity.device.LaDeviceLfn;
import com.project.zz_applibrary.db.entity.device.LaDeviceLfs;
import com.project.zz_applibrary.db.entity.device.base.LaDeviceBp;
import com.project.zz_applibrary.db.util.AL_ReportTemplateUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.LaDeviceUtil;
import com.project.zz_applibrary.pi.fieldSet.LaBeanUtil;
import com.project.zz_applibrary.pi.fieldSet.LaReflexUtil;
import com.project.zz_baselibrary.common.callback.LbToCb;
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
 * 设备工具类
 */
public class LaDeviceHelper {

    // 快捷列表上 设备任务分组 显示的字段 最大数量
    private static final int TASK_SHOW_MAX = 8;

    /**
     * 获取设备参数编辑cb
     * @param templateCode templateCode
     * @return cb
     */
    public static final LbToCb<String, Boolean> getFieldEditCbDeviceBp(String templateCode) {
        AL_ReportTemplatePojo templatePojo = AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(templateCode);
        // The resulting callback answers true for any non-blank field name.
        return getFieldEditCbDeviceBp(templatePojo);
    }

    /**
     * 燃气灶
     * @param templateCode templateCode
     * @return Boolean
     */
    public static final LbToCb<String, Boolean> getFieldEditCbDeviceFc(String templateCode) {
        AL_ReportTemplatePojo templatePojo = AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(templateCode);
        // The Fc callback allows only deviceCode, and only while the tenant's device-code flag is
        // on.
        return getFieldEditCbDeviceFc(templatePojo);
    }

    /**
     * 获取设备参数编辑cb
     * @param templateCode 自定义报表模板
     * @return cb
     */
    public static final LbToCb<String, Boolean> getFieldEditCbDeviceLfn(String templateCode) {
        AL_ReportTemplatePojo templatePojo = AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(templateCode);
        // With the Lfn rules, deviceCode follows the tenant's device-code flag, the five fee
        // fields follow the fee flag, and every other name is refused.
        return getFieldEditCbDeviceLfn(templatePojo);
    }

    /**
     * 获取设备参数编辑cb
     * @param templateCode templateCode
     * @return cb
     */
    public static final LbToCb<String, Boolean> getFieldEditCbDeviceLfs(String templateCode) {
        AL_ReportTemplatePojo templatePojo = AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(templateCode);
        // Lfs applies the same name rules as Lfn.
        return getFieldEditCbDeviceLfs(templatePojo);
    }

    //------------------------------------------------------------------------------------------------
    // ocr识别字段

    /**
     * 获取设备参数帮助cb
     * @param templateCode templateCode
     * @return cb
     */
    public static final LbToCb<String, String> getFieldHelpCbDeviceBp(String templateCode) {
        AL_ReportTemplatePojo templatePojo = AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(templateCode);
        // The help callback gives an empty string for every name.
        return getFieldHelpCbDeviceBp(templatePojo);
    }

    /**
     * 初始化 ocr 识别取值String set
     * @param templatePojo  templatePojo
     * @param deviceCode 设备编号类型
     * @param fieldShowIds 快捷列表传入的字段参数过滤
     * @return String set
     */
    public static final LinkedHashSet<String> initOcrFieldStrSetDeviceBp(AL_ReportTemplatePojo templatePojo, int deviceCode, String fieldShowIds) {

        // A blank filter means no filtering: every named, editable field qualifies whatever its
        // show id.
        boolean showIdsIsBlank = LbStrUtil.isBlank(fieldShowIds);
        // Repeated ids in the filter collapse in the set, so listing an id twice changes nothing.
        Set<String> showIdSet = StreamSupport.stream(LbStrUtil.splitToList(fieldShowIds)).collect(Collectors.toSet());
        if (showIdSet == null) {
            showIdSet = new HashSet<>();
        }

        // LinkedHashSet keeps the order in which LaReflexUtil returns fields and keeps a repeated
        // name once.
        LinkedHashSet<String> strSet = new LinkedHashSet<>();
        // Whatever class deviceCode selects, editability below is judged with the Bp callback.
        Class<?> clazz = LaDeviceUtil.getDeviceClazz(deviceCode);
        List<Field> fieldList = LaReflexUtil.getClazzFieldList(clazz);
        if (fieldList != null && !fieldList.isEmpty()) {
            for (Field field : fieldList) {
                if (field == null) { continue; }

                String fieldName = field.getName();
                if (LbStrUtil.isBlank(fieldName)) { continue; }

                // A field qualifies only if both its Java name and its LaBeanUtil name are
                // non-blank; the Java name is what goes into the set.
                String annotatedName = LaBeanUtil.getFieldName(field);
                if (LbStrUtil.isBlank(annotatedName)) { continue; }

                String fieldShowId = LaBeanUtil.getFieldShowId(field);
                // With a blank filter every field passes; otherwise a field passes only if its
                // show id is among the ids split from fieldShowIds.
                boolean fieldShowIdIsIn = showIdsIsBlank || LbChooseUtil.isStrIn(showIdSet, fieldShowId);
                if (!fieldShowIdIsIn) { continue; }

                // Editability is the last gate, so a field that the filter lists but that is not
                // editable is still left out.
                boolean fieldIsEdit = LaBeanUtil.isFieldEdit(field, getFieldEditCbDeviceBp(templatePojo));
                if (!fieldIsEdit) { continue; }

                strSet.add(fieldName);
            }
        }

        return strSet;
    }

    /**
     * 初始化 ocr 识别取值String set
     * @param templatePojo templatePojo
     * @return String set
     */
    public static final LinkedHashSet<String> initOcrFieldStrSetDeviceLfn(AL_ReportTemplatePojo templatePojo) {

        // Instead of a caller filter, Lfn uses the show ids the template hides as an exclusion
        // list.
        Set<String> exceptShowIds = LaTempUtil.getHideDeviceColumns(templatePojo);
        // A null result is treated as nothing hidden, so every named, editable field stays in.
        if (exceptShowIds == null) {
            exceptShowIds = new HashSet<>();
        }

        LinkedHashSet<String> strSet = new LinkedHashSet<>();
        Class<?> clazz = LaDeviceLfn.class;
        List<Field> fieldList = LaReflexUtil.getClazzFieldList(clazz);
        if (fieldList != null && !fieldList.isEmpty()) {
            for (Field field : fieldList) {
                if (field == null) { continue; }

                String fieldName = field.getName();
                if (LbStrUtil.isBlank(fieldName)) { continue; }

                String annotatedName = LaBeanUtil.getFieldName(field);
                if (LbStrUtil.isBlank(annotatedName)) { continue; }

                String fieldShowId = LaBeanUtil.getFieldShowId(field);
                // Inverse of the Bp and Lfs test: a match here removes the field rather than
                // keeping it.
                boolean fieldShowIdIsIn = LbChooseUtil.isStrIn(exceptShowIds, fieldShowId);
                if (fieldShowIdIsIn) { continue; }

                // The Lfn callback is handed to LaBeanUtil.isFieldEdit, so the tenant's
                // device-code and fee flags affect which names come out.
                boolean fieldIsEdit = LaBeanUtil.isFieldEdit(field, getFieldEditCbDeviceLfn(templatePojo));
                if (!fieldIsEdit) { continue; }

                strSet.add(fieldName);
            }
        }

        return strSet;
    }

    /**
     * 初始化 ocr 识别取值String set
     * @param templatePojo templatePojo
     * @param fieldShowIds 快捷列表传入的字段参数过滤
     * @return String set
     */
    public static final LinkedHashSet<String> initOcrFieldStrSetDeviceLfs(AL_ReportTemplatePojo templatePojo, String fieldShowIds) {

        // Same filtering as the Bp set, but the class is fixed to LaDeviceLfs and the Lfs callback
        // is used.
        boolean showIdsIsBlank = LbStrUtil.isBlank(fieldShowIds);
        Set<String> showIdSet = StreamSupport.stream(LbStrUtil.splitToList(fieldShowIds)).collect(Collectors.toSet());
        if (showIdSet == null) {
            showIdSet = new HashSet<>();
        }

        LinkedHashSet<String> strSet = new LinkedHashSet<>();
        Class<?> clazz = LaDeviceLfs.class;
        List<Field> fieldList = LaReflexUtil.getClazzFieldList(clazz);
        if (fieldList != null && !fieldList.isEmpty()) {
            for (Field field : fieldList) {
                if (field == null) { continue; }

                String fieldName = field.getName();
                if (LbStrUtil.isBlank(fieldName)) { continue; }

                String annotatedName = LaBeanUtil.getFieldName(field);
                if (LbStrUtil.isBlank(annotatedName)) { continue; }

                String fieldShowId = LaBeanUtil.getFieldShowId(field);
                boolean fieldShowIdIsIn = showIdsIsBlank || LbChooseUtil.isStrIn(showIdSet, fieldShowId);
                if (!fieldShowIdIsIn) { continue; }

                boolean fieldIsEdit = LaBeanUtil.isFieldEdit(field, getFieldEditCbDeviceLfs(templatePojo));
                if (!fieldIsEdit) { continue; }

                strSet.add(fieldName);
            }
        }

        return strSet;
    }

    /**
     * 初始化 ocr 识别取值String set
     * @param deviceCode 设备编号类型
     * @return String set
     */
    public static final LinkedHashSet<String> initOcrFieldStrSetDeviceManage(int deviceCode) {

        // The device-management set has no show-id or edit filter: every field of the device class
        // with a LaBeanUtil name is included.
        LinkedHashSet<String> strSet = new LinkedHashSet<>();
        Class<?> clazz = LaDeviceUtil.getDeviceClazz(deviceCode);
        List<Field> fieldList = LaReflexUtil.getClazzFieldList(clazz);
        if (fieldList != null && !fieldList.isEmpty()) {
            for (Field field : fieldList) {
                if (field == null) { continue; }

                String fieldName = field.getName();
                if (LbStrUtil.isBlank(fieldName)) { continue; }

                String annotatedName = LaBeanUtil.getFieldName(field);
                if (LbStrUtil.isBlank(annotatedName)) { continue; }

                strSet.add(fieldName);
            }
        }

        return strSet;
    }

    /**
     * 快捷列表上 设备任务分组 显示的字段
     * @param deviceCode 设备编号类型
     * @param fieldShowIds 快捷列表传入的字段参数过滤
     * @return LinkedHashSet<String>
     */
    public static final LinkedHashSet<String> initTaskShowFieldStrSetDeviceBp(int deviceCode, String fieldShowIds) {

        // The show ids allowed in the task group come from the device type's own list and are
        // narrowed by the caller's ids.
        Set<String> showIds = new HashSet<>();
        String fieldStrShowInTask = LaDeviceUtil.getFieldStrShowInTask(deviceCode);
        Set<String> fieldShowInTaskShowIdSet = StreamSupport.stream(LbStrUtil.splitToList(fieldStrShowInTask)).collect(Collectors.toSet());

        // 根据传入的快捷字段进行过滤
        if (LbStrUtil.isNotBlank(fieldShowIds)) {
            for (String showId : fieldShowInTaskShowIdSet) {
                // Blank ids from the split are dropped in this branch, but the else branch copies
                // them in as they are.
                if (LbStrUtil.isBlank(showId)) { continue; }

                if (LbStrUtil.isInMergeStr(fieldShowIds, showId)) {
                    showIds.add(showId);
                }
            }
        } else {
            showIds.addAll(fieldShowInTaskShowIdSet);
        }

        LinkedHashSet<String> strSet = new LinkedHashSet<>();
        Class<?> clazz = LaDeviceUtil.getDeviceClazz(deviceCode);
        List<Field> fieldList = LaReflexUtil.getClazzFieldList(clazz);
        if (fieldList != null && !fieldList.isEmpty()) {
            for (Field field : fieldList) {
                if (field == null) { continue; }

                String fieldName = field.getName();
                if (LbStrUtil.isBlank(fieldName)) { continue; }

                String annotatedName = LaBeanUtil.getFieldName(field);
                if (LbStrUtil.isBlank(annotatedName)) { continue; }

                String fieldShowId = LaBeanUtil.getFieldShowId(field);
                // Unlike the OCR sets, editability is not checked here; membership in showIds is
                // the only filter.
                boolean fieldShowIdIsIn = LbChooseUtil.isStrIn(showIds, fieldShowId);
                if (!fieldShowIdIsIn) { continue; }

                strSet.add(fieldName);
                // Stops at TASK_SHOW_MAX (8) names taken in reflected field order, so a ninth
                // matching field is never shown.
                if (strSet.size() >= TASK_SHOW_MAX) {
                    break;
                }
            }
        }

        return strSet;
    }

    //------------------------------------------------------------------------------------------------
    // 是否为可编辑字段

    /**
     * 根据设备编号 判断设备是否为可编辑字段
     * @param field field
     * @param deviceCode 设备编号
     * @param templateCode 模板编号
     * @return boolean
     */
    public static final boolean isFieldEditDevice(Field field, int deviceCode, String templateCode) {
        // Dispatches on device type in the order Lfn, Lfs, Bp, Fc; the first LaAppUtil check that
        // matches wins, and any other code counts as not editable.
        if (field == null) { return false; }

        if (LaAppUtil.isLfn(deviceCode)) {
            return isFieldEditDeviceLfn(field, templateCode);
        } else if (LaAppUtil.isLfs(deviceCode)) {
            return isFieldEditDeviceLfs(field, templateCode);
        } else if (LaAppUtil.isBp(deviceCode)) {
            return isFieldEditDeviceBp(field, templateCode);
        } else if (LaAppUtil.isFc(deviceCode)) {
            return isFieldEditDeviceFc(field, templateCode);
        }

        return false;
    }

    /**
     * 判断设备参数字段是否可编辑
     * @param fieldName fieldName
     * @param templateCode templateCode
     * @return boolean
     */
    public static final boolean isFieldEditDeviceBp(String fieldName, String templateCode) {
        if (LbStrUtil.isBlank(fieldName)) { return false; }
        // The field is looked up by name on LaDeviceBp; if the lookup yields null, the Field
        // overload returns false.
        Field field = LaReflexUtil.getClazzField(LaDeviceBp.class, fieldName);
        return isFieldEditDeviceBp(field, templateCode);
    }

    /**
     * 判断设备参数字段是否可编辑
     * @param fieldName fieldName
     * @param templateCode templateCode
     * @return boolean
     */
    public static final boolean isFieldEditDeviceFc(String fieldName, String templateCode) {
        if (LbStrUtil.isBlank(fieldName)) { return false; }
        // Looked up on LaDeviceFc, so names that exist only on other device classes cannot match
        // here.
        Field field = LaReflexUtil.getClazzField(LaDeviceFc.class, fieldName);
        return isFieldEditDeviceFc(field, templateCode);
    }

    /**
     * 判断设备参数字段是否可编辑
     * @param fieldName fieldName
     * @param templateCode templateCode
     * @return boolean
     */
    public static final boolean isFieldEditDeviceLfn(String fieldName, String templateCode) {
        if (LbStrUtil.isBlank(fieldName)) { return false; }
        // Looked up on LaDeviceLfn rather than on a class chosen by device code.
        Field field = LaReflexUtil.getClazzField(LaDeviceLfn.class, fieldName);
        return isFieldEditDeviceLfn(field, templateCode);
    }

    /**
     * 判断设备参数字段是否可编辑
     * @param fieldName fieldName
     * @param templateCode templateCode
     * @return boolean
     */
    public static final boolean isFieldEditDeviceLfs(String fieldName, String templateCode) {
        if (LbStrUtil.isBlank(fieldName)) { return false; }
        // Looked up on LaDeviceLfs; a blank name returns false before any reflection.
        Field field = LaReflexUtil.getClazzField(LaDeviceLfs.class, fieldName);
        return isFieldEditDeviceLfs(field, templateCode);
    }

    //------------------------------------------------------------------------------------------------
    // 是否为可编辑字段

    public static final LbToCb<String, Boolean> getFieldEditCbDeviceBp(AL_ReportTemplatePojo templatePojo) {
        // The Bp callback answers true for every non-blank name.
        return (String fieldName) -> {

            if (LbStrUtil.isBlank(fieldName)) { return false; }

            return true;
        };
    }

    /**
     * 判断燃气灶参数字段是否可编辑
     * @param templatePojo templatePojo
     * @return cb
     */
    public static final LbToCb<String, Boolean> getFieldEditCbDeviceFc(AL_ReportTemplatePojo templatePojo) {
        return (String fieldName) -> {

            if (LbStrUtil.isBlank(fieldName)) { return false; }

            // The comparison is exact and case-sensitive, and the tenant flag is read on each
            // call, so a changed setting applies without rebuilding the callback.
            if (fieldName.equals("deviceCode")) {
                return AL_TenantUtil.getInstance().isEditDeviceCode();
            }

            // Every other Fc field is refused.
            return false;
        };
    }

    /**
     * 判断设备参数字段是否可编辑
     * @param templatePojo templatePojo
     * @return cb
     */
    public static final LbToCb<String, Boolean> getFieldEditCbDeviceLfn(AL_ReportTemplatePojo templatePojo) {
        return (String fieldName) -> {

            if (LbStrUtil.isBlank(fieldName)) { return false; }
// 气罐编号
            if (fieldName.equals("deviceCode")) {
                return AL_TenantUtil.getInstance().isEditDeviceCode();
            }
            // 费用
            if (fieldName.equals("liftingHeight")
                    || fieldName.equals("useSegmentLength")
                    || fieldName.equals("layer")
                    || fieldName.equals("station")
                    || fieldName.equals("door")
            ) {
                return AL_TenantUtil.getInstance().isEditFieldFee();
            }

            // Names outside deviceCode and the fee list are refused.
            return false;
        };
    }

    /**
     * 判断设备参数字段是否可编辑
     * @param templatePojo templatePojo
     * @return cb
     */
    public static final LbToCb<String, Boolean> getFieldEditCbDeviceLfs(AL_ReportTemplatePojo templatePojo) {
        return (String fieldName) -> {

            if (LbStrUtil.isBlank(fieldName)) { return false; }

            if (fieldName.equals("deviceCode")) {
                return AL_TenantUtil.getInstance().isEditDeviceCode();
            }

            // Same five fee names and the same tenant switch as in the Lfn callback.
            if (fieldName.equals("liftingHeight")
                    || fieldName.equals("useSegmentLength")
                    || fieldName.equals("layer")
                    || fieldName.equals("station")
                    || fieldName.equals("door")
            ) {
                return AL_TenantUtil.getInstance().isEditFieldFee();
            }

            // Names outside deviceCode and the fee list are refused.
            return false;
        };
    }

    //------------------------------------------------------------------------------------------------
    // ocr识别字段 help

    /**
     * 获取设备参数帮助cb
     * @param templatePojo templatePojo
     * @return cb
     */
    public static final LbToCb<String, String> getFieldHelpCbDeviceBp(AL_ReportTemplatePojo templatePojo) {
        return (String fieldName) -> {

            if (LbStrUtil.isBlank(fieldName)) { }

            // Every name, blank or not, gets an empty help text.
            return "";
        };
    }

    /**
     * 判断 字段是否可编辑
     * @param field field
     * @param templateCode 模板编号
     * @return boolean
     */
    public static final boolean isFieldEditDeviceBp(Field field, String templateCode) {
        // Resolves the template by code on each call, then lets LaBeanUtil judge the field with
        // the Bp callback.
        if (field == null) { return false; }
        return LaBeanUtil.isFieldEdit(field, getFieldEditCbDeviceBp(templateCode));
    }

    /**
     * 判断 字段是否可编辑
     * @param field field
     * @param templateCode 模板编号
     * @return boolean
     */
    public static final boolean isFieldEditDeviceFc(Field field, String templateCode) {
        if (field == null) { return false; }
        // Uses the Fc callback, so only deviceCode can pass, and only while the tenant flag allows
        // it.
        return LaBeanUtil.isFieldEdit(field, getFieldEditCbDeviceFc(templateCode));
    }

    /**
     * 判断 字段是否可编辑
     * @param field field
     * @param templateCode 模板编号
     * @return boolean
     */
    public static final boolean isFieldEditDeviceLfn(Field field, String templateCode) {
        if (field == null) { return false; }
        // Uses the Lfn callback with its device-code and fee rules.
        return LaBeanUtil.isFieldEdit(field, getFieldEditCbDeviceLfn(templateCode));
    }

    /**
     * 判断 字段是否可编辑
     * @param field field
     * @param templateCode 模板编号
     * @return boolean
     */
    public static final boolean isFieldEditDeviceLfs(Field field, String templateCode) {
        if (field == null) { return false; }
        // Uses the Lfs callback with its device-code and fee rules.
        return LaBeanUtil.isFieldEdit(field, getFieldEditCbDeviceLfs(templateCode));
    }


}
