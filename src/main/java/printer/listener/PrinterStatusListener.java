/*
 * Gets printer status changes (electricity, cover, paper as int values) plus connect, disconnect
 * and heartbeat-disconnect events.
 */
package printer.listener;

public interface PrinterStatusListener {
    void onElectricityChange(int electricity);

    void onCoverStatus(int isOpen);

    void onPaperStatus(int hasPaper);

    void onDisConnect();

    void onConnectSuccess(String macAddress);

    void onHeartDisConnect();
}
