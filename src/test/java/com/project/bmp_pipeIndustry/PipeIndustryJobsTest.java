package com.project.bmp_pipeIndustry;

import android.app.Activity;
import android.content.Intent;

import com.project.bmp_pipeIndustry.mvp.ui.activity.ClientListPpiActivity;
import com.project.bmp_pipeIndustry.mvp.ui.activity.DeviceDetailPpiActivity;
import com.project.bmp_pipeIndustry.mvp.ui.activity.ReportDetailPpiActivity;
import com.project.bmp_pipePublic.PipeStandIn;
import com.project.zz_applibrary.db.entity.client.AL_ClientGyegdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyegdPojo;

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
 * The industrial pipeline screens doing their jobs against the server stand-in, opened with the
 * extras the app passes: a report ratified, a device read, edited and saved, a client chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class PipeIndustryJobsTest {

    private final AppDriver driver = new AppDriver(null);

    @Before
    public void setUp() {
        driver.print = false;
        PipeStandIn.startSignedIn();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void reportAuditedLongAgoIsRatifiedAfterTheWarning() throws Exception {
        // Opens report 7605 in ratify mode.
        driver.start(PipeStandIn.reportIntent(ReportDetailPpiActivity.class, "bl_page_ratify", "7605"));
        driver.play("click-text 批准通过");
        driver.play("click bmp_comm_daa_operate_sure");
        // audited on 2024-06-01: ratifying today is more than ten days later and asks first
        assertTrue(driver.screenText().contains("批准日期在审核日期十个工作日之外,是否继续批准?"));
        // While the warning is showing, the report is still at status 3, so nothing is sent until
        // the user confirms.
        assertEquals("3", PipeStandIn.report("7605").getReportStatus());
        driver.play("click-text 确定");
        // No page left on top shows that the report page closed after ratifying.
        assertTrue(driver.top() == null);
        // Confirming moves the report to status 4.
        assertEquals("4", PipeStandIn.report("7605").getReportStatus());
    }

    @Test
    public void deviceIsReadEditedAndSaved() {
        driver.start(new Intent(RuntimeEnvironment.getApplication(), DeviceDetailPpiActivity.class)
                .putExtra("deviceSpecies", "5").putExtra("bl_page_can_edit", true).putExtra("bl_page_id", "5005"));
        assertTrue(driver.screenText().contains("示范工艺管道"));
        // the first field is the unit (装置名称), still empty
        driver.play("type al_ipis_value 示范工艺装置");
        // The title bar's right item and the confirmation save the device, after which the page
        // closes.
        driver.play("click bl_iha_right_title_layout");
        driver.play("click-text 确定");
        assertTrue(driver.top() == null);
        AL_DeviceGyegdPojo device = PipeStandIn.api().getDeviceInfoPpi("5005").blockingFirst().getData();
        // The unit now holds the typed value, and the duct name is unchanged, so saving kept the
        // fields that were not edited.
        assertEquals("示范工艺装置", device.getEnhetsnamn());
        assertEquals("示范工艺管道", device.getDuctName());
    }

    @Test
    public void clientIsChosenFromTheServersList() {
        Activity page = driver.start(new Intent(RuntimeEnvironment.getApplication(), ClientListPpiActivity.class)
                .putExtra("deviceSpecies", "5").putExtra("bl_page_pojo_list", new ArrayList<AL_ClientGyegdPojo>()));
        driver.play("click-text 示范工业管道使用单位");
        driver.play("click-text 提交");
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        List<?> chosen = (List<?>) shadowOf(page).getResultIntent().getSerializableExtra("bl_page_pojo_list");
        assertEquals(1, chosen.size());
        // The single chosen client is the one tapped, id 4005.
        assertEquals(Long.valueOf(4005), ((AL_ClientGyegdPojo) chosen.get(0)).getCustId());
    }
}
