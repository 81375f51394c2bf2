/*
 * Shows a device filter dialog with a free-text field and five option groups, and hands the edited
 * ApplyDeviceFilterPojo to the inherited mCb when the confirm button is pressed. The constructor
 * finds the views, wires the listeners, creates one FilterListAdapter per group over an initially
 * empty list and draws the page, so the groups stay empty until changePageInfo loads a pojo and a
 * tenant id. changePageInfo copies the filter into mPagePojo, rebuilds every option list from
 * tenant dictionary data or fixed entries, and redraws. Each click on an option writes the merged
 * choice back into mPagePojo, clears the edit focus and redraws through changePageShow.
 */
package com.project.bmp_z_comm.widget;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.pojo.ApplyDeviceFilterPojo;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_baselibrary.adapter.FilterListAdapter;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.common.util.LbUiUtil;
import com.project.zz_baselibrary.pojo.BL_FilterListPojo;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.StreamSupport;

/**
 * description：设备筛选
 */
public class ApplyDeviceFilterDialog extends LbDialog<ApplyDeviceFilterPojo> {

    private EditText like_value_input;
    private ImageView like_value_clear;
    private TextView operate_sure;
    private TextView operate_cancel;
    private LinearLayout title_layout;
    private TextView title;
    private LinearLayout like_value_layout;
    private LinearLayout is_check_layout;
    private RecyclerView is_check_recyclerview;
    private LinearLayout is_complex_layout;
    private RecyclerView is_complex_recyclerview;
    private LinearLayout is_report_layout;
    private RecyclerView is_report_recyclerview;
    private LinearLayout report_result_layout;
    private RecyclerView report_result_recyclerview;
    private LinearLayout report_status_layout;
    private RecyclerView report_status_recyclerview;
    private LinearLayout operate_layout;

    @Override
    protected int initViewResId() {
        return R.layout.bmp_comm_dialog_apply_device_filter;
    }

    /**
     * Tenant used for the dictionary lookups in reInitPageList; it is set only by changePageInfo,
     * so lookups made before that call use this empty value.
     */
    private String tenantId = "";
    /**
     * Working copy of the filter that every listener edits and that confirm passes out;
     * getPagePojo recreates it if it ever becomes null.
     */
    private ApplyDeviceFilterPojo mPagePojo = new ApplyDeviceFilterPojo();

    private ApplyDeviceFilterPojo getPagePojo() {
        if (null == mPagePojo)
            mPagePojo = new ApplyDeviceFilterPojo();
        return mPagePojo;
    }

    /**
     * Each list is owned here and given to its adapter once; reInitPageList clears and refills it
     * in place, so the adapter keeps pointing at the current items.
     */
    private List<BL_FilterListPojo> mIsCheckList = new ArrayList<>();
    private List<BL_FilterListPojo> mIsComplexList = new ArrayList<>();
    private List<BL_FilterListPojo> mIsReportList = new ArrayList<>();
    private List<BL_FilterListPojo> mReportResultList = new ArrayList<>();
    private List<BL_FilterListPojo> mReportStatusList = new ArrayList<>();

    private FilterListAdapter mIsCheckAdapter;
    private FilterListAdapter mIsComplexAdapter;
    private FilterListAdapter mIsReportAdapter;
    private FilterListAdapter mReportResultAdapter;
    private FilterListAdapter mReportStatusAdapter;

    public ApplyDeviceFilterDialog(AppCompatActivity activity, int width, int height) {
        // The super constructor must have created mDialog and mActivity before these run; initView
        // has to come first because the listeners and adapters use its views, and changePageShow
        // needs the adapters.
        super(activity, width, height);
        initView();
        initListener();
        initRecyclerView();
        changePageShow();
    }

    private void initListener() {
        // Typed text is stored in the pojo immediately and the clear icon is shown or hidden
        // according to whether text remains.
        BL_AppUtil.setTextChangedOnFocusListener(like_value_input, s -> {
            getPagePojo().setLikeValue(s.toString());
            LbUiUtil.changeEditClearShow(LbStrUtil.toValidStr(getPagePojo().getLikeValue()), null, like_value_clear);
        });
        like_value_clear.setOnClickListener(v -> {
            // Clears the stored value before the field so both stay empty; the clear icon is then
            // updated from the stored value.
            getPagePojo().setLikeValue("");
            like_value_input.setText("");
            LbUiUtil.changeEditClearShow(LbStrUtil.toValidStr(getPagePojo().getLikeValue()), null, like_value_clear);
        });
        // Confirm only passes this dialog and the current pojo to the callback and does not close
        // the dialog; the cancel button below is what closes it.
        operate_sure.setOnClickListener(v -> {
            if (null != mCb)
                mCb.onAccept(this, getPagePojo());
        });
        operate_cancel.setOnClickListener(v -> {
            close();
        });
    }

