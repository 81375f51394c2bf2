/*
 * Turns page images into printer data and sends them as a print job over a pair of streams,
 * tracking progress in the shared AtomicInteger state. buildImageCommand (from a bitmap) and
 * buildPrintCommand (from JSON through the image SDK) each produce a PageImageData, converting
 * millimetres to dots with the subclass scale. processImageResponse stores the streams and
 * callback and sets state idle; sendPrintTask then runs printPage, which starts the job only from
 * idle and sends one copy of the page per loop pass until the PageQuantity is complete or the
 * state leaves START. transferImage and writeImageCompressed change the state under stateLock,
 * which printPage holds while sending, and writeImageRaw ends the job and returns to idle.
 */
package com.melbebex.www.jcprintersdk.printer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;

import com.melbebex.www.jcprintersdk.util.BitmapUtils;
import com.melbebex.www.jcprintersdk.util.LogUtils;
import com.jingchen.jcimagesdk.ImageParam;
import com.jingchen.jcimagesdk.JcImageSdkApi;

import printer.task.PageQuantity;
import printer.task.PrintLog;
import printer.task.PrintState;
import printer.protocol.PrinterImageProcessor;
import printer.listener.PrintJobCallback;
import app.printer.comm.PrinterProtocol;
import app.printer.comm.StatusPacketParser;
import app.printer.comm.PrinterChannel;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 打印执行器
 *
 */
public abstract class BasePrintTask implements PrinterImageProcessor {

    // 每个数据带的高度（行数）
    public static int bandHeight = 200;
    /**
     * Set by processImageResponse; progress calls reach it through handler on the main thread,
     * while error and pause calls run on the calling thread.
     */
    public PrintJobCallback callback;
    /**
     * Set by processImageResponse together with outputStream; writeImageRaw fills either one only
     * when it is still null.
     */
    public InputStream inputStream;
    public OutputStream outputStream;
    /**
     * Set by sendPrintTask and cleared to null by writeImageCompressed; printPage reads remain
     * from this field after each page.
     */
    public PageQuantity pageTask;
    public String jobId;
    /**
     * Taken from the PageQuantity owner in sendPrintTask; the same page data is sent again for
     * every copy in the printPage loop.
     */
    public PageImageData currentData;
    public Handler handler;
    /**
     * Passed as the page index to computeCrop by buildImageCommand; it starts at -1 and is not
     * assigned elsewhere in this class.
     */
    public int lastPage = -1;
    public int jobNumber = 1;
    /**
     * Holds the PRINT_STATE_* values plus 5 and 6, which are used as literals; 6 is set after
     * transferImage has sent the end-job command, so writeImageCompressed and writeImageRaw skip
     * sending it again.
     */
    public AtomicInteger state = new AtomicInteger();
    public static final int PRINT_STATE_IDLE = 0;
    public static final int PRINT_STATE_START = 1;
    public static final int PRINT_STATE_PAUSE = 2;
    public static final int PRINT_STATE_CANCEL = 3;
    public static final int PRINT_STATE_ERROR = 4;
    /**
     * Read from the "printQuantity" key of the processing info in buildPrintCommand.
     */
    public int printQuantity = 0;
    public final Object pauseLock = new Object();

    // 中断续传参数
    public int resumePoint = 0;
    /**
     * transferImage copies this into resumePoint; cancelling sets both back to 0.
     */
    public int resumeIndex = 0;
    /**
     * Held by printPage for its whole send loop and by the pause and cancel paths, so a state
     * change cannot land in the middle of a page; the loop's wait(10) is where the lock is
     * released between pages.
     */
    public final Object stateLock = new Object();

