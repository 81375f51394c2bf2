/*
 * Specializes PrintTaskBase for a 96-wide device with scale 8, keeping the inherited page loop,
 * pause and cancel flow while redefining several of its helpers. Its own waitInputAvailable, which
 * waitReadPrintQuantity uses, stops waiting on state value 4, and also stops when no data is
 * present while the state is 2 or 3. Its checkPrintState raises the handshake code itself for both
 * -1 and -3. Reply searching, page-count decoding and the cancel and end waits apply the same byte
 * checks as the base class. getSharedInstance offers a lazily created singleton.
 */
package printer.task;

import android.graphics.Bitmap;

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
 * D11系列打印实现类
 *
 */
public class D11PrintTask extends PrintTaskBase {

    /**
     * Volatile so the double-checked creation in getSharedInstance publishes a fully built object
     * to other threads.
     */
    public static volatile D11PrintTask sharedInstance;

    public int startPage = 0;
    public int endPage = 0;

    public List<Bitmap> renderedPages = new ArrayList<>();

    /**
     * The second null check inside the class lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static D11PrintTask getSharedInstance() {
        if (sharedInstance == null) {
            synchronized (D11PrintTask.class) {
                if (sharedInstance == null) {
                    sharedInstance = new D11PrintTask();
                }
            }
        }
        return sharedInstance;
    }

    @Override
    public void sendPageStart() {
        if (PrinterChannel.sendRepeatCommand(outputStream, inputStream, 16, callback) != 0) {
            state.set(PRINT_STATE_ERROR);
            throw new JCPrinter.PrinterException(5637);
        } else {
            PrintLog.logInfo("D11PrintTask", "sendPageStart", "\u9875\u5f00\u59cb\u6210\u529f");
        }
    }

    @Override
    public int handshake(String currentTailNumber, OutputStream outputStream, InputStream inputStream, PrintJobCallback printTaskCallback) {
        // The tail number must parse as a double: Double.parseDouble throws on null or non-numeric
        // text. Values from 3.0 upward get a status check; anything lower skips it and reports 0.
        if (Double.parseDouble(currentTailNumber) >= 3.0D) {
            return PrinterChannel.sendStatusCheck(outputStream, inputStream, printTaskCallback);
        }
        return 0;
    }

    @Override
    public int parsePrintQuantity(byte[] response) {
        PrintLog.logInfo("D11PrintTask", "checkPrintQuantity",
                "SDK-\u529f\u80fd\u6d4b\u8bd5-\u89e3\u6790\u9875\u7801\u6570\u636e-\u6570\u636e\u4e3a:" + ByteUtils.bytesToHexLiteral(response));
        int length = response.length;
        int pageCount = -1;

        // The page count sits in the two bytes at offsets 4 and 5 after the header, high byte
        // first. For example, bytes 0x01 and 0x02 give 1*256+2 = 258. If the header is missing or
        // the reply is too short, -1 is returned.
        int printedStart = indexOfBytes(response, CommandCodes.PAGE_HEADER, 0, response.length);
        if (printedStart != -1 && printedStart + 5 < response.length) {
            pageCount = ByteUtils.toUnsigned(response[printedStart + 4]) * 0x100
                    + ByteUtils.toUnsigned(response[printedStart + 5]);
        }
        PrintLog.logInfo("D11PrintTask", "checkPrintQuantity",
                "SDK-\u529f\u80fd\u6d4b\u8bd5-\u89e3\u6790\u9875\u7801\u6570\u636e-\u89e3\u6790\u5b8c\u6210\u9875\u7801\u4e3a:" + pageCount);
        return pageCount;
    }

    @Override
    public boolean waitEndPrint(OutputStream outputStream, InputStream inputStream)
            throws InterruptedException {
        boolean isEnd = false;
        boolean isCancel = false;
        PrintLog.logDebug("D11PrintTask", "endPrintWaitPage", "begin");
        // First phase: at most two reads for the cancel reply. Each read may also carry a
        // page-progress packet, which is counted before the cancel check.
        for (int i = 0; i < 2; i++) {
            byte []reply = PrinterChannel.waitForCancelPageNumber(outputStream, inputStream);
            if (reply == null)
                continue;
            int index = indexOfBytes(reply, CommandCodes.PAGE_HEADER, 0, reply.length);
            // A page packet counts as progress only when its third byte is -32 (0xE0). Each match
            // consumes one page of the task and reports it.
            if (index != -1 && reply[index] == 0x55 && reply[index + 1] == 0x55) {
                int state = reply[index + 2];
                if (state == -32) {
                    pageTask.consume();
                    PrintLog.logDebug("D11PrintTask", "endPrintWaitPage",
                            "onProgress:" + pageTask.getPrinted());
                    reportProgress(pageTask.getPageIndex(), pageTask.getPrinted());
                }
            }
            index = indexOfBytes(reply, CommandCodes.CANCEL_HEADER, 0, reply.length);
            try {
                // The cancel reply is accepted when its third byte is -48 and its fifth byte is 1.
                // Reading offset 4 sits inside the try, so a truncated reply is ignored rather
                // than thrown.
                if (index != -1 && reply[index] == 0x55 && reply[index + 1] == 0x55
                        && reply[index + 2] == -48) {
                    if (reply[index + 4] == 1) {
                        isCancel = true;
                        break;
                    }
                }
            } catch (Exception e) {
            }
        }
        if (!isCancel) {
            PrintLog.logDebug("D11PrintTask", "endPrintWaitPage", "\u53d6\u6d88\u5931\u8d25:");
        }
        // Second phase: up to 100 polls, each preceded by a 100 ms sleep, so this waits at least
        // about 10 seconds before giving up. It runs even if the cancel reply never arrived.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(100L);
            byte []reply = PrinterChannel.waitForEndPageNumber(outputStream, inputStream);
            if (reply == null)
                continue;
            int index = indexOfBytes(reply, CommandCodes.PAGE_HEADER, 0, reply.length);
            if (index != -1 && reply[index] == 0x55 && reply[index + 1] == 0x55) {
                int state = reply[index + 2];
                if (state == -32) {
                    pageTask.consume();
                    PrintLog.logDebug("D11PrintTask", "endPrintWaitPage",
                            "onProgress:" + pageTask.getPrinted());
                    reportProgress(pageTask.getPageIndex(), pageTask.getPrinted());
                }
            }
            index = indexOfBytes(reply, CommandCodes.END_HEADER, 0, reply.length);
            // The end reply needs a third byte of -12 and a fifth byte of 1. The bounds check on
            // index + 4 runs before that byte is read.
            if (index != -1 && reply[index] == 0x55 && reply[index + 1] == 0x55
                    && reply[index + 2] == -12 && index + 4 < reply.length) {
                if (reply[index + 4] == 1) {
                    isEnd = true;
                    break;
                }
            }
        }
        // On timeout, onError(5632) is raised only when the state is not already error, so an
        // error reported earlier is not reported twice.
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
     * The parameters are the starting retry count and byte count. Callers pass 0, 0 so the loop
     * runs until data arrives or a state exit applies. After 1000 checks about 10 ms apart it
     * throws 5644.
     */
    private void waitInputAvailable(InputStream inputStream, int retry, int bytesRead) {
        try {
            while (bytesRead == 0) {
                int currentState = state.get();
                if (currentState == 4) {
                    break;
                }
                bytesRead = inputStream.available();
                // In states 2 and 3 the loop returns after a single empty check instead of
                // waiting. The caller then reads a zero-length buffer, which parses to -1.
                if (bytesRead == 0 && (currentState == 2 || currentState == 3)) {
                    break;
                }
                retry++;
                try {
                    if (retry > 1000)
                        throw new JCPrinter.PrinterException(5644);
                    Thread.sleep(10L);
                } catch (InterruptedException interruptedException) {
                }
            }
        } catch (Throwable th) {
            // rethrowUnchecked lets a checked IOException from available() leave this method
            // without a throws clause.
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public int waitReadPrintQuantity(InputStream inputStream) {
        try {
            waitInputAvailable(inputStream, 0, 0);
            byte[] response = new byte[inputStream.available()];
            PrinterChannel.readAvailableData(inputStream, response);

            // Each of the type commands 1 to 8 is searched for in the reply. The first match
            // aborts with code shifted left by 8; for example, code 3 gives 768.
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

    @Override
    public void checkPrintState() {
        // Only -3 and -1 abort. 0, -2 and any other value let printing continue.
        int code = handshake(jobId, outputStream, inputStream, callback);

        switch (code) {
            case 0:
                break;
            case -3:
                throw new JCPrinter.PrinterException(code);
            case -2:
                break;
            case -1:
                throw new JCPrinter.PrinterException(code);
        }
    }

    @Override
    public boolean writeImageCompressed(OutputStream outputStream, InputStream inputStream, PrintJobCallback printTaskCallback) {
        PrintLog.logDebug(D11PrintTask.class.getSimpleName(), "cancelJob", "begin");
        try {
            boolean success;
            synchronized (lock) {
                // Cancelling happens while holding the lock that printPage and waitProgress share,
                // so no page is sent while the end handshake runs. The stop flag on PrinterChannel
                // is raised before waiting.
                state.set(PRINT_STATE_CANCEL);
                PrinterChannel.stopRequested = true;
                try {
                    success = waitEndPrint(outputStream, inputStream);
                } catch (Exception e) {
                    PrintLog.logDebug("D11PrintTask", "cancelJob", "\u53d6\u6d88\u4efb\u52a1\u7ed3\u675f\u548c\u7b49\u5f85\u9875\u7801\u629b\u51fa\u5f02\u5e38Constant.ErrorCode.COMMUNICATION_EXCEPTION");
                    throw new JCPrinter.PrinterException(5632);
                }
                // The resume fields are cleared both here and in the finally block. The finally
                // block still clears them when waitEndPrint fails.
                resumePoint = 0;
                resumeIndex = 0;
            }
            return success;
        } finally {
            // pageTask is nulled after cancellation, so later progress loops, which test pageTask
            // for null, exit immediately.
            StatusPacketParser.setIgnoredBytes(new byte[0]);
            pageTask = null;
            PrintState.getInstance().setActive(true);
            resumePoint = 0;
            resumeIndex = 0;
            PrintLog.logDebug(D11PrintTask.class.getSimpleName(), "cancelJob", "end");
        }
    }

    @Override
    public boolean writeImageRaw(OutputStream outputStream, InputStream inputStream, PrintJobCallback printTaskCallback) {
        // The job number is fixed at 1 before the inherited raw write runs.
        this.jobNumber = 1;
        return super.writeImageRaw(outputStream, inputStream, printTaskCallback);
    }

    @Override
    public int indexOfBytes(byte[] source, byte[] target, int sourceOffset, int sourceEnd) {
        // Null or empty source or target gives -1. sourceEnd is clamped to the source length.
        if (source == null || target == null || source.length == 0 || target.length == 0)
            return -1;
        if (sourceEnd > source.length)
            sourceEnd = source.length;
        for (int i = sourceOffset; i < sourceEnd; i++) {
            if (source[i] == target[0]) {
                // A match must end strictly before sourceEnd. With a source of 6 bytes and a
                // pattern of 2, a start at index 4 gives 2+4=6 and is skipped, so a pattern in the
                // last bytes is not found.
                if (target.length + i >= sourceEnd)
                    continue;
                int j = 1;
                while (j < target.length && source[i + j] == target[j])
                    j++;
                if (j == target.length)
                    return i;
            }
        }
        return -1;
    }

    @Override
    public int[] computeCrop(int pageIndex, int orientation, double width, double height) {
        // Width and height are truncated to int. A positive offset goes into entries 1 and 3;
        // anything else gives all zeros.
        int cropLength = PrintImageUtils.computeCropOffset(orientation, (int) width, (int) height, PrintImageUtils.ALIGN_CENTER, getMaxWidth());
        if (cropLength > 0) {
            return new int[]{0, cropLength, 0, cropLength};
        } else {
            return new int[]{0, 0, 0, 0};
        }
    }

    @Override
    public void setPrintDensity(int printDensity) {
    }

    @Override
    public int getMaxWidth() {
        // The width passed to computeCropOffset when centring the image.
        return 96;
    }

    @Override
    public float getScale() {
        return 8.0F;
    }

    // Lets checked exceptions from the stream pass through without a throws clause
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable, checked or not,
        // propagates as is.
        throw (T) thrown;
    }
}
