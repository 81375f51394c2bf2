/*
 * Answers RFID and printer-info queries from the global printer status flags and from responses
 * read through PrinterChannel and parsed by PrinterProtocol.
 */
package printer.task;

import com.melbebex.www.jcprintersdk.printer.JCPrinter;

import app.printer.comm.PrinterChannel;
import app.printer.comm.PrinterProtocol;
import printer.info.PrinterInfo;
import printer.listener.PrinterStatusListener;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

public class RfidTask extends InfoParserV0 {
  @Override
  public boolean checkPrinterReady() {
    // Readiness here means only that the reported status allows writing RFID.
    return JCPrinter.printerStatus.isPrinterSupportWriteRfid();
  }

  @Override
  public HashMap<String, Object> queryPrinterAttributes(OutputStream os, InputStream is, PrinterStatusListener psl, String cmd) {
    // When isSupportRfid() is false, no I/O happens, and seven placeholder entries are returned:
    // empty strings and -3 numbers.
    if (!JCPrinter.printerStatus.isSupportRfid()) {
      HashMap<String, Object> result = new HashMap<>(7);
      result.put("RfidUuid", "");
      result.put("RfidBarCode", "");
      result.put("RfidBatchSerialNumber", "");
      result.put("RfidAllPaperMetres", -3);
      result.put("RfidUsedPaperMetres", -3);
      result.put("RfidConsumablesType", -3);
      result.put("RfidDefaultState", -3);
      return result;
    } else {
      // With RFID support a response block is read, and its parsing alone decides the map's
      // contents.
      byte[] buffer = PrinterChannel.readResponseBlock(os, is, psl, false);
      return PrinterProtocol.parseRfidResponse(buffer);
    }
  }

  @Override
  public PrinterInfo queryPrinterInfo(OutputStream os, InputStream is, PrinterStatusListener psl) {
    PrinterInfo printerInfo = new PrinterInfo();
    byte[] result = PrinterChannel.readPageResponse(os, is, psl, false);
    // The not-supported reply is checked before the busy one, so a reply holding both yields -3;
    // only a reply with neither is parsed into a new PrinterInfo, which replaces the empty one.
    if (PrinterProtocol.containsSequence(result, CommandCodes.notSupportedResponse)) {
      printerInfo.setSupportGetPrinterInfo(-3);
      return printerInfo;
    } else if (PrinterProtocol.containsSequence(result, CommandCodes.busyResponse)) {
      printerInfo.setSupportGetPrinterInfo(-2);
      return printerInfo;
    } else {
      printerInfo = PrinterProtocol.parseLabelInfo(result, false);
      return printerInfo;
    }
  }
}
