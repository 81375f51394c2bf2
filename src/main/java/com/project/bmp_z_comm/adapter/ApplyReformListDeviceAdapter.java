/*
 * Shows device records of a reform application as RecyclerView rows. Each bind fills code, type,
 * product number, waiting days, check date, checker and reform items from an
 * ApplyReformListDevicePojo. The only path to the click listener is the reform-item detail link,
 * which passes the view, the position and the record. The device-code copy button is always wired:
 * it puts the code on the clipboard and shows a toast through the held activity. Unlike the
 * application adapter, this one has no visibility flags; every section is set visible on each
 * bind.
 */
package com.project.bmp_z_comm.adapter;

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
import com.project.bmp_z_comm.pojo.applyReform.ApplyReformListDevicePojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

public class ApplyReformListDeviceAdapter extends RecyclerView.Adapter<ApplyReformListDeviceAdapter.ApplyReformListDeviceViewHolder> {

    private AppCompatActivity mActivity;

    /**
     * The caller's list is held by reference; null is allowed and yields zero rows.
     */
    private List<ApplyReformListDevicePojo> mData;

    //点击监听
    private OnItemViewClickListenerComm<ApplyReformListDevicePojo> mListener;

    public ApplyReformListDeviceAdapter(AppCompatActivity mActivity, List<ApplyReformListDevicePojo> mData) {
        this.mActivity = mActivity;
        this.mData = mData;
    }

    //设置点击监听
    public ApplyReformListDeviceAdapter setOnItemViewClickListener(OnItemViewClickListenerComm<ApplyReformListDevicePojo> listener) {
        // Stores the single listener used by the detail link; it may be null because the handler
        // checks before calling, and returning this allows chaining.
        mListener = listener;
        return this;
    }

    @Override
    public int getItemCount() {
        // Reports zero rows for a null list, so a null list never reaches bind.
        return mData != null ? mData.size() : 0;
    }

    /**
     * Inflating with attachToRoot false keeps the parent's layout params and leaves attaching to
     * RecyclerView.
     */
    @NonNull
    @Override
    public ApplyReformListDeviceViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        //加载Item的布局
        View view = LayoutInflater.from(mActivity).inflate(R.layout.bmp_comm_item_apply_reform_list_device, viewGroup,false);
        return new ApplyReformListDeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ApplyReformListDeviceViewHolder viewHolder, int position) {
        if (mData == null){
            return;
        }
        // Skips positions outside 0 to size minus one; for a list of 2, position 2 returns without
        // touching the holder.
        if (position < 0 || position > mData.size() - 1){
            return;
        }
        if (mData.get(position) == null){
            return;
        }
        // The null check above guarantees pojo is non-null from here on.
        ApplyReformListDevicePojo pojo = mData.get(position);

        viewHolder.item_layout.setVisibility(View.VISIBLE);
        viewHolder.one_layout.setVisibility(View.VISIBLE);
        viewHolder.device_code.setText(LbStrUtil.toValidStr(pojo.getDeviceCode()));
        // The adapter never changes the copy button's visibility, so it keeps whatever the layout
        // gives it; the code is read from the record again at click time.
        viewHolder.device_code_copy.setOnClickListener(v->{
            BL_AppUtil.clipContentToBoard(LbStrUtil.toValidStr(pojo.getDeviceCode()));
            AL_DialogUtil.showToast(mActivity,"复制成功");
        });
        viewHolder.two_layout.setVisibility(View.VISIBLE);
        viewHolder.device_type.setText(LbStrUtil.toValidStr(pojo.getDeviceType()));
        viewHolder.three_layout.setVisibility(View.VISIBLE);
        viewHolder.product_no.setText(LbStrUtil.toValidStr(pojo.getProductNo()));
        // The day suffix is added only for a non-blank value. A waitDayNum of 7 shows 7天, and a
        // blank one shows an empty string rather than a bare 天.
        viewHolder.reform_day.setText(LbStrUtil.isNotBlank(pojo.getWaitDayNum()) ? String.format("%s天",pojo.getWaitDayNum()) : "");
        viewHolder.four_layout.setVisibility(View.VISIBLE);
        // This row uses the record's check date, formatted to year-month-day.
        viewHolder.check_date.setText(BL_DateUtil.formatDateTime(pojo.getCheckDate(),"yyyy-MM-dd"));
        viewHolder.follow_person.setText(LbStrUtil.toValidStr(pojo.getCheckBy()));
        viewHolder.reform_item_layout.setVisibility(View.VISIBLE);
        // The reform items are shown as one prebuilt string from the record; the full detail is
        // left to the listener.
        viewHolder.reform_item.setText(LbStrUtil.toValidStr(pojo.getReformItemsStr()));
        viewHolder.reform_item_detail.setVisibility(View.VISIBLE);
        // The lambda captures this bind's position and record for the listener.
        viewHolder.reform_item_detail.setOnClickListener(v -> {
            if (mListener != null){
                mListener.onClick(v, position, pojo);
            }
        });
    }

    /**
     * 绑定视图和实体类
     */
    public class ApplyReformListDeviceViewHolder extends RecyclerView.ViewHolder {

        /**
         * The view references are cached once per holder so binds avoid repeated findViewById
         * calls.
         */
        private LinearLayout item_layout;
        private LinearLayout one_layout; private TextView device_code, device_code_copy;
        private LinearLayout two_layout; private TextView device_type;
        private LinearLayout three_layout; private TextView product_no, reform_day;
        private LinearLayout four_layout; private TextView check_date, follow_person;
        private LinearLayout reform_item_layout; private TextView reform_item, reform_item_detail;

        public ApplyReformListDeviceViewHolder(@NonNull View itemView) {
            super(itemView);

            // The bare braces only group the per-row lookups and have no effect on scope.
            item_layout = itemView.findViewById(R.id.bmp_comm_iarld_item_layout);
            {
                one_layout = itemView.findViewById(R.id.bmp_comm_iarld_one_layout);
                device_code = itemView.findViewById(R.id.bmp_comm_iarld_device_code);
                device_code_copy = itemView.findViewById(R.id.bmp_comm_iarld_device_code_copy);

                two_layout = itemView.findViewById(R.id.bmp_comm_iarld_two_layout);
                device_type = itemView.findViewById(R.id.bmp_comm_iarld_device_type);

                three_layout = itemView.findViewById(R.id.bmp_comm_iarld_three_layout);
                product_no = itemView.findViewById(R.id.bmp_comm_iarld_product_no);
                reform_day = itemView.findViewById(R.id.bmp_comm_iarld_reform_day);

                four_layout = itemView.findViewById(R.id.bmp_comm_iarld_four_layout);
                check_date = itemView.findViewById(R.id.bmp_comm_iarld_check_date);
                follow_person = itemView.findViewById(R.id.bmp_comm_iarld_follow_person);

                reform_item_layout = itemView.findViewById(R.id.bmp_comm_iarld_reform_item_layout);
                reform_item = itemView.findViewById(R.id.bmp_comm_iarld_reform_item);
                reform_item_detail = itemView.findViewById(R.id.bmp_comm_iarld_reform_item_detail);
            }
        }
    }
}
