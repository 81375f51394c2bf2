/*
 * Renders label bitmaps and draws each copy through a DefaultSession drawer, with state and
 * stateLock shared between printing and cancelling. processImageResponse must run first: it stores
 * the callback and sets state to 1, which the loop in printPages requires. sendPrintTask then
 * stores the page and loops on the calling thread, drawing the owner bitmap once per pass and
 * posting progress through handler. writeImageCompressed acts as a cancel: it zeroes state under
 * stateLock and clears currentPage, both of which the loop rechecks. toPixels, computeCropRect and
 * getMaxWidthBytes derive sizes from the fixed print multiple of 8.
 */
package printer.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.melbebex.www.jcprintersdk.printer.PrintJobTask;
import com.melbebex.www.jcprintersdk.util.PrintImageUtils;

import lib.session.DefaultSession;

import printer.listener.PrintJobCallback;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

/**
 * Print job that renders pages through the classic printer session. writeImageRaw does no I/O, and pages are drawn on
 * the thread that calls sendPrintTask.
 */
public class BitmapPrintJob extends PrintJobTask {
    public final DefaultSession drawer;
    /**
     * Set by sendPrintTask and cleared by writeImageCompressed; printPages reads it again after
     * each drawing, so a cancel during a page stops the loop.
     */
    public PageQuantity currentPage;

    public BitmapPrintJob(@NonNull DefaultSession drawer, @NonNull Context context) {
        this.drawer = drawer;
    }

    @Override
    public boolean writeImageCompressed(OutputStream outputStream, InputStream inputStream, PrintJobCallback callback) {
        // Holding stateLock here means this waits until printPages releases the lock in its 10 ms
        // wait, so state only changes between drawings, never during one.
        synchronized (stateLock) {
            state = 0;
            super.cancel();
        }
        // Cleared outside the lock; printPages takes a snapshot of this field and breaks out if
        // the snapshot is null.
        currentPage = null;
        return true;
    }

