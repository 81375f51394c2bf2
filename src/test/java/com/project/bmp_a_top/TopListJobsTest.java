/*
 * Robolectric tests that open the list screens the way the main screen does and check what they
 * load from the server that TopStandIn starts: paging, search, the filter drawer, witness files,
 * auditing a report from its row, and handing chosen tasks back to the screen that asked. Each
 * test signs in against local data that was set aside in setUp and put back in tearDown. A shared
 * AppDriver runs scripted clicks, typing and waits. The helpers find the list behind a tab, count
 * adapter items and search the view tree for text or an input.
 */
package com.project.bmp_a_top;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.project.bmp_a_top.mvp.ui.activity.ApplyFormListTabActivity;
import com.project.bmp_a_top.mvp.ui.activity.ApplyReformListTabActivity;
import com.project.bmp_a_top.mvp.ui.activity.CheckTaskChooseTabActivity;
import com.project.bmp_a_top.mvp.ui.activity.CheckTaskListTabActivity;
import com.project.bmp_a_top.mvp.ui.activity.ReportListTabActivity;
import com.project.bmp_z_comm.mvp.ui.activity.FileViewActivity;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.network.AL_Service;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.util.LbPmUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import start.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The list screens opened as the main screen opens them (title, bl_page_tag), loading from the
 * server stand-in: paging, search, filter and the operations done from a row.
 */
@RunWith(RobolectricTestRunner.class)
public class TopListJobsTest {

    /**
     * JUnit makes a new instance for every test method, so each test gets its own driver and
     * nothing on it carries over.
     */
    private final AppDriver driver = new AppDriver(null);

    @Before
    public void setUp() {
        driver.print = false;
        // Keeping the local data must come before signing in, so that the sign-in's data sync
        // fills emptied utils rather than ones left by an earlier test.
        TopStandIn.keepLocalData();
        TopStandIn.startSignedIn();
    }

    @After
    public void tearDown() {
        // Also stops the server started in setUp, because restoreLocalData stops it before putting
        // the utils back.
        TopStandIn.restoreLocalData();
    }

    /**
     * Every list screen here gets its title and an int bl_page_tag in the same two extras; the tag
     * picks the screen's mode, for example 1 for the apply-form list and 2 for the report list.
     */
    private Activity open(Class<? extends Activity> screen, String title, int tag) {
        return driver.start(new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("bl_page_title", title).putExtra("bl_page_tag", tag));
    }

    /** The list view of tab {@code index}, after showing that tab. */
    private RecyclerView tabList(Activity tabs, int pagerId, int index, int listId) {
        ViewPager pager = tabs.findViewById(pagerId);
        // The pager only builds a tab's fragment view once it is current, so the tab is selected
        // and given 2000 to load before its view is read.
        pager.setCurrentItem(index);
        driver.settle(2000);
        // This needs getItem to return the fragment the pager already shows; a fragment with no
        // view returns null here, and the next line would throw.
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
        return page.findViewById(listId);
    }

