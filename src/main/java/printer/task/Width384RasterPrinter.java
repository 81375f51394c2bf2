/*
 * Singleton raster print task for a 384-dot-wide head at scale 8. computeCrop centres the image
 * against 384 dots and fills the third crop slot from a page-dependent offset in millimetres.
 * sendPageHeight clamps the width to 384 before it sends the label parameters and throws if the
 * printer rejects them.
 */
package printer.task;

import app.printer.comm.PrinterChannel;

import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.printer.PageImageData;
import com.melbebex.www.jcprintersdk.printer.ProtocolPrinterTask;
import com.melbebex.www.jcprintersdk.util.PrintImageUtils;

public class Width384RasterPrinter extends ProtocolPrinterTask {
  public static volatile Width384RasterPrinter instance;
  
  @Override
  public int[] computeCrop(int pageIndex, int orientation, double width, double height) {
    int maxWidth = getMaxWidth();
    int cropOffset = PrintImageUtils.computeCropOffset(orientation, (int)width, (int)height, PrintImageUtils.ALIGN_CENTER, maxWidth);
    // A positive centring offset goes into the second and fourth slots, so both sides are cropped
    // equally; otherwise both are 0.
    if (cropOffset > 0) {
      double mm = getPageOffset(pageIndex);
      return new int[] { 0, cropOffset, toDots(mm), cropOffset };
    } 
    return new int[] { 0, 0, toDots(getPageOffset(pageIndex)), 0 };
  }
  
  /**
   * Yields 1 mm only when type is 2 and 0 mm otherwise. computeCrop converts this back to dots.
   */
  public double getPageOffset(int type) {
    return (type == 2) ? 1.0D : 0.0D;
  }
  
  public static Width384RasterPrinter getInstance() {
    if (instance == null)
      synchronized (Width384RasterPrinter.class) {
        if (instance == null)
          instance = new Width384RasterPrinter(); 
      }  
    return instance;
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
  public void sendPageHeight(PageImageData pageImageData) {
    // Wider images are capped, so a width of 400 is sent as 384 and 300 stays 300.
    int width = Math.min(384, pageImageData.width);
    int result = PrinterChannel.sendLabelParams(pageImageData.height, width, this.outputStream, this.inputStream, this.callback);
    // Any non-zero reply stops the job with PrinterException 5642.
    if (result != 0)
      throw new JCPrinter.PrinterException(5642); 
  }
}
