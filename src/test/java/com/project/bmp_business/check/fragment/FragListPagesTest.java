/*
 * Drives the list tab screens under Robolectric through AppDriver, against a StandInServer that
 * each test starts signed in as the seed inspector and stops afterwards. Most tests first write
 * records through the app's own Retrofit services and block until each call returns. Only then do
 * they open the tab screen, because row counts are asserted straight after the screen starts. Each
 * test finds its list fragment with FragStandIn.fragment and counts adapter rows with
 * FragStandIn.rows. It then taps views by resource name and checks which screen opened and the
 * extras that screen was given.
 */
package com.project.bmp_business.check.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.project.bmp_a_top.mvp.ui.activity.CheckTaskListTabActivity;
import com.project.bmp_business.R;
import com.project.bmp_business.mvp.ui.activity.AcceptFormDetailActivity;
import com.project.bmp_business.mvp.ui.activity.AcceptFormListTabActivity;
import com.project.bmp_business.mvp.ui.activity.CheckAssignDetailActivity;
import com.project.bmp_business.mvp.ui.activity.CheckAssignListTabActivity;
import com.project.bmp_business.mvp.ui.activity.CheckGenerateListTabActivity;
import com.project.bmp_business.mvp.ui.activity.CheckReceiveListTabActivity;
import com.project.bmp_business.mvp.ui.activity.CheckReportReviseTabActivity;
import com.project.bmp_business.mvp.ui.activity.CheckTaskDetailActivity;
import com.project.bmp_business.mvp.ui.activity.PersonManageListTabActivity;
import com.project.zz_applibrary.network.AL_Service;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_baselibrary.adapter.TabPagerAdapter;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer;
import start.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The list pages (the tab screens' fragments) as a person uses them: the page loads its records
 * from the server stand-in, loads the next page, and an item opens what it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class FragListPagesTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own driver.
     */
    private final AppDriver driver = new AppDriver(null);

    @Before
    public void setUp() {
        driver.print = false;
        // Runs before every test, so the seed counts asserted below (eight receive rows, one seed
        // form waiting to be assigned) hold at the start of each test.
        FragStandIn.startSignedIn();
    }

    @After
    public void tearDown() {
        // Pairs with the start in setUp, and runs even when a test fails midway.
        StandInServer.stop();
    }

    /**
     * Builds the intent the way the home menu opens a list, with the title and an int tag as
     * extras. Every test here passes tag 0 except the report revise list, which passes 1.
     */
    private Intent tab(Class<?> screen, String title, int tag) {
        // as HomeUtil.clickGotoNextPage opens the work menu's lists
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("bl_page_title", title);
        intent.putExtra("bl_page_tag", tag);
        return intent;
    }

    /**
     * Settling 2000 ms after the click lets the resulting requests and any started screen finish
     * before the caller asserts.
     */
    private void tap(String id) {
        View v = driver.findById(id);
        driver.click(v);
        driver.settle(2000);
    }

    @Test
    public void assignListLoadsPagesAndOpensTheAssignScreen() {
        addFormsWaitingToBeAssigned();

        driver.start(tab(CheckAssignListTabActivity.class, "任务分配", 0));
        CheckAssignListFragment waiting = FragStandIn.fragment(driver.top(), CheckAssignListFragment.class);
        // Eleven forms wait to be assigned, yet the first load shows only 10 of them.
        assertEquals(10, FragStandIn.rows(waiting, R.id.bmp_fcal_recyclerview));

        ((SmartRefreshLayout) waiting.getView().findViewById(R.id.bmp_fcal_refreshlayout)).autoLoadMore();
        // autoLoadMore asks the fragment for its next page, and the settle lets that request come
        // back.
        driver.settle(2000);
        // The 10 rows from the first page plus the 1 left for the next page give 11.
        assertEquals(11, FragStandIn.rows(waiting, R.id.bmp_fcal_recyclerview));

        // confirming with nothing chosen sends nothing; tapping a row chooses it
        tap("bmp_fcal_choose_sure");
        assertTrue(driver.top() instanceof CheckAssignListTabActivity);
        tap("bmp_comm_ical_item_layout");
        assertEquals("已选择 1 条数据", ((TextView) waiting.getView().findViewById(R.id.bmp_fcal_choose_tips)).getText().toString());

        // The assign action sends the chosen forms on to CheckAssignDetailActivity as a
        // serializable list under bl_page_pojo_list.
        tap("bmp_comm_ical_operate_assign");
        assertTrue(driver.top() instanceof CheckAssignDetailActivity);
        List<AL_ApplyFormListBean> sent = (List<AL_ApplyFormListBean>) driver.top().getIntent().getSerializableExtra("bl_page_pojo_list");
        // The last form saved, FP + (100 + 10) = FP110, is the first one sent, so the chosen row
        // was at the top of the list.
        assertEquals("FP110", sent.get(0).getCheckNo());
    }

    /** Ten passed forms, and the seed's form waiting to be assigned: 11. */
    private void addFormsWaitingToBeAssigned() {
        ApiServiceComm api = FragStandIn.service(ApiServiceComm.class);
        // Check numbers run FP101 to FP110. blockingFirst makes each save and each pass complete
        // before the next starts, so all ten exist before the screen opens.
        for (int i = 1; i <= 10; i++) {
            Map<String, Object> form = new HashMap<>();
            form.put("checkNo", "FP" + (100 + i));
            form.put("deviceSpecies", "1");
            form.put("useCompany", "分配单位" + i);
            form.put("tenantId", "100001");
            AL_NormalPojoResult saved = api.saveApplyFormData(new HashMap<>(), BL_NetUtil.objToJsonBody(form), true).blockingFirst();
            Map<String, Object> pass = new HashMap<>();
            // The pass request names the form by the id that the save returned as its data.
            pass.put("checkDocId", String.valueOf(saved.getData()));
            api.auditPassApplyFormData(new HashMap<>(), BL_NetUtil.objToJsonBody(pass)).blockingFirst();
        }
    }

    @Test
    public void assignListLoadsTheNextPageAfterALoadMoreThatFailed() {
        addFormsWaitingToBeAssigned();
        driver.start(tab(CheckAssignListTabActivity.class, "任务分配", 0));
        CheckAssignListFragment waiting = FragStandIn.fragment(driver.top(), CheckAssignListFragment.class);
        SmartRefreshLayout layout = waiting.getView().findViewById(R.id.bmp_fcal_refreshlayout);

        // Kept so the real address can be put back once the failing load-more is done.
        String server = System.getProperty(StandInServer.URL_PROPERTY);
        System.setProperty(StandInServer.URL_PROPERTY, "http://127.0.0.1:1/"); // the network is gone for one load-more
        layout.autoLoadMore();
        driver.settle(2000);
        // Restored before the second load-more, so only the first attempt fails.
        System.setProperty(StandInServer.URL_PROPERTY, server);
        layout.autoLoadMore();
        driver.settle(2000);
        // Eleven rows mean the second attempt fetched the page the failed attempt missed, instead
        // of skipping past it.
        assertEquals(11, FragStandIn.rows(waiting, R.id.bmp_fcal_recyclerview));
    }

    @Test
    public void receiveListShowsTheAssignedFormsAndOpensOne() {
        driver.start(tab(CheckReceiveListTabActivity.class, "检验受理", 0));
        CheckReceiveListFragment waiting = FragStandIn.fragment(driver.top(), CheckReceiveListFragment.class);
        // No records are added here; all eight rows come from the seed.
        assertEquals(8, FragStandIn.rows(waiting, R.id.bmp_fcrl_recyclerview));

        // the newest form (a factory vehicle's) opens its species' receive screen, editable
        tap("bmp_comm_icrl_item_layout");
        // The intent of the screen now on top, read after tap has let that screen start.
        Intent opened = driver.top().getIntent();
        assertEquals(9, opened.getIntExtra("deviceSpecies", 0));
        assertEquals("SQ20240007", ((AL_ApplyFormListBean) opened.getSerializableExtra("bl_page_pojo")).getCheckNo());
        assertEquals("bl_page_edit", opened.getStringExtra("bl_page_tag"));
    }

    @Test
    public void generateListShowsTheCheckedTasksAndOpensOne() {
        // 7001 checked with a failed item; 7008 passed every item and 7009 has its recheck (7011)
        Map<String, Object> failed = new HashMap<>();
        failed.put("checkLogId", "7001");
        failed.put("checkPlanDetailId", "7101");
        // The answer names the plan detail it belongs to. FragStandIn.check starts task 7001,
        // saves this answer, then finishes the task.
        failed.put("result", 2);
        FragStandIn.check("7001", failed);
        driver.start(tab(CheckGenerateListTabActivity.class, "待生成复检", 0));
        CheckGenerateListFragment waiting = FragStandIn.fragment(driver.top(), CheckGenerateListFragment.class);
        // Only 7001 is listed, as the one task checked with a failed item.
        assertEquals(1, FragStandIn.rows(waiting, R.id.bmp_fcgl_recyclerview));

        // the task opens the check task screen to view, asking for its recheck
        driver.click(driver.findById("bmp_icgl_item_layout"));
        Intent opened = shadowOf(driver.top()).peekNextStartedActivity();
        assertEquals(CheckTaskDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("7001", opened.getStringExtra("bl_page_id"));
        assertTrue(opened.getBooleanExtra("needRecheck", false));
    }

    @Test
    public void finishedTasksAreFilteredByTheResultTheirLogWasSavedWith() {
        // the seed's RW20240008 passed every item (已生成报告), RW20240009 failed one (整改中...)
        driver.start(tab(CheckTaskListTabActivity.class, "个人检验任务", 0));
        // driver.play runs one scripted step; here it switches to the tab titled 已完成.
        driver.play("click-text 已完成");
        tap("bmp_comm_ihs_filter");
        driver.play("scroll 检验结论");
        // Chooses the 合格 conclusion in the filter drawer before confirming.
        driver.play("click-text 合格");
        tap("bmp_comm_ifc_sure");
        assertTrue(driver.screenText().contains("已生成报告"));
        assertFalse(driver.screenText().contains("整改中..."));

        // RW20240008's log saved again as failed gives its task that result
        Map<String, Object> saved = new HashMap<>();
        saved.put("checkLogId", "7008");
        saved.put("checkResult", 2L);
        // The log is saved straight through the service, while the list on screen still shows the
        // earlier filter.
        FragStandIn.service(ApiServiceComm.class).saveCheckLogData(BL_NetUtil.objToJsonBody(saved), "").blockingFirst();
        driver.play("wait 1000"); // the drawer closes
        tap("bmp_comm_ihs_filter");
        driver.play("scroll 检验结论");
        driver.play("click-text 合格"); // chosen again: no longer chosen
        driver.play("click-text 不合格");
        tap("bmp_comm_ifc_sure");
        assertTrue(driver.screenText().contains("整改中..."));
        // 已生成报告 is still found under 不合格. RW20240008 keeps its status text, while the filter
        // follows the result its log was last saved with.
        driver.play("scroll 已生成报告");
        assertTrue(driver.screenText().contains("已生成报告"));
    }

    @Test
    public void acceptListShowsTheWaitingFormsAndOpensOne() {
        Map<String, Object> form = new HashMap<>();
        form.put("inspectionNo", "YS0001");
        form.put("useCompany", "验收单位");
        form.put("linkName", "王联系");
        // The form is saved with its inspection number, the text looked for on screen below.
        FragStandIn.service(ApiServiceComm.class).saveDeviceInfo(new HashMap<>(), BL_NetUtil.objToJsonBody(form)).blockingFirst();

        driver.start(tab(AcceptFormListTabActivity.class, "验收单", 0));
        AcceptFormListFragment waiting = FragStandIn.fragment(driver.top(), AcceptFormListFragment.class);
        assertEquals(2, FragStandIn.rows(waiting, R.id.bmp_fatfl_recyclerview)); // with the seed's YS20240001
        assertTrue(driver.screenText().contains("YS0001"));

        tap("bmp_iatfl_item_layout");
        assertTrue(driver.top() instanceof AcceptFormDetailActivity);
        // Opened from the waiting list, the detail screen gets the edit tag.
        assertEquals("bl_page_edit", driver.top().getIntent().getStringExtra("bl_page_tag"));
    }

    @Test
    public void reviseListSubmitsAPendingCorrection() {
        Map<String, String> correct = new HashMap<>();
        correct.put("reportId", "7601");
        correct.put("reportNo", "BG20240001");
        correct.put("correctType", "1");
        correct.put("correctCause", "笔误");
        // The correction request takes a list, so the one correction is wrapped in a
        // single-element list.
        FragStandIn.service(AL_Service.class).saveCorrectReport(false, BL_NetUtil.objToJsonBody(java.util.Collections.singletonList(correct))).blockingFirst();

        // This tab is opened with tag 1, and its fragment lists the corrections still pending.
        driver.start(tab(CheckReportReviseTabActivity.class, "报告修正", 1));
        CheckReportReviseFragment pending = FragStandIn.fragment(driver.top(), CheckReportReviseFragment.class);
        assertEquals(1, FragStandIn.rows(pending, R.id.bmp_fcrr_recyclerview));
        assertTrue(driver.screenText().contains("BG20240001"));

        tap("bmp_icrr_operate_submit");
        // 确定 answers the confirmation that follows the submit tap.
        driver.play("click-text 确定");
        // Once submitted, the correction leaves the pending list: 1 row becomes 0.
        assertEquals(0, FragStandIn.rows(pending, R.id.bmp_fcrr_recyclerview));
        // Asked of the service directly, the submitted list holds the report with correction
        // status "2".
        List<AL_CheckReportListPojo> submitted = FragStandIn.service(AL_Service.class)
                .getCorrectReportListDataSubmitHas(new HashMap<>()).blockingFirst().getData().getRecords();
        assertEquals("BG20240001", submitted.get(0).getReportNo());
        assertEquals("2", submitted.get(0).getReportCorrectVO().getCorrectStatus());
    }

    @Test
    public void personListAdoptsAWaitingPlan() {
        Map<String, String> plan = new HashMap<>();
        plan.put("identityName", "检验员");
        plan.put("deptName", "检验一部");
        plan.put("startDate", "2024-06-01");
        plan.put("endDate", "2024-06-30");
        FragStandIn.service(AL_Service.class).saveUserWorkPlan(BL_NetUtil.objToJsonBody(plan)).blockingFirst();

        driver.start(tab(PersonManageListTabActivity.class, "人员分配审批", 0));
        PersonManageListFragment waiting = FragStandIn.fragment(driver.top(), PersonManageListFragment.class);
        // The new plan plus the seed's waiting one make 2 rows.
        assertEquals(2, FragStandIn.rows(waiting, R.id.bmp_fpml_recyclerview)); // with the seed's waiting plan

        tap("bmp_ipml_operate_approval");
        // 通过 passes the plan in the approval step that the button opens.
        driver.play("click-text 通过");
        // Two waiting plans minus the one approved leave 1, and the server's approved list holds
        // exactly 1.
        assertEquals(1, FragStandIn.rows(waiting, R.id.bmp_fpml_recyclerview));
        assertEquals(1, FragStandIn.service(AL_Service.class).getPersonManageListApprovalHas(new HashMap<>())
                .blockingFirst().getData().getRecords().size());

        // the adopted plan is listed under the tab titled 审核通过
        driver.play("click-text 审核通过");
        // The pager's current item is read here instead of calling FragStandIn.fragment. That
        // method would return the first PersonManageListFragment the pager keeps, not the one on
        // the chosen tab.
        ViewPager pager = driver.top().findViewById(R.id.bmp_apmlt_viewpager);
        Fragment shown = ((TabPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        assertEquals(1, FragStandIn.rows(shown, R.id.bmp_fpml_recyclerview));
    }
}
