/*
 * Adapts a list of device-receipt entries to RecyclerView rows. Each row shows owner type and
 * device type, both resolved through the dictionary, the device variety, and unit counts for
 * total, received and not yet received. A receive button appears only when some units are still
 * unreceived. Clicks on the whole row, the received-detail area and the receive button all go to
 * one listener, together with the bound position and the entry.
 */
package com.project.bmp_z_comm.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.adapter.callback.OnItemViewClickListenerComm;
import com.project.bmp_z_comm.pojo.ApplyFormDeviceInfoPojoSsc;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

/**
 * 设备查收列表 适配器
 */
public class DeviceReceiveAdapterSsc extends RecyclerView.Adapter<DeviceReceiveAdapterSsc.DeviceReceiveViewHolderSsc> {

    private boolean isEdit = false;
    private OnItemViewClickListenerComm<ApplyFormDeviceInfoPojoSsc> mListener;
    /**
     * May be null; getItemCount then reports zero rows and binding does nothing.
     */
    private List<ApplyFormDeviceInfoPojoSsc> mData;
    private AppCompatActivity activity;

    public DeviceReceiveAdapterSsc(AppCompatActivity activity, List<ApplyFormDeviceInfoPojoSsc> mData){
        this.activity = activity;
        this.mData = mData;
    }

    @NonNull
    @Override
    public DeviceReceiveViewHolderSsc onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent for correct layout params but not attached, because
        // RecyclerView attaches the row itself.
        View v = LayoutInflater.from(activity).inflate(
                R.layout.bmp_comm_item_device_receive_ssc, viewGroup, false);

