/*
 * Robolectric tests, with HatLink.Device as a shadow, that sign in to the main screen against
 * StandInServer in setUp, play the app's screens through AppDriver, and then check what the server
 * holds (through serverTask), which files were written, or what the screen shows. The private
 * helpers form one path: openTaskList waits for the task list, startFirstTask starts the first
 * waiting task for one checker and waits for its detail, openScene opens the task's scene, and
 * answerBothItemsQualified answers both of its items. Screens load asynchronously, so most checks
 * first poll a condition through BusinessApp.waitUntil, and pdfText reads the generated PDFs back
 * as text lines.
 */
package com.project.bmp_business.screens;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.project.bmp_a_top.mvp.ui.activity.ApplyReformListTabActivity;
import com.project.bmp_business.R;
import com.project.bmp_business.mvp.ui.activity.CheckReportReviseDetailActivity;
import com.project.bmp_business.mvp.ui.activity.CheckTaskDetailActivity;
import com.project.bmp_factoryCar.mvp.ui.activity.ReportDetailFcActivity;
import com.project.bmp_liftNormal.mvp.ui.activity.ReportDetailLfnActivity;
import com.project.bmp_z_comm.mvp.ui.activity.BlueDeviceHatActivity;
import com.project.bmp_z_comm.mvp.ui.activity.CheckSceneDetailActivity;
import com.project.bmp_z_comm.mvp.ui.activity.FileViewPdfActivity;
import com.project.bmp_z_comm.mvp.ui.activity.VideoSyncUploadListActivity;
import com.project.bmp_z_comm.pojo.pagePojo.CheckScenePagePojo;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.bmp_z_comm.util.CommGybUtil;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailBackUpPojo;
import com.project.zz_applibrary.network.bean.AL_CheckTaskDetailBean;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_baselibrary.pojo.BL_FilterListPojo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.hat.HatLink;
import standin.hat.HatStandIn;
import standin.server.StandInServer;
import start.AppDriver;

import static com.project.bmp_business.screens.BusinessApp.serverTask;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The jobs that rest on the server stand-in doing the backend's part: template buttons and the
 * files they make, answers with their reasons, the reform, the check log's version, reports,
 * searches, corrections, notices, helmet recordings and the home counts — each played on the
 * app's screens from the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HatLink.Device.class)
public class BusinessServerJobsTest {

    /**
     * A fresh driver for every test, since JUnit makes a new instance per test method.
     */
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

    private void waitUntil(BooleanSupplier done) {
        // Delegates to BusinessApp.waitUntil with this test's driver, so the lambdas below stay
        // short.
        BusinessApp.waitUntil(driver, done);
    }

    private void waitForText(String text) {
        // Polls findByText until it returns a view holding the text.
        waitUntil(() -> driver.findByText(text) != null);
    }

    /** The text lines of a PDF the server stand-in made (its UCS-2 hex strings). */
    private static String pdfText(File file) throws Exception {
        // ISO-8859-1 maps each byte to exactly one char, so the PDF bytes survive as a string the
        // regex can scan.
        String pdf = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        // Fails at once if the file does not begin with a PDF 1.4 header.
        assertTrue(pdf.startsWith("%PDF-1.4"));
        StringBuilder text = new StringBuilder();
        // Each hex string shown with Tj becomes one line; the pattern only matches uppercase hex
        // digits.
        Matcher m = Pattern.compile("<([0-9A-F]+)> Tj").matcher(pdf);
        while (m.find()) {
            // Every four hex digits are one UTF-16 code unit; for example <00410042> gives "AB".
            // The hex length must be a multiple of four, or substring throws.
            for (int i = 0; i < m.group(1).length(); i += 4) {
                text.append((char) Integer.parseInt(m.group(1).substring(i, i + 4), 16));
            }
            // A newline closes each string, so startsWith(title + "\n") checks that the first
            // shown string is the whole title.
            text.append('\n');
        }
        return text.toString();
    }

