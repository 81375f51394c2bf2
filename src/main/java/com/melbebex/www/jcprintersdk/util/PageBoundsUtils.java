/*
 * Reports whether a bitmap at a given position and size falls outside the page. Negative values
 * always count as outside, and any orientation other than 0, 90, 180 or 270 is treated as inside.
 */
package com.melbebex.www.jcprintersdk.util;

/**
 * @Description: 打印范围检测
 */
public class PageBoundsUtils {

    public static boolean isOutOfPageBounds(int orientation, int bitmapLeft, int bitmapTop, int bitmapWidth,
                                            int bitmapHeight, int pageHeight, int pageWidth) {
        if (bitmapLeft < 0 || bitmapTop < 0 || bitmapWidth < 0 || bitmapHeight < 0) {
            return true;
        }
        switch (orientation) {
            case 0:
            case 180:
                // Touching the edge counts as outside: with page width 100, left 20 and width 80
                // give 100, so this returns true.
                return bitmapLeft + bitmapWidth >= pageWidth || bitmapTop + bitmapHeight >= pageHeight;
            case 90:
            case 270:
                // For 90 and 270 the bitmap's width is checked against page height and its height
                // against page width.
                return bitmapLeft + bitmapWidth >= pageHeight || bitmapTop + bitmapHeight >= pageWidth;
            default:
                return false;
        }
    }
}
