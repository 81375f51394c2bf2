/*
 * Lists staff work plans. Each row shows an audit tag, an optional early-end notice, the date
 * range, region and department, and the role and creator. Two flags set through chainable setters
 * change every row: approvalMode hides the audit tag and shows the approval button, and chooseMode
 * is handed to a shared helper that shows the selection box. Taps on the row, the choice box and
 * the approval button reach an OnItemViewClickListenerComm with position and item. Flags and
 * listener are read while binding, so set them before the list is shown or rebind afterwards.
 */
package com.project.bmp_business.adapter;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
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
import com.project.bmp_z_comm.adapter.util.BaseAdapterUtil;
import com.project.zz_applibrary.pojo.AL_UserWorkPlanPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

/**
 * ****************************************************************************
 * 描    述：    人员工作计划 列表适配
 * *****************************************************************************
 */
public class UserWorkPlanAdapter extends RecyclerView.Adapter<UserWorkPlanAdapter.UserWorkPlanViewHolder> {

    /**
     * An activity rather than a plain Context, because it also hosts the message dialog opened
     * from rows.
     */
    private AppCompatActivity activity;
    //点击事件监听
    private OnItemViewClickListenerComm<AL_UserWorkPlanPojo> itemClickListener;
    //列表数据
    private List<AL_UserWorkPlanPojo> pojoList;
    //是否可选
    private boolean chooseMode = false;
    //是否为审核类型列表
    private boolean approvalMode = false;

    /**
     * Keeps the caller's list by reference; both flags start false, so rows default to plain,
     * non-selectable display.
     */
    public UserWorkPlanAdapter(AppCompatActivity activity, List<AL_UserWorkPlanPojo> pojoList) {
        this.activity = activity;
        this.pojoList = pojoList;
    }

