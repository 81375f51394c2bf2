/*
 * Shows a titled QR code image in a dialog, built from a string, with an OK button that closes it
 * and optional save and share buttons. The constructor looks up the views, wires the clicks and
 * renders the empty state; changePageInfo then stores the title, image string and button flags and
 * renders again. Save decodes the string to a bitmap on a new thread and writes it as a PNG into
 * the shared image collection. Share writes the bitmap to a file and passes that file to the share
 * helper. Both show a wait dialog and report the outcome by toast on the main thread.
 */
package com.project.bmp_z_comm.widget;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.project.bmp_z_comm.R;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.util.LbFileUtil;
import com.project.zz_baselibrary.util.LbPmUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.OutputStream;

/**
 * mActivity and mDialog, used throughout, are inherited from LbDialog.
 */
public class QrcodeShowDialog extends LbDialog<String> {

    private TextView operate_sure;
    private ImageView qrcode_save;
    private ImageView qrcode_share;
    private TextView qrcode_title;
    private ImageView qrcode;

    /**
     * Page state read by changePageShow and the click handlers; until changePageInfo supplies
     * values, both buttons stay hidden and the placeholder image is shown.
     */
    private boolean showSave=false;
    private boolean showShare=false;
    private String qrCodeTitle="";
    private String qrcodeImgBase64Str="";

    /**
     * Layout resource for this dialog, supplied through this base-class override.
     */
    @Override
    protected int initViewResId() {
        return R.layout.bmp_comm_dialog_qrcode_show;
    }

    public QrcodeShowDialog(AppCompatActivity activity, int width, int height) {
        // Views must be looked up before the listeners and the first render touch them.
        super(activity, width, height);
        this.initView();
        this.initListener();
        this.changePageShow();
    }

    /**
     * Returns this for chaining. A blank image string only shows a toast and returns, so the
     * previous title, image and flags stay as they were.
     */
    public QrcodeShowDialog changePageInfo(String qrTitle,String qrcodeImgBase64Str,boolean showShare,boolean showSave){
        if (LbStrUtil.isBlank(qrcodeImgBase64Str)){
            AL_DialogUtil.showToast(mActivity,"无效的二维码图片");
            return this;
        }
        // A blank title falls back to the default title text. For example, null becomes the same
        // text that changePageShow would use.
        this.qrCodeTitle=LbStrUtil.isNotBlank(qrTitle)?qrTitle:"二维码";
        this.qrcodeImgBase64Str=qrcodeImgBase64Str;
        this.showSave=showSave;
        this.showShare=showShare;
        this.changePageShow();
        return this;
    }

    private void changePageShow() {
        // The fallback is repeated here because the constructor renders before any title has been
        // set.
        this.qrcode_title.setText(LbStrUtil.isNotBlank(this.qrCodeTitle)?this.qrCodeTitle:"二维码");

        this.qrcode_save.setVisibility(this.showSave?View.VISIBLE:View.GONE);
        this.qrcode_share.setVisibility(this.showShare?View.VISIBLE:View.GONE);

        // The image string is passed straight to Glide as the load model; both the loading state
        // and a failed load show the none drawable.
        if (LbStrUtil.isNotBlank(this.qrcodeImgBase64Str)) {
            Glide.with(mActivity)
                    .load(this.qrcodeImgBase64Str)
                    .apply(new RequestOptions().error(R.drawable.bl_image_none).placeholder(R.drawable.bl_image_none))
                    .into(this.qrcode);
        }else {
            // With no image, the none drawable is also loaded through Glide, so it goes through
            // the same request path as a real image.
            Glide.with(mActivity)
                    .load(R.drawable.bl_image_none)
                    .apply(new RequestOptions().error(R.drawable.bl_image_none).placeholder(R.drawable.bl_image_none))
                    .into(this.qrcode);
        }
    }

