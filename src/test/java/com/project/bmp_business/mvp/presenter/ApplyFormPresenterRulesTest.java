/*
 * Opens ApplyFormDetailActivity for approval against a signed-in StandInServer and calls the
 * injected ApplyFormDetailPresenter directly through PresenterRig. The audit test checks that
 * reject and pass each finish the screen and change the form's apply status as the server reads it
 * back. The maintenance test checks that removing a row with no server record empties the
 * presenter's list.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Activity;
import android.content.Intent;

import com.project.bmp_business.mvp.ui.activity.ApplyFormDetailActivity;
import com.project.bmp_z_comm.mvp.ui.ScreensStandIn;
import com.project.zz_applibrary.pojo.AL_DeviceMaintainPojo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import standin.server.StandInServer;
import start.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The apply form rules ApplyFormDetailPresenter holds, on the presenter the approval screen's
 * component injected: the auditor's verdict reaches the server and closes the page, and a
 * maintenance row the server never kept is dropped on the phone alone.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyFormPresenterRulesTest {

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

    /**
     * The approval tag and device species 1 go on the intent. Settling 3000 ms lets the screen
     * load the form before the presenter is used.
     */
    private Activity openForApproval(String formId) {
        Intent intent = ScreensStandIn.intent(ApplyFormDetailActivity.class)
                .putExtra("bl_page_id", formId).putExtra("bl_page_tag", "bl_page_approval").putExtra("deviceSpecies", 1);
        Activity screen = driver.start(intent);
        driver.settle(3000);
        return screen;
    }

    /**
     * Read from the server rather than the screen, so the status shows what the server kept.
     */
    private static String applyStatus(String formId) {
        return ScreensStandIn.api().getApplyFormDetail(formId).blockingFirst().getData().getCheckDocInfo().getApplyStatus();
    }

    @Test
    public void auditVerdictIsKeptByTheServerAndClosesThePage() {
        Activity rejected = openForApproval("6001");
        Map<String, Object> reject = new HashMap<>();
        reject.put("checkDocId", "6001");
        reject.put("auditRemark", "资料不全");
        PresenterRig.<ApplyFormDetailPresenter>presenter(rejected).auditRejectApplyForm(reject);
        // await returns true once the screen is finishing, which the verdict's success path brings
        // about.
        assertTrue(PresenterRig.await(driver, rejected::isFinishing));
        // A rejected form reads back with status "5", and the passed one below with "3".
        assertEquals("5", applyStatus("6001"));

        Activity passed = openForApproval("6002");
        Map<String, Object> pass = new HashMap<>();
        pass.put("checkDocId", "6002");
        PresenterRig.<ApplyFormDetailPresenter>presenter(passed).auditPassApplyForm(pass);
        assertTrue(PresenterRig.await(driver, passed::isFinishing));
        assertEquals("3", applyStatus("6002"));
    }

    @Test
    public void maintenanceRowTheServerNeverKeptIsDroppedOnThePhoneOnly() {
        ApplyFormDetailPresenter presenter = PresenterRig.presenter(openForApproval("6001"));
        AL_DeviceMaintainPojo unsaved = new AL_DeviceMaintainPojo();
        // The list is cleared first so the new row sits at index 0, the index passed to
        // removeDeviceMaintain.
        presenter.formDetailPojo.getDeviceMaintainList().clear();
        // A freshly made pojo that was never sent to the server.
        presenter.formDetailPojo.getDeviceMaintainList().add(unsaved);

        presenter.removeDeviceMaintain(0, unsaved);

        assertTrue(presenter.formDetailPojo.getDeviceMaintainList().isEmpty());
    }
}
