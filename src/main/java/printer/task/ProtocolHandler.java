/*
 * Gates printer commands on the versions the printer reported and on the argument values: an
 * accepted request is forwarded to PrinterChannel, a rejected one returns -3 without I/O. Several
 * paths also mark the global PrintState active.
 */
package printer.task;

import com.melbebex.www.jcprintersdk.printer.JCPrinter;

import app.printer.comm.PrinterChannel;
import printer.listener.PrinterStatusListener;
import printer.protocol.PrinterCommandSender;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;

public class ProtocolHandler implements PrinterCommandSender {
  
  /**
   * Version-string sets filled once by the static block when the class loads.
   */
  public static final HashSet<String> FIRMWARE_V3_28_29 = new HashSet<String>();
  public static final HashSet<String> FIRMWARE_V3_62_64 = new HashSet<String>();
  
  static {
    FIRMWARE_V3_28_29.add("3.28");
    FIRMWARE_V3_28_29.add("3.29");
    FIRMWARE_V3_62_64.add("3.62");
    FIRMWARE_V3_62_64.add("3.63");
    FIRMWARE_V3_62_64.add("3.64");
  }
  
  @Override
  public int sendPrintCommand(int copies, String printSpeed, OutputStream os, InputStream is, PrinterStatusListener listener) {
    // Only 1 or 5 copies pass; any other count returns -3 before versions are read.
    if (copies != 1 && copies != 5) {
      return -3;
    } else {
      // In the 5-copy branch every path sets PrintState active, and every path that does not send
      // returns -3. With hardware 2.0 and software "1.2" the command is sent; with software "1.0"
      // the result is -3.
      if (copies == 5) {
        if (JCPrinter.printerStatus.getPrinterHardwareVersionValue() >= 2.0D) {
          // JCPrinter.printerStatus.getPrinterSoftwareVersion() is parsed as a double on every check, so a non-numeric value throws
          // NumberFormatException. With 5 copies, the command is sent when the hardware version is
          // at least 2.0 and the software version at least 1.1.
          if (Double.parseDouble(JCPrinter.printerStatus.getPrinterSoftwareVersion()) >= 1.0D && Double.parseDouble(JCPrinter.printerStatus.getPrinterSoftwareVersion()) >= 1.1D) {
            int result = PrinterChannel.sendSimpleCommand(copies, os, is, listener, true);
            PrintState.getInstance().setActive(true);
            return result;
          } else {
            if (Double.parseDouble(JCPrinter.printerStatus.getPrinterSoftwareVersion()) >= 2.0D && Double.parseDouble(JCPrinter.printerStatus.getPrinterSoftwareVersion()) >= 2.1D) {
              int result = PrinterChannel.sendSimpleCommand(copies, os, is, listener, true);
              PrintState.getInstance().setActive(true);
              return result;
            } else {
              PrintState.getInstance().setActive(true);
            }
            return -3;
          }
        } else {
          PrintState.getInstance().setActive(true);
          return -3;
        }
      } else if (copies == 1) {
        // One copy with a hardware version below 2.0 returns 0 without sending anything.
        if (JCPrinter.printerStatus.getPrinterHardwareVersionValue() < 2.0D) {
          PrintState.getInstance().setActive(true);
          return 0;
        } else if (JCPrinter.printerStatus.getPrinterHardwareVersionValue() >= 2.0D) {
          int result = PrinterChannel.sendSimpleCommand(copies, os, is, listener, true);
          PrintState.getInstance().setActive(true);
          return result;
        }
      }
      return PrinterChannel.sendSimpleCommand(copies, os, is, listener, true);
    }
  }
  
  @Override
  public int sendPrintData(String imageType, int action, OutputStream os, InputStream is, PrinterStatusListener listener) {
    // An action above 3 is rejected first. imageType is parsed as a number, so a non-numeric
    // string throws NumberFormatException. At 3.0 or above, actions -2 to 3 are sent, and below
    // 3.0 only 1 to 3: imageType "3.0" with action 0 sends the stop command, while "2.5" with
    // action 0 returns -3.
    if (action > 3) {
      return -3;
    } else if (Double.parseDouble(imageType) >= 3.0D) {
      if (action >= -2) {
        return PrinterChannel.sendStopCommand(action, os, is, listener, true);
      } else {
        return -3;
      }
    } else if (action >= 1) {
      return PrinterChannel.sendStopCommand(action, os, is, listener, true);
    } else {
      return -3;
    }
  }
  
  @Override
  public int sendStatusCommand(int action, OutputStream os, InputStream is, PrinterStatusListener listener) {
    // Sends nothing: action 1 returns 0 and any other action returns -3.
    if (action == 1) {
      return 0;
    } else {
      return -3;
    }
  }
}
