/*
 * Shows field-comparison rows, each with a field name header, the value before and after, and an
 * arrow between them. The arrow and the after-value color come from two flags on each
 * LaFieldMatch. An unmatched field gets red. A matched field whose values differ gets blue. A
 * matched field with equal values gets black. A delete area on each row passes taps to the
 * registered PositionClickListener. Every visibility, background and color is set on each bind, so
 * recycled holders never carry over another row's look.
 */
package com.project.zz_applibrary.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.zz_applibrary.R;
import com.project.zz_applibrary.pojo.field.itfc.LaFieldMatch;
import com.project.zz_baselibrary.adapter.listener.PositionClickListener;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

public class LaFieldMatchAdapter extends RecyclerView.Adapter<LaFieldMatchAdapter.LbFieldMatchViewHolder> {

    private Context mContext;
    private List<LaFieldMatch> mData;

    private PositionClickListener<LaFieldMatch> mListener;

    public LaFieldMatchAdapter(Context mContext, List<LaFieldMatch> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public int getItemCount() {
        if (mData != null) {
            return mData.size();
        } else {
            return 0;
        }
    }

    /**
     * Returns this so it can be chained after the constructor; set it before rows are bound, since
     * the click handler is attached during binding.
     */
    public LaFieldMatchAdapter setOnItemViewClickListener(PositionClickListener<LaFieldMatch> listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public void onBindViewHolder(@NonNull LbFieldMatchViewHolder holder, int position) {
        // Guards against a null list, out-of-range positions and null entries; such rows are left
        // untouched.
        if (mData == null || position < 0 || position > mData.size() - 1 || mData.get(position) == null) {
            return;
        }

        LaFieldMatch pojo = mData.get(position);
        // Each sub-view is made visible explicitly, except the top divider, which is always
        // hidden, so the row looks the same no matter what an earlier bind did.
        holder.item_layout.setVisibility(View.VISIBLE);
        holder.line_top.setVisibility(View.GONE);
        holder.name.setVisibility(View.VISIBLE);
        holder.name.setBackgroundResource(R.color.bl_bg_gray);
        holder.name.setText(LbStrUtil.toValidStr(pojo.getFieldShow()));
        holder.name.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_white));

        holder.content_layout.setVisibility(View.VISIBLE);
        holder.value_before.setVisibility(View.VISIBLE);
        holder.value_before.setBackgroundResource(R.color.bl_bg_white);
        holder.value_before.setText(LbStrUtil.toValidStr(pojo.getFieldShowBefore()));
        holder.value_before.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_black));
        holder.value_change_icon.setVisibility(View.VISIBLE);

        // hasMatched is checked first, so an unmatched field is red even when valueDiff is true;
        // for example, hasMatched=true and valueDiff=false gives the black arrow.
        int change_icon;
        if (pojo.isHasMatched()) {
            if (pojo.isValueDiff()) {
                change_icon = R.drawable.bl_vector_goto_right_blue;
            } else {
                change_icon = R.drawable.bl_vector_goto_right_black;
            }
        } else {
            change_icon = R.drawable.bl_vector_goto_right_red;
        }
        holder.value_change_icon.setImageResource(change_icon);
        holder.value_after.setVisibility(View.VISIBLE);
        holder.value_after.setBackgroundResource(R.color.bl_bg_white);
        holder.value_after.setText(LbStrUtil.toValidStr(pojo.getFieldShowAfter()));

        // Uses the same two-flag decision as the arrow, so the after text and the arrow always
        // share a color: red, blue or black.
        int tc_color;
        if (pojo.isHasMatched()) {
            if (pojo.isValueDiff()) {
                tc_color = R.color.bl_tc_blue;
            } else {
                tc_color = R.color.bl_tc_black;
            }
        } else {
            tc_color = R.color.bl_tc_red;
        }
        holder.value_after.setTextColor(BL_ColorUtil.getResColor(tc_color));

        holder.operate_layout.setVisibility(View.VISIBLE);
        holder.operate_delete_layout.setVisibility(View.VISIBLE);
        holder.line_operate.setVisibility(View.VISIBLE);
        holder.line_bom.setVisibility(View.VISIBLE);

        // The lambda captures the bind-time position and item; without a registered listener, the
        // delete area gets no handler.
        if (mListener != null) {
            holder.operate_delete_layout.setOnClickListener(v -> {
                mListener.onClick(v, position, pojo);
            });
        }
    }

    @NonNull
    @Override
    public LbFieldMatchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.al_item_field_match, parent, false);
        return new LbFieldMatchViewHolder(view);
    }

    public class LbFieldMatchViewHolder extends RecyclerView.ViewHolder {

        LinearLayout item_layout;
        View line_top;
        TextView name;
        LinearLayout content_layout;
        TextView value_before;
        ImageView value_change_icon;
        TextView value_after;
        LinearLayout operate_layout;
        LinearLayout operate_delete_layout;
        View line_operate;
        View line_bom;

        public LbFieldMatchViewHolder(View itemView) {
            super(itemView);

            item_layout = (LinearLayout) itemView.findViewById(R.id.al_ifm_item_layout);
            line_top = itemView.findViewById(R.id.al_ifm_line_top);
            name = (TextView) itemView.findViewById(R.id.al_ifm_name);
            content_layout = (LinearLayout) itemView.findViewById(R.id.al_ifm_content_layout);
            value_before = (TextView) itemView.findViewById(R.id.al_ifm_value_before);
            value_change_icon = (ImageView) itemView.findViewById(R.id.al_ifm_value_change_icon);
            value_after = (TextView) itemView.findViewById(R.id.al_ifm_value_after);
            operate_layout = (LinearLayout) itemView.findViewById(R.id.al_ifm_operate_layout);
            operate_delete_layout = (LinearLayout) itemView.findViewById(R.id.al_ifm_operate_delete_layout);
            line_operate = itemView.findViewById(R.id.al_ifm_line_operate);
            line_bom = itemView.findViewById(R.id.al_ifm_line_bom);
        }
    }
}
