/*
 * Merges the clips in one fixed folder on external storage into a single MP4, and runs two
 * signature flows that upload a PNG named after a document id and then post the returned link to
 * saveSignInfo. Both sign flows follow the same order: show a wait dialog, upload the file, check
 * the returned link, save the sign info, then dismiss the dialog on every exit path. signBwlNotify
 * adds one more step: after the save succeeds, it sends a refresh request for each plan id through
 * refreshBwlFile. All network services come from the application-wide Retrofit repository, reached
 * through the Application context, so the Activity is used only for the dialog.
 */
package com.project.bmp_a_top.util;

import android.os.Environment;
import android.support.v7.app.AppCompatActivity;

import com.jess.arms.utils.ArmsUtils;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.bmp_z_comm.service.util.CommUploadUtil;
import com.project.bmp_z_comm.util.CommGybUtil;
import com.project.zz_applibrary.common.util.Mp4ParserUtils;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoUtil {


    /**
     * Collects every entry of the fixed folder as an absolute path and passes the list to
     * Mp4ParserUtils.mergeVideo, which writes to the sibling file of the same name with .mp4
     * added. Entries are passed in the order File.list returns them, which is not guaranteed to be
     * sorted, and they are not filtered, so any non-video file in the folder is passed on too.
     */
    public static final void mergeVideo() {
        String srcFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dtwb" + File.separator + "31103503002018096180";
        File folderFileDir = new File(srcFolder);
        String targetFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dtwb" + File.separator + "31103503002018096180.mp4";
        File targetVideoFile = new File(targetFile);
        List<String> sources = new ArrayList<>();
        String[] fileList = folderFileDir.list();
        // File.list returns null when the folder is missing or unreadable, and the method then
        // does nothing; an empty folder still reaches the merger with an empty list.
        if (fileList == null) {
            return;
        }
        for (String fileItem : fileList) {
            sources.add(folderFileDir.getAbsolutePath() + File.separator + fileItem);
        }
        Mp4ParserUtils.mergeVideo(sources, targetVideoFile);
    }

    /**
     * Sends refreshBwlAfterSign for one plan id, using the bus type from CommGybUtil, and only
     * logs the outcome, so the caller never learns whether it worked. No scheduler is set here;
     * when called from signBwlNotify, it is subscribed from inside that chain's map step, on the
     * newThread worker.
     */
    private static final void refreshBwlFile(String checkPlanId) {
        System.out.println(String.format("刷新备忘录文件... checkPlanId = %s ", checkPlanId));
        ArmsUtils.obtainAppComponentFromContext(BL_Application.getApplication().getApplicationContext()).repositoryManager().obtainRetrofitService(ApiServiceComm.class).refreshBwlAfterSign(checkPlanId, CommGybUtil.getBusTypeBwl()).subscribe(result -> {
            System.out.println(String.format("备忘录文件刷新成功... checkPlanId = %s ", checkPlanId));
        }, e -> {
            System.out.println("备忘录文件刷新成功失败... ");
            e.printStackTrace();
        });
    }

    /**
     * Uploads the signature image at <external storage>/dtwb/<checkDocId>.png, so checkDocId "A1"
     * gives .../dtwb/A1.png. It then saves the sign info and refreshes each plan's file. Every way
     * out, success or failure at any step, calls TipDialog.dismiss() once after WaitDialog.show.
     */
    public static final void signBwlNotify(AppCompatActivity activity, String checkDocId, String custId, String createTime, String[] checkPlanIds) {
        // The file is not checked for existence here, so a missing PNG only shows up through the
        // upload callbacks.
        String filePath = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/dtwb" + File.separator + checkDocId + ".png").getAbsolutePath();
        WaitDialog.show(activity, "处理中......");
        System.out.println(String.format("准备备忘录文件上传... checkDocId = %s , custId = %s , filePath= %s, createTime= %s ", checkDocId, custId, filePath, createTime));
        // The first callback receives the upload result and the second receives an upload error;
        // the "13" and the two nulls are passed to initValidUploadPathPojo exactly as written.
        CommUploadUtil.uploadFileWithResult(CommUploadUtil.initValidUploadPathPojo(checkDocId, "13", null, null, filePath), resultPojo -> {
            // Only a non-null result with a valid link URL goes on to the save; any other result
            // ends the flow with a dismiss and a log line.
            if (resultPojo != null && BL_StringUtil.isValidString(resultPojo.getFileLinkUrl())) {
                Map<String, String> map = new HashMap<>();
                map.put("checkDocId", checkDocId);
                map.put("custId", custId);
                map.put("signUrl", resultPojo.getFileLinkUrl());
                // createTime is reformatted by BL_DateUtil to the yyyy-MM-dd HH:mm:ss pattern
                // before it is sent.
                map.put("createTime", BL_DateUtil.formatDateTime(createTime, "yyyy-MM-dd HH:mm:ss"));
                // subscribeOn(newThread) keeps the save request and the map step off the main
                // thread. map runs only after saveSignInfo emits, so plan refreshes start only
                // after a successful save, and the value is then replaced by true. Refresh errors
                // never reach this chain, because refreshBwlFile subscribes on its own.
                ArmsUtils.obtainAppComponentFromContext(BL_Application.getApplication().getApplicationContext()).repositoryManager().obtainRetrofitService(ApiServiceComm.class).saveSignInfo(BL_NetUtil.mapToJsonBody(map)).subscribeOn(Schedulers.newThread()).map(result1 -> {
                    // A null or empty plan id array skips the refresh, and the flow still counts
                    // as a success.
                    if (checkPlanIds != null && checkPlanIds.length > 0) {
                        for (String item : checkPlanIds) {
                            refreshBwlFile(item);
                        }
                    }
                    return true;
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(result2 -> {
                    TipDialog.dismiss();
                    System.out.println(String.format("备忘录文件上传成功... checkDocId = %s , custId = %s , filePath= %s ", checkDocId, custId, filePath));
                }, e -> {
                    TipDialog.dismiss();
                    System.out.println("备忘录文件上传失败... ");
                    e.printStackTrace();
                });
            } else {
                TipDialog.dismiss();
                System.out.println("签名文件上传失败... ");
            }
        }, e -> {
            TipDialog.dismiss();
            System.out.println("备忘录文件上传失败... ");
            e.printStackTrace();
        });
    }

    /**
     * Runs the same upload-then-save flow as signBwlNotify, with the same file path rule and
     * upload arguments, but without any plan refresh step.
     */
    public static final void signGzsNotify(AppCompatActivity activity, String checkDocId, String custId, String createTime) {
        String filePath = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/dtwb" + File.separator + checkDocId + ".png").getAbsolutePath();
        WaitDialog.show(activity, "处理中......");
        System.out.println(String.format("准备备忘录文件上传... checkDocId = %s , custId = %s , filePath= %s, createTime= %s ", checkDocId, custId, filePath, createTime));
        CommUploadUtil.uploadFileWithResult(CommUploadUtil.initValidUploadPathPojo(checkDocId, "13", null, null, filePath), resultPojo -> {
            if (resultPojo != null && BL_StringUtil.isValidString(resultPojo.getFileLinkUrl())) {
                Map<String, String> map = new HashMap<>();
                map.put("checkDocId", checkDocId);
                map.put("custId", custId);
                map.put("signUrl", resultPojo.getFileLinkUrl());
                map.put("createTime", BL_DateUtil.formatDateTime(createTime, "yyyy-MM-dd HH:mm:ss"));
                // The save result goes straight to the main thread, so the dismiss in both
                // callbacks runs on the UI thread.
                ArmsUtils.obtainAppComponentFromContext(BL_Application.getApplication().getApplicationContext()).repositoryManager().obtainRetrofitService(ApiServiceComm.class).saveSignInfo(BL_NetUtil.mapToJsonBody(map)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(result1 -> {
                    TipDialog.dismiss();
                    System.out.println(String.format("告知书文件上传成功... checkDocId = %s , custId = %s , filePath= %s ", checkDocId, custId, filePath));
                }, e -> {
                    TipDialog.dismiss();
                    System.out.println("告知书文件上传失败... ");
                    e.printStackTrace();
                });
            } else {
                TipDialog.dismiss();
                System.out.println("签名文件上传失败... ");
            }
        }, e -> {
            TipDialog.dismiss();
            System.out.println("告知书文件上传失败... ");
            e.printStackTrace();
        });
    }

}
