/*
 * Drives the expense, opex and pay-income screens through AppDriver with scripted clicks and
 * typing, then reads back what the TopStandIn API returns to check each action's effect. setUp
 * turns off driver printing, keeps the local data and starts signed in; tearDown restores the kept
 * data, so records made by one test stay out of the next. The open helper starts a list screen
 * with a title and an int page tag, while detail screens are started with the string tag
 * bl_page_add. Every read-back uses the size-100 query from page().
 */
package com.project.bmp_a_top;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.project.bmp_a_top.mvp.ui.activity.ExpenseDetailActivity;
import com.project.bmp_a_top.mvp.ui.activity.ExpenseListTabActivity;
import com.project.bmp_a_top.mvp.ui.activity.OpexDetailActivity;
import com.project.bmp_a_top.mvp.ui.activity.OpexListTabActivity;
import com.project.bmp_a_top.mvp.ui.activity.PayIncomeDetailActivity;
import com.project.bmp_a_top.mvp.ui.activity.PayIncomeListTabActivity;
import com.project.bmp_a_top.network.pojo.ExpenseAuditPojo;
import com.project.bmp_a_top.network.pojo.ExpenseItemPojo;
import com.project.bmp_a_top.network.pojo.ExpenseListPojo;
import com.project.bmp_a_top.network.pojo.PayIncomeListPojo;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.pojo.AL_OpexPojo;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.util.LbPmUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.finalteam.galleryfinal.GalleryCameraActivity;
import start.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The expense, opex and pay-income screens doing their jobs against the server stand-in, opened
 * as the main screen opens them: what is entered reaches the stand-in, audits change its records.
 */
@RunWith(RobolectricTestRunner.class)
public class TopFormJobsTest {

    private final AppDriver driver = new AppDriver(null);

    @Before
    public void setUp() {
        driver.print = false;
        TopStandIn.keepLocalData();
        TopStandIn.startSignedIn();
    }

    @After
    public void tearDown() {
        TopStandIn.restoreLocalData();
    }

    private Activity open(Class<? extends Activity> screen, String title, int tag) {
        return driver.start(new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("bl_page_title", title).putExtra("bl_page_tag", tag));
    }

    private void play(String... lines) {
        for (String line : lines) {
            driver.play(line);
        }
    }

    private static Map<String, String> page() {
        Map<String, String> page = new HashMap<>();
        // One page of 100 records is read, so the counts below hold only while fewer records than
        // that exist.
        page.put("size", "100");
        return page;
    }

    @Test
    public void expenseIsWrittenSavedThenSubmitted() {
        // Tag 0 with this title opens the list for bills still to be entered; the auditor test
        // opens tag 1.
        open(ExpenseListTabActivity.class, "报销待录入", 0);
        // Pickers are chosen by their visible text, and each date field is confirmed with whatever
        // date its picker opens on.
        play("click-text 添加",
                "click bmp_top_aed_bi_project_layout", "click-text 住宿费", "click-text 确定",
                "click bmp_top_aed_bi_start_date_layout", "click-text 确定",
                "click bmp_top_aed_bi_end_date_layout", "click-text 确定",
                "click-text 添加费用", "type bmp_top_dei_fee_amount 120.5",
                "click bmp_top_dei_fee_type_layout", "click-text 确定",
                "click bmp_top_dei_start_date_layout", "click-text 确定",
                "click bmp_top_dei_end_date_layout", "click-text 确定",
                "click bmp_top_dei_operate_sure");
        // The summary counts one fee after the fee dialog is confirmed.
        assertTrue(driver.screenText().contains("共 1 笔"));
        play("click-text 保存");

        // back on the list, the saved bill waits to be submitted; opened again it is edited
        assertTrue(driver.top() instanceof ExpenseListTabActivity);
        TextView tag = (TextView) driver.findById("bmp_top_iepld_tag"); // a daily bill's row, drawn with its type
        assertEquals("日常费用", tag.getText().toString());
        // A positive width shows the tag was laid out, not only given its text.
        assertTrue(tag.getWidth() > 0);
        // Read straight from the API: the saved bill waits to be submitted under the chosen item
        // name.
        List<ExpenseListPojo> waiting = TopStandIn.api().getExpenseWaitSubmit(page()).blockingFirst().getData().getRecords();
        assertEquals(1, waiting.size());
        assertEquals("住宿费", waiting.get(0).getItemName());
        // Clicking the row by its item name reopens the bill in ExpenseDetailActivity.
        play("click-text 住宿费");
        assertTrue(driver.top() instanceof ExpenseDetailActivity);
        assertTrue(driver.screenText().contains("￥120.5"));
        play("click-text 提交");

        assertTrue(driver.top() instanceof ExpenseListTabActivity);
        // After submitting, the bill is on the auditing list and its detail list keeps the single
        // fee of 120.5.
        List<ExpenseListPojo> auditing = TopStandIn.api().getExpenseAuditIng(page()).blockingFirst().getData().getRecords();
        assertEquals(1, auditing.size());
        List<ExpenseItemPojo> items = TopStandIn.api().getExpenseDetailList(auditing.get(0).getExpensesId()).blockingFirst().getData();
        assertEquals(1, items.size());
        assertEquals(120.5, items.get(0).getChargeAmount(), 0.001);
    }

