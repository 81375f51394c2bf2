/*
 * Feeds a RecyclerView with the device rows of a new apply form, optionally followed by one extra
 * row for adding a device. getItemCount and getItemViewType pick the row kind by position,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder dispatches to the binder
 * for that holder class. Both row kinds report clicks through one OnItemClickListener. The add row
 * passes a fresh empty pojo, while a device row passes its own item for both the row and its
 * delete button, so the listener tells those two apart by the clicked view. The two with-methods
 * set the flags and return the adapter for chaining.
 */
package com.project.bmp_liftSite.adapter;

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

import com.project.bmp_liftSite.R;
import com.project.bmp_liftSite.pagePojo.ApplyFormDeviceInfoPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.List;

/**
 * @feature 申请单新增-设备信息选择模块的列表适配器
 */
public class ApplyFormDeviceInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * 数据源
     */
    private List<ApplyFormDeviceInfoPojo> deviceList;
    /**
     * 列表item点击事件
     */
    private OnItemClickListener<ApplyFormDeviceInfoPojo> itemClickListener;
    /**
     * 是否显示"删除"按钮
     */
    private boolean deleteEnabled;
    /**
     * 是否显示"新增"按钮
     */
    private boolean addEnabled;

    public ApplyFormDeviceInfoAdapter(Context context, List<ApplyFormDeviceInfoPojo> deviceList) {
        this.deleteEnabled = false;
        this.addEnabled = false;
        this.context = context;
        // The list is kept by reference, so later changes by the caller show once the adapter is
        // notified. It must not be null, because getItemCount reads its size.
        this.deviceList = deviceList;
    }

    public void setItemClickListener(OnItemClickListener<ApplyFormDeviceInfoPojo> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 设置新增按钮显示
     */
    public ApplyFormDeviceInfoAdapter withAddButton(boolean enabled) {
        this.addEnabled = enabled;
        return this;
    }

    @Override
    public int getItemCount() {
        // When enabled, the add row is counted after the devices. For example, three devices give
        // four rows: positions 0 to 2 are devices and position 3 is the add row.
        return addEnabled ? deviceList.size() + 1 : deviceList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 20042：新增模块，20041：设备信息
        if (position == deviceList.size()) {
            return 20042;
        } else {
            return 20041;
        }
    }

    /**
     * 设置删除按钮显示
     */
    public ApplyFormDeviceInfoAdapter withDeleteButton(boolean enabled) {
        // The flag is read at bind time, so a change affects only rows bound afterwards.
        deleteEnabled = enabled;
        return this;
    }

    /**
     * The suppressed lint check concerns using the bind-time position inside the click handlers.
     * Clicks report the position the row had when it was bound.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The holder class, chosen by onCreateViewHolder from the view type, decides which binder
        // runs.
        if (holder instanceof AddViewHolder) {
            bindAddViewHolder((AddViewHolder) holder, position);
        } else if (holder instanceof DeviceInfoViewHolder) {
            bindDeviceInfoViewHolder((DeviceInfoViewHolder) holder, position);
        }
    }

    /**
     * 填充新增模块的布局
     */
    private void bindAddViewHolder(AddViewHolder holder, final int position) {
        // The listener is attached only if one is already set at bind time. Setting it later does
        // not reach rows that are already bound.
        if (itemClickListener != null) {
            // 添加监听事件
            holder.addLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 添加设备
                    itemClickListener.onClick(view, position, new ApplyFormDeviceInfoPojo());
                }
            });
        }
    }

    /**
     * 填充设备信息集合模块的布局
     */
    private void bindDeviceInfoViewHolder(DeviceInfoViewHolder holder, final int position) {
        // Out-of-range positions and null entries leave the holder untouched, including any text
        // left from a row it showed before.
        if (deviceList == null || position < 0 || position > deviceList.size() - 1 || deviceList.get(position) == null) {
            return;
        }

        final ApplyFormDeviceInfoPojo deviceItem = deviceList.get(position);

        // 设置设备业主类别
        holder.oneLayout.setVisibility(View.VISIBLE);
        // The owner type is stored as a dictionary key and shown as its value from the owner_type
        // dictionary. toValidString is applied both to the key passed in and to the value shown.
        String ownerType = AL_DictDataUtil.getInstance()
                .getDictValueByKey("owner_type", BL_StringUtil.toValidString(deviceItem.getOwnerType()));
        holder.ownerType.setText(BL_StringUtil.toValidString(ownerType));
        // 设置删除按钮是否显示
        if (deleteEnabled) {
            holder.deleteLayout.setVisibility(View.VISIBLE);
        } else {
            holder.deleteLayout.setVisibility(View.GONE);
        }

        // 设置设备类别、设备品种
        holder.twoLayout.setVisibility(View.VISIBLE);
        String deviceTypeStr = AL_DictDataUtil.getInstance()
                .getDictValueByKey("device_type", BL_StringUtil.toValidString(deviceItem.getDeviceType()));
        holder.deviceType.setText(BL_StringUtil.toValidString(deviceTypeStr));
        holder.deviceVariety.setText(BL_StringUtil.toValidString(BL_StringUtil.toValidString(deviceItem.getDeviceVariety())));

        // 设置检验数量
        holder.threeLayout.setVisibility(View.VISIBLE);
        // The count is stored as a string and converted to an int before the unit suffix is
        // appended. For example, a count of "3" shows as 3台.
        int count = BL_StringUtil.getIntFromString(deviceItem.getCount());
        holder.checkCount.setText(count + "台");

        // Row clicks and delete clicks send the same position and item, so only the view argument
        // separates viewing from deleting.
        if (itemClickListener != null) {
            // 添加item点击事件
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 点击查看
                    itemClickListener.onClick(view, position, deviceItem);
                }
            });
            // 添加删除按钮点击事件
            holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 点击删除
                    itemClickListener.onClick(view, position, deviceItem);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // 根据viewType动态加载不同的item布局，并返回holder
        if (viewType == 20042) {
            // 新增
            View view = LayoutInflater.from(context).inflate(R.layout.bmp_lfs_item_apply_form_device_info_add, viewGroup, false);
            return new AddViewHolder(view);
        } else {
            // 设备信息集合
            View view = LayoutInflater.from(context).inflate(R.layout.bmp_lfs_item_apply_form_device_info_list, viewGroup, false);
            return new DeviceInfoViewHolder(view);
        }
    }

    /**
     * 自定义Holder，用于定义item各组件控件
     */
    public class AddViewHolder extends RecyclerView.ViewHolder {
        /**
         * 新增模块布局
         */
        LinearLayout addLayout;

        public AddViewHolder(View itemView) {
            super(itemView);
            // Clicks on the add row are attached to this layout, not to the whole item view.
            addLayout = itemView.findViewById(R.id.bmp_ifs_iafdia_item_layout);
        }
    }

    /**
     * 自定义Holder，用于定义item各组件控件
     */
    public class DeviceInfoViewHolder extends RecyclerView.ViewHolder {
        /**
         * 本条item（设备信息）的布局
         */
        LinearLayout itemLayout;
        /**
         * 第一行（设备业主类别）布局
         */
        LinearLayout oneLayout;
        LinearLayout ownerTypeLayout;
        TextView ownerType;
        LinearLayout deleteLayout;
        ImageView deleteImage;
        /**
         * 第二行（设备类别、设备品种）布局
         */
        LinearLayout twoLayout;
        LinearLayout deviceTypeLayout;
        TextView deviceType;
        LinearLayout deviceVarietyLayout;
        TextView deviceVariety;
        /**
         * 第三行（检验数量）布局
         */
        LinearLayout threeLayout;
        LinearLayout checkCountLayout;
        TextView checkCount;

        public DeviceInfoViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.bmp_ifs_iafdil_item_layout);
            // 第一行布局
            oneLayout = itemView.findViewById(R.id.bmp_ifs_iafdil_one_layout);
            ownerTypeLayout = itemView.findViewById(R.id.bmp_ifs_iafdil_owner_type_layout);
            ownerType = itemView.findViewById(R.id.bmp_ifs_iafdil_owner_type);
            deleteLayout = itemView.findViewById(R.id.bmp_ifs_iafdil_delete_layout);
            deleteImage = itemView.findViewById(R.id.bmp_ifs_iafdil_delete);
            // 第二行布局
            twoLayout = itemView.findViewById(R.id.bmp_ifs_iafdil_two_layout);
            deviceTypeLayout = itemView.findViewById(R.id.bmp_ifs_iafdil_device_type_layout);
            deviceType = itemView.findViewById(R.id.bmp_ifs_iafdil_device_type);
            deviceVarietyLayout = itemView.findViewById(R.id.bmp_ifs_iafdil_device_variety_layout);
            deviceVariety = itemView.findViewById(R.id.bmp_ifs_iafdil_device_variety);
            // 第三行布局
            threeLayout = itemView.findViewById(R.id.bmp_ifs_iafdil_three_layout);
            checkCountLayout = itemView.findViewById(R.id.bmp_ifs_iafdil_check_count_layout);
            checkCount = itemView.findViewById(R.id.bmp_ifs_iafdil_check_count);
        }
    }

    /**
     * 自定义item点击监听接口，适用于增删、修改事件响应
     */
    public interface OnItemClickListener<T> {
        /**
         * position is the adapter position at bind time. For the add row, data is a new empty
         * ApplyFormDeviceInfoPojo.
         */
        void onClick(View view, int position, T data);
    }

}
