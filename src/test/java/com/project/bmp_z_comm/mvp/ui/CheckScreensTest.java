/*
 * Loads task 7009 into the phone's database in setUp by running the task screen, then gives each
 * check screen items read back from that database through intent extras. Each test asserts the
 * check project shown first and again after one press of the screen's next-step button. Both
 * screens are expected to show the same two projects in the same order. The tests depend on that
 * load: the scene query must find exactly one scene for the plan, and the item query feeds the
 * second screen.
 */
package com.project.bmp_z_comm.mvp.ui;

import android.widget.TextView;

import com.project.bmp_z_comm.mvp.ui.activity.CheckItemMulActivity;
import com.project.bmp_z_comm.mvp.ui.activity.CheckSceneDetailActivity;
import com.project.bmp_z_comm.mvp.ui.activity.ReformTaskDetailActivity;
import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.entity.AL_InspectionScenePojo;
import com.project.zz_applibrary.db.util.AL_CheckItemUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;
import start.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The check screens of a task kept on the phone, opened with what the task screen passes them: a
 * scene's items and a check row's items stepped through one by one.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckScreensTest {

    /**
     * JUnit 4 builds a new test instance for every test method, so each test drives its own
     * AppDriver.
     */
    private final AppDriver driver = new AppDriver(null);

    @Before
    public void setUp() {
        driver.print = false;
        // Signs in before any screen starts; the task screen below is opened as that user.
        ScreensStandIn.startSignedIn();
        // the task screen pulls the task (plan, items, scenes, results) onto the phone
        driver.start(ScreensStandIn.intent(ReformTaskDetailActivity.class).putExtra("deviceSpecies", 1)
                .putExtra("bl_page_id", "7009").putExtra("bl_page_tag", "bl_page_view"));
        // Gives the task screen 3000 ms to finish its loads before a test method queries the
        // database it fills.
        ScreensStandIn.runFor(driver, 3000);
    }

    @After
    public void tearDown() {
        // @After runs even when a test fails, so the server is stopped after every test.
        StandInServer.stop();
    }

    @Test
    public void itemsOfASceneAreSteppedThrough() {
        // Scenes of plan 7009 with the other arguments as given; exactly one is expected, and it
        // is passed whole as the page object.
        List<AL_InspectionScenePojo> scenes = CheckTaskUtil.getSceneListByCheckPlanId(7009, false, "1001", false);
        assertEquals(1, scenes.size());
        // The plan and template ids go in as long extras (7009L, not 7009). A screen reading them
        // with getLongExtra would get its default for an int extra. The false flags open the
        // screen without editing.
        driver.start(ScreensStandIn.intent(CheckSceneDetailActivity.class).putExtra("bl_page_pojo", scenes.get(0))
                .putExtra("bl_page_title", scenes.get(0).getSceneTypeName()).putExtra("checkPlanId", 7009L)
                .putExtra("templateId", 8002L).putExtra("bl_page_can_edit", false).putExtra("bl_is_check", false)
                .putExtra("showHiddenDangerLevel", false).putExtra("isNewLawsSzze", false));
        ScreensStandIn.runFor(driver, 1000);
        assertTrue(driver.screenText().contains("机房及相关设备"));
        // The first item of the scene, before any step.
        assertEquals("机房环境", textOf("bmp_comm_acsd_check_project"));
        driver.play("click bmp_comm_acsd_operate_next_step");
        ScreensStandIn.runFor(driver, 1000);
        // One step on, the scene's second item.
        assertEquals("轿厢照明", textOf("bmp_comm_acsd_check_project"));
    }

    @Test
    public void itemsOfACheckRowAreSteppedThrough() {
        // Copied into an ArrayList so putExtra takes the list as a Serializable extra.
        ArrayList<AL_CheckItemPojo> items = new ArrayList<>(AL_CheckItemUtil.getInstance().getTcItemListByBackUp(7009, "1"));
        // The same ids and flags as the scene screen, plus four more flags; the title is given
        // directly instead of from a scene.
        driver.start(ScreensStandIn.intent(CheckItemMulActivity.class).putExtra("bl_page_pojo_list", items)
                .putExtra("bl_page_title", "机房及相关设备(2)").putExtra("checkPlanId", 7009L).putExtra("templateId", 8002L)
                .putExtra("bl_page_can_edit", false).putExtra("bl_is_check", false).putExtra("showHiddenDangerLevel", false)
                .putExtra("isNewLawsSzze", false).putExtra("isAp", false).putExtra("isCheckGroupOpen", false)
                .putExtra("isSwitchShowMine", false).putExtra("isMainCheck", true));
        ScreensStandIn.runFor(driver, 1000);
        assertEquals("机房环境", textOf("bmp_comm_acimd_check_project"));
        driver.play("click bmp_comm_acimd_operate_next_step");
        ScreensStandIn.runFor(driver, 1000);
        // Same two projects in the same order as the scene screen.
        assertEquals("轿厢照明", textOf("bmp_comm_acimd_check_project"));
    }

    /**
     * findById looks the view up by its id name. String.valueOf turns the CharSequence into a
     * String so assertEquals compares text, not object types.
     */
    private String textOf(String id) {
        return String.valueOf(((TextView) driver.findById(id)).getText());
    }
}
