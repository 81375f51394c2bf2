/*
 * Binds a list of ApplyFormDeviceInfoPojo entries to RecyclerView rows. Each row shows dictionary
 * labels for owner type and device type, the variety, and the total, used and unused counts. When
 * units are still unused, it adds a bounded field for the current count and writes edits back into
 * the same pojo. One editMode flag, set through setEdit and read only while binding, decides
 * whether the choose marker appears and whether the count field is editable. Clicks on the row or
 * its choose area go to an optional ItemClickListener along with that row's pojo.
 */
package com.project.bmp_liftSite.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_liftSite.R;
import com.project.bmp_liftSite.pagePojo.ApplyFormDeviceInfoPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.adapter.listener.ItemClickListener;
import com.project.zz_baselibrary.inputfilter.BL_InputFilterMinMax;

import java.util.List;

public class DeviceReceiveAdapter extends RecyclerView.Adapter<DeviceReceiveAdapter.DeviceReceiveViewHolder> {

    /**
     * Used to inflate rows and passed to the edit-layout helper during binding.
     */
    private AppCompatActivity context;
    /**
     * Held by reference, not copied, and its pojos are changed in place, so counts entered in rows
     * are visible to whoever owns the list.
     */
    private List<ApplyFormDeviceInfoPojo> devices;
    /**
     * Read only inside onBindViewHolder, so rows already on screen change only after they are
     * rebound.
     */
    private boolean editMode = false;

