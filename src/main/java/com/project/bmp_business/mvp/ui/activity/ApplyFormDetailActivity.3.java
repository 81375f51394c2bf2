package com.project.bmp_business.mvp.ui.activity;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.project.bmp_business.R;
import com.project.bmp_business.adapter.DeviceListAdapter2;
import com.project.bmp_business.adapter.DeviceMaintainAdapter;
import com.project.bmp_business.contract.DownloadView;
import com.project.bmp_business.mvp.presenter.ApplyFormDetailPresenter;
import com.project.bmp_business.pojo.ApplyFormDetailPagePojo;
import com.project.bmp_business.widget.ApplyChooseDialog;
import com.project.bmp_business.widget.ApplyDeviceChooseDialog;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.bmp_z_comm.widget.PayUnitInfoDialog;
import com.project.zz_applibrary.adapter.LaFileEditAdapter;
import com.project.zz_applibrary.common.extend.LaBaseFileActivity;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.LaAttachmentPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.bean.AL_AcceptFormListBean;
import com.project.zz_applibrary.pojo.AL_DeviceMaintainPojo;
import com.project.zz_applibrary.pojo.LaDeptSealPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_FilterListPojo;
import com.project.zz_baselibrary.pojo.BL_PickerPojo;
import io.reactivex.internal.functions.Functions;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.inject.Inject;

public class ApplyFormDetailActivity extends LaBaseFileActivity<ApplyFormDetailPresenter> implements DownloadView {

    private ImageView deviceFilterIcon;
    private ImageView deviceFilterClearIcon;
    private TextView contractSignDateText;
    private TextView deptSealText;
    private ImageView deptSealArrow;
    @Inject
    ApplyFormDetailPagePojo pagePojo;
    private LinearLayout deptSealLayout;
    private ApplyDeviceChooseDialog deviceChooseDialog;
    private ApplyChooseDialog applyChooseDialog;
    private ImageView payUnitArrow;
    private LinearLayout payUnitLayout;
    private ImageView payUnitInfoIcon;
    private OptionsPickerView<BL_PickerPojo> optionsPicker;
    private TextView payUnitText;
    private LinearLayout contractSignDateLayout;
    private PayUnitInfoDialog payUnitInfoDialog;
    private TextView businessScopeText;
    private LinearLayout businessScopeLayout;
    private LinearLayout splitModeLayout;
    //分成比例
    private LinearLayout splitBiliLayout;
    private TextView splitModeText;
    private ImageView splitModeArrow;
    private LinearLayout splitInfoLayout;
    //分成单价
    private LinearLayout splitUnitPriceLayout;
    private EditText remarkEdit;
    private EditText actualPaymentUnitEdit;
    private LinearLayout amountLayout;
    //分成金额
    private LinearLayout splitAmountLayout;
    private TextView splitBiliLabel;
    private TextView splitBiliUnit;
    private LinearLayout remarkLayout;
    private ImageView backIcon;
    private TextView splitUnitPriceLabel;
    private TextView splitUnitPriceUnit;
    //附件列表
    private LaFileEditAdapter annexAdapter;
    private TextView splitAmountLabel;
    private TextView splitAmountUnit;
    private EditText splitBiliEdit;
    private DeviceMaintainAdapter deviceMaintainAdapter;
    private EditText splitUnitPriceEdit;
    private DeviceListAdapter2 deviceListAdapter;
    private EditText splitAmountEdit;
    private RecyclerView annexRecyclerView;
    private TextView titleText;
    private LinearLayout headerLayout;
    //设备筛选
    private LinearLayout deviceFilterLayout;
    private LinearLayout checkTabLayout;
    private TextView formNoText;
    //设备维修
    private LinearLayout deviceMaintainLayout;
    private LinearLayout approvalLayout;
    private LinearLayout deviceMaintainAddLayout;
    //设备列表
    private LinearLayout deviceListLayout;
    private TextView deviceFilterText;
    private LinearLayout deviceAddLayout;
    //已筛选标识
    private TextView deviceFilterDot;
    private TextView contractNoText;
    private String pageTitle = "";
    //页面模式标识
    private String pageMode = "bl_page_view";
    //从哪里过来的
    private String fromActivity = null;
    //查看模式下设备列表是否可编辑
    private boolean canEditDeviceList = false;
    private boolean hasCheck = false;
    private boolean showFinanceApproval = true;
    private AL_DeviceBasePojo selectedDevice = null;
    private ArrayList<BL_FilterListPojo> deviceFilterList = new ArrayList<>();

