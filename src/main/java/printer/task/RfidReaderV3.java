/*
 * Answers printer queries with no firmware gating: RFID attributes are always read, and roll
 * lengths are scaled by ten only when the parsed RfidDefaultState is 0. Name and serial come from
 * framed request payloads, with "-1" for a null payload and "-3" for a not-supported serial reply.
 * Printer info maps not-supported and busy replies to -3 and -2 before parsing. checkPrinterReady
 * depends only on the static printer model.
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

/**
 * RFID & 打印机信息 V3协议执行对象
 */
public class RfidReaderV3 implements PrinterQueryProtocol {

    /**
     * 型号 2050 与 2052 打印前需要检查指令
     *
     * @return boolean
     */
    @Override
    public boolean checkPrinterReady() {
        // Reads the static JCPrinter.printerModel, not any state of this object; every other model
        // gives false.
        return 2050 == JCPrinter.printerModel || 2052 == JCPrinter.printerModel;
    }

    /**
     * 查询纸张的状态
     *
     * @return rfid uuid、条码、批次序列号、纸卷总长、纸卷已用长度、耗材类型、加密默认状态
     */
    @Override
    public HashMap<String, Object> queryPrinterAttributes(OutputStream outputStream, InputStream inputStream, PrinterStatusListener statusListener, String firmwareVersion) {
        byte[] printerInfoBuf = PrinterChannel.readResponseBlock(outputStream, inputStream, statusListener, true);
        HashMap<String, Object> rfidMap = PrinterProtocol.parseRfidResponse(printerInfoBuf);

        // Scaling runs only when RfidDefaultState is present and equals 0; any other state leaves
        // the lengths as parsed.
        if (rfidMap.containsKey("RfidDefaultState")) {
            if ((int) rfidMap.get("RfidDefaultState") == 0) {
                // 单位转换 获取纸卷总长
                if (rfidMap.containsKey("RfidAllPaperMetres")) {
                    // The cast unboxes the value as an Integer before multiplying, so 25 becomes
                    // 250.
                    rfidMap.put("RfidAllPaperMetres", (int) rfidMap.get("RfidAllPaperMetres") * 10);
                }

                // 单位转换 获取纸卷已用长度
                if (rfidMap.containsKey("RfidUsedPaperMetres")) {
                    // Same conversion as the total length: 4 becomes 40.
                    rfidMap.put("RfidUsedPaperMetres", (int) rfidMap.get("RfidUsedPaperMetres") * 10);
                }
            }
        }

        return rfidMap;
    }

    /**
     * 获取设备型号
     *
     * @return model printerName
     */
    @Override
    public String queryPrinterName(OutputStream outputStream, InputStream inputStream, PrinterStatusListener statusListener) {
        byte[] response = PrinterChannel.requestWithPayload(outputStream, inputStream, CommandCodes.queryNameCommand, 9, statusListener, false);
        byte[] payload = PrinterProtocol.extractFramePayload(response, CommandCodes.queryNameCommand);
        // If payload extraction returns null, "-1" is returned; otherwise the payload is formatted
        // with formatPaperLength.
        return payload == null ? "-1" : PrinterProtocol.formatPaperLength(payload, false);
    }

    /**
     * 打印机信息
     *
     * @return PrinterInfo
     */
    @Override
    public PrinterInfo queryPrinterInfo(OutputStream outputStream, InputStream inputStream, PrinterStatusListener statusListener) {

        PrinterInfo printerInfo = new PrinterInfo();
        byte[] printerInfoBuf = PrinterChannel.readPageResponse(outputStream, inputStream, statusListener, false);
        // notSupportedResponse is checked before busyResponse, so a buffer holding both reports
        // -3.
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
        // The not-supported check scans the whole reply before payload extraction, so that case
        // gives "-3" rather than "-1".
        if (PrinterProtocol.containsSequence(response, CommandCodes.notSupportedResponse)) {
            return "-3";
        }
        byte[] payload = PrinterProtocol.extractFramePayload(response, CommandCodes.querySerialCommand);
        return payload == null ? "-1" : PrinterProtocol.formatPaperWidth(payload, false);
    }
}
