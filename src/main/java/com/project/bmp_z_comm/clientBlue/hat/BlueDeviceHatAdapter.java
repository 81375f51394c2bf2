/*
 * Binds a list of BlueDeviceHat items into RecyclerView rows, each showing a device icon, a name
 * and a status icon. The status icon is a loading GIF for the row whose address equals
 * mOperateMacAddress; every other row shows a link icon coloured by whether the device has a valid
 * client config. A click on the status area or a long press on the row passes the position and the
 * item to the caller's listener. The constructor keeps the caller's list itself, not a copy, so
 * changes to that list need an adapter notify call before they appear.
 */
package com.project.bmp_z_comm.clientBlue.hat;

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

import com.bumptech.glide.Glide;
import com.project.bmp_z_comm.R;
import com.project.zz_baselibrary.adapter.listener.PositionClickListener;
import com.project.zz_baselibrary.adapter.listener.PositionLongClickListener;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

@SuppressLint("MissingPermission")
public class BlueDeviceHatAdapter extends RecyclerView.Adapter<BlueDeviceHatAdapter.BlueDeviceHatViewHolder> {

    private Context mContext;
    private List<BlueDeviceHat> mData = null;

    private PositionClickListener<BlueDeviceHat> mListener;

    private PositionLongClickListener<BlueDeviceHat> mLongListener;

    /**
     * Address of the device currently being operated on; while it is empty, no row shows the
     * loading animation.
     */
    private String mOperateMacAddress = "";


    public BlueDeviceHatAdapter(Context context, List<BlueDeviceHat> data) {
        this.mContext = context;
        this.mData = data;
    }

    public  String getOperateMacAddress() {
        return mOperateMacAddress;
    }
    /**
     * Returns this for chaining. It does not refresh any rows, so the adapter must be notified
     * before the new loading row appears.
     */
    public BlueDeviceHatAdapter setOperateMacAddress(String operateMacAddress) {
        this.mOperateMacAddress = operateMacAddress;
        return this;
    }

    /**
     * Listeners are attached while rows are bound, so one set later reaches only rows bound after
     * that point.
     */
    public void setOnItemViewClickListener(PositionClickListener<BlueDeviceHat> listener) {
        this.mListener = listener;
    }
    public void setOnItemViewLongClickListener(PositionLongClickListener<BlueDeviceHat> listener) {
        this.mLongListener = listener;
    }


    @Override
    public int getItemCount() {
        // Requires the constructor to have been given a non-null list; unlike onBindViewHolder,
        // this method has no null check.
        return mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BlueDeviceHatViewHolder holder, final int position) {
        if (null == mData) {
            return;
        }

        // Skips a position outside the list, for example a bind that arrives after items were
        // removed without a notify.
        if (position < 0 || position > mData.size() - 1) {
            return;
        }

        if (null == mData.get(position)) {
            return;
        }

        BlueDeviceHat blueDeviceHat = mData.get(position);

        // Computed once and used for both the device icon and the link icon colour.
        boolean clientValid = blueDeviceHat.isClientValid();

        // 设备图标
        holder.blue_type_img.setImageResource(clientValid ? R.drawable.bl_vector_hat_device_blue : R.drawable.bl_vector_hat_device_black);
        // 设备名称
        holder.blue_name.setText(LbStrUtil.toValidStr(blueDeviceHat.getBlueName()));

        // 连接状态图标
        if (LbStrUtil.isNotBlank(this.mOperateMacAddress)
                && this.mOperateMacAddress.equals(blueDeviceHat.getBlueAddress())
        ) {
            // The operating row takes precedence over connection state, so it shows the loading
            // GIF even when its device has a valid client.
            Glide.with(mContext)
                    .asGif()
                    .load(Integer.valueOf(R.drawable.bl_loading))
                    .into(holder.connect_img);
        } else {
            if (clientValid) {
                Glide.with(mContext)
                        .asBitmap()
                        .load(Integer.valueOf(R.drawable.bl_vector_link_blue))
                        .into(holder.connect_img);
            } else {
                Glide.with(mContext)
                        .asBitmap()
                        .load(Integer.valueOf(R.drawable.bl_vector_link_black))
                        .into(holder.connect_img);
            }
        }

        // 点击监听
        if (null != mListener) {
            // position is captured at bind time, so if items shift without a rebind, the callback
            // reports the old index.
            holder.connect_img_layout.setOnClickListener((View view) -> {
                mListener.onClick(view, position, blueDeviceHat);
            });
        }
        // 长按监听
        if (null != mLongListener) {
            holder.item_layout.setOnLongClickListener((View view) -> {
                mLongListener.onLongClick(view, position, blueDeviceHat);
                // Returning false reports the long press as not consumed.
                return false;
            });
        }
    }

    @NonNull
    @Override
    public BlueDeviceHatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.bmp_comm_item_blue_device_hat, parent, false);
        BlueDeviceHatViewHolder holder = new BlueDeviceHatViewHolder(itemView);
        return holder;
    }


    /**
     * Looks up each row's child views once, when the holder is created, so binding only sets their
     * content.
     */
    public class BlueDeviceHatViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        ImageView blue_type_img;
        LinearLayout blue_name_layout;
        TextView blue_name;
        LinearLayout connect_img_layout;
        ImageView connect_img;
        public BlueDeviceHatViewHolder(View itemView) {
            super(itemView);

            item_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_ibd_item_layout);
            blue_type_img = (ImageView) itemView.findViewById(R.id.bmp_comm_ibdh_blue_type_img);
            blue_name_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_ibdh_blue_name_layout);
            blue_name = (TextView) itemView.findViewById(R.id.bmp_comm_ibdh_blue_name);
            connect_img_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_ibd_connect_img_layout);
            connect_img = (ImageView) itemView.findViewById(R.id.bmp_comm_ibd_connect_img);
        }
    }
}
