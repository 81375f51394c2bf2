/*
 * Overrides only the RFID attribute query of D11InfoParserV2: it reads one response block with the
 * flag set to true and returns PrinterProtocol's parsed map as is, without the times-ten scaling
 * of RfidReaderV2Plain and RfidReaderV3.
 */
package printer.task;

import app.printer.comm.PrinterChannel;
import app.printer.comm.PrinterProtocol;
import printer.listener.PrinterStatusListener;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

public class RfidReaderV2 extends D11InfoParserV2 {
    public RfidReaderV2(int printerModel) {
        super(printerModel);
    }

    @Override
    public HashMap<String, Object> queryPrinterAttributes(OutputStream outputStream, InputStream inputStream, PrinterStatusListener statusListener, String firmwareVersion) {
        byte[] rfidInfoBuf = PrinterChannel.readResponseBlock(outputStream, inputStream, statusListener, true);
        return PrinterProtocol.parseRfidResponse(rfidInfoBuf);
    }
}
