// Stand-in for the Detong printer SDK's printing API (model 99 printers, names like B11-xxxx): it
// opens a printer by address and prints one bitmap job. No Detong device exists in this build, so
// opening always ends in Disconnected and nothing prints; the state callback reports it.
package printer.engine;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.dothantech.printer.IDzPrinter;

public class JobPrinter {

    public interface Callback {
        void onStateChange(IDzPrinter.PrinterAddress address, IDzPrinter.PrinterState state);

        void onPrintSuccess();

        void onPrintFailed(Object reason);
    }

    private final Callback callback;
    private IDzPrinter.PrinterState state = IDzPrinter.PrinterState.Disconnected;
    private final IDzPrinter.PrinterInfo printerInfo = new IDzPrinter.PrinterInfo();

    public JobPrinter(Callback callback) {
        this.callback = callback;
    }

    public boolean openPrinterByAddress(IDzPrinter.PrinterAddress address) {
        callback.onStateChange(address, IDzPrinter.PrinterState.Connecting);
        state = IDzPrinter.PrinterState.Disconnected;
        callback.onStateChange(address, state);
        return false;
    }

    public IDzPrinter.PrinterState getPrinterState() {
        return state;
    }

    public IDzPrinter.PrinterInfo getPrinterInfo() {
        return printerInfo;
    }

    public boolean isPrinterOpened() {
        return state != IDzPrinter.PrinterState.Disconnected;
    }

    public void closePrinter() {
        state = IDzPrinter.PrinterState.Disconnected;
    }

    public boolean startJob(double width, double height, int orientation) {
        return isPrinterOpened();
    }

    public boolean drawBitmap(Bitmap bitmap, double x, double y, double width, double height) {
        return isPrinterOpened();
    }

    /**
     * 提交打印；没有打开的打印机时以 "Other" 失败
     */
    public boolean print(Bundle params) {
        if (!isPrinterOpened()) {
            callback.onPrintFailed("Other");
            return false;
        }
        return true;
    }

    public void endJob() {
    }

    public void cancel() {
    }
}