    private static int rows(RecyclerView list) {
        // Counts adapter items, not laid-out children, so rows that were never drawn still count.
        return list.getAdapter().getItemCount();
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given text; the first match in
     * child order wins and null means none, so callers that dereference it fail when the label is
     * absent.
     */
    private static View textIn(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = textIn(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Returns the first EditText in depth-first order, or null when the subtree has none.
     */
    private static EditText editIn(View root) {
        if (root instanceof EditText) return (EditText) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = editIn(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private void search(String text) {
        driver.play("type bmp_comm_ihs_search_input " + text);
        ((EditText) driver.findById("bmp_comm_ihs_search_input")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        driver.settle(2000);
    }

    @Test
    public void submittedApplyFormsArePagedAndSearched() {
        for (int i = 0; i < 7; i++) { // and the seed's 11 submitted forms: 18
            Map<String, Object> form = new HashMap<>();
            form.put("deviceSpecies", "1");
            form.put("useCompany", "分页单位" + i);
            // blockingFirst waits for each save to finish, so all seven forms exist before the
            // list screen first loads.
            TopStandIn.service(ApiServiceComm.class).saveApplyFormData(new HashMap<>(), BL_NetUtil.mapToJsonBody(form), true).blockingFirst();
        }
        Activity tabs = open(ApplyFormListTabActivity.class, "申报待跟进", 1);
        RecyclerView submitted = tabList(tabs, R.id.bmp_top_aaflt_viewpager, 1, R.id.bmp_top_fafl_recyclerview);
        // The first load shows 10 of the 18 submitted forms.
        assertEquals(10, rows(submitted));

        SmartRefreshLayout refresh = ((View) submitted.getParent()).findViewById(R.id.bmp_top_fafl_refreshlayout);
        // The first load-more brings in the other 8; once all 18 are listed, a further call
        // returns false.
        assertTrue(refresh.autoLoadMore());
        driver.settle(2000);
        assertEquals(18, rows(submitted));
        assertFalse(refresh.autoLoadMore());

        // The names run from 分页单位0 to 分页单位6, one digit each, so this search matches only the form
        // made when i was 3.
        search("分页单位3");
        assertEquals(1, rows(submitted));
        assertTrue(driver.screenText().contains("分页单位3"));
    }

    @Test
    public void reformApplicationsAreListedByFollowGroup() {
        Map<String, Object> form = new HashMap<>();
        form.put("deviceSpecies", "1");
        form.put("useCompany", "整改单位");
        form.put("reformStatus", "2");
        form.put("type", "1");
        // reformStatus 2 and type 1 put this form in the reform list next to the seed's form.
        TopStandIn.service(ApiServiceComm.class).saveApplyFormData(new HashMap<>(), BL_NetUtil.mapToJsonBody(form), true).blockingFirst();

        // the seed's apply form under reform waits with it in the check group
        Activity tabs = open(ApplyReformListTabActivity.class, "申报待整改", 0);
        // The tab header counts 2: the seed's form and the one saved above.
        assertTrue(driver.screenText().contains("检验组跟进中(2)"));
        assertEquals(2, rows(tabList(tabs, R.id.bmp_top_aarlt_viewpager, 0, R.id.bmp_top_farl_recyclerview)));
        assertTrue(driver.screenText().contains("整改单位"));
        // The second follow group has no forms in it.
        assertEquals(0, rows(tabList(tabs, R.id.bmp_top_aarlt_viewpager, 1, R.id.bmp_top_farl_recyclerview)));
    }

    @Test
    public void waitingCheckTasksAreListedSearchedAndFiltered() {
        Activity tabs = open(CheckTaskListTabActivity.class, "初检待跟进", 0);
        RecyclerView waiting = tabList(tabs, R.id.bmp_top_actlt_viewpager, 0, R.id.bmp_top_fctl_recyclerview);
        Map<String, String> all = new HashMap<>();
        all.put("size", "100");
        // A size of 100 asks for the whole waiting list in one page, so this count is the full
        // total that the screen must match.
        int planned = TopStandIn.service(AL_Service.class).getCheckTaskListDataFirstCheckWait(all).blockingFirst().getData().getRecords().size();
        assertEquals(planned, rows(waiting));

        search("示范电梯使用单位");
        assertEquals(1, rows(waiting));

        // Clearing the search first means that only the device-code filter narrows the list below.
        search("");
        driver.play("click bmp_comm_ihs_filter");
        // the drawer slides in frame by frame as it is drawn; nothing draws here, so it is put at
        // the end of its slide
        ((DrawerLayout) tabs.findViewById(R.id.bmp_top_actlt_drawer_layout)).openDrawer(Gravity.END, false);
        driver.settle(500);
        RecyclerView filters = tabs.findViewById(R.id.bmp_comm_ifc_recyclerview);
        // The filter row is found by its label; two parents up is the row that also holds its
        // input, so a change in that layout's depth breaks this lookup.
        EditText deviceCode = editIn((View) textIn(filters, "设备编码").getParent().getParent());
        deviceCode.requestFocus();
        // Out of all the waiting tasks, only one has this device code.
        deviceCode.setText("D3301090007");
        driver.play("click bmp_comm_ifc_sure");
        assertEquals(1, rows(waiting));
        // The matching row is scrolled into view before the screen text is read.
        driver.play("scroll D3301090007");
        assertTrue(driver.screenText().contains("D3301090007"));
    }

    /** The groups of files that the witness dialog lists, closing it. */
    private int witnessGroups() {
        int groups = ((RecyclerView) driver.findById("bmp_comm_drwi_recyclerview")).getAdapter().getItemCount();
        driver.play("click bmp_comm_drwi_operate_cancel");
        return groups;
    }

    @Test
    public void witnessFilesOpenFromATaskRowAndAReportRow() {
        // the seed's vehicle task and its report have a witness picture
        open(CheckTaskListTabActivity.class, "初检待跟进", 0);
        // The list must finish loading before a row's button can be found by its text.
        driver.settle(2000);
        driver.play("click-text 见证信息");
        assertEquals(1, witnessGroups());

        // The report screen opens on top of the task list, and the click below acts on its rows.
        open(ReportListTabActivity.class, "待审批报告", 2);
        driver.settle(2000);
        driver.play("click-text 见证信息");
        assertEquals(1, witnessGroups());
    }

    @Test
    public void witnessPictureCoversTheWitnessDialogAndBackShowsItAgain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LbPmUtil.PM_EXTERNAL); // the picture's screen reads the storage
        open(CheckTaskListTabActivity.class, "初检待跟进", 0);
        driver.settle(2000);
        driver.play("click-text 见证信息");
        // Opening a file from the dialog starts FileViewActivity on top.
        driver.play("click al_ife_file_cutdown");
        // the picture's screen covers the list and its dialog, as on a phone
        assertTrue(driver.top() instanceof FileViewActivity);
        // screenText includes view id names, so the dialog's cancel id serves as a marker that the
        // dialog is on screen; it is missing while the picture covers it and is back after back.
        assertFalse(driver.screenText().contains("bmp_comm_drwi_operate_cancel"));
        driver.play("back");
        assertTrue(driver.screenText().contains("bmp_comm_drwi_operate_cancel"));
    }

    private static int reportsToRatify() {
        Map<String, String> page = new HashMap<>();
        page.put("size", "100");
        // The count is taken through the app's own ApiServiceTop, with a page large enough to hold
        // the whole list.
        return TopStandIn.api().getCheckReportListDataRatifyWait(page).blockingFirst().getData().getRecords().size();
    }

    @Test
    public void reportWaitingForAuditIsAuditedFromItsRow() {
        Activity tabs = open(ReportListTabActivity.class, "待审批报告", 2);
        RecyclerView waiting = tabList(tabs, R.id.bmp_top_arlt_viewpager, 0, R.id.bmp_top_frl_recyclerview);
        int before = rows(waiting);
        assertTrue(before > 0);
        // Taken before the audit, so that the change after it can be measured.
        int ratifyWait = reportsToRatify();

        driver.play("click-text 审核");
        driver.play("click-text 通过");
        driver.play("click-text 确定");
        // A passed audit moves the report from the waiting tab to the ratify list, so one list
        // drops by 1 and the other grows by 1.
        assertEquals(before - 1, rows(waiting));
        assertEquals(ratifyWait + 1, reportsToRatify());
    }

    @Test
    public void checkTaskIsChosenForTheScreenThatAsked() {
        // as the opex form asks for the tasks it is about
        Activity choose = driver.start(new Intent(RuntimeEnvironment.getApplication(), CheckTaskChooseTabActivity.class)
                .putExtra("bl_page_title", "检验任务选择").putExtra("bl_page_tag", 0).putExtra("bl_page_index", 0)
                .putExtra("isErrApply", "1").putExtra("bl_page_pojo_list", new ArrayList<>()));
        // A single tap chooses one task, and the count banner confirms it.
        driver.play("click bmp_comm_ictl_choose_layout");
        assertTrue(driver.screenText().contains("已选择 1 条数据"));
        driver.play("click bmp_top_actct_choose_sure");

        // Confirming ends the screen with RESULT_OK and hands the chosen tasks back in the same
        // extra they came in, as AL_CheckPlanPojo items with a server-given id.
        assertTrue(choose.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        List<?> chosen = (List<?>) shadowOf(choose).getResultIntent().getSerializableExtra("bl_page_pojo_list");
        assertEquals(1, chosen.size());
        assertTrue(((AL_CheckPlanPojo) chosen.get(0)).getCheckPlanId() > 0);
    }
}
