/*
 * Static helpers for a file and attachment feature. They build multipart upload maps and fetch
 * attachment lists from the server through Retrofit and RxJava, optionally mirroring the lists
 * into the local attachment store. They build local file names for business documents and open
 * preview screens chosen by file type. They download files behind a cache check that compares a
 * stored "unique" record with the server's. The per-business downView* pairs form one pipeline:
 * fetch a report number, build a file name with getCtFileName, point a LaFilePojo at that local
 * path, then call openFile, which either returns the cached file or calls downFile. Validation
 * failures call errorAction at once on the caller's thread. Network results reach the callbacks on
 * the Android main thread.
 */
package com.project.bmp_z_comm.util;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;

import com.jess.arms.utils.ArmsUtils;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.mvp.ui.activity.FileViewActivity;
import com.project.bmp_z_comm.mvp.ui.activity.FileViewPdfActivity;
import com.project.bmp_z_comm.mvp.ui.activity.FileViewPdfGybActivity;
import com.project.bmp_z_comm.mvp.ui.activity.FileViewTbsActivity;
import com.project.bmp_z_comm.mvp.ui.activity.FileViewVideoActivity;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.entity.LaAttachmentPojo;
import com.project.zz_applibrary.db.entity.LaFileUniquePojo;
import com.project.zz_applibrary.db.util.AL_AttachmentUtil;
import com.project.zz_applibrary.db.util.LaFileUniqueUtil;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.LbChooseUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.util.LbFileUtil;
import com.project.zz_baselibrary.util.LbLogUtil;
import com.project.zz_baselibrary.util.LbPmUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Holds only static members and no instance state; every network call gets its ApiServiceComm
 * through ArmsUtils from the application context.
 */
public class CommFileUtil {

    /**
     * Tags that getFileTag returns: report for business type "3", origin for "2", gyb for any type
     * CommGybUtil.isBusTypeGyb accepts.
     */
    public final static String FILE_TAG_ORIGIN = "view_origin";
    public final static String FILE_TAG_REPORT = "view_report";
    public final static String FILE_TAG_GYB = "view_gyb";
    public final static String FILE_TAG_CORRECT = "view_correct";
    /**
     * Check types with their own branches in getCtFileName; deleteCtLocalFile appends them after
     * CommGybUtil.GYB_CHECK_TYPES to get every type whose cached file it removes.
     */
    public final static String[] CT_CHECK_TYPES = new String[]{
            "2", "3"
    };

    /***
     获取多文件上传参数
     **/
    public final static Map<String, RequestBody> getMultipartBodyMap(String busId, String appUuid, String type, File... files) {

        // HashMap keyed by part name; a null or missing file is skipped, so an empty or
        // all-missing file array gives an empty map with no metadata parts at all.
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        for (File file : files) {
            if (null != file && file.exists()) {
                // The metadata parts are put again for every existing file; the HashMap keeps one
                // entry per key, so they appear once in the request.
                requestBodyMap.put("type", RequestBody.create(null, type));
                requestBodyMap.put("busId", RequestBody.create(null, busId));
                requestBodyMap.put("appUuid", RequestBody.create(null, appUuid));
                // The key carries the file name, e.g. "a.jpg" gives the key fileName";
                // filename="a.jpg; two files with the same name share one key and only the later
                // one stays in the map.
                requestBodyMap.put(parseMapKey("fileName", file.getName()), parseRequestBody(file));
            }
        }
        return requestBodyMap;
    }

/***
 获取多文件上传参数
 **/
    public final static Map<String, RequestBody> getMultipartBodyMap(String appUuid, String type, File... files) {

        // Same as the overload above but without a busId part; metadata is still only added when
        // at least one file exists.
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        for (File file : files) {
            if (null != file && file.exists()) {
                requestBodyMap.put("type", RequestBody.create(null, type));
                requestBodyMap.put("appUuid", RequestBody.create(null, appUuid));
                requestBodyMap.put(parseMapKey("fileName", file.getName()), parseRequestBody(file));
            }
        }
        return requestBodyMap;
    }

    public final static String parseMapKey(String keyStr, String fileName) {
        // Splices a filename attribute into the part name so the Content-Disposition header gets
        // both a name and a filename, e.g. ("fileName", "r.pdf") gives fileName"; filename="r.pdf.
        return keyStr + "\"; filename=\"" + fileName;
    }

    public final static RequestBody parseRequestBody(File file) {
        // The part body is the raw file content, labelled multipart/form-data whatever the file's
        // real type.
        return RequestBody.create(MediaType.parse("multipart/form-data"), file);
    }

    public final static void getAttachmentListWithResult(String busId, String busType,
                                                         BL_Consumer<List<LaAttachmentPojo>> succResultAction,
                                                         BL_Consumer<Throwable> errorAction) {
        // Shortcut that leaves the local attachment store untouched (isNeedDbBack false).
        getAttachmentListWithResult(busId, busType, false, succResultAction, errorAction);
    }

    public final static void getAttachmentListWithResult(String busId, String busType, boolean isNeedDbBack,
                                                         BL_Consumer<List<LaAttachmentPojo>> succResultAction,
                                                         BL_Consumer<Throwable> errorAction) {


        // Both checks run synchronously before any request, so a blank id or type reports on the
        // caller's thread and no network call is made.
        if (LbStrUtil.isBlank(busId)) {
            if (null != errorAction) {
                errorAction.onAccept(new Throwable("获取附件信息失败,无效的业务ID信息"));
            }
            return;
        }

        if (LbStrUtil.isBlank(busType)) {
            if (null != errorAction) {
                errorAction.onAccept(new Throwable("获取附件信息失败,无效的业务类型信息"));
            }
            return;
        }

        // The list request runs on a new thread and its result is handled on the main thread, so
        // both callbacks and the local store writes below happen on the main thread.
        ArmsUtils.obtainAppComponentFromContext(BL_Application.getApplication().getApplicationContext())
                .repositoryManager()
                .obtainRetrofitService(ApiServiceComm.class)
                .getFileList(busType, busId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {

                    if (null != result && result.isSuccess()) {

                        if (isNeedDbBack) {
                            // Local records for this busId and busType are deleted before the
                            // empty check, so an empty server list also clears the local copy.
                            AL_AttachmentUtil.getInstance().deleteAttachment(busId, busType, "1");
                        }

                        // A null or empty data list is reported as success with a fresh empty
                        // list, never as an error.
                        if (null == result.getData() || result.getData().isEmpty()) {
                            if (null != succResultAction) {
                                succResultAction.onAccept(new ArrayList<>());
                            }
                            return;
                        }

                        for (LaAttachmentPojo pojo : result.getData()) {
                            if (null == pojo) {
                                continue;
                            }
                            pojo.setFileUrl(pojo.getDomain() + pojo.getFileUrl());//附件地址为分散存储,需要拼接获取真实地址
                            // The records are changed in place, so the list passed to
                            // succResultAction and the one saved below both carry the joined URL
                            // and isSubmit 1.
                            pojo.setIsSubmit(1);
                        }

                        // Saving comes after the loop so the stored rows hold the full URLs, not
                        // the relative ones.
                        if (isNeedDbBack) {
                            AL_AttachmentUtil.getInstance().saveAttachment(result.getData());
                        }

                        if (null != succResultAction) {
                            succResultAction.onAccept(result.getData());
                        }
                    } else {
                        // A null or unsuccessful result falls back to the generic bl_error_getdata
                        // string when the server gave no message.
                        if (null != errorAction) {
                            errorAction.onAccept(new Throwable(
                                    null != result && LbStrUtil.isNotBlank(result.getMsg())
                                            ? result.getMsg() :
                                            LbStrUtil.getResStr(R.string.bl_error_getdata)));
                        }
                    }

                }, e -> {
                    // Network or parsing errors are passed on unchanged.
                    if (null != errorAction) {
                        errorAction.onAccept(e);
                    }
                });
    }

