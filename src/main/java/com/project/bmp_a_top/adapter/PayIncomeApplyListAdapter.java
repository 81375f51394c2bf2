/*
 * Shows a list of apply forms with their contract and unpaid amounts and, in edit mode, lets the
 * user type an amount to pay against each. Every PayIncomeApplyListPojo wraps an
 * AL_ApplyFormListBean whose fields fill the row. When showAddButton is on, one add row is
 * appended after the data rows, and each data row gains a delete control and a capped amount
 * input. getItemCount and getItemViewType decide which holder each position gets;
 * onCreateViewHolder inflates it, and onBindViewHolder routes to bindAddViewHolder or
 * bindItemViewHolder. Typed amounts are written back into the row item and reported through
 * payAmountListener, while taps on rows, delete controls and the add row all go to the one
 * three-argument ItemClickListener.
 */
package com.project.bmp_a_top.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.project.bmp_a_top.R;
import com.project.bmp_a_top.network.pojo.PayIncomeApplyListPojo;
import com.project.bmp_z_comm.app.market.ApplyUtilAdapter;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DimenUtil;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbMathUtil;
import com.project.zz_baselibrary.inputfilter.BL_InputFilterMinMax;

import java.util.List;

public class PayIncomeApplyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //上下文
    private AppCompatActivity activity;

    //数据
    private List<PayIncomeApplyListPojo> items;

    //显示底部添加按钮
    private boolean showAddButton = false;

    //缴费金额监听器
    private BL_Consumer<PayIncomeApplyListPojo> payAmountListener;

    //条目点击监听器
    private ItemClickListener<PayIncomeApplyListPojo> itemClickListener;

    /**
     * 数据初始化
     *
     * @param activity 上下文
     * @param items    数据
     */
    public PayIncomeApplyListAdapter(AppCompatActivity activity, List<PayIncomeApplyListPojo> items) {
        // Keeps the given list, not a copy; the activity is used for inflation, dimension lookups
        // and the edit-field styling helper.
        this.activity = activity;
        this.items = items;
    }

    /**
     * 绑定添加视图
     *
     * @param holder   视图持有者
     * @param position 下标
     */
    private void bindAddViewHolder(AddViewHolder holder, int position) {
        // The add row gets no click handler while no listener is set.
        if (itemClickListener == null) {
            return;
        }
        // The add row reports its own position, which equals items.size(), together with a null
        // item, so the listener can tell it apart from data rows.
        holder.addLayout.setOnClickListener(view -> itemClickListener.onClick(view, position, null));
    }

    /**
     * 绑定条目视图
     *
     * @param holder   视图持有者
     * @param position 下标
     */
    private void bindItemViewHolder(PayIncomeViewHolder holder, int position) {
        // Returns early for a null list, for a position outside the data range (this includes the
        // add row's index), for a null entry, or for an entry with no wrapped form.
        if (items == null || position < 0 || position > items.size() - 1) {
            return;
        }
        if (items.get(position) == null) {
            return;
        }
        if (items.get(position).getApplyFormListPojo() == null) {
            return;
        }
        PayIncomeApplyListPojo item = items.get(position);
        AL_ApplyFormListBean pojo = items.get(position).getApplyFormListPojo();
        // showTag is false only when deviceSpecies passes isValidString and equals "1". For "2" or
        // any other value, the tag is shown and the row gets the taller top padding.
        boolean showTag = !(BL_StringUtil.isValidString(pojo.getDeviceSpecies()) && pojo.getDeviceSpecies().equals("1"));
        bindItemPadding(holder.itemLayout, position, item, showTag);
        bindTagLayout(holder.tagLayout, holder.tag, position, item, showTag);
        holder.oneLayout.setVisibility(View.VISIBLE);
        // For deviceSpecies "2", the unit line shows the project name and fiveLayout below shows
        // the address. For any other value, it shows the property company name and the address row
        // is hidden.
        if (BL_StringUtil.toValidString(pojo.getDeviceSpecies()).equals("2")) {
            holder.useUnit.setText(BL_StringUtil.toValidString(pojo.getProjectName()));
        } else {
            holder.useUnit.setText(BL_StringUtil.toValidString(pojo.getPropertyCompanyName()));
        }
        // The delete control follows edit mode, so it appears on every data row exactly when the
        // add row is appended.
        holder.deleteLayout.setVisibility(showAddButton ? View.VISIBLE : View.GONE);
        holder.twoLayout.setVisibility(View.VISIBLE);
        holder.applyNo.setText(BL_StringUtil.toValidString(pojo.getCheckNo()));
        ApplyUtilAdapter.changeCheckNumShow(holder.inspectNum, pojo);
        holder.threeLayout.setVisibility(View.VISIBLE);
        holder.contactPerson.setText(BL_StringUtil.toValidString(pojo.getPropertyLinkName()));
        holder.contactTel.setText(BL_StringUtil.toValidString(pojo.getPropertyLinkTel()));
        holder.fourLayout.setVisibility(View.VISIBLE);
        double contractAmount = BL_StringUtil.getDoubleFromString(pojo.getContractAmount());
        double chargeAmount = BL_StringUtil.getDoubleFromString(pojo.getChargeAmount());
        holder.contractAmount.setText(BL_FormatUtil.getAmountFormatString(contractAmount, "￥"));
        // The unpaid amount is contract minus charged, computed through LbMathUtil.sub. For
        // example, 1000 and 199.5 give 800.5, which is also the input cap set below.
        holder.unpayAmount.setText(BL_FormatUtil.getAmountFormatString(LbMathUtil.sub(contractAmount, chargeAmount), "￥"));
        if (BL_StringUtil.toValidString(pojo.getDeviceSpecies()).equals("2")) {
            holder.fiveLayout.setVisibility(View.VISIBLE);
            holder.address.setText(BL_StringUtil.toValidString(pojo.getAddrStr()));
        } else {
            holder.fiveLayout.setVisibility(View.GONE);
        }
        if (showAddButton) {
            holder.sixLayout.setVisibility(View.VISIBLE);
            // The input cap is the unpaid amount to the cent. For example, 800.5 gives "800.50", 800
            // gives "800.00" and a fully paid row gives "0.00".
            String maxAmountStr = BL_FormatUtil.getPointTwoString(LbMathUtil.sub(contractAmount, chargeAmount));
            // Each bind replaces the field's filters with a fresh 0-to-cap min/max filter, whose
            // callback shows a toast quoting the typed value and the cap.
            holder.payCurrent.setFilters(new InputFilter[]{new BL_InputFilterMinMax("0", maxAmountStr,
                    inputValue -> AL_DialogUtil.showToast(String.format("录入金额(￥%s)不能超过申请单未付金额(￥%s)", inputValue, maxAmountStr)))});
            // The callback first parses the text into the item's currentPayAmount and only then
            // calls payAmountListener, so the listener sees the updated amount on the item it
            // receives.
            BL_AppUtil.setTextChangedOnFocusListener(holder.payCurrent,
                    editable -> {
                        item.setCurrentPayAmount(BL_StringUtil.getDoubleFromString(editable.toString()));
                        if (payAmountListener != null) {
                            payAmountListener.onAccept(item);
                        }
                    });
            // The field is refilled from the item on every bind, so a reused view shows this row's
            // amount; concatenating the double gives text such as "0.0" or "800.5".
            holder.payCurrent.setText("" + item.getCurrentPayAmount());
            BL_AppUtil.changeEditLayoutInfoShow(activity, showAddButton, true,
                    holder.payCurrentTitle, holder.payCurrentLayout, holder.payCurrent, holder.payCurrentUnit);
        } else {
            holder.sixLayout.setVisibility(View.GONE);
        }
        // Row and delete taps are wired only when a listener exists, so setOnItemClickListener
        // must precede binding for those taps to register.
        if (itemClickListener != null) {
            // This replaces the handler that bindItemPadding put on the same itemLayout; both send
            // the same position, item and view.
            holder.itemLayout.setOnClickListener(view -> onItemClick(position, item, view));
            // A delete tap sends the same arguments as a row tap, so the listener can separate
            // them only by the view it is given.
            holder.deleteLayout.setOnClickListener(view -> onDeleteClick(position, item, view));
        }
    }

    /**
     * 绑定条目间距
     *
     * @param layout  布局
     * @param pos     下标
     * @param item    数据
     * @param showTag 显示标签
     */
    private void bindItemPadding(LinearLayout layout, int pos, PayIncomeApplyListPojo item, boolean showTag) {
        // Does nothing when the layout or the item is missing.
        if (layout == null || item == null) {
            return;
        }
        // Left, right and bottom always use bl_item_pad_little_more; only the top switches to
        // bl_item_mag_large when the tag is shown.
        if (showTag) {
            layout.setPadding((int) BL_DimenUtil.getResDimen(activity, R.dimen.bl_item_pad_little_more), (int) BL_DimenUtil.getResDimen(activity, R.dimen.bl_item_mag_large),
                    (int) BL_DimenUtil.getResDimen(activity, R.dimen.bl_item_pad_little_more), (int) BL_DimenUtil.getResDimen(activity, R.dimen.bl_item_pad_little_more));
        } else {
            layout.setPadding((int) BL_DimenUtil.getResDimen(activity, R.dimen.bl_item_pad_little_more), (int) BL_DimenUtil.getResDimen(activity, R.dimen.bl_item_pad_little_more),
                    (int) BL_DimenUtil.getResDimen(activity, R.dimen.bl_item_pad_little_more), (int) BL_DimenUtil.getResDimen(activity, R.dimen.bl_item_pad_little_more));
        }
        if (itemClickListener != null) {
            layout.setOnClickListener(view -> onLayoutClick(pos, item, view));
        }
    }

    /**
     * 绑定标签布局
     *
     * @param tagLayout 类型标签布局
     * @param tag       类型标签内容
     * @param pos       位置
     * @param item      条目
     * @param showTag   显示标签
     */
    private void bindTagLayout(RelativeLayout tagLayout, TextView tag, int pos, PayIncomeApplyListPojo item, boolean showTag) {
        // A missing tag layout ends the method at once, while a missing form or a false showTag
        // hides the layout.
        if (tagLayout == null) {
            return;
        }
        if (item == null || item.getApplyFormListPojo() == null || !showTag) {
            tagLayout.setVisibility(View.GONE);
            return;
        }
        tagLayout.setVisibility(View.VISIBLE);
        if (tag != null) {
            // The tag text is the "business_scope" dictionary value for the device species, looked
            // up for the form's tenant; a null species gives an empty tag.
            tag.setText(item.getApplyFormListPojo().getDeviceSpecies() != null ? AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("business_scope", item.getApplyFormListPojo().getDeviceSpecies(), item.getApplyFormListPojo().getTenantId()) : "");
        }
    }

    /**
     * The three click handlers forward identical arguments and differ only in which view they are
     * attached to.
     */
    private void onItemClick(int position, PayIncomeApplyListPojo item, View view) {
        itemClickListener.onClick(view, position, item);
    }

    private void onDeleteClick(int position, PayIncomeApplyListPojo item, View view) {
        itemClickListener.onClick(view, position, item);
    }

    private void onLayoutClick(int position, PayIncomeApplyListPojo item, View view) {
        itemClickListener.onClick(view, position, item);
    }

    /**
     * 设置条目点击监听器
     *
     * @param listener 监听器
     */
    public PayIncomeApplyListAdapter setOnItemClickListener(ItemClickListener<PayIncomeApplyListPojo> listener) {
        // Each setter returns the adapter so calls can be chained after construction.
        this.itemClickListener = listener;
        return this;
    }

    /**
     * 设置缴费金额变化监听器
     *
     * @param listener 监听器
     */
    public PayIncomeApplyListAdapter setOnPayAmountChangedListener(BL_Consumer<PayIncomeApplyListPojo> listener) {
        // The consumer is read when an edit happens, so it can be set even after rows are bound.
        this.payAmountListener = listener;
        return this;
    }

    /**
     * 设置显示添加按钮
     *
     * @param showAddButton 是否显示底部按钮
     */
    public PayIncomeApplyListAdapter setShowAddButton(boolean showAddButton) {
        // This changes the item count and the visibility of the delete control, the amount input
        // and the add row, but only views bound after the call reflect it.
        this.showAddButton = showAddButton;
        return this;
    }

    @Override
    public int getItemCount() {
        // Edit mode adds one trailing slot for the add row; three items give a count of 4, with
        // the add row at position 3.
        return this.showAddButton ? items.size() + 1 : items.size();
    }

    // 60042: add item, 60041: normal item
    @Override
    public int getItemViewType(int position) {
        // Only position items.size() maps to the add type, and that index exists only when
        // showAddButton adds the extra slot.
        return position == items.size() ? 60042 : 60041;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Dispatch goes by holder class rather than by view type, matching the holder that
        // onCreateViewHolder built.
        if (holder instanceof AddViewHolder) {
            bindAddViewHolder((AddViewHolder) holder, position);
        } else if (holder instanceof PayIncomeViewHolder) {
            bindItemViewHolder((PayIncomeViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than the add type gets the data-row layout.
        if (viewType == 60042) {
            View view = LayoutInflater.from(activity).inflate(R.layout.bmp_comm_item_add, parent, false);
            return new AddViewHolder(view);
        } else {
            View view = LayoutInflater.from(activity).inflate(R.layout.bmp_top_item_pay_income_apply_list, parent, false);
            return new PayIncomeViewHolder(view);
        }
    }

    /**
     * 条目点击监听器
     */
    public interface ItemClickListener<T> {

        /**
         * 点击事件
         *
         * @param view     视图
         * @param position 位置
         * @param item     子项
         */
        void onClick(View view, int position, T item);
    }

    /**
     * Caches every view of a data row once at inflation, for reuse across binds.
     */
    public class PayIncomeViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout tagLayout;
        TextView tag;
        LinearLayout itemLayout;
        LinearLayout oneLayout;
        LinearLayout useUnitLayout;
        TextView useUnit;
        LinearLayout deleteLayout;
        ImageView delete;
        LinearLayout twoLayout;
        LinearLayout applyNoLayout;
        TextView applyNo;
        LinearLayout inspectNumLayout;
        TextView inspectNum;
        LinearLayout threeLayout;
        LinearLayout contactPersonLayout;
        TextView contactPerson;
        LinearLayout contactTelLayout;
        TextView contactTel;
        LinearLayout fourLayout;
        LinearLayout contractAmountLayout;
        TextView contractAmount;
        LinearLayout unpayAmountLayout;
        TextView unpayAmount;
        LinearLayout fiveLayout;
        LinearLayout addressLayout;
        TextView address;
        LinearLayout sixLayout;
        TextView payCurrentTitle;
        LinearLayout payCurrentLayout;
        TextView payCurrentUnit;
        EditText payCurrent;

        public PayIncomeViewHolder(View itemView) {
            super(itemView);
            tagLayout = itemView.findViewById(R.id.bmp_top_ipial_tag_layout);
            tag = itemView.findViewById(R.id.bmp_top_ipial_tag);
            itemLayout = itemView.findViewById(R.id.bmp_top_ipial_item_layout);
            oneLayout = itemView.findViewById(R.id.bmp_top_ipial_one_layout);
            useUnitLayout = itemView.findViewById(R.id.bmp_top_ipial_use_unit_layout);
            useUnit = itemView.findViewById(R.id.bmp_top_ipial_use_unit);
            deleteLayout = itemView.findViewById(R.id.bmp_top_ipial_delete_layout);
            delete = itemView.findViewById(R.id.bmp_top_ipial_delete);
            twoLayout = itemView.findViewById(R.id.bmp_top_ipial_two_layout);
            applyNoLayout = itemView.findViewById(R.id.bmp_top_ipial_apply_no_layout);
            applyNo = itemView.findViewById(R.id.bmp_top_ipial_apply_no);
            inspectNumLayout = itemView.findViewById(R.id.bmp_top_ipial_inspect_num_layout);
            inspectNum = itemView.findViewById(R.id.bmp_top_ipial_inspect_num);
            threeLayout = itemView.findViewById(R.id.bmp_top_ipial_three_layout);
            contactPersonLayout = itemView.findViewById(R.id.bmp_top_ipial_contact_person_layout);
            contactPerson = itemView.findViewById(R.id.bmp_top_ipial_contact_person);
            contactTelLayout = itemView.findViewById(R.id.bmp_top_ipial_contact_tel_layout);
            contactTel = itemView.findViewById(R.id.bmp_top_ipial_contact_tel);
            fourLayout = itemView.findViewById(R.id.bmp_top_ipial_four_layout);
            contractAmountLayout = itemView.findViewById(R.id.bmp_top_ipial_contract_amount_layout);
            contractAmount = itemView.findViewById(R.id.bmp_top_ipial_contract_amount);
            unpayAmountLayout = itemView.findViewById(R.id.bmp_top_ipial_unpay_amount_layout);
            unpayAmount = itemView.findViewById(R.id.bmp_top_ipial_unpay_amount);
            fiveLayout = itemView.findViewById(R.id.bmp_top_ipial_five_layout);
            addressLayout = itemView.findViewById(R.id.bmp_top_ipial_address_layout);
            address = itemView.findViewById(R.id.bmp_top_ipial_address);
            sixLayout = itemView.findViewById(R.id.bmp_top_ipial_six_layout);
            payCurrentTitle = itemView.findViewById(R.id.bmp_top_ipial_pay_current_title);
            payCurrentLayout = itemView.findViewById(R.id.bmp_top_ipial_pay_current_layout);
            payCurrentUnit = itemView.findViewById(R.id.bmp_top_ipial_pay_current_unit);
            payCurrent = itemView.findViewById(R.id.bmp_top_ipial_pay_current);
        }
    }

    /**
     * Holds only the clickable container of the add-row layout.
     */
    public class AddViewHolder extends RecyclerView.ViewHolder {

        LinearLayout addLayout;

        public AddViewHolder(View itemView) {
            super(itemView);
            addLayout = itemView.findViewById(R.id.bmp_comm_ia_item_layout);
        }
    }
}
