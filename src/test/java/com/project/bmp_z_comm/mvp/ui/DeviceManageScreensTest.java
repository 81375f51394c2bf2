/*
 * Lists devices by tab, opens device D3301010001 by its code, and changes its use company in the
 * detail form. After saving and confirming, the list screen is on top again. The saved record is
 * then fetched straight from the server by id 5001 to check that the new name was stored and the
 * device code kept.
 */
package com.project.bmp_z_comm.mvp.ui;

import com.project.bmp_z_comm.mvp.ui.activity.DeviceManageDetailActivity;
import com.project.bmp_z_comm.mvp.ui.activity.DeviceManageListTabActivity;
import com.project.bmp_z_comm.network.ApiServiceDataBase;
import com.project.zz_applibrary.db.entity.device.LaDeviceLfn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import start.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Device management: the devices of each kind listed by tab, one opened, edited and saved.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceManageScreensTest {

    private final AppDriver driver = new AppDriver(null);

    @Before
    public void setUp() {
        driver.print = false;
        ScreensStandIn.startSignedIn();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void deviceIsFoundInItsTabEditedAndSaved() {
        // The title extra is the only input the tab screen is given.
        driver.start(ScreensStandIn.intent(DeviceManageListTabActivity.class).putExtra("bl_page_title", "设备管理"));
        assertTrue(driver.screenText().contains("曳引驱动乘客电梯"));
        driver.play("click-text D3301010001");
        assertTrue(driver.top() instanceof DeviceManageDetailActivity);
        assertTrue(driver.screenText().contains("示范电梯使用单位"));

        // Types into the field with id al_ipis_value on the detail form.
        driver.play("type al_ipis_value 示范电梯使用单位(二期)");
        driver.play("click bmp_comm_admd_operate_submit");
        // Confirms the save dialog; only after this is the list screen back on top.
        driver.play("click-text 确定");
        assertTrue(driver.top() instanceof DeviceManageListTabActivity);
        // Read back from the server, not from the screen, so the check covers what was really
        // saved.
        LaDeviceLfn saved = ScreensStandIn.service(ApiServiceDataBase.class).getDeviceInfoLfn("5001").blockingFirst().getData();
        assertEquals("示范电梯使用单位(二期)", saved.getUseCompany());
        assertEquals("D3301010001", saved.getDeviceCode());
    }
}
