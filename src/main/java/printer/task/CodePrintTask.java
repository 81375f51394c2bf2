/*
 * Print task limited to a width of 192 by getMaxWidth, with one shared instance from getInstance.
 * It sends height and width as label parameters and centers narrower images by cropping equally on
 * two sides.
 */
package printer.task;

import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.util.PrintImageUtils;

import app.printer.comm.PrinterChannel;

public class CodePrintTask extends PrintTaskBase {
    public static PrintTaskBase getInstance() {
        if (instance == null) {
            synchronized (CodePrintTask.class) {
                if (instance == null) {
                    instance = new CodePrintTask();
                }
            }
        }
        return instance;
    }

    @Override
    public void sendPageHeight(com.melbebex.www.jcprintersdk.printer.PageImageData imageData) {
        // Height goes before width; any non-zero channel result becomes PrinterException 5642.
        if (PrinterChannel.sendLabelParams(imageData.height, imageData.width, outputStream, inputStream, callback) != 0)
            throw new JCPrinter.PrinterException(5642);
    }

    @Override
    public int getMaxWidth() {
        return 192;
    }

    @Override
    public int[] computeCrop(int index, int orientation, double width, double height) {
        // The offset fills the second and fourth entries when positive; the third entry always
        // stays 0.
        int blankDots = PrintImageUtils.computeCropOffset(orientation, (int) width, (int) height, PrintImageUtils.ALIGN_CENTER, getMaxWidth());
        if (blankDots > 0) {
            return new int[]{0, blankDots, 0, blankDots};
        } else {
            return new int[]{0, 0, 0, 0};
        }
    }

}
