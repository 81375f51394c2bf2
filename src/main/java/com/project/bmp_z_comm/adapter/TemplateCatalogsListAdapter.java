/*
 * Lists template catalogs with a checkbox-style icon, the catalog name and an optional receiver
 * line. Two flags set through chained setters shape each row. isEdit decides whether chosen rows
 * without a receiver show the active icon and whether taps reach the listener. showReceiveMan
 * decides whether rows that have a receiver show the receiver line. A row whose receiver user is
 * already set is locked: it shows the inactive chosen icon and ignores taps.
 */
package com.project.bmp_z_comm.adapter;

import android.annotation.SuppressLint;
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
import com.project.zz_applibrary.pojo.AL_TemplateCatalogPojo;
import com.project.zz_baselibrary.adapter.listener.ItemClickListener;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.List;

public class TemplateCatalogsListAdapter extends RecyclerView.Adapter<TemplateCatalogsListAdapter.TemplateCatalogsListViewHolder> {
    
    private Context context;
    
    private List<AL_TemplateCatalogPojo> mData;
    
    /**
     * Read on each bind and again inside click handlers, so icons only change after a rebind,
     * while tap filtering changes at once.
     */
    private boolean isEdit = false;

    private boolean showReceiveMan = false;

    public TemplateCatalogsListAdapter(Context context, List<AL_TemplateCatalogPojo> data) {
        this.context = context;
        this.mData = data;
    }

    @Override
    public int getItemCount() {
        // No null check, so the constructor's list must not be null.
        return mData.size();
    }

    public TemplateCatalogsListAdapter setEdit(boolean edit) {
        isEdit = edit;
        return this;
    }

    private ItemClickListener<AL_TemplateCatalogPojo> listener;

    public TemplateCatalogsListAdapter setOnItemViewClickListener(ItemClickListener<AL_TemplateCatalogPojo> listener) {
        this.listener = listener;
        return this;
    }

    public TemplateCatalogsListAdapter setShowReceiveMan(boolean showReceiveMan) {
        this.showReceiveMan = showReceiveMan;
        return this;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull TemplateCatalogsListViewHolder holder, int position) {
        if(mData == null){
            return;
        }
    
        // With 3 items, only positions 0 to 2 reach the binding below.
        if (position < 0 || position > mData.size() - 1) {
            // 下标越界
            return;
        }
    
        if (mData.get(position) == null) {
            // 没有数据
            return;
        }
    
        AL_TemplateCatalogPojo itemPojo = mData.get(position);

        // Three outcomes. An unchosen item gets the "not" icon. A chosen item in edit mode with no
        // receiver gets the "has" icon. Any other chosen item gets the "na" icon, so a chosen item
        // with a receiver shows "na" even while editing.
        if(itemPojo.isChoose()){
            if(isEdit && !BL_StringUtil.isValidString(itemPojo.getReceiveUser())){
                // 编辑状态 & 未处理项
                holder.choose_img.setImageResource(R.drawable.bl_vector_cb_choose_has);
            } else {
                // 非编辑状态或已有接收人
                holder.choose_img.setImageResource(R.drawable.bl_vector_cb_choose_na);
            }
        } else {
            holder.choose_img.setImageResource(R.drawable.bl_vector_cb_choose_not);
        }
    
        holder.name_show.setText(BL_StringUtil.toValidString(itemPojo.getCatalogName()));

        // Visibility depends on the receiver user field, but the shown text comes from the
        // receiver name field.
        if(showReceiveMan && BL_StringUtil.isValidString(itemPojo.getReceiveUser())){
            holder.receive_man_show.setVisibility(View.VISIBLE);
            holder.receive_man_show.setText(itemPojo.getReceiveName());
        } else {
            holder.receive_man_show.setVisibility(View.GONE);
        }

        // A click handler is attached only if a listener exists at bind time.
        if(listener != null){
            // 点击事件处理
            holder.item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked at tap time, so a row bound during editing ignores taps once isEdit
                    // is off or a receiver has been set, even without a rebind.
                    if(isEdit && !BL_StringUtil.isValidString(itemPojo.getReceiveUser()))
                        listener.onClick(v, itemPojo);
                }
            });
        }
    }
    
    @NonNull
    @Override
    public TemplateCatalogsListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.bmp_comm_item_template_catalogs_list, parent, false);
        return new TemplateCatalogsListViewHolder(view);
    }
    
    public class TemplateCatalogsListViewHolder extends RecyclerView.ViewHolder {
        
        LinearLayout item_layout;
        ImageView choose_img;
        TextView name_show, receive_man_show;
    
        public TemplateCatalogsListViewHolder(View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.bmp_comm_itcl_item_layout);
            choose_img = itemView.findViewById(R.id.bmp_comm_itcl_choose_img);
            name_show = itemView.findViewById(R.id.bmp_comm_itcl_name_show);
            receive_man_show = itemView.findViewById(R.id.bmp_comm_itcl_receive_man_show);
        }
    }
}
