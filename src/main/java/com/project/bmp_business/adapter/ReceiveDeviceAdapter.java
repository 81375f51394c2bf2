/*
 * Lists devices, each row showing a name and number picked by device type and a nested list of the
 * catalogs chosen for that device. Every bind builds a new ReceiveCatalogAdapter over the device's
 * own catalog list and passes it the current edit mode. A delete tap in that nested list removes
 * the catalog from the device and rebinds this row, which rebuilds the nested list. A delete tap
 * on the device itself, in edit mode, goes to the outer listener. Because the nested list is the
 * device's own list object, removals change the caller's data directly.
 */
package com.project.bmp_business.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_business.R;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyegdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyogdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceYlrqPojo;
import com.project.zz_applibrary.pojo.AL_TemplateCatalogPojo;
import com.project.zz_baselibrary.adapter.listener.ItemClickListener;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 接收设备列表适配器
 */
public class ReceiveDeviceAdapter extends RecyclerView.Adapter<ReceiveDeviceAdapter.ReceiveDeviceViewHolder> {
    private Context context;
    /**
     * Held by reference; getItemCount reads its size directly, so it must not be null.
     */
    private List<AL_DeviceBasePojo> devices;

    private boolean editMode = false;
    private ItemClickListener<AL_DeviceBasePojo> itemClickListener;

