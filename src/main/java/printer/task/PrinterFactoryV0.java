/*
 * Supplies the parts for one printer family: the B16PrintTask2 getInstance result for images, plus
 * a new ModelFactoryB(0) and DefaultCommandSet on each call; the model number only goes to
 * ProtocolFactory.
 */
package printer.task;

import printer.protocol.PrinterCommandSender;
import printer.protocol.PrinterImageProcessor;
import printer.protocol.PrinterQueryProtocol;

public class PrinterFactoryV0 extends ProtocolFactory {

    public PrinterFactoryV0(int printerModel) {
        super(printerModel);
    }

    @Override
    public PrinterImageProcessor createProtocol() {
        return B16PrintTask2.getInstance();
    }

    @Override
    public PrinterQueryProtocol createCommandSet() {
        return new ModelFactoryB(0);
    }

    @Override
    public PrinterCommandSender createResponseParser() {
        return new DefaultCommandSet();
    }
}
