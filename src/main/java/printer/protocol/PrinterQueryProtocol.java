/*
 * Queries a connected printer for its serial, its name, its PrinterInfo capabilities and an
 * attribute map, using a stream pair and the status listener. checkPrinterReady takes no streams.
 */
package printer.protocol;

import printer.info.PrinterInfo;
import printer.listener.PrinterStatusListener;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

public interface PrinterQueryProtocol {
    String queryPrinterSerial(OutputStream os, InputStream is, PrinterStatusListener listener);

    String queryPrinterName(OutputStream os, InputStream is, PrinterStatusListener listener);

    PrinterInfo queryPrinterInfo(OutputStream os, InputStream is, PrinterStatusListener listener);

    /**
     * Values come back as Object, so callers must cast each entry.
     */
    HashMap<String, Object> queryPrinterAttributes(final OutputStream os, final InputStream is, final PrinterStatusListener listener, final String serialName);

    boolean checkPrinterReady();
}
