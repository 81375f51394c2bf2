/*
 * Shows a list of OPEX configuration records in a RecyclerView with a single row layout. Each bind
 * hands the row's root layout and the listener to BaseAdapterUtil, then fills one row with the
 * config type and one with the error description. The listener is set through a chainable setter
 * and read at bind time.
 */
package com.project.bmp_a_top.adapter;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_a_top.R;
import com.project.bmp_z_comm.adapter.callback.OnItemViewClickListenerComm;
import com.project.bmp_z_comm.adapter.util.BaseAdapterUtil;
import com.project.zz_applibrary.pojo.AL_OpexConfigPojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.List;

/**
 * OPEX配置-列表适配器
 */

public class OpexConfigAdapter extends RecyclerView.Adapter<OpexConfigAdapter.OpexConfigViewHolder> {

    private AppCompatActivity activity;
    /**
     * Held by reference; getItemCount and onBindViewHolder both read this list directly.
     */
    private List<AL_OpexConfigPojo> configs;
    /**
     * May be null; in that case it is passed to the shared helper as null.
     */
    private OnItemViewClickListenerComm<AL_OpexConfigPojo> itemClickListener;// 监听

    public OpexConfigAdapter(AppCompatActivity activity,
                             List<AL_OpexConfigPojo> configs) {
        this.activity = activity;
        this.configs = configs;
    }

    @Override
    public int getItemCount() {
        // The bind guard below checks for a null list, but this count calls size() without one.
        return configs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull OpexConfigViewHolder viewHolder, int position) {
        // Skips null records and positions outside 0..size()-1, leaving the holder as it was.
        if (configs == null || position < 0 || position > configs.size() - 1 || configs.get(position) == null)
            return;
        AL_OpexConfigPojo pojo = configs.get(position);

        // Passes false where the expense adapter passes true for the same argument, so rows here
        // are handled differently by the shared helper.
        BaseAdapterUtil.commChangeItemLayoutShow(viewHolder.itemLayout, position, pojo, false, null, itemClickListener);

        // 第一行:申请类型
        viewHolder.oneLayout.setVisibility(View.VISIBLE);
        // 申请类型
        viewHolder.applyTypeText.setText(BL_StringUtil.toValidString(pojo.getConfigType()));

        // 第二行:申请说明
        viewHolder.twoLayout.setVisibility(View.VISIBLE);
        // 申请说明
        viewHolder.applyDesText.setText(BL_StringUtil.toValidString(pojo.getErrorDescribe()));
    }

    @Override
    @NonNull
    public OpexConfigViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is only one layout, so viewType is ignored.
        View view = LayoutInflater.from(activity).inflate(R.layout.bmp_top_item_opex_config_type, parent, false);
        return new OpexConfigViewHolder(view);
    }

    /**
     * 点击事件监听
     */
    public OpexConfigAdapter setOnItemClickListener(OnItemViewClickListenerComm<AL_OpexConfigPojo> onItemClickListener) {
        // Returns this for chaining. Rows bound before this call were given the old listener.
        this.itemClickListener = onItemClickListener;
        return this;
    }

    /**
     * OPEX配置
     */
    public class OpexConfigViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemLayout;

        LinearLayout oneLayout;
        LinearLayout applyTypeLayout;
        TextView applyTypeText;// 申请类型

        LinearLayout twoLayout;
        LinearLayout applyDesLayout;
        TextView applyDesText;// 申请说明

        /**
         * Looks up the root, the two row layouts and their text views by id, once per holder.
         */
        public OpexConfigViewHolder(View itemView) {
            super(itemView);

            itemLayout = itemView.findViewById(R.id.bmp_top_ioct_item_layout);

            oneLayout = itemView.findViewById(R.id.bmp_top_ioct_one_layout);
            applyTypeLayout = itemView.findViewById(R.id.bmp_top_ioct_apply_type_layout);
            applyTypeText = itemView.findViewById(R.id.bmp_top_ioct_apply_type);

            twoLayout = itemView.findViewById(R.id.bmp_top_ioct_two_layout);
            applyDesLayout = itemView.findViewById(R.id.bmp_top_ioct_apply_des_layout);
            applyDesText = itemView.findViewById(R.id.bmp_top_ioct_apply_des);
        }
    }
}
