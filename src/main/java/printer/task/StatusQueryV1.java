/*
 * Overrides two DefaultCommandSet commands: sendPrintData hands copies to
 * PrinterChannel.sendStopCommand with no range check, and sendStatusCommand answers locally with 0
 * for command 1 and -3 otherwise.
 */
package printer.task;

import app.printer.comm.PrinterChannel;
import printer.listener.PrinterStatusListener;

import java.io.InputStream;
import java.io.OutputStream;

public class StatusQueryV1 extends DefaultCommandSet {
    @Override
    public int sendPrintData(String printImage, int copies, OutputStream outputStream, InputStream inputStream, PrinterStatusListener statusListener) {
        return PrinterChannel.sendStopCommand(copies, outputStream, inputStream, statusListener, false);
    }

    @Override
    public int sendStatusCommand(int commandType, OutputStream outputStream, InputStream inputStream, PrinterStatusListener statusListener) {
        return commandType == 1 ? 0 : -3;
    }
}
