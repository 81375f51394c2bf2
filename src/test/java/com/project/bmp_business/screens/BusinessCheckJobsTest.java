/*
 * Robolectric screen tests that drive the signed-in app against StandInServer the way a person
 * would: setUp starts the server and signs in through the launcher to MainActivity. Each test then
 * taps texts and ids through AppDriver.play, or opens a screen directly with the extras the lists
 * would pass. Results are read from screen text, from views by id, or from the server's own copy
 * of a task through serverTask. Two tests restart the server on altered seed data and sign in
 * again. The video tests call the task screen's private upload methods through ReflectionHelpers
 * to feed it progress by hand.
 */
package com.project.bmp_business.screens;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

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
import com.project.bmp_business.mvp.ui.activity.KpiActivity;
import com.project.bmp_business.pojo.KpiPagePojo;
import com.project.zz_applibrary.pojo.AL_RankPojo;
import com.project.bmp_business.mvp.ui.activity.MainActivity;
import com.project.bmp_z_comm.mvp.ui.activity.FileViewPdfGybActivity;
import com.project.bmp_factoryCar.mvp.ui.activity.ReportDetailFcActivity;
import com.project.bmp_z_comm.mvp.ui.activity.PunchYcActivity;
import com.project.zz_applibrary.db.entity.AL_TenantPojo;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_applibrary.network.bean.AL_CheckTaskDetailBean;
import com.github.mikephil.charting.charts.LineChart;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import standin.server.StandInServer;
import start.AppDriver;

