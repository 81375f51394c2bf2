/*
 * Shows a bottom-aligned dialog that lists items of type T by their picker text and reports a
 * tapped item to the callback. The constructor binds views, sets the cancel listener, creates the
 * adapter from mData and draws the title; changePageInfo later replaces the items and changeTitle
 * replaces the heading.
 */
package com.project.zz_applibrary.widget;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.zz_applibrary.R;
import com.project.zz_applibrary.adapter.LaPickerAdapter;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class LaPicker<T extends IPickerViewData> extends LbDialog<T> {
    private String mTitle = "";
    private ArrayList<T> mData = new ArrayList<>();
    private LaPickerAdapter<T> mAdapter;

    private TextView title;
    private RecyclerView recyclerview;
    private LinearLayout operate_layout;
    private TextView operate_cancel;

    public LaPicker(AppCompatActivity activity, int maskResid, int animResid) {
        super(activity, maskResid, animResid, Gravity.BOTTOM);

        initView();
        initListener();
        initRecyclerView();
        changePageShow();
    }

    @Override
    protected int initViewResId() {
        return R.layout.al_dialog_picker;
    }

    private void initView() {
        title = mDialog.findViewById(R.id.al_dp_title);
        recyclerview = mDialog.findViewById(R.id.al_dp_recyclerview);

        operate_layout = mDialog.findViewById(R.id.al_dp_operate_layout);
        operate_cancel = mDialog.findViewById(R.id.al_dp_operate_cancel);
    }

    private void changePageShow() {
        // A blank title falls back to the bl_choose_hint string resource, so an unset title still
        // shows a heading.
        title.setText(LbStrUtil.isNotBlank(mTitle) ? mTitle : LbStrUtil.getResStr(R.string.bl_choose_hint));
        operate_layout.setVisibility(View.VISIBLE);
        operate_cancel.setVisibility(View.VISIBLE);

        mAdapter.notifyDataSetChanged();
    }


    private void initListener() {
        operate_cancel.setOnClickListener(v -> close());
    }

    private void initRecyclerView() {
        mAdapter = new LaPickerAdapter<>(mActivity, mData);
        // A tap only reports the item to the callback; this handler does not close the dialog.
        mAdapter.setOnItemViewClickListener(((view, position, item) -> {
            if (mCb != null)
                mCb.onAccept(this, item);
        }));

        recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerview.setAdapter(mAdapter);
    }

    // ================ ================ 全局属性设置 ================  ================

    public LaPicker<T> changePageInfo(List<T> data) {
        // Clears mData and refills it in place, then refreshes the adapter; null data leaves the
        // list empty. Returns this for chaining.
        if (mData == null)
            mData = new ArrayList<>();
        mData.clear();

        if (data != null)
            mData.addAll(data);

        mAdapter.notifyDataSetChanged();

        return this;
    }

    /**
     * Stores the title and redraws at once; null or blank shows the default hint.
     */
    public LaPicker<T> changeTitle(String title) {
        this.mTitle = title;
        changePageShow();
        return this;
    }
}
