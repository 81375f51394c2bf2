/*
 * Assembles one print mode: the B32PrintTask singleton when mode is 1, otherwise B32PrintTask2's.
 * Each call also creates a new RfidReaderV3 and a new StatusQueryV2.
 */
package printer.task;

import printer.protocol.PrinterCommandSender;
import printer.protocol.PrinterImageProcessor;
import printer.protocol.PrinterQueryProtocol;

/**
 * 指令集
 */
public class PrintModeFactoryV0 extends PrinterFactory2 {
    /**
     * Public and mutable, and read on every createProtocol call, so changing it later switches
     * which singleton is returned.
     */
    public int mode;

    public PrintModeFactoryV0(int mode) {
        this.mode = mode;
    }

    @Override
    public PrinterImageProcessor createProtocol() {
       if (mode == 1) {
           return B32PrintTask.getInstance();
       }
        return B32PrintTask2.getInstance();
    }

    @Override
    public PrinterQueryProtocol createCommandSet() {
        return new RfidReaderV3();
    }

    @Override
    public PrinterCommandSender createResponseParser() {
        return new StatusQueryV2();
    }

}
