package app.printer.comm;

public abstract class PrintStateBase {

    // Shared placeholder instance with a constant hash code
    public static final PrintStateBase EMPTY = new PrintStateBase() {
        // Only hashCode is fixed; equals is not overridden, so equality stays by identity.
        @Override
        public int hashCode() {
            return 0;
        }
    };
    public long jobId = 0;

}
