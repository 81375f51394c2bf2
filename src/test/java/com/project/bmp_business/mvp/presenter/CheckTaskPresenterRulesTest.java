/*
 * Robolectric tests that call the two check task presenters directly and then read what they left
 * in the phone's local stores. Each test starts signed in, opens a task screen through
 * PresenterRig and takes the presenter its component injected, so the presenter works with the
 * screen it belongs to. Calls such as loadCheckTaskDetail return before the server answers, so
 * results are polled with PresenterRig.await on the local plan, log or template rather than read
 * at once. The last test skips loading and writes the presenter's page state by hand to reach the
 * lock rules.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Activity;

import com.project.bmp_business.mvp.ui.activity.CheckTaskDetailActivity;
import com.project.bmp_business.mvp.ui.activity.CheckTaskDynamicActivity;
import com.project.bmp_z_comm.mvp.ui.ScreensStandIn;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.db.entity.AL_CheckLogPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPersonPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.entity.AL_ReportTemplatePojo;
import com.project.zz_applibrary.db.util.AL_CheckLogUtil;
import com.project.zz_applibrary.db.util.AL_CheckPlanUtil;
import com.project.zz_applibrary.db.util.AL_ReportTemplateUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import standin.server.StandInServer;
import start.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The check task rules the two task presenters hold, driven on the presenter the screen's
 * component injected: what a task loaded from the server leaves on the phone, when the report
 * template is fetched again, and who may edit while several checkers share a task.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckTaskPresenterRulesTest {

    /**
     * JUnit makes a new instance for every test, so no driver or screen carries over from one test
     * to the next.
     */
    private final AppDriver driver = new AppDriver(null);

    @Before
    public void setUp() {
        driver.print = false;
        // The last test reads the signed-in user's id as the checker, so this must run before any
        // screen opens.
        ScreensStandIn.startSignedIn();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    /**
     * Null until the presenter's background load has saved a log under this id, which is why the
     * tests poll this method rather than read it once.
     */
    private static AL_CheckLogPojo localLog(String planId) {
        return AL_CheckLogUtil.getInstance().getCheckLogPojoById(planId);
    }

    @Test
    public void taskFromTheServerIsKeptAsSubmittedAndGetsItsOwnUnsentCheckLog() {
        // Stored before open, since the screen looks the plan up by its id as it starts.
        PresenterRig.storeListedPlan("7001");
        Activity screen = PresenterRig.open(driver, CheckTaskDetailActivity.class, "7001", 1);
        CheckTaskDetailPresenter presenter = PresenterRig.presenter(screen);

        // Returns before the server answers; the await below polls for up to 10 s, in 300 ms
        // steps.
        presenter.loadCheckTaskDetail(false);
        assertTrue(PresenterRig.await(driver, () -> localLog("7001") != null));

        AL_CheckPlanPojo plan = AL_CheckPlanUtil.getInstance().getCheckPlanPojoByPlanId("7001");
        // The plan as loaded from the server is stored with isSubmit 1.
        assertEquals(1, plan.getIsSubmit().intValue());
        // the waiting task has no log on the server: the phone starts one under the plan's id,
        // flagged unsent but without a version, and a log without a version holds nothing to send
        AL_CheckLogPojo log = localLog("7001");
        assertEquals(7001L, log.getCheckLogId());
        assertEquals(0, log.getIsSubmit().intValue());
        assertEquals(-1L, log.getVersion().longValue());
        assertTrue(log.isSubmit());
        // nothing was recorded yet, so the task has nothing waiting to be sent
        assertFalse(presenter.hasUnsubmittedData());
    }

    @Test
    public void aCheckLogFromTheServerKeepsItsLeaderTogetherWithTheLeadersName() {
        ApiServiceComm server = ScreensStandIn.service(ApiServiceComm.class);
        // The server's own log for 7008 is read synchronously, given a leader and saved back
        // before the screen opens, so the load below receives a log that already has both leader
        // fields.
        AL_CheckLogPojo led = server.getCheckLogById("7008").blockingFirst().getData();
        led.setCheckLeader("1002");
        led.setCheckLeaderName("李组长");
        server.saveCheckLogData(BL_NetUtil.objToJsonBody(led), "").blockingFirst();
        PresenterRig.storeListedPlan("7008");
        Activity screen = PresenterRig.open(driver, CheckTaskDetailActivity.class, "7008", 1);
        CheckTaskDetailPresenter presenter = PresenterRig.presenter(screen);

        presenter.loadCheckTaskDetail(false);
        assertTrue(PresenterRig.await(driver, () -> localLog("7008") != null));
        // Both the leader id and the leader name must reach the local log, not only one of them.
        assertEquals("1002", localLog("7008").getCheckLeader());
        assertEquals("李组长", localLog("7008").getCheckLeaderName());
    }

    @Test
    public void reportTemplateIsFetchedAgainOnlyWhenTheServerHasANewerVersion() {
        PresenterRig.storeListedPlan("7001");
        Activity screen = PresenterRig.open(driver, CheckTaskDetailActivity.class, "7001", 1);
        CheckTaskDetailPresenter presenter = PresenterRig.presenter(screen);
        presenter.loadCheckTaskDetail(false);
        assertTrue(PresenterRig.await(driver, () -> AL_ReportTemplateUtil.getInstance().getReportTemplatePojo("8001") != null));
        // Right after the first load the local copy holds the server's version, kept here for the
        // final comparison.
        String serverVersion = AL_ReportTemplateUtil.getInstance().getReportTemplateVersion("8001");

        // a newer copy on the phone is kept as it is
        setLocalTemplateVersion("9999");
        presenter.loadCheckTaskDetail(false);
        // A fixed wait, not await: nothing should change here, so there is no condition to poll
        // for.
        driver.settle(3000);
        assertEquals("9999", AL_ReportTemplateUtil.getInstance().getReportTemplateVersion("8001"));

        // an older copy is replaced by the server's
        setLocalTemplateVersion("0");
        presenter.loadCheckTaskDetail(false);
        // Only the older local version is replaced, so this one is polled until it equals the
        // saved server version.
        assertTrue(PresenterRig.await(driver, () -> serverVersion.equals(AL_ReportTemplateUtil.getInstance().getReportTemplateVersion("8001"))));
    }

    /**
     * Reads, changes and saves back the stored template 8001; it relies on the first load having
     * stored it, else there is nothing to change.
     */
    private static void setLocalTemplateVersion(String version) {
        AL_ReportTemplatePojo template = AL_ReportTemplateUtil.getInstance().getReportTemplatePojo("8001");
        template.setVersion(version);
        AL_ReportTemplateUtil.getInstance().saveReportTemplatePojo(template);
    }

    @Test
    public void whileSeveralCheckersShareATaskOnlyTheLockHolderEdits() {
        // No plan is stored first: the page state is written by hand below, after open has
        // settled, replacing whatever the screen loaded.
        Activity screen = PresenterRig.open(driver, CheckTaskDynamicActivity.class, "7001", 1);
        CheckTaskDynamicPresenter presenter = PresenterRig.presenter(screen);
        String me = AL_UserUtil.getInstance().getUserId();

        // a task in checking, by this checker, with one more checker and a three-checker template
        AL_CheckPlanPojo plan = new AL_CheckPlanPojo();
        plan.setPlanStatus("2");
        plan.setCheckBy(me);
        AL_CheckPersonPojo other = new AL_CheckPersonPojo();
        other.setCheckUserId("1002");
        other.setIsCheckBy(0);
        other.setIsVerifyBy(0);
        // The other checker is only a vice checker, neither the main checker nor the verifier.
        other.setIsViceCheckBy(1);
        plan.setPlanOtherByList(Collections.singletonList(other));
        AL_ReportTemplatePojo template = new AL_ReportTemplatePojo();
        template.setCheckByNum(3);
        presenter.pagePojo.setCheckPlanPojo(plan);
        presenter.pagePojo.setTemplatePojo(template);

        // With no lock held, even the plan's own checker may not edit.
        presenter.pagePojo.setLockStatus("0");
        assertFalse(presenter.isLocked());
        assertFalse(presenter.canEdit());

        presenter.pagePojo.setLockStatus("1");
        presenter.pagePojo.setLockBy("1002");
        assertTrue(presenter.isLocked());
        assertFalse(presenter.isLockedByMe());
        assertFalse(presenter.canEdit());

        // Only once the lock holder is this user does canEdit turn true.
        presenter.pagePojo.setLockBy(me);
        assertTrue(presenter.isLockedByMe());
        assertTrue(presenter.canEdit());
    }
}
