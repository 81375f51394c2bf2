/*
 * Tests a label printer's connection, print job and reply parsing under Robolectric. Several tests
 * connect a PrinterApiFacade to a printer attached through PrinterLink, draw a 70×80 page, start
 * an asynchronous job and then idle the main looper until the job callbacks record its end. Others
 * drive ThermalPrintTask, B16PrintTask, D11PrintTask, PrintTaskBase and PrintFrame directly with
 * crafted byte replies. Every callback appends a line to the shared events list, which the
 * assertions read. Static printer flags are restored in finally blocks, and the after-test hook
 * releases the connection.
 */
package printer.task;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import app.printer.comm.PacketBuilder;
import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.printer.PageImageData;
import com.melbebex.www.jcprintersdk.printer.ProtocolPrinterTask;
import printer.listener.PrintJobCallback;
import printer.listener.PrinterStatusListener;
import standin.printer.PrinterLink;
import standin.printer.PrinterStandIn;
import standin.printer.ShadowJcImageSdkApi;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The printer facade as BL_JcPrintUtil drives it, seen from its callbacks: the connection
 * listener hears the connect, and the job callback asks for the page, reports its progress and
 * the end of the job.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class, shadows = ShadowJcImageSdkApi.class, instrumentedPackages = "com.jingchen.jcimagesdk")
public class PrintLabelJobTest {

    /**
     * The address every test attaches its printer under; the facade later reports connecting to it
     * and is queried for its paper.
     */
    private static final String ADDRESS = "DC:0D:30:12:34:56";
    /**
     * Per-page processing info handed to printWithEpcs beside each page; its 70×80 size matches
     * setPageSize, and its printQuantity of 1 is the text the second test replaces to get a page
     * with no copies.
     */
    private static final String INFO = "{\"printerImageProcessingInfo\": {\"orientation\":0, \"margin\": [0,0,0,0],"
            + " \"printQuantity\": 1, \"horizontalOffset\": 0, \"verticalOffset\": 0, \"width\":70.0, \"height\":80.0, \"epc\": \"\"}}";

    /**
     * Synchronized so that callbacks appending from a thread other than the test's do not race
     * with the test's reads and toString calls.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    /**
     * Kept in a field so the after-test hook can reach the connection, and so the anonymous job
     * callbacks can call back into it.
     */
    private PrinterApiFacade api;

    /**
     * The null check covers tests that fail before they build the facade.
     */
    @After
    public void disconnect() {
        // The heartbeat runner is static; it must not outlive this test's link.
        if (api != null) {
            api.printer.releaseConnection();
        }
    }

