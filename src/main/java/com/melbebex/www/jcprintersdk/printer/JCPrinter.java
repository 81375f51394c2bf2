/*
 * Connects to a label printer over Bluetooth and runs print jobs on it. openPrinterByAddress sorts
 * a bonded device by its name into one of three paths: a DzPrinterSession (model 99), a
 * PrinterSession (model 52993), or a generic BluetoothTransport whose model code is read from the
 * printer and mapped to a PrinterFactory2 driver by createPrinterDriver. startJob sends the start,
 * status and density commands through that driver, then starts the inner PrintQueue, which feeds
 * queued pages to the driver on a worker thread until endPrint or cancelPrint. printerModel,
 * connected, printerStatus, connectTask and jobState are shared static or volatile state that
 * select nearly every later branch, so a connection must be made before any job call. Error codes
 * reach callbacks shifted right by 8, posted to the main thread.
 */
package com.melbebex.www.jcprintersdk.printer;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.dothantech.printer.IDzPrinter;
import com.melbebex.www.jcprintersdk.util.AssetCopyUtils;
import com.melbebex.www.jcprintersdk.util.ByteSearchUtils;
import com.melbebex.www.jcprintersdk.util.ByteUtils;
import com.melbebex.www.jcprintersdk.util.LogUtils;
import com.melbebex.www.jcprintersdk.util.ThreadPoolFactory;
import com.jingchen.jcimagesdk.JcImageSdkApi;

import printer.task.BitmapPrintJob;
import printer.task.BluetoothTransport;
import printer.task.CommandCodes;
import printer.task.DetongPrintTask;
import printer.sdk.core.task.DzPrinterSession;
import printer.task.ModelFactoryA;
import printer.task.ModelFactoryC;
import printer.task.PageQuantity;
import printer.task.PrintLog;
import printer.task.PrintModeFactoryV0;
import printer.task.PrintModeFactoryV1;
import printer.task.PrintModeFactoryV2;
import printer.sdk.core.task.PrintModeFactoryV3;
import printer.task.PrintState;
import printer.sdk.core.task.PrintTaskRunner;
import printer.task.PrinterConnection;
import printer.task.PrinterFactory;
import printer.task.PrinterFactory2;
import printer.task.PrinterFactoryV0;
import printer.task.PrinterFactoryV1;
import printer.task.PrinterFactoryV2;
import printer.task.PrinterFactoryV3;
import printer.task.PrinterFactoryV4;
import printer.task.PrinterSession;
import printer.task.ProtocolFactory;
import printer.task.ProtocolFactoryV2;
import app.printer.comm.PrinterChannel;
import app.printer.comm.PrinterProtocol;
import printer.info.PrinterInfo;
import printer.listener.PrintJobCallback;
import printer.listener.PrintQueueListener;
import printer.listener.PrinterStatusListener;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 打印管理类，用于设备连接、打印及打印回调
 */
public class JCPrinter {
    /**
     * -1 means no printer. 99 and 52993 mark the two session-based paths. Any other value is a
     * model code from readModelCode, possibly rewritten by createPrinterDriver. The field is
     * static, so every instance shares it.
     */
    public static volatile int printerModel = -1;
    /**
     * Bound to the main looper, so errors found on a worker thread are still delivered to
     * listeners on the UI thread.
     */
    public final Handler callbackHandler;
    /**
     * Background PrintTaskRunner created by startPrintThread after a generic connection.
     * isConnected falls back to its isReady when no context is set, and releaseConnection stops it
     * and drops it.
     */
    public static PrintTaskRunner connectTask;
    /**
     * Cached printer info. Hardware and software version strings of "-1" or "-2" count as unknown
     * and trigger a new query in queryPrinterStatus or queryPrinterInfo. It is reset on connect
     * and in reset().
     */
    public static PrinterInfo printerStatus = new PrinterInfo();
    public static volatile boolean connected = false;
    /**
     * Last copy count given to sendPrintData. addBatchTasks passes it to buildPrintCommand for
     * every batch page.
     */
    public int copies;
    public String address = "";
    /**
     * Assigned only by the generic branch of openPrinterByAddress. The two session paths work
     * through printerDriver instead.
     */
    public volatile PrinterConnection connection;
    /**
     * Supplies the protocol, command set and response parser objects. On model 99 it is cast to
     * DzPrinterSession and on 52993 to PrinterSession, chosen by printerModel, so this field and
     * printerModel must always change together.
     */
    public volatile PrinterFactory2 printerDriver;
    public volatile String connectedName;
    public volatile String printerStateCode = "-1";
    public volatile String printerStateExtra = "-1";

    // 默认浓度为level8
    public static float printDensity = 8;

    public PrintJobCallback jobListener;

    public Context context;
    public PrinterStatusListener connectionListener;

    /**
     * Moves from IDLE to PRINTING in startJob, to PAUSED in pausePrint, to ERROR in
     * printCallback.onError, and to COMPLETED and back to IDLE in endPrint and cancelPrint. It is
     * volatile because the queue worker reads it on every pass to decide whether to wait, exit or
     * keep sending.
     */
    public volatile int jobState = STATE_IDLE;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PRINTING = 1;
    private static final int STATE_PAUSED = 2;
    private static final int STATE_COMPLETED = 3;
    private static final int STATE_ERROR = 4;

    /**
     * Set once a PrinterSession finds the device. releaseConnection resets the session only while
     * this is true.
     */
    public static boolean classicConnected = false;
    /**
     * Time of the last successful generic handshake. openPrinterByAddress reuses the live link
     * when the same address is opened again within 3000 ms of it.
     */
    public long lastConnectTime = 0;
    /**
     * Used only by removeSdkLifecycleCallbacks to run its work one second later on the main
     * thread.
     */
    public final Handler delayedHandler = new Handler(Looper.getMainLooper());

    /**
     * Set by initFonts to the app's external files directory plus "font". initImageProcessing
     * falls back to it when no JSON path is given, so initFonts should run first.
     */
    public String fontDirectory = "";
    /**
     * Holds the worker pool for the current queue. Each queue start replaces it, and endPrint,
     * cancelPrint, fatal errors and worker exceptions shut it down or set it to null.
     */
    public ExecutorService printExecutor = null; // ExecutorService用于管理线程池
    public final PrintQueue printQueue = new PrintQueue(); // 打印队列

    /**
     * Saved by initFonts and handed to the PrinterSession built for model 52993 devices.
     */
    public Application application;

