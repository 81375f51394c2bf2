/*
 * Uploads unsubmitted inspection log detail records in the background, one batch at a time. Each
 * start intent's "bl_page_pojo_list" extra is split into a batch of current records and a batch of
 * backup records, and each non-empty batch is appended to the mTotalList queue. startSave moves
 * the head batch into mCurrentList, picks the upload call by the type of its first element and
 * shows a progress notification. When a response arrives, local records are updated and an
 * EventBus event is posted. On success or error, the batch is removed from the queue and startSave
 * runs again, and the notification is cancelled once the queue is empty. While mCurrentList holds
 * a batch, new start requests only enqueue.
 */
package com.project.bmp_z_comm.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.jess.arms.utils.ArmsUtils;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailBackUpPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailPojo;
import com.project.zz_applibrary.db.util.AL_CheckBackUpUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogDetailUtil;
import com.project.zz_applibrary.network.bean.AL_CheckLogSaveResult;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import com.project.zz_applibrary.common.AL_Constant;

/**
 * 巡检记录保存服务
 */
public class CheckTaskHelpService extends Service {

    /**
     * Queue of batches. getDataFromIntent never mixes backup and current records in one batch,
     * which lets startSave judge a batch by its first element. A batch stays here while it uploads
     * and is removed afterwards with remove(mCurrentList).
     */
    private List<List<? extends AL_CheckLogDetailPojo>> mTotalList = new ArrayList<>();
    /**
     * The batch being uploaded; while it is non-empty, startSave returns at once, so only one
     * upload runs at a time.
     */
    private List<? extends AL_CheckLogDetailPojo> mCurrentList = null;
    private NotificationManager mNotificationManager;
    private String channelId = "checkLogDetailSave";

    /**
     * A missing, null or non-List extra adds nothing. Records that are null, have a plan detail id
     * of zero or below, or are already submitted are dropped. For example, [current A (id 5),
     * backup B (id 7), current C (id 0)] appends [A] and then [B].
     */
    private void getDataFromIntent(Intent intent) {
        if(intent == null) {
            return;
        }

        if(!intent.hasExtra("bl_page_pojo_list")) {
            return;
        }

        if(intent.getSerializableExtra("bl_page_pojo_list") == null) {
            return;
        }

        if(!(intent.getSerializableExtra("bl_page_pojo_list") instanceof List)) {
            return;
        }

        List<?> data = (List<?>)intent.getSerializableExtra("bl_page_pojo_list");
        if(data != null && !data.isEmpty()) {
            List<AL_CheckLogDetailPojo> resultCurrent = new ArrayList<>();
            List<AL_CheckLogDetailPojo> resultOld = new ArrayList<>();
            for(Object obj: data) {
                if(obj == null) {
                    continue;
                }

                // AL_CheckLogDetailBackUpPojo must be a subtype of AL_CheckLogDetailPojo for it to
                // be added to resultOld, so the subtype test must come first; reversed, backups
                // would land in the current batch.
                if(obj instanceof AL_CheckLogDetailBackUpPojo) {
                    AL_CheckLogDetailBackUpPojo temp = (AL_CheckLogDetailBackUpPojo) obj;
                    if(temp.getCheckPlanDetailId() <= 0 || temp.isSubmit()) {
                        continue;
                    }
                    resultOld.add(temp);
                } else if (obj instanceof AL_CheckLogDetailPojo) {
                    AL_CheckLogDetailPojo temp = (AL_CheckLogDetailPojo) obj;
                    if(temp.getCheckPlanDetailId() <= 0 || temp.isSubmit()) {
                        continue;
                    }
                    resultCurrent.add(temp);
                }
            }
            if(!resultCurrent.isEmpty()) {
                mTotalList.add(resultCurrent);
            }
            if(!resultOld.isEmpty()) {
                mTotalList.add(resultOld);
            }
        }
    }

    /**
     * Counts all queued records, including those in the batch in flight. With batches of 3 and 2
     * and the first uploading, the notification reads current 3, queue 5.
     */
    private int getTotalCount() {
        if(mTotalList == null || mTotalList.size() <= 0) {
            return 0;
        }

        int result = 0;
        for(int k = 0; k < mTotalList.size(); k++) {
            if(mTotalList.get(k) == null) {
                continue;
            }
            result = result + mTotalList.get(k).size();
        }

        return result;
    }

    /**
     * Cancels notification 1 only when nothing is queued.
     */
    private void hideNotification() {
        if(mTotalList == null || mTotalList.size() <= 0) {
            if (mNotificationManager != null) {
                mNotificationManager.cancel(1);
            }
        }
    }

