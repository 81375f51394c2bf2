/*
 * Shows a confirmation form for one device's details (use company, village name, device code,
 * product number and use registration number) and hands the entered values back through the
 * inherited callback. One DeviceSureInfoSsc held in pagePojo is the shared state: the text
 * listeners copy edits into it, changePageInfo loads or resets it from an
 * ApplyFormDeviceInfoPojoSsc, and changePageShow writes it back into the views. The constructor
 * must run initView before initListener and changePageShow, because both use the views that
 * initView looks up. Confirm checks the pojo and only then passes it to mCb; confirm itself does
 * not close the dialog.
 */
package com.project.bmp_z_comm.widget;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.pojo.ApplyFormDeviceInfoPojoSsc;
import com.project.bmp_z_comm.widget.pojo.DeviceSureInfoSsc;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

/** 设备信息确认
 */
public class DeviceSureInfoDialogSsc extends LbDialog<DeviceSureInfoSsc> {
    /**
     * View references filled once by initView. Each input row uses the same area, title, layout,
     * edit and unit pattern, and changePageShow passes each group to
     * BL_AppUtil.changeEditLayoutInfoShow.
     */
    private LinearLayout title_layout;
    private TextView title;
    private LinearLayout use_company_area;
    private TextView use_company_title;
    private LinearLayout use_company_layout;
    private EditText use_company;
    private TextView use_company_unit;
    private LinearLayout village_name_area;
    private TextView village_name_title;
    private LinearLayout village_name_layout;
    private EditText village_name;
    private TextView village_name_unit;
    private LinearLayout device_code_area;
    private TextView device_code_title;
    private LinearLayout device_code_layout;
    private EditText device_code;
    private TextView device_code_unit;
    private LinearLayout device_code_check_layout;
    private ImageView device_code_check_img;
    private TextView device_code_check_value;
    private LinearLayout product_no_area;
    private TextView product_no_title;
    private LinearLayout product_no_layout;
    private EditText product_no;
    private TextView product_no_unit;
    private LinearLayout use_register_no_area;
    private TextView use_register_no_title;
    private LinearLayout use_register_no_layout;
    private EditText use_register_no;
    private TextView use_register_no_unit;
    private LinearLayout operate_layout;
    private TextView operate_cancel;
    private TextView operate_sure;

    /**
     * The order matters: the view fields stay null until initView runs, and both the listeners and
     * the first refresh dereference them.
     */
    public DeviceSureInfoDialogSsc(AppCompatActivity mActivity, int width, int height) {
        super(mActivity, width, height);
        initView();
        initListener();
        changePageShow();
    }

    /**
     * Created lazily and never set back to null in this class. After the first getPagePojo call,
     * the same instance is kept across changePageInfo calls and is the object handed to mCb.
     */
    private DeviceSureInfoSsc pagePojo;
    private DeviceSureInfoSsc getPagePojo() {
        if (pagePojo == null) {
            pagePojo = new DeviceSureInfoSsc();
        }
        return pagePojo;
    }

    @Override
    protected int initViewResId() {
        return R.layout.bmp_comm_dialog_device_sure_info_ssc;
    }

