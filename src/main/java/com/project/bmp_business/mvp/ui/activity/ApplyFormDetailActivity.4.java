package com.project.bmp_business.mvp.ui.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.project.bmp_business.R;
import com.project.bmp_business.adapter.DeviceListAdapter2;
import com.project.bmp_business.contract.DownloadView;
import com.project.bmp_business.mvp.presenter.ApplyFormDetailPresenter;
import com.project.bmp_business.pojo.ApplyFormDetailPagePojo;
import com.project.bmp_business.widget.DeviceMaintainDialog;
import com.project.bmp_z_comm.adapter.UserMaterialListAdapter;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.bmp_z_comm.widget.ApplyDeviceFilterDialog;
import com.project.zz_applibrary.adapter.LaFileEditAdapter;
import com.project.zz_applibrary.common.config.LaFileConfig;
import com.project.zz_applibrary.common.extend.LaBaseFileActivity;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.AL_ReportTemplatePojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.pojo.AL_DeviceMaintainPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.adapter.DictDeleteAdapter;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_FilterListPojo;
import com.project.zz_baselibrary.pojo.BL_PickerPojo;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ApplyFormDetailActivity extends LaBaseFileActivity<ApplyFormDetailPresenter> implements DownloadView {
    private TextView detailInfoText;
    private TextView operateSave;
    private ImageView titleExtraIcon;
    private TextView amountText;
    private ImageView deviceFilterClearIcon;
    private EditText etPartyAEmail;
    private TextView operateSubmit;
    private EditText etPartyAAddress;
    private TextView approveButton;
    private EditText etContractNo;
    private EditText checkAmount;
    private ImageView clientArrowIcon;
    private TextView mailManDisplayText;
    private TextView deleteButton;
    private EditText etProjectName;
    private EditText discount;
    private ImageView ivArrowProjectAddress;
    private TextView mailManNotice;
    private EditText etMailContact;
    private ImageView ivArrowMailRegion;
    private EditText etMailAddress;
    private EditText etMailZipCode;
    private RecyclerView deviceRecycler;
    private ImageView ivArrowDevice;
    private EditText etDeviceRemark;
    private TextView mailAddrLabel;
    private ImageView ivArrowCheckNature;
    private EditText contractFee;
    private LinearLayout partyALayout;
    private TextView mailAddrPcd;
    private EditText etInvoiceTitle;
    private LinearLayout autoCalcLayout;
    private LinearLayout partyBLayout;
    private ImageView attachmentAddIcon;
    private LinearLayout supPlatformUsernameLayout;
    private ImageView ivArrowMailRegionChoose;
    @Inject
    ApplyFormDetailPagePojo pagePojo;
    private ImageView ivArrowReportTemplate;
    private LinearLayout supPlatformLayout;
    private LinearLayout supPlatformPasswordLayout;
    private ImageView contractSignDateRequiredMark;
    private LinearLayout invoiceLayout;
    private TextView iaOperateEditCancel;
    private OptionsPickerView<BL_PickerPojo> pickerView;
    private TextView deviceMaintainAmountText;
    private DeviceMaintainDialog deviceMaintainDialog;
    private TextView supPlatformUsernameLabel;
    private TextView supPlatformUsernameTip;
    private LinearLayout contractSignDateLayout;
    private ApplyDeviceFilterDialog deviceFilterDialog;//设备筛选 dialog
    private TextView supPlatformPasswordLabel;
    private LinearLayout payInfoLayout;
    private TextView supPlatformPasswordTip;
    private ImageView complianceNoArrow;
    private TextView iaPageEditTipIcon;
    private OptionsPickerView<AL_ReportTemplatePojo> templatePicker;//报告模板 选择
    private EditText etSupPlatformUsername;
    private EditText etSupPlatformPassword;
    private LinearLayout contractInfoLayout;
    private ImageView iaOperateEditStart;
    private TextView complianceSignTip;
    private LinearLayout contentLayout;
    private TextView clientNameText;
    private TextView complianceSignTipRequired;
    private TextView clientAddressText;
    private LinearLayout complianceLayout;
    private TextView complianceNoText;
    private UserMaterialListAdapter materialAdapter;
    private TextView linkManText;
    private ImageView headerBackIcon;
    private LinearLayout checkInfoLayout;
    private TextView linkTelText;
    private LinearLayout complianceSignLayout;
    private TextView complianceSignDateText;
    private ImageView headerMenuIcon;
    private LinearLayout paybackUnitLayout;
    private TextView headerTitleText;
    private LinearLayout reportInfoLayout;
    private LinearLayout contractTypeLayout;
    private LaFileEditAdapter annexAdapter3;//附件Adapter
    private NestedScrollView scrollView;
    private LinearLayout contractSignDateLayout2;
    private DictDeleteAdapter<AL_DictDataPojo> dictAdapter;
    private LinearLayout formInfoLayout;
    private LinearLayout checkNatureLayout;
    private LinearLayout deptInfoLayout;
    private EditText amountInput;
    private TextView annexTip;
    private LinearLayout addFormSecondLayout;
    private LinearLayout appointTimeLayout;
    private LinearLayout deptSealLayout;
    private EditText etPayAmount;
    private DeviceListAdapter2 applyAttachmentAdapter;
    private LinearLayout reportWayLayout;
    private EditText etRemainPay;
    private LinearLayout clientInfoLayout;
    private LinearLayout childSystemTempLayout;
    private LinearLayout llReportTemplate;
    private LinearLayout llDeviceCount;
    private TextView formNoText;
    private TextView adjustText;
    private LinearLayout childSystemAddLayout;
    private LinearLayout llMailAddress;
    private EditText acceptNoEdit;
    private EditText contractRemark;
    private LinearLayout operateLayout;
    private LinearLayout attachmentLayout2;
    private LinearLayout bottomLayout;
    private LinearLayout fileGybLayout;
    private LinearLayout deviceMaintainAddLayout;
    private LinearLayout deviceAddLayout;
    private TextView checkNatureText;
    private TextView mailInfoText;
    private LinearLayout deviceAddItemLayout;
    private TextView mailRegionText;
    private LinearLayout companyLayout;
    private AL_DeviceBasePojo selectedDevice = null;
    private ArrayList<BL_FilterListPojo> deviceFilterList = new ArrayList<>();//设备筛选列表
    private List<AL_ClientBasePojo> clientList = new ArrayList<>();//客户列表

    /*初始化报告模板选择*/
    private void initTemplatePicker() {
        this.templatePicker = new OptionsPickerBuilder(getBindActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                // Picks made while no device is selected are dropped, because the template is
                // written onto selectedDevice.
                if (selectedDevice == null) {
                    return;
                }
                // The index is checked against the list bounds and the item for null before use,
                // so an out-of-range or empty option changes nothing.
                if (pagePojo.getCheckTemplateList() != null && option1 >= 0 && option1 <= pagePojo.getCheckTemplateList().size() - 1
                        && pagePojo.getCheckTemplateList().get(option1) != null) {
                    String previousTemplateId = LbStrUtil.toValidStr(selectedDevice.getReportTemplateId());
                    AL_ReportTemplatePojo templatePojo = pagePojo.getCheckTemplateList().get(option1);
                    // A null template ID is stored as an empty string; otherwise the long value
                    // becomes its decimal text, e.g. 42L gives "42".
                    selectedDevice.setReportTemplateId(templatePojo.getReportTemplateId() != null
                            ? "" + templatePojo.getReportTemplateId().longValue() : "");
                    selectedDevice.setReportTemplateName(LbStrUtil.toValidStr(templatePojo.getTemplateName()));
                    //模板变更后清空已选的证明材料
                    if (LbStrUtil.isNotBlank(previousTemplateId)
                            && !previousTemplateId.equals(LbStrUtil.toValidStr(selectedDevice.getReportTemplateId()))) {
                        selectedDevice.setProofList("");
                        selectedDevice.setProofListName("");
                    }
                    applyAttachmentAdapter.notifyDataSetChanged();
                }
            }
        })
                .setTitleText(LbStrUtil.getResStr(getBindActivity(), R.string.bl_choose_hint))
                .setCyclic(false, false, false)
                .setOutSideCancelable(true)
                .setSelectOptions(0)
                .build();
    }

    private void syncPartyA(Editable editable) {
        pagePojo.setPartyA(editable.toString());
    }

    private void choosePdfFile(Object o) {
        chooseFile(40300, new LaFileConfig(LaFileConfig.FILE_TYPE_PDF));
    }

    private void onDeviceChooseClick(int position) {
        // Nothing is done before the presenter is attached.
        if (mPresenter == null) {
            return;
        }
        //多台设备时先弹出设备选择
        if (pagePojo.getDeviceList() != null && pagePojo.getDeviceList().size() > 1) {
            getDeviceChooseDialog().changePageData(pagePojo.getDeviceList(), true, list -> onDevicesChosen(list)).show();
            return;
        }
        mPresenter.queryDeviceList(pagePojo.getClientPojo().getCompanyName(), pagePojo.getDeviceList());
    }

    private void onCheckNatureChosen(AL_DictDataPojo selectPojo) {
        // A null choice is ignored, and the previous selection stays.
        if (selectPojo == null) {
            return;
        }
        pagePojo.setChooseCheckNaturePojo(selectPojo);
        // refreshUI runs before refreshCheckNatureInfo, so check-nature details are applied after
        // the general refresh.
        refreshUI();
        refreshCheckNatureInfo();
    }

    private void initDeviceFilterDialog() {
        AppCompatActivity bindActivity = getBindActivity();
        double screenWidth = BL_AppUtil.getScreenWidthPx(getBindActivity());
        // The dialog width is 90% of the screen width, e.g. 1080 px gives 972. The height is
        // passed as -2.
        this.deviceFilterDialog = new ApplyDeviceFilterDialog(bindActivity, (int) (screenWidth * 0.9), -2);
    }

    private void initDeviceMaintainDialog() {
        AppCompatActivity bindActivity = getBindActivity();
        double screenWidth = BL_AppUtil.getScreenWidthPx(getBindActivity());
        double screenHeight = BL_AppUtil.getScreenHeightPx(getBindActivity());
        DeviceMaintainDialog.DeviceMaintainDialogCallBack callBack = new DeviceMaintainDialog.DeviceMaintainDialogCallBack() {
            @Override
            public void onCancleButtonClick() {
                deviceMaintainDialog.close();
            }

            @Override
            public void onSureButtonClick(int type, AL_DeviceMaintainPojo maintainPojo) {
                // The dialog closes before validation, so it also closes when the save is skipped
                // for a missing maintenance entry, client, or customer ID.
                deviceMaintainDialog.close();
                if (maintainPojo == null) {
                    return;
                }
                if (pagePojo.getClientPojo() == null) {
                    return;
                }
                if (pagePojo.getClientPojo().getCustId() == null) {
                    return;
                }
                // The customer ID is sent as its decimal text, e.g. 1001L becomes "1001".
                mPresenter.saveDeviceMaintain(type, "" + pagePojo.getClientPojo().getCustId().longValue(), maintainPojo);
            }
        };
        // The dialog is 90% of the screen width and 80% of its height, e.g. 1080x1920 px gives
        // 972x1536.
        this.deviceMaintainDialog = new DeviceMaintainDialog(bindActivity, (int) (screenWidth * 0.9), (int) (screenHeight * 0.8), callBack);
    }

    private void syncSupPlatformUsername(Editable editable) {
        pagePojo.setSupPlatformUsername(editable.toString());
        // The field is editable when permission is granted or the page is in edit mode; the layout
        // is refreshed on every text change.
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isPermissionGranted() || pagePojo.isIaPageEdit(), true,
                supPlatformUsernameLabel, supPlatformUsernameLayout, etSupPlatformUsername, supPlatformUsernameTip);
    }

    private void onFileItemClick3(View view, int position, LaFilePojo filePojo) {
        if (filePojo == null) {
            return;
        }
        if (view.getId() == R.id.al_ife_file_delete) {
            // Loading is shown before the asynchronous removal, and the success or failure
            // callback is where the outcome is handled.
            showLoading();
            CommFileUtil.removeAttachmentWithResult(filePojo.toAttachment(), attachment -> onAttachmentRemoved(position, attachment),
                    e -> onAttachmentRemoveFailed(e));
        } else if (view.getId() == R.id.al_ife_file_cutdown) {
            //添加项
            if (filePojo.getFileEditTag() == 1001) {
                // -1 means no upper limit. The add is blocked only when the item count is already
                // above the maximum: with a maximum of 3, a count of 4 is refused and a count of 3
                // is allowed.
                if (annexAdapter3.getMaxSize() != -1 && annexAdapter3.getMaxSize() < annexAdapter3.getItemCount()) {
                    AL_DialogUtil.showToast(getBindActivity(),
                            String.format("\u6700\u591a\u5141\u8bb8\u4e0a\u4f20%s\u4e2a\u9644\u4ef6",
                                    Integer.valueOf(annexAdapter3.getMaxSize())));
                    return;
                }
                // A confirmation dialog is shown first; the PDF file chooser opens only from its
                // confirm callback.
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                        "\u76ee\u524d\u53ea\u652f\u6301\u4e0a\u4f20.pdf\u683c\u5f0f\u7684\u7b26\u5408\u6027\u8bf4\u660e\u6587\u4ef6,\u8bf7\u786e\u8ba4\u662f\u5426\u7ee7\u7eed",
                        o -> choosePdfFile(o));
            } else {
                CommFileUtil.goToViewFile(getBindActivity(), filePojo);
            }
        }
    }

    private void submitPayAmount(String amountStr) {
        float amount = LbStrUtil.getFloatFromStr(amountStr);
        // Zero and negative amounts are rejected before any comparison with the remaining amount.
        if (amount <= 0.0F) {
            showMessage("\u64cd\u4f5c\u5f02\u5e38\uff01\u8bf7\u8f93\u5165\u6709\u6548\u7684\u91d1\u989d");
            return;
        }
        // An amount equal to the remaining payable amount is accepted; only a larger one is
        // rejected.
        if (amount > pagePojo.getRemainPayAmount()) {
            showMessage(String.format("\u64cd\u4f5c\u5f02\u5e38\uff01\u8f93\u5165\u7684\u91d1\u989d(\uffe5%s)\u5927\u4e8e\u53ef\u652f\u4ed8\u91d1\u989d(\uffe5%s)",
                    BL_FormatUtil.getPointTwoString(amount),
                    BL_FormatUtil.getPointTwoString(pagePojo.getRemainPayAmount())));
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("checkDocId", pagePojo.getFormId());
        map.put("checkNo", pagePojo.getFormNo());
        map.put("description",
                String.format("%s \u68c0\u9a8c\u68c0\u6d4b\u8d39\u7528", LbStrUtil.toValidStr(pagePojo.getFormNo())));
        // Payment and contract amounts are both sent as text formatted by
        // BL_FormatUtil.getPointTwoString, not as raw floats.
        map.put("payAmount", BL_FormatUtil.getPointTwoString(amount));
        map.put("contractAmount", BL_FormatUtil.getPointTwoString(pagePojo.getContractAmount()));
        map.put("expire", "-1");
        mPresenter.requestPayment(map);
    }

    private void onReportWayChosen(AL_DictDataPojo selectPojo) {
        if (selectPojo == null) {
            return;
        }
        pagePojo.setChooseReportWayPojo(selectPojo);
        // Pushed info is rebuilt from the client before refreshUI, so the refresh shows the new
        // report-way data.
        pagePojo.reInitPushedInfoByClient();
        refreshUI();
    }

    /*绑定点击事件*/
    private void initControlUI() {
        // All these views route clicks to this activity's single click handler, which tells them
        // apart by view.
        this.llReportTemplate.setOnClickListener(this);
        this.checkNatureLayout.setOnClickListener(this);
        this.appointTimeLayout.setOnClickListener(this);
        this.reportWayLayout.setOnClickListener(this);
        this.ivArrowDevice.setOnClickListener(this);
        this.ivArrowCheckNature.setOnClickListener(this);
        this.autoCalcLayout.setOnClickListener(this);
        this.paybackUnitLayout.setOnClickListener(this);
        this.ivArrowReportTemplate.setOnClickListener(this);
        this.contractSignDateLayout2.setOnClickListener(this);
        this.contractSignDateRequiredMark.setOnClickListener(this);
        this.deptSealLayout.setOnClickListener(this);
        this.llDeviceCount.setOnClickListener(this);
        this.llMailAddress.setOnClickListener(this);
        this.ivArrowProjectAddress.setOnClickListener(this);
        this.ivArrowMailRegion.setOnClickListener(this);
        this.addFormSecondLayout.setOnClickListener(this);
        this.iaOperateEditStart.setOnClickListener(this);
        this.iaOperateEditCancel.setOnClickListener(this);
        this.deviceMaintainAmountText.setOnClickListener(this);
        this.iaPageEditTipIcon.setOnClickListener(this);
        this.contractTypeLayout.setOnClickListener(this);
        this.adjustText.setOnClickListener(this);
        this.attachmentAddIcon.setOnClickListener(this);
        this.mailManDisplayText.setOnClickListener(this);
        this.mailManNotice.setOnClickListener(this);
        this.companyLayout.setOnClickListener(this);
        this.complianceNoArrow.setOnClickListener(this);
        this.complianceSignTip.setOnClickListener(this);
        this.complianceSignTipRequired.setOnClickListener(this);
        this.contractSignDateLayout.setOnClickListener(this);
        this.annexTip.setOnClickListener(this);
        this.childSystemTempLayout.setOnClickListener(this);
        this.childSystemAddLayout.setOnClickListener(this);
        this.deviceMaintainAddLayout.setOnClickListener(this);
        this.deviceAddItemLayout.setOnClickListener(this);
        this.bottomLayout.setOnClickListener(this);
        this.fileGybLayout.setOnClickListener(this);
        this.deviceFilterClearIcon.setOnClickListener(this);
        this.attachmentLayout2.setOnClickListener(this);
        this.deviceAddLayout.setOnClickListener(this);
        this.operateSave.setOnClickListener(this);
        this.amountText.setOnClickListener(this);
        this.operateSubmit.setOnClickListener(this);
        this.approveButton.setOnClickListener(this);
        this.deleteButton.setOnClickListener(this);

        // These pairings decide which pagePojo field each input writes; changing a handler moves
        // the data to another field.
        BL_AppUtil.setTextChangedOnFocusListener(this.etContractNo, this::onLinkManChanged);
        BL_AppUtil.setTextChangedOnFocusListener(this.etProjectName, this::onLinkTelChanged);
        BL_AppUtil.setTextChangedOnFocusListener(this.acceptNoEdit, this::onAcceptNoChanged);
        BL_AppUtil.setTextChangedOnFocusListener(this.checkAmount, this::onCheckCostsChanged);
        BL_AppUtil.setTextChangedOnFocusListener(this.discount, this::onDiscountChanged);
        BL_AppUtil.setTextChangedOnFocusListener(this.contractFee, this::onContractFeeChanged);
        BL_AppUtil.setTextChangedOnFocusListener(this.etDeviceRemark, this::onDeviceRemarkChanged);
        BL_AppUtil.setTextChangedOnFocusListener(this.etMailContact, this::onMailContactChanged);
        BL_AppUtil.setTextChangedOnFocusListener(this.etMailAddress, this::onMailAddressChanged);
        BL_AppUtil.setTextChangedOnFocusListener(this.etMailZipCode, this::onMailZipCodeChanged);
        BL_AppUtil.setTextChangedOnFocusListener(this.amountInput, this::onSplitBiliChanged);
        BL_AppUtil.setTextChangedOnFocusListener(this.etPayAmount, this::onSplitPriceChanged);
        BL_AppUtil.setTextChangedOnFocusListener(this.etRemainPay, this::onSplitAmountChanged);
        BL_AppUtil.setTextChangedOnFocusListener(this.etInvoiceTitle, this::onRemarkChanged);
        BL_AppUtil.setTextChangedOnFocusListener(this.etPartyAEmail, this::onPayUnitNameChanged);
        BL_AppUtil.setTextChangedOnFocusListener(this.etPartyAAddress, this::syncPartyA);
        BL_AppUtil.setTextChangedOnFocusListener(this.etSupPlatformUsername, this::syncSupPlatformUsername);
        BL_AppUtil.setTextChangedOnFocusListener(this.etSupPlatformPassword, this::syncSupPlatformPassword);
        BL_AppUtil.setTextChangedOnFocusListener(this.contractRemark, this::syncContractRemark);
    }

    /*初始化地区选择*/
    private void initRegionPicker() {
        this.pickerView = new OptionsPickerBuilder(getBindActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                //省
                if (pagePojo.getProvincePojoList() != null && option1 >= 0 && option1 <= pagePojo.getProvincePojoList().size() - 1
                        && pagePojo.getProvincePojoList().get(option1) != null) {
                    pagePojo.setMailProvincePojo(pagePojo.getProvincePojoList().get(option1));
                }
                //市
                if (pagePojo.getCityPojoList() != null && option1 >= 0 && option1 <= pagePojo.getCityPojoList().size() - 1
                        && pagePojo.getCityPojoList().get(option1) != null &&
                        option2 >= 0 && option2 <= pagePojo.getCityPojoList().get(option1).size() - 1
                        && pagePojo.getCityPojoList().get(option1).get(option2) != null) {
                    pagePojo.setMailCityPojo(pagePojo.getCityPojoList().get(option1).get(option2));
                }
                //区
                if (pagePojo.getAreaPojoList() != null && (option1 >= 0 && option1 <= pagePojo.getAreaPojoList().size() - 1)
                        && (pagePojo.getAreaPojoList().get(option1) != null) && (option2 >= 0 && option2 <= pagePojo.getAreaPojoList().get(option1).size() - 1)
                        && (pagePojo.getAreaPojoList().get(option1).get(option2) != null) && (option3 >= 0
                        && option3 <= pagePojo.getAreaPojoList().get(option1).get(option2).size() - 1)
                        && (pagePojo.getAreaPojoList().get(option1).get(option2).get(option3) != null)) {
                    pagePojo.setMailAreaPojo(pagePojo.getAreaPojoList().get(option1).get(option2).get(option3));
                }
                // Here only isPermissionGranted decides editability, unlike the sup-platform
                // fields, which also allow page edit mode.
                boolean edit = isPermissionGranted();
                mailAddrPcd.setText(LbStrUtil.toValidStr(pagePojo.getMailAddrPcdStr()));
                BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), edit, true, mailAddrLabel, companyLayout, mailAddrPcd, ivArrowMailRegionChoose);
                // The placeholder hint appears only in edit mode; read-only views show no hint.
                mailAddrPcd.setHint(edit ? "省市区" : "");
            }
        })
                .setTitleText(LbStrUtil.getResStr(getBindActivity(), R.string.bl_choose_hint))
                .setCyclic(false, false, false)
                .setOutSideCancelable(true)
                .setSelectOptions(0)
                .build();
        // The lists are cleared before refilling so that running init again does not append
        // duplicate regions.
        pagePojo.getProvincePojoList().clear();
        pagePojo.getCityPojoList().clear();
        pagePojo.getAreaPojoList().clear();
        AL_AppUtil.initRegionList(getBindActivity(), pagePojo.getProvincePojoList(), pagePojo.getCityPojoList(), pagePojo.getAreaPojoList());
        // The picker receives the same list objects that pagePojo holds, so the selection indices
        // above line up with pagePojo's lists.
        this.pickerView.setPicker(pagePojo.getProvincePojoList(), pagePojo.getCityPojoList(), pagePojo.getAreaPojoList());
    }

    private void syncSupPlatformPassword(Editable editable) {
        pagePojo.setSupPlatformPassword(editable.toString());
        // The field uses the same editability rule as the username field: permission granted or
        // page edit mode.
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isPermissionGranted() || pagePojo.isIaPageEdit(), true,
                supPlatformPasswordLabel, supPlatformPasswordLayout, etSupPlatformPassword, supPlatformPasswordTip);
    }

    private void removeReportScene(int position, Object item) {
        // The position must be a valid index into the report scene list; the whole list is then
        // redrawn.
        pagePojo.getReportSceneList().remove(position);
        dictAdapter.notifyDataSetChanged();
    }
}
