/*
 * Turns local files into a key-to-text map by uploading each file and then posting the uploaded
 * URLs with a keyword string to a chat endpoint. Each path is checked, compressed if it is an
 * image or size-checked if not, uploaded under the current tenant, and the returned path is
 * prefixed with the base URL; the per-file streams are combined by zipRequestList. Both public
 * entry points run this upload-then-request chain on a new thread and deliver results on the
 * Android main thread through optional callbacks. ocrPojoFiledAsync also writes the matched fields
 * back into each OcrTxtPojo. One shared instance is created lazily with double-checked locking.
 */
package com.project.bmp_z_comm.ai;

import com.jess.arms.utils.ArmsUtils;
import com.project.bmp_z_comm.ai.pojo.OcrTxtPojo;
import com.project.bmp_z_comm.ai.util.OcrUtil;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.zz_applibrary.common.LaConfig;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.util.LaBeanUtil;
import com.project.zz_applibrary.util.LaLuBanUtil;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.LbResultPojo;
import com.project.zz_baselibrary.util.LbFileUtil;
import com.project.zz_baselibrary.util.LbRxUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * description: OCR 图文识别
 */
public class OcrTxtManager {
    /**
     * volatile is required for the double-checked locking in getInstance, so another thread never
     * sees a partly constructed instance.
     */
    private static volatile OcrTxtManager instance = null;

    /**
     * 文件大小限制(mb)
     */
    private static final float PDF_LIMIT_MB = 30f;

    /**
     * 图片大小限制(kb)
     */
    private static final double IMG_LIMIT_KB = 1024d;


    /**
     * 总结接口
     */
    private static final String CHAT_TXT_TO_MAP_URL = "https://ocr.service.example/chatapi/ocr/chat?stream=true";

    // ================================================== 私有 ==================================================

    private OcrTxtManager() {
    }

    /**
     * 文字识别
     *
     * @param keywords 关键词
     */
    private Observable<Map<String, String>> getChatTxtToMapRequest(String keywords, String fileUrl) {
        // Both inputs are checked before the Retrofit service is obtained, so blank input returns
        // an error observable without any network call.
        if (LbStrUtil.isBlank(keywords)) {
            return LbRxUtil.errOb("识别失败,识别关键字为空");
        }
        if (LbStrUtil.isBlank(fileUrl)) {
            return LbRxUtil.errOb("识别失败,文件链接为空");
        }
        return ArmsUtils.obtainAppComponentFromContext(BL_Application.getApplication().getApplicationContext())
                .repositoryManager().obtainRetrofitService(ApiServiceComm.class).chatTxtToMap(CHAT_TXT_TO_MAP_URL, LbStrUtil.toValidStr(keywords), LbStrUtil.toValidStr(fileUrl));
    }

    /**
     * 文件上传
     * 压缩图片，检测文件大小是否超限
     *
     * @param fileList 文件列表
     */
    private Observable<Collection<String>> getFileUploadRequest(List<String> fileList) {
        // A null or empty list is rejected here; blank entries are skipped below, so a list
        // holding only blank paths reaches zipRequestList with no requests.
        if (fileList == null || fileList.isEmpty()) {
            return LbRxUtil.errOb("识别失败,文件信息为空");
        }
        List<Observable<String>> req = new ArrayList<>();
        for (String file : fileList) {
            if (LbStrUtil.isBlank(file)) {
                continue;
            }
            // This calls the single-path overload, chosen by the String argument; it is not
            // recursion.
            req.add(getFileUploadRequest(file));
        }
        return BL_NetUtil.zipRequestList(req, String.class);
    }

