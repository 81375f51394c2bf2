/*
 * Extends B16PrintTask and hands out one shared instance. Its page-size step sends height and
 * width together in one label-parameter command, and its crops are centred against a 192 limit.
 */
package printer.task;

import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.printer.PageImageData;
import com.melbebex.www.jcprintersdk.util.PrintImageUtils;

import app.printer.comm.PrinterChannel;

public class CompactLabelPrinter extends B16PrintTask {

    public static volatile CompactLabelPrinter instance;

    public static CompactLabelPrinter getInstance() {
        if (instance == null) {
            synchronized (CompactLabelPrinter.class) {
                if (instance == null) {
                    instance = new CompactLabelPrinter();
                }
            }
        }
        return instance;
    }

    @Override
    public void sendPageHeight(PageImageData pageImageData) {
        // Any non-zero result aborts the page with 5642 before any image data is sent.
        if (PrinterChannel.sendLabelParams(pageImageData.height, pageImageData.width, this.outputStream, this.inputStream, this.callback) != 0) {
            throw new JCPrinter.PrinterException(5642);
        }
    }

    @Override
    public int[] computeCrop(int pageIndex, int orientation, double width, double height) {
        int computeCropOffset = PrintImageUtils.computeCropOffset(orientation, (int) width, (int) height, PrintImageUtils.ALIGN_CENTER, getMaxWidth());
        // A positive offset fills the second and fourth entries; zero or negative gives all zeros.
        return computeCropOffset > 0 ? new int[]{0, computeCropOffset, 0, computeCropOffset} : new int[]{0, 0, 0, 0};
    }

    @Override
    public int getMaxWidth() {
        return 192;
    }
}
