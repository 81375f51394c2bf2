package com.project.zz_image_edit.core.util;

import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * 图片编辑的尺寸与几何计算
 */
public final class IMGUtils {

    private IMGUtils() {
    }

    /**
     * The decoder honours only powers of two, so the raw factor is lowered to the largest power of
     * two not above it (at least 1): 3 gives 2, 5 gives 4.
     */
    public static int inSampleSize(int rawSampleSize) {
        int size = 1;
        while (size * 2 <= rawSampleSize) {
            size *= 2;
        }
        return size;
    }

    /**
     * Scales content of width x height to fit centred in a window of winWidth x winHeight.
     */
    public static Matrix fitCenter(float width, float height, float winWidth, float winHeight) {
        Matrix matrix = new Matrix();
        if (width <= 0 || height <= 0 || winWidth <= 0 || winHeight <= 0) {
            return matrix;
        }
        float scale = Math.min(winWidth / width, winHeight / height);
        matrix.setScale(scale, scale);
        matrix.postTranslate((winWidth - width * scale) / 2f, (winHeight - height * scale) / 2f);
        return matrix;
    }

    /**
     * Turns content of width x height clockwise by degrees (a multiple of 90) so that the turned
     * content again starts at (0, 0).
     */
    public static Matrix rotate(int degrees, float width, float height) {
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees);
        RectF bounds = new RectF(0, 0, width, height);
        matrix.mapRect(bounds);
        matrix.postTranslate(-bounds.left, -bounds.top);
        return matrix;
    }

    /**
     * Whether a turn by degrees swaps width and height.
     */
    public static boolean isSideways(int degrees) {
        return (degrees / 90) % 2 != 0;
    }
}
