/*
 * Starts two choosing screens directly with intent extras and checks what each gives back or
 * keeps. ChooseCommActivity gets three code/name pairs and must finish with RESULT_OK and the code
 * of the clicked name under "bl_page_id". ToolListChooseActivity is opened for toolbox GJ-001. The
 * drawable of its first tick is read once before a choice and again after the same intent is
 * started anew, which shows the choice outlives the finished screen.
 */
package com.project.bmp_z_comm.mvp.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.mvp.ui.activity.ChooseCommActivity;
import com.project.bmp_z_comm.mvp.ui.activity.ToolListChooseActivity;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import standin.server.StandInServer;
import start.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The choosing screens: a list chosen from and handed back, the tools of a toolbox taken for a
 * check.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseScreensTest {

    private final AppDriver driver = new AppDriver(null);

    @Before
    public void setUp() {
        driver.print = false;
        // Each test starts signed in; the server it uses is stopped in tearDown.
        ScreensStandIn.startSignedIn();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void chosenCodesAreHandedBackToTheCaller() {
        // Pairs of code and name; the test clicks the second name, so "2" is the code expected
        // back.
        ArrayList<AL_ChooseListPojo> items = new ArrayList<>(Arrays.asList(new AL_ChooseListPojo<>("1", "外观检查"),
                new AL_ChooseListPojo<>("2", "功能试验"), new AL_ChooseListPojo<>("3", "安全装置")));
        // The screen is given "1" under bl_page_id, so the "2" asserted later can only come from
        // the click.
        Activity choose = driver.start(ScreensStandIn.intent(ChooseCommActivity.class)
                .putExtra("bl_page_title", "检验项目").putExtra("bl_page_tag", true)
                .putExtra("bl_page_id", "1").putExtra("bl_page_pojo_list", items));
        // Checked right after start without running the clock: the title is already on screen.
        assertTrue(driver.screenText().contains("检验项目"));

        driver.play("click-text 功能试验");
        // The right title button submits the choice and closes the screen.
        driver.play("click bl_iha_right_title_layout");
        assertTrue(choose.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        // 功能试验 was clicked and its code is "2".
        assertEquals("2", shadowOf(choose).getResultIntent().getStringExtra("bl_page_id"));
    }

    @Test
    public void toolsOfTheBoxAreTakenForTheCheck() {
        // Kept in a variable so the very same intent reopens the screen at the end.
        Intent box = ScreensStandIn.intent(ToolListChooseActivity.class)
                .putExtra("bl_page_tag", true).putExtra("bl_page_id", "7101")
                .putExtra("ownerType", "1").putExtra("toolBoxNum", "GJ-001");
        Activity tools = driver.start(box);
        String screen = driver.screenText();
        // The screen text is the failure message, so a failed check prints what was listed.
        assertTrue(screen, screen.contains("游标卡尺"));
        // The list is limited to the box's tools: 万用表 must not appear.
        assertTrue(screen, !screen.contains("万用表"));
        // Before any choice the first tool shows the not-chosen drawable.
        assertEquals(R.drawable.bl_vector_rb_choose_not, tick());

        driver.play("click-text 游标卡尺");
        driver.play("click bmp_comm_atlc_operate_submit");
        assertTrue(tools.isFinishing());

        // reopened, the box shows the tool taken as chosen
        driver.start(box);
        // The new screen reads the tool as taken, shown by the chosen drawable.
        assertEquals(R.drawable.bl_vector_rb_choose_has, tick());
    }

    /** The drawable of the first tool's tick. */
    private int tick() {
        // getCreatedFromResId gives the resource id the shown drawable was loaded from, which is
        // compared to the R.drawable ids.
        return shadowOf(((ImageView) driver.findById("bmp_comm_itcel_item_choose")).getDrawable()).getCreatedFromResId();
    }
}