import static com.project.bmp_business.screens.BusinessApp.serverTask;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
        // Boolean.getBoolean is true only when the system property bbui.print is set to "true", in
        // any case.
        driver.print = Boolean.getBoolean("bbui.print");
        StandInServer.start();
        // The server must be up first: signing in goes through the login screen to MainActivity,
        // and this also drops the local-data singletons and grants the permissions.
        BusinessApp.signInToMain(driver);
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    /**
     * Starts the screen with an explicit intent carrying the given extras, waits 4 s and returns
     * whatever screen is on top then, which may be one the started screen opened in turn.
     */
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
        driver.play("click-text 已分配");
        driver.play("click-text 示范场(厂)内机动车辆使用单位");
        assertTrue(driver.top() instanceof CheckAssignDetailActivity);
        assertTrue(driver.screenText().contains("李联系"));
        assertTrue(driver.screenText().contains("调整检验人员"));
        // Compared with fixed day numbers, so unlike the plan query strip this one does not follow
        // today's date.
        assertEquals("周一 3|周二 4|周三 5|周四 6|周五 7|周六 8|周日 9", weekStrip("bmp_acad_ps_"));
    }

    @Test
    public void assignmentAsksForThePlanEndOnlyWhereTheTenantPlansIntervals() {
        driver.play("click-text 任务分配");
        driver.play("click bmp_comm_ical_operate_assign");
        assertTrue(driver.top() instanceof CheckAssignDetailActivity);
        assertTrue(driver.findById("bmp_acad_cai_plan_date_end_layout") == null); // the seed tenant plans no intervals
        driver.play("back");
        AL_TenantPojo tenant = AL_TenantUtil.getInstance().getTenantPojo();
        tenant.setIsUsePlanInterval(1);
        // The tenant is changed only on the phone; opening the form again makes it read the tenant
        // anew.
        AL_TenantUtil.getInstance().updateTenantPojo(tenant);
        driver.play("click bmp_comm_ical_operate_assign");
        // The end-date row is scrolled to before it is looked up.
        driver.play("scroll 计划结束时间");
        assertTrue(driver.findById("bmp_acad_cai_plan_date_end_layout") != null);
    }

    @Test
    public void planQueryWeekReadsMondayToSunday() {
        driver.play("click-text 计划查询");
        Calendar day = Calendar.getInstance();
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so (day + 5) % 7 is the count of days
        // since Monday: Monday 2 gives 0, Saturday 7 gives 5, Sunday 1 gives 6.
        day.add(Calendar.DATE, -((day.get(Calendar.DAY_OF_WEEK) + 5) % 7)); // this week's Monday
        StringBuilder week = new StringBuilder();
        for (String name : new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"}) {
            // Day of month, so a week across a month's end reads e.g. 29|30|31|1|2|3|4; a
            // separator goes before every day but the first.
            week.append(week.length() > 0 ? "|" : "").append(name).append(' ').append(day.get(Calendar.DATE));
            day.add(Calendar.DATE, 1);
        }
        assertEquals(week.toString(), weekStrip("bmp_comm_apq_ps_"));
    }

    /** The week strip's days as they stand on the screen from left to right, e.g. "周一 3|周二 4|...". */
    private String weekStrip(String prefix) {
        // Keyed by each title's x position, so the values come out left to right whatever order
        // the ids zero to six are laid out in; two cells at the same x would keep only the later
        // one.
        java.util.TreeMap<Integer, String> cells = new java.util.TreeMap<>();
        for (String d : new String[]{"zero", "one", "two", "three", "four", "five", "six"}) {
            int[] at = new int[2];
            // A missing cell fails here, since findById's result is used without a check.
            driver.findById(prefix + d + "_title").getLocationOnScreen(at);
            cells.put(at[0], text(prefix + d + "_title") + " " + text(prefix + d));
        }
        return String.join("|", cells.values());
    }

    @Test
    public void recheckGenerationListsFinishedChecks() {
        // Opened directly with the title the routing would pass.
        open(CheckGenerateListTabActivity.class, new Intent().putExtra("bl_page_title", "复检生成"));
        driver.play("click-text 已生成");
        assertTrue(driver.screenText().contains("D3301010001")); // 7009, rechecked
        open(CheckGenerateListActivity.class, new Intent().putExtra("bl_page_title", "复检"));
        assertFalse(driver.screenText().contains("曳引驱动乘客电梯")); // RW20240008 passed every item: nothing to recheck
    }

    @Test
    public void taskListsHoldTheCheckersOwnTasksAndTheRechecks() {
        driver.play("click-text 综合检验任务");
        assertTrue(driver.screenText().contains("复检任务,初检任务为:RW20240009"));
        // Starts the first row and picks the single-checker mode; the task screen is ready once
        // its scene button appears.
        driver.play("click bmp_comm_ictl_operate_start");
        driver.play("click-text 单人");
        waitUntil(() -> driver.findById("bmp_comm_icsl_operate") != null);
        driver.play("scroll 机房及相关设备");
        assertTrue(driver.screenText().contains("机房及相关设备")); // the recheck starts on its task's items
        driver.play("back");
        // Two backs return to the main screen before the personal list is opened.
        driver.play("back");
        driver.play("click-text 个人检验任务");
        driver.play("scroll D3301090007");
        assertTrue(driver.screenText().contains("D3301090007"));
        assertFalse(driver.screenText().contains("D3301020006")); // the tester's task
        assertFalse(driver.screenText().contains("RW20240009"));
    }

    @Test
    public void planQueryListsTheFormsPlannedOnTheChosenDay() {
        driver.play("click-text 计划查询");
        // Opens the date picker, picks a day by its wheel texts and confirms, then waits for the
        // list to reload before reading the first row's unit.
        driver.play("click bmp_comm_apq_ps_date_layout");
        driver.play("click-text 2024年");
        driver.play("click-text 06月");
        driver.play("click-text 03日");
        driver.play("click-text 确定");
        driver.play("wait 1500");
        assertEquals("示范场(厂)内机动车辆使用单位", ((TextView) driver.findById("bmp_ipdl_use_company")).getText().toString());
    }

    @Test
    public void homeFiguresCountTheFinishedTasksOfThePie() {
        assertEquals("2", text("bmp_fmhc_inspect_num"));
        assertEquals("1", text("bmp_fmhc_defect_num"));
        assertEquals("50%", text("bmp_fmhc_intime_rate"));
        // Several rows share bmp_ipl_value, so the value is looked up inside the row whose label
        // is 已检测, the label's parent.
        android.view.View checked = (android.view.View) driver.findByText("已检测").getParent();
        assertEquals("2", ((TextView) checked.findViewById(com.project.bmp_business.R.id.bmp_ipl_value)).getText().toString());
        assertEquals("600元", text("bmp_fmhc_statistic_royalty_amount"));
    }

    @Test
    public void kpiRanksAndTrendCountTheChecksMadeToday() {
        // Starting a task first makes one check today, which the rank and the trend then count.
        driver.play("click-text 个人检验任务");
        driver.play("click bmp_comm_ictl_operate_start");
        driver.play("click-text 单人");
        waitUntil(() -> driver.top() instanceof CheckTaskDetailActivity);
        // Opened directly with page tag 1 once the task screen is up.
        Activity kpi = open(KpiActivity.class, new Intent().putExtra("bl_page_tag", 1));
        assertEquals("张检验", text("bmp_irdm_day_target"));
        assertEquals("1", text("bmp_irdm_day_value"));
        LineChart trend = kpi.findViewById(com.project.bmp_business.R.id.bmp_ak_line_chart);
        // The trend's x values are days of the month: today's entry must hold y 1, with no
        // tolerance.
        assertEquals(1f, trend.getData().getDataSetByIndex(0).getEntryForXValue(Calendar.getInstance().get(Calendar.DATE)).getY(), 0f);
    }

    @Test
    public void kpiRankRefreshChangesTheShownListOnlyOnTheMainThread() throws Exception {
        Activity kpi = open(KpiActivity.class, new Intent().putExtra("bl_page_tag", 1));
        // The screen's own day rank list, read from its private kpiPage field; a marker row is
        // then added to that very list.
        List<AL_RankPojo> day = ReflectionHelpers.<KpiPagePojo>getField(kpi, "kpiPage").getDayRankData();
        AL_RankPojo shown = new AL_RankPojo();
        day.add(shown);

        // 组织 refreshes the rank; the server answers while the main thread is held
        ((RadioButton) kpi.findViewById(com.project.bmp_business.R.id.bmp_ak_rank_organization_rb)).setChecked(true);
        // Robolectric runs the test on the main thread, so sleeping here holds the main looper:
        // the answer may arrive, but nothing posted to the main thread runs yet, and the marker
        // stays in the list.
        Thread.sleep(3000);
        assertTrue(day.contains(shown));
        // Settling runs the held main-thread work; the marker then leaves the same list object, so
        // the refresh changes the list in place.
        driver.settle(3000);
        assertFalse(day.contains(shown));
    }

    @Test
    public void liftTaskFileButtonsMakeTheirFilesOneAfterAnother() {
        driver.play("click-text 个人检验任务");
        // Searching by the task number narrows the list so the start button pressed next belongs
        // to that task.
        driver.play("type bmp_comm_ihs_search_input RW20240001");
        driver.play("enter bmp_comm_ihs_search_input");
        driver.play("click bmp_comm_ictl_operate_start");
        driver.play("click-text 单人");
        waitUntil(() -> driver.findByText("生成意见通知书") != null);
        assertNull(driver.findById("bmp_actd_next_examine_date_area")); // its template asks for no next examine date
        driver.play("click-text 生成原始记录");
        // The original record opens on another screen; back returns to the task before the next
        // button.
        waitUntil(() -> !(driver.top() instanceof CheckTaskDetailActivity));
        driver.play("back");
        driver.play("click-text 生成意见通知书");
        // waitFor returns after 20 s even if the PDF screen never came, so the assertion after it
        // is what fails.
        BusinessApp.waitFor(driver, FileViewPdfGybActivity.class);
        assertTrue(driver.top() instanceof FileViewPdfGybActivity);
    }

    @Test
    public void reportsAreSearchedInEveryTabAndShowTheirUnit() {
        driver.play("click-text 报告审核");
        // The first wait lets the list load before the search; the second lets the searched list
        // replace it.
        driver.play("wait 2000");
        driver.play("type bmp_comm_ihs_search_input BG20240004");
        driver.play("enter bmp_comm_ihs_search_input");
        driver.play("wait 1500");
        // The other report must be gone, and the found one must show its use unit.
        assertFalse(driver.screenText().contains("BG20240009"));
        assertEquals("示范公用管道使用单位", text("bmp_comm_irlgo_use_company"));
    }

    /**
     * Null for a missing view or one that is not a TextView, so an assertEquals against it fails
     * with a message instead of a NullPointerException.
     */
    private String text(String id) {
        android.view.View v = driver.findById(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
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

    /**
     * Gives up silently after 20 s; the assertion that follows each wait is what reports a
     * failure.
     */
    private void waitUntil(BooleanSupplier done) {
        BusinessApp.waitUntil(driver, done);
    }

    @Test
    public void checkTaskIsStartedFromTheListFilledSavedAndReported() {
        // the first waiting task is started by one checker: its check log takes the user's tool box
        driver.play("click-text 个人检验任务");
        driver.play("click bmp_comm_ictl_operate_start");
        driver.play("click-text 单人");
        waitUntil(() -> driver.findById("bmp_comm_icsl_operate") != null);
        assertTrue(driver.top() instanceof CheckTaskDetailActivity);
        driver.play("scroll D3301090007");
        assertTrue(driver.screenText().contains("D3301090007"));
        // Read from the server's copy of task 7007, so the tool box must have been sent when the
        // task started, not only stored on the phone.
        assertEquals("GJ-001", serverTask("7007").getCheckLog().getToolNumId());

        // the scene's two items are answered; answering the last one closes the scene
        driver.play("click bmp_comm_icsl_operate");
        waitUntil(() -> driver.findByText("符合") != null);
        // Each answer moves to the next item; the second is clicked only once item 1.2 is shown.
        driver.play("click-text 符合");
        waitUntil(() -> driver.findByText("1.2") != null);
        driver.play("click-text 符合");
        // After the last answer the scene closes and the task screen is back on top.
        assertTrue(driver.top() instanceof CheckTaskDetailActivity);

        // the update mark saves the answers on the server
        driver.play("click bl_iha_center_left_img");
        waitUntil(() -> driver.findById("bl_iha_center_left_img") == null);
        List<AL_CheckTaskDetailBean.AL_CheckLogDetailBean> saved = serverTask("7007").getCheckLogDetailList();
        assertEquals(2, saved.size());
        // Two answered items give two details, and the first 符合 is stored as result "1".
        assertEquals("1", saved.get(0).getResult());

        // reopened from the list, the task shows its tool box and its report button; the list is opened
        // anew (the tab's reload sent as the task opened is dropped when the list pauses)
        driver.play("back");
        driver.play("back");
        driver.play("click-text 个人检验任务");
        driver.play("click-text 进行中"); // the started task has moved to the in-progress tab
        waitUntil(() -> driver.findByText("D3301090007") != null); // once the list has reloaded
        driver.play("click-text D3301090007");
        waitUntil(() -> driver.findByText("生成报告") != null);
        assertEquals("GJ-001", ((TextView) driver.findById("bmp_actd_current_box_num")).getText().toString());

        // generating the report finishes the task and opens the report made of it
        driver.play("click-text 生成报告");
        BusinessApp.waitFor(driver, ReportDetailFcActivity.class);
        // The server's plan must have moved to status "3" by the time the report screen is open.
        assertEquals("3", serverTask("7007").getCheckPlan().getPlanStatus());
        assertTrue(driver.top() instanceof ReportDetailFcActivity);
    }

    @Test
    public void nonConformingLayerRowOpensTheLayerChooserThatSavesTheNonConformingLayer() throws Exception {
        // the template shows its layers outside the items and its first item asks for its spot-check and non-conforming layers
        BusinessApp.serveChangedData(data -> data
                .replace("\"checkType\":\"1\",\"needVideo\":1}", "\"checkType\":\"1\",\"needVideo\":1,\"isLayerWithout\":1}")
                .replace("{\"itemId\":8101,", "{\"itemId\":8101,\"needCheck\":1,\"checkLayerCount\":2,\"needNoCheck\":1,\"noCheckLayerCount\":2,"));
        driver.startLauncher(); // signs in again with the saved account
        // If a replace pattern no longer matches the seed file, String.replace leaves the data
        // unchanged and the failure shows later, at the screen checks.
        BusinessApp.waitFor(driver, MainActivity.class);

        driver.play("click-text 个人检验任务");
        driver.play("click bmp_comm_ictl_operate_start");
        driver.play("click-text 单人");
        waitUntil(() -> driver.findById("bmp_comm_icll_check_layer#2") != null); // the non-conforming layer row, under the spot-check one
        driver.play("click bmp_actd_check_layer_no_click_layout");
        assertTrue(driver.findById("bmp_comm_dlc_layer_recyclerview") != null);
        driver.play("click-text 3层");
        driver.play("click bmp_comm_dlc_layer_operate_sure");
        // Only the non-conforming layer row takes the chosen 3; the spot-check row above it must
        // not.
        assertEquals("3", ((TextView) driver.findById("bmp_comm_icll_check_layer#2")).getText().toString());
        assertFalse("3".equals(((TextView) driver.findById("bmp_comm_icll_check_layer")).getText().toString()));
    }

    @Test
    public void nextExamineDateIsShownInItsDateFieldNotInItsLabel() throws Exception {
        // the template asks for the next examine date
        BusinessApp.serveChangedData(data -> data
                .replace("\"checkType\":\"1\",\"needVideo\":1}", "\"checkType\":\"1\",\"needVideo\":1,\"needNextExamineDate\":1}"));
        driver.startLauncher(); // signs in again with the saved account
        BusinessApp.waitFor(driver, MainActivity.class);

        driver.play("click-text 个人检验任务");
        driver.play("click bmp_comm_ictl_operate_start");
        driver.play("click-text 单人");
        waitUntil(() -> driver.findById("bmp_comm_icsl_operate") != null);
        // Opens the date picker and confirms its preset value.
        driver.play("click bmp_actd_next_examine_date_layout");
        driver.play("click-text 确定");
        // The value field holds year and month with an optional day; the label must hold no such
        // date.
        assertTrue(text("bmp_actd_next_examine_date").matches("\\d{4}-\\d{2}(-\\d{2})?"));
        assertFalse(text("bmp_actd_next_examine_date_title").matches(".*\\d{4}-\\d{2}.*"));
    }

    @Test
    public void taskFoundByTheSearchKeyAsksForTheSiteSignInWhenStarted() {
        driver.play("click-text 个人检验任务");
        driver.play("scroll D3301090007");
        assertTrue(driver.screenText().contains("D3301090007"));
        // Searching by the site sign-in key hides the task seen before; the task left is 7010,
        // whose start opens PunchYcActivity instead of the task screen.
        driver.play("type bmp_comm_ihs_search_input 远程打卡");
        driver.play("enter bmp_comm_ihs_search_input");
        assertFalse(driver.screenText().contains("D3301090007"));
        driver.play("click-text 开始检验");
        assertTrue(driver.top() instanceof PunchYcActivity);
        assertEquals("7010", driver.top().getIntent().getStringExtra("bl_page_id"));
    }

    @Test
    public void boilerCheckTaskOpensInTheDynamicScreen() {
        // Opened directly with the extras a list would give: plan 7003 and device species 3.
        open(CheckTaskDynamicActivity.class, new Intent().putExtra("bl_page_id", "7003").putExtra("deviceSpecies", 3));
        assertTrue(driver.top() instanceof CheckTaskDynamicActivity);
        assertTrue(driver.screenText().contains("检验任务详情"));
    }

    /** Starts the first waiting task and uploads these local videos of it (off WIFI the traffic is asked first). */
    private Activity uploadOfAStartedTask(LaVideoUploadPojo... videos) {
        driver.play("click-text 个人检验任务");
        driver.play("click bmp_comm_ictl_operate_start");
        driver.play("click-text 单人");
        waitUntil(() -> driver.findById("bmp_comm_icsl_operate") != null);
        Activity task = driver.top();
        // uploadLocalVideos is private, so it is called through ReflectionHelpers; the videos go
        // in a resizable ArrayList, since the list from Arrays.asList alone throws on add or
        // remove.
        ReflectionHelpers.callInstanceMethod(task, "uploadLocalVideos", ClassParameter.from(List.class, new ArrayList<>(Arrays.asList(videos))));
        return task;
    }

    private static LaVideoUploadPojo video(File file, long size) throws Exception {
        // With no file only the total size is set; with one, a file of that many zero bytes is
        // written and its path set.
        LaVideoUploadPojo video = new LaVideoUploadPojo();
        if (file != null) {
            Files.write(file.toPath(), new byte[(int) size]);
            video.setVideoLocalPath(file.getPath());
        }
        video.setVideoTotalSize(size);
        return video;
    }

    private void progress(Activity task, LaVideoUploadPojo video, float sent) {
        // The share sent is passed boxed, to match the method's Float parameter.
        ReflectionHelpers.callInstanceMethod(task, "updateUploadProgress", ClassParameter.from(LaVideoUploadPojo.class, video), ClassParameter.from(Float.class, sent));
    }

    private void tapUploadAgain(Activity task) {
        // Taps upload again after a stop; the busy message must not appear, so the screen no
        // longer counts an upload as running.
        task.findViewById(com.project.bmp_business.R.id.bmp_actd_cdd_record_upload).performClick();
        driver.settle(2000);
        assertNull(driver.findByText("正在进行视频上传,请稍后再试"));
    }

    @Test
    public void manualVideoUploadShowsTheShareSentOfTheLocalVideos() throws Exception {
        LaVideoUploadPojo video = video(null, 4096);
        Activity task = uploadOfAStartedTask(video);
        // One video of 4096 bytes at 0.25 is 1024 of 4096 bytes, shown as 25%.
        progress(task, video, 0.25f); // a quarter of the one video is sent
        assertEquals("正在上传中(25%)...", ((TextView) task.findViewById(com.project.bmp_business.R.id.bmp_actd_cdd_handle_tip)).getText().toString());
    }

    @Test
    public void manualVideoUploadCountsTheVideosAlreadySent() throws Exception {
        // The directory is named after task 7007, the first waiting task, so the second video
        // counts as that task's.
        File dir = new File(Files.createTempDirectory("video").toFile(), "7007"); // the task's own video directory
        dir.mkdirs();
        LaVideoUploadPojo first = video(null, 4096);
        LaVideoUploadPojo second = video(new File(dir, "clip.mp4"), 4096);
        second.setAddress("video/7007/clip.mp4");
        Activity task = uploadOfAStartedTask(first, second);
        // the first video is sent and bound, then half of the second
        ReflectionHelpers.callInstanceMethod(task, "onVideoUploaded", ClassParameter.from(LaVideoUploadPojo.class, first),
                ClassParameter.from(List.class, new ArrayList<>(Arrays.asList(second))), ClassParameter.from(Object.class, null));
        // The call above reported the first video done with only the second left; half of the
        // second is now sent.
        progress(task, second, 0.5f);
        // Two videos of 4096 bytes: 4096 sent plus half of 4096 is 6144 of 8192, shown as 75%.
        assertEquals("正在上传中(75%)...", ((TextView) task.findViewById(com.project.bmp_business.R.id.bmp_actd_cdd_handle_tip)).getText().toString());
    }

    @Test
    public void videoUploadStoppedByAVideoOfAnotherTaskCanBeStartedAgain() throws Exception {
        // The temporary file lies outside the task's video directory, so the upload stops on a
        // mismatch.
        Activity task = uploadOfAStartedTask(video(File.createTempFile("other", ".mp4"), 1024));
        driver.play("click-text 确定"); // the traffic off WIFI is accepted
        waitUntil(() -> driver.findByText("视频上传中断,文件与任务不匹配") != null);
        tapUploadAgain(task);
    }

    @Test
    public void videoUploadCancelledOffWifiCanBeStartedAgain() throws Exception {
        Activity task = uploadOfAStartedTask(video(null, 1024));
        driver.play("click-text 取消"); // the traffic off WIFI is refused
        // Declining the traffic must also leave the upload free to start again.
        tapUploadAgain(task);
    }
}