    public final static void deleteCpRnPublicFile(String busName) {
        // The name is computed twice, once for the check and once to use; the file is looked up by
        // name in the public download folder.
        if (LbStrUtil.isBlank(getCpRnFileName(busName))) {
            return;
        }
        final String fileName = getCpRnFileName(busName);
        // The false flag is passed straight to AL_FileUtil.getDownPublicFile; a file that does not
        // exist is left alone without error.
        File fileFile = new File(AL_FileUtil.getDownPublicFile(BL_Application.getApplication().getApplicationContext(), fileName, false));
        if (fileFile.exists()) {
            fileFile.delete();
        }
    }

    public final static void deleteCtLocalFile(String sampleNo, String serialNo, String sampleName, String customerName) {
        // Builds one array of every check type: the gyb types first, then "2" and "3", e.g. two
        // gyb types give a four-slot array.
        final String[] FILE_TAGS =
                new String[CommGybUtil.GYB_CHECK_TYPES.length + CT_CHECK_TYPES.length];
        for (int i = 0; i < CommGybUtil.GYB_CHECK_TYPES.length; i++) {
            FILE_TAGS[i] = CommGybUtil.GYB_CHECK_TYPES[i];
        }
        for (int i = 0; i < CT_CHECK_TYPES.length; i++) {
            FILE_TAGS[CommGybUtil.GYB_CHECK_TYPES.length + i] = CT_CHECK_TYPES[i];
        }

        // For each type, three name variants are deleted, each with one of sampleNo, serialNo or
        // sampleName blank, so files named before that field was known are also removed;
        // customerName is passed as given to every variant.
        for (int i = 0; i < FILE_TAGS.length; i++) {
            AL_FileUtil.deletePublicFileByName(
                    CommFileUtil.getCtFileName(FILE_TAGS[i], "", serialNo, sampleName, customerName));
            AL_FileUtil.deletePublicFileByName(
                    CommFileUtil.getCtFileName(FILE_TAGS[i], sampleNo, "", sampleName, customerName));
            AL_FileUtil.deletePublicFileByName(
                    CommFileUtil.getCtFileName(FILE_TAGS[i], sampleNo, serialNo, "", customerName));
        }

    }

    public final static String getCpRnFileName(String sampleNo) {
        // e.g. "S1" gives "S1-报告.pdf"; the suffix is always appended.
        return LbStrUtil.toValidStr(sampleNo) + "-报告.pdf";
    }

    public final static String getCpApFileName(String folderName, String sampleNo) {
        // Folder and name are joined with File.separator, e.g. ("rep", "S1") gives "rep/S1-报告.pdf"
        // on Android; the two helpers below follow the same shape with other suffixes.
        return LbStrUtil.toValidStr(folderName) + File.separator + LbStrUtil.toValidStr(sampleNo) + "-报告.pdf";
    }

    public final static String getUlApFileName(String folderName, String sampleNo) {
        return LbStrUtil.toValidStr(folderName) + File.separator + LbStrUtil.toValidStr(sampleNo) + "-使用标志.pdf";
    }

    public final static String getUmApFileName(String folderName, String sampleNo) {
        return LbStrUtil.toValidStr(folderName) + File.separator + LbStrUtil.toValidStr(sampleNo) + "-委托协议.pdf";
    }

    public final static String getCcpFileName(String sampleName) {
        return LbStrUtil.toValidStr(sampleName) + "-修正单.pdf";
    }

    public final static String getOrRnFileName(String serialNo, String sampleNo) {
        // The serial prefix is dropped when serialNo is blank, e.g. ("R9", "S1") gives
        // "R9-S1-原始记录.pdf" and ("", "S1") gives "S1-原始记录.pdf".
        return String.format("%s%s原始记录.pdf", LbStrUtil.isNotBlank(serialNo) ?
                serialNo + "-" : "", LbStrUtil.toValidStr(sampleNo) + "-");
    }

    public final static String getOrDcFileName(String sampleName, String customerName) {
        return LbStrUtil.toValidStr(sampleName) + "-"
                + LbStrUtil.toValidStr(customerName) + "-原始记录.pdf";
    }

    public final static String getCommRnFileName(String serialNo, String sampleNo, String customerName) {
        // e.g. ("R9", "S1", "C") gives "R9-S1-C.pdf"; a blank serialNo gives "S1-C.pdf".
        return String.format("%s%s%s.pdf", LbStrUtil.isNotBlank(serialNo) ?
                serialNo + "-" : "", LbStrUtil.toValidStr(sampleNo) + "-", LbStrUtil.toValidStr(customerName));
    }

    public final static String getCommDcFileName(String sampleNo, String sampleName, String customName) {
        // Unlike the method above, every field and its dash is always present, e.g. ("S1", "N",
        // "C") gives "S1-N-C.pdf".
        return LbStrUtil.toValidStr(sampleNo) + "-"
                + LbStrUtil.toValidStr(sampleName) + "-"
                + LbStrUtil.toValidStr(customName) + ".pdf";
    }

    public final static String getCtFileName(String checkType, String sampleNo, String serialNo, String sampleName, String customerName) {

        // The gyb test runs first, so any type CommGybUtil treats as gyb never reaches the "2" and
        // "3" branches; within every branch a non-blank serialNo picks the report-number form.
        if (CommGybUtil.isBusTypeGyb(checkType)) {
            return LbStrUtil.isNotBlank(serialNo) ? CommGybUtil.getGybRnFileNameByBt(checkType, sampleNo, serialNo) :
                    CommGybUtil.getGybDcFileNameByBt(checkType, sampleNo, sampleName);
        } else if (LbStrUtil.toValidStr(checkType).equals("2")) {
            // sampleNo goes into the first slot of getOrRnFileName, so ("S1", serial "R9") gives
            // "S1-R9-原始记录.pdf", and without a serial ("S1", name "N") gives "S1-N-原始记录.pdf".
            return LbStrUtil.isNotBlank(serialNo) ? getOrRnFileName(sampleNo, serialNo) : getOrDcFileName(sampleNo, sampleName);
        } else if (LbStrUtil.toValidStr(checkType).equals("3")) {
            // Type "3" ignores sampleNo and sampleName and names the file by serialNo alone, e.g.
            // "R9-报告.pdf".
            return getCpRnFileName(serialNo);
        } else {
            // Other types use sampleNo-serialNo-customer.pdf when a serial exists, otherwise
            // sampleNo-sampleName-customer.pdf.
            return LbStrUtil.isNotBlank(serialNo) ? getCommRnFileName(sampleNo, serialNo, customerName) :
                    getCommDcFileName(sampleNo, sampleName, customerName);
        }
    }

    public final static String getUserQrcodeFileName(String userName) {
        // e.g. "Li" gives "Li的二维码.jpg".
        return LbStrUtil.toValidStr(userName) + "的二维码.jpg";
    }

    /***
     @describe 调用文件预览界面
     **/
    public final static void goToViewFile(AppCompatActivity activity, LaFilePojo pojo) {
        // Single-file overloads start from an empty Intent; with no requestCode the four-argument
        // version always uses startActivity.
        goToViewFile(activity, pojo, new Intent(), null);
    }

    public final static void goToViewFile(AppCompatActivity activity, LaFilePojo pojo, Integer requestCode) {
        goToViewFile(activity, pojo, new Intent(), requestCode);
    }

