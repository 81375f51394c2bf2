/*
 * Shows a fixed-size, centered modal dialog that lists video upload entries through a
 * VideoUploadListAdapter, with a device info header that can be toggled and a confirm button that
 * is the only way to close it. The constructor copies the given entries, builds the Dialog and its
 * views, then attaches the adapter to mData. changePageInfo refills mData, sets the header flag on
 * both the adapter and the header views, and triggers a redraw. show, close and isShowing act on
 * the Dialog only when it exists.
 */
package com.project.bmp_z_comm.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.adapter.VideoUploadListAdapter;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;

import java.util.ArrayList;
import java.util.List;

public class VideoUploadDialog {
    private Dialog mDialog;
    private Context mContext;

    private LinearLayout device_info_layout;
    private TextView device_info_title;
    private View device_info_line;

    private RecyclerView recyclerview;
    private LinearLayout operate_layout;
    private TextView operate_sure;

    private VideoUploadListAdapter adapter;
    /**
     * The adapter keeps this list object, which is why updates clear and refill it instead of
     * assigning a new list.
     */
    private ArrayList<LaVideoUploadPojo> mData=new ArrayList<>();
    private boolean showDeviceInfo=false;

    public VideoUploadDialog(Context context, int width, int height, ArrayList<LaVideoUploadPojo> data){
        // With no context, mDialog stays null; show, close and isShowing all check for that.
        if (context == null) return;
        this.mContext = context;

        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }

        // 创建dialog
        mDialog = new Dialog(mContext);
        Window window = mDialog.getWindow();
        // This must come before setContentView, since Android accepts feature requests only before
        // content is set.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.bmp_comm_dialog_video_record_upload);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = width;
        layoutParams.height = height;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);// 显示的位置
        window.setBackgroundDrawableResource(R.drawable.bl_radius_white);
        // 禁止取消dialog
        mDialog.setCancelable(false);

        // view
        initView();
        // Views are looked up before the listener, adapter and header steps that depend on them.
        initListener();
        initRecyclerView();

        // Applies the initial false flag, which hides the header and its divider until
        // changePageInfo asks for them.
        changeDeviceInfoShow();
    }
    private void changeDeviceInfoShow(){
        device_info_layout.setVisibility(showDeviceInfo?View.VISIBLE:View.GONE);
        device_info_line.setVisibility(showDeviceInfo?View.VISIBLE:View.GONE);
    }
    private void initListener() {
        operate_sure.setOnClickListener(v -> {
            close();
        });
    }

    private void initRecyclerView() {
        adapter = new VideoUploadListAdapter(mContext,mData);
        // 设置布局管理器
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(adapter);
    }

    private void initView() {
        // 数据列表
        recyclerview = mDialog.findViewById(R.id.bmp_comm_dvru_recyclerview);
        // 操作布局
        operate_layout = mDialog.findViewById(R.id.bmp_comm_dvru_operate_layout);
        operate_sure = mDialog.findViewById(R.id.bmp_comm_dvru_operate_sure);
        // 设备信息布局
        device_info_layout = mDialog.findViewById(R.id.bmp_comm_dvru_device_info_layout);
        device_info_title = mDialog.findViewById(R.id.bmp_comm_dvru_device_info_title);
        device_info_line = mDialog.findViewById(R.id.bmp_comm_dvru_device_info_line);

    }

    public VideoUploadDialog changePageInfo(List<LaVideoUploadPojo> data,boolean showDeviceInfo) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }

        this.showDeviceInfo=showDeviceInfo;

        // The flag is set on the adapter before notifying, so every rebound row uses the new
        // setting.
        adapter.showDeviceInfo(showDeviceInfo).notifyDataSetChanged();

        changeDeviceInfoShow();

        return this;
    }



    /**
     * 关闭dialog
     */
    public boolean close() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
        }
        // Reports true whether or not a showing dialog was cancelled.
        return true;
    }

    public boolean isShowing() {
        return mDialog != null ? mDialog.isShowing() : false;
    }

    public void show() {
        // Skips show when the dialog is absent or already visible.
        if (mDialog == null || mDialog.isShowing()) return;
        try {
            mDialog.show();
        } catch (Exception e) {
        }
    }

}
