/*
 * Read-only counterpart of the picker adapter: it shows the text of each IPickerViewData item with
 * a configurable gravity and sets no click handling. setGravity returns the adapter for chaining,
 * and the gravity is applied on every bind, so a change shows only on rows bound afterwards.
 */
package com.project.zz_applibrary.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.zz_applibrary.R;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * @desc 选择项适配器
 */
public class LaShowAdapter<T extends IPickerViewData> extends RecyclerView.Adapter<LaShowAdapter.LaShowViewHolder>
{
    /**
     * Defaults to START; any value that TextView.setGravity accepts can be passed in.
     */
    private int                         mGravity = Gravity.START;
    private List<T>                     mData;
    private Context                     mContext;


    public static class LaShowViewHolder extends RecyclerView.ViewHolder{
        LinearLayout item_layout;
        TextView item_show;

        public LaShowViewHolder(View itemView)
        {
            super(itemView);
            item_layout = itemView.findViewById(R.id.al_is_item_layout);
            item_show = itemView.findViewById(R.id.al_is_item_show);
        }
    }

    /**
     * 构造方法
     * @param context 上下文
     * @param mData 数据集合
     */
    public LaShowAdapter(Context context, List<T> mData){
        this.mContext = context;
        this.mData = mData;
    }

    /**
     * Doesn't notify the adapter; call it before attaching, or refresh afterwards for rows to pick
     * it up.
     */
    public LaShowAdapter<T> setGravity(int mGravity)
    {
        this.mGravity = mGravity;
        return this;
    }

    @Override
    public int getItemCount(){
        return mData!=null ? mData.size() : 0;
    }


    @Override
    @SuppressLint("RecyclerView")
    public void onBindViewHolder(@NonNull LaShowViewHolder holder, int position)
    {
        // A null list, an out-of-range position or a null item leaves the row untouched.
        if(mData==null) return;
        if(position<0 || position>mData.size()-1) return;
        if(mData.get(position)==null) return;
        // Set on every bind because recycled holders would otherwise keep whatever gravity their
        // layout or an earlier bind gave them.
        holder.item_show.setGravity(mGravity);
        holder.item_show.setText(LbStrUtil.toValidStr(mData.get(position).getPickerViewText()));
    }

    @NonNull
    @Override
    public LaShowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored; every row uses the same layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.al_item_show,parent,false);
        return new LaShowViewHolder(view);
    }
}
