/*
 * Shows a centered, non-cancelable dialog that lists devices with check marks, a text filter and a
 * select-all toggle, and passes the chosen devices to a callback on confirm. mTotalDatas holds
 * every loaded device, and changePageShow rebuilds mShowDatas from it using filterStr, refreshes
 * the select-all icon and redraws the adapter. Each choice is stored on the device object through
 * setChoose, so it survives filtering, and getChooseList reads it back from mTotalDatas. Callers
 * construct the dialog, call changePageData to load devices and the callback, then call show.
 */
package com.project.bmp_business.widget;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_business.R;
import com.project.bmp_business.adapter.DeviceListAdapter2;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.StreamSupport;

public class ApplyDeviceChooseDialog {

    private AppCompatActivity mActivity;

    private Dialog mDialog;

    private LinearLayout search_layout;
    private ImageView search_img;
    private EditText search_input;
    private ImageView search_clear;

    private LinearLayout all_choose_area;
    private ImageView all_choose_img;
    private TextView all_choose_tips;

    private RecyclerView device_recyclerview;

    private LinearLayout operate_layout;
    private TextView operate_cancle;
    private TextView operate_sure;

    // 所有的设备集合
    private List<AL_DeviceBasePojo> mTotalDatas = new ArrayList<>();
    // 过滤字段
    private String filterStr = "";
    // 当前要显示的数据
    private List<AL_DeviceBasePojo> mShowDatas = new ArrayList<>();

    /**
     * Built on mShowDatas, which is cleared and refilled in place rather than reassigned once it
     * is non-null.
     */
    private DeviceListAdapter2 mAdapter;

    // 选择器返回处理
    private BL_Consumer<List<AL_DeviceBasePojo>> mCallBack;

    /**
     * With a null activity this returns at once, leaving mDialog and every view unset; close,
     * isShowing and show all check mDialog for null.
     */
    public ApplyDeviceChooseDialog(AppCompatActivity mActivity, int width, int height) {
        if (mActivity == null) {
            return;
        }
        this.mActivity = mActivity;

        mDialog = new Dialog(this.mActivity);
        Window window = mDialog.getWindow();
        // Android requires requestFeature before setContentView, so this must stay above the next
        // line.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.bmp_dialog_apply_device_choose);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        lp.height = height;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.bl_radius_white);
        // The back key and outside taps do not dismiss the dialog, so only the cancel and confirm
        // buttons close it.
        mDialog.setCancelable(false);

        // initView must run first because the listeners and the recycler use the views, and
        // initRecyclerView must run before changePageShow because that calls
        // mAdapter.notifyDataSetChanged.
        initView();
        initListener();
        initRecyclerView();
        changePageShow();
    }

    /**
     * 全选，全不选
     */
    private void changeAllChoose(boolean isChoose) {
        // Only the filtered, visible devices change, so select-all under a filter leaves hidden
        // devices as they were; null entries are skipped.
        if (mShowDatas != null && mShowDatas.size() > 0) {
            for (AL_DeviceBasePojo mShowData : mShowDatas) {
                if (mShowData == null) {
                    continue;
                }
                mShowData.setChoose(isChoose);
            }
        }
    }

    /**
     * 页面效果展示
     */
    private void changePageShow() {
        // 重新筛选显示数据
        reInitShowDataWithFilter();

        // 搜索按钮显示
        BL_AppUtil.changeInputClearShow(filterStr, search_input, search_clear);

        all_choose_area.setVisibility(View.VISIBLE);
        // The filter is reapplied just above, so the icon reflects the visible list; an empty
        // result shows the not-chosen icon because isAllChoose returns false.
        if (isAllChoose()) {
            all_choose_img.setImageResource(R.drawable.bl_vector_rb_choose_has);
        } else {
            all_choose_img.setImageResource(R.drawable.bl_vector_rb_choose_not);
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * 获取选择结果
     */
    private List<AL_DeviceBasePojo> getChooseList() {
        // Reads mTotalDatas, not mShowDatas, so chosen devices hidden by the filter are still
        // returned. With three chosen devices and a filter showing one, the result has three;
        // devices with a null id are left out.
        List<AL_DeviceBasePojo> result = new ArrayList<>();
        for (AL_DeviceBasePojo item : mTotalDatas) {
            if (item != null && item.getDeviceId() != null && item.isChoose()) {
                result.add(item);
            }
        }
        return result;
    }

    // 初始化

    /**
     * 初始化点击事件
     */
    private void initListener() {
        // 搜索
        BL_AppUtil.setTextChangedOnFocusListener(search_input, (Editable editable) -> {
            // Typing only updates filterStr and the clear icon; the list is re-filtered only on
            // the search key or the clear button.
            filterStr = search_input.getText().toString();
            BL_AppUtil.changeInputClearShow(filterStr, null, search_clear);
        });

        search_input.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            // The IME search key hides the keyboard and applies the filter; returning true
            // consumes the action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                BL_AppUtil.hideKeyboard(mActivity, search_input);
                changePageShow();
                return true;
            }

            return false;
        });

        search_clear.setOnClickListener((View v) -> {
            filterStr = "";
            changePageShow();
        });

        all_choose_area.setOnClickListener((View v) -> {
            // If any visible device is unchosen, all visible devices become chosen; otherwise all
            // of them are unchosen.
            changeAllChoose(!isAllChoose());
            changePageShow();
        });

