/*
 * Lists check plans in a RecyclerView, turning each plan into a row of labelled sections: user
 * company, device code, village with pre-check date, internal number with failure count, device
 * type with check result, and address. Device type and check result are stored as keys and are
 * translated through the tenant-aware dictionary in AL_DictDataUtil before display. Two flags, set
 * through setShowChoose and setShowOperate, switch the selection column and the generate button
 * for all rows, and take effect at the next bind. Clicks on a row, its choose column or its
 * generate button all go to one ItemClickListener.
 */
package com.project.bmp_business.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_business.R;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_baselibrary.adapter.listener.ItemClickListener;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.List;

/**
 * 检测列表的适配器
 */
public class CheckPlanAdapter extends RecyclerView.Adapter<CheckPlanAdapter.CheckPlanViewHolder> {

    /**
     * Used only to obtain the LayoutInflater for new rows.
     */
    private Context context;
    /**
     * Kept by reference from the constructor; onBindViewHolder and getItemCount both call size on
     * it without a check, so it must not be null.
     */
    private List<AL_CheckPlanPojo> items;

    private ItemClickListener<AL_CheckPlanPojo> itemClickListener;

    /**
     * Both flags are read during each bind, so after changing one the caller must notify the
     * adapter before rows already on screen change.
     */
    private boolean showChoose = false;
    private boolean showOperate = false;

    public CheckPlanAdapter(Context context, List<AL_CheckPlanPojo> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * 是否显示选择图标
     *
     * @param showChoose 是否显示
     */
    public void setShowChoose(boolean showChoose) {
        this.showChoose = showChoose;
    }

    /**
     * 是否显示操作栏
     *
     * @param showOperate 是否显示
     */
    public void setShowOperate(boolean showOperate) {
        this.showOperate = showOperate;
    }

    /**
     * 设置条目点击监听
     *
     * @param itemClickListener 点击回调
     */
    public void setOnItemViewClickListener(ItemClickListener<AL_CheckPlanPojo> itemClickListener) {
        // Read at bind time; rows bound while it is null get no click handlers from this adapter.
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final CheckPlanViewHolder holder, int i) {
        // Guards against positions outside 0..size-1, for example i = 5 when there are 5 plans.
        if (!(i >= 0 && i <= items.size() - 1)) {
            //非常规值
            return;
        }

        // A null entry still counts as a row in getItemCount, but its holder keeps whatever it
        // showed before.
        if (items.get(i) == null) {
            //空对象
            return;
        }

        // Final so the anonymous click handlers below capture this row's plan.
        final AL_CheckPlanPojo plan = items.get(i);

        //显示选择按钮
        if (showChoose) {
            holder.chooseLayout.setVisibility(View.VISIBLE);
            //选择的状态
            if (plan.isChoose()) {
                // The choose state uses mipmap images, unlike the vector drawables used by the
                // other adapters in this package.
                holder.chooseImg.setImageResource(R.mipmap.bl_rb_choose_has);
            } else {
                holder.chooseImg.setImageResource(R.mipmap.bl_rb_choose_not);
            }
        } else {
            // Hiding the column also removes its click target, because the choose listener is set
            // on this layout.
            holder.chooseLayout.setVisibility(View.GONE);
        }

        //使用单位
        holder.oneLayout.setVisibility(View.VISIBLE);
        // The user-company section shows the plan's property company name.
        holder.useCompany.setText(BL_StringUtil.toValidString(plan.getPropertyCompanyName()));

        //设备编号
        holder.twoLayout.setVisibility(View.VISIBLE);
        holder.deviceNo.setText(BL_StringUtil.toValidString(plan.getDeviceCode()));

        //小区 和 预检日期
        holder.threeLayout.setVisibility(View.VISIBLE);
        holder.village.setText(BL_StringUtil.toValidString(plan.getVillageName()));
        // The pre-check date is formatted by BL_DateUtil with the pattern yyyy-MM-dd, that is
        // year, month and day only.
        holder.checkTime.setText(BL_DateUtil.formatDateTime(
                plan.getPreCheckDate(), "yyyy-MM-dd"));

        //内部编号 和 不合格数
        holder.fourLayout.setVisibility(View.VISIBLE);
        holder.inCompanyNo.setText(BL_StringUtil.toValidString(plan.getInCompanyNo()));
        // The unqualified count shows the plan's getNgCount value.
        holder.unqualifiedNum.setText(BL_StringUtil.toValidString(plan.getNgCount()));

        //设备类型 和 承检结果
        holder.fiveLayout.setVisibility(View.VISIBLE);
        // Device type and check result hold dictionary keys; each is looked up in the device_type
        // or check_result dictionary, scoped by the plan's tenant id, and the returned value is
        // what the row shows.
        holder.deviceType.setText(
                BL_StringUtil.toValidString(AL_DictDataUtil.getInstance()
                        .getDictValueByKeyWithTenant("device_type", plan.getDeviceType(), plan.getTenantId())));
        holder.checkFirstResult.setText(
                BL_StringUtil.toValidString(AL_DictDataUtil.getInstance()
                        .getDictValueByKeyWithTenant("check_result", plan.getCheckResult(), plan.getTenantId())));

        //地址
        holder.sixLayout.setVisibility(View.VISIBLE);
        // The address section uses the property company address.
        holder.address.setText(BL_StringUtil.toValidString(plan.getPropertyCompanyAddr()));

        //操作栏
        if (showOperate) {
            // The operate bar and its generate button are always shown or hidden together.
            holder.operateLayout.setVisibility(View.VISIBLE);
            holder.operateGenerate.setVisibility(View.VISIBLE);
        } else {
            holder.operateLayout.setVisibility(View.GONE);
            holder.operateGenerate.setVisibility(View.GONE);
        }

        // All three handlers pass the same plan, so the listener must tell a row click, a choose
        // click and a generate click apart by the view it receives.
        if (itemClickListener != null) {
            //条目点击后的回调
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onClick(view, plan);
                }
            });

