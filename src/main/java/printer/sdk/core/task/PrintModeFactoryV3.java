/*
 * Printer factory for one protocol mode, keeping the model type it is given. createProtocol
 * returns the shared LabelPrintTask singleton, while each command set and response parser call
 * builds a new RfidTask or ModeTwoHandler.
 */
package printer.sdk.core.task;

import printer.protocol.PrinterCommandSender;
import printer.protocol.PrinterImageProcessor;
import printer.protocol.PrinterQueryProtocol;
import printer.task.LabelPrintTask;
import printer.task.ModeTwoHandler;
import printer.task.PrinterFactory2;
import printer.task.RfidTask;

/**
 * 指令集：0x0307，分包传输（模式2），打印由 LabelPrintTask 按打印机剩余包空间发送
 */
public class PrintModeFactoryV3 extends PrinterFactory2 {

    public PrintModeFactoryV3(int mode) {
        // modelType is inherited from PrinterFactory2.
        this.modelType = mode;
    }

    @Override
    public PrinterImageProcessor createProtocol() {
        return LabelPrintTask.getInstance();
    }

    @Override
    public PrinterQueryProtocol createCommandSet() {
        return new RfidTask();
    }

    @Override
    public PrinterCommandSender createResponseParser() {
        return new ModeTwoHandler();
    }
}