    @NonNull
    @Override
    public UserWorkPlanViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.bmp_item_person_manage_list, viewGroup, false);
        return new UserWorkPlanViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull UserWorkPlanViewHolder viewHolder, int position) {
        // A null list, an out-of-range position (size 2, position 2) or a null element returns
        // before anything is bound.
        if (pojoList == null) {
            return;
        }
        if (position < 0 || position > pojoList.size() - 1) {
            return;
        }
        if(pojoList.get(position) == null){
            return;
        }
        AL_UserWorkPlanPojo pojo = pojoList.get(position);

        //非审核类型列表 审核通过或驳回状态 显示标签
        boolean tagShow = (
                !approvalMode && (LbStrUtil.toValidStr(pojo.getAuditResult()).equals("1") ||
                        LbStrUtil.toValidStr(pojo.getAuditResult()).equals("2"))
        );
        // The tag shows only outside approval mode and only for audit result "1" or "2". With
        // approvalMode false and result "2", the tag shows the rejected label; a result of "0", or
        // approval mode, hides it. The same flag and the listener go to the shared item-layout
        // helper.
        BaseAdapterUtil.commChangeItemLayoutShow(viewHolder.itemLayout, position, pojo, tagShow, null, itemClickListener);
        viewHolder.tagLayout.setVisibility((tagShow ? View.VISIBLE : View.GONE));
        //非审核类型列表 审核通过
        if (!approvalMode && LbStrUtil.toValidStr(pojo.getAuditResult()).equals("1")) {
            viewHolder.tagText.setText("审核通过");
            viewHolder.tagText.setBackgroundResource(R.drawable.bl_radius_bluelittle_topleft_bomright);
        }
        //非审核类型列表 审核驳回
        else if (!approvalMode && BL_StringUtil.toValidString(pojo.getAuditResult()).equals("2")) {
            viewHolder.tagText.setText("审核驳回");
            viewHolder.tagText.setBackgroundResource(R.drawable.bl_radius_redlittle_topleft_bomright);
        }

        //可选框处理
        BaseAdapterUtil.commChangeChooseLayoutShow(viewHolder.chooseLayout, viewHolder.chooseIcon, position, pojo, chooseMode, itemClickListener);

        //是否提前结束
        boolean earlyEndShow = pojo.isEndEarly();
        // The early-end section is shown only when the plan is flagged as ended early.
        viewHolder.zeroLayout.setVisibility(earlyEndShow ? View.VISIBLE : View.GONE);
        //提前结束说明
        String endTip = "";
        // endTip stays empty unless the plan ended early, so a recycled row never keeps a previous
        // plan's note.
        if(earlyEndShow){
            endTip = LbStrUtil.toValidStr(pojo.getEndEarlyRemarkTips());
        }
        viewHolder.earlyEndTip.setText(endTip);
        // A final copy is needed because endTip is reassigned above, and a lambda may only capture
        // effectively final locals.
        final String tipText = endTip;
        // Set on every bind, so the detail view always opens the dialog with this row's tip; it is
        // empty for plans that did not end early, and their section is hidden.
        viewHolder.earlyEndDetail.setOnClickListener(v -> {
            showMessage(tipText, v);
        });

        //开始结束时间
        viewHolder.oneLayout.setVisibility(View.VISIBLE);
        // Both dates are shown to the day only, using the year-month-day pattern.
        viewHolder.startDate.setText(BL_DateUtil.formatDateTime(pojo.getStartDate(), "yyyy-MM-dd"));
        viewHolder.endDate.setText(BL_DateUtil.formatDateTime(pojo.getEndDate(), "yyyy-MM-dd"));

        //区域部门
        viewHolder.twoLayout.setVisibility(View.VISIBLE);
        // Province and city are joined with a single space into one area text.
        viewHolder.area.setText(LbStrUtil.toValidStr(pojo.getProvinceName()) + " " + LbStrUtil.toValidStr(pojo.getCityName()));
        viewHolder.dept.setText(LbStrUtil.toValidStr(pojo.getDeptName()));

        //角色、人员
        viewHolder.threeLayout.setVisibility(View.VISIBLE);
        viewHolder.role.setText(LbStrUtil.toValidStr(pojo.getRoleName()));
        viewHolder.user.setText(LbStrUtil.toValidStr(pojo.getCreateUserName()));

        //操作
        viewHolder.operateLayout.setVisibility((approvalMode ? View.VISIBLE : View.GONE));
        //是否显示 审批按钮
        viewHolder.operateApproval.setVisibility((approvalMode ? View.VISIBLE : View.GONE));
        //点击事件
        if (itemClickListener != null) {
            // Installed only when a listener exists at bind time. It reports the bind-time
            // position and this row's plan.
            viewHolder.operateApproval.setOnClickListener(v -> {
                dispatchItemClick(position, pojo, v);
            });
        }
    }

    /**
     * 显示信息弹框
     *
     * @param content
     * @param anchorView
     */
    private void showMessage(String content, View anchorView) {
        // Opens a message dialog on the stored activity with the given text.
        AL_DialogUtil.showMsgDialog(activity, content);
    }


    /**
     * 分发点击事件
     *
     * @param position
     * @param pojo
     * @param view
     */
    private void dispatchItemClick(int position, AL_UserWorkPlanPojo pojo, View view) {
        // Only reached from handlers installed while itemClickListener was non-null.
        itemClickListener.onClick(view, position, pojo);
    }


    @Override
    public int getItemCount() {
        // Unlike the other list adapters, a null list counts as zero rows instead of failing.
        if (pojoList != null) {
            return pojoList.size();
        }
        return 0;
    }

    /**
     * Returns this so the listener and both modes can be set in one chained expression right after
     * construction.
     */
    public UserWorkPlanAdapter setItemClickListener(OnItemViewClickListenerComm<AL_UserWorkPlanPojo> itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    /**
     * Switches both the audit tag and the approval button; affects rows bound after the call.
     */
    public UserWorkPlanAdapter setApprovalMode(boolean approvalMode) {
        this.approvalMode = approvalMode;
        return this;
    }

    /**
     * Passed to the choose-box helper on each bind; rows already shown change only when rebound.
     */
    public UserWorkPlanAdapter setChooseMode(boolean chooseMode) {
        this.chooseMode = chooseMode;
        return this;
    }


    /**
     * Caches the row's views, grouped into tag, selection, early-end, three content sections and
     * the operation area.
     */
    public class UserWorkPlanViewHolder extends RecyclerView.ViewHolder {

        //第 1 级 ----------------------------------------------------------------------------

        //审核状态标签
        RelativeLayout tagLayout;
        TextView tagText;

        //项目
        LinearLayout itemLayout;

        //可选按钮，选中时展示
        LinearLayout chooseLayout;
        ImageView chooseIcon;

        //内容区
        LinearLayout contentLayout;


        //第 2 级 ----------------------------------------------------------------------------

        //是否提前结束
        LinearLayout zeroLayout;
        //提前结束说明
        TextView earlyEndTip;
        TextView earlyEndDetail;

        //第 3 级 ----------------------------------------------------------------------------

        //1区 开始时间，结束时间
        LinearLayout oneLayout;
        LinearLayout startDateLayout;
        TextView startDate;
        LinearLayout endDateLayout;
        TextView endDate;

        //2区 区域，部门
        LinearLayout twoLayout;
        LinearLayout areaLayout;
        TextView area;
        LinearLayout deptLayout;
        TextView dept;


        //3区 角色，人员
        LinearLayout threeLayout;
        LinearLayout roleLayout;
        TextView role;
        LinearLayout userLayout;
        TextView user;


        //操作区域----------------------------------------------------------------------------

        LinearLayout operateLayout;
        TextView operateApproval;

        public UserWorkPlanViewHolder(@NonNull View itemView) {
            super(itemView);

            //标签
            tagLayout = itemView.findViewById(R.id.bmp_ipml_tag_layout);
            tagText = itemView.findViewById(R.id.bmp_ipml_tag);

            //项目
            itemLayout = itemView.findViewById(R.id.bmp_ipml_item_layout);

            //可选按钮，选中时展示
            chooseLayout = itemView.findViewById(R.id.bmp_ipml_choose_layout);
            chooseIcon = itemView.findViewById(R.id.bmp_ipml_choose);

            //内容区
            contentLayout = itemView.findViewById(R.id.bmp_ipml_content_layout);

            //是否提前结束
            zeroLayout = itemView.findViewById(R.id.bmp_ipml_zero_layout);
            //提前结束说明
            earlyEndTip = itemView.findViewById(R.id.bmp_ipml_early_end_tip);
            earlyEndDetail = itemView.findViewById(R.id.bmp_ipml_early_end_detail);

            //1区 开始时间，结束时间
            oneLayout = itemView.findViewById(R.id.bmp_ipml_one_layout);
            startDateLayout = itemView.findViewById(R.id.bmp_ipml_start_date_layout);
            startDate = itemView.findViewById(R.id.bmp_ipml_start_date);
            endDateLayout = itemView.findViewById(R.id.bmp_ipml_end_date_layout);
            endDate = itemView.findViewById(R.id.bmp_ipml_end_date);

            //2区 区域，部门
            twoLayout = itemView.findViewById(R.id.bmp_ipml_two_layout);
            areaLayout = itemView.findViewById(R.id.bmp_ipml_area_layout);
            area = itemView.findViewById(R.id.bmp_ipml_area);
            deptLayout = itemView.findViewById(R.id.bmp_ipml_dept_layout);
            dept = itemView.findViewById(R.id.bmp_ipml_dept);

            //3区 角色，人员
            threeLayout = itemView.findViewById(R.id.bmp_ipml_three_layout);
            roleLayout = itemView.findViewById(R.id.bmp_ipml_role_layout);
            role = itemView.findViewById(R.id.bmp_ipml_role);
            userLayout = itemView.findViewById(R.id.bmp_ipml_user_layout);
            user = itemView.findViewById(R.id.bmp_ipml_user);

            //操作
            operateLayout = itemView.findViewById(R.id.bmp_ipml_operate_layout);
            operateApproval = itemView.findViewById(R.id.bmp_ipml_operate_approval);
        }
    }
}
