// Stand-in for the Umeng analytics agent. There is no analytics server here: it keeps the page
// collection mode and the signed-in account, and logs them when UMConfigure's log is on.
package com.umeng.analytics;

import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

public class MobclickAgent {

    public enum PageMode {
        AUTO, MANUAL
    }

    private static PageMode pageMode = PageMode.AUTO;
    private static String profileId;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onProfileSignIn(String id) {
        profileId = id;
        if (UMConfigure.isLogEnabled()) {
            Log.i("MobclickAgent", "profile sign-in: " + id);
        }
    }
}
