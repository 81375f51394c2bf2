/*
 * Binds device records into selectable list rows, building on DeviceListAdapterComm. That
 * superclass supplies the activity and data fields and the shared helpers for row visibility,
 * choice and delete views. goBindViewHolder guards the position and applies those helpers.
 * fillItem then writes the device code, type, variety, product number and producer number into
 * three rows. The type text comes from a dictionary lookup that receives the device's tenant id
 * along with the key.
 */
package com.project.bmp_liftSite.adapter;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_liftSite.R;
import com.project.bmp_z_comm.adapter.DeviceListAdapterComm;
import com.project.zz_applibrary.db.entity.device.AL_DeviceLgdPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

/**
 * @feature 设备列表（选择）适配器
 */
public class DeviceListAdapter2 extends DeviceListAdapterComm<AL_DeviceLgdPojo, DeviceListAdapter2.DeviceViewHolder> {

    public DeviceListAdapter2(AppCompatActivity activity, List<AL_DeviceLgdPojo> data) {
        // The activity and list go to the superclass, whose activity field serves as the inflater
        // context here.
        super(activity, data);
    }

    @Override
    public DeviceViewHolder getNewViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(activity).inflate(R.layout.bmp_lfs_item_device_list, parent, false);
        return new DeviceViewHolder(view);
    }

    @Override
    public void goBindViewHolder(DeviceViewHolder holder, int position) {
        // Null data, an out-of-range position or a null entry skips binding, so a reused holder
        // keeps the views of its previous row.
        if (data == null) {
            return;
        }
        if (position < 0 || position > data.size() - 1 || data.get(position) == null) {
            return;
        }

        final AL_DeviceLgdPojo deviceItem = data.get(position);

        // 隐藏布局判断
        commChangeItemLayoutShow(holder.itemLayout, deviceItem);

        // 选择布局判断
        commChangeChooseLayoutShow(holder.chooseLayout, holder.chooseImage, deviceItem);

        // 填充设备信息
        fillItem(holder, position, deviceItem);
    }

    /**
     * 填充设备信息
     */
    private void fillItem(DeviceViewHolder holder, int position, AL_DeviceLgdPojo deviceItem) {
        // 第1行（设备编号）
        holder.oneLayout.setVisibility(View.VISIBLE);
        holder.deviceCode.setText(LbStrUtil.toValidStr(deviceItem.getDeviceCode()));

        // The shared helper decides the delete layout from the device item, between filling the
        // first and second rows.
        commChangeDeleteLayoutShow(holder.deleteLayout, deviceItem);

        // 第2行（设备类别、设备品种）
        holder.twoLayout.setVisibility(View.VISIBLE);
        // The item's raw device type and tenant id go into the lookup, and only the result passes
        // through toValidStr before it is shown.
        String deviceTypeTxt = AL_DictDataUtil.getInstance()
                .getDictValueByKeyWithTenant("device_type", deviceItem.getDeviceType(), deviceItem.getTenantId());
        holder.deviceType.setText(LbStrUtil.toValidStr(deviceTypeTxt));
        holder.deviceVariety.setText(LbStrUtil.toValidStr(deviceItem.getDeviceVariety()));

        // 第3行（产品编号、生产编号）
        holder.threeLayout.setVisibility(View.VISIBLE);
        // The product number and producer number are filled separately into the two halves of the
        // third row.
        holder.productNo.setText(LbStrUtil.toValidStr(deviceItem.getProductNo()));
        holder.producerNo.setText(LbStrUtil.toValidStr(deviceItem.getProducerNo()));
    }

    public class DeviceViewHolder extends RecyclerView.ViewHolder {
        // 本条item（设备信息）的布局
        LinearLayout itemLayout;
        // 选择选择框布局
        LinearLayout chooseLayout;
        ImageView chooseImage;
        // 内容布局
        LinearLayout contentLayout;

        // 第1行（设备编号）布局
        LinearLayout oneLayout;
        LinearLayout deviceCodeLayout;
        TextView deviceCode;

        // 删除布局
        LinearLayout deleteLayout;
        ImageView deleteImage;

        // 第2行（设备类别、设备品种）布局
        LinearLayout twoLayout;
        LinearLayout deviceTypeLayout;
        TextView deviceType;
        LinearLayout deviceVarietyLayout;
        TextView deviceVariety;

        // 第3行（产品编号、生产编号）布局
        LinearLayout threeLayout;

        LinearLayout productNoLayout;
        TextView productNo;

        LinearLayout producerNoLayout;
        TextView producerNo;

        /**
         * All views are found once per inflated row from bmp_lfs_idl ids and reused on each later
         * bind of this holder.
         */
        public DeviceViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.bmp_lfs_idl_item_layout);
            chooseLayout = itemView.findViewById(R.id.bmp_lfs_idl_choose_layout);
            chooseImage = itemView.findViewById(R.id.bmp_lfs_idl_choose);
            contentLayout = itemView.findViewById(R.id.bmp_lfs_idl_content_layout);
            // 第1行布局
            oneLayout = itemView.findViewById(R.id.bmp_lfs_idl_one_layout);
            deviceCodeLayout = itemView.findViewById(R.id.bmp_lfs_idl_device_code_layout);
            deviceCode = itemView.findViewById(R.id.bmp_lfs_idl_device_code);

            // 删除布局
            deleteLayout = itemView.findViewById(R.id.bmp_lfs_idl_delete_layout);
            deleteImage = itemView.findViewById(R.id.bmp_lfs_idl_delete);

            // 第2行布局
            twoLayout = itemView.findViewById(R.id.bmp_lfs_idl_two_layout);
            deviceTypeLayout = itemView.findViewById(R.id.bmp_lfs_idl_device_type_layout);
            deviceType = itemView.findViewById(R.id.bmp_lfs_idl_device_type);

            deviceVarietyLayout = itemView.findViewById(R.id.bmp_lfs_idl_device_variety_layout);
            deviceVariety = itemView.findViewById(R.id.bmp_lfs_idl_device_variety);

            // 第3行布局
            threeLayout = itemView.findViewById(R.id.bmp_lfs_idl_three_layout);

            productNoLayout = itemView.findViewById(R.id.bmp_lfs_idl_product_no_layout);
            productNo = itemView.findViewById(R.id.bmp_lfs_idl_product_no);

            producerNoLayout = itemView.findViewById(R.id.bmp_lfs_idl_producer_no_layout);
            producerNo = itemView.findViewById(R.id.bmp_lfs_idl_producer_no);
        }
    }

}