    private void openTaskList() {
        driver.play("click-text 个人检验任务");
        // The list counts as loaded once a start button exists.
        waitUntil(() -> driver.findById("bmp_comm_ictl_operate_start") != null);
    }

    /** The first waiting task (RW20240007, template 8001) started by one checker and loaded. */
    private void startFirstTask() {
        openTaskList();
        driver.play("click bmp_comm_ictl_operate_start");
        driver.play("click-text 单人");
        // Waits until the detail activity is on top and its check-date field is no longer empty.
        waitUntil(() -> driver.top() instanceof CheckTaskDetailActivity && !"".equals(text("bmp_actd_current_check_date")));
    }

    /** The task's scene opened, its answers offered. */
    private void openScene() {
        driver.play("click bmp_comm_icsl_operate");
        // bl_ifl_show exists while the answer choices are offered.
        waitUntil(() -> driver.findById("bl_ifl_show") != null);
    }

    private void answerBothItemsQualified() {
        driver.play("click-text 符合");
        // The second item, numbered 1.2, must show before the second answer is given.
        waitForText("1.2");
        driver.play("click-text 符合");
        // The answer choices disappear once both items are answered.
        waitUntil(() -> driver.findById("bl_ifl_show") == null);
    }

    @Test
    public void reportApplyAndClientListsAreFilteredByTheKeyboardsSearchKey() {
        driver.play("click-text 报告审核");
        assertTrue(driver.screenText().contains("BG20240009"));
        // Searching by report number must drop the other report from the list.
        search("BG20240005");
        assertFalse(driver.screenText().contains("BG20240009"));
        driver.play("back");
        driver.play("click-text 申请单查询");
        assertTrue(driver.screenText().contains("SQ20240012"));
        search("SQ20240014"); // a form number, as the box's hint asks
        assertFalse(driver.screenText().contains("SQ20240012"));
        // a new form's client list: no lift client's unit holds 管道
        driver.play("back");
        driver.play("click al_ihg_add_layout");
        driver.play("click bmp_aafd_client_add_layout");
        assertTrue(driver.screenText().contains("示范电梯使用单位"));
        driver.play("type bmp_ihs_search_input 管道");
        // Pressing the keyboard's action key starts the client search; the wait gives the list
        // time to reload.
        driver.play("enter bmp_ihs_search_input");
        driver.play("wait 1500");
        assertFalse(driver.screenText().contains("示范电梯使用单位"));
    }

    /** Types the text into the list's search box and presses the keyboard's search key. */
    private void search(String text) {
        driver.play("type bmp_comm_ihs_search_input " + text);
        // The search runs on the keyboard's action key, not on typing alone, so both steps are
        // needed.
        driver.play("enter bmp_comm_ihs_search_input");
        driver.play("wait 1500");
    }

    @Test
    public void templateButtonsShowAndMakeTheirFilesFromTheTask() throws Exception {
        startFirstTask();
        openScene();
        answerBothItemsQualified();
        waitForText("生成意见通知书");

        driver.play("click-text 生成原始记录");
        waitUntil(() -> driver.top() instanceof FileViewPdfActivity);
        // FileViewPdfActivity gets the file as a serialized LaFilePojo under bl_page_pojo; its
        // local path is the generated PDF.
        LaFilePojo opened = (LaFilePojo) driver.top().getIntent().getSerializableExtra("bl_page_pojo");
        String text = pdfText(new File(opened.getFileLocalPath()));
        // The first text line is the document title; the later checks find fields from the task
        // and the answered item.
        assertTrue(text.startsWith("原始记录\n"));
        assertTrue(text.contains("检验编号: RW20240007"));
        assertTrue(text.contains("设备代码: D3301090007"));
        assertTrue(text.contains("1.2 轿厢照明: 符合"));
    }

