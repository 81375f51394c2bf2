/*
 * Extends RfidReaderV1 and overrides two queries. The name query sends queryNameCommand and
 * formats the matching frame payload. The info query reads one page response, maps not-supported
 * and busy replies to -3 and -2, and parses any other reply as label info.
 */
package printer.task;

import app.printer.comm.PrinterChannel;
import app.printer.comm.PrinterProtocol;

import printer.info.PrinterInfo;
import printer.listener.PrinterStatusListener;

import java.io.InputStream;
import java.io.OutputStream;

public class B16ProtocolParser extends RfidReaderV1 {
  @Override
  public String queryPrinterName(OutputStream outputStream, InputStream inputStream, PrinterStatusListener listener) {
    byte[] payload = CommandCodes.queryNameCommand;
    byte[] response = PrinterChannel.requestWithPayload(outputStream, inputStream, payload, 9, listener, false);
    byte[] data = PrinterProtocol.extractFramePayload(response, payload);
    if (data == null) {
      // "-1" means no payload matching the request could be extracted from the reply.
      return "-1";
    } else {
      return PrinterProtocol.formatPaperLength(data, false);
    }
  }

  @Override
  public PrinterInfo queryPrinterInfo(OutputStream outputStream, InputStream inputStream, PrinterStatusListener listener) {
    PrinterInfo result = new PrinterInfo();
    byte[] res = PrinterChannel.readPageResponse(outputStream, inputStream, listener, false);
    // Not-supported is checked first, so a reply that contains both sequences yields -3.
    if (PrinterProtocol.containsSequence(res, CommandCodes.notSupportedResponse)){
      result.setSupportGetPrinterInfo(-3);
      return result;
    }
    if (PrinterProtocol.containsSequence(res, CommandCodes.busyResponse)){
      result.setSupportGetPrinterInfo(-2);
      return result;
    }
    // The parser builds its own PrinterInfo, so the result object made above is dropped on this
    // path.
    return PrinterProtocol.parseLabelInfo(res, false);
  }
}
