/*
 * Shows an IMGImage and turns touches into edits according to its mode. Before every draw and
 * every touch, updateMatrix rebuilds two matrices: rotateMatrix turns the picture by the clip
 * rotation (only in CLIP mode), and fitMatrix fits the possibly turned picture centred in the
 * view. Touch points go back through the inverse of those matrices into picture coordinates, or
 * into turned-picture coordinates for the clip frame. DOODLE and MOSAIC add paths, CLIP moves the
 * frame, and every other mode drags text stickers. lastPoint, drawingPath, movingSticker and the
 * clip edge flags carry state from one event of a gesture to the next.
 */
package com.project.zz_image_edit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.project.zz_image_edit.core.IMGImage;
import com.project.zz_image_edit.core.IMGMode;
import com.project.zz_image_edit.core.IMGText;
import com.project.zz_image_edit.core.util.IMGUtils;

/**
 * 图片编辑画布：显示图片，按当前模式把手势变成涂鸦、马赛克、文字拖动或裁剪框调整
 */
public class IMGView extends View {

    /**
     * Sizes in dp are turned into pixels and then divided by fitScale, so strokes, the edge touch
     * zone and the minimum frame keep the same size on screen at any zoom.
     */
    private static final float DOODLE_WIDTH_DP = 6f;
    private static final float MOSAIC_WIDTH_DP = 28f;
    private static final float CLIP_TOUCH_DP = 24f;
    private static final float CLIP_MIN_DP = 48f;

    /**
     * Null until setImageBitmap gets a bitmap; every public action checks it first and does
     * nothing without a picture.
     */
    private IMGImage image;

    private int penColor = Color.RED;

    // picture -> turned picture, turned picture -> view
    private final Matrix rotateMatrix = new Matrix();
    private final Matrix fitMatrix = new Matrix();
    /**
     * Screen pixels per picture pixel, as used by fitCenter; a 2000 x 1000 picture in a 1080 x
     * 1920 view gives min(0.54, 1.92) = 0.54.
     */
    private float fitScale = 1f;

    /**
     * Holds the stroke being drawn, from ACTION_DOWN until ACTION_UP or ACTION_CANCEL.
     */
    private IMGImage.IMGPath drawingPath;
    private IMGImage.IMGTextSticker movingSticker;
    /**
     * Set on ACTION_DOWN; left and right exclude each other, as do top and bottom, and all false
     * means the whole frame moves.
     */
    private boolean clipLeft, clipTop, clipRight, clipBottom;
    /**
     * Point of the previous event, in picture coordinates for stickers and turned coordinates for
     * the clip; ACTION_MOVE deltas are measured from it.
     */
    private final float[] lastPoint = new float[2];

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Fills the area outside the clip frame.
     */
    private final Paint shadePaint = new Paint();

    public IMGView(Context context) {
        this(context, null);
    }

