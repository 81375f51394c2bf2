/*
 * The edit screen's shell. onCreate gets the bitmap from the subclass, inflates the layout, builds
 * a row of pen colour swatches and wires every button to onClick. onClick forwards each press to
 * an abstract hook, and the subclass does the editing. The subclass calls updateModeUI and
 * setOpDisplay to show the IMGView's mode and to switch between the normal and clip button bars.
 * The selected pen colour is kept here and given to new text.
 */
package com.project.zz_image_edit;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.zz_image_edit.core.IMGMode;
import com.project.zz_image_edit.core.IMGText;
import com.project.zz_image_edit.view.IMGView;

/**
 * 图片编辑页面的界面部分：画布、模式按钮、颜色、裁剪操作；各操作交给子类处理
 */
public abstract class IMGEditBaseActivity extends Activity implements View.OnClickListener {

    /**
     * Values accepted by setOpDisplay.
     */
    public static final int OP_NORMAL = 0;
    public static final int OP_CLIP = 1;

    /**
     * Order matters: swatch i in the colour row is built from entry i and compared with it.
     */
    private static final int[] PEN_COLORS = {
            Color.RED, Color.WHITE, Color.BLACK, Color.YELLOW, Color.GREEN, Color.BLUE
    };

    protected IMGView mImgView;

    private View mOpNormal, mOpClip, mColorGroup, mUndo;
    private TextView mDoodle, mMosaic;

    /**
     * The selected pen colour, also used for new text; it starts as the first entry.
     */
    private int mPenColor = PEN_COLORS[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getBitmap runs before setContentView, so layout views are not yet available to it.
        Bitmap bitmap = getBitmap();
        // Nothing to edit: the page closes at once.
        if (bitmap == null) {
            finish();
            return;
        }
        // The framework requires requestWindowFeature to be called before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.img_activity_image_edit);
        initViews();
        mImgView.setImageBitmap(bitmap);
        // The canvas starts with the same colour that the swatches show as selected.
        mImgView.setPenColor(mPenColor);
        updateModeUI();
        setOpDisplay(OP_NORMAL);
    }

