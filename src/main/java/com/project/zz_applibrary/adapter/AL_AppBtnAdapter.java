/*
 * Binds a list of button descriptions to RecyclerView rows. onCreateViewHolder inflates the row
 * layout and caches its views in the holder, and onBindViewHolder copies one item's text,
 * backgrounds, listeners and flags onto those views. The adapter keeps the caller's list by
 * reference, so changes to that list appear only after the caller notifies the adapter.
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
import com.project.zz_applibrary.db.entity.AL_AppBtnPojo;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.List;

/**
 * One row per operate button: the main button and, when the item asks for it, a help button beside
 * it. Each item's flags and listeners decide how the row looks and reacts.
 */
public class AL_AppBtnAdapter extends RecyclerView.Adapter<AL_AppBtnAdapter.AL_AppBtnViewHolder> {

    private Context context;
    private List<AL_AppBtnPojo> data;

    public AL_AppBtnAdapter(Context context, List<AL_AppBtnPojo> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AL_AppBtnViewHolder holder, int position) {
        // A null list, an out-of-range position or a null item returns early, and the reused row
        // keeps whatever it showed before.
        if (data == null || position < 0 || position > data.size() - 1 || data.get(position) == null) {
            return;
        }
        AL_AppBtnPojo itemPojo = data.get(position);
        holder.operate_btn.setText(BL_StringUtil.toValidString(itemPojo.getButtonName()));
        holder.operate_btn.setBackgroundResource(itemPojo.isEnabled() ? R.drawable.bl_radius_blue : R.drawable.bl_radius_gray);
        holder.operate_btn.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_white));
        holder.operate_btn.setOnClickListener(itemPojo.getListener());
        // Taps need both flags: an enabled button that is not click-enabled looks blue but ignores
        // touches.
        holder.operate_btn.setEnabled(itemPojo.isEnabled() && itemPojo.isClickEnabled());

        // Every help field is rebound even when the button is hidden, so a reused holder never
        // keeps another row's help text or help listener.
        holder.help_btn.setVisibility(itemPojo.isHelpEnabled() ? View.VISIBLE : View.GONE);
        holder.help_btn.setText(BL_StringUtil.toValidString(itemPojo.getHelpButtonName()));
        // The item supplies the drawable id directly, and an id of 0 removes the background.
        holder.help_btn.setBackgroundResource(itemPojo.getHelpButtonBgResId());
        holder.help_btn.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_white));
        holder.help_btn.setOnClickListener(itemPojo.getHelpListener());
    }

    @NonNull
    @Override
    public AL_AppBtnViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.al_item_app_btn, parent, false);
        return new AL_AppBtnViewHolder(itemView);
    }

    /**
     * Looks up the three row views once when the holder is created, so binding does not search the
     * view tree again.
     */
    public static class AL_AppBtnViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        TextView operate_btn;
        TextView help_btn;

        public AL_AppBtnViewHolder(View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.al_iab_item_layout);
            operate_btn = itemView.findViewById(R.id.al_iab_operate_btn);
            help_btn = itemView.findViewById(R.id.al_iab_help_btn);
        }
    }
}
