/*
 * Lists the device-information entries of an application form in a RecyclerView, optionally
 * followed by one extra "add" row, and forwards taps to a single listener. getItemCount adds that
 * row when showAdd is set, getItemViewType gives the add type to the position equal to the data
 * size, and onCreateViewHolder inflates the matching layout. onBindViewHolder routes the add row
 * and the content rows to separate bind methods. Content rows show the owner type and device type
 * translated through the dictionary, the variety, and the number of devices to check. The showAdd,
 * showDelete and listener settings are read at bind time.
 */
package com.project.bmp_z_comm.adapter;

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

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.adapter.callback.OnItemViewClickListenerComm;
import com.project.bmp_z_comm.pojo.ApplyFormDeviceInfoPojoSsc;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

public class ApplyFormDeviceInfoAdapterSsc extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Two view-type ids; this adapter relies only on their being different.
     */
    private static final int ITEM_TYPE_NORMAL = 20051;
    private static final int ITEM_TYPE_ADD = 20052;

    private OnItemViewClickListenerComm<ApplyFormDeviceInfoPojoSsc> mListener;
    /**
     * Both flags start false, so by default rows have no delete button and there is no add row.
     */
    private boolean showDelete = false;
    private boolean showAdd = false;
    private AppCompatActivity mActivity;
    private List<ApplyFormDeviceInfoPojoSsc> mData;

    public ApplyFormDeviceInfoAdapterSsc(AppCompatActivity mActivity, List<ApplyFormDeviceInfoPojoSsc> mData) {
        this.mActivity = mActivity;
        this.mData = mData;
    }

    @Override
    public int getItemCount() {
        // Example: three entries with showAdd true give four rows, the fourth being the add row; a
        // null list counts as zero entries.
        int defaultCount = mData != null ? mData.size() : 0;
        if (showAdd) {
            return defaultCount + 1;
        } else {
            return defaultCount;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The add row comes right after the last entry: with three entries, position 3 gets
        // ITEM_TYPE_ADD and positions 0 to 2 are normal.
        if (position == mData.size()) {
            return ITEM_TYPE_ADD;
        } else {
            return ITEM_TYPE_NORMAL;
        }
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (mData == null) return;
        // 添加条目位于数据之后，需在范围检查之前绑定
        if (holder instanceof ApplyFormDeviceInfoViewHolderAdd) {
            // The add row's position equals mData.size(), which the range check below would
            // reject, so it is bound first and the method returns.
            bindAddViewHolder((ApplyFormDeviceInfoViewHolderAdd) holder, position);
            return;
        }
        // Out-of-range positions and null entries are skipped, leaving the reused holder as it
        // was.
        if (position < 0 || position > mData.size() - 1) return;
        if (mData.get(position) == null) return;
        ApplyFormDeviceInfoPojoSsc item = mData.get(position);

        if (holder instanceof ApplyFormDeviceInfoViewHolderSsc) {
            bindContentViewHolder((ApplyFormDeviceInfoViewHolderSsc) holder, position, item);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than ITEM_TYPE_ADD gets the content layout.
        if (viewType == ITEM_TYPE_ADD) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.bmp_comm_item_add, parent, false);
            return new ApplyFormDeviceInfoViewHolderAdd(view);
        } else {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.bmp_comm_item_apply_form_device_info_ssc, parent, false);
            return new ApplyFormDeviceInfoViewHolderSsc(view);
        }
    }

    private void bindAddViewHolder(ApplyFormDeviceInfoViewHolderAdd holder, int position) {
        if (holder == null) return;

        // 点击
        if (null != mListener) {
            // The add row has no data, so the listener receives null as the item and has to allow
            // for it.
            holder.item_layout.setOnClickListener(v -> mListener.onClick(v, position, null));
        }
    }

    private void bindContentViewHolder(ApplyFormDeviceInfoViewHolderSsc holder, int position, ApplyFormDeviceInfoPojoSsc item) {
        if (holder == null) return;
        if (item == null) return;

        // 一：权属信息
        // 一：权属类型
        holder.one_layout.setVisibility(View.VISIBLE);
        // The stored owner-type code is shown through the owner_type dictionary instead of as the
        // raw value; the device type below is handled the same way.
        holder.owner_type.setText(AL_DictDataUtil.getInstance().getDictValueByKey("owner_type", LbStrUtil.toValidStr(item.getOwnerType())));
        // The delete area follows showDelete on every bind, so a changed flag shows up as rows are
        // bound again.
        holder.delete_layout.setVisibility(showDelete ? View.VISIBLE : View.GONE);

        // 二：台账信息
        // 二：台账设备种类 | 台账设备品种
        holder.two_layout.setVisibility(View.VISIBLE);
        holder.device_type.setText(AL_DictDataUtil.getInstance().getDictValueByKey("device_type", LbStrUtil.toValidStr(item.getDeviceType())));
        holder.device_variety.setText(LbStrUtil.toValidStr(item.getDeviceVariety()));

        // 三：需检测信息
        // 三：需检测数量
        holder.three_layout.setVisibility(View.VISIBLE);
        // A blank device count shows as "0台"; a count of "5" shows as "5台".
        holder.check_count.setText(String.format("%s台", LbStrUtil.isNotBlank(item.getDeviceNum()) ? item.getDeviceNum() : "0"));


        // 点击
        if (null != mListener) {
            // Row taps and delete taps carry the same position and item; the listener tells them
            // apart by the clicked view.
            holder.item_layout.setOnClickListener(v -> mListener.onClick(v, position, item));
            holder.delete_layout.setOnClickListener(v -> mListener.onClick(v, position, item));
        }
    }

    /**
     * Fluent setter; it does not refresh rows that are already on screen.
     */
    public ApplyFormDeviceInfoAdapterSsc setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
        return this;
    }

    /**
     * Changes the row count that getItemCount reports, but nothing here notifies the RecyclerView,
     * so the caller has to refresh the adapter if it changes this after the list is shown.
     */
    public ApplyFormDeviceInfoAdapterSsc setShowAdd(boolean showAdd) {
        this.showAdd = showAdd;
        return this;
    }

    public ApplyFormDeviceInfoAdapterSsc setOnItemViewClickListener(OnItemViewClickListenerComm<ApplyFormDeviceInfoPojoSsc> listener) {
        mListener = listener;
        return this;
    }

    /**
     * Holds the views of one device-information row, found once when the holder is created.
     */
    public class ApplyFormDeviceInfoViewHolderSsc extends RecyclerView.ViewHolder {
        // 条目
        LinearLayout item_layout;

        // 一：权属信息
        LinearLayout one_layout;

        // 一：权属类型
        LinearLayout owner_type_layout;
        TextView owner_type;
        LinearLayout delete_layout;
        ImageView delete;

        // 二：台账信息
        LinearLayout two_layout;

        // 二：台账设备种类
        LinearLayout device_type_layout;
        TextView device_type;

        // 二：台账设备品种
        LinearLayout device_variety_layout;
        TextView device_variety;

        // 三：需检测信息
        LinearLayout three_layout;

        // 三：需检测数量
        LinearLayout check_count_layout;
        TextView check_count;

        public ApplyFormDeviceInfoViewHolderSsc(View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.bmp_comm_iafdis_item_layout);

            one_layout = itemView.findViewById(R.id.bmp_comm_iafdis_one_layout);
            owner_type_layout = itemView.findViewById(R.id.bmp_comm_iafdis_owner_type_layout);
            owner_type = itemView.findViewById(R.id.bmp_comm_iafdis_owner_type);
            delete_layout = itemView.findViewById(R.id.bmp_comm_iafdis_delete_layout);
            delete = itemView.findViewById(R.id.bmp_comm_iafdis_delete);

            two_layout = itemView.findViewById(R.id.bmp_comm_iafdis_two_layout);
            device_type_layout = itemView.findViewById(R.id.bmp_comm_iafdis_device_type_layout);
            device_type = itemView.findViewById(R.id.bmp_comm_iafdis_device_type);
            device_variety_layout = itemView.findViewById(R.id.bmp_comm_iafdis_device_variety_layout);
            device_variety = itemView.findViewById(R.id.bmp_comm_iafdis_device_variety);

            three_layout = itemView.findViewById(R.id.bmp_comm_iafdis_three_layout);
            check_count_layout = itemView.findViewById(R.id.bmp_comm_iafdis_check_count_layout);
            check_count = itemView.findViewById(R.id.bmp_comm_iafdis_check_count);
        }
    }

    /**
     * Holder for the trailing add row; only its outer layout is kept, as the click target.
     */
    public class ApplyFormDeviceInfoViewHolderAdd extends RecyclerView.ViewHolder {
        // 条目
        LinearLayout item_layout;

        public ApplyFormDeviceInfoViewHolderAdd(View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.bmp_comm_ia_item_layout);
        }
    }
}
