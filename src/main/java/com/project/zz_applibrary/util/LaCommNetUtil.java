/*
 * Fills a header map for app requests with a Basic Authorization header built from a fixed client
 * credential, the device type, the URL-encoded account and tenant id, and the app version. When an
 * access token is stored it also adds token headers, and a fresh UUID goes on each call. The
 * caller's map is filled in place and returned, so its entries stay unless one of these keys
 * overwrites them.
 */
package com.project.zz_applibrary.util;

import com.project.zz_applibrary.common.util.AL_SpUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class LaCommNetUtil {

    public static final Map<String, String> initAppHeaders(Map<String, String> headersMap){
        if(headersMap == null){
            headersMap = new HashMap<>();
        }

        String authorization = "app:app_secret";
        authorization = BL_FormatUtil.base64Encode(authorization);
        headersMap.put("Authorization", "Basic " + authorization);

        headersMap.put("devicetype", "Android");


        // If encoding throws, the error is printed and the remaining headers are still added, so
        // tid may be missing while account is set.
        try {
            headersMap.put("account", URLEncoder.encode(AL_UserUtil.getInstance().getAccount(), "UTF-8"));
            headersMap.put("tid", URLEncoder.encode(AL_UserUtil.getInstance().getTenantId(), "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        String versionName = BL_AppUtil.getVersionName(BL_Application.getApplication().getApplicationContext());
        headersMap.put("v", versionName);

        // 添加 access_token
        String access_token = AL_SpUtil.getString(BL_Application.getApplication().getApplicationContext(), "access_token");
        if(BL_StringUtil.isValidString(access_token)){
            StringBuilder cookie = new StringBuilder();
            // chosen-tenant-id is read from the incoming map, so the caller must put it in before
            // this call for it to reach the cookie; tenant T1 and token abc give
            // "chosen-tenant-id=T1;x-access-token=abc;".
            if(headersMap.containsKey("chosen-tenant-id")){
                String chosenTenantId = headersMap.get("chosen-tenant-id");
                if(BL_StringUtil.isValidString(chosenTenantId)){
                    cookie.append(String.format("chosen-tenant-id=%s;", chosenTenantId));
                }
            }
            cookie.append(String.format("x-access-token=%s;", access_token));
            headersMap.put("Cookie", cookie.toString());


            headersMap.put("blade-auth", "bearer " + access_token);
        }

        // A new UUID on each call gives each header set its own value.
        headersMap.put("UUID", BL_StringUtil.getNewUuid());
        return headersMap;
    }
}
