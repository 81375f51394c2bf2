/*
 * Runs the reform screens of check plan 7009 through AppDriver: each test opens the task detail
 * with openReformTask, then steps into a scene, a row's items, a device parameter or the take-back
 * action. It checks both the screen and what the server or local database then holds. Steps whose
 * results are posted for later are followed by ScreensStandIn.runFor, which moves the main
 * looper's clock in 100 ms steps and settles after each one.
 */
package com.project.bmp_z_comm.mvp.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;

import com.project.bmp_z_comm.mvp.ui.activity.DynamicParamDetailActivity;
import com.project.bmp_z_comm.mvp.ui.activity.ReformItemMulActivity;
import com.project.bmp_z_comm.mvp.ui.activity.ReformSceneDetailActivity;
import com.project.bmp_z_comm.mvp.ui.activity.ReformTaskDetailActivity;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.util.AL_CheckItemUtil;
import com.project.zz_applibrary.db.entity.AL_DynamicParamValuePojo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import standin.server.StandInServer;
import start.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The reform (rectification) of a checked lift: the task pulled from the stand-in with its
 * failed item, the scene stepped through item by item, the items of a check row, and the reform
 * taken back to the check.
 */
@RunWith(RobolectricTestRunner.class)
public class ReformScreensTest {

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

    /** The reform task as a report list opens it: the plan id and whether it may be edited. */
    private Activity openReformTask() {
        // deviceSpecies 1, page id 7009 and tag bl_page_edit open the task as an editable one.
        Activity task = driver.start(ScreensStandIn.intent(ReformTaskDetailActivity.class).putExtra("deviceSpecies", 1)
                .putExtra("bl_page_id", "7009").putExtra("bl_page_tag", "bl_page_edit"));
        // 3000 ms is 30 looper steps of 100 ms, so delayed loading has run before any test reads
        // the screen.
        ScreensStandIn.runFor(driver, 3000);
        return task;
    }

    @Test
    public void reformTaskIsPulledAndItsSceneSteppedThroughAndSaved() {
        openReformTask();
        String task = driver.screenText();
        assertTrue(task, task.contains("机房及相关设备"));
        driver.play("scroll 整改回退");
        assertTrue(driver.screenText().contains("整改回退"));
        // both backed-up items are to be reformed, none answered yet
        assertEquals("2", textOf("bmp_comm_icsl_check_project"));
        assertEquals("0", textOf("bmp_comm_icsl_unqualify_num"));
        driver.play("scroll 不合格数:"); // 不合格数 and the percentage share their line with the bar
        // getGlobalVisibleRect returns true only when some part of the view is on screen, so this
        // checks that the tips show after the scroll.
        assertTrue(driver.findById("bmp_comm_icsl_integrity_tips").getGlobalVisibleRect(new Rect()));

        driver.play("click bmp_comm_icsl_item_layout");
        assertTrue(driver.top() instanceof ReformSceneDetailActivity);
        assertEquals("机房环境", textOf("bmp_comm_arsd_check_project"));
        driver.play("click bmp_comm_arsd_operate_next_step");
        // The next step moves the scene from its first item to its second, and the wait lets that
        // change land before the title is read.
        ScreensStandIn.runFor(driver, 1000);
        assertEquals("轿厢照明", textOf("bmp_comm_arsd_check_project"));
        // The right title button with its 确定 confirmation saves the scene and leaves it, returning
        // to the task.
        driver.play("click bl_iha_right_title_layout");
        driver.play("click-text 确定");
        ScreensStandIn.runFor(driver, 2000);
        assertTrue(driver.top() instanceof ReformTaskDetailActivity);
    }

    @Test
    public void itemsOfACheckRowAreOpenedAsTheTaskPassesThem() {
        openReformTask();
        // openReformTask runs first, and the two backed-up items read here for plan 7009 are
        // passed to the item screen as its list extra.
        ArrayList<AL_CheckItemPojo> items = new ArrayList<>(AL_CheckItemUtil.getInstance().getTcItemListByBackUp(7009, "1"));
        assertEquals(2, items.size());
        // The extras carry the item list, a title showing its count of 2, the plan and template
        // ids, and the edit and check flags.
        driver.start(ScreensStandIn.intent(ReformItemMulActivity.class).putExtra("bl_page_pojo_list", items)
                .putExtra("bl_page_title", "机房及相关设备(2)").putExtra("checkPlanId", 7009L).putExtra("templateId", 8002L)
                .putExtra("isNewLawsSzze", false).putExtra("bl_page_can_edit", true).putExtra("bl_is_check", false));
        ScreensStandIn.runFor(driver, 1000);
        assertEquals("机房环境", textOf("bmp_comm_arimd_check_project"));
        driver.play("click bmp_comm_arimd_operate_next_step");
        ScreensStandIn.runFor(driver, 1000);
        assertEquals("轿厢照明", textOf("bmp_comm_arimd_check_project"));
    }

    @Test
    public void deviceParameterOfTheTaskIsEditedAndKept() {
        openReformTask();
        assertTrue(driver.screenText().contains("设备技术参数"));
        driver.play("click al_ipp_item_layout");
        assertTrue(driver.top() instanceof DynamicParamDetailActivity);
        ScreensStandIn.runFor(driver, 1000);
        assertTrue(driver.screenText().contains("额定载重量"));
        // The typed value has to be saved through the title button below before the server can
        // hold it.
        UserScreensTest.type(driver.findById("al_ipis_value"), "1000");
        driver.play("click bl_iha_right_title_layout");
        driver.play("click-text 确定");
        ScreensStandIn.runFor(driver, 2000);
        assertTrue(driver.top() instanceof ReformTaskDetailActivity);
        // After the save, the server's task detail should hold exactly one parameter result, with
        // the typed value.
        List<AL_DynamicParamValuePojo> kept = ScreensStandIn.api().getCheckTaskDetailData("7009", new HashMap<>())
                .blockingFirst().getData().getCheckLogParamResultsList();
        assertEquals(1, kept.size());
        assertEquals("1000", kept.get(0).getParamValue());
    }

    @Test
    public void reformIsTakenBackToTheCheck() {
        Activity task = openReformTask();
        driver.play("click-text 整改回退");
        driver.play("click-text 确定");
        ScreensStandIn.runFor(driver, 2000);
        // The task screen closes after the take-back, and the server then has no back-up record
        // for 7009.
        assertTrue(task.isFinishing());
        assertNull(ScreensStandIn.api().getCheckBackUpInfo("7009").blockingFirst().getData());
    }

    private String textOf(String id) {
        // A missing view makes getText throw on null, which fails the test at the lookup.
        return String.valueOf(((android.widget.TextView) driver.findById(id)).getText());
    }
}
