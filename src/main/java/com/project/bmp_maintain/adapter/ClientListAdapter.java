/*
 * Shows client records as cards in a RecyclerView, one card per list entry, each filled with
 * company name, village, contact person and phone. The activity and list come in through the
 * constructor, while the click listener and the choose/delete mode flags are set later through
 * chaining setters. Those settings are read only when a card is bound, so changes reach visible
 * cards only after the adapter is notified. Card click, choose and delete handling go to
 * BaseAdapterUtil with the row position, the item and the listener; the text rows are filled
 * directly.
 */
package com.project.bmp_maintain.adapter;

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

import com.project.bmp_maintain.R;
import com.project.bmp_z_comm.adapter.callback.OnItemViewClickListenerComm;
import com.project.bmp_z_comm.adapter.util.BaseAdapterUtil;
import com.project.zz_applibrary.db.entity.client.AL_ClientPojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

/**
 * 描述：客户列表adapter
 *
 */
public class ClientListAdapter extends RecyclerView.Adapter<ClientListAdapter.ClientViewHolder> {

    /**
     * Used only as the context for inflating card layouts in onCreateViewHolder.
     */
    private AppCompatActivity activity;
    /**
     * 选择/编辑模式，true 编辑模式、false 非编辑模式
     */
    protected boolean chooseMode = false;
    /**
     * 删除模式，true 删除模式、false 非删除模式
     */
    protected boolean deleteMode = false;

    /**
     * Held by reference from the constructor, not copied, so changes made by the caller show after
     * a notify. It may be null, which getItemCount and onBindViewHolder both treat as an empty
     * list.
     */
    private List<AL_ClientPojo> items;
    /**
     * Null until setClickListener is called. It is passed to every BaseAdapterUtil call in
     * onBindViewHolder, for card, choose and delete handling alike.
     */
    private OnItemViewClickListenerComm<AL_ClientPojo> clickListener;

    /**
     * Only stores the activity and the list; no view work happens here.
     */
    public ClientListAdapter(AppCompatActivity activity, List<AL_ClientPojo> items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * Runs fully on each bind, so the current mode flags and listener are read every time. The
     * lint suppression covers handing the bind-time position to the click helpers.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull ClientViewHolder holder, int position) {

        // A null list already gives getItemCount 0, so this guard is a backstop.
        if (items == null) {
            return;
        }
        // Valid positions run from 0 to size-1. With 3 items, positions 0, 1 and 2 bind, and 3
        // returns with the holder left as it was.
        if (position < 0 || position > items.size() - 1) {
            return;
        }
        // A null entry is skipped rather than failing on its getters below.
        if (items.get(position) == null) {
            return;
        }
        // From here the item is non-null. The calls that follow wire the card click, the choose
        // icon shown per chooseMode and the delete button shown per deleteMode.
        AL_ClientPojo object = items.get(position);

        // 设置卡片点击事件
        BaseAdapterUtil.commChangeItemLayoutShow(holder.itemLayout, position, object, false, null, clickListener);
        // 是否展示选择按钮，展示则绑定状态
        BaseAdapterUtil.commChangeChooseLayoutShow(holder.chooseLayout, holder.chooseIcon, position, object, chooseMode, clickListener);

        // 另起一行显示基本信息
        holder.oneLayout.setVisibility(View.VISIBLE);
        // Every text is written on every bind through LbStrUtil.toValidStr, so a recycled card's
        // old values are always replaced.
        holder.useCompanyText.setText(LbStrUtil.toValidStr(object.getPropertyCompanyName()));
        // 是否展示删除按钮，展示则绑定状态
        BaseAdapterUtil.commChangeDeleteLayoutShow(holder.deleteLayout, position, object, deleteMode, clickListener);

        // 另起一行显示基本信息
        holder.twoLayout.setVisibility(View.VISIBLE);
        holder.villageText.setText(LbStrUtil.toValidStr(object.getVillageName()));

        // 另起一行显示基本信息
        holder.threeLayout.setVisibility(View.VISIBLE);
        // The third row carries both the contact person and the contact phone.
        holder.contactPersonText.setText(LbStrUtil.toValidStr(object.getPropertyLinkName()));
        holder.contactPhoneText.setText(LbStrUtil.toValidStr(object.getPropertyLinkTel()));
    }

