/*
 * Passes the model number to ProtocolFactory, then uses modelType to pick SingletonTypeA for model
 * 1 and PrintJob otherwise; ParsedResponseReader gets the same model, and ChannelTransport is
 * built on each call.
 */
package printer.task;

import printer.protocol.PrinterCommandSender;
import printer.protocol.PrinterImageProcessor;
import printer.protocol.PrinterQueryProtocol;

public class PrinterFactoryV2 extends ProtocolFactory {
    public PrinterFactoryV2(int printerModel) {
        super(printerModel);
    }

    @Override
    public PrinterImageProcessor createProtocol() {
        return modelType == 1 ? SingletonTypeA.getInstance() : PrintJob.getInstance();
    }

    @Override
    public PrinterQueryProtocol createCommandSet() {
        return new ParsedResponseReader(modelType);
    }

    @Override
    public PrinterCommandSender createResponseParser() {
        return new ChannelTransport();
    }
}
