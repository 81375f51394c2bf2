/*
 * Query handler that is the same as D11InfoParser except that the formatting flag for the name and
 * serial depends on the model passed in. Readiness is always false, attributes need hardware
 * version 3.0 or above to be read from the printer, and printer info is answered locally with -3.
 * Name and serial send a fixed command, extract the matching payload, return "-1" if it is
 * missing, and otherwise format it.
 */
package printer.task;

import app.printer.comm.PrinterChannel;
import app.printer.comm.PrinterProtocol;

import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.util.ByteUtils;
import com.melbebex.www.jcprintersdk.util.LogUtils;

import printer.info.PrinterInfo;
import printer.listener.PrinterStatusListener;
import printer.protocol.PrinterQueryProtocol;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

/**
 * D打印机类
 *
 */
public class D11InfoParserV2 implements PrinterQueryProtocol {
  /**
   * Set by the constructor; only the value 2 changes behaviour, by turning off the formatting
   * flag.
   */
  public int model;
  public D11InfoParserV2(int model) {
    this.model = model;
  }
  @Override
  public boolean checkPrinterReady() {
    return false;
  }

  @Override
  public HashMap<String, Object> queryPrinterAttributes(OutputStream outputStream, InputStream inputStream, PrinterStatusListener listener, String hardwareVersion) {
    HashMap<String, Object> map = new HashMap<>(7);
    // The version string must parse as a double. "3.0" and above reads RFID data over the streams,
    // and lower values get placeholder entries.
    if (Double.parseDouble(hardwareVersion) >= 3.0) {
      byte[] temp = PrinterChannel.readResponseBlock(outputStream, inputStream, listener, true);

      return PrinterProtocol.parseRfidResponse(temp);
    } else {
      // Seven defaults, matching the initial capacity: empty strings for the identifiers and -3
      // for each numeric field.
      map.put("RfidUuid", "");
      map.put("RfidBarCode", "");
      map.put("RfidBatchSerialNumber", "");
      map.put("RfidAllPaperMetres", -3);
      map.put("RfidUsedPaperMetres", -3);
      map.put("RfidConsumablesType", -3);
      map.put("RfidDefaultState", -3);
    }
    return map;
  }

  @Override
  public String queryPrinterName(OutputStream outputStream, InputStream inputStream, PrinterStatusListener listener) {
    LogUtils.logDebug("D11PrinterInfoGetter", "SDK-功能测试-硬件版本号获取-进入D11获取打印机参数信息子类");
    // 获取硬件版本号


    byte[] requestBytes = CommandCodes.queryNameCommand;
    // Sends the name command and waits for the reply frame, which is logged and then matched
    // against the same request bytes.
    byte[] resBytes = PrinterChannel.requestWithPayload(outputStream, inputStream, requestBytes, 9, listener, true);
    LogUtils.logDebug("D11PrinterInfoGetter", "SDK-功能测试-硬件版本号获取-D11子类发送指令后返回的数据:" + ByteUtils.bytesToHexLiteral(resBytes));
    byte[] respData = PrinterProtocol.extractFramePayload(resBytes, requestBytes);
    LogUtils.logDebug("D11PrinterInfoGetter", "SDK-功能测试-硬件版本号获取-D11子类返回数据后解析后返回的数据" + ByteUtils.bytesToHexLiteral(resBytes));
    if (respData == null) return "-1";
    // Model 2 formats with false and every other model with true; model 1 gives true.
    return PrinterProtocol.formatPaperLength(respData, model != 2);
  }

  @Override
  public PrinterInfo queryPrinterInfo(OutputStream outputStream, InputStream inputStream, PrinterStatusListener listener) {
    // Writes -3 into the shared JCPrinter.printerStatus and returns that same object, so every
    // holder of it sees the change.
    JCPrinter.printerStatus.setSupportGetPrinterInfo(-3);
    return JCPrinter.printerStatus;
  }

  @Override
  public String queryPrinterSerial(OutputStream outputStream, InputStream inputStream, PrinterStatusListener listener) {
    byte[] requestBytes = CommandCodes.querySerialCommand;
    // The serial goes through requestWithPayloadType9, and its payload is formatted as a width
    // with the same model-based flag.
    byte[] resBytes = PrinterChannel.requestWithPayloadType9(outputStream, inputStream, requestBytes, 9, listener, true);
    byte[] respData = PrinterProtocol.extractFramePayload(resBytes, requestBytes);
    if (respData == null) return "-1";
    // As with the name, "-1" means no payload was extracted, and model 2 is the only model
    // formatted with false.
    return PrinterProtocol.formatPaperWidth(respData, model != 2);
  }
}
