/*
 * Builds RxJava chains that delete, replace and upload attachment files through the ApiServiceComm
 * Retrofit service, plus helpers that cut LaFilePojo lists down to uploadable entries. Each
 * get...Request method returns an Observable that does its work on a new thread and emits the same
 * LaFilePojo it received, after changing its local path or server id and link. The void wrappers
 * subscribe to these and move results back to the Android main thread before calling the
 * consumers. Replace deletes and then uploads. Upload first routes images through compression and
 * videos through server-side quota checks. The initValid... helpers set or override fields and
 * then filter through isFileUploadValid.
 */
package com.project.bmp_z_comm.service.util;

import com.jess.arms.utils.ArmsUtils;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.bmp_z_comm.service.manager.FileUploadManager;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.zz_applibrary.db.entity.LaAttachmentPojo;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.util.LaLuBanUtil;
import com.project.zz_applibrary.util.LaVideoUtil;
import com.project.zz_baselibrary.common.callback.LbCallBack;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.LbResultPojo;
import com.project.zz_baselibrary.util.LbFileUtil;
import com.project.zz_baselibrary.util.LbRxUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 公共-上传工具
 */
public class CommUploadUtil {

    /**
     * 文件删除
     *
     * @param filePojo 删除文件
     */
    public static final void deleteFile(LaFilePojo filePojo) {
        // Fire-and-forget: empty consumers swallow both success and error, so the caller never
        // learns whether the server copy was removed, and the returned Disposable is dropped.
        getFileDeleteRequest(filePojo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Functions.emptyConsumer(),
                        Functions.emptyConsumer());
    }

    /**
     * 文件删除
     *
     * @param filePojo        删除文件
     * @param successConsumer 删除成功
     * @param errorConsumer   删除失败
     */
    public static final void deleteFileWithResult(LaFilePojo filePojo, LbConsumer<LaFilePojo> successConsumer, LbConsumer<Throwable> errorConsumer) {
        // observeOn moves both callbacks to the main thread, and either consumer may be null, in
        // which case it is skipped.
        getFileDeleteRequest(filePojo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        resultObj -> {
                            if (resultObj == null && errorConsumer != null) {
                                errorConsumer.onAccept(new Throwable("结果文件为空"));
                            }
                            if (successConsumer != null) {
                                successConsumer.onAccept(resultObj);
                            }
                        },
                        throwable -> {
                            if (errorConsumer != null) {
                                errorConsumer.onAccept(throwable);
                            }
                        });
    }

    /*
     * 文件删除请求
     *
     * @param filePojo 删除文件
     */
    public static final Observable<LaFilePojo> getFileDeleteRequest(LaFilePojo filePojo) {
        // A null argument is rejected before any thread is started, so subscribing gives an
        // immediate error instead of a failure inside the chain.
        if (filePojo == null) {
            return LbRxUtil.errOb("附件删除失败,目标文件为空");
        }
        // Each subscription starts on a fresh thread. Inside the first step the file is removed
        // from FileUploadManager's tasks before anything else, on every path, so a queued
        // background upload of this file is dropped even when no server call follows.
        return Observable.just(filePojo)
                .subscribeOn(Schedulers.newThread())
                .flatMap((Function<LaFilePojo, ObservableSource<AL_NormalPojoResult<Object>>>) itemPojo -> {
                    // 主动移除
                    FileUploadManager.getInstance()
                            .removeTask(itemPojo);

                    // A blank net edit id means there is no server copy to delete. A successful
                    // AL_NormalPojoResult is then built locally, the network call is skipped, and
                    // the chain still ends by emitting filePojo.
                    boolean isNetValid = itemPojo != null && LbStrUtil.isNotBlank(itemPojo.getFileNetEditId());
                    if (!isNetValid) {
                        return Observable.just(new AL_NormalPojoResult<>(true));
                    }

                    // Looks up ApiServiceComm through the application's component on every call
                    // and asks the server to delete by the file's net edit id.
                    return ArmsUtils.obtainAppComponentFromContext(BL_Application.getApplication()
                                    .getApplicationContext())
                            .repositoryManager()
                            .obtainRetrofitService(ApiServiceComm.class)
                            .deleteFile(itemPojo.getFileNetEditId());
                })
                .flatMap((Function<AL_NormalPojoResult<Object>, ObservableSource<LaFilePojo>>) stringNormalPojoResult -> {
                    // A null response and an isSuccess() of false give the same error. On success
                    // the original filePojo is emitted, and nothing from the response body is
                    // used.
                    if (stringNormalPojoResult == null) {
                        return LbRxUtil.errOb("文件删除失败");
                    }
                    if (!stringNormalPojoResult.isSuccess()) {
                        return LbRxUtil.errOb("文件删除失败");
                    }
                    return Observable.just(filePojo);
                });
    }

