/*
 * RecyclerView adapter that lists device records, one card per entry. Each card shows the company,
 * village, device code, product number, register number, the person who received the device and
 * the date it was received. Every row uses one layout, inflated through the activity. Binding
 * reads the record's fields, and the date is formatted with the yyyy-MM-dd pattern. If a listener
 * is set, a row click reports the view, the bound position and the record.
 */
package com.project.bmp_z_comm.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.adapter.callback.OnItemViewClickListenerComm;
import com.project.bmp_z_comm.network.pojo.DeviceInfoSsc;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

public class DeviceInfoAdapterSsc extends RecyclerView.Adapter<DeviceInfoAdapterSsc.DeviceInfoViewHolder> {
    // ================================================= 变量 =================================================
    private AppCompatActivity activity;
    /**
     * Held by reference. A null list yields zero rows.
     */
    private List<DeviceInfoSsc> mData;

    private OnItemViewClickListenerComm<DeviceInfoSsc> mListener;

    // ================================================= 方法 =================================================
    public DeviceInfoAdapterSsc(AppCompatActivity activity, List<DeviceInfoSsc> mData) {
        this.activity = activity;
        this.mData = mData;
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    /**
     * Returns this for chaining. Set the listener before rows are bound, because onBindViewHolder
     * attaches the click handler only when a listener exists at that moment.
     */
    public DeviceInfoAdapterSsc setOnItemViewClickListener(OnItemViewClickListenerComm<DeviceInfoSsc> listener) {
        this.mListener = listener;
        return this;
    }

    /**
     * The lint suppression covers using the bind-time position i inside the click lambda. The
     * listener receives i as it was when this row was bound.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull DeviceInfoViewHolder viewHolder, int i) {
        // Three guards: no list, an index outside 0..size-1, or a null entry. Each one returns and
        // leaves the holder as it was.
        if (mData == null) {
            return;
        }
        if (i < 0 || i > mData.size() - 1) {
            return;
        }
        if (mData.get(i) == null) {
            return;
        }

        DeviceInfoSsc item = mData.get(i);
        // Each section is set VISIBLE on every bind, and each text value goes through
        // LbStrUtil.toValidStr before it is displayed.
        viewHolder.one_layout.setVisibility(View.VISIBLE);
        viewHolder.use_company_layout.setVisibility(View.VISIBLE);
        viewHolder.use_company.setText(LbStrUtil.toValidStr(item.getPropertyCompanyName()));

        viewHolder.two_layout.setVisibility(View.VISIBLE);
        viewHolder.village_name_layout.setVisibility(View.VISIBLE);
        viewHolder.village_name.setText(LbStrUtil.toValidStr(item.getVillageName()));

        viewHolder.three_layout.setVisibility(View.VISIBLE);
        viewHolder.device_code_layout.setVisibility(View.VISIBLE);
        viewHolder.device_code.setText(LbStrUtil.toValidStr(item.getDeviceCode()));
        viewHolder.product_no_layout.setVisibility(View.VISIBLE);
        viewHolder.product_no.setText(LbStrUtil.toValidStr(item.getProductNo()));

        viewHolder.four_layout.setVisibility(View.VISIBLE);
        viewHolder.use_register_no_layout.setVisibility(View.VISIBLE);
        viewHolder.use_register_no.setText(LbStrUtil.toValidStr(item.getUseRegisterNo()));

        viewHolder.five_layout.setVisibility(View.VISIBLE);
        // The receiving person and the date share five_layout; only their text is set here.
        viewHolder.receive_person.setText(LbStrUtil.toValidStr(item.getUsedUserName()));
        // BL_DateUtil formats getUsedDate with the pattern yyyy-MM-dd, i.e. year, month and day.
        viewHolder.receive_date.setText(BL_DateUtil.formatDateTime(item.getUsedDate(), "yyyy-MM-dd"));

        if (mListener != null) {
            viewHolder.item_layout.setOnClickListener(v -> mListener.onClick(v, i, item));
        }
    }

    @NonNull
    @Override
    public DeviceInfoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent with attachToRoot false. The layout params come from the
        // parent, and RecyclerView adds the view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.bmp_comm_item_device_info_ssc, viewGroup, false);
        return new DeviceInfoViewHolder(view);
    }

    // **********************************************************************************************
    //           自定义ViewHolder
    // **********************************************************************************************
    public class DeviceInfoViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        LinearLayout one_layout;
        LinearLayout use_company_layout;
        TextView use_company;
        LinearLayout two_layout;
        LinearLayout village_name_layout;
        TextView village_name;
        LinearLayout three_layout;
        LinearLayout device_code_layout;
        TextView device_code;
        LinearLayout product_no_layout;
        TextView product_no;
        LinearLayout four_layout;
        LinearLayout use_register_no_layout;
        TextView use_register_no;
        LinearLayout five_layout;
        LinearLayout receive_person_layout;
        TextView receive_person;
        LinearLayout receive_date_layout;
        TextView receive_date;

        /**
         * Looks up each view once per holder, so each bind only has to set values.
         */
        public DeviceInfoViewHolder(View itemView) {
            super(itemView);
            item_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_idis_item_layout);
            one_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_idis_one_layout);
            use_company_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_idis_use_company_layout);
            use_company = (TextView) itemView.findViewById(R.id.bmp_comm_idis_use_company);
            two_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_idis_two_layout);
            village_name_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_idis_village_name_layout);
            village_name = (TextView) itemView.findViewById(R.id.bmp_comm_idis_village_name);
            three_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_idis_three_layout);
            device_code_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_idis_device_code_layout);
            device_code = (TextView) itemView.findViewById(R.id.bmp_comm_idis_device_code);
            product_no_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_idis_product_no_layout);
            product_no = (TextView) itemView.findViewById(R.id.bmp_comm_idis_product_no);
            four_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_idis_four_layout);
            use_register_no_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_idis_use_register_no_layout);
            use_register_no = (TextView) itemView.findViewById(R.id.bmp_comm_idis_use_register_no);
            five_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_idis_five_layout);
            receive_person_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_idis_receive_person_layout);
            receive_person = (TextView) itemView.findViewById(R.id.bmp_comm_idis_receive_person);
            receive_date_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_idis_receive_date_layout);
            receive_date = (TextView) itemView.findViewById(R.id.bmp_comm_idis_receive_date);
        }
    }
}
