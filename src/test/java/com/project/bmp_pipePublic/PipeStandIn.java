package com.project.bmp_pipePublic;

import android.content.Intent;

import com.jess.arms.utils.ArmsUtils;
import com.project.bmp_pipePublic.network.ApiServicePpp;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.bmp_z_comm.pojo.CheckDocInfoPojo;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.util.LbPmUtil;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import standin.server.StandInServer;
import start.StandIns;

import static org.robolectric.Shadows.shadowOf;

/**
 * The server stand-in as the pipeline tests use it: started, signed in as the seed inspector, and
 * read back through the app's own ApiServiceComm.
 */
public final class PipeStandIn {

    private PipeStandIn() {
    }

    public static void startSignedIn() {
        StandInServer.start();
        StandIns.signInAsInspector();
    }

    /** The form the stand-in keeps, as the apply form screen reads it. */
    public static CheckDocInfoPojo form(String checkDocId) {
        return ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                .repositoryManager().obtainRetrofitService(ApiServicePpp.class)
                .getApplyFormDetail(checkDocId).blockingFirst().getData().getCheckDocInfo();
    }

    /** The report the stand-in keeps. */
    public static AL_CheckReportListPojo report(String reportId) {
        return api().getCheckReportListById(reportId).blockingFirst().getData().getRecords().get(0);
    }

    /**
     * The extras a report list passes to a report screen: the reports, and their report file as
     * the list downloads it before opening the screen (a local file named after the report
     * numbers); storage access is granted.
     */
    public static Intent reportIntent(Class<?> screen, String tag, String reportId) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LbPmUtil.PM_EXTERNAL);
        ArrayList<AL_CheckReportListPojo> reports = new ArrayList<>();
        reports.add(report(reportId));
        LaFilePojo file = new LaFilePojo().setFileBusId(reportId).setFileBusType("3").resetNetInfo()
                .resetLocalInfo(AL_FileUtil.getDataFile(CommFileUtil.getCpRnFileName(reports.get(0).getReportNo()), false));
        File pdf = new File(file.getFileLocalPath());
        pdf.getParentFile().mkdirs();
        Files.write(pdf.toPath(), "%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.US_ASCII));
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("bl_page_tag", tag)
                .putExtra("bl_page_pojo_list", reports).putExtra("bl_page_pojo", file);
    }

    public static ApiServiceComm api() {
        return ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                .repositoryManager().obtainRetrofitService(ApiServiceComm.class);
    }
}
