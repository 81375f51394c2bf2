/*
 * Builds a centered, fixed-size dialog that cannot be cancelled with the back key, in which the
 * user fills in an invoice application: company name, tax number, amount, invoice type and remark.
 * Listeners registered in initListener copy each edit into the shared mInvoiceApplyInfoPojo.
 * changePageShow redraws every field from that pojo and from the two amounts. Company search,
 * choosing a saved invoice, cancel and confirm are handed to the callback. The caller feeds
 * results back through the changePage methods, which update the pojo and redraw the page. Confirm
 * checks the required fields and the amount limit before it passes the pojo on.
 */
package com.project.bmp_z_comm.widget;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.zz_applibrary.pojo.AL_InvoiceSearchDetailPojo;
import com.project.zz_applibrary.pojo.LaInvoiceApplyInfoPojo;
import com.project.zz_applibrary.pojo.LaInvoiceInfoPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.inputfilter.LbInputFilterLength;
import com.project.zz_baselibrary.inputfilter.LbInputFilterNumMax;
import com.project.zz_baselibrary.pojo.LbCodeStr;

import java.util.ArrayList;

/**
 * 创建添加发票申请的弹窗
 */
public class InvoiceApplyInfoDialog {
    /**
     * Optional. Every place that uses it checks for null first, so with no callback the search,
     * choose, cancel and confirm actions do nothing after their checks.
     */
    private InvoiceApplyInfoDialogCallBack mCb;
    private AppCompatActivity mActivity;
    private Dialog mDialog;

    private LinearLayout amount_total_area;
    private LinearLayout amount_contract_layout;
    private TextView amount_contract;
    private LinearLayout amount_invoice_can_add_layout;
    private TextView amount_invoice_can_add;

    private LinearLayout company_name_area;
    private TextView company_name_title;
    private LinearLayout company_name_layout;
    private EditText company_name;
    private TextView company_name_unit;
    private LinearLayout invoice_search_layout;
    private TextView invoice_search;
    private LinearLayout invoice_choose_layout;
    private TextView invoice_choose;

    private LinearLayout tax_no_area;
    private TextView tax_no_title;
    private LinearLayout tax_no_layout;
    private EditText tax_no;
    private TextView tax_no_unit;

    private LinearLayout amount_cur_area;
    private TextView amount_cur_title;
    private LinearLayout amount_cur_layout;
    private EditText amount_cur;
    private TextView amount_cur_unit;

    private LinearLayout invoice_type_area;
    private TextView invoice_type_title;
    private LinearLayout invoice_type_layout;
    private TextView invoice_type;
    private ImageView invoice_type_choose;

    private LinearLayout remark_area;
    private LinearLayout remark_layout;
    private EditText remark;

    private LinearLayout operate_layout;
    private TextView operate_cancel;
    private TextView operate_sure;

    /**
     * Holds the form's current values. It is never null once the constructor has finished, because
     * changePageShow replaces a null value with an empty pojo.
     */
    private LaInvoiceApplyInfoPojo mInvoiceApplyInfoPojo;
    private float amountContract = 0f;
    /**
     * Upper limit for the bill amount, used by the focused input filter and by the confirm check.
     * It stays 0 until changePagePojo sets it, and with a limit of 0 confirm rejects every amount:
     * the amount must be above 0 but also not above 0.
     */
    private float amountInvoiceCanAdd = 0f;
    /**
     * Code/label pairs for invoice types, filled by initData. Both the label lookup and the type
     * picker read this list.
     */
    private ArrayList<LbCodeStr> mInvoiceTypeData = new ArrayList<>();

