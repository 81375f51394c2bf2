/*
 * Binds maintenance items to rows showing device, lift type, control mode, floor/station/door
 * counts, quantity, price and amount. The caller supplies the list and may switch on the delete
 * icon. It can also register a listener through the nested position-aware callback interface. The
 * row and its delete area both report to that listener with the bound position and item. The
 * listener has to tell the two apart by the clicked view.
 */
package com.project.bmp_business.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_business.R;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.pojo.AL_DeviceMaintainPojo;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.List;

/**
 * @desc 维保项目适配器
 */
public class DeviceMaintainAdapter extends RecyclerView.Adapter<DeviceMaintainAdapter.DeviceMaintainViewHolder> {

    private Context context;
    /**
     * Held by reference. It is read on every bind and count, so the caller must notify the adapter
     * after changing it.
     */
    private List<AL_DeviceMaintainPojo> maintainList;
    /**
     * Uses this class's own callback type, which also carries the row position.
     */
    private ItemClickListener<AL_DeviceMaintainPojo> itemClickListener;
    /**
     * Only stored. It takes effect on rows bound after the change.
     */
    private boolean showDelete = false;

    public DeviceMaintainAdapter(Context context, List<AL_DeviceMaintainPojo> maintainList) {
        this.context = context;
        this.maintainList = maintainList;
    }

    public void setItemClickListener(ItemClickListener<AL_DeviceMaintainPojo> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    @NonNull
    @Override
    public DeviceMaintainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.bmp_item_device_maintain_list, parent, false);
        return new DeviceMaintainViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceMaintainViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Binding tolerates a null list, but the row count does not.
        if (maintainList == null) return;
        if (position >= 0 && position <= maintainList.size() - 1) {
            // A null entry returns early, so a reused holder keeps its previous contents.
            if (maintainList.get(position) == null) return;
            final AL_DeviceMaintainPojo maintain = maintainList.get(position);
            holder.oneLayout.setVisibility(View.VISIBLE);
            // The device name view shows the item's device variety.
            holder.deviceName.setText(BL_StringUtil.toValidString(maintain.getDeviceVariety()));
            if (showDelete) {
                holder.deleteLayout.setVisibility(View.VISIBLE);
            } else {
                holder.deleteLayout.setVisibility(View.GONE);
            }
            holder.twoLayout.setVisibility(View.VISIBLE);
            // Both texts are dictionary values looked up by the item's keys, "lift_type" and
            // "control_mode".
            holder.liftType.setText(BL_StringUtil.toValidString(AL_DictDataUtil.getInstance().getDictValueByKey("lift_type", maintain.getLiftType())));
            holder.controlMode.setText(BL_StringUtil.toValidString(AL_DictDataUtil.getInstance().getDictValueByKey("control_mode", maintain.getControlMode())));
            holder.threeLayout.setVisibility(View.VISIBLE);
            // Appends only the parts that are valid strings, each followed by a space. For
            // example, layer "6", station "6" and an empty door give "6层 6站 ". If all three are
            // empty, the text is empty.
            StringBuilder builder = new StringBuilder();
            if (BL_StringUtil.isValidString(maintain.getLayer()))
                builder.append(maintain.getLayer() + "层 ");
            if (BL_StringUtil.isValidString(maintain.getStation()))
                builder.append(maintain.getStation() + "站 ");
            if (BL_StringUtil.isValidString(maintain.getDoor()))
                builder.append(maintain.getDoor() + "门 ");
            holder.floorStationDoorNum.setText(builder.toString());
            // Quantity, price and amount are formatted by BL_FormatUtil rather than shown raw.
            holder.count.setText(BL_FormatUtil.getIntString(maintain.getCount()));
            holder.fourLayout.setVisibility(View.VISIBLE);
            holder.price.setText(BL_FormatUtil.getPointTwoString(maintain.getPrice()));
            holder.amount.setText(BL_FormatUtil.getPointTwoString(maintain.getAmount()));
            // Handlers are attached only if the listener was set before this bind.
            if (itemClickListener != null) {
                holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the adapter position as it was at bind time, together with the
                        // captured item.
                        itemClickListener.onClick(v, position, maintain);
                    }
                });
                holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the same arguments as a row click. Only the view identifies this
                        // as the delete area.
                        itemClickListener.onClick(v, position, maintain);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Unlike binding, this does not check the list for null.
        return maintainList.size();
    }

    /**
     * Looks up each row view once when the row is inflated.
     */
    public class DeviceMaintainViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemLayout;
        LinearLayout oneLayout;
        LinearLayout liftTypeLayout;
        TextView liftType;
        LinearLayout deleteLayout;
        ImageView deleteIcon;
        LinearLayout twoLayout;
        LinearLayout deviceNameLayout;
        TextView deviceName;
        LinearLayout controlModeLayout;
        TextView controlMode;
        LinearLayout threeLayout;
        LinearLayout floorStationDoorNumLayout;
        TextView floorStationDoorNum;
        LinearLayout countLayout;
        TextView count;
        LinearLayout fourLayout;
        LinearLayout priceLayout;
        TextView price;
        LinearLayout amountLayout;
        TextView amount;

        /**
         * Each id must exist in bmp_item_device_maintain_list. A missing one leaves its field
         * null, and binding throws on the fields it uses.
         */
        public DeviceMaintainViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.bmp_idml_item_layout);
            oneLayout = itemView.findViewById(R.id.bmp_idml_one_layout);
            liftTypeLayout = itemView.findViewById(R.id.bmp_idml_lift_type_layout);
            liftType = itemView.findViewById(R.id.bmp_idml_lift_type);
            deleteLayout = itemView.findViewById(R.id.bmp_idml_delete_layout);
            deleteIcon = itemView.findViewById(R.id.bmp_idml_delete);
            twoLayout = itemView.findViewById(R.id.bmp_idml_two_layout);
            deviceNameLayout = itemView.findViewById(R.id.bmp_idml_device_name_layout);
            deviceName = itemView.findViewById(R.id.bmp_idml_device_name);
            controlModeLayout = itemView.findViewById(R.id.bmp_idml_control_mode_layout);
            controlMode = itemView.findViewById(R.id.bmp_idml_control_mode);
            threeLayout = itemView.findViewById(R.id.bmp_idml_three_layout);
            floorStationDoorNumLayout = itemView.findViewById(R.id.bmp_idml_floor_station_door_num_layout);
            floorStationDoorNum = itemView.findViewById(R.id.bmp_idml_floor_station_door_num);
            countLayout = itemView.findViewById(R.id.bmp_idml_count_layout);
            count = itemView.findViewById(R.id.bmp_idml_count);
            fourLayout = itemView.findViewById(R.id.bmp_idml_four_layout);
            priceLayout = itemView.findViewById(R.id.bmp_idml_price_layout);
            price = itemView.findViewById(R.id.bmp_idml_price);
            amountLayout = itemView.findViewById(R.id.bmp_idml_amount_layout);
            amount = itemView.findViewById(R.id.bmp_idml_amount);
        }
    }

    /**
     * A click callback that adds the row position to the clicked view and its item.
     */
    public interface ItemClickListener<T> {
        void onClick(View v, int position, T t);
    }
}
