/*
 * Stores the model number in the inherited modelType field and builds this model's parts. The
 * image processor is the shared B21PrintTask instance; each call creates a new LegacyPrinterModel
 * or SimplePrintTask.
 */
package printer.task;

import printer.protocol.PrinterCommandSender;
import printer.protocol.PrinterImageProcessor;
import printer.protocol.PrinterQueryProtocol;

public class PrinterFactory  extends PrinterFactory2 {

    public PrinterFactory(int newVersion){
            modelType=newVersion;
    }

    @Override
    public PrinterImageProcessor createProtocol() {
        return    B21PrintTask.getInstance();
    }

    @Override
    public PrinterQueryProtocol createCommandSet() {
        return new LegacyPrinterModel();
    }

    @Override
    public PrinterCommandSender createResponseParser() {
        return new SimplePrintTask();
    }
}
