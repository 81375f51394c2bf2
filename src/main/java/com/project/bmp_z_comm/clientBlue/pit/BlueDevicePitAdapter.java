/*
 * Shows a list of pit devices, each with its Bluetooth binding, drawing every device as one of
 * four row kinds and passing taps back to the host through two listeners. getItemViewType sorts
 * each BlueDevicePit into unbound, not connected, connected-collapsed or connected-expanded.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder dispatches on the holder's
 * class to one bind method per kind. The expand toggle flips the pit's own expand flag and rebinds
 * the row, so the next getItemViewType call swaps collapsed and expanded layouts. The operating
 * MAC address and the newest firmware version are adapter-wide state that every later bind reads.
 */
package com.project.bmp_z_comm.clientBlue.pit;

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

import app.hat.device.HatDeviceUtil;

import cloud.syrovan.iot.hat.blue.dto.BlueConfig;
import cloud.syrovan.iot.hat.blue.dto.BlueStrConfig;

import com.bumptech.glide.Glide;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.clientBlue.SyncWayUtil;
import com.project.bmp_z_comm.util.ApkVersionUtil;
import com.project.zz_baselibrary.adapter.listener.PositionClickListener;
import com.project.zz_baselibrary.adapter.listener.PositionLongClickListener;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

/**
 * 蓝牙数据list适配器
 */