    /**
     * 文件上传 -> 获取到成功后的URL
     * 压缩图片，检测文件大小是否超限
     *
     * @param filePath filePath 文件路径
     */
    private Observable<String> getFileUploadRequest(String filePath) {
        // The chain is moved to a new thread because the file checks and compressSync do disk work
        // and block.
        return Observable.just(LbStrUtil.toValidStr(filePath))
                .subscribeOn(Schedulers.newThread())
                .flatMap(file -> {
                    if (!LbFileUtil.isValidFile(file)) {
                        return LbRxUtil.errOb("识别失败,文件(源文件)无效");
                    }
                    // Non-image files such as PDFs are uploaded unchanged if they are within
                    // PDF_LIMIT_MB (30 MB); images skip that check and are compressed toward
                    // IMG_LIMIT_KB (1024 KB) instead.
                    if (!LbFileUtil.isFileImage(file)) {
                        // 非图片文件，检测是否超出限制
                        if (!LbFileUtil.isFileSizeInLimit(file, PDF_LIMIT_MB)) {
                            return LbRxUtil.errOb("识别失败,源文件过大,超出限制");
                        }
                        return Observable.just(file);
                    }
                    // 图片文件 -> 进行压缩
                    LbResultPojo<String> compress = LaLuBanUtil.compressSync(file, IMG_LIMIT_KB);
                    // A null, failed or blank compression result becomes "", which then fails the
                    // isValidFile check that follows.
                    String compressFile = compress != null && compress.isSuccess() && LbStrUtil.isNotBlank(compress.getData()) ? compress.getData() : "";
                    if (!LbFileUtil.isValidFile(compressFile)) {
                        return LbRxUtil.errOb("识别失败,文件处理失败");
                    }
                    return Observable.just(compressFile);
                })
                .flatMap(file -> {
                    // The file is checked again because after compression it is a different path
                    // from the source.
                    if (!LbFileUtil.isValidFile(file)) {
                        return LbRxUtil.errOb("识别失败,文件(处理后)无效");
                    }
                    // 文件上传
                    Map<String, RequestBody> p = new HashMap<>();
                    // The multipart map has one part, keyed from "file" plus the file name.
                    p.put(CommFileUtil.parseMapKey("file", LbFileUtil.getFileName(file)), CommFileUtil.parseRequestBody(new File((file))));
                    // The upload is scoped to the tenant id of the current user.
                    return ArmsUtils.obtainAppComponentFromContext(BL_Application.getApplication().getApplicationContext())
                            .repositoryManager().obtainRetrofitService(ApiServiceComm.class).uploadToTmp(AL_UserUtil.getInstance().getTenantId(), p);
                })
                .flatMap(res -> {
                    // 检测文件上传接口响应
                    if (res == null) {
                        // A null response, an unsuccessful one and one with blank data all end in
                        // the same error message.
                        return LbRxUtil.errOb("识别失败,文件分析上传失败");
                    }
                    if (!res.isSuccess()) {
                        return LbRxUtil.errOb("识别失败,文件分析上传失败");
                    }
                    if (LbStrUtil.isBlank(res.getData())) {
                        return LbRxUtil.errOb("识别失败,文件分析上传失败");
                    }
                    // The returned data is appended directly to the base URL with no separator
                    // added, so its form must already fit that join.
                    return Observable.just(LaConfig.getBaseUrl() + res.getData());
                });
    }


    // ================================================== 对外 ==================================================

    public static OcrTxtManager getInstance() {
        // The outer check avoids locking once the instance exists; the inner one stops two threads
        // that both saw null from creating two instances.
        if (instance == null) {
            synchronized (OcrTxtManager.class) {
                if (instance == null) {
                    instance = new OcrTxtManager();
                }
            }
        }
        return instance;
    }

