package start;

/**
 * Starts the stand-ins from stubs/ that a run of the app needs (the backend server on loopback).
 */
public final class StandIns {
    private StandIns() {
    }

    public static void start() {
        try {
            Class.forName("standin.server.StandInServer").getMethod("start").invoke(null);
        } catch (ClassNotFoundException e) {
            System.out.println("(no server stand-in built yet)");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("server stand-in did not start", e);
        }
    }
}
