/*
 * Binds a list of inspection application beans to rows of the bmp_item_plan_detail_list layout for
 * a RecyclerView. Each bind fills plan time, inspection type, using company, inspection count and
 * inspectors. Some of these go through shared ApplyUtilAdapter helpers, and the type is a
 * dictionary lookup scoped to the bean's tenant. Row taps go to an optional ItemClickListener,
 * which receives the tapped bean.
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
import com.project.bmp_z_comm.app.market.ApplyUtilAdapter;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_baselibrary.adapter.listener.ItemClickListener;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

/**
 * ****************************************************************************
 * 描    述：查房申请表单 列表适配
 * *****************************************************************************
 */
public class ApplyFormAdapter extends RecyclerView.Adapter<ApplyFormAdapter.ApplyFormViewHolder> {

    private Context context;
    //点击事件监听
    private ItemClickListener<AL_ApplyFormListBean> clickListener;
    //列表数据
    private List<AL_ApplyFormListBean> items;

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show on
     * the next bind. getItemCount reads it without a null check, so a non-null list must be
     * supplied before the RecyclerView asks for a count.
     */
    public ApplyFormAdapter(Context context, List<AL_ApplyFormListBean> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ApplyFormViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        View itemView = LayoutInflater.from(context).inflate(R.layout.bmp_item_plan_detail_list, viewGroup, false);
        return new ApplyFormViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ApplyFormViewHolder viewHolder, int position) {
        // Three guards leave the holder untouched: a null list, a position outside 0..size-1 (with
        // 3 items, position 3 is rejected), and a null element at that position.
        if (items == null) {
            return;
        }
        if (position < 0 || position > items.size() - 1) {
            return;
        }
        if(items.get(position) == null){
            return;
        }
        // The inspection type shown is the dictionary value for key "check_type", looked up with
        // both the item's check type and its tenant id.
        AL_ApplyFormListBean item = items.get(position);


        //计划时间
        ApplyUtilAdapter.changeTimeShow(viewHolder.planTimeLayout, null, viewHolder.planTime, item);

        //查房类型
        viewHolder.checkType.setText(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("check_type", item.getCheckType(), item.getTenantId()));

        //使用单位
        viewHolder.useCompany.setText(LbStrUtil.toValidStr(item.getPropertyCompanyName()));

        //查房数
        ApplyUtilAdapter.changeCheckNumShow(viewHolder.checkNum, item);

        //查房人员
        ApplyUtilAdapter.changePersonShow(viewHolder.checkPersonLayout, viewHolder.checkPerson, item);


        //点击事件
        if (clickListener != null) {
            // The handler is attached only if a listener was registered before this bind. The
            // lambda captures this row's bean, so a tap reports the item that was bound, not a
            // position.
            viewHolder.itemLayout.setOnClickListener(v -> {
                dispatchItemClick(item, v);
            });
        }
    }


    /**
     * 分发点击事件
     *
     * @param form
     * @param view
     */
    private void dispatchItemClick(AL_ApplyFormListBean form, View view) {
        // Dereferences clickListener directly; it is only reached from the handler installed when
        // the listener was non-null.
        clickListener.onClick(view, form);
    }


    @Override
    public int getItemCount() {
        // Throws if the list is null; the constructor's list must be non-null.
        return items.size();
    }

    /**
     * The listener is read in onBindViewHolder, so rows already on screen gain a click handler
     * only when they are bound again.
     */
    public void setOnItemViewClickListener(ItemClickListener<AL_ApplyFormListBean> itemClickListener) {
        clickListener = itemClickListener;
    }


    /**
     * Caches each row view by id once at creation so binding does no lookups.
     */
    public class ApplyFormViewHolder extends RecyclerView.ViewHolder {
        //项目
        LinearLayout itemLayout;

        //计划时间
        LinearLayout planTimeLayout;
        TextView planTime;
        //查房类型
        LinearLayout checkTypeLayout;
        TextView checkType;
        //使用单位
        LinearLayout useCompanyLayout;
        TextView useCompany;
        //查房数
        LinearLayout checkNumLayout;
        TextView checkNum;
        //查房人员
        LinearLayout checkPersonLayout;
        TextView checkPerson;

        public ApplyFormViewHolder(@NonNull View itemView) {
            super(itemView);
            //项目
            itemLayout = itemView.findViewById(R.id.bmp_ipdl_item_layout);
            //计划时间
            planTimeLayout = itemView.findViewById(R.id.bmp_ipdl_plan_time_layout);
            planTime = itemView.findViewById(R.id.bmp_ipdl_plan_time);
            //查房类型
            checkTypeLayout = itemView.findViewById(R.id.bmp_ipdl_check_type_layout);
            checkType = itemView.findViewById(R.id.bmp_ipdl_check_type);
            //使用单位
            useCompanyLayout = itemView.findViewById(R.id.bmp_ipdl_use_company_layout);
            useCompany = itemView.findViewById(R.id.bmp_ipdl_use_company);
            //查房数
            checkNumLayout = itemView.findViewById(R.id.bmp_ipdl_check_num_layout);
            checkNum = itemView.findViewById(R.id.bmp_ipdl_check_num);
            //查房人员
            checkPersonLayout = itemView.findViewById(R.id.bmp_ipdl_check_person_layout);
            checkPerson = itemView.findViewById(R.id.bmp_ipdl_check_person);
        }
    }
}
