/*
 * Covers the image side of printing: setting density, building an image command from a bitmap and
 * a print command from a file, queueing a page task, and writing image data raw or compressed to a
 * stream pair. Progress and errors go to a PrintJobCallback.
 */
package printer.protocol;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import printer.listener.PrintJobCallback;
import printer.task.PageQuantity;

import java.io.InputStream;
import java.io.OutputStream;

public interface PrinterImageProcessor {

    void setPrintDensity(int printDensity);

    /**
     * Returns Object, so callers must know which concrete command type an implementation builds.
     */
    Object buildImageCommand(int print_mode, Bitmap printBmp, int block_gap, int align, int printer_width, int deviation, int print_speed, int mDensity, int print_dpi);

    Object buildPrintCommand(String imageName, String filePath, int mFileSize);

    void sendPrintTask(PageQuantity pageQuantity, String imageData, String filename);

    void processImageResponse(@NonNull PrintJobCallback callback, InputStream in, OutputStream os);

    boolean writeImageRaw(OutputStream os, InputStream is, PrintJobCallback callback);

    boolean writeImageCompressed(OutputStream os, InputStream is, PrintJobCallback callback);

    void transferImage(InputStream inputStream, OutputStream out);
}
