/*
 * Robolectric tests of the rules kept by the lift-site device and task screens, their presenters
 * and the device receive adapter. Most tests open a screen through AppDriver with deviceSpecies 2,
 * act on it, and then read the server back through LiftSiteStandIn. Some use reflection on private
 * fields to call a presenter directly or to replace its row list. Each test runs on a signed-in
 * server that setUp starts and tearDown stops. The show-fields test stops the server and starts it
 * again with a different setting partway through.
 */
package com.project.bmp_liftSite;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.project.bmp_liftSite.adapter.DeviceReceiveAdapter;

import com.project.bmp_liftSite.mvp.presenter.CheckTaskDetailPresenterLfs;
import com.project.bmp_liftSite.mvp.presenter.DeviceDetailPresenterLfs;
import com.project.bmp_liftSite.mvp.ui.activity.CheckTaskDetailLfsActivity;
import com.project.bmp_liftSite.mvp.ui.activity.DeviceDetailLfsActivity;
import com.project.bmp_liftSite.network.pojo.CheckTaskDetailBeanLfs;
import com.project.bmp_liftSite.pagePojo.ApplyFormDeviceInfoPojo;
import com.project.bmp_liftSite.pagePojo.DeviceDetailPagePojoLfs;
import com.project.bmp_z_comm.pojo.TaskCancelPojo;
import com.project.bmp_z_comm.pojo.msg.MsgRefreshCheckDetail;
import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceLgdPojo;
import com.project.zz_applibrary.db.entity.device.LaDeviceLfs;
import com.project.zz_applibrary.db.impl.device.AL_DeviceLgdImpl;
import com.project.zz_applibrary.db.impl.device.LaDeviceLfsImpl;
import com.project.zz_applibrary.db.util.AL_CheckItemUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogDetailUtil;
import com.project.zz_applibrary.network.bean.AL_CheckTaskDetailBean;
import com.project.zz_applibrary.pojo.pageItem.AL_PageItemPojo;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.simple.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer;
import start.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the lift-site device and check-task presenters keep: which device rows are shown,
 * what a device save sends and binds, what a task save sends, and what a return or a report
 * needs first.
 */
@RunWith(RobolectricTestRunner.class)
public class LiftSiteRulesTest {

    private final AppDriver driver = new AppDriver(null);

    @Before
    public void setUp() {
        driver.print = false;
        LiftSiteStandIn.startSignedIn();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    private static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("deviceSpecies", 2);
    }

    private static void type(View field, String text) {
        field.requestFocus();
        ((TextView) field).setText(text);
    }

    /**
     * Reads device data back from the server, so the checks see what a save actually sent.
     */
    private static AL_DeviceLgdPojo serverDevice(String deviceId) {
        return LiftSiteStandIn.lfs().getDevice(deviceId).blockingFirst().getData();
    }

    /**
     * Returns null once the task has gone from the server, which the return test relies on.
     */
    private static CheckTaskDetailBeanLfs serverTask(String checkPlanId) {
        return LiftSiteStandIn.lfs().getCheckTaskDetailData(checkPlanId, new HashMap<>()).blockingFirst().getData();
    }

    /** The task 7002 started on the server, then opened for editing as the task list does. */
    private Activity openStartedTask() {
        // The check is started on the server first; only then is the screen opened in edit mode.
        LiftSiteStandIn.comm().startCheckTask("7002", new HashMap<>(), BL_NetUtil.mapToFormBody(new HashMap<>())).blockingFirst();
        return driver.start(intent(CheckTaskDetailLfsActivity.class).putExtra("bl_page_id", "7002")
                .putExtra("bl_page_tag", "bl_page_edit").putExtra("isFirst", true));
    }

