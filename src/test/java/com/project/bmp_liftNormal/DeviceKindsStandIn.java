package com.project.bmp_liftNormal;

import android.content.Intent;
import android.os.Looper;

import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.network.AL_Service;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.util.LbPmUtil;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer;
import start.StandIns;

import static org.robolectric.Shadows.shadowOf;

/**
 * The server stand-in as the lift-in-use, factory-vehicle and pressure-vessel tests use it:
 * started, signed in as the seed inspector with the dictionaries kept locally, and read back
 * through the app's own ApiServiceComm.
 */
public final class DeviceKindsStandIn {

    private DeviceKindsStandIn() {
    }

    public static void startSignedIn() {
        StandInServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LbPmUtil.PM_EXTERNAL);
        StandIns.signInAsInspector();
    }

    /** The apply form of one device species waiting to be received, as the receive list shows it. */
    public static AL_ApplyFormListBean waitingForm(String deviceSpecies) {
        for (AL_ApplyFormListBean form : api().getCheckReceiveListDataReceiveWait(new HashMap<>()).blockingFirst().getData().getRecords()) {
            if (deviceSpecies.equals(String.valueOf(form.getDeviceSpecies()))) {
                return form;
            }
        }
        throw new AssertionError("no waiting apply form of species " + deviceSpecies);
    }

    /** An assigned apply form, as the 已分配 list shows it. */
    public static AL_ApplyFormListBean assigned(String formId) {
        for (AL_ApplyFormListBean form : api().getCheckAssignListDataAssignHas(new HashMap<>()).blockingFirst().getData().getRecords()) {
            if (formId.equals(String.valueOf(form.getCheckDocId()))) {
                return form;
            }
        }
        throw new AssertionError("form " + formId + " is not assigned");
    }

    /** The reports the stand-in keeps with these ids, as the report lists show them. */
    public static List<AL_CheckReportListPojo> reports(String reportIds) {
        Map<String, String> query = new HashMap<>();
        query.put("reportIds", reportIds);
        return service(AL_Service.class).getCheckReportListData(query).blockingFirst().getData().getRecords();
    }

    public static AL_CheckReportListPojo report(String reportId) {
        return reports(reportId).get(0);
    }

    /**
     * The extras a report list passes to a report screen: the reports and their PDF as the list
     * downloads it before opening the screen (the PDF kept on the server as a finished check's
     * report generation keeps it).
     */
    public static Intent reportIntent(Class<?> screen, String tag, String reportId) throws IOException, InterruptedException {
        File pdf = File.createTempFile("report", ".pdf");
        Files.write(pdf.toPath(), "%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.US_ASCII));
        api().doFileUploadDeleteBefore(CommFileUtil.getMultipartBodyMap(reportId, "", "3", pdf)).blockingFirst();
        ArrayList<AL_CheckReportListPojo> reports = new ArrayList<>();
        reports.add(report(reportId));
        LaFilePojo file = new LaFilePojo().setFileBusId(reportId).setFileBusType("3").resetNetInfo()
                .resetLocalInfo(AL_FileUtil.getDataFile(CommFileUtil.getCpRnFileName(reports.get(0).getReportNo()), false));
        LaFilePojo[] downloaded = new LaFilePojo[1];
        CommFileUtil.downViewReportFile(file.getFileName(), false, false, file, data -> downloaded[0] = data, null);
        for (int i = 0; i < 100 && downloaded[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("bl_page_tag", tag)
                .putExtra("bl_page_pojo_list", reports).putExtra("bl_page_pojo", downloaded[0]);
    }

    public static ApiServiceComm api() {
        return service(ApiServiceComm.class);
    }

    public static <T> T service(Class<T> type) {
        return StandIns.service(type);
    }
}
