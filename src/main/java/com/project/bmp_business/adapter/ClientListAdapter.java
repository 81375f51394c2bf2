/*
 * Shows a mixed list of client records in a RecyclerView and picks one of seven row layouts from
 * the runtime class of each entry. getItemViewType maps the entry's class to a code from 1000 to
 * 1006. onCreateViewHolder inflates the matching layout into its own holder class, and
 * onBindViewHolder passes that holder and the entry to the matching bind method. The bind methods
 * share helpers for the row click, the choose mark, the delete area and the contact fields, all
 * steered by six boolean flags and one click listener that callers set before rows are bound.
 * Editable fields write typed text straight back into the entry objects of the list handed to the
 * constructor, so the caller reads edits from its own objects.
 */
package com.project.bmp_business.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_business.R;
import com.project.bmp_z_comm.adapter.util.BaseAdapterUtil;
import com.project.zz_applibrary.db.entity.client.AL_ClientBasePojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientFcPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientGyegdPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientGyogdPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientLgdPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientYlrqPojo;
import com.project.zz_applibrary.db.entity.client.LaClientPojoBoi;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_baselibrary.adapter.listener.ItemClickListener;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.List;

/**
 * Declared over the base ViewHolder type because each view type has its own holder class.
 * onBindViewHolder casts back to the concrete holder only after an instanceof check.
 */
