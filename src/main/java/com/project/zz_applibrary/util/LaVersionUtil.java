/*
 * Compares dotted version strings by their first three numeric parts only; any further parts are
 * ignored.
 */
package com.project.zz_applibrary.util;

import com.project.zz_baselibrary.common.util.BL_StringUtil;

/**
 * @Package: com.project.zz_applibrary.util
 * @Description: 版本号处理工具类
 */
public class LaVersionUtil {

    /**
     * 根据基础版本号，判断目标版本号是否更旧
     *
     * @param targetVersion 目标版本号
     * @param baseVersion 基础版本号
     */
    public static final boolean isVersionOld(String targetVersion, String baseVersion) {
        String[] baseArray = BL_StringUtil.toValidString(baseVersion).split("\\.");
        String[] targetArray = BL_StringUtil.toValidString(targetVersion).split("\\.");
        // A missing or unparsable base part makes the answer false. A missing target part counts
        // as -1 and so is older: "1.2" against "1.2.0" gives true, while "1.10.0" against "1.9.5"
        // gives false since 10 > 9.
        for(int i=0;i<3;i++) {
            int baseNum = -1;
            if(baseArray != null && baseArray.length > i) {
                baseNum = BL_StringUtil.getIntFromString(baseArray[i], -1);
            }
            if(baseNum < 0) {
                return false;
            }
            int targetNum = -1;
            if(targetArray != null && targetArray.length > i) {
                targetNum = BL_StringUtil.getIntFromString(targetArray[i], -1);
            }
            if(targetNum == baseNum) {
                continue;
            }
            return targetNum < baseNum;
        }
        return false;
    }
}
