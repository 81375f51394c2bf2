/*
 * Android screen for creating, editing, viewing and approving one inspection application form. The
 * "bl_page_tag" extra sets pageMode, which decides editability and the buttons. The injected
 * pagePojo holds all form state: the presenter loads and saves it, text watchers and picker
 * callbacks write input into it and recompute linked amounts, and refreshPage redraws each section
 * from it in a fixed order. Save and submit run a callback chain: validation, tenant and
 * use-company confirmations, the auto-apply choice and a department pick, ending in saveApplyForm.
 * Activity and file results bring back chosen clients, devices, merge forms and files.
 */
package com.project.bmp_business.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_a_top.mvp.ui.activity.ApplyFormChooseTabActivity;
import com.project.bmp_a_top.util.TopDeviceUtil;
import com.project.bmp_business.R;
import com.project.bmp_business.adapter.ClientListAdapter;
import com.project.bmp_business.adapter.DeviceListAdapter2;
import com.project.bmp_business.adapter.DeviceMaintainAdapter;
import com.project.bmp_business.contract.DownloadView;
import com.project.bmp_business.di.ApplyFormDetailComponentImpl;
import com.project.bmp_business.mvp.presenter.ApplyFormDetailPresenter;
import com.project.bmp_business.pojo.ApplyFormDetailPagePojo;
import com.project.bmp_business.widget.ApplyChooseDialog;
import com.project.bmp_business.widget.ApplyDeviceChooseDialog;
import com.project.bmp_business.widget.DeviceMaintainDialog;
import com.project.bmp_business.widget.DownloadLoadingDialog;
import com.project.bmp_business.widget.TemplateCatalogsChooseDialog;
import com.project.bmp_z_comm.adapter.UserMaterialListAdapter;
import com.project.bmp_z_comm.pojo.ApplyDeviceFilterPojo;
import com.project.bmp_z_comm.util.CommDeviceUtil;
import com.project.bmp_z_comm.util.CommDialogUtil;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.bmp_z_comm.util.CommGybUtil;
import com.project.bmp_z_comm.util.CommShareUtil;
import com.project.bmp_z_comm.util.CommTenantUtil;
import com.project.bmp_z_comm.widget.ApplyDeviceFilterDialog;
import com.project.bmp_z_comm.widget.PayUnitInfoDialog;
import com.project.bmp_z_comm.widget.pojo.PayUnitInfoPojo;
import com.project.zz_applibrary.adapter.AL_ChooseListAdapter;
import com.project.zz_applibrary.adapter.LaFileEditAdapter;
import com.project.zz_applibrary.common.config.LaFileConfig;
import com.project.zz_applibrary.common.config.LaPhotoAlbumConfig;
import com.project.zz_applibrary.common.extend.LaBaseFileActivity;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.AL_ReportTemplatePojo;
import com.project.zz_applibrary.db.entity.AL_TenantPojo;
import com.project.zz_applibrary.db.entity.LaAttachmentPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.bean.AL_AcceptFormListBean;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_applibrary.pojo.AL_DeptListPojo;
import com.project.zz_applibrary.pojo.AL_DeviceMaintainPojo;
import com.project.zz_applibrary.pojo.AL_TemplateCatalogPojo;
import com.project.zz_applibrary.pojo.LaDeptSealPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.pojo.LaMaintainCompanyPojo;
import com.project.zz_applibrary.thirdapi.matisse.base.LaMatisseConfig;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.LaCheckUtil;
import com.project.zz_baselibrary.adapter.DictDeleteAdapter;
import com.project.zz_baselibrary.adapter.FilterListAdapter;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.LbAppUtil;
import com.project.zz_baselibrary.common.util.LbChooseUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.inputfilter.BL_InputFilterMinMax;
import com.project.zz_baselibrary.pojo.BL_FilterListPojo;
import com.project.zz_baselibrary.pojo.BL_PickerPojo;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.util.LbFileUtil;
import com.project.zz_baselibrary.util.LbPmUtil;
import io.reactivex.internal.functions.Functions;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.inject.Inject;
/**
 * Extends LaBaseFileActivity, whose file, camera and album picks come back through onFileResult
 * here. Implements DownloadView by handing out the lazily built dialog from getDownloadDialog.
 */
