/*
 * Base RecyclerView adapter for lists of client records. It holds the data list and a set of
 * display flags, and gives subclasses helpers to call from their own binding that show or hide the
 * choose box, contact fields, call button and delete area for one row. The framework's create and
 * bind callbacks are handed straight to the two abstract methods, so subclasses supply their own
 * holders and layouts. The flags and the click listener are plain fields read at bind time, so a
 * setter only affects rows bound after it is called.
 */
package com.project.bmp_z_comm.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.zz_applibrary.db.entity.client.AL_ClientBasePojo;
import com.project.zz_baselibrary.adapter.listener.ItemClickListener;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.List;

public abstract class ClientListAdapterComm<P extends AL_ClientBasePojo, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    // ================================================= 成员变量 =================================================
    protected Context context;
    /**
     * Stored by reference, not copied. Edits made in the contact fields are written into these
     * same objects, and getItemCount needs the list to be non-null.
     */
    protected List<P> data;

    /**
     * Display flags read by the comm* helpers on each bind. They all start false, so until a
     * setter turns them on a row shows no choose box, delete area or call button, and its contact
     * fields cannot be edited.
     */
    protected boolean showChoose    = false;
    protected boolean showDelete    = false;
    protected boolean showPhoneCallBtn = false;
    protected boolean isContactEdit = false;
    protected boolean showPayPhone  = false;
    protected boolean isPayPhoneEdit= false;

    /**
     * One listener receives clicks from the choose box, the call button, the delete area and the
     * whole row, each time with the row's pojo. The handler must tell these apart by the clicked
     * view.
     */
    protected ItemClickListener<P> listener;// 子项点击监听

    // ================================================= 成员方法 =================================================
    /* 构造方法 */
    public ClientListAdapterComm(Context context, List<P> data) {
        this.context = context;
        this.data = data;
    }


    // **********************************************************************************************
    //           主要方法
    // **********************************************************************************************
    // ↓====== 选择框显示 ======↓↓
    protected void commChangeChooseLayoutShow(LinearLayout choose_layout, ImageView choose, P itemPojo
    ) {
        // When hidden, the layout is GONE rather than INVISIBLE, so it takes no space. When shown,
        // the icon follows the pojo's isChoose state, not a value kept in the adapter.
        if (showChoose) {
            choose_layout.setVisibility(View.VISIBLE);
            if (itemPojo.isChoose()) {
                choose.setImageResource(R.mipmap.bl_rb_choose_has);
            } else {
                choose.setImageResource(R.mipmap.bl_rb_choose_not);
            }
        } else {
            choose_layout.setVisibility(View.GONE);
        }

        // The handler is attached only when the box is shown and a listener exists. It passes the
        // clicked view and this row's pojo.
        if (showChoose && listener != null) {
            choose_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v, itemPojo);
                }
            });
        }
    }

    // ↓====== 显示联系人信息 ======↓↓
    protected void commChangeContactInfoShow(LinearLayout contact_name_layout, TextView contact_name_label, LinearLayout contact_name_edit_layout, EditText contact_name_edit,
                                                   TextView contact_phone_label, LinearLayout contact_phone_edit_layout, EditText contact_phone_edit, ImageView item_call_phone,
                                                   P itemPojo
    ) {

        // The name section is always made visible here. BL_AppUtil switches each label and edit
        // layout between a read-only look and an editable look according to isContactEdit.
        contact_name_layout.setVisibility(View.VISIBLE);
        contact_name_edit.setText(BL_StringUtil.toValidString(itemPojo.getPropertyLinkName()));
        // Vertical padding is 4 in edit mode and 2 otherwise, and horizontal padding stays at 2.
        // setPadding takes pixels.
        contact_name_edit.setPadding(2, isContactEdit ? 4 : 2, 2, isContactEdit ? 4 : 2);
        BL_AppUtil.changeEditLayoutInfoShow(context, isContactEdit, true, contact_name_label, contact_name_edit_layout, contact_name_edit, null);
        contact_phone_edit.setText(BL_StringUtil.toValidString(itemPojo.getPropertyLinkTel()));
        contact_phone_edit.setPadding(2, isContactEdit ? 4 : 2, 2, isContactEdit ? 4 : 2);
        BL_AppUtil.changeEditLayoutInfoShow(context, isContactEdit, true, contact_phone_label, contact_phone_edit_layout, contact_phone_edit, null);

        if (showPhoneCallBtn) {
            item_call_phone.setVisibility(View.VISIBLE);
        } else {
            item_call_phone.setVisibility(View.GONE);
        }

        // In edit mode, typing in either field writes the text back into this pojo. The shared
        // data list then holds the edited name and phone with no separate save step.
        if (isContactEdit) {
            BL_AppUtil.setTextChangedOnFocusListener(contact_name_edit, editable -> itemPojo.setPropertyLinkName(BL_StringUtil.toValidString(editable.toString())));
            BL_AppUtil.setTextChangedOnFocusListener(contact_phone_edit, editable -> itemPojo.setPropertyLinkTel(BL_StringUtil.toValidString(editable.toString())));
        }

        if (showPhoneCallBtn && listener != null) {
            item_call_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v, itemPojo);
                }
            });
        }
    }

    // ↓====== 显示删除按钮 ======↓↓
    protected void commChangeDeleteLayoutShow(LinearLayout delete_layout, P itemPojo
    ) {
        // Same pattern as the choose box: the area is GONE when the flag is off, and it gets a
        // click handler only when it is shown and a listener is set.
        if (showDelete) {
            delete_layout.setVisibility(View.VISIBLE);
        } else {
            delete_layout.setVisibility(View.GONE);
        }
        if (showDelete && listener != null) {
            delete_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v, itemPojo);
                }
            });
        }
    }

    // ↓====== 设置单个子项的点击监听 ======↓↓
    protected void commChangeItemLayoutShow(LinearLayout item_layout, P itemPojo
    ) {
        // Makes the whole row clickable. If no listener is set, no handler is attached here.
        if (listener != null) {
            item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v, itemPojo);
                }
            });
        }
    }

    // ↓====== 重写方法 ======↓↓
    @Override
    public int getItemCount() {
        // Counts every entry in data, with no extra rows, so data must be non-null.
        return data.size();
    }

    @NonNull
    @Override
    public void onBindViewHolder(@NonNull VH holder, int i) {
        // Binding is left wholly to the subclass. The comm* helpers run only if the subclass calls
        // them.
        goBindViewHolder(holder, i);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return getNewViewHolder(viewGroup, viewType);
    }


    //**********************************************************************************************
    //           各种设置方法
    //**********************************************************************************************
    public void setShowChoose(boolean showChoose) {
        this.showChoose = showChoose;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    public void setShowPhoneCallBtn(boolean showPhoneCallBtn) {
        this.showPhoneCallBtn = showPhoneCallBtn;
    }

    public void setContactEdit(boolean contactEdit) {
        isContactEdit = contactEdit;
    }

    public void setShowPayPhone(boolean showPayPhone) {
        this.showPayPhone = showPayPhone;
    }

    public void setPayPhoneEdit(boolean payPhoneEdit) {
        isPayPhoneEdit = payPhoneEdit;
    }

    public void setOnItemViewClickListener(ItemClickListener<P> listener) {
        this.listener = listener;
    }

    // **********************************************************************************************
    //           抽象方法
    // **********************************************************************************************
    public abstract void goBindViewHolder(VH viewHolder, int i);
    /**
     * Receives the framework's viewType for each new holder. The subclass decides which layout and
     * holder to build from it.
     */
    public abstract VH getNewViewHolder(ViewGroup viewGroup, int viewType);
}
