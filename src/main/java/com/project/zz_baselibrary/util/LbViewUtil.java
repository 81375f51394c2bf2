/*
 * Opens LbWebViewActivity from the application context, passing the page title, URL and an
 * optional Bundle as intent extras; gotoHelpTableInput opens a fixed help page.
 */
package com.project.zz_baselibrary.util;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.mvp.ui.LbWebViewActivity;

public class LbViewUtil {

    /**
     * 表格录入说明网页链接
     */
    public final static String URL_TABLE_INPUT_HELP="https://docs.example/doc/table-input-help";

    /**
     * 调用web界面
     * @param url
     * @param title
     * @param bundle
     */
    public static void goToViewWeb(String url, String title, Bundle bundle){
        // An invalid URL shows a short toast and opens nothing.
        if (!BL_StringUtil.isValidString(url)){
            Toast.makeText(BL_Application.getApplication().getApplicationContext(),
                    "无效的网页链接...",Toast.LENGTH_SHORT).show();
            return;
        }
        /**跳转页面**/
        Intent intent = new Intent(BL_Application.getApplication().getApplicationContext(), LbWebViewActivity.class);
        // Title and URL are normalized through toValidString, and the bundle extra is added only
        // when it is non-null.
        intent.putExtra("bl_page_title", BL_StringUtil.toValidString(title));
        intent.putExtra("bl_webview_url", BL_StringUtil.toValidString(url));
        if (bundle!= null){
            intent.putExtra("bl_page_pojo",bundle);
        }
        // Started from the application context, so the page needs a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BL_Application.getApplication().getApplicationContext().startActivity(intent);
    }

    /**
     * 跳转帮助界面,表格录入说明
     */
    public static void gotoHelpTableInput() {
        goToViewWeb(URL_TABLE_INPUT_HELP,"表格录入说明",null);
    }

}
