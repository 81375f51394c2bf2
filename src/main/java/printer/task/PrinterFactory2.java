package printer.task;

import printer.protocol.PrinterCommandSender;
import printer.protocol.PrinterImageProcessor;
import printer.protocol.PrinterQueryProtocol;

/**
 * Each subclass supplies the image processor, query protocol and command sender for one printer
 * family.
 */
public abstract class PrinterFactory2 {

    /**
     * The constructor here does not set it, so it stays 0 unless a subclass or caller assigns it.
     */
    public int modelType;

    public int getModel() {
        return modelType;
    }

    public PrinterFactory2() {
    }


    /**
     * Returns the {@link PrinterImageProcessor} object
     */
    public abstract PrinterImageProcessor createProtocol();

    /**
     * Returns the {@link PrinterQueryProtocol} object that executes the query commands
     */
    public abstract PrinterQueryProtocol createCommandSet();

    /**
     * Returns the {@link PrinterCommandSender} object
     */
    public abstract PrinterCommandSender createResponseParser();

}
