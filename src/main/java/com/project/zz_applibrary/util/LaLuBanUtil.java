/*
 * Shrinks image files with the Luban library until they fall under a byte limit or stop getting
 * smaller. Single passes go through initBuilder, which writes non-GIF images into the app cache
 * directory under MD5-derived names. compressOnceAsync reports through listener callbacks, while
 * compressOnceSync blocks on Luban's get(). compressAsync and compressSync repeat those passes,
 * feeding each output back in, and differ in their stop rules. The default limit comes from
 * getLimitSize: 204800 bytes.
 */
package com.project.zz_applibrary.util;

import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.pojo.LbResultPojo;
import com.project.zz_baselibrary.util.LbFileUtil;

import lib.log.core.AppRoot;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * @Package: com.project.zz_applibrary.util
 * @Description: luBan图片压缩工具类
 */
public class LaLuBanUtil {

    /**
     * In KB; getLimitSize raises it to at least 100 and multiplies it by 1024.
     */
    private static final double COMPRESS_SIZE_LIMIT = 200;

    /**
     * 异步图片压缩处理
     *
     * @param sourcePath 原始文件地址
     * @param sucCb 成功回调(处理后的图片路径)
     */
    public static final void compressAsync(String sourcePath, LbConsumer<String> sucCb, LbConsumer<Throwable> errCb) {
        // Repeats single passes, feeding each output back in, for as long as each pass returns a
        // valid file above the limit and smaller than its input.
        if(!LbFileUtil.isValidFile(sourcePath)) {
            if(errCb != null) {
                errCb.onAccept(new Throwable("目标文件不存在"));
            }
            return;
        }

        // Size of this level's input. Each recursive call captures its own, so a pass is compared
        // only with the file it came from.
        long sourceSize = new File(sourcePath).length();
        if(sourceSize <= getLimitSize()) {
            if(sucCb != null) {
                sucCb.onAccept(sourcePath);
            }
            return;
        }

        compressOnceAsync(
                sourcePath,

                resultFile->{
                    if(!LbFileUtil.isValidFile(resultFile)) {
                        if(errCb != null) {
                            errCb.onAccept(new Throwable("压缩后文件不存在"));
                        }
                        return;
                    }
                    long resultSize = new File(resultFile).length();
                    // Stops on reaching the limit, or when a pass does not shrink the file, which
                    // ends the recursion. For example, 300000 -> 250000 bytes recurses, then
                    // 250000 -> 250000 returns the second file.
                    if(resultSize <= getLimitSize() || resultSize >= sourceSize) {
                        if(sucCb != null) {
                            sucCb.onAccept(resultFile);
                        }
                        return;
                    }
                    compressAsync(resultFile, sucCb, errCb);
                },
                errCb
        );
    }

    /**
     * 异步图片压缩处理(单次)
     *
     * @param sourcePath 原始文件地址
     * @param sucCb 成功回调(处理后的图片路径)
     */
    public static final void compressOnceAsync(String sourcePath, LbConsumer<String> sucCb, LbConsumer<Throwable> errCb) {
        if(!LbFileUtil.isValidFile(sourcePath)) {
            if(errCb != null) {
                errCb.onAccept(new Throwable("目标文件不存在"));
            }
            return;
        }

        // Files at or under 204800 bytes are returned as they are, without calling Luban.
        if(new File(sourcePath).length() <= getLimitSize()) {
            if(sucCb != null) {
                sucCb.onAccept(sourcePath);
            }
            return;
        }

        // launch() starts compression and returns; the outcome arrives only through the listener
        // below.
        initBuilder()
                .load(sourcePath).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        AppRoot.logDebug("LaLuBanUtil图片压缩:处理开始...");
                    }

