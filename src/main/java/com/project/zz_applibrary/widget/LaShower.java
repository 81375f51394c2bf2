/*
 * A bottom dialog that only displays a list of items with a title and a close button, and reports
 * no choice. changePageData swaps the items and changePageInfo sets the title and content
 * alignment, each redrawing through changePageShow, which passes the current gravity to the
 * adapter before refreshing the list.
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
import com.project.zz_applibrary.adapter.LaShowAdapter;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * @UseDescription: 数据展示对话框
 */
public class LaShower<T extends IPickerViewData> extends LbDialog<T> {

    private TextView title, operate_sure;
    private RecyclerView recyclerview;
    private LinearLayout operate_layout;

    private LaShowAdapter<T> mAdapter;
    private String mTitle = ""; // 标题
    /**
     * Passed to the adapter on every redraw; Gravity.START until changePageInfo changes it.
     */
    private int mGravity = Gravity.START; // 内容对齐方式
    private ArrayList<T> mData = new ArrayList<>();  // 选项数据集合

    public LaShower(AppCompatActivity activity, int width, int height) {
        super(activity, width, height, Gravity.BOTTOM);
        initView();
        initListener();
        initRecyclerView();
        changePageShow();
    }

    // 整页显示
    private void changePageShow() {
        // 标题显示
        title.setText(LbStrUtil.isNotBlank(mTitle) ? mTitle : LbStrUtil.getResStr(R.string.bl_title));

        operate_layout.setVisibility(View.VISIBLE);
        operate_sure.setVisibility(View.VISIBLE);

        // 列表显示
        mAdapter.setGravity(mGravity).notifyDataSetChanged();
    }

    // 响应监听
    private void initListener() {
        // 关闭
        operate_sure.setOnClickListener(v -> {
            // The confirm button only closes the dialog; mCb is not called.
            close();
        });
    }

    // 初始化列表
    private void initRecyclerView() {
        // 适配器
        if (mData == null) {
            mData = new ArrayList<>();
        }
        // Starts empty; the adapter is built over this list object, which changePageData later
        // refills in place.
        mData.clear();
        mAdapter = new LaShowAdapter<>(mActivity, mData).setGravity(mGravity);

        // 列表设置
        recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerview.setAdapter(mAdapter);
    }

    // 初始化视图
    private void initView() {
        title = mDialog.findViewById(R.id.al_ds_title);

        recyclerview = mDialog.findViewById(R.id.al_ds_recyclerview);

        operate_layout = mDialog.findViewById(R.id.al_ds_operate_layout);
        operate_sure = mDialog.findViewById(R.id.al_ds_operate_sure);
    }

    // 设置显示内容
    public LaShower<T> changePageData(List<T> pageDatas) {
        // 展示数据
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.clear();
        if (pageDatas != null) {
            mData.addAll(pageDatas);
        }

        changePageShow();
        return this;
    }

    // 设置页面参数
    public LaShower<T> changePageInfo(String title, int gravity) {
        mTitle = title;
        // Both values are replaced together, so a caller changing only one must pass the other
        // again.
        mGravity = gravity;

        changePageShow();
        return this;
    }

    @Override
    protected int initViewResId() {
        return R.layout.al_dialog_shower;
    }
}
