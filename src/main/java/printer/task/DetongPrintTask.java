/*
 * Prints pages through a JobPrinter object rather than raw streams. sendPrintTask stores the
 * PageQuantity, and printPages starts a job sized from its bitmap, draws it, then loops submitting
 * print bundles and waiting up to 30 s on stateLock. Device callbacks drive that loop:
 * onPrintSuccess consumes one copy, reports progress and notifies the lock, while handleException
 * maps printer error names to codes. The integer state (1 at job start, 2 on pause, 4 after an
 * error, 0 on end or cancel) and the pageState and needCommitData flags are shared between the
 * printing thread and those callbacks.
 */
package printer.task;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melbebex.www.jcprintersdk.printer.PrintJobTask;
import com.melbebex.www.jcprintersdk.util.MathUtils;
import com.melbebex.www.jcprintersdk.util.PageBoundsUtils;
import com.melbebex.www.jcprintersdk.util.PrintImageUtils;

import printer.engine.JobPrinter;
import printer.listener.PrintJobCallback;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

public class DetongPrintTask extends PrintJobTask {

    /**
     * Set by onPrintSuccess and cleared before each submission; cancel polls it to report whether
     * a print finished.
     */
    public boolean printSucceeded;

    public JobPrinter printer;

    /**
     * Starts at -100; createPrintBundle leaves out any negative density, so no density is sent
     * until setDensity runs.
     */
    public int printDensity = -100;

    /**
     * Print multiple used by toPixels, getPrintWidth and the bitmap-to-size conversion in
     * printPages.
     */
    public int scale = 8;

    public PageQuantity currentPage = null;

    /**
     * 1 while a submission waits for its result, 2 after a success, 0 after an error.
     */
    public int pageState = 0;

    /**
     * When true, the next loop pass submits a new print. It is set after a success, an error or a
     * resume from error, and cleared when a wait ends with no result.
     */
    public boolean needCommitData = true;

    public DetongPrintTask(JobPrinter printer) {
        this.printer = printer;
    }

    @Override
    public void processImageResponse(@NonNull PrintJobCallback callback, InputStream inputStream, OutputStream outputStream) {
        // Resets the per-job flags and sets state 1, which the printPages loop needs in order to
        // run.
        this.callback = callback;
        this.printSucceeded = false;
        this.state = 1;
        this.cancelled = false;
    }

    @Override
    public boolean writeImageRaw(OutputStream outputStream, InputStream inputStream, PrintJobCallback callback) {
        // Ends the printer job and sets state 0, which stops the printPages loop at its next
        // check.
        printer.endJob();
        state = 0;
        return true;
    }

    @Override
    public void sendPrintTask(PageQuantity printTask, String defaultPaperType, String defaultMaterialType) {
        this.currentPage = printTask;
        printPages();
    }

    @Override
    public int[] computeCropRect(int orientation, int pageWidth, int pageHeight, int l) {
        // Only the top crop is set, using a right-aligned offset within getPrintWidth.
        return new int[]{0, PrintImageUtils.computeCropOffset(orientation, pageWidth, pageHeight, PrintImageUtils.ALIGN_RIGHT, getPrintWidth()), 0, 0};
    }

    @Override
    public boolean writeImageCompressed(OutputStream outputStream, InputStream inputStream, PrintJobCallback callback) {
        return cancel();
    }

    @Override
    public boolean cancel() {
        // Cancels on the printer and clears currentPage so the print loop exits. It then polls
        // printSucceeded up to 100 times, 10 ms apart (about one second), and notifyAll wakes a
        // thread still waiting in printPages. The return value says whether a success arrived in
        // that window.
        super.cancel();

        printer.cancel();
        this.state = 0;
        currentPage = null;
        boolean completed = false;
        for (int i = 0; i < 100; ++i) {
            if (printSucceeded) {
                completed = true;
                break;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException ex) {
            }
        }
        this.state = 0;
        synchronized (stateLock) {
            stateLock.notifyAll();
        }

        PrintLog.logDebug(DetongPrintTask.class.getSimpleName(), "cancelPrint", "end");
        return completed;
    }

    @Override
    public int getPrintMultiple() {
        return scale;
    }

    @Override
    public void pauseTask() {
        // From the error state 4, this moves to 2, wakes the waiting loop and forces a new
        // submission on resume. Otherwise it waits up to 3000 × 10 ms (about 30 s) for a pending
        // submission (pageState 1) to finish before setting state 2.
        if (this.state == 4) {
            this.state = 2;
            synchronized (stateLock) {
                stateLock.notify();
            }
            needCommitData = true;
            if (callback != null) {
                callback.onPause(true);
            }
            return;
        }
        int wait = 0;
        while (pageState == 1) {
            if (++wait > 3000) {
                break;
            }
            try {
                Thread.sleep(10);
            } catch (Exception e) {
            }
        }
        this.state = 2;
        PrintLog.logDebug("DetongPrintTask", "pausePrint", "pause  begin");
        synchronized (stateLock) {
            PrintLog.logDebug("DetongPrintTask", "pausePrint", "pause  true");
            if (callback != null) {
                callback.onPause(true);
            }
        }
    }

