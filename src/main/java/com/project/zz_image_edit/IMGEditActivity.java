/*
 * Supplies the hooks of IMGEditBaseActivity for an image editor: the input image is decoded from
 * the IMG.EXTRA_IMAGE_IN_PATH extra with subsampling toward 1024 pixels per side, and toolbar
 * actions are forwarded to mImgView. On done, the edited bitmap is written as JPEG to the
 * IMG.EXTRA_IMAGE_SAVE_PATH extra, and an LbFileEvent is posted through EventBus with the
 * IMG.EXTRA_IMAGE_INDEX value and either the save path or null.
 */
package com.project.zz_image_edit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.project.zz_baselibrary.common.BL_Constant;
import com.project.zz_baselibrary.pojo.eventbus.LbFileEvent;
import com.project.zz_image_edit.core.IMGMode;
import com.project.zz_image_edit.core.IMGText;
import com.project.zz_image_edit.core.file.IMGAssetFileDecoder;
import com.project.zz_image_edit.core.file.IMGDecoder;
import com.project.zz_image_edit.core.file.IMGFileDecoder;
import com.project.zz_image_edit.core.util.IMGUtils;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.simple.eventbus.EventBus;

/**
 * 图片编辑 Activity
 */
public class IMGEditActivity extends IMGEditBaseActivity {

    /**
     * Per-side bounds used only to pick inSampleSize; subsampling reduces the image by whole
     * factors rather than scaling it to exactly these sizes.
     */
    private static final int MAX_WIDTH = 1024;
    private static final int MAX_HEIGHT = 1024;

    @Override
    public Bitmap getBitmap() {
        Intent intent = getIntent();
        if (intent == null) {
            return null;
        }

        IMGDecoder decoder = null;
        String imagePath = intent.getStringExtra(IMG.EXTRA_IMAGE_IN_PATH);
        if (!TextUtils.isEmpty(imagePath)) {
            // Any path containing "asset" anywhere goes to the asset decoder with this Activity as
            // context; every other non-empty path goes to the file decoder.
            if (imagePath.contains("asset")) {
                decoder = new IMGAssetFileDecoder(this, imagePath);
            } else {
                decoder = new IMGFileDecoder(imagePath);
            }
        }

        if (decoder == null) {
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // The first pass only fills outWidth and outHeight, and its returned bitmap is ignored.
        options.inJustDecodeBounds = true;
        decoder.decode(options);

        // Width and height each give a factor and the larger wins; a 3000x2000 image gives
        // round(2.93)=3 and round(1.95)=2, so inSampleSize becomes the larger of
        // IMGUtils.inSampleSize(3) and IMGUtils.inSampleSize(2).
        if (options.outWidth > MAX_WIDTH) {
            options.inSampleSize = IMGUtils.inSampleSize(Math.round(1.0f * options.outWidth / MAX_WIDTH));
        }
        if (options.outHeight > MAX_HEIGHT) {
            options.inSampleSize = Math.max(options.inSampleSize,
                    IMGUtils.inSampleSize(Math.round(1.0f * options.outHeight / MAX_HEIGHT)));
        }
        // The second pass decodes the pixels with the chosen sample size.
        options.inJustDecodeBounds = false;

        Bitmap bitmap = decoder.decode(options);
        if (bitmap == null) {
            return null;
        }

        return bitmap;
    }

    @Override
    public void onCancelClick() {
        // Closes without setting a result or posting any LbFileEvent, unlike the cancel path of
        // onDoneClick.
        finish();
    }

    @Override
    public void onCancelClipClick() {
        mImgView.cancelClip();
        // The view may still report CLIP mode after cancelling, so the op display is chosen from
        // its mode: 1 for CLIP, 0 otherwise.
        setOpDisplay(mImgView.getMode() == IMGMode.CLIP ? 1 : 0);
    }

    @Override
    public void onColorChanged(int checkedColor) {
        mImgView.setPenColor(checkedColor);
    }

    @Override
    public void onDoneClick() {
        boolean canceled = true;
        // Defaults to -1 when the extra is absent, and is sent back in both the success and cancel
        // events so receivers can match the edited item.
        int index = getIntent().getIntExtra(IMG.EXTRA_IMAGE_INDEX, -1);
        String savePath = getIntent().getStringExtra(IMG.EXTRA_IMAGE_SAVE_PATH);
        boolean mCanPublish = !TextUtils.isEmpty(savePath);
        if (mCanPublish) {
            Bitmap bitmap = mImgView.saveBitmap();

            if (bitmap != null) {

                FileOutputStream outputStream = null;
                boolean saved = false;
                try {
                    outputStream = new FileOutputStream(savePath);
                    // JPEG at quality 80; the return value of compress alone decides success.
                    saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                } finally {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Only reached as a success when the file was opened and written; the success event
                // carries savePath, while the cancel event carries null.
                if (saved) {
                    canceled = false;
                    setResult(RESULT_OK);
                    EventBus.getDefault().post(new LbFileEvent(BL_Constant.BL_EB_FILE_IMG_EDIT, index, savePath));
                    finish();
                }
            }
        }

        // Covers a missing save path, a null saved bitmap and an output file that could not be
        // opened or written.
        if (canceled) {
            setResult(RESULT_CANCELED);
            // 发送消息  返回null  表示取消（图片处理失败类似）
            EventBus.getDefault().post(new LbFileEvent(BL_Constant.BL_EB_FILE_IMG_EDIT, index, null));
            finish();
        }
    }

    @Override
    public void onDoneClipClick() {
        mImgView.doClip();
        setOpDisplay(mImgView.getMode() == IMGMode.CLIP ? 1 : 0);
    }

    @Override
    public void onModeClick(IMGMode mode) {
        // Tapping the mode that is already active switches back to NONE.
        if (mImgView.getMode() == mode) {
            mode = IMGMode.NONE;
        }
        mImgView.setMode(mode);
        updateModeUI();

        if (mode == IMGMode.CLIP) {
            // Only entering CLIP changes the op display here; leaving a mode keeps whatever
            // display is current.
            setOpDisplay(1);
        }
    }

    @Override
    public void onResetClipClick() {
        mImgView.resetClip();
    }

    @Override
    public void onRotateClipClick() {
        mImgView.doRotate();
    }

    @Override
    public void onText(IMGText text) {
        mImgView.addStickerText(text);
    }

    @Override
    public void onUndoClick() {
        IMGMode mode = mImgView.getMode();
        // Only doodle and mosaic strokes can be undone; in any other mode this does nothing.
        if (mode == IMGMode.DOODLE) {
            mImgView.undoDoodle();
        } else if (mode == IMGMode.MOSAIC) {
            mImgView.undoMosaic();
        }
    }

}