    /**
     * 文件覆盖-上传
     *
     * @param targetFile 目标文件
     */
    public static final void replaceFile(LaFilePojo targetFile) {
        // Same silent pattern as deleteFile: both outcomes are ignored by empty lambdas.
        getFileReplaceRequest(targetFile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        laFilePojo -> {
                        },
                        throwable -> {
                        });
    }

    /**
     * 文件覆盖-上传
     *
     * @param targetFile      目标文件
     * @param successConsumer 上传成功
     * @param errorConsumer   上传失败
     */
    public static final void replaceFileWithResult(LaFilePojo targetFile, LbConsumer<LaFilePojo> successConsumer, LbConsumer<Throwable> errorConsumer) {
        // Same callback handling as deleteFileWithResult, but around the delete-then-upload chain.
        getFileReplaceRequest(targetFile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        resultObj -> {
                            if (resultObj == null && errorConsumer != null) {
                                errorConsumer.onAccept(new Throwable("结果文件为空"));
                            }
                            if (successConsumer != null) {
                                successConsumer.onAccept(resultObj);
                            }
                        },
                        throwable -> {
                            if (errorConsumer != null) {
                                errorConsumer.onAccept(throwable);
                            }
                        });
    }

    /*
     * 文件覆盖-上传请求
     *
     * @param targetFile 目标文件
     */
    public static final Observable<LaFilePojo> getFileReplaceRequest(LaFilePojo targetFile) {
        // A null target fails at once, before either the delete or the upload step is built.
        if (targetFile == null) {
            return LbRxUtil.errOb("附件编辑失败,目标文件为空");
        }
        // The two flatMaps run strictly in sequence: the upload step only receives a value after
        // the delete step emits it. A failed server delete therefore ends the chain with that
        // error, and no new copy is sent.
        return Observable.just(targetFile)
                .subscribeOn(Schedulers.newThread())
                .flatMap((Function<LaFilePojo, ObservableSource<LaFilePojo>>) filePojo -> getFileDeleteRequest(filePojo))
                .flatMap((Function<LaFilePojo, ObservableSource<LaFilePojo>>) filePojo -> getFileUploadRequest(filePojo));
    }

