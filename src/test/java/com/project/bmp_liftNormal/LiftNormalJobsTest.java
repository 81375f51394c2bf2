/*
 * Robolectric tests that open the lift-in-use activities through AppDriver with the extras each
 * screen is given, play taps and typing on them, then check the activity's finish and result or
 * the data read back through DeviceKindsStandIn.api() and its lookups. Each test runs against a
 * signed-in server that setUp starts and tearDown stops with StandInServer.stop. The form test
 * first builds its form through the save, audit and assign calls, in that order, so the receive
 * screen opens on a form that already has checkers assigned.
 */
package com.project.bmp_liftNormal;

import android.app.Activity;
import android.content.Intent;

import com.project.bmp_liftNormal.mvp.ui.activity.CheckReceiveDetailLfnActivity;
import com.project.bmp_liftNormal.mvp.ui.activity.ClientListLfnActivity;
import com.project.bmp_liftNormal.mvp.ui.activity.DeviceDetailLfnActivity;
import com.project.bmp_liftNormal.mvp.ui.activity.ReportDetailLfnActivity;
import com.project.zz_applibrary.db.entity.client.AL_ClientPojo;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.project.bmp_z_comm.app.market.ApplyUtil;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import standin.server.StandInServer;
import start.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The lift-in-use screens doing their jobs against the server stand-in, opened with the extras the
 * app passes: receiving the devices of a new form, choosing a client, editing and saving a device, approving a
 * report.
 */
@RunWith(RobolectricTestRunner.class)
public class LiftNormalJobsTest {

    /**
     * JUnit creates a new instance for each test method, so each test gets its own driver and the
     * activities it started.
     */
    private final AppDriver driver = new AppDriver(null);

    {
        // Set in an instance initializer, so printing is already off before setUp and the test
        // run.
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
     * Builds an explicit intent for the screen and copies the given extras into it with putExtras,
     * so callers only pass the extras that screen reads.
     */
    private Activity open(Class<? extends Activity> screen, Intent extras) {
        return driver.start(new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras));
    }

    @Test
    public void newFormsTwoDevicesAreAssignedAndBothReceived() {
        // a new form of two lifts, audited and assigned as the app sends them
        JsonObject saved = new JsonObject();
        saved.addProperty("custId", "4001");
        saved.addProperty("deviceSpecies", "1");
        JsonArray devices = new JsonArray();
        devices.add("5001");
        devices.add("5008");
        saved.add("deviceList", devices);
        // If the returned data is a Gson-parsed number such as 12.0, String.valueOf gives "12.0"
        // and removing ".0" leaves "12", the plain id that the audit and assign bodies need.
        String formId = String.valueOf(DeviceKindsStandIn.api().saveApplyFormData(new HashMap<>(), BL_NetUtil.objToJsonBody(saved), true)
                .blockingFirst().getData()).replace(".0", "");
        // The audit has to pass before the form is assigned; the assign body reuses the same
        // checkDocId and then adds the checker list.
        DeviceKindsStandIn.api().auditPassApplyFormData(new HashMap<>(), BL_NetUtil.objToJsonBody(body("checkDocId", formId))).blockingFirst();
        JsonObject assign = body("checkDocId", formId);
        JsonArray checkers = new JsonArray();
        checkers.add("1001");
        assign.add("assignCheckByList", checkers);
        DeviceKindsStandIn.api().assignApplyFormData(new HashMap<>(), BL_NetUtil.objToJsonBody(assign)).blockingFirst();
        // Reads the form back as the assigned list would show it, so the assertions see the counts
        // and names held on the server.
        AL_ApplyFormListBean form = DeviceKindsStandIn.assigned(formId);
        // the 已分配 row shows its status and inspectors
        assertTrue(ApplyUtil.isShowAssignInfo(form));
        assertEquals("张检验", form.getAssignCheckByName());
        // Before the receive screen runs, both devices on the form are still unused.
        assertEquals("2", form.getUnusedNum());

        // Opened in edit mode with the assigned form itself as the page object.
        Activity page = open(CheckReceiveDetailLfnActivity.class,
                new Intent().putExtra("bl_page_pojo", form).putExtra("bl_page_tag", "bl_page_edit"));
        assertTrue(driver.screenText().contains("D3301010001"));
        // Both device rows are clicked, one for each device, before the receive button is pressed.
        driver.play("click bmp_lfn_idrl_choose_layout#1");
        driver.play("click bmp_lfn_idrl_choose_layout#2");
        driver.play("click bmp_lfn_acrd_operate_receive");

        // The screen text is the failure message, so if the receive does not finish the page, the
        // assertion shows what was on screen.
        assertTrue(driver.screenText(), page.isFinishing());
        AL_ApplyFormListBean received = DeviceKindsStandIn.assigned(formId);
        // Receiving moves both devices from unused to used: 2 used and 0 unused.
        assertEquals("2", received.getUsedNum());
        assertEquals("0", received.getUnusedNum());
        // SQ20240001 holds D3301010001 too: it is not received by this form's claim
        assertEquals("1", DeviceKindsStandIn.assigned("6001").getUnusedNum());
    }

