/*
 * Binds client rows for a RecyclerView list on top of ClientListAdapterComm, whose context, data,
 * listener and edit/show flags it reads. Each bind fills the row section by section: shared
 * helpers handle the item, choose, delete and contact parts, and this class fills the company,
 * company-code and pay-phone parts. In edit mode the code and phone fields write typed text back
 * into the row's pojo. The pay-phone edit icon and the share icon both pass the tap and the pojo
 * to the one shared listener.
 */
package com.project.bmp_factoryCar.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_factoryCar.R;
import com.project.bmp_z_comm.adapter.ClientListAdapterComm;
import com.project.zz_applibrary.db.entity.client.AL_ClientFcPojo;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.List;

/**
 * 客户列表适配器
 */
public class FcClientListAdapter extends ClientListAdapterComm<AL_ClientFcPojo, FcClientListAdapter.ClientViewHolder> {

    public FcClientListAdapter(Context context, List<AL_ClientFcPojo> data) {
        super(context, data);
    }

    @Override
    public ClientViewHolder getNewViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching to parent, since RecyclerView adds the row view itself.
        View holderView = LayoutInflater.from(context).inflate(R.layout.bmp_fc_item_client_list, parent, false);
        return new ClientViewHolder(holderView);
    }

    @Override
    public void goBindViewHolder(ClientViewHolder holder, final int position) {
        // An out-of-range position or null item returns early, so a recycled row keeps whatever it
        // showed before.
        if (data == null || position < 0 || position > data.size() - 1 || data.get(position) == null) return;
        bindClientItem(holder, position, data.get(position));
    }

    /**
     * 绑定列表数据
     */
    private void bindClientItem(ClientViewHolder holder, int position, AL_ClientFcPojo pojo) {
        commChangeItemLayoutShow(holder.itemLayout, pojo);

        commChangeChooseLayoutShow(holder.chooseLayout, holder.chooseImage, pojo);

        holder.oneLayout.setVisibility(View.VISIBLE);
        holder.useCompanyText.setText(BL_StringUtil.toValidString(pojo.getPropertyCompanyName()));

        commChangeDeleteLayoutShow(holder.deleteLayout, pojo);

        commChangeContactInfoShow(holder.threeLayout, holder.contactPersonTitle, holder.contactPersonLayout, holder.contactPersonEdit,
                holder.contactPhoneTitle, holder.contactPhoneLayout, holder.contactPhoneEdit, holder.contactPhoneImage, pojo);

        holder.fourLayout.setVisibility(View.VISIBLE);
        // The text is set before any change listener is attached, so filling the field does not
        // write back into the pojo.
        holder.useCompanyCodeEdit.setText(BL_StringUtil.toValidString(pojo.getUseCompanyNo()));
        // Vertical padding grows from 2 to 4 while editing, giving the editable box more room than
        // the read-only text.
        holder.useCompanyCodeEdit.setPadding(2, isContactEdit ? 4 : 2, 2, isContactEdit ? 4 : 2);
        BL_AppUtil.changeEditLayoutInfoShow(context, isContactEdit, true, holder.useCompanyCodeTitle, holder.useCompanyCodeLayout, holder.useCompanyCodeEdit, null);
        if (isContactEdit) {
            // The lambda captures this row's pojo, so typed text lands on the item now bound to
            // the holder, not on one the view showed before recycling.
            BL_AppUtil.setTextChangedOnFocusListener(holder.useCompanyCodeEdit,
                    editable -> pojo.setUseCompanyNo(BL_StringUtil.toValidString(editable.toString())));
        }

        // The whole pay-phone section follows showPayPhone, while editing it follows
        // isPayPhoneEdit.
        holder.fiveLayout.setVisibility(showPayPhone ? View.VISIBLE : View.GONE);
        holder.payPhoneEdit.setText(BL_StringUtil.toValidString(pojo.getPhone()));
        holder.payPhoneEdit.setPadding(2, isPayPhoneEdit ? 4 : 2, 2, isPayPhoneEdit ? 4 : 2);
        BL_AppUtil.changeEditLayoutInfoShow(context, isPayPhoneEdit, true, holder.payPhoneTitle, holder.payPhoneLayout, holder.payPhoneEdit, null);
        if (isPayPhoneEdit) {
            BL_AppUtil.setTextChangedOnFocusListener(holder.payPhoneEdit,
                    editable -> pojo.setPhone(BL_StringUtil.toValidString(editable.toString())));
        }
        //(已开启财税并且不是编辑中，电话为空，并且是市场相关职位或管理员)
        boolean canPayPhoneEdit = AL_TenantUtil.getInstance().isFinanceAndTax() && !isPayPhoneEdit
                && !BL_StringUtil.isValidString(pojo.getPhone())
                && (AL_UserUtil.getInstance().isMarket() || AL_UserUtil.getInstance().isMarketZj() || AL_UserUtil.getInstance().isAdmin());
        // All four conditions must hold: for example finance and tax on, not in edit mode, phone
        // empty and the user an admin makes the icon visible; once a phone is saved it hides on
        // the next bind.
        holder.payPhoneEditImage.setVisibility(canPayPhoneEdit ? View.VISIBLE : View.GONE);
        // The click listener is set on every bind, even when the icon is hidden and cannot be
        // tapped.
        holder.payPhoneEditImage.setOnClickListener(view -> onPayPhoneEditClick(pojo, view));

        // The share icon follows the same showPayPhone flag as the pay-phone section.
        holder.shareImage.setVisibility(showPayPhone ? View.VISIBLE : View.GONE);
        holder.shareImage.setOnClickListener(view -> onShareClick(pojo, view));
    }

    /**
     * Both click handlers send the same listener call, so the receiver tells edit from share by
     * the view it gets.
     */
    private void onPayPhoneEditClick(AL_ClientFcPojo pojo, View view) {
        if (listener != null) listener.onClick(view, pojo);
    }

    private void onShareClick(AL_ClientFcPojo pojo, View view) {
        if (listener != null) listener.onClick(view, pojo);
    }

    /**
     * Looks up every row view once when the holder is made, so binding only sets values and
     * visibility.
     */
    public class ClientViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        LinearLayout chooseLayout;
        ImageView chooseImage;
        LinearLayout contentLayout;
        LinearLayout oneLayout;
        LinearLayout useCompanyLayout;
        TextView useCompanyText;
        LinearLayout deleteLayout;
        ImageView deleteImage;
        LinearLayout threeLayout;
        LinearLayout contactPersonArea;
        TextView contactPersonTitle;
        LinearLayout contactPersonLayout;
        EditText contactPersonEdit;
        LinearLayout contactPhoneArea;
        TextView contactPhoneTitle;
        LinearLayout contactPhoneLayout;
        EditText contactPhoneEdit;
        ImageView contactPhoneImage;
        LinearLayout fourLayout;
        LinearLayout useCompanyCodeArea;
        TextView useCompanyCodeTitle;
        LinearLayout useCompanyCodeLayout;
        EditText useCompanyCodeEdit;
        LinearLayout fiveLayout;
        LinearLayout payPhoneArea;
        TextView payPhoneTitle;
        LinearLayout payPhoneLayout;
        EditText payPhoneEdit;
        ImageView payPhoneEditImage;
        ImageView shareImage;

        public ClientViewHolder(View holderView) {
            super(holderView);
            itemLayout = (LinearLayout) holderView.findViewById(R.id.bmp_comm_icl_item_layout);
            chooseLayout = (LinearLayout) holderView.findViewById(R.id.bmp_comm_icl_choose_layout);
            chooseImage = (ImageView) holderView.findViewById(R.id.bmp_comm_icl_choose);
            contentLayout = (LinearLayout) holderView.findViewById(R.id.bmp_fc_icl_content_layout);
            oneLayout = (LinearLayout) holderView.findViewById(R.id.bmp_fc_icl_one_layout);
            useCompanyLayout = (LinearLayout) holderView.findViewById(R.id.bmp_fc_icl_use_company_layout);
            useCompanyText = (TextView) holderView.findViewById(R.id.bmp_fc_icl_use_company);
            deleteLayout = (LinearLayout) holderView.findViewById(R.id.bmp_comm_icl_delete_layout);
            deleteImage = (ImageView) holderView.findViewById(R.id.bmp_fc_icl_delete);
            threeLayout = (LinearLayout) holderView.findViewById(R.id.bmp_fc_icl_three_layout);
            contactPersonArea = (LinearLayout) holderView.findViewById(R.id.bmp_fc_icl_contact_person_area);
            contactPersonTitle = (TextView) holderView.findViewById(R.id.bmp_fc_icl_contact_person_title);
            contactPersonLayout = (LinearLayout) holderView.findViewById(R.id.bmp_fc_icl_contact_person_layout);
            contactPersonEdit = (EditText) holderView.findViewById(R.id.bmp_fc_icl_contact_person);
            contactPhoneArea = (LinearLayout) holderView.findViewById(R.id.bmp_fc_icl_contact_phone_area);
            contactPhoneTitle = (TextView) holderView.findViewById(R.id.bmp_fc_icl_contact_phone_title);
            contactPhoneLayout = (LinearLayout) holderView.findViewById(R.id.bmp_fc_icl_contact_phone_layout);
            contactPhoneEdit = (EditText) holderView.findViewById(R.id.bmp_fc_icl_contact_phone);
            contactPhoneImage = (ImageView) holderView.findViewById(R.id.bmp_comm_icl_contact_phone_image);
            fourLayout = (LinearLayout) holderView.findViewById(R.id.bmp_fc_icl_four_layout);
            useCompanyCodeArea = (LinearLayout) holderView.findViewById(R.id.bmp_fc_icl_use_company_code_area);
            useCompanyCodeTitle = (TextView) holderView.findViewById(R.id.bmp_fc_icl_use_company_code_title);
            useCompanyCodeLayout = (LinearLayout) holderView.findViewById(R.id.bmp_fc_icl_use_company_code_layout);
            useCompanyCodeEdit = (EditText) holderView.findViewById(R.id.bmp_fc_icl_use_company_code);
            fiveLayout = (LinearLayout) holderView.findViewById(R.id.bmp_fc_icl_five_layout);
            payPhoneArea = (LinearLayout) holderView.findViewById(R.id.bmp_fc_icl_pay_phone_area);
            payPhoneTitle = (TextView) holderView.findViewById(R.id.bmp_fc_icl_pay_phone_title);
            payPhoneLayout = (LinearLayout) holderView.findViewById(R.id.bmp_fc_icl_pay_phone_layout);
            payPhoneEdit = (EditText) holderView.findViewById(R.id.bmp_fc_icl_pay_phone);
            payPhoneEditImage = (ImageView) holderView.findViewById(R.id.bmp_comm_icl_pay_phone_edit);
            shareImage = (ImageView) holderView.findViewById(R.id.bmp_comm_icl_pay_link_share_img);
        }
    }
}
