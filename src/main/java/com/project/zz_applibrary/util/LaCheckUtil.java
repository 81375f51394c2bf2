/*
 * Classifies a type id string by comparing it with fixed id values. isAp also needs the tenant
 * flag from AL_TenantUtil, while the other four are plain string checks that return false for
 * blank ids.
 */
package com.project.zz_applibrary.util;

import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

public class LaCheckUtil {

    public static final boolean isAp(String atpId){
        // 两项均会求值
        boolean isApType = LbStrUtil.toValidStr(atpId).equals("2264");
        boolean apSure = AL_TenantUtil.getInstance().isApSure();
        return isApType && apSure;
    }

    public static final boolean isJy(String atpId){
        if(LbStrUtil.isBlank(atpId)){
            return false;
        }
        // Matches ids 1, 7, 2253, 2257 and 2262; the last three are exactly the ids isJy2023
        // accepts.
        return atpId.equals("1")
                || atpId.equals("7")
                || atpId.equals("2253")
                || atpId.equals("2257")
                || atpId.equals("2262");
    }

    public static final boolean isJy2023(String atpId){
        if(LbStrUtil.isBlank(atpId)){
            return false;
        }
        return atpId.equals("2253")
                || atpId.equals("2257")
                || atpId.equals("2262");
    }

    public static final boolean isJc(String atpId){
        if(LbStrUtil.isBlank(atpId)){
            return false;
        }
        return atpId.equals("6");
    }

    public static final boolean isJcSelf(String atpId){
        if(LbStrUtil.isBlank(atpId)){
            return false;
        }
        return atpId.equals("2228");
    }

}