                    @Override
                    public void onSuccess(File file) {
                        AppRoot.logDebug(String.format("LaLuBanUtil图片压缩:处理成功...(filePath = %s)", file != null ? file.getAbsolutePath() : "空"));
                        // The output is re-checked as a valid file before success is reported;
                        // otherwise errCb gets a generic failure.
                        if(!LbFileUtil.isValidFile(file.getAbsolutePath())) {
                            if(errCb != null) {
                                errCb.onAccept(new Throwable("图片压缩失败"));
                            }
                            return;
                        }
                        if(sucCb != null) {
                            sucCb.onAccept(file.getAbsolutePath());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppRoot.logError("LaLuBanUtil图片压缩:处理异常...", e);
                        if(errCb != null) {
                            errCb.onAccept(e);
                        }
                    }
                })
                .launch();
    }

    /**
     * 同步图片压缩处理(不能在主线程中处理)
     *
     * @param filePath 原始文件地址
     * @return 转换后的文件绝对路径
     */
    public static final LbResultPojo<String> compressOnceSync(String filePath) {
        // Uses the default 204800-byte limit.
        return compressOnceSync(filePath, getLimitSize());
    }

    /**
     * 同步图片压缩处理(不能在主线程中处理)
     *
     * @param filePath 原始文件地址
     * @param sizeLimit 大小限制(字节),不超过时不压缩
     * @return 转换后的文件绝对路径
     */
    private static final LbResultPojo<String> compressOnceSync(String filePath, double sizeLimit) {
        if(!LbFileUtil.isValidFile(filePath)) {
            return new LbResultPojo<>(false, "目标文件不存在");
        }
        // sizeLimit is already in bytes here, unlike the public compressSync, whose argument is in
        // KB.
        if(new File(filePath).length() <= sizeLimit) {
            return new LbResultPojo<>(true, "不需压缩", filePath);
        }

        try {
            List<String> pathList = new ArrayList<>();
            pathList.add(filePath);
            // get() compresses on the calling thread and returns the outputs; one path goes in, so
            // only the first result is used.
            List<File> fileList = initBuilder().load(pathList)
                    .get();
            if(fileList == null || fileList.isEmpty()) {
                return new LbResultPojo<>(false, "图片压缩失败");
            }
            String rstPath = fileList.get(0).getAbsolutePath();
            if(!LbFileUtil.isValidFile(rstPath)) {
                return new LbResultPojo<>(false, "图片压缩失败");
            }
            return new LbResultPojo<>(true, "图片压缩成功", rstPath);
        } catch (Exception e) {
            // Any exception from Luban is logged and turned into a failed result rather than
            // thrown.
            AppRoot.logError("LaLuBanUtil图片压缩:压缩异常...", e);
            return new LbResultPojo<>(false, "图片压缩失败");
        }
    }

    /**
     * 统一同步图片压缩处理
     *
     * @param sourcePath 原始文件
     * @return 返回值(文件地址)
     */
    public static final LbResultPojo<String> compressSync(String sourcePath) {
        // A null limit selects the default from getLimitSize.
        return compressSync(sourcePath, null);
    }

    /**
     * 获取大小限制
     *
     * @return 返回值
     */
    private static final double getLimitSize() {
        // max(100, 200) * 1024 = 204800 bytes; the max keeps the limit at 100 KB or more if the
        // constant is lowered.
        double reqNum = 1024;
        double lastNum = Math.max(100, COMPRESS_SIZE_LIMIT);
        return lastNum * reqNum;
    }

    /**
     * 初始化builder
     *
     * @return 返回值
     */
    private static final Luban.Builder initBuilder() {
        // Uses the application context. The filter admits only paths AL_FileUtil treats as images
        // and rejects ".gif" in any letter case; ignoreBy(100) is Luban's own skip threshold for
        // small inputs.
        return Luban.with(BL_Application.getApplication().getApplicationContext())
                .ignoreBy(100)
                .setTargetDir(AL_FileUtil.getCacheDir())
                .setFocusAlpha(false)
                .filter(path->AL_FileUtil.isImg(path) && !path.toLowerCase().endsWith(".gif"))
                .setRenameListener(path->reNameFileName(path));
    }

    /**
     * Hashes the full source path with MD5 and prints it in base 32, so the same path always maps
     * to the same ".png" name and leading zero digits are dropped. On a hashing error it falls
     * back to the original file name.
     */
    private static final String reNameFileName(String originalFileName) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(originalFileName.getBytes());
            return new BigInteger(1, md.digest()).toString(32).toLowerCase() + ".png";
        } catch (Exception e) {
            AppRoot.logError("LaLuBanUtil图片压缩:文件名MD5加密失败...", e);
        }
        return AL_FileUtil.getFileName(originalFileName);
    }

    /**
     * 统一同步图片压缩处理(注意：此方法里面有做循环处理，多次调用压缩，尽最大压缩能力，压缩比最小到sizeLimit)
     *
     * @param sourcePath 原始文件
     * @param sizeLimit 大小限制(KB)
     * @return 返回值(文件地址)
     */
    public static final LbResultPojo<String> compressSync(String sourcePath, Double sizeLimit) {
        if(!LbFileUtil.isValidFile(sourcePath)) {
            return new LbResultPojo<>(false, "目标文件不存在");
        }

        // The argument is in KB: 150.0 becomes 153600 bytes.
        if(sizeLimit != null) {
            sizeLimit = sizeLimit * 1024;
        } else {
            sizeLimit = getLimitSize();
        }
        if(new File(sourcePath).length() <= sizeLimit) {
            return new LbResultPojo<>(true, "不需压缩", sourcePath);
        }

        double sizeLimitFinal = sizeLimit;
        // -1 marks that no pass has run yet, so the first pass skips the 50 KB progress check.
        double lastSize = -1;
        LbResultPojo<String> resultPojo = new LbResultPojo<>(
                true,
                "压缩成功",
                sourcePath
        );
        do {
            // Each pass compresses the previous pass's output; the first pass uses sourcePath.
            resultPojo = compressOnceSync(resultPojo.getData(), sizeLimitFinal);
            // A failed pass ends the loop and its failed result is returned, not the last good
            // file.
            if(resultPojo == null || !resultPojo.isSuccess()) {
                break;
            }
            if(!LbFileUtil.isValidFile(resultPojo.getData())) {
                break;
            }
            double nowSize = new File(resultPojo.getData()).length();
            if(nowSize <= sizeLimitFinal) {
                break;
            }
            // For example, with the default limit, 600000 bytes followed by 560000 differ by 40000
            // <= 51200, so the loop stops and returns the 560000-byte file.
            if(lastSize > 0 && Math.abs(lastSize - nowSize) <= 50 * 1024) {
                //两次压缩结果相差不超过50k时停止继续压缩
                break;
            }
            lastSize = nowSize;
        } while (true);
        return resultPojo;
    }
}
