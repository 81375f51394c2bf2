/*
 * Sends banded page images to a printer over a request/response channel and tracks job progress.
 * sendPageData queues a PageQuantity, then sendPageInfo sends page start, label size, band data
 * and page end. During sendPrintData, each band waits until the printer's reported free buffer
 * (sparePacket) is large enough, and sendPacketData then commits it. waitProgress polls the
 * printer: it refreshes sparePacket, turns changes in the reported page counter into consume calls
 * and progress reports, and raises device errors or a stall failure. All methods share the
 * inherited state flag, the stateLock monitor and the pageTasks/pageTask queue; transferImage sets
 * the pause state and writeImageCompressed the cancel state, which the sending loops check between
 * steps.
 */
package printer.task;

import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.printer.PacketFactory;
import com.melbebex.www.jcprintersdk.printer.PageImageData;
import com.melbebex.www.jcprintersdk.printer.ProtocolV3PrinterTask;
import com.melbebex.www.jcprintersdk.util.ByteSearchUtils;
import com.melbebex.www.jcprintersdk.util.ByteUtils;
import com.melbebex.www.jcprintersdk.util.PrintImageUtils;

import app.printer.comm.PrinterChannel;
import app.printer.comm.PrinterProtocol;
import printer.listener.PrintJobCallback;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class B21PrintTask2 extends ProtocolV3PrinterTask {

    /**
     * Shared instance, created lazily by getInstance; volatile so that the double-checked locking
     * publishes a fully constructed object to other threads.
     */
    public static volatile B21PrintTask2 instance;

    public static B21PrintTask2 getInstance() {
        if (instance == null) {
            synchronized (B21PrintTask2.class) {
                if (instance == null) {
                    instance = new B21PrintTask2();
                }
            }
        }
        return instance;
    }

    @Override
    public void sendStartJob() {
        // Outside the start state a print-result query is sent first, carrying remainingPages. Any
        // nonzero reply throws 2306 before the state is switched, so a failed check leaves the
        // state as it was.
        if (state.get() != PRINT_STATE_START) {
            int res = PrinterChannel.sendPrintResultQuery(outputStream, inputStream, remainingPages);
            if (res != 0) {
                throw new JCPrinter.PrinterException(2306);
            }
        }
        PrintLog.logInfo("B21C2BZXPrintTask", "sendPrintStart", "设置为PRINT_STATE_START");
        state.set(PRINT_STATE_START);
    }

    @Override
    public int sendPacketData(int length, PageImageData.BandData band) {
        // Tries the commit at most ten times. Result 1 is returned to sendPrintData as success,
        // result 3 resends every line of the band before the next try, and any other result simply
        // tries again. Ten attempts without a 1 throw 1539.
        for (int i = 0; i < 10; i++) {
            int result;
            // Holding PrinterChannel.LOCK keeps this write/read exchange from interleaving with
            // other channel traffic on the same lock, such as sendPageParams. The last argument is
            // true only while the task is idle.
            synchronized (PrinterChannel.LOCK) {
                result = PrinterProtocol.waitForPrintComplete(outputStream, inputStream, length, state.get() == PRINT_STATE_IDLE);
            }
            PrintLog.logInfo("B21C2BZXPrintTask", "sendPrintData", "result:" + result);
            if (result == 1) {
                return 1;
            } else if (result == 3) {
                PageImageData.LineData[] lines = band.lines;
                for (PageImageData.LineData segment : lines) {
                    sendLine(segment);
                }
            }
        }
        throw new JCPrinter.PrinterException(1539);
    }

    @Override
    public void sendPageData(PageQuantity print) {
        // The first page offered becomes pageTask, the entry waitProgress consumes; later pages
        // only join pageTasks. In the error state the page is not queued but handed back through
        // onQueueUpdated in a new list.
        synchronized (stateLock) {
            if (pageTask == null) {
                pageTask = print;
            }
            if (print == null) {
                PrintLog.logDebug("B21C2BZXPrintTask", "sendPageData", "无数据");
                return;
            }
            PrintLog.logDebug("B21C2BZXPrintTask", "sendPageData", "printTask:" + print.toString() + " page_height:" + ((PageImageData) print.owner).height + "   maxPacket:" + maxPacket);
            if (state.get() == PRINT_STATE_ERROR) {
                ArrayList<PageQuantity> data = new ArrayList();
                data.add(print);
                taskSink.onQueueUpdated(new ArrayList(data));
                return;
            }

            pageTasks.add(print);
        }
        // Sending runs outside stateLock so that waitProgress, pause and cancel can take the lock
        // while data is going out.
        if (state.get() != PRINT_STATE_IDLE && state.get() != PRINT_STATE_CANCEL && state.get() != PRINT_STATE_ERROR) {
            try {
                // A page taller than maxPacket is sent once per copy, and sendPageParams then
                // announces quantity 1 each time; a shorter page is sent once with the full
                // quantity. For example, quantity 3 on a tall page means three full page sends,
                // each preceded by a stop check.
                if (((PageImageData) print.owner).height > maxPacket) {
                    for (int index = 0; index < print.quantity; index++) {
                        if (state.get() == PRINT_STATE_IDLE || state.get() == PRINT_STATE_CANCEL || state.get() == PRINT_STATE_ERROR) {
                            return;
                        }
                        sendPageInfo(print);
                    }
                } else {
                    sendPageInfo(print);
                }
                // onQueueEmpty is reported only if the job was not stopped while sending.
                if (state.get() != PRINT_STATE_IDLE && state.get() != PRINT_STATE_CANCEL && state.get() != PRINT_STATE_ERROR) {
                    taskSink.onQueueEmpty();
                }
            } catch (JCPrinter.PrinterException e) {
                // Printer errors thrown by the send steps go to handleException instead of
                // reaching the caller.
                handleException(e);
            }

        }
    }

    @Override
    public synchronized boolean waitProgress(boolean waitFlag) {
        boolean flag = true;
        if (state.get() != PRINT_STATE_IDLE && state.get() != PRINT_STATE_CANCEL && state.get() != PRINT_STATE_ERROR) {
            PrintLog.logDebug("B21C2BZXPrintTask", "waitProgress", "开始发送数据a3");
            byte[] resData = PrinterChannel.waitForPrintPageCount(outputStream, inputStream);
            // A null reply is a hard failure. A reply equal to 30 zero bytes counts as empty, five
            // in a row raise 5632, and any other reply resets the count to 0.
            if (resData == null) {
                CommandCodes.errorFlag = true;
                handleException(new JCPrinter.PrinterException(5632));
            } else if (Arrays.equals(resData, new byte[30])) {
                emptyCount++;
                PrintLog.logDebug("B21C2BZXPrintTask", "waitProgress", "emptyCount:" + this.emptyCount);
                if (emptyCount >= 5) {
                    CommandCodes.errorFlag = true;
                    handleException(new JCPrinter.PrinterException(5632));
                    return flag;
                }
            } else {
                emptyCount = 0;
            }

            if (state.get() != PRINT_STATE_IDLE && state.get() != PRINT_STATE_CANCEL) {
                int statusIndex = ByteSearchUtils.indexOfBytes(resData, CommandCodes.WAIT_PAGE_NUMBER_REPLY);
                // A status frame is used only if the match starts with the bytes 85, 85, -77. Each
                // field below is read only if the reply is long enough to hold it.
                if (statusIndex != -1 && resData[statusIndex] == 85 && resData[statusIndex + 1] == 85 && resData[statusIndex + 2] == -77) {
                    if (resData.length >= statusIndex + 10) {
                        // Free buffer space is a big-endian pair at offsets 8 and 9; for example,
                        // bytes 0x01 and 0x2C give 256 + 44 = 300. sendPrintData waits on this
                        // value.
                        sparePacket = resData[statusIndex + 8] << 8;
                        sparePacket += ByteUtils.toUnsigned(resData[statusIndex + 9]);
                        PrintLog.logDebug("B21C2BZXPrintTask", "waitProgress", "sparePacket is " + sparePacket);
                    }

                    if (resData.length >= statusIndex + 6) {
                        // The printed-page counter sits at offsets 4 and 5 in the same form. The
                        // difference from lastReportedPage is the number of pages finished since
                        // the last poll: last 3 and now 5 means two consume calls and two progress
                        // reports.
                        int remaining = (resData[statusIndex + 4] << 8) + ByteUtils.toUnsigned(resData[statusIndex + 5]);
                        if (remaining != this.lastReportedPage) {
                            // Any change of the counter resets the stall count checked further
                            // down.
                            stallCount = 0;
                            PrintLog.logInfo("B21C2BZXPrintTask", "waitProgress", "page:" + remaining + "   lastPage:" + this.lastReportedPage + " byte：" + ByteUtils.bytesToHexLiteral(resData));
                            int pages = remaining - this.lastReportedPage;
                            this.lastReportedPage = remaining;
                            PrintLog.logInfo("B21C2BZXPrintTask", "waitProgress", "   设置lastPage:" + this.lastReportedPage);
                            if (pageTask != null) {
                                for (int loop = 0; loop < pages; loop++) {
                                    pageTask.consume();
                                    remainingPages--;
                                    PrintLog.logInfo("B21C2BZXPrintTask", "waitProgress", "pagePrintTask:" + pageTask.toString());
                                    try {
                                        Thread.sleep(10L);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    reportProgress(pageTask.getPageIndex(), pageTask.getPrinted());
                                    // A finished PageQuantity leaves the queue and the next queued
                                    // one, if any, becomes current. When the queue is empty,
                                    // pageTask is cleared under stateLock and the queue is checked
                                    // again, in case sendPageData added a page in the meantime.
                                    if (pageTask.isComplete()) {
                                        pageTasks.remove(pageTask);
                                        if (pageTasks.size() > 0) {
                                            pageTask = pageTasks.get(0);
                                        } else {
                                            synchronized (stateLock) {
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

                    // A positive byte at offset 10 is raised as that value shifted left by 8; for
                    // example, 2 becomes 512.
                    if (resData.length > statusIndex + 10 && resData[statusIndex + 10] > 0) {
                        handleException(new JCPrinter.PrinterException(resData[statusIndex + 10] << 8));
                        return flag;
                    }
                }

                // A separate error frame starting with 85, 85, -37 carries its code at offset 4
                // and is raised the same way.
                statusIndex = ByteSearchUtils.indexOfBytes(resData, CommandCodes.ERROR_REPLY);
                if (statusIndex != -1 && resData.length > statusIndex + 4 && resData[statusIndex] == 85 && resData[statusIndex + 1] == 85 && resData[statusIndex + 2] == -37) {
                    handleException(new JCPrinter.PrinterException(resData[statusIndex + 4] << 8));
                    return flag;
                } else {
                    // Only polls made with waitFlag true in the start state count toward a stall.
                    // More than 200 such polls without a counter change throw 5644 straight to the
                    // caller, unlike the other errors, which go through handleException.
                    if (state.get() == PRINT_STATE_START && waitFlag) {
                        ++stallCount;
                    }

                    if (stallCount > 200) {
                        CommandCodes.errorFlag = true;
                        throw new JCPrinter.PrinterException(5644);
                    }

                    flag = false;
                }
            } else {
                flag = false;
            }
        }
        return flag;
    }

    @Override
    public void sendPageInfo(PageQuantity printTask) {
        // Page start and label size are sent under stateLock. While paused, the thread sleeps and
        // then waits briefly on the lock, which frees it for others. Band data is sent outside the
        // lock, and the lock is taken again to close the page only if the job was not stopped
        // meanwhile.
        synchronized (stateLock) {
            PrintLog.logDebug("B21C2BZXPrintTask", "sendPageInfo", "获得printLock锁");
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
            }
            if (state.get() == PRINT_STATE_IDLE || state.get() == PRINT_STATE_CANCEL || state.get() == PRINT_STATE_ERROR) {
                PrintLog.logDebug("B21C2BZXPrintTask", "sendPageInfo", "state： " + state.get());
                return;
            }
            sendPageStart();
            sendPageParams(printTask);
        }

        sendPrintData((PageImageData) printTask.owner);
        synchronized (stateLock) {
            if (state.get() == PRINT_STATE_IDLE || state.get() == PRINT_STATE_CANCEL || state.get() == PRINT_STATE_ERROR) {
                PrintLog.logDebug("B21C2BZXPrintTask", "sendPageInfo", "state： " + state.get());
                return;
            }
            sendEndPage();
        }

    }

    @Override
    public void sendPageParams(PageQuantity printTask) {
        PageImageData pageData = (PageImageData) printTask.owner;

        // A page taller than maxPacket is announced with quantity 1, because sendPageData repeats
        // it once per copy. Any nonzero reply throws 5642.
        int quantity = pageData.height > maxPacket ? 1 : printTask.quantity;
        synchronized (PrinterChannel.LOCK) {
            int code = PrinterChannel.sendLabelSize(pageData.height, pageData.width, quantity, outputStream, inputStream, callback);
            if (code != 0) {
                throw new JCPrinter.PrinterException(5642);
            }
        }
    }

    @Override
    public void transferImage(InputStream inputStream, OutputStream outputStream) {
        PrintLog.logDebug("B21C2BZXPrintTask", "pause", "begin");

        // In the error state this syncs progress, hands pageTasks back, sends command 15 with
        // failures ignored, marks the print state active and reports a pause. Otherwise it sets
        // the pause state under stateLock, sends the mode flag, syncs progress and waits one
        // second before reporting. The pause state makes sendPageInfo and sendPrintData wait until
        // it changes.
        if (state.get() == PRINT_STATE_ERROR) {
            syncPageProgress();
            taskSink.onQueueUpdated(pageTasks);
            try {
                PrinterProtocol.sendCommandAndRead(15, outputStream, inputStream, callback);
            } catch (Exception e) {
            }

            PrintState.getInstance().setActive(true);
            if (callback != null) {
                this.callback.onPause(true);
            }

            PrintLog.logDebug("B21C2BZXPrintTask", "pause", "end, state:" + state.get());
        } else {
            synchronized (stateLock) {
                PrintLog.logDebug("B21C2BZXPrintTask", "pause", "获得printLock锁");
                state.set(PRINT_STATE_PAUSE);
                try {
                    PrinterChannel.sendPrintModeFlag(true, outputStream, inputStream, callback);
                    syncPageProgress();
                    Thread.sleep(1000L);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (callback != null) {
                    callback.onPause(true);
                }

                PrintLog.logDebug("B21C2BZXPrintTask", "pause", "end, state:" + state.get());
            }
        }
    }

    @Override
    public boolean writeImageCompressed(OutputStream outputStream, InputStream inputStream, PrintJobCallback callback) {
        PrintLog.logDebug("B21C2BZXPrintTask", "cancelJob", "call method");
        // The stop flag and the cancel state are set before stateLock is taken, so the sending
        // loops can see them without the lock. The method then ends the job, stops commitExecutor,
        // waits one second, clears pageTask and returns true even when a step failed.
        PrinterChannel.stopRequested = true;
        state.set(PRINT_STATE_CANCEL);
        synchronized (stateLock) {
            PrintLog.logDebug("B21C2BZXPrintTask", "cancelJob", "获得printLock锁");
            try {
                sendEndJob();
                if (commitExecutor != null) {
                    commitExecutor.shutdownNow();
                }
                Thread.sleep(1000L);
            } catch (Exception e) {
                e.printStackTrace();
            }
            PrintLog.logDebug("B21C2BZXPrintTask", "cancelJob", "end " + state);
            PrintState.getInstance().setActive(true);
            pageTask = null;
            return true;
        }
    }

    @Override
    public PageImageData toPrintData(byte[] src, int width, int height, boolean hasSpace, boolean isPrinting) {
        // Builds banded page data from the source bytes, using packetSize and the 384-dot width
        // returned by getMaxWidth.
        return PacketFactory.createImageData(src, width, height, packetSize, getMaxWidth(), hasSpace, isPrinting);
    }

    @Override
    public int getMaxWidth() {
        return 384;
    }

    @Override
    public float getScale() {
        return 8.0F;
    }

    @Override
    public int[] computeCrop(int index, int orientation, double width, double height) {
        int topOffset = PrintImageUtils.computeCropOffset(orientation, (int) width, (int) height, PrintImageUtils.ALIGN_CENTER, getMaxWidth());
        return topOffset > 0 ? new int[]{0, topOffset, this.toDots(this.getScaleForType(index)), topOffset} : new int[]{0, 0, this.toDots(this.getScaleForType(index)), 0};
    }

    public double getScaleForType(int index) {
        return index == 2 ? 1.0D : 0.0D;
    }

    @Override
    public void sendPrintData(PageImageData pageData) {
        int pageHeight = pageData.height;
        PrintLog.logDebug("B21C2BZXPrintTask", "sendPrintData", "pageHeight is " + pageHeight);
        PageImageData.BandData[] pages = pageData.bands;
        int deltaLen = pages.length;

        // commitIndex counts bands from 1. sendPacketData gets the cumulative length packetSize *
        // commitIndex, or the whole page height once the remaining height is below packetSize.
        // With packetSize 200 and height 500 the lengths are 200, 400, then 500, after pageHeight
        // has dropped to 100.
        int commitIndex = 1;
        int i = 0;
        while (i < deltaLen) {
            PageImageData.BandData item = pages[i];
            while (true) {
                // Breaking out of this labelled block means there is room for the band. Leaving
                // the inner loop because the state became idle, cancel or error returns from the
                // method, so the page is left unfinished.
                waitForSpace:
                {
                    try {
                        // 等待打印机剩余缓存足够再发送下一段
                        while (state.get() != PRINT_STATE_IDLE && state.get() != PRINT_STATE_CANCEL && state.get() != PRINT_STATE_ERROR) {
                            // Room means sparePacket is above packetSize, or above the whole page
                            // height for a short page. Otherwise waitProgress(false) polls the
                            // printer to refresh sparePacket, and that poll never counts toward
                            // the stall limit.
                            if (sparePacket > packetSize) {
                                break waitForSpace;
                            }
                            if (sparePacket > pageData.height) {
                                break waitForSpace;
                            }
                            if (state.get() == PRINT_STATE_PAUSE) {
                                Thread.sleep(100L);
                                synchronized (stateLock) {
                                    stateLock.wait(5L);
                                }
                                continue;
                            }
                            if (state.get() == PRINT_STATE_IDLE || state.get() == PRINT_STATE_CANCEL || state.get() == PRINT_STATE_ERROR) {
                                PrintLog.logDebug("B21C2BZXPrintTask", "sendPrintData", "state： " + state.get());
                                return;
                            }
                            PrintLog.logDebug("B21C2BZXPrintTask", "sendPrintData", "空间不足 " + sparePacket);
                            waitProgress(false);
                            Thread.sleep(100L);
                            synchronized (stateLock) {
                                stateLock.wait(5L);
                            }
                            Thread.sleep(50L);
                        }
                        PrintLog.logDebug("B21C2BZXPrintTask", "sendPrintData", "state： " + state.get());
                        return;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // An interrupt starts the space check again through the enclosing
                        // while(true).
                        continue;
                    }
                }

                while (state.get() == PRINT_STATE_PAUSE) {
                    try {
                        Thread.sleep(100L);
                        synchronized (stateLock) {
                            stateLock.wait(5L);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    PrintLog.logDebug("B21C2BZXPrintTask", "sendPrintData", "暂停等待中： " + state.get());
                }
                if (state.get() == PRINT_STATE_IDLE || state.get() == PRINT_STATE_CANCEL || state.get() == PRINT_STATE_ERROR) {
                    PrintLog.logDebug("B21C2BZXPrintTask", "sendPrintData", "state： " + state.get());
                    return;
                }

                PageImageData.LineData[] segments = item.lines;
                int delta = segments.length;
                for (int n = 0; n < delta; n++) {
                    PageImageData.LineData segment = segments[n];
                    sendLine(segment);
                }
                int sendLength = pageHeight < packetSize ? pageData.height : this.packetSize * commitIndex;
                // The free space is reduced locally by one band, so consecutive bands do not
                // overrun the buffer before the next poll reports the real value.
                sparePacket -= packetSize;
                PrintLog.logDebug("B21C2BZXPrintTask", "sendPrintData", "sparePacket is " + sparePacket + " packetsize:" + packetSize + "   maxPacket:" + maxPacket);
                int result = this.sendPacketData(sendLength, item);
                if (result == 1) {
                    pageHeight -= packetSize;
                }
                commitIndex++;
                i++;
                // Leaves while(true) so the outer loop moves on to the next band.
                break;
            }
        }

    }
}
