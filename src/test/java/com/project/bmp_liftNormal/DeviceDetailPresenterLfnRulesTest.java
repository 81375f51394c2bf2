package com.project.bmp_liftNormal;

import android.app.Activity;
import android.content.Intent;

import com.project.bmp_liftNormal.mvp.ui.activity.DeviceDetailLfnActivity;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.db.util.AL_DeviceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;
import start.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules DeviceDetailPresenterLfn keeps between the local device record and the server: a local
 * draft goes to the server before anything else, and a save the server never got stays a draft.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceDetailPresenterLfnRulesTest {

    private final AppDriver driver = new AppDriver(null);

    {
        driver.print = false;
    }

    @Before
    public void setUp() {
        DeviceKindsStandIn.startSignedIn();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    private Activity openEditable() {
        // Species "1" and id 5001 match the record local() reads back.
        return driver.start(new Intent(RuntimeEnvironment.getApplication(), DeviceDetailLfnActivity.class)
                .putExtra("deviceSpecies", "1").putExtra("bl_page_id", "5001").putExtra("bl_page_can_edit", true));
    }

    private static AL_DeviceBasePojo local() {
        // Returns the base type, so tests cast to AL_DevicePojo to read the product number.
        return AL_DeviceUtil.getInstance().getDevicePojo("5001", 1);
    }

    @Test
    public void aLocalDraftIsSentFirstAndThePageStaysOpen() {
        // The draft starts from the server's copy, so the product number is its only change.
        AL_DevicePojo draft = DeviceKindsStandIn.api().getDeviceInfoLfn("5001").blockingFirst().getData();
        draft.setProductNo("CP-DRAFT");
        AL_DeviceUtil.getInstance().saveDevicePojo(draft, false);

        Activity page = openEditable();

        assertFalse(page.isFinishing());
        // Reading the server after the page opens proves the draft was sent without any tap.
        assertEquals("CP-DRAFT", DeviceKindsStandIn.api().getDeviceInfoLfn("5001").blockingFirst().getData().getProductNo());
        assertTrue(local().isSubmit());
    }

    @Test
    public void aDraftTheServerCannotTakeIsToldAndStaysADraft() {
        AL_DevicePojo draft = DeviceKindsStandIn.api().getDeviceInfoLfn("5001").blockingFirst().getData();
        draft.setProductNo("CP-DRAFT");
        AL_DeviceUtil.getInstance().saveDevicePojo(draft, false);
        // Stopped after the draft is stored, so only the page's send fails; the toast reset makes
        // the latest toast one raised by this page.
        StandInServer.stop();
        ShadowToast.reset();

        Activity page = openEditable();

        assertFalse(page.isFinishing());
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals("CP-DRAFT", ((AL_DevicePojo) local()).getProductNo());
        assertFalse(local().isSubmit());
    }

    @Test
    public void aSaveTheServerNeverGotStaysALocalDraftAndThePageStillCloses() {
        Activity page = openEditable();
        driver.findById("al_ipis_value").requestFocus();
        driver.play("type al_ipis_value CP-OFFLINE");
        StandInServer.stop();
        driver.play("click bl_iha_right_title");
        driver.play("click-text 确定");

        assertTrue(page.isFinishing());
        // RESULT_OK is set even though the server never got the save.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("CP-OFFLINE", ((AL_DevicePojo) local()).getProductNo());
        assertFalse(local().isSubmit());
    }
}
