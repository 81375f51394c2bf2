/*
 * Command sender that checks ranges before it talks to the printer. Print commands 1, 2, 3 and 5
 * are forwarded, paper types 1 to 15 are sent as stop commands, and any print direction is passed
 * through unchecked. A rejected value returns -3 with nothing sent.
 */
package printer.task;

import app.printer.comm.PrinterChannel;

import printer.listener.PrinterStatusListener;
import printer.protocol.PrinterCommandSender;

import java.io.InputStream;
import java.io.OutputStream;

public class StatusQueryV2 implements PrinterCommandSender {
  @Override
  public int sendPrintCommand(int printCommand, String hardwareVersion, OutputStream outputStream, InputStream inputStream, PrinterStatusListener listener) {
    // Command 4 is rejected on its own, even though it lies inside the 1 to 5 range checked below.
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

  @Override
  public int sendPrintData(String softwareVersion, int paperType, OutputStream outputStream, InputStream inputStream, PrinterStatusListener listener) {
    // Values outside 1 to 15 return -3, so 16 is rejected and 15 is sent.
    if (paperType > 15 || paperType < 1) {
      return -3;
    }
    return PrinterChannel.sendStopCommand(paperType, outputStream, inputStream, listener, false);
  }

  @Override
  public int sendStatusCommand(int printDirection, OutputStream outputStream, InputStream inputStream, PrinterStatusListener listener) {
    return PrinterChannel.sendPrintDirectionCommand(printDirection, outputStream, inputStream, listener);
  }
}
