/*
 * Forwards printer commands to PrinterChannel over the caller's streams. Command codes 1 and 5 go
 * to sendSimpleCommand. Data codes from -2 to 3 go to sendStopCommand. Any other code returns -3
 * without touching the streams.
 */
package printer.task;

import app.printer.comm.PrinterChannel;
import printer.listener.PrinterStatusListener;

import java.io.InputStream;
import java.io.OutputStream;

public class ChannelTransport extends ProtocolHandler {

    @Override
    public int sendPrintCommand(int commandType, String uiid,
                                OutputStream outputStream, InputStream inputStream, PrinterStatusListener statusListener) {
        // Codes 1 and 5 make the same call, passing the code itself through to the channel.
        if (commandType == 1) {
            return PrinterChannel.sendSimpleCommand(commandType, outputStream, inputStream, statusListener, true);
        } else if (commandType == 5) {
            return PrinterChannel.sendSimpleCommand(commandType, outputStream, inputStream, statusListener, true);
        }
        return -3;
    }
    @Override
    public int sendPrintData(String uiid,int command,
                             OutputStream outputStream, InputStream inputStream, PrinterStatusListener statusListener) {

        // Inclusive range: -2, -1, 0, 1, 2 and 3 are forwarded, while 4 or -3 return -3.
        if (command >= -2 && command <= 3) {
            return PrinterChannel.sendStopCommand(command, outputStream, inputStream, statusListener, true);
        }
        return -3;
    }

}
