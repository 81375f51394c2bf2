/*
 * Modal dialog that lists selected application forms and, in edit mode, lets the user add or
 * delete entries. It keeps one ArrayList, mDatas, which is the same list instance handed to the
 * adapter. changePageData refills that list, item deletes remove from it, and both the sure and
 * the add/choose callbacks receive it directly rather than a copy. The setters only store values;
 * their effect shows at the next redraw through changePageShow, which runs on changePageData or
 * after a delete.
 */
package com.project.bmp_business.widget;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_business.R;
import com.project.bmp_z_comm.adapter.ApplyFormListAdapter;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_baselibrary.common.callback.BL_Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请单选择弹窗
 */
public class ApplyChooseDialog {

    //布局
    private TextView tipsTv, titleTv, addTv;
    private RecyclerView apply_recyclerview;
    private LinearLayout operate_layout;
    private TextView operate_cancle, operate_sure;

    private AppCompatActivity mActivity;
    private Dialog mDialog;

    private ApplyFormListAdapter mAdapter;

    //控制变量
    private boolean isEdit = false;
    /**
     * Both values are used together as the lookup for the invoicing-unit name shown in the tip
     * line.
     */
    private String tenantId = "", paybackUnit = "";
    private ArrayList<AL_ApplyFormListBean> mDatas = new ArrayList<>();

    /**
     * Called with the current list when the user confirms, just before the dialog closes.
     */
    private BL_Consumer<ArrayList<AL_ApplyFormListBean>> mSureCb;
    /**
     * Called with the current list both from the add button and from a tap on any item row.
     */
    private BL_Consumer<ArrayList<AL_ApplyFormListBean>> mChooseCb;


    public ApplyChooseDialog(AppCompatActivity mActivity, int width, int height) {
        // With a null activity no dialog is built, so the null checks in show, close and isShowing
        // make those calls do nothing.
        if (mActivity == null) {
            return;
        }
        this.mActivity = mActivity;
        this.mDialog = new Dialog(this.mActivity);
        Window window = this.mDialog.getWindow();
        // requestFeature has to come before setContentView, or the window throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        this.mDialog.setContentView(R.layout.bmp_dialog_apply_choose);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = width;
        layoutParams.height = height;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.bl_radius_white);
        // Back presses and outside taps do not dismiss the dialog, so it closes only through the
        // cancel or sure buttons, or through close.
        this.mDialog.setCancelable(false);
        // initView must run first because the listener, adapter and redraw steps all use the views
        // it looks up. initRecyclerView must come before changePageShow because that method uses
        // mAdapter.
        initView();
        initListener();
        initRecyclerView();
        changePageShow();
    }

    private void changePageShow() {
        // The tip shows the dictionary value for the "payback_unit" key matching paybackUnit
        // within tenantId, not the raw code.
        tipsTv.setText(String.format("仅选择开票单位为 \"%s\" 的申请单", AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("payback_unit", paybackUnit, tenantId)));
        addTv.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        // This overrides the add and delete flags set when the adapter was created, so with the
        // default isEdit of false both are hidden from the first draw.
        mAdapter.setShowAdd(isEdit)
                .setShowDelete(isEdit)
                .notifyDataSetChanged();
    }

    private void initListener() {
        // Cancel closes without calling the sure callback, so the caller receives no result.
        operate_cancle.setOnClickListener(v -> close());
        operate_sure.setOnClickListener(v -> {
            if (mSureCb != null) {
                mSureCb.onAccept(mDatas);
            }
            close();
        });
        addTv.setOnClickListener(v -> {
            if (mChooseCb != null) {
                mChooseCb.onAccept(mDatas);
            }
        });
    }

    private void initRecyclerView() {
        // mDatas is created when the field is declared, so this only matters if the field is
        // cleared to null; the list is emptied before the adapter takes it.
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        mDatas.clear();
        mAdapter = new ApplyFormListAdapter(mActivity, mDatas);
        mAdapter.setShowOperate(false)
                .setShowChoose(false)
                .setShowAdd(true)
                .setShowDelete(true)
                .setShowFollow(false)
                .setShowAssign(false)
                .setShowEnd(false)
                .setApplyStatusUndo("");
        mAdapter.setOnItemViewClickListener((itemView, position, bean) -> {
            if (itemView.getId() == R.id.bmp_comm_ia_item_layout) {
                if (mChooseCb != null) {
                    mChooseCb.onAccept(mDatas);
                }
            } else if (itemView.getId() == R.id.bmp_comm_iayfl_delete_layout) {
                // The item is removed by its adapter position, and the full redraw then calls
                // notifyDataSetChanged, so the positions of the remaining rows are rebuilt.
                mDatas.remove(position);
                changePageShow();
            }
        });
        apply_recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        apply_recyclerview.setNestedScrollingEnabled(false);
        apply_recyclerview.setAdapter(mAdapter);
    }

    private void initView() {
        tipsTv = mDialog.findViewById(R.id.bmp_dac_tips);
        titleTv = mDialog.findViewById(R.id.bmp_dac_title);
        addTv = mDialog.findViewById(R.id.bmp_dac_add);
        apply_recyclerview = mDialog.findViewById(R.id.bmp_dac_apply_recyclerview);
        operate_layout = mDialog.findViewById(R.id.bmp_dac_operate_layout);
        operate_cancle = mDialog.findViewById(R.id.bmp_dac_operate_cancle);
        operate_sure = mDialog.findViewById(R.id.bmp_dac_operate_sure);
    }

    public ApplyChooseDialog changePageData(List<AL_ApplyFormListBean> applyFormListBeans) {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        // The list is cleared and refilled in place rather than replaced, so the adapter keeps the
        // list it was given. A null argument leaves the dialog empty.
        mDatas.clear();
        if (applyFormListBeans != null) {
            mDatas.addAll(applyFormListBeans);
        }
        changePageShow();
        return this;
    }

    public boolean close() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
        }
        // Returns true whether or not a dialog was open to close.
        return true;
    }

    public boolean isShowing() {
        return mDialog == null ? false : mDialog.isShowing();
    }

    public ApplyChooseDialog setAddGoCallBack(BL_Consumer<ArrayList<AL_ApplyFormListBean>> cb) {
        this.mChooseCb = cb;
        return this;
    }

    public ApplyChooseDialog setEdit(boolean edit) {
        // Like the other setters, this does not redraw; call changePageData afterwards to apply
        // it.
        isEdit = edit;
        return this;
    }

    public ApplyChooseDialog setPaybackUnit(String paybackUnit) {
        this.paybackUnit = paybackUnit;
        return this;
    }

    public ApplyChooseDialog setSureCallBack(BL_Consumer<ArrayList<AL_ApplyFormListBean>> cb) {
        this.mSureCb = cb;
        return this;
    }

    public ApplyChooseDialog setTenantId(String tenantId) {
        this.tenantId = tenantId;
        return this;
    }

    public void show() {
        // The dialog is shown only when it exists and is not already showing. Any exception from
        // show is caught and the call returns.
        if (mDialog != null && !mDialog.isShowing()) {
            try {
                mDialog.show();
            } catch (Exception e) {
            }
        }
    }
}
