/*
 * Shows device records as cards in a RecyclerView, with four text rows: device code, device type,
 * product number, and factory number with an optional device number. The activity and list come in
 * through the constructor; the click listener and the choose/delete flags are set later through
 * chaining setters and read only while a card is binds. Card click, choose and delete handling are
 * passed to BaseAdapterUtil with the position, item and listener. The card-click helper gets null
 * for its long-click argument, so long presses are never wired. The device type is shown as the
 * label from a tenant-scoped dictionary lookup rather than as the raw stored value.
 */
package com.project.bmp_maintain.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_maintain.R;
import com.project.bmp_z_comm.adapter.callback.OnItemViewClickListenerComm;
import com.project.bmp_z_comm.adapter.util.BaseAdapterUtil;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

/**
 * 描述：设备列表adapter2 注意:该列表未处理列表条目的长按事件
 *
 */
public class DeviceListAdapter2 extends RecyclerView.Adapter<DeviceListAdapter2.DeviceViewHolder> {

    /**
     * Used only as the inflation context in onCreateViewHolder.
     */
    private AppCompatActivity activity;
    /**
     * 选择/编辑模式，true 编辑模式、false 非编辑模式
     */
    protected boolean chooseMode = false;
    /**
     * 删除模式，true 删除模式、false 非删除模式
     */
    protected boolean deleteMode = false;

    /**
     * Held by reference, not copied, so the caller must notify the adapter after changing it. A
     * null list is treated as empty.
     */
    private List<AL_DevicePojo> items;
    /**
     * Null until setClickListener is called; shared by the card, choose and delete helpers during
     * bind.
     */
    private OnItemViewClickListenerComm<AL_DevicePojo> clickListener;

    /**
     * Only stores the activity and the list; views are created later, in onCreateViewHolder.
     */
    public DeviceListAdapter2(AppCompatActivity activity, List<AL_DevicePojo> items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * Reads chooseMode, deleteMode and clickListener fresh on every bind. The lint suppression
     * covers handing the bind-time position to the click helpers.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull DeviceViewHolder holder, int position) {

        // getItemCount already reports 0 for a null list, so this is a backstop.
        if (items == null) {
            return;
        }
        // Only positions 0 to size-1 bind. With 2 items, position 2 returns and the holder keeps
        // whatever it showed before.
        if (position < 0 || position > items.size() - 1) {
            return;
        }
        // Null entries are skipped instead of failing on the getters below.
        if (items.get(position) == null) {
            return;
        }
        // The card-click helper that follows gets null as its long-click listener, so holding a
        // card down does nothing here.
        AL_DevicePojo object = items.get(position);

        // 设置卡片点击事件
        BaseAdapterUtil.commChangeItemLayoutShow(holder.itemLayout, position, object, false, null, clickListener);
        // 是否展示选择按钮，展示则绑定状态
        BaseAdapterUtil.commChangeChooseLayoutShow(holder.chooseLayout, holder.chooseIcon, position, object, chooseMode, clickListener);

        // 另起一行显示基本信息
        holder.oneLayout.setVisibility(View.VISIBLE);
        // Each text passes through LbStrUtil.toValidStr and is written on every bind, so a
        // recycled card's values are always replaced.
        holder.deviceCodeText.setText(LbStrUtil.toValidStr(object.getDeviceCode()));
        // 是否展示删除按钮，展示则绑定状态
        BaseAdapterUtil.commChangeDeleteLayoutShow(holder.deleteLayout, position, object, deleteMode, clickListener);

        // 另起一行显示基本信息
        holder.twoLayout.setVisibility(View.VISIBLE);
        // Looks up the display label for deviceType in the device_type dictionary scoped by the
        // item's tenant id, so the same key can show different labels for different tenants.
        holder.deviceTypeText.setText(LbStrUtil.toValidStr(AL_DictDataUtil.getInstance()
                .getDictValueByKeyWithTenant("device_type", object.getDeviceType(), object.getTenantId())));

        // 另起一行显示基本信息
        holder.threeLayout.setVisibility(View.VISIBLE);
        // The third row holds the product number only.
        holder.productNoText.setText(LbStrUtil.toValidStr(object.getProductNo()));

        // 另起一行显示基本信息
        holder.fourLayout.setVisibility(View.VISIBLE);
        // The factory number row is always shown, while the device number beside it depends on the
        // check below.
        holder.inCompanyNoText.setText(LbStrUtil.toValidStr(object.getInCompanyNo()));
        // GONE rather than INVISIBLE, so a blank device number takes no space in the fourth row.
        holder.deviceNumberLayout.setVisibility(LbStrUtil.isNotBlank(object.getDeviceNumber())
                ? View.VISIBLE : View.GONE);
        // The text is set even when the layout is hidden, so a recycled holder never keeps another
        // device's number.
        holder.deviceNumberText.setText(LbStrUtil.toValidStr(object.getDeviceNumber()));
    }

