/*
 * Drives the web screen WebTbsViewActivityComm through an AppDriver against a signed-in session
 * that ScreensStandIn starts before each test and StandInServer.stop ends after it. Each test
 * starts the screen from an Intent carrying the page URL and title extras, then advances time with
 * ScreensStandIn.runFor so the screen can load. It then takes the page's WebView, which is the
 * first child of the bmp_comm_wbv_webview container, and works through its Robolectric shadow. The
 * object registered as the "android" JavaScript interface is cast to WebBaseActivity and called
 * the way a page script would call it. Other tests call the WebViewClient and WebChromeClient the
 * screen installed, acting as a link tap and as a file input.
 */
package com.project.bmp_z_comm.mvp.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.mvp.ui.activity.WebBaseActivity;
import com.project.bmp_z_comm.mvp.ui.activity.WebTbsViewActivityComm;
import com.project.zz_applibrary.common.AL_Configure;
import com.project.zz_applibrary.common.util.AL_SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import standin.server.StandInServer;
import start.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web screen: the page is opened signed in, and through its "android" bridge it asks the app
 * for the phone's position, renames the screen and closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    /**
     * JUnit builds a new test instance for every test method, so each test gets its own driver and
     * no started activity carries over between tests.
     */
    private final AppDriver driver = new AppDriver(null);

    @Before
    public void setUp() {
        // Set before anything is started, so it holds for the whole test.
        driver.print = false;
        // The token checks below compare against the access token that AL_SpUtil returns, so the
        // signed-in state has to exist before any screen starts.
        ScreensStandIn.startSignedIn();
    }

    @After
    public void tearDown() {
        // Runs after every test, including failing ones, so the server started in setUp does not
        // outlive its test.
        StandInServer.stop();
    }

    @Test
    public void pageGetsThePhonesPositionThroughItsBridge() {
        // Set before the screen starts. The later location request answers with these two
        // coordinates, which come back as the first two arguments of receiveLocation.
        ScreensStandIn.placePhoneAt(30.27, 120.15);
        // The {{blade-auth}} placeholder must be replaced by the stored token before loading. For
        // example, "...record?token={{blade-auth}}" is expected to be loaded as "...record?token="
        // followed by the token.
        Intent intent = ScreensStandIn.intent(WebTbsViewActivityComm.class)
                .putExtra("bl_webview_url", "https://app.platform.example/h5/record?token={{blade-auth}}")
                .putExtra("bl_page_title", "检测记录");
        Activity web = driver.start(intent);
        // 500 ms of simulated time lets the screen load the URL and set its title before any views
        // are read.
        ScreensStandIn.runFor(driver, 500);
        TextView title = web.findViewById(R.id.bl_iha_center_title);
        assertEquals("检测记录", title.getText().toString());

        // The container is a ViewGroup that wraps the WebView, hence the cast and getChildAt(0)
        // rather than using the found view directly.
        android.webkit.WebView page = (android.webkit.WebView)
                ((ViewGroup) web.findViewById(R.id.bmp_comm_wbv_webview)).getChildAt(0);
        ShadowWebView shadow = shadowOf(page);
        // Read through the started activity, so the expected URL uses the same stored token the
        // screen put into the page URL.
        String token = AL_SpUtil.getString(web, AL_Configure.AL_SP_ACCESS_TOKEN);
        assertEquals("https://app.platform.example/h5/record?token=" + token, shadow.getLastLoadedUrl());

        // what the page's script calls on window.android
        WebBaseActivity bridge = (WebBaseActivity) shadow.getJavascriptInterface("android");
        // The answer arrives later. After 2000 ms the screen has loaded a javascript: URL calling
        // receiveLocation with latitude and longitude as quoted strings; startsWith leaves any
        // further arguments unchecked.
        bridge.gotoGetLocation();
        ScreensStandIn.runFor(driver, 2000);
        assertTrue(shadow.getLastLoadedUrl().startsWith("javascript:receiveLocation('30.27','120.15'"));

        // A rename from the bridge has to reach the same title TextView that was read when the
        // screen started.
        bridge.changeTitle("整改记录");
        ScreensStandIn.runFor(driver, 200);
        assertEquals("整改记录", title.getText().toString());

        // closeWeb takes effect once the looper runs, so the check comes after runFor and looks at
        // isFinishing rather than at a destroyed state.
        bridge.closeWeb();
        ScreensStandIn.runFor(driver, 200);
        assertTrue(web.isFinishing());
    }

    @Test
    public void aLinkToAnotherSiteGetsNeitherTheTokenNorTheUser() {
        Activity web = driver.start(ScreensStandIn.intent(WebTbsViewActivityComm.class)
                .putExtra("bl_webview_url", "https://app.platform.example/h5/record").putExtra("bl_page_title", "检测记录"));
        ScreensStandIn.runFor(driver, 500);
        android.webkit.WebView page = (android.webkit.WebView)
                ((ViewGroup) web.findViewById(R.id.bmp_comm_wbv_webview)).getChildAt(0);
        ShadowWebView shadow = shadowOf(page);
        WebBaseActivity bridge = (WebBaseActivity) shadow.getJavascriptInterface("android");
        String token = AL_SpUtil.getString(web, AL_Configure.AL_SP_ACCESS_TOKEN);
        // While the app's own page is shown, the bridge hands out the stored token.
        assertEquals(token, bridge.getAccessToken());

        // the page's link to another site is tapped
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(page, new android.webkit.WebResourceRequest() {
            @Override public android.net.Uri getUrl() { return android.net.Uri.parse("https://maps.example.com/route"); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        }));
        ScreensStandIn.runFor(driver, 200);
        // The screen loads the foreign URL itself. String.valueOf turns a null header map into
        // "null", so the token check also holds when no extra headers were sent.
        assertEquals("https://maps.example.com/route", shadow.getLastLoadedUrl());
        assertTrue(!String.valueOf(shadow.getLastAdditionalHttpHeaders()).contains(token));
        // Once the page has left the app's site, both bridge getters answer empty strings, so a
        // script on the other site reads neither the token nor the user.
        assertEquals("", bridge.getAccessToken());
        assertEquals("", bridge.getUserInfo());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(shadows = standin.printer.ShadowJcImageSdkApi.class, instrumentedPackages = "com.jingchen.jcimagesdk")
    public void noticesOfAnUnknownTenantDoNotHoldBackTheNextPrint() throws Exception {
        // Robolectric applies ShadowJcImageSdkApi to the classes of the instrumented package named
        // in Config. NATIVE graphics mode gives real bitmap drawing for the label pages.
        standin.printer.PrinterStandIn printer = standin.printer.PrinterLink.attach("DC:0D:30:00:00:02", "JC-0100-0002");
        com.project.zz_baselibrary.blue.print.BL_JcPrintUtil util = com.project.zz_baselibrary.blue.print.BL_JcPrintUtil.getInstance();
        // A result of 0 is expected from opening the attached printer. It is opened before the
        // screen starts, so both print requests find a connected printer.
        assertEquals(0, util.openPrinterByAddress("DC:0D:30:00:00:02"));
        // The finally block releases the connection even when an assertion fails.
        try {
            Activity web = driver.start(ScreensStandIn.intent(WebTbsViewActivityComm.class)
                    .putExtra("bl_webview_url", "https://app.platform.example/h5/record").putExtra("bl_page_title", "检测记录"));
            ScreensStandIn.runFor(driver, 500);
            android.webkit.WebView page = (android.webkit.WebView)
                    ((ViewGroup) web.findViewById(R.id.bmp_comm_wbv_webview)).getChildAt(0);
            WebBaseActivity bridge = (WebBaseActivity) shadowOf(page).getJavascriptInterface("android");
            // a notice of a tenant that has no label layout is refused, then one of a known tenant is sent
            bridge.gotoPrint("[{\"qrCode\":\"Q-0001\",\"checkDate\":\"2024-05-01\",\"tenantId\":\"000001\"}]");
            // The first, refused notice is given 500 ms to be handled before the second is sent,
            // so the two do not overlap.
            ScreensStandIn.runFor(driver, 500);
            bridge.gotoPrint("[{\"qrCode\":\"Q-0002\",\"checkDate\":\"2024-05-01\",\"tenantId\":\"124684\"}]");
            // Polls in 500 ms steps, at most 60 times (30 s of simulated time), and stops as soon
            // as the printer reports an ended job.
            for (int i = 0; i < 60 && printer.jobsEnded() == 0; i++) {
                ScreensStandIn.runFor(driver, 500);
            }
            // Exactly one page: the refused notice printed nothing, and it did not keep the second
            // notice from printing.
            assertEquals(1, printer.pages().size());
        } finally {
            // ReflectionHelpers reads the private "api" field of the instance from getInstance.
            // Releasing it here keeps the open connection from staying with that instance after
            // the test.
            printer.task.PrinterApiFacade api = org.robolectric.util.ReflectionHelpers.getField(util, "api");
            api.printer.releaseConnection();
        }
    }

    @Test
    public void fileInputForOtherThanImagesIsAnsweredAtOnce() {
        Activity web = driver.start(ScreensStandIn.intent(WebTbsViewActivityComm.class)
                .putExtra("bl_webview_url", "https://app.platform.example/h5/record").putExtra("bl_page_title", "检测记录"));
        ScreensStandIn.runFor(driver, 500);
        android.webkit.WebView page = (android.webkit.WebView)
                ((ViewGroup) web.findViewById(R.id.bmp_comm_wbv_webview)).getChildAt(0);
        // the page's <input type="file" accept="application/pdf"> is tapped
        java.util.List<Object> answers = new java.util.ArrayList<>();
        // The ValueCallback is answers::add, so every value the screen passes back lands in the
        // list. The params ask for a single-file open limited to PDF.
        boolean handled = shadowOf(page).getWebChromeClient().onShowFileChooser(page, answers::add,
                new android.webkit.WebChromeClient.FileChooserParams() {
                    @Override public int getMode() { return MODE_OPEN; }
                    @Override public String[] getAcceptTypes() { return new String[]{"application/pdf"}; }
                    @Override public boolean isCaptureEnabled() { return false; }
                    @Override public CharSequence getTitle() { return null; }
                    @Override public String getFilenameHint() { return null; }
                    @Override public Intent createIntent() { return null; }
                });
        ScreensStandIn.runFor(driver, 200);
        // true tells the WebView the screen owns the callback. The screen must answer it within
        // the 200 ms run, not leave it for a later result.
        assertTrue(handled);
        assertEquals(1, answers.size()); // the page's input is released, not left waiting
    }
}
