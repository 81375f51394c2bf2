/*
 * Query variant that reads one response block from the printer and parses it as an RFID reply into
 * a map. The version number is passed unchanged to D11InfoParserV2.
 */
package printer.task;

import app.printer.comm.PrinterChannel;
import app.printer.comm.PrinterProtocol;

import printer.listener.PrinterStatusListener;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

public class ParsedResponseReader extends D11InfoParserV2 {
    public ParsedResponseReader(int newVersion) {
        super(newVersion);
    }

    @Override
    public HashMap<String, Object> queryPrinterAttributes(OutputStream outputStream, InputStream inputStream, PrinterStatusListener printerStatusListener, String s) {
        // The String argument is not used.
        byte[] respinse=PrinterChannel.readResponseBlock(outputStream,inputStream,printerStatusListener,true);
        return PrinterProtocol.parseRfidResponse(respinse);
    }
}
