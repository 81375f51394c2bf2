/*
 * Runs one print job over a printer connection and tracks its progress. printPage sends the job
 * start when the state is idle and, once started, sends the page commands and image data, then
 * polls page numbers, consuming pageTask and reporting progress for each. transferImage pauses the
 * job and writeImageCompressed cancels it. They coordinate through the shared state value, the
 * lock monitor, pageTask and the resumeIndex and resumePoint page counters, and they switch the
 * global PrintState active flag and the bytes StatusPacketParser ignores. Error packets of types 1
 * to 8 and polling timeouts surface as PrinterException. getInstance hands out one shared
 * instance.
 */
package printer.task;

import com.melbebex.www.jcprintersdk.printer.JCPrinter;

import app.printer.comm.PacketBuilder;
import app.printer.comm.PrinterChannel;
import app.printer.comm.PrinterProtocol;
import app.printer.comm.StatusPacketParser;
import printer.listener.PrintJobCallback;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 可认定为打印工作类
 */
public class PrintJob extends PrintTaskBase {

    /**
     * 发送取消打印任务退出指令及等待页码
     */
    @Override
    public boolean writeImageCompressed(OutputStream outputStream, InputStream inputStream, PrintJobCallback printJobCallback) {
        // Sets state 3 and PrinterChannel.stopRequested and waits in waitEndPrint while holding
        // lock. It then resets state and page counters. The finally block runs on every path and
        // clears pageTask and the ignored bytes.
        PrintLog.logDebug(PrintTaskBase.class.getSimpleName(), "cancelJob", "begin");
        boolean result;
        try {
            synchronized (lock) {
                state.set(PRINT_STATE_CANCEL);
                PrinterChannel.stopRequested = true;

                try {
                    result = waitEndPrint(outputStream, inputStream);
                } catch (Exception e) {
                    PrintLog.logDebug("D110PrintTask", "cancelJob", "取消任务结束和等待页码抛出异常Constant.ErrorCode.COMMUNICATION_EXCEPTION");
                    // Any failure in waitEndPrint, whatever its type, is rethrown as
                    // PrinterException 5632; the outer finally still resets the shared fields, and
                    // result is not returned on that path.
                    throw new JCPrinter.PrinterException(5632);
                } finally {
                    lock.notify();
                }
                state.set(PRINT_STATE_IDLE);
                resumePoint = 0;
                resumeIndex = 0;
            }
        } finally {
            // Undoes what printPage sets at its start: the ignored bytes go back to empty and
            // PrintState is marked active again.
            StatusPacketParser.setIgnoredBytes(new byte[0]);
            pageTask = null;
            PrintState.getInstance().setActive(true);
            resumePoint = 0;
            resumeIndex = 0;
            PrintLog.logDebug(PrintTaskBase.class.getSimpleName(), "cancelJob", "end");
        }
        return result;
    }

