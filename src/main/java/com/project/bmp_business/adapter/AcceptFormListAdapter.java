/*
 * Renders acceptance-form beans in a RecyclerView, one inflated row per bean. onCreateViewHolder
 * inflates the row and the holder looks up its child views once. onBindViewHolder fills the holder
 * from the bean at the given position and routes the row click through onItemClick to the listener
 * set with setOnItemViewClickListener. The adapter keeps the caller's list by reference, so
 * changes to that list appear at the next bind or notify.
 */
package com.project.bmp_business.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_business.R;
import com.project.bmp_z_comm.adapter.util.BaseAdapterUtil;
import com.project.zz_applibrary.network.bean.AL_AcceptFormListBean;
import com.project.zz_baselibrary.adapter.listener.ItemClickListener;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.List;

/**
 * 受理单列表的适配器
 */
public class AcceptFormListAdapter extends RecyclerView.Adapter<AcceptFormListAdapter.AcceptFormViewHolder> {

    /**
     * Used only to obtain the LayoutInflater when rows are created.
     */
    private Context context;
    /**
     * getItemCount calls size on this list directly, so it must be non-null whenever the
     * RecyclerView asks for the count.
     */
    private List<AL_AcceptFormListBean> items;
    /**
     * May stay null; onItemClick then ignores clicks.
     */
    private ItemClickListener<AL_AcceptFormListBean> itemClickListener;

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param items   对象列表
     */
    public AcceptFormListAdapter(Context context, List<AL_AcceptFormListBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * 设置条目点击事件的监听
     *
     * @param itemClickListener 回调Wrapper
     */
    public void setOnItemViewClickListener(ItemClickListener<AL_AcceptFormListBean> itemClickListener) {
        // Can be set at any time, because onItemClick reads this field when the click happens
        // rather than when the row is bound.
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // Each list entry counts as one row, null entries included; for those, onBindViewHolder
        // returns before touching the views.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final AcceptFormViewHolder acceptFormViewHolder, int i) {
        // A null list, an out-of-range index or a null entry leaves the holder as it was instead
        // of throwing.
        if (items == null) {
            return;
        }

        //数据不足以渲染
        if (!(i >= 0 && i <= items.size() - 1)) {
            // Reached when i is outside 0..size-1; with 3 items, i = 3 fails because 3 > 2.
            return;
        }

        if (items.get(i) == null) {
            return;
        }

        // Final so the click lambda below can capture it; each bind captures the bean for the
        // current position, so a recycled holder reports its new item.
        final AL_AcceptFormListBean bean = items.get(i);

        //租户名称
        BaseAdapterUtil.commChangeTenantNameLayoutShow(
                acceptFormViewHolder.zeroLayout, acceptFormViewHolder.tenantName, bean.getTenantName());

        //使用单位/受理编号
        acceptFormViewHolder.oneLayout.setVisibility(View.VISIBLE);
        acceptFormViewHolder.useCompany.setText(BL_StringUtil.toValidString(bean.getUseCompany()));
        // The acceptance number shown here comes from the bean's inspection number.
        acceptFormViewHolder.acceptNo.setText(BL_StringUtil.toValidString(bean.getInspectionNo()));

        //联系人/联系电话
        acceptFormViewHolder.twoLayout.setVisibility(View.VISIBLE);
        acceptFormViewHolder.contactPerson.setText(BL_StringUtil.toValidString(bean.getLinkName()));
        acceptFormViewHolder.contactPhone.setText(BL_StringUtil.toValidString(bean.getLinkTel()));

        //检查数量
        acceptFormViewHolder.threeLayout.setVisibility(View.VISIBLE);
        // Concatenating with an empty string turns the numeric count into text first; setText
        // given a plain int would treat it as a resource id.
        acceptFormViewHolder.checkNum.setText(BL_StringUtil.toValidString(bean.getInspectionNum() + ""));

        //使用地址
        acceptFormViewHolder.fourLayout.setVisibility(View.VISIBLE);
        acceptFormViewHolder.address.setText(BL_StringUtil.toValidString(bean.getUseAddr()));

        //推荐责任人
        acceptFormViewHolder.fiveLayout.setVisibility(View.VISIBLE);
        // The recommended responsible person section shows the bean's user number.
        acceptFormViewHolder.recommendPersonNo.setText(BL_StringUtil.toValidString(bean.getUserNo()));

        //触发条目的点击事件
        acceptFormViewHolder.itemLayout.setOnClickListener((view) -> {
            // The listener null check happens inside onItemClick, so a row bound before any
            // listener was set still reports clicks once one is set.
            onItemClick(bean, view);
        });
    }

    /**
     * 触发条目点击事件
     *
     * @param bean 触发的对象
     * @param view 触发的视图
     */
    private void onItemClick(AL_AcceptFormListBean bean, View view) {
        //触发回调
        if (itemClickListener != null) {
            // The clicked view comes first and the bean second, the same argument order every
            // adapter in this package uses.
            itemClickListener.onClick(view, bean);
        }
    }

    @NonNull
    @Override
    public AcceptFormViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params but
        // leaves attaching the view to RecyclerView.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.bmp_item_accept_form_list, viewGroup, false);
        return new AcceptFormViewHolder(view);
    }

