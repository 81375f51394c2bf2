/*
 * Forwards most calls straight to one JCPrinter, while job calls go through a single static
 * executor. printLabelAsync has to come first. printWithEpcs and printBitmap silently drop their
 * work when the executor is null or shut down. cancelJob and endJob each run their call with a
 * time limit and then shut the executor down, so a later page needs a new printLabelAsync.
 */
package printer.task;

import android.app.Application;
import android.graphics.Bitmap;

import com.jingchen.jcimagesdk.JcImageSdkApi;

import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.util.ThreadPoolFactory;

import printer.listener.PrintJobCallback;
import printer.listener.PrinterStatusListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps a JCPrinter. Job calls run on a static executor that printLabelAsync replaces for every
 * job and that cancelJob and endJob shut down. A page is drawn with setPageSize, the draw calls
 * (millimetres, through the image library) and getPageData, then sent with printWithEpcs.
 */
public class PrinterApiFacade {
    public final JCPrinter printer;
    /**
     * Static, so every facade shares one executor, and a job started from one facade replaces
     * another's.
     */
    public static ExecutorService executor;

    public PrinterApiFacade(PrinterStatusListener mapListener) {
        printer = new JCPrinter(mapListener);
    }

    private Boolean cancelPrint() {
        return printer.cancelPrint();
    }

    private void processLabelImages(List<String> imagePaths, List<String> paramsList, ArrayList<String> epcs) {
        printer.commitBatchData(imagePaths, paramsList, epcs);
    }

    private Boolean endPrint() {
        return printer.endPrint();
    }

    /**
     * A NullPointerException from startJob is not propagated; it is reported as onError(23, 3).
     */
    private void printLabel(int jobParams, int paperType, int printMode, PrintJobCallback printJobCallback) {
        try {
            printer.startJob(jobParams, paperType, printMode, printJobCallback);
        } catch (NullPointerException e) {
            printJobCallback.onError(23, 3);
        }
    }

    /**
     * Runs cancelPrint on the job executor and waits up to 30 s. Any failure, including a null
     * executor or a timeout, is logged, resets the printer's job state and returns false.
     * shutdownNow then drops any queued pages.
     */
    public boolean cancelJob() {
        try {
            return executor.invokeAny(Collections.singletonList((Callable<Boolean>) () -> cancelPrint()), 30000L, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            PrintLog.logException(PrinterApiFacade.class.getSimpleName(), "cancelJob", e);
            printer.resetJobState();
            return false;
        } finally {
            if (executor != null) {
                executor.shutdownNow();
            }
        }
    }

    /**
     * Collects one EPC per params entry, or "" when the entry has none. An entry that is not valid
     * JSON or lacks printerImageProcessingInfo throws JSONException and adds nothing. For example,
     * with three entries where the second has no epc and the third is malformed, epcs is [epc1,
     * ""].
     */
    public void printWithEpcs(List<String> imagePaths, List<String> paramsJson) {
        if (!(executor == null || executor.isShutdown())) {
            ArrayList<String> epcs = new ArrayList<>();
            for (String params : paramsJson) {
                try {
                    JSONObject processingInfo = new JSONObject(params).getJSONObject("printerImageProcessingInfo");
                    if (processingInfo == null) {
                        continue;
                    } else if (processingInfo.has("epc")) {
                        epcs.add(processingInfo.getString("epc"));
                    } else {
                        epcs.add("");
                    }
                } catch (JSONException ignored) {
                }
            }
            executor.execute(() -> processLabelImages(imagePaths, paramsJson, epcs));
        }
    }

    /**
     * Runs endPrint with a 14 s limit; a timeout, interruption, rejection or failure is logged and
     * returns false. The executor is shut down afterwards unless it already is.
     */
    public boolean endJob() {
        try {
            return executor.invokeAny(Collections.singletonList((Callable<Boolean>) () -> endPrint()), 14, TimeUnit.SECONDS);
        } catch (ExecutionException | InterruptedException | TimeoutException | RejectedExecutionException e) {
            PrintLog.logException(PrinterApiFacade.class.getSimpleName(), "endJob", e);
            return false;
        } finally {
            if (!executor.isShutdown()) {
                executor.shutdownNow();
            }
        }
    }

    public HashMap<String, Object> getPrinterInfo() {
        return printer.getRfidInfo();
    }

    public boolean initialize(Application application) {
        return printer.initFonts(application);
    }

    public int connectPrinter(String macAddress, String productLabel) {
        return printer.initImageProcessing(macAddress, productLabel);
    }

    public int getState() {
        return printer.checkConnectState();
    }

    public boolean disconnect() {
        return printer.isSupportDensityAdjust();
    }

    public int queryPaperInfo(String macAddress) {
        return printer.openPrinterByAddress(macAddress);
    }

    public void setDensity(int density) {
        printer.setPrintParam(density);
    }

    /**
     * 开始画一页：之后的绘制都属于这一页，直到 getPageData
     */
    public void setPageSize(float width, float height, int rotate, String fontDirectory) {
        JcImageSdkApi.InitDrawingBoard(width, height, rotate, fontDirectory);
    }

    public void drawText(float x, float y, float width, float height, String content, String fontFamily, float fontSize,
                         int rotate, int hAlign, int vAlign, int lineMode, float letterSpacing, float lineSpacing, boolean[] fontStyle) {
        // The image library takes edges rather than sizes, so x 2 with width 10 becomes left 2 and
        // right 12, and rotate moves after lineMode; the other draw methods convert sizes the same
        // way.
        JcImageSdkApi.DrawLableText(x, y, x + width, y + height, content, fontFamily, fontSize, hAlign, vAlign, lineMode, rotate, letterSpacing, lineSpacing, fontStyle);
    }

    public void drawImage(String imageBase64, float x, float y, float width, float height, int rotate, int processingType, float processingValue) {
        JcImageSdkApi.DrawLableImage(imageBase64, x, y, x + width, y + height, processingType, rotate, processingValue);
    }

    public void drawQrcode(float x, float y, float width, float height, String content, int codeType, int rotate) {
        JcImageSdkApi.DrawLableQrCode(x, y, x + width, y + height, content, codeType, rotate);
    }

    public void drawLine(float x, float y, float width, float height, int rotate, int lineType, float[] dash) {
        JcImageSdkApi.DrawLableLine(x, y, x + width, y + height, lineType, rotate, dash);
    }

    /**
     * 当前页的标签数据，作为 printWithEpcs 的一页
     */
    public byte[] getPageData() {
        return JcImageSdkApi.GenerateLableJson();
    }

    /**
     * Queues one bitmap page (millimetres, margins top/right/bottom/left) on the job executor, like
     * printWithEpcs.
     */
    public void printBitmap(int orientation, Bitmap bitmap, int width, int height, int quantity, int top, int right, int bottom, int left, String epc) {
        // Dropped silently when no executor is running.
        if (!(executor == null || executor.isShutdown())) {
            executor.execute(() -> printer.commitData(orientation, bitmap, width, height, quantity, top, right, bottom, left, epc));
        }
    }

    public void printLabelAsync(int jobParams, int paperType, int printMode, PrintJobCallback printJobCallback) {
        if (executor != null) {
            // Uses shutdown rather than shutdownNow, so tasks already queued on the previous
            // executor still run.
            executor.shutdown();
        }
        // Each job gets its own executor whose name carries a random UUID.
        executor = ThreadPoolFactory.createExecutor("API-" + UUID.randomUUID().toString());
        executor.execute(() -> printLabel(jobParams, paperType, printMode, printJobCallback));
    }
}