    @Test
    public void nextItemsAnswersChangeOnlyOnTheMainThread() throws Exception {
        startFirstTask();
        openScene();
        CheckSceneDetailActivity scene = (CheckSceneDetailActivity) driver.top();
        CheckScenePagePojo page = ReflectionHelpers.getField(scene, "pageState");
        // the shown answers note a clear made off the main thread, where their adapter reads them
        int[] clears = {0};
        boolean[] offMain = {false};
        ArrayList<BL_FilterListPojo> shown = new ArrayList<BL_FilterListPojo>(page.getResultsData()) {
            @Override
            public void clear() {
                offMain[0] |= Looper.myLooper() != Looper.getMainLooper();
                clears[0]++;
                super.clear();
            }
        };
        // The copy replaces both the page's list and the adapter's data field, so a clear through
        // either reference is noted.
        ReflectionHelpers.setField(page, "resultsData", shown);
        ReflectionHelpers.setField(ReflectionHelpers.getField(scene, "resultAdapter"), "data", shown);

        driver.play("click-text 符合");
        waitUntil(() -> clears[0] > 0);
        assertFalse(offMain[0]);
    }

    @Test
    public void noQualifiedAnswerIsSavedWithItsReason() {
        startFirstTask();
        openScene();
        driver.play("click-text 不符合");
        // A not-qualified answer needs a reason, chosen here before moving to the next step.
        driver.play("click bmp_comm_acsd_no_qualified_reason_layout");
        driver.play("click-text 通风不良");
        driver.play("click bmp_comm_acsd_operate_next_step");
        driver.play("click-text 符合");
        waitUntil(() -> driver.top() instanceof CheckTaskDetailActivity);

        // The title bar's left image saves; it disappears when saving ends, and only then is the
        // server's task read.
        driver.play("click bl_iha_center_left_img");
        waitUntil(() -> driver.findById("bl_iha_center_left_img") == null);
        // Result "2" marks the not-qualified detail; orElseThrow fails the test if no such detail
        // was saved.
        AL_CheckTaskDetailBean.AL_CheckLogDetailBean no = serverTask("7007").getCheckLogDetailList().stream()
                .filter(d -> "2".equals(d.getResult())).findFirst().orElseThrow(AssertionError::new);
        assertEquals("通风不良", no.getNgReason());
    }

    @Test
    public void reformTaskIsAnsweredDatedAndReported() {
        driver.play("click-text 整改任务");
        waitUntil(() -> driver.findById("bmp_comm_ictl_item_layout") != null);
        driver.play("click bmp_comm_ictl_item_layout");
        waitForText("生成报告");
        openScene();
        answerBothItemsQualified();
        driver.play("click bmp_comm_arftd_rectify_end_date_choose");
        driver.play("click-text 确定");
        // Confirming the date picker must fill the rectify end date shown on the screen.
        assertFalse(((TextView) driver.findById("bmp_comm_arftd_rectify_end_date")).getText().toString().isEmpty());

        driver.play("click-text 生成报告");
        BusinessApp.waitFor(driver, ReportDetailLfnActivity.class);
        assertTrue(driver.top() instanceof ReportDetailLfnActivity);
        assertEquals("查看意见通知书", text("bmp_lfn_ard_operate_gyb")); // the notice of the task's type, as a seed report's
        AL_CheckTaskDetailBean task = serverTask("7009");
        // After the report the server must mark the plan reformed and reported, keep the end date,
        // and hold reform result 1 on every backed-up detail.
        assertEquals("3", task.getCheckPlan().getReformStatus());
        assertEquals("1", task.getCheckPlan().getIsReport());
        assertFalse(task.getCheckLog().getRectifyEndDate().isEmpty());
        for (AL_CheckLogDetailBackUpPojo backUp : task.getCheckLogDetailBackUpList()) {
            assertEquals(1L, backUp.getReformResult());
        }
    }

    @Test
    public void searchedFinishedTaskIsListedAloneAndOpens() {
        openTaskList();
        // Searching by one device code must list that device's task and not the other device's.
        search("D3301090007");
        assertTrue(driver.screenText().contains("D3301090007"));
        assertFalse(driver.screenText().contains("D3301060006"));

        search("RW20240008");
        driver.play("click-text 已完成");
        assertTrue(driver.screenText().contains("已生成报告"));
        driver.play("click bmp_comm_ictl_item_layout");
        // Waits until the opened finished task shows two qualified items, which means its detail
        // has loaded.
        waitUntil(() -> "2".equals(text("bmp_comm_icsl_qualify_num")));
        assertEquals("2024-05-20", text("bmp_actd_current_check_date"));
    }

