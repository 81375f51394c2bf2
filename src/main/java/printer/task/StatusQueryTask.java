/*
 * Queries a printer over the given streams for two text values and an attribute map, using
 * PrinterChannel and PrinterProtocol helpers; checkPrinterReady always returns false.
 */
package printer.task;

import printer.listener.PrinterStatusListener;

import app.printer.comm.PrinterChannel;
import app.printer.comm.PrinterProtocol;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

public class StatusQueryTask extends D11InfoParserV2 {

    public StatusQueryTask(int model) {
        super(model);
    }

    @Override
    public String queryPrinterName(OutputStream outputStream, InputStream inputStream, PrinterStatusListener listener) {
        final int nameCmd = 9;
        // Sends queryNameCommand with command number 9 and keeps only the payload matching the
        // request. It returns "-1" when there is none; otherwise the payload is formatted by
        // formatPaperLength.
        byte[] request = CommandCodes.queryNameCommand;
        byte[] response = PrinterChannel.requestWithPayload(outputStream, inputStream, request, nameCmd, listener, true);
        byte[] payload = PrinterProtocol.extractFramePayload(response, request);
        if (payload == null) {
            return "-1";
        }
        return PrinterProtocol.formatPaperLength(payload, false);
    }

    @Override
    public String queryPrinterSerial(OutputStream outputStream, InputStream inputStream, PrinterStatusListener listener) {
        final int serialCmd = 9;
        // Same pattern with querySerialCommand and the type-9 request helper; the payload is
        // formatted by formatPaperWidth.
        byte[] request = CommandCodes.querySerialCommand;
        byte[] response = PrinterChannel.requestWithPayloadType9(outputStream, inputStream, request, serialCmd, listener, true);
        byte[] payload = PrinterProtocol.extractFramePayload(response, request);
        if (payload == null) {
            return "-1";
        }
        return PrinterProtocol.formatPaperWidth(payload, false);
    }

    @Override
    public HashMap<String, Object> queryPrinterAttributes(OutputStream outputStream, InputStream inputStream, PrinterStatusListener listener, String serialText) {
        // Reads one response block, without sending a request first, and parses it with
        // parseRfidResponse.
        byte[] response = PrinterChannel.readResponseBlock(outputStream, inputStream, listener, true);
        return PrinterProtocol.parseRfidResponse(response);
    }

    @Override
    public boolean checkPrinterReady() {
        return false;
    }
}
