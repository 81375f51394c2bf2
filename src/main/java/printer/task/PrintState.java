package printer.task;

/**
 * Lazy instance created under a lock. active starts true and is volatile so other threads see
 * setActive.
 */
public class PrintState {
    public static PrintState instance;
    public volatile boolean active = true;

    public static synchronized PrintState getInstance() {
        if (instance == null) {
            instance = new PrintState();
        }
        return instance;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }
}
