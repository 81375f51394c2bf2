/*
 * Runs the third-party setup needed before the main screen, in a fixed order. X5 comes first, then
 * the Umeng account binding, then the JPush alias.
 */
package com.project.zz_applibrary.thirdapi.util;

import com.project.zz_applibrary.thirdapi.jpush.LaJPushApi;
import com.project.zz_applibrary.thirdapi.tbsx5.LaTbsX5Api;
import com.project.zz_applibrary.thirdapi.umeng.LaUmApi;
import com.project.zz_baselibrary.common.util.LbStrUtil;

/**
 * description：第三方sdk工具类
 */

public class LaThirdApiUtil {


    /**
     * 启动app，主页面加载之前，进行相关初始化
     */
    public static final void initBeforeMain(String userId){
        //x5内核初始化下
        LaTbsX5Api.getInstance();
        // The first getInstance here runs Umeng init. If the id is blank, bindAccount skips the
        // sign-in.
        LaUmApi.getInstance().bindAccount(LbStrUtil.toValidStr(userId));
        // The JPush alias takes the same id, after it is passed through toValidStr.
        LaJPushApi.getInstance().setAlias( LbStrUtil.toValidStr(userId));
    }
}