        return new DeviceReceiveViewHolderSsc(v);
    }

    /**
     * The click lambdas below capture i, the position at bind time, which the suppressed lint rule
     * would flag.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull DeviceReceiveViewHolderSsc resetViewHolder, int i) {
        if(mData == null) return;
        // Positions outside the list are ignored; with 3 entries, only 0 to 2 are bound.
        if(i < 0 || i > mData.size() - 1) return;
        // A null entry leaves the holder as it was last bound.
        if(mData.get(i) == null) return;
        ApplyFormDeviceInfoPojoSsc device = mData.get(i);

        resetViewHolder.one_layout.setVisibility(View.VISIBLE);
        // The raw owner type is turned into display text through the owner_type dictionary.
        resetViewHolder.owner_type.setText(
                AL_DictDataUtil.getInstance().getDictValueByKey("owner_type", LbStrUtil.toValidStr(device.getOwnerType()))
        );

        resetViewHolder.two_layout.setVisibility(View.VISIBLE);
        resetViewHolder.device_type.setText(
                AL_DictDataUtil.getInstance().getDictValueByKey("device_type", LbStrUtil.toValidStr(device.getDeviceType()))
        );
        resetViewHolder.device_variety.setText(LbStrUtil.toValidStr(device.getDeviceVariety()));

        resetViewHolder.three_layout.setVisibility(View.VISIBLE);
        // A blank count shows as 0台; a device number of "5" shows as 5台. The same rule holds for
        // the received and unreceived counts.
        resetViewHolder.check_count.setText(String.format(
                "%s台", LbStrUtil.isNotBlank(device.getDeviceNum()) ? device.getDeviceNum() : "0"));
        resetViewHolder.receive_has_count.setText(String.format(
                "%s台", LbStrUtil.isNotBlank(device.getUsedNum()) ? device.getUsedNum() : "0"));

        resetViewHolder.receive_has_detail_layout.setVisibility(View.VISIBLE);

        resetViewHolder.four_layout.setVisibility(View.VISIBLE);
        resetViewHolder.receive_not_count.setText(String.format(
                "%s台", LbStrUtil.isNotBlank(device.getUnusedNum()) ? device.getUnusedNum() : "0"));

        // Hidden first because holders are recycled. Without this reset, a row whose unreceived
        // count is "0" could keep the button from an earlier entry.
        resetViewHolder.operate_layout.setVisibility(View.GONE);
        // The unreceived count is parsed as an int; for example, "2" shows the receive button.
        if(LbStrUtil.getIntFromStr(device.getUnusedNum()) > 0){
            resetViewHolder.operate_layout.setVisibility(View.VISIBLE);
            resetViewHolder.operate_receive.setVisibility(View.VISIBLE);
        }

        // With no listener set, none of the three areas gets a click handler. The listener tells
        // the areas apart by the view it receives.
        if(mListener != null){
            resetViewHolder.item_layout.setOnClickListener((v) -> mListener.onClick(v, i, device));
            resetViewHolder.receive_has_detail_layout.setOnClickListener((v) -> mListener.onClick(v, i, device));
            resetViewHolder.operate_receive.setOnClickListener((v) -> mListener.onClick(v, i, device));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData != null ? mData.size() : 0;
    }

    /**
     * 设置是否可编辑
     */
    public DeviceReceiveAdapterSsc setEdit(boolean edit) {
        // Returns the adapter so setters can be chained.
        isEdit = edit;
        return this;
    }

    /**
     * Also returns the adapter for chaining; set it before rows are bound, since handlers are
     * attached during binding.
     */
    public DeviceReceiveAdapterSsc setOnItemViewClickListener(OnItemViewClickListenerComm<ApplyFormDeviceInfoPojoSsc> listener){
        this.mListener = listener;
        return this;
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter.
     */
    public class DeviceReceiveViewHolderSsc extends RecyclerView.ViewHolder{

        LinearLayout item_layout, one_layout, owner_type_layout, two_layout, device_type_layout,
                device_variety_layout, three_layout,
                check_count_layout, four_layout, receive_has_count_layout, receive_has_detail_layout,
                receive_not_count_layout, operate_layout;
        TextView owner_type, device_type, device_variety,
                check_count, receive_has_count, receive_has_detail,
                receive_not_count, operate_receive;

        public DeviceReceiveViewHolderSsc(View itemView) {
            super(itemView);

            // Every view is looked up once here, so binding does not search the row's view tree
            // again.
            item_layout = itemView.findViewById(R.id.bmp_comm_idrs_item_layout);
            one_layout = itemView.findViewById(R.id.bmp_comm_idrs_one_layout);
            owner_type_layout = itemView.findViewById(R.id.bmp_comm_idrs_owner_type_layout);
            owner_type = itemView.findViewById(R.id.bmp_comm_idrs_owner_type);
            two_layout = itemView.findViewById(R.id.bmp_comm_idrs_two_layout);
            device_type_layout = itemView.findViewById(R.id.bmp_comm_idrs_device_type_layout);
            device_type = itemView.findViewById(R.id.bmp_comm_idrs_device_type);
            device_variety_layout = itemView.findViewById(R.id.bmp_comm_idrs_device_variety_layout);
            device_variety = itemView.findViewById(R.id.bmp_comm_idrs_device_variety);
            three_layout = itemView.findViewById(R.id.bmp_comm_idrs_three_layout);
            check_count_layout = itemView.findViewById(R.id.bmp_comm_idrs_check_count_layout);
            check_count = itemView.findViewById(R.id.bmp_comm_idrs_check_count);
            receive_has_count_layout = itemView.findViewById(R.id.bmp_comm_idrs_receive_has_count_layout);
            receive_has_count = itemView.findViewById(R.id.bmp_comm_idrs_receive_has_count);
            receive_has_detail_layout = itemView.findViewById(R.id.bmp_comm_idrs_receive_has_detail_layout);
            receive_has_detail = itemView.findViewById(R.id.bmp_comm_idrs_receive_has_detail);
            four_layout = itemView.findViewById(R.id.bmp_comm_idrs_four_layout);
            receive_not_count_layout = itemView.findViewById(R.id.bmp_comm_idrs_receive_not_count_layout);
            receive_not_count = itemView.findViewById(R.id.bmp_comm_idrs_receive_not_count);
            operate_layout = itemView.findViewById(R.id.bmp_comm_idrs_operate_layout);
            operate_receive = itemView.findViewById(R.id.bmp_comm_idrs_operate_receive);
        }
    }
}