    public int getPrintWidth() {
        // Printer-reported width times scale; for example, 48 × 8 = 384.
        return printer.getPrinterInfo().printWidth * scale;
    }

    @Override
    public Object buildImageCommand(int mode, Bitmap bitmap, int paperId, int spaceScale, int widthScale, int offsetPaperX, int offsetPaperY, int paperWidth, int paperHeight) {
        // Content outside the page is rejected with 0x1800 before the bitmap is checked. A null
        // bitmap returns null with no callback.
        if (PageBoundsUtils.isOutOfPageBounds(mode, offsetPaperX, offsetPaperY, paperWidth, paperHeight, toPixels(paperId), toPixels(spaceScale))) {
            callback.onError(0x1800);
            return null;
        }

        if (bitmap == null) {
            return null;
        }

        // The canvas size is paperId and spaceScale converted by toPixels. The source is drawn at
        // the origin, then rotated by mode degrees when mode is nonzero.
        int targetWidth = toPixels(paperId);
        int targetHeight = toPixels(spaceScale);
        Bitmap tempBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tempBitmap);
        canvas.drawBitmap(bitmap, 0, 0, null);

        if (mode != 0) {
            Matrix matrix = new Matrix();
            matrix.setRotate(mode);
            tempBitmap = Bitmap.createBitmap(tempBitmap, 0, 0, tempBitmap.getWidth(), tempBitmap.getHeight(), matrix, true);
        }

