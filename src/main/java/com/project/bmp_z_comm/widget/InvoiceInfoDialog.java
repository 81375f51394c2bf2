/*
 * Shows a fixed-size, non-cancelable dialog for viewing or editing one invoice-info record. The
 * constructor inflates the layout, binds the views, fills the three invoice-type options, wires
 * the listeners and the grid, then renders. changePageShow copies the shared mInvoiceInfoPojo into
 * the views and applies isEdit, and changeInvoiceInfoDataByPageView copies the typed text and grid
 * choice back. Callers set the mode with changeEdit, then load a record with changePagePojo or
 * changePageInfoBySearch, each of which re-renders. The sure button reads the views back, checks
 * name and tax number, and hands itemIndex and the record to the callback; cancel and name search
 * also only notify the callback and never close the dialog.
 */
package com.project.bmp_z_comm.widget;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.pojo.AL_InvoiceSearchDetailPojo;
import com.project.zz_applibrary.pojo.LaInvoiceInfoPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.adapter.FilterListAdapter;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_FilterListPojo;

import java.util.ArrayList;

/**
 * 开票信息Dialog
 */
public class InvoiceInfoDialog {

    private AppCompatActivity mActivity;
    private Dialog mDialog;
    private InvoiceInfoDialogCallBack mCallBack;
    /**
     * Enables or locks the inputs, checkbox and type grid, but it is read only when changePageShow
     * runs, so changeEdit must be called before a render call such as changePagePojo to take
     * effect.
     */
    private boolean isEdit = false;
    /**
     * When true, the default checkbox is disabled and forced checked, and the record's isDefault
     * is set to "1" on every render.
     */
    private boolean isDefaultLock = false;
    /**
     * Passed back unchanged in onSureButtonClick; stays -1 until changePagePojo sets it.
     */
    private int itemIndex = -1;
    /**
     * The record shared by every method; listeners and pickers write into it directly, and
     * changePagePojo stores the caller's object here, so edits land in that same instance.
     */
    private LaInvoiceInfoPojo mInvoiceInfoPojo;
    /**
     * Backs the type grid adapter; the checked flags of its items are the only place the current
     * invoice-type choice is held before it is read back into billType.
     */
    private ArrayList<BL_FilterListPojo> mInvoiceTypeData = new ArrayList<>();
    private FilterListAdapter mInvoiceTypeAdapter;


    private CheckBox is_default;
    private LinearLayout invoice_type_area;
    private RecyclerView invoice_type_recyclerview;
    private LinearLayout name_area;
    private TextView name_title;
    private LinearLayout name_layout;
    private EditText name;
    private TextView name_unit;
    private LinearLayout name_search_layout;
    private ImageView name_search;
    private LinearLayout taxt_no_area;
    private TextView taxt_no_title;
    private LinearLayout taxt_no_layout;
    private EditText taxt_no;
    private TextView taxt_no_unit;
    private LinearLayout bill_bank_area;
    private TextView bill_bank_title;
    private LinearLayout bill_bank_layout;
    private EditText bill_bank;
    private TextView bill_bank_unit;
    private LinearLayout bill_account_area;
    private TextView bill_account_title;
    private LinearLayout bill_account_layout;
    private EditText bill_account;
    private TextView bill_account_unit;
    private LinearLayout tel_area;
    private TextView tel_title;
    private LinearLayout tel_layout;
    private EditText tel;
    private TextView tel_unit;
    private LinearLayout addr_area;
    private TextView addr_title;
    private LinearLayout addr_layout;
    private EditText addr;
    private TextView addr_unit;
    private LinearLayout receive_way_area;
    private TextView receive_way_title;
    private LinearLayout receive_way_layout;
    private TextView receive_way;
    private ImageView receive_way_choose;
    private LinearLayout receive_man_area;
    private TextView receive_man_title;
    private LinearLayout receive_man_layout;
    private EditText receive_man;
    private TextView receive_man_unit;
    private LinearLayout receive_tel_area;
    private TextView receive_tel_title;
    private LinearLayout receive_tel_layout;
    private EditText receive_tel;
    private TextView receive_tel_unit;
    private LinearLayout receive_addr_area;
    private TextView receive_addr_title;
    private LinearLayout receive_addr_layout;
    private EditText receive_addr;
    private TextView receive_addr_unit;
    private LinearLayout receive_email_area;
    private TextView receive_email_title;
    private LinearLayout receive_email_layout;
    private EditText receive_email;
    private TextView receive_email_unit;
    private LinearLayout payback_unit_area;
    private TextView payback_unit_title;
    private LinearLayout payback_unit_layout;
    private TextView payback_unit;
    private ImageView payback_unit_choose;
    private LinearLayout remark_area;
    private LinearLayout remark_layout;
    private EditText remark;
    private LinearLayout operate_layout;
    private TextView operate_cancle;
    private TextView operate_sure;

