// Stand-in for kongzue DialogV3's BottomMenu: a list of menu texts (with an optional title and a
// cancel button) at the bottom of the screen; a click hands the item's text and index to the
// menu listener OnMenuItemClickListener.
package com.kongzue.dialog.v3;

import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;

import java.util.ArrayList;
import java.util.List;

public class BottomMenu extends BaseDialog {

    private String title;
    private TextInfo titleTextInfo;
    private final List<CharSequence> menuTexts = new ArrayList<>();
    private TextInfo menuTextInfo;
    private String cancelText;
    private TextInfo cancelTextInfo;
    private int backgroundResId;
    private OnMenuItemClickListener onMenuItemClick;
    private OnDialogButtonClickListener onCancelClick;

    private BottomMenu(AppCompatActivity context) {
        super(context);
        align = ALIGN.BOTTOM;
    }

    public static BottomMenu build(AppCompatActivity context) {
        return new BottomMenu(context);
    }

    public BottomMenu setTitle(String title) {
        this.title = title;
        return this;
    }

    public BottomMenu setMenuTitleTextInfo(TextInfo titleTextInfo) {
        this.titleTextInfo = titleTextInfo;
        return this;
    }

    public BottomMenu setMenuTextList(List<? extends CharSequence> menuTexts) {
        this.menuTexts.clear();
        this.menuTexts.addAll(menuTexts);
        return this;
    }

    public BottomMenu setMenuTextInfo(TextInfo menuTextInfo) {
        this.menuTextInfo = menuTextInfo;
        return this;
    }

    public BottomMenu setCancelButtonText(int textResId) {
        return setCancelButtonText(context.getString(textResId));
    }

    public BottomMenu setCancelButtonText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public BottomMenu setCancelButtonTextInfo(TextInfo cancelTextInfo) {
        this.cancelTextInfo = cancelTextInfo;
        return this;
    }

    public BottomMenu setBackgroundResId(int backgroundResId) {
        this.backgroundResId = backgroundResId;
        return this;
    }

    public BottomMenu setAlign(ALIGN align) {
        this.align = align;
        return this;
    }

    public BottomMenu setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClick = listener;
        return this;
    }

    public BottomMenu setOnCancelButtonClickListener(OnDialogButtonClickListener listener) {
        this.onCancelClick = listener;
        return this;
    }

    public BottomMenu show() {
        showDialog();
        return this;
    }

    /**
     * Builds the same plain layout whatever DialogSettings.style is, unlike DialogV3, which uses a
     * different menu layout for each style.
     */
    @Override
    protected View createView() {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        if (title != null && title.length() > 0) {
            TextView titleView = newText(titleTextInfo, 14, Color.GRAY, Gravity.CENTER);
            titleView.setText(title);
            box.addView(titleView);
        }
        LinearLayout items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        TextInfo itemInfo = menuTextInfo != null ? menuTextInfo : DialogSettings.menuTextInfo;
        for (int i = 0; i < menuTexts.size(); i++) {
            final int index = i;
            final CharSequence text = menuTexts.get(i);
            TextView item = newText(itemInfo, 16, Color.BLACK, Gravity.CENTER);
            item.setText(text);
            item.setOnClickListener(v -> {
                doDismiss();
                if (onMenuItemClick != null) {
                    onMenuItemClick.onClick(text == null ? null : text.toString(), index);
                }
            });
            items.addView(item);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(items);
        box.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        TextView cancel = newText(cancelTextInfo, 16, Color.GRAY, Gravity.CENTER);
        cancel.setText(cancelText != null ? cancelText : "取消");
        cancel.setOnClickListener(v -> {
            if (onCancelClick == null || !onCancelClick.onClick(this, v)) {
                doDismiss();
            }
        });
        box.addView(cancel);
        return box;
    }

    @Override
    protected void refreshView() {
        if (backgroundResId != 0 && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(backgroundResId);
        }
    }
}