    /**
     * The handler is bound to the main looper, so progress callbacks run on the main thread
     * whichever thread builds or drives the task.
     */
    public BasePrintTask() {
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Returns four values that processImage passes as crop[0..3] to the SDK crop call and that
     * buildPrintCommand stores under "imageCrop"; width and height arrive in dots.
     */
    public abstract int[] computeCrop(int pageIndex, int orientation, double width, double height);

    public abstract float getScale();

    /**
     * Widest page in dots that buildPrintCommand accepts; also passed to PacketFactory when
     * building band data.
     */
    public abstract int getMaxWidth();

    /**
     * Multiplies by the scale and rounds up any fraction of at least 1e-10, so scale 8 gives 25.3
     * mm -> 202.4 -> 203 dots, while 25 mm -> 200 exactly; a tiny floating error such as
     * 200.00000000001 stays 200.
     */
    public int toDots(double mm) {
        double res = getScale() * mm;
        return (int) (res - Math.floor(res) >= 1e-10 ? (int) res + 1 : res);
    }

    /**
     * For 0 and 180 degrees w and h are swapped first, so top+bottom is checked against the
     * original h and right+left against the original w; for 90 and 270 top+bottom is checked
     * against w. Example: orientation 0, w=400, h=240, top=bottom=120 gives 240 <= 240 and throws
     * 5376.
     */
    public void validateCrop(int orientation, int top, int right, int bottom, int left, int w, int h) {
        if (top < 0 || right < 0 || bottom < 0 || left < 0) {
            throw new JCPrinter.PrinterException(5376);
        }
        // 图片宽高
        if (orientation != 90 && orientation != 270) {
            int tmp = w;
            w = h;
            h = tmp;
        }
        if (w <= top + bottom || h <= right + left) {
            throw new JCPrinter.PrinterException(5376);
        }
    }

    public boolean isCancelled() {
        return state.get() == PRINT_STATE_CANCEL;
    }

    public boolean isPauseSupported() {
        return true;
    }

    /**
     * A new empty set on each call; overrides can return codes that handleException logs but does
     * not pass to onError.
     */
    public HashSet<Integer> ignoredErrors() {
        return new HashSet<>();
    }

    public void updateProgress(double progress) {
        handler.post(() -> {

        });
    }

    /**
     * Any non-zero status returned by the channel becomes a PrinterException with that same code.
     */
    public void checkStatus(int deviceStatusCode) {
        int statusCode = PrinterChannel.sendCommandCode(deviceStatusCode, outputStream, inputStream, callback);
        if (statusCode != 0) {
            throw new JCPrinter.PrinterException(statusCode);
        }
    }

    /**
     * Posted to the main thread; callback is read when the runnable runs, not when it is posted.
     */
    public void reportProgress(int current, int total) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onProgress(current, total, new HashMap<>());
            }
        });
    }

    public void reportProgressWithExtra(int current, int total, HashMap<String, Object> extra) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onProgress(current, total, extra);
            }
        });
    }

    /**
     * Values are validated in millimetres, then rewritten in place as dots inside the same JSON
     * object that buildPrintCommand later serialises; without a "margin" key four zeros are added
     * instead.
     */
    public void applyMargins(int orientation, JSONObject info, double w, double h) throws JSONException {
        if (info.has("margin")) {
            JSONArray margin = info.getJSONArray("margin");
            if (margin.length() != 4) {
                throw new JCPrinter.PrinterException(5376);
            } else {
                for (int i = 0; i < margin.length(); i++) {
                    double item = margin.getDouble(i);
                    if (item < 0) {
                        throw new JCPrinter.PrinterException(5376);
                    }
                }
            }

            // Index 0 and 2 are checked against cropW and 1 and 3 against cropH, with the sides
            // swapped for 0 and 180 degrees. Example: orientation 0, width 50, height 30, margin
            // [10,5,10,5] gives 30 > 20 and 50 > 10, so it passes.
            double cropW = h, cropH = w;
            if (orientation == 90 || orientation == 270) {
                cropW = w;
                cropH = h;
            }
            if (cropW <= margin.getDouble(0) + margin.getDouble(2) ||
                    cropH <= margin.getDouble(1) + margin.getDouble(3)) {
                throw new JCPrinter.PrinterException(5376);
            }
            for (int i = 0; i < margin.length(); i++) {
                margin.put(i, toDots(margin.getDouble(i)));
            }
        } else {
            JSONArray margin = new JSONArray();
            margin.put(0).put(0).put(0).put(0);
            info.put("margin", margin);
        }
    }

    /**
     * Always logs; onError is called only when a callback is set, the task is not cancelled and
     * the code is not in ignoredErrors.
     */
    public void handleException(JCPrinter.PrinterException ex) {
        PrintLog.logException(BasePrintTask.class.getSimpleName(), "handleException", ex);
        LogUtils.logError("JCPrinterSDK", Log.getStackTraceString(ex));
        if ((callback != null) && !isCancelled() && !ignoredErrors().contains(ex.errorCode)) {
            callback.onError(ex.errorCode);
        }
    }

    /**
     * 提交页数据并开始打印
     */
    @Override
    public synchronized void sendPrintTask(PageQuantity pageQuantity, String imageData, String printInfo) {
        // The method is synchronized, so two submissions on the same task never run printPage at
        // the same time.
        int currentState = state.get();
        // Only states 0, 1 and 5 start sending. Other calls are dropped. printPage already turns
        // PrinterException into state 4; any other exception does the same here and is reported as
        // a communication failure (5632).
        if (currentState == 0 || currentState == 1 || currentState == 5) {
            this.pageTask = pageQuantity;
            PrintLog.logDebug(BasePrintTask.class.getSimpleName(), "commitData", "task is " + pageQuantity.toString());
            this.jobId = printInfo;
            // The owner must be a PageImageData; any other type throws ClassCastException, which
            // ends up in the catch below.
            this.currentData = (PageImageData) pageQuantity.owner;
            try {
                printPage();
            } catch (Exception e) {
                e.printStackTrace();
                state.set(PRINT_STATE_ERROR);
                handleException(new JCPrinter.PrinterException(5632));
            }
        }
    }

    /**
     * 开始发送任务
     */
    public void printPage() {
        PageQuantity pageQuantity = this.pageTask;
        try {
            // Resets the parser's ignored-byte pattern to an empty array before any exchange with
            // the printer.
            StatusPacketParser.setIgnoredBytes(new byte[0]);
            // With pause support, PrintState is marked inactive for the length of the send; the
            // pause, cancel and end paths mark it active again.
            if (isPauseSupported()) {
                PrintState.getInstance().setActive(false);
            }
            synchronized (stateLock) {
                PrintLog.logDebug(BasePrintTask.class.getSimpleName(), "printPage", "begin state:" + state.get());
                // A pause or cancel that took the lock first leaves printPage without sending
                // anything.
                if (state.get() == PRINT_STATE_PAUSE || state.get() == PRINT_STATE_CANCEL) {
                    return;
                }

                PrintLog.logInfo("NiimbotPrinterTask", "startJob", "printPage");
                // Only the idle state sends the start-job exchange; from state 1 the job is
                // already running, and from state 5 the loop below exits at once because the state
                // is not START.
                if (state.get() == PRINT_STATE_IDLE) {
                    sendStartJob();
                }

                while (!pageQuantity.isComplete()) {
                    if (state.get() != PRINT_STATE_START) {
                        // 非打印状态，终止打印
                        break;
                    }

                    // 开始打印
                    PrintLog.logDebug(BasePrintTask.class.getSimpleName(), "printPage", "send PageData begin");
                    // Each page is sent as start, height, band data and end, in that order; any
                    // step failing throws PrinterException, which leaves the loop and lands in the
                    // catch that sets the error state.
                    sendPageStart();
                    sendPageHeight(currentData);
                    sendPrintData(currentData);

                    sendEndPage();
                    // consume advances the PageQuantity, so isComplete eventually ends the loop;
                    // progress is reported after the page is acknowledged.
                    pageQuantity.consume();
                    reportProgress(pageQuantity.getPageIndex(), pageQuantity.getPrinted());
                    if (pageTask.remain <= 0 && state.get() == PRINT_STATE_PAUSE) {
                        PrintLog.logDebug(BasePrintTask.class.getSimpleName(), "startPrint", "pagePrintTask.remain is" + pageTask.remain + "----print state is " + state);
                        break;
                    }
                    try {
                        // Releasing stateLock for up to 10 ms lets a waiting pause or cancel
                        // change the state between pages; the interrupt flag is restored rather
                        // than dropped.
                        stateLock.wait(10);
                    } catch (InterruptedException ie) {
                        Thread.currentThread().interrupt();
                    }
                    PrintLog.logDebug(BasePrintTask.class.getSimpleName(), "printPage", "send PageData end, state:" + state.get());
                }
            }
        } catch (JCPrinter.PrinterException ex) {
            state.set(PRINT_STATE_ERROR);
            handleException(ex);
        }

        PrintLog.logDebug(BasePrintTask.class.getSimpleName(), "printPage", "end state:" + state);
    }

    /**
     * 在 source 的 [fromIndex, end) 范围内查找 pattern 的位置，未找到时返回 -1
     */
    public int indexOfBytes(byte[] source, byte[] pattern, int fromIndex, int end) {
        if (source == null || pattern == null || source.length == 0 || pattern.length == 0) {
            return -1;
        }
        if (end > source.length) {
            end = source.length;
        }
        for (int i = fromIndex; i < end; i++) {
            // Skipping starts where the pattern would run past end keeps the inner loop from
            // reading beyond that bound.
            if (source[i] != pattern[0] || i + pattern.length > end) {
                continue;
            }
            int j;
            for (j = 1; j < pattern.length && source[i + j] == pattern[j]; j++) {
            }
            if (j == pattern.length) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 根据数据形成
     */
    public PageImageData toPrintData(byte[] data, int width, int height, boolean invert, boolean compress) {
        // Hands the pixel data to PacketFactory with a band height of 200 and the printer's
        // maximum width to build the band and line arrays.
        return PacketFactory.createImageData(data, width, height, 200, getMaxWidth(), invert, compress);
    }

    /**
     * 图片预处理
     */
    public final ImageParam processImage(int orientation, int top, int right, int bottom, int left, Bitmap bitmap, int[] crop) {
        // The bitmap goes to the SDK as Base64 for margins (in dots), then the margin result is
        // cropped; either SDK step returning null makes this return null.
        byte[] margin = JcImageSdkApi.imageMarginPro(BitmapUtils.encodeBitmapToBase64(bitmap), top, right, bottom, left);
        if (margin == null) {
            return null;
        }

        byte[] cropped = JcImageSdkApi.imageCrop(new String(margin), crop[0], crop[1], crop[2], crop[3]);
        if (cropped == null) {
            return null;
        }

        // 二值处理
        ImageParam imageParam = new ImageParam();
        Bitmap croppedBitmap = BitmapUtils.decodeBase64Bitmap(new String(cropped));
        // The size is taken from the cropped bitmap before thresholding. data is then replaced by
        // the thresholded bytes.
        imageParam.height = croppedBitmap.getHeight();
        imageParam.width = croppedBitmap.getWidth();
        imageParam.data = cropped;
        // Thresholds at 127 on the cropped image; the result replaces data, while width and height
        // stay those of the cropped bitmap.
        byte[] binary = JcImageSdkApi.thresholdImageProcess(new String(cropped), false, 1, 127, false);
        imageParam.data = binary;
        return imageParam;
    }

    /**
     * 发送结束任务
     */
    public boolean sendEndJob() {
        // Command 15 with a read of the reply; a non-zero status is reported as onError(5632, 3)
        // and returns false instead of throwing.
        PrintLog.logDebug(BasePrintTask.class.getSimpleName(), "sendEndJob", "begin");
        try {
            int statusCode = PrinterProtocol.sendCommandAndRead(15, outputStream, inputStream, callback);
            if (statusCode == 0) {
                return true;
            } else {
                if (callback != null) {
                    callback.onError(5632, 3);
                }
                return false;
            }
        } finally {
            PrintLog.logDebug(BasePrintTask.class.getSimpleName(), "sendEndJob", "end");
        }
    }

    public void sendEndPage() {
        // Uses the same command code as sendEndJob but the alternate read; a non-zero status
        // throws 5638, which printPage turns into the error state.
        int statusCode = PrinterProtocol.sendCommandAndReadAlt(15, outputStream, inputStream, callback);
        PrintLog.logInfo(BasePrintTask.class.getSimpleName(), "sendEndPage", "receive response");
        if (statusCode != 0) {
            throw new JCPrinter.PrinterException(5638);
        }
    }

    public void sendPageStart() {
        // Sets the error state itself before throwing 5637, and printPage's catch sets it again.
        int statusCode = PrinterChannel.sendPageStartCommand(outputStream, inputStream, callback);
        if (statusCode != 0) {
            state.set(PRINT_STATE_ERROR);
            throw new JCPrinter.PrinterException(5637);
        }
        PrintLog.logInfo("NiimbotPrinterTask", "sendPageStart", "页开始成功");
    }

    public void sendPageHeight(PageImageData data) {
        // Sends the page height in dots through the channel's speed command; a non-zero reply
        // throws 5642.
        int statusCode = PrinterChannel.sendSpeedCommand(data.height, outputStream, inputStream, callback);
        if (statusCode != 0) throw new JCPrinter.PrinterException(5642);
    }

    public void sendLine(PageImageData.LineData line) {
        // Each line is written separately with a 1 ms pause after it; an IOException becomes
        // PrinterException 5632.
        try {
            PrinterChannel.writeData(outputStream, line.lineBytes);
            SystemClock.sleep(1);
        } catch (IOException e) {
            LogUtils.logError("NiimbotPrinterTask", "exception in LineData " + e.getMessage());
            throw new JCPrinter.PrinterException(5632);
        }
    }

    /**
     * Sends every line of every band, then waits for the printer after each full band. Example:
     * height 450, bandHeight 200 waits after band 1 (450 -> 250) and band 2 (250 -> 50); band 3
     * sees 50 < 200 and is not waited on.
     */
    public void sendPrintData(PageImageData data) {
        int pageHeight = data.height;
        PrintLog.logDebug(BasePrintTask.class.getSimpleName(), "sendPrintData", "pageHeight is " + pageHeight);

        int remainingHeight = pageHeight;
        int currentBand = 1;
        for (PageImageData.BandData band : data.bands) {
            for (PageImageData.LineData line : band.lines) {
                sendLine(line);
            }

            if (remainingHeight < bandHeight) {
                continue;
            }

            // 每发送完一个数据带，等待打印机确认
            boolean isFinished = PrinterProtocol.waitForPrinterIdle(outputStream, inputStream, currentBand++, state.get() == PRINT_STATE_IDLE);
            remainingHeight -= bandHeight;

            if (!isFinished) {
                throw new JCPrinter.PrinterException(1539);
            }
        }
    }

    public void sendStartJob() {
        // The result query runs only when the state is not already START; from printPage this is
        // the idle case. A non-zero result sets the error state and throws 2306.
        if (state.get() != PRINT_STATE_START && PrinterChannel.queryPrintResult(outputStream, inputStream) != 0) {
            state.set(PRINT_STATE_ERROR);
            throw new JCPrinter.PrinterException(2306);
        }
        PrintLog.logInfo("NiimbotPrinterTask", "startJob", "设置为PRINT_STATE_START");
        state.set(PRINT_STATE_START);
    }

    /**
     * 暂停打印任务
     */
    @Override
    public void transferImage(InputStream inputStream, OutputStream outputStream) {
        // Runs under stateLock, so it waits for printPage to reach its wait or finish; the send
        // loop then sees the state is not START and stops. The end-job result is not checked, and
        // onPause runs on the calling thread.
        PrintLog.logDebug(BasePrintTask.class.getSimpleName(), "pause", "begin, state:" + state.get());
        synchronized (stateLock) {
            // 记录
            resumePoint = resumeIndex;
            state.set(PRINT_STATE_PAUSE);

            // 发送结束任务
            sendEndJob();
            state.set(6);
        }
        PrintState.getInstance().setActive(true);

        callback.onPause(true);
        PrintLog.logDebug(BasePrintTask.class.getSimpleName(), "pause", "end, state:" + state.get());
    }

    /**
     * 取消打印任务
     */
    @Override
    public boolean writeImageCompressed(OutputStream outputStream, InputStream inputStream, PrintJobCallback callback) {
        PrintLog.logDebug(BasePrintTask.class.getSimpleName(), "cancelJob", "call method");
        // Set before taking the lock; processImageResponse clears it for the next job.
        PrinterChannel.stopRequested = true;
        synchronized (stateLock) {
            pageTask = null;
            // 已暂停时任务已结束，无需再次发送结束指令
            if (state.get() == 6) {
                resumePoint = 0;
                resumeIndex = 0;
                return true;
            }

            sendEndJob();
            // This runs after the end-job command and inside the lock.
            state.set(PRINT_STATE_CANCEL);
        }

        PrintState.getInstance().setActive(true);

        // 打印任务取消
        resumePoint = 0;
        resumeIndex = 0;
        return true;
    }

    /**
     * 初始化任务
     */
    @Override
    public void processImageResponse(@NonNull PrintJobCallback callback, InputStream inputStream, OutputStream outputStream) {
        // Resets the job counters, stores the streams and callback, and sets idle so that the next
        // printPage sends the start-job exchange; callback must be set here before the build
        // methods report errors through it.
        resumePoint = 0;
        resumePoint = 0;
        jobNumber = 1;
        this.inputStream = inputStream;
        this.outputStream = outputStream;
        this.callback = callback;
        PrintLog.logInfo("NiimbotPrinterTask", "startJob", "inputStream:" + inputStream + "  this:" + this);
        PrinterChannel.stopRequested = false;
        try {
            PrintState.getInstance().setActive(false);
            state.set(PRINT_STATE_IDLE);
            PrintLog.logInfo("NiimbotPrinterTask", "startJob", "设置为PRINT_STATE_IDLE");
        } catch (JCPrinter.PrinterException ex) {
            handleException(ex);
        }
    }

    /**
     * 图像指令的数据生成
     */
    @Override
    public Object buildImageCommand(int orientation, Bitmap bitmap, int mmWidth, int mmHeight, int quantity, int top, int right, int bottom, int left) {
        // Converts the millimetre size and margins to dots, validates them, draws and rotates the
        // bitmap, crops and thresholds it, then unpacks the bits into one byte per pixel for
        // toPrintData. Any PrinterException sets the cancel state, calls onError directly and
        // returns null.
        try {
            if (orientation == 0 || orientation == 90 || orientation == 180 || orientation == 270) {
                int topDots = toDots(top);
                int rightDots = toDots(right);
                int bottomDots = toDots(bottom);
                int leftDots = toDots(left);
                int widthDots = toDots(mmWidth);
                int heightDots = toDots(mmHeight);
                validateCrop(orientation, topDots, rightDots, bottomDots, leftDots, widthDots, heightDots);

                // 创建图片
                Bitmap resBitmap = Bitmap.createBitmap(toDots(mmWidth), toDots(mmHeight), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(resBitmap);
                canvas.drawBitmap(bitmap, 0, 0, null);
                if (orientation != 0) {
                    Matrix matrix = new Matrix();
                    matrix.setRotate(orientation);
                    // Rotation uses a Matrix over the whole bitmap, so for 90 and 270 the output
                    // width and height trade places.
                    resBitmap = Bitmap.createBitmap(resBitmap, 0, 0, resBitmap.getWidth(), resBitmap.getHeight(), matrix, true);
                }

                int[] cropData = computeCrop(lastPage, orientation, toDots(mmWidth), toDots(mmHeight));
                ImageParam imageParam = processImage(orientation, toDots(top), toDots(right), toDots(bottom), toDots(left), resBitmap, cropData);
                if (imageParam == null) {
                    throw new JCPrinter.PrinterException(6656);
                }
                byte[] bytes = imageParam.data;
                int width = imageParam.width;
                int height = imageParam.height;

                // One output byte per bit of the thresholded data, most significant bit first; a
                // set bit becomes 0 and a clear bit 1. Example: 0xA0 (10100000) gives
                // 0,1,0,1,1,1,1,1.
                ByteBuffer byteBuffer = ByteBuffer.allocate(width * height);
                for (int i = 0; i < bytes.length; i++) {
                    // 逐位拆分字节：位为 1 时写入 0，否则写入 1
                    if ((bytes[i] & 0x80) == 0x80) {
                        byteBuffer.put((byte) 0);
                    } else {
                        byteBuffer.put((byte) 1);
                    }

                    if ((bytes[i] & 0x40) == 0x40) {
                        byteBuffer.put((byte) 0);
                    } else {
                        byteBuffer.put((byte) 1);
                    }

                    if ((bytes[i] & 0x20) == 0x20) {
                        byteBuffer.put((byte) 0);
                    } else {
                        byteBuffer.put((byte) 1);
                    }

                    if ((bytes[i] & 0x10) == 0x10) {
                        byteBuffer.put((byte) 0);
                    } else {
                        byteBuffer.put((byte) 1);
                    }

                    if ((bytes[i] & 0x8) == 0x8) {
                        byteBuffer.put((byte) 0);
                    } else {
                        byteBuffer.put((byte) 1);
                    }

                    if ((bytes[i] & 0x4) == 0x4) {
                        byteBuffer.put((byte) 0);
                    } else {
                        byteBuffer.put((byte) 1);
                    }

                    if ((bytes[i] & 0x2) == 0x2) {
                        byteBuffer.put((byte) 0);
                    } else {
                        byteBuffer.put((byte) 1);
                    }

                    if ((bytes[i] & 0x1) == 0x1) {
                        byteBuffer.put((byte) 0);
                    } else {
                        byteBuffer.put((byte) 1);
                    }
                }

                if (mmWidth <= 0 || mmHeight <= 0) {
                    throw new JCPrinter.PrinterException(6147);
                }
                // Packed without inversion and with compression, then the size fields are set from
                // the processed image in dots and the caller's millimetre size.
                PageImageData imageData = toPrintData(byteBuffer.array(), width, height, false, true);
                imageData.mmWidth = mmWidth;
                imageData.mmHeight = mmHeight;
                imageData.height = height;
                imageData.width = width;
                imageData.orientation = orientation;
                return imageData;
            } else {
                throw new JCPrinter.PrinterException(6400);
            }
        } catch (JCPrinter.PrinterException ex) {
            state.set(PRINT_STATE_CANCEL);
            callback.onError(ex.errorCode);
            return null;
        }
    }

    /**
     * 图像指令的其它数据生成
     *
     * @param jcPrinterImageProcessingInfo 打印参数
     * @return 打印数据，出错时为 null
     */
    @Override
    public Object buildPrintCommand(String imageData, String jcPrinterImageProcessingInfo, int pageIndex) {
        // Reads size, quantity and orientation from "printerImageProcessingInfo", adds dot
        // margins, crop and scale to that object, and passes the whole JSON to the image SDK. JSON
        // errors become 6656, and every PrinterException sets the cancel state, reports onError
        // and returns null.
        try {
            try {
                JSONObject info = new JSONObject(jcPrinterImageProcessingInfo);
                JSONObject printerImageProcessingInfo = info.getJSONObject("printerImageProcessingInfo");
                // 获取打印数据
                printQuantity = printerImageProcessingInfo.getInt("printQuantity");
                double width = printerImageProcessingInfo.getDouble("width");
                double height = printerImageProcessingInfo.getDouble("height");
                if (width <= 0 || height <= 0) {
                    throw new JCPrinter.PrinterException(6147);
                }
                // 设置图片方向
                int orientation = printerImageProcessingInfo.has("orientation") ? printerImageProcessingInfo.getInt("orientation") : 0;
                if (orientation == 0 || orientation == 90 || orientation == 180 || orientation == 270) {
                    // 校验图片留白参数
                    applyMargins(orientation, printerImageProcessingInfo, width, height);

                    // Width and height are in millimetres here, so they are converted to dots
                    // before computing the crop.
                    int[] cropData = computeCrop(pageIndex, orientation, toDots(width), toDots(height));
                    printerImageProcessingInfo.put("imageCrop", new JSONArray(cropData));
                    printerImageProcessingInfo.put("printMultiple", getScale());

                    PrintLog.logDebug(BasePrintTask.class.getSimpleName(), "generatePageData", "SDK测试-开始生成数据，打印数据为:"
                            + imageData + ",打印机信息数据为:" + info.toString());
                    // The string passed here already holds the dot margins, "imageCrop" and
                    // "printMultiple" written above.
                    ImageParam imageParam = JcImageSdkApi.generatePrintData(imageData, info.toString());
                    if (imageParam == null || imageParam.data == null) {
                        throw new JCPrinter.PrinterException(6656);
                    }

                    int pageWidth = imageParam.width;
                    int pageHeight = imageParam.height;
                    PrintLog.logDebug(BasePrintTask.class.getSimpleName(), "generatePageData", "pageHeight is " + pageHeight);
                    // A page wider than getMaxWidth is rejected before the positive-size check;
                    // both use 6147.
                    if (pageWidth > getMaxWidth()) {
                        throw new JCPrinter.PrinterException(6147);
                    }
                    if (pageWidth <= 0 || pageHeight <= 0) {
                        throw new JCPrinter.PrinterException(6147);
                    }
                    PageImageData pageData = toPrintData(imageParam.data, pageWidth, pageHeight, false, true);
                    pageData.mmWidth = width;
                    pageData.mmHeight = height;
                    pageData.orientation = orientation;
                    pageData.imageData = imageParam.data;
                    return pageData;
                } else {
                    throw new JCPrinter.PrinterException(6400);
                }
            } catch (JSONException e) {
                throw new JCPrinter.PrinterException(6656);
            }
        } catch (JCPrinter.PrinterException ex) {
            state.set(PRINT_STATE_CANCEL);
            callback.onError(ex.errorCode);
            return null;
        }
    }

    /**
     * 结束打印任务并重置为空闲状态
     */
    @Override
    public boolean writeImageRaw(OutputStream outputStream, InputStream inputStream, PrintJobCallback callback) {
        // Sends the end-job command unless pause (6) or cancel already sent it, then returns to
        // idle; PrintState is marked active in the finally block on every path.
        try {
            if (this.outputStream == null) this.outputStream = outputStream;
            if (this.inputStream == null) this.inputStream = inputStream;
            int s = state.get();
            if (s != 6 && s != PRINT_STATE_CANCEL) {
                // sendEndJob reports a non-zero status through onError without throwing, so this
                // method still returns true in that case.
                sendEndJob();
            }
            state.set(PRINT_STATE_IDLE);
        } catch (JCPrinter.PrinterException ex) {
            handleException(ex);
            return false;
        } finally {
            PrintState.getInstance().setActive(true);
        }
        return true;
    }
}
