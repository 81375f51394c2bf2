/*
 * Small Bitmap helpers: scaling, aspect ratio, JPEG-to-Base64 encoding, re-encoding an image file
 * as PNG, and decoding a drawable through the application resources. The conversion methods report
 * failure as null or false instead of throwing, and log through AppRoot. imgToPng deletes an
 * existing destination first, then writes and checks the new file.
 */
package com.project.zz_baselibrary.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Base64;

import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.util.LbFileUtil;

import lib.log.core.AppRoot;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap对象相关的工具方法
 */
public class LbBitmapUtil {

	/**
	 * 缩放Bitmap
	 */
	public static final Bitmap bitmapScale(final Bitmap srcBmp, float scale_x, float scale_y) {
		//
		Bitmap destBmp = srcBmp;
		//
		if (srcBmp == null) {
			return null;
		}
		//
		if (scale_x <= 0 || scale_y <= 0) {
			// A zero or negative factor returns the source unchanged. Factors of 0.5 and 0.5 turn
			// a 200x100 bitmap into 100x50, with filtering on.
			return srcBmp;
		}
		//
		Matrix matrix = new Matrix ();
		//
		// 长和宽放大缩小的比例
		matrix.postScale(scale_x, scale_y);
		//
		destBmp = Bitmap.createBitmap(
				srcBmp, 0, 0, srcBmp.getWidth(), srcBmp.getHeight(), matrix, true);
		//
		return destBmp;
	}

	/**
	 * 获得图片宽高比（高/宽，宽为0或图片为空时返回0）
	 */
	public static final float getBitmapAspectRatio(final Bitmap bmp) {
		float result = 0.0f;
		//
		if (bmp == null) {
			return result;
		}
		//
		if (bmp.getWidth() != 0) {
			// Multiplying by 1.0f forces float division: 300 high and 400 wide give 0.75.
			result = 1.0f * bmp.getHeight() / bmp.getWidth();
		}
		return result;
	}

	/**
	 * 将Bitmap压缩为JPEG并编码为base64字符串，失败时返回null
	 */
	public static final String bitmapToJpegBase64(final Bitmap bmp, final int quality) {
		//
        ByteArrayOutputStream byteArrayOS = null;
        try {
            // Quality runs from 0 to 100. A null bitmap throws inside the try and leads to the
            // null result.
            byteArrayOS = new ByteArrayOutputStream();
            //
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOS);
            //
            byte[] buffer = byteArrayOS.toByteArray();
            //
            String base64Encode = Base64.encodeToString(buffer, Base64.DEFAULT);
            // Base64.DEFAULT inserts line breaks every 76 characters, so the string may span
            // several lines.
            return base64Encode;
        } catch (Exception e) {
            // 失败时返回null
        } finally {
            if (byteArrayOS != null) {
                try {
                    byteArrayOS.close();
                } catch (IOException e) {
                    AppRoot.logError(LbBitmapUtil.class.getSimpleName() + ".bitmapToJpegBase64(xxx)处理异常...", e);
                }
            }
        }
        // Reached only when compressing or encoding threw an exception.
        return null;
	}

    /*
    11.JPG---------->11.PNG
    1：核对 源文件存在性
    2：创建保存成功的文件对象，而此存在删除
    3：使用 Bitmap 对象
    */
	public static final boolean imgToPng(final String strSrc, final String strDes) {
		//
		if (!LbFileUtil.isValidFile(strSrc)) {
			return false;
		}
		if (LbStrUtil.isBlank(strDes)) {
			// A blank destination fails before any file is touched.
			return false;
		}
		//
		File fDes = new File(strDes);
		// The old file is removed first, so the validity check below reflects only this write.
		if (fDes.exists()) {
			LbFileUtil.deleteFile(strDes, false);
		}
		//
		FileOutputStream fOut = null;
		try {
			// decodeFile returns null for unreadable or unsupported images, and the exception
			// thrown for that case leads to a false result.
			Bitmap bmp = BitmapFactory.decodeFile(strSrc);
			if (bmp == null) {
				throw new Exception("解析的Bitmap对象为空");
			}
			//
			fOut = new FileOutputStream(strDes);
			// PNG is lossless, so the quality value of 100 has no effect.
			bmp.compress(Bitmap.CompressFormat.PNG, 100, fOut);
			//
			final boolean result = LbFileUtil.isValidFile(strDes);
			return result;
		} catch (Exception e) {
			AppRoot.logError(LbBitmapUtil.class.getSimpleName() + ".imgToPng(xxx)处理异常...", e);
		} finally {
			// Flush and close are guarded separately, so a failed flush still lets the stream
			// close.
			if (fOut != null) {
				try {
					fOut.flush();
				} catch (Exception e) {
					AppRoot.logError(LbBitmapUtil.class.getSimpleName() + ".imgToPng(xxx),资源释放异常【fOut.flush()】...", e);
				}
			}
			if (fOut != null) {
				try {
					fOut.close();
				} catch (Exception e) {
					AppRoot.logError(LbBitmapUtil.class.getSimpleName() + ".imgToPng(xxx),资源释放异常【fOut.close()】...", e);
				}
			}
		}
		// Reached only after an exception.
		return false;
	}

    /**
     * 获取drawable里面的图片
     * @param resId
     * @return
     */
    public static final Bitmap getBitmap(final int resId) {
        // Uses the application's resources. A resource that is not a decodable image gives null.
        final Bitmap result =
                BitmapFactory.decodeResource(BL_Application.getApplication().getResources(), resId);
        return result;
    }

}
