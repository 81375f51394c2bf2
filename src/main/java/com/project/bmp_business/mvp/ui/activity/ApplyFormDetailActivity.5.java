package com.project.bmp_business.mvp.ui.activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.project.bmp_business.R;
import com.project.bmp_business.adapter.ClientListAdapter;
import com.project.bmp_business.adapter.DeviceListAdapter2;
import com.project.bmp_business.adapter.DeviceMaintainAdapter;
import com.project.bmp_business.contract.DownloadView;
import com.project.bmp_business.mvp.presenter.ApplyFormDetailPresenter;
import com.project.bmp_business.pojo.ApplyFormDetailPagePojo;
import com.project.bmp_business.widget.DeviceMaintainDialog;
import com.project.bmp_business.widget.TemplateCatalogsChooseDialog;
import com.project.bmp_z_comm.adapter.UserMaterialListAdapter;
import com.project.bmp_z_comm.widget.PayUnitInfoDialog;
import com.project.bmp_z_comm.widget.pojo.PayUnitInfoPojo;
import com.project.zz_applibrary.adapter.AL_ChooseListAdapter;
import com.project.zz_applibrary.adapter.LaFileEditAdapter;
import com.project.zz_applibrary.common.config.LaFileConfig;
import com.project.zz_applibrary.common.extend.LaBaseFileActivity;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_applibrary.pojo.AL_DeviceMaintainPojo;
import com.project.zz_applibrary.pojo.AL_TemplateCatalogPojo;
import com.project.zz_applibrary.pojo.LaMaintainCompanyPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.adapter.DictDeleteAdapter;
import com.project.zz_baselibrary.adapter.FilterListAdapter;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbAppUtil;
import com.project.zz_baselibrary.common.util.LbChooseUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_FilterListPojo;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 申请单详情
 */
public class ApplyFormDetailActivity extends LaBaseFileActivity<ApplyFormDetailPresenter> implements DownloadView {

    @Inject
    ApplyFormDetailPagePojo pagePojo;

    private EditText contractRemarkEdit;

    private PayUnitInfoDialog payUnitInfoDialog;//缴费单位信息

    private RecyclerView clientList2, fileList;

    private LinearLayout contractLayout, contractTypeLayout;
    private TextView contractNoText;
    private LinearLayout remarkLayout;

    private TextView titleText, adjustText, noteText, acceptNoLabel;

    private LinearLayout addFormLayout;

    private LinearLayout contractSignDateLayout;
    private TextView contractSignDateTitle, contractSignDate;
    private ImageView contractSignDateChoose;

    private LinearLayout payInfoArea;

    private LinearLayout paymentLayout;
    private LinearLayout payUnitRowLayout;

    private String formNo = "";
    /**
     * Other code compares this with "bl_page_add" and "bl_page_approval". Any other value counts
     * as viewing.
     */
    private String pageMode = "bl_page_view";//页面模式
    private boolean deviceEditDisabled = false;

    private TextView deviceTitleText;
    private RecyclerView deviceRecyclerView;

    //adapter
    private ClientListAdapter clientAdapter;//客户集合
    private DeviceListAdapter2 applyAttachmentAdapter;
    private UserMaterialListAdapter materialAdapter;

    private AL_DeviceBasePojo selectedDevice = null;

    private ArrayList<BL_FilterListPojo> deviceFilterList = new ArrayList<>();
    private List<AL_ClientBasePojo> clientList = new ArrayList<>();

    private RecyclerView annexRecycler;
    private RecyclerView contractAnnexRecyclerView;
    private LaFileEditAdapter annexAdapter, annexAdapter2, annexAdapter3;

    private RecyclerView payMethodRecycler;
    private AL_ChooseListAdapter chooseListAdapter;
    // cdi附件
    private RecyclerView cdiRecycler;

    private LinearLayout amountLayout;
    private LinearLayout amountFourLayout;

    private EditText amountInput;
    private EditText etPayAmount;
    private EditText etRemainPay;

    private TextView amountText;
    private TextView splitPriceUnit;
    private TextView splitAmountLabel;
    private TextView splitAmountUnit;
    private TextView complianceNoLabel;
    private TextView complianceHeadNameLabel;
    private TextView contractLabel;

    private DeviceMaintainDialog deviceMaintainDialog;

    private LinearLayout childSystemArea, childSystemTempLayout;
    private RecyclerView childSystemRecyclerView;

