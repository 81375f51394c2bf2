/*
 * Binds a list of device records to rows that show codes, type, address, registration, product and
 * in-company numbers, floor/station/door, receive status and the receiver's name and date.
 * onCreateViewHolder inflates the row and the holder caches its views. onBindViewHolder fills them
 * per position and decides from the device's start-check state whether the row is unreceived. That
 * state, together with the chooseMode, reportVisible and reportEditable flags set through the
 * chainable setters, controls long-click, selection and editable report fields. Every click target
 * reports to one shared click listener with the view, position and device.
 */
package com.project.bmp_liftNormal.clientlist;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_liftNormal.R;
import com.project.bmp_z_comm.adapter.callback.OnItemViewClickListenerComm;
import com.project.bmp_z_comm.adapter.callback.OnItemViewLongClickListenerComm;
import com.project.bmp_z_comm.adapter.util.BaseAdapterUtil;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

public class DeviceReceiveAdapter
    extends RecyclerView.Adapter<DeviceReceiveAdapter.DeviceReceiveViewHolder> {
    /**
     * Used to inflate rows and passed to BL_AppUtil when switching the report fields between
     * editable and read-only.
     */
    private AppCompatActivity activity;
    /**
     * The caller's list is held by reference, so changes to it appear only after the caller
     * notifies the adapter; getItemCount needs it to be non-null.
     */
    private List<AL_DevicePojo> devices;// 设备列表
    /**
     * Even when true, only rows whose device has not started checking get a selection control.
     */
    private boolean chooseMode = false;// 是否选择模式

    private boolean reportVisible = false;// 报告信息显示
    /**
     * Only takes effect when chooseMode and reportVisible are also true and the row is unreceived.
     */
    private boolean reportEditable = false;// 显示的报告信息可编辑

    /**
     * Shared by the row, the choose control, the template and child-system fields and the device
     * button, so the handler has to tell them apart by the clicked view.
     */
    private OnItemViewClickListenerComm<AL_DevicePojo> clickListener;
    /**
     * Attached only to unreceived rows; received rows bind a null long-click handler.
     */
    private OnItemViewLongClickListenerComm<AL_DevicePojo> longClickListener;

    public DeviceReceiveAdapter(AppCompatActivity activity, List<AL_DevicePojo> devices) {
        this.activity = activity;
        this.devices = devices;
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceReceiveViewHolder viewHolder, int position) {
        // Guards against a null list.
        if (devices == null) {
            return;
        }

        // Out-of-range positions are ignored rather than throwing from devices.get.
        if (position < 0 || position > devices.size() - 1) {
            return;
        }

        // A null entry is skipped without touching the holder's views.
        if (devices.get(position) == null) {
            return;
        }

        AL_DevicePojo dev = devices.get(position);
        // A device that has started checking counts as received; this flag drives status colour,
        // long-click, selection and whether the receiver row is shown.
        boolean isNotReceive = !dev.hasStartCheck();// 是否未接

        // Passing null for received rows keeps them from starting a long-press action.
        BaseAdapterUtil.commChangeItemLayoutShow(viewHolder.itemLayout,
            position, dev, false,
            isNotReceive ? longClickListener : null, clickListener);
        // The choose control is active only when the adapter is in choose mode and this row is
        // unreceived.
        BaseAdapterUtil.commChangeChooseLayoutShow(viewHolder.chooseLayout,
            viewHolder.chooseImage,
            position, dev,
            isNotReceive && chooseMode, clickListener);

        viewHolder.oneLayout.setVisibility(View.VISIBLE);
        viewHolder.deviceCodeText.setText(LbStrUtil.toValidStr(dev.getDeviceCode()));
        viewHolder.twoLayout.setVisibility(View.VISIBLE);
        // The type key is looked up in the device_type dictionary scoped to the device's tenant.
        viewHolder.deviceTypeText.setText(LbStrUtil.toValidStr(AL_DictDataUtil.getInstance()
            .getDictValueByKeyWithTenant("device_type", dev.getDeviceType(), dev.getTenantId())));
        viewHolder.threeLayout.setVisibility(View.VISIBLE);
        viewHolder.useAddrText.setText(LbStrUtil.toValidStr(dev.getUseAddr()));
        viewHolder.sixLayout.setVisibility(View.VISIBLE);
        viewHolder.registerNoText.setText(LbStrUtil.toValidStr(dev.getUseRegisterNo()));

        // Row eight holds the report template and is hidden entirely unless report info is
        // visible.
        viewHolder.eightLayout.setVisibility(reportVisible ? View.VISIBLE : View.GONE);
        // With template ID "12" and name "A" the text is "(ID:12)A"; a blank ID gives an empty
        // text even if a name exists.
        viewHolder.tempText.setText(LbStrUtil.isNotBlank(dev.getReportTemplateId())
            ? String.format("(ID:%s)%s",
            LbStrUtil.toValidStr(dev.getReportTemplateId()),
            LbStrUtil.toValidStr(dev.getReportTemplateName())) : "");
        // The first flag says whether the field is editable (all four conditions); the second says
        // whether a template is already set.
        BL_AppUtil.changeChooseLayoutInfoShow(activity,
            (isNotReceive && chooseMode && reportVisible && reportEditable),
            LbStrUtil.isNotBlank(dev.getReportTemplateId()),
            viewHolder.tempTitle, viewHolder.tempLayout, viewHolder.tempText, viewHolder.tempChoose);
        // The listener is cleared in the else branch because holders are recycled, and a listener
        // from an earlier editable binding would otherwise stay on a read-only row.
        if (chooseMode && isNotReceive && reportVisible && reportEditable) {
            if (clickListener != null) {
                viewHolder.tempLayout.setOnClickListener(v -> clickListener.onClick(v, position, dev));
            }
        } else {
            viewHolder.tempLayout.setOnClickListener(null);
        }
        // Row nine holds the child-system (scene) field and follows the same visibility and
        // editing rules as the template row.
        viewHolder.nineLayout.setVisibility(reportVisible ? View.VISIBLE : View.GONE);
        viewHolder.childSystemText.setText(AL_DictDataUtil.getInstance()
            .getDictValueByKeyArray("scene_type",
                ",",
                LbStrUtil.toValidStr(dev.getReportSceneId())));
        BL_AppUtil.changeChooseLayoutInfoShow(activity,
            (isNotReceive && chooseMode && reportVisible && reportEditable),
            LbStrUtil.isNotBlank(dev.getReportSceneId()),
            viewHolder.childSystemTitle, viewHolder.childSystemLayout,
            viewHolder.childSystemText, viewHolder.childSystemChoose);
        // Same reset reasoning as for the template field: a recycled holder must not keep an old
        // listener.
        if (chooseMode && isNotReceive && reportVisible && reportEditable) {
            if (clickListener != null) {
                viewHolder.childSystemLayout.setOnClickListener(v -> clickListener.onClick(v, position, dev));
            }
        } else {
            viewHolder.childSystemLayout.setOnClickListener(null);
        }
        viewHolder.sevenLayout.setVisibility(View.VISIBLE);
        viewHolder.productNoText.setText(LbStrUtil.toValidStr(dev.getProductNo()));
        // Text is built when any of layer, station or door is present. For layer "3", station "2",
        // door "1" it reads "3层2站1门"; all three blank clears the text.
        if (LbStrUtil.isNotBlank(dev.getLayer())
            || LbStrUtil.isNotBlank(dev.getStation())
            || LbStrUtil.isNotBlank(dev.getDoor())) {
            viewHolder.floorDoorText.setText(LbStrUtil.toValidStr(dev.getLayer())
                + "层" + LbStrUtil.toValidStr(dev.getStation())
                + "站" + LbStrUtil.toValidStr(dev.getDoor())
                + "门");
        } else {
            viewHolder.floorDoorText.setText("");
        }

        viewHolder.fourLayout.setVisibility(View.VISIBLE);
        viewHolder.inCompanyNoText.setText(LbStrUtil.toValidStr(dev.getInCompanyNo()));

        viewHolder.statusLayout.setVisibility(View.VISIBLE);
        // Unreceived rows show a red status, received rows a blue one.
        viewHolder.statusText.setTextColor(BL_ColorUtil.getResColor(
            isNotReceive ? R.color.bl_tc_red : R.color.bl_tc_blue));
        viewHolder.statusText.setText(isNotReceive
            ? R.string.bmp_comm_receive_not
            : R.string.bmp_comm_receive_has);

        // The receiver row is hidden for unreceived devices, but its texts are still set below.
        viewHolder.fiveLayout.setVisibility(isNotReceive ? View.GONE : View.VISIBLE);
        viewHolder.receivePersonText.setText(LbStrUtil.toValidStr(dev.getUsedUserName()));
        // The receive date is shown as year-month-day only.
        viewHolder.receiveDateText.setText(BL_DateUtil.formatDateTime(dev.getUsedDate(), "yyyy-MM-dd"));

        // Unlike the template and child-system listeners, this lambda checks clickListener when
        // clicked, so a listener set after binding still receives device-button clicks.
        viewHolder.deviceButton.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(v, position, dev);
            }
        });
    }

    @NonNull
    @Override
    public DeviceReceiveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets the row's layout params resolve
        // while leaving attachment to RecyclerView.
        View view = LayoutInflater.from(activity).inflate(R.layout.bmp_lfn_item_device_receive_list, parent, false);
        return new DeviceReceiveViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Reads the list directly, so a null list throws here even though onBindViewHolder
        // tolerates it.
        return devices.size();
    }

    /**
     * Setters return the adapter for chaining and do not refresh rows; already bound rows change
     * only when they are rebound.
     */
    public DeviceReceiveAdapter setChooseMode(boolean chooseMode) {
        this.chooseMode = chooseMode;
        return this;
    }

    public DeviceReceiveAdapter setReportVisible(boolean reportVisible) {
        this.reportVisible = reportVisible;
        return this;
    }

    public DeviceReceiveAdapter setReportEditable(boolean reportEditable) {
        this.reportEditable = reportEditable;
        return this;
    }

    public DeviceReceiveAdapter setClickListener(OnItemViewClickListenerComm<AL_DevicePojo> clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public DeviceReceiveAdapter setLongClickListener(OnItemViewLongClickListenerComm<AL_DevicePojo> longClickListener) {
        this.longClickListener = longClickListener;
        return this;
    }

    /**
     * Looks up every row view once when the row is inflated, so binding only sets values. Being a
     * non-static inner class, it keeps a reference to its adapter.
     */
    public class DeviceReceiveViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        LinearLayout chooseLayout;
        ImageView chooseImage;

        LinearLayout oneLayout;
        LinearLayout deviceCodeLayout;
        TextView deviceCodeText;

        LinearLayout twoLayout;
        LinearLayout deviceTypeLayout;
        TextView deviceTypeText;

        LinearLayout threeLayout;
        LinearLayout useAddrLayout;
        TextView useAddrText;

        LinearLayout sixLayout;
        LinearLayout registerNoLayout;
        TextView registerNoText;

        LinearLayout sevenLayout;
        LinearLayout productNoLayout;
        TextView productNoText;
        LinearLayout floorDoorLayout;
        TextView floorDoorText;

        LinearLayout eightLayout;
        LinearLayout tempLayout;
        TextView tempTitle;
        TextView tempText;
        ImageView tempChoose;

        LinearLayout nineLayout;
        LinearLayout childSystemLayout;
        TextView childSystemTitle;
        TextView childSystemText;
        ImageView childSystemChoose;

        LinearLayout fourLayout;
        LinearLayout inCompanyNoLayout;
        TextView inCompanyNoText;

        LinearLayout statusLayout;
        TextView statusText;

        LinearLayout fiveLayout;
        LinearLayout receivePersonLayout;
        TextView receivePersonText;
        LinearLayout receiveDateLayout;
        TextView receiveDateText;

        TextView deviceButton;

        /**
         * Every id must exist in the inflated row layout; onBindViewHolder calls methods on these
         * views without null checks.
         */
        public DeviceReceiveViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.bmp_lfn_idrl_item_layout);
            chooseLayout = view.findViewById(R.id.bmp_lfn_idrl_choose_layout);
            chooseImage = view.findViewById(R.id.bmp_lfn_idrl_choose);

            oneLayout = view.findViewById(R.id.bmp_lfn_idrl_one_layout);
            deviceCodeLayout = view.findViewById(R.id.bmp_lfn_idrl_device_code_layout);
            deviceCodeText = view.findViewById(R.id.bmp_lfn_idrl_device_code);

            twoLayout = view.findViewById(R.id.bmp_lfn_idrl_two_layout);
            deviceTypeLayout = view.findViewById(R.id.bmp_lfn_idrl_device_type_layout);
            deviceTypeText = view.findViewById(R.id.bmp_lfn_idrl_device_type);

            threeLayout = view.findViewById(R.id.bmp_lfn_idrl_three_layout);
            useAddrLayout = view.findViewById(R.id.bmp_lfn_idrl_device_use_addr_layout);
            useAddrText = view.findViewById(R.id.bmp_lfn_idrl_device_use_addr);

            sixLayout = view.findViewById(R.id.bmp_lfn_idrl_six_layout);
            registerNoLayout = view.findViewById(R.id.bmp_lfn_idrl_device_register_no_layout);
            registerNoText = view.findViewById(R.id.bmp_lfn_idrl_device_register_no);

            sevenLayout = view.findViewById(R.id.bmp_lfn_idrl_seven_layout);
            productNoLayout = view.findViewById(R.id.bmp_lfn_idrl_device_product_no_layout);
            productNoText = view.findViewById(R.id.bmp_lfn_idrl_device_product_no);
            floorDoorLayout = view.findViewById(R.id.bmp_lfn_idrl_device_floor_door_layout);
            floorDoorText = view.findViewById(R.id.bmp_lfn_idrl_device_floor_door);

            eightLayout = view.findViewById(R.id.bmp_lfn_idrl_eight_layout);
            tempLayout = view.findViewById(R.id.bmp_lfn_idrl_temp_layout);
            tempTitle = view.findViewById(R.id.bmp_lfn_idrl_temp_title);
            tempText = view.findViewById(R.id.bmp_lfn_idrl_temp);
            tempChoose = view.findViewById(R.id.bmp_lfn_idrl_temp_choose);

            nineLayout = view.findViewById(R.id.bmp_lfn_idrl_nine_layout);
            childSystemLayout = view.findViewById(R.id.bmp_lfn_idrl_child_system_layout);
            childSystemTitle = view.findViewById(R.id.bmp_lfn_idrl_child_system_title);
            childSystemText = view.findViewById(R.id.bmp_lfn_idrl_child_system);
            childSystemChoose = view.findViewById(R.id.bmp_lfn_idrl_child_system_choose);

            fourLayout = view.findViewById(R.id.bmp_lfn_idrl_four_layout);
            inCompanyNoLayout = view.findViewById(R.id.bmp_lfn_idrl_in_company_no_layout);
            inCompanyNoText = view.findViewById(R.id.bmp_lfn_idrl_in_company_no);

            statusLayout = view.findViewById(R.id.bmp_lfn_idrl_status_layout);
            statusText = view.findViewById(R.id.bmp_lfn_idrl_status);

            fiveLayout = view.findViewById(R.id.bmp_lfn_idrl_five_layout);
            receivePersonLayout = view.findViewById(R.id.bmp_lfn_idrl_receive_person_layout);
            receivePersonText = view.findViewById(R.id.bmp_lfn_idrl_receive_person);
            receiveDateLayout = view.findViewById(R.id.bmp_lfn_idrl_receive_date_layout);
            receiveDateText = view.findViewById(R.id.bmp_lfn_idrl_receive_date);

            deviceButton = view.findViewById(R.id.bmp_lfn_idrl_device_button);
        }
    }
}
