/*
 * Shows reform application records as RecyclerView rows. One layout is inflated per holder, and
 * each bind fills its fields from an ApplyReformListApplyPojo. Two flags, showOperate and
 * showDeliver, decide whether the copy buttons, the follow-remark detail link and the operate bar
 * appear; the deliver button needs both flags. The setters only store the flags, so a change
 * reaches a row the next time it is bound. Clicks on the row, the detail link and both operate
 * buttons all go to one listener with the clicked view, the position and the record, so the
 * listener tells them apart by the view. The copy buttons put the displayed value on the clipboard
 * and show a toast through the held activity.
 */
package com.project.bmp_z_comm.adapter;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.adapter.callback.OnItemViewClickListenerComm;
import com.project.bmp_z_comm.pojo.applyReform.ApplyReformListApplyPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

public class ApplyReformListApplyAdapter extends RecyclerView.Adapter<ApplyReformListApplyAdapter.ApplyReformListApplyViewHolder> {

    private AppCompatActivity mActivity;

    /**
     * The caller's list is kept by reference, so later edits to it show up once the adapter is
     * notified; null is allowed and counts as empty.
     */
    private List<ApplyReformListApplyPojo> mData;

    //是否展示操作栏
    private boolean showOperate = true;

    //是否展示交货按钮
    private boolean showDeliver = false;

    //点击监听
    private OnItemViewClickListenerComm<ApplyReformListApplyPojo> mListener;

    public ApplyReformListApplyAdapter(AppCompatActivity mActivity, List<ApplyReformListApplyPojo> mData) {
        this.mActivity = mActivity;
        this.mData = mData;
    }

    //设置点击监听
    public ApplyReformListApplyAdapter setOnItemViewClickListener(OnItemViewClickListenerComm<ApplyReformListApplyPojo> listener) {
        // A null listener is allowed because every click handler checks for null before calling
        // it; returning this lets the setters be chained.
        mListener = listener;
        return this;
    }

    public ApplyReformListApplyAdapter setShowDeliver(boolean showDeliver) {
        // On its own this flag has no effect: the deliver button appears only when showOperate is
        // also true.
        this.showDeliver = showDeliver;
        return this;
    }

    /**
     * The operate flag also controls the copy buttons and the follow-remark detail link, not just
     * the operate bar.
     */
    public ApplyReformListApplyAdapter setShowOperate(boolean showOperate) {
        this.showOperate = showOperate;
        return this;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is not reached for it in normal use.
        return mData != null ? mData.size() : 0;
    }