    /**
     * There is a single view type, so the viewType argument i is ignored.
     */
    @NonNull
    @Override
    public ClientViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // The parent is passed so its layout params apply, but attachToRoot is false because
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.bmp_mt_item_client_list, viewGroup, false);
        return new ClientViewHolder(view);
    }

    /**
     * Looks up each card child once per holder, so that binds reuse the references instead of
     * searching the view tree.
     */
    public class ClientViewHolder extends RecyclerView.ViewHolder {

        // 卡片布局
        LinearLayout itemLayout;
        // 选择按钮布局
        LinearLayout chooseLayout;
        // 选择状态图标
        ImageView chooseIcon;
        // 内容布局
        LinearLayout contentLayout;

        // 第一行
        // 单行布局
        LinearLayout oneLayout;
        // 使用单位布局
        LinearLayout useCompanyLayout;
        // 使用单位
        TextView useCompanyText;

        // 第二行
        // 删除按钮布局
        LinearLayout deleteLayout;
        // 删除图标
        ImageView deleteIcon;
        // 单行布局
        LinearLayout twoLayout;
        // 所属小区布局
        LinearLayout villageLayout;
        // 所属小区
        TextView villageText;

        // 第三行
        // 单行布局
        LinearLayout threeLayout;
        // 联系人布局
        LinearLayout contactPersonLayout;
        // 联系人
        TextView contactPersonText;
        // 联系电话布局
        LinearLayout contactPhoneLayout;
        // 联系电话
        TextView contactPhoneText;

        /**
         * Each id must exist in bmp_mt_item_client_list; otherwise the field stays null and a bind
         * that touches it throws.
         */
        public ClientViewHolder(View itemView) {
            super(itemView);

            // 卡片布局
            itemLayout = itemView.findViewById(R.id.bmp_comm_icl_item_layout);
            // 选择按钮布局
            chooseLayout = itemView.findViewById(R.id.bmp_comm_icl_choose_layout);
            // 选择状态图标
            chooseIcon = itemView.findViewById(R.id.bmp_comm_icl_choose);
            // 内容布局
            contentLayout = itemView.findViewById(R.id.bmp_mt_icl_content_layout);

            // 第一行
            // 单行布局
            oneLayout = itemView.findViewById(R.id.bmp_mt_icl_one_layout);
            // 使用单位布局
            useCompanyLayout = itemView.findViewById(R.id.bmp_mt_icl_use_company_layout);
            // 使用单位
            useCompanyText = itemView.findViewById(R.id.bmp_mt_icl_use_company);

            // 第二行
            // 删除按钮布局
            deleteLayout = itemView.findViewById(R.id.bmp_comm_icl_delete_layout);
            // 删除图标
            deleteIcon = itemView.findViewById(R.id.bmp_mt_icl_delete);
            // 单行布局
            twoLayout = itemView.findViewById(R.id.bmp_mt_icl_two_layout);
            // 所属小区布局
            villageLayout = itemView.findViewById(R.id.bmp_mt_icl_village_layout);
            // 所属小区
            villageText = itemView.findViewById(R.id.bmp_mt_icl_village);

            // 第三行
            // 单行布局
            threeLayout = itemView.findViewById(R.id.bmp_mt_icl_three_layout);
            // 联系人布局
            contactPersonLayout = itemView.findViewById(R.id.bmp_mt_icl_contact_person_layout);
            // 联系人
            contactPersonText = itemView.findViewById(R.id.bmp_mt_icl_contact_person);
            // 联系电话布局
            contactPhoneLayout = itemView.findViewById(R.id.bmp_mt_icl_contact_phone_layout);
            // 联系电话
            contactPhoneText = itemView.findViewById(R.id.bmp_mt_icl_contact_phone);
        }
    }

    /**
     * Returns this for chaining. Only later binds pick the listener up.
     */
    public ClientListAdapter setClickListener(OnItemViewClickListenerComm<AL_ClientPojo> clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Read only during bind, so the caller must refresh visible rows for the choose buttons to
     * appear or hide.
     */
    public ClientListAdapter setChooseMode(boolean chooseMode) {
        this.chooseMode = chooseMode;
        return this;
    }

    /**
     * Works like setChooseMode, but for the delete button.
     */
    public ClientListAdapter setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
        return this;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, matching the guard in onBindViewHolder.
        return items != null ? items.size() : 0;
    }
}
