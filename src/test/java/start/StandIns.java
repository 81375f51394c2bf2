package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import standin.face.BaiduFaceCloud;
import standin.printer.PrinterLink;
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

    private StandIns() {
    }

    public static void start() throws Exception {
        StandInServer.start();
        BaiduFaceCloud.install(RuntimeEnvironment.getApplication());
        PrinterLink.attach(PRINTER_ADDRESS, "JC-0100-0001");
        installWeChat();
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