    //刷新设备列表区域的显示
    private void refreshDeviceListLayout() {
        boolean marketApplyDeviceMaintain = AL_UserUtil.getInstance().isMarketApplyDeviceMaintain();
        boolean showFilter = true;
        if (marketApplyDeviceMaintain) {
            // In the maintain role the whole device block, filter included, is hidden only when
            // the list is empty and cannot be edited from view mode.
            if (pagePojo.getDeviceList().isEmpty() && !canEditDeviceList) {
                deviceListLayout.setVisibility(View.GONE);
                showFilter = false;
            } else {
                deviceListLayout.setVisibility(View.VISIBLE);
                // The add button shows when the form is editable or view mode allows editing the
                // device list.
                deviceAddLayout.setVisibility(!isEditable() && !canEditDeviceList ? View.GONE : View.VISIBLE);
            }
        } else {
            deviceListLayout.setVisibility(View.VISIBLE);
            // Other roles can add devices only while the form itself is editable.
            deviceAddLayout.setVisibility(isEditable() ? View.VISIBLE : View.GONE);
        }
        boolean valid = pagePojo.getDeviceFilterPojo().isValid();
        deviceFilterLayout.setVisibility(showFilter ? View.VISIBLE : View.GONE);
        deviceFilterIcon.setVisibility(View.VISIBLE);
        // The dot, the clear icon and the alternate label all follow whether the current filter is
        // valid, so clearing the filter resets all three together.
        deviceFilterDot.setVisibility(valid ? View.VISIBLE : View.GONE);
        deviceFilterText.setVisibility(View.VISIBLE);
        deviceFilterText.setText(valid ? "\u5df2\u7b5b\u9009" : "\u8bbe\u5907\u7b5b\u9009");
        deviceFilterClearIcon.setVisibility(valid ? View.VISIBLE : View.GONE);
        deviceListAdapter.notifyDataSetChanged();
    }

    //分成比例-变化监听
    private void onSplitBiliChanged(Editable editable) {
        boolean approvalMode = isApprovalMode();
        pagePojo.setSplitBili(LbStrUtil.getFloatFromStr(splitBiliEdit.getText().toString()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), approvalMode, true,
                splitBiliLabel, splitBiliLayout, splitBiliEdit, splitBiliUnit);
        // The ratio is a percentage of the discounted inspection cost. For example, costs 2000 at
        // ratio 15 give 2000 * 15 / 100 = 300.
        pagePojo.setSplitAmount(pagePojo.getInspectAmountPojo().getDiscountCosts() * pagePojo.getSplitBili() / 100F);
        splitAmountEdit.setText(BL_FormatUtil.getPointTwoString(pagePojo.getSplitAmount()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), approvalMode, true,
                splitAmountLabel, splitAmountLayout, splitAmountEdit, splitAmountUnit);
    }

    private void onRequestError(Throwable e) {
        hideLoading();
        showMessage(e.getMessage());
    }

    //是否可查看金额
    private boolean canShowAmount() {
        boolean alwaysShowAmount = AL_TenantUtil.isAlwaysShowAmount();
        boolean admin = AL_UserUtil.getInstance().isAdmin();
        boolean market = AL_UserUtil.getInstance().isMarket();
        boolean marketZj = AL_UserUtil.getInstance().isMarketZj();
        // Any one of the tenant flag or the three roles is enough to show amounts.
        return alwaysShowAmount || admin || market || marketZj;
    }

    //刷新设备维修区域的显示
    private void refreshDeviceMaintainLayout() {
        boolean marketApplyDeviceMaintain = AL_UserUtil.getInstance().isMarketApplyDeviceMaintain();
        if (marketApplyDeviceMaintain) {
            deviceMaintainLayout.setVisibility(View.VISIBLE);
            // The maintain add button follows form editability only. The view-mode device list
            // flag does not apply here.
            deviceMaintainAddLayout.setVisibility(isEditable() ? View.VISIBLE : View.GONE);
        } else {
            deviceMaintainLayout.setVisibility(View.GONE);
        }
        deviceMaintainAdapter.notifyDataSetChanged();
    }

