package com.project.bmp_business.screens;

import android.app.Activity;
import android.content.Intent;

import com.project.bmp_business.mvp.ui.activity.CheckAssignDetailActivity;
import com.project.bmp_business.mvp.ui.activity.CheckAssignListTabActivity;
import com.project.bmp_business.mvp.ui.activity.CheckGenerateListActivity;
import com.project.bmp_business.mvp.ui.activity.CheckGenerateListTabActivity;
import com.project.bmp_business.mvp.ui.activity.CheckReceiveListTabActivity;
import com.project.bmp_business.mvp.ui.activity.CheckReportReviseTabActivity;
import com.project.bmp_business.mvp.ui.activity.CheckTaskDetailActivity;
import com.project.bmp_business.mvp.ui.activity.PersonManageListTabActivity;
import com.project.bmp_business.mvp.ui.activity.PlanQueryActivity;
import com.project.bmp_business.mvp.ui.activity.CheckTaskDynamicActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import start.AppDriver;

import static org.junit.Assert.assertTrue;

/**
 * The check screens doing their jobs against the server stand-in, opened with the extras the
 * task lists and the routing (GoToUtil) give them.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessCheckJobsTest {

    private final AppDriver driver = new AppDriver(null);

    @Before
    public void setUp() {
        driver.print = Boolean.getBoolean("bbui.print");
        StandInServer.start();
        BusinessApp.signInToMain(driver);
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    private Activity open(Class<? extends Activity> screen, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras);
        driver.start(intent);
        driver.settle(4000);
        return driver.top();
    }

    @Test
    public void receivingListsTheFormsWaitingToBeReceived() {
        driver.play("click-text 检验受理");
        assertTrue(driver.top() instanceof CheckReceiveListTabActivity);
        assertTrue(driver.screenText().contains("SQ20240007"));
    }

    @Test
    public void assignmentOpensAFormWithItsContactAndPlanDate() {
        driver.play("click-text 任务分配");
        assertTrue(driver.top() instanceof CheckAssignListTabActivity);
        driver.play("click-text 示范场(厂)内机动车辆使用单位");
        assertTrue(driver.top() instanceof CheckAssignDetailActivity);
        assertTrue(driver.screenText().contains("李联系"));
        assertTrue(driver.screenText().contains("调整检验人员"));
    }

    @Test
    public void recheckGenerationListsFinishedChecks() {
        open(CheckGenerateListTabActivity.class, new Intent().putExtra("bl_page_title", "复检生成"));
        assertTrue(driver.screenText().contains("D3301010001"));
        open(CheckGenerateListActivity.class, new Intent().putExtra("bl_page_title", "复检"));
        assertTrue(driver.screenText().contains("曳引驱动乘客电梯"));
    }

    @Test
    public void reviseQueryAndPeopleListsOpenFromTheMainScreen() {
        driver.play("click-text 报告修正");
        assertTrue(driver.top() instanceof CheckReportReviseTabActivity);
        driver.play("back");
        driver.play("click-text 计划查询");
        assertTrue(driver.top() instanceof PlanQueryActivity);
        driver.play("back");
        driver.play("click-text 人员分配审批");
        assertTrue(driver.top() instanceof PersonManageListTabActivity);
    }

    @Test
    public void liftCheckTaskOpensWithItsPlanAndDevice() {
        open(CheckTaskDetailActivity.class, new Intent().putExtra("bl_page_id", "7001")
                .putExtra("bl_page_tag", "bl_page_edit").putExtra("deviceSpecies", 1));
        assertTrue(driver.top() instanceof CheckTaskDetailActivity);
        assertTrue(driver.screenText().contains("检验任务详情"));
    }

    @Test
    public void boilerCheckTaskOpensInTheDynamicScreen() {
        open(CheckTaskDynamicActivity.class, new Intent().putExtra("bl_page_id", "7003").putExtra("deviceSpecies", 3));
        assertTrue(driver.top() instanceof CheckTaskDynamicActivity);
        assertTrue(driver.screenText().contains("检验任务详情"));
    }
}
