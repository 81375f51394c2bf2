/*
 * Robolectric tests for the rules the list rows and forms depend on. The first three bind
 * CheckListAdapter, ExpenseItemAdapter and PayIncomeRecordAdapter rows straight through their view
 * holders, with no RecyclerView, and check view types, folding, formatted amounts and which parts
 * of a row are shown. The rest drive the expense, opex and pay-income screens through AppDriver
 * and check the refusals and totals they show, and the last checks BL_InputFilterMinMax on a bare
 * EditText. Local data is set aside for every test, but only the screen tests sign in and start
 * the server.
 */
package com.project.bmp_a_top;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.project.bmp_a_top.adapter.CheckListAdapter;
import com.project.bmp_a_top.adapter.ExpenseItemAdapter;
import com.project.bmp_a_top.adapter.PayIncomeRecordAdapter;
import com.project.bmp_a_top.mvp.ui.activity.ExpenseDetailActivity;
import com.project.bmp_a_top.mvp.ui.activity.OpexDetailActivity;
import com.project.bmp_a_top.mvp.ui.activity.PayIncomeListTabActivity;
import com.project.bmp_a_top.network.pojo.ExpenseItemPojo;
import com.project.bmp_a_top.network.pojo.ExpenseListPojo;
import com.project.bmp_a_top.network.pojo.PayIncomeRecordPojo;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_baselibrary.inputfilter.BL_InputFilterMinMax;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import start.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The rules the list and form jobs rest on: what the rows of CheckListAdapter, ExpenseItemAdapter
 * and PayIncomeRecordAdapter show for an item's state and amounts, and the totals and checks of
 * the expense, opex and pay-income forms.
 */
@RunWith(RobolectricTestRunner.class)
public class TopRulesTest {

    private final AppDriver driver = new AppDriver(null);

    @Before
    public void setUp() {
        driver.print = false;
        // Unlike TopListJobsTest, setUp does not sign in, because the adapter and filter tests
        // need no server; each screen test calls startSignedIn itself.
        TopStandIn.keepLocalData();
    }

    @After
    public void tearDown() {
        // Stops the server when a screen test started it, and puts the utils back as keepLocalData
        // found them.
        TopStandIn.restoreLocalData();
    }