    private FilterListAdapter baseAdapter;//费用分成方式
    private TemplateCatalogsChooseDialog catalogDialog;
    private DictDeleteAdapter<AL_DictDataPojo> dictAdapter;//子系统

    private DeviceMaintainAdapter deviceMaintainAdapter;
    private RecyclerView deviceList;

    private LinearLayout deviceSectionLayout;

    private RecyclerView attachmentRecyclerView;

    private TextView noTaxAmount;

    private LinearLayout payMethodLayout;

    private LinearLayout tailAmountLayout;

    private LinearLayout resultsLayout;
    private LinearLayout annexSection;
    private TextView annexTip;

    private LinearLayout reportInfo;

    private boolean cdiEditing = false;

    private void showSplitRatioError(String ratioText) {
        AL_DialogUtil.showToast(getBindActivity(), String.format("输入的比例(%s)在0-100范围外", ratioText));
    }

    /**
     * The Object parameter is not read.
     */
    private void callPhone(String phone, Object obj111) {
        LbAppUtil.call(getBindActivity(), phone);
    }

    private boolean readOwnerMyselfFlag() {
        boolean flag = false;
        // The result is false when there is no intent or the extra is missing.
        if (getIntent() != null) {
            if (getIntent().hasExtra("isOwnerMyself")) {
                flag = getIntent().getBooleanExtra("isOwnerMyself", false);
            }
        }
        return flag;
    }

    private void onPayMethodChosen(View mView, AL_ChooseListPojo item) {
        if (item == null) {
            return;
        }
        // 获取之前状态
        boolean lastState = item.isChoose();
        // 设置
        if (item.isMultiple()) {
            // 多选,直接设置
            item.setChoose(!lastState);
        } else {
            //单选
            for (AL_ChooseListPojo tmpItem : pagePojo.getPayMethodList()) {
                // Only single-choice entries are cleared. Multiple-choice entries keep their state
                // when a single-choice item is picked, and null entries are skipped.
                if (tmpItem == null) {
                    continue;
                }
                if (tmpItem.isMultiple()) {
                    continue;
                }
                tmpItem.setChoose(false);
            }
            // 设置
            item.setChoose(!lastState);
        }

        // 刷新支付方式
        pagePojo.setPayMethod(LbChooseUtil.getChooseIdStr(pagePojo.getPayMethodList()));

        // 通知刷新
        chooseListAdapter.notifyDataSetChanged();
    }

    private void pushLinkTel(String linkTel) {

        Map<String, String> map = new HashMap<>();
        // Each push sends checkDocId plus a single changed field. Nothing is sent when there is no
        // presenter.
        map.put("checkDocId", pagePojo.getFormId());
        map.put("pushedLinkTel", LbStrUtil.toValidStr(linkTel));

        if (mPresenter != null) {
            mPresenter.savePushInfo(map);
        }
    }

    private void pushLinkMan(String linkMan) {

        Map<String, String> map = new HashMap<>();
        map.put("checkDocId", pagePojo.getFormId());
        map.put("pushedLinkMan", LbStrUtil.toValidStr(linkMan));

        if (mPresenter != null) {
            mPresenter.savePushInfo(map);
        }
    }

    private void syncContractRemark(Editable remark) {

        // remark must be non-null, because toString is called on it directly.
        pagePojo.setContractRemark(remark.toString());

    }

    private void showSplitOverLimitToast(String ratioText) {

        // The ratioText argument is not used in the message.
        AL_DialogUtil.showToast(getBindActivity(), "分成金额已超过合同金额");
    }

    /**
     * 设置选择的 合同类型
     *
     * @param mItem 合同模板类型字典
     */
    private void setContractTemplateType(AL_DictDataPojo mItem) {
        if (mItem == null) {
            return;
        }

        pagePojo.setChooseContractTemplateTypePojo(mItem);

        // 刷新显示
        refreshContractTemplateInfo();
    }

