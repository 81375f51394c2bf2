/*
 * Small validity checks on error-bill pojos and their config pojos, each reducing a pojo to a
 * boolean.
 */
package com.project.bmp_a_top.util;

import com.project.zz_applibrary.pojo.AL_OpexConfigPojo;
import com.project.zz_applibrary.pojo.AL_OpexPojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

public class TopOpexUtil {

    // 报错单实体是否有效
    public static final boolean isOpexInfoValid(AL_OpexPojo opexInfo){
        // Returns true only for a non-null pojo whose id is present and above zero; a null pojo, a
        // null id, 0 or a negative id all give false.
        if (opexInfo != null && opexInfo.getErrorBillId() != null && opexInfo.getErrorBillId() > 0) {
            return true;
        }else {
            return false;
        }
    }

    public static final boolean isOpexConfigToolNum(AL_OpexConfigPojo opexConfigInfo) {
            // The match is a substring test, so any config type that contains the marker text
            // counts, not only an exact match.
            if (opexConfigInfo != null && BL_StringUtil.isValidString(opexConfigInfo.getConfigType()) && opexConfigInfo.getConfigType().contains("修改工具箱")) {
                    return true;
            }else {
                return false;
            }
    }

    // 是否是修改工具箱
    public static final boolean isResultChooseDataRefresh(AL_OpexConfigPojo opexConfigInfo) {
            // Delegates entirely to isOpexConfigToolNum, so the two methods always agree.
            if (TopOpexUtil.isOpexConfigToolNum(opexConfigInfo)) {
                    return true;
            }else {
                return false;
            }
    }

    // 报错单设置实体是否有效
    public static final boolean isOpexConfigInfoValid(AL_OpexConfigPojo opexConfig) {
            // Uses the same rule as isOpexInfoValid, applied to the config id: a null pojo, a null
            // id or an id of 0 or less gives false.
            if (opexConfig != null && opexConfig.getErrorApplyConfigId() != null && opexConfig.getErrorApplyConfigId() > 0) {
                    return true;
            }else {
                    return false;
            }
    }

}
