package com.project.bmp_business.screens;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.project.bmp_a_top.mvp.ui.activity.ApplyFormListTabActivity;
import com.project.bmp_business.mvp.ui.activity.AcceptFormListTabActivity;
import com.project.bmp_business.mvp.ui.activity.ApplyFormDetailActivity;
import com.project.bmp_business.mvp.ui.activity.CheckTaskDetailActivity;
import com.project.bmp_business.mvp.ui.activity.ClientListActivity;
import com.project.bmp_business.mvp.ui.activity.DeviceListActivity;
import com.project.bmp_business.mvp.ui.activity.MainActivity;
import com.project.bmp_business.mvp.ui.activity.QrcodeActivity;
import com.project.bmp_business.mvp.ui.activity.QrcodeBindActivity;
import com.project.bmp_business.mvp.ui.activity.QrcodeDeviceInfoActivity;

import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.regex.Pattern;

import standin.server.StandInServer;
import start.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Apply and acceptance forms, clients, devices and their QR codes, opened as the app opens them
 * (the routing's extras, the main screen's scan button) and working against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessFormDeviceJobsTest {

    /**
     * JUnit makes a new test-class instance for each test method, so each test gets its own
     * driver.
     */
    private final AppDriver driver = new AppDriver(null);

    @Before
    public void setUp() {
        // Boolean.getBoolean is true only when the system property bbui.print is set to "true", so
        // printing stays off unless it is asked for on the command line.
        driver.print = Boolean.getBoolean("bbui.print");
        StandInServer.start();
        BusinessApp.signInToMain(driver);
    }

    @After
    public void tearDown() {
        // This stops what setUp started, so every test pairs one start with one stop.
        StandInServer.stop();
    }

    /**
     * Starts a screen directly with an explicit intent to the given class, lets the driver settle,
     * and returns whatever is on top afterwards; a screen that forwards at once can leave a
     * different activity on top.
     */
    private Activity open(Class<? extends Activity> screen, Intent extras) {
        // putExtras copies the extras Intent's bundle onto the explicit intent, so callers can
        // build extras on a bare new Intent().
        driver.start(new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras));
        driver.settle(3000);
        return driver.top();
    }

    @Test
    public void applyFormIsLoadedEditedAndSaved() {
        // These are the extras the routing passes for editing an existing form: the page id names
        // the form on the server, and the page tag selects edit mode.
        Intent extras = new Intent().putExtra("bl_page_id", "6001").putExtra("deviceSpecies", 1)
                .putExtra("bl_page_tag", "bl_page_edit");
        open(ApplyFormDetailActivity.class, extras);
        assertTrue(driver.screenText().contains("示范电梯使用单位"));
        // The amount sits below the fold, so it is scrolled into view before its text is asserted.
        driver.play("scroll 3000.00");
        assertTrue(driver.screenText().contains("3000.00"));
        driver.play("type bmp_aafd_ati_remark 请提前联系物业");
        driver.play("click bmp_aafd_operate_save");
        driver.settle(2000);

        // the form shows its remark with its costs, which a form without devices hides: read it back
        assertEquals("请提前联系物业", BusinessApp.comm().getApplyFormDetail("6001").blockingFirst()
                .getData().getCheckDocInfo().getRemark());
    }

    @Test
    public void acceptanceFormsAreListedFromTheMainScreen() {
        driver.play("click-text 验收单");
        assertTrue(driver.top() instanceof AcceptFormListTabActivity);
        assertTrue(driver.screenText().contains("验收单"));
    }

    @Test
    public void clientsAndDevicesAreListedForChoosing() {
        open(ClientListActivity.class, new Intent().putExtra("deviceSpecies", 1));
        assertTrue(driver.screenText().contains("示范电梯使用单位"));
        driver.play("click bmp_icl_comm_choose_layout");
        driver.play("click bl_iha_right_title_layout");
        // Confirming a choice closes the client list; the test only checks that it is no longer on
        // top.
        assertTrue(!(driver.top() instanceof ClientListActivity));

        // The device list is opened for the form whose page id is 4001.
        open(DeviceListActivity.class, new Intent().putExtra("deviceSpecies", 1).putExtra("bl_page_id", "4001"));
        assertTrue(driver.screenText().contains("D3301010001"));
    }

    @Test
    public void newApplyFormIsSavedThenReopenedWithItsDevicesAndSubmitted() {
        newFormWithAClientAndTwoDevices();
        // The centre title tells a new form apart from the edit mode opened by extras.
        assertEquals("新增申请", ((TextView) driver.findById("bl_iha_center_title")).getText().toString());
        // the hidden 监管平台 and 邮寄 sections take their edit rows with them
        String form = driver.screenText();
        // The screen text is passed as the failure message, so a failing run shows what was
        // rendered; quoted texts in screenText match whole labels only.
        assertFalse(form, form.contains("推送报检受理信息") || form.contains("\"取消\""));
        // Confirming the check-nature picker without changing it keeps its first entry, which is
        // expected to be 定期检验.
        driver.play("click bmp_aafd_cki_check_nature_layout");
        driver.play("click-text 确定");
        assertEquals("定期检验", ((TextView) driver.findById("bmp_aafd_cki_check_nature")).getText().toString());
        driver.play("click bmp_aafd_operate_save");
        // Saving a new form returns to the main screen, and waitFor blocks until that activity is
        // on top.
        BusinessApp.waitFor(driver, MainActivity.class);

        // reopened from 申请单跟踪 (the newest form comes first): the client's company and both devices
        driver.play("click-text 申请单跟踪");
        // Only the first matching item is tapped, which relies on the newest form being listed
        // first.
        driver.play("click bmp_comm_iayfl_item_layout");
        assertTrue(driver.top() instanceof ApplyFormDetailActivity);
        assertTrue(driver.screenText().contains("示范电梯使用单位"));
        // its devices list in the device block, under 设备筛选 / + 添加设备
        View list = driver.findById("bmp_aafd_device_list_area");
        ViewGroup block = (ViewGroup) list.getParent();
        // The recycler view must sit inside the list area, and the list area must come right after
        // the valid-device area in the same parent.
        assertEquals(list, driver.findById("bmp_aafd_device_recyclerview").getParent());
        assertEquals(block.indexOfChild(driver.findById("bmp_aafd_device_valid_area")) + 1, block.indexOfChild(list));
        driver.play("scroll D3301010001");
        assertTrue(driver.screenText().contains("D3301010001"));
        driver.play("scroll D3301010008");
        assertTrue(driver.screenText().contains("D3301010008"));
        driver.play("click bmp_aafd_cki_appoint_time_layout");
        driver.play("click-text 确定");
        // Submitting raises two confirmation dialogs in turn, so 确定 is tapped twice after the
        // appointment time is confirmed.
        driver.play("click bmp_aafd_operate_submit");
        driver.play("click-text 确定");
        driver.play("click-text 确定");
        BusinessApp.waitFor(driver, ApplyFormListTabActivity.class);

        // listed with its number as submitted (审核中) with its two devices
        driver.play("click-text 已提交");
        // Each gap may not contain iayfl_status, so 审核中, an SQ number of eight digits and 2台 must
        // all fall between one status label and the next, in one list row.
        assertTrue(driver.screenText(), Pattern.compile("\"审核中\"(?:(?!iayfl_status).)*\"SQ\\d{8}\"(?:(?!iayfl_status).)*\"2台\"", Pattern.DOTALL)
                .matcher(driver.screenText()).find());
    }

    @Test
    public void deviceThenClientAreTakenOffANewForm() {
        // The two tests share one starting state: a new form with one client and two devices.
        newFormWithAClientAndTwoDevices();
        // the device chosen last is listed first
        driver.play("click bmp_idl_comm_delete_layout");
        assertFalse(driver.screenText().contains("D3301010008"));
        assertTrue(driver.screenText().contains("D3301010001"));

        // Removing the client asks for confirmation, and once it is confirmed the client's devices
        // leave the form with it.
        driver.play("click bmp_icl_comm_delete_layout");
        driver.play("click-text 确定");
        assertFalse(driver.screenText().contains("示范电梯使用单位"));
        assertFalse(driver.screenText().contains("D3301010001"));
    }

    @Test
    public void qrcodeIsBoundToADeviceThenScannedToItsInfo() {
        // Binding starts from a QR uuid, and the bind screen goes straight to the client list
        // first, as the next assertion checks.
        open(QrcodeBindActivity.class, new Intent().putExtra("qrcodeUuid", "QR-TEST-0001"));
        assertTrue(driver.top() instanceof ClientListActivity);
        driver.play("click bmp_icl_comm_choose_layout");
        driver.play("click bl_iha_right_title_layout");
        assertTrue(driver.top() instanceof QrcodeBindActivity);
        driver.play("click bmp_aqb_device_add_layout");
        assertTrue(driver.top() instanceof DeviceListActivity);
        driver.play("click bmp_idl_comm_choose_layout");
        driver.play("click bl_iha_right_title");
        driver.play("click bmp_aqb_operate_bind");

        // the scan screen's camera sees the bound code: the device's info opens
        open(QrcodeActivity.class, new Intent());
        // The scanned link carries the uuid that was just bound, so the info screen shows the
        // device chosen above.
        driver.play("scan https://app.platform.example/qrcode?ot=1&qrcode_uuid=QR-TEST-0001");
        assertTrue(driver.top() instanceof QrcodeDeviceInfoActivity);
        assertTrue(driver.screenText().contains("D3301010001"));
    }

    @Test
    public void submittedApplyFormIsRejectedWithTheTypedReason() {
        // the waiting form is submitted on a date (the tenant's auditor chooses the department)
        driver.play("click-text 申请单跟踪");
        driver.play("click-text 示范电梯(安装现场)二期项目");
        // Every view id on this form has the bmp_lfs_ prefix, unlike the form ids used in the
        // tests above.
        driver.play("click bmp_lfs_aafd_cki_appoint_time_layout");
        driver.play("click-text 确定");
        driver.play("click bmp_lfs_aafd_operate_submit");
        // This returns to the main screen so that the audit list can be opened from it.
        driver.play("back");

        // the auditor rejects it with the reason typed into the input dialog
        driver.play("click-text 申请单审核");
        driver.play("click-text 示范电梯(安装现场)二期项目");
        driver.play("click bmp_lfs_aafd_operate_approval_apply_form");
        driver.play("click-text 驳回");
        // The reject dialog's input is addressed as edit, and its text must come back as the
        // form's audit remark.
        driver.play("type edit 预约时间未与物业确认");
        driver.play("click-text 确定");
        // The form is fetched from the server by its checkDocId, and the first record is the one
        // checked.
        AL_ApplyFormListBean form = BusinessApp.comm().getApplyFormListData(Collections.singletonMap("checkDocId", "6012"))
                .blockingFirst().getData().getRecords().get(0);
        assertEquals("5", form.getApplyStatus()); // 驳回
        assertEquals("预约时间未与物业确认", form.getAuditRemark());
    }

    @Test
    public void unboundCodeIsBoundToTheDeviceOfTheTaskStartedBySingleChecker() {
        // The main screen's left header image opens the scanner.
        driver.play("click bl_iha_left_img_layout");
        driver.play("scan https://app.platform.example/qrcode?ot=1&qrcode_uuid=QR-NEW-0001");
        // This uuid is bound to no device, so the scan leads to a task whose start is offered
        // instead of device info.
        driver.play("click bmp_comm_ictl_operate_start");
        driver.play("click-text 单人");
        BusinessApp.waitFor(driver, CheckTaskDetailActivity.class);
        // the start's lock step answers 不需要锁定 for one checker: the binding sent beside it still lands
        assertEquals("5007", BusinessApp.al().getQrcodeUuidBind("QR-NEW-0001").blockingFirst().getData().getDeviceId());
    }

    @Test
    public void scanScreenOpensFromTheMainScreenAndASeedDevicesCodeOpensItsInfo() {
        // The same scan button is checked alone here, and then a code from the seed data opens its
        // device's info.
        driver.play("click bl_iha_left_img_layout");
        assertTrue(driver.top() instanceof QrcodeActivity);
        driver.play("scan https://app.platform.example/qrcode?ot=1&qrcode_uuid=QR-D3301010001");
        assertTrue(driver.top() instanceof QrcodeDeviceInfoActivity);
        assertTrue(driver.screenText().contains("D3301010001"));
    }

    /** A new form from the home's 新增, with the first client and the first two devices chosen. */
    private void newFormWithAClientAndTwoDevices() {
        // This starts from the home's 新增 tile, then picks a client, then picks devices; the device
        // add button is tapped only after a client is set.
        driver.play("click al_ihg_add_layout");
        driver.play("click bmp_aafd_client_add_layout");
        driver.play("click bmp_icl_comm_choose_layout");
        driver.play("click bl_iha_right_title_layout");
        driver.play("click bmp_aafd_device_add_layout");
        driver.play("click bmp_idl_comm_choose_layout");
        // The #2 suffix addresses the second matching choose button, which gives the second
        // device.
        driver.play("click bmp_idl_comm_choose_layout#2");
        // The device list confirms on bl_iha_right_title, while the client list confirms on its
        // _layout wrapper.
        driver.play("click bl_iha_right_title");
    }
}
