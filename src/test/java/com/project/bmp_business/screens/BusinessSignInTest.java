package com.project.bmp_business.screens;

import com.project.bmp_a_top.mvp.ui.activity.ExpenseListTabActivity;
import com.project.bmp_business.mvp.ui.activity.LoginActivity;
import com.project.bmp_business.mvp.ui.activity.MainActivity;
import com.project.bmp_z_comm.util.ProtocolUtil;
import com.project.zz_applibrary.common.AL_Configure;
import com.project.zz_applibrary.common.util.AL_SpUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;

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
 * The app's start as a person goes through it: the launcher opens the sign-in screen, which sends
 * the account and password to the server stand-in and opens the main screen; and the sign-in
 * screen's rules before and after the request.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessSignInTest {

    private final AppDriver driver = new AppDriver(null);

    @Before
    public void setUp() {
        driver.print = Boolean.getBoolean("bbui.print");
        StandInServer.start();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    private void signIn(String account, String password) {
        driver.play("type bmp_al_account_input " + account);
        driver.play("type bmp_al_password_input " + password);
        driver.play("click bmp_al_operate_login");
        driver.settle(3000);
    }

    @Test
    public void startSignsInAndOpensTheMainScreen() {
        driver.startLauncher();
        assertTrue(driver.top() instanceof LoginActivity);
        assertTrue(driver.screenText().contains("V 1.0.0"));
        driver.play("click bmp_al_protocol_area");
        signIn("inspector", "Check#2024");
        BusinessApp.waitFor(driver, MainActivity.class);

        assertTrue(driver.top() instanceof MainActivity);
        assertEquals("1001", AL_UserUtil.getInstance().getUserId());
        assertFalse(AL_SpUtil.getString(AL_Configure.AL_SP_ACCESS_TOKEN).isEmpty());
    }

    @Test
    public void addButtonWithTwoAddPermissionsOffersBothAndOpensTheChosenOne() throws Exception {
        // the roles hold an add group with two permissions
        BusinessApp.serveChangedData(data -> data
                .replace("\"rolePermissionList\":[{\"permissionGroupCode\":\"menu\"", "\"rolePermissionList\":[{\"permissionGroupCode\":\"add\",\"permissionPojoList\":["
                        + "{\"permissionCode\":\"query_plan\",\"permissionName\":\"新增计划\"},{\"permissionCode\":\"work_reimburse_enter\",\"permissionName\":\"新增报销\"}]},"
                        + "{\"permissionGroupCode\":\"menu\""));
        BusinessApp.signInToMain(driver);

        driver.play("click al_imbt_add_img");
        assertTrue(driver.screenText().contains("新增计划"));
        driver.play("click-text 新增报销");
        assertTrue(driver.top() instanceof ExpenseListTabActivity);
    }

    @Test
    public void signInRefusesBlankFieldsUntickedProtocolAndAWrongPassword() {
        driver.startLauncher();

        // protocol not ticked: the agreement dialog comes first and nothing is sent
        signIn("inspector", "Check#2024");
        assertTrue(driver.top() instanceof LoginActivity);
        assertTrue(driver.screenText().contains("用户协议及隐私政策"));
        assertTrue(AL_SpUtil.getString(AL_Configure.AL_SP_ACCESS_TOKEN).isEmpty());
        driver.play("click bmp_comm_dps_operate_cancel");

        ProtocolUtil.initProtocol(true);
        // blank account or password: the field shakes, nothing is sent
        signIn("", "Check#2024");
        signIn("inspector", "");
        assertTrue(driver.top() instanceof LoginActivity);
        assertTrue(AL_SpUtil.getString(AL_Configure.AL_SP_ACCESS_TOKEN).isEmpty());

        // wrong password: the stand-in refuses and the screen says so
        signIn("inspector", "wrong");
        assertTrue(driver.top() instanceof LoginActivity);
        assertTrue(driver.screenText().contains("用户名或密码不正确"));
        assertTrue(AL_SpUtil.getString(AL_Configure.AL_SP_ACCESS_TOKEN).isEmpty());
    }
}
