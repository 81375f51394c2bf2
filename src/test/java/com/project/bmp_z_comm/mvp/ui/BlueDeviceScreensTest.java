package com.project.bmp_z_comm.mvp.ui;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.os.Environment;

import android.support.v7.widget.RecyclerView;

import com.project.bmp_z_comm.R;

import com.project.bmp_z_comm.mvp.ui.activity.BlueDeviceHatActivity;
import com.project.bmp_z_comm.mvp.ui.activity.BlueDevicePitActivity;
import com.project.bmp_z_comm.mvp.ui.activity.VideoHandleListActivity;
import com.project.bmp_z_comm.mvp.ui.activity.VideoSyncUploadListActivity;
import com.project.bmp_z_comm.clientBlue.hat.BlueClientHat;
import com.project.bmp_z_comm.video.VideoSyncUploadManager;

import cloud.syrovan.iot.hat.config.VideoOnConfig;
import com.project.bmp_z_comm.mvp.ui.activity.BlueDevicePrintActivity;
import com.project.bmp_z_comm.clientBlue.BlueClientManager;
import com.project.zz_applibrary.db.entity.LaBluePitPojo;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.db.util.LaBluePitUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import standin.hat.HatLink;
import standin.hat.HatStandIn;
import standin.pit.PitStandIn;
import standin.printer.PrinterLink;
import standin.server.StandInServer;
import start.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Bluetooth device screens with the device stand-ins bonded to the phone: the label printer
 * chosen and connected, the helmet camera bound to the inspector, connected and switched, and its
 * recording uploaded through the phone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {HatLink.Device.class, HatLink.Retriever.class})
public class BlueDeviceScreensTest {

    private static final String PRINTER = "DC:0D:30:00:00:01";
    private static final String HAT = "00:11:22:33:44:55";
    private static final String PIT = "00:11:22:33:44:66";

    private final AppDriver driver = new AppDriver(null);

    @Before
    public void setUp() {
        driver.print = false;
        ScreensStandIn.startSignedIn();
    }

    @After
    public void tearDown() {
        VideoSyncUploadManager.getInstance().clearAllInfo();
        BlueClientManager.getInstance().releaseHatClient();
        HatLink.detach(HAT);
        HatLink.detach(PIT);
        StandInServer.stop();
    }

    @Test
    public void bondedPrinterIsChosenAndConnected() throws Exception {
        PrinterLink.attach(PRINTER, "JC-0100-0001");
        Activity print = driver.start(ScreensStandIn.intent(BlueDevicePrintActivity.class));
        ScreensStandIn.runFor(driver, 1000);
        driver.play("click bl_ibd_connect_img_layout");
        ScreensStandIn.runFor(driver, 3000);
        assertTrue(print.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(print).getResultCode());
    }

    @Test
    public void helmetIsBoundConnectedAndItsLightSwitched() {
        HatStandIn hat = new HatStandIn();
        HatLink.attach(hat, HAT, "安全帽-01");
        driver.start(ScreensStandIn.intent(BlueDeviceHatActivity.class));
        ScreensStandIn.runFor(driver, 1000);

        // the inspector binds the helmet kept for the tenant
        driver.play("click bmp_comm_abdh_my_hat_layout");
        driver.play("click-text 安全帽-01");
        driver.play("click-text 确定");
        ScreensStandIn.runFor(driver, 1000);
        assertEquals("安全帽-01", AL_UserUtil.getInstance().getHatCode());

        // the bonded helmet is connected and its light switched on
        driver.play("click bmp_comm_ibd_connect_img_layout");
        ScreensStandIn.runFor(driver, 4000);
        driver.play("click bmp_comm_abdh_hat_led_control");
        ScreensStandIn.runFor(driver, 3000);
        assertTrue(hat.config().isLedOn());
    }

    @Test
    public void pairedPitCameraIsConnectedAndItsLightSwitched() {
        AL_UserUtil user = AL_UserUtil.getInstance();
        PitStandIn pit = new PitStandIn("PIT-01", user.getTenantId(), user.getUserId());
        HatLink.attach(pit, PIT, "PIT-01");
        LaBluePitUtil.getInstance().saveBluePitPojo(new LaBluePitPojo(PIT, "PIT-01", "PIT-01"));
        ScreensStandIn.placePhoneAt(30.27, 120.15);
        driver.start(ScreensStandIn.intent(BlueDevicePitActivity.class));
        ScreensStandIn.runFor(driver, 1000);

        driver.play("click bmp_comm_ibd_connect_img_layout");
        ScreensStandIn.runFor(driver, 4000);
        driver.play("click bmp_comm_ibd_fold_layout");
        ScreensStandIn.runFor(driver, 500);
        driver.play("click bmp_comm_ibdpe_config_led_control");
        ScreensStandIn.runFor(driver, 3000);
        assertTrue(pit.config().isLedOn());
    }

