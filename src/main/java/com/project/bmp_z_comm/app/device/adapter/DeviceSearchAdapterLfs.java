/*
 * Binds LaDeviceLfs records into search-result rows built from the bmp_comm_item_device_search_lfs
 * layout, showing device code, device type, variety, product number and producer number. Callers
 * chain the listener setters and the choose and delete flags before binding, and onBindViewHolder
 * reads them on every bind. Click, long-click, choose and delete behaviour is left fully to
 * BaseAdapterUtil; the adapter itself only fills text.
 */
package com.project.bmp_z_comm.app.device.adapter;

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
import com.project.bmp_z_comm.app.device.vh.DeviceSearchViewHolderLfs;
import com.project.zz_applibrary.db.entity.device.LaDeviceLfs;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

public class DeviceSearchAdapterLfs extends RecyclerView.Adapter<DeviceSearchViewHolderLfs> {

    private OnItemViewClickListenerComm<LaDeviceLfs> mListener;
    private OnItemViewLongClickListenerComm<LaDeviceLfs> mLongClickListener;


    private AppCompatActivity activity;

    /**
     * Kept by reference; null is treated as empty.
     */
    private List<LaDeviceLfs> mData;

    private boolean showChoose = false;
    private boolean showDelete = false;

    public DeviceSearchAdapterLfs(AppCompatActivity activity, List<LaDeviceLfs> mData) {
        this.activity = activity;
        this.mData = mData;
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    public DeviceSearchAdapterLfs setOnItemViewClickListener(OnItemViewClickListenerComm<LaDeviceLfs> listener) {
        mListener = listener;
        return this;
    }

    public DeviceSearchAdapterLfs setOnItemViewLongClickListener(OnItemViewLongClickListenerComm<LaDeviceLfs> listener) {
        mLongClickListener = listener;
        return this;
    }

    public DeviceSearchAdapterLfs setShowChoose(boolean showChoose) {
        this.showChoose = showChoose;
        return this;
    }

    public DeviceSearchAdapterLfs setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
        return this;
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceSearchViewHolderLfs holder, int position) {
        if (mData == null) {
            return;
        }
        // A position outside 0 to size−1 or a null entry ends the bind without touching the
        // holder, so the recycled row keeps its last contents.
        if (position < 0 || position > mData.size() - 1 || mData.get(position) == null) {
            return;
        }
        LaDeviceLfs data = mData.get(position);

        // Item taps and long taps are wired only here; the false argument is passed the same way
        // by the other device adapters.
        BaseAdapterUtil.commChangeItemLayoutShow(holder.item_layout, position, data, false, mLongClickListener, mListener);
        BaseAdapterUtil.commChangeChooseLayoutShow(holder.choose_layout, holder.choose, position, data, showChoose, mListener);

        holder.one_layout.setVisibility(View.VISIBLE);
        holder.device_code.setText(LbStrUtil.toValidStr(data.getDeviceCode()));
        BaseAdapterUtil.commChangeDeleteLayoutShow(holder.delete_layout, position, data, showDelete, mListener);

        holder.two_layout.setVisibility(View.VISIBLE);
        // Turns the raw device type into display text through the "device_type" dictionary for the
        // record's tenant, then through toValidStr.
        holder.device_type.setText(LbStrUtil.toValidStr(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("device_type",data.getDeviceType(), data.getTenantId())));
        holder.device_variety.setText(LbStrUtil.toValidStr(data.getDeviceVariety()));

        holder.three_layout.setVisibility(View.VISIBLE);
        holder.product_no.setText(LbStrUtil.toValidStr(data.getProductNo()));
        holder.producer_no.setText(LbStrUtil.toValidStr(data.getProducerNo()));
    }

    @NonNull
    @Override
    public DeviceSearchViewHolderLfs onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.bmp_comm_item_device_search_lfs, parent, false);
        return new DeviceSearchViewHolderLfs(itemView);
    }

}
