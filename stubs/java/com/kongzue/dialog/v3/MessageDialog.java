// Stand-in for kongzue DialogV3's MessageDialog: a title, a message and up to three buttons
// (ok, cancel, other). A button's listener returns true to keep the dialog open.
package com.kongzue.dialog.v3;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;

/**
 * createView stacks the title, the message, any view from createExtraView, and a right-aligned row
 * of other, cancel and ok. refreshView hides each of these views whose text is null or empty, but
 * ok falls back to a default label when okText is null. Setters rerun refreshView on the UI thread
 * once the views exist. show aligns the dialog to the bottom under the MIUI style, and subclasses
 * change the ok click by overriding onOk.
 */
public class MessageDialog extends BaseDialog {

    protected CharSequence title;
    protected CharSequence message;
    protected String okText;
    protected String cancelText;
    protected String otherText;
    protected OnDialogButtonClickListener onOkClick;
    protected OnDialogButtonClickListener onCancelClick;
    protected OnDialogButtonClickListener onOtherClick;

    private TextView titleView;
    private TextView messageView;
    private TextView okView;
    private TextView cancelView;
    private TextView otherView;

    protected MessageDialog(AppCompatActivity context) {
        super(context);
    }

    public static MessageDialog build(AppCompatActivity context) {
        return new MessageDialog(context);
    }

    public MessageDialog setTitle(int titleResId) {
        this.title = context.getString(titleResId);
        refreshIfShown();
        return this;
    }

    public MessageDialog setMessage(CharSequence message) {
        this.message = message;
        refreshIfShown();
        return this;
    }

    public CharSequence getMessage() {
        return message;
    }

    public MessageDialog setOkButton(String text, OnDialogButtonClickListener listener) {
        this.okText = text;
        this.onOkClick = listener;
        refreshIfShown();
        return this;
    }

    public MessageDialog setOkButton(int textResId, OnDialogButtonClickListener listener) {
        return setOkButton(context.getString(textResId), listener);
    }

    public MessageDialog setCancelButton(String text, OnDialogButtonClickListener listener) {
        this.cancelText = text;
        this.onCancelClick = listener;
        refreshIfShown();
        return this;
    }

    public MessageDialog setCancelButton(int textResId, OnDialogButtonClickListener listener) {
        return setCancelButton(context.getString(textResId), listener);
    }

    public MessageDialog setOtherButton(String text, OnDialogButtonClickListener listener) {
        this.otherText = text;
        this.onOtherClick = listener;
        refreshIfShown();
        return this;
    }

    public MessageDialog show() {
        if (DialogSettings.style == DialogSettings.STYLE.STYLE_MIUI) {
            align = ALIGN.BOTTOM;
        }
        showDialog();
        return this;
    }

    /** Room for a subclass's own views between the message and the buttons. */
    protected View createExtraView() {
        return null;
    }

    /** The ok button was clicked: true keeps the dialog open. */
    protected boolean onOk(View v) {
        return onOkClick != null && onOkClick.onClick(this, v);
    }

    @Override
    protected View createView() {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(dp(8), dp(8), dp(8), dp(8));
        titleView = newText(null, 17, Color.BLACK, Gravity.CENTER);
        titleView.setTypeface(null, Typeface.BOLD);
        box.addView(titleView);
        messageView = newText(null, 15, Color.DKGRAY, Gravity.CENTER);
        box.addView(messageView);
        View extra = createExtraView();
        if (extra != null) {
            box.addView(extra);
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        otherView = newText(null, 15, Color.GRAY, Gravity.CENTER);
        cancelView = newText(null, 15, Color.GRAY, Gravity.CENTER);
        okView = newText(null, 15, Color.rgb(0x34, 0x8e, 0xf2), Gravity.CENTER);
        buttons.addView(otherView);
        buttons.addView(cancelView);
        buttons.addView(okView);
        box.addView(buttons);
        okView.setOnClickListener(v -> {
            if (!onOk(v)) {
                doDismiss();
            }
        });
        cancelView.setOnClickListener(v -> {
            if (onCancelClick == null || !onCancelClick.onClick(this, v)) {
                doDismiss();
            }
        });
        otherView.setOnClickListener(v -> {
            if (onOtherClick == null || !onOtherClick.onClick(this, v)) {
                doDismiss();
            }
        });
        return box;
    }

    @Override
    protected void refreshView() {
        setShown(titleView, title);
        setShown(messageView, message);
        setShown(okView, okText != null ? okText : "确定");
        setShown(cancelView, cancelText);
        setShown(otherView, otherText);
    }

    private void refreshIfShown() {
        if (titleView != null) {
            context.runOnUiThread(this::refreshView);
        }
    }

    private static void setShown(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
