/*
 * Drives one page of a print job over the task's output and input streams and counts the copies
 * the printer reports as finished. printPage holds stateLock while it runs these steps in order:
 * start job, readiness check, page start, height, status check, image data and end page. It then
 * loops through waitProgressLoop and waitProgress, reading page counts and consuming copies from
 * pageTask. The loop stops when pageTask is complete or the state leaves START. The pause and
 * cancel overrides take the same stateLock, so while printPage holds it they can only enter during
 * its stateLock.wait calls or after it returns. The two sides talk through cancelRequested,
 * pagePending and state.
 */
package printer.task;

import android.os.SystemClock;

import com.melbebex.www.jcprintersdk.printer.BasePrintTask;
import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.printer.PageImageData;
import com.melbebex.www.jcprintersdk.printer.ProtocolPrinterTask;
import com.melbebex.www.jcprintersdk.util.ByteUtils;
import com.melbebex.www.jcprintersdk.util.LogUtils;
import com.melbebex.www.jcprintersdk.util.PrintImageUtils;

import app.printer.comm.PrinterChannel;
import app.printer.comm.PrinterProtocol;
import app.printer.comm.StatusPacketParser;

import printer.listener.PrintJobCallback;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * Shared through getInstance. Its fields and the inherited state are read and written both by the
 * printing path and by the pause and cancel methods.
 */
public class B16PrintTask extends ProtocolPrinterTask {
    /**
     * volatile lets the double-checked getInstance see a fully constructed object.
     */
    public static volatile B16PrintTask instance;
    /**
     * Set by the pause and cancel paths. While it is true, waitProgressLoop swallows exceptions
     * instead of rethrowing them; printPage clears it at the start of each page.
     */
    public boolean cancelRequested = false;
    /**
     * True from the moment the end-page command is sent until the copies are confirmed or the wait
     * fails. transferImage uses it to choose between sending command 15 at once and querying
     * status before ending the job.
     */
    public boolean pagePending;

    /**
     * 获取实例(双重检查锁定)
     */
    public static B16PrintTask getInstance() {
        if (instance == null) {
            synchronized (B16PrintTask.class) {
                if (instance == null) {
                    instance = new B16PrintTask();
                }
            }
        }
        return instance;
    }

    @Override
    public void printPage() {
        PrintLog.logDebug("B16NewPrintTask", "printPage", "begin");
        try {
            // Both flags are reset per page, so a pause or cancel from an earlier page does not
            // hide this page's errors.
            cancelRequested = false;
            pagePending = false;
            // Marks the printer busy in PrintState; the pause and cancel paths set it back to true
            // when they finish.
            PrintState.getInstance().setActive(false);
            // Makes the status parser skip 0x0A bytes while this task reads replies.
            StatusPacketParser.setIgnoredBytes(new byte[]{0x0A});
            synchronized (stateLock) {
                // When the job has not started, lastPage goes back to 0 so the printer's page
                // counter is compared against a fresh baseline, then the start-job command is
                // sent.
                if (state.get() == PRINT_STATE_IDLE) {
                    lastPage = 0;
                    sendStartJob();
                }
                // If the state is not START here, for example PAUSE or CANCEL left by the pause or
                // cancel methods, nothing is sent for this page.
                if (state.get() == PRINT_STATE_START) {
                    //判断打印机状态，准备打印
                    checkPrinterReady();
                    //发送起始页打印命令
                    sendPageStart();
                    //发送标签宽高
                    sendPageHeight(currentData);
                    // Passes the number of copies still left for this page to checkStatus before
                    // the image data goes out.
                    checkStatus(pageTask.remain);
                    //发送打印数据
                    sendPrintData(currentData);
                    //发送结束页打印命令
                    sendEndPage();
                    // Set only after the end-page command has gone out. From then on transferImage
                    // must stop the printer with a status query and end-job rather than the direct
                    // command 15.
                    pagePending = true;
                    // Blocks, still holding stateLock, until every copy is confirmed or the state
                    // leaves START.
                    waitProgressLoop();
                }
            }
        } catch (JCPrinter.PrinterException e) {
            // ERROR is set before handleException, so a later transferImage call takes its error
            // branch.
            state.set(PRINT_STATE_ERROR);
            handleException(e);
        } finally {
            // Wakes any thread waiting on stateLock on every exit path, errors included.
            synchronized (stateLock) {
                stateLock.notifyAll();
            }
            PrintLog.logDebug("B16NewPrintTask", "printPage", "end");
        }
    }

