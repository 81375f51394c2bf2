// Part of the GalleryFinal stand-in: a screen without a view of its own that asks the system
// camera app (MediaStore.ACTION_IMAGE_CAPTURE) for one photo, saved to a file of the app (through
// the app's FileProvider), and hands that file to GalleryFinal's callback. Needs a manifest entry.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.io.FileOutputStream;

public class GalleryCameraActivity extends Activity {
    private static final int REQUEST_CAPTURE = 1;
    private static final String STATE_FILE = "photoFile";

    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getString(STATE_FILE) != null) {
            photoFile = new File(savedInstanceState.getString(STATE_FILE));
            return;
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(getFilesDir(), "pictures");
        }
        dir.mkdirs();
        photoFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri output = outputUri(photoFile);
        if (output != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        try {
            startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            finishWith(null, "没有可用的相机");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString(STATE_FILE, photoFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        if (resultCode != RESULT_OK) {
            finishWith(null, "取消拍照");
            return;
        }
        if (photoFile.length() <= 0 && data != null && data.getExtras() != null
                && data.getExtras().get("data") instanceof Bitmap) {
            // A camera that ignored the output file returns a small picture instead.
            try (FileOutputStream out = new FileOutputStream(photoFile)) {
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (Exception e) {
                photoFile.delete();
            }
        }
        if (photoFile.length() <= 0) {
            finishWith(null, "拍照失败");
            return;
        }
        PhotoInfo photo = new PhotoInfo();
        photo.setPhotoPath(photoFile.getAbsolutePath());
        finishWith(photo, null);
    }

    private void finishWith(PhotoInfo photo, String errorMsg) {
        finish();
        GalleryFinal.deliver(photo, errorMsg);
    }

    /**
     * A content Uri from the app's FileProvider when it shares this file, else null: the camera
     * app then hands back a small picture, which is saved to the file.
     */
    private Uri outputUri(File file) {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS);
            if (info.providers != null) {
                for (ProviderInfo provider : info.providers) {
                    if (provider.name != null && provider.name.endsWith("FileProvider")) {
                        return FileProvider.getUriForFile(this, provider.authority.split(";")[0], file);
                    }
                }
            }
        } catch (Exception ignored) {
            // the provider does not share this directory
        }
        return null;
    }
}
