/*
 * Static helpers that keep inspection records in step as answers are picked, and build the choice
 * lists, due dates and summary text that the checking screens show. When an answer changes,
 * dataChangeWhenCheckItemAnswerChange sets the item status and the detail result, refreshes the
 * risk-kind fields from tenant settings and the matched config, then saves the detail and its
 * reform backup; the BackUp variant does the same on the reform fields only. The refreshDetailList
 * and refreshSceneList methods recount each scene's pass and fail totals and copy them onto the
 * matching scenes held in a screen's CheckDetailPojo list, then re-init the affected items.
 * Answers are judged from an "a=b" string they carry, and initNotExistDefaultValue sets the shared
 * not-exists marker that getNonCount later writes. A lazily built singleton also carries the
 * current task, template and device ids.
 */
package com.project.bmp_z_comm.util;

import android.text.InputType;
import android.view.Gravity;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.pojo.CheckDetailPojo;
import com.project.bmp_z_comm.pojo.DrumBrakeCheckListPojo;
import com.project.bmp_z_comm.pojo.msg.MsgRefreshCheckDetail;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoHat;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoPit;
import com.project.zz_applibrary.app.tenantGrid.LaGridUtil;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.common.LaConfig;
import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerPojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailBackUpPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.AL_InspectionScenePojo;
import com.project.zz_applibrary.db.entity.AL_ReportTemplatePojo;
import com.project.zz_applibrary.db.entity.LaCheckRiskKindConfig;
import com.project.zz_applibrary.db.entity.LaVideoRecordPojo;
import com.project.zz_applibrary.db.util.AL_CheckBackUpUtil;
import com.project.zz_applibrary.db.util.AL_CheckItemUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogDetailUtil;
import com.project.zz_applibrary.db.util.AL_CheckSceneUtil;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.db.util.LaVideoRecordUtil;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIInputPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PageItemPojo;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_FilterListPojo;
import com.project.zz_baselibrary.pojo.BL_PickerPojo;
import com.project.zz_baselibrary.pojo.LbCodeStr;
import com.project.zz_baselibrary.util.LbDateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 检查任务相关工具类
 */
public class CheckTaskUtil {

    public static final String RCO_CHOOSE_SURE = "选择确认";
    /**
     * Returned by getDrumBrakeCheckIds when the input list is null or empty, so callers get an
     * empty string rather than null.
     */
    public static final String RCO_NONE = "";

    /**
     * Year offsets from the finish date used by getNextExamineDate: the next due offset is the
     * entry just after the last one that does not exceed the elapsed years.
     */
    private static final int[] YEAR_CHECK_INSPECT = {0, 1, 4, 7, 9, 11, 13, 15};
    /**
     * Same scheme for getNextCheckDate; once the elapsed years reach the last entry there is no
     * further test date.
     */
    private static final int[] YEAR_CHECK_TEST = {2, 3, 5, 6, 8, 10, 12, 14};
    /**
     * Elapsed-year limit shared by both date methods: above it getNextCheckDate gives the epoch
     * date and getNextExamineDate falls back to one year past the elapsed count.
     */
    private static final int YEAR_CHECK_TEST_MAX = 14;

    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference before
     * construction has finished.
     */
    private static volatile CheckTaskUtil instance;

