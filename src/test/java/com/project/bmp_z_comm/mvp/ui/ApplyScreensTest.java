/*
 * Opens apply-form screens through AppDriver against StandInServer, signing in with
 * ScreensStandIn.startSignedIn before each test and stopping the server after it. Tests act on the
 * UI by text, view id or the latest dialog. They then check saved data through blocking
 * ScreensStandIn.api() calls as well as the screen text. Two tests call ApplyUtilAdapter and the
 * receive presenter directly on objects they build.
 */
package com.project.bmp_z_comm.mvp.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.project.bmp_business.mvp.ui.activity.AcceptFormDetailActivity;
import com.project.bmp_business.mvp.ui.activity.ApplyFormDetailActivity;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.app.market.ApplyUtilAdapter;
import com.project.bmp_z_comm.mvp.presenter.CheckReceiveDetailPresenterSsc;
import com.project.bmp_z_comm.mvp.presenter.CheckReceiveDetailPresenterSscInjector;
import com.project.bmp_z_comm.mvp.ui.activity.ApplyFormDetailActivitySsc;
import com.project.bmp_z_comm.mvp.ui.activity.ApplyReformDetailActivity;
import com.project.bmp_z_comm.mvp.ui.activity.CheckReceiveDetailActivitySsc;
import com.project.bmp_z_comm.pojo.ApplyFormDeviceInfoPojoSsc;
import com.project.bmp_z_comm.pojo.CheckReceiveDetailPagePojoSsc;
import com.project.bmp_z_comm.pojo.applyReform.ApplyReformListApplyPojo;
import com.project.zz_applibrary.network.bean.AL_ApplyFollowListPojo;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import standin.server.StandInServer;
import start.AppDriver;

