/*
 * Shows one rectification follow-up or hand-over entry for editing or viewing, with the earlier
 * entries listed below it. The constructor looks up the views, wires the listeners, attaches the
 * history adapter and then renders a default pojo. A caller then passes the record data and
 * history through changePageInfo, which replaces followPojo, refills the shared history list in
 * place and renders again. The time picker and the remark field write straight into followPojo.
 * The confirm button checks the remark and passes the same pojo to the inherited callback.
 * isFollowDeliver switches every label between follow-up and hand-over wording.
 */
package com.project.bmp_z_comm.widget;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.adapter.RecordApplyFollowAdapter;
import com.project.bmp_z_comm.pojo.applyReform.ApplyReformFollowPojo;
import com.project.zz_applibrary.network.bean.AL_ApplyFollowListPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 记录整改跟进
 */
public class ApplyReformFollowDialog extends LbDialog<ApplyReformFollowPojo> {

    private ApplyReformFollowPojo followPojo;

    private TextView title; // 标题

    private LinearLayout title_layout;
    private NestedScrollView scrollView;

    private LinearLayout follow_content_layout;
    private TextView follow_content_title; // 整改跟进/整改转交标题
    private View follow_content_line; // 整改跟进/整改转交内容分隔线
    private LinearLayout follow_time_layout;
    private TextView follow_time_title; // 整改跟进/整改转交标题
    private TextView follow_time; // 整改跟进/整改转交时间
    private ImageView follow_time_choose; // 整改跟进/整改转交时间
    private LinearLayout follow_remark_layout;
    private TextView follow_remark_title; // 整改跟进/整改转交标题
    private EditText follow_remark; // 整改跟进/整改转交内容

    private LinearLayout follow_record_title_layout;
    private TextView follow_record_title; // 整改跟进/整改转交记录
    private RecyclerView follow_record_recyclerview;
    /**
     * This list is the adapter's backing list. changePageInfo clears and refills this same
     * instance, so the adapter keeps seeing it; assigning a new list here would leave the adapter
     * showing stale rows.
     */
    private List<AL_ApplyFollowListPojo> followHistoryList = new ArrayList<>();
    private RecordApplyFollowAdapter followHistoryAdapter;

    private LinearLayout operate_layout;
    private TextView operate_cancel;
    private TextView operate_sure;

    public ApplyReformFollowDialog(AppCompatActivity mActivity, int width, int height) {
        super(mActivity, width, height);
        initView();
        initListener();
        initRecyclerView();

        // This runs last because it needs the views from initView and the adapter from
        // initRecyclerView. followPojo is still null here, so it renders a blank default pojo.
        changePageShow();
    }

    /**
     * Every title and label is chosen by isFollowDeliver. The edit section and its divider show
     * only when isEdit is true. The date row's editable look depends on isEditFollowTime.
     */
    private void changePageShow() {
        title_layout.setVisibility(View.VISIBLE);
        title.setText(getFollowPojo().isFollowDeliver() ? "转交明细" : "跟进明细");

        follow_content_layout.setVisibility(getFollowPojo().isEdit() ? View.VISIBLE : View.GONE);
        follow_content_line.setVisibility(getFollowPojo().isEdit() ? View.VISIBLE : View.GONE);

        follow_content_title.setText(getFollowPojo().isFollowDeliver() ? "本次转交内容" : "本次跟进内容");
        follow_time_title.setText(getFollowPojo().isFollowDeliver() ? "转交时间:" : "跟进时间:");
        follow_time.setText(BL_DateUtil.formatDateTime(getFollowPojo().getFollowDate(), "yyyy-MM-dd HH:mm"));
        BL_AppUtil.changeDateLayoutInfoShow(mActivity, getFollowPojo().isEditFollowTime(), true,
                follow_time_title, follow_time_layout, follow_time, follow_time_choose);
        follow_remark_layout.setVisibility(View.VISIBLE);
        follow_remark_title.setText(getFollowPojo().isFollowDeliver() ? "转交备注:" : "跟进备注:");
        follow_remark.setText(LbStrUtil.toValidStr(getFollowPojo().getFollowRemark()));

        // The record title row is hidden when the pojo is not editable and shown when it is.
        follow_record_title_layout.setVisibility(!getFollowPojo().isEdit() ? View.GONE : View.VISIBLE);
        // The null check covers calls made before initRecyclerView has created the adapter. In the
        // constructor's order the adapter already exists.
        if (followHistoryAdapter != null)
            followHistoryAdapter.notifyDataSetChanged();
    }

    /**
     * Lazy getter that never returns null. The adapter and changePageInfo must share the instance
     * it returns.
     */
    private List<AL_ApplyFollowListPojo> getFollowHistoryList() {
        if (followHistoryList == null)
            followHistoryList = new ArrayList<>();
        return followHistoryList;
    }

    /**
     * Falls back to an empty pojo, so rendering and listeners never meet a null before
     * changePageInfo is called.
     */
    private ApplyReformFollowPojo getFollowPojo() {
        if (followPojo == null)
            followPojo = new ApplyReformFollowPojo();
        return followPojo;
    }

