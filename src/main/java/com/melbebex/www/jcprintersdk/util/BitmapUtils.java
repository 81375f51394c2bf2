/*
 * Converts between Bitmap and Base64 text: decoding goes through BitmapFactory, and encoding first
 * compresses to JPEG at quality 100.
 */
package com.melbebex.www.jcprintersdk.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 *  @Description: 位图转换工具类
 */
public class BitmapUtils {

    /**
     * base64转bitmap
     *
     * @param base64Data base64编码
     * @return 图像位图
     */
    public static Bitmap decodeBase64Bitmap(String base64Data) {
        // Flag 0 is Base64.DEFAULT; decodeByteArray returns null when the bytes are not a
        // supported image.
        byte[] bytes = Base64.decode(base64Data, 0);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * 位图转Base64
     *
     * @param bitmap 图像位图
     * @return base64编码
     */
    public static String encodeBitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // JPEG has no alpha channel, so transparency does not survive a round trip.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                baos.close();
                // DEFAULT wraps the output with line breaks; a null bitmap leaves the result null.
                result = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
