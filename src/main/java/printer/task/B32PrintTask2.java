/*
 * Drives a label print job page by page over the inherited streams through one shared instance.
 * printPage sends job start (from WAIT only), page start, an optional RFID block, label size,
 * image and page end, then polls progress until the page completes. Progress records that arrive
 * while awaiting page-end, cancel or end-job acknowledgements are handled the same way. A state
 * number, changed under stateLock in most places, links printing to pause (transferImage) and
 * cancel (writeImageCompressed), which stop the printer, send end-job and reset counters.
 * finishedCount and finishedTasks turn the printer's running copy count into per-page progress.
 */
package printer.task;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.printer.JCPrinter.PrinterException;
import com.melbebex.www.jcprintersdk.printer.PageImageData;
import com.melbebex.www.jcprintersdk.util.ByteUtils;
import com.melbebex.www.jcprintersdk.util.LogUtils;
import com.melbebex.www.jcprintersdk.util.PrintImageUtils;

import app.printer.comm.PacketBuilder;
import app.printer.comm.PrinterChannel;
import app.printer.comm.PrinterProtocol;
import app.printer.comm.PrinterResponse;
import app.printer.comm.StatusPacketParser;

import printer.listener.PrintJobCallback;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.LinkedBlockingDeque;

public class B32PrintTask2 extends B21PrintTask3 {
    /**
     * Print states: WAIT before a job, SEND_IMAGE while a page is sent and printed, END once a
     * page completes (the next printPage may continue from it), PAUSE and PAUSE_COMPLETE during a
     * pause, CANCEL during a cancel, and FAILED after an error frame from the printer or a
     * PrinterException in printPage.
     */
    protected static final int PRINT_STATE_SEND_IMAGE = 1;
    protected static final int PRINT_STATE_CANCEL = 3;
    protected static final int PRINT_STATE_END = 5;
    protected static final int PRINT_STATE_FAILED = 4;
    protected static final int PRINT_STATE_PAUSE = 2;
    protected static final int PRINT_STATE_PAUSE_COMPLETE = 6;
    protected static final int PRINT_STATE_WAIT = 0;

    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference before the
     * constructor has finished.
     */
    public static volatile B32PrintTask2 instance;
    /**
     * Pages already added to finishedCount; HashSet.add returns false for a page already present,
     * so a page seen complete by both handleProgress and waitProgressResponse is counted once.
     */
    public final HashSet<PageQuantity> finishedTasks = new HashSet<>();
    /**
     * Copies printed by completed pages of the current job, subtracted from the printer's
     * cumulative progress count; saveFinishedCount can make it negative after a pause.
     */
    public int finishedCount = 0;
    /**
     * Cleared when printPage finds an unexpected state and on every cancel.
     */
    public LinkedBlockingDeque<PrintRunnable> pendingTasks = new LinkedBlockingDeque<>();

    /**
     * The unsynchronized null test avoids locking after the first call, and the second test inside
     * the lock stops two threads that both saw null from each creating an instance.
     */
    public static B32PrintTask2 getInstance() {
        if (instance == null) {
            synchronized (B32PrintTask2.class) {
                if (instance == null) {
                    instance = new B32PrintTask2();
                }
            }
        }
        return instance;
    }

    @Override
    public int getMaxWidth() {
        // Also bounds the centering offset computed in computeCrop.
        return 856;
    }

    @Override
    public float getScale() {
        return 11.81F;
    }