    @Test
    public void expenseItemPhotoIsTakenWithTheCamera() {
        // Camera permission is granted first so that choosing 拍照 can open GalleryCameraActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LbPmUtil.PM_CAMERA);
        // The bill comes in as an ExpenseListPojo built with 2 together with the add tag.
        driver.start(new Intent(RuntimeEnvironment.getApplication(), ExpenseDetailActivity.class)
                .putExtra("bl_page_tag", "bl_page_add").putExtra("bl_page_pojo", new ExpenseListPojo("2")));
        play("click-text 添加费用", "click al_ife_file_cutdown", "click-text 拍照");
        assertTrue(driver.top() instanceof GalleryCameraActivity);
    }

    @Test
    public void submittedExpenseIsPassedByItsAuditor() {
        Map<String, Object> bill = new HashMap<>();
        bill.put("expensesType", "2");
        bill.put("itemId", "9401");
        // The bill is saved through the API with true as its first argument; the returned data is
        // its id, and the list row is then found by the text 交通费.
        String id = TopStandIn.api().saveExpenseListPojo(true, BL_NetUtil.mapToJsonBody(bill)).blockingFirst().getData();

        open(ExpenseListTabActivity.class, "报销待审批", 1);
        play("click-text 交通费", "click-text 通过", "click-text 确定");

        assertTrue(driver.top() instanceof ExpenseListTabActivity);
        // Exactly one audit record, with remark 审核通过, shows the pass reached the server.
        List<ExpenseAuditPojo> audits = TopStandIn.api().getExpenseAuditHistory(id, page()).blockingFirst().getData();
        assertEquals(1, audits.size());
        assertEquals("审核通过", audits.get(0).getAuditRemark());
        // passed: it leaves the auditor's list for the finance confirmation
        assertTrue(TopStandIn.api().getExpenseAuditIng(page()).blockingFirst().getData().getRecords()
                .stream().noneMatch(e -> id.equals(e.getExpensesId())));
    }

    @Test
    public void opexIsAppliedForAReportThenAudited() {
        driver.start(new Intent(RuntimeEnvironment.getApplication(), OpexDetailActivity.class)
                .putExtra("bl_page_title", "异常申请").putExtra("bl_page_tag", "bl_page_add"));
        // Chooses the 报告信息错误 type, then one report in the 审核中 state, confirmed in the chooser.
        play("click bmp_top_aod_config_type_area", "click-text 报告信息错误",
                "click bmp_comm_ia_item_layout", "click-text 审核中", "click bmp_comm_irl_choose_layout", "click bmp_top_arct_choose_sure");
        assertTrue(driver.screenText().contains("(已选择 1 条数据)"));
        play("click bmp_top_aod_audit_person_layout", "click-text 确定");
        // The auditor name is read from the screen before submitting so it can be compared with
        // the saved application.
        String auditor = ((TextView) driver.findById("bmp_top_aod_audit_person")).getText().toString();
        play("click-text 提交");

        List<AL_OpexPojo> auditing = TopStandIn.api().getOpexListDataAuditWait(page()).blockingFirst().getData().getRecords();
        assertEquals(1, auditing.size());
        // The saved application has apply-from type 3.
        assertEquals("3", auditing.get(0).getApplyFromType());
        assertFalse(auditor.isEmpty());
        assertEquals(auditor, auditing.get(0).getAuditByName()); // the list shows whom the application waits for

        open(OpexListTabActivity.class, "异常申报待审批", 1);
        // Opening the first row on the tag 1 list and passing it empties the wait list.
        play("click bmp_top_iol_item_layout", "click-text 通过", "click-text 确定");
        assertTrue(TopStandIn.api().getOpexListDataAuditWait(page()).blockingFirst().getData().getRecords().isEmpty());
        // The first audited record then has apply status 3.
        assertEquals("3", TopStandIn.api().getOpexListDataAuditHas(page()).blockingFirst().getData().getRecords().get(0).getApplyStatus());
    }

    @Test
    public void paymentIsClaimedAndRecordedAgainstAnApplyForm() {
        Map<String, Object> form = new HashMap<>();
        form.put("deviceSpecies", "1");
        form.put("useCompany", "示范电梯使用单位");
        form.put("contractAmount", "500");
        form.put("chargeAmount", "0");
        // An apply form with contract amount 500 and nothing charged is saved first, so the claim
        // step has a form to pick.
        TopStandIn.service(ApiServiceComm.class).saveApplyFormData(new HashMap<>(), BL_NetUtil.mapToJsonBody(form), true).blockingFirst();

        open(PayIncomeListTabActivity.class, "业务收款录入", 1);
        // Claims a pending item before the detail screen opens.
        play("click-text 领入", "click-text 领用", "click-text 确定");
        assertTrue(driver.top() instanceof PayIncomeDetailActivity);
        play("click-text 添加申请单", "click bmp_comm_iayfl_choose_layout", "click bmp_top_aafct_choose_sure",
                "type bmp_top_ipial_pay_current 100");
        assertTrue(driver.screenText().contains("￥100"));
        play("click-text 提交");

        List<PayIncomeListPojo> recorded = TopStandIn.api().getPayIncomeHasRecord(page()).blockingFirst().getData().getRecords();
        assertEquals(1, recorded.size());
        // The recorded payment carries serial number LS20240001.
        assertEquals("LS20240001", recorded.get(0).getSerialNumber());
    }
}