    private String text(String id) {
        View v = driver.findById(id);
        // Null when the view is missing or is not a TextView.
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    @Test
    public void saveKeepsTemperatureAndVoltageOnTheServer() {
        startFirstTask();
        assertEquals(null, driver.findById("bmp_actd_wmc_humidity")); // the 叉车 task's template shows no 湿度
        driver.play("type bmp_actd_wmc_temperature 25");
        driver.play("type bmp_actd_wmc_voltage 380");
        driver.play("click bl_iha_center_left_img");
        // Saving ends when the left title image disappears, after which the server copy is read.
        waitUntil(() -> driver.findById("bl_iha_center_left_img") == null);

        AL_CheckTaskDetailBean task = serverTask("7007");
        assertEquals("25", task.getCheckLog().getTemperature());
        assertEquals("380", task.getCheckLog().getVoltage());
        // The check log's version must read 1 after this single save.
        assertEquals(Long.valueOf(1), task.getCheckLog().getVersion());
    }

    @Test
    public void reportedTaskReadsAsReported() {
        startFirstTask();
        openScene();
        answerBothItemsQualified();
        driver.play("click-text 生成报告");
        BusinessApp.waitFor(driver, ReportDetailFcActivity.class);
        driver.play("back");
        // After the report, the task is found by search under the finished tab.
        search("RW20240007");
        driver.play("click-text 已完成");
        assertTrue(driver.screenText().contains("已生成报告"));
        assertEquals("1", serverTask("7007").getCheckPlan().getIsReport());
    }

    @Test
    public void correctionIsSavedSubmittedAndItsSheetOpens() throws Exception {
        driver.play("click-text 报告修正");
        driver.play("click-text 添加");
        driver.play("click bmp_icrr_operate_revise");
        driver.play("click bmp_comm_drc_correct_type_layout");
        driver.play("click-text 确定");
        driver.play("type bmp_comm_drc_correct_reason 设备代码录入错误");
        driver.play("click bmp_comm_drc_correct_content_add");
        driver.play("type bmp_comm_dcc_item_name 设备代码");
        driver.play("type bmp_comm_dcc_value_before D3301090007");
        driver.play("type bmp_comm_dcc_value_after D3301090017");
        driver.play("click bmp_comm_dcc_operate_sure");
        driver.play("click bmp_comm_drc_operate_save");
        driver.play("back");
        // The saved correction shows as waiting to be submitted; scrolling brings its reason into
        // view.
        waitForText("待提交");
        driver.play("scroll 设备代码录入错误");
        assertTrue(driver.screenText().contains("设备代码录入错误"));

        driver.play("click bmp_icrr_operate_submit");
        driver.play("click-text 确定");
        driver.play("click-text 已提交");
        // After the submit is confirmed, the correction is listed under the submitted tab and
        // shown as under review.
        waitForText("审核中");
        driver.play("click bmp_icrr_item_layout");
        waitUntil(() -> driver.top() instanceof CheckReportReviseDetailActivity);
        // The path comes from the same file-name helpers the app uses, so the test looks where the
        // app writes; waiting on isFile covers a file written after the screen opens.
        File sheet = new File(AL_FileUtil.getDataFile(CommFileUtil.getCcpFileName("BG20240009"), false));
        waitUntil(sheet::isFile);
        String text = pdfText(sheet);
        assertTrue(text.startsWith("报告修正单\n"));
        assertTrue(text.contains("修正类型: 信息修正"));
        assertTrue(text.contains("修正内容: 设备代码 D3301090007 -> D3301090017"));
    }

    @Test
    public void reportNoticeIsMadeFromTheReportedCheck() throws Exception {
        driver.play("click-text 报告审核");
        driver.play("click-text BG20240009");
        BusinessApp.waitFor(driver, ReportDetailFcActivity.class);
        driver.play("click-text 查看意见通知书");
        // The notice's file name is built from the type code "32", an empty part and the report
        // number, the same way the screen builds it.
        File notice = new File(AL_FileUtil.getDataFile(CommGybUtil.getGybRnFileNameByBt("32", "", "BG20240009"), false));
        waitUntil(notice::isFile);
        String text = pdfText(notice);
        assertTrue(text.startsWith("意见通知书\n"));
        assertTrue(text.contains("报告编号: BG20240009"));
        assertTrue(text.contains("设备代码: D3301090007"));
    }

    @Test
    public void applyReformBadgeCountsItsList() {
        View name = driver.findByText("申报待整改");
        // The badge is read from the row holding the label before the list opens, then compared
        // with the count in the list's tab title.
        String badge = ((TextView) ((View) name.getParent()).findViewById(R.id.al_ihp_value)).getText().toString();
        driver.play("click-text 申报待整改");
        waitUntil(() -> driver.top() instanceof ApplyReformListTabActivity);
        waitForText("SQ20240001");
        assertEquals("1", badge);
        assertTrue(driver.screenText().contains("检验组跟进中(" + badge + ")"));
    }

    @Test
    public void helmetRecordingOfATaskIsListedForUpload() {
        HatStandIn hat = new HatStandIn();
        // Attaches a HatStandIn device under a Bluetooth address and the name the binding step
        // picks.
        HatLink.attach(hat, "00:11:22:33:44:55", "安全帽-01");
        // the person allows Bluetooth; the helmet is bound on the Mine tab's 安全帽 and connected
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_ADVERTISE");
        driver.play("click al_imbt_mine_layout");
        driver.play("click bmp_fmm_mine_hat_click_layout");
        waitUntil(() -> driver.top() instanceof BlueDeviceHatActivity);
        driver.play("click bmp_comm_abdh_my_hat_layout");
        driver.play("click-text 安全帽-01");
        driver.play("click-text 确定");
        // The connect control appears once the helmet is bound; connecting leads to the page that
        // offers batch video upload.
        waitUntil(() -> driver.findById("bmp_comm_ibd_connect_img_layout") != null);
        driver.play("click bmp_comm_ibd_connect_img_layout");
        waitForText("视频批量同步上传");
        driver.play("back");

        // the task's 视频录制 with the bound helmet
        driver.play("click al_imbt_home_layout");
        startFirstTask();
        waitUntil(() -> driver.findById("bmp_actd_cdd_record_on") != null); // the device list shows for pit templates only
        driver.play("click bmp_actd_cdd_record_on");
        waitUntil(() -> driver.findById("bmp_actd_cdd_record_off") != null);
        // Records for two seconds before stopping.
        driver.play("wait 2000");
        driver.play("click bmp_actd_cdd_record_off");
        // Waits until the helmet holds a recording; the recording must carry the started task's
        // check log id.
        waitUntil(() -> !hat.records().isEmpty());
        assertEquals("7007", hat.records().get(0).checkLogId);

        // listed on the helmet's 视频批量同步上传 (全部), ready to be uploaded
        driver.play("back");
        // Two backs leave the task detail and the task list, returning to the main screen.
        driver.play("back");
        driver.play("click al_imbt_mine_layout");
        driver.play("click bmp_fmm_mine_hat_click_layout");
        waitForText("视频批量同步上传");
        driver.play("click bmp_comm_abdh_hat_upload_all");
        driver.play("click bmp_comm_dvubs_sync_way_all_rb");
        driver.play("click bmp_comm_dvubs_operate_sure");
        waitUntil(() -> driver.top() instanceof VideoSyncUploadListActivity);
        // The upload list must show the task's device code and its using unit, which ties the
        // recording to the task.
        assertTrue(driver.screenText().contains("D3301090007"));
        assertTrue(driver.screenText().contains("示范场(厂)内机动车辆使用单位"));
    }
}