    /**
     * 文件-覆盖上传请求
     *
     * @param filePojo 目标文件
     */
    public static final Observable<LaFilePojo> getFileUploadDeleteBeforeRequest(LaFilePojo filePojo) {
        // Null guard before any thread starts. The same check is repeated inside the chain.
        if (filePojo == null) {
            return LbRxUtil.errOb("附件上传失败,目标文件为空");
        }
        return Observable.just(filePojo)
                .subscribeOn(Schedulers.newThread())
                .flatMap((Function<LaFilePojo, ObservableSource<AL_NormalPojoResult<LaAttachmentPojo>>>) item -> {
                    // Checks run in a fixed order (null, usable local file, upload metadata
                    // present via isFileNetUpload), and each failure gives its own message.
                    if (item == null) {
                        return LbRxUtil.errOb("附件上传失败,目标文件为空");
                    }
                    if (!item.isFileLocalValid()) {
                        return LbRxUtil.errOb("附件上传失败,目标文件无效");
                    }
                    if (!item.isFileNetUpload()) {
                        return LbRxUtil.errOb("附件上传失败,上传信息异常");
                    }
                    // 压缩处理
                    LbResultPojo<String> compressResult = LaLuBanUtil.compressSync(item.getFileLocalPath());
                    // Compression runs here on any file type, not only images as in
                    // getFileUploadRequest. It counts as successful only if the result is
                    // non-null, flagged as a success, and names an existing file.
                    boolean isCompressSuccess = compressResult != null && compressResult.isSuccess() && LbFileUtil.isValidFile(compressResult.getData());

                    if (!isCompressSuccess) {
                        return LbRxUtil.errOb("附件上传失败,压缩处理失败");
                    }

                    // 重置本地文件信息
                    item.resetLocalInfo(compressResult.getData());

                    // item is the very object passed in as filePojo, so resetLocalInfo above has
                    // already pointed the caller's pojo at the compressed file that is sent here.
                    // The multipart body is built from the business id, uuid, business type and
                    // that file, and goes to doFileUploadDeleteBefore rather than
                    // doFileUploadWithResult.
                    return ArmsUtils.obtainAppComponentFromContext(BL_Application.getApplication().getApplicationContext())
                            .repositoryManager()
                            .obtainRetrofitService(ApiServiceComm.class)
                            .doFileUploadDeleteBefore(CommFileUtil.getMultipartBodyMap(item.getFileBusId(), item.getFileUuid(), item.getFileBusType(), new File(item.getFileLocalPath())));
                })
                .flatMap((Function<AL_NormalPojoResult<LaAttachmentPojo>, ObservableSource<LaFilePojo>>) laAttachmentPojo -> {
                    // A null response and an unsuccessful one both end the chain with the same
                    // generic upload error.
                    if (laAttachmentPojo == null) {
                        return LbRxUtil.errOb("附件上传失败");
                    }
                    if (!laAttachmentPojo.isSuccess()) {
                        return LbRxUtil.errOb("附件上传失败");
                    }
                    // A successful response without data still counts as success. The pojo is
                    // emitted with no server id or link filled in.
                    if (laAttachmentPojo.getData() == null) {
                        return Observable.just(filePojo);
                    }

                    // The server id is copied only when the returned attachment reports it as
                    // valid. Otherwise whatever fileId the pojo already had stays.
                    if (laAttachmentPojo.getData().isAppNetIdValid()) {
                        filePojo.setFileId(laAttachmentPojo.getData().getFileUploadIdStr());
                    }

                    // The link is the plain concatenation of domain and fileUrl, e.g. domain "D"
                    // and url "/f.jpg" give "D/f.jpg". If either is blank, the pojo's existing
                    // link is left unchanged.
                    if (LbStrUtil.isNotBlank(laAttachmentPojo.getData().getDomain()) && LbStrUtil.isNotBlank(laAttachmentPojo.getData().getFileUrl())) {
                        filePojo.setFileLinkUrl(laAttachmentPojo.getData().getDomain() + laAttachmentPojo.getData().getFileUrl());
                    }

                    return Observable.just(filePojo);
                });
    }

    /**
     * 文件-覆盖上传
     *
     * @param filePojo        目标文件
     * @param successConsumer 上传成功
     * @param errorConsumer   上传失败
     */
    public static final void uploadFileDeleteBefore(LaFilePojo filePojo, LbConsumer<LaFilePojo> successConsumer, LbConsumer<Throwable> errorConsumer) {
        // Same main-thread callback handling as the other ...WithResult wrappers, around the
        // upload-with-compression chain.
        getFileUploadDeleteBeforeRequest(filePojo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        resultObj -> {
                            if (resultObj == null && errorConsumer != null) {
                                errorConsumer.onAccept(new Throwable("结果文件为空"));
                            }
                            if (successConsumer != null) {
                                successConsumer.onAccept(resultObj);
                            }
                        },
                        throwable -> {
                            if (errorConsumer != null) {
                                errorConsumer.onAccept(throwable);
                            }
                        });
    }

