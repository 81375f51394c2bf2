/*
 * Shows a non-cancelable dialog, anchored at the bottom, that lists AL_ChooseListPojo rows with
 * checkboxes. Tapping a row flips its choose flag, and the sure button passes the chosen rows to
 * CallBack before closing. The picker and its adapter share one mData list, so changePageInfo
 * refills that list in place and then only notifies the adapter. The constructor finds the views
 * before it wires listeners and the list, because both need them.
 */
package com.project.zz_applibrary.widget;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.zz_applibrary.R;
import com.project.zz_applibrary.adapter.AL_ChooseCbListAdapter;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The type AL picker mul.
 */
public class AL_PickerMul {
    private Dialog mDialog;
    private AppCompatActivity mActivity;
    private LinearLayout operate_layout;
    private TextView operate_cancel, operate_sure;
    private CallBack mCallBack;
    private TextView title;
    private RecyclerView recyclerview;
    private AL_ChooseCbListAdapter mAdapter;
    /**
     * This list is handed to the adapter by reference, so it is cleared and refilled, never
     * replaced.
     */
    private ArrayList<AL_ChooseListPojo> mData = new ArrayList<>();
    private String mTitle = "";

    /**
     * Instantiates a new AL picker mul.
     *
     * @param activity the activity
     * @param width    the width
     * @param height   the height
     * @param cb       the cb
     */
    public AL_PickerMul(AppCompatActivity activity, int width, int height, CallBack cb) {
        // A null activity returns before any dialog exists, so close, isShowing and show do
        // nothing afterwards.
        if (activity == null) {
            return;
        }
        this.mActivity = activity;
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.clear();
        this.mCallBack = cb;
        this.mDialog = new Dialog(mActivity);
        Window window = mDialog.getWindow();
        // requestFeature must run before setContentView, or Android throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.al_dialog_picker_mul);
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = width;
        p.height = height;
        window.setAttributes(p);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.drawable.bl_radius_white);
        // The back key and outside taps do not dismiss the dialog; only the cancel and sure
        // buttons close it.
        mDialog.setCancelable(false);
        initView();
        initListener();
        initRecyclerView();
    }

    /**
     * Collects the chosen rows in display order and skips nulls. With flags true, false, true it
     * returns the first and third rows, and it returns an empty list, never null, when none is
     * chosen.
     */
    private List<AL_ChooseListPojo> getChoosePojos() {
        List<AL_ChooseListPojo> pojos = new ArrayList<>();
        if (mData != null && mData.size() > 0) {
            for (AL_ChooseListPojo pojo : mData) {
                if (pojo == null || !pojo.isChoose()) {
                    continue;
                }
                pojos.add(pojo);
            }
        }
        return pojos;
    }

    private void initListener() {
        operate_cancel.setOnClickListener(v -> close());
        operate_sure.setOnClickListener(v -> {
            if (mCallBack != null) {
                // The dialog closes even when no callback was given.
                mCallBack.onSureClick(getChoosePojos());
            }
            close();
        });
    }

    private void initRecyclerView() {
        mAdapter = new AL_ChooseCbListAdapter(mActivity, mData);
        mAdapter.setEdit(true).setOnItemViewClickListener((v, pojo) -> {
            if (pojo == null) {
                return;
            }
            // The flag is flipped on the shared object itself, which is how getChoosePojos later
            // sees the choice.
            pojo.setChoose(!pojo.isChoose());
            mAdapter.notifyDataSetChanged();
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerview.setAdapter(mAdapter);
    }

    private void initView() {
        title = mDialog.findViewById(R.id.al_dpm_title);
        recyclerview = mDialog.findViewById(R.id.al_dpm_recyclerview);
        operate_layout = mDialog.findViewById(R.id.al_dpm_operate_layout);
        operate_cancel = mDialog.findViewById(R.id.al_dpm_operate_cancel);
        operate_sure = mDialog.findViewById(R.id.al_dpm_operate_sure);
    }

    /**
     * Change page info al picker mul.
     *
     * @param data the data
     * @return the al picker mul
     */
    @SuppressWarnings("UnusedReturnValue")
    public AL_PickerMul changePageInfo(List<AL_ChooseListPojo> data) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        // addAll copies the item references, so choice flags flipped in the picker show up on the
        // caller's own objects. Null data leaves the list empty.
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        mAdapter.notifyDataSetChanged();
        return this;
    }

    /**
     * Change title al picker mul.
     *
     * @param str the str
     * @return the al picker mul
     */
    @SuppressWarnings("UnusedReturnValue")
    public AL_PickerMul changeTitle(String str) {
        mTitle = str;
        // An invalid title falls back to the bl_choose_hint string resource.
        if (BL_StringUtil.isValidString(mTitle)) {
            title.setText(mTitle);
        } else {
            title.setText(R.string.bl_choose_hint);
        }
        return this;
    }

    /**
     * Close boolean.
     *
     * @return the boolean
     */
    public boolean close() {
        // The dialog is cancelled only while it is showing, and the method returns true in every
        // case.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
        }
        return true;
    }

    /**
     * Is showing boolean.
     *
     * @return the boolean
     */
    public boolean isShowing() {
        return mDialog == null ? false : mDialog.isShowing();
    }

    /**
     * Show.
     */
    public void show() {
        if (mDialog != null && !mDialog.isShowing()) {
            // Any exception thrown by show is swallowed, so the dialog simply stays hidden.
            try {
                mDialog.show();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The interface Call back.
     */
    public interface CallBack {
        /**
         * On sure click.
         *
         * @param pojos the pojos
         */
        void onSureClick(List<AL_ChooseListPojo> pojos);
    }
}
