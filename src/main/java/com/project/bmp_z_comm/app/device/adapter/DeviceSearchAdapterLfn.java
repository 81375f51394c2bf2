/*
 * Binds LaDeviceLfn records into search-result rows built from the bmp_comm_item_device_search_lfn
 * layout, showing use company, village name, device code, product number and use register number.
 * The owner chains showChoose, showDelete and the two listener setters before the list is bound,
 * and every bind reads them again. Item, choose and delete handling first goes through
 * BaseAdapterUtil. When a click listener is set, this adapter then puts its own click handlers on
 * those same three views.
 */
package com.project.bmp_z_comm.app.device.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.adapter.callback.OnItemViewClickListenerComm;
import com.project.bmp_z_comm.adapter.callback.OnItemViewLongClickListenerComm;
import com.project.bmp_z_comm.adapter.util.BaseAdapterUtil;
import com.project.bmp_z_comm.app.device.vh.DeviceSearchViewHolderLfn;
import com.project.zz_applibrary.db.entity.device.LaDeviceLfn;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

public class DeviceSearchAdapterLfn extends RecyclerView.Adapter<DeviceSearchViewHolderLfn> {

    private OnItemViewClickListenerComm<LaDeviceLfn> mListener;
    private OnItemViewLongClickListenerComm<LaDeviceLfn> mLongClickListener;


    private AppCompatActivity activity;

    /**
     * Kept by reference; null counts as an empty list in getItemCount and in binding.
     */
    private List<LaDeviceLfn> mData;

    private boolean showChoose = false;
    private boolean showDelete = false;

    public DeviceSearchAdapterLfn(AppCompatActivity activity, List<LaDeviceLfn> mData) {
        this.activity = activity;
        this.mData = mData;
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    public DeviceSearchAdapterLfn setOnItemViewClickListener(OnItemViewClickListenerComm<LaDeviceLfn> listener) {
        mListener = listener;
        return this;
    }

    public DeviceSearchAdapterLfn setOnItemViewLongClickListener(OnItemViewLongClickListenerComm<LaDeviceLfn> listener) {
        mLongClickListener = listener;
        return this;
    }

    /**
     * Plain flag setter despite the name, with no set prefix; the value reaches the choose helper
     * on the next bind.
     */
    public DeviceSearchAdapterLfn showChoose(boolean showChoose) {
        this.showChoose = showChoose;
        return this;
    }

    public DeviceSearchAdapterLfn showDelete(boolean showDelete) {
        this.showDelete = showDelete;
        return this;
    }

    @Override
    @SuppressLint("RecyclerView")
    public void onBindViewHolder(@NonNull DeviceSearchViewHolderLfn holder, int position) {
        if (mData == null) {
            return;
        }
        // Positions outside 0 to size−1 and null entries below return early, so the holder keeps
        // its earlier contents.
        if (position < 0 || position > mData.size() - 1) {
            return;
        }
        if (mData.get(position) == null) {
            return;
        }
        LaDeviceLfn data = mData.get(position);

        BaseAdapterUtil.commChangeItemLayoutShow(holder.item_layout, position, data, false, mLongClickListener, mListener);
        BaseAdapterUtil.commChangeChooseLayoutShow(holder.choose_layout, holder.choose, position, data, showChoose, mListener);

        holder.one_layout.setVisibility(View.VISIBLE);
        // Each sub-layout is set visible on every bind, so no row stays hidden because of an
        // earlier state of the recycled holder.
        holder.use_company_layout.setVisibility(View.VISIBLE);
        holder.use_company.setText(LbStrUtil.toValidStr(data.getUseCompany()));
        BaseAdapterUtil.commChangeDeleteLayoutShow(holder.delete_layout, position, data, showDelete, mListener);

        holder.two_layout.setVisibility(View.VISIBLE);
        holder.village_name_layout.setVisibility(View.VISIBLE);
        holder.village_name.setText(LbStrUtil.toValidStr(data.getVillageName()));

        holder.three_layout.setVisibility(View.VISIBLE);
        holder.device_code_layout.setVisibility(View.VISIBLE);
        holder.device_code.setText(LbStrUtil.toValidStr(data.getDeviceCode()));
        holder.product_no_layout.setVisibility(View.VISIBLE);
        holder.product_no.setText(LbStrUtil.toValidStr(data.getProductNo()));

        holder.four_layout.setVisibility(View.VISIBLE);
        holder.use_register_no_layout.setVisibility(View.VISIBLE);
        holder.use_register_no.setText(LbStrUtil.toValidStr(data.getUseRegisterNo()));

        // setOnClickListener replaces any handler the util calls set earlier on these views, so
        // with a listener present, taps on the item, choose or delete area all reach mListener
        // with this bind's position and record. With no listener, whatever the utils set is left
        // in place.
        if (mListener != null) {
            holder.item_layout.setOnClickListener(view -> mListener.onClick(view, position, data));
            holder.choose_layout.setOnClickListener(view -> mListener.onClick(view, position, data));
            holder.delete_layout.setOnClickListener(view -> mListener.onClick(view, position, data));
        }

    }

    @NonNull
    @Override
    public DeviceSearchViewHolderLfn onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.bmp_comm_item_device_search_lfn, parent, false);
        return new DeviceSearchViewHolderLfn(itemView);
    }

}