    public IMGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        // Two dp expressed in pixels for the frame outline.
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        shadePaint.setColor(0x99000000);
    }

    public void setImageBitmap(Bitmap bitmap) {
        // A fresh IMGImage is built for each bitmap, so the edits made on the previous picture go
        // with it.
        image = bitmap == null ? null : new IMGImage(bitmap);
        invalidate();
    }

    public IMGImage getImage() {
        return image;
    }

    public IMGMode getMode() {
        // NONE stands in for the mode while no picture is loaded.
        return image == null ? IMGMode.NONE : image.getMode();
    }

    public void setMode(IMGMode mode) {
        if (image != null) {
            image.setMode(mode);
            invalidate();
        }
    }

    public void setPenColor(int color) {
        // Read only on ACTION_DOWN, so a new colour applies from the next stroke and paths already
        // drawn keep theirs.
        penColor = color;
    }

    public void undoDoodle() {
        if (image != null) {
            image.undoDoodle();
            invalidate();
        }
    }

    public void undoMosaic() {
        if (image != null) {
            image.undoMosaic();
            invalidate();
        }
    }

    /**
     * The text goes in the middle of the picture; it can then be dragged when no mode is on.
     */
    public void addStickerText(IMGText text) {
        if (image != null) {
            // The centre is given in picture coordinates, not view coordinates.
            image.addText(text, image.getWidth() / 2f, image.getHeight() / 2f);
            invalidate();
        }
    }

    public void doRotate() {
        // Rotate, reset and confirm act only in CLIP mode, while cancelClip runs in any mode.
        if (image != null && image.getMode() == IMGMode.CLIP) {
            image.doRotate();
            invalidate();
        }
    }

    public void resetClip() {
        if (image != null && image.getMode() == IMGMode.CLIP) {
            image.resetClip();
            invalidate();
        }
    }

    public void cancelClip() {
        if (image != null) {
            image.cancelClip();
            invalidate();
        }
    }

    public void doClip() {
        if (image != null && image.getMode() == IMGMode.CLIP) {
            image.doClip();
            invalidate();
        }
    }

    /**
     * The edited picture at its own size, or null when there is none.
     */
    public Bitmap saveBitmap() {
        // Rendered by IMGImage itself, so the view matrices and zoom play no part in the saved
        // size.
        return image == null ? null : image.render();
    }

    /**
     * In CLIP mode the picture is turned by the clip rotation and the turned size is fitted;
     * otherwise there is no turn and the plain size is fitted. It must run before drawing or
     * mapping touches, because the mode, the rotation and the view size can change between calls.
     */
    private void updateMatrix() {
        boolean clip = image.getMode() == IMGMode.CLIP;
        int degrees = clip ? image.getClipRotate() : 0;
        rotateMatrix.set(IMGUtils.rotate(degrees, image.getWidth(), image.getHeight()));
        float width = clip ? image.getRotatedWidth() : image.getWidth();
        float height = clip ? image.getRotatedHeight() : image.getHeight();
        fitMatrix.set(IMGUtils.fitCenter(width, height, getWidth(), getHeight()));
        // Same scale as inside fitCenter; before layout the view size is 0, the minimum is 0, and
        // the fallback of 1 keeps the later divisions by fitScale finite.
        fitScale = Math.min(getWidth() / width, getHeight() / height);
        if (fitScale <= 0) {
            fitScale = 1f;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (image == null) {
            return;
        }
        // Matrices are rebuilt here so that drawing matches the current mode and rotation.
        updateMatrix();
        canvas.save();
        // Canvas transforms apply to content in reverse order of concat, so each picture point is
        // first turned and then fitted.
        canvas.concat(fitMatrix);
        canvas.concat(rotateMatrix);
        canvas.drawBitmap(image.getImage(), 0, 0, null);
        // Edits use the same picture coordinates as the bitmap, so they follow the turn and the
        // fit.
        image.drawEdits(canvas);
        canvas.restore();

        // The clip frame lives in turned-picture coordinates, so it and the picture bounds are
        // mapped with fitMatrix alone.
        if (image.getMode() == IMGMode.CLIP) {
            RectF frame = new RectF(image.getClipFrame());
            fitMatrix.mapRect(frame);
            RectF all = new RectF(0, 0, image.getRotatedWidth(), image.getRotatedHeight());
            fitMatrix.mapRect(all);
            // Four non-overlapping bands (above, below, then left and right between the frame's
            // top and bottom) shade everything but the frame evenly, with no doubly darkened
            // corners.
            canvas.drawRect(all.left, all.top, all.right, frame.top, shadePaint);
            canvas.drawRect(all.left, frame.bottom, all.right, all.bottom, shadePaint);
            canvas.drawRect(all.left, frame.top, frame.left, frame.bottom, shadePaint);
            canvas.drawRect(frame.right, frame.top, all.right, frame.bottom, shadePaint);
            canvas.drawRect(frame, framePaint);
        }
    }

    /**
     * Maps a view point into the picture (toTurned false) or into the turned picture of the clip.
     */
    private float[] mapPoint(float x, float y, boolean toTurned) {
        // The inverse of fitMatrix alone gives turned coordinates; with rotateMatrix
        // pre-concatenated it undoes the turn as well and lands in picture coordinates.
        Matrix display = new Matrix(fitMatrix);
        if (!toTurned) {
            display.preConcat(rotateMatrix);
        }
        Matrix inverse = new Matrix();
        display.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (image == null) {
            return false;
        }
        // The same matrices as the last draw are needed so that touches map onto what is on
        // screen.
        updateMatrix();
        switch (image.getMode()) {
            case DOODLE:
            case MOSAIC:
                return onTouchPath(event);
            case CLIP:
                return onTouchClip(event);
            // NONE and any mode other than the three above drag stickers.
            default:
                return onTouchSticker(event);
        }
    }

    private boolean onTouchPath(MotionEvent event) {
        float[] point = mapPoint(event.getX(), event.getY(), false);
        float density = getResources().getDisplayMetrics().density;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                IMGMode mode = image.getMode();
                // For example, with density 3 and fitScale 0.5 a mosaic stroke is 28 * 3 / 0.5 =
                // 168 picture pixels, which shows as 84 screen pixels, that is 28 dp.
                float width = (mode == IMGMode.MOSAIC ? MOSAIC_WIDTH_DP : DOODLE_WIDTH_DP) * density / fitScale;
                drawingPath = new IMGImage.IMGPath(mode, penColor, width, point[0], point[1]);
                // The path is added on ACTION_DOWN, so it is drawn while the finger is still
                // moving.
                image.addPath(drawingPath);
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawingPath != null) {
                    drawingPath.lineTo(point[0], point[1]);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (drawingPath != null) {
                    drawingPath.lineTo(point[0], point[1]);
                }
                // Cleared so that a stray MOVE without a new DOWN extends no path.
                drawingPath = null;
                break;
            default:
                break;
        }
        invalidate();
        // Every event is consumed, so the view keeps receiving the rest of the gesture.
        return true;
    }

    private boolean onTouchSticker(MotionEvent event) {
        float[] point = mapPoint(event.getX(), event.getY(), false);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Null when no sticker lies under the point.
                movingSticker = image.findSticker(point[0], point[1]);
                break;
            case MotionEvent.ACTION_MOVE:
                if (movingSticker != null) {
                    // Both points are in picture coordinates, so the sticker follows the finger at
                    // any zoom.
                    movingSticker.moveBy(point[0] - lastPoint[0], point[1] - lastPoint[1]);
                    invalidate();
                }
                break;
            default:
                // Any other action, such as UP, CANCEL or pointer changes, ends the drag.
                movingSticker = null;
                break;
        }
        // Updated on every event, DOWN included, so the first MOVE delta is measured from the
        // touch-down point.
        lastPoint[0] = point[0];
        lastPoint[1] = point[1];
        // Returning false on a DOWN that hit no sticker lets the view drop the rest of that
        // gesture.
        return movingSticker != null;
    }

    /**
     * A touch near an edge or corner of the frame moves those edges; a touch elsewhere moves the
     * whole frame. The frame stays inside the picture and no smaller than CLIP_MIN_DP.
     */
    private boolean onTouchClip(MotionEvent event) {
        float[] point = mapPoint(event.getX(), event.getY(), true);
        float density = getResources().getDisplayMetrics().density;
        RectF frame = image.getClipFrame();
        float maxWidth = image.getRotatedWidth();
        float maxHeight = image.getRotatedHeight();
        // The minimum in turned-picture units, capped by the picture's shorter side so the frame
        // can always fit; with 48 * 3 / 0.5 = 288 and a picture 200 high, the minimum is 200.
        float min = Math.min(CLIP_MIN_DP * density / fitScale, Math.min(maxWidth, maxHeight));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float touch = CLIP_TOUCH_DP * density / fitScale;
                // Only the distance along one axis counts, so a touch in line with an edge grabs
                // it even far from the frame; with a narrow frame near both sides, left wins over
                // right and top over bottom.
                clipLeft = Math.abs(point[0] - frame.left) < touch;
                clipRight = !clipLeft && Math.abs(point[0] - frame.right) < touch;
                clipTop = Math.abs(point[1] - frame.top) < touch;
                clipBottom = !clipTop && Math.abs(point[1] - frame.bottom) < touch;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = point[0] - lastPoint[0];
                float dy = point[1] - lastPoint[1];
                if (!clipLeft && !clipRight && !clipTop && !clipBottom) {
                    // The shift is clamped so the frame stays within the turned picture; with
                    // frame.left at 10 and dx of -30, dx becomes -10.
                    dx = Math.max(-frame.left, Math.min(dx, maxWidth - frame.right));
                    dy = Math.max(-frame.top, Math.min(dy, maxHeight - frame.bottom));
                    frame.offset(dx, dy);
                } else {
                    if (clipLeft) {
                        // Each moved edge stays inside the picture and at least min away from the
                        // opposite edge.
                        frame.left = Math.max(0, Math.min(frame.left + dx, frame.right - min));
                    }
                    if (clipRight) {
                        frame.right = Math.min(maxWidth, Math.max(frame.right + dx, frame.left + min));
                    }
                    if (clipTop) {
                        frame.top = Math.max(0, Math.min(frame.top + dy, frame.bottom - min));
                    }
                    if (clipBottom) {
                        frame.bottom = Math.min(maxHeight, Math.max(frame.bottom + dy, frame.top + min));
                    }
                }
                invalidate();
                break;
            default:
                break;
        }
        lastPoint[0] = point[0];
        lastPoint[1] = point[1];
        // The clip consumes every event, so drags that start outside the frame still move it.
        return true;
    }
}
