/*
 * Shows a list of device records as rows in a RecyclerView. Each row always shows use company,
 * village name, device code, product number and use register number, arranged in four stacked rows
 * of fields. The choose and delete controls are set up by BaseAdapterUtil from two flags, which
 * are set through chainable setters. The row body, choose area and delete area all report clicks
 * to one listener with the bound position and record, so the listener tells them apart by the view
 * it receives. The flags are read during binding, so a change only affects rows bound after it.
 */
package com.project.bmp_z_comm.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.adapter.callback.OnItemViewClickListenerComm;
import com.project.bmp_z_comm.adapter.util.BaseAdapterUtil;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

/**
 * 设备查询列表
 */
public class DeviceSearchAdapter extends RecyclerView.Adapter<DeviceSearchAdapter.DeviceSearchViewHolder> {

    /**
     * This is the caller's list reference, kept as given, so the owner's later changes to it
     * appear only after a notify call.
     */
    private List<AL_DevicePojo> mData;
    /**
     * Used only as the inflater context in onCreateViewHolder.
     */
    private AppCompatActivity activity;

    /**
     * One listener shared by all three click targets; while null, binding attaches no click
     * listeners.
     */
    private OnItemViewClickListenerComm<AL_DevicePojo> mListener;
    /**
     * Starts false as a Java field default and is passed to BaseAdapterUtil with the choose views
     * on every bind.
     */
    private boolean showChoose;
    private boolean showDelete = false;//默认不显示删除按钮

    public DeviceSearchAdapter(AppCompatActivity activity, List<AL_DevicePojo> mData) {
        this.activity = activity;
        this.mData = mData;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mData != null ? mData.size() : 0;
    }

    /**
     * Returns this so the setters can be chained right after construction.
     */
    public DeviceSearchAdapter setOnItemViewClickListener(OnItemViewClickListenerComm<AL_DevicePojo> mListener) {
        this.mListener = mListener;
        return this;
    }

    public DeviceSearchAdapter showChoose(boolean showChoose) {
        this.showChoose = showChoose;
        return this;
    }

    public DeviceSearchAdapter showDelete(boolean showDelete) {
        this.showDelete = showDelete;
        return this;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull DeviceSearchViewHolder holder, int position) {
        // A null list, an out-of-range position or a null entry ends the bind without touching the
        // holder, so it keeps whatever it showed before.
        if (mData == null) {
            return;
        }
        if (position < 0 || position > (mData.size() - 1)) {
            return;
        }
        if (mData.get(position) == null) {
            return;
        }
        //获取当前位置数据
        AL_DevicePojo itemData = mData.get(position);

        //可否选择逻辑显示
        BaseAdapterUtil.commChangeChooseLayoutShow(holder.choose_layout, holder.choose, position, itemData, showChoose, mListener);

        //内容显示
        {
            // Every section and field is made visible on every bind, with no condition on the
            // data.
            holder.content_layout.setVisibility(View.VISIBLE);

            {
                holder.one_layout.setVisibility(View.VISIBLE);
                {
                    holder.use_company_layout.setVisibility(View.VISIBLE);
                    holder.use_company.setText(LbStrUtil.toValidStr(itemData.getUseCompany()));
                }
                // The delete control sits in the first row next to the company and is driven by
                // showDelete through BaseAdapterUtil.
                BaseAdapterUtil.commChangeDeleteLayoutShow(holder.delete_layout, position, itemData, showDelete, mListener);
            }
            {
                holder.two_layout.setVisibility(View.VISIBLE);
                {
                    holder.village_name_layout.setVisibility(View.VISIBLE);
                    holder.village_name.setText(LbStrUtil.toValidStr(itemData.getVillageName()));
                }
            }
            {
                holder.three_layout.setVisibility(View.VISIBLE);
                {
                    holder.device_code_layout.setVisibility(View.VISIBLE);
                    holder.device_code.setText(LbStrUtil.toValidStr(itemData.getDeviceCode()));
                }
                {
                    holder.product_no_layout.setVisibility(View.VISIBLE);
                    holder.product_no.setText(LbStrUtil.toValidStr(itemData.getProductNo()));
                }
            }
            {
                holder.four_layout.setVisibility(View.VISIBLE);
                {
                    holder.use_register_no_layout.setVisibility(View.VISIBLE);
                    holder.use_register_no.setText(LbStrUtil.toValidStr(itemData.getUseRegisterNo()));
                }
            }
        }

        //监听
        if (mListener != null) {
            // Each lambda captures the position and record as they were at bind time.
            holder.item_layout.setOnClickListener(view -> mListener.onClick(view, position, itemData));//主体layout被点击
            holder.choose_layout.setOnClickListener(view -> mListener.onClick(view, position, itemData));//选择layout被点击
            holder.delete_layout.setOnClickListener(view -> mListener.onClick(view, position, itemData));//删除layout被点击
        }
    }

