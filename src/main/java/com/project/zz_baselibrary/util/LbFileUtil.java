/*
 * Static helpers for files on local storage: creating, deleting, measuring, classifying by suffix,
 * reading video metadata, saving bitmaps, media scanning and zipping. Most existence checks go
 * through isFileExist. The name, suffix and size helpers feed the image, video and validity tests,
 * and those tests gate getVideoInfo, whose result getSar and getVideoDuration read. initFile is
 * the shared creation step behind createFile, saveBitMap and the zip methods. Several methods log
 * failures through AppRoot and return a fallback such as false, 0, null or an empty string, while
 * initFile and the zip methods throw IOException instead.
 */
package com.project.zz_baselibrary.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.StatFs;

import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.pojo.file.LbFileInfoVideo;
import com.project.zz_baselibrary.common.pojo.file.LbFileType;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import lib.log.core.AppRoot;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 文件util
 */
public class LbFileUtil {


    /**
     * 创建文件(如果文件已存在，会删除之前的文件，并重新创建)
     *
     * @param filePath 文件路径
     * @return true 代表创建成功
     */
    public static final boolean createFile(String filePath) {
        // Any exception from initFile is logged and turned into false, including its IOException
        // when the directory or file cannot be created; passing true means an existing file is
        // deleted and recreated empty.
        try {
            File file = initFile(filePath, true);
            // initFile either returns a file or throws, so reaching here with a file means
            // success.
            if (file != null) {
                return true;
            }
        } catch (Exception e) {
            AppRoot.logError(String.format("LbFileUtil：createFile()调用异常...(filePath = %s)", filePath), e);
        }
        return false;
    }


