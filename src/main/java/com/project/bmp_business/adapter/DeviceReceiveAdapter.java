/*
 * Feeds a RecyclerView of devices for receiving, and picks one of five row layouts for each item
 * by its runtime subclass of AL_DeviceBasePojo. getItemViewType maps each item to a code from 1100
 * to 1104, and onCreateViewHolder inflates the matching layout and holder. onBindViewHolder checks
 * both the holder type and the item type, then hands them to one of five bind methods. Those
 * methods share helpers for the type label, receive status, receiver name and date, and the device
 * button, plus proof and template helpers for the Gyogd, Gyegd and Ylrq rows. Each row computes an
 * operable flag, and together with the shared editMode field it decides whether the choose control
 * is offered; one lazily built proof dialog is reused by every row.
 */
package com.project.bmp_business.adapter;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_business.R;
import com.project.bmp_business.widget.TemplateCatalogsChooseDialog;
import com.project.bmp_z_comm.adapter.callback.OnItemViewClickListenerComm;
import com.project.bmp_z_comm.adapter.callback.OnItemViewLongClickListenerComm;
import com.project.bmp_z_comm.adapter.util.BaseAdapterUtil;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyegdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyogdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceLgdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceYlrqPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

/**
 * 设备领用列表
 */
public class DeviceReceiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Serves as the inflater context, the source of status colours and screen size, and the owner
     * of the proof dialog.
     */
    private AppCompatActivity activity;
    /**
     * Shared by the row container, the choose control, the device button and, in edit mode, the
     * proof row. onDeviceClick calls it directly, so it must be set before any device button is
     * tapped.
     */
    private OnItemViewClickListenerComm<AL_DeviceBasePojo> itemClickListener;
    /**
     * Attached only to base-device rows, and only when it is non-null at the time the row is
     * bound.
     */
    private OnItemViewLongClickListenerComm<AL_DeviceBasePojo> itemLongClickListener;
    /**
     * Held by reference as passed to the constructor and may be null. A null list gives a count of
     * zero, and every bind or type lookup returns early.
     */
    private List<AL_DeviceBasePojo> devices;
    /**
     * Created on the first proof tap made outside edit mode, then kept and refilled for every
     * later tap on any row.
     */
    private TemplateCatalogsChooseDialog proofDialog;
    /**
     * Starts false. It is read when a row is bound, to offer the choose control, and again when a
     * proof row is tapped, to pick between the listener and the dialog.
     */
    private boolean editMode = false;

    /**
     * Stores the activity and list without checking either; a null list is tolerated by every
     * other method.
     */
    public DeviceReceiveAdapter(AppCompatActivity activity, List<AL_DeviceBasePojo> devices) {
        this.activity = activity;
        this.devices = devices;
    }

    /**
     * Turns each view type code from getItemViewType into its layout and matching holder class, so
     * the holder's findViewById calls always run against the layout they expect.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        // Code 1100 is the base device row, and the else branch reuses the same layout for any
        // code not listed here.
        if (viewType == 1100) {
            //基础设备
            view = LayoutInflater.from(this.activity).inflate(
                    R.layout.bmp_item_device_receive_list, parent, false);
            holder = new DeviceViewHolder(view);
        } else if (viewType == 1101) {
            view = LayoutInflater.from(this.activity).inflate(
                    R.layout.bmp_item_device_receive_list_lgd, parent, false);
            holder = new LgdViewHolder(view);
        } else if (viewType == 1102) {
            view = LayoutInflater.from(this.activity).inflate(
                    R.layout.bmp_item_device_receive_list_gyogd, parent, false);
            holder = new GyogdViewHolder(view);
        } else if (viewType == 1103) {
            view = LayoutInflater.from(this.activity).inflate(
                    R.layout.bmp_item_device_receive_list_gyegd, parent, false);
            holder = new GyegdViewHolder(view);
        } else if (viewType == 1104) {
            view = LayoutInflater.from(this.activity).inflate(
                    R.layout.bmp_item_device_receive_list_ylrq, parent, false);
            holder = new YlrqViewHolder(view);
        } else {
            view = LayoutInflater.from(this.activity).inflate(
                    R.layout.bmp_item_device_receive_list, parent, false);
            holder = new DeviceViewHolder(view);
        }
        return holder;
    }

    /**
     * Binds a holder only when the holder class and the item class agree. On a mismatch, a null
     * list or a bad position, the method returns and leaves the recycled views unchanged.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (this.devices == null) {
            return;
        }
        // The valid range is 0 to size minus one. With three items, positions 0, 1 and 2 pass and
        // position 3 returns.
        if (position < 0 || position > this.devices.size() - 1) {
            return;
        }

        if (this.devices.get(position) == null) {
            return;
        }

        AL_DeviceBasePojo deviceBasePojo = this.devices.get(position);

        // Both the holder type and the item type are tested, so an item whose subclass does not
        // match the holder's layout is skipped instead of being cast into it.
        if (holder instanceof DeviceViewHolder) {
            if (deviceBasePojo instanceof AL_DevicePojo) {
                DeviceViewHolder devicViewHolder = (DeviceViewHolder) holder;
                AL_DevicePojo devicePojo = (AL_DevicePojo) deviceBasePojo;
                bindDeviceItem(devicViewHolder,position,devicePojo);
            }
        } else if (holder instanceof LgdViewHolder) {
            if (deviceBasePojo instanceof AL_DeviceLgdPojo) {
                LgdViewHolder lgdViewHolder = (LgdViewHolder) holder;
                AL_DeviceLgdPojo deviceLgdPojo = (AL_DeviceLgdPojo) deviceBasePojo;
                bindLgdItem(lgdViewHolder,position, deviceLgdPojo);
            }
        } else if (holder instanceof GyogdViewHolder) {
            if (deviceBasePojo instanceof AL_DeviceGyogdPojo) {
                GyogdViewHolder gyogdViewHolder = (GyogdViewHolder) holder;
                AL_DeviceGyogdPojo deviceGyogdPojo = (AL_DeviceGyogdPojo) deviceBasePojo;
                bindGyogdItem(gyogdViewHolder,position, deviceGyogdPojo);
            }
        } else if (holder instanceof GyegdViewHolder) {

            if (deviceBasePojo instanceof AL_DeviceGyegdPojo) {
                GyegdViewHolder gyegdViewHolder = (GyegdViewHolder) holder;
                AL_DeviceGyegdPojo deviceGyegdPojo = (AL_DeviceGyegdPojo) deviceBasePojo;
                bindGyegdItem(gyegdViewHolder,position,deviceGyegdPojo);
            }
        } else if (holder instanceof YlrqViewHolder) {

            if (deviceBasePojo instanceof AL_DeviceYlrqPojo) {
                YlrqViewHolder ylrqViewHolder = (YlrqViewHolder) holder;
                AL_DeviceYlrqPojo deviceYlrqPojo = (AL_DeviceYlrqPojo) deviceBasePojo;
                bindYlrqItem(ylrqViewHolder,position,deviceYlrqPojo);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView asks for no rows.
        return this.devices == null ? 0 : this.devices.size();
    }

    /**
     * Maps each item to a layout code: AL_DevicePojo gives 1100, Lgd 1101, Gyogd 1102, Gyegd 1103
     * and Ylrq 1104. Null lists, out-of-range positions, null items and unmatched subclasses all
     * fall back to 1100.
     */
    @Override
    public int getItemViewType(int position) {

        if (this.devices == null) {
            return 1100;
        }

        if (position < 0 || position > this.devices.size() - 1) {
            return 1100;
        }

        if (this.devices.get(position) == null) {
            return 1100;
        }

        AL_DeviceBasePojo deviceBasePojo = this.devices.get(position);

        // The instanceof tests run top to bottom and the first match wins, so an item matching
        // several classes gets the earliest code.
        if (deviceBasePojo instanceof AL_DevicePojo) {
            return 1100;
        } else if (deviceBasePojo instanceof AL_DeviceLgdPojo) {

            return 1101;
        } else if (deviceBasePojo instanceof AL_DeviceGyogdPojo) {

            return 1102;
        } else if (deviceBasePojo instanceof AL_DeviceGyegdPojo) {

            return 1103;
        } else if (deviceBasePojo instanceof AL_DeviceYlrqPojo) {

            return 1104;
        }
        // Any other subclass of AL_DeviceBasePojo lands here and is shown in the base layout, but
        // onBindViewHolder binds nothing into it because the item is not an AL_DevicePojo.
        return 1100;
    }

    /**
     * Fills a base-device row. A row is operable only while the device has not started its check;
     * that flag drives the status text, the receiver row, the choose control and whether long
     * press reaches the listener.
     */
    private void bindDeviceItem(final DeviceViewHolder holder,
            final int position,final AL_DevicePojo device) {
        // 是否可以操作
        boolean __canOperate = !device.hasStartCheck();

        // The shared helper wires the row container to the click listener with the current
        // position and device. The same false and null arguments are passed for every row type.
        BaseAdapterUtil.commChangeItemLayoutShow(holder.commItemLayout,position,
                device,false,null,this.itemClickListener);
        // The long-press handler is set only when a listener exists. A non-operable device still
        // has its long press consumed by handleLongClick, without reaching the listener.
        if(this.itemLongClickListener != null){

            holder.commItemLayout.setOnLongClickListener(v ->
                    handleLongClick(__canOperate,position,device,v));
        }

        // The choose control is offered only when the device is operable and the adapter is in
        // edit mode. Leaving edit mode hides it on rows bound after the change.
        BaseAdapterUtil.commChangeChooseLayoutShow(holder.commChooseLayout,holder.commChooseImage,position,
                device,__canOperate && this.editMode,this.itemClickListener);

        holder.oneLayout.setVisibility(View.VISIBLE);
        // Missing values go through toValidStr before being shown, so a TextView never receives
        // the raw getter result.
        holder.deviceCodeText.setText(LbStrUtil.toValidStr(device.getDeviceCode()));

        this.bindDeviceType(holder.twoLayout,holder.deviceTypeText,device);

        holder.threeLayout.setVisibility(View.VISIBLE);
        holder.useAddrText.setText(LbStrUtil.toValidStr(device.getUseAddr()));

        holder.sixLayout.setVisibility(View.VISIBLE);
        holder.deviceRegisterNoText.setText(LbStrUtil.toValidStr(device.getUseRegisterNo()));

        holder.sevenLayout.setVisibility(View.VISIBLE);
        holder.productNoText.setText(LbStrUtil.toValidStr(device.getProductNo()));

        // The floor, station and door text is built if any one of the three is present, and
        // cleared only when all three are blank. That clearing also wipes text left over from a
        // recycled row.
        if(LbStrUtil.isNotBlank(device.getLayer()) ||
                LbStrUtil.isNotBlank(device.getStation()) ||
                LbStrUtil.isNotBlank(device.getDoor())){
            // Each value gets its own suffix. For example, layer "3", station "2" and door "1"
            // show as 3层2站1门.
            holder.floorDoorText.setText(LbStrUtil.toValidStr(device.getLayer())+"层"+
                    LbStrUtil.toValidStr(device.getStation())+"站" +
                    LbStrUtil.toValidStr(device.getDoor())+"门");
        }else{
            holder.floorDoorText.setText("");
        }

        holder.fourLayout.setVisibility(View.VISIBLE);
        holder.inCompanyNoText.setText(LbStrUtil.toValidStr(device.getInCompanyNo()));

        // Status and receiver rows share helpers with the other row types, passing the same
        // operable flag computed above.
        this.bindReceiveStatus(holder.statusLayout,holder.statusText,__canOperate,device);

        // The receiver name and date are written even when their row is hidden, so the fields
        // never keep text from a recycled row.
        this.bindUsedUser(holder.fiveLayout,holder.receivePersonText,holder.receiveDateText,__canOperate,device);


        // The number row shows only when the device number is not blank. The text is set either
        // way, so a hidden row still holds the current value.
        holder.eightLayout.setVisibility(LbStrUtil.isNotBlank(device.getDeviceNumber()) ? View.VISIBLE : View.GONE);
        holder.deviceNumberText.setText(LbStrUtil.toValidStr(device.getDeviceNumber()));


        // The device button, when the layout has one, reports taps to the item click listener with
        // this row's position.
        this.bindDeviceButton(holder.deviceButton, position, device);

    }

    /**
     * Fills an Lgd row. Like the base row, it is operable while the check has not started, but it
     * gets no long-press handler. It shows variety, producer number and sign fields in place of
     * the base row's address, product number and floor text.
     */
    private void bindLgdItem(final LgdViewHolder holder,
                             final int position,final AL_DeviceLgdPojo deviceLgd) {
        // 是否可以操作
        boolean __canOperate = !deviceLgd.hasStartCheck();

        // Same container and choose-control wiring as the base row: the choose control needs both
        // an operable row and edit mode.
        BaseAdapterUtil.commChangeItemLayoutShow(holder.commItemLayout,position,
                deviceLgd,false,null,this.itemClickListener);
        BaseAdapterUtil.commChangeChooseLayoutShow(holder.commChooseLayout,holder.commChooseImage,position,
                deviceLgd,__canOperate && this.editMode,this.itemClickListener);

        holder.oneLayout.setVisibility(View.VISIBLE);
        holder.deviceCodeText.setText(BL_StringUtil.toValidString(deviceLgd.getDeviceCode()));

        this.bindDeviceType(holder.twoLayout,holder.deviceTypeText,deviceLgd);

        holder.threeLayout.setVisibility(View.VISIBLE);
        holder.deviceVarietyText.setText(BL_StringUtil.toValidString(deviceLgd.getDeviceVariety()));

        holder.sixLayout.setVisibility(View.VISIBLE);
        holder.deviceRegisterNoText.setText(BL_StringUtil.toValidString(deviceLgd.getUseRegisterNo()));

        holder.sevenLayout.setVisibility(View.VISIBLE);
        holder.producerNoText.setText(BL_StringUtil.toValidString(deviceLgd.getProducerNo()));


        holder.fourLayout.setVisibility(View.VISIBLE);
        holder.inCompanyNoText.setText(BL_StringUtil.toValidString(deviceLgd.getInCompanyNo()));

        // An operable, not-yet-checked row shows the red not-received status and hides the
        // receiver row. Otherwise it shows the blue received status with the receiver details.
        this.bindReceiveStatus(holder.statusLayout,holder.statusText,__canOperate,deviceLgd);

        this.bindUsedUser(holder.fiveLayout,holder.receivePersonText,holder.receiveDateText,__canOperate,deviceLgd);


        // The button is wired before the sign row is filled. The order does not matter here, since
        // the calls touch separate views.
        this.bindDeviceButton(holder.deviceButton,position,deviceLgd);


        // Unlike the base row's number row, the sign row is always visible, even when the sign is
        // blank.
        holder.eightLayout.setVisibility(View.VISIBLE);
        holder.deviceSignText.setText(BL_StringUtil.toValidString(deviceLgd.getDeviceSign()));

    }

    /**
     * Fills a Gyogd row. Here operability comes from whether a catalog can still be chosen, not
     * from the check state, and the row adds a proof row and a report template row driven by that
     * flag.
     */
    private void bindGyogdItem(final GyogdViewHolder holder,
                             final int position,final AL_DeviceGyogdPojo deviceGyogd) {
        // 是否可以操作
        boolean __canOperate = deviceGyogd.isCatalogCanChoose();

        // The choose control and the proof control both depend on this row's operable flag. The
        // choose control additionally needs edit mode.
        BaseAdapterUtil.commChangeItemLayoutShow(holder.commItemLayout,position,
                deviceGyogd,false,null,this.itemClickListener);
        BaseAdapterUtil.commChangeChooseLayoutShow(holder.commChooseLayout,holder.commChooseImage,position,
                deviceGyogd,__canOperate && this.editMode,this.itemClickListener);

        holder.oneLayout.setVisibility(View.VISIBLE);
        holder.ductNameText.setText(BL_StringUtil.toValidString(deviceGyogd.getDuctName()));

        this.bindDeviceType(holder.twoLayout,holder.deviceTypeText,deviceGyogd);

        holder.threeLayout.setVisibility(View.VISIBLE);
        holder.deviceVarietyText.setText(BL_StringUtil.toValidString(deviceGyogd.getDeviceVariety()));

        holder.sixLayout.setVisibility(View.VISIBLE);
        // The proof row gets its text, its click behaviour and its chosen or choosable look from
        // bindProofView, using this row's position and device.
        this.bindProofView(holder.checkProofTitleText, holder.checkProofLayout, holder.checkProofText,
                holder.checkProofChooseImage, __canOperate,
                position, deviceGyogd);

        holder.sevenLayout.setVisibility(View.VISIBLE);
        // Only the template name is shown; the template row has no click handling.
        this.bindReportTemplate(holder.checkTemplateText, deviceGyogd);

        holder.fourLayout.setVisibility(View.VISIBLE);
        holder.ductNoText.setText(BL_StringUtil.toValidString(deviceGyogd.getDuctNo()));

        // With a catalog still choosable, the status reads not received and the receiver row is
        // hidden. Otherwise the status reads received.
        this.bindReceiveStatus(holder.statusLayout, holder.statusText, __canOperate, deviceGyogd);

        this.bindUsedUser(holder.fiveLayout, holder.receivePersonText, holder.receiveDateText, __canOperate, deviceGyogd);

        this.bindDeviceButton(holder.deviceButton, position, deviceGyogd);
    }

    /**
     * Fills a Gyegd row with the same steps and fields as the Gyogd row, bound to the ids of its
     * own layout. Operability again comes from whether a catalog can still be chosen.
     */
    private void bindGyegdItem(final GyegdViewHolder holder,
                             final int position,final AL_DeviceGyegdPojo deviceGyegd) {
        // 是否可以操作
        boolean __canOperate = deviceGyegd.isCatalogCanChoose();

        BaseAdapterUtil.commChangeItemLayoutShow(holder.commItemLayout,position,
                deviceGyegd,false,null,this.itemClickListener);
        // The choose control appears only for a row whose catalog can still be chosen while edit
        // mode is on.
        BaseAdapterUtil.commChangeChooseLayoutShow(holder.commChooseLayout,holder.commChooseImage,position,
                deviceGyegd,__canOperate && this.editMode,this.itemClickListener);

        holder.oneLayout.setVisibility(View.VISIBLE);
        holder.ductNameText.setText(BL_StringUtil.toValidString(deviceGyegd.getDuctName()));

        this.bindDeviceType(holder.twoLayout,holder.deviceTypeText,deviceGyegd);

        holder.threeLayout.setVisibility(View.VISIBLE);
        holder.deviceVarietyText.setText(BL_StringUtil.toValidString(deviceGyegd.getDeviceVariety()));

        holder.sixLayout.setVisibility(View.VISIBLE);
        // Proof text, tap behaviour and choose styling come from the shared proof helper, as for
        // the Gyogd row.
        this.bindProofView(holder.checkProofTitleText, holder.checkProofLayout, holder.checkProofText,
                holder.checkProofChooseImage, __canOperate,
                position, deviceGyegd);

        holder.sevenLayout.setVisibility(View.VISIBLE);
        this.bindReportTemplate(holder.checkTemplateText, deviceGyegd);

        holder.fourLayout.setVisibility(View.VISIBLE);
        holder.ductNoText.setText(BL_StringUtil.toValidString(deviceGyegd.getDuctNo()));

        this.bindReceiveStatus(holder.statusLayout, holder.statusText, __canOperate, deviceGyegd);

        this.bindUsedUser(holder.fiveLayout, holder.receivePersonText, holder.receiveDateText, __canOperate, deviceGyegd);

        this.bindDeviceButton(holder.deviceButton, position, deviceGyegd);
    }

    /**
     * Fills a Ylrq row. It follows the Gyogd steps, but shows the device name and in-company
     * number where those rows show the duct name and duct number. Operability is again whether a
     * catalog can still be chosen.
     */
    private void bindYlrqItem(final YlrqViewHolder holder,
                               final int position,final AL_DeviceYlrqPojo deviceYlrq) {
        // 是否可以操作
        boolean __canOperate = deviceYlrq.isCatalogCanChoose();

        BaseAdapterUtil.commChangeItemLayoutShow(holder.commItemLayout,position,
                deviceYlrq,false,null,this.itemClickListener);
        // Choose visibility follows the same rule as the other catalog-based rows: operable and in
        // edit mode.
        BaseAdapterUtil.commChangeChooseLayoutShow(holder.commChooseLayout,holder.commChooseImage,position,
                deviceYlrq,__canOperate && this.editMode,this.itemClickListener);

        holder.oneLayout.setVisibility(View.VISIBLE);
        holder.deviceNameText.setText(BL_StringUtil.toValidString(deviceYlrq.getDeviceName()));

        this.bindDeviceType(holder.twoLayout,holder.deviceTypeText,deviceYlrq);

        holder.threeLayout.setVisibility(View.VISIBLE);
        holder.deviceVarietyText.setText(BL_StringUtil.toValidString(deviceYlrq.getDeviceVariety()));

        holder.sixLayout.setVisibility(View.VISIBLE);
        // Shares the proof helper, so proof taps in edit mode reach the item click listener and
        // outside it open the shared dialog.
        this.bindProofView(holder.checkProofTitleText, holder.checkProofLayout, holder.checkProofText,
                holder.checkProofChooseImage, __canOperate,
                position, deviceYlrq);

        holder.sevenLayout.setVisibility(View.VISIBLE);
        this.bindReportTemplate(holder.checkTemplateText, deviceYlrq);

        holder.fourLayout.setVisibility(View.VISIBLE);
        holder.inCompanyNoText.setText(BL_StringUtil.toValidString(deviceYlrq.getInCompanyNo()));

        this.bindReceiveStatus(holder.statusLayout, holder.statusText, __canOperate, deviceYlrq);

        this.bindUsedUser(holder.fiveLayout, holder.receivePersonText, holder.receiveDateText, __canOperate, deviceYlrq);

        this.bindDeviceButton(holder.deviceButton, position, deviceYlrq);
    }

    /**
     * Layouts without the button id give a null view from findViewById, and this returns so such
     * rows simply have no button handler.
     */
    private void bindDeviceButton(TextView deviceButton, int position, AL_DeviceBasePojo deviceExtend) {
        if(deviceButton == null){
            return;
        }
        // The lambda captures the position and device from this bind. A tap reports those values
        // until the row is rebound.
        deviceButton.setOnClickListener(v ->
                onDeviceClick(position,deviceExtend,v));
    }

    /**
     * Forwards a button tap to the item click listener with the captured position and device.
     */
    private void onDeviceClick(int position, AL_DeviceBasePojo device, View v) {
        this.itemClickListener.onClick(v,position,device);
    }

    /**
     * Passes the long press to the listener only for an operable row, and returns true in both
     * cases. The press is therefore always consumed and no further long-click handling runs for
     * the row.
     */
    private boolean handleLongClick(boolean canOperate, int position, AL_DevicePojo device, View v) {
        if (canOperate) {
            this.itemLongClickListener.onLongClick(v,position,device);
        }
        return true;
    }

    /**
     * Both branches make the status row visible. The operable flag only switches between red with
     * bmp_receive_not and blue with bmp_receive_has.
     */
    private void bindReceiveStatus(LinearLayout statusLayout, TextView statusText, boolean canOperate, AL_DeviceBasePojo device) {
        if (canOperate) {
            statusLayout.setVisibility(View.VISIBLE);
            statusText.setTextColor(BL_ColorUtil.getResColor(this.activity, R.color.bl_tc_red));
            statusText.setText(R.string.bmp_receive_not);
        } else {
            statusLayout.setVisibility(View.VISIBLE);
            statusText.setTextColor(BL_ColorUtil.getResColor(this.activity, R.color.bl_tc_blue));
            statusText.setText(R.string.bmp_receive_has);
        }
    }

    /**
     * The operable flag only toggles visibility of the receiver row: gone when operable, visible
     * otherwise. The name and the year-month-day date are written in both branches, so recycled
     * rows never show another device's receiver.
     */
    private void bindUsedUser(LinearLayout receiveLayout, TextView receivePersonText, TextView receiveDateText, boolean canOperate, AL_DeviceBasePojo deviceExtend) {
        if(canOperate){
            receiveLayout.setVisibility(View.GONE);
            receivePersonText.setText(BL_StringUtil.toValidString(deviceExtend.getUsedUserName()));
            receiveDateText.setText(BL_DateUtil.formatDateTime(deviceExtend.getUsedDate(), "yyyy-MM-dd"));
        }else{
            receiveLayout.setVisibility(View.VISIBLE);
            receivePersonText.setText(BL_StringUtil.toValidString(deviceExtend.getUsedUserName()));
            receiveDateText.setText(BL_DateUtil.formatDateTime(deviceExtend.getUsedDate(), "yyyy-MM-dd"));
        }
    }

    /**
     * Looks up the display label for the device's type code in the "device_type" dictionary,
     * passing the row's tenant id, and shows it in an always-visible type row.
     */
    private void bindDeviceType(LinearLayout deviceTypeLayout, TextView deviceTypeText, AL_DeviceBasePojo deviceExtend) {
        deviceTypeLayout.setVisibility(View.VISIBLE);
        deviceTypeText.setText(BL_StringUtil.toValidString(
                AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("device_type",
                        deviceExtend.getDeviceType(), deviceExtend.getTenantId())));
    }

    /**
     * Binds the proof row shared by the Gyogd, Gyegd and Ylrq layouts. It sets the proof names,
     * installs a click handler that checks editMode at tap time, then applies the chosen or
     * choosable styling through BL_AppUtil.
     */
    private void bindProofView(final TextView checkProofTitleText,
                               final LinearLayout checkProofLayout,
                               final TextView checkProofText,
                               final ImageView checkProofChooseImage,
                               boolean canOperate,
                               final int position, final AL_DeviceBasePojo deviceBasePojo) {
        // Only the proof list name is shown in the row; the list itself is passed on when the
        // dialog is opened.
        checkProofText.setText(BL_StringUtil.toValidString(deviceBasePojo.getProofListName()));
        // The handler reads editMode when tapped, not when bound. Calling setEdit changes tap
        // behaviour right away, even on rows that have not been rebound.
        checkProofLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode, a proof tap is reported to the item click listener like a row tap,
                // so the caller can handle the choice. Without a listener the tap does nothing.
                if(editMode){
                    if(itemClickListener != null){
                        itemClickListener.onClick(v, position, deviceBasePojo);
                    }
                }else{
                    // The dialog is created on first use and then reused, so every row's tap
                    // refills the same instance before showing it.
                    if(proofDialog == null){
                        initProofViewDialog();
                    }
                    // The dialog is loaded with this row's proof list, the list name and the same
                    // list again. It is switched to read-only with the receiver field hidden
                    // before show, so each tap resets those settings.
                    proofDialog.changeDataAndChoose(deviceBasePojo.getProofList(),
                            deviceBasePojo.getProofListName(),deviceBasePojo.getProofList())
                            .setEdit(false)
                            .setShowReceiveMan(false).show();
                }
            }
        });
        // The third argument is true when the row is not operable or a catalog has already been
        // chosen. The fourth passes the operable flag itself, so the title, layout, text and
        // choose icon styling track both.
        BL_AppUtil.changeChooseLayoutInfoShow(this.activity, true,
                !canOperate || deviceBasePojo.isCatalogHasChoose(), canOperate,
                checkProofTitleText, checkProofLayout, checkProofText, checkProofChooseImage);
    }

    /**
     * Builds the shared proof dialog at 95% of the screen width and 90% of its height. For
     * example, a 1080 by 1920 px screen gives 1026 by 1728 px, and the int cast drops any
     * fraction.
     */
    private void initProofViewDialog() {
        this.proofDialog = new TemplateCatalogsChooseDialog(activity,
                (int) (BL_AppUtil.getScreenWidthPx(activity) * 0.95),
                (int) (BL_AppUtil.getScreenHeightPx(activity) * 0.9),
                null);
    }

    /**
     * Shows only the template name for the row.
     */
    private void bindReportTemplate(TextView reportTemplateText, AL_DeviceBasePojo deviceBasePojo) {
        reportTemplateText.setText(BL_StringUtil.toValidString(deviceBasePojo.getReportTemplateName()));
    }

    /**
     * Only stores the flag. Choose controls already on screen change when their rows are rebound,
     * while proof taps follow the new value at once.
     */
    public void setEdit(boolean edit) {
        this.editMode = edit;
    }

    /**
     * Used by every row type. It should be set before rows are bound or any device button is
     * tapped.
     */
    public void setOnItemViewClickListener(OnItemViewClickListenerComm<AL_DeviceBasePojo> listener) {
        this.itemClickListener = listener;
    }

    /**
     * Read at bind time, so rows already bound while it was null keep no long-press handler until
     * they are rebound.
     */
    public void setOnItemViewLongClickListener(OnItemViewLongClickListenerComm<AL_DeviceBasePojo> listener) {
        this.itemLongClickListener = listener;
    }

    /**
     * Holds the views of the base-device layout, looked up once when the holder is created so
     * binding does not repeat findViewById for each row.
     */
    public class DeviceViewHolder extends RecyclerView.ViewHolder {

        /**
         * The row container, the choose layout and the choose image use ids shared by all five
         * layouts, so the shared BaseAdapterUtil helpers work on every holder type.
         */
        LinearLayout commItemLayout;    //基础布局
        LinearLayout commChooseLayout;  //选中布局
        ImageView commChooseImage;      //选中图片

        LinearLayout oneLayout;         //第一行

        LinearLayout deviceCodeLayout;  //设备编号布局
        TextView deviceCodeText;        //设备编号

        LinearLayout twoLayout;         //第二行

        LinearLayout deviceTypeLayout;  //设备类型布局
        TextView deviceTypeText;        //设备类型

        LinearLayout threeLayout;       //第三行

        LinearLayout useAddrLayout;     //使用地点布局
        TextView useAddrText;           //使用地点

        LinearLayout sixLayout;         //第六行

        LinearLayout deviceRegisterNoLayout;  //设备注册号布局
        TextView deviceRegisterNoText;        //设备注册号

        LinearLayout sevenLayout;       //第七行

        LinearLayout productNoLayout;   //产品编号布局
        TextView productNoText;         //产品编号

        /**
         * Only the text is written by the adapter; its visibility follows the layout file.
         */
        LinearLayout floorDoorLayout;   //层站门布局
        TextView floorDoorText;         //层站门

        LinearLayout fourLayout;        //第四行

        LinearLayout inCompanyNoLayout;  //内部编号布局
        TextView inCompanyNoText;        //内部编号

        LinearLayout statusLayout;      //状态布局
        TextView statusText;            //状态

        LinearLayout fiveLayout;        //第五行

        LinearLayout receivePersonLayout;  //领用人布局
        TextView receivePersonText;        //领用人

        LinearLayout receiveDateLayout;  //领用日期布局
        TextView receiveDateText;        //领用日期

        /**
         * Its visibility depends on whether the device number is blank, as set in bindDeviceItem.
         */
        LinearLayout eightLayout;        //第八行

        LinearLayout deviceNumberLayout;  //序号布局
        TextView deviceNumberText;        //序号

        /**
         * May be null when the layout lacks this id; bindDeviceButton checks for that.
         */
        TextView deviceButton;          //设备按钮




        public DeviceViewHolder(View itemView) {
            super(itemView);
            // The comm ids are common to every row layout, while the rest use the layout's own id
            // prefix.
            commItemLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrl_comm_item_layout);
            commChooseLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrl_comm_choose_layout);
            commChooseImage = (ImageView) itemView.findViewById(R.id.bmp_idrl_comm_choose);

            oneLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrl_one_layout);
            deviceCodeLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrl_device_code_layout);
            deviceCodeText = (TextView) itemView.findViewById(R.id.bmp_idrl_device_code);

            twoLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrl_two_layout);
            deviceTypeLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrl_device_type_layout);
            deviceTypeText = (TextView) itemView.findViewById(R.id.bmp_idrl_device_type);

            threeLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrl_three_layout);
            useAddrLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrl_device_use_addr_layout);
            useAddrText = (TextView) itemView.findViewById(R.id.bmp_idrl_device_use_addr);


            sixLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrl_six_layout);
            deviceRegisterNoLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrl_device_register_no_layout);
            deviceRegisterNoText = (TextView) itemView.findViewById(R.id.bmp_idrl_device_register_no);

            sevenLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrl_seven_layout);
            productNoLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrl_device_product_no_layout);
            productNoText = (TextView) itemView.findViewById(R.id.bmp_idrl_device_product_no);

            floorDoorLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrl_device_floor_door_layout);
            floorDoorText = (TextView) itemView.findViewById(R.id.bmp_idrl_device_floor_door);

            fourLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrl_four_layout);
            inCompanyNoLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrl_in_company_no_layout);
            inCompanyNoText = (TextView) itemView.findViewById(R.id.bmp_idrl_in_company_no);

            statusLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrl_status_layout);
            statusText = (TextView) itemView.findViewById(R.id.bmp_idrl_status);

            fiveLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrl_five_layout);
            receivePersonLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrl_receive_person_layout);
            receivePersonText = (TextView) itemView.findViewById(R.id.bmp_idrl_receive_person);

            receiveDateLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrl_receive_date_layout);
            receiveDateText = (TextView) itemView.findViewById(R.id.bmp_idrl_receive_date);


            eightLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrl_eight_layout);
            deviceNumberLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrl_device_number_layout);
            deviceNumberText = (TextView) itemView.findViewById(R.id.bmp_idrl_device_number);


            // The button id is the same in every layout, so bindDeviceButton receives the same
            // kind of view for each row type.
            deviceButton = (TextView) itemView.findViewById(R.id.bmp_idrl_comm_device_button);
        }
    }

    /**
     * Holds the Lgd layout's views. It has the base holder's structure, with variety, producer
     * number and sign fields in place of address, product number, floor text and number.
     */
    public class LgdViewHolder extends RecyclerView.ViewHolder {

        LinearLayout commItemLayout;    //基础布局
        LinearLayout commChooseLayout;  //选中布局
        ImageView commChooseImage;      //选中图片

        LinearLayout oneLayout;         //第一行

        LinearLayout deviceCodeLayout;  //设备编号布局
        TextView deviceCodeText;        //设备编号

        LinearLayout twoLayout;         //第二行

        LinearLayout deviceTypeLayout;  //设备类型布局
        TextView deviceTypeText;        //设备类型

        LinearLayout threeLayout;       //第三行

        LinearLayout deviceVarietyLayout;  //设备品种布局
        TextView deviceVarietyText;        //设备品种

        LinearLayout sixLayout;         //第六行

        LinearLayout deviceRegisterNoLayout;  //设备注册号布局
        TextView deviceRegisterNoText;        //设备注册号

        LinearLayout sevenLayout;       //第七行

        LinearLayout producerNoLayout;   //出厂编号布局
        TextView producerNoText;         //出厂编号

        LinearLayout fourLayout;        //第四行

        LinearLayout inCompanyNoLayout;  //内部编号布局
        TextView inCompanyNoText;        //内部编号

        LinearLayout statusLayout;      //状态布局
        TextView statusText;            //状态

        LinearLayout fiveLayout;        //第五行

        LinearLayout receivePersonLayout;  //领用人布局
        TextView receivePersonText;        //领用人

        LinearLayout receiveDateLayout;  //领用日期布局
        TextView receiveDateText;        //领用日期

        /**
         * Always set visible by bindLgdItem, unlike the base row's eighth row.
         */
        LinearLayout eightLayout;        //第八个行

        LinearLayout deviceSignLayout;  //标识布局
        TextView deviceSignText;        //标识

        TextView deviceButton;          //设备按钮

        public LgdViewHolder(View itemView) {
            super(itemView);
            // The first three lookups use the shared comm ids, and the rest use ids specific to
            // the Lgd layout.
            commItemLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrl_comm_item_layout);
            commChooseLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrl_comm_choose_layout);
            commChooseImage = (ImageView) itemView.findViewById(R.id.bmp_idrl_comm_choose);

            oneLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrll_one_layout);
            deviceCodeLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrll_device_code_layout);
            deviceCodeText = (TextView) itemView.findViewById(R.id.bmp_idrll_device_code);

            twoLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrll_two_layout);
            deviceTypeLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrll_device_type_layout);
            deviceTypeText = (TextView) itemView.findViewById(R.id.bmp_idrll_device_type);

            threeLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrll_three_layout);
            deviceVarietyLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrll_device_variety_layout);
            deviceVarietyText = (TextView) itemView.findViewById(R.id.bmp_idrll_device_variety);


            sixLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrll_six_layout);
            deviceRegisterNoLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrll_device_register_no_layout);
            deviceRegisterNoText = (TextView) itemView.findViewById(R.id.bmp_idrll_device_register_no);


            sevenLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrll_seven_layout);
            producerNoLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrll_producer_no_layout);
            producerNoText = (TextView) itemView.findViewById(R.id.bmp_idrll_producer_no);


            fourLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrll_four_layout);
            inCompanyNoLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrll_in_company_no_layout);
            inCompanyNoText = (TextView) itemView.findViewById(R.id.bmp_idrll_in_company_no);

            statusLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrll_status_layout);
            statusText = (TextView) itemView.findViewById(R.id.bmp_idrll_status);

            fiveLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrll_five_layout);
            receivePersonLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrll_receive_person_layout);
            receivePersonText = (TextView) itemView.findViewById(R.id.bmp_idrll_receive_person);

            receiveDateLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrll_receive_date_layout);
            receiveDateText = (TextView) itemView.findViewById(R.id.bmp_idrll_receive_date);


            eightLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrll_eight_layout);
            deviceSignLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrll_device_sign_layout);
            deviceSignText = (TextView) itemView.findViewById(R.id.bmp_idrll_device_sign);

            // Uses the shared button id, so a missing button in this layout comes back as null and
            // is skipped by bindDeviceButton.
            deviceButton = (TextView) itemView.findViewById(R.id.bmp_idrl_comm_device_button);
        }
    }

    /**
     * Holds the Gyogd layout's views: a duct name and number, plus the proof and template rows
     * that the catalog-based bind methods fill.
     */
    public class GyogdViewHolder extends RecyclerView.ViewHolder {

        LinearLayout commItemLayout;    //基础布局
        LinearLayout commChooseLayout;  //选中布局
        ImageView commChooseImage;      //选中图片

        LinearLayout oneLayout;         //第一行

        LinearLayout ductNameLayout;    //管道名称布局
        TextView ductNameText;          //管道名称

        LinearLayout twoLayout;         //第二行

        LinearLayout deviceTypeLayout;  //设备类型布局
        TextView deviceTypeText;        //设备类型

        LinearLayout threeLayout;       //第三行

        LinearLayout deviceVarietyLayout;  //设备品种布局
        TextView deviceVarietyText;        //设备品种

        LinearLayout sixLayout;         //第六行

        /**
         * Tapping it either notifies the item click listener or opens the shared proof dialog,
         * depending on edit mode at tap time.
         */
        LinearLayout checkProofLayout;  //验收凭证布局
        TextView checkProofTitleText;        //验收凭证标题
        TextView checkProofText;        //验收凭证
        ImageView checkProofChooseImage; //验收凭证选择

        LinearLayout sevenLayout;       //第七行

        /**
         * Only the template text is written; this layout row gets no handler.
         */
        LinearLayout checkTemplateLayout;  //检测模版布局
        TextView checkTemplateText;        //检测模版

        LinearLayout fourLayout;        //第四行

        LinearLayout ductNoLayout;  //管道编号布局
        TextView ductNoText;        //管道编号

        LinearLayout statusLayout;      //状态布局
        TextView statusText;            //状态

        LinearLayout fiveLayout;        //第五行

        LinearLayout receivePersonLayout;  //领用人布局
        TextView receivePersonText;        //领用人

        LinearLayout receiveDateLayout;  //领用日期布局
        TextView receiveDateText;        //领用日期

        TextView deviceButton;          //设备按钮

        public GyogdViewHolder(View itemView) {
            super(itemView);
            commItemLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrl_comm_item_layout);
            commChooseLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrl_comm_choose_layout);
            commChooseImage = (ImageView) itemView.findViewById(R.id.bmp_idrl_comm_choose);

            oneLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrlog_one_layout);

            ductNameLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrlog_duct_name_layout);
            ductNameText = (TextView) itemView.findViewById(R.id.bmp_idrlog_duct_name);

            twoLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrlog_two_layout);
            deviceTypeLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrlog_device_type_layout);
            deviceTypeText = (TextView) itemView.findViewById(R.id.bmp_idrlog_device_type);

            threeLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrlog_three_layout);
            deviceVarietyLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrlog_device_variety_layout);
            deviceVarietyText = (TextView) itemView.findViewById(R.id.bmp_idrlog_device_variety);


            sixLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrlog_six_layout);
            // The proof layout id is common to the Gyogd, Gyegd and Ylrq layouts, while its title,
            // text and choose image use this layout's own ids.
            checkProofLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idl_comm_check_proof_layout);
            checkProofTitleText = (TextView) itemView.findViewById(R.id.bmp_idrlog_check_proof_title);

            checkProofText = (TextView) itemView.findViewById(R.id.bmp_idrlog_check_proof);
            checkProofChooseImage = (ImageView) itemView.findViewById(R.id.bmp_idrlog_check_proof_choose);

            sevenLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrlog_seven_layout);
            checkTemplateLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrlog_check_template_layout);
            checkTemplateText = (TextView) itemView.findViewById(R.id.bmp_idrlog_check_template);


            fourLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrlog_four_layout);
            ductNoLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrlog_duct_no_layout);
            ductNoText = (TextView) itemView.findViewById(R.id.bmp_idrlog_duct_no);

            statusLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrlog_status_layout);
            statusText = (TextView) itemView.findViewById(R.id.bmp_idrlog_status);

            fiveLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrlog_five_layout);
            receivePersonLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrlog_receive_person_layout);
            receivePersonText = (TextView) itemView.findViewById(R.id.bmp_idrlog_receive_person);

            receiveDateLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrlog_receive_date_layout);
            receiveDateText = (TextView) itemView.findViewById(R.id.bmp_idrlog_receive_date);

            deviceButton = (TextView) itemView.findViewById(R.id.bmp_idrl_comm_device_button);
        }
    }

    /**
     * Holds the Gyegd layout's views with the same fields as the Gyogd holder, looked up under the
     * Gyegd layout's ids.
     */
    public class GyegdViewHolder extends RecyclerView.ViewHolder {

        LinearLayout commItemLayout;    //基础布局
        LinearLayout commChooseLayout;  //选中布局
        ImageView commChooseImage;      //选中图片

        LinearLayout oneLayout;         //第一行

        LinearLayout ductNameLayout;    //管道名称布局
        TextView ductNameText;          //管道名称

        LinearLayout twoLayout;         //第二行

        LinearLayout deviceTypeLayout;  //设备类型布局
        TextView deviceTypeText;        //设备类型

        LinearLayout threeLayout;       //第三行

        LinearLayout deviceVarietyLayout;  //设备品种布局
        TextView deviceVarietyText;        //设备品种

        LinearLayout sixLayout;         //第六行

        LinearLayout checkProofLayout;  //验收凭证布局
        TextView checkProofTitleText;        //验收凭证标题
        TextView checkProofText;        //验收凭证
        ImageView checkProofChooseImage; //验收凭证选择

        LinearLayout sevenLayout;       //第七行

        LinearLayout checkTemplateLayout;  //检测模版布局
        TextView checkTemplateText;        //检测模版

        LinearLayout fourLayout;        //第四行

        LinearLayout ductNoLayout;  //管道编号布局
        TextView ductNoText;        //管道编号

        LinearLayout statusLayout;      //状态布局
        TextView statusText;            //状态

        LinearLayout fiveLayout;        //第五行

        LinearLayout receivePersonLayout;  //领用人布局
        TextView receivePersonText;        //领用人

        LinearLayout receiveDateLayout;  //领用日期布局
        TextView receiveDateText;        //领用日期

        TextView deviceButton;          //设备按钮

        public GyegdViewHolder(View itemView) {
            super(itemView);
            commItemLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrl_comm_item_layout);
            commChooseLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrl_comm_choose_layout);
            commChooseImage = (ImageView) itemView.findViewById(R.id.bmp_idrl_comm_choose);

            oneLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrleg_one_layout);

            ductNameLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrleg_duct_name_layout);
            ductNameText = (TextView) itemView.findViewById(R.id.bmp_idrleg_duct_name);

            twoLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrleg_two_layout);
            deviceTypeLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrleg_device_type_layout);
            deviceTypeText = (TextView) itemView.findViewById(R.id.bmp_idrleg_device_type);

            threeLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrleg_three_layout);
            deviceVarietyLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrleg_device_variety_layout);
            deviceVarietyText = (TextView) itemView.findViewById(R.id.bmp_idrleg_device_variety);


            sixLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrleg_six_layout);
            // Same shared proof layout id as the other catalog-based holders, paired with this
            // layout's own title, text and choose image ids.
            checkProofLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idl_comm_check_proof_layout);
            checkProofTitleText = (TextView) itemView.findViewById(R.id.bmp_idrleg_check_proof_title);

            checkProofText = (TextView) itemView.findViewById(R.id.bmp_idrleg_check_proof);
            checkProofChooseImage = (ImageView) itemView.findViewById(R.id.bmp_idrleg_check_proof_choose);

            sevenLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrleg_seven_layout);
            checkTemplateLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrleg_check_template_layout);
            checkTemplateText = (TextView) itemView.findViewById(R.id.bmp_idrleg_check_template);


            fourLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrleg_four_layout);
            ductNoLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrleg_duct_no_layout);
            ductNoText = (TextView) itemView.findViewById(R.id.bmp_idrleg_duct_no);

            statusLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrleg_status_layout);
            statusText = (TextView) itemView.findViewById(R.id.bmp_idrleg_status);

            fiveLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrleg_five_layout);
            receivePersonLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrleg_receive_person_layout);
            receivePersonText = (TextView) itemView.findViewById(R.id.bmp_idrleg_receive_person);

            receiveDateLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrleg_receive_date_layout);
            receiveDateText = (TextView) itemView.findViewById(R.id.bmp_idrleg_receive_date);

            deviceButton = (TextView) itemView.findViewById(R.id.bmp_idrl_comm_device_button);
        }
    }

    /**
     * Holds the Ylrq layout's views. Its first and fourth rows carry the device name and
     * in-company number, where the Gyogd and Gyegd holders have the duct name and number.
     */
    public class YlrqViewHolder extends RecyclerView.ViewHolder {

        LinearLayout commItemLayout;    //基础布局
        LinearLayout commChooseLayout;  //选中布局
        ImageView commChooseImage;      //选中图片

        LinearLayout oneLayout;         //第一行

        LinearLayout deviceNameLayout;  //设备名称布局
        TextView deviceNameText;        //设备名称

        LinearLayout twoLayout;         //第二行

        LinearLayout deviceTypeLayout;  //设备类型布局
        TextView deviceTypeText;        //设备类型

        LinearLayout threeLayout;       //第三行

        LinearLayout deviceVarietyLayout;  //设备品种布局
        TextView deviceVarietyText;        //设备品种

        LinearLayout sixLayout;         //第六行

        LinearLayout checkProofLayout;  //验收凭证布局
        TextView checkProofTitleText;        //验收凭证标题
        TextView checkProofText;        //验收凭证
        ImageView checkProofChooseImage; //验收凭证选择

        LinearLayout sevenLayout;       //第七行

        LinearLayout checkTemplateLayout;  //检测模版布局
        TextView checkTemplateText;        //检测模版

        LinearLayout fourLayout;        //第四行

        LinearLayout inCompanyNoLayout;  //内部编号布局
        TextView inCompanyNoText;        //内部编号

        LinearLayout statusLayout;      //状态布局
        TextView statusText;            //状态

        LinearLayout fiveLayout;        //第五行

        LinearLayout receivePersonLayout;  //领用人布局
        TextView receivePersonText;        //领用人

        LinearLayout receiveDateLayout;  //领用日期布局
        TextView receiveDateText;        //领用日期

        TextView deviceButton;          //设备按钮

        public YlrqViewHolder(View itemView) {
            super(itemView);
            commItemLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrl_comm_item_layout);
            commChooseLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrl_comm_choose_layout);
            commChooseImage = (ImageView) itemView.findViewById(R.id.bmp_idrl_comm_choose);

            oneLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrly_one_layout);

            deviceNameLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrly_device_name_layout);
            deviceNameText = (TextView) itemView.findViewById(R.id.bmp_idrly_device_name);

            twoLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrly_two_layout);
            deviceTypeLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrly_device_type_layout);
            deviceTypeText = (TextView) itemView.findViewById(R.id.bmp_idrly_device_type);

            threeLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrly_three_layout);
            deviceVarietyLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrly_device_variety_layout);
            deviceVarietyText = (TextView) itemView.findViewById(R.id.bmp_idrly_device_variety);


            sixLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrly_six_layout);
            // The proof row again uses the shared layout id, with title, text and choose image
            // from this layout's own ids.
            checkProofLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idl_comm_check_proof_layout);
            checkProofTitleText = (TextView) itemView.findViewById(R.id.bmp_idrly_check_proof_title);

            checkProofText = (TextView) itemView.findViewById(R.id.bmp_idrly_check_proof);
            checkProofChooseImage = (ImageView) itemView.findViewById(R.id.bmp_idrly_check_proof_choose);

            sevenLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrly_seven_layout);
            checkTemplateLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrly_check_template_layout);
            checkTemplateText = (TextView) itemView.findViewById(R.id.bmp_idrly_check_template);


            fourLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrly_four_layout);
            inCompanyNoLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrly_in_company_no_layout);
            inCompanyNoText = (TextView) itemView.findViewById(R.id.bmp_idrly_in_company_no);

            statusLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrly_status_layout);
            statusText = (TextView) itemView.findViewById(R.id.bmp_idrly_status);

            fiveLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrly_five_layout);
            receivePersonLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrly_receive_person_layout);
            receivePersonText = (TextView) itemView.findViewById(R.id.bmp_idrly_receive_person);

            receiveDateLayout = (LinearLayout) itemView.findViewById(R.id.bmp_idrly_receive_date_layout);
            receiveDateText = (TextView) itemView.findViewById(R.id.bmp_idrly_receive_date);

            // The shared button id, resolved here like in the other holders, gives
            // bindDeviceButton its view for Ylrq rows.
            deviceButton = (TextView) itemView.findViewById(R.id.bmp_idrl_comm_device_button);
        }
    }
}
