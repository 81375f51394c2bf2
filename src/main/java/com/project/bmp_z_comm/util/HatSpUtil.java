/*
 * Keeps the state of one helmet video recording in shared preferences under three keys: the check
 * log id, a uuid and a start time. Each save passes its value through toValidString before storing
 * it, and clearing writes empty strings to all three keys. A recording counts as active when the
 * stored check log id parses to a number above zero.
 */
package com.project.bmp_z_comm.util;

import com.project.zz_applibrary.common.util.AL_SpUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

/**
 * @Title: 头盔录像设置工具类
 */
public class HatSpUtil {

    //获取当前正在录制的任务的业务id
    public static String getCurrentRecordCheckLogId(){
        return AL_SpUtil.getString("video_checklog_id");
    }
    //传入正在录制的任务的业务id
    public static void saveCurrentRecordCheckLogId(final String fCheckLogId){
        AL_SpUtil.putString("video_checklog_id", BL_StringUtil.toValidString(fCheckLogId));
    }

    //获取当前正在录制的任务对应的uuid
    public static String getCurrentRecordUuid(){
        return AL_SpUtil.getString("video_uuid");
    }
    //传入正在录制的任务对应的uuid
    public static void saveCurrentRecordUuid(final String fRecordUuid){
        AL_SpUtil.putString("video_uuid", BL_StringUtil.toValidString(fRecordUuid));
    }

    //获取当前正在录制的任务对应的开始时间
    public static String getCurrentRecordStartTime(){
        return AL_SpUtil.getString("video_start_time");
    }
    //传入正在录制的任务对应的开始时间
    public static void saveCurrentRecordStartTime(final String fStartTime){
        AL_SpUtil.putString("video_start_time", BL_StringUtil.toValidString(fStartTime));
    }

    //清除录制的任务对应的信息
    public static void clearHatRecordInfo(){
        AL_SpUtil.putString("video_checklog_id", "");
        AL_SpUtil.putString("video_uuid", "");
        AL_SpUtil.putString("video_start_time", "");
    }

    //当前是否正在录制视频
    public static boolean isHatRecording(){
        String fCheckLogId = getCurrentRecordCheckLogId();
        return (BL_StringUtil.getLongFromString(fCheckLogId) > 0);
    }

    //当前传入的任务 是否正在进行录制
    public static boolean isCurTaskRecording(final String fCheckLogId){
        long fCheckLogIdNum = BL_StringUtil.getLongFromString(fCheckLogId);
        // An id whose parsed value is zero or less is never reported as recording.
        if(fCheckLogIdNum <= 0){
            return false;
        }
        String fRecordingCheckLogId = getCurrentRecordCheckLogId();
        if(!BL_StringUtil.isValidString(fRecordingCheckLogId)){
            return false;
        }

        // The match is on the exact stored text, not the parsed number, so "12" matches only "12"
        // and not "012".
        return fRecordingCheckLogId.equals(fCheckLogId);
    }
}
