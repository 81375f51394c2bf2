/*
 * Shows LbChoosePojoDefine entries as buttons, each a single text view whose label, background and
 * text colour come from the pojo. Binding skips a null list, an out-of-range position or a null
 * entry. It then attaches click and long-click lambdas that pass the bound position and pojo to
 * private dispatchers. A click reaches the PositionClickListener only when both the adapter-wide
 * clickable flag and the pojo's enabled state allow it. Long clicks are always consumed.
 */
package com.project.zz_baselibrary.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.project.zz_baselibrary.R;
import com.project.zz_baselibrary.adapter.listener.PositionClickListener;
import com.project.zz_baselibrary.adapter.listener.PositionLongClickListener;
import com.project.zz_baselibrary.common.pojo.LbChoosePojoDefine;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

public class ChooseButtonAdapter<T> extends RecyclerView.Adapter<ChooseButtonAdapter<T>.ChooseButtonViewHolder> {

    private Context context;

    private List<LbChoosePojoDefine<T>> items;

    private boolean clickable = true;

    private PositionClickListener<LbChoosePojoDefine<T>> clickListener;
    private PositionLongClickListener<LbChoosePojoDefine<T>> longClickListener;

    public ChooseButtonAdapter(Context context, List<LbChoosePojoDefine<T>> items) {
        this.context = context;
        this.items = items;
    }

    public class ChooseButtonViewHolder extends RecyclerView.ViewHolder {
        TextView valueView;

        public ChooseButtonViewHolder(View itemView) {
            super(itemView);
            valueView = (TextView) itemView.findViewById(R.id.bl_icb_value_show);
        }
    }

    @NonNull
    @Override
    public ChooseButtonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.bl_item_choose_btn, parent,false);
        ChooseButtonViewHolder holder = new ChooseButtonViewHolder(itemView);
        return holder;
    }

    /**
     * The clickable argument is the per-row value captured at bind time, not the field. A click is
     * dropped silently when no listener is set or the row was not clickable when it was bound.
     */
    private void dispatchClick(boolean clickable, int position, LbChoosePojoDefine<T> pojo, View view) {
        if (clickListener == null) {
            return;
        }

        if (!clickable) {
            return;
        }

        clickListener.onClick(view,position,pojo);
    }

    /**
     * Returns true even when no listener is set, so the long press is always consumed and Android
     * does not fire a normal click after it.
     */
    private boolean dispatchLongClick(int position, LbChoosePojoDefine<T> pojo, View view) {
        if (longClickListener == null) {
            return true;
        }

        longClickListener.onLongClick(view,position,pojo);
        return true;
    }

    @Override
    public void onBindViewHolder(@NonNull ChooseButtonViewHolder holder, int position) {
        if (items == null) {
            return;
        }

        // Rejects positions outside 0..size-1. For example, in a 5-item list both -1 and 5 are
        // skipped.
        if (position < 0 || position > items.size() - 1) {
            return;
        }
        if (items.get(position) == null) {
            return;
        }

        LbChoosePojoDefine<T> pojo = items.get(position);
        // A row is clickable only when both the adapter flag and pojo.isEnabled() are true. For
        // example, an adapter flag of true with a disabled pojo gives false.
        boolean clickable = this.clickable && pojo.isEnabled();

        holder.valueView.setVisibility(View.VISIBLE);
        holder.valueView.setText(LbStrUtil.toValidStr(pojo.getName()));
        // Background and text colour are chosen from the adapter-wide flag only, not the per-row
        // value, so a disabled pojo is styled the same as an enabled one.
        holder.valueView.setBackgroundResource(pojo.getShowBgResId(this.clickable));
        holder.valueView.setTextColor(BL_ColorUtil.getResColor(pojo.getShowColorResId(this.clickable)));

        // The lambdas capture the position and pojo from this bind, so a click reports the
        // position the row had when it was last bound.
        holder.valueView.setOnClickListener(
                view -> dispatchClick(clickable,position,pojo,view)
        );

        holder.valueView.setOnLongClickListener(
                view -> dispatchLongClick(position,pojo,view)
        );
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Returns this so setup calls can be chained after the constructor.
     */
    public ChooseButtonAdapter<T> setClickListener(PositionClickListener<LbChoosePojoDefine<T>> clickListener) {
        this.clickListener = clickListener;
        return this;
    }
}