    /**
     * The view is inflated against viewGroup with attachToRoot false, so the root gets the
     * parent's layout params while RecyclerView does the attaching itself.
     */
    @NonNull
    @Override
    public ApplyReformListApplyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        //加载Item的布局
        View view = LayoutInflater.from(mActivity).inflate(R.layout.bmp_comm_item_apply_reform_list_apply, viewGroup,false);
        return new ApplyReformListApplyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ApplyReformListApplyViewHolder viewHolder, int position) {
        if (mData == null){
            return;
        }
        // Out-of-range positions are skipped. For a list of 3, only 0 to 2 bind, and 3 returns
        // early, leaving the holder with whatever an earlier bind set.
        if (position < 0 || position > mData.size() - 1){
            return;
        }
        if (mData.get(position) == null){
            return;
        }
        ApplyReformListApplyPojo pojo = mData.get(position);

        viewHolder.item_layout.setVisibility(View.VISIBLE);
        // The lambda captures this bind's position and record, so the listener gets the index the
        // row had when it was last bound.
        viewHolder.item_layout.setOnClickListener(v -> {
            if (mListener != null){
                mListener.onClick(v, position, pojo);
            }
        });
        // The tenant row is shown only when the tenant util reports a group tenant and this record
        // has a non-blank tenant name.
        boolean hasTenant = AL_TenantUtil.getInstance().isGroupTenant() && LbStrUtil.isNotBlank(pojo.getTenantName()); // 集团用户且有租户
        viewHolder.zero_layout.setVisibility(hasTenant ? View.VISIBLE : View.GONE);
        // The text is set even when the row is hidden, so a recycled holder never keeps a previous
        // record's tenant name.
        viewHolder.tenant_name.setText(LbStrUtil.toValidStr(pojo.getTenantName()));
        viewHolder.one_layout.setVisibility(View.VISIBLE);
        viewHolder.use_company.setText(LbStrUtil.toValidStr(pojo.getUseCompany()));
        viewHolder.use_company_copy.setVisibility(showOperate ? View.VISIBLE : View.GONE);
        viewHolder.use_company_copy.setOnClickListener(v->{
            // The value is read from the record again at click time, so what is copied matches
            // what the row shows.
            BL_AppUtil.clipContentToBoard(LbStrUtil.toValidStr(pojo.getUseCompany()));
            AL_DialogUtil.showToast(mActivity,"复制成功");
        });
        // The day count gets a 天 suffix, so a waitDayNum of 5 displays as 5天.
        viewHolder.reform_day.setText(String.format("%s天",LbStrUtil.toValidStr(pojo.getWaitDayNum())));
        viewHolder.two_layout.setVisibility(View.VISIBLE);
        viewHolder.apply_no.setText(LbStrUtil.toValidStr(pojo.getCheckNo()));
        viewHolder.apply_no_copy.setVisibility(showOperate ? View.VISIBLE : View.GONE);
        viewHolder.apply_no_copy.setOnClickListener(v->{
            BL_AppUtil.clipContentToBoard(LbStrUtil.toValidStr(pojo.getCheckNo()));
            AL_DialogUtil.showToast(mActivity,"复制成功");
        });
        viewHolder.follow_person.setText(LbStrUtil.toValidStr(pojo.getAcceptBy()));
        viewHolder.three_layout.setVisibility(View.VISIBLE);
        // The stored check type code is turned into its display label through the check_type
        // dictionary.
        viewHolder.check_type.setText(AL_DictDataUtil.getInstance().getDictValueByKey("check_type",LbStrUtil.toValidStr(pojo.getCheckType())));
        // The repair count gets a 台 unit suffix; for example, 3 becomes 3台.
        viewHolder.check_num.setText(String.format("%s台",LbStrUtil.toValidStr(pojo.getReportRepairNum())));
        viewHolder.four_layout.setVisibility(View.VISIBLE);
        // Only the date part of the check timestamp is shown, in year-month-day form.
        viewHolder.check_date.setText(BL_DateUtil.formatDateTime(pojo.getOrderCheckDate(),"yyyy-MM-dd"));
        viewHolder.reform_num.setText(String.format("%s台",LbStrUtil.toValidStr(pojo.getReformNum())));
        viewHolder.five_layout.setVisibility(View.VISIBLE);
        viewHolder.area.setText(LbStrUtil.toValidStr(pojo.getArea()));
        viewHolder.follow_remark_layout.setVisibility(View.VISIBLE);
        viewHolder.follow_remark.setText(LbStrUtil.toValidStr(pojo.getFollowRemark()));
        viewHolder.follow_remark_detail.setVisibility(showOperate ? View.VISIBLE : View.GONE);
        // This handler shares the row's listener; the listener separates the two by the view
        // passed as v.
        viewHolder.follow_remark_detail.setOnClickListener(v -> {
            if (mListener != null){
                mListener.onClick(v, position, pojo);
            }
        });
        viewHolder.operate_layout.setVisibility(showOperate ? View.VISIBLE : View.GONE);
        // Both flags must be true; if showOperate is false, the operate bar above is hidden as
        // well.
        viewHolder.operate_deliver.setVisibility(showOperate && showDeliver ? View.VISIBLE : View.GONE);
        viewHolder.operate_deliver.setOnClickListener(v -> {
            if (mListener != null){
                mListener.onClick(v, position, pojo);
            }
        });
        viewHolder.operate_follow.setVisibility(showOperate ? View.VISIBLE : View.GONE);
        viewHolder.operate_follow.setOnClickListener(v -> {
            if (mListener != null){
                mListener.onClick(v, position, pojo);
            }
        });
    }

    /**
     * 绑定视图和实体类
     */
    public class ApplyReformListApplyViewHolder extends RecyclerView.ViewHolder {

        /**
         * The view references are looked up once per holder in the constructor, so each bind only
         * assigns text, visibility and listeners.
         */
        private LinearLayout item_layout;
        private LinearLayout zero_layout, tenant_name_layout; private TextView tenant_name;
        private LinearLayout one_layout; private TextView use_company, use_company_copy, reform_day;
        private LinearLayout two_layout; private TextView apply_no, apply_no_copy, follow_person;
        private LinearLayout three_layout; private TextView check_type, check_num;
        private LinearLayout four_layout; private TextView check_date, reform_num;
        private LinearLayout five_layout; private TextView area;
        private LinearLayout follow_remark_layout; private TextView follow_remark, follow_remark_detail;
        private LinearLayout operate_layout; private TextView operate_deliver, operate_follow;

        public ApplyReformListApplyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The bare brace blocks only group the lookups by row; they declare nothing and do not
            // affect scope.
            item_layout = itemView.findViewById(R.id.bmp_comm_iarla_item_layout);
            {
                zero_layout = itemView.findViewById(R.id.bmp_comm_iarla_zero_layout);
                tenant_name_layout = itemView.findViewById(R.id.bmp_comm_iarla_tenant_name_layout);
                tenant_name = itemView.findViewById(R.id.bmp_comm_iarla_tenant_name);

                one_layout = itemView.findViewById(R.id.bmp_comm_iarla_one_layout);
                use_company = itemView.findViewById(R.id.bmp_comm_iarla_use_company);
                use_company_copy = itemView.findViewById(R.id.bmp_comm_iarla_use_company_copy);
                reform_day = itemView.findViewById(R.id.bmp_comm_iarla_reform_day);

                two_layout = itemView.findViewById(R.id.bmp_comm_iarla_two_layout);
                apply_no = itemView.findViewById(R.id.bmp_comm_iarla_apply_no);
                apply_no_copy = itemView.findViewById(R.id.bmp_comm_iarla_apply_no_copy);
                follow_person = itemView.findViewById(R.id.bmp_comm_iarla_follow_person);

                three_layout = itemView.findViewById(R.id.bmp_comm_iarla_three_layout);
                check_type = itemView.findViewById(R.id.bmp_comm_iarla_check_type);
                check_num = itemView.findViewById(R.id.bmp_comm_iarla_check_num);

                four_layout = itemView.findViewById(R.id.bmp_comm_iarla_four_layout);
                check_date = itemView.findViewById(R.id.bmp_comm_iarla_check_date);
                reform_num = itemView.findViewById(R.id.bmp_comm_iarla_reform_num);

                five_layout = itemView.findViewById(R.id.bmp_comm_iarla_five_layout);
                area = itemView.findViewById(R.id.bmp_comm_iarla_area);

                follow_remark_layout = itemView.findViewById(R.id.bmp_comm_iarla_follow_remark_layout);
                follow_remark = itemView.findViewById(R.id.bmp_comm_iarla_follow_remark);
                follow_remark_detail = itemView.findViewById(R.id.bmp_comm_iarla_follow_remark_detail);
            }
            // The operate bar and its two buttons are looked up here; their visibility is decided
            // on every bind from the two flags.
            operate_layout = itemView.findViewById(R.id.bmp_comm_iarla_operate_layout);
            {
                operate_deliver = itemView.findViewById(R.id.bmp_comm_iarla_operate_deliver);
                operate_follow = itemView.findViewById(R.id.bmp_comm_iarla_operate_follow);
            }
        }
    }
}