    private void initListener() {
        follow_time_choose.setOnClickListener(v -> {
            clearEtFocus();
            AL_DialogUtil.showDateChooseDialog(mActivity, "yyyy-MM-dd HH:mm", true, mCurSelDate -> {
                // A null selection leaves the previous date in both the pojo and the view.
                if (mCurSelDate == null) return;
                // The date is stored as a "yyyy-MM-dd HH:mm" string, so seconds are dropped. The
                // text view then shows that stored string instead of reformatting the Date.
                getFollowPojo().setFollowDate(BL_DateUtil.longToDateString(mCurSelDate.getTime(),
                        "yyyy-MM-dd HH:mm"));
                follow_time.setText(LbStrUtil.toValidStr(getFollowPojo().getFollowDate()));
                BL_AppUtil.changeDateLayoutInfoShow(mActivity, getFollowPojo().isEditFollowTime(), true, follow_time_title,
                        follow_time_layout, follow_time, follow_time_choose);
            });
        });
        // Copies the typed remark into followPojo so the confirm check and the callback see the
        // current text.
        BL_AppUtil.setTextChangedOnFocusListener(follow_remark, etContent ->
                getFollowPojo().setFollowRemark(etContent.toString()));

        operate_cancel.setOnClickListener(v -> close());
        // In read-only mode confirm only closes. In edit mode a blank remark shows a toast naming
        // the missing field and keeps the dialog open. Otherwise the callback, if one is set,
        // receives the dialog and the pojo before closing.
        operate_sure.setOnClickListener(v -> {
            clearEtFocus();
            if (!getFollowPojo().isEdit()) {
                close();
                return;
            }
            if (LbStrUtil.isBlank(getFollowPojo().getFollowRemark())) {
                AL_DialogUtil.showToast(mActivity, String.format("请录入%s",
                        getFollowPojo().isFollowDeliver() ? "转交备注" : "跟进备注"));
                return;
            }
            if (mCb != null)
                mCb.onAccept(this, getFollowPojo());
            close();
        });
    }

    private void initRecyclerView() {
        // The adapter holds the list reference from getFollowHistoryList, which is why that list
        // is only ever mutated and never replaced.
        followHistoryAdapter = new RecordApplyFollowAdapter(mActivity, getFollowHistoryList());
        follow_record_recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        // 关闭嵌套滚动，由外层scrollView统一滚动
        follow_record_recyclerview.setNestedScrollingEnabled(false);
        follow_record_recyclerview.setAdapter(followHistoryAdapter);
    }

    /**
     * 获取控件
     */
    private void initView() {
        title_layout = mDialog.findViewById(R.id.bmp_comm_darf_title_layout);
        title = mDialog.findViewById(R.id.bmp_comm_darf_title);

        scrollView = mDialog.findViewById(R.id.bmp_comm_darf_scrollView);

        follow_content_layout = mDialog.findViewById(R.id.bmp_comm_darf_follow_content_layout);
        follow_content_title = mDialog.findViewById(R.id.bmp_comm_darf_follow_content_title);
        follow_content_line = mDialog.findViewById(R.id.bmp_comm_darf_follow_content_line);
        follow_time_layout = mDialog.findViewById(R.id.bmp_comm_darf_follow_time_layout);
        follow_time_title = mDialog.findViewById(R.id.bmp_comm_darf_follow_time_title);
        follow_time = mDialog.findViewById(R.id.bmp_comm_darf_follow_time);
        follow_time_choose = mDialog.findViewById(R.id.bmp_comm_darf_follow_time_choose);
        follow_remark_layout = mDialog.findViewById(R.id.bmp_comm_darf_follow_remark_layout);
        follow_remark_title = mDialog.findViewById(R.id.bmp_comm_darf_follow_remark_title);
        follow_remark = mDialog.findViewById(R.id.bmp_comm_darf_follow_remark);

        follow_record_title_layout = mDialog.findViewById(R.id.bmp_comm_darf_follow_record_title_layout);
        follow_record_title = mDialog.findViewById(R.id.bmp_comm_darf_follow_record_title);
        follow_record_recyclerview = mDialog.findViewById(R.id.bmp_comm_darf_follow_record_recyclerview);

        operate_layout = mDialog.findViewById(R.id.bmp_comm_darf_operate_layout);
        operate_cancel = mDialog.findViewById(R.id.bmp_comm_darf_operate_cancel);
        operate_sure = mDialog.findViewById(R.id.bmp_comm_darf_operate_sure);
    }

    /**
     * A fresh pojo is built from the code, group name and type, so any unsaved edits from a
     * previous use are discarded. The history is replaced, the scroll position goes back to the
     * top and the page is rendered again. It returns this so calls can be chained.
     */
    public ApplyReformFollowDialog changePageInfo(
            String rectifyCode, String groupName, int followType, List<AL_ApplyFollowListPojo> followList) {
        this.followPojo = new ApplyReformFollowPojo(rectifyCode, groupName, followType);

        getFollowHistoryList().clear();
        // A null followList leaves the history empty instead of failing.
        getFollowHistoryList().addAll(followList == null ? new ArrayList<>() : followList);

        if (scrollView != null)
            scrollView.scrollTo(0, 0);
        changePageShow();
        return this;
    }

    @Override
    protected int initViewResId() {
        // Layout for this dialog; every id looked up in initView must exist in it.
        return R.layout.bmp_comm_dialog_apply_reform_follow;
    }
}
