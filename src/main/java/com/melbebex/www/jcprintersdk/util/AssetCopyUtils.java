/*
 * Copies one asset, read from assetName/outFileName, to dir/outFileName in 512-byte chunks, and
 * returns whether the copy completed.
 */
package com.melbebex.www.jcprintersdk.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * @Description: 资源拷贝工具类
 */
public class AssetCopyUtils {

    /**
     * 将Assets中的文件拷贝到指定目录下
     *
     * @param context     上下文
     * @param assetName   assets下的目录名
     * @param outFileName 文件名
     * @param dir         目标目录
     * @return 复制是否成功
     */
    public static boolean copyAssetFile(Context context, String assetName, String outFileName, String dir) {
        AssetManager assetManager = context.getAssets();
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        byte[] buf = new byte[512];
        // FileOutputStream truncates an existing target. A missing asset or an unwritable target
        // throws IOException from open or the constructor, which yields false.
        try {
            String filePath = new StringBuilder(assetName).append(File.separator).append(outFileName).toString();
            //路径
            inputStream = assetManager.open(filePath);
            fileOutputStream = new FileOutputStream(new StringBuilder(dir).append(File.separator).append(outFileName).toString());
            int len;
            //缓冲区
            while ((len = inputStream.read(buf)) != -1) {
                fileOutputStream.write(buf, 0, len);
            }
            inputStream.close();
            fileOutputStream.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Runs on every path, so streams opened before a failure are closed too.
            closeQuietly(inputStream);
            closeQuietly(fileOutputStream);
        }
    }

    /**
     * Swallows close errors so cleanup never changes the result already chosen.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
