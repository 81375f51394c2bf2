/*
 * Binds client records into RecyclerView rows, each row having five lines: property company and
 * delete button, village name, contact info, use-company code and payment phone. The base adapter
 * supplies the data list, context, edit and show flags, and the click listener. This class
 * inflates the row layout, looks up its views once in ClientViewHolder and fills them on each
 * bind. Editable fields write typed text back into the client object, and the payment-phone edit
 * and share icons both forward to the one shared listener.
 */
package com.project.bmp_liftNormal.clientlist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_liftNormal.R;
import com.project.bmp_z_comm.adapter.ClientListAdapterComm;
import com.project.zz_applibrary.db.entity.client.AL_ClientPojo;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.List;

public class LiftClientListAdapter extends ClientListAdapterComm<AL_ClientPojo, LiftClientListAdapter.ClientViewHolder> {


    /**
     * Passes the context and client list straight to the base adapter, which exposes them as
     * context and data to the methods below.
     */
    public LiftClientListAdapter(Context context, List<AL_ClientPojo> data) {
        super(context, data);
    }

    /**
     * Inflates with attachToRoot false so the RecyclerView can attach the row itself, then wraps
     * it in a holder that resolves every child view once.
     */
    @Override
    public LiftClientListAdapter.ClientViewHolder getNewViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(context).inflate(R.layout.bmp_lfn_item_client_list, parent, false);
        return new LiftClientListAdapter.ClientViewHolder(layoutView);
    }


    @Override
    public void goBindViewHolder(LiftClientListAdapter.ClientViewHolder holder, final int position) {
        // Skips the bind when the list is missing, the position falls outside 0 to size minus 1,
        // or the entry is null. For example, with 3 clients, position 3 fails the bound and the
        // row keeps its previous contents.
        if (data != null && (position >= 0 && position <= (data.size() - 1)) && data.get(position) != null) {
            AL_ClientPojo clientPojo = data.get(position);
            bindItemViews(holder, position, clientPojo);
        }
    }


    //绑定Item
    private void bindItemViews(final LiftClientListAdapter.ClientViewHolder holder, final int position,
                               final AL_ClientPojo clientPojo) {
        //整行
        commChangeItemLayoutShow(holder.itemLayout, clientPojo);
        //勾选
        commChangeChooseLayoutShow(holder.chooseLayout, holder.chooseImage, clientPojo);


        //第一行显示
        holder.oneLayout.setVisibility(View.VISIBLE);

        //使用单位
        holder.useCompanyText.setText(BL_StringUtil.toValidString(clientPojo.getPropertyCompanyName()));//物业公司

        //删除
        commChangeDeleteLayoutShow(holder.deleteLayout, clientPojo);
        //第二行
        holder.twoLayout.setVisibility(View.VISIBLE);

        //小区名称
        holder.villageText.setText(BL_StringUtil.toValidString(clientPojo.getVillageName()));


        //联系人信息
        commChangeContactInfoShow(holder.threeLayout, holder.contactPersonTitle, holder.contactPersonLayout, holder.contactPersonEdit,
                holder.contactPhoneTitle, holder.contactPhoneLayout, holder.contactPhoneEdit, holder.contactPhoneImage, clientPojo);


        //第四行
        holder.fourLayout.setVisibility(View.VISIBLE);

        //使用单位代码
        holder.useCompanyCodeEdit.setText(BL_StringUtil.toValidString(clientPojo.getUseCompanyNo()));
        // Edit mode uses 4 pixels of top and bottom padding and view mode uses 2, giving 2,4,2,4
        // versus 2,2,2,2 in left, top, right, bottom order.
        holder.useCompanyCodeEdit.setPadding(2, isContactEdit ? 4 : 2, 2,
                isContactEdit ? 4 : 2);
        // Switches the title, frame and edit box between an editable and a read-only look, using
        // the same contact edit flag as the padding.
        BL_AppUtil.changeEditLayoutInfoShow(context, isContactEdit, true, holder.useCompanyCodeTitle, //使用单位代码
                holder.useCompanyCodeLayout, holder.useCompanyCodeEdit, null);

        // The typed value is written back only in edit mode, so in view mode the client's code
        // stays as loaded.
        if (isContactEdit) {
            BL_AppUtil.setTextChangedOnFocusListener(holder.useCompanyCodeEdit,
                    text -> clientPojo.setUseCompanyNo(BL_StringUtil.toValidString(text.toString())));
        }


        //第五行
        holder.fiveLayout.setVisibility(this.showPayPhone ? View.VISIBLE : View.GONE);
        // The fifth line's visibility follows showPayPhone, but its text is filled on every bind,
        // so a recycled row never shows another client's phone.
        holder.payPhoneEdit.setText(BL_StringUtil.toValidString(clientPojo.getPhone()));
        holder.payPhoneEdit.setPadding(2, isPayPhoneEdit ? 4 : 2, 2, isPayPhoneEdit ? 4 : 2);
        // Same display switch as for the code field, but driven by the payment-phone edit flag,
        // which is separate from the contact edit flag.
        BL_AppUtil.changeEditLayoutInfoShow(context, isPayPhoneEdit, true, holder.payPhoneTitle,
                holder.payPhoneLayout,
                holder.payPhoneEdit,
                null);

        // Writes the typed payment phone back into this row's client object, passed through
        // toValidString before storing.
        if (isPayPhoneEdit) {
            BL_AppUtil.setTextChangedOnFocusListener(holder.payPhoneEdit,
                    text -> clientPojo.setPhone(BL_StringUtil.toValidString(text.toString())));
        }

        // The pencil icon appears only when all of these hold: the tenant is finance-and-tax, the
        // phone is not already in edit mode, the client has no valid phone yet, and the user is
        // market, isMarketZj or admin. For example, an admin on such a tenant sees it while the
        // phone is empty, but not once a phone is set.
        boolean showPayPhoneEdit = AL_TenantUtil.getInstance().isFinanceAndTax() && //租户是财税租户
                !isPayPhoneEdit && //缴费电话不为编辑模式
                !BL_StringUtil.isValidString(clientPojo.getPhone()) && //缴费电话为空
                (AL_UserUtil.getInstance().isMarket() || //用户是市场角色
                        AL_UserUtil.getInstance().isMarketZj() ||
                        AL_UserUtil.getInstance().isAdmin()); //用户是管理员
        holder.payPhoneEditImage.setVisibility(showPayPhoneEdit ? View.VISIBLE : View.GONE);
        // The click handler is set on every bind, even when the icon is hidden, so a recycled row
        // always points at its current client.
        holder.payPhoneEditImage.setOnClickListener((view) -> {
            dispatchPhoneEditClick(clientPojo, view);
        });

        // The share icon follows the same showPayPhone flag as the fifth line.
        holder.payLinkShareImage.setVisibility(this.showPayPhone ? View.VISIBLE : View.GONE);
        holder.payLinkShareImage.setOnClickListener((view) -> {
            dispatchShareClick(clientPojo, view);
        });

    }


    //分发 缴费电话编辑点击
    private void dispatchPhoneEditClick(AL_ClientPojo clientPojo, View view) {
        // The listener is optional; with none set, the click does nothing.
        if (listener != null) {
            listener.onClick(view, clientPojo);
        }
    }

    //分发 缴费链接分享点击
    private void dispatchShareClick(AL_ClientPojo clientPojo, View view) {
        // Sends the same view-and-client pair as the edit click, so the listener can tell the two
        // apart only by the clicked view.
        if (listener != null) {
            listener.onClick(view, clientPojo);
        }
    }


    /**
     * Holds references to every view of one row, looked up once at construction so that each bind
     * needs no findViewById calls.
     */
    public class ClientViewHolder extends RecyclerView.ViewHolder {

        //Item--Start



        //--通用区域--


        //整行选择区域
        LinearLayout itemLayout;
        //选择区域
        LinearLayout chooseLayout;
        //选择图标
        ImageView chooseImage;

        //内容
        LinearLayout contentLayout;


        //--通用区域--


        //--第一行显示--

        //第一行显示区域
        LinearLayout oneLayout;
        //使用单位
        LinearLayout useCompanyLayout;
        /**
         * Shows the property company name for the client.
         */
        TextView useCompanyText;
        //删除按钮
        LinearLayout deleteLayout;
        ImageView deleteImage;

        //--第一行显示--


        //--第二行显示--
        LinearLayout twoLayout;

        //小区名称
        LinearLayout villageLayout;
        TextView villageText;

        //--第二行显示--

        //---第三行---

        //1、主要联系人 区域
        LinearLayout threeLayout;
        //联系人区域
        LinearLayout contactPersonArea;
        //联系人标题
        TextView contactPersonTitle;
        //联系人
        LinearLayout contactPersonLayout;
        /**
         * Passed, together with the other contact views, to commChangeContactInfoShow on each
         * bind.
         */
        EditText contactPersonEdit;


        //联系人电话区域
        LinearLayout contactPhoneArea;
        //联系人电话标题
        TextView contactPhoneTitle;
        //联系人电话
        LinearLayout contactPhoneLayout;
        EditText contactPhoneEdit;
        ImageView contactPhoneImage;


        //---第三行---


        //---第四行---

        //使用单位代码
        LinearLayout fourLayout;
        LinearLayout useCompanyCodeArea;

        TextView useCompanyCodeTitle;
        LinearLayout useCompanyCodeLayout;
        /**
         * Shows the use-company code and, in contact edit mode, feeds typed text back to the
         * client.
         */
        EditText useCompanyCodeEdit;

        //---第四行---


        //--第五行--
        LinearLayout fiveLayout;

        LinearLayout payPhoneArea;
        TextView payPhoneTitle;
        LinearLayout payPhoneLayout;
        /**
         * Shows the client's phone and, in payment-phone edit mode, feeds typed text back to the
         * client.
         */
        EditText payPhoneEdit;
        /**
         * Visible only when the conditions computed in bindItemViews hold.
         */
        ImageView payPhoneEditImage;
        ImageView payLinkShareImage;

        //--第五行--


        //Item--End


        public ClientViewHolder(View layoutView) {
            super(layoutView);


            //--通用样式--

            //整行
            itemLayout = layoutView.findViewById(R.id.bmp_comm_icl_item_layout);

            //选择区域
            chooseLayout = layoutView.findViewById(R.id.bmp_comm_icl_choose_layout);
            // The choose and delete views use bmp_comm ids while the content views use bmp_lfn
            // ids, so the inflated row layout must define both sets.
            chooseImage = layoutView.findViewById(R.id.bmp_comm_icl_choose);


            //内容
            contentLayout = layoutView.findViewById(R.id.bmp_lfn_icl_content_layout);
            //--通用样式--


            //--第一行显示--

            //第一行显示区域
            oneLayout = layoutView.findViewById(R.id.bmp_lfn_icl_one_layout);
            //使用单位
            useCompanyLayout = layoutView.findViewById(R.id.bmp_lfn_icl_use_company_layout);
            useCompanyText = layoutView.findViewById(R.id.bmp_lfn_icl_use_company);

            //删除
            deleteLayout = layoutView.findViewById(R.id.bmp_comm_icl_delete_layout);
            deleteImage = layoutView.findViewById(R.id.bmp_lfn_icl_delete);

            //--第一行显示--


            //第二行
            //第二行显示区域
            twoLayout = layoutView.findViewById(R.id.bmp_lfn_icl_two_layout);

            //小区
            villageLayout = layoutView.findViewById(R.id.bmp_lfn_icl_village_layout);
            //小区名称
            villageText = layoutView.findViewById(R.id.bmp_lfn_icl_village);

            //第二行


            //--第三行--
            //整行
            threeLayout = layoutView.findViewById(R.id.bmp_lfn_icl_three_layout);


            //联系人
            //整行
            contactPersonArea = layoutView.findViewById(R.id.bmp_lfn_icl_contact_person_area);
            //标题
            contactPersonTitle = layoutView.findViewById(R.id.bmp_lfn_icl_contact_person_title);
            //联系人
            contactPersonLayout = layoutView.findViewById(R.id.bmp_lfn_icl_contact_person_layout);
            contactPersonEdit = layoutView.findViewById(R.id.bmp_lfn_icl_contact_person);


            //联系人电话区域
            contactPhoneArea = layoutView.findViewById(R.id.bmp_lfn_icl_contact_phone_area);
            //联系人电话标题
            contactPhoneTitle = layoutView.findViewById(R.id.bmp_lfn_icl_contact_phone_title);
            contactPhoneLayout = layoutView.findViewById(R.id.bmp_lfn_icl_contact_phone_layout);
            contactPhoneEdit = layoutView.findViewById(R.id.bmp_lfn_icl_contact_phone);
            // This image takes a bmp_comm id, like the payment-phone edit and share icons below.
            contactPhoneImage = layoutView.findViewById(R.id.bmp_comm_icl_contact_phone_image);

            //--第三行--



            //--第四行--
            //整行
            fourLayout = layoutView.findViewById(R.id.bmp_lfn_icl_four_layout);

            //使用单位代码
            useCompanyCodeArea = layoutView.findViewById(R.id.bmp_lfn_icl_use_company_code_area);
            //使用单位代码-标题
            useCompanyCodeTitle = layoutView.findViewById(R.id.bmp_lfn_icl_use_company_code_title);
            //使用单位代码-布局
            useCompanyCodeLayout = layoutView.findViewById(R.id.bmp_lfn_icl_use_company_code_layout);
            //使用单位代码
            useCompanyCodeEdit = layoutView.findViewById(R.id.bmp_lfn_icl_use_company_code);

            //--第四行--

            //--第五行--
            fiveLayout = layoutView.findViewById(R.id.bmp_lfn_icl_five_layout);

            //缴费电话
            payPhoneArea = layoutView.findViewById(R.id.bmp_lfn_icl_pay_phone_area);
            //缴费电话-标题
            payPhoneTitle = layoutView.findViewById(R.id.bmp_lfn_icl_pay_phone_title);
            //缴费电话-布局
            payPhoneLayout = layoutView.findViewById(R.id.bmp_lfn_icl_pay_phone_layout);
            //缴费电话
            payPhoneEdit = layoutView.findViewById(R.id.bmp_lfn_icl_pay_phone);
            //编辑
            payPhoneEditImage = layoutView.findViewById(R.id.bmp_comm_icl_pay_phone_edit);
            //分享
            payLinkShareImage = layoutView.findViewById(R.id.bmp_comm_icl_pay_link_share_img);


            //--第五行--


        }

    }

}
