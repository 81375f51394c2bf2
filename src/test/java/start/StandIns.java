package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.jess.arms.utils.ArmsUtils;
import com.project.zz_applibrary.common.AL_Configure;
import com.project.zz_applibrary.common.util.AL_SpUtil;
import com.project.zz_applibrary.db.entity.AL_UserPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.AL_Service;
import com.project.zz_applibrary.network.bean.AL_LoginBean;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import standin.face.BaiduFaceCloud;
import standin.printer.PrinterLink;
import standin.printer.PrinterStandIn;
import standin.server.StandInServer;
import standin.wechat.WeChatStandIn;

/**
 * Starts the stand-ins from stubs/ that a run of the app needs: the backend server on loopback,
 * the Baidu face cloud, the Bluetooth label printer (bonded, behind Robolectric's Bluetooth shadows) and the WeChat app
 * (installed with the certificate the WeChat SDK checks, signed in as the user whose code the
 * server's userThirdAccount record keeps).
 */
public final class StandIns {
    public static final String PRINTER_ADDRESS = "DC:0D:30:00:00:01";
    public static final String WECHAT_USER_CODE = "wx-inspector";
    /** The label printer started by start(): the start prints the labels that it receives */
    public static PrinterStandIn printer;

    private StandIns() {
    }

    public static void start() throws Exception {
        StandInServer.start();
        BaiduFaceCloud.install(RuntimeEnvironment.getApplication());
        printer = PrinterLink.attach(PRINTER_ADDRESS, "JC-0100-0001");
        installWeChat();
    }

    /** The app's own Retrofit service of that interface (as its models obtain it). */
    public static <T> T service(Class<T> api) {
        return ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                .repositoryManager().obtainRetrofitService(api);
    }

    /**
     * Signs in to the started server stand-in as the seed inspector through the app's AL_Service and
     * keeps what the sign-in and its data sync keep: the access token, the user and the dictionaries.
     */
    public static void signInAsInspector() {
        Map<String, String> params = new HashMap<>();
        params.put("account", "inspector");
        params.put("password", "Check#2024");
        AL_LoginBean login = service(AL_Service.class).loginByPassWord(BL_NetUtil.mapToFormBody(params)).blockingFirst().getData();
        AL_SpUtil.putString(AL_Configure.AL_SP_ACCESS_TOKEN, login.getAccessToken());
        AL_UserUtil.getInstance().updateUserPojo(new AL_UserPojo().init(login));
        AL_DictDataUtil.getInstance().deleteAll();
        AL_DictDataUtil.getInstance().addDictDataList(service(AL_Service.class).getDictData(new HashMap<>()).blockingFirst().getData());
    }

    static void installWeChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        cert.setAccessible(true);
        PackageInfo wx = new PackageInfo();
        wx.packageName = WeChatStandIn.PACKAGE;
        wx.signatures = new Signature[]{new Signature((String) cert.get(null))};
        shadowOf(app.getPackageManager()).installPackage(wx);
        AppDriver.OTHER_APPS.put(WeChatStandIn.PACKAGE, request -> WeChatStandIn.receive(app, request));
        WeChatStandIn.signIn(WECHAT_USER_CODE);
    }
}
