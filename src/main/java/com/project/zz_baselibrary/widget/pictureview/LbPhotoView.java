/*
 * Shows an image through a matrix built from two parts. baseMatrix fits the drawable centred in
 * the view, suppMatrix holds the user's zoom and pan, and drawMatrix is their product passed to
 * setImageMatrix. Pinch and double tap scale suppMatrix and scrolling translates it. After each
 * change, applyMatrix recomputes drawMatrix and shifts both matrices so the image stays centred or
 * fills the view edge to edge. baseMatrix is rebuilt when the frame or the drawable changes.
 */
package com.project.zz_baselibrary.widget.pictureview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * 图片查看 View: 图片居中完整显示, 双指缩放(1~4倍), 双击 在 1倍/2倍 之间切换, 放大后可拖动,
 * 单击回调 {@link OnViewTapListener}。
 */
public class LbPhotoView extends AppCompatImageView {

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    /**
     * Upper bound for suppMatrix's scale; scaleBy keeps the scale between 1 and this value.
     */
    private static final float MAX_SCALE = 4f;

    private final Matrix baseMatrix = new Matrix();
    /**
     * The user's zoom and pan, applied after baseMatrix.
     */
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF rect = new RectF();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private OnViewTapListener onViewTapListener;

    public LbPhotoView(Context context) {
        this(context, null);
    }

    public LbPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scaleBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onViewTapListener != null) onViewTapListener.onViewTap(LbPhotoView.this, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Above 1 (with a small tolerance for float error) the factor returns the scale to
                // 1; otherwise it goes to 2. At 3x the factor is 1/3.
                scaleBy(getScale() > 1.01f ? 1f / getScale() : 2f / getScale(), e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Scroll distances are the previous position minus the current one, so negating
                // them moves the image with the finger; applyMatrix then clamps the position.
                suppMatrix.postTranslate(-dx, -dy);
                applyMatrix();
                return true;
            }
        });
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        this.onViewTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, and returning true keeps the rest of the gesture coming
        // to this view.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // Refits on every layout because the fit depends on the view's size.
        resetBase();
        return changed;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Called from the ImageView constructor (src attribute) before the fields are set.
        if (suppMatrix == null) return;
        // A new drawable starts at 1x with no pan.
        suppMatrix.reset();
        resetBase();
    }

    private float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        // Reads the scale from MSCALE_X; only equal x and y scales are ever posted, so X stands
        // for both.
        return values[Matrix.MSCALE_X];
    }

    private void scaleBy(float factor, float px, float py) {
        // The target is clamped to 1..4 and the factor applied is derived from it: at 3x a pinch
        // factor of 2 targets 4, so f = 4/3.
        float target = Math.max(1f, Math.min(MAX_SCALE, getScale() * factor));
        float f = target / getScale();
        suppMatrix.postScale(f, f, px, py);
        applyMatrix();
    }

    /**
     * 图片按 fitCenter 放入 View
     */
    private void resetBase() {
        Drawable d = getDrawable();
        // Waits until the view is laid out and has a drawable with a real size; a drawable with no
        // intrinsic size reports -1.
        if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0) return;
        baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        applyMatrix();
    }

    /**
     * 限制位移: 图片比 View 小时居中, 大时不留空边
     */
    private void applyMatrix() {
        Drawable d = getDrawable();
        if (d == null) return;
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawMatrix.mapRect(rect);
        // If the image is narrower than the view, it is centred horizontally. If it is wider, any
        // gap at the left or right edge is pulled back. A 300px-wide image at left 20 in a 400px
        // view shifts by 30.
        float dx = rect.width() <= getWidth() ? (getWidth() - rect.width()) / 2 - rect.left
                : rect.left > 0 ? -rect.left : rect.right < getWidth() ? getWidth() - rect.right : 0;
        float dy = rect.height() <= getHeight() ? (getHeight() - rect.height()) / 2 - rect.top
                : rect.top > 0 ? -rect.top : rect.bottom < getHeight() ? getHeight() - rect.bottom : 0;
        // The correction also goes into suppMatrix, so the next gesture starts from the clamped
        // position.
        suppMatrix.postTranslate(dx, dy);
        drawMatrix.postTranslate(dx, dy);
        setImageMatrix(drawMatrix);
    }
}
