package com.project.bmp_business.mvp.ui.activity;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.project.bmp_business.R;
import com.project.bmp_business.adapter.DeviceMaintainAdapter;
import com.project.bmp_business.contract.DownloadView;
import com.project.bmp_business.mvp.presenter.ApplyFormDetailPresenter;
import com.project.bmp_business.pojo.ApplyFormDetailPagePojo;
import com.project.bmp_business.widget.DeviceMaintainDialog;
import com.project.bmp_z_comm.adapter.UserMaterialListAdapter;
import com.project.bmp_z_comm.util.CommDeviceUtil;
import com.project.bmp_z_comm.util.CommDialogUtil;
import com.project.bmp_z_comm.util.CommTenantUtil;
import com.project.bmp_z_comm.widget.ApplyDeviceFilterDialog;
import com.project.bmp_z_comm.widget.PayUnitInfoDialog;
import com.project.zz_applibrary.adapter.LaFileEditAdapter;
import com.project.zz_applibrary.common.extend.LaBaseFileActivity;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.entity.client.AL_ClientBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.pojo.AL_DeviceMaintainPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_PickerPojo;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.util.LbPmUtil;

import io.reactivex.internal.functions.Functions;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Detail screen for one apply form. It holds the form in the injected pagePojo and sends every
 * click through onClick.
 */
public class ApplyFormDetailActivity extends LaBaseFileActivity<ApplyFormDetailPresenter> implements DownloadView {
    private ImageView headerRightImage;
    private LinearLayout contentLayout;
    private LinearLayout operateLayout;
    private LinearLayout deviceLayout;
    private LinearLayout payInfoLayout;
    private TextView formNoText;
    private TextView formStatusText;
    private TextView clientNameText;
    private TextView payUnitNameText;
    private TextView cdiSignDateText;
    private TextView applyTimeText;
    private TextView tenantNameText;
    private TextView businessScopeText;
    private TextView contractDateText;
    private TextView payAmountText;
    private EditText complianceNoEdit;
    private EditText complianceHeadNameEdit;
    private EditText mailManEdit;
    private EditText mailTelEdit;
    private EditText mailAddrDetailEdit;

    @Inject
    ApplyFormDetailPagePojo pagePojo;
    /**
     * The edit flags track separate sections: the whole page, the mail info and the compliance
     * info.
     */
    private boolean pageEditing = false;
    private boolean mailEditing = false;
    private boolean cdiEditing = false;

    private OptionsPickerView<BL_PickerPojo> regionPicker;

    private DeviceMaintainDialog deviceMaintainDialog;
    private PayUnitInfoDialog payUnitInfoDialog;
    private ApplyDeviceFilterDialog deviceFilterDialog;
    private AL_DeviceBasePojo chosenDevice = null;

    private DeviceMaintainAdapter deviceMaintainAdapter;

    private List<AL_ClientBasePojo> clientList = new ArrayList<>();
    private UserMaterialListAdapter userMaterialAdapter;
    private LaFileEditAdapter useLogoFileAdapter;
    private LaFileEditAdapter gybFileAdapter;

