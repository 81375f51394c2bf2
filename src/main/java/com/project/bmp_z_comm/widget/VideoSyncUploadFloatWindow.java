/*
 * Shows one shared floating window that reports sync-upload progress pushed by
 * VideoSyncUploadManager, and opens the handling list when tapped. registerProgressCallBack
 * attaches the window to the manager, which then calls onProgress. onProgress rewrites the short
 * and detailed texts and decides whether the window is shown or hidden. The inherited fold flag
 * picks which of the two texts is visible.
 */
package com.project.bmp_z_comm.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.mvp.ui.activity.VideoHandleListActivity;
import com.project.bmp_z_comm.video.VideoSyncUploadManager;
import com.project.bmp_z_comm.video.cb.SyncUploadProgressCb;
import com.project.zz_applibrary.db.entity.LaVideoHandlePojo;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.extend.LbFloatWindow;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.LbSize;

public class VideoSyncUploadFloatWindow extends LbFloatWindow implements SyncUploadProgressCb {
    /**
     * volatile, so the double-checked lock in getInstance cannot hand another thread a partly
     * constructed window.
     */
    private static volatile VideoSyncUploadFloatWindow instance = null;
    private LinearLayout layout;
    private TextView tips_abb;
    private TextView tips_detail;

    public VideoSyncUploadFloatWindow(Context context) {
        super(context);
        // initView runs first because onFoldChange and changePageShow use the views it finds.
        initView();
        initListener();

        // 初始化
        onFoldChange(mIsFold);
        changePageShow(0,null);
    }

    private void changePageShow(int remaining,LaVideoHandlePojo extraData){
        if(extraData==null){
            tips_abb.setText("等待中");
            tips_detail.setText("等待中");
        }else{
            tips_abb.setText(LbStrUtil.toValidStr(extraData.getHandleStatus()));

            StringBuilder stringBuilder=new StringBuilder("");
            // Only a positive count adds a remaining line. For example, remaining 3 puts "剩余:3" on
            // its own line before the tips, while remaining 0 shows the tips alone.
            if(remaining>0){
                stringBuilder.append(String.format("剩余:%s\n",remaining));
            }
            stringBuilder.append(LbStrUtil.toValidStr(extraData.getHandleTips()));
            tips_detail.setText(stringBuilder.toString());
        }

    }

    public static final VideoSyncUploadFloatWindow getInstance() {
        // 单例模式
        if (instance == null) {
            synchronized (VideoSyncUploadFloatWindow.class) {
                if (instance == null) {
                    // Built on the application context, so the shared instance is not tied to any
                    // one activity.
                    instance = new VideoSyncUploadFloatWindow(BL_Application.getApplication().getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * 初始化listener
     */
    private void initListener() {
        setOnClickListener((v)->{
            if(mContext==null){
                return;
            }
            Intent intent = new Intent(mContext, VideoHandleListActivity.class);
            intent.putExtra("loadDataHandleIng",true);
            // The click starts the activity from the window's application context, which has no
            // task of its own, so the new-task flag is required.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        });
    }

    /**
     * 初始化view
     */
    private void initView() {
        if(mRootView==null){
            return;
        }
        layout = mRootView.findViewById(R.id.bmp_comm_dsu_layout);
        tips_abb = mRootView.findViewById(R.id.bmp_comm_dsu_tips_abb);
        tips_detail = mRootView.findViewById(R.id.bmp_comm_dsu_tips_detail);
    }

    @Override
    protected LbSize getValidSize() {
        return mIsFold
                ? new LbSize(tips_abb.getWidth(), tips_abb.getHeight())
                : new LbSize(tips_detail.getWidth(), tips_detail.getHeight());
    }

    @Override
    protected int initViewResId() {
        return R.layout.bmp_comm_dialog_sync_upload;
    }

    @Override
    protected void onFoldChange(boolean mIsFold) {
        // The parameter shadows the inherited field. The outer layout is always made visible, and
        // exactly one of the two texts shows.
        layout.setVisibility(View.VISIBLE);
        tips_abb.setVisibility(mIsFold?View.VISIBLE:View.GONE);
        tips_detail.setVisibility(mIsFold?View.GONE:View.VISIBLE);
    }

    @Override
    public void onProgress(int remaining, LaVideoHandlePojo extraData) {
        changePageShow(remaining,extraData);

        boolean hasHandleTask=(extraData!=null&&LbStrUtil.isNotBlank(extraData.getCheckLogId())
                &&VideoSyncUploadManager.getInstance().isTaskHandleHas(extraData.getCheckLogId()));
        // Example: remaining 0 with no extraData hides the window, and so does remaining 0 with a
        // non-blank check log id that the manager reports as a held task. Any other remaining
        // value, or a blank id, shows it.
        if(remaining==0&&(extraData==null||hasHandleTask)){
            hide();
        }else{
            show();
        }
    }
    /**
     * The window gets onProgress only while registered, so pair this with
     * unRegisterProgressCallBack.
     */
    public void registerProgressCallBack(){
        VideoSyncUploadManager.getInstance().registerProgressCallBack(this);
    }

    public void unRegisterProgressCallBack(){
        VideoSyncUploadManager.getInstance().unRegisterProgressCallBack(this);
    }
}
