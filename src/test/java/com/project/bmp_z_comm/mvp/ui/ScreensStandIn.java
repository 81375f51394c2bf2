package com.project.bmp_z_comm.mvp.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.provider.MediaStore;

import com.jess.arms.utils.ArmsUtils;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.common.AL_Configure;
import com.project.zz_applibrary.common.util.AL_SpUtil;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.AL_UserPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.AL_Service;
import com.project.zz_applibrary.network.bean.AL_LoginBean;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.finalteam.galleryfinal.GalleryCameraActivity;
import standin.server.StandInServer;
import start.AppDriver;

import static org.robolectric.Shadows.shadowOf;

/**
 * The server stand-in as the screen tests use it: started, signed in as the seed inspector the way
 * the sign-in stores the user (user, token, dictionaries), and read back through ApiServiceComm.
 */
public final class ScreensStandIn {

    private ScreensStandIn() {
    }

    public static void startSignedIn() {
        forgetLocalData();
        // the person allows what the screens ask for: storage, camera, location, Bluetooth
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_PHONE_STATE",
                "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN",
                "android.permission.BLUETOOTH_ADVERTISE");
        StandInServer.start();
        Map<String, String> params = new HashMap<>();
        params.put("account", "inspector");
        params.put("password", "Check#2024");
        AL_Service service = service(AL_Service.class);
        AL_LoginBean bean = service.loginByPassWord(BL_NetUtil.mapToFormBody(params)).blockingFirst().getData();
        AL_UserUtil.getInstance().updateUserPojo(new AL_UserPojo().init(bean));
        AL_SpUtil.putString("current_id", bean.getUserId() + "");
        AL_SpUtil.putString(AL_Configure.AL_SP_ACCESS_TOKEN, bean.getAccessToken());
        AL_SpUtil.putString("refresh_token", bean.getRefreshToken());
        List<AL_DictDataPojo> dicts = service.getDictData(new HashMap<>()).blockingFirst().getData();
        AL_DictDataUtil.getInstance().deleteAll();
        AL_DictDataUtil.getInstance().addDictDataList(dicts);
    }

    /** The phone at a named place: its GPS reports the position, and the location service names its street address. */
    public static void placePhoneAt(double latitude, double longitude, String address) {
        System.setProperty("phone.place", latitude + "," + longitude + "," + address);
        placePhoneAt(latitude, longitude);
    }

    /** The phone's position, as its GPS reports it. */
    public static void placePhoneAt(double latitude, double longitude) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** The camera app that the screen opened (through GalleryFinal) takes a picture. */
    public static void takePhoto(AppDriver driver) {
        Activity camera = driver.top();
        if (!(camera instanceof GalleryCameraActivity)) {
            throw new IllegalStateException("no camera open: " + camera);
        }
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GRAY);
        Intent shot = new Intent().putExtra("data", picture);
        shadowOf(camera).receiveResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_OK, shot);
        driver.settle(2000);
    }

    /**
     * Lets the app run for a while as the clock moves on: what it posts for later (delayed
     * handler messages) runs too, which AppDriver.settle alone does not let happen.
     */
    public static void runFor(AppDriver driver, long ms) {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            driver.settle(150);
        }
    }

    /** A tap on a view, then the app settles (what it shows or starts after). */
    public static void tap(AppDriver driver, android.view.View view) {
        driver.click(view);
        driver.settle(1500);
    }

    /** A finger press on the view with that id (some listeners only take pressed views). */
    public static void press(AppDriver driver, String id) {
        android.view.View view = driver.findById(id);
        if (view == null) {
            throw new IllegalStateException("no view " + id);
        }
        view.setPressed(true);
        driver.click(view);
        view.setPressed(false);
        driver.settle(500);
    }

    public static ApiServiceComm api() {
        return service(ApiServiceComm.class);
    }

    public static <T> T service(Class<T> c) {
        return ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                .repositoryManager().obtainRetrofitService(c);
    }

    public static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /**
     * The local data utils are process-wide singletons bound to the database of the application
     * that first used them: each test starts from its own application's database.
     */
    static void forgetLocalData() {
        String[] utils = {"AL_UserUtil", "AL_DictDataUtil", "AL_CheckPlanUtil", "AL_CheckLogUtil", "AL_CheckItemUtil",
                "AL_CheckPlanDetailUtil", "AL_CheckLogDetailUtil", "AL_CheckBackUpUtil", "AL_DeviceUtil", "AL_ClientUtil",
                "AL_DynamicParamUtil", "AL_ReportTemplateUtil", "AL_TenantUtil", "AL_RegionUtil", "AL_AppBtnUtil",
                "AL_AttachmentUtil", "AL_CheckSceneUtil", "AL_CheckPersonUtil", "AL_BasicDataTableVersionUtil",
                "LaVideoRecordUtil", "LaVideoUploadUtil", "LaVideoDeviceUtil", "LaVideoHandleUtil", "LaBluePitUtil"};
        for (String name : utils) {
            try {
                Class<?> c = Class.forName("com.project.zz_applibrary.db.util." + name);
                for (Field f : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) continue;
                    if (f.getType().isPrimitive()) continue;
                    f.setAccessible(true);
                    Object v = f.get(null);
                    if (v instanceof Map) ((Map<?, ?>) v).clear();
                    else f.set(null, null);
                }
            } catch (ReflectiveOperationException ignored) {
                // a util this build does not have keeps nothing to forget
            }
        }
    }
}
