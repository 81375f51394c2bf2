package com.project.bmp_a_top;

import android.content.Intent;

import com.project.bmp_a_top.mvp.ui.activity.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;
import start.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class TopExploreTest {
    private final AppDriver driver = new AppDriver(new java.io.File("target/atop-shots"));

    @Before
    public void setUp() { TopStandIn.startSignedIn(); }

    @After
    public void tearDown() { StandInServer.stop(); }

    private void open(Class<?> c, Object tag) {
        try {
            Intent i = new Intent(RuntimeEnvironment.getApplication(), c).putExtra("bl_page_title", c.getSimpleName());
            if (tag instanceof Integer) i.putExtra("bl_page_tag", (Integer) tag); else i.putExtra("bl_page_tag", (String) tag);
            driver.start(i);
            driver.printScreen();
        } catch (Throwable t) { System.out.println("!!! " + c.getSimpleName() + " " + tag + ": " + t); t.printStackTrace(System.out); }
    }
    private void play(String... lines) {
        for (String l : lines) {
            try { driver.play(l); } catch (Throwable t) { System.out.println("!!! " + l + ": " + t); t.printStackTrace(System.out); return; }
        }
    }

    @org.junit.Ignore @Test public void applyForm() { open(ApplyFormListTabActivity.class, 1); open(ApplyFormListTabActivity.class, 4); open(ApplyFormChooseTabActivity.class, 0); }
    @org.junit.Ignore @Test public void reform() { open(ApplyReformListTabActivity.class, 0); }
    @org.junit.Ignore @Test public void checkTask() {
        java.util.Map<String,String> m=new java.util.HashMap<>(); m.put("current","1"); m.put("size","10");
        Object r=TopStandIn.service(com.project.zz_applibrary.network.AL_Service.class).getCheckTaskListDataFirstCheckWait(m).blockingFirst();
        System.out.println("DBG "+new com.google.gson.Gson().toJson(r).substring(0,600));
 open(CheckTaskListTabActivity.class, 0); open(CheckTaskChooseTabActivity.class, 0); }
    @org.junit.Ignore @Test public void report() { open(ReportListTabActivity.class, 2); open(ReportChooseTabActivity.class, 0); }
    @org.junit.Ignore @Test public void expense() { open(ExpenseListTabActivity.class, 0); play("click-text 添加", "click bmp_top_aed_bi_project_layout", "click bmp_top_aed_bi_project_layout", "click-text 住宿费", "click-text 确定", "click bmp_top_aed_bi_start_date_layout", "click-text 确定", "click bmp_top_aed_bi_end_date_layout", "click-text 确定", "click-text 添加费用", "type bmp_top_dei_fee_amount 120.5", "click bmp_top_dei_fee_type_layout", "click-text 确定", "click bmp_top_dei_start_date_layout", "click-text 确定", "click bmp_top_dei_end_date_layout", "click-text 确定", "click bmp_top_dei_operate_sure", "click-text 提交"); }
    @Test public void opex() { open(OpexDetailActivity.class, "bl_page_add"); play("wait 1000", "click bmp_top_aod_config_type_area", "click-text 报告信息错误", "click bmp_comm_ia_item_layout", "click bmp_comm_irl_choose_layout", "click bmp_top_arct_choose_sure", "click-text 提交"); }
    @Test public void payIncome() { open(PayIncomeListTabActivity.class, 1); play("click-text 领入", "click-text 领用", "click-text 确定", "click-text 添加申请单", "click bmp_comm_iayfl_choose_layout", "click bmp_top_aafct_choose_sure", "type bmp_top_ipial_pay_current 100", "click-text 提交"); }
}
