/*
 * Binds LbIndicatorDesPojo entries to rows that each show an indicator title and its description.
 * Binding skips a null list, an out-of-range position or a null entry. Both texts go through
 * BL_StringUtil.toValidString before being set. The rows have no click handling.
 */
package com.project.zz_baselibrary.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.zz_baselibrary.R;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.pojo.LbIndicatorDesPojo;

import java.util.List;

public class IndicatorDesAdapter extends RecyclerView.Adapter<IndicatorDesAdapter.IndicatorDesViewHolder> {

    private Context context;

    private List<LbIndicatorDesPojo> items;

    public IndicatorDesAdapter(Context context, List<LbIndicatorDesPojo> items) {
        this.context = context;
        this.items = items;
    }

    public class IndicatorDesViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemLayout;
        TextView titleView;
        TextView desView;

        public IndicatorDesViewHolder(View itemView) {
            super(itemView);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.bl_iid_item_layout);
            titleView = (TextView) itemView.findViewById(R.id.bl_iid_title);
            desView = (TextView) itemView.findViewById(R.id.bl_iid_des);
        }
    }

    @NonNull
    @Override
    public IndicatorDesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.bl_item_indicator_des,parent,false);
        IndicatorDesViewHolder holder = new IndicatorDesViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull IndicatorDesViewHolder holder, int position) {
        if (items == null) {
            return;
        }
        // Rejects positions outside 0..size-1. For example, with 2 items only positions 0 and 1
        // are bound.
        if (position < 0 || position > items.size() - 1) {
            return;
        }
        if (items.get(position) == null) {
            return;
        }

        LbIndicatorDesPojo pojo = items.get(position);

        // Both the indicator and the description pass through toValidString before reaching the
        // text views.
        holder.titleView.setText(BL_StringUtil.toValidString(pojo.getIndicator()));
        holder.desView.setText(BL_StringUtil.toValidString(pojo.getDes()));
    }

    @Override
    public int getItemCount() {
        // Reads the list without a null check, so items must be non-null when RecyclerView asks
        // for the count.
        return items.size();
    }
}
