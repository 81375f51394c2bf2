/*
 * Connects BL_JcPrintUtil to a printer attached through PrinterLink. It prints a client notice and
 * compares the page the printer received, dot by dot, with the label image LabelImageEngine
 * renders. The print callbacks run on the main looper, so the test drives that looper in a bounded
 * polling loop until a result arrives. The utility is a singleton, so its connection is released
 * after the test through its private api field.
 */
package com.project.zz_baselibrary.blue.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jingchen.jcimagesdk.ImageParam;
import com.project.zz_baselibrary.common.extend.BL_Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import standin.printer.LabelImageEngine;
import standin.printer.PrinterLink;
import standin.printer.PrinterStandIn;
import standin.printer.ShadowJcImageSdkApi;

import printer.task.PrinterApiFacade;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's label print: a client notice printed on the connected printer, with the success
 * callback once the printer reports the page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = BL_Application.class, shadows = ShadowJcImageSdkApi.class, instrumentedPackages = "com.jingchen.jcimagesdk")
public class BL_JcPrintUtilTest {

    private static final String ADDRESS = "DC:0D:30:12:34:57";

    @After
    public void disconnect() {
        // The util is a singleton whose heartbeat runner is static; neither may outlive this
        // test's link.
        PrinterApiFacade api = ReflectionHelpers.getField(BL_JcPrintUtil.getInstance(), "api");
        // api is private to the singleton, so it is reached through ReflectionHelpers.
        api.printer.releaseConnection();
    }

    @Test
    public void clientNoticeIsPrinted() throws Exception {
        PrinterStandIn printer = PrinterLink.attach(ADDRESS, "JC-0100-5678");
        BL_JcPrintUtil util = BL_JcPrintUtil.getInstance();
        // A return of 0 goes with a connected state here.
        assertEquals(0, util.openPrinterByAddress(ADDRESS));
        assertTrue(util.isConnected());

        Map<String, String> notice = new HashMap<>();
        notice.put("qrCode", "https://example.org/notice/2024-0001");
        notice.put("checkDate", "2024-05-01");
        String[] result = new String[1];
        // Success stores its value as text and an error stores its message, so result[0] carries
        // either outcome, and a failing assertion shows the error's text.
        util.printZtClientNotice(Collections.singletonList(notice),
                done -> result[0] = String.valueOf(done), error -> result[0] = error.getMessage());
        // Up to 600 rounds of 50 ms, about 30 seconds: each round runs pending main-looper tasks,
        // then sleeps so background work can advance, and the loop stops once a result arrives.
        for (int i = 0; i < 600 && result[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertEquals("打印成功", result[0]);
        assertEquals(1, printer.jobsEnded());
        assertEquals(1, printer.pages().size());
        PrinterStandIn.Page page = printer.pages().get(0);
        // The page drawn last is the notice; the printer holds its dots at 8 dots per mm (70 × 80 mm).
        ImageParam expected = LabelImageEngine.generatePrintData(new String(LabelImageEngine.generateLabelJson()),
                "{\"printerImageProcessingInfo\":{\"printMultiple\":8}}");
        // 80 mm × 8 dots = 640 rows high, and 70 mm × 8 dots = 560 dots wide.
        assertEquals(640, page.height);
        assertEquals(560, page.width);
        for (int y = 0; y < expected.height; y++) {
            for (int x = 0; x < expected.width; x++) {
                // An expected byte of 0 is a black dot, so page.dots must be true exactly where
                // data, indexed row-major as y*width+x, is 0.
                assertEquals("dot " + x + "," + y, expected.data[y * expected.width + x] == 0, page.dots[y][x]);
            }
        }
        // Guards against two blank images matching: the page must hold more than 1000 black dots.
        assertTrue(page.blackDots() > 1000);
    }
}
