// Stand-in for kongzue DialogV3's TipDialog: the small modal tip/progress box. Its static
// dismiss() closes every tip or wait box on the screen.
package com.kongzue.dialog.v3;

import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * showTip adds the box to the shared showing list once, then shows it; dismiss copies and clears
 * that list under its lock, then closes each box outside the lock. Cancelability and the dark
 * theme come from DialogSettings.
 */
public class TipDialog extends BaseDialog {

    /** The tip/wait boxes now shown. */
    protected static final List<TipDialog> showing = new ArrayList<>();

    protected CharSequence message;
    protected final boolean withProgress;
    private TextView messageView;

    protected TipDialog(AppCompatActivity context, boolean withProgress) {
        super(context);
        this.withProgress = withProgress;
    }

    @Override
    protected View createView() {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(dp(24), dp(20), dp(24), dp(20));
        if (withProgress) {
            box.addView(new ProgressBar(context));
        }
        messageView = newText(null, 14, Color.DKGRAY, Gravity.CENTER);
        box.addView(messageView);
        return box;
    }

    @Override
    protected void refreshView() {
        messageView.setText(message);
        messageView.setVisibility(message == null || message.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected boolean isCancelable() {
        return DialogSettings.cancelableTipDialog;
    }

    @Override
    protected boolean isDarkTheme() {
        return DialogSettings.tipTheme == DialogSettings.THEME.DARK;
    }

    protected void showTip() {
        synchronized (showing) {
            if (!showing.contains(this)) {
                showing.add(this);
            }
        }
        showDialog();
    }

    /** Closes every tip and wait box that is shown. */
    public static void dismiss() {
        List<TipDialog> all;
        synchronized (showing) {
            all = new ArrayList<>(showing);
            showing.clear();
        }
        for (TipDialog tip : all) {
            tip.doDismiss();
        }
    }
}
