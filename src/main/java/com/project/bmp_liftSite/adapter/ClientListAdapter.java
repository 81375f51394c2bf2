/*
 * Binds client records into list rows for the client management screen, building on
 * ClientListAdapterComm. That superclass supplies the context and data fields and the shared
 * helpers that set the row, choice, delete and contact views. getNewViewHolder inflates a row, and
 * goBindViewHolder guards the position before applying the shared row and choice handling.
 * fillItem then sets the company, project name and contact views. Each row's views are found once
 * and kept in a ClientViewHolder.
 */
package com.project.bmp_liftSite.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_liftSite.R;
import com.project.bmp_z_comm.adapter.ClientListAdapterComm;
import com.project.zz_applibrary.db.entity.client.AL_ClientLgdPojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.List;

/**
 * @feature 客户管理列表适配器
 */
public class ClientListAdapter extends ClientListAdapterComm<AL_ClientLgdPojo, ClientListAdapter.ClientViewHolder> {

    public ClientListAdapter(Context context, List<AL_ClientLgdPojo> data) {
        // The context and list are handed to the superclass, which exposes them as the context and
        // data fields used below.
        super(context, data);
    }

    @Override
    public ClientViewHolder getNewViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.bmp_lfs_item_client_list, parent, false);
        return new ClientViewHolder(view);
    }

    @Override
    public void goBindViewHolder(ClientViewHolder holder, int position) {
        // Null data, an out-of-range position or a null entry skips binding, so a reused holder
        // keeps the views of its previous row.
        if (data == null || position < 0 || position > data.size() - 1 || data.get(position) == null) {
            return;
        }

        final AL_ClientLgdPojo clientItem = data.get(position);

        // 隐藏布局判断
        commChangeItemLayoutShow(holder.itemLayout, clientItem);

        // 选择布局判断
        commChangeChooseLayoutShow(holder.chooseLayout, holder.chooseImage, clientItem);

        // 填充客户信息
        fillItem(holder, position, clientItem);
    }

    /**
     * 填充客户信息
     */
    private void fillItem(ClientViewHolder holder, int position, AL_ClientLgdPojo clientItem) {
        // 第1行（使用单位）
        holder.oneLayout.setVisibility(View.VISIBLE);
        // Every text set in this adapter goes through toValidString before it reaches the view.
        holder.useCompany.setText(BL_StringUtil.toValidString(clientItem.getUseCompany()));

        // The shared helper decides the delete layout from the client item, between filling the
        // first and second rows.
        commChangeDeleteLayoutShow(holder.deleteLayout, clientItem);

        // 第2行（工程名称）
        holder.twoLayout.setVisibility(View.VISIBLE);
        holder.projectName.setText(BL_StringUtil.toValidString(clientItem.getProjectName()));

        // 第3行（联系人信息）
        commChangeContactInfoShow(holder.threeLayout,
                holder.contactPersonTitle, holder.contactPersonLayout, holder.contactPerson,
                holder.contactPhoneTitle, holder.contactPhoneLayout, holder.contactPhone,
                holder.contactPhoneImage, clientItem);
    }

    /**
     * 自定义Holder，用于定义item各组件控件
     */
    public class ClientViewHolder extends RecyclerView.ViewHolder {
        // 本条item（客户信息）的布局
        LinearLayout itemLayout;
        // 选择选择框布局
        LinearLayout chooseLayout;
        ImageView chooseImage;
        // 内容布局
        LinearLayout contentLayout;

        // 第1行（使用单位）布局
        LinearLayout oneLayout;
        LinearLayout useCompanyLayout;
        TextView useCompany;

        // 删除布局
        LinearLayout deleteLayout;
        ImageView deleteImage;

        // 第2行（工程名称）布局
        LinearLayout twoLayout;
        LinearLayout projectNameLayout;
        TextView projectName;

        // 第3行（联系人信息）布局
        LinearLayout threeLayout;

        LinearLayout contactPersonArea;
        TextView contactPersonTitle;
        LinearLayout contactPersonLayout;
        EditText contactPerson;

        LinearLayout contactPhoneArea;
        TextView contactPhoneTitle;
        LinearLayout contactPhoneLayout;
        EditText contactPhone;
        ImageView contactPhoneImage;

        /**
         * Ids with the bmp_comm_icl prefix and ids with the bmp_lfs_icl prefix are all looked up
         * in this same inflated item view, so the row layout must define both sets for these
         * fields to be non-null.
         */
        public ClientViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.bmp_comm_icl_item_layout);
            chooseLayout = itemView.findViewById(R.id.bmp_comm_icl_choose_layout);
            chooseImage = itemView.findViewById(R.id.bmp_comm_icl_choose);
            contentLayout = itemView.findViewById(R.id.bmp_lfs_icl_content_layout);
            // 第1行布局
            oneLayout = itemView.findViewById(R.id.bmp_lfs_icl_one_layout);
            useCompanyLayout = itemView.findViewById(R.id.bmp_lfs_icl_use_company_layout);
            useCompany = itemView.findViewById(R.id.bmp_lfs_icl_use_company);

            // 删除布局
            deleteLayout = itemView.findViewById(R.id.bmp_comm_icl_delete_layout);
            deleteImage = itemView.findViewById(R.id.bmp_lfs_icl_delete);

            // 第2行布局
            twoLayout = itemView.findViewById(R.id.bmp_lfs_icl_two_layout);
            projectNameLayout = itemView.findViewById(R.id.bmp_lfs_icl_project_name_layout);
            projectName = itemView.findViewById(R.id.bmp_lfs_icl_project_name);

            // 第3行布局
            threeLayout = itemView.findViewById(R.id.bmp_lfs_icl_three_layout);

            contactPersonArea = itemView.findViewById(R.id.bmp_lfs_icl_contact_person_area);
            contactPersonTitle = itemView.findViewById(R.id.bmp_lfs_icl_contact_person_title);
            contactPersonLayout = itemView.findViewById(R.id.bmp_lfs_icl_contact_person_layout);
            contactPerson = itemView.findViewById(R.id.bmp_lfs_icl_contact_person);

            contactPhoneArea = itemView.findViewById(R.id.bmp_lfs_icl_contact_phone_area);
            contactPhoneTitle = itemView.findViewById(R.id.bmp_lfs_icl_contact_phone_title);
            contactPhoneLayout = itemView.findViewById(R.id.bmp_lfs_icl_contact_phone_layout);
            contactPhone = itemView.findViewById(R.id.bmp_lfs_icl_contact_phone);
            contactPhoneImage = itemView.findViewById(R.id.bmp_comm_icl_contact_phone_image);
        }
    }

}
