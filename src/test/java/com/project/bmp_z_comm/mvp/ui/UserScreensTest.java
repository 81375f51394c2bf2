/*
 * Drives the signed-in inspector's own screens through AppDriver: the month's salary, the
 * third-party platform accounts and the sign-in at a site. Where a screen saves something, the
 * test also reads the server back through ScreensStandIn.api(). Each test signs in during setUp
 * and stops the server in tearDown. The static type helper here is also used by the invoice and
 * reform tests, and maskedUntilTheIconShowsIt is run twice by one test, on a list row and on its
 * dialog.
 */
package com.project.bmp_z_comm.mvp.ui;

import android.app.Activity;
import android.app.Dialog;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.project.bmp_business.screens.BusinessApp;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.mvp.ui.activity.PunchYcActivity;
import com.project.bmp_z_comm.mvp.ui.activity.SalaryDetailActivity;
import com.project.bmp_z_comm.mvp.ui.activity.UserThirdAccountListActivity;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import start.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The inspector's own screens against the server stand-in: the month's salary, the third-party
 * platform accounts.
 */
@RunWith(RobolectricTestRunner.class)
public class UserScreensTest {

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
    public void salaryOfTheMonthIsShownRowByRow() {
        driver.start(ScreensStandIn.intent(SalaryDetailActivity.class));
        assertTrue(driver.screenText().contains("未获取到对应的工资明细信息")); // last month: none kept
        // The month picker: the year and month are chosen by their shown text and then confirmed.
        driver.play("click bmp_comm_asd_month_title_layout");
        driver.play("click-text 2024年");
        driver.play("click-text 05月");
        driver.play("click-text 确定");
        // Waits for the title of the chosen month before the screen is read.
        BusinessApp.waitUntil(driver, () -> driver.screenText().contains("工资明细(2024年05月)"));
        String screen = driver.screenText();
        // Passing screen as the message prints the whole screen text when an assertion fails.
        assertTrue(screen, screen.contains("工资明细(2024年05月)"));
        assertTrue(screen, screen.contains("张检验"));
        assertTrue(screen, screen.contains("4000.00"));
    }

    @Test
    public void thirdPlatformAccountIsAddedAndListed() {
        Activity list = driver.start(ScreensStandIn.intent(UserThirdAccountListActivity.class));
        ScreensStandIn.tap(driver, list.findViewById(R.id.bmp_comm_ia_item_layout));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The platform type chooser opens from the dialog, and picking 市场监管平台 is what gives type
        // "2" checked below.
        ScreensStandIn.tap(driver, dialog.findViewById(R.id.bmp_comm_duta_platform_type_layout));
        driver.play("click-text 市场监管平台");
        driver.play("click-text 确定");
        type(dialog.findViewById(R.id.bmp_comm_duta_account), "zhang-sjjg");
        type(dialog.findViewById(R.id.bmp_comm_duta_pwd), "Pwd#1");
        ScreensStandIn.tap(driver, dialog.findViewById(R.id.bmp_comm_duta_operate_sure));

        assertTrue(driver.screenText().contains("zhang-sjjg"));
        // the user's WeChat binding is no platform account of the list
        java.util.List<com.project.zz_applibrary.pojo.LaUserThirdAccountPojo> accounts = ScreensStandIn.api()
                .getUserThirdAccountList(AL_UserUtil.getInstance().getUserId()).blockingFirst().getData();
        // Exactly one account, so only the added one is counted.
        assertEquals(1, accounts.size());
        assertEquals("2", accounts.get(0).getThirdPlatformType());
    }

    @Test
    public void thirdPlatformPasswordIsMaskedUntilItsIconShowsIt() {
        java.util.Map<String, String> kept = new java.util.HashMap<>();
        kept.put("userId", AL_UserUtil.getInstance().getUserId());
        kept.put("thirdPlatformType", "2");
        kept.put("thirdPlatformAccount", "zhang-sjjg");
        kept.put("thirdPlatformPwd", "Pwd#1");
        // Saved through the API first, so the list loads with the row already in it.
        ScreensStandIn.api().saveUserThirdAccountPojo(BL_NetUtil.mapToJsonBody(kept)).blockingFirst();
        Activity list = driver.start(ScreensStandIn.intent(UserThirdAccountListActivity.class));
        BusinessApp.waitUntil(driver, () -> driver.screenText().contains("zhang-sjjg"));

        // the kept password in its row, then in the dialog that the row opens
        maskedUntilTheIconShowsIt(list.findViewById(R.id.bmp_comm_iutal_pwd), list.findViewById(R.id.bmp_comm_iutal_pwd_change));
        ScreensStandIn.tap(driver, list.findViewById(R.id.bmp_comm_iutal_item_layout));
        Dialog dialog = ShadowDialog.getLatestDialog();
        maskedUntilTheIconShowsIt(dialog.findViewById(R.id.bmp_comm_duta_pwd), dialog.findViewById(R.id.bmp_comm_duta_pwd_change));
    }

    private void maskedUntilTheIconShowsIt(EditText field, View icon) {
        // The field must hold the kept password and start masked, and a tap on icon must turn the
        // masking off.
        assertEquals("Pwd#1", field.getText().toString());
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        // Five bullets, one for each character of the five-character Pwd#1: the layout holds the
        // drawn text, which differs from getText while the field is masked.
        assertEquals("\u2022\u2022\u2022\u2022\u2022", field.getLayout().getText().toString()); // as drawn
        ScreensStandIn.tap(driver, icon);
        // After the tap the transformation is no longer a password one, and the layout draws the
        // plain text.
        assertFalse(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals("Pwd#1", field.getLayout().getText().toString());
    }

    @Test
    public void signInAtTheSiteIsSubmittedWithLiftCodePlaceAndPhoto() {
        // Enables GPS and sets its last known location to 30.27, 120.15 before the screen starts,
        // so a place is there to be read.
        ScreensStandIn.placePhoneAt(30.27, 120.15);
        Activity punch = driver.start(ScreensStandIn.intent(PunchYcActivity.class)
                .putExtra("bl_page_id", "7001").putExtra("bl_page_tag", 0));
        assertTrue(driver.screenText().contains("签到提交"));

        // each thing the sign-in needs is asked for in turn
        driver.play("click bmp_comm_apy_operate_submit");
        // Submitting with nothing entered stops at the lift number prompt first.
        assertTrue(driver.screenText().contains("请先录入电梯编号"));
        driver.play("type bmp_comm_apy_elevator_no DT-0001");
        // Tapping the address layout takes the place, so the next submit stops only at the missing
        // photo.
        driver.play("click bmp_comm_apy_punch_address_layout");
        driver.play("click bmp_comm_apy_operate_submit");
        assertTrue(driver.screenText().contains("请先录入签到照片"));
        // The countdown view opens the camera, and takePhoto throws unless GalleryCameraActivity
        // is on top; otherwise it returns an 8 by 8 grey picture as the camera's result.
        ScreensStandIn.tap(driver, punch.findViewById(R.id.al_ife_file_cutdown));
        ScreensStandIn.takePhoto(driver);

        driver.play("click bmp_comm_apy_operate_submit");
        // With the code, the place and the photo in, a submit closes the screen with RESULT_OK.
        assertTrue(punch.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(punch).getResultCode());
    }

    /** Types as a person does: the field takes the focus, then the text. */
    static void type(android.view.View field, String text) {
        // Focus comes before the text, and any view that is not an EditText fails the cast.
        field.requestFocus();
        ((EditText) field).setText(text);
    }
}