    @Test
    public void labelReachesPrinterAndJobEnds() throws Exception {
        // The returned printer object later counts the ended jobs and received pages that the
        // assertions check.
        PrinterStandIn printer = PrinterLink.attach(ADDRESS, "JC-0100-1234");
        api = new PrinterApiFacade(new StatusEvents());
        api.initialize((Application) RuntimeEnvironment.getApplication());
        api.connectPrinter("", "");
        // The test expects 0 from the paper query and from getState once connectPrinter returns.
        assertEquals(0, api.queryPaperInfo(ADDRESS));
        assertEquals(0, api.getState());

        api.setPageSize(70, 80, 0, "");
        api.drawText(4, 2, 62, 4.3f, "扫码查看检测情况告知书", "", 3.6f, 0, 1, 1, 2, 0, 1, new boolean[]{true, false, false, false});
        api.drawQrcode(14, 8, 42, 42, "https://example.org/notice/1", 31, 0);
        api.drawLine(2, 52, 66, 0.5f, 0, 1, new float[]{0.75f, 0.75f});
        // The drawn page is taken out once here and reused as a String every time the printer asks
        // for a page.
        byte[] page = api.getPageData();

        boolean[] ended = new boolean[1];
        api.setDensity(1);
        // From here the job runs through callbacks: onBufferFree asks for page 1, which is handed
        // over with its info, then onProgress reports page 1 copy 1, which ends the job.
        api.printLabelAsync(3, 1, 1, new JobEvents() {
            @Override
            public void onBufferFree(int pageIndex, int count) {
                if (pageIndex == 1) {
                    api.printWithEpcs(Collections.singletonList(new String(page)), Collections.singletonList(INFO));
                }
            }

            @Override
            public void onProgress(int pageIndex, int quantity, HashMap<String, Object> info) {
                events.add("progress " + pageIndex + "/" + quantity);
                if (pageIndex == 1 && quantity == 1) {
                    // endJob's result stops the wait loop below; the test also expects an "end
                    // true" event, that is, onCancelJob called with true.
                    ended[0] = api.endJob();
                }
            }
        });
        // Waits at most 600 × 50 ms = 30 s, idling the main looper on each pass so that work
        // posted to it runs.
        for (int i = 0; i < 600 && !ended[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        // Each assertion carries the events list as its message, so a failure shows what the job
        // did report.
        assertTrue(events.toString(), ended[0]);
        assertTrue(events.toString(), events.contains("connected " + ADDRESS));
        assertTrue(events.toString(), events.contains("progress 1/1"));
        assertTrue(events.toString(), events.contains("end true"));
        // Exactly one job ended and one page arrived at the printer.
        assertEquals(1, printer.jobsEnded());
        assertEquals(1, printer.pages().size());
    }

    @Test
    public void pageAfterSkippedEmptyPageAndQuietQueueIsPrinted() throws Exception {
        // Page 1 has no copies, so it is done when the queue takes it; page 2 is committed only
        // when the printer asks for it, after the queue has stayed empty for a while.
        PrinterStandIn printer = PrinterLink.attach(ADDRESS, "JC-0100-1234");
        api = new PrinterApiFacade(new StatusEvents());
        api.initialize((Application) RuntimeEnvironment.getApplication());
        api.connectPrinter("", "");
        assertEquals(0, api.queryPaperInfo(ADDRESS));
        api.setPageSize(70, 80, 0, "");
        api.drawText(4, 2, 62, 4.3f, "扫码查看检测情况告知书", "", 3.6f, 0, 1, 1, 2, 0, 1, new boolean[]{true, false, false, false});
        byte[] page = api.getPageData();

        boolean[] ended = new boolean[1];
        api.setDensity(1);
        api.printLabelAsync(3, 1, 1, new JobEvents() {
            @Override
            public void onBufferFree(int pageIndex, int count) {
                if (pageIndex == 1) {
                    // Page 1 goes out with printQuantity 0, so it has no copies; only page 2, sent
                    // with the unchanged INFO, should reach the printer.
                    api.printWithEpcs(Collections.singletonList(new String(page)), Collections.singletonList(INFO.replace("\"printQuantity\": 1", "\"printQuantity\": 0")));
                } else if (pageIndex == 2) {
                    api.printWithEpcs(Collections.singletonList(new String(page)), Collections.singletonList(INFO));
                }
            }

            @Override
            public void onProgress(int pageIndex, int quantity, HashMap<String, Object> info) {
                events.add("progress " + pageIndex + "/" + quantity);
                // Any progress ends the job, so the assertion below relies on page 2 being the
                // first progress reported.
                ended[0] = api.endJob();
            }
        });
        // Half the first test's budget: at most 300 × 50 ms = 15 s.
        for (int i = 0; i < 300 && !ended[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertTrue(events.toString(), ended[0]);
        // One page only: the zero-copy page 1 must not reach the printer.
        assertEquals(1, printer.pages().size());
    }

    @Test
    public void failedClassicConnectAfterEarlierClassicConnectReportsFailure() throws Exception {
        // An earlier classic connect left the flag set; this classic printer is not reachable.
        PrinterLink.attach(ADDRESS, "B3_1234");
        // The static flag stays set beside an unreachable printer, and the test expects the open
        // to return -1.
        JCPrinter.classicConnected = true;
        api = new PrinterApiFacade(new StatusEvents());
        try {
            assertEquals(-1, api.printer.openPrinterByAddress(ADDRESS));
        } finally {
            // Restored in finally because the flag is static and would otherwise leak into later
            // tests.
            JCPrinter.classicConnected = false;
        }
    }

    @Test
    public void closingConnectionClosesClassicSession() {
        // A classic printer is connected through its session; no generic link exists.
        api = new PrinterApiFacade(new StatusEvents());
        PrinterSession session = new PrinterSession(RuntimeEnvironment.getApplication());
        // Sets the session's private state field to 3 by reflection; with the model and flag
        // below, the facade is expected to report getState 0, as after a real connect.
        ReflectionHelpers.setField(session.getSession(), "state", 3);
        api.printer.printerDriver = session;
        JCPrinter.printerModel = 52993;
        JCPrinter.classicConnected = true;
        try {
            assertEquals(0, api.getState());
            api.printer.closeConnection();
            // Closing must also empty the session's device list and move getState to -1.
            assertEquals(0, session.getDeviceCount());
            assertEquals(-1, api.getState());
        } finally {
            JCPrinter.classicConnected = false;
        }
    }

    @Test
    public void progressHeaderAtEndOfReadWaitsForNextReply() {
        // The first 30-byte read ends with a progress header whose count is cut off; the next read
        // reports an open cover (type 5).
        byte[] replies = new byte[60];
        replies[25] = 0x55;
        replies[26] = 0x55;
        replies[27] = (byte) 0xB3;
        replies[28] = 0x02;
        System.arraycopy(PacketBuilder.buildTypeCommand(5), 0, replies, 30, 8);
        // Both task classes must wait past the cut header and fail on the next reply.
        for (ProtocolPrinterTask task : new ProtocolPrinterTask[]{new ThermalPrintTask(), new B16PrintTask()}) {
            task.inputStream = new ByteArrayInputStream(replies);
            task.outputStream = new ByteArrayOutputStream();
            task.state.set(1);
            try {
                task.waitProgress();
                fail(task.getClass().getSimpleName());
            } catch (JCPrinter.PrinterException e) {
                // The expected error code carries the reply type in its high byte: 5 << 8 = 1280.
                assertEquals(5 << 8, e.errorCode);
            }
        }
        // Clears the static flag so its value does not carry into other tests.
        CommandCodes.errorFlag = false;
    }

    @Test
    public void pageFailingWithoutPrinterCodeEndsTheJobWithAnError() {
        // No link streams are set, so sending the page fails with a plain runtime exception.
        ThermalPrintTask task = new ThermalPrintTask();
        // This callback's onError appends to events, which is where the expected "error 5632"
        // below comes from.
        task.callback = new JobEvents() {
            @Override
            public void onProgress(int pageIndex, int quantity, HashMap<String, Object> info) {
            }

            @Override
            public void onBufferFree(int pageIndex, int count) {
            }
        };
        task.state.set(1);
        task.sendPrintTask(new PageQuantity(1, new PageImageData(), 1), "", "");
        // After the failed send the task is expected to hold state 4 and to have reported one
        // error with no level.
        assertEquals(4, task.state.get());
        assertEquals("[error 5632]", events.toString());
    }

    @Test
    public void pageCountCutAfterHighByteIsNoCount() {
        // The header is followed by only one byte of the count, so both parsers must answer -1.
        byte[] reply = {0x55, 0x55, (byte) 0xE0, 0x02, 0x00};
        assertEquals(-1, new PrintTaskBase().parsePrintQuantity(reply));
        assertEquals(-1, new D11PrintTask().parsePrintQuantity(reply));
    }

    @Test
    public void frameStartCutAtEndOfReplyKeepsEarlierFrames() {
        // A progress frame (payload 00 05), then a frame start whose length runs past the reply.
        byte[] reply = {0x55, 0x55, (byte) 0xE0, 0x02, 0x00, 0x05, (byte) 0xE7, (byte) 0xAA, (byte) 0xAA,
                0x55, 0x55, (byte) 0xE0, 0x20, 0x00, 0x00, 0x00, 0x00};
        // The second frame's length byte, 0x20 (32), asks for more bytes than the four left, so
        // only the first frame with its two payload bytes comes back.
        PrintFrame[] frames = PrintFrame.parseFrames(reply);
        assertEquals(1, frames.length);
        assertArrayEquals(new byte[]{0x00, 0x05}, frames[0].payload);
    }

    /** Records how a print job ends, fails or pauses. */
    private abstract class JobEvents implements PrintJobCallback {
        /**
         * onCancelJob records "end" with its flag, which is the event the first test waits for.
         */
        @Override
        public void onCancelJob(boolean fromUser) {
            events.add("end " + fromUser);
        }

        @Override
        public void onError(int code) {
            events.add("error " + code);
        }

        @Override
        public void onError(int code, int level) {
            events.add("error " + code + "," + level);
        }

        @Override
        public void onPause(boolean fromUser) {
            events.add("pause");
        }
    }

    /**
     * Only connect, disconnect and heartbeat loss are recorded; battery, cover and paper changes
     * are ignored.
     */
    private class StatusEvents implements PrinterStatusListener {
        @Override
        public void onElectricityChange(int electricity) {
        }

        @Override
        public void onCoverStatus(int isOpen) {
        }

        @Override
        public void onPaperStatus(int hasPaper) {
        }

        @Override
        public void onDisConnect() {
            events.add("disconnected");
        }

        @Override
        public void onConnectSuccess(String macAddress) {
            events.add("connected " + macAddress);
        }

        @Override
        public void onHeartDisConnect() {
            events.add("heartbeat lost");
        }
    }
}