        return PrintImageUtils.processPrintBitmap(mode, toPixels(paperId), toPixels(spaceScale), tempBitmap, toPixels(offsetPaperX), toPixels(offsetPaperY), toPixels(paperWidth), toPixels(paperHeight), PrintImageUtils.DEFAULT_WIDTH, getPrintMultiple(), PrintImageUtils.ALIGN_RIGHT);

    }

    // 按打印倍率换算为像素，有小数部分时向上进一
    @Override
    public int toPixels(double value) {
        // For example, with scale 8, 10.3 gives 82.4 and returns 83, while 10.25 gives exactly 82.
        // Fractions below 1e-10 count as whole.
        double scaledValue = getPrintMultiple() * value;
        return (int) (scaledValue - Math.floor(scaledValue) >= 1.0E-10 ? (int) scaledValue + 1 : scaledValue);
    }

    /**
     * 将打印机上报的错误信息转换为错误码并回调
     *
     * @param t 打印错误信息
     */
    public void handleException(Object t) {
        // The submission flags are reset and state 4 is set before the callback check, so
        // printPages' loop ends even with no callback. The name from toString is mapped to an
        // index, then to the reported code; Cancelled reports 1280 only the first time, and
        // cancelled is set for every mapped error.
        needCommitData = true;
        pageState = 0;
        state = 4;
        if (callback == null) {
            return;
        }
        String errorInfo = t.toString();
        PrintLog.logInfo("DetongPrintTask", "handleException", "on errorInfo " + errorInfo);
        int errorIndex;
        switch (errorInfo) {
            case "IsRotating": //纠转中
                errorIndex = 1;
                break;
            case "VolTooLow":
                errorIndex = 2;
                break;
            case "VolTooHigh":
                errorIndex = 3;
                break;
            case "TphNotFound":
                errorIndex = 4;
                break;
            case "TphTooHot":
                errorIndex = 5;
                break;
            case "TphTooCold":
                errorIndex = 6;
                break;
            case "TphOpened":
                errorIndex = 7;
                break;
            case "CoverOpened":
                errorIndex = 8;
                break;
            case "No_Paper":
                errorIndex = 9;
                break;
            case "No_Ribbon":
                errorIndex = 10;
                break;
            case "Unmatched_Ribbon":
                errorIndex = 11;
                break;
            case "Usedup_Ribbon":
                errorIndex = 12;
                break;
            case "Usedup_Ribbon2":
                errorIndex = 13;
                break;
            case "Cancelled":
                errorIndex = 14;
                break;
            case "Timeout":
                errorIndex = 15;
                break;
            case "Other":
                errorIndex = 16;
                break;
            case "IsPrinting": //正在打印中
                errorIndex = 0;
                break;
            default:
                errorIndex = -1;
                break;
        }
        switch (errorIndex) {
            case 0: //忙
                sendError(2307);
                break;
            case 1: // 类似于忙 正在纠转
                sendError(2305);
                break;
            case 2: //电压太低
                sendError(770);
                break;
            case 3: //电压太高
                sendError(1026);
                break;
            case 4: //无打印头
                sendError(2562);
                break;
            case 5: //打印头太热
                sendError(1794);
                break;
            case 6: //打印头太冷
                sendError(2818);
                break;
            case 7: //打印头打开
                sendError(3074);
                break;
            case 8: //打印机盖子被打开
                sendError(256);
                break;
            case 9: //缺纸
                sendError(514);
                break;
            case 10: //缺碳带
                sendError(3330);
                break;
            case 11: //碳带不匹配
                sendError(3584);
                break;
            case 12: //碳带已经用完
            case 13: //碳带未到位,或尾卷异常
                sendError(3842);
                break;
            case 14: //取消打印
                PrintLog.logDebug(DetongPrintTask.class.getSimpleName(), "handleException", "user cancel");
                if (!cancelled) {
                    sendError(1280);
                }
                cancelled = true;
                break;
            case 15: //数据超时
                sendError(5632);
                break;
            default: //其他未知错误
                sendError(65280);
                break;
        }
        cancelled = true;
    }

    public final void sendError(int errorCode) {
        if (this.callback != null) {
            this.callback.onError(errorCode);
        }
    }

    /**
     * 根据打印机支持的浓淡数量设置浓淡
     */
    public int setDensity(int value) {
        // Stores value − 1 clamped to 0..14; for example, 1 → 0, 20 → 14 and 0 → 0. Always returns
        // 0.
        this.printDensity = Math.max(Math.min(value - 1, 14), 0);
        return 0;
    }

    /**
     * 设置打印倍率
     */
    public void setScale(int value) {
        this.scale = value;
    }

    public int setGapType(int value) {
        // Maps 1→2, 2→3 and 3→0 into the shared CommandCodes.gapType. Any other value returns -3
        // and leaves it unchanged.
        switch (value) {
            case 1:
                value = 2;
                break;
            case 2:
                value = 3;
                break;
            case 3:
                value = 0;
                break;
            default:
                return -3;
        }
        CommandCodes.gapType = value;
        return 0;
    }

    public void onPrintSuccess() {
        PrintLog.logInfo("DetongPrintTask", "onPrintSuccess", "onPrintSuccess");
        // Marks success and sets needCommitData so the waiting loop submits the next copy. It
        // consumes one copy of the current page, reports progress and wakes the printPages wait.
        printSucceeded = true;
        pageState = 2;
        needCommitData = true;
        PageQuantity page = currentPage;
        if (page != null) {
            page.consume();
            if (callback != null) {
                PrintLog.logInfo("DetongPrintTask", "onPrintSuccess", "detong print task onProgress " + page.toString());
                callback.onProgress(page.getPageIndex(), page.getPrinted(), new HashMap<>());
            }
        }
        synchronized (stateLock) {
            PrintLog.logInfo("DetongPrintTask", "onPrintSuccess", "notify");
            stateLock.notify();
        }
    }

    public final void printPages() {
        // currentPage.owner must be a Bitmap, and its pixel size divided by the print multiple
        // gives the job size. A negative result reports 1540 and nothing is printed.
        Bitmap bitmap = (Bitmap) (currentPage.owner);
        int width = (int) MathUtils.ratio(bitmap.getWidth(), getPrintMultiple());
        int height = (int) MathUtils.ratio(bitmap.getHeight(), getPrintMultiple());
        if (width < 0 || height < 0) {
            reportError(1540);
        } else {
            printer.startJob(width, height, 0);
            printer.drawBitmap(bitmap, 0.0, 0.0, width, height);
            needCommitData = true;
            // Runs while the page has copies left and state stays 1. Cancel clears currentPage,
            // and pause or an error change state, so any of them ends the loop.
            while (currentPage != null &&
                    !currentPage.isComplete() && this.state == 1) {
                PrintLog.logDebug(DetongPrintTask.class.getSimpleName(), "printPage", "begin");
                synchronized (stateLock) {
                    if (this.state == 2) {
                        // 打印已暂停
                        stateLock.notify();
                        break;
                    }
                    pageState = 1;
                    // A print is submitted only when needCommitData is set. The thread then waits
                    // up to 30 s for a callback to notify stateLock.
                    if (needCommitData) {
                        printSucceeded = false;
                        printer.print(createPrintBundle(CommandCodes.gapType, this.printDensity));
                    }
                    PrintLog.logDebug(DetongPrintTask.class.getSimpleName(), "printPage", "wait for progress  needCommitNewData:" + needCommitData);
                    try {
                        stateLock.wait(30000);
                    } catch (InterruptedException ie) {
                        ie.printStackTrace();
                    }
                    // If pageState is still 1, neither a success nor an error arrived, either from
                    // a timeout or another notify. The next pass then waits again without
                    // submitting a second time.
                    if (pageState == 1) {
                        needCommitData = false;
                    }
                }
                PrintLog.logDebug(DetongPrintTask.class.getSimpleName(), "printPage", "end");
            }
            PrintLog.logDebug(DetongPrintTask.class.getSimpleName(), "printPage", "exit print loop");
        }
    }

    public final Bundle createPrintBundle(final int gapType, final int density) {
        Bundle bundle = new Bundle();
        // Negative values leave their key out, so an unset density of -100 or a rejected gap type
        // sends nothing for that setting.
        if (gapType >= 0) {
            bundle.putInt("GAP_TYPE", gapType);
        }
        if (density >= 0) {
            bundle.putInt("PRINT_DENSITY", density);
        }
        return bundle;
    }
}
