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
    @Test public void checkTask() {
        java.util.Map<String,String> m=new java.util.HashMap<>(); m.put("current","1"); m.put("size","10");
        Object r=TopStandIn.service(com.project.zz_applibrary.network.AL_Service.class).getCheckTaskListDataFirstCheckWait(m).blockingFirst();
        System.out.println("DBG "+new com.google.gson.Gson().toJson(r).substring(0,600));
 open(CheckTaskListTabActivity.class, 0); open(CheckTaskChooseTabActivity.class, 0); }
    @org.junit.Ignore @Test public void report() { open(ReportListTabActivity.class, 2); open(ReportChooseTabActivity.class, 0); }
    @Test public void expense() { open(ExpenseListTabActivity.class, 0); play("click-text 新增", "click-text 添加费用"); }
    @Test public void opex() { open(OpexListTabActivity.class, 0); play("click-text 新增"); open(OpexConfigTypeActivity.class, 0); }
    @Test public void payIncome() { open(PayIncomeListTabActivity.class, 1); play("click-text 领用"); }
}