    /**
     * view持有者
     */
    public class AcceptFormViewHolder extends RecyclerView.ViewHolder {

        //MARK: 绑定的视图元素
        LinearLayout itemLayout;

        /**
         * Each numbered layout wraps one section of the row; the zero section holds the tenant
         * name and is passed to BaseAdapterUtil.commChangeTenantNameLayoutShow during binding.
         */
        LinearLayout zeroLayout;
        LinearLayout tenantNameLayout;
        TextView tenantName;

        LinearLayout oneLayout;
        LinearLayout useCompanyLayout;
        TextView useCompany;
        LinearLayout acceptNoLayout;
        TextView acceptNo;

        LinearLayout twoLayout;
        LinearLayout contactPersonLayout;
        TextView contactPerson;
        LinearLayout contactPhoneLayout;
        TextView contactPhone;

        LinearLayout threeLayout;
        LinearLayout checkNumLayout;
        TextView checkNum;

        LinearLayout fourLayout;
        LinearLayout addressLayout;
        TextView address;

        LinearLayout fiveLayout;
        LinearLayout recommendPersonNoLayout;
        TextView recommendPersonNo;

        /**
         * Looks up each child once so binds do not repeat findViewById; an id missing from the
         * inflated layout leaves its field null, and the bind then fails when it touches that
         * field.
         */
        public AcceptFormViewHolder(@NonNull View itemView) {
            super(itemView);

            itemLayout = itemView.findViewById(R.id.bmp_iatfl_item_layout);

            zeroLayout = itemView.findViewById(R.id.bmp_iatfl_zero_layout);
            tenantNameLayout = itemView.findViewById(R.id.bmp_iatfl_tenant_name_layout);
            tenantName = itemView.findViewById(R.id.bmp_iatfl_tenant_name);

            oneLayout = itemView.findViewById(R.id.bmp_iatfl_one_layout);
            useCompanyLayout = itemView.findViewById(R.id.bmp_iatfl_use_company_layout);
            useCompany = itemView.findViewById(R.id.bmp_iatfl_use_company);
            acceptNoLayout = itemView.findViewById(R.id.bmp_iatfl_accept_no_layout);
            acceptNo = itemView.findViewById(R.id.bmp_iatfl_accept_no);

            twoLayout = itemView.findViewById(R.id.bmp_iatfl_two_layout);
            contactPersonLayout = itemView.findViewById(R.id.bmp_iatfl_contact_person_layout);
            contactPerson = itemView.findViewById(R.id.bmp_iatfl_contact_person);
            contactPhoneLayout = itemView.findViewById(R.id.bmp_iatfl_contact_phone_layout);
            contactPhone = itemView.findViewById(R.id.bmp_iatfl_contact_phone);

            threeLayout = itemView.findViewById(R.id.bmp_iatfl_three_layout);
            checkNumLayout = itemView.findViewById(R.id.bmp_iatfl_check_num_layout);
            checkNum = itemView.findViewById(R.id.bmp_iatfl_check_num);

            fourLayout = itemView.findViewById(R.id.bmp_iatfl_four_layout);
            addressLayout = itemView.findViewById(R.id.bmp_iatfl_address_layout);
            address = itemView.findViewById(R.id.bmp_iatfl_address);

            fiveLayout = itemView.findViewById(R.id.bmp_iatfl_five_layout);
            recommendPersonNoLayout = itemView.findViewById(R.id.bmp_iatfl_recommend_person_no_layout);
            recommendPersonNo = itemView.findViewById(R.id.bmp_iatfl_recommend_person_no);
        }
    }

}
