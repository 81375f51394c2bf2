/*
 * Renders a list of any IPickerViewData items as text rows from getPickerViewText and forwards row
 * taps to a PositionClickListener with the row position and item. It keeps the caller's list
 * reference, so later changes to that list show once the caller notifies the adapter.
 */
package com.project.zz_applibrary.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.zz_applibrary.R;
import com.project.zz_baselibrary.adapter.listener.PositionClickListener;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * @desc 选择项适配器
 */
public class LaPickerAdapter<T extends IPickerViewData> extends RecyclerView.Adapter<LaPickerAdapter.LaPickerViewHolder>
{
    /**
     * May be null; getItemCount then reports zero rows.
     */
    private List<T>                     mData;
    private Context                     mContext;
    private PositionClickListener<T>    mListener;

    public static class LaPickerViewHolder extends RecyclerView.ViewHolder{
        LinearLayout item_layout;
        TextView item_show;

        public LaPickerViewHolder(View itemView)
        {
            super(itemView);
            item_layout = itemView.findViewById(R.id.al_ip_item_layout);
            item_show = itemView.findViewById(R.id.al_ip_item_show);
        }
    }

    /**
     * 构造方法
     * @param context 上下文
     * @param mData 数据集合
     */
    public LaPickerAdapter(Context context, List<T> mData){
        this.mContext = context;
        this.mData = mData;
    }

    @Override
    public int getItemCount(){
        return mData!=null ? mData.size() : 0;
    }

    /**
     * Set it before rows bind; rows bound earlier get no click handling until they are rebound.
     */
    public void setOnItemViewClickListener(PositionClickListener<T> slistener){
        mListener = slistener;
    }

    /**
     * The lint suppression covers using the position parameter inside the click lambda; that
     * position is fixed at bind time, so if rows move without a rebind the callback gets the old
     * index alongside the captured item.
     */
    @Override
    @SuppressLint("RecyclerView")
    public void onBindViewHolder(@NonNull LaPickerViewHolder holder, int position)
    {
        // A null list, an out-of-range position or a null item leaves the row unbound.
        if(mData==null) return;
        if(position<0 || position>mData.size()-1) return;
        if(mData.get(position)==null) return;
        final T data = mData.get(position);
        holder.item_show.setText(LbStrUtil.toValidStr(data.getPickerViewText()));
        if(mListener!=null){
            holder.item_layout.setOnClickListener(v -> mListener.onClick(v,position, data));
        }
    }

    @NonNull
    @Override
    public LaPickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.al_item_picker,parent,false);
        return new LaPickerViewHolder(view);
    }
}