    @NonNull
    @Override
    public DeviceSearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed for layout parameters, but attachToRoot is false because
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.bmp_comm_item_device_search, parent, false);
        return new DeviceSearchAdapter.DeviceSearchViewHolder(view);
    }

    /**
     * Looks up every view once per inflated item, so later binds only set text and visibility.
     */
    public class DeviceSearchViewHolder extends RecyclerView.ViewHolder {

        //item_layout
        LinearLayout item_layout;
        LinearLayout choose_layout;
        ImageView choose;
        //内容
        LinearLayout content_layout;
        LinearLayout one_layout;
        LinearLayout use_company_layout;
        TextView use_company;
        LinearLayout delete_layout;
        ImageView delete;
        LinearLayout two_layout;
        LinearLayout village_name_layout;
        TextView village_name;
        LinearLayout three_layout;
        LinearLayout device_code_layout;
        TextView device_code;
        LinearLayout product_no_layout;
        TextView product_no;
        LinearLayout four_layout;
        LinearLayout use_register_no_layout;
        TextView use_register_no;

        public DeviceSearchViewHolder(View itemViewDownload) {
            super(itemViewDownload);

            // The nested blocks follow the nesting of the layout: each numbered row layout holds
            // the fields below it.
            item_layout = itemViewDownload.findViewById(R.id.bmp_comm_ids_item_layout);
            choose_layout = itemViewDownload.findViewById(R.id.bmp_comm_ids_choose_layout);
            choose = itemViewDownload.findViewById(R.id.bmp_comm_ids_choose);
            content_layout = itemViewDownload.findViewById(R.id.bmp_comm_ids_content_layout);
            {
                one_layout = itemViewDownload.findViewById(R.id.bmp_comm_ids_one_layout);
                {
                    use_company_layout = itemViewDownload.findViewById(R.id.bmp_comm_ids_use_company_layout);
                    use_company = itemViewDownload.findViewById(R.id.bmp_comm_ids_use_company);
                    delete_layout = itemViewDownload.findViewById(R.id.bmp_comm_ids_delete_layout);
                    delete = itemViewDownload.findViewById(R.id.bmp_comm_ids_delete);
                }
                two_layout = itemViewDownload.findViewById(R.id.bmp_comm_ids_two_layout);
                {
                    village_name_layout = itemViewDownload.findViewById(R.id.bmp_comm_ids_village_name_layout);
                    village_name = itemViewDownload.findViewById(R.id.bmp_comm_ids_village_name);
                }
                three_layout = itemViewDownload.findViewById(R.id.bmp_comm_ids_three_layout);
                {
                    device_code_layout = itemViewDownload.findViewById(R.id.bmp_comm_ids_device_code_layout);
                    device_code = itemViewDownload.findViewById(R.id.bmp_comm_ids_device_code);
                    product_no_layout = itemViewDownload.findViewById(R.id.bmp_comm_ids_product_no_layout);
                    product_no = itemViewDownload.findViewById(R.id.bmp_comm_ids_product_no);
                }
                four_layout = itemViewDownload.findViewById(R.id.bmp_comm_ids_four_layout);
                {
                    use_register_no_layout = itemViewDownload.findViewById(R.id.bmp_comm_ids_use_register_no_layout);
                    use_register_no = itemViewDownload.findViewById(R.id.bmp_comm_ids_use_register_no);
                }
            }
        }
    }

}
