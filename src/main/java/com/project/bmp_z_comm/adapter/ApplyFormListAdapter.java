/*
 * Feeds a RecyclerView with application-form rows and gives each position one of three layouts: an
 * optional trailing add row, a standard form card, or a compact card for forms whose check type is
 * "2276". getItemCount and getItemViewType decide how many rows exist and which layout each one
 * gets. onCreateViewHolder inflates the matching layout into one of the three inner holder
 * classes, and onBindViewHolder picks the bind method by the holder's class. The bind methods read
 * the shared list and the show flags set through the chained setters, and hand most section work
 * to BaseAdapterUtil and ApplyUtilAdapter. Every click target reports to one listener with the row
 * position and its bean, or null for the add row.
 */
package com.project.bmp_z_comm.adapter;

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

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.adapter.callback.OnItemViewClickListenerComm;
import com.project.bmp_z_comm.adapter.util.BaseAdapterUtil;
import com.project.bmp_z_comm.app.market.ApplyUtilAdapter;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.common.util.AL_SpUtil;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.util.LbDateUtil;
import com.project.zz_baselibrary.widget.BL_CircleProgress;

import java.util.List;

public class ApplyFormListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes are produced by getItemViewType and matched again in onCreateViewHolder.
     * Inside this adapter they only need to differ from each other.
     */
    private static final int ITEM_TYPE_ADD = 10040;
    private static final int ITEM_TYPE_NORMAL = 10041;
    private static final int ITEM_TYPE_SSC = 10042;
    /**
     * When true, getItemCount reports one extra row after the data, and getItemViewType reports
     * that row as the add type.
     */
    private boolean showAdd = false;
    /**
     * Master switch for the navigation button, the follow-remark detail link and the operate bar
     * in standard cards. showEnd, showFollow, showAssign, showInvoiceApply and applyStatusUndo
     * only take effect while this is true.
     */
    private boolean showOperate = false;
    private boolean showDelete = false;
    /**
     * Passed unchanged to the shared choose-layout helper for both card layouts, so every row
     * follows the same choose setting.
     */
    private boolean showChoose = false;
    private boolean showFollow = false;
    private boolean showAssign = false;
    private boolean showEnd = false;
    /**
     * Works together with the stored preference "show_invoice_apply": only when both are true does
     * the invoice-apply button replace the invoice-info button.
     */
    private boolean showInvoiceApply = false;
    /**
     * Passed to the tips helpers for both card layouts; the helpers decide per bean what the tip
     * line shows.
     */
    private boolean showTips = false;
    /**
     * Status value that makes the undo button appear on matching rows. A blank value, which is the
     * default, keeps undo hidden on every row.
     */
    private String applyStatusUndo = "";

    private AppCompatActivity activity;
    /**
     * The caller's list is kept by reference, so the caller's own edits show up once the caller
     * notifies the adapter. A null list counts as empty in getItemCount and in the bind guards.
     */
    private List<AL_ApplyFormListBean> data;
    private OnItemViewClickListenerComm<AL_ApplyFormListBean> listener;

    /**
     * The activity is used to inflate rows, as the context for the apply-number helper and to
     * start navigation. The list may be null.
     */
    public ApplyFormListAdapter(AppCompatActivity activity, List<AL_ApplyFormListBean> data){
        this.activity = activity;
        this.data = data;
    }

    //添加绑定
    private void bindAddViewHolder(ApplyFormListViewHolderAdd holder, final int position){
        // The add row has no bean, so the listener gets null as its item. Callers can recognise it
        // because its position equals the data size.
        if(listener != null){
            holder.item_layout.setOnClickListener(v -> listener.onClick(v,position,null));
        }
    }

    //内容绑定
    private void bindContentViewHolder(ApplyFormListViewHolder holder, final int position){
        // Positions that are out of range or hold null return before any view is changed.
        // getItemViewType routes such positions to this standard layout, so this is where they end
        // up.
        if(data == null){ return; }
        if(position < 0 || position > (data.size() - 1)){ return; }
        if(data.get(position) == null){ return; }
        final AL_ApplyFormListBean bean = data.get(position);

        //零改变显示
        boolean nVisible3 = false;
        // nVisible3 is true for any device species other than "1". It controls both the item
        // layout helper and whether the tag is shown, so a species of "1" hides the business-scope
        // tag.
        if(!LbStrUtil.toValidStr(bean.getDeviceSpecies()).equals("1")){
            nVisible3 = true;
        }
        // Business-scope label looked up in the tenant-specific dictionary by device species. It
        // becomes the tag text.
        String str3 = LbStrUtil.toValidStr(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("business_scope",LbStrUtil.toValidStr(bean.getDeviceSpecies()),bean.getTenantId()));
        // Section zero: the shared helpers set the item frame, tag, choose box, tenant name and
        // delete box. Choose and delete follow the adapter-wide flags, not the bean.
        BaseAdapterUtil.commChangeItemLayoutShow(holder.item_layout,position,bean,nVisible3,null,listener);
        BaseAdapterUtil.commChangeTagShow(holder.tag_layout,holder.tag,str3,nVisible3);
        BaseAdapterUtil.commChangeChooseLayoutShow(holder.choose_layout,holder.choose,position,bean,showChoose,listener);
        BaseAdapterUtil.commChangeTenantNameLayoutShow(holder.zero_layout,holder.tenant_name,bean.getTenantName());
        BaseAdapterUtil.commChangeDeleteLayoutShow(holder.delete_layout,position,bean,showDelete,listener);
        //一改变显示
        ApplyUtilAdapter.changeTipsShow(holder.one_layout,holder.status_tips,showTips,bean);
        //二改变显示
        holder.two_layout.setVisibility(View.VISIBLE);
        // Visibility is set both ways on every bind because holders are reused across rows.
        // Setting only VISIBLE would leave the icon on a recycled row whose bean is not synced.
        holder.sync_sp_icon.setVisibility(bean.isSyncFromSupervisoryPlatform() ? View.VISIBLE : View.GONE);
        ApplyUtilAdapter.changeUseUnitShow(holder.use_unit,holder.use_unit_copy,bean);
        // The status helper gets true for its flag in both layouts, so both card types show status
        // the same way.
        ApplyUtilAdapter.changeApplyStatusShow(holder.status,true,bean);
        // The activity goes along to the apply-number helper because that helper needs a context,
        // unlike the other section helpers here.
        ApplyUtilAdapter.changeApplyNoShow(activity,holder.apply_no_layout,holder.apply_no,bean);
        //三改变显示
        holder.three_layout.setVisibility(View.VISIBLE);
        // The person the form was accepted by fills the follow-person field.
        holder.follow_person.setText(LbStrUtil.toValidStr(bean.getAcceptByName()));
        // Check-type label comes from the tenant-specific "check_type" dictionary. Unlike the tag
        // text, the raw lookup result is set without toValidStr.
        holder.check_category.setText(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("check_type",LbStrUtil.toValidStr(bean.getCheckType()),bean.getTenantId()));
        holder.time_area.setVisibility(View.VISIBLE);
        // time_area is forced visible first; the helper then fills the time title and value inside
        // it from the bean.
        ApplyUtilAdapter.changeTimeShow(holder.time_layout,holder.time_title,holder.time,bean);
        ApplyUtilAdapter.changeContactInfoShow(holder.four_layout,holder.contact_person,holder.contact_phone,bean);
        //四改变显示
        holder.five_layout.setVisibility(View.VISIBLE);
        // The amount line's visibility comes from ApplyUtilAdapter.isApplyShowAmount, not from the
        // bean, so every row shows or hides it together. The text below is still set when the line
        // is hidden.
        ApplyUtilAdapter.changeCheckNumShow(holder.inspection_num,bean);
        holder.inspection_amount_layout.setVisibility(ApplyUtilAdapter.isApplyShowAmount() ? View.VISIBLE : View.GONE);
        // Shows the formatted amount, then an arrow, then the formatted contract amount. If the
        // two formatted strings are A and B, the text is "￥A -> B". Only the first value carries
        // the currency sign.
        holder.inspection_amount.setText(String.format("￥%s -> %s", BL_FormatUtil.getAmountFormatString(bean.getAmount(),""),BL_FormatUtil.getAmountFormatString(bean.getContractAmount(),"")));
        ApplyUtilAdapter.changeExpressInfoShow(holder.six_layout,holder.express_company_name,holder.express_no,bean);
        //五改变显示
        ApplyUtilAdapter.changeDeptShow(holder.ten_layout,holder.jxdept,bean);
        ApplyUtilAdapter.changeAreaShow(holder.thirteen_layout,holder.area,bean);
        ApplyUtilAdapter.changeAddStrShow(holder.eleven_layout,holder.address,bean);
        // The navigation button is shown only in operate mode, but its click handler is attached
        // on every bind. It passes the bean's address string and the value 18 to
        // AL_AppUtil.navigation unchanged.
        holder.navi_layout.setVisibility(showOperate ? View.VISIBLE : View.GONE);
        holder.navi_layout.setOnClickListener(v -> AL_AppUtil.navigation(activity,18, LbStrUtil.toValidStr(bean.getAddrStr())));
        //六改变显示
        holder.follow_remark.setText(LbStrUtil.toValidStr(bean.getFollowRemark()));
        // The follow remark text is always filled; only the link that opens its detail depends on
        // operate mode.
        holder.follow_remark_detail.setVisibility(showOperate ? View.VISIBLE : View.GONE);
        //七改变显示
        holder.nine_layout.setVisibility(View.VISIBLE);
        // Each progress ring gets a done value and a total. Charged and billed amounts are
        // measured against the contract amount, which is parsed from its string. Printed and
        // issued counts are measured against the report repair count. For example, a charge amount
        // of "50" against a contract amount of "200" gives the ring the doubles 50.0 and 200.0.
        ApplyUtilAdapter.changeCircleProgressShow(holder.invoice_charge,holder.invoice_charge_bg,LbStrUtil.getDoubleFromStr(bean.getChargeAmount()),LbStrUtil.getDoubleFromStr(bean.getContractAmount()),position,bean,listener);
        ApplyUtilAdapter.changeCircleProgressShow(holder.invoice_ticket,holder.invoice_ticket_bg,LbStrUtil.getDoubleFromStr(bean.getBillAmount()),LbStrUtil.getDoubleFromStr(bean.getContractAmount()),position,bean,listener);
        ApplyUtilAdapter.changeCircleProgressShow(holder.invoice_print,holder.invoice_print_bg,bean.getPrintNum(),bean.getReportRepairNum(),position,bean,listener);
        ApplyUtilAdapter.changeCircleProgressShow(holder.invoice_send,holder.invoice_send_bg,bean.getIssueNum(),bean.getReportRepairNum(),position,bean,listener);
        //八改变显示
        holder.operate_layout.setVisibility(View.GONE);
        holder.operate_end.setVisibility(View.GONE);
        holder.operate_undo.setVisibility(View.GONE);
        holder.operate_follow.setVisibility(View.GONE);
        holder.operate_assign.setVisibility(View.GONE);
        holder.operate_invoice_apply.setVisibility(View.GONE);
        holder.operate_invoice_info.setVisibility(View.GONE);
        // The end, follow and assign buttons depend only on adapter-wide flags, so they appear on
        // every row or on none.
        if(showOperate && showEnd){
            holder.operate_layout.setVisibility(View.VISIBLE);
            holder.operate_end.setVisibility(View.VISIBLE);
        }
        // Undo is the only per-row operate button. With applyStatusUndo set to "3", only beans
        // whose apply status is "3" show it.
        if(showOperate && LbStrUtil.isNotBlank(applyStatusUndo) && LbStrUtil.toValidStr(bean.getApplyStatus()).equals(applyStatusUndo)){
            holder.operate_layout.setVisibility(View.VISIBLE);
            holder.operate_undo.setVisibility(View.VISIBLE);
        }
        if(showOperate && showFollow){
            holder.operate_layout.setVisibility(View.VISIBLE);
            holder.operate_follow.setVisibility(View.VISIBLE);
        }
        if(showOperate && showAssign){
            holder.operate_layout.setVisibility(View.VISIBLE);
            holder.operate_assign.setVisibility(View.VISIBLE);
        }
        // In operate mode the bar is always visible, and exactly one of the two invoice buttons is
        // shown. Invoice-apply appears when both the flag and the stored preference are true;
        // otherwise invoice-info appears. The preference is read on each bind.
        if(showOperate){
            holder.operate_layout.setVisibility(View.VISIBLE);
            holder.operate_invoice_apply.setVisibility((showInvoiceApply && AL_SpUtil.getBoolean("show_invoice_apply")) ? View.VISIBLE : View.GONE);
            holder.operate_invoice_info.setVisibility((showInvoiceApply && AL_SpUtil.getBoolean("show_invoice_apply")) ? View.GONE : View.VISIBLE);
        }
        // Every click target sends its own view, the position and the bean to the same listener,
        // so the listener tells the actions apart by the view. The position is the one captured at
        // bind time.
        if(listener != null){
            holder.item_layout.setOnClickListener(v -> listener.onClick(v,position,bean));
            holder.invoice_charge.setOnClickListener(v -> listener.onClick(v,position,bean));
            holder.invoice_ticket.setOnClickListener(v -> listener.onClick(v,position,bean));
            holder.follow_remark_detail.setOnClickListener(v -> listener.onClick(v,position,bean));
            holder.operate_end.setOnClickListener(v -> listener.onClick(v,position,bean));
            holder.operate_undo.setOnClickListener(v -> listener.onClick(v,position,bean));
            holder.operate_follow.setOnClickListener(v -> listener.onClick(v,position,bean));
            holder.operate_assign.setOnClickListener(v -> listener.onClick(v,position,bean));
            holder.operate_invoice_apply.setOnClickListener(v -> listener.onClick(v,position,bean));
            holder.operate_invoice_info.setOnClickListener(v -> listener.onClick(v,position,bean));
        }
    }

    /**
     * Compact card bind for check type "2276". The tag and item frame are always passed true
     * instead of depending on device species. There is no navigation, amount, progress or operate
     * section, and only the item frame is clickable.
     */
    private void bindContentViewHolderSsc(ApplyFormListViewHolderSsc holder, final int position) {
        if(data == null){ return; }
        if(position < 0 || position > (data.size() - 1)){ return; }
        if(data.get(position) == null){ return; }
        final AL_ApplyFormListBean bean = data.get(position);

        //零改变显示
        String str3 = LbStrUtil.toValidStr(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("business_scope",LbStrUtil.toValidStr(bean.getDeviceSpecies()),bean.getTenantId()));
        BaseAdapterUtil.commChangeItemLayoutShow(holder.item_layout,position,bean,true,null,listener);
        BaseAdapterUtil.commChangeTagShow(holder.tag_layout,holder.tag,str3,true);
        BaseAdapterUtil.commChangeChooseLayoutShow(holder.choose_layout,holder.choose,position,bean,showChoose,listener);
        BaseAdapterUtil.commChangeTenantNameLayoutShow(holder.zero_layout,holder.tenant_name,bean.getTenantName());
        BaseAdapterUtil.commChangeDeleteLayoutShow(holder.delete_layout,position,bean,showDelete,listener);
        //一改变显示
        ApplyUtilAdapter.changeTipsShowSsc(holder.one_layout,holder.status_tips,showTips,bean);
        //二改变显示
        holder.two_layout.setVisibility(View.VISIBLE);
        holder.sync_sp_icon.setVisibility(bean.isSyncFromSupervisoryPlatform() ? View.VISIBLE : View.GONE);
        ApplyUtilAdapter.changeUseUnitShow(holder.use_unit,holder.use_unit_copy,bean);
        ApplyUtilAdapter.changeApplyStatusShow(holder.status,true,bean);
        ApplyUtilAdapter.changeApplyNoShow(activity,holder.apply_no_layout,holder.apply_no,bean);
        //三改变显示
        holder.three_layout.setVisibility(View.VISIBLE);
        holder.follow_person.setText(LbStrUtil.toValidStr(bean.getAcceptByName()));
        //四改变显示
        holder.four_layout.setVisibility(View.VISIBLE);
        holder.check_category.setText(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("check_type",LbStrUtil.toValidStr(bean.getCheckType()),bean.getTenantId()));
        // Start and end dates use the pattern yyyy-MM-dd: a four-digit year, then a two-digit
        // month and a two-digit day, joined by hyphens, with no time part.
        holder.start_time.setText(LbDateUtil.formatDate(bean.getSpotStartTime(),"yyyy-MM-dd"));
        //五改变显示
        holder.five_layout.setVisibility(View.VISIBLE);
        ApplyUtilAdapter.changeCheckNumShow(holder.inspection_num,bean);
        holder.end_time.setText(LbDateUtil.formatDate(bean.getSpotEndTime(),"yyyy-MM-dd"));
        //六改变显示
        holder.six_layout.setVisibility(View.VISIBLE);
        // Contact name and phone come straight from the property link fields instead of going
        // through changeContactInfoShow. The compact section is therefore always shown, even when
        // both fields are empty.
        holder.contact_person.setText(LbStrUtil.toValidStr(bean.getPropertyLinkName()));
        holder.contact_phone.setText(LbStrUtil.toValidStr(bean.getPropertyLinkTel()));
        //七改变显示
        ApplyUtilAdapter.changeDeptShow(holder.seven_layout,holder.jxdept,bean);
        //八改变显示
        ApplyUtilAdapter.changeAreaShow(holder.eight_layout,holder.area,bean);
        // Only the whole card is clickable in this layout; the listener gets the card view, the
        // position and the bean.
        if(listener != null){
            holder.item_layout.setOnClickListener(v -> listener.onClick(v,position,bean));
        }
    }

    @Override
    public int getItemCount() {
        // Counts the data rows, plus one for the add row when showAdd is set. With three beans and
        // showAdd true it returns 4, and position 3 becomes the add row. With a null list and
        // showAdd true it returns 1.
        int size = 0;
        if(data != null){
            size = data.size();
        }
        return showAdd ? size + 1 : size;
    }

    @Override
    public int getItemViewType(int position) {
        // A position equal to the data size is the add row; with a null list that is position 0.
        // This slot only exists when showAdd makes getItemCount include it.
        if(position == (data == null ? 0 : data.size())){
            return ITEM_TYPE_ADD;
        } else {
            if(data == null){
                return ITEM_TYPE_NORMAL;
            } else {
                // Out-of-range and null entries fall back to the standard type; the standard bind
                // method then returns early for them.
                if(position < 0 || position > (data.size() - 1)){
                    return ITEM_TYPE_NORMAL;
                } else {
                    if(data.get(position) == null){
                        return ITEM_TYPE_NORMAL;
                    } else {
                        AL_ApplyFormListBean bean = data.get(position);
                        // Writing the constant first keeps a null check type from throwing; a null
                        // check type gets the standard card.
                        if("2276".equals(bean.getCheckType())) {
                            return ITEM_TYPE_SSC;
                        } else {
                            return ITEM_TYPE_NORMAL;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The bind method is chosen by holder class rather than by view type, so each bind method
        // only ever receives the holder it expects.
        if(holder instanceof ApplyFormListViewHolderAdd){
            bindAddViewHolder((ApplyFormListViewHolderAdd)holder,position);
        } else if(holder instanceof ApplyFormListViewHolder){
            bindContentViewHolder((ApplyFormListViewHolder)holder,position);
        } else if(holder instanceof ApplyFormListViewHolderSsc){
            bindContentViewHolderSsc((ApplyFormListViewHolderSsc)holder,position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each layout is inflated with attachToRoot false, because RecyclerView attaches row views
        // itself. An unknown view type falls back to the standard card.
        if(viewType == ITEM_TYPE_ADD) {
            View view = LayoutInflater.from(activity).inflate(R.layout.bmp_comm_item_add, parent, false);
            return new ApplyFormListViewHolderAdd(view);
        } if(viewType == ITEM_TYPE_NORMAL) {
            View view = LayoutInflater.from(activity).inflate(R.layout.bmp_comm_item_apply_form_list, parent, false);
            return new ApplyFormListViewHolder(view);
        } if(viewType == ITEM_TYPE_SSC) {
            View view = LayoutInflater.from(activity).inflate(R.layout.bmp_comm_item_apply_form_list_ssc, parent, false);
            return new ApplyFormListViewHolderSsc(view);
        } else {
            View view = LayoutInflater.from(activity).inflate(R.layout.bmp_comm_item_apply_form_list, parent, false);
            return new ApplyFormListViewHolder(view);
        }
    }

    /**
     * Holder for the trailing add row. It only needs the clickable frame, which bindAddViewHolder
     * connects to the listener.
     */
    public class ApplyFormListViewHolderAdd extends RecyclerView.ViewHolder{
        LinearLayout item_layout;//ia
        public ApplyFormListViewHolderAdd(View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.bmp_comm_ia_item_layout);
        }
    }

    /**
     * Holder for the standard card. Each view is looked up once when the holder is created, so
     * rebinding a recycled row only updates content. Field comments give the layout id prefix.
     */
    public class ApplyFormListViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout tag_layout;//iayfl
        TextView tag;
        LinearLayout item_layout;
        LinearLayout choose_layout;
        ImageView choose;
        LinearLayout delete_layout;
        ImageView delete;
        LinearLayout content_layout;
        LinearLayout zero_layout;
        LinearLayout tenant_name_layout;
        TextView tenant_name;
        LinearLayout one_layout;
        TextView status_tips;
        LinearLayout two_layout;
        ImageView sync_sp_icon;
        TextView use_unit;
        TextView use_unit_copy;
        TextView status;
        LinearLayout apply_no_layout;
        TextView apply_no;
        TextView apply_no_copy;
        LinearLayout three_layout;
        TextView follow_person;
        TextView check_category;
        LinearLayout time_area;
        LinearLayout time_layout;
        TextView time_title;
        TextView time;
        LinearLayout four_layout;
        TextView contact_person;
        TextView contact_phone;
        LinearLayout five_layout;
        TextView inspection_num;
        LinearLayout inspection_amount_layout;
        TextView inspection_amount;
        LinearLayout six_layout;
        TextView express_company_name;
        TextView express_no;
        LinearLayout follow_remark_layout;
        TextView follow_remark_detail;
        TextView follow_remark;
        LinearLayout nine_layout;
        BL_CircleProgress invoice_charge_bg;
        TextView invoice_charge;
        BL_CircleProgress invoice_ticket_bg;
        TextView invoice_ticket;
        BL_CircleProgress invoice_print_bg;
        TextView invoice_print;
        BL_CircleProgress invoice_send_bg;
        TextView invoice_send;
        LinearLayout ten_layout;
        TextView jxdept;
        LinearLayout operate_layout;
        TextView operate_undo;
        TextView operate_end;
        TextView operate_follow;
        TextView operate_assign;
        TextView operate_invoice_apply;
        TextView operate_invoice_info;
        LinearLayout eleven_layout;
        TextView address;
        LinearLayout navi_layout;
        LinearLayout thirteen_layout;
        TextView area;
        public ApplyFormListViewHolder(View itemView) {
            super(itemView);
            //零
            tag_layout = itemView.findViewById(R.id.bmp_comm_iayfl_tag_layout);
            tag = itemView.findViewById(R.id.bmp_comm_iayfl_tag);
            item_layout = itemView.findViewById(R.id.bmp_comm_iayfl_item_layout);
            choose_layout = itemView.findViewById(R.id.bmp_comm_iayfl_choose_layout);
            choose = itemView.findViewById(R.id.bmp_comm_iayfl_choose);
            delete_layout = itemView.findViewById(R.id.bmp_comm_iayfl_delete_layout);
            delete = itemView.findViewById(R.id.bmp_comm_iayfl_delete);
            content_layout = itemView.findViewById(R.id.bmp_comm_iayfl_content_layout);
            zero_layout = itemView.findViewById(R.id.bmp_comm_iayfl_zero_layout);
            tenant_name_layout = itemView.findViewById(R.id.bmp_comm_iayfl_tenant_name_layout);
            tenant_name = itemView.findViewById(R.id.bmp_comm_iayfl_tenant_name);
            //一
            one_layout = itemView.findViewById(R.id.bmp_comm_iayfl_one_layout);
            status_tips = itemView.findViewById(R.id.bmp_comm_iayfl_status_tips);
            //二
            two_layout = itemView.findViewById(R.id.bmp_comm_iayfl_two_layout);
            sync_sp_icon = itemView.findViewById(R.id.bmp_comm_iayfl_sync_sp_icon);
            use_unit = itemView.findViewById(R.id.bmp_comm_iayfl_use_unit);
            use_unit_copy = itemView.findViewById(R.id.bmp_comm_iayfl_use_unit_copy);
            status = itemView.findViewById(R.id.bmp_comm_iayfl_status);
            apply_no_layout = itemView.findViewById(R.id.bmp_comm_iayfl_apply_no_layout);
            apply_no = itemView.findViewById(R.id.bmp_comm_iayfl_apply_no);
            apply_no_copy = itemView.findViewById(R.id.bmp_comm_iayfl_apply_no_copy);
            //三
            three_layout = itemView.findViewById(R.id.bmp_comm_iayfl_three_layout);
            follow_person = itemView.findViewById(R.id.bmp_comm_iayfl_follow_person);
            check_category = itemView.findViewById(R.id.bmp_comm_iayfl_check_category);
            time_area = itemView.findViewById(R.id.bmp_comm_iayfl_time_area);
            time_layout = itemView.findViewById(R.id.bmp_comm_iayfl_time_layout);
            time_title = itemView.findViewById(R.id.bmp_comm_iayfl_time_title);
            time = itemView.findViewById(R.id.bmp_comm_iayfl_time);
            //四
            four_layout = itemView.findViewById(R.id.bmp_comm_iayfl_four_layout);
            contact_person = itemView.findViewById(R.id.bmp_comm_iayfl_contact_person);
            contact_phone = itemView.findViewById(R.id.bmp_comm_iayfl_contact_phone);
            //五
            five_layout = itemView.findViewById(R.id.bmp_comm_iayfl_five_layout);
            inspection_num = itemView.findViewById(R.id.bmp_comm_iayfl_inspection_num);
            inspection_amount_layout = itemView.findViewById(R.id.bmp_comm_iayfl_inspection_amount_layout);
            inspection_amount = itemView.findViewById(R.id.bmp_comm_iayfl_inspection_amount);
            //六
            six_layout = itemView.findViewById(R.id.bmp_comm_iayfl_six_layout);
            express_company_name = itemView.findViewById(R.id.bmp_comm_iayfl_express_company_name);
            express_no = itemView.findViewById(R.id.bmp_comm_iayfl_express_no);
            //七
            follow_remark_layout = itemView.findViewById(R.id.bmp_comm_iayfl_follow_remark_layout);
            follow_remark_detail = itemView.findViewById(R.id.bmp_comm_iayfl_follow_remark_detail);
            follow_remark = itemView.findViewById(R.id.bmp_comm_iayfl_follow_remark);
            //八
            nine_layout = itemView.findViewById(R.id.bmp_comm_iayfl_nine_layout);
            invoice_charge_bg = itemView.findViewById(R.id.bmp_comm_iayfl_invoice_charge_bg);
            invoice_charge = itemView.findViewById(R.id.bmp_comm_iayfl_invoice_charge);
            invoice_ticket_bg = itemView.findViewById(R.id.bmp_comm_iayfl_invoice_ticket_bg);
            invoice_ticket = itemView.findViewById(R.id.bmp_comm_iayfl_invoice_ticket);
            invoice_print_bg = itemView.findViewById(R.id.bmp_comm_iayfl_invoice_print_bg);
            invoice_print = itemView.findViewById(R.id.bmp_comm_iayfl_invoice_print);
            invoice_send_bg = itemView.findViewById(R.id.bmp_comm_iayfl_invoice_send_bg);
            invoice_send = itemView.findViewById(R.id.bmp_comm_iayfl_invoice_send);
            //九
            ten_layout = itemView.findViewById(R.id.bmp_comm_iayfl_ten_layout);
            jxdept = itemView.findViewById(R.id.bmp_comm_iayfl_jxdept);
            // The operate buttons are looked up here and then hidden or shown on each bind by the
            // operate-mode checks.
            operate_layout = itemView.findViewById(R.id.bmp_comm_iayfl_operate_layout);
            operate_undo = itemView.findViewById(R.id.bmp_comm_iayfl_operate_undo);
            operate_end = itemView.findViewById(R.id.bmp_comm_iayfl_operate_end);
            operate_follow = itemView.findViewById(R.id.bmp_comm_iayfl_operate_follow);
            operate_assign = itemView.findViewById(R.id.bmp_comm_iayfl_operate_assign);
            operate_invoice_apply = itemView.findViewById(R.id.bmp_comm_iayfl_operate_invoice_apply);
            operate_invoice_info = itemView.findViewById(R.id.bmp_comm_iayfl_operate_invoice_info);
            //十
            eleven_layout = itemView.findViewById(R.id.bmp_comm_iayfl_eleven_layout);
            address = itemView.findViewById(R.id.bmp_comm_iayfl_address);
            navi_layout = itemView.findViewById(R.id.bmp_comm_iayfl_navi_layout);
            //十一
            thirteen_layout = itemView.findViewById(R.id.bmp_comm_iayfl_thirteen_layout);
            area = itemView.findViewById(R.id.bmp_comm_iayfl_area);
        }
    }

    /**
     * Holder for the compact "2276" card. Its fields cover only the sections that
     * bindContentViewHolderSsc fills.
     */
    public class ApplyFormListViewHolderSsc extends RecyclerView.ViewHolder{
        RelativeLayout tag_layout;//iayfls
        TextView tag;
        LinearLayout item_layout;
        LinearLayout choose_layout;
        ImageView choose;
        LinearLayout delete_layout;
        ImageView delete;
        LinearLayout content_layout;
        LinearLayout zero_layout;
        LinearLayout tenant_name_layout;
        TextView tenant_name;
        LinearLayout one_layout;
        TextView status_tips;
        LinearLayout two_layout;
        ImageView sync_sp_icon;
        TextView use_unit;
        TextView use_unit_copy;
        TextView status;
        LinearLayout three_layout;
        TextView follow_person;
        LinearLayout apply_no_layout;
        TextView apply_no;
        TextView apply_no_copy;
        LinearLayout four_layout;
        TextView check_category;
        TextView start_time;
        LinearLayout five_layout;
        TextView inspection_num;
        TextView end_time;
        LinearLayout six_layout;
        TextView contact_person;
        TextView contact_phone;
        LinearLayout seven_layout;
        TextView jxdept;
        LinearLayout eight_layout;
        TextView area;

        public ApplyFormListViewHolderSsc(View itemView) {
            super(itemView);
            //零
            tag_layout = itemView.findViewById(R.id.bmp_comm_iayfls_tag_layout);
            tag = itemView.findViewById(R.id.bmp_comm_iayfls_tag);
            // The item frame, choose and delete views are looked up with the same iayfl ids as the
            // standard layout. The compact layout file must therefore define those ids as well.
            item_layout = itemView.findViewById(R.id.bmp_comm_iayfl_item_layout);
            choose_layout = itemView.findViewById(R.id.bmp_comm_iayfl_choose_layout);
            choose = itemView.findViewById(R.id.bmp_comm_iayfl_choose);
            delete_layout = itemView.findViewById(R.id.bmp_comm_iayfl_delete_layout);
            delete = itemView.findViewById(R.id.bmp_comm_iayfl_delete);
            content_layout = itemView.findViewById(R.id.bmp_comm_iayfls_content_layout);
            zero_layout = itemView.findViewById(R.id.bmp_comm_iayfls_zero_layout);
            tenant_name_layout = itemView.findViewById(R.id.bmp_comm_iayfls_tenant_name_layout);
            tenant_name = itemView.findViewById(R.id.bmp_comm_iayfls_tenant_name);
            //一
            one_layout = itemView.findViewById(R.id.bmp_comm_iayfls_one_layout);
            status_tips = itemView.findViewById(R.id.bmp_comm_iayfls_status_tips);
            //二
            two_layout = itemView.findViewById(R.id.bmp_comm_iayfls_two_layout);
            sync_sp_icon = itemView.findViewById(R.id.bmp_comm_iayfls_sync_sp_icon);
            use_unit = itemView.findViewById(R.id.bmp_comm_iayfls_use_unit);
            use_unit_copy = itemView.findViewById(R.id.bmp_comm_iayfls_use_unit_copy);
            status = itemView.findViewById(R.id.bmp_comm_iayfls_status);
            //三
            three_layout = itemView.findViewById(R.id.bmp_comm_iayfls_three_layout);
            follow_person = itemView.findViewById(R.id.bmp_comm_iayfls_follow_person);
            // In this layout the apply-number views belong to the third group, next to the follow
            // person, not to the second group as in the standard card.
            apply_no_layout = itemView.findViewById(R.id.bmp_comm_iayfls_apply_no_layout);
            apply_no = itemView.findViewById(R.id.bmp_comm_iayfls_apply_no);
            apply_no_copy = itemView.findViewById(R.id.bmp_comm_iayfls_apply_no_copy);
            //四
            four_layout = itemView.findViewById(R.id.bmp_comm_iayfls_four_layout);
            check_category = itemView.findViewById(R.id.bmp_comm_iayfls_check_category);
            start_time = itemView.findViewById(R.id.bmp_comm_iayfls_start_time);
            //五
            five_layout = itemView.findViewById(R.id.bmp_comm_iayfls_five_layout);
            inspection_num = itemView.findViewById(R.id.bmp_comm_iayfls_inspection_num);
            end_time = itemView.findViewById(R.id.bmp_comm_iayfls_end_time);
            //六
            six_layout = itemView.findViewById(R.id.bmp_comm_iayfls_six_layout);
            contact_person = itemView.findViewById(R.id.bmp_comm_iayfls_contact_person);
            contact_phone = itemView.findViewById(R.id.bmp_comm_iayfls_contact_phone);
            //七
            seven_layout = itemView.findViewById(R.id.bmp_comm_iayfls_seven_layout);
            jxdept = itemView.findViewById(R.id.bmp_comm_iayfls_jxdept);
            //八
            eight_layout = itemView.findViewById(R.id.bmp_comm_iayfls_eight_layout);
            area = itemView.findViewById(R.id.bmp_comm_iayfls_area);
        }
    }

    /**
     * Each setter returns this so that flags can be chained after the constructor. The values are
     * read only while binding, so rows already on screen keep their old look until they are bound
     * again.
     */
    public ApplyFormListAdapter setShowAdd(boolean showAdd) {
        this.showAdd = showAdd;
        return this;
    }
    public ApplyFormListAdapter setShowOperate(boolean showOperate) {
        this.showOperate = showOperate;
        return this;
    }
    public ApplyFormListAdapter setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
        return this;
    }
    public ApplyFormListAdapter setShowChoose(boolean showChoose) {
        this.showChoose = showChoose;
        return this;
    }
    public ApplyFormListAdapter setShowFollow(boolean showFollow) {
        this.showFollow = showFollow;
        return this;
    }
    public ApplyFormListAdapter setShowAssign(boolean showAssign) {
        this.showAssign = showAssign;
        return this;
    }
    public ApplyFormListAdapter setShowEnd(boolean showEnd) {
        this.showEnd = showEnd;
        return this;
    }
    public ApplyFormListAdapter setShowInvoiceApply(boolean showInvoiceApply) {
        this.showInvoiceApply = showInvoiceApply;
        return this;
    }
    public ApplyFormListAdapter setShowTips(boolean showTips) {
        this.showTips = showTips;
        return this;
    }
    /**
     * This value is compared with each bean's apply status during binding; a blank value hides
     * undo on every row.
     */
    public ApplyFormListAdapter setApplyStatusUndo(String applyStatusUndo) {
        this.applyStatusUndo = applyStatusUndo;
        return this;
    }
    /**
     * One listener serves every click target in all three layouts. A listener set after rows are
     * bound reaches them only when they are bound again.
     */
    public ApplyFormListAdapter setOnItemViewClickListener(OnItemViewClickListenerComm<AL_ApplyFormListBean> listener) {
        this.listener = listener;
        return this;
    }
}
