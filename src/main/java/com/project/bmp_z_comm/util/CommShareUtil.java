/*
 * Sharing helpers built on Android's system share sheet that hand a file, a generated QR code
 * image or a text link to other apps, plus a server query on whether a report may be shared. When
 * both business ids and a business type are given, file sharing first starts a server call that
 * records the share, then opens the share sheet without waiting for it. Server calls get the
 * Retrofit service through the app component, run on a new thread and answer on the main thread
 * through the optional BL_Consumer callbacks.
 */
package com.project.bmp_z_comm.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.jess.arms.utils.ArmsUtils;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.util.LbFileUtil;

import lib.log.core.AppRoot;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class CommShareUtil {

    /**
     * 将文件数据进行分享
     */
    public static final void gotoShareFileAndSaveRecord(String busIds , String busType,File file){
        // A missing file ends the call silently, with no share and no record.
        if(file == null || !file.exists()){
            return;
        }
        // The record is only logged on success or failure, so a failed save does not stop the
        // share.
        if(BL_StringUtil.isValidString(busIds) && BL_StringUtil.isValidString(busType)){
            saveFileShareRecord(busIds , busType);
        }
        AL_FileUtil.shareFile(BL_Application.getApplication().getApplicationContext() , file);
    }

    /**
     * 将二维码生成小图片并分享处理
     */
    public static final void gotoShareQrcode(String qrCodeText , BL_Consumer callBack , BL_Consumer<Throwable> fail){
        if(LbStrUtil.isBlank(qrCodeText)){
            if(fail!=null){
                fail.onAccept(new Throwable("二维码内容为Null"));
            }
            return;
        }
        // Encoding and saving run on a new thread; only the share and the callbacks run on the
        // main thread.
        Observable.just(qrCodeText)
                .subscribeOn(Schedulers.newThread())
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(String qrCodeText) throws Exception {
                        // The second argument is the image size passed to the encoder.
                        Bitmap qrcodeImg = QRCodeEncoder.syncEncodeQRCode(qrCodeText,440);
                        if(qrcodeImg == null){
                            // A null bitmap becomes an error, so the fail callback runs and
                            // nothing is saved.
                            return Observable.error(new Throwable("生成的二维码图片为Null"));
                        }
                        // The image is saved under a fixed file name, and the subscriber checks
                        // the returned path before sharing it.
                        String path = AL_FileUtil.saveImgToPublicFile(qrcodeImg , "share_qrcode.png");
                        return Observable.just(path);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(path -> {
                    if(LbFileUtil.isValidFile(path)){
                        AL_FileUtil.shareFile(BL_Application.getApplication().getApplicationContext() , new File(path));
                        // callBack receives null, which only signals that sharing was started.
                        if(callBack!=null){
                            callBack.onAccept(null);
                        }
                    }else{
                        if(fail!=null){
                            fail.onAccept(new Throwable("生成的二维码图片无效"));
                        }
                    }
                } , error -> {
                    if(fail!=null){
                        fail.onAccept(error);
                    }
                });
    }

    /**
     * 直接打开系统分享处理
     */
    public static final void gotoShareUrl(Context context , String url){
        if(!BL_StringUtil.isValidString(url)){
            return;
        }
        //直接分享地址
        final Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, url);
        // NEW_TASK lets the chooser start from a non-activity Context such as the application
        // context.
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Wrapping the intent in a chooser shows the app picker each time instead of a default
        // app.
        context.startActivity(Intent.createChooser(sendIntent, "分享链接"));
    }

    /**
     * 判断指定报告是否允许用户进行文件分享操作
     */
    public static final void isReportAllowShare(String report , BL_Consumer<Boolean> isAllow , BL_Consumer<Throwable> error){
        // An invalid id reports an error instead of querying the server.
        if(!BL_StringUtil.isValidString(report)){
            if(error!=null){
                error.onAccept(new Throwable("无效的报告Id"));
            }
            return;
        }
        ArmsUtils.obtainAppComponentFromContext(BL_Application.getApplication().getApplicationContext())
                .repositoryManager()
                .obtainRetrofitService(ApiServiceComm.class)
                .isReportAllowShare(report)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A null result, a failed response or a false answer all become false, so
                    // isAllow gets true only when the server returns true; network errors go to
                    // the error callback instead.
                    if(result == null || !result.isSuccess() || !result.getData()){
                        if(isAllow!=null){
                            isAllow.onAccept(false);
                        }
                        return ;
                    }
                    if(isAllow!=null){
                        isAllow.onAccept(result.getData());
                    }
                },throwable -> {
                    if(error!=null){
                        error.onAccept(throwable);
                    }
                });
    }

    /**
     * 保存分享记录，
     */
    private static void saveFileShareRecord(String docIds , String busType){
        if(!BL_StringUtil.isValidString(docIds)){
            return;
        }
        if(!BL_StringUtil.isValidString(busType)){
            return;
        }
        Map<String , Object> paramsMap = new HashMap<>();
        paramsMap.put("busIds" , docIds);
        paramsMap.put("busType" , busType);
        // operatorType is fixed at 2 for every record saved here.
        paramsMap.put("operatorType" , "2");
        ArmsUtils.obtainAppComponentFromContext(BL_Application.getApplication().getApplicationContext())
                .repositoryManager()
                .obtainRetrofitService(ApiServiceComm.class)
                .saveFileSharePrintRecord(BL_NetUtil.mapToJsonBody(paramsMap))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Both success and failure are only logged and never reported back to the
                    // caller.
                    AppRoot.logInfo(String.format("保存分享记录成功...(busType = %s ；busIds = %s )" , busType , docIds));
                },throwable -> {
                    AppRoot.logError(String.format("保存分享记录失败...(busType = %s ；busIds = %s )" , busType , docIds) , throwable);
                });
    }



}