@SuppressLint("MissingPermission")
public class BlueDevicePitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //蓝牙/配置未绑定/连接
    private final static int TA_BOND_NOT = 12001;
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder. Any code
     * other than unbound, collapsed or expanded, including TA_CONN_NOT, falls through to the plain
     * connection row.
     */
    private final static int TA_CONN_NOT = 12002;
    private final static int TA_CONN_COLLAPSE = 12003;
    private final static int TA_CONN_EXPAND = 12004;

    /**
     * mData is held by reference, not copied, so the owner may change it but must notify the
     * adapter. mListener receives taps on many different child views, and mLongListener receives
     * long presses on the row and on the storage area.
     */
    private Context mContext;
    private List<BlueDevicePit> mData;
    private PositionClickListener<BlueDevicePit> mListener;//子项点击监听
    private PositionLongClickListener<BlueDevicePit> mLongListener;//子项长按监听
    /**
     * The MAC address of the device currently being operated on. A row whose Bluetooth address
     * equals it shows the animated loading icon instead of the link icon. An empty or blank value
     * means no row is loading.
     */
    private String mOperateMacAddress;
    /**
     * The latest available firmware version. Expanded rows compare it with the device's reported
     * version to decide whether to show the update badge. It starts empty.
     */
    private String newestVersion;

    /**
     * Both strings start empty rather than null, so the isNotBlank and needUpdate checks in the
     * bind methods see a string from the first bind on.
     */
    public BlueDevicePitAdapter(Context context, List<BlueDevicePit> data) {
        this.mOperateMacAddress = "";
        this.newestVersion = "";
        this.mContext = context;
        this.mData = data;
    }

    /**
     * Reads mData.size() directly, so the list passed to the constructor must not be null.
     */
    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The checks run in a fixed order, and the first failing check decides the type. Binding is
     * checked before connection, so an unbound pit gets TA_BOND_NOT even if its expand flag is
     * set. Only a pit that is both bound and connected reaches the expand flag.
     */
    @Override
    public int getItemViewType(int position) {
        // A missing list, an index outside 0..size-1, or a null entry all fall back to
        // TA_CONN_NOT, so the plain row is inflated. With an empty list, size-1 is -1, so every
        // index is rejected.
        if (mData == null) {
            return TA_CONN_NOT;
        }
        if (position < 0 || position > mData.size() - 1) {
            return TA_CONN_NOT;
        }
        if (mData.get(position) == null) {
            return TA_CONN_NOT;
        }
        BlueDevicePit blueDevicePit = mData.get(position);
        // isBlueValid is checked first. A pit that fails it shows the unbound row with a delete
        // button, whatever its connection state.
        if (!blueDevicePit.isBlueValid()) {//蓝牙未配对/绑定
            return TA_BOND_NOT;
        }
        if (!blueDevicePit.isClientValid()) {//蓝牙没有连接
            return TA_CONN_NOT;
        }
        return blueDevicePit.isExpand() ? TA_CONN_EXPAND : TA_CONN_COLLAPSE;
    }

    /**
     * Repeats the list, index and null-entry guards from getItemViewType, so a stale position
     * leaves the recycled holder unchanged instead of throwing.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (mData == null) {
            return;
        }
        if (position < 0 || position > mData.size() - 1) {
            return;
        }
        if (mData.get(position) == null) {
            return;
        }
        BlueDevicePit blueDevicePit = mData.get(position);
        // Dispatch is on the holder's runtime class. The four holder classes each extend
        // RecyclerView.ViewHolder directly, so at most one branch matches and the order of the
        // branches does not matter.
        if (holder instanceof BlueDevicePitUnBondViewHolder) {
            bindBlueDevicePitUnBondViewHolder((BlueDevicePitUnBondViewHolder) holder, position, blueDevicePit);
        } else if (holder instanceof BlueDevicePitViewHolder) {
            bindBlueDevicePitViewHolder((BlueDevicePitViewHolder) holder, position, blueDevicePit);
        } else if (holder instanceof BlueDevicePitCollapseViewHolder) {
            bindBlueDevicePitCollapseViewHolder((BlueDevicePitCollapseViewHolder) holder, position, blueDevicePit);
        } else if (holder instanceof BlueDevicePitExpandViewHolder) {
            bindBlueDevicePitExpandViewHolder((BlueDevicePitExpandViewHolder) holder, position, blueDevicePit);
        }
    }

    /**
     * Inflates with attachToRoot false, as RecyclerView requires, because RecyclerView attaches
     * the row itself.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TA_BOND_NOT) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.bmp_comm_item_blue_device_pit_unbond, parent, false);
            return new BlueDevicePitUnBondViewHolder(view);
        } else if (viewType == TA_CONN_COLLAPSE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.bmp_comm_item_blue_device_pit_collapse, parent, false);
            return new BlueDevicePitCollapseViewHolder(view);
        } else if (viewType == TA_CONN_EXPAND) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.bmp_comm_item_blue_device_pit_expand, parent, false);
            return new BlueDevicePitExpandViewHolder(view);
        } else {
            // Reached for TA_CONN_NOT and for any unrecognised view type, giving a bound but not
            // connected pit the plain row with a connect button.
            View view = LayoutInflater.from(mContext).inflate(R.layout.bmp_comm_item_blue_device_pit, parent, false);
            return new BlueDevicePitViewHolder(view);
        }
    }

    /**
     * 展开行
     */
    private void bindBlueDevicePitExpandViewHolder(BlueDevicePitExpandViewHolder holder, final int position, final BlueDevicePit blueDevicePit) {
        // Fills the expanded row. It shows the recording banner, the names and the status icon,
        // and when a last valid config exists it also shows every device setting with its switch
        // or value, then wires the fold toggle, the setting click targets and the long presses.
        if (holder == null || blueDevicePit == null) {
            return;
        }
        //区域
        BlueStrConfig blueConfig = blueDevicePit.getClient() != null ? blueDevicePit.getClient().lastValidBlueConfig : null;
        // The recording banner shows only when the client holds a config that reports recording.
        // The tip text is the start time formatted as HH:mm:ss followed by a recording-started
        // label. Otherwise the tip is cleared so a recycled row shows no old time.
        holder.recording_layout.setVisibility(blueConfig != null && blueConfig.getIsRecording() ? View.VISIBLE : View.GONE);
        holder.recording_tips.setText(blueConfig != null && blueConfig.getIsRecording() ? String.format("%s 录制开始...", BL_DateUtil.formatDateTime(blueConfig.getStartTime(), "HH:mm:ss")) : "");
        //信息1
        holder.device_name.setText(LbStrUtil.toValidStr(blueDevicePit.getPitDeviceName()));
        //信息2
        holder.blue_name.setText(LbStrUtil.toValidStr(blueDevicePit.getBlueName()));
        holder.blue_address.setText(LbStrUtil.toValidStr(blueDevicePit.getBlueAddress()));
        //图标
        if (LbStrUtil.isNotBlank(mOperateMacAddress) && mOperateMacAddress.equals(blueDevicePit.getBlueAddress())) {
            // Glide loads the animated loading drawable for the device being operated on. Every
            // other row gets the static blue link drawable, which also replaces any animation left
            // on a recycled view.
            Glide.with(mContext).asGif().load(R.drawable.bl_loading).into(holder.connect_img);
        } else {
            Glide.with(mContext).asBitmap().load(R.drawable.bl_vector_link_blue).into(holder.connect_img);
        }
        //更多配置
        if (blueConfig != null) {
            // With no config, only the whole config area is hidden, and the per-item visibility
            // below is not touched. Each item area is set explicitly in this branch, so a recycled
            // holder never keeps an item hidden or shown from an earlier row.
            holder.config_area.setVisibility(View.VISIBLE);
            //版本号
            holder.config_version_area.setVisibility(View.VISIBLE);
            // Prefixes a non-blank version with "V ", so a version of 1.2 reads "V 1.2". A blank
            // version gives empty text.
            holder.config_version.setText(LbStrUtil.isNotBlank(blueConfig.getVersion()) ? String.format("V %s", blueConfig.getVersion()) : "");
            // The new-version badge and the chooser arrow share one result from
            // ApkVersionUtil.needUpdate. The result compares the adapter's newestVersion with this
            // device's reported version, and both views are shown or hidden together.
            boolean isCanUpdateVersion = ApkVersionUtil.needUpdate(newestVersion, blueConfig.getVersion());
            holder.config_version_new.setVisibility(isCanUpdateVersion ? View.VISIBLE : View.GONE);
            holder.config_version_choose.setVisibility(isCanUpdateVersion ? View.VISIBLE : View.GONE);
            //电池
            holder.config_battery_area.setVisibility(View.VISIBLE);
            // Shows the raw remaining-battery value with a percent sign, so a value of 80 reads
            // "80%".
            holder.config_battery.setText(blueConfig.getRemainBattery() + "%");
            //容量
            holder.config_space_area.setVisibility(View.VISIBLE);
            // A total of zero or less shows the unknown label in black and skips the percentage,
            // so there is never a division by a zero or negative total.
            if (blueConfig.getTotalSpace() <= 0) {
                holder.config_space.setText(R.string.bl_unknown);
                holder.config_space.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_black));
            } else {
                // Computes the remaining share in floating point. For example, 50 remaining of 200
                // total gives 25.0, so the text is black and reads as the formatted 50 followed by
                // "(25%)". With 5 of 100 the share is 5.0, which is not above 10, so the text
                // turns red. A share of exactly 10 also turns red.
                double percent = blueConfig.getRemainSpace() * 100.0 / blueConfig.getTotalSpace();
                holder.config_space.setTextColor(BL_ColorUtil.getResColor(percent > 10 ? R.color.bl_tc_black : R.color.bl_tc_red));
                holder.config_space.setText(BL_FormatUtil.getSpaceAbString(blueConfig.getRemainSpace() * 1.0) + "(" + BL_FormatUtil.getIntString(percent) + "%)");
            }
            //同步方式
            holder.config_sync_way_area.setVisibility(View.VISIBLE);
            // The sync way label comes from the pit's own setting, not from the device config, so
            // the label shows whatever the pit holds.
            holder.config_sync_way.setText(SyncWayUtil.getSyncWayName(blueDevicePit.getPitSyncWay()));
            //日志录制
            holder.config_sync_log_area.setVisibility(View.VISIBLE);
            //LED灯
            holder.config_led_area.setVisibility(View.VISIBLE);
            // Each on/off setting maps its boolean to the on or off switch image. The image alone
            // shows the state, and taps go to mListener, which must change the config and rebind
            // the row.
            holder.config_led_control.setImageResource(blueConfig.isLedOn() ? R.mipmap.al_switch_on : R.mipmap.al_switch_off);
            //激光
            holder.config_laser_area.setVisibility(HatDeviceUtil.isSpecialDevice(blueConfig) ? View.VISIBLE : View.GONE);
            // The laser switch image is always set, but its area shows only when
            // HatDeviceUtil.isSpecialDevice accepts the config. The LED level and voice level
            // areas below use the same test.
            holder.config_laser_control.setImageResource(blueConfig.isJiGuangOn() ? R.mipmap.al_switch_on : R.mipmap.al_switch_off);
            //语音提示
            holder.config_voice_area.setVisibility(View.VISIBLE);
            holder.config_voice_control.setImageResource(blueConfig.isVoiceOn() ? R.mipmap.al_switch_on : R.mipmap.al_switch_off);
            //语音提示
            holder.config_voice_tips_area.setVisibility(View.VISIBLE);
            holder.config_voice_tips_control.setImageResource(blueConfig.isVoiceTipsOn() ? R.mipmap.al_switch_on : R.mipmap.al_switch_off);
            //灯光等级
            holder.config_led_level_area.setVisibility(HatDeviceUtil.isSpecialDevice(blueConfig) ? View.VISIBLE : View.GONE);
            // The LED level title always states the range 1 to 8. A level below 1 is shown as
            // empty text rather than as 0 or a negative number.
            holder.config_led_level_title.setText("灯光调整(范围:1-8)");
            holder.config_led_level.setText(blueConfig.getLedLevel() < 1 ? "" : blueConfig.getLedLevel() + "");
            //语音等级
            holder.config_voice_level_area.setVisibility(HatDeviceUtil.isSpecialDevice(blueConfig) ? View.VISIBLE : View.GONE);
            // Unlike the LED title, the voice title builds its range from the config's own minimum
            // and maximum, and the current volume is shown as it is reported.
            holder.config_voice_level_title.setText(String.format("提示音量(范围:%s-%s)", blueConfig.getVoiceMin() + "", blueConfig.getVoiceMax() + ""));
            holder.config_voice_level.setText(blueConfig.getVoiceCurrent() + "");
        } else {
            holder.config_area.setVisibility(View.GONE);
        }
        //折叠
        holder.fold_layout.setOnClickListener(view -> {//折叠收缩
            blueDevicePit.changeExpand(!blueDevicePit.isExpand());
            notifyItemChanged(position);
        });
        //点击
        if (mListener != null) {
            // Every setting target reports to the same listener with the same position and pit, so
            // the listener has to tell the actions apart by the view it receives. If mListener is
            // null when the row binds, no click handlers are attached here.
            holder.config_pit_off_layout.setOnClickListener(view -> mListener.onClick(view, position, blueDevicePit));
            holder.config_sync_way_layout.setOnClickListener(view -> mListener.onClick(view, position, blueDevicePit));
            holder.config_sync_log_layout.setOnClickListener(view -> mListener.onClick(view, position, blueDevicePit));
            holder.config_led_control.setOnClickListener(view -> mListener.onClick(view, position, blueDevicePit));
            holder.config_laser_control.setOnClickListener(view -> mListener.onClick(view, position, blueDevicePit));
            holder.config_voice_control.setOnClickListener(view -> mListener.onClick(view, position, blueDevicePit));
            holder.config_voice_tips_control.setOnClickListener(view -> mListener.onClick(view, position, blueDevicePit));
            holder.config_led_level_layout.setOnClickListener(view -> mListener.onClick(view, position, blueDevicePit));
            holder.config_voice_level_layout.setOnClickListener(view -> mListener.onClick(view, position, blueDevicePit));
            holder.upload_all.setOnClickListener(view -> mListener.onClick(view, position, blueDevicePit));
        }
        //长按
        if (mLongListener != null) {
            // The long-press handlers return false, which reports the event as not consumed. The
            // row and the storage area both forward to the same long-press listener.
            holder.item_layout.setOnLongClickListener(view -> {
                mLongListener.onLongClick(view, position, blueDevicePit);
                return false;
            });
            holder.config_space_layout.setOnLongClickListener(view -> {
                mLongListener.onLongClick(view, position, blueDevicePit);
                return false;
            });
        }
    }

    /**
     * 折叠行
     */
    private void bindBlueDevicePitCollapseViewHolder(BlueDevicePitCollapseViewHolder holder, final int position, final BlueDevicePit blueDevicePit) {
        // Fills the collapsed row with the same recording banner, names and status icon as the
        // expanded row, but without the settings area. Only the fold toggle and the row long press
        // are wired.
        if (holder == null || blueDevicePit == null) {
            return;
        }
        //区域
        BlueConfig blueConfig = blueDevicePit.getClient() != null ? blueDevicePit.getClient().lastValidBlueConfig : null;
        // Reads the same last valid config as the expanded row, but uses it here only for the
        // recording banner. A missing client or config hides the banner and clears its text.
        holder.recording_layout.setVisibility(blueConfig != null && blueConfig.getIsRecording() ? View.VISIBLE : View.GONE);
        holder.recording_tips.setText(blueConfig != null && blueConfig.getIsRecording() ? String.format("%s 录制开始...", BL_DateUtil.formatDateTime(blueConfig.getStartTime(), "HH:mm:ss")) : "");
        //信息1
        holder.device_name.setText(LbStrUtil.toValidStr(blueDevicePit.getPitDeviceName()));
        //信息2
        holder.blue_name.setText(LbStrUtil.toValidStr(blueDevicePit.getBlueName()));
        holder.blue_address.setText(LbStrUtil.toValidStr(blueDevicePit.getBlueAddress()));
        //图标
        if (LbStrUtil.isNotBlank(mOperateMacAddress) && mOperateMacAddress.equals(blueDevicePit.getBlueAddress())) {
            Glide.with(mContext).asGif().load(R.drawable.bl_loading).into(holder.connect_img);
        } else {
            Glide.with(mContext).asBitmap().load(R.drawable.bl_vector_link_blue).into(holder.connect_img);
        }
        //折叠
        holder.fold_layout.setOnClickListener(view -> {//折叠收缩
            // Sets the expand flag and rebinds, so this position is inflated again as the expanded
            // layout on its next bind.
            blueDevicePit.changeExpand(!blueDevicePit.isExpand());
            notifyItemChanged(position);
        });
        //长按
        if (mLongListener != null) {
            holder.item_layout.setOnLongClickListener(view -> {
                mLongListener.onLongClick(view, position, blueDevicePit);
                return false;
            });
        }
    }

    //蓝牙连接
    private void bindBlueDevicePitViewHolder(BlueDevicePitViewHolder holder, final int position, final BlueDevicePit blueDevicePit) {
        // Fills the row for a pit that is bound but not connected. It shows the names and address
        // and a connect icon, which turns into the loading animation while this device's address
        // is the operating one.
        if (holder == null || blueDevicePit == null) {
            return;
        }
        holder.device_name.setText(LbStrUtil.toValidStr(blueDevicePit.getPitDeviceName()));
        holder.blue_name.setText(LbStrUtil.toValidStr(blueDevicePit.getBlueName()));
        holder.blue_address.setText(LbStrUtil.toValidStr(blueDevicePit.getBlueAddress()));
        //图标
        if (LbStrUtil.isNotBlank(mOperateMacAddress) && mOperateMacAddress.equals(blueDevicePit.getBlueAddress())) {
            Glide.with(mContext).asGif().load(R.drawable.bl_loading).into(holder.connect_img);
        } else {
            // The idle icon uses the black link drawable, not the blue one of the connected rows,
            // to separate not connected from connected.
            Glide.with(mContext).asBitmap().load(R.drawable.bl_vector_link_black).into(holder.connect_img);
        }
        //点击
        if (mListener != null) {
            // Only the icon's container is clickable. It reports to mListener, which decides what
            // connecting means.
            holder.connect_img_layout.setOnClickListener(view -> mListener.onClick(view, position, blueDevicePit));
        }
        //长按
        if (mLongListener != null) {
            holder.item_layout.setOnLongClickListener(view -> {
                mLongListener.onLongClick(view, position, blueDevicePit);
                return false;
            });
        }
    }

    //蓝牙配置绑定
    private void bindBlueDevicePitUnBondViewHolder(BlueDevicePitUnBondViewHolder holder, final int position, final BlueDevicePit blueDevicePit) {
        // Fills the row for a pit with no valid Bluetooth binding. It shows only the pit device
        // name and a fixed hint that binding is done by scanning through the add button.
        if (holder == null || blueDevicePit == null) {
            return;
        }
        holder.device_name.setText(LbStrUtil.toValidStr(blueDevicePit.getPitDeviceName()));
        // The hint text is fixed and does not depend on the pit, so no Bluetooth name or address
        // is shown for unbound pits.
        holder.blue_info.setText("尚未配对绑定(可通过'新增'按钮,扫描绑定...)");
        //点击
        if (mListener != null) {
            // The delete icon's container reports to the shared click listener. The listener tells
            // it apart from other actions by the view it receives.
            holder.delete_img_layout.setOnClickListener(view -> mListener.onClick(view, position, blueDevicePit));
        }
        //长按
        if (mLongListener != null) {
            holder.item_layout.setOnLongClickListener(view -> {
                mLongListener.onLongClick(view, position, blueDevicePit);
                return false;
            });
        }
    }

    /**
     * Holds the views of the expanded layout, looked up once when the holder is created. The row,
     * the connect icon and the fold ids use a shared prefix that the collapsed and plain layouts
     * also use. The remaining ids are specific to this layout, so each one must exist in the
     * expanded XML.
     */
    public class BlueDevicePitExpandViewHolder extends RecyclerView.ViewHolder {

        LinearLayout item_layout;
        LinearLayout recording_layout;
        TextView recording_tips;
        LinearLayout device_name_layout;
        TextView device_name;
        LinearLayout blue_info_layout;
        TextView blue_name;
        TextView blue_address;
        LinearLayout connect_img_layout;
        ImageView connect_img;

        LinearLayout config_area;

        LinearLayout config_pit_off_layout;
        ImageView config_pit_off;
        LinearLayout config_version_area;
        TextView config_version_title;
        LinearLayout config_version_layout;
        TextView config_version;
        TextView config_version_new;
        ImageView config_version_choose;

        LinearLayout config_battery_area;
        LinearLayout config_battery_layout;
        TextView config_battery;
        LinearLayout config_space_area;
        LinearLayout config_space_layout;
        TextView config_space;

        LinearLayout config_sync_way_area;
        TextView config_sync_way_title;
        LinearLayout config_sync_way_layout;
        TextView config_sync_way;
        ImageView config_sync_way_choose;

        LinearLayout config_sync_log_area;
        TextView config_sync_log_title;
        LinearLayout config_sync_log_layout;
        TextView config_sync_log;
        ImageView config_sync_log_choose;
        LinearLayout config_led_area;
        LinearLayout config_led_layout;
        ImageView config_led_control;

        LinearLayout config_laser_area;
        LinearLayout config_laser_layout;
        ImageView config_laser_control;

        LinearLayout config_voice_area;
        LinearLayout config_voice_layout;
        ImageView config_voice_control;
        LinearLayout config_voice_tips_area;
        LinearLayout config_voice_tips_layout;
        ImageView config_voice_tips_control;

        LinearLayout config_led_level_area;
        TextView config_led_level_title;
        LinearLayout config_led_level_layout;
        TextView config_led_level;
        ImageView config_led_level_choose;

        LinearLayout config_voice_level_area;
        TextView config_voice_level_title;
        LinearLayout config_voice_level_layout;
        TextView config_voice_level;
        ImageView config_voice_level_choose;

        TextView upload_all;

        LinearLayout fold_layout;
        TextView fold_title;
        ImageView fold_img;

        /**
         * Every lookup runs once per inflated view. A missing id leaves its field null, and the
         * matching bind call would then fail when it touches that field.
         */
        public BlueDevicePitExpandViewHolder(View view) {
            super(view);
            item_layout = view.findViewById(R.id.bmp_comm_ibd_item_layout);
            recording_layout = view.findViewById(R.id.bmp_comm_ibdpe_recording_layout);
            recording_tips = view.findViewById(R.id.bmp_comm_ibdpe_recording_tips);
            device_name_layout = view.findViewById(R.id.bmp_comm_ibdpe_device_name_layout);
            device_name = view.findViewById(R.id.bmp_comm_ibdpe_device_name);
            blue_info_layout = view.findViewById(R.id.bmp_comm_ibdpe_blue_info_layout);
            blue_name = view.findViewById(R.id.bmp_comm_ibdpe_blue_name);
            blue_address = view.findViewById(R.id.bmp_comm_ibdpe_blue_address);
            connect_img_layout = view.findViewById(R.id.bmp_comm_ibd_connect_img_layout);
            connect_img = view.findViewById(R.id.bmp_comm_ibd_connect_img);

            config_area = view.findViewById(R.id.bmp_comm_ibdpe_config_area);

            config_pit_off_layout = view.findViewById(R.id.bmp_comm_ibdpe_config_pit_off_layout);
            config_pit_off = view.findViewById(R.id.bmp_comm_ibdpe_config_pit_off);
            config_version_area = view.findViewById(R.id.bmp_comm_ibdpe_config_version_area);
            config_version_title = view.findViewById(R.id.bmp_comm_ibdpe_config_version_title);
            config_version_layout = view.findViewById(R.id.bmp_comm_ibdpe_config_version_layout);
            config_version = view.findViewById(R.id.bmp_comm_ibdpe_config_version);
            config_version_new = view.findViewById(R.id.bmp_comm_ibdpe_config_version_new);
            config_version_choose = view.findViewById(R.id.bmp_comm_ibdpe_config_version_choose);

            config_battery_area = view.findViewById(R.id.bmp_comm_ibdpe_config_battery_area);
            config_battery_layout = view.findViewById(R.id.bmp_comm_ibdpe_config_battery_layout);
            config_battery = view.findViewById(R.id.bmp_comm_ibdpe_config_battery);
            config_space_area = view.findViewById(R.id.bmp_comm_ibdpe_config_space_area);
            config_space_layout = view.findViewById(R.id.bmp_comm_ibdpe_config_space_layout);
            config_space = view.findViewById(R.id.bmp_comm_ibdpe_config_space);

            config_sync_way_area = view.findViewById(R.id.bmp_comm_ibdpe_config_sync_way_area);
            config_sync_way_title = view.findViewById(R.id.bmp_comm_ibdpe_config_sync_way_title);
            config_sync_way_layout = view.findViewById(R.id.bmp_comm_ibdpe_config_sync_way_layout);
            config_sync_way = view.findViewById(R.id.bmp_comm_ibdpe_config_sync_way);
            config_sync_way_choose = view.findViewById(R.id.bmp_comm_ibdpe_config_sync_way_choose);

            config_sync_log_area = view.findViewById(R.id.bmp_comm_ibdpe_config_sync_log_area);
            config_sync_log_title = view.findViewById(R.id.bmp_comm_ibdpe_config_sync_log_title);
            config_sync_log_layout = view.findViewById(R.id.bmp_comm_ibdpe_config_sync_log_layout);
            config_sync_log = view.findViewById(R.id.bmp_comm_ibdpe_config_sync_log);
            config_sync_log_choose = view.findViewById(R.id.bmp_comm_ibdpe_config_sync_log_choose);
            config_led_area = view.findViewById(R.id.bmp_comm_ibdpe_config_led_area);
            config_led_layout = view.findViewById(R.id.bmp_comm_ibdpe_config_led_layout);
            config_led_control = view.findViewById(R.id.bmp_comm_ibdpe_config_led_control);

            config_laser_area = view.findViewById(R.id.bmp_comm_ibdpe_config_laser_area);
            config_laser_layout = view.findViewById(R.id.bmp_comm_ibdpe_config_laser_layout);
            config_laser_control = view.findViewById(R.id.bmp_comm_ibdpe_config_laser_control);

            config_voice_area = view.findViewById(R.id.bmp_comm_ibdpe_config_voice_area);
            config_voice_layout = view.findViewById(R.id.bmp_comm_ibdpe_config_voice_layout);
            config_voice_control = view.findViewById(R.id.bmp_comm_ibdpe_config_voice_control);
            config_voice_tips_area = view.findViewById(R.id.bmp_comm_ibdpe_config_voice_tips_area);
            config_voice_tips_layout = view.findViewById(R.id.bmp_comm_ibdpe_config_voice_tips_layout);
            config_voice_tips_control = view.findViewById(R.id.bmp_comm_ibdpe_config_voice_tips_control);

            config_led_level_area = view.findViewById(R.id.bmp_comm_ibdpe_config_led_level_area);
            config_led_level_title = view.findViewById(R.id.bmp_comm_ibdpe_config_led_level_title);
            config_led_level_layout = view.findViewById(R.id.bmp_comm_ibdpe_config_led_level_layout);
            config_led_level = view.findViewById(R.id.bmp_comm_ibdpe_config_led_level);
            config_led_level_choose = view.findViewById(R.id.bmp_comm_ibdpe_config_led_level_choose);

            config_voice_level_area = view.findViewById(R.id.bmp_comm_ibdpe_config_voice_level_area);
            config_voice_level_title = view.findViewById(R.id.bmp_comm_ibdpe_config_voice_level_title);
            config_voice_level_layout = view.findViewById(R.id.bmp_comm_ibdpe_config_voice_level_layout);
            config_voice_level = view.findViewById(R.id.bmp_comm_ibdpe_config_voice_level);
            config_voice_level_choose = view.findViewById(R.id.bmp_comm_ibdpe_config_voice_level_choose);
            upload_all = view.findViewById(R.id.bmp_comm_ibdpe_upload_all);

            fold_layout = view.findViewById(R.id.bmp_comm_ibd_fold_layout);
            fold_title = view.findViewById(R.id.bmp_comm_ibdpe_fold_title);
            fold_img = view.findViewById(R.id.bmp_comm_ibdpe_fold_img);
        }
    }

    /**
     * Holds the views of the collapsed layout. It uses the same shared ids as the expanded holder
     * for the row, the connect icon and the fold toggle, plus ids for the header and recording
     * banner that are specific to this layout.
     */
    public class BlueDevicePitCollapseViewHolder extends RecyclerView.ViewHolder {

        LinearLayout item_layout;
        LinearLayout recording_layout;
        TextView recording_tips;
        LinearLayout device_name_layout;
        TextView device_name;
        LinearLayout blue_info_layout;
        TextView blue_name;
        TextView blue_address;
        LinearLayout connect_img_layout;
        ImageView connect_img;
        LinearLayout fold_layout;
        TextView fold_title;
        ImageView fold_img;

        public BlueDevicePitCollapseViewHolder(View view) {
            super(view);
            item_layout = view.findViewById(R.id.bmp_comm_ibd_item_layout);
            recording_layout = view.findViewById(R.id.bmp_comm_ibdpc_recording_layout);
            recording_tips = view.findViewById(R.id.bmp_comm_ibdpc_recording_tips);
            device_name_layout = view.findViewById(R.id.bmp_comm_ibdpc_device_name_layout);
            device_name = view.findViewById(R.id.bmp_comm_ibdpc_device_name);
            blue_info_layout = view.findViewById(R.id.bmp_comm_ibdpc_blue_info_layout);
            blue_name = view.findViewById(R.id.bmp_comm_ibdpc_blue_name);
            blue_address = view.findViewById(R.id.bmp_comm_ibdpc_blue_address);
            connect_img_layout = view.findViewById(R.id.bmp_comm_ibd_connect_img_layout);
            connect_img = view.findViewById(R.id.bmp_comm_ibd_connect_img);
            fold_layout = view.findViewById(R.id.bmp_comm_ibd_fold_layout);
            fold_title = view.findViewById(R.id.bmp_comm_ibdpc_fold_title);
            fold_img = view.findViewById(R.id.bmp_comm_ibdpc_fold_img);
        }
    }

    /**
     * Holds the views of the plain not-connected layout. There is no fold control, because this
     * row type never expands.
     */
    public class BlueDevicePitViewHolder extends RecyclerView.ViewHolder {

        LinearLayout item_layout;
        LinearLayout device_name_layout;
        TextView device_name;
        LinearLayout blue_info_layout;
        TextView blue_name;
        TextView blue_address;
        LinearLayout connect_img_layout;
        ImageView connect_img;

        public BlueDevicePitViewHolder(View view) {
            super(view);
            item_layout = view.findViewById(R.id.bmp_comm_ibd_item_layout);
            device_name_layout = view.findViewById(R.id.bmp_comm_ibdp_device_name_layout);
            device_name = view.findViewById(R.id.bmp_comm_ibdp_device_name);
            blue_info_layout = view.findViewById(R.id.bmp_comm_ibdp_blue_info_layout);
            blue_name = view.findViewById(R.id.bmp_comm_ibdp_blue_name);
            blue_address = view.findViewById(R.id.bmp_comm_ibdp_blue_address);
            connect_img_layout = view.findViewById(R.id.bmp_comm_ibd_connect_img_layout);
            connect_img = view.findViewById(R.id.bmp_comm_ibd_connect_img);
        }
    }

    /**
     * Holds the views of the unbound layout. It has a delete target in place of a connect icon,
     * and a single info text in place of separate name and address fields.
     */
    public class BlueDevicePitUnBondViewHolder extends RecyclerView.ViewHolder {

        LinearLayout item_layout;
        LinearLayout device_name_layout;
        TextView device_name;
        LinearLayout blue_info_layout;
        TextView blue_info;
        LinearLayout delete_img_layout;
        ImageView delete_img;

        public BlueDevicePitUnBondViewHolder(View view) {
            super(view);
            item_layout = view.findViewById(R.id.bmp_comm_ibd_item_layout);
            device_name_layout = view.findViewById(R.id.bmp_comm_ibdpu_device_name_layout);
            device_name = view.findViewById(R.id.bmp_comm_ibdpu_device_name);
            blue_info_layout = view.findViewById(R.id.bmp_comm_ibdpu_blue_info_layout);
            blue_info = view.findViewById(R.id.bmp_comm_ibdpu_blue_info);
            delete_img_layout = view.findViewById(R.id.bmp_comm_ibdpu_delete_img_layout);
            delete_img = view.findViewById(R.id.bmp_comm_ibdpu_delete_img);
        }
    }

    //设置item子控件点击监听
    public void setOnItemViewClickListener(PositionClickListener<BlueDevicePit> listener) {
        // Only rows bound after this call get click handlers, so it should be set before the
        // adapter is attached or followed by a refresh.
        mListener = listener;
    }

    //设置item子控件长按监听
    public void setOnItemViewLongClickListener(PositionLongClickListener<BlueDevicePit> longListener) {
        // Like the click listener, this is read at bind time, so rows already bound keep whatever
        // long-press handler they had before.
        mLongListener = longListener;
    }

    /**
     * Returns the adapter so it can be chained. It only stores the value and does not notify, so
     * the loading icon moves only after the caller refreshes the affected rows.
     */
    public BlueDevicePitAdapter setOperateMacAddress(String operateMacAddress) {
        mOperateMacAddress = operateMacAddress;
        return this;
    }

    public String getOperateMacAddress() {
        return mOperateMacAddress;
    }

    /**
     * The newest version is read only when expanded rows bind. Setting it does not refresh visible
     * rows, so the update badges change on the next notify.
     */
    public String getNewestVersion() {
        return newestVersion;
    }

    public void setNewestVersion(String newestVersion) {
        this.newestVersion = newestVersion;
    }
}
