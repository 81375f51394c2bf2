/*
 * Lazily creates a single SharedPrintCore and returns it as a B21PrintTask3, using double-checked
 * locking on a volatile field.
 */
package printer.task;

public class SharedPrintCore extends B21PrintTask3 {
    public static volatile SharedPrintCore instance = null;

    // 提供全局访问点
    public static B21PrintTask3 getInstance() {
        if (instance == null) {
            // Locks on the B21PrintTask3 class object, so this shares a monitor with any other
            // code that synchronizes on that class.
            synchronized (B21PrintTask3.class) {
                if (instance == null) {
                    instance = new SharedPrintCore();
                }
            }
        }
        return instance;

    }
}
