// Stand-in for GalleryFinal's entry: openCamera takes one photo with the system camera app
// (through GalleryCameraActivity) and hands its file back to the callback. The camera is started
// from the callback itself, which is the asking Activity or support Fragment.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.Intent;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

public class GalleryFinal {

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    private static OnHanlderResultCallback pendingCallback;
    private static int pendingRequestCode;

    public static void openCamera(int requestCode, OnHanlderResultCallback callback) {
        if (callback == null) {
            return;
        }
        Activity activity = null;
        if (callback instanceof Activity) {
            activity = (Activity) callback;
        } else if (callback instanceof android.support.v4.app.Fragment) {
            activity = ((android.support.v4.app.Fragment) callback).getActivity();
        }
        if (activity == null) {
            callback.onHanlderFailure(requestCode, "无法打开相机");
            return;
        }
        pendingCallback = callback;
        pendingRequestCode = requestCode;
        activity.startActivity(new Intent(activity, GalleryCameraActivity.class));
    }

    /**
     * Hands the photo (or the failure, when photo is null) to the waiting callback, once.
     */
    static void deliver(PhotoInfo photo, String errorMsg) {
        OnHanlderResultCallback callback = pendingCallback;
        pendingCallback = null;
        if (callback == null) {
            return;
        }
        if (photo != null) {
            callback.onHanlderSuccess(pendingRequestCode, java.util.Collections.singletonList(photo));
        } else {
            callback.onHanlderFailure(pendingRequestCode, errorMsg);
        }
    }
}
