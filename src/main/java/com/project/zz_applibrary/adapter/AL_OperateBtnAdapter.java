/*
 * Shows a list of button entries in a RecyclerView, one styled text button per entry.
 * onCreateViewHolder inflates the row layout and the holder finds the button view once.
 * onBindViewHolder then copies the entry's title, colours, click listener and enabled state onto
 * that button.
 */
package com.project.zz_applibrary.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.zz_applibrary.R;
import com.project.zz_applibrary.pojo.AL_OperateBtnPojo;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.List;

@SuppressWarnings("all")
public class AL_OperateBtnAdapter extends RecyclerView.Adapter<AL_OperateBtnAdapter.AL_OperateBtnViewHolder> {

    private Context context;
    private List<AL_OperateBtnPojo> data;

    public AL_OperateBtnAdapter(Context context, List<AL_OperateBtnPojo> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AL_OperateBtnViewHolder holder, int position) {
        if (data == null) {
            return;
        }
        // Positions outside 0..size-1 and null entries return early, so the holder keeps whatever
        // it was last bound to.
        if (position < 0 || position > data.size() - 1) {
            return;
        }
        if (data.get(position) == null) {
            return;
        }
        AL_OperateBtnPojo itemPojo = data.get(position);
        holder.operate_btn.setText(BL_StringUtil.toValidString(itemPojo.getBtnTitle()));
        // Enabled entries get the blue rounded background and the others get the gray one; the
        // text colour is white in both branches.
        if (itemPojo.isEnabled()) {
            holder.operate_btn.setBackgroundResource(R.drawable.bl_radius_blue);
            holder.operate_btn.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_white));
        } else {
            holder.operate_btn.setBackgroundResource(R.drawable.bl_radius_gray);
            holder.operate_btn.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_white));
        }
        // A null listener leaves any listener already on the view in place.
        if (itemPojo.getListener() != null) {
            holder.operate_btn.setOnClickListener(itemPojo.getListener());
        }
        // The button accepts taps only when the entry is both enabled and click-enabled; an
        // enabled entry with clicks off still looks blue but ignores taps.
        if (itemPojo.isEnabled() && itemPojo.isClickEnabled()) {
            holder.operate_btn.setEnabled(true);
        } else {
            holder.operate_btn.setEnabled(false);
        }
    }

    @NonNull
    @Override
    public AL_OperateBtnViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.al_item_operate_btn_list, parent, false);
        return new AL_OperateBtnViewHolder(itemView);
    }

    /**
     * Keeps the two looked-up views so that binding does not search the layout again.
     */
    public class AL_OperateBtnViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        TextView operate_btn;

        public AL_OperateBtnViewHolder(View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.al_iobl_item_layout);
            operate_btn = itemView.findViewById(R.id.al_iobl_operate_btn);
        }
    }
}
