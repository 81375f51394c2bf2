/*
 * Drives BlueClientHat, BlueClientPit, ClientUtil and the Wi-Fi client against in-process devices
 * attached under fixed addresses through HatLink and its shadowed BluetoothDevice. Each test
 * checks the replies the app parses and also the commands the device received, which command()
 * finds by code. Callback-style ClientUtil calls become blocking through await: it idles the
 * Robolectric main looper and sleeps until a success or error callback arrives. signIn sets user 7
 * of tenant 100001 before each test, and detach drops both device attachments and clears the Wi-Fi
 * manager after it.
 */
package com.project.bmp_z_comm.clientBlue;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.os.Looper;

import cloud.syrovan.iot.hat.blue.dto.BlueStrConfig;
import cloud.syrovan.iot.hat.blue.dto.ExecDTO;
import cloud.syrovan.iot.hat.blue.dto.VideoOffInfo;
import cloud.syrovan.iot.hat.config.VideoOffConfig;
import cloud.syrovan.iot.hat.config.VideoOnConfig;

import com.project.bmp_z_comm.clientBlue.comm.BlueException;
import com.project.bmp_z_comm.clientBlue.hat.BlueClientHat;
import com.project.bmp_z_comm.clientBlue.pit.BlueClientPit;
import com.project.bmp_z_comm.clientWifi.WifiClientManager;
import com.project.bmp_z_comm.clientWifi.client.WifiClient;
import com.project.bmp_z_comm.util.ClientUtil;
import com.project.zz_applibrary.common.util.AL_SpUtil;
import com.project.zz_applibrary.db.entity.AL_UserPojo;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.pojo.video.VideoRecordFileInfo;
import com.project.zz_baselibrary.blue.exception.LBBlueInterruptException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import standin.hat.HatLink;
import standin.hat.HatStandIn;
import standin.pit.PitStandIn;

