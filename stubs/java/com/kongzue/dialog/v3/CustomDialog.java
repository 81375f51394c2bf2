// Stand-in for kongzue DialogV3's CustomDialog: a dialog showing a layout of the app's own,
// handed to OnBindView once inflated so the app fills it and wires its buttons.
package com.kongzue.dialog.v3;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.kongzue.dialog.util.BaseDialog;

public class CustomDialog extends BaseDialog {

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    private final int layoutResId;
    private final OnBindView onBindView;

    private CustomDialog(AppCompatActivity context, int layoutResId, OnBindView onBindView) {
        super(context);
        this.layoutResId = layoutResId;
        this.onBindView = onBindView;
    }

    public static CustomDialog build(AppCompatActivity context, int layoutResId, OnBindView onBindView) {
        return new CustomDialog(context, layoutResId, onBindView);
    }

    public CustomDialog setAlign(ALIGN align) {
        this.align = align;
        return this;
    }

    public CustomDialog show() {
        showDialog();
        return this;
    }

    @Override
    protected View createView() {
        FrameLayout root = new FrameLayout(context);
        View v = LayoutInflater.from(context).inflate(layoutResId, root, false);
        root.addView(v);
        if (onBindView != null) {
            onBindView.onBind(this, v);
        }
        return root;
    }
}
