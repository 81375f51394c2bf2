/*
 * Robolectric tests that sign in, open the main screen's mine tab in setUp, and then drive the
 * app's screens through AppDriver's scripted commands (click, click-text, type, enter, scroll,
 * wait, back). Each test checks the top activity, the shown text, or the user data read back
 * through BusinessApp.al() from StandInServer, which is started before each test and stopped after
 * it. Several tests swap a page object's list for a NotingList by reflection and then trigger a
 * reload, so the shared clears counter and clearedOffMain flag show whether the presenter emptied
 * a shown list off the main looper. Other tests point the server URL system property elsewhere for
 * a single step and restore it in a finally block. The help-page tests call the WebView client's
 * request interception directly.
 */
package com.project.bmp_business.screens;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.project.bmp_business.mvp.ui.activity.FeedBackDetailActivity;
import com.project.bmp_business.mvp.ui.activity.FeedBackListActivity;
import com.project.bmp_business.mvp.ui.activity.HelpActivity;
import com.project.bmp_business.mvp.ui.activity.IndexActivity;
import com.project.bmp_business.mvp.ui.activity.KpiActivity;
import com.project.bmp_business.mvp.ui.activity.MsgMessageListActivity;
import com.project.bmp_business.mvp.ui.activity.MyScheduleActivity;
import com.project.bmp_business.mvp.ui.activity.MyToolnumActivity;
import com.project.bmp_business.mvp.ui.activity.PunchActivity;
import com.project.bmp_business.mvp.ui.activity.UserCardActivity;
import com.project.bmp_business.mvp.ui.activity.MainActivity;
import com.project.bmp_business.mvp.ui.activity.SystemConfigActivity;
import com.project.bmp_business.mvp.ui.activity.UserInfoEditActivity;
import com.project.bmp_business.mvp.ui.activity.UserPasswordEditActivity;
import com.project.bmp_business.mvp.ui.activity.UserQrcodeActivity;
import com.project.bmp_business.mvp.ui.activity.WebTbsViewActivity;
import com.project.bmp_business.mvp.ui.activity.WebTbsViewActivityBus;
import com.project.bmp_business.mvp.presenter.CheckAssignDetailPresenter;
import com.project.bmp_business.mvp.presenter.MySchedulePresenter;
import com.project.bmp_business.mvp.presenter.SystemConfigPresenter;
import com.project.bmp_business.pojo.SystemConfigPagePojo;
import com.project.bmp_business.mvp.ui.activity.CheckAssignDetailActivity;
import com.project.bmp_business.pojo.CheckAssignDetailPagePojo;
import com.project.bmp_business.mvp.presenter.PlanQueryPresenter;
import com.project.bmp_business.mvp.ui.activity.PlanQueryActivity;
import com.project.bmp_business.pojo.PlanQueryPagePojo;
import com.project.bmp_business.pojo.MySchedulePagePojo;
import com.project.bmp_z_comm.mvp.ui.ScreensStandIn;
import com.project.zz_applibrary.network.bean.AL_LoginBean;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_UserWorkPlanPojo;
import com.project.zz_applibrary.db.entity.AL_SystemConfigPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PageItemPojo;
import com.project.zz_applibrary.pojo.plan.base.LaPlanBasePojo;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import standin.server.StandInServer;
import start.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The signed-in user's own screens, opened from the "mine" tab of the main screen: they load from
 * and save to the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessSelfJobsTest {

    /**
     * JUnit makes a new test instance for every test method, so each test gets its own driver,
     * counter and flag, and nothing carries over from an earlier test.
     */
    private final AppDriver driver = new AppDriver(null);

    /** How often the shown lists put in by a test were cleared, and whether one was cleared off the main thread. */
    private int clears;
    /**
     * Once any clear runs off the main looper this stays true, because NotingList ORs into it
     * instead of assigning it.
     */
    private boolean clearedOffMain;

    /** A shown list that notes its clears: its adapter reads it on the main thread. */
    private class NotingList<T> extends ArrayList<T> {
        /**
         * Used where the test installs an empty list, so only clears made after the swap are
         * counted.
         */
        NotingList() {
        }

        /**
         * Copies the rows already shown, so the page keeps its current rows when this list
         * replaces the original.
         */
        NotingList(Collection<T> items) {
            super(items);
        }

        @Override
        public void clear() {
            // Looper.myLooper() is null on a thread without a looper, and null also differs from
            // the main looper, so a plain background thread counts as off-main.
            clearedOffMain |= Looper.myLooper() != Looper.getMainLooper();
            // Every call is counted, even on an already empty list, which is why the tests wait on
            // this counter rather than on the list's contents.
            clears++;
            super.clear();
        }
    }

    @Before
    public void setUp() {
        // Boolean.getBoolean reads the JVM system property bbui.print, so it is false unless the
        // run sets it to "true".
        driver.print = Boolean.getBoolean("bbui.print");
        // Started first, so the sign-in that follows has a server to reach.
        StandInServer.start();
        BusinessApp.signInToMain(driver);
        // Every test begins on the mine tab; tests that need the home tab click
        // al_imbt_home_layout first.
        driver.play("click al_imbt_mine_layout");
    }

    @After
    public void tearDown() {
        // Paired with the start in setUp, so each test gets its own server run.
        StandInServer.stop();
    }

    @Test
    public void userInfoIsEditedAndSaved() {
        driver.play("click-text 编辑资料");
        assertTrue(driver.top() instanceof UserInfoEditActivity);
        driver.play("type bmp_auie_mailbox checker@example.com");
        // The title bar's right button saves; the test then expects MainActivity on top and reads
        // the email from the server rather than from the screen.
        driver.play("click bl_iha_right_title_layout");

        assertTrue(driver.top() instanceof MainActivity);
        // blockingFirst blocks until the first user-info result arrives, so the assertion sees the
        // server's answer and not a pending request.
        assertEquals("checker@example.com", BusinessApp.al().getUserInfo().blockingFirst().getData().getEmail());
    }

    @Test
    public void identityIsSwitchedAndTheHomeShowsItsStatistics() {
        driver.play("click bmp_fmm_identity_layout");
        driver.play("click-text 市场专员 (市场部)");
        driver.play("click-text 确定");
        // The switch completes asynchronously, so the test waits for MainActivity to be on top
        // before reading the identity.
        BusinessApp.waitFor(driver, MainActivity.class);

        assertEquals("市场专员", BusinessApp.al().getUserInfo().blockingFirst().getData().getIdentityName());
        assertTrue(driver.findById("bmp_fmhm_contract_amount") != null); // the market statistics
    }

    @Test
    public void passwordIsChangedOnlyWhenBothNewEntriesAgree() {
        driver.play("click-text 修改密码");
        driver.play("type bmp_aupe_password_old Check#2024");
        driver.play("type bmp_aupe_password_new Check#2025");
        // The confirmation differs from the new password, so the first save must be refused and
        // the edit screen must stay open with the mismatch message.
        driver.play("type bmp_aupe_password_confirm Check#2026");
        driver.play("click bl_iha_right_title_layout");
        assertTrue(driver.top() instanceof UserPasswordEditActivity);
        assertTrue(driver.screenText().contains("两次输入的新密码不一致"));

        // Dismisses the mismatch dialog; only the confirmation field is retyped, and the old and
        // new entries keep their values.
        driver.play("click-text 确定");
        driver.play("type bmp_aupe_password_confirm Check#2025");
        driver.play("click bl_iha_right_title_layout");
        assertTrue(driver.top() instanceof MainActivity);
        Map<String, String> login = new HashMap<>();
        login.put("account", "inspector");
        login.put("password", "Check#2025");
        login.put("grantType", "password");
        // Proves the change reached the server by logging in with the new password through the
        // app's own API, with the map encoded as a form body.
        AL_NormalPojoResult<AL_LoginBean> result = BusinessApp.al().loginByPassWord(BL_NetUtil.mapToFormBody(login)).blockingFirst();
        assertTrue(result.isSuccess());
    }

    @Test
    public void passwordEyeShowsTheMaskedPassword() {
        driver.play("click-text 修改密码");
        driver.play("type bmp_aupe_password_new Check#2025");
        // Before the toggle the field is masked, so the typed password is not in screenText.
        assertFalse(driver.screenText().contains("Check#2025"));
        driver.play("click bmp_aupe_password_new_change"); // does nothing where a finger cannot touch it
        // The expected text includes quote characters around the value, as screenText reports this
        // field once its text is shown.
        assertTrue(driver.screenText().contains("\"Check#2025\""));
    }

    @Test
    public void feedbackIsSubmittedThenListed() {
        driver.play("click-text 意见反馈");
        driver.play("type bmp_afbd_title 扫码偶尔失败");
        driver.play("type bmp_afbd_content 设备二维码需要扫两次");
        driver.play("click bmp_afbd_operate_submit");
        // The feedback entry is reopened from the mine tab, so the title found on its list came
        // back from the server.
        driver.play("click-text 意见反馈");
        driver.play("click-text 我的反馈");

        assertTrue(driver.top() instanceof FeedBackListActivity);
        assertTrue(driver.screenText().contains("扫码偶尔失败"));
    }

    @Test
    public void settingsShowTheEnvironmentAndLocalConfig() {
        driver.play("click-text 系统设置");
        assertTrue(driver.top() instanceof SystemConfigActivity);
        assertTrue(driver.screenText().contains("正式"));
        assertTrue(driver.screenText().contains("时间戳格式设置"));
    }

    @Test
    public void settingsRowsChangeOnlyOnTheMainThread() {
        driver.play("click-text 系统设置");
        // The presenter and its page object are private fields reached by reflection; renaming
        // mPresenter or systemConfigPage breaks this test.
        SystemConfigPresenter presenter = ReflectionHelpers.getField(driver.top(), "mPresenter");
        SystemConfigPagePojo page = ReflectionHelpers.getField(presenter, "systemConfigPage");
        // the shown rows note a clear made off the main thread, where their adapter reads them
        ReflectionHelpers.setField(page, "pageItemList", new NotingList<AL_PageItemPojo<AL_SystemConfigPojo>>(page.getPageItemList()));
        // The reload must empty the shown rows at least once, and every such clear must happen on
        // the main looper.
        presenter.loadConfig();
        BusinessApp.waitUntil(driver, () -> clears > 0);
        assertFalse(clearedOffMain);
    }

    @Test
    public void punchIsMadeAtTheLocatedAddress() {
        // Fixes the phone's coordinates and address before the punch screen opens, so the address
        // shown and saved comes from this call.
        ScreensStandIn.placePhoneAt(30.27, 120.15, "浙江省杭州市上城区延安路98号");
        driver.play("click-text 去打卡");
        assertTrue(driver.top() instanceof PunchActivity);
        driver.play("click-text 上班");
        driver.play("click bmp_ap_punch_address_layout");
        driver.play("type bmp_ap_punch_content 到达现场");
        driver.play("click bmp_ap_operate_submit");
        // The new punch record may sit below the visible part of the list, so the driver scrolls
        // to its content before checking.
        driver.play("scroll 到达现场");
        assertTrue(driver.screenText().contains("到达现场"));
        assertEquals("浙江省杭州市上城区延安路98号", ((TextView) driver.findById("bmp_ipl_punch_location")).getText().toString());
        // Opening the record shows its detail, which must carry the same address as the list item.
        driver.play("click bmp_ipl_item_layout");
        assertEquals("浙江省杭州市上城区延安路98号", ((TextView) driver.findById("bmp_dpi_punch_address")).getText().toString());
    }

    @Test
    public void toolBoxNumberIsSubmitted() {
        // Opened directly by Intent rather than through menus; nothing is typed, so the submitted
        // tool number is the one the screen loaded.
        driver.start(new Intent(RuntimeEnvironment.getApplication(), MyToolnumActivity.class));
        assertTrue(driver.screenText().contains("游标卡尺"));
        driver.play("click bmp_amt_operate_submit");
        assertEquals("GJ-001", BusinessApp.al().getUserInfo().blockingFirst().getData().getToolnum());
    }

    @Test
    public void cardContactIsSaved() {
        driver.start(new Intent(RuntimeEnvironment.getApplication(), UserCardActivity.class));
        driver.play("type bmp_auc_contact_mobile 13800000009");
        // Saving the card must change the phone on the user's server record, read back just as in
        // the info edit test.
        driver.play("click bmp_auc_operate_save");
        assertEquals("13800000009", BusinessApp.al().getUserInfo().blockingFirst().getData().getPhone());
    }

    @Test
    public void pagesWithoutTheServerLetTheLoadingGoAndTellIt() {
        driver.play("click al_imbt_home_layout");
        driver.play("click bmp_fmh_notice_layout");
        assertTrue(driver.top() instanceof MsgMessageListActivity);
        // Keeps the real server URL so each finally block can restore it even when a step throws;
        // later steps and tearDown need the real server.
        String server = System.getProperty(StandInServer.URL_PROPERTY);
        System.setProperty(StandInServer.URL_PROPERTY, "http://127.0.0.1:1/"); // nothing listens there
        try {
            driver.play("click bmp_imml_item_layout");
            // Gives the failing request time to end before the check that the loading text is
            // gone.
            driver.play("wait 1000");
        } finally {
            System.setProperty(StandInServer.URL_PROPERTY, server);
        }
        assertFalse(driver.screenText().contains("加载中"));

        // a feedback that cannot be fetched is told, not shown as an empty one
        System.setProperty(StandInServer.URL_PROPERTY, "http://127.0.0.1:1/");
        try {
            // The screen reads bl_page_id to fetch one feedback; with the URL pointed away the
            // fetch fails, and the screen must show the failure's message.
            driver.start(new Intent(RuntimeEnvironment.getApplication(), FeedBackDetailActivity.class).putExtra("bl_page_id", "9901"));
            driver.play("wait 1000");
        } finally {
            System.setProperty(StandInServer.URL_PROPERTY, server);
        }
        assertTrue(driver.screenText().contains("(URL：/elev-system/feedback/feedbackById)")); // the failure's message
    }

    @Test
    public void statisticsMessagesAndScheduleLoad() {
        driver.start(new Intent(RuntimeEnvironment.getApplication(), KpiActivity.class));
        assertTrue(driver.screenText().contains("报检走势"));
        // Each screen is left with back before the next opens, so only the screen just opened is
        // on top when its text is checked.
        driver.play("back");
        driver.play("click al_imbt_home_layout");
        driver.play("click bmp_fmh_notice_layout");
        assertTrue(driver.top() instanceof MsgMessageListActivity);
        assertTrue(driver.screenText().contains("您有一条新的检验任务"));
        driver.play("back");
        driver.start(new Intent(RuntimeEnvironment.getApplication(), MyScheduleActivity.class));
        assertTrue(driver.screenText().contains("我的工作计划"));
        driver.play("back");
        // IndexActivity is only checked to open and stay on top; nothing on it is asserted.
        driver.start(new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class));
        assertTrue(driver.top() instanceof IndexActivity);
    }

    @Test
    public void scheduleListsChangeOnlyOnTheMainThread() {
        driver.start(new Intent(RuntimeEnvironment.getApplication(), MyScheduleActivity.class));
        // schedulePagePojo is a private field of the activity, read by reflection.
        MySchedulePagePojo page = ReflectionHelpers.getField(driver.top(), "schedulePagePojo");
        // the shown plans note a clear made off the main thread, where their adapter reads them
        ReflectionHelpers.setField(page, "workPlanPojoList", new NotingList<AL_UserWorkPlanPojo>(page.getWorkPlanPojoList()));
        ((MySchedulePresenter) ReflectionHelpers.getField(driver.top(), "mPresenter")).reloadWorkPlans();
        // Waits until the reload has cleared the plan list at least once.
        BusinessApp.waitUntil(driver, () -> clears > 0);
        assertFalse(clearedOffMain);
    }

    @Test
    public void planQueryListsChangeOnlyOnTheMainThread() {
        driver.play("click al_imbt_home_layout");
        driver.play("click-text 计划查询");
        BusinessApp.waitFor(driver, PlanQueryActivity.class);
        // A fixed pause lets the screen's first loads finish before the lists are swapped, so
        // clears from those loads are not counted.
        driver.play("wait 2000");
        PlanQueryPagePojo page = ReflectionHelpers.getField(driver.top(), "pagePojo");
        // the shown people and details note a clear made off the main thread, where their adapters read them
        ReflectionHelpers.setField(page, "planDetailList", new NotingList<AL_ApplyFormListBean>());
        ReflectionHelpers.setField(page.getPlanPagePojo(), "planShowList", new NotingList<LaPlanBasePojo>());
        PlanQueryPresenter presenter = ReflectionHelpers.getField(driver.top(), "mPresenter");
        // buildQueryParams is a private method of the activity, called by reflection so the search
        // uses the same parameters as the screen.
        presenter.searchPlans(ReflectionHelpers.callInstanceMethod(driver.top(), "buildQueryParams"));
        // The search must clear both swapped lists, so the count reaches two before the department
        // load starts.
        BusinessApp.waitUntil(driver, () -> clears >= 2);
        presenter.loadDeptChooseList(null);
        BusinessApp.waitUntil(driver, () -> clears >= 3);
        // Exactly three: after waiting for at least three, any list emptied once more than
        // expected fails here.
        assertEquals(3, clears);
        assertFalse(clearedOffMain);
    }

    @Test
    public void assignmentPlanListChangesOnlyOnTheMainThread() {
        driver.play("click al_imbt_home_layout");
        driver.play("click-text 任务分配");
        driver.play("click bmp_comm_ical_operate_assign");
        BusinessApp.waitFor(driver, CheckAssignDetailActivity.class);
        driver.play("wait 2000");
        CheckAssignDetailPagePojo page = ReflectionHelpers.getField(driver.top(), "pagePojo");
        // the shown people note a clear made off the main thread, where their adapter reads them
        ReflectionHelpers.setField(page.getPlanPagePojo(), "planShowList", new NotingList<LaPlanBasePojo>());
        CheckAssignDetailPresenter presenter = ReflectionHelpers.getField(driver.top(), "mPresenter");
        // loadPlanData(false) must clear the plan list once, and chooseDepts(null) once more; the
        // exact count of two rules out an extra clear.
        presenter.loadPlanData(false);
        BusinessApp.waitUntil(driver, () -> clears >= 1);
        presenter.chooseDepts(null);
        BusinessApp.waitUntil(driver, () -> clears >= 2);
        assertEquals(2, clears);
        assertFalse(clearedOffMain);
    }

    @Test
    public void helpPageOpensFromTheMainScreen() {
        driver.play("click al_imbt_home_layout");
        // The help page opens from the right image of the home tab's title bar.
        driver.play("click bl_iha_right_img_layout");
        assertTrue(driver.top() instanceof HelpActivity);
    }

    @Test
    public void helpPageLeavesAnotherSitesRequestsWithoutTheAppHeaders() {
        driver.play("click al_imbt_home_layout");
        driver.play("click bl_iha_right_img_layout");
        // webView is a private field of HelpActivity, read by reflection so the test can reach its
        // client.
        android.webkit.WebView page = org.robolectric.util.ReflectionHelpers.getField(driver.top(), "webView");
        // a linked page of another site asks its own server
        String other = StandInServer.start() + "/api/elev-system/dict/dictionary";
        // A null from shouldInterceptRequest means the WebView loads the request itself, so the
        // app adds nothing to it.
        assertEquals(null, org.robolectric.Shadows.shadowOf(page).getWebViewClient().shouldInterceptRequest(page, new android.webkit.WebResourceRequest() {
            // A minimal request: only the URL and the method differ between the two help tests,
            // and the headers are always empty.
            @Override public android.net.Uri getUrl() { return android.net.Uri.parse(other); }
            @Override public boolean isForMainFrame() { return false; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        }));
    }

    @Test
    public void helpPagePostsTheBodyItHandsTheApp() throws Exception {
        driver.play("click al_imbt_home_layout");
        driver.play("click bl_iha_right_img_layout");
        android.webkit.WebView page = org.robolectric.util.ReflectionHelpers.getField(driver.top(), "webView");
        // the page hands its POST body to the app's android bridge, then posts to the server
        HelpActivity bridge = (HelpActivity) org.robolectric.Shadows.shadowOf(page).getJavascriptInterface("android");
        // The body must be handed over before the intercepted POST below, which the app answers by
        // posting that body to the server.
        bridge.postData("/api/elev-system/feedback/submit", "{\"title\":\"帮助页反馈\",\"content\":\"帮助页提交\"}");
        // Strips trailing slashes from the base URL so the path joins with one slash; a base
        // ending in two slashes loses both before /api is appended.
        String submit = com.project.zz_applibrary.common.LaConfig.getBaseUrl().replaceAll("/+$", "") + "/api/elev-system/feedback/submit";
        android.webkit.WebResourceResponse answer = org.robolectric.Shadows.shadowOf(page).getWebViewClient().shouldInterceptRequest(page, new android.webkit.WebResourceRequest() {
            @Override public android.net.Uri getUrl() { return android.net.Uri.parse(submit); }
            @Override public boolean isForMainFrame() { return false; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "POST"; }
            @Override public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        });
        // A 200 response, rather than null, shows the app sent the request itself and returned the
        // server's answer.
        assertEquals(200, answer.getStatusCode());
        driver.play("back");
        driver.play("click al_imbt_mine_layout");
        driver.play("click-text 意见反馈");
        driver.play("click-text 我的反馈");
        // The feedback list must hold the title posted through the bridge, which shows the server
        // stored it.
        assertTrue(driver.screenText().contains("帮助页反馈"));
    }

    @Test
    public void myQrcodeAndWebPagesOpen() {
        driver.play("click-text 我的二维码");
        assertTrue(driver.top() instanceof UserQrcodeActivity);
        driver.play("back");
        driver.play("click-text 系统培训");
        assertTrue(driver.top() instanceof WebTbsViewActivity);
        // another role's page loads: its start closes the loading dialog
        driver.play("click-text 学习角色切换");
        driver.play("click-text 检验组长");
        driver.play("click-text 确定");
        // A short wait lets the newly chosen role's page start loading before the checks.
        driver.play("wait 500");
        // The page title is checked with its quote characters, as screenText reports it.
        assertTrue(driver.screenText().contains("\"检验组长培训\""));
        assertFalse(driver.screenText().contains("加载中"));
        driver.play("back");
        driver.play("click-text 学习资料");
        // The learning-material entry opens WebTbsViewActivityBus, not WebTbsViewActivity.
        assertTrue(driver.top() instanceof WebTbsViewActivityBus);
    }
}
