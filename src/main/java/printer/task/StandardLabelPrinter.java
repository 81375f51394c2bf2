/*
 * A single shared ProtocolV3PrinterTask whose crop is centred within a 192 limit, with a scale of
 * 8.
 */
package printer.task;

import com.melbebex.www.jcprintersdk.printer.ProtocolV3PrinterTask;
import com.melbebex.www.jcprintersdk.util.PrintImageUtils;

public class StandardLabelPrinter extends ProtocolV3PrinterTask {
    public static volatile StandardLabelPrinter instance;

    public static StandardLabelPrinter getInstance() {
        if (instance == null) {
            synchronized (StandardLabelPrinter.class) {
                if (instance == null) {
                    instance = new StandardLabelPrinter();
                }
            }
        }
        return instance;
    }

    @Override
    public int[] computeCrop(int pageIndex, int orientation, double width, double height) {
        int computeCropOffset = PrintImageUtils.computeCropOffset(orientation, (int) width, (int) height, PrintImageUtils.ALIGN_CENTER, getMaxWidth());
        // A positive offset fills the second and fourth entries; otherwise all four entries are
        // zero.
        return computeCropOffset > 0 ? new int[]{0, computeCropOffset, 0, computeCropOffset} : new int[]{0, 0, 0, 0};
    }

    @Override
    public int getMaxWidth() {
        return 192;
    }

    @Override
    public float getScale() {
        return 8.0f;
    }
}