    /**
     * JCPrinter 构造函数
     *
     * @param connectionListener 连接状态回调
     */
    public JCPrinter(PrinterStatusListener connectionListener) {
        // The listener receives connect and disconnect events and is also passed into every
        // command exchange. The handler is created here, so callbacks always go to the main
        // looper.
        this.connectionListener = connectionListener;
        callbackHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 重置JCPrinter信息
     */
    public final void reset() {
        // Clears identity and cached info only; connection, printerDriver and connectTask are left
        // alone, which is why releaseConnection drops those before calling this. Setting context
        // to null makes isConnected fall back to connectTask or the adapter state.
        connectedName = "";
        address = "";
        printerStatus.reset();
        printerModel = -1;
        context = null;
        connected = false;
        printerStateCode = "-1";
        printerStateExtra = "-1";
    }

    /**
     * 初始化本地的图像处理引擎
     *
     * @param defaultFontFamilyPath 默认字体库地址
     * @param jsonFilePath          字体目录路径，为空时使用默认字体目录
     */
    public int initImageProcessing(String defaultFontFamilyPath, String jsonFilePath) {
        // An empty or null JSON path ignores defaultFontFamilyPath and passes the literal
        // "fontFamilyPath" together with fontDirectory. Otherwise both arguments go through
        // unchanged, and the SDK's return code is returned as is.
        if (TextUtils.isEmpty(jsonFilePath)) {
            LogUtils.logDebug("JCPrinter", "initImageProcessingDefault default path " + fontDirectory);
            return JcImageSdkApi.initImageProcessingDefault("fontFamilyPath", fontDirectory);
        } else {
            LogUtils.logDebug("JCPrinter", "initImageProcessingDefault default path " + jsonFilePath);
            return JcImageSdkApi.initImageProcessingDefault(defaultFontFamilyPath, jsonFilePath);
        }
    }

    /**
     * 开始打印（启动打印任务，监听数据回调）
     * 1.发送开始打印指令
     * 2.根据打印机回复的状态通知错误
     * 3.设置打印浓度
     * 4.根据缓冲模式启动数据传输
     */
    public void startJob(int printDensity, int copies, int printerPaperType, PrintJobCallback callback) {
        // notifyError shifts codes right by 8 before the callback sees them, so 5888 arrives as
        // 22. It also resets jobState to idle.
        if (printerDriver == null) {
            notifyError(5888, callback);
            return;
        }
        PrintLog.logInfo(JCPrinter.class.getSimpleName(), "startJob", "SDK测试-进入方法");
        // Cleared around each direct command exchange and set true again afterwards.
        // openPrinterByAddress reuses a live link only while it is true.
        PrintState.getInstance().setActive(false);
        PrintLog.logInfo(JCPrinter.class.getSimpleName(), "startJob", "SDK测试-判断打印状态:" + this.jobState);
        // 检查当前状态，如果不是空闲状态则通知错误并返回
        if (this.jobState != STATE_IDLE) {
            PrintLog.logInfo(JCPrinter.class.getSimpleName(), "startJob", "failed to start job cause of wrong state:" + this.jobState);
            notifyError(2304, callback);
            return;
        }
        // Set before any command is sent, so commitData calls made while the start handshake runs
        // are accepted. Every failure below goes through notifyError, which puts the job back to
        // idle.
        this.jobState = STATE_PRINTING;
        this.jobListener = callback;
        //  1、发送请求打印指令到打印机
        int parsedDensity;
        // Session models get their start result from session-specific calls that take copies. Only
        // the generic branch goes through sendPrintData, so this.copies is updated only there.
        if (printerModel == 99) {
            parsedDensity = ((DetongPrintTask) (printerDriver.createProtocol())).setGapType(copies);
        } else if (printerModel == 52993) {
            parsedDensity = ((BitmapPrintJob) (printerDriver.createProtocol())).setDirection(copies);
        } else {
            try {
                parsedDensity = sendPrintData(copies);
            } catch (Exception e) {
                PrintLog.logInfo(JCPrinter.class.getSimpleName(), "startJob", "SDK测试-判断打印状态:" + e.getMessage());
                notifyError(5888, callback);
                return;
            }
            // A -1 from the generic start sends RESET_CMD and then checks the link. Even when the
            // link is still up, the switch below maps -1 to 2304, which the callback sees as 9.
            if (parsedDensity == -1) {
                try {
                    OutputStream stream = getConnectionOutputStream();
                    if (stream != null) stream.write(CommandCodes.RESET_CMD);
                } catch (Exception e) {
                    notifyError(5888, callback);
                    return;
                }
                if (!isConnected()) {
                    notifyError(5888, callback);
                    return;
                }
            }
        }
        // 2、根据打印机回复的状态设置错误代码
        switch (parsedDensity) {
            case -4:
                notifyError(4352, callback);
                return;
            case -3:
                notifyError(4096, callback);
                return;
            case -2:
            case -1:
                notifyError(2304, callback);
                return;
            default:
                // 3、没有错误，则发送其他需要的指令
                int printState = 0;
                // Session models skip the paper status query and keep printState at 0, which lands
                // in the default branch.
                if (printerModel != 99 && printerModel != 52993) {
                    printState = queryPrintState(printerPaperType);
                }
                // Java matches -3, -2 and -1 to their labels even though default is written first.
                // Every other status value runs the default body.
                switch (printState) {
                    default:
                        // 4、设置打印浓度
                        PrintState.getInstance().setActive(false);
                        if (printerModel == 99) {
                            ((DetongPrintTask) (printerDriver.createProtocol())).setDensity(printDensity);
                        } else if (printerModel == 52993) {
                            // The parameter printDensity, not the static field, is clamped to 1..5
                            // for the session model, so a requested 8 becomes 5.
                            if (printDensity > 5) printDensity = 5;
                            if (printDensity < 1) printDensity = 1;
                            ((PrinterSession) (printerDriver)).getSession().setCopies(printDensity);
                        } else {
                            // 5、发送开始打印指令
                            printState = printerDriver.createResponseParser().sendPrintData(printerStatus.getPrinterHardwareVersion(), printDensity, connection.getOutputStream(), connection.getInputStream(), connectionListener);
                        }
                        // A -4 or -3 from the density command reports 19 or 30 unshifted, with the
                        // current jobState, and the job still starts. -2 or -1 aborts. Session
                        // models leave printState at 0 here.
                        switch (printState) {
                            case -4:
                                callback.onError(19, jobState);
                                break;
                            case -3:
                                callback.onError(30, jobState);
                                break;
                            case -2:
                            case -1:
                                notifyError(2304, callback);
                                return;
                        }
                        // 6、开始处理数据传输和打印任务
                        int mode = printerDriver.getModel();
                        if (mode == 0 || mode == 1) {
                            printQueue.startQueueThread();
                            printQueue.startDriverJob();
                        } else if (mode == 2) {
                            printQueue.startDriverQueue();
                        } else {
                            printQueue.startQueueThread();
                            printQueue.startDriverJob();
                        }

                        return;
                    case -3:
                        notifyError(7936, callback);
                        return;
                    case -2:
                        notifyError(2304, callback);
                        return;
                    case -1:
                        notifyError(4608, callback);
                        return;
                }
        }
    }

    /**
     * 提交打印数据
     *
     * @param qrCodeType       二维码类型
     * @param mark             打印位图
     * @param pageWidth        模板宽
     * @param pageHeight       模板高
     * @param copies           份数
     * @param density          浓度
     * @param printSpeed       打印速度
     * @param horizontalOffset 水平偏移
     * @param verticalOffset   垂直偏移
     * @param epc              写入标签EPC编号
     */
    public void commitData(int qrCodeType, Bitmap mark, int pageWidth, int pageHeight, int copies, int density, int printSpeed, int horizontalOffset, int verticalOffset, String epc) {
        // Data is dropped without any callback unless the job is printing or paused, or when the
        // bitmap is null.
        PrintLog.logDebug(JCPrinter.class.getSimpleName(), "commitData", "");
        // 检查当前状态，只有在打印中或暂停状态才允许添加数据
        if (this.jobState == STATE_PAUSED || this.jobState == STATE_PRINTING) {
            if (mark == null) {
                return;
            }
            // 添加位图打印任务
            printQueue.addBitmapTask(qrCodeType, mark, pageWidth, pageHeight, copies, density, printSpeed, horizontalOffset, verticalOffset, epc);
        }
    }

    /**
     * 提交批量打印数据
     * commitData模板的集合
     *
     * @param batchData   批量打印数据
     * @param jsonData    该组数据对应的JSON字符串
     * @param batchEpcStr EPC编号集合
     */
    public void commitBatchData(List<String> batchData, List<String> jsonData, List<String> batchEpcStr) {
        // Unlike commitData, a paused job rejects batch data. Two empty lists are ignored without
        // notice.
        if (this.jobState != STATE_PRINTING) {
            return;
        }
        if (batchData.isEmpty() || jsonData.isEmpty()) {
            return;
        }

        // Each length mismatch reports code 6 at level 0, so both checks can fire. For example, 3
        // pages, 3 JSON strings and 2 EPCs report once and queue nothing. An empty EPC list is
        // allowed and means no tags are written.
        int errorCode = 0;
        // 检查数据和JSON数据长度是否一致
        if (batchData.size() != jsonData.size()) {
            errorCode += 1541;
            if (jobListener != null) {
                jobListener.onError(6, 0);
            }
        }

        // 检查EPC数据和数据长度是否一致
        if (!batchEpcStr.isEmpty() && batchData.size() != batchEpcStr.size()) {
            errorCode += 1541;
            if (jobListener != null) {
                jobListener.onError(6, 0);
            }
        }

        if (errorCode > 0) {
            return;
        }

        // 添加批量打印任务
        // under the queue's lock, which the queue thread holds when it reports the next page number: the batch's
        // pages are numbered and queued whole, so a report in between does not ask again for a page of this batch
        synchronized (printQueue.lock) {
            printQueue.addBatchTasks(
                    batchData.toArray(new String[0]),
                    jsonData.toArray(new String[0]),
                    batchEpcStr.toArray(new String[0])
            );
        }
    }

    /**
     * 结束打印（结束打印队列及打印任务）
     *
     * @return 调用底层方法是否成功（非打印是否成功）
     */
    public boolean endPrint() {
        // The finally block makes the job idle even when the queue returns false or throws. The
        // queue's own endPrint has already set COMPLETED by then.
        try {
            PrintQueue queue = this.printQueue;
            if (queue == null) {
                return false;
            }
            return queue.endPrint();
        } finally {
            this.jobState = STATE_IDLE;
        }
    }

    /**
     * 取消打印（取消打印队列及打印任务）
     * 1.停止线程池
     * 2.将任务状态重置为空闲
     *
     * @return 调用底层方法是否成功（非打印是否成功）
     */
    public boolean cancelPrint() {
        // The queue's cancelPrint also ends in idle. This finally block covers the early-return
        // and exception paths as well.
        try {
            PrintQueue queue = this.printQueue;
            if (queue == null) {
                return false;
            }
            return queue.cancelPrint();
        } finally {
            this.jobState = STATE_IDLE; // 确保任何情况下jobState都设置为STATE_IDLE
        }
    }

    /**
     * 设备关闭
     */
    public final void closeConnection() {
        // A Detong or classic session has no generic link; releaseConnection closes it.
        if (printerModel == 99 || printerModel == 52993) {
            // Session models close through releaseConnection and send no onDisConnect from here. A
            // generic link that is already closed is also only marked disconnected; only an open
            // link is torn down and reported.
            releaseConnection();
            connected = false;
            return;
        }
        if (connection == null || !connection.isOpen()) {
            connected = false;
            return;
        }
        connection.disconnect();
        printerStatus.reset();
        connected = false;
        context = null;
        connectionListener.onDisConnect();
    }


    /**
     * 检测打印机连接状态
     */
    @RequiresApi(api = 5)
    public int checkConnectState() {
        // Session models report only 0 or -1 from their own online checks. A connected generic
        // link returns whatever sendCancelCommand returns.
        if (printerModel == 99) {
            boolean isOnline = isPrinterOnline();
            return isOnline ? 0 : -1;
        } else if (printerModel == 52993) {
            boolean isReady = isClassicReady();
            return isReady ? 0 : -1;
        }
        if (isConnected()) {
            return PrinterChannel.sendCancelCommand(connection.getOutputStream(), connection.getInputStream(), connectionListener, false);
        }
        return -1;
    }


    /**
     * 判断当前连接是否可以发送打印机控制指令
     */
    public final boolean isConnected() {
        // Closed links or missing streams set connected to false. After that, readiness comes from
        // the first source available: connection.connect(context) if a context exists, else
        // connectTask.isReady(), else whether the default Bluetooth adapter is enabled.
        if (connection != null) {
            if (!connection.isOpen() || connection.getOutputStream() == null || connection.getInputStream() == null) {
                connected = false;
                return connected;
            } else {
                if (context != null) {
                    return connection.connect(context);
                } else if (connectTask != null) {
                    return connectTask.isReady();
                } else {
                    return BluetoothAdapter.getDefaultAdapter().isEnabled();
                }
            }
        } else {
            return false;
        }
    }

    /**
     * 获取打印机的状态码，返回打印机的状态码
     */
    public String queryPrinterStatus() {
        // Returns the cached hardware version unless it is "-1" or "-2". Model 52993 always gets
        // "-3", and model 99 uses the session's device name.
        if (printerModel == 52993) {
            return "-3";
        }
        String statusCode = printerStatus.getPrinterHardwareVersion();
        // 如果当前状态未知或不确定，则尝试查询
        if (statusCode.equals("-1") || statusCode.equals("-2")) {
            // 针对特定设备模型的处理
            if (printerModel == 99) {
                // 连接状态检查
                if (checkConnectState() != 0) {
                    printerStatus.setPrinterHardwareVersion("-1");
                    return printerStatus.getPrinterHardwareVersion();
                }
                // 从设备信息读取并设置打印机状态码
                if (printerDriver == null) {
                    return "-1";
                }
                // For model 99 the session's device name is stored as the hardware version, and an
                // empty name keeps "-1".
                String deviceName = ((DzPrinterSession) printerDriver).getDevice().getPrinterInfo().deviceName;
                if (TextUtils.isEmpty(deviceName)) {
                    printerStatus.setPrinterHardwareVersion("-1");
                    return printerStatus.getPrinterHardwareVersion();
                } else {
                    printerStatus.setPrinterHardwareVersion(deviceName);
                }
            } else if (printerDriver != null && isConnected()) {
                // 通用状态查询逻辑
                PrintState.getInstance().setActive(false);
                PrinterInfo readPrinterStatus = readPrinterStatus();
                // When the info record's support flag is -3, only the reply to the name query is
                // stored. Otherwise the whole record is copied, which also fills the software
                // version and density flags used elsewhere.
                if (readPrinterStatus.getSupportGetPrinterInfo() == -3) {
                    // 发送查询状态指令，并处理响应
                    String statusResponse = printerDriver.createCommandSet().queryPrinterName(connection.getOutputStream(), connection.getInputStream(), connectionListener);
                    printerStatus.setPrinterHardwareVersion(statusResponse);
                } else {
                    // 读取并设置打印机状态
                    printerStatus.copyFrom(readPrinterStatus);
                }
                PrintState.getInstance().setActive(true);
            } else {
                // 连接异常，设置打印机状态为异常码
                printerStatus.setPrinterHardwareVersion("-1");
            }
        }
        return printerStatus.getPrinterHardwareVersion();
    }


    /**
     * 读取打印机状态
     */
    public final PrinterInfo readPrinterStatus() {
        // Needs a non-null driver and connection. Most callers check isConnected first;
        // isSupportDensityAdjust does not.
        return printerDriver.createCommandSet().queryPrinterInfo(connection.getOutputStream(), connection.getInputStream(), connectionListener);
    }

    /**
     * 获取打印机信息，返回打印机的信息字符串
     */
    public String queryPrinterInfo() {
        // Same pattern as queryPrinterStatus, but for the software version. Model 99 stores the
        // device address. The queue worker calls it for every page, so the cache keeps that cheap
        // once it is filled.
        if (printerModel == 52993) {
            return "-3";
        }
        String statusCode = printerStatus.getPrinterSoftwareVersion();
        // 检查当前状态码是否为未知或未支持，并根据打印机模型尝试更新状态
        if (statusCode.equals("-1") || statusCode.equals("-2")) {
            if (printerModel == 99) {
                // 针对特定型号的打印机，直接通过设备信息获取状态
                if (checkConnectState() != 0) {
                    printerStatus.setPrinterSoftwareVersion("-1");
                    return printerStatus.getPrinterSoftwareVersion();
                }
                String deviceAddress = ((DzPrinterSession) printerDriver).getDevice().getPrinterInfo().deviceAddress;
                if (TextUtils.isEmpty(deviceAddress)) {
                    printerStatus.setPrinterSoftwareVersion("-1");
                    return printerStatus.getPrinterSoftwareVersion();
                } else {
                    printerStatus.setPrinterSoftwareVersion(deviceAddress);
                }
            } else if (printerDriver != null && isConnected()) {
                // 针对一般型号的打印机，通过命令集接口读取状态信息
                PrintState.getInstance().setActive(false);
                PrinterInfo readPrinterStatus = readPrinterStatus();
                if (readPrinterStatus.getSupportGetPrinterInfo() == -3) {
                    // 如果命令无效，尝试通过另一种方式查询打印机信息
                    String info = printerDriver.createCommandSet().queryPrinterSerial(connection.getOutputStream(), connection.getInputStream(), connectionListener);
                    printerStatus.setPrinterSoftwareVersion(info);
                } else {
                    // 更新打印机状态信息
                    printerStatus.copyFrom(readPrinterStatus);
                }
                PrintState.getInstance().setActive(true);
            } else {
                // 如果以上条件都不满足，则将打印机状态设置为未知
                printerStatus.setPrinterSoftwareVersion("-1");
            }
        }
        return printerStatus.getPrinterSoftwareVersion();
    }

    /**
     * 设置打印浓度
     */
    public void setPrintParam(int density) {
        //更新Protocol参数
        if (printerDriver != null) {
            // Pushes the density to the driver's protocol. Without a driver this does nothing.
            printerDriver.createProtocol().setPrintDensity(density);
        }
    }


    /**
     * 判断打印机当前是否支持浓度调节
     */
    public boolean isSupportDensityAdjust() {
        // For 512 and 513 the status is refreshed first, then the numeric hardware version is
        // compared with 3.0: a value of 3.0 or higher allows adjustment.
        if (printerModel == 512 || printerModel == 513) {
            queryPrinterStatus();
            float minVersion = 3.0f;
            return printerStatus.getPrinterHardwareVersionValue() >= minVersion;
        } else if (isSeriesThree()) {
            return false;
        } else if (printerModel == 0x0b00) {
            // 0x0b00 is 2816. A support flag of 0 uses the stored density flag; any other flag
            // answers true.
            if (printerStatus.getSupportGetPrinterInfo() == 0) {
                return printerStatus.isDensityAdjustable();
            } else {
                return true;
            }
        } else if (printerModel == 1024 || printerModel == 1792 || printerModel == 3584 ||
                printerModel == 1025 || printerModel == 2049 ||
                printerModel == 2050 || printerModel == 2051 || printerModel == 2052 ||
                printerModel == 2304 || printerModel == 2560) {
            // For these codes the info is re-read while the support flag is not 0. If it is still
            // not 0 afterwards, the printer is assumed adjustable.
            if (printerStatus.getSupportGetPrinterInfo() != 0) {
                PrinterInfo readPrinterStatus = readPrinterStatus();
                printerStatus.copyFrom(readPrinterStatus);
            }
            if (printerStatus.getSupportGetPrinterInfo() != 0) {
                printerStatus.setDensityAdjustable(true);
            }
            return printerStatus.isDensityAdjustable();
        }
        return false;
    }

    /**
     * 获取RFID信息
     */
    public HashMap<String, Object> getRfidInfo() {
        PrintState.getInstance().setActive(false);
        // Defaults are empty strings and -3. They are returned unchanged for session models or
        // with no link; otherwise the command set's map replaces the whole map.
        HashMap<String, Object> addressStr = new HashMap<>(16);
        addressStr.put("RfidUuid", "");
        addressStr.put("RfidBarCode", "");
        addressStr.put("RfidBatchSerialNumber", "");
        addressStr.put("RfidAllPaperMetres", -3);
        addressStr.put("RfidUsedPaperMetres", -3);
        addressStr.put("RfidConsumablesType", -3);
        addressStr.put("RfidDefaultState", -3);
        if (printerModel == 99 || printerModel == 52993) {
            PrintState.getInstance().setActive(true);
            return addressStr;
        }
        PrintState.getInstance().setActive(false);
        if (printerDriver != null && isConnected()) {
            // Refreshes the hardware version first, because the attribute query below takes it as
            // an argument.
            queryPrinterStatus();
            // The RFID exchange holds PrinterChannel.LOCK.
            synchronized (PrinterChannel.LOCK) {
                addressStr = printerDriver.createCommandSet().queryPrinterAttributes(connection.getOutputStream(), connection.getInputStream(), connectionListener, printerStatus.getPrinterHardwareVersion());
            }
            PrintState.getInstance().setActive(true);
            return addressStr;
        } else {
            PrintState.getInstance().setActive(true);
            return addressStr;
        }
    }

    /**
     * 是否支持RFID写入
     *
     * @return 是否支持
     */
    public boolean isSupportRfidWrite() {
        // Any exception counts as no support. addBitmapTask and addBatchTasks call this once for
        // every queued page.
        try {
            if (printerDriver != null && isConnected()) {
                return printerDriver.createCommandSet().checkPrinterReady();
            }
        } catch (Exception e) {
            new StringBuilder().append("isPrinterSupportWriteRfid: ").append(e.getMessage());
        }
        return false;
    }

    /**
     * Returns -3 for session models and -1 with no driver or link. Otherwise it returns the
     * parser's status for the given paper type, which startJob maps to error codes.
     */
    public int queryPrintState(int printerPaperType) {
        if (printerModel == 99 || printerModel == 52993) {
            return -3;
        } else if (printerDriver != null && isConnected()) {
            PrintState.getInstance().setActive(false);
            int parsedDensity = printerDriver.createResponseParser().sendStatusCommand(printerPaperType, connection.getOutputStream(), connection.getInputStream(), connectionListener);
            PrintState.getInstance().setActive(true);
            return parsedDensity;
        } else {
            return -1;
        }
    }

    /**
     * 初始化字库文件并设置默认的language.json路径
     *
     * @param context 上下文对象
     * @return 是否成功
     */
    public boolean initFonts(Application context) {
        // Returns false on a null application, a failed mkdir, or a failed copy of either asset.
        // mkdir creates only the last directory level, and the asset files are re-copied on every
        // call.
        if (context == null) {
            return false;
        }
        this.application = context;

        // 获取应用程序特定目录下的字体文件夹路径
        fontDirectory = context.getExternalFilesDir(null).getPath() + File.separator + "font";
        File file = new File(fontDirectory);
        if (!file.exists()) {
            boolean isPathCreated = file.mkdir();
            if (!isPathCreated) {
                return false;
            }
        }
        // 复制language.json和字体文件到应用程序目录
        if (!AssetCopyUtils.copyAssetFile(context.getApplicationContext(), "font", "language.json", fontDirectory)) {
            return false;
        }
        if (!AssetCopyUtils.copyAssetFile(context.getApplicationContext(), "font", "ZT001.ttf", fontDirectory)) {
            return false;
        }
        return true;
    }

    /**
     * 通过蓝牙地址连接打印机，使用前需确保蓝牙开启，返回连接状态码
     */
    public int openPrinterByAddress(String address) {
        // getRemoteDevice rejects a malformed address with an exception. 12 is
        // BluetoothDevice.BOND_BONDED, so unpaired devices fail at once with onDisConnect and -1.
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        boolean isBonded = device.getBondState() == 12;
        String deviceName = device.getName();
        if (isBonded) {
            if (TextUtils.isEmpty(deviceName)) {
                connectionListener.onDisConnect();
                return -1;
            }
            boolean isDetongDevice = false;
            // Each pattern is case-insensitive and matched against the whole name. For example,
            // "B11-12345678" fits this first one: B, two 1s, an optional letter, a hyphen, then 8
            // to 12 digits.
            Pattern pattern = Pattern.compile("^B[1]{2}[a-zA-Z]?-\\d{8,12}$", Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(deviceName);
            if (matcher.matches()) {
                isDetongDevice = true;
            }
            pattern = Pattern.compile("^B[5][0][a-zA-Z]?-\\d{8,12}$", Pattern.CASE_INSENSITIVE);
            matcher = pattern.matcher(deviceName);
            if (matcher.matches()) {
                isDetongDevice = true;
            }
            pattern = Pattern.compile("^U\\d{2}[a-zA-Z]?-\\d{8,12}$", Pattern.CASE_INSENSITIVE);
            matcher = pattern.matcher(deviceName);
            if (matcher.matches()) {
                isDetongDevice = true;
            }
            pattern = Pattern.compile("^[S][1-3]-\\d{8,12}$", Pattern.CASE_INSENSITIVE);
            matcher = pattern.matcher(deviceName);
            if (matcher.matches()) {
                isDetongDevice = true;
            }
            pattern = Pattern.compile("^[T][6-8]-\\d{8,12}$", Pattern.CASE_INSENSITIVE);
            matcher = pattern.matcher(deviceName);
            if (matcher.matches()) {
                isDetongDevice = true;
            }
            pattern = Pattern.compile("^JC-M[9][0]-\\d{8,12}$", Pattern.CASE_INSENSITIVE);
            matcher = pattern.matcher(deviceName);
            if (matcher.matches()) {
                isDetongDevice = true;
            }


            // Names such as "B3_1234" (B3, an underscore, 4 to 6 digits) take the PrinterSession
            // path. The session check above wins if both match.
            pattern = Pattern.compile("^B[3]_\\d{4,6}$", Pattern.CASE_INSENSITIVE);
            matcher = pattern.matcher(deviceName);
            boolean classicConnect = matcher.matches();


            if (isDetongDevice) {
                // The old session or link is released first. releaseConnection blanks address, so
                // it is assigned again afterwards.
                this.address = address;
                connected = false;
                releaseConnection();
                printerDriver = new DzPrinterSession(connectionListener);
                this.address = address;
                // Opens over the SPP address type. connected takes the session's result directly,
                // and a failure clears the driver and releases the session.
                connected = ((DzPrinterSession) printerDriver).getDevice().openPrinterByAddress(new IDzPrinter.PrinterAddress(this.address, IDzPrinter.AddressType.SPP));
                removeSdkLifecycleCallbacks();
                printerModel = 99;
                if (!connected) {
                    printerDriver = null;
                    releaseConnection();
                } else {
                    printerModel = 99;
                    this.address = address;
                    connectedName = deviceName;
                }
            } else if (classicConnect) {
                this.address = address;
                connected = false;
                boolean connectResult;
                // checkConnectState runs while printerModel still holds the previous device's
                // code. Only when that reports 0 is the old link released before the new
                // PrinterSession is built.
                int connectState = checkConnectState();
                if (connectState == 0) {
                    releaseConnection();
                    printerDriver = new PrinterSession(application);
                    connectResult = ((PrinterSession) printerDriver).hasDevice(address);
                } else {
                    printerDriver = new PrinterSession(application);
                    connectResult = ((PrinterSession) printerDriver).hasDevice(address);
                    printerModel = 52993;
                }
                // On success the static printDensity goes back to 8 and the listener is told at
                // once; there is no handshake on this path.
                if (connectResult) {
                    this.address = address;
                    classicConnected = true;
                    connected = true;
                    printerModel = 52993;
                    connectedName = deviceName;
                    printDensity = 8;
                    connectionListener.onConnectSuccess(this.address);
                } else {
                    printerDriver = null;
                    releaseConnection();
                }
            } else {
                // Reuse applies only within 3 s of the last handshake, for the same address, on an
                // open link with connected set and a live connectTask. For example, reopening 1 s
                // later sleeps 2 s and returns 0 if the task is ready and PrintState is still
                // active.
                boolean shouldUpdateParams = (System.currentTimeMillis() - lastConnectTime < 3000) && (connection != null) && (connection.isOpen()) && (this.address != null) && (this.address.equals(address)) && (connected);
                if (shouldUpdateParams) {
                    if (connectTask == null) {
                        shouldUpdateParams = false;
                    }
                }
                if (shouldUpdateParams) {
                    try {
                        Thread.sleep(2000);
                        if (!connectTask.isReady()) {
                            shouldUpdateParams = false;
                        }
                        if (!PrintState.getInstance().isActive()) {
                            shouldUpdateParams = false;
                        }
                        if (shouldUpdateParams) {
                            return 0;
                        }
                    } catch (Exception e) {
                        new StringBuilder().append("openPrinterByAddress: ").append(e.getMessage());
                    }
                }
                // Otherwise the old link is released and a new transport is built. printerModel is
                // set to 256 only until checkPrinterConnect reads the real code.
                this.address = address;
                connected = false;
                releaseConnection();
                this.address = address;
                connection = new BluetoothTransport(address);
                printerModel = 256;
                connectedName = deviceName;
                // Waits 1 s after the transport is ready before the handshake. Only a 0 result
                // updates lastConnectTime.
                if (connection.isReady()) {
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {
                        new StringBuilder().append("openPrinterByAddress: ").append(e.getMessage());
                    }
                    int checkState = checkPrinterConnect();
                    if (checkState == 0) {
                        this.lastConnectTime = System.currentTimeMillis();
                    }
                    return checkState;
                } else {
                    this.connected = false;
                    reset();
                    this.connectionListener.onDisConnect();
                    return -1;
                }
            }
        } else {
            this.connected = false;
            reset();
            this.connectionListener.onDisConnect();
            return -1;
        }
        // Reached only by the two session paths, whose result is read from connected.
        return !connected ? -1 : 0;
    }

    /**
     * 释放打印机连接
     */
    public final void releaseConnection() {

        // address is cleared first on every path. Model 99 sets CommandCodes.printMode to 1,
        // closes the session if it is open, and drops the driver. Model 52993 resets the session
        // but keeps printerDriver and does not call reset().
        address = "";
        if (printerModel == 99) {
            CommandCodes.printMode = 1;
            if (printerDriver == null) {
                printerModel = -1;
                connectedName = "";
                printerStateCode = "-1";
                printerStateExtra = "-1";
                return;
            }
            if (((DzPrinterSession) (printerDriver)).getDevice().isPrinterOpened()) {
                PrintLog.logInfo("JCPrinter", "switchClose", "关闭德通打印机");
                ((DzPrinterSession) (printerDriver)).getDevice().closePrinter();
            }
            printerDriver = null;
            printerModel = -1;
            connectedName = "";
            printerStateCode = "-1";
            printerStateExtra = "-1";
            return;
        } else if (printerModel == 52993) {
            if (classicConnected && printerDriver != null) {
                ((PrinterSession) printerDriver).reset();
            }
            printerModel = -1;
            connectedName = "";
            printerStateCode = "-1";
            printerStateExtra = "-1";
            return;
        }
        // A generic teardown stops and drops connectTask, disconnects and drops the link only if
        // it is open, drops the driver, and then clears cached info through reset().
        if (connection == null) {
            reset();
            return;
        }
        if (connectTask != null) {
            connectTask.setRunning(false);
            connectTask = null;
        }
        if (connection.isOpen()) {
            connection.disconnect();
            connection = null;
        }
        if (printerDriver != null) {
            printerDriver = null;
        }
        reset();
    }

    /**
     * 重置打印任务的状态，将其设置为空闲状态
     */
    public void resetJobState() {
        // Sets only the state flag; it does not touch the queue, the executor or the printer.
        jobState = STATE_IDLE;
    }

    /**
     * 打印任务队列，用于管理打印任务的队列和线程池
     */
    public class PrintQueue {
        /**
         * Producers append pages at the tail. The worker and the mode 2 sink put unfinished pages
         * back at the head, so they are retried before new ones.
         */
        public final LinkedBlockingDeque<PageQuantity> pageTasks = new LinkedBlockingDeque<>();
        /**
         * Monitor for the worker's pause wait and its notifies. The buffer-free report and
         * commitBatchData also hold it.
         */
        public final Object lock = new Object();
        /**
         * Page numbers, starting again at 1 for each queue start. getAndAdd hands out the current
         * number and then advances, so onBufferFree reports the next number to be assigned.
         */
        public final AtomicInteger taskCounter = new AtomicInteger();

        // 页面打印回调，用于通知和处理打印结果
        public final PrintJobCallback printCallback = new PrintJobCallback() {
            @Override
            public void onProgress(int printedPage, int state, HashMap<String, Object> extendedInfo) {
                jobListener.onProgress(printedPage, state, extendedInfo);
            }

            @Override
            public void onCancelJob(boolean success) {
                jobListener.onCancelJob(success);
            }

            // Same shift as notifyError: 4608 arrives as 18, at level 3.
            private void notifyErrorCode(int errorCode) {
                jobListener.onError(errorCode >> 8, 3);
            }

            @Override
            public void onPause(boolean success) {
                jobListener.onPause(success);
            }

            @Override
            public void onBufferFree(int availableBufferSize, int totalBufferSize) {
                jobListener.onBufferFree(availableBufferSize, totalBufferSize);
            }

            @Override
            public void onError(int errorCode) {
                // 打印错误代码，处理打印任务异常
                PrintLog.logError(PrintQueue.class.getSimpleName(), "onError", "error code " + Integer.toHexString(errorCode));
                // ERROR is set first so pausePrint, which accepts ERROR or PRINTING, can run.
                // Retryable codes pause the job and report at level 2. Other codes cancel unless
                // they are fatal, then make the job idle, stop the worker and report at level 3.
                jobState = STATE_ERROR; // 设置为错误状态
                // 根据错误代码的类型进行处理
                if (CommandCodes.ErrorCodes.isRetryable(errorCode)) {
                    // 如果是可重试错误，暂停打印并通知
                    PrintQueue.this.pausePrint();
                    callbackHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            jobListener.onError(errorCode >> 8, 2);
                        }
                    });
                } else {
                    if (!CommandCodes.ErrorCodes.isFatal(errorCode)) {
                        PrintQueue.this.cancelPrint();
                    }
                    jobState = STATE_IDLE;
                    if (printExecutor != null) {
                        printExecutor.shutdownNow();
                    }
                    callbackHandler.post(() -> notifyErrorCode(errorCode));
                }
            }

            @Override
            public void onError(int errorCode, int errorLevel) {
            }
        };