    private void initViews() {
        mImgView = findViewById(R.id.img_canvas);
        mOpNormal = findViewById(R.id.img_op_normal);
        mOpClip = findViewById(R.id.img_op_clip);
        mColorGroup = findViewById(R.id.img_color_group);
        mUndo = findViewById(R.id.img_btn_undo);
        mDoodle = findViewById(R.id.img_btn_doodle);
        mMosaic = findViewById(R.id.img_btn_mosaic);
        // Each id must exist in the layout, or the setOnClickListener call below fails on a null
        // view.
        int[] ids = {R.id.img_btn_cancel, R.id.img_btn_doodle, R.id.img_btn_text, R.id.img_btn_mosaic,
                R.id.img_btn_clip, R.id.img_btn_undo, R.id.img_btn_done, R.id.img_btn_clip_cancel,
                R.id.img_btn_clip_rotate, R.id.img_btn_clip_reset, R.id.img_btn_clip_done};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
        // The cast assumes img_color_group is a LinearLayout.
        LinearLayout colorGroup = (LinearLayout) mColorGroup;
        // Swatches are 28dp squares with a third of that as the margin on each side: 84px and 28px
        // at density 3.
        int size = (int) (28 * getResources().getDisplayMetrics().density);
        for (final int color : PEN_COLORS) {
            View swatch = new View(this);
            swatch.setBackgroundColor(color);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 3, 0, size / 3, 0);
            // Each lambda captures its own color, so a click selects that swatch's entry.
            swatch.setOnClickListener(v -> {
                mPenColor = color;
                updateColorUI();
                onColorChanged(color);
            });
            colorGroup.addView(swatch, params);
        }
        // Dims the swatches that are not selected before any click.
        updateColorUI();
    }

    private void updateColorUI() {
        LinearLayout colorGroup = (LinearLayout) mColorGroup;
        for (int i = 0; i < colorGroup.getChildCount(); i++) {
            // Relies on the row holding only the swatches, in PEN_COLORS order.
            colorGroup.getChildAt(i).setAlpha(PEN_COLORS[i] == mPenColor ? 1f : 0.4f);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Ids not listed here do nothing; the swatches have their own listeners.
        if (id == R.id.img_btn_cancel) {
            onCancelClick();
        } else if (id == R.id.img_btn_done) {
            onDoneClick();
        } else if (id == R.id.img_btn_doodle) {
            onModeClick(IMGMode.DOODLE);
        } else if (id == R.id.img_btn_mosaic) {
            onModeClick(IMGMode.MOSAIC);
        } else if (id == R.id.img_btn_clip) {
            onModeClick(IMGMode.CLIP);
        } else if (id == R.id.img_btn_text) {
            showTextDialog();
        } else if (id == R.id.img_btn_undo) {
            onUndoClick();
        } else if (id == R.id.img_btn_clip_cancel) {
            onCancelClipClick();
        } else if (id == R.id.img_btn_clip_rotate) {
            onRotateClipClick();
        } else if (id == R.id.img_btn_clip_reset) {
            onResetClipClick();
        } else if (id == R.id.img_btn_clip_done) {
            onDoneClipClick();
        }
    }

    /**
     * Asks for a text; a non-empty one is handed on in the current pen colour.
     */
    private void showTextDialog() {
        final EditText input = new EditText(this);
        input.setHint(R.string.img_text_hint);
        new AlertDialog.Builder(this)
                .setTitle(R.string.img_text)
                .setView(input)
                .setNegativeButton(R.string.img_cancel, null)
                .setPositiveButton(R.string.img_done, (dialog, which) -> {
                    IMGText text = new IMGText(input.getText().toString(), mPenColor);
                    if (!text.isEmpty()) {
                        onText(text);
                    }
                })
                .show();
    }

    /**
     * Marks the active mode; the colours show only for doodling, undo only for doodle and mosaic.
     */
    public void updateModeUI() {
        IMGMode mode = mImgView.getMode();
        int checked = getResources().getColor(R.color.img_op_text_checked);
        int normal = getResources().getColor(R.color.img_op_text);
        mDoodle.setTextColor(mode == IMGMode.DOODLE ? checked : normal);
        mMosaic.setTextColor(mode == IMGMode.MOSAIC ? checked : normal);
        // INVISIBLE keeps the space, so the other buttons do not move when the mode changes.
        mColorGroup.setVisibility(mode == IMGMode.DOODLE ? View.VISIBLE : View.INVISIBLE);
        mUndo.setVisibility(mode == IMGMode.DOODLE || mode == IMGMode.MOSAIC ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * OP_CLIP shows the clip operations, anything else the normal ones.
     */
    public void setOpDisplay(int op) {
        // Only one bar shows at a time; GONE removes the hidden bar from the layout.
        mOpClip.setVisibility(op == OP_CLIP ? View.VISIBLE : View.GONE);
        mOpNormal.setVisibility(op == OP_CLIP ? View.GONE : View.VISIBLE);
    }

    /**
     * A null return closes the page in onCreate.
     */
    public abstract Bitmap getBitmap();

    public abstract void onCancelClick();

    public abstract void onCancelClipClick();

    public abstract void onColorChanged(int checkedColor);

    public abstract void onDoneClick();

    public abstract void onDoneClipClick();

    /**
     * Called by the doodle, mosaic and clip buttons; the mode marks change only when updateModeUI
     * is called.
     */
    public abstract void onModeClick(IMGMode mode);

    public abstract void onResetClipClick();

    public abstract void onRotateClipClick();

    /**
     * Receives only non-empty text.
     */
    public abstract void onText(IMGText text);

    public abstract void onUndoClick();
}
