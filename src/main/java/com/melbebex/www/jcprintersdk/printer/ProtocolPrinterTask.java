/*
 * Drives a page-by-page print job over raw input and output streams using a request-and-reply
 * exchange with the printer. printPage holds stateLock throughout. It sends the start-of-job
 * command when the state is idle, then sends page start, page size, band data and page end for
 * each page while the job is started and pageTask is unfinished, and blocks in waitProgress after
 * each page. sendPrintData pushes each band's lines and confirms them through
 * sendPrintDataWithRetry, which resends the band when asked. waitProgress polls the printed page
 * count, advances pageTask per newly printed page and turns missing, empty or error replies into a
 * PrinterException, which printPage catches.
 */
package com.melbebex.www.jcprintersdk.printer;

import androidx.annotation.NonNull;

import com.melbebex.www.jcprintersdk.util.ByteUtils;

import printer.task.PrintState;
import printer.task.CommandCodes;
import printer.task.PrintLog;
import app.printer.comm.PrinterProtocol;
import app.printer.comm.StatusPacketParser;
import app.printer.comm.PrinterChannel;
import printer.listener.PrintJobCallback;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

/**
 *  @Description: 协议指令集打印任务
 */
public abstract class ProtocolPrinterTask extends BasePrintTask {

    // 标签当前页标识
    public int lastReportedPage = 0;

    // 空响应计数
    public int emptyReadCount = 0;