    private void onSplitModeChosen(View mView, BL_FilterListPojo mItem) {

        if (mItem == null) {
            return;
        }
        // 设置分成方式
        pagePojo.setSplitMode(LbStrUtil.toValidStr(mItem.getCode()));

        // 判断是否为比例模式
        if (LbStrUtil.toValidStr(pagePojo.getSplitMode()).equals("1")) {
            // 根据比例计算
            float amountSplit = 0.0f;
            // Ratio mode ("1") takes splitBili as a percentage of the discounted cost. For
            // example, 2000 × 15 / 100 gives 300. When the cost is zero or below, the split amount
            // is reset to 0 rather than left at its old value.
            if (!(pagePojo.getInspectAmountPojo().getDiscountCosts() <= 0)) {
                amountSplit = pagePojo.getInspectAmountPojo().getDiscountCosts() * pagePojo.getSplitBili() / 100.0f;
            }

            pagePojo.setSplitAmount(amountSplit);
        } else if (LbStrUtil.toValidStr(pagePojo.getSplitMode()).equals("2")) {
            // 单价计算方式
            float amountSplit = 0.0f;
            // Unit-price mode ("2") multiplies the total device count by the unit price. For
            // example, 4 devices × 150.0 gives 600.0. With no devices the amount is stored as 0,
            // so an old figure does not survive.
            if (getTotalDeviceCount() > 0) {
                amountSplit = getTotalDeviceCount() * pagePojo.getSplitUnitPrice();
            }

            // 设置分成金额
            pagePojo.setSplitAmount(amountSplit);
        }

        // 重新计算
        onFileDeleted();
    }

    private void loadMaterialNeedList() {
        List<AL_DictDataPojo> items =
                AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevelWithTenant(getBindActivity(),
                        "inspection_info_type", "2", mPresenter.getTenantId2());

        // The list is emptied before refilling, so reloading the dictionary never duplicates
        // entries.
        pagePojo.getUserMaterialNeedList().clear();
        for (AL_DictDataPojo item : items) {
            if (item == null) {
                continue;
            }

            // 判断是否被选中
            boolean isChoose = LbChooseUtil.isItemChoose(item.getDictKey() + "", pagePojo.getUserMaterialNeedIds());

            // 构造chooseListPojo
            AL_ChooseListPojo chooseListPojo = new AL_ChooseListPojo(item.getDictKey() + "",
                    item.getDictValue(), isChoose, item).setMultiple(true);

            pagePojo.getUserMaterialNeedList().add(chooseListPojo);
        }

        // 单项,则默认选择
        if (pagePojo.getUserMaterialNeedList() != null) {
            // When there is exactly one option, it is marked chosen even if the stored ids did not
            // include it.
            if (pagePojo.getUserMaterialNeedList().size() == 1) {
                pagePojo.getUserMaterialNeedList().get(0).setChoose(true);
            }
        }
    }

