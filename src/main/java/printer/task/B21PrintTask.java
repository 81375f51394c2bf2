/*
 * Sends a page image to the printer band by band, holding each band back until the printer reports
 * enough free space, and resends a band when the printer asks for it. sendPrintData goes through
 * the bands in array order. For each band it waits for space, writes the band's bytes, then calls
 * sendPacketData, which waits for the printer's response. Both methods share inherited fields:
 * state, sparePacket, packetSize, chunkMode, chunkSize and the streams. A cancel, idle or error
 * state ends sending between bands. getInstance hands out one lazily created instance.
 */
package printer.task;

import android.os.SystemClock;

import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.printer.PageImageData;
import com.melbebex.www.jcprintersdk.util.ByteUtils;

import app.printer.comm.PrinterChannel;
import app.printer.comm.PrinterProtocol;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

/*
包打印 按包打印
 */
public class B21PrintTask extends B21PrintTask2 {
    /**
     * Volatile so that double-checked locking in getInstance publishes a fully constructed object
     * to every thread.
     */
    public static volatile B21PrintTask instance = null;

    // 提供全局访问点
    public static B21PrintTask getInstance() {
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (B21PrintTask.class) {
                if (instance == null) {
                    instance = new B21PrintTask();
                }
            }
        }
        return instance;

    }
    /**
     * Waits for the printer's answer after a band is written, for up to 10 rounds. Result 1 ends
     * the method with 1. Result 3 writes the band again and waits again. Any other result just
     * starts the next round.
     */
    @Override
    public int sendPacketData(int sendLength, PageImageData.BandData band) {
        // 3. 主循环控制发送流程
        for (int retryCount = 0; retryCount < 10; retryCount++) {

            // 3.1 等待打印机就绪
            int waitResult = PrinterProtocol.waitForPrintComplete(outputStream, inputStream, sendLength, state.get() == PRINT_STATE_IDLE);
            PrintLog.logInfo("B21C2BZXPrintTask", "sendPrintData", "result:" + waitResult);
            // This is the only normal return, so callers get either 1 or an exception.
            if (waitResult == 1) {
                return 1;
            }

            // 结果为3时重新发送本包数据
            if (waitResult == 3) {
                try {
                    byte[] allData;
                    // 使用ByteArrayOutputStream来收集所有LineData的lineBytes
                    ByteArrayOutputStream baos = null;
                    try {
                        baos = new ByteArrayOutputStream();
                        for (PageImageData.LineData lineData : band.lines) {
                            baos.write(lineData.lineBytes);
                        }

                        // 获取所有线的数据并发送
                        allData = baos.toByteArray();
                        PrintLog.logDebug(PrinterChannel.class.getSimpleName(), "writeData", "    allData length:" + allData.length + "     " + String.format("SDK测试-send data %s", ByteUtils.bytesToHexLiteral(allData)));
                        // chunkMode 0 writes the whole band in one call. Any other value splits it
                        // into chunkSize pieces with about 1 ms between writes.
                        if (chunkMode == 0) {
                            // 1. 只发送allData
                            outputStream.write(allData);
                        } else {
                            byte[] sendData;
                            // A zero chunkSize would give a division by zero below. The default of
                            // 200 is stored in the field, so later bands use it too.
                            if (chunkSize == 0) {
                                chunkSize = 200;
                            }

                            // Example: 450 bytes with chunkSize 200 gives ceil(2.25) = 3 pieces,
                            // covering 0–200, 200–400 and 400–450.
                            int loopCount = (int) Math.ceil((float) allData.length / chunkSize); // 计算循环次数
                            for (int i = 0; i < loopCount; i++) {
                                int start = i * chunkSize;
                                int end = (i + 1) * chunkSize;
                                // Clamps the last piece so that copyOfRange never reads past the
                                // buffer.
                                if (end > allData.length) {
                                    end = allData.length;
                                }
                                sendData = Arrays.copyOfRange(allData, start, end);
                                PrintLog.logDebug(PrinterChannel.class.getSimpleName(), "writeData", "    sendData length:" + sendData.length + "     " + String.format("SDK测试-send data %s", ByteUtils.bytesToHexLiteral(sendData)));
                                outputStream.write(sendData);
                                // 等待一段时间
                                SystemClock.sleep(1);
                            }
                        }
                    } finally {
                        if (baos != null) {
                            baos.close();
                        }
                    }

                } catch (IOException e) {
                    // A failed resend is only printed, and the failed attempt still uses up one of
                    // the 10 rounds.
                    e.printStackTrace();

                }
                continue;
            }

        }

        // Reached after 10 rounds without result 1. The exception is unchecked, so it passes
        // straight up through sendPrintData.
        throw new JCPrinter.PrinterException(1539);
    }

    @Override
    public void sendPrintData(PageImageData pageImageData) {
        String TAG="B21C2BZXPrintTask";
        int pageHeight = pageImageData.height;
        PrintLog.logDebug(TAG, "sendPrintData", "pageHeight is " + pageHeight);
        PageImageData.BandData[] pages = pageImageData.bands;
        // 1-based index of the band about to be sent. For full bands, packetSize * i is the total
        // height sent so far, including this band.
        int i = 1;
        // 迭代页面已经确保发送顺序
        for (PageImageData.BandData page : pages) {
            // 等待剩余打印空间足够
            for (;;) {
                try {
                    // 状态为0、3、4时退出发送
                    if (state.get() == PRINT_STATE_IDLE || state.get() == PRINT_STATE_CANCEL || state.get() == PRINT_STATE_ERROR) {
                        PrintLog.logDebug(TAG, "sendPrintData", "state： " + state.get());
                        return;
                    }
                    // 如果剩余空间大于每包的高度或图片高度，则跳出循环，继续执行发送
                    if (sparePacket > packetSize || sparePacket > pageImageData.height) {
                        break;
                    }
                    // While paused, no progress is requested. It sleeps about 100 ms, then waits
                    // briefly on stateLock, and a notify on stateLock can end that wait early.
                    if (state.get() == PRINT_STATE_PAUSE) {
                        // 每100ms获取一次打印状态---
                        Thread.sleep(100);
                        synchronized (stateLock) {
                            stateLock.wait(5);
                        }
                        continue;
                    } else if (state.get() == PRINT_STATE_IDLE || state.get() == PRINT_STATE_CANCEL || state.get() == PRINT_STATE_ERROR) {
                        PrintLog.logDebug(TAG, "sendPrintData", "state： " + state.get());
                        return;
                    }
                    PrintLog.logDebug(TAG, "sendPrintData", "空间不足 " + sparePacket);
                    // Space is short and printing is still running. It calls waitProgress(false),
                    // then pauses about 150 ms plus a short stateLock wait before testing space
                    // again.
                    waitProgress(false);
                    Thread.sleep(100);
                    synchronized (stateLock) {
                        stateLock.wait(5);
                    }
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            //如果是暂停状态 进入等待状态
            while (state.get() == PRINT_STATE_PAUSE) {
                try {
                    //每100ms获取一次打印状态！！！---
                    Thread.sleep(100);
                    synchronized (stateLock) {
                        stateLock.wait(5);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                PrintLog.logDebug(TAG, "sendPrintData", "暂停等待中： " + state.get());
            }

            //如果不是正常打印状态，则退出发送
            if (state.get() == PRINT_STATE_IDLE || state.get() == PRINT_STATE_CANCEL || state.get() == PRINT_STATE_ERROR) {
                PrintLog.logDebug(TAG, "sendPrintData", "state： " + state.get());
                return;
            }

            // Writing the band and waiting for the printer both happen under PrinterChannel.LOCK.
            // Other code that synchronizes on it therefore cannot put bytes on the stream in
            // between.
            synchronized (PrinterChannel.LOCK) {
                try {
                    byte[] allData;
                    // 使用ByteArrayOutputStream来收集所有LineData的lineBytes
                    ByteArrayOutputStream baos = null;
                    try {
                        PrintLog.logDebug(TAG, "sendPrintData", "生成包数据前： ");
                        baos = new ByteArrayOutputStream();
                        for (PageImageData.LineData lineData : page.lines) {
                            baos.write(lineData.lineBytes);
                        }
                        PrintLog.logDebug(TAG, "sendPrintData", "生成包数据后： ");

                        // 获取所有线的数据并发送
                        allData = baos.toByteArray();
                        PrintLog.logDebug(PrinterChannel.class.getSimpleName(), "writeData", "    allData length:" + allData.length + "     " + String.format("SDK测试-send data %s", ByteUtils.bytesToHexLiteral(allData)));
                        if (chunkMode == 0) {
                            // 1. 只发送allData
                            outputStream.write(allData);
                        } else {
                            byte[] sendData;
                            if (chunkSize == 0) {
                                chunkSize = 200;
                            }

                            int packetCount = (allData.length + (chunkSize - 1)) / chunkSize;
                            int loopCount = (int) Math.ceil((float) allData.length / chunkSize); // 计算循环次数
                            for (int j = 0; j < loopCount; j++) {
                                int start = j * chunkSize;
                                int end = (j + 1) * chunkSize;
                                if (end > allData.length) {
                                    end = allData.length;
                                }
                                sendData = Arrays.copyOfRange(allData, start, end);
                                PrintLog.logDebug(PrinterChannel.class.getSimpleName(), "writeData", "start:" + start + "  end:" + end + "    sendData. length:" + sendData.length + "     " + String.format("SDK测试-send data %s", ByteUtils.bytesToHexLiteral(sendData)));
                                outputStream.write(sendData);
                                // 等待一段时间
                                SystemClock.sleep(1);
                            }
                        }
                    } finally {
                        if (baos != null) {
                            baos.close();
                        }
                    }
                } catch (IOException e) {
                    // A write failure is only printed. The bookkeeping and sendPacketData below
                    // still run for this band.
                    e.printStackTrace();
                }

                //如果是最后一包,长度为剩余图片高度
                int sendLength;
                // Example: packetSize 100, height 250. Band 1 sends 100 and pageHeight becomes
                // 150. Band 2 sends 200 and pageHeight becomes 50. Band 3 has pageHeight 50, which
                // is below 100, so it sends the full height of 250.
                if (pageHeight < packetSize) {
                    sendLength = pageImageData.height;
                } else {
                    sendLength = packetSize * i;
                }
                // Lowered by a whole packetSize for every band, including a shorter last band.
                // This method never raises it.
                sparePacket -= packetSize;
                PrintLog.logDebug(TAG, "sendPrintData", "sparePacket is " + sparePacket + " packetsize:" + packetSize + "   maxPacket:" + maxPacket);
                // Runs inside the channel lock, so a resend requested by the printer also cannot
                // be interleaved with other locked writers.
                int sendLengthReturn = sendPacketData(sendLength, page);
                // sendPacketData returns only 1 or throws, so whenever this line is reached
                // pageHeight drops.
                if (sendLengthReturn == 1) {
                    pageHeight -= packetSize;    //总长度每发完一包就减少
                }

                // Advances once per band written, keeping sendLength cumulative.
                i++;
            }
        }
    }





}
