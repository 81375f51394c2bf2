/*
 * Renders drum brake check items as RecyclerView rows, each with a title and a nested three-column
 * grid of choosable results driven by an AL_ChooseListAdapter. The outer adapter holds the
 * editable flag and a change listener. The flag is copied into each inner adapter at bind time, so
 * setEditable must come before rows are bound; the listener is read only when a choice is tapped.
 * A tap changes the choose state on the item's own child list in place, refreshes the inner grid
 * and then notifies the listener.
 */
package com.project.bmp_business.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_business.R;
import com.project.bmp_z_comm.pojo.DrumBrakeCheckListPojo;
import com.project.zz_applibrary.adapter.AL_ChooseListAdapter;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_baselibrary.adapter.listener.ItemClickListener;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.List;

/**
 * 鼓刹检测法单列表
 */

public class DrumBrakeCheckAdapter extends RecyclerView.Adapter<DrumBrakeCheckAdapter.DrumBrakeViewHolder> {

    private Context context;

    private List<DrumBrakeCheckListPojo> items;

    /**
     * Starts false in the constructor; only rows bound after a change pick up the new value.
     */
    private boolean editable;   // 可编辑标志(可操作单选框、单选列表、多选列表)
    private OnCheckChangeListener listener;

    public DrumBrakeCheckAdapter(Context context, List<DrumBrakeCheckListPojo> items) {
        editable = false;
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public DrumBrakeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.bmp_item_drum_brake_check_list, parent, false);
        return new DrumBrakeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final DrumBrakeViewHolder holder, int position) {
        // Out-of-range positions and null entries return early, leaving a recycled row showing
        // whatever it held before.
        if (items == null || position < 0 || position > items.size() - 1) {
            return;
        }
        if (items.get(position) == null) {
            return;
        }
        final DrumBrakeCheckListPojo item = items.get(position);
        // Invalid items hide the whole row with GONE and return before any text is set; the
        // VISIBLE call below matters because a recycled holder may have been hidden by an earlier
        // invalid item.
        if (!item.isValid()) {
            holder.itemLayout.setVisibility(View.GONE);
            return;
        }
        holder.itemLayout.setVisibility(View.VISIBLE);
        holder.titleView.setText(BL_StringUtil.toValidString(item.getName()));
        // 检测结果
        if (item.getChildren() != null && item.getChildren().size() > 0) {
            holder.resultList.setVisibility(View.VISIBLE);
            // A new inner adapter is built on every bind over the item's own children list, so
            // choices made through it are stored directly in that item.
            final AL_ChooseListAdapter adapter = new AL_ChooseListAdapter(context, item.getChildren()).setEdit(editable);
            adapter.setOnItemViewClickListener(new ItemClickListener<AL_ChooseListPojo>() {
                @Override
                public void onClick(View view, AL_ChooseListPojo alChooseListPojo) {
                    if (alChooseListPojo == null) {
                        return;
                    }
                    // The tapped entry's new state is the opposite of its current one, used by
                    // both the multiple and single branches.
                    boolean isChecked = alChooseListPojo.isChoose();
                    isChecked = !isChecked;
                    if (alChooseListPojo.isMultiple()) {
                        // 多选，设置当前为选中或非选中
                        alChooseListPojo.setChoose(isChecked);
                    }else {
                        // 单选，清空选中项，并设置当前
                        int curIndex = -1;
                        // Example: A and B are single-choice with B chosen, C is multiple and
                        // chosen; tapping A resets A and B to false, leaves C alone, finds A by
                        // code and sets it true. Tapping an already chosen single entry leaves all
                        // singles false. If several children share the code the last match wins;
                        // if none match, every single entry ends cleared.
                        for(int i = 0;i < item.getChildren().size();i ++){
                            if(item.getChildren().get(i) == null){
                                continue;
                            }
                            if(!item.getChildren().get(i).isMultiple()){
                                // 单选的情况下，非当前数据重置
                                item.getChildren().get(i).setChoose(false);
                            }
                            if(BL_StringUtil.isValidString(item.getChildren().get(i).getCode()) &&
                                    item.getChildren().get(i).getCode().equals(BL_StringUtil.toValidString(alChooseListPojo.getCode()))){
                                // 当前项选中
                                curIndex = i;
                            }
                        }
                        if(curIndex >= 0 && curIndex <= item.getChildren().size() - 1){
                            item.getChildren().get(curIndex).setChoose(isChecked);
                        }
                    }
                    // Only the inner grid is refreshed; the outer row is not rebound.
                    adapter.notifyDataSetChanged();
                    // 检测回调
                    if(listener != null){
                        listener.onCheckChanged();
                    }
                }
            });
            holder.resultList.setAdapter(adapter);
            // Results are laid out three per row.
            holder.resultList.setLayoutManager(new GridLayoutManager(context, 3));
        } else {
            holder.resultList.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Counts every entry, including null and invalid ones that onBindViewHolder skips or
        // hides.
        return items.size();
    }

    /**
     * Returns this so the call can be chained after the constructor, as can setListener.
     */
    public DrumBrakeCheckAdapter setEditable(boolean editable) {
        this.editable = editable;
        return this;
    }

    public DrumBrakeCheckAdapter setListener(OnCheckChangeListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 单选、多选监听器
     */
    public interface OnCheckChangeListener{

        /**
         * 单选、多选选择回调
         */
        void onCheckChanged();
    }

    /**
     * Finds the row container, title and nested result list once per inflated view.
     */
    public class DrumBrakeViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemLayout;
        TextView titleView;
        RecyclerView resultList;

        public DrumBrakeViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.bmp_idbcl_item_layout);
            titleView = itemView.findViewById(R.id.bmp_idbcl_title_show);
            resultList = itemView.findViewById(R.id.bmp_idbcl_result_recycleview);
        }
    }
}
