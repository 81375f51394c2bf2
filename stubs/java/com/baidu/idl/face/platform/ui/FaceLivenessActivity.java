// Stand-in for the Baidu face SDK's liveness screen, in the app's activity form (a BL_Activity
// with its presenter). It shows a plain screen and, once the camera may be used, reports one face
// image taken as FaceShot describes through onLivenessCompletion(OK, ...); no liveness action is
// checked. Needs no manifest entry of its own (its subclasses are the screens).
package com.baidu.idl.face.platform.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.view.View;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.jess.arms.mvp.IPresenter;
import com.project.zz_baselibrary.common.extend.BL_Activity;

import java.util.HashMap;

public abstract class FaceLivenessActivity<P extends IPresenter> extends BL_Activity<P> {
    /** Set once the face image has been taken. */
    protected boolean mIsCompletion = false;

    private FaceShot faceShot;

    @Override
    protected int getLayoutResource() {
        return 0;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        faceShot = new FaceShot(this, images -> {
            mIsCompletion = true;
            onLivenessCompletion(FaceStatusEnum.OK, "", images);
        });
        faceShot.showScreen("请正对屏幕，保持光线充足");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (faceShot != null) {
            faceShot.schedule();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (faceShot != null) {
            faceShot.schedule();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (faceShot != null) {
            faceShot.cancel();
        }
    }

    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageCropMap) {
    }

    /** The picture in a Base64 string, or null when it holds none. */
    public Bitmap base64ToBitmap(String base64Data) {
        try {
            byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onClick(View view) {
    }
}
