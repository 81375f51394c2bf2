/*
 * Collects a correction as three text fields (item, value before, value after) and sends it
 * through the dialog callback once all three are non-blank. mPagePojo holds the current values:
 * typing writes into it through focus-bound text listeners, changePageInfo loads it from a
 * caller's object, and changePageShow writes it back into the fields. On confirm the fields are
 * checked in the order item, before, after, and the first blank one stops the submit with a toast.
 */
package com.project.bmp_z_comm.widget;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.pojo.reportCorrect.CorrectContentPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

/**
 * 描述：上报检查数据修正
 */
public class CorrectContentDialog extends LbDialog<CorrectContentPojo> {
    /**
     * Page state behind all three fields; read through getPagePojo, which recreates it if it is
     * null.
     */
    private CorrectContentPojo mPagePojo = new CorrectContentPojo();

    private LinearLayout item_name_area;
    private TextView item_name_title;
    private LinearLayout item_name_layout;
    private EditText item_name;
    private TextView item_name_unit;

    private LinearLayout value_before_area;
    private TextView value_before_title;
    private LinearLayout value_before_layout;
    private EditText value_before;
    private TextView value_before_unit;

    private LinearLayout value_after_area;
    private TextView value_after_title;
    private LinearLayout value_after_layout;
    private EditText value_after;
    private TextView value_after_unit;

    private LinearLayout operate_layout;
    private TextView operate_cancel;
    private TextView operate_sure;

    /**
     * Views are found before listeners attach to them, then changePageShow fills the fields from
     * the empty pojo.
     */
    public CorrectContentDialog(AppCompatActivity activity, int initViewId, int gravity) {
        super(activity, initViewId, gravity);
        initView();
        initListener();
        changePageShow();
    }

    @Override
    protected int initViewResId() {
        return R.layout.bmp_comm_dialog_correct_content;
    }

    private void initView() {
        item_name_area = mDialog.findViewById(R.id.bmp_comm_dcc_item_name_area);
        item_name_title = mDialog.findViewById(R.id.bmp_comm_dcc_item_name_title);
        item_name_layout = mDialog.findViewById(R.id.bmp_comm_dcc_item_name_layout);
        item_name = mDialog.findViewById(R.id.bmp_comm_dcc_item_name);
        item_name_unit = mDialog.findViewById(R.id.bmp_comm_dcc_item_name_unit);

        value_before_area = mDialog.findViewById(R.id.bmp_comm_dcc_value_before_area);
        value_before_title = mDialog.findViewById(R.id.bmp_comm_dcc_value_before_title);
        value_before_layout = mDialog.findViewById(R.id.bmp_comm_dcc_value_before_layout);
        value_before = mDialog.findViewById(R.id.bmp_comm_dcc_value_before);
        value_before_unit = mDialog.findViewById(R.id.bmp_comm_dcc_value_before_unit);

        value_after_area = mDialog.findViewById(R.id.bmp_comm_dcc_value_after_area);
        value_after_title = mDialog.findViewById(R.id.bmp_comm_dcc_value_after_title);
        value_after_layout = mDialog.findViewById(R.id.bmp_comm_dcc_value_after_layout);
        value_after = mDialog.findViewById(R.id.bmp_comm_dcc_value_after);
        value_after_unit = mDialog.findViewById(R.id.bmp_comm_dcc_value_after_unit);

        operate_layout = mDialog.findViewById(R.id.bmp_comm_dcc_operate_layout);
        operate_cancel = mDialog.findViewById(R.id.bmp_comm_dcc_operate_cancel);
        operate_sure = mDialog.findViewById(R.id.bmp_comm_dcc_operate_sure);
    }

    private void initListener() {
        // Each field's text-change callback writes its text into the matching pojo property and
        // refreshes that field's title, layout and unit views.
        BL_AppUtil.setTextChangedOnFocusListener(item_name, ret -> {
            getPagePojo().setItem(ret.toString());
            BL_AppUtil.changeEditLayoutInfoShow(mActivity, true, true, item_name_title, item_name_layout, item_name, item_name_unit);
        });
        BL_AppUtil.setTextChangedOnFocusListener(value_before, ret -> {
            getPagePojo().setBefore(ret.toString());
            BL_AppUtil.changeEditLayoutInfoShow(mActivity, true, true, value_before_title, value_before_layout, value_before, value_before_unit);
        });
        BL_AppUtil.setTextChangedOnFocusListener(value_after, ret -> {
            getPagePojo().setAfter(ret.toString());
            BL_AppUtil.changeEditLayoutInfoShow(mActivity, true, true, value_after_title, value_after_layout, value_after, value_after_unit);
        });

        operate_sure.setOnClickListener(v -> {
            // Validation stops at the first blank value, so only one toast shows per tap.
            if (LbStrUtil.isBlank(getPagePojo().getItem())) {
                AL_DialogUtil.showToast(mActivity, "请录入修正项目");
                return;
            }
            if (LbStrUtil.isBlank(getPagePojo().getBefore())) {
                AL_DialogUtil.showToast(mActivity, "请录入修正前的值");
                return;
            }
            if (LbStrUtil.isBlank(getPagePojo().getAfter())) {
                AL_DialogUtil.showToast(mActivity, "请录入修正后的值");
                return;
            }

            if (mCb != null) {
                // Passes a new CorrectContentPojo built with init from the page pojo, not
                // mPagePojo itself; the dialog is not closed here, and with no callback the tap
                // does nothing further.
                mCb.onAccept(CorrectContentDialog.this, new CorrectContentPojo().init(getPagePojo()));
            }
        });
        operate_cancel.setOnClickListener(v -> close());
    }

    private CorrectContentPojo getPagePojo() {
        if (mPagePojo == null) mPagePojo = new CorrectContentPojo();
        return mPagePojo;
    }

    /**
     * Loads the caller's values into the existing page pojo through init, then refreshes the
     * fields.
     */
    public CorrectContentDialog changePageInfo(CorrectContentPojo pojo) {
        getPagePojo().init(pojo);
        changePageShow();
        return this;
    }

    /**
     * All three areas are made visible on every call, and each value is passed through
     * LbStrUtil.toValidStr before it is set as text.
     */
    public CorrectContentDialog changePageShow() {
        item_name_area.setVisibility(View.VISIBLE);
        item_name.setText(LbStrUtil.toValidStr(getPagePojo().getItem()));
        BL_AppUtil.changeEditLayoutInfoShow(mActivity, true, true, item_name_title, item_name_layout, item_name, item_name_unit);

        value_before_area.setVisibility(View.VISIBLE);
        value_before.setText(LbStrUtil.toValidStr(getPagePojo().getBefore()));
        BL_AppUtil.changeEditLayoutInfoShow(mActivity, true, true, value_before_title, value_before_layout, value_before, value_before_unit);

        value_after_area.setVisibility(View.VISIBLE);
        value_after.setText(LbStrUtil.toValidStr(getPagePojo().getAfter()));
        BL_AppUtil.changeEditLayoutInfoShow(mActivity, true, true, value_after_title, value_after_layout, value_after, value_after_unit);
        return this;
    }
}
