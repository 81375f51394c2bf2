package com.project.zz_image_edit.core;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import com.project.zz_image_edit.core.util.IMGUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 被编辑的图片：涂鸦、马赛克、文字，以及裁剪（可旋转）。
 * All edits are kept in the picture's own pixel coordinates; the clip frame is kept in the
 * coordinates of the picture turned by the pending rotation.
 */
public class IMGImage {

    private static final int MOSAIC_BLOCKS = 32;

    private Bitmap image;

    private Bitmap mosaicImage;

    private IMGMode mode = IMGMode.NONE;

    private final List<IMGPath> doodles = new ArrayList<>();

    private final List<IMGPath> mosaics = new ArrayList<>();

    private final List<IMGTextSticker> stickers = new ArrayList<>();

    private int clipRotate = 0;

    private final RectF clipFrame = new RectF();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);

    public IMGImage(Bitmap image) {
        setImage(image);
    }

    /**
     * A new picture drops every edit.
     */
    public void setImage(Bitmap image) {
        this.image = image;
        this.mosaicImage = null;
        doodles.clear();
        mosaics.clear();
        stickers.clear();
        resetClip();
    }

    public Bitmap getImage() {
        return image;
    }

    public int getWidth() {
        return image.getWidth();
    }

    public int getHeight() {
        return image.getHeight();
    }

    public IMGMode getMode() {
        return mode;
    }

    /**
     * Entering CLIP starts from the whole picture unturned; leaving it any other way than doClip
     * drops the pending clip.
     */
    public void setMode(IMGMode mode) {
        if (mode == null) {
            mode = IMGMode.NONE;
        }
        if (mode == IMGMode.CLIP && this.mode != IMGMode.CLIP) {
            resetClip();
        }
        this.mode = mode;
    }

    //region doodle / mosaic / text

    public void addPath(IMGPath path) {
        if (path == null) {
            return;
        }
        if (path.getMode() == IMGMode.DOODLE) {
            doodles.add(path);
        } else if (path.getMode() == IMGMode.MOSAIC) {
            mosaics.add(path);
        }
    }

    public List<IMGPath> getDoodles() {
        return doodles;
    }

    public List<IMGPath> getMosaics() {
        return mosaics;
    }

    public void undoDoodle() {
        if (!doodles.isEmpty()) {
            doodles.remove(doodles.size() - 1);
        }
    }

    public void undoMosaic() {
        if (!mosaics.isEmpty()) {
            mosaics.remove(mosaics.size() - 1);
        }
    }

    /**
     * The text is placed with its centre at (x, y), sized to the picture.
     */
    public IMGTextSticker addText(IMGText text, float x, float y) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        IMGTextSticker sticker = new IMGTextSticker(text, x, y, Math.max(getWidth(), getHeight()) / 16f);
        stickers.add(sticker);
        return sticker;
    }

    public List<IMGTextSticker> getStickers() {
        return stickers;
    }

    /**
     * The topmost text whose box holds (x, y), or null.
     */
    public IMGTextSticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).getBounds(paint).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    //endregion

    //region clip

    public int getClipRotate() {
        return clipRotate;
    }

    public RectF getClipFrame() {
        return clipFrame;
    }

    /**
     * Width and height of the picture turned by the pending rotation.
     */
    public float getRotatedWidth() {
        return IMGUtils.isSideways(clipRotate) ? getHeight() : getWidth();
    }

    public float getRotatedHeight() {
        return IMGUtils.isSideways(clipRotate) ? getWidth() : getHeight();
    }

    public void resetClip() {
        clipRotate = 0;
        if (image != null) {
            clipFrame.set(0, 0, getWidth(), getHeight());
        }
    }

    /**
     * Turns a quarter clockwise; the frame goes back to the whole turned picture.
     */
    public void doRotate() {
        clipRotate = (clipRotate + 90) % 360;
        clipFrame.set(0, 0, getRotatedWidth(), getRotatedHeight());
    }

    public void cancelClip() {
        resetClip();
        mode = IMGMode.NONE;
    }

    /**
     * Draws the edits into the picture, turns it and cuts the frame out of it: the result is the
     * new picture, and the edits drawn into it can no longer be undone.
     */
    public void doClip() {
        Bitmap full = render();
        Bitmap turned = full;
        if (clipRotate != 0) {
            Matrix matrix = IMGUtils.rotate(clipRotate, full.getWidth(), full.getHeight());
            turned = Bitmap.createBitmap(full, 0, 0, full.getWidth(), full.getHeight(), matrix, true);
        }
        Rect rect = new Rect();
        clipFrame.round(rect);
        if (!rect.intersect(0, 0, turned.getWidth(), turned.getHeight()) || rect.isEmpty()) {
            rect.set(0, 0, turned.getWidth(), turned.getHeight());
        }
        setImage(Bitmap.createBitmap(turned, rect.left, rect.top, rect.width(), rect.height()));
        mode = IMGMode.NONE;
    }

    //endregion

    //region draw

    /**
     * Draws the edits (not the picture itself) in picture coordinates.
     */
    public void drawEdits(Canvas canvas) {
        if (!mosaics.isEmpty()) {
            Paint mosaicPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mosaicPaint.setStyle(Paint.Style.STROKE);
            mosaicPaint.setStrokeCap(Paint.Cap.ROUND);
            mosaicPaint.setStrokeJoin(Paint.Join.ROUND);
            mosaicPaint.setShader(new BitmapShader(getMosaicImage(), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            for (IMGPath path : mosaics) {
                mosaicPaint.setStrokeWidth(path.getWidth());
                canvas.drawPath(path.getPath(), mosaicPaint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        for (IMGPath path : doodles) {
            paint.setColor(path.getColor());
            paint.setStrokeWidth(path.getWidth());
            canvas.drawPath(path.getPath(), paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (IMGTextSticker sticker : stickers) {
            sticker.draw(canvas, paint);
        }
    }

    /**
     * The picture with its edits, at the picture's own size.
     */
    public Bitmap render() {
        Bitmap out = image.copy(Bitmap.Config.ARGB_8888, true);
        drawEdits(new Canvas(out));
        return out;
    }

    /**
     * The picture made coarse: shrunk to about MOSAIC_BLOCKS blocks across, then grown back
     * without smoothing.
     */
    private Bitmap getMosaicImage() {
        if (mosaicImage == null) {
            int blockSize = Math.max(1, Math.max(getWidth(), getHeight()) / MOSAIC_BLOCKS);
            Bitmap small = Bitmap.createScaledBitmap(image,
                    Math.max(1, getWidth() / blockSize), Math.max(1, getHeight() / blockSize), false);
            mosaicImage = Bitmap.createScaledBitmap(small, getWidth(), getHeight(), false);
        }
        return mosaicImage;
    }

    //endregion

    /**
     * 一笔涂鸦或马赛克
     */
    public static class IMGPath {
        private final Path path = new Path();
        private final IMGMode mode;
        private final int color;
        private final float width;

        public IMGPath(IMGMode mode, int color, float width, float x, float y) {
            this.mode = mode;
            this.color = color;
            this.width = width;
            path.moveTo(x, y);
        }

        public void lineTo(float x, float y) {
            path.lineTo(x, y);
        }

        public Path getPath() {
            return path;
        }

        public IMGMode getMode() {
            return mode;
        }

        public int getColor() {
            return color;
        }

        public float getWidth() {
            return width;
        }
    }

    /**
     * 图片上的一段文字，以 (x, y) 为中心
     */
    public static class IMGTextSticker {
        private final IMGText text;
        private final float size;
        private float x;
        private float y;

        IMGTextSticker(IMGText text, float x, float y, float size) {
            this.text = text;
            this.x = x;
            this.y = y;
            this.size = size;
        }

        public IMGText getText() {
            return text;
        }

        public void moveBy(float dx, float dy) {
            x += dx;
            y += dy;
        }

        RectF getBounds(Paint paint) {
            paint.setTextSize(size);
            float half = paint.measureText(text.getText()) / 2f;
            return new RectF(x - half, y - size / 2f, x + half, y + size / 2f);
        }

        void draw(Canvas canvas, Paint paint) {
            paint.setTextSize(size);
            paint.setColor(text.getColor());
            paint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            canvas.drawText(text.getText(), x, y - (metrics.ascent + metrics.descent) / 2f, paint);
        }
    }
}
