/*
 * Shows a non-cancelable dialog that lists the devices about to be received, with the device count
 * in the title, a delete control on each row, and cancel and confirm buttons. The constructor
 * builds the window, binds the views, wires the buttons and creates the adapter over mData.
 * changeDataList replaces the list contents, and deleting a row removes the device from mData and
 * reports it through onDeviceRemove. When a callback is set, both buttons leave closing to it;
 * without one they only close the dialog.
 */
package com.project.bmp_business.widget;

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

import com.project.bmp_business.R;
import com.project.bmp_business.adapter.ReceiveDeviceAdapter;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_baselibrary.adapter.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * * 说明：领用设备确认弹框
 */
@SuppressWarnings("ALL")
public class ReceiveDeviceSureDialog {

    private Context mContext;
    private Dialog mDialog;
    private ReceiveDeviceAdapter mAdapter;
    /**
     * Changed only in place, by changeDataList and by row deletion; this same instance is given to
     * the adapter and passed to onSureClick.
     */
    private ArrayList<AL_DeviceBasePojo> mData = new ArrayList<>();
    private CallBack callBack;

    private TextView title;
    private RecyclerView recyclerview;
    private LinearLayout operate_layout;
    private TextView operate_cancle;
    private TextView operate_sure;

    /**
     * viewWidth and viewHeight are written into the window's layout params. A null context returns
     * early with every field left null.
     */
    public ReceiveDeviceSureDialog(Context context, int viewWidth, int viewHeight, CallBack callBack) {
        if (context == null) {
            return;
        }

        this.mContext = context;
        this.callBack = callBack;

        mDialog = new Dialog(mContext);
        Window window = mDialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.bmp_dialog_receive_device_sure);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = viewWidth;
        params.height = viewHeight;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.bl_radius_white);
        mDialog.setCancelable(false);

        initView();
        initListener();
        // Comes after initView because it needs the bound recyclerview. The title is first set by
        // changeDataList or a row delete, so until then it shows the layout's own text.
        initRecyclerView();
    }

    /**
     * Rebuilds the title from the current list size; three devices give "领用信息确认(设备数:3)".
     */
    private void changeTitleShow() {
        title.setText("领用信息确认(设备数:" + mData.size() + ")");
    }

    private void initListener() {
        operate_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a callback set, the dialog stays open until the callback closes it.
                if (callBack != null) {
                    callBack.onCancleClick();
                } else {
                    close();
                }
            }
        });

        operate_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    // Hands over mData itself, so it reflects any rows deleted so far.
                    callBack.onSureClick(mData);
                } else {
                    close();
                }
            }
        });
    }

    private void initRecyclerView() {
        mAdapter = new ReceiveDeviceAdapter(mContext, mData);
        mAdapter.setEdit(true);
        // Only clicks on the delete layout do anything. List.remove(Object) drops the first
        // element equal to pojo, and the callback is told before the title and the list are
        // refreshed.
        mAdapter.setOnItemViewClickListener(new ItemClickListener<AL_DeviceBasePojo>() {
            @Override
            public void onClick(View v, AL_DeviceBasePojo pojo) {
                if (pojo == null) {
                    return ;
                }

                if (v.getId() == R.id.bmp_irdl_device_delete_layout) {
                    mData.remove(pojo);
                    if (callBack != null) {
                        callBack.onDeviceRemove(pojo);
                    }
                    changeTitleShow();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(mAdapter);
    }

    private void initView() {
        title = (TextView) mDialog.findViewById(R.id.bmp_drds_title);
        recyclerview = (RecyclerView) mDialog.findViewById(R.id.bmp_drds_recyclerview);
        operate_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_drds_operate_layout);
        operate_cancle = (TextView) mDialog.findViewById(R.id.bmp_drds_operate_cancle);
        operate_sure = (TextView) mDialog.findViewById(R.id.bmp_drds_operate_sure);
    }

    public interface CallBack {
        void onCancleClick();
        void onSureClick(List<AL_DeviceBasePojo> deviceList);
        void onDeviceRemove(AL_DeviceBasePojo deviceBasePojo);
    }

    /**
     * A null list empties the dialog. Either way the title count and the adapter are refreshed,
     * and this is returned for chaining.
     */
    public ReceiveDeviceSureDialog changeDataList(List<AL_DeviceBasePojo> dataList) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.clear();
        if (dataList != null) {
            mData.addAll(dataList);
        }
        changeTitleShow();
        mAdapter.notifyDataSetChanged();
        return this;
    }

    /**
     * Cancels only when showing and always returns true.
     */
    public boolean close() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
        }
        return true;
    }

    public boolean isShowing() {
        if (mDialog == null) {
            return false;
        }
        return mDialog.isShowing();
    }

    /**
     * Exceptions from Dialog.show() are swallowed, leaving the dialog hidden.
     */
    public void show() {
        if (mDialog != null && !mDialog.isShowing()) {
            try {
                mDialog.show();
            } catch (Exception e) {

            }
        }
    }
}
