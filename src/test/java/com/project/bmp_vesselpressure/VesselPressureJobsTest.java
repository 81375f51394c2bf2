/*
 * Opens the pressure-vessel screens through AppDriver with the extras the app passes, against a
 * server started and signed in by DeviceKindsStandIn. The tests play taps and typing, then check
 * either the result the screen set or what the server holds afterwards. JUnit makes a new instance
 * for each test, so the instance initializer turns off the driver's printing every time. The
 * server is stopped after each test.
 */
package com.project.bmp_vesselpressure;

import android.app.Activity;
import android.content.Intent;

import com.project.bmp_liftNormal.DeviceKindsStandIn;
import com.project.bmp_vesselpressure.mvp.ui.activity.ClientListVpsActivity;
import com.project.bmp_vesselpressure.mvp.ui.activity.DeviceDetailVpsActivity;
import com.project.bmp_vesselpressure.mvp.ui.activity.ReportDetailVpsActivity;
import com.project.zz_applibrary.db.entity.client.AL_ClientYlrqPojo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;
import start.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pressure-vessel screens doing their jobs against the server stand-in, opened with the extras
 * the app passes: choosing a client, editing and saving a vessel, ratifying a report.
 */
@RunWith(RobolectricTestRunner.class)
public class VesselPressureJobsTest {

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

    /**
     * putExtras copies only the extras of the given intent, so the target screen always comes from
     * the screen argument.
     */
    private Activity open(Class<? extends Activity> screen, Intent extras) {
        return driver.start(new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras));
    }

    @Test
    public void clientIsChosenFromTheServersList() {
        // Starts with an empty list of chosen clients, in the same list extra the screen returns.
        Activity page = open(ClientListVpsActivity.class, new Intent().putExtra("bl_page_pojo_list", new ArrayList<AL_ClientYlrqPojo>()));
        driver.play("click-text 示范压力容器使用单位");
        driver.play("click-text 提交");

        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        List<?> chosen = (List<?>) shadowOf(page).getResultIntent().getSerializableExtra("bl_page_pojo_list");
        // The screen returns RESULT_OK, and the first chosen client carries id 4006, the client
        // listed under that name.
        assertEquals(Long.valueOf(4006), ((AL_ClientYlrqPojo) chosen.get(0)).getCustId());
    }

    @Test
    public void editedVesselIsSavedToTheServer() {
        Activity page = open(DeviceDetailVpsActivity.class, new Intent().putExtra("deviceSpecies", "6")
                .putExtra("bl_page_id", "5006").putExtra("bl_page_can_edit", true));
        // The value field gets focus before the type step writes into it.
        driver.findById("al_ipis_value").requestFocus();
        driver.play("type al_ipis_value 储气罐");
        driver.play("click bl_iha_right_title");
        driver.play("click-text 确定");

        // After saving and confirming, the page finishes and the server holds the new device name.
        assertTrue(page.isFinishing());
        assertEquals("储气罐", DeviceKindsStandIn.api().getDeviceInfoVps("5006").blockingFirst().getData().getDeviceName());
    }

    @Test
    public void vesselVarietyIsChosenAmongTheKindsOfItsType() {
        Activity page = open(DeviceDetailVpsActivity.class, new Intent().putExtra("deviceSpecies", "6")
                .putExtra("bl_page_id", "5006").putExtra("bl_page_can_edit", true));
        // The first picker row is the variety; tapping it, picking the class-three kind and
        // confirming sets the variety before the save.
        driver.play("click al_ipcl_item_layout"); // 设备品种
        driver.play("click-text 第三类压力容器");
        driver.play("click-text 确定");
        driver.play("click bl_iha_right_title");
        driver.play("click-text 确定");

        assertTrue(page.isFinishing());
        assertEquals("第三类压力容器", DeviceKindsStandIn.api().getDeviceInfoVps("5006").blockingFirst().getData().getDeviceVariety());
    }

    @Test
    public void reportIsRatifiedAfterConfirmingALateDate() throws Exception {
        // Report 7606 is opened with the ratify tag. Unlike the pipeline case, its audit date lies
        // more than ten days back.
        Activity page = driver.start(DeviceKindsStandIn.reportIntent(ReportDetailVpsActivity.class, "bl_page_ratify", "7606"));
        driver.play("click bmp_vps_ard_operate_ratify_adopt");
        driver.play("click bmp_comm_daa_operate_sure");
        // today is more than ten days after the report's audit date: the ratification is confirmed first
        assertTrue(driver.screenText().contains("批准日期在审核日期十个工作日之外,是否继续批准?"));
        driver.play("click-text 确定");

        assertTrue(page.isFinishing());
        // After the extra confirm the page finishes and the server reports status "4", the same
        // status the pipeline ratify ends in.
        assertEquals("4", DeviceKindsStandIn.report("7606").getReportStatus());
    }
}
