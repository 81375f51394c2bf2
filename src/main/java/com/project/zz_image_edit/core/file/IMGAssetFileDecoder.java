/*
 * Decodes a bitmap from an app asset. The path is reduced to an asset name, which is opened
 * through the AssetManager and decoded by BitmapFactory with the caller's options.
 */
package com.project.zz_image_edit.core.file;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * 从 assets 解码图片，路径形如 file:///android_asset/a.png 或 asset://a.png
 */
public class IMGAssetFileDecoder extends IMGDecoder {

    private static final String ANDROID_ASSET = "android_asset/";

    private final Context context;

    public IMGAssetFileDecoder(Context context, String path) {
        super(path);
        this.context = context;
    }

    /**
     * The asset name is what follows "android_asset/", else what follows the scheme.
     */
    String getAssetName() {
        String name = getPath();
        int index = name.indexOf(ANDROID_ASSET);
        if (index >= 0) {
            name = name.substring(index + ANDROID_ASSET.length());
        } else if (name.contains("://")) {
            name = name.substring(name.indexOf("://") + 3);
        }
        // Strips leading slashes because asset names are relative.
        while (name.startsWith("/")) {
            name = name.substring(1);
        }
        return name;
    }

    @Override
    public Bitmap decode(BitmapFactory.Options options) {
        if (context == null || getPath() == null) {
            return null;
        }
        try (InputStream stream = context.getAssets().open(getAssetName())) {
            return BitmapFactory.decodeStream(stream, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
