/*
 * Extends B21PrintTask2 and hands out one shared instance. Its crop is right-aligned within a 576
 * limit and starts with an offset that the page must be long enough to hold.
 */
package printer.task;

import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.util.PrintImageUtils;

public class ReceiptPrinter extends B21PrintTask2 {
    public static volatile ReceiptPrinter instance;
    public static ReceiptPrinter getInstance() {
        if (instance == null) {
            synchronized (ReceiptPrinter.class) {
                if (instance == null) {
                    instance = new ReceiptPrinter();
                }
            }
        }
        return instance;
    }

    @Override
    public int[] computeCrop(int pageIndex, int orientation, double width, double height) {
        int cropSize = PrintImageUtils.computeCropOffset(orientation, (int) width, (int) height, PrintImageUtils.ALIGN_RIGHT, getMaxWidth());
        // pageIndex selects the offset: 6.0 when it is 2, otherwise 0. For example, pageIndex 2
        // with orientation 0 and height 5.0 throws 6145.
        double pageOffset = getScaleForType(pageIndex);
        // When orientation is 90 or 270, width must reach the offset; otherwise height must. A
        // smaller value throws.
        if (orientation != 90 && orientation != 270) {
            if (height < pageOffset) {
                throw new JCPrinter.PrinterException(6145);
            }
        } else if (width < pageOffset) {
            throw new JCPrinter.PrinterException(6148);
        }
        return new int[]{toDots(pageOffset), 0, 0, cropSize};
    }

    @Override
    public double getScaleForType(int type) {
        if (type == 2) {
            return 6.0d;
        }
        return 0.0d;
    }

    @Override
    public int getMaxWidth() {
        return 576;
    }

    @Override
    public float getScale() {
        return 8.0f;
    }
}
