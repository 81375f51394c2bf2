/*
 * Robolectric tests that drive the lift-site screens with AppDriver and check the outcome by
 * reading the server back through LiftSiteStandIn's lfs and comm APIs. Screens are opened through
 * intent, which adds deviceSpecies 2. Each test gets a signed-in server in setUp, and tearDown
 * stops it. Several tests first put the server into the state a screen expects, such as a started
 * task or a submitted report with its file. They then play taps and typing, call settle so
 * asynchronous work can finish, and assert on the server's data, the screen text, the top activity
 * or the activity result.
 */
package com.project.bmp_liftSite;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.project.bmp_a_top.mvp.ui.activity.ApplyFormListTabActivity;
import com.project.bmp_liftSite.mvp.ui.activity.ApplyFormDetailLfsActivity;
import com.project.bmp_liftSite.mvp.ui.activity.CheckReceiveDetailLfsActivity;
import com.project.bmp_liftSite.mvp.ui.activity.CheckTaskDetailLfsActivity;
import com.project.bmp_liftSite.mvp.ui.activity.ClientListLfsActivity;
import com.project.bmp_liftSite.mvp.ui.activity.DeviceDetailLfsActivity;
import com.project.bmp_liftSite.mvp.ui.activity.DeviceListLfsActivity;
import com.project.bmp_liftSite.mvp.ui.activity.ReportDetailLfsActivity;
import com.project.bmp_liftSite.network.pojo.CheckTaskDetailBeanLfs;
import com.project.bmp_z_comm.pojo.msg.MsgRefreshCheckDetail;
import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientLgdPojo;
import com.project.zz_applibrary.db.util.AL_CheckItemUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogDetailUtil;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_applibrary.network.bean.AL_CheckTaskDetailBean;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer;
import start.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The lift-site screens doing their jobs against the server stand-in, opened with the extras the
 * app passes when it picks them for device species "2".
 */
@RunWith(RobolectricTestRunner.class)
public class LiftSiteJobsTest {

    private final AppDriver driver = new AppDriver(null);

