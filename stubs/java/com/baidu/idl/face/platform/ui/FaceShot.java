// Part of the Baidu face SDK stand-in (the detect screens): the screen it shows, and the face
// image it takes. The image is one picture from the camera (front camera first, through
// android.hardware.Camera), centre-cropped to a square of the configured crop size; without a
// camera, or when the camera gives no picture, it is a plain grey square of that size. It is
// handed back as Base64 JPEG under "bestImage0", as the detect screens report their best image.
package com.baidu.idl.face.platform.ui;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceSDKManager;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

final class FaceShot {
    /** The time the screen is shown before the picture is taken, like a detection would take. */
    private static final long DETECT_DELAY_MS = 1000L;

    interface Done {
        void onImage(HashMap<String, String> base64ImageMap);
    }

    private final Activity activity;
    private final Done done;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean scheduled;
    private boolean finished;

    FaceShot(Activity activity, Done done) {
        this.activity = activity;
        this.done = done;
    }

    void showScreen(String hint) {
        TextView view = new TextView(activity);
        view.setText(hint);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.BLACK);
        activity.setContentView(view);
    }

    /** Takes the picture once, after the camera may be used. */
    void schedule() {
        if (scheduled || finished
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        scheduled = true;
        handler.postDelayed(this::take, DETECT_DELAY_MS);
    }

    void cancel() {
        handler.removeCallbacksAndMessages(null);
        scheduled = false;
    }

    private void take() {
        Camera camera = null;
        try {
            int count = Camera.getNumberOfCameras();
            if (count <= 0) {
                deliver(null);
                return;
            }
            int id = 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < count; i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    id = i;
                    break;
                }
            }
            camera = Camera.open(id);
            camera.setPreviewTexture(new SurfaceTexture(0));
            camera.startPreview();
            final Camera opened = camera;
            camera.takePicture(null, null, (data, cam) -> {
                opened.release();
                deliver(data == null || data.length == 0 ? null : BitmapFactory.decodeByteArray(data, 0, data.length));
            });
        } catch (Exception e) {
            if (camera != null) {
                camera.release();
            }
            deliver(null);
        }
    }

    private void deliver(Bitmap picture) {
        if (finished || activity.isFinishing()) {
            return;
        }
        finished = true;
        int size = Math.max(1, FaceSDKManager.getInstance().getFaceConfig().getCropFaceValue());
        Bitmap face;
        if (picture == null) {
            face = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            face.eraseColor(Color.LTGRAY);
        } else {
            int side = Math.min(picture.getWidth(), picture.getHeight());
            Bitmap square = Bitmap.createBitmap(picture, (picture.getWidth() - side) / 2, (picture.getHeight() - side) / 2, side, side);
            face = Bitmap.createScaledBitmap(square, size, size, true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        face.compress(Bitmap.CompressFormat.JPEG, 90, out);
        HashMap<String, String> images = new HashMap<>();
        images.put("bestImage0", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
        done.onImage(images);
    }
}
