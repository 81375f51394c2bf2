/*
 * Drives a print job over a pair of printer streams. printPage sends one page's command sequence,
 * then polls the input stream for page-count replies until the page task is complete. Replies are
 * located by searching for header byte sequences, and page numbers are decoded from two bytes. A
 * reply containing one of eight type commands aborts with an error code. A shared lock and the
 * inherited state coordinate the printing loop with transferImage, which pauses, and
 * writeImageCompressed, which cancels and waits for the printer's end reply. resumeIndex holds the
 * last page number read, and resumePoint holds its value at pause time.
 */
package printer.task;

import android.graphics.Bitmap;

import com.melbebex.www.jcprintersdk.printer.BasePrintTask;
import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.util.ByteUtils;
import com.melbebex.www.jcprintersdk.util.PrintImageUtils;

import app.printer.comm.PacketBuilder;
import app.printer.comm.PrinterChannel;
import app.printer.comm.PrinterProtocol;
import app.printer.comm.StatusPacketParser;

import printer.listener.PrintJobCallback;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 打印具体实现类
 *
 */
public class PrintTaskBase extends BasePrintTask {
    /**
     * Volatile so the double-checked creation in getInstance is visible to other threads once
     * assigned.
     */
    public static volatile PrintTaskBase instance;

    public static PrintTaskBase getInstance() {
        if (instance == null) {
            synchronized (PrintTaskBase.class) {
                if (instance == null) {
                    instance = new PrintTaskBase();
                }
            }
        }
        return instance;
    }

    public int pageIndex = 0;
    public int pageTotal = 0;

    public List<Bitmap> bitmaps = new ArrayList<>();
    /**
     * Guards the page sequence, the progress loops, pause and cancel. The 10 ms lock.wait calls
     * release it so another thread can enter between replies.
     */
    public final Object lock = new Object();

