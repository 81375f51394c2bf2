/*
 * Calls AL_MsgUtil.clickGotoNextPage for each message type code in the table. Each call must
 * return true and start an intent that the package manager resolves to the expected activity
 * class. An unknown code returns false.
 */
package com.project.zz_applibrary.util;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v7.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tapping a message opens the screen its type names: the action AL_MsgUtil starts resolves, through
 * the manifest's intent filters, to that screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AL_MsgUtilTest {

    @Test
    public void eachMessageTypeOpensTheScreenItNames() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Each row pairs a message type code with the activity its intent must resolve to.
        String[][] screens = {
                {"1", "com.project.bmp_business.mvp.ui.activity.CheckAssignListTabActivity"},
                {"2", "com.project.bmp_a_top.mvp.ui.activity.ReportListTabActivity"},
                {"4", "com.project.bmp_a_top.mvp.ui.activity.ApplyFormListTabActivity"},
                {"5", "com.project.bmp_business.mvp.ui.activity.CheckReceiveListTabActivity"},
                {"6", "com.project.bmp_a_top.mvp.ui.activity.CheckTaskListTabActivity"},
                {"18", "com.project.bmp_a_top.mvp.ui.activity.PayIncomeListTabActivity"}};
        for (String[] screen : screens) {
            // The message text is the same for every type; only the type code chooses the screen.
            assertTrue(AL_MsgUtil.clickGotoNextPage(activity, screen[0], "来款【1.002】元"));
            Intent started = shadowOf(activity).getNextStartedActivity();
            ResolveInfo target = activity.getPackageManager().resolveActivity(started, 0);
            // The action is the failure message, so an intent no filter accepts names itself.
            assertNotNull(started.getAction(), target);
            assertEquals(screen[1], target.activityInfo.name);
        }
        // a type it does not know opens nothing
        assertFalse(AL_MsgUtil.clickGotoNextPage(activity, "99", ""));
    }
}
