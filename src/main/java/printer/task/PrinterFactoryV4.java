/*
 * Takes no model number: images go through the SharedPrintCore getInstance result, and each call
 * builds a new DefaultPrintTask or PrinterTaskAdapter.
 */
package printer.task;

import printer.protocol.PrinterCommandSender;
import printer.protocol.PrinterImageProcessor;
import printer.protocol.PrinterQueryProtocol;

public class PrinterFactoryV4 extends PrinterFactory2 {


    @Override
    public PrinterImageProcessor createProtocol() {
        return SharedPrintCore.getInstance();
    }

    @Override
    public PrinterQueryProtocol createCommandSet() {
        return new DefaultPrintTask();
    }

    @Override
    public PrinterCommandSender createResponseParser() {
        return new PrinterTaskAdapter();
    }

}
