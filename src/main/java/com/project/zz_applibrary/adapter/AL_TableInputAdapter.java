/*
 * Base adapter for a table input control, where each data entry is an inner list of
 * AL_TableInputPojo cells, optionally followed by one extra "add" item. It picks the view type by
 * position and sends creation and binding to four abstract methods that a subclass supplies. The
 * listeners are only stored here, in protected fields, for the subclass to attach to its views.
 */
package com.project.zz_applibrary.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.project.zz_applibrary.pojo.AL_TableInputPojo;

import java.util.List;

/**
 * description :table输入控件基类adapter
 */
@SuppressWarnings("all")
public abstract class AL_TableInputAdapter<BP> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //类型0:正常内容item
    private static final int ITEM_TYPE_NORMAL = 10031;
    //类型1:增加行或列item
    private static final int ITEM_TYPE_ADD = 10032;

    //输入框文字变化监听
    protected OnInputTextChangeListener<BP> mInputTextChangelistener;
    /**
     * When these are null, subclasses leave the matching events unhandled.
     */
    protected OnItemViewClickListener<BP> mItemViewClicklistener;
    protected OnItemViewLongClickListener<BP> mItemViewLongClicklistener;

    protected Context context;
    protected List<List<AL_TableInputPojo<BP>>> data;
    /**
     * Off by default, so the add item only exists after setShowAdd(true).
     */
    protected boolean showAdd = false;

    public AL_TableInputAdapter(Context context, List<List<AL_TableInputPojo<BP>>> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        // The add item sits at position data.size(), one past the last row. That position exists
        // only when showAdd adds one to the count. Example: with 3 rows and showAdd on, the count
        // is 4 and position 3 is the add item.
        if (position == data.size()) {
            return ITEM_TYPE_ADD;
        } else {
            return ITEM_TYPE_NORMAL;
        }
    }

    @Override
    public int getItemCount() {
        return showAdd ? data.size() + 1 : data.size();
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the position, so binding and creation always agree on
        // which slot is the add item.
        int type = getItemViewType(position);
        if (type == ITEM_TYPE_ADD) {
            bindAddViewHolder(holder, position);
        } else {
            bindContentViewHolder(holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_ADD) {
            return createAddViewHolder(parent, viewType);
        } else {
            return createContentViewHolder(parent, viewType);
        }
    }

    protected abstract void bindAddViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position);

    protected abstract void bindContentViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position);

    protected abstract RecyclerView.ViewHolder createAddViewHolder(@NonNull ViewGroup parent, int viewType);

    protected abstract RecyclerView.ViewHolder createContentViewHolder(@NonNull ViewGroup parent, int viewType);

    /**
     * ----------------------------------事件处理----------------------------------
     */
    public void setOnInputTextChangeListener(OnInputTextChangeListener<BP> listener) {
        this.mInputTextChangelistener = listener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener<BP> listener) {
        this.mItemViewClicklistener = listener;
    }

    public void setOnItemViewLongClickListener(OnItemViewLongClickListener<BP> listener) {
        this.mItemViewLongClicklistener = listener;
    }

    /**
     * ----------------------------------外部操作事件----------------------------------
     */
    public void setShowAdd(boolean showAdd) {
        // Only stores the flag; the item count changes at the next refresh the caller triggers.
        this.showAdd = showAdd;
    }

    /**
     * ----------------------------------接口----------------------------------
     */
    //输入文字变化
    public interface OnInputTextChangeListener<BP> {
        /**
         * groupPosition is the row in data and childPosition is the cell inside that row.
         */
        void onInputTextChange(int groupPosition, int childPosition, String value, BP targetPojo);
    }

    //item视图点击事件
    public interface OnItemViewClickListener<BP> {
        void OnItemViewClick(View view, int groupPosition, int childPosition, BP targetPojo);

        /**
         * Called for a tap on the add item, which has no row or cell of its own.
         */
        void OnAddLayoutClick();
    }

    //item视图长按事件
    public interface OnItemViewLongClickListener<BP> {
        /**
         * The returned value tells the view whether the long click was consumed.
         */
        boolean OnItemViewLongClick(View view, int groupPosition, int childPosition, BP targetPojo);
    }
}
