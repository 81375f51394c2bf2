/*
 * Sends status commands, file print commands or Base64 image data to a printer. Each call takes
 * both streams of one connection plus a status listener, and returns an int code.
 */
package printer.protocol;

import printer.listener.PrinterStatusListener;

import java.io.InputStream;
import java.io.OutputStream;

public interface PrinterCommandSender {
    int sendStatusCommand(int commandId, OutputStream os, InputStream is, PrinterStatusListener listener);

    int sendPrintCommand(int commandId, String filename, OutputStream os, InputStream is, PrinterStatusListener listener);

    int sendPrintData(String imageDataBase64, int totalPages, OutputStream os, InputStream is, PrinterStatusListener listener);
}
