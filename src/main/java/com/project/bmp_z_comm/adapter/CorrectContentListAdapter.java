/*
 * RecyclerView adapter for a list of correction entries, each shown as an item name with before
 * and after values, plus an optional add row at the end. getItemViewType marks the position just
 * past the data as the add row, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder dispatches on the holder's class. Clicks on the add row, on a whole entry and
 * on its delete area all go to one PositionClickListener with the position; for the add row the
 * item is null. The setters return the adapter so they can be chained after construction.
 */
package com.project.bmp_z_comm.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.pojo.reportCorrect.CorrectContentPojo;
import com.project.zz_baselibrary.adapter.listener.PositionClickListener;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

public class CorrectContentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // ================================================= 常量 =================================================
    private static final int ITEM_TYPE_NORMAL = 14051;
    private static final int ITEM_TYPE_ADD = 14052;

    // ================================================= 变量 =================================================
    private Context mContext;
    /**
     * Held by reference. A null list counts as zero entries in getItemCount.
     */
    private List<CorrectContentPojo> mData;
    private boolean showDelete = false;
    /**
     * When true, one add row is appended after the data.
     */
    private boolean showAdd = false;

    private PositionClickListener<CorrectContentPojo> mListener;

    // ================================================= 方法 =================================================
    public CorrectContentListAdapter(Context mContext, List<CorrectContentPojo> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public int getItemCount() {
        // Example: 3 entries with showAdd true give 4 rows, the last one at position 3. With
        // showAdd false they give 3 rows.
        return (mData != null ? mData.size() : 0) + (showAdd ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Only position mData.size() is the add row, and that position exists only when showAdd
        // adds the extra row. For example, with 3 entries the add row is at position 3.
        if (position == mData.size()) {
            return ITEM_TYPE_ADD;
        }
        return ITEM_TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // Dispatches by holder class rather than view type; onCreateViewHolder already fixed the
        // holder's class from the view type.
        if (holder instanceof CorrectContentListAddViewHolder) {
            bindAddViewHolder((CorrectContentListAddViewHolder) holder, i);
        } else if (holder instanceof CorrectContentListViewHolder) {
            bindContentViewHolder((CorrectContentListViewHolder) holder, i);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (i == ITEM_TYPE_ADD) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.bmp_comm_item_add, viewGroup, false);
            CorrectContentListAddViewHolder viewHolder = new CorrectContentListAddViewHolder(view);
            return viewHolder;
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.bmp_comm_item_correct_content, viewGroup, false);
            CorrectContentListViewHolder viewHolder = new CorrectContentListViewHolder(view);
            return viewHolder;
        }
    }

    // **********************************************************************************************
    //           通用方法
    // **********************************************************************************************
    private void bindAddViewHolder(CorrectContentListAddViewHolder viewHolder, final int position) {
        // The add row reports its own position, which equals mData.size(), and a null item, so the
        // handler can tell it apart from an entry click.
        viewHolder.item_layout.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(v, position, null);
            }
        });
    }

    private void bindContentViewHolder(CorrectContentListViewHolder viewHolder, final int position) {
        // Skips positions outside the data and null entries, leaving the holder's views as they
        // were after any earlier bind.
        if (position < 0 || position > mData.size() - 1 || mData.get(position) == null) {
            return;
        }

        CorrectContentPojo item = mData.get(position);
        // The row and its delete area call the same listener with the same position and item; only
        // the clicked view differs.
        viewHolder.item_layout.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(v, position, item);
            }
        });

        viewHolder.one_layout.setVisibility(View.VISIBLE);
        viewHolder.item_name_layout.setVisibility(View.VISIBLE);
        viewHolder.item_name.setText(LbStrUtil.toValidStr(item.getItem()));
        // The delete area is GONE unless showDelete is set.
        viewHolder.delete_layout.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        viewHolder.delete_layout.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(v, position, item);
            }
        });

        viewHolder.two_layout.setVisibility(View.VISIBLE);
        viewHolder.value_before_layout.setVisibility(View.VISIBLE);
        viewHolder.value_before.setText(LbStrUtil.toValidStr(item.getBefore()));

        viewHolder.three_layout.setVisibility(View.VISIBLE);
        viewHolder.value_after_layout.setVisibility(View.VISIBLE);
        viewHolder.value_after.setText(LbStrUtil.toValidStr(item.getAfter()));
    }

    /**
     * The flags are read at bind time, so changing one only shows on rows bound afterwards.
     * showAdd also changes the result of getItemCount.
     */
    public CorrectContentListAdapter setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
        return this;
    }

    public CorrectContentListAdapter setShowAdd(boolean showAdd) {
        this.showAdd = showAdd;
        return this;
    }

    public CorrectContentListAdapter setOnItemViewClickListener(PositionClickListener<CorrectContentPojo> listener) {
        this.mListener = listener;
        return this;
    }


    // **********************************************************************************************
    //           自定义ViewHolder
    // **********************************************************************************************
    public class CorrectContentListViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout item_layout;
        private LinearLayout one_layout;
        private LinearLayout item_name_layout;
        private TextView item_name;
        private LinearLayout delete_layout;
        private ImageView delete;
        private LinearLayout two_layout;
        private LinearLayout value_before_layout;
        private TextView value_before;
        private LinearLayout three_layout;
        private LinearLayout value_after_layout;
        private TextView value_after;

        public CorrectContentListViewHolder(View itemView) {
            super(itemView);
            item_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_icc_item_layout);
            one_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_icc_one_layout);
            item_name_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_icc_item_name_layout);
            item_name = (TextView) itemView.findViewById(R.id.bmp_comm_icc_item_name);
            delete_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_icc_delete_layout);
            delete = (ImageView) itemView.findViewById(R.id.bmp_comm_icc_delete);
            two_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_icc_two_layout);
            value_before_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_icc_value_before_layout);
            value_before = (TextView) itemView.findViewById(R.id.bmp_comm_icc_value_before);
            three_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_icc_three_layout);
            value_after_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_icc_value_after_layout);
            value_after = (TextView) itemView.findViewById(R.id.bmp_comm_icc_value_after);
        }
    }

    public class CorrectContentListAddViewHolder extends RecyclerView.ViewHolder {
        /**
         * Package-visible, so the outer adapter's bindAddViewHolder can use it. The content
         * holder's private fields are reachable too, because an enclosing class can see its inner
         * class's private members.
         */
        LinearLayout item_layout;

        public CorrectContentListAddViewHolder(View itemView) {
            super(itemView);
            item_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_ia_item_layout);
        }
    }
}
