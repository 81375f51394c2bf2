/*
 * Robolectric tests of two report-screen rules, each run on a signed-in server that setUp starts
 * and tearDown stops. In the first, the ratification confirmation is declined, and the screen
 * stays open with the report's status unchanged. In the second, deleting a report in edit mode
 * removes it from the server's list.
 */
package com.project.bmp_liftNormal;

import android.app.Activity;

import com.project.bmp_factoryCar.mvp.ui.activity.ReportDetailFcActivity;
import com.project.bmp_liftNormal.mvp.ui.activity.ReportDetailLfnActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import start.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules the report presenters rest on: a late ratification is sent only once confirmed, and a
 * returned report is removed from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportDetailRulesTest {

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

    @Test
    public void aDeclinedLateRatificationSendsNothing() throws Exception {
        // The factory-car report screen opens in ratify mode; sure on the first dialog brings up a
        // confirmation, which 取消 declines.
        Activity page = driver.start(DeviceKindsStandIn.reportIntent(ReportDetailFcActivity.class, "bl_page_ratify", "7609"));
        driver.play("click bmp_fc_ard_operate_ratify_adopt");
        driver.play("click bmp_comm_daa_operate_sure");
        driver.play("click-text 取消");

        assertFalse(page.isFinishing());
        // The status stays at "2", which shows nothing reached the server.
        assertEquals("2", DeviceKindsStandIn.report("7609").getReportStatus());
    }

    @Test
    public void aReturnedReportIsRemoved() throws Exception {
        Activity page = driver.start(DeviceKindsStandIn.reportIntent(ReportDetailLfnActivity.class, "bl_page_edit", "7601"));
        driver.play("click bmp_lfn_ard_operate_delete");
        driver.play("click-text 确定");

        assertTrue(page.isFinishing());
        // reports returns the server's records for the id, so an empty list means the delete
        // reached the server.
        assertTrue(DeviceKindsStandIn.reports("7601").isEmpty());
    }
}
