/*
 * Holds one shared constant, a comma, used as the default separator.
 */
package com.project.zz_baselibrary.common;

public class LbConstant {
    /**
     * 默认的分隔符
     */
    public static final String SPLIT_CHAR=",";
}
