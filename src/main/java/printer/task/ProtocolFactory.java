/*
 * Supplies the D11 family's three protocol parts to PrinterFactory2 callers: the D11PrintTask
 * shared instance as image processor, a new D11InfoParser as query set and a new StatusQueryV4 as
 * command sender, for the stored model type.
 */
package printer.task;

import printer.protocol.PrinterCommandSender;
import printer.protocol.PrinterImageProcessor;
import printer.protocol.PrinterQueryProtocol;

/**
 * 指令集：D11 系列（0x0200、0x0600）。Other families extend it and replace the parts.
 */
public class ProtocolFactory extends PrinterFactory2 {

    public ProtocolFactory(int modelType) {
        this.modelType = modelType;
    }

    @Override
    public PrinterImageProcessor createProtocol() {
        return D11PrintTask.getSharedInstance();
    }

    @Override
    public PrinterQueryProtocol createCommandSet() {
        return new D11InfoParser();
    }

    @Override
    public PrinterCommandSender createResponseParser() {
        return new StatusQueryV4();
    }
}
