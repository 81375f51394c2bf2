/*
 * Shows the people who can be assigned in a RecyclerView; each row has a selection checkbox image,
 * the name and a responsible-person radio image. Two switches decide how a row looks and whether
 * it can be clicked: the adapter-wide flag from setAssignable and each person's isAllowAssign. The
 * row and its responsible area both send clicks to the same ItemClickListener, so the receiver
 * must tell them apart by the clicked view.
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
import com.project.zz_applibrary.pojo.AL_CheckPersonListPojo;
import com.project.zz_baselibrary.adapter.listener.ItemClickListener;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

/**
 * 分派人员选择的适配器
 */
public class AssignPersonAdapter extends RecyclerView.Adapter<AssignPersonAdapter.AssignPersonViewHolder> {

    private Context context;
    private List<AL_CheckPersonListPojo> items;
    private ItemClickListener<AL_CheckPersonListPojo> itemClickListener;

    /**
     * False by default; chosen states then use the _na drawables and both click targets are
     * disabled on each row.
     */
    private boolean assignable = false;

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param items   列表list
     */
    public AssignPersonAdapter(Context context, List<AL_CheckPersonListPojo> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * 设置条目点击事件 (选择某条目为负责人)
     *
     * @param itemClickListener 回调
     * @return 适配器本身
     */
    public AssignPersonAdapter setItemClickListener(ItemClickListener<AL_CheckPersonListPojo> itemClickListener) {
        this.itemClickListener = itemClickListener;
        // Returns this so setters can be chained. The listener is read during binding, so set it
        // before rows are bound or refresh the adapter afterwards.
        return this;
    }

    /**
     * 设置是否该界面的项目可以被操作选择(选择负责人)
     *
     * @param assignable 是否可操作
     * @return 适配器本身
     */
    public AssignPersonAdapter setAssignable(boolean assignable) {
        this.assignable = assignable;
        return this;
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            // A null list yields zero rows rather than an exception.
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final AssignPersonViewHolder assignPersonViewHolder, int i) {
        if (items == null) {
            return;
        }

        //数据不足以渲染
        if (!(i >= 0 && i <= items.size() - 1)) {
            // Reached when i is outside 0..size-1; with 4 people, i = 4 fails.
            return;
        }

        if (items.get(i) == null) {
            return;
        }

        final AL_CheckPersonListPojo pojo = items.get(i);

        //该人员是否允许被分派
        final boolean choose = pojo.isAllowAssign();

        //动态设置选择界面
        assignPersonViewHolder.chooseImg.setVisibility(choose ? View.VISIBLE : View.GONE);
        // The checkbox is hidden for people who cannot be assigned. For example, isChoose true
        // with assignable and allowAssign both true gives the _has image, the same with assignable
        // false gives _na, and isChoose false gives _not whatever the flags are.
        assignPersonViewHolder.chooseImg.setImageResource(
                pojo.isChoose() ? (assignable && choose ? R.drawable.bl_vector_cb_choose_has : R.drawable.bl_vector_cb_choose_na) :
                        R.drawable.bl_vector_cb_choose_not);

        //显示文本
        assignPersonViewHolder.nameText.setText(LbStrUtil.toValidStr(pojo.getName()));

        //动态显示责任人设置
        assignPersonViewHolder.responsibleLayout.setVisibility(View.VISIBLE);
        // The responsible image follows the same rule using isResponsible, but its area stays
        // visible even when the checkbox is hidden.
        assignPersonViewHolder.responsibleImg.setImageResource(
                pojo.isResponsible() ? (assignable && choose ? R.drawable.bl_vector_rb_choose_has : R.drawable.bl_vector_rb_choose_na) :
                        R.drawable.bl_vector_rb_choose_not);

        //设置点击事件
        assignPersonViewHolder.itemLayout.setEnabled(assignable && choose);
        // Both targets are enabled only when assignable and allowAssign are both true, so other
        // rows ignore taps even though the listeners below are still attached.
        assignPersonViewHolder.responsibleLayout.setEnabled(assignable && choose);

        // Click handlers are attached only if a listener exists at bind time.
        if (itemClickListener != null) {
            assignPersonViewHolder.itemLayout.setOnClickListener(v -> onItemClick(pojo, v));
            assignPersonViewHolder.responsibleLayout.setOnClickListener(v -> onResponsibleClick(pojo, v));
        }
    }

    private void onItemClick(AL_CheckPersonListPojo pojo, View view) {
        //触发回调
        itemClickListener.onClick(view, pojo);
    }

    /**
     * Makes the same call as onItemClick, so which part was tapped is known only from the view
     * passed along.
     */
    private void onResponsibleClick(AL_CheckPersonListPojo pojo, View view) {
        //触发回调
        itemClickListener.onClick(view, pojo);
    }

    @NonNull
    @Override
    public AssignPersonViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.bmp_item_assign_person_choose, viewGroup, false);
        return new AssignPersonViewHolder(view);
    }

    public class AssignPersonViewHolder extends RecyclerView.ViewHolder {

        //MARK:绑定的视图元素
        LinearLayout itemLayout;

        /**
         * Hidden for people whose isAllowAssign is false.
         */
        ImageView chooseImg;
        TextView nameText;

        LinearLayout responsibleLayout;
        ImageView responsibleImg;

        public AssignPersonViewHolder(@NonNull View itemView) {
            super(itemView);

            itemLayout = itemView.findViewById(R.id.bmp_iapc_item_layout);

            chooseImg = itemView.findViewById(R.id.bmp_iapc_choose);
            nameText = itemView.findViewById(R.id.bmp_iapc_name);

            responsibleLayout = itemView.findViewById(R.id.bmp_iapc_responsible_layout);
            responsibleImg = itemView.findViewById(R.id.bmp_iapc_responsible);
        }
    }
}
