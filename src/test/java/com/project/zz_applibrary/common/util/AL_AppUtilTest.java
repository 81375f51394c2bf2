package com.project.zz_applibrary.common.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.project.zz_applibrary.common.LaConfig;
import com.project.zz_applibrary.common.extend.AL_Application;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The QR picture of 我的二维码 is fetched where the server setting (app.server.url) points. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AL_Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AL_AppUtilTest {

    @Test
    public void qrPictureIsFetchedFromTheServerTheSettingNames() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(33, 33, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        List<String> asked = new ArrayList<>();
        // the server on this machine that the setting names answers the picture
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI().toString());
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        System.setProperty("app.server.url", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            BitmapDrawable picture = (BitmapDrawable) AL_AppUtil.loadImageFromWebOperations(
                    LaConfig.getBaseUrl() + "/api/elev-market/skip-auth/mini/getMyQr?tenantId=100001&code=E1001").blockingFirst();
            assertEquals(33, picture.getBitmap().getWidth());
            assertEquals("/api/elev-market/skip-auth/mini/getMyQr?tenantId=100001&code=E1001", asked.get(0));
        } finally {
            System.clearProperty("app.server.url");
            server.stop(0);
        }
    }
}