    private void initListener() {
        this.operate_sure.setOnClickListener(v->{
            this.close();
        });

        // Checks run in order: activity present, image not blank, storage permission granted. Only
        // then does the save start; the permission is checked here but never requested.
        this.qrcode_save.setOnClickListener(v->{
            if (this.mActivity==null){
                return;
            }
            if (LbStrUtil.isBlank(this.qrcodeImgBase64Str)){
                AL_DialogUtil.showToast(this.mActivity,"无效的二维码");
                return;
            }
            if (!LbPmUtil.checkPm(LbPmUtil.PM_EXTERNAL)) {
                AL_DialogUtil.showToast(this.mActivity,"存储权限未授予");
                return;
            }

            this.saveQrcode(this.qrcodeImgBase64Str);
        });

        // Share also needs storage permission because it first writes the bitmap to a file.
        this.qrcode_share.setOnClickListener(v->{
            if (this.mActivity==null){
                return;
            }
            if (LbStrUtil.isBlank(this.qrcodeImgBase64Str)){
                AL_DialogUtil.showToast(this.mActivity,"无效的二维码");
                return;
            }
            if (!LbPmUtil.checkPm(LbPmUtil.PM_EXTERNAL)) {
                AL_DialogUtil.showToast(this.mActivity,"存储权限未授予");
                return;
            }

            this.saveAndShareQrcode(this.qrcodeImgBase64Str);
        });

    }

    private void initView() {
        this.qrcode_title=(TextView)this.mDialog.findViewById(R.id.bmp_comm_dqs_qrcode_title);
        this.qrcode_save=(ImageView)this.mDialog.findViewById(R.id.bmp_comm_dqs_qrcode_save);
        this.qrcode_share=(ImageView)this.mDialog.findViewById(R.id.bmp_comm_dqs_qrcode_share);
        this.operate_sure=(TextView)this.mDialog.findViewById(R.id.bmp_comm_dqs_operate_sure);

        this.qrcode=(ImageView)this.mDialog.findViewById(R.id.bmp_comm_dqs_qrcode);
    }

