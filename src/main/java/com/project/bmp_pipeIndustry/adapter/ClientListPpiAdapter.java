/*
 * Shows owner-unit client records as rows of a RecyclerView by filling in the hooks of the shared
 * ClientListAdapterComm base. getNewViewHolder inflates the pipe-industry row layout, and
 * ClientListViewHolder looks up its child views once. goBindViewHolder then checks the position
 * against the inherited data list and hands the item to bindItem. bindItem sets only the company
 * name itself; selection, delete and contact display are left to the base class helpers, which
 * receive the holder's views together with the item.
 */
package com.project.bmp_pipeIndustry.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_pipeIndustry.R;
import com.project.bmp_z_comm.adapter.ClientListAdapterComm;
import com.project.zz_applibrary.db.entity.client.AL_ClientGyegdPojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.List;

/**
 * @describe：业主单位列表适配器
 */
public class ClientListPpiAdapter extends ClientListAdapterComm<AL_ClientGyegdPojo, ClientListPpiAdapter.ClientListViewHolder> {

    /**
     * Hands context and list to the base class; the context and data fields read below are
     * inherited from it, not declared here.
     */
    public ClientListPpiAdapter(Context context, List<AL_ClientGyegdPojo> data) {
        super(context, data);
    }

    @Override
    public ClientListViewHolder getNewViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params from the
        // RecyclerView while leaving the attaching to RecyclerView, which refuses a view that
        // already has a parent.
        View inflate = LayoutInflater.from(context).inflate(R.layout.bmp_ppi_item_client_list, parent, false);
        return new ClientListViewHolder(inflate);
    }

    @Override
    public void goBindViewHolder(ClientListViewHolder holder, int position) {
        // Binding happens only for an existing, non-null item. With 3 items, positions 0 to 2 pass
        // because position <= 3 - 1, while 3 or -1 fail. When the check fails nothing is written,
        // so a recycled holder keeps the views of the row it last showed.
        if (data != null && position >= 0 && position <= data.size() - 1 && data.get(position) != null) {
            bindItem(holder, position, data.get(position));
        }
    }

    /**
     * Steps run in a fixed order: row layout, selection area, company name, delete button, contact
     * rows. The company row is set visible on every bind, so a recycled holder never carries a
     * hidden first row into this item.
     */
    private void bindItem(ClientListViewHolder holder, int position, AL_ClientGyegdPojo item) {
        //处理条目布局显示
        commChangeItemLayoutShow(holder.itemLayout, item);
        //处理选择布局显示
        commChangeChooseLayoutShow(holder.chooseLayout, holder.chooseImage, item);
        //使用单位名布局
        holder.oneLayout.setVisibility(View.VISIBLE);
        holder.useCompany.setText(BL_StringUtil.toValidString(item.getUseCompany()));
        //处理删除按钮
        commChangeDeleteLayoutShow(holder.deleteLayout, item);
        //联系人布局
        commChangeContactInfoShow(holder.twoLayout, holder.contactPersonTitle, holder.contactPersonLayout, holder.contactPerson,
                holder.contactPhoneTitle, holder.contactPhoneLayout, holder.contactPhone, holder.contactPhoneImage, item);

    }

    /**
     * item的ViewHolder
     */
    public class ClientListViewHolder extends RecyclerView.ViewHolder {
        //item布局
        LinearLayout itemLayout;
        //1、选择布局
        LinearLayout chooseLayout;
        ImageView chooseImage;
        //2、中间内容布局
        LinearLayout contentLayout;
        //3、内容中第一行布局
        LinearLayout oneLayout;
        LinearLayout useCompanyLayout;
        TextView useCompany;
        //3、删除按钮
        LinearLayout deleteLayout;
        ImageView deleteImage;
        //4、内容中第二行布局
        LinearLayout twoLayout;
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
         * Each view is found once here, so binding never searches the view tree again. The ids
         * come from both the shared bmp_comm_ set and the bmp_ppi_ set, so
         * bmp_ppi_item_client_list has to define all of them: findViewById returns null for an id
         * the row lacks.
         */
        public ClientListViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.bmp_comm_icl_item_layout);
            //选择布局
            chooseLayout = itemView.findViewById(R.id.bmp_comm_icl_choose_layout);
            chooseImage = itemView.findViewById(R.id.bmp_comm_icl_choose);
            //内容布局
            contentLayout = itemView.findViewById(R.id.bmp_ppi_icl_content_layout);
            oneLayout = itemView.findViewById(R.id.bmp_ppi_icl_one_layout);
            useCompanyLayout = itemView.findViewById(R.id.bmp_ppi_icl_use_company_layout);
            useCompany = itemView.findViewById(R.id.bmp_ppi_icl_use_company);
            deleteLayout = itemView.findViewById(R.id.bmp_comm_icl_delete_layout);
            deleteImage = itemView.findViewById(R.id.bmp_ppi_icl_delete);
            twoLayout = itemView.findViewById(R.id.bmp_ppi_icl_two_layout);
            contactPersonArea = itemView.findViewById(R.id.bmp_ppi_icl_contact_person_area);
            contactPersonTitle = itemView.findViewById(R.id.bmp_ppi_icl_contact_person_title);
            contactPersonLayout = itemView.findViewById(R.id.bmp_ppi_icl_contact_person_layout);
            contactPerson = itemView.findViewById(R.id.bmp_ppi_icl_contact_person);
            contactPhoneArea = itemView.findViewById(R.id.bmp_ppi_icl_contact_phone_area);
            contactPhoneTitle = itemView.findViewById(R.id.bmp_ppi_icl_contact_phone_title);
            contactPhoneLayout = itemView.findViewById(R.id.bmp_ppi_icl_contact_phone_layout);
            contactPhone = itemView.findViewById(R.id.bmp_ppi_icl_contact_phone);
            contactPhoneImage = itemView.findViewById(R.id.bmp_comm_icl_contact_phone_image);
        }
    }
}
