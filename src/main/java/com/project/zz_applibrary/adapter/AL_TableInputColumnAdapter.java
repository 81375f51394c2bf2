/*
 * Column form of the table input adapter: each data entry is shown as a vertical list built by
 * AL_TableInputItemAdapter, and the trailing add item reports taps through OnAddLayoutClick. When
 * a column is bound, each listener set on the base class is wrapped. The wrapper reports the
 * nested adapter's child events with this column's position as the group position and the entity
 * cast to BP.
 */
package com.project.zz_applibrary.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.zz_applibrary.R;
import com.project.zz_applibrary.pojo.AL_TableInputPojo;

import java.util.List;

/**
 * description :table输入控件采集adapter
 */
@SuppressWarnings("all")
public class AL_TableInputColumnAdapter<BP> extends AL_TableInputAdapter<BP> {

    public AL_TableInputColumnAdapter(Context context, List<List<AL_TableInputPojo<BP>>> data) {
        super(context, data);
    }

    @Override
    protected void bindAddViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder == null) {
            return;
        }
        if (!(holder instanceof AL_TableAddColumnViewHolder)) {
            return;
        }
        // Without a click listener the add item gets no click handler at all.
        if (mItemViewClicklistener == null) {
            return;
        }
        AL_TableAddColumnViewHolder mHolder = (AL_TableAddColumnViewHolder) holder;
        mHolder.item_layout.setOnClickListener(view -> {
            mItemViewClicklistener.OnAddLayoutClick();
        });
    }

    @Override
    protected void bindContentViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder == null) {
            return;
        }
        if (!(holder instanceof AL_TableInputColumnViewHolder)) {
            return;
        }
        if (data == null) {
            return;
        }
        // A position outside the data range or a null column returns early, leaving the holder as
        // it was.
        if (position < 0 || position > data.size() - 1) {
            return;
        }
        if (data.get(position) == null) {
            return;
        }
        AL_TableInputColumnViewHolder mHolder = (AL_TableInputColumnViewHolder) holder;
        // A new nested adapter is made for each bind over this column's cells; only the listeners
        // that are set get wrapped.
        AL_TableInputItemAdapter itemAdapter = new AL_TableInputItemAdapter(context, data.get(position));
        if (mItemViewClicklistener != null) {
            // Example: a tap on cell 2 of column 1 reaches the outer listener as group 1, child 2.
            itemAdapter.setOnItemViewClickListener((view, childPosition, entity) -> {
                mItemViewClicklistener.OnItemViewClick(view, position, childPosition, (BP) entity);
            });
        }
        if (mItemViewLongClicklistener != null) {
            // The outer listener's return value is passed back, so it decides whether the long
            // click is consumed.
            itemAdapter.setOnItemViewLongClickListener((view, childPosition, entity) ->
                    mItemViewLongClicklistener.OnItemViewLongClick(view, position, childPosition, (BP) entity));
        }
        if (mInputTextChangelistener != null) {
            itemAdapter.setOnInputTextChangeListener((childPosition, value, entity) -> {
                mInputTextChangelistener.onInputTextChange(position, childPosition, value, (BP) entity);
            });
        }
        mHolder.recyclerview.setAdapter(itemAdapter);
        // Cells stack top to bottom inside each column.
        mHolder.recyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected RecyclerView.ViewHolder createAddViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, so the RecyclerView adds the view itself.
        return new AL_TableAddColumnViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.al_item_table_add_column, parent, false));
    }

    @Override
    protected RecyclerView.ViewHolder createContentViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AL_TableInputColumnViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.al_item_table_input_column, parent, false));
    }

    /**
     * Holds the tappable add area and its label.
     */
    public static class AL_TableAddColumnViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        TextView add;

        public AL_TableAddColumnViewHolder(View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.al_itac_item_layout);
            add = itemView.findViewById(R.id.al_itac_add);
        }
    }

    /**
     * Holds the column container and the nested list that shows the column's cells.
     */
    public static class AL_TableInputColumnViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        RecyclerView recyclerview;

        public AL_TableInputColumnViewHolder(View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.al_itic_item_layout);
            recyclerview = itemView.findViewById(R.id.al_itic_recyclerview);
        }
    }
}
