/*
 * Runs a label print job over a command-and-reply printer channel. Each queued PageQuantity is
 * sent as page start, page parameters, image bands and page end, while a background loop polls the
 * printer for its cumulative printed-page count, free buffer space and error bytes. printPage
 * resets job state and starts an executor that sends the job start, asks taskSink for the first
 * page and then polls until the state becomes idle, cancelled or error. sendPageData is the entry
 * point for each page and asks for the next one when done. The threads share state, pageTasks,
 * pageTask, sparePacket and lastReportedPage: queue changes and pause waits use stateLock, while
 * commands are paired with their replies under PrinterChannel.LOCK. Errors go through
 * handleException, which lets only the first one change the state and ignores those after a
 * cancel; writeImageCompressed cancels and transferImage pauses.
 */
package com.melbebex.www.jcprintersdk.printer;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.melbebex.www.jcprintersdk.util.ByteSearchUtils;
import com.melbebex.www.jcprintersdk.util.ByteUtils;
import com.melbebex.www.jcprintersdk.util.ThreadPoolFactory;

import printer.task.PageQuantity;
import printer.task.PrintLog;
import printer.task.PrintState;
import printer.task.CommandCodes;
import printer.listener.PrintJobCallback;
import printer.listener.PrintQueueListener;
import app.printer.comm.PrinterChannel;
import app.printer.comm.PrinterProtocol;
import app.printer.comm.StatusPacketParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.ThreadPoolExecutor;

public abstract class ProtocolV3PrinterTask extends BasePrintTask {
    /**
     * 打印任务队列
     */
    public ArrayList<PageQuantity> pageTasks = new ArrayList<>();
    /**
     * 循环等待次数
     */
    public int stallCount=0;

    /**
     * Cumulative page count last read from the printer for this job; volatile because the poll
     * thread advances it while printPage and processImageResponse reset it to zero. Progress is
     * the difference between a new reading and this value.
     */
    public volatile int lastReportedPage=0;

    /**
     * Free printer buffer space in the same row units as packetSize. The poll thread overwrites it
     * from the progress reply, while sendPrintData subtracts packetSize per band sent, so between
     * polls it is only an estimate; printPage starts it at maxPacket.
     */
    public volatile int sparePacket;

    /**
     * Pages still expected for the job: set through setPrintDensity, passed to the busy query in
     * sendStartJob and decremented once per page the printer reports.
     */
    public int remainingPages;
    /**
     * Consecutive all-zero progress replies; five in a row raise error 5632, and any other
     * non-null reply resets it.
     */
    public int emptyCount = 0;
    /**
     * Rows per data band: passed to PacketFactory when image data is built, subtracted from
     * sparePacket per band, and used for band end offsets in sendPrintData.
     */
    public int packetSize=200;
    /**
     * Height threshold: a taller page is sent once per copy with quantity 1 instead of once with
     * the full quantity. It is also the starting value of sparePacket; at the default 0, every
     * page of positive height takes the per-copy path.
     */
    public int maxPacket=0;
    /**
     * Bytes per write when chunkMode is not 0; a value of 0 is replaced by 200 both in
     * setChunkConfig and before each chunked send.
     */
    public int chunkSize = 1024;
    public int chunkMode = 1;//0:小包1次发送 其他分次发送
    /**
     * When true and the job is not paused, the poll loop waits 2000 ms between polls instead of 50
     * ms.
     */
    public boolean slowMode = false;

    /**
     * Gets onQueueEmpty when the job is ready for another page and onQueueUpdated with tasks that
     * were not printed; the poll task calls it without a null check, so it is set before
     * printPage.
     */
    public PrintQueueListener taskSink;
    /**
     * Runs the job start and the polling loop; printPage replaces it for each job and cancel
     * interrupts it with shutdownNow.
     */
    public ThreadPoolExecutor commitExecutor;

