/*
 * Shows one client row per AL_ClientYlrqPojo in a RecyclerView list, building on
 * ClientListAdapterComm, which holds the `context` and `data` fields used here. getNewViewHolder
 * inflates the row layout, and ClientItemViewHolder looks up every child view once so later binds
 * do no view searches. goBindViewHolder checks the list and the position, then bindItem fills the
 * row. bindItem sets only the use-company text itself. It leaves the row, selection, delete and
 * contact-row visibility and contents to the comm* helpers inherited from the base class, so those
 * helpers decide how each row looks from its bean.
 */
package com.project.bmp_vesselpressure.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_vesselpressure.R;
import com.project.bmp_z_comm.adapter.ClientListAdapterComm;
import com.project.zz_applibrary.db.entity.client.AL_ClientYlrqPojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.List;

/**
 * 压力容器-客户列表
 */
public class ClientListAdapterVps extends ClientListAdapterComm<AL_ClientYlrqPojo, ClientListAdapterVps.ClientItemViewHolder> {

    /**
     * Hands the context and list to the base adapter, which keeps them as the `context` and `data`
     * fields that the inflate and bind steps read.
     */
    public ClientListAdapterVps(Context context, List<AL_ClientYlrqPojo> listData) {
        super(context, listData);
    }

    @Override
    public ClientItemViewHolder getNewViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent so the row gets the parent's layout params, but passes false
        // for attach because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.bmp_vps_item_client_list, parent, false);
        return new ClientItemViewHolder(view);
    }

    @Override
    public void goBindViewHolder(ClientItemViewHolder holder, int position) {
        // Binds only when the list exists and the index is in range. For size 3, `position <= 2`
        // allows 0 to 2. For a null list or an index out of range nothing is rebound.
        if (this.data != null && position >= 0 && position <= data.size() - 1) {
            // Null entries are skipped, so bindItem can read the bean without null checks.
            if (this.data.get(position) != null) {
                bindItem(holder, position, this.data.get(position));
            }
        }
    }

    /**
     * Each step works on its own part of the row. The row and selection helpers run first, then
     * the first line (use company and delete), then the second line (contact person and phone).
     */
    private void bindItem(ClientItemViewHolder holder, int position, AL_ClientYlrqPojo bean) {
        //客户列表
        commChangeItemLayoutShow(holder.itemLayout, bean);
        // The base helper receives the choose layout and image together, so it can set the
        // selection area's visibility and its image from the bean in one call.
        commChangeChooseLayoutShow(holder.chooseLayout, holder.chooseImage, bean);
        //第一行：使用单位
        holder.oneLayout.setVisibility(View.VISIBLE);
        // The use-company value is passed through BL_StringUtil.toValidString before it is shown,
        // rather than the raw getter result.
        holder.useCompanyText.setText(BL_StringUtil.toValidString(bean.getUseCompany()));
        // The delete area is passed with the bean so the base class decides per item whether it
        // shows.
        commChangeDeleteLayoutShow(holder.deleteLayout, bean);
        //第二行：联系人，联系电话
        commChangeContactInfoShow(holder.twoLayout, holder.contactPersonTitle, holder.contactPersonLayout, holder.contactPersonInput, holder.contactPhoneTitle, holder.contactPhoneLayout, holder.contactPhoneInput, holder.contactPhoneImage, bean);
    }

    /**
     * Holds direct references to every view the bind path touches. Ids with the bmp_comm_icl
     * prefix are shared names the base helpers expect. Ids with the bmp_vps_icl prefix belong to
     * this module's row layout.
     */
    public class ClientItemViewHolder extends RecyclerView.ViewHolder {

        //客户列表
        LinearLayout itemLayout;
        LinearLayout chooseLayout;
        ImageView chooseImage;

        //内容区域
        LinearLayout contentLayout;
        //第一行：使用单位
        LinearLayout oneLayout;
        LinearLayout useCompanyLayout;
        TextView useCompanyText;
        LinearLayout deleteLayout;
        ImageView deleteImage;
        //第二行：联系人，联系电话
        LinearLayout twoLayout;
        LinearLayout contactPersonArea;
        TextView contactPersonTitle;
        LinearLayout contactPersonLayout;
        EditText contactPersonInput;
        LinearLayout contactPhoneArea;
        TextView contactPhoneTitle;
        LinearLayout contactPhoneLayout;
        EditText contactPhoneInput;
        ImageView contactPhoneImage;

        /**
         * Each findViewById runs once per holder. The inflated layout has to contain every id
         * listed here, or the field stays null and the bind step that uses it fails.
         */
        public ClientItemViewHolder(View itemView) {
            super(itemView);
            //客户列表
            itemLayout = itemView.findViewById(R.id.bmp_comm_icl_item_layout);
            chooseLayout = itemView.findViewById(R.id.bmp_comm_icl_choose_layout);
            chooseImage = itemView.findViewById(R.id.bmp_comm_icl_choose);

            //内容区域
            contentLayout = itemView.findViewById(R.id.bmp_vps_icl_content_layout);
            //第一行：使用单位
            oneLayout = itemView.findViewById(R.id.bmp_vps_icl_one_layout);
            useCompanyLayout = itemView.findViewById(R.id.bmp_vps_icl_use_company_layout);
            useCompanyText = itemView.findViewById(R.id.bmp_vps_icl_use_company);
            // The delete area uses the shared comm id, while its image uses the module's own vps
            // id.
            deleteLayout = itemView.findViewById(R.id.bmp_comm_icl_delete_layout);
            deleteImage = itemView.findViewById(R.id.bmp_vps_icl_delete);
            //第二行：联系人，联系电话
            twoLayout = itemView.findViewById(R.id.bmp_vps_icl_two_layout);
            contactPersonArea = itemView.findViewById(R.id.bmp_vps_icl_contact_person_area);
            contactPersonTitle = itemView.findViewById(R.id.bmp_vps_icl_contact_person_title);
            contactPersonLayout = itemView.findViewById(R.id.bmp_vps_icl_contact_person_layout);
            contactPersonInput = itemView.findViewById(R.id.bmp_vps_icl_contact_person);
            contactPhoneArea = itemView.findViewById(R.id.bmp_vps_icl_contact_phone_area);
            contactPhoneTitle = itemView.findViewById(R.id.bmp_vps_icl_contact_phone_title);
            contactPhoneLayout = itemView.findViewById(R.id.bmp_vps_icl_contact_phone_layout);
            contactPhoneInput = itemView.findViewById(R.id.bmp_vps_icl_contact_phone);
            // The phone image uses the shared comm id, unlike the other contact views.
            contactPhoneImage = itemView.findViewById(R.id.bmp_comm_icl_contact_phone_image);
        }
    }
}
