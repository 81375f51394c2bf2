/*
 * Answers per-template display and behaviour questions for report templates, each by reading one
 * flag or text field of a report template record. Nearly every query comes as two overloads. The
 * String form looks the record up through the report template util singleton, passing null instead
 * when the id is blank, and the record form does the actual test. Numeric flags mostly count as on
 * only when equal to 1. A missing record or null field falls back to a fixed default that differs
 * per method: mostly false, but true for a few date-display queries. One query also consults the
 * current tenant record, and several reuse other queries from this class, so the record overloads
 * are the place to change a rule.
 */
package com.project.zz_applibrary.app.temp;

import com.project.zz_applibrary.db.entity.AL_ReportTemplatePojo;
import com.project.zz_applibrary.db.entity.AL_TenantPojo;
import com.project.zz_applibrary.db.util.AL_ReportTemplateUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.HashSet;
import java.util.Set;

/**
 * 模板具体配置属性
 */
public class LaTempUtil {



    /**
     * Existence is judged only by whether the version string that the template util returns for
     * this id is non-blank; the full record is not loaded here.
     */
    public static final boolean localExistTempVersion(String reportTemplateId) {
        return LbStrUtil.isNotBlank(AL_ReportTemplateUtil.getInstance().getReportTemplateVersion(reportTemplateId));
    }

    /**
     * Runs the opposite way from the rest of the class: the record overload turns the id into a
     * String by concatenation and delegates to the id overload, so a null record hands an empty id
     * to the version lookup.
     */
    public static final boolean localExistTempVersion(AL_ReportTemplatePojo mRecord) {
        return localExistTempVersion(mRecord != null ? mRecord.getId() + "" : "");
    }

