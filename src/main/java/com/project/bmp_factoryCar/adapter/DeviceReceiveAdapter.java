/*
 * Renders each device record as a list row showing its code, type, address, registration, product
 * and in-company numbers, and a received or not-received status. Per row, checkAble is true when
 * the record has not started a check; it decides whether long-press, the choose icon and the
 * editable template and scene rows are offered. Three flags and two listeners are set through
 * chained setters and read only while binding, so rows already on screen keep their old state
 * until they are rebound. The action button, the template row and the scene row all report to the
 * one item click listener, which receives the clicked view to tell them apart.
 */
package com.project.bmp_factoryCar.adapter;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_factoryCar.R;
import com.project.bmp_z_comm.adapter.callback.OnItemViewClickListenerComm;
import com.project.bmp_z_comm.adapter.callback.OnItemViewLongClickListenerComm;
import com.project.bmp_z_comm.adapter.util.BaseAdapterUtil;
import com.project.zz_applibrary.db.entity.device.AL_DeviceFcPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

// 设备领用列表适配器

public class DeviceReceiveAdapter extends
        RecyclerView.Adapter<DeviceReceiveAdapter.DeviceReceiveViewHolder> {

    /**
     * Used for inflating rows and passed to the choose-row helper for styling.
     */
    private AppCompatActivity activity;
    /**
     * The caller's list is kept by reference; edits to it appear after the caller notifies the
     * adapter.
     */
    private List<AL_DeviceFcPojo> dataList;

    public DeviceReceiveAdapter(AppCompatActivity activity, List<AL_DeviceFcPojo> dataList) {
        this.activity = activity;
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows, not an error.
        return null == this.dataList ? 0 : this.dataList.size();
    }

    /**
     * 当View滚动到需要显示之前被调用
     */
    @Override
    public void onBindViewHolder(@NonNull DeviceReceiveViewHolder holder, final int position) {

        // Each early return leaves the recycled holder showing whatever row it last displayed.
        if (null == this.dataList) return;
        if (position < 0 || position > this.dataList.size() - 1) return;
        if (null == this.dataList.get(position))
            return;

        final AL_DeviceFcPojo itemData = this.dataList.get(position);
        // For example, a device that has not started a check gives checkAble true: red "not
        // received" status, receive details hidden, and the row can be chosen.
        boolean checkAble = !itemData.hasStartCheck();

        // Rows already in a check get null instead of the long-click listener.
        BaseAdapterUtil.commChangeItemLayoutShow(
                holder.itemLayout, position, itemData, false,
                checkAble ? this.itemLongClickListener : null, this.itemClickListener);
        // The choose area is active only when the row is checkAble and the adapter is in choose
        // mode.
        BaseAdapterUtil.commChangeChooseLayoutShow(
                holder.chooseLayout, holder.chooseIcon,
                position, itemData, checkAble && this.chooseMode, this.itemClickListener);

        holder.oneLayout.setVisibility(View.VISIBLE);
        holder.deviceCodeText.setText(LbStrUtil.toValidStr(itemData.getDeviceCode()));
        holder.twoLayout.setVisibility(View.VISIBLE);
        // The raw device type key is looked up in the "device_type" dictionary, scoped to the
        // record's tenant.
        holder.deviceTypeText.setText(LbStrUtil.toValidStr(
                AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant(
                "device_type", itemData.getDeviceType(), itemData.getTenantId()))
        );
        holder.threeLayout.setVisibility(View.VISIBLE);
        holder.useAddrText.setText(LbStrUtil.toValidStr(itemData.getUseAddr()));
        holder.sixLayout.setVisibility(View.VISIBLE);
        holder.registerNoText.setText(LbStrUtil.toValidStr(itemData.getUseRegisterNo()));
        // The template and scene rows are shown only when the extra-fields flag is on.
        holder.eightLayout.setVisibility(this.showExtraFields ? View.VISIBLE : View.GONE);
        // Template id "12" with name "Boiler" displays as "(ID:12)Boiler"; a blank id displays an
        // empty string, whatever the name.
        holder.tempText.setText(LbStrUtil.isNotBlank(itemData.getReportTemplateId()) ?
                String.format("(ID:%s)%s",
                        LbStrUtil.toValidStr(itemData.getReportTemplateId()),
                        LbStrUtil.toValidStr(itemData.getReportTemplateName())
                ) : ""
        );
        // The first flag marks the row as editable and the second says whether a template is
        // already set; both feed the title, text and chooser icon display.
        BL_AppUtil.changeChooseLayoutInfoShow(this.activity,
                checkAble && this.chooseMode && this.showExtraFields && this.canEdit,
                LbStrUtil.isNotBlank(itemData.getReportTemplateId()),
                holder.tempTitle, holder.tempLayout, holder.tempText, holder.tempChoose);
        // Uses the same editable condition as above plus a non-null listener, so a tap is only
        // wired when a handler exists.
        if (this.chooseMode && checkAble && this.showExtraFields && this.canEdit && null != this.itemClickListener) {
            holder.tempLayout.setOnClickListener(v -> onTemplateClick(position, itemData, v));
        } else {
            // Clearing is needed because holders are recycled and would otherwise keep a listener
            // bound for an earlier, editable row.
            holder.tempLayout.setOnClickListener(null);
        }

        holder.nineLayout.setVisibility(this.showExtraFields ? View.VISIBLE : View.GONE);
        // The stored scene ids are separated by "," and each is mapped through the "scene_type"
        // dictionary.
        holder.childSystemText.setText(
                AL_DictDataUtil.getInstance().getDictValueByKeyArray("scene_type", ",", LbStrUtil.toValidStr(itemData.getReportSceneId()))
        );
        BL_AppUtil.changeChooseLayoutInfoShow(this.activity,
                checkAble && this.chooseMode && this.showExtraFields && this.canEdit,
                LbStrUtil.isNotBlank(itemData.getReportSceneId()),
                holder.childSystemTitle, holder.childSystemLayout, holder.childSystemText, holder.childSystemChoose);
        if (this.chooseMode && checkAble && this.showExtraFields && this.canEdit && null != this.itemClickListener) {
            holder.childSystemLayout.setOnClickListener(v -> onSceneClick(position, itemData, v));
        } else {
            holder.childSystemLayout.setOnClickListener(null);
        }

        holder.sevenLayout.setVisibility(View.VISIBLE);
        holder.productNoText.setText(LbStrUtil.toValidStr(itemData.getProductNo()));
        holder.fourLayout.setVisibility(View.VISIBLE);
        holder.inCompanyNoText.setText(LbStrUtil.toValidStr(itemData.getInCompanyNo()));

        holder.statusLayout.setVisibility(View.VISIBLE);
        // Not yet received shows red, received shows blue.
        holder.statusText.setTextColor(BL_ColorUtil.getResColor(checkAble ? R.color.bl_tc_red : R.color.bl_tc_blue));
        holder.statusText.setText(checkAble ? R.string.bmp_comm_receive_not : R.string.bmp_comm_receive_has);

        // The receiving person and date are shown only for rows that are no longer checkAble.
        holder.fiveLayout.setVisibility(checkAble ? View.GONE : View.VISIBLE);
        holder.receivePersonText.setText(LbStrUtil.toValidStr(itemData.getUsedUserName()));
        // Only the date part is shown, as yyyy-MM-dd.
        holder.receiveDateText.setText(BL_DateUtil.formatDateTime(itemData.getUsedDate(), "yyyy-MM-dd"));

        // The button is wired on every bind; the listener null check happens at click time in
        // onButtonClick.
        holder.deviceButton.setOnClickListener(v -> onButtonClick(position, itemData, v));
    }

    /**
     * Forwards a button tap with its view and row, doing nothing when no item listener is set.
     */
    private void onButtonClick(int position, AL_DeviceFcPojo itemData, View v) {

        if (null != this.itemClickListener) {
            this.itemClickListener.onClick(v, position, itemData);
        }
    }

    /**
     * Has no null check of its own; bind only attaches it when the listener was non-null.
     */
    private void onTemplateClick(int position, AL_DeviceFcPojo itemData, View v) {
        this.itemClickListener.onClick(v, position, itemData);
    }

    /**
     * Same path as the template tap; the receiver tells them apart by the view passed in.
     */
    private void onSceneClick(int position, AL_DeviceFcPojo itemData, View v) {
        this.itemClickListener.onClick(v, position, itemData);
    }

    /**
     * 获取RecyclerView的itemView
     */
    @NonNull
    @Override
    public DeviceReceiveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the parent's layout params
        // while leaving attachment to RecyclerView.
        View view = LayoutInflater.from(this.activity)
                .inflate(R.layout.bmp_fc_item_device_receive_list, parent, false);
        return new DeviceReceiveViewHolder(view);
    }

    /**
     * Looks up every row view once when the holder is created, so binding only sets values and
     * visibility.
     */
    public class DeviceReceiveViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemLayout;
        LinearLayout chooseLayout;
        ImageView chooseIcon;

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

        public DeviceReceiveViewHolder(View view) {
            super(view);

            this.itemLayout = (LinearLayout) view.findViewById(R.id.bmp_fc_idrl_item_layout);
            this.chooseLayout = (LinearLayout) view.findViewById(R.id.bmp_fc_idrl_choose_layout);
            this.chooseIcon = (ImageView) view.findViewById(R.id.bmp_fc_idrl_choose);

            this.oneLayout = (LinearLayout) view.findViewById(R.id.bmp_fc_idrl_one_layout);

            this.deviceCodeLayout = (LinearLayout) view.findViewById(R.id.bmp_fc_idrl_device_code_layout);
            this.deviceCodeText = (TextView) view.findViewById(R.id.bmp_fc_idrl_device_code);

            this.twoLayout = (LinearLayout) view.findViewById(R.id.bmp_fc_idrl_two_layout);

            this.deviceTypeLayout = (LinearLayout) view.findViewById(R.id.bmp_fc_idrl_device_type_layout);
            this.deviceTypeText = (TextView) view.findViewById(R.id.bmp_fc_idrl_device_type);

            this.threeLayout = (LinearLayout) view.findViewById(R.id.bmp_fc_idrl_three_layout);

            this.useAddrLayout = (LinearLayout) view.findViewById(R.id.bmp_fc_idrl_device_use_addr_layout);
            this.useAddrText = (TextView) view.findViewById(R.id.bmp_fc_idrl_device_use_addr);

            this.sixLayout = (LinearLayout) view.findViewById(R.id.bmp_fc_idrl_six_layout);

            this.registerNoLayout = (LinearLayout) view.findViewById(R.id.bmp_fc_idrl_device_register_no_layout);
            this.registerNoText = (TextView) view.findViewById(R.id.bmp_fc_idrl_device_register_no);

            this.sevenLayout = (LinearLayout) view.findViewById(R.id.bmp_fc_idrl_seven_layout);

            this.productNoLayout = (LinearLayout) view.findViewById(R.id.bmp_fc_idrl_device_product_no_layout);
            this.productNoText = (TextView) view.findViewById(R.id.bmp_fc_idrl_device_product_no);

            this.eightLayout = (LinearLayout) view.findViewById(R.id.bmp_fc_idrl_eight_layout);

            this.tempLayout = (LinearLayout) view.findViewById(R.id.bmp_fc_idrl_temp_layout);
            this.tempTitle = (TextView) view.findViewById(R.id.bmp_fc_idrl_temp_title);
            this.tempText = (TextView) view.findViewById(R.id.bmp_fc_idrl_temp);
            this.tempChoose = (ImageView) view.findViewById(R.id.bmp_fc_idrl_temp_choose);

            this.nineLayout = (LinearLayout) view.findViewById(R.id.bmp_fc_idrl_nine_layout);

            this.childSystemLayout = (LinearLayout) view.findViewById(R.id.bmp_fc_idrl_child_system_layout);
            this.childSystemTitle = (TextView) view.findViewById(R.id.bmp_fc_idrl_child_system_title);
            this.childSystemText = (TextView) view.findViewById(R.id.bmp_fc_idrl_child_system);
            this.childSystemChoose = (ImageView) view.findViewById(R.id.bmp_fc_idrl_child_system_choose);

            this.fourLayout = (LinearLayout) view.findViewById(R.id.bmp_fc_idrl_four_layout);

            this.inCompanyNoLayout = (LinearLayout) view.findViewById(R.id.bmp_fc_idrl_in_company_no_layout);
            this.inCompanyNoText = (TextView) view.findViewById(R.id.bmp_fc_idrl_in_company_no);

            this.statusLayout = (LinearLayout) view.findViewById(R.id.bmp_fc_idrl_status_layout);
            this.statusText = (TextView) view.findViewById(R.id.bmp_fc_idrl_status);

            this.fiveLayout = (LinearLayout) view.findViewById(R.id.bmp_fc_idrl_five_layout);

            this.receivePersonLayout = (LinearLayout) view.findViewById(R.id.bmp_fc_idrl_receive_person_layout);
            this.receivePersonText = (TextView) view.findViewById(R.id.bmp_fc_idrl_receive_person);

            this.receiveDateLayout = (LinearLayout) view.findViewById(R.id.bmp_fc_idrl_receive_date_layout);
            this.receiveDateText = (TextView) view.findViewById(R.id.bmp_fc_idrl_receive_date);

            this.deviceButton = (TextView) view.findViewById(R.id.bmp_fc_idrl_device_button);
        }
    }

    /**
     * All three flags default to false: a plain list with no choosing, no extra fields and no
     * editing.
     */
    private boolean chooseMode = false;

    private boolean showExtraFields = false;

    private boolean canEdit = false;

    /**
     * Shared by the item, choose area, button, template and scene taps.
     */
    private OnItemViewClickListenerComm<AL_DeviceFcPojo> itemClickListener;
    private OnItemViewLongClickListenerComm<AL_DeviceFcPojo> itemLongClickListener;

    /**
     * Each setter returns the adapter for chaining; the value takes effect on the next bind.
     */
    public DeviceReceiveAdapter setShowExtraFields(boolean showExtraFields) {
        this.showExtraFields = showExtraFields;
        return this;
    }

    public DeviceReceiveAdapter setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
        return this;
    }

    public DeviceReceiveAdapter setChooseMode(boolean chooseMode) {
        this.chooseMode = chooseMode;
        return this;
    }

    public DeviceReceiveAdapter setOnItemClickListener(
            OnItemViewClickListenerComm<AL_DeviceFcPojo> itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    public DeviceReceiveAdapter setOnItemLongClickListener(
            OnItemViewLongClickListenerComm<AL_DeviceFcPojo> itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
        return this;
    }
}
