/*
 * A signature pad. Touch events build one Path from smoothed quadratic segments, and onDraw paints
 * the background colour and then that path. save renders the view into a bitmap and writes it as a
 * PNG, optionally trimmed to the strokes. The signed flag is set once a finger moves or lifts,
 * gates save, and is reset by clear.
 */
package com.project.zz_baselibrary.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 手写签名板: 手指轨迹画成黑色笔画,可清除,可保存为 PNG(可裁去四周空白)
 */
public class LbSignView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Pixels equal to this colour also count as blank when clearBlank trims the saved bitmap.
     */
    private int backColor = Color.TRANSPARENT;
    private boolean signed = false;
    /**
     * The previous touch point, used as the control point of the next curve segment.
     */
    private float lastX, lastY;

    public LbSignView(Context context) {
        this(context, null);
    }

    public LbSignView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(10);
    }

    public void setPaintWidth(float width) {
        paint.setStrokeWidth(width);
        invalidate();
    }

    public void setBackColor(int color) {
        this.backColor = color;
        invalidate();
    }

    public boolean hasSigned() {
        return signed;
    }

    public void clear() {
        path.reset();
        signed = false;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view returns false, so it does not consume the gesture.
        if (!isEnabled()) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // Curves through the last point to the midpoint of the last and current points, so
                // consecutive segments join smoothly; with last (0,0) and now (10,20) the segment
                // ends at (5,10).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                signed = true;
                break;
            case MotionEvent.ACTION_UP:
                // Finishes the stroke at the lift point; a tap with no movement still sets signed.
                path.lineTo(x, y);
                signed = true;
                break;
            default:
                // Other actions are consumed but leave the last point unchanged and do not redraw.
                return true;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(backColor);
        canvas.drawPath(path, paint);
    }

    /**
     * 保存为 PNG
     *
     * @param clearBlank   是否裁去四周空白
     * @param blankPadding 裁剪后 保留的边距(px)
     * @return 是否保存成功(未签名时 失败)
     */
    public boolean save(String filePath, boolean clearBlank, int blankPadding) {
        // Returns false before layout (zero size), for a null path, or before any stroke.
        if (!signed || filePath == null || getWidth() <= 0 || getHeight() <= 0) return false;
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        // draw paints the view's background, backColor and the path at the view's own size.
        draw(new Canvas(bitmap));
        if (clearBlank) bitmap = clearBlank(bitmap, blankPadding);
        File file = new File(filePath);
        // Creates missing parent folders; if that fails, opening the stream fails and the method
        // returns false.
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 裁到笔画的外接矩形(四周各留 padding)
     */
    private Bitmap clearBlank(Bitmap bitmap, int padding) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // One int per pixel, so a 1000x500 view needs 500,000 ints.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // The box starts inverted so that the first hit narrows it; right stays -1 if no pixel
        // differs.
        int left = w, top = h, right = -1, bottom = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (pixels[y * w + x] != backColor) {
                    if (x < left) left = x;
                    if (x > right) right = x;
                    if (y < top) top = y;
                    if (y > bottom) bottom = y;
                }
            }
        }
        // Every pixel matches the background, so the bitmap is returned untrimmed.
        if (right < 0) return bitmap;
        // Pads each side and clamps to the bitmap: strokes spanning x 50..150 with padding 20 keep
        // 30..170.
        left = Math.max(0, left - padding);
        top = Math.max(0, top - padding);
        right = Math.min(w - 1, right + padding);
        bottom = Math.min(h - 1, bottom + padding);
        // The bounds are inclusive, hence the +1 on width and height.
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }
}