    /**
     * 查询打印进度
     *
     * @return 是否继续查询打印进度
     */
    @Override
    public boolean waitProgress() {
        // Caps the number of status reads in one call. Running out of reads without a page-count
        // change, pause or cancel ends in exception 5644 after the loop.
        final int waitQueryTime = 300; //查询等待的次数
        // Reset per call and again on each non-empty reply, so the limit of five counts only
        // consecutive empty replies.
        emptyReadCount = 0;
        for (int i = 0; i < waitQueryTime; i++) {
            // Each iteration sends a page-count query and reads the reply. A null reply fails the
            // job at once with 5644.
            byte[] encodedStatus = PrinterChannel.waitForPrintPageCount(outputStream, inputStream);
            byte[] emptyStatus = new byte[30];
            if (encodedStatus == null) {
                CommandCodes.errorFlag = true;
                state.set(PRINT_STATE_ERROR);
                throw new JCPrinter.PrinterException(5644);
            }
            // A reply equal to 30 zero bytes counts as empty; the fifth one in a row sets ERROR
            // and throws 5644.
            if (Arrays.equals(encodedStatus, emptyStatus)) {
                emptyReadCount++;
                //判断读取状态为空是否达到5次
                if (emptyReadCount == 5) {
                    CommandCodes.errorFlag = true;
                    state.set(PRINT_STATE_ERROR);
                    throw new JCPrinter.PrinterException(5644);
                }
            } else {
                emptyReadCount = 0;
                // A pause or cancel set while this thread waited on stateLock stops polling
                // without an error. waitProgressLoop ignores the false return and exits because
                // the state is no longer START.
                if (state.get() == PRINT_STATE_PAUSE || state.get() == PRINT_STATE_CANCEL) {
                    return false;
                }
                // Error frames are checked before page counts. A frame with header 0x55 0x55 219
                // takes its code from the byte four positions in, shifted left 8 (0x05 gives
                // 1280); if that byte is past the end, the code is 5644. If ERROR_REPLY is found
                // but the header differs, the reply is ignored and the loop sleeps.
                int errorPos = ProtocolPrinterTask.indexOfBytes(encodedStatus, CommandCodes.ERROR_REPLY);
                if (errorPos != -1) {
                    if (encodedStatus[errorPos] == 0x55 && encodedStatus[errorPos + 1] == 0x55 && encodedStatus[errorPos + 2] == (byte) 219) {
                        CommandCodes.errorFlag = true;
                        state.set(PRINT_STATE_ERROR);
                        if ((errorPos + 4) < encodedStatus.length) { //判断是否越界
                            int errLowone = encodedStatus[errorPos + 4] << 8;
                            throw new JCPrinter.PrinterException(errLowone);
                        } else {
                            throw new JCPrinter.PrinterException(5644);
                        }
                    }
                } else {
                    // A page-count frame needs header 0x55 0x55 179 and a byte at offset 5. The
                    // count is the byte at offset 4 shifted left 8 plus the unsigned byte at
                    // offset 5, so 0x01 0x02 gives 258.
                    int frameStart = ProtocolPrinterTask.indexOfBytes(encodedStatus, CommandCodes.WAIT_PAGE_NUMBER_REPLY);
                    if (frameStart != -1 && encodedStatus[frameStart] == 0x55 && encodedStatus[frameStart + 1] == 0x55 && encodedStatus[frameStart + 2] == (byte) 179 && frameStart + 5 < encodedStatus.length) {
                        int currentPageCount = (encodedStatus[frameStart + 4] << 8) + ByteUtils.toUnsigned(encodedStatus[frameStart + 5]);
                        // Only a change from lastPage counts, and the difference is the number of
                        // copies finished since the last reply. For example, lastPage 2 and count
                        // 5 give three consume calls and three progress reports; pagePending
                        // clears once pageTask has no copies left.
                        if (currentPageCount != lastPage) {
                            PrintLog.logError("B16NewPrintTask", "waitProgress", "page:" + currentPageCount + "   lastPage:" + lastPage);
                            int step = currentPageCount - lastPage;
                            lastPage = currentPageCount;
                            for (int j = 0; j < step; j++) {
                                pageTask.consume();
                                reportProgress(pageTask.getPageIndex(), pageTask.getPrinted());
                                if (pageTask.isComplete()) {
                                    pagePending = false;
                                }
                            }
                            // wait needs stateLock, which printPage holds through
                            // waitProgressLoop. It releases the lock for up to 10 ms so the pause
                            // and cancel methods can get in between progress updates.
                            try {
                                stateLock.wait(10);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // Returns after each page-count change so waitProgressLoop re-checks
                            // completion and state before starting another round of up to 300
                            // reads.
                            return true;
                        }
                    }
                }
                // Thread.sleep keeps stateLock held, unlike the wait above, so pause and cancel
                // stay blocked during these 100 ms gaps.
                try {
                    //如果没有异常码且没有跳格时
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached after 300 replies with no page-count change, pause or cancel.
        CommandCodes.errorFlag = true;
        state.set(PRINT_STATE_ERROR);
        throw new JCPrinter.PrinterException(5644);
    }

    /**
     * Returns the milliseconds sendLine sleeps after writing one line. lineBytes must hold at
     * least 10 bytes, or 7 when byte 2 is 0x84.
     */
    public final long getLineDelay(PageImageData.LineData lineData) {
        long delay = 0;
        byte[] nowLineBytes = lineData.lineBytes;
        // The raw delay comes from the unsigned byte at offset 6 when byte 2 is 0x84, otherwise
        // from the byte at offset 9.
        if (nowLineBytes[2] == (byte) 0x84) {
            //如果是快速打印图片
            delay = ByteUtils.toUnsigned(nowLineBytes[6]);
        } else {
            delay = ByteUtils.toUnsigned(nowLineBytes[9]);
        }
        // Any raw value except 1 becomes half plus one with integer division: 0 gives 1, 10 gives
        // 6, 255 gives 128; 1 stays 1.
        if (delay != 1) {
            delay = delay / 2 + 1;
        }
        return delay;
    }

    /**
     * The mod argument is not used; the result comes only from PrinterChannel.sendStatusCheck on
     * the given streams and callback.
     */
    public int sendPrintMode(String mod, OutputStream os, InputStream is,PrintJobCallback listener) {
        return PrinterChannel.sendStatusCheck(os, is, listener);
    }

    public void checkPrinterReady() {
        // Preparing to print
        int result = sendPrintMode(jobId, outputStream, inputStream, callback);
        // Results -1 and -3 abort the page with exception 5632; every other result lets printing
        // go on.
        if (result == -3 || result == -1) {
            throw new JCPrinter.PrinterException(5632);
        }
    }

    /**
     * 等待打印进度响应
     */
    public final void waitProgressLoop() {
        PrintLog.logDebug("B16NewPrintTask", "waitProgressResponse", "begin");
        // Loops while copies remain and the state is START. A pause or cancel changes the state,
        // which ends the loop even without an exception.
        while (pageTask != null && !pageTask.isComplete() && state.get() == PRINT_STATE_START) {
            try {
                waitProgress();
            } catch (JCPrinter.PrinterException e) {
                // Once a pause or cancel has set cancelRequested, failures from the stopped
                // exchange are swallowed and the loop re-checks the state. Otherwise pagePending
                // is cleared and the error goes up to printPage, which sets ERROR.
                if (!cancelRequested) {
                    //标记页已经打印或取消
                    pagePending = false;
                    throw e;
                }
            } catch (Exception e) {
                // Any other exception follows the same rule.
                if (!cancelRequested) {
                    //标记页已经打印或取消
                    pagePending = false;
                    throw e;
                }
            }
        }
        // Reached on normal completion or after a pause or cancel stops the loop.
        pagePending = false;
        PrintLog.logDebug("B16NewPrintTask", "waitProgressResponse", "end");
    }

    /**
     * 重写手动取消打印
     */
    @Override
    public boolean writeImageCompressed(OutputStream outputStream, InputStream inputStream, PrintJobCallback callback) {
        // Stops the current job and leaves the state CANCEL. cancelRequested is set before the
        // method waits for stateLock, so the printing thread swallows errors from the aborted
        // exchange as soon as it next sees one.
        PrintLog.logDebug("B16NewPrintTask", "cancelJob", " begin");
        cancelRequested = true;
        synchronized (stateLock) {
            // State 6 is what transferImage leaves after a pause. From a paused job only command
            // 15 is sent, with no end-job command, and the method returns before the PrintState
            // update below.
            if (state.get() == PRINT_STATE_PAUSE || state.get() == 6) {
                PrinterProtocol.sendCommandAndRead(15, outputStream, inputStream, callback);
                state.set(PRINT_STATE_CANCEL);
                return true;
            } else {
                // The monitor is re-entrant, so taking stateLock again here does not block.
                synchronized (stateLock) {
                    // While printing, a status query goes out first and the thread waits up to 10
                    // ms on stateLock, which lets the printing thread run briefly before the job
                    // is ended.
                    if (state.get() == PRINT_STATE_START) {
                        PrinterChannel.queryStatusCode(outputStream, inputStream);
                        try {
                            stateLock.wait(10);
                            state.set(PRINT_STATE_CANCEL);

                        } catch (Exception e) {

                        }
                    }
                    // End-job is sent in every non-paused state, even when nothing was printing.
                    sendEndJob();
                    state.set(PRINT_STATE_CANCEL);
                }
            }
        }
        PrintState.getInstance().setActive(true);
        PrintLog.logDebug("B16NewPrintTask", "cancelJob", " end");
        return true;
    }

    /**
     * 重写暂停打印
     */

    @Override
    public void transferImage(InputStream inputStream, OutputStream outputStream) {
        // Pauses the job. Normal exits leave the state PAUSE after an error, or 6 otherwise, and
        // report callback.onPause(true). The two 1280 error paths instead call handleException and
        // return without reporting.
        PrintLog.logDebug(BasePrintTask.class.getSimpleName(), "pause", "begin, state:" + state.get());
        // After an error the printer is only sent command 15, and any exception from it is
        // ignored.
        if (state.get() == PRINT_STATE_ERROR) {
            synchronized (stateLock) {
                try {
                    state.set(PRINT_STATE_PAUSE);
                    PrinterProtocol.sendCommandAndRead(15, outputStream, inputStream, callback);
                }  catch (Exception e){

                }
            }
            PrintState.getInstance().setActive(true);
            callback.onPause(true);
        } else {
            synchronized (stateLock) {
                // Only a running job needs printer commands. In any other non-error state the
                // method just moves to 6 and reports the pause.
                if (state.get() == PRINT_STATE_START) {
                    // Set before any command so that errors this causes in the printing thread's
                    // waitProgressLoop are swallowed rather than rethrown.
                    cancelRequested = true;
                    // If the end-page command has not gone out yet, or the copies are already
                    // confirmed, command 15 alone stops the job.
                    if (!pagePending) {
                        try {
                            PrintLog.logDebug("B16NewPrintTask", "pause", "未等页码时点暂停直接发总结束");
                            state.set(PRINT_STATE_PAUSE);
                            PrinterProtocol.sendCommandAndRead(15, outputStream, inputStream, callback);
                        } catch (Exception e) {
                        }
                    } else {
                        try {
                            // Otherwise the printer still holds a sent page, so the method queries
                            // its status, waits up to 10 ms on stateLock, then sends end-job. An
                            // error with code 1280 from either step goes to handleException and
                            // ends the method; other errors are logged and ignored.
                            PrinterChannel.queryStatusCode(outputStream, inputStream);
                        } catch (Exception e) {
                            PrintLog.logError("B16NewPrintTask", "pause", "取消异常cancel");
                            if (e instanceof JCPrinter.PrinterException) {
                                int errorCode = ((JCPrinter.PrinterException) e).errorCode;
                                if (errorCode == 1280) {
                                    handleException((JCPrinter.PrinterException) e);
                                    return;
                                }
                            }
                        }
                        try {
                            stateLock.wait(10);
                        } catch (Exception e) {

                        }
                        try {
                            state.set(PRINT_STATE_PAUSE);
                            sendEndJob();
                            state.set(6);
                        } catch (Exception e) {
                            PrintLog.logError("B16NewPrintTask", "pause", "取消异常EndJob");
                            if (e instanceof JCPrinter.PrinterException) {
                                int errorCode = ((JCPrinter.PrinterException) e).errorCode;
                                if (errorCode == 1280) {
                                    handleException((JCPrinter.PrinterException) e);
                                    return;
                                }
                            }
                        }
                    }
                }
                // Every non-error path ends with state 6, overwriting the PAUSE set above;
                // writeImageCompressed treats 6 like PAUSE.
                state.set(6);
            }
            PrintState.getInstance().setActive(true);
            callback.onPause(true);
            PrintLog.logDebug(BasePrintTask.class.getSimpleName(), "pause", "end, state:" + state.get());
        }
    }

    /**
     * @param lineData
     * @description 行发送的方法
     */
    @Override
    public void sendLine(PageImageData.LineData lineData) {
        // Writes one line, then sleeps for getLineDelay milliseconds so the next line waits for
        // the delay; a write failure becomes exception 5632.
        try {
            PrinterChannel.writeData(outputStream, lineData.lineBytes);
            SystemClock.sleep(getLineDelay(lineData));
        } catch (IOException e) {
            LogUtils.logError("B16NewPrintTask", "exception in LineData " + e.getMessage());
            throw new JCPrinter.PrinterException(5632);
        }
    }

    @Override
    public void sendPageHeight(PageImageData pageImageData) {
        super.sendPageHeight(pageImageData);
    }

    @Override
    public int[] computeCrop(int pageIndex, int orientation, double width, double height) {
        // The crop offset is centred within getMaxWidth. A positive offset goes in the second and
        // fourth slots; zero or negative gives all zeros. pageIndex is not used.
        int cropX = PrintImageUtils.computeCropOffset(orientation, (int) width, (int) height, PrintImageUtils.ALIGN_CENTER, getMaxWidth());
        if (cropX > 0) {
            return new int[]{0, cropX, 0, cropX};
        } else {
            return new int[]{0, 0, 0, 0};
        }
    }

    @Override
    public int getMaxWidth() {
        return 96;
    }

    @Override
    public float getScale() {
        return 8f;
    }
}
