/*
 * Keeps one shared queue of video sync-upload tasks, a record for each task, and the listeners
 * that watch their progress. handleStart replaces everything with a new batch, and handleAppend
 * adds a single task; both go through addTask, which checks the task and stores its id in the
 * total list and the bounded fair queue, its command in a map, and a persisted record. Both then
 * start VideoSyncUploadService. takeValidTaskId and resetAndChangeTask let a consumer pull the
 * next id and make it current, and callProgress reports the state. A task counts as working while
 * it is current or queued, and as handled once it is in the total list but no longer working.
 */
package com.project.bmp_z_comm.video;

import android.content.Intent;

import com.project.bmp_z_comm.video.cb.SyncUploadProgressCb;
import com.project.bmp_z_comm.video.exception.VhException;
import com.project.bmp_z_comm.video.service.VideoSyncUploadService;
import com.project.zz_applibrary.db.entity.LaVideoHandlePojo;
import com.project.zz_applibrary.db.util.LaVideoHandleUtil;
import com.project.zz_applibrary.pojo.video.VideoTaskFilePojo;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import lib.log.core.AppRoot;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * 1.生产者-消费者模型:
 * 2.视频命令集合ArrayList
 * 3.视频命令Map
 * 4.视频命令对应状态记录集合Map
 * 5.视频命令进度回调集合Set
 * 6.当前正在处理的视频命令
 */
public class VideoSyncUploadManager {

    public static final int TRY_COUNT_MAX = 3;
    /**
     * Caps the cumulative task list: isCanAppend allows adding only while the total is below 15.
     * handleStart rejects batches of 15 or more, so a batch holds at most 14, and handleAppend can
     * add one more before the cap is reached.
     */
    private static final int TASK_COUNT_MAX = 15;

    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully built
     * object.
     */
    private static volatile VideoSyncUploadManager instance;

    /**
     * 当前绑定的摄像头设备信息
     */
    public String bindMacAddress = "";

    /**
     * 命令清单集合
     */
    public ArrayList<String> mTotalTaskList = new ArrayList<>();
    /**
     * 命令清单映射
     */
    public Map<String, VideoTaskFilePojo> mTotalCmdMap = new HashMap<>();
    /**
     * 命令记录清单映射
     */
    public Map<String, LaVideoHandlePojo> mTotalRecordMap = new HashMap<>();

    /**
     * 命令监听回调
     */
    public Set<SyncUploadProgressCb> mTotalProgressSet = new HashSet<>();

    /**
     * Private so getInstance is the only way to get an instance.
     */
    private VideoSyncUploadManager() {
    }

