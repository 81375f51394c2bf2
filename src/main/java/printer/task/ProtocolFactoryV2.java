/*
 * Keeps every query and command part of ProtocolFactory and replaces only the image processor with
 * the LegacyStatusPrinter instance.
 */
package printer.task;

import printer.protocol.PrinterImageProcessor;

/**
 * 指令集：0x0201，与 D11 系列相同的查询与指令，打印前先做打印头自检
 */
public class ProtocolFactoryV2 extends ProtocolFactory {

    public ProtocolFactoryV2(int modelType) {
        super(modelType);
    }

    @Override
    public PrinterImageProcessor createProtocol() {
        return LegacyStatusPrinter.getLegacyInstance();
    }
}
