package com.project.zz_image_edit.core.file;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 从本地文件解码图片
 */
public class IMGFileDecoder extends IMGDecoder {

    private static final String FILE_SCHEME = "file://";

    public IMGFileDecoder(String path) {
        super(path);
    }

    @Override
    public Bitmap decode(BitmapFactory.Options options) {
        String path = getPath();
        if (path == null) {
            return null;
        }
        if (path.startsWith(FILE_SCHEME)) {
            path = path.substring(FILE_SCHEME.length());
        }
        File file = new File(path);
        // Directories and missing files return null before any stream is opened.
        if (!file.isFile()) {
            return null;
        }
        try (InputStream stream = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(stream, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