        operate_cancle.setOnClickListener((View v) -> {
            close();
        });
        operate_sure.setOnClickListener((View v) -> {
            // The callback is optional, and the dialog closes either way.
            if (mCallBack != null) {
                mCallBack.onAccept(getChooseList());
            }
            close();
        });
    }

    /**
     * 初始化视图列表
     */
    private void initRecyclerView() {
        // reInitShowDataWithFilter later edits this same list object in place, so the list passed
        // to the adapter here stays the one being refilled.
        if (mShowDatas == null) {
            mShowDatas = new ArrayList<>();
        }
        mShowDatas.clear();
        mAdapter = new DeviceListAdapter2(mActivity, mShowDatas);

        // 适配器基础配置
        mAdapter.setShowChoose(true);
        mAdapter.setShowDelete(false);
        mAdapter.setShowTemplateProof(true);
        mAdapter.setShowTemplateProofChoose(false);
        mAdapter.setOnItemViewClickListener((View v, AL_DeviceBasePojo pojo) -> {
            // Flips the flag on the device object shared with mTotalDatas, then redraws so the
            // select-all icon follows.
            pojo.setChoose(!pojo.isChoose());
            changePageShow();
        });

        // 定义显示效果
        device_recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        device_recyclerview.setNestedScrollingEnabled(false);
        device_recyclerview.setAdapter(mAdapter);
    }

    /**
     * 初始化视图控件
     */
    private void initView() {
        search_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_dadc_search_layout);
        search_img = (ImageView) mDialog.findViewById(R.id.bmp_dadc_search_img);
        search_input = (EditText) mDialog.findViewById(R.id.bmp_dadc_search_input);
        search_clear = (ImageView) mDialog.findViewById(R.id.bmp_dadc_search_clear);

        all_choose_area = (LinearLayout) mDialog.findViewById(R.id.bmp_dadc_all_choose_area);
        all_choose_img = (ImageView) mDialog.findViewById(R.id.bmp_dadc_all_choose_img);
        all_choose_tips = (TextView) mDialog.findViewById(R.id.bmp_dadc_all_choose_tips);

        device_recyclerview = (RecyclerView) mDialog.findViewById(R.id.bmp_dadc_device_recyclerview);

        operate_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_dadc_operate_layout);
        operate_cancle = (TextView) mDialog.findViewById(R.id.bmp_dadc_operate_cancle);
        operate_sure = (TextView) mDialog.findViewById(R.id.bmp_dadc_operate_sure);
    }

    /**
     * 是否全选
     */
    private boolean isAllChoose() {
        // Null entries are ignored. For [chosen, null, chosen] the result is true, and for an
        // empty list it is false.
        if (mShowDatas != null && mShowDatas.size() > 0) {
            for (AL_DeviceBasePojo mShowData : mShowDatas) {
                if (mShowData == null) {
                    continue;
                }
                if (!mShowData.isChoose()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Rebuilds mShowDatas from mTotalDatas and keeps the original order.
     */
    private void reInitShowDataWithFilter() {
        if (mShowDatas == null) {
            mShowDatas = new ArrayList<>();
        }
        mShowDatas.clear();
        StreamSupport.stream(mTotalDatas)
                .filter((AL_DeviceBasePojo pojo) -> {
                    // When BL_StringUtil.isValidString rejects filterStr, every device passes.
                    if (!BL_StringUtil.isValidString(filterStr)) {
                        return true;
                    }
                    if (pojo instanceof AL_DevicePojo) {
                        AL_DevicePojo temp = (AL_DevicePojo) pojo;
                        // This is a case-sensitive substring match on any of three fields; for
                        // example, code "AB123" with filter "12" gives indexOf 2, so the device is
                        // kept. Prefixing "" turns a null field into the text "null" instead of
                        // throwing.
                        return ("" + temp.getDeviceCode()).indexOf(filterStr) > -1
                                || ("" + temp.getInCompanyNo()).indexOf(filterStr) > -1
                                || ("" + temp.getProductNo()).indexOf(filterStr) > -1;
                    } else {
                        // Other device types are matched on device code only.
                        return ("" + pojo.getDeviceCode()).indexOf(filterStr) > -1;
                    }
                })
                .forEach((AL_DeviceBasePojo pojo) -> {
                    mShowDatas.add(pojo);
                });
    }

    // 对外接口显示
    public ApplyDeviceChooseDialog changePageData(
            List<AL_DeviceBasePojo> pageDatas,
            boolean isChooseAll,
            BL_Consumer<List<AL_DeviceBasePojo>> callBack
    ) {
        // Resets the filter and replaces the device list with the elements of pageDatas; a null
        // pageDatas leaves the list empty. Existing choose flags on the passed devices are kept
        // unless isChooseAll is set.
        filterStr = "";
        if (mTotalDatas == null) {
            mTotalDatas = new ArrayList<>();
        }
        mTotalDatas.clear();
        if (pageDatas != null) {
            mTotalDatas.addAll(pageDatas);
        }
        // 默认全选
        if (isChooseAll) {
            // Sets the flag on the caller's device objects themselves, not on copies made here.
            StreamSupport.stream(mTotalDatas)
                    .forEach((AL_DeviceBasePojo pojo) -> pojo.setChoose(true));
        }
        mCallBack = callBack;
        changePageShow();
        // Returns this so show() can be chained.
        return this;
    }

    public boolean close() {
        if (mDialog != null && mDialog.isShowing()) {
            // Uses cancel rather than dismiss; the method returns true whether or not anything was
            // open.
            mDialog.cancel();
        }
        return true;
    }

    public boolean isShowing() {
        // Returns false when the constructor received a null activity and never built the dialog.
        return mDialog == null ? false : mDialog.isShowing();
    }

    public void show() {
        if (mDialog != null && !mDialog.isShowing()) {
            // Any exception from Dialog.show is discarded, so a failed show leaves the dialog
            // hidden without reporting it.
            try {
                mDialog.show();
            } catch (Exception e) {}
        }
    }
}