    private void initNotificationManager() {
        if (mNotificationManager == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(
                        channelId, "检验记录保存",
                        NotificationManager.IMPORTANCE_DEFAULT);
                //初始化NotificationManager对象
                mNotificationManager = getSystemService(NotificationManager.class);
                //创建通知渠道
                mNotificationManager.createNotificationChannel(notificationChannel);
            } else {
                //版本小于8.0
                mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            }
        }
    }

    /**
     * Reads mCurrentList.size(), so it may only be called once a batch has been chosen; it posts
     * under id 1, the id that hideNotification cancels.
     */
    private void showNotification() {
        if (mNotificationManager == null) {
            this.initNotificationManager();
        }

        NotificationCompat.Builder notificationCompat = new NotificationCompat.Builder(this, channelId)
                .setContentTitle("检验记录保存")
                .setContentText("检验记录保存中,当前条数：" + mCurrentList.size() + "条；队列剩余：" + this.getTotalCount() + "条...")
                .setWhen(System.currentTimeMillis())
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.al_warn_yellow))
                .setSmallIcon(R.mipmap.al_warn_yellow);

        Notification notification = notificationCompat.build();
        mNotificationManager.notify(1, notification);
    }

    private void startSave() {
        if(mCurrentList != null && !mCurrentList.isEmpty()) {
            return;
        }

        if(mTotalList == null || mTotalList.isEmpty()) {
            // Nothing is left to upload, so the progress notification is removed.
            this.hideNotification();
            return;
        }

        mCurrentList = mTotalList.get(0);
        if(mCurrentList.isEmpty()) {
            mCurrentList = null;
        }

        if(mCurrentList == null) {
            this.startSave();
            return;
        }

        // Judging the batch by its first element is enough because each queued batch holds only
        // one kind of record.
        AL_CheckLogDetailPojo temp = mCurrentList.get(0);
        if(temp == null || temp.getCheckPlanDetailId() <= 0L) {
            mCurrentList = null;
            this.startSave();
            return;
        }

        if(temp instanceof AL_CheckLogDetailBackUpPojo) {
            this.startSaveCheckLogDetailBackUp();
        } else {
            this.startSaveCheckLogDetail();
        }
    }

    /**
     * Sends the whole batch as one JSON body to saveCheckLogDetailData. The request and the
     * flatMap run on a new thread, and the queue is advanced back on the main thread.
     */
    private void startSaveCheckLogDetail() {
        if(mCurrentList == null || mCurrentList.isEmpty()) {
            mCurrentList = null;
            this.startSave();
            return;
        }


        this.showNotification();

        //联网提交当前检验记录
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(ApiServiceComm.class)
                .saveCheckLogDetailData(BL_NetUtil.objToJsonBody(mCurrentList))
                .subscribeOn(Schedulers.newThread())
                .flatMap(arg -> {
                    // Failed, null or empty responses still emit true, so the batch leaves the
                    // queue without any local record being marked submitted.
                    if(arg == null || !arg.isSuccess()) {
                        return Observable.just(true);
                    }

                    if(arg.getData() == null) {
                        return Observable.just(true);
                    }

                    if(arg.getData().isEmpty()) {
                        return Observable.just(true);
                    }

                    for(AL_CheckLogSaveResult cur: arg.getData()) {
                        if(cur == null) {
                            continue;
                        }

                        if(cur.getCheckPlanDetailId() == null || cur.getCheckPlanDetailId().longValue() <= 0L) {
                            continue;
                        }

                        // Reloads the stored record by plan detail id (as a string), copies the
                        // server's log detail id when it is positive, sets the submit flag to 1
                        // and saves it.
                        AL_CheckLogDetailPojo temp = AL_CheckLogDetailUtil.getInstance().getCheckLogDetailPojoByPlanDetailId("" + cur.getCheckPlanDetailId());

                        if(cur.getChecklogDetailId() != null && cur.getChecklogDetailId().longValue() > 0L) {
                            temp.setCheckLogDetailId(cur.getChecklogDetailId());
                        }
                        temp.setIsSubmit(1);
                        AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(temp);
                    }

                    // Posted after all records are saved, so subscribers to
                    // AL_EB_CHECK_HAS_NOTSUBMIT_DATA see the updated flags.
                    EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_HAS_NOTSUBMIT_DATA));

                    return Observable.just(true);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Success and error are handled the same way: the batch is dropped and the
                    // next one is started, so a failed batch is not retried by this service.
                    mTotalList.remove(mCurrentList);
                    mCurrentList = null;
                    this.startSave();
                }, error -> {
                    mTotalList.remove(mCurrentList);
                    mCurrentList = null;
                    this.startSave();
                });
    }

    /**
     * Mirrors startSaveCheckLogDetail for backup records, but the server returns backup objects,
     * and each one with a positive plan detail id is stored through saveCldbuPojo(loopData, true).
     */
    private void startSaveCheckLogDetailBackUp() {
        if(mCurrentList == null || mCurrentList.isEmpty()) {
            mCurrentList = null;
            this.startSave();
            return;
        }

        this.showNotification();

        //联网提交当前备份检验记录
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(ApiServiceComm.class)
                .saveCheckLogDetailBackUpList(BL_NetUtil.objToJsonBody(mCurrentList))
                .subscribeOn(Schedulers.newThread())
                .flatMap(arg -> {
                    if(arg == null || !arg.isSuccess()) {
                        return Observable.just(true);
                    }

                    if(arg.getData() == null) {
                        return Observable.just(true);
                    }

                    if(arg.getData().isEmpty()) {
                        return Observable.just(true);
                    }

                    for(AL_CheckLogDetailBackUpPojo loopData: arg.getData()) {
                        if(loopData == null || loopData.getCheckPlanDetailId() <= 0L) {
                            continue;
                        }
                        AL_CheckBackUpUtil.getInstance().saveCldbuPojo(loopData, true);
                    }

                    EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_HAS_NOTSUBMIT_DATA));

                    return Observable.just(true);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mTotalList.remove(mCurrentList);
                    mCurrentList = null;
                    this.startSave();
                }, error -> {
                    mTotalList.remove(mCurrentList);
                    mCurrentList = null;
                    this.startSave();
                });
    }

    /**
     * The queue lives only as long as this service instance and starts empty.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        if(mTotalList == null) {
            mTotalList = new ArrayList<>();
        }

        mTotalList.clear();
    }

    /**
     * Each request enqueues its batches and then calls startSave, which returns at once if an
     * upload is already running. After a restart with a null intent, getDataFromIntent adds
     * nothing.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        this.getDataFromIntent(intent);
        this.startSave();

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service works only through start requests.
        return null;
    }
}
