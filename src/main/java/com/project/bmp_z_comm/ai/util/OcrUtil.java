/*
 * Static helpers over lists of OcrTxtPojo entries, each carrying recognised text, a field-match
 * list and an optional bound object. An entry counts as usable only when its field-match list is
 * non-empty, and the filter and validity checks select such entries. The refresh methods push each
 * entry's match list into its bound object through LaBeanUtil.putFieldMatchResultToPojo. The Sql
 * variants also save that object through AL_DeviceUtil or AL_CheckLogUtil when the call reports a
 * change. The list refreshers loop over the single-entry ones and OR their results.
 */
package com.project.bmp_z_comm.ai.util;

import com.project.bmp_z_comm.ai.pojo.OcrTxtPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.base.LaDeviceBase;
import com.project.zz_applibrary.db.util.AL_CheckLogUtil;
import com.project.zz_applibrary.db.util.AL_DeviceUtil;
import com.project.zz_applibrary.util.LaBeanUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * OCR识别工具类
 */
public class OcrUtil {

    /**
     * 筛选出指定的具有完整OCR识别信息的条目
     */
    public static final List<OcrTxtPojo> filterValidOcrTxtList(List<OcrTxtPojo> ocrTxtList) {
        // A new list is returned in every case, empty for a null or empty input, so callers can
        // iterate without a null check; the input list itself is not modified.
        List<OcrTxtPojo> validList = new ArrayList<>();
        if (ocrTxtList != null && !ocrTxtList.isEmpty()) {
            for (OcrTxtPojo ocrTxt : ocrTxtList) {
                // Null entries and entries whose match list is null or empty are dropped, and the
                // kept entries stay in their input order.
                if (ocrTxt != null &&
                        ocrTxt.getFieldMatchList() != null && !ocrTxt.getFieldMatchList().isEmpty()) {
                    validList.add(ocrTxt);
                }
            }
        }
        return validList;
    }

    /**
     * 取出识别的所有内容
     */
    public static final String getKeyStr(List<OcrTxtPojo> ocrTxtList) {
        // A null or empty input yields empty text without calling mergeStr.
        if (ocrTxtList != null && !ocrTxtList.isEmpty()) {
            List<String> keyStrList = new ArrayList<>();
            for (OcrTxtPojo ocrTxt : ocrTxtList) {
                if (ocrTxt == null) {
                    continue;
                }
                String keyStr = ocrTxt.getKeyStr();
                // Null entries and blank texts never reach the merge; for entries with texts A,
                // blank and B, only A and B are passed to mergeStr.
                if (LbStrUtil.isBlank(keyStr)) {
                    continue;
                }
                keyStrList.add(keyStr);
            }
            return LbStrUtil.mergeStr(keyStrList);
        }
        return "";
    }

    /**
     * 是否有有效的匹配结果
     */
    public static final boolean isMatchInfoValid(List<OcrTxtPojo> ocrTxtList) {
        if (ocrTxtList != null && !ocrTxtList.isEmpty()) {
            for (OcrTxtPojo ocrTxt : ocrTxtList) {
                // Returns true at the first entry with a non-empty match list, so later entries
                // are not inspected; false when no entry qualifies or the input is null or empty.
                if (ocrTxt != null && !ocrTxt.getFieldMatchList().isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 刷新所有OCR识别后的最新结果值到对象中
     */
    public static final boolean refreshOcrTxtResultToList(List<OcrTxtPojo> ocrTxtList) {
        boolean hasChanged = false;
        if (ocrTxtList != null && !ocrTxtList.isEmpty()) {
            for (OcrTxtPojo ocrTxt : ocrTxtList) {
                // The refresh runs for every entry, even after an earlier one reported a change,
                // because its result is only ORed into hasChanged afterwards.
                boolean isChanged = refreshOcrTxtResultToPojo(ocrTxt);
                if (isChanged) {
                    hasChanged = true;
                }
            }
        }
        return hasChanged;
    }

    /**
     * 刷新所有OCR识别后的最新结果值到数据表中
     */
    public static final boolean refreshOcrTxtResultToListAndSql(List<OcrTxtPojo> ocrTxtList) {
        boolean hasChanged = false;
        if (ocrTxtList != null && !ocrTxtList.isEmpty()) {
            for (OcrTxtPojo ocrTxt : ocrTxtList) {
                // Same loop as refreshOcrTxtResultToList, but each changed entry is also saved, so
                // true means at least one save was issued.
                boolean isChanged = refreshOcrTxtResultToPojoAndSql(ocrTxt);
                if (isChanged) {
                    hasChanged = true;
                }
            }
        }
        return hasChanged;
    }

    /**
     * 刷新OCR识别后的最新结果值到对象中
     */
    public static final boolean refreshOcrTxtResultToPojo(OcrTxtPojo ocrTxt) {
        boolean hasChanged = false;
        // Without a bound object, or with a null or empty match list, nothing is written and false
        // is returned.
        if (ocrTxt != null && ocrTxt.getBindPojo() != null &&
                ocrTxt.getFieldMatchList() != null && !ocrTxt.getFieldMatchList().isEmpty()) {
            // Only bound objects of type LaDeviceBase or AL_CheckLogPojo are handled; any other
            // type leaves the object untouched and returns false.
            if (ocrTxt.getBindPojo() instanceof LaDeviceBase) {
                hasChanged = LaBeanUtil.putFieldMatchResultToPojo((LaDeviceBase) ocrTxt.getBindPojo(), ocrTxt.getFieldMatchList());
            } else if (ocrTxt.getBindPojo() instanceof AL_CheckLogPojo) {
                hasChanged = LaBeanUtil.putFieldMatchResultToPojo((AL_CheckLogPojo) ocrTxt.getBindPojo(), ocrTxt.getFieldMatchList());
            }
        }
        return hasChanged;
    }

    /**
     * 刷新OCR识别后的最新结果值到数据表中
     */
    public static final boolean refreshOcrTxtResultToPojoAndSql(OcrTxtPojo ocrTxt) {
        boolean hasChanged = false;
        if (ocrTxt != null && ocrTxt.getBindPojo() != null &&
                ocrTxt.getFieldMatchList() != null && !ocrTxt.getFieldMatchList().isEmpty()) {
            // The device branch tests AL_DeviceBasePojo, the type that saveDevicePojo is called
            // with.
            if (ocrTxt.getBindPojo() instanceof AL_DeviceBasePojo) {
                AL_DeviceBasePojo devicePojo = (AL_DeviceBasePojo) ocrTxt.getBindPojo();
                hasChanged = LaBeanUtil.putFieldMatchResultToPojo(devicePojo, ocrTxt.getFieldMatchList());
                //如果对象有数据变化，则更新对应的数据表对象
                if (hasChanged) {
                    // The save runs only when putFieldMatchResultToPojo reports a change, so an
                    // unchanged object causes no write.
                    AL_DeviceUtil.getInstance().saveDevicePojo(devicePojo, false);
                }
            } else if (ocrTxt.getBindPojo() instanceof AL_CheckLogPojo) {
                AL_CheckLogPojo checkLogPojo = (AL_CheckLogPojo) ocrTxt.getBindPojo();
                hasChanged = LaBeanUtil.putFieldMatchResultToPojo(checkLogPojo, ocrTxt.getFieldMatchList());
                //如果对象有数据变化，则更新对应的数据表对象
                if (hasChanged) {
                    AL_CheckLogUtil.getInstance().saveCheckLogPojo(checkLogPojo, false);
                }
            }
        }
        return hasChanged;
    }

}