    /**
     * 开始打印
     */
    @Override
    public void printPage() {
        // Runs one page: the job start only when coming from WAIT, then the page commands in a
        // fixed order, then progress polling. On a PrinterException the state becomes FAILED and
        // handleException deals with the error instead of it reaching the caller.
        PrintLog.logDebug(B32PrintTask2.class.getSimpleName(), "printPage", "method begin");
        // PrintState is marked inactive here; writeImageRaw, cancel and pause set it active again.
        StatusPacketParser.setIgnoredBytes(new byte[0]);
        PrintState.getInstance().setActive(false);
        // transferImage called while in WAIT sets PAUSE, so a page started after such an early
        // pause is not sent at all.
        if (this.state.get() == PRINT_STATE_PAUSE) {
            PrintLog.logDebug(B32PrintTask2.class.getSimpleName(), "printPage", "开始任务之前点击了暂停");
            return;
        }
        try {
            synchronized (stateLock) {
                PrintLog.logDebug(B32PrintTask2.class.getSimpleName(), "printPage", "start print begin");
                int state = this.state.get();
                // Only WAIT (new job) and END (previous page done) may start a page; any other
                // state means a page is in flight or the job is paused, cancelled or failed.
                if (state != PRINT_STATE_WAIT && state != PRINT_STATE_END) {
                    PrintLog.logError(B32PrintTask2.class.getSimpleName(), "printPage", "failed to start print cause of wrong state:" + state);
                    return;
                }
                // From END the start-job command was already sent for an earlier page, so only the
                // page-level commands follow.
                if (this.state.get() == PRINT_STATE_WAIT) {
                    sendStartJob();
                }
                this.state.set(PRINT_STATE_SEND_IMAGE);
                PrintLog.logDebug(B32PrintTask2.class.getSimpleName(), "printPage", "send page data begin");
                state = this.state.get();
                if (state == PRINT_STATE_SEND_IMAGE) {
                    sendPageStart();
                    // The RFID block is written only when printerModel is 2050 or 2052 and the
                    // page carries data; parseProgress applies the same test to decide which
                    // progress frames to accept.
                    if (pageTask.data != null && pageTask.data.length > 0 && (JCPrinter.printerModel == 2050
                            || JCPrinter.printerModel == 2052)) {
                        sendWriteRFID(pageTask.data);
                    }
                    // The label size must reach the printer before checkStatus and the image data.
                    sendPrintParams(currentData.width, currentData.height);
                    checkStatus(pageTask.remain);
                    sendPrintData(currentData);
                    sendEndPage();
                    try {
                        // wait releases stateLock for up to 10 ms, letting a pause or cancel
                        // blocked on the lock get in before polling starts; an interrupt only
                        // restores the thread's flag.
                        stateLock.wait(10);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                    PrintLog.logDebug(B32PrintTask2.class.getSimpleName(), "printPage", "send page data end");
                } else {
                    PrintLog.logError(B32PrintTask2.class.getSimpleName(), "printPage", "failed to send page data cause of wrong state:" + state);
                    pendingTasks.clear();
                }
            }
            // Polls only if nothing changed the state meanwhile: progress handled inside
            // sendEndPage may already have set END, and a pause or cancel sets its own state.
            if (this.state.get() == PRINT_STATE_SEND_IMAGE) {
                waitProgressResponse(true);
            }
        } catch (PrinterException e) {
            this.state.set(PRINT_STATE_FAILED);
            handleException(e);
        }
        PrintLog.logDebug(B32PrintTask2.class.getSimpleName(), "printPage", "end");
    }

    /**
     * Height is passed to the channel before width. A result of 0 returns normally, -3 becomes
     * PrinterException 6144 and any other value is thrown as its own code, so a failed size
     * command aborts printPage.
     */
    public final void sendPrintParams(int width, int height) {
        int result;
        result = PrinterChannel.sendLabelParams(height, width, outputStream, inputStream, callback);

        if (result == 0)
            return;

        if (result == -3) {
            throw new PrinterException(6144);
        } else {
            throw new PrinterException(result);
        }
    }

    /**
     * 等待并处理打印进度
     */
    public void waitProgressResponse(boolean sleep) {
        // With sleep true, loops while the state stays SEND_IMAGE, taking at most one progress
        // report per round; with sleep false, as pause and cancel call it, it runs a single round
        // to pick up a last report.
        PrintLog.logDebug(B32PrintTask2.class.getSimpleName(), "waitProgressResponse", "begin isContinue:" + sleep);
        do {
        if (pageTask == null) {
            return;
        }
        // A complete page is counted once into finishedCount and moved to END, which ends the loop
        // and lets the next printPage continue the job.
        if (pageTask.isComplete()) {
            updateFinishedCount();
            synchronized (stateLock) {
                this.state.set(PRINT_STATE_END);
            }
            return;
        }
        int retry = 0;
        // Up to three reads per round; a read that returns null (no data or no progress frame)
        // counts as a retry, and a cancel or failure stops the round at once. A timeout while
        // still SEND_IMAGE is thrown by waitPrintQuantityResponse rather than counted here.
        while (retry < 3) {
            if (this.state.get() == PRINT_STATE_CANCEL || this.state.get() == PRINT_STATE_FAILED) {
                break;
            }
            ProgressInfo item = readProgress(sleep);
            if (item == null) {
                retry++;
                continue;

            }
            PrintLog.logDebug(B32PrintTask2.class.getSimpleName(), "waitProgressResponse", "progress:" + item.toString());
            // The printer reports copies printed across the job, so earlier pages are subtracted:
            // a report of 5 after a finished page of 3 copies gives this page 2.
            pageTask.setProgress(item.progress - finishedCount);
            PrintLog.logDebug(B32PrintTask2.class.getSimpleName(), "waitProgressResponse", "progress response:" + item.progress
                    + ", task remain quantity:" + pageTask.remain);
            double carbonUsed;
            // Label length along the feed direction: mmWidth for pages rotated 90 or 270 degrees,
            // mmHeight otherwise; it goes to updateProgress and is reported as carbonUsed.
            if (currentData.orientation == 90 || currentData.orientation == 270) {
                carbonUsed = currentData.mmWidth;
            } else {
                carbonUsed = currentData.mmHeight;
            }
            updateProgress(carbonUsed);
            HashMap<String, Object> customInfo = new HashMap<>(1);
            // The rfid entry is added only when the report carried a non-empty tag.
            if (!TextUtils.isEmpty(item.rfidTag)) {
                customInfo.put("rfid", item.rfidTag);
            }
            customInfo.put("carbonUsed", carbonUsed);

            reportProgressWithExtra(pageTask.getPageIndex(), pageTask.getPrinted(), customInfo);
            break;
        }
        // While sending continues, each round handles one report and then loops again. The page
        // ends when the next round finds it complete and sets END.
        } while (sleep && this.state.get() == PRINT_STATE_SEND_IMAGE);
    }

    /**
     * 取消打印
     *
     * @return 是否正常取消
     */
    public boolean sendCancelAndWait() {
        // Each round reads device records for CANCEL_PRINT: -37 records are checked for errors
        // (which may throw), -32 records (0xE0 as a signed byte, the progress type) are reported
        // as progress, and a -48 record with status 1 acknowledges the cancel. Returns true on
        // acknowledgement and false after 10 rounds without it; no records or an IOException throw
        // PrinterException 5632.
        PrintLog.logInfo(B32PrintTask2.class.getSimpleName(), "cancelPrint", "call method");
        int i = 0;
        while (i < 10) {
            try {
                PrinterResponse[] data = PrinterChannel.readDeviceRecords(10, outputStream,
                        inputStream, CommandCodes.CANCEL_PRINT);
                if (data.length == 0)
                    throw new PrinterException(5632);
                boolean complete = false;
                for (PrinterResponse datum : data) {
                    if (datum.getCommand() == -37) {
                        checkErrors(datum.toBytes());
                    }
                    if (-32 == datum.getCommand()) {
                        handleProgress(datum);
                    }

                    if (-48 == datum.getCommand()) {
                        byte[] payload = datum.getPayload();
                        if (payload != null) {
                            int status = payload[0];
                            if (status == 0x00){
                                // 等待500ms
                                SystemClock.sleep(500);
                                break;
                            }else if (status == 0x01){
                                complete = true;
                            }
                        }
                    }
                }
                if (complete) {
                    return true;
                } else {
                    i++;
                }
            } catch (IOException e) {
                throw new PrinterException(5632);
            }
        }
        return false;
    }

    /**
     * Writes the page's RFID data block. -3 throws PrinterException 5120; any other non-zero
     * result or an IOException is only logged, so printing continues without the tag.
     */
    public final void sendWriteRFID(byte[] data) {
        PrintLog.logDebug(B32PrintTask2.class.getSimpleName(), "sendWriteRFID", ByteUtils.bytesToHexLiteral(data));
        try {
            int result = PrinterChannel.sendDataBlock(data, outputStream, inputStream, callback);
            if (result == -3) {
                throw new PrinterException(5120);
            } else if (result == 0) {
                PrintLog.logDebug(B32PrintTask2.class.getSimpleName(), "sendWriteRFID", "success");
                return;
            }
        } catch (IOException ignored) {

        }
        PrintLog.logDebug(B32PrintTask2.class.getSimpleName(), "sendWriteRFID", "fail");
        LogUtils.logDebug("B32PrintTask", "write RFID fail");
    }

    /**
     * 发送PAGE_END并读取打印进度
     */
    @Override
    public void sendEndPage() {
        // Same record handling as sendCancelAndWait, with PAGE_END and acknowledgement -28. After
        // 10 rounds without it the method returns without an exception, and printPage carries on
        // to progress polling.
        int i = 0;
        while (i < 10) {
            try {
                PrinterResponse[] data = PrinterChannel.readDeviceRecords(10, outputStream, inputStream, CommandCodes.PAGE_END);
                if (data.length == 0)
                    throw new PrinterException(5632);
                boolean complete = false;
                for (PrinterResponse datum : data) {
                    if (datum.getCommand() == -37) {
                        checkErrors(datum.toBytes());
                    }
                    if (-32 == datum.getCommand()) {
                        handleProgress(datum);
                    }
                    if (-28 == datum.getCommand()) {
                        byte[] payload = datum.getPayload();
                        if (payload != null) {
                            int status = payload[0];
                            if (status == 0x00){
                                // 等待500ms
                                SystemClock.sleep(500);
                                break;
                            }else if (status == 0x01){
                                complete = true;
                            }
                        }
                    }
                }
                if (complete) {
                    break;
                } else {
                    i++;
                }
            } catch (IOException e) {
                throw new PrinterException(5632);
            }
        }
    }

    @Override
    public HashSet<Integer> ignoredErrors() {
        return new HashSet<>();
    }

    /**
     * 发送结束打印命令并读取进度
     *
     * @return 结束打印命令是否发送成功
     */
    @Override
    public boolean sendEndJob() {
        // As sendEndPage but with PRINT_END, acknowledgement -12 and up to 20 rounds; returns
        // whether the acknowledgement arrived.
        int i = 0;
        while (i < 20) {
            try {
                PrinterResponse[] data = PrinterChannel.readDeviceRecords(10, outputStream, inputStream, CommandCodes.PRINT_END);
                if (data.length == 0)
                    throw new PrinterException(5632);
                boolean complete = false;
                for (PrinterResponse datum : data) {
                    if (datum.getCommand() == -37) {
                        checkErrors(datum.toBytes());
                    }
                    if (-32 == datum.getCommand()) {
                        handleProgress(datum);
                    }
                    if (-12 == datum.getCommand()) {
                        byte[] payload = datum.getPayload();
                        if (payload != null) {
                            int status = payload[0];
                            if (status == 0x00){
                                // 等待500ms
                                SystemClock.sleep(500);
                                break;
                            }else if (status == 0x01){
                                complete = true;
                            }
                        }
                    }
                }
                if (complete) {
                    return true;
                } else {
                    i++;
                }
            } catch (IOException e) {
                throw new PrinterException(5632);
            }
        }
        return false;
    }

    /**
     * Reports progress carried by a record read while awaiting an acknowledgement, in the same way
     * as waitProgressResponse. Here a complete page moves to END without taking stateLock, which
     * printPage detects by checking the state again before polling.
     */
    public final void handleProgress(PrinterResponse data) {
        ProgressInfo item = parseProgress(data.toBytes());
        // Records with no progress frame, or with a 2-byte one skipped for an RFID page, yield
        // null and are ignored.
        if (item == null) {
            return;
        }
        pageTask.setProgress(item.progress - finishedCount);
        double carbonUsed;
        if (currentData.orientation == 90 || currentData.orientation == 270) {
            carbonUsed = currentData.mmWidth;
        } else {
            carbonUsed = currentData.mmHeight;
        }
        updateProgress(carbonUsed);
        HashMap<String, Object> customInfo = new HashMap<>(1);
        if (!TextUtils.isEmpty(item.rfidTag)) {
            customInfo.put("rfid", item.rfidTag);
        }
        customInfo.put("carbonUsed", carbonUsed);
        reportProgressWithExtra(pageTask.getPageIndex(), pageTask.getPrinted(), customInfo);
        if (pageTask.isComplete()) {
            updateFinishedCount();
            this.state.set(PRINT_STATE_END);
        }
    }

    /**
     * 读取打印进度
     *
     * @param sleep 为 true 时，在取消、暂停或失败状态下等待一段时间后不再等待数据
     * @return 打印进度
     */
    public ProgressInfo readProgress(boolean sleep) {
        // Blocks in waitPrintQuantityResponse until bytes arrive or it gives up, then reads
        // everything available. Error frames throw through checkErrors before parsing; null means
        // nothing arrived or no progress frame was found, and an IOException becomes
        // PrinterException 5632.
        try {
            waitPrintQuantityResponse(0, 0, sleep);

            //can read date
            if (inputStream.available() > 0) {
                byte[] data = new byte[inputStream.available()];
                PrinterChannel.readAvailableData(inputStream, data);
                checkErrors(data);
                return parseProgress(data);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new PrinterException(5632);
        }
        return null;
    }

    /**
     * Polls inputStream.available() every 50 ms, releasing stateLock during each wait so pause and
     * cancel can proceed; retry and available are starting counters, and the only caller here
     * passes 0 for both.
     */
    public void waitPrintQuantityResponse(int retry, int available, boolean isContinue) throws IOException {
        PrintLog.logDebug(B32PrintTask2.class.getSimpleName(), "waitPrintQuantityResponse", "wait begin, state: " + state);
        while (available == 0) {
            int state = this.state.get();
            if (state == PRINT_STATE_CANCEL || state == PRINT_STATE_PAUSE || state == PRINT_STATE_FAILED) {
                // In CANCEL, PAUSE or FAILED with isContinue true, gives up after 50 polls, about
                // 2.5 s; with isContinue false it keeps waiting up to the full limit.
                if (isContinue && retry >= 50) {
                    PrintLog.logDebug(B32PrintTask2.class.getSimpleName(), "waitPrintQuantityResponse", "wait interrupt, state: " + state);
                    break;
                }
            }
            available = inputStream.available();
            // After 150 polls, about 7.5 s, a page still in SEND_IMAGE fails with PrinterException
            // 5644; in any other state the wait just ends and the caller finds no data.
            if (++retry <= 150) {
                synchronized (stateLock) {
                    try {
                        stateLock.wait(50L);
                    } catch (InterruptedException e) {
                        // 恢复中断状态
                        Thread.currentThread().interrupt();
                    }
                }
            } else {
                if (this.state.get() == PRINT_STATE_SEND_IMAGE) {
                    PrintLog.logDebug(B32PrintTask2.class.getSimpleName(), "waitPrintQuantityResponse", "wait timeout");
                    throw new PrinterException(5644);
                }
                break;
            }
        }
        PrintLog.logDebug(B32PrintTask2.class.getSimpleName(), "waitPrintQuantityResponse", "wait end, state: " + state);
    }

    /**
     * Scans raw response bytes for the packets PacketBuilder.buildTypeCommand builds for types 1
     * to 8, 10, 14 and 15, in that order; the first one found sets FAILED and throws.
     */
    public final void checkErrors(byte[] progress) {
        for (int i = 1; i <= 8; i++) {
            if (PrinterProtocol.containsSequence(progress, PacketBuilder.buildTypeCommand(i))) {
                this.state.set(PRINT_STATE_FAILED);
                CommandCodes.errorFlag = true;
                // Types 1 to 8 throw the type shifted left by 8, so type 3 throws 768, and also
                // raise CommandCodes.errorFlag; types 10, 14 and 15 leave that flag alone.
                throw new PrinterException(i << 8);
            }
        }
        if (PrinterProtocol.containsSequence(progress, PacketBuilder.buildTypeCommand(10))) {
            this.state.set(PRINT_STATE_FAILED);
            throw new PrinterException(5120);
        }
        if (PrinterProtocol.containsSequence(progress, PacketBuilder.buildTypeCommand(14))) {
            this.state.set(PRINT_STATE_FAILED);
            throw new PrinterException(3328);
        }
        if (PrinterProtocol.containsSequence(progress, PacketBuilder.buildTypeCommand(15))) {
            this.state.set(PRINT_STATE_FAILED);
            throw new PrinterException(3072);
        }
    }

    /**
     * One progress report: the printer's cumulative copy count and, for 14-byte frames, the hex
     * text of the RFID tag.
     */
    public static class ProgressInfo {

        public int progress;
        public int remain = 0;
        public String rfidTag;

        public ProgressInfo(int progress, byte[] rfid) {
            this.progress = progress;
            this.rfidTag = ByteUtils.bytesToHex(rfid);
        }

        @NonNull
        @Override
        public String toString() {
            return "index:" + progress + "rfid:" + rfidTag;
        }
    }

    /**
     * Returns the first progress frame (type 0xE0) found among the frames parsed from data.
     * Payload bytes 0 and 1 form a big-endian count, so {0x01, 0x02} gives 258; a 14-byte payload
     * also carries a 12-byte RFID tag in bytes 2 to 13. Type 0xC6 frames are only logged; null
     * means no progress frame was used.
     */
    public final ProgressInfo parseProgress(byte[] data) {
        PrintFrame[] frames = PrintFrame.parseFrames(data);
        for (PrintFrame frame : frames) {
            if (frame.type == (byte) 0xE0 && frame.payload.length == 2) {
                // For an RFID page on models 2050 and 2052, a 2-byte report ends the scan and
                // yields null, so only reports carrying the tag count for those pages.
                if (pageTask.data != null && pageTask.data.length > 0 && (JCPrinter.printerModel == 2050 || JCPrinter.printerModel == 2052)) {
                    break;
                }
                byte progressHigh = frame.payload[0];
                byte progressLow = frame.payload[1];
                return new ProgressInfo((ByteUtils.toUnsigned(progressHigh) << 8) + ByteUtils.toUnsigned(progressLow), new byte[0]);
            } else if (frame.type == (byte) 0xE0 && frame.payload.length == 14) {
                byte progressHigh = frame.payload[0];
                byte progressLow = frame.payload[1];
                return new ProgressInfo((ByteUtils.toUnsigned(progressHigh) << 8) + ByteUtils.toUnsigned(progressLow), Arrays.copyOfRange(frame.payload, 2, 14));
            } else if (frame.type == (byte) 0xC6) {
                PrintLog.logDebug(B32PrintTask2.class.getSimpleName(), "byteToProgress", "reset timeout");
            }
        }
        return null;
    }

    /**
     * Drops the page and all finished counts; a cancel calls it once the job is closed.
     */
    public void resetState() {
        finishedTasks.clear();
        finishedCount = 0;
        pageTask = null;
    }

    /**
     * Runs on pause after the end-job command. A page left incomplete makes finishedCount minus
     * its printed copies, so later reports add to them: with 2 copies printed, finishedCount is -2
     * and a report of 1 gives progress 1 - (-2) = 3.
     */
    public void saveFinishedCount() {
        PrintLog.logDebug(B32PrintTask2.class.getSimpleName(), "saveFinishedCount", "begin");
        finishedTasks.clear();
        finishedCount = 0;
        if (pageTask != null && !pageTask.isComplete()) {
            finishedCount = -pageTask.getPrinted();
        }
        PrintLog.logDebug(B32PrintTask2.class.getSimpleName(), "saveFinishedCount", "finishedPrintCount is" + finishedCount);
        PrintLog.logDebug(B32PrintTask2.class.getSimpleName(), "saveFinishedCount", "end");
    }

    public void updateFinishedCount() {
        // Adds the page's printed copies only the first time the page is seen complete.
        if (pageTask != null && finishedTasks.add(pageTask)) {
            finishedCount += this.pageTask.getPrinted();
        }
        PrintLog.logDebug(B32PrintTask2.class.getSimpleName(), "updateFinishedCount", "finishedPrintCount: " + finishedCount);
    }

    /**
     * Element type of pendingTasks; the name argument is not kept.
     */
    public abstract static class PrintRunnable implements Runnable {
        public PrintRunnable(String name) {

        }
    }

    /**
     * Cancels the job: under stateLock, a page in SEND_IMAGE is stopped with sendCancelAndWait,
     * its exceptions ignored, and moved to CANCEL. Afterwards end-job is sent where needed, the
     * state returns to WAIT, and counters and the pending queue are cleared. Always returns true.
     */
    @Override
    public boolean writeImageCompressed(OutputStream os, InputStream is, PrintJobCallback callback) {
        PrintLog.logDebug(B32PrintTask2.class.getSimpleName(), "cancelJob", "begin");
        int state;
        synchronized (stateLock) {
            PrintLog.logDebug(B32PrintTask2.class.getSimpleName(), "cancelJob", "synchronized begin");
            state = this.state.get();
            if (state == PRINT_STATE_SEND_IMAGE) {
                try {
                    sendCancelAndWait();
                } catch (PrinterException ignored) {
                }
                this.state.set(PRINT_STATE_CANCEL);
                PrintLog.logDebug(B32PrintTask2.class.getSimpleName(), "cancelJob", "set state:PRINT_STATE_CANCEL");
            }
            PrintLog.logDebug(B32PrintTask2.class.getSimpleName(), "cancelJob", "synchronized end");
        }
        // PAUSE_COMPLETE already sent end-job during the pause, so only the state is reset; WAIT
        // and PAUSE match no branch and only get the reset below.
        if (state == PRINT_STATE_PAUSE_COMPLETE) {
            this.state.set(PRINT_STATE_WAIT);
        } else if (this.state.get() == PRINT_STATE_FAILED || this.state.get() == PRINT_STATE_END) {
            writeImageRaw(os, is, callback);
            this.state.set(PRINT_STATE_WAIT);
        } else if (this.state.get() == PRINT_STATE_CANCEL) {
            // One last progress round with sleep false counts copies printed before the cancel
            // took effect; its failures are ignored so end-job still goes out.
            if (pageTask != null && !pageTask.isComplete()) {
                try {
                    waitProgressResponse(false);
                } catch (PrinterException ignored) {
                }
            }
            writeImageRaw(os, is, callback);
            this.state.set(PRINT_STATE_WAIT);
        }
        resetState();
        PrintState.getInstance().setActive(true);
        pendingTasks.clear();
        PrintLog.logDebug(B32PrintTask2.class.getSimpleName(), "cancelJob", "end");
        return true;
    }

    /**
     * 任务暂停
     *
     * @param is 输入流
     * @param os 输出流
     */
    @Override
    public void transferImage(InputStream is, OutputStream os) {
        // Pauses the job: a page in SEND_IMAGE is stopped with sendCancelAndWait and moved to
        // PAUSE; unlike cancel, exceptions from it reach the caller.
        synchronized (stateLock) {
            if (this.state.get() == PRINT_STATE_SEND_IMAGE) {
                sendCancelAndWait();
                this.state.set(PRINT_STATE_PAUSE);
            }
        }
        int state = this.state.get();
        if (state == PRINT_STATE_PAUSE_COMPLETE
                || state == PRINT_STATE_CANCEL || state == PRINT_STATE_WAIT) {
            // From WAIT no page has started, so the pause only sets PAUSE, which printPage checks
            // before sending; PAUSE_COMPLETE and CANCEL report a failed pause.
            if (state == PRINT_STATE_WAIT) {
                callback.onPause(true);
                this.state.set(PRINT_STATE_PAUSE);
                return;
            }
            if (callback != null) {
                callback.onPause(false);
            }
            PrintLog.logError(B32PrintTask2.class.getSimpleName(), "pause", "fail to pause cause of wrong state: state" + state);
            return;
        }
        // A paused page gets one more progress round so copies printed before the stop are
        // counted; its errors are ignored.
        if (state == PRINT_STATE_PAUSE) {
            if (pageTask != null && !pageTask.isComplete()) {
                try {
                    waitProgressResponse(false);
                } catch (PrinterException ignored) {
                }
            }
        }
        PrintLog.logDebug(B32PrintTask2.class.getSimpleName(), "pause", "send endJob state: state " + state);
        // The remaining states close the job with end-job, record printed copies and end in
        // PAUSE_COMPLETE, which printPage does not accept.
        synchronized (stateLock) {
            if (state == PRINT_STATE_SEND_IMAGE) {
                waitProgressResponse(false);
            }
            writeImageRaw(os, is, callback);
            PrintState.getInstance().setActive(true);
            // Runs after writeImageRaw because progress handled during sendEndJob updates the
            // page's printed count first.
            saveFinishedCount();
            // Overwrites the WAIT that writeImageRaw set.
            this.state.set(PRINT_STATE_PAUSE_COMPLETE);
            if (callback != null) {
                callback.onPause(true);
            }
            PrintLog.logDebug(B32PrintTask2.class.getSimpleName(), "pause", "end");
        }
    }

    @Override
    public void processImageResponse(@NonNull PrintJobCallback callback, InputStream inputStream, OutputStream outputStream) {
        // After the inherited handling, finished counts start again from zero for the new job.
        super.processImageResponse(callback, inputStream, outputStream);
        finishedTasks.clear();
        finishedCount = 0;
    }

    /**
     * 发送结束打印命令。用于取消/暂停打印时
     *
     * @param os        输出流
     * @param is        输入流
     * @param callback  回调
     */
    @Override
    public boolean writeImageRaw(OutputStream os, InputStream is, PrintJobCallback callback) {
        // Skips end-job in WAIT, where no job has been started. The state becomes WAIT whenever
        // sendEndJob returns, whether it reported true or false; a PrinterException goes to
        // handleException and gives false. PrintState is marked active in every path past the WAIT
        // check.
        synchronized (stateLock) {
            if (this.state.get() == PRINT_STATE_WAIT) {
                return true;
            }
        }
        try {
            sendEndJob();
            this.state.set(PRINT_STATE_WAIT);
        } catch (PrinterException e) {
            handleException(e);
            return false;
        } finally {
            PrintState.getInstance().setActive(true);
        }
        return true;
    }

    @Override
    public int[] computeCrop(int index, int orientation, double width, double height) {
        int blankDots = PrintImageUtils.computeCropOffset(orientation, (int) width, (int) height, PrintImageUtils.ALIGN_CENTER, getMaxWidth());
        if (blankDots > 0) {
            return new int[]{0, blankDots, toDots(getScaleFactor(index)), blankDots};
        } else {
            return new int[]{0, 0, toDots(getScaleFactor(index)), 0};
        }
    }

    /**
     * Always passes rotate and center as false, ignoring the caller's values.
     */
    @Override
    public PageImageData toPrintData(byte[] data, int length, int height, boolean rotate, boolean center) {
        return super.toPrintData(data, length, height, false, false);
    }
}
