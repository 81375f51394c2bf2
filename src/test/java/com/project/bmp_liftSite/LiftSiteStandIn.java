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

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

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
        signIn();
    }

    /** Starts the stand-in from its data file plus one more record of a collection (a tenant setting). */
    static void startSignedInWith(String collection, String recordJson) throws IOException {
        // When the property is unset, the default path is read relative to the test's working
        // directory.
        String dataFile = System.getProperty(StandInServer.DATA_PROPERTY, "stubs/data/server-data.json");
        JsonObject data;
        try (Reader in = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(in).getAsJsonObject();
        }
        JsonObject collections = data.getAsJsonObject("collections");
        // A collection the file lacks is created empty, so the record can still be added.
        if (!collections.has(collection)) {
            collections.add(collection, new JsonArray());
        }
        // recordJson must parse as JSON; a malformed string throws here, before the server is
        // started.
        collections.getAsJsonArray(collection).add(new JsonParser().parse(recordJson));
        // The data file itself is left as it was; the changed data goes to a temporary copy
        // removed when the JVM exits.
        File copy = File.createTempFile("server-data", ".json");
        copy.deleteOnExit();
        Files.write(copy.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty(StandInServer.DATA_PROPERTY, copy.getPath());
        try {
            StandInServer.start();
        } finally {
            System.clearProperty(StandInServer.DATA_PROPERTY);
        }
        signIn();
    }

    private static void signIn() {
        // Permissions are granted before login, so screens opened afterwards find storage and
        // camera already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Map<String, String> params = new HashMap<>();
        params.put("account", "inspector");
        params.put("password", "Check#2024");
        // blockingFirst waits on the calling thread for the login response, and an error from the
        // call is thrown from here; the response's data is used without a null check.
        AL_NormalPojoResult<AL_LoginBean> login = service(AL_Service.class)
                .loginByPassWord(BL_NetUtil.mapToFormBody(params)).blockingFirst();
        // The token goes into shared preferences under the app's access-token key, the value later
        // authorised requests need.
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