    /**
     * Dispatches on the clicked view id. Each branch handles one control, and ids that match no
     * branch do nothing.
     */
    @Override
    public void onClick (View v) {
        // The screen is closed before the back transition animation is started.
        if (v.getId() == R.id.bl_iha_left_img_layout) {
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());

        } else if (v.getId() == R.id.bl_iha_right_img_layout) {
            // Request codes 7003, 7005 and 7006 tell apart the three storage permission requests
            // made from this screen.
            askPm(LbPmUtil.PM_EXTERNAL, 7003,
                    new LbPmTips("查看报告", "存储"),
                    num -> chooseDevice(num));

        } else if (v.getId() == R.id.bmp_aafd_client_add_layout) {
            Intent intent = new Intent(getBindActivity(), ClientListActivity.class);
            intent.putExtra("deviceSpecies", pagePojo.getBusinessScope());
            // The list holds at most one entry, the currently bound client, and is empty when none
            // is bound.
            ArrayList<Object> idList = new ArrayList<>();
            if (pagePojo.getClientPojo() != null) {
                idList.add(pagePojo.getClientPojo());
            }
            intent.putExtra("bl_page_pojo_list", idList);
            startActivityForResult(intent, 10100);
            AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
        } else if (v.getId() == R.id.bmp_aafd_pyi_pay_qrcode_layout) {
            if (LbStrUtil.isBlank(pagePojo.getFormId())) {
                showMessage("操作异常！无效的申请单ID");
                return;
            }
            // The checks run in order: form id, form number, then a remaining amount above zero.
            // The first failure shows its message and stops.
            if (LbStrUtil.isBlank(pagePojo.getFormNo())) {
                showMessage("操作异常！无效的申请单编号");
                return;
            }
            if (pagePojo.getRemainPayAmount() <= 0) {
                showMessage("操作异常！可支付金额为零");
                return;
            }
            // The input is prefilled with the whole remaining amount, and the hint names that
            // amount as the upper bound.
            AL_DialogUtil.showInputDialog(getBindActivity(), "请输入支付金额",
                    BL_FormatUtil.getPointTwoString(pagePojo.getRemainPayAmount()),
                    String.format("请输入不大于 %s 的数值", BL_FormatUtil.getPointTwoString(pagePojo.getRemainPayAmount())),
                    payStr -> submitPayment(payStr));
        } else if (v.getId() == R.id.bmp_aafd_pyi_pay_unit_type_layout) { // 缴费单位类型选择
            AL_DialogUtil.showDictPicker(getBindActivity(), "请选择缴费单位类型",
                    "payment_type", pojo -> updateActualPaymentUnitType(pojo));
        } else if (v.getId() == R.id.bmp_aafd_pyi_pay_unit_name_choose) { // 选择缴费单位
            // A payment unit type must be chosen before a unit name can be picked. Key "1" opens
            // the customer picker, limited to the business scope; key "2" opens the maintenance
            // company picker; any other key is refused.
            if (LbStrUtil.isBlank(pagePojo.getActualPaymentUnitType())) {
                showMessage("请选择缴费单位类型");
                return;
            }
            if (pagePojo.getActualPaymentUnitType().equals("1")) {
                // The picker title uses the dictionary label for the chosen type key, not the raw
                // key.
                CommDialogUtil.showCustomerPicker(getBindActivity(), pagePojo.getBusinessScope(),
                        String.format("请选择%s", AL_DictDataUtil.getInstance().getDictValueByKey("payment_type",
                                pagePojo.getActualPaymentUnitType())),
                        LbStrUtil.toValidStr(pagePojo.getActualPaymentUnitName()),
                        pojo -> applyClientPaymentUnitName(pojo));
            } else if (pagePojo.getActualPaymentUnitType().equals("2")) {
                CommDialogUtil.showMaintainCompanyPicker(getBindActivity(),
                        String.format("请选择%s", AL_DictDataUtil.getInstance().getDictValueByKey("payment_type",
                                pagePojo.getActualPaymentUnitType())),
                        LbStrUtil.toValidStr(pagePojo.getActualPaymentUnitName()),
                        pojo -> applyMaintainCompanyName(pojo));
            } else {
                showMessage("暂不支持该缴费单位类型的选择");
            }
        } else if (v.getId() == R.id.bmp_aafd_pyi_pay_unit_name_edit) { // 编辑缴费单位信息
            // The dialog is created on first use and then reused. changePageInfo loads the current
            // payment unit values each time it opens.
            if (payUnitInfoDialog == null) {
                initPayUnitDialog();
            }
            payUnitInfoDialog.changePageInfo(pagePojo.getBusinessScope(),
                    pagePojo.getActualPaymentUnitType(), pagePojo.getActualPaymentUnitName(),
                    pagePojo.getApplyUseCompanyName(), pagePojo.getApplyMaintainCompanyName())
                    .setCallBack((dialog, paramObj) -> confirmPayUnitInfoChange(dialog, paramObj))
                    .show();
        } else if (v.getId() == R.id.bmp_aafd_file_use_logo_layout) {
            askPm(LbPmUtil.PM_EXTERNAL, 7005,
                    new LbPmTips("文件预览", "存储"),
                    num -> chooseDevicesToSubmit(num));
        } else if (v.getId() == R.id.bmp_aafd_file_gyb_layout) {
            askPm(LbPmUtil.PM_EXTERNAL, 7006,
                    new LbPmTips("文件预览", "存储"),
                    num -> submitDeviceList(num));
        } else if (v.getId() == R.id.bmp_aafd_ati_amount_auto_calculate_layout) {
            // Turning auto-calculate off applies at once. Turning it on asks first, because the
            // dialog text warns that fees already entered will be reset.
            if (pagePojo.isAutoCalculate()) {
                pagePojo.setAutoCalculate(false);
                cancelDownload();
            } else {
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                        "启动自动计算后,将重置已录入的相关费用,由系统自动计算,请确认是否继续?",
                        obj -> onAutoCalculateChecked(obj));
            }
        } else if (v.getId() == R.id.bmp_aafd_filter_layout) { // 设备筛选
            // The filter dialog is created lazily and refilled from pagePojo's filter and the
            // tenant id on each open.
            if (deviceFilterDialog == null) { // 初始化筛选对话框
                initDeviceFilterDialog();
            }
            deviceFilterDialog.changePageInfo(pagePojo.getDeviceFilterPojo(), mPresenter.getTenantId2())
                    .setCallBack((dialog, paramObj) -> applyDeviceFilter(dialog, paramObj))
                    .show();
        } else if (v.getId() == R.id.bmp_aafd_filter_clear) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                    "确认清除设备筛选数据?",
                    obj -> loadData(obj));
        } else if (v.getId() == R.id.bmp_aafd_device_add_layout) {
            // In the maintenance apply mode the add button opens the maintenance dialog instead of
            // the device list, and it skips the bound-customer check that the list path needs.
            if (AL_UserUtil.getInstance().isMarketApplyDeviceMaintain()) { // 维保业务特殊设备选择模式
                if (deviceMaintainDialog == null) {
                    initMaintainDialog();
                }
                AL_DeviceMaintainPojo maintainPojo = new AL_DeviceMaintainPojo();
                // checkDocId is set only when the form id parses to a number above zero. A form
                // without a usable id leaves it unset on the new pojo.
                if (LbStrUtil.getLongFromStr(pagePojo.getFormId())> 0) {
                    maintainPojo.setCheckDocId(LbStrUtil.getLongFromStr(pagePojo.getFormId()));
                }
                deviceMaintainDialog.changePageInfo(isPermissionGranted(),
                        pagePojo.getBusinessScope(), -1, maintainPojo)
                        .show();
            } else {
                // The device list is keyed by the bound customer's id and device species, so
                // nothing opens until a customer is bound.
                if (!mPresenter.isCustomerBound()) {
                    showMessage("请先选择客户信息!");
                    return;
                }
                Intent intent = new Intent(getBindActivity(), DeviceListActivity.class);
                intent.putExtra("bl_page_id", "" + pagePojo.getClientPojo().getCustId().longValue());
                intent.putExtra("deviceSpecies", pagePojo.getClientPojo().getDeviceSpecies());
                // The current device list goes to the next screen through the CommDeviceUtil
                // singleton rather than as an intent extra. It is set just before the screen
                // starts so that it matches pagePojo at that moment.
                CommDeviceUtil.getInstance().setData(pagePojo.getDeviceList());
                // Request code 10000 marks device list results, and 10100 marks client list
                // results.
                startActivityForResult(intent, 10000);
                AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
            }
        } else if (v.getId() == R.id.bmp_aafd_device_add_item_layout) { // 添加设备
            if (!mPresenter.isCustomerBound()) {
                showMessage("请先选择客户信息!");
                return;
            }
            // Same steps as the non-maintenance path of the device add layout, but reached from
            // the per-item add button.
            Intent intent = new Intent(getBindActivity(), DeviceListActivity.class);
            intent.putExtra("bl_page_id", "" + pagePojo.getClientPojo().getCustId().longValue());
            intent.putExtra("deviceSpecies", pagePojo.getClientPojo().getDeviceSpecies());
            CommDeviceUtil.getInstance().setData(pagePojo.getDeviceList());
            startActivityForResult(intent, 10000);
            AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
        } else if (v.getId() == R.id.bmp_aafd_device_maintain_add_layout) { // 添加保养
            if (deviceMaintainDialog == null) {
                initMaintainDialog();
            }
            // Same steps as the maintenance path of the device add layout. This button opens the
            // dialog in every mode.
            AL_DeviceMaintainPojo maintainPojo = new AL_DeviceMaintainPojo();
            if (LbStrUtil.getLongFromStr(pagePojo.getFormId())> 0) {
                maintainPojo.setCheckDocId(LbStrUtil.getLongFromStr(pagePojo.getFormId()));
            }
            deviceMaintainDialog.changePageInfo(isPermissionGranted(), pagePojo.getBusinessScope(), -1, maintainPojo).show();
        } else if (v.getId() == R.id.bmp_aafd_ati_payback_unit_layout) {
            List paybackUnitPojoList = new ArrayList<>();
            // The user's assigned payback units, kept as one comma-separated string, take priority
            // and are filtered by tenant.
            if (LbStrUtil.isNotBlank(AL_UserUtil.getInstance().getPaybackUnitList())) { // 用户分配的回款单位
                paybackUnitPojoList.addAll(AL_DictDataUtil.getInstance().getDictListByKeyWithTenant(
                        "payback_unit", ",",
                        AL_UserUtil.getInstance().getPaybackUnitList(), mPresenter.getTenantId2()
                ));
            }
            // When the user has no assigned units, or none of them match the tenant, the level "2"
            // payback units under the current business scope are offered instead.
            if (paybackUnitPojoList.isEmpty()) { // 如果回款单位列表为空 根据业务范围加载回款单位
                paybackUnitPojoList.addAll(AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevelWithTenant(
                        "payback_unit", "2",
                        pagePojo.getBusinessScope(), mPresenter.getTenantId2()
                ));
            }
            AL_DialogUtil.showPojoPickerFilter(getBindActivity(), "请选择开票单位", paybackUnitPojoList,
                    pojo -> applyPaybackUnit(pojo));
        } else if (v.getId() == R.id.bmp_aafd_ati_payback_unit_edit) { // 编辑开票单位
            // Builds the same unit list as the layout branch above; only the callback differs.
            List paybackUnitPojoList = new ArrayList<>();
            if (LbStrUtil.isNotBlank(AL_UserUtil.getInstance().getPaybackUnitList())) { // 用户分配的回款单位
                paybackUnitPojoList.addAll(AL_DictDataUtil.getInstance().getDictListByKeyWithTenant(
                        "payback_unit", ",",
                        AL_UserUtil.getInstance().getPaybackUnitList(), mPresenter.getTenantId2()
                ));
            }
            if (paybackUnitPojoList.isEmpty()) { // 如果回款单位列表为空 根据业务范围加载回款单位
                paybackUnitPojoList.addAll(AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevelWithTenant(
                        "payback_unit", "2",
                        pagePojo.getBusinessScope(), mPresenter.getTenantId2()
                ));
            }
            AL_DialogUtil.showPojoPickerFilter(getBindActivity(), "请选择开票单位", paybackUnitPojoList,
                    pojo -> applyPaybackUnitEdit(pojo));
        } else if (v.getId() == R.id.bmp_aafd_ti_tenant_layout) {
            showLoading();
            CommTenantUtil.getGroupTenantList(
                    tenantPojoList -> onTenantsLoaded(tenantPojoList),
                    throwable -> showErrorMessage(throwable));
        } else if (v.getId() == R.id.bmp_aafd_ati_contract_sign_date_layout) {
            // The stored contract date is used as the starting value only when it parses;
            // otherwise the picker gets null.
            Date originDate = null;
            if (BL_DateUtil.isValidDateString(pagePojo.getContractSignDate())) {
                originDate = BL_DateUtil.dateStringToDate(pagePojo.getContractSignDate());
            }
            AL_DialogUtil.showDateChooseDialog(getBindActivity(), "请选择合同日期",
                    "yyyy-MM-dd", null, originDate,
                    null, false,
                    date -> onContractDateSelected(date));
        } else if (v.getId() == R.id.bmp_aafd_ati_contract_sign_date_edit) {
            Date originDate = null;
            if (BL_DateUtil.isValidDateString(pagePojo.getContractSignDate())) {
                originDate = BL_DateUtil.dateStringToDate(pagePojo.getContractSignDate());
            }
            AL_DialogUtil.showDateChooseDialog(getBindActivity(), "请选择合同日期",
                    "yyyy-MM-dd", null, originDate,
                    null, false,
                    date -> confirmContractDate(date));
        } else if (v.getId() == R.id.bmp_aafd_ati_dept_seal_layout) {
            // A picker with no choices is not opened; a message is shown instead.
            if (pagePojo.getCurDeptSealList().isEmpty()) {
                showMessage("可供选择的合同印章为空");
                return;
            }
            AL_DialogUtil.showPojoPicker(getBindActivity(), "请选择合同印章",
                    pagePojo.getCurDeptSealList(), pojo -> onDeptSealChosen(pojo));
        } else if (v.getId() == R.id.bmp_aafd_cki_check_nature_layout) { // 选择检查性质
            showDictPicker("check_type", pojo -> onCheckNatureChosen(pojo));
        } else if (v.getId() == R.id.bmp_aafd_cki_report_way_layout) { // 选择报告方式
            showDictPicker("report_way", pojo -> onReportWayChosen(pojo));
        } else if (v.getId() == R.id.bmp_aafd_cki_report_push_man_edit) { // 推送人
            AL_DialogUtil.showInputDialog(getBindActivity(), "请输入推送人",
                    LbStrUtil.toValidStr(pagePojo.getPushedLinkMan()), "请输入推送人",
                    linkMan -> pushLinkMan(linkMan));
        } else if (v.getId() == R.id.bmp_aafd_cki_report_push_tel_edit) { // 推送电话
            // The phone input type limits the keyboard to phone entry for the push telephone.
            AL_DialogUtil.showInputDialog(getBindActivity(), "请输入推送电话",
                    LbStrUtil.toValidStr(pagePojo.getPushedLinkTel()), "请输入推送电话",
                    new com.kongzue.dialog.util.InputInfo().setInputType(InputType.TYPE_CLASS_PHONE),
                    linkTel -> pushLinkTel(linkTel));
        }  else if (v.getId() == R.id.bmp_aafd_ia_operate_edit_start) {
            pagePojo.setIaPageEdit(true);
            clearDownloadCache();
        } else if (v.getId() == R.id.bmp_aafd_ia_operate_edit_cancle) {
            pagePojo.setIaPageEdit(false);
            clearDownloadCache();
        } else if (v.getId() == R.id.bmp_aafd_ia_operate_edit_submit) { // 提交监管的自动填报信息
            if (mPresenter != null) {
                mPresenter.saveJxAutoInfo();
            }
        } else if (v.getId() == R.id.bmp_aafd_ia_operate_ipt_apt) { // 推送报检受理信息
            // Pushing is blocked while the acceptance info is being edited, so unsaved edits are
            // never pushed. After that it needs the platform username, then the password, then
            // valid annexes, in that order.
            if (pagePojo.isIaPageEdit()) {
                showMessage("报检受理信息正在维护,请提交后再试");
                return;
            }
            if (LbStrUtil.isBlank(pagePojo.getSupPlatformUsername())) {
                showMessage("请先录入监管账号");
                return;
            }
            if (LbStrUtil.isBlank(pagePojo.getSupPlatformPassword())) {
                showMessage("请先录入监管密码");
                return;
            }
            if (!pagePojo.isAnnexValid()) {
                showMessage("请先上传报检附件资料");
                return;
            }
            if (mPresenter != null) {
                mPresenter.pushJxAutoInfo();
            }
        } else if (v.getId() == R.id.bmp_aafd_mi_mail_operate_edit_start) { // 编辑邮寄信息
            mailEditing = true;
            requestPermission();
        } else if (v.getId() == R.id.bmp_aafd_mi_mail_operate_edit_cancle) {
            mailEditing = false;
            requestPermission();
        } else if (v.getId() == R.id.bmp_aafd_mi_mail_operate_edit_submit) { // 上传邮寄信息
            // Province, city and area pojos are read without a null check, so all three must
            // already be chosen before the mail info is saved. The text fields are sent as typed,
            // even when blank.
            Map<String, String> mailInfo = new HashMap<>();
            mailInfo.put("checkDocId", pagePojo.getFormId());
            mailInfo.put("mailMan", mailManEdit.getText().toString());
            mailInfo.put("mailTel", mailTelEdit.getText().toString());
            mailInfo.put("mailProvinceCode", pagePojo.getMailProvincePojo().getPickerCode());
            mailInfo.put("mailCityCode", pagePojo.getMailCityPojo().getPickerCode());
            mailInfo.put("mailAreaCode", pagePojo.getMailAreaPojo().getPickerCode());
            mailInfo.put("mailAddrDetail", mailAddrDetailEdit.getText().toString());
            (mPresenter).saveMailInfo(mailInfo);
        } else if (v.getId() == R.id.bmp_aafd_mi_mail_addr_pcd_layout) { // 修改邮寄地址省市区
            // The region picker is built once and reused on later taps.
            if (regionPicker == null) {
                initRegionPicker();
            }
            regionPicker.show();
        } else if (v.getId() == R.id.bmp_aafd_cdi_operate_edit_start) { // 编辑符合性说明资料
            cdiEditing = true;
            refreshFileList();
        } else if (v.getId() == R.id.bmp_aafd_cdi_operate_edit_cancel) { // 取消编辑符合性说明资料
            cdiEditing = false;
            refreshFileList();
        } else if (v.getId() == R.id.bmp_aafd_cdi_operate_edit_submit
        ||  v.getId() == R.id.bmp_aafd_cdi_operate_push_supervise) { // 上传符合性说明相关资料
            if (mPresenter.isNingxiaProvince() && LbStrUtil.isBlank(complianceNoEdit.getText().toString())) {
                showMessage("请先录入符合性说明编号");
                return;
            }
            if (mPresenter.isNingxiaProvince() && LbStrUtil.isBlank(complianceHeadNameEdit.getText().toString())) {
                showMessage("请先录入使用单位负责人");
                return;
            }
            if (mPresenter.isNingxiaProvince() && !BL_DateUtil.isValidDateString(cdiSignDateText.getText().toString())) {
                showMessage("请先录入签订日期");
                return;
            }
            // The annex list is copied so that pagePojo's own list is not the one handed to
            // changeFileList. Emptiness is tested on the copy only after that call.
            ArrayList<LaFilePojo> compList = new ArrayList<>();
            compList.addAll(pagePojo.getCdiAnnexList());
            AL_FileUtil.changeFileList(false, compList);
            if (mPresenter.isNingxiaProvince() && compList.isEmpty()) {
                showMessage("请先录入符合性说明附件");
                return;
            }
            if (v.getId() == R.id.bmp_aafd_cdi_operate_edit_submit) {
                Map<String, String> cdiInfo = new HashMap<>();
                cdiInfo.put("checkDocId", pagePojo.getFormId());
                cdiInfo.put("complianceStatementNo", LbStrUtil.toValidStr(complianceNoEdit.getText().toString()));
                cdiInfo.put("complianceStatementHeadName", LbStrUtil.toValidStr(complianceHeadNameEdit.getText().toString()));
                // The sign date is shown as a date only and is sent reformatted with a time part,
                // as "yyyy-MM-dd HH:mm:ss".
                cdiInfo.put("complianceStatementSignDate", BL_DateUtil.formatDateTime(cdiSignDateText.getText().toString(),
                        "yyyy-MM-dd HH:mm:ss"));
                (mPresenter).saveCdiInfo(cdiInfo);
            } else if (v.getId() == R.id.bmp_aafd_cdi_operate_push_supervise) {
                (mPresenter).pushCdiInfo();
            }
        } else if (v.getId() == R.id.bmp_aafd_cdi_sign_date_layout) { // 修改签订日期值
            // The sign date picker opens on today when the shown text is not a valid date. The
            // contract and appointment pickers open with no date in that case.
            Date originDate = new Date();
            if (BL_DateUtil.isValidDateString(cdiSignDateText.getText().toString())) {
                originDate = BL_DateUtil.dateStringToDate(cdiSignDateText.getText().toString());
            }
            AL_DialogUtil.showDateChooseDialog(getBindActivity(), "请选择签订日期",
                    "yyyy-MM-dd", null, originDate,
                    null, false,
                    date -> showInspectDate(date));
        } else if (v.getId() == R.id.bmp_aafd_cti_contract_template_type_layout) { // 修改合同模板类型值
            showDictPicker("contract_type", pojo -> setContractTemplateType(pojo));
        } else if (v.getId() == R.id.bmp_aafd_cti_contract_template_upload) { // 上传合同模板
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "目前只支持上传.docx格式的合同文件，请确认是否继续",
                    obj -> chooseDocxFile(obj));
        } else if (v.getId() == R.id.bmp_aafd_cs_temp_layout) {  // 选择模板
            // A template can be chosen only after a check nature whose dict key is above zero.
            if (pagePojo.getChooseCheckNaturePojo() == null
                    || pagePojo.getChooseCheckNaturePojo().getDictKey() <= 0) {
                showMessage("请先选择检验性质");
                return;
            }
            // One consumer serves both paths. The user is asked to confirm only when child systems
            // are already chosen, since switching the template clears them.
            LbConsumer consumer = (LbConsumer) obj -> loadDictFilter(obj);
            if (!pagePojo.getReportSceneList().isEmpty()) {
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "切换模板时将会清除已选择的子系统,请确认是否继续?",
                        obj -> consumer.onAccept(null));
            } else {
                consumer.onAccept(null);
            }
        } else if (v.getId() == R.id.bmp_aafd_cs_child_system_add_layout) { // 子系统添加按钮
            // Child systems come from the selected template, so a template id is required before
            // scenes are loaded.
            if (LbStrUtil.isBlank(pagePojo.getReportTemplateId())) {
                showMessage("请先选择检查模板");
                return;
            }
            mPresenter.loadTemplateScenes(pagePojo.getReportTemplateId());
        } else if (v.getId() == R.id.bmp_aafd_cki_appoint_time_layout) {
            Date originDate = null;
            if (BL_DateUtil.isValidDateString(pagePojo.getAppointTime())) {
                originDate = BL_DateUtil.dateStringToDate(pagePojo.getAppointTime());
            }
            AL_DialogUtil.showDateChooseDialog(getBindActivity(),
                    LbStrUtil.getResStr(R.string.bmp_tips_choose_appoint_time),
                    "yyyy-MM-dd", null, originDate,
                    null, false,
                    date -> onAppointDateChosen(date));
        } else if (v.getId() == R.id.bmp_aafd_operate_save
                || v.getId() == R.id.bmp_aafd_operate_submit) {
            // Save and submit share one confirmation, and isSubmit carries which button was
            // pressed into the callback.
            boolean isSubmit = v.getId() == R.id.bmp_aafd_operate_submit;
            showSubmitConfirm(isSubmit, obj -> onSubmitConfirmed(isSubmit, obj));
        } else if (v.getId() == R.id.bmp_aafd_operate_delete) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                    "请确认是否删除该申请单?",
                    obj -> onDeleteConfirmed(obj));
        } else if (v.getId() == R.id.bmp_aafd_operate_approval_apply_form) {
            // The three buttons are adopt, reject and cancel. The cancel callback takes no action.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "申请单审核",
                    LbStrUtil.getResStr(R.string.bl_adopt),
                    obj -> onConfirmClick(obj),
                    LbStrUtil.getResStr(R.string.bl_reject),
                    obj -> showRejectDialog(obj),
                    LbStrUtil.getResStr(R.string.bl_cancle),
                    obj -> Functions.emptyConsumer());
        }
    }

}
