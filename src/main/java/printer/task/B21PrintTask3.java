/*
 * Sets up a B21-3 print task on the printer SDK's base task. It aligns the image to the right of a
 * 384-wide area, uses scale 8, and starts each page with repeat command 16.
 */
package printer.task;

import com.melbebex.www.jcprintersdk.printer.BasePrintTask;
import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.util.PrintImageUtils;

import app.printer.comm.PrinterChannel;

import java.util.ArrayList;

/**
 * B21-3 系列打印实现类
 *
 */
public class B21PrintTask3 extends BasePrintTask {

    public B21PrintTask3() {
        new ArrayList<>();
    }

    @Override
    public void sendPageStart() {
        // A nonzero result means the page-start command failed. The state is set to error before
        // the exception so that anything reading the state afterwards sees the failure.
        if (PrinterChannel.sendRepeatCommand(outputStream, inputStream, 16, callback) != 0) {
            state.set(PRINT_STATE_ERROR);
            throw new JCPrinter.PrinterException(5637);
        } else {
            PrintLog.logInfo("B21PrintTask", "sendPageStart", "\u9875\u5f00\u59cb\u6210\u529f");
        }
    }

    @Override
    public int[] computeCrop(int printQuantity, int orientation, double width, double height) {
        // Right-aligned against a 384 maximum. The result holds 0, 0, scale in dots and
        // this offset.
        int offsetLength = PrintImageUtils.computeCropOffset(orientation, (int) width, (int) height, PrintImageUtils.ALIGN_RIGHT, getMaxWidth());
        double scale = getScaleFactor(printQuantity);

        return new int[]{0, 0, toDots(scale), offsetLength};
    }

    @Override
    public void setPrintDensity(int printDensity) {

    }

    @Override
    public int getMaxWidth() {
        return 384;
    }

    @Override
    public float getScale() {
        return 8.0F;
    }

    public double getScaleFactor(int printQuantity) {

        if (printQuantity == 2) {
            return 1D;
        } else {
            return 0D;
        }
    }

}
