/*
 * Tests AL_AppUtil and the script manager under Robolectric, with AL_Application as the app and
 * native graphics so bitmaps really encode and decode. The two network tests start an HttpServer
 * on the loopback address with a free port and point the app.server.url system property at it.
 * LaConfig.getBaseUrl then yields that server, and each test clears the property and stops the
 * server in finally. The script test stores scripts through AL_LuaUtil before the manager looks
 * them up by the same scene keys, and the navigation test inspects the intent the activity
 * started.
 */
package com.project.zz_applibrary.common.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;

import com.project.zz_applibrary.common.LaConfig;
import com.project.zz_applibrary.common.extend.AL_Application;
import com.project.zz_applibrary.db.entity.AL_LuaPojo;
import com.project.zz_applibrary.db.util.AL_LuaUtil;
import com.project.zz_applibrary.util.AL_LuaScriptManager;
import com.project.zz_applibrary.util.listener.LaLuaScriptCallBack;
import com.sun.net.httpserver.HttpServer;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The QR picture of 我的二维码 is fetched where the server setting (app.server.url) points; the
 * web pages' API calls are answered through it; an address opens the map app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AL_Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AL_AppUtilTest {

    @Test
    public void qrPictureIsFetchedFromTheServerTheSettingNames() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 33 by 33 PNG; reading the width back after decoding shows the served bytes became the
        // drawable.
        Bitmap.createBitmap(33, 33, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        List<String> asked = new ArrayList<>();
        // the server on this machine that the setting names answers the picture
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Records the path and query of each request and answers with the PNG, giving its exact
        // length.
        server.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI().toString());
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        // Port 0 let the system pick a free port, so the URL is built from the port actually
        // bound.
        System.setProperty("app.server.url", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            // blockingFirst waits on the test thread for the first emitted drawable.
            BitmapDrawable picture = (BitmapDrawable) AL_AppUtil.loadImageFromWebOperations(
                    LaConfig.getBaseUrl() + "/api/elev-market/skip-auth/mini/getMyQr?tenantId=100001&code=E1001").blockingFirst();
            assertEquals(33, picture.getBitmap().getWidth());
            // The server received this request, so the setting decided where it went and not a
            // fixed host.
            assertEquals("/api/elev-market/skip-auth/mini/getMyQr?tenantId=100001&code=E1001", asked.get(0));
        } finally {
            // Clearing the property here keeps later tests on the default base URL even if an
            // assertion fails.
            System.clearProperty("app.server.url");
            server.stop(0);
        }
    }

    @Test
    public void anApiAnswerWithoutContentTypeIsHandedToThePage() throws Exception {
        List<String> asked = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI().toString());
            // A length of -1 sends no body, and no Content-Type header is set.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        System.setProperty("app.server.url", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            Uri url = Uri.parse(LaConfig.getBaseUrl() + "/api/elev-check/checkLog/remove?id=7008");
            Map<String, String> headers = new HashMap<>();
            // A minimal GET request with empty headers, not for the main frame.
            WebResourceRequest request = new WebResourceRequest() {
                public Uri getUrl() { return url; }
                public boolean isForMainFrame() { return false; }
                public boolean hasGesture() { return false; }
                public String getMethod() { return "GET"; }
                public Map<String, String> getRequestHeaders() { return headers; }
            };
            // Both the view and the first constructor argument are null; the request alone drives
            // the interception.
            WebResourceResponse answer = new AL_AppUtil.LaWebViewClient(null, new HashMap<>()).shouldInterceptRequest(null, request);
            // an answer for the page, so the page does not send the call a second time
            assertNotNull(answer);
            // Exactly one call reached the server.
            assertEquals(1, asked.size());
        } finally {
            System.clearProperty("app.server.url");
            server.stop(0);
        }
    }

    @Test
    public void scriptsThatAreNotMandatoryLetTheScreenGoOnOnce() {
        List<AL_LuaPojo> scripts = new ArrayList<>();
        for (long id = 1; id <= 2; id++) {
            AL_LuaPojo script = new AL_LuaPojo();
            script.setId(id);
            script.setScene("tent");
            script.setBindScene("100001");
            script.setExecutePoint("13");
            script.setLuaName("check");
            // Script content is stored Base64-encoded with NO_WRAP, so it is a single line with no
            // line breaks.
            script.setLuaContent(Base64.encodeToString("function check() return 'success' end".getBytes(), Base64.NO_WRAP));
            script.setIsMust(0);
            script.setIsAsy(0);
            scripts.add(script);
        }
        // The scene, bind scene and execute point saved here are the three keys that init is given
        // below.
        AL_LuaUtil.getInstance().saveLuaList(scripts);
        List<String> calls = new ArrayList<>();
        AL_LuaScriptManager.getInstance().init("tent", "100001", "13", new HashMap<>(), new ArrayList<>(), new LaLuaScriptCallBack() {
            public void onError() { calls.add("error"); }
            public void onComplete() { calls.add("complete"); }
            public void onNext() { calls.add("next"); }
        }).execute();
        // Runs the callbacks posted to the main looper before the calls are checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Two matching scripts that are not mandatory give a single "next", with no "complete" and
        // no "error".
        assertEquals("[next]", calls.toString());
    }

    @Test
    public void navigationAsksTheMapAppForTheAddress() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        AL_AppUtil.navigation(screen, 18, "杭州市西湖区示范路2号");
        Intent map = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The address goes into q with zoom 18 and placeholder coordinates 0,0.
        assertEquals("geo:0,0?z=18&q=杭州市西湖区示范路2号", map.getData().toString());
    }
}