    //保存并分享二维码图片
    private void saveAndShareQrcode(String imgBase64){
        if (this.mActivity==null){
            return;
        }
        if (LbStrUtil.isBlank(imgBase64)){
            AL_DialogUtil.showToast(this.mActivity,"分享失败(无效的二维码)");
            return;
        }


        // The wait dialog stays up until one of the result consumers dismisses it.
        WaitDialog.show(this.mActivity, R.string.bl_loading);
        // Decoding and writing run on a new thread. Results are observed on the main thread, where
        // the toasts and the share call run.
        Observable.just(imgBase64)
                .subscribeOn(Schedulers.newThread())
                .map(imgBase64Str->{
                    // The path is the MD5-based name appended by getDownFileAppend, so identical
                    // strings map to the same path whenever the MD5 is non-blank. The map emits
                    // whatever saveBitMap returns.
                    return LbFileUtil.saveBitMap(AL_FileUtil.base64ToBitmap(imgBase64Str),this.initImgSavePath(imgBase64));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(path->{
                    if (this.mActivity==null){
                        return;
                    }
                    TipDialog.dismiss();

                    // The returned path must be a valid file before sharing; otherwise a
                    // save-failure toast is shown instead.
                    if (LbFileUtil.isValidFile(path)){
                        AL_FileUtil.shareFile(this.mActivity,new File(path));
                    }else {
                        AL_DialogUtil.showToast(this.mActivity,"分享失败(保存二维码图片失败)");
                    }
                },throwable->{
                    if (this.mActivity==null){
                        return;
                    }
                    TipDialog.dismiss();
                    // The toast shows the throwable's message, or the unknown-error text when the
                    // message is null or blank.
                    AL_DialogUtil.showToast(this.mActivity,String.format("分享失败(%s)",(throwable!=null&&LbStrUtil.isNotBlank(throwable.getMessage()))?throwable.getMessage():"未知错误"));
                });
    }

    //保存二维码图片
    private void saveQrcode(String imgBase64){
        if (this.mActivity==null){
            return;
        }

        if (LbStrUtil.isBlank(imgBase64)){
            AL_DialogUtil.showToast(this.mActivity,"保存失败(无效的二维码)");
            return;
        }

        WaitDialog.show(this.mActivity, R.string.bl_loading);
        Observable.just(imgBase64)
                .subscribeOn(Schedulers.newThread())
                .map(imgBase64Str->{
                    // fos is declared outside the inner try so the finally block can flush and
                    // close it.
                    OutputStream fos = null;
                    try {
                        // The blank check is repeated inside the worker, so an empty string
                        // becomes an error that the error consumer reports.
                        if (LbStrUtil.isBlank(imgBase64Str)){
                            throw new Exception("二维码内容为空");
                        }
                        // Only the bare file name is used here as the display name, not the
                        // download-directory path that share uses.
                        String imgSavePath=this.initImgSaveName(imgBase64Str);

                        Uri uri = null;
                        ContentResolver resolver = this.mActivity.getContentResolver();

                        ContentValues contentValues = new ContentValues();
                        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, imgSavePath);
                        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png");

                        // From API 29 (Q), the row is placed under Pictures by relative path.
                        // Older versions need an absolute DATA path in the public Pictures
                        // directory instead.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                        } else {
                            File imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), imgSavePath);
                            contentValues.put(MediaStore.Images.Media.DATA, imageFile.getAbsolutePath());
                        }
                        // EXTERNAL_CONTENT_URI代表外部存储器，该值不变
                        uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        // A null Uri means no row was created, so there is nothing to delete
                        // before failing.
                        if (uri==null){
                            throw new Exception("无法创建文件");
                        }
                        Bitmap bitMap=AL_FileUtil.base64ToBitmap(imgBase64Str);

                        try {
                            fos = resolver.openOutputStream(uri);
                            if (fos==null){
                                throw new Exception("无法保存文件");
                            }

                            // compress returns false when the write fails. PNG is lossless, so the
                            // quality value 100 has no effect.
                            if (!bitMap.compress(Bitmap.CompressFormat.PNG, 100, fos)){
                                throw new Exception("无法保存文件");
                            }
                        }catch (Exception e){
                            // The inserted gallery record is removed, so no empty image is left.
                            try {
                                resolver.delete(uri, null, null);
                            }catch (Exception ignored){}
                            throw e;
                        }finally {
                            // Flush and close are attempted separately and their errors ignored,
                            // so a close failure cannot replace the error from the write.
                            if (fos!=null){
                                try {
                                    fos.flush();
                                }catch (Exception e){}
                            }
                            if (fos!=null){
                                try {
                                    fos.close();
                                }catch (Exception e){}
                            }
                        }
                    }catch (Exception e){
                        // Rethrown so RxJava routes any failure to the error consumer; map's
                        // function may throw checked exceptions.
                        throw e;
                    }
                    // The success consumer never reads this value. Reaching this line means the
                    // PNG was written without error.
                    return true;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isSuccess->{
                    if (this.mActivity==null){
                        return;
                    }
                    TipDialog.dismiss();
                    AL_DialogUtil.showToast(this.mActivity,"保存成功");
                },throwable->{
                    if (this.mActivity==null){
                        return;
                    }
                    TipDialog.dismiss();
                    // Same message fallback as share: the throwable's message, or the
                    // unknown-error text.
                    AL_DialogUtil.showToast(this.mActivity,String.format("保存失败(%s)",(throwable!=null&&LbStrUtil.isNotBlank(throwable.getMessage()))?throwable.getMessage():"未知错误"));
                });
    }

    /**
     * 生成二维码图片的保存名
     */
    private String initImgSaveName(String imgBase64Str){
        // Identical strings give the same name. If toMD5Str returns blank, a random uuid is used,
        // so the name then differs on each call.
        String md5= LbStrUtil.toMD5Str(imgBase64Str);
        return String.format("%s.png",LbStrUtil.isNotBlank(md5)?md5:LbStrUtil.uuid());
    }

    /**
     * 生成二维码图片的存储路径
     */
    private String initImgSavePath(String imgBase64Str){
        // Used only by share; save writes through MediaStore with the bare name instead.
        return LbFileUtil.getDownFileAppend(this.initImgSaveName(imgBase64Str));
    }

}