import static com.project.bmp_z_comm.mvp.ui.UserScreensTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Apply forms: the form of the special lift model read, the receiving page of a form, the reform
 * of a form followed up and handed on, and the apply form an accepted accept form leads to.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyScreensTest {

    /**
     * Printing is switched off in setUp before any screen starts.
     */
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
    public void reformOfAFormIsFollowedUp() {
        // bl_page_id, tenantId and tenantName select form 6001 of tenant 100001.
        driver.start(ScreensStandIn.intent(ApplyReformDetailActivity.class)
                .putExtra("bl_page_id", "6001").putExtra("tenantId", "100001").putExtra("tenantName", "示范检验机构"));
        assertTrue(driver.screenText().contains("示范电梯使用单位"));
        assertTrue(driver.findByText("转交") != null);
        // The click opens a dialog, and getLatestDialog picks the one just shown; the remark typed
        // there must reach the server as a follow record of form 6001.
        driver.play("click-text 跟进");
        Dialog follow = ShadowDialog.getLatestDialog();
        type(follow.findViewById(R.id.bmp_comm_darf_follow_remark), "已电话通知物业整改");
        ScreensStandIn.tap(driver, follow.findViewById(R.id.bmp_comm_darf_operate_sure));
        // An empty query returns all follow records of 6001, and exactly one means the confirm
        // saved once.
        List<AL_ApplyFollowListPojo> kept = ScreensStandIn.api().getApplyFollowListData("6001", new HashMap<>()).blockingFirst().getData();
        assertEquals(1, kept.size());
        assertEquals("已电话通知物业整改", kept.get(0).getFollowRemark());
        // the 检验组's row shows who followed it up and how; 转交 hands the form to the 市场组
        ApplyReformListApplyPojo row = reformRow("1");
        assertEquals("张检验", row.getAcceptBy());
        assertEquals("已电话通知物业整改", row.getFollowRemark());
        // After handing on with a remark, form 6001 leaves the reform list for type "1" and
        // appears in the list for type "2" under its check number.
        driver.play("click-text 转交");
        Dialog deliver = ShadowDialog.getLatestDialog();
        type(deliver.findViewById(R.id.bmp_comm_darf_follow_remark), "请市场组联系物业");
        ScreensStandIn.tap(driver, deliver.findViewById(R.id.bmp_comm_darf_operate_sure));
        assertNull(reformRow("1"));
        assertEquals("SQ20240001", reformRow("2").getCheckNo());
    }

    /**
     * Looks form 6001 up in the reform list for the given type value and returns null once that
     * list no longer holds it.
     */
    private static ApplyReformListApplyPojo reformRow(String group) {
        HashMap<String, String> query = new HashMap<>();
        query.put("type", group);
        List<ApplyReformListApplyPojo> rows = ScreensStandIn.api().getApplyReformListData(query).blockingFirst().getData().getRecords();
        return rows.stream().filter(r -> "6001".equals(r.getCheckDocId())).findFirst().orElse(null);
    }

    @Test
    public void acceptedAcceptFormLeadsToItsApplyForm() {
        // The apply form for inspection 20061 is saved first and its server id kept, because the
        // button on accept form 20061 must open exactly that form.
        JsonObject form = new JsonObject();
        form.addProperty("custId", "4001");
        form.addProperty("inspectionId", "20061");
        String formId = String.valueOf(ScreensStandIn.api().saveApplyFormData(new HashMap<>(), BL_NetUtil.objToJsonBody(form), true)
                .blockingFirst().getData());
        driver.start(ScreensStandIn.intent(AcceptFormDetailActivity.class).putExtra("bl_page_id", "20061").putExtra("bl_page_tag", "bl_page_view"));
        driver.play("click bmp_aatfd_operate_goto_apply_form");
        // The new top activity is the apply-form detail, opened with the saved form's id as
        // bl_page_id.
        assertTrue(driver.top() instanceof ApplyFormDetailActivity);
        assertEquals(formId, driver.top().getIntent().getStringExtra("bl_page_id"));
    }

    @Test
    public void formOfAnAcceptFormReopensWithItsMaterialTicked() {
        JsonObject form = new JsonObject();
        form.addProperty("custId", "4001");
        form.addProperty("inspectionId", "20061");
        form.addProperty("inspectionInfoType", "1"); // 常规受理验收
        JsonArray devices = new JsonArray();
        devices.add("5001");
        form.add("deviceList", devices); // the materials show on a form with a client and devices
        // The form is saved before the accept form opens, so the screen the button reaches reads
        // back its material type as text and shows its choose box ticked.
        ScreensStandIn.api().saveApplyFormData(new HashMap<>(), BL_NetUtil.objToJsonBody(form), false).blockingFirst();
        driver.start(ScreensStandIn.intent(AcceptFormDetailActivity.class).putExtra("bl_page_id", "20061").putExtra("bl_page_tag", "bl_page_view"));
        driver.play("click bmp_aatfd_operate_goto_apply_form");
        assertEquals("常规受理验收", ((android.widget.TextView) driver.findById("bmp_comm_iuml_item_show")).getText().toString());
        assertTrue(((android.widget.CompoundButton) driver.findById("bmp_comm_iuml_item_choose")).isChecked());
    }

    @Test
    public void formOfTheSpecialModelIsRead() {
        // The edit tag is given, yet the test expects no save button; runFor lets the page finish
        // loading before its text is read.
        driver.start(ScreensStandIn.intent(ApplyFormDetailActivitySsc.class).putExtra("deviceSpecies", 1)
                .putExtra("bl_page_id", "6001").putExtra("bl_page_tag", "bl_page_edit").putExtra("hasCheck", false));
        ScreensStandIn.runFor(driver, 1000);
        String form = driver.screenText();
        // The whole screen text is the failure message, so a miss shows what was on screen.
        assertTrue(form, form.contains("示范电梯项目"));
        assertTrue(form.contains("13900000001"));
        // Scrolling brings the section into view before its text is checked.
        driver.play("scroll 定期检验");
        assertTrue(driver.screenText().contains("定期检验"));
        // this model's form is only looked at from the phone
        assertTrue(driver.findById("bmp_comm_aafds_operate_save") == null);
    }

    @Test
    public void devicesOfTheFormAreReceived() {
        HashMap<String, String> page = new HashMap<>();
        page.put("checkDocId", "6001");
        // The page gets the list record of form 6001 as bl_page_pojo, not just an id.
        AL_ApplyFormListBean form = ScreensStandIn.api().getApplyFormListData(page).blockingFirst().getData().getRecords().get(0);
        driver.start(ScreensStandIn.intent(CheckReceiveDetailActivitySsc.class).putExtra("deviceSpecies", 1)
                .putExtra("bl_page_tag", "bl_page_edit").putExtra("bl_page_pojo", form));
        ScreensStandIn.runFor(driver, 1000);
        String receive = driver.screenText();
        assertTrue(receive, receive.contains("示范电梯使用单位"));
        assertTrue(receive.contains("1台"));
    }

    @Test
    public void formWithADeptButNoDeptNameShowsItsRow() {
        // A dept id with a null dept name must still make the row visible, with an empty text in
        // the name view.
        LinearLayout layout = new LinearLayout(RuntimeEnvironment.getApplication());
        TextView dept = new TextView(RuntimeEnvironment.getApplication());
        AL_ApplyFormListBean form = new AL_ApplyFormListBean();
        form.setJxDeptId("7001");
        form.setJxDeptName(null);

        ApplyUtilAdapter.changeDeptShow(layout, dept, form);

        assertEquals(View.VISIBLE, layout.getVisibility());
        assertEquals("", dept.getText().toString());
    }

    @Test
    public void receivedDevicesChangeOnlyOnTheMainThread() throws Exception {
        HashMap<String, String> query = new HashMap<>();
        query.put("checkDocId", "6001");
        AL_ApplyFormListBean form = ScreensStandIn.api().getApplyFormListData(query).blockingFirst().getData().getRecords().get(0);
        Activity page = driver.start(ScreensStandIn.intent(CheckReceiveDetailActivitySsc.class).putExtra("deviceSpecies", 1)
                .putExtra("bl_page_tag", "bl_page_edit").putExtra("bl_page_pojo", form));
        ScreensStandIn.runFor(driver, 1000);
        // The presenter the activity built is read from its mPresenter field by reflection.
        CheckReceiveDetailPresenterSsc presenter = ReflectionHelpers.getField(page, "mPresenter");
        // the device list notes whether each refill starts on the main thread, where the list view reads it
        List<Boolean> onMain = new ArrayList<>();
        ArrayList<ApplyFormDeviceInfoPojoSsc> devices = new ArrayList<ApplyFormDeviceInfoPojoSsc>() {
            @Override
            public void clear() {
                onMain.add(Looper.myLooper() == Looper.getMainLooper());
                super.clear();
            }
        };
        // Returning the recording list from getDeviceList makes every refill by the presenter go
        // through the overridden clear().
        CheckReceiveDetailPagePojoSsc pagePojo = new CheckReceiveDetailPagePojoSsc() {
            @Override
            public ArrayList<ApplyFormDeviceInfoPojoSsc> getDeviceList() {
                return devices;
            }
        };
        pagePojo.setApplyInfoPojo(form);
        // The page pojo is swapped only after the screen has loaded, so the screen's own first
        // load is not recorded.
        CheckReceiveDetailPresenterSscInjector.injectPagePojo(presenter, pagePojo);

        // runFor lets any work posted back to the main looper run before the check.
        presenter.loadApplyDevices();
        ScreensStandIn.runFor(driver, 1000);

        // Exactly one clear, on the main thread: an empty list would mean no refill, and a false
        // would mean the refill ran on another thread.
        assertEquals(Collections.singletonList(true), onMain);
    }
}