    /**
     * A blank id skips the lookup and passes null, which the record overload turns into false;
     * every String overload below follows this same pattern.
     */
    public static final boolean showCheckCondition(String reportTemplateId) {
        return showCheckCondition(LbStrUtil.isBlank(reportTemplateId) ? null : AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId));
    }

    public static final boolean showCheckCondition(AL_ReportTemplatePojo mRecord) {
        // The null test must come before the comparison because comparing the Integer with 1
        // unboxes it, and unboxing null throws NullPointerException. Only 1 enables the condition
        // block; 0 or any other number disables it.
        return mRecord != null && mRecord.getIsShowCheckCondition() != null && mRecord.getIsShowCheckCondition() == 1;
    }

    /**
     * 是否切换姿态显示完整信息
     *
     * @param templateId 模板id
     */
    public static final boolean showCompleteInfo(String templateId) {
        return showCompleteInfo(LbStrUtil.isBlank(templateId) ? null : AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(templateId));
    }

    /**
     * 是否切换姿态显示完整信息
     */
    public static final boolean showCompleteInfo(AL_ReportTemplatePojo mRecord) {
        // Same Integer-flag rule applied to the basic display field: only a value of 1 switches to
        // complete information, and a missing record or null field gives false.
        return mRecord != null && mRecord.getDeviceBasicDisplay() != null && mRecord.getDeviceBasicDisplay() == 1;
    }


    public static final boolean canUploadAttachment(String reportTemplateId) {
        return canUploadAttachment(LbStrUtil.isBlank(reportTemplateId) ? null : AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId));
    }

    public static final boolean canUploadAttachment(AL_ReportTemplatePojo mRecord) {
        // Compared as text rather than as a number: the field passes through toValidStr and is
        // then matched against "1". Only a value whose resulting text is exactly "1" allows
        // uploads, and a null record gives false without touching the field.
        return mRecord != null && LbStrUtil.toValidStr(mRecord.getIsUploadAttachment()).equals("1");
    }


    /**
     * 根据模板id获取层级标题
     *
     * @param reportTemplateId 模板id
     * @return 层级标题
     */
    public static final String getLayerTitle(String reportTemplateId) {
        return getLayerTitle(LbStrUtil.isBlank(reportTemplateId) ? null : AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId));
    }


    public static final String getLayerTitle(AL_ReportTemplatePojo mRecord) {
        // Returns an empty string rather than null when the record is missing, so callers can
        // place the result directly in a label; a present record passes its field through
        // toValidStr.
        return mRecord != null ? LbStrUtil.toValidStr(mRecord.getLayerTitle()) : "";
    }

    /**
     * 根据模板id获取无层级标题
     *
     * @param reportTemplateId 模板id
     * @return 标题信息
     */
    public static final String getNoLayerTitle(String reportTemplateId) {
        return getNoLayerTitle(LbStrUtil.isBlank(reportTemplateId) ? null : AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId));
    }

    public static final String getNoLayerTitle(AL_ReportTemplatePojo mRecord) {
        // Mirrors getLayerTitle for the title used without layers, with the same empty-string
        // result for a null record.
        return mRecord != null ? LbStrUtil.toValidStr(mRecord.getNoLayerTitle()) : "";
    }

    public static final boolean isCanSkipReform(String reportTemplateId) {
        return isCanSkipReform(LbStrUtil.isBlank(reportTemplateId) ? null : AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId));
    }

    public static final boolean isCanSkipReform(AL_ReportTemplatePojo mRecord) {
        // Only 1 lets the reform step be skipped; a missing record, a null field or 0 means it
        // cannot be skipped.
        return mRecord != null && mRecord.getCanSkipReform() != null && mRecord.getCanSkipReform() == 1;
    }

    public static final boolean isCurCheckDateShow(String reportTemplateId) {
        return isCurCheckDateShow(LbStrUtil.isBlank(reportTemplateId) ? null : AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId));
    }

    public static final boolean isCurCheckDateShow(AL_ReportTemplatePojo mRecord) {
        // Inverse default from most flags here: a missing record or unset field shows the current
        // check date, and only an explicit value other than 1 hides it. Example: null gives true,
        // 0 gives false, 1 gives true.
        return mRecord == null || mRecord.getNeedModifyExamineDate() == null || mRecord.getNeedModifyExamineDate() == 1;
    }

    /**
     * 是否显示湿度
     *
     * @param reportTemplateId 模板id
     */
    public final static boolean isShowHumidity(String reportTemplateId) {
        return isShowHumidity(LbStrUtil.isBlank(reportTemplateId) ? null : AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId));
    }

    public final static boolean isShowHumidity(AL_ReportTemplatePojo mRecord) {
        // Unlike the Integer flags, this field is matched with equals against the text "1", so
        // only a stored string "1" shows humidity; a null field yields false.
        return mRecord != null && mRecord.getIsShowHumidity() != null && mRecord.getIsShowHumidity().equals("1");
    }


    /**
     * 设备检查情况 - 检查范围
     */
    public static final boolean isCheckScope(String reportTemplateId) {
        return isCheckScope(LbStrUtil.isBlank(reportTemplateId) ? null : AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId));
    }

    public static final boolean isCheckScope(AL_ReportTemplatePojo mRecord) {
        // Only 1 enables the check scope section; a null record or field gives false.
        return mRecord != null && mRecord.getIsCheckScope() != null && mRecord.getIsCheckScope() == 1;
    }

    /**
     * 是否需要温度可选
     *
     * @param reportTemplateId 模板id
     */
    public static final boolean isShowTempVoltage(String reportTemplateId) {
        return isShowTempVoltage(LbStrUtil.isBlank(reportTemplateId) ? null : AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId));
    }

    /**
     * 是否显示温湿度选项，检查条件样式为2、3、4、5时不显示
     */
    public static final boolean isShowTempVoltage(final AL_ReportTemplatePojo mRecord) {
        // For a null record the style comes back as an empty string, so a missing template falls
        // through every branch below and shows the options.
        String conditionStyle = getShowCheckConditionStyle(mRecord);
        // Styles 2, 3, 4 and 5 each hide the temperature option. Any other style, including "1",
        // empty, or an unlisted value such as "6", reaches the final true. Example: style "4"
        // returns false at the third branch.
        if (LbStrUtil.toValidStr(conditionStyle).equals("2")) {
            return false;
        } else if (LbStrUtil.toValidStr(conditionStyle).equals("3")) {
            return false;
        } else if (LbStrUtil.toValidStr(conditionStyle).equals("4")) {
            return false;
        } else if (LbStrUtil.toValidStr(conditionStyle).equals("5")) {
            return false;
        }
        return true;
    }

    /**
     * 查询检查条件样式
     */
    public static final String getShowCheckConditionStyle(String reportTemplateId) {
        return getShowCheckConditionStyle(LbStrUtil.isBlank(reportTemplateId) ? null : AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId));
    }

    public final static String getShowCheckConditionStyle(AL_ReportTemplatePojo mRecord) {
        // A missing record gives an empty string instead of null, so isShowTempVoltage can compare
        // the style without its own null check.
        return mRecord != null ? LbStrUtil.toValidStr(mRecord.getShowCheckConditionStyle()) : "";
    }

    /**
     * 是否需要附录一
     *
     * @param reportTemplateId 模板id
     */
    public final static boolean isNeedAppendixOne(String reportTemplateId) {
        return isNeedAppendixOne(LbStrUtil.isBlank(reportTemplateId) ? null : AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId));
    }

    /**
     * 是否需要附录一
     */
    public final static boolean isNeedAppendixOne(AL_ReportTemplatePojo mRecord) {
        // Only 1 marks appendix one as required; a null record or field gives false.
        return mRecord != null && mRecord.getNeedAppendixOne() != null && mRecord.getNeedAppendixOne() == 1;
    }

    /**
     * 是否需要附录二
     *
     * @param reportTemplateId 模板id
     */
    public final static boolean isNeedAppendixTwo(String reportTemplateId) {
        return isNeedAppendixTwo(LbStrUtil.isBlank(reportTemplateId) ? null : AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId));
    }

    /**
     * 获取显示的附录二标题
     *
     * @param reportTemplateId 模板id
     */
    public final static String getAppendixTwoTitle(String reportTemplateId) {
        return getAppendixTwoTitle(LbStrUtil.isBlank(reportTemplateId) ? null : AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId));
    }

    /**
     * 获取显示的附录二标题
     */
    public final static String getAppendixTwoTitle(AL_ReportTemplatePojo mRecord) {
        // The title is gated on the appendix-two flag first, so a template that stores a title but
        // has the flag off still yields an empty string.
        if (!isNeedAppendixTwo(mRecord)) {
            return "";
        }
        return mRecord != null ? LbStrUtil.toValidStr(mRecord.getAppendixTwoTitle()) : "";
    }

    /**
     * 获取附录二的每一项名称
     *
     * @param reportTemplateId 模板id
     */
    public final static String[] getAppendixTwoItemNameArray(String reportTemplateId) {
        return getAppendixTwoItemNameArray(LbStrUtil.isBlank(reportTemplateId) ? null : AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId));
    }

    /**
     * 获取附录二的每一项名称
     */
    public final static String[] getAppendixTwoItemNameArray(AL_ReportTemplatePojo mRecord) {
        // Same gate as the title: with appendix two off, the caller gets an empty array rather
        // than null even if the record stores item names.
        if (!isNeedAppendixTwo(mRecord)) {
            return new String[]{};
        }
        return mRecord != null ? mRecord.getAppendixTwoItemNameArray() : new String[]{};
    }

    /**
     * 是否需要附录二
     */
    public final static boolean isNeedAppendixTwo(AL_ReportTemplatePojo mRecord) {
        // Compared as text after toValidStr, unlike most flags here; a null field is rejected
        // before the conversion, so only a value reading "1" enables appendix two.
        return mRecord != null && mRecord.getNeedAppendixTwo() != null && LbStrUtil.toValidStr(mRecord.getNeedAppendixTwo()).equals("1");
    }

    /**
     * 附录二项是否横向拍摄，1为是，无此字段或0为否
     */
    public static final boolean isAppendixTwoHor(String reportTemplateId) {
        return isAppendixTwoHor(LbStrUtil.isBlank(reportTemplateId) ? null : AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId));
    }

    /**
     * 附录二项是否横向拍摄，1为是，无此字段或0为否
     */
    public static final boolean isAppendixTwoHor(AL_ReportTemplatePojo mRecord) {
        // True only when the item-vertical field reads "1" as text, matching the rule in the doc
        // comment; a missing record or null field gives false.
        return mRecord != null && mRecord.getAppendixItemVertical() != null && LbStrUtil.toValidStr(mRecord.getAppendixItemVertical()).equals("1");
    }

    /**
     * 是否显示一级提单时间
     */
    public static final boolean isNextCheckDateShow(String reportTemplateId) {
        return isNextCheckDateShow(LbStrUtil.isBlank(reportTemplateId) ? null : AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId));
    }

    public static final boolean isNextCheckDateShow(AL_ReportTemplatePojo mRecord) {
        // Defaults to showing the first-level date: a missing record and an unset field both give
        // true, so only an explicit value other than 1 hides it.
        if (mRecord == null) {
            return true;
        }
        if (mRecord.getNeedNextCheckDate() == null) {
            return true;
        }
        return mRecord.getNeedNextCheckDate() == 1;
    }

    /**
     * 是否显示二级提单时间
     */
    public static final boolean isNextExamineDateShow(String reportTemplateId) {
        return isNextExamineDateShow(LbStrUtil.isBlank(reportTemplateId) ? null : AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId));
    }

    public static final boolean isNextExamineDateShow(AL_ReportTemplatePojo mRecord) {
        // Opposite default to isNextCheckDateShow: a missing record, an unset field or 0 hides the
        // second-level date. Beyond that only 1 shows it, so a value such as 2 also returns false.
        if (mRecord == null) {
            return false;
        }
        if (mRecord.getNeedNextExamineDate() == null
                || mRecord.getNeedNextExamineDate() == 0) {
            return false;
        }
        return mRecord.getNeedNextExamineDate() == 1;
    }

    /**
     * 获取一级提单年月格式
     */
    public static final String getNextCheckDateFormatShow(String reportTemplateId) {
        return getNextCheckDateFormatShow(LbStrUtil.isBlank(reportTemplateId) ? null : AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId));
    }

    public static final String getNextCheckDateFormatShow(AL_ReportTemplatePojo mRecord) {
        // Picks the date pattern string: day precision when the template's first-level to-day flag
        // is 1, otherwise year and month only, which is also the result for a null record.
        if (isNextCheckDateToDay(mRecord)) {
            return "yyyy-MM-dd";
        } else {
            return "yyyy-MM";
        }
    }

    /**
     * 获取二级提单年月格式
     */
    public static final String getNextExamineDateFormatShow(String reportTemplateId) {
        return getNextExamineDateFormatShow(LbStrUtil.isBlank(reportTemplateId) ? null : AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId));
    }

    public static final String getNextExamineDateFormatShow(AL_ReportTemplatePojo mRecord) {
        // Same choice for the second-level date, driven by its own to-day flag, with year-month as
        // the fallback.
        if (isNextExamineDateToDay(mRecord)) {
            return "yyyy-MM-dd";
        } else {
            return "yyyy-MM";
        }
    }

    /**
     * 一级提单时间年月选择格式为  true：yyyy-MM-dd false：yyyy-MM
     */
    public static final boolean isNextCheckDateToDay(String reportTemplateId) {
        return isNextCheckDateToDay(LbStrUtil.isBlank(reportTemplateId) ? null : AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId));
    }

    public static final boolean isNextCheckDateToDay(AL_ReportTemplatePojo mRecord) {
        // Only 1 selects day precision; a null record or field leaves the year-month format.
        return mRecord != null && mRecord.getIsNextCheckDateToDay() != null && mRecord.getIsNextCheckDateToDay() == 1;
    }

    /**
     * 二级提单时间年月选择格式为   true：yyyy-MM-dd false：yyyy-MM
     */
    public static final boolean isNextExamineDateToDay(String reportTemplateId) {
        return isNextExamineDateToDay(LbStrUtil.isBlank(reportTemplateId) ? null : AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId));
    }

    public static final boolean isNextExamineDateToDay(AL_ReportTemplatePojo mRecord) {
        // Only 1 selects day precision for the second-level date; anything else keeps year-month.
        return mRecord != null && mRecord.getIsNextExamineDateToDay() != null && mRecord.getIsNextExamineDateToDay() == 1;
    }

    /**
     * 是否启用检查整改，模板未启用时取租户配置
     */
    public static final boolean isEnabledCheckReform(String reportTemplateId) {
        return isEnabledCheckReform(LbStrUtil.isBlank(reportTemplateId) ? null : AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId));
    }

    public static final boolean isEnabledCheckReform(AL_ReportTemplatePojo mRecord) {
        // The template setting wins only when it is 1. A template value of 0 or null does not
        // switch the feature off but defers to the tenant. Example: template 0 with tenant 1 gives
        // true; template null with tenant null gives false.
        if (mRecord != null && mRecord.getEnabledCheckReform() != null && mRecord.getEnabledCheckReform() == 1) {
            return true;
        }
        // The tenant record is fetched from the tenant util singleton on each call and may be
        // null, in which case the feature is off unless the template already enabled it.
        AL_TenantPojo tenantPojo = AL_TenantUtil.getInstance().getTenantPojo();
        return tenantPojo != null && tenantPojo.getEnabledCheckReform() != null && tenantPojo.getEnabledCheckReform() == 1;
    }

    /**
     * 附录一隐藏设备种类栏
     *
     * @param reportTemplateId 模板id
     */
    public final static boolean isNeedDeviceVariety(String reportTemplateId) {
        // Device variety is needed unless the template's hidden-column set contains
        // "bmp_device_hide_04"; a blank id yields an empty set and therefore true.
        Set<String> hideDeviceColumns = getHideDeviceColumns(reportTemplateId);
        return hideDeviceColumns == null || !hideDeviceColumns.contains("bmp_device_hide_04");
    }

    public final static boolean isNeedDeviceVariety(AL_ReportTemplatePojo mRecord) {
        // Same rule on an already loaded record; a null record also gives an empty set and so
        // true.
        Set<String> hideDeviceColumns = getHideDeviceColumns(mRecord);
        return hideDeviceColumns == null || !hideDeviceColumns.contains("bmp_device_hide_04");
    }

    /**
     * 附录一隐藏栏
     */
    public static final Set<String> getHideDeviceColumns(String reportTemplateId) {
        return getHideDeviceColumns(LbStrUtil.isBlank(reportTemplateId) ? null : AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId));
    }

    public static final Set<String> getHideDeviceColumns(AL_ReportTemplatePojo mRecord) {
        // A new set is built on every call, so a caller may add or remove entries without
        // affecting other callers. An empty set, never null, is returned for a missing record or a
        // blank field.
        Set<String> hideDeviceColumns = new HashSet<>();
        if (mRecord == null) {
            return hideDeviceColumns;
        }
        if (LbStrUtil.isBlank(mRecord.getHideDeviceColumns())) {
            return hideDeviceColumns;
        }
        // The stored field is split by LbStrUtil.splitToList. Blank pieces are dropped, and
        // repeated names collapse into one entry because the result is a set. Example: pieces "a",
        // "", "a", "b" give the set {a, b}.
        for (String column : LbStrUtil.splitToList(mRecord.getHideDeviceColumns())) {
            if (LbStrUtil.isNotBlank(column)) {
                hideDeviceColumns.add(column);
            }
        }
        return hideDeviceColumns;
    }

    public static final boolean isNeedTips(AL_ReportTemplatePojo mRecord) {
        // Only 1 enables tips; a null record or field gives false.
        return mRecord != null && mRecord.getNeedTips() != null && mRecord.getNeedTips() == 1;
    }

    public static final boolean isNeedTips(String reportTemplateId) {
        return isNeedTips(LbStrUtil.isBlank(reportTemplateId) ? null : AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId));
    }

    /**
     * 是否显示附加说明
     */
    public static final boolean isShowExtraRemark(String reportTemplateId) {
        return isShowExtraRemark(LbStrUtil.isBlank(reportTemplateId) ? null : AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId));
    }

    public static final boolean isShowExtraRemark(AL_ReportTemplatePojo mRecord) {
        // Only 1 shows the extra remark; a missing record hides it.
        return mRecord != null && mRecord.getShowExtraRemark() != null && mRecord.getShowExtraRemark() == 1;
    }

    public static final boolean isNeedNotes(String reportTemplateId) {
        return isNeedNotes(LbStrUtil.isBlank(reportTemplateId) ? null : AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId));
    }

    /**
     * 是否需要备注
     */
    public static final boolean isNeedNotes(AL_ReportTemplatePojo mRecord) {
        // Only 1 requires notes; a null record or field gives false.
        return mRecord != null && mRecord.getNeedNotes() != null && mRecord.getNeedNotes() == 1;
    }

    public static final boolean canUploadGzsImg(String reportTemplateId) {
        return canUploadGzsImg(LbStrUtil.isBlank(reportTemplateId) ? null : AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId));
    }

    /**
     * 是否能上传工作单附件
     */
    public static final boolean canUploadGzsImg(AL_ReportTemplatePojo mRecord) {
        // The work-order image permission is read from the check-inform image field, and only 1
        // allows uploads.
        return mRecord != null && mRecord.getNeedUploadCheckInformImg() != null && mRecord.getNeedUploadCheckInformImg() == 1;
    }

    public static final boolean isPhotoAddWatermark(String reportTemplateId) {
        return isPhotoAddWatermark(LbStrUtil.isBlank(reportTemplateId) ? null : AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId));
    }

    public static final boolean isPhotoAddWatermark(AL_ReportTemplatePojo mRecord) {
        // Only 1 adds a watermark to photos; a missing record leaves photos unmarked.
        return mRecord != null && mRecord.getPhotoAddWatermark() != null && mRecord.getPhotoAddWatermark() == 1;
    }

    /**
     * 层级是否显示在外部
     */
    public static final boolean isLayerShowOutside(AL_ReportTemplatePojo mRecord) {
        // Only 1 places the layer outside; a null record or field gives false.
        return mRecord != null && mRecord.getIsLayerWithout() != null && mRecord.getIsLayerWithout() == 1;
    }

    public static final boolean isLayerShowOutside(String reportTemplateId) {
        return isLayerShowOutside(LbStrUtil.isBlank(reportTemplateId) ? null : AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId));
    }

    //视频拍摄汇报
    public static final boolean isTempVideo(AL_ReportTemplatePojo mRecord) {
        // Only 1 turns on video reporting for the template.
        return mRecord != null && mRecord.getNeedVideo() != null && mRecord.getNeedVideo() == 1;
    }

    public static final boolean isTempVideo(String reportTemplateId) {
        return isTempVideo(LbStrUtil.isBlank(reportTemplateId) ? null : AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId));
    }

    public static final boolean isTempVideoPit(String reportTemplateId) {
        return false;
    }

    public static final boolean isTempVideoPit(AL_ReportTemplatePojo mRecord) {
        return false;
    }

    //现场开放建议填写
    public static final boolean isOpenSuggest(AL_ReportTemplatePojo mRecord) {
        // Only 1 opens on-site suggestion entry; a null record or field gives false.
        return mRecord != null && mRecord.getIsOpenSuggest() != null && mRecord.getIsOpenSuggest() == 1;
    }

    public static final boolean isOpenSuggest(String reportTemplateId) {
        return isOpenSuggest(LbStrUtil.isBlank(reportTemplateId) ? null : AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId));
    }

    public static final boolean isAllowCopy(AL_ReportTemplatePojo mRecord) {
        // Only 1 allows copying; a null record or field gives false.
        return mRecord != null && mRecord.getIsAllowCopy() != null && mRecord.getIsAllowCopy() == 1;
    }

    public static final boolean isAllowCopy(String reportTemplateId) {
        return isAllowCopy(LbStrUtil.isBlank(reportTemplateId) ? null : AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId));
    }

    //设备主页面是否展示设备检查改期等日期时间信息
    public static final boolean isSupervisionCheckDateShow(AL_ReportTemplatePojo mRecord) {
        // A missing record hides the date area here, unlike isNextCheckDateShow, which shows its
        // date by default for a missing record.
        if (mRecord == null) {
            return false;
        }
        Set<String> hideDeviceColumns = getHideDeviceColumns(mRecord);
        // The date layout is hidden when its layout token appears in the same hidden-column list
        // that drives appendix one, so both are configured through one field.
        return !hideDeviceColumns.contains("bmp_adui_supervision_check_date_layout");
    }

    public static final boolean isSupervisionCheckDateShow(String templateId) {
        return isSupervisionCheckDateShow(LbStrUtil.isBlank(templateId) ? null : AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(templateId));
    }

    //设备主页面是否展示设备检查日期外区域（改期，一下提单或者二级提单等日期信息的显示区域）
    public static final boolean isSupervisionCheckDateShowOut(AL_ReportTemplatePojo mRecord) {
        // The outer area depends on the date area first: if that area is hidden, the outer area is
        // hidden whatever the date flags say.
        boolean checkDateShow = isSupervisionCheckDateShow(mRecord);
        if (!checkDateShow) {
            return false;
        }
        // The outer area is then shown if either date is shown. The first-level check defaults to
        // true when its flag is unset, so the second-level flag matters only when the first is set
        // to a value other than 1. Example: first-level 0 with second-level 1 gives true; both 0
        // give false.
        return LaTempUtil.isNextCheckDateShow(mRecord) ? true : LaTempUtil.isNextExamineDateShow(mRecord);
    }

    public static final boolean isSupervisionCheckDateShowOut(String templateId) {
        return isSupervisionCheckDateShowOut(LbStrUtil.isBlank(templateId) ? null : AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(templateId));
    }

    /**
     * 是否需要显示确认整改方式
     */
    public static final boolean isShowConfirmWay(String reportTemplateId) {
        return isShowConfirmWay(LbStrUtil.isBlank(reportTemplateId) ? null : AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId));
    }

    public static final boolean isShowConfirmWay(AL_ReportTemplatePojo mRecord) {
        // Only 1 shows the confirmation-way choice; a missing record hides it.
        return mRecord != null && mRecord.getShowConfirmWay() != null && mRecord.getShowConfirmWay() == 1;
    }

    /**
     * 是否需要显示确认整改日期
     */

    public static final boolean isShowConfirmDate(String reportTemplateId) {
        return isShowConfirmDate(LbStrUtil.isBlank(reportTemplateId) ? null : AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId));
    }

    public static final boolean isShowConfirmDate(AL_ReportTemplatePojo mRecord) {
        // The confirmation date is driven by the rectify-confirm-date field, and only 1 shows it.
        return mRecord != null && mRecord.getRectifyConfirmDate() != null && mRecord.getRectifyConfirmDate() == 1;
    }

    public static final boolean isOptionalAppendix(String reportTemplateId) {
        return isOptionalAppendix(LbStrUtil.isBlank(reportTemplateId) ? null : AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId));
    }

    /**
     * 是否添加附录
     */
    public static final boolean isOptionalAppendix(AL_ReportTemplatePojo mRecord) {
        // Only 1 makes the appendix optional to add; a null record or field gives false.
        return mRecord != null && mRecord.getIsOptionalAppendix() != null && mRecord.getIsOptionalAppendix() == 1;
    }

    /**
     * 是否显示 显示检查领导选择框
     */
    public static final boolean isShowCheckLeaderSelect(String reportTemplateId) {
        return isShowCheckLeaderSelect(LbStrUtil.isBlank(reportTemplateId) ? null : AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId));
    }

    public static final boolean isShowCheckLeaderSelect(AL_ReportTemplatePojo mRecord) {
        // Only 1 shows the check-leader selector; a missing record hides it.
        return mRecord != null && mRecord.getSelectCheckLeader() != null && mRecord.getSelectCheckLeader() == 1;
    }

    /**
     * 是否始终显示备注
     */
    public static final boolean isShowRemarkAlways(String reportTemplateId) {
        return isShowRemarkAlways(LbStrUtil.isBlank(reportTemplateId) ? null : AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId));
    }

    public static final boolean isShowRemarkAlways(AL_ReportTemplatePojo mRecord) {
        // Only 1 keeps the remark visible at all times; a null record or field gives false.
        return mRecord != null && mRecord.getShowRemarkAlways() != null && mRecord.getShowRemarkAlways() == 1;
    }
}