    /**
     * 文件-上传请求
     */
    public static final Observable<LaFilePojo> getFileUploadRequest(LaFilePojo filePojo) {
        // Null guard. Subscribing gives an immediate error when there is nothing to upload.
        if (filePojo == null) {
            return LbRxUtil.errOb("附件上传失败,目标文件为空");
        }
        return Observable.just(filePojo)
                .subscribeOn(Schedulers.newThread())
                .flatMap((Function<LaFilePojo, ObservableSource<LaFilePojo>>) item -> {
                    // First validation pass. It decides whether the file may enter the
                    // type-specific pre-processing at all.
                    if (item == null) {
                        return LbRxUtil.errOb("附件上传失败,目标文件为空");
                    }
                    if (!item.isFileLocalValid()) {
                        return LbRxUtil.errOb("附件上传失败,目标文件无效");
                    }
                    if (!item.isFileNetUpload()) {
                        return LbRxUtil.errOb("附件上传失败,上传信息异常");
                    }
                    // Routes by the local path's file type: images go through compression, videos
                    // through duration, quality and quota checks, and any other type goes straight
                    // on unchanged.
                    if (LbFileUtil.isFileImage(item.getFileLocalPath())) {
                        return getImgCompressRequest(item);
                    } else if (LbFileUtil.isFileVideo(item.getFileLocalPath())) {
                        return getVideoUploadVerifyRequest(item);
                    }
                    return Observable.just(item);
                })
                .flatMap((Function<LaFilePojo, ObservableSource<AL_NormalPojoResult<LaAttachmentPojo>>>) item -> {
                    // The checks are repeated because compression may have replaced the local path
                    // through resetLocalInfo. The upload only goes ahead if the updated pojo still
                    // passes.
                    if (item == null) {
                        return LbRxUtil.errOb("附件上传失败,目标文件为空");
                    }
                    if (!item.isFileLocalValid()) {
                        return LbRxUtil.errOb("附件上传失败,目标文件无效");
                    }
                    if (!item.isFileNetUpload()) {
                        return LbRxUtil.errOb("附件上传失败,上传信息异常");
                    }

                    // Sends the possibly compressed file through doFileUploadWithResult, with the
                    // same multipart fields as the delete-before variant.
                    return ArmsUtils.obtainAppComponentFromContext(BL_Application.getApplication().getApplicationContext())
                            .repositoryManager()
                            .obtainRetrofitService(ApiServiceComm.class)
                            .doFileUploadWithResult(CommFileUtil.getMultipartBodyMap(item.getFileBusId(), item.getFileUuid(), item.getFileBusType(), new File(item.getFileLocalPath())));
                })
                .flatMap((Function<AL_NormalPojoResult<LaAttachmentPojo>, ObservableSource<LaFilePojo>>) laAttachmentPojo -> {
                    // Response handling matches getFileUploadDeleteBeforeRequest: null or
                    // unsuccessful responses fail, and an empty data body still emits the pojo.
                    if (laAttachmentPojo == null) {
                        return LbRxUtil.errOb("附件上传失败");
                    }
                    if (!laAttachmentPojo.isSuccess()) {
                        return LbRxUtil.errOb("附件上传失败");
                    }
                    if (laAttachmentPojo.getData() == null) {
                        return Observable.just(filePojo);
                    }

                    // The server id and link are written back onto the caller's own object,
                    // because filePojo was emitted by reference all along.
                    if (laAttachmentPojo.getData().isAppNetIdValid()) {
                        filePojo.setFileId(laAttachmentPojo.getData().getFileUploadIdStr());
                    }

                    if (LbStrUtil.isNotBlank(laAttachmentPojo.getData().getDomain()) && LbStrUtil.isNotBlank(laAttachmentPojo.getData().getFileUrl())) {
                        filePojo.setFileLinkUrl(laAttachmentPojo.getData().getDomain() + laAttachmentPojo.getData().getFileUrl());
                    }

                    return Observable.just(filePojo);
                });
    }

