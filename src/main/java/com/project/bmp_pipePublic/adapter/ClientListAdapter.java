/*
 * Binds AL_ClientGyogdPojo client records to RecyclerView rows on top of ClientListAdapterComm,
 * which supplies the context and data fields and the comm* helpers. getNewViewHolder inflates
 * bmp_ppp_item_client_list, and ClientViewHolder resolves its views once. goBindViewHolder checks
 * the list, position and item before bindClientItem fills the row. Shared helpers set whole-row,
 * choose and delete display from the item. The first line shows the use company, and the contact
 * person and phone widgets of the second line are handed together to one shared helper.
 */
package com.project.bmp_pipePublic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_pipePublic.R;
import com.project.bmp_z_comm.adapter.ClientListAdapterComm;
import com.project.zz_applibrary.db.entity.client.AL_ClientGyogdPojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.List;

/**
 * 客户列表信息适配器   管道公共部分
 */
public class ClientListAdapter
        extends ClientListAdapterComm<AL_ClientGyogdPojo, ClientListAdapter.ClientViewHolder> {

    /**
     * Passes both straight to the base class. The inherited context is used to inflate rows, and
     * data is read by position when binding.
     */
    public ClientListAdapter(Context context, List<AL_ClientGyogdPojo> data) {
        super(context, data);
    }

    /**
     * 获取对应的ViewHolder对象
     *
     * @param parent   对应的父类控件
     * @param viewType 当前的控件类型
     * @return 对应的子项信息类
     */
    @Override
    public ClientViewHolder getNewViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so the RecyclerView attaches the row itself, while
        // parent still supplies layout params for the row's root.
        View itemView = LayoutInflater
                .from(context)
                .inflate(R.layout.bmp_ppp_item_client_list, parent, false);
        return new ClientViewHolder(itemView);
    }

    /**
     * 绑定对应位置的子项信息
     *
     * @param holder   对应的子项信息holder
     * @param position 当前绑定的对应位置
     */
    @Override
    public void goBindViewHolder(ClientViewHolder holder, int position) {
        // Binds only a valid index with a non-null item. With 3 items, positions 0 to 2 pass (2 <=
        // 3 - 1). Position 3 or -1, a null list or a null element leaves the holder untouched,
        // still showing whatever it last held.
        if (data != null && position >= 0 && position <= data.size() - 1 && data.get(position) != null) {
            bindClientItem(holder, position, data.get(position));
        }
    }

    /**
     * 用于绑定对应的列表信息
     *
     * @param holder   对应的列表子类
     * @param position 对应的列表位置
     * @param data     对应的客户信息
     */
    private void bindClientItem(final ClientViewHolder holder, final int position, AL_ClientGyogdPojo data) {
        //公共部分 整行控件整体是否显示的内容
        commChangeItemLayoutShow(holder.itemLayout, data);

        //公共部分 选择按钮是否显示的内容
        commChangeChooseLayoutShow(holder.chooseLayout, holder.chooseImage, data);

        // 第一行
        holder.oneLayout.setVisibility(View.VISIBLE);
        // 第一行 使用单位
        holder.useCompanyText.setText(BL_StringUtil.toValidString(data.getUseCompany()));
        // 第一行 删除按钮
        commChangeDeleteLayoutShow(holder.deleteLayout, data);

        // 第二行
        commChangeContactInfoShow(holder.twoLayout,
                holder.contactPersonTitle, holder.contactPersonLayout, holder.contactPersonEdit,
                holder.contactPhoneTitle, holder.contactPhoneLayout, holder.contactPhoneEdit,
                holder.contactPhoneImage, data);
    }


    /**
     * 用于描述对应的列表子项
     */
    public class ClientViewHolder
            extends RecyclerView.ViewHolder {
        // 公共部分
        LinearLayout itemLayout;            //项目部分
        LinearLayout chooseLayout;          //选择按钮部分
        ImageView chooseImage;              //选择图片
        // 内容部分
        LinearLayout contentLayout;         //内容部分
        // 内容部分 第一行
        LinearLayout oneLayout;             //第一行
        LinearLayout useCompanyLayout;      //第一行 使用单位
        TextView useCompanyText;
        /**
         * Passed with the item to commChangeDeleteLayoutShow during binding.
         */
        LinearLayout deleteLayout;          //第一行 删除按钮
        ImageView deleteImage;
        // 内容部分 第二行
        LinearLayout twoLayout;              //第二行
        /**
         * The contact views come in title, layout and edit groups. bindClientItem passes the
         * person group, then the phone group plus contactPhoneImage, in that order to
         * commChangeContactInfoShow, so the order of arguments there must match.
         */
        LinearLayout contactPersonArea;      //第二行 联系人区域
        TextView contactPersonTitle;
        LinearLayout contactPersonLayout;
        EditText contactPersonEdit;
        LinearLayout contactPhoneArea;       //第二行 联系人电话区域
        TextView contactPhoneTitle;
        LinearLayout contactPhoneLayout;
        EditText contactPhoneEdit;
        ImageView contactPhoneImage;

        /**
         * Resolves each view once when the holder is created, so rebinding a recycled row does not
         * search the view tree again. An id missing from the inflated layout leaves its field
         * null, and binding that field then throws NullPointerException.
         */
        public ClientViewHolder(View itemView) {
            super(itemView);

            // 公共部分
            itemLayout = itemView.findViewById(R.id.bmp_comm_icl_item_layout);
            chooseLayout = itemView.findViewById(R.id.bmp_comm_icl_choose_layout);
            chooseImage = itemView.findViewById(R.id.bmp_comm_icl_choose);
            // 内容部分
            contentLayout = itemView.findViewById(R.id.bmp_ppp_icl_content_layout);
            // 内容部分 第一行
            oneLayout = itemView.findViewById(R.id.bmp_ppp_icl_one_layout);
            useCompanyLayout = itemView.findViewById(R.id.bmp_ppp_icl_use_company_layout);
            useCompanyText = itemView.findViewById(R.id.bmp_ppp_icl_use_company);
            deleteLayout = itemView.findViewById(R.id.bmp_comm_icl_delete_layout);
            deleteImage = itemView.findViewById(R.id.bmp_ppp_icl_delete);
            // 内容部分 第二行
            twoLayout = itemView.findViewById(R.id.bmp_ppp_icl_two_layout);
            contactPersonArea = itemView.findViewById(R.id.bmp_ppp_icl_contact_person_area);
            contactPersonTitle = itemView.findViewById(R.id.bmp_ppp_icl_contact_person_title);
            contactPersonLayout = itemView.findViewById(R.id.bmp_ppp_icl_contact_person_layout);
            contactPersonEdit = itemView.findViewById(R.id.bmp_ppp_icl_contact_person);
            contactPhoneArea = itemView.findViewById(R.id.bmp_ppp_icl_contact_phone_area);
            contactPhoneTitle = itemView.findViewById(R.id.bmp_ppp_icl_contact_phone_title);
            contactPhoneLayout = itemView.findViewById(R.id.bmp_ppp_icl_contact_phone_layout);
            contactPhoneEdit = itemView.findViewById(R.id.bmp_ppp_icl_contact_phone);
            contactPhoneImage = itemView.findViewById(R.id.bmp_comm_icl_contact_phone_image);
        }
    }
}