    /**
     * Makes a JSON body with one property, the shape the audit call sends and the assign call
     * starts from.
     */
    private static JsonObject body(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    @Test
    public void clientIsChosenFromTheServersList() {
        // The preselected list is empty, so the result list holds only the client clicked below.
        Activity page = open(ClientListLfnActivity.class, new Intent().putExtra("bl_page_pojo_list", new ArrayList<AL_ClientPojo>()));
        driver.play("click-text 示范电梯使用单位");
        driver.play("click-text 提交");

        assertTrue(page.isFinishing());
        // The chosen clients come back in the result intent under the same key the screen was
        // opened with.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        List<?> chosen = (List<?>) shadowOf(page).getResultIntent().getSerializableExtra("bl_page_pojo_list");
        assertEquals(1, chosen.size());
        // 4001 is also the custId the form test saves with its form.
        assertEquals(Long.valueOf(4001), ((AL_ClientPojo) chosen.get(0)).getCustId());
    }

    @Test
    public void editedDeviceIsSavedToTheServer() {
        Activity page = open(DeviceDetailLfnActivity.class, new Intent().putExtra("deviceSpecies", "1")
                .putExtra("bl_page_id", "5001").putExtra("bl_page_can_edit", true));
        // the first input is the product number: focus it as a tap does, then type
        driver.findById("al_ipis_value").requestFocus();
        driver.play("type al_ipis_value CP-0001");
        // The right title starts the save and 确定 confirms it; only after both does the screen
        // finish with RESULT_OK.
        driver.play("click bl_iha_right_title");
        driver.play("click-text 确定");

        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // Read back from the server rather than the screen, so the assertion proves the edit
        // reached it.
        assertEquals("CP-0001", DeviceKindsStandIn.api().getDeviceInfoLfn("5001").blockingFirst().getData().getProductNo());
    }

    @Test
    public void liftVarietyIsOfferedAmongTheKindsOfItsType() {
        // Device 5008 is opened here; the 设备品种 row offers the kinds that belong to this lift's
        // type.
        open(DeviceDetailLfnActivity.class, new Intent().putExtra("deviceSpecies", "1")
                .putExtra("bl_page_id", "5008").putExtra("bl_page_can_edit", true));
        // 设备品种 offers the kinds under the lift's type (曳引驱动乘客电梯)
        driver.play("scroll 设备品种:");
        // findByText gives null when no view shows the text, so this checks the option is on
        // screen once the row is scrolled to.
        assertTrue(driver.findByText("曳引驱动乘客电梯(有机房)") != null);
    }

    @Test
    public void reportIsApprovedWithARemark() throws Exception {
        // reportIntent builds the report screen's intent in approval mode for report 7601.
        Activity page = driver.start(DeviceKindsStandIn.reportIntent(ReportDetailLfnActivity.class, "bl_page_approval", "7601"));
        driver.play("click bmp_lfn_ard_operate_approval_adopt");
        // The remark field belongs to the dialog that the adopt button opens, so it can only be
        // focused after that click.
        driver.findById("bmp_comm_daa_remark").requestFocus();
        driver.play("type bmp_comm_daa_remark 资料齐全");
        driver.play("click bmp_comm_daa_operate_sure");

        assertTrue(page.isFinishing());
        // The test checks the server's copy of the report, not the screen, and expects status "3"
        // there after approval.
        assertEquals("3", DeviceKindsStandIn.report("7601").getReportStatus());
    }
}
