/*
 * Shows a list of expense records in a RecyclerView, using one of two row layouts per record.
 * getItemViewType picks a view type from the record's expensesType. onCreateViewHolder inflates
 * the matching layout and holder, and onBindViewHolder sends each holder to bindBusinessHolder or
 * bindDailyHolder according to its class. Both bind methods fill the same kinds of rows: tag,
 * choose icon, amount, status, dates, project, remark and audit record. Only the business layout
 * also has a destination and department row. The click listener and chooseEnabled flag are set
 * through chainable setters and read on every bind, so they should be set before rows are bound.
 */
package com.project.bmp_a_top.adapter;

import android.content.res.ColorStateList;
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

import com.project.bmp_a_top.R;
import com.project.bmp_a_top.network.pojo.ExpenseListPojo;
import com.project.bmp_z_comm.adapter.callback.OnItemViewClickListenerComm;
import com.project.bmp_z_comm.adapter.util.BaseAdapterUtil;
import com.project.zz_applibrary.db.entity.AL_RegionPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_RegionUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.List;

/**
 * 费用申请-列表适配器
 */

public class ExpenseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used only as the context for LayoutInflater in onCreateViewHolder.
     */
    private AppCompatActivity activity;
    /**
     * Held by reference, so whatever list the caller passed is the one read on every count and
     * bind.
     */
    private List<ExpenseListPojo> expenses;
    /**
     * May stay null; the bind methods then attach no click handler to the audit record detail
     * text.
     */
    private OnItemViewClickListenerComm<ExpenseListPojo> itemClickListener;// 监听
    /**
     * Defaults to false until setChooseEnabled is called; handed to the shared choose-layout
     * helper on each bind.
     */
    private boolean chooseEnabled;

    /**
     * Stores the activity and list as given; the listener and choose flag are set afterwards
     * through the setters.
     */
    public ExpenseListAdapter(AppCompatActivity activity,
                              List<ExpenseListPojo> expenses) {
        this.activity = activity;
        this.expenses = expenses;
    }

    @Override
    public int getItemCount() {
        return expenses.size();
    }

    /**
     * Maps a position to a view type. For example, a record whose expensesType is "1" gets 30201
     * and so the business layout. Any other type, a null record or an out-of-range position gets
     * 30202 and the daily layout.
     */
    @Override
    public int getItemViewType(int position) {
        // For an empty list, size() - 1 is -1, so no position passes and the daily type is
        // returned.
        if (expenses != null && position >= 0 && position <= expenses.size() - 1 && expenses.get(position) != null) {
            // 业务费用
            if (BL_StringUtil.toValidString(expenses.get(position).getExpensesType()).equals("1"))
                return 30201;
        }
        // 日常费用
        return 30202;
    }

    /**
     * Returns this so the setters can be chained. The new listener only reaches rows bound after
     * this call.
     */
    public ExpenseListAdapter setOnItemClickListener(OnItemViewClickListenerComm<ExpenseListPojo> itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    /**
     * 是否可选择
     */
    public ExpenseListAdapter setChooseEnabled(boolean chooseEnabled) {
        // Like the listener, the flag is read at bind time, so rows already on screen keep their
        // old state until they are bound again.
        this.chooseEnabled = chooseEnabled;
        return this;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Skips binding when the list is null, the position is outside 0..size()-1 (for a list of
        // 3, only 0, 1 and 2 pass), or the record is null; the holder then keeps whatever it
        // showed before.
        if (expenses == null || position < 0 || position > expenses.size() - 1 || expenses.get(position) == null)
            return;
        ExpenseListPojo pojo = expenses.get(position);

        // Any holder that is not a business holder is cast to the daily one, which matches
        // onCreateViewHolder creating a daily holder for every view type except 30201.
        if (viewHolder instanceof BusinessExpenseViewHolder) {
            // 业务费用
            bindBusinessHolder((BusinessExpenseViewHolder) viewHolder, position, pojo);
        } else {
            // 日常费用
            bindDailyHolder((DailyExpenseViewHolder) viewHolder, position, pojo);
        }

    }

    /**
     * 业务费用ViewHolder
     */
    private void bindBusinessHolder(BusinessExpenseViewHolder holder, int position, ExpenseListPojo pojo) {
        // Hands the row's root layout, position, record and listener to the shared helper; the
        // next steps do the same for the tag (its text looked up in the expenses_type dictionary)
        // and the choose area (with chooseEnabled).
        BaseAdapterUtil.commChangeItemLayoutShow(holder.itemLayout, position, pojo, true, null, itemClickListener);
        // 标签区域
        BaseAdapterUtil.commChangeTagShow(holder.tagLayout, holder.tagText, AL_DictDataUtil.getInstance().getDictValueByKey("expenses_type", BL_StringUtil.toValidString(pojo.getExpensesType())), true);
        // 项目选择区域
        BaseAdapterUtil.commChangeChooseLayoutShow(holder.chooseLayout, holder.chooseIcon, position, pojo, chooseEnabled, itemClickListener);

        // 第一行:申请金额,状态
        holder.oneLayout.setVisibility(View.VISIBLE);
        // 金额
        holder.amountText.setText(BL_FormatUtil.getAmountFormatString(pojo.getExpenseAmount(), "\uffe5"));
        // 状态
        applyStatusText(holder.progressText, position, pojo);

        // 第二行申请日期,结束日期
        holder.twoLayout.setVisibility(View.VISIBLE);
        // Both dates go through toValidString and are then reformatted by BL_DateUtil to the
        // yyyy-MM-dd pattern.
        holder.startDateText.setText(BL_DateUtil.formatDateTime(BL_StringUtil.toValidString(pojo.getStartDate()), "yyyy-MM-dd"));
        holder.endDateText.setText(BL_DateUtil.formatDateTime(BL_StringUtil.toValidString(pojo.getEndDate()), "yyyy-MM-dd"));

        // 第三行:目的地,部门
        holder.threeLayout.setVisibility(View.VISIBLE);
        // Each of the three region codes is looked up separately, and any lookup may return null.
        AL_RegionPojo provinceRegionPojo = AL_RegionUtil.getInstance().getRegionPojoByKey(pojo.getProvinceCode());
        AL_RegionPojo cityRegionPojo = AL_RegionUtil.getInstance().getRegionPojoByKey(pojo.getCityCode());
        AL_RegionPojo areaRegionPojo = AL_RegionUtil.getInstance().getRegionPojoByKey(pojo.getAreaCode());
        // Builds the destination from the province, city and area titles in that order; a region
        // that was not found adds an empty title instead of causing a null dereference.
        holder.targetAddressText.setText(BL_StringUtil.mergeStr("", new String[]{provinceRegionPojo == null ? "" : provinceRegionPojo.getTitle(), cityRegionPojo == null ? "" : cityRegionPojo.getTitle(), areaRegionPojo == null ? "" : areaRegionPojo.getTitle()}));
        // Text fields from the record all pass through toValidString before setText, as do the
        // project, remark and audit texts below.
        holder.targetDeptText.setText(BL_StringUtil.toValidString(pojo.getDeptName()));

        // 第四行:项目名称
        holder.fourLayout.setVisibility(View.VISIBLE);
        holder.projectText.setText(BL_StringUtil.toValidString(pojo.getItemName()));

        // 第五行:描述
        holder.fiveLayout.setVisibility(View.VISIBLE);
        holder.remarkText.setText(BL_StringUtil.toValidString(pojo.getExpenseExplain()));

        // 第六行:审核记录
        holder.sixLayout.setVisibility(View.VISIBLE);
        holder.auditRecordText.setText(BL_StringUtil.toValidString(pojo.getAuditRemark()));
        // The detail click is only wired when a listener exists. The lambda captures the position
        // and record from this bind, so the listener receives those values.
        if (itemClickListener != null)
            holder.auditRecordDetailText.setOnClickListener(view -> onBusinessDetailClick(position, pojo, view));
    }

    /**
     * 日常费用ViewHolder
     */
    private void bindDailyHolder(DailyExpenseViewHolder holder, int position, ExpenseListPojo pojo) {
        // Same steps as the business bind, but this layout has no destination or department row,
        // so the project, remark and audit rows are numbered one lower.
        BaseAdapterUtil.commChangeItemLayoutShow(holder.itemLayout, position, pojo, true, null, itemClickListener);
        // 标签区域
        BaseAdapterUtil.commChangeTagShow(holder.tagLayout, holder.tagText, AL_DictDataUtil.getInstance().getDictValueByKey("expenses_type", BL_StringUtil.toValidString(pojo.getExpensesType())), true);
        // 项目选择区域
        BaseAdapterUtil.commChangeChooseLayoutShow(holder.chooseLayout, holder.chooseIcon, position, pojo, chooseEnabled, itemClickListener);

        // 第一行:申请金额,状态
        holder.oneLayout.setVisibility(View.VISIBLE);
        // 金额
        holder.amountText.setText(BL_FormatUtil.getAmountFormatString(pojo.getExpenseAmount(), "\uffe5"));
        // 状态
        applyStatusText(holder.progressText, position, pojo);

        // 第二行:申请日期,结束日期
        holder.twoLayout.setVisibility(View.VISIBLE);
        // The start and end dates use the same yyyy-MM-dd reformatting as in the business rows.
        holder.startDateText.setText(BL_DateUtil.formatDateTime(BL_StringUtil.toValidString(pojo.getStartDate()), "yyyy-MM-dd"));
        holder.endDateText.setText(BL_DateUtil.formatDateTime(BL_StringUtil.toValidString(pojo.getEndDate()), "yyyy-MM-dd"));

        // 第三行:项目名称
        holder.threeLayout.setVisibility(View.VISIBLE);
        // The project name fills the third row here, where the business layout shows the
        // destination and department.
        holder.projectText.setText(BL_StringUtil.toValidString(pojo.getItemName()));

        // 第四行:描述
        holder.fourLayout.setVisibility(View.VISIBLE);
        holder.remarkText.setText(BL_StringUtil.toValidString(pojo.getExpenseExplain()));

        // 第五行:审核记录
        holder.fiveLayout.setVisibility(View.VISIBLE);
        // This is the last row of the daily layout; it shows the audit remark, with the detail
        // click wired below.
        holder.auditRecordText.setText(BL_StringUtil.toValidString(pojo.getAuditRemark()));
        // As in the business bind, the handler is attached only when the listener is non-null and
        // captures this bind's position and record.
        if (itemClickListener != null)
            holder.auditRecordDetailText.setOnClickListener(view -> onDailyDetailClick(position, pojo, view));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only 30201 inflates the business layout; every other view type, including 30202, falls
        // to the daily layout.
        switch (viewType) {
            case 30201:
                View businessView = LayoutInflater.from(activity).inflate(R.layout.bmp_top_item_expense_list_business, parent, false);
                return new BusinessExpenseViewHolder(businessView);
            default:
                View dailyView = LayoutInflater.from(activity).inflate(R.layout.bmp_top_item_expense_list_daily, parent, false);
                return new DailyExpenseViewHolder(dailyView);
        }
    }

    /**
     * 更改费用状态
     */
    private void applyStatusText(TextView textView, int position, ExpenseListPojo pojo) {
        // Returns without doing anything if the text view is null.
        if (textView == null)
            return;
        // On the first call for a given text view, its original ColorStateList is saved in a view
        // tag. A recycled view that was coloured red or orange for one record can then return to
        // its default colour when bound to a record with no status.
        if (textView.getTag(R.id.bmp_top_ieplbn_progress) == null)
            textView.setTag(R.id.bmp_top_ieplbn_progress, textView.getTextColors());
        // A null record or an empty status goes to the else branch.
        if (pojo != null && BL_StringUtil.isValidString(pojo.getExpensesStatus())) {
            // A status of "0" is shown in red and any other non-empty status in orange.
            if (pojo.getExpensesStatus().equals("0"))
                textView.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_red));
            else
                textView.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_orange));
            // The label comes from the expenses_status dictionary, keyed by the raw status value.
            textView.setText(AL_DictDataUtil.getInstance().getDictValueByKey("expenses_status", BL_StringUtil.toValidString(pojo.getExpensesStatus())));
        } else {
            // Puts back the colours saved by the first call and shows the unknown-status string.
            textView.setTextColor((ColorStateList) textView.getTag(R.id.bmp_top_ieplbn_progress));
            textView.setText(R.string.bl_unknown);
        }
    }

    /**
     * 业务费用
     */
    public class BusinessExpenseViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout tagLayout;
        TextView tagText;

        LinearLayout itemLayout;

        LinearLayout chooseLayout;
        ImageView chooseIcon;

        LinearLayout oneLayout;
        LinearLayout amountLayout;
        TextView amountText;
        LinearLayout progressLayout;
        TextView progressText;

        LinearLayout twoLayout;
        LinearLayout startDateLayout;
        TextView startDateText;// 起始日期
        LinearLayout endDateLayout;
        TextView endDateText;// 结束日期

        LinearLayout threeLayout;
        LinearLayout targetAddressLayout;
        TextView targetAddressText;// 项目目的地
        LinearLayout targetDeptLayout;
        TextView targetDeptText;// 申请部门

        LinearLayout fourLayout;
        LinearLayout projectLayout;
        TextView projectText;// 项目名称

        LinearLayout fiveLayout;
        LinearLayout remarkLayout;
        TextView remarkText;// 描述

        LinearLayout sixLayout;
        LinearLayout auditRecordLayout;
        TextView auditRecordText;// 审核记录
        TextView auditRecordDetailText;// 审核记录详情

        /**
         * Looks up every view once per holder. The item, choose and audit-detail views use
         * bmp_comm_iepl ids, the same ids the daily holder uses, while the other views use ids
         * specific to this layout.
         */
        public BusinessExpenseViewHolder(View itemView) {
            super(itemView);

            tagLayout = itemView.findViewById(R.id.bmp_top_ieplbn_tag_layout);
            tagText = itemView.findViewById(R.id.bmp_top_ieplbn_tag);

            itemLayout = itemView.findViewById(R.id.bmp_comm_iepl_item_layout);

            chooseLayout = itemView.findViewById(R.id.bmp_comm_iepl_choose_layout);
            chooseIcon = itemView.findViewById(R.id.bmp_top_ieplbn_choose);

            oneLayout = itemView.findViewById(R.id.bmp_top_ieplbn_one_layout);
            amountLayout = itemView.findViewById(R.id.bmp_top_ieplbn_amount_layout);
            amountText = itemView.findViewById(R.id.bmp_top_ieplbn_amount);
            progressLayout = itemView.findViewById(R.id.bmp_top_ieplbn_progress_layout);
            progressText = itemView.findViewById(R.id.bmp_top_ieplbn_progress);

            twoLayout = itemView.findViewById(R.id.bmp_top_ieplbn_two_layout);
            startDateLayout = itemView.findViewById(R.id.bmp_top_ieplbn_start_date_layout);
            startDateText = itemView.findViewById(R.id.bmp_top_ieplbn_start_date);
            endDateLayout = itemView.findViewById(R.id.bmp_top_ieplbn_end_date_layout);
            endDateText = itemView.findViewById(R.id.bmp_top_ieplbn_end_date);

            threeLayout = itemView.findViewById(R.id.bmp_top_ieplbn_three_layout);
            targetAddressLayout = itemView.findViewById(R.id.bmp_top_ieplbn_target_address_layout);
            targetAddressText = itemView.findViewById(R.id.bmp_top_ieplbn_target_address);
            targetDeptLayout = itemView.findViewById(R.id.bmp_top_ieplbn_target_dept_layout);
            targetDeptText = itemView.findViewById(R.id.bmp_top_ieplbn_target_dept);

            fourLayout = itemView.findViewById(R.id.bmp_top_ieplbn_four_layout);
            projectLayout = itemView.findViewById(R.id.bmp_top_ieplbn_project_layout);
            projectText = itemView.findViewById(R.id.bmp_top_ieplbn_project);

            fiveLayout = itemView.findViewById(R.id.bmp_top_ieplbn_five_layout);
            remarkLayout = itemView.findViewById(R.id.bmp_top_ieplbn_remark_layout);
            remarkText = itemView.findViewById(R.id.bmp_top_ieplbn_remark);

            sixLayout = itemView.findViewById(R.id.bmp_top_ieplbn_six_layout);
            auditRecordLayout = itemView.findViewById(R.id.bmp_top_ieplbn_audit_record_layout);
            auditRecordText = itemView.findViewById(R.id.bmp_top_ieplbn_audit_record);
            auditRecordDetailText = itemView.findViewById(R.id.bmp_comm_iepl_audit_record_detail);
        }
    }

    /**
     * 日常费用
     */
    public class DailyExpenseViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout tagLayout;
        TextView tagText;

        LinearLayout itemLayout;

        LinearLayout chooseLayout;
        ImageView chooseIcon;

        LinearLayout oneLayout;
        LinearLayout amountLayout;
        TextView amountText;
        LinearLayout progressLayout;
        TextView progressText;

        LinearLayout twoLayout;
        LinearLayout startDateLayout;
        TextView startDateText;// 起始日期
        LinearLayout endDateLayout;
        TextView endDateText;// 结束日期

        LinearLayout threeLayout;
        LinearLayout projectLayout;
        TextView projectText;// 项目名称

        LinearLayout fourLayout;
        LinearLayout remarkLayout;
        TextView remarkText;// 描述

        LinearLayout fiveLayout;
        LinearLayout auditRecordLayout;
        TextView auditRecordText;// 审核记录
        TextView auditRecordDetailText;// 审核记录详情

        /**
         * Mirrors the business holder without the destination and department views. It shares the
         * bmp_comm_iepl ids for the item, choose and audit-detail views.
         */
        public DailyExpenseViewHolder(View itemView) {
            super(itemView);

            tagLayout = itemView.findViewById(R.id.bmp_top_iepld_tag_layout);
            tagText = itemView.findViewById(R.id.bmp_top_iepld_tag);

            itemLayout = itemView.findViewById(R.id.bmp_comm_iepl_item_layout);

            chooseLayout = itemView.findViewById(R.id.bmp_comm_iepl_choose_layout);
            chooseIcon = itemView.findViewById(R.id.bmp_top_iepld_choose);

            oneLayout = itemView.findViewById(R.id.bmp_top_iepld_one_layout);
            amountLayout = itemView.findViewById(R.id.bmp_top_iepld_amount_layout);
            amountText = itemView.findViewById(R.id.bmp_top_iepld_amount);
            progressLayout = itemView.findViewById(R.id.bmp_top_iepld_progress_layout);
            progressText = itemView.findViewById(R.id.bmp_top_iepld_progress);

            twoLayout = itemView.findViewById(R.id.bmp_top_iepld_two_layout);
            startDateLayout = itemView.findViewById(R.id.bmp_top_iepld_start_date_layout);
            startDateText = itemView.findViewById(R.id.bmp_top_iepld_start_date);
            endDateLayout = itemView.findViewById(R.id.bmp_top_iepld_end_date_layout);
            endDateText = itemView.findViewById(R.id.bmp_top_iepld_end_date);

            threeLayout = itemView.findViewById(R.id.bmp_top_iepld_three_layout);
            projectLayout = itemView.findViewById(R.id.bmp_top_iepld_project_layout);
            projectText = itemView.findViewById(R.id.bmp_top_iepld_project);

            fourLayout = itemView.findViewById(R.id.bmp_top_iepld_four_layout);
            remarkLayout = itemView.findViewById(R.id.bmp_top_iepld_remark_layout);
            remarkText = itemView.findViewById(R.id.bmp_top_iepld_remark);

            fiveLayout = itemView.findViewById(R.id.bmp_top_iepld_five_layout);
            auditRecordLayout = itemView.findViewById(R.id.bmp_top_iepld_audit_record_layout);
            auditRecordText = itemView.findViewById(R.id.bmp_top_iepld_audit_record);
            auditRecordDetailText = itemView.findViewById(R.id.bmp_comm_iepl_audit_record_detail);
        }
    }

    /**
     * 业务费用点击
     */
    private void onBusinessDetailClick(int position, ExpenseListPojo pojo, View view) {
        // Only reached through a handler attached while itemClickListener was non-null. It
        // forwards the clicked view together with the position and record captured at bind time.
        itemClickListener.onClick(view, position, pojo);
    }

    /**
     * 日常费用点击
     */
    private void onDailyDetailClick(int position, ExpenseListPojo pojo, View view) {
        // Same forwarding as the business click, for rows using the daily layout.
        itemClickListener.onClick(view, position, pojo);
    }
}
