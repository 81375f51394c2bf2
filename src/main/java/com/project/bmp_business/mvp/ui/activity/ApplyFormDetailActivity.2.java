package com.project.bmp_business.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.DownloadView;
import com.project.bmp_business.mvp.presenter.ApplyFormDetailPresenter;
import com.project.bmp_business.pojo.ApplyFormDetailPagePojo;
import com.project.bmp_business.widget.ApplyChooseDialog;
import com.project.bmp_z_comm.util.CommDialogUtil;
import com.project.zz_applibrary.adapter.AL_ChooseListAdapter;
import com.project.zz_applibrary.adapter.LaFileEditAdapter;
import com.project.zz_applibrary.common.config.LaFileConfig;
import com.project.zz_applibrary.common.config.LaPhotoAlbumConfig;
import com.project.zz_applibrary.common.extend.LaBaseFileActivity;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.AL_TenantPojo;
import com.project.zz_applibrary.db.entity.LaAttachmentPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.pojo.AL_DeptListPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.thirdapi.matisse.base.LaMatisseConfig;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.LaCheckUtil;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import io.reactivex.internal.functions.Functions;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 申请单明细
 */
public class ApplyFormDetailActivity extends LaBaseFileActivity<ApplyFormDetailPresenter> implements DownloadView {

    private TextView titleText;
    private LinearLayout contractLayout;
    private TextView noteText;

    private EditText etMailContact;
    private LinearLayout amountLayout2;
    private TextView contractFeeUnit;

    private LinearLayout otherAmountLayout;
    private TextView otherAmountTitle;
    private TextView otherAmountUnit;
    private LinearLayout otherAmountTwoLayout;
    private TextView otherAmountTwoUnit;
    private LinearLayout otherAmountThreeLayout;
    private TextView otherAmountThreeUnit;

    private EditText etRemainPay;
    private TextView attachmentCountText;
    private ImageView attachmentAddIcon;

    private LinearLayout iaOperateLayout;

    private LinearLayout deptSealArea;
    private TextView deptSealText;
    private TextView deviceTitleText;

    private EditText mailMan;
    private EditText mailTel;
    private EditText contractRemarkEdit;
    private EditText discount;
    private EditText etMailAddress;
    private EditText etDeviceRemark;
    private RecyclerView annexRecycler;
    private TextView tenantText;
    private EditText contractFee;
    private TextView paybackUnitText;
    private LinearLayout mailLayout;
    private ImageView contractFileIcon;
    private LinearLayout tenantLayout;
    private LinearLayout paybackUnitLayout;
    private LinearLayout discountLayout;
    private LinearLayout discountCostsLayout;
    private EditText companyNameEdit;
    private EditText linkManEdit;
    private EditText linkPhone;
    private EditText helpTel;
    private LinearLayout payMethodLayout;
    private LinearLayout mailInfoLayout;
    private EditText remarkEdit;
    private TextView discountLabel;
    private TextView discountError;
    private TextView discountCostsLabel;

    private AL_ChooseListAdapter chooseListAdapter;
    private ApplyChooseDialog applyChooseDialog;

    /**
     * 编辑模式(默认查看模式)
     */
    private String pageMode = "bl_page_view";
    private String fromActivity = null;
    private boolean bottomVisible = false;
    private LaFileEditAdapter annexAdapter2;

    private boolean isMailEditing = false;


    private void onDiscountCostsChanged(Editable editable) {
        pagePojo.getInspectAmountPojo().setDiscountCosts(LbStrUtil.getFloatFromStr(contractFee.getText().toString()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isPermissionGranted(), true, discountCostsLabel, discountCostsLayout, contractFee, contractFeeUnit);
        //如果是要自动计算才做计算
        if (pagePojo.isAutoCalculate()) {
            // Discount is a percentage of the inspection cost: checkCosts 200 and discountCosts
            // 150 give 150 / 200 * 100 = 75. A cost of zero or less sets the discount to 0 instead
            // of dividing by it.
            if(pagePojo.getInspectAmountPojo().getCheckCosts()>0){
                pagePojo.getInspectAmountPojo().setDiscount(pagePojo.getInspectAmountPojo().getDiscountCosts() / pagePojo.getInspectAmountPojo().getCheckCosts() * 100);
           }else{
                pagePojo.getInspectAmountPojo().setDiscount(0);
            }
            discount.setText(BL_FormatUtil.getPointTwoString(pagePojo.getInspectAmountPojo().getDiscount()));
            BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isPermissionGranted(), true, discountLabel, discountLayout, discount, discountError);
        }
    }


