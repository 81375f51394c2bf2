/*
 * Edits the payer for a payment: a dictionary-backed unit type and a unit name. The name can be
 * typed, or picked from a customer list when the type is "1" or from a maintenance-company list
 * when it is "2". A PayUnitInfoPojo, created lazily by getPagePojo, holds the state. Pickers, the
 * text watcher and changePageInfo all write to it and then call changePageShow to redraw from it.
 * changePageInfo also stores the device species and the two company names that later picks and
 * type changes use. Confirm checks that both type and name are filled before passing the object to
 * the callback. Cancel only closes.
 */
package com.project.bmp_z_comm.widget;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.util.CommDialogUtil;
import com.project.bmp_z_comm.widget.pojo.PayUnitInfoPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

//缴费单位信息弹窗:单位类型/单位名称
public class PayUnitInfoDialog extends LbDialog<PayUnitInfoPojo> {
    //欲导入的资源
    private LinearLayout pyi_pay_unit_type_area; //@pay_unit_type::start
    private TextView pyi_pay_unit_type_title;
    private LinearLayout pyi_pay_unit_type_layout;
    private TextView pyi_pay_unit_type;
    private ImageView pyi_pay_unit_type_choose;

    private LinearLayout pyi_pay_unit_name_area; //@pay_unit_name::start
    private TextView pyi_pay_unit_name_title;
    private LinearLayout pyi_pay_unit_name_layout;
    private EditText pyi_pay_unit_name;
    private TextView pyi_pay_unit_name_unit;
    private ImageView pyi_pay_unit_name_choose;

    private LinearLayout operate_layout; //@operate::start
    private TextView operate_cancel;
    private TextView operate_sure;

    //页面信息
    private PayUnitInfoPojo pagePojo;
    //设备种类 用于单位选择
    private int deviceSpecies = 1; //默认值 1
    /**
     * This and the next field are handed to the pojo whenever the unit type changes. They start
     * empty until changePageInfo supplies them.
     */
    private String applyUseCompanyName = ""; //使用单位名称
    private String applyMaintainCompanyName = ""; //维保单位名称

    public PayUnitInfoDialog(AppCompatActivity activity, int mode, int position) {
        super(activity, mode, position);
        initView();
        initListener();
        changePageShow();
    }

    /**
     * Redraws every field from the pojo, so any write to the pojo must be followed by a call here
     * to become visible.
     */
    private void changePageShow() {
        //0、payment_unit_type::str
        pyi_pay_unit_type_area.setVisibility(View.VISIBLE);
        // The stored type key is shown through the "payment_type" dictionary. For example, a
        // stored "2" displays whatever label that dictionary gives key 2.
        pyi_pay_unit_type.setText(AL_DictDataUtil.getInstance().getDictValueByKey("payment_type",
                LbStrUtil.toValidStr(getPagePojo().getActualPaymentUnitType())));
        // The two true flags are passed to the shared helper together with the title, row, value
        // and arrow views for the type row.
        BL_AppUtil.changeChooseLayoutInfoShow(mActivity, true, true,
                pyi_pay_unit_type_title, pyi_pay_unit_type_layout, pyi_pay_unit_type, pyi_pay_unit_type_choose);
        //1、payment name::str
        pyi_pay_unit_name_area.setVisibility(View.VISIBLE);
        // Putting the text back here is how a name picked from a list reaches the edit box.
        pyi_pay_unit_name.setText(LbStrUtil.toValidStr(getPagePojo().getActualPaymentUnitName()));
        BL_AppUtil.changeEditLayoutInfoShow(mActivity, true, true,
                pyi_pay_unit_name_title, pyi_pay_unit_name_layout, pyi_pay_unit_name, pyi_pay_unit_name_unit);
        // The pick-from-list icon always shows, even though only types "1" and "2" have a list;
        // other types get a toast when it is tapped.
        pyi_pay_unit_name_choose.setVisibility(View.VISIBLE);

        //7、operate::str
        operate_layout.setVisibility(View.VISIBLE);//这里总是显示
        operate_cancel.setVisibility(View.VISIBLE);
        operate_sure.setVisibility(View.VISIBLE);
    }