    /**
     * There is one view type, so the argument i is ignored. The inflated view is not attached to
     * the parent, because RecyclerView does that itself.
     */
    @NonNull
    @Override
    public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // The layout must contain every id looked up in DeviceViewHolder; a missing one leaves a
        // null field and the bind that uses it fails.
        View view = LayoutInflater.from(activity).inflate(R.layout.bmp_mt_item_device_list, viewGroup, false);
        return new DeviceViewHolder(view);
    }

    /**
     * Finds each card child once, when the holder is created, so that every later bind reuses the
     * references.
     */
    public class DeviceViewHolder extends RecyclerView.ViewHolder {

        // 卡片布局
        LinearLayout itemLayout;
        // 选择按钮布局
        LinearLayout chooseLayout;
        // 选择状态图标
        ImageView chooseIcon;
        // 内容布局
        LinearLayout contentLayout;

        // 第一行
        // 单行布局
        LinearLayout oneLayout;
        // 设备编码布局
        LinearLayout deviceCodeLayout;
        // 设备编码
        TextView deviceCodeText;

        // 第二行
        // 删除按钮布局
        LinearLayout deleteLayout;
        // 删除图标
        ImageView deleteIcon;
        // 单行布局
        LinearLayout twoLayout;
        // 设备类型布局
        LinearLayout deviceTypeLayout;
        // 设备类型
        TextView deviceTypeText;

        // 第三行
        // 单行布局
        LinearLayout threeLayout;
        // 产品型号布局
        LinearLayout productNoLayout;
        // 产品型号
        TextView productNoText;

        // 第四行
        // 单行布局
        LinearLayout fourLayout;
        // 出厂编号布局
        LinearLayout inCompanyNoLayout;
        // 出厂编号
        TextView inCompanyNoText;
        // 设备型号布局
        LinearLayout deviceNumberLayout;
        // 设备型号
        TextView deviceNumberText;

        /**
         * The choose, delete and card ids use the bmp_comm_idl prefix and the content ids use
         * bmp_mt_idl; each must match the item layout.
         */
        public DeviceViewHolder(View itemView) {
            super(itemView);

            // 卡片布局
            itemLayout = itemView.findViewById(R.id.bmp_comm_idl_item_layout);
            // 选择按钮布局
            chooseLayout = itemView.findViewById(R.id.bmp_comm_idl_choose_layout);
            // 选择状态图标
            chooseIcon = itemView.findViewById(R.id.bmp_comm_idl_choose);
            // 内容布局
            contentLayout = itemView.findViewById(R.id.bmp_mt_idl_content_layout);

            // 第一行
            // 单行布局
            oneLayout = itemView.findViewById(R.id.bmp_mt_idl_one_layout);
            // 设备编码布局
            deviceCodeLayout = itemView.findViewById(R.id.bmp_mt_idl_device_code_layout);
            // 设备编码
            deviceCodeText = itemView.findViewById(R.id.bmp_mt_idl_device_code);

            // 第二行
            // 删除按钮布局
            deleteLayout = itemView.findViewById(R.id.bmp_comm_idl_delete_layout);
            // 删除图标
            deleteIcon = itemView.findViewById(R.id.bmp_mt_idl_delete);
            // 单行布局
            twoLayout = itemView.findViewById(R.id.bmp_mt_idl_two_layout);
            // 设备类型布局
            deviceTypeLayout = itemView.findViewById(R.id.bmp_mt_idl_device_type_layout);
            // 设备类型
            deviceTypeText = itemView.findViewById(R.id.bmp_mt_idl_device_type);

            // 第三行
            // 单行布局
            threeLayout = itemView.findViewById(R.id.bmp_mt_idl_three_layout);
            // 产品型号布局
            productNoLayout = itemView.findViewById(R.id.bmp_mt_idl_product_no_layout);
            // 产品型号
            productNoText = itemView.findViewById(R.id.bmp_mt_idl_product_no);

            // 第四行
            // 单行布局
            fourLayout = itemView.findViewById(R.id.bmp_mt_idl_four_layout);
            // 出厂编号布局
            inCompanyNoLayout = itemView.findViewById(R.id.bmp_mt_idl_in_company_no_layout);
            // 出厂编号
            inCompanyNoText = itemView.findViewById(R.id.bmp_mt_idl_in_company_no);
            // 设备型号布局
            deviceNumberLayout = itemView.findViewById(R.id.bmp_mt_idl_device_number_layout);
            // 设备型号
            deviceNumberText = itemView.findViewById(R.id.bmp_mt_idl_device_number);
        }
    }

    /**
     * Returns this for chaining, so the listener can be set together with the mode flags.
     */
    public DeviceListAdapter2 setClickListener(OnItemViewClickListenerComm<AL_DevicePojo> clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Changes only what later binds show; visible cards need a notify to pick it up.
     */
    public DeviceListAdapter2 setChooseMode(boolean chooseMode) {
        this.chooseMode = chooseMode;
        return this;
    }

    /**
     * Like setChooseMode, but for the delete button on the first row.
     */
    public DeviceListAdapter2 setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
        return this;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so RecyclerView never calls onBindViewHolder.
        return items != null ? items.size() : 0;
    }
}
