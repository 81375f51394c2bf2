/*
 * Shows a centred dialog listing accounts in a RecyclerView and passes the tapped account to a
 * consumer supplied by the caller. The constructor copies the list into mData, builds and sizes
 * the window, then finds the views, wires the cancel button and creates the adapter over mData, in
 * that order because each step uses what the one before set up. changePageInfo refills mData in
 * place and refreshes the adapter. show, close and isShowing guard against a dialog that was never
 * built.
 */
package com.project.bmp_z_comm.widget;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.adapter.AccountChildAdapter;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.bean.LaAccountPojo;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.ArrayList;
import java.util.List;

public class AccountChildDialog {

    /**
     * The adapter holds this same instance, so once it exists the list is only cleared and
     * refilled, never reassigned.
     */
    private List<LaAccountPojo> mData = new ArrayList<>();

    private AppCompatActivity mActivity;

    private Dialog mDialog;

    private AccountChildAdapter adapter;

    private BL_Consumer<LaAccountPojo> callBack;
    private TextView operate_cancle;
    private LinearLayout operate_layout;
    private RecyclerView recyclerview;

    public AccountChildDialog(AppCompatActivity activity, int width, int height, List<LaAccountPojo> childUserList,
                              BL_Consumer<LaAccountPojo> callBack) {
        // With a null activity nothing is built and mDialog stays null, so show, close and
        // isShowing fall back to doing nothing or returning false.
        if (null == activity) return;
        mActivity = activity;
        this.callBack = callBack;
        resetData(childUserList);
        mDialog = new Dialog(mActivity);
        Window window = mDialog.getWindow();
        // Android requires window features to be requested before content is added, so this call
        // must stay ahead of setContentView.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.bmp_comm_dialog_account_child_choose);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        lp.height = height;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.bl_radius_white);
        // The back key and outside touches do not dismiss the dialog; only the cancel button or a
        // valid pick closes it.
        mDialog.setCancelable(false);
        initView();
        initListener();
        initRecyclerView();
    }

    private void initListener() {
        operate_cancle.setOnClickListener(view -> {
            close();
        });
    }

    private void initRecyclerView() {
        adapter = new AccountChildAdapter(mActivity, mData);
        adapter.setOnItemViewClickListener((view, position, pojo) -> {
            // A null entry or one without a valid account string is ignored, and the dialog stays
            // open.
            if (null != pojo && BL_StringUtil.isValidString(pojo.getAccount())) {
                // Tapping the account that AL_UserUtil reports as signed in does nothing, so this
                // path never hands that account to the consumer or closes the dialog.
                if(pojo.getAccount().equals(AL_UserUtil.getInstance().getAccount())){
                    return;
                }
                if (null != callBack)
                    callBack.onAccept(pojo);
                close();
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerview.setAdapter(adapter);
    }

    private void initView() {
        recyclerview = (RecyclerView) mDialog.findViewById(R.id.bmp_comm_dacc_recyclerview);
        operate_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dacc_operate_layout);
        operate_cancle = (TextView) mDialog.findViewById(R.id.bmp_comm_dacc_operate_cancle);
    }

    private void resetData(List<LaAccountPojo> list) {
        if (null == mData)
            mData = new ArrayList<>();
        // The list is cleared and refilled rather than replaced, so the adapter built in
        // initRecyclerView sees the new items; a null argument leaves the list empty.
        mData.clear();
        if (null != list)
            mData.addAll(list);
    }

    public AccountChildDialog changePageInfo(List<LaAccountPojo> list) {
        resetData(list);
        adapter.notifyDataSetChanged();
        return this;
    }

    /**
     * Uses cancel rather than dismiss, and returns true even when nothing was showing.
     */
    public boolean close() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
        }
        return true;
    }

    public boolean isShowing() {
        if (mDialog == null)
            return false;
        return mDialog.isShowing();
    }


    public void show() {
        // Skips the call when the dialog was never built or is already visible; any exception
        // thrown by Dialog.show is swallowed.
        if (mDialog == null || mDialog.isShowing())
            return;
        try {
            mDialog.show();
        } catch (Exception e) {
            // 显示失败时忽略
        }
    }
}
