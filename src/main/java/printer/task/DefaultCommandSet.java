/*
 * Checks command numbers before handing them to PrinterChannel and returns -3 for anything outside
 * the accepted range; the String arguments are not used.
 */
package printer.task;

import app.printer.comm.PrinterChannel;

import printer.listener.PrinterStatusListener;
import printer.protocol.PrinterCommandSender;

import java.io.InputStream;
import java.io.OutputStream;

public class DefaultCommandSet implements PrinterCommandSender {


    @Override
    public int sendPrintCommand(int i, String s, OutputStream outputStream, InputStream inputStream, PrinterStatusListener printerStatusListener) {
        // Accepts 1, 2, 3 and 5. A value of 4, or anything outside 1 to 5, gives -3 without
        // touching the streams.
        if (i==4){
            return -3;
        }
        if (i>5){
            return -3;
        }
        if (i<1){
            return -3;
        }
        return PrinterChannel.sendSimpleCommand(i,outputStream,inputStream,printerStatusListener,false);
    }

    @Override
    public int sendPrintData(String s, int i, OutputStream outputStream, InputStream inputStream, PrinterStatusListener printerStatusListener) {
        // Accepts -2 through 5 before sending the stop command; for example 6 or -3 return -3.
        if (i>5) {
            return -3;
        }
        if (i<-2) {
            return -3;
        }
        return PrinterChannel.sendStopCommand(i,outputStream,inputStream,printerStatusListener,false);
    }

    @Override
    public int sendStatusCommand(int i, OutputStream outputStream, InputStream inputStream, PrinterStatusListener printerStatusListener) {
        // Only 1 is accepted, and it returns 0 without any I/O.
        if (i!=1){
            return -3;
        }
        return 0;
    }
}
