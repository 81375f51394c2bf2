/*
 * Shows a popup that lists the apply forms of a plan in the "待领用" state, built on LbDialog, which
 * provides the inherited mActivity, mDialog and close(). The constructor binds views from the
 * layout named in initViewResId, makes both buttons close the popup, attaches the adapter to mData
 * and draws the title. changePageInfo replaces the list contents, scrolls back to the top and
 * redraws. Tapping a row opens the matching check-receive detail page in view mode.
 */
package com.project.bmp_business.widget;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_business.R;
import com.project.bmp_z_comm.adapter.CheckReceiveListAdapter;
import com.project.bmp_z_comm.util.GoToUtil;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.util.LbSpanUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 计划明细 ，表单列表 弹窗
 */
@SuppressWarnings("ALL")
public class ScheduleDetailApplyFormDialog extends LbDialog<List<AL_ApplyFormListBean>> {

    private List<AL_ApplyFormListBean> mData = new ArrayList<>();
    private CheckReceiveListAdapter mAdapter;

    private TextView title;
    private RecyclerView recyclerView;
    private LinearLayout operate_layout;
    private TextView operate_cancel;
    private TextView operate_sure;

    public ScheduleDetailApplyFormDialog(AppCompatActivity mActivity, int viewWidth, int viewHeight) {
        // The superclass constructor must already have set up mDialog, because initView calls
        // findViewById on it right after this.
        super(mActivity, viewWidth, viewHeight);

        initView();
        initListener();
        initRecyclerView();
        changePageShow();
    }

    /**
     * The span range 4 to 9 covers exactly "(待领用)": the four title characters take indices 0 to 3,
     * the bracketed part takes 4 to 8, and the end index 9 is exclusive. That part is drawn in
     * blue at 0.8 size, so the indices have to change if the text changes.
     */
    private void changePageShow() {
        SpannableString spannableString = new SpannableString("计划明细(待领用)");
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

        // The adapter is built over mData, which changePageInfo refills in place.
        mAdapter = new CheckReceiveListAdapter(mActivity, mData).setShowTips(false);
        mAdapter.setOnItemViewClickListener((view, position, bean) -> {
            if (bean == null || mData == null) {
                return;
            }
            // Device species and check type go through toValidStr before being passed to GoToUtil.
            // A null intent from the callback is ignored. Otherwise the tapped bean is attached
            // under "bl_page_pojo" and the tag "bl_page_view" before the page is started.
            GoToUtil.getInstance().gotoCheckReceiveDetail(mActivity, LbStrUtil.toValidStr(bean.getDeviceSpecies()),
                    LbStrUtil.toValidStr(bean.getCheckType()), intent -> {
                        if (intent == null) {
                            return;
                        }
                        intent.putExtra("bl_page_pojo", bean);
                        intent.putExtra("bl_page_tag", "bl_page_view");
                        mActivity.startActivity(intent);
                    });
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setNestedScrollingEnabled(false); // 关闭嵌套滑动
        recyclerView.setAdapter(mAdapter);
    }

    private void initView() {
        title = (TextView) mDialog.findViewById(R.id.bmp_dsdaf_title);
        recyclerView = (RecyclerView) mDialog.findViewById(R.id.bmp_dsdaf_recyclerView);
        operate_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_dsdaf_operate_layout);
        operate_cancel = (TextView) mDialog.findViewById(R.id.bmp_dsdaf_operate_cancel);
        operate_sure = (TextView) mDialog.findViewById(R.id.bmp_dsdaf_operate_sure);
    }

    /**
     * A null list leaves the popup empty. The scroll back to row 0 keeps a refilled list from
     * opening at the old position.
     */
    public ScheduleDetailApplyFormDialog changePageInfo(List<AL_ApplyFormListBean> data) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }

        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }

        changePageShow();
        return this;
    }

    /**
     * Layout resource that the LbDialog base uses for this popup.
     */
    @Override
    protected int initViewResId() {
        return R.layout.bmp_dialog_schedule_detail_apply_form;
    }
}
