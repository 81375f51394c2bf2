/*
 * Binds feedback entries into list rows showing title, a status label, content and creation date,
 * and forwards row taps to an optional ItemClickListener. The status label text comes from the
 * tenant-aware dictionary under the feedback_status key, while its color is chosen from the raw
 * status code. The list is held by reference, so changes to it appear only after the adapter is
 * notified.
 */
package com.project.bmp_business.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_business.R;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.pojo.AL_FeedBackPojo;
import com.project.zz_baselibrary.adapter.listener.ItemClickListener;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.List;

/**
 * 我的反馈
 */

public class FeedbackListAdapter extends RecyclerView.Adapter<FeedbackListAdapter.FeedbackViewHolder> {

    private Context context;

    private List<AL_FeedBackPojo> items;

    private ItemClickListener<AL_FeedBackPojo> listener;

    public FeedbackListAdapter(Context context, List<AL_FeedBackPojo> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public FeedbackViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.bmp_item_feedback_list, parent, false);
        return new FeedbackViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull FeedbackViewHolder holder, int position) {
        // Out-of-range positions and null entries return early without touching the recycled row.
        if (items == null || position < 0 || position > items.size() - 1) {
            return;
        }
        if (items.get(position) == null) {
            return;
        }
        final AL_FeedBackPojo item = items.get(position);
        // The three section layouts are made visible on every bind; nothing here hides them.
        holder.oneLayout.setVisibility(View.VISIBLE);
        holder.nameView.setText(BL_StringUtil.toValidString(item.getTitle()));  // 标题
        // The word shown is looked up by handle status and tenant id, so the label and the color
        // test below both follow the same raw code.
        holder.statusView.setText(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant(
                "feedback_status", item.getHandleStatus(), item.getTenantId()));
        // Code 1 is drawn red and every other value blue; both branches set a color, so a recycled
        // row never keeps the previous item's color.
        if(BL_StringUtil.toValidString(item.getHandleStatus()).equals("1")){
            holder.statusView.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_red));
        }else {
            holder.statusView.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_blue));
        }
        holder.twoLayout.setVisibility(View.VISIBLE);
        holder.contentView.setText(BL_StringUtil.toValidString(item.getContent())); // 内容
        holder.threeLayout.setVisibility(View.VISIBLE);
        // The creation time is shown as a year-month-day date using Chinese unit characters,
        // without a time of day.
        holder.createTimeView.setText(BL_DateUtil.formatDateTime(item.getCreateTime(), "yyyy年MM月dd日"));
        // The click handler is attached only if a listener was set before binding; it captures
        // this row's item, so each rebind replaces it with the new item.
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
    public void setOnItemViewClickListener(ItemClickListener<AL_FeedBackPojo> listener) {
        this.listener = listener;
    }

    /**
     * Holds every row view, including the sub-layouts that onBindViewHolder never changes.
     */
    public class FeedbackViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemLayout;

        LinearLayout oneLayout;
        LinearLayout nameLayout;    // 1.1 姓名
        TextView nameView;
        LinearLayout statusLayout;  // 1.2 状态
        TextView statusView;

        LinearLayout twoLayout;
        LinearLayout contentLayout; //2.1 内容
        TextView contentView;

        LinearLayout threeLayout;
        LinearLayout createTimeLayout;  // 3.1 创建时间
        TextView createTimeView;

        public FeedbackViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.bmp_ifbl_item_layout);
            oneLayout = itemView.findViewById(R.id.bmp_ifbl_one_layout);
            nameLayout = itemView.findViewById(R.id.bmp_ifbl_name_layout);
            nameView = itemView.findViewById(R.id.bmp_ifbl_name);
            statusLayout = itemView.findViewById(R.id.bmp_ifbl_status_layout);
            statusView = itemView.findViewById(R.id.bmp_ifbl_status);
            twoLayout = itemView.findViewById(R.id.bmp_ifbl_two_layout);
            contentLayout = itemView.findViewById(R.id.bmp_ifbl_content_layout);
            contentView = itemView.findViewById(R.id.bmp_ifbl_content);
            threeLayout = itemView.findViewById(R.id.bmp_ifbl_three_layout);
            createTimeLayout = itemView.findViewById(R.id.bmp_ifbl_createtime_layout);
            createTimeView = itemView.findViewById(R.id.bmp_ifbl_createtime);
        }
    }
}
