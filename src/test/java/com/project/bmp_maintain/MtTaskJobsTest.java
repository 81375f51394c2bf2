package com.project.bmp_maintain;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.jess.arms.utils.ArmsUtils;
import com.project.bmp_maintain.mvp.ui.activity.ClientListActivityMt;
import com.project.bmp_maintain.mvp.ui.activity.MtTaskAddActivity;
import com.project.bmp_maintain.mvp.ui.activity.MtTaskDetailActivity;
import com.project.bmp_maintain.mvp.ui.activity.MtTaskListTabActivity;
import com.project.bmp_maintain.pojo.MtTaskListPojo;
import com.project.bmp_z_comm.clientBlue.BlueClientManager;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.db.entity.LaVideoRecordPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientPojo;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.util.LbDateUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.hat.HatLink;
import standin.hat.HatStandIn;
import standin.server.StandInServer;
import start.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The maintenance screens doing their jobs against the server stand-in, opened with the extras the
 * app passes: the task list by state, creating a task, doing one (and recording it with the helmet
 * camera), and choosing a client.
 */
@RunWith(RobolectricTestRunner.class)
public class MtTaskJobsTest {

    private static final String HAT = "00:11:22:33:44:55";

    private final AppDriver driver = new AppDriver(null);

    @Before
    public void setUp() {
        driver.print = false;
        MaintainStandIn.startSignedIn();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    private Activity openTaskList() {
        // Tag 0 and the title are the extras the list page is opened with; the title is then
        // expected on screen.
        return driver.start(new Intent(RuntimeEnvironment.getApplication(), MtTaskListTabActivity.class)
                .putExtra("bl_page_title", "维保任务").putExtra("bl_page_tag", 0));
    }

    /** A view of the first tab (未开始). */
    private static <T extends android.view.View> T waitingTab(Activity tab, int id) {
        // The first fragment is taken to be the waiting tab; its view must already exist, or
        // getView returns null.
        return ((AppCompatActivity) tab).getSupportFragmentManager().getFragments().get(0).getView().findViewById(id);
    }

    private static RecyclerView waitingList(Activity tab) {
        return waitingTab(tab, R.id.bmp_mt_fmtl_recyclerview);
    }

    /**
     * Polls for up to 10 seconds, settling 200 ms between checks, for work done on other threads.
     * The last assert fails the test if the condition never became true; for example, a condition
     * met after 600 ms ends after three settles.
     */
    private void settleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            driver.settle(200);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void waitingTasksAreListedSearchedAndPaged() {
        // Eleven plans for client 4001 with device 5001, together with the one waiting plan the
        // data already holds, make 12 waiting rows.
        Map<String, Object> plan = new HashMap<>();
        plan.put("custId", "4001");
        plan.put("deviceList", Collections.singletonList(5001L));
        for (int i = 0; i < 11; i++) {
            MaintainStandIn.api().maintainAddSubmit(BL_NetUtil.mapToJsonBody(plan)).blockingFirst();
        }

        Activity tab = openTaskList();
        assertTrue(driver.screenText().contains("维保任务"));
        RecyclerView rows = waitingList(tab);
        // Only the first page of 10 is loaded at first.
        assertEquals(10, rows.getAdapter().getItemCount());

        // pulling up loads page 2, after which nothing more is offered
        SmartRefreshLayout refresh = waitingTab(tab, R.id.bmp_mt_fmtl_refreshlayout);
        // True means a load of page 2 was started; once all 12 rows are loaded, no further load
        // starts and false is returned.
        assertTrue(refresh.autoLoadMore());
        driver.settle(2000);
        assertEquals(12, rows.getAdapter().getItemCount());
        assertFalse(refresh.autoLoadMore());

        // the search key reloads every tab from page 1 with the typed text
        EditText search = tab.findViewById(R.id.bmp_comm_ihs_search_input);
        driver.play("type bmp_comm_ihs_search_input 没有的单位");
        // The search runs on the keyboard's search action, so the action is sent directly after
        // typing.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        driver.settle(2000);
        // Text that matches nothing empties the list; the client's name then brings back a first
        // page of 10.
        assertEquals(0, rows.getAdapter().getItemCount());
        driver.play("type bmp_comm_ihs_search_input 示范电梯");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        driver.settle(2000);
        assertEquals(10, rows.getAdapter().getItemCount());
    }

    @Test
    public void newTaskIsMadeForTheChosenClientAndDevice() {
        openTaskList();
        driver.play("click-text 添加");
        assertTrue(driver.top() instanceof MtTaskAddActivity);

        driver.play("click-text + 添加客户");
        driver.play("click-text 示范电梯使用单位");
        driver.play("click-text 提交");
        driver.play("click-text + 添加设备");
        driver.play("click-text D3301010001");
        driver.play("click-text 提交");
        // The device count confirms that the chosen device reached the form before it is
        // submitted.
        assertTrue(driver.screenText().contains("1台"));
        driver.play("click bmp_mt_amta_operate_submit");

        assertTrue(driver.top() instanceof MtTaskListTabActivity);
        List<MtTaskListPojo> waiting = MaintainStandIn.plans(1);
        // Two plans: the existing one and the new one, which comes first because plans are listed
        // newest first.
        assertEquals(2, waiting.size());
        MtTaskListPojo made = waiting.get(0);
        assertEquals("4001", made.getCustId());
        assertEquals("示范电梯使用单位", made.getPropertyCompanyName());
        // The plan is dated today; only the date prefix is compared, since the time part may
        // differ.
        assertTrue(made.getMaintainDate().startsWith(LbDateUtil.formatDate(new Date(), "yyyy-MM-dd")));
        // the list came back with the new task in it
        assertEquals(2, waitingList(driver.top()).getAdapter().getItemCount());
    }

    @Test
    public void startedTaskIsDoneAndSubmittedWithItsNextDate() {
        openTaskList();
        // Starts the one waiting task after the confirmation dialog.
        driver.play("click-text 开始维保");
        driver.play("click-text 确定");

        // a started task opens its detail: client, device and a next date one month on
        assertTrue(driver.screenText().contains("示范电梯使用单位"));
        driver.play("scroll D3301010001");
        String screen = driver.screenText();
        assertTrue(screen, screen.contains("D3301010001"));
        // The expected next date is today plus one month, formatted as the page shows it; for
        // example, a task started on the 15th shows the 15th of the next month.
        String nextDate = LbDateUtil.formatDate(LbDateUtil.addMonths(new Date(), 1), "yyyy-MM-dd");
        driver.play("scroll " + nextDate);
        assertTrue(driver.screenText().contains(nextDate));
        // The started plan now sits in state 2 with planStatus "2".
        assertEquals("2", MaintainStandIn.plans(2).get(0).getPlanStatus());

        driver.play("click-text 完成维保");
        // Finishing with no recording first shows a warning; continuing submits anyway.
        assertTrue(driver.screenText().contains("当前任务未录制视频"));
        driver.play("click-text 继续");

        assertTrue(driver.top() instanceof MtTaskListTabActivity);
        MtTaskListPojo done = MaintainStandIn.plans(3).get(0);
        assertEquals("9101", done.getMaintainPlanId());
        assertTrue(done.getNextMaintainDate().startsWith(nextDate));
        // The finished task moves to state 3, so nothing is left waiting.
        assertTrue(MaintainStandIn.plans(1).isEmpty());
    }

    @Test
    @Config(shadows = HatLink.Device.class)
    public void helmetCameraRecordsTheTaskAndItsRecordIsSent() throws Exception {
        HatStandIn hat = new HatStandIn();
        BluetoothDevice device = HatLink.attach(hat, HAT, "安全帽-01");
        try {
            // the helmet the inspector connected before opening the task
            CountDownLatch connected = new CountDownLatch(1);
            // The latch opens on a successful connection and errors are ignored, so a failed
            // connect shows up as the 10-second await returning false.
            BlueClientManager.getInstance().connectHatClient(device, client -> connected.countDown(), e -> { });
            assertTrue(connected.await(10, TimeUnit.SECONDS));
            MaintainStandIn.api().startMaintain("9101", new HashMap<>(), BL_NetUtil.mapToFormBody(new HashMap<>())).blockingFirst();
            driver.start(new Intent(RuntimeEnvironment.getApplication(), MtTaskDetailActivity.class).putExtra("bl_page_id", "9101"));

            // the device answers on its own thread: wait for the page to show what it answered
            driver.play("click bmp_mt_amtd_cdd_record_on");
            settleUntil(() -> driver.findById("bmp_mt_amtd_cdd_record_off") != null);
            // The helmet's config holding task 9101 shows that the app told the helmet which task
            // it records.
            assertEquals(Long.valueOf(9101), hat.config().getCheckLogId());
            driver.play("click bmp_mt_amtd_cdd_record_off");
            settleUntil(() -> driver.screenText().contains("录制结束"));
            // After stopping, the helmet reports it is no longer recording.
            assertFalse(hat.config().getIsRecording());

            // the recording went to the server with its start and end
            List<LaVideoRecordPojo> sent = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                    .repositoryManager().obtainRetrofitService(ApiServiceComm.class)
                    .getVideoRecordRecordList("9101").blockingFirst().getData();
            assertEquals(1, sent.size());
            assertTrue(BL_DateUtil.isValidDateString(sent.get(0).getStartTime()));
            assertTrue(BL_DateUtil.isValidDateString(sent.get(0).getEndTime()));
        } finally {
            // Releasing the client and detaching the address keep a connected helmet from reaching
            // later tests.
            BlueClientManager.getInstance().releaseHatClient();
            HatLink.detach(HAT);
        }
    }

    @Test
    public void clientIsChosenFromTheServersList() {
        Activity page = driver.start(new Intent(RuntimeEnvironment.getApplication(), ClientListActivityMt.class)
                .putExtra("bl_page_pojo_list", new ArrayList<AL_ClientPojo>()));
        driver.play("click-text 提交");
        // Submitting with nothing chosen shows the need-choose error, which the confirm button
        // dismisses.
        assertTrue(driver.screenText().contains(RuntimeEnvironment.getApplication().getString(R.string.bl_error_need_choose_data)));
        driver.play("click-text 确定");

        driver.play("click-text 示范电梯使用单位");
        driver.play("click-text 提交");
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // The chosen clients come back in the same extra the page was opened with.
        List<?> chosen = (List<?>) shadowOf(page).getResultIntent().getSerializableExtra("bl_page_pojo_list");
        assertEquals(1, chosen.size());
        assertEquals(Long.valueOf(4001), ((AL_ClientPojo) chosen.get(0)).getCustId());
    }
}
