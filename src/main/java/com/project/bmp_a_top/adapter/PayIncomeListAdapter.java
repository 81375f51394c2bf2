/*
 * Turns a list of PayIncomeListPojo rows into cards for collecting, recording or recalling
 * payments. Three mode flags, set through chained setters, combine with each row's operator, audit
 * status and audit type to decide which tip, amount line and operation buttons appear on that row.
 * The remark EditText writes edits straight back into the row object. The card and every button
 * forward to the one listener given to setItemClickListener. Modes and listener are read only
 * while a row binds, so set them before the list is shown; rows already bound keep their old look
 * until they are bound again.
 */
package com.project.bmp_a_top.adapter;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.project.bmp_a_top.R;
import com.project.bmp_a_top.network.pojo.PayIncomeListPojo;
import com.project.bmp_z_comm.adapter.callback.OnItemViewClickListenerComm;
import com.project.bmp_z_comm.adapter.util.BaseAdapterUtil;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

/**
 * 收款记录下的：可收款列表；进账记录下的：可进账列表
 *
 */
public class PayIncomeListAdapter extends RecyclerView.Adapter<PayIncomeListAdapter.PayIncomeListViewHolder> {
    /** Activity*/
    private AppCompatActivity activity;
    /** 数据源*/
    private List<PayIncomeListPojo> pojos;
    /**
     * The three setters never clear each other, so more than one mode can be on at once. When that
     * happens, several button groups can show on the same row and several amount lines are shown
     * or hidden together.
     */
    private boolean collectMode = false;    // 收款模式
    private boolean recordMode = false;     // 进账模式
    private boolean returnMode = false;     // 撤回模式
    /** 接口*/
    private OnItemViewClickListenerComm<PayIncomeListPojo> itemClickListener;

    /**
     * The list is kept by reference. Changes the caller makes to it show up on the next bind, and
     * getItemCount reads its size each time it is called.
     */
    public PayIncomeListAdapter(AppCompatActivity activity, List<PayIncomeListPojo> pojos) {
        this.activity = activity;
        this.pojos = pojos;
    }

