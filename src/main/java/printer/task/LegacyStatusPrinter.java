/*
 * Lazily creates one shared StatusCheckingPrinter subclass per process, stored in a field separate
 * from the parent's, so the two getters return different objects.
 */
package printer.task;

/**
 * Behaves like StatusCheckingPrinter but keeps its own singleton, separate from StatusCheckingPrinter.instance.
 */
public class LegacyStatusPrinter extends StatusCheckingPrinter {
    public static volatile LegacyStatusPrinter legacyInstance;

    public LegacyStatusPrinter() {
    }

    public static LegacyStatusPrinter getLegacyInstance() {
        // Double-checked locking: volatile makes the unlocked check see a fully built object, and
        // the locked recheck stops two threads from both creating one.
        if (legacyInstance == null) {
            synchronized (LegacyStatusPrinter.class) {
                if (legacyInstance == null) {
                    legacyInstance = new LegacyStatusPrinter();
                }
            }
        }
        return legacyInstance;
    }
}