    /**
     * 图片压缩请求
     */
    public static final Observable<LaFilePojo> getImgCompressRequest(LaFilePojo filePojo) {
        // Null guard, so callers outside getFileUploadRequest get a clear error too.
        if (filePojo == null) {
            return LbRxUtil.errOb("图片压缩失败,目标文件为空");
        }
        return Observable.just(filePojo)
                .subscribeOn(Schedulers.newThread())
                .flatMap((Function<LaFilePojo, ObservableSource<LaFilePojo>>) item -> {
                    if (item == null) {
                        return LbRxUtil.errOb("图片压缩失败,目标文件为空");
                    }
                    if (!item.isFileLocalValid()) {
                        return LbRxUtil.errOb("图片压缩失败,目标文件无效");
                    }
                    // Rejects non-images even when called directly, since only the upload chain
                    // does the type check before routing here.
                    if (!LbFileUtil.isFileImage(item.getFileLocalPath())) {
                        return LbRxUtil.errOb("图片压缩失败,目标文件不是图片");
                    }

                    // 压缩处理
                    LbResultPojo<String> compressResult = LaLuBanUtil.compressSync(item.getFileLocalPath());
                    // Success requires a non-null result flagged as a success whose path names an
                    // existing file. Anything else fails the whole upload.
                    boolean isCompressSuccess = compressResult != null && compressResult.isSuccess() && LbFileUtil.isValidFile(compressResult.getData());

                    if (!isCompressSuccess) {
                        return LbRxUtil.errOb("图片压缩处理失败");
                    }

                    // 重置本地文件信息
                    item.resetLocalInfo(compressResult.getData());

                    // Emits the same pojo, now pointing at the compressed file, so the following
                    // upload step sends the smaller file.
                    return Observable.just(item);
                });
    }

    /**
     * 文件-上传请求-视频校验
     */
    public static final Observable<LaFilePojo> getVideoUploadVerifyRequest(LaFilePojo filePojo) {
        // Null guard before the video checks and the server quota lookup.
        if (filePojo == null) {
            return LbRxUtil.errOb("附件上传校验失败(视频),目标文件为空");
        }
        return Observable.just(filePojo)
                .subscribeOn(Schedulers.newThread())
                .flatMap(item -> {
                    if (item == null) {
                        return LbRxUtil.errOb("附件上传校验失败(视频),目标文件为空");
                    }
                    if (!item.isFileLocalValid()) {
                        return LbRxUtil.errOb("附件上传校验失败(视频),目标文件无效");
                    }
                    if (!LbFileUtil.isFileVideo(item.getFileLocalPath())) {
                        return LbRxUtil.errOb("附件上传校验失败(视频),目标文件不是视频");
                    }
                    // The duration limit is divided by 60 to fill the minutes in the message. The
                    // local duration and quality checks run before any network call.
                    if (!LaVideoUtil.isInLimitDuration(item.getFileLocalPath())) {
                        return LbRxUtil.errOb(String.format("附件上传校验失败(视频),时长不能超过%s分钟", LaVideoUtil.getVideoLimitDuration() / 60));
                    }
                    if (!LaVideoUtil.isInLimitQuality(item.getFileLocalPath())) {
                        return LbRxUtil.errOb("附件上传校验失败(视频),存储占用较高");
                    }

                    // The server quota lookup is keyed by busHelpId, so a blank id fails here and
                    // no request is made.
                    if (LbStrUtil.isBlank(item.getBusHelpId())) {
                        return LbRxUtil.errOb("附件上传校验失败(视频),绑定任务ID无效");
                    }

                    // 获取空间信息
                    return ArmsUtils.obtainAppComponentFromContext(BL_Application.getApplication().getApplicationContext())
                            .repositoryManager()
                            .obtainRetrofitService(ApiServiceComm.class)
                            .getCheckPlanVideoFileSize(item.getBusHelpId());
                })
                .flatMap(netConsumerResult -> {
                    // A null or unsuccessful quota response stops the upload, because the total
                    // cannot be checked without it.
                    if (netConsumerResult == null || !netConsumerResult.isSuccess()) {
                        return LbRxUtil.errOb("附件上传校验失败(视频),任务存储信息(服务端)获取失败");
                    }

                    // The server's used size comes as a string, and 0f is passed as the fallback
                    // value for getFloatFromStr.
                    float currentSize = LbStrUtil.getFloatFromStr(netConsumerResult.getData(), 0f);
                    // The sum is compared directly with getVideoLimitSize, so all three values
                    // must share one unit. Each is multiplied by 1024 only to format the message.
                    float appendSize = LbFileUtil.getFileSizeKb(filePojo.getFileLocalPath());

                    float limitSize = LaVideoUtil.getVideoLimitSize();

                    // The test is strictly greater than: with 900 already stored and a limit of
                    // 1000, a 100 file reaches exactly 1000 and passes, while a 200 file gives
                    // 1100 and fails.
                    if (currentSize + appendSize > limitSize) {
                        return LbRxUtil.errOb(String.format("视频上传校验失败\n任务视频总存储不能超过%s\n(已上传:%s)(当前:%s)",
                                BL_FormatUtil.getSpaceAbString(limitSize * 1024),
                                BL_FormatUtil.getSpaceAbString(currentSize * 1024),
                                BL_FormatUtil.getSpaceAbString(appendSize * 1024)));
                    }
                    // Emits the outer filePojo, the same object that came in, so the upload step
                    // continues with it unchanged.
                    return Observable.just(filePojo);
                });
    }

