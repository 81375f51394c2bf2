/*
 * Background heartbeat loop for a printer connection. run sleeps INTERVAL_MS between rounds and
 * calls beat only while running is true and PrintState is active. beat holds PrinterChannel.LOCK,
 * sends the heartbeat and reads the reply; a reply containing the expected sequence resets the
 * miss count and dispatches the status frame, while any other reply counts as a miss. Three misses
 * in a row, a closed connection or an IOException call lost, which clears ready and running to end
 * the loop and tells the listener. setRunning(true) must come before the thread starts, or run
 * returns at once.
 */
package printer.sdk.core.task;

import app.printer.comm.PrinterChannel;
import app.printer.comm.PrinterProtocol;
import printer.listener.PrinterStatusListener;
import printer.task.CommandCodes;
import printer.task.PrintLog;
import printer.task.PrintState;
import printer.task.PrinterConnection;

import java.io.IOException;

/**
 * 连接后的后台任务：没有打印任务使用连接时（PrintState 为活动）定时发送心跳，把应答状态帧中
 * 盖子、电量、纸张的变化通知连接回调；连续多次没有应答时判定连接断开。
 */
public class PrintTaskRunner implements Runnable {

    private static final long INTERVAL_MS = 2000;
    /**
     * With a two-second interval, loss is declared after at least six seconds of active beats
     * without a valid reply.
     */
    private static final int MAX_MISSED_BEATS = 3;

    private final PrinterConnection connection;
    private final PrinterStatusListener listener;
    private final byte[] heartbeat;
    private final int model;

    /**
     * Volatile because other threads set it while run reads it.
     */
    private volatile boolean running;
    /**
     * Starts true and is only cleared by lost.
     */
    private volatile boolean ready = true;
    /**
     * Touched only from the thread running run, inside the lock.
     */
    private int missedBeats = 0;

    public PrintTaskRunner(PrinterConnection connection, PrinterStatusListener listener, byte[] heartbeat, int model) {
        this.connection = connection;
        this.listener = listener;
        this.heartbeat = heartbeat;
        this.model = model;
    }

    public void setRunning(boolean running) {
        // Setting false stops the loop after the current sleep, without calling lost.
        this.running = running;
    }

    /**
     * 心跳正常，可以发送指令
     */
    public boolean isReady() {
        // False before setRunning(true) and after a loss.
        return running && ready;
    }

    @Override
    public void run() {
        while (running) {
            try {
                Thread.sleep(INTERVAL_MS);
            } catch (InterruptedException e) {
                // Interruption ends the loop without calling lost and leaves running unchanged.
                return;
            }
            // Checked again after sleeping, so a stop during the sleep sends no further beat.
            if (!running) {
                break;
            }
            // While inactive no beat is sent and the miss count stays as it was.
            if (PrintState.getInstance().isActive()) {
                beat();
            }
        }
    }

    private void beat() {
        // The exchange holds PrinterChannel.LOCK so it does not interleave with locked commands.
        synchronized (PrinterChannel.LOCK) {
            if (!connection.isOpen()) {
                lost();
                return;
            }
            try {
                byte[] reply = PrinterChannel.readReplyLocked(connection.getOutputStream(), connection.getInputStream(), new byte[64], heartbeat);
                // Only replies containing WAIT_PAGE_NUMBER_REPLY count as answers; anything else
                // counts as a miss.
                if (PrinterProtocol.containsSequence(reply, CommandCodes.WAIT_PAGE_NUMBER_REPLY)) {
                    missedBeats = 0;
                    PrinterProtocol.dispatchStatusFrame(model, 0, reply, listener);
                } else if (++missedBeats >= MAX_MISSED_BEATS) {
                    lost();
                }
            } catch (IOException e) {
                // An I/O failure counts as an immediate loss, with no retries.
                lost();
            }
        }
    }

    private void lost() {
        PrintLog.logInfo(PrintTaskRunner.class.getSimpleName(), "heartbeat", "heartbeat lost");
        ready = false;
        running = false;
        // Runs on the heartbeat thread, still inside PrinterChannel.LOCK when called from beat.
        listener.onHeartDisConnect();
    }
}
