/*
 * Shows a read-only, numbered list of tools. Each row has a one-based sequence number, the tool
 * name and, when one is set, the owner type translated through a dictionary lookup under the
 * "owner_type" key. Null data, out-of-range positions and null items leave the row unbound, and
 * rows have no click handling.
 */
package com.project.bmp_z_comm.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.pojo.ToolItemPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

public class ToolItemNumAdapter extends RecyclerView.Adapter<ToolItemNumAdapter.ToolItemNumViewHolder> {
    
    private Context context;
    
    private List<ToolItemPojo> mData;
    
    public ToolItemNumAdapter(Context context, List<ToolItemPojo> data) {
        this.context = context;
        this.mData = data;
    }
    
    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData != null ? mData.size() : 0;
    }
    
    @Override
    public void onBindViewHolder(@NonNull ToolItemNumViewHolder holder, int position) {
        if(mData == null){
            return;
        }
    
        if (position < 0 || position > mData.size() - 1) {
            // 下标越界
            return;
        }
    
        if (mData.get(position) == null) {
            // 没有数据
            return;
        }
    
        // The sequence number comes from the position, not from the item. position + 1 is worked
        // out before string concatenation, so position 4 shows "5、" and not "41、".
        ToolItemPojo pojo = mData.get(position);
        
        // 条目序号
        holder.item_no.setText(position + 1 + "、");// 序号
        
        // 内容
        holder.item_content.setText(LbStrUtil.toValidStr(pojo.getToolName()));
        
        // 所属类型
        holder.item_owner_type.setVisibility(LbStrUtil.isNotBlank(pojo.getOwnerType()) ? View.VISIBLE : View.GONE);
        // Visibility and text are both set on every bind so a recycled row never keeps an old
        // owner type. A blank key gives empty text without a dictionary lookup.
        holder.item_owner_type.setText(LbStrUtil.isBlank(pojo.getOwnerType()) ? "" : AL_DictDataUtil.getInstance().getDictValueByKey("owner_type", pojo.getOwnerType()));
        
    }
    
    @NonNull
    @Override
    public ToolItemNumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false; the RecyclerView attaches the inflated row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.bmp_comm_item_tool_item_num, parent, false);
        return new ToolItemNumViewHolder(view);
    }
    
    public class ToolItemNumViewHolder extends RecyclerView.ViewHolder {
    
        LinearLayout item_layout;
        TextView item_no;
        TextView item_content;
        TextView item_owner_type;
    
        public ToolItemNumViewHolder(View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.bmp_comm_itin_item_layout);
            item_no = itemView.findViewById(R.id.bmp_comm_itin_item_no);
            item_content = itemView.findViewById(R.id.bmp_comm_itin_item_content);
            item_owner_type = itemView.findViewById(R.id.bmp_comm_itin_item_owner_type);
        }
    }
    
}
