// Stand-in for kongzue DialogV3's BaseDialog (com.kongzue.dialog.util): the common part of the
// dialogs in com.kongzue.dialog.v3, shown here as a plain android.app.Dialog built in code.
package com.kongzue.dialog.util;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

public abstract class BaseDialog {

    /** Where the dialog sits on the screen. */
    public enum ALIGN {
        DEFAULT, BOTTOM
    }

    /** True while the dialog is on the screen. */
    public boolean isShow;

    protected final AppCompatActivity context;
    protected Dialog dialog;
    protected ALIGN align = ALIGN.DEFAULT;

    protected BaseDialog(AppCompatActivity context) {
        this.context = context;
    }

    /** Builds the content view once, when the dialog is first shown. */
    protected abstract View createView();

    /** Puts the values set so far into the views (called on every show). */
    protected void refreshView() {
    }

    protected boolean isCancelable() {
        return DialogSettings.cancelable;
    }

    protected boolean isFullScreen() {
        return false;
    }

    protected boolean isDarkTheme() {
        return DialogSettings.theme == DialogSettings.THEME.DARK;
    }

    protected void showDialog() {
        context.runOnUiThread(() -> {
            if (dialog == null) {
                dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                View content = createView();
                content.setBackgroundColor(isDarkTheme() ? Color.rgb(48, 48, 48) : Color.WHITE);
                dialog.setContentView(content);
                dialog.setOnDismissListener(d -> isShow = false);
            }
            dialog.setCancelable(isCancelable());
            dialog.setCanceledOnTouchOutside(isCancelable());
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                boolean bottom = align == ALIGN.BOTTOM;
                window.setGravity(bottom ? Gravity.BOTTOM : Gravity.CENTER);
                window.setLayout(bottom || isFullScreen() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                        isFullScreen() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            refreshView();
            isShow = true;
            dialog.show();
        });
    }

    public void doDismiss() {
        isShow = false;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    // ---- small helpers for the subclasses ----

    protected int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    protected TextView newText(TextInfo info, int defaultSizeSp, int defaultColor, int defaultGravity) {
        TextView tv = new TextView(context);
        tv.setPadding(dp(16), dp(12), dp(16), dp(12));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultSizeSp);
        tv.setTextColor(isDarkTheme() ? Color.WHITE : defaultColor);
        tv.setGravity(defaultGravity);
        if (info != null) {
            info.applyTo(tv);
        }
        return tv;
    }
}