    @Test
    public void helmetRecordingIsUploadedFromThePhoneAndItsHandlingListed() throws Exception {
        HatStandIn hat = new HatStandIn();
        HatLink.attach(hat, HAT, "安全帽-01");
        // the phone's shared storage is mounted and has room for the merged video
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 500, 500);
        // the helmet was bound to the inspector before
        com.project.zz_applibrary.db.entity.AL_UserPojo user = AL_UserUtil.getInstance().getUserPojo();
        user.setHatCode("安全帽-01");
        AL_UserUtil.getInstance().updateUserPojo(user);
        driver.start(ScreensStandIn.intent(BlueDeviceHatActivity.class));
        ScreensStandIn.runFor(driver, 1000);
        driver.play("click bmp_comm_ibd_connect_img_layout");
        ScreensStandIn.runFor(driver, 4000);
        // its files come to the phone over the phone's hotspot
        driver.play("click bmp_comm_abdh_hat_sync_way_layout");
        driver.play("click-text 使用手机热点");

        // the inspector recorded check 7009 with the helmet
        BlueClientHat client = BlueClientManager.getInstance().getHatClient();
        VideoOnConfig on = new VideoOnConfig("7009", "rec-7009");
        on.setUserId(AL_UserUtil.getInstance().getUserId());
        client.videoOn(on);
        Thread.sleep(2000);
        client.videoOff("7009", "rec-7009");

        // all of the inspector's recordings not yet uploaded are listed with their check plan
        driver.play("click bmp_comm_abdh_hat_upload_all");
        ScreensStandIn.press(driver, "bmp_comm_dvubs_sync_way_all_rb");
        driver.play("click bmp_comm_dvubs_operate_sure");
        ScreensStandIn.runFor(driver, 3000);
        assertTrue(driver.top() instanceof VideoSyncUploadListActivity);
        assertTrue(driver.screenText().contains("D3301010001"));

        // the chosen recording is synced, merged and uploaded (the app may draw its progress window)
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        driver.play("click bmp_comm_avsyul_operate_submit");
        List<LaVideoUploadPojo> kept = new ArrayList<>();
        for (int i = 0; i < 60 && kept.isEmpty(); i++) {
            ScreensStandIn.runFor(driver, 500);
            kept.addAll(ScreensStandIn.api().getVideoUploadRecordList("7009").blockingFirst().getData());
        }
        assertEquals(1, kept.size());
        assertEquals(1, kept.get(0).getIsUpload());
        assertTrue(kept.get(0).getVideoDuration() >= 1000); // the merged video's length (a second at least)
        ScreensStandIn.runFor(driver, 3000);
        assertTrue(hat.records().isEmpty()); // the uploaded files are deleted on the helmet

        // its handling shows in the helmet's handling list as uploaded
        driver.play("click bmp_comm_abdh_hat_handle_history");
        ScreensStandIn.runFor(driver, 3000);
        assertTrue(driver.top() instanceof VideoHandleListActivity);
        assertTrue(driver.screenText().contains("D3301010001"));
        assertTrue(driver.screenText().contains("上传成功"));
    }

    @Test
    public void unpairedPrinterLeavesTheShownBoundListOnlyOnTheMainThread() throws Exception {
        PrinterLink.attach(PRINTER, "JC-0100-0001");
        BlueDevicePrintActivity print = (BlueDevicePrintActivity) driver.start(ScreensStandIn.intent(BlueDevicePrintActivity.class));
        ScreensStandIn.runFor(driver, 1000);
        RecyclerView bound = print.findViewById(R.id.bmp_comm_abdpr_blue_bound_recyclerview);
        assertEquals(1, bound.getAdapter().getItemCount());

        // the phone unpairs the printer and tells the screen, which reads the bonded set again
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setBondedDevices(new HashSet<>());
        print.onBluetoothUnBoundEnd(adapter.getRemoteDevice(PRINTER));
        Thread.sleep(500);
        assertEquals(1, bound.getAdapter().getItemCount()); // the shown list is not changed behind the main thread
        ScreensStandIn.runFor(driver, 500);
        assertEquals(0, bound.getAdapter().getItemCount());
    }

    @Test
    public void unpairedPitCameraLeavesTheShownBoundListOnlyOnTheMainThread() throws Exception {
        AL_UserUtil user = AL_UserUtil.getInstance();
        android.bluetooth.BluetoothDevice device = HatLink.attach(new PitStandIn("PIT-01", user.getTenantId(), user.getUserId()), PIT, "PIT-01");
        LaBluePitUtil.getInstance().saveBluePitPojo(new LaBluePitPojo(PIT, "PIT-01", "PIT-01"));
        BlueDevicePitActivity pit = (BlueDevicePitActivity) driver.start(ScreensStandIn.intent(BlueDevicePitActivity.class));
        ScreensStandIn.runFor(driver, 1000);
        RecyclerView bound = pit.findViewById(R.id.bmp_comm_abdp_blue_bound_recyclerview);
        assertEquals(1, bound.getAdapter().getItemCount());

        // the phone unpairs the camera: its record is deleted and the bound list read again
        pit.onBluetoothUnBoundEnd(device);
        Thread.sleep(500);
        assertEquals(1, bound.getAdapter().getItemCount()); // the shown list is not changed behind the main thread
        ScreensStandIn.runFor(driver, 500);
        assertEquals(0, bound.getAdapter().getItemCount());
    }
}
