/*
 * Shows the charge items of an expense form in a RecyclerView, optionally followed by one extra
 * "add" row. getItemCount adds that row when showAddButton is set, and getItemViewType gives it
 * type 60052 at position items.size(). onCreateViewHolder picks the layout by that type, and
 * onBindViewHolder dispatches on the holder class. Item rows show amount, charge type, dates,
 * description and an attachment grid. Add clicks, item clicks and delete clicks all go to the one
 * OnItemViewClickListenerComm. setShowAddButton and setClickListener return the adapter for
 * chaining.
 */
package com.project.bmp_a_top.adapter;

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

import com.project.bmp_a_top.R;
import com.project.bmp_a_top.network.pojo.ExpenseItemPojo;
import com.project.bmp_z_comm.adapter.callback.OnItemViewClickListenerComm;
import com.project.bmp_z_comm.adapter.util.BaseAdapterUtil;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.zz_applibrary.adapter.LaFileEditAdapter;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.widget.BL_GridLayoutManager;

import java.util.List;

/**
 * 费用单项目适配器
 */
public class ExpenseItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used as the inflater context, as the host for the attachment adapter and as the context for
     * opening files.
     */
    private AppCompatActivity activity;
    /**
     * Edit-mode flag: it adds the trailing add row and allows delete buttons; it is off by
     * default.
     */
    private boolean showAddButton = false;
    private List<ExpenseItemPojo> items;//项目集合
    private OnItemViewClickListenerComm<ExpenseItemPojo> clickListener;

    public ExpenseItemAdapter(AppCompatActivity activity, List<ExpenseItemPojo> items) {
        this.activity = activity;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // 60052 must match the value getItemViewType returns for the add row; any other type
        // inflates an item row.
        if (viewType == 60052) {//添加
            View itemView = LayoutInflater.from(activity).inflate(R.layout.bmp_comm_item_add, parent, false);
            return new AddViewHolder(itemView);
        }else{//项目
            View itemView = LayoutInflater.from(activity).inflate(R.layout.bmp_top_item_expense_item_list, parent, false);
            return new ItemViewHolder(itemView);
        }

    }

    /**
     * The click lambdas capture the bind-time position, which lint's RecyclerView check flags;
     * this annotation silences that check.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder class decides the binding, so the add row never reaches the index guard in
        // bindItemViewHolder.
        if (holder instanceof AddViewHolder) {
            bindAddViewHolder((AddViewHolder) holder, position);
        } else if (holder instanceof ItemViewHolder) {
            bindItemViewHolder((ItemViewHolder) holder, position);
        }
    }

    /**
     * 绑定添加ViewHolder
     */
    private void bindAddViewHolder(AddViewHolder holder, int position){
        if (clickListener != null) {//点击事件
            // The add row passes null as the data, with position equal to items.size(), so the
            // shared listener can tell it apart from item clicks.
            holder.itemLayout.setOnClickListener(v -> clickListener.onClick(v, position, null));
        }
    }

    /**
     * 绑定item ViewHolder
     */
    private void bindItemViewHolder(ItemViewHolder holder, int position){
        // This skips a null list, an out-of-range position or a null item, and the recycled holder
        // keeps whatever it showed before; with 3 items, valid positions are 0 to 2.
        if (items == null || position < 0 || position > items.size()-1 || items.get(position) == null){
            return;
        }

        ExpenseItemPojo item = items.get(position);


        // 是否隐藏布局
        BaseAdapterUtil.commChangeItemLayoutShow(holder.itemLayout, position, item, false, null, clickListener);

        // 显示第一行
        holder.oneLayout.setVisibility(View.VISIBLE);

        // 设置费用金额
        holder.feeAmountText.setText(BL_FormatUtil.getAmountFormatString(item.getChargeAmount(),"\uffe5"));

        // 设置费用类别
        holder.feeTypeText.setText(AL_DictDataUtil.getInstance().getDictValueByKey("charge_type",item.getChargeType()));

        // 是否显示删除按钮
        boolean showDelete = (showAddButton && !BL_StringUtil.toValidString(item.getChargeType()).equals("1"));// 费用类别为1的不能删
        // GONE removes the button from the layout, and the state is set both ways on every bind
        // because holders are recycled.
        holder.deleteLayout.setVisibility(showDelete ? View.VISIBLE : View.GONE);

        // 显示第二行
        holder.twoLayout.setVisibility(View.VISIBLE);

        // 设置费用开始日期
        holder.startDateText.setText(BL_DateUtil.formatDateTime(item.getStartDate(), "yyyy-MM-dd"));

        // 设置费用结束日期
        holder.endDateText.setText(BL_DateUtil.formatDateTime(item.getEndDate(), "yyyy-MM-dd"));

        // 显示第三行
        holder.threeLayout.setVisibility(View.VISIBLE);

        // 设置费用说明
        holder.feeDesText.setText(BL_StringUtil.toValidString(item.getChargeExplain()));

        // 设置项目附件
        if (item.getFileEditPojoList() != null && item.getFileEditPojoList().size() > 0){
            // 显示第四行
            holder.annexLayout.setVisibility(View.VISIBLE);

            // 改变可浏览文件样式
            AL_FileUtil.changeFileToView(item.getFileEditPojoList());

            // 绑定数据
            LaFileEditAdapter fileAdapter = new LaFileEditAdapter(activity, item.getFileEditPojoList())
                    .setShowTitle(false).setEdit(false).setOnClickListener(this::openFileView);
            // Six columns per attachment row; each bind attaches a fresh layout manager and
            // LaFileEditAdapter, replacing those of the recycled holder.
            holder.annexRecyclerView.setLayoutManager(new BL_GridLayoutManager(activity, 6));
            // The inner grid does not scroll on its own, so scrolling stays with the outer list.
            holder.annexRecyclerView.setNestedScrollingEnabled(false);
            holder.annexRecyclerView.setAdapter(fileAdapter);

        }else{
            // 隐藏第四行
            holder.annexLayout.setVisibility(View.GONE);
        }

        if (clickListener != null){//点击事件
            // Item and delete clicks reach the same listener with the same position and item, so
            // only the clicked View tells them apart.
            holder.itemLayout.setOnClickListener(v -> onItemClick(position, item,v));// 点击item项
            holder.deleteLayout.setOnClickListener(v -> onDeleteClick(position, item,v));//点击删除按钮
        }

    }

    /**
     * 文件打开方法
     * @param view      文件视图
     * @param position  位置
     * @param obj       对象
     */
    private void openFileView(View view, int position, LaFilePojo obj){
        // position is not used; only the clicked file is opened, with the activity as host.
        CommFileUtil.goToViewFile(activity,obj);
    }

    /**
     * Item单击事件
     */
    private void onItemClick(int position, ExpenseItemPojo data, View view){
        clickListener.onClick(view, position, data);
    }

    /**
     * 删除按钮单击事件
     */
    private void onDeleteClick(int position, ExpenseItemPojo data, View view){
        clickListener.onClick(view, position, data);
    }


    @Override
    public int getItemCount() {
        // With showAddButton set, one extra row follows the items: for example, 3 items give 4
        // rows, with the add row at position 3.
        return showAddButton ? items.size()+1 : items.size();
    }

    // 显示适配的布局
    @Override
    public int getItemViewType(int position) {
        // position == items.size() is reached only when the add row is counted, so without
        // showAddButton every position maps to 60051.
        if (position == items.size()){
            return 60052;//添加
        }else {
            return 60051;//项目列表
        }
    }

    // 是否显示新增按钮
    public ExpenseItemAdapter setShowAddButton(boolean showAddButton){
        // No notify call is made here, so set this before the adapter is attached, or refresh the
        // list afterwards.
        this.showAddButton = showAddButton;
        return this;
    }

    // 设置点击事件
    public ExpenseItemAdapter setClickListener(OnItemViewClickListenerComm<ExpenseItemPojo> clickListener){
        // With a null listener, add rows and item rows get no click handlers when they are bound.
        this.clickListener = clickListener;
        return this;
    }

    // 添加
    public class AddViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemLayout;


        public AddViewHolder(View itemView) {
            super(itemView);

            itemLayout = itemView.findViewById(R.id.bmp_comm_ia_item_layout);

        }
    }


    // 项目列表
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        // 整个item的布局
        LinearLayout itemLayout;

        // 第1行
        LinearLayout oneLayout;


        // 费用金额
        LinearLayout feeAmountLayout;
        TextView feeAmountText;

        // 费用类别
        LinearLayout feeTypeLayout;
        TextView feeTypeText;

        // 删除布局
        LinearLayout deleteLayout;
        ImageView deleteImage;

        // 第2行（日期）
        LinearLayout twoLayout;

        // 费用开始日期
        LinearLayout startDateLayout;
        TextView startDateText;

        // 费用结束日期
        LinearLayout endDateLayout;
        TextView endDateText;


        // 第3行（费用说明）
        LinearLayout threeLayout;

        // 费用说明布局
        LinearLayout feeDesLayout;
        TextView feeDesText;


        // 第四行（附件）
        LinearLayout fourLayout;

        // 附件布局
        LinearLayout annexLayout;
        RecyclerView annexRecyclerView;

        /**
         * Each view is found once per inflated row; binding then only sets text, visibility and
         * adapters on these cached views.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);

            itemLayout = itemView.findViewById(R.id.bmp_top_ieil_item_layout);

            // 第一行
            oneLayout = itemView.findViewById(R.id.bmp_top_ieil_one_layout);
            // 费用金额
            feeAmountLayout = itemView.findViewById(R.id.bmp_top_ieil_fee_amount_layout);
            feeAmountText = itemView.findViewById(R.id.bmp_top_ieil_fee_amount);
            // 费用类别
            feeTypeLayout = itemView.findViewById(R.id.bmp_top_ieil_fee_type_layout);
            feeTypeText = itemView.findViewById(R.id.bmp_top_ieil_fee_type);
            // 删除按钮
            deleteLayout = itemView.findViewById(R.id.bmp_top_ieil_delete_layout);
            deleteImage = itemView.findViewById(R.id.bmp_top_ieil_delete);

            // 第二行
            twoLayout = itemView.findViewById(R.id.bmp_top_ieil_two_layout);
            // 费用开始日期
            startDateLayout = itemView.findViewById(R.id.bmp_top_ieil_start_date_layout);
            startDateText = itemView.findViewById(R.id.bmp_top_ieil_start_date);
            // 费用结束日期
            endDateLayout = itemView.findViewById(R.id.bmp_top_ieil_end_date_layout);
            endDateText = itemView.findViewById(R.id.bmp_top_ieil_end_date);

            // 第三行
            threeLayout = itemView.findViewById(R.id.bmp_top_ieil_three_layout);
            // 费用说明
            feeDesLayout = itemView.findViewById(R.id.bmp_top_ieil_fee_des_layout);
            feeDesText = itemView.findViewById(R.id.bmp_top_ieil_fee_des);

            // 第四行
            fourLayout = itemView.findViewById(R.id.bmp_top_ieil_four_layout);
            // 附件
            annexLayout = itemView.findViewById(R.id.bmp_top_ieil_annex_layout);
            annexRecyclerView = itemView.findViewById(R.id.bmp_top_ieil_annex_recyclerview);
        }
    }

}