    @Before
    public void setUp() {
        // Switched off in setUp rather than in an initializer; either way it happens before each
        // test body runs.
        driver.print = false;
        LiftSiteStandIn.startSignedIn();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    private static Intent intent(Class<? extends Activity> screen) {
        // deviceSpecies is put as the int 2 here, while the lift-in-use tests pass species as the
        // string "1".
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("deviceSpecies", 2);
    }

    private static CheckTaskDetailBeanLfs serverTask() {
        // Reads task 7002 fresh from the server on every call, so a check made after a save sees
        // what was actually sent.
        return LiftSiteStandIn.lfs().getCheckTaskDetailData("7002", new HashMap<>()).blockingFirst().getData();
    }

    private static AL_CheckReportListPojo serverReport(String reportId) {
        // Fetches by report id and takes the first record; get(0) throws if the server returns no
        // records.
        return LiftSiteStandIn.comm().getCheckReportListById(reportId).blockingFirst().getData().getRecords().get(0);
    }

    /** Types as a person does: the field has the focus while its text changes. */
    private static void type(View field, String text) {
        // The cast expects a TextView such as an EditText; any other view fails with
        // ClassCastException.
        field.requestFocus();
        ((TextView) field).setText(text);
    }

    @Test
    public void checkTaskIsFilledSavedAndReported() {
        // the task list starts the check, then opens the task in edit mode
        LiftSiteStandIn.comm().startCheckTask("7002", new HashMap<>(), BL_NetUtil.mapToFormBody(new HashMap<>())).blockingFirst();
        // Opened in edit mode only after the check has been started on the server by the line
        // above.
        driver.start(intent(CheckTaskDetailLfsActivity.class).putExtra("bl_page_id", "7002")
                .putExtra("bl_page_tag", "bl_page_edit").putExtra("isFirst", true));
        driver.play("scroll D3301020002"); // below the helmet camera's video
        String screen = driver.screenText();
        assertTrue(screen, screen.contains("D3301020002"));
        driver.play("scroll 机房及相关设备");
        assertTrue(driver.screenText().contains("机房及相关设备"));

        // the scene's items are answered as the item pages store them, which then tell the task
        List<AL_CheckItemPojo> items = AL_CheckItemUtil.getInstance().getTcItemList(7002L, "1");
        // Scene "1" of task 7002 holds two items, and the loop answers both of them.
        assertEquals(2, items.size());
        MsgRefreshCheckDetail answered = new MsgRefreshCheckDetail();
        for (AL_CheckItemPojo item : items) {
            // Each answer is built as an item page builds it; saving with false leaves it marked
            // as not yet on the server, which is what the later save sends.
            AL_CheckLogDetailPojo detail = CheckTaskUtil.newCheckLogDetail(7002L, item, true);
            detail.setResult(1L);
            AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(detail, false);
            answered.addItem(item);
        }
        // The message posted under tag "90918" lists the answered items, and settle gives the task
        // screen time to take them in.
        EventBus.getDefault().post(new BL_MessageEvent<>("90918", answered));
        driver.settle(1500);

        // the update mark saves what is not yet on the server
        driver.play("click bl_iha_center_left_img");
        // The save runs asynchronously, so the test waits before reading the server.
        driver.settle(3000);
        List<AL_CheckTaskDetailBean.AL_CheckLogDetailBean> saved = serverTask().getCheckLogDetailList();
        assertEquals(2, saved.size());
        // The result stored locally as 1L arrives on the server as the string "1".
        assertEquals("1", saved.get(0).getResult());

        // generating the report asks first while items lack a result, then finishes the task
        // and makes its report
        driver.play("click-text 生成报告");
        // Some items still have no result, so generating the report asks for confirmation before
        // going on.
        assertTrue(driver.screenText().contains("没有完成,确定生成报告?"));
        driver.play("click-text 确定");
        driver.settle(3000);
        // The plan status "3" and a new report with status "1" for task 7002 show that both the
        // finish and the report happened.
        assertEquals("3", serverTask().getCheckPlan().getPlanStatus());
        // The report list is fetched with an empty id, and the report for task 7002 is expected as
        // the first record.
        List<AL_CheckReportListPojo> reports = LiftSiteStandIn.comm().getCheckReportListById("").blockingFirst().getData().getRecords();
        assertEquals("7002", reports.get(0).getCheckLogId());
        assertEquals("1", reports.get(0).getReportStatus());
    }

    @Test
    public void reportIsReadAndPassedByTheAuditor() throws Exception {
        // a finished task's report, submitted for audit, with the PDF the server made of it
        LiftSiteStandIn.comm().startCheckTask("7002", new HashMap<>(), BL_NetUtil.mapToFormBody(new HashMap<>())).blockingFirst();
        // The data comes back as the generated report's id; concatenating it with "" gives the
        // string form the submit and upload calls take.
        String reportId = "" + LiftSiteStandIn.lfs().generateCheckPlanReport("7002").blockingFirst().getData();
        Map<String, String> submit = new HashMap<>();
        submit.put("reportIds", reportId);
        LiftSiteStandIn.lfs().submitCheckReport(submit).blockingFirst();
        // A small temp file starting with a PDF header is written and uploaded as the report's
        // file under business type "3".
        File pdf = File.createTempFile("report", ".pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 report".getBytes(StandardCharsets.UTF_8));
        LiftSiteStandIn.comm().doFileUploadWithResult(CommFileUtil.getMultipartBodyMap(reportId, "uuid", "3", pdf)).blockingFirst();

        // the audit list downloads the report file, then opens it for approval
        AL_CheckReportListPojo report = serverReport(reportId);
        // The file pojo is keyed by the report id and type "3" and pointed at the local data file
        // named from the report number.
        LaFilePojo file = new LaFilePojo().setFileBusId(reportId).setFileBusType("3").resetNetInfo()
                .resetLocalInfo(AL_FileUtil.getDataFile(CommFileUtil.getCpRnFileName(report.getReportNo()), false));
        LaFilePojo[] downloaded = new LaFilePojo[1];
        // The download is asynchronous: the success callback fills the one-element array, which
        // the lambda can write to, and errors are dropped, leaving null for the assertion below.
        CommFileUtil.downViewReportFile(file.getFileName(), false, false, file, f -> downloaded[0] = f, e -> { });
        driver.settle(2000);
        assertNotNull(downloaded[0]);
        driver.start(intent(ReportDetailLfsActivity.class).putExtra("bl_page_pojo", downloaded[0])
                .putExtra("bl_page_pojo_list", new ArrayList<>(Collections.singletonList(report)))
                .putExtra("bl_page_title", "报告审核").putExtra("bl_page_tag", "bl_page_approval"));
        // In approval mode, the screen shows the 审核通过 text.
        assertTrue(driver.screenText().contains("审核通过"));

        driver.play("click bmp_lfs_ard_operate_approval_adopt");
        // Sure confirms the approval; afterwards the report shows status "3" on the server and the
        // report screen is no longer on top.
        driver.play("click bmp_comm_daa_operate_sure");
        driver.settle(2000);
        assertEquals("3", serverReport(reportId).getReportStatus());
        assertFalse(driver.top() instanceof ReportDetailLfsActivity);
    }

    @Test
    public void waitingApplyFormIsOpenedFromTheFollowListEditedAndSaved() {
        // 申请单跟踪 opens on its 待提交 tab, whose forms open for editing
        driver.start(new Intent(RuntimeEnvironment.getApplication(), ApplyFormListTabActivity.class)
                .putExtra("bl_page_title", "申请单跟踪").putExtra("bl_page_tag", 1));
        driver.settle(2000);
        // Clicking the form by its project name opens its detail screen, and form 6012 is read
        // back at the end.
        driver.play("click-text 示范电梯(安装现场)二期项目");
        assertTrue(driver.top() instanceof ApplyFormDetailLfsActivity);
        assertTrue(driver.screenText().contains("李联系"));

        // The new link man is typed into the field; the save writes it to the form's property link
        // name on the server.
        type(driver.findById("bmp_lfs_aafd_ci_link_man"), "王联系");
        driver.play("click bmp_lfs_aafd_operate_save");
        driver.settle(2000);
        assertEquals("王联系", LiftSiteStandIn.lfs().getApplyFormDetail("6012").blockingFirst().getData().getCheckDocInfo().getPropertyLinkName());
    }

    @Test
    public void checkIsReceivedForTheChosenDevices() {
        // The form is built as the receive list passes it: its id, species "2" and a project name,
        // which the screen shows.
        AL_ApplyFormListBean form = new AL_ApplyFormListBean();
        form.setCheckDocId("6002");
        form.setDeviceSpecies("2");
        form.setProjectName("示范电梯(安装现场)项目");
        driver.start(intent(CheckReceiveDetailLfsActivity.class).putExtra("bl_page_pojo", form).putExtra("bl_page_tag", "bl_page_edit"));
        assertTrue(driver.screenText().contains("示范电梯(安装现场)项目"));
        driver.play("click bmp_lfs_acred_operate_receive");
        // Receiving with no row chosen shows this prompt instead of leaving the screen; 确定
        // dismisses it.
        assertTrue(driver.screenText().contains("请先选择待领用的数据"));
        driver.play("click-text 确定");

        driver.play("click bmp_lfs_idrl_choose_layout");
        // After the row is chosen, the count to receive is set to 1 before receiving again.
        type(driver.findById("bmp_lfs_idrl_receive_current_count"), "1");
        driver.play("click bmp_lfs_acred_operate_receive");
        driver.settle(2000);
        assertFalse(driver.screenText(), driver.top() instanceof CheckReceiveDetailLfsActivity);
        // the form is now among the received ones
        List<AL_ApplyFormListBean> received = LiftSiteStandIn.comm().getCheckReceiveListDataReceiveHas(new HashMap<>())
                .blockingFirst().getData().getRecords();
        // String.valueOf lets the id comparison work whatever type getCheckDocId returns.
        assertTrue(received.stream().anyMatch(f -> "6002".equals(String.valueOf(f.getCheckDocId()))));
    }

    @Test
    public void clientIsSearchedAndChosen() {
        Activity list = driver.start(intent(ClientListLfsActivity.class));
        // Before any search, the list shows the site's client.
        assertTrue(driver.screenText().contains("示范电梯(安装现场)使用单位"));

        EditText search = list.findViewById(R.id.bmp_comm_ihs_search_input);
        // A term that matches no client has to hide that client, which shows the list is filtered
        // by the term.
        type(search, "没有的单位");
        // Calling onEditorAction with IME_ACTION_SEARCH acts like pressing the keyboard's search
        // key.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        driver.settle(1500);
        assertFalse(driver.screenText(), driver.screenText().contains("示范电梯(安装现场)使用单位"));
        type(search, "安装现场");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        driver.settle(1500);

        // Chooses the remaining row and then submits with the right title layout.
        driver.play("click bmp_comm_icl_item_layout");
        driver.play("click bl_iha_right_title_layout");
        Intent result = shadowOf(list).getResultIntent();
        ArrayList<?> chosen = (ArrayList<?>) result.getSerializableExtra("bl_page_pojo_list");
        // The chosen client is returned in the result intent; 4002 is the site client's custId.
        assertEquals(Long.valueOf(4002), ((AL_ClientLgdPojo) chosen.get(0)).getCustId());
    }

    @Test
    public void deviceIsMatchedByItsCodeAndTaken() {
        driver.start(intent(DeviceDetailLfsActivity.class).putExtra("bl_page_id", "5002").putExtra("bl_page_can_edit", true));
        // al_ipib_btn opens DeviceListLfsActivity, listing the device with the matching code.
        driver.play("click al_ipib_btn");
        assertTrue(driver.top() instanceof DeviceListLfsActivity);
        assertTrue(driver.screenText().contains("D3301020002"));

        driver.play("click bmp_lfs_idl_item_layout");
        // Taking the chosen device goes back to the detail screen, which then shows its code.
        driver.play("click bl_iha_right_title");
        assertTrue(driver.top() instanceof DeviceDetailLfsActivity);
        assertTrue(driver.screenText().contains("D3301020002"));
    }

    @Test
    public void deviceIsEditedAndSaved() {
        // Opened for an existing device, with checkPlanId 7002 passed as well.
        Activity detail = driver.start(intent(DeviceDetailLfsActivity.class).putExtra("bl_page_id", "5002")
                .putExtra("bl_page_can_edit", true).putExtra("checkPlanId", "7002"));
        // Here the first input is the property company name, as the server read-back at the end
        // shows.
        type(driver.findById("al_ipis_value"), "示范施工升降机使用单位");
        driver.play("click bl_iha_right_title_layout");
        driver.settle(2000);
        assertTrue(detail.isFinishing());
        // The result intent gives the saved device's id under bl_page_id.
        assertEquals("5002", shadowOf(detail).getResultIntent().getStringExtra("bl_page_id"));
        assertEquals("示范施工升降机使用单位",
                LiftSiteStandIn.lfs().getDevice("5002").blockingFirst().getData().getPropertyCompanyName());
    }
}