    private void initRecyclerView() {
        // 是否检验对象
        if (null == mIsCheckList)
            mIsCheckList = new ArrayList<>();
        // The list starts empty at construction; real options arrive only through reInitPageList.
        mIsCheckList.clear();
        mIsCheckAdapter = new FilterListAdapter(mActivity, mIsCheckList).setEnabled(true);
        mIsCheckAdapter.setOnItemClickListener((view, pojo) -> {
            if (null == pojo)
                return;
            // Single choice: every option is unchecked and then the clicked one gets the opposite
            // of its old state, so clicking the selected option leaves none selected.
            boolean ck = !pojo.isCheckd();
            StreamSupport.stream(mIsCheckList).forEach(p -> p.setCheckd(false));
            pojo.setCheckd(ck);
            // The stored value is rebuilt from the whole list with
            // LbStrUtil.mergeChooseCodeChoose, so pojo and list stay in step after every click.
            getPagePojo().setIsCheck(LbStrUtil.mergeChooseCodeChoose(mIsCheckList));
            clearEtFocus();
            changePageShow();
        });
        is_check_recyclerview.setAdapter(mIsCheckAdapter);
        is_check_recyclerview.setNestedScrollingEnabled(false);
        // Options in every group are laid out four per row, and nested scrolling is off so the
        // grids scroll with the dialog instead of on their own.
        is_check_recyclerview.setLayoutManager(new GridLayoutManager(mActivity, 4));

        // 是否复杂
        if (null == mIsComplexList)
            mIsComplexList = new ArrayList<>();
        mIsComplexList.clear();
        mIsComplexAdapter = new FilterListAdapter(mActivity, mIsComplexList).setEnabled(true);
        mIsComplexAdapter.setOnItemClickListener((view, pojo) -> {
            if (null == pojo)
                return;
            boolean ck = !pojo.isCheckd();
            StreamSupport.stream(mIsComplexList).forEach(p -> p.setCheckd(false));
            pojo.setCheckd(ck);
            getPagePojo().setIsComplex(LbStrUtil.mergeChooseCodeChoose(mIsComplexList));
            clearEtFocus();
            changePageShow();
        });
        is_complex_recyclerview.setAdapter(mIsComplexAdapter);
        is_complex_recyclerview.setNestedScrollingEnabled(false);
        is_complex_recyclerview.setLayoutManager(new GridLayoutManager(mActivity, 4));

        // 是否上报
        if (null == mIsReportList)
            mIsReportList = new ArrayList<>();
        mIsReportList.clear();
        mIsReportAdapter = new FilterListAdapter(mActivity, mIsReportList).setEnabled(true);
        mIsReportAdapter.setOnItemClickListener((view, pojo) -> {
            if (null == pojo)
                return;
            boolean ck = !pojo.isCheckd();
            StreamSupport.stream(mIsReportList).forEach(p -> p.setCheckd(false));
            pojo.setCheckd(ck);
            getPagePojo().setIsReport(LbStrUtil.mergeChooseCodeChoose(mIsReportList));
            // When the pojo reports that a change to the report flag needs it, all option lists
            // are rebuilt from the pojo before the redraw, so their checked states match whatever
            // the pojo now holds.
            if (getPagePojo().reInitInfoAfterReport())
                reInitPageList();
            clearEtFocus();
            changePageShow();
        });
        is_report_recyclerview.setAdapter(mIsReportAdapter);
        is_report_recyclerview.setNestedScrollingEnabled(false);
        is_report_recyclerview.setLayoutManager(new GridLayoutManager(mActivity, 4));

        // 上报结果
        if (null == mReportResultList)
            mReportResultList = new ArrayList<>();
        mReportResultList.clear();
        mReportResultAdapter = new FilterListAdapter(mActivity, mReportResultList).setEnabled(true);
        mReportResultAdapter.setOnItemClickListener((view, pojo) -> {
            if (null == pojo)
                return;
            // Multiple choice: only the clicked option toggles and the others keep their state,
            // unlike the three yes/no groups above.
            pojo.setCheckd(!pojo.isCheckd());
            getPagePojo().setReportResult(LbStrUtil.mergeChooseCodeChoose(mReportResultList));
            clearEtFocus();
            changePageShow();
        });
        report_result_recyclerview.setAdapter(mReportResultAdapter);
        report_result_recyclerview.setNestedScrollingEnabled(false);
        report_result_recyclerview.setLayoutManager(new GridLayoutManager(mActivity, 4));

        // 上报状态
        if (null == mReportStatusList)
            mReportStatusList = new ArrayList<>();
        mReportStatusList.clear();
        mReportStatusAdapter = new FilterListAdapter(mActivity, mReportStatusList).setEnabled(true);
        mReportStatusAdapter.setOnItemClickListener((view, pojo) -> {
            if (null == pojo)
                return;
            pojo.setCheckd(!pojo.isCheckd());
            getPagePojo().setReportStatus(LbStrUtil.mergeChooseCodeChoose(mReportStatusList));
            clearEtFocus();
            changePageShow();
        });
        report_status_recyclerview.setAdapter(mReportStatusAdapter);
        report_status_recyclerview.setNestedScrollingEnabled(false);
        report_status_recyclerview.setLayoutManager(new GridLayoutManager(mActivity, 4));
    }

