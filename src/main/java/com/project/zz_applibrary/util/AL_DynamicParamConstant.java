package com.project.zz_applibrary.util;

/**
 *@description: 动态变量成员
 */

public class AL_DynamicParamConstant {
    /**
     * 全局变量：设备Device对象
     */
    public static final String GLOBAL_DEVICE = "DEVICE";


    /**
     * 全局变量：用户User对象
     */
    public static final String GLOBAL_USER = "USER";

    /**
     * 全局变量：报告模板
     */
    public static final String GLOBAL_REPORT_TEMP = "REPORT_TEMP";

    /**
     * 全局变量：检查日志
     */
    public static final String GLOBAL_CHECK_LOG = "CHECK_LOG";

    /**
     * 全局变量：检查计划
     */
    public static final String GLOBAL_CHECK_PLAN = "CHECK_PLAN";

    /**
     * 全局变量：检查平衡因子
     */
    public static final String GLOBAL_CHECK_BALANCE_FACTOR = "CHECK_BALANCE_FACTOR";
}