    /**
     * 删除文件
     *
     * @param filePath   文件路径
     * @param deleteFile 是否删除文件父目录
     */
    public static final void deleteFile(String filePath, boolean deleteFile) {
        // Blank paths and paths that do not exist are silently ignored.
        if (LbStrUtil.isBlank(filePath)) {
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        try {
            if (file.isFile()) {
                file.delete();
                AppRoot.logInfo(String.format("Base：LbFileUtil：deleteFile(),删除文件成功...(filePath = %s)", filePath));
            } else {
                // listFiles returns null for an unreadable directory, and this branch treats that
                // like an empty directory and tries to delete it.
                File[] files = file.listFiles();
                if (files == null || files.length <= 0) {
                    file.delete();
                    AppRoot.logInfo(String.format("Base：LbFileUtil：deleteFile(),删除文件成功...(filePath = %s)", file.getAbsolutePath()));
                    return;
                } else {
                    // Each child is deleted with the parent-removal flag set, so when the last
                    // child goes, that child's call finds this directory empty and deletes it. A
                    // non-empty directory is therefore removed even when the caller passed false:
                    // deleteFile("d", false) with only d/a.txt deletes a.txt, then d, and leaves
                    // d's parent alone.
                    for (File file_this : files) {
                        deleteFile(file_this.getAbsolutePath(), true);
                    }
                }
            }
            // The parent is only removed once it is empty; listFiles returning null for it counts
            // as empty.
            if (deleteFile && (file.getParentFile().listFiles() == null || file.getParentFile().listFiles().length <= 0)) {
                file.getParentFile().delete();
                AppRoot.logInfo(String.format("Base：LbFileUtil：deleteFile(),删除文件成功...(filePath = %s)", file.getParentFile().getAbsolutePath()));
            }
        } catch (Exception e) {
            AppRoot.logError(String.format("Base：LbFileUtil：deleteFile(),调用异常...(filePath = %s)", filePath), e);
        }
    }


    /**
     * 获得下载目录地址
     */
    public static final String getDownDirPath() {
        // Resolves to the app-specific external Downloads directory supplied by the application
        // context.
        return BL_Application.getApplication().getBaseContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }


    /**
     * 获得下载文件地址
     */
    public static final String getDownFileAppend(String strAppend) {
        // Example: getDownFileAppend("a.apk") gives the Downloads directory path followed by the
        // separator and "a.apk".
        return getDownDirPath() + File.separator + strAppend;
    }


    /**
     * 获得文件最后操作时间
     *
     * @param filePath 文件路径
     */
    public static final Date getFileLastOperateTime(String filePath) {
        // Returns null, not a date, for blank or missing paths, so callers must check before use.
        if (!isFileExist(filePath)) {
            return null;
        }
        File file = new File(filePath);
        // lastModified is milliseconds since the epoch.
        return new Date(file.lastModified());
    }


    /**
     * 获取文件名
     *
     * @param filePath 文件路径
     */
    public static final String getFileName(String filePath) {
        if (LbStrUtil.isBlank(filePath)) {
            return "未知";
        }
        // Takes everything after the last separator; a path without one is returned whole, and a
        // path ending in the separator yields an empty string.
        return filePath.substring(filePath.lastIndexOf(File.separator) + 1);
    }


    /**
     * 获取文件名去除后缀
     *
     * @param filePath 文件路径
     */
    public static final String getFileNameNoSuf(String filePath) {
        if (LbStrUtil.isBlank(filePath)) {
            return "未知文件";
        }
        String strFileName = getFileName(filePath);
        // Cuts at the first dot, not the last: "clip.final.mp4" gives "clip", and ".nomedia" gives
        // an empty string.
        if (strFileName.contains(".")) {
            return strFileName.substring(0, strFileName.indexOf("."));
        }
        return strFileName;
    }


    /**
     * 获得文件大小
     *
     * @param filePath 文件路径
     */
    public static final long getFileSize(String filePath) {
        if (LbStrUtil.isBlank(filePath)) {
            return 0;
        }
        // A missing file yields 0, the same as an existing empty file, so isValidFile treats both
        // as unusable.
        File video = new File(filePath);
        if (!video.exists()) {
            return 0;
        }
        return video.length();
    }


    /**
     * 获得文件大小（KB）
     *
     * @param filePath 文件路径
     */
    public static final float getFileSizeKb(String filePath) {
        // Example: 3072 bytes gives 3.0 and 1536 bytes gives 1.5.
        return (float) getFileSize(filePath) * 1F / 1024F;
    }


    /**
     * 获取文件后缀
     *
     * @param filePath 文件路径
     */
    public static final String getFileSuf(String filePath) {
        if (LbStrUtil.isBlank(filePath)) {
            return "未知文件";
        }
        String strFileName = getFileName(filePath);
        // Also splits at the first dot, so "clip.final.mp4" gives "final.mp4"; a name without a
        // dot gives an empty string, which the image and video checks reject.
        if (strFileName.contains(".")) {
            return strFileName.substring(strFileName.indexOf(".") + 1);
        }
        return "";
    }


    /**
     * 获得剩余空间
     *
     * @param filePath 文件路径
     */
    public static final long getRemainSpace(String filePath) {
        // StatFs reports on the whole filesystem holding the path, so any existing path on the
        // same volume gives the same figure; a missing path returns 0 without querying.
        if (!isFileExist(filePath)) {
            return 0;
        }
        try {
            StatFs sf = new StatFs(filePath);
            return sf.getAvailableBytes();
        } catch (Exception e) {
            AppRoot.logError(String.format("Base：LbFileUtil：getRemainSpace()调用异常...(filePath = %s)", filePath), e);
        }
        return 0;
    }


    /**
     * 获得Sar
     *
     * @param filePath 文件路径
     */
    public static final float getSar(String filePath) {
        // Returns 0 when the path is not a usable video or when width or height metadata is
        // missing.
        LbFileInfoVideo videoInfo = getVideoInfo(filePath);
        if (videoInfo == null) {
            return 0;
        }
        int videoWidth = videoInfo.getWidth() != null ? videoInfo.getWidth() : 0;
        int videoHeight = videoInfo.getHeight() != null ? videoInfo.getHeight() : 0;
        if (videoWidth == 0 || videoHeight == 0) {
            return 0;
        }
        int rotation = videoInfo.getRotation() != null ? videoInfo.getRotation() : 0;
        float videoSar = 1.0F;
        // At 90 or 270 degrees the frame is shown sideways, so the ratio is inverted: stored
        // 1920x1080 with rotation 90 gives 1080/1920 = 0.5625, with rotation 0 it gives 1920/1080
        // ≈ 1.778. Any other angle, including 180, uses the unrotated ratio.
        switch (rotation) {
            case 90:
            case 270:
                videoSar = 1.0F * videoHeight / videoWidth;
                break;
            case 0:
            default:
                videoSar = 1.0F * videoWidth / videoHeight;
                break;
        }
        return videoSar;
    }


    /**
     * 获得总空间大小
     *
     * @param filePath 文件路径
     */
    public static final long getTotalSpace(String filePath) {
        // As with getRemainSpace, the result is the size of the filesystem that holds the path.
        if (!isFileExist(filePath)) {
            return 0;
        }
        try {
            StatFs sf = new StatFs(filePath);
            return sf.getTotalBytes();
        } catch (Exception e) {
            AppRoot.logError(String.format("Base：LbFileUtil：getTotalSpace()调用异常...(filePath = %s)", filePath), e);
        }
        return 0;
    }


    /**
     * 获得视频时长
     *
     * @param filePath 文件路径
     */
    public static final long getVideoDuration(String filePath) {
        LbFileInfoVideo videoInfo = getVideoInfo(filePath);
        // Missing info or a missing duration yields 0.
        if (videoInfo != null && videoInfo.getDuration() != null) {
            return videoInfo.getDuration();
        }
        return 0;
    }


    /**
     * 获得视频信息
     *
     * @param filePath 文件路径
     */
    public static final LbFileInfoVideo getVideoInfo(String filePath) {
        // The suffix must match a video type and the file must be non-empty; otherwise null is
        // returned before any retriever is created.
        if (!isFileVideo(filePath)) {
            return null;
        }
        if (!isValidFile(filePath)) {
            return null;
        }
        // The object exists before reading starts, so if setDataSource or an extraction throws,
        // the caller still gets a non-null object with only the fields set so far; blank metadata
        // leaves the matching field null.
        LbFileInfoVideo fileInfo = new LbFileInfoVideo();
        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(filePath);

            //文件大小
            fileInfo.setFileSize(getFileSize(filePath));
            //宽度
            String width = retriever.extractMetadata(18);
            fileInfo.setWidth(LbStrUtil.isNotBlank(width) ? LbStrUtil.getIntFromStr(width) : null);
            //高度
            String height = retriever.extractMetadata(19);
            fileInfo.setHeight(LbStrUtil.isNotBlank(height) ? LbStrUtil.getIntFromStr(height) : null);
            //旋转角度
            String rotation = retriever.extractMetadata(24);
            fileInfo.setRotation(LbStrUtil.isNotBlank(rotation) ? LbStrUtil.getIntFromStr(rotation) : null);
            //帧率
            String frameRate = retriever.extractMetadata(25);
            fileInfo.setFrameRate(LbStrUtil.isNotBlank(frameRate) ? LbStrUtil.getIntFromStr(frameRate) : null);
            //视频比特率
            String videoBitrate = retriever.extractMetadata(20);
            fileInfo.setVideoBitrate(LbStrUtil.isNotBlank(videoBitrate) ? LbStrUtil.getLongFromStr(videoBitrate) : null);
            //视频时长
            String duration = retriever.extractMetadata(9);
            fileInfo.setDuration(LbStrUtil.isNotBlank(duration) ? LbStrUtil.getLongFromStr(duration) : null);

        } catch (Exception e) {
            AppRoot.logError(String.format("LbFileUtil：getVideoInfo(xxx)调用异常...(文件路径：%s)", filePath), e);
        } finally {
            // Release is wrapped separately so a failure to free the retriever is logged without
            // replacing the result.
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (Exception e) {
                    AppRoot.logError(String.format("LbFileUtil：getVideoInfo(xxx)：retriever释放异常...(文件路径：%s)", filePath), e);
                }
            }
        }
        return fileInfo;
    }


    /**
     * 初始化文件（不存在就初始化文件）
     *
     * @param filePath   文件路径
     * @param isOverride 如果存在文件，是否覆盖
     * @return 必然 != null ,否则异常
     */
    public static final File initFile(String filePath, boolean isOverride) throws IOException {
        // With isOverride false an existing file is returned untouched; otherwise an existing file
        // is deleted first and a new empty one created.
        File file = new File(filePath);
        if (file.exists() && !isOverride) {
            return file;
        }
        if (file.exists()) {
            file.delete();
        }
        File dir = file.getParentFile();
        // mkdirs creates every missing ancestor; the existence check after it, not its return
        // value, decides success, so a directory that appeared meanwhile still counts.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        if (!dir.exists()) {
            throw new IOException("dir " + dir.getAbsolutePath() + " not created");
        }
        // createNewFile's return value is ignored for the same reason; only the following exists()
        // check decides whether to throw.
        file.createNewFile();
        if (!file.exists()) {
            throw new IOException("file " + file.getAbsolutePath() + " not created");
        }
        return file;
    }


    /**
     * 判断文件是否存在
     *
     * @param filePath 文件路径
     * @return true/false
     */
    public static final boolean isFileExist(String filePath) {
        // Blank paths short-circuit to false before any File is built.
        return !LbStrUtil.isBlank(filePath) && new File(filePath).exists();
    }


    /**
     * 判断文件是否是图片
     *
     * @param filePath 文件路径
     */
    public static final boolean isFileImage(String filePath) {
        if (!isFileExist(filePath)) {
            return false;
        }
        // Matching is by suffix alone, not file content; each non-null entry from
        // LbFileType.ofImage() is asked whether it matches.
        String strFileSuf = getFileSuf(filePath);
        if (LbStrUtil.isBlank(strFileSuf)) {
            return false;
        }
        for (LbFileType lbFileType : LbFileType.ofImage()) {
            if (lbFileType == null) {
                continue;
            }
            if (lbFileType.isSufMatch(strFileSuf)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 判断文件大小是否在限制内
     *
     * @param filePath 文件路径
     * @param fMaxMB   文件最大值（M）
     */
    public static final boolean isFileSizeInLimit(String filePath, float fMaxMB) {
        if (!isFileExist(filePath)) {
            return false;
        }
        long size = getFileSize(filePath);
        // The limit is converted to bytes and truncated: 1.5 MB gives 1572864 bytes, and a file of
        // exactly that size is within the limit.
        return size <= (long) (fMaxMB * 1024F * 1024F);
    }


    /**
     * 判断文件是否是视频
     *
     * @param videoPath 文件路径
     */
    public static final boolean isFileVideo(String videoPath) {
        if (!isFileExist(videoPath)) {
            return false;
        }
        // Same suffix-only test as isFileImage, against LbFileType.ofVideo(); getVideoInfo depends
        // on it.
        String strFileSuf = getFileSuf(videoPath);
        if (LbStrUtil.isBlank(strFileSuf)) {
            return false;
        }
        for (LbFileType lbFileType : LbFileType.ofVideo()) {
            if (lbFileType == null) {
                continue;
            }
            if (lbFileType.isSufMatch(strFileSuf)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 判断是否可以用的文件
     *
     * @param filePath 文件路径
     * @return true 可以 false 不可以
     */
    public static final boolean isValidFile(String filePath) {
        if (!isFileExist(filePath)) {
            return false;
        }
        long size = getFileSize(filePath);
        // Empty files fail as well as missing ones.
        return size > 0;
    }


    /**
     * 保存图片
     *
     * @param bitmap 图片
     * @param path   保存路径
     * @return 保存后的路径，"" 为保存失败
     */
    public static final String saveBitMap(Bitmap bitmap, String path) {
        if (bitmap == null
                || LbStrUtil.isBlank(path)) {
            return "";
        }
        // createFile deletes any existing file at the path and leaves an empty one, which stays
        // behind if compression later fails.
        if (!createFile(path)) {
            return "";
        }
        FileOutputStream fileStream = null;
        try {
            fileStream = new FileOutputStream(path);
            // PNG is lossless, so the quality value 100 has no effect; compress returns false when
            // the bitmap cannot be written.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileStream)) {
                return "";
            }
        } catch (Exception e) {
            return "";
        } finally {
            // Errors from flush and close are swallowed separately, so close is still tried after
            // a failed flush and neither changes the result.
            if (fileStream != null) {
                try {
                    fileStream.flush();
                } catch (Exception e1) {
                }
                try {
                    fileStream.close();
                } catch (Exception e) {
                }
            }
        }
        return path;
    }


    /**
     * 扫描文件（调用后,将生成系统文件库文件，以供其他APP调用）
     *
     * @param context  上下文
     * @param filePath 文件路径
     */
    public static void scanFile(Context context, String filePath) {
        // Missing or empty files are not scanned.
        if (context == null
                || !isValidFile(filePath)) {
            return;
        }
        // The scan runs asynchronously and the callback logs the scanned path when it completes; a
        // null MIME array lets the scanner infer the type from the extension.
        MediaScannerConnection.scanFile(context, new String[]{filePath}, null, (toBeScannedPath, uri) ->
                AppRoot.logInfo(String.format("LbFileUtil：scanFile(xxx)调用成功...(filePath = %s)", toBeScannedPath)));
    }


    /**
     * 文件zip压缩
     *
     * @param zipFilePath 压缩文件路径
     * @param files       文件
     */
    public static final void zipFile(String zipFilePath, File... files) throws IOException {
        // A null or empty array does nothing, not even creating the zip; otherwise missing entries
        // and directories are dropped before delegating, and a list emptied by filtering still
        // produces an empty zip file.
        if (files != null && files.length > 0) {
            List<File> listFile = new ArrayList<>();
            for (File fileThis : files) {
                if (fileThis == null
                        || !fileThis.exists()
                        || !fileThis.isFile()) {
                    continue;
                }
                listFile.add(fileThis);
            }
            zipFile(zipFilePath, listFile);
        }
    }


    /**
     * 文件zip压缩
     *
     * @param zipFilePath 压缩文件路径
     * @param filePath    文件路径
     */
    public static final void zipFilePath(String zipFilePath, List<String> filePath) throws IOException {
        if (filePath != null && filePath.size() > 0) {
            List<File> listFile = new ArrayList<>();
            for (String filePathThis : filePath) {
                // BL_StringUtil.isValidString decides which path strings are skipped; remaining
                // paths that do not name an existing regular file are dropped too.
                if (!BL_StringUtil.isValidString(filePathThis)) {
                    continue;
                }
                File fileThis = new File(filePathThis);
                if (!fileThis.exists() || !fileThis.isFile()) {
                    continue;
                }
                listFile.add(fileThis);
            }
            zipFile(zipFilePath, listFile);
        }
    }


    /**
     * 文件zip压缩
     *
     * @param zipFilePath 压缩文件路径
     * @param files       文件
     */
    public static final void zipFile(String zipFilePath, List<File> files) throws IOException {
        // The target is recreated before the list is checked, so an empty list leaves a zero-byte
        // file at zipFilePath.
        File zipFile = initFile(zipFilePath, true);
        if (files == null || files.size() <= 0) {
            return;
        }
        ZipOutputStream zout = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile)));
        try {
            // One 8192-byte buffer is reused for every file.
            byte data[] = new byte[8192];
            // 循环对每个文件进行压缩
            BufferedInputStream origin;
            for (File fileThis : files) {
                // Entries are filtered again here because this overload can be called directly.
                if (fileThis == null || !fileThis.exists() || !fileThis.isFile()) {
                    continue;
                }
                origin = new BufferedInputStream(new FileInputStream(fileThis), 8192);
                try {
                    // Entries use only the base name, so names must be unique across the list;
                    // ZipOutputStream rejects a duplicate entry name with a ZipException.
                    ZipEntry entry = new ZipEntry(getFileName(fileThis.getAbsolutePath()));
                    zout.putNextEntry(entry);
                    int count;
                    while ((count = origin.read(data, 0, 8192)) != -1) {
                        zout.write(data, 0, count);
                    }
                } finally {
                    // Each input stream is closed after its entry even if copying fails, and close
                    // errors are ignored.
                    try {
                        origin.close();
                    } catch (IOException e) {
                    }
                }
            }
            // close writes the archive's central directory; errors from it reach the caller.
            zout.close();
        } finally {
            try {
                // Cleanup after an earlier failure. Errors here are swallowed so the original
                // exception propagates; after a successful close this call does nothing.
                zout.close();
            } catch (IOException e) {
            }
        }
    }


}