    private static CheckTaskDetailPresenterLfs presenterOf(Activity screen) throws Exception {
        // Walks up the class chain because mPresenter may be declared on a base activity; the
        // first class that declares it is used.
        for (Class<?> c = screen.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField("mPresenter");
                f.setAccessible(true);
                // The cast throws ClassCastException if the screen's presenter is some other type.
                return (CheckTaskDetailPresenterLfs) f.get(screen);
            } catch (NoSuchFieldException ignored) {
                // declared further up
            }
        }
        // Reached only when no class in the chain declares mPresenter.
        throw new AssertionError("no presenter");
    }

    // ---- DeviceDetailPresenterLfs

    @Test
    public void deviceRowsFollowTheTenantsShownFieldsOrAreAllShown() throws Exception {
        // With the default server settings, every row is shown, including the project name row.
        driver.start(intent(DeviceDetailLfsActivity.class).putExtra("bl_page_id", "5002"));
        assertTrue(driver.screenText().contains("工程名称:"));
        // The back button closes the first screen before the server is restarted.
        driver.play("click bl_iha_left_img_layout");

        StandInServer.stop();
        // The restarted server has a tenant setting that lists only two fields to show.
        LiftSiteStandIn.startSignedInWith("deviceShowFields",
                "{\"tenantId\":\"100001\",\"needShowFields\":\"propertyCompanyName,deviceCode\"}");
        driver.start(intent(DeviceDetailLfsActivity.class).putExtra("bl_page_id", "5002"));
        String screen = driver.screenText();
        assertTrue(screen, screen.contains("使用单位:"));
        assertTrue(screen.contains("D3301020002"));
        // Rows missing from needShowFields are hidden.
        assertFalse(screen, screen.contains("工程名称:"));
        assertFalse(screen.contains("使用单位地址:"));
    }

    @Test
    public void aNewDeviceIsSavedWithItsApplyFormAndBoundToTheTask() {
        // Without bl_page_id the screen creates a new device; checkDocId and checkPlanId say which
        // form and which task it belongs to.
        Activity detail = driver.start(intent(DeviceDetailLfsActivity.class).putExtra("bl_page_can_edit", true)
                .putExtra("checkDocId", "6002").putExtra("checkPlanId", "7002"));
        type(driver.findById("al_ipis_value"), "新使用单位");
        driver.play("click bl_iha_right_title_layout");
        driver.settle(2000);

        assertTrue(detail.isFinishing());
        String deviceId = shadowOf(detail).getResultIntent().getStringExtra("bl_page_id");
        // The device is saved under a new id, not the existing 5002.
        assertNotEquals("5002", deviceId);
        AL_DeviceLgdPojo saved = serverDevice(deviceId);
        assertEquals("新使用单位", saved.getPropertyCompanyName());
        assertEquals("6002", saved.getCheckDocId());
        // Task 7002 now points at the newly saved device.
        assertEquals(deviceId, serverTask("7002").getCheckPlan().getDeviceId());
    }

    @Test
    public void anEditedDeviceIsSavedInPlaceAndKeepsItsTask() {
        Activity detail = driver.start(intent(DeviceDetailLfsActivity.class).putExtra("bl_page_id", "5002")
                .putExtra("bl_page_can_edit", true).putExtra("checkPlanId", "7001"));
        type(driver.findById("al_ipis_value"), "改过的使用单位");
        // Settle lets the local save finish before the update mark is checked.
        driver.settle(500);
        // the edit is kept on the device first: the update mark shows it is not on the server yet
        assertEquals(View.VISIBLE, driver.findById("bl_iha_center_left_img").getVisibility());

        // Tapping the update mark saves to the server and leaves the screen open.
        driver.play("click bl_iha_center_left_img");
        driver.settle(2000);
        assertFalse(detail.isFinishing());
        assertEquals("改过的使用单位", serverDevice("5002").getPropertyCompanyName());
        // an existing device is not bound again: task 7001 keeps its own device
        assertEquals("5001", serverTask("7001").getCheckPlan().getDeviceId());
    }

    @Test
    public void deviceRowsAreRebuiltOnlyOnTheMainThread() {
        Activity detail = driver.start(intent(DeviceDetailLfsActivity.class).putExtra("bl_page_id", "5002"));
        // ReflectionHelpers reads the private presenter and its page object, so the row list can
        // be replaced.
        DeviceDetailPresenterLfs presenter = ReflectionHelpers.getField(detail, "mPresenter");
        DeviceDetailPagePojoLfs pagePojo = ReflectionHelpers.getField(presenter, "devicePagePojo");
        // the shown rows note a change made off the main thread, where the rows' adapter reads them
        boolean[] offMain = {false};
        // An ArrayList whose clear records whether it ran off the main looper; the fetch has to
        // clear and refill this list when it rebuilds the rows.
        ArrayList<AL_PageItemPojo<AL_DeviceLgdPojo>> shown = new ArrayList<AL_PageItemPojo<AL_DeviceLgdPojo>>() {
            @Override
            public void clear() {
                // Using |= keeps any earlier off-main call recorded, even if later calls run on
                // the main thread.
                offMain[0] |= Looper.myLooper() != Looper.getMainLooper();
                super.clear();
            }
        };
        ReflectionHelpers.setField(pagePojo, "pageItemList", shown);

        // Calls the fetch directly instead of going through the screen.
        presenter.fetchDeviceDetail();
        driver.settle(3000);

        // A non-empty list shows the rebuild really ran, so a false flag does not just mean clear
        // was never called.
        assertFalse(shown.isEmpty());
        assertFalse(offMain[0]);
    }

    @Test
    public void aDeviceKeptOnThePhoneKeepsItsCalibrationPeriodAndDateApart() {
        // The server's device is given a calibration period, a period type and a date before it is
        // stored on the phone.
        AL_DeviceLgdPojo device = serverDevice("5002");
        device.setCalibrationPeriodLeft("2026-06-01 00:00:00");
        device.setCalibrationPeriodLeftType("2");
        device.setLeftCalibrationDate("2024-05-20 00:00:00");
        AL_DeviceLgdImpl devices = new AL_DeviceLgdImpl(RuntimeEnvironment.getApplication());
        devices.putDevicePojoInSqlite(device);

        // Reading the device back by id shows that each of the three values is kept in its own
        // place, with none overwriting another.
        AL_DeviceLgdPojo kept = devices.query("5002");
        assertEquals("2026-06-01 00:00:00", kept.getCalibrationPeriodLeft());
        assertEquals("2", kept.getCalibrationPeriodLeftType());
        assertEquals("2024-05-20 00:00:00", kept.getLeftCalibrationDate());
        // the device screens read the same row
        LaDeviceLfs shown = new LaDeviceLfsImpl(RuntimeEnvironment.getApplication()).query("5002");
        assertEquals("2026-06-01 00:00:00", shown.getCalibrationPeriodLeft());
        assertEquals("2", shown.getCalibrationPeriodLeftType());
        assertEquals("2024-05-20 00:00:00", shown.getLeftCalibrationDate());
    }

    // ---- CheckTaskDetailPresenterLfs

    @Test
    public void aTaskSaveSendsOnlyTheResultsNotYetOnTheServer() {
        openStartedTask();
        List<AL_CheckItemPojo> items = AL_CheckItemUtil.getInstance().getTcItemList(7002L, "1");
        MsgRefreshCheckDetail answered = new MsgRefreshCheckDetail();
        // The first item's answer is saved with true, which marks it as already on the server.
        AL_CheckLogDetailPojo onServer = CheckTaskUtil.newCheckLogDetail(7002L, items.get(0), true);
        onServer.setResult(1L);
        AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(onServer, true);
        // The second answer is saved with false, so it is the only one that counts as unsent.
        AL_CheckLogDetailPojo local = CheckTaskUtil.newCheckLogDetail(7002L, items.get(1), true);
        local.setResult(2L);
        AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(local, false);
        answered.addItem(items.get(0));
        answered.addItem(items.get(1));
        // The refresh is posted for both items, so the screen shows the update mark for the unsent
        // answer.
        EventBus.getDefault().post(new BL_MessageEvent<>("90918", answered));
        driver.settle(1500);
        assertEquals(View.VISIBLE, driver.findById("bl_iha_center_left_img").getVisibility());

        driver.play("click bl_iha_center_left_img");
        driver.settle(3000);
        List<AL_CheckTaskDetailBean.AL_CheckLogDetailBean> sent = serverTask("7002").getCheckLogDetailList();
        // Only the local answer is sent: a single record carrying its plan detail id and the
        // result "2".
        assertEquals(1, sent.size());
        assertEquals("" + local.getCheckPlanDetailId(), sent.get(0).getCheckPlanDetailId());
        assertEquals("2", sent.get(0).getResult());
        // After the save, the update mark is no longer in the view tree, so findById returns null.
        assertNull(driver.findById("bl_iha_center_left_img"));
    }

    @Test
    public void aTaskIsReturnedOnlyWithItsReason() throws Exception {
        Activity task = openStartedTask();
        CheckTaskDetailPresenterLfs presenter = presenterOf(task);

        // A cancel pojo with no remark brings up a message, and the task stays on the server.
        presenter.cancelPlan(new TaskCancelPojo());
        driver.settle(1000);
        assertTrue(driver.screenText().contains("退回原因为空"));
        assertEquals("7002", "" + serverTask("7002").getCheckPlan().getCheckPlanId());

        // Dismisses the message before the task is returned with a reason.
        driver.play("click-text 确定");
        presenter.cancelPlan(new TaskCancelPojo().setCancelRemark("设备未到场"));
        driver.settle(2000);
        // With a reason given, the task is returned: the screen finishes and the server no longer
        // has task 7002.
        assertTrue(task.isFinishing());
        assertNull(serverTask("7002"));
    }

    @Test
    public void aTestingTaskNeedsItsTipsBeforeItsReport() {
        Map<String, String> testing = new HashMap<>();
        testing.put("checkPlanId", "7002");
        // The bind call gives the task checkType "6" before the screen is opened, and the tips
        // rule below applies to that type.
        testing.put("checkType", "6");
        LiftSiteStandIn.lfs().bindDeviceToCheckPlan(testing).blockingFirst();
        openStartedTask();

        driver.play("click-text 生成报告");
        // Generating the report is refused with the tips message.
        assertTrue(driver.screenText().contains("检测时提示与说明项目必选一项"));
        driver.settle(1000);
        // The plan status stays "2", not the "3" that finishing a task and making its report
        // leaves.
        assertEquals("2", serverTask("7002").getCheckPlan().getPlanStatus());
    }

    // ---- DeviceReceiveAdapter

    @Test
    public void aCountTypedOverTheShownOneIsTakenWithinTheUnusedCount() {
        // A plain AppCompatActivity is enough as the adapter's context.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ApplyFormDeviceInfoPojo device = new ApplyFormDeviceInfoPojo();
        // With 5 unused and a current count of 2, the row shows 2, and any count typed over it has
        // to stay within 5.
        device.setUnusedNum("5");
        device.setCurrentUsedNum("2");
        List<ApplyFormDeviceInfoPojo> devices = new ArrayList<>();
        devices.add(device);
        DeviceReceiveAdapter adapter = new DeviceReceiveAdapter(activity, devices);
        // Creates and binds the only row by hand, with no RecyclerView involved.
        DeviceReceiveAdapter.DeviceReceiveViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(row, 0);
        EditText current = row.itemView.findViewById(R.id.bmp_lfs_idrl_receive_current_count);
        assertEquals("2", current.getText().toString());

        // the shown "2" selected and "3" typed over it
        current.getText().replace(0, current.length(), "3");
        assertEquals("3", current.getText().toString());
    }
}
