/*
 * Sends one page of a print job and then waits for the printer to report that the page is done.
 * printPage holds stateLock while it starts the job if needed, sends the page commands and image,
 * and polls page-count replies through waitProgressResponse and waitProgress. The cancel path
 * (writeImageCompressed) and the pause path (transferImage) lock the same stateLock. They can only
 * get it during the short stateLock.wait(10) calls on the printing thread, and they signal that
 * thread through cancelRequested and the shared state. A single instance is handed out by
 * getInstance.
 */
package printer.task;

import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.printer.PageImageData;
import com.melbebex.www.jcprintersdk.printer.ProtocolPrinterTask;
import com.melbebex.www.jcprintersdk.util.ByteUtils;
import com.melbebex.www.jcprintersdk.util.PrintImageUtils;

import printer.listener.PrintJobCallback;
import app.printer.comm.PrinterChannel;
import app.printer.comm.PrinterProtocol;
import app.printer.comm.StatusPacketParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class B32PrintTask extends ProtocolPrinterTask {
    /**
     * Created lazily by getInstance with double-checked locking; volatile lets threads that skip
     * the lock see the fully constructed object.
     */
    public static volatile B32PrintTask instance;
    /**
     * Set by the cancel and pause paths before they act; while true, waitProgressResponse swallows
     * errors from waitProgress instead of rethrowing them. printPage clears it at the start of
     * every page.
     */
    public boolean cancelRequested = false;
    /**
     * True while printPage is waiting for page-count replies; the pause path reads it to decide
     * whether to query the printer status before ending the job.
     */
    public boolean printing = false;

    public static B32PrintTask getInstance() {
        if (instance == null) {
            synchronized (B32PrintTask.class) {
                if (instance == null) {
                    instance = new B32PrintTask();
                }
            }
        }
        return instance;
    }

    @Override
    public void printPage() {
        PrintLog.logDebug("B32NewPrintTask", "printPage", "method begin");
        // Per-page reset, so flags left by a previous page or cancel do not carry over; the cancel
        // and pause paths below set PrintState active again.
        StatusPacketParser.setIgnoredBytes(new byte[0]);
        PrintState.getInstance().setActive(false);
        this.cancelRequested = false;
        this.printing = false;
        try {
            // From job start to the end of waiting, this thread holds stateLock; cancel and pause
            // get in only while it sits in stateLock.wait.
            synchronized (this.stateLock) {
                PrintLog.logDebug("B32NewPrintTask", "printPage", "start print begin");
                // The job is started and the reported page counter reset only from IDLE; when the
                // state is already START both are skipped.
                if (this.state.get() == PRINT_STATE_IDLE) {
                    this.lastReportedPage = 0;
                    sendStartJob();
                }
                // The state is checked again after the job-start step; if it is not START, no page
                // data is sent and the mismatch is only logged.
                if (this.state.get() == PRINT_STATE_START) {
                    sendPageStart();
                    byte[] rfidData = this.pageTask.data;
                    // RFID data is written only when the page task carries a non-empty array and
                    // the printer model is 2050 or 2052.
                    if (rfidData != null && rfidData.length > 0 && (2050 == JCPrinter.printerModel || 2052 == JCPrinter.printerModel)) {
                        sendWriteRfid(this.pageTask.data);
                    }
                    // The order is page start, optional RFID, page height, status check with the
                    // remaining count, image data, end page.
                    sendPageHeight(this.currentData);
                    checkStatus(this.pageTask.remain);
                    sendPrintData(this.currentData);
                    sendEndPage();
                    try {
                        // printing is set before the wait so a pause that takes the lock during
                        // these 10 ms sees a page in flight.
                        this.printing = true;
                        this.stateLock.wait(10);
                    } catch (Exception ignored) {
                    }
                    // Blocks until the page task completes or the state leaves START; a
                    // PrinterException it rethrows lands in the catch below.
                    waitProgressResponse();
                } else {
                    PrintLog.logError("B32NewPrintTask", "printPage", "failed to send page data cause of wrong state:" + this.state.get());
                }
            }
        } catch (JCPrinter.PrinterException e) {
            // Any PrinterException from the steps above marks the task ERROR before
            // handleException reports it; the pause path handles ERROR separately.
            this.state.set(PRINT_STATE_ERROR);
            handleException(e);
        }
        PrintLog.logDebug("B32NewPrintTask", "printPage", "end");
    }

    /**
     * Polls for one page-count reply. It returns true as soon as the printer reports a page number
     * different from lastReportedPage, and false if the state turns PAUSE or CANCEL. It throws
     * 5644 on a null reply or after 300 polls without a change, and each empty poll sleeps 100 ms,
     * so the limit is at least 30 seconds.
     */
    @Override
    public boolean waitProgress() {
        this.printing = true;
        int processed = 0;
        int attempt = 0;
        while (attempt < 300) {
            byte[] response = PrinterChannel.waitForPrintPageCount(this.outputStream, this.inputStream);
            if (response == null) {
                this.state.set(PRINT_STATE_ERROR);
                throw new JCPrinter.PrinterException(5644);
            } else if (this.state.get() == PRINT_STATE_PAUSE || this.state.get() == PRINT_STATE_CANCEL) {
                return false;
            } else {
                // An error reply is checked first; if the marker is found but its first three
                // bytes are not 85, 85, -37, neither branch acts and the loop sleeps and polls
                // again.
                int statusIndex = ProtocolPrinterTask.indexOfBytes(response, CommandCodes.ERROR_REPLY);
                if (statusIndex != -1) {
                    if (response[statusIndex] == 85 && response[statusIndex + 1] == 85 && response[statusIndex + 2] == -37) {
                        CommandCodes.errorFlag = true;
                        this.state.set(PRINT_STATE_ERROR);
                        // The status byte sits four bytes past the start of the match; a reply too
                        // short to hold it is reported as 5644.
                        int codeIndex = statusIndex + 4;
                        if (codeIndex >= response.length) {
                            throw new JCPrinter.PrinterException(5644);
                        }
                        // some status bytes are remapped before being reported as an error code
                        byte statusByte = response[codeIndex];
                        if (statusByte != 14) {
                            if (statusByte != 15) {
                                if (statusByte == 10) {
                                    response[codeIndex] = 20;
                                }
                            } else {
                                response[codeIndex] = 12;
                            }
                        } else {
                            response[codeIndex] = 13;
                        }
                        // The error code is the status byte shifted left by 8. For example, 14 is
                        // remapped to 13 and reported as 3328, 10 becomes 20 and reports 5120, and
                        // an unmapped byte such as 7 reports 1792.
                        throw new JCPrinter.PrinterException(response[codeIndex] << 8);
                    }
                } else {
                    int progressIndex = ProtocolPrinterTask.indexOfBytes(response, CommandCodes.WAIT_PAGE_NUMBER_REPLY);
                    // A progress reply needs the 85, 85, -77 prefix and at least six bytes from
                    // the match.
                    if (progressIndex != -1 && response[progressIndex] == 85 && response[progressIndex + 1] == 85 && response[progressIndex + 2] == -77 && response.length >= progressIndex + 6) {
                        // The page number is read big-endian from bytes 4 and 5 of the match, with
                        // only the low byte taken unsigned: bytes 1 and 44 give 256 + 44 = 300.
                        int page = (response[progressIndex + 4] << 8) + ByteUtils.toUnsigned(response[progressIndex + 5]);
                        if (page != this.lastReportedPage) {
                            PrintLog.logInfo("B32NewPrintTask", "waitProgress", "page:" + page + "   lastPage:" + this.lastReportedPage);
                            // Each page the printer has moved on consumes one page from the task
                            // and reports progress, so going from lastReportedPage 3 to page 5
                            // runs two iterations. A lower page number runs none but still becomes
                            // the new lastReportedPage.
                            int pagesAdvanced = page - this.lastReportedPage;
                            this.lastReportedPage = page;
                            for (; processed < pagesAdvanced; processed++) {
                                this.pageTask.consume();
                                reportProgress(this.pageTask.getPageIndex(), this.pageTask.getPrinted());
                                PageImageData data = this.currentData;
                                int orientation = data.orientation;
                                // Progress is counted in mmHeight, or in mmWidth when the page is
                                // rotated 90 or 270.
                                updateProgress(orientation != 90 && orientation != 270 ? data.mmHeight : data.mmWidth);
                            }
                            try {
                                // Releases stateLock briefly so a waiting cancel or pause can run
                                // before the next poll.
                                this.stateLock.wait(10);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            return true;
                        }
                    }
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                attempt++;
            }
        }
        // The poll limit was reached with no new page, so it is flagged the same way as a bad
        // status reply.
        CommandCodes.errorFlag = true;
        this.state.set(PRINT_STATE_ERROR);
        throw new JCPrinter.PrinterException(5644);
    }

    /**
     * Sends the RFID block. A result of -3 aborts the page with 5120 and 0 is success; any other
     * result or an IOException is only logged, and printing goes on without the write.
     */
    public final void sendWriteRfid(byte[] data) {
        PrintLog.logDebug("B32NewPrintTask", "sendWriteRFID", ByteUtils.bytesToHexLiteral(data));
        try {
            int sendDataBlock = PrinterChannel.sendDataBlock(data, this.outputStream, this.inputStream, this.callback);
            if (sendDataBlock == -3) {
                throw new JCPrinter.PrinterException(5120);
            } else if (sendDataBlock == 0) {
                PrintLog.logDebug("B32NewPrintTask", "sendWriteRFID", "success");
                return;
            }
        } catch (IOException ignored) {
        }
        PrintLog.logDebug("B32NewPrintTask", "sendWriteRFID", "fail");
    }

    /**
     * Calls waitProgress until the page task is null or complete, or the state leaves START; the
     * return value is ignored because the loop condition rechecks the state. An error is rethrown
     * unless cancelRequested is set, in which case the loop goes on. The error paths of
     * waitProgress set ERROR first, so that recheck ends the loop.
     */
    public final void waitProgressResponse() {
        PrintLog.logDebug("B32NewPrintTask", "waitProgressResponse", "begin");
        while (true) {
            PageQuantity task = this.pageTask;
            if (task == null || task.isComplete() || this.state.get() != PRINT_STATE_START) {
                break;
            }
            try {
                waitProgress();
            } catch (JCPrinter.PrinterException e) {
                PrintLog.logDebug("B32NewPrintTask", "waitProgressResponse", "error:" + e.errorCode);
                this.printing = false;
                if (!this.cancelRequested) {
                    throw e;
                }
            } catch (Exception e) {
                this.printing = false;
                PrintLog.logDebug("B32NewPrintTask", "waitProgressResponse", "error:" + e.getMessage());
                if (!this.cancelRequested) {
                    throw e;
                }
            }
        }
        this.printing = false;
        PrintLog.logDebug("B32NewPrintTask", "waitProgressResponse", "end");
    }

    /**
     * Cancels the current job from another thread. cancelRequested is set before taking the lock,
     * so the printing thread swallows the error its next failure would raise.
     */
    @Override
    public boolean writeImageCompressed(OutputStream output, InputStream input, PrintJobCallback printJobCallback) {
        PrintLog.logDebug("B32NewPrintTask", "cancelJob", " begin");
        this.cancelRequested = true;
        synchronized (this.stateLock) {
            // When already paused (PAUSE or state 6), it sends only command 15, ignores any error
            // and leaves the state as it is.
            if (this.state.get() == PRINT_STATE_PAUSE || this.state.get() == 6) {
                try {
                    PrinterProtocol.sendCommandAndRead(15, output, input, printJobCallback);
                } catch (Exception ignored) {
                }
                return true;
            }
        }
        synchronized (this.stateLock) {
            // Mid-page, the status query and the 10 ms wait give the printing thread a chance to
            // notice the cancel before the end-job command is sent.
            if (this.state.get() == PRINT_STATE_START) {
                PrinterChannel.queryStatusCode(output, input);
                try {
                    this.stateLock.wait(10);
                    this.state.set(PRINT_STATE_CANCEL);
                } catch (Exception ignored) {
                }
            }
            // Every other state ends here: end-job is sent and the state is forced to CANCEL,
            // which makes waitProgress return false.
            sendEndJob();
            this.state.set(PRINT_STATE_CANCEL);
        }
        PrintState.getInstance().setActive(true);
        PrintLog.logDebug("B32NewPrintTask", "cancelJob", " end");
        return true;
    }

    /**
     * Pauses the job. From ERROR it only marks PAUSE and sends command 15; otherwise a page in
     * flight is interrupted with a status query, the job is ended and the state finishes at 6.
     * onPause(true) is reported on every path except an exception with code 1280, which goes to
     * handleException instead.
     */
    @Override
    public void transferImage(InputStream input, OutputStream output) {
        PrintLog.logDebug("B32NewPrintTask", "pause", "begin, state:" + this.state.get());
        if (this.state.get() == PRINT_STATE_ERROR) {
            synchronized (this.stateLock) {
                try {
                    this.state.set(PRINT_STATE_PAUSE);
                    PrinterProtocol.sendCommandAndRead(15, output, input, this.callback);
                } catch (Exception ignored) {
                }
            }
            PrintState.getInstance().setActive(true);
            this.callback.onPause(true);
            return;
        }
        synchronized (this.stateLock) {
            if (this.state.get() == PRINT_STATE_START) {
                if (this.printing) {
                    try {
                        // Set before the query so the printing thread does not rethrow the error
                        // this interruption may cause.
                        this.cancelRequested = true;
                        PrinterChannel.queryStatusCode(output, input);
                    } catch (Exception e) {
                        PrintLog.logInfo("B32NewPrintTask", "pause", "取消异常cancel");
                        if ((e instanceof JCPrinter.PrinterException) && ((JCPrinter.PrinterException) e).errorCode == 1280) {
                            handleException((JCPrinter.PrinterException) e);
                            return;
                        }
                    }
                    try {
                        this.stateLock.wait(10);
                    } catch (Exception ignored) {
                    }
                }
                try {
                    // PAUSE is set before sendEndJob so that waitProgress on the printing thread
                    // returns false.
                    this.state.set(PRINT_STATE_PAUSE);
                    sendEndJob();
                    this.state.set(6);
                } catch (Exception e) {
                    PrintLog.logInfo("B32NewPrintTask", "pause", "取消异常EndJob");
                    if ((e instanceof JCPrinter.PrinterException) && ((JCPrinter.PrinterException) e).errorCode == 1280) {
                        handleException((JCPrinter.PrinterException) e);
                        return;
                    }
                }
            }
            // States other than START skip the end-job step but still end at 6, which the cancel
            // path treats like PAUSE.
            this.state.set(6);
        }
        PrintState.getInstance().setActive(true);
        this.callback.onPause(true);
        PrintLog.logDebug("B32NewPrintTask", "pause", "end, state:" + this.state.get());
    }

    @Override
    public PageImageData toPrintData(byte[] data, int width, int height, boolean invert, boolean compress) {
        // Invert and compress are always turned off, whatever the caller passes.
        return super.toPrintData(data, width, height, false, false);
    }

    @Override
    public int[] computeCrop(int pageIndex, int orientation, double width, double height) {
        int cropSize = PrintImageUtils.computeCropOffset(orientation, (int) width, (int) height, PrintImageUtils.ALIGN_CENTER, getMaxWidth());
        return cropSize > 0 ? new int[]{0, cropSize, toDots(getPageOffset(pageIndex)), cropSize} : new int[]{0, 0, toDots(getPageOffset(pageIndex)), 0};
    }

    public double getPageOffset(int type) {
        return type == 2 ? 1.0d : 0.0d;
    }

    @Override
    public int getMaxWidth() {
        return 864;
    }

    @Override
    public float getScale() {
        return 11.81f;
    }
}
