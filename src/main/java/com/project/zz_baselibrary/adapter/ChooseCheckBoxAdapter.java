/*
 * Shows IChooseData items as check-box rows, each with an icon and a name, where the whole row is
 * the touch target. Binding skips a null list, an out-of-range position or a null entry. The icon
 * reflects both the item's chosen state and whether the row can be clicked. Clicks and long clicks
 * go through private dispatchers that cast the item back to BP before calling the position
 * listeners. setClickable and setClickListener return the adapter so they can be chained.
 */
package com.project.zz_baselibrary.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.zz_baselibrary.R;
import com.project.zz_baselibrary.adapter.listener.PositionClickListener;
import com.project.zz_baselibrary.adapter.listener.PositionLongClickListener;
import com.project.zz_baselibrary.common.itfc.IChooseData;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

public class ChooseCheckBoxAdapter<BP extends IChooseData> extends RecyclerView.Adapter<ChooseCheckBoxAdapter<BP>.ChooseCheckBoxViewHolder> {

    private Context context;

    private List<BP> items;

    private boolean clickable = true;

    private PositionClickListener<BP> clickListener;
    private PositionLongClickListener<BP> longClickListener;

    public ChooseCheckBoxAdapter(Context context, List<BP> items) {
        this.context = context;
        this.items = items;
    }

    public class ChooseCheckBoxViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemLayout;
        ImageView checkIcon;
        TextView valueView;

        public ChooseCheckBoxViewHolder(View itemView) {
            super(itemView);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.bl_icc_item_layout);
            checkIcon = (ImageView) itemView.findViewById(R.id.bl_icc_img_show);
            valueView = (TextView) itemView.findViewById(R.id.bl_icc_value_show);
        }
    }

    @NonNull
    @Override
    public ChooseCheckBoxViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.bl_item_choose_cb, parent,false);
        ChooseCheckBoxViewHolder holder = new ChooseCheckBoxViewHolder(itemView);
        return holder;
    }

    /**
     * Clicks are dropped when no listener is set or the row was not clickable at bind time. The
     * cast to BP holds because every item comes from the List<BP>.
     */
    private void dispatchClick(boolean clickable,int position,IChooseData item,View view) {
        if (clickListener == null) {
            return;
        }

        if (!clickable) {
            return;
        }

        clickListener.onClick(view,position,(BP)item);
    }

    /**
     * Always returns true, consuming the long press whether or not a listener is set.
     */
    private boolean dispatchLongClick(int position,IChooseData item,View view) {
        if (longClickListener == null) {
            return true;
        }

        longClickListener.onLongClick(view,position,(BP)item);
        return true;
    }

    @Override
    public void onBindViewHolder(@NonNull ChooseCheckBoxViewHolder holder, int position) {
        if (items == null) {
            return;
        }

        // Positions must lie in 0..size-1. For example, position 3 in a 3-item list is skipped.
        if (position < 0 || position > items.size() - 1) {
            return;
        }
        if (items.get(position) == null) {
            return;
        }

        IChooseData bpItem = items.get(position);
        // Per-row clickability combines the adapter flag with the item's enabled state, and this
        // captured value is what the click lambda uses.
        boolean clickable = this.clickable && bpItem.isEnabled();

        boolean isChoose = bpItem.isChoose();

        holder.itemLayout.setVisibility(View.VISIBLE);
        holder.checkIcon.setVisibility(View.VISIBLE);
        // An unchosen item always shows choose_not. A chosen item shows choose_has when its row is
        // clickable and choose_na when it is not. For example, a chosen item on an adapter with
        // setClickable(false) gets choose_na.
        holder.checkIcon.setImageResource(
                !isChoose ? R.drawable.bl_vector_cb_choose_not :
                        clickable ? R.drawable.bl_vector_cb_choose_has : R.drawable.bl_vector_cb_choose_na
        );
        holder.valueView.setVisibility(View.VISIBLE);
        holder.valueView.setText(LbStrUtil.toValidStr(bpItem.getName()));

        // The listeners go on itemLayout, so a tap anywhere on the row counts as a tap on the
        // check box.
        holder.itemLayout.setOnClickListener(
                view -> dispatchClick(clickable,position,bpItem,view)
        );

        holder.itemLayout.setOnLongClickListener(
                view -> dispatchLongClick(position,bpItem,view)
        );
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Only rows bound after this call pick up the new value, because each row captures its
     * clickability and icon during bind.
     */
    public ChooseCheckBoxAdapter<BP> setClickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public ChooseCheckBoxAdapter<BP> setClickListener(PositionClickListener<BP> clickListener) {
        this.clickListener = clickListener;
        return this;
    }
}
