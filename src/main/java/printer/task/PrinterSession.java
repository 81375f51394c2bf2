/*
 * Factory that builds a DefaultSession and a BitmapPrintJob bound to it, returning that job from
 * createProtocol while createCommandSet and createResponseParser return null. Device queries and
 * reset pass straight to the session.
 */
package printer.task;

import android.content.Context;

import androidx.annotation.NonNull;

import printer.protocol.PrinterImageProcessor;
import printer.protocol.PrinterCommandSender;
import printer.protocol.PrinterQueryProtocol;

import lib.session.DefaultSession;

public class PrinterSession extends PrinterFactory2 {

    public PrinterImageProcessor channel;
    public Context context;
    public DefaultSession session;

    public PrinterSession(Context context) {
        // A null context is only logged; construction continues and the null reaches
        // BitmapPrintJob.
        if (context == null)
            PrintLog.logError(PrinterSession.class.getSimpleName(), "constructor", "context is null!");
        this.context = context;
        initSession();
    }


    @Override
    public PrinterQueryProtocol createCommandSet() {
        return null;
    }

    @Override
    public PrinterImageProcessor createProtocol() {
        return channel;
    }

    @Override
    public PrinterCommandSender createResponseParser() {
        return null;
    }

    public boolean hasDevice(@NonNull String id) {
        return session.hasDevice(id);
    }

    public void reset() {
        session.reset();
    }

    public DefaultSession getSession() {
        return session;
    }

    public int getDeviceCount() {
        return session.getDeviceCount();
    }

    /**
     * Called from the constructor; calling it again replaces both session and channel, so objects
     * taken earlier from getSession or createProtocol stay with the old pair.
     */
    public final void initSession() {
        session = new DefaultSession(null);
        channel = new BitmapPrintJob(session, context);
    }
}
