package printer.task;

import app.printer.comm.PrinterChannel;

import printer.listener.PrinterStatusListener;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * PrintCommandValidator subclass that limits sendPrintCommand to commands 1, 2, 3 and 5. Its other
 * sends are inherited.
 */
public class StatusQueryV3 extends PrintCommandValidator {
  @Override
  public int sendPrintCommand(int printCommand, String hardwareVersion, OutputStream outputStream, InputStream inputStream, PrinterStatusListener listener) {
    // Commands 4, 6 and 0 all return -3 without sending.
    if (printCommand == 4) {
      return -3;
    }
    if (printCommand > 5) {
      return -3;
    }
    if (printCommand < 1) {
      return -3;
    }
    return PrinterChannel.sendSimpleCommand(printCommand, outputStream, inputStream, listener, false);
  }
}
