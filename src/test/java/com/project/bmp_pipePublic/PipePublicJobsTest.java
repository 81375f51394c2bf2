package com.project.bmp_pipePublic;

import android.content.Intent;

import com.project.bmp_pipePublic.mvp.ui.activity.ApplyFormDetailPppActivity;
import com.project.bmp_pipePublic.mvp.ui.activity.DeviceDetailPppActivity;
import com.project.bmp_pipePublic.mvp.ui.activity.ReportDetailPppActivity;
import com.project.bmp_z_comm.pojo.CheckDocInfoPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyogdPojo;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_baselibrary.common.util.BL_DateUtil;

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
import static org.junit.Assert.assertTrue;

/**
 * The public pipeline screens doing their jobs against the server stand-in, opened with the extras
 * the app passes: an apply form read, saved and submitted; a new form made from a chosen client
 * and device; a device read, edited and saved; a report reviewed, approved and then rejected.
 */
@RunWith(RobolectricTestRunner.class)
public class PipePublicJobsTest {

    private final AppDriver driver = new AppDriver(null);

    @Before
    public void setUp() {
        driver.print = false;
        PipeStandIn.startSignedIn();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    private Intent form(String tag) {
        // The tag selects the page's mode (edit or add); species 4 is the public pipeline.
        return new Intent(RuntimeEnvironment.getApplication(), ApplyFormDetailPppActivity.class)
                .putExtra("bl_page_tag", tag).putExtra("deviceSpecies", "4");
    }

    @Test
    public void applyFormIsReadSavedAndSubmitted() {
        // Form 6004 opens for editing; its client, device count, check type and device name are
        // expected on screen.
        driver.start(form("bl_page_edit").putExtra("bl_page_id", "6004"));
        String screen = driver.screenText();
        assertTrue(screen, screen.contains("示范公用管道使用单位"));
        assertTrue(screen.contains("1台"));
        assertTrue(screen.contains("定期检验"));
        assertTrue(screen.contains("示范燃气管道"));

        // an appointment day is picked and the form saved: it stays in its state
        driver.play("click bmp_ppp_aafd_cki_appoint_time_layout");
        // The date picker is confirmed without changes, and the later check expects today's date.
        driver.play("click-text 确定");
        driver.play("click bmp_ppp_aafd_operate_save");
        assertTrue(driver.top() == null);
        CheckDocInfoPojo saved = PipeStandIn.form("6004");
        assertTrue(saved.getOrderCheckDate().startsWith(BL_DateUtil.longToDateString(System.currentTimeMillis(), "yyyy-MM-dd")));
        // Saving keeps the form at status 4; only submitting changes it.
        assertEquals("4", saved.getApplyStatus());

        // submitting asks for the inspection department and sends the form for audit
        driver.start(form("bl_page_edit").putExtra("bl_page_id", "6004"));
        driver.play("click bmp_ppp_aafd_operate_submit");
        driver.play("click-text 检验一部");
        driver.play("click-text 确定");
        assertTrue(driver.top() == null);
        CheckDocInfoPojo submitted = PipeStandIn.form("6004");
        // Submitting moves the form to status 2, with department 2001, the one chosen in the
        // dialog.
        assertEquals("2", submitted.getApplyStatus());
        assertEquals("2001", submitted.getJxDeptId());
    }

    @Test
    public void newFormIsMadeForTheChosenClientAndDevice() {
        // Add mode without an id opens an empty form.
        driver.start(form("bl_page_add"));
        driver.play("click-text + 选择客户");
        driver.play("click-text 示范公用管道使用单位");
        driver.play("click-text 提交");
        // The contact shown on screen confirms that the chosen client filled the form.
        assertTrue(driver.screenText().contains("李联系"));

        // the client's devices: the code search narrows the list, one is chosen
        driver.play("click-text + 添加设备");
        driver.play("type bmp_comm_ihs_search_input 没有的编码");
        driver.play("click bmp_comm_ihs_search_img");
        // A code that matches nothing hides device GD-0004.
        assertTrue(!driver.screenText().contains("GD-0004"));
        // A partial code narrows the list to the client's matching devices.
        driver.play("type bmp_comm_ihs_search_input D330104");
        driver.play("click bmp_comm_ihs_search_img");
        driver.play("click-text GD-0004");
        driver.play("click-text 提交");
        assertTrue(driver.top() instanceof ApplyFormDetailPppActivity);
        assertTrue(driver.screenText().contains("1台"));
        driver.play("click bmp_ppp_aafd_cki_check_nature_layout");
        // The supervision check nature is stored as checkType "2".
        driver.play("click-text 监督检验");
        driver.play("click-text 确定");

        driver.play("click bmp_ppp_aafd_operate_save");
        HashMap<String, String> page = new HashMap<>();
        // An empty page map lets the server use its default paging.
        List<AL_ApplyFormListBean> waiting = PipeStandIn.api().getApplyFormListDataSubmitWait(page).blockingFirst().getData().getRecords();
        // the new form is listed first, before the two seeded waiting forms
        assertEquals(3, waiting.size());
        // The first listed form's id is used to fetch the full form.
        CheckDocInfoPojo made = PipeStandIn.form(String.valueOf(waiting.get(0).getCheckDocId()));
        assertEquals("4004", made.getCustId());
        assertEquals("2", made.getCheckType());
        // A newly saved form starts at status 1.
        assertEquals("1", made.getApplyStatus());
    }

    @Test
    public void deviceIsReadEditedAndSaved() {
        driver.start(new Intent(RuntimeEnvironment.getApplication(), DeviceDetailPppActivity.class)
                .putExtra("deviceSpecies", "4").putExtra("bl_page_can_edit", true).putExtra("bl_page_id", "5004"));
        assertTrue(driver.screenText().contains("示范燃气管道"));
        // The first editable field holds the duct name.
        driver.play("type al_ipis_value 示范燃气管道二期");
        driver.play("click bl_iha_right_title_layout");
        driver.play("click-text 确定");
        assertTrue(driver.top() == null);
        AL_DeviceGyogdPojo device = PipeStandIn.api().getDeviceInfoPpp("5004").blockingFirst().getData();
        assertEquals("示范燃气管道二期", device.getDuctName());
        // The duct number is unchanged, so saving kept the fields that were not edited.
        assertEquals("GD-0004", device.getDuctNo());
    }

    @Test
    public void reportIsApprovedThenRejectedAtRatify() throws Exception {
        // Report 7604 opens in approval mode.
        driver.start(PipeStandIn.reportIntent(ReportDetailPppActivity.class, "bl_page_approval", "7604"));
        driver.play("click-text 审核通过");
        driver.play("type bmp_comm_daa_remark 资料齐全");
        driver.play("click bmp_comm_daa_operate_sure");
        assertTrue(driver.top() == null);
        AL_CheckReportListPojo approved = PipeStandIn.report("7604");
        // Approval moves the report to status 3 and stores the typed remark.
        assertEquals("3", approved.getReportStatus());
        assertEquals("资料齐全", approved.getAuditRemark());

        // The same report opens again, now in ratify mode.
        driver.start(PipeStandIn.reportIntent(ReportDetailPppActivity.class, "bl_page_ratify", "7604"));
        driver.play("click-text 批准驳回");
        driver.play("type bmp_comm_dar_reject_reason 结论有误");
        driver.play("click bmp_comm_dar_operate_sure");
        assertTrue(driver.top() == null);
        AL_CheckReportListPojo rejected = PipeStandIn.report("7604");
        // Rejection sends the report back to status 1, and the reason replaces the audit remark.
        assertEquals("1", rejected.getReportStatus());
        assertEquals("结论有误", rejected.getAuditRemark());
    }
}