    @Inject
    ApplyFormDetailPagePojo pagePojo;


    private void onAnnexRemoved(LaFilePojo filePojo, LaAttachmentPojo oldAttach) {
        hideLoading();
        // The annex is removed from pagePojo before the download cache is cleared and the
        // open-file dialog is shown again.
        pagePojo.removeAnnexAndResetShow(filePojo);
        clearDownloadCache();
        showOpenFileDialog();
    }

    private void onTaxRateChanged(Editable editable) {
        pagePojo.getInspectAmountPojo().setTaxRate(LbStrUtil.getFloatFromStr(etRemainPay.getText().toString()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isPermissionGranted(), true, noteText, payMethodLayout, etRemainPay, attachmentCountText);
    }

    private void showOperateError(Throwable throwable) {
        hideLoading();
        // Falls back to the generic operate-error text when the throwable is null or has a blank
        // message.
        showMessage(throwable != null && LbStrUtil.isNotBlank(throwable.getMessage())
                ? throwable.getMessage() : LbStrUtil.getResStr(R.string.bl_error_operate));
    }

    private void onTenantChosen(AL_TenantPojo tenantPojo) {
        // A null choice from the picker changes nothing.
        if (tenantPojo == null) {
            return;
        }
        pagePojo.reInitDictInfo(tenantPojo, true);
        onDownloadError();
    }

    private void confirmUseCompanyThenChooseLinkMan(boolean r, Object obj) {
        checkUseCompanyNo(r, o -> chooseLinkMan(r, o));
    }

    private void updatePaybackUnit(AL_DictDataPojo dictPojo, Object obj) {
        // A null form id is passed as a valid string instead of null.
        mPresenter.modifyPaybackUnit(LbStrUtil.toValidStr(pagePojo.getFormId()), dictPojo);
    }

    private void showPayQrcode(String content, int msg) {
        CommDialogUtil.showQrcodeDialog(getBindActivity(), content, "支付二维码", true, false);
    }

    private void onOtherAmountChanged(Editable editable) {
        // In approval mode any edit sets the flag that makes submitAuditWithDept send
        // isUpdateOtherAmount and the non-null other amounts.
        if (isApprovalMode()) {
            pagePojo.setAuditUpdateOtherAmount(true);
        }

        // Blank input is stored as null, not 0, so the audit submission leaves out the otherAmount
        // key instead of sending a zero amount.
        pagePojo.getInspectAmountPojo().setOtherAmount(LbStrUtil.isBlank(editable.toString()) ? null : LbStrUtil.getFloatFromStr(editable.toString()));
        // In approval mode the field stays editable even without the normal permission.
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isPermissionGranted() || isApprovalMode(), true, otherAmountTitle, otherAmountLayout, etMailContact, otherAmountUnit);
        // The hint is shown only with permission, and its text depends on the tenant setting.
        etMailContact.setHint(isPermissionGranted() ?
                (AL_TenantUtil.isApplyDetailShowOtherAmountHint() ? "限速器校准费，砝码费" : "其他费用") :
                "");
    }

    private void loadDeptRelationThen(boolean r, LbConsumer<String> consumer) {
        if(consumer==null){
            return;
        }
        // The dept picker is used only on r with market audit disabled. In every other case the
        // consumer receives an empty string.
        boolean isTaskSignEmptyCostFeeDisable = !AL_TenantUtil.getInstance().isEnabledMarketAudit();
        if (r && isTaskSignEmptyCostFeeDisable) {
            if (mPresenter != null) {
                mPresenter.loadDeptList(data -> showDeptPicker(consumer, data));
            }
        } else {
            consumer.onAccept("");
        }
    }