    /**
     * The first null test skips locking once the instance exists; the second, inside the lock,
     * stops two racing threads from each creating their own instance.
     */
    public static CheckTaskUtil getInstance() {
        if (instance == null) {
            synchronized (CheckTaskUtil.class) {
                if (instance == null) {
                    instance = new CheckTaskUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Empties the reform fields of a backup record and stamps the current user id (parsed to long)
     * and the current time as updater; nothing is saved here, so the caller must persist the
     * record.
     */
    public static final void clearCheckLogDetailBackUpPojoReformInfo(AL_CheckLogDetailBackUpPojo backUp) {
        if (backUp == null) {
            return;
        }
        backUp.clearReformInfo();
        backUp.setUpdateBy(LbStrUtil.getLongFromStr(AL_UserUtil.getInstance().getUserId()));
        backUp.setUpdateDate(new Date());
    }

    /**
     * Same as the backup variant but wipes the detail's own check info; the caller is responsible
     * for saving.
     */
    public static final void clearCheckLogDetailPojo(AL_CheckLogDetailPojo pojo) {
        if (pojo == null) {
            return;
        }
        pojo.clearInfo();
        pojo.setUpdateBy(LbStrUtil.getLongFromStr(AL_UserUtil.getInstance().getUserId()));
        pojo.setUpdateDate(new Date());
    }

    /**
     * Called after an answer is picked or cleared; a null checkItemAnswer is allowed and resets
     * the result fields to 0. A null item or detail leaves everything untouched and saves nothing.
     */
    public static final void dataChangeWhenCheckItemAnswerChange(AL_CheckItemPojo checkItem, AL_CheckItemAnswerPojo checkItemAnswer,
                                                                 List<BL_PickerPojo> ngReasonPickerList, List<BL_FilterListPojo> riskKindConfigList,
                                                                 AL_CheckLogDetailPojo checkLogDetail, AL_CheckLogDetailBackUpPojo checkLogDetailBackup,
                                                                 boolean autoRisk, boolean needCount) {
        if (checkItem == null
                || checkLogDetail == null) {
            return;
        }

        // Result and status are written first; with a null answer or an answer id of 0 or below,
        // the detail goes back to result 0 and the backup loses its reform date and remark.
        refreshCheckItem(checkItem, checkItemAnswer, ngReasonPickerList, checkLogDetail, checkLogDetailBackup);
        refreshRiskKindConfigAuto(checkItem, checkLogDetail, checkItemAnswer, autoRisk);
        // Java evaluates dataFindForRiskKindConfig only when this call is made, after
        // refreshRiskKindConfigAuto has run, so the config lookup matches the risk kind that was
        // just set. The last argument tells refreshSPIRKAuto whether any config rows exist at all.
        refreshSPIRKAuto(checkItem, checkLogDetail, checkItemAnswer,
                dataFindForRiskKindConfig(riskKindConfigList, checkLogDetail),
                autoRisk, riskKindConfigList != null && !riskKindConfigList.isEmpty());

        if (needCount) {
            // Overwrites the stored count string with a fresh one from getNonCount, e.g. nonCount
            // "3" and a not-exists answer gives three markers joined by commas.
            checkLogDetail.setCheckReasonNon(getNonCount(checkItem, checkItemAnswer));
        }

        // Both records are saved, so a reform date filled in by refreshCheckItem reaches the
        // database together with the new result.
        AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(checkLogDetail, false);
        if (checkLogDetailBackup != null) {
            AL_CheckBackUpUtil.getInstance().saveCldbuPojo(checkLogDetailBackup, false);
        }
    }

    /**
     * Reform counterpart of dataChangeWhenCheckItemAnswerChange: it writes only the reform fields
     * of the backup record, touches no risk-kind fields, and saves that single record at the end.
     */
    public static final void dataChangeWhenCheckItemAnswerChangeBackUp(AL_CheckItemPojo checkItem, AL_CheckItemAnswerPojo checkItemAnswer,
                                                                       List<BL_PickerPojo> ngReasonPickerList, AL_CheckLogDetailBackUpPojo checkLogDetail,
                                                                       boolean needCount) {
        if (checkItem == null
                || checkLogDetail == null) {
            return;
        }

        refreshCheckItemBackUp(checkItem, checkItemAnswer, ngReasonPickerList, checkLogDetail);

        if (needCount) {
            // The count string goes to the reform copy of the field, leaving the original check's
            // value as it was.
            checkLogDetail.setReformCheckReasonNon(getNonCount(checkItem, checkItemAnswer));
        }

        AL_CheckBackUpUtil.getInstance().saveCldbuPojo(checkLogDetail, false);
    }

    // 根据答案刷新检验项及检验明细的结果
    private static void refreshCheckItem(AL_CheckItemPojo checkItem, AL_CheckItemAnswerPojo checkItemAnswer,
                                         List<BL_PickerPojo> ngReasonPickerList, AL_CheckLogDetailPojo checkLogDetail,
                                         AL_CheckLogDetailBackUpPojo checkLogDetailBackup) {
        checkItem.setCheckReasonName(checkItemAnswer != null ? LbStrUtil.toValidStr(checkItemAnswer.getAnswer()) : "");
        checkItem.setAnswerText(checkItemAnswer != null ? LbStrUtil.toValidStr(checkItemAnswer.getAnswer()) : "");

        // An answer id of 0 or below is treated like a null answer and takes the reset branch
        // below.
        if (checkItemAnswer != null
                && checkItemAnswer.getItemAnswerId() > 0L) {
            // Judged by the "a=b" rule in isResultNoQualified: differing sides mean not qualified.
            boolean resultNoQualified = isResultNoQualified(checkItemAnswer);
            checkLogDetail.setCheckReason(checkItemAnswer.getItemAnswerId());
            if (resultNoQualified) {
                // Result codes are 2 for not qualified, 1 for qualified and 0 for unanswered; the
                // item's reason code follows the same scheme below.
                checkLogDetail.setResult(2L);
                checkLogDetail.setGroupResult(2L);
                // 仅有一个不合格原因时默认选中
                if (LbStrUtil.isBlank(checkLogDetail.getNgReason())
                        && ngReasonPickerList != null
                        && ngReasonPickerList.size() == 1) {
                    checkLogDetail.setNgReasonId(LbStrUtil.getLongFromStr(ngReasonPickerList.get(0).getPickerCode()));
                    checkLogDetail.setNgReason(LbStrUtil.toValidStr(ngReasonPickerList.get(0).getPickerName()));
                }
            } else {
                checkLogDetail.setResult(1L);
                checkLogDetail.setGroupResult(1L);
                // A qualifying answer drops any earlier NG reason, so a stale reason cannot remain
                // on a passed detail.
                checkLogDetail.setNgReasonId(0L);
                checkLogDetail.setNgReason("");
            }

            // Today's date in yyyy-MM-dd is written only for a qualifying answer when the backup
            // has no valid reform date yet; an existing valid date is kept.
            if (checkLogDetailBackup != null
                    && !resultNoQualified
                    && !BL_DateUtil.isValidDateString(checkLogDetailBackup.getReformDate())) {
                checkLogDetailBackup.setReformDate(BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd"));
            }

            checkItem.setCheckReasonCode(resultNoQualified ? 2L : 1L);
            // Status 2 and 3 are the values refreshSceneCurInfo and refreshSceneReform count as
            // passed and failed, and 0 is counted as neither.
            checkItem.setStatus(resultNoQualified ? 3 : 2);
        } else {
            checkLogDetail.setCheckReason(0L);
            checkLogDetail.setResult(0L);
            checkLogDetail.setGroupResult(0L);
            checkLogDetail.setNgReasonId(0L);
            checkLogDetail.setNgReason("");
            if (checkLogDetailBackup != null) {
                checkLogDetailBackup.setReformDate("");
                checkLogDetailBackup.setReformRemark("");
            }
            checkItem.setCheckReasonCode(0L);
            checkItem.setStatus(0);
        }
    }

    // 根据答案刷新检验项及整改明细的结果
    private static void refreshCheckItemBackUp(AL_CheckItemPojo checkItem, AL_CheckItemAnswerPojo checkItemAnswer,
                                               List<BL_PickerPojo> ngReasonPickerList, AL_CheckLogDetailBackUpPojo checkLogDetail) {
        checkItem.setCheckReasonName(checkItemAnswer != null ? LbStrUtil.toValidStr(checkItemAnswer.getAnswer()) : "");
        checkItem.setAnswerText(checkItemAnswer != null ? LbStrUtil.toValidStr(checkItemAnswer.getAnswer()) : "");

        if (checkItemAnswer != null
                && checkItemAnswer.getItemAnswerId() > 0L) {
            boolean resultNoQualified = isResultNoQualified(checkItemAnswer);
            // Mirrors refreshCheckItem on the reform fields; the backup's reform date is not
            // touched in this path.
            checkLogDetail.setReformCheckReason(checkItemAnswer.getItemAnswerId());
            if (resultNoQualified) {
                checkLogDetail.setReformResult(2L);
                checkLogDetail.setReformGroupResult(2L);
                // 仅有一个不合格原因时默认选中
                if (LbStrUtil.isBlank(checkLogDetail.getReformNgReason())
                        && ngReasonPickerList != null
                        && ngReasonPickerList.size() == 1) {
                    checkLogDetail.setReformNgReasonId(LbStrUtil.getLongFromStr(ngReasonPickerList.get(0).getPickerCode()));
                    checkLogDetail.setReformNgReason(ngReasonPickerList.get(0).getPickerName());
                }
            } else {
                checkLogDetail.setReformResult(1L);
                checkLogDetail.setReformGroupResult(1L);
                checkLogDetail.setReformNgReasonId(0L);
                checkLogDetail.setReformNgReason("");
            }

            checkItem.setCheckReasonCode(resultNoQualified ? 2L : 1L);
            checkItem.setStatus(resultNoQualified ? 3 : 2);
        } else {
            // With no usable answer, the shared clear routine empties the reform fields and stamps
            // updater and update time in one step.
            clearCheckLogDetailBackUpPojoReformInfo(checkLogDetail);
            checkItem.setCheckReasonCode(0L);
            checkItem.setStatus(0);
        }
    }

    // 查找与检验明细隐患分类相同的配置
    private static LaCheckRiskKindConfig dataFindForRiskKindConfig(List<BL_FilterListPojo> riskKindConfigList, AL_CheckLogDetailPojo checkLogDetail) {
        // A null list yields null, which refreshSPIRKAuto treats as no valid config.
        if (riskKindConfigList == null) {
            return null;
        }

        for (BL_FilterListPojo filterListPojo : riskKindConfigList) {
            // Entries with no payload or a payload of another type are skipped rather than failing
            // the cast.
            if (filterListPojo == null
                    || filterListPojo.getPojo() == null
                    || !(filterListPojo.getPojo() instanceof LaCheckRiskKindConfig)) {
                continue;
            }

            LaCheckRiskKindConfig config = (LaCheckRiskKindConfig) filterListPojo.getPojo();
            // The first config whose non-blank value equals the detail's risk-kind config wins; a
            // blank config value never matches, even against a blank detail value.
            if (!LbStrUtil.isBlank(config.getConfigValue())
                    && config.getConfigValue().equals(checkLogDetail.getRiskKindConfig())) {
                return config;
            }
        }

        return null;
    }

    // 按额外输入数量生成逗号分隔的默认值
    private static String getNonCount(AL_CheckItemPojo checkItem, AL_CheckItemAnswerPojo checkItemAnswer) {
        // Each slot is the not-exists marker when the answer text equals it, otherwise empty.
        String nonChar = "";
        if (checkItemAnswer != null
                && LbStrUtil.toValidStr(checkItemAnswer.getAnswer()).equals(AL_Constant.NOT_EXISTS_CHAR)) {
            nonChar = AL_Constant.NOT_EXISTS_CHAR;
        }

        int nonCount = LbStrUtil.getIntFromStr(checkItem.getNonCount());
        StringBuilder sb = new StringBuilder();
        // With nonCount 3 and a plain answer the builder holds ",,," and the trim below leaves
        // ",,"; with nonCount 0 the result is an empty string.
        for (int i = 0; i < nonCount; i++) {
            sb.append(nonChar + ",");
        }

        // Drops only the final separator, so three marker slots become marker,marker,marker with
        // no trailing comma.
        if (LbStrUtil.toValidStr(sb.toString()).endsWith(",")) {
            return sb.substring(0, sb.lastIndexOf(","));
        } else {
            return sb.toString();
        }
    }

    /**
     * Fixed list of three conclusion suggestions keyed "01" to "03"; a new list is built on each
     * call, so callers may change it freely.
     */
    public static final List<LbCodeStr> getBwlInfoSuggestList() {
        List<LbCodeStr> suggestList = new ArrayList<>();
        suggestList.add(new LbCodeStr("01", "该电梯存在不符合项，建议立即整改。"));
        suggestList.add(new LbCodeStr("02", "该电梯存在严重不符合项，建议立即停用整改。"));
        suggestList.add(new LbCodeStr("03", "无。"));
        return suggestList;
    }

    /**
     * Gathers every chosen child across the groups; with contains false, groups whose isValid() is
     * false are skipped entirely, so their choices are left out.
     */
    public static final String getDrumBrakeCheckIds(List<DrumBrakeCheckListPojo> checkList, boolean contains) {
        if (checkList == null
                || checkList.isEmpty()) {
            return RCO_NONE;
        }

        List<AL_ChooseListPojo> chooseList = new ArrayList<>();
        for (DrumBrakeCheckListPojo checkPojo : checkList) {
            // Groups that are null or have no children contribute nothing and are skipped before
            // the validity test.
            if (checkPojo == null
                    || checkPojo.getChildren() == null
                    || checkPojo.getChildren().isEmpty()) {
                continue;
            }

            if (!contains && !checkPojo.isValid()) {
                continue;
            }

            for (AL_ChooseListPojo chooseListPojo : checkPojo.getChildren()) {
                if (chooseListPojo == null
                        || !chooseListPojo.isChoose()) {
                    continue;
                }
                chooseList.add(chooseListPojo);
            }
        }

        // The chosen children are handed to mergeChooseCodeAll with a comma separator to form the
        // id string.
        return LbStrUtil.mergeChooseCodeAll(",", chooseList);
    }

    /**
     * Returns null when either date string is invalid and the epoch date when no further test is
     * due. Otherwise the result is the end of the month reached by adding the next YEAR_CHECK_TEST
     * offset to the finish date.
     */
    public static final Date getNextCheckDate(String finishDate, String date) {
        if (!BL_DateUtil.isValidDateString(finishDate)) {
            return null;
        }
        if (!BL_DateUtil.isValidDateString(date)) {
            return null;
        }

        Date finishD = BL_DateUtil.dateStringToDate(finishDate);
        int year = LbDateUtil.getDistanceYears(finishD, BL_DateUtil.dateStringToDate(date));

        if (year > YEAR_CHECK_TEST_MAX) {
            return new Date(0); // 无下次检测
        }

        int count = 0;

        // count ends as the number of leading offsets not above year: with year 4, offsets 2 and 3
        // pass and 5 stops the loop, so count is 2 and the next test is 5 years after the finish
        // date.
        for (int i = 0; i < YEAR_CHECK_TEST.length; i++) {
            if (YEAR_CHECK_TEST[i] > year) {
                break;
            }
            count = i + 1;
        }

        if (count < 0) {
            count = 0;
        }

        // With year 14 every offset passes, count reaches 8 and the epoch date is returned,
        // matching the year > 14 case above.
        if (count < YEAR_CHECK_TEST.length) {
            return LbDateUtil.getEndOfMonth(LbDateUtil.addYears(finishD, YEAR_CHECK_TEST[count]));
        } else {
            return new Date(0); // 无下次检测
        }
    }

    /**
     * Same shape as getNextCheckDate but driven by YEAR_CHECK_INSPECT, and it never gives the
     * epoch date: beyond the table it moves to one year past the elapsed count.
     */
    public static final Date getNextExamineDate(String finishDate, String date) {
        if (!BL_DateUtil.isValidDateString(finishDate)) {
            return null;
        }
        if (!BL_DateUtil.isValidDateString(date)) {
            return null;
        }

        Date finishD = BL_DateUtil.dateStringToDate(finishDate);
        int year = LbDateUtil.getDistanceYears(finishD, BL_DateUtil.dateStringToDate(date));

        if (year > YEAR_CHECK_TEST_MAX) {
            // For example 16 elapsed years gives the end of the month 17 years after the finish
            // date.
            return LbDateUtil.getEndOfMonth(LbDateUtil.addYears(finishD, year + 1));
        }

        int count = 0;

        // With year 5, offsets 0, 1 and 4 pass, count is 3 and the next date lies 7 years after
        // the finish date; with year 14, count is 7 and the offset is 15.
        for (int i = 0; i < YEAR_CHECK_INSPECT.length; i++) {
            if (YEAR_CHECK_INSPECT[i] > year) {
                break;
            }
            count = i + 1;
        }

        // The table starts at 0, so count is at least 1 for any year of 0 or more; the clamp
        // covers a year below zero and keeps the 0 offset from ever being chosen.
        if (count < 1) {
            count = 1;
        }

        if (count < YEAR_CHECK_INSPECT.length) {
            return LbDateUtil.getEndOfMonth(LbDateUtil.addYears(finishD, YEAR_CHECK_INSPECT[count]));
        } else {
            return LbDateUtil.getEndOfMonth(LbDateUtil.addYears(finishD, year + 1));
        }
    }

    /**
     * Only the first ten positions are read; blank entries are skipped but still use up a
     * position. For example ["A", "", "B"] gives "[A]、[B]".
     */
    public static final String getNgItemNoStr(List<String> noStrList) {
        if (noStrList == null
                || noStrList.isEmpty()) {
            return "";
        }

        StringBuilder sb = new StringBuilder();

        int noStrCount = noStrList.size();

        for (int i = 0; i < noStrCount; i++) {
            // 仅处理前10个NG
            if (i < 10) {
                if (LbStrUtil.isBlank(noStrList.get(i))) {
                    continue;
                }

                if (sb.length() > 0) {
                    sb.append("、");
                }
                sb.append(String.format("[%s]", noStrList.get(i)));
            }
        }

        return sb.toString();
    }

    /**
     * Three fixed conformity labels, built fresh on each call.
     */
    public static final List<String> getReportFhjgtList() {
        List<String> hatFhjgtList = new ArrayList<>();

        hatFhjgtList.add("符合要求");
        hatFhjgtList.add("基本符合要求");
        hatFhjgtList.add("不符合要求");

        return hatFhjgtList;
    }

    /**
     * Loads the plan's scenes and refreshes their counts before returning them; a plan id of 0 or
     * below, or no stored scenes, gives a new empty list rather than null.
     */
    public static final List<AL_InspectionScenePojo> getSceneListByCheckPlanId(long checkPlanId, boolean needCurInfo, String curUserId, boolean isInclude) {
        if (checkPlanId <= 0) {
            return new ArrayList<>();
        }

        List<AL_InspectionScenePojo> detailSceneList = AL_CheckSceneUtil.getInstance().getCheckScenePojoByPlanId(checkPlanId + "");
        if (detailSceneList == null
                || detailSceneList.isEmpty()) {
            return new ArrayList<>();
        }

        // A null detail list means only the loaded scenes are updated; refreshScene also writes
        // their pass and fail counts back to the database.
        refreshSceneList(detailSceneList, null, needCurInfo, curUserId, isInclude);

        return detailSceneList;
    }

    /**
     * Same formatting as getNgItemNoStr: first ten positions, blanks skipped, each wrapped in
     * brackets and joined with 、.
     */
    public static final String getUnTestItemNoStr(List<String> noStrList) {
        if (noStrList == null
                || noStrList.isEmpty()) {
            return "";
        }

        StringBuilder sb = new StringBuilder();

        int noStrCount = noStrList.size();

        for (int i = 0; i < noStrCount; i++) {
            // 仅处理前10个未检
            if (i < 10) {
                if (LbStrUtil.isBlank(noStrList.get(i))) {
                    continue;
                }

                if (sb.length() > 0) {
                    sb.append("、");
                }
                sb.append(String.format("[%s]", noStrList.get(i)));
            }
        }

        return sb.toString();
    }

    /**
     * Finds or creates the video record for a check log and video id; either id being blank
     * returns null and writes nothing.
     */
    public static final LaVideoRecordPojo initCheckVideoRecord(String checkLogId, VideoDevicePojoBase videoDevicePojoBase, String videoId) {
        if (LbStrUtil.isBlank(checkLogId) || LbStrUtil.isBlank(videoId)) {
            return null;
        }

        LaVideoRecordPojo saveVideoRecord;

        // An existing record is returned unchanged, so calling this again for the same pair does
        // not create a duplicate.
        LaVideoRecordPojo videoRecordPojo = LaVideoRecordUtil.getInstance().getVideoRecordPojo(checkLogId, videoId);
        if (videoRecordPojo != null) {
            saveVideoRecord = videoRecordPojo;
        } else {
            saveVideoRecord = new LaVideoRecordPojo();
            saveVideoRecord.setCheckLogId(LbStrUtil.toValidStr(checkLogId));
            // The video id itself is stored as the record's start time.
            saveVideoRecord.setStartTime(LbStrUtil.toValidStr(videoId));
            // A null device leaves device type, MAC address and name as empty strings instead of
            // failing.
            saveVideoRecord.setVideoDeviceType(videoDevicePojoBase == null ? "" : LbStrUtil.toValidStr(videoDevicePojoBase.getVideoDeviceType()));
            saveVideoRecord.setBlueMacAddress(videoDevicePojoBase == null ? "" : LbStrUtil.toValidStr(videoDevicePojoBase.getMacAddress()));
            saveVideoRecord.setDeviceName(videoDevicePojoBase == null ? "" : LbStrUtil.toValidStr(videoDevicePojoBase.getDeviceName()));
            saveVideoRecord.setVideoType("1");

            saveVideoRecord.setTenantId(AL_UserUtil.getInstance().getTenantId());
            saveVideoRecord.setCreateDept(AL_UserUtil.getInstance().getDeptId());
            saveVideoRecord.setCreateUser(AL_UserUtil.getInstance().getUserId());
            saveVideoRecord.setCreateTime(BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss"));

            // Only newly created records are saved; they carry the current user's tenant,
            // department and user ids plus a creation time in yyyy-MM-dd HH:mm:ss.
            LaVideoRecordUtil.getInstance().saveVideoRecordPojo(saveVideoRecord, false);
        }

        return saveVideoRecord;
    }

    /**
     * Builds six single-line input rows, each bound by bindProperty to a field of the check log.
     * Height, boom length, hoist ratio and lifting weight accept decimals, while section and track
     * counts accept whole numbers only; length is left unlimited via Integer.MAX_VALUE.
     */
    public static final ArrayList<AL_PageItemPojo<AL_CheckLogPojo>> initCompleteInfoList(boolean canEdit) {
        ArrayList<AL_PageItemPojo<AL_CheckLogPojo>> deatilItemList = new ArrayList<>();

        AL_PIInputPojo<AL_CheckLogPojo> inputPojo = new AL_PIInputPojo<>();
        inputPojo.setEdit(canEdit);
        inputPojo.setBindProperty("installHeight");
        inputPojo.setTitleStr("安装高度:");
        inputPojo.setContentStr("");
        inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
        inputPojo.setUnitStr(LbStrUtil.getResStr(R.string.bl_unit_m));
        inputPojo.setContentGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        inputPojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        inputPojo.setInputLength(Integer.MAX_VALUE);
        inputPojo.setInputLines(1);
        deatilItemList.add(inputPojo);

        inputPojo = new AL_PIInputPojo<>();
        inputPojo.setEdit(canEdit);
        inputPojo.setBindProperty("standardSectionNum");
        inputPojo.setTitleStr("标准节数:");
        inputPojo.setContentStr("");
        inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
        inputPojo.setUnitStr("节");
        inputPojo.setContentGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        inputPojo.setInputType(InputType.TYPE_CLASS_NUMBER);
        inputPojo.setInputLength(Integer.MAX_VALUE);
        inputPojo.setInputLines(1);
        deatilItemList.add(inputPojo);

        inputPojo = new AL_PIInputPojo<>();
        inputPojo.setEdit(canEdit);
        inputPojo.setBindProperty("attachedTrackNum");
        inputPojo.setTitleStr("附着道数:");
        inputPojo.setContentStr("");
        inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
        inputPojo.setUnitStr("道");
        inputPojo.setContentGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        inputPojo.setInputType(InputType.TYPE_CLASS_NUMBER);
        inputPojo.setInputLength(Integer.MAX_VALUE);
        inputPojo.setInputLines(1);
        deatilItemList.add(inputPojo);

        inputPojo = new AL_PIInputPojo<>();
        inputPojo.setEdit(canEdit);
        inputPojo.setBindProperty("hoistBoomLength");
        inputPojo.setTitleStr("起重臂长:");
        inputPojo.setContentStr("");
        inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
        inputPojo.setUnitStr(LbStrUtil.getResStr(R.string.bl_unit_m));
        inputPojo.setContentGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        inputPojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        inputPojo.setInputLength(Integer.MAX_VALUE);
        inputPojo.setInputLines(1);
        deatilItemList.add(inputPojo);

        inputPojo = new AL_PIInputPojo<>();
        inputPojo.setEdit(canEdit);
        inputPojo.setBindProperty("wireRopeHoistRatio");
        inputPojo.setTitleStr("钢丝绳起升倍率:");
        inputPojo.setContentStr("");
        inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
        inputPojo.setUnitStr("a");
        inputPojo.setContentGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        inputPojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        inputPojo.setInputLength(Integer.MAX_VALUE);
        inputPojo.setInputLines(1);
        deatilItemList.add(inputPojo);

        inputPojo = new AL_PIInputPojo<>();
        inputPojo.setEdit(canEdit);
        inputPojo.setBindProperty("maxLiftingWeight");
        inputPojo.setTitleStr("最大起重量:");
        inputPojo.setContentStr("");
        inputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
        inputPojo.setUnitStr("t");
        inputPojo.setContentGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        inputPojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        inputPojo.setInputLength(Integer.MAX_VALUE);
        inputPojo.setInputLines(1);
        deatilItemList.add(inputPojo);

        return deatilItemList;
    }

    public static final List<DrumBrakeCheckListPojo> initDrumBrakeNoteList() {
        List<DrumBrakeCheckListPojo> drumList = new ArrayList<>();

        // Level-2 entries of the check_log_note dictionary become groups; an empty or missing
        // dictionary gives an empty list rather than null.
        List<AL_DictDataPojo> listDictDataPojo = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevel("check_log_note", "2");
        if (listDictDataPojo == null
                || listDictDataPojo.isEmpty()) {
            return drumList;
        }

        for (AL_DictDataPojo dictDataPojo : listDictDataPojo) {
            if (dictDataPojo == null) {
                continue;
            }

            DrumBrakeCheckListPojo drumBrakeCheckListPojo = new DrumBrakeCheckListPojo();
            drumBrakeCheckListPojo.setCode(dictDataPojo.getDictKey() + "");
            drumBrakeCheckListPojo.setName(LbStrUtil.toValidStr(dictDataPojo.getDictValue()));
            // The validity flag is the inverse of the tenant's drum-brake setting, which later
            // decides whether getDrumBrakeCheckIds keeps the group's choices when contains is
            // false.
            drumBrakeCheckListPojo.initValid("", !AL_TenantUtil.isCheckDrumBrakeNeedChange());
            drumBrakeCheckListPojo.setChildren(new ArrayList<>());

            // Children are the dictionary entries whose parent is this group, each offered as an
            // unchosen single-choice option that keeps its source entry as payload.
            List<AL_DictDataPojo> listDictDataPojoInner = AL_DictDataUtil.getInstance().getDictDataListByParentId(dictDataPojo.getId() + "");
            if (listDictDataPojoInner != null
                    && listDictDataPojoInner.size() > 0) {
                for (int innerCount = 0; innerCount < listDictDataPojoInner.size(); innerCount++) {
                    AL_ChooseListPojo<AL_DictDataPojo> chooseListPojo = new AL_ChooseListPojo<>();
                    chooseListPojo.setChoose(false);
                    chooseListPojo.setMultiple(false);
                    chooseListPojo.setCode(listDictDataPojoInner.get(innerCount).getDictKey() + "");
                    chooseListPojo.setValue(LbStrUtil.toValidStr(listDictDataPojoInner.get(innerCount).getDictValue()));
                    chooseListPojo.setPojo(listDictDataPojoInner.get(innerCount));
                    drumBrakeCheckListPojo.getChildren().add(chooseListPojo);
                }
            }

            drumList.add(drumBrakeCheckListPojo);
        }

        return drumList;
    }

    /**
     * Sets the global not-exists marker that getNonCount writes, so it must run before answers are
     * counted. A null template gives "/", a blank configured value also gives "/", and the literal
     * value 空白 gives an empty marker.
     */
    public static final void initNotExistDefaultValue(AL_ReportTemplatePojo reportTemplatePojo) {
        String notExists = reportTemplatePojo != null ? LbStrUtil.toValidStr(reportTemplatePojo.getNotExistsValue()) : "/";
        if (LbStrUtil.isNotBlank(notExists)) {
            if (notExists.equals("空白")) {
                notExists = "";
            }
            AL_Constant.NOT_EXISTS_CHAR = notExists;
        } else {
            AL_Constant.NOT_EXISTS_CHAR = "/";
        }
    }

    /**
     * Builds a device holder bound to the given check log id; nothing is looked up or saved.
     */
    public static final VideoDevicePojoHat initVideoDevicePojoHat(String checkLogId) {
        VideoDevicePojoHat videoDevicePojoHat = new VideoDevicePojoHat();
        videoDevicePojoHat.setCheckLogIdBind(checkLogId);
        return videoDevicePojoHat;
    }

    public static final VideoDevicePojoPit initVideoDevicePojoPit(String checkLogId, String macAddress) {
        VideoDevicePojoPit videoDevicePojoPit = new VideoDevicePojoPit(macAddress);
        videoDevicePojoPit.setCheckLogIdBind(checkLogId);
        return videoDevicePojoPit;
    }

    /**
     * Loads level-2 check_condition entries for the given check type as unchosen options that
     * allow multiple selection, unlike the single-choice drum brake options.
     */
    public static final List<AL_ChooseListPojo> initWmcConditionData(String checkType) {
        List<AL_ChooseListPojo> list = new ArrayList<>();

        List<AL_DictDataPojo> resultList = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevelAndCheckType("check_condition",
                "2", LbStrUtil.toValidStr(checkType));
        if (resultList == null
                || resultList.isEmpty()) {
            return list;
        }

        for (AL_DictDataPojo dictDataPojo : resultList) {
            if (dictDataPojo == null) {
                continue;
            }
            AL_ChooseListPojo<AL_DictDataPojo> chooseListPojo = new AL_ChooseListPojo<>();
            chooseListPojo.setChoose(false);
            chooseListPojo.setMultiple(true);
            chooseListPojo.setCode(dictDataPojo.getDictKey() + "");
            chooseListPojo.setValue(LbStrUtil.toValidStr(dictDataPojo.getDictValue()));
            chooseListPojo.setPojo(dictDataPojo);
            list.add(chooseListPojo);
        }
        return list;
    }

    /**
     * True only for a real answer whose NG expression is the text null in any letter case, e.g.
     * "NULL"; a null field gives false.
     */
    public static final boolean isAnswerResultNone(AL_CheckItemAnswerPojo itemAnswerPojo) {
        if (itemAnswerPojo == null
                || itemAnswerPojo.getItemAnswerId() <= 0) {
            return false;
        }

        if (itemAnswerPojo.getIsNgAnswer() == null) {
            return false;
        }

        return itemAnswerPojo.getIsNgAnswer().toLowerCase().equals("null");
    }

    /**
     * True when the NG expression has a non-blank left side equal to its right side: "1=1" is
     * true, "1=2" false. "1=" splits into one piece and gives false, as does text without "=".
     */
    public static final boolean isAnswerResultYes(AL_CheckItemAnswerPojo itemAnswerPojo) {
        if (itemAnswerPojo == null
                || itemAnswerPojo.getItemAnswerId() <= 0) {
            return false;
        }

        boolean isNgAnswer = true;

        if (itemAnswerPojo.getIsNgAnswer() == null) {
            return !isNgAnswer;
        }

        if (!itemAnswerPojo.getIsNgAnswer().contains("=")) {
            return !isNgAnswer;
        }

        String[] ngStrs = itemAnswerPojo.getIsNgAnswer().split("=");

        if (ngStrs.length < 2) {
            return !isNgAnswer;
        }

        if (LbStrUtil.isNotBlank(ngStrs[0])
                && ngStrs[0].equals(ngStrs[1])) {
            return isNgAnswer;
        } else {
            return !isNgAnswer;
        }
    }

    /**
     * Decides whether grouped checking applies: admins, an invalid plan, complex plans and an edit
     * that needs re-init all give false. Otherwise it depends on whether the plan has items being
     * checked by someone else.
     */
    public static final boolean isCheckGroupOpen(AL_CheckPlanPojo checkPlanPojo, boolean isCheckLogEdit, boolean needReInit) {
        if (AL_UserUtil.getInstance().isAdmin()) {
            return false;
        }

        if (checkPlanPojo == null
                || checkPlanPojo.getCheckPlanId() <= 0) {
            return false;
        }

        if (checkPlanPojo.isComplex()) {
            return false;
        }

        if (isCheckLogEdit && needReInit) {
            return false;
        }

        return AL_CheckItemUtil.getInstance().hasTcItemCheckByOther(checkPlanPojo.getCheckPlanId() + "");
    }

    /**
     * True when the detail has a non-blank check layer; a null record counts as not valid, and the
     * three variants below follow the same rule on their own fields.
     */
    public static final boolean isCheckLayerValid(AL_CheckLogDetailPojo checkLogDetail) {
        if (checkLogDetail == null) {
            return false;
        }

        return LbStrUtil.isNotBlank(checkLogDetail.getCheckLayer());
    }

    public static final boolean isCheckLayerValidReform(AL_CheckLogDetailBackUpPojo checkLogDetailBackup) {
        if (checkLogDetailBackup == null) {
            return false;
        }

        return LbStrUtil.isNotBlank(checkLogDetailBackup.getReformCheckLayer());
    }

    public static final boolean isCheckNoLayerValid(AL_CheckLogDetailPojo checkLogDetail) {
        if (checkLogDetail == null) {
            return false;
        }

        return LbStrUtil.isNotBlank(checkLogDetail.getNoCheckLayer());
    }

    public static final boolean isCheckNoLayerValidReform(AL_CheckLogDetailBackUpPojo checkLogDetailBackup) {
        if (checkLogDetailBackup == null) {
            return false;
        }

        return LbStrUtil.isNotBlank(checkLogDetailBackup.getReformNoCheckLayer());
    }

    public static final boolean isCurCheckByEdit(CheckDetailPojo checkDetail, boolean isCheckLogEdit, boolean needReInit, String curUserId, boolean isInclude) {
        // Without re-init the edit flag decides alone; with re-init the detail must also be
        // editable by this user under the isInclude rule.
        if (!needReInit) {
            return isCheckLogEdit;
        }
        return isCheckLogEdit && checkDetail != null && checkDetail.isCurEdit(curUserId, isInclude);
    }

    public static final boolean isCurSpecialShow(CheckDetailPojo checkDetail, boolean isCheckLogEdit, boolean needReInit, String curUserId, boolean isInclude) {
        // Mirrors isCurCheckByEdit: without re-init nothing is shown specially, and a read-only
        // log always shows it.
        if (!needReInit) {
            return false;
        }
        if (!isCheckLogEdit) {
            return true;
        }
        return checkDetail != null && !checkDetail.isCurEdit(curUserId, isInclude);
    }

    /**
     * True when the NG expression has a non-blank left side that differs from its right side:
     * "1=2" is true, "1=1" false, "=2" false because the left side is blank.
     */
    public static final boolean isResultNoQualified(AL_CheckItemAnswerPojo itemAnswerPojo) {
        if (itemAnswerPojo == null
                || itemAnswerPojo.getItemAnswerId() <= 0) {
            return false;
        }

        boolean isNgAnswer = true;

        if (itemAnswerPojo.getIsNgAnswer() == null) {
            return !isNgAnswer;
        }

        if (!itemAnswerPojo.getIsNgAnswer().contains("=")) {
            return !isNgAnswer;
        }

        String[] ngStrs = itemAnswerPojo.getIsNgAnswer().split("=");

        if (ngStrs.length < 2) {
            return !isNgAnswer;
        }

        if (LbStrUtil.isNotBlank(ngStrs[0])
                && !ngStrs[0].equals(ngStrs[1])) {
            return isNgAnswer;
        } else {
            return !isNgAnswer;
        }
    }

    /**
     * Shown only for self-check plans whose province code is "50"; a null province code counts as
     * empty.
     */
    public static final boolean isShowHiddenDangerLevel(AL_CheckPlanPojo checkPlanPojo) {
        if (checkPlanPojo == null) {
            return false;
        }

        return checkPlanPojo.isCheckSelf() && LbStrUtil.toValidStr(checkPlanPojo.getProvinceCode()).equals("50");
    }

    public static final boolean isSscCustomSpotReportNo(AL_CheckPlanPojo checkPlanPojo) {
        if (checkPlanPojo == null
                || LbStrUtil.isBlank(checkPlanPojo.getCheckType())) {
            return false;
        }

        // Complex plans never use the custom spot report number, whatever the check type.
        if (checkPlanPojo.isComplex()) {
            return false;
        }

        // 检查类型为 2276 时，由租户配置决定是否使用自定义报告编号
        return "2276".equals(checkPlanPojo.getCheckType())
                && AL_TenantUtil.getInstance().isSscCustomSpotReportNo();

    }

    /**
     * A null item gives a bare new record with no log id or creation stamp set. Otherwise the
     * record is linked to the log, the plan detail and the group, and stamped with the current
     * user and time.
     */
    public static final AL_CheckLogDetailPojo newCheckLogDetail(long checkLogId, AL_CheckItemPojo checkItemPojo, boolean setSubmit) {
        AL_CheckLogDetailPojo checkLogDetailPojo = new AL_CheckLogDetailPojo();
        if (checkItemPojo == null) {
            return checkLogDetailPojo;
        }

        checkLogDetailPojo.setCheckLogId(checkLogId);
        // -1 marks a detail that has no stored id yet.
        checkLogDetailPojo.setCheckLogDetailId(-1L);
        checkLogDetailPojo.setCheckPlanDetailId(checkItemPojo.getCheckPlanDetailId());
        checkLogDetailPojo.setGroupId(checkItemPojo.getGroupId());

        checkLogDetailPojo.setCreateBy(LbStrUtil.getLongFromStr(AL_UserUtil.getInstance().getUserId()));
        checkLogDetailPojo.setCreateDate(new Date());

        // Submit state is set to 0 only when asked; otherwise the field keeps whatever default the
        // record has.
        if (setSubmit) {
            checkLogDetailPojo.setIsSubmit(0);
        }

        return checkLogDetailPojo;
    }

    public static final void reInitCheckDetailList(List<AL_InspectionScenePojo> detailSceneList, List<AL_CheckItemPojo> checkItemList, List<CheckDetailPojo> checkDetailPojoList) {
        if (checkDetailPojoList == null) {
            checkDetailPojoList = new ArrayList<>();
        }

        // The caller's list is cleared and refilled in place, so any reference the caller holds
        // sees the new contents.
        checkDetailPojoList.clear();

        // count tracks the index of the last added entry; it starts at -1 because the list was
        // just emptied, and every add increments it.
        int count = checkDetailPojoList.size() - 1;

        Map<String, Integer> tempMap = new HashMap<>();

        // 循环添加检验
        if (checkItemList != null
                && !checkItemList.isEmpty()) {
            for (AL_CheckItemPojo checkItemPojo : checkItemList) {

                if (checkItemPojo == null) {
                    continue;
                }

                // With item combining switched off, or for items without a valid name, every item
                // gets its own entry.
                if (!LaConfig.isCheckItemCombine()) {
                    count++;
                    // 全部分开
                    checkDetailPojoList.add(new CheckDetailPojo(checkItemPojo));
                    continue;
                }

                if (!BL_StringUtil.isValidString(checkItemPojo.getItemName())) {
                    count++;
                    // 全部分开
                    checkDetailPojoList.add(new CheckDetailPojo(checkItemPojo));
                    continue;
                }

                // 检查名称相同的数据位置
                if (tempMap.containsKey(checkItemPojo.getItemName())) {
                    int index = tempMap.get(checkItemPojo.getItemName()) != null ? tempMap.get(checkItemPojo.getItemName()) : -1;
                    if (index >= 0
                            && index <= checkDetailPojoList.size() - 1) {
                        checkDetailPojoList.get(index).checkItemAdd(checkItemPojo);
                    }
                } else {
                    count++;
                    checkDetailPojoList.add(new CheckDetailPojo(checkItemPojo));
                    tempMap.put(checkItemPojo.getItemName(), count);
                }
            }
        }

        // Scene entries always come after all item entries, so the indices stored in the map stay
        // correct.
        if (detailSceneList != null
                && !detailSceneList.isEmpty()) {
            // 循环添加场景
            for (AL_InspectionScenePojo scenePojo : detailSceneList) {
                if (scenePojo == null) {
                    continue;
                }
                checkDetailPojoList.add(new CheckDetailPojo(scenePojo));
            }
        }
    }

    /**
     * Returns null for a log id of 0 or below, 2 for failed and 1 for passed. Any B-level NG fails
     * the log; C-level NGs fail a complex plan at once but an ordinary plan only from five upward,
     * so four C-level NGs still pass.
     */
    public static final Integer reInitCheckResult(long checkLogId, boolean isComplex) {
        if (checkLogId <= 0L) {
            return null;
        }

        int bNgCount = AL_CheckLogDetailUtil.getInstance().countBNgList(checkLogId);
        int cNgCount = AL_CheckLogDetailUtil.getInstance().countCNgList(checkLogId);

        if (bNgCount > 0) {
            return 2; // 不合格
        }

        if (cNgCount > 0) {
            if (isComplex) {
                return 2; // 不合格
            } else {
                if (cNgCount >= 5) {
                    return 2; // 不合格
                }
            }
        }

        return 1; // 合格
    }

    /**
     * Refreshes scene counts and item rows after a single item changes. The item's comma-separated
     * scene types pick which scenes are recounted from the database; those counts are copied onto
     * matching scenes in the list and rows for the same item id are re-inited.
     */
    public static final void refreshDetailListByCheckItem(long checkPlanId, AL_CheckItemPojo checkItemPojo, List<CheckDetailPojo> checkDetailPojoList, boolean needCurInfo, String curUserId, boolean isInclude) {
        if (checkPlanId <= 0L) {
            return;
        }

        if (checkItemPojo == null
                || checkItemPojo.getItemId() <= 0
                || LbStrUtil.isBlank(checkItemPojo.getSceneType())) {
            return;
        }

        String[] sceneTypeArray = checkItemPojo.getSceneType().split(",");
        if (sceneTypeArray != null
                && sceneTypeArray.length > 0) {

            // 场景相关处理
            Map<String, AL_InspectionScenePojo> scenePojoMap = new HashMap<>();
            Map<String, AL_CheckItemPojo> itemPojoMap = new HashMap<>();
            itemPojoMap.put(checkItemPojo.getItemId() + "", checkItemPojo);

            for (String sceneType : sceneTypeArray) {
                if (LbStrUtil.isBlank(sceneType)) {
                    continue;
                }
                // Each listed scene type is reloaded from the database; scenes that are missing or
                // have no plan id or type are skipped.
                AL_InspectionScenePojo tcSceneDbPojo = AL_CheckSceneUtil.getInstance().getCheckScenePojoByPlanIdAndSceneType(checkPlanId + "", sceneType);
                if (tcSceneDbPojo == null
                        || tcSceneDbPojo.getCheckPlanId() <= 0
                        || LbStrUtil.isBlank(tcSceneDbPojo.getSceneType())) {
                    continue;
                }

                // Recounts and persists the scene, and with needCurInfo also fills the
                // current-user totals that are copied below.
                scenePojoMap.put(sceneType, refreshScene(tcSceneDbPojo, needCurInfo, curUserId, isInclude));
            }

            // Recounting and saving happen even when there is no detail list to update.
            if (checkDetailPojoList == null
                    || checkDetailPojoList.isEmpty()) {
                return;
            }

            for (CheckDetailPojo checkDetailPojo : checkDetailPojoList) {
                if (checkDetailPojo == null) {
                    continue;
                }

                if (checkDetailPojo.getCheckScenePojo() == null
                        && checkDetailPojo.getCheckItemList().isEmpty()) {
                    continue;
                }

                AL_InspectionScenePojo insScenePojo = checkDetailPojo.getCheckScenePojo();
                if (insScenePojo != null) {
                    // Only scene types recounted above are overwritten; other scenes keep their
                    // counts.
                    if (scenePojoMap.containsKey(insScenePojo.getSceneType()) && scenePojoMap.get(insScenePojo.getSceneType()) != null) {
                        insScenePojo.setOkcheck(scenePojoMap.get(insScenePojo.getSceneType()).getOkcheck());
                        insScenePojo.setNgcheck(scenePojoMap.get(insScenePojo.getSceneType()).getNgcheck());
                        insScenePojo.setCurTotal(scenePojoMap.get(insScenePojo.getSceneType()).getCurTotal());
                        insScenePojo.setCurOk(scenePojoMap.get(insScenePojo.getSceneType()).getCurOk());
                        insScenePojo.setCurNg(scenePojoMap.get(insScenePojo.getSceneType()).getCurNg());
                    }
                }

                for (AL_CheckItemPojo checkItemInfoPojo : checkDetailPojo.getCheckItemList()) {
                    if (checkItemInfoPojo == null
                            || checkItemInfoPojo.getCheckPlanDetailId() <= 0) {
                        continue;
                    }

                    // 仅检查
                    if (itemPojoMap.containsKey(checkItemInfoPojo.getItemId() + "") && itemPojoMap.get(checkItemInfoPojo.getItemId() + "") != null) {
                        // Re-inits only rows for the changed item id; false is passed here, while
                        // the reform variants pass true.
                        AL_CheckItemUtil.getInstance().reInitTcItem(checkPlanId + "", checkItemInfoPojo, false);
                    }
                }
            }
        }
    }

    /**
     * Reform counterpart of refreshDetailListByCheckItem: scenes are recounted from backup data
     * and only the reform pass and fail counts are copied.
     */
    public static final void refreshDetailListByCheckItemReform(long checkPlanId, AL_CheckItemPojo checkItemPojo, List<CheckDetailPojo> checkDetailPojoList) {
        if (checkPlanId <= 0L) {
            return;
        }

        if (checkItemPojo == null
                || checkItemPojo.getItemId() <= 0
                || LbStrUtil.isBlank(checkItemPojo.getSceneType())) {
            return;
        }

        String[] sceneTypeArray = checkItemPojo.getSceneType().split(",");
        if (sceneTypeArray != null
                && sceneTypeArray.length > 0) {

            // 场景相关处理
            Map<String, AL_InspectionScenePojo> scenePojoMap = new HashMap<>();
            Map<String, AL_CheckItemPojo> itemPojoMap = new HashMap<>();
            itemPojoMap.put(checkItemPojo.getItemId() + "", checkItemPojo);

            for (String sceneType : sceneTypeArray) {
                if (LbStrUtil.isBlank(sceneType)) {
                    continue;
                }
                AL_InspectionScenePojo tcSceneDbPojo = AL_CheckSceneUtil.getInstance().getCheckScenePojoByPlanIdAndSceneType(checkPlanId + "", sceneType);
                if (tcSceneDbPojo == null
                        || tcSceneDbPojo.getCheckPlanId() <= 0
                        || LbStrUtil.isBlank(tcSceneDbPojo.getSceneType())) {
                    continue;
                }

                scenePojoMap.put(sceneType, refreshSceneReform(tcSceneDbPojo));
            }

            if (checkDetailPojoList == null
                    || checkDetailPojoList.isEmpty()) {
                return;
            }

            for (CheckDetailPojo checkDetailPojo : checkDetailPojoList) {
                if (checkDetailPojo == null) {
                    continue;
                }

                if (checkDetailPojo.getCheckScenePojo() == null
                        && checkDetailPojo.getCheckItemList().isEmpty()) {
                    continue;
                }

                AL_InspectionScenePojo insScenePojo = checkDetailPojo.getCheckScenePojo();
                if (insScenePojo != null) {
                    if (scenePojoMap.containsKey(insScenePojo.getSceneType()) && scenePojoMap.get(insScenePojo.getSceneType()) != null) {
                        // The reform totals are computed but not copied here, only reform OK and
                        // NG.
                        insScenePojo.setReformOk(scenePojoMap.get(insScenePojo.getSceneType()).getReformOk());
                        insScenePojo.setReformNg(scenePojoMap.get(insScenePojo.getSceneType()).getReformNg());
                    }
                }

                for (AL_CheckItemPojo checkItemInfoPojo : checkDetailPojo.getCheckItemList()) {
                    if (checkItemInfoPojo == null
                            || checkItemInfoPojo.getCheckPlanDetailId() <= 0) {
                        continue;
                    }

                    // 仅整改
                    if (itemPojoMap.containsKey(checkItemInfoPojo.getItemId() + "") && itemPojoMap.get(checkItemInfoPojo.getItemId() + "") != null) {
                        AL_CheckItemUtil.getInstance().reInitTcItem(checkPlanId + "", checkItemInfoPojo, true);
                    }
                }
            }
        }
    }

    public static final void refreshDetailListByRefreshDetail(long checkPlanId, MsgRefreshCheckDetail msgRefreshCheckDetail, List<CheckDetailPojo> checkDetailPojoList, boolean needCurInfo, String curUserId, boolean isInclude) {
        if (checkPlanId <= 0L) {
            return;
        }

        if (msgRefreshCheckDetail == null) {
            return;
        }

        // A message with no scenes and no items changes nothing.
        if (msgRefreshCheckDetail.getSceneList().isEmpty() && msgRefreshCheckDetail.getItemList().isEmpty()) {
            return;
        }

        Map<String, AL_InspectionScenePojo> scenePojoMap = new HashMap<>();
        Map<String, AL_CheckItemPojo> itemPojoMap = new HashMap<>();

        // 场景列表
        for (AL_InspectionScenePojo scenePojo : msgRefreshCheckDetail.getSceneList()) {
            if (scenePojo == null
                    || scenePojo.getCheckPlanId() <= 0
                    || LbStrUtil.isBlank(scenePojo.getSceneType())) {
                continue;
            }
            // Scenes named in the message are recounted directly; those lacking a plan id or scene
            // type are ignored.
            scenePojoMap.put(scenePojo.getSceneType(), refreshScene(scenePojo, needCurInfo, curUserId, isInclude));
        }

        // 检验列表
        for (AL_CheckItemPojo itemPojo : msgRefreshCheckDetail.getItemList()) {
            if (itemPojo == null
                    || itemPojo.getItemId() <= 0
                    || itemPojo.getCheckPlanDetailId() <= 0) {
                continue;
            }

            // Each item is recorded before its scene types are checked, so an item with no scene
            // type still has its own rows re-inited below.
            itemPojoMap.put(itemPojo.getItemId() + "", itemPojo);

            if (LbStrUtil.isBlank(itemPojo.getSceneType())) {
                continue;
            }

            String[] sceneTypeArray = itemPojo.getSceneType().split(",");
            if (sceneTypeArray != null
                    && sceneTypeArray.length > 0) {

                // 场景相关处理
                for (String sceneType : sceneTypeArray) {
                    if (LbStrUtil.isBlank(sceneType)) {
                        continue;
                    }

                    AL_InspectionScenePojo tcSceneDbPojo = AL_CheckSceneUtil.getInstance().getCheckScenePojoByPlanIdAndSceneType(checkPlanId + "", sceneType);
                    if (tcSceneDbPojo == null
                            || tcSceneDbPojo.getCheckPlanId() <= 0
                            || LbStrUtil.isBlank(tcSceneDbPojo.getSceneType())) {
                        continue;
                    }

                    // A scene type reached through several items is simply recounted again, and
                    // the map keeps the last result.
                    scenePojoMap.put(sceneType, refreshScene(tcSceneDbPojo, needCurInfo, curUserId, isInclude));
                }
            }
        }

        if (checkDetailPojoList == null
                || checkDetailPojoList.isEmpty()) {
            return;
        }

        for (CheckDetailPojo checkDetailPojo : checkDetailPojoList) {
            if (checkDetailPojo == null) {
                continue;
            }

            if (checkDetailPojo.getCheckScenePojo() == null
                    && checkDetailPojo.getCheckItemList().isEmpty()) {
                continue;
            }

            AL_InspectionScenePojo insScenePojo = checkDetailPojo.getCheckScenePojo();
            if (insScenePojo != null) {
                if (scenePojoMap.containsKey(insScenePojo.getSceneType()) && scenePojoMap.get(insScenePojo.getSceneType()) != null) {
                    insScenePojo.setOkcheck(scenePojoMap.get(insScenePojo.getSceneType()).getOkcheck());
                    insScenePojo.setNgcheck(scenePojoMap.get(insScenePojo.getSceneType()).getNgcheck());
                    insScenePojo.setCurTotal(scenePojoMap.get(insScenePojo.getSceneType()).getCurTotal());
                    insScenePojo.setCurOk(scenePojoMap.get(insScenePojo.getSceneType()).getCurOk());
                    insScenePojo.setCurNg(scenePojoMap.get(insScenePojo.getSceneType()).getCurNg());
                }
            }

            for (AL_CheckItemPojo checkItemInfoPojo : checkDetailPojo.getCheckItemList()) {
                if (checkItemInfoPojo == null
                        || checkItemInfoPojo.getCheckPlanDetailId() <= 0) {
                    continue;
                }

                // 仅检查
                if (itemPojoMap.containsKey(checkItemInfoPojo.getItemId() + "") && itemPojoMap.get(checkItemInfoPojo.getItemId() + "") != null) {
                    // Only items listed in the message are re-inited, with false as in the other
                    // check-side refreshes.
                    AL_CheckItemUtil.getInstance().reInitTcItem(checkPlanId + "", checkItemInfoPojo, false);
                }
            }
        }
    }

    /**
     * Reform counterpart of refreshDetailListByRefreshDetail: scenes are recounted from backup
     * data, reform counts copied and matching items re-inited with true.
     */
    public static final void refreshDetailListByRefreshDetailReform(long checkPlanId, MsgRefreshCheckDetail msgRefreshCheckDetail, List<CheckDetailPojo> checkDetailPojoList) {
        if (checkPlanId <= 0L) {
            return;
        }

        if (msgRefreshCheckDetail == null) {
            return;
        }

        if (msgRefreshCheckDetail.getSceneList().isEmpty() && msgRefreshCheckDetail.getItemList().isEmpty()) {
            return;
        }

        Map<String, AL_InspectionScenePojo> scenePojoMap = new HashMap<>();
        Map<String, AL_CheckItemPojo> itemPojoMap = new HashMap<>();

        // 场景列表
        for (AL_InspectionScenePojo scenePojo : msgRefreshCheckDetail.getSceneList()) {
            if (scenePojo == null
                    || scenePojo.getCheckPlanId() <= 0
                    || LbStrUtil.isBlank(scenePojo.getSceneType())) {
                continue;
            }
            scenePojoMap.put(scenePojo.getSceneType(), refreshSceneReform(scenePojo));
        }

        // 检验列表
        for (AL_CheckItemPojo itemPojo : msgRefreshCheckDetail.getItemList()) {
            if (itemPojo == null
                    || itemPojo.getItemId() <= 0
                    || itemPojo.getCheckPlanDetailId() <= 0) {
                continue;
            }

            itemPojoMap.put(itemPojo.getItemId() + "", itemPojo);

            if (LbStrUtil.isBlank(itemPojo.getSceneType())) {
                continue;
            }

            String[] sceneTypeArray = itemPojo.getSceneType().split(",");
            if (sceneTypeArray != null
                    && sceneTypeArray.length > 0) {

                // 场景相关处理
                for (String sceneType : sceneTypeArray) {
                    if (LbStrUtil.isBlank(sceneType)) {
                        continue;
                    }

                    AL_InspectionScenePojo tcSceneDbPojo = AL_CheckSceneUtil.getInstance().getCheckScenePojoByPlanIdAndSceneType(checkPlanId + "", sceneType);
                    if (tcSceneDbPojo == null
                            || tcSceneDbPojo.getCheckPlanId() <= 0
                            || LbStrUtil.isBlank(tcSceneDbPojo.getSceneType())) {
                        continue;
                    }

                    scenePojoMap.put(sceneType, refreshSceneReform(tcSceneDbPojo));
                }
            }
        }

        if (checkDetailPojoList == null
                || checkDetailPojoList.isEmpty()) {
            return;
        }

        for (CheckDetailPojo checkDetailPojo : checkDetailPojoList) {
            if (checkDetailPojo == null) {
                continue;
            }

            if (checkDetailPojo.getCheckScenePojo() == null
                    && checkDetailPojo.getCheckItemList().isEmpty()) {
                continue;
            }

            AL_InspectionScenePojo insScenePojo = checkDetailPojo.getCheckScenePojo();
            if (insScenePojo != null) {
                if (scenePojoMap.containsKey(insScenePojo.getSceneType()) && scenePojoMap.get(insScenePojo.getSceneType()) != null) {
                    insScenePojo.setReformOk(scenePojoMap.get(insScenePojo.getSceneType()).getReformOk());
                    insScenePojo.setReformNg(scenePojoMap.get(insScenePojo.getSceneType()).getReformNg());
                }
            }

            for (AL_CheckItemPojo checkItemInfoPojo : checkDetailPojo.getCheckItemList()) {
                if (checkItemInfoPojo == null
                        || checkItemInfoPojo.getCheckPlanDetailId() <= 0) {
                    continue;
                }

                // 仅整改
                if (itemPojoMap.containsKey(checkItemInfoPojo.getItemId() + "") && itemPojoMap.get(checkItemInfoPojo.getItemId() + "") != null) {
                    AL_CheckItemUtil.getInstance().reInitTcItem(checkPlanId + "", checkItemInfoPojo, true);
                }
            }
        }
    }

    /**
     * Sets the detail's risk-kind config from the answer when the field is shown. A "yes" answer
     * changes it only when the grid setting allows, to "0" or to empty depending on the tenant
     * flag; a "not applicable" answer clears it; an NG answer clears it outright, or under the
     * tenant flag clears it only if it still holds "0".
     */
    public static final void refreshRiskKindConfigAuto(AL_CheckItemPojo checkItemPojo, AL_CheckLogDetailPojo checkLogDetailPojo, AL_CheckItemAnswerPojo itemAnswerPojo, boolean enable) {
        if (checkItemPojo == null
                || checkLogDetailPojo == null) {
            return;
        }

        // Risk fields are left alone when disabled or when the item is marked as not part of the
        // device body.
        if (!showSPlRK(enable, checkItemPojo)) {
            return;
        }

        // 选择答案，刷新隐患分类
        if (itemAnswerPojo == null
                || itemAnswerPojo.getItemAnswerId() <= 0) {
            return;
        }

        if (isAnswerResultYes(itemAnswerPojo)) {

            // 根据租户配置来
            if (LaGridUtil.isApSPIRKChangeYes()) {
                if (AL_TenantUtil.isApSPIRkChangeYesRiskKindConfig()) {
                    checkLogDetailPojo.refreshRiskKindConfig("0", true);
                } else {
                    checkLogDetailPojo.refreshRiskKindConfig("", true);
                }
            }

        } else if (isAnswerResultNone(itemAnswerPojo)) {

            // 不涉及
            checkLogDetailPojo.refreshRiskKindConfig("", true);

        } else if (isResultNoQualified(itemAnswerPojo)) {
            if (AL_TenantUtil.isApSPIRkChangeYesRiskKindConfig()) {
                if (LbStrUtil.toValidStr(checkLogDetailPojo.getRiskKindConfig()).equals("0")) {
                    checkLogDetailPojo.refreshRiskKindConfig("", true); // 如果之前为正常项的类型，则切回去
                }
            } else {
                checkLogDetailPojo.refreshRiskKindConfig("", true);
            }
        }
    }

    /**
     * Refreshes severity, probability and risk kind from the answer and the matched config.
     * checkRiskKindConfig comes from dataFindForRiskKindConfig and has says whether any config
     * rows exist.
     */
    public static final void refreshSPIRKAuto(AL_CheckItemPojo checkItemPojo, AL_CheckLogDetailPojo checkLogDetailPojo, AL_CheckItemAnswerPojo itemAnswerPojo, LaCheckRiskKindConfig checkRiskKindConfig, boolean enable, boolean has) {
        if (checkItemPojo == null
                || checkLogDetailPojo == null) {
            return;
        }

        // A config counts only when it has a non-blank value; otherwise blank values or the fixed
        // defaults below are used.
        boolean riskKindConfigValid = checkRiskKindConfig != null && LbStrUtil.isNotBlank(checkRiskKindConfig.getConfigValue());

        if (!showSPlRK(enable, checkItemPojo)) {
            return;
        }

        // 选择答案，刷新级别、概率、隐患类型
        if (itemAnswerPojo == null
                || itemAnswerPojo.getItemAnswerId() <= 0) {
            // A cleared answer resets severity and probability from the config, or to empty, but
            // only when config rows exist; otherwise the fields stay as they were.
            if (has) {
                checkLogDetailPojo.refreshSeverity(riskKindConfigValid ? LbStrUtil.toValidStr(checkRiskKindConfig.getSeverity()) : "", true);
                checkLogDetailPojo.refreshProbabilityLevel(riskKindConfigValid ? LbStrUtil.toValidStr(checkRiskKindConfig.getProbabilityLevel()) : "", true);
                checkLogDetailPojo.refreshRiskKind(true, true);
            }
            return;
        }

        if (isAnswerResultYes(itemAnswerPojo)) {

            // 根据租户配置来
            if (LaGridUtil.isApSPIRKChangeYes()) {
                if (AL_TenantUtil.isApSPIRkChangeYesRiskKindConfig()) {
                    checkLogDetailPojo.refreshSeverity(riskKindConfigValid ? LbStrUtil.toValidStr(checkRiskKindConfig.getSeverity()) : "", true);
                    checkLogDetailPojo.refreshProbabilityLevel(riskKindConfigValid ? LbStrUtil.toValidStr(checkRiskKindConfig.getProbabilityLevel()) : "", true);
                    checkLogDetailPojo.refreshRiskKind("3", true);
                } else {
                    // Without the tenant flag and without a matched config, fixed defaults "3" and
                    // "5" are written instead of blanks.
                    checkLogDetailPojo.refreshSeverity(riskKindConfigValid ? LbStrUtil.toValidStr(checkRiskKindConfig.getSeverity()) : "3", true);
                    checkLogDetailPojo.refreshProbabilityLevel(riskKindConfigValid ? LbStrUtil.toValidStr(checkRiskKindConfig.getProbabilityLevel()) : "5", true);
                    checkLogDetailPojo.refreshRiskKind("3", true);
                }
            }

        } else if (isAnswerResultNone(itemAnswerPojo)) {

            // 不涉及
            checkLogDetailPojo.refreshSeverity("", true);
            checkLogDetailPojo.refreshProbabilityLevel("", true);
            checkLogDetailPojo.refreshRiskKind("", true);

        } else if (isResultNoQualified(itemAnswerPojo) && has) {
            // An NG answer refreshes the fields only when config rows exist; the risk kind then
            // goes through the boolean form of refreshRiskKind.
            checkLogDetailPojo.refreshSeverity(riskKindConfigValid ? LbStrUtil.toValidStr(checkRiskKindConfig.getSeverity()) : "", true);
            checkLogDetailPojo.refreshProbabilityLevel(riskKindConfigValid ? LbStrUtil.toValidStr(checkRiskKindConfig.getProbabilityLevel()) : "", true);
            checkLogDetailPojo.refreshRiskKind(true, true);
        }
    }

    /**
     * Returns the input unchanged when it is null or lacks a plan id or scene type. Otherwise it
     * writes the through and notThrough counts onto the scene, saves it, and optionally adds the
     * current-user counts.
     */
    private static final AL_InspectionScenePojo refreshScene(AL_InspectionScenePojo scenePojo, boolean needCurInfo, String curUserId, boolean isInclude) {
        if (scenePojo == null) {
            return scenePojo;
        }

        if (scenePojo.getCheckPlanId() <= 0) {
            return scenePojo;
        }

        if (LbStrUtil.isBlank(scenePojo.getSceneType())) {
            return scenePojo;
        }

        // The result map is read under the keys through and notThrough, and the counts are stored
        // as longs.
        Map<String, Integer> scenePojoResult = AL_CheckItemUtil.getInstance().getInspectionSceneResult(scenePojo.getCheckPlanId(), scenePojo.getSceneType());
        scenePojo.setOkcheck((long) scenePojoResult.get("through").intValue());
        scenePojo.setNgcheck((long) scenePojoResult.get("notThrough").intValue());

        // The save happens before the current-user counts are filled in.
        AL_CheckSceneUtil.getInstance().update(scenePojo);

        if (needCurInfo) {
            scenePojo = refreshSceneCurInfo(scenePojo, curUserId, isInclude);
        }

        return scenePojo;
    }

    /**
     * Counts the current user's items in the scene and writes them onto the same object it
     * returns. A null list from the lookup leaves the earlier counts as they were.
     */
    public static final AL_InspectionScenePojo refreshSceneCurInfo(AL_InspectionScenePojo scenePojo, String curUserId, boolean isInclude) {
        if (scenePojo == null) {
            return scenePojo;
        }

        if (scenePojo.getCheckPlanId() <= 0) {
            return scenePojo;
        }

        if (LbStrUtil.isBlank(scenePojo.getSceneType())) {
            return scenePojo;
        }

        List<AL_CheckItemPojo> curList = AL_CheckItemUtil.getInstance().getTcItemListCur(scenePojo.getCheckPlanId(), scenePojo.getSceneType(), curUserId, isInclude);
        if (curList == null) {
            return scenePojo;
        }

        // The total counts every entry, so items with a status other than 2 or 3 add to it only:
        // statuses 2, 3 and 0 give a total of 3, with 1 OK and 1 NG.
        int totalCur = curList.size();
        int curOk = 0;
        int curNg = 0;

        for (AL_CheckItemPojo checkItemPojo : curList) {
            if (checkItemPojo == null) {
                continue;
            }

            switch (checkItemPojo.getStatus()) {
                case 2:
                    curOk++;
                    break;
                case 3:
                    curNg++;
                    break;
            }
        }

        scenePojo.setCurTotal(totalCur);
        scenePojo.setCurOk(curOk);
        scenePojo.setCurNg(curNg);

        return scenePojo;
    }

    /**
     * Recounts every usable scene, which also saves it, then copies the counts onto each detail
     * scene with the same plan id and scene type. Scenes without a plan id or type are skipped on
     * both sides.
     */
    public static final void refreshSceneList(List<AL_InspectionScenePojo> detailSceneList, List<CheckDetailPojo> checkDetailPojoList, boolean needCurInfo, String curUserId, boolean isInclude) {
        if (detailSceneList == null
                || detailSceneList.isEmpty()) {
            return;
        }

        for (AL_InspectionScenePojo scenePojo : detailSceneList) {
            if (scenePojo == null) {
                continue;
            }

            if (scenePojo.getCheckPlanId() <= 0) {
                continue;
            }

            if (LbStrUtil.isBlank(scenePojo.getSceneType())) {
                continue;
            }

            // refreshScene updates and returns the same object, so the list entry itself carries
            // the new counts.
            scenePojo = refreshScene(scenePojo, needCurInfo, curUserId, isInclude);

            if (checkDetailPojoList == null
                    || checkDetailPojoList.isEmpty()) {
                continue;
            }

            for (CheckDetailPojo checkDetailPojo : checkDetailPojoList) {
                if (checkDetailPojo == null) {
                    continue;
                }

                AL_InspectionScenePojo insScenePojo = checkDetailPojo.getCheckScenePojo();
                if (insScenePojo == null) {
                    continue;
                }

                if (insScenePojo.getCheckPlanId() <= 0) {
                    continue;
                }

                if (LbStrUtil.isBlank(insScenePojo.getSceneType())) {
                    continue;
                }

                if (insScenePojo.getCheckPlanId() == scenePojo.getCheckPlanId()
                        && insScenePojo.getSceneType().equals(scenePojo.getSceneType())) {
                    insScenePojo.setOkcheck(scenePojo.getOkcheck());
                    insScenePojo.setNgcheck(scenePojo.getNgcheck());
                    insScenePojo.setCurTotal(scenePojo.getCurTotal());
                    insScenePojo.setCurOk(scenePojo.getCurOk());
                    insScenePojo.setCurNg(scenePojo.getCurNg());
                }
            }
        }
    }

    /**
     * Reform counterpart of refreshSceneList, recounting from backup data and copying only reform
     * OK and NG onto matching detail scenes.
     */
    public static final void refreshSceneListReform(List<AL_InspectionScenePojo> detailSceneList, List<CheckDetailPojo> checkDetailPojoList) {
        if (detailSceneList == null
                || detailSceneList.isEmpty()) {
            return;
        }

        for (AL_InspectionScenePojo scenePojo : detailSceneList) {
            if (scenePojo == null) {
                continue;
            }

            if (scenePojo.getCheckPlanId() <= 0) {
                continue;
            }

            if (LbStrUtil.isBlank(scenePojo.getSceneType())) {
                continue;
            }

            scenePojo = refreshSceneReform(scenePojo);

            if (checkDetailPojoList == null
                    || checkDetailPojoList.isEmpty()) {
                continue;
            }

            for (CheckDetailPojo checkDetailPojo : checkDetailPojoList) {
                if (checkDetailPojo == null) {
                    continue;
                }

                AL_InspectionScenePojo insScenePojo = checkDetailPojo.getCheckScenePojo();
                if (insScenePojo == null) {
                    continue;
                }

                if (insScenePojo.getCheckPlanId() <= 0) {
                    continue;
                }

                if (LbStrUtil.isBlank(insScenePojo.getSceneType())) {
                    continue;
                }

                if (insScenePojo.getCheckPlanId() == scenePojo.getCheckPlanId()
                        && insScenePojo.getSceneType().equals(scenePojo.getSceneType())) {
                    insScenePojo.setReformOk(scenePojo.getReformOk());
                    insScenePojo.setReformNg(scenePojo.getReformNg());
                }
            }
        }
    }

    /**
     * Like refreshSceneCurInfo but over the items held in backup data, filling the reform total,
     * OK and NG; unlike refreshScene it saves nothing.
     */
    private static final AL_InspectionScenePojo refreshSceneReform(AL_InspectionScenePojo scenePojo) {
        if (scenePojo == null) {
            return scenePojo;
        }

        if (scenePojo.getCheckPlanId() <= 0) {
            return scenePojo;
        }

        if (LbStrUtil.isBlank(scenePojo.getSceneType())) {
            return scenePojo;
        }

        List<AL_CheckItemPojo> curList = AL_CheckItemUtil.getInstance().getTcItemListByBackUp(scenePojo.getCheckPlanId(), scenePojo.getSceneType());
        if (curList == null) {
            return scenePojo;
        }

        int totalCur = curList.size();
        int curOk = 0;
        int curNg = 0;

        for (AL_CheckItemPojo checkItemPojo : curList) {
            if (checkItemPojo == null) {
                continue;
            }

            switch (checkItemPojo.getStatus()) {
                case 2:
                    curOk++;
                    break;
                case 3:
                    curNg++;
                    break;
            }
        }

        scenePojo.setReformTotal(totalCur);
        scenePojo.setReformOk(curOk);
        scenePojo.setReformNg(curNg);

        return scenePojo;
    }

    public static final boolean showCheckLayer(AL_CheckItemPojo checkItemPojo) {
        if (checkItemPojo == null) {
            return false;
        }

        // Needs both the needCheck flag set to 1 and at least one check layer.
        return checkItemPojo.getNeedCheck() == 1 && checkItemPojo.getCheckLayerCount() > 0;
    }

    public static final boolean showCheckNoLayer(AL_CheckItemPojo checkItemPojo) {
        if (checkItemPojo == null) {
            return false;
        }

        return checkItemPojo.getNeedNoCheck() == 1 && checkItemPojo.getNoCheckLayerCount() > 0;
    }

    public static final boolean showExtraInput(AL_CheckItemPojo checkItemPojo) {
        if (checkItemPojo == null) {
            return false;
        }

        // Shown only when isNon is 1 and nonCount parses to more than 0, with 0 used when it
        // cannot be read; the same nonCount drives the slots built by getNonCount.
        return checkItemPojo.getIsNon() == 1 && LbStrUtil.getIntFromStr(checkItemPojo.getNonCount(), 0) > 0;
    }

    /**
     * Gate used by both risk refresh methods: disabled means hidden; a null item or an unset
     * device-body flag means shown; otherwise any non-zero flag shows it.
     */
    public static final boolean showSPlRK(boolean enable, AL_CheckItemPojo checkItemPojo) {
        if (!enable) {
            return false;
        }

        if (checkItemPojo != null
                && checkItemPojo.getIsDeviceBody() != null) {
            return checkItemPojo.getIsDeviceBody() != 0;
        } else {
            return true;
        }
    }

    /**
     * Per-instance task, template and device ids held on the singleton, so every caller of
     * getInstance shares them; each starts as an empty string.
     */
    private String checkTaskId = "";

    private String checkTempId = ""; // 检验模板id

    private String deviceId = "";

    /**
     * Private so instances come only from getInstance.
     */
    private CheckTaskUtil() {
        super(); // 防止构造
    }

    public String getCheckTaskId() {
        return checkTaskId;
    }

    public String getCheckTempId() {
        return checkTempId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setCheckTaskId(String checkTaskId) {
        this.checkTaskId = checkTaskId;
    }

    public void setCheckTempId(String checkTempId) {
        this.checkTempId = checkTempId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Scene variant: with re-init it first recounts the current user's items onto the given scene,
     * which mutates the caller's object, then reads the scene's own edit state.
     */
    public static final boolean isCurCheckByEdit(AL_InspectionScenePojo scenePojo, boolean isCheckLogEdit, boolean needReInit, String curUserId, boolean isInclude) {
        if (!needReInit) {
            return isCheckLogEdit;
        }
        // 刷新检测总数
        scenePojo = refreshSceneCurInfo(scenePojo, curUserId, isInclude);

        return isCheckLogEdit && scenePojo != null && scenePojo.isCurEdit();
    }

    /**
     * Item variant of isCurSpecialShow, judged by the item's own edit rule for this user.
     */
    public static final boolean isCurSpecialShow(AL_CheckItemPojo checkItemPojo, boolean isCheckLogEdit, boolean needReInit, String curUserId, boolean isInclude) {
        if (!needReInit) {
            return false;
        }
        if (!isCheckLogEdit) {
            return true;
        }
        return checkItemPojo != null && !checkItemPojo.isCurEdit(curUserId, isInclude);
    }

    public static final boolean isShowHiddenDangerLevel(boolean needReInit, boolean useDeviceInfo, AL_CheckItemPojo checkItemPojo) {
        if (checkItemPojo == null) {
            return false;
        }

        // Requires re-init, device info in use and an item check type of 1 all at once.
        return needReInit && useDeviceInfo && checkItemPojo.getCheckType() == 1L;
    }

    /**
     * Item variant of isCurCheckByEdit with the same rule as the detail version.
     */
    public static final boolean isCurCheckByEdit(AL_CheckItemPojo checkItemPojo, boolean isCheckLogEdit, boolean needReInit, String curUserId, boolean isInclude) {
        if (!needReInit) {
            return isCheckLogEdit;
        }
        return isCheckLogEdit && checkItemPojo != null && checkItemPojo.isCurEdit(curUserId, isInclude);
    }

    /**
     * Fixed 、-separated list of the device fields offered for copying.
     */
    public static final String getDeviceCopyInfoStr() {
        return "制造单位、设备使用地址、应急救援电话、安全管理人员、安全管理员电话、维保单位、维保联系人、维保联系电话";
    }

}