    /***
     * 创建一个指定高度和宽度的弹窗
     * activity  Activity
     * width     宽度
     * height    高度
     * callback  回调
     */
    public InvoiceApplyInfoDialog(AppCompatActivity activity, int width, int height, InvoiceApplyInfoDialogCallBack callback) {
        // With a null activity nothing is built and mDialog stays null; show, close, isShowing and
        // clearEtFocus check for that.
        if (activity == null) {
            return;
        }
        this.mActivity = activity;
        this.mCb = callback;
        this.mDialog = new Dialog(this.mActivity);
        Window window = mDialog.getWindow();
        // requestFeature has to run before setContentView, or Android throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.bmp_comm_dialog_invoice_apply_info);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = width;
        wl.height = height;
        window.setAttributes(wl);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.bl_radius_white);
        // The back key and outside taps do not dismiss the dialog, so it goes away only through
        // close().
        mDialog.setCancelable(false);
        // Order matters: the views must be looked up before the listeners and the redraw use them,
        // and the type list must exist before changePageShow turns the type code into a label.
        initView();
        initData();
        initListener();
        changePageShow();
    }

    /**
     * Redraws every section from the pojo, creating an empty pojo first if there is none, and
     * reapplies the editable/choosable styling to each row.
     */
    private void changePageShow() {
        if (this.mInvoiceApplyInfoPojo == null) {
            this.mInvoiceApplyInfoPojo = new LaInvoiceApplyInfoPojo();
        }

        amount_total_area.setVisibility(View.VISIBLE);
        amount_contract_layout.setVisibility(View.VISIBLE);
        // Both summary amounts are shown with a ￥ prefix; the amount input itself is formatted
        // without one.
        amount_contract.setText(BL_FormatUtil.getAmountFormatString(amountContract, "￥"));
        amount_invoice_can_add_layout.setVisibility(View.VISIBLE);
        amount_invoice_can_add.setText(BL_FormatUtil.getAmountFormatString(amountInvoiceCanAdd, "￥"));

        company_name_area.setVisibility(View.VISIBLE);
        company_name.setText(LbStrUtil.toValidStr(this.mInvoiceApplyInfoPojo.getBillCompanyName()));
        BL_AppUtil.changeEditLayoutInfoShow(
                mActivity, true, true,
                company_name_title, company_name_layout, company_name, company_name_unit);
        invoice_search_layout.setVisibility(View.VISIBLE);
        invoice_choose_layout.setVisibility(View.VISIBLE);

        tax_no_area.setVisibility(View.VISIBLE);
        tax_no.setText(LbStrUtil.toValidStrNoTrim(this.mInvoiceApplyInfoPojo.getTaxNo()));
        BL_AppUtil.changeEditLayoutInfoShow(mActivity, true, true,
                tax_no_title, tax_no_layout, tax_no, tax_no_unit);

        amount_cur_area.setVisibility(View.VISIBLE);
        // A blank bill amount leaves the field empty instead of showing a formatted zero.
        amount_cur.setText(LbStrUtil.isNotBlank(this.mInvoiceApplyInfoPojo.getBillAmount()) ?
                BL_FormatUtil.getAmountFormatString(this.mInvoiceApplyInfoPojo.getBillAmount(), "") : "");
        BL_AppUtil.changeEditLayoutInfoShow(mActivity, true, true,
                amount_cur_title, amount_cur_layout, amount_cur, amount_cur_unit);

        // The stored type is a code, so it is turned into its label. A code that is unknown or
        // missing shows as empty text.
        invoice_type.setText(LbStrUtil.toValidStr(getInvoiceTypeName(this.mInvoiceApplyInfoPojo.getBillType())));
        BL_AppUtil.changeChooseLayoutInfoShow(
                mActivity, true, true,
                invoice_type_title, invoice_type_layout, invoice_type, invoice_type_choose);

        remark_area.setVisibility(View.VISIBLE);
        remark.setEnabled(true);
        remark.setText(LbStrUtil.toValidStr(this.mInvoiceApplyInfoPojo.getSubmitRemark()));
    }

    /**
     * 获取发票类型的名称
     */
    private String getInvoiceTypeName(String billType) {
        if (LbStrUtil.isBlank(billType)) {
            return "";
        }
        if (mInvoiceTypeData == null || mInvoiceTypeData.isEmpty()) {
            return "";
        }
        for (LbCodeStr item : mInvoiceTypeData) {
            if (item == null || LbStrUtil.isBlank(item.getCode())) {
                continue;
            }
            if (item.getCode().equals(billType)) {
                return LbStrUtil.toValidStr(item.getValue());
            }
        }
        return "";
    }

    private void initData() {
        // The list is cleared first so that calling this again does not add duplicate entries.
        mInvoiceTypeData.clear();
        mInvoiceTypeData.add(new LbCodeStr("1", "普票"));
        mInvoiceTypeData.add(new LbCodeStr("2", "专票"));
    }

    private void initListener() {
        // The search button reads the name from the pojo, not from the view, so this listener is
        // what makes typed text available to the search.
        BL_AppUtil.setTextChangedOnFocusListener(company_name, editable -> mInvoiceApplyInfoPojo.setBillCompanyName(editable.toString()));
        invoice_search_layout.setOnClickListener((view) -> {
            clearEtFocus();
            // A search needs a non-blank name; otherwise a toast is shown and the callback is not
            // called.
            if (LbStrUtil.isBlank(mInvoiceApplyInfoPojo.getBillCompanyName())) {
                AL_DialogUtil.showToast(mActivity, "请先输入内容");
                return;
            }
            if (mCb != null) {
                mCb.onNameSearch(mInvoiceApplyInfoPojo.getBillCompanyName());
            }
        });
        invoice_choose_layout.setOnClickListener((view) -> {
            clearEtFocus();
            if (mCb != null) {
                mCb.onInvoiceChoose();
            }
        });

        BL_AppUtil.setTextChangedOnFocusListener(tax_no, editable -> {
            mInvoiceApplyInfoPojo.setTaxNo(editable.toString());
        });

        // The first lambda gets the field's focus state and swaps its filter. While focused,
        // LbInputFilterNumMax caps input at amountInvoiceCanAdd and shows a toast when the cap is
        // exceeded. While unfocused, a length filter of Integer.MAX_VALUE sets no practical limit,
        // so values that changePageShow puts in with setText (which also passes through filters)
        // are not blocked by the cap.
        BL_AppUtil.setTextChangedOnFocusListener(amount_cur, state -> {
            amount_cur.setFilters(new InputFilter[]{
                    //获得焦点时，开票金额不能超过可申请的金额
                    !state ? new LbInputFilterLength(Integer.MAX_VALUE)
                            : new LbInputFilterNumMax(Float.valueOf(amountInvoiceCanAdd), str -> {
                        // str is the rejected input, shown next to the formatted limit.
                        AL_DialogUtil.showToast(mActivity, String.format("开票金额(%s)不能超过可申请金额(%s)", str, BL_FormatUtil.getAmountFormatString(amountInvoiceCanAdd, "")));
                    })
            });
        }, editable -> {
            mInvoiceApplyInfoPojo.setBillAmount(editable.toString());
        });
        invoice_type_layout.setOnClickListener((view) -> {
            clearEtFocus();
            // The picker lists mInvoiceTypeData. A chosen item stores its code in the pojo and
            // shows its label; a null selection changes nothing.
            AL_DialogUtil.showPojoPicker(mActivity, "发票类型", mInvoiceTypeData, true, (pojo) -> {
                if (pojo == null) {
                    return;
                }
                mInvoiceApplyInfoPojo.setBillType(pojo.getCode());
                invoice_type.setText(LbStrUtil.toValidStr(pojo.getValue()));
                BL_AppUtil.changeChooseLayoutInfoShow(mActivity, true, true, invoice_type_title, invoice_type_layout, invoice_type, invoice_type_choose);
            });
        });
        BL_AppUtil.setTextChangedOnFocusListener(remark, editable -> mInvoiceApplyInfoPojo.setSubmitRemark(editable.toString()));
        // Cancel only tells the callback; the dialog stays open until the caller calls close().
        operate_cancel.setOnClickListener((view) -> {
            clearEtFocus();
            if (mCb != null) {
                mCb.onCancelButtonClick();
            }
        });
        // Checks run in this order: name, tax number, type, amount above 0, amount within the
        // limit. The first failure shows a toast and stops, so the callback fires only when all of
        // them pass.
        operate_sure.setOnClickListener((view) -> {
            clearEtFocus();
            if (LbStrUtil.isBlank(mInvoiceApplyInfoPojo.getBillCompanyName())) {
                AL_DialogUtil.showToast(mActivity, "单位名称不能为空");
                return;
            }
            if (LbStrUtil.isBlank(mInvoiceApplyInfoPojo.getTaxNo())) {
                AL_DialogUtil.showToast(mActivity, "税号不能为空");
                return;
            }
            if (LbStrUtil.isBlank(mInvoiceApplyInfoPojo.getBillType())) {
                AL_DialogUtil.showToast(mActivity, "发票类型不能为空");
                return;
            }
            float amount = LbStrUtil.getFloatFromStr(mInvoiceApplyInfoPojo.getBillAmount());
            if (amount <= 0) {
                AL_DialogUtil.showToast(mActivity, "开票金额不能为0");
                return;
            }
            // Float.compare greater than 0 means strictly above the limit. With a limit of 100, an
            // amount of 100 passes and 150 is rejected with a toast naming both values.
            if (Float.compare(amount, amountInvoiceCanAdd) > 0) {
                AL_DialogUtil.showToast(mActivity, String.format("开票金额(%s)不能超过可申请金额(%s)", BL_FormatUtil.getAmountFormatString(amount, ""), BL_FormatUtil.getAmountFormatString(amountInvoiceCanAdd, "")));
                return;
            }
            if (mCb != null) {
                // The callback receives the live pojo instance, the same one the form keeps
                // editing.
                mCb.onSureButtonClick(mInvoiceApplyInfoPojo);
            }
        });
    }

    /**
     * Looks up the views in the dialog's content, so it can only run after setContentView in the
     * constructor.
     */
    private void initView() {
        amount_total_area = mDialog.findViewById(R.id.bmp_comm_diai_amount_total_area);
        amount_contract_layout = mDialog.findViewById(R.id.bmp_comm_diai_amount_contract_layout);
        amount_contract = mDialog.findViewById(R.id.bmp_comm_diai_amount_contract);
        amount_invoice_can_add_layout = mDialog.findViewById(R.id.bmp_comm_diai_amount_invoice_can_add_layout);
        amount_invoice_can_add = mDialog.findViewById(R.id.bmp_comm_diai_amount_invoice_can_add);

        company_name_area = mDialog.findViewById(R.id.bmp_comm_diai_company_name_area);
        company_name_title = mDialog.findViewById(R.id.bmp_comm_diai_company_name_title);
        company_name_layout = mDialog.findViewById(R.id.bmp_comm_diai_company_name_layout);
        company_name = mDialog.findViewById(R.id.bmp_comm_diai_company_name);
        company_name_unit = mDialog.findViewById(R.id.bmp_comm_diai_company_name_unit);
        invoice_search_layout = mDialog.findViewById(R.id.bmp_comm_diai_invoice_search_layout);
        invoice_search = mDialog.findViewById(R.id.bmp_comm_diai_invoice_search);
        invoice_choose_layout = mDialog.findViewById(R.id.bmp_comm_diai_invoice_choose_layout);
        invoice_choose = mDialog.findViewById(R.id.bmp_comm_diai_invoice_choose);

        tax_no_area = mDialog.findViewById(R.id.bmp_comm_diai_tax_no_area);
        tax_no_title = mDialog.findViewById(R.id.bmp_comm_diai_tax_no_title);
        tax_no_layout = mDialog.findViewById(R.id.bmp_comm_diai_tax_no_layout);
        tax_no = mDialog.findViewById(R.id.bmp_comm_diai_tax_no);
        tax_no_unit = mDialog.findViewById(R.id.bmp_comm_diai_tax_no_unit);

        amount_cur_area = mDialog.findViewById(R.id.bmp_comm_diai_amount_cur_area);
        amount_cur_title = mDialog.findViewById(R.id.bmp_comm_diai_amount_cur_title);
        amount_cur_layout = mDialog.findViewById(R.id.bmp_comm_diai_amount_cur_layout);
        amount_cur = mDialog.findViewById(R.id.bmp_comm_diai_amount_cur);
        amount_cur_unit = mDialog.findViewById(R.id.bmp_comm_diai_amount_cur_unit);

        invoice_type_area = mDialog.findViewById(R.id.bmp_comm_diai_invoice_type_area);
        invoice_type_title = mDialog.findViewById(R.id.bmp_comm_diai_invoice_type_title);
        invoice_type_layout = mDialog.findViewById(R.id.bmp_comm_diai_invoice_type_layout);
        invoice_type = mDialog.findViewById(R.id.bmp_comm_diai_invoice_type);
        invoice_type_choose = mDialog.findViewById(R.id.bmp_comm_diai_invoice_type_choose);

        remark_area = mDialog.findViewById(R.id.bmp_comm_diai_remark_area);
        remark_layout = mDialog.findViewById(R.id.bmp_comm_diai_remark_layout);
        remark = mDialog.findViewById(R.id.bmp_comm_diai_remark);

        operate_layout = mDialog.findViewById(R.id.bmp_comm_diai_operate_layout);
        operate_cancel = mDialog.findViewById(R.id.bmp_comm_diai_operate_cancel);
        operate_sure = mDialog.findViewById(R.id.bmp_comm_diai_operate_sure);
    }

    /**
     * 根据已经保存发票信息，改变页面展示
     */
    public InvoiceApplyInfoDialog changePageInfoByInvoiceInfoPojo(LaInvoiceInfoPojo item) {
        if (item == null) {
            return this;
        }
        if (LbStrUtil.isBlank(item.getBillCompanyName())) {
            return this;
        }
        this.mInvoiceApplyInfoPojo.initPojo(item);
        changePageShow();
        return this;
    }

    /**
     * 根据查询的企业，改变页面展示
     */
    public InvoiceApplyInfoDialog changePageInfoBySearch(AL_InvoiceSearchDetailPojo item) {
        if (item == null) {
            return this;
        }
        if (LbStrUtil.isBlank(item.getEnterpriseName())) {
            return this;
        }
        this.mInvoiceApplyInfoPojo.initPojo(item);
        changePageShow();
        return this;
    }

    /**
     * Sets both summary amounts and adopts the caller's pojo object, so later edits are written
     * into it. A null item is replaced with an empty pojo by changePageShow.
     */
    public InvoiceApplyInfoDialog changePagePojo(float contract, float add, LaInvoiceApplyInfoPojo item) {
        this.amountContract = contract;
        this.amountInvoiceCanAdd = add;
        this.mInvoiceApplyInfoPojo = item;
        changePageShow();
        return this;
    }

    /**
     * Removes focus only when an EditText holds it; other focused views keep their focus.
     */
    public void clearEtFocus() {
        if (mDialog == null) {
            return;
        }
        View view = mDialog.getCurrentFocus();
        if (view == null) {
            return;
        }
        if (view instanceof EditText) {
            view.clearFocus();
        }
    }

    /**
     * Uses cancel, so any cancel listener set on the Dialog also runs. It always returns true,
     * whether or not the dialog was showing.
     */
    public boolean close() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
        }
        return true;
    }

    public boolean isShowing() {
        if (mDialog == null) {
            return false;
        }
        return mDialog.isShowing();
    }

    /**
     * Any exception thrown by Dialog.show is swallowed, so a failed show leaves the dialog hidden
     * instead of crashing.
     */
    public void show() {
        if (mDialog != null && !mDialog.isShowing()) {
            try {
                mDialog.show();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Lets the host run the company search, open the saved-invoice list, react to cancel and
     * receive the validated form data.
     */
    public interface InvoiceApplyInfoDialogCallBack {
        void onNameSearch(String name);

        void onInvoiceChoose();

        void onCancelButtonClick();

        void onSureButtonClick(LaInvoiceApplyInfoPojo invoiceInfo);
    }
}