    private void onOtherAmount2Changed(Editable editable) {
        if (isApprovalMode()) {
            pagePojo.setAuditUpdateOtherAmount(true);
        }
        pagePojo.getInspectAmountPojo().setOtherAmount2(LbStrUtil.isBlank(editable.toString()) ? null : LbStrUtil.getFloatFromStr(editable.toString()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isPermissionGranted() || isApprovalMode(), true, otherAmountTitle, otherAmountTwoLayout, etMailAddress, otherAmountTwoUnit);
        // The hint is shown only with permission.
        etMailAddress.setHint(isPermissionGranted() ? "其他费用2" : "");
    }

    private void onPaybackUnitChosen(AL_DictDataPojo dictPojo) {
        // A null choice from the picker changes nothing.
        if (dictPojo == null) {
            return;
        }
        pagePojo.setChoosePaybackUnitPojo(dictPojo);
        cancelDownload();
    }

    private void checkContractedTenantThen(boolean r, Object obj) {
        // Chain order is executing-tenant confirmation, then use-company code confirmation, then
        // chooseLinkMan.
        confirmExecutingTenant(o -> confirmUseCompanyThenChooseLinkMan(r, o));
    }


    private void onOperateConfirmed(Object obj) {
        mPresenter.requestOperate();
    }

    private void confirmInvoiceUnitChange(AL_DictDataPojo dictPojo) {
        // A null choice shows no confirmation.
        if (dictPojo == null) {
            return;
        }

        // The message warns that the app cannot change the invoicing unit again after it is
        // confirmed.
        String message = String.format("是否将开票单位修改为 \"%s\"(修改后APP端将不能再次修改)?", LbStrUtil.toValidStr(dictPojo.getDictValue()));
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), message, o -> updatePaybackUnit(dictPojo, o));
    }

    private void showAttachmentMenu(Object obj) {
        List<String> itemList = Arrays.asList("拍照", "请相册选择");
        AL_DialogUtil.showStrMenu(getBindActivity(), itemList, s -> onPhotoMenuChosen(s));
    }

    private void onPhotoMenuChosen(String menu) {
        // Any menu value other than "拍照", including null, opens the album, which is limited to the
        // adapter's maximum size.
        if (LbStrUtil.toValidStr(menu).equals("拍照")) {
            openCamera(40100);
        } else {
            choosePicture(40101, new LaPhotoAlbumConfig(
                    new LaMatisseConfig(annexAdapter2.getMaxSize())));
        }
    }

    private void showAuditDeptPicker(List<AL_DeptListPojo> list) {
        // An empty or null dept list shows a message and opens no picker.
        if (list == null || list.isEmpty()) {
            showMessage("未获取到部门信息");
            return;
        }

        AL_DialogUtil.showPojoPicker(getBindActivity(), list, obj -> submitAuditWithDept((AL_DeptListPojo) obj));
    }

    private void submitAuditWithDept(AL_DeptListPojo deptPojo) {
        // A missing or blank dept id stops here, before any parameters are built.
        if (deptPojo == null || LbStrUtil.isBlank(deptPojo.getId())) {
            showMessage("无效部门(关键信息为空)");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        List<String> docIds = new ArrayList<>();
        // The single form id is wrapped in a list because checkDocIds is sent as a list.
        docIds.add(pagePojo.getFormId());
        params.put("checkDocIds", docIds);
        //时间
        params.put("auditDate", BL_DateUtil.longToDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        //通过方式传1
        params.put("auditResult", "1");
        params.put("jxDeptId", LbStrUtil.toValidStr(deptPojo.getId()));

        //审核时多传分摊数据
        if(isApprovalMode()&&pagePojo.isShowSplitMode()){
            params.put("splitMode",LbStrUtil.toValidStr(pagePojo.getSplitMode()));
            if(LbStrUtil.toValidStr(pagePojo.getSplitMode()).equals("1")){
                params.put("splitUnitPrice",0f);
                params.put("splitBili",pagePojo.getSplitBili());
                params.put("splitAmount",pagePojo.getSplitAmount());
            }else  if(LbStrUtil.toValidStr(pagePojo.getSplitMode()).equals("2")){
                params.put("splitUnitPrice",pagePojo.getSplitUnitPrice());
                params.put("splitBili",0f);
                params.put("splitAmount",pagePojo.getSplitAmount());
            }
        }

        //审核时修改了其他费用，则上传金额
        if (pagePojo.isAuditUpdateOtherAmount()) {
            params.put("isUpdateOtherAmount", 1);
            if (pagePojo.getInspectAmountPojo().getOtherAmount() != null) {
                params.put("otherAmount", pagePojo.getInspectAmountPojo().getOtherAmount());
            }
            if (pagePojo.getInspectAmountPojo().getOtherAmount2() != null) {
                params.put("otherAmount2", pagePojo.getInspectAmountPojo().getOtherAmount2());
            }
            if (pagePojo.getInspectAmountPojo().getOtherAmount3() != null) {
                params.put("otherAmount3", pagePojo.getInspectAmountPojo().getOtherAmount3());
            }
        }

        // With no presenter the audit request is dropped without a message.
        if (mPresenter != null) {
            mPresenter.auditApplyForm(params);
        }
    }

    private void checkUseCompanyNo(boolean r, LbConsumer consumer) {
        if (consumer == null) {
            return;
        }
        boolean isBusinessScopeOne = pagePojo.getBusinessScope() == 1;
        // The confirmation appears only for business scope 1, a chosen client whose use-company
        // code is not marked "1", and r true. Otherwise the chain continues at once.
        boolean isUseCompanyNoGone = pagePojo.getClientPojo() != null && !LbStrUtil.toValidStr(pagePojo.getClientPojo().getIsUseCompanyNoSure()).equals("1");
        if (isBusinessScopeOne && isUseCompanyNoGone && r) {
            String message = String.format("当前使用单位对应的代码为\"%s\"，请确认是否继续？", LbStrUtil.toValidStr(pagePojo.getClientPojo().getUseCompanyNo()));
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), message, o -> consumer.onAccept(null));
        } else {
            consumer.onAccept(null);
        }
    }

    private void validateBeforeSubmit(boolean r, LbConsumer consumer) {
        //提交前保存页面已填数据
        pagePojo.setPayMethodRemark(chooseListAdapter.getSpecialValue("payMethodRemark"));
        pagePojo.setMailMan(mailMan.getText().toString());
        pagePojo.setMailTel(mailTel.getText().toString());
        pagePojo.setMailAddrDetail(contractRemarkEdit.getText().toString());
        if (AL_TenantUtil.isApplyDetailShowMainInfo()) {
            pagePojo.setMaintainCompanyName(companyNameEdit.getText().toString());
            pagePojo.setMaintainCompanyLinkMan(linkManEdit.getText().toString());
            pagePojo.setMaintainCompanyLinkTel(linkPhone.getText().toString());
            pagePojo.setHelpTel(helpTel.getText().toString());
        }

        // Checks run in order, and the first failure shows one message and returns. The consumer
        // is called only when every check passes. Checks guarded by r apply only on submit.
        if (!mPresenter.isClientChosen()) {
            showMessage("请先选择客户信息!");
            return;
        }

        if (mPresenter.isTenantChooseEnabled() && 
           (pagePojo.getTenantPojo() == null || LbStrUtil.isBlank(pagePojo.getTenantPojo().getTenantId()))) {
            showMessage("请先选择检验检测主体!");
            return;
        }
        if (AL_UserUtil.getInstance().isMarketApplyDeviceMaintain()) {
            if (pagePojo.getDeviceMaintainList().isEmpty()) {
                showMessage("请先维护一条设备类型信息!");
                return;
            }
        } else {
            if (pagePojo.getDeviceList().isEmpty()) {
                showMessage("请先选择一条设备信息!");
                return;
            }
        }
        //校验检验检测性质
        if (pagePojo.getChooseCheckNaturePojo() == null || pagePojo.getChooseCheckNaturePojo().getDictKey() <= 0) {

            showMessage("请先选择检验性质!");
            return;
        }
        if (r && LbStrUtil.isBlank(pagePojo.getAppointTime())) {
            showMessage("提交时请先选择预约时间!");
            return;
        }

        List<AL_DictDataPojo> dictList = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevel("payback_unit", "2");
        // An invoicing unit is required only when more than one level-2 payback_unit entry exists.
        // With one or none, submit goes ahead without a choice.
        if (r && AL_TenantUtil.getInstance().isFinanceAndTax() && dictList.size() > 1 &&
                (pagePojo.getChoosePaybackUnitPojo() == null||pagePojo.getChoosePaybackUnitPojo().getDictKey()<=0) ) {
            showMessage("提交时请先选择开票单位!");
            return;
        }

        // Template type key 2 is the custom template, which needs an uploaded contract file id.
        if (r && AL_TenantUtil.getInstance().isCustomContract()
                && pagePojo.getChooseContractTemplateTypePojo() != null
                && pagePojo.getChooseContractTemplateTypePojo().getDictKey() == 2
                && LbStrUtil.isBlank(pagePojo.getFileId())) {
            showMessage("合同模板选择自定义时,需要上传对应的合同文件,请先上传!");
            return;
        }
        // Inspection materials are required only in add mode when the accept form carries an
        // inspection id.
        if (pageMode.equals("bl_page_add")
                && pagePojo.getAcceptFormInfoPojo() != null && LbStrUtil.isNotBlank(pagePojo.getAcceptFormInfoPojo().getInspectionId())
                && LbStrUtil.isBlank(pagePojo.getUserMaterialNeedIds())) {
            showMessage("请先选择需上传的报检资料!");
            return;
        }
        // Template and subsystem are required only on submit, when the tenant setting is on and
        // the chosen check nature passes LaCheckUtil.isAp.
        if (AL_TenantUtil.getInstance().isApSureOnApplyCreate()
                && pagePojo.getChooseCheckNaturePojo() != null && LaCheckUtil.isAp("" + pagePojo.getChooseCheckNaturePojo().getDictKey())
        ) {
            if (r) {
                if (LbStrUtil.isBlank(pagePojo.getReportTemplateId())) {
                    showMessage("请先选择检查模板");
                    return;
                }
                if (LbStrUtil.isBlank(pagePojo.getReportSceneId())) {
                    showMessage("请先选择子系统");
                    return;
                }
            }
        }
        //提交走此逻辑
        if (r && AL_TenantUtil.isApplyDetailShowPayUnit() && LbStrUtil.isBlank(pagePojo.getActualPaymentUnitName())) {
            showMessage("提交时请先维护缴费单位信息");
            return;
        }
        if(consumer!=null){
            consumer.onAccept(null);
        }
    }

    private void confirmExecutingTenant(LbConsumer consumer) {
        if (consumer == null) {
            return;
        }
        boolean hasTenantList = mPresenter != null && mPresenter.isTenantChooseEnabled();
        boolean hasTenantName = pagePojo.getTenantPojo() != null && LbStrUtil.isNotBlank(pagePojo.getTenantPojo().getTenantName());
        // The tenant confirmation is shown only when tenant choice is enabled and a tenant name is
        // present. Otherwise the consumer runs directly.
        if (hasTenantList && hasTenantName) {
            String message = String.format("请确认该申请单是否由【%s】进行实施?", LbStrUtil.toValidStr(pagePojo.getTenantPojo().getTenantName()));
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), message, o -> consumer.onAccept(null));
        } else {
            consumer.onAccept(null);
        }
    }


    private void onOtherAmount3Changed(Editable editable) {
        if (isApprovalMode()) {
            pagePojo.setAuditUpdateOtherAmount(true);
        }
        pagePojo.getInspectAmountPojo().setOtherAmount3(LbStrUtil.isBlank(editable.toString()) ? null : LbStrUtil.getFloatFromStr(editable.toString()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isPermissionGranted() || isApprovalMode(), true, otherAmountTitle, otherAmountThreeLayout, etDeviceRemark, otherAmountThreeUnit);
        etDeviceRemark.setHint(isPermissionGranted() ? "其他费用3" : "");
    }


    private void showTenantPicker(List<AL_TenantPojo> list) {
        hideLoading();
        // Loading is hidden before the empty check, so the loader closes even when no data came
        // back.
        if (list == null || list.isEmpty()) {
            showMessage("未获取到相关数据!");
            return;
        }

        AL_DialogUtil.showPojoPicker(getBindActivity(), list, obj -> onTenantChosen((AL_TenantPojo) obj));
    }

    private void chooseAttachmentPdf(Object obj) {
        chooseFile(40102,
                new LaFileConfig(LaFileConfig.FILE_TYPE_PDF));
    }


    private void checkPlatformAutoApply(boolean r,LbConsumer<String> consumer) {
        if(consumer==null){
            return;
        }
        // "启用" continues to checkSupervisionAndSubmit and "暂不" passes "0". Cancel never calls the
        // consumer, so the chain stops. Without auto apply the consumer receives an empty string.
        if (r && pagePojo.isJxAutoApply()) {
            //是否启用平台自动报检(江西)
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                    "是否启用平台自动报检(江西)", "启用", o -> checkSupervisionAndSubmit(consumer, o),
                    "暂不", o->{
                        //0：不启用
                        consumer.onAccept("0");
                    }, LbStrUtil.getResStr(R.string.bl_cancle), o -> Functions.emptyConsumer()
            );
        } else {
            consumer.onAccept("");
        }
    }

}