    /**
     * 开始页打印
     */
    @Override
    public void printPage() {
        // Only one 100 ms wait is made; the code continues whether or not the stream has appeared.
        if(this.outputStream == null) {
            //等待建立通断
            SystemClock.sleep(100);
        }
        try {
            StatusPacketParser.setIgnoredBytes(new byte[0]);//清除忽略的字节
            // PrintState goes inactive for the job only when pause is supported; cancel and the
            // error path of transferImage set it active again.
            if (isPauseSupported()) {
                PrintState.getInstance().setActive(false);
            }
            // The reset runs under stateLock so sendPageData and the poll loop never see a
            // half-cleared queue, and the previous job's executor is interrupted before a new one
            // starts.
            synchronized (stateLock) {
                lastReportedPage = 0;
                pageTasks.clear();
                sparePacket = maxPacket;
                if (commitExecutor != null) {
                    try {
                        commitExecutor.shutdownNow();
                        commitExecutor = null;
                    } catch (Exception e) {
                    }
                }
                commitExecutor = ThreadPoolFactory.newExecutor("CommitDataExecutor-" + UUID.randomUUID());
                commitExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // sendPageData sends nothing while the state is idle, cancelled or
                            // error, so the start state is set before onQueueEmpty requests the
                            // first page; this thread then polls until the state becomes one of
                            // those.
                            sendStartJob();
                            taskSink.onQueueEmpty();
                            waitProgressAlways();
                        } catch (JCPrinter.PrinterException e) {
                            handleException(e);
                        } catch (Exception e) {
                            PrintLog.logDebug(ProtocolV3PrinterTask.class.getSimpleName(), "waitProgress", "Exception......... " + e.getMessage());
                            // Any other exception, including one thrown by the listener, is
                            // reported as printer error 5632.
                            handleException(new JCPrinter.PrinterException(5632));
                        }
                        PrintLog.logDebug(ProtocolV3PrinterTask.class.getSimpleName(), "waitProgress", "waitProgress......... end");
                    }
                });
            }
        } catch (JCPrinter.PrinterException e) {
            handleException(e);
        }
        PrintLog.logDebug(ProtocolV3PrinterTask.class.getSimpleName(), "printPage", "end state:" + state);
    }

    /**
     * 发送结束页打印
     * @throws JCPrinter.PrinterException
     */
    @Override
    public void sendEndPage() {
        // PrinterChannel.LOCK keeps each command and its reply together, so the poll thread cannot
        // read this reply.
        synchronized (PrinterChannel.LOCK) {
            // 结束打印.
            int endPageResult = PrinterProtocol.sendCommandAndReadAlt(15, outputStream, inputStream, callback);
            PrintLog.logInfo(BasePrintTask.class.getSimpleName(), "sendEndPage", "receive response" );
            // A non-zero reply means the printer rejected the page end; the 5638 error propagates
            // through sendPageInfo to sendPageData's handler.
            if (endPageResult != 0) {
                throw new JCPrinter.PrinterException(5638);
            }
        }
    }

    /**
     * 发送开始页打印
     * @throws JCPrinter.PrinterException
     */
    @Override
    public void sendPageStart() {
        // A non-zero reply to the page start becomes error 5637, thrown while the lock is still
        // held.
        synchronized (PrinterChannel.LOCK) {
            int pageStartResult = PrinterChannel.sendPageStartCommand(outputStream, inputStream, callback);
            if (pageStartResult != 0) {
                throw new JCPrinter.PrinterException(5637);
            }
            PrintLog.logInfo(ProtocolV3PrinterTask.class.getSimpleName(), "sendPageStart", "页开始成功");
        }
    }

    /**
     * 开始打印 指令
     */
    @Override
    public void sendStartJob() {
        // The busy query runs only when the job is not already started, so a repeat call mid-job
        // skips it; a non-zero answer raises 2306 and leaves the state unchanged.
        if (state.get()!= PRINT_STATE_START) {//查询打印状态判断是否打印忙
            int isBusy = PrinterChannel.sendPrintResultQuery(outputStream,inputStream,remainingPages);
                if (isBusy != 0) {
                throw new JCPrinter.PrinterException(2306);//打印忙，请稍后
            }
        }

        PrintLog.logInfo(ProtocolV3PrinterTask.class.getSimpleName(), "startJob", "设置为PRINT_STATE_START");
        state.set(PRINT_STATE_START);
    }

    /**
     * 向打印机发送打印数据，最多尝试10次
     */
    public int sendPacketData(int page_height,PageImageData.BandData bandData){
        // Each pass asks the printer about the band just written, with page_height being the
        // band's end row from sendPrintData. Result 1 returns, result 3 rewrites the same band and
        // asks again, any other result just asks again. After ten passes without a 1 it throws
        // 1539, so it never returns anything but 1.
        for(int i=0;i<10;i++) {
            int result=PrinterProtocol.waitForPrintComplete(outputStream,inputStream,page_height,state.get()==PRINT_STATE_IDLE);

            PrintLog.logInfo(ProtocolV3PrinterTask.class.getSimpleName(), "sendPrintData", "result:" + result);

            switch (result){
                case 1:
                    return 1;
                case 3:
                    //重新发送本包数据
                    try {
                        // The band is rebuilt and written exactly as in sendPrintData, whole or in
                        // chunkSize pieces; a write failure is only logged and the next pass asks
                        // again.
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        for (PageImageData.LineData lineData : bandData.lines) {
                            baos.write(lineData.lineBytes);
                        }
                        byte[] image_data = baos.toByteArray();

                        PrintLog.logDebug(PrinterChannel.class.getSimpleName(), "writeData", "    allData length:" + image_data.length + "     " + String.format("SDK测试-send data %s", ByteUtils.bytesToHexLiteral(image_data)));

                        if(this.chunkMode == 0){//整包发送
                            outputStream.write(image_data);
                        }else{//分片发送
                            if(this.chunkSize == 0){
                                this.chunkSize = 200;
                            }
                            // The chunk count rounds up: 450 bytes with chunkSize 200 gives
                            // ceil(2.25) = 3 writes of 200, 200 and 50 bytes, with a 1 ms pause
                            // after each.
                            int chunkTotal = (int) Math.ceil((float) image_data.length / this.chunkSize);
                            for(int j = 0 ; j < chunkTotal; j++){
                                int startIndex = j * this.chunkSize;
                                int endIndex = (j + 1) * this.chunkSize > image_data.length ? image_data.length : (j + 1) * this.chunkSize;
                                byte[] sendData = Arrays.copyOfRange(image_data, startIndex, endIndex);
                                PrintLog.logDebug(PrinterChannel.class.getSimpleName(), "writeData","    sendData length:" + sendData.length + "     " + String.format("SDK测试-send data %s", ByteUtils.bytesToHexLiteral(sendData)));
                                outputStream.write(sendData);//二进制数据
                                SystemClock.sleep(1);
                            }
                        }

                        baos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
        throw new JCPrinter.PrinterException(1539);
    }

    public void setTaskSink(@NonNull PrintQueueListener taskSink) {
        this.taskSink = taskSink;
    }

    /**
     * 发送打印数据
     * @param newTask
     */
    public void sendPageData(PageQuantity newTask) {
        // When no task is tracked, the incoming one becomes pageTask, so the poll loop applies
        // progress to it; a null task is only logged.
        synchronized (stateLock) {
            if (pageTask == null) {
                pageTask = newTask;
            }
            if (newTask == null) {
                PrintLog.logDebug(ProtocolV3PrinterTask.class.getSimpleName(), "sendPageData", "无数据");
                return;
            }
            PrintLog.logDebug(ProtocolV3PrinterTask.class.getSimpleName(), "sendPageData", "printTask:" + newTask.toString() + " page_height:"+ ((PageImageData)newTask.owner).height+ "   maxPacket:" + maxPacket);

            // In the error state the task is not queued but returned to the sink at once through
            // onQueueUpdated.
            if (state.get() == PRINT_STATE_ERROR) {
                ArrayList<PageQuantity> tasks = new ArrayList<>();
                tasks.add(newTask);
                taskSink.onQueueUpdated(new ArrayList<>(tasks));
                return;
            }
            pageTasks.add(newTask);
        }
        // Sending runs outside stateLock so the poll loop, pause and cancel can take the lock
        // between steps; sendPageInfo takes it for its own steps.
        if(state.get() != PRINT_STATE_IDLE && state.get() != PRINT_STATE_CANCEL && state.get() != PRINT_STATE_ERROR){
            try {
                // With height 500, maxPacket 300 and quantity 3, three full page sequences go out,
                // each declaring one copy, and the state is rechecked before each. Otherwise a
                // single sequence carries the full quantity.
                if(((PageImageData)newTask.owner).height > maxPacket){//数据过大，要做拆分处理
                    for(int i=0; i<newTask.quantity; i++){//如果打印分数大于1，循环发送页参数和页数据
                        if(state.get() == PRINT_STATE_IDLE || state.get() == PRINT_STATE_CANCEL || state.get() == PRINT_STATE_ERROR){
                            return;
                        }
                        sendPageInfo(newTask);
                    }
                }else{
                    sendPageInfo(newTask);
                }
                // Only a job that is still active asks the sink for another page, so cancel or
                // error stops the feed.
                if (state.get() != PRINT_STATE_IDLE && state.get() != PRINT_STATE_CANCEL && state.get() != PRINT_STATE_ERROR) {
                    taskSink.onQueueEmpty();
                }
            } catch (JCPrinter.PrinterException e) {
                handleException(e);
            }
        }
    }

    /**
     * 检测打印进度
     */
    public synchronized boolean waitProgress(boolean noData) {
        // Returns true when the job was already over on entry or this call reported an error;
        // otherwise false, except that the stall limit throws 5644. Synchronized on the task so
        // the poll thread and sendPrintData's buffer wait never run it at the same time.
        if (state.get() == PRINT_STATE_IDLE || state.get() == PRINT_STATE_CANCEL || state.get() == PRINT_STATE_ERROR){
            return true;
        }

        PrintLog.logDebug(ProtocolV3PrinterTask.class.getSimpleName(), "waitProgress", "开始发送数据a3");

        // A null reply raises 5632 at once; a 30-byte all-zero reply only adds to emptyCount, so
        // five in a row are needed for the same error.
        byte[] waitBT = PrinterChannel.waitForPrintPageCount(outputStream, inputStream);

        if (waitBT == null) {
            CommandCodes.errorFlag = true;
            handleException(new JCPrinter.PrinterException(5632));
        } else if (Arrays.equals(waitBT, new byte[30])) {
            emptyCount++;
            PrintLog.logDebug(ProtocolV3PrinterTask.class.getSimpleName(), "waitProgress", "emptyCount:"+emptyCount);
            if (emptyCount >= 5) {
                CommandCodes.errorFlag = true;
                handleException(new JCPrinter.PrinterException(5632));
                return true;
            }
        } else {
            emptyCount = 0;
        }
        // An idle or cancel state set meanwhile, for example by a cancel on another thread, stops
        // this call before parsing.
        if (state.get() == PRINT_STATE_IDLE || state.get() == PRINT_STATE_CANCEL) {
            return false;
        }
        // The marker may sit anywhere in the reply and the three header bytes after it are
        // checked; bytes 4 and 5 hold the page count, 8 and 9 the free space and 10 an error byte,
        // each read only when the reply is long enough.
        final int recIndex = ByteSearchUtils.indexOfBytes(waitBT, CommandCodes.WAIT_PAGE_NUMBER_REPLY);
        if (recIndex != -1) {
            if (waitBT[recIndex] == 0x55&& waitBT[recIndex+1] == 0x55&& waitBT[recIndex+2] == (byte) 0xb3) {
                if (waitBT.length>=recIndex+6) {//打印数据进度
                    // The page count is big-endian in bytes 4 and 5, e.g. 0x01 0x2C gives 256 + 44
                    // = 300. It is cumulative for the job, so only the change since
                    // lastReportedPage is consumed.
                    int currentPage = (waitBT[recIndex + 4] << 8) + ByteUtils.toUnsigned(waitBT[recIndex + 5]);

                    //打印机剩余可用的包空间
                    if (waitBT.length>=recIndex+10){
                        // Same big-endian layout as the page count: 0x01 0x90 gives 256 + 144 =
                        // 400, replacing the local estimate kept by sendPrintData.
                        sparePacket = waitBT[recIndex+8]<<8;
                        sparePacket += ByteUtils.toUnsigned(waitBT[recIndex+9]);
                        PrintLog.logDebug(ProtocolV3PrinterTask.class.getSimpleName(), "waitProgress", "sparePacket is " + sparePacket);
                    }

                    // Any change resets the stall counter. Example: last 3, now 5 consumes two
                    // pages, each decrementing remainingPages and reporting the head task's page
                    // index and printed count.
                    if (currentPage != lastReportedPage) {
                        stallCount = 0;
                        PrintLog.logInfo(ProtocolV3PrinterTask.class.getSimpleName(), "waitProgress", "page:" + currentPage + "   lastPage:" + lastReportedPage + " byte：" + ByteUtils.bytesToHexLiteral(waitBT));
                        int newPages = currentPage - lastReportedPage;
                        lastReportedPage = currentPage;
                        PrintLog.logInfo(ProtocolV3PrinterTask.class.getSimpleName(), "waitProgress", "   设置lastPage:" + lastReportedPage);
                        if (pageTask != null) {
                            // When the head task completes partway through, it is removed and the
                            // next queued task becomes pageTask, so the rest of the same reading
                            // is counted against it.
                            for (int a = 0; a < newPages; a++) {
                                pageTask.consume();
                                remainingPages--;
                                PrintLog.logInfo(ProtocolV3PrinterTask.class.getSimpleName(), "waitProgress", "pagePrintTask:" + pageTask.toString());
                                try {
                                    // Each page adds 10 ms, so a jump of 20 pages holds this call
                                    // for about 200 ms.
                                    Thread.sleep(10L);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                reportProgress(pageTask.getPageIndex(), pageTask.getPrinted());

                                if (pageTask.isComplete()) {
                                  // The queue changes under stateLock because sendPageData appends
                                  // to it from another thread.
                                  synchronized (stateLock) {
                                    pageTasks.remove(pageTask);
                                    if (pageTasks.size() > 0) {
                                        pageTask = pageTasks.get(0);
                                    } else {
                                        synchronized (stateLock) {//获得printLock锁
                                            if (pageTask != null) {
                                                pageTask = null;
                                            }
                                            if (pageTasks.size() > 0) {
                                                pageTask = pageTasks.get(0);
                                            }
                                        }
                                    }
                                  }
                                }
                            }
                        }
                    }
                }
                // Byte 10 is signed, so only 0x01 to 0x7F count as an error; the code is that byte
                // shifted left 8 bits, e.g. 0x03 gives 768.
                if (waitBT.length>=recIndex+11) {//返回打印数据异常标示
                    if (waitBT[recIndex + 10]>0) {
                        //返回error
                        handleException(new JCPrinter.PrinterException(waitBT[recIndex + 10]<<8));
                        return true;
                    }
                }
            }
        }


        // A separate error reply, found by its own marker and header, carries its code in byte 4,
        // shifted the same way; at least five bytes from the marker are required.
        int recIndex1 = ByteSearchUtils.indexOfBytes(waitBT, CommandCodes.ERROR_REPLY);

        if (recIndex1 != -1) {
            //状态包返回错误
            if (waitBT.length>recIndex1+4&&waitBT[recIndex1]==(byte)0x55&&waitBT[recIndex1+1]==(byte)0x55&&waitBT[recIndex1+2] == (byte) 0xdb) {
                handleException(new JCPrinter.PrinterException(waitBT[recIndex1+4]<<8));
                return true;
            }
        }

        // Only polls from waitProgressAlways (noData true) count here, and that loop adds one more
        // per pass, so a started job with no page progress gains 2 per pass and throws 5644 on the
        // 101st, after at least 5 seconds at the 50 ms interval.
        if (state.get() == PRINT_STATE_START) {
            if(noData) {
                stallCount++;
            }
        }
        if (stallCount > 200) {//如果状态未改变，抛异常
            CommandCodes.errorFlag = true;
            throw new JCPrinter.PrinterException(5644);
        }
        return false;
    }

    /**
     * A chunkMode of 0 writes each band whole; other values split it into chunkSize pieces.
     */
    public void setChunkConfig(int chunkSize, int chunkMode) {
        this.chunkSize = chunkSize == 0 ? 200 : chunkSize;
        this.chunkMode = chunkMode;
    }

    /**
     * 最新发送页数据的方法
     * @param newTask
     */
    public void sendPageInfo( PageQuantity newTask){
        // The pause wait, state check, page start and parameters run under stateLock; band data is
        // sent without it, so pause and cancel can take the lock while a long page streams.
        PageImageData printData;
        synchronized (stateLock) {//获得printLock锁
            PrintLog.logDebug(ProtocolV3PrinterTask.class.getSimpleName(), "sendPageInfo", "获得printLock锁");
            // Thread.sleep keeps stateLock held, while wait releases it for up to 10 ms so another
            // thread can take it.
            while (state.get() == PRINT_STATE_PAUSE) {
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                try {
                    stateLock.wait(10L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Sleep until resumed.
            }
            if (state.get() == PRINT_STATE_IDLE || state.get() == PRINT_STATE_CANCEL || state.get() == PRINT_STATE_ERROR) {
                PrintLog.logDebug(ProtocolV3PrinterTask.class.getSimpleName(), "sendPageInfo", "state： " + state.get());
                return;
            }
            sendPageStart();//页开始
            sendPageParams(newTask);//页参数
            //分解图片数据到各个数据包
            printData = (PageImageData)newTask.owner;

        }
        //发送数据到打印机
        sendPrintData(printData);

        // If the job stopped during the data transfer, the page end is not sent.
        synchronized (stateLock) {//获得printLock锁
            if (state.get() == PRINT_STATE_IDLE || state.get() == PRINT_STATE_CANCEL|| state.get() == PRINT_STATE_ERROR) {
                PrintLog.logDebug(ProtocolV3PrinterTask.class.getSimpleName(), "sendPageInfo", "state： " + state.get());
                return;
            }
            sendEndPage();//页结束
        }
    }


    public void setPacketSize(int maxPacket,int packetSize){
        this.packetSize = packetSize;
        this.maxPacket = maxPacket;
    }


    public void sendPageParams(PageQuantity newTask){
        PageImageData newPrintData = (PageImageData)newTask.owner;
        // Matches sendPageData: a page taller than maxPacket is sent once per copy, so its
        // parameters declare one copy.
        int quantity = newPrintData.height > maxPacket? 1:newTask.quantity;

        synchronized (PrinterChannel.LOCK){
            int pageParamResult = PrinterChannel.sendLabelSize(newPrintData.height,newPrintData.width,quantity,outputStream,inputStream, callback);//发送页参数，页高度，页宽度，打印份数，串口输出，串口输入
            // A non-zero reply to the page parameters becomes error 5642.
            if(0!=pageParamResult){
                throw new JCPrinter.PrinterException(5642);
            }
        }
    }

    /**
     * 同步打印进度
     */
    public void syncPageProgress() {
        // Pause and the error path of transferImage call this to apply progress reported since the
        // last poll; nothing happens when no task is tracked.
        if(pageTask == null){//如果没有打印任务直接返回
            return;
        }
        // Unlike waitProgress, this holds PrinterChannel.LOCK, checks no header bytes, leaves
        // sparePacket and stallCount alone and raises no errors.
        synchronized (PrinterChannel.LOCK) {
            byte[] waitBT = PrinterChannel.waitForPrintPageCount(outputStream, inputStream);

            final int recIndex = ByteSearchUtils.indexOfBytes(waitBT, CommandCodes.WAIT_PAGE_NUMBER_REPLY);

            if (recIndex != -1) {
                if (waitBT.length>=recIndex+6) {//打印数据进度
                    int currentPage = (waitBT[recIndex + 4] << 8) + ByteUtils.toUnsigned(waitBT[recIndex + 5]);

                    if (currentPage != lastReportedPage) {
                        PrintLog.logInfo(ProtocolV3PrinterTask.class.getSimpleName(), "暂停waitProgress", "page:" + currentPage + "   lastPage:" + lastReportedPage + " byte：" + ByteUtils.bytesToHexLiteral(waitBT));
                        int newPages = currentPage - lastReportedPage;
                        lastReportedPage = currentPage;
                        PrintLog.logInfo(ProtocolV3PrinterTask.class.getSimpleName(), "暂停waitProgress", "   设置lastPage:" + lastReportedPage);
                        for (int a = 0; a < newPages; a++) {
                            pageTask.consume();
                            remainingPages--;
                            PrintLog.logInfo(ProtocolV3PrinterTask.class.getSimpleName(), "waitProgress", "pagePrintTask:" + pageTask.toString());
                            try {
                                Thread.sleep(10L);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            reportProgress(pageTask.getPageIndex(), pageTask.getPrinted());

                            // A completed head is removed; pageTask moves on only if another task
                            // is queued.
                            if (pageTask.isComplete()) {
                                pageTasks.remove(pageTask);
                                if (pageTasks.size() > 0) {
                                    pageTask = pageTasks.get(0);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 启动线程一直读取
     */
    public void waitProgressAlways()
    {
        // Both counters restart per job so a previous job's stall or empty streak does not carry
        // over.
        stallCount=0;
        emptyCount=0;
        while (state.get() != PRINT_STATE_IDLE && state.get() != PRINT_STATE_CANCEL&& state.get() != PRINT_STATE_ERROR) {
            waitProgress(true);
            if(state.get()== PRINT_STATE_START)
            {
                stallCount++;
            }
            try {
                // Poll interval: 50 ms normally, 1000 ms while paused, 2000 ms in slowMode; a
                // notify can end only the 5 ms wait early, not the sleep.
                int timeInterval = 50;//这里表示间隔50ms
                if(state.get()==PRINT_STATE_PAUSE){//暂停间隔时间长
                    timeInterval = 1000;
                }else if (slowMode) {
                    timeInterval = 2000;//多包数据间隔时间长
                }
                synchronized (stateLock) {//获得printLock锁
                    stateLock.wait(5);//最多等待5ms   在这期间可能会接收其他线程notify唤醒的消息使此行代码无效
                }
                Thread.sleep(timeInterval);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            //超时中断：状态长时间不变化则认为系统异常
            if(stallCount>200)
            {
                // Unlike the limit in waitProgress, this one sets PRINT_STATE_ERROR itself before
                // throwing 5644.
                PrintLog.logDebug(ProtocolV3PrinterTask.class.getSimpleName(), "waitProgressAlways", "超时抛出异常：");
                CommandCodes.errorFlag = true;
                state.set(PRINT_STATE_ERROR);
                throw new JCPrinter.PrinterException(5644);
            }
        }
    }

    /**
     * 停止打印
     *
     * @param inputStream  打印机返回数据
     * @param outputStream 打印数据
     * @return 是否停止成功
     */
    @Override
    public boolean writeImageCompressed(OutputStream outputStream, InputStream inputStream, PrintJobCallback callback) {
        // Cancels the job. The state is set before stateLock is taken, so a sender holding the
        // lock sees it at its next check and returns, freeing the lock for sendEndJob. The poll
        // executor is then interrupted, errors are only logged, and the method returns true after
        // about one second.
        PrintLog.logDebug(ProtocolV3PrinterTask.class.getSimpleName(), "cancelJob", "call method");
        PrinterChannel.stopRequested = true;
        state.set(PRINT_STATE_CANCEL);

        synchronized (stateLock) {
            PrintLog.logDebug(ProtocolV3PrinterTask.class.getSimpleName(), "cancelJob", "获得printLock锁");
            try {
                sendEndJob();//结束打印
                if(commitExecutor != null){
                    commitExecutor.shutdownNow();
                }
                Thread.sleep(1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            PrintLog.logDebug(ProtocolV3PrinterTask.class.getSimpleName(), "cancelJob", "end " + state);
            // Tracking is cleared so the next job starts with no head task.
            PrintState.getInstance().setActive(true);
            pageTask = null;
        }
        return true;
    }

    /**
     * 暂停&&继续打印
     *
     * @param inputStream  打印机返回数据
     * @param outputStream 打印数据
     */
    @Override
    public void transferImage(InputStream inputStream, OutputStream outputStream) {
        PrintLog.logDebug(ProtocolV3PrinterTask.class.getSimpleName(), "pause", "begin");
        // In the error state nothing is paused: reported progress is applied, the remaining queue
        // goes back to the sink, command 15 is sent through sendCommandAndRead with any failure
        // ignored, and onPause(true) still fires.
        if(state.get() == PRINT_STATE_ERROR){
            syncPageProgress();
            taskSink.onQueueUpdated(this.pageTasks);
            try{
                PrinterProtocol.sendCommandAndRead(15, outputStream, inputStream, callback);
            }catch(Exception e){
            }
            PrintState.getInstance().setActive(true);
            if (callback != null) {
                callback.onPause(true);
            }
            PrintLog.logDebug(ProtocolV3PrinterTask.class.getSimpleName(), "pause", "end, state:" + state.get());
        }else{
            // The pause state is set and sendPrintModeFlag(true) is sent while holding stateLock,
            // so no sendPageInfo can start a page meanwhile; the one-second sleep also holds it,
            // and onPause(true) fires even if the printer call failed.
            synchronized (stateLock) {//获得printLock锁
                PrintLog.logDebug(ProtocolV3PrinterTask.class.getSimpleName(), "pause", "获得printLock锁");
                state.set(PRINT_STATE_PAUSE);
                try {
                    PrinterChannel.sendPrintModeFlag(true, outputStream, inputStream, callback);
                    syncPageProgress();
                    Thread.sleep(1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onPause(true);
                }
                PrintLog.logDebug(ProtocolV3PrinterTask.class.getSimpleName(), "pause", "end, state:" + state.get());
            }
        }
    }

    @Override
    public void processImageResponse(@NonNull PrintJobCallback callback, InputStream inputStream, OutputStream outputStream) {
        lastReportedPage = 0;//每张标签重置当前打印完成张数
        PrintLog.logDebug(ProtocolV3PrinterTask.class.getSimpleName(), "sendPrintData", "lastPage =" + lastReportedPage);
        super.processImageResponse(callback,inputStream,outputStream);
        PrintLog.logInfo(ProtocolV3PrinterTask.class.getSimpleName(), "waitDataCommitNew", "outputStrem4:"+this.inputStream+"   ");
    }

    /**
     * @param outputStream 打印数据
     * @param inputStream  打印机返回数据
     */
    @Override
    public boolean writeImageRaw(OutputStream outputStream, InputStream inputStream, PrintJobCallback callback) {
        // With pageTask cleared, the next sendPageData makes its task the head.
        pageTask = null;
        return super.writeImageRaw(outputStream, inputStream, callback);
    }

    @Override
    public void setPrintDensity(int printDensity) {
        // Stored as remainingPages, the count given to the busy query in sendStartJob.
        this.remainingPages = printDensity;
    }

    @Override
    public PageImageData toPrintData(byte[] data, int width, int height, boolean invert, boolean compress) {
        // packetSize and the max width are passed by value at conversion time, so a later
        // setPacketSize does not alter data already built.
        return PacketFactory.createImageData(data, width, height, packetSize, this.getMaxWidth(),invert,compress);
    }

    /**
     * Millisecond time compared with the current clock in handleException.
     */
    public long lastExceptionTime;

    @Override
    public void handleException(JCPrinter.PrinterException e) {
        // A report within one second of lastExceptionTime is delayed by a one-second sleep.
        if (System.currentTimeMillis() - lastExceptionTime < 1000) {
            try {
                Thread.sleep(1000);
            }catch (Exception ee){
                ee.printStackTrace();
            }
        }
        // After a cancel, errors are dropped without setting errorFlag; otherwise the flag is set,
        // but only the first error moves the state to PRINT_STATE_ERROR and reaches the base
        // handler.
        if (state.get() != PRINT_STATE_CANCEL) {
            CommandCodes.errorFlag = true;
        }else{
            PrintLog.logInfo(ProtocolV3PrinterTask.class.getSimpleName(), "handleException", "取消后抛异常return:");
            return;
        }

        if(state.get() == PRINT_STATE_ERROR){
            return;
        }
        state.set(PRINT_STATE_ERROR);
        super.handleException(e);
    }

    /**
     * 向打印机发送打印数据
     * @param imageData
     */
    @Override
    public void sendPrintData(PageImageData imageData){
        // pageHeight counts rows not yet confirmed and shrinks by packetSize per band.
        int pageHeight=imageData.height;
        PrintLog.logDebug(ProtocolV3PrinterTask.class.getSimpleName(), "sendPrintData", "pageHeight is " + pageHeight);
        int bandNumber=1;
        for (PageImageData.BandData bandData:imageData.bands) {
            //打印机缓存空间不足时循环等待
            while (true) {
                try {
                    if (state.get() == PRINT_STATE_IDLE || state.get() == PRINT_STATE_CANCEL || state.get() == PRINT_STATE_ERROR) {
                        PrintLog.logDebug(ProtocolV3PrinterTask.class.getSimpleName(), "sendPrintData", "state： " + state.get());
                        return;
                    }
                    if(sparePacket<=packetSize&&sparePacket<= imageData.height){
                        if (state.get() == PRINT_STATE_PAUSE) {
                            Thread.sleep(100L);
                            synchronized (stateLock) {//获得printLock锁
                                stateLock.wait(5);
                                continue;
                            }
                        }
                        if (state.get() == PRINT_STATE_IDLE || state.get() == PRINT_STATE_CANCEL || state.get() == PRINT_STATE_ERROR) {
                            PrintLog.logDebug(ProtocolV3PrinterTask.class.getSimpleName(), "sendPrintData", "state： " + state.get());
                            return;
                        }
                        PrintLog.logDebug(ProtocolV3PrinterTask.class.getSimpleName(), "sendPrintData", "空间不足 "+sparePacket);
                        // Polls the printer directly to refresh sparePacket; noData false keeps
                        // this from counting toward the stall limit, though the limit check can
                        // still throw 5644 here.
                        waitProgress(false);
                        Thread.sleep(100L);
                        synchronized (stateLock) {//获得printLock锁
                            stateLock.wait(5);//最多等待5ms   在这期间可能会接收其他线程notify唤醒的消息使此行代码无效
                        }
                        Thread.sleep(50L);
                        continue;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    continue;
                }
                break;
            }

            // A pause that begins after space became free is waited out before the band is
            // written.
            while (state.get() == PRINT_STATE_PAUSE) {
                try {
                    Thread.sleep(100L);
                    synchronized (stateLock) {//获得printLock锁
                        stateLock.wait(5);//最多等待5ms   在这期间可能会接收其他线程notify唤醒的消息使此行代码无效
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                PrintLog.logDebug(ProtocolV3PrinterTask.class.getSimpleName(), "sendPrintData", "暂停等待中： " + state.get());
            }
            if (state.get() == PRINT_STATE_IDLE || state.get() == PRINT_STATE_CANCEL || state.get() == PRINT_STATE_ERROR) {
                PrintLog.logDebug(ProtocolV3PrinterTask.class.getSimpleName(), "sendPrintData", "state： " + state.get());
                return;
            }

            // The band write and its acknowledgement in sendPacketData happen inside one
            // PrinterChannel.LOCK block, so other commands sent under that lock cannot come
            // between them.
            synchronized (PrinterChannel.LOCK) {
                PrintLog.logDebug(ProtocolV3PrinterTask.class.getSimpleName(), "sendPrintData", "生成包数据前： ");
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                try {
                    for (PageImageData.LineData lineData : bandData.lines) {
                        baos.write(lineData.lineBytes);
                    }
                    PrintLog.logDebug(ProtocolV3PrinterTask.class.getSimpleName(), "sendPrintData", "生成包数据后： ");
                    byte[] image_data=baos.toByteArray();

                    PrintLog.logDebug(PrinterChannel.class.getSimpleName(), "writeData", "    allData length:" + image_data.length + "     " + String.format("SDK测试-send data %s", ByteUtils.bytesToHexLiteral(image_data)));

                    if(this.chunkMode == 0){//整包发送
                        outputStream.write(image_data);
                    }else{//分片发送
                        if(this.chunkSize == 0){
                            this.chunkSize = 200;
                        }
                        int chunkTotal = (int) Math.ceil((float) image_data.length / this.chunkSize);
                        for(int j = 0 ; j < chunkTotal; j++){
                            int startIndex = j * this.chunkSize;
                            int endIndex = (j + 1) * this.chunkSize > image_data.length ? image_data.length : (j + 1) * this.chunkSize;
                            byte[] sendData = Arrays.copyOfRange(image_data, startIndex, endIndex);
                            PrintLog.logDebug(PrinterChannel.class.getSimpleName(), "writeData", "start:" + startIndex + "  end:" + endIndex + "    sendData. length:" + sendData.length + "     " + String.format("SDK测试-send data %s", ByteUtils.bytesToHexLiteral(sendData)));
                            outputStream.write(sendData);//二进制数据
                            SystemClock.sleep(1);
                        }
                    }

                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // endOffset is the row where this band ends. Height 450 and packetSize 200 give
                // 200, then 400, then, with 50 rows left, the full 450; a page shorter than
                // packetSize uses its height at once.
                int endOffset;
                if(pageHeight<packetSize)
                    endOffset=imageData.height;
                else
                    endOffset=packetSize*bandNumber;

                // The estimate drops by a full packetSize even for a short last band, until the
                // next poll replaces it with the printer's figure.
                sparePacket-=packetSize;
                PrintLog.logDebug(ProtocolV3PrinterTask.class.getSimpleName(), "sendPrintData", "sparePacket is " + sparePacket+" packetsize:"+packetSize+"   maxPacket:"+maxPacket);
                // sendPacketData returns only 1 or throws, so pageHeight shrinks after every band
                // that returns; a throw leaves this method and reaches sendPageData's handler.
                int result=sendPacketData(endOffset,bandData);
                if(result==1)
                {
                    pageHeight-=packetSize;//写入成功 高度减少packetsize
                }
                bandNumber++;
            }
        }
    }
}
