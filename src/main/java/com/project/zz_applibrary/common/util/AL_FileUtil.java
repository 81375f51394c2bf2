/*
 * Groups static helpers for the app's files. They build paths under a shared folder on external
 * storage and in the cache, parse names and suffixes that feed a suffix-to-type table and a MIME
 * lookup, and share or pick files through intents. They also turn content Uris and Base64 text
 * into files and bitmaps, and tag attachment lists for edit or view. Helpers that need a Context
 * but take none get the application context from BL_Application. The path helpers built on
 * initFileInDir create missing folders but no files, so callers write the file themselves.
 */
package com.project.zz_applibrary.common.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.webkit.MimeTypeMap;

import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.util.LbFileUtil;
import com.project.zz_baselibrary.util.LbLogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * 文件工具类
 * <p>
 * 公共文件(下载、签名、二维码、报告等)都放在外部存储的 dtwb 目录下(退出清除数据时整个目录被删除),
 * 图片编辑结果放在其下的 imgEdit 目录; 压缩等临时文件放在应用缓存目录。
 */
public class AL_FileUtil {

    private static final String PUBLIC_DIR = "dtwb";
    private static final String IMG_EDIT_DIR = "imgEdit";

    //文件类型(LaFilePojo.fileType)
    private static final String TYPE_IMG = "IMG";
    /**
     * These type strings are shared by getFileType and getFileSuffixByType, so changing one
     * changes both mappings.
     */
    private static final String TYPE_VIDEO = "AVI";
    private static final String TYPE_AUDIO = "MP";
    private static final String TYPE_UNKNOWN = "UNKNOWN";

    private static Context getContext() {
        return BL_Application.getApplication().getApplicationContext();
    }

    /**
     * 公共目录: 外部存储/dtwb
     */
    private static File getPublicDir() {
        // The folder is not created here; initFileInDir creates it when it is first used.
        return new File(Environment.getExternalStorageDirectory(), PUBLIC_DIR);
    }

    /**
     * 目录下的文件: 目录不存在时创建; isOverride 时删除已有的同名文件
     */
    private static String initFileInDir(File dir, String fileName, boolean isOverride) {
        // mkdirs builds the whole chain, so the imgEdit subfolder works even before the public
        // folder exists.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, LbStrUtil.toValidStr(fileName));
        // With isOverride, an older file of the same name is deleted so a later write starts from
        // nothing. Without it, the existing file stays and its path is returned.
        if (isOverride && file.exists()) {
            file.delete();
        }
        return file.getAbsolutePath();
    }

    /**
     * 获取公共下载文件路径
     *
     * @param fileName   文件名
     * @param isOverride 是否删除已存在的文件(写入新文件前使用)
     */
    public static String getDownPublicFile(String fileName, boolean isOverride) {
        return initFileInDir(getPublicDir(), fileName, isOverride);
    }

    /**
     * The context argument is not used; the result is the same as the two-argument overload.
     */
    public static String getDownPublicFile(Context context, String fileName, boolean isOverride) {
        return getDownPublicFile(fileName, isOverride);
    }

    /**
     * 获取数据文件(下载的报告、发票等)路径, 与公共下载文件同目录(按名称删除时一并删除)
     */
    public static String getDataFile(String fileName, boolean isOverride) {
        return getDownPublicFile(fileName, isOverride);
    }

    /**
     * 获取图片编辑保存的文件路径
     */
    public static String getImgEditFile(String fileName, boolean isOverride) {
        return initFileInDir(new File(getPublicDir(), IMG_EDIT_DIR), fileName, isOverride);
    }

