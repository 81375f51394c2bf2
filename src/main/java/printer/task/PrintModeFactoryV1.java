/*
 * Supplies a fixed set for every model: the ReceiptPrinter singleton, plus a new B16ProtocolParser
 * and a new StatusQueryV3 on each call.
 */
package printer.task;

import printer.protocol.PrinterCommandSender;
import printer.protocol.PrinterImageProcessor;
import printer.protocol.PrinterQueryProtocol;

/**
 * 指令集
 */
public class PrintModeFactoryV1 extends PrinterFactory2 {


    public PrintModeFactoryV1(int modelType) {
        // Stored in the inherited field. None of the three factory methods here read it.
        this.modelType = modelType;
    }

    @Override
    public PrinterImageProcessor createProtocol() {
        return ReceiptPrinter.getInstance();
    }

    @Override
    public PrinterQueryProtocol createCommandSet() {
        return new B16ProtocolParser();
    }

    @Override
    public PrinterCommandSender createResponseParser() {
        return new StatusQueryV3();
    }

}
