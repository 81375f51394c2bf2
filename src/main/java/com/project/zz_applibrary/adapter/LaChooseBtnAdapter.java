/*
 * Shows a list of choosable items as text buttons, with each button's label taken from the item's
 * name and its selected state from isChoose. Taps are passed to a PositionClickListener along with
 * the position and item. isEdit enables or disables every button when it is bound.
 */
package com.project.zz_applibrary.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_baselibrary.R;
import com.project.zz_baselibrary.adapter.listener.PositionClickListener;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

public class LaChooseBtnAdapter<BP> extends RecyclerView.Adapter<LaChooseBtnAdapter<BP>.LaChooseBtnViewHolder> {

    private Context mContext;
    private List<AL_ChooseListPojo<BP>> mData;

    private PositionClickListener<AL_ChooseListPojo<BP>> listener;
    /**
     * Defaults to enabled; a change reaches only buttons that are bound after it.
     */
    private boolean isEdit = true;

    public LaChooseBtnAdapter(Context mContext, List<AL_ChooseListPojo<BP>> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    public int getItemCount() {
        if (mData == null) {
            return 0;
        } else {
            return mData.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull LaChooseBtnViewHolder holder, int position) {
        if (mData == null) {
            return;
        }
        // Skips out-of-range positions and null entries, so no view or listener is touched for
        // them.
        if (position < 0 || position > mData.size() - 1) {
            return;
        }
        if (mData.get(position) == null) {
            return;
        }

        AL_ChooseListPojo<BP> pojo = mData.get(position);
        holder.item_show.setText(LbStrUtil.toValidStr(pojo.getName()));
        // The selected state lets the layout's state-based styling mark chosen items; the adapter
        // itself never changes isChoose.
        holder.item_show.setSelected(pojo.isChoose());

        if (listener != null) {
            holder.item_show.setOnClickListener(v -> {
                listener.onClick(v, position, pojo);
            });
        }
        // Set last on every bind; a disabled button does not deliver clicks, so the listener
        // attached above only fires while editing.
        holder.item_show.setEnabled(isEdit);
    }

    @NonNull
    @Override
    public LaChooseBtnViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.bl_item_filter_list, parent, false);
        return new LaChooseBtnViewHolder(view);
    }

    public void setOnItemViewClickListener(PositionClickListener<AL_ChooseListPojo<BP>> listener) {
        this.listener = listener;
    }

    public class LaChooseBtnViewHolder extends RecyclerView.ViewHolder {

        TextView item_show;

        public LaChooseBtnViewHolder(View itemView) {
            super(itemView);

            item_show = (TextView) itemView.findViewById(R.id.bl_ifl_show);
        }
    }
}