    /**
     * 定位数据包开始位置
     *
     * @param buff      接收到的包含响应包的完整数据包
     * @param header    要查找的包头
     * @return 响应报文位置，未找到时返回-1
     */
    public static int indexOfBytes(byte[] buff, byte[] header) {
        // Returns the first offset where header starts, or -1 for null or empty input. A match
        // counts only if at least one byte follows it, so searching {1, 2, 3} for {2, 3} gives -1
        // while {1, 2, 3, 4} gives 1.
        if (buff != null && header != null && buff.length != 0 && header.length != 0) {
            int length = buff.length;
            for (int i = 0; i < length; i++) {
                if (buff[i] == header[0] && header.length + i < length) {
                    int j;
                    for (j = 1; j < header.length && buff[i + j] == header[j]; j++) {
                    }
                    if (j == header.length) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * 执行打印页步骤，逐页打印
     */
    @Override
    public void printPage() {
        // Any PrinterException from any step marks the job as errored and goes to handleException;
        // other exceptions pass through after the finally block.
        try {
            //清空需忽略的数据包
            StatusPacketParser.setIgnoredBytes(new byte[]{});

            if (isPauseSupported()) {
                PrintState.getInstance().setActive(false);
            }

            // The lock is held for the whole page loop, which waitProgress needs because it calls
            // stateLock.wait, and that throws IllegalMonitorStateException without the monitor.
            // That wait briefly releases the lock to other threads.
            synchronized (stateLock) {
                if (state.get() == PRINT_STATE_IDLE) {
                    //发送打印任务指令
                    sendStartJob();
                    //初始化标签当前页标识
                    lastReportedPage = 0;
                }

                //任务未完成且处于打印状态时打印下一页
                while (!pageTask.isComplete() && state.get() == PRINT_STATE_START) {
                    // The loop ends as soon as the state leaves PRINT_STATE_START, for example
                    // after a pause or cancel makes waitProgress return false.
                    PrintLog.logDebug("ProtocolPrinterTask", "printPage", "send PageData begin");

                    //打印流程：
                    //1.发送开始页打印指令
                    sendPageStart();
                    //2.发送页高宽参数
                    sendPageHeight(currentData);
                    //3.发送打印相关数据
                    sendPrintData(currentData);
                    //4.发送结束页打印指令
                    sendEndPage();

                    //等待当前页打印完成
                    waitProgress();
                    PrintLog.logDebug("ProtocolPrinterTask", "printPage", "send PageData end, state:" + state.get());
                }
            }
        } catch (JCPrinter.PrinterException e) {
            //打印状态设为错误状态
            state.set(PRINT_STATE_ERROR);
            //处理异常操作
            handleException(e);
        } finally {
            // wait needs the monitor, which the block above has already released.
            synchronized (stateLock) {
                try {
                    stateLock.wait(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        PrintLog.logDebug("ProtocolPrinterTask", "printPage", "end state:" + state);
    }

    /**
     * 发送打印数据流程
     *
     * @param currentHeight 当前发送的打印高度
     * @param bandData      本段的打印数据，应答要求重发时使用
     * @throws JCPrinter.PrinterException 多次尝试仍未成功时抛出
     * @return 成功时返回1
     */
    public final int sendPrintDataWithRetry(int currentHeight, PageImageData.BandData bandData) {
        // At most ten replies are awaited. A result of 1 returns at once, 3 resends this band's
        // lines before asking again, and any other value asks again without resending. Ten replies
        // without a 1 fail with 1539. The last argument tells the protocol layer whether the job
        // is idle.
        for (int attemptCount = 0; attemptCount < 10; attemptCount++) {
            // 发送指令并拿到应答结果
            int result = PrinterProtocol.waitForPrintComplete(outputStream, inputStream, currentHeight, state.get() == PRINT_STATE_IDLE);
            PrintLog.logInfo("ProtocolPrinterTask", "sendPrintData", "result:" + result);
            if (result == 1) {
                return 1;
            }
            // 重发本段数据
            if (result == 3) {
                for (PageImageData.LineData lineData : bandData.lines) {
                    sendLine(lineData);
                }
            }
        }
        throw new JCPrinter.PrinterException(1539);
    }


    /**
     * 等待打印进度并更新进度
     *
     * @return 有新进度时返回true，任务暂停或结束时返回false
     */
    public boolean waitProgress() {
        // Restarts the empty-reply streak for each page.
        emptyReadCount = 0;
        //读取响应结果次数
        for (int i = 0; i < 300; i++) {
            // 查询打印进度
            byte[] result = PrinterChannel.waitForPrintPageCount(outputStream, inputStream);
            // No reply at all fails at once, setting the shared error flag and error state before
            // throwing 5644.
            if (result == null) {
                CommandCodes.errorFlag = true;
                state.set(PRINT_STATE_ERROR);
                throw new JCPrinter.PrinterException(5644);
            }
            // Only a 30-byte all-zero reply counts as empty. Five in a row fail with 5644, and any
            // other reply resets the streak.
            if (Arrays.equals(result, new byte[30])) {
                emptyReadCount++;
                if (emptyReadCount == 5) {
                    CommandCodes.errorFlag = true;
                    state.set(PRINT_STATE_ERROR);
                    throw new JCPrinter.PrinterException(5644);
                }
            } else {
                emptyReadCount = 0;
                // Pause and cancel are checked only on non-empty replies and end the wait without
                // error.
                if (state.get() == PRINT_STATE_PAUSE || state.get() == PRINT_STATE_CANCEL) {
                    return false;
                }

                // An error-reply header takes precedence; the page-count header is searched only
                // when none is found.
                int index = indexOfBytes(result, CommandCodes.ERROR_REPLY);
                if (index == -1) {
                    index = indexOfBytes(result, CommandCodes.WAIT_PAGE_NUMBER_REPLY);
                    if (index != -1 && result[index] == 85 &&
                            result[index + 1] == 85 &&
                            result[index + 2] == -77 &&
                            result.length >= index + 6) {
                        // Page count is big-endian over bytes 4 and 5 past the match, so 0x00 and
                        // 0x03 give 3. If lastReportedPage is 1, delta is 2, and consume and
                        // reportProgress run twice.
                        int page = (result[index + 4] << 8) + ByteUtils.toUnsigned(result[index + 5]);
                        if (page != lastReportedPage) {
                            PrintLog.logInfo("ProtocolPrinterTask", "waitProgress", "page:" + page + "   lastPage:" + lastReportedPage);
                            int delta = page - lastReportedPage;
                            lastReportedPage = page;
                            for (int j = 0; j < delta; j++) {
                                pageTask.consume();
                                // 设置进度
                                reportProgress(pageTask.getPageIndex(), pageTask.getPrinted());
                            }
                            try {
                                // Needs stateLock held by the caller; the short wait lets threads
                                // waiting for the lock in before returning true.
                                stateLock.wait(10);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            return true;
                        }
                    }
                } else {

                    // The error code is the byte four past the match shifted left 8 bits, so 2
                    // gives 512; without that byte the generic 5644 is thrown.
                    if (result[index] == 85 &&
                            result[index + 1] == 85 &&
                            result[index + 2] == -37) {
                        CommandCodes.errorFlag = true;
                        state.set(PRINT_STATE_ERROR);
                        if (index + 4 < result.length) {
                            throw new JCPrinter.PrinterException(result[index + 4] << 8);
                        } else {
                            throw new JCPrinter.PrinterException(5644);
                        }
                    }
                }

                try {
                    // Reached only when a reply brought neither a new page count nor an error,
                    // pacing the next poll. With 300 polls this allows roughly 30 seconds plus
                    // reply time.
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }
        //超过300次读取仍未完成
        CommandCodes.errorFlag = true;
        // All 300 polls used up without a page change count as a failure.
        state.set(PRINT_STATE_ERROR);
        throw new JCPrinter.PrinterException(5644);
    }

    /**
     * 处理回传图像
     */

    @Override
    public void processImageResponse(@NonNull PrintJobCallback callback, InputStream inputStream, OutputStream outputStream) {
        // Resets the page counter before the superclass handles the response, so page deltas start
        // from 0.
        lastReportedPage = 0;
        PrintLog.logDebug("ProtocolPrinterTask", "sendPrintData", "lastPage =" + lastReportedPage);
        super.processImageResponse(callback, inputStream, outputStream);
    }

    /**
     * 发送页高宽参数
     */
    @Override
    public void sendPageHeight(PageImageData imageData) {
        // Height is passed before width; any nonzero result aborts the page with 5642.
        int result = PrinterChannel.sendLabelParams(imageData.height,
                imageData.width, outputStream, inputStream, callback);
        if (result != 0) {
            throw new JCPrinter.PrinterException(5642);
        }
    }


    /**
     * 按段发送一页的打印数据
     */
    @Override
    public void sendPrintData(PageImageData pageImageData) {
        int pageHeight = pageImageData.height;
        PrintLog.logDebug(BasePrintTask.class.getSimpleName(), "sendPrintData", "pageHeight is " + pageHeight);
        int bandNumber = 1;
        PageImageData.BandData[] bandDataArr = pageImageData.bands;
        // 循环发送每段数据到打印机
        for (PageImageData.BandData bandData : bandDataArr) {
            for (PageImageData.LineData line : bandData.lines) {
                // 发送打印数据
                sendLine(line);
            }
            // Reports the cumulative height sent. With bandHeight 200 and a 450-row page, the
            // bands report 200, 400 and then the full 450 once fewer than 200 rows remain.
            int currentHeight = pageHeight < bandHeight ? pageImageData.height : bandNumber * 200;
            // 获取打印结果
            int result = sendPrintDataWithRetry(currentHeight, bandData);
            // sendPrintDataWithRetry only ever returns 1 and reports failure by exception, so this
            // always subtracts.
            if (result == 1) {
                pageHeight -= bandHeight;
            }
            bandNumber++;
        }
    }

    @Override
    public void setPrintDensity(int printDensity) {
    }
}