    public DeviceReceiveAdapter(AppCompatActivity context, List<ApplyFormDeviceInfoPojo> devices) {
        this.context =context;
        this.devices =devices;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull DeviceReceiveViewHolder holder, int position) {
        // Skips binding for a null list, an out-of-range position or a null entry, leaving the
        // holder's views as they were.
        if(devices==null || position < 0 || position > devices.size() - 1 || devices.get(position) == null){
            return;
        }
        ApplyFormDeviceInfoPojo pojo = devices.get(position);
        // A row counts as actionable only while its unused count parses to more than zero, for
        // example "3" gives true and "0" gives false.
        boolean canDo = BL_StringUtil.getIntFromString(pojo.getUnusedNum()) > 0;
        // The choose marker needs both edit mode and units left, and its image follows the pojo's
        // chosen flag.
        if(editMode && canDo) {
            holder.chooseLayout.setVisibility(View.VISIBLE);

            if (pojo.isChoose()) {
                holder.chooseImage.setImageResource(R.mipmap.bl_rb_choose_has);
            } else {
                holder.chooseImage.setImageResource(R.mipmap.bl_rb_choose_not);

            }
        } else {
            holder.chooseLayout.setVisibility(View.GONE);
        }
        holder.oneLayout.setVisibility(View.VISIBLE);
        // The stored owner-type key is looked up in the owner_type dictionary, and the resulting
        // label is displayed.
        holder.ownerTypeText.setText(BL_StringUtil.toValidString(AL_DictDataUtil.getInstance().getDictValueByKey("owner_type",
                BL_StringUtil.toValidString(pojo.getOwnerType()))));
        holder.twoLayout.setVisibility(View.VISIBLE);
        holder.deviceTypeText.setText(BL_StringUtil.toValidString(AL_DictDataUtil.getInstance().getDictValueByKey("device_type",
                BL_StringUtil.toValidString(pojo.getDeviceType()))));
        holder.deviceVarietyText.setText(BL_StringUtil.toValidString(BL_StringUtil.toValidString(pojo.getDeviceVariety())));
        holder.threeLayout.setVisibility(View.VISIBLE);
        // Counts are parsed to int before display and suffixed with a unit.
        holder.checkCountText .setText(BL_StringUtil.getIntFromString(pojo.getCount()) + "台");
        holder.receiveHasCountText.setText(BL_StringUtil.getIntFromString(pojo.getUsedNum()) + "台");
        holder.fourLayout.setVisibility(View.VISIBLE);
        holder.receiveNotCountText.setText(BL_StringUtil.getIntFromString(pojo.getUnusedNum()) + "台");
        if(canDo) {
            holder.fiveLayout.setVisibility(View.VISIBLE);
            // The input is bounded by a min/max filter from "0" to the unused count, for example 0
            // to 5 when 5 units are unused.
            holder.receiveCurrentEdit.setFilters(new InputFilter[]{new BL_InputFilterMinMax("0", BL_StringUtil.toValidString(pojo.getUnusedNum()))});
            // Each change is parsed back to an int and stored as text in currentUsedNum, so the
            // pojo always holds a normalized number.
            BL_AppUtil.setTextChangedOnFocusListener(holder.receiveCurrentEdit, editable -> {
                pojo.setCurrentUsedNum(BL_StringUtil.getIntFromString(editable.toString()) + "");
            });
            // Shows the stored current count as an int.
            holder.receiveCurrentEdit.setText(BL_StringUtil.getIntFromString(pojo.getCurrentUsedNum()) + "");
            // Switches the title, box, field and unit between editable and read-only presentation
            // according to editMode.
            BL_AppUtil.changeEditLayoutInfoShow(context, editMode, true, holder.receiveCurrentTitle, holder.receiveCurrentLayout, holder.receiveCurrentEdit, holder.receiveCurrentUnit);
        } else {
            holder.fiveLayout.setVisibility(View.GONE);
        }

        // Handlers are set on every bind so they capture this position's pojo. Row and choose-area
        // clicks reach the same callback, so the receiver tells them apart by the view passed in.
        if (itemClickListener != null) {
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onClick(v, pojo);
                }
            });
            holder.chooseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onClick(v, pojo);
                }
            });
        }
    }

    @NonNull
    @Override
    public DeviceReceiveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, because RecyclerView
        // attaches rows itself.
        View convertView = LayoutInflater.from(context).inflate(R.layout.bmp_lfs_item_device_receive_list, parent, false);
        return new DeviceReceiveViewHolder(convertView);
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    /**
     * Does not notify the adapter, so callers must trigger a refresh for the new mode to show.
     */
    public void setEdit(boolean isEdit) {
        this.editMode = isEdit;
    }

    /**
     * Looks up every row view once when the holder is created, so binding only sets values and
     * visibility.
     */
    public class DeviceReceiveViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        LinearLayout chooseLayout;
        ImageView chooseImage;

        LinearLayout oneLayout;
        LinearLayout ownerTypeLayout;
        TextView ownerTypeText;

        LinearLayout twoLayout;
        LinearLayout deviceTypeLayout;
        TextView deviceTypeText;
        LinearLayout deviceVarietyLayout;
        TextView deviceVarietyText;

        LinearLayout threeLayout;
        LinearLayout checkCountLayout;
        TextView checkCountText;
        LinearLayout receiveHasCountLayout;
        TextView receiveHasCountText;

        LinearLayout fourLayout;
        LinearLayout receiveNotCountLayout;
        TextView receiveNotCountText;

        LinearLayout fiveLayout;
        TextView receiveCurrentTitle;
        LinearLayout receiveCurrentLayout;
        EditText receiveCurrentEdit;
        TextView receiveCurrentUnit;

        public DeviceReceiveViewHolder(View itemView) {
            super(itemView);

            itemLayout = itemView.findViewById(R.id.bmp_lfs_idrl_item_layout);
            chooseLayout = itemView.findViewById(R.id.bmp_lfs_idrl_choose_layout);
            chooseImage = itemView.findViewById(R.id.bmp_lfs_idrl_choose);
            oneLayout = itemView.findViewById(R.id.bmp_lfs_idrl_one_layout);
            ownerTypeLayout = itemView.findViewById(R.id.bmp_lfs_idrl_owner_type_layout);
            ownerTypeText = itemView.findViewById(R.id.bmp_lfs_idrl_owner_type);

            twoLayout = itemView.findViewById(R.id.bmp_lfs_idrl_two_layout);
            deviceTypeLayout = itemView.findViewById(R.id.bmp_lfs_idrl_device_type_layout);
            deviceTypeText = itemView.findViewById(R.id.bmp_lfs_idrl_device_type);
            deviceVarietyLayout = itemView.findViewById(R.id.bmp_lfs_idrl_device_variety_layout);
            deviceVarietyText = itemView.findViewById(R.id.bmp_lfs_idrl_device_variety);

            threeLayout = itemView.findViewById(R.id.bmp_lfs_idrl_three_layout);
            checkCountLayout = itemView.findViewById(R.id.bmp_lfs_idrl_check_count_layout);
            checkCountText = itemView.findViewById(R.id.bmp_lfs_idrl_check_count);
            receiveHasCountLayout = itemView.findViewById(R.id.bmp_lfs_idrl_receive_has_count_layout);
            receiveHasCountText = itemView.findViewById(R.id.bmp_lfs_idrl_receive_has_count);

            fourLayout = itemView.findViewById(R.id.bmp_lfs_idrl_four_layout);
            receiveNotCountLayout = itemView.findViewById(R.id.bmp_lfs_idrl_receive_not_count_layout);
            receiveNotCountText = itemView.findViewById(R.id.bmp_lfs_idrl_receive_not_count);

            fiveLayout = itemView.findViewById(R.id.bmp_lfs_idrl_five_layout);
            receiveCurrentTitle= itemView.findViewById(R.id.bmp_lfs_idrl_receive_current_count_title);
            receiveCurrentLayout = itemView.findViewById(R.id.bmp_lfs_idrl_receive_current_count_layout);
            receiveCurrentEdit = itemView.findViewById(R.id.bmp_lfs_idrl_receive_current_count);
            receiveCurrentUnit = itemView.findViewById(R.id.bmp_lfs_idrl_receive_current_count_unit);
        }
    }

    /**
     * Checked at bind time, so it must be set before rows are bound for them to get click
     * handlers.
     */
    private ItemClickListener<ApplyFormDeviceInfoPojo> itemClickListener;

    public void setOnItemViewClickListener(ItemClickListener<ApplyFormDeviceInfoPojo> itemClickListener) {
        this.itemClickListener =itemClickListener;
    }
}