    private void initView() {
        // mDialog is inherited from LbDialog, and the ids come from the layout that initViewResId
        // returns.
        title_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_ddsis_title_layout);
        title = (TextView) mDialog.findViewById(R.id.bmp_comm_ddsis_title);
        use_company_area = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_ddsis_use_company_area);
        use_company_title = (TextView) mDialog.findViewById(R.id.bmp_comm_ddsis_use_company_title);
        use_company_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_ddsis_use_company_layout);
        use_company = (EditText) mDialog.findViewById(R.id.bmp_comm_ddsis_use_company);
        use_company_unit = (TextView) mDialog.findViewById(R.id.bmp_comm_ddsis_use_company_unit);
        village_name_area = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_ddsis_village_name_area);
        village_name_title = (TextView) mDialog.findViewById(R.id.bmp_comm_ddsis_village_name_title);
        village_name_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_ddsis_village_name_layout);
        village_name = (EditText) mDialog.findViewById(R.id.bmp_comm_ddsis_village_name);
        village_name_unit = (TextView) mDialog.findViewById(R.id.bmp_comm_ddsis_village_name_unit);
        device_code_area = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_ddsis_device_code_area);
        device_code_title = (TextView) mDialog.findViewById(R.id.bmp_comm_ddsis_device_code_title);
        device_code_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_ddsis_device_code_layout);
        device_code = (EditText) mDialog.findViewById(R.id.bmp_comm_ddsis_device_code);
        device_code_unit = (TextView) mDialog.findViewById(R.id.bmp_comm_ddsis_device_code_unit);
        device_code_check_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_ddsis_device_code_check_layout);
        device_code_check_img = (ImageView) mDialog.findViewById(R.id.bmp_comm_ddsis_device_code_check_img);
        device_code_check_value = (TextView) mDialog.findViewById(R.id.bmp_comm_ddsis_device_code_check_value);
        product_no_area = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_ddsis_product_no_area);
        product_no_title = (TextView) mDialog.findViewById(R.id.bmp_comm_ddsis_product_no_title);
        product_no_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_ddsis_product_no_layout);
        product_no = (EditText) mDialog.findViewById(R.id.bmp_comm_ddsis_product_no);
        product_no_unit = (TextView) mDialog.findViewById(R.id.bmp_comm_ddsis_product_no_unit);
        use_register_no_area = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_ddsis_use_register_no_area);
        use_register_no_title = (TextView) mDialog.findViewById(R.id.bmp_comm_ddsis_use_register_no_title);
        use_register_no_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_ddsis_use_register_no_layout);
        use_register_no = (EditText) mDialog.findViewById(R.id.bmp_comm_ddsis_use_register_no);
        use_register_no_unit = (TextView) mDialog.findViewById(R.id.bmp_comm_ddsis_use_register_no_unit);
        operate_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_ddsis_operate_layout);
        operate_cancel = (TextView) mDialog.findViewById(R.id.bmp_comm_ddsis_operate_cancel);
        operate_sure = (TextView) mDialog.findViewById(R.id.bmp_comm_ddsis_operate_sure);
    }

    /**
     * Each of the five inputs copies its new text into the matching pojo property, so the pojo,
     * not the views, is what confirm validates and returns.
     */
    private void initListener() {
        //使用单位输入监听
        BL_AppUtil.setTextChangedOnFocusListener(use_company, kill -> getPagePojo().setPropertyCompanyName(kill.toString()));
        //小区名称输入监听
        BL_AppUtil.setTextChangedOnFocusListener(village_name, kill -> getPagePojo().setVillageName(kill.toString()));
        //设备编码输入监听
        BL_AppUtil.setTextChangedOnFocusListener(device_code, kill -> getPagePojo().setDeviceCode(kill.toString()));
        //产品编号输入监听
        BL_AppUtil.setTextChangedOnFocusListener(product_no, kill -> getPagePojo().setProductNo(kill.toString()));
        //使用登记编号输入监听
        BL_AppUtil.setTextChangedOnFocusListener(use_register_no, kill -> getPagePojo().setUseRegisterNo(kill.toString()));
        //设备编码自定义
        device_code_check_layout.setOnClickListener(view -> {
            // Each button handler clears focus first, before the pojo is read or changed or the
            // dialog is closed.
            clearEtFocus();
            // The getPagePojo() receiver is evaluated before the argument reads the field
            // directly, so pagePojo is non-null here. The flag toggles, e.g. false becomes true
            // and the chosen drawable is shown.
            getPagePojo().setDeviceCodeCustom(!pagePojo.getDeviceCodeCustom());
            device_code_check_img.setImageResource(pagePojo.getDeviceCodeCustom() ? R.drawable.bl_vector_rb_choose_has : R.drawable.bl_vector_rb_choose_not);
        });
        //取消
        operate_cancel.setOnClickListener(view -> {
            clearEtFocus();
            close();
        });
        //确认
        operate_sure.setOnClickListener(view -> {
            clearEtFocus();
            if (getPagePojo() == null) {
                AL_DialogUtil.showToast(mActivity, "设备领用信息为空");
                return;
            }
            // These ids are set in this class only by changePageInfo when it is given a form with
            // both ids. Without such a call, confirm stops at this toast.
            if (LbStrUtil.isBlank(getPagePojo().getCheckDocId()) || LbStrUtil.isBlank(getPagePojo().getCheckSpotId())) {
                AL_DialogUtil.showToast(mActivity, "关键信息为空(申请单ID或设备维护信息ID)");
                return;
            }
            // Use company, village name and device code are required in that order, and the first
            // blank one stops with its own toast. Product number and use registration number are
            // never checked.
            if (LbStrUtil.isBlank(getPagePojo().getPropertyCompanyName())) {
                AL_DialogUtil.showToast(mActivity, "请先录入使用单位");
                return;
            }
            if (LbStrUtil.isBlank(getPagePojo().getVillageName())) {
                AL_DialogUtil.showToast(mActivity, "请先录入小区名称");
                return;
            }
            if (LbStrUtil.isBlank(getPagePojo().getDeviceCode())) {
                AL_DialogUtil.showToast(mActivity, "请先录入设备代码");
                return;
            }
            // Inside the lambda, this is the dialog itself, so the callback receives the dialog
            // along with the pojo. With no callback set, a valid confirm does nothing more.
            if (mCb != null) {
                mCb.onAccept(this, getPagePojo());
            }
        });
    }

    /** 变更页面信息
     * @param applyFormDevicePojo 设备信息
     * @return 当前实体
     */
    public DeviceSureInfoDialogSsc changePageInfo(ApplyFormDeviceInfoPojoSsc applyFormDevicePojo) {
        // Either id being null counts as no form. For example, a form with a checkDocId but a null
        // checkSpotId takes this branch: it resets with true and copies nothing.
        boolean isEmpty = (applyFormDevicePojo == null || applyFormDevicePojo.getCheckDocId() == null || applyFormDevicePojo.getCheckSpotId() == null);
        if (isEmpty) {
            getPagePojo().resetInfo(true);
            changePageShow();
            return this;
        }
        //更新页面数据
        if (!getPagePojo().isApplyFormDeviceInfoSame(applyFormDevicePojo)) {
            getPagePojo().resetInfo(false);
        }
        // Concatenating with an empty string turns the ids into text whatever their type, e.g. an
        // id of 42 is stored as "42".
        getPagePojo().setCheckDocId(applyFormDevicePojo.getCheckDocId() + "");
        getPagePojo().setCheckSpotId(applyFormDevicePojo.getCheckSpotId() + "");
        changePageShow();
        return this;
    }

    /**
     * Refreshes every row from the pojo and makes every area and both buttons visible. Returns
     * this so calls can be chained, e.g. after changePageInfo.
     */
    public DeviceSureInfoDialogSsc changePageShow() {
        title.setText("设备信息确认");

        //使用单位
        use_company_area.setVisibility(View.VISIBLE);
        // Each input's value passes through LbStrUtil.toValidStr before setText; the same pattern
        // repeats for all five rows.
        use_company.setText(LbStrUtil.toValidStr(getPagePojo().getPropertyCompanyName()));
        BL_AppUtil.changeEditLayoutInfoShow(mActivity, true, true, use_company_title, use_company_layout, use_company, use_company_unit);

        //小区名称
        village_name_area.setVisibility(View.VISIBLE);
        village_name.setText(LbStrUtil.toValidStr(getPagePojo().getVillageName()));
        BL_AppUtil.changeEditLayoutInfoShow(mActivity, true, true, village_name_title, village_name_layout, village_name, village_name_unit);

        //设备代码
        device_code_area.setVisibility(View.VISIBLE);
        device_code.setText(LbStrUtil.toValidStr(getPagePojo().getDeviceCode()));
        BL_AppUtil.changeEditLayoutInfoShow(mActivity, true, true, device_code_title, device_code_layout, device_code, device_code_unit);
        // Reads pagePojo directly, which relies on the getPagePojo calls above having created it,
        // so keep this line after them. The image matches the toggle in initListener.
        device_code_check_img.setImageResource(pagePojo.getDeviceCodeCustom() ? R.drawable.bl_vector_rb_choose_has : R.drawable.bl_vector_rb_choose_not);

        //产品编号
        product_no_area.setVisibility(View.VISIBLE);
        product_no.setText(LbStrUtil.toValidStr(getPagePojo().getProductNo()));
        BL_AppUtil.changeEditLayoutInfoShow(mActivity, true, true, product_no_title, product_no_layout, product_no, product_no_unit);

        //使用登记编号
        use_register_no_area.setVisibility(View.VISIBLE);
        use_register_no.setText(LbStrUtil.toValidStr(getPagePojo().getUseRegisterNo()));
        BL_AppUtil.changeEditLayoutInfoShow(mActivity, true, true, use_register_no_title, use_register_no_layout, use_register_no, use_register_no_unit);

        //操作区域
        operate_layout.setVisibility(View.VISIBLE);
        operate_cancel.setVisibility(View.VISIBLE);
        operate_sure.setVisibility(View.VISIBLE);
        return this;
    }
}