    /*
     * 文件上传
     * <p>
     * 静默状态上传
     * @param perList 文件组
     */
    public static final void uploadFile(List<LaFilePojo> perList) {
        // Background upload with no feedback. All scheduling and retry behaviour belongs to
        // FileUploadManager.
        FileUploadManager.getInstance().startFileUpload(perList);
    }


    /**
     * 文件上传(带结果)
     * <p>
     * 注意:其内部采用从0-N的顺次调用凡处理,而非并发
     *
     * @param filePojoList  待上传文件集合
     * @param netResultBack 上传结果回调
     */
    public static final void uploadFileWithResult(List<LaFilePojo> filePojoList, LbCallBack<LaFilePojo> netResultBack) {
        // With no callback there is nowhere to report results, so the whole list goes to the
        // background uploader instead.
        if (netResultBack == null) {
            // 不带结果回调直接走后台上传
            uploadFile(filePojoList);
            return;
        }
        // A null or empty list ends the recursion, so onComplete also fires here after the last
        // file has been removed.
        if (filePojoList == null || filePojoList.isEmpty()) {
            netResultBack.onComplete();
            return;
        }

        // Only the head element is uploaded. The next call starts from its success callback on the
        // main thread, so files go one after another, never at the same time.
        uploadFileWithResult(filePojoList.get(0),
                resultObj -> {
                    // A null result is reported as an error and the recursion stops, so the
                    // remaining files are not attempted.
                    if (resultObj == null) {
                        if (netResultBack != null) {
                            netResultBack.onError(new Throwable("结果文件为空"));
                        }
                        return;
                    }
                    if (netResultBack != null) {
                        netResultBack.onNext(resultObj);
                    }
                    // The caller's list is changed: each uploaded file is removed before the next
                    // call, so [A,B,C] becomes [B,C], then [C], then empty, which triggers
                    // onComplete.
                    filePojoList.remove(resultObj);
                    uploadFileWithResult(filePojoList, netResultBack);
                },
                throwable -> {
                    // On any failure onError is called once. The files not yet uploaded, including
                    // the failed one, stay in the list, and onComplete is never called.
                    if (netResultBack != null) {
                        netResultBack.onError(throwable);
                    }
                });
    }

