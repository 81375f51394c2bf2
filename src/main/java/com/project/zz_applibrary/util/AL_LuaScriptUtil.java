/*
 * Holds string constants whose values are fixed key names; used as keys of AL_LuaScriptManager's
 * table map, they let a script find each object as table[key].
 */
package com.project.zz_applibrary.util;

/**
 * Lua工具类，存放Lua公共的调用参数
 */

public class AL_LuaScriptUtil {

    public static final String TABLE_USER_POJO = "userPojo";
    public static final String TABLE_DEVICE_POJO = "devicePojo";
    public static final String TABLE_REPORT_TEMP_POJO = "reportTemplatePojo";
    public static final String TABLE_CHECK_PLAN_POJO = "checkPlanPojo";
    public static final String TABLE_CHECK_ITEM_POJO = "checkItemPojo";
    public static final String TABLE_CHECK_BALANCE_FACTOR_POJO = "checkBalanceFactorPojo";
    public static final String TABLE_CHECK_LOG_POJO = "checkLogPojo";
    public static final String TABLE_CHECK_LOG_DETAIL_POJO = "checkLogDetailPojo";

}
