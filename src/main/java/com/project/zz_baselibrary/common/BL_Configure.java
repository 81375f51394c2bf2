/*
 * Holds string constants: one log tag and four five-digit codes, 10100 to 10103, named for
 * fragment refresh kinds.
 */
package com.project.zz_baselibrary.common;

public class BL_Configure {
    public static final String BL_LOG_TAG = "yzkj_app";
    public static final String BL_FRAGMENT_REFRESH_ALL = "10100";
    public static final String BL_FRAGMENT_REFRESH_MORE = "10101";
    public static final String BL_FRAGMENT_REFRESH_SORT = "10102";
    public static final String BL_FRAGMENT_REFRESH_LIST = "10103";
}
