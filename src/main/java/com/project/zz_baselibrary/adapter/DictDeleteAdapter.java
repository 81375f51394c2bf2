/*
 * Lists IDictData entries by their dictionary name, each with a delete area that is hidden unless
 * deleteVisible is set. The position click listener is attached to the delete area only, so
 * tapping it reports the row's position and item. Binding skips a null list, an out-of-range
 * position or a null entry. The setters return the adapter so they can be chained.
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
import com.project.zz_baselibrary.common.itfc.IDictData;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

public class DictDeleteAdapter<T extends IDictData> extends RecyclerView.Adapter<DictDeleteAdapter<T>.DictViewHolder> {

    public class DictViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemLayout;
        LinearLayout contentLayout;
        TextView contentView;
        LinearLayout deleteLayout;
        ImageView deleteIcon;

        public DictViewHolder(View itemView) {
            super(itemView);

            itemLayout = itemView.findViewById(R.id.bl_isd_item_layout);
            contentLayout = itemView.findViewById(R.id.bl_isd_content_layout);
            contentView = itemView.findViewById(R.id.bl_isd_content);
            deleteLayout = itemView.findViewById(R.id.bl_isd_delete_layout);
            deleteIcon = itemView.findViewById(R.id.bl_isd_delete);
        }
    }

    private Context context;

    private List<T> items;

    private boolean deleteVisible = false;

    private PositionClickListener<T> clickListener;

    public DictDeleteAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public DictViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.bl_item_str_delete,parent,false);
        DictViewHolder holder = new DictViewHolder(itemView);
        return holder;
    }

    /**
     * Assumes clickListener is non-null, which holds because onBindViewHolder installs this
     * handler only when a listener is set. The cast to T holds because items are a List<T>.
     */
    private void dispatchClick(int position,IDictData pojo,View view) {
        clickListener.onClick(view,position,(T)pojo);
    }

    @Override
    public void onBindViewHolder(@NonNull DictViewHolder holder, int position) {

        if (items == null) {
            return;
        }

        // Positions must lie in 0..size-1. For example, position 4 in a 4-item list is skipped.
        if (position < 0 || position > items.size() - 1) {
            return;
        }

        if (items.get(position) == null) {
            return;
        }

        IDictData pojo = items.get(position);

        holder.contentLayout.setVisibility(View.VISIBLE);
        holder.contentView.setText(LbStrUtil.toValidStr(pojo.getDictName()));

        // The delete area is shown only when deleteVisible is true, and it starts out false.
        holder.deleteLayout.setVisibility(!deleteVisible ? View.GONE : View.VISIBLE);

        // The delete handler is attached only if a listener was set before this row was bound.
        if (clickListener != null) {
            holder.deleteLayout.setOnClickListener(
                    view -> dispatchClick(position,pojo,view)
            );
        }
    }

    @Override
    public int getItemCount() {
        // Reads items directly without the null check used in onBindViewHolder, so items must be
        // non-null here.
        return items.size();
    }

    /**
     * Only rows bound after this call reflect the new visibility.
     */
    public DictDeleteAdapter<T> setDeleteVisible(boolean deleteVisible) {
        this.deleteVisible = deleteVisible;
        return this;
    }

    public DictDeleteAdapter<T> setClickListener(PositionClickListener<T> clickListener) {
        this.clickListener = clickListener;
        return this;
    }
}
