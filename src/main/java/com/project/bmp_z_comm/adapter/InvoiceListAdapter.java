/*
 * Shows saved invoice-info records in a RecyclerView, each row with company, bill type, bank,
 * contact, receiving and remark details, optionally followed by an add row. Count, view type and
 * holder creation follow the same scheme as InvoiceApplyListAdapter: with showAdd set, the slot at
 * the record count is the add row, and binding dispatches on the holder's class. A record whose
 * default flag is "1" gets a tag and passes that flag to the shared styling helper. Clicks on the
 * row, its delete area or the add row all go to one listener with the position and the record, or
 * null for the add row.
 */
package com.project.bmp_z_comm.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.adapter.callback.OnItemViewClickListenerComm;
import com.project.bmp_z_comm.adapter.util.BaseAdapterUtil;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.pojo.LaInvoiceInfoPojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

//发票信息列表适配器
public class InvoiceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference; a null list counts as zero records.
     */
    private List<LaInvoiceInfoPojo> data;  //数据
    /**
     * Also handed to BaseAdapterUtil.commChangeItemLayoutShow. It is read when a row is bound, so
     * rows bound before it is set get no click handlers from this class.
     */
    private OnItemViewClickListenerComm<LaInvoiceInfoPojo> listener;  //item点击监听

    /**
     * Applies to every row alike and is read on each bind, so a change shows only after the rows
     * are rebound.
     */
    private boolean showDelete=false;  //是否显示删除操作
    private boolean showAdd=false;  //是否显示新增项

    /**
     * Only the equality test in onCreateViewHolder and the return of getItemViewType use these, so
     * only their differing matters.
     */
    private final static int ITEM_TYPE_NORMAL = 10041;
    private final static int ITEM_TYPE_ADD = 10042;

    //绑定常规item视图
    private void bindContentViewHolder(final InvoiceListViewHolder holder, final int position){
        // Returns without touching the holder when there is no list, when the position lies
        // outside the records (such as the add slot), or when the record is null.
        if (data == null) return;
        if (position < 0 || position > data.size() - 1) return;
        if (data.get(position)==null) return;

        LaInvoiceInfoPojo invoiceInfo=data.get(position);
        // Only the exact text "1" counts as default; this one flag drives both the styling helper
        // and the tag.
        boolean invoiceIsDefault=LbStrUtil.toValidStr(invoiceInfo.getIsDefault()).equals("1");  //是否默认发票(1:默认发票)

        BaseAdapterUtil.commChangeItemLayoutShow(holder.item_layout,position,invoiceInfo,invoiceIsDefault,null,listener);   //设置背景样式
        BaseAdapterUtil.commChangeTagShow(holder.tag_layout,holder.tag,"默认发票",invoiceIsDefault);   //设置tag标签

        holder.delete_layout.setVisibility(showDelete?View.VISIBLE:View.GONE);

        holder.name.setText(LbStrUtil.toValidStr(invoiceInfo.getBillCompanyName()));
        // Three bill types are labelled here, one more than in the apply list; any other value
        // sets empty text.
        if(LbStrUtil.toValidStr(invoiceInfo.getBillType()).equals("1")){   //1:普票
            holder.invoice_type.setText("普票");
        }else if(LbStrUtil.toValidStr(invoiceInfo.getBillType()).equals("2")) {   //2:专票
            holder.invoice_type.setText("专票");
        }else if(LbStrUtil.toValidStr(invoiceInfo.getBillType()).equals("3")) {   //3:不开票
            holder.invoice_type.setText("不开票");
        }else{
            holder.invoice_type.setText("");
        }
        // The tax number alone goes through toValidStrNoTrim; every other text field uses
        // toValidStr.
        holder.taxt_no.setText(LbStrUtil.toValidStrNoTrim(invoiceInfo.getTaxNo()));
        holder.bill_bank.setText(LbStrUtil.toValidStr(invoiceInfo.getBillBank()));
        holder.bill_account.setText(LbStrUtil.toValidStr(invoiceInfo.getBillAccount()));
        holder.tel.setText(LbStrUtil.toValidStr(invoiceInfo.getBillTel()));
        holder.addr.setText(LbStrUtil.toValidStr(invoiceInfo.getBillAddr()));

         // Payback unit and receive way are looked up by dictionary group and key, with the
         // record's tenant id as an extra argument.
         holder.payback_unit.setText(LbStrUtil.toValidStr(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("payback_unit",invoiceInfo.getPaybackUnit(), invoiceInfo.getTenantId())));
        holder.receive_way.setText(LbStrUtil.toValidStr(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("recieve_way",invoiceInfo.getRecieveWay(),invoiceInfo.getTenantId())));
        holder.receive_man.setText(LbStrUtil.toValidStr(invoiceInfo.getRecieveMan()));
        holder.receive_tel.setText(LbStrUtil.toValidStr(invoiceInfo.getRecieveManTel()));
        holder.receive_addr.setText(LbStrUtil.toValidStr(invoiceInfo.getRecieveManAddr()));
        // Receive way "1" or "3" shows the email line, and "2" hides it, for example. The email
        // text is set either way.
        boolean receiveWayByEmail=LbStrUtil.toValidStr(invoiceInfo.getRecieveWay()).equals("1")||LbStrUtil.toValidStr(invoiceInfo.getRecieveWay()).equals("3");
        holder.receive_email_layout.setVisibility(receiveWayByEmail?View.VISIBLE:View.GONE);
        holder.receive_email.setText(LbStrUtil.toValidStr(invoiceInfo.getRecieveEmail()));
        holder.remark.setText(LbStrUtil.toValidStr(invoiceInfo.getBillRemark()));

        // The row and its delete area send identical arguments, so the listener tells them apart
        // only by the clicked view v.
        if(listener!=null){
            holder.item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v,position,invoiceInfo);
                }
            });
            holder.delete_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v,position,invoiceInfo);   //此处直接将事件传递出去
                }
            });
        }
    }

    //绑定新增item视图
    private void bindAddViewHolder(final InvoiceListAddViewHolder holder, final int position){
        // The add row reports a null record at the slot equal to the record count, and it checks
        // the listener at click time.
        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onClick(v,position,null);
                }
            }
        });
    }

    //发票信息列表item
    public class InvoiceListViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;  //item主布局
        RelativeLayout tag_layout;  //tag标签布局
        TextView tag; //tag标签
        TextView name;  //发票抬头
        LinearLayout delete_layout;  //删除按钮布局
        TextView invoice_type;    //发票类型
        TextView taxt_no;  //纳税人识别号
        TextView bill_bank; //开户银行
        TextView bill_account;  //银行账户
        TextView tel;  //电话
        TextView addr; //地址
        TextView receive_way; //接收方式
        TextView receive_man; //接收人
        TextView receive_tel; //接收电话
        TextView receive_addr; //接收地址
        TextView payback_unit; //回款单位
        LinearLayout receive_email_layout; //发票接收邮箱相关布局
        TextView receive_email; //发票接收邮箱
        TextView remark; //备注

        public InvoiceListViewHolder(View itemView) {
            super(itemView);
            item_layout=(LinearLayout)itemView.findViewById(R.id.bmp_comm_iii_item_layout);
            tag_layout=(RelativeLayout)itemView.findViewById(R.id.bmp_comm_iii_tag_layout);
            tag=(TextView)itemView.findViewById(R.id.bmp_comm_iii_tag);
            name=(TextView)itemView.findViewById(R.id.bmp_comm_iii_name);
            delete_layout=(LinearLayout)itemView.findViewById(R.id.bmp_comm_iii_delete_layout);
            invoice_type=(TextView)itemView.findViewById(R.id.bmp_comm_iii_invoice_type);
            taxt_no=(TextView)itemView.findViewById(R.id.bmp_comm_iii_taxt_no);
            bill_bank=(TextView)itemView.findViewById(R.id.bmp_comm_iii_bill_bank);
            bill_account=(TextView)itemView.findViewById(R.id.bmp_comm_iii_bill_account);
            tel=(TextView)itemView.findViewById(R.id.bmp_comm_iii_tel);
            addr=(TextView)itemView.findViewById(R.id.bmp_comm_iii_addr);
            receive_way=(TextView)itemView.findViewById(R.id.bmp_comm_iii_receive_way);
            receive_man=(TextView)itemView.findViewById(R.id.bmp_comm_iii_receive_man);
            receive_tel=(TextView)itemView.findViewById(R.id.bmp_comm_iii_receive_tel);
            receive_addr=(TextView)itemView.findViewById(R.id.bmp_comm_iii_receive_addr);
            payback_unit=(TextView)itemView.findViewById(R.id.bmp_comm_iii_payback_unit);
            receive_email_layout=(LinearLayout)itemView.findViewById(R.id.bmp_comm_iii_receive_email_layout);
            receive_email=(TextView)itemView.findViewById(R.id.bmp_comm_iii_receive_email);
            remark=(TextView)itemView.findViewById(R.id.bmp_comm_iii_remark);
        }
    }

    public class InvoiceListAddViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;  //新增item布局

        public InvoiceListAddViewHolder(View itemView){
            super(itemView);
            item_layout=(LinearLayout)itemView.findViewById(R.id.bmp_comm_ia_item_layout);
        }
    }

    /**
     * The context is used only for layout inflation in onCreateViewHolder.
     */
    public InvoiceListAdapter(Context context, List<LaInvoiceInfoPojo> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Returns void, unlike setShowDelete and setShowAdd, so it cannot be chained.
     */
    public void setOnItemViewClickListener(OnItemViewClickListenerComm<LaInvoiceInfoPojo> listener) {
        this.listener = listener;
    }

    //设置需要显示删除项
    public InvoiceListAdapter setShowDelete(boolean delete){
        showDelete=delete;
        return this;
    }

    //设置需要显示添加项
    public InvoiceListAdapter setShowAdd(boolean add){
        // Changes the item count without notifying RecyclerView, so set it before the adapter is
        // attached or notify afterwards.
        showAdd=add;
        return this;
    }

    @Override
    public int getItemCount() {
        // For example, 2 records give 3 items with showAdd set, and a null list with showAdd set
        // gives the add row alone.
        int itemCount = data != null ? data.size() : 0;

        itemCount = showAdd ? (itemCount + 1) : itemCount;  //需要添加新的一项

        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // With showAdd false the count never reaches this index, so every position is a record
        // row.
        if (position == (data != null ? data.size() : 0)) {  //新增
            return ITEM_TYPE_ADD;
        }
        return ITEM_TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class; onCreateViewHolder ensures the class matches the view type.
        if (holder instanceof InvoiceListAddViewHolder) {
            bindAddViewHolder((InvoiceListAddViewHolder) holder, position);
        } else if (holder instanceof InvoiceListViewHolder) {
            bindContentViewHolder((InvoiceListViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than ITEM_TYPE_ADD gets a record row.
        if (viewType == ITEM_TYPE_ADD) {
            View view=LayoutInflater.from(context).inflate(R.layout.bmp_comm_item_add,parent,false);
            InvoiceListAddViewHolder viewHolder=new InvoiceListAddViewHolder(view);
            return viewHolder;
        }

        View view=LayoutInflater.from(context).inflate(R.layout.bmp_comm_item_invoice_info,parent,false);
        InvoiceListViewHolder viewHolder=new InvoiceListViewHolder(view);
        return viewHolder;
    }
}