    /**
     * 应用缓存目录
     */
    public static String getCacheDir() {
        File dir = getContext().getCacheDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 按文件名删除公共目录下的文件
     */
    public static void deletePublicFileByName(String fileName) {
        if (LbStrUtil.isBlank(fileName)) {
            return;
        }
        // Directories are left alone because isFile is false for them.
        File file = new File(getPublicDir(), fileName);
        if (file.isFile()) {
            file.delete();
        }
    }

    /**
     * 删除目录(含目录下所有文件)
     */
    public static void deleteDir(String dirPath) {
        if (LbStrUtil.isBlank(dirPath)) {
            return;
        }
        deleteDir(new File(dirPath));
    }

    /**
     * Recursion deletes children before their parent because File.delete removes only empty
     * directories. A plain file goes straight to dir.delete, since listFiles returns null for it.
     */
    public static void deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteDir(file);
            }
        }
        dir.delete();
    }

    /**
     * 文件名(路径最后一段; 网络地址去掉参数)
     */
    public static String getFileName(String filePath) {
        if (LbStrUtil.isBlank(filePath)) {
            return "";
        }
        // Query and fragment are cut only from strings containing "://", so a local path keeps a
        // "?" or "#" in its name. Example: a web address ending in /b.pdf?x=1#p gives "b.pdf",
        // while "/sd/a?b.txt" gives "a?b.txt".
        String path = filePath.trim();
        if (path.contains("://")) {
            if (path.contains("?")) {
                path = path.substring(0, path.indexOf("?"));
            }
            if (path.contains("#")) {
                path = path.substring(0, path.indexOf("#"));
            }
        }
        // lastIndexOf returns -1 when there is no slash, so the +1 keeps the whole string, and a
        // path ending in "/" yields "".
        return path.substring(path.lastIndexOf("/") + 1);
    }

    /**
     * 去掉后缀的文件名, 如 "a/b.pdf" 为 "b"
     */
    public static String getFileNameWithoutType(String fileName) {
        String name = getFileName(fileName);
        // The split is at the last dot, so "a.tar.gz" gives "a.tar" and a name with no dot comes
        // back whole. A name that starts with a dot, such as ".cfg", gives "".
        return name.contains(".") ? name.substring(0, name.lastIndexOf(".")) : name;
    }

    /**
     * 文件后缀(小写, 不带"."), 无后缀为 ""
     */
    public static String getFileSuffix(String filePath) {
        String name = getFileName(filePath);
        if (!name.contains(".")) {
            return "";
        }
        // Locale.ROOT keeps lower-casing the same under every device locale, so "PNG" matches the
        // cases in getFileType.
        return name.substring(name.lastIndexOf(".") + 1).toLowerCase(Locale.ROOT);
    }

    /**
     * 是否图片文件(按后缀)
     */
    public static boolean isImg(String filePath) {
        return "IMG".equals(getFileType(filePath));
    }

    /**
     * 按后缀得到文件类型: IMG, AVI(视频), MP(音频), PDF, DOC, XLS, PPT, TXT, ZIP, RAR, AI, 其他为 UNKNOWN
     */
    public static String getFileType(String filePath) {
        String suffix = getFileSuffix(filePath);
        // The suffix is lower case and never null, so it can be switched on directly. A name with
        // no dot falls through to UNKNOWN.
        switch (suffix) {
            case "jpg":
            case "jpeg":
            case "png":
            case "bmp":
            case "gif":
            case "webp":
                return TYPE_IMG;
            case "mp4":
            case "m4v":
            case "avi":
            case "mov":
            case "3gp":
            case "mkv":
            case "wmv":
            case "flv":
            case "mpg":
            case "mpeg":
            case "ts":
            case "webm":
                return TYPE_VIDEO;
            case "mp3":
            case "wav":
            case "amr":
            case "aac":
            case "m4a":
            case "ogg":
                return TYPE_AUDIO;
            case "pdf":
                return "PDF";
            case "doc":
            case "docx":
                return "DOC";
            case "xls":
            case "xlsx":
                return "XLS";
            case "ppt":
            case "pptx":
                return "PPT";
            case "txt":
                return "TXT";
            case "zip":
                return "ZIP";
            case "rar":
                return "RAR";
            case "ai":
                return "AI";
            default:
                return TYPE_UNKNOWN;
        }
    }

    /**
     * 文件类型对应的后缀(新建文件命名用), 未知类型为 ""
     */
    public static String getFileSuffixByType(String fileType) {
        // Several suffixes collapse into one type, so a round trip is lossy: jpg maps back to png
        // and avi to mp4. Types with no suffix, such as UNKNOWN, give "".
        switch (LbStrUtil.toValidStr(fileType)) {
            case TYPE_IMG:
                return "png";
            case TYPE_VIDEO:
                return "mp4";
            case TYPE_AUDIO:
                return "mp3";
            case "PDF":
                return "pdf";
            case "DOC":
                return "docx";
            case "XLS":
                return "xlsx";
            case "PPT":
                return "pptx";
            case "TXT":
                return "txt";
            case "ZIP":
                return "zip";
            case "RAR":
                return "rar";
            case "AI":
                return "ai";
            default:
                return "";
        }
    }

    /**
     * 文件的 MIME 类型, 未知后缀为任意类型
     */
    public static String getMIMEType(File file) {
        String suffix = file == null ? "" : getFileSuffix(file.getName());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);
        return LbStrUtil.isBlank(type) ? "*/*" : type;
    }

    /**
     * FileProvider 的 authority (清单中 provider 的 authorities)
     */
    public static String getFileProviderAuthority() {
        // getUri passes this string to FileProvider, which fails if no provider in the manifest
        // declares it.
        return getContext().getPackageName() + ".fileprovider";
    }

    /**
     * 文件的 Uri (7.0 以上经 FileProvider)
     */
    public static Uri getUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, getFileProviderAuthority(), file);
        }
        return Uri.fromFile(file);
    }

    /**
     * 分享文件
     */
    public static void shareFile(Context context, File file) {
        if (context == null || file == null || !file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(getMIMEType(file));
        intent.putExtra(Intent.EXTRA_STREAM, getUri(context, file));
        // The read grant lets the receiving app open the content Uri without holding a storage
        // permission itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, "分享");
        // Starting an Activity from a non-Activity context needs NEW_TASK; without it
        // startActivity throws.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    /**
     * 打开系统文件选择
     *
     * @param mimeTypes 可选的 MIME 类型
     */
    public static void goChooseFile(AppCompatActivity activity, int requestCode, String[] mimeTypes) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mimeTypes != null && mimeTypes.length == 1 ? mimeTypes[0] : "*/*");
        if (mimeTypes != null && mimeTypes.length > 1) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }
        // The chosen Uri arrives in the activity's onActivityResult under this requestCode.
        activity.startActivityForResult(Intent.createChooser(intent, "选择文件"), requestCode);
    }

    /**
     * Uri 对应的本地路径: file 直接取路径; content 先查 _data 列, 没有时复制到缓存目录
     */
    public static String getFileAbsolutePath(Uri uri) {
        if (uri == null) {
            return "";
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return LbStrUtil.toValidStr(uri.getPath());
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return "";
        }
        ContentResolver resolver = getContext().getContentResolver();
        String name = "";
        // try-with-resources closes the cursor. A failed query is only logged, and the method
        // falls through to copying.
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // The _data path is returned only when a file exists there; otherwise the display
                // name is kept for the cached copy.
                if (dataIndex >= 0 && LbStrUtil.isNotBlank(cursor.getString(dataIndex))
                        && new File(cursor.getString(dataIndex)).exists()) {
                    return cursor.getString(dataIndex);
                }
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (nameIndex >= 0) {
                    // Wrapping the display name in File and taking getName drops any directory
                    // part, so the copy lands directly in the cache folder.
                    name = new File(LbStrUtil.toValidStr(cursor.getString(nameIndex))).getName();
                }
            }
        } catch (Exception e) {
            LbLogUtil.e("AL_FileUtil：getFileAbsolutePath(),查询文件失败...", e);
        }
        if (LbStrUtil.isBlank(name)) {
            // Without a name, the current time in milliseconds is used, so the copy has no suffix
            // and getFileType reports UNKNOWN for it.
            name = System.currentTimeMillis() + "";
        }
        File target = new File(getCacheDir(), name);
        try (InputStream in = resolver.openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return "";
            }
            copy(in, out);
            return target.getAbsolutePath();
        } catch (Exception e) {
            LbLogUtil.e("AL_FileUtil：getFileAbsolutePath(),复制文件失败...", e);
            return "";
        }
    }

    /**
     * Base64 图片转 Bitmap (可带 "data:image/png;base64," 头), 失败为 null
     */
    public static Bitmap base64ToBitmap(String base64Str) {
        if (LbStrUtil.isBlank(base64Str)) {
            return null;
        }
        // Only the text after the first comma is decoded. Base64 itself contains no commas, so
        // input without a header is used whole.
        String data = base64Str.contains(",") ? base64Str.substring(base64Str.indexOf(",") + 1) : base64Str;
        try {
            // Base64.decode throws IllegalArgumentException on bad input, which is caught below.
            // BitmapFactory returns null for bytes that are not an image, and that null is passed
            // on.
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            LbLogUtil.e("AL_FileUtil：base64ToBitmap(),转换失败...", e);
            return null;
        }
    }

    /**
     * 图片保存至公共目录(PNG), 返回保存路径, "" 为保存失败
     */
    public static String saveImgToPublicFile(Bitmap bitmap, String fileName) {
        // The override flag removes an older file of the same name before saveBitMap writes.
        // scanFile runs only when a path comes back.
        String path = LbFileUtil.saveBitMap(bitmap, getDownPublicFile(fileName, true));
        if (LbStrUtil.isNotBlank(path)) {
            LbFileUtil.scanFile(getContext(), path);
        }
        return path;
    }

    public static String saveImgToPublicFile(Drawable drawable, String fileName) {
        if (drawable == null) {
            return "";
        }
        Bitmap bitmap;
        // A BitmapDrawable's own bitmap is reused. Any other drawable is drawn onto a new
        // ARGB_8888 bitmap at its intrinsic size.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // Intrinsic size is -1 for drawables without one, such as a ColorDrawable, so it is
            // raised to 1 to keep createBitmap from rejecting a zero or negative size.
            int width = Math.max(drawable.getIntrinsicWidth(), 1);
            int height = Math.max(drawable.getIntrinsicHeight(), 1);
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        }
        return saveImgToPublicFile(bitmap, fileName);
    }

    /**
     * 读取文件全部内容
     */
    public static byte[] toDataBytes(String filePath) throws IOException {
        File file = new File(filePath);
        // A single read may return fewer bytes than asked, so the loop advances the offset until
        // the array is full or the stream ends.
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int offset = 0;
            while (offset < bytes.length) {
                int read = in.read(bytes, offset, bytes.length - offset);
                if (read < 0) {
                    break;
                }
                offset += read;
            }
        }
        return bytes;
    }

    /**
     * 内容写入文件(覆盖), 失败只记录日志
     */
    public static void toFile(byte[] datas, String filePath) {
        if (datas == null || LbStrUtil.isBlank(filePath)) {
            return;
        }
        File file = new File(filePath);
        // Missing parent folders are created first, so a path under a new folder can be written.
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // FileOutputStream truncates an existing file, so the file ends up holding exactly these
        // bytes.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(datas);
        } catch (IOException e) {
            LbLogUtil.e(String.format("AL_FileUtil：toFile(),写入文件失败...(filePath = %s)", filePath), e);
        }
    }

    /**
     * 附件列表切换编辑/显示: 文件项在编辑时可删除(1002), 否则只显示(1003);
     * 编辑时且未达上限, 末尾为新增项(1001)
     *
     * @param maxSize 最多文件数, 小于0为不限
     */
    public static void changeFileList(boolean isEdit, int maxSize, List<LaFilePojo> fileList) {
        if (fileList == null) {
            return;
        }
        // Add items are removed before tagging and at most one is added back at the end. Repeated
        // calls therefore leave at most one add item, always in last place.
        removeAddItem(fileList);
        for (LaFilePojo pojo : fileList) {
            if (pojo != null) pojo.setFileEditTag(isEdit ? LaFilePojo.FILE_TAG_EDIT : LaFilePojo.FILE_TAG_VIEW);
        }
        // Example with maxSize 3: in edit mode, two files get an add item (three entries) but
        // three files do not. A negative maxSize always adds one in edit mode. Null entries count
        // toward the size.
        if (isEdit && (maxSize < 0 || fileList.size() < maxSize)) {
            fileList.add(new LaFilePojo(LaFilePojo.FILE_TAG_ADD));
        }
    }

    /**
     * 附件列表改为只显示(去掉新增项)
     */
    public static void changeFileToView(List<LaFilePojo> fileList) {
        changeFileList(false, -1, fileList);
    }

    /**
     * 附件列表中的文件数(不含新增项)
     */
    public static int countFiles(List<LaFilePojo> fileList) {
        int count = 0;
        // Null entries and the add item are not counted, unlike fileList.size().
        for (LaFilePojo pojo : fileList) {
            if (pojo != null && pojo.getFileEditTag() != LaFilePojo.FILE_TAG_ADD) count++;
        }
        return count;
    }

    private static void removeAddItem(List<LaFilePojo> fileList) {
        // An Iterator is used because removing inside a for-each loop would throw
        // ConcurrentModificationException.
        Iterator<LaFilePojo> iterator = fileList.iterator();
        while (iterator.hasNext()) {
            LaFilePojo pojo = iterator.next();
            if (pojo != null && pojo.getFileEditTag() == LaFilePojo.FILE_TAG_ADD) {
                iterator.remove();
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // Copies in 8 KB chunks until read returns -1, and each pass writes only the bytes
        // actually read.
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
