// Stand-in for kongzue DialogV3's WaitDialog: a modal "please wait" box with a spinner and a
// message; TipDialog.dismiss() closes it.
package com.kongzue.dialog.v3;

import android.support.v7.app.AppCompatActivity;

public class WaitDialog extends TipDialog {

    private WaitDialog(AppCompatActivity context) {
        super(context, true);
    }

    public static WaitDialog show(AppCompatActivity context, int messageResId) {
        return show(context, context.getString(messageResId));
    }

    /** Shows the box, or changes the message of the one already shown over this activity. */
    public static WaitDialog show(AppCompatActivity context, String message) {
        WaitDialog wait = null;
        synchronized (showing) {
            for (TipDialog tip : showing) {
                if (tip instanceof WaitDialog && ((WaitDialog) tip).context == context && tip.isShow) {
                    wait = (WaitDialog) tip;
                }
            }
        }
        if (wait == null) {
            wait = new WaitDialog(context);
        }
        wait.message = message;
        wait.showTip();
        return wait;
    }
}
