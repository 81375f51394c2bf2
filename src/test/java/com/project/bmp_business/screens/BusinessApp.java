package com.project.bmp_business.screens;

import com.jess.arms.utils.ArmsUtils;
import com.project.bmp_business.mvp.ui.activity.MainActivity;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.network.AL_Service;
import com.project.zz_applibrary.network.bean.AL_CheckTaskDetailBean;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.UnaryOperator;

import standin.server.StandInServer;
import start.AppDriver;

/**
 * The app as the screen tests use it: started from its launcher against the server stand-in and
 * signed in as the seed inspector, so every screen is reached the way a person reaches it.
 */
public final class BusinessApp {

    private BusinessApp() {
    }

    static void signInToMain(AppDriver driver) {
        signInToMain(driver, "inspector", "Check#2024");
    }

    static void signInToMain(AppDriver driver, String account, String password) {
        forgetLocalData();
        grantPermissions();
        driver.startLauncher();
        driver.play("click bmp_al_protocol_area");
        driver.play("type bmp_al_account_input " + account);
        driver.play("type bmp_al_password_input " + password);
        driver.play("click bmp_al_operate_login");
        waitFor(driver, MainActivity.class);
    }

    /** Lets the app's background work run until the condition holds (at most 20 s). */
    public static void waitUntil(AppDriver driver, BooleanSupplier done) {
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
            driver.play("wait 500");
        }
    }

    /** Restarts the server stand-in on its seed data changed by the given step. */
    static void serveChangedData(UnaryOperator<String> change) throws IOException {
        String data = new String(Files.readAllBytes(Paths.get("stubs/data/server-data.json")), StandardCharsets.UTF_8);
        File copy = File.createTempFile("server-data", ".json");
        copy.deleteOnExit();
        Files.write(copy.toPath(), change.apply(data).getBytes(StandardCharsets.UTF_8));
        StandInServer.stop();
        System.setProperty(StandInServer.DATA_PROPERTY, copy.getPath());
        StandInServer.start();
        System.clearProperty(StandInServer.DATA_PROPERTY);
    }

    /** The check task as the server keeps it. */
    static AL_CheckTaskDetailBean serverTask(String checkPlanId) {
        return comm().getCheckTaskDetailData(checkPlanId, new HashMap<>()).blockingFirst().getData();
    }

    /** Lets the app's background work run until the given screen is on top (at most 20 s). */
    static void waitFor(AppDriver driver, Class<?> screen) {
        long end = System.currentTimeMillis() + 20000;
        while (!screen.isInstance(driver.top()) && System.currentTimeMillis() < end) {
            driver.settle(500);
        }
        driver.settle(1000);
    }

    /**
     * A fresh phone: the app's local-data helpers are singletons bound to the database of the app
     * that made them, and the tests of one class share a JVM, so each test drops them.
     */
    static void forgetLocalData() {
        String[] utils = {"AL_UserUtil", "AL_DictDataUtil", "AL_CheckPlanUtil", "AL_CheckLogUtil", "AL_CheckItemUtil",
                "AL_CheckPlanDetailUtil", "AL_CheckLogDetailUtil", "AL_CheckBackUpUtil", "AL_DeviceUtil", "AL_ClientUtil",
                "AL_DynamicParamUtil", "AL_ReportTemplateUtil", "AL_TenantUtil", "AL_RegionUtil", "AL_AppBtnUtil",
                "AL_AttachmentUtil", "AL_CheckSceneUtil", "AL_CheckPersonUtil", "AL_BasicDataTableVersionUtil",
                "AL_CheckItemAnswerGroupDetailUtil", "AL_CheckItemAnswerGroupUtil", "AL_CheckItemAnswerUtil",
                "AL_CheckItemAnswerNgUtil", "AL_CheckItemAnswerNgDetailUtil", "LaVideoRecordUtil", "LaVideoHandleUtil", "LaVideoUploadUtil"};
        for (String name : utils) {
            try {
                for (Field f : Class.forName("com.project.zz_applibrary.db.util." + name).getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && !f.getType().isPrimitive()) {
                        f.setAccessible(true);
                        if (f.get(null) instanceof Map) ((Map<?, ?>) f.get(null)).clear();
                        else f.set(null, null);
                    }
                }
            } catch (ReflectiveOperationException ignored) {
                // a util this build does not have keeps nothing
            }
        }
    }

    /** The person allows what the app asks for (camera, location, storage, phone). */
    static void grantPermissions() {
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_PHONE_STATE", "android.permission.READ_PHONE_NUMBERS", "android.permission.POST_NOTIFICATIONS");
    }

    static <T> T service(Class<T> api) {
        return ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                .repositoryManager().obtainRetrofitService(api);
    }

    static AL_Service al() {
        return service(AL_Service.class);
    }

    static ApiServiceComm comm() {
        return service(ApiServiceComm.class);
    }
}
