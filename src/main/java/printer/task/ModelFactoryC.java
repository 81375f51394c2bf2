package printer.task;

import printer.protocol.PrinterCommandSender;
import printer.protocol.PrinterImageProcessor;
import printer.protocol.PrinterQueryProtocol;

public class ModelFactoryC extends PrinterFactory2 {
    public int model;

    /**
     * The model is kept here and not passed to the superclass.
     */
    public ModelFactoryC(int model) {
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
        // Model 1 gets ThermalPrintTask's instance. Every other model gets
        // DefaultThermalPrintTask's.
        if (model == 1) {
            return ThermalPrintTask.getInstance();
        }
        return DefaultThermalPrintTask.getInstance();
    }
}
