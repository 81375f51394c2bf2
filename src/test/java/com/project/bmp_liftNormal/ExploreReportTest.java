package com.project.bmp_liftNormal;

import android.content.Intent;

import com.project.bmp_liftNormal.mvp.ui.activity.ReportDetailLfnActivity;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import standin.server.StandInServer;
import start.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class ExploreReportTest {
    private final AppDriver driver = new AppDriver(null);
    @Before public void setUp() { DeviceKindsStandIn.startSignedIn(); }
    @After public void tearDown() { StandInServer.stop(); }

    @Test public void explore() throws Exception {
        DeviceKindsStandIn.uploadReport("7601");
        AL_CheckReportListPojo r = DeviceKindsStandIn.report("7601");
        System.out.println("report " + r.getReportNo() + " status " + r.getReportStatus());
        LaFilePojo[] file = new LaFilePojo[1];
        LaFilePojo pojo = new LaFilePojo().setFileBusId("7601").setFileBusType("3").resetNetInfo()
                .resetLocalInfo(AL_FileUtil.getDataFile(CommFileUtil.getCpRnFileName(r.getReportNo()), false));
        CommFileUtil.downViewReportFile(pojo.getFileName(), false, false, pojo, d -> file[0] = d, e -> e.printStackTrace(System.out));
        driver.settle(3000);
        System.out.println("file " + (file[0] == null ? null : file[0].getFileLocalPath() + " valid " + file[0].isFileLocalValid()));
        ArrayList<AL_CheckReportListPojo> list = new ArrayList<>();
        list.add(r);
        driver.start(new Intent(RuntimeEnvironment.getApplication(), ReportDetailLfnActivity.class)
                .putExtra("bl_page_pojo", file[0]).putExtra("bl_page_pojo_list", list).putExtra("bl_page_tag", "bl_page_approval").putExtra("bl_page_title", "报告审核"));
        driver.play("click-text 允许");
        driver.play("click bmp_lfn_ard_operate_approval_adopt");
        System.out.println(driver.screenText());
    }
}