public class ApplyFormDetailActivity extends
        LaBaseFileActivity<ApplyFormDetailPresenter> implements DownloadView {

    private TextView labelText1;
    private TextView labelText2;
    private TextView labelText3;
    private TextView labelText4;
    private EditText inputEdit1;
    private TextView labelText5;
    private ImageView iconImage1;
    private TextView labelText6;
    private TextView labelText7;
    private TextView labelText8;
    private EditText inputEdit2;
    private TextView labelText9;
    private ImageView iconImage2;
    private TextView labelText10;
    private TextView labelText11;
    private EditText inputEdit3;
    private EditText inputEdit4;
    private TextView labelText12;
    private LinearLayout rowLayout1;
    private TextView labelText13;
    private TextView labelText14;
    private EditText inputEdit5;
    private TextView labelText15;
    private TextView labelText16;
    private LinearLayout rowLayout2;
    private EditText inputEdit6;
    private EditText checkCostsEdit;
    private ImageView iconImage3;
    private TextView labelText17;
    private TextView labelText18;
    private LinearLayout rowLayout3;
    private EditText inputEdit7;
    private EditText discountEdit;
    private ImageView iconImage4;
    private TextView labelText19;
    private LinearLayout rowLayout4;
    private ImageView iconImage5;
    private EditText inputEdit8;
    private ImageView iconImage6;
    private TextView labelText20;
    private LinearLayout rowLayout5;
    private ImageView iconImage7;
    private EditText inputEdit9;
    private ImageView iconImage8;
    private TextView labelText21;
    private LinearLayout rowLayout6;
    private ImageView iconImage9;
    private EditText inputEdit10;
    private RecyclerView itemList1;
    private TextView labelText22;
    private LinearLayout rowLayout7;
    private ImageView iconImage10;
    private EditText inputEdit11;
    private LinearLayout rowLayout8;
    private TextView labelText23;
    private LinearLayout rowLayout9;
    private ImageView iconImage11;
    private EditText discountCostsEdit;
    private LinearLayout rowLayout10;
    private TextView labelText24;
    private LinearLayout rowLayout11;
    private LinearLayout rowLayout12;
    private EditText inputEdit12;
    private LinearLayout rowLayout13;
    private TextView labelText25;
    private LinearLayout rowLayout14;
    private LinearLayout rowLayout15;
    private ImageView iconImage12;
    private LinearLayout rowLayout16;
    private ImageView iconImage13;
    private LinearLayout rowLayout17;
    private LinearLayout rowLayout18;
    private ImageView iconImage14;
    private LinearLayout rowLayout19;
    private ImageView iconImage15;
    /**
     * Shared form state for the whole page, filled by Dagger in setupActivityComponent.
     * readIntentData, every text watcher and every refresher read or write it, so it must be
     * injected before initData runs.
     */
    @Inject
    ApplyFormDetailPagePojo pagePojo;
    private LinearLayout rowLayout20;
    private LinearLayout rowLayout21;
    private ImageView iconImage16;
    private LinearLayout rowLayout22;
    private LinearLayout rowLayout23;
    private ApplyDeviceChooseDialog deviceChooseDialog;
    private TextView labelText26;
    private LinearLayout rowLayout24;
    private ImageView iconImage17;
    private LinearLayout rowLayout25;
    private LinearLayout rowLayout26;
    private ApplyChooseDialog applyChooseDialog;
    private TextView labelText27;
    private LinearLayout checkCostsLayout;
    private ImageView iconImage18;
    private LinearLayout rowLayout27;
    private LinearLayout rowLayout28;
    private DownloadLoadingDialog downloadDialog;
    private TextView labelText28;
    private LinearLayout rowLayout29;
    private ImageView iconImage19;
    private TextView labelText29;
    private LinearLayout rowLayout30;
    private OptionsPickerView<BL_PickerPojo> deptPicker;
    private TextView labelText30;
    private LinearLayout rowLayout31;
    private LinearLayout rowLayout32;
    private TextView labelText31;
    private LinearLayout rowLayout33;
    private DeviceMaintainDialog deviceMapInfoDialog;
    private TextView labelText32;
    private LinearLayout discountLayout;
    private LinearLayout rowLayout34;
    private TextView labelText33;
    private LinearLayout rowLayout35;
    private PayUnitInfoDialog payUnitInfoDialog;
    private TextView labelText34;
    private LinearLayout rowLayout36;
    private LinearLayout rowLayout37;
    private TextView labelText35;
    private LinearLayout rowLayout38;
    private ApplyDeviceFilterDialog deviceFilterDialog;
    private TextView labelText36;
    private LinearLayout discountCostsLayout;
    private LinearLayout rowLayout39;
    private TextView labelText37;
    private LinearLayout rowLayout40;
    private TextView labelText38;
    private LinearLayout rowLayout41;
    private LinearLayout rowLayout42;
    private TextView labelText39;
    private ImageView iconImage20;
    private TemplateCatalogsChooseDialog chooseDialog;
    private EditText inputEdit13;
    private LinearLayout rowLayout43;
    private LinearLayout rowLayout44;
    private TextView labelText40;
    private ImageView iconImage21;
    private OptionsPickerView<AL_ReportTemplatePojo> templatePicker;
    private EditText inputEdit14;
    private LinearLayout rowLayout45;
    private LinearLayout rowLayout46;
    private EditText inputEdit15;
    private EditText inputEdit16;
    private EditText inputEdit17;
    private LinearLayout rowLayout47;
    private LinearLayout rowLayout48;
    private EditText inputEdit18;
    private EditText inputEdit19;
    private FilterListAdapter filterRegAdapter;
    private LinearLayout rowLayout49;
    private EditText inputEdit20;
    private LinearLayout rowLayout50;
    private LinearLayout rowLayout51;
    private ImageView iconImage22;
    private TextView labelText41;
    private LinearLayout rowLayout52;
    private LinearLayout rowLayout53;
    private LinearLayout rowLayout54;
    private TextView labelText42;
    private RecyclerView itemList2;
    private TextView labelText43;
    private ClientListAdapter clientAdapter;
    private LinearLayout rowLayout55;
    private LinearLayout rowLayout56;
    private LinearLayout rowLayout57;
    private TextView labelText44;
    private LinearLayout rowLayout58;
    private TextView labelText45;
    private UserMaterialListAdapter materialAdapter;
    private LinearLayout rowLayout59;
    private LinearLayout rowLayout60;
    private LinearLayout rowLayout61;
    private TextView labelText46;
    private LinearLayout rowLayout62;
    private TextView labelText47;
    private DictDeleteAdapter<AL_DictDataPojo> dictAdapter;
    private ImageView iconImage23;
    private LinearLayout rowLayout63;
    private LinearLayout rowLayout64;
    private TextView labelText48;
    private LinearLayout acceptNoLayout;
    private TextView labelText49;
    private LaFileEditAdapter annexAdapter;
    private ImageView iconImage24;
    private LinearLayout rowLayout65;
    private LinearLayout rowLayout66;
    private TextView labelText50;
    private LinearLayout rowLayout67;
    private TextView labelText51;
    private LaFileEditAdapter fileAdapter;
    private TextView labelText52;
    private LinearLayout rowLayout68;
    private LinearLayout rowLayout69;
    private TextView labelText53;
    private LinearLayout rowLayout70;
    private TextView labelText54;
    private LaFileEditAdapter extraFileAdapter;
    private NestedScrollView scrollView;
    private LinearLayout rowLayout71;
    private LinearLayout rowLayout72;
    private TextView labelText55;
    private LinearLayout rowLayout73;
    private TextView labelText56;
    private DictDeleteAdapter<AL_DictDataPojo> dictDeleteAdapter;
    private LinearLayout rowLayout74;
    private LinearLayout rowLayout75;
    private LinearLayout rowLayout76;
    private EditText inputEdit21;
    private LinearLayout rowLayout77;
    private TextView labelText57;
    private DeviceMaintainAdapter deviceMaintainAdapter;
    private LinearLayout rowLayout78;
    private LinearLayout rowLayout79;
    private LinearLayout rowLayout80;
    private EditText inputEdit22;
    private LinearLayout rowLayout81;
    private RecyclerView itemList3;
    private DeviceListAdapter2 deviceAdapter2;
    private RecyclerView itemList4;
    private LinearLayout rowLayout82;
    private TextView checkCostsTitle;
    private EditText inputEdit23;
    private TextView acceptNoTitle;
    private LinearLayout rowLayout83;
    private LinearLayout rowLayout84;
    private LinearLayout rowLayout85;
    private TextView checkCostsUnit;
    private RecyclerView itemList5;
    private TextView acceptNoUnit;
    private LinearLayout rowLayout86;
    private LinearLayout rowLayout87;
    private LinearLayout rowLayout88;
    private TextView labelText58;
    private LinearLayout rowLayout89;
    private TextView labelText59;
    private LinearLayout rowLayout90;
    private LinearLayout rowLayout91;
    private LinearLayout rowLayout92;
    private TextView labelText60;
    private LinearLayout rowLayout93;
    private TextView labelText61;
    private LinearLayout rowLayout94;
    private TextView labelText62;
    private LinearLayout rowLayout95;
    private TextView discountTitle;
    private LinearLayout rowLayout96;
    private TextView labelText63;
    private LinearLayout rowLayout97;
    private TextView labelText64;
    private LinearLayout rowLayout98;
    private TextView discountUnit;
    private LinearLayout rowLayout99;
    private EditText acceptNoEdit;
    private TextView labelText65;
    private ImageView iconImage25;
    private TextView labelText66;
    private TextView discountCostsTitle;
    private LinearLayout rowLayout100;
    private EditText inputEdit24;
    private TextView labelText67;
    private LinearLayout rowLayout101;
    private TextView labelText68;
    private TextView discountCostsUnit;
    private LinearLayout rowLayout102;
    private ImageView iconImage26;
    private ImageView iconImage27;
    private LinearLayout rowLayout103;
    private TextView labelText69;
    private TextView labelText70;
    private LinearLayout rowLayout104;
    private RecyclerView itemList6;
    private RecyclerView itemList7;
    private LinearLayout rowLayout105;
    private TextView labelText71;
    private TextView labelText72;
    private LinearLayout rowLayout106;
    private RecyclerView itemList8;
    private LinearLayout rowLayout107;
    private LinearLayout rowLayout108;
    private TextView labelText73;
    private TextView labelText74;
    private LinearLayout rowLayout109;
    private LinearLayout rowLayout110;
    private LinearLayout rowLayout111;
    private LinearLayout rowLayout112;
    private TextView labelText75;
    private TextView labelText76;
    private TextView labelText77;
    private LinearLayout rowLayout113;
    private RecyclerView itemList9;
    private LinearLayout rowLayout114;
    private TextView labelText78;
    private TextView labelText79;
    private TextView labelText80;
    private LinearLayout rowLayout115;
    private LinearLayout rowLayout116;
    private TextView labelText81;
    private TextView labelText82;
    private TextView labelText83;
    private TextView labelText84;
    private LinearLayout rowLayout117;
    private LinearLayout rowLayout118;
    private TextView labelText85;
    private TextView labelText86;
    private TextView labelText87;
    private TextView labelText88;
    private LinearLayout rowLayout119;
    private RecyclerView itemList10;
    private TextView labelText89;
    private TextView labelText90;
    private TextView labelText91;
    private TextView labelText92;
    private LinearLayout rowLayout120;
    private LinearLayout rowLayout121;
    private String formNo = "";
    /**
     * "bl_page_add", "bl_page_edit" and "bl_page_approval" are checked by name; anything else,
     * including this default, is treated as read-only viewing. readIntentData overwrites it from
     * the "bl_page_tag" extra. isPageEditable, isApprovalMode, updateButtons and initAdapters all
     * branch on it, so it must be set before initAdapters runs.
     */
    private String pageMode = "bl_page_view";
    /**
     * Simple class name of the launching activity, from the "bl_from_activty" extra. updateButtons
     * compares it with AcceptFormDetailActivity to hide submit and restyle save. Stays null when
     * the extra is absent.
     */
    private String fromActivity = null;
    private boolean isSplitAmount = false;
    private boolean productShow = false;
    private boolean isAnnexValid = true;
    private boolean isUseDict = false;
    private boolean isSplitBili = false;
    private AL_DeviceBasePojo chooseDevice = null;
    private ArrayList<BL_FilterListPojo> filterRegionList = new ArrayList<>();
    /**
     * Backing list of clientAdapter. refreshClientList clears it and adds pagePojo's client only
     * when one is bound, so it holds zero or one entry.
     */
    private List<AL_ClientBasePojo> clientList = new ArrayList<>();

    /**
     * Watcher on acceptNoEdit, registered in initControlUI. Stores the raw text as the accept
     * number, then restyles the title, layout, input and unit views for the current editability.
     */
    private void onAcceptNoChanged(Editable editable) {
        pagePojo.setAcceptno(acceptNoEdit.getText().toString());
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isPageEditable(), true,
                acceptNoTitle, acceptNoLayout, acceptNoEdit, acceptNoUnit);
    }

    /**
     * Callback of the device filter dialog. The chosen filter is copied into pagePojo's own filter
     * object before the reload, so the presenter fetches with the new criteria. Without a
     * presenter nothing changes and the dialog stays open.
     */
    private void onDeviceFilterChange(LbDialog dialog, ApplyDeviceFilterPojo filterPojo) {
        if (mPresenter == null) {
            return;
        }
        pagePojo.getDeviceFilterPojo().init(filterPojo);
        // Passes false here, while reloadDeviceList, run after the clear-filter confirmation,
        // passes true. Only the refreshViews callback follows, so just the device-maintenance and
        // device-list areas are redrawn.
        mPresenter.fetchClearedDeviceList(false, this::onDeviceListReloaded);
        if (dialog != null) {
            dialog.close();
        }
    }

    /**
     * Child-view click on the client row, chosen by view id. Delete asks for confirmation and then
     * clears the whole form through resetFormInfo. The phone icon dials the client's contact
     * number, the pay-phone field opens an input dialog for a new pay phone, and the share icon
     * offers the payment-system link.
     */
    private void onClientItemChildClick(View view, AL_ClientBasePojo pojo) {
        if (pojo == null) {
            return;
        }
        if (view.getId() == R.id.bmp_icl_comm_delete_layout) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                    "\u5f53\u524d\u5ba2\u6237\u4fe1\u606f\u5df2\u5173\u8054\u8bbe\u5907,\u786e\u8ba4\u8981\u5220\u9664\u5417?",
                    o -> resetFormInfo(o));
        } else if (view.getId() == R.id.bmp_icl_comm_contact_phone_image) {
            // The number comes from pagePojo's client rather than the clicked row; they match
            // because clientList only holds that client. toValidStr turns null into a string, so
            // the blank check covers both null and empty.
            String tel = LbStrUtil.toValidStr(pagePojo.getClientPojo().getPropertyLinkTel());
            if (LbStrUtil.isBlank(tel)) {
                showMessage("\u7535\u8bdd\u53f7\u7801\u4e3a\u7a7a");
                return;
            }
            // 7001 is this action's permission request code; each permission request in this class
            // uses its own code from 7001 to 7007. The dial confirmation appears only after the
            // phone-call permission callback runs.
            askPm(LbPmUtil.PM_PHONE_CALL, 7001, new LbPmTips("\u62e8\u6253\u7535\u8bdd", "\u62e8\u53f7"),
                    tag -> showCallConfirm(tel, tag));
        } else if (view.getId() == R.id.bmp_comm_icl_pay_phone_edit) {
            AL_DialogUtil.showInputDialog(getBindActivity(), "\u8bf7\u8f93\u5165\u652f\u4ed8\u7535\u8bdd\u53f7\u7801",
                    input -> confirmPayPhoneChange(pojo, input));
        } else if (view.getId() == R.id.bmp_comm_icl_pay_link_share_img) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                    "\u662f\u5426\u5206\u4eab\u8ba2\u5355\u652f\u4ed8\u7cfb\u7edf\u94fe\u63a5?", o -> requestShareUrl(o));
        }
    }

    /**
     * Department picker for the save chain. A non-empty list opens a picker whose choice goes
     * through acceptDeptId, which checks the id and forwards it to the consumer. A null or empty
     * list shows a message and never calls the consumer, so saving stops there.
     */
    private void showDeptPicker(LbConsumer consumer, List list) {
        if (list != null && !list.isEmpty()) {
            AL_DialogUtil.showPojoPicker(getBindActivity(), list, pojo -> acceptDeptId(consumer, (AL_DeptListPojo) pojo));
            return;
        }
        showMessage("\u672a\u83b7\u53d6\u5230\u90e8\u95e8\u4fe1\u606f");
    }

    /**
     * Watcher on the check-costs field. checkCostsEdit and checkAmount both hold the view
     * bmp_aafd_ati_check_amount, so this reads the text the watcher fired for. The text is parsed
     * with LbStrUtil.getFloatFromStr before it is stored.
     */
    private void onCheckCostsChanged(Editable editable) {
        pagePojo.getInspectAmountPojo().setCheckCosts(LbStrUtil.getFloatFromStr(checkCostsEdit.getText().toString()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isPageEditable(), true,
                checkCostsTitle, checkCostsLayout, checkCostsEdit, checkCostsUnit);
        // With auto-calculation on, the discounted cost follows the check cost: 1000 at a discount
        // of 85 gives 1000 * 85 / 100 = 850, shown as "850.00". With it off, the discounted cost
        // keeps its typed value.
        if (pagePojo.isAutoCalculate()) {
            // discount is a percentage of the check costs
            pagePojo.getInspectAmountPojo()
                    .setDiscountCosts(pagePojo.getInspectAmountPojo().getCheckCosts()
                    * pagePojo.getInspectAmountPojo().getDiscount() / 100.0F);
            // discountCostsEdit is the same view as contractFee (bmp_aafd_ati_contract_fee), so
            // the displayed discounted cost is replaced here by the two-decimal value.
            discountCostsEdit.setText(BL_FormatUtil.getPointTwoString(pagePojo.getInspectAmountPojo().getDiscountCosts()));
            BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isPageEditable(), true,
                    discountCostsTitle, discountCostsLayout, discountCostsEdit, discountCostsUnit);
        }
    }

    /**
     * Click handler of annexAdapter, the grid over pagePojo's annexListIa in the platform section.
     * Delete removes the attachment remotely first, and the entry leaves pagePojo only in
     * onAnnexRemoved after success. A failure goes to showError, which also hides the loading
     * indicator. The cut-down view either starts adding a file, on the add item, or opens the
     * file.
     */
    private void onFileItemClick(View view, int position, LaFilePojo pojo) {
        if (pojo == null) {
            return;
        }
        if (view.getId() == R.id.al_ife_file_delete) {
            showLoading();
            CommFileUtil.removeAttachmentWithResult(pojo.toAttachment(),
                    attachment -> onAnnexRemoved(pojo, attachment), e -> showError(e));
        } else if (view.getId() == R.id.al_ife_file_cutdown) {
            // tag 1001 marks the "add attachment" item
            if (pojo.getFileEditTag() == LaFilePojo.FILE_TAG_ADD) {
                // A max size of -1 means no limit. Otherwise adding is refused once maxSize is
                // below the item count: with maxSize 3, an item count of 4 shows the toast and
                // returns, while an item count of 3 continues.
                if (annexAdapter.getMaxSize() != -1 && annexAdapter.getMaxSize() < annexAdapter.getItemCount()) {
                    AL_DialogUtil.showToast(getBindActivity(),
                            String.format("\u6700\u591a\u5141\u8bb8\u4e0a\u4f20%s\u4e2a\u9644\u4ef6",
                            annexAdapter.getMaxSize()));
                    return;
                }
                LbConsumer consumer = o -> showPhotoMenu(o);
                // With platform auto-apply on, the user picks among a PDF picker
                // (REQUEST_FILE_TOOL), the camera/album menu, and a cancel button that does
                // nothing. Otherwise the camera/album menu opens directly.
                if (pagePojo.isJxAutoApply()) {
                    AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                            "\u82e5\u9700\u5e73\u53f0\u81ea\u52a8\u62a5\u68c0(\u6c5f\u897f),\u8bf7\u4e0a\u4f20pdf\u6587\u4ef6",
                            "Pdf\u6587\u4ef6", o -> chooseAttachmentPdf(o), "\u56fe\u7247", o -> consumer.onAccept(null), "\u53d6\u6d88",
                            o -> Functions.emptyConsumer());
                } else {
                    consumer.onAccept(null);
                }
            } else {
                // Any item other than the add item is opened for viewing.
                CommFileUtil.goToViewFile(getBindActivity(), pojo);
            }
        }
    }

    /**
     * Callback after the presenter reloads the device list. refreshViews redraws only the
     * device-maintenance and device-list areas, not the whole page.
     */
    private void onDeviceListReloaded(Object o) {
        refreshViews();
    }

    /**
     * Download action on a material row, after storage permission. Codes other than "15" download
     * a contract file with the row's code and value. Code "15" leads to payment merging instead:
     * it stops when the charged amount already reaches the contract amount, needs a payback unit
     * with a positive dictionary key, and then loads the merge candidates for this form.
     */
    private void onMaterialDownload(AL_ChooseListPojo pojo, int index) {
        if (mPresenter == null) {
            return;
        }
        if (!"15".equals(pojo.getCode())) {
            mPresenter.downloadContractFile(isPageEditable(), pojo.getCode(), pojo.getValue());
            return;
        }
        // Example: a charge of 500 against a contract amount of 500 stops here; 300 against 500
        // continues.
        if (pagePojo.getChargeAmount() >= pagePojo.getContractAmount()) {
            showMessage("\u8be5\u7533\u8bf7\u5355\u5df2\u5b8c\u6210\u6536\u8d39!");
            return;
        }
        if (pagePojo.getChoosePaybackUnitPojo() != null && pagePojo.getChoosePaybackUnitPojo().getDictKey() > 0) {
            mPresenter.loadPayApplyMerge(pagePojo.getFormId());
            return;
        }
        showMessage("\u5f00\u7968\u5355\u4f4d\u4e3a\u7a7a,\u8bf7\u5148\u7ef4\u62a4\u5f00\u7968\u5355\u4f4d!");
    }

    /**
     * Runs when the user enables platform auto-apply at save time. The supervision account, the
     * password and a valid annex set are all required. The first missing one shows a message and
     * the consumer is not called, so the save chain ends. On success the consumer receives "1",
     * which reaches saveApplyForm as the autoApply value.
     */
    private void checkJxAutoApply(LbConsumer consumer, Object o) {
        if (LbStrUtil.isBlank(pagePojo.getSupPlatformUsername())) {
            showMessage("\u8bf7\u5148\u5f55\u5165\u76d1\u7ba1\u8d26\u53f7");
            return;
        }
        if (LbStrUtil.isBlank(pagePojo.getSupPlatformPassword())) {
            showMessage("\u8bf7\u5148\u5f55\u5165\u76d1\u7ba1\u5bc6\u7801");
            return;
        }
        if (!pagePojo.isAnnexValid()) {
            showMessage("\u8bf7\u5148\u4e0a\u4f20\u62a5\u68c0\u9644\u4ef6\u8d44\u6599");
            return;
        }
        consumer.onAccept("1");
    }

    /**
     * Watcher on the discount field; discountEdit and discount both hold bmp_aafd_ati_discount.
     * With auto-calculation on, the discounted cost is recomputed from the stored check cost: 2000
     * at a discount of 90 gives 2000 * 90 / 100 = 1800, shown as "1800.00".
     */
    private void onDiscountChanged(Editable editable) {
        pagePojo.getInspectAmountPojo().setDiscount(LbStrUtil.getFloatFromStr(discountEdit.getText().toString()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isPageEditable(), true,
                discountTitle, discountLayout, discountEdit, discountUnit);
        if (pagePojo.isAutoCalculate()) {
            pagePojo.getInspectAmountPojo()
                    .setDiscountCosts(pagePojo.getInspectAmountPojo().getCheckCosts()
                    * pagePojo.getInspectAmountPojo().getDiscount() / 100.0F);
            discountCostsEdit.setText(BL_FormatUtil.getPointTwoString(pagePojo.getInspectAmountPojo().getDiscountCosts()));
            BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isPageEditable(), true,
                    discountCostsTitle, discountCostsLayout, discountCostsEdit, discountCostsUnit);
        }
    }

    /**
     * Second step of dialing, reached from the phone-permission callback. callPhone places the
     * call only from the confirmation dialog's callback.
     */
    private void showCallConfirm(String tel, int tag) {
        AL_DialogUtil
            .showMsgChooseDialog(getBindActivity(), "\u786e\u8ba4\u62e8\u6253\u7535\u8bdd?", (o) -> callPhone(tel, o));
    }

    /**
     * Runs after the clear-filter confirmation. Passes true to fetchClearedDeviceList, where
     * onDeviceFilterChange passes false, and redraws the device areas when the reload finishes.
     */
    private void reloadDeviceList(Object o) {
        if (mPresenter == null) {
            return;
        }
        mPresenter.fetchClearedDeviceList(true, o1 -> onDeviceListReloaded(o1));
    }

    /**
     * Click on an inspection material row; nothing happens when the list or the row is null. The
     * download view asks for storage permission (code 7002) and then calls onMaterialDownload. The
     * choose view or the row itself toggles the item.
     */
    private void onMaterialItemClick(View view, int position, AL_ChooseListPojo pojo) {
        if (pagePojo.getUserMaterialNeedList() != null && pojo != null) {
            if (view.getId() == R.id.bmp_comm_iuml_item_down_layout) {
                askPm(LbPmUtil.PM_EXTERNAL, 7002, new LbPmTips("\u6587\u4ef6\u4e0b\u8f7d\u9884\u89c8", "\u5b58\u50a8"),
                        index -> onMaterialDownload(pojo, index));
            } else if (view.getId() == R.id.bmp_comm_iuml_item_choose || view.getId() == R.id.bmp_comm_iuml_item_layout) {
                // The new state is taken before any clearing, so tapping an already chosen
                // single-choice item unchecks it rather than checking it again.
                boolean choose = !pojo.isChoose();
                if (pojo.isMultiple()) {
                    pojo.setChoose(choose);
                } else {
                    // single-choice items exclude each other
                    for (AL_ChooseListPojo item : pagePojo.getUserMaterialNeedList()) {
                        if (item == null || item.isMultiple()) {
                            continue;
                        }
                        item.setChoose(false);
                    }
                    pojo.setChoose(choose);
                }
                // The chosen ids are stored as one string built by LbChooseUtil.getChooseIdStr.
                // loadMaterialNeedList uses that string to restore the choices when it rebuilds
                // the list.
                pagePojo.setUserMaterialNeedIds(LbChooseUtil.getChooseIdStr(pagePojo.getUserMaterialNeedList()));
                materialAdapter.notifyDataSetChanged();
            }
        }
    }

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
    /**
     * Read by initData, updateButtons and refreshCheckInfo to show the header report button, the
     * two file rows and the pass/fail count rows.
     */
    private boolean bottomVisible = false;
    private LaFileEditAdapter annexAdapter2;

    /**
     * True while the mail section is being edited on a read-only page. Set by the mail edit start
     * and cancel clicks and by setMailEdit. showMailInfo combines it with isPageEditable to enable
     * the mail inputs.
     */
    private boolean isMailEditing = false;


    /**
     * Watcher on contractFee (bmp_aafd_ati_contract_fee). Stores the typed discounted cost; with
     * auto-calculation on, the discount is derived backwards from it.
     */
    private void onDiscountCostsChanged(Editable editable) {
        pagePojo.getInspectAmountPojo().setDiscountCosts(LbStrUtil.getFloatFromStr(contractFee.getText().toString()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isPageEditable(), true, discountCostsLabel, discountCostsLayout, contractFee, contractFeeUnit);
        //如果是要自动计算才做计算
        if (pagePojo.isAutoCalculate()) {
            // Only a positive check cost is used as divisor: 850 against a check cost of 1000
            // gives 850 / 1000 * 100 = 85, shown as "85.00". A check cost of 0 or less sets the
            // discount to 0 instead of dividing by zero.
            if(pagePojo.getInspectAmountPojo().getCheckCosts()>0){
                pagePojo.getInspectAmountPojo().setDiscount(pagePojo.getInspectAmountPojo().getDiscountCosts() / pagePojo.getInspectAmountPojo().getCheckCosts() * 100);
           }else{
                pagePojo.getInspectAmountPojo().setDiscount(0);
            }
            discount.setText(BL_FormatUtil.getPointTwoString(pagePojo.getInspectAmountPojo().getDiscount()));
            BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isPageEditable(), true, discountLabel, discountLayout, discount, discountError);
        }
    }


    /**
     * Success callback for deleting a platform annex. The server has already removed it, so the
     * local list changes only after success. The loading indicator shown before the request is
     * hidden first.
     */
    private void onAnnexRemoved(LaFilePojo filePojo, LaAttachmentPojo oldAttach) {
        hideLoading();
        // The annex is removed from pagePojo before the platform info and the page are redrawn.
        pagePojo.removeAnnexAndResetShow(filePojo);
        refreshPlatformInfo();
        onPageDataChanged();
    }

    /**
     * Watcher on the tax-rate input. initView binds etDeviceRemark, noteText, payMethodLayout and
     * attachmentCountText to the bmp_aafd_ati_tax_rate input, title, layout and unit views.
     */
    private void onTaxRateChanged(Editable editable) {
        pagePojo.getInspectAmountPojo().setTaxRate(LbStrUtil.getFloatFromStr(etDeviceRemark.getText().toString()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isPageEditable(), true, noteText, payMethodLayout, etDeviceRemark, attachmentCountText);
    }

    /**
     * Failure handler for the group-tenant list request. Hides the loading indicator shown by the
     * tenant click, then shows the throwable's message, or the generic bl_error_operate string
     * when the throwable is null or its message is blank.
     */
    private void showOperateError(Throwable throwable) {
        hideLoading();
        showMessage(throwable != null && LbStrUtil.isNotBlank(throwable.getMessage())
                ? throwable.getMessage() : LbStrUtil.getResStr(R.string.bl_error_operate));
    }

    /**
     * Applies the chosen executing tenant: pagePojo.reInitDictInfo runs with the tenant and true,
     * then the whole page is redrawn. A null choice is ignored.
     */
    private void onTenantChosen(AL_TenantPojo tenantPojo) {
        if (tenantPojo == null) {
            return;
        }
        pagePojo.reInitDictInfo(tenantPojo, true);
        refreshPage();
    }

    /**
     * Save-chain step after the executing-tenant confirmation. Runs the use-company confirmation,
     * then moves on to the auto-apply choice.
     */
    private void confirmUseCompanyThenSave(boolean isSubmit, Object obj) {
        checkUseCompanyNo(isSubmit, o -> checkAutoApplyThenSave(isSubmit, o));
    }

    /**
     * Sends the confirmed invoice (payback) unit for this form to the server. Reached only from
     * the confirmation in confirmInvoiceUnitChange, so this is the read-only-page path, while
     * onPaybackUnitChosen changes the unit locally.
     */
    private void updatePaybackUnit(AL_DictDataPojo dictPojo, Object obj) {
        mPresenter.updatePaybackUnit2(LbStrUtil.toValidStr(pagePojo.getFormId()), dictPojo);
    }

    /**
     * Shows the payment QR dialog for the given content once storage permission (code 7007) is
     * granted. The dialog title is "支付二维码" (payment QR code).
     */
    private void showPayQrcode(String content, int msg) {
        CommDialogUtil.showQrcodeDialog(getBindActivity(), content, "支付二维码", true, false);
    }

    /**
     * Watcher on etMailContact, which initView binds to the first other-amount input
     * (bmp_aafd_ati_other_amount). In approval mode any change sets auditUpdateOtherAmount, so
     * submitAuditWithDept sends the other amounts. Blank text is stored as null rather than 0, and
     * submitAuditWithDept skips null amounts.
     */
    private void onOtherAmountChanged(Editable editable) {
        if (isApprovalMode()) {
            pagePojo.setAuditUpdateOtherAmount(true);
        }

        pagePojo.getInspectAmountPojo().setOtherAmount(LbStrUtil.isBlank(editable.toString()) ? null : LbStrUtil.getFloatFromStr(editable.toString()));
        // The field stays editable in approval mode as well as on editable pages. The hint depends
        // on a tenant setting and is cleared when the page is not editable.
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isPageEditable() || isApprovalMode(), true, otherAmountTitle, otherAmountLayout, etMailContact, otherAmountUnit);
        etMailContact.setHint(isPageEditable() ?
                (AL_TenantUtil.isApplyDetailShowOtherAmountHint() ? "限速器校准费，砝码费" : "其他费用") :
                "");
    }

    private void loadDeptRelationThen(boolean isSubmit, LbConsumer<String> consumer) {
        if(consumer==null){
            return;
        }
        // The dept picker is used only on submit with market audit disabled. In every other case the
        // consumer receives an empty string.
        boolean isTaskSignEmptyCostFeeDisable = !AL_TenantUtil.getInstance().isEnabledMarketAudit();
        if (isSubmit && isTaskSignEmptyCostFeeDisable) {
            // Without a presenter neither branch calls the consumer, so the save chain stops
            // silently here.
            if (mPresenter != null) {
                mPresenter.loadDeptRelation(data -> showDeptPicker(consumer, data));
            }
        } else {
            consumer.onAccept("");
        }
    }

    /**
     * Watcher on etMailAddress, the second other-amount input (bmp_aafd_ati_other_amount_two, also
     * held as otherAmountTwoEdit). Same rules as onOtherAmountChanged: approval-mode edits flag
     * the audit update and blank text is stored as null.
     */
    private void onOtherAmount2Changed(Editable editable) {
        if (isApprovalMode()) {
            pagePojo.setAuditUpdateOtherAmount(true);
        }
        pagePojo.getInspectAmountPojo().setOtherAmount2(LbStrUtil.isBlank(editable.toString()) ? null : LbStrUtil.getFloatFromStr(editable.toString()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isPageEditable() || isApprovalMode(), true, otherAmountTitle, otherAmountTwoLayout, etMailAddress, otherAmountTwoUnit);
        etMailAddress.setHint(isPageEditable() ? "其他费用2" : "");
    }

    /**
     * Local choice of the invoice (payback) unit on an editable page. refreshAmountInfo redraws
     * the row from pagePojo. A null choice is ignored.
     */
    private void onPaybackUnitChosen(AL_DictDataPojo dictPojo) {
        if (dictPojo == null) {
            return;
        }
        pagePojo.setChoosePaybackUnitPojo(dictPojo);
        refreshAmountInfo();
    }

    private void checkContractedTenantThen(boolean isSubmit, Object obj) {
        // Chain order is executing-tenant confirmation, then use-company code confirmation, then
        // checkAutoApplyThenSave.
        confirmExecutingTenant(o -> confirmUseCompanyThenSave(isSubmit, o));
    }


    /**
     * Deletes the form after the user confirms the delete dialog.
     */
    private void onOperateConfirmed(Object obj) {
        mPresenter.deleteApplyForm();
    }

    /**
     * Read-only-page change of the invoice (payback) unit. The chosen value appears in a
     * confirmation that says the app cannot change it again, and only confirming sends it through
     * updatePaybackUnit.
     */
    private void confirmInvoiceUnitChange(AL_DictDataPojo dictPojo) {
        if (dictPojo == null) {
            return;
        }

        String message = String.format("是否将开票单位修改为 \"%s\"(修改后APP端将不能再次修改)?", LbStrUtil.toValidStr(dictPojo.getDictValue()));
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), message, o -> updatePaybackUnit(dictPojo, o));
    }

    /**
     * Menu with "拍照" (take a photo) and "请相册选择" (choose from the album); the chosen label goes to
     * onPhotoMenuChosen.
     */
    private void showAttachmentMenu(Object obj) {
        List<String> itemList = Arrays.asList("拍照", "请相册选择");
        AL_DialogUtil.showStrMenu(getBindActivity(), itemList, s -> onPhotoMenuChosen(s));
    }

    /**
     * An exact match on "拍照" opens the camera with REQUEST_FILE_ANNEX (40100). Any other label
     * opens the album with REQUEST_FILE_MEDIA (40101), limited to annexAdapter2's max size.
     * onFileResult handles both codes in its annex branch.
     */
    private void onPhotoMenuChosen(String menu) {
        if (LbStrUtil.toValidStr(menu).equals("拍照")) {
            openCamera(REQUEST_FILE_ANNEX);
        } else {
            choosePicture(REQUEST_FILE_MEDIA, new LaPhotoAlbumConfig(
                    new LaMatisseConfig(annexAdapter2.getMaxSize())));
        }
    }

    /**
     * Approval pass path. The department list from the presenter opens a picker, and the chosen
     * department goes to submitAuditWithDept. A null or empty list shows a message and nothing is
     * submitted.
     */
    private void showAuditDeptPicker(List<AL_DeptListPojo> list) {
        if (list == null || list.isEmpty()) {
            showMessage("未获取到部门信息");
            return;
        }

        AL_DialogUtil.showPojoPicker(getBindActivity(), list, obj -> submitAuditWithDept(obj));
    }

    /**
     * Builds and sends the audit-pass request. A department without an id is rejected before
     * anything is sent.
     */
    private void submitAuditWithDept(AL_DeptListPojo deptPojo) {
        if (deptPojo == null || LbStrUtil.isBlank(deptPojo.getId())) {
            showMessage("无效部门(关键信息为空)");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        List<String> docIds = new ArrayList<>();
        docIds.add(pagePojo.getFormId());
        // The endpoint takes a list of form ids; this page always sends a one-element list holding
        // the current form.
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

        // Without a presenter nothing is sent and no message is shown.
        if (mPresenter != null) {
            mPresenter.auditPassApplyForm(params);
        }
    }

    private void checkUseCompanyNo(boolean isSubmit, LbConsumer consumer) {
        if (consumer == null) {
            return;
        }
        boolean isBusinessScopeOne = pagePojo.getBusinessScope() == 1;
        // The confirmation appears only for business scope 1, a chosen client whose use-company
        // code is not marked "1", and isSubmit true. Otherwise the chain continues at once.
        boolean isUseCompanyNoGone = pagePojo.getClientPojo() != null && !LbStrUtil.toValidStr(pagePojo.getClientPojo().getIsUseCompanyNoSure()).equals("1");
        if (isBusinessScopeOne && isUseCompanyNoGone && isSubmit) {
            String message = String.format("当前使用单位对应的代码为\"%s\"，请确认是否继续？", LbStrUtil.toValidStr(pagePojo.getClientPojo().getUseCompanyNo()));
            // The chain continues only through this dialog callback. The message shows the
            // client's use-company code.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), message, o -> consumer.onAccept(null));
        } else {
            consumer.onAccept(null);
        }
    }

    /**
     * First step of save and submit. Values from fields that have no text watcher are copied into
     * pagePojo first: mail contact, phone and address detail, the pay-method remark, and the
     * maintenance-unit fields when the tenant shows them. Both the checks and the later save then
     * see them. contractRemarkEdit is the mail address detail input
     * (bmp_aafd_mi_mail_addr_detail).
     */
    private void validateBeforeSubmit(boolean isSubmit, LbConsumer consumer) {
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
        // is called only when every check passes. Checks guarded by isSubmit apply only on submit.
        if (!mPresenter.isCustomerBound()) {
            showMessage("请先选择客户信息!");
            return;
        }

        // When a group tenant can be chosen, an executing tenant with a non-blank id is required.
        if (mPresenter.canUseGroupTenant() && 
           (pagePojo.getTenantPojo() == null || LbStrUtil.isBlank(pagePojo.getTenantPojo().getTenantId()))) {
            showMessage("请先选择检验检测主体!");
            return;
        }
        // Device-maintenance users need at least one maintenance row; other users need at least
        // one chosen device.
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
        // The appointment time is checked only on submit; a plain save allows it blank.
        if (isSubmit && LbStrUtil.isBlank(pagePojo.getAppointTime())) {
            showMessage("提交时请先选择预约时间!");
            return;
        }

        // The invoice unit is required only on submit for finance-and-tax tenants, and only when
        // the level-2 payback_unit dictionary offers more than one entry. With one entry or none,
        // the check is skipped.
        List<AL_DictDataPojo> dictList = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevel("payback_unit", "2");
        if (isSubmit && AL_TenantUtil.getInstance().isFinanceAndTax() && dictList.size() > 1 &&
                (pagePojo.getChoosePaybackUnitPojo() == null||pagePojo.getChoosePaybackUnitPojo().getDictKey()<=0) ) {
            showMessage("提交时请先选择开票单位!");
            return;
        }

        // For custom-contract tenants, contract template type key 2 requires an uploaded contract
        // file id before submit.
        if (isSubmit && AL_TenantUtil.getInstance().isCustomContract()
                && pagePojo.getChooseContractTemplateTypePojo() != null
                && pagePojo.getChooseContractTemplateTypePojo().getDictKey() == 2
                && LbStrUtil.isBlank(pagePojo.getFileId())) {
            showMessage("合同模板选择自定义时,需要上传对应的合同文件,请先上传!");
            return;
        }
        // A new form created from an accept form with an inspection id needs at least one
        // inspection material chosen, on save as well as submit.
        if (pageMode.equals("bl_page_add")
                && pagePojo.getAcceptFormInfoPojo() != null && LbStrUtil.isNotBlank(pagePojo.getAcceptFormInfoPojo().getInspectionId())
                && LbStrUtil.isBlank(pagePojo.getUserMaterialNeedIds())) {
            showMessage("请先选择需上传的报检资料!");
            return;
        }
        // When the tenant confirms AP checks at creation and the chosen check nature is an AP
        // type, submit needs both a report template id and a report scene (child system) id.
        if (AL_TenantUtil.getInstance().isApSureOnApplyCreate()
                && pagePojo.getChooseCheckNaturePojo() != null && LaCheckUtil.isAp("" + pagePojo.getChooseCheckNaturePojo().getDictKey())
        ) {
            if (isSubmit) {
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
        if (isSubmit && AL_TenantUtil.isApplyDetailShowPayUnit() && LbStrUtil.isBlank(pagePojo.getActualPaymentUnitName())) {
            showMessage("提交时请先维护缴费单位信息");
            return;
        }
        // A null consumer still lets the copy and the checks run, but the chain does not continue.
        if(consumer!=null){
            consumer.onAccept(null);
        }
    }

    /**
     * Asks the user to confirm the executing tenant by name, but only when a group tenant can be
     * chosen and a tenant name is set; otherwise the chain continues at once. With the dialog, the
     * chain goes on only from its callback.
     */
    private void confirmExecutingTenant(LbConsumer consumer) {
        if (consumer == null) {
            return;
        }
        boolean hasTenantList = mPresenter != null && mPresenter.canUseGroupTenant();
        boolean hasTenantName = pagePojo.getTenantPojo() != null && LbStrUtil.isNotBlank(pagePojo.getTenantPojo().getTenantName());
        if (hasTenantList && hasTenantName) {
            String message = String.format("请确认该申请单是否由【%s】进行实施?", LbStrUtil.toValidStr(pagePojo.getTenantPojo().getTenantName()));
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), message, o -> consumer.onAccept(null));
        } else {
            consumer.onAccept(null);
        }
    }


    /**
     * Watcher on etMailZipCode, the third other-amount input (bmp_aafd_ati_other_amount_three),
     * with the same null and approval rules as the first two.
     */
    private void onOtherAmount3Changed(Editable editable) {
        if (isApprovalMode()) {
            pagePojo.setAuditUpdateOtherAmount(true);
        }
        pagePojo.getInspectAmountPojo().setOtherAmount3(LbStrUtil.isBlank(editable.toString()) ? null : LbStrUtil.getFloatFromStr(editable.toString()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isPageEditable() || isApprovalMode(), true, otherAmountTitle, otherAmountThreeLayout, etMailZipCode, otherAmountThreeUnit);
        etMailZipCode.setHint(isPageEditable() ? "其他费用3" : "");
    }


    /**
     * Result of the group-tenant request started from the tenant row click. Hides the loading
     * indicator first and shows a message when nothing came back; otherwise it opens a picker
     * leading to onTenantChosen.
     */
    private void showTenantPicker(List<AL_TenantPojo> list) {
        hideLoading();
        if (list == null || list.isEmpty()) {
            showMessage("未获取到相关数据!");
            return;
        }

        AL_DialogUtil.showPojoPicker(getBindActivity(), list, obj -> onTenantChosen(obj));
    }

    /**
     * PDF picker for platform annexes. REQUEST_FILE_TOOL (40102) returns through the annex branch
     * of onFileResult.
     */
    private void chooseAttachmentPdf(Object obj) {
        chooseFile(REQUEST_FILE_TOOL,
                new LaFileConfig(LaFileConfig.FILE_TYPE_PDF));
    }


    private void checkPlatformAutoApply(boolean isSubmit,LbConsumer<String> consumer) {
        if(consumer==null){
            return;
        }
        // "启用" continues to checkJxAutoApply and "暂不" passes "0". Cancel never calls the
        // consumer, so the chain stops. Without auto apply the consumer receives an empty string.
        if (isSubmit && pagePojo.isJxAutoApply()) {
            //是否启用平台自动报检(江西)
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                    "是否启用平台自动报检(江西)", "启用", o -> checkJxAutoApply(consumer, o),
                    "暂不", o->{
                        //0：不启用
                        consumer.onAccept("0");
                    }, LbStrUtil.getResStr(R.string.bl_cancle), o -> Functions.emptyConsumer()
            );
        } else {
            consumer.onAccept("");
        }
    }

    private ImageView deviceFilterIcon;
    private ImageView deviceFilterClearIcon;
    private TextView contractSignDateText;
    private ImageView deptSealArrow;
    private LinearLayout deptSealLayout;
    private ImageView payUnitArrow;
    private LinearLayout payUnitLayout;
    private ImageView payUnitInfoIcon;
    private OptionsPickerView<BL_PickerPojo> optionsPicker;
    private TextView payUnitText;
    private LinearLayout contractSignDateLayout;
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
    private TextView splitAmountLabel;
    private TextView splitAmountUnit;
    private EditText splitBiliEdit;
    private EditText splitUnitPriceEdit;
    private DeviceListAdapter2 deviceListAdapter;
    private EditText splitAmountEdit;
    private RecyclerView annexRecyclerView;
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
    /**
     * Header title. readIntentData takes it from "bl_page_title" or falls back to the
     * bmp_comm_apply_form_detail string, and showFormNo puts the form number's tail in front of
     * it.
     */
    private String pageTitle = "";
    //查看模式下设备列表是否可编辑
    private boolean canEditDeviceList = false;
    private boolean hasCheck = false;
    /**
     * Defaults to true, but once the "showFinanceApproval" extra is present its boolean (default
     * false) replaces it.
     */
    private boolean showFinanceApproval = true;
    /**
     * Device whose report template or proof catalog is being chosen. queryDeviceCheckInfo and the
     * proof-layout click set it before calling the presenter. The template picker and catalog
     * dialog callbacks write their results into it.
     */
    private AL_DeviceBasePojo selectedDevice = null;
    /**
     * Despite its name, this holds the split-mode options built by loadSplitModes, shown by
     * baseAdapter in the split-mode grid. The list object must stay the same because the adapter
     * keeps a reference to it.
     */
    private ArrayList<BL_FilterListPojo> deviceFilterList = new ArrayList<>();

    //刷新设备列表区域的显示
    private void refreshDeviceListLayout() {
        boolean marketApplyDeviceMaintain = AL_UserUtil.getInstance().isMarketApplyDeviceMaintain();
        boolean showFilter = true;
        if (marketApplyDeviceMaintain) {
            if (pagePojo.getDeviceList().isEmpty() && !canEditDeviceList) {
                deviceListLayout.setVisibility(View.GONE);
                showFilter = false;
            } else {
                deviceListLayout.setVisibility(View.VISIBLE);
                deviceAddLayout.setVisibility(!isPageEditable() && !canEditDeviceList ? View.GONE : View.VISIBLE);
            }
        } else {
            deviceListLayout.setVisibility(View.VISIBLE);
            deviceAddLayout.setVisibility(isPageEditable() ? View.VISIBLE : View.GONE);
        }
        // A valid filter shows the dot and the clear icon and switches the label to its other
        // text; without one, the dot and the clear icon are hidden.
        boolean valid = pagePojo.getDeviceFilterPojo().isValid();
        deviceFilterLayout.setVisibility(showFilter ? View.VISIBLE : View.GONE);
        deviceFilterIcon.setVisibility(View.VISIBLE);
        deviceFilterDot.setVisibility(valid ? View.VISIBLE : View.GONE);
        deviceFilterText.setVisibility(View.VISIBLE);
        deviceFilterText.setText(valid ? "\u5df2\u7b5b\u9009" : "\u8bbe\u5907\u7b5b\u9009");
        deviceFilterClearIcon.setVisibility(valid ? View.VISIBLE : View.GONE);
        // applyAttachmentAdapter is the device-list adapter (DeviceListAdapter2 over
        // deviceShowList).
        applyAttachmentAdapter.notifyDataSetChanged();
    }

    //分成比例-变化监听
    private void onSplitBiliChanged(Editable editable) {
        boolean approvalMode = isApprovalMode();
        pagePojo.setSplitBili(LbStrUtil.getFloatFromStr(splitBiliEdit.getText().toString()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), approvalMode, true,
                splitBiliLabel, splitBiliLayout, splitBiliEdit, splitBiliUnit);
        pagePojo.setSplitAmount(pagePojo.getInspectAmountPojo().getDiscountCosts() * pagePojo.getSplitBili() / 100F);
        splitAmountEdit.setText(BL_FormatUtil.getPointTwoString(pagePojo.getSplitAmount()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), approvalMode, true,
                splitAmountLabel, splitAmountLayout, splitAmountEdit, splitAmountUnit);
    }

    /**
     * Hides the loading indicator and shows the throwable's message as it is.
     */
    private void onRequestError(Throwable e) {
        hideLoading();
        showMessage(e.getMessage());
    }

    //是否可查看金额
    private boolean canShowAmount() {
        // True when the tenant always shows amounts or the user is admin, market or market ZJ.
        // Otherwise refreshAmountInfo masks the amounts with asterisks, unless the page is
        // editable.
        boolean alwaysShowAmount = AL_TenantUtil.isAlwaysShowAmount();
        boolean admin = AL_UserUtil.getInstance().isAdmin();
        boolean market = AL_UserUtil.getInstance().isMarket();
        boolean marketZj = AL_UserUtil.getInstance().isMarketZj();
        return alwaysShowAmount || admin || market || marketZj;
    }

    //刷新设备维修区域的显示
    private void refreshDeviceMaintainLayout() {
        // The device-maintenance area shows only for device-maintenance users, with its add button
        // on editable pages.
        boolean marketApplyDeviceMaintain = AL_UserUtil.getInstance().isMarketApplyDeviceMaintain();
        if (marketApplyDeviceMaintain) {
            deviceMaintainLayout.setVisibility(View.VISIBLE);
            deviceMaintainAddLayout.setVisibility(isPageEditable() ? View.VISIBLE : View.GONE);
        } else {
            deviceMaintainLayout.setVisibility(View.GONE);
        }
        deviceMaintainAdapter.notifyDataSetChanged();
    }

    /**
     * Pass button of the approval dialog. When the split section is shown in approval mode, a
     * split mode must be picked first. The presenter's department list then leads to
     * showAuditDeptPicker.
     */
    private void onChooseListClick(Object o) {
        if (isApprovalMode() && pagePojo.isShowSplitMode() && LbStrUtil.isBlank(pagePojo.getSplitMode())) {
            showMessage("\u8bf7\u5148\u9009\u62e9\u5206\u6210\u6a21\u5f0f");
            return;
        }
        if (mPresenter != null) {
            mPresenter.loadDeptRelation(list -> showAuditDeptPicker(list));
        }
    }

    //字典数据选择弹窗
    private void showDictPicker(String dictCode, LbConsumer<AL_DictDataPojo> consumer) {
        // Dictionary picker used for check_type, report_way and contract_type. Items are level "2"
        // entries filtered by the form's business scope and the presenter's tenant. A null result
        // opens the picker with an empty list.
        List<AL_DictDataPojo> dictDataList = AL_DictDataUtil.getInstance()
                .getDictDataListByCodeWithLevelWithTenant(getBindActivity(), dictCode, "2",
                        Integer.valueOf(pagePojo.getBusinessScope()), mPresenter.getTenantId2());
        List list = dictDataList == null ? new ArrayList<>() : dictDataList;
        AL_DialogUtil.showPojoPicker(getBindActivity(), list, consumer);
    }

    //分成单价-变化监听
    private void onSplitUnitPriceChanged(Editable editable) {
        // Watcher on the split unit-price input; etPayAmount and splitUnitPriceEdit both hold
        // bmp_aafd_smi_split_price. The split amount is the device count times the unit price: 4
        // devices at 225 give 900, shown as "900.00". getTotalDeviceCount sums maintenance counts
        // for device-maintenance users.
        boolean approvalMode = isApprovalMode();
        pagePojo.setSplitUnitPrice(LbStrUtil.getFloatFromStr(splitUnitPriceEdit.getText().toString()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), approvalMode, true,
                splitUnitPriceLabel, splitUnitPriceLayout, splitUnitPriceEdit, splitUnitPriceUnit);
        pagePojo.setSplitAmount(getTotalDeviceCount() * pagePojo.getSplitUnitPrice());
        splitAmountEdit.setText(BL_FormatUtil.getPointTwoString(pagePojo.getSplitAmount()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), approvalMode, true,
                splitAmountLabel, splitAmountLayout, splitAmountEdit, splitAmountUnit);
    }

    //附件列表项点击:删除、添加或查看
    private void onAnnexItemClick(View view, int position, LaFilePojo pojo) {
        // Click handler of annexAdapter2, the grid over pagePojo's annexListCti in the contract
        // section. Same flow as onFileItemClick, with its own max-size check against
        // annexAdapter2.
        if (pojo == null) {
            return;
        }
        if (view.getId() == R.id.al_ife_file_delete) {
            showLoading();
            CommFileUtil.removeAttachmentWithResult(pojo.toAttachment(),
                    attachment -> onAnnexRemoved(pojo, attachment), e -> showError(e));
        } else if (view.getId() == R.id.al_ife_file_cutdown) {
            if (pojo.getFileEditTag() == LaFilePojo.FILE_TAG_ADD) {
                if (annexAdapter2.getMaxSize() != -1 && annexAdapter2.getMaxSize() < annexAdapter2.getItemCount()) {
                    AL_DialogUtil.showToast(getBindActivity(),
                            String.format("\u6700\u591a\u5141\u8bb8\u4e0a\u4f20%s\u4e2a\u9644\u4ef6",
                                    Integer.valueOf(annexAdapter2.getMaxSize())));
                    return;
                }
                LbConsumer consumer = o -> showPhotoMenu(o);
                if (pagePojo.isJxAutoApply()) {
                    AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                            "\u82e5\u9700\u5e73\u53f0\u81ea\u52a8\u62a5\u68c0(\u6c5f\u897f),\u8bf7\u4e0a\u4f20pdf\u6587\u4ef6",
                            "Pdf\u6587\u4ef6", o -> chooseAttachmentPdf(o), "\u56fe\u7247", o -> consumer.onAccept(null), "\u53d6\u6d88",
                            o -> Functions.emptyConsumer());
                } else {
                    consumer.onAccept(null);
                }
            } else {
                CommFileUtil.goToViewFile(getBindActivity(), pojo);
            }
        }
    }

    /**
     * Local choice of the contract date on an editable page, stored with the full date-time
     * pattern for saving.
     */
    private void onContractSignDateChosen(Date date) {
        pagePojo.setContractSignDate(BL_DateUtil.formatDateTime(date, "yyyy-MM-dd HH:mm:ss"));
        refreshViews();
    }

    private boolean isShowOtherAmount() {
        // True only when the "showOtherAmount" extra is present and true. It controls whether
        // refreshAmountInfo shows the other-amount rows.
        return getIntent() != null && getIntent().hasExtra("showOtherAmount")
                && getIntent().getBooleanExtra("showOtherAmount", false);
    }

    //提交驳回
    private void onRejectReasonInput(String reason) {
        // A blank reason shows a toast and the rejection is not sent.
        if (LbStrUtil.isBlank(reason)) {
            AL_DialogUtil.showToast(getBindActivity(), "\u8bf7\u5148\u8f93\u5165\u9a73\u56de\u539f\u56e0");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        ArrayList list = new ArrayList<>();
        list.add(pagePojo.getFormId());
        map.put("checkDocIds", list);
        map.put("auditDate", BL_DateUtil.longToDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        // auditResult "2" marks a rejection, with the typed reason as auditRemark; the pass path
        // sends "1".
        map.put("auditResult", "2");
        map.put("auditRemark", reason);
        if (mPresenter != null) {
            mPresenter.auditRejectApplyForm(map);
        }
    }

    //分成金额-变化监听,按分成模式反算比例或单价
    private void onSplitAmountChanged(Editable editable) {
        // Watcher on the split-amount input; etRemainPay and splitAmountEdit both hold
        // bmp_aafd_smi_split_amount. Each mode derives its own parameter from the amount; other
        // modes only store the amount.
        boolean approvalMode = isApprovalMode();
        pagePojo.setSplitAmount(LbStrUtil.getFloatFromStr(splitAmountEdit.getText().toString()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), approvalMode, true,
                splitAmountLabel, splitAmountLayout, splitAmountEdit, splitAmountUnit);
        // Ratio mode: 150 against a discounted cost of 1000 gives 150 / 1000 * 100 = 15. A
        // discounted cost of 0 or less gives 0.
        if (LbStrUtil.toValidStr(pagePojo.getSplitMode()).equals("1")) {
            float discountCosts = pagePojo.getInspectAmountPojo().getDiscountCosts();
            pagePojo.setSplitBili(discountCosts > 0F ? pagePojo.getSplitAmount() / discountCosts * 100F : 0F);
            splitBiliEdit.setText(BL_FormatUtil.getPointTwoString(pagePojo.getSplitBili()));
            BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), approvalMode, true,
                    splitBiliLabel, splitBiliLayout, splitBiliEdit, splitBiliUnit);
        } else if (LbStrUtil.toValidStr(pagePojo.getSplitMode()).equals("2")) {
            // Unit-price mode: 900 over 4 devices gives 225; with no devices the price is 0.
            pagePojo.setSplitUnitPrice(getTotalDeviceCount() > 0 ? pagePojo.getSplitAmount() / getTotalDeviceCount() : 0F);
            splitUnitPriceEdit.setText(BL_FormatUtil.getPointTwoString(pagePojo.getSplitUnitPrice()));
            BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), approvalMode, true,
                    splitUnitPriceLabel, splitUnitPriceLayout, splitUnitPriceEdit, splitUnitPriceUnit);
        }
    }

    /**
     * Success callback for deleting a compliance (cdi) annex. The position is the adapter position
     * in annexAdapter3, whose list is pagePojo's cdiAnnexList itself, so removing at that index
     * drops the same entry. Only the compliance section is redrawn.
     */
    private void onAnnexRemoved(int position, LaAttachmentPojo pojo) {
        hideLoading();
        pagePojo.getCdiAnnexList().remove(position);
        refreshComplianceInfo();
    }

    /**
     * Read-only-page contract date change, sent to the server after confirmation;
     * onContractSignDateChosen is the local path for editable pages.
     */
    private void onContractDateConfirmed(Date date, Object o) {
        mPresenter.updateContractSignDate(LbStrUtil.toValidStr(pagePojo.getFormId()),
                BL_DateUtil.formatDateTime(date, "yyyy-MM-dd HH:mm:ss"));
    }

    private ApplyChooseDialog getApplyChooseDialog() {
        // Lazily built merge-form chooser sized to 95% by 90% of the screen, e.g. 1026 by 1728
        // pixels on a 1080 by 1920 screen. Editable on editable pages or for admins. Adding opens
        // gotoFormChooser and confirming merges through queryFormsByIds.
        if (applyChooseDialog == null) {
            AppCompatActivity bindActivity = getBindActivity();
            double screenWidth = BL_AppUtil.getScreenWidthPx(getBindActivity());
            double screenHeight = BL_AppUtil.getScreenHeightPx(getBindActivity());
            applyChooseDialog = new ApplyChooseDialog(bindActivity, (int) (screenWidth * 0.95), (int) (screenHeight * 0.9))
                    .setEdit(isPageEditable() || AL_UserUtil.getInstance().isAdmin()).setAddGoCallBack(list -> gotoFormChooser(list))
                    .setSureCallBack(list -> queryFormsByIds(list));
        }
        // The invoice unit and tenant are applied on every call, so a reused dialog reflects the
        // current choices.
        applyChooseDialog.setPaybackUnit("" + pagePojo.getChoosePaybackUnitPojo().getDictKey())
                .setTenantId(mPresenter.getTenantId2());
        return applyChooseDialog;
    }

    private void onRejectClick(Object o) {
        AL_DialogUtil.showInputDialog(getBindActivity(), "\u8bf7\u8f93\u5165\u9a73\u56de\u539f\u56e0", s -> onRejectReasonInput(s));
    }

    private ApplyDeviceChooseDialog getDeviceChooseDialog() {
        // Lazily built device chooser, 95% by 90% of the screen. Callers set its data and result
        // callback through changePageData each time.
        if (deviceChooseDialog == null) {
            AppCompatActivity bindActivity = getBindActivity();
            double screenWidth = BL_AppUtil.getScreenWidthPx(getBindActivity());
            double screenHeight = BL_AppUtil.getScreenHeightPx(getBindActivity());
            deviceChooseDialog = new ApplyDeviceChooseDialog(bindActivity, (int) (screenWidth * 0.95), (int) (screenHeight * 0.9));
        }
        return deviceChooseDialog;
    }

    private void onRemarkChanged(Editable editable) {
        // Watcher on etInvoiceTitle, which initView binds to the remark input
        // (bmp_aafd_ati_remark).
        pagePojo.setRemark(editable.toString());
    }

    private void onOperateError(Throwable e) {
        // Generic error handler. Hides the loading indicator, then shows the message, or the
        // bl_error_operate fallback when the throwable or its message is empty.
        hideLoading();
        showMessage(e != null && LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage()
                : LbStrUtil.getResStr(R.string.bl_error_operate));
    }

    //修改合同日期前确认
    private void onContractDateChosen(Date date) {
        // Confirmation for a read-only-page contract date change, showing the picked date as
        // yyyy-MM-dd. Confirming goes to onContractDateConfirmed.
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                String.format("\u662f\u5426\u5c06\u5408\u540c\u65e5\u671f\u4fee\u6539\u4e3a \"%s\"(\u4fee\u6539\u540eAPP\u7aef\u5c06\u4e0d\u80fd\u518d\u6b21\u4fee\u6539)?",
                        BL_DateUtil.formatDateTime(date, "yyyy-MM-dd")), o -> onContractDateConfirmed(date, o));
    }

    //读取上个页面传入的参数
    private void readIntentData() {
        // Copies the launch extras into fields and pagePojo. It runs first in initData because
        // initAdapters and the refreshers depend on the pageMode, business scope and form id set
        // here.
        if (getIntent() != null && getIntent().hasExtra("bl_page_title")) {
            pageTitle = getIntent().getStringExtra("bl_page_title");
        }
        if (LbStrUtil.isBlank(pageTitle)) {
            pageTitle = LbStrUtil.getResStr(R.string.bmp_comm_apply_form_detail);
        }
        if (getIntent() != null && getIntent().hasExtra("bl_page_tag")) {
            pageMode = getIntent().getStringExtra("bl_page_tag");
        }
        if (getIntent() != null && getIntent().hasExtra("bl_from_activty")) {
            fromActivity = getIntent().getStringExtra("bl_from_activty");
        }
        // The business scope defaults to 1 when "deviceSpecies" is absent. It filters dictionary
        // pickers and is sent with template queries.
        if (getIntent() != null && getIntent().hasExtra("deviceSpecies")) {
            pagePojo.setBusinessScope(getIntent().getIntExtra("deviceSpecies", 1));
        } else {
            pagePojo.setBusinessScope(1);
        }
        // A non-blank form id makes initData load an existing form; without one the page starts a
        // new form.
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
            showFinanceApproval = getIntent().getBooleanExtra("showFinanceApproval", false);
        }
        // An accept form passed as "bl_page_pojo" seeds the accept-form info. Its inspection id
        // later makes validateBeforeSubmit require inspection materials in add mode.
        if (getIntent() != null && getIntent().hasExtra("bl_page_pojo")
                && getIntent().getSerializableExtra("bl_page_pojo") != null
                && getIntent().getSerializableExtra("bl_page_pojo") instanceof AL_AcceptFormListBean) {
            AL_AcceptFormListBean acceptForm = (AL_AcceptFormListBean) getIntent()
                    .getSerializableExtra("bl_page_pojo");
            pagePojo.getAcceptFormInfoPojo().setInspectionId(LbStrUtil.toValidStr(acceptForm.getInspectionId()));
            pagePojo.getAcceptFormInfoPojo().setLinkName(LbStrUtil.toValidStr(acceptForm.getLinkName()));
            pagePojo.getAcceptFormInfoPojo().setLinkTel(LbStrUtil.toValidStr(acceptForm.getLinkTel()));
        }
    }

    private void onActualPaymentUnitChanged(Editable editable) {
        // Watcher on etPartyAEmail, which initView binds to the paying-unit name input
        // (bmp_aafd_pyi_pay_unit_name).
        pagePojo.setActualPaymentUnitName(editable.toString());
    }

    private void onClientChangeConfirmed(AL_ClientBasePojo pojo, String value, Object o) {
        // Sends the confirmed pay phone number for this form; only the form id and the typed value
        // go to the presenter.
        mPresenter.updateClientPhone(pagePojo.getFormId(), value);
    }

    private void onDataChosen(List list) {
        // Result of the device chooser for device reports. A non-empty selection is exported under
        // the client's company name; an empty one shows a message.
        if (list != null && list.size() > 0) {
            if (mPresenter == null) {
                return;
            }
            mPresenter.exportDeviceReports(pagePojo.getClientPojo().getCompanyName(), list);
        } else {
            showMessage("\u672a\u9009\u62e9\u6570\u636e!");
        }
    }

    private void onDeptSealChosen(LaDeptSealPojo pojo) {
        // Stores the chosen contract seal id and redraws the device areas. Seals with a null or
        // blank id are ignored.
        if (pojo != null && !LbStrUtil.isBlank(pojo.getId())) {
            pagePojo.setChooseDeptSealId(pojo.getId());
            refreshViews();
        }
    }

    //按设备维修列表汇总检测费用,并按折扣计算折后费用
    private void calcDeviceMaintainAmount() {
        // Example: amounts "300" and "200.5" plus a null row give 500.5. With no discount set (0
        // or less) the discount becomes 100 and the discounted cost stays 500.5, while a discount
        // of 80 gives 400.4. refreshAmountInfo calls this on every redraw for device-maintenance
        // users, so these values replace typed ones.
        float amount = 0F;
        if (pagePojo.getDeviceMaintainList() != null && pagePojo.getDeviceMaintainList().size() > 0) {
            for (AL_DeviceMaintainPojo pojo : pagePojo.getDeviceMaintainList()) {
                if (pojo == null) {
                    continue;
                }
                amount += LbStrUtil.getFloatFromStr(pojo.getAmount());
            }
        }
        pagePojo.getInspectAmountPojo().setCheckCosts(amount);
        pagePojo.getInspectAmountPojo()
                .setDiscount(pagePojo.getInspectAmountPojo().getDiscount() > 0F ? pagePojo.getInspectAmountPojo().getDiscount()
                        : 100F);
        pagePojo.getInspectAmountPojo().setDiscountCosts(amount * pagePojo.getInspectAmountPojo().getDiscount() / 100F);
    }
    private TextView detailInfoText;
    private TextView operateSave;
    private ImageView titleExtraIcon;
    private TextView amountText;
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
    private ImageView ivArrowProjectAddress;
    private TextView mailManNotice;
    private ImageView ivArrowMailRegion;
    private EditText etMailZipCode;
    private RecyclerView deviceRecycler;
    private ImageView ivArrowDevice;
    private TextView mailAddrLabel;
    private ImageView ivArrowCheckNature;
    private LinearLayout partyALayout;
    private TextView mailAddrPcd;
    private EditText etInvoiceTitle;
    private LinearLayout autoCalcLayout;
    private LinearLayout partyBLayout;
    private LinearLayout supPlatformUsernameLayout;
    private ImageView ivArrowMailRegionChoose;
    private ImageView ivArrowReportTemplate;
    private LinearLayout supPlatformLayout;
    private LinearLayout supPlatformPasswordLayout;
    private ImageView contractSignDateRequiredMark;
    private LinearLayout invoiceLayout;
    private TextView iaOperateEditCancel;
    /**
     * Region picker for the mail address; initRegionPicker builds it on the first tap of the
     * region row.
     */
    private OptionsPickerView<BL_PickerPojo> pickerView;
    private TextView deviceMaintainAmountText;
    private DeviceMaintainDialog deviceMaintainDialog;
    private TextView supPlatformUsernameLabel;
    private TextView supPlatformUsernameTip;//设备筛选 dialog
    private TextView supPlatformPasswordLabel;
    private LinearLayout payInfoLayout;
    private TextView supPlatformPasswordTip;
    private ImageView complianceNoArrow;
    private TextView iaPageEditTipIcon;//报告模板 选择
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
    private TextView linkManText;
    private ImageView headerBackIcon;
    private LinearLayout checkInfoLayout;
    private TextView linkTelText;
    private LinearLayout complianceSignLayout;
    private TextView complianceSignDateText;
    private ImageView headerMenuIcon;
    private TextView headerTitleText;
    private LinearLayout reportInfoLayout;
    private LinearLayout contractTypeLayout;
    private LaFileEditAdapter annexAdapter3;
    private LinearLayout contractSignDateLayout2;
    private LinearLayout formInfoLayout;
    private LinearLayout checkNatureLayout;
    private LinearLayout deptInfoLayout;
    private EditText amountInput;
    private TextView annexTip;
    private LinearLayout addFormSecondLayout;
    private LinearLayout appointTimeLayout;
    private EditText etPayAmount;
    /**
     * Despite its name, this is the device-list adapter over pagePojo's deviceShowList, created in
     * initAdapters.
     */
    private DeviceListAdapter2 applyAttachmentAdapter;
    private LinearLayout reportWayLayout;
    private LinearLayout clientInfoLayout;
    private LinearLayout childSystemTempLayout;
    private LinearLayout llReportTemplate;
    private LinearLayout llDeviceCount;
    private TextView adjustText;
    private LinearLayout childSystemAddLayout;
    private LinearLayout llMailAddress;
    private EditText contractRemark;
    private LinearLayout operateLayout;
    private LinearLayout attachmentLayout2;
    private LinearLayout bottomLayout;
    private LinearLayout fileGybLayout;
    private TextView checkNatureText;
    private TextView mailInfoText;
    private LinearLayout deviceAddItemLayout;
    private TextView mailRegionText;
    private LinearLayout companyLayout;//客户列表

    /*初始化报告模板选择*/
    private void initTemplatePicker() {
        this.templatePicker = new OptionsPickerBuilder(getBindActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                // Picks apply to selectedDevice; with no device selected, the pick is dropped.
                if (selectedDevice == null) {
                    return;
                }
                // option1 must be a valid index into the current template list, and that entry
                // must not be null.
                if (pagePojo.getCheckTemplateList() != null && option1 >= 0 && option1 <= pagePojo.getCheckTemplateList().size() - 1
                        && pagePojo.getCheckTemplateList().get(option1) != null) {
                    String previousTemplateId = LbStrUtil.toValidStr(selectedDevice.getReportTemplateId());
                    AL_ReportTemplatePojo templatePojo = pagePojo.getCheckTemplateList().get(option1);
                    // The Long template id becomes its decimal string, or "" when it is null.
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
        // Watcher on etPartyAAddress, which initView binds to the party A input
        // (bmp_aafd_pyi_party_a).
        pagePojo.setPartyA(editable.toString());
    }

    private void choosePdfFile(Object o) {
        // PDF picker for the compliance (cdi) annex. REQUEST_FILE_CHILD_TEMPLATE (40300) makes
        // onFileResult upload the first picked file through the presenter's uploadFile.
        chooseFile(REQUEST_FILE_CHILD_TEMPLATE, new LaFileConfig(LaFileConfig.FILE_TYPE_PDF));
    }

    private void onDeviceChooseClick(int position) {
        if (mPresenter == null) {
            return;
        }
        //多台设备时先弹出设备选择
        if (pagePojo.getDeviceList() != null && pagePojo.getDeviceList().size() > 1) {
            getDeviceChooseDialog().changePageData(pagePojo.getDeviceList(), true, list -> onDataChosen(list)).show();
            return;
        }
        mPresenter.exportDeviceReports(pagePojo.getClientPojo().getCompanyName(), pagePojo.getDeviceList());
    }

    private void onCheckNatureChosen(AL_DictDataPojo selectPojo) {
        if (selectPojo == null) {
            return;
        }
        pagePojo.setChooseCheckNaturePojo(selectPojo);
        // refreshPage runs before refreshChildSystemInfo, so check-nature details are applied after
        // the general refresh.
        refreshPage();
        refreshChildSystemInfo();
    }

    private void initDeviceFilterDialog() {
        AppCompatActivity bindActivity = getBindActivity();
        double screenWidth = BL_AppUtil.getScreenWidthPx(getBindActivity());
        // Width is 90% of the screen; -2 is ViewGroup.LayoutParams.WRAP_CONTENT for the height.
        this.deviceFilterDialog = new ApplyDeviceFilterDialog(bindActivity, (int) (screenWidth * 0.9), -2);
    }

    /**
     * Builds the reusable maintenance-row dialog at 90% by 80% of the screen. Both buttons close
     * it. Confirming saves the row only when the row exists and the bound client has a customer
     * id.
     */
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
                // The dialog's type and row go to the presenter unchanged.
                mPresenter.saveDeviceMaintain(type, maintainPojo);
            }
        };
        this.deviceMaintainDialog = new DeviceMaintainDialog(bindActivity, (int) (screenWidth * 0.9), (int) (screenHeight * 0.8), callBack);
    }

    private void syncSupPlatformUsername(Editable editable) {
        // Watcher on the supervision account input. It stays editable on read-only pages while
        // pagePojo's platform edit flag is on.
        pagePojo.setSupPlatformUsername(editable.toString());
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isPageEditable() || pagePojo.isIaPageEdit(), true,
                supPlatformUsernameLabel, supPlatformUsernameLayout, etSupPlatformUsername, supPlatformUsernameTip);
    }

    /**
     * Click handler of annexAdapter3, the single-file compliance annex grid. Deleting removes by
     * position after the server confirms. The add item, within the limit, first asks the user to
     * confirm that only PDF files are accepted, then opens the PDF picker.
     */
    private void onFileItemClick3(View view, int position, LaFilePojo filePojo) {
        if (filePojo == null) {
            return;
        }
        if (view.getId() == R.id.al_ife_file_delete) {
            showLoading();
            CommFileUtil.removeAttachmentWithResult(filePojo.toAttachment(), attachment -> onAnnexRemoved(position, attachment),
                    e -> showError(e));
        } else if (view.getId() == R.id.al_ife_file_cutdown) {
            //添加项
            if (filePojo.getFileEditTag() == LaFilePojo.FILE_TAG_ADD) {
                // With the limit of 1 set in initAdapters, an item count of 2 is refused and a
                // count of 1 passes.
                if (annexAdapter3.getMaxSize() != -1 && annexAdapter3.getMaxSize() < annexAdapter3.getItemCount()) {
                    AL_DialogUtil.showToast(getBindActivity(),
                            String.format("\u6700\u591a\u5141\u8bb8\u4e0a\u4f20%s\u4e2a\u9644\u4ef6",
                                    Integer.valueOf(annexAdapter3.getMaxSize())));
                    return;
                }
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                        "\u76ee\u524d\u53ea\u652f\u6301\u4e0a\u4f20.pdf\u683c\u5f0f\u7684\u7b26\u5408\u6027\u8bf4\u660e\u6587\u4ef6,\u8bf7\u786e\u8ba4\u662f\u5426\u7ee7\u7eed",
                        o -> choosePdfFile(o));
            } else {
                CommFileUtil.goToViewFile(getBindActivity(), filePojo);
            }
        }
    }

    /**
     * Checks the typed pay amount, then asks the presenter for a payment QR code.
     */
    private void submitPayAmount(String amountStr) {
        float amount = LbStrUtil.getFloatFromStr(amountStr);
        // Example: with 300 remaining, "0" is refused here, "350" is refused by the next check,
        // and "120.5" is sent as payAmount "120.50".
        if (amount <= 0.0F) {
            showMessage("\u64cd\u4f5c\u5f02\u5e38\uff01\u8bf7\u8f93\u5165\u6709\u6548\u7684\u91d1\u989d");
            return;
        }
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
        map.put("payAmount", BL_FormatUtil.getPointTwoString(amount));
        map.put("contractAmount", BL_FormatUtil.getPointTwoString(pagePojo.getContractAmount()));
        // expire is sent as "-1"; the description is built from the form number.
        map.put("expire", "-1");
        mPresenter.createPayQrCode(map);
    }

    private void onReportWayChosen(AL_DictDataPojo selectPojo) {
        if (selectPojo == null) {
            return;
        }
        pagePojo.setChooseReportWayPojo(selectPojo);
        // Pushed info is rebuilt from the client before refreshPage, so the refresh shows the new
        // report-way data.
        pagePojo.reInitPushedInfoByClient();
        refreshPage();
    }

    /*绑定点击事件*/
    private void initControlUI() {
        // Every clickable view reports to this activity's onClick, which dispatches on the view
        // id.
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

        // Text watchers; several field names differ from their views. Per initView, etContractNo
        // is the push contact input and etProjectName the push phone. etMailContact, etMailAddress
        // and etMailZipCode are the three other amounts. amountInput, etPayAmount and etRemainPay
        // are the split ratio, unit price and amount. etInvoiceTitle is the remark and
        // etPartyAEmail the paying-unit name.
        BL_AppUtil.setTextChangedOnFocusListener(this.etContractNo, this::onLinkManChanged);
        BL_AppUtil.setTextChangedOnFocusListener(this.etProjectName, this::onLinkTelChanged);
        BL_AppUtil.setTextChangedOnFocusListener(this.acceptNoEdit, this::onAcceptNoChanged);
        BL_AppUtil.setTextChangedOnFocusListener(this.checkAmount, this::onCheckCostsChanged);
        BL_AppUtil.setTextChangedOnFocusListener(this.discount, this::onDiscountChanged);
        BL_AppUtil.setTextChangedOnFocusListener(this.contractFee, this::onDiscountCostsChanged);
        BL_AppUtil.setTextChangedOnFocusListener(this.etDeviceRemark, this::onTaxRateChanged);
        BL_AppUtil.setTextChangedOnFocusListener(this.etMailContact, this::onOtherAmountChanged);
        BL_AppUtil.setTextChangedOnFocusListener(this.etMailAddress, this::onOtherAmount2Changed);
        BL_AppUtil.setTextChangedOnFocusListener(this.etMailZipCode, this::onOtherAmount3Changed);
        BL_AppUtil.setTextChangedOnFocusListener(this.amountInput, this::onSplitBiliChanged);
        BL_AppUtil.setTextChangedOnFocusListener(this.etPayAmount, this::onSplitUnitPriceChanged);
        BL_AppUtil.setTextChangedOnFocusListener(this.etRemainPay, this::onSplitAmountChanged);
        BL_AppUtil.setTextChangedOnFocusListener(this.etInvoiceTitle, this::onRemarkChanged);
        BL_AppUtil.setTextChangedOnFocusListener(this.etPartyAEmail, this::onActualPaymentUnitChanged);
        BL_AppUtil.setTextChangedOnFocusListener(this.etPartyAAddress, this::syncPartyA);
        BL_AppUtil.setTextChangedOnFocusListener(this.etSupPlatformUsername, this::syncSupPlatformUsername);
        BL_AppUtil.setTextChangedOnFocusListener(this.etSupPlatformPassword, this::syncSupPlatformPassword);
        BL_AppUtil.setTextChangedOnFocusListener(this.contractRemark, this::syncContractRemark);
    }

    /*初始化地区选择*/
    private void initRegionPicker() {
        // The picker writes province, city and area only when their indexes fall inside the loaded
        // lists, so an out-of-range selection leaves the earlier value.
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
                // Here only isPageEditable decides editability, unlike the sup-platform
                // fields, which also allow page edit mode.
                boolean edit = isPageEditable();
                mailAddrPcd.setText(LbStrUtil.toValidStr(pagePojo.getMailAddrPcdStr()));
                BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), edit, true, mailAddrLabel, companyLayout, mailAddrPcd, ivArrowMailRegionChoose);
                mailAddrPcd.setHint(edit ? "省市区" : "");
            }
        })
                .setTitleText(LbStrUtil.getResStr(getBindActivity(), R.string.bl_choose_hint))
                .setCyclic(false, false, false)
                .setOutSideCancelable(true)
                .setSelectOptions(0)
                .build();
        // The three region lists are cleared before AL_AppUtil.initRegionList fills them, so
        // building the picker again does not duplicate entries. The picker then gets the same list
        // objects.
        pagePojo.getProvincePojoList().clear();
        pagePojo.getCityPojoList().clear();
        pagePojo.getAreaPojoList().clear();
        AL_AppUtil.initRegionList(getBindActivity(), pagePojo.getProvincePojoList(), pagePojo.getCityPojoList(), pagePojo.getAreaPojoList());
        this.pickerView.setPicker(pagePojo.getProvincePojoList(), pagePojo.getCityPojoList(), pagePojo.getAreaPojoList());
    }

    private void syncSupPlatformPassword(Editable editable) {
        // Watcher on the supervision password input, editable under the same rule as the account.
        pagePojo.setSupPlatformPassword(editable.toString());
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isPageEditable() || pagePojo.isIaPageEdit(), true,
                supPlatformPasswordLabel, supPlatformPasswordLayout, etSupPlatformPassword, supPlatformPasswordTip);
    }

    private void removeReportScene(int position, Object o) {
        // Removes the report scene after confirmation; confirmDeleteReportScene has already
        // checked the position.
        pagePojo.getReportSceneList().remove(position);
        dictAdapter.notifyDataSetChanged();
    }//缴费单位信息

    private RecyclerView clientList2;
    private RecyclerView fileList;
    private TextView acceptNoLabel;

    private LinearLayout addFormLayout;
    private TextView contractSignDateTitle;
    private TextView contractSignDate;
    private ImageView contractSignDateChoose;

    private LinearLayout payInfoArea;

    private LinearLayout paymentLayout;
    private LinearLayout payUnitRowLayout;//页面模式
    /**
     * When true, the device list keeps its edit-style options outside editable pages, and
     * updateButtons shows a single blue save button.
     */
    private boolean deviceEditDisabled = false;
    private RecyclerView deviceRecyclerView;
    private RecyclerView contractAnnexRecyclerView;

    private RecyclerView payMethodRecycler;
    // cdi附件
    private RecyclerView cdiRecycler;
    private LinearLayout amountFourLayout;
    private TextView splitPriceUnit;
    private TextView complianceNoLabel;
    private TextView complianceHeadNameLabel;
    private TextView contractLabel;

    private LinearLayout childSystemArea;
    private RecyclerView childSystemRecyclerView;

    private FilterListAdapter baseAdapter;//费用分成方式
    private TemplateCatalogsChooseDialog catalogDialog;
    private RecyclerView deviceList;

    private LinearLayout deviceSectionLayout;

    private RecyclerView attachmentRecyclerView;

    private TextView noTaxAmount;

    private LinearLayout tailAmountLayout;

    private LinearLayout resultsLayout;
    private LinearLayout annexSection;

    private LinearLayout reportInfo;

    /**
     * True while the compliance section is being edited. Set by the compliance edit start and
     * cancel clicks and by setCdiEdit.
     */
    private boolean cdiEditing = false;

    /**
     * Callback of the ratio input filter, reached when the text falls outside 0 to 100.
     */
    private void showSplitRatioError(String ratioText) {
        AL_DialogUtil.showToast(getBindActivity(), String.format("输入的比例(%s)在0-100范围外", ratioText));
    }

    private void callPhone(String phone, Object o) {
        LbAppUtil.call(getBindActivity(), phone);
    }

    /**
     * Reads the "isOwnerMyself" extra; false when it is absent.
     */
    private boolean readOwnerMyselfFlag() {
        boolean flag = false;
        if (getIntent() != null) {
            if (getIntent().hasExtra("isOwnerMyself")) {
                flag = getIntent().getBooleanExtra("isOwnerMyself", false);
            }
        }
        return flag;
    }

    /**
     * Pay-method row click. lastState is read before clearing, so tapping a chosen single-choice
     * item unchecks it. Tapping another single-choice item clears every single-choice item and
     * checks the tapped one, while multiple-choice items toggle alone. The result is stored as
     * pagePojo's payMethod id string.
     */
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

    /**
     * Read-only-page change of the report push phone, sent to the server at once with the form id;
     * null becomes an empty string.
     */
    private void pushLinkTel(String linkTel) {

        Map<String, String> map = new HashMap<>();
        map.put("checkDocId", pagePojo.getFormId());
        map.put("pushedLinkTel", LbStrUtil.toValidStr(linkTel));

        if (mPresenter != null) {
            mPresenter.savePushInfo(map);
        }
    }

    /**
     * Same as pushLinkTel, for the push contact name.
     */
    private void pushLinkMan(String linkMan) {

        Map<String, String> map = new HashMap<>();
        map.put("checkDocId", pagePojo.getFormId());
        map.put("pushedLinkMan", LbStrUtil.toValidStr(linkMan));

        if (mPresenter != null) {
            mPresenter.savePushInfo(map);
        }
    }

    /**
     * Watcher on the contract remark input (bmp_aafd_cti_contract_remark).
     */
    private void syncContractRemark(Editable remark) {

        pagePojo.setContractRemark(remark.toString());

    }

    /**
     * Callback of the unit-price input filter, reached when the value is above the cap set in
     * refreshSplitModeInfo.
     */
    private void showSplitOverLimitToast(String ratioText) {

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

        // Key 2 is the custom template type: refreshContractLayout then shows the upload tip, and
        // submit requires an uploaded file.
        pagePojo.setChooseContractTemplateTypePojo(mItem);

        // 刷新显示
        refreshContractLayout();
    }

    /**
     * Split-mode grid click; the adapter is enabled only in approval mode. The split amount is
     * recomputed for the new mode from the stored ratio or unit price before the section is
     * redrawn.
     */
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
            // Ratio mode: a discounted cost of 1000 at ratio 20 gives 200; a cost of 0 or less
            // gives 0.
            if (!(pagePojo.getInspectAmountPojo().getDiscountCosts() <= 0)) {
                amountSplit = pagePojo.getInspectAmountPojo().getDiscountCosts() * pagePojo.getSplitBili() / 100.0f;
            }

            pagePojo.setSplitAmount(amountSplit);
        } else if (LbStrUtil.toValidStr(pagePojo.getSplitMode()).equals("2")) {
            // 单价计算方式
            float amountSplit = 0.0f;
            // Unit-price mode: 3 devices at 50 give 150; no devices give 0.
            if (getTotalDeviceCount() > 0) {
                amountSplit = getTotalDeviceCount() * pagePojo.getSplitUnitPrice();
            }

            // 设置分成金额
            pagePojo.setSplitAmount(amountSplit);
        }

        // 重新计算
        refreshSplitModeInfo();
    }

    private void loadMaterialNeedList() {
        // Rebuilds the inspection material list from the level-2 inspection_info_type dictionary
        // for the presenter's tenant. Every item is multiple-choice. An item is chosen when its
        // key appears in userMaterialNeedIds, so choices survive the rebuild that each
        // refreshAcceptInfo performs.
        List<AL_DictDataPojo> items =
                AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevelWithTenant(getBindActivity(),
                        "inspection_info_type", "2", mPresenter.getTenantId2());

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
            // A lone material is chosen automatically and the id string updated, so the add-mode
            // material check in validateBeforeSubmit passes without a tap.
            if (pagePojo.getUserMaterialNeedList().size() == 1) {
                pagePojo.getUserMaterialNeedList().get(0).setChoose(true);
                pagePojo.setUserMaterialNeedIds(LbChooseUtil.getChooseIdStr(pagePojo.getUserMaterialNeedList()));
            }
        }
    }

    /**
     * Maintenance row click. Delete asks for confirmation before the presenter removes the row.
     * Tapping the row opens the dialog with its list position, while new rows use -1.
     */
    private void onDeviceMaintainClick(View mView, int position, AL_DeviceMaintainPojo item) {
        if (mView.getId() == R.id.bmp_idml_delete_layout) {
            // 删除动作
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确认删除该条数据?",
                    o -> deleteDeviceMaintain(position, item, o));

        } else if (mView.getId() == R.id.bmp_idml_item_layout) {
            // 点击动作
            //展示维保单位选择
            if (deviceMaintainDialog == null) {
                initDeviceMaintainDialog();
            }

            deviceMaintainDialog.changePageInfo(isPageEditable(), pagePojo.getBusinessScope(), position, item)
                    .show();
        }
    }

    /**
     * 初始化缴费单位信息选择框
     */
    private void initPayUnitDialog() {

        // 90% of the screen width, wrap-content height.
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
        // Runs once from initData, after readIntentData, so pageMode is known. Each adapter wraps
        // a pagePojo list that is cleared first, so the lists start empty until the presenter's
        // data arrives. The refreshers later change the edit flags and notify.
        clientList.clear();

        // 客户集合
        clientAdapter = new ClientListAdapter(getBindActivity(), clientList);
        clientAdapter.setShowChoose(false);//是否显示复选框
        clientAdapter.setShowDelete(isPageEditable());//是否显示删除按钮
        clientAdapter.setContactEdit(isPageEditable());
        // The pay phone shows only for finance-and-tax tenants and is editable only on editable
        // pages.
        clientAdapter.setShowPayPhone(AL_TenantUtil.getInstance().isFinanceAndTax());
        clientAdapter.setPayPhoneEdit(AL_TenantUtil.getInstance().isFinanceAndTax() && isPageEditable());
        clientAdapter.setShowPhoneCallBtn(true);
        clientAdapter.setOnItemViewClickListener(this::onClientItemChildClick);
        //客户列表
        clientList2.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        clientList2.setAdapter(clientAdapter);

        // 资料准备
        materialAdapter = new UserMaterialListAdapter(getBindActivity(), pagePojo.getUserMaterialNeedList());
        materialAdapter.setEdit(isPageEditable());
        // New materials can be added only in add mode.
        materialAdapter.setAdd(isPageEditable() && pageMode.equals("bl_page_add"));
        materialAdapter.setOnItemViewClickListener(this::onMaterialItemClick);
        fileList.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        fileList.setAdapter(materialAdapter);

        // 初始化分成模式
        if (deviceFilterList == null) {
            deviceFilterList = new ArrayList<>();
        }
        deviceFilterList.clear();

        baseAdapter = new FilterListAdapter(getBindActivity(), deviceFilterList);
        // The split-mode grid is clickable only in approval mode. attachmentRecyclerView is the
        // split-mode recycler (bmp_aafd_smi_split_mode_recyclerview), laid out in 4 columns.
        baseAdapter.setEnabled(isApprovalMode());
        baseAdapter.setTextSize(13);
        baseAdapter.setOnItemClickListener(this::onSplitModeChosen);
        attachmentRecyclerView.setAdapter(baseAdapter);
        attachmentRecyclerView.setNestedScrollingEnabled(false);
        attachmentRecyclerView.setLayoutManager(new GridLayoutManager(getBindActivity(), 4));

        //缴款方式
        chooseListAdapter = new AL_ChooseListAdapter(getBindActivity(), pagePojo.getPayMethodList());
        // Pay methods start read-only; refreshPayInfo sets editability from isPageEditable.
        chooseListAdapter.setEdit(false);
        chooseListAdapter.setOnItemViewClickListener(this::onPayMethodChosen);
        payMethodRecycler.setAdapter(chooseListAdapter);
        payMethodRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity()));

        // annexAdapter shows the platform (auto-apply) annexes in 5 columns; annexAdapter2 below
        // shows the contract annexes.
        pagePojo.getAnnexListIa().clear();
        annexAdapter = new LaFileEditAdapter(getBindActivity(), pagePojo.getAnnexListIa());
        annexAdapter.setShowTitle(true);
        annexAdapter.setOnClickListener(this::onFileItemClick);
        annexRecycler.setLayoutManager(new GridLayoutManager(getBindActivity(), 5));
        annexRecycler.setAdapter(annexAdapter);

        pagePojo.getAnnexListCti().clear();
        annexAdapter2 = new LaFileEditAdapter(getBindActivity(), pagePojo.getAnnexListCti());
        annexAdapter2.setShowTitle(true);
        annexAdapter2.setOnClickListener(this::onAnnexItemClick);
        contractAnnexRecyclerView.setLayoutManager(new GridLayoutManager(getBindActivity(), 5));
        contractAnnexRecyclerView.setAdapter(annexAdapter2);

        // cdi附件
        pagePojo.getCdiAnnexList().clear();
        annexAdapter3 = new LaFileEditAdapter(getBindActivity(), pagePojo.getCdiAnnexList());
        // The compliance annex allows one file; refreshComplianceInfo sets the limit again on each
        // redraw.
        annexAdapter3.setMaxSize(1);
        annexAdapter3.setShowTitle(false);
        annexAdapter3.setOnClickListener(this::onFileItemClick3);
        cdiRecycler.setLayoutManager(new GridLayoutManager(getBindActivity(), 5));
        cdiRecycler.setAdapter(annexAdapter3);

        // 子系统
        pagePojo.getReportSceneList().clear();
        dictAdapter = new DictDeleteAdapter<>(getBindActivity(), pagePojo.getReportSceneList());
        // Report scenes (child systems) can be deleted only on editable pages.
        dictAdapter.setDeleteVisible(isPageEditable());
        dictAdapter.setClickListener(this::confirmDeleteReportScene);
        childSystemRecyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        childSystemRecyclerView.setAdapter(dictAdapter);

        // 设备维保单位
        pagePojo.getDeviceMaintainList().clear();
        deviceMaintainAdapter = new DeviceMaintainAdapter(getBindActivity(), pagePojo.getDeviceMaintainList());
        deviceMaintainAdapter.setShowDelete(isPageEditable());
        deviceMaintainAdapter.setItemClickListener(this::onDeviceMaintainClick);
        deviceList.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        deviceList.setNestedScrollingEnabled(false);
        deviceList.setAdapter(deviceMaintainAdapter);

        // 申请单设备
        pagePojo.getDeviceShowList().clear();
        applyAttachmentAdapter = new DeviceListAdapter2(getBindActivity(), pagePojo.getDeviceShowList());
        // Editable pages and deviceEditDisabled pages get deleting and template-proof choosing.
        // Approval and plain viewing show template proofs without choosing or deleting.
        if (isPageEditable() || deviceEditDisabled) {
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

    /**
     * Delete click on a report scene row. Positions outside the list are ignored; otherwise
     * deletion waits for confirmation.
     */
    private void confirmDeleteReportScene(View mView, int position, AL_DictDataPojo item) {

        if (position < 0 || position > pagePojo.getReportSceneList().size() - 1) {
            return;
        }

        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确定删除该子系统?",
                o -> removeReportScene(position, o));
    }

    /**
     * Contract template upload. REQUEST_FILE_COMPLIANCE (40200) makes onFileResult upload the
     * first picked .docx file with type "26".
     */
    private void chooseDocxFile(Object o) {
        // 调用选择docx类型文件
        chooseFile(REQUEST_FILE_COMPLIANCE, new LaFileConfig(LaFileConfig.FILE_TYPE_DOCX));
    }

    /**
     * Confirmed removal of a maintenance row, by index and row.
     */
    private void deleteDeviceMaintain(int deviceIndex, AL_DeviceMaintainPojo deviceMaintainPojo, Object o) {

        mPresenter.removeDeviceMaintain(deviceIndex, deviceMaintainPojo);
    }

    /**
     * Applies a customer chosen as paying unit (type "1") by its company name, then redraws the
     * payment section.
     */
    private void applyClientPaymentUnitName(AL_ClientBasePojo item) {

        if (item == null) {
            return;
        }

        // 应用缴费单位名称
        pagePojo.setActualPaymentUnitName(LbStrUtil.toValidStr(item.getCompanyName()));

        // 刷新
        refreshPayInfo();
    }

    /**
     * Applies a maintenance company chosen as paying unit (type "2") by its name, then redraws the
     * payment section.
     */
    private void applyMaintainCompanyName(LaMaintainCompanyPojo item) {

        if (item == null) {
            return;
        }

        // 应用缴费单位名称
        pagePojo.setActualPaymentUnitName(LbStrUtil.toValidStr(item.getName()));

        // 刷新
        refreshPayInfo();
    }

    /**
     * Paying-unit type choice. Picking the current type again does nothing; a different key goes
     * to reSetActualPaymentUnitInfo, then the payment section is redrawn. Example: current "1" and
     * a chosen key of 1 return early.
     */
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
        refreshPayInfo();
    }

    /**
     * selectedDevice is set before the request, so the template picker, shown when templates
     * arrive, applies its choice to this device. The query carries the business scope, the
     * device's owner type and the chosen check nature.
     */
    private void queryDeviceCheckInfo(AL_DeviceBasePojo selectedDevice, Object o) {
        // 设置当前选择设备
        this.selectedDevice = selectedDevice;

        Map<String, String> map = new HashMap<>();
        map.put("deviceSpecies", pagePojo.getBusinessScope() + "");
        map.put("ownerType", this.selectedDevice != null ? LbStrUtil.toValidStr(this.selectedDevice.getOwnerType()) : "");
        map.put("checkType", pagePojo.getChooseCheckNaturePojo().getDictKey() + "");
        mPresenter.loadCheckTemplates(map);
    }

    private void loadSplitModes() {
        // Rebuilds the split-mode options from the level-2 hierarchical_mode dictionary; an option
        // is chosen when its key equals pagePojo's split mode. The list is cleared and refilled in
        // place because baseAdapter holds it.
        List<AL_DictDataPojo> defaultList = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevelWithTenant(getBindActivity(), "hierarchical_mode", "2", mPresenter.getTenantId2());

        if (deviceFilterList == null) {
            deviceFilterList = new ArrayList<>();
        }
        deviceFilterList.clear();
        for (AL_DictDataPojo item : defaultList) {
            if (item == null) {
                continue;
            }
            boolean isChoose = LbStrUtil.toValidStr(pagePojo.getSplitMode()).equals(item.getDictKey() + "");
            BL_FilterListPojo filterListPojo = new BL_FilterListPojo(item.getDictKey() + "", item.getDictValue(), isChoose);
            deviceFilterList.add(filterListPojo);
        }
    }

    private void initTemplateDialog() {
        // 初始化弹框

        TemplateCatalogsChooseDialog.CallBack callBack = new TemplateCatalogsChooseDialog.CallBack() {
            // Catalog dialog callbacks. Cancel just closes. Confirm closes and writes the chosen
            // catalog ids and names into selectedDevice, dropping the result when no device is
            // selected.
            @Override
            public void onCancleClick() {
                catalogDialog.close();
            }

            @Override
            public void onSureClick(List<AL_TemplateCatalogPojo> sel

                    , String chooseIds, String chooseNames) {

                // 隐藏
                catalogDialog.close();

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

        // 95% by 90% of the screen.
        catalogDialog = new TemplateCatalogsChooseDialog(getBindActivity(), (int) (0.95 * BL_AppUtil.getScreenWidthPx(getBindActivity())), (int) (0.90 * BL_AppUtil.getScreenHeightPx(getBindActivity())), callBack);

    }

    /**
     * Callback of the paying-unit info dialog. The edit dialog closes right away, while the change
     * itself waits for the confirmation dialog. Its message names the chosen type through the
     * payment_type dictionary and gives the unit name.
     */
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

        if (lbDialog != null) {
            lbDialog.close();
        }

    }

    /**
     * Sends the confirmed paying-unit type and name for this form; nothing happens without a
     * presenter.
     */
    private void savePayUnitInfo(PayUnitInfoPojo infoPojo, Object o) {
        if (mPresenter == null) {
            return;
        }

        mPresenter.updateActualPaymentUnit(pagePojo.getFormId(), LbStrUtil.toValidStr(infoPojo.getActualPaymentUnitType()), LbStrUtil.toValidStr(infoPojo.getActualPaymentUnitName()));
    }

    /**
     * 重置表单信息
     */
    private void resetFormInfo(Object o) {
        //变量换原始
        pagePojo.clearAllInfo();

        // 刷新
        refreshPage();
    }

    /**
     * Compliance sign-date choice. The date is written only into the view: contractSignDate and
     * cdiSignDateText both hold bmp_aafd_cdi_sign_date, and the submit click reads
     * cdiSignDateText. The picked date therefore reaches saveCdiInfo through the view rather than
     * pagePojo.
     */
    private void showInspectDate(Date mDate) {
        // 转换为 yyyy-MM-dd 形式
        contractSignDate.setText(BL_DateUtil.formatDateTime(mDate, "yyyy-MM-dd"));


        // 显示状态
        BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(),
                this.mPresenter.isAuditable() && cdiEditing, true,
                contractSignDateTitle, contractSignDateLayout, contractSignDate, contractSignDateChoose);
    }

    /**
     * UL report export for the devices picked in the chooser; an empty pick shows a message.
     */
    private void submitCompanyDevices(List devices) {
        if(devices!=null&&devices.size()>0){
            mPresenter.exportUlReports(pagePojo.getClientPojo().getCompanyName(),
                    devices);
        }else{
            showMessage("未选择数据!");
        }
    }

    /**
     * Loads report templates for the business scope and the chosen check nature. Reached from the
     * template row after any needed confirmation.
     */
    private void loadDictFilter(Object o) {
        Map<String,String> filterMap = new HashMap<>();
        filterMap.put("deviceSpecies", pagePojo.getBusinessScope() + "");
        filterMap.put("checkType", pagePojo.getChooseCheckNaturePojo().getDictKey() + "");//檢驗性質
        mPresenter.loadCheckReportTemplates(filterMap);
    }

    /**
     * Report download after storage permission (code 7004). The file name comes from the report
     * number, and "3" is passed to the presenter unchanged.
     */
    private void downloadReport(String cpRnNo, String ids, int operateId) {
        if (mPresenter == null) {
            return;
        }
        mPresenter.downloadApplyFile(CommFileUtil.getCpRnFileName(cpRnNo), ids, "3");
    }

    /**
     * Callback of the split-amount input filter, reached when the value is above the discounted
     * cost.
     */
    private void showCommissionOverflow(String ids) {//提示分成金额已超过合同金额
        AL_DialogUtil.showToast(getBindActivity(), "分成金额已超过合同金额");
    }

    /**
     * Report export from the header button (7003) or the use-logo row (7005). Several devices open
     * the chooser; one or none export the whole list.
     */
    private void chooseDevicesToSubmit(int what) {
        if (mPresenter == null) {
            return;
        }
        if (pagePojo.getDeviceList() != null && pagePojo.getDeviceList().size() > 1) {
            getDeviceChooseDialog().changePageData(pagePojo.getDeviceList(),
                    true, ids -> submitCompanyDevices(ids)).show();
        } else {
            mPresenter.exportUlReports(pagePojo.getClientPojo().getCompanyName(),
                    pagePojo.getDeviceList());
        }
    }

    /**
     * Opens the device detail page read-only; a null device id sends an empty string. Does nothing
     * when no intent is passed in.
     */
    private void startDeviceInfoPage(AL_DeviceBasePojo pojo, Intent intent) {
        if (intent == null) {
            return;
        }
        intent.putExtra("bl_page_title", LbStrUtil.getResStr(R.string.bmp_device_info));
        intent.putExtra("bl_page_can_edit", false);
        intent.putExtra("bl_page_id", pojo.getDeviceId() != null ? pojo.getDeviceId() + "" : "");
        startActivity(intent);
        AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
    }

    /**
     * The appointment is stored with the full date-time pattern but shown as yyyy-MM-dd.
     */
    private void onAppointDateChosen(Date date) {
        pagePojo.setAppointTime(BL_DateUtil.longToDateString(date.getTime(), "yyyy-MM-dd HH:mm:ss"));
        appointText.setText(BL_DateUtil.formatDateTime(pagePojo.getAppointTime(), "yyyy-MM-dd"));
        BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(), isPageEditable(), true,
                appointTimeText, appointTimeLayout, appointText, appointTimeChoose);
    }

    /**
     * Opens the form chooser for payment merging with request code 10302; onActivityResult passes
     * the picked forms to the merge dialog. The current form id is sent as a filter, and
     * unifiedPaymentId only when a merge id exists.
     */
    private void gotoFormChooser(ArrayList filterIds) {
        Intent intent = new Intent(getBindActivity(), ApplyFormChooseTabActivity.class);
        intent.putExtra("bl_page_title","申请单选择");
        intent.putExtra("bl_page_tag",2);
        intent.putExtra("bl_tenant_id",mPresenter.getTenantId2());
        intent.putExtra("bl_page_pojo_list",filterIds);
        intent.putExtra("bl_page_filter_ids", LbStrUtil.toValidStr(pagePojo.getFormId()));
        Bundle bundle = new Bundle();
        bundle.putString("paybackUnit", pagePojo.getChoosePaybackUnitPojo().getDictKey() + "");
        if (LbStrUtil.isNotBlank(pagePojo.getPayMergeId())) {
            bundle.putString("unifiedPaymentId", pagePojo.getPayMergeId());
        }
        intent.putExtra("bl_page_filter", bundle);
        getBindActivity().startActivityForResult(intent, 10302);
        AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
    }

    private void showError(Throwable error) {
        hideLoading();
        showMessage(error != null && LbStrUtil.isNotBlank(error.getMessage()) ?
                error.getMessage() : LbStrUtil.getResStr(R.string.bl_error_operate));
    }

    /**
     * Check-accept request for the devices picked in the chooser; an empty pick shows a message.
     */
    private void submitSelectedDevices(List devices) {
        if(devices!=null&&devices.size()>0){
            mPresenter.requestCheckAccept(devices);
        }else{
            showMessage("未选择数据!");
        }
    }

    /**
     * Pay-phone edit. A blank number is refused; otherwise the new number is confirmed, with a
     * message saying the app cannot change it again, and then sent.
     */
    private void confirmPayPhoneChange(AL_ClientBasePojo pojo, String phone) {
        if (LbStrUtil.isBlank(phone)) {
            showMessage("请输入有效的支付电话号码");
            return;
        }
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                String.format("是否将支付电话号码修改为 \"%s\"(修改后APP端将不能再次修改)?", phone),
                value -> {
                    onClientChangeConfirmed(pojo, phone, value);
                });
    }

    /**
     * Last step of the save chain. Passes the submit flag, the autoApply value ("1", "0" or "")
     * and the department id ("" unless one was picked).
     */
    private void saveApplyForm(boolean isSubmit, String autoApply, String jxDeptId) {
        if (mPresenter == null) {
            return;
        }
        mPresenter.saveApplyForm(isSubmit, autoApply, jxDeptId);
    }

    /**
     * Merges payment for the chosen forms together with this one. The second argument is true when
     * at least one other form was chosen.
     */
    private void queryFormsByIds(ArrayList ids) {
        mPresenter.mergePayApplyFile(LbChooseUtil.getAllIdStrAppend(ids, ",", pagePojo.getFormId()),
                ids != null && ids.size() > 0);
    }

    /**
     * Camera for "拍照", otherwise the album limited to annexAdapter's max size. Results land in
     * onFileResult's annex branch.
     */
    private void choosePictureSource(String value) {
        if (LbStrUtil.toValidStr(value).equals("拍照")) {
            openCamera(REQUEST_FILE_ANNEX);
        } else {
            choosePicture(REQUEST_FILE_MEDIA,
                    new LaPhotoAlbumConfig(new LaMatisseConfig(annexAdapter.getMaxSize())));
        }
    }

    /**
     * Check-accept request from the gyb row (7006). Several devices open the chooser; one or none
     * send the whole list.
     */
    private void submitDeviceList(int what) {
        if (mPresenter == null) {
            return;
        }
        if (pagePojo.getDeviceList() != null && pagePojo.getDeviceList().size() > 1) {
            getDeviceChooseDialog().changePageData(pagePojo.getDeviceList(),
                    true, ids -> submitSelectedDevices(ids)).show();
        } else {
            mPresenter.requestCheckAccept(pagePojo.getDeviceList());
        }
    }

    /**
     * Device row clicks; a null row is ignored. The template view needs a check nature and, when
     * proofs are already chosen, a confirmation, since a new template clears them. The proof view
     * needs a template. Delete removes the device and recalculates when auto-calculation is on.
     * The row itself opens a finished report or the device page.
     */
    private void onDeviceItemClick(View view, AL_DeviceBasePojo pojo) {
        if (pojo != null && pagePojo.getDeviceShowList() != null) {
            if (view.getId() == R.id.bmp_idl_comm_check_template_layout) {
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
                selectedDevice = pojo;
                mPresenter.loadTemplateCatalogs(pojo.getReportTemplateId());
            } else if (view.getId() == R.id.bmp_idl_comm_delete_layout) { //删除设备
                // The device leaves both the display list and the data list, so the count and the
                // save both reflect the removal.
                pagePojo.getDeviceShowList().remove(pojo);
                pagePojo.getDeviceList().remove(pojo);
                refreshPage();
                if (pagePojo.isAutoCalculate()) {
                    mPresenter.loadCheckAmount();
                }
            } else if (view.getId() == R.id.bmp_idl_comm_item_layout) {
                // reportIds is preferred over the single reportId. Status "4" or "5", together
                // with report ids and a report number, opens the report; anything else opens the
                // device detail.
                String reportIds = LbStrUtil.toValidStr(LbStrUtil.isNotBlank(pojo.getReportIds()) ? pojo.getReportIds() : pojo.getReportId());
                String cpRnNo = LbStrUtil.toValidStr(pojo.getReportNo());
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

    /**
     * Save-chain step: gets the department id, or "", and then saves.
     */
    private void loadDeptThenSave(boolean isSubmit, String autoApply) {
        loadDeptRelationThen(isSubmit, jxDeptId -> {
            saveApplyForm(isSubmit, autoApply, jxDeptId);
        });
    }

    /**
     * Watcher on the push contact input (etContractNo, bmp_aafd_cki_report_push_man). It only
     * updates pagePojo; read-only-page changes go through pushLinkMan.
     */
    private void onLinkManChanged(Editable s) {
        pagePojo.setPushedLinkMan(s.toString());
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isPageEditable(), true,
                linkManLabel, linkManLayout, etContractNo, linkManHint);
    }

    private void showPhotoMenu(Object o) {
        AL_DialogUtil.showStrMenu(getBindActivity(),
                Arrays.asList(new String[]{"拍照","请相册选择"}), value -> choosePictureSource(value));
    }

    /**
     * Runs after the user confirms turning auto-calculation on. The flag is set, the amount
     * section is redrawn so the check cost becomes read-only, and the presenter reloads the
     * computed amount.
     */
    private void onAutoCalculateChecked(Object o) {
        pagePojo.setAutoCalculate(true);
        refreshAmountInfo();
        mPresenter.loadCheckAmount(); //计算金额
    }

    /**
     * A blank URL from the server is replaced by the tenant's payment-system URL before sharing.
     */
    private void shareTenantPayUrl(String url) {
        if (LbStrUtil.isBlank(url)) {
            url = AL_TenantUtil.getTenantPaySystemUrl(CommTenantUtil.initTenantId(mPresenter.getTenantId2()));
        }
        CommShareUtil.gotoShareUrl(getBindActivity(), url);
    }
    /**
     * Save-chain step: the auto-apply choice, then the department step.
     */
    private void checkAutoApplyThenSave(boolean isSubmit, Object o) {
        checkPlatformAutoApply(isSubmit, autoApply -> {
               loadDeptThenSave(isSubmit, autoApply);
        });
    }

    /**
     * Watcher on the push phone input (etProjectName, bmp_aafd_cki_report_push_tel).
     */
    private void onLinkTelChanged(Editable s) {
        pagePojo.setPushedLinkTel(s.toString());
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isPageEditable(), true,
                pushLinkTelLabel, pushLinkTelEditLayout, etProjectName, pushLinkTelHint);
    }

    private void onConfirmClick(Object o) {
        refreshViews();
    }

    /**
     * Asks the server for this form's payment-system share link, then shares it.
     */
    private void requestShareUrl(Object o) {
        mPresenter.loadPaySystemShare(pagePojo.getFormId(), value -> shareTenantPayUrl(value));
    }

    /**
     * Forwards a department id to the save chain. A null department or a blank id shows a message
     * and stops the chain.
     */
    private void acceptDeptId(LbConsumer<String> onConsumer, AL_DeptListPojo deptListPojo) {
        if (deptListPojo == null || LbStrUtil.isBlank(deptListPojo.getId())) {
            showMessage("无效部门(关键信息为空)");
            return;
        }
        onConsumer.onAccept(LbStrUtil.toValidStr(deptListPojo.getId()));
    }
    private TextView statusText;
    private TextView remarkText;
    private TextView clientTitleText;
    private LinearLayout linkManLayout;
    private LinearLayout pushLinkTelEditLayout;
    private LinearLayout actionLayout;
    private LinearLayout payableLayout;
    private LinearLayout mailInfoArea;
    private LinearLayout contractLayout2;
    private LinearLayout fileLayout;
    private LinearLayout mailManLayout;
    private TextView pushLinkTelLabel;
    private TextView linkManHint;
    private TextView linkManLabel;
    private TextView payUnitNameHint;
    private TextView pushLinkTelHint;
    private TextView contractTypeText;
    private TextView appointLabel;
    private EditText complianceNoEdit;
    private ImageView contractIcon;
    private ImageView appointTimeChoose;
    private ImageView childSystemTempChoose;
    private TextView appointText;
    private boolean approvalEditable = true;

    private TextView appointTimeText;
    private LinearLayout mailDataArea;

    /**
     * Contract template section, shown only for custom-contract tenants. The type text comes from
     * the contract_type dictionary. The upload tip appears on editable pages when the type key is
     * 2, and reads uploaded or waiting depending on the file id.
     */
    @Override
    public void refreshContractLayout() {
        boolean canEdit = isPageEditable(), chineseVersion = AL_TenantUtil.getInstance().isCustomContract();
        boolean showUploadTip = chineseVersion && canEdit && pagePojo.getChooseContractTemplateTypePojo().getDictKey() == 2;
        contractLayout2.setVisibility(chineseVersion?View.VISIBLE:View.GONE);

        contractTypeText.setText(mPresenter.getDictValue("contract_type", pagePojo.getChooseContractTemplateTypePojo().getDictKey() + ""));
        BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), canEdit,
                true, contractLabel, contractTypeLayout, contractTypeText, contractIcon);

        noteText.setVisibility(showUploadTip ? View.VISIBLE : View.GONE);
        noteText.setText(LbStrUtil.isNotBlank(pagePojo.getFileId()) ?
                R.string.bl_upload_has : R.string.bl_upload_wait);
    }

    /**
     * Shows the bound client as a one-row list and hides the list when no client is bound. The
     * adapter flags are applied again first because editability may have changed.
     */
    @Override
    public void refreshClientList() {
        boolean canEdit = isPageEditable();
        if (clientList == null) {
            clientList = new ArrayList<>();
        }
        clientList.clear();
        clientAdapter.setShowDelete(canEdit);
        clientAdapter.setContactEdit(canEdit);
        clientAdapter.setShowPayPhone(AL_TenantUtil.getInstance().isFinanceAndTax());
        clientAdapter.setPayPhoneEdit(AL_TenantUtil.getInstance().isFinanceAndTax() && isPageEditable());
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

    /**
     * Bottom action buttons; with no client or no devices all are hidden. Add mode shows save and
     * submit, edit mode adds the delete button, approval shows only the approval button,
     * deviceEditDisabled shows a blue save, and any other mode shows none. initView binds
     * amountText to the delete button (bmp_aafd_operate_delete) and deleteButton to the approval
     * finance-info button.
     */
    public void updateButtons() {
        if(bottomVisible){
            bottomLayout.setVisibility(View.VISIBLE);
            fileGybLayout.setVisibility(View.VISIBLE);
        }else{
            bottomLayout.setVisibility(View.GONE);
            fileGybLayout.setVisibility(View.GONE);
        }
        checkNatureText.setText(CommGybUtil.getGybBtnTitleByCt(pagePojo != null ? pagePojo.getChooseCheckNaturePojo() : null));
        if (!mPresenter.isCustomerBound() || !mPresenter.hasDeviceItems()) {
            actionLayout.setVisibility(View.GONE);
            operateSave.setVisibility(View.GONE);
            amountText.setVisibility(View.GONE);
            operateSubmit.setVisibility(View.GONE);
            approveButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
            return;
        }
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
        // When launched from the accept-form detail page, submit is hidden and save takes the
        // submit button's text colour on a blue background.
        if (AcceptFormDetailActivity.class.getSimpleName().equals(fromActivity)) {
            operateSubmit.setVisibility(View.GONE);
            operateSave.setBackgroundColor(getResources().getColor(R.color.bl_app_blue));
            operateSave.setTextColor(operateSubmit.getCurrentTextColor());
        }
    }

    @Override
    public boolean isAddPage() {
        // True only in add mode ("bl_page_add").
        return pageMode.equals("bl_page_add");
    }

    @Override
    public void showCatalogDialog() { //检验目录展开
        // showCatalogDialog expects selectedDevice to have been set by the proof-layout click,
        // because it reads that device's proof list to pre-select catalogs.
        if (catalogDialog == null) {
            // Built on first use. Each call sets editability and pre-selects entries from the
            // device's proof list.
            initTemplateDialog();
        }
        catalogDialog.setEdit(isPageEditable()).setShowReceiveMan(false).
                changeDataAndChoose(pagePojo.getCheckTemplateCatalogList(), selectedDevice.getProofList()).
                show();
    }

    /**
     * Built on first use; the options are reloaded from pagePojo's check template list on every
     * call.
     */
    @Override
    public void showTemplatePicker() {
        if (templatePicker == null) {
            initTemplatePicker();
        }
        templatePicker.setPicker(pagePojo.getCheckTemplateList());
        templatePicker.show();
    }
    private TextView partyAHint;
    private ImageView ivArrowContactPhone;
    private LinearLayout companyNameLayout;
    private ImageView checkNatureChoose;
    private ImageView reportWayChoose;
    private LinearLayout iptAptInfoArea;
    private LinearLayout linkPhoneLayout;
    private LinearLayout jxPlatformLayout;
    private LinearLayout llSupPlatformUsername;
    private LinearLayout helpTelLayout;
    private LinearLayout llMailRegion;
    private TextView companyNameLabel;
    private LinearLayout jxPasswordLayout;
    private TextView companyNameHint;
    private LinearLayout annexArea;
    private TextView linkManLabel2;
    private TextView linkManHint2;
    private LinearLayout otherDiscountAmountLayout;
    private TextView linkPhoneTitle;
    private LinearLayout otherDeductionLayout;
    private TextView jxUsernameLabel;
    private TextView linkPhoneUnit;
    private TextView jxUsernameHint;
    private TextView helpTelLabel;
    private TextView jxPasswordLabel;
    private TextView helpTelHint;
    private LinearLayout splitBiliUnitLayout;
    private TextView jxPasswordHint;
    private LinearLayout payTypeLayout;
    private LinearLayout backLayout;
    private LinearLayout checkInfoArea;
    private LinearLayout checkOneLayout;
    private LinearLayout rightActionLayout;
    private LinearLayout checkNumLayout;
    private TextView splitBiliPriceText;
    private LinearLayout acceptNoArea;
    private LinearLayout inspectFailLayout;
    private LinearLayout amountLayout4;
    private LinearLayout acceptNoLayout2;
    private ImageView ivSubmit;
    private LinearLayout checkTwoLayout;
    private TextView titleCenterText;
    private LinearLayout checkTwoBgLayout;
    private NestedScrollView clientValidArea;
    private LinearLayout contractRemarkArea;
    private EditText etAmount;
    private EditText etDiscountAmount;
    private LinearLayout annexLayout;
    private LinearLayout tenantInfoArea;
    private LinearLayout payMergeContainer;
    private TextView acceptNoError;
    private LinearLayout llAddress;
    private LinearLayout pushLinkTelRowLayout;
    private LinearLayout pushLinkManLayout;
    private LinearLayout pushLinkTelRowEditLayout;
    private TextView tenant;
    private ImageView tenantArrowIcon;
    private TextView checkNum;
    private LinearLayout amountLayout3;
    private TextView inspectPassCountText;
    private LinearLayout payUnitNameLayout;
    private TextView inspectFailCountText;
    private TextView complexNum;
    private TextView splitPriceText;
    private LinearLayout partyAContentLayout;
    private TextView checkNatureTitle;
    private TextView checkNature;
    private TextView payTypeText;
    private TextView payUnitNameLabel;
    private TextView reportWayText;
    private TextView reportWay;
    private TextView partyALabel;

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_activity_apply_form_detail;
    }

    /**
     * 检测信息：台数、检验性质、预约时间、报告方式、推送联系人
     */
    @Override
    public void refreshCheckInfo() {
        // Hidden until a client and devices exist. Pass and fail counts show only when
        // bottomVisible is set, and the push contact rows appear when pagePojo.showPushInfo() is
        // true.
        boolean isPermitted = isPageEditable();
        if (!mPresenter.isCustomerBound() || !mPresenter.hasDeviceItems()) {
            checkInfoArea.setVisibility(View.GONE);
            return;
        }
        checkInfoArea.setVisibility(View.VISIBLE);

        checkOneLayout.setVisibility(View.VISIBLE);
        checkNumLayout.setVisibility(View.VISIBLE);
        // Device count with the 台 (units) suffix, taken from getTotalDeviceCount.
        checkNum.setText(getTotalDeviceCount() + "台");
        inspectFailLayout.setVisibility(bottomVisible ? View.VISIBLE : View.GONE);
        inspectPassCountText.setText(pagePojo.getInspectCountPojo().getHgts() + "台");
        checkTwoLayout.setVisibility(bottomVisible ? View.VISIBLE : View.GONE);
        inspectFailCountText.setText(pagePojo.getInspectCountPojo().getBhgts() + "台");
        complexNum.setText(pagePojo.getInspectCountPojo().getFjts() + "台");

        checkNature.setText(
                LbStrUtil.toValidStr(mPresenter.getDictValue("check_type", pagePojo.getChooseCheckNaturePojo().getDictKey() + ""))
        );
        BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), isPermitted, true,
                checkNatureTitle, checkNatureLayout, checkNature, checkNatureChoose);

        appointText.setText(BL_DateUtil.formatDateTime(pagePojo.getAppointTime(), "yyyy-MM-dd"));
        BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(), isPermitted, true,
                appointTimeText, appointTimeLayout, appointText, appointTimeChoose);

        reportWay.setText(
                LbStrUtil.toValidStr(mPresenter.getDictValue("report_way", pagePojo.getChooseReportWayPojo().getDictKey() + ""))
        );
        BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), isPermitted, true,
                reportWayText, reportWayLayout, reportWay, reportWayChoose);

        boolean isShowPushInfo = pagePojo != null && pagePojo.showPushInfo();
        payMergeContainer.setVisibility(isShowPushInfo ? View.VISIBLE : View.GONE);

        pushLinkTelRowLayout.setVisibility(isShowPushInfo ? View.VISIBLE : View.GONE);
        etContractNo.setText(LbStrUtil.toValidStr(pagePojo.getPushedLinkMan()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isPermitted, true,
                linkManLabel, pushLinkManLayout, etContractNo, linkManHint);

        // ivArrowDevice and ivArrowCheckNature are the push contact and push phone edit icons
        // (bmp_aafd_cki_report_push_man_edit and bmp_aafd_cki_report_push_tel_edit). They show
        // only on read-only pages, where editing goes through input dialogs and pushLinkMan or
        // pushLinkTel.
        ivArrowDevice.setVisibility(isPermitted ? View.GONE : View.VISIBLE);

        pushLinkTelRowEditLayout.setVisibility(isShowPushInfo?View.VISIBLE:View.GONE);
        etProjectName.setText(LbStrUtil.toValidStr(pagePojo.getPushedLinkTel()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isPermitted, true,
                pushLinkTelLabel, pushLinkTelEditLayout, etProjectName, pushLinkTelHint);

        ivArrowCheckNature.setVisibility(isPermitted ? View.GONE : View.VISIBLE);
    }

    /**
     * 维保单位信息
     */
    public void showMaintainInfo() {
        // Maintenance-unit fields, shown only with a client, devices and the tenant setting.
        // validateBeforeSubmit reads them back under the same setting.
        boolean isPermitted = isPageEditable();
        if (!mPresenter.isCustomerBound() || !mPresenter.hasDeviceItems() || !AL_TenantUtil.isApplyDetailShowMainInfo()) {
            contentLayout.setVisibility(View.GONE);
            return;
        }
        contentLayout.setVisibility(View.VISIBLE);

        companyNameEdit.setText(LbStrUtil.toValidStr(pagePojo.getMaintainCompanyName()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isPermitted, true,
                companyNameLabel, companyNameLayout, companyNameEdit, companyNameHint);

        linkManEdit.setText(LbStrUtil.toValidStr(pagePojo.getMaintainCompanyLinkMan()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isPermitted, true,
                linkManLabel2, linkManLayout, linkManEdit, linkManHint2);

        linkPhone.setText(LbStrUtil.toValidStr(pagePojo.getMaintainCompanyLinkTel()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isPermitted, true,
                linkPhoneTitle, linkPhoneLayout, linkPhone, linkPhoneUnit);

        helpTel.setText(LbStrUtil.toValidStr(pagePojo.getHelpTel()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isPermitted, true,
                helpTelLabel, helpTelLayout, helpTel, helpTelHint);
    }

    /**
     * 平台账号及附件
     */
    @Override
    public void refreshPlatformInfo() {
        // Platform auto-apply section, shown with a client, devices and auto-apply on. Editable
        // pages edit the account fields directly. Read-only pages show an edit row whose pencil
        // turns on pagePojo's platform edit flag, with cancel and submit while it is on.
        boolean isPermitted = isPageEditable();
        boolean isEditable = isPermitted || pagePojo.isIaPageEdit();
        if (!mPresenter.isCustomerBound() || !mPresenter.hasDeviceItems()
                || !pagePojo.isJxAutoApply()) {
            iptAptInfoArea.setVisibility(View.GONE);
            return;
        }
        iptAptInfoArea.setVisibility(View.VISIBLE);

        iaOperateLayout.setVisibility(isPermitted ? View.GONE : View.VISIBLE);
        // INVISIBLE rather than GONE keeps the pencil's space while cancel and submit show.
        // deviceMaintainAmountText is the platform submit button
        // (bmp_aafd_ia_operate_edit_submit).
        iaOperateEditStart.setVisibility(!isPermitted && !pagePojo.isIaPageEdit() ? View.VISIBLE : View.INVISIBLE);
        iaOperateEditCancel.setVisibility(!isPermitted && pagePojo.isIaPageEdit() ? View.VISIBLE : View.GONE);
        deviceMaintainAmountText.setVisibility(!isPermitted && pagePojo.isIaPageEdit() ? View.VISIBLE : View.GONE);

        jxPlatformLayout.setVisibility(View.VISIBLE);

        etSupPlatformUsername.setText(LbStrUtil.toValidStr(pagePojo.getSupPlatformUsername()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isEditable, true, jxUsernameLabel,
                llSupPlatformUsername, etSupPlatformUsername, jxUsernameHint);

        llMailRegion.setVisibility(View.VISIBLE);
        etSupPlatformPassword.setText(LbStrUtil.toValidStr(pagePojo.getSupPlatformPassword()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isEditable, true, jxPasswordLabel,
                jxPasswordLayout, etSupPlatformPassword, jxPasswordHint);

        annexArea.setVisibility(View.VISIBLE);
        // The annex list is adjusted for editability and the max size before the adapter redraws.
        AL_FileUtil.changeFileList(isEditable, annexAdapter.getMaxSize(), pagePojo.getAnnexListIa());
        annexAdapter.setEdit(isEditable).notifyDataSetChanged();
        // iaPageEditTipIcon is the push button (bmp_aafd_ia_operate_ipt_apt), shown on read-only
        // pages.
        iaPageEditTipIcon.setVisibility(isPermitted ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters: intent data first, so pageMode and the form id are set, then adapters,
        // which read pageMode, then click and text listeners. The title starts as pageTitle until
        // the form number arrives.
        ImmersionBar.with(this)
                .titleBar(R.id.bl_iha_layout)
                .statusBarDarkFont(false)
                .init();

        readIntentData();
        initAdapters();
        initControlUI();

        // 返回 菜单按钮
        backLayout.setVisibility(View.VISIBLE);
        backLayout.setOnClickListener(this);
        backIcon.setImageResource(R.mipmap.bl_icon_left_back);

        contractLayout.setVisibility(View.VISIBLE);

        // Starts with the page title. showFormNo later puts the form number suffix before it.
        titleCenterText.setText(pageTitle);

        rightActionLayout.setVisibility(bottomVisible ? View.VISIBLE : View.GONE);
        rightActionLayout.setOnClickListener(this);
        ivSubmit.setImageResource(R.mipmap.al_pdf_white);

        if (pageMode.equals("bl_page_add")) {
            addFormLayout.setVisibility(View.VISIBLE);
            addFormSecondLayout.setVisibility(View.VISIBLE);
        }
        // An existing form id loads its details. A new form instead gets the default tax rate of
        // 6, when the tenant shows tax rate, and loads the department seals.
        if (LbStrUtil.isNotBlank(pagePojo.getFormId())) {
            if (mPresenter != null) {
                mPresenter.loadApplyFormDetail();
            }
        } else {
            if (AL_TenantUtil.isApplyDetailShowTaxRate()) {
                pagePojo.getInspectAmountPojo().setTaxRate(6f);
            }
            if (mPresenter != null) {
                mPresenter.loadDeptSeals();
            }
        }

        // Read-only pages also load the menu buttons.
        if (!isPageEditable() && mPresenter != null) {
            mPresenter.loadMenuButtons();
        }

    }

    /**
     * 付款
     */
    @Override
    public void refreshPayInfo() {
        // Payment section: QR payment entry, paying-unit type and name, party A and pay methods.
        // The whole area hides when none of the four applies.
        boolean isPermitted = isPageEditable();
        if (!mPresenter.isCustomerBound() || !mPresenter.hasDeviceItems() || pagePojo == null) {
            payInfoArea.setVisibility(View.GONE);
            return;
        }

        // The QR payment entry appears for finance-and-tax tenants, on read-only pages, for admin
        // or market roles, and only while an amount remains to be paid.
        boolean isShowRemainAmount = (AL_TenantUtil.getInstance().isFinanceAndTax()
                && (AL_UserUtil.getInstance().isAdmin()
                || AL_UserUtil.getInstance().isMarket()
                || AL_UserUtil.getInstance().isMarketZj())
                && !isPermitted
                && pagePojo.getRemainPayAmount() > 0f);
        boolean isShowPayUnit = AL_TenantUtil.isApplyDetailShowPayUnit();
        boolean isShowPartyA = AL_TenantUtil.isApplyDetailShowPartyA();

        // isShowPayMethod is read after reInitPayInfo, so it sees the list as reinitialised.
        pagePojo.reInitPayInfo(mPresenter.getTenantId2(), isPermitted, isShowPayUnit, isShowPartyA);
        boolean isShowPayMethod = pagePojo.getPayMethodList() != null && pagePojo.getPayMethodList().size() > 0;
        payInfoArea.setVisibility((!isShowRemainAmount && !isShowPayUnit && !isShowPartyA
                && !isShowPayMethod) ? View.GONE : View.VISIBLE);
        llDeviceCount.setVisibility(isShowRemainAmount ? View.VISIBLE : View.GONE);
        // The paying-unit edit pencil (ivArrowMailRegion, bmp_aafd_pyi_pay_unit_name_edit) shows
        // when the tenant shows the paying unit, on read-only pages, for admin or market roles,
        // while the unit name is blank. The chooser arrow (ivArrowProjectAddress) shows on
        // editable pages.
        boolean isShowUnifiedPayment = isShowPayUnit && !isPermitted
                && LbStrUtil.isBlank(pagePojo.getActualPaymentUnitName())
                && (AL_UserUtil.getInstance().isMarket() || AL_UserUtil.getInstance().isMarketZj()
                || AL_UserUtil.getInstance().isAdmin());
        payUnitRowLayout.setVisibility(isShowPayUnit ? View.VISIBLE : View.GONE);
        appointLabel.setText(mPresenter.getDictValue("payment_type", LbStrUtil.toValidStr(pagePojo.getActualPaymentUnitType())));
        BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), isPermitted, true,
                payTypeText, llMailAddress, appointLabel, ivArrowContactPhone);
        fileLayout.setVisibility(isShowPayUnit ? View.VISIBLE : View.GONE);
        etPayAmount.setText(LbStrUtil.toValidStr(pagePojo.getActualPaymentUnitName()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isPermitted, true, payUnitNameLabel,
                payUnitNameLayout, etPayAmount, payUnitNameHint);
        ivArrowProjectAddress.setVisibility(isPermitted ? View.VISIBLE : View.GONE);
        ivArrowMailRegion.setVisibility(isShowUnifiedPayment ? View.VISIBLE : View.GONE);

        checkTabLayout.setVisibility(isShowPartyA ? View.VISIBLE : View.GONE);
        etPartyAAddress.setText(LbStrUtil.toValidStr(pagePojo.getPartyA()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isPermitted, true, partyALabel,
                partyAContentLayout, etPartyAAddress, partyAHint);
        deviceFilterLayout.setVisibility(isShowPayMethod ? View.VISIBLE : View.GONE);
        chooseListAdapter.setEdit(isPermitted);
        // The remark goes into the adapter's special-value map; validateBeforeSubmit reads it back
        // with the same key.
        chooseListAdapter.getSpecialValueMap().put("payMethodRemark", pagePojo.getPayMethodRemark());
        chooseListAdapter.notifyDataSetChanged();
    }

    /**
     * 标题栏显示申请单号后5位
     */
    public void showFormNo() {
        if (LbStrUtil.isBlank(pagePojo.getFormNo())) {
            return;
        }
        String tempFormNo = pagePojo.getFormNo();
        // Keeps only the last 5 characters of the form number, then appends the page title. For
        // example, "AB2024001234" becomes "01234". Numbers of 5 characters or fewer are shown
        // whole.
        tempFormNo = tempFormNo.length() > 5
                ? tempFormNo.substring(tempFormNo.length() - 5) : tempFormNo;
        titleCenterText.setText(tempFormNo + LbStrUtil.toValidStr(pageTitle));
    }

    /**
     * 获取设备台数
     * @return
     */
    public int getTotalDeviceCount() {
        // Non-maintenance users count chosen devices. Maintenance users sum each row's count: rows
        // with "2" and "3" plus a null row give 5, and a null or empty list gives 0.
        if (!AL_UserUtil.getInstance().isMarketApplyDeviceMaintain()) {
            return pagePojo.getDeviceList().size();
        }

        if (pagePojo.getDeviceMaintainList() == null) {
            return 0;
        }

        if (pagePojo.getDeviceMaintainList().size() <= 0) {
            return 0;
        }

        int deviceMaintainCount = 0;
        for (AL_DeviceMaintainPojo deviceMaintainPojo : pagePojo.getDeviceMaintainList()) {
            if (deviceMaintainPojo == null) {
                continue;
            }
            deviceMaintainCount += LbStrUtil.getIntFromStr(deviceMaintainPojo.getCount());
        }
        return deviceMaintainCount;
    }

    /**
     * 租户信息
     */
    public void showTenantInfo() {
        // Tenant row, shown only when a group tenant can be chosen. llReportTemplate is the tenant
        // chooser row (bmp_aafd_ti_tenant_layout), editable only on editable pages.
        if (!mPresenter.canUseGroupTenant()) {
            tenantInfoArea.setVisibility(View.GONE);
            return;
        }
        tenantInfoArea.setVisibility(View.VISIBLE);
        llAddress.setVisibility(View.VISIBLE);

        tenant.setText(LbStrUtil.toValidStr(
                pagePojo.getTenantPojo() != null
                        ? LbStrUtil.toValidStr(pagePojo.getTenantPojo().getTenantName())
                        : ""));
        BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), isPageEditable(), true,
                titleText, llReportTemplate, tenant, tenantArrowIcon);
    }

    /**
     * 二维码预览，需先申请存储权限
     */
    @Override
    public void previewPayQrcode(String qrCodeResult) {
        // A blank QR content is refused; otherwise storage permission (code 7007) is requested
        // before it is shown.
        if (LbStrUtil.isBlank(qrCodeResult)) {
            showMessage("无效的二维码");
            return;
        }

        askPm(LbPmUtil.PM_EXTERNAL, 7007, new LbPmTips("二维码预览", "存储"), code -> showPayQrcode(qrCodeResult, code));
    }

    @Override
    public DownloadLoadingDialog getDownloadDialog() {
        // Built on first use with wrap-content size (-2 both ways) and reused for every download.
        if (downloadDialog == null) {
            downloadDialog = new DownloadLoadingDialog(getBindActivity(), -2, -2);
        }
        return downloadDialog;
    }

    /**
     * 受理号、材料、合同附件及备注
     */
    @Override
    public void refreshAcceptInfo() {
        // Contract information section, hidden without a client and devices. The accept number row
        // shows for ZJ users when the page is editable or a number already exists. The material
        // list is rebuilt on every call.
        boolean isPermitted = isPageEditable();
        if (!mPresenter.isCustomerBound() || !mPresenter.hasDeviceItems()) {
            acceptNoLayout.setVisibility(View.GONE);
            return;
        }
        acceptNoLayout.setVisibility(View.VISIBLE);

        boolean isShowAcceptNo = AL_UserUtil.getInstance().isZJ()
                && (isPermitted || LbStrUtil.isNotBlank(pagePojo.getAcceptno()));
        acceptNoArea.setVisibility(isShowAcceptNo ? View.VISIBLE : View.GONE);
        acceptNoEdit.setText(LbStrUtil.toValidStr(pagePojo.getAcceptno()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isPermitted, true, acceptNoLabel,
                acceptNoLayout2, acceptNoEdit, acceptNoError);
        refreshContractLayout();
        loadMaterialNeedList();

        annexSection.setVisibility(View.VISIBLE);
        materialAdapter.setEdit(isPageEditable())
                .setAdd(isPageEditable() && pageMode.equals("bl_page_add"))
                .setUnifiedPayment(pagePojo.isUnifiedPayment())
                .notifyDataSetChanged();

        annexLayout.setVisibility(View.VISIBLE);
        AL_FileUtil.changeFileList(isPermitted, annexAdapter2.getMaxSize(), pagePojo.getAnnexListCti());
        annexAdapter2.setEdit(isPermitted).notifyDataSetChanged();
        contractRemarkArea.setVisibility(View.VISIBLE);
        contractRemark.setText(LbStrUtil.toValidStr(pagePojo.getContractRemark()));
        contractRemark.setEnabled(isPermitted);
    }

    /**
     * 刷新整个页面
     */
    @Override
    public void refreshPage() {
        // Full redraw: title, the add-client and add-device prompts, each section in turn, then
        // the device areas and the buttons. refreshViews runs near the end and sets
        // deviceAddLayout again, so its final visibility comes from refreshDeviceListLayout.
        boolean isPermitted = isPageEditable();
        showFormNo();
        // With no client on an editable page, the add-client prompt replaces the client area,
        // which stays INVISIBLE to keep its space. The device prompt and amountLayout3 (the device
        // valid area) follow the same pattern.
        addFormLayout.setVisibility(isPermitted && !mPresenter.isCustomerBound()
                ? View.VISIBLE : View.GONE);
        clientValidArea.setVisibility(isPermitted && !mPresenter.isCustomerBound()
                ? View.INVISIBLE : View.VISIBLE);
        deviceAddLayout.setVisibility(isPermitted && !mPresenter.hasDeviceItems()
                ? View.VISIBLE : View.GONE);

        amountLayout3.setVisibility(isPermitted && !mPresenter.hasDeviceItems()
                ? View.INVISIBLE : View.VISIBLE);

        refreshClientList();

        // 租户信息
        showTenantInfo();

        showMaintainInfo();

        refreshCheckInfo();

        refreshAmountInfo();

        refreshSplitModeInfo();

        // 付款
        refreshPayInfo();

        refreshPlatformInfo();

        refreshAcceptInfo();

        showMailInfo();

        refreshComplianceInfo();

        refreshChildSystemInfo();

        refreshViews();

        updateButtons();
    }

    /**
     * The executing tenant of a group may be chosen while the form is editable.
     */
    public boolean canChooseGroupTenant() {
        return isPageEditable();
    }

    // Section redraws the presenter asks for after a save.
    public void refreshFileId() {
        refreshContractLayout();
    }

    public void refreshSplitMode() {
        refreshSplitModeInfo();
    }

    public void refreshIaPage() {
        refreshPlatformInfo();
    }

    public void refreshClientPhone() {
        refreshClientList();
    }

    public void refreshMailInfo() {
        showMailInfo();
    }

    public void refreshActualPaymentUnit() {
        refreshPayInfo();
    }

    /**
     * Redraws the page after the annex list or the payment merge state changed.
     */
    @Override
    public void onPageDataChanged() {
        refreshPage();
    }

    @Override
    public void setMailEdit(boolean editing) {
        isMailEditing = editing;
    }

    @Override
    public void setCdiEdit(boolean editing) {
        cdiEditing = editing;
    }
    private LinearLayout titleBarLayout;
    // 第一行
    private LinearLayout mainZeroLayout;
    // 主单位信息容器
    private LinearLayout mainUnitArea;
    // 第二行
    private LinearLayout mainOneLayout;
    //联系人
    private LinearLayout linkPersonArea;
    private LinearLayout appointLayout;
    //联系人电话
    private LinearLayout linkPhoneArea;
    // 第三行
    private LinearLayout mainTwoLayout;
    private LinearLayout helpTelArea;
    // 不合格数量容器
    private LinearLayout inspectCountInfoLayout;
    // 组合数量容器
    private LinearLayout complexNumLayout;

    // 合同金额信息
    private LinearLayout amountInfoArea;
    // 自动计算
    private ImageView autoCalcIcon;
    // 第一行
    private LinearLayout amountOneLayout;
    // 检测费合计区域
    private LinearLayout checkAmountArea;
    // 第二行
    private LinearLayout amountTwoLayout;
    // 优惠区域
    private LinearLayout discountArea;
    // 金额容器
    private LinearLayout contractFeeArea;
    // 第三行
    private LinearLayout amountThreeLayout;
    // 其他金额区域
    private LinearLayout otherAmountArea;
    private ImageView paybackUnitArrow;
    // 合同签订日期
    private LinearLayout contractSignDateSection;
    private TextView contractSignDateLabel;
    private TextView contractSignDateValue;
    private ImageView contractSignDateArrow;
    private TextView deptSealLabel;
    private TextView deptSeal;
    private ImageView deptSealChoose;
    private LinearLayout remarkArea;

    // 拆分信息
    private LinearLayout pushInfoLayout;
    // 拆分方式容器
    private LinearLayout splitDetailLayout;
    // 拆分方式标题
    private TextView filterNameText;
    // 拆分比例与金额单价区域
    private LinearLayout splitBiliPriceArea;
    // 比例区域
    private LinearLayout contractDateLayout;
    // 金额单价标题
    private TextView contractTemplateText;
    // 金额单价输入框容器
    private LinearLayout splitPriceLayout;
    // 拆分金额区域
    private LinearLayout splitAmountArea;

    // 支付信息：二维码图标
    private ImageView payQrcodeImg;
    // 支付方式标题
    private TextView payMethodTitle;

    private LinearLayout platformArea;
    // 邮寄联系人标题
    private TextView mailManLabel;
    private TextView deviceCountLabel;
    private TextView mailTelLabel;
    private TextView deviceListHeader;
    private TextView mailAddrDetailTitle;
    private LinearLayout attachmentLayout;

    // 操作容器
    private LinearLayout complianceRequiredRow;
    private LinearLayout contractNoArea;
    private LinearLayout complianceNoLayout;
    private TextView complianceNoHint;
    private LinearLayout complianceHeadNameLayout;
    private EditText complianceHeadNameEdit;
    private TextView complianceHeadNameHint;
    private LinearLayout contractDetailAnnexArea;

    private TextView filterDot;
    private LinearLayout deviceAddArea;
    private TextView paybackUnit;
    private TextView remarkTitle;
    private LinearLayout mailAddrDetailArea;
    private LinearLayout childSystemTempArea;
    private LinearLayout childSystemListArea;
    private LinearLayout deviceListArea;

    @Override
    protected void initView() {
        // Binds every view by id. Several field names differ from the view they hold, and some
        // views are bound twice under two names in the second group; the ids show which section
        // each view belongs to.
        titleBarLayout = (LinearLayout) findViewById(R.id.bl_iha_layout);
        backLayout = (LinearLayout) findViewById(R.id.bl_iha_left_img_layout);
        backIcon = (ImageView) findViewById(R.id.bl_iha_left_img);
        contractLayout = (LinearLayout) findViewById(R.id.bl_iha_center_title_layout);
        titleCenterText = (TextView) findViewById(R.id.bl_iha_center_title);
        rightActionLayout = (LinearLayout) findViewById(R.id.bl_iha_right_img_layout);
        ivSubmit = (ImageView) findViewById(R.id.bl_iha_right_img);
        addFormLayout = (LinearLayout) findViewById(R.id.bmp_aafd_client_add_area);
        addFormSecondLayout = (LinearLayout) findViewById(R.id.bmp_aafd_client_add_layout);
        clientValidArea = (NestedScrollView) findViewById(R.id.bmp_aafd_client_valid_area);
        clientList2 = (RecyclerView) findViewById(R.id.bmp_aafd_client_recyclerview);
        tenantInfoArea = (LinearLayout) findViewById(R.id.bmp_aafd_ti_tenant_info_area);
        llAddress = (LinearLayout) findViewById(R.id.bmp_aafd_ti_tenant_area);
        titleText = (TextView) findViewById(R.id.bmp_aafd_ti_tenant_title);
        llReportTemplate = (LinearLayout) findViewById(R.id.bmp_aafd_ti_tenant_layout);
        tenant = (TextView) findViewById(R.id.bmp_aafd_ti_tenant);
        tenantArrowIcon = (ImageView) findViewById(R.id.bmp_aafd_ti_tenant_choose);
        attachmentLayout2 = (LinearLayout) findViewById(R.id.bmp_aafd_filter_layout);
        deviceFilterIcon = (ImageView) findViewById(R.id.bmp_aafd_filter_tips);
        filterDot = (TextView) findViewById(R.id.bmp_aafd_filter_dot);
        deviceFilterText = (TextView) findViewById(R.id.bmp_aafd_filter);
        deviceFilterClearIcon = (ImageView) findViewById(R.id.bmp_aafd_filter_clear);
        bottomLayout = (LinearLayout) findViewById(R.id.bmp_aafd_file_use_logo_layout);
        deviceTitleText = (TextView) findViewById(R.id.bmp_aafd_file_use_logo_title);
        fileGybLayout = (LinearLayout) findViewById(R.id.bmp_aafd_file_gyb_layout);
        checkNatureText = (TextView) findViewById(R.id.bmp_aafd_file_gyb_title);
        deviceAddArea = (LinearLayout) findViewById(R.id.bmp_aafd_device_add_area);
        deviceAddLayout = (LinearLayout) findViewById(R.id.bmp_aafd_device_add_layout);
        amountLayout2 = (LinearLayout) findViewById(R.id.bmp_aafd_device_valid_area);
        contentLayout = (LinearLayout) findViewById(R.id.bmp_aafd_mni_main_info_area);
        mainZeroLayout = (LinearLayout) findViewById(R.id.bmp_aafd_mni_zero_layout);
        mainUnitArea = (LinearLayout) findViewById(R.id.bmp_aafd_mni_unit_area);
        companyNameLabel = (TextView) findViewById(R.id.bmp_aafd_mni_unit_title);
        companyNameLayout = (LinearLayout) findViewById(R.id.bmp_aafd_mni_unit_layout);
        companyNameEdit = (EditText) findViewById(R.id.bmp_aafd_mni_unit);
        companyNameHint = (TextView) findViewById(R.id.bmp_aafd_mni_unit_unit);
        mainOneLayout = (LinearLayout) findViewById(R.id.bmp_aafd_mni_one_layout);
        linkPersonArea = (LinearLayout) findViewById(R.id.bmp_aafd_mni_link_person_area);
        linkManLabel2 = (TextView) findViewById(R.id.bmp_aafd_mni_link_person_title);
        appointLayout = (LinearLayout) findViewById(R.id.bmp_aafd_mni_link_person_layout);
        linkManEdit = (EditText) findViewById(R.id.bmp_aafd_mni_link_person);
        linkManHint2 = (TextView) findViewById(R.id.bmp_aafd_mni_link_person_unit);
        linkPhoneArea = (LinearLayout) findViewById(R.id.bmp_aafd_mni_link_phone_area);
        linkPhoneTitle = (TextView) findViewById(R.id.bmp_aafd_mni_link_phone_title);
        linkPhoneLayout = (LinearLayout) findViewById(R.id.bmp_aafd_mni_link_phone_layout);
        linkPhone = (EditText) findViewById(R.id.bmp_aafd_mni_link_phone);
        linkPhoneUnit = (TextView) findViewById(R.id.bmp_aafd_mni_link_phone_unit);
        mainTwoLayout = (LinearLayout) findViewById(R.id.bmp_aafd_mni_two_layout);
        helpTelArea = (LinearLayout) findViewById(R.id.bmp_aafd_mni_help_tel_area);
        helpTelLabel = (TextView) findViewById(R.id.bmp_aafd_mni_help_tel_title);
        helpTelLayout = (LinearLayout) findViewById(R.id.bmp_aafd_mni_help_tel_layout);
        helpTel = (EditText) findViewById(R.id.bmp_aafd_mni_help_tel);
        helpTelHint = (TextView) findViewById(R.id.bmp_aafd_mni_help_tel_unit);
        checkInfoArea = (LinearLayout) findViewById(R.id.bmp_aafd_cki_check_info_area);
        checkOneLayout = (LinearLayout) findViewById(R.id.bmp_aafd_cki_one_layout);
        checkNumLayout = (LinearLayout) findViewById(R.id.bmp_aafd_cki_check_num_layout);
        checkNum = (TextView) findViewById(R.id.bmp_aafd_cki_check_num);
        inspectFailLayout = (LinearLayout) findViewById(R.id.bmp_aafd_cki_qualified_num_layout);
        inspectPassCountText = (TextView) findViewById(R.id.bmp_aafd_cki_qualified_num);
        checkTwoLayout = (LinearLayout) findViewById(R.id.bmp_aafd_cki_two_layout);
        inspectCountInfoLayout = (LinearLayout) findViewById(R.id.bmp_aafd_cki_unqualified_num_layout);
        inspectFailCountText = (TextView) findViewById(R.id.bmp_aafd_cki_unqualified_num);
        complexNumLayout = (LinearLayout) findViewById(R.id.bmp_aafd_cki_complex_num_layout);
        complexNum = (TextView) findViewById(R.id.bmp_aafd_cki_complex_num);
        checkNatureLayout = (LinearLayout) findViewById(R.id.bmp_aafd_cki_check_nature_layout);
        checkNatureTitle = (TextView) findViewById(R.id.bmp_aafd_cki_check_nature_title);
        checkNature = (TextView) findViewById(R.id.bmp_aafd_cki_check_nature);
        checkNatureChoose = (ImageView) findViewById(R.id.bmp_aafd_cki_check_nature_choose);
        appointTimeLayout = (LinearLayout) findViewById(R.id.bmp_aafd_cki_appoint_time_layout);
        appointTimeText = (TextView) findViewById(R.id.bmp_aafd_cki_appoint_time_title);
        appointText = (TextView) findViewById(R.id.bmp_aafd_cki_appoint_time);
        appointTimeChoose = (ImageView) findViewById(R.id.bmp_aafd_cki_appoint_time_choose);
        reportWayText = (TextView) findViewById(R.id.bmp_aafd_cki_report_way_title);
        reportWayLayout = (LinearLayout) findViewById(R.id.bmp_aafd_cki_report_way_layout);
        reportWay = (TextView) findViewById(R.id.bmp_aafd_cki_report_way);
        reportWayChoose = (ImageView) findViewById(R.id.bmp_aafd_cki_report_way_choose);
        payMergeContainer = (LinearLayout) findViewById(R.id.bmp_aafd_cki_report_push_area);

        pushLinkTelRowLayout = (LinearLayout) findViewById(R.id.bmp_aafd_cki_report_push_man_area);
        linkManLabel = (TextView) findViewById(R.id.bmp_aafd_cki_report_push_man_title);
        linkManLayout = (LinearLayout) findViewById(R.id.bmp_aafd_cki_report_push_man_layout);
        etContractNo = (EditText) findViewById(R.id.bmp_aafd_cki_report_push_man);
        linkManHint = (TextView) findViewById(R.id.bmp_aafd_cki_report_push_man_unit);
        ivArrowDevice = (ImageView) findViewById(R.id.bmp_aafd_cki_report_push_man_edit);
        pushLinkTelRowEditLayout = (LinearLayout) findViewById(R.id.bmp_aafd_cki_report_push_tel_area);
        pushLinkTelLabel = (TextView) findViewById(R.id.bmp_aafd_cki_report_push_tel_title);
        pushLinkTelEditLayout = (LinearLayout) findViewById(R.id.bmp_aafd_cki_report_push_tel_layout);
        etProjectName = (EditText) findViewById(R.id.bmp_aafd_cki_report_push_tel);
        pushLinkTelHint = (TextView) findViewById(R.id.bmp_aafd_cki_report_push_tel_unit);
        ivArrowCheckNature = (ImageView) findViewById(R.id.bmp_aafd_cki_report_push_tel_edit);

        amountInfoArea = (LinearLayout) findViewById(R.id.bmp_aafd_ati_amount_info_area);
        autoCalcLayout = (LinearLayout) findViewById(R.id.bmp_aafd_ati_amount_auto_calculate_layout);
        autoCalcIcon = (ImageView) findViewById(R.id.bmp_aafd_ati_amount_auto_calculate_img);
        autoCalculateText = (TextView) findViewById(R.id.bmp_aafd_ati_amount_auto_calculate_title);
        amountOneLayout = (LinearLayout) findViewById(R.id.bmp_aafd_ati_one_layout);
        checkAmountArea = (LinearLayout) findViewById(R.id.bmp_aafd_ati_check_amount_area);
        checkCostsLabel = (TextView) findViewById(R.id.bmp_aafd_ati_check_amount_title);
        checkCostsLayout = (LinearLayout) findViewById(R.id.bmp_aafd_ati_check_amount_layout);
        checkAmount = (EditText) findViewById(R.id.bmp_aafd_ati_check_amount);
        checkAmountUnit = (TextView) findViewById(R.id.bmp_aafd_ati_check_amount_unit);
        amountTwoLayout = (LinearLayout) findViewById(R.id.bmp_aafd_ati_two_layout);
        discountArea = (LinearLayout) findViewById(R.id.bmp_aafd_ati_discount_area);
        discountLabel = (TextView) findViewById(R.id.bmp_aafd_ati_discount_title);
        discountLayout = (LinearLayout) findViewById(R.id.bmp_aafd_ati_discount_layout);
        discount = (EditText) findViewById(R.id.bmp_aafd_ati_discount);
        discountError = (TextView) findViewById(R.id.bmp_aafd_ati_discount_unit);
        contractFeeArea = (LinearLayout) findViewById(R.id.bmp_aafd_ati_contract_fee_area);
        discountCostsLabel = (TextView) findViewById(R.id.bmp_aafd_ati_contract_fee_title);
        discountCostsLayout = (LinearLayout) findViewById(R.id.bmp_aafd_ati_contract_fee_layout);
        contractFee = (EditText) findViewById(R.id.bmp_aafd_ati_contract_fee);
        contractFeeUnit = (TextView) findViewById(R.id.bmp_aafd_ati_contract_fee_unit);
        amountThreeLayout = (LinearLayout) findViewById(R.id.bmp_aafd_ati_three_layout);
        otherAmountArea = (LinearLayout) findViewById(R.id.bmp_aafd_ati_other_amount_area);
        otherAmountTitle = (TextView) findViewById(R.id.bmp_aafd_ati_other_amount_title);
        otherAmountLayout = (LinearLayout) findViewById(R.id.bmp_aafd_ati_other_amount_layout);
        etMailContact = (EditText) findViewById(R.id.bmp_aafd_ati_other_amount);
        otherAmountUnit = (TextView) findViewById(R.id.bmp_aafd_ati_other_amount_unit);
        otherAmountTwoLayout = (LinearLayout) findViewById(R.id.bmp_aafd_ati_other_amount_two_layout);
        etMailAddress = (EditText) findViewById(R.id.bmp_aafd_ati_other_amount_two);
        otherAmountTwoUnit = (TextView) findViewById(R.id.bmp_aafd_ati_other_amount_two_unit);
        otherAmountThreeLayout = (LinearLayout) findViewById(R.id.bmp_aafd_ati_other_amount_three_layout);
        etMailZipCode = (EditText) findViewById(R.id.bmp_aafd_ati_other_amount_three);
        otherAmountThreeUnit = (TextView) findViewById(R.id.bmp_aafd_ati_other_amount_three_unit);
        amountFourLayout = (LinearLayout) findViewById(R.id.bmp_aafd_ati_four_layout);
        remarkLayout = (LinearLayout) findViewById(R.id.bmp_aafd_ati_tax_rate_area);
        noteText = (TextView) findViewById(R.id.bmp_aafd_ati_tax_rate_title);
        payMethodLayout = (LinearLayout) findViewById(R.id.bmp_aafd_ati_tax_rate_layout);
        etDeviceRemark = (EditText) findViewById(R.id.bmp_aafd_ati_tax_rate);
        attachmentCountText = (TextView) findViewById(R.id.bmp_aafd_ati_tax_rate_unit);
        paymentLayout = (LinearLayout) findViewById(R.id.bmp_aafd_ati_payback_unit_area);
        paybackUnitLabel = (TextView) findViewById(R.id.bmp_aafd_ati_payback_unit_title);
        paybackUnitLayout = (LinearLayout) findViewById(R.id.bmp_aafd_ati_payback_unit_layout);
        paybackUnit = (TextView) findViewById(R.id.bmp_aafd_ati_payback_unit);
        paybackUnitArrow = (ImageView) findViewById(R.id.bmp_aafd_ati_payback_unit_choose);
        ivArrowReportTemplate = (ImageView) findViewById(R.id.bmp_aafd_ati_payback_unit_edit);
        contractSignDateSection = (LinearLayout) findViewById(R.id.bmp_aafd_ati_contract_sign_date_area);
        contractSignDateLabel = (TextView) findViewById(R.id.bmp_aafd_ati_contract_sign_date_title);
        contractSignDateLayout2 = (LinearLayout) findViewById(R.id.bmp_aafd_ati_contract_sign_date_layout);
        contractSignDateValue = (TextView) findViewById(R.id.bmp_aafd_ati_contract_sign_date);
        contractSignDateArrow = (ImageView) findViewById(R.id.bmp_aafd_ati_contract_sign_date_choose);
        contractSignDateRequiredMark = (ImageView) findViewById(R.id.bmp_aafd_ati_contract_sign_date_edit);
        deptSealArea = (LinearLayout) findViewById(R.id.bmp_aafd_ati_dept_seal_area);
        deptSealLabel = (TextView) findViewById(R.id.bmp_aafd_ati_dept_seal_title);
        deptSealLayout = (LinearLayout) findViewById(R.id.bmp_aafd_ati_dept_seal_layout);
        deptSeal = (TextView) findViewById(R.id.bmp_aafd_ati_dept_seal);
        deptSealChoose = (ImageView) findViewById(R.id.bmp_aafd_ati_dept_seal_choose);
        remarkArea = (LinearLayout) findViewById(R.id.bmp_aafd_ati_remark_area);
        remarkTitle = (TextView) findViewById(R.id.bmp_aafd_ati_remark_title);
        etInvoiceTitle = (EditText) findViewById(R.id.bmp_aafd_ati_remark);

        pushInfoLayout = (LinearLayout) findViewById(R.id.bmp_aafd_smi_split_mode_info_area);
        splitDetailLayout = (LinearLayout) findViewById(R.id.bmp_aafd_smi_split_mode_area);
        filterNameText = (TextView) findViewById(R.id.bmp_aafd_smi_split_mode_title);
        attachmentRecyclerView = (RecyclerView) findViewById(R.id.bmp_aafd_smi_split_mode_recyclerview);
        splitBiliPriceArea = (LinearLayout) findViewById(R.id.bmp_aafd_smi_split_bili_price_area);
        contractDateLayout = (LinearLayout) findViewById(R.id.bmp_aafd_smi_split_bili_area);
        contractNoText = (TextView) findViewById(R.id.bmp_aafd_smi_split_bili_title);
        splitBiliLayout = (LinearLayout) findViewById(R.id.bmp_aafd_smi_split_bili_layout);
        amountInput = (EditText) findViewById(R.id.bmp_aafd_smi_split_bili);
        splitBiliUnit = (TextView) findViewById(R.id.bmp_aafd_smi_split_bili_unit);
        amountLayout = (LinearLayout) findViewById(R.id.bmp_aafd_smi_split_price_area);
        contractTemplateText = (TextView) findViewById(R.id.bmp_aafd_smi_split_price_title);
        splitPriceLayout = (LinearLayout) findViewById(R.id.bmp_aafd_smi_split_price_layout);
        etPayAmount = (EditText) findViewById(R.id.bmp_aafd_smi_split_price);
        splitPriceUnit = (TextView) findViewById(R.id.bmp_aafd_smi_split_price_unit);
        splitAmountArea = (LinearLayout) findViewById(R.id.bmp_aafd_smi_split_amount_area);
        splitAmountLabel = (TextView) findViewById(R.id.bmp_aafd_smi_split_amount_title);
        splitAmountLayout = (LinearLayout) findViewById(R.id.bmp_aafd_smi_split_amount_layout);
        etRemainPay = (EditText) findViewById(R.id.bmp_aafd_smi_split_amount);
        splitAmountUnit = (TextView) findViewById(R.id.bmp_aafd_smi_split_amount_unit);
        payInfoArea = (LinearLayout) findViewById(R.id.bmp_aafd_pyi_pay_info_area);
        llDeviceCount = (LinearLayout) findViewById(R.id.bmp_aafd_pyi_pay_qrcode_layout);
        payQrcodeImg = (ImageView) findViewById(R.id.bmp_aafd_pyi_pay_qrcode_img);
        payUnitRowLayout = (LinearLayout) findViewById(R.id.bmp_aafd_pyi_pay_unit_type_area);
        payTypeText = (TextView) findViewById(R.id.bmp_aafd_pyi_pay_unit_type_title);
        llMailAddress = (LinearLayout) findViewById(R.id.bmp_aafd_pyi_pay_unit_type_layout);
        appointLabel = (TextView) findViewById(R.id.bmp_aafd_pyi_pay_unit_type);
        ivArrowContactPhone = (ImageView) findViewById(R.id.bmp_aafd_pyi_pay_unit_type_choose);
        fileLayout = (LinearLayout) findViewById(R.id.bmp_aafd_pyi_pay_unit_name_area);
        payUnitNameLabel = (TextView) findViewById(R.id.bmp_aafd_pyi_pay_unit_name_title);
        payUnitNameLayout = (LinearLayout) findViewById(R.id.bmp_aafd_pyi_pay_unit_name_layout);
        etPartyAEmail = (EditText) findViewById(R.id.bmp_aafd_pyi_pay_unit_name);
        payUnitNameHint = (TextView) findViewById(R.id.bmp_aafd_pyi_pay_unit_name_unit);
        ivArrowProjectAddress = (ImageView) findViewById(R.id.bmp_aafd_pyi_pay_unit_name_choose);
        ivArrowMailRegion = (ImageView) findViewById(R.id.bmp_aafd_pyi_pay_unit_name_edit);
        checkTabLayout = (LinearLayout) findViewById(R.id.bmp_aafd_pyi_party_a_layout);
        partyAContentLayout = (LinearLayout) findViewById(R.id.bmp_aafd_pyi_party_a_content_layout);
        deptSealText = (TextView) findViewById(R.id.bmp_aafd_pyi_party_a_title);
        partyALabel = (TextView) findViewById(R.id.bmp_aafd_pyi_party_a_unit);
        etPartyAAddress = (EditText) findViewById(R.id.bmp_aafd_pyi_party_a);
        deviceFilterLayout = (LinearLayout) findViewById(R.id.bmp_aafd_pyi_pay_method_layout);
        payMethodTitle = (TextView) findViewById(R.id.bmp_aafd_pyi_pay_method_title);
        payMethodRecycler = (RecyclerView) findViewById(R.id.bmp_aafd_pyi_pay_method_recyclerview);

        iptAptInfoArea = (LinearLayout) findViewById(R.id.bmp_aafd_ia_ipt_apt_info_area);
        iaOperateLayout = (LinearLayout) findViewById(R.id.bmp_aafd_ia_operate_layout);
        iaOperateEditStart = (ImageView) findViewById(R.id.bmp_aafd_ia_operate_edit_start);
        iaOperateEditCancel = (TextView) findViewById(R.id.bmp_aafd_ia_operate_edit_cancle);
        deviceMaintainAmountText = (TextView) findViewById(R.id.bmp_aafd_ia_operate_edit_submit);


        platformArea = (LinearLayout) findViewById(R.id.bmp_aafd_ia_platform_area);
        jxPlatformLayout = (LinearLayout) findViewById(R.id.bmp_aafd_ia_platform_account_area);
        jxUsernameLabel = (TextView) findViewById(R.id.bmp_aafd_ia_platform_account_title);
        llSupPlatformUsername = (LinearLayout) findViewById(R.id.bmp_aafd_ia_platform_account_layout);
        etSupPlatformUsername = (EditText) findViewById(R.id.bmp_aafd_ia_platform_account);
        jxUsernameHint = (TextView) findViewById(R.id.bmp_aafd_ia_platform_account_unit);
        llMailRegion = (LinearLayout) findViewById(R.id.bmp_aafd_ia_platform_pwd_area);
        jxPasswordLabel = (TextView) findViewById(R.id.bmp_aafd_ia_platform_pwd_title);

        jxPasswordLayout = (LinearLayout) findViewById(R.id.bmp_aafd_ia_platform_pwd_layout);
        etSupPlatformPassword = (EditText) findViewById(R.id.bmp_aafd_ia_platform_pwd);
        jxPasswordHint = (TextView) findViewById(R.id.bmp_aafd_ia_platform_pwd_unit);
        annexArea = (LinearLayout) findViewById(R.id.bmp_aafd_ia_annex_area);
        annexRecycler = (RecyclerView) findViewById(R.id.bmp_aafd_ia_annex_recyclerview);
        iaPageEditTipIcon = (TextView) findViewById(R.id.bmp_aafd_ia_operate_ipt_apt);


        acceptNoLayout = (LinearLayout) findViewById(R.id.bmp_aafd_cti_contract_info_area);
        acceptNoArea = (LinearLayout) findViewById(R.id.bmp_aafd_cti_acceptno_area);
        acceptNoLabel = (TextView) findViewById(R.id.bmp_aafd_cti_acceptno_title);
        acceptNoLayout2 = (LinearLayout) findViewById(R.id.bmp_aafd_cti_acceptno_layout);
        acceptNoEdit = (EditText) findViewById(R.id.bmp_aafd_cti_acceptno);
        acceptNoError = (TextView) findViewById(R.id.bmp_aafd_cti_acceptno_unit);
        contractLayout2 = (LinearLayout) findViewById(R.id.bmp_aafd_cti_contract_template_type_area);
        contractTypeLayout = (LinearLayout) findViewById(R.id.bmp_aafd_cti_contract_template_type_layout);
        contractLabel = (TextView) findViewById(R.id.bmp_aafd_cti_contract_template_type_title);
        contractTypeText = (TextView) findViewById(R.id.bmp_aafd_cti_contract_template_type);
        contractIcon = (ImageView) findViewById(R.id.bmp_aafd_cti_contract_template_type_choose);
        adjustText = (TextView) findViewById(R.id.bmp_aafd_cti_contract_template_upload);
        annexSection = (LinearLayout) findViewById(R.id.bmp_aafd_cti_user_material_need_area);
        fileList = (RecyclerView) findViewById(R.id.bmp_aafd_cti_user_material_need_recyclerview);
        annexLayout = (LinearLayout) findViewById(R.id.bmp_aafd_cti_annex_info_area);
        contractAnnexRecyclerView = (RecyclerView) findViewById(R.id.bmp_aafd_cti_annex_info_recyclerview);
        contractRemarkArea = (LinearLayout) findViewById(R.id.bmp_aafd_cti_contract_remark_area);
        contractRemark = (EditText) findViewById(R.id.bmp_aafd_cti_contract_remark);
        mailInfoArea = (LinearLayout) findViewById(R.id.bmp_aafd_mi_mail_info_area);

        mailManRow = (LinearLayout) findViewById(R.id.bmp_aafd_mi_mail_operate_layout);
        attachmentAddIcon = (ImageView) findViewById(R.id.bmp_aafd_mi_mail_operate_edit_start);
        mailManDisplayText = (TextView) findViewById(R.id.bmp_aafd_mi_mail_operate_edit_cancle);
        mailManNotice = (TextView) findViewById(R.id.bmp_aafd_mi_mail_operate_edit_submit);
        mailManLabel = (TextView) findViewById(R.id.bmp_aafd_mi_mail_man_title);
        mailManLayout = (LinearLayout) findViewById(R.id.bmp_aafd_mi_mail_man_layout);
        mailMan = (EditText) findViewById(R.id.bmp_aafd_mi_mail_man);
        deviceCountLabel = (TextView) findViewById(R.id.bmp_aafd_mi_mail_man_unit);
        mailTelLabel = (TextView) findViewById(R.id.bmp_aafd_mi_mail_tel_title);
        mailTelLayout = (LinearLayout) findViewById(R.id.bmp_aafd_mi_mail_tel_layout);
        mailTel = (EditText) findViewById(R.id.bmp_aafd_mi_mail_tel);
        deviceListHeader = (TextView) findViewById(R.id.bmp_aafd_mi_mail_tel_unit);
        mailAddrLabel = (TextView) findViewById(R.id.bmp_aafd_mi_mail_addr_pcd_title);
        companyLayout = (LinearLayout) findViewById(R.id.bmp_aafd_mi_mail_addr_pcd_layout);
        mailAddrPcd = (TextView) findViewById(R.id.bmp_aafd_mi_mail_addr_pcd);
        ivArrowMailRegionChoose = (ImageView) findViewById(R.id.bmp_aafd_mi_mail_addr_pcd_choose);
        mailAddrDetailArea = (LinearLayout) findViewById(R.id.bmp_aafd_mi_mail_addr_detail_area);
        mailAddrDetailTitle = (TextView) findViewById(R.id.bmp_aafd_mi_mail_addr_detail_title);
        contractRemarkEdit = (EditText) findViewById(R.id.bmp_aafd_mi_mail_addr_detail);
        attachmentLayout = (LinearLayout) findViewById(R.id.bmp_aafd_cdi_area);
        complianceRequiredRow = (LinearLayout) findViewById(R.id.bmp_aafd_cdi_operate_layout);
        complianceNoArrow = (ImageView) findViewById(R.id.bmp_aafd_cdi_operate_edit_start);
        complianceSignTip = (TextView) findViewById(R.id.bmp_aafd_cdi_operate_edit_cancel);
        complianceSignTipRequired = (TextView) findViewById(R.id.bmp_aafd_cdi_operate_edit_submit);

        contractNoArea = (LinearLayout) findViewById(R.id.bmp_aafd_cdi_no_area);
        complianceNoLabel = (TextView) findViewById(R.id.bmp_aafd_cdi_no_title);
        complianceNoLayout = (LinearLayout) findViewById(R.id.bmp_aafd_cdi_no_layout);
        complianceNoEdit = (EditText) findViewById(R.id.bmp_aafd_cdi_no);
        complianceNoHint = (TextView) findViewById(R.id.bmp_aafd_cdi_no_unit);
        deviceSectionLayout = (LinearLayout) findViewById(R.id.bmp_aafd_cdi_use_company_head_area);
        complianceHeadNameLabel = (TextView) findViewById(R.id.bmp_aafd_cdi_use_company_head_title);
        complianceHeadNameLayout = (LinearLayout) findViewById(R.id.bmp_aafd_cdi_use_company_head_layout);
        complianceHeadNameEdit = (EditText) findViewById(R.id.bmp_aafd_cdi_use_company_head);
        complianceHeadNameHint = (TextView) findViewById(R.id.bmp_aafd_cdi_use_company_head_unit);
        contractSignDateLayout = (LinearLayout) findViewById(R.id.bmp_aafd_cdi_sign_date_layout);
        contractSignDateTitle = (TextView) findViewById(R.id.bmp_aafd_cdi_sign_date_title);
        contractSignDate = (TextView) findViewById(R.id.bmp_aafd_cdi_sign_date);
        contractSignDateChoose = (ImageView) findViewById(R.id.bmp_aafd_cdi_sign_date_choose);
        contractDetailAnnexArea = (LinearLayout) findViewById(R.id.bmp_aafd_cdi_annex_info_area);
        cdiRecycler = (RecyclerView) findViewById(R.id.bmp_aafd_cdi_annex_info_recyclerview);
        annexTip = (TextView) findViewById(R.id.bmp_aafd_cdi_operate_push_supervise);

        childSystemArea = (LinearLayout) findViewById(R.id.bmp_aafd_cs_area);
        childSystemTempArea = (LinearLayout) findViewById(R.id.bmp_aafd_cs_temp_area);
        childSystemTempTitle = (TextView) findViewById(R.id.bmp_aafd_cs_temp_title);
        childSystemTempLayout = (LinearLayout) findViewById(R.id.bmp_aafd_cs_temp_layout);
        childSystemTemp = (TextView) findViewById(R.id.bmp_aafd_cs_temp);
        childSystemTempChoose = (ImageView) findViewById(R.id.bmp_aafd_cs_temp_choose);
        childSystemListArea = (LinearLayout) findViewById(R.id.bmp_aafd_cs_child_system_area);
        childSystemAddLayout = (LinearLayout) findViewById(R.id.bmp_aafd_cs_child_system_add_layout);
        childSystemRecyclerView = (RecyclerView) findViewById(R.id.bmp_aafd_cs_child_system_recyclerview);
        approvalLayout = (LinearLayout) findViewById(R.id.bmp_aafd_device_maintain_area);
        deviceMaintainAddLayout = (LinearLayout) findViewById(R.id.bmp_aafd_device_maintain_add_layout);
        deviceList = (RecyclerView) findViewById(R.id.bmp_aafd_device_maintain_recyclerview);
        deviceListArea = (LinearLayout) findViewById(R.id.bmp_aafd_device_list_area);
        deviceAddItemLayout = (LinearLayout) findViewById(R.id.bmp_aafd_device_add_item_layout);
        deviceRecyclerView = (RecyclerView) findViewById(R.id.bmp_aafd_device_recyclerview);
        actionLayout = (LinearLayout) findViewById(R.id.bmp_aafd_operate_layout);
        operateSave = (TextView) findViewById(R.id.bmp_aafd_operate_save);
        amountText = (TextView) findViewById(R.id.bmp_aafd_operate_delete);
        operateSubmit = (TextView) findViewById(R.id.bmp_aafd_operate_submit);
        approveButton = (TextView) findViewById(R.id.bmp_aafd_operate_approval_apply_form);
        deleteButton = (TextView) findViewById(R.id.bmp_aafd_operate_approval_finance_info);

        // The same views under the names the section methods use.
        acceptNoTitle = (TextView) findViewById(R.id.bmp_aafd_cti_acceptno_title);
        acceptNoUnit = (TextView) findViewById(R.id.bmp_aafd_cti_acceptno_unit);
        amountLayout3 = (LinearLayout) findViewById(R.id.bmp_aafd_device_valid_area);
        autoCalcLabel = (TextView) findViewById(R.id.bmp_aafd_ati_amount_auto_calculate_title);
        cdiSignDateText = (TextView) findViewById(R.id.bmp_aafd_cdi_sign_date);
        checkCostsEdit = (EditText) findViewById(R.id.bmp_aafd_ati_check_amount);
        checkCostsTitle = (TextView) findViewById(R.id.bmp_aafd_ati_check_amount_title);
        checkCostsUnit = (TextView) findViewById(R.id.bmp_aafd_ati_check_amount_unit);
        costsArea = (LinearLayout) findViewById(R.id.bmp_aafd_ati_amount_info_area);
        deviceFilterDot = (TextView) findViewById(R.id.bmp_aafd_filter_dot);
        deviceListLayout = (LinearLayout) findViewById(R.id.bmp_aafd_device_list_area);
        deviceMaintainLayout = (LinearLayout) findViewById(R.id.bmp_aafd_device_maintain_area);
        discountCostsEdit = (EditText) findViewById(R.id.bmp_aafd_ati_contract_fee);
        discountCostsTitle = (TextView) findViewById(R.id.bmp_aafd_ati_contract_fee_title);
        discountCostsUnit = (TextView) findViewById(R.id.bmp_aafd_ati_contract_fee_unit);
        discountEdit = (EditText) findViewById(R.id.bmp_aafd_ati_discount);
        discountTitle = (TextView) findViewById(R.id.bmp_aafd_ati_discount_title);
        discountUnit = (TextView) findViewById(R.id.bmp_aafd_ati_discount_unit);
        mailAddrDetailEdit = (EditText) findViewById(R.id.bmp_aafd_mi_mail_addr_detail);
        mailManEdit = (EditText) findViewById(R.id.bmp_aafd_mi_mail_man);
        mailTelEdit = (EditText) findViewById(R.id.bmp_aafd_mi_mail_tel);
        otherAmountTwoEdit = (EditText) findViewById(R.id.bmp_aafd_ati_other_amount_two);
        partyAHint = (TextView) findViewById(R.id.bmp_aafd_pyi_party_a_unit);
        pushLinkManLayout = (LinearLayout) findViewById(R.id.bmp_aafd_cki_report_push_man_layout);
        splitAmountEdit = (EditText) findViewById(R.id.bmp_aafd_smi_split_amount);
        splitAmountHint = (TextView) findViewById(R.id.bmp_aafd_smi_split_amount_unit);
        splitBiliArea = (LinearLayout) findViewById(R.id.bmp_aafd_smi_split_bili_area);
        splitBiliEdit = (EditText) findViewById(R.id.bmp_aafd_smi_split_bili);
        splitBiliLabel = (TextView) findViewById(R.id.bmp_aafd_smi_split_bili_title);
        splitModeLayout = (LinearLayout) findViewById(R.id.bmp_aafd_smi_split_mode_area);
        splitPriceTitle = (TextView) findViewById(R.id.bmp_aafd_smi_split_price_title);
        splitUnitPriceEdit = (EditText) findViewById(R.id.bmp_aafd_smi_split_price);
        splitUnitPriceLabel = (TextView) findViewById(R.id.bmp_aafd_smi_split_price_title);
        splitUnitPriceLayout = (LinearLayout) findViewById(R.id.bmp_aafd_smi_split_price_layout);
        splitUnitPriceUnit = (TextView) findViewById(R.id.bmp_aafd_smi_split_price_unit);
        supPlatformPasswordLabel = (TextView) findViewById(R.id.bmp_aafd_ia_platform_pwd_title);
        supPlatformPasswordLayout = (LinearLayout) findViewById(R.id.bmp_aafd_ia_platform_pwd_layout);
        supPlatformPasswordTip = (TextView) findViewById(R.id.bmp_aafd_ia_platform_pwd_unit);
        supPlatformUsernameLabel = (TextView) findViewById(R.id.bmp_aafd_ia_platform_account_title);
        supPlatformUsernameLayout = (LinearLayout) findViewById(R.id.bmp_aafd_ia_platform_account_layout);
        supPlatformUsernameTip = (TextView) findViewById(R.id.bmp_aafd_ia_platform_account_unit);
        taxRateLabel = (TextView) findViewById(R.id.bmp_aafd_ati_tax_rate_title);
        taxRateLayout = (LinearLayout) findViewById(R.id.bmp_aafd_ati_tax_rate_layout);
        taxRateUnit = (TextView) findViewById(R.id.bmp_aafd_ati_tax_rate_unit);
    }

    /**
     * True only in "bl_page_approval" mode, where split and other amounts stay editable even
     * though isPageEditable is false.
     */
    public boolean isApprovalMode() {
        return pageMode.equals("bl_page_approval");
    }

    /**
     * Shows the merge-form chooser filled with pagePojo's merge candidates.
     */
    @Override
    public void showPayMergeApplyDialog() {
        //设置支付方式
        getApplyChooseDialog().changePageData(pagePojo.getPayMergeApplyList()).show();
    }

    //刷新视图
    public void refreshViews() {
        // Redraws only the device-maintenance and device-list areas, maintenance first.
        refreshDeviceMaintainLayout();
        //设置设备部分
        refreshDeviceListLayout();
    }

    /**
     * Handles the pages this activity starts: 10100 client list, 10000 device list and 10302 form
     * chooser. Other results go to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == 10100 && data != null//选择客户
                && data.hasExtra("bl_page_pojo_list") && data.getSerializableExtra("bl_page_pojo_list") != null
                && data.getSerializableExtra("bl_page_pojo_list") instanceof ArrayList) {
            ArrayList pojoObjectList = (ArrayList) data.getSerializableExtra("bl_page_pojo_list");
            // The first returned client replaces the current one; an empty or wrong-typed result
            // installs a new blank client for the business scope. reInitDictInfo then runs with
            // the presenter's tenant before the full redraw.
            if (pojoObjectList.size() > 0 && pojoObjectList.get(0) != null && pojoObjectList.get(0) instanceof AL_ClientBasePojo) {
                pagePojo.setClientPojo((AL_ClientBasePojo) pojoObjectList.get(0));
            } else {
                pagePojo.setClientPojo(AL_ClientBasePojo.getNewInstance(pagePojo.getBusinessScope()));
            }
            pagePojo.reInitDictInfo(mPresenter.getTenantId2(), mPresenter.getTenantName2(), true);
            refreshPage();
        } else if (resultCode == RESULT_OK && requestCode == 10000) {//选择设备
            // The device page returns its selection through the CommDeviceUtil singleton seeded in
            // onClick, not through the intent. Null entries are skipped, the singleton is cleared
            // and the display list rebuilt before the redraw; with auto-calculation on, the amount
            // is reloaded.
            List<AL_DeviceBasePojo> deviceList = CommDeviceUtil.getInstance().getData();
            pagePojo.getDeviceList().clear();
            for (int i = 0; i < deviceList.size(); i++) {
                if (deviceList.get(i) != null) {
                    pagePojo.getDeviceList().add(deviceList.get(i));
                }
            }
            CommDeviceUtil.getInstance().clear();
            pagePojo.initDeviceShowList();//初始化页面展示
            refreshPage();
            if (this.pagePojo.isAutoCalculate()) {
                mPresenter.loadCheckAmount();
            }
        } else if (resultCode == RESULT_OK
                && requestCode == 10302) {//选择合并的申请单
            if (data != null && data.hasExtra("bl_page_pojo_list")
                    && data.getSerializableExtra("bl_page_pojo_list") != null
                    && data.getSerializableExtra("bl_page_pojo_list") instanceof ArrayList) {
                ArrayList pojoObjectList = (ArrayList) data.getSerializableExtra("bl_page_pojo_list");
                ArrayList<AL_ApplyFormListBean> applyList = new ArrayList<>();
                // Forms with a blank id, and the current form itself, are dropped before the merge
                // dialog shows the rest.
                for (Object item : pojoObjectList) {
                    if (item != null && item instanceof AL_ApplyFormListBean) {
                        AL_ApplyFormListBean bean = (AL_ApplyFormListBean) item;
                        //跳过没有单据号或者就是当前单据的申请单
                        if (LbStrUtil.isBlank(bean.getCheckDocId()) || bean.getCheckDocId().equals(pagePojo.getFormId())) {
                            continue;
                        }
                        applyList.add(bean);
                    }
                }
                getApplyChooseDialog().changePageData(applyList).show();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    private ImageView headerRightImage;
    private LinearLayout deviceLayout;
    private TextView formStatusText;
    private TextView payUnitNameText;
    private TextView cdiSignDateText;
    private TextView applyTimeText;
    private TextView tenantNameText;
    private TextView contractDateText;
    private TextView payAmountText;
    private EditText mailManEdit;
    private EditText mailTelEdit;
    private EditText mailAddrDetailEdit;
    private boolean pageEditing = false;
    private boolean mailEditing = false;

    private OptionsPickerView<BL_PickerPojo> regionPicker;
    private AL_DeviceBasePojo chosenDevice = null;
    private UserMaterialListAdapter userMaterialAdapter;
    private LaFileEditAdapter useLogoFileAdapter;
    private LaFileEditAdapter gybFileAdapter;

    /**
     * Single click dispatcher for every view registered in initControlUI and the header, chosen by
     * view id.
     */
    @Override
    public void onClick (View v) {
        // Back: closes the page with the back animation.
        if (v.getId() == R.id.bl_iha_left_img_layout) {
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());

        } else if (v.getId() == R.id.bl_iha_right_img_layout) {
            askPm(LbPmUtil.PM_EXTERNAL, 7003,
                    new LbPmTips("查看报告", "存储"),
                    num -> chooseDevicesToSubmit(num));

        } else if (v.getId() == R.id.bmp_aafd_client_add_layout) {
            // Opens the client list with the current client as preselection; the result returns
            // with request code 10100.
            Intent intent = new Intent(getBindActivity(), ClientListActivity.class);
            intent.putExtra("deviceSpecies", pagePojo.getBusinessScope());
            ArrayList<Object> idList = new ArrayList<>();
            if (pagePojo.getClientPojo() != null) {
                idList.add(pagePojo.getClientPojo());
            }
            intent.putExtra("bl_page_pojo_list", idList);
            startActivityForResult(intent, 10100);
            AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
        } else if (v.getId() == R.id.bmp_aafd_pyi_pay_qrcode_layout) {
            // QR payment needs a form id, a form number and a positive remaining amount. The input
            // dialog starts at the remaining amount, and submitPayAmount checks the typed value.
            if (LbStrUtil.isBlank(pagePojo.getFormId())) {
                showMessage("操作异常！无效的申请单ID");
                return;
            }
            if (LbStrUtil.isBlank(pagePojo.getFormNo())) {
                showMessage("操作异常！无效的申请单编号");
                return;
            }
            if (pagePojo.getRemainPayAmount() <= 0) {
                showMessage("操作异常！可支付金额为零");
                return;
            }
            AL_DialogUtil.showInputDialog(getBindActivity(), "请输入支付金额",
                    BL_FormatUtil.getPointTwoString(pagePojo.getRemainPayAmount()),
                    String.format("请输入不大于 %s 的数值", BL_FormatUtil.getPointTwoString(pagePojo.getRemainPayAmount())),
                    payStr -> submitPayAmount(payStr));
        } else if (v.getId() == R.id.bmp_aafd_pyi_pay_unit_type_layout) { // 缴费单位类型选择
            // Paying-unit type picker over the payment_type dictionary.
            AL_DialogUtil.showDictPicker(getBindActivity(), "请选择缴费单位类型",
                    "payment_type", pojo -> updateActualPaymentUnitType(pojo));
        } else if (v.getId() == R.id.bmp_aafd_pyi_pay_unit_name_choose) { // 选择缴费单位
            // Type "1" picks among customers and type "2" among maintenance companies; other types
            // show a message and nothing opens.
            if (LbStrUtil.isBlank(pagePojo.getActualPaymentUnitType())) {
                showMessage("请选择缴费单位类型");
                return;
            }
            if (pagePojo.getActualPaymentUnitType().equals("1")) {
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
            // Paying-unit info dialog, built on first use and filled with the current type and
            // name and the applied use and maintenance company names.
            if (payUnitInfoDialog == null) {
                initPayUnitDialog();
            }
            payUnitInfoDialog.changePageInfo(pagePojo.getBusinessScope(),
                    pagePojo.getActualPaymentUnitType(), pagePojo.getActualPaymentUnitName(),
                    pagePojo.getApplyUseCompanyName(), pagePojo.getApplyMaintainCompanyName())
                    .setCallBack((dialog, infoPojo) -> confirmPayUnitInfoChange(dialog, infoPojo))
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
            // Turning auto-calculation off takes effect at once; turning it on first asks, since
            // the typed costs will be replaced.
            if (pagePojo.isAutoCalculate()) {
                pagePojo.setAutoCalculate(false);
                refreshAmountInfo();
            } else {
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                        "启动自动计算后,将重置已录入的相关费用,由系统自动计算,请确认是否继续?",
                        obj -> onAutoCalculateChecked(obj));
            }
        } else if (v.getId() == R.id.bmp_aafd_filter_layout) { // 设备筛选
            // Device filter dialog, built on first use, showing pagePojo's filter for the
            // presenter's tenant.
            if (deviceFilterDialog == null) { // 初始化筛选对话框
                initDeviceFilterDialog();
            }
            deviceFilterDialog.changePageInfo(pagePojo.getDeviceFilterPojo(), mPresenter.getTenantId2())
                    .setCallBack((dialog, filterPojo) -> onDeviceFilterChange(dialog, filterPojo))
                    .show();
        } else if (v.getId() == R.id.bmp_aafd_filter_clear) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                    "确认清除设备筛选数据?",
                    obj -> reloadDeviceList(obj));
        } else if (v.getId() == R.id.bmp_aafd_device_add_layout) {
            // Device-maintenance users add a maintenance row: the new row carries the form id when
            // it parses to a positive number, and opens at position -1. Other users need a bound
            // client and pick devices on DeviceListActivity, with the current devices passed
            // through CommDeviceUtil.
            if (AL_UserUtil.getInstance().isMarketApplyDeviceMaintain()) { // 维保业务特殊设备选择模式
                if (deviceMaintainDialog == null) {
                    initDeviceMaintainDialog();
                }
                AL_DeviceMaintainPojo maintainPojo = new AL_DeviceMaintainPojo();
                if (LbStrUtil.getLongFromStr(pagePojo.getFormId())> 0) {
                    maintainPojo.setCheckDocId(LbStrUtil.getLongFromStr(pagePojo.getFormId()));
                }
                deviceMaintainDialog.changePageInfo(isPageEditable(),
                        pagePojo.getBusinessScope(), -1, maintainPojo)
                        .show();
            } else {
                if (!mPresenter.isCustomerBound()) {
                    showMessage("请先选择客户信息!");
                    return;
                }
                Intent intent = new Intent(getBindActivity(), DeviceListActivity.class);
                intent.putExtra("bl_page_id", "" + pagePojo.getClientPojo().getCustId().longValue());
                intent.putExtra("deviceSpecies", pagePojo.getClientPojo().getDeviceSpecies());
                CommDeviceUtil.getInstance().setData(pagePojo.getDeviceList());
                startActivityForResult(intent, 10000);
                AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
            }
        } else if (v.getId() == R.id.bmp_aafd_device_add_item_layout) { // 添加设备
            if (!mPresenter.isCustomerBound()) {
                showMessage("请先选择客户信息!");
                return;
            }
            Intent intent = new Intent(getBindActivity(), DeviceListActivity.class);
            intent.putExtra("bl_page_id", "" + pagePojo.getClientPojo().getCustId().longValue());
            intent.putExtra("deviceSpecies", pagePojo.getClientPojo().getDeviceSpecies());
            CommDeviceUtil.getInstance().setData(pagePojo.getDeviceList());
            startActivityForResult(intent, 10000);
            AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
        } else if (v.getId() == R.id.bmp_aafd_device_maintain_add_layout) { // 添加保养
            if (deviceMaintainDialog == null) {
                initDeviceMaintainDialog();
            }
            AL_DeviceMaintainPojo maintainPojo = new AL_DeviceMaintainPojo();
            if (LbStrUtil.getLongFromStr(pagePojo.getFormId())> 0) {
                maintainPojo.setCheckDocId(LbStrUtil.getLongFromStr(pagePojo.getFormId()));
            }
            deviceMaintainDialog.changePageInfo(isPageEditable(), pagePojo.getBusinessScope(), -1, maintainPojo).show();
        } else if (v.getId() == R.id.bmp_aafd_ati_payback_unit_layout) {
            // Local invoice-unit choice. The user's assigned units, a comma-separated key list,
            // come first; with none, the level-2 payback_unit dictionary for the business scope is
            // offered.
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
                    pojo -> onPaybackUnitChosen((AL_DictDataPojo) pojo));
        } else if (v.getId() == R.id.bmp_aafd_ati_payback_unit_edit) { // 编辑开票单位
            // Same list for the read-only-page edit pencil, but the choice goes through
            // confirmInvoiceUnitChange to the server.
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
                    pojo -> confirmInvoiceUnitChange((AL_DictDataPojo) pojo));
        } else if (v.getId() == R.id.bmp_aafd_ti_tenant_layout) {
            // Loads the group tenants; either callback hides the loading indicator.
            showLoading();
            CommTenantUtil.getGroupTenantList(
                    tenantPojoList -> showTenantPicker(tenantPojoList),
                    throwable -> showOperateError(throwable));
        } else if (v.getId() == R.id.bmp_aafd_ati_contract_sign_date_layout) {
            // Contract date on an editable page. The picker starts at the stored date when it
            // parses; otherwise null is passed.
            Date originDate = null;
            if (BL_DateUtil.isValidDateString(pagePojo.getContractSignDate())) {
                originDate = BL_DateUtil.dateStringToDate(pagePojo.getContractSignDate());
            }
            AL_DialogUtil.showDateChooseDialog(getBindActivity(), "请选择合同日期",
                    "yyyy-MM-dd", null, originDate,
                    null, false,
                    date -> onContractSignDateChosen(date));
        } else if (v.getId() == R.id.bmp_aafd_ati_contract_sign_date_edit) {
            // Contract date edit on a read-only page; the choice is confirmed and then sent to the
            // server.
            Date originDate = null;
            if (BL_DateUtil.isValidDateString(pagePojo.getContractSignDate())) {
                originDate = BL_DateUtil.dateStringToDate(pagePojo.getContractSignDate());
            }
            AL_DialogUtil.showDateChooseDialog(getBindActivity(), "请选择合同日期",
                    "yyyy-MM-dd", null, originDate,
                    null, false,
                    date -> onContractDateChosen(date));
        } else if (v.getId() == R.id.bmp_aafd_ati_dept_seal_layout) {
            // Seal picker over the current department's seals; an empty list shows a message.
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
            // Push contact edit on a read-only page, prefilled with the stored value and sent at
            // once by pushLinkMan.
            AL_DialogUtil.showInputDialog(getBindActivity(), "请输入推送人",
                    LbStrUtil.toValidStr(pagePojo.getPushedLinkMan()), "请输入推送人",
                    linkMan -> pushLinkMan(linkMan));
        } else if (v.getId() == R.id.bmp_aafd_cki_report_push_tel_edit) { // 推送电话
            // Push phone edit with a phone keyboard, sent by pushLinkTel.
            AL_DialogUtil.showInputDialog(getBindActivity(), "请输入推送电话",
                    LbStrUtil.toValidStr(pagePojo.getPushedLinkTel()), "请输入推送电话",
                    new com.kongzue.dialog.util.InputInfo().setInputType(InputType.TYPE_CLASS_PHONE),
                    linkTel -> pushLinkTel(linkTel));
        }  else if (v.getId() == R.id.bmp_aafd_ia_operate_edit_start) {
            // Starting or cancelling platform editing only flips pagePojo's flag and redraws that
            // section.
            pagePojo.setIaPageEdit(true);
            refreshPlatformInfo();
        } else if (v.getId() == R.id.bmp_aafd_ia_operate_edit_cancle) {
            pagePojo.setIaPageEdit(false);
            refreshPlatformInfo();
        } else if (v.getId() == R.id.bmp_aafd_ia_operate_edit_submit) { // 提交监管的自动填报信息
            if (mPresenter != null) {
                mPresenter.saveJxAutoInfo();
            }
        } else if (v.getId() == R.id.bmp_aafd_ia_operate_ipt_apt) { // 推送报检受理信息
            // Pushing needs platform editing finished, an account, a password and valid annexes:
            // the checks of checkJxAutoApply plus the editing one.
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
            // Mail editing on read-only pages flips isMailEditing and redraws the mail section.
            isMailEditing = true;
            showMailInfo();
        } else if (v.getId() == R.id.bmp_aafd_mi_mail_operate_edit_cancle) {
            isMailEditing = false;
            showMailInfo();
        } else if (v.getId() == R.id.bmp_aafd_mi_mail_operate_edit_submit) { // 上传邮寄信息
            // Sends the mail contact, phone, region codes and address detail. mailManEdit,
            // mailTelEdit and mailAddrDetailEdit are the same views as mailMan, mailTel and
            // contractRemarkEdit.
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
            // Region picker, built on first use.
            if (pickerView == null) {
                initRegionPicker();
            }
            pickerView.show();
        } else if (v.getId() == R.id.bmp_aafd_cdi_operate_edit_start) { // 编辑符合性说明资料
            cdiEditing = true;
            refreshComplianceInfo();
        } else if (v.getId() == R.id.bmp_aafd_cdi_operate_edit_cancel) { // 取消编辑符合性说明资料
            cdiEditing = false;
            refreshComplianceInfo();
        } else if (v.getId() == R.id.bmp_aafd_cdi_operate_edit_submit
        ||  v.getId() == R.id.bmp_aafd_cdi_operate_push_supervise) { // 上传符合性说明相关资料
            // Submit and push share these checks, applied only for Ningxia: number, head name, a
            // valid sign date and at least one annex.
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
            // The emptiness check runs on a copy passed through AL_FileUtil.changeFileList in
            // non-edit form, so pagePojo's own list is left untouched.
            ArrayList<LaFilePojo> compList = new ArrayList<>();
            compList.addAll(pagePojo.getCdiAnnexList());
            AL_FileUtil.changeFileList(false, Integer.MAX_VALUE, compList);
            if (mPresenter.isNingxiaProvince() && compList.isEmpty()) {
                showMessage("请先录入符合性说明附件");
                return;
            }
            // Submit saves the number, head name and sign date, converted to the full date-time
            // pattern; push asks the presenter to push the stored information.
            if (v.getId() == R.id.bmp_aafd_cdi_operate_edit_submit) {
                Map<String, String> cdiInfo = new HashMap<>();
                cdiInfo.put("checkDocId", pagePojo.getFormId());
                cdiInfo.put("complianceStatementNo", LbStrUtil.toValidStr(complianceNoEdit.getText().toString()));
                cdiInfo.put("complianceStatementHeadName", LbStrUtil.toValidStr(complianceHeadNameEdit.getText().toString()));
                cdiInfo.put("complianceStatementSignDate", BL_DateUtil.formatDateTime(cdiSignDateText.getText().toString(),
                        "yyyy-MM-dd HH:mm:ss"));
                (mPresenter).saveCdiInfo(cdiInfo);
            } else if (v.getId() == R.id.bmp_aafd_cdi_operate_push_supervise) {
                (mPresenter).pushCdiInfo();
            }
        } else if (v.getId() == R.id.bmp_aafd_cdi_sign_date_layout) { // 修改签订日期值
            // The picker starts at today unless the shown sign date parses.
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
            // Choosing a report template needs a check nature. When child systems are already
            // chosen, the user confirms first, since switching clears them.
            if (pagePojo.getChooseCheckNaturePojo() == null
                    || pagePojo.getChooseCheckNaturePojo().getDictKey() <= 0) {
                showMessage("请先选择检验性质");
                return;
            }
            LbConsumer consumer = (LbConsumer) obj -> loadDictFilter(obj);
            if (!pagePojo.getReportSceneList().isEmpty()) {
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "切换模板时将会清除已选择的子系统,请确认是否继续?",
                        obj -> consumer.onAccept(null));
            } else {
                consumer.onAccept(null);
            }
        } else if (v.getId() == R.id.bmp_aafd_cs_child_system_add_layout) { // 子系统添加按钮
            // Adding child systems needs a report template; the presenter loads that template's
            // scenes.
            if (LbStrUtil.isBlank(pagePojo.getReportTemplateId())) {
                showMessage("请先选择检查模板");
                return;
            }
            mPresenter.loadTemplateScenes(pagePojo.getReportTemplateId());
        } else if (v.getId() == R.id.bmp_aafd_cki_appoint_time_layout) {
            // Appointment date picker, starting at the stored time when it parses.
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
            // Save and submit share the chain and differ only in isSubmit, which turns on the
            // submit-only checks and dialogs.
            boolean isSubmit = v.getId() == R.id.bmp_aafd_operate_submit;
            validateBeforeSubmit(isSubmit, obj -> checkContractedTenantThen(isSubmit, obj));
        } else if (v.getId() == R.id.bmp_aafd_operate_delete) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                    "请确认是否删除该申请单?",
                    obj -> onOperateConfirmed(obj));
        } else if (v.getId() == R.id.bmp_aafd_operate_approval_apply_form) {
            // Approval dialog: pass leads to onChooseListClick, reject asks for a reason, and
            // cancel does nothing.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "申请单审核",
                    LbStrUtil.getResStr(R.string.bl_adopt),
                    obj -> onChooseListClick(obj),
                    LbStrUtil.getResStr(R.string.bl_reject),
                    obj -> onRejectClick(obj),
                    LbStrUtil.getResStr(R.string.bl_cancle),
                    obj -> Functions.emptyConsumer());
        }
    }

  /**
   * File request codes: 40100 camera, 40101 album and 40102 PDF add platform annexes; 40200
   * uploads the contract template; 40300 uploads the compliance PDF.
   */
  private static final int REQUEST_FILE_COMPLIANCE = 40200;
  private static final int REQUEST_FILE_CHILD_TEMPLATE = 40300;
  private static final int REQUEST_FILE_ANNEX = 40100;
  private static final int REQUEST_FILE_MEDIA = 40101;
  private static final int REQUEST_FILE_TOOL = 40102;
  private EditText otherAmountTwoEdit;
  private LinearLayout costsArea;
  private LinearLayout splitBiliArea;
  private LinearLayout taxRateLayout;
  private TextView splitPriceTitle;
  private TextView splitAmountHint;
  private LinearLayout footerLayout;
  private TextView checkCostsLabel;
  private TextView checkAmountUnit;
  private LinearLayout optionLayout;
  private TextView autoCalcLabel;
  private LinearLayout moreLayout;
  private TextView childSystemTempTitle;
  private TextView childSystemTemp;
  private LinearLayout rootLayout;
  private LinearLayout bodyLayout;
  private TextView taxRateLabel;
  private TextView taxRateUnit;
  private LinearLayout mailManRow;
  private TextView subtitleText;
  private LinearLayout mailTelLayout;
  private TextView paybackUnitLabel;
  private TextView autoCalculateText;
  //endregion

  @Override
  protected void onFileResult(int requestCode, int resultCode, List<String> fileItemList) {
    // Only successful results are handled. The upload codes take the first path only and require
    // the file to exist on disk: 40200 uploads it with type "26" for this form, and 40300 through
    // uploadFile.
    if (resultCode == RESULT_OK && requestCode == REQUEST_FILE_COMPLIANCE) {
      if (fileItemList != null && fileItemList.size() > 0) {
        if (LbStrUtil.isNotBlank(fileItemList.get(0)) && new File(fileItemList.get(0)).exists()) {
          mPresenter.uploadImageFile(pagePojo.getFormId(), "26", new File(fileItemList.get(0)));
        }
      }
    } else if (resultCode == RESULT_OK && requestCode == REQUEST_FILE_CHILD_TEMPLATE) {
      if (fileItemList != null && fileItemList.size() > 0) {
        if (LbStrUtil.isNotBlank(fileItemList.get(0)) && new File(fileItemList.get(0)).exists()) {
          mPresenter.uploadFile(new File(fileItemList.get(0)));
        }
      }
    } else if (resultCode == RESULT_OK && (requestCode == REQUEST_FILE_ANNEX || requestCode == REQUEST_FILE_MEDIA || requestCode == REQUEST_FILE_TOOL) && fileItemList != null && !fileItemList.isEmpty()) {
      // Annex codes turn each valid path into a local LaFilePojo (tag 1003, business type "5"),
      // skip invalid paths, and add the files to pagePojo's annexes before the redraw.
      List<LaFilePojo> fileList = new ArrayList<>();
      for (String s : fileItemList) {
        if (!LbFileUtil.isValidFile(s)) {
          continue;
        }
        fileList.add(new LaFilePojo(1003).setFileBusType("5").resetLocalInfo(s, true));
      }
      pagePojo.addAnnexAndResetShow(fileList);
      // The platform info and the page are redrawn after the annex list changes.
      refreshPlatformInfo();
      onPageDataChanged();
    }
  }

  /**
   * @return 当前页面是否可编辑
   */
  @Override
  public boolean isPageEditable() {
    // The page is editable on an audit page (a new form, "bl_page_add") or when pageMode is
    // "bl_page_edit". The default "bl_page_view" is read-only.
    return isAuditPage() || pageMode.equals("bl_page_edit");
  }

  /**
   * @return 是否为新增页面(填写后提交审核)
   */
  public boolean isAuditPage() {
    return pageMode.equals("bl_page_add");
  }

  /**
   * 显示快递邮寄信息
   */
  @Override
  public void showMailInfo() {
    // Mail section, shown with a client, devices and the tenant's mail setting. The edit row
    // appears only on read-only pages. Inputs are enabled on editable pages or while isMailEditing
    // is on.
    boolean isEditPage = isPageEditable();
    boolean isInputViewEnable = isEditPage || isMailEditing;
    if (mPresenter.isCustomerBound() && mPresenter.hasDeviceItems() && AL_TenantUtil.getInstance().isMarketEnterMailInfo()) {
      contentLayout.setVisibility(View.VISIBLE);
    } else {
      contentLayout.setVisibility(View.GONE);
      return;
    }
    //联系人
    mailManRow.setVisibility(isEditPage ? View.GONE : View.VISIBLE);
    // INVISIBLE keeps the pencil's space while the cancel and submit buttons show.
    attachmentAddIcon.setVisibility(isEditPage || isMailEditing ? View.INVISIBLE : View.VISIBLE);
    mailManDisplayText.setVisibility(!isEditPage && isMailEditing ? View.VISIBLE : View.GONE);
    mailManNotice.setVisibility(isEditPage || !isMailEditing ? View.GONE : View.VISIBLE);
    mailMan.setText(LbStrUtil.toValidStr(pagePojo.getMailMan()));
    BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isInputViewEnable, true
            , mailManLabel, mailManLayout, mailMan, deviceCountLabel);
    //电话
    mailTel.setText(LbStrUtil.toValidStr(pagePojo.getMailTel()));
    BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isInputViewEnable, true
            , mailTelLabel, mailTelLayout, mailTel, deviceListHeader);
    //省市区
    mailAddrPcd.setText(LbStrUtil.toValidStr(pagePojo.getMailAddrPcdStr()));
    BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), isInputViewEnable, true
            , mailAddrLabel, mailInfoArea, mailAddrPcd, ivArrowMailRegionChoose);
    mailAddrPcd.setHint(isInputViewEnable ? "省市区" : "");
    //详细地址
    contractRemarkEdit.setText(LbStrUtil.toValidStr(pagePojo.getMailAddrDetail()));
    contractRemarkEdit.setEnabled(isInputViewEnable);
    contractRemarkEdit.setHint(isInputViewEnable ? LbStrUtil.getResStr(R.string.bl_input_hint) : "");

  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    ApplyFormDetailComponentImpl
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this);
  }

  /**
   * 刷新拆分方式信息显示
   */
  @Override
  public void refreshSplitModeInfo() {
    // Split section, shown with a client, devices, the split flag and a finance-and-tax tenant.
    // The mode options are rebuilt on each call, and only the parameter row of the chosen mode
    // shows. All inputs are editable only in approval mode.
    if (mPresenter.isCustomerBound() && mPresenter.hasDeviceItems() && pagePojo.isShowSplitMode() && AL_TenantUtil.getInstance().isFinanceAndTax()) {
      splitDetailLayout.setVisibility(View.VISIBLE);
      //拆分方式
      splitModeLayout.setVisibility(View.VISIBLE);
      loadSplitModes();
      baseAdapter.notifyDataSetChanged();

      //刷新拆分方式界面
      boolean isSplitRatio = LbStrUtil.toValidStr(pagePojo.getSplitMode()).equals("1");
      boolean isSplitAmount = LbStrUtil.toValidStr(pagePojo.getSplitMode()).equals("2");
      splitBiliPriceArea.setVisibility(!isSplitRatio && !isSplitAmount ? View.GONE : View.VISIBLE);
      splitBiliArea.setVisibility(isSplitRatio ? View.VISIBLE : View.GONE);
      amountInput.setText(BL_FormatUtil.getPointTwoString(pagePojo.getSplitBili()));
      // The ratio is limited to 0–100; out-of-range input calls showSplitRatioError.
      amountInput.setFilters(new InputFilter[]{new BL_InputFilterMinMax("0", "100",
              text -> showSplitRatioError(text))});
      BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isApprovalMode(), true
              , splitBiliUnit, splitBiliLayout, amountInput, splitPriceUnit);
      amountLayout.setVisibility(isSplitAmount ? View.VISIBLE : View.GONE);
      // Caps the per-device split price at the discounted cost divided by the total device count,
      // to the cent. With no devices the cap is 0, so there is no division by zero.
      // For example, 900 over 4 devices gives a cap of "225.00".
      String unitMaxNum = BL_FormatUtil.getPointTwoString(getTotalDeviceCount() <= 0 ? 0 : (pagePojo.getInspectAmountPojo().getDiscountCosts() / getTotalDeviceCount()));
      etPayAmount.setText(BL_FormatUtil.getPointTwoString(pagePojo.getSplitUnitPrice()));
      etPayAmount.setFilters(new InputFilter[]{new BL_InputFilterMinMax("0", unitMaxNum,
              text -> showSplitOverLimitToast(text))});
      BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isApprovalMode(), true
              , splitPriceTitle, splitPriceLayout, etPayAmount, splitAmountUnit);

      //拆分金额
      splitAmountArea.setVisibility(View.VISIBLE);
      // Caps the split amount at the discounted cost to the cent. For example, 1234.2 gives
      // "1234.20".
      String amountMaxNum = BL_FormatUtil.getPointTwoString(pagePojo.getInspectAmountPojo().getDiscountCosts());
      etRemainPay.setText(BL_FormatUtil.getPointTwoString(pagePojo.getSplitAmount()));
      etRemainPay.setFilters(new InputFilter[]{new BL_InputFilterMinMax("0", amountMaxNum,
              text -> showCommissionOverflow(text))});
      BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isApprovalMode(), true
              , splitAmountLabel, splitAmountLayout, etRemainPay, splitAmountHint);

    } else {
      splitDetailLayout.setVisibility(View.GONE);
    }
  }

  /**
   * 刷新合规声明信息显示
   */
  @Override
  public void refreshComplianceInfo() {

    // The whole section hides unless the presenter reports audit status. Auditable users see the
    // edit row, and fields become editable only while cdiEditing is on. The push button shows for
    // auditable Ningxia users outside editing.
    boolean isShow = mPresenter != null && mPresenter.isAuditable();
    boolean isEdit = isShow && cdiEditing;
    //权限控制
    if (!this.mPresenter.isInAuditStatus()) {
      attachmentLayout.setVisibility(View.GONE);
      return;
    } else {
      attachmentLayout.setVisibility(View.VISIBLE);
    }
    complianceRequiredRow.setVisibility(isShow ? View.VISIBLE : View.GONE);
    complianceNoArrow.setVisibility(isShow && !cdiEditing ? View.VISIBLE : View.INVISIBLE);
    complianceSignTip.setVisibility(isShow && cdiEditing ? View.VISIBLE : View.GONE);
    complianceSignTipRequired.setVisibility(isShow && cdiEditing ? View.VISIBLE : View.GONE);
    complianceNoEdit.setText(LbStrUtil.toValidStr(pagePojo.getComplianceStatementNo()));
    BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isEdit, true, complianceNoLabel, complianceNoLayout, complianceNoEdit, complianceNoHint);
    complianceHeadNameEdit.setText(LbStrUtil.toValidStr(pagePojo.getComplianceStatementHeadName()));
    BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isEdit, true, complianceHeadNameLabel, complianceHeadNameLayout, complianceHeadNameEdit, complianceHeadNameHint);

    contractSignDate.setText(BL_DateUtil.formatDateTime(pagePojo.getComplianceStatementSignDate(), "yyyy-MM-dd"));
    BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), isEdit, true, contractSignDateTitle, contractSignDateLayout, contractSignDate, contractSignDateChoose);
    AL_FileUtil.changeFileList(isEdit, annexAdapter3.getMaxSize(), pagePojo.getCdiAnnexList());
    // The compliance annex keeps a one-file limit and no titles.
    annexAdapter3.setEdit(isEdit).setMaxSize(1).setShowTitle(false).notifyDataSetChanged();
    annexTip.setVisibility(this.mPresenter.isAuditable() && !cdiEditing && this.mPresenter.isNingxiaProvince() ? View.VISIBLE : View.GONE);
  }

  /**
   * 刷新子系统报告模板信息显示
   */
  @Override
  public void refreshChildSystemInfo() {
    // Child-system section for tenants that confirm AP checks at creation, when the chosen check
    // nature is an AP type.
    if (AL_TenantUtil.getInstance().isApSureOnApplyCreate() && pagePojo.getChooseCheckNaturePojo() != null && LaCheckUtil.isAp("" + pagePojo.getChooseCheckNaturePojo().getDictKey())) {
      childSystemArea.setVisibility(View.VISIBLE);
    } else {
      childSystemArea.setVisibility(View.GONE);
      return;
    }
    // The template shows as "(ID:id)name", or as empty without a template id.
    childSystemTemp.setText(LbStrUtil.isNotBlank(pagePojo.getReportTemplateId()) ? String.format("(ID:%s)%s", LbStrUtil.toValidStr(pagePojo.getReportTemplateId()), LbStrUtil.toValidStr(pagePojo.getReportTemplateName())) : "");
    BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), isPageEditable(), true, childSystemTempTitle, childSystemTempLayout, childSystemTemp, childSystemTempChoose);
    childSystemAddLayout.setVisibility(isPageEditable() ? View.VISIBLE : View.GONE);
    dictAdapter.setDeleteVisible(isPageEditable()).notifyDataSetChanged();
  }

  /**
   * 刷新费用信息显示
   */
  @Override
  public void refreshAmountInfo() {
    //判断是否有权查看费用信息
    boolean isEditPage = isPageEditable();
    // Other amounts are editable on editable pages and in approval mode; the other cost fields
    // only on editable pages.
    boolean isCheckFileReady = isPageEditable() || isApprovalMode();
    boolean isShowAmount = canShowAmount();
    //判断申请单业务信息
    if (mPresenter.isCustomerBound() && mPresenter.hasDeviceItems()) {
      costsArea.setVisibility(View.VISIBLE);
    } else {
      costsArea.setVisibility(View.GONE);
      return;
    }
    //维保市场人员计算检测费用
    if (AL_UserUtil.getInstance().isMarketApplyDeviceMaintain()) {
      // Device-maintenance users get the check cost recalculated from their rows on every redraw.
      calcDeviceMaintainAmount();
    }

    //自动计算设置
    remarkLayout.setVisibility(isEditPage ? View.VISIBLE : View.GONE);
    autoCalcIcon.setImageResource(pagePojo.isAutoCalculate() ? R.mipmap.bl_rb_choose_has : R.mipmap.bl_rb_choose_not);
    autoCalcLabel.setTextColor(BL_ColorUtil.getResColor(pagePojo.isAutoCalculate() ? R.color.bl_tc_blue : R.color.bl_tc_black));
    //根据不同权限显示不同金额
    checkAmount.setText(isShowAmount || isEditPage ? BL_FormatUtil.getPointTwoString(pagePojo.getInspectAmountPojo().getCheckCosts()) : "******");
    // Amounts show as ****** unless the user may see them or the page is editable. The check cost
    // is editable only when auto-calculation is off.
    BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isEditPage && !pagePojo.isAutoCalculate(), true,
            checkCostsLabel, checkCostsLayout, checkAmount, checkAmountUnit);

    discount.setText(isShowAmount || isEditPage ? BL_FormatUtil.getPointTwoString(pagePojo.getInspectAmountPojo().getDiscount()) : "******");
    BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isEditPage, true,
            discountLabel, discountLayout, discount, discountError);
    contractFee.setText(isShowAmount || isEditPage ? BL_FormatUtil.getPointTwoString(pagePojo.getInspectAmountPojo().getDiscountCosts()) : "******");
    BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isEditPage, true,
            discountCostsLabel, this.discountCostsLayout, contractFee, contractFeeUnit);
    //其他费用
    amountThreeLayout.setVisibility(isShowOtherAmount() ? View.VISIBLE : View.GONE);
    // With the extra off, the row is GONE while its inner area is INVISIBLE.
    otherAmountArea.setVisibility(isShowOtherAmount() ? View.VISIBLE : View.INVISIBLE);
    etMailContact.setText(BL_FormatUtil.getAmountStr(pagePojo.getInspectAmountPojo().getOtherAmount()));
    BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isCheckFileReady, true, otherAmountTitle, otherAmountLayout, etMailContact, otherAmountUnit);
    etMailContact.setHint(!isCheckFileReady ? "" : (AL_TenantUtil.isApplyDetailShowOtherAmountHint() ? "限速器校准费，砝码费" : "其他费用"));
    otherAmountTwoEdit.setText(BL_FormatUtil.getAmountStr(pagePojo.getInspectAmountPojo().getOtherAmount2()));
    BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isCheckFileReady, true, otherAmountTitle, otherAmountTwoLayout, otherAmountTwoEdit, otherAmountTwoUnit);
    otherAmountTwoEdit.setHint(isCheckFileReady ? "其他费用2" : "");
    etMailZipCode.setText(BL_FormatUtil.getAmountStr(pagePojo.getInspectAmountPojo().getOtherAmount3()));
    BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isCheckFileReady, true, otherAmountTitle, otherAmountThreeLayout, etMailZipCode, otherAmountThreeUnit);
    etMailZipCode.setHint(isCheckFileReady ? "其他费用3" : "");
    payMethodLayout.setVisibility(AL_TenantUtil.isApplyDetailShowTaxRate() ? View.VISIBLE : View.GONE);
    amountFourLayout.setVisibility(AL_TenantUtil.isApplyDetailShowTaxRate() ? View.VISIBLE : View.GONE);
    etDeviceRemark.setText(BL_FormatUtil.getPointTwoString(pagePojo.getInspectAmountPojo().getTaxRate()));
    BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isEditPage, true, taxRateLabel, taxRateLayout, etDeviceRemark, taxRateUnit);
    // The invoice-unit edit pencil (ivArrowReportTemplate, bmp_aafd_ati_payback_unit_edit) shows
    // for finance-and-tax tenants on read-only pages, for admin or market roles, while no unit is
    // chosen. The contract-date mark follows the same rule, keyed on a blank date.
    boolean isRequired = AL_TenantUtil.getInstance().isFinanceAndTax() && !isEditPage
            && (pagePojo.getChoosePaybackUnitPojo() == null || pagePojo.getChoosePaybackUnitPojo().getDictKey() <= 0)
            && (AL_UserUtil.getInstance().isMarket() || AL_UserUtil.getInstance().isMarketZj() || AL_UserUtil.getInstance().isAdmin());
    paymentLayout.setVisibility(AL_TenantUtil.getInstance().isFinanceAndTax() ? View.VISIBLE : View.GONE);
    paybackUnit.setText(mPresenter.getDictValue("payback_unit", "" + pagePojo.getChoosePaybackUnitPojo().getDictKey()));
    BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), isEditPage, true, this.paybackUnitLabel, paybackUnitLayout, paybackUnit, paybackUnitArrow);
    ivArrowReportTemplate.setVisibility(isRequired ? View.VISIBLE : View.GONE);
    boolean isRequired2 = AL_TenantUtil.getInstance().isFinanceAndTax() && !isEditPage && LbStrUtil.isBlank(pagePojo.getContractSignDate())
            && (AL_UserUtil.getInstance().isMarket() || AL_UserUtil.getInstance().isMarketZj() || AL_UserUtil.getInstance().isAdmin());
    contractSignDateSection.setVisibility(AL_TenantUtil.getInstance().isFinanceAndTax() ? View.VISIBLE : View.GONE);
    contractSignDateValue.setText(BL_DateUtil.formatDateTime(pagePojo.getContractSignDate(), "yyyy-MM-dd"));
    BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), isEditPage, true, this.contractSignDateLabel, contractSignDateLayout2, contractSignDateValue, contractSignDateArrow);
    contractSignDateRequiredMark.setVisibility(isRequired2 ? View.VISIBLE : View.GONE);
    // The seal row shows when the user may see branch seals or a seal is already chosen.
    boolean isRequired3 = AL_UserUtil.getInstance().showBranchCompanySeal() || LbStrUtil.isNotBlank(pagePojo.getChooseDeptSealId());
    this.deptSealArea.setVisibility(isRequired3 ? View.VISIBLE : View.GONE);
    deptSeal.setText(LbStrUtil.toValidStr(pagePojo.getChooseDeptSealName()));
    BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), isEditPage, true, deptSealLabel, deptSealLayout, deptSeal, deptSealChoose);
    remarkArea.setVisibility(View.VISIBLE);
    etInvoiceTitle.setText(LbStrUtil.toValidStr(pagePojo.getRemark()));
    etInvoiceTitle.setEnabled(isEditPage);
  }
}