    @Override
    public void printPage() {

        PrintLog.logDebug(PrintTaskBase.class.getSimpleName(), "printPage", "begin");

        try {

            PrintState.getInstance().setActive(false);
            //忽略的字节
            StatusPacketParser.setIgnoredBytes(new byte[]{10});

            // State is read again after sendStartJob, so the page goes out in this call only if
            // the start left it at PRINT_STATE_START; from any other state this call sends
            // nothing.
            if (state.get() == PRINT_STATE_IDLE) {
                sendStartJob();///发送打印图片标志头的指令
            }
            if (state.get() == PRINT_STATE_START) {
                // The lock is held for the whole page, but the lock.wait calls in
                // waitProgressResponse release it every 10 ms, and only then can cancel or pause,
                // which take the same lock, get in.
                synchronized (lock) {
                    //检查出纸
                    checkPrintState();
                    //发送开始打印的指令
                    sendPageStart();
                    //发送打印浓度
                    sendPageHeight(currentData);
                    //发送打印张数
                    checkStatus(pageTask.remain);
                    //传输打印图片数据
                    sendPrintData(currentData);
                    //发送打印结束的后续指令
                    sendEndPage();

                    //循环等待打印进度
                    waitProgressResponse();
                    // After pageTask ends, a brief wait while state is 2 or 3; an interrupt is
                    // flagged again, not lost.
                    if (state.get() == PRINT_STATE_PAUSE ||
                            state.get() == PRINT_STATE_CANCEL) {
                        try {
                            lock.wait(10L);
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
            }
        } catch (JCPrinter.PrinterException e) {
            // Only PrinterException is handled here, moving the job to PRINT_STATE_ERROR before
            // handleException; other runtime exceptions go through the finally and propagate.
            state.set(PRINT_STATE_ERROR);
            handleException(e);
        } finally {

            synchronized (lock) {
                lock.notifyAll();
            }
            PrintLog.logDebug(PrintTaskBase.class.getSimpleName(), "printPage", "end");
        }

    }

    /**
     * 等待最后的进度
     */
    private void waitLastProgressResponse() {
        // Reads pages until pageTask completes or a read returns no page; a PrinterException ends
        // the loop silently.
        PrintLog.logDebug(PrintJob.class.getSimpleName(), "waitLastProgressResponse", "begin");
        try {
            while (pageTask != null && !pageTask.isComplete()) {
                synchronized (lock) {
                    //读页码，读到页码就更新进度
                    int currentPageCount = waitPrintQuantity(inputStream);

                    if (currentPageCount > 0) {
                        pageTask.consume();
                        PrintLog.logDebug(PrintJob.class.getSimpleName(), "waitLastProgressResponse", "onProgress:" + pageTask.getPrinted());
                        reportProgress(pageTask.getPageIndex(), pageTask.getPrinted());
                        try {
                            lock.wait(10L);//等待10ms
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt(); //恢复中断标志
                        }
                    } else {
                        // A count of 0 or -1 also ends the drain, and a PrinterException is
                        // swallowed below so pause can still report to its callback.
                        break;
                    }
                }
            }
        } catch (JCPrinter.PrinterException e) {
        }
        PrintLog.logDebug(PrintJob.class.getSimpleName(), "waitLastProgressResponse", "end");
    }

    /**
     * 等待进度 等待打印进度变化
     */
    private void waitProgressResponse() {
        PrintLog.logDebug(PrintTaskBase.class.getSimpleName(), "waitProgressResponse", "begin");
        //循环读取页码 当读到最后的页码时退出该循环
        while (pageTask != null && !pageTask.isComplete() && state.get() == PRINT_STATE_START) {
            // Each pass holds lock for the read, which can block about 10 s, then releases it
            // during the 10 ms wait. The loop ends when pageTask is null or complete, or when
            // state leaves 1.
            synchronized (lock) {
                int currentPageCount = waitReadPrintQuantity(inputStream);

                // A count of 0 or less leaves pageTask untouched, and the loop polls again after
                // the 10 ms wait.
                if (currentPageCount > 0) {
                    //读到返回页码
                    resumeIndex = currentPageCount;
                    PrintLog.logDebug(PrintJob.class.getSimpleName(), "waitProgressResponse", "收到页码后，剩余张数：" + pageTask.remain);
                    pageTask.consume();//每一次读页码都会更新一次进度
                    PrintLog.logDebug(PrintTaskBase.class.getSimpleName(), "waitProgressResponse", "onProgress:" + pageTask.getPrinted());
                    reportProgress(pageTask.getPageIndex(), pageTask.getPrinted());///回调进度
                }

                try {
                    lock.wait(10L);//等待检测页码进度10ms

                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }

        }

        // pageTask may have been cleared by a cancel while the lock was released.
        if (pageTask != null) {
            PrintLog.logDebug(PrintTaskBase.class.getSimpleName(), "waitProgressResponse", "剩余张数：" + pageTask.remain + "  当前份数:"
                    + pageTask.getPrinted() + " 当前页数:" + pageIndex);
        }
        PrintLog.logDebug(PrintTaskBase.class.getSimpleName(), "waitProgressResponse", "end");

    }

    /**
     * 暂停打印
     */
    @Override
    public void transferImage(InputStream inputStream, OutputStream outputStream) {
        PrintLog.logDebug(PrintJob.class.getSimpleName(), "pause", "begin");
        // From PRINT_STATE_ERROR the job moves straight to PRINT_STATE_PAUSE and the callback gets
        // true, with no printer I/O.
        if (state.get() == PRINT_STATE_ERROR) {
            //如果当前状态为4就改为暂停状态
            state.set(PRINT_STATE_PAUSE);
            //记录当前打印状态
            PrintState.getInstance().setActive(true);
            //通知单次打印任务状态回调Callback
            callback.onPause(true);
        } else {
            // Updated even when state is already 2. Later page reads stop once resumeIndex exceeds
            // it.
            resumePoint = resumeIndex;//记录暂停时的页码

            if (state.get() == PRINT_STATE_PAUSE) return; //暂停之前已经是暂停状态 直接返回

            // State is set before taking lock, so waitProgressResponse in a running printPage
            // stops polling at its next check.
            state.set(PRINT_STATE_PAUSE); //否则变更状态为暂停
            synchronized (lock) {
                waitLastProgressResponse(); //等待进度最后页码

                if (!isReady()) { //如果打印机不准备就绪
                    callback.onPause(false);//直接通知回调
                } else if (pageTask != null && !pageTask.isComplete()) { //待打印张数不为0
                    callback.onPause(true);///通知回调
                    PrintState.getInstance().setActive(true);
                } else {
                    callback.onPause(false);
                }
            }
        }

        PrintLog.logDebug(PrintJob.class.getSimpleName(), "pause", "end");
    }

    /**
     * 读取页面数量
     */
    @Override
    public int waitReadPrintQuantity(InputStream inputStream) {
        try {
            // 等待响应
            waitForResponse(inputStream, 0, 0);
            // 响应接受缓冲区
            byte[] buffer = new byte[inputStream.available()];
            // 读取页码打印结果
            PrinterChannel.readAvailableData(inputStream, buffer);

            // Packet types 1 to 8 are error reports: a match sets the global error flag and
            // PRINT_STATE_ERROR and throws code i << 8, so type 2 gives 512.
            for (int i = 1; i <= 8; i++) {
                if (PrinterProtocol.containsSequence(buffer, PacketBuilder.buildTypeCommand(i))) {
                    CommandCodes.errorFlag = true;
                    state.set(PRINT_STATE_ERROR);
                    throw new JCPrinter.PrinterException(i << 8);
                }
            }
            return parsePrintQuantity(buffer);
        } catch (IOException e) {
            // Only IOException maps to 5632; the 5644 timeout from waitForResponse passes through
            // unchanged.
            throw new JCPrinter.PrinterException(5632);
        }
    }

    @Override
    public int waitPrintQuantity(InputStream inputStream) {
        try {
            return waitPrintQuantityResponse(inputStream, 0, 0);
        } catch (IOException e) {
            throw new JCPrinter.PrinterException(5632);
        }

    }

    /**
     * 等待响应数据，每10ms检查一次，超过1000次抛出5644
     *
     * @param responseBuffer 响应输入流
     * @param timeout        超时计数
     * @param available      可读字节数
     */
    private void waitForResponse(InputStream responseBuffer, int timeout, int available) {
        // Polls every 10 ms and throws 5644 after 1000 polls, about 10 s. Returns early at state
        // 4, or at state 2 with nothing available. timeout and available are starting values;
        // callers pass 0.
        while (available == 0) {
            //读取当前状态
            int state = this.state.get();
            if (state == PRINT_STATE_ERROR) {
                break;
            }

            try {
                available = responseBuffer.available();//检查是否有响应

                if (available == 0) { //还是为0
                    if (state == PRINT_STATE_PAUSE) { //状态=暂停时期
                        return;
                    }
                }
                // timeout counts polls: after 1000 polls of 10 ms the next one throws 5644. A poll
                // that finds data still sleeps 10 ms before the loop ends, and an interrupt during
                // the sleep is dropped and polling goes on.
                ++timeout; //递增超时
                try {
                    if (timeout > 1000) {//递增超过1000超时了
                        throw new JCPrinter.PrinterException(5644);
                    }
                    Thread.sleep(10L);//暂停10ms
                } catch (InterruptedException e) {
                }

            } catch (IOException e) {

                throw new JCPrinter.PrinterException(5632);

            }

        }
        return;

    }

    /**
     * 等待读取打印页码
     */
    private int waitPrintQuantityResponse(InputStream responseBuffer, int timeout, int available) throws IOException {
        PrintLog.logDebug(PrintJob.class.getSimpleName(), "waitPrintQuantityResponse", "begin");

        while (available == 0) {
            if (state.get() == PRINT_STATE_ERROR) break; //被强制停止跳出循环
            PrintLog.logDebug(PrintJob.class.getSimpleName(), "waitPrintQuantityResponse", "resumeIndex:" + this.resumeIndex + "  resumePoint:" + this.resumePoint);
            // A page already past resumePoint returns -1 without reading.
            if (resumeIndex > 0 && resumeIndex > resumePoint) {
                return -1;
            }

            available = responseBuffer.available();

            ++timeout;
            try {
                // 100 polls of 100 ms, about 10 s, then 5644. Each poll parses whatever is
                // available whether or not available() found bytes, so the loop ends only by the
                // ERROR break, the resume check, a parsed count or the timeout.
                if (timeout > 100) {
                    throw new JCPrinter.PrinterException(5644);
                }
                Thread.sleep(100L);

                int currentPrintQuantity = readStatusResponse(responseBuffer);
                // A negative parse keeps polling; a non-negative one becomes resumeIndex and is
                // returned.
                if (currentPrintQuantity < 0) {
                    available = 0;
                } else {
                    resumeIndex = currentPrintQuantity;
                    PrintLog.logDebug(PrintJob.class.getSimpleName(), "waitPrintQuantityResponse", "end");
                    return currentPrintQuantity;
                }
            } catch (InterruptedException e) {
                // An interrupt here aborts with 5632, unlike waitForResponse, which ignores it.
                throw new JCPrinter.PrinterException(5632);
            }
        }

        PrintLog.logDebug(PrintJob.class.getSimpleName(), "waitPrintQuantityResponse", "end");
        return -1;
    }


    /**
     * 读取缓冲区可用状态
     */
    private int readStatusResponse(InputStream responseBuffer) {
        try {
            //读取响应
            byte[] buffer = new byte[responseBuffer.available()];
            //返回可用数据
            PrinterChannel.readAvailableData(responseBuffer, buffer);

            // Same error-packet scan as in waitReadPrintQuantity, run on every poll of
            // waitPrintQuantityResponse.
            for (int i = 1; i <= 8; i++) {
                if (PrinterProtocol.containsSequence(buffer, PacketBuilder.buildTypeCommand(i))) {
                    CommandCodes.errorFlag = true;
                    state.set(PRINT_STATE_ERROR); //状态已停止
                    throw new JCPrinter.PrinterException(i << 8);
                }
            }

            ///返回当前打印页面
            return parsePrintQuantity(buffer);
        } catch (IOException e) {

            throw new JCPrinter.PrinterException(5632);

        }
    }

    public static PrintTaskBase getInstance() {

        // The second null check inside the class lock stops two threads that both saw null from
        // each creating an instance.
        if (instance == null) {

            synchronized (PrintJob.class) {

                if (instance == null) instance = new PrintJob();

            }
        }

        return instance;
    }
}
