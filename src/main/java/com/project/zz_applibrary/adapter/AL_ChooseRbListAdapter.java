/*
 * Shows choose items as radio-button rows whose selection is stored in each item's choose flag.
 * changeValueChoose writes those flags from a code string, onBindViewHolder draws them, and
 * getChooseValues reads them back. A row click reaches the listener only in edit mode, and the
 * adapter itself never changes a flag on click, so any change of selection comes from the
 * listener's code. setEdit and the listener setter return the adapter so calls can be chained.
 */
package com.project.zz_applibrary.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.project.zz_applibrary.R;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_baselibrary.adapter.listener.ItemClickListener;
import com.project.zz_baselibrary.common.util.LbChooseUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

/**
 * Radio-button list of choose items. The chosen codes can be set and read back as one string
 * joined by a separator.
 */
public class AL_ChooseRbListAdapter extends RecyclerView.Adapter<AL_ChooseRbListAdapter.AL_ChooseRbListViewHolder> {

    private List<AL_ChooseListPojo> data;
    private Context context;

    /**
     * Edit mode controls both the row click and the icon of chosen items, and it takes effect on
     * rows as they are next bound.
     */
    private boolean isEdit = false;
    private ItemClickListener<AL_ChooseListPojo> listener;

    public AL_ChooseRbListAdapter(Context context, List<AL_ChooseListPojo> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public AL_ChooseRbListAdapter setEdit(boolean edit) {
        isEdit = edit;
        return this;
    }

    public AL_ChooseRbListAdapter setOnItemViewClickListener(ItemClickListener<AL_ChooseListPojo> listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 按 split 分隔的编码串设置选中状态: 编码在串中的项选中, 其余取消
     */
    public AL_ChooseRbListAdapter changeValueChoose(String codes, String split) {
        if (data == null) {
            return this;
        }
        for (AL_ChooseListPojo item : data) {
            if (item == null) {
                continue;
            }
            // A blank code forces the item to unchosen whatever isItemChoose would return, and
            // codes is normalised with toValidStr before matching.
            item.setChoose(LbStrUtil.isNotBlank(item.getCode())
                    && LbChooseUtil.isItemChoose(item.getCode(), LbStrUtil.toValidStr(codes), split));
        }
        return this;
    }

    /**
     * 已选中项的编码 以 split 合并
     */
    public String getChooseValues(String split) {
        // Reads the flags as they are now, so the result includes changes from changeValueChoose
        // and from the listener even before the rows are rebound.
        return LbStrUtil.toValidStr(LbChooseUtil.getChooseIdStr(data, split));
    }

    public static class AL_ChooseRbListViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        RadioButton item_choose;
        TextView item_show;

        public AL_ChooseRbListViewHolder(View view) {
            super(view);
            item_layout = view.findViewById(R.id.al_icrl_item_layout);
            item_choose = view.findViewById(R.id.al_icrl_item_choose);
            item_show = view.findViewById(R.id.al_icrl_item_show);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull AL_ChooseRbListViewHolder holder, int position) {
        if (data == null || position < 0 || position > data.size() - 1 || data.get(position) == null) {
            return;
        }
        final AL_ChooseListPojo item = data.get(position);
        // The radio button only shows the state; choosing goes through the row click.
        holder.item_choose.setClickable(false);
        holder.item_choose.setChecked(item.isChoose());
        int icon;
        // A chosen item gets one icon in edit mode and another in read-only mode, while an
        // unchosen item uses the same icon in both modes.
        if (item.isChoose()) {
            icon = isEdit ? R.drawable.bl_vector_rb_choose_has : R.drawable.bl_vector_rb_choose_na;
        } else {
            icon = R.drawable.bl_vector_rb_choose_not;
        }
        holder.item_choose.setButtonDrawable(icon);
        holder.item_show.setText(LbStrUtil.toValidStr(item.getValue()));
        // The row's enabled state follows edit mode, and the click handler below checks isEdit
        // again when the click fires.
        holder.item_layout.setEnabled(isEdit);
        // The handler reads isEdit and listener when the click happens, so setEdit or a new
        // listener set after binding still applies to this row's clicks.
        holder.item_layout.setOnClickListener(v -> {
            if (isEdit && listener != null) {
                listener.onClick(v, item);
            }
        });
    }

    @NonNull
    @Override
    public AL_ChooseRbListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.al_item_choose_rb_list, viewGroup, false);
        return new AL_ChooseRbListViewHolder(view);
    }
}