    /***
     @describe 调用文件预览界面
     **/
    public final static void goToViewFile(AppCompatActivity activity, LaFilePojo pojo, Intent intent) {
        goToViewFile(activity, pojo, intent, null);
    }

    /***
     @describe 调用文件预览界面
     **/
    public final static void goToViewFile(AppCompatActivity activity, List<LaFilePojo> pojoList) {
        // List overloads default checkIndex to null (first page), the Intent to a new one and
        // requestCode to null.
        goToViewFile(activity, pojoList, null, new Intent(), null);
    }

    public final static void goToViewFile(AppCompatActivity activity, List<LaFilePojo> pojoList, Integer checkIndex) {
        goToViewFile(activity, pojoList, checkIndex, new Intent(), null);
    }

    public final static void goToViewFile(AppCompatActivity activity, List<LaFilePojo> pojoList, Integer checkIndex, Integer requestCode) {
        goToViewFile(activity, pojoList, checkIndex, new Intent(), requestCode);
    }

    public final static void goToViewFile(AppCompatActivity activity, List<LaFilePojo> pojoList, Integer checkIndex, Intent intent) {
        goToViewFile(activity, pojoList, checkIndex, intent, null);
    }

    public final static void goToViewFile(AppCompatActivity activity, List<LaFilePojo> pojoList, Integer checkIndex, Intent intent, Integer requestCode) {

        // A null activity or an empty list returns without any feedback.
        if (null == activity) {
            return;
        }

        if (null == pojoList || pojoList.isEmpty()) {
            return;
        }

        // Without storage permission the method only shows a dialog whose button requests it, then
        // returns; the preview is not reopened after a grant, so the caller must call again.
        if (!LbPmUtil.checkPm(LbPmUtil.PM_EXTERNAL)) {
            LbPmUtil.showPmDialog(activity, LbPmUtil.getTipsAskPm(new LbPmTips("文件预览", "存储")), "允许",
                    c -> LbPmUtil.askPm(activity, LbPmUtil.PM_EXTERNAL));
            return;
        }

        if (null == intent) {
            intent = new Intent();
        }

        // Filtered copy that is passed to the viewer; the caller's list keeps its entries, though
        // the kept items are changed in place.
        List<LaFilePojo> pojoListChild = new ArrayList<>();

        // 被移除的条目不展示,选中位置随之前移
        int pageIndex = null != checkIndex ? checkIndex : 0;

        // pageIndex drops by one for each removed entry at or before checkIndex, e.g. [add, A, B]
        // with checkIndex 2 gives 1, pointing at B in [A, B]; if the checked entry itself is
        // removed it lands on the item before it.
        for (int i = 0; i < pojoList.size(); i++) {

            LaFilePojo pojo = pojoList.get(i);
            // Null entries and add placeholders (FILE_TAG_ADD) are left out of the preview.
            if (null == pojo || pojo.getFileEditTag() == LaFilePojo.FILE_TAG_ADD) {
                if (null != checkIndex && checkIndex >= i) {
                    pageIndex--;
                }
                continue;
            }

            // The original position is stored on each item so the viewer can map a page back to
            // the caller's list.
            pojo.resetNetInfo();
            pojo.setIndexInList(i);

            // The file type is tried from the name, then the local path, then the link URL; each
            // later source is used only while the type is still invalid.
            if (!pojo.isFileTypeValid() && LbStrUtil.isNotBlank(pojo.getFileName())) {
                pojo.setFileType(AL_FileUtil.getFileType(pojo.getFileName()));
            }

            if (!pojo.isFileTypeValid() && LbStrUtil.isNotBlank(pojo.getFileLocalPath())) {
                pojo.setFileType(AL_FileUtil.getFileType(pojo.getFileLocalPath()));
            }

            if (!pojo.isFileTypeValid() && LbStrUtil.isNotBlank(pojo.getFileLinkUrl())) {
                pojo.setFileType(AL_FileUtil.getFileType(pojo.getFileLinkUrl()));
            }

            pojoListChild.add(pojo);
        }

        // The list path always opens FileViewActivity whatever the file types are; requestCode
        // only picks the edit or view tag and never turns this into startActivityForResult.
        intent.setClass(activity, FileViewActivity.class);
        intent.putExtra("bl_page_pojo_list", (Serializable) pojoListChild);
        // Clamped at zero because removed entries before the chosen page can push pageIndex below
        // it.
        intent.putExtra("bl_page_index", pageIndex > 0 ? pageIndex : 0);
        // Only a positive requestCode selects "bl_page_edit"; null, zero or negative gives
        // "bl_page_view".
        intent.putExtra("bl_page_tag", null != requestCode && requestCode > 0 ? "bl_page_edit" : "bl_page_view");
        activity.startActivity(intent);
    }

