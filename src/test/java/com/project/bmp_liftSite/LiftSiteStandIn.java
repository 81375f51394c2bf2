package com.project.bmp_liftSite;

import android.Manifest;

import com.jess.arms.utils.ArmsUtils;
import com.project.bmp_liftSite.network.ApiServiceLfs;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.common.AL_Configure;
import com.project.zz_applibrary.common.util.AL_SpUtil;
import com.project.zz_applibrary.network.AL_Service;
import com.project.zz_applibrary.network.bean.AL_LoginBean;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import standin.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The server stand-in as the lift-site tests use it: started, signed in as the seed inspector
 * (storage and camera granted as the user would), and reached through the app's own services.
 */
final class LiftSiteStandIn {

    private LiftSiteStandIn() {
    }

    static void startSignedIn() {
        StandInServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Map<String, String> params = new HashMap<>();
        params.put("account", "inspector");
        params.put("password", "Check#2024");
        AL_NormalPojoResult<AL_LoginBean> login = service(AL_Service.class)
                .loginByPassWord(BL_NetUtil.mapToFormBody(params)).blockingFirst();
        AL_SpUtil.putString(AL_Configure.AL_SP_ACCESS_TOKEN, login.getData().getAccessToken());
    }

    static <T> T service(Class<T> type) {
        return ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                .repositoryManager().obtainRetrofitService(type);
    }

    static ApiServiceLfs lfs() {
        return service(ApiServiceLfs.class);
    }

    static ApiServiceComm comm() {
        return service(ApiServiceComm.class);
    }
}
