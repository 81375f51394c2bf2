/*
 * Picks the image processor from the modelType set in the constructor: 1 gives
 * Width384RasterPrinter, 2 gives B21PrintTask2 and any other value Width384RasterPrinterV2, each
 * from its getInstance. New RfidTask and ExtendedCommandSet objects are built on each call,
 * whatever the model.
 */
package printer.task;

import printer.protocol.PrinterCommandSender;
import printer.protocol.PrinterImageProcessor;
import printer.protocol.PrinterQueryProtocol;

public class PrinterFactoryV1 extends PrinterFactory2 {
    public PrinterFactoryV1(int printerModel) {
        this.modelType = printerModel;
    }

    @Override
    public PrinterImageProcessor createProtocol() {
        if (modelType == 1) {
            return Width384RasterPrinter.getInstance();
        }
        if (modelType == 2){
            return B21PrintTask2.getInstance();
        }
        return Width384RasterPrinterV2.getInstance();
    }

    @Override
    public PrinterQueryProtocol createCommandSet() {
        return new RfidTask();
    }

    @Override
    public PrinterCommandSender createResponseParser() {
        return new ExtendedCommandSet();
    }
}
