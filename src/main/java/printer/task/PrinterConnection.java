/*
 * Abstract printer connection: open it with a Context, ask whether it is open or ready, close it,
 * and get its output and input streams.
 */
package printer.task;

import android.content.Context;

import java.io.InputStream;
import java.io.OutputStream;

public abstract class PrinterConnection {

    public abstract boolean connect(Context context);

    public abstract boolean isOpen();

    public abstract void disconnect();

    public abstract boolean isReady();

    public abstract OutputStream getOutputStream();

    public abstract InputStream getInputStream();
}
