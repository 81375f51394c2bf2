/*
 * A RecyclerView adapter that lists check layers, one row per entry. Each row shows the number and
 * name of the nested check item, the layer value, and a selector icon that is blue in edit mode
 * and gray otherwise. Row clicks go to an optional listener along with the position and entry.
 * Edit mode and the listener are set through chained setters and take effect on rows bound after
 * the change.
 */
package com.project.bmp_z_comm.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.pojo.CheckLayerPojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

public class CheckLayerListAdapter extends RecyclerView.Adapter<CheckLayerListAdapter.CheckLayerListViewHolder> {

    /**
     * Callback for row clicks, given the clicked view, the adapter position and the bound entry.
     */
    public interface OnItemViewClickListener<T> {
        void onClick(View view, int position, T t);
    }

    private Context mContext;
    private List<CheckLayerPojo> mData;

    /**
     * Starts as true and only chooses the icon colour; clicks are still passed on when it is
     * false.
     */
    private boolean isEdit = true;

    private OnItemViewClickListener<CheckLayerPojo> mItemClickListener;

    public CheckLayerListAdapter(Context context, List<CheckLayerPojo> list) {
        this.mContext = context;
        this.mData = list;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public CheckLayerListAdapter setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        return this;
    }

    public CheckLayerListAdapter setOnCheckItemViewClickListener(OnItemViewClickListener<CheckLayerPojo> listener) {
        this.mItemClickListener = listener;
        return this;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull CheckLayerListViewHolder viewHolder, final int position) {
        // Returns without binding when the list is null, the position is out of range or the entry
        // is null, leaving the recycled row's old content.
        if (mData == null) {
            return;
        }
        if (position < 0 || position > mData.size() - 1) {
            return;
        }

        final CheckLayerPojo checkLayerPojo = mData.get(position);
        if (checkLayerPojo == null) {
            return;
        }

        // A missing nested check item leaves both the number and name blank, not only the one
        // field.
        viewHolder.itemno.setText(checkLayerPojo.getCheckItemPojo() != null ? LbStrUtil.toValidStr(checkLayerPojo.getCheckItemPojo().getItemNo()) : "");
        viewHolder.desinfo.setText(checkLayerPojo.getCheckItemPojo() != null ? LbStrUtil.toValidStr(checkLayerPojo.getCheckItemPojo().getItemName()) : "");
        viewHolder.check_layer.setText(LbStrUtil.toValidStr(checkLayerPojo.getCheckLayerValue()));
        // Blue icon while editing, gray otherwise.
        viewHolder.check_layer_choose.setImageResource(isEdit ? R.drawable.al_vector_select_layer_blue : R.drawable.al_vector_select_layer_gray);

        if (mItemClickListener != null) {
            // Attached only when a listener is set; it reports the position and entry captured at
            // this bind.
            viewHolder.item_layout.setOnClickListener(view -> mItemClickListener.onClick(view, position, checkLayerPojo));
        }
    }

    @NonNull
    @Override
    public CheckLayerListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false; RecyclerView adds the row itself.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.bmp_comm_item_check_layer_list, parent, false);
        return new CheckLayerListViewHolder(inflate);
    }

    /**
     * Looks up the row's views once, when the holder is created, for reuse on every bind.
     */
    public class CheckLayerListViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        RelativeLayout itemno_layout;
        TextView itemno;
        LinearLayout desinfo_layout;
        TextView desinfo;
        LinearLayout check_layer_layout;
        TextView check_layer;
        ImageView check_layer_choose;

        public CheckLayerListViewHolder(@NonNull View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.bmp_comm_icll_item_layout);

            itemno_layout = itemView.findViewById(R.id.bmp_comm_icll_itemno_layout);
            itemno = itemView.findViewById(R.id.bmp_comm_icll_itemno);

            desinfo_layout = itemView.findViewById(R.id.bmp_comm_icll_desinfo_layout);
            desinfo = itemView.findViewById(R.id.bmp_comm_icll_desinfo);

            check_layer_layout = itemView.findViewById(R.id.bmp_comm_icll_check_layer_layout);
            check_layer = itemView.findViewById(R.id.bmp_comm_icll_check_layer);
            check_layer_choose = itemView.findViewById(R.id.bmp_comm_icll_check_layer_choose);
        }

    }
}
