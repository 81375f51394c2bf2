/*
 * Renders work plans as editable rows and routes every tap inside a row to a single
 * OnItemViewClickListenerComm, passing the tapped view, position and item. Each bind derives flags
 * from the end date and the audit result code: whether the plan is still current, whether it may
 * be edited or deleted, and whether its early-end request can be operated on. Those flags decide
 * which field rows are enabled, which tip icons and the delete button appear, and how the
 * early-end area looks. The receiver tells taps apart by the view it gets, because all eight
 * handlers make the same call.
 */
package com.project.bmp_business.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.project.bmp_business.R;
import com.project.bmp_z_comm.adapter.callback.OnItemViewClickListenerComm;
import com.project.zz_applibrary.pojo.AL_UserWorkPlanPojo;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.Date;
import java.util.List;

/**
 * 我的行程
 */

public class WorkPlanListAdapter extends RecyclerView.Adapter<WorkPlanListAdapter.WorkPlanViewHolder> {

    private Context context;

    private List<AL_UserWorkPlanPojo> items;

    private OnItemViewClickListenerComm<AL_UserWorkPlanPojo> listener;

    public WorkPlanListAdapter(Context context, List<AL_UserWorkPlanPojo> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public WorkPlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.bmp_item_my_schedule, parent, false);
        return new WorkPlanViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final WorkPlanViewHolder holder, final int position) {
        // Each guard returns early and leaves a recycled row showing its previous item.
        if(items == null){
            return;
        }
        if(position < 0 || position > items.size() - 1){
            return;
        }
        if(items.get(position) == null){
            return;
        }
        final AL_UserWorkPlanPojo item = items.get(position);
        // 当前时间是否在结束时间之前
        long timerTodayEnds = BL_DateUtil.compareTwoDays(new Date(),
                new Date(BL_DateUtil.dateStringToLong(item.getEndDate(), "yyyy-MM-dd")));
        // isToday becomes true below when compareTwoDays of now against the end date, parsed as
        // yyyy-MM-dd, is zero or positive; it gates every edit in the row.
        boolean isToday = false;
        // Taken straight from the item, independent of date or audit state.
        boolean canEarlyEnd = item.isEndEarly();    // 可提前结束
        boolean canEdit = false;   // 可编辑（判断当前时间是否在结束时间之前，即结束时间-当前时间>=0，并且审核状态在“待审核”/"审核驳回"的情况下可以编辑）
        boolean canEarlyEndOperate = false; // 可重新申请、取消申请（当前时间在结束时间之前，并且审核状态为“审核通过”、“审核驳回”）
        if(timerTodayEnds >= 0){
            isToday = true;
        }
        // Audit codes follow the labels set below: 0 pending, 1 approved, 2 rejected. Example: a
        // current plan with code 2 gets both canEdit and canEarlyEndOperate, code 1 only the
        // latter, code 0 only the former; a plan past its end date gets neither.
        if(isToday &&
                (LbStrUtil.toValidStr(item.getAuditResult()).equals("0") || LbStrUtil.toValidStr(item.getAuditResult()).equals("2"))){
            canEdit = true;
        }
        if(isToday && (LbStrUtil.toValidStr(item.getAuditResult()).equals("1") || LbStrUtil.toValidStr(item.getAuditResult()).equals("2"))){
            canEarlyEndOperate = true;
        }
        // 审核状态
        if(LbStrUtil.toValidStr(item.getAuditResult()).equals("0")){
            // 待审核
            holder.tipsLayout.setVisibility(View.VISIBLE);
            // Each known code sets both label text and background color, so a recycled tip never
            // mixes two states; any other code hides the tip.
            holder.tipsView.setText("待审核");
            holder.tipsView.setBackgroundResource(R.color.bl_bg_orange_little);
        }else if(LbStrUtil.toValidStr(item.getAuditResult()).equals("1")){
            // 审核通过
            holder.tipsLayout.setVisibility(View.VISIBLE);
            holder.tipsView.setText("审核通过");
            holder.tipsView.setBackgroundResource(R.color.bl_bg_blue_little);
        }else if(LbStrUtil.toValidStr(item.getAuditResult()).equals("2")){
            // 审核驳回
            holder.tipsLayout.setVisibility(View.VISIBLE);
            holder.tipsView.setText("审核驳回");
            holder.tipsView.setBackgroundResource(R.color.bl_bg_red_little);
        }else {
            // 其他
            holder.tipsLayout.setVisibility(View.GONE);
        }
        // 是否可删除
        holder.deleteView.setVisibility(canEdit ? View.VISIBLE : View.GONE);
        // 开始时间
        holder.startTimeView.setText(BL_DateUtil.formatDateTime(item.getStartDate(), "yyyy-MM-dd"));
        // Tip icons show and field rows are enabled only while isToday; a disabled layout keeps
        // its listener but does not deliver clicks.
        holder.startTimeTips.setVisibility(isToday ? View.VISIBLE : View.GONE);
        holder.startTimeLayout.setEnabled(isToday);
        // 结束时间
        holder.endTimeView.setText(BL_DateUtil.formatDateTime(item.getEndDate(), "yyyy-MM-dd"));
        holder.endTimeTips.setVisibility(isToday ? View.VISIBLE : View.GONE);
        holder.endTimeLayout.setEnabled(isToday);
        // 工作区域
        holder.workAreaView.setText(LbStrUtil.toValidStr(item.getProvinceName()) + " " + LbStrUtil.toValidStr(item.getCityName()));
        // The work area text is province and city joined by a single space.
        holder.workAreaTips.setVisibility(isToday ? View.VISIBLE : View.GONE);
        holder.workAreaLayout.setEnabled(isToday);
        // 部门
        holder.deptView.setText(LbStrUtil.toValidStr(item.getDeptName()));
        holder.deptTips.setVisibility(isToday ? View.VISIBLE : View.GONE);
        holder.deptLayout.setEnabled(isToday);
        // 角色
        holder.roleView.setText(LbStrUtil.toValidStr(item.getRoleName()));
        holder.roleTips.setVisibility(isToday ? View.VISIBLE : View.GONE);
        holder.roleLayout.setEnabled(isToday);
        // 是否可提前结束
        holder.earlyEndArea.setVisibility(canEarlyEnd || canEarlyEndOperate ? View.VISIBLE : View.GONE);
        // The area shows if either flag holds. The tip slot uses INVISIBLE rather than GONE, so it
        // still takes space when only the operate button applies, and its text is cleared then so
        // no stale remark remains.
        holder.earlyEndTipLayout.setVisibility(canEarlyEnd ? View.VISIBLE : View.INVISIBLE);
        holder.earlyEndTipView.setText(canEarlyEnd ? LbStrUtil.toValidStr(item.getEndEarlyRemarkTips()) : "");
        // Both the operate layout and its button follow canEarlyEndOperate.
        holder.earlyEndOperateLayout.setVisibility(canEarlyEndOperate ? View.VISIBLE : View.GONE);
        holder.earlyEndOperateView.setVisibility(canEarlyEndOperate ? View.VISIBLE : View.GONE);
        // 点击事件
        if(listener != null){
            // 当前编辑行
            holder.itemLayout.setOnClickListener(v -> onItemClick(position, item, v));
            // 删除
            holder.deleteView.setOnClickListener(v -> onDeleteClick(position, item, v));
            // 开始时间
            holder.startTimeLayout.setOnClickListener(v -> onStartTimeClick(position, item, v));
            // 结束时间
            holder.endTimeLayout.setOnClickListener(v -> onEndTimeClick(position, item, v));
            // 业务区域
            holder.workAreaLayout.setOnClickListener(v -> onWorkAreaClick(position, item, v));
            // 部门
            holder.deptLayout.setOnClickListener(v -> onDeptClick(position, item, v));
            // 角色
            holder.roleLayout.setOnClickListener(v -> onRoleClick(position, item, v));
            // 提前结束操作
            holder.earlyEndOperateView.setOnClickListener(v -> onOperateClick(position, item, v));
        }
    }

    /**
     * 当前行点击事件
     * @param position 当前行坐标
     * @param item 当前行数据
     * @param view 当前行
     */
    private void onItemClick(final int position, final AL_UserWorkPlanPojo item, View view){
        // The lambdas in onBindViewHolder are attached only when a listener was set at bind time;
        // each captures the position and item of that bind.
        listener.onClick(view, position, item);
    }

    /**
     * 删除当前行
     * @param position 当前行坐标
     * @param item 当前行数据
     * @param view 当前行
     */
    private void onDeleteClick(final int position, final AL_UserWorkPlanPojo item, View view){
        // Same call as onItemClick; the delete ImageView passed as the view is what marks this as
        // a delete, and it is visible only when canEdit.
        listener.onClick(view, position, item);
    }

    /**
     * 修改开始行程时间
     * @param position 当前行坐标
     * @param item 当前行数据
     * @param view 当前行
     */
    private void onStartTimeClick(final int position, final AL_UserWorkPlanPojo item, View view){
        // Reached only while the start row is enabled, which onBindViewHolder ties to isToday.
        listener.onClick(view, position, item);
    }

    /**
     * 修改结束行程时间
     * @param position 当前行坐标
     * @param item 当前行数据
     * @param view 当前行
     */
    private void onEndTimeClick(final int position, final AL_UserWorkPlanPojo item, View view){
        // Reached only while the end row is enabled, which also follows isToday.
        listener.onClick(view, position, item);
    }

    /**
     * 修改业务区域
     * @param position 当前行坐标
     * @param item 当前行数据
     * @param view 当前行
     */
    private void onWorkAreaClick(final int position, final AL_UserWorkPlanPojo item, View view){
        // The work area row carries the province and city shown together.
        listener.onClick(view, position, item);
    }

    /**
     * 修改部门
     * @param position 当前行坐标
     * @param item 当前行数据
     * @param view 当前行
     */
    private void onDeptClick(final int position, final AL_UserWorkPlanPojo item, View view){
        // The department row is enabled under the same isToday rule as the other field rows.
        listener.onClick(view, position, item);
    }

    /**
     * 修改角色
     * @param position 当前行坐标
     * @param item 当前行数据
     * @param view 当前行
     */
    private void onRoleClick(final int position, final AL_UserWorkPlanPojo item, View view){
        // The role row is the last of the field rows gated by isToday.
        listener.onClick(view, position, item);
    }

    /**
     * 重新申请/取消申请
     * @param position 当前行坐标
     * @param item 当前行数据
     * @param view 当前行
     */
    private void onOperateClick(final int position, final AL_UserWorkPlanPojo item, View view){
        // The operate button shows only when canEarlyEndOperate holds, that is, for a current plan
        // with audit code 1 or 2.
        listener.onClick(view, position, item);
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so no rows are requested for it.
        return items != null ? items.size() : 0;
    }

    /**
     * Rows bound while no listener was set get no click handlers until they are bound again.
     */
    public void setOnItemViewClickListener(OnItemViewClickListenerComm<AL_UserWorkPlanPojo> listener) {
        this.listener = listener;
    }

    /**
     * Every view is found once when the row is inflated; itemLayout is the whole-row tap target
     * and deleteView the delete button.
     */
    public class WorkPlanViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemLayout;

        RelativeLayout tipsLayout;
        TextView tipsView;
        LinearLayout startTimeLayout;
        TextView startTimeView;
        ImageView startTimeTips;
        LinearLayout endTimeLayout;
        TextView endTimeView;
        ImageView endTimeTips;
        LinearLayout workAreaLayout;
        TextView workAreaView;
        ImageView workAreaTips;
        LinearLayout deptLayout;
        TextView deptView;
        ImageView deptTips;
        LinearLayout roleLayout;
        TextView roleView;
        ImageView roleTips;
        LinearLayout earlyEndArea;
        LinearLayout earlyEndTipLayout;
        TextView earlyEndTipView;
        LinearLayout earlyEndOperateLayout;
        TextView earlyEndOperateView;
        ImageView deleteView;

        public WorkPlanViewHolder(View itemView) {
            super(itemView);
            tipsLayout = itemView.findViewById(R.id.bmp_ims_tips_layout);
            tipsView = itemView.findViewById(R.id.bmp_ims_tips);
            itemLayout = itemView.findViewById(R.id.bmp_ims_item_layout);
            startTimeLayout = itemView.findViewById(R.id.bmp_ims_start_time_layout);
            startTimeView = itemView.findViewById(R.id.bmp_ims_start_time);
            startTimeTips = itemView.findViewById(R.id.bmp_ims_start_time_tips);
            endTimeLayout = itemView.findViewById(R.id.bmp_ims_end_time_layout);
            endTimeView = itemView.findViewById(R.id.bmp_ims_end_time);
            endTimeTips = itemView.findViewById(R.id.bmp_ims_end_time_tips);
            workAreaLayout = itemView.findViewById(R.id.bmp_ims_work_area_layout);
            workAreaView = itemView.findViewById(R.id.bmp_ims_work_area);
            workAreaTips = itemView.findViewById(R.id.bmp_ims_work_area_tips);
            deptLayout = itemView.findViewById(R.id.bmp_ims_dept_layout);
            deptView = itemView.findViewById(R.id.bmp_ims_dept);
            deptTips = itemView.findViewById(R.id.bmp_ims_dept_tips);
            roleLayout = itemView.findViewById(R.id.bmp_ims_role_layout);
            roleView = itemView.findViewById(R.id.bmp_ims_role);
            roleTips = itemView.findViewById(R.id.bmp_ims_role_tips);
            earlyEndArea = itemView.findViewById(R.id.bmp_ims_early_end_area);
            earlyEndTipLayout = itemView.findViewById(R.id.bmp_ims_early_end_tip_layout);
            earlyEndTipView = itemView.findViewById(R.id.bmp_ims_early_end_tip);
            earlyEndOperateLayout = itemView.findViewById(R.id.bmp_ims_early_end_operate_layout);
            earlyEndOperateView = itemView.findViewById(R.id.bmp_ims_early_end_operate);
            deleteView = itemView.findViewById(R.id.bmp_ims_delete);
        }
    }
}
