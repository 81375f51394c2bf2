/*
 * Lets the user pick any number of floors from a fixed grid running from -6 to 60 without 0, and
 * returns the picked codes as one string joined with 、. initRecyclerView builds the 66 floor
 * items, each toggled on tap. setLayersDefaultChoose preselects floors from a string in the same
 * format that getChooseLayers produces, so a previous result can be fed back in. When editing is
 * on, the sure button passes that string, plus any check-item list bound with
 * setBindCheckItemList, to the callback.
 */
package com.project.bmp_z_comm.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.zz_applibrary.adapter.LaLayerAdapter;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.ArrayList;
import java.util.List;

//检验楼层选择 弹出层
public class CheckLayerSelectDialog {
    private Dialog mDialog;
    private Context mContext;
    private RecyclerView recyclerview;
    /**
     * Holds one item per floor in ascending order, so the joined result lists floors from low to
     * high whatever order they were tapped in.
     */
    private ArrayList<AL_ChooseListPojo> mData = new ArrayList<>();
    private LaLayerAdapter adapter;
    private LinearLayout operate_layout;
    private TextView operate_cancel;
    private TextView operate_sure;
    private OnSureClickCallBack callBack;

    /**
     * When false, the sure button only closes the dialog and never calls the callback.
     */
    private boolean isEdit = true; //是否可编辑
    /**
     * Passed to the callback unchanged; the dialog itself never reads it.
     */
    private List<AL_CheckItemPojo> bindCheckItemList = null;        // 绑定检验项目数据源

    // 获取选择项编号(多个时拼接)
    private String getChooseLayers() {
        StringBuilder value = new StringBuilder();
        // Skips null, unchosen and blank-coded items. For example, with floors 3 and -2 chosen the
        // loop builds "-2、3、", which is trimmed below to "-2、3". With nothing chosen the result is
        // an empty string.
        for (int i = 0; i < mData.size(); i++) {
            AL_ChooseListPojo tempPojo = mData.get(i);
            if (tempPojo == null) {
                continue;
            }
            if (!tempPojo.isChoose()) {
                continue;
            }
            if (!BL_StringUtil.isValidString(tempPojo.getCode())) {
                continue;
            }
            value.append(tempPojo.getCode() + "、");
        }
        // 去掉末尾的分隔符
        if (BL_StringUtil.isValidString(value.toString()) && value.toString().endsWith("、")) {
            return value.substring(0, value.lastIndexOf("、"));
        }
        return value.toString();
    }

    private void initListener() {
        operate_cancel.setOnClickListener(v -> close());
        operate_sure.setOnClickListener(v -> {
            // Only edit mode with a callback reports the selection, and the dialog then stays open
            // for the caller to close. An empty selection is reported as
            // AL_Constant.NOT_EXISTS_CHAR instead of an empty string.
            if (isEdit) {
                if (callBack != null) {
                    callBack.onSureClick(BL_StringUtil.isValidString(getChooseLayers()) ? getChooseLayers() : AL_Constant.NOT_EXISTS_CHAR, bindCheckItemList);
                    return;
                }
            }
            close();
        });
    }

    private void initRecyclerView() {
        // Cleared first so the list ends up with exactly the 66 generated floors: 6 below ground
        // and 60 above.
        mData.clear();
        // 生成 -6 到 60 层(跳过 0)
        for (int i = -6; i <= 60; i++) {
            if (i == 0) {
                continue;
            }
            AL_ChooseListPojo tempPojo = new AL_ChooseListPojo();
            // The code is the bare number as text, such as "-3", which getChooseLayers joins and
            // setLayersDefaultChoose matches; the value adds the floor suffix for display.
            tempPojo.setCode("" + i);
            tempPojo.setValue(i + "层");
            tempPojo.setMultiple(true);
            tempPojo.setChoose(false);
            mData.add(tempPojo);
        }
        adapter = new LaLayerAdapter(mContext, mData);
        adapter.setOnItemViewClickListener(new LaLayerAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, AL_ChooseListPojo pojo) {
                if (pojo == null) {
                    return;
                }
                boolean orgIsChoose = pojo.isChoose();          // 原始的是否选中
                // Toggles the tapped item and redraws the whole grid.
                pojo.setChoose(!orgIsChoose);
                adapter.notifyDataSetChanged();
            }
        });
        // Lays the floors out four per row.
        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerview.setAdapter(adapter);
    }

    private void initView() {
        recyclerview = (RecyclerView) mDialog.findViewById(R.id.bmp_comm_dlc_layer_recyclerview);
        operate_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dlc_layer_operate_layout);
        operate_cancel = (TextView) mDialog.findViewById(R.id.bmp_comm_dlc_layer_operate_cancel);
        operate_sure = (TextView) mDialog.findViewById(R.id.bmp_comm_dlc_layer_operate_sure);
    }

    public CheckLayerSelectDialog(Context mContext, int mWidth, int mHeight, OnSureClickCallBack callBack) {
        // Without a context nothing is built, and mDialog and adapter stay null; close, isShowing
        // and show tolerate the null dialog.
        if (mContext == null) {
            return;
        }
        this.mContext = mContext;
        this.callBack = callBack;
        mDialog = new Dialog(this.mContext);

        Window window = mDialog.getWindow();
        // requestFeature has to run before setContentView, otherwise Android throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.bmp_comm_dialog_layer_choose);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = mWidth;
        lp.height = mHeight;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.bl_radius_white);
        mDialog.setCancelable(false);
        // Views have to be found before the listeners and the adapter are attached to them.
        initView();
        initListener();
        initRecyclerView();
    }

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

    public void show() {
        if (mDialog != null && !mDialog.isShowing()) {
            try {
                mDialog.show();
            } catch (Exception e) {
            }
        }
    }

    public CheckLayerSelectDialog setLayersDefaultChoose(String str) {
        // Splits on 、 and matches codes exactly. "3、-2" chooses floors 3 and -2 and unchooses all
        // others, a string failing isValidString unchooses every floor, and "03" matches nothing.
        // This needs the adapter built by a constructor that was given a context.
        List<String> chooseList = new ArrayList<>();
        if (BL_StringUtil.isValidString(str) && str.split("、") != null) {
            String[] logStrSplit = str.split("、");
            for (int i = 0; i < logStrSplit.length; i++) {
                chooseList.add(logStrSplit[i]);
            }
        }
        for (int i = 0; i < mData.size(); i++) {
            AL_ChooseListPojo tempPojo = mData.get(i);
            if (tempPojo == null) {
                continue;
            }
            if (chooseList.contains(tempPojo.getCode())) {
                tempPojo.setChoose(true);
            } else {
                tempPojo.setChoose(false);
            }
        }
        adapter.notifyDataSetChanged();
        return this;
    }

    /**
     * chooseLayers is the joined code string, or AL_Constant.NOT_EXISTS_CHAR when nothing is
     * chosen; checkItemList is whatever was bound, null if nothing was.
     */
    public interface OnSureClickCallBack {
        void onSureClick(String chooseLayers, List<AL_CheckItemPojo> checkItemList);
    }

    public CheckLayerSelectDialog setBindCheckItemList(List<AL_CheckItemPojo> checkItemList) {
        // Stored by reference and handed to the callback as is.
        this.bindCheckItemList = checkItemList;
        return this;
    }

    public CheckLayerSelectDialog setEdit(boolean isEdit) {
        // Also passes the flag to the adapter and redraws; like setLayersDefaultChoose, this needs
        // the adapter to exist.
        this.isEdit = isEdit;
        adapter.setEdit(isEdit);
        adapter.notifyDataSetChanged();
        return this;
    }
}
