package printer.task;

import printer.protocol.PrinterCommandSender;
import printer.protocol.PrinterImageProcessor;
import printer.protocol.PrinterQueryProtocol;

/**
 * Factory that picks the protocol parts for a model type stored by ProtocolFactory. It makes a new
 * StatusQueryTask and a new PrinterCommandTask on each call and returns one of two shared
 * print-task singletons.
 */
public class ModelFactoryA extends ProtocolFactory {
    public ModelFactoryA(int model) {
        super(model);
    }

    @Override
    public PrinterQueryProtocol createCommandSet() {
        // The model type is passed on, so the query task can vary by model.
        return new StatusQueryTask(modelType);
    }

    @Override
    public PrinterCommandSender createResponseParser() {
        return new PrinterCommandTask();
    }

    @Override
    public PrinterImageProcessor createProtocol() {
        // Model 1 uses B16PrintTask's instance. Every other model uses PrintTaskBase's.
        if (modelType == 1) {
            return B16PrintTask.getInstance(); // Return B16PrintTask as the instance
        }
        return PrintTaskBase.getInstance();
    }
}
