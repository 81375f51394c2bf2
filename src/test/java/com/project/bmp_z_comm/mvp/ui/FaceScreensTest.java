package com.project.bmp_z_comm.mvp.ui;

import android.app.Activity;

import com.project.bmp_z_comm.mvp.ui.activity.FaceAuthActivity;
import com.project.bmp_z_comm.mvp.ui.activity.FaceCollectActivity;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.AL_Service;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import standin.face.BaiduFaceCloud;
import standin.server.StandInServer;
import start.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The face screens with the face SDK stand-in (one picture from the camera) and the face cloud
 * stand-in: the inspector's face is collected and kept with the account, then a face check finds
 * the inspector again.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceScreensTest {

    private final AppDriver driver = new AppDriver(null);
    private BaiduFaceCloud cloud;

    @Before
    public void setUp() throws Exception {
        driver.print = false;
        ScreensStandIn.startSignedIn();
        cloud = BaiduFaceCloud.install(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    private Activity collectFace() {
        Activity collect = driver.start(ScreensStandIn.intent(FaceCollectActivity.class));
        ScreensStandIn.runFor(driver, 3000);
        return collect;
    }

    @Test
    public void faceIsCollectedForTheSignedInUser() {
        String userId = AL_UserUtil.getInstance().getUserId();
        Activity collect = collectFace();

        assertTrue(collect.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(collect).getResultCode());
        assertTrue(cloud.faces.containsKey(userId));
        assertEquals("face-" + userId, AL_UserUtil.getInstance().getUserPojo().getFaceId());
        // the account now keeps a face: the server signs the user in by it
        assertTrue(ScreensStandIn.service(AL_Service.class)
                .loginByUserId(BL_NetUtil.mapToJsonBody(Collections.singletonMap("userId", userId)))
                .blockingFirst().isSuccess());
    }

    @Test
    public void faceCheckFindsTheUserWhoseFaceWasCollected() {
        String userId = AL_UserUtil.getInstance().getUserId();
        collectFace();

        // as the sign-in screen checks the face on a new phone
        Activity auth = driver.start(ScreensStandIn.intent(FaceAuthActivity.class));
        ScreensStandIn.runFor(driver, 3000);
        assertTrue(auth.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        assertEquals(userId, shadowOf(auth).getResultIntent().getStringExtra("userId"));
    }

    @Test
    public void faceSignInBindsAnUnknownFaceAndItsBindDialogClosesWithTheScreen() {
        Activity auth = driver.start(ScreensStandIn.intent(FaceAuthActivity.class).putExtra("isAuthForLogin", true));
        ScreensStandIn.runFor(driver, 3000);
        assertTrue(driver.screenText().contains("人脸未录入绑定"));
        driver.play("type bmp_comm_dfb_account_input inspector");
        driver.play("type bmp_comm_dfb_password_input Check#2024");
        driver.play("click bmp_comm_dfb_operate_bind");
        ScreensStandIn.runFor(driver, 3000);

        assertTrue(auth.isFinishing());
        assertEquals(AL_UserUtil.getInstance().getUserId(), shadowOf(auth).getResultIntent().getStringExtra("userId"));
        // Android closes the windows of a destroyed screen: the dialog shows no more
        assertFalse(driver.screenText().contains("人脸未录入绑定"));
    }

    @Test
    public void faceSignInBindsTheFaceToTheAccountEnteredNotToTheUserStoredOnThePhone() {
        Activity auth = driver.start(ScreensStandIn.intent(FaceAuthActivity.class).putExtra("isAuthForLogin", true));
        ScreensStandIn.runFor(driver, 3000);
        driver.play("type bmp_comm_dfb_account_input tester");
        driver.play("type bmp_comm_dfb_password_input Test#2024");
        driver.play("click bmp_comm_dfb_operate_bind");
        ScreensStandIn.runFor(driver, 3000);

        assertEquals("20001", shadowOf(auth).getResultIntent().getStringExtra("userId"));
        // the inspector stored on the phone keeps no face; the tester's account now has it
        assertEquals("", AL_UserUtil.getInstance().getUserPojo().getFaceId());
        assertTrue(ScreensStandIn.service(AL_Service.class)
                .loginByUserId(BL_NetUtil.mapToJsonBody(Collections.singletonMap("userId", "20001")))
                .blockingFirst().isSuccess());
    }
}
