/*
 * Keeps one shared, in-memory queue of video sync task IDs tied to a single camera MAC address,
 * along with a record and an optional progress callback for each task. startVideoSync checks the
 * address, queues the task through addTask, and starts VideoSyncService only when nothing was
 * queued or being handled before the call. takeValidTaskId pulls the next queued ID, and
 * resetAndChangeTask makes an ID the current one. The queue, maps and current ID are public fields
 * read and changed directly, with no locking beyond the queue's own.
 */
package com.project.bmp_z_comm.video;

import android.content.Intent;

import com.project.bmp_z_comm.video.cb.SyncProgressCb;
import com.project.bmp_z_comm.video.exception.VhException;
import com.project.bmp_z_comm.video.pojo.VideoSyncPojo;
import com.project.bmp_z_comm.video.service.VideoSyncService;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import lib.log.core.AppRoot;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * describe：视频同步管理类-单例模式
 */
public class VideoSyncManager {
    //region 成员变量
    //正在处理的任务
    public String mCurrentHandleTaskId = "";
    //待处理任务队列
    public ArrayBlockingQueue<String> mHandleIngQueue = new ArrayBlockingQueue<String>(100, true);
    //匹配的视频摄像头设备信息
    public String bindMacAddress = "";
    //任务记录
    public Map<String/*taskId*/, VideoSyncPojo> mTotalRecordMap = new HashMap<>();
    /**
     * Holds one progress callback per task ID, and registering a task again replaces its earlier
     * callback.
     */
    public Map<String, SyncProgressCb> mTotalProgressMap = new HashMap<>();
    //region 单例模式-对外接口
    //volatile保证了共享变量的可见性和防止指令重排序，
    // 确保了多线程环境下单例对象的可见性和有序性，避免了单例对象未初始化完成就被使用的问题。
    private volatile static VideoSyncManager instance;
    //任务数量上限
    public final static int WAIT_COUNT_MAX = 10;
    /**
     * 重试次数上限
     */
    public final static int TRY_COUNT_MAX = 3;
    //endregion

    private VideoSyncManager() {
    }

    /**
     * Rejects a blank ID, an ID that is already queued or current, and any add once the queued and
     * current tasks together reach WAIT_COUNT_MAX. Because of that cap, the queue's capacity of
     * 100 is never reached through this method.
     */
    private void addTask(String taskId, String taskName) throws VhException {
        if (LbStrUtil.isBlank(taskId)) {
            throw new VhException("任务ID为空");
        }
        if (isTaskWorkIng(taskId)) {
            throw new VhException("任务正在处理");
        }

        // For example, 9 queued tasks plus 1 current task give a total of 10, which is not below
        // 10, so the add is rejected.
        if (!isCanAdd()) {
            throw new VhException(String.format("处理队列已满【%s】", WAIT_COUNT_MAX));
        }
        mHandleIngQueue.add(taskId);
        // A record left over from an earlier run of the same ID is reused rather than replaced,
        // and reset() and then hasAdd() are called on it in that order.
        if (takeHandleRecordPojo(taskId) == null) {
            mTotalRecordMap.put(taskId, new VideoSyncPojo(taskId, taskName));
        }
        takeHandleRecordPojo(taskId).reset();
        takeHandleRecordPojo(taskId).hasAdd();
    }
    //单例模式-外部获取实例
    public static VideoSyncManager getInstance() {
        // The first check skips the lock once the instance exists, and the second check, inside
        // the lock, stops two threads from each creating one.
        if (instance == null) {
            //在对象即将被创建时加锁。双重检查锁定
            synchronized (VideoSyncManager.class) {
                // 再次检查实例是否已经被创建，因为在等待锁的过程中，其他线程可能已经创建了实例
                if (instance == null) {
                    instance = new VideoSyncManager();
                }
            }
        }
        return instance;
    }
    /**
     * Drops every record, callback, queued ID and the current ID, but keeps bindMacAddress, so
     * later starts must still use the same device.
     */
    public void clearAllInfo() {
        mTotalRecordMap.clear();
        mTotalProgressMap.clear();
        mHandleIngQueue.clear();
        clearTaskInfo();
    }

