package start;

import standin.printer.PrinterLink;
import standin.server.StandInServer;

/**
 * Starts the stand-ins from stubs/ that a run of the app needs: the backend server on loopback
 * and the Bluetooth label printer (bonded, behind Robolectric's Bluetooth shadows).
 */
public final class StandIns {
    public static final String PRINTER_ADDRESS = "DC:0D:30:00:00:01";

    private StandIns() {
    }

    public static void start() throws Exception {
        StandInServer.start();
        PrinterLink.attach(PRINTER_ADDRESS, "JC-0100-0001");
    }
}
