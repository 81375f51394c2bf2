/*
 * Query handler that reports readiness as false, always reads attributes from the printer whatever
 * the hardware version, and answers printer info locally. The name and serial queries each send
 * one fixed command and check the reply for the not-supported and busy sequences before extracting
 * the payload. Unlike the D11 handlers, every formatter is called with false, and printer info
 * gets a new PrinterInfo object instead of the shared status.
 */
package printer.task;

import app.printer.comm.PrinterChannel;
import app.printer.comm.PrinterProtocol;

import printer.info.PrinterInfo;
import printer.listener.PrinterStatusListener;
import printer.protocol.PrinterQueryProtocol;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

public class InfoParserV0 implements PrinterQueryProtocol {

    @Override
    public boolean checkPrinterReady() {
        return false;
    }

    @Override
    public HashMap<String, Object> queryPrinterAttributes(OutputStream outputStream, InputStream inputStream, PrinterStatusListener listener, String hardwareVersion) {
        // hardwareVersion is ignored here, so the RFID block is requested on every call.
        byte[] temp = PrinterChannel.readResponseBlock(outputStream, inputStream, listener, false);

        return PrinterProtocol.parseRfidResponse(temp);
    }

    @Override
    public String queryPrinterName(OutputStream outputStream, InputStream inputStream, PrinterStatusListener listener) {
        byte[] requestBytes = CommandCodes.queryNameCommand;
        byte[] resBytes = PrinterChannel.requestWithPayload(outputStream, inputStream, requestBytes, 9, listener, false);
        // Not-supported is checked before busy, so a reply that holds both returns "-3". These
        // codes are returned as strings, like the "-1" for a missing payload.
        if (PrinterProtocol.containsSequence(resBytes, CommandCodes.notSupportedResponse)) return "-3";
        if (PrinterProtocol.containsSequence(resBytes, CommandCodes.busyResponse)) return "-2";
        byte[] respData = PrinterProtocol.extractFramePayload(resBytes, requestBytes);
        if (respData == null) return "-1";
        return PrinterProtocol.formatPaperLength(respData, false);
    }

    @Override
    public PrinterInfo queryPrinterInfo(OutputStream outputStream, InputStream inputStream, PrinterStatusListener listener) {
        PrinterInfo b = new PrinterInfo();
        // A fresh object on each call, so changing it does not affect JCPrinter.printerStatus.
        b.setSupportGetPrinterInfo(-3);
        return b;
    }

    @Override
    public String queryPrinterSerial(OutputStream outputStream, InputStream inputStream, PrinterStatusListener listener) {
        byte[] requestBytes = CommandCodes.querySerialCommand;
        // The serial uses requestWithPayloadType9 and the same order of checks as the name query:
        // not-supported, then busy, then missing payload.
        byte[] resBytes = PrinterChannel.requestWithPayloadType9(outputStream, inputStream, requestBytes, 9, listener, false);
        if (PrinterProtocol.containsSequence(resBytes, CommandCodes.notSupportedResponse)) return "-3";
        if (PrinterProtocol.containsSequence(resBytes, CommandCodes.busyResponse)) return "-2";
        byte[] respData = PrinterProtocol.extractFramePayload(resBytes, requestBytes);
        if (respData == null) return "-1";
        return PrinterProtocol.formatPaperWidth(respData, false);
    }
}