/**
 * The helmet camera through the app's own client: the commands BlueClientComm builds reach the
 * stand-in device, and what the device answers is parsed back (config, recording, video info, the
 * unuploaded recordings); the Wi-Fi link brings a task's files to the phone; a PIT bound to
 * another tenant is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HatLink.Device.class)
public class HatDeviceTest {

    /**
     * Two distinct addresses let the helmet and the PIT device be attached and detached
     * independently.
     */
    private static final String HAT = "00:11:22:33:44:55";
    private static final String PIT = "00:11:22:33:44:66";

    /**
     * JUnit builds a new test instance for each test method, so each test talks to its own
     * HatStandIn.
     */
    private final HatStandIn hat = new HatStandIn();

    @Before
    public void signIn() throws Exception {
        // f.set(null, null) only works on static fields; clearing userUtil and userPojo lets the
        // user set below replace one left by another test.
        for (String name : new String[]{"userUtil", "userPojo"}) {
            java.lang.reflect.Field f = AL_UserUtil.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
        AL_UserPojo user = new AL_UserPojo();
        user.setId(7);
        user.setAccount("li");
        user.setTenantId("100001");
        AL_UserUtil.getInstance().updateUserPojo(user);
        AL_SpUtil.putString("current_id", "7");
    }

    @After
    public void detach() {
        // @After runs even when a test fails midway, so a later test can attach the same addresses
        // again.
        HatLink.detach(HAT);
        HatLink.detach(PIT);
        WifiClientManager.getInstance().clear();
    }

    @Test
    public void recordingIsStartedStoppedAndListedThroughTheDevice() throws Exception {
        BlueClientHat client = new BlueClientHat(HatLink.attach(hat, HAT, "安全帽-01"));
        // Right after connect returns, the device already holds the phone time in yyyy-MM-dd
        // HH:mm:ss form, and the client already holds the device's config version.
        client.connect();
        assertTrue(hat.phoneTime().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("3.1.2", client.lastValidBlueConfig.getVersion());

        // ledControl answers with the device config; turning the LED on does not start a
        // recording.
        BlueStrConfig led = await((ok, err) -> ClientUtil.ledControl(client, true, ok, err));
        assertTrue(hat.config().isLedOn());
        assertFalse(led.getIsRecording());

        VideoOnConfig on = new VideoOnConfig("1001", "rec-1");
        on.setUserId("7");
        on.setDeviceCode("DT-9");
        on.setRecordQuality(6022);
        on.setShowDeviceRegCode(true, "REG-5");
        BlueStrConfig started = await((ok, err) -> ClientUtil.videoOn(client, on, false, ok, err));
        assertTrue(started.getIsRecording());
        assertEquals(Long.valueOf(1001), started.getCheckLogId());
        assertTrue(started.getStartTime().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // A started recording is not yet listed as a record; one appears only after videoOff, as
        // the later list call shows.
        assertTrue(hat.records().isEmpty());
        // The last code-8 command carries the VideoOnConfig as nine comma-separated fields.
        // Splitting with limit -1 keeps trailing empty fields, so the count stays 9. Fields 2 and
        // 3 are not checked here.
        ExecDTO sent = command(8);
        String[] fields = sent.getData().split(",", -1);
        assertEquals(9, fields.length);
        assertEquals("1001", fields[0]);
        assertEquals("7", fields[1]);
        assertEquals("REG-5", fields[4]);
        assertEquals("6022", fields[5]);
        assertEquals("1.5", fields[6]);
        assertEquals("rec-1", fields[7]);
        assertEquals("DT-9", fields[8]);

        // another task cannot stop it; this one can, and gets the device's video info
        BlueException other = this.<VideoOffInfo>awaitError((ok, err) -> ClientUtil.videoOff(client, new VideoOffConfig("1002", "rec-1"), false, ok, err));
        assertTrue(other.getMessage().length() > 0);
        VideoOffInfo off = await((ok, err) -> ClientUtil.videoOff(client, new VideoOffConfig("1001", "rec-1"), false, ok, err));
        assertFalse(off.getConfig().getIsRecording());
        assertEquals(1, off.getVideoInfo().getVideoNum());
        // The code-9 command carries the checkLogId and the uuid joined by a comma.
        assertEquals("1001,rec-1", command(9).getData());

        // The list is filtered by user: user 7, who recorded, gets one task with the rec-1 file,
        // and user 8 gets none.
        List<VideoRecordFileInfo> list = await((ok, err) -> ClientUtil.getVideoRecordInfoListHasFileUnUploadUser(client, "7", ok, err));
        assertEquals(1, list.size());
        assertEquals("1001", list.get(0).getCheckLogId());
        assertEquals("rec-1", list.get(0).getVideoRecordFileList().get(0).getVideoRecordPojo().getUuid());
        assertTrue(this.<List<VideoRecordFileInfo>>await((ok, err) -> ClientUtil.getVideoRecordInfoListHasFileUnUploadUser(client, "8", ok, err)).isEmpty());

        // deleting the task's file range empties the device
        String file = hat.records().get(0).fileNames.get(0);
        this.<BlueStrConfig>await((ok, err) -> ClientUtil.videoDeleteByFileRange(client, "1001", file, file, ok, err));
        // The code-106 command carries JSON with the checkLogId as a string value.
        assertTrue(command(106).getData().contains("\"checkLogId\":\"1001\""));
        assertTrue(hat.records().isEmpty());
        client.release();
    }

    @Test
    public void theWifiLinkBringsTheTaskFilesToThePhone() throws Exception {
        BluetoothDevice device = HatLink.attach(hat, HAT, "安全帽-01");
        // connectHatClient reports through callbacks, and its error callback is ignored. A failure
        // therefore shows only as awaitValue's not-null assertion after its polling ends.
        AtomicReference<BlueClientHat> connected = new AtomicReference<>();
        BlueClientManager.getInstance().connectHatClient(device, connected::set, e -> { });
        BlueClientHat client = awaitValue(connected);
        // These direct client calls take no callbacks, and the assertion right after them relies
        // on the recording having already stopped.
        client.videoOn(new VideoOnConfig("1001", "rec-1"));
        client.videoOff("1001", "rec-1");
        assertFalse(client.getConfig().getIsRecording());
        HatStandIn.Record record = hat.records().get(0);

        // the phone's hotspot: the device reports its address on it over Bluetooth
        WifiClientManager.getInstance().setOpenAp(true);
        // The hotspot flag is set just before changeClient picks the Wi-Fi client for the helmet's
        // address; the number and the flag are passed as given.
        WifiClient wifi = WifiClientManager.getInstance().changeClient(HAT, 701003, false);
        File dir = Files.createTempDirectory("hat-sync").toFile();
        List<String> saved = new ArrayList<>();
        // The callback gets each saved path with its index and the total; only the paths are
        // collected.
        wifi.syncVideoAllFile("1001", dir.getAbsolutePath(), null, (path, index, total) -> saved.add(path));
        assertEquals(1, saved.size());
        // Comparing absolute paths of File objects ignores how the path string was formed, and the
        // saved bytes must equal the device's recorded bytes.
        assertEquals(new File(dir, record.fileNames.get(0)).getAbsolutePath(), new File(saved.get(0)).getAbsolutePath());
        assertArrayEquals(record.fileBytes.get(0), Files.readAllBytes(new File(saved.get(0)).toPath()));
        // The code-18 command carries only the checkLogId of the task being synced.
        assertEquals("1001", command(18).getData());
    }

    @Test
    public void tasksMarkedForDeletionAreClearedOnTheDeviceWhenItConnects() throws Exception {
        BluetoothDevice device = HatLink.attach(hat, HAT, "安全帽-01");
        BlueClientHat client = new BlueClientHat(device);
        client.connect();
        client.videoOn(new VideoOnConfig("1003", "rec-3"));
        client.videoOff("1003", "rec-3");
        // The finished recording is visible through getVideoInfo before the task is marked for
        // deletion.
        assertEquals(1, client.getVideoInfo("1003").getVideoNum());
        client.release();

        // The task is marked while the client is released. The next connect must send codes 308
        // and 101 with its id, empty the device's records and clear the local delete cache.
        ClientUtil.saveTaskToLocalDeleteCache("1003");
        client.connect();
        assertEquals("1003", command(308).getData());
        assertEquals("1003", command(101).getData());
        assertTrue(hat.records().isEmpty());
        assertTrue(ClientUtil.getLocalDeleteCacheSet().isEmpty());

        // only the last connected helmet, named as the user's own, reconnects by itself
        ClientUtil.putLastConnectHatMacAddress(HAT);
        ClientUtil.putLastConnectHatMacName("安全帽-01");
        assertFalse(ClientUtil.canAutoConnect(device));
        AL_UserUtil.getInstance().getUserPojo().setHatCode("安全帽-01");
        assertTrue(ClientUtil.canAutoConnect(device));
        assertTrue(ClientUtil.isBlueHat(device) && !ClientUtil.isBlueZfy(device));
        client.release();
    }

    @Test
    public void aPitBoundToAnotherTenantIsRefused() throws Exception {
        // The PIT starts bound to tenant 200002 and user 8, while the signed-in user is 7 of
        // tenant 100001.
        PitStandIn pit = new PitStandIn("PIT-01", "200002", "8");
        BlueClientPit client = new BlueClientPit(HatLink.attach(pit, PIT, "PIT-01"), "PIT-01");
        try {
            // fail() catches the case where getConfig returns normally instead of throwing
            // CODE_DIFF_USER_INFO.
            client.getConfig();
            fail();
        } catch (LBBlueInterruptException e) {
            assertEquals(LBBlueInterruptException.CODE_DIFF_USER_INFO, e.getErrorCode());
        }
        // After bind sets the signed-in tenant and user, the same client reads the config without
        // reconnecting.
        pit.bind("100001", "7");
        assertEquals("PIT-01", client.getConfig().getDeviceName());
    }

    /**
     * Scans every received command and keeps the last one with this code, so a repeated code is
     * checked at its latest data; a missing code fails with the code in the message.
     */
    private ExecDTO command(int cmd) {
        ExecDTO last = null;
        for (ExecDTO exec : hat.received()) {
            if (exec.getCmd() == cmd) {
                last = exec;
            }
        }
        assertNotNull("command " + cmd, last);
        return last;
    }

    /**
     * Matches the ClientUtil async signatures, one success consumer and one BlueException
     * consumer, so the lambdas can pass both straight through.
     */
    private interface Call<T> {
        void run(com.project.zz_baselibrary.common.callback.BL_Consumer<T> ok, com.project.zz_baselibrary.common.callback.BL_Consumer<BlueException> err);
    }

    /**
     * Polls up to 600 rounds of looper idle plus a 50 ms sleep, about 30 s, and stops at the first
     * callback. An error is rethrown as an AssertionError with the exception as its cause. A value
     * returns through awaitValue at once; after a timeout, awaitValue polls another 600 rounds
     * before its not-null assertion.
     */
    private <T> T await(Call<T> call) throws InterruptedException {
        AtomicReference<T> value = new AtomicReference<>();
        AtomicReference<BlueException> error = new AtomicReference<>();
        call.run(value::set, error::set);
        // Robolectric runs tasks posted to the main looper only when it is idled, and the sleep
        // gives background threads time to answer.
        for (int i = 0; i < 600 && value.get() == null && error.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        if (error.get() != null) {
            throw new AssertionError(error.get().getMessage(), error.get());
        }
        return awaitValue(value);
    }

    /**
     * A success value is dropped, so a call that succeeds instead of failing ends only as
     * awaitValue's failed not-null assertion.
     */
    private <T> BlueException awaitError(Call<T> call) throws InterruptedException {
        AtomicReference<BlueException> error = new AtomicReference<>();
        call.run(v -> { }, error::set);
        return awaitValue(error);
    }

    /**
     * Null means the value has not been set, so a callback that delivers null cannot be told apart
     * from no callback at all.
     */
    private static <T> T awaitValue(AtomicReference<T> value) throws InterruptedException {
        for (int i = 0; i < 600 && value.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNotNull(value.get());
        return value.get();
    }
}
