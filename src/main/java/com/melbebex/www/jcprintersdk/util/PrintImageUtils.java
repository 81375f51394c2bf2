package com.melbebex.www.jcprintersdk.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.jingchen.jcimagesdk.ImageParam;
import com.jingchen.jcimagesdk.JcImageSdkApi;

/**
 *  @Description: 打印图像处理工具类
 */
public class PrintImageUtils {
    /**
     * 设置打印对齐方式时使用
     */
    public static int ALIGN_LEFT = 1;
    public static int ALIGN_RIGHT = 2;
    public static int ALIGN_CENTER = 3;

    public static int DEFAULT_WIDTH = 48;

    public static Bitmap generatePrintBitmap(@NonNull String typeName, String jsonInfo) {
        ImageParam imageParam = JcImageSdkApi.generatePrintData(typeName, jsonInfo);
        if (imageParam == null || imageParam.data == null || imageParam.bytesPerPixel <= 0 || imageParam.width <= 0 || imageParam.height <= 0) {
            LogUtils.logError("BitmapFileUtils", "图像库生成打印数据不合法");
            return null;
        }
        // Every bytesPerPixel bytes form one pixel, and only the first of them becomes the gray
        // level. For example, 12 bytes with bytesPerPixel 4 yield three pixels, taken from indices
        // 0, 4 and 8. createBitmap needs width × height to be no more than this count.
        int length = imageParam.data.length / imageParam.bytesPerPixel;
        // 取每个像素的首字节作为灰度值
        int[] array = new int[length];
        for (int i = 0; i < length; i++) {
            int temp = ByteUtils.toUnsigned(imageParam.data[imageParam.bytesPerPixel * i]);
            array[i] = Color.rgb(temp, temp, temp);
        }
        //返回图像位图
        return Bitmap.createBitmap(array, imageParam.width, imageParam.height, Bitmap.Config.ARGB_8888);
    }

    /**
     * 以灰度阈值127，对图片进行二值化处理
     *
     * @param bitmap    图像位图
     * @param base64Str 待二值化的图像base64
     * @return 二值化后的图像，处理失败时返回原位图
     */
    private static Bitmap thresholdBitmap(Bitmap bitmap, String base64Str) {
        // The threshold is 127. If the result cannot be decoded, the bitmap passed in is returned,
        // without the processing done before this call.
        byte[] processData = JcImageSdkApi.thresholdImageProcess(base64Str, false,
                1.0, 127, true);
        Bitmap thresholdBitmap = BitmapUtils.decodeBase64Bitmap(new String(processData));
        return thresholdBitmap != null ? thresholdBitmap : bitmap;
    }

    /**
     * 用于对齐模式下的图像偏移 当标签尺寸小于标签纸时 取值非0
     *
     * @param align         对齐方式
     * @return 图像偏移值
     */
    public static int computeCropOffset(int orientation, int pageWidth,
                                  int pageHeight, int align, int printWidth) {
        // At 90 or 270 degrees pageHeight is compared; otherwise pageWidth is. Centered, 400
        // against 384 gives 8 and 401 gives 9, rounding up. A page narrower than printWidth gives
        // a negative value. Other alignments give the full difference, or 0 when the page is not
        // wider.
        int mDesCropOffset;

        //居中对齐
        if (align == ALIGN_CENTER) {
            if (orientation == 90 || orientation == 270) {
                if (pageHeight == printWidth) {
                    mDesCropOffset = 0;
                } else {
                    mDesCropOffset = (int) Math.ceil((pageHeight - printWidth) / 2.0f);
                }
            } else {
                if (pageWidth == printWidth) {
                    mDesCropOffset = 0;
                } else {
                    mDesCropOffset = (int) Math.ceil((pageWidth - printWidth) / 2.0f);
                }
            }
        } else { //其他对齐方式
            if (orientation == 90 || orientation == 270) {
                mDesCropOffset = pageHeight > printWidth ? pageHeight - printWidth : 0;
            } else {
                mDesCropOffset = pageWidth > printWidth ? pageWidth - printWidth : 0;
            }
        }
        return mDesCropOffset;
    }

    /**
     * 图像处理
     *
     * @param bitmap 要处理的图像位图
     * @param pageWidth 标签宽
     * @param pageHeight 标签高
     * @param orientation 打印方向
     * @param topDelta 顶部边距改变量
     * @param bottomDelta 底部边距改变量
     * @param leftDelta   左边距改变量
     * @param rightDelta  右边距改变量
     * @param printWidth  纸张宽度
     * @param printMul    打印倍数
     * @param align       标签对齐方式
     * @return 处理后的图像位图
     */
    public static Bitmap processPrintBitmap(int orientation, int pageWidth,
                                     int pageHeight, Bitmap bitmap, int topDelta, int leftDelta, int rightDelta,
                                     int bottomDelta, float printWidth, int printMul, int align) {
        int mDesCropOffset;
        if (bitmap == null) {
            return null;
        }
        byte[] marginBytes = JcImageSdkApi.imageMarginPro(
                BitmapUtils.encodeBitmapToBase64(bitmap), topDelta, leftDelta, rightDelta, bottomDelta);
        String imagePro = new String(marginBytes);
        // printWidth is truncated, incremented, then scaled: 47.6 with printMul 8 gives 384.
        mDesCropOffset = computeCropOffset(orientation, pageWidth, pageHeight, align, ((int)printWidth + 1)* printMul);
        // A zero offset means no crop; only the threshold step runs on the margin-processed image.
        if (mDesCropOffset == 0) {
            return thresholdBitmap(bitmap, imagePro);
        }
        byte[] cropBitmap;
        if (align == ALIGN_RIGHT) {
            //右对齐裁剪
            cropBitmap = JcImageSdkApi.imageCrop(imagePro, 0, 0, 0, mDesCropOffset);
        } else if (align == ALIGN_LEFT) {
            //左对齐裁剪
            cropBitmap = JcImageSdkApi.imageCrop(imagePro, 0, mDesCropOffset, 0, 0);
        } else if (align == ALIGN_CENTER) {
            //居中对齐裁剪
            cropBitmap = JcImageSdkApi.imageCrop(imagePro,0, mDesCropOffset, 0, mDesCropOffset);
        } else {
            // Unknown alignment values skip cropping.
            return thresholdBitmap(bitmap, imagePro);
        }
        return thresholdBitmap(bitmap, new String(cropBitmap));
    }
}