    /**
     * 文件上传(带结果)
     *
     * @param targetFile      目标文件
     * @param successConsumer 上传成功
     * @param errorConsumer   上传失败
     */
    public static final void uploadFileWithResult(LaFilePojo targetFile, LbConsumer<LaFilePojo> successConsumer, LbConsumer<Throwable> errorConsumer) {
        // Each of the sequential uploads above passes through this wrapper, so its consumers
        // always run on the main thread.
        getFileUploadRequest(targetFile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        resultObj -> {
                            if (resultObj == null && errorConsumer != null) {
                                errorConsumer.onAccept(new Throwable("结果文件为空"));
                            }
                            if (successConsumer != null) {
                                successConsumer.onAccept(resultObj);
                            }
                        },
                        throwable -> {
                            if (errorConsumer != null) {
                                errorConsumer.onAccept(throwable);
                            }
                        });
    }

    /*
     * 获取许多上传附件模型集合
     * <p>
     * 对附件信息进行有效性校验,附件总集合中移除无效附件
     *
     * @param attachmentPojoList 许多上传附件模型集合
     * @param busId              附件绑定的辅助ID
     */
    public static final List<LaFilePojo> initValidUploadAttachmentList(List<LaAttachmentPojo> attachmentPojoList, String busId) {
        // Null or empty input gives a new empty list, never null.
        if (attachmentPojoList == null || attachmentPojoList.isEmpty()) {
            return new ArrayList<>();
        }
        List<LaFilePojo> result = new ArrayList<>();
        for (LaAttachmentPojo item : attachmentPojoList) {
            // Null attachments are skipped silently rather than failing the whole conversion.
            if (item == null) {
                continue;
            }
            // A non-blank busId is written into each attachment's busHelpId, which changes the
            // caller's objects before they are converted.
            if (LbStrUtil.isNotBlank(busId)) {
                item.setBusHelpId(busId);
            }
            // The final filter is called without a busId, so fileBusId is not overridden for these
            // converted files.
            LaFilePojo validFilePojo = new LaFilePojo().init(item);
            result.add(validFilePojo);
        }
        // 将集合内容传递到文件集合做有效校验
        return initValidUploadFileList(result);
    }

    /**
     * 获取有效待上传文件集合
     *
     * @param fileList 待上传文件集合
     */
    public static final List<LaFilePojo> initValidUploadFileList(List<LaFilePojo> fileList) {
        // Passing null busId means no business-id override takes place, only filtering.
        return initValidUploadFileList(fileList, null);
    }

    /**
     * 获取有效待上传文件集合
     *
     * @param fileList 待上传文件集合
     * @param busId    附件业务ID
     */
    public static final List<LaFilePojo> initValidUploadFileList(List<LaFilePojo> fileList, String busId) {
        if (fileList == null || fileList.isEmpty()) {
            return new ArrayList<>();
        }
        List<LaFilePojo> result = new ArrayList<>();
        for (LaFilePojo targetFile : fileList) {

            // The override is applied before validation, so files that are later rejected have
            // still been changed.
            if (targetFile != null && LbStrUtil.isNotBlank(busId)) {
                // 业务ID覆盖(外部优先)
                targetFile.setFileBusId(busId);
            }
            // Rejected files are dropped. The result keeps input order in a new list, and the
            // input list keeps all its elements.
            if (!isFileUploadValid(targetFile)) {
                continue;
            }
            result.add(targetFile);
        }
        return result;
    }

