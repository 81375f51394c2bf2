/*
 * Forwards two kinds of printer command to PrinterChannel after range checks; neither method uses
 * printData, and a rejected command id returns -3 without sending anything.
 */
package printer.task;

import printer.listener.PrinterStatusListener;

import app.printer.comm.PrinterChannel;

import java.io.InputStream;
import java.io.OutputStream;

public class PrinterCommandTask extends ProtocolHandler {

    @Override
    public int sendPrintCommand(int commandId, String printData, OutputStream outputStream, InputStream inputStream, PrinterStatusListener printerStatusListener) {
        // Only ids 1 and 5 are sent.
        if (commandId == 0x01 || commandId == 0x05) {
            return PrinterChannel.sendSimpleCommand(commandId, outputStream, inputStream, printerStatusListener, true);
        } else {
            return -3;
        }
    }

    @Override
    public int sendPrintData(String printData, int commandId, OutputStream outputStream, InputStream inputStream, PrinterStatusListener printerStatusListener) {
        // Ids from -2 to 3 inclusive are passed to sendStopCommand.
        if (commandId > 3 || commandId < -2) {
            return -3;
        }
        return PrinterChannel.sendStopCommand(commandId, outputStream, inputStream, printerStatusListener, true);
    }
}
