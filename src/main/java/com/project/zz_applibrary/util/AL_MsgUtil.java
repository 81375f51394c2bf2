/*
 * Turns a message's jump type code into an Intent for an implicit action, sets page tag/index
 * extras, and starts it, returning whether a page was opened.
 */
package com.project.zz_applibrary.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.project.zz_baselibrary.common.util.BL_StringUtil;

public class AL_MsgUtil {

    /**
     * 点击跳转页面
     *
     * @param context  上下文
     * @param jumpType 跳转类型
     * @param jumpData 跳转参数
     * @return 是否跳转
     */
    public static boolean clickGotoNextPage(Context context, String jumpType, String jumpData) {
        //上下文为空不跳转
        if (context == null) {
            return false;
        }
        //跳转类型为空不跳转
        if (!BL_StringUtil.isValidString(jumpType)) {
            return false;
        }
        // Codes "1" to "8" and "18" each choose an action plus bl_page_tag and bl_page_index
        // extras; some share an action and differ only in tag ("2", "3", "8" use tags 2, 3, 1) or
        // in index ("6" uses 2, "7" uses 1).
        if (jumpType.equals("1")) {
            Intent intent = new Intent();
            intent.setAction("cloud.syrovan.app.dtwb.checkAssignList");
            intent.putExtra("bl_page_tag", 0);
            intent.putExtra("bl_page_index", 0);
            // The Intent names only an action, so Android resolves which activity handles it; if
            // none matches, startActivity throws to the caller.
            context.startActivity(intent);
        } else if (jumpType.equals("2")) {
            Intent intent = new Intent();
            intent.setAction("cloud.syrovan.app.dtwb.checkReportList");
            intent.putExtra("bl_page_tag", 2);
            intent.putExtra("bl_page_index", 0);
            context.startActivity(intent);
        } else if (jumpType.equals("3")) {
            Intent intent = new Intent();
            intent.setAction("cloud.syrovan.app.dtwb.checkReportList");
            intent.putExtra("bl_page_tag", 3);
            intent.putExtra("bl_page_index", 0);
            context.startActivity(intent);
        } else if (jumpType.equals("4")) {
            Intent intent = new Intent();
            intent.setAction("cloud.syrovan.app.dtwb.applyFormList");
            intent.putExtra("bl_page_tag", 2);
            intent.putExtra("bl_page_index", 0);
            context.startActivity(intent);
        } else if (jumpType.equals("5")) {
            Intent intent = new Intent();
            intent.setAction("cloud.syrovan.app.dtwb.checkReceiveList");
            intent.putExtra("bl_page_tag", 0);
            intent.putExtra("bl_page_index", 0);
            context.startActivity(intent);
        } else if (jumpType.equals("6")) {
            Intent intent = new Intent();
            intent.setAction("cloud.syrovan.app.dtwb.checkTaskList");
            intent.putExtra("bl_page_tag", 0);
            intent.putExtra("bl_page_index", 2);
            context.startActivity(intent);
        } else if (jumpType.equals("7")) {
            Intent intent = new Intent();
            intent.setAction("cloud.syrovan.app.dtwb.checkTaskList");
            intent.putExtra("bl_page_tag", 0);
            intent.putExtra("bl_page_index", 1);
            context.startActivity(intent);
        } else if (jumpType.equals("8")) {
            Intent intent = new Intent();
            intent.setAction("cloud.syrovan.app.dtwb.checkReportList");
            intent.putExtra("bl_page_tag", 1);
            intent.putExtra("bl_page_index", 0);
            context.startActivity(intent);
        } else if (jumpType.equals("18")) {
            //来款领入，取【】中的内容作为过滤条件
            Intent intent = new Intent();
            intent.setAction("cloud.syrovan.app.dtwb.payIncomeList");
            intent.putExtra("bl_page_title", "来款领入");
            intent.putExtra("bl_page_tag", 0);
            if (BL_StringUtil.isValidString(jumpData)
                    && jumpData.contains("【")
                    && jumpData.contains("】")) {
                // Takes the text between the first 【 and the first 】, e.g. "收到【1.234.56】" gives
                // "1.234.56", which needs 】 to come after 【 for substring to succeed.
                String filter = jumpData.substring(jumpData.indexOf("【") + 1, jumpData.indexOf("】"));
                // replaceAll takes a regex, so the escaped dot removes every literal ".";
                // "1.234.56" becomes "123456".
                filter = filter.replaceAll("\\.", "");
                Bundle bundle = new Bundle();
                bundle.putString("likeValue", filter);
                // The filter travels as a nested Bundle under bl_page_filter, holding the text
                // under likeValue; without brackets the page opens with no filter.
                intent.putExtra("bl_page_filter", bundle);
            }
            context.startActivity(intent);
        } else {
            // Unknown codes start nothing and report false, the same as a null context or an empty
            // type.
            return false;
        }
        // Reached only after one of the known codes has started its activity.
        return true;
    }

}
