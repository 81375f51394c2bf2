/*
 * Checks command codes and firmware text, returning -3 without any I/O when a check fails and
 * otherwise forwarding the request to PrinterChannel.
 */
package printer.task;

import app.printer.comm.PrinterChannel;
import printer.listener.PrinterStatusListener;
import printer.protocol.PrinterCommandSender;

import java.io.InputStream;
import java.io.OutputStream;

public class PrintCommandValidator implements PrinterCommandSender {
    @Override
    public int sendPrintCommand(int commandType, String printImage, OutputStream outputStream, InputStream inputStream, PrinterStatusListener statusListener) {
        // sendPrintCommand accepts only 1, 2, 3 and 5; 4 is rejected here although sendPrintData
        // accepts it.
        if (commandType == 4) {
            return -3;
        }

        if (commandType > 5) {
            return -3;
        }

        if (commandType < 1) {
            return -3;
        }

        // For code 5, printImage is parsed as a number: "2.00" returns -3 and "2.01" is sent;
        // non-numeric text throws NumberFormatException.
        if (commandType == 5 && Double.parseDouble(printImage) < 2.01) {
            return -3;
        }

        return PrinterChannel.sendSimpleCommand(commandType, outputStream, inputStream, statusListener, false);
    }

    @Override
    public int sendPrintData(String printImage, int commandType, OutputStream outputStream, InputStream inputStream, PrinterStatusListener statusListener) {
        if (commandType > 5 ||
                commandType < 1) {
            return -3;
        }

        return PrinterChannel.sendStopCommand(commandType, outputStream, inputStream, statusListener, false);
    }

    @Override
    public int sendStatusCommand(int commandType, OutputStream outputStream, InputStream inputStream, PrinterStatusListener statusListener) {
        // Nothing is sent; code 1 returns 0 and every other code returns -3.
        return commandType == 1 ? 0 : -3;
    }
}
