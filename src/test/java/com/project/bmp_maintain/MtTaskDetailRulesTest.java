package com.project.bmp_maintain;

import android.app.Activity;
import android.content.Intent;

import com.jess.arms.utils.ArmsUtils;
import com.project.bmp_maintain.display.VideoRecordHelper;
import com.project.bmp_maintain.mvp.ui.activity.MtTaskDetailActivity;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.db.entity.LaVideoRecordPojo;
import com.project.zz_applibrary.db.util.LaVideoRecordUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;

import standin.server.StandInServer;
import start.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Rules of the task detail page and its presenter: a task id is needed, deleting is offered only
 * before the task is done, and leaving a task in hand first sends its pending video records.
 */
@RunWith(RobolectricTestRunner.class)
public class MtTaskDetailRulesTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own driver.
     */
    private final AppDriver driver = new AppDriver(null);

    @Before
    public void setUp() {
        driver.print = false;
        // This sign-in also resets the singletons an earlier test bound, so records and users from
        // a previous test do not carry over.
        MaintainStandIn.startSignedIn();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    private Activity openDetail(String planId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MtTaskDetailActivity.class);
        // A null id leaves the extra out entirely, which is the case detailWithoutTaskIdIsRefused
        // needs.
        if (planId != null) {
            intent.putExtra("bl_page_id", planId);
        }
        return driver.start(intent);
    }

    @Test
    public void detailWithoutTaskIdIsRefused() {
        openDetail(null);
        String screen = driver.screenText();
        // The screen text is the failure message, so a failed check shows what the page displayed.
        assertTrue(screen, screen.contains("获取信息失败,任务ID为空"));
        // The missing finish button shows that the page stopped at the error.
        assertFalse(screen.contains("完成维保"));
    }

    @Test
    public void deleteIsOfferedOnlyBeforeTheTaskIsDone() {
        // a done task: nothing to finish, nothing to delete
        String doneId = "9101";
        // Task 9101 is started and then finished on the server, so the page opens on a done task.
        MaintainStandIn.api().startMaintain(doneId, new HashMap<>(), BL_NetUtil.mapToFormBody(new HashMap<>())).blockingFirst();
        MaintainStandIn.api().finishMaintain(doneId, new HashMap<>(), BL_NetUtil.mapToJsonBody(new HashMap<>())).blockingFirst();
        Activity done = openDetail(doneId);
        // The scroll brings the device code into view before the text is read.
        driver.play("scroll D3301010001");
        String screen = driver.screenText();
        assertTrue(screen, screen.contains("D3301010001"));
        assertFalse(screen.contains("删除"));
        assertFalse(screen.contains("完成维保"));
        driver.play("back");
        // Back on a done task closes the page directly.
        assertTrue(done.isFinishing());

        // a waiting task can be deleted, after confirming
        HashMap<String, Object> plan = new HashMap<>();
        plan.put("custId", "4001");
        // The new plan's id comes back as the response data.
        Object waitingId = MaintainStandIn.api().maintainAddSubmit(BL_NetUtil.mapToJsonBody(plan)).blockingFirst().getData();
        Activity waiting = openDetail(String.valueOf(waitingId));
        driver.play("click-text 删除");
        assertTrue(driver.screenText().contains("确认删除该任务"));
        driver.play("click-text 确定");
        assertTrue(waiting.isFinishing());
        // Task 9101 is already done, so the new plan was the only waiting one, and an empty
        // waiting list proves the delete reached the server.
        assertTrue(MaintainStandIn.plans(1).isEmpty());
    }

    @Test
    public void leavingATaskInHandSendsItsPendingVideoRecordsFirst() {
        // Starting 9101 makes it a task in hand, the state in which leaving should send pending
        // records.
        MaintainStandIn.api().startMaintain("9101", new HashMap<>(), BL_NetUtil.mapToFormBody(new HashMap<>())).blockingFirst();
        // a recording the hat made for this task, kept on the phone and not yet sent
        LaVideoRecordPojo record = VideoRecordHelper.createVideoRecord("9101", VideoRecordHelper.createHatBinding("9101"), "2024-05-06 08:30:00");
        // The false flag keeps the record unsubmitted; the next line confirms exactly one is
        // pending before the page opens.
        LaVideoRecordUtil.getInstance().saveVideoRecordPojo(record, false);
        assertEquals(1, LaVideoRecordUtil.getInstance().getVideoRecordListUnSubmit("9101").size());

        Activity detail = openDetail("9101");
        // The finish button confirms the page loaded the task as in progress.
        assertTrue(driver.screenText().contains("完成维保"));
        driver.play("back");

        assertTrue(detail.isFinishing());
        // The server's records for the task are read through ApiServiceComm, the same service the
        // app uses.
        List<LaVideoRecordPojo> sent = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                .repositoryManager().obtainRetrofitService(ApiServiceComm.class)
                .getVideoRecordRecordList("9101").blockingFirst().getData();
        assertEquals(1, sent.size());
        // A matching start time shows that the server holds the local record and not some other
        // one.
        assertEquals(record.getStartTime(), sent.get(0).getStartTime());
        // After sending, nothing for the task stays pending on the phone.
        assertTrue(LaVideoRecordUtil.getInstance().getVideoRecordListUnSubmit("9101").isEmpty());
    }
}