    public void clearTaskInfo() {
        this.mCurrentHandleTaskId = "";
    }

    public int getTaskCountInQueue() {
        return mHandleIngQueue.size();
    }

    public int getTaskCountTotal() {
        // The current task counts as one, so 3 queued tasks plus a current task give 4.
        return getTaskCountInQueue() + (LbStrUtil.isNotBlank(mCurrentHandleTaskId) ? 1 : 0);
    }
    public boolean isCanAdd() {
        return getTaskCountTotal() < WAIT_COUNT_MAX;
    }

    public boolean isHandleIng() {
        return LbStrUtil.isNotBlank(mCurrentHandleTaskId);
    }

    /**
     * True only for a task that is queued but not the current one, which matches the case
     * removeTask actually removes.
     */
    public boolean isTaskCanRemove(String taskId) {
        if (LbStrUtil.isBlank(taskId)) {
            return false;
        }
        return isTaskWorkIng(taskId) && !isTaskHandleIng(taskId);
    }
    public boolean isTaskHandleIng(String taskId) {
        if (LbStrUtil.isBlank(taskId)) {
            return false;
        }
        return LbStrUtil.isNotBlank(mCurrentHandleTaskId) && mCurrentHandleTaskId.equals(taskId);
    }

    public boolean isTaskWorkIng(String taskId) {
        if (LbStrUtil.isBlank(taskId)) {
            return false;
        }
        return isTaskHandleIng(taskId) || mHandleIngQueue.contains(taskId);
    }

    public boolean isWorkIng() {
        return isHandleIng() || mHandleIngQueue.size() > 0;
    }

    /**
     * The callback is ignored unless the task is already queued or current, so it must be
     * registered after startVideoSync has succeeded.
     */
    public void registerProgressCallBack(String taskId, SyncProgressCb consumer) {
        if (consumer == null) {
            return;
        }
        if (LbStrUtil.isBlank(taskId)) {
            return;
        }
        if (!isTaskWorkIng(taskId)) {
            return;
        }
        if (mTotalProgressMap.containsKey(taskId)) {
            mTotalProgressMap.remove(taskId);
        }
        mTotalProgressMap.put(taskId, consumer);
    }

    public void removeHandleRecordPojo(String taskId) {
        if (LbStrUtil.isBlank(taskId)) {
            return;
        }
        if (mTotalRecordMap == null || mTotalRecordMap.isEmpty()) {
            return;
        }
        if (!mTotalRecordMap.containsKey(taskId)) {
            return;
        }
        mTotalRecordMap.remove(taskId);
    }

    /**
     * A task that is neither queued nor current is reported as a success, because there is nothing
     * to remove. The current task cannot be removed and reports an error instead.
     */
    public void removeTask(String taskId, BL_Consumer successConsumer, BL_Consumer<Throwable> errorConsumer) {
        if (LbStrUtil.isBlank(taskId)) {
            if (errorConsumer != null) {
                errorConsumer.onAccept(new Throwable("移除失败,业务Id异常"));
            }
            return;
        }
        if (!isTaskWorkIng(taskId)) {
            if (successConsumer != null) {
                successConsumer.onAccept(null);
            }
            return;
        }
        if (isTaskHandleIng(taskId)) {
            if (errorConsumer != null) {
                errorConsumer.onAccept(new Throwable("移除失败,任务正在处理中"));
            }
            return;
        }
        //移除队列中的任务
        mHandleIngQueue.remove(taskId);
        // The record and any progress callback registered for it are dropped with the queued task.
        removeHandleRecordPojo(taskId);
        unRegisterProgressCallBack(taskId);
        if (successConsumer != null) {
            successConsumer.onAccept(null);
        }
    }

    /**
     * 重置并切换当前处理的任务ID
     *
     * @param taskId
     */
    public void resetAndChangeTask(String taskId) {
        // A blank ID leaves the current task unchanged.
        if (LbStrUtil.isBlank(taskId)) {
            return;
        }
        clearTaskInfo();
        this.mCurrentHandleTaskId = taskId;
    }

