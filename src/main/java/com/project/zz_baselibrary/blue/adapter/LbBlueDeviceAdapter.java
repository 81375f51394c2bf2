/*
 * Lists Bluetooth devices by name and, in edit mode, shows a status icon on each row: a loading
 * animation for the device being operated on, a blue link for the connected device, and a gray
 * link otherwise. The caller records the operated and connected addresses through the fluent
 * setters, then refreshes the adapter, since none of the setters notify it. onBindViewHolder
 * compares each device's address with both stored addresses to pick the icon. It also binds the
 * icon click and the row long click to their listeners. Outside edit mode the icon is hidden and
 * both layouts are disabled.
 */
package com.project.zz_baselibrary.blue.adapter;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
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
import com.project.zz_baselibrary.R;
import com.project.zz_baselibrary.adapter.listener.ItemClickListener;
import com.project.zz_baselibrary.adapter.listener.ItemLongClickListener;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

/**
 * @description: Bluetooth device adapter
 */
@SuppressLint("MissingPermission")
public class LbBlueDeviceAdapter extends RecyclerView.Adapter<LbBlueDeviceAdapter.LbBlueDeviceViewHolder> {

    public class LbBlueDeviceViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;   // item layout
        TextView device_name;       // device name
        LinearLayout connect_img_layout;// link or loading icon layout
        ImageView connect_img;      // link or loading icon

        public LbBlueDeviceViewHolder(View itemView) {
            super(itemView);

            item_layout = itemView.findViewById(R.id.bl_ibd_item_layout);
            device_name = itemView.findViewById(R.id.bl_ibd_device_name);
            connect_img_layout = itemView.findViewById(R.id.bl_ibd_connect_img_layout);
            connect_img = itemView.findViewById(R.id.bl_ibd_connect_img);
        }
    }


    private Context mContext;               // context
    private List<BluetoothDevice> mData;    // data
    private ItemClickListener<BluetoothDevice> mListener;  // listener



    private boolean isEdit = false;                // edit state
    /**
     * Both addresses start empty. The isNotBlank checks in onBindViewHolder mean an empty or blank
     * address matches no device.
     */
    private String  mOperateMacAddress = "";       // operate mac address
    private String  mConnectMacAddress = "";       // connect mac address




    public LbBlueDeviceAdapter(Context context, List<BluetoothDevice> data) {
        mContext = context;
        mData = data;
    }


    public String getConnectMacAddress() {
        return mConnectMacAddress;
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }


    public String getOperateMacAddress() {
        return mOperateMacAddress;
    }


    /**
     * @param address connect mac address
     */
    public LbBlueDeviceAdapter setConnectMacAddress(String address) {
        mConnectMacAddress = address;
        return this;
    }


    /**
     * @param isEdit set adapter edit
     */
    public LbBlueDeviceAdapter setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        return this;
    }


    /**
     * set item click
     */
    public void setOnItemViewClickListener(ItemClickListener<BluetoothDevice> listener) {
        mListener = listener;
    }


    /**
     * @param address current operate mac address
     */
    public LbBlueDeviceAdapter setOperateMacAddress(String address) {
        mOperateMacAddress = address;
        return this;
    }





    @Override
    public void onBindViewHolder(@NonNull LbBlueDeviceViewHolder myHolder, int position) {
        if (null == mData) return;
        // Positions outside 0 to size-1 and null devices leave the holder's earlier content as it
        // was.
        if (position < 0 || position > mData.size() - 1) return;
        if (null == mData.get(position)) return;

        final BluetoothDevice here = mData.get(position);
        myHolder.device_name.setText(LbStrUtil.toValidStr(here.getName()));


        if (isEdit) {
            myHolder.connect_img_layout.setVisibility(View.VISIBLE);

            // if operate address equals here, show loading anim.
            if (LbStrUtil.isNotBlank(mOperateMacAddress)
                    && mOperateMacAddress.equals(here.getAddress())) {
                // Loaded with asGif so the loading drawable animates; the other two branches load
                // static bitmaps.
                Glide.with(mContext) // set operating show loading.
                        .asGif()
                        .load(R.drawable.bl_loading)
                        .into(myHolder.connect_img);

                // if connect address equals here, show blue link.
            } else if (LbStrUtil.isNotBlank(mConnectMacAddress)
                    && mConnectMacAddress.equals(here.getAddress())) {
                Glide.with(mContext) // set connected show blue.
                        .asBitmap()
                        .load(R.drawable.bl_vector_link_blue)
                        .into(myHolder.connect_img);

                // other, set not anim.
            } else {
                Glide.with(mContext) // set not connect show gray.
                        .asBitmap()
                        .load(R.drawable.bl_vector_link_gray)
                        .into(myHolder.connect_img);
            }

        } else {
            myHolder.connect_img_layout.setVisibility(View.GONE);
        }


        //add click listener
        if (null != mListener) {
            // The click is attached to the icon layout only, while the long click below is
            // attached to the whole row layout.
            myHolder.connect_img_layout.setOnClickListener(view ->
                    mListener.onClick(view, here));
        }


        //add long listener
        if (null != mLongListener) {
            myHolder.item_layout.setOnLongClickListener(view -> {
                mLongListener.onLongClick(view, here);
                // Returning false leaves the long press unconsumed by this listener.
                return false;
            });
        }


        // Both layouts are enabled only in edit mode. A disabled view does not dispatch click or
        // long-click events, so neither listener fires outside edit mode.
        myHolder.connect_img_layout.setEnabled(isEdit);
        myHolder.item_layout.setEnabled(isEdit);
    }


    @NonNull
    @Override
    public LbBlueDeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.bl_item_blue_device, parent, false);
        return new LbBlueDeviceViewHolder(view);
    }






    /**
     * Read by onBindViewHolder like mListener and set through setOnItemViewLongClickListener. It
     * is attached only to rows bound while it is non-null.
     */
    private ItemLongClickListener<BluetoothDevice> mLongListener;

    public void setOnItemViewLongClickListener(ItemLongClickListener<BluetoothDevice> listener) {
        mLongListener = listener;
    }
}
