/*
 * Keeps its constructor argument in version rather than the inherited modelType, and only
 * createProtocol reads it. The query and command objects, RfidReaderV2Plain and StatusQueryV12,
 * are built on each call and do not depend on version.
 */
package printer.task;

import printer.protocol.PrinterCommandSender;
import printer.protocol.PrinterImageProcessor;
import printer.protocol.PrinterQueryProtocol;

public class PrinterFactoryV3 extends PrinterFactory2 {

    public int version;

    public PrinterFactoryV3(int modelType) {
        version = modelType;
    }

    @Override
    public PrinterImageProcessor createProtocol() {
        // Version 1 maps to P1PrintTask. Every other value maps to StatusCheckingPrinter.
        return version == 1 ? P1PrintTask.getInstance() : StatusCheckingPrinter.getInstance();
    }

    @Override
    public PrinterQueryProtocol createCommandSet() {
        return new RfidReaderV2Plain();
    }

    @Override
    public PrinterCommandSender createResponseParser() {
        return new StatusQueryV12();
    }
}