    /***
     @describe 调用文件预览界面
     **/
    public final static void goToViewFile(AppCompatActivity activity, LaFilePojo pojo, Intent intent, Integer requestCode) {

        // Null activity or pojo returns silently; the permission handling below matches the list
        // version.
        if (null == activity || null == pojo) {
            return;
        }

        if (!LbPmUtil.checkPm(LbPmUtil.PM_EXTERNAL)) {
            LbPmUtil.showPmDialog(activity, LbPmUtil.getTipsAskPm(new LbPmTips("文件预览", "存储")), "允许",
                    c -> LbPmUtil.askPm(activity, LbPmUtil.PM_EXTERNAL));
            return;
        }

        if (null == intent) {
            intent = new Intent();
        }

        // Net info is reset before the type is inferred; type resolution then follows the same
        // name, path, link order as the list version.
        pojo.resetNetInfo();

        if (!pojo.isFileTypeValid() && LbStrUtil.isNotBlank(pojo.getFileName())) {
            pojo.setFileType(AL_FileUtil.getFileType(pojo.getFileName()));
        }

        if (!pojo.isFileTypeValid() && LbStrUtil.isNotBlank(pojo.getFileLocalPath())) {
            pojo.setFileType(AL_FileUtil.getFileType(pojo.getFileLocalPath()));
        }

        if (!pojo.isFileTypeValid() && LbStrUtil.isNotBlank(pojo.getFileLinkUrl())) {
            pojo.setFileType(AL_FileUtil.getFileType(pojo.getFileLinkUrl()));
        }

        // Types are compared as exact upper-case strings; only the image viewer can get the edit
        // tag.
        if (LbStrUtil.isNotBlank(pojo.getFileType()) && pojo.getFileType().equals("IMG")) {
            intent.setClass(activity, FileViewActivity.class);
            intent.putExtra("bl_page_pojo", pojo);
            intent.putExtra("bl_page_tag", null != requestCode && requestCode > 0 ? "bl_page_edit" : "bl_page_view");
            activity.startActivity(intent);
        } else if (LbStrUtil.isNotBlank(pojo.getFileType()) && pojo.getFileType().equals("AVI")) {
            intent.setClass(activity, FileViewVideoActivity.class);
            intent.putExtra("bl_page_pojo", pojo);
            intent.putExtra("bl_page_tag", "bl_page_view");
            activity.startActivity(intent);
        } else if (LbStrUtil.isNotBlank(pojo.getFileType()) && (pojo.getFileType().equals("DOC")
                || pojo.getFileType().equals("PPT")
                || pojo.getFileType().equals("TXT")
                || pojo.getFileType().equals("XLS"))) {
            // DOC, PPT, TXT and XLS share the Tbs-based viewer.
            intent.setClass(activity, FileViewTbsActivity.class);
            intent.putExtra("bl_page_pojo", pojo);
            intent.putExtra("bl_page_tag", "bl_page_view");
            activity.startActivity(intent);
        } else if (LbStrUtil.isNotBlank(pojo.getFileType()) && pojo.getFileType().equals("PDF")) {
            // Among PDFs, the file's business type decides the viewer: gyb types get the gyb PDF
            // screen.
            if (CommGybUtil.isBusTypeGyb(pojo.getFileBusType())) {
                intent.setClass(activity, FileViewPdfGybActivity.class);
            } else {
                intent.setClass(activity, FileViewPdfActivity.class);
            }
            intent.putExtra("bl_page_pojo", pojo);
            intent.putExtra("bl_page_tag", "bl_page_view");
            // Only the PDF and fallback branches honour a positive requestCode by starting for a
            // result.
            if (null != requestCode && requestCode > 0) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivity(intent);
            }
        } else {
            // Any other or unknown type is handed to an external app: the file is looked up by its
            // name in the public download folder, not by the pojo's local path.
            String filePathTemp = AL_FileUtil.getDownPublicFile(activity, pojo.getFileName(), false);
            File file = new File(filePathTemp);
            // The read grant lets the receiving app open the content URI built by
            // AL_FileUtil.getUri; NEW_TASK lets it start in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setAction(Intent.ACTION_VIEW);//动作，查看
            String type = AL_FileUtil.getMIMEType(file);//获取文件file的MIME类型
            Uri uri = AL_FileUtil.getUri(activity, file);
            intent.setDataAndType(uri, type);//设置intent的data和Type属性。
            intent.putExtra("bl_page_tag", "bl_page_view");
            if (null != requestCode && requestCode > 0) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivity(intent);
            }
        }
    }

    /***
     @describe 打开指定文件
     **/
    public final static void openFile(String tenantId, String fileUrl, BL_Consumer<LaFilePojo> succResultAction, BL_Consumer<Throwable> errorAction) {
        // Shortcut with no local path, cache check enabled and no loading flag.
        openFile(tenantId, fileUrl, "", false, false, succResultAction, errorAction);
    }

    /***
     @describe 打开指定文件
     **/
    public final static void openFile(String tenantId, String fileUrl, String localPath, BL_Consumer<LaFilePojo> succResultAction, BL_Consumer<Throwable> errorAction) {
        openFile(tenantId, fileUrl, localPath, false, false, succResultAction, errorAction);
    }

    /***
     @describe 打开指定文件
     **/
    public final static void openFile(String tenantId, String fileUrl, String localPath, boolean skipCache, boolean showLoading, BL_Consumer<LaFilePojo> succResultAction, BL_Consumer<Throwable> errorAction) {

        // A blank URL fails at once; nothing else is validated here.
        if (LbStrUtil.isBlank(fileUrl)) {
            if (null != errorAction) {
                errorAction.onAccept(new Throwable("无效的下载链接"));
            }
            return;
        }

        // A fresh view-tagged pojo is built from the URL, and resetNetInfo fills in what it
        // derives from that link before any local path is set.
        LaFilePojo filePojo = new LaFilePojo(LaFilePojo.FILE_TAG_VIEW)
                .setFileLinkUrl(fileUrl)
                .resetNetInfo();

        if (LbStrUtil.isNotBlank(localPath)) {
            filePojo.resetLocalInfo(localPath);
        }

        // With no explicit local path and none derived, a data-folder path is built from the file
        // name.
        if (LbStrUtil.isBlank(filePojo.getFileLocalPath())) {

            if (LbStrUtil.isBlank(filePojo.getFileName())) {
                // When no name is known, the current time in milliseconds becomes the base name,
                // followed by the suffix matched to the file type.
                filePojo.setFileName(System.currentTimeMillis() + "." + AL_FileUtil.getFileSuffixByType(filePojo.getFileType()));
            }
            // The name's own suffix is dropped and replaced by the one for the detected type, so
            // "a.x" with a PDF type becomes "a" plus the PDF suffix from getFileSuffixByType.
            filePojo.resetLocalInfo(AL_FileUtil.getDataFile(LbFileUtil.getFileNameNoSuf(filePojo.getFileName())
                    + "." + AL_FileUtil.getFileSuffixByType(filePojo.getFileType()), false));
        }

        // A blank tenantId leaves the pojo's tenant unchanged; downFile later turns the tenant
        // into request headers.
        if (LbStrUtil.isNotBlank(tenantId)) {
            filePojo.setTenantId(tenantId);
        }

        // Hands over to the cache-aware overload, which decides between reuse and download.
        openFile(filePojo, skipCache, showLoading, succResultAction, errorAction);
    }

    /***
     @describe 打开指定文件,本地缓存有效时直接使用,否则重新下载
     **/
    public final static void openFile(LaFilePojo filePojo, boolean skipCache, boolean showLoading, BL_Consumer<LaFilePojo> succResultAction, BL_Consumer<Throwable> errorAction) {

        // Only a null pojo is rejected here; an invalid link is caught later by downFile.
        if (null == filePojo) {
            if (null != errorAction) {
                errorAction.onAccept(new Throwable("无效的下载链接"));
            }
            return;
        }

        // The cache decision runs on a new thread and emits true when the file must be downloaded,
        // false when the local copy can be reused.
        Observable.just(true).subscribeOn(Schedulers.newThread())
                .flatMap(aBoolean -> {

                    // skipCache or showLoading both bypass the cache check, so either flag forces
                    // a download.
                    if (skipCache || showLoading) {
                        return Observable.just(true);
                    }

                    // The cache key comes from the busId and type query parameters of the download
                    // URL; if either is missing the file is always downloaded.
                    final String busId = BL_NetUtil.getParam(filePojo.getFileDownUrl(), "busId", false);
                    final String busType = BL_NetUtil.getParam(filePojo.getFileDownUrl(), "type", false);

                    if (LbStrUtil.isBlank(busId)) {
                        return Observable.just(true);
                    }

                    if (LbStrUtil.isBlank(busType)) {
                        return Observable.just(true);
                    }

                    // The stored unique record is the one downFile saved after an earlier
                    // download; without it or its upload-id info there is nothing to compare, so
                    // the file is downloaded.
                    LaFileUniquePojo filePojoUnique = LaFileUniqueUtil.getInstance().getFileUniquePojo(busId, busType);
                    if (null == filePojoUnique
                            || LbStrUtil.isBlank(filePojoUnique.getFileUploadIdInfo())) {
                        return Observable.just(true);
                    }

                    // Checks both the pojo's own path and the path recorded with the unique
                    // record; if neither file is valid, download.
                    final boolean isValidCacheFile = LbFileUtil.isValidFile(filePojo.getFileLocalPath());
                    final boolean isValidFile = LbFileUtil.isValidFile(filePojoUnique.getLocalPath());

                    if ((!isValidCacheFile && !isValidFile)) {
                        return Observable.just(true);
                    }

                    // A valid recorded path replaces the pojo's path so the earlier download is
                    // reused; otherwise the pojo's own valid file is kept.
                    if (isValidFile) {
                        filePojo.resetLocalInfo(filePojoUnique.getLocalPath());
                    }

                    // Asks the server for the current unique info of this busId and type; a null
                    // or unsuccessful answer counts as stale.
                    return ArmsUtils.obtainAppComponentFromContext(BL_Application.getApplication().getApplicationContext())
                            .repositoryManager()
                            .obtainRetrofitService(ApiServiceComm.class)
                            .getFileListUnique(busType, busId)
                            .subscribeOn(Schedulers.newThread())
                            .flatMap(result -> {

                                if (null == result) {
                                    return Observable.just(true);
                                }

                                if (!result.isSuccess()) {
                                    return Observable.just(true);
                                }

                                // LaFileUniqueUtil.isFileLocalValid compares the server's answer
                                // with the stored record; a mismatch means the local file is out
                                // of date.
                                boolean isCacheNotValid = !LaFileUniqueUtil.isFileLocalValid(busId, busType, result.getData());

                                return Observable.just(isCacheNotValid);
                            });
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isCacheNotValid -> {

                    // The local file is checked again on the main thread, so a file that
                    // disappeared in the meantime is still downloaded.
                    if (isCacheNotValid || !LbFileUtil.isValidFile(filePojo.getFileLocalPath())) {
                        downFile(filePojo, skipCache, succResultAction, errorAction);
                    } else {
                        if (null != succResultAction) {
                            succResultAction.onAccept(filePojo);
                        }
                    }

                }, e -> {
                    // Any error in the cache check falls back to a download rather than reporting
                    // failure.
                    downFile(filePojo, skipCache, succResultAction, errorAction);
                });
    }

    /***
     @describe 下载文件
     **/
    public final static void downFile(LaFilePojo filePojo, boolean forceDownLoad, BL_Consumer<LaFilePojo> succResultAction, BL_Consumer<Throwable> errorAction) {

        // Unlike the preview methods, a missing storage permission is only reported to
        // errorAction; no dialog is shown.
        if (!LbPmUtil.checkPm(LbPmUtil.PM_EXTERNAL)) {
            if (null != errorAction) {
                errorAction.onAccept(new Throwable("存储权限未授予"));
            }
            return;
        }

        // isFileNetValid on the pojo decides whether a download link exists.
        if (null == filePojo || !filePojo.isFileNetValid()) {
            if (null != errorAction) {
                errorAction.onAccept(new Throwable("无效的下载链接"));
            }
            return;
        }

        // Same local-path fallback as openFile, so pojos that come straight here get a data-folder
        // path too.
        if (LbStrUtil.isBlank(filePojo.getFileLocalPath())) {

            if (LbStrUtil.isBlank(filePojo.getFileName())) {
                filePojo.setFileName(System.currentTimeMillis() + "." + AL_FileUtil.getFileSuffixByType(filePojo.getFileType()));
            }

            filePojo.resetLocalInfo(AL_FileUtil.getDataFile(LbFileUtil.getFileNameNoSuf(filePojo.getFileName())
                    + "." + AL_FileUtil.getFileSuffixByType(filePojo.getFileType()), false));
        }

        try {
            // The local file is prepared before the request; if this throws, no request is sent.
            LbFileUtil.initFile(filePojo.getFileLocalPath(), true);
        } catch (IOException e) {
            if (null != errorAction) {
                errorAction.onAccept(e);
            }
            return;
        }

        // busId and type are read from the download URL before the request so the unique record
        // can be saved under them afterwards.
        final String busId = BL_NetUtil.getParam(filePojo.getFileDownUrl(), "busId", false);
        final String busType = BL_NetUtil.getParam(filePojo.getFileDownUrl(), "type", false);

        // The download URL may depend on forceDownLoad; the body is read on an io thread and the
        // tenant id becomes request headers.
        ArmsUtils.obtainAppComponentFromContext(BL_Application.getApplication().getApplicationContext())
                .repositoryManager()
                .obtainRetrofitService(ApiServiceComm.class)
                .doFileLoadExternal(CommTenantUtil.initTenantHeaders(filePojo.getTenantId()), LbStrUtil.toValidStr(filePojo.getFileDownUrl(forceDownLoad)))
                .subscribeOn(Schedulers.io())
                .flatMap(body -> {
                    // The body is written to disk inside the chain; a write failure or a file that
                    // is not valid afterwards becomes an error.
                    try {
                        saveBodyFileToLocal(body, filePojo.getFileLocalPath());
                    } catch (Throwable e) {
                        return Observable.error(e);
                    }
                    if (!LbFileUtil.isValidFile(filePojo.getFileLocalPath())) {
                        return Observable.error(new Throwable("文件下载失败"));
                    }
                    // Without busId or type the unique record cannot be stored; the chain errors
                    // even though the file is saved, and the error consumer below then still
                    // reports success.
                    if (LbStrUtil.isBlank(busId) || LbStrUtil.isBlank(busType)) {
                        return Observable.error(new Throwable("保存附件唯一性信息失败,必需请求参数为null"));
                    }
                    return ArmsUtils.obtainAppComponentFromContext(BL_Application.getApplication().getApplicationContext())
                            .repositoryManager()
                            .obtainRetrofitService(ApiServiceComm.class)
                            .getFileListUnique(busType, busId)
                            .subscribeOn(Schedulers.newThread());
                })
                .flatMap(result -> {
                    // An empty unique list is not an error; the file is kept, but no record is
                    // stored, so the next openFile downloads again.
                    if (null == result || null == result.getData() || result.getData().isEmpty()) {
                        return Observable.just(true);
                    }
                    // Ties the server's unique info to this local path; openFile uses this record
                    // to decide reuse.
                    LaFileUniqueUtil.saveFileUniquePojo(busId, busType, result.getData(), filePojo.getFileLocalPath());
                    return Observable.just(true);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                    // The result of the chain is ignored; success depends only on the file being
                    // valid on disk.
                    if (!LbFileUtil.isValidFile(filePojo.getFileLocalPath())) {
                        if (null != errorAction) {
                            errorAction.onAccept(new Throwable("文件下载失败"));
                        }
                        return;
                    }
                    if (null != succResultAction) {
                        succResultAction.onAccept(filePojo);
                    }
                }, e -> {
                    // Errors after a valid file was written, such as a failed unique lookup, are
                    // still reported as success with the pojo.
                    if (!LbFileUtil.isValidFile(filePojo.getFileLocalPath())) {
                        if (null != errorAction) {
                            errorAction.onAccept(e);
                        }
                    } else {
                        if (null != succResultAction) {
                            succResultAction.onAccept(filePojo);
                        }
                    }
                });
    }

    public final static void saveBodyFileToLocal(ResponseBody body, String localPath) throws Throwable {

        // Both a null body and a blank path throw before any file is opened.
        if (null == body || null == body.byteStream()) {
            throw new Throwable("文件下载失败,响应内容为null");
        }

        if (LbStrUtil.isBlank(localPath)) {
            throw new Throwable("文件下载失败,本地路径无效");
        }

        InputStream is = null;
        // Copies in 1024-byte chunks; FileOutputStream without append truncates any existing file
        // at the path.
        byte[] buf = new byte[1024];
        int len = 0;
        FileOutputStream fos = null;
        try {
            is = body.byteStream();
            fos = new FileOutputStream(localPath);
            // read returns -1 at the end of the stream; len bytes of the buffer are written each
            // pass.
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
        } catch (Exception e) {
            LbLogUtil.e("服务器文件保存至本地失败...", e);
            throw e;
        } finally {
            // Both streams are closed in the finally block whether or not copying succeeded; the
            // exception is logged and rethrown to the caller.
            if (null != is) {
                is.close();
            }
            if (null != fos) {
                fos.close();
            }
        }

    }

    public final static void removeAttachment(LaAttachmentPojo pojo) {

        // Fire-and-forget removal: problems are only logged, and the caller gets no result.
        if (null == pojo) {
            LbLogUtil.e("移除附件失败...", new Throwable("附件对象为null"));
            return;
        }

        // A pojo needs a server id (fileUploadId) or a local id (appUuid); with neither nothing
        // can be removed.
        if (!pojo.isAppNetIdValid() && !pojo.isAppLocalIdValid()) {
            LbLogUtil.e("移除附件失败...", new Throwable("附件对应的关键性信息(fileUploadId与appUuid)为null"));
            return;
        }

        // An attachment that never reached the server is removed only from the local store.
        if (!pojo.isAppNetIdValid()) {
            AL_AttachmentUtil.getInstance().deleteAttachment(pojo);
            return;
        }

        // The local record is deleted only after the server confirms; the empty error consumer
        // drops failures so they do not reach RxJava's global error handler.
        ArmsUtils.obtainAppComponentFromContext(BL_Application.getApplication().getApplicationContext())
                .repositoryManager()
                .obtainRetrofitService(ApiServiceComm.class)
                .deleteFile(pojo.getFileUploadIdStr())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (null != result && result.isSuccess()) {
                        AL_AttachmentUtil.getInstance().deleteAttachment(pojo);
                    }
                }, e -> {
                });
    }

    public final static void removeAttachmentWithResult(LaAttachmentPojo pojo, BL_Consumer<LaAttachmentPojo> succResultAction, BL_Consumer<Throwable> errorAction) {

        // Same rules as removeAttachment, but each outcome is reported through the callbacks.
        if (null == pojo) {
            if (null != errorAction) {
                errorAction.onAccept(new Throwable("移除失败,附件对象为null"));
            }
            return;
        }

        if (!pojo.isAppNetIdValid() && !pojo.isAppLocalIdValid()) {
            if (null != errorAction) {
                errorAction.onAccept(new Throwable("移除失败,附件对应的关键性信息(fileUploadId与appUuid)为null"));
            }
            return;
        }

        // A local-only attachment succeeds synchronously on the caller's thread after the local
        // delete.
        if (!pojo.isAppNetIdValid()) {
            AL_AttachmentUtil.getInstance().deleteAttachment(pojo);
            if (null != succResultAction) {
                succResultAction.onAccept(pojo);
            }
            return;
        }

        ArmsUtils.obtainAppComponentFromContext(BL_Application.getApplication().getApplicationContext())
                .repositoryManager()
                .obtainRetrofitService(ApiServiceComm.class)
                .deleteFile(pojo.getFileUploadIdStr())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // On server failure the local record is kept and the server message, or the
                    // generic bl_error_operate string, is reported.
                    if (null != result && result.isSuccess()) {
                        AL_AttachmentUtil.getInstance().deleteAttachment(pojo);
                        if (null != succResultAction) {
                            succResultAction.onAccept(pojo);
                        }
                    } else {
                        if (null != errorAction) {
                            errorAction.onAccept(new Throwable(null != result && LbStrUtil.isNotBlank(result.getMsg())
                                    ? result.getMsg() :
                                    LbStrUtil.getResStr(R.string.bl_error_operate)));
                        }
                    }
                }, e -> {
                    if (null != errorAction) {
                        errorAction.onAccept(e);
                    }
                });
    }

    public final static String getFileTag(String busType) {

        // Blank input gives an empty tag, the same as an unknown type.
        if (LbStrUtil.isBlank(busType)) {
            return "";
        }

        // "3" and "2" are tested before the gyb check, the reverse of getCtFileName's order.
        if (busType.equals("3")) {
            return FILE_TAG_REPORT;
        } else if (busType.equals("2")) {
            return FILE_TAG_ORIGIN;
        } else if (CommGybUtil.isBusTypeGyb(busType)) {
            return FILE_TAG_GYB;
        }

        return "";
    }

    public final static String getInvoiceFileName(String tenantName, String taxCode, String fileType) {
        // Blank tenant name or tax code becomes "未知", e.g. ("T", "", "PDF") gives "T-未知-发票.pdf".
        tenantName = !LbStrUtil.isNotBlank(tenantName) ? "未知" : tenantName;
        taxCode = !LbStrUtil.isNotBlank(taxCode) ? "未知" : taxCode;
        // fileType must be non-null because equals is called on it; anything other than "PDF"
        // gives a png name.
        return String.format("%s-%s-发票.%s", tenantName, taxCode, fileType.equals("PDF") ? "pdf" : "png");
    }


    public final static void downViewOriginalFile(String tenantId, String ctBusId, String sampleNo, String sampleName,
                                                  boolean skipCache, boolean showLoading,
                                                  BL_Consumer<LaFilePojo> succResultAction, BL_Consumer<Throwable> errorAction) {

        // Only ctBusId is checked synchronously; sampleNo and sampleName may be blank and change
        // which name variant getCtFileName picks.
        if (LbStrUtil.isBlank(ctBusId)) {
            if (null != errorAction) {
                errorAction.onAccept(new Throwable("无效的业务ID"));
            }
            return;
        }

        // The pojo carries the business id, type "2" and tenant; its local path is set later from
        // the built file name.
        final LaFilePojo filePojo =
                new LaFilePojo(LaFilePojo.FILE_TAG_VIEW)
                        .setFileBusId(ctBusId)
                        .setFileBusType("2")
                        .setTenantId(tenantId);

        // Report number, then name (type "2", empty customer), then the second-stage method on the
        // main thread; a failed number lookup gives "" and so the serial-less name.
        Observable.just(true).subscribeOn(Schedulers.newThread())
                .flatMap(a -> getReportNoRequest(ctBusId))
                .map(serialNo -> getCtFileName("2", sampleNo, LbStrUtil.toValidStr(serialNo), sampleName, ""))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fileName -> {
                    downViewOriginalFile(fileName, skipCache, showLoading, filePojo, succResultAction, errorAction);
                }, e -> {
                    if (null != errorAction) {
                        errorAction.onAccept(e);
                    }
                });

    }

    public final static void downViewReportFile(String tenantId, String checkLogIds, String ctBusId, String sampleNo, String sampleName,
                                                boolean skipCache, boolean showLoading,
                                                BL_Consumer<LaFilePojo> succResultAction, BL_Consumer<Throwable> errorAction) {

        // Here the report number is looked up by checkLogIds, so that is what gets checked;
        // ctBusId goes onto the pojo as given.
        if (LbStrUtil.isBlank(checkLogIds)) {
            if (null != errorAction) {
                errorAction.onAccept(new Throwable("无效的业务ID"));
            }
            return;
        }

        // Type "3" pojo; the file name for this type depends only on the report number.
        final LaFilePojo filePojo =
                new LaFilePojo(LaFilePojo.FILE_TAG_VIEW)
                        .setFileBusId(ctBusId)
                        .setFileBusType("3")
                        .setTenantId(tenantId);

        // Before naming, every cached variant for these sample details is deleted, so the report
        // is always fetched into a fresh local file name.
        Observable.just(true).subscribeOn(Schedulers.newThread())
                .flatMap(a -> getReportNoRequest(checkLogIds))
                .flatMap(serialNo -> {
                    // deleteCtLocalFile runs on the worker thread before the name is built, e.g.
                    // serial "R9" leads to "R9-报告.pdf".
                    deleteCtLocalFile(sampleNo, LbStrUtil.toValidStr(serialNo), sampleName, "");
                    return Observable.just(CommFileUtil.getCtFileName("3", sampleNo, LbStrUtil.toValidStr(serialNo), sampleName, ""));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fileName -> {
                    downViewReportFile(fileName, skipCache, showLoading, filePojo, succResultAction, errorAction);
                }, e -> {
                    if (null != errorAction) {
                        errorAction.onAccept(e);
                    }
                });
    }

    public final static void downViewCommFile(String tenantId, String ctBusId, String busType, String customerName,
                                              String sampleNo, String sampleName,
                                              boolean skipCache, boolean showLoading,
                                              BL_Consumer<LaFilePojo> succResultAction, BL_Consumer<Throwable> errorAction) {

        // Same pipeline as the original-record version, but busType and customerName come from the
        // caller and shape the name.
        if (LbStrUtil.isBlank(ctBusId)) {
            if (null != errorAction) {
                errorAction.onAccept(new Throwable("无效的业务ID"));
            }
            return;
        }

        final LaFilePojo filePojo =
                new LaFilePojo(LaFilePojo.FILE_TAG_VIEW)
                        .setFileBusId(ctBusId)
                        .setFileBusType(busType)
                        .setTenantId(tenantId);

        // For types without their own branch, serial "R9", sample "S1" and customer "C" give
        // "S1-R9-C.pdf".
        Observable.just(true).subscribeOn(Schedulers.newThread())
                .flatMap(a -> getReportNoRequest(ctBusId))
                .map(serialNo -> getCtFileName(busType, sampleNo, LbStrUtil.toValidStr(serialNo), sampleName, customerName))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fileName -> {
                    downViewCommFile(fileName, skipCache, showLoading, filePojo, succResultAction, errorAction);
                }, e -> {
                    if (null != errorAction) {
                        errorAction.onAccept(e);
                    }
                });
    }

    public final static void downViewYjtzsFile(String tenantId, String ctBusId, String sampleNo, String sampleName,
                                               boolean skipCache, boolean showLoading,
                                               BL_Consumer<LaFilePojo> succResultAction, BL_Consumer<Throwable> errorAction) {

        // Uses the type from CommGybUtil.getBusTypeYjtzs for both the pojo and the name;
        // getCtFileName names it through the gyb helpers.
        if (LbStrUtil.isBlank(ctBusId)) {
            if (null != errorAction) {
                errorAction.onAccept(new Throwable("无效的业务ID"));
            }
            return;
        }

        final LaFilePojo filePojo =
                new LaFilePojo(LaFilePojo.FILE_TAG_VIEW)
                        .setFileBusId(ctBusId)
                        .setFileBusType(CommGybUtil.getBusTypeYjtzs())
                        .setTenantId(tenantId);

        // The report number is fetched with ctBusId; a blank result switches to the gyb name built
        // from sampleName.
        Observable.just(true).subscribeOn(Schedulers.newThread())
                .flatMap(a -> getReportNoRequest(ctBusId))
                .map(serialNo -> getCtFileName(CommGybUtil.getBusTypeYjtzs(), sampleNo, LbStrUtil.toValidStr(serialNo), sampleName, ""))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fileName -> {
                    downViewYjtzsFile(fileName, skipCache, showLoading, filePojo, succResultAction, errorAction);
                }, e -> {
                    if (null != errorAction) {
                        errorAction.onAccept(e);
                    }
                });
    }

    public final static void downViewBwlFile(String tenantId, String ctBusId, String sampleNo, String sampleName,
                                             boolean skipCache, boolean showLoading,
                                             BL_Consumer<LaFilePojo> succResultAction, BL_Consumer<Throwable> errorAction) {

        // Same pipeline with the type from CommGybUtil.getBusTypeBwl.
        if (LbStrUtil.isBlank(ctBusId)) {
            if (null != errorAction) {
                errorAction.onAccept(new Throwable("无效的业务ID"));
            }
            return;
        }

        final LaFilePojo filePojo =
                new LaFilePojo(LaFilePojo.FILE_TAG_VIEW)
                        .setFileBusId(ctBusId)
                        .setFileBusType(CommGybUtil.getBusTypeBwl())
                        .setTenantId(tenantId);

        // Name built on the worker thread, with an empty customer name, then passed to
        // downViewBwlFile on the main thread.
        Observable.just(true).subscribeOn(Schedulers.newThread())
                .flatMap(a -> getReportNoRequest(ctBusId))
                .map(serialNo -> getCtFileName(CommGybUtil.getBusTypeBwl(), sampleNo, LbStrUtil.toValidStr(serialNo), sampleName, ""))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fileName -> {
                    downViewBwlFile(fileName, skipCache, showLoading, filePojo, succResultAction, errorAction);
                }, e -> {
                    if (null != errorAction) {
                        errorAction.onAccept(e);
                    }
                });
    }

    public final static void downViewGzsFile(String tenantId, String ctBusId, String sampleNo, String sampleName,
                                             boolean skipCache, boolean showLoading,
                                             BL_Consumer<LaFilePojo> succResultAction, BL_Consumer<Throwable> errorAction) {

        // Same pipeline with the type from CommGybUtil.getBusTypeGzs.
        if (LbStrUtil.isBlank(ctBusId)) {
            if (null != errorAction) {
                errorAction.onAccept(new Throwable("无效的业务ID"));
            }
            return;
        }

        final LaFilePojo filePojo =
                new LaFilePojo(LaFilePojo.FILE_TAG_VIEW)
                        .setFileBusId(ctBusId)
                        .setFileBusType(CommGybUtil.getBusTypeGzs())
                        .setTenantId(tenantId);

        // Name built from the Gzs type and the fetched report number, then handed to the second
        // stage.
        Observable.just(true).subscribeOn(Schedulers.newThread())
                .flatMap(a -> getReportNoRequest(ctBusId))
                .map(serialNo -> getCtFileName(CommGybUtil.getBusTypeGzs(), sampleNo, LbStrUtil.toValidStr(serialNo), sampleName, ""))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fileName -> {
                    downViewGzsFile(fileName, skipCache, showLoading, filePojo, succResultAction, errorAction);
                }, e -> {
                    if (null != errorAction) {
                        errorAction.onAccept(e);
                    }
                });
    }

    /**
     * Second stage with no first-stage caller in this class: points the given pojo at a
     * data-folder file with this name and opens it through openFile; unlike the Comm, Yjtzs and
     * Gzs versions, it does not check the pojo's business id or type.
     */
    public final static void downViewCorrectFile(String fileName, boolean skipCache, boolean showLoading, LaFilePojo filePojo, BL_Consumer<LaFilePojo> succResultAction, BL_Consumer<Throwable> errorAction) {
        if (LbStrUtil.isBlank(fileName)) {
            if (null != errorAction) {
                errorAction.onAccept(new Throwable("本地文件名称异常"));
            }
            return;
        }

        // The path is set on a new thread; any failure there reaches errorAction, and openFile
        // then runs from the main thread.
        Observable.just(fileName).subscribeOn(Schedulers.newThread())
                .map(x -> filePojo.resetLocalInfo(AL_FileUtil.getDataFile(x, false)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(filePojoResult -> {
                    if (null != filePojoResult) {
                        openFile(filePojoResult, skipCache, showLoading, succResultAction, errorAction);
                    } else {
                        if (null != errorAction) {
                            errorAction.onAccept(new Throwable("文件初始化失败"));
                        }
                    }
                }, e -> {
                    if (null != errorAction) {
                        errorAction.onAccept(e);
                    }
                });
    }

    /**
     * Requires a non-null pojo with business id and type, because openFile and downFile take the
     * cache key from the download URL that the pojo builds.
     */
    public final static void downViewCommFile(String fileName, boolean skipCache, boolean showLoading, LaFilePojo filePojo, BL_Consumer<LaFilePojo> succResultAction, BL_Consumer<Throwable> errorAction) {
        if (LbStrUtil.isBlank(fileName)) {
            if (null != errorAction) {
                errorAction.onAccept(new Throwable("本地文件名称异常"));
            }
            return;
        }

        // This check runs synchronously, before the thread switch, and reports on the caller's
        // thread.
        if (null == filePojo
                || LbStrUtil.isBlank(filePojo.getFileBusId())
                || LbStrUtil.isBlank(filePojo.getFileBusType())) {
            if (null != errorAction) {
                errorAction.onAccept(new Throwable("附件业务ID或业务类型为NULL"));
            }
            return;
        }

        Observable.just(fileName).subscribeOn(Schedulers.newThread())
                .map(x -> filePojo.resetLocalInfo(AL_FileUtil.getDataFile(x, false)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(filePojoResult -> {
                    if (null != filePojoResult) {
                        openFile(filePojoResult, skipCache, showLoading, succResultAction, errorAction);
                    } else {
                        if (null != errorAction) {
                            errorAction.onAccept(new Throwable("文件初始化失败"));
                        }
                    }
                }, e -> {
                    if (null != errorAction) {
                        errorAction.onAccept(e);
                    }
                });
    }

    /**
     * Same second stage as downViewCommFile, including the business id and type check.
     */
    public final static void downViewYjtzsFile(String fileName, boolean skipCache, boolean showLoading, LaFilePojo filePojo, BL_Consumer<LaFilePojo> succResultAction, BL_Consumer<Throwable> errorAction) {
        if (LbStrUtil.isBlank(fileName)) {
            if (null != errorAction) {
                errorAction.onAccept(new Throwable("本地文件名称异常"));
            }
            return;
        }

        if (null == filePojo
                || LbStrUtil.isBlank(filePojo.getFileBusId())
                || LbStrUtil.isBlank(filePojo.getFileBusType())) {
            if (null != errorAction) {
                errorAction.onAccept(new Throwable("附件业务ID或业务类型为NULL"));
            }
            return;
        }

        Observable.just(fileName).subscribeOn(Schedulers.newThread())
                .map(x -> filePojo.resetLocalInfo(AL_FileUtil.getDataFile(x, false)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(filePojoResult -> {
                    if (null != filePojoResult) {
                        openFile(filePojoResult, skipCache, showLoading, succResultAction, errorAction);
                    } else {
                        if (null != errorAction) {
                            errorAction.onAccept(new Throwable("文件初始化失败"));
                        }
                    }
                }, e -> {
                    if (null != errorAction) {
                        errorAction.onAccept(e);
                    }
                });
    }

    /**
     * Same second stage without the business id and type check; a null pojo only fails inside the
     * worker-thread map.
     */
    public final static void downViewBwlFile(String fileName, boolean skipCache, boolean showLoading, LaFilePojo filePojo, BL_Consumer<LaFilePojo> succResultAction, BL_Consumer<Throwable> errorAction) {
        if (LbStrUtil.isBlank(fileName)) {
            if (null != errorAction) {
                errorAction.onAccept(new Throwable("本地文件名称异常"));
            }
            return;
        }

        Observable.just(fileName).subscribeOn(Schedulers.newThread())
                .map(x -> filePojo.resetLocalInfo(AL_FileUtil.getDataFile(x, false)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(filePojoResult -> {
                    if (null != filePojoResult) {
                        openFile(filePojoResult, skipCache, showLoading, succResultAction, errorAction);
                    } else {
                        if (null != errorAction) {
                            errorAction.onAccept(new Throwable("文件初始化失败"));
                        }
                    }
                }, e -> {
                    if (null != errorAction) {
                        errorAction.onAccept(e);
                    }
                });
    }

    /**
     * Same second stage as downViewCommFile, with the business id and type check.
     */
    public final static void downViewGzsFile(String fileName, boolean skipCache, boolean showLoading, LaFilePojo filePojo, BL_Consumer<LaFilePojo> succResultAction, BL_Consumer<Throwable> errorAction) {
        if (LbStrUtil.isBlank(fileName)) {
            if (null != errorAction) {
                errorAction.onAccept(new Throwable("本地文件名称异常"));
            }
            return;
        }

        if (null == filePojo
                || LbStrUtil.isBlank(filePojo.getFileBusId())
                || LbStrUtil.isBlank(filePojo.getFileBusType())) {
            if (null != errorAction) {
                errorAction.onAccept(new Throwable("附件业务ID或业务类型为NULL"));
            }
            return;
        }

        Observable.just(fileName).subscribeOn(Schedulers.newThread())
                .map(x -> filePojo.resetLocalInfo(AL_FileUtil.getDataFile(x, false)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(filePojoResult -> {
                    if (null != filePojoResult) {
                        openFile(filePojoResult, skipCache, showLoading, succResultAction, errorAction);
                    } else {
                        if (null != errorAction) {
                            errorAction.onAccept(new Throwable("文件初始化失败"));
                        }
                    }
                }, e -> {
                    if (null != errorAction) {
                        errorAction.onAccept(e);
                    }
                });
    }

    /**
     * Second stage for original records; no business id or type check, and the pojo from the first
     * stage already carries type "2".
     */
    public final static void downViewOriginalFile(String fileName, boolean skipCache, boolean showLoading, LaFilePojo filePojo, BL_Consumer<LaFilePojo> succResultAction, BL_Consumer<Throwable> errorAction) {

        if (LbStrUtil.isBlank(fileName)) {
            if (null != errorAction) {
                errorAction.onAccept(new Throwable("本地文件名称异常"));
            }
            return;
        }

        Observable.just(fileName).subscribeOn(Schedulers.newThread())
                .map(x -> filePojo.resetLocalInfo(AL_FileUtil.getDataFile(x, false)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(filePojoResult -> {
                    if (null != filePojoResult) {
                        openFile(filePojoResult, skipCache, showLoading, succResultAction, errorAction);
                    } else {
                        if (null != errorAction) {
                            errorAction.onAccept(new Throwable("文件初始化失败"));
                        }
                    }
                }, e -> {
                    if (null != errorAction) {
                        errorAction.onAccept(e);
                    }
                });
    }

    /**
     * Second stage for reports; called after deleteCtLocalFile, so openFile usually finds no local
     * file and downloads.
     */
    public final static void downViewReportFile(String fileName, boolean skipCache, boolean showLoading, LaFilePojo filePojo, BL_Consumer<LaFilePojo> succResultAction, BL_Consumer<Throwable> errorAction) {

        if (LbStrUtil.isBlank(fileName)) {
            if (null != errorAction) {
                errorAction.onAccept(new Throwable("本地文件名称异常"));
            }
            return;
        }

        Observable.just(fileName).subscribeOn(Schedulers.newThread())
                .map(x -> filePojo.resetLocalInfo(AL_FileUtil.getDataFile(x, false)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(filePojoResult -> {
                    if (null != filePojoResult) {
                        openFile(filePojoResult, skipCache, showLoading, succResultAction, errorAction);
                    } else {
                        if (null != errorAction) {
                            errorAction.onAccept(new Throwable("文件初始化失败"));
                        }
                    }
                }, e -> {
                    if (null != errorAction) {
                        errorAction.onAccept(e);
                    }
                });
    }

    /**
     * Fetches the report numbers for the given id(s) on a new thread and reduces them to one
     * display string for file names.
     */
    private static Observable<String> getReportNoRequest(String ctBusId) {
        return ArmsUtils.obtainAppComponentFromContext(BL_Application.getApplication().getApplicationContext())
                .repositoryManager()
                .obtainRetrofitService(ApiServiceComm.class)
                .getReportNoByCheckLogIds(ctBusId)
                .subscribeOn(Schedulers.newThread())
                .flatMap(x -> {
                    // A null, unsuccessful or data-less answer becomes an empty string rather than
                    // an error, so the callers fall back to name forms without a serial.
                    if (null != x
                            && x.isSuccess()
                            && null != x.getData()) {

                        // More than two numbers are shortened to the part LbChooseUtil.sub(data,
                        // 2) returns, joined and followed by "...等"; two or fewer are joined in
                        // full.
                        return x.getData().size() > 2 ?
                                Observable.just(String.format("%s...等", LbChooseUtil.getAllIdStrByStr(LbChooseUtil.sub(x.getData(), 2)))) :
                                Observable.just(LbChooseUtil.getAllIdStrByStr(x.getData()));
                    }
                    // Only network or parsing errors propagate as errors, ending in the
                    // first-stage errorAction.
                    return Observable.just("");
                });
    }


}