    private void onChooseListClick(Object o) {
        // In approval mode with the split mode shown, a split mode must be chosen first; otherwise
        // the list is not loaded.
        if (isApprovalMode() && pagePojo.isShowSplitMode() && LbStrUtil.isBlank(pagePojo.getSplitMode())) {
            showMessage("\u8bf7\u5148\u9009\u62e9\u5206\u6210\u6a21\u5f0f");
            return;
        }
        if (mPresenter != null) {
            mPresenter.loadChooseList(list -> onChooseListLoaded(list));
        }
    }

    //字典数据选择弹窗
    private void showDictPicker(String dictCode, LbConsumer<AL_DictDataPojo> consumer) {
        List<AL_DictDataPojo> dictDataList = AL_DictDataUtil.getInstance()
                .getDictDataListByCodeWithLevelWithTenant(getBindActivity(), dictCode, "2",
                        Integer.valueOf(pagePojo.getBusinessScope()), mPresenter.getTenantId());
        // A null dictionary result becomes an empty list so the picker always gets a list.
        List list = dictDataList == null ? new ArrayList<>() : dictDataList;
        AL_DialogUtil.showPojoPicker(getBindActivity(), list, consumer);
    }

    //分成单价-变化监听
    private void onSplitUnitPriceChanged(Editable editable) {
        boolean approvalMode = isApprovalMode();
        pagePojo.setSplitUnitPrice(LbStrUtil.getFloatFromStr(splitUnitPriceEdit.getText().toString()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), approvalMode, true,
                splitUnitPriceLabel, splitUnitPriceLayout, splitUnitPriceEdit, splitUnitPriceUnit);
        // The amount is the device count times the unit price. For example, 4 devices at 125 give
        // 500.
        pagePojo.setSplitAmount(getTotalDeviceCount() * pagePojo.getSplitUnitPrice());
        splitAmountEdit.setText(BL_FormatUtil.getPointTwoString(pagePojo.getSplitAmount()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), approvalMode, true,
                splitAmountLabel, splitAmountLayout, splitAmountEdit, splitAmountUnit);
    }

