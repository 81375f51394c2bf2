/*
 * Holds the process-wide upload state: a bounded FIFO queue of waiting files and the single file
 * being uploaded. startFileUpload filters the incoming list, skips files already queued or
 * uploading, enqueues the rest and starts UploadCommService only when the manager goes from idle
 * to busy. The service drains the queue with takeValidFile, marks each file with
 * resetAndChangeTask and releases it with clearTaskInfo. Files are matched by their uuid, and
 * business tasks by either their business id or their helper id. isWorkIng, which is true while a
 * file is current or waiting, is what keeps the service loop running.
 */
package com.project.bmp_z_comm.service.manager;

import android.content.Intent;

import com.project.bmp_z_comm.service.UploadCommService;
import com.project.bmp_z_comm.service.util.CommUploadUtil;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import lib.log.core.AppRoot;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * 功    能：文件上传管理者
 */
public class FileUploadManager {
    /**
     * 功    能：动态单例-获取单例
     */
    private static volatile FileUploadManager instance = null;

    /**
     * Double-checked locking: the volatile field ensures that a thread skipping the lock sees a
     * fully built instance, and the second null check stops two threads that passed the first
     * check from each creating one.
     */
    public static FileUploadManager getInstance() {
        if (instance == null) {
            synchronized (FileUploadManager.class) {
                if (instance == null) {
                    instance = new FileUploadManager();
                }
            }
        }
        return instance;
    }

    /**
     * 功    能：待上传文件队列，容量为WAIT_COUNT_MAX
     */
    public ArrayBlockingQueue<LaFilePojo> mUploadFileQueue;

    /**
     * 功    能：正在上传的文件
     */
    public LaFilePojo mCurrentHandleFile;

    /**
     * 功    能：构造函数
     */
    private FileUploadManager() {
        // The queue holds at most 100 files, and fairness true grants access to blocked threads in
        // FIFO order.
        mUploadFileQueue = new ArrayBlockingQueue<>(WAIT_COUNT_MAX, true);
        mCurrentHandleFile = null;
    }
    
    /**
     * 功    能：最大尝试次数
     */
    public static final int TRY_COUNT_MAX = 2;

    /**
     * 功    能：待完成的上传任务最大数量
     */
    public static final int WAIT_COUNT_MAX = 100;

    /**
     * 功    能：添加上传任务(无效、已在进行中或队列已满时不添加)
     *
     * @param aNewTask 文件信息
     */
    private void addTask(LaFilePojo aNewTask) {
        // Three filters apply in order: invalid files are ignored, a file whose uuid is already
        // current or waiting is not added twice, and the size check keeps add from throwing
        // IllegalStateException on a full queue.
        if (CommUploadUtil.isFileUploadValid(aNewTask) != true) {
            return;
        }
        if (isFileWorkIng(aNewTask)) {
            return;
        }
        if (canAddFile() != true) {
            return;
        }
        mUploadFileQueue.add(aNewTask);
    }

    /**
     * 功    能：判断是否可以添加附件
     *
     * @return 返回结果：true/可以添加附件；fasle/不可以添加附件
     */
    public boolean canAddFile() {
        // Only waiting files count, so with 99 queued one more is accepted and with 100 the file
        // is dropped.
        return getWaitUploadFileCount() < WAIT_COUNT_MAX;
    }

    /**
     * 功    能：清空任务信息
     */
    public void clearTaskInfo() {
        mCurrentHandleFile = null;
    }

    /**
     * 功    能：获取待上传文件数量
     *
     * @return 返回结果
     */
    public int getWaitUploadFileCount() {
        // Returns only the queue size. The file currently uploading is not counted.
        return mUploadFileQueue == null ? 0 : mUploadFileQueue.size();
    }

