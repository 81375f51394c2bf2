package printer.task;

import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.util.PrintImageUtils;

public class ReceiptPrinter extends B21PrintTask2 {
    public static volatile ReceiptPrinter instance;
    public static ReceiptPrinter getInstance4() {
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
    public int[] computeCrop(int orientation, int minHeight, double heightNew, double widthNew) {
        int cropSize = PrintImageUtils.computeCropOffset(minHeight, (int) heightNew, (int) widthNew, PrintImageUtils.ALIGN_RIGHT, getMaxWidth());
        // The offset is 6.0 for type 2 and 0 otherwise, so the size checks below only matter for
        // type 2.
        double pageOffset = getScaleForType(orientation);
        // When minHeight is 90 or 270, heightNew must reach the offset; otherwise widthNew must. A
        // smaller value throws.
        if (minHeight != 90 && minHeight != 270) {
            if (widthNew < pageOffset) {
                throw new JCPrinter.PrinterException(6145);
            }
        } else if (heightNew < pageOffset) {
            throw new JCPrinter.PrinterException(6148);
        }
        // The type offset goes first in dots. The right-aligned crop within the 576-dot width goes
        // last.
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