    /**
     * Returns early on a null activity, leaving mDialog null; show, isShowing and close all check
     * for that.
     */
    public InvoiceInfoDialog(AppCompatActivity activity, int width, int height, InvoiceInfoDialogCallBack callBack) {
        if (activity == null) return;
        mActivity = activity;
        mCallBack = callBack;
        mDialog = new Dialog(mActivity);
        Window window = mDialog.getWindow();
        // requestFeature must come before setContentView, which is why the window is set up in
        // this order.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.bmp_comm_dialog_invoice_info);
        // width and height are applied to the window as given, so they take pixel sizes or the
        // LayoutParams size constants.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = width;
        attributes.height = height;
        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.bl_radius_white);
        // Back key and outside touches do not dismiss the dialog; it only goes away through close.
        mDialog.setCancelable(false);

        // Order matters: views must be bound before listeners are set, initData must fill the list
        // before the adapter wraps it, and changePageShow must run last because it uses the
        // adapter created in initRecyclerView.
        initView();
        initData();
        initListener();
        initRecyclerView();

        changePageShow();
    }

    /**
     * 更改页面显示
     */
    private void changePageShow() {
        // Replaces a missing record with an empty one, both at construction and when
        // changePagePojo is given null, so later getters and listeners always have an object.
        if (mInvoiceInfoPojo == null) {
            mInvoiceInfoPojo = new LaInvoiceInfoPojo();
        }

        if (isDefaultLock) {
            is_default.setEnabled(false);
            mInvoiceInfoPojo.setIsDefault("1");
            // setChecked fires the listener from initListener only when the state changes, and
            // that listener writes "1" or "0" back into the record.
            is_default.setChecked(true);
        } else {
            // The checkbox can only be toggled in edit mode; its state mirrors whether the stored
            // flag is exactly "1".
            is_default.setEnabled(isEdit);
            is_default.setChecked(LbStrUtil.toValidStr(mInvoiceInfoPojo.getIsDefault()).equals("1"));
        }

        // Checks each option only if its code equals billType exactly; e.g. billType "2" checks
        // only the second option, while a null or empty billType leaves all unchecked.
        for (int i = 0; i < mInvoiceTypeData.size(); i++) {
            BL_FilterListPojo tmp = mInvoiceTypeData.get(i);
            if (tmp == null || LbStrUtil.isBlank(tmp.getCode())) {
                continue;
            }
            tmp.setCheckd(tmp.getCode().equals(mInvoiceInfoPojo.getBillType()));
        }

        // Redraws the grid with the new checked flags and lets clicks through only in edit mode.
        mInvoiceTypeAdapter.setEnabled(isEdit);
        mInvoiceTypeAdapter.notifyDataSetChanged();

        name.setText(LbStrUtil.toValidStr(mInvoiceInfoPojo.getBillCompanyName()));
        BL_AppUtil.changeEditLayoutInfoShow(mActivity, isEdit, true, name_title, name_layout, name, name_unit);
        // The name search entry exists only in edit mode.
        name_search_layout.setVisibility(isEdit ? View.VISIBLE : View.GONE);

        taxt_no.setText(LbStrUtil.toValidStrNoTrim(mInvoiceInfoPojo.getTaxNo()));
        BL_AppUtil.changeEditLayoutInfoShow(mActivity, isEdit, true, taxt_no_title, taxt_no_layout, taxt_no, taxt_no_unit);
        bill_bank.setText(LbStrUtil.toValidStr(mInvoiceInfoPojo.getBillBank()));
        BL_AppUtil.changeEditLayoutInfoShow(mActivity, isEdit, true, bill_bank_title, bill_bank_layout, bill_bank, bill_bank_unit);
        bill_account.setText(LbStrUtil.toValidStr(mInvoiceInfoPojo.getBillAccount()));
        BL_AppUtil.changeEditLayoutInfoShow(mActivity, isEdit, true, bill_account_title, bill_account_layout, bill_account, bill_account_unit);
        tel.setText(LbStrUtil.toValidStr(mInvoiceInfoPojo.getBillTel()));
        BL_AppUtil.changeEditLayoutInfoShow(mActivity, isEdit, true, tel_title, tel_layout, tel, tel_unit);
        addr.setText(LbStrUtil.toValidStr(mInvoiceInfoPojo.getBillAddr()));
        BL_AppUtil.changeEditLayoutInfoShow(mActivity, isEdit, true, addr_title, addr_layout, addr, addr_unit);

        // The record stores the dictionary key; the view shows the matching value looked up under
        // "recieve_way" for the record's tenant.
        receive_way.setText(LbStrUtil.toValidStr(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("recieve_way", mInvoiceInfoPojo.getRecieveWay(), mInvoiceInfoPojo.getTenantId())));
        BL_AppUtil.changeChooseLayoutInfoShow(mActivity, isEdit, true, receive_way_title, receive_way_layout, receive_way, receive_way_choose);
        receive_man.setText(LbStrUtil.toValidStr(mInvoiceInfoPojo.getRecieveMan()));
        BL_AppUtil.changeEditLayoutInfoShow(mActivity, isEdit, true, receive_man_title, receive_man_layout, receive_man, receive_man_unit);
        receive_tel.setText(LbStrUtil.toValidStr(mInvoiceInfoPojo.getRecieveManTel()));
        BL_AppUtil.changeEditLayoutInfoShow(mActivity, isEdit, true, receive_tel_title, receive_tel_layout, receive_tel, receive_tel_unit);
        receive_addr.setText(LbStrUtil.toValidStr(mInvoiceInfoPojo.getRecieveManAddr()));
        BL_AppUtil.changeEditLayoutInfoShow(mActivity, isEdit, true, receive_addr_title, receive_addr_layout, receive_addr, receive_addr_unit);
        // Email visibility depends on the receive way, so it is handled separately and re-run
        // whenever the way is picked.
        changeReceiveEmailShow();
        payback_unit.setText(LbStrUtil.toValidStr(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("payback_unit", mInvoiceInfoPojo.getPaybackUnit(), mInvoiceInfoPojo.getTenantId())));
        BL_AppUtil.changeChooseLayoutInfoShow(mActivity, isEdit, true, payback_unit_title, payback_unit_layout, payback_unit, payback_unit_choose);
        // Remark does not go through the shared layout helper; only its enabled state follows
        // isEdit.
        remark.setEnabled(isEdit);
        remark.setText(LbStrUtil.toValidStr(mInvoiceInfoPojo.getBillRemark()));
    }

    /**
     * 更改收票人邮箱布局显示
     */
    private void changeReceiveEmailShow() {
        // The email area is shown only when the receive-way key is "1" or "3"; e.g. "2" or an
        // empty key hides it.
        boolean isShowReceiveEmail = LbStrUtil.toValidStr(mInvoiceInfoPojo.getRecieveWay()).equals("1") || LbStrUtil.toValidStr(mInvoiceInfoPojo.getRecieveWay()).equals("3");

        // Resets the email text from the record, so email typed but not yet read back by the sure
        // button is replaced whenever this runs.
        receive_email.setText(LbStrUtil.toValidStr(mInvoiceInfoPojo.getRecieveEmail()));
        BL_AppUtil.changeEditLayoutInfoShow(mActivity, isEdit, true, receive_email_title, receive_email_layout, receive_email, receive_email_unit);

        // Hiding only changes visibility; the hidden email text is still read back into the record
        // on sure.
        receive_email_area.setVisibility(isShowReceiveEmail ? View.VISIBLE : View.GONE);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Cleared first so a repeat call cannot duplicate entries; the codes "1", "2" and "3" are
        // what billType stores.
        mInvoiceTypeData.clear();
        mInvoiceTypeData.add(new BL_FilterListPojo("1", "普票", false));
        mInvoiceTypeData.add(new BL_FilterListPojo("2", "专票", false));
        mInvoiceTypeData.add(new BL_FilterListPojo("3", "不开票", false));
    }

    /**
     * 初始化监听事件
     */
    private void initListener() {
        // Writes the flag straight into the record, including changes made by setChecked during
        // rendering.
        is_default.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mInvoiceInfoPojo.setIsDefault(isChecked ? "1" : "0");
        });

        name_search_layout.setOnClickListener(v -> {
            // Blank input is refused with a toast; otherwise the raw text goes to the callback,
            // and a result can be applied with changePageInfoBySearch.
            if (LbStrUtil.isBlank(name.getText().toString())) {
                AL_DialogUtil.showToast(mActivity, "请先输入内容");
                return;
            }
            if (mCallBack != null) {
                mCallBack.onNameSearch(name.getText().toString());
            }
        });
        receive_way_layout.setOnClickListener(v -> {
            // The picked key is written into the record at once, not when sure is pressed; dictKey
            // + "" turns the key into a string whatever its type.
            AL_DialogUtil.showDictPickerWithTenant(mActivity, "开票方式", "recieve_way", mInvoiceInfoPojo.getTenantId(), true,
                    dictDataPojo -> {
                        // A null pick leaves the record and views unchanged.
                        if (dictDataPojo == null) {
                            return;
                        }

                        mInvoiceInfoPojo.setRecieveWay(dictDataPojo.getDictKey() + "");
                        receive_way.setText(LbStrUtil.toValidStr(dictDataPojo.getDictValue()));
                        // The layout helper receives whether the picked value is non-blank instead
                        // of the fixed true used in changePageShow.
                        BL_AppUtil.changeChooseLayoutInfoShow(mActivity, isEdit, LbStrUtil.isNotBlank(dictDataPojo.getDictValue()), receive_way_title, receive_way_layout, receive_way, receive_way_choose);
                        // Re-evaluates the email area for the new way; this also resets the email
                        // field from the record, dropping any email typed since the last
                        // read-back.
                        changeReceiveEmailShow();
                    });
        });
        payback_unit_layout.setOnClickListener(v -> {

            // Same flow as the receive-way picker but against the "payback_unit" dictionary, with
            // the tenant passed through toValidStr and a null filter argument.
            AL_DialogUtil.showDictPickerFilterWithTenant(mActivity, "请选择回款单位", "payback_unit", LbStrUtil.toValidStr(mInvoiceInfoPojo.getTenantId()), null, dictData -> {
                if (dictData == null) {
                    return;
                }
                mInvoiceInfoPojo.setPaybackUnit(dictData.getDictKey() + "");
                payback_unit.setText(LbStrUtil.toValidStr(dictData.getDictValue()));
                BL_AppUtil.changeChooseLayoutInfoShow(mActivity, isEdit, LbStrUtil.isNotBlank(dictData.getDictValue()), payback_unit_title, payback_unit_layout, payback_unit, payback_unit_choose);
            });
        });
        // Only notifies the callback; closing is left to the caller.
        operate_cancle.setOnClickListener(v -> {
            if (mCallBack != null) {
                mCallBack.onCancleButtonClick();
            }
        });
        operate_sure.setOnClickListener(v -> {
            // Views are read back first so the checks below see the current text, not the values
            // from the last render.
            changeInvoiceInfoDataByPageView();
            // Name is checked before tax number, so only the first missing field is reported; on
            // either failure the callback is not called.
            if (LbStrUtil.isBlank(mInvoiceInfoPojo.getBillCompanyName())) {
                AL_DialogUtil.showToast("名称不能为空");
                return;
            } else if (LbStrUtil.isBlank(mInvoiceInfoPojo.getTaxNo())) {
                AL_DialogUtil.showToast("税号不能为空");
                return;
            }
            if (mCallBack != null) {
                // Hands over the same record object held by this dialog, not a copy.
                mCallBack.onSureButtonClick(itemIndex, mInvoiceInfoPojo);
            }
        });
    }

    /**
     * 初始化发票类型列表
     */
    private void initRecyclerView() {
        mInvoiceTypeAdapter = new FilterListAdapter(mActivity, mInvoiceTypeData);
        mInvoiceTypeAdapter.setEnabled(isEdit);
        mInvoiceTypeAdapter.setTextSize(13);
        // Item clicks arrive only when the adapter is enabled, which changePageShow ties to
        // isEdit.
        mInvoiceTypeAdapter.setOnItemClickListener((itemView, pojo) -> {
            if (pojo == null) {
                return;
            }

            // 单选：先清空所有选中，再切换当前项
            boolean isCheckd = !pojo.isCheckd();
            for (int i = 0; i < mInvoiceTypeData.size(); i++) {
                if (mInvoiceTypeData.get(i) != null) {
                    mInvoiceTypeData.get(i).setCheckd(false);
                }
            }

            pojo.setCheckd(isCheckd);

            mInvoiceTypeAdapter.notifyDataSetChanged();
        });
        // Four columns fit all three options on one row, and nested scrolling is off so the grid
        // does not scroll on its own.
        invoice_type_recyclerview.setAdapter(mInvoiceTypeAdapter);
        invoice_type_recyclerview.setNestedScrollingEnabled(false);
        invoice_type_recyclerview.setLayoutManager(new GridLayoutManager(mActivity, 4));
    }

    /**
     * 关联控件
     */
    private void initView() {
        // Binds every widget from the content set in the constructor; it must run after
        // setContentView, since findViewById searches that content.
        is_default = (CheckBox) mDialog.findViewById(R.id.bmp_comm_dii_is_default);
        invoice_type_area = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dii_invoice_type_area);
        invoice_type_recyclerview = (RecyclerView) mDialog.findViewById(R.id.bmp_comm_dii_invoice_type_recyclerview);
        name_area = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dii_name_area);
        name_title = (TextView) mDialog.findViewById(R.id.bmp_comm_dii_name_title);
        name_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dii_name_layout);
        name = (EditText) mDialog.findViewById(R.id.bmp_comm_dii_name);
        name_unit = (TextView) mDialog.findViewById(R.id.bmp_comm_dii_name_unit);
        name_search_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dii_name_search_layout);
        name_search = (ImageView) mDialog.findViewById(R.id.bmp_comm_dii_name_search);
        taxt_no_area = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dii_taxt_no_area);
        taxt_no_title = (TextView) mDialog.findViewById(R.id.bmp_comm_dii_taxt_no_title);
        taxt_no_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dii_taxt_no_layout);
        taxt_no = (EditText) mDialog.findViewById(R.id.bmp_comm_dii_taxt_no);
        taxt_no_unit = (TextView) mDialog.findViewById(R.id.bmp_comm_dii_taxt_no_unit);
        bill_bank_area = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dii_bill_bank_area);
        bill_bank_title = (TextView) mDialog.findViewById(R.id.bmp_comm_dii_bill_bank_title);
        bill_bank_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dii_bill_bank_layout);
        bill_bank = (EditText) mDialog.findViewById(R.id.bmp_comm_dii_bill_bank);
        bill_bank_unit = (TextView) mDialog.findViewById(R.id.bmp_comm_dii_bill_bank_unit);
        bill_account_area = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dii_bill_account_area);
        bill_account_title = (TextView) mDialog.findViewById(R.id.bmp_comm_dii_bill_account_title);
        bill_account_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dii_bill_account_layout);
        bill_account = (EditText) mDialog.findViewById(R.id.bmp_comm_dii_bill_account);
        bill_account_unit = (TextView) mDialog.findViewById(R.id.bmp_comm_dii_bill_account_unit);
        tel_area = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dii_tel_area);
        tel_title = (TextView) mDialog.findViewById(R.id.bmp_comm_dii_tel_title);
        tel_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dii_tel_layout);
        tel = (EditText) mDialog.findViewById(R.id.bmp_comm_dii_tel);
        tel_unit = (TextView) mDialog.findViewById(R.id.bmp_comm_dii_tel_unit);
        addr_area = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dii_addr_area);
        addr_title = (TextView) mDialog.findViewById(R.id.bmp_comm_dii_addr_title);
        addr_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dii_addr_layout);
        addr = (EditText) mDialog.findViewById(R.id.bmp_comm_dii_addr);
        addr_unit = (TextView) mDialog.findViewById(R.id.bmp_comm_dii_addr_unit);
        receive_way_area = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dii_receive_way_area);
        receive_way_title = (TextView) mDialog.findViewById(R.id.bmp_comm_dii_receive_way_title);
        receive_way_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dii_receive_way_layout);
        receive_way = (TextView) mDialog.findViewById(R.id.bmp_comm_dii_receive_way);
        receive_way_choose = (ImageView) mDialog.findViewById(R.id.bmp_comm_dii_receive_way_choose);
        receive_man_area = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dii_receive_man_area);
        receive_man_title = (TextView) mDialog.findViewById(R.id.bmp_comm_dii_receive_man_title);
        receive_man_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dii_receive_man_layout);
        receive_man = (EditText) mDialog.findViewById(R.id.bmp_comm_dii_receive_man);
        receive_man_unit = (TextView) mDialog.findViewById(R.id.bmp_comm_dii_receive_man_unit);
        receive_tel_area = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dii_receive_tel_area);
        receive_tel_title = (TextView) mDialog.findViewById(R.id.bmp_comm_dii_receive_tel_title);
        receive_tel_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dii_receive_tel_layout);
        receive_tel = (EditText) mDialog.findViewById(R.id.bmp_comm_dii_receive_tel);
        receive_tel_unit = (TextView) mDialog.findViewById(R.id.bmp_comm_dii_receive_tel_unit);
        receive_addr_area = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dii_receive_addr_area);
        receive_addr_title = (TextView) mDialog.findViewById(R.id.bmp_comm_dii_receive_addr_title);
        receive_addr_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dii_receive_addr_layout);
        receive_addr = (EditText) mDialog.findViewById(R.id.bmp_comm_dii_receive_addr);
        receive_addr_unit = (TextView) mDialog.findViewById(R.id.bmp_comm_dii_receive_addr_unit);
        receive_email_area = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dii_receive_email_area);
        receive_email_title = (TextView) mDialog.findViewById(R.id.bmp_comm_dii_receive_email_title);
        receive_email_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dii_receive_email_layout);
        receive_email = (EditText) mDialog.findViewById(R.id.bmp_comm_dii_receive_email);
        receive_email_unit = (TextView) mDialog.findViewById(R.id.bmp_comm_dii_receive_email_unit);
        payback_unit_area = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dii_payback_unit_area);
        payback_unit_title = (TextView) mDialog.findViewById(R.id.bmp_comm_dii_payback_unit_title);
        payback_unit_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dii_payback_unit_layout);
        payback_unit = (TextView) mDialog.findViewById(R.id.bmp_comm_dii_payback_unit);
        payback_unit_choose = (ImageView) mDialog.findViewById(R.id.bmp_comm_dii_payback_unit_choose);
        remark_area = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dii_remark_area);
        remark_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dii_remark_layout);
        remark = (EditText) mDialog.findViewById(R.id.bmp_comm_dii_remark);
        operate_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dii_operate_layout);
        operate_cancle = (TextView) mDialog.findViewById(R.id.bmp_comm_dii_operate_cancle);
        operate_sure = (TextView) mDialog.findViewById(R.id.bmp_comm_dii_operate_sure);
    }

    /**
     * 修改弹窗编辑状态
     */
    public InvoiceInfoDialog changeEdit(boolean isEdit) {
        // Only stores the flag and does not re-render; it returns this so it can be chained before
        // changePagePojo or changePageInfoBySearch.
        this.isEdit = isEdit;
        return this;
    }

    /**
     * 修改开票信息内容
     */
    public void changeInvoiceInfoDataByPageView() {
        // Public so callers can pull the current view state into the record; it also runs at the
        // start of the sure-button handler.
        if (mInvoiceInfoPojo == null) {
            mInvoiceInfoPojo = new LaInvoiceInfoPojo();
        }
        // Joins the codes of checked options with commas and drops the trailing comma; e.g. only
        // "2" checked builds "2," and stores "2", and nothing checked stores "". The grid keeps at
        // most one option checked, so the result is one code or empty.
        StringBuilder billType = new StringBuilder();
        for (int i = 0; i < mInvoiceTypeData.size(); i++) {
            BL_FilterListPojo tmp = mInvoiceTypeData.get(i);
            if (tmp == null || LbStrUtil.isBlank(tmp.getCode()) || !tmp.isCheckd()) {
                continue;
            }
            billType.append(tmp.getCode() + ",");
        }

        if (billType.toString().endsWith(",")) {
            mInvoiceInfoPojo.setBillType(billType.substring(0, billType.lastIndexOf(",")));
        } else {
            mInvoiceInfoPojo.setBillType(billType.toString());
        }
        // Text fields are copied verbatim; receive way and payback unit are not read here because
        // the pickers already wrote their keys, and isDefault is kept by the checkbox listener.
        mInvoiceInfoPojo.setBillCompanyName(name.getText().toString());
        mInvoiceInfoPojo.setTaxNo(taxt_no.getText().toString());
        mInvoiceInfoPojo.setBillBank(bill_bank.getText().toString());
        mInvoiceInfoPojo.setBillAccount(bill_account.getText().toString());
        mInvoiceInfoPojo.setBillTel(tel.getText().toString());
        mInvoiceInfoPojo.setBillAddr(addr.getText().toString());
        mInvoiceInfoPojo.setRecieveMan(receive_man.getText().toString());
        mInvoiceInfoPojo.setRecieveManTel(receive_tel.getText().toString());
        mInvoiceInfoPojo.setRecieveManAddr(receive_addr.getText().toString());
        mInvoiceInfoPojo.setRecieveEmail(receive_email.getText().toString());
        mInvoiceInfoPojo.setBillRemark(remark.getText().toString());
    }

    /**
     * 通过搜索企业信息后改变弹窗
     */
    public InvoiceInfoDialog changePageInfoBySearch(AL_InvoiceSearchDetailPojo searchPojo, String tenantId) {
        // A null result or one with a blank enterprise name is ignored and the dialog is returned
        // unchanged.
        if (searchPojo == null) {
            return this;
        }
        if (LbStrUtil.isBlank(searchPojo.getEnterpriseName())) {
            return this;
        }
        // Passes the search result to the current record's initPojo and sets the tenant, so later
        // dictionary lookups and pickers use that tenant.
        mInvoiceInfoPojo.initPojo(searchPojo);
        mInvoiceInfoPojo.setTenantId(tenantId);

        // Re-rendering copies the record over every field, so text typed but not yet read back is
        // replaced.
        changePageShow();
        return this;
    }

    /**
     * 通过开票信息对象修改页面显示
     */
    public InvoiceInfoDialog changePagePojo(int itemIndex, LaInvoiceInfoPojo invoiceInfoPojo, boolean isDefaultLock) {
        // isDefaultLock and the record must be set before changePageShow, which reads both; a null
        // record is replaced there by an empty one.
        this.itemIndex = itemIndex;
        this.isDefaultLock = isDefaultLock;
        this.mInvoiceInfoPojo = invoiceInfoPojo;

        changePageShow();
        return this;
    }

    /**
     * 关闭
     */
    public boolean close() {
        // cancel is called only when the dialog is showing; the method returns true in every case.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
        }
        return true;
    }

    /**
     * False when the constructor returned early on a null activity.
     */
    public boolean isShowing() {
        if (mDialog == null) {
            return false;
        }
        return mDialog.isShowing();
    }

    public void show() {
        // Does nothing when there is no dialog or it is already showing.
        if (mDialog == null || mDialog.isShowing()) {
            return;
        }
        // Any exception from Dialog.show is caught and dropped, so the caller gets no signal that
        // showing did not happen.
        try {
            mDialog.show();
        } catch (Exception ex) {
        }
    }

    /**
     * 逻辑回调
     */
    public interface InvoiceInfoDialogCallBack {
        /**
         * Receives the name text as typed, already checked to be non-blank.
         */
        void onNameSearch(String info);

        void onCancleButtonClick();

        /**
         * Called only after name and tax number pass their checks, with the index from
         * changePagePojo (or -1) and the live record.
         */
        void onSureButtonClick(int itemIndex, LaInvoiceInfoPojo invoiceInfoPojo);
    }
}
