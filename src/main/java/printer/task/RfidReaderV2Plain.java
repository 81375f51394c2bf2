/*
 * Gates RFID reads on the firmware version passed in: at 1.01 or higher the RFID block is read and
 * its roll lengths scaled by ten, below that a fixed placeholder map is returned with no I/O.
 * Name, printer info and serial are always queried, with a null payload mapped to "-1" and
 * not-supported or busy info replies mapped to -3 and -2. Unlike RfidReaderV1 and RfidReaderV3,
 * the serial query does not check for a not-supported reply.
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

public class RfidReaderV2Plain implements PrinterQueryProtocol {
    @Override
    public HashMap<String, Object> queryPrinterAttributes(OutputStream outputStream, InputStream inputStream, PrinterStatusListener statusListener, String firmwareVersion) {
        HashMap<String, Object> rfidInfo = new HashMap<>(7);
        // Double.parseDouble throws NullPointerException for null and NumberFormatException for
        // non-numeric text; "1.00" takes the placeholder path and "1.01" reads the printer.
        if (Double.parseDouble(firmwareVersion) >= 1.01) {
            byte[] printerInfoBuf = PrinterChannel.readResponseBlock(outputStream, inputStream, statusListener, true);
            HashMap<String, Object> rfidMap = PrinterProtocol.parseRfidResponse(printerInfoBuf);

            // 单位转换 获取纸卷总长
            Object rfidAllPaperMetreObj = rfidMap.get("RfidAllPaperMetres");
            // Only non-negative Integer values are scaled, so 12 becomes 120, while negative codes
            // and non-Integer values stay as parsed.
            if (rfidAllPaperMetreObj instanceof Integer && (int) rfidAllPaperMetreObj >= 0) {
                rfidMap.put("RfidAllPaperMetres", (int) rfidAllPaperMetreObj * 10);
            }

            // 单位转换 获取纸卷已用长度
            Object rfidUserPageMetreObj = rfidMap.get("RfidUsedPaperMetres");
            // Same rule as the total length: 7 becomes 70, and a negative value is left unchanged.
            if (rfidUserPageMetreObj instanceof Integer && (int) rfidUserPageMetreObj >= 0) {
                rfidMap.put("RfidUsedPaperMetres", (int) rfidUserPageMetreObj * 10);
            }
            return rfidMap;
        } else {
            // These keys and values match the placeholder in RfidReaderV1, so callers see the same
            // shape on either path.
            rfidInfo.put("RfidUuid", "");
            rfidInfo.put("RfidBarCode", "");
            rfidInfo.put("RfidBatchSerialNumber", "");
            rfidInfo.put("RfidAllPaperMetres", -3);
            rfidInfo.put("RfidUsedPaperMetres", -3);
            rfidInfo.put("RfidConsumablesType", -3);
            rfidInfo.put("RfidDefaultState", -3);
            return rfidInfo;
        }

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
        PrinterInfo printerInfo = new PrinterInfo();
        byte[] printerInfoBuf = PrinterChannel.readPageResponse(outputStream, inputStream, statusListener, false);
        // Unlike RfidReaderV1, this runs with no firmware gate; not-supported is checked before
        // busy, so a buffer holding both reports -3.
        if (PrinterProtocol.containsSequence(printerInfoBuf, CommandCodes.notSupportedResponse)) {
            printerInfo.setSupportGetPrinterInfo(-3);
            return printerInfo;
        }
        if (PrinterProtocol.containsSequence(printerInfoBuf, CommandCodes.busyResponse)) {
            printerInfo.setSupportGetPrinterInfo(-2);
            return printerInfo;
        }
        return PrinterProtocol.parseLabelInfo(printerInfoBuf, false);
    }

    @Override
    public String queryPrinterSerial(OutputStream outputStream, InputStream inputStream, PrinterStatusListener statusListener) {
        byte[] response = PrinterChannel.requestWithPayloadType9(outputStream, inputStream, CommandCodes.querySerialCommand, 9, statusListener, false);
        // A not-supported reply goes straight to payload extraction, and a null result returns
        // "-1".
        byte[] payload = PrinterProtocol.extractFramePayload(response, CommandCodes.querySerialCommand);
        return payload == null ? "-1" : PrinterProtocol.formatPaperWidth(payload, false);
    }

    @Override
    public boolean checkPrinterReady() {
        // Returns false with no I/O.
        return false;
    }
}
