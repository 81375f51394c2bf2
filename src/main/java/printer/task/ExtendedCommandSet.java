/*
 * Same commands as DefaultCommandSet but without the range checks. Print and stop numbers go to
 * PrinterChannel as given, so out-of-range values reach the printer instead of returning -3.
 */
package printer.task;

import app.printer.comm.PrinterChannel;

import printer.listener.PrinterStatusListener;

import java.io.InputStream;
import java.io.OutputStream;

public class ExtendedCommandSet extends DefaultCommandSet {
    @Override
    public int sendPrintCommand(int i, String s, OutputStream outputStream, InputStream inputStream, PrinterStatusListener printerStatusListener) {
        return PrinterChannel.sendSimpleCommand(i,outputStream,inputStream,printerStatusListener,false);
    }

    @Override
    public int sendPrintData(String s, int i, OutputStream outputStream, InputStream inputStream, PrinterStatusListener printerStatusListener) {
        return PrinterChannel.sendStopCommand(i,outputStream,inputStream,printerStatusListener,false);
    }

    @Override
    public int sendStatusCommand(int i, OutputStream outputStream, InputStream inputStream, PrinterStatusListener printerStatusListener) {
        // Status still accepts only 1, returning 0 without I/O, and every other value gives -3.
        if (i!=1){
            return -3;
        }
        return 0;
    }
}
