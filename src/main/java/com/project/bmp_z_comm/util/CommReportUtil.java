/*
 * Static helpers over a selection of check reports. They join per-report ids into comma-separated
 * strings and test whether all reports share a status, correction status, check type, file
 * business type or device category. They also decide whether a batch may be uploaded or renumbered
 * on undo. getFileBusTypeFromChooseMode turns some RCO_ operation labels into file business type
 * codes, and getFileBusIdsFromReport uses such a code to choose which id list to send. Null
 * entries are skipped, and a null or empty collection gives an empty string, false or an empty
 * list instead of an error.
 */
package com.project.bmp_z_comm.util;

import com.project.zz_applibrary.pojo.AL_CheckReportCorrectPojo;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_FilterListPojo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CommReportUtil {


    //报告的操作分支
    public static final String RCO_NONE                                             = "";
    /**
     * getFileBusTypeFromChooseMode matches these labels by exact string equality, so renaming one
     * changes its mapping; RCO_NONE, RCO_UNDO, RCO_CHOOSE_SURE, RCO_REFRESH_CERT and
     * RCO_DETECT_UPLOAD have no mapping there and give an empty type.
     */
    public static final String RCO_UNDO                                             = "撤回";
    public static final String RCO_CHOOSE_SURE                                      = "选择确认";
    public static final String RCO_REFRESH_RECORD                                   = "刷新记录";
    public static final String RCO_REFRESH_REPORT                                   = "刷新报告";
    public static final String RCO_REFRESH_NOTICE                                   = "刷新告知书";
    public static final String RCO_REFRESH_CERT                                     = "刷新标志";
    public static final String RCO_REFRESH_BWL                                      = "刷新备忘录";
    public static final String RCO_DETECT_UPLOAD                                    = "上传报告到监管";

    //无法上传到监管平台的报告状态
    private static final String[] CANNOT_DETECT_UPLOAD                               = new String[]{"0", "1", "2", "3", "6"};

    //批量处理时，支持变更得报告状态
    private static final String[] CAN_UNDO_CHANGE_REPORT_NO                          = new String[]{"4", "5", "7"};

    //设备类别为空
    public static final int DEVICE_SPECIES_NULL                                     = 20100;

    //设备类别不一致
    public static final int DEVICE_SPECIES_DIFFERENT                                = 20101;

    /**
     * 报告集中的报告是否都能上传到监管平台
     */
    public static final boolean isReportCanDetectUpload(Collection<AL_CheckReportListPojo> data){
        // An empty selection counts as not uploadable, so the batch needs at least one report.
        if(data == null || data.isEmpty()){
            return false;
        }
        for(AL_CheckReportListPojo report : data){
            if(report == null){
                continue;
            }
            // A blank status blocks the whole batch, as does any status in CANNOT_DETECT_UPLOAD.
            // Example: statuses 4, 5 and 7 pass, but a selection of 4 then 2 returns false at the
            // second report.
            if(LbStrUtil.isBlank(report.getReportStatus())){
                return false;
            }
            if(LbStrUtil.isInArray(report.getReportStatus() , CANNOT_DETECT_UPLOAD)){
                return false;
            }
        }
        return true;
    }

    /**
     * 报告集中的报告撤回时是否都能变更报告编号
     */
    public static final boolean isReportUndoCanChangeReportNo(Collection<AL_CheckReportListPojo> data){
        if(data == null || data.isEmpty()){
            return false;
        }
        for(AL_CheckReportListPojo report : data){
            if(report == null){
                continue;
            }
            // Every non-null report must have a status in CAN_UNDO_CHANGE_REPORT_NO (4, 5 or 7);
            // one status outside it makes the whole batch ineligible.
            if(!LbStrUtil.isInArray(report.getReportStatus() , CAN_UNDO_CHANGE_REPORT_NO)){
                return false;
            }
        }
        return true;
    }

    /**
     * 获取报告集中的报告Id集
     */
    public static final String getReportIdsFromReport(Collection<AL_CheckReportListPojo> report){
        if(report == null || report.isEmpty()){
            return "";
        }
        StringBuilder result = new StringBuilder();
        for(AL_CheckReportListPojo pojo : report){
            if(pojo == null){
                continue;
            }
            // A comma is written only when the builder already holds text. Example: ids a, b, c
            // become "a,b,c". Leading blank ids therefore add nothing, while a blank id after a
            // value leaves an empty slot, as in "a,,b".
            if(LbStrUtil.isNotBlank(result.toString())){
                result.append(",");
            }
            result.append(LbStrUtil.toValidStr(pojo.getReportId()));
        }
        return result.toString();
    }

    /**
     * 获取报告集中的报告编码集
     */
    public static final String getReportNosFromReport(Collection<AL_CheckReportListPojo> report){
        if(report == null || report.isEmpty()){
            return "";
        }
        StringBuilder result = new StringBuilder();
        for(AL_CheckReportListPojo pojo : report){
            if(pojo == null){
                continue;
            }
            // Uses the same joining rule as getReportIdsFromReport, applied to report numbers.
            if(LbStrUtil.isNotBlank(result.toString())){
                result.append(",");
            }
            result.append(LbStrUtil.toValidStr(pojo.getReportNo()));
        }
        return result.toString();
    }

    /**
     * 获取报告集中报告情求Id
     */
    public static final String getCheckPlanIdsFromReport(Collection<AL_CheckReportListPojo> report){
        if(report == null || report.isEmpty()){
            return "";
        }
        StringBuilder result = new StringBuilder();
        for(AL_CheckReportListPojo pojo : report){
            if(pojo == null){
                continue;
            }
            // Uses the same joining rule as getReportIdsFromReport, applied to check plan ids.
            if(LbStrUtil.isNotBlank(result.toString())){
                result.append(",");
            }
            result.append(LbStrUtil.toValidStr(pojo.getCheckPlanId()));
        }
        return result.toString();
    }

    /**
     * 获取报告集中施检ID
     */
    public static final String getCheckLogIdsFromReport(Collection<AL_CheckReportListPojo> report){
        if(report == null || report.isEmpty()){
            return "";
        }
        StringBuilder result = new StringBuilder();
        for(AL_CheckReportListPojo pojo : report){
            if(pojo == null){
                continue;
            }
            // Uses the same joining rule as getReportIdsFromReport, applied to check log ids.
            if(LbStrUtil.isNotBlank(result.toString())){
                result.append(",");
            }
            result.append(LbStrUtil.toValidStr(pojo.getCheckLogId()));
        }
        return result.toString();
    }

    /**
     * 从文件业务类型获取文件业务Ids
     * @param fileType          文件业务类型
     * @param report            报告集合
     */
    public static final String getFileBusIdsFromReport(String fileType , Collection<AL_CheckReportListPojo> report){
        if(LbStrUtil.isBlank(fileType) || report == null || report.isEmpty()){
            return "";
        }
        String result = "";
        // Types 2, 9, 32 and 43 are keyed by check log id, and every other type, 3 included, by
        // report id. Example: RCO_REFRESH_NOTICE maps to 9, so those reports send their check log
        // ids.
        if(fileType.equals("2") || fileType.equals("9") || fileType.equals("32") || fileType.equals("43")){
            result = CommReportUtil.getCheckLogIdsFromReport(report);
        }else if(fileType.equals("3")){
            result = CommReportUtil.getReportIdsFromReport(report);
        }else{
            result = CommReportUtil.getReportIdsFromReport(report);
        }
        return result;
    }

    /**
     * 从对话框选择分支中获取得到检验报告文件业务类型
     * @param chooseMode   选择框分支
     */
    public static final String getFileBusTypeFromChooseMode(String chooseMode){
        // A label with no mapping returns an empty string, and getFileBusIdsFromReport answers an
        // empty type with an empty id string.
        String result = "";
        if(LbStrUtil.toValidStr(chooseMode).equals(RCO_REFRESH_RECORD)){
            result = "2";
        }else if(LbStrUtil.toValidStr(chooseMode).equals(RCO_REFRESH_REPORT)){
            result = "3";
        }else if(LbStrUtil.toValidStr(chooseMode).equals(RCO_REFRESH_NOTICE)){
            result = "9";
        }else if(LbStrUtil.toValidStr(chooseMode).equals(RCO_REFRESH_BWL)){
            result = "43";
        }
        return result;
    }

    /**
     * 从报告集中获取得到具有相同状态的报告
     */
    public static final String getSameReportStatus(Collection<AL_CheckReportListPojo> report){
        if(report == null || report.isEmpty()){
            return "";
        }
        String result = "";
        for(AL_CheckReportListPojo pojo : report){
            if(pojo == null){
                continue;
            }
            // Blank statuses are ignored, not counted as a difference, and the first non-blank
            // status becomes the reference. Example: 3, blank, 3 gives "3", while 3, 4 gives "".
            if(LbStrUtil.isBlank(pojo.getReportStatus())){
                continue;
            }
            if(LbStrUtil.isBlank(result)){
                result = pojo.getReportStatus();
                continue;
            }
            if(!result.equals(pojo.getReportStatus())){
                return "";
            }
        }
        return result;
    }

    /**
     * 报告集中的报告状态是否相同
     */
    public static final boolean isReportStatusSame(Collection<AL_CheckReportListPojo> report){
        // An empty result covers both mixed statuses and a selection with no non-blank status, so
        // both count as not the same.
        String status = getSameReportStatus(report);
        return LbStrUtil.isNotBlank(status);
    }

    /**
     * 从撤回得报告集中，获取得到其Id
     */
    public static final String getCorrectIdsFromReport(Collection<AL_CheckReportListPojo> report){
        // Joins the list from getCorrectIdListFromReport with LbStrUtil.mergeStr.
        return LbStrUtil.mergeStr(getCorrectIdListFromReport(report));
    }

    /**
     * Returns a new list, empty for null or empty input; reports without a correction record or
     * with a blank correction id add nothing, and duplicates are kept in report order.
     */
    public static final Collection<String> getCorrectIdListFromReport(Collection<AL_CheckReportListPojo> report){
        Collection<String> correctIdList = new ArrayList<>();
        if(report == null || report.isEmpty()){
            return correctIdList;
        }
        for(AL_CheckReportListPojo data : report){
            if(data == null || data.getReportCorrectVO() == null){
                continue;
            }
            AL_CheckReportCorrectPojo correctPojo = data.getReportCorrectVO();
            if(LbStrUtil.isBlank(correctPojo.getCorrectId())){
                continue;
            }
            correctIdList.add(correctPojo.getCorrectId());
        }
        return correctIdList;
    }

    /**
     * 从报告集中获取得到同一的撤回状态
     */
    public static final String getSameCorrectStatus(Collection<AL_CheckReportListPojo> report){
        if(report == null || report.isEmpty()){
            return "";
        }
        String result = "";
        for(AL_CheckReportListPojo pojo : report){
            // Applies the same rule as getSameReportStatus to the correction record's status;
            // reports with no correction record are skipped entirely.
            if(pojo == null || pojo.getReportCorrectVO() == null){
                continue;
            }
            AL_CheckReportCorrectPojo correctPojo = pojo.getReportCorrectVO();
            if(LbStrUtil.isBlank(correctPojo.getCorrectStatus())){
                continue;
            }
            if(LbStrUtil.isBlank(result)){
                result = correctPojo.getCorrectStatus();
                continue;
            }
            if(!result.equals(correctPojo.getCorrectStatus())){
                return "";
            }
        }
        return result;
    }

    /**
     * 是否状态相同的撤回
     */
    public static final boolean isCorrectStatusSame(Collection<AL_CheckReportListPojo> report){
        String status = getSameCorrectStatus(report);
        return LbStrUtil.isNotBlank(status);
    }

    /**
     * 报告集中是否都来自于监管平台
     */
    public static final boolean isSyncFromSupervisoryPlatformFromReport(Collection<AL_CheckReportListPojo> data){
        // An empty selection gives false; otherwise every non-null report must be flagged as
        // synced from the supervisory platform.
        if(data == null || data.isEmpty()){
            return false;
        }
        for(AL_CheckReportListPojo pojo : data){
            if(pojo == null){
                continue;
            }
            if(!pojo.isSyncFromSupervisoryPlatform()){
                return false;
            }
        }
        return true;
    }

    /**
     * 从报告集中获取要具备相同设备类别支持所有的设备类别
     */
    public static final int getDeviceSpecies(List<AL_CheckReportListPojo> report){
        if(report == null){
            return DEVICE_SPECIES_NULL;
        }
        if(report.isEmpty()){
            return DEVICE_SPECIES_NULL;
        }
        // DEVICE_SPECIES_NULL also marks that no category has been seen yet. The first positive
        // category becomes the reference, and any later different positive category returns
        // DEVICE_SPECIES_DIFFERENT at once. Example: 0, 3, 3 gives 3; 3, 5 gives 20101; all
        // non-positive gives 20100.
        int deviceSpecies = DEVICE_SPECIES_NULL;
        int daltaSpecies = 0;
        AL_CheckReportListPojo curPojo = null;
        for(int i = 0 ; i < report.size() ; i++){
            curPojo = report.get(i);
            if(curPojo == null){
                continue;
            }
            // A category that parses to zero or less is skipped, so it neither sets nor breaks the
            // shared category.
            if(LbStrUtil.getIntFromStr(curPojo.getDeviceSpecies()) <= 0){
                continue;
            }
            daltaSpecies = LbStrUtil.getIntFromStr(curPojo.getDeviceSpecies());
            if(deviceSpecies == DEVICE_SPECIES_NULL){
                deviceSpecies = daltaSpecies;
                continue;
            }
            if(deviceSpecies != daltaSpecies){
                return DEVICE_SPECIES_DIFFERENT;
            }
        }
        return deviceSpecies;
    }

    /**
     * 从报告集中获取得到统一的Gyb文件业务类型
     */
    public static final String getGybFileBusType(Collection<AL_CheckReportListPojo> report){
        if(report==null || report.isEmpty()){
            return "";
        }
        String result = "";
        for(AL_CheckReportListPojo data : report){
            if(data == null){
                continue;
            }
            if(LbStrUtil.isBlank(data.getCheckType())){
                continue;
            }
            // Each check type is mapped through CommGybUtil.getGybBusTypeByCt and unmapped types
            // are skipped. The first mapped value is the reference, and any different value makes
            // the result empty.
            String fileBusType = CommGybUtil.getGybBusTypeByCt(data.getCheckType());
            if(LbStrUtil.isBlank(fileBusType)){
                continue;
            }
            if(LbStrUtil.isBlank(result)){
                result = fileBusType;
                continue;
            }
            if(!result.equals(fileBusType)){
                return "";
            }
        }
        return result;
    }

    /**
     * 从检验报告集中获取得到检验业务类型
     */
    public static final String getCheckTypeFromReport(Collection<AL_CheckReportListPojo> report){
        if(report==null || report.isEmpty()){
            return "";
        }
        String result = "";
        for(AL_CheckReportListPojo data : report){
            if(data == null){
                continue;
            }
            if(LbStrUtil.isBlank(data.getCheckType())){
                continue;
            }
            // Returns the check type shared by all reports that have a non-blank type, or empty as
            // soon as two of them differ.
            if(LbStrUtil.isBlank(result)){
                result = data.getCheckType();
                continue;
            }
            if(!result.equals(data.getCheckType())){
                return "";
            }
        }
        return result;
    }

    /**
     * 获取报告状态可撤回到的状态列表
     */
    public static final List<BL_FilterListPojo> getUndoReportStatusList(String CheckReportData){
        List<BL_FilterListPojo> result = new ArrayList<>();
        // A blank status gives an empty list.
        if(LbStrUtil.isBlank(CheckReportData)){
            return result;
        }
        // The options grow with the status. Example: status 3 offers 1 and 2, and status 4, 5 or 7
        // offers 1, 2 and 3. Statuses 0 and 1, and any code not listed, give an empty list.
        if(CheckReportData.equals("0")
                || CheckReportData.equals("1")){
            //此类状态无可撤回的状态
        }else if(CheckReportData.equals("2") || CheckReportData.equals("6")){
            //支持撤回到：编制中
            result.add(new BL_FilterListPojo("1" , "编制中" , false));
        }else if(CheckReportData.equals("3")){
            //支持撤回到：编制中、审核中
            result.add(new BL_FilterListPojo("1" , "编制中" , false));
            result.add(new BL_FilterListPojo("2" , "审核中" , false));
        }else if(CheckReportData.equals("4")
                || CheckReportData.equals("5")
                || CheckReportData.equals("7")){
            //支持撤回到：编制中、审核中、批准中
            result.add(new BL_FilterListPojo("1" , "编制中" , false));
            result.add(new BL_FilterListPojo("2" , "审核中" , false));
            result.add(new BL_FilterListPojo("3" , "批准中" , false));
        }
        return result;
    }



}