    private void initView() {
        title_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dadf_title_layout);
        title = (TextView) mDialog.findViewById(R.id.bmp_comm_dadf_title);
        like_value_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dadf_like_value_layout);
        like_value_input = (EditText) mDialog.findViewById(R.id.bmp_comm_dadf_like_value_input);
        like_value_clear = (ImageView) mDialog.findViewById(R.id.bmp_comm_dadf_like_value_clear);
        is_check_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dadf_is_check_layout);
        is_check_recyclerview = (RecyclerView) mDialog.findViewById(R.id.bmp_comm_dadf_is_check_recyclerview);
        is_complex_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dadf_is_complex_layout);
        is_complex_recyclerview = (RecyclerView) mDialog.findViewById(R.id.bmp_comm_dadf_is_complex_recyclerview);
        is_report_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dadf_is_report_layout);
        is_report_recyclerview = (RecyclerView) mDialog.findViewById(R.id.bmp_comm_dadf_is_report_recyclerview);
        report_result_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dadf_report_result_layout);
        report_result_recyclerview = (RecyclerView) mDialog.findViewById(R.id.bmp_comm_dadf_report_result_recyclerview);
        report_status_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dadf_report_status_layout);
        report_status_recyclerview = (RecyclerView) mDialog.findViewById(R.id.bmp_comm_dadf_report_status_recyclerview);
        operate_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dadf_operate_layout);
        operate_cancel = (TextView) mDialog.findViewById(R.id.bmp_comm_dadf_operate_cancel);
        operate_sure = (TextView) mDialog.findViewById(R.id.bmp_comm_dadf_operate_sure);
    }

    private void reInitPageList() {
        // The check, complex and report groups are all built from the same yes_no dictionary for
        // the current tenant; a null result is treated as an empty list.
        List<AL_DictDataPojo> isCheckPojoList = AL_DictDataUtil.getInstance().getDictDataListWithTenant("yes_no", tenantId);
        if (null == mIsCheckList)
            mIsCheckList = new ArrayList<>();
        mIsCheckList.clear();
        StreamSupport.stream(null != isCheckPojoList ? isCheckPojoList : new ArrayList<AL_DictDataPojo>()).forEach(p -> {
            if (null == p)
                return;
            BL_FilterListPojo<Object> pojo = new BL_FilterListPojo<>();
            // Keys are numbers turned into strings, so key 1 becomes the code "1"; an option
            // starts checked only when that string equals the stored value exactly.
            pojo.setCode(p.getDictKey() + "");
            pojo.setName(LbStrUtil.toValidStr(p.getDictValue()));
            pojo.setCheckd((p.getDictKey() + "").equals(getPagePojo().getIsCheck()));
            mIsCheckList.add(pojo);
        });


        if (null == mIsComplexList)
            mIsComplexList = new ArrayList<>();
        mIsComplexList.clear();
        StreamSupport.stream(null != isCheckPojoList ? isCheckPojoList : new ArrayList<AL_DictDataPojo>()).forEach(p -> {
            if (null == p)
                return;
            BL_FilterListPojo<Object> pojo = new BL_FilterListPojo<>();
            pojo.setCode(p.getDictKey() + "");
            pojo.setName(LbStrUtil.toValidStr(p.getDictValue()));
            pojo.setCheckd((p.getDictKey() + "").equals(getPagePojo().getIsComplex()));
            mIsComplexList.add(pojo);
        });


        if (null == mIsReportList)
            mIsReportList = new ArrayList<>();
        mIsReportList.clear();
        StreamSupport.stream(null != isCheckPojoList ? isCheckPojoList : new ArrayList<AL_DictDataPojo>()).forEach(p -> {
            if (null == p)
                return;
            BL_FilterListPojo<Object> pojo = new BL_FilterListPojo<>();
            pojo.setCode(p.getDictKey() + "");
            pojo.setName(LbStrUtil.toValidStr(p.getDictValue()));
            pojo.setCheckd((p.getDictKey() + "").equals(getPagePojo().getIsReport()));
            mIsReportList.add(pojo);
        });


        if (null == mReportResultList)
            mReportResultList = new ArrayList<>();
        mReportResultList.clear();
        // The report result options are fixed codes "1" to "3" rather than dictionary data; each
        // is checked when LbStrUtil.isInMergeStr matches its code in the stored report result.
        mReportResultList.add(new BL_FilterListPojo<Object>("1", "不合格", LbStrUtil.isInMergeStr(getPagePojo().getReportResult(), "1")));
        mReportResultList.add(new BL_FilterListPojo<Object>("2", "合格", LbStrUtil.isInMergeStr(getPagePojo().getReportResult(), "2")));
        mReportResultList.add(new BL_FilterListPojo<Object>("3", "整改合格", LbStrUtil.isInMergeStr(getPagePojo().getReportResult(), "3")));

        List<AL_DictDataPojo> reportStatusPojoList = AL_DictDataUtil.getInstance().getDictDataListWithTenant("report_status", tenantId);
        if (null == mReportStatusList)
            mReportStatusList = new ArrayList<>();
        mReportStatusList.clear();
        StreamSupport.stream(null != reportStatusPojoList ? reportStatusPojoList : new ArrayList<AL_DictDataPojo>()).filter(op -> {
            // Dictionary keys 0 and 10 are left out of the report status choices; for keys 0, 1, 5
            // and 10 only 1 and 5 become options.
            return null != op && op.getDictKey() != 0 && op.getDictKey() != 10;
        }).forEach(p -> {
            if (null == p)
                return;
            BL_FilterListPojo<Object> pojo = new BL_FilterListPojo<>();
            pojo.setCode(p.getDictKey() + "");
            pojo.setName(LbStrUtil.toValidStr(p.getDictValue()));
            // Report status options are multiple choice, so membership is tested with isInMergeStr
            // rather than with the exact equality used for the yes/no groups.
            pojo.setCheckd(LbStrUtil.isInMergeStr(getPagePojo().getReportStatus(), p.getDictKey() + ""));
            mReportStatusList.add(pojo);
        });
    }

    /**
     * The tenant id must be stored before reInitPageList runs, because the dictionary lookups read
     * it; the lists are then rebuilt from the newly copied pojo and redrawn.
     */
    public ApplyDeviceFilterDialog changePageInfo(ApplyDeviceFilterPojo pojo, String tenantId) {
        getPagePojo().init(pojo);
        this.tenantId = tenantId;
        reInitPageList();
        changePageShow();
        return this;
    }

    public ApplyDeviceFilterDialog changePageShow() {
        title.setText("设备筛选");

        like_value_layout.setVisibility(View.VISIBLE);
        // Setting the field text from the pojo keeps the visible text in line with the stored
        // filter after any rebuild or option click.
        like_value_input.setText(LbStrUtil.toValidStr(getPagePojo().getLikeValue()));
        LbUiUtil.changeEditClearShow(LbStrUtil.toValidStr(getPagePojo().getLikeValue()), like_value_input, like_value_clear);

        is_check_layout.setVisibility(View.VISIBLE);
        // Only notifies the adapters; it does not rebuild the lists, so callers change list
        // contents first and call this afterwards.
        mIsCheckAdapter.notifyDataSetChanged();

        is_complex_layout.setVisibility(View.VISIBLE);
        mIsComplexAdapter.notifyDataSetChanged();

        is_report_layout.setVisibility(View.VISIBLE);
        mIsReportAdapter.notifyDataSetChanged();

        // The report result and report status groups are shown only while the pojo's isReport
        // returns true, and hidden otherwise, though their adapters are still refreshed.
        report_result_layout.setVisibility(getPagePojo().isReport() ? View.VISIBLE : View.GONE);
        mReportResultAdapter.notifyDataSetChanged();

        report_status_layout.setVisibility(getPagePojo().isReport() ? View.VISIBLE : View.GONE);
        mReportStatusAdapter.notifyDataSetChanged();
        return this;
    }
}
