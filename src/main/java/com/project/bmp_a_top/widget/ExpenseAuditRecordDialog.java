/*
 * Shows a centred dialog that cannot be cancelled and lists audit records in a vertical
 * RecyclerView, closed only by its bottom button. The constructor copies the caller's records into
 * its own list and inflates the layout. It then looks up the views, wires the button and attaches
 * an adapter built on that list, in that order. changePageInfo later refills the same list object
 * and asks the adapter to redraw. show, close and isShowing each check for a missing dialog first.
 */
package com.project.bmp_a_top.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_a_top.R;
import com.project.bmp_a_top.adapter.ExpenseAuditAdapter;
import com.project.bmp_a_top.network.pojo.ExpenseAuditPojo;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 自定义弹窗
 */

public class ExpenseAuditRecordDialog {
    private Context mContext;//上下文
    private Dialog mDialog;

    private TextView operate_sure;//底部按钮
    private ExpenseAuditAdapter mAdapter;//Adapter适配器
    private List<ExpenseAuditPojo> mData = new ArrayList<>();//数据源
    private RecyclerView follow_record_recyclerview;
    private LinearLayout operate_layout;

    public ExpenseAuditRecordDialog(Context context, int width, int height, List<ExpenseAuditPojo> data) {
        // With a null context the constructor returns early and mDialog stays null, so show and
        // close then do nothing and isShowing returns false.
        if (context == null) {
            return;
        }
        mContext = context;
        if (mData == null) {
            mData = new ArrayList<>();
        }
        // The caller's elements are copied into mData, so later edits to the caller's list do not
        // reach the dialog until changePageInfo is called.
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        mDialog = new Dialog(mContext);
        Window dialogWindow = mDialog.getWindow();
        // requestFeature has to run before setContentView, or Android throws when the feature is
        // requested.
        dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.bmp_top_dialog_expense_audit_record);
        //初始化Dialog大小
        WindowManager.LayoutParams params = dialogWindow.getAttributes(); //获取对话框当前的参值
        // The values go straight into the window layout params, so pixel sizes and the
        // MATCH_PARENT or WRAP_CONTENT constants are all accepted.
        params.width = width;    //宽度
        params.height = height;  //高度
        dialogWindow.setAttributes(params);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setBackgroundDrawableResource(R.drawable.bl_radius_white);
        //点击屏幕不消失
        mDialog.setCancelable(false);

        // initView must run first because the listener and RecyclerView setup use the fields it
        // fills.
        initView();
        initListener();
        initRecyclerView();
    }


    /**
     * description 初始化控件监听
     */
    private void initListener() {

        operate_sure.setOnClickListener(v -> {
            close();
        });

    }


    /**
     * description 初始化RecyclerView
     */
    private void initRecyclerView() {
        mAdapter = new ExpenseAuditAdapter(mContext, mData);

        follow_record_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        follow_record_recyclerview.setNestedScrollingEnabled(false);
        follow_record_recyclerview.setAdapter(mAdapter);
    }

    /**
     * description 初始化控件
     */
    private void initView() {
        follow_record_recyclerview = mDialog.findViewById(R.id.bmp_top_dear_audit_record_recyclerview);
        operate_layout = mDialog.findViewById(R.id.bmp_top_dear_operate_layout);
        operate_sure = mDialog.findViewById(R.id.bmp_top_dear_operate_sure);
    }

    /**
     * description 外部接口 切换页面的数据展示
     *
     * @return 返回自身，链式结构
     */
    public ExpenseAuditRecordDialog changePageInfo(List<ExpenseAuditPojo> data) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        // The adapter was built on mData, so refilling it in place and notifying redraws the whole
        // list.
        mAdapter.notifyDataSetChanged();
        return this;
    }

    /**
     * description 关闭
     *
     * @return boolean 是否关闭成功
     */
    public boolean close() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
        }
        // Returns true whether or not the dialog was showing.
        return true;
    }

    /**
     * description 是否已显示
     *
     * @return 是否显示了
     */
    public boolean isShowing() {
        if (mDialog == null) {
            return false;
        }
        return mDialog.isShowing();
    }

    /**
     * description 显示
     */
    public void show() {
        if (mDialog == null || mDialog.isShowing()) {
            return;
        }
        // Any exception from Dialog.show is swallowed, so a failed show is silent.
        try {
            mDialog.show();
        } catch (Exception e) {

        }

    }

}
