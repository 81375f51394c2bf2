package com.project.bmp_pipePublic;

import android.content.Intent;

import com.project.bmp_pipePublic.mvp.ui.activity.ApplyFormDetailPppActivity;
import com.project.bmp_pipePublic.mvp.ui.activity.DeviceDetailPppActivity;
import com.project.bmp_pipePublic.mvp.ui.activity.ReportDetailPppActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;
import start.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules the public pipeline jobs rest on: what a submit needs, which device fields a page
 * shows, what becomes of a device edit the server never got, and when a ratify asks first.
 */
@RunWith(RobolectricTestRunner.class)
public class PipePublicRulesTest {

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

    private Intent device(boolean canEdit) {
        return new Intent(RuntimeEnvironment.getApplication(), DeviceDetailPppActivity.class)
                .putExtra("deviceSpecies", "4").putExtra("bl_page_can_edit", canEdit).putExtra("bl_page_id", "5004");
    }

    @Test
    public void formIsNotSubmittedWithoutAnAppointmentDay() {
        driver.start(new Intent(RuntimeEnvironment.getApplication(), ApplyFormDetailPppActivity.class)
                .putExtra("bl_page_tag", "bl_page_edit").putExtra("bl_page_id", "6004"));
        driver.play("click bmp_ppp_aafd_operate_submit");
        assertTrue(driver.screenText().contains("提交时请先选择预约时间!"));
        assertTrue(driver.top() instanceof ApplyFormDetailPppActivity);
        assertEquals("4", PipeStandIn.form("6004").getApplyStatus());
    }

    @Test
    public void hiddenDeviceColumnsAreLeftOutByTheirExactNames() {
        driver.start(device(false).putExtra("hideDeviceColumns", "ductNo, ductName"));
        String screen = driver.screenText();
        assertFalse(screen, screen.contains("管道编号"));
        // " ductName" is not a column name, so the pipe name stays
        assertTrue(screen.contains("示范燃气管道"));
    }

    @Test
    public void deviceEditTheServerNeverGotIsKeptAndSentOnTheNextEdit() {
        driver.start(device(true));
        StandInServer.stop();
        driver.play("type al_ipis_value 示范燃气管道改线");
        driver.play("click bl_iha_right_title_layout");
        driver.play("click-text 确定");
        assertTrue(driver.top() == null);

        PipeStandIn.startSignedIn();
        assertEquals("示范燃气管道", PipeStandIn.api().getDeviceInfoPpp("5004").blockingFirst().getData().getDuctName());
        driver.start(device(true));
        assertEquals("示范燃气管道改线", PipeStandIn.api().getDeviceInfoPpp("5004").blockingFirst().getData().getDuctName());
        assertTrue(driver.screenText().contains("示范燃气管道改线"));
    }

    @Test
    public void ratifyWithinTenDaysOfTheAuditGoesStraightThrough() throws Exception {
        driver.start(PipeStandIn.reportIntent(ReportDetailPppActivity.class, "bl_page_approval", "7604"));
        driver.play("click-text 审核通过");
        driver.play("click bmp_comm_daa_operate_sure");

        driver.start(PipeStandIn.reportIntent(ReportDetailPppActivity.class, "bl_page_ratify", "7604"));
        driver.play("click-text 批准通过");
        driver.play("click bmp_comm_daa_operate_sure");
        assertFalse(driver.screenText().contains("是否继续批准"));
        assertTrue(driver.top() == null);
        assertEquals("4", PipeStandIn.report("7604").getReportStatus());
    }
}