    /**
     * 获取有效待上传文件集合
     *
     * @param tenantId       目标文件所属租户ID
     * @param busHelpId      目标文件绑定任务辅助ID(一般为任务ID)
     * @param filePathList   待上传文件路径集合
     * @param isEdit         文件是否编辑
     * @param companyId      目标文件所属项目ID
     * @param busFileNetType 目标文件业务类型
     */
    public static final List<LaFilePojo> initValidUploadPathList(String companyId, String busFileNetType, Boolean isEdit, String tenantId, String busHelpId, List<String> filePathList) {
        // A missing company id, a missing business type or an empty path list each give an empty
        // list rather than an error.
        if (LbStrUtil.isBlank(companyId)) {
            return new ArrayList<>();
        }
        if (LbStrUtil.isBlank(busFileNetType)) {
            return new ArrayList<>();
        }
        if (filePathList == null || filePathList.isEmpty()) {
            return new ArrayList<>();
        }
        List<LaFilePojo> result = new ArrayList<>();
        for (String path : filePathList) {
            // Paths that do not name a usable file are skipped silently, so the result can be
            // shorter than the input.
            if (!LbFileUtil.isValidFile(path)) {
                continue;
            }
            LaFilePojo targetFile = new LaFilePojo()
                    .resetNetInfo(companyId, busFileNetType)
                    .resetLocalInfo(path, true);
            // 1002: 编辑, 1003: 新增
            targetFile.setFileEditTag(isEdit != null && isEdit ? 1002 : 1003);
            // Tenant and help ids are set only when non-blank. Otherwise the fresh pojo keeps
            // whatever values it was created with.
            if (LbStrUtil.isNotBlank(tenantId)) {
                targetFile.setTenantId(tenantId);
            }
            if (LbStrUtil.isNotBlank(busHelpId)) {
                targetFile.setBusHelpId(busHelpId);
            }
            // Every built pojo is collected, and the whole list is then filtered once more by
            // isFileUploadValid.
            result.add(targetFile);
        }
        // targetFile集合内部做有效校验
        return initValidUploadFileList(result);
    }

    /**
     * 获取有效待上传文件
     *
     * @param tenantId       目标文件所属租户ID
     * @param filePath       待上传文件路径
     * @param isEdit         文件是否编辑
     * @param companyId      目标文件所属项目ID
     * @param busFileNetType 目标文件业务类型
     */
    public static final LaFilePojo initValidUploadPathPojo(String companyId, String busFileNetType, Boolean isEdit, String tenantId, String filePath) {
        // The single-file variant returns null where the list version returns an empty list, so
        // callers must null-check.
        if (LbStrUtil.isBlank(companyId)) {
            return null;
        }
        if (LbStrUtil.isBlank(busFileNetType)) {
            return null;
        }
        // The path is checked before any pojo is built, so an invalid path creates no object.
        if (!LbFileUtil.isValidFile(filePath)) {
            return null;
        }
        LaFilePojo targetFile = new LaFilePojo()
                .resetNetInfo(companyId, busFileNetType)
                .resetLocalInfo(filePath, true);
        // 1002: 编辑, 1003: 新增
        targetFile.setFileEditTag(isEdit != null && isEdit ? 1002 : 1003);
        // Unlike initValidUploadPathList, there is no busHelpId parameter here, so video quota
        // checks on this pojo need the id set elsewhere.
        if (LbStrUtil.isNotBlank(tenantId)) {
            targetFile.setTenantId(tenantId);
        }

        // The same final filter as the list versions. Failing it yields null.
        return isFileUploadValid(targetFile) ? targetFile : null;
    }

    /*
     * 文件是否有效(上传文件)
     *
     * @param targetFile 目标文件
     */
    public static final boolean isFileUploadValid(LaFilePojo targetFile) {
        // Each rule below excludes the file. Only a file that passes all of them is uploadable.
        if (targetFile == null) {
            return false;
        }
        // A pojo that already has a fileId counts as uploaded and is excluded. So is one whose
        // edit tag equals LaFilePojo.FILE_TAG_ADD.
        if (LbStrUtil.isNotBlank(targetFile.getFileId())) {
            return false;
        }
        // 1001: 已删除
        if (targetFile.getFileEditTag() == LaFilePojo.FILE_TAG_ADD) {
            return false;
        }
        // The local file must be usable and the upload metadata present. The upload chains check
        // both again before sending.
        if (!targetFile.isFileLocalValid()) {
            return false;
        }
        if (!targetFile.isFileNetUpload()) {
            return false;
        }
        return true;
    }
}
