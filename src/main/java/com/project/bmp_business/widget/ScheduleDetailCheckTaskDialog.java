/*
 * Shows a popup that lists a plan's check tasks in the "检测中" state, built on LbDialog, which
 * provides mActivity, mDialog and close(). The constructor binds views from the layout given by
 * initViewResId, makes both buttons close the popup, sets up a CheckTaskListAdapter over mData and
 * draws the title. changePageInfo refills mData in place and redraws without moving the scroll
 * position. The rows are display-only, since the item listener does nothing.
 */
package com.project.bmp_business.widget;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_business.R;
import com.project.bmp_z_comm.adapter.CheckTaskListAdapter;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.util.LbSpanUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 计划明细 ，检测任务 弹窗
 */
@SuppressWarnings("ALL")
public class ScheduleDetailCheckTaskDialog extends LbDialog<List<AL_CheckPlanPojo>> {

    private List<AL_CheckPlanPojo> mData = new ArrayList<>();
    private CheckTaskListAdapter mAdapter;

    private TextView title;
    private RecyclerView recyclerView;
    private LinearLayout operate_layout;
    private TextView operate_cancel;
    private TextView operate_sure;

    public ScheduleDetailCheckTaskDialog(AppCompatActivity mActivity, int viewWidth, int viewHeight) {
        super(mActivity, viewWidth, viewHeight);

        initView();
        initListener();
        initRecyclerView();
        changePageShow();
    }

    /**
     * The range 4 to 9, with 9 exclusive, marks "(检测中)" in the title, which is drawn in blue at
     * 0.8 size. The indices must be updated if the text changes length.
     */
    private void changePageShow() {
        SpannableString spannableString = new SpannableString("计划明细(检测中)");
        LbSpanUtil.toColorSpan(spannableString, 4, 9,
                BL_ColorUtil.getResColor(R.color.bl_tc_blue));
        LbSpanUtil.toSizeSpan(spannableString, 4, 9, 0.8f);

        title.setText(spannableString);

        mAdapter.notifyDataSetChanged();
    }

    private void initListener() {
        // The cancel and sure buttons do the same thing: both only close the popup.
        operate_cancel.setOnClickListener(view -> close());

        operate_sure.setOnClickListener(view -> close());
    }

    private void initRecyclerView() {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.clear();

        // Hides the adapter's operate buttons, material info and choose controls and turns off its
        // reform-list mode, so the rows are shown read-only.
        mAdapter = new CheckTaskListAdapter(mActivity, mData).setShowOperate(false)
                .setShowMaterial(false).setShowChoose(false).setIsReformList(false);
        mAdapter.setOnItemViewClickListener((view, position, pojo) -> {
            // 条目点击不做处理
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setNestedScrollingEnabled(false); // 关闭嵌套滑动
        recyclerView.setAdapter(mAdapter);
    }

    private void initView() {
        title = (TextView) mDialog.findViewById(R.id.bmp_dsdct_title);
        recyclerView = (RecyclerView) mDialog.findViewById(R.id.bmp_dsdct_recyclerView);
        operate_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_dsdct_operate_layout);
        operate_cancel = (TextView) mDialog.findViewById(R.id.bmp_dsdct_operate_cancel);
        operate_sure = (TextView) mDialog.findViewById(R.id.bmp_dsdct_operate_sure);
    }

    /**
     * A null list empties the popup. Unlike the apply-form popup, this method does not scroll back
     * to the top. It returns this for chaining.
     */
    public ScheduleDetailCheckTaskDialog changePageInfo(List<AL_CheckPlanPojo> data) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        changePageShow();
        return this;
    }

    /**
     * Layout resource that the LbDialog base uses for this popup.
     */
    @Override
    protected int initViewResId() {
        return R.layout.bmp_dialog_schedule_detail_check_task;
    }

}
