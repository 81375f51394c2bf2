/*
 * Picks the image processor by modelType: 1 is CompactLabelPrinter, 2 is StandardLabelPrinter, and
 * any other value, such as 0, is CodePrintTask. RfidReaderV2 receives the same modelType, and the
 * response parser is always a new PortTransport.
 */
package printer.task;

import printer.protocol.PrinterCommandSender;
import printer.protocol.PrinterImageProcessor;
import printer.protocol.PrinterQueryProtocol;

/**
 * 指令集
 */
public class PrintModeFactoryV2 extends ProtocolFactory {

    public PrintModeFactoryV2(int modelType) {
        // The superclass stores modelType, which createProtocol and createCommandSet read on every
        // call.
        super(modelType);
    }

    @Override
    public PrinterImageProcessor createProtocol() {
        int modelType = this.modelType;
        if (modelType == 1) {
            return CompactLabelPrinter.getInstance();
        } else if (modelType == 2) {
            return StandardLabelPrinter.getInstance();
        } else {
            return CodePrintTask.getInstance();
        }
    }

    @Override
    public PrinterQueryProtocol createCommandSet() {
        return new RfidReaderV2(modelType);
    }

    @Override
    public PrinterCommandSender createResponseParser() {
        return new PortTransport();
    }

}