    /**
     * The status parser is told to ignore byte 0x0A and PrintState is marked inactive for the
     * whole page. The job is started only from the idle state. The page sequence then runs only if
     * the state is START.
     */
    @Override
    public void printPage() {
        PrintLog.logDebug(PrintTaskBase.class.getSimpleName(), "printPage", "begin");
        try {
            PrintState.getInstance().setActive(false);
            StatusPacketParser.setIgnoredBytes(new byte[]{0x0A});
            if (state.get() == PRINT_STATE_IDLE)
                sendStartJob();
            if (state.get() == PRINT_STATE_START) {
                synchronized (lock) {
                    // The order matters: state check, page start, height, status check for the
                    // remaining pages, image data, end page. The loop then blocks in waitProgress
                    // until the page task completes or the state leaves START.
                    checkPrintState();
                    sendPageStart();
                    sendPageHeight(currentData);
                    checkStatus(pageTask.remain);
                    sendPrintData(currentData);
                    sendEndPage();

                    waitProgress();
                    // If pause or cancel arrived meanwhile, a short wait on the lock hands control
                    // to that thread before this one releases it.
                    if (state.get() == PRINT_STATE_PAUSE || state.get() == PRINT_STATE_CANCEL) {
                        try {
                            lock.wait(10);
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
            }
        } catch (JCPrinter.PrinterException jcPrinterEx) {
            state.set(PRINT_STATE_ERROR);
            handleException(jcPrinterEx);
        } finally {
            // notifyAll wakes any thread waiting on the lock, whether the page finished or failed.
            synchronized (lock) {
                lock.notifyAll();
            }
            PrintLog.logDebug(PrintTaskBase.class.getSimpleName(), "printPage", "end");
        }
    }

    @Override
    public void sendPageStart() {
        // Command 16 starts a page. A nonzero result sets the error state and throws 5637.
        if (PrinterChannel.sendRepeatCommand(outputStream, inputStream, 16, callback) != 0) {
            state.set(PRINT_STATE_ERROR);
            throw new JCPrinter.PrinterException(5637);
        } else {
            PrintLog.logInfo("D11PrintTask", "sendPageStart", "\u9875\u5f00\u59cb\u6210\u529f");
        }
    }

    /**
     * Unlike waitReadPrintQuantity, this reads whatever is available without waiting. With no data
     * it parses an empty array, and indexOfBytes returns -1 for that.
     */
    public final int readPrintQuantity(InputStream inputStream) {
        try {
            byte[] response = new byte[inputStream.available()];
            PrinterChannel.readAvailableData(inputStream, response);

            // Any of type commands 1 to 8 in the reply raises code shifted left by 8, after
            // setting the shared error flag and the error state.
            for (int code = 1; code <= 8; code++) {
                byte[] errorCommand = PacketBuilder.buildTypeCommand(code);
                if (PrinterProtocol.containsSequence(response, errorCommand)) {
                    CommandCodes.errorFlag = true;
                    state.set(PRINT_STATE_ERROR);
                    throw new JCPrinter.PrinterException(code << 8);
                }
            }

            return parsePrintQuantity(response);
        } catch (IOException e) {
            throw new JCPrinter.PrinterException(5632);
        }
    }

    public int handshake(String currentTailNumber, OutputStream outputStream, InputStream inputStream, PrintJobCallback printTaskCallback) {
        // The tail number is parsed as a double. Values of 3 or more run a status check; lower
        // versions return 0 without any exchange.
        if (Double.parseDouble(currentTailNumber) >= 3) {
            return PrinterChannel.sendStatusCheck(outputStream, inputStream, printTaskCallback);
        }
        return 0;
    }

    public int parsePrintQuantity(byte[] response) {
        PrintLog.logInfo("D11PrintTask", "checkPrintQuantity", "SDK-\u529f\u80fd\u6d4b\u8bd5-\u89e3\u6790\u9875\u7801\u6570\u636e-\u6570\u636e\u4e3a:" + ByteUtils.bytesToHexLiteral(response));
        int length = response.length;
        int pageCount = -1;

        int printedStart = indexOfBytes(response, CommandCodes.PAGE_HEADER, 0, response.length);
        // The page number is taken big-endian from offsets 4 and 5 after the page header. For
        // example, 0x00 0x07 gives 7. -1 is returned when it cannot be read.
        if (printedStart != -1 && printedStart + 5 < response.length) {
            pageCount = ByteUtils.toUnsigned(response[printedStart + 4]) * 0x100 + ByteUtils.toUnsigned(response[printedStart + 5]);
        }
        PrintLog.logInfo("D11PrintTask", "checkPrintQuantity", "SDK-\u529f\u80fd\u6d4b\u8bd5-\u89e3\u6790\u9875\u7801\u6570\u636e-\u89e3\u6790\u5b8c\u6210\u9875\u7801\u4e3a:" + pageCount);
        return pageCount;
    }

    /**
     * Polls available() every 10 ms until data arrives. It leaves early only in the error state
     * and throws 5644 after 1000 checks, about 10 seconds.
     */
    public final void waitAvailable(InputStream inputStream, int sleepCount, int bufferLength) {
        try {
            while (bufferLength == 0) {
                if (state.get() == PRINT_STATE_ERROR) {
                    break;
                }

                bufferLength = inputStream.available();
                sleepCount++;
                try {
                    if (sleepCount > 1000) {
                        throw new JCPrinter.PrinterException(5644);
                    }
                    Thread.sleep(10);
                } catch (InterruptedException ignored) {
                    // Ignore the interrupt exception
                }
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Used after cancellation. It waits up to two reads for a cancel acknowledgement, then up to
     * 100 polls 100 ms apart for the end acknowledgement, counting any page packets seen along the
     * way.
     */
    public boolean waitEndPrint(OutputStream outputStream, InputStream inputStream)
            throws InterruptedException {
        boolean isEnd = false;
        boolean isCancel = false;
        PrintLog.logDebug("D11PrintTask", "endPrintWaitPage", "begin");
        for (int count = 0; count < 2; ++count) {
            byte[] receiveData = PrinterChannel.waitForCancelPageNumber(outputStream, inputStream);
            if (receiveData == null) {
                continue;
            }
            int pageNumber = this.indexOfBytes(receiveData, CommandCodes.PAGE_HEADER, 0, receiveData.length);
            if (pageNumber != -1 && receiveData[pageNumber] == 0x55 && receiveData[pageNumber + 1] == 0x55) {
                // A page packet with third byte -32 consumes one page and reports progress, so
                // pages finished during cancellation are still counted.
                int status = receiveData[pageNumber + 2];
                if (status == -32) {
                    pageTask.consume();
                    PrintLog.logDebug("D11PrintTask", "endPrintWaitPage", "onProgress:" + pageTask.getPrinted());
                    reportProgress(pageTask.getPageIndex(), pageTask.getPrinted());
                }
            }
            pageNumber = this.indexOfBytes(receiveData, CommandCodes.CANCEL_HEADER, 0, receiveData.length);
            try {
                // The cancel reply is accepted when its third byte is -48 and its fifth byte is 1.
                // An out-of-range read on a short reply is swallowed by the catch.
                if (pageNumber != -1 && receiveData[pageNumber] == 0x55 && receiveData[pageNumber + 1] == 0x55
                        && receiveData[pageNumber + 2] == -48) {
                    if (receiveData[pageNumber + 4] == 1) {
                        isCancel = true;
                        break;
                    }
                }
            } catch (Exception ignored) {

            }
        }
        if (!isCancel) {
            PrintLog.logDebug("D11PrintTask", "endPrintWaitPage", "\u53d6\u6d88\u5931\u8d25:");
        }
        for (int count = 0; count < 100; ++count) {
            Thread.sleep(100L);
            byte[] receiveData = PrinterChannel.waitForEndPageNumber(outputStream, inputStream);
            if (receiveData == null) {
                continue;
            }
            int address = this.indexOfBytes(receiveData, CommandCodes.PAGE_HEADER, 0, receiveData.length);
            if (address != -1 && receiveData[address] == 0x55 && receiveData[address + 1] == 0x55) {
                int status = receiveData[address + 2];
                if (status == -32) {
                    pageTask.consume();
                    PrintLog.logDebug("D11PrintTask", "endPrintWaitPage", "onProgress:" + pageTask.getPrinted());
                    reportProgress(pageTask.getPageIndex(), pageTask.getPrinted());
                }
            }
            address = this.indexOfBytes(receiveData, CommandCodes.END_HEADER, 0, receiveData.length);
            // The end reply requires a third byte of -12 and a fifth byte of 1. Only this sets the
            // return value to true.
            if (address != -1 && receiveData[address] == 0x55 && receiveData[address + 1] == 0x55
                    && receiveData[address + 2] == -12 && address + 4 < receiveData.length) {
                if (receiveData[address + 4] == 1) {
                    isEnd = true;
                    break;
                }
            }
        }
        // When no end reply arrives, onError(5632) fires unless the state is already error, and
        // false is returned.
        if (!isEnd) {
            PrintLog.logDebug("D11PrintTask", "endPrintWaitPage", "end");
            if (state.get() != PRINT_STATE_ERROR)
                callback.onError(5632, state.get());
            return false;
        } else {
            PrintLog.logDebug("D11PrintTask", "endPrintWaitPage", "end");
            return true;
        }
    }

    /**
     * Blocks through waitAvailable before reading, so it returns a page number, -1 when no page
     * header is found, or throws on a type-command match or timeout.
     */
    public int waitReadPrintQuantity(InputStream inputStream) {
        try {
            waitAvailable(inputStream, 0, 0);
            byte[] buffer = new byte[inputStream.available()];
            PrinterChannel.readAvailableData(inputStream, buffer);
            for (int errorCode = 1; errorCode <= 8; errorCode++) {
                byte[] errorCommand = PacketBuilder.buildTypeCommand(errorCode);
                if (PrinterProtocol.containsSequence(buffer, errorCommand)) {
                    CommandCodes.errorFlag = true;
                    state.set(PRINT_STATE_ERROR);
                    throw new JCPrinter.PrinterException(errorCode << 8);
                }
            }

            return parsePrintQuantity(buffer);
        } catch (IOException e) {
            throw new JCPrinter.PrinterException(5632);
        }
    }

    /**
     * Used while pausing. Each pass sleeps 100 ms and reads whatever is available; negative
     * results are retried. After 100 passes, about 10 seconds, it throws 5644.
     */
    public final int pollPrintQuantity(InputStream inputStream, int sleepCount, int bufferLength) throws IOException {
        PrintLog.logDebug("D11PrintTask", "waitPrintQuantityResponse", "begin");
        while (bufferLength == 0 && state.get() != PRINT_STATE_ERROR) {
            PrintLog.logDebug("D11PrintTask", "waitPrintQuantityResponse", "currentPage:" + resumeIndex + "  pausePage:" + resumePoint);
            // This stops draining once a page past the pause point has been seen. For example, a
            // pause at page 2 sets resumePoint to 2. A read of 3 sets resumeIndex to 3 and is
            // returned; the next call sees 3 > 2 and returns -1.
            if (resumeIndex > 0 && resumeIndex > resumePoint) {
                return -1;
            }
            bufferLength = inputStream.available();
            sleepCount++;
            try {
                if (sleepCount > 100)
                    throw new JCPrinter.PrinterException(5644);
                Thread.sleep(100L);
                int currentPage = readPrintQuantity(inputStream);
                if (currentPage < 0) {
                    bufferLength = 0;
                    continue;
                }
                resumeIndex = currentPage;
                PrintLog.logDebug("D11PrintTask", "waitPrintQuantityResponse", "end");
                return currentPage;
            } catch (InterruptedException e) {
                // An interrupt during the sleep becomes communication error 5632.
                throw new JCPrinter.PrinterException(5632);
            }
        }

        PrintLog.logDebug("D11PrintTask", "waitPrintQuantityResponse", "end");
        return -1;
    }

    /**
     * Wraps pollPrintQuantity with zero starting counters and maps IOException to 5632.
     */
    public int waitPrintQuantity(InputStream inputStream) {
        try {
            return pollPrintQuantity(inputStream, 0, 0);
        } catch (IOException e) {
            throw new JCPrinter.PrinterException(5632);
        }
    }

    /**
     * True only when the status query returns 0.
     */
    public boolean isReady() {
        return PrinterChannel.queryStatusCode(this.outputStream, this.inputStream) == 0;
    }

    /**
     * -3 is thrown as its own code, while -1 becomes 5632. Every other handshake result lets the
     * page continue.
     */
    public void checkPrintState() {
        int code = handshake(jobId, this.outputStream, this.inputStream, callback);
        if (code == -3) {
            throw new JCPrinter.PrinterException(code);
        }
        if (code == -1) {
            throw new JCPrinter.PrinterException(5632);
        }
    }

    /**
     * Drains page replies after a pause was requested. It ends when the task completes, pageTask
     * is null, or waitPrintQuantity returns a non-positive value.
     */
    public final void waitLastProgress() {
        PrintLog.logDebug("D11PrintTask", "waitLastProgressResponse", "begin");
        while (pageTask != null && !pageTask.isComplete()) {
            synchronized (lock) {
                int currentPage = waitPrintQuantity(inputStream);
                // Each positive page number counts as one finished page, whatever its value.
                if (currentPage > 0) {
                    pageTask.consume();
                    PrintLog.logDebug("D11PrintTask", "waitLastProgressResponse", "onProgress:" + pageTask.getPrinted());
                    reportProgress(pageTask.getPageIndex(), pageTask.getPrinted());
                    try {
                        lock.wait(10);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                } else {
                    break;
                }
            }
        }
        PrintLog.logDebug("D11PrintTask", "waitLastProgressResponse", "end");
    }

    /**
     * Runs inside printPage, which already holds the lock. The loop ends once the task completes,
     * pageTask is cleared, or the state leaves START.
     */
    public final void waitProgress() {
        PrintLog.logDebug(PrintTaskBase.class.getSimpleName(), "waitProgressResponse", "begin");
        while (pageTask != null && !pageTask.isComplete() && state.get() == PRINT_STATE_START) {
            synchronized (lock) {
                // This blocks until data arrives, throws 5644 after about 10 seconds of silence,
                // and throws on a type-command error.
                int currentPage = waitReadPrintQuantity(inputStream);
                if (currentPage > 0) {
                    resumeIndex = currentPage;
                    pageTask.consume();
                    PrintLog.logDebug(PrintTaskBase.class.getSimpleName(), "waitProgressResponse", "onProgress:" + pageTask.getPrinted());
                    reportProgress(pageTask.getPageIndex(), pageTask.getPrinted());
                }
                try {
                    // Waiting releases the lock for up to 10 ms, letting transferImage or
                    // writeImageCompressed take it and change the state that the loop condition
                    // checks.
                    lock.wait(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        PrintLog.logDebug(PrintTaskBase.class.getSimpleName(), "waitProgressResponse", "end");
    }

    /**
     * Cancels the job: sets the cancel state, raises PrinterChannel's stop flag and waits for the
     * printer's end reply, all under the lock. Any failure while waiting becomes 5632.
     */
    @Override
    public boolean writeImageCompressed(OutputStream outputStream, InputStream inputStream, PrintJobCallback printTaskCallback) {
        PrintLog.logDebug(PrintTaskBase.class.getSimpleName(), "cancelJob", "begin");
        try {
            boolean success;
            synchronized (lock) {
                state.set(PRINT_STATE_CANCEL);
                PrinterChannel.stopRequested = true;
                try {
                    success = waitEndPrint(outputStream, inputStream);
                } catch (Exception e) {
                    PrintLog.logDebug("D11PrintTask", "cancelJob", "\u53d6\u6d88\u4efb\u52a1\u7ed3\u675f\u548c\u7b49\u5f85\u9875\u7801\u629b\u51fa\u5f02\u5e38Constant.ErrorCode.COMMUNICATION_EXCEPTION");
                    throw new JCPrinter.PrinterException(5632);
                }
                resumePoint = 0;
                resumeIndex = 0;
            }
            return success;
        } finally {
            // Whether or not the wait succeeded, this resets the parser's ignored bytes to empty,
            // drops the page task, reactivates PrintState and clears both resume fields.
            StatusPacketParser.setIgnoredBytes(new byte[0]);
            pageTask = null;
            PrintState.getInstance().setActive(true);
            resumePoint = 0;
            resumeIndex = 0;
            PrintLog.logDebug(PrintTaskBase.class.getSimpleName(), "cancelJob", "end");
        }
    }

    /**
     * Pauses the job. From the error state it only switches to PAUSE and notifies the callback,
     * without talking to the printer.
     */
    @Override
    public void transferImage(InputStream inputStream, OutputStream outputStream) {
        PrintLog.logDebug(PrintTaskBase.class.getSimpleName(), "pause", "begin");
        if (state.get() == PRINT_STATE_ERROR) {
            state.set(PRINT_STATE_PAUSE);
            PrintState.getInstance().setActive(true);
            callback.onPause(true);
            PrintLog.logDebug(PrintTaskBase.class.getSimpleName(), "pause", "end");
            return;
        }
        // resumePoint is captured before the already-paused check, so a repeated pause still moves
        // it to the latest page.
        resumePoint = resumeIndex;
        if (state.get() == PRINT_STATE_PAUSE) {
            return;
        }
        state.set(PRINT_STATE_PAUSE);
        // Under the lock, the remaining page replies are drained and a status query is sent. Only
        // a PrinterException with code 1280 is passed to handleException; other failures are
        // logged and the pause proceeds.
        synchronized (lock) {
            try {
                waitLastProgress();
                PrinterChannel.queryStatusCodeAlt(outputStream, inputStream);
            } catch (JCPrinter.PrinterException jcPrinterEx) {
                PrintLog.logInfo("D11PrintTask", "pause", "cancel jcex:" + jcPrinterEx.errorCode);
                if (jcPrinterEx.errorCode == 1280) {
                    handleException(jcPrinterEx);
                }
            } catch (Exception ex) {
                PrintLog.logInfo("D11PrintTask", "pause", "cancel \u5f02\u5e38");
            }
            // The state is set to PAUSE again so it reads PAUSE whatever the steps above left it
            // as. The end-job command follows, and its failure does not stop the pause.
            state.set(PRINT_STATE_PAUSE);
            try {
                sendEndJob();
            } catch (Exception e) {
                PrintLog.logInfo("D11PrintTask", "pause", "sendEndJob \u5f02\u5e38");
            }
            callback.onPause(true);
            PrintState.getInstance().setActive(true);
        }
        PrintLog.logDebug(PrintTaskBase.class.getSimpleName(), "pause", "end");
    }

    @Override
    public boolean writeImageRaw(OutputStream outputStream, InputStream inputStream, PrintJobCallback printTaskCallback) {
        // The job number is set to 1 before the inherited raw write.
        this.jobNumber = 1;
        return super.writeImageRaw(outputStream, inputStream, printTaskCallback);
    }

    @Override
    public int indexOfBytes(byte[] source, byte[] pattern, int sourceStart, int sourceEnd) {
        if (source != null && pattern != null && source.length != 0 && pattern.length != 0) {
            if (sourceEnd > source.length) {
                sourceEnd = source.length;
            }

            for (int i = sourceStart; i < sourceEnd; i++) {
                // A candidate start counts only if pattern.length + i is below sourceEnd, so at
                // least one byte must follow the match. A pattern sitting in the final bytes
                // returns -1.
                if (source[i] == pattern[0] && (pattern.length + i) < sourceEnd) {
                    int j = 1;
                    while (j < pattern.length && source[i + j] == pattern[j]) {
                        j++;
                    }
                    if (j == pattern.length) {
                        return i;
                    }
                }
            }
            return -1;
        } else {
            return -1;
        }
    }

    @Override
    public int[] computeCrop(int printQuantity, int orientation, double width, double height) {
        // Width and height are truncated to int and centred within getMaxWidth. A positive offset
        // fills entries 1 and 3; otherwise all four entries are 0.
        int offsetLength = PrintImageUtils.computeCropOffset(orientation, (int) width, (int) height, PrintImageUtils.ALIGN_CENTER, getMaxWidth());
        if (offsetLength > 0) {
            return new int[]{0, offsetLength, 0, offsetLength};
        } else {
            return new int[]{0, 0, 0, 0};
        }
    }

    @Override
    public void setPrintDensity(int printDensity) {

    }

    @Override
    public int getMaxWidth() {
        // The width that computeCrop centres against.
        return 96;
    }

    @Override
    public float getScale() {
        return 8.0F;
    }

    // Lets checked exceptions from the stream pass through without a throws clause
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
