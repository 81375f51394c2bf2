/*
 * Shows a list of invoice apply records in a RecyclerView, optionally followed by one trailing add
 * row. getItemCount appends that row when showAdd is set, and getItemViewType gives the add type
 * to the slot equal to the record count. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder dispatches on the holder's class. A record row fills its text fields, then
 * decides from the record's status, its isMarket flag and the current user's role whether the
 * edit, delete and invoice-view controls appear. Every click goes to the single listener with the
 * position and the record, or with null for the add row.
 */
package com.project.bmp_z_comm.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.adapter.callback.OnItemViewClickListenerComm;
import com.project.bmp_z_comm.adapter.util.BaseAdapterUtil;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.pojo.LaInvoiceApplyInfoPojo;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

//用户发票申请列表适配器
public class InvoiceApplyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used only to obtain a LayoutInflater in onCreateViewHolder.
     */
    private Context context;
    /**
     * Held by reference and not copied; getItemCount and the bind methods read it on each call, so
     * a caller that edits this list must notify the adapter itself. A null list counts as zero
     * records.
     */
    private List<LaInvoiceApplyInfoPojo> mData;

    private boolean showAdd=false;  //是否显示新增项

    /**
     * One callback serves every click in the list. For record rows it is attached when the row is
     * bound, so setting it later only reaches rows bound afterwards, while the add row reads it at
     * click time.
     */
    private OnItemViewClickListenerComm<LaInvoiceApplyInfoPojo> mListener;

    /**
     * Only the two values differing matters: getItemViewType returns one of them and
     * onCreateViewHolder compares against the add value.
     */
    private final static int ITEM_TYPE_NORMAL = 12041;
    private final static int ITEM_TYPE_ADD = 12042;


    public InvoiceApplyListAdapter(Context context, List<LaInvoiceApplyInfoPojo> data) {
        this.context = context;
        mData = data;
    }


    /**
     * Holds every view of one record row, looked up once when the row is inflated so binding makes
     * no findViewById calls.
     */
    public class InvoiceApplyListViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;  //item主布局

        LinearLayout one_layout; //第一行主布局
        LinearLayout company_name_layout; //公司名称布局
        TextView company_name; //公司名称

        LinearLayout two_layout; //第二行主布局
        LinearLayout tax_no_layout; //纳税人识别号布局
        TextView tax_no;  //纳税人识别号
        LinearLayout apply_status_layout;   //申请状态布局
        TextView apply_status;    //申请状态

        LinearLayout three_layout; //第三行主布局
        LinearLayout amount_cur_layout; //开票金额布局
        TextView amount_cur; //开票金额
        LinearLayout invoice_type_layout; //发票类型布局
        TextView invoice_type; //发票类型

        LinearLayout four_layout; //第四行主布局
        LinearLayout apply_person_layout; //申请人布局
        TextView apply_person;  //申请人
        LinearLayout apply_time_layout;    //申请时间布局
        TextView apply_time;   //申请时间

        LinearLayout five_layout; //第五行主布局
        LinearLayout remark_layout; //备注布局
        TextView remark;    //备注

        LinearLayout six_layout; //第六行主布局
        LinearLayout audit_remark_layout;   //审核备注布局
        TextView audit_remark; //审核备注

        LinearLayout operate_layout;    //操作区域布局
        LinearLayout operate_invoice_view_layout;   //发票查看布局
        ImageView operate_invoice_view; //发票查看
        ImageView operate_invoice_share; //发票分享
        TextView operate_delete;    //删除
        TextView operate_edit;  //编辑

        public InvoiceApplyListViewHolder(View itemView) {
            super(itemView);

            item_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_iiai_item_layout);

            one_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_iiai_one_layout);
            company_name_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_iiai_company_name_layout);
            company_name = (TextView) itemView.findViewById(R.id.bmp_comm_iiai_company_name);

            two_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_iiai_two_layout);
            tax_no_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_iiai_tax_no_layout);
            tax_no = (TextView) itemView.findViewById(R.id.bmp_comm_iiai_tax_no);
            apply_status_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_iiai_apply_status_layout);
            apply_status = (TextView) itemView.findViewById(R.id.bmp_comm_iiai_apply_status);

            three_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_iiai_three_layout);
            amount_cur_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_iiai_amount_cur_layout);
            amount_cur = (TextView) itemView.findViewById(R.id.bmp_comm_iiai_amount_cur);
            invoice_type_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_iiai_invoice_type_layout);
            invoice_type = (TextView) itemView.findViewById(R.id.bmp_comm_iiai_invoice_type);

            four_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_iiai_four_layout);
            apply_person_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_iiai_apply_person_layout);
            apply_person = (TextView) itemView.findViewById(R.id.bmp_comm_iiai_apply_person);
            apply_time_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_iiai_apply_time_layout);
            apply_time = (TextView) itemView.findViewById(R.id.bmp_comm_iiai_apply_time);

            five_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_iiai_five_layout);
            remark_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_iiai_remark_layout);
            remark = (TextView) itemView.findViewById(R.id.bmp_comm_iiai_remark);

            six_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_iiai_six_layout);
            audit_remark_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_iiai_audit_remark_layout);
            audit_remark = (TextView) itemView.findViewById(R.id.bmp_comm_iiai_audit_remark);

            operate_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_iiai_operate_layout);
            operate_invoice_view_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_iiai_operate_invoice_view_layout);
            operate_invoice_view = (ImageView) itemView.findViewById(R.id.bmp_comm_iiai_operate_invoice_view);
            operate_invoice_share = (ImageView) itemView.findViewById(R.id.bmp_comm_iiai_operate_invoice_share);
            operate_delete = (TextView) itemView.findViewById(R.id.bmp_comm_iiai_operate_delete);
            operate_edit = (TextView) itemView.findViewById(R.id.bmp_comm_iiai_operate_edit);
        }
    }

    /**
     * Holder for the trailing add row; only its outer layout is kept, as the click target.
     */
    public class InvoiceApplyListAddViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;  //新增item布局

        public InvoiceApplyListAddViewHolder(View itemView){
            super(itemView);
            item_layout=(LinearLayout)itemView.findViewById(R.id.bmp_comm_ia_item_layout);
        }
    }

    //绑定常规item视图
    private void bindContentViewHolder(final InvoiceApplyListViewHolder holder, final int position){
        // Fills one record row. The guards return without touching the holder when there is no
        // list, when the position lies outside the records (for example the add slot at index
        // size), or when the record is null.
        if (mData == null) return;
        if (position < 0 || position > mData.size() - 1) return;
        if (mData.get(position)==null) return;

        LaInvoiceApplyInfoPojo invoiceApplyInfo=mData.get(position);

        // Called with false and two nulls, where InvoiceListAdapter passes its default flag and
        // its listener.
        BaseAdapterUtil.commChangeItemLayoutShow(holder.item_layout,position,invoiceApplyInfo,false,null,null);   //设置背景样式
        // Rows one to five are set VISIBLE on every bind; only row six and the operate area depend
        // on the record.
        holder.one_layout.setVisibility(View.VISIBLE);
        holder.company_name_layout.setVisibility(View.VISIBLE);
        holder.company_name.setText(LbStrUtil.toValidStr(invoiceApplyInfo.getBillCompanyName()));
        holder.two_layout.setVisibility(View.VISIBLE);
        holder.tax_no_layout.setVisibility(View.VISIBLE);
        holder.tax_no.setText(LbStrUtil.toValidStr(invoiceApplyInfo.getTaxNo()));
        holder.apply_status_layout.setVisibility(View.VISIBLE);
        // The raw status key is looked up in the dictionary group invoice_apply_status for its
        // display text; the same raw key drives the button rules below.
        holder.apply_status.setText(LbStrUtil.toValidStr(AL_DictDataUtil.getInstance().getDictValueByKey("invoice_apply_status",invoiceApplyInfo.getInvoiceApplyStatus())));
        holder.three_layout.setVisibility(View.VISIBLE);
        holder.amount_cur_layout.setVisibility(View.VISIBLE);
        // The amount goes through the shared helper with the yuan sign passed as the currency
        // symbol.
        holder.amount_cur.setText(BL_FormatUtil.getAmountFormatString(invoiceApplyInfo.getBillAmount(),"￥"));
        holder.invoice_type_layout.setVisibility(View.VISIBLE);
        // Bill type is compared as text. Only "1" and "2" get a label; any other value sets empty
        // text, so a reused row shows no old label.
        if(LbStrUtil.toValidStr(invoiceApplyInfo.getBillType()).equals("1")){   //1:普票
            holder.invoice_type.setText("普票");
        }else if(LbStrUtil.toValidStr(invoiceApplyInfo.getBillType()).equals("2")) {   //2:专票
            holder.invoice_type.setText("专票");
        }else{
            holder.invoice_type.setText("");
        }
        holder.four_layout.setVisibility(View.VISIBLE);
        holder.apply_person_layout.setVisibility(View.VISIBLE);
        holder.apply_person.setText(LbStrUtil.toValidStr(invoiceApplyInfo.getSubmitUserName()));
        holder.apply_time_layout.setVisibility(View.VISIBLE);
        // The pattern keeps only the year, month and day of the creation time.
        holder.apply_time.setText(BL_DateUtil.formatDateTime(invoiceApplyInfo.getCreateTime(),"yyyy-MM-dd"));
        holder.five_layout.setVisibility(View.VISIBLE);
        holder.remark_layout.setVisibility(View.VISIBLE);
        holder.remark.setText(LbStrUtil.toValidStr(invoiceApplyInfo.getSubmitRemark()));
        // Row six and its inner layout are both hidden when the audit remark is blank, so such a
        // record takes no space for it; the text is still set.
        holder.six_layout.setVisibility(LbStrUtil.isNotBlank(invoiceApplyInfo.getAuditRemark())?View.VISIBLE:View.GONE);
        holder.audit_remark_layout.setVisibility(LbStrUtil.isNotBlank(invoiceApplyInfo.getAuditRemark())?View.VISIBLE:View.GONE);
        holder.audit_remark.setText(LbStrUtil.toValidStr(invoiceApplyInfo.getAuditRemark()));

        // The operate area is reset to hidden before the rules below, because a reused holder may
        // still show buttons from an earlier record. The view layout uses INVISIBLE, so it keeps
        // its space when the area is opened for edit and delete.
        holder.operate_layout.setVisibility(View.GONE);
        holder.operate_delete.setVisibility(View.GONE);
        holder.operate_edit.setVisibility(View.GONE);
        holder.operate_invoice_view_layout.setVisibility(View.INVISIBLE);

        //是否市场发起
        boolean isMarket=LbStrUtil.toValidStr(invoiceApplyInfo.getIsMarket()).equals("1");

        //状态为4、7，或状态为1且不是市场发起时，可删除和编辑
        boolean applyStatusFlag=LbStrUtil.toValidStr(invoiceApplyInfo.getInvoiceApplyStatus()).equals("4")||LbStrUtil.toValidStr(invoiceApplyInfo.getInvoiceApplyStatus()).equals("7")||(LbStrUtil.toValidStr(invoiceApplyInfo.getInvoiceApplyStatus()).equals("1")&&!isMarket);
        // Statuses "4" and "7" always qualify for edit and delete, and "1" only when isMarket is
        // not "1". Example: status "1" with isMarket "1" gives false, so not even an admin sees
        // the buttons. Status "3" alone enables invoice viewing and never overlaps the edit
        // statuses, so both sets of controls never appear together.
        boolean invoiceViewFlag=LbStrUtil.toValidStr(invoiceApplyInfo.getInvoiceApplyStatus()).equals("3"); //状态为3时可以查看发票

        // Edit and delete need both the status rule and a role; the creator check compares the
        // record's create user with the current user id as strings.
        if(applyStatusFlag){
            //权限控制：管理员、市场总监或创建人
            if(AL_UserUtil.getInstance().isAdmin()||AL_UserUtil.getInstance().isMarketZj()||LbStrUtil.toValidStr(invoiceApplyInfo.getCreateUser()).equals(AL_UserUtil.getInstance().getUserId())){
                holder.operate_layout.setVisibility(View.VISIBLE);
                holder.operate_delete.setVisibility(View.VISIBLE);
                holder.operate_edit.setVisibility(View.VISIBLE);
            }
        }
        // Only the view layout is opened here; delete and edit stay as set above.
        if(invoiceViewFlag){
            holder.operate_layout.setVisibility(View.VISIBLE);
            holder.operate_invoice_view_layout.setVisibility(View.VISIBLE);
        }

        // All four handlers pass the same bind-time position and record, so the listener tells
        // them apart only by the clicked view v.
        if(mListener!=null){
            holder.operate_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onClick(v,position,invoiceApplyInfo);
                }
            });
            holder.operate_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onClick(v,position,invoiceApplyInfo);
                }
            });
            holder.operate_invoice_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onClick(v,position,invoiceApplyInfo);
                }
            });
            holder.operate_invoice_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onClick(v,position,invoiceApplyInfo);
                }
            });
        }
    }

    //绑定新增item视图
    private void bindAddViewHolder(final InvoiceApplyListAddViewHolder holder, final int position){
        // The add row reports a null record; its position is the add slot, equal to the record
        // count.
        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener!=null){
                    mListener.onClick(v,position,null);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // For example, 3 records give 4 items with showAdd set, and a null list with showAdd set
        // gives 1 item, the add row alone.
        int itemCount = mData != null ? mData.size() : 0;

        itemCount = showAdd ? (itemCount + 1) : itemCount;  //需要添加新的一项

        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // The slot just past the last record is the add row. When showAdd is false the count never
        // reaches this index, so every position is a record row.
        if (position == (mData != null ? mData.size() : 0)) {  //新增
            return ITEM_TYPE_ADD;
        }
        return ITEM_TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than by view type; onCreateViewHolder ensures the two
        // match.
        if (holder instanceof InvoiceApplyListAddViewHolder) {
            bindAddViewHolder((InvoiceApplyListAddViewHolder) holder, position);
        } else if (holder instanceof InvoiceApplyListViewHolder) {
            bindContentViewHolder((InvoiceApplyListViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than ITEM_TYPE_ADD gets a record row.
        if (viewType == ITEM_TYPE_ADD) {
            View view= LayoutInflater.from(context).inflate(R.layout.bmp_comm_item_add,parent,false);
            InvoiceApplyListAddViewHolder viewHolder=new InvoiceApplyListAddViewHolder(view);
            return viewHolder;
        }

        View view=LayoutInflater.from(context).inflate(R.layout.bmp_comm_item_invoice_apply_info,parent,false);
        InvoiceApplyListViewHolder viewHolder=new InvoiceApplyListViewHolder(view);
        return viewHolder;
    }

    /**
     * Returns this so it can be chained with setShowAdd after construction.
     */
    public InvoiceApplyListAdapter setOnItemViewClickListener(OnItemViewClickListenerComm<LaInvoiceApplyInfoPojo> listener){
        this.mListener=listener;
        return this;
    }

    //设置需要显示添加项
    public InvoiceApplyListAdapter setShowAdd(boolean add){
        // Changes the item count without notifying RecyclerView, so set it before the adapter is
        // attached or notify afterwards.
        showAdd=add;
        return this;
    }
}
