/*
 * Drives BL_Activity's shared behaviour through an LbWebViewActivity opened on a local URL. It
 * covers goToPage with a request code and result callback, askPm with success and error callbacks
 * keyed by request code, and the message dialogs. The suc and err lists collect the codes passed
 * to those callbacks and start empty in each test. Permission state is set on the application's
 * shadow before askPm, because askPm reads it before deciding whether to prompt.
 */
package com.project.zz_baselibrary.common.extend;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.project.zz_baselibrary.R;
import com.project.zz_baselibrary.mvp.ui.LbWebViewActivity;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.util.LbDialogUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * BL_Activity as every screen gets it (through LbWebViewActivity): the page jump with a result
 * callback, the permission callbacks, and its message dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public class BL_ActivityTest {

    /**
     * The permission asked for in every permission test.
     */
    private static final String[] CAMERA = {Manifest.permission.CAMERA};

    private LbWebViewActivity activity;
    /**
     * Collect, in call order, the request codes passed to askPm's success and error callbacks.
     */
    private final List<Integer> suc = new ArrayList<>();
    private final List<Integer> err = new ArrayList<>();

    @Before
    public void open() {
        // The bl_webview_url extra gives the page to open, and the activity is then taken through
        // setup.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LbWebViewActivity.class)
                .putExtra("bl_webview_url", "http://localhost/page");
        activity = Robolectric.buildActivity(LbWebViewActivity.class, intent).setup().get();
    }

    @Test
    public void goToPageHandsTheResultToItsCallbackByRequestCode() {
        List<Intent> results = new ArrayList<>();
        Intent next = new Intent(activity, LbWebViewActivity.class);
        // With a request code, the page is started for a result and the callback is kept for that
        // code.
        activity.goToPage(next, 12, results::add);
        assertEquals(12, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        Intent data = new Intent().putExtra("k", "v");
        // receiveResult passes the result back as the system would, so the callback gets the same
        // Intent instance.
        shadowOf(activity).receiveResult(next, Activity.RESULT_OK, data);
        assertSame(data, results.get(0));
        // A cancel reaches the callback as null; another request code never reaches it.
        activity.onActivityResult(12, Activity.RESULT_CANCELED, data);
        assertNull(results.get(1));
        // Code 99 does not match the kept code 12, so the list stays at two.
        activity.onActivityResult(99, Activity.RESULT_OK, data);
        assertEquals(2, results.size());

        // Without a code the page is started plainly and the earlier callback is dropped.
        activity.goToPage(new Intent(activity, LbWebViewActivity.class).putExtra("plain", true));
        // After the plain start, code 12 no longer reaches the callback.
        activity.onActivityResult(12, Activity.RESULT_OK, data);
        assertEquals(2, results.size());
    }

    @Test
    public void grantedPermissionsSucceedAtOnce() {
        shadowOf(app()).grantPermissions(CAMERA);
        // Already granted, so success gets 7 at once and no request reaches the system.
        activity.askPm(CAMERA, 7, null, suc::add, err::add);
        assertEquals(Arrays.asList(7), suc);
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void systemPromptResultIsJudgedByTheGrantedState() {
        shadowOf(app()).denyPermissions(CAMERA);
        activity.askPm(CAMERA, 8, null, suc::add, err::add);
        // Denied, so askPm asks the system under its own request code 8.
        assertEquals(8, shadowOf(activity).getLastRequestedPermission().requestCode);

        activity.onRequestPermissionsResult(8, CAMERA, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Arrays.asList(8), err);

        // The state is granted on the shadow before the grant is reported, because the outcome is
        // judged by that state.
        shadowOf(app()).grantPermissions(CAMERA);
        activity.onRequestPermissionsResult(8, CAMERA, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Arrays.asList(8), suc);
    }

    @Test
    public void tipsDialogComesBeforeThePromptAndDecliningFails() {
        shadowOf(app()).denyPermissions(CAMERA);
        activity.askPm(CAMERA, 10, new LbPmTips("扫码", "相机"), suc::add, err::add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The prompt text is built from the LbPmTips function name and permission name.
        assertEquals("\"扫码\"功能需获取权限【相机】，是否允许？",
                ((TextView) dialog.findViewById(R.id.bl_dmc_content)).getText().toString());
        // Cancelling the tips reports failure for code 10 and never reaches the system prompt.
        dialog.findViewById(R.id.bl_dmc_operate_cancel).performClick();
        assertEquals(Arrays.asList(10), err);
        assertNull(shadowOf(activity).getLastRequestedPermission());

        activity.askPm(CAMERA, 11, new LbPmTips("扫码", "相机"), suc::add, err::add);
        // Confirming the tips goes on to the system prompt with code 11.
        ShadowDialog.getLatestDialog().findViewById(R.id.bl_dmc_operate_sure).performClick();
        assertEquals(11, shadowOf(activity).getLastRequestedPermission().requestCode);

        // Still denied: the tips lead to a second dialog that offers the system settings.
        activity.onRequestPermissionsResult(11, CAMERA, new int[]{PackageManager.PERMISSION_DENIED});
        Dialog settings = ShadowDialog.getLatestDialog();
        assertEquals("权限授予", ((TextView) settings.findViewById(R.id.bl_dmc_title)).getText().toString());
        // Cancelling the settings offer reports failure for 11 after the earlier 10.
        settings.findViewById(R.id.bl_dmc_operate_cancel).performClick();
        assertEquals(Arrays.asList(10, 11), err);
    }

    @Test
    public void messageDialogsAndTheirButtons() {
        // A <link> part of a message becomes the dialog's help entry, which opens that page.
        activity.showMessage("请查看<link>http://localhost/help</link>说明");
        Dialog help = ShadowDialog.getLatestDialog();
        assertEquals("请查看说明", ((TextView) help.findViewById(R.id.bl_dmwh_content)).getText().toString());
        assertEquals("帮助/关于", ((TextView) help.findViewById(R.id.bl_dmwh_cs_ai_tips)).getText().toString());
        help.findViewById(R.id.bl_dmwh_cs_ai_area).performClick();
        Intent web = shadowOf(app()).getNextStartedActivity();
        assertEquals(LbWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://localhost/help", web.getStringExtra("bl_webview_url"));

        List<String> clicks = new ArrayList<>();
        // Separate sure and cancel callbacks; clicking sure runs only the first and dismisses the
        // dialog.
        LbDialogUtil.showStrSureDialog(activity, "确定删除？", d -> clicks.add("sure"), d -> clicks.add("cancel"));
        Dialog choose = ShadowDialog.getLatestDialog();
        choose.findViewById(R.id.bl_dmc_operate_sure).performClick();
        assertEquals(Arrays.asList("sure"), clicks);
        assertTrue(!choose.isShowing());
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
