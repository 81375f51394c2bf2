/*
 * Singleton B21PrintTask3 subclass that rewrites two steps. computeCrop centres the image against
 * getMaxWidth and fills the third crop slot from the page's scale factor converted to dots.
 * sendPageHeight sends label parameters with the width capped at 384 and throws if the printer
 * rejects them.
 */
package printer.task;

import app.printer.comm.PrinterChannel;

import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.printer.PageImageData;
import com.melbebex.www.jcprintersdk.util.PrintImageUtils;

/**
 * Same 384-dot clamp as Width384RasterPrinter. The crop margin comes from getScaleFactor(pageIndex)
 * instead of getPageOffset.
 */
public class Width384RasterPrinterV2 extends B21PrintTask3 {
  public static volatile Width384RasterPrinterV2 instance;

  @Override
  public int[] computeCrop(int pageIndex, int orientation, double width, double height) {
    // getMaxWidth is not overridden here, so the centring width comes from B21PrintTask3.
    int maxWidth = getMaxWidth();
    int cropOffset = PrintImageUtils.computeCropOffset(orientation, (int)width, (int)height, PrintImageUtils.ALIGN_CENTER, maxWidth);

    if (cropOffset > 0) {
      // A positive offset crops both sides equally; otherwise only the third slot is non-zero.
      return new int[]{0, cropOffset, toDots(getScaleFactor(pageIndex)), cropOffset};
    }
    return new int[]{0, 0, toDots(getScaleFactor(pageIndex)), 0};
  }

  /**
   * The return type is the parent type, so callers get the B21PrintTask3 interface.
   */
  public static B21PrintTask3 getInstance() {
    if (instance == null) {
      synchronized (Width384RasterPrinterV2.class) {
        if (instance == null)
          instance = new Width384RasterPrinterV2();
      }
    }
    return instance;
  }

  @Override
  public void sendPageHeight(PageImageData pageImageData) {
    // For example, a width of 500 is sent as 384 and 200 as 200; any non-zero result throws 5642.
    int width = Math.min(384, pageImageData.width);
    int result = PrinterChannel.sendLabelParams(pageImageData.height, width, this.outputStream, this.inputStream, this.callback);
    if (result != 0)
      throw new JCPrinter.PrinterException(5642);
  }
}
