/*
 * Factory that returns a new RfidReaderV1 for queries and a new PrintCommandValidator for commands
 * on each call, with the shared ThermalPrintTask as the image processor.
 */
package printer.task;

import printer.protocol.PrinterCommandSender;
import printer.protocol.PrinterImageProcessor;
import printer.protocol.PrinterQueryProtocol;

public class ModelFactoryC extends PrinterFactory2 {
    public int model;

    public ModelFactoryC(int model) {
        // The model is only stored; the no-argument superclass constructor runs.
        this.model = model;
    }

    @Override
    public PrinterQueryProtocol createCommandSet() {
        return new RfidReaderV1();
    }

    @Override
    public PrinterCommandSender createResponseParser() {
        return new PrintCommandValidator();
    }

    @Override
    public PrinterImageProcessor createProtocol() {
        // Every mode uses the shared ThermalPrintTask.
        return ThermalPrintTask.getInstance();
    }
}