    /**
     * 功    能：判断文件是上传是否都在进行中
     *
     * @param aUploadFileList 文件信息列表
     * @return 返回结果：true/都在上传中；false/不都在上传中
     */
    public boolean isFileAllWorkIng(List<LaFilePojo> aUploadFileList) {
        // A null or empty list skips the loop and returns true, so startFileUpload treats it as
        // having nothing new to add.
        if (aUploadFileList != null && aUploadFileList.isEmpty() != true) {
            for (LaFilePojo tmpFileInfo : aUploadFileList) {
                if (isFileWorkIng(tmpFileInfo) != true) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 功    能：判断指定文件是否正在上传
     *
     * @param aCheckFileInfo 文件信息
     * @return 返回结果：true/正在上传；false/没有正在上传
     */
    public boolean isFileUploadIng(LaFilePojo aCheckFileInfo) {
        if (aCheckFileInfo == null) {
            return false;
        }
        // A blank uuid on either side returns false, so files without a uuid never count as the
        // current upload.
        if (LbStrUtil.isBlank(aCheckFileInfo.getFileUuid())) {
            return false;
        }
        if (mCurrentHandleFile == null) {
            return false;
        }
        if (LbStrUtil.isBlank(mCurrentHandleFile.getFileUuid())) {
            return false;
        }
        // Files are matched only by uuid, not by object identity.
        return mCurrentHandleFile.getFileUuid().equals(aCheckFileInfo.getFileUuid());
    }

    /**
     * 功    能：判断指定文件是否进行中(等待或上传中)
     *
     * @param aCheckFileInfo 文件信息
     * @return 返回结果：true/已进行中；fasle/没有进行中
     */
    public boolean isFileWorkIng(LaFilePojo aCheckFileInfo) {
        //不能为空
        if (aCheckFileInfo == null) {
            return false;
        }
        if (LbStrUtil.isBlank(aCheckFileInfo.getFileUuid())) {
            return false;
        }

        //上传中
        if (this.isFileUploadIng(aCheckFileInfo) == true) {
            return true;
        }

        //待上传
        if (mUploadFileQueue.isEmpty() != true) {
            for (LaFilePojo tmpWaitFile : mUploadFileQueue) {
                if (tmpWaitFile == null) {
                    continue;
                }
                if (LbStrUtil.isBlank(tmpWaitFile.getFileUuid())) {
                    continue;
                }
                if (tmpWaitFile.getFileUuid().equals(aCheckFileInfo.getFileUuid()) != true) {
                    continue;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 功    能：判断是否正在处理此任务
     *
     * @param aTaskId 任务Id
     * @return 返回结果：true/正在处理；false/不是正在处理的任务
     */
    public boolean isTaskUploadIng(String aTaskId) {
        //空不执行
        if (LbStrUtil.isBlank(aTaskId)) {
            return false;
        }
        //上传空
        if (mCurrentHandleFile == null) {
            return false;
        }

        //上传中
        if (aTaskId.equals(mCurrentHandleFile.getFileBusId())) {
            return true;
        }
        if (aTaskId.equals(mCurrentHandleFile.getBusHelpId())) {
            return true;
        }
        return false;
    }

    /**
     * 功    能：判断此任务是否在上传中或等待
     *
     * @param aTaskId 任务Id
     * @return 返回结果true/任务还在上传或等待;false/没有执行的任务
     */
    public boolean isTaskWorkIng(String aTaskId) {
        //空不执行
        if (LbStrUtil.isBlank(aTaskId)) {
            return false;
        }

        //上传中
        if (isTaskUploadIng(aTaskId)) {
            return true;
        }
        //待上传
        if (mUploadFileQueue.isEmpty() != true) {
            for (LaFilePojo tmpFileInfo : mUploadFileQueue) {
                if (tmpFileInfo == null) {
                    continue;
                }
                if (aTaskId.equals(tmpFileInfo.getFileBusId())) {
                    return true;
                }
                if (aTaskId.equals(tmpFileInfo.getBusHelpId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 功    能：判断文件是否正在上传
     *
     * @return 返回结果
     */
    public boolean isUploadIng() {
        return mCurrentHandleFile != null;
    }

    /**
     * 功    能：是否正在工作中（上传中或待上传>0）
     *
     * @return 返回结果
     */
    public boolean isWorkIng() {
        // This is the loop condition in UploadCommService.onHandleIntent and the idle or busy
        // state compared in startFileUpload.
        return this.isUploadIng() || this.getWaitUploadFileCount() > 0;
    }

    /**
     * 功    能：移除任务信息
     *
     * @param aRemoveFileInfo 文件信息
     */
    public void removeTask(LaFilePojo aRemoveFileInfo) {
        //不能为空
        if (aRemoveFileInfo == null) {
            return;
        }
        if (LbStrUtil.isBlank(aRemoveFileInfo.getFileUuid())) {
            return;
        }

        //是否在进行中
        if (isFileWorkIng(aRemoveFileInfo) != true) {
            return;
        }
        //文件是否正在上传
        if (this.isFileUploadIng(aRemoveFileInfo) == true) {
            return;
        }

        //从队列中删除
        List<LaFilePojo> faList = new ArrayList<>();
        for (LaFilePojo tmpFileInfo : mUploadFileQueue) {
            if (tmpFileInfo == null) {
                continue;
            }
            if (LbStrUtil.isBlank(tmpFileInfo.getFileUuid())) {
                continue;
            }
            if (tmpFileInfo.getFileUuid().equals(aRemoveFileInfo.getFileUuid()) != true) {
                continue;
            }
            faList.add(tmpFileInfo);
        }
        mUploadFileQueue.removeAll(faList);
    }

    /**
     * 功    能：重置并切换上传附件信息
     *
     * @param aNewTask 任务参数
     */
    public void resetAndChangeTask(LaFilePojo aNewTask) {
        // An invalid file leaves the current file as it was.
        if (CommUploadUtil.isFileUploadValid(aNewTask) != true) {
            return;
        }
        this.clearTaskInfo();
        this.mCurrentHandleFile = aNewTask;
    }

    /**
     * 功    能：上传附件
     *
     * @param aUploadFileList 附件信息列表
     */
    public void startFileUpload(List<LaFilePojo> aUploadFileList) {
        //参数校验
        if (aUploadFileList == null || aUploadFileList.isEmpty() == true) {
            return;
        }
        //初始化待上传文件数据-获取有效的待上传文件
        List<LaFilePojo> tmpFileList = new ArrayList<>();
        // The raw list goes through initValidUploadFileList before queuing, and only what that
        // returns is considered.
        List<LaFilePojo> haList = CommUploadUtil.initValidUploadFileList(aUploadFileList);
        tmpFileList.addAll(haList);
        //文件信息为空退出
        if (tmpFileList.isEmpty()) {
            return;
        }
        //判断文件刚都在上传中
        if (FileUploadManager.getInstance().isFileAllWorkIng(tmpFileList) == true) {
            return;
        }

        //上传前是否在工作中
        boolean tmpBeforeUploadIng = this.isWorkIng();
        //添加待上传文件
        for (LaFilePojo tmpUploadFile : tmpFileList) {
            //加入待上传队列
            FileUploadManager.getInstance().addTask(tmpUploadFile);
        }
        //上传后是否在工作中
        boolean tmpAfterUploadIng = this.isWorkIng();

        //无->有：启动上传文件的后台服务
        if (tmpBeforeUploadIng != true && tmpAfterUploadIng == true) {
            AppRoot.logInfo("FileUploadManager：startFileUpload()：启动处理服务(UploadCommService)...");
            Intent tmpIntent = new Intent(BL_Application.getApplication().getApplicationContext(), UploadCommService.class);
            BL_Application.getApplication().getApplicationContext().startService(tmpIntent);
        }
    }

    /**
     * 功    能：获取下一个附件上传任务
     *
     * @return 返回结果
     */
    public LaFilePojo takeValidFile() {
        // Each pass takes the head of the queue and keeps it only if valid, so invalid entries are
        // dropped from the queue. If the queue runs out first, the result is null or the last,
        // invalid, entry polled, which is why handleNext checks validity again.
        LaFilePojo tmpUploadFile = null;
        try {
            //循环，直到找到一个有效的文件
            while (CommUploadUtil.isFileUploadValid(tmpUploadFile) != true) {
                //获取下一个文件
                LaFilePojo tmpNextFile = mUploadFileQueue.poll();
                //是否有待上传文件
                if (tmpNextFile == null) {
                    break;
                }
                tmpUploadFile = tmpNextFile;
            }
        } catch (Exception e) {
            // Any exception also ends here, and whatever was taken so far is
            // returned.
            AppRoot.logError("FileUploadManager：获取下一个文件上传任务,异常...", e);
        }
        return tmpUploadFile;
    }
}