    //页面对象 为空时新建
    private PayUnitInfoPojo getPagePojo() {
        if (pagePojo == null) pagePojo = new PayUnitInfoPojo();
        return pagePojo;
    }

    private void initListener() {
        //2、缴费单位类型 选择
        pyi_pay_unit_type_layout.setOnClickListener(v -> {
            // Focus is cleared before each picker or check, so a half-typed name does not keep
            // receiving edits while another dialog is open.
            clearEtFocus();
            //弹窗:choose::payment_type
            AL_DialogUtil.showDictPicker(mActivity, "payment_type", true, selectedPojo -> {
                // The picker may report null, for example when nothing was chosen; the state is
                // then left as it is.
                if (null == selectedPojo) return;
                //类型未变化时 直接返回
                if (LbStrUtil.isNotBlank(getPagePojo().getActualPaymentUnitType()) &&
                        getPagePojo().getActualPaymentUnitType().equals("" + selectedPojo.getDictKey())) return;
                // A real type change hands the new key and both company names to the pojo, which
                // recomputes its unit info from them.
                getPagePojo().reSetActualPaymentUnitInfo("" + selectedPojo.getDictKey(),
                        applyUseCompanyName, applyMaintainCompanyName);
                changePageShow();
            });
        });

        //3、缴费单位名称 选择
        pyi_pay_unit_name_choose.setOnClickListener(v -> {
            clearEtFocus();
            //只支持类型 1/2 的选择
            if (LbStrUtil.isBlank(getPagePojo().getActualPaymentUnitType())) {
                AL_DialogUtil.showToast(mActivity, "请选择缴费单位类型");
                return;
            }
            if (getPagePojo().getActualPaymentUnitType().equals("1")) {
                // Type "1" opens the customer list filtered by deviceSpecies. Its title is "请选择"
                // plus the dictionary label of the type, and the current name is passed in as the
                // preselection.
                CommDialogUtil.showCustomerPicker(mActivity, deviceSpecies, String.format("请选择%s",
                        AL_DictDataUtil.getInstance().getDictValueByKey("payment_type", getPagePojo().getActualPaymentUnitType())),
                        LbStrUtil.toValidStr(getPagePojo().getActualPaymentUnitName()), selectedPojo -> {
                            if (null == selectedPojo) return;
                            // Customer entries carry their name in getCompanyName, while
                            // maintenance entries use getName.
                            getPagePojo().setActualPaymentUnitName(LbStrUtil.toValidStr(selectedPojo.getCompanyName()));
                            changePageShow();
                        });
            } else if (getPagePojo().getActualPaymentUnitType().equals("2")) {
                CommDialogUtil.showMaintainCompanyPicker(mActivity, String.format("请选择%s",
                        AL_DictDataUtil.getInstance().getDictValueByKey("payment_type", getPagePojo().getActualPaymentUnitType())),
                        LbStrUtil.toValidStr(getPagePojo().getActualPaymentUnitName()), selectedPojo -> {
                            if (null == selectedPojo) return;
                            getPagePojo().setActualPaymentUnitName(LbStrUtil.toValidStr(selectedPojo.getName()));
                            changePageShow();
                        });
            } else {
                // Any type other than "1" and "2" has no list; the name must be typed.
                AL_DialogUtil.showToast(mActivity, "暂不支持该缴费单位类型的选择");
            }
        });

        //6、@paymentUnitName::etListener
        BL_AppUtil.setTextChangedOnFocusListener(pyi_pay_unit_name, (s) ->
                getPagePojo().setActualPaymentUnitName(s.toString()));

        //7、确定 校验后回调
        operate_sure.setOnClickListener(v -> {
            clearEtFocus();
            // Type is checked before name, and the first missing field is the only one reported.
            if (null == getPagePojo()) {
                AL_DialogUtil.showToast(mActivity, "缴费单位信息为空");
            } else if (LbStrUtil.isBlank(getPagePojo().getActualPaymentUnitType())) {
                AL_DialogUtil.showToast(mActivity, "请先录入缴费单位类型");
            } else if (LbStrUtil.isBlank(getPagePojo().getActualPaymentUnitName())) {
                AL_DialogUtil.showToast(mActivity, "请先录入缴费单位名称");
            } else if (mCb != null) {
                // On success the pojo goes to the callback and the dialog stays open. Closing is
                // left to the caller.
                mCb.onAccept(PayUnitInfoDialog.this, getPagePojo());
            }
        });

        //8、取消
        operate_cancel.setOnClickListener(v -> close());
    }

