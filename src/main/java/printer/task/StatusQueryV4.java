/*
 * Command sender that gates commands on the hardware and software versions held in the shared
 * JCPrinter.printerStatus. Only print commands 1 and 5 are accepted, and each returning path for
 * them marks PrintState active, whether or not a command was sent. The paper-limit range depends
 * on the version string passed in, and the status command accepts only 1 without sending anything.
 */
package printer.task;

import com.melbebex.www.jcprintersdk.printer.JCPrinter;

import app.printer.comm.PrinterChannel;

import printer.listener.PrinterStatusListener;
import printer.protocol.PrinterCommandSender;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;

public class StatusQueryV4 implements PrinterCommandSender {
  public static final HashSet<String> supportedVersionsA = new HashSet<>();

  public static final HashSet<String> supportedVersionsB = new HashSet<>();

  static {
    supportedVersionsA.add("3.28");
    supportedVersionsA.add("3.29");
    supportedVersionsB.add("3.62");
    supportedVersionsB.add("3.63");
    supportedVersionsB.add("3.64");
  }

  @Override
  public int sendPrintCommand(int printerCmd, String version, OutputStream outputStream, InputStream inputStream, PrinterStatusListener listener) {
    if (printerCmd != 1 && printerCmd != 5)
      return -3;
    if (printerCmd == 5) {
      // Command 5 is sent only on hardware 2.0 or higher; older hardware falls through to -3.
      if (JCPrinter.printerStatus.getPrinterHardwareVersionValue() >= 2.0D) {
        // The two checks together mean software 1.1 or higher: "1.2" sends the command and "1.0"
        // moves on to the next check.
        if (Double.parseDouble(JCPrinter.printerStatus.getPrinterSoftwareVersion()) >= 1.0D && Double.parseDouble(JCPrinter.printerStatus.getPrinterSoftwareVersion()) >= 1.1D) {
          int result = PrinterChannel.sendSimpleCommand(printerCmd, outputStream, inputStream, listener, true);
          PrintState.getInstance().setActive(true);
          return result;
        }
        if (Double.parseDouble(JCPrinter.printerStatus.getPrinterSoftwareVersion()) >= 2.0D && Double.parseDouble(JCPrinter.printerStatus.getPrinterSoftwareVersion()) >= 2.1D) {
          int result = PrinterChannel.sendSimpleCommand(printerCmd, outputStream, inputStream, listener, true);
          PrintState.getInstance().setActive(true);
          return result;
        }
      }
      // Marks PrintState active and returns -3 without sending, whenever the version conditions
      // fail.
      PrintState.getInstance().setActive(true);
      return -3;
    }
    if (printerCmd == 1) {
      // Hardware below 2.0 reports success (0) without sending the command.
      if (JCPrinter.printerStatus.getPrinterHardwareVersionValue() < 2.0D) {
        PrintState.getInstance().setActive(true);
        return 0;
      }
      if (JCPrinter.printerStatus.getPrinterHardwareVersionValue() >= 2.0D) {
        int result = PrinterChannel.sendSimpleCommand(printerCmd, outputStream, inputStream, listener, true);
        PrintState.getInstance().setActive(true);
        return result;
      }
    }
    return PrinterChannel.sendSimpleCommand(printerCmd, outputStream, inputStream, listener, true);
  }

  @Override
  public int sendPrintData(String version, int limit, OutputStream outputStream, InputStream inputStream, PrinterStatusListener listener) {
    // Above 3 is always rejected.
    if (limit > 3)
      return -3;
    // Version 3.0 and above allows -2 to 3, older versions allow 1 to 3. For example, "3.1" with 0
    // sends, while "2.0" with 0 returns -3.
    if (Double.parseDouble(version) >= 3.0D) {
      if (limit < -2)
        return -3;
      return PrinterChannel.sendStopCommand(limit, outputStream, inputStream, listener, true);
    }
    if (limit < 1)
      return -3;
    return PrinterChannel.sendStopCommand(limit, outputStream, inputStream, listener, true);
  }

  @Override
  public int sendStatusCommand(int printerCmd, OutputStream outputStream, InputStream inputStream, PrinterStatusListener listener) {
    // Only command 1 is accepted, and it returns 0 without touching the streams.
    if (printerCmd != 1)
      return -3;
    return 0;
  }
}
