/*
 * Starts LbWebViewActivity through Robolectric with and without a title extra. It checks the
 * header title, that the back button is visible, and that clicking it finishes the screen.
 */
package com.project.zz_baselibrary.mvp.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.project.zz_baselibrary.R;
import com.project.zz_baselibrary.common.extend.BL_Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The web page screen opens under the application that the manifest names, shows the title it is
 * given and closes from its back button.
 */
@RunWith(RobolectricTestRunner.class)
public class LbWebViewActivityTest {

    @Test
    public void opensWithTitleAndClosesFromBackButton() {
        // No application is configured on this class, so Robolectric builds the one the manifest
        // names, which is expected to be BL_Application.
        assertTrue(RuntimeEnvironment.getApplication() instanceof BL_Application);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LbWebViewActivity.class)
                .putExtra("bl_page_title", "帮助")
                .putExtra("bl_webview_url", "http://localhost/help");
        // setup runs create, start and resume, so the header is filled before it is read.
        ActivityController<LbWebViewActivity> controller = Robolectric.buildActivity(LbWebViewActivity.class, intent).setup();
        LbWebViewActivity activity = controller.get();

        assertEquals("帮助", ((TextView) activity.findViewById(R.id.bl_iha_center_title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bl_iha_left_img_layout).getVisibility());
        activity.findViewById(R.id.bl_iha_left_img_layout).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingTitleFallsBackToView() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LbWebViewActivity.class);
        LbWebViewActivity activity = Robolectric.buildActivity(LbWebViewActivity.class, intent).setup().get();
        // Without the title extra, the header shows the default text.
        assertEquals("查看", ((TextView) activity.findViewById(R.id.bl_iha_center_title)).getText().toString());
    }
}
