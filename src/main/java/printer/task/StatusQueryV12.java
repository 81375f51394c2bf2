/*
 * Command sender that forwards print commands without checks, accepts only paper types 1 to 5 and
 * accepts only print direction 2. Any rejected value returns -3 without contacting the printer.
 */
package printer.task;

import app.printer.comm.PrinterChannel;

import printer.listener.PrinterStatusListener;
import printer.protocol.PrinterCommandSender;

import java.io.InputStream;
import java.io.OutputStream;

public class StatusQueryV12 implements PrinterCommandSender {
  @Override
  public int sendPrintCommand(int printCommand, String hardwareVersion, OutputStream outputStream, InputStream inputStream, PrinterStatusListener listener) {
    // No range check here; every command goes to the printer with the flag set to false.
    return PrinterChannel.sendSimpleCommand(printCommand, outputStream, inputStream, listener, false);
  }

  @Override
  public int sendPrintData(String softwareVersion, int paperType, OutputStream outputStream, InputStream inputStream, PrinterStatusListener listener) {
    // Values outside 1 to 5 return -3 without sending, so 0 and 6 are rejected.
    if (paperType > 5 || paperType < 1) {
      return -3;
    }
    return PrinterChannel.sendStopCommand(paperType, outputStream, inputStream, listener, false);
  }

  @Override
  public int sendStatusCommand(int printDirection, OutputStream outputStream, InputStream inputStream, PrinterStatusListener listener) {
    // 只支持方向 2
    if (printDirection == 2) return 0;
    return -3;
  }
}
