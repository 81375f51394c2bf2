package com.project.bmp_business.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.project.bmp_a_top.mvp.ui.activity.ApplyFormChooseTabActivity;
import com.project.bmp_a_top.util.TopDeviceUtil;
import com.project.bmp_business.R;
import com.project.bmp_business.adapter.ClientListAdapter;
import com.project.bmp_business.contract.DownloadView;
import com.project.bmp_business.mvp.presenter.ApplyFormDetailPresenter;
import com.project.bmp_business.pojo.ApplyFormDetailPagePojo;
import com.project.bmp_business.widget.TemplateCatalogsChooseDialog;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.bmp_z_comm.util.CommGybUtil;
import com.project.bmp_z_comm.util.CommShareUtil;
import com.project.bmp_z_comm.util.CommTenantUtil;
import com.project.zz_applibrary.adapter.LaFileEditAdapter;
import com.project.zz_applibrary.common.config.LaFileConfig;
import com.project.zz_applibrary.common.config.LaPhotoAlbumConfig;
import com.project.zz_applibrary.common.extend.LaBaseFileActivity;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_ReportTemplatePojo;
import com.project.zz_applibrary.db.entity.LaAttachmentPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.pojo.AL_DeptListPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.thirdapi.matisse.base.LaMatisseConfig;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbChooseUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.util.LbPmUtil;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ApplyFormDetailActivity extends LaBaseFileActivity<ApplyFormDetailPresenter> implements
        DownloadView {

    /**
     * Chooser callback for the export. A null or empty selection only shows a message and sends no
     * request.
     */
    private void submitCompanyDevices(List devices) {
        if(devices!=null&&devices.size()>0){
            mPresenter.exportUlReports(pagePojo.getClientPojo().getCompanyName(),
                    devices);
        }else{
            showMessage("未选择数据!");
        }
    }

    private void loadDictFilter(Object o) {
        Map<String,String> filterMap = new HashMap<>();
        // The + "" turns the scope and dict key into strings, so a dict key of 3 is sent as "3".
        filterMap.put("deviceSpecies", pagePojo.getBusinessScope() + "");
        filterMap.put("checkType", pagePojo.getChooseCheckNaturePojo().getDictKey() + "");//檢驗性質
        mPresenter.loadCheckReportTemplates(filterMap);
    }

    private void downloadReport(String cpRnNo, String ids, int operateId) {
        if (mPresenter == null) {
            return;
        }
        mPresenter.downloadApplyFile(CommFileUtil.getCpRnFileName(cpRnNo), ids, "3");
    }

    private void showCommissionOverflow(String ids) {//提示分成金额已超过合同金额
        AL_DialogUtil.showToast(getBindActivity(), "分成金额已超过合同金额");
    }

    private void onAnnexRemoved(LaFilePojo pojo, LaAttachmentPojo photoPojo) {//删除文件
        hideLoading();
        pagePojo.removeAnnexAndResetShow(pojo);
        clearDownloadCache();
        showOpenFileDialog();
    }

    private void chooseDevicesToSubmit(int what) {
        if (mPresenter == null) {
            return;
        }
        // With more than one device the user picks which ones to export. With zero or one, the
        // whole list, which may be null or empty, goes straight to the presenter without the
        // empty-selection message.
        if (pagePojo.getDeviceList() != null && pagePojo.getDeviceList().size() > 1) {
            getDeviceChooseDialog().changePageData(pagePojo.getDeviceList(),
                    true, ids -> submitCompanyDevices(ids)).show();
        } else {
            mPresenter.exportUlReports(pagePojo.getClientPojo().getCompanyName(),
                    pagePojo.getDeviceList());
        }
    }

    private void startDeviceInfoPage(AL_DeviceBasePojo pojo, Intent intent) {
        if (intent == null) {
            return;
        }
        intent.putExtra("bl_page_title", LbStrUtil.getResStr(R.string.bmp_device_info));
        intent.putExtra("bl_page_can_edit", false);
        // A null device id is sent as an empty string, so the detail page always receives the key.
        intent.putExtra("bl_page_id", pojo.getDeviceId() != null ? pojo.getDeviceId() + "" : "");
        startActivity(intent);
        AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
    }

    private void onAppointDateChosen(Date date) {
        // The pick is stored with seconds, as yyyy-MM-dd HH:mm:ss, but only the yyyy-MM-dd part is
        // shown.
        pagePojo.setAppointTime(BL_DateUtil.longToDateString(date.getTime(), "yyyy-MM-dd HH:mm:ss"));
        appointText.setText(BL_DateUtil.formatDateTime(pagePojo.getAppointTime(), "yyyy-MM-dd"));
        BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(), isPermissionGranted(), true,
                appointTimeText, appointTimeLayout, appointText, appointTimeChoose);
    }

    private void gotoFormChooser(ArrayList filterIds) {
        Intent intent = new Intent(getBindActivity(), ApplyFormChooseTabActivity.class);
        intent.putExtra("bl_page_title","申请单选择");
        intent.putExtra("bl_page_tag",2);
        intent.putExtra("bl_tenant_id",mPresenter.getTenantId2());
        intent.putExtra("bl_page_pojo_list",filterIds);
        intent.putExtra("bl_page_filter_ids", LbStrUtil.toValidStr(pagePojo.getFormId()));
        Bundle bundle = new Bundle();
        bundle.putString("paybackUnit", pagePojo.getChoosePaybackUnitPojo().getDictKey() + "");
        // The merge id is added only when non-blank, so a blank id leaves the key out rather than
        // sending an empty value.
        if (LbStrUtil.isNotBlank(pagePojo.getPayMergeId())) {
            bundle.putString("unifiedPaymentId", pagePojo.getPayMergeId());
        }
        intent.putExtra("bl_page_filter", bundle);
        // The result of this chooser comes back under request code 10302.
        getBindActivity().startActivityForResult(intent, 10302);
        AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
    }

    private void showError(Throwable error) {
        hideLoading();
        // The generic operate-error text is used when the throwable is null or its message is
        // blank.
        showMessage(error != null && LbStrUtil.isNotBlank(error.getMessage()) ?
                error.getMessage() : LbStrUtil.getResStr(R.string.bl_error_operate));
    }

    /**
     * Chooser callback for the check request. A null or empty selection shows a message and sends
     * nothing.
     */
    private void submitSelectedDevices(List devices) {
        if(devices!=null&&devices.size()>0){
            mPresenter.requestCheckAccept(devices);
        }else{
            showMessage("未选择数据!");
        }
    }

    private void confirmPayPhoneChange(AL_ClientBasePojo pojo, String phone) {
        // A blank phone is rejected before the confirmation dialog. The dialog warns that the app
        // cannot change the number again afterwards.
        if (LbStrUtil.isBlank(phone)) {
            showMessage("请输入有效的支付电话号码");
            return;
        }
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                String.format("是否将支付电话号码修改为 \"%s\"(修改后APP端将不能再次修改)?", phone),
                value -> {
                    loadClientInfo(pojo, phone, value);
                });
    }

    private void updateLinkInfo(boolean isReal, String tel, String name) {
        if (mPresenter == null) {
            return;
        }
        mPresenter.saveApplyForm(isReal, tel, name);
    }

    private void queryFormsByIds(ArrayList ids) {
        // Chosen ids are joined with commas together with the current form id. The flag is true
        // only when at least one id was chosen, so a null or empty list sends just the current
        // form.
        mPresenter.mergePayApplyFile(LbChooseUtil.getAllIdStrAppend(ids, ",", pagePojo.getFormId()),
                ids != null && ids.size() > 0);
    }

    private void choosePictureSource(String value) {
        // Only the exact camera option opens the camera. Any other value, including null, opens
        // the album, capped at the adapter's remaining size. Codes 40100, 40101 and 40102 tell the
        // results apart.
        if (LbStrUtil.toValidStr(value).equals("拍照")) {
            openCamera(40100);
        } else {
            choosePicture(40101,
                    new LaPhotoAlbumConfig(new LaMatisseConfig(annexAdapter.getMaxSize())));
        }
    }

    private void submitDeviceList(int what) {
        if (mPresenter == null) {
            return;
        }
        // Same split as the export path. Only a list of two or more devices opens the chooser.
        // Otherwise getDeviceList() is passed to requestCheckAccept unchanged, even if null or
        // empty.
        if (pagePojo.getDeviceList() != null && pagePojo.getDeviceList().size() > 1) {
            getDeviceChooseDialog().changePageData(pagePojo.getDeviceList(),
                    true, ids -> submitSelectedDevices(ids)).show();
        } else {
            mPresenter.requestCheckAccept(pagePojo.getDeviceList());
        }
    }

    private void onDeviceItemClick(View view, AL_DeviceBasePojo pojo) {
        if (pojo != null && pagePojo.getDeviceShowList() != null) {
            if (view.getId() == R.id.bmp_idl_comm_check_template_layout) {
                // A template may only be chosen after an inspection nature with a dict key above
                // zero is set.
                if (pagePojo.getChooseCheckNaturePojo() == null ||
                        pagePojo.getChooseCheckNaturePojo().getDictKey() <= 0) {
                    showMessage("请先选择检验性质!");
                    return;
                }
                LbConsumer<String> onConsumer = new LbConsumer<String>() {
                    @Override
                    public void onAccept(String str) {
                        queryDeviceCheckInfo(pojo, str);
                    }
                };
                // If the device already has proof entries, switching template clears them, so the
                // user must confirm first. Without proof entries the query runs at once. The
                // callback always passes null as the string argument.
                if (LbStrUtil.isNotBlank(pojo.getProofList())) {
                    AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                            "切换模板时将会清除已选中的检验目录,请确认是否继续?", value -> {
                                onConsumer.onAccept(null);
                            });
                } else {
                    onConsumer.onAccept(null);
                }
            } else if (view.getId() == R.id.bmp_idl_comm_check_proof_layout) {
                if (LbStrUtil.isBlank(pojo.getReportTemplateId())) {
                    showMessage("请先选择模板!");
                    return;
                }
                // Remember the device so the catalog dialog can show its current proof list once
                // the catalogs for this template arrive.
                selectedDevice = pojo;
                mPresenter.loadTemplateCatalogs(pojo.getReportTemplateId());
            } else if (view.getId() == R.id.bmp_idl_comm_delete_layout) { //删除设备
                // Remove the device from both the shown list and the full list so the two stay in
                // step. The amount is recalculated only when automatic calculation is on.
                pagePojo.getDeviceShowList().remove(pojo);
                pagePojo.getDeviceList().remove(pojo);
                onDownloadError();
                if (pagePojo.isAutoCalculate()) {
                    mPresenter.loadCheckAmount();
                }
            } else if (view.getId() == R.id.bmp_idl_comm_item_layout) {
                // The multi-id field wins when present. Otherwise the single report id is used,
                // and null becomes an empty string.
                String reportIds = LbStrUtil.toValidStr(LbStrUtil.isNotBlank(pojo.getReportIds()) ? pojo.getReportIds() : pojo.getReportId());
                String cpRnNo = LbStrUtil.toValidStr(pojo.getReportNo());
                // A report counts as finished only for status "4" or "5". Only then, and only when
                // both ids and a report number are present, does the click download the report
                // after the askPm request. Any other case opens the device detail page.
                boolean isFinish = LbStrUtil.isNotBlank(pojo.getReportStatus()) && (pojo.getReportStatus().equals("4") || pojo.getReportStatus().equals("5"));
                if (LbStrUtil.isNotBlank(reportIds) && LbStrUtil.isNotBlank(cpRnNo) && isFinish) {
                    askPm(LbPmUtil.PM_EXTERNAL, 7004,
                            new LbPmTips("查看报告", "存储"),
                            operateId -> downloadReport(cpRnNo, reportIds, operateId));
                } else {
                    TopDeviceUtil.gotoDeviceDetailActivity(getBindActivity(),
                            pojo.getDeviceSpecies() != null ? pojo.getDeviceSpecies() + "" : "",
                            intent -> startDeviceInfoPage(pojo, intent));
                }
            }
        }
    }

    private void confirmLinkChange(boolean isReal, String tel) {
        showLinkChangeDialog(isReal, name -> {
            updateLinkInfo(isReal, tel, name);
        });
    }

    private void onLinkManChanged(Editable s) {
        pagePojo.setPushedLinkMan(s.toString());
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isPermissionGranted(), true,
                linkManLabel, linkManLayout, etContractNo, linkManHint);
    }

    private void showPhotoMenu(Object o) {
        AL_DialogUtil.showStrMenu(getBindActivity(),
                Arrays.asList(new String[]{"拍照","请相册选择"}), value -> choosePictureSource(value));
    }

    private void onAutoCalculateChecked(Object o) {
        // The flag is set before the amount request so the recalculation runs in automatic mode.
        pagePojo.setAutoCalculate(true);
        cancelDownload();
        mPresenter.loadCheckAmount(); //计算金额
    }

    private void shareTenantPayUrl(String url) {
        if (LbStrUtil.isBlank(url)) {
            // When no URL comes back, the tenant's pay system URL is shared instead.
            url = AL_TenantUtil.getTenantPaySystemUrl(CommTenantUtil.initTenantId(mPresenter.getTenantId2()));
        }
        CommShareUtil.gotoShareUrl(getBindActivity(), url);
    }
    private void chooseLinkMan(boolean isReal, Object o) {
        showLinkManDialog(isReal, tel -> {
               confirmLinkChange(isReal, tel);
        });
    }

    private void onLinkTelChanged(Editable s) {
        pagePojo.setPushedLinkTel(s.toString());
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isPermissionGranted(), true,
                pushLinkTelLabel, pushLinkTelEditLayout, etProjectName, pushLinkTelHint);
    }

    private void choosePdfFile(Object o) {
        chooseFile(40102, new LaFileConfig(LaFileConfig.FILE_TYPE_PDF));
    }

    private void onConfirmClick(Object o) {
        refreshViews();
    }

    private void requestShareUrl(Object o) {
        mPresenter.loadPaySystemShare(pagePojo.getFormId(), value -> shareTenantPayUrl(value));
    }

    private void acceptDeptId(LbConsumer<String> onConsumer, AL_DeptListPojo deptListPojo) {
        // A null department or blank id stops here, so the consumer never receives a blank id.
        if (deptListPojo == null || LbStrUtil.isBlank(deptListPojo.getId())) {
            showMessage("无效部门(关键信息为空)");
            return;
        }
        onConsumer.onAccept(LbStrUtil.toValidStr(deptListPojo.getId()));
    }

    private TextView titleText, noteText, amountText, statusText, remarkText, clientTitleText;
    private LinearLayout linkManLayout, pushLinkTelEditLayout, actionLayout, otherAmountLayout, approvalLayout,
            childSystemTempLayout, splitAmountLayout, amountLayout2, splitBiliLayout, fileGybLayout, contractLayout,
            contractTypeLayout, companyLayout, payableLayout, mailInfoArea, deviceFilterLayout,
            appointTimeLayout, contractLayout2, attachmentLayout2, contentLayout, fileLayout,
            bottomLayout,
            mailManLayout,
            deptSealArea;
    private EditText etProjectName, etContractNo;
    private TextView pushLinkTelLabel, linkManHint, linkManLabel, payUnitNameHint, pushLinkTelHint,
            deviceTitleText, operateSave, operateSubmit, checkNatureText, contractTypeText, contractLabel, appointLabel;
    private EditText contractRemark, amountInput, complianceNoEdit;
    private RecyclerView fileList, clientList2, deviceList;
    private LaFileEditAdapter annexAdapter;
    private ClientListAdapter clientAdapter;
    private ImageView deviceFilterIcon, contractIcon, appointTimeChoose, childSystemTempChoose;
    private TextView approveButton, deleteButton, appointText;
    private LinearLayout deviceAddItemLayout;
    private String pageMode = "bl_page_view", fromActivity = null;
    private boolean deviceEditDisabled = false, bottomVisible = false;
    private boolean approvalEditable = true;

    private TextView appointTimeText;
    private LinearLayout mailDataArea, checkTabLayout;
    private List<AL_ClientBasePojo> clientList = new ArrayList<>();
    @Inject
    ApplyFormDetailPagePojo pagePojo;
    private OptionsPickerView<AL_ReportTemplatePojo> templatePicker;
    private TemplateCatalogsChooseDialog catalogDialog;
    private AL_DeviceBasePojo selectedDevice = null;

    @Override
    public void refreshContractLayout() {
        boolean canEdit = isPermissionGranted(), chineseVersion = AL_TenantUtil.getInstance().isCustomContract();
        // The upload tip needs all three: a custom-contract tenant, edit permission and contract
        // template type key 2.
        boolean showUploadTip = chineseVersion && canEdit && pagePojo.getChooseContractTemplateTypePojo().getDictKey() == 2;
        contractLayout2.setVisibility(chineseVersion?View.VISIBLE:View.GONE);

        contractTypeText.setText(mPresenter.getDictValue("contract_type", pagePojo.getChooseContractTemplateTypePojo().getDictKey() + ""));
        BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), canEdit,
                true, contractLabel, contractTypeLayout, contractTypeText, contractIcon);

        noteText.setVisibility(showUploadTip ? View.VISIBLE : View.GONE);
        // The tip text depends only on whether a file id is set, even while the tip is hidden.
        noteText.setText(LbStrUtil.isNotBlank(pagePojo.getFileId()) ?
                R.string.bl_upload_has : R.string.bl_upload_wait);
    }

    @Override
    public void onDownloadStart() {
        boolean canEdit = isPermissionGranted();
        // The same list instance is cleared and refilled. With no bound customer it stays empty
        // and the list view is hidden.
        if (clientList == null) {
            clientList = new ArrayList<>();
        }
        clientList.clear();
        clientAdapter.setShowDelete(canEdit);
        clientAdapter.setContactEdit(canEdit);
        clientAdapter.setShowPayPhone(AL_TenantUtil.getInstance().isFinanceAndTax());
        // The pay phone is shown for finance-and-tax tenants, but is editable only when edit
        // permission is also granted.
        clientAdapter.setPayPhoneEdit(AL_TenantUtil.getInstance().isFinanceAndTax() && isPermissionGranted());
        clientAdapter.setShowPhoneCallBtn(true);
        if (!mPresenter.isCustomerBound()) {
            clientList2.setVisibility(View.GONE);
            clientAdapter.notifyDataSetChanged();
            return;
        }
        clientList.add(pagePojo.getClientPojo());
        clientAdapter.notifyDataSetChanged();
        clientList2.setVisibility(View.VISIBLE);
    }

    public void updateButtons() {
        if(bottomVisible){
            bottomLayout.setVisibility(View.VISIBLE);
            fileGybLayout.setVisibility(View.VISIBLE);
        }else{
            bottomLayout.setVisibility(View.GONE);
            fileGybLayout.setVisibility(View.GONE);
        }
        checkNatureText.setText(CommGybUtil.getGybBtnTitleByCt(pagePojo != null ? pagePojo.getChooseCheckNaturePojo() : null));
        // Without a bound customer or device items, every action is hidden, whatever the page
        // mode.
        if (!mPresenter.isCustomerBound() || !mPresenter.hasDeviceItems()) {
            actionLayout.setVisibility(View.GONE);
            operateSave.setVisibility(View.GONE);
            amountText.setVisibility(View.GONE);
            operateSubmit.setVisibility(View.GONE);
            approveButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
            return;
        }
        // Checks run in order: add, edit and approval modes take precedence over
        // deviceEditDisabled. Any other state hides all actions.
        if (pageMode.equals("bl_page_add")) {
            actionLayout.setVisibility(View.VISIBLE);
            operateSave.setVisibility(View.VISIBLE);
            amountText.setVisibility(View.GONE);
            operateSubmit.setVisibility(View.VISIBLE);
            approveButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
        } else if (pageMode.equals("bl_page_edit")) {
            actionLayout.setVisibility(View.VISIBLE);
            operateSave.setVisibility(View.VISIBLE);
            amountText.setVisibility(View.VISIBLE);
            operateSubmit.setVisibility(View.VISIBLE);
            approveButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
        } else if (pageMode.equals("bl_page_approval")) {
            actionLayout.setVisibility(View.VISIBLE);
            operateSave.setVisibility(View.GONE);
            amountText.setVisibility(View.GONE);
            operateSubmit.setVisibility(View.GONE);
            approveButton.setVisibility(View.VISIBLE);
            if (approvalEditable) {
                deleteButton.setVisibility(View.GONE);
            } else {
                deleteButton.setVisibility(View.GONE);
            }
        } else if (deviceEditDisabled) {
            actionLayout.setVisibility(View.VISIBLE);
            operateSave.setBackgroundResource(R.drawable.bl_base_blue);
            operateSave.setTextColor(BL_ColorUtil.getResColor(getBindActivity(), R.color.bl_tc_white));
            operateSave.setVisibility(View.VISIBLE);
            amountText.setVisibility(View.GONE);
            operateSubmit.setVisibility(View.GONE);
            approveButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
        } else {
            actionLayout.setVisibility(View.GONE);
            operateSave.setVisibility(View.GONE);
            amountText.setVisibility(View.GONE);
            operateSubmit.setVisibility(View.GONE);
            approveButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
        }
        // Opened from the accept page, submit is always hidden and save takes submit's text
        // colour. This works because getCurrentTextColor does not depend on visibility.
        if (AcceptFormDetailActivity.class.getSimpleName().equals(fromActivity)) {
            operateSubmit.setVisibility(View.GONE);
            operateSave.setBackgroundColor(getResources().getColor(R.color.bl_app_blue));
            operateSave.setTextColor(operateSubmit.getCurrentTextColor());
        }
    }

    @Override
    public boolean isFileReady() {
        // Only add mode reports the file as ready.
        return pageMode.equals("bl_page_add");
    }

    @Override
    public void showDownloadDialog() { //检验目录展开
        // showDownloadDialog expects selectedDevice to have been set by the proof-layout click,
        // because it reads that device's proof list to pre-select catalogs.
        if (catalogDialog == null) {
            initTemplateDialog();
        }
        catalogDialog.setEdit(isPermissionGranted()).setShowReceiveMan(false).
                changeDataAndChoose(pagePojo.getCheckTemplateCatalogList(), selectedDevice.getProofList()).
                show();
    }

    @Override
    public void showTemplatePicker() {
        // The picker and the catalog dialog are built on first use and then reused with fresh data
        // each time.
        if (templatePicker == null) {
            initTemplatePicker();
        }
        templatePicker.setPicker(pagePojo.getCheckTemplateList());
        templatePicker.show();
    }
    
}