    public ReceiveDeviceAdapter(Context context, List<AL_DeviceBasePojo> devices) {
        this.context = context;
        this.devices = devices;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull final ReceiveDeviceViewHolder holder, final int position) {
        // Ends early for a null list or an out-of-range position, leaving the row's old content.
        if (devices == null || position < 0 || position > devices.size() - 1) {
            return;
        }
        if (devices.get(position) == null) {
            return;
        }
        final AL_DeviceBasePojo device = devices.get(position);
        //title
        holder.oneLayout.setVisibility(View.VISIBLE);
        holder.deviceDeleteLayout.setVisibility(editMode ? View.VISIBLE : View.GONE);

        //normal info
        holder.twoLayout.setVisibility(View.VISIBLE);
        // The first two types show a duct name and duct number under the same pipe-name label, and
        // AL_DeviceYlrqPojo shows a device name and in-company number. A device of any other type
        // sets none of these three views.
        if (device instanceof AL_DeviceGyogdPojo) {
            AL_DeviceGyogdPojo gyogdPojo = (AL_DeviceGyogdPojo) device;
            holder.deviceNameTitle.setText("管道名称:");
            holder.deviceNameText.setText(BL_StringUtil.toValidString(gyogdPojo.getDuctName()));
            holder.deviceNoText.setText(BL_StringUtil.toValidString(gyogdPojo.getDuctNo()));
        } else if (device instanceof AL_DeviceGyegdPojo) {
            AL_DeviceGyegdPojo gyegdPojo = (AL_DeviceGyegdPojo) device;
            holder.deviceNameTitle.setText("管道名称:");
            holder.deviceNameText.setText(BL_StringUtil.toValidString(gyegdPojo.getDuctName()));
            holder.deviceNoText.setText(BL_StringUtil.toValidString(gyegdPojo.getDuctNo()));
        } else if (device instanceof AL_DeviceYlrqPojo) {
            AL_DeviceYlrqPojo ylrqPojo = (AL_DeviceYlrqPojo) device;
            holder.deviceNameTitle.setText("设备名称:");
            holder.deviceNameText.setText(BL_StringUtil.toValidString(ylrqPojo.getDeviceName()));
            holder.deviceNoText.setText(BL_StringUtil.toValidString(ylrqPojo.getInCompanyNo()));
        }

        //receive catalog info
        holder.threeLayout.setVisibility(View.VISIBLE);
        // Stores a new empty list on the device itself, so the nested adapter and later removals
        // work on the same list object the device holds.
        if (device.getCatalogChooseData() == null) {
            device.setCatalogChooseData(new ArrayList<AL_TemplateCatalogPojo>());
        }

        // A new nested adapter is made on each bind, so it always uses the current edit mode and
        // the device's current catalog list.
        ReceiveCatalogAdapter adapter = new ReceiveCatalogAdapter(context, device.getCatalogChooseData());
        adapter.setEdit(editMode);
        adapter.setOnItemViewClickListener(new ItemClickListener<AL_TemplateCatalogPojo>() {
            @Override
            public void onClick(View view, final AL_TemplateCatalogPojo catalog) {
                if (catalog == null) {
                    return;
                }
                // Acts only on taps from the delete area, the view ReceiveCatalogAdapter passes to
                // its listener.
                if (view.getId() == R.id.bmp_ircl_catalog_delete_layout) {
                    // List.remove(Object) drops the first element equal to the tapped catalog from
                    // the device's own list.
                    device.getCatalogChooseData().remove(catalog);
                    // Rebinding this row runs onBindViewHolder again, which builds a fresh nested
                    // adapter over the now shorter list; position is the value captured when the
                    // row was bound.
                    notifyItemChanged(position);
                }
            }
        });

        holder.chooseCatalogList.setAdapter(adapter);
        // A new layout manager is set on each bind along with the new adapter.
        holder.chooseCatalogList.setLayoutManager(new LinearLayoutManager(context));

        if (itemClickListener != null) {
            holder.deviceDeleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // editMode is read at tap time, so the handler does nothing after
                    // setEdit(false), even before rows are rebound.
                    if (editMode) {
                        itemClickListener.onClick(v, device);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public ReceiveDeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.bmp_item_receive_device_list, parent, false);
        return new ReceiveDeviceViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    public void setEdit(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * 设置列表点击事件
     */
    public void setOnItemViewClickListener(ItemClickListener<AL_DeviceBasePojo> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Groups the row's views into three sections (title with the delete area, device number,
     * chosen catalogs) plus the nested catalog list.
     */
    public class ReceiveDeviceViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;

        LinearLayout oneLayout;
        LinearLayout deviceNameLayout;
        TextView deviceNameTitle;
        TextView deviceNameText;
        LinearLayout deviceDeleteLayout;
        ImageView deviceDeleteImage;

        LinearLayout twoLayout;
        LinearLayout deviceNoLayout;
        TextView deviceNoTitle;
        TextView deviceNoText;

        LinearLayout threeLayout;
        LinearLayout receiveCatalogLayout;
        TextView receiveCatalogTitle;

        RecyclerView chooseCatalogList;

        public ReceiveDeviceViewHolder(View view) {
            super(view);
            layout = (LinearLayout) view.findViewById(R.id.bmp_irdl_item_layout);

            oneLayout = (LinearLayout) view.findViewById(R.id.bmp_irdl_one_layout);
            deviceNameLayout = (LinearLayout) view.findViewById(R.id.bmp_irdl_device_name_layout);
            deviceNameTitle = (TextView) view.findViewById(R.id.bmp_irdl_device_name_title);
            deviceNameText = (TextView) view.findViewById(R.id.bmp_irdl_device_name);

            deviceDeleteLayout = (LinearLayout) view.findViewById(R.id.bmp_irdl_device_delete_layout);
            deviceDeleteImage = (ImageView) view.findViewById(R.id.bmp_irdl_device_delete);

            twoLayout = (LinearLayout) view.findViewById(R.id.bmp_irdl_two_layout);
            deviceNoLayout = (LinearLayout) view.findViewById(R.id.bmp_irdl_device_no_layout);
            deviceNoTitle = (TextView) view.findViewById(R.id.bmp_irdl_device_no_title);
            deviceNoText = (TextView) view.findViewById(R.id.bmp_irdl_device_no);

            threeLayout = (LinearLayout) view.findViewById(R.id.bmp_irdl_three_layout);
            receiveCatalogLayout = (LinearLayout) view.findViewById(R.id.bmp_irdl_receive_catalog_layout);
            receiveCatalogTitle = (TextView) view.findViewById(R.id.bmp_irdl_receive_catalog_title);

            chooseCatalogList = view.findViewById(R.id.bmp_irdl_choose_catalog_recyclerview);
        }
    }
}
