/*
 * Answers report-template configuration questions: which report sections, fields, date formats and
 * capture features a template turns on. Most questions come as a pair of static methods. The
 * String overload looks the template up by id through the AL_ReportTemplateUtil singleton, passing
 * null when the id is blank, and hands the result to the template overload, which reads one
 * setting. Most flags are on only when the setting equals 1 (or "1"), and a missing template or
 * unset setting reads as off; a few date flags default to shown instead. Several checks build on
 * others, such as the appendix two getters gated by isNeedAppendixTwo and the checks that read the
 * hidden-column set.
 */
package com.project.bmp_z_comm.util;

import com.project.zz_applibrary.db.entity.AL_ReportTemplatePojo;
import com.project.zz_applibrary.db.entity.AL_TenantPojo;
import com.project.zz_applibrary.db.util.AL_ReportTemplateUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** 模板配置信息 */
public class TempUtil
{
    /** 是否需要上传附件*/
    public static final boolean canUploadAttachment(String reportTemplateId)
    {
        // A blank id skips the lookup, so the overload below receives null and answers with its
        // default, which here is false.
        AL_ReportTemplatePojo reportTemplatePojo = !LbStrUtil.isBlank(reportTemplateId) ? AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId) : null;
        return canUploadAttachment(reportTemplatePojo);
    }
    public static final boolean canUploadAttachment(AL_ReportTemplatePojo reportTemplatePojo)
    {
        // True only when a template exists and the string form of its upload-attachment setting,
        // from LbStrUtil.toValidStr, equals "1"; any other stored value, such as "0", gives false.
        return reportTemplatePojo != null && LbStrUtil.toValidStr(reportTemplatePojo.getIsUploadAttachment()).equals("1");
    }

    /** 是否需要上传检测告知书图片*/
    public static final boolean canUploadGzsImg(String reportTemplateId)
    {
        AL_ReportTemplatePojo reportTemplatePojo = !LbStrUtil.isBlank(reportTemplateId) ? AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId) : null;
        return canUploadGzsImg(reportTemplatePojo);
    }
    public static final boolean canUploadGzsImg(AL_ReportTemplatePojo reportTemplatePojo)
    {
        // The setting is tested for null before the == comparison because comparing a null wrapper
        // with 1 unboxes it and would throw a NullPointerException; the same guard appears in
        // every integer flag below.
        return reportTemplatePojo != null && reportTemplatePojo.getNeedUploadCheckInformImg() != null && reportTemplatePojo.getNeedUploadCheckInformImg() == 1;
    }

    /** 获取附录二各项名称 */
    public static final String[] getAppendixTwoItemNameArray(String reportTemplateId)
    {
        AL_ReportTemplatePojo reportTemplatePojo = !LbStrUtil.isBlank(reportTemplateId) ? AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId) : null;
        return getAppendixTwoItemNameArray(reportTemplatePojo);
    }
    public static final String[] getAppendixTwoItemNameArray(AL_ReportTemplatePojo reportTemplatePojo)
    {
        // Names are returned only when the template switches appendix two on; when it is off, and
        // for a null template, the result is an empty array rather than null, so callers can loop
        // over it without a null check.
        if (!isNeedAppendixTwo(reportTemplatePojo))
        {
            return new String[]{};
        }
        // The template is non-null here because isNeedAppendixTwo returned true, and the array
        // comes straight from the template's getter.
        return reportTemplatePojo != null ? reportTemplatePojo.getAppendixTwoItemNameArray() : new String[]{};
    }

    /** 获取附录二标题*/
    public static final String getAppendixTwoTitle(String reportTemplateId)
    {
        AL_ReportTemplatePojo reportTemplatePojo = !LbStrUtil.isBlank(reportTemplateId) ? AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId) : null;
        return getAppendixTwoTitle(reportTemplatePojo);
    }
    public static final String getAppendixTwoTitle(AL_ReportTemplatePojo reportTemplatePojo)
    {
        // Same gate as the name array: with appendix two off the title is an empty string, even if
        // the template stores one.
        if (!isNeedAppendixTwo(reportTemplatePojo))
        {
            return "";
        }
        return reportTemplatePojo != null ? LbStrUtil.toValidStr(reportTemplatePojo.getAppendixTwoTitle()) : "";
    }

    /** 获取被隐藏的设备列表*/
    public static final Set<String> getHideDeviceColumns(String reportTemplateId)
    {
        AL_ReportTemplatePojo reportTemplatePojo = !LbStrUtil.isBlank(reportTemplateId) ? AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId) : null;
        return getHideDeviceColumns(reportTemplatePojo);
    }
    public static final Set<String> getHideDeviceColumns(AL_ReportTemplatePojo reportTemplatePojo)
    {
        // A new set is built on each call, so a caller changing the returned set does not affect
        // later calls.
        Set<String> hideSet = new HashSet<>();
        if (reportTemplatePojo == null)
        {
            return hideSet;
        }
        // No template and a blank setting both mean that no column is hidden, and an empty set is
        // returned.
        if (LbStrUtil.isBlank(reportTemplatePojo.getHideDeviceColumns()))
        {
            return hideSet;
        }
        // The setting is one string that LbStrUtil.splitToList breaks into column keys; blank
        // pieces are dropped and the set removes repeats, so pieces "a", "", "a" and "b" yield the
        // set {a, b}.
        List<String>    columnList = LbStrUtil.splitToList(reportTemplatePojo.getHideDeviceColumns());
        for (String item : columnList)
        {
            if (LbStrUtil.isNotBlank(item))
            {
                hideSet.add(item);
            }
        }
        return hideSet;
    }

    /** 获取层名称*/
    public static final String getLayerTitle(String reportTemplateId)
    {
        AL_ReportTemplatePojo reportTemplatePojo = !LbStrUtil.isBlank(reportTemplateId) ? AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId) : null;
        return getLayerTitle(reportTemplatePojo);
    }
    public static final String getLayerTitle(AL_ReportTemplatePojo reportTemplatePojo)
    {
        // A missing template gives an empty title rather than null, so callers can display the
        // result directly.
        return reportTemplatePojo != null ? LbStrUtil.toValidStr(reportTemplatePojo.getLayerTitle()) : "";
    }

    /** 下次检测日期显示格式*/
    public static final String getNextCheckDateFormatShow(String reportTemplateId)
    {
        // The format follows isNextCheckDateToDay, so a blank or unknown id gives the year-month
        // pattern.
        AL_ReportTemplatePojo reportTemplatePojo = !LbStrUtil.isBlank(reportTemplateId) ? AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId) : null;
        return getNextCheckDateFormatShow(reportTemplatePojo);
    }
    public static final String getNextCheckDateFormatShow(AL_ReportTemplatePojo reportTemplatePojo)
    {
        // With the to-day flag at 1 the full year-month-day pattern is returned; otherwise,
        // including for a null template, only year and month.
        if (isNextCheckDateToDay(reportTemplatePojo))
        {
            return "yyyy-MM-dd";
        }
        else
        {
            return "yyyy-MM";
        }
    }

    /** 下次复检日期格式*/
    public static final String getNextExamineDateFormatShow(String reportTemplateId)
    {
        AL_ReportTemplatePojo reportTemplatePojo = !LbStrUtil.isBlank(reportTemplateId) ? AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId) : null;
        return getNextExamineDateFormatShow(reportTemplatePojo);
    }
    public static final String getNextExamineDateFormatShow(AL_ReportTemplatePojo reportTemplatePojo)
    {
        // Same choice as the next check date, but driven by the separate next-examine to-day
        // setting, so the two dates can use different precision.
        if (isNextExamineDateToDay(reportTemplatePojo))
        {
            return "yyyy-MM-dd";
        }
        else
        {
            return "yyyy-MM";
        }
    }

    /** 获取无层名称*/
    public static final String getNoLayerTitle(String reportTemplateId)
    {
        AL_ReportTemplatePojo reportTemplatePojo = !LbStrUtil.isBlank(reportTemplateId) ? AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId) : null;
        return getNoLayerTitle(reportTemplatePojo);
    }
    public static final String getNoLayerTitle(AL_ReportTemplatePojo reportTemplatePojo)
    {
        return reportTemplatePojo != null ? LbStrUtil.toValidStr(reportTemplatePojo.getNoLayerTitle()) : "";
    }

    /** 获取显示检测条件样式*/
    public static final String getShowCheckConditionStyle(String reportTemplateId)
    {
        AL_ReportTemplatePojo reportTemplatePojo = !LbStrUtil.isBlank(reportTemplateId) ? AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId) : null;
        return getShowCheckConditionStyle(reportTemplatePojo);
    }
    public static final String getShowCheckConditionStyle(AL_ReportTemplatePojo reportTemplatePojo)
    {
        // Returns the raw style code; isShowTempVoltage interprets it, and a missing template
        // yields an empty string.
        return reportTemplatePojo != null ? LbStrUtil.toValidStr(reportTemplatePojo.getShowCheckConditionStyle()) : "";
    }

    /** 是否允许拷贝部分信息*/
    public static final boolean isAllowCopy(String reportTemplateId)
    {
        AL_ReportTemplatePojo reportTemplatePojo = !LbStrUtil.isBlank(reportTemplateId) ? AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId) : null;
        return isAllowCopy(reportTemplatePojo);
    }
    public static final boolean isAllowCopy(AL_ReportTemplatePojo reportTemplatePojo)
    {
        return reportTemplatePojo != null && reportTemplatePojo.getIsAllowCopy() != null && reportTemplatePojo.getIsAllowCopy() == 1;
    }

    /** 附录二项目是否竖向*/
    public static final boolean isAppendixTwoHor(String reportTemplateId)
    {
        AL_ReportTemplatePojo reportTemplatePojo = !LbStrUtil.isBlank(reportTemplateId) ? AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId) : null;
        return isAppendixTwoHor(reportTemplatePojo);
    }
    public static final boolean isAppendixTwoHor(AL_ReportTemplatePojo reportTemplatePojo)
    {
        // The null test keeps an unset value from reaching the comparison; only a stored value
        // whose string form is "1" turns this flag on.
        return reportTemplatePojo != null && reportTemplatePojo.getAppendixItemVertical() != null && LbStrUtil.toValidStr(reportTemplatePojo.getAppendixItemVertical()).equals("1");
    }

    /** 是否可以跳过立即整改*/
    public static final boolean isCanSkipReform(String reportTemplateId)
    {
        AL_ReportTemplatePojo reportTemplatePojo = !LbStrUtil.isBlank(reportTemplateId) ? AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId) : null;
        return isCanSkipReform(reportTemplatePojo);
    }
    public static final boolean isCanSkipReform(AL_ReportTemplatePojo reportTemplatePojo)
    {
        return reportTemplatePojo != null && reportTemplatePojo.getCanSkipReform() != null && reportTemplatePojo.getCanSkipReform() == 1;
    }

    /** 是否需要使用检测范围*/
    public static final boolean isCheckScope(String reportTemplateId)
    {
        AL_ReportTemplatePojo reportTemplatePojo = !LbStrUtil.isBlank(reportTemplateId) ? AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId) : null;
        return isCheckScope(reportTemplatePojo);
    }
    public static final boolean isCheckScope(AL_ReportTemplatePojo reportTemplatePojo)
    {
        return reportTemplatePojo != null && reportTemplatePojo.getIsCheckScope() != null && reportTemplatePojo.getIsCheckScope() == 1;
    }

    /** 本次检测日期是否显示*/
    public static final boolean isCurCheckDateShow(String reportTemplateId)
    {
        // A blank id still yields true, because the template overload defaults to shown.
        AL_ReportTemplatePojo reportTemplatePojo = !LbStrUtil.isBlank(reportTemplateId) ? AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId) : null;
        return isCurCheckDateShow(reportTemplatePojo);
    }
    public static final boolean isCurCheckDateShow(AL_ReportTemplatePojo reportTemplatePojo)
    {
        // Unlike most flags here this defaults to shown: a null template or unset setting returns
        // true, and only a stored value other than 1 hides the current check date. It reads the
        // NeedModifyExamineDate setting.
        return reportTemplatePojo == null || (reportTemplatePojo.getNeedModifyExamineDate() == null || reportTemplatePojo.getNeedModifyExamineDate() == 1);
    }

    /** 是否启用整改复检*/
    public static final boolean isEnabledCheckReform(String reportTemplateId)
    {
        AL_ReportTemplatePojo reportTemplatePojo = !LbStrUtil.isBlank(reportTemplateId) ? AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId) : null;
        return isEnabledCheckReform(reportTemplatePojo);
    }
    public static final boolean isEnabledCheckReform(AL_ReportTemplatePojo reportTemplatePojo)
    {
        // The template setting wins when it is 1; any other template value, or no template at all,
        // falls through to the tenant-wide setting.
        if (reportTemplatePojo != null && reportTemplatePojo.getEnabledCheckReform() != null && reportTemplatePojo.getEnabledCheckReform() == 1)
        {
            return true;
        }
        // The tenant record comes from the AL_TenantUtil singleton with no argument, so the
        // fallback is the same for every template; a template storing 0 is still enabled when the
        // tenant stores 1.
        AL_TenantPojo   tenantPojo = AL_TenantUtil.getInstance().getTenantPojo();
        return tenantPojo != null && tenantPojo.getEnabledCheckReform() != null && tenantPojo.getEnabledCheckReform() == 1;
    }

    /** 层是否显示在检测项外面*/
    public static final boolean isLayerShowOutside(String reportTemplateId)
    {
        AL_ReportTemplatePojo reportTemplatePojo = !LbStrUtil.isBlank(reportTemplateId) ? AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId) : null;
        return isLayerShowOutside(reportTemplatePojo);
    }
    public static final boolean isLayerShowOutside(AL_ReportTemplatePojo reportTemplatePojo)
    {
        // Reads the IsLayerWithout setting; 1 places the layer outside the check items, anything
        // else keeps the default layout.
        return reportTemplatePojo != null && reportTemplatePojo.getIsLayerWithout() != null && reportTemplatePojo.getIsLayerWithout() == 1;
    }

    /** 是否需要附录一*/
    public static final boolean isNeedAppendixOne(String reportTemplateId)
    {
        AL_ReportTemplatePojo reportTemplatePojo = !LbStrUtil.isBlank(reportTemplateId) ? AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId) : null;
        return isNeedAppendixOne(reportTemplatePojo);
    }
    public static final boolean isNeedAppendixOne(AL_ReportTemplatePojo reportTemplatePojo)
    {
        return reportTemplatePojo != null && reportTemplatePojo.getNeedAppendixOne() != null && reportTemplatePojo.getNeedAppendixOne() == 1;
    }

    /** 是否需要附录二*/
    public static final boolean isNeedAppendixTwo(String reportTemplateId)
    {
        AL_ReportTemplatePojo reportTemplatePojo = !LbStrUtil.isBlank(reportTemplateId) ? AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId) : null;
        return isNeedAppendixTwo(reportTemplatePojo);
    }
    public static final boolean isNeedAppendixTwo(AL_ReportTemplatePojo reportTemplatePojo)
    {
        // getAppendixTwoItemNameArray and getAppendixTwoTitle both rely on this gate, so changing
        // it changes what they return.
        return reportTemplatePojo != null && reportTemplatePojo.getNeedAppendixTwo() != null && LbStrUtil.toValidStr(reportTemplatePojo.getNeedAppendixTwo()).equals("1");
    }

    /** 是否需要设备品种*/
    public static final boolean isNeedDeviceVariety(String reportTemplateId)
    {
        // A blank id gives true, since with no template nothing is hidden.
        AL_ReportTemplatePojo reportTemplatePojo = !LbStrUtil.isBlank(reportTemplateId) ? AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId) : null;
        return isNeedDeviceVariety(reportTemplatePojo);
    }
    public static final boolean isNeedDeviceVariety(AL_ReportTemplatePojo reportTemplatePojo)
    {
        // Device variety is needed unless the hidden-column set holds the key bmp_device_hide_04;
        // with no template the set is empty, so the answer is true.
        Set<String>     hideSet = getHideDeviceColumns(reportTemplatePojo);
        return hideSet == null || !hideSet.contains("bmp_device_hide_04");
    }

    /** 是否需要备注*/
    public static final boolean isNeedNotes(String reportTemplateId)
    {
        AL_ReportTemplatePojo reportTemplatePojo = !LbStrUtil.isBlank(reportTemplateId) ? AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId) : null;
        return isNeedNotes(reportTemplatePojo);
    }
    public static final boolean isNeedNotes(AL_ReportTemplatePojo reportTemplatePojo)
    {
        return reportTemplatePojo != null && reportTemplatePojo.getNeedNotes() != null && reportTemplatePojo.getNeedNotes() == 1;
    }

    /** 模板配置_是否需要注意事项*/
    public static final boolean isNeedTips(String reportTemplateId)
    {
        AL_ReportTemplatePojo reportTemplatePojo = !LbStrUtil.isBlank(reportTemplateId) ? AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId) : null;
        return isNeedTips(reportTemplatePojo);
    }
    public static final boolean isNeedTips(AL_ReportTemplatePojo reportTemplatePojo)
    {
        return reportTemplatePojo != null && reportTemplatePojo.getNeedTips() != null && reportTemplatePojo.getNeedTips() == 1;
    }

    /** 下次检测日期是否显示*/
    public static final boolean isNextCheckDateShow(String reportTemplateId)
    {
        // A blank id yields true, following the template overload's default of shown.
        AL_ReportTemplatePojo reportTemplatePojo = !LbStrUtil.isBlank(reportTemplateId) ? AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId) : null;
        return isNextCheckDateShow(reportTemplatePojo);
    }
    public static final boolean isNextCheckDateShow(AL_ReportTemplatePojo reportTemplatePojo)
    {
        // Defaults to shown like isCurCheckDateShow: only a stored value other than 1 hides the
        // next check date.
        return reportTemplatePojo == null || (reportTemplatePojo.getNeedNextCheckDate() == null || reportTemplatePojo.getNeedNextCheckDate() == 1);
    }

    /** 下次检测日期是否精确到天*/
    public static final boolean isNextCheckDateToDay(String reportTemplateId)
    {
        AL_ReportTemplatePojo reportTemplatePojo = !LbStrUtil.isBlank(reportTemplateId) ? AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId) : null;
        return isNextCheckDateToDay(reportTemplatePojo);
    }
    public static final boolean isNextCheckDateToDay(AL_ReportTemplatePojo reportTemplatePojo)
    {
        return reportTemplatePojo != null && reportTemplatePojo.getIsNextCheckDateToDay() != null && reportTemplatePojo.getIsNextCheckDateToDay() == 1;
    }

    /** 下次复检日期是否显示*/
    public static final boolean isNextExamineDateShow(String reportTemplateId)
    {
        AL_ReportTemplatePojo reportTemplatePojo = !LbStrUtil.isBlank(reportTemplateId) ? AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId) : null;
        return isNextExamineDateShow(reportTemplatePojo);
    }
    public static final boolean isNextExamineDateShow(AL_ReportTemplatePojo reportTemplatePojo)
    {
        // Unlike the next check date, the next examine date defaults to hidden: a null template or
        // unset setting returns false.
        return reportTemplatePojo != null && reportTemplatePojo.getNeedNextExamineDate() != null && reportTemplatePojo.getNeedNextExamineDate() == 1;
    }

    /** 下次复检日期是否精确到天*/
    public static final boolean isNextExamineDateToDay(String reportTemplateId)
    {
        AL_ReportTemplatePojo reportTemplatePojo = !LbStrUtil.isBlank(reportTemplateId) ? AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId) : null;
        return isNextExamineDateToDay(reportTemplatePojo);
    }
    public static final boolean isNextExamineDateToDay(AL_ReportTemplatePojo reportTemplatePojo)
    {
        return reportTemplatePojo != null && reportTemplatePojo.getIsNextExamineDateToDay() != null && reportTemplatePojo.getIsNextExamineDateToDay() == 1;
    }

    /** 是否开启检测建议*/
    public static final boolean isOpenSuggest(String reportTemplateId)
    {
        AL_ReportTemplatePojo reportTemplatePojo = !LbStrUtil.isBlank(reportTemplateId) ? AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId) : null;
        return isOpenSuggest(reportTemplatePojo);
    }
    public static final boolean isOpenSuggest(AL_ReportTemplatePojo reportTemplatePojo)
    {
        return reportTemplatePojo != null && reportTemplatePojo.getIsOpenSuggest() != null && reportTemplatePojo.getIsOpenSuggest() == 1;
    }

    /** 是否可使用可选附录*/
    public static final boolean isOptionalAppendix(String reportTemplateId)
    {
        AL_ReportTemplatePojo reportTemplatePojo = !LbStrUtil.isBlank(reportTemplateId) ? AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId) : null;
        return isOptionalAppendix(reportTemplatePojo);
    }
    public static final boolean isOptionalAppendix(AL_ReportTemplatePojo reportTemplatePojo)
    {
        return reportTemplatePojo != null && reportTemplatePojo.getIsOptionalAppendix() != null && reportTemplatePojo.getIsOptionalAppendix() == 1;
    }

    /** 图片是否需要追加水印
     */
    public static final boolean isPhotoAddWatermark(String reportTemplateId)
    {
        AL_ReportTemplatePojo reportTemplatePojo = !LbStrUtil.isBlank(reportTemplateId) ? AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId) : null;
        return isPhotoAddWatermark(reportTemplatePojo);
    }
    public static final boolean isPhotoAddWatermark(AL_ReportTemplatePojo reportTemplatePojo)
    {
        return reportTemplatePojo != null && reportTemplatePojo.getPhotoAddWatermark() != null && reportTemplatePojo.getPhotoAddWatermark() == 1;
    }

    /** 是否显示 检测负责人*/
    public static final boolean isShowCheckLeaderSelect(String reportTemplateId)
    {
        AL_ReportTemplatePojo reportTemplatePojo = !LbStrUtil.isBlank(reportTemplateId) ? AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId) : null;
        return isShowCheckLeaderSelect(reportTemplatePojo);
    }
    public static final boolean isShowCheckLeaderSelect(AL_ReportTemplatePojo reportTemplatePojo)
    {
        // Reads the SelectCheckLeader setting; only 1 shows the check-leader selection.
        return reportTemplatePojo != null && reportTemplatePojo.getSelectCheckLeader() != null && reportTemplatePojo.getSelectCheckLeader() == 1;
    }

    // 0-不显示 1-显示
    /** 是否显示整改确认日期*/
    public static final boolean isShowConfirmDate(String reportTemplateId)
    {
        AL_ReportTemplatePojo reportTemplatePojo = !LbStrUtil.isBlank(reportTemplateId) ? AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId) : null;
        return isShowConfirmDate(reportTemplatePojo);
    }
    public static final boolean isShowConfirmDate(AL_ReportTemplatePojo reportTemplatePojo)
    {
        // Per the note above, 1 shows the rectification confirm date and 0 hides it; an unset
        // value or missing template also hides it.
        return reportTemplatePojo != null && reportTemplatePojo.getRectifyConfirmDate() != null && reportTemplatePojo.getRectifyConfirmDate() == 1;
    }

    /** 是否显示确认方式*/
    public static final boolean isShowConfirmWay(String reportTemplateId)
    {
        AL_ReportTemplatePojo reportTemplatePojo = !LbStrUtil.isBlank(reportTemplateId) ? AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId) : null;
        return isShowConfirmWay(reportTemplatePojo);
    }
    public static final boolean isShowConfirmWay(AL_ReportTemplatePojo reportTemplatePojo)
    {
        return reportTemplatePojo != null && reportTemplatePojo.getShowConfirmWay() != null && reportTemplatePojo.getShowConfirmWay() == 1;
    }

    /** 是否开启额外备注*/
    public static final boolean isShowExtraRemark(String reportTemplateId)
    {
        AL_ReportTemplatePojo reportTemplatePojo = !LbStrUtil.isBlank(reportTemplateId) ? AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId) : null;
        return isShowExtraRemark(reportTemplatePojo);
    }
    public static final boolean isShowExtraRemark(AL_ReportTemplatePojo reportTemplatePojo)
    {
        return reportTemplatePojo != null && reportTemplatePojo.getShowExtraRemark() != null && reportTemplatePojo.getShowExtraRemark() == 1;
    }

    /** 是否显示湿度*/
    public static final boolean isShowHumidity(String reportTemplateId)
    {
        AL_ReportTemplatePojo reportTemplatePojo = !LbStrUtil.isBlank(reportTemplateId) ? AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId) : null;
        return isShowHumidity(reportTemplatePojo);
    }
    public static final boolean isShowHumidity(AL_ReportTemplatePojo reportTemplatePojo)
    {
        // The setting is compared directly with the string "1" through equals, without toValidStr
        // as used elsewhere.
        return reportTemplatePojo != null && reportTemplatePojo.getIsShowHumidity() != null && reportTemplatePojo.getIsShowHumidity().equals("1");
    }

    /** 是否总是显示备注*/
    public static final boolean isShowRemarkAlways(String reportTemplateId)
    {
        AL_ReportTemplatePojo reportTemplatePojo = !LbStrUtil.isBlank(reportTemplateId) ? AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId) : null;
        return isShowRemarkAlways(reportTemplatePojo);
    }
    public static final boolean isShowRemarkAlways(AL_ReportTemplatePojo reportTemplatePojo)
    {
        return reportTemplatePojo != null && reportTemplatePojo.getShowRemarkAlways() != null && reportTemplatePojo.getShowRemarkAlways() == 1;
    }

    /** 是否显示温度电压状态：检测条件样式为2、3、4、5时返回false
     */
    public static final boolean isShowTempVoltage(String reportTemplateId)
    {
        AL_ReportTemplatePojo reportTemplatePojo = !LbStrUtil.isBlank(reportTemplateId) ? AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId) : null;
        return isShowTempVoltage(reportTemplatePojo);
    }
    public static final boolean isShowTempVoltage(AL_ReportTemplatePojo reportTemplatePojo)
    {
        // Style codes 2, 3, 4 and 5 hide temperature and voltage; any other code, including the
        // empty string from a missing template, shows them. Style "3" returns false at the second
        // test, while "1" passes all four tests and returns true.
        String  type = getShowCheckConditionStyle(reportTemplatePojo);
        if (LbStrUtil.toValidStr(type).equals("2"))
        {
            return false;
        }
        if (LbStrUtil.toValidStr(type).equals("3"))
        {
            return false;
        }
        if (LbStrUtil.toValidStr(type).equals("4"))
        {
            return false;
        }
        // The last test is inverted so that code 5 returns false and every remaining code returns
        // true.
        return !LbStrUtil.toValidStr(type).equals("5");
    }

    /** 监检日期是否显示*/
    public static final boolean isSupervisionCheckDateShow(String reportTemplateId)
    {
        AL_ReportTemplatePojo reportTemplatePojo = !LbStrUtil.isBlank(reportTemplateId) ? AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId) : null;
        return isSupervisionCheckDateShow(reportTemplatePojo);
    }
    public static final boolean isSupervisionCheckDateShow(AL_ReportTemplatePojo reportTemplatePojo)
    {
        // A missing template means hidden here, although getHideDeviceColumns alone would give an
        // empty set and so true.
        if (reportTemplatePojo == null)
        {
            return false;
        }
        Set<String>  hideSet = getHideDeviceColumns(reportTemplatePojo);
        // The date is shown unless the template's hidden-column list contains this layout key.
        return !hideSet.contains("bmp_adui_supervision_check_date_layout");
    }

    /** 监检日期是否显示且下次检测、复检日期至少显示其一*/
    public static final boolean isSupervisionCheckDateShowOut(String reportTemplateId)
    {
        // A blank id yields false, because the supervision check below treats a missing template
        // as hidden.
        AL_ReportTemplatePojo reportTemplatePojo = !LbStrUtil.isBlank(reportTemplateId) ? AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId) : null;
        return isSupervisionCheckDateShowOut(reportTemplatePojo);
    }
    public static final boolean isSupervisionCheckDateShowOut(AL_ReportTemplatePojo reportTemplatePojo)
    {
        // Requires the supervision date to be shown plus at least one of the next check and next
        // examine dates; because isNextCheckDateShow defaults to true, a template with its next
        // check setting unset passes the second test.
        if (!isSupervisionCheckDateShow(reportTemplatePojo))
        {
            return false;
        }
        return isNextCheckDateShow(reportTemplatePojo) || isNextExamineDateShow(reportTemplatePojo);
    }

    /** 是否需要拍摄视频*/
    public static final boolean isTempVideo(String reportTemplateId)
    {
        AL_ReportTemplatePojo reportTemplatePojo = !LbStrUtil.isBlank(reportTemplateId) ? AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId) : null;
        return isTempVideo(reportTemplatePojo);
    }
    public static final boolean isTempVideo(AL_ReportTemplatePojo reportTemplatePojo)
    {
        return reportTemplatePojo != null && reportTemplatePojo.getNeedVideo() != null && reportTemplatePojo.getNeedVideo() == 1;
    }

    /** 是否需要拍摄视频坑，始终返回false*/
    public static final boolean isTempVideoPit(String reportTemplateId)
    {
        // Both overloads ignore their argument and return false, so no template id or template
        // changes the answer.
        return false;
    }
    public static final boolean isTempVideoPit(AL_ReportTemplatePojo reportTemplatePojo)
    {
        return false;
    }

    /** 本地是否存在指定模板版本*/
    public static final boolean localExistTempVersion(String reportTemplateId)
    {
        // No blank check here: the id goes straight to getReportTemplateVersion, and the version
        // counts as present only when the returned string is non-blank.
        return LbStrUtil.isNotBlank(AL_ReportTemplateUtil.getInstance().getReportTemplateVersion(reportTemplateId));
    }
    public static final boolean localExistTempVersion(AL_ReportTemplatePojo reportTemplatePojo)
    {
        // The template id is turned into a string by concatenation with an empty string; a null
        // template passes an empty id instead.
        return localExistTempVersion(reportTemplatePojo != null ? reportTemplatePojo.getId() + "" : "");
    }

    /** 是否显示检测条件*/
    public static final boolean showCheckCondition(String reportTemplateId)
    {
        AL_ReportTemplatePojo reportTemplatePojo = !LbStrUtil.isBlank(reportTemplateId) ? AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId) : null;
        return showCheckCondition(reportTemplatePojo);
    }
    public static final boolean showCheckCondition(AL_ReportTemplatePojo reportTemplatePojo)
    {
        // Reads the IsShowCheckCondition setting, separately from the style code returned by
        // getShowCheckConditionStyle.
        return reportTemplatePojo != null && reportTemplatePojo.getIsShowCheckCondition() != null && reportTemplatePojo.getIsShowCheckCondition() == 1;
    }

    /** 是否显示设备详细信息*/
    public static final boolean showCompleteInfo(String reportTemplateId)
    {
        AL_ReportTemplatePojo reportTemplatePojo = !LbStrUtil.isBlank(reportTemplateId) ? AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(reportTemplateId) : null;
        return showCompleteInfo(reportTemplatePojo);
    }
    public static final boolean showCompleteInfo(AL_ReportTemplatePojo reportTemplatePojo)
    {
        // Reads DeviceBasicDisplay; only 1 shows complete device information, anything else or no
        // template does not.
        return reportTemplatePojo != null && reportTemplatePojo.getDeviceBasicDisplay() != null && reportTemplatePojo.getDeviceBasicDisplay() == 1;
    }

}