    @Override
    @NonNull
    public PayIncomeListAdapter.PayIncomeListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView attaches item views itself; the parent is
        // still passed so the item layout's params are resolved against it.
        View totalView = LayoutInflater.from(activity).inflate(R.layout.bmp_top_item_pay_income_list, viewGroup, false);
        return new PayIncomeListViewHolder(totalView);
    }

    @Override
    public void onBindViewHolder(@NonNull PayIncomeListViewHolder holder, final int position) {
        // Returns early for a null list, an out-of-range position or a null entry. The recycled
        // holder then keeps whatever a previous row bound into it.
        if (pojos == null || position < 0 || position > pojos.size() - 1 || pojos.get(position)==null)
            return;
        final PayIncomeListPojo itemPojo = pojos.get(position);

        // A row counts as locked when it has a non-blank operator. Audit status "0" means the lock
        // has been submitted for audit.
        boolean isLocked = LbStrUtil.isNotBlank(itemPojo.getOperator());    // 是否已加锁
        boolean isLocking = LbStrUtil.toValidStr(itemPojo.getAuditStatus()).equals("0");    // 是否已提交审核
        boolean isEntry = LbStrUtil.toValidStr(itemPojo.getAuditType()).equals("2");     // 是否录入类型
        boolean isRecall = LbStrUtil.toValidStr(itemPojo.getAuditType()).equals("1");   // 是否撤回类型
        // Example in collect mode: an operator of "" gives a collect row; any operator name gives
        // none. In record mode, operator "A" with status "1" gives a record row, but status "0"
        // does not. Return mode ignores the lock and only excludes status "0".
        boolean isCollectItem = collectMode && !isLocked;   // 收款条目 [收款:可收款条目都是未加锁的]
        boolean isRecordItem = recordMode && isLocked && !isLocking;    // 进账条目 [进账:可进账条目要是已加锁的,但锁不是提交审核状态的]
        boolean isReturnItem = returnMode && !isLocking;    // 撤回条目 [撤回:可撤回条目有有加锁,也有已加锁但未提交审核的]
        boolean tagLayoutVisible = false;
        // The tag strip shows if either tag has content: the head-office flag or a non-blank
        // serial number. Each tag inside it is then toggled on its own below.
        if (itemPojo.isBankAccountPrimary() || LbStrUtil.isNotBlank(itemPojo.getSerialNumber()))
            tagLayoutVisible = true;

        // Passes the same tag flag that drives tagLayout below, so the shared helper sees the
        // strip's state for this row.
        BaseAdapterUtil.commChangeItemLayoutShow(holder.itemLayout, position, itemPojo, tagLayoutVisible, null, null);
        holder.tagLayout.setVisibility(tagLayoutVisible ? View.VISIBLE : View.GONE);

        // 总公司标志
        holder.tagText.setVisibility(itemPojo.isBankAccountPrimary() ? View.VISIBLE : View.GONE);
        holder.tagText.setText("总公司");

        holder.serialNumText.setVisibility(LbStrUtil.isNotBlank(itemPojo.getSerialNumber()) ? View.VISIBLE : View.GONE);
        // The text is set even when the view is hidden, so a recycled holder never keeps an old
        // serial number.
        holder.serialNumText.setText(String.format("流水号:%s", LbStrUtil.toValidStr(itemPojo.getSerialNumber())));

        // [第一栏] 第零个子布局
        String tips = "";
        // The first matching branch wins. In collect mode, a locked row shows who is operating it
        // even if an audit is pending. Otherwise status "0" shows the submitted tip in every mode.
        // Statuses "1" and "2" give a tip only for the matching mode and type. Example: record
        // mode, type "2", status "2" gives the entry-rejected tip. Return mode, type "1", status
        // "1" matches nothing, so tips stays empty.
        if (collectMode && LbStrUtil.isNotBlank(itemPojo.getOperator()))
            tips = String.format("%s  正在操作中...", itemPojo.getOperatorName());
        else if (LbStrUtil.toValidStr(itemPojo.getAuditStatus()).equals("0"))
            tips = String.format("%s已提交,正在审核中...", isEntry?"录入申请":"撤回申请");
        else if (collectMode && isRecall && LbStrUtil.toValidStr(itemPojo.getAuditStatus()).equals("1"))
            tips = String.format("撤回申请已审核通过...");
        else if (recordMode && isEntry && LbStrUtil.toValidStr(itemPojo.getAuditStatus()).equals("1"))
            tips = String.format("录入申请已审核通过...");
        else if (returnMode && isRecall && LbStrUtil.toValidStr(itemPojo.getAuditStatus()).equals("2"))
            tips = String.format("撤回申请已审核驳回...");
        else if (recordMode && isEntry && LbStrUtil.toValidStr(itemPojo.getAuditStatus()).equals("2"))
            tips = String.format("录入申请已审核驳回...");
        // The first section and the tip row hide together whenever no branch above produced a tip.
        holder.zeroLayout.setVisibility(LbStrUtil.isNotBlank(tips) ? View.VISIBLE : View.GONE);

        holder.tipsLayout.setVisibility(LbStrUtil.isNotBlank(tips) ? View.VISIBLE : View.GONE);
        holder.tipsText.setText(tips);

        // [第二栏] 第一个子布局: 收款单位
        holder.oneLayout.setVisibility(View.VISIBLE);
        holder.incomeUnitText.setText(LbStrUtil.toValidStr(itemPojo.getPayer()));

        // [第三栏] 第二个子布局: 收款账号&收款时间
        holder.twoLayout.setVisibility(View.VISIBLE);
        holder.incomeAccountText.setText(LbStrUtil.toValidStr(itemPojo.getPayAccount()));
        // Only the date part of the pay date is shown.
        holder.incomeTimeText.setText(BL_DateUtil.formatDateTime(itemPojo.getPayDate(), "yyyy-MM-dd"));

        // [第四栏] 第三个子布局: (总公司)收款户名
        holder.threeLayout.setVisibility(View.VISIBLE);
        holder.collectNameText.setText(LbStrUtil.toValidStr(itemPojo.getBeneficiary()));

        // [第五栏] 金额区域布局
        holder.fiveLayout.setVisibility(View.VISIBLE);
        // All amounts in this row use the same currency sign prefix.
        holder.incomeAmountText.setText(BL_FormatUtil.getAmountFormatString(itemPojo.getPayAmount(),"\uffe5"));

        holder.amountAreaLayout.setVisibility(View.VISIBLE);
        // The available and recordable lines both show getCanEnteringAmount; only the active mode
        // decides which label appears. Example: collect mode shows the first line, record mode the
        // second, and both show if both modes are on.
        holder.availableAmountLayout.setVisibility(collectMode ? View.VISIBLE : View.GONE);    // 可收款金额
        holder.availableAmountText.setText(BL_FormatUtil.getAmountFormatString(itemPojo.getCanEnteringAmount(),"\uffe5"));
        holder.recordableAmountLayout.setVisibility(recordMode ? View.VISIBLE : View.GONE);    // 可进账金额
        holder.recordableAmountText.setText(BL_FormatUtil.getAmountFormatString(itemPojo.getCanEnteringAmount(),"\uffe5"));
        // The recorded amount shows in return mode alone or with no mode set.
        holder.recordedAmountLayout.setVisibility(!collectMode && !recordMode ? View.VISIBLE : View.GONE);     // 不在可收款和可进账模式下,显示已进账金额
        holder.recordedAmountText.setText(BL_FormatUtil.getAmountFormatString(itemPojo.getEnteringAmount(),"\uffe5"));
        // The detail link depends only on the row's flag, not on the mode.
        holder.recordedDetailLayout.setVisibility(itemPojo.isExistEnteringRecord() ? View.VISIBLE : View.GONE);

        // [第六栏] 收款信息备注
        holder.fiveLayoutCopy.setVisibility(View.VISIBLE);
        holder.incomeRemarkText.setText(LbStrUtil.toValidStr(itemPojo.getPayRemark()));

        // [第七栏] 进账录入备注
        holder.sixLayout.setVisibility(View.VISIBLE);
        holder.remarkEdit.setText(LbStrUtil.toValidStr(itemPojo.getEnteringRemark()));
        // Edits are stored on the row object. Because the EditText is refilled from that object on
        // every bind, typed remarks survive scrolling and can be read from the list later.
        BL_AppUtil.setTextChangedOnFocusListener(holder.remarkEdit, editable ->
                itemPojo.setEnteringRemark(LbStrUtil.toValidStr(editable.toString())));
        boolean isStatus = isCollectItem || isRecordItem;
        // Only rows that can be collected or recorded accept remark input. Recall rows show the
        // remark read-only.
        holder.remarkEdit.setEnabled(isStatus?true:false);

        // 某些状态下可操作,显示操作栏
        holder.operateLayout.setVisibility(View.GONE);
        holder.collectText.setVisibility(View.GONE);
        holder.returnText.setVisibility(View.GONE);
        holder.recordText.setVisibility(View.GONE);
        holder.recallText.setVisibility(View.GONE);
        // These checks are independent, not else-if, so a row that qualifies under several active
        // modes shows every matching button group.
        if (isCollectItem) {
            holder.operateLayout.setVisibility(View.VISIBLE);
            holder.collectText.setVisibility(View.VISIBLE);
        }
        if (isRecordItem) {
            holder.operateLayout.setVisibility(View.VISIBLE);
            holder.returnText.setVisibility(View.VISIBLE);
            holder.recordText.setVisibility(View.VISIBLE);
        }
        if (isReturnItem) {
            holder.operateLayout.setVisibility(View.VISIBLE);
            holder.recallText.setVisibility(View.VISIBLE);
        }

        // 点击事件
        if (itemClickListener != null) {
            // 条目点击
            holder.itemLayout.setOnClickListener(view -> onItemClick(position, itemPojo, view));
            // 已进账详情点击
            holder.recordedDetailLayout.setOnClickListener(view -> onRecordedDetailClick(position, itemPojo, view));
            // 收款按钮
            holder.collectText.setOnClickListener(view -> onCollectClick(position, itemPojo, view));
            // 撤回按钮
            holder.returnText.setOnClickListener(view -> onReturnClick(position, itemPojo, view));
            // 进账按钮
            holder.recordText.setOnClickListener(view -> onRecordClick(position, itemPojo, view));
            // 申请撤回按钮
            holder.recallText.setOnClickListener(view -> onRecallClick(position, itemPojo, view));
        }
    }

    /**
     * A null list counts as empty, so onBindViewHolder is never asked for rows.
     */
    @Override
    public int getItemCount() {
        return pojos != null ? pojos.size() : 0;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 点击事件
    // 0.条目点击
    private void onItemClick(int position, @NonNull PayIncomeListPojo currentPojo, View v){
        // All six handlers make the same call. The listener can tell the actions apart only by the
        // view it receives. The position is the one captured when the row was bound.
        itemClickListener.onClick(v, position, currentPojo);
    }
    // 1.已进账详情点击
    private void onRecordedDetailClick(int position, @NonNull PayIncomeListPojo currentPojo, View v){
        itemClickListener.onClick(v, position, currentPojo);
    }
    // 2.收款按钮
    private void onCollectClick(int position, @NonNull PayIncomeListPojo currentPojo, View v){
        itemClickListener.onClick(v, position, currentPojo);
    }
    // 3.撤回按钮
    private void onReturnClick(int position, @NonNull PayIncomeListPojo currentPojo, View v){
        itemClickListener.onClick(v, position, currentPojo);
    }
    // 4.进账按钮
    private void onRecordClick(int position, @NonNull PayIncomeListPojo currentPojo, View v){
        // The record button is shown together with the return button, and only on rows that are
        // locked and not submitted.
        itemClickListener.onClick(v, position, currentPojo);
    }
    // 5.申请撤回按钮
    private void onRecallClick(int position, @NonNull PayIncomeListPojo currentPojo, View v){
        itemClickListener.onClick(v, position, currentPojo);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 内部类
    public class PayIncomeListViewHolder extends RecyclerView.ViewHolder {
        /**
         * These fields are filled once in the constructor and read by onBindViewHolder on every
         * bind.
         */
        RelativeLayout tagLayout;
        TextView tagText;
        TextView serialNumText;
        LinearLayout itemLayout;
        LinearLayout zeroLayout;
        LinearLayout tipsLayout;
        ImageView tipsImage;
        TextView tipsText;
        LinearLayout oneLayout;
        LinearLayout incomeUnitLayout;
        TextView incomeUnitText;
        LinearLayout twoLayout;
        LinearLayout incomeAccountLayout;
        TextView incomeAccountText;
        LinearLayout incomeTimeLayout;
        TextView incomeTimeText;
        LinearLayout threeLayout;
        LinearLayout collectNameLayout;
        TextView collectNameText;
        LinearLayout fiveLayout;
        LinearLayout incomeAmountLayout;
        TextView incomeAmountText;
        LinearLayout amountAreaLayout;
        LinearLayout availableAmountLayout;
        TextView availableAmountText;
        LinearLayout recordableAmountLayout;
        TextView recordableAmountText;
        LinearLayout recordedAmountLayout;
        TextView recordedAmountText;
        LinearLayout recordedDetailLayout;
        TextView recordedDetailText;
        LinearLayout fiveLayoutCopy;
        LinearLayout incomeRemarkLayout;
        TextView incomeRemarkText;
        LinearLayout sixLayout;
        LinearLayout remarkLayout;
        EditText remarkEdit;
        LinearLayout operateLayout;
        TextView collectText;
        TextView returnText;
        TextView recordText;
        TextView recallText;

        /**
         * Each view is looked up once per holder, so rebinding a recycled row does no view-tree
         * search.
         */
        public PayIncomeListViewHolder(View totalView) {
            super(totalView);
            tagLayout = totalView.findViewById(R.id.bmp_top_ipil_tag_layout);
            tagText = totalView.findViewById(R.id.bmp_top_ipil_tag);
            serialNumText = totalView.findViewById(R.id.bmp_top_ipil_serial_num);
            itemLayout = totalView.findViewById(R.id.bmp_top_ipil_item_layout);
            zeroLayout = totalView.findViewById(R.id.bmp_top_ipil_zero_layout);
            tipsLayout = totalView.findViewById(R.id.bmp_top_ipil_tips_layout);
            tipsImage = totalView.findViewById(R.id.bmp_top_ipil_tips_img);
            tipsText = totalView.findViewById(R.id.bmp_top_ipil_tips);
            oneLayout = totalView.findViewById(R.id.bmp_top_ipil_one_layout);
            incomeUnitLayout = totalView.findViewById(R.id.bmp_top_ipil_income_unit_layout);
            incomeUnitText = totalView.findViewById(R.id.bmp_top_ipil_income_unit);
            twoLayout = totalView.findViewById(R.id.bmp_top_ipil_two_layout);
            incomeAccountLayout = totalView.findViewById(R.id.bmp_top_ipil_income_account_layout);
            incomeAccountText = totalView.findViewById(R.id.bmp_top_ipil_income_account);
            incomeTimeLayout = totalView.findViewById(R.id.bmp_top_ipil_income_time_layout);
            incomeTimeText = totalView.findViewById(R.id.bmp_top_ipil_income_time);
            threeLayout = totalView.findViewById(R.id.bmp_top_ipil_three_layout);
            collectNameLayout = totalView.findViewById(R.id.bmp_top_ipil_collect_name_layout);
            collectNameText = totalView.findViewById(R.id.bmp_top_ipil_collect_name);
            fiveLayout = totalView.findViewById(R.id.bmp_top_ipil_five_layout);
            incomeAmountLayout = totalView.findViewById(R.id.bmp_top_ipil_income_amount_layout);
            incomeAmountText = totalView.findViewById(R.id.bmp_top_ipil_income_amount);
            amountAreaLayout = totalView.findViewById(R.id.bmp_top_ipil_amount_area);
            availableAmountLayout = totalView.findViewById(R.id.bmp_top_ipil_available_amount_layout);
            availableAmountText = totalView.findViewById(R.id.bmp_top_ipil_available_amount);
            recordableAmountLayout = totalView.findViewById(R.id.bmp_top_ipil_recordable_amount_layout);
            recordableAmountText = totalView.findViewById(R.id.bmp_top_ipil_recordable_amount);
            recordedAmountLayout = totalView.findViewById(R.id.bmp_top_ipil_recorded_amount_layout);
            recordedAmountText = totalView.findViewById(R.id.bmp_top_ipil_recorded_amount);
            recordedDetailLayout = totalView.findViewById(R.id.bmp_top_ipil_recorded_detail_layout);
            recordedDetailText = totalView.findViewById(R.id.bmp_top_ipil_recorded_detail);
            fiveLayoutCopy = totalView.findViewById(R.id.bmp_top_ipil_five_layout);
            incomeRemarkLayout = totalView.findViewById(R.id.bmp_top_ipil_income_remark_layout);
            incomeRemarkText = totalView.findViewById(R.id.bmp_top_ipil_income_remark);
            sixLayout = totalView.findViewById(R.id.bmp_top_ipil_six_layout);
            remarkLayout = totalView.findViewById(R.id.bmp_top_ipil_remark_layout);
            remarkEdit = totalView.findViewById(R.id.bmp_top_ipil_remark);
            operateLayout = totalView.findViewById(R.id.bmp_top_ipil_operate_layout);
            collectText = totalView.findViewById(R.id.bmp_top_ipil_operate_collect);
            returnText = totalView.findViewById(R.id.bmp_top_ipil_operate_return);
            recordText = totalView.findViewById(R.id.bmp_top_ipil_operate_record);
            recallText = totalView.findViewById(R.id.bmp_top_ipil_operate_recall);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 结构模式相关setter
    public PayIncomeListAdapter setCollectMode(boolean collectMode) {
        // Each setter returns the adapter so calls can be chained, e.g. new
        // PayIncomeListAdapter(a, list).setRecordMode(true).setItemClickListener(l).
        this.collectMode = collectMode;
        return this;
    }
    public PayIncomeListAdapter setReturnMode(boolean returnMode) {
        this.returnMode = returnMode;
        return this;
    }
    public PayIncomeListAdapter setRecordMode(boolean recordMode) {
        this.recordMode = recordMode;
        return this;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 设置Item内点击事件监听接口
    public PayIncomeListAdapter setItemClickListener(OnItemViewClickListenerComm<PayIncomeListPojo> itemClickListener) {
        // Read while a row binds. With no listener set, binding attaches no click handlers.
        this.itemClickListener = itemClickListener;
        return this;
    }

}