    private void initView() {
        //init pyi_pay_unit_type_area choose
        pyi_pay_unit_type_area = mDialog.findViewById(R.id.bmp_comm_dpui_pyi_pay_unit_type_area);
        pyi_pay_unit_type_title = mDialog.findViewById(R.id.bmp_comm_dpui_pyi_pay_unit_type_title);
        pyi_pay_unit_type_layout = mDialog.findViewById(R.id.bmp_comm_dpui_pyi_pay_unit_type_layout);
        pyi_pay_unit_type = mDialog.findViewById(R.id.bmp_comm_dpui_pyi_pay_unit_type);
        pyi_pay_unit_type_choose = mDialog.findViewById(R.id.bmp_comm_dpui_pyi_pay_unit_type_choose);

        //init pyi_pay_unit_name_area choose/edit
        pyi_pay_unit_name_area = mDialog.findViewById(R.id.bmp_comm_dpui_pyi_pay_unit_name_area);
        pyi_pay_unit_name_title = mDialog.findViewById(R.id.bmp_comm_dpui_pyi_pay_unit_name_title);
        pyi_pay_unit_name_layout = mDialog.findViewById(R.id.bmp_comm_dpui_pyi_pay_unit_name_layout);
        pyi_pay_unit_name = mDialog.findViewById(R.id.bmp_comm_dpui_pyi_pay_unit_name);
        pyi_pay_unit_name_unit = mDialog.findViewById(R.id.bmp_comm_dpui_pyi_pay_unit_name_unit);
        pyi_pay_unit_name_choose = mDialog.findViewById(R.id.bmp_comm_dpui_pyi_pay_unit_name_choose);

        //init operate
        operate_layout = mDialog.findViewById(R.id.bmp_comm_dpui_operate_layout);
        operate_cancel = mDialog.findViewById(R.id.bmp_comm_dpui_operate_cancel);
        operate_sure = mDialog.findViewById(R.id.bmp_comm_dpui_operate_sure);
    }

    @Override
    protected int initViewResId() {
        return R.layout.bmp_comm_dialog_pay_unit_info;
    }


    /******************************************欲使用的外部方法:传入缴费单位信息******************************************/
    public PayUnitInfoDialog changePageInfo(int deviceSpecies, String actualPaymentUnitType, String actualPaymentUnitName,
                                            String applyUseCompanyName, String applyMaintainCompanyName) {
        // The species and company names are stored first so later picks and type changes can use
        // them.
        this.deviceSpecies = deviceSpecies;
        this.applyUseCompanyName = applyUseCompanyName;
        this.applyMaintainCompanyName = applyMaintainCompanyName;
        getPagePojo().setActualPaymentUnitType(actualPaymentUnitType);
        getPagePojo().setActualPaymentUnitName(actualPaymentUnitName);
        // The pojo gets the company names only after the type and name are set, so it can derive
        // its unit info from the incoming type.
        getPagePojo().reInitActualPaymentUnitInfo(applyUseCompanyName, applyMaintainCompanyName);
        changePageShow();
        return this;
    }

}
