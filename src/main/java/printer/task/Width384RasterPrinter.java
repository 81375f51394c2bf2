package printer.task;

import app.printer.comm.PrinterChannel;

import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.printer.PageImageData;
import com.melbebex.www.jcprintersdk.printer.ProtocolPrinterTask;
import com.melbebex.www.jcprintersdk.util.PrintImageUtils;

/**
 * Print task for a 384-dot-wide raster. getInstance hands out one shared instance.
 */
public class Width384RasterPrinter extends ProtocolPrinterTask {
  public static volatile Width384RasterPrinter instance;
  
  @Override
  public int[] computeCrop(int mirror, int rawWidth, double canvasW, double canvasH) {
    int i = getMaxWidth();
    // Centre-aligned crop offset against the 384-dot limit. When positive, it is placed in slots 1
    // and 3 so both sides are trimmed equally.
    int j = PrintImageUtils.computeCropOffset(rawWidth, (int)canvasW, (int)canvasH, PrintImageUtils.ALIGN_CENTER, i);
    if (j > 0) {
      double mm = dotsToMm(mirror);
      return new int[] { 0, j, toDots(mm), j };
    } 
    return new int[] { 0, 0, toDots(dotsToMm(mirror)), 0 };
  }
  
  /**
   * Yields 1 mm only when mirror is 2 and 0 mm otherwise. computeCrop converts this back to dots.
   */
  public double dotsToMm(int mirror) {
    return (mirror == 2) ? 1.0D : 0.0D;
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
    // Width is clamped to 384 dots before sending. A non-zero reply raises error 5642.
    int i = Math.min(384, pageImageData.width);
    int j = PrinterChannel.sendLabelParams(pageImageData.height, i, this.outputStream, this.inputStream, this.callback);
    if (j != 0)
      throw new JCPrinter.PrinterException(5642); 
  }
}