public class ClientListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * When true, each bound row shows its choose area with a checked or unchecked image taken from
     * the entry's isChoose(). The value is read only while binding, so it takes effect on rows
     * bound after it changes.
     */
    private boolean showChoose = false;
    /**
     * When true, bound rows show the delete area and send its clicks to the item listener together
     * with the row's entry. When false, the area is set to GONE.
     */
    private boolean showDelete = false;
    /**
     * Controls the call image beside the contact phone in all seven layouts. Its click is wired to
     * the listener only while this is true.
     */
    private boolean showPhoneCallBtn = false;
    /**
     * Besides the contact person and phone, this flag also governs the use-company code field of
     * client and fc rows. It sets the vertical padding of those fields: 4 when editable, 2 when
     * read-only.
     */
    private boolean contactEdit = false; // 联系人和电话号码可编辑

    /**
     * Drives both the pay-phone section and the pay-link share image, and only bindClient and
     * bindFc read it. The other five row types have no such views.
     */
    private boolean showPayPhone = false; // 是否显示安装费承担方联系人
    /**
     * When true, the pay-phone field gets the editable look and writes edits back to the entry.
     * The separate pay-phone edit image is then always hidden, because its visibility rule needs
     * this flag to be false.
     */
    private boolean payPhoneEdit = false; // 是否可编辑安装费承担方联系人

    /**
     * The single receiver of every click the adapter wires: row, choose, delete, call, pay-phone
     * edit and pay-link share. It gets the clicked view and the row's entry, so it can tell the
     * actions apart only by the view.
     */
    private ItemClickListener<AL_ClientBasePojo> itemClickListener;

    /**
     * Keeps the caller's list reference as is. Every count and lookup reads it directly, and
     * entries are mutated in place by the edit callbacks.
     */
    private List<AL_ClientBasePojo> pojos;
    /**
     * Used for every layout inflation and passed to the edit-look helper for each editable field.
     */
    private Context context;


    /**
     * pojos must be non-null before the first getItemCount call, because that method reads its
     * size with no check.
     */
    public ClientListAdapter(Context context, List<AL_ClientBasePojo> pojos) {
        this.context = context;
        this.pojos = pojos;
    }

    @Override
    public int getItemCount() {
        return this.pojos.size();
    }

    /**
     * Maps classes to codes in a fixed order: AL_ClientPojo 1000, AL_ClientLgdPojo 1001,
     * LaClientPojoBoi 1002, AL_ClientGyogdPojo 1003, AL_ClientGyegdPojo 1004, AL_ClientYlrqPojo
     * 1005, AL_ClientFcPojo 1006. An entry that is an instance of several of these gets the first
     * code in this order.
     */
    @Override
    public int getItemViewType(int position) {
        // A null list, an index outside 0..size-1, a null entry or an unmatched class all fall
        // through to 1000. Example: position 2 holding an AL_ClientYlrqPojo returns 1005, which
        // onCreateViewHolder turns into a YlrqViewHolder.
        if (null != pojos && position >= 0 && position <= pojos.size() - 1 && null != pojos.get(position)) {
            AL_ClientBasePojo pojo = pojos.get(position);
            if (pojo instanceof AL_ClientPojo) {
                return 1000;
            } else if (pojo instanceof AL_ClientLgdPojo) {
                return 1001;
            } else if (pojo instanceof LaClientPojoBoi) {
                return 1002;
            } else if (pojo instanceof AL_ClientGyogdPojo) {
                return 1003;
            } else if (pojo instanceof AL_ClientGyegdPojo) {
                return 1004;
            } else if (pojo instanceof AL_ClientYlrqPojo) {
                return 1005;
            } else if (pojo instanceof AL_ClientFcPojo) {
                return 1006;
            }
        }

        // This default pairs with the default layout branch in onCreateViewHolder and the last
        // branch in onBindViewHolder.
        return 1000;
    }

    /**
     * Each branch needs both the holder class and the entry class to match before casting, which
     * keeps every bind method on the layout whose view ids it reads.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Same guard as getItemViewType. An out-of-range position or a null entry binds nothing,
        // so a recycled holder keeps whatever it showed for its previous entry.
        if (null != pojos && position >= 0 && position <= pojos.size() - 1 && null != pojos.get(position)) {
            AL_ClientBasePojo pojo = pojos.get(position);
            if ((holder instanceof ClientViewHolder) && (pojo instanceof AL_ClientPojo)) {
                bindClient((ClientViewHolder) holder, position, (AL_ClientPojo) pojo);
            } else if ((holder instanceof LgdViewHolder) && (pojo instanceof AL_ClientLgdPojo)) {
                bindLgd((LgdViewHolder) holder, position, (AL_ClientLgdPojo) pojo);
            } else if ((holder instanceof BoiViewHolder) && (pojo instanceof LaClientPojoBoi)) {
                bindBoi((BoiViewHolder) holder, position, (LaClientPojoBoi) pojo);
            } else if ((holder instanceof GyogdViewHolder) && (pojo instanceof AL_ClientGyogdPojo)) {
                bindGyogd((GyogdViewHolder) holder, position, (AL_ClientGyogdPojo) pojo);
            } else if ((holder instanceof GyegdViewHolder) && (pojo instanceof AL_ClientGyegdPojo)) {
                bindGyegd((GyegdViewHolder) holder, position, (AL_ClientGyegdPojo) pojo);
            } else if ((holder instanceof YlrqViewHolder) && (pojo instanceof AL_ClientYlrqPojo)) {
                bindYlrq((YlrqViewHolder) holder, position, (AL_ClientYlrqPojo) pojo);
            } else if ((holder instanceof FcViewHolder) && (pojo instanceof AL_ClientFcPojo)) {
                bindFc((FcViewHolder) holder, position, (AL_ClientFcPojo) pojo);
            } else {
                // Fallback branch, matching the 1000 default of getItemViewType and the plain
                // client layout of onCreateViewHolder.
                bindClient((ClientViewHolder) holder, position, (AL_ClientPojo) pojo);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Codes here must stay in step with getItemViewType: 1000 client, 1001 lgd, 1002 boi, 1003
        // gyogd, 1004 gyegd, 1005 ylrq, 1006 fc. Inflating with attachToRoot false lets the parent
        // supply layout params while RecyclerView adds the view itself.
        if (viewType == 1000) {
            View v = LayoutInflater.from(context).inflate(R.layout.bmp_item_client_list, parent, false);
            return new ClientViewHolder(v);
        } else if (viewType == 1001) {
            View v = LayoutInflater.from(context).inflate(R.layout.bmp_item_client_list_lgd, parent, false);
            return new LgdViewHolder(v);
        } else if (viewType == 1002) {
            View v = LayoutInflater.from(context).inflate(R.layout.bmp_item_client_list_boi, parent, false);
            return new BoiViewHolder(v);
        } else if (viewType == 1003) {
            View v = LayoutInflater.from(context).inflate(R.layout.bmp_item_client_list_gyogd, parent, false);
            return new GyogdViewHolder(v);
        } else if (viewType == 1004) {
            View v = LayoutInflater.from(context).inflate(R.layout.bmp_item_client_list_gyegd, parent, false);
            return new GyegdViewHolder(v);
        } else if (viewType == 1005) {
            View v = LayoutInflater.from(context).inflate(R.layout.bmp_item_client_list_ylrq, parent, false);
            return new YlrqViewHolder(v);
        } else if (viewType == 1006) {
            View v = LayoutInflater.from(context).inflate(R.layout.bmp_item_client_list_fc, parent, false);
            return new FcViewHolder(v);
        } else {
            // Any code outside 1000..1006 gets the plain client layout, the same as 1000.
            View v = LayoutInflater.from(context).inflate(R.layout.bmp_item_client_list, parent, false);
            return new ClientViewHolder(v);
        }
    }


    /**
     * Sets the choose area of one row. With showChoose on, the area is shown and the image
     * reflects pojo.isChoose(); otherwise the area is GONE. Example: showChoose true and
     * isChoose() false gives bl_rb_choose_not. The adapter does not change isChoose here; the
     * listener receives the click with the entry.
     */
    private void commChangeChooseLayoutShow(LinearLayout chooseLayout, ImageView chooseImage, AL_ClientBasePojo pojo) {
        // 是否显示操作
        if (showChoose) {
            chooseLayout.setVisibility(View.VISIBLE);
            if (pojo.isChoose()) {
                chooseImage.setImageResource(R.mipmap.bl_rb_choose_has);
            } else {
                chooseImage.setImageResource(R.mipmap.bl_rb_choose_not);
            }
        } else {
            chooseLayout.setVisibility(View.GONE);
        }

        // 条目操作按钮 点击事件
        if (showChoose && null != itemClickListener) {
            chooseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onClick(view, pojo);
                }
            });
        }

    }

    /**
     * Same pattern as the choose area but without an image. Visibility follows showDelete alone,
     * and clicks pass the entry to the listener.
     */
    private void commChangeDeleteLayoutShow(LinearLayout deleteLayout, AL_ClientBasePojo pojo) {
        // 是否显示操作
        if (showDelete) {
            deleteLayout.setVisibility(View.VISIBLE);
        } else {
            deleteLayout.setVisibility(View.GONE);
        }

        // 条目操作按钮 点击事件
        if (showDelete && null != itemClickListener) {
            deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onClick(view, pojo);
                }
            });
        }

    }

    /**
     * Makes the whole row clickable whenever a listener is set at bind time. There is no flag for
     * this area, and it never changes visibility.
     */
    private void commChangeItemLayoutShow(LinearLayout itemLayout, AL_ClientBasePojo pojo) {
        if (null != itemClickListener) {
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onClick(view, pojo);
                }
            });
        }
    }


    /**
     * Fills the contact person and phone fields that all seven row types share. Each bind method
     * passes its own holder's views and the section container: threeLayout for client and fc,
     * fourLayout for lgd, twoLayout for boi, gyogd, gyegd and ylrq.
     */
    private void commChangeContactInfoShow(LinearLayout contactInfoLayout,
                                           TextView contactPersonTitle, LinearLayout contactPersonLayout, EditText contactPerson,
                                           TextView contactPhoneTitle, LinearLayout contactPhoneLayout, EditText contactPhone, ImageView contactPhoneImage,
                                           AL_ClientBasePojo pojo) {
        // The contact section is always shown; only the call image and the editable look change
        // with the flags.
        contactInfoLayout.setVisibility(View.VISIBLE);

        // 联系人
        contactPerson.setText(BL_StringUtil.toValidString(pojo.getPropertyLinkName()));
        // Editable fields get 4 px of top and bottom padding and read-only ones get 2. Left and
        // right padding stay at 2 either way.
        contactPerson.setPadding(2, (contactEdit ? 4 : 2), 2, (contactEdit ? 4 : 2));

        // Hands contactEdit to the helper with the title, wrapper and field, so one call switches
        // the look of the whole person row. The same call follows for the phone row.
        BL_AppUtil.changeEditLayoutInfoShow(context, contactEdit, true, contactPersonTitle, contactPersonLayout, contactPerson, null);

        // 联系人电话
        contactPhone.setText(BL_StringUtil.toValidString(pojo.getPropertyLinkTel()));
        contactPhone.setPadding(2, (contactEdit ? 4 : 2), 2, (contactEdit ? 4 : 2));

        BL_AppUtil.changeEditLayoutInfoShow(context, contactEdit, true, contactPhoneTitle, contactPhoneLayout, contactPhone, null);

        // 是否显示电话按钮
        if (showPhoneCallBtn) {
            contactPhoneImage.setVisibility(View.VISIBLE);
        } else {
            contactPhoneImage.setVisibility(View.GONE);
        }

        // 联系人 焦点 监听
        if (contactEdit) {
            // Editable rows only: the callback stores the typed text, passed through
            // toValidString, as the entry's link name. A later bind of this row then shows the
            // edited value, because setText above reads it back from the entry.
            BL_AppUtil.setTextChangedOnFocusListener(contactPerson,
                    s -> pojo.setPropertyLinkName(BL_StringUtil.toValidString(s.toString())));
        }

        // 联系人电话 焦点 监听
        if (contactEdit) {
            // Same write-back for the phone number, stored in propertyLinkTel through
            // setPropertyLinkTel.
            BL_AppUtil.setTextChangedOnFocusListener(contactPhone,
                    s -> pojo.setPropertyLinkTel(BL_StringUtil.toValidString(s.toString())));
        }

        // 条目操作按钮 点击事件
        if (showPhoneCallBtn && null != itemClickListener) {
            contactPhoneImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onClick(view, pojo);
                }
            });
        }

    }

    // 绑定fc的数据
    private void bindFc(FcViewHolder holder, int position, AL_ClientFcPojo pojo) {

        // Fc rows follow the client row's steps without the village section. The order is row
        // click and choose first, then tenant name, property company name, delete area, contact
        // section, use-company code and the pay-phone section with its two images.
        commChangeItemLayoutShow(holder.itemLayout, pojo);
        commChangeChooseLayoutShow(holder.chooseLayout, holder.chooseImage, pojo);

        // 租户信息
        BaseAdapterUtil.commChangeTenantNameLayoutShow(holder.tenantNameLayout, holder.tenantName,
                pojo.getTenantName());

        // 物业管理公司
        holder.oneLayout.setVisibility(View.VISIBLE);
        // Fc rows put the property company name, not a use company, into the field named
        // useCompany.
        holder.useCompany.setText(BL_StringUtil.toValidString(pojo.getPropertyCompanyName()));

        // 删除操作
        commChangeDeleteLayoutShow(holder.deleteLayout, pojo);

        // 联系信息
        commChangeContactInfoShow(holder.threeLayout,
                holder.contactPersonTitle, holder.contactPersonLayout, holder.contactPerson,
                holder.contactPhoneTitle, holder.contactPhoneLayout, holder.contactPhone, holder.contactPhoneImage,
                pojo);

        // 使用单位编码
        holder.fourLayout.setVisibility(View.VISIBLE);
        // The use-company code follows contactEdit rather than a flag of its own, with the same
        // 4/2 padding and editable look as the contact fields.
        holder.useCompanyCode.setText(BL_StringUtil.toValidString(pojo.getUseCompanyNo()));
        holder.useCompanyCode.setPadding(2, (contactEdit ? 4 : 2), 2, (contactEdit ? 4 : 2));

        BL_AppUtil.changeEditLayoutInfoShow(context, contactEdit, true, holder.useCompanyCodeTitle, holder.useCompanyCodeLayout, holder.useCompanyCode, null);

        // 使用单位编码编辑
        if (contactEdit) {
            // Edits go back into the entry's useCompanyNo through the same text-change helper used
            // for the contact fields.
            BL_AppUtil.setTextChangedOnFocusListener(holder.useCompanyCode,
                    s -> pojo.setUseCompanyNo(BL_StringUtil.toValidString(s.toString())));
        }

        // 安装费承担方联系方式
        holder.fiveLayout.setVisibility((showPayPhone ? View.VISIBLE : View.GONE));
        // The pay-phone text is set even when showPayPhone hides the section. Its padding and
        // editable look follow payPhoneEdit, not contactEdit.
        holder.payPhone.setText(BL_StringUtil.toValidString(pojo.getPhone()));
        holder.payPhone.setPadding(2, (payPhoneEdit ? 4 : 2), 2, (payPhoneEdit ? 4 : 2));

        BL_AppUtil.changeEditLayoutInfoShow(context, payPhoneEdit, true, holder.payPhoneTitle, holder.payPhoneLayout, holder.payPhone, null);

        // 安装费承担方联系方式编辑
        if (payPhoneEdit) {
            // With payPhoneEdit on, typed text is stored in the entry's phone through setPhone.
            BL_AppUtil.setTextChangedOnFocusListener(holder.payPhone,
                    s -> pojo.setPhone(BL_StringUtil.toValidString(s.toString())));
        }

        // 联系方式 编辑操作
        boolean isBillingOrSameUser = AL_TenantUtil.getInstance().isFinanceAndTax() && !payPhoneEdit && !BL_StringUtil.isValidString(pojo.getPhone());
        // The edit image shows only when the tenant is finance-and-tax, payPhoneEdit is off, the
        // entry has no valid phone, and the user is market, isMarketZj or admin. Example: an admin
        // user in a finance-and-tax tenant with payPhoneEdit false and no phone gets VISIBLE; once
        // isValidString(getPhone()) is true it becomes GONE.
        boolean isBillingOrSameUser1 = isBillingOrSameUser && (AL_UserUtil.getInstance().isMarket() || AL_UserUtil.getInstance().isMarketZj() || AL_UserUtil.getInstance().isAdmin());
        holder.payPhoneEditImage.setVisibility((isBillingOrSameUser && isBillingOrSameUser1 ? View.VISIBLE : View.GONE));
        // The lambda is attached on every bind, even while the image is hidden. onFcPayPhoneEdit
        // checks for a listener only when the click happens.
        holder.payPhoneEditImage.setOnClickListener((v) -> onFcPayPhoneEdit(pojo, v));

        // 支付链接 分享操作
        holder.payLinkShareImage.setVisibility((showPayPhone ? View.VISIBLE : View.GONE));
        // The share image follows showPayPhone alone, whatever the phone value or user role.
        holder.payLinkShareImage.setOnClickListener((v) -> onFcPayLinkShare(pojo, v));

    }

    // Boi 专用Holder
    public class BoiViewHolder extends RecyclerView.ViewHolder {

        /**
         * Whole-row click target, wired by commChangeItemLayoutShow.
         */
        LinearLayout itemLayout; // 条目操作区域
        LinearLayout chooseLayout; // 选择操作区域
        ImageView chooseImage; // 操作区

        LinearLayout contentLayout; // 显示区域

        LinearLayout zeroLayout; // 租户名称 区域
        LinearLayout tenantNameLayout;
        TextView tenantName;

        LinearLayout oneLayout; // 使用单位 区域
        LinearLayout useCompanyLayout;
        TextView useCompany;

        LinearLayout deleteLayout; // 删除按钮 区域
        ImageView deleteImage;

        /**
         * Passed to commChangeContactInfoShow as the contact section container, which is always
         * made visible there.
         */
        LinearLayout twoLayout; // 联系人区域

        LinearLayout contactPersonArea; // 联系人 区域
        TextView contactPersonTitle;
        LinearLayout contactPersonLayout;
        EditText contactPerson;

        LinearLayout contactPhoneArea; // 联系人电话 区域
        TextView contactPhoneTitle;
        LinearLayout contactPhoneLayout;
        EditText contactPhone;
        ImageView contactPhoneImage;

        public BoiViewHolder(View itemView) {
            super(itemView);

            // Row, choose and delete-area views and the call image use the bmp_icl_comm ids found
            // in every layout, which lets the shared helpers work on any holder. The other ids
            // belong to the boi layout.
            this.itemLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icl_comm_item_layout);
            this.chooseLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icl_comm_choose_layout);
            this.chooseImage = (ImageView) itemView.findViewById(R.id.bmp_icl_comm_choose);

            this.contentLayout = (LinearLayout) itemView.findViewById(R.id.bmp_iclb_content_layout);

            this.zeroLayout = (LinearLayout) itemView.findViewById(R.id.bmp_iclb_zero_layout);
            this.tenantNameLayout = (LinearLayout) itemView.findViewById(R.id.bmp_iclb_tenant_name_layout);
            this.tenantName = (TextView) itemView.findViewById(R.id.bmp_iclb_tenant_name);

            this.oneLayout = (LinearLayout) itemView.findViewById(R.id.bmp_iclb_one_layout);
            this.useCompanyLayout = (LinearLayout) itemView.findViewById(R.id.bmp_iclb_use_company_layout);
            this.useCompany = (TextView) itemView.findViewById(R.id.bmp_iclb_use_company);

            this.deleteLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icl_comm_delete_layout);
            this.deleteImage = (ImageView) itemView.findViewById(R.id.bmp_iclb_delete);

            this.twoLayout = (LinearLayout) itemView.findViewById(R.id.bmp_iclb_two_layout);

            this.contactPersonArea = (LinearLayout) itemView.findViewById(R.id.bmp_iclb_contact_person_area);
            this.contactPersonTitle = (TextView) itemView.findViewById(R.id.bmp_iclb_contact_person_title);
            this.contactPersonLayout = (LinearLayout) itemView.findViewById(R.id.bmp_iclb_contact_person_layout);
            this.contactPerson = (EditText) itemView.findViewById(R.id.bmp_iclb_contact_person);

            this.contactPhoneArea = (LinearLayout) itemView.findViewById(R.id.bmp_iclb_contact_phone_area);
            this.contactPhoneTitle = (TextView) itemView.findViewById(R.id.bmp_iclb_contact_phone_title);
            this.contactPhoneLayout = (LinearLayout) itemView.findViewById(R.id.bmp_iclb_contact_phone_layout);
            this.contactPhone = (EditText) itemView.findViewById(R.id.bmp_iclb_contact_phone);
            this.contactPhoneImage = (ImageView) itemView.findViewById(R.id.bmp_icl_comm_contact_phone_image);

        }

    }

    // Client 正常数据
    public class ClientViewHolder extends RecyclerView.ViewHolder {

        /**
         * Whole-row click target, wired by commChangeItemLayoutShow for client rows.
         */
        LinearLayout itemLayout; // 条目操作区域
        LinearLayout chooseLayout; // 选择操作区域
        ImageView chooseImage; // 操作区

        LinearLayout contentLayout; // 显示区域

        LinearLayout zeroLayout; // 租户名称 区域
        LinearLayout tenantNameLayout;
        TextView tenantName;

        LinearLayout oneLayout; // 物管公司 区域
        LinearLayout useCompanyLayout;
        TextView useCompany;

        LinearLayout deleteLayout; // 删除按钮 区域
        ImageView deleteImage;


        LinearLayout twoLayout; // 小区 区域
        LinearLayout villageLayout;
        TextView village;

        /**
         * Handed to commChangeContactInfoShow as the contact section container of client rows.
         */
        LinearLayout threeLayout; // 联系人区域

        LinearLayout contactPersonArea; // 联系人 区域
        TextView contactPersonTitle;
        LinearLayout contactPersonLayout;
        EditText contactPerson;

        LinearLayout contactPhoneArea; // 联系人电话 区域
        TextView contactPhoneTitle;
        LinearLayout contactPhoneLayout;
        EditText contactPhone;
        ImageView contactPhoneImage;

        LinearLayout fourLayout; // 使用单位编码 区域
        LinearLayout useCompanyCodeArea;
        TextView useCompanyCodeTitle;
        LinearLayout useCompanyCodeLayout;
        EditText useCompanyCode;

        /**
         * In bindClient its visibility follows showPayPhone, while the views inside follow
         * payPhoneEdit.
         */
        LinearLayout fiveLayout; // 安装费承担方联系方式 区域
        LinearLayout payPhoneArea;
        TextView payPhoneTitle;
        LinearLayout payPhoneLayout;
        EditText payPhone;
        ImageView payPhoneEditImage;
        ImageView payLinkShareImage;


        public ClientViewHolder(View itemView) {
            super(itemView);

            // Field lookups run once per inflated view, so binding only sets values and listeners.
            // The common ids are shared with every other layout, and the rest carry this layout's
            // icl prefix.
            this.itemLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icl_comm_item_layout);
            this.chooseLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icl_comm_choose_layout);
            this.chooseImage = (ImageView) itemView.findViewById(R.id.bmp_icl_comm_choose);

            this.contentLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icl_content_layout);

            this.zeroLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icl_zero_layout);
            this.tenantNameLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icl_tenant_name_layout);
            this.tenantName = (TextView) itemView.findViewById(R.id.bmp_icl_tenant_name);

            this.oneLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icl_one_layout);
            this.useCompanyLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icl_use_company_layout);
            this.useCompany = (TextView) itemView.findViewById(R.id.bmp_icl_use_company);

            this.deleteLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icl_comm_delete_layout);
            this.deleteImage = (ImageView) itemView.findViewById(R.id.bmp_icl_delete);

            this.twoLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icl_two_layout);
            this.villageLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icl_village_layout);
            this.village = (TextView) itemView.findViewById(R.id.bmp_icl_village);

            this.threeLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icl_three_layout);

            this.contactPersonArea = (LinearLayout) itemView.findViewById(R.id.bmp_icl_contact_person_area);
            this.contactPersonTitle = (TextView) itemView.findViewById(R.id.bmp_icl_contact_person_title);
            this.contactPersonLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icl_contact_person_layout);
            this.contactPerson = (EditText) itemView.findViewById(R.id.bmp_icl_contact_person);

            this.contactPhoneArea = (LinearLayout) itemView.findViewById(R.id.bmp_icl_contact_phone_area);
            this.contactPhoneTitle = (TextView) itemView.findViewById(R.id.bmp_icl_contact_phone_title);
            this.contactPhoneLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icl_contact_phone_layout);
            this.contactPhone = (EditText) itemView.findViewById(R.id.bmp_icl_contact_phone);
            this.contactPhoneImage = (ImageView) itemView.findViewById(R.id.bmp_icl_comm_contact_phone_image);

            this.fourLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icl_four_layout);

            this.useCompanyCodeArea = (LinearLayout) itemView.findViewById(R.id.bmp_icl_use_company_code_area);
            this.useCompanyCodeTitle = (TextView) itemView.findViewById(R.id.bmp_icl_use_company_code_title);
            this.useCompanyCodeLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icl_use_company_code_layout);
            this.useCompanyCode = (EditText) itemView.findViewById(R.id.bmp_icl_use_company_code);

            this.fiveLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icl_five_layout);

            this.payPhoneArea = (LinearLayout) itemView.findViewById(R.id.bmp_icl_pay_phone_area);
            this.payPhoneTitle = (TextView) itemView.findViewById(R.id.bmp_icl_pay_phone_title);
            this.payPhoneLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icl_pay_phone_layout);
            this.payPhone = (EditText) itemView.findViewById(R.id.bmp_icl_pay_phone);
            // The edit and share image ids use the bmp_comm_icl prefix, the same ids FcViewHolder
            // looks up in its own layout.
            this.payPhoneEditImage = (ImageView) itemView.findViewById(R.id.bmp_comm_icl_pay_phone_edit);
            this.payLinkShareImage = (ImageView) itemView.findViewById(R.id.bmp_comm_icl_pay_link_share_img);

        }

    }

    // 绑定boi的数据
    private void bindBoi(BoiViewHolder holder, int position, LaClientPojoBoi pojo) {

        // Boi rows have only the tenant, use company, delete and contact sections. No code field,
        // pay-phone field or share image is bound here.
        commChangeItemLayoutShow(holder.itemLayout, pojo);
        commChangeChooseLayoutShow(holder.chooseLayout, holder.chooseImage, pojo);

        // 租户信息
        BaseAdapterUtil.commChangeTenantNameLayoutShow(holder.tenantNameLayout, holder.tenantName,
                pojo.getTenantName());

        // 使用单位
        holder.oneLayout.setVisibility(View.VISIBLE);
        // Boi entries supply their own use company through getUseCompany, unlike the property
        // company shown for client and fc rows.
        holder.useCompany.setText(BL_StringUtil.toValidString(pojo.getUseCompany()));

        // 删除操作
        commChangeDeleteLayoutShow(holder.deleteLayout, pojo);

        // 联系信息
        commChangeContactInfoShow(holder.twoLayout,
                holder.contactPersonTitle, holder.contactPersonLayout, holder.contactPerson,
                holder.contactPhoneTitle, holder.contactPhoneLayout, holder.contactPhone, holder.contactPhoneImage,
                pojo);

    }


    // 绑定client的数据
    private void bindClient(ClientViewHolder holder, int position, final AL_ClientPojo pojo) {
        // Shared helpers run first, so the row, choose and delete click targets are set before any
        // content field is filled.
        commChangeItemLayoutShow(holder.itemLayout, pojo);
        commChangeChooseLayoutShow(holder.chooseLayout, holder.chooseImage, pojo);

        // 租户信息
        BaseAdapterUtil.commChangeTenantNameLayoutShow(holder.tenantNameLayout, holder.tenantName,
                pojo.getTenantName());

        // 物管公司
        holder.oneLayout.setVisibility(View.VISIBLE);
        // Client rows show the property company name in the useCompany field.
        holder.useCompany.setText(BL_StringUtil.toValidString(pojo.getPropertyCompanyName()));

        // 删除操作
        commChangeDeleteLayoutShow(holder.deleteLayout, pojo);

        // 小区
        holder.twoLayout.setVisibility(View.VISIBLE);
        // The village section exists only in the client layout, and client rows always show it.
        holder.village.setText(BL_StringUtil.toValidString(pojo.getVillageName()));

        // 联系信息
        commChangeContactInfoShow(holder.threeLayout,
                holder.contactPersonTitle, holder.contactPersonLayout, holder.contactPerson,
                holder.contactPhoneTitle, holder.contactPhoneLayout, holder.contactPhone, holder.contactPhoneImage,
                pojo);

        // 使用单位编码
        holder.fourLayout.setVisibility(View.VISIBLE);
        // The code field reuses contactEdit for both its padding and its editable look, so turning
        // on contact editing also makes this field editable.
        holder.useCompanyCode.setText(BL_StringUtil.toValidString(pojo.getUseCompanyNo()));
        holder.useCompanyCode.setPadding(2, (contactEdit ? 4 : 2), 2, (contactEdit ? 4 : 2));

        BL_AppUtil.changeEditLayoutInfoShow(context, contactEdit, true, holder.useCompanyCodeTitle, holder.useCompanyCodeLayout, holder.useCompanyCode, null);

        // 使用单位编码编辑
        if (contactEdit) {
            BL_AppUtil.setTextChangedOnFocusListener(holder.useCompanyCode,
                    s -> pojo.setUseCompanyNo(BL_StringUtil.toValidString(s.toString())));
        }

        // 安装费承担方联系方式
        holder.fiveLayout.setVisibility((showPayPhone ? View.VISIBLE : View.GONE));
        holder.payPhone.setText(BL_StringUtil.toValidString(pojo.getPhone()));
        // Example: payPhoneEdit true gives setPadding(2, 4, 2, 4), and false gives (2, 2, 2, 2).
        holder.payPhone.setPadding(2, (payPhoneEdit ? 4 : 2), 2, (payPhoneEdit ? 4 : 2));

        BL_AppUtil.changeEditLayoutInfoShow(context, payPhoneEdit, true, holder.payPhoneTitle, holder.payPhoneLayout, holder.payPhone, null);

        // 安装费承担方联系方式编辑
        if (payPhoneEdit) {
            // Stores typed text in the entry's phone. The next bind then reads it back, and the
            // edit-image rule below sees that phone as present.
            BL_AppUtil.setTextChangedOnFocusListener(holder.payPhone,
                    s -> pojo.setPhone(BL_StringUtil.toValidString(s.toString())));
        }

        // 联系方式 编辑操作
        boolean isBillingOrSameUser = AL_TenantUtil.getInstance().isFinanceAndTax() && !payPhoneEdit && !BL_StringUtil.isValidString(pojo.getPhone());
        // Same visibility rule as in bindFc. The click goes to onClientPayPhoneEdit, which
        // forwards the AL_ClientPojo itself.
        boolean isBillingOrSameUser1 = isBillingOrSameUser && (AL_UserUtil.getInstance().isMarket() || AL_UserUtil.getInstance().isMarketZj() || AL_UserUtil.getInstance().isAdmin());
        holder.payPhoneEditImage.setVisibility((isBillingOrSameUser && isBillingOrSameUser1 ? View.VISIBLE : View.GONE));
        holder.payPhoneEditImage.setOnClickListener((v) -> onClientPayPhoneEdit(pojo, v));

        // 支付链接 分享操作
        holder.payLinkShareImage.setVisibility((showPayPhone ? View.VISIBLE : View.GONE));
        // Attached on every bind; whether anything happens depends on the listener at click time.
        holder.payLinkShareImage.setOnClickListener((v) -> onClientPayLinkShare(pojo, v));


    }

    // 绑定lgd的数据
    private void bindLgd(LgdViewHolder holder, int position, final AL_ClientLgdPojo pojo) {
        // Lgd rows add install company and project name sections, and place the contact fields in
        // fourLayout.
        commChangeItemLayoutShow(holder.itemLayout, pojo);
        commChangeChooseLayoutShow(holder.chooseLayout, holder.chooseImage, pojo);

        // 租户信息
        BaseAdapterUtil.commChangeTenantNameLayoutShow(holder.tenantNameLayout, holder.tenantName,
                pojo.getTenantName());

        // 使用单位
        holder.oneLayout.setVisibility(View.VISIBLE);
        holder.useCompany.setText(BL_StringUtil.toValidString(pojo.getUseCompany()));

        // 删除操作
        commChangeDeleteLayoutShow(holder.deleteLayout, pojo);

        // 安装单位
        holder.twoLayout.setVisibility(View.VISIBLE);
        // The install company comes from getInstallCompany and is always visible for lgd rows.
        holder.installUnit.setText(BL_StringUtil.toValidString(pojo.getInstallCompany()));

        // 项目名称
        holder.threeLayout.setVisibility(View.VISIBLE);
        // The project name section is always shown, even when the value is empty.
        holder.projectName.setText(BL_StringUtil.toValidString(pojo.getProjectName()));

        // 联系信息
        commChangeContactInfoShow(holder.fourLayout,
                holder.contactPersonTitle, holder.contactPersonLayout, holder.contactPerson,
                holder.contactPhoneTitle, holder.contactPhoneLayout, holder.contactPhone, holder.contactPhoneImage,
                pojo);

    }

    // Lgd 专用Holder
    public class LgdViewHolder extends RecyclerView.ViewHolder {

        /**
         * Whole-row click target, wired by commChangeItemLayoutShow for lgd rows.
         */
        LinearLayout itemLayout; // 条目操作区域
        LinearLayout chooseLayout; // 选择操作区域
        ImageView chooseImage; // 操作区

        LinearLayout contentLayout; // 显示区域

        LinearLayout zeroLayout; // 租户名称 区域
        LinearLayout tenantNameLayout;
        TextView tenantName;

        LinearLayout oneLayout; // 使用单位 区域
        LinearLayout useCompanyLayout;
        TextView useCompany;

        LinearLayout deleteLayout; // 删除按钮 区域
        ImageView deleteImage;

        LinearLayout twoLayout; // 安装单位 区域
        LinearLayout installUnitLayout;
        TextView installUnit;

        LinearLayout threeLayout; // 项目名称 区域
        LinearLayout projectNameLayout;
        TextView projectName;

        /**
         * Container of the lgd contact section, passed to commChangeContactInfoShow.
         */
        LinearLayout fourLayout; // 联系人区域
        LinearLayout contactPersonArea; // 联系人 区域
        TextView contactPersonTitle;
        LinearLayout contactPersonLayout;
        EditText contactPerson;

        LinearLayout contactPhoneArea; // 联系人电话 区域
        TextView contactPhoneTitle;
        LinearLayout contactPhoneLayout;
        EditText contactPhone;
        ImageView contactPhoneImage;

        public LgdViewHolder(View itemView) {
            super(itemView);

            // Common ids are shared with the other layouts; the remaining ids use the icll prefix
            // of the lgd layout.
            this.itemLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icl_comm_item_layout);
            this.chooseLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icl_comm_choose_layout);
            this.chooseImage = (ImageView) itemView.findViewById(R.id.bmp_icl_comm_choose);

            this.contentLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icll_content_layout);

            this.zeroLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icll_zero_layout);
            this.tenantNameLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icll_tenant_name_layout);
            this.tenantName = (TextView) itemView.findViewById(R.id.bmp_icll_tenant_name);

            this.oneLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icll_one_layout);
            this.useCompanyLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icll_use_company_layout);
            this.useCompany = (TextView) itemView.findViewById(R.id.bmp_icll_use_company);

            this.deleteLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icl_comm_delete_layout);
            this.deleteImage = (ImageView) itemView.findViewById(R.id.bmp_icll_delete);

            this.twoLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icll_two_layout);
            this.installUnitLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icll_install_unit_layout);
            this.installUnit = (TextView) itemView.findViewById(R.id.bmp_icll_install_unit);

            this.threeLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icll_three_layout);
            this.projectNameLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icll_project_name_layout);
            this.projectName = (TextView) itemView.findViewById(R.id.bmp_icll_project_name);

            this.fourLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icll_four_layout);
            this.contactPersonArea = (LinearLayout) itemView.findViewById(R.id.bmp_icll_contact_person_area);
            this.contactPersonTitle = (TextView) itemView.findViewById(R.id.bmp_icll_contact_person_title);
            this.contactPersonLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icll_contact_person_layout);
            this.contactPerson = (EditText) itemView.findViewById(R.id.bmp_icll_contact_person);

            this.contactPhoneArea = (LinearLayout) itemView.findViewById(R.id.bmp_icll_contact_phone_area);
            this.contactPhoneTitle = (TextView) itemView.findViewById(R.id.bmp_icll_contact_phone_title);
            this.contactPhoneLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icll_contact_phone_layout);
            this.contactPhone = (EditText) itemView.findViewById(R.id.bmp_icll_contact_phone);
            this.contactPhoneImage = (ImageView) itemView.findViewById(R.id.bmp_icl_comm_contact_phone_image);

        }

    }

    // 绑定gyogd的数据
    private void bindGyogd(GyogdViewHolder holder, int position, final AL_ClientGyogdPojo pojo) {

        // Gyogd rows bind the same four sections as boi rows: tenant, use company, delete and
        // contact.
        commChangeItemLayoutShow(holder.itemLayout, pojo);
        commChangeChooseLayoutShow(holder.chooseLayout, holder.chooseImage, pojo);

        // 租户信息
        BaseAdapterUtil.commChangeTenantNameLayoutShow(holder.tenantNameLayout, holder.tenantName,
                pojo.getTenantName());

        // 使用单位
        holder.oneLayout.setVisibility(View.VISIBLE);
        // The use company comes from the entry's getUseCompany.
        holder.useCompany.setText(BL_StringUtil.toValidString(pojo.getUseCompany()));

        // 删除操作
        commChangeDeleteLayoutShow(holder.deleteLayout, pojo);

        // 联系信息
        commChangeContactInfoShow(holder.twoLayout,
                holder.contactPersonTitle, holder.contactPersonLayout, holder.contactPerson,
                holder.contactPhoneTitle, holder.contactPhoneLayout, holder.contactPhone, holder.contactPhoneImage,
                pojo);

    }


    // Gyogd 专用Holder
    public class GyogdViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemLayout; // 条目操作区域
        LinearLayout chooseLayout; // 选择操作区域
        ImageView chooseImage; // 操作区


        LinearLayout contentLayout; // 显示区域

        LinearLayout zeroLayout; // 租户名称 区域
        LinearLayout tenantNameLayout;
        TextView tenantName;

        LinearLayout oneLayout; // 使用单位 区域
        LinearLayout useCompanyLayout;
        TextView useCompany;

        LinearLayout deleteLayout; // 删除按钮 区域
        ImageView deleteImage;

        /**
         * Container of the gyogd contact section, passed to commChangeContactInfoShow.
         */
        LinearLayout twoLayout; // 联系人区域

        LinearLayout contactPersonArea; // 联系人 区域
        TextView contactPersonTitle;
        LinearLayout contactPersonLayout;
        EditText contactPerson;

        LinearLayout contactPhoneArea; // 联系人电话 区域
        TextView contactPhoneTitle;
        LinearLayout contactPhoneLayout;
        EditText contactPhone;
        ImageView contactPhoneImage;

        public GyogdViewHolder(View itemView) {
            super(itemView);

            // Common ids are shared with the other layouts; the remaining ids use the iclgo prefix
            // of the gyogd layout.
            this.itemLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icl_comm_item_layout);
            this.chooseLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icl_comm_choose_layout);
            this.chooseImage = (ImageView) itemView.findViewById(R.id.bmp_icl_comm_choose);

            this.contentLayout = (LinearLayout) itemView.findViewById(R.id.bmp_iclgo_content_layout);

            this.zeroLayout = (LinearLayout) itemView.findViewById(R.id.bmp_iclgo_zero_layout);
            this.tenantNameLayout = (LinearLayout) itemView.findViewById(R.id.bmp_iclgo_tenant_name_layout);
            this.tenantName = (TextView) itemView.findViewById(R.id.bmp_iclgo_tenant_name);

            this.oneLayout = (LinearLayout) itemView.findViewById(R.id.bmp_iclgo_one_layout);
            this.useCompanyLayout = (LinearLayout) itemView.findViewById(R.id.bmp_iclgo_use_company_layout);
            this.useCompany = (TextView) itemView.findViewById(R.id.bmp_iclgo_use_company);

            this.deleteLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icl_comm_delete_layout);
            this.deleteImage = (ImageView) itemView.findViewById(R.id.bmp_iclgo_delete);

            this.twoLayout = (LinearLayout) itemView.findViewById(R.id.bmp_iclgo_two_layout);

            this.contactPersonArea = (LinearLayout) itemView.findViewById(R.id.bmp_iclgo_contact_person_area);
            this.contactPersonTitle = (TextView) itemView.findViewById(R.id.bmp_iclgo_contact_person_title);
            this.contactPersonLayout = (LinearLayout) itemView.findViewById(R.id.bmp_iclgo_contact_person_layout);
            this.contactPerson = (EditText) itemView.findViewById(R.id.bmp_iclgo_contact_person);

            this.contactPhoneArea = (LinearLayout) itemView.findViewById(R.id.bmp_iclgo_contact_phone_area);
            this.contactPhoneTitle = (TextView) itemView.findViewById(R.id.bmp_iclgo_contact_phone_title);
            this.contactPhoneLayout = (LinearLayout) itemView.findViewById(R.id.bmp_iclgo_contact_phone_layout);
            this.contactPhone = (EditText) itemView.findViewById(R.id.bmp_iclgo_contact_phone);
            this.contactPhoneImage = (ImageView) itemView.findViewById(R.id.bmp_icl_comm_contact_phone_image);

        }

    }


    // 绑定gyegd的数据
    private void bindGyegd(GyegdViewHolder holder, int position, final AL_ClientGyegdPojo pojo) {

        // Gyegd rows bind the same four sections as gyogd rows, reading from an
        // AL_ClientGyegdPojo.
        commChangeItemLayoutShow(holder.itemLayout, pojo);
        commChangeChooseLayoutShow(holder.chooseLayout, holder.chooseImage, pojo);

        // 租户信息
        BaseAdapterUtil.commChangeTenantNameLayoutShow(holder.tenantNameLayout, holder.tenantName,
                pojo.getTenantName());

        // 使用单位
        holder.oneLayout.setVisibility(View.VISIBLE);
        // The use company comes from the entry's getUseCompany.
        holder.useCompany.setText(BL_StringUtil.toValidString(pojo.getUseCompany()));

        // 删除操作
        commChangeDeleteLayoutShow(holder.deleteLayout, pojo);

        // 联系信息
        commChangeContactInfoShow(holder.twoLayout,
                holder.contactPersonTitle, holder.contactPersonLayout, holder.contactPerson,
                holder.contactPhoneTitle, holder.contactPhoneLayout, holder.contactPhone, holder.contactPhoneImage,
                pojo);

    }


    // Gyegd 专用Holder
    public class GyegdViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemLayout; // 条目操作区域
        LinearLayout chooseLayout; // 选择操作区域
        ImageView chooseImage; // 操作区


        LinearLayout contentLayout; // 显示区域

        LinearLayout zeroLayout; // 租户名称 区域
        LinearLayout tenantNameLayout;
        TextView tenantName;

        LinearLayout oneLayout; // 使用单位 区域
        LinearLayout useCompanyLayout;
        TextView useCompany;

        LinearLayout deleteLayout; // 删除按钮 区域
        ImageView deleteImage;

        /**
         * Container of the gyegd contact section, passed to commChangeContactInfoShow.
         */
        LinearLayout twoLayout; // 联系人区域

        LinearLayout contactPersonArea; // 联系人 区域
        TextView contactPersonTitle;
        LinearLayout contactPersonLayout;
        EditText contactPerson;

        LinearLayout contactPhoneArea; // 联系人电话 区域
        TextView contactPhoneTitle;
        LinearLayout contactPhoneLayout;
        EditText contactPhone;
        ImageView contactPhoneImage;

        public GyegdViewHolder(View itemView) {
            super(itemView);

            // Common ids are shared with the other layouts; the remaining ids use the iclge prefix
            // of the gyegd layout.
            this.itemLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icl_comm_item_layout);
            this.chooseLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icl_comm_choose_layout);
            this.chooseImage = (ImageView) itemView.findViewById(R.id.bmp_icl_comm_choose);

            this.contentLayout = (LinearLayout) itemView.findViewById(R.id.bmp_iclge_content_layout);

            this.zeroLayout = (LinearLayout) itemView.findViewById(R.id.bmp_iclge_zero_layout);
            this.tenantNameLayout = (LinearLayout) itemView.findViewById(R.id.bmp_iclge_tenant_name_layout);
            this.tenantName = (TextView) itemView.findViewById(R.id.bmp_iclge_tenant_name);

            this.oneLayout = (LinearLayout) itemView.findViewById(R.id.bmp_iclge_one_layout);
            this.useCompanyLayout = (LinearLayout) itemView.findViewById(R.id.bmp_iclge_use_company_layout);
            this.useCompany = (TextView) itemView.findViewById(R.id.bmp_iclge_use_company);

            this.deleteLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icl_comm_delete_layout);
            this.deleteImage = (ImageView) itemView.findViewById(R.id.bmp_iclge_delete);

            this.twoLayout = (LinearLayout) itemView.findViewById(R.id.bmp_iclge_two_layout);

            this.contactPersonArea = (LinearLayout) itemView.findViewById(R.id.bmp_iclge_contact_person_area);
            this.contactPersonTitle = (TextView) itemView.findViewById(R.id.bmp_iclge_contact_person_title);
            this.contactPersonLayout = (LinearLayout) itemView.findViewById(R.id.bmp_iclge_contact_person_layout);
            this.contactPerson = (EditText) itemView.findViewById(R.id.bmp_iclge_contact_person);

            this.contactPhoneArea = (LinearLayout) itemView.findViewById(R.id.bmp_iclge_contact_phone_area);
            this.contactPhoneTitle = (TextView) itemView.findViewById(R.id.bmp_iclge_contact_phone_title);
            this.contactPhoneLayout = (LinearLayout) itemView.findViewById(R.id.bmp_iclge_contact_phone_layout);
            this.contactPhone = (EditText) itemView.findViewById(R.id.bmp_iclge_contact_phone);
            this.contactPhoneImage = (ImageView) itemView.findViewById(R.id.bmp_icl_comm_contact_phone_image);

        }

    }


    // 绑定ylrq的数据
    private void bindYlrq(YlrqViewHolder holder, int position, final AL_ClientYlrqPojo pojo) {

        // Ylrq rows bind tenant, use company, delete and contact sections, reading from an
        // AL_ClientYlrqPojo.
        commChangeItemLayoutShow(holder.itemLayout, pojo);
        commChangeChooseLayoutShow(holder.chooseLayout, holder.chooseImage, pojo);

        // 租户信息
        BaseAdapterUtil.commChangeTenantNameLayoutShow(holder.tenantNameLayout, holder.tenantName,
                pojo.getTenantName());

        // 使用单位
        holder.oneLayout.setVisibility(View.VISIBLE);
        // The use company comes from the entry's getUseCompany.
        holder.useCompany.setText(BL_StringUtil.toValidString(pojo.getUseCompany()));

        // 删除操作
        commChangeDeleteLayoutShow(holder.deleteLayout, pojo);

        // 联系信息
        commChangeContactInfoShow(holder.twoLayout,
                holder.contactPersonTitle, holder.contactPersonLayout, holder.contactPerson,
                holder.contactPhoneTitle, holder.contactPhoneLayout, holder.contactPhone, holder.contactPhoneImage,
                pojo);

    }


    // Ylrq 专用Holder
    public class YlrqViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemLayout; // 条目操作区域
        LinearLayout chooseLayout; // 选择操作区域
        ImageView chooseImage; // 操作区


        LinearLayout contentLayout; // 显示区域

        LinearLayout zeroLayout; // 租户名称 区域
        LinearLayout tenantNameLayout;
        TextView tenantName;

        LinearLayout oneLayout; // 使用单位 区域
        LinearLayout useCompanyLayout;
        TextView useCompany;

        LinearLayout deleteLayout; // 删除按钮 区域
        ImageView deleteImage;

        /**
         * Container of the ylrq contact section, passed to commChangeContactInfoShow.
         */
        LinearLayout twoLayout; // 联系人区域

        LinearLayout contactPersonArea; // 联系人 区域
        TextView contactPersonTitle;
        LinearLayout contactPersonLayout;
        EditText contactPerson;

        LinearLayout contactPhoneArea; // 联系人电话 区域
        TextView contactPhoneTitle;
        LinearLayout contactPhoneLayout;
        EditText contactPhone;
        ImageView contactPhoneImage;

        public YlrqViewHolder(View itemView) {
            super(itemView);

            // Common ids are shared with the other layouts; the remaining ids use the icly prefix
            // of the ylrq layout.
            this.itemLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icl_comm_item_layout);
            this.chooseLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icl_comm_choose_layout);
            this.chooseImage = (ImageView) itemView.findViewById(R.id.bmp_icl_comm_choose);

            this.contentLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icly_content_layout);

            this.zeroLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icly_zero_layout);
            this.tenantNameLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icly_tenant_name_layout);
            this.tenantName = (TextView) itemView.findViewById(R.id.bmp_icly_tenant_name);

            this.oneLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icly_one_layout);
            this.useCompanyLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icly_use_company_layout);
            this.useCompany = (TextView) itemView.findViewById(R.id.bmp_icly_use_company);

            this.deleteLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icl_comm_delete_layout);
            this.deleteImage = (ImageView) itemView.findViewById(R.id.bmp_icly_delete);

            this.twoLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icly_two_layout);

            this.contactPersonArea = (LinearLayout) itemView.findViewById(R.id.bmp_icly_contact_person_area);
            this.contactPersonTitle = (TextView) itemView.findViewById(R.id.bmp_icly_contact_person_title);
            this.contactPersonLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icly_contact_person_layout);
            this.contactPerson = (EditText) itemView.findViewById(R.id.bmp_icly_contact_person);

            this.contactPhoneArea = (LinearLayout) itemView.findViewById(R.id.bmp_icly_contact_phone_area);
            this.contactPhoneTitle = (TextView) itemView.findViewById(R.id.bmp_icly_contact_phone_title);
            this.contactPhoneLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icly_contact_phone_layout);
            this.contactPhone = (EditText) itemView.findViewById(R.id.bmp_icly_contact_phone);
            this.contactPhoneImage = (ImageView) itemView.findViewById(R.id.bmp_icl_comm_contact_phone_image);

        }

    }

    // FC 专用Holder
    public class FcViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemLayout; // 条目操作区域
        LinearLayout chooseLayout; // 选择操作区域
        ImageView chooseImage; // 操作区

        LinearLayout contentLayout; // 显示区域

        LinearLayout zeroLayout; // 租户名称 区域
        LinearLayout tenantNameLayout;
        TextView tenantName;

        LinearLayout oneLayout; // 物管公司 区域
        LinearLayout useCompanyLayout;
        TextView useCompany;

        LinearLayout deleteLayout; // 删除按钮 区域
        ImageView deleteImage;

        /**
         * bindFc passes this to commChangeContactInfoShow as the contact section container. The fc
         * holder has no twoLayout.
         */
        LinearLayout threeLayout; // 联系人区域

        LinearLayout contactPersonArea; // 联系人 区域
        TextView contactPersonTitle;
        LinearLayout contactPersonLayout;
        EditText contactPerson;

        LinearLayout contactPhoneArea; // 联系人电话 区域
        TextView contactPhoneTitle;
        LinearLayout contactPhoneLayout;
        EditText contactPhone;
        ImageView contactPhoneImage;

        /**
         * Code section whose field follows contactEdit in bindFc.
         */
        LinearLayout fourLayout; // 使用单位编码 区域
        LinearLayout useCompanyCodeArea;
        TextView useCompanyCodeTitle;
        LinearLayout useCompanyCodeLayout;
        EditText useCompanyCode;

        LinearLayout fiveLayout; // 安装费承担方联系方式 区域
        LinearLayout payPhoneArea;
        TextView payPhoneTitle;
        LinearLayout payPhoneLayout;
        EditText payPhone;
        ImageView payPhoneEditImage;
        ImageView payLinkShareImage;

        public FcViewHolder(View itemView) {
            super(itemView);

            // Common ids are shared with the other layouts, and the pay-phone images share the
            // bmp_comm_icl ids with the client layout. The rest use the fc_icl prefix.
            this.itemLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icl_comm_item_layout);
            this.chooseLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icl_comm_choose_layout);
            this.chooseImage = (ImageView) itemView.findViewById(R.id.bmp_icl_comm_choose);

            this.contentLayout = (LinearLayout) itemView.findViewById(R.id.bmp_fc_icl_content_layout);

            this.zeroLayout = (LinearLayout) itemView.findViewById(R.id.bmp_fc_icl_zero_layout);
            this.tenantNameLayout = (LinearLayout) itemView.findViewById(R.id.bmp_fc_icl_tenant_name_layout);
            this.tenantName = (TextView) itemView.findViewById(R.id.bmp_fc_icl_tenant_name);

            this.oneLayout = (LinearLayout) itemView.findViewById(R.id.bmp_fc_icl_one_layout);
            this.useCompanyLayout = (LinearLayout) itemView.findViewById(R.id.bmp_fc_icl_use_company_layout);
            this.useCompany = (TextView) itemView.findViewById(R.id.bmp_fc_icl_use_company);

            this.deleteLayout = (LinearLayout) itemView.findViewById(R.id.bmp_icl_comm_delete_layout);
            this.deleteImage = (ImageView) itemView.findViewById(R.id.bmp_fc_icl_delete);

            this.threeLayout = (LinearLayout) itemView.findViewById(R.id.bmp_fc_icl_three_layout);

            this.contactPersonArea = (LinearLayout) itemView.findViewById(R.id.bmp_fc_icl_contact_person_area);
            this.contactPersonTitle = (TextView) itemView.findViewById(R.id.bmp_fc_icl_contact_person_title);
            this.contactPersonLayout = (LinearLayout) itemView.findViewById(R.id.bmp_fc_icl_contact_person_layout);
            this.contactPerson = (EditText) itemView.findViewById(R.id.bmp_fc_icl_contact_person);

            this.contactPhoneArea = (LinearLayout) itemView.findViewById(R.id.bmp_fc_icl_contact_phone_area);
            this.contactPhoneTitle = (TextView) itemView.findViewById(R.id.bmp_fc_icl_contact_phone_title);
            this.contactPhoneLayout = (LinearLayout) itemView.findViewById(R.id.bmp_fc_icl_contact_phone_layout);
            this.contactPhone = (EditText) itemView.findViewById(R.id.bmp_fc_icl_contact_phone);
            this.contactPhoneImage = (ImageView) itemView.findViewById(R.id.bmp_icl_comm_contact_phone_image);

            this.fourLayout = (LinearLayout) itemView.findViewById(R.id.bmp_fc_icl_four_layout);

            this.useCompanyCodeArea = (LinearLayout) itemView.findViewById(R.id.bmp_fc_icl_use_company_code_area);
            this.useCompanyCodeTitle = (TextView) itemView.findViewById(R.id.bmp_fc_icl_use_company_code_title);
            this.useCompanyCodeLayout = (LinearLayout) itemView.findViewById(R.id.bmp_fc_icl_use_company_code_layout);
            this.useCompanyCode = (EditText) itemView.findViewById(R.id.bmp_fc_icl_use_company_code);

            this.fiveLayout = (LinearLayout) itemView.findViewById(R.id.bmp_fc_icl_five_layout);

            this.payPhoneArea = (LinearLayout) itemView.findViewById(R.id.bmp_fc_icl_pay_phone_area);
            this.payPhoneTitle = (TextView) itemView.findViewById(R.id.bmp_fc_icl_pay_phone_title);
            this.payPhoneLayout = (LinearLayout) itemView.findViewById(R.id.bmp_fc_icl_pay_phone_layout);
            this.payPhone = (EditText) itemView.findViewById(R.id.bmp_fc_icl_pay_phone);
            this.payPhoneEditImage = (ImageView) itemView.findViewById(R.id.bmp_comm_icl_pay_phone_edit);
            this.payLinkShareImage = (ImageView) itemView.findViewById(R.id.bmp_comm_icl_pay_link_share_img);

        }

    }

    // 联系方式 编辑事件
    private void onFcPayPhoneEdit(AL_ClientFcPojo pojo, View view) {
        // The null check happens at click time because the click lambda is attached on every bind,
        // even when no listener was set then.
        if (null != itemClickListener) {
            itemClickListener.onClick(view, pojo);
        }
    }

    // 支付链接 分享事件
    private void onFcPayLinkShare(AL_ClientFcPojo pojo, View view) {
        // Forwards the share click with the fc entry. Nothing happens if no listener is set when
        // the image is tapped.
        if (null != itemClickListener) {
            itemClickListener.onClick(view, pojo);
        }
    }

    // 联系方式 编辑事件
    private void onClientPayPhoneEdit(AL_ClientPojo pojo, View view) {
        // Client counterpart of onFcPayPhoneEdit. The listener gets the edit image view and the
        // AL_ClientPojo.
        if (null != itemClickListener) {
            itemClickListener.onClick(view, pojo);
        }
    }

    // 支付链接 分享事件
    private void onClientPayLinkShare(AL_ClientPojo pojo, View view) {
        // Client counterpart of onFcPayLinkShare. The listener gets the share image view and the
        // entry.
        if (null != itemClickListener) {
            itemClickListener.onClick(view, pojo);
        }
    }


    /**
     * Stores the flag only. Rows already on screen keep their old choose area until they are bound
     * again.
     */
    public void setShowChoose(boolean showChoose) {
        this.showChoose = showChoose;
    }

    /**
     * Stores the flag only. Already-bound rows keep their delete area until rebound.
     */
    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    /**
     * Stores the flag only. It affects the call image of rows bound after this call.
     */
    public void setShowPhoneCallBtn(boolean showPhoneCallBtn) {
        this.showPhoneCallBtn = showPhoneCallBtn;
    }

    /**
     * Also switches the use-company code field of client and fc rows. It takes effect on rows
     * bound after the call.
     */
    public void setContactEdit(boolean contactEdit) {
        this.contactEdit = contactEdit;
    }

    /**
     * Affects the pay-phone section and the share image of client and fc rows bound after this
     * call.
     */
    public void setShowPayPhone(boolean showPayPhone) {
        this.showPayPhone = showPayPhone;
    }

    /**
     * Setting true hides the pay-phone edit image on rows bound afterwards, because its visibility
     * rule needs this flag to be false.
     */
    public void setPayPhoneEdit(boolean payPhoneEdit) {
        this.payPhoneEdit = payPhoneEdit;
    }

    /**
     * A listener set after rows are bound reaches their row, choose, delete and call views only
     * after they rebind. Pay-phone edit and share clicks see it at once, since those handlers read
     * the field at click time.
     */
    public void setOnItemViewClickListener(ItemClickListener<AL_ClientBasePojo> listener) {
        this.itemClickListener = listener;
    }

}
