/*
 * Shows each AL_ChooseListPojo's value as a text label styled by its chosen flag and reports taps
 * through OnItemViewClickListener. The chosen state lives in the pojos and the adapter only reads
 * it, so a caller restyles a row by updating the pojo and refreshing the adapter. setEdit and the
 * listener setter don't trigger a rebind; they take effect on rows bound afterwards.
 */
package com.project.zz_applibrary.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.zz_applibrary.R;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.List;

public class LaLayerAdapter extends RecyclerView.Adapter<LaLayerAdapter.CheckLayerViewHolder>
{
    /**
     * Defaults to true; when false, item layouts are disabled and taps no longer reach the
     * listener.
     */
    private boolean edit = true;
    private Context context;
    private List<AL_ChooseListPojo> data;
    private OnItemViewClickListener listener;

    /**
     * The callback gets the tapped view and the item itself, not its position.
     */
    public interface OnItemViewClickListener {
        void onItemViewClick(View view, AL_ChooseListPojo pojo);
    }


    public class CheckLayerViewHolder extends RecyclerView.ViewHolder
    {
        LinearLayout item_layout;
        TextView layer;

        public CheckLayerViewHolder(View itemView)
        {
            super(itemView);
            item_layout = itemView.findViewById(R.id.al_il_item_layout);
            layer = itemView.findViewById(R.id.al_il_layer);
        }
    }

    public LaLayerAdapter(Context context,List<AL_ChooseListPojo> data){
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemCount(){
        return data.size();
    }

    public void setEdit(boolean edit){
        this.edit = edit;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener){
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull CheckLayerViewHolder holder, int position)
    {
        if(data==null) return;
        if(position<0 || position>data.size()-1) return;
        if(data.get(position)==null) return;
        final AL_ChooseListPojo layerPojo = data.get(position);
        holder.layer.setText(BL_StringUtil.toValidString(layerPojo.getValue()));
        // Chosen items get a blue fill with white text; the rest get a white and blue background
        // with blue text.
        holder.layer.setBackgroundResource(layerPojo.isChoose() ? R.drawable.bl_radius_blue : R.drawable.bl_radius_white_blue);
        holder.layer.setTextColor(BL_ColorUtil.getResColor(layerPojo.isChoose() ? R.color.bl_tc_white : R.color.bl_tc_blue));
        // A disabled view doesn't run its click listener, so edit false makes the list read-only
        // without removing the listener.
        holder.item_layout.setEnabled(edit);
        if(listener!=null) {
            holder.item_layout.setOnClickListener(v -> listener.onItemViewClick(v, layerPojo));
        }
    }

    @NonNull
    @Override
    public CheckLayerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.al_item_layer,parent,false);
        return new CheckLayerViewHolder(view);
    }
}