        /**
         * 启动打印任务线程
         */
        public void startQueueThread() {
            // The counter and queue are reset before the old worker is stopped. notifyAll wakes a
            // worker blocked in the pause wait so the interrupt from shutdownNow can end it.
            taskCounter.set(1); // 初始化任务计数器
            pageTasks.clear(); // 清空任务队列

            // 如果已有线程正在执行，中断并等待其终止
            if (printExecutor != null) {
                synchronized (lock) {
                    lock.notifyAll();
                }
                printExecutor.shutdownNow();
                while (!printExecutor.isShutdown()) {
                    SystemClock.sleep(10);
                }
            }

            // 创建新的线程池
            printExecutor = ThreadPoolFactory.createNamedExecutor("PrintQueue-" + UUID.randomUUID());
            // A single worker loop. It exits on interrupt, or when jobState is IDLE or COMPLETED,
            // checked once per pass.
            printExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        while (!Thread.currentThread().isInterrupted()) {
                            // 如果当前状态为暂停，则等待唤醒
                            if (jobState == STATE_PAUSED) {
                                // Blocks until cancelPrint or a queue restart notifies the lock.
                                // Nothing in the loop changes the state itself.
                                synchronized (lock) {
                                    lock.wait();
                                }
                            }

                            // 如果当前状态为空闲或完成，则退出线程
                            if (jobState == STATE_IDLE || jobState == STATE_COMPLETED) {
                                break;
                            }

                            // 队列任务不多于4个时通知缓冲区空闲
                            synchronized (lock) {
                                // With 4 or fewer pages waiting, the listener is asked for more.
                                // For example, after five pages are added the counter is 6, so
                                // onBufferFree(6, 4) is sent.
                                if (pageTasks.size() <= 4) {
                                    if (jobState != STATE_COMPLETED)
                                        jobListener.onBufferFree(taskCounter.get(), 4);
                                }
                            }

                            // 从队列中获取页面任务并执行
                            PageQuantity pagePrintTask = pageTasks.poll(2, TimeUnit.SECONDS);
                            // The 2-second poll keeps the loop turning, so state changes are seen
                            // even when no data arrives.
                            if (pagePrintTask == null) continue;
                            // Pages already complete are skipped by polling again, each poll
                            // waiting up to 2 s; an empty queue starts the next pass.
                            while (pagePrintTask != null && pagePrintTask.isComplete()) {
                                pagePrintTask = pageTasks.poll(2, TimeUnit.SECONDS);
                            }
                            if (pagePrintTask == null) continue;
                            // The version strings are queried for every page; after the first page
                            // they come from the printerStatus cache.
                            printerDriver.createProtocol().sendPrintTask(pagePrintTask, queryPrinterInfo(), queryPrinterStatus());

                            PrintLog.logDebug(PrintQueue.class.getSimpleName(), "execute", "commitData finish    pagePrintTask.isFinish():" + pagePrintTask.isComplete() + "taskSize:" + pageTasks.size());
                            // Pages the protocol did not finish go back to the head and are sent
                            // again on the next pass.
                            if (!pagePrintTask.isComplete()) {
                                pageTasks.addFirst(pagePrintTask);
                            }
                        }
                    } catch (Exception e) {
                        // Any exception, including the InterruptedException that shutdownNow
                        // raises in wait or poll, ends the worker and drops the executor.
                        e.printStackTrace();
                        printExecutor = null;
                    }
                }
            });
        }

        /**
         * 开始驱动程序队列的处理
         */
        public void startDriverQueue() {
            // Same reset and worker shutdown as startQueueThread. The cast below assumes a mode 2
            // driver, which startJob guarantees before calling this.
            taskCounter.set(1);
            pageTasks.clear();
            if (printExecutor != null) {
                synchronized (lock) {
                    lock.notifyAll();
                }
                printExecutor.shutdownNow();
                while (!printExecutor.isShutdown()) {
                    SystemClock.sleep(10);
                }
            }

            printExecutor = ThreadPoolFactory.createNamedExecutor("PrintQueue-" + UUID.randomUUID());
            ProtocolV3PrinterTask protocol = (ProtocolV3PrinterTask) printerDriver.createProtocol();
            // The protocol pulls pages through this sink. onQueueUpdated walks its list backwards
            // with addFirst, so [A, B] ends up at the head as A, B in the original order, and
            // pages already in the deque are not added again.
            protocol.setTaskSink(new PrintQueueListener() {
                @Override
                public synchronized void onQueueUpdated(ArrayList<PageQuantity> taskList) {
                    if (taskList == null || taskList.size() <= 0) return;
                    for (int i = taskList.size() - 1; i >= 0; i--) {
                        PageQuantity task = taskList.get(i);
                        if (!pageTasks.contains(task)) {
                            pageTasks.addFirst(task);
                        }
                    }
                }

                @Override
                public void onQueueEmpty() {
                    // Each request from the protocol supplies one page on the worker pool rather
                    // than on the protocol's own thread.
                    printExecutor.execute(() -> supplyPage(protocol));
                }

                private void supplyPage(ProtocolV3PrinterTask protocol) {
                    // Sends the same buffer-free hint as the polling worker. The poll may return
                    // null after 2 s, and that null is handed to sendPageData as is.
                    if (pageTasks.size() <= 4) {
                        if (jobState != STATE_COMPLETED) jobListener.onBufferFree(taskCounter.get(), 4);
                    }
                    try {
                        PrintLog.logDebug(PrintQueue.class.getSimpleName(), "need()", "pageTaskQueue.size:" + pageTasks.size());
                        PageQuantity pagePrintTask = pageTasks.poll(2, TimeUnit.SECONDS);
                        protocol.sendPageData(pagePrintTask);
                    } catch (Exception e) {
                        e.printStackTrace();
                        PrintLog.logDebug(PrintQueue.class.getSimpleName(), "need()", "error:" + e.getMessage());
                    }
                }
            });

            // The driver callback and streams are attached before printPage runs, so progress and
            // error events have somewhere to go.
            startDriverJob();
            printExecutor.execute(() -> runDriverTask(protocol));
        }

        /**
         * The protocol's printPage drives the whole pull cycle. Any exception only drops the
         * executor reference.
         */
        private void runDriverTask(ProtocolV3PrinterTask protocol) {
            try {
                protocol.printPage();
            } catch (Exception e) {
                printExecutor = null;
            }
        }

        /**
         * 开始驱动程序作业
         */
        public void startDriverJob() {
            // Code 23 is reported unshifted at level 2.
            if (printerDriver == null) {
                // 打印机驱动不存在时通知错误
                if (jobListener != null) {
                    jobListener.onError(23, 2);
                }
                return;
            }
            // 设置回调及数据流
            printerDriver.createProtocol().processImageResponse(printCallback, getConnectionInputStream(), getConnectionOutputStream());
        }

        /**
         * 添加位图打印任务
         *
         * @param qrCodeType       二维码类型
         * @param mark             打印位图
         * @param pageWidth        模板宽
         * @param pageHeight       模板高
         * @param copies           份数
         * @param density          浓度
         * @param printSpeed       打印速度
         * @param horizontalOffset 水平偏移
         * @param verticalOffset   垂直偏移
         * @param epc              写入标签EPC编号
         */
        public void addBitmapTask(int qrCodeType, Bitmap mark, int pageWidth, int pageHeight, int copies, int density, int printSpeed, int horizontalOffset, int verticalOffset, String epc) {
            // Builds the driver command, numbers the page, and stores the page height as its tag.
            // A malformed EPC hex string reports 1543 through printCallback, which can cancel the
            // job, and the page is not queued.
            if (mark == null) return;
            Object command = printerDriver.createProtocol().buildImageCommand(qrCodeType, mark, pageWidth, pageHeight, copies, density, printSpeed, horizontalOffset, verticalOffset);
            PageQuantity pageQuantity = new PageQuantity(taskCounter.getAndAdd(1), command, copies);
            pageQuantity.tag = pageHeight;
            // 写入电子标签
            if (isSupportRfidWrite() && epc != null && epc.length() != 0) {
                try {
                    PrintLog.logDebug(JCPrinter.class.getSimpleName(), "commitData", "epc: " + epc);
                    pageQuantity.data = ByteUtils.hexToBytes(epc);
                } catch (NumberFormatException err) {
                    printCallback.onError(1543);
                    return;
                }
            }
            try {
                PrintLog.logDebug(JCPrinter.class.getSimpleName(), "commitData", "printTask is " + pageQuantity);
                pageTasks.add(pageQuantity);
            } catch (Exception e) {
                PrintLog.logException(PrintQueue.class.getSimpleName(), "commitData", e);
            }
        }

        /**
         * 添加批量打印任务
         * addBitmapTask模板的集合
         *
         * @param batchData   每组模板数据
         * @param batchJson   每组模板数据对应的JSON字符串
         * @param batchEpcStr EPC编号集合
         */
        public void addBatchTasks(@NonNull String[] batchData, @NonNull String[] batchJson, @NonNull String[] batchEpcStr) {
            // Unequal arrays queue nothing. The loop stops early on ERROR or COMPLETED, on a
            // missing driver, or on JSON without printerImageProcessingInfo width and height
            // (reported as 1540), so pages before the failure stay queued.
            if (batchData.length != batchJson.length) {
                return;
            }
            int index = 0;
            while (index < batchData.length) {
                // 检查当前状态，如果为ERROR或COMPLETED，则退出循环
                if (jobState == STATE_ERROR || jobState == STATE_COMPLETED) {
                    break;
                }

                if (printerDriver == null) break;
                Object command = printerDriver.createProtocol().buildPrintCommand(batchData[index], batchJson[index], copies);
                // The page number is taken before the JSON check, so a page rejected there still
                // uses up a number. The copy count comes from the page's own JSON.
                PageQuantity pageQuantity = new PageQuantity(taskCounter.getAndAdd(1), command, getPrintQuantity(batchJson[index]));

                int width, height;
                try {
                    JSONObject json = new JSONObject(batchJson[index]);
                    JSONObject imageInfo = json.getJSONObject("printerImageProcessingInfo");
                    width = imageInfo.getInt("width");
                    height = imageInfo.getInt("height");
                } catch (JSONException | NullPointerException e) {
                    printCallback.onError(1540);
                    break;
                }
                pageQuantity.tag = height;
                // 写入电子标签
                if (!isSupportRfidWrite() || batchEpcStr.length == 0) {
                    index++;
                } else {
                    try {
                        pageQuantity.data = ByteUtils.hexToBytes(batchEpcStr[index]);
                        index++;
                    } catch (NumberFormatException err) {
                        printCallback.onError(1543);
                        return;
                    }
                }

                try {
                    PrintLog.logDebug(JCPrinter.class.getSimpleName(), "commitData", "printTask is " + pageQuantity);
                    pageTasks.add(pageQuantity);
                } catch (Exception e) {
                    PrintLog.logException(PrintQueue.class.getSimpleName(), "commitData", e);
                }
            }
        }

        /**
         * 从JSON中获取打印份数
         *
         * @param jsonData JSON字符串
         * @return 打印份数
         */
        public final int getPrintQuantity(String jsonData) {
            // Missing fields or invalid JSON give 0 copies instead of an exception.
            int printQuantity;
            try {
                JSONObject json = new JSONObject(jsonData);
                JSONObject imageInfo = json.getJSONObject("printerImageProcessingInfo");
                printQuantity = imageInfo.getInt("printQuantity");
            } catch (JSONException e) {
                printQuantity = 0;
                new StringBuilder().append("getPrintQuantity: ").append(e.getMessage());
            }
            return printQuantity;
        }

        /**
         * 结束打印
         */
        public boolean endPrint() {
            PrintLog.logDebug(PrintQueue.class.getSimpleName(), "endPrint", "begin");
            if (printerDriver == null) {
                // 打印机驱动不存在时通知错误
                if (jobListener != null) {
                    jobListener.onError(23, 2);
                }
                printCallback.onCancelJob(false);
                return false;
            }

            // The end command is sent first. Setting COMPLETED then makes the worker exit on its
            // next check, and onCancelJob(true) is sent whatever the write returned.
            boolean result = printerDriver.createProtocol().writeImageRaw(getConnectionOutputStream(), getConnectionInputStream(), printCallback);
            jobState = STATE_COMPLETED;
            ExecutorService threadPool = printExecutor;
            if (threadPool != null) {
                threadPool.shutdownNow();
                while (!threadPool.isShutdown()) {
                    SystemClock.sleep(10);
                }
            }
            printExecutor = null;
            PrintLog.logDebug(PrintQueue.class.getSimpleName(), "endPrint", "end");
            printCallback.onCancelJob(true);
            return result;
        }


        /**
         * 取消打印
         */
        public boolean cancelPrint() {
            // An already completed job returns true without sending anything. During the cancel
            // write the state is COMPLETED so the worker stops, and the finally block makes it
            // idle and reports the write result.
            boolean result = false;
            PrintLog.logDebug(PrintQueue.class.getSimpleName(), "cancelPrint", "begin");
            if (jobState == STATE_COMPLETED) {
                PrintLog.logDebug(PrintQueue.class.getSimpleName(), "cancelPrint", "end");
                return true;
            }

            if (printerDriver == null) {
                // 打印机驱动不存在时通知错误
                if (jobListener != null) {
                    jobListener.onError(23, 2);
                }
                printCallback.onCancelJob(false);
                return false;
            }

            jobState = STATE_COMPLETED;
            try {
                // 发送取消指令
                result = printerDriver.createProtocol().writeImageCompressed(getConnectionOutputStream(), getConnectionInputStream(), printCallback);
            } catch (PrinterException e) {
                PrintLog.logException(JCPrinter.class.getSimpleName(), "cancelPrint", e);
            } finally {
                jobState = STATE_IDLE;
                printCallback.onCancelJob(result);
            }
            synchronized (lock) {
                // Wakes a worker blocked in the pause wait so the shutdown that follows can end
                // it.
                lock.notify();
            }
            if (printExecutor != null) {
                printExecutor.shutdownNow();
                while (!printExecutor.isShutdown()) {
                    SystemClock.sleep(10);
                }
            }
            printExecutor = null;
            return result;
        }

        /**
         * 暂停打印
         */
        public boolean pausePrint() {
            PrintLog.logDebug(PrintQueue.class.getSimpleName(), "pausePrint", "begin");
            // Pausing is allowed from PRINTING, or from ERROR when printCallback.onError reacts to
            // a retryable code. Any other state gets onPause(false).
            if (jobState != STATE_PRINTING && jobState != STATE_ERROR) {
                if (jobListener != null) {
                    jobListener.onPause(false);
                }
                PrintLog.logDebug(PrintQueue.class.getSimpleName(), "pausePrint", "end1");
                return false;
            }

            if (printerDriver == null) {
                // 打印机驱动不存在时通知错误
                if (jobListener != null) {
                    jobListener.onError(23, 2);
                }
                return false;
            }
            // PAUSED is set before the pause command is sent, so the worker blocks at its next
            // pass even if the command throws.
            jobState = STATE_PAUSED;
            try {
                printerDriver.createProtocol().transferImage(getConnectionInputStream(), getConnectionOutputStream());
            } catch (PrinterException e) {
                PrintLog.logException(JCPrinter.class.getSimpleName(), "pausePrint", e);
            }


            PrintLog.logDebug(PrintQueue.class.getSimpleName(), "pausePrint", "end2");
            return true;
        }
    }

    /**
     * 设备输入流
     */
    public final InputStream getConnectionInputStream() {
        // Returns null when no generic link exists, which is always the case on the two session
        // paths.
        if (connection == null) return null;
        return connection.getInputStream();
    }

    /**
     * 设备输出流
     */
    public final OutputStream getConnectionOutputStream() {
        if (connection == null) return null;
        return connection.getOutputStream();
    }

    /**
     * Status and info are queried first so the cached software version can go out with the start
     * command. The parser's result comes back as a density value or a negative error code.
     */
    public final int sendPrintData(int copies) {
        this.copies = copies;
        if (printerModel == 99) {
            return ((DetongPrintTask) (printerDriver.createProtocol())).setGapType(copies);
        } else if (printerModel == 52993) {
            return ((BitmapPrintJob) (printerDriver.createProtocol())).setDirection(copies);
        } else if (printerDriver != null && isConnected()) {
            PrintState.getInstance().setActive(false);

            queryPrinterStatus();
            queryPrinterInfo();
            int parsedDensity = printerDriver.createResponseParser().sendPrintCommand(copies, printerStatus.getPrinterSoftwareVersion(), connection.getOutputStream(), connection.getInputStream(), connectionListener);
            PrintState.getInstance().setActive(true);
            return parsedDensity;
        } else {
            PrintState.getInstance().setActive(true);
            return -1;
        }
    }

    /**
     * Every session state except Disconnected and Connecting counts as online, and a missing
     * driver or state counts as offline.
     */
    public final boolean isPrinterOnline() {
        if (printerDriver == null) return false;
        IDzPrinter.PrinterState state = ((DzPrinterSession) printerDriver).getDevice().getPrinterState();
        if (state == null) return false;
        return !state.equals(IDzPrinter.PrinterState.Disconnected) && !state.equals(IDzPrinter.PrinterState.Connecting);
    }

    public final boolean isSeriesThree() {
        // For example, 771 / 256 is 3, so true; 1025 / 256 is 4, so false.
        return printerModel / 256 == 3;
    }

    public final boolean isClassicReady() {
        // Ready only when the session reports exactly 3 from getDeviceCount.
        return ((PrinterSession) printerDriver).getDeviceCount() == 3;
    }

    /**
     * Handshake for a new generic link. The head status reply picks the driver mode (ready 0,
     * printing 1, done 2). An error reply still counts as connected with mode 0. A status frame
     * header alone gives -3 and anything else -1, and both close the link.
     */
    public final int checkPrinterConnect() {
        int result;
        int printMode;
        try {
            if (!isConnected()) {
                connectionListener.onDisConnect();
                printerModel = -1;
                return -1;
            }
            byte[] responseData = PrinterChannel.queryHeadStatus(connection.getOutputStream(), connection.getInputStream());
            if (PrinterProtocol.containsSequence(responseData, CommandCodes.READY_REPLY)) {
                result = 0;
                printMode = 0;
            } else if (PrinterProtocol.containsSequence(responseData, CommandCodes.PRINTING_REPLY)) {
                result = 0;
                printMode = 1;
            } else if (PrinterProtocol.containsSequence(responseData, CommandCodes.DONE_REPLY)) {
                result = 0;
                printMode = 2;
            } else {
                if (PrinterProtocol.containsSequence(responseData, CommandCodes.ERROR_REPLY)) {
                    result = -4;
                } else if (PrinterProtocol.containsFrameHeader(responseData, CommandCodes.STATUS_HEADER, 8)) {
                    result = -3;
                } else {
                    result = -1;
                }
                printMode = 0;
            }
            boolean success = (result == 0) || (result == -4);
            if (!success) {
                if (-1 == result) {
                    closeConnection();
                    return -1;
                } else {
                    closeConnection();
                    return -3;
                }
            } else {
                connected = true;
                // The real model code replaces the provisional 256. A missing reply closes the
                // link with -1.
                printerModel = readModelCode();
                if (printerModel == -1) {
                    connected = false;
                    closeConnection();
                    return -1;
                }
                // createPrinterDriver may rewrite printerModel to a listed code. An unknown series
                // gives null, which releases the link.
                printerDriver = createPrinterDriver(printMode);
                if (printerDriver == null) {
                    releaseConnection();
                    connectionListener.onDisConnect();
                    return -1;
                } else if (printMode == 2) {
                    // For mode 2, packet sizes are read as big-endian pairs at offsets 6–7 and 8–9
                    // after the matched header. For example, bytes 0x01 and 0x00 at offsets 8 and
                    // 9 give 256. A 0x0a at offset 3 adds the chunk settings. Short replies or
                    // other failures are only logged.
                    try {
                        ProtocolV3PrinterTask protocol = (ProtocolV3PrinterTask) printerDriver.createProtocol();
                        byte[] versionResponse = PrinterChannel.queryPrinterState(getConnectionOutputStream(), getConnectionInputStream());
                        int startIndex = ByteSearchUtils.indexOfBytes(versionResponse, new byte[]{0x55, 0x55, (byte) 0xB5});
                        if (startIndex != -1) {
                            int packetSize = (versionResponse[startIndex + 8] << 8) + ByteUtils.toUnsigned(versionResponse[startIndex + 9]);
                            protocol.setPacketSize((versionResponse[startIndex + 6] << 8) + ByteUtils.toUnsigned(versionResponse[startIndex + 7]), packetSize);
                            if (versionResponse[startIndex + 3] == 0x0a) {
                                int blockSize = (versionResponse[startIndex + 10] << 8) + ByteUtils.toUnsigned(versionResponse[startIndex + 11]);
                                protocol.setChunkConfig(blockSize, ByteUtils.toUnsigned(versionResponse[startIndex + 12]));
                            }
                        }
                    } catch (Exception e) {
                        PrintLog.logInfo("JCPrinter", "checkPrinterConnect", "set packet param error");
                    }
                }
                // The cache is cleared so the next queries ask the new printer. The success
                // callback comes before the background task starts.
                printerStatus.reset();
                connectionListener.onConnectSuccess(address);
                startPrinting(connectionListener);
            }
        } catch (PrinterException e) {
            connectionListener.onDisConnect();
            return -1;
        }
        return 0;
    }

    public final int readModelCode() {
        OutputStream outputStream = connection.getOutputStream();
        InputStream inputStream = connection.getInputStream();
        // The model query reply is reduced to its payload, which is read as a big-endian int; a
        // missing payload gives -1.
        byte[] payload = PrinterProtocol.extractFramePayload(PrinterChannel.requestWithPayloadType8(outputStream, inputStream, CommandCodes.MODEL_QUERY, 8, connectionListener, false), CommandCodes.MODEL_QUERY);
        if (payload == null) {
            return -1;
        }
        return PrinterProtocol.readBigEndianInt(payload);
    }

    public final PrinterFactory2 createPrinterDriver(int printMode) {
        // Known codes map directly. Other codes fall back by series, the code with its low byte
        // cleared: for example 773 becomes 768 and is rewritten to 775 in mode 2 or to 771
        // otherwise. Series 0x400 is rewritten to 0x200. Unknown series return null.
        switch (printerModel) {
            case 256:
            case 257:
            case 258:
                return new ModelFactoryC(printMode);
            case 260:
            case 262:
                return new PrintModeFactoryV1(printMode);
            case 512:
            case 1536:
                return new ProtocolFactory(printMode);
            case 513:
                return new ProtocolFactoryV2(printMode);
            case 768:
            case 769:
                return new PrinterFactoryV4();
            case 771:
                return new PrinterFactoryV1(printMode);
            case 775:
                return new PrintModeFactoryV3(printMode);
            case 1025:
                return new PrinterFactoryV3(printMode);
            case 1792:
                return new ModelFactoryA(printMode);
            case 2049:
            case 2050:
            case 2051:
            case 2052:
                return new PrintModeFactoryV0(printMode);
            case 2304:
                return new PrinterFactoryV2(printMode);
            case 2560:
                return new PrintModeFactoryV2(printMode);
            case 2816:
                return new PrinterFactory(printMode);
            case 3584:
                return new PrinterFactoryV0(printMode);
            default:
                PrintLog.logDebug(PrintQueue.class.getSimpleName(), "conn", "走默认配置");
                int deviceSeries = printerModel >> 8 << 8;
                if (deviceSeries == 768) {
                    if (printMode == 2) {
                        printerModel = 775;
                        return new PrintModeFactoryV3(printMode);
                    } else {
                        printerModel = 771;
                        return new PrinterFactoryV1(printMode);
                    }
                } else if (deviceSeries == 256) {
                    if (printMode == 2) {
                        printerModel = 260;
                        return new PrintModeFactoryV1(printMode);
                    } else {
                        printerModel = 256;
                        return new ModelFactoryC(printMode);
                    }
                } else if (deviceSeries == 512) {
                    printerModel = 0x200;
                    return new ProtocolFactory(printMode);
                } else if (deviceSeries == 0x400) {
                    printerModel = 0x200;
                    return new ProtocolFactory(printMode);
                } else if (deviceSeries == 1536) {
                    printerModel = 1536;
                    return new ProtocolFactory(printMode);
                } else if (deviceSeries == 1792) {
                    printerModel = 1792;
                    return new ModelFactoryA(printMode);
                } else if (deviceSeries == 2048) {
                    printerModel = 2049;
                    return new PrintModeFactoryV0(printMode);
                } else if (deviceSeries == 2304) {
                    printerModel = 2304;
                    return new PrinterFactoryV2(printMode);
                } else if (deviceSeries == 2560) {
                    printerModel = 2560;
                    return new PrintModeFactoryV2(printMode);
                } else if (deviceSeries == 2816) {
                    printerModel = 2816;
                    return new PrinterFactory(printMode);
                } else if (deviceSeries == 3584) {
                    printerModel = 3584;
                    return new PrinterFactoryV0(printMode);
                }
        }
        return null;
    }

    public final void removeSdkLifecycleCallbacks() {
        // One second later on the main thread, reflection fetches the current Application and its
        // private lifecycle callback list, then unregisters any callback whose canonical class
        // name equals the literal. Any reflection failure is only logged.
        delayedHandler.postDelayed(() -> {
            try {
                Class<?> mActivityThreadClass = Class.forName("android.app.ActivityThread");
                Method currentApplication = mActivityThreadClass.getMethod("currentApplication");
                Application application = (Application) currentApplication.invoke(null);

                Class<?> mainApplicationClass = Class.forName("android.app.Application");
                Field mActivityLifecycleCallbacksField = mainApplicationClass.getDeclaredField("mActivityLifecycleCallbacks");
                mActivityLifecycleCallbacksField.setAccessible(true);
                ArrayList<Application.ActivityLifecycleCallbacks> mActivityLifecycleCallbacks;
                mActivityLifecycleCallbacks = (ArrayList<Application.ActivityLifecycleCallbacks>) mActivityLifecycleCallbacksField.get(application);
                for (Application.ActivityLifecycleCallbacks lifeCallbacks : mActivityLifecycleCallbacks) {
                    if (lifeCallbacks.getClass().getCanonicalName() != null) {
                        if ("com.dothantech.common.v".equals(lifeCallbacks.getClass().getCanonicalName())) {
                            PrintLog.logInfo("JCPrinter", "keepConnectionInBackground", "remove DETONG sdk activity lifecycle success");
                            application.unregisterActivityLifecycleCallbacks(lifeCallbacks);
                        }
                    }
                }
            } catch (Exception e) {
                LogUtils.logInfo("JCPrinter", "remove DETONG sdk activity lifecycle failed " + e.getMessage());
            }
        }, 1000);
    }

    /**
     * 通知打印错误，内部方法
     *
     * @param errorCode 错误码
     * @param callback  打印回调
     */
    public final void notifyError(int errorCode, PrintJobCallback callback) {
        // The state goes back to idle at once, while the callback is posted to the main thread
        // with the code shifted right by 8 at level 3. For example, 4352 becomes 17. A null
        // callback is skipped.
        jobState = STATE_IDLE;
        callbackHandler.post(() -> {
            if (callback != null) {
                callback.onError(errorCode >> 8, 3);
            }
        });
    }

    /**
     * 对支持的型号启动连接后的后台任务，内部方法
     *
     * @param statusListener 连接状态回调
     */
    public final void startPrinting(PrinterStatusListener statusListener) {
        // The listed codes match every value createPrinterDriver can leave in printerModel, so
        // every generic connection that gets a driver also gets a background task.
        switch (printerModel) {
            case 256:
            case 257:
            case 258:
            case 260:
            case 262:
            case 512:
            case 513:
            case 768:
            case 769:
            case 771:
            case 775:
            case 1025:
            case 1536:
            case 1792:
            case 2049:
            case 2050:
            case 2051:
            case 2052:
            case 2304:
            case 2560:
            case 2816:
            case 3584:
                startPrintThread(connection, statusListener, printerModel);
            default:
                break;
        }
    }

    public final void startPrintThread(PrinterConnection connection, PrinterStatusListener statusListener, int model) {
        // Any previous runner reference is dropped. The static CommandCodes print settings go back
        // to -1 before the new runner is built with CommandCodes.printConfig, and it runs on the
        // shared executor with PrintState marked active.
        if (connectTask != null) {
            connected = false;
            connectTask = null;
        }
        CommandCodes.gapType = -1;
        CommandCodes.speed = -1;
        CommandCodes.density = -1;
        CommandCodes.offsetLevel = -1;
        CommandCodes.widthLevel = -1;
        connectTask = new PrintTaskRunner(connection, statusListener, CommandCodes.printConfig, model);
        connected = true;
        connectTask.setRunning(connected);
        PrintState.getInstance().setActive(true);
        ThreadPoolFactory.getSharedExecutor().execute(connectTask);
    }

    /**
     * Unchecked and carries a numeric code. checkPrinterConnect, cancelPrint and pausePrint catch
     * it.
     */
    public static class PrinterException extends RuntimeException {
        public int errorCode;

        public PrinterException(int errorCode) {
            this.errorCode = errorCode;
        }
    }
}