    @SuppressWarnings("unchecked")
    private static <H extends RecyclerView.ViewHolder> View bind(RecyclerView.Adapter<H> adapter, AppCompatActivity activity, int position) {
        // The holder is created for the view type of this position, so each kind of item gets its
        // own layout; the FrameLayout only serves as parent for inflation, and binding by hand
        // needs no layout pass.
        H holder = adapter.onCreateViewHolder(new FrameLayout(activity), adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static boolean shown(View row, int id) {
        // Only VISIBLE counts as shown, so INVISIBLE and GONE both read as hidden.
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void checkListRowsFollowTheirKindFoldAndShowMaterialStateAndAmounts() {
        // A plain activity that has been set up gives the adapters a themed context and string
        // resources.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AL_ApplyFormListBean form = new AL_ApplyFormListBean();
        form.setDeviceSpecies("1");
        form.setAmount("1200.5");
        form.setContractAmount("2000");
        AL_ApplyFormListBean mobile = new AL_ApplyFormListBean();
        mobile.setCheckType("2276");
        AL_CheckPlanPojo siteTask = new AL_CheckPlanPojo();
        siteTask.setDeviceSpecies(2);
        AL_CheckReportListPojo vesselReport = new AL_CheckReportListPojo();
        vesselReport.setDeviceSpecies("6");
        List<Object> rows = new ArrayList<>(Arrays.asList(form, mobile, siteTask, new AL_CheckPlanPojo(), vesselReport));
        CheckListAdapter adapter = new CheckListAdapter(activity, rows).setShowAddButton(true);

        // The five items map to 10, 11, 21, 20 and 34, going by class, device species and check
        // type, and position 5 is past the items, so it is the add row (type 0) that
        // setShowAddButton(true) adds.
        assertEquals(Arrays.asList(10, 11, 21, 20, 34, 0), Arrays.asList(adapter.getItemViewType(0), adapter.getItemViewType(1),
                adapter.getItemViewType(2), adapter.getItemViewType(3), adapter.getItemViewType(4), adapter.getItemViewType(5)));
        // folded, only the first rows show; unfolded, every item and the add row
        adapter.setFoldLimit(2);
        adapter.setFoldOpen(false);
        assertEquals(2, adapter.getItemCount());
        adapter.setFoldOpen(true);
        assertEquals(6, adapter.getItemCount());

        View row = bind(adapter, activity, 0);
        assertEquals(activity.getString(R.string.bmp_comm_user_material_submit_wait), text(row, R.id.bmp_comm_iayfl_status_tips));
        // Both amounts get thousands grouping: 1200.5 becomes 1,200.5, and 2000 drops its fraction
        // to 2,000; the row joins them behind one ￥ sign.
        assertEquals("￥1,200.5 -> 2,000", text(row, R.id.bmp_comm_iayfl_inspection_amount));
        // Giving the form a uuid switches the material tip from waiting to submitted; the row has
        // to be bound again to show it.
        form.setUuid("u-1");
        assertEquals(activity.getString(R.string.bmp_comm_user_material_submit_has), text(bind(adapter, activity, 0), R.id.bmp_comm_iayfl_status_tips));
    }

    @Test
    public void expenseItemRowsShowTheirAmountAndKeepTheFixedChargeUndeletable() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ExpenseItemPojo fixed = new ExpenseItemPojo();
        fixed.setChargeAmount(1234.5);
        fixed.setChargeType("1");
        ExpenseItemPojo other = new ExpenseItemPojo();
        other.setChargeAmount(80);
        other.setChargeType("2");
        ExpenseItemAdapter adapter = new ExpenseItemAdapter(activity, new ArrayList<>(Arrays.asList(fixed, other)));

        assertEquals(2, adapter.getItemCount());
        // Adding the add row raises the count from 2 to 3, and it takes view type 60052.
        adapter.setShowAddButton(true);
        assertEquals(3, adapter.getItemCount());
        assertEquals(60052, adapter.getItemViewType(2));

        View fixedRow = bind(adapter, activity, 0);
        // 1234.5 shows with grouping and without padding, as ￥1,234.5.
        assertEquals("￥1,234.5", text(fixedRow, R.id.bmp_top_ieil_fee_amount));
        // The charge of type 1 hides its delete, and the type 2 charge below shows it.
        assertTrue(!shown(fixedRow, R.id.bmp_top_ieil_delete_layout));
        assertTrue(shown(bind(adapter, activity, 1), R.id.bmp_top_ieil_delete_layout));
        // a read-only bill offers no delete at all
        adapter.setShowAddButton(false);
        // The row must be bound again after the change, because an already bound row keeps its old
        // visibility.
        assertTrue(!shown(bind(adapter, activity, 1), R.id.bmp_top_ieil_delete_layout));
    }

    @Test
    public void payIncomeRecordRowsShowAmountsAndTheAuditStateOnlyWhileAwaited() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PayIncomeRecordPojo waiting = new PayIncomeRecordPojo();
        waiting.setAuditStatus("0");
        waiting.setAuditType("2");
        waiting.setContractAmount(5000);
        waiting.setUnpaidAmount(1500.25);
        waiting.setEnteringAmount(3500);
        waiting.setCreateTime("2024-06-01 09:30:00");
        PayIncomeRecordPojo done = new PayIncomeRecordPojo();
        done.setAuditStatus("1");
        done.setAuditType("2");
        PayIncomeRecordAdapter adapter = new PayIncomeRecordAdapter(activity, new ArrayList<>(Arrays.asList(waiting, done)));

        // An audit status of 0 shows the audit state layout.
        View row = bind(adapter, activity, 0);
        assertTrue(shown(row, R.id.bmp_top_irhl_audit_status_layout));
        // The create time is split into a month-day part and an hour-minute part.
        assertEquals("06-01", text(row, R.id.bmp_top_irhl_followdate));
        assertEquals("09:30", text(row, R.id.bmp_top_irhl_followtime));
        assertEquals("￥5,000", text(row, R.id.bmp_top_irhl_contract_amount));
        // The fraction is kept as it is (1500.25 to 1,500.25), while whole amounts such as 5000
        // show none.
        assertEquals("￥1,500.25", text(row, R.id.bmp_top_irhl_unpay_amount));
        assertEquals("￥3,500", text(row, R.id.bmp_top_irhl_record_amount));

        View doneRow = bind(adapter, activity, 1);
        // Status 1 hides the audit layout.
        assertTrue(!shown(doneRow, R.id.bmp_top_irhl_audit_status_layout));
        // With no create time, the date shows the no-record text, and the time is INVISIBLE rather
        // than GONE, so the row keeps its space.
        assertEquals(activity.getString(R.string.bl_no_record), text(doneRow, R.id.bmp_top_irhl_followdate));
        assertEquals(View.INVISIBLE, doneRow.findViewById(R.id.bmp_top_irhl_followtime).getVisibility());
    }

    @Test
    public void expenseTotalsItsItemsAndRefusesAnIncompleteBill() {
        TopStandIn.startSignedIn();
        driver.start(new Intent(RuntimeEnvironment.getApplication(), ExpenseDetailActivity.class)
                .putExtra("bl_page_tag", "bl_page_add").putExtra("bl_page_pojo", new ExpenseListPojo("2")));
        // Submitting the empty bill is refused at the start time, and the dialog is dismissed
        // before going on.
        driver.play("click-text 提交");
        assertTrue(driver.screenText().contains("请录入起始时间"));
        driver.play("click-text 确定");

        // an item without an amount is refused; two items are counted and summed
        driver.play("click-text 添加费用");
        // Confirming a new item with no amount is refused with the amount prompt, and the dialog
        // is left by its cancel button.
        driver.play("click bmp_top_dei_operate_sure");
        assertTrue(driver.screenText().contains("请录入费用金额"));
        driver.play("click bmp_top_dei_operate_cancle");
        // Each pass types an amount, accepts the pickers' default type, start date and end date,
        // then confirms the item.
        for (String amount : new String[]{"120.5", "79.5"}) {
            driver.play("click-text 添加费用");
            driver.play("type bmp_top_dei_fee_amount " + amount);
            driver.play("click bmp_top_dei_fee_type_layout");
            driver.play("click-text 确定");
            driver.play("click bmp_top_dei_start_date_layout");
            driver.play("click-text 确定");
            driver.play("click bmp_top_dei_end_date_layout");
            driver.play("click-text 确定");
            driver.play("click bmp_top_dei_operate_sure");
        }
        String screen = driver.screenText();
        // The summary counts the 2 items, and 120.5 + 79.5 = 200 shows as ￥200, with no fraction.
        assertTrue(screen, screen.contains("共 2 笔"));
        assertTrue(screen.contains("￥200"));
    }

    @Test
    public void opexNeedsItsTypeAndTheDataToAdjust() {
        TopStandIn.startSignedIn();
        driver.start(new Intent(RuntimeEnvironment.getApplication(), OpexDetailActivity.class)
                .putExtra("bl_page_tag", "bl_page_add"));
        // The application type is checked first; once it is chosen, the submit is refused at the
        // next check, the data to adjust.
        driver.play("click-text 提交");
        assertTrue(driver.screenText().contains("请录入申请类型!"));
        driver.play("click-text 确定");
        driver.play("click bmp_top_aod_config_type_area");
        driver.play("click-text 报告信息错误");
        driver.play("click-text 提交");
        assertTrue(driver.screenText().contains("请录入要调整的单据信息!"));
    }

    @Test
    public void recordedPaymentMayNotExceedWhatIsLeftToRecord() {
        TopStandIn.startSignedIn();
        Map<String, Object> form = new HashMap<>();
        form.put("useCompany", "示范电梯使用单位");
        form.put("contractAmount", "500");
        // A form for the seed's company with a contract amount of 500 makes that amount the
        // ceiling for what can be recorded.
        TopStandIn.service(ApiServiceComm.class).saveApplyFormData(new HashMap<>(), BL_NetUtil.mapToJsonBody(form), true).blockingFirst();
        driver.start(new Intent(RuntimeEnvironment.getApplication(), PayIncomeListTabActivity.class)
                .putExtra("bl_page_title", "业务收款录入").putExtra("bl_page_tag", 1));
        // The script receives, takes and confirms, adds this apply form through the chooser, and
        // then types 400 as this payment.
        for (String line : new String[]{"click-text 领入", "click-text 领用", "click-text 确定", "click-text 添加申请单",
                "click bmp_comm_iayfl_choose_layout", "click bmp_top_aafct_choose_sure", "type bmp_top_ipial_pay_current 400"}) {
            driver.play(line);
        }
        // 300 came in: 400 is more than is left, and is refused
        assertTrue(driver.screenText().contains("(可录金额剩余:已超过)"));
        // The same limit is checked on submit, not only shown as the remaining-amount hint.
        driver.play("click-text 提交");
        assertTrue(driver.screenText().contains("录入的本次到款金额的合计不得超过可录金额"));
    }

    @Test
    public void recordedPaymentMayNotExceedAFractionalUnpaidAmount() {
        TopStandIn.startSignedIn();
        Map<String, Object> form = new HashMap<>();
        form.put("useCompany", "示范电梯使用单位");
        // With 500.5 as the contract amount, the limit is fractional.
        form.put("contractAmount", "500.5");
        TopStandIn.service(ApiServiceComm.class).saveApplyFormData(new HashMap<>(), BL_NetUtil.mapToJsonBody(form), true).blockingFirst();
        driver.start(new Intent(RuntimeEnvironment.getApplication(), PayIncomeListTabActivity.class)
                .putExtra("bl_page_title", "业务收款录入").putExtra("bl_page_tag", 1));
        for (String line : new String[]{"click-text 领入", "click-text 领用", "click-text 确定", "click-text 添加申请单",
                "click bmp_comm_iayfl_choose_layout", "click bmp_top_aafct_choose_sure", "type bmp_top_ipial_pay_current 501"}) {
            driver.play(line);
        }
        // 500.5 is unpaid: 501 is refused, 500.5 is taken
        assertEquals("", ((TextView) driver.findById("bmp_top_ipial_pay_current")).getText().toString());
        driver.play("type bmp_top_ipial_pay_current 500.5");
        assertEquals("500.5", ((TextView) driver.findById("bmp_top_ipial_pay_current")).getText().toString());
    }

    @Test
    public void aRangeAboveOneDigitTakesItsValuesDigitByDigit() {
        EditText amount = new EditText(RuntimeEnvironment.getApplication());
        // The filter works on a bare EditText, with no activity or server.
        amount.setFilters(new InputFilter[]{new BL_InputFilterMinMax("10", "100")});
        // Each digit goes in through its own append, so the filter judges every intermediate value
        // on its own.
        for (String digit : new String[]{"1", "5", "0"}) {
            amount.append(digit);
        }
        // 1 is kept on the way to 15; 150 is above the range
        assertEquals("15", amount.getText().toString());
    }
}
