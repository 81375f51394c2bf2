/*
 * Shows entry records as a timeline. Each row has a date and time column, a line-and-icon marker
 * styled by its place in the list, and labelled values for company, check number, audit status and
 * three amounts. Every value comes directly from the list passed to the constructor, and no click
 * handling is attached.
 */
package com.project.bmp_a_top.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_a_top.R;
import com.project.bmp_a_top.network.pojo.PayIncomeRecordPojo;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

public class PayIncomeRecordAdapter extends RecyclerView.Adapter<PayIncomeRecordAdapter.PayIncomeRecordViewHolder> {
    private Context context;
    /**
     * Held by reference. getItemCount treats null as empty, and onBindViewHolder reads the list by
     * position.
     */
    private List<PayIncomeRecordPojo> records;

    public PayIncomeRecordAdapter(Context context, List<PayIncomeRecordPojo> records) {
        this.context = context;
        this.records = records;
    }

    @NonNull
    @Override
    public PayIncomeRecordAdapter.PayIncomeRecordViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View totalView = LayoutInflater.from(context).inflate(R.layout.bmp_top_item_record_history_list, viewGroup, false);
        return new PayIncomeRecordViewHolder(totalView);
    }

    @Override
    public void onBindViewHolder(@NonNull PayIncomeRecordAdapter.PayIncomeRecordViewHolder holder, final int position) {
        // No null or range check here. Bind is only called for positions below getItemCount, which
        // is 0 for a null list.
        PayIncomeRecordPojo recordPojo = records.get(position);

        // 登记时间
        if (BL_DateUtil.isValidDateString(recordPojo.getCreateTime())) {
            holder.followDateText.setText(BL_DateUtil.formatDateTime(recordPojo.getCreateTime(), "MM-dd"));
            holder.followTimeText.setVisibility(View.VISIBLE);
            holder.followTimeText.setText(BL_DateUtil.formatDateTime(recordPojo.getCreateTime(), "HH:mm"));
        }else{
            holder.followDateText.setText(LbStrUtil.getResStr(R.string.bl_no_record));
            holder.followTimeText.setVisibility(View.INVISIBLE);
        }

        // 线条和图标样式
        AL_AppUtil.changeLineAreaStatus(context, holder.lineImage, holder.iconImage, position, position == records.size() - 1);

        // [第九栏] 第一个子布局 使用主体
        holder.useCompanyLayout.setVisibility(View.VISIBLE);
        holder.useCompanyText.setText(LbStrUtil.toValidStr(recordPojo.getPropertyCompanyName()));

        // [第十栏] 第二个子布局 单号
        holder.checkNoLayout.setVisibility(View.VISIBLE);
        holder.checkNoText.setText(LbStrUtil.toValidStr(recordPojo.getCheckNo()));

        // [第十一栏] 第三个子布局 审核状态
        boolean isShowAuditStatus = false;
        // The status row shows only when status is "0" and type is "2"; for example, status "1"
        // with type "2" hides it. The constant is the receiver of equals, so a null field simply
        // gives false.
        if ("0".equals(recordPojo.getAuditStatus()) && "2".equals(recordPojo.getAuditType()))
            isShowAuditStatus = true;
        // The label is looked up in the "pay_audit_status" dictionary by the raw status. It is set
        // even when the row is hidden, so a recycled holder never keeps an old label.
        String auditStatusContent = AL_DictDataUtil.getInstance().getDictValueByKey("pay_audit_status", recordPojo.getAuditStatus());
        holder.auditStatusLayout.setVisibility(isShowAuditStatus ? View.VISIBLE : View.GONE);
        holder.auditStatusText.setText(auditStatusContent);

        // [第十二栏] 第四个子布局 合同金额
        holder.contractAmountLayout.setVisibility(View.VISIBLE);
        // All three amounts use the same currency sign prefix as the payment list cards.
        holder.contractAmountText.setText(BL_FormatUtil.getAmountFormatString(recordPojo.getContractAmount(),"\uffe5"));

        // [第十三栏] 第五个子布局 未付金额
        holder.unpaidAmountLayout.setVisibility(View.VISIBLE);
        holder.unpaidAmountText.setText(BL_FormatUtil.getAmountFormatString(recordPojo.getUnpaidAmount(),"\uffe5"));

        // [第十四栏] 第六个子布局 进账金额
        holder.recordAmountLayout.setVisibility(View.VISIBLE);
        holder.recordAmountText.setText(BL_FormatUtil.getAmountFormatString(recordPojo.getEnteringAmount(),"\uffe5"));
    }

    @Override
    public int getItemCount() {
        return records != null ? records.size() : 0;
    }

    /**
     * 自定义ViewHolder
     */
    public class PayIncomeRecordViewHolder extends RecyclerView.ViewHolder {
        /** 条目布局*/
        private LinearLayout itemLayout;
        /** 跟进日期*/
        private TextView followDateText;
        /** 跟进时间*/
        private TextView followTimeText;
        /** 线条*/
        private ImageView lineImage;
        /** 图标*/
        private ImageView iconImage;
        // [第九栏] 第一个子布局 使用主体
        /** 使用主体 模块*/
        private LinearLayout useCompanyLayout;
        /** 使用主体 内容*/
        private TextView useCompanyText;
        // [第十栏] 第二个子布局 单号
        /** 单号 模块*/
        private LinearLayout checkNoLayout;
        /** 单号 内容*/
        private TextView checkNoText;
        // [第十一栏] 第三个子布局 审核状态
        /** 审核状态 模块*/
        private LinearLayout auditStatusLayout;
        /** 审核状态 内容*/
        private TextView auditStatusText;
        // [第十二栏] 第四个子布局 合同金额
        /** 合同金额 模块*/
        private LinearLayout contractAmountLayout;
        /** 合同金额 内容*/
        private TextView contractAmountText;
        // [第十三栏] 第五个子布局 未付金额
        /** 未付金额 模块*/
        private LinearLayout unpaidAmountLayout;
        /** 未付金额 内容*/
        private TextView unpaidAmountText;
        // [第十四栏] 第六个子布局 进账金额
        /** 进账金额 模块*/
        private LinearLayout recordAmountLayout;
        /** 进账金额 内容*/
        private TextView recordAmountText;

        /**
         * All views are resolved once here. lineImage and iconImage are handed to the shared
         * marker helper on every bind.
         */
        public PayIncomeRecordViewHolder(View totalView) {
            super(totalView);
            itemLayout = totalView.findViewById(R.id.bmp_top_irhl_item_layout);
            followDateText = totalView.findViewById(R.id.bmp_top_irhl_followdate);
            followTimeText = totalView.findViewById(R.id.bmp_top_irhl_followtime);
            lineImage = totalView.findViewById(R.id.al_linearea_line_img);
            iconImage = totalView.findViewById(R.id.al_linearea_icon_img);
            useCompanyLayout = totalView.findViewById(R.id.bmp_top_irhl_use_company_layout);
            useCompanyText = totalView.findViewById(R.id.bmp_top_irhl_use_company);
            checkNoLayout = totalView.findViewById(R.id.bmp_top_irhl_check_no_layout);
            checkNoText = totalView.findViewById(R.id.bmp_top_irhl_check_no);
            auditStatusLayout = totalView.findViewById(R.id.bmp_top_irhl_audit_status_layout);
            auditStatusText = totalView.findViewById(R.id.bmp_top_irhl_audit_status);
            contractAmountLayout = totalView.findViewById(R.id.bmp_top_irhl_contract_amount_layout);
            contractAmountText = totalView.findViewById(R.id.bmp_top_irhl_contract_amount);
            unpaidAmountLayout = totalView.findViewById(R.id.bmp_top_irhl_unpay_amount_layout);
            unpaidAmountText = totalView.findViewById(R.id.bmp_top_irhl_unpay_amount);
            recordAmountLayout = totalView.findViewById(R.id.bmp_top_irhl_record_amount_layout);
            recordAmountText = totalView.findViewById(R.id.bmp_top_irhl_record_amount);
        }
    }
}
