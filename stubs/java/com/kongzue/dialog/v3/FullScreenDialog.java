// Stand-in for kongzue DialogV3's FullScreenDialog: a screen-high dialog with a top bar (cancel,
// title, ok) over a layout of the app's own, handed to OnBindView once inflated.
package com.kongzue.dialog.v3;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

/**
 * Builds its view in createView: a bar of cancel, title and ok over a content frame, into which
 * layoutResId, when non-zero, is inflated and handed to OnBindView. refreshView copies the title
 * and button texts, hiding a button whose text is null. setTitle and the button setters rerun
 * refreshView through runOnUiThread once titleView exists, and only store values before that. An
 * ok listener returning true keeps the dialog open, while cancel always dismisses.
 */
public class FullScreenDialog extends BaseDialog {

    public interface OnBindView {
        void onBind(FullScreenDialog dialog, View v);
    }

    private int layoutResId;
    private OnBindView onBindView;
    private String title;
    private String okText;
    private String cancelText;
    private OnDialogButtonClickListener onOkClick;

    private TextView titleView;
    private TextView okView;
    private TextView cancelView;

    private FullScreenDialog(AppCompatActivity context) {
        super(context);
    }

    public static FullScreenDialog build(AppCompatActivity context) {
        return new FullScreenDialog(context);
    }

    /** Shows the dialog at once; the setters called afterwards change it in place. */
    public static FullScreenDialog show(AppCompatActivity context, int layoutResId, OnBindView onBindView) {
        return build(context).setCustomView(layoutResId, onBindView).show();
    }

    public FullScreenDialog setCustomView(int layoutResId, OnBindView onBindView) {
        this.layoutResId = layoutResId;
        this.onBindView = onBindView;
        return this;
    }

    public FullScreenDialog setOkButton(String text, OnDialogButtonClickListener listener) {
        this.okText = text;
        this.onOkClick = listener;
        refreshIfShown();
        return this;
    }

    public FullScreenDialog setOkButton(int textResId, OnDialogButtonClickListener listener) {
        return setOkButton(context.getString(textResId), listener);
    }

    public FullScreenDialog setCancelButton(String text) {
        this.cancelText = text;
        refreshIfShown();
        return this;
    }

    public FullScreenDialog setCancelButton(int textResId) {
        return setCancelButton(context.getString(textResId));
    }

    public FullScreenDialog setAlign(ALIGN align) {
        this.align = align;
        return this;
    }

    public FullScreenDialog setTitle(String title) {
        this.title = title;
        refreshIfShown();
        return this;
    }

    public FullScreenDialog show() {
        showDialog();
        return this;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected View createView() {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        cancelView = newText(null, 15, Color.GRAY, Gravity.CENTER);
        titleView = newText(null, 17, Color.BLACK, Gravity.CENTER);
        titleView.setTypeface(null, Typeface.BOLD);
        okView = newText(null, 15, Color.rgb(0x34, 0x8e, 0xf2), Gravity.CENTER);
        bar.addView(cancelView);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(okView);
        box.addView(bar);
        cancelView.setOnClickListener(v -> doDismiss());
        okView.setOnClickListener(v -> {
            if (onOkClick == null || !onOkClick.onClick(this, v)) {
                doDismiss();
            }
        });
        FrameLayout content = new FrameLayout(context);
        box.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        if (layoutResId != 0) {
            View v = LayoutInflater.from(context).inflate(layoutResId, content, false);
            content.addView(v);
            if (onBindView != null) {
                onBindView.onBind(this, v);
            }
        }
        return box;
    }

    @Override
    protected void refreshView() {
        titleView.setText(title);
        okView.setText(okText);
        okView.setVisibility(okText == null ? View.GONE : View.VISIBLE);
        cancelView.setText(cancelText);
        cancelView.setVisibility(cancelText == null ? View.GONE : View.VISIBLE);
    }

    private void refreshIfShown() {
        if (titleView != null) {
            context.runOnUiThread(this::refreshView);
        }
    }
}
