/*
 * Drives one label printer over a paired input and output stream. printPage checks and rasterizes
 * the current page, opens the job when the shared state is IDLE, then sends page size, label
 * length, density, image bands and end-of-page. It then blocks in waitProgressResponse, which
 * polls status packets and reports each newly printed page until the page task completes. Cancel
 * (writeImageCompressed) and pause (transferImage) take the same stateLock, so while printPage
 * holds it they only get in during its 10 ms waits. The state, pageSent and cancelRequested fields
 * carry the hand-off between these paths.
 */
package printer.task;

import androidx.annotation.NonNull;

import com.melbebex.www.jcprintersdk.printer.BasePrintTask;
import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.printer.PacketFactory;
import com.melbebex.www.jcprintersdk.printer.PageImageData;
import com.melbebex.www.jcprintersdk.printer.ProtocolPrinterTask;
import com.melbebex.www.jcprintersdk.util.ByteUtils;
import com.melbebex.www.jcprintersdk.util.LogUtils;
import com.melbebex.www.jcprintersdk.util.PrintImageUtils;

import app.printer.comm.PrinterChannel;
import app.printer.comm.PrinterProtocol;
import app.printer.comm.StatusPacketParser;

import printer.listener.PrintJobCallback;

import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class P1PrintTask extends ProtocolPrinterTask {
    /**
     * Lazily created singleton; volatile plus the second null check inside the lock keeps two
     * threads from both constructing it.
     */
    public static volatile P1PrintTask instance;

    /**
     * Running count of pages the printer has reported; reset to 0 in processImageResponse and
     * passed to sendPageStart as the starting page when a job opens.
     */
    public int pagesPrinted = 0;
    public int headerSize;
    public int footerSize;
    /**
     * Printable rows of the current page (height minus header and footer rows); sent as the label
     * length, used to pace band waits and converted into carbonUsed.
     */
    public int pageLength;
    /**
     * Set only through setPrintDensity; printPage rejects values of zero or less with 24737.
     */
    public int copies;
    /**
     * True from the moment a page's data is fully sent until the page task completes or an error
     * reply arrives; pause and cancel use it to decide whether the printer is mid-page.
     */
    public boolean pageSent;
    /**
     * Set by pause and cancel so waitProgressResponse drops the exceptions those interruptions
     * cause instead of rethrowing them; cleared at the start of each page.
     */
    public boolean cancelRequested = false;

    public static P1PrintTask getInstance() {
        if (instance == null) {
            synchronized (P1PrintTask.class) {
                if (instance == null) {
                    instance = new P1PrintTask();
                }
            }
        }
        return instance;
    }

    @Override
    public void printPage() {
        cancelRequested = false;
        pageSent = false;

        StatusPacketParser.setIgnoredBytes(new byte[]{});
        PrintState.getInstance().setActive(false);

        // Header and footer are measured on the raw image before rasterizing; e.g. height 200 with
        // header 10 and footer 20 leaves pageLength 170.
        headerSize = PacketFactory.computeHeaderSize(currentData.imageData, currentData.width );
        footerSize = PacketFactory.computeFooterSize(currentData.imageData, currentData.width);
        pageLength = currentData.height - headerSize - footerSize;

        PageImageData imgData;
        // When the footer spans the whole image there is no content, so one blank band of 60 rows
        // is built and the header forced to 30, which also keeps pageLength positive for the check
        // below.
        if (currentData.height == footerSize) { // 没有数据
            List<List<List<Byte>>> vBandList = new ArrayList<>();
            pageLength = 60;
            List<List<Byte>> lines = new ArrayList<>();
            List<Byte> lineData = PacketFactory.createLineBytes(pageLength, (byte) 0, (byte) 0);
            lines.add(lineData);
            vBandList.add(lines);
            imgData = PacketFactory.buildPageImage(vBandList);
            imgData.height = 60;
            imgData.width = 30;
            headerSize = 30;
        } else {
            imgData = this.toPrintData(currentData.imageData, currentData.width, currentData.height, true, true);
        }
        // 参数异常
        if (headerSize > currentData.height || footerSize > currentData.height || pageLength <= 0) {
            // Reached when header or footer alone is taller than the image or no printable rows
            // remain.
            throw new JCPrinter.PrinterException(6145);
        }

        if (copies <= 0) {
            throw new JCPrinter.PrinterException(24737);
        }

        try {
            // Everything from opening the job to waiting for progress runs while holding
            // stateLock, so pause and cancel only get the lock during the 10 ms waits here and in
            // waitProgress.
            synchronized (stateLock) {
                PrintLog.logDebug(P1PrintTask.class.getSimpleName(), "printPage", "sendPageStart Queue :" + state);
                // The first page of a job opens it: sendStartJob, then the page-start call, which
                // moves the state from IDLE to START so the block below runs in the same pass.
                if (state.get() == PRINT_STATE_IDLE) {
                    sendStartJob();
                    sendPageStart(pagesPrinted, copies);
                }
                // Each send throws on a non-zero reply, skipping the rest of the sequence and
                // landing in the catch below.
                if (state.get() == PRINT_STATE_START) {
                    sendPageStart();
                    sendPageSize(headerSize);
                    sendPageHeight(imgData);
                    sendDensity(pageTask.remain);
                    sendPrintData(imgData);
                    sendEndPage();

                    try {
                        // Marked before the wait so a pause or cancel that takes the lock during
                        // these 10 ms knows the page is already with the printer.
                        pageSent = true;
                        stateLock.wait(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    this.waitProgressResponse();
                } else {
                    PrintLog.logError(B32PrintTask.class.getSimpleName(), "printPage", "failed to send page data cause of wrong state:" + state.get());
                }
            }
        } catch (JCPrinter.PrinterException e) {
            // Any protocol failure ends in ERROR, which makes a later transferImage take its error
            // branch.
            state.set(PRINT_STATE_ERROR);
            this.handleException(e);
        }
    }

    @Override
    public void sendEndPage() {
        // Sends command 20 and requires a zero reply; the state is not changed here, printPage's
        // catch sets ERROR.
        int endPageBack = PrinterProtocol.sendCommandAndReadAlt(20, outputStream, inputStream, callback);
        PrintLog.logInfo(BasePrintTask.class.getCanonicalName(), "sendEndPage", "receive response");
        if (endPageBack != 0) {
            throw new JCPrinter.PrinterException(5638);
        }
    }

    /**
     * 总开始
     */
    @Override
    public void sendStartJob() {
        // Skipped once the job is already started, so later pages do not reopen it.
        if (state.get() != PRINT_STATE_START) {
            int startJobResult = PrinterChannel.queryPrintResult(outputStream, inputStream);
            if (startJobResult != 0) {
                throw new JCPrinter.PrinterException(2306);
            }
            LogUtils.logDebug("PrintCache", "总开始成功");
        }
    }

    @Override
    public int toDots(double value) {
        // Scales by 11.81, the value getScale returns, and rounds up unless the fraction is below
        // 1e-10; 1.5 gives 17.715 and so 18, while a whole product stays as is.
        value = value * 11.81;
        return (value - Math.floor(value) >= 1e-10) ? (int) value + 1 : (int) value;
    }

    @Override
    public boolean waitProgress() {
        // Up to 300 polls with a 100 ms sleep between them, so roughly 30 seconds plus I/O time
        // before giving up with 5644.
        int tryCount = 0;
        while (tryCount < 300) {
            // A null read means no reply at all and fails at once with 5644.
            byte[] statusBytes = PrinterChannel.waitForPrintPageCount(outputStream, inputStream);
            if (statusBytes == null) {
                state.set(PRINT_STATE_ERROR);
                throw new JCPrinter.PrinterException(5644);
            }
            // Pause or cancel ends the wait with false; waitProgressResponse then stops because
            // the state is no longer START.
            if (state.get() == PRINT_STATE_PAUSE || state.get() == PRINT_STATE_CANCEL) {
                return false;
            }

            int signalCode;
            // The buffer is searched for an error reply first; the page-count reply is only looked
            // at when no error reply is present.
            if ((signalCode = indexOfBytes(statusBytes, CommandCodes.ERROR_REPLY)) == -1) {
                if ((signalCode = indexOfBytes(statusBytes, CommandCodes.WAIT_PAGE_NUMBER_REPLY)) != -1) {
                    if (statusBytes[signalCode] == 85
                            && statusBytes[signalCode + 1] == 85
                            && statusBytes[signalCode + 2] == -77) {
                        if (statusBytes.length >= signalCode + 6) {
                            // Page count is the two bytes at offsets 4 and 5 from the marker, high
                            // byte first; bytes 1 and 2 give 258. Only the low byte is made
                            // unsigned.
                            int progressValue = (statusBytes[signalCode + 4] << 8) + ByteUtils.toUnsigned(statusBytes[signalCode + 5]);
                            // An unchanged count is ignored and the loop keeps polling.
                            if (progressValue != lastReportedPage) {
                                PrintLog.logInfo("P1NewPrintTask", "waitProgress", "page:" + progressValue + "   lastPage:" + lastReportedPage);
                                // If the counter goes backwards, the difference is negative and no
                                // pages are counted, but lastReportedPage still takes the new value.
                                int remaining = progressValue - lastReportedPage;
                                lastReportedPage = progressValue;
                                // One progress report per newly printed page: a count going from 2
                                // to 5 fires three reports, each consuming one task page and
                                // carrying pageLength passed through convertCarbon.
                                for (int i = 0; i < remaining; i++) {
                                    pagesPrinted++;
                                    pageTask.consume();
                                    HashMap<String, Object> map = new HashMap<>(1);
                                    map.put("carbonUsed", convertCarbon(pageLength));
                                    reportProgressWithExtra(pageTask.getPageIndex(), pageTask.getPrinted(), map);
                                    updateProgress(convertCarbon(pageLength));
                                }
                                // Once the task is complete no page is in flight, which tells
                                // pause to end the job directly.
                                if (pageTask.isComplete()) {
                                    pageSent = false;
                                }
                                try {
                                    // wait requires the caller to hold stateLock, as printPage
                                    // does; without that monitor it throws
                                    // IllegalMonitorStateException.
                                    stateLock.wait(10);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                return true;
                            }
                        }
                    }
                }
            } else {
                if (statusBytes[signalCode] == 85
                        && statusBytes[signalCode + 1] == 85
                        && statusBytes[signalCode + 2] == -37) {
                    CommandCodes.errorFlag = true;
                    state.set(PRINT_STATE_ERROR);
                    // The error code sits four bytes past the marker; a reply cut short before it
                    // is reported as 5644.
                    signalCode += 4;
                    if (signalCode >= statusBytes.length) {
                        pageSent = false;
                        throw new JCPrinter.PrinterException(5644);
                    }

                    // Three device codes are remapped before being shifted into the exception
                    // code, e.g. 14 becomes 13 and yields 13 << 8 = 3328; other codes pass through
                    // unchanged.
                    switch (statusBytes[signalCode]) {
                        case 14:
                            statusBytes[signalCode] = 13;
                            break;
                        case 15:
                            statusBytes[signalCode] = 12;
                            break;
                        case 10:
                            statusBytes[signalCode] = 20;
                            break;
                    }
                    pageSent = false;
                    throw new JCPrinter.PrinterException(statusBytes[signalCode] << 8);
                }
            }

            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            tryCount++;
        }
        // Poll budget used up without a new page, an error reply or a pause.
        CommandCodes.errorFlag = true;
        state.set(PRINT_STATE_ERROR);
        throw new JCPrinter.PrinterException(5644);
    }

    public double convertCarbon(double length) {
        // Converts rows back through 11.81 and rounds up to two decimals; 60 rows gives 5.0804 and
        // so 5.09.
        BigDecimal bigDecimal = new BigDecimal(length / 11.81);
        return bigDecimal.setScale(2, BigDecimal.ROUND_CEILING).doubleValue();
    }

    public void sendPageSize(int headerLength) {
            // Sends headerLength through sendCopies; any non-zero reply becomes the exception
            // code.
            int pageSizeBack = PrinterChannel.sendCopies(headerLength, outputStream, inputStream, callback);
            if (pageSizeBack != 0) {
                state.set(PRINT_STATE_ERROR);
                throw new JCPrinter.PrinterException(pageSizeBack);
            }
    }

    /**
     * 页开始
     */
    public void sendPageStart(int page, int copies) {
        // Only acts before the job has started; success moves the state to START.
        if (state.get() != PRINT_STATE_START) {
            int workerBack = PrinterChannel.sendPrintPosition(page, copies, outputStream, inputStream, callback);
            if (workerBack != 0) {
                state.set(PRINT_STATE_ERROR);
                throw new JCPrinter.PrinterException(workerBack);
            } else {
                state.set(PRINT_STATE_START);
            }
        }
    }

    public void sendDensity(int density) {
        // printPage passes pageTask.remain here; any non-zero reply is thrown as the error code.
        int densityBack = PrinterChannel.sendCommandCode(density, outputStream, inputStream, callback);
        if (densityBack != 0) {
            state.set(PRINT_STATE_ERROR);
            throw new JCPrinter.PrinterException(densityBack);
        }
    }

    public final void waitProgressResponse() {
        PrintLog.logDebug("P1NewPrintTask", "waitProgressResponse", "begin");
        // Keeps polling while pages are left and the job is still START; a false return or a state
        // change ends the loop at the next check.
        while (pageTask != null && !pageTask.isComplete() && state.get() == PRINT_STATE_START) {
            try {
                waitProgress();
            } catch (JCPrinter.PrinterException e) {
                // After pause or cancel the interrupted exchange is expected to fail, so errors
                // are dropped and the loop condition decides whether to go on.
                if (!cancelRequested) {
                    throw e;
                }
            } catch (Exception e) {
                if (!cancelRequested) {
                    throw e;
                }
            }
        }
        PrintLog.logDebug("P1NewPrintTask", "waitProgressResponse", "end");
    }

    /**
     * Cancels the job. From PAUSE or state 6 only command 15 is sent. Otherwise, if a page is in
     * flight, the status is queried and the lock released for 10 ms so the polling loop can
     * observe CANCEL; then the job is ended, the state left at CANCEL and PrintState marked
     * active.
     */
    @Override
    public boolean writeImageCompressed(OutputStream output, InputStream input, PrintJobCallback callback) {
        PrintLog.logDebug("P1NewPrintTask", "cancelJob", " begin");
        // Set before taking the lock so the polling thread drops the errors this cancel triggers.
        cancelRequested = true;
        synchronized (stateLock) {
            if (state.get() == PRINT_STATE_PAUSE || state.get() == 6) {
                PrinterProtocol.sendCommandAndRead(15, output, input, callback);
                return true;
            }
        }
        synchronized (stateLock) {
            if (state.get() == PRINT_STATE_START && pageSent) {
                PrinterChannel.queryStatusCode(output, input);
                try {
                    stateLock.wait(10);
                    state.set(PRINT_STATE_CANCEL);
                } catch (Exception ignored) {
                }
            }

            sendEndJob();
            state.set(PRINT_STATE_CANCEL);
        }
        PrintState.getInstance().setActive(true);
        PrintLog.logDebug("P1NewPrintTask", "cancelJob", " end");
        return true;
    }

    /**
     * Pauses the job and ends with onPause(true) unless the printer answers with error 1280, which
     * goes to handleException instead. ERROR just moves to PAUSE and sends command 15, ignoring
     * failures. START sends command 15 when no page is in flight, or else queries status, waits 10
     * ms and ends the job.
     */
    @Override
    public void transferImage(InputStream input, OutputStream output) {
        PrintLog.logDebug(BasePrintTask.class.getSimpleName(), "pause", "begin, state:" + state.get());
        if (state.get() == PRINT_STATE_ERROR) {
            synchronized (stateLock) {
                try {
                    state.set(PRINT_STATE_PAUSE);
                    PrinterProtocol.sendCommandAndRead(15, output, input, callback);
                } catch (Exception ignored) {
                }
            }
            PrintState.getInstance().setActive(true);
            callback.onPause(true);
            return;
        }

        synchronized (stateLock) {
            if (state.get() == PRINT_STATE_START) {
                cancelRequested = true;
                if (!pageSent) {
                    // 若未等页码时点暂停，直接发总结束
                    try {
                        PrintLog.logDebug("P1NewPrintTask", "pause", "未等页码时点暂停直接发总结束");
                        state.set(PRINT_STATE_PAUSE);
                        PrinterProtocol.sendCommandAndRead(15, output, input, callback);
                    } catch (Exception ignored) {
                    }
                } else {
                    try {
                        PrinterChannel.queryStatusCode(output, input);
                    } catch (Exception e) {
                        PrintLog.logInfo("P1NewPrintTask", "pause", "取消异常cancel");
                        // Only 1280 aborts the pause; any other failure of the status query is
                        // ignored and the job is still ended.
                        if (e instanceof JCPrinter.PrinterException && ((JCPrinter.PrinterException) e).errorCode == 1280) {
                            this.handleException((JCPrinter.PrinterException) e);
                            return;
                        }
                    }
                    try {
                        stateLock.wait(10);
                    } catch (Exception ignored) {
                    }

                    try {
                        state.set(PRINT_STATE_PAUSE);
                        sendEndJob();
                        // State 6 is the one cancel treats like PAUSE, sending only command 15.
                        state.set(6);

                    } catch (Exception e) {
                        PrintLog.logInfo("P1NewPrintTask", "pause", "取消异常EndJob");
                        if (e instanceof JCPrinter.PrinterException && ((JCPrinter.PrinterException) e).errorCode == 1280) {
                            this.handleException((JCPrinter.PrinterException) e);
                            return;
                        }
                    }
                }
            }
            // Every path that reaches here, including states other than START and ERROR, finishes
            // at 6.
            state.set(6);
        }
        PrintState.getInstance().setActive(true);
        callback.onPause(true);
        PrintLog.logDebug(BasePrintTask.class.getSimpleName(), "pause", "end, state:" + state.get());
    }

    @Override
    public void processImageResponse(@NonNull PrintJobCallback callback, InputStream input, OutputStream output) {
        super.processImageResponse(callback, input, output);
        // Reset after the base handling so the next job's page-start call begins from page 0.
        pagesPrinted = 0;
    }

    @Override
    public void setPrintDensity(int density) {
        // Stores the argument as the copy count that printPage checks and passes to the job's
        // page-start call.
        this.copies = density;
    }

    @Override
    public PageImageData toPrintData(byte[] src, int width, int height, boolean needHeader, boolean needFooter) {
        return PacketFactory.parsePageImage(src, width, height, 200, getMaxWidth(), needHeader, needFooter);
    }

    @Override
    public HashSet<Integer> ignoredErrors() {
        // A fresh empty set on each call, so no error codes are skipped for this printer.
        return new HashSet<>();
    }

    /**
     * Validates config's four-entry margin array and rewrites it in place as dots. Entries 0 and 2
     * are checked against the label height and 1 and 3 against the width, after swapping for 90 or
     * 270 degrees; a wrong count, a negative entry or margins that fill the label throw 5376.
     * Without a margin key, four 1.5 margins (18 dots) are added.
     */
    @Override
    public void applyMargins(int pageRotate, JSONObject config, double labelWidth, double labelHeight) throws JSONException {
        if (config.has("margin")) {
            JSONArray margin = config.getJSONArray("margin");
            if (margin.length() != 4) {
                throw new JCPrinter.PrinterException(5376);
            }
            for (int i = 0; i < margin.length(); i++) {
                if (margin.getDouble(i) < 0) {
                    throw new JCPrinter.PrinterException(5376);
                }
            }
            // Offset is computed from the size before the swap below.
            int rotateMargin = PrintImageUtils.computeCropOffset(pageRotate,
                    toDots(labelWidth),
                    toDots(labelHeight),
                    PrintImageUtils.ALIGN_CENTER, getMaxWidth());
            if (pageRotate == 90 || pageRotate == 270) { // 90,270需要交换宽高
                double temp = labelHeight;
                labelHeight = labelWidth;
                labelWidth = temp;
            }
            if (labelWidth <= (margin.getDouble(1) + margin.getDouble(3)) || labelHeight <= (margin.getDouble(0) + margin.getDouble(2))) {
                throw new JCPrinter.PrinterException(5376);
            }
            // Without an offset each margin gets a floor of 1.5 before converting, so 0.5 becomes
            // 18 dots and 2 becomes 24. With an offset, entries 1 and 3 are instead at least
            // offset plus 18 dots, e.g. 38 for an offset of 20.
            if (rotateMargin <= 0) {
                for (int i = 0; i < margin.length(); i++) {
                    double defaultMargin = margin.getDouble(i);
                    if (defaultMargin < 1.5) {
                        defaultMargin = 1.5;
                    }
                    margin.put(i, toDots(defaultMargin));
                }
            } else {
                // 有旋转偏移时, 左右边距至少为偏移加18
                margin
                        .put(0, toDots(Math.max(margin.getDouble(0), 1.5)))
                        .put(1, Math.max(toDots(margin.getDouble(1)), rotateMargin + 18))
                        .put(2, toDots(Math.max(margin.getDouble(2), 1.5)))
                        .put(3, Math.max(toDots(margin.getDouble(3)), rotateMargin + 18));
            }
        } else {
            JSONArray margin = new JSONArray();
            margin.put(toDots(1.5))
                    .put(toDots(1.5))
                    .put(toDots(1.5))
                    .put(toDots(1.5));
            config.put("margin", margin);
        }
    }

    @Override
    public void sendPageHeight(PageImageData imgData) {
        // Sends pageLength, not the image height, together with the image width.
        int labelParamsBack = PrinterChannel.sendLabelParams(pageLength, imgData.width, outputStream, inputStream, callback);
        if (labelParamsBack != 0) {
            state.set(PRINT_STATE_ERROR);
            throw new JCPrinter.PrinterException(labelParamsBack);
        }
    }

    @Override
    public int[] computeCrop(int wid, int orientation, double width, double height) {
        // Unlike applyMargins, width and height are truncated to int rather than converted to
        // dots; a negative offset is clamped so the result is {0, offset, 0, offset} with
        // non-negative sides.
        int rotateMargin = PrintImageUtils.computeCropOffset(orientation,
                (int) width,
                (int) height,
                PrintImageUtils.ALIGN_CENTER,
                getMaxWidth());

        if (rotateMargin <= 0) {
            rotateMargin = 0;
        }

        return new int[]{0, rotateMargin, 0, rotateMargin};
    }

    @Override
    public void sendPrintData(PageImageData printData) {
        // vLine counts rows not yet covered by acknowledged bands; a wait follows a band only
        // while at least bandHeight rows remain, so with pageLength of 2.5 bands only the first
        // two bands wait.
        int vLine = pageLength;
        int bandIndex = 1;
        // 按band遍历发送数据
        for (PageImageData.BandData bandData : printData.bands) {
            for (PageImageData.LineData lineData : bandData.lines) {
                sendLine(lineData);
            }
            if (vLine >= BasePrintTask.bandHeight) {
                // False when called from printPage, since the state is START by then.
                boolean isSingle = state.get() == PRINT_STATE_IDLE;
                boolean suc = PrinterProtocol.waitForPrinterIdle(outputStream, inputStream, bandIndex++, isSingle);
                vLine = vLine - BasePrintTask.bandHeight;
                if (!suc) {
                    state.set(PRINT_STATE_ERROR);
                    throw new JCPrinter.PrinterException(1539);
                }
            }
        }
    }

    @Override
    public int getMaxWidth() {
        // Also the width limit passed to parsePageImage and computeCropOffset.
        return 672;
    }

    @Override
    public float getScale() {
        return 11.81f;
    }
}