    private void onDeviceMaintainClick(View mView, int position, AL_DeviceMaintainPojo item) {
        // Delete asks for confirmation first. A tap on the row opens the maintenance-unit dialog
        // for that position.
        if (mView.getId() == R.id.bmp_idml_delete_layout) {
            // 删除动作
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确认删除该条数据?",
                    o -> deleteDeviceMaintain(position, item, o));

        } else if (mView.getId() == R.id.bmp_idml_item_layout) {
            // 点击动作
            //展示维保单位选择
            if (deviceMaintainDialog == null) {
                initMaintainDialog();
            }

            // The permission flag is passed on every show, so the dialog follows the current
            // permission state.
            deviceMaintainDialog.changePageInfo(isPermissionGranted(), pagePojo.getBusinessScope(), position, item)
                    .show();
        }
    }

    /**
     * 初始化缴费单位信息选择框
     */
    private void initPayUnitDialog() {

        // The dialog is 90% of the screen width. For example, 1080 px gives 972 px, with the
        // height wrapping its content.
        payUnitInfoDialog = new PayUnitInfoDialog(getBindActivity(), (int) (0.9 * BL_AppUtil.getScreenWidthPx(getBindActivity())), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 初始化适配器
     */
    private void initAdapters() {
        // 客户集合
        if (clientList == null) {
            clientList = new ArrayList<>();
        }
        // The adapter below is built over this same list object, so it is cleared in place rather
        // than replaced.
        clientList.clear();

        // 客户集合
        clientAdapter = new ClientListAdapter(getBindActivity(), clientList);
        clientAdapter.setShowChoose(false);//是否显示复选框
        clientAdapter.setShowDelete(isPermissionGranted());//是否显示删除按钮
        clientAdapter.setContactEdit(isPermissionGranted());
        clientAdapter.setShowPayPhone(AL_TenantUtil.getInstance().isFinanceAndTax());
        clientAdapter.setPayPhoneEdit(AL_TenantUtil.getInstance().isFinanceAndTax() && isPermissionGranted());
        clientAdapter.setShowPhoneCallBtn(true);
        clientAdapter.setOnItemViewClickListener(this::onClientButtonClick);
        //客户列表
        clientList2.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        clientList2.setAdapter(clientAdapter);

        // 资料准备
        materialAdapter = new UserMaterialListAdapter(getBindActivity(), pagePojo.getUserMaterialNeedList());
        materialAdapter.setEdit(isPermissionGranted());
        // Materials can be added only in add mode and with permission. Editing needs permission
        // alone.
        materialAdapter.setAdd(isPermissionGranted() && pageMode.equals("bl_page_add"));
        materialAdapter.setOnItemViewClickListener(this::onMaterialItemClick);
        fileList.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        fileList.setAdapter(materialAdapter);

        // 初始化分成模式
        if (deviceFilterList == null) {
            deviceFilterList = new ArrayList<>();
        }
        deviceFilterList.clear();

        baseAdapter = new FilterListAdapter(getBindActivity(), deviceFilterList);
        // The split mode can be changed only in approval mode.
        baseAdapter.setEnabled(isApprovalMode());
        baseAdapter.setTextSize(13);
        baseAdapter.setOnItemClickListener(this::onSplitModeChosen);
        attachmentRecyclerView.setAdapter(baseAdapter);
        attachmentRecyclerView.setNestedScrollingEnabled(false);
        // Split modes are laid out four per row.
        attachmentRecyclerView.setLayoutManager(new GridLayoutManager(getBindActivity(), 4));

        //缴款方式
        chooseListAdapter = new AL_ChooseListAdapter(getBindActivity(), pagePojo.getPayMethodList());
        chooseListAdapter.setEdit(false);
        chooseListAdapter.setOnItemViewClickListener(this::onPayMethodChosen);
        payMethodRecycler.setAdapter(chooseListAdapter);
        payMethodRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity()));

        // Each attachment list is cleared before its adapter is built over it. This avoids showing
        // entries left from an earlier setup.
        pagePojo.getAnnexListIa().clear();
        annexAdapter = new LaFileEditAdapter(getBindActivity(), pagePojo.getAnnexListIa());
        annexAdapter.setShowTitle(true);
        annexAdapter.setOnClickListener(this::onFileItemClick);
        // Attachments are shown five per row. The same applies to lines 407 and 416.
        annexRecycler.setLayoutManager(new GridLayoutManager(getBindActivity(), 5));
        annexRecycler.setAdapter(annexAdapter);

        pagePojo.getAnnexListCti().clear();
        annexAdapter2 = new LaFileEditAdapter(getBindActivity(), pagePojo.getAnnexListCti());
        annexAdapter2.setShowTitle(true);
        annexAdapter2.setOnClickListener(this::onFileItemClick2);
        contractAnnexRecyclerView.setLayoutManager(new GridLayoutManager(getBindActivity(), 5));
        contractAnnexRecyclerView.setAdapter(annexAdapter2);

        // cdi附件
        pagePojo.getCdiAnnexList().clear();
        annexAdapter3 = new LaFileEditAdapter(getBindActivity(), pagePojo.getCdiAnnexList());
        // At most one CDI attachment is allowed.
        annexAdapter3.setMaxSize(1);
        annexAdapter3.setShowTitle(false);
        annexAdapter3.setOnClickListener(this::onFileItemClick3);
        cdiRecycler.setLayoutManager(new GridLayoutManager(getBindActivity(), 5));
        cdiRecycler.setAdapter(annexAdapter3);

        // 子系统
        pagePojo.getReportSceneList().clear();
        dictAdapter = new DictDeleteAdapter<>(getBindActivity(), pagePojo.getReportSceneList());
        dictAdapter.setDeleteVisible(isPermissionGranted());
        dictAdapter.setClickListener(this::confirmDeleteReportScene);
        childSystemRecyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        childSystemRecyclerView.setAdapter(dictAdapter);

        // 设备维保单位
        pagePojo.getDeviceMaintainList().clear();
        deviceMaintainAdapter = new DeviceMaintainAdapter(getBindActivity(), pagePojo.getDeviceMaintainList());
        deviceMaintainAdapter.setShowDelete(isPermissionGranted());
        deviceMaintainAdapter.setOnItemClickListener(this::onDeviceMaintainClick);
        deviceList.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        deviceList.setNestedScrollingEnabled(false);
        deviceList.setAdapter(deviceMaintainAdapter);

        // 申请单设备
        pagePojo.getDeviceShowList().clear();
        applyAttachmentAdapter = new DeviceListAdapter2(getBindActivity(), pagePojo.getDeviceShowList());
        // Either permission or deviceEditDisabled enables delete and proof-template choosing.
        // Without either, delete and proof choosing stay off.
        if (isPermissionGranted() || deviceEditDisabled) {
            applyAttachmentAdapter.setShowChoose(false);
            applyAttachmentAdapter.setShowDelete(true);
            applyAttachmentAdapter.setShowTemplateProof(true);
            applyAttachmentAdapter.setShowTemplateProofChoose(true);
        } else {
            if (pageMode.equals("bl_page_approval")) {
                applyAttachmentAdapter.setShowChoose(false);
                applyAttachmentAdapter.setShowDelete(false);
                applyAttachmentAdapter.setShowTemplateProof(true);
                applyAttachmentAdapter.setShowTemplateProofChoose(false);
            } else {
                // 查看状态

                applyAttachmentAdapter.setShowChoose(false);
                applyAttachmentAdapter.setShowDelete(false);
                applyAttachmentAdapter.setShowTemplateProof(true);
                applyAttachmentAdapter.setShowTemplateProofChoose(false);
            }
        }
        applyAttachmentAdapter.setOnItemViewClickListener(this::onDeviceItemClick);
        deviceRecyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        deviceRecyclerView.setNestedScrollingEnabled(false);
        deviceRecyclerView.setAdapter(applyAttachmentAdapter);
    }

    private void confirmDeleteReportScene(View mView, int position, AL_DictDataPojo item) {

        // Positions outside the list, including -1, are ignored, and no dialog is shown for them.
        if (position < 0 || position > pagePojo.getReportSceneList().size() - 1) {
            return;
        }

        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确定删除该子系统?",
                o -> removeReportScene(position, o));
    }

    private void chooseDocxFile(Object obj111) {
        // 调用选择docx类型文件
        chooseFile(40200, new LaFileConfig(LaFileConfig.FILE_TYPE_DOCX));
    }

    private void deleteDeviceMaintain(int deviceIndex, AL_DeviceMaintainPojo deviceMaintainPojo, Object obj11) {

        // The list is not changed here. Removal of the entry at deviceIndex is left to the
        // presenter.
        mPresenter.removeDeviceMaintain(deviceIndex, deviceMaintainPojo);
    }

    private void applyClientPaymentUnitName(AL_ClientBasePojo item) {

        if (item == null) {
            return;
        }

        // 应用缴费单位名称
        pagePojo.setActualPaymentUnitName(LbStrUtil.toValidStr(item.getCompanyName()));

        // 刷新
        openFile();
    }

    private void applyMaintainCompanyName(LaMaintainCompanyPojo item) {

        if (item == null) {
            return;
        }

        // 应用缴费单位名称
        pagePojo.setActualPaymentUnitName(LbStrUtil.toValidStr(item.getName()));

        // 刷新
        openFile();
    }

    private void updateActualPaymentUnitType(AL_DictDataPojo chooseItem) {
        if (chooseItem == null) {
            return;
        }

        //判断是否有变化
        if (LbStrUtil.isNotBlank(pagePojo.getActualPaymentUnitType()) &&
                pagePojo.getActualPaymentUnitType().equals(chooseItem.getDictKey() + "")) {
            return;
        }

        // 设置
        pagePojo.reSetActualPaymentUnitInfo(chooseItem.getDictKey() + "");

        // 刷新
        openFile();
    }

    private void queryDeviceCheckInfo(AL_DeviceBasePojo selectedDevice, Object obj111) {
        // 设置当前选择设备
        this.selectedDevice = selectedDevice;

        Map<String, String> map = new HashMap<>();
        map.put("deviceSpecies", pagePojo.getBusinessScope() + "");
        // With no selected device, the owner type is sent as an empty string.
        map.put("ownerType", this.selectedDevice != null ? LbStrUtil.toValidStr(this.selectedDevice.getOwnerType()) : "");
        // The chosen check-nature entry must be non-null here, because it is dereferenced without
        // a check.
        map.put("checkType", pagePojo.getChooseCheckNaturePojo().getDictKey() + "");
        mPresenter.loadCheckTemplates(map);
    }

    private void loadSplitModes() {
        // This reads the tenant from mPresenter, so it must be called only after the presenter
        // exists. The same applies to line 290.
        List<AL_DictDataPojo> defaultList = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevelWithTenant(getBindActivity(), "hierarchical_mode", "2", mPresenter.getTenantId2());

        if (deviceFilterList == null) {
            deviceFilterList = new ArrayList<>();
        }
        deviceFilterList.clear();
        for (AL_DictDataPojo item : defaultList) {
            if (item == null) {
                continue;
            }
            // The entry whose key equals the current split mode starts selected.
            boolean isChoose = LbStrUtil.toValidStr(pagePojo.getSplitMode()).equals(item.getDictKey() + "");
            BL_FilterListPojo filterListPojo = new BL_FilterListPojo(item.getDictKey() + "", item.getDictValue(), isChoose);
            deviceFilterList.add(filterListPojo);
        }
    }

    private void initTemplateDialog() {
        // 初始化弹框

        TemplateCatalogsChooseDialog.CallBack callBack = new TemplateCatalogsChooseDialog.CallBack() {
            @Override
            public void onCancleClick() {
                // The dialog is closed on both buttons before anything else, so it never stays
                // open on an early return.
                catalogDialog.close();
            }

            @Override
            public void onSureClick(List<AL_TemplateCatalogPojo> sel

                    , String chooseIds, String chooseNames) {

                // 隐藏
                catalogDialog.close();

                // selectedDevice is set in queryDeviceCheckInfo before templates are loaded. Proof
                // ids and names are written onto that device. With none selected, the dialog still
                // closes but nothing is stored.
                if (selectedDevice == null) {
                    return;
                }

                // 设置对应证明目录序号
                selectedDevice.setProofList(chooseIds);
                selectedDevice.setProofListName(chooseNames);

                // 刷新适配器
                applyAttachmentAdapter.notifyDataSetChanged();
            }
        };

        // The dialog is 95% of the screen width and 90% of the height. For example, 1080×1920 px
        // gives 1026×1728 px.
        catalogDialog = new TemplateCatalogsChooseDialog(getBindActivity(), (int) (0.95 * BL_AppUtil.getScreenWidthPx(getBindActivity())), (int) (0.90 * BL_AppUtil.getScreenHeightPx(getBindActivity())), callBack);

    }

    private void confirmPayUnitInfoChange(LbDialog lbDialog, PayUnitInfoPojo infoPojo) {

        if (infoPojo == null) {
            return;
        }


        String msg = String.format("是否将缴费单位类型修改为 \"%s\",\n" +
                        "缴费单位名称修改为 \"%s\",\n" +
                        "(修改后APP端将不能再次修改)?",
                AL_DictDataUtil.getInstance().getDictValueByKey("payment_type", LbStrUtil.toValidStr(infoPojo.getActualPaymentUnitType())),
                LbStrUtil.toValidStr(infoPojo.getActualPaymentUnitName())
        );

        // 弹出对话框，确认
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), msg, o -> savePayUnitInfo(infoPojo, o));

        // The pay-unit dialog closes as soon as the confirmation is shown, whatever the user
        // answers. The save itself happens only in savePayUnitInfo.
        if (lbDialog != null) {
            lbDialog.close();
        }

    }

    private void savePayUnitInfo(PayUnitInfoPojo infoPojo, Object obj111) {
        if (mPresenter == null) {
            return;
        }

        // The form id goes with the type and name. The Object argument passed back from the
        // confirmation dialog is not read.
        mPresenter.updateActualPaymentUnit(pagePojo.getFormId(), LbStrUtil.toValidStr(infoPojo.getActualPaymentUnitType()), LbStrUtil.toValidStr(infoPojo.getActualPaymentUnitName()));
    }

    /**
     * 重置表单信息
     */
    private void resetFormInfo(Object obj111) {
        //变量换原始
        pagePojo.clearAllInfo();

        // 刷新
        onDownloadError();
    }

    /**
     * The date field is editable only when the presenter allows auditing and CDI editing is on.
     */
    private void showInspectDate(Date mDate) {
        // 转换为 yyyy-MM-dd 形式
        contractSignDate.setText(BL_DateUtil.formatDateTime(mDate, "yyyy-MM-dd"));


        // 显示状态
        BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(),
                this.mPresenter.isAuditable() && cdiEditing, true,
                contractSignDateTitle, contractSignDateLayout, contractSignDate, contractSignDateChoose);
    }

}
