/*
 * Answers printer queries with one framed request each for name and serial, formatting the reply
 * payload. Printer info is read only when the shared firmware version is 4.01 or higher, and RFID
 * attributes are never read from the printer. Errors become "-1" for a null payload and "-3" for a
 * not-supported serial reply, or PrinterInfo support codes -3 and -2.
 */
package printer.task;

import com.melbebex.www.jcprintersdk.printer.JCPrinter;

import app.printer.comm.PrinterChannel;
import app.printer.comm.PrinterProtocol;
import printer.info.PrinterInfo;
import printer.listener.PrinterStatusListener;
import printer.protocol.PrinterQueryProtocol;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

public class RfidReaderV1 implements PrinterQueryProtocol {
    @Override
    public HashMap<String, Object> queryPrinterAttributes(OutputStream outputStream, InputStream inputStream, PrinterStatusListener statusListener, String firmwareVersion) {
        // No bytes are exchanged; the fixed map carries the same seven keys and values as the
        // placeholder in RfidReaderV2Plain.
        HashMap<String, Object> rfidInfo = new HashMap<>(7);
        rfidInfo.put("RfidUuid", "");
        rfidInfo.put("RfidBarCode", "");
        rfidInfo.put("RfidBatchSerialNumber", "");
        rfidInfo.put("RfidAllPaperMetres", -3);
        rfidInfo.put("RfidUsedPaperMetres", -3);
        rfidInfo.put("RfidConsumablesType", -3);
        rfidInfo.put("RfidDefaultState", -3);
        return rfidInfo;
    }

    @Override
    public String queryPrinterName(OutputStream outputStream, InputStream inputStream, PrinterStatusListener statusListener) {
        // queryNameCommand both frames the request and locates the reply payload; if extraction
        // returns null, "-1" is returned.
        byte[] response = PrinterChannel.requestWithPayload(outputStream, inputStream, CommandCodes.queryNameCommand, 9, statusListener, false);
        byte[] payload = PrinterProtocol.extractFramePayload(response, CommandCodes.queryNameCommand);
        return payload == null ? "-1" : PrinterProtocol.formatPaperLength(payload, false);
    }

    @Override
    public PrinterInfo queryPrinterInfo(OutputStream outputStream, InputStream inputStream, PrinterStatusListener statusListener) {
        // The gate reads the shared JCPrinter status, not the streams; a version of 4.00 returns
        // support -3 with no I/O, while 4.01 reads the reply.
        if (JCPrinter.printerStatus.getPrinterSoftwareVersionValue() >= 4.01) {
            PrinterInfo printerInfo = new PrinterInfo();
            byte[] printerInfoBuf = PrinterChannel.readPageResponse(outputStream, inputStream, statusListener, false);
            // notSupportedResponse is checked before busyResponse, so a buffer holding both
            // reports -3.
            if (PrinterProtocol.containsSequence(printerInfoBuf, CommandCodes.notSupportedResponse)) {
                printerInfo.setSupportGetPrinterInfo(-3);
                return printerInfo;
            }
            if (PrinterProtocol.containsSequence(printerInfoBuf, CommandCodes.busyResponse)) {
                printerInfo.setSupportGetPrinterInfo(-2);
                return printerInfo;
            }
            return PrinterProtocol.parseLabelInfo(printerInfoBuf, false);
        } else {
            PrinterInfo printerInfo = new PrinterInfo();
            printerInfo.setSupportGetPrinterInfo(-3);
            return printerInfo;
        }
    }

    @Override
    public String queryPrinterSerial(OutputStream outputStream, InputStream inputStream, PrinterStatusListener statusListener) {
        byte[] response = PrinterChannel.requestWithPayloadType9(outputStream, inputStream, CommandCodes.querySerialCommand, 9, statusListener, false);
        // The not-supported check scans the whole reply before payload extraction, so that case
        // gives "-3" rather than "-1".
        if (PrinterProtocol.containsSequence(response, CommandCodes.notSupportedResponse)) {
            return "-3";
        }
        byte[] payload = PrinterProtocol.extractFramePayload(response, CommandCodes.querySerialCommand);
        return payload == null ? "-1" : PrinterProtocol.formatPaperWidth(payload, false);
    }

    @Override
    public boolean checkPrinterReady() {
        // Returns false with no I/O.
        return false;
    }
}