            //选择图标点击后的回调
            holder.chooseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onClick(view, plan);
                }
            });

            //生成按钮点击后的回调
            holder.operateGenerate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onClick(view, plan);
                }
            });
        }
    }

    @NonNull
    @Override
    public CheckPlanViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot false so RecyclerView attaches the row itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.bmp_item_check_generate_list, viewGroup, false);
        return new CheckPlanViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Counts every plan, null ones included; bind returns early for those.
        return items.size();
    }

    /**
     * view持有者
     */
    public class CheckPlanViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout itemLayout;

        private LinearLayout chooseLayout;
        private ImageView chooseImg;

        private LinearLayout contentLayout;

        private LinearLayout oneLayout;
        private LinearLayout useCompanyLayout;
        private TextView useCompany;

        private LinearLayout twoLayout;
        private LinearLayout deviceNoLayout;
        private TextView deviceNo;

        private LinearLayout threeLayout;
        private LinearLayout villageLayout;
        private TextView village;
        private LinearLayout checkTimeLayout;
        private TextView checkTime;

        private LinearLayout fourLayout;
        private LinearLayout inCompanyNoLayout;
        private TextView inCompanyNo;
        private LinearLayout unqualifiedNumLayout;
        private TextView unqualifiedNum;

        private LinearLayout fiveLayout;
        private LinearLayout deviceTypeLayout;
        private TextView deviceType;
        private LinearLayout checkFirstResultLayout;
        private TextView checkFirstResult;

        private LinearLayout sixLayout;
        private LinearLayout addressLayout;
        private TextView address;

        private LinearLayout operateLayout;
        private TextView operateGenerate;

        /**
         * Looks up all child views once per holder; binds only reuse these fields.
         */
        public CheckPlanViewHolder(@NonNull View itemView) {
            super(itemView);

            itemLayout = itemView.findViewById(R.id.bmp_icgl_item_layout);

            chooseLayout = itemView.findViewById(R.id.bmp_icgl_choose_layout);
            chooseImg = itemView.findViewById(R.id.bmp_icgl_choose);

            contentLayout = itemView.findViewById(R.id.bmp_icgl_content_layout);

            oneLayout = itemView.findViewById(R.id.bmp_icgl_one_layout);
            useCompanyLayout = itemView.findViewById(R.id.bmp_icgl_use_company_layout);
            useCompany = itemView.findViewById(R.id.bmp_icgl_use_company);

            twoLayout = itemView.findViewById(R.id.bmp_icgl_two_layout);
            deviceNoLayout = itemView.findViewById(R.id.bmp_icgl_device_no_layout);
            deviceNo = itemView.findViewById(R.id.bmp_icgl_device_no);

            threeLayout = itemView.findViewById(R.id.bmp_icgl_three_layout);
            villageLayout = itemView.findViewById(R.id.bmp_icgl_village_layout);
            village = itemView.findViewById(R.id.bmp_icgl_village);
            checkTimeLayout = itemView.findViewById(R.id.bmp_icgl_check_time_layout);
            checkTime = itemView.findViewById(R.id.bmp_icgl_check_time);

            fourLayout = itemView.findViewById(R.id.bmp_icgl_four_layout);
            inCompanyNoLayout = itemView.findViewById(R.id.bmp_icgl_in_company_no_layout);
            inCompanyNo = itemView.findViewById(R.id.bmp_icgl_in_company_no);
            unqualifiedNumLayout = itemView.findViewById(R.id.bmp_icgl_unqualified_num_layout);
            unqualifiedNum = itemView.findViewById(R.id.bmp_icgl_unqualified_num);

            fiveLayout = itemView.findViewById(R.id.bmp_icgl_five_layout);
            deviceTypeLayout = itemView.findViewById(R.id.bmp_icgl_device_type_layout);
            deviceType = itemView.findViewById(R.id.bmp_icgl_device_type);
            checkFirstResultLayout = itemView.findViewById(R.id.bmp_icgl_check_first_result_layout);
            checkFirstResult = itemView.findViewById(R.id.bmp_icgl_check_first_result);

            sixLayout = itemView.findViewById(R.id.bmp_icgl_six_layout);
            addressLayout = itemView.findViewById(R.id.bmp_icgl_address_layout);
            address = itemView.findViewById(R.id.bmp_icgl_address);

            operateLayout = itemView.findViewById(R.id.bmp_icgl_operate_layout);
            operateGenerate = itemView.findViewById(R.id.bmp_icgl_operate_generate);
        }
    }

}
