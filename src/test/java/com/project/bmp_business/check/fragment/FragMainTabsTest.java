package com.project.bmp_business.check.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.project.bmp_business.R;
import com.project.bmp_business.mvp.ui.activity.CheckAssignListTabActivity;
import com.project.bmp_business.mvp.ui.activity.MainActivity;
import com.project.bmp_business.mvp.ui.activity.UserPasswordEditActivity;
import com.project.bmp_z_comm.util.ProtocolUtil;
import com.project.zz_applibrary.common.util.AL_SpUtil;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

import standin.server.StandInServer;
import start.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The main screen's tabs after sign-in: the home tab shows the user's menu groups with their to-do
 * counts and the statistics of the user's achievement type, and its entries open their lists; the
 * mine tab shows the user and opens the user's screens.
 */
@RunWith(RobolectricTestRunner.class)
public class FragMainTabsTest {

    private final AppDriver driver = new AppDriver(null);

    @Before
    public void setUp() {
        driver.print = false;
        StandInServer.start();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    private String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    @Test
    public void homeShowsMenusWithToDoCountsAndOpensAList() {
        driver.startLauncher();
        ProtocolUtil.initProtocol(true);
        driver.play("type bmp_al_account_input inspector");
        driver.play("type bmp_al_password_input Check#2024");
        driver.play("click bmp_al_operate_login");
        for (int i = 0; i < 30 && !(driver.top() instanceof MainActivity); i++) driver.settle(500);
        driver.settle(2000);

        MainHomeFragment home = FragStandIn.fragment(driver.top(), MainHomeFragment.class);
        driver.play("scroll 检验受理"); // the groups lie below the statistics
        String screen = driver.screenText();
        assertTrue(screen.contains("\"工作台\""));
        // eight check tasks wait in the stand-in: the personal check task entry counts them
        assertTrue(screen.contains("[al_ihp_name] \"个人检验任务\"\n  [al_ihp_value] \"8\""));
        assertTrue(screen.contains("[al_ihp_name] \"检验受理\"\n  [al_ihp_value] \"8\""));
        driver.play("scroll 收款查询");
        screen = driver.screenText();
        assertTrue(screen.contains("\"查询\""));
        // the tab bar's own menu group is not one of the home groups
        assertFalse(screen.contains("\"菜单\""));
        // the user's achievement type is "check": the check statistics with its legend
        MainHomeCheckFragment stats = FragStandIn.fragment(driver.top(), MainHomeCheckFragment.class);
        assertEquals("待检测", text(stats.getView(), R.id.bmp_ipl_name));
        assertTrue(home.getView().findViewById(R.id.bmp_fmh_statistic_layout).isShown());

        driver.play("click-text 任务分配");
        assertTrue(driver.top() instanceof CheckAssignListTabActivity);
        assertEquals("任务分配", driver.top().getIntent().getStringExtra("bl_page_title"));
    }

    @Test
    public void mineShowsTheUserAndOpensPasswordEdit() {
        FragStandIn.startSignedIn();
        driver.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        driver.play("click al_imbt_mine_layout");

        MineFragment mine = FragStandIn.fragment(driver.top(), MineFragment.class);
        assertEquals("张检验", text(mine.getView(), R.id.bmp_fmm_userinfo_name));
        assertEquals("inspector", text(mine.getView(), R.id.bmp_fmm_userinfo_account));
        assertEquals("13800000001", text(mine.getView(), R.id.bmp_fmm_mobile));
        assertEquals("GJ-001号工具箱", text(mine.getView(), R.id.bmp_fmm_mine_tool_num));

        driver.play("click-text 修改密码");
        assertTrue(driver.top() instanceof UserPasswordEditActivity);
    }

    @Test
    public void webTabLoadsThePageItIsGiven() {
        FragStandIn.startSignedIn();
        Activity main = driver.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        WebTbsViewFragment web = new WebTbsViewFragment();
        Bundle args = new Bundle();
        args.putString("bl_webview_url", "http://127.0.0.1/help.html");
        web.setArguments(args);
        ((AppCompatActivity) main).getSupportFragmentManager().beginTransaction().add(android.R.id.content, web).commitNow();

        WebView page = web.getView().findViewById(R.id.bmp_fwtv_webview);
        assertEquals("http://127.0.0.1/help.html", page.getUrl());
    }

    @Test
    public void homeStatisticsFollowTheAchievementType() {
        FragStandIn.startSignedIn();
        AL_SpUtil.putString("achieve_type", "admin");
        driver.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        MainHomeAdminFragment admin = FragStandIn.fragment(driver.top(), MainHomeAdminFragment.class);
        assertTrue(((RadioButton) admin.getView().findViewById(R.id.bmp_fmha_statistic_layer_month)).isChecked());
        assertEquals("待检测", text(admin.getView().findViewById(R.id.bmp_fmha_check_recyclerview), R.id.bmp_ipl_name));
        // the tenant's forms' invoiced and charged money
        assertEquals("1,000元", text(admin.getView(), R.id.bmp_fmha_invoice_amount));
        assertEquals("3,000元", text(admin.getView(), R.id.bmp_fmha_charge_amount));
        assertEquals(View.GONE, admin.getView().findViewById(R.id.bmp_fmha_tenant_layout).getVisibility()); // 单位: a group tenant's only

        AL_SpUtil.putString("achieve_type", "market");
        driver.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        MarketHomeFragment market = FragStandIn.fragment(driver.top(), MarketHomeFragment.class);
        // the inspector's own forms (SQ20240001, SQ20240015): their contract amounts
        assertEquals("4,000元", text(market.getView(), R.id.bmp_fmhm_contract_amount));
        assertEquals("100元", text(market.getView(), R.id.bmp_fmhm_statistic_royalty_amount)); // 2 devices at the tenant's 50
    }

    @Test
    public void commissionTrendDrawsEachMonthOfTheLastYear() {
        FragStandIn.startSignedIn();
        // a task checked today: its commission counts in this month
        FragStandIn.check("7001");
        AL_SpUtil.putString("achieve_type", "check");
        driver.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        driver.play("click bmp_fmhc_fold_open_layout");
        LineChart chart = (LineChart) driver.findById("bmp_fmhc_royalty_trend_line_chart");
        for (int i = 0; i < 40 && chart.getData() == null; i++) driver.settle(500);

        assertEquals(12, chart.getData().getEntryCount());
        assertTrue(chart.getLeft() == 0 && chart.getTop() > 0); // across the screen, under its title row
        assertEquals(300f, chart.getData().getDataSetByIndex(0).getEntryForIndex(11).getY(), 0f); // the tenant's 300 a check
        assertTrue(chart.getXAxis().getFormattedLabel(11).endsWith(new SimpleDateFormat("MM").format(new Date())));
        assertEquals("900元", ((TextView) driver.findById("bmp_fmhc_statistic_royalty_amount")).getText().toString()); // and the two seed checks of 2024
    }
}
