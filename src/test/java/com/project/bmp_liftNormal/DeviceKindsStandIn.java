package com.project.bmp_liftNormal;

import com.jess.arms.utils.ArmsUtils;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.zz_applibrary.common.AL_Configure;
import com.project.zz_applibrary.common.util.AL_SpUtil;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.AL_UserPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.AL_Service;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_applibrary.network.bean.AL_LoginBean;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.util.LbPmUtil;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer;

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
        Map<String, String> params = new HashMap<>();
        params.put("account", "inspector");
        params.put("password", "Check#2024");
        AL_NormalPojoResult<AL_LoginBean> login = service(AL_Service.class)
                .loginByPassWord(BL_NetUtil.mapToFormBody(params)).blockingFirst();
        AL_SpUtil.putString(AL_Configure.AL_SP_ACCESS_TOKEN, login.getData().getAccessToken());
        AL_UserUtil.getInstance().updateUserPojo(new AL_UserPojo().init(login.getData()));
        List<AL_DictDataPojo> dicts = service(AL_Service.class).getDictData(new HashMap<>()).blockingFirst().getData();
        AL_DictDataUtil.getInstance().deleteAll();
        AL_DictDataUtil.getInstance().addDictDataList(dicts);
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

    /** A report as the report lists show it. */
    public static AL_CheckReportListPojo report(String reportId) {
        Map<String, String> query = new HashMap<>();
        query.put("reportIds", reportId);
        return service(AL_Service.class).getCheckReportListData(query).blockingFirst().getData().getRecords().get(0);
    }

    /** Keeps a report's PDF on the server, as the report generation of a finished check does. */
    public static void uploadReport(String reportId) throws IOException {
        File pdf = File.createTempFile("report", ".pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            out.write(("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                    + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 200]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n").getBytes("UTF-8"));
        }
        api().doFileUploadDeleteBefore(CommFileUtil.getMultipartBodyMap(reportId, "", "3", pdf)).blockingFirst();
    }

    public static ApiServiceComm api() {
        return service(ApiServiceComm.class);
    }

    public static <T> T service(Class<T> type) {
        return ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                .repositoryManager().obtainRetrofitService(type);
    }
}
