/*
 * Status handler that accepts only mode 2, returning 0 without I/O; every other value returns -3.
 */
package printer.task;

import printer.listener.PrinterStatusListener;

import java.io.InputStream;
import java.io.OutputStream;

public class ModeTwoHandler  extends PrinterCommandTask{
    @Override
    public int sendStatusCommand(int i, OutputStream outputStream, InputStream inputStream, PrinterStatusListener printerStatusListener) {
        if (i!=2){
            return -3;
        }
        return 0;
    }

}
