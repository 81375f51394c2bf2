/*
 * Shows a list of tables, one row per inner list of text items, each row holding a nested list
 * built by AL_PageItemAdapter. When showAdd is set, one extra "add" row is placed after the data
 * rows. getItemCount and getItemViewType together decide which of the two view holders
 * onCreateViewHolder inflates. onBindViewHolder then hands each holder to its own bind method.
 * Content rows show edit and delete controls only while edit is true. Taps on those controls, and
 * on the add row, reach the single OnItemViewClickListener that was registered before binding.
 */
package com.project.zz_applibrary.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.project.zz_applibrary.R;
import com.project.zz_applibrary.pojo.pageItem.AL_PITxtPojo;

import java.util.List;

public class AL_TableItemAdapter<BP> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected AppCompatActivity activity;
    /**
     * Outer list holds one entry per table row, and each inner list is handed whole to that row's
     * nested adapter; the caller's list is kept by reference, not copied.
     */
    protected List<List<AL_PITxtPojo>> mData;
    protected OnItemViewClickListener<List<AL_PITxtPojo>> mItemViewClicklistener;

    /**
     * Read each time a content row is bound, so toggling it affects only rows bound afterwards.
     */
    protected boolean edit = false;

    /**
     * When true, getItemCount adds one slot past the data, and getItemViewType maps that slot to
     * the add row.
     */
    protected boolean showAdd = false;

    private final static int ITEM_TYPE_NORMAL = 10041;
    private final static int ITEM_TYPE_ADD = 10042;

    /**
     * OnAddLayoutClick fires from the add row; OnItemViewClick fires from both the edit and delete
     * icons, so the implementer tells them apart by the view passed in.
     */
    public interface OnItemViewClickListener<T> {
        void OnAddLayoutClick();
        void OnItemViewClick(View view, int position, T t);
    }

    public void setOnItemViewClickListener(OnItemViewClickListener<List<AL_PITxtPojo>> mItemViewClicklistener) {
        this.mItemViewClicklistener = mItemViewClicklistener;
    }

    public AL_TableItemAdapter(AppCompatActivity activity, List<List<AL_PITxtPojo>> mData) {
        this.activity = activity;
        this.mData = mData;
    }

    /**
     * Returns this for chaining; nothing here triggers a rebind, so rows already on screen keep
     * their state until the list is refreshed.
     */
    public AL_TableItemAdapter<BP> setShowAdd(boolean showAdd) {
        this.showAdd = showAdd;
        return this;
    }

    public AL_TableItemAdapter<BP> setEdit(boolean edit) {
        this.edit = edit;
        return this;
    }

    @Override
    public int getItemCount() {
        // For example, 3 data rows with showAdd true gives 4 items, and position 3 becomes the add
        // row.
        if (showAdd) {
            return mData.size() + 1;
        } else {
            return mData.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position equal to mData.size() exists only when showAdd adds the extra slot; otherwise
        // every position falls below the size and is a content row.
        if (position == mData.size()) {
            return ITEM_TYPE_ADD;
        } else {
            return ITEM_TYPE_NORMAL;
        }
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        if (holder instanceof AL_TableItemAddViewHolder) {
            bindAddViewHolder((AL_TableItemAddViewHolder) holder, position);
        } else if (holder instanceof AL_TableItemContentViewHolder) {
            bindContentViewHolder((AL_TableItemContentViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_ADD) {
            View view = LayoutInflater.from(activity).inflate(R.layout.bl_item_add, parent, false);
            return new AL_TableItemAddViewHolder(view);
        } else {
            View view = LayoutInflater.from(activity).inflate(R.layout.al_item_table_item, parent, false);
            return new AL_TableItemContentViewHolder(view);
        }
    }

    private void bindAddViewHolder(AL_TableItemAddViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        if (mItemViewClicklistener != null) {
            holder.item_layout.setOnClickListener(v -> {
                mItemViewClicklistener.OnAddLayoutClick();
            });
        }
    }

    private void bindContentViewHolder(AL_TableItemContentViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        // Rejects out-of-range positions, including the add slot's index, and null rows, leaving
        // the holder with whatever it showed before.
        if (mData == null || position < 0 || position > mData.size() - 1 || mData.get(position) == null) {
            return;
        }
        List<AL_PITxtPojo> pojo = mData.get(position);
        // A fresh nested adapter and layout manager are built on every bind, so the inner list
        // always reflects the current contents of that row.
        AL_PageItemAdapter adapter = new AL_PageItemAdapter(activity, pojo);

        holder.recyclerview.setAdapter(adapter);
        holder.recyclerview.setLayoutManager(new LinearLayoutManager(activity));

        // The container and both icons follow the same edit flag, so they appear and hide
        // together.
        holder.operate_layout.setVisibility(edit ? View.VISIBLE : View.GONE);
        holder.operate_edit.setVisibility(edit ? View.VISIBLE : View.GONE);
        holder.operate_delete.setVisibility(edit ? View.VISIBLE : View.GONE);

        // The lambdas capture the bind-time position and row list; if no listener is registered at
        // bind time, no click handler is attached.
        if (mItemViewClicklistener != null) {
            holder.operate_edit.setOnClickListener(v -> {
                mItemViewClicklistener.OnItemViewClick(v, position, pojo);
            });
            holder.operate_delete.setOnClickListener(v -> {
                mItemViewClicklistener.OnItemViewClick(v, position, pojo);
            });
        }
    }

    public static class AL_TableItemContentViewHolder extends RecyclerView.ViewHolder {

        LinearLayout item_layout;
        LinearLayout operate_layout;
        ImageView operate_edit;
        ImageView operate_delete;
        RecyclerView recyclerview;

        public AL_TableItemContentViewHolder(View itemView) {
            super(itemView);

            item_layout = (LinearLayout) itemView.findViewById(R.id.al_iti_item_layout);
            operate_layout = (LinearLayout) itemView.findViewById(R.id.al_iti_operate_layout);
            operate_edit = (ImageView) itemView.findViewById(R.id.al_iti_operate_edit);
            operate_delete = (ImageView) itemView.findViewById(R.id.al_iti_operate_delete);
            recyclerview = (RecyclerView) itemView.findViewById(R.id.al_iti_recyclerview);
        }
    }

    public static class AL_TableItemAddViewHolder extends RecyclerView.ViewHolder {

        LinearLayout item_layout;

        public AL_TableItemAddViewHolder(View itemView) {
            super(itemView);

            item_layout = (LinearLayout) itemView.findViewById(R.id.bl_ia_item_layout);
        }
    }
}
