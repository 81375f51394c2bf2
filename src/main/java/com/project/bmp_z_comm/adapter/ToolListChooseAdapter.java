/*
 * Shows tools as radio-style choices, with the tool name, the tool number and a tip that appears
 * when the receive flag is "1". The isEdit flag, set through setEdit, picks the chosen-icon
 * variant, enables or disables the row, and decides whether taps reach the listener. Null items
 * and out-of-range positions leave the row unbound.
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
import com.project.zz_applibrary.pojo.LaToolItemPojo;
import com.project.zz_baselibrary.adapter.listener.ItemClickListener;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

public class ToolListChooseAdapter extends RecyclerView.Adapter<ToolListChooseAdapter.ToolListChooseViewHolder> {
    
    private Context context;
    
    private List<LaToolItemPojo> data;
    
    private boolean isEdit = false;
    
    public ToolListChooseAdapter(Context context, List<LaToolItemPojo> data) {
        this.context = context;
        this.data = data;
    }
    
    @Override
    public int getItemCount() {
        // No null check, so the list must not be null even though onBindViewHolder guards against
        // it.
        return data.size();
    }
    
    public ToolListChooseAdapter setEdit(boolean edit) {
        isEdit = edit;
        return this;
    }
    
    private ItemClickListener<LaToolItemPojo> listener;
    
    public ToolListChooseAdapter setOnItemViewClickListener(ItemClickListener<LaToolItemPojo> listener) {
        this.listener = listener;
        return this;
    }
    
    @Override
    public void onBindViewHolder(@NonNull ToolListChooseViewHolder holder, int position) {
        if (data == null) {
            return;
        }
        if (position < 0 || position > data.size() - 1) {
            // 下标越界
            return;
        }
        
        if (data.get(position) == null) {
            // 没有数据
            return;
        }
        
        LaToolItemPojo pojo = data.get(position);
    
        // 是否选中
        int img_choose = R.drawable.bl_vector_rb_choose_not;// 默认未选中
    
        if(pojo.isChoose()){
            // 选中
            img_choose = isEdit ? R.drawable.bl_vector_rb_choose_has : R.drawable.bl_vector_rb_choose_na;
        }
        
        holder.item_choose.setImageResource(img_choose);
        
        // 显示内容
        holder.item_show.setText(LbStrUtil.toValidStr(pojo.getName()));
    
        // toValidStr runs before equals, so a null flag is not compared directly, and only the
        // exact text "1" shows the tip.
        holder.tip.setVisibility(LbStrUtil.toValidStr(pojo.getIsReceive()).equals("1") ? View.VISIBLE : View.GONE);
        // 器具编号
        holder.num.setText(BL_StringUtil.toValidString(pojo.getToolNo()));
    
        // A disabled row does not fire click listeners, so in read-only mode a handler left on a
        // recycled holder from an earlier edit-mode bind stays inactive.
        holder.item_layout.setEnabled(isEdit);
        
        // Attached only in edit mode with a listener set. Each such bind replaces the holder's
        // previous handler, so the captured pojo matches the item now bound.
        if (isEdit && listener != null) {
            holder.item_layout.setOnClickListener(view -> {
                listener.onClick(view, pojo);
            });
        }
    }
    
    @NonNull
    @Override
    public ToolListChooseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.bmp_comm_item_tool_choose_list, parent, false);
        return new ToolListChooseViewHolder(view);
    }
    
    public class ToolListChooseViewHolder extends RecyclerView.ViewHolder {
        
        LinearLayout item_layout;
        ImageView item_choose;
        TextView item_show;
        TextView tip,num;
        
        public ToolListChooseViewHolder(View view) {
            super(view);
            // The casts assume these ids are a LinearLayout, ImageView and TextViews in the row
            // layout.
            item_layout = (LinearLayout) view.findViewById(R.id.bmp_comm_itcel_item_layout);
            item_choose = (ImageView) view.findViewById(R.id.bmp_comm_itcel_item_choose);
            item_show = (TextView) view.findViewById(R.id.bmp_comm_itcel_item_show);
            tip = (TextView) view.findViewById(R.id.bmp_comm_itcel_tip);
            num = (TextView) view.findViewById(R.id.bmp_comm_itcel_num);
        }
    }
    
    
}
