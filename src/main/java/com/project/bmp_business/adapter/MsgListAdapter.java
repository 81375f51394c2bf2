/*
 * Shows notification messages as list rows with an unread dot, a category title, a timestamp and
 * the content text, and passes row taps to an optional ItemClickListener. The title is not taken
 * from the message itself: it is the dictionary value for the message's notice category under the
 * notice key, looked up per tenant. Only these fields are set on bind; the image views are found
 * but left as the layout defines them.
 */
package com.project.bmp_business.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_business.R;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.pojo.AL_MsgListPojo;
import com.project.zz_baselibrary.adapter.listener.ItemClickListener;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.widget.BL_SquareTextView;

import java.util.List;

/**
 * 消息列表
 */

public class MsgListAdapter extends RecyclerView.Adapter<MsgListAdapter.MsgViewHolder> {

    private Context context;

    private List<AL_MsgListPojo> items;

    private ItemClickListener<AL_MsgListPojo> listener;

    public MsgListAdapter(Context context, List<AL_MsgListPojo> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public MsgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.bmp_item_msg_message_list, parent, false);
        return new MsgViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MsgViewHolder holder, int position) {
        // Out-of-range positions and null entries return early without touching the recycled row.
        if(items == null || position < 0 || position > items.size() - 1){
            return;
        }
        if(items.get(position) == null){
            return;
        }
        final AL_MsgListPojo item = items.get(position);
        // 未读/已读标记
        if(BL_StringUtil.toValidString(item.getIsRead()).equals("0")){
            holder.dotView.setVisibility(View.VISIBLE);
        }else {
            // Only an isRead value of "0" shows the dot; for any other value it is hidden with
            // INVISIBLE, not GONE, so the dot keeps its space in the layout.
            holder.dotView.setVisibility(View.INVISIBLE);
        }
        // 1.1 标题
        holder.oneLayout.setVisibility(View.VISIBLE);
        holder.titleView.setText(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant(
                "notice", item.getNoticeCategory(), item.getTenantId()));
        // 1.2 时间
        holder.timeView.setText(BL_DateUtil.formatDateTime(item.getCreateTime(), "yyyy-MM-dd HH:mm"));
        // 2.1 描述，内容
        holder.twoLayout.setVisibility(View.VISIBLE);
        holder.desView.setText(BL_StringUtil.toValidString(item.getNoticeContent()));
        // Attached only if a listener was set before binding; the handler captures this row's item
        // and is replaced on each rebind.
        if(listener != null){
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v, item);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Rows bound while no listener was set get no click handler until they are bound again.
     */
    public void setOnItemViewClickListener(ItemClickListener<AL_MsgListPojo> listener) {
        this.listener = listener;
    }

    /**
     * Holds every row view; the image and several sub-layouts are looked up but never changed by
     * this adapter.
     */
    public class MsgViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemLayout;
        FrameLayout imageLayout;
        ImageView imageView;    // 图像
        BL_SquareTextView dotView;    // 未读标识
        LinearLayout contentLayout;

        LinearLayout oneLayout;
        LinearLayout titleLayout;   // 1.1 标题
        TextView titleView;
        LinearLayout timeLayout;    // 1.2 时间
        TextView timeView;

        LinearLayout twoLayout;
        LinearLayout desLayout;     // 2.1 描述
        TextView desView;

        public MsgViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.bmp_imml_item_layout);
            imageLayout = itemView.findViewById(R.id.bmp_imml_img_layout);
            imageView = itemView.findViewById(R.id.bmp_imml_img);
            dotView = itemView.findViewById(R.id.bmp_imml_dot);
            contentLayout = itemView.findViewById(R.id.bmp_imml_content_layout);
            oneLayout = itemView.findViewById(R.id.bmp_imml_one_layout);
            titleLayout = itemView.findViewById(R.id.bmp_imml_title_layout);
            titleView = itemView.findViewById(R.id.bmp_imml_title);
            timeLayout = itemView.findViewById(R.id.bmp_imml_time_layout);
            timeView = itemView.findViewById(R.id.bmp_imml_time);
            twoLayout = itemView.findViewById(R.id.bmp_imml_two_layout);
            desLayout = itemView.findViewById(R.id.bmp_imml_des_layout);
            desView = itemView.findViewById(R.id.bmp_imml_des);
        }
    }
}