    public static VideoSyncUploadManager getInstance() {
        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (VideoSyncUploadManager.class) {
                if (instance == null) {
                    instance = new VideoSyncUploadManager();
                }
            }
        }
        return instance;
    }

    /**
     * 待处理的任务集合(消费队列)
     */
    public ArrayBlockingQueue<String> mHandleIngQueue = new ArrayBlockingQueue<>(100, true);
    /**
     * 当前正在处理的任务
     */
    public String mCurrentHandleTaskId = "";
    /**
     * 当前任务是否已上传至QCloud
     */
    public boolean mCurrentUploadToQCloud = false;
    /**
     * 当前任务是否上传成功
     */
    public boolean mCurrentUploadSuc = false;

    // 对外提供的方法

    /**
     * 清理数据
     */
    public void clearAllInfo() {
        // This also empties the listener set, so listeners registered before handleStart stop
        // getting callbacks; bindMacAddress is kept.
        mHandleIngQueue.clear();
        mTotalTaskList.clear();
        mTotalCmdMap.clear();
        mTotalRecordMap.clear();
        mTotalProgressSet.clear();

        clearTaskInfo();
    }

    public void clearTaskInfo() {
        // An empty id means nothing is current, which is the test isHandleIng uses.
        mCurrentHandleTaskId = "";
        mCurrentUploadToQCloud = false;
        mCurrentUploadSuc = false;
    }

    /**
     * 获取在队列中的任务数量
     */
    public int getTaskCountInQueue() {
        // Counts only ids still waiting; the current task has already been taken out of the queue.
        return mHandleIngQueue.size();
    }

    /**
     * 获取累计的任务数量
     */
    public int getTaskCountTotal() {
        // Includes finished and removed tasks, because removeTask takes ids out of the queue but
        // not out of this list, so they still count toward the cap.
        return mTotalTaskList == null ? 0 : mTotalTaskList.size();
    }

    /**
     * 是否能添加任务
     */
    public boolean isCanAppend() {
        return getTaskCountTotal() < TASK_COUNT_MAX;
    }

    /**
     * 当前是否正在工作(包括正在处理和在处理队列中)
     */
    public boolean isWorkIng() {
        // True while a task is current or at least one id is still queued.
        return isHandleIng() || mHandleIngQueue.size() > 0;
    }

    /**
     * 获取全部任务的处理记录列表
     */
    public List<LaVideoHandlePojo> takeHandleRecordList() {
        final List<LaVideoHandlePojo> result = new ArrayList<>();

        if (mTotalRecordMap == null) {
            return result;
        }

        ArrayList<String> totalTaskList = mTotalTaskList == null ? new ArrayList<>() : mTotalTaskList;

        // Walks the total list, so records come back in the order tasks were added; blank ids and
        // ids with no record or a null record are skipped.
        for (String item : totalTaskList) {
            if (!LbStrUtil.isBlank(item)) {
                if (mTotalRecordMap.containsKey(item)) {
                    if (mTotalRecordMap.get(item) != null) {
                        result.add(mTotalRecordMap.get(item));
                    }
                }
            }
        }

        return result;
    }

    /**
     * 获取任务的处理命令
     *
     * @param taskId 任务ID
     */
    public VideoTaskFilePojo takeHandleCmdPojo(String taskId) {
        // A blank id or an unknown id gives null.
        if (LbStrUtil.isBlank(taskId)) {
            return null;
        }

        if (!mTotalCmdMap.containsKey(taskId)) {
            return null;
        }

        return mTotalCmdMap.get(taskId);
    }

    /**
     * 获取任务的处理记录
     *
     * @param taskId 任务ID
     */
    public LaVideoHandlePojo takeHandleRecordPojo(String taskId) {
        // A blank id or an unknown id gives null.
        if (LbStrUtil.isBlank(taskId)) {
            return null;
        }

        if (!mTotalRecordMap.containsKey(taskId)) {
            return null;
        }

        return mTotalRecordMap.get(taskId);
    }

    /**
     * 是否正在处理指定任务
     *
     * @param taskId 任务ID
     */
    public boolean isTaskHandleIng(String taskId) {
        if (LbStrUtil.isBlank(taskId)) {
            return false;
        }

        boolean result = false;
        // Only the current task matches; a task that is merely queued gives false.
        if (LbStrUtil.isNotBlank(mCurrentHandleTaskId) && mCurrentHandleTaskId.equals(taskId)) {
            result = true;
        }
        return result;
    }

    /**
     * 是否存在正在处理的任务
     */
    public boolean isHandleIng() {
        boolean result = false;
        if (LbStrUtil.isNotBlank(mCurrentHandleTaskId)) {
            result = true;
        }
        return result;
    }

    /**
     * 是否在处理清单中
     *
     * @param taskId 任务ID
     */
    public boolean isTaskWorkIng(String taskId) {
        if (LbStrUtil.isBlank(taskId)) {
            return false;
        }

        boolean result = false;
        // Working means current or still waiting in the queue.
        if (isTaskHandleIng(taskId) || mHandleIngQueue.contains(taskId)) {
            result = true;
        }
        return result;
    }

    /**
     * 任务是否已处理
     *
     * @param taskId 任务ID
     */
    public boolean isTaskHandleHas(String taskId) {
        if (LbStrUtil.isBlank(taskId)) {
            return false;
        }

        // Handled means the id is known but neither current nor queued, which covers both finished
        // tasks and tasks removed by removeTask.
        if (isTaskWorkIng(taskId)) {
            return false;
        }

        boolean result = false;
        if (mTotalTaskList != null) {
            if (mTotalTaskList.contains(taskId)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * 任务是否可以删除
     *
     * @param taskId 任务ID
     */
    public boolean isTaskCanDelete(String taskId) {
        if (LbStrUtil.isBlank(taskId)) {
            return false;
        }

        boolean result = false;
        // Only a queued, non-current task qualifies, matching the checks in removeTask.
        if (isTaskWorkIng(taskId) && !isTaskHandleIng(taskId)) {
            result = true;
        }
        return result;
    }

    /**
     * 添加处理任务
     *
     * @param task            任务命令
     * @param isIgnoreHandled 是否忽略已处理的任务
     * @throws VhException
     */
    private void addTask(VideoTaskFilePojo task, boolean isIgnoreHandled) throws VhException {
        // Each check throws a VhException, so nothing is stored unless every check passes.
        if (task == null) {
            throw new VhException("命令对象为空");
        }

        // The task id is the task's check-log id.
        final String taskId = LbStrUtil.toValidStr(task.getCheckLogId());
        {
            if (LbStrUtil.isBlank(taskId)) {
                throw new VhException("任务ID为空");
            }

            if (!task.isUploadValid()) {
                throw new VhException("关键信息为空");
            }

            if (isTaskWorkIng(taskId)) {
                throw new VhException("任务正在处理");
            }

            // With isIgnoreHandled true, an already handled id is accepted again and appended a
            // second time to the total list, so that list can hold duplicates that each count
            // toward the cap and appear twice in takeHandleRecordList.
            if (!isIgnoreHandled && isTaskHandleHas(taskId)) {
                throw new VhException(VhException.ERROR_CODE_HAS_HANDLE, "任务已处理");
            }

            // Checked last, so an invalid task reports its own error even when the list is full.
            if (!this.isCanAppend()) {
                throw new VhException(String.format("处理队列已满【%s】", TASK_COUNT_MAX));
            }
        }

        // 1.命令清单

        // 添加至总集合
        mTotalTaskList.add(taskId);
        // 添加至待处理队列
        mHandleIngQueue.add(taskId);
        // 设置命令
        mTotalCmdMap.put(taskId, task);

        // 2.记录清单
        final LaVideoHandlePojo record = takeHandleRecordPojo(taskId);
        // A re-added task reuses its existing record; otherwise a new record is built with a fresh
        // uuid and the task's video record list.
        LaVideoHandlePojo record2 = (record != null ? record : new LaVideoHandlePojo(taskId, LbStrUtil.uuid(), 11, task.getVideoRecordList()));
        // The record is reset and marked as added before it is saved, so a reused record starts
        // over.
        LaVideoHandleUtil.getInstance().saveVideoHandlePojo(record2.reset().hasAdd());
        // Maps the record to the id so takeHandleRecordPojo and callProgress can find it.
        mTotalRecordMap.put(taskId, record2);
    }

    /**
     * 移除任务
     *
     * @param taskId 任务ID
     */
    public void removeTask(String taskId, BL_Consumer consumer, BL_Consumer<VhException> errorConsumer) {
        // Each rejection goes to errorConsumer and returns early, so consumer runs only after a
        // real removal.
        if (LbStrUtil.isBlank(taskId)) {
            if (errorConsumer != null) {
                errorConsumer.onAccept(new VhException("移除失败,任务Id异常"));
            }
            return;
        }

        if (!isTaskWorkIng(taskId)) {
            if (errorConsumer != null) {
                errorConsumer.onAccept(new VhException("移除失败,任务未在处理队列中"));
            }
            return;
        }

        if (isTaskHandleIng(taskId)) {
            if (errorConsumer != null) {
                errorConsumer.onAccept(new VhException("移除失败,任务正在处理中"));
            }
            return;
        }

        // 移除任务
        mHandleIngQueue.remove(taskId);

        // 记录标记为已取消
        final LaVideoHandlePojo record = takeHandleRecordPojo(taskId);
        // The record is saved as ended with an error, but the id stays in the total list and the
        // command map, so afterwards the task counts as handled.
        LaVideoHandleUtil.getInstance().saveVideoHandlePojo(record != null ? record.handleEndError("自行取消移除") : null);

        if (consumer != null) {
            // Success carries no value.
            consumer.onAccept(null);
        }
    }

    /**
     * 开始处理任务
     *
     * @param taskList 任务命令清单
     */
    public void handleStart(String bindMacAddress, List<VideoTaskFilePojo> taskList, LbConsumer consumer, LbConsumer<VhException> errorConsumer) {
        try {
            // A new batch is refused while any task is current or queued.
            if (isWorkIng()) {
                throw new VhException("当前正在处理");
            }

            if (taskList == null || taskList.isEmpty()) {
                throw new VhException("命令清单为空");
            }

            // 数据是否可用
            for (VideoTaskFilePojo item : taskList) {
                if (item == null) {
                    throw new VhException("命令清单存在异常数据:空");
                }
                if (!item.isUploadValid()) {
                    throw new VhException("命令清单存在异常数据:关键信息为空");
                }

                if (isTaskWorkIng(item.getCheckLogId())) {
                    throw new VhException("命令清单存在异常数据:正在处理");
                }
            }

            // Note the >= test: a list of exactly 15 is rejected.
            if (taskList.size() >= TASK_COUNT_MAX) {
                throw new VhException(String.format("每次处理任务不能超过【%s】,当前【%s】", TASK_COUNT_MAX, taskList.size()));
            }

            if (LbStrUtil.isBlank(bindMacAddress)) {
                throw new VhException("对应摄像头设备信息为空");
            }

            // Set before clearAllInfo, which does not touch it, so handleAppend later compares
            // against this address.
            this.bindMacAddress = bindMacAddress;

            // 数据初始化
            this.clearAllInfo();
            // Clears persisted records as well as the in-memory state, so the batch starts from
            // empty totals.
            LaVideoHandleUtil.getInstance().clearAll();

            for (VideoTaskFilePojo item : taskList) {
                // Passes true so ids handled in an earlier batch are accepted; if addTask throws
                // partway, the tasks added before it stay queued and the service start below is
                // skipped.
                this.addTask(item, true);

                AppRoot.log(String.format("VideoSyncUploadManager：handleStart()：添加至同步上传队列...(taskId=%s)", item.getCheckLogId()));
            }

            AppRoot.log("VideoSyncUploadManager：handleStart()：启动处理服务(VideoSyncUploadService)...");
            // Uses the application context so the service start does not depend on a caller's
            // component.
            BL_Application.getApplication().getApplicationContext()
                    .startService(new Intent(BL_Application.getApplication().getApplicationContext(), VideoSyncUploadService.class));

            if (consumer != null) {
                consumer.onAccept(null);
            }
        } catch (Exception ex) {
            // Other exceptions are wrapped using their message, so errorConsumer always receives a
            // VhException.
            VhException ex2 = (ex instanceof VhException) ? (VhException) ex : new VhException(LbStrUtil.toValidStr(ex.getMessage()));
            if (errorConsumer != null) {
                errorConsumer.onAccept(ex2);
            }
        }
    }

    /**
     * 添加处理任务
     *
     * @param task            任务命令
     * @param isIgnoreHandled 是否忽略已处理的任务
     */
    public void handleAppend(String bindMacAddress, VideoTaskFilePojo task, boolean isIgnoreHandled, LbConsumer consumer, LbConsumer<VhException> errorConsumer) {
        try {
            // The caller's address is adopted only when none is bound yet.
            if (LbStrUtil.isBlank(this.bindMacAddress)) {
                this.bindMacAddress = bindMacAddress;
            }

            if (LbStrUtil.isBlank(this.bindMacAddress)) {
                throw new VhException("对应摄像头设备信息为空");
            }

            // For example, if "A" is bound and a task arrives for "B", it is refused; a null
            // argument also fails this check.
            if (!this.bindMacAddress.equals(bindMacAddress)) {
                throw new VhException("摄像头设备信息冲突");
            }

            // Read before addTask because queuing the id would make isWorkIng true; the service
            // starts only when nothing was running before.
            final boolean isOldWorkIng = this.isWorkIng();

            this.addTask(task, isIgnoreHandled);

            // The task is non-null here because addTask throws on null.
            AppRoot.log(String.format("VideoSyncUploadManager：handleAppend()：添加至同步上传队列...(taskId=%s)", task.getCheckLogId()));

            if (!isOldWorkIng) {
                AppRoot.log("VideoSyncUploadManager：handleAppend()：启动处理服务(VideoSyncUploadService)...");
                BL_Application.getApplication().getApplicationContext()
                        .startService(new Intent(BL_Application.getApplication().getApplicationContext(), VideoSyncUploadService.class));
            }

            if (consumer != null) {
                consumer.onAccept(null);
            }
        } catch (Exception ex) {
            VhException ex2 = (ex instanceof VhException) ? (VhException) ex : new VhException(LbStrUtil.toValidStr(ex.getMessage()));
            if (errorConsumer != null) {
                errorConsumer.onAccept(ex2);
            }
        }
    }

    /**
     * 切换当前正在处理的任务并重置其状态
     */
    public void resetAndChangeTask(String taskId) {
        // A blank id is ignored, so this cannot clear the current task; clearTaskInfo does that.
        if (LbStrUtil.isBlank(taskId)) {
            return;
        }

        mCurrentHandleTaskId = taskId;
        mCurrentUploadToQCloud = false;
        mCurrentUploadSuc = false;
    }

    /**
     * 从任务队列中取出一个任务(同步接口)
     */
    public String takeValidTaskId() {
        // The size check comes before take, so an empty queue gives an empty string at once
        // instead of waiting; blank ids are skipped by looping again.
        String result = "";

        try {
            while (LbStrUtil.isBlank(result) && mHandleIngQueue.size() > 0) {
                result = mHandleIngQueue.take();
            }
        } catch (Exception ex) {
            // If take throws, for example on interrupt, result is still blank and an empty string
            // is returned.
            AppRoot.logError("VideoSyncUploadManager：获取下一个视频同步上传任务,异常...", ex);
        }

        return result;
    }

    // 状态回调相关

    /**
     * 绑定指令监听
     */
    public void registerProgressCallBack(SyncUploadProgressCb cb) {
        if (cb == null) {
            return;
        }

        // The set is recreated if it is null so registration still works.
        if (mTotalProgressSet == null) {
            mTotalProgressSet = new HashSet<>();
        }

        // The set already ignores duplicates; this check returns before the add.
        if (mTotalProgressSet.contains(cb)) {
            return;
        }

        mTotalProgressSet.add(cb);
    }

    /**
     * 解绑指令监听
     */
    public void unRegisterProgressCallBack(SyncUploadProgressCb cb) {
        // Null listeners, a null set or an empty set make this a no-op.
        if (cb == null) {
            return;
        }

        if (mTotalProgressSet == null) {
            return;
        }

        if (mTotalProgressSet.isEmpty()) {
            return;
        }

        if (mTotalProgressSet.contains(cb)) {
            mTotalProgressSet.remove(cb);
        }
    }

    /**
     * 在主线程发送指令回调
     */
    public void callProgress() {
        // Nothing is scheduled when there are no listeners.
        if (mTotalProgressSet == null) {
            return;
        }

        if (mTotalProgressSet.isEmpty()) {
            return;
        }

        for (SyncUploadProgressCb item : mTotalProgressSet) {
            // Each listener gets its own main-thread task, and the values are read when that task
            // runs, not when it is scheduled.
            AndroidSchedulers.mainThread().scheduleDirect(() -> {
                if (item == null) {
                    return;
                }

                // When no task is current, the blank id makes the record argument null.
                item.onProgress(getTaskCountInQueue(), takeHandleRecordPojo(mCurrentHandleTaskId));
            });
        }
    }
}