    @Override
    public Object buildImageCommand(int printDirection, Bitmap bitmap, int labelWidthMm, int labelHeightMm, int density, int blackThreshold, int whiteThreshold, int alignment, int editingMode) {
        // A null bitmap returns null before any canvas is built.
        if (bitmap == null) {
            return null;
        }

        // Example: a 50 mm by 30 mm label gives 400 by 240 dots.
        int labelWidthDots = toPixels(labelWidthMm);
        int labelHeightDots = toPixels(labelHeightMm);

        // The new ARGB_8888 bitmap starts transparent; the source is drawn at the origin, so any
        // part beyond the label size is clipped.
        Bitmap labelCanvas = Bitmap.createBitmap(labelWidthDots,
                labelHeightDots,
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(labelCanvas);
        canvas.drawBitmap(bitmap, 0f, 0f, null);

        // Matrix.setRotate takes degrees, so 90 turns the 400 by 240 canvas into a new 240 by 400
        // bitmap, with filtering on.
        if (printDirection != 0) {
            Matrix matrix = new Matrix();
            matrix.setRotate(printDirection);
            labelCanvas = Bitmap.createBitmap(labelCanvas, 0, 0,
                    labelCanvas.getWidth(), labelCanvas.getHeight(),
                    matrix, true);
        }
        // The thresholds, alignment and editing mode also pass through toPixels, so each is
        // multiplied by 8 and rounded up before being handed on.
        return PrintImageUtils.processPrintBitmap(printDirection,
                toPixels(labelWidthMm), toPixels(labelHeightMm),
                labelCanvas,
                toPixels(blackThreshold),
                toPixels(whiteThreshold),
                toPixels(alignment),
                toPixels(editingMode),
                PrintImageUtils.DEFAULT_WIDTH,
                getPrintMultiple(), PrintImageUtils.ALIGN_RIGHT);
    }

    /**
     * Set the print callback and set the print job status to ready
     */
    @Override
    public void processImageResponse(@NonNull PrintJobCallback callback, InputStream inputStream, OutputStream outputStream) {
        this.callback = callback;
        // State 1 is the value printPages checks on every pass, so this must run before
        // sendPrintTask or no page is drawn.
        state = 1;
    }

    @Override
    public void sendPrintTask(PageQuantity pictureData, String printImage, String echoString) {
        this.currentPage = pictureData;
        // Runs synchronously and returns only once the page is complete, state leaves 1 or
        // currentPage is cleared.
        printPages();
    }

    /**
     * Calculate the area to be cut
     */
    @Override
    public int[] computeCropRect(int orientation, int pageWidth, int pageHeight, int directionDrawer) {
        int blankWidth = PrintImageUtils.computeCropOffset(orientation, pageWidth, pageHeight,
                PrintImageUtils.ALIGN_RIGHT, getMaxWidthBytes());
        // Offset goes in index 0 and blank width in index 3; directionDrawer 5 gives {40, 0, 0,
        // blankWidth}, and the maximum width passed in is 592.
        return new int[]{(int) getOffset(directionDrawer), 0, 0, blankWidth};
    }

    @Override
    public int toPixels(double v) {
        // Multiplies by 8 and rounds any real fraction up: 12.3 gives 98.4, then 99; 40 gives
        // 320.0 and stays 320.
        double origin = v * 8.0;
        double decimal = origin - Math.floor(origin);
        // Fractions below 1e-10 count as whole numbers, so tiny floating-point error does not add
        // a dot.
        return (int) (decimal >= 0.0000000001d ? (int) origin + 1 : origin);
    }

    public int setDirection(int direction) {
        // The code is stored in printDensity, which printPages passes to drawBitmap; 1, 2, 3 and 4
        // map to 1, 5, 0 and 4, and any other value stores and returns -3.
        switch (direction) {
            case 1:
                printDensity = 1;
                break;
            case 2:
                printDensity = 5;
                break;
            case 3:
                printDensity = 0;
                break;
            case 4:
                printDensity = 4;
                break;
            default:
                printDensity = -3;
                return -3;

        }
        return 0;
    }

    public int getMaxWidthBytes() {
        // With the fixed multiple of 8 this is 8 × 74 = 592.
        return BitmapPrintJob.this.getPrintMultiple() * 74;
    }


    /**
     * 打印各页（多页）的数据
     */
    private void printPages() {
        // The same owner bitmap is drawn for every pass of the loop.
        Bitmap bitmap = (Bitmap) currentPage.owner;
        while (currentPage != null && !currentPage.isComplete() && state == 1) {
            PrintLog.logDebug(BitmapPrintJob.class.getSimpleName(), "printPage", "drawBitmap begin");
            synchronized (stateLock) {
                PrintLog.logDebug(BitmapPrintJob.class.getSimpleName(), "printPage",
                        "bitmap width:" + bitmap.getWidth() + " ,height: " + bitmap.getHeight());
                drawer.drawBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), 0,
                        printDensity);
                // The sleep holds stateLock and scales with the page tag; a tag of 3 waits 96 ms.
                SystemClock.sleep(currentPage.tag * 32);
                try {
                    // wait(10) releases stateLock for up to 10 ms, which gives
                    // writeImageCompressed a chance to cancel between drawings; an interrupt only
                    // restores the thread's flag.
                    stateLock.wait(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            PrintLog.logDebug(BitmapPrintJob.class.getSimpleName(), "printPage", "drawBitmap end");
            // The snapshot keeps a cleared currentPage from failing the consume, and gives the
            // Runnable an effectively final reference.
            PageQuantity sentPage = currentPage;
            if (sentPage == null) {
                break;
            }
            sentPage.consume();
            // The callback runs later on the handler's thread, so it reads the page index and
            // printed count when it runs, not when it is posted.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onProgress(sentPage.getPageIndex(), sentPage.getPrinted(),new HashMap<>());
                }
            });
        }
    }

    @Override
    public boolean writeImageRaw(OutputStream outputStream, InputStream inputStream, PrintJobCallback callback) {
        return true;
    }

    @Override
    public int getPrintMultiple() {
        return 8;
    }

    public double getOffset(int directionDrawer) {
        // Direction 5 gives an offset of 40, which becomes the first crop value; any other
        // direction gives 0.
        return directionDrawer == 5 ? 40 : 0;
    }

}