    //启动视频同步-成功，失败
    public void startVideoSync(String macAddress, String taskId, String taskName, LbConsumer successConsumer, LbConsumer<VhException> errorConsumer) {
        try {
            //启动前置校验
            if (LbStrUtil.isBlank(this.bindMacAddress)) {
                this.bindMacAddress = macAddress;
            }
            //检验对应设备信息
            if (LbStrUtil.isBlank(this.bindMacAddress)) {
                throw new VhException("对应摄像头设备信息为空");
            }
            // For example, once the manager is bound to address A, a call with address B fails
            // with a conflict error and nothing is queued.
            if (!this.bindMacAddress.equals(macAddress)) {
                throw new VhException("摄像头设备信息冲突");
            }
            // This is read before addTask, so the new task is not counted and the service is
            // started only when the manager was idle.
            boolean wasWorkIng = isWorkIng();
            //添加任务，不一定成功，可能已经在队列中了
            addTask(taskId, taskName);
            AppRoot.logInfo(String.format("VideoSyncManager：startVideoSync()：添加至同步队列...(taskId=%s,taskName=%s)", taskId, taskName));
            //检测之前是否还有任务，如果有，不需要再开启服务
            if (!wasWorkIng) {
                AppRoot.logInfo("VideoSyncManager：startVideoSync()：启动处理服务(VideoSyncService)...");
                BL_Application.getApplication().getApplicationContext().startService(new Intent(BL_Application.getApplication().getApplicationContext(), VideoSyncService.class));
            }
            if (successConsumer != null) {
                successConsumer.onAccept(null);
            }
        } catch (Exception e) {
            // Any other exception is wrapped in a VhException that carries its message, so the
            // error callback always receives a VhException.
            VhException exception = e instanceof VhException ? (VhException) e : new VhException(LbStrUtil.toValidStr(e.getMessage()));
            if (errorConsumer != null) {
                errorConsumer.onAccept(exception);
            }
        }
    }
    public VideoSyncPojo takeCurHandleRecordPojo() {
        // When no task is current the ID is blank, and this returns null because addTask never
        // stores a record under a blank ID.
        return takeHandleRecordPojo(this.mCurrentHandleTaskId);
    }

    public SyncProgressCb takeCurProgressCallBack() {
        if (LbStrUtil.isBlank(mCurrentHandleTaskId)) {
            return null;
        }
        if (mTotalProgressMap.containsKey(mCurrentHandleTaskId)) {
            return mTotalProgressMap.get(mCurrentHandleTaskId);
        }
        return null;
    }

    public VideoSyncPojo takeHandleRecordPojo(String taskId) {
        if (mTotalRecordMap == null || mTotalRecordMap.isEmpty()) {
            return null;
        }
        if (!mTotalRecordMap.containsKey(taskId)) {
            return null;
        }
        return mTotalRecordMap.get(taskId);
    }

    /**
     * A blank ID and an unrecorded ID each return a different fixed label instead of null.
     */
    public String takeTaskName(String taskId) {
        if (LbStrUtil.isBlank(taskId)) {
            return "未知任务";
        }
        if (takeHandleRecordPojo(taskId) == null) {
            return "任务尚未记录";
        }
        return LbStrUtil.toValidStr(takeHandleRecordPojo(taskId).getTaskName());
    }

    /**
     * Returns an empty string when the queue is empty. The size check before each take() keeps
     * take() from blocking on an empty queue. IDs added through addTask are never blank, so the
     * first take usually ends the loop. The ID is removed from the queue but is not made current
     * here.
     */
    public String takeValidTaskId() {
        String validTaskId = "";
        try {
            while (LbStrUtil.isBlank(validTaskId) && mHandleIngQueue.size() > 0) {
                validTaskId = mHandleIngQueue.take();
            }
        } catch (Exception e) {
            // An interrupt or other failure is only logged, and whatever ID was taken so far,
            // possibly empty, is returned.
            AppRoot.logError("VideoSyncManager：获取下一个视频同步任务,异常...", e);
        }
        return validTaskId;
    }

    public void unRegisterProgressCallBack(String taskId) {
        if (LbStrUtil.isBlank(taskId)) {
            return;
        }
        if (mTotalProgressMap.containsKey(taskId)) {
            mTotalProgressMap.remove(taskId);
        }
    }
    //endregion
}
