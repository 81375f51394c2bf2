/*
 * Extends B16PrintTask with a status check gated on firmware version and a lazily created shared
 * instance. sendPrintMode treats its string argument as a version: at 3.0 or higher it sends
 * PrinterChannel's status check, below that it returns 0 with no I/O. checkPrinterReady runs that
 * check with the inherited jobId, streams and callback, and throws a PrinterException on -3 or -1.
 */
package printer.task;

import com.melbebex.www.jcprintersdk.printer.JCPrinter;

import app.printer.comm.PrinterChannel;
import printer.listener.PrintJobCallback;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class StatusCheckingPrinter extends B16PrintTask {
    public static volatile StatusCheckingPrinter instance;

    public StatusCheckingPrinter() {
        new ArrayList<>();
    }

    public static StatusCheckingPrinter getInstance() {
        // Double-checked locking: volatile makes the unlocked check see a fully built object, and
        // the locked recheck stops two threads from both creating one.
        if (instance == null) {
            synchronized (StatusCheckingPrinter.class) {
                if (instance == null) {
                    instance = new StatusCheckingPrinter();
                }
            }
        }

        return instance;
    }

    @Override
    public int sendPrintMode(String printImage, OutputStream outputStream, InputStream inputStream, PrintJobCallback callback) {
        // "2.9" returns 0 at once and "3.0" sends the check; null or non-numeric text throws from
        // Double.parseDouble.
        if (Double.parseDouble(printImage) >= 3.0) {
            return PrinterChannel.sendStatusCheck(outputStream, inputStream, callback);
        } else {
            return 0;
        }
    }

    @Override
    public void checkPrinterReady() {
        int responseValue = sendPrintMode(jobId, outputStream, inputStream, callback);
        // Any other result, including 0 from firmware below 3.0, returns normally.
        if (responseValue == -3 || responseValue == -1) {
            throw new JCPrinter.PrinterException(responseValue);
        }
    }

    @Override
    public boolean writeImageRaw(OutputStream outputStream, InputStream inputStream, PrintJobCallback callback) {
        // jobNumber is forced to 1 before delegating, so every raw write from this class uses that
        // mode.
        jobNumber = 1;
        return super.writeImageRaw(outputStream, inputStream, callback);
    }
}
