/*
 * Printer factory whose connection, queries and printing go through the SDK's JobPrinter. The
 * constructor builds the device with a callback that reports Connected and Disconnected states to
 * the listener and forwards print results to printTask, then builds printTask around that device.
 * createProtocol returns that single task on every call, while the command set and response parser
 * are null.
 */
package printer.sdk.core.task;

import com.dothantech.printer.IDzPrinter;

import printer.engine.JobPrinter;
import printer.listener.PrinterStatusListener;
import printer.protocol.PrinterCommandSender;
import printer.protocol.PrinterImageProcessor;
import printer.protocol.PrinterQueryProtocol;
import printer.task.DetongPrintTask;
import printer.task.PrinterFactory2;

/**
 * 德通打印机（型号99）：连接、查询与打印都经由德通 SDK 的 JobPrinter，不使用蓝牙数据流，
 * 所以没有查询协议和指令发送器。
 */
public class DzPrinterSession extends PrinterFactory2 {

    private final JobPrinter device;
    private final DetongPrintTask printTask;

    public DzPrinterSession(PrinterStatusListener listener) {
        // printTask needs the device, so it is assigned after the device; the callback reads the
        // field only when an event fires.
        device = new JobPrinter(new JobPrinter.Callback() {
            @Override
            public void onStateChange(IDzPrinter.PrinterAddress address, IDzPrinter.PrinterState state) {
                // States other than Connected and Disconnected are ignored.
                if (state == IDzPrinter.PrinterState.Connected) {
                    listener.onConnectSuccess(address.macAddress);
                } else if (state == IDzPrinter.PrinterState.Disconnected) {
                    listener.onDisConnect();
                }
            }

            @Override
            public void onPrintSuccess() {
                printTask.onPrintSuccess();
            }

            @Override
            public void onPrintFailed(Object reason) {
                printTask.handleException(reason);
            }
        });
        printTask = new DetongPrintTask(device);
    }

    public JobPrinter getDevice() {
        return device;
    }

    @Override
    public PrinterImageProcessor createProtocol() {
        // Always the same instance, the one the device callback reports to.
        return printTask;
    }

    @Override
    public PrinterQueryProtocol createCommandSet() {
        // Callers get null here and from createResponseParser, since this printer uses no
        // byte-stream protocol.
        return null;
    }

    @Override
    public PrinterCommandSender createResponseParser() {
        return null;
    }
}