    /**
     * ocr 异步
     *
     * @param fileList        需要分析的文件
     * @param ocrRequestPojos ocr持有类
     * @param onSuccess       成功回调
     * @param onError         失败回调
     */
    public void ocrPojoFiledAsync(List<String> fileList, List<OcrTxtPojo> ocrRequestPojos, LbConsumer<List<OcrTxtPojo>> onSuccess, LbConsumer<Throwable> onError) {
        // The TRUE value only starts the chain, so that all the work after it runs on a new
        // thread.
        Observable.just(Boolean.TRUE)
                .subscribeOn(Schedulers.newThread())
                .flatMap(res -> {
                    // Keywords are checked before any upload, so files are not uploaded when there
                    // is nothing to match.
                    if (LbStrUtil.isBlank(OcrUtil.getKeyStr(ocrRequestPojos))) {
                        return LbRxUtil.errOb("识别失败,识别关键字为空");
                    }
                    if (fileList == null || fileList.isEmpty()) {
                        return LbRxUtil.errOb("识别失败,文件为空");
                    }
                    return getFileUploadRequest(fileList);
                })
                .flatMap(fileUrl -> {
                    // The keyword string is built again from the same pojos, not carried over from
                    // the first step.
                    String keywords = OcrUtil.getKeyStr(ocrRequestPojos);
                    if (LbStrUtil.isBlank(keywords)) {
                        return LbRxUtil.errOb("识别失败,识别关键字为空");
                    }
                    if (fileUrl == null || fileUrl.isEmpty()) {
                        return LbRxUtil.errOb("识别失败,文件分析上传失败");
                    }
                    // All uploaded URLs are merged into one string with mergeStr, so a single chat
                    // request covers every file.
                    return getChatTxtToMapRequest(keywords, LbStrUtil.mergeStr(fileUrl));
                })
                .flatMap(map -> {
                    if (map == null || map.isEmpty()) {
                        return LbRxUtil.errOb("识别失败,分析后的结果为空");
                    }
                    // 进行匹配映射
                    for (OcrTxtPojo request : ocrRequestPojos) {
                        if (request == null) {
                            continue;
                        }
                        if (request.getBindPojo() == null) {
                            continue;
                        }
                        // A non-empty field set limits matching to those fields; otherwise every
                        // field of the bound object is matched against the map.
                        request.setFieldMatchList(
                                request.isValidFieldStrSet() ?
                                        LaBeanUtil.getFieldMatchListDefine(request.getBindPojo(), request.getFieldStrSet(), map) :
                                        LaBeanUtil.getFieldMatchListAll(request.getBindPojo(), map)
                        );
                    }
                    // Matching ends with a boolean, not an error; a false value is turned into an
                    // error only in the subscriber.
                    return Observable.just(OcrUtil.isMatchInfoValid(ocrRequestPojos));
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(isValid -> {
                    // An invalid match is reported through onError with the same message as an
                    // empty map.
                    if (!isValid) {
                        if (onError != null) {
                            onError.onAccept(new Throwable("识别失败,分析后的结果为空"));
                        }
                        return;
                    }
                    if (onSuccess != null) {
                        // onSuccess receives the list filtered by filterValidOcrTxtList, not the
                        // full input list.
                        onSuccess.onAccept(OcrUtil.filterValidOcrTxtList(ocrRequestPojos));
                    }
                }, throwable -> {
                    // Errors from any step (validation, compression, upload or the chat request)
                    // reach this handler.
                    if (onError != null) {
                        onError.onAccept(throwable);
                    }
                });
    }

    /**
     * ocr 异步
     *
     * @param fileList          需要分析的文件
     * @param keywords          识别关键词
     * @param onSuccess success
     * @param onError   error
     */
    public void ocrTxtAsync(List<String> fileList, String keywords, LbConsumer<Map<String, String>> onSuccess, LbConsumer<Throwable> onError) {
        Observable.just(Boolean.TRUE)
                .subscribeOn(Schedulers.newThread())
                .flatMap(res -> {
                    if (LbStrUtil.isBlank(keywords)) {
                        return LbRxUtil.errOb("识别失败,识别关键字为空");
                    }
                    if (fileList == null || fileList.isEmpty()) {
                        return LbRxUtil.errOb("识别失败,文件为空");
                    }
                    return getFileUploadRequest(fileList);
                })
                .flatMap(fileUrl -> {
                    if (LbStrUtil.isBlank(keywords)) {
                        return LbRxUtil.errOb("识别失败,识别关键字为空");
                    }
                    if (fileUrl == null || fileUrl.isEmpty()) {
                        return LbRxUtil.errOb("识别失败,文件分析上传失败");
                    }
                    return getChatTxtToMapRequest(keywords, LbStrUtil.mergeStr(fileUrl));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(map -> {
                    // An empty or null map goes to onError, so onSuccess never receives an empty
                    // result.
                    if (map == null || map.isEmpty()) {
                        if (onError != null) {
                            onError.onAccept(LbRxUtil.err("识别失败,分析后的结果为空"));
                        }
                        return;
                    }
                    if (onSuccess != null) {
                        onSuccess.onAccept(map);
                    }
                }, throwable -> {
                    if (onError != null) {
                        onError.onAccept(throwable);
                    }
                });
    }


}