    //附件列表项点击:删除、添加或查看
    private void onAnnexItemClick(View view, int position, LaFilePojo pojo) {
        if (pojo == null) {
            return;
        }
        if (view.getId() == R.id.al_ife_file_delete) {
            // The loading shown here is hidden by the delete result or error callback.
            showLoading();
            CommFileUtil.removeAttachmentWithResult(pojo.toAttachment(),
                    attachment -> onAnnexFileDeleted(pojo, attachment), e -> onAnnexDeleteError(e));
        } else if (view.getId() == R.id.al_ife_file_cutdown) {
            // An item with this tag starts choosing a new file; every other item opens the
            // existing file.
            if (pojo.getFileEditTag() == 1001) {
                // A max size of -1 means no limit.
                if (annexAdapter.getMaxSize() != -1 && annexAdapter.getMaxSize() < annexAdapter.getItemCount()) {
                    AL_DialogUtil.showToast(getBindActivity(),
                            String.format("\u6700\u591a\u5141\u8bb8\u4e0a\u4f20%s\u4e2a\u9644\u4ef6",
                                    Integer.valueOf(annexAdapter.getMaxSize())));
                    return;
                }
                LbConsumer consumer = o -> chooseAnnexImage(o);
                // Here the user picks PDF or image. Otherwise image choosing starts directly, and
                // cancel does nothing.
                if (pagePojo.isJxAutoApply()) {
                    AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                            "\u82e5\u9700\u5e73\u53f0\u81ea\u52a8\u62a5\u68c0(\u6c5f\u897f),\u8bf7\u4e0a\u4f20pdf\u6587\u4ef6",
                            "Pdf\u6587\u4ef6", o -> chooseAnnexPdf(o), "\u56fe\u7247", o -> consumer.onAccept(null), "\u53d6\u6d88",
                            o -> Functions.emptyConsumer());
                } else {
                    consumer.onAccept(null);
                }
            } else {
                CommFileUtil.goToViewFile(getBindActivity(), pojo);
            }
        }
    }

    private void onContractSignDateChosen(Date date) {
        // Stored as a full "yyyy-MM-dd HH:mm:ss" string, then the whole page is redrawn.
        pagePojo.setContractSignDate(BL_DateUtil.formatDateTime(date, "yyyy-MM-dd HH:mm:ss"));
        refreshPageView();
    }

    private boolean isShowOtherAmount() {
        // This is false when there is no intent or no such extra.
        return getIntent() != null && getIntent().hasExtra("showOtherAmount")
                && getIntent().getBooleanExtra("showOtherAmount", false);
    }

    //提交驳回
    private void onRejectReasonInput(String reason) {
        // A blank reason stops here, and nothing is submitted.
        if (LbStrUtil.isBlank(reason)) {
            AL_DialogUtil.showToast(getBindActivity(), "\u8bf7\u5148\u8f93\u5165\u9a73\u56de\u539f\u56e0");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        ArrayList list = new ArrayList<>();
        list.add(pagePojo.getFormId());
        // The single form id is sent inside a one-element list.
        map.put("checkDocIds", list);
        // The audit time is the device's current time at submit.
        map.put("auditDate", BL_DateUtil.longToDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        map.put("auditResult", "2");
        map.put("auditRemark", reason);
        if (mPresenter != null) {
            mPresenter.submitAuditResult(map);
        }
    }

    //分成金额-变化监听,按分成模式反算比例或单价
    private void onSplitAmountChanged(Editable editable) {
        boolean approvalMode = isApprovalMode();
        pagePojo.setSplitAmount(LbStrUtil.getFloatFromStr(splitAmountEdit.getText().toString()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), approvalMode, true,
                splitAmountLabel, splitAmountLayout, splitAmountEdit, splitAmountUnit);
        // Mode "1" back-computes the ratio and mode "2" the unit price from the typed amount. Any
        // other mode, including blank, changes only the amount. For example, amount 300 against
        // discounted costs 2000 gives ratio 300 / 2000 * 100 = 15.
        if (LbStrUtil.toValidStr(pagePojo.getSplitMode()).equals("1")) {
            float discountCosts = pagePojo.getInspectAmountPojo().getDiscountCosts();
            // A discounted cost of zero or less yields ratio 0 instead of dividing by it.
            pagePojo.setSplitBili(discountCosts > 0F ? pagePojo.getSplitAmount() / discountCosts * 100F : 0F);
            splitBiliEdit.setText(BL_FormatUtil.getPointTwoString(pagePojo.getSplitBili()));
            BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), approvalMode, true,
                    splitBiliLabel, splitBiliLayout, splitBiliEdit, splitBiliUnit);
        } else if (LbStrUtil.toValidStr(pagePojo.getSplitMode()).equals("2")) {
            // With no devices the unit price is 0. Otherwise 500 across 4 devices gives 125.
            pagePojo.setSplitUnitPrice(getTotalDeviceCount() > 0 ? pagePojo.getSplitAmount() / getTotalDeviceCount() : 0F);
            splitUnitPriceEdit.setText(BL_FormatUtil.getPointTwoString(pagePojo.getSplitUnitPrice()));
            BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), approvalMode, true,
                    splitUnitPriceLabel, splitUnitPriceLayout, splitUnitPriceEdit, splitUnitPriceUnit);
        }
    }

    private void onAnnexRemoved(int position, LaAttachmentPojo pojo) {
        hideLoading();
        // Removes by adapter position, so the position must still match the index in the annex
        // list.
        pagePojo.getCdiAnnexList().remove(position);
        refreshAnnexList();
    }

    private void onContractDateConfirmed(Date date, Object o) {
        // A null form id is sent as a valid string instead of null.
        mPresenter.updateContractSignDate(LbStrUtil.toValidStr(pagePojo.getFormId()),
                BL_DateUtil.formatDateTime(date, "yyyy-MM-dd HH:mm:ss"));
    }

    private ApplyChooseDialog getApplyChooseDialog() {
        if (applyChooseDialog == null) {
            AppCompatActivity bindActivity = getBindActivity();
            double screenWidth = BL_AppUtil.getScreenWidthPx(getBindActivity());
            double screenHeight = BL_AppUtil.getScreenHeightPx(getBindActivity());
            // Built once at 95% of screen width and 90% of screen height. The edit flag and
            // callbacks are fixed at creation.
            applyChooseDialog = new ApplyChooseDialog(bindActivity, (int) (screenWidth * 0.95), (int) (screenHeight * 0.9))
                    .setEdit(canEditForm() || AL_UserUtil.getInstance().isAdmin()).setAddGoCallBack(list -> onAddGo(list))
                    .setSureCallBack(list -> onApplyChooseSure(list));
        }
        // The payback unit and tenant are reapplied on every call, so the cached dialog follows
        // the current choice.
        applyChooseDialog.setPaybackUnit("" + pagePojo.getChoosePaybackUnitPojo().getDictKey())
                .setTenantId(mPresenter.getTenantId());
        return applyChooseDialog;
    }

    private void onRejectClick(Object o) {
        AL_DialogUtil.showInputDialog(getBindActivity(), "\u8bf7\u8f93\u5165\u9a73\u56de\u539f\u56e0", s -> onRejectReasonInput(s));
    }

    private ApplyDeviceChooseDialog getDeviceChooseDialog() {
        if (deviceChooseDialog == null) {
            AppCompatActivity bindActivity = getBindActivity();
            double screenWidth = BL_AppUtil.getScreenWidthPx(getBindActivity());
            double screenHeight = BL_AppUtil.getScreenHeightPx(getBindActivity());
            // Built lazily once, with the same 95% by 90% screen size as the choose dialog.
            deviceChooseDialog = new ApplyDeviceChooseDialog(bindActivity, (int) (screenWidth * 0.95), (int) (screenHeight * 0.9));
        }
        return deviceChooseDialog;
    }

    private void onRemarkChanged(Editable editable) {
        pagePojo.setRemark(editable.toString());
    }

    private void onOperateError(Throwable e) {
        hideLoading();
        // Falls back to the generic operate error text when there is no throwable or its message
        // is blank.
        showMessage(e != null && LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage()
                : LbStrUtil.getResStr(R.string.bl_error_operate));
    }

    //修改合同日期前确认
    private void onContractDateChosen(Date date) {
        // Only the date part is shown for confirmation, but the full date and time is sent once
        // confirmed.
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                String.format("\u662f\u5426\u5c06\u5408\u540c\u65e5\u671f\u4fee\u6539\u4e3a \"%s\"(\u4fee\u6539\u540eAPP\u7aef\u5c06\u4e0d\u80fd\u518d\u6b21\u4fee\u6539)?",
                        BL_DateUtil.formatDateTime(date, "yyyy-MM-dd")), o -> onContractDateConfirmed(date, o));
    }

    //读取上个页面传入的参数
    private void readIntentData() {
        // This dereferences pagePojo further down, so it must run after injection.
        if (getIntent() != null && getIntent().hasExtra("bl_page_title")) {
            pageTitle = getIntent().getStringExtra("bl_page_title");
        }
        // A missing or blank title falls back to the resource string.
        if (LbStrUtil.isBlank(pageTitle)) {
            pageTitle = LbStrUtil.getResStr(R.string.bmp_comm_apply_form_detail);
        }
        if (getIntent() != null && getIntent().hasExtra("bl_page_tag")) {
            pageMode = getIntent().getStringExtra("bl_page_tag");
        }
        if (getIntent() != null && getIntent().hasExtra("bl_from_activty")) {
            fromActivity = getIntent().getStringExtra("bl_from_activty");
        }
        if (getIntent() != null && getIntent().hasExtra("deviceSpecies")) {
            // The business scope defaults to 1 whether or not the extra is present. Later
            // dictionary lookups box this value.
            pagePojo.setBusinessScope(getIntent().getIntExtra("deviceSpecies", 1));
        } else {
            pagePojo.setBusinessScope(1);
        }
        if (getIntent() != null && getIntent().hasExtra("bl_page_id")) {
            pagePojo.setFormId(getIntent().getStringExtra("bl_page_id"));
        }
        if (getIntent() != null && getIntent().hasExtra("hasCheck")) {
            hasCheck = getIntent().getBooleanExtra("hasCheck", false);
        }
        if (getIntent() != null && getIntent().hasExtra("viewCanEditDeviceList")) {
            canEditDeviceList = getIntent().getBooleanExtra("viewCanEditDeviceList", false);
        }
        if (getIntent() != null && getIntent().hasExtra("showFinanceApproval")) {
            // The field stays true unless the extra is present; the false default applies only to
            // a present extra.
            showFinanceApproval = getIntent().getBooleanExtra("showFinanceApproval", false);
        }
        if (getIntent() != null && getIntent().hasExtra("bl_page_pojo")
                && getIntent().getSerializableExtra("bl_page_pojo") != null
                && getIntent().getSerializableExtra("bl_page_pojo") instanceof AL_AcceptFormListBean) {
            // Only inspection id, link name and link tel are copied, each converted to a valid
            // string.
            AL_AcceptFormListBean acceptForm = (AL_AcceptFormListBean) getIntent()
                    .getSerializableExtra("bl_page_pojo");
            pagePojo.getAcceptFormInfoPojo().setInspectionId(LbStrUtil.toValidStr(acceptForm.getInspectionId()));
            pagePojo.getAcceptFormInfoPojo().setLinkName(LbStrUtil.toValidStr(acceptForm.getLinkName()));
            pagePojo.getAcceptFormInfoPojo().setLinkTel(LbStrUtil.toValidStr(acceptForm.getLinkTel()));
        }
    }

    private void onActualPaymentUnitChanged(Editable editable) {
        pagePojo.setActualPaymentUnitName(editable.toString());
    }

    private void onClientChangeConfirmed(AL_ClientBasePojo pojo, String value, Object o) {
        // The customer id is sent as its decimal string.
        mPresenter.updateCustomer("" + pojo.getCustId().longValue(), value);
    }

    private void onDataChosen(List list) {
        // A null or empty selection shows a message and submits nothing.
        if (list != null && list.size() > 0) {
            if (mPresenter == null) {
                return;
            }
            mPresenter.submitChosenData(pagePojo.getClientPojo().getCompanyName(), list);
        } else {
            showMessage("\u672a\u9009\u62e9\u6570\u636e!");
        }
    }

    private void onDeptSealChosen(LaDeptSealPojo pojo) {
        // A null seal or one with a blank id is ignored and keeps the previous choice.
        if (pojo != null && !LbStrUtil.isBlank(pojo.getId())) {
            pagePojo.setChooseDeptSealId(pojo.getId());
            refreshPageView();
        }
    }

    //按设备维修列表汇总检测费用,并按折扣计算折后费用
    private void calcDeviceMaintainAmount() {
        float amount = 0F;
        if (pagePojo.getDeviceMaintainList() != null && pagePojo.getDeviceMaintainList().size() > 0) {
            for (AL_DeviceMaintainPojo pojo : pagePojo.getDeviceMaintainList()) {
                // Null entries are skipped so one missing row does not abort the total.
                if (pojo == null) {
                    continue;
                }
                amount += LbStrUtil.getFloatFromStr(pojo.getAmount());
            }
        }
        pagePojo.getInspectAmountPojo().setCheckCosts(amount);
        // A discount of zero or less counts as 100, which means no discount, so discounted costs
        // never collapse to 0 through an unset discount.
        pagePojo.getInspectAmountPojo()
                .setDiscount(pagePojo.getInspectAmountPojo().getDiscount() > 0F ? pagePojo.getInspectAmountPojo().getDiscount()
                        : 100F);
        // For example, item amounts 120 and 80 sum to 200, and at discount 90 the discounted costs
        // are 200 * 90 / 100 = 180.
        pagePojo.getInspectAmountPojo().setDiscountCosts(amount * pagePojo.getInspectAmountPojo().getDiscount() / 100F);
    }
}
