package com.project.bmp_business.mvp.ui.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.project.bmp_business.R;
import com.project.bmp_business.adapter.ClientListAdapter;
import com.project.bmp_business.adapter.DeviceListAdapter2;
import com.project.bmp_business.adapter.DeviceMaintainAdapter;
import com.project.bmp_business.contract.DownloadView;
import com.project.bmp_business.mvp.presenter.ApplyFormDetailPresenter;
import com.project.bmp_business.pojo.ApplyFormDetailPagePojo;
import com.project.bmp_business.widget.ApplyChooseDialog;
import com.project.bmp_business.widget.ApplyDeviceChooseDialog;
import com.project.bmp_business.widget.DeviceMaintainDialog;
import com.project.bmp_business.widget.DownloadLoadingDialog;
import com.project.bmp_business.widget.TemplateCatalogsChooseDialog;
import com.project.bmp_z_comm.adapter.UserMaterialListAdapter;
import com.project.bmp_z_comm.pojo.ApplyDeviceFilterPojo;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.bmp_z_comm.widget.ApplyDeviceFilterDialog;
import com.project.bmp_z_comm.widget.PayUnitInfoDialog;
import com.project.zz_applibrary.adapter.AL_ChooseListAdapter;
import com.project.zz_applibrary.adapter.LaFileEditAdapter;
import com.project.zz_applibrary.common.extend.LaBaseFileActivity;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.AL_ReportTemplatePojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.adapter.DictDeleteAdapter;
import com.project.zz_baselibrary.adapter.FilterListAdapter;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.LbChooseUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_FilterListPojo;
import com.project.zz_baselibrary.pojo.BL_PickerPojo;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.util.LbPmUtil;

import io.reactivex.internal.functions.Functions;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Detail page for an apply form. All page state lives in the injected pagePojo. Edit handlers
 * write into it first and then refresh the matching row layout.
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
     * Every handler uses this without a null check, so injection must be done before any listener
     * fires.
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
    private AL_ChooseListAdapter dictAdapter;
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
    /**
     * Starts empty rather than null.
     */
    private String formNo = "";
    private String pageMode = "bl_page_view";
    private String fromActivity = null;
    private boolean isSplitAmount = false;
    private boolean productShow = false;
    private boolean isAnnexValid = true;
    private boolean isUseDict = false;
    private boolean isSplitBili = false;
    /**
     * Stays null until a device is chosen.
     */
    private AL_DeviceBasePojo chooseDevice = null;
    private ArrayList<BL_FilterListPojo> filterRegionList = new ArrayList<>();
    private List<AL_ClientBasePojo> clientList = new ArrayList<>();

    /**
     * Reads the edit's current text rather than the Editable argument, then refreshes the row's
     * title/unit state.
     */
    private void onAcceptNoChanged(Editable editable) {
        pagePojo.setAcceptno(acceptNoEdit.getText().toString());
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isPermissionGranted(), true,
                acceptNoTitle, acceptNoLayout, acceptNoEdit, acceptNoUnit);
    }

    private void onDeviceFilterChange(LbDialog dialog, ApplyDeviceFilterPojo filterPojo) {
        // Without a presenter nothing is applied and the dialog is left open.
        if (mPresenter == null) {
            return;
        }
        // The new filter is copied into the page's own filter object before fetching, so the fetch
        // uses it. The dialog closes only after the fetch has been started.
        pagePojo.getDeviceFilterPojo().init(filterPojo);
        // This call site and reloadDeviceList differ only in the flag and the callback run
        // afterwards.
        mPresenter.fetchClearedDeviceList(false, this::onConfirmClick2);
        if (dialog != null) {
            dialog.close();
        }
    }

    private void onClientItemChildClick(View view, AL_ClientBasePojo pojo) {
        // A click on a row with no client data is ignored.
        if (pojo == null) {
            return;
        }
        if (view.getId() == R.id.bmp_icl_comm_delete_layout) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                    "\u5f53\u524d\u5ba2\u6237\u4fe1\u606f\u5df2\u5173\u8054\u8bbe\u5907,\u786e\u8ba4\u8981\u5220\u9664\u5417?",
                    o -> resetFormInfo(o));
        } else if (view.getId() == R.id.bmp_icl_comm_contact_phone_image) {
            // The number comes from the page's client, not from the clicked item. A blank number
            // shows a message and never reaches the permission request.
            String tel = LbStrUtil.toValidStr(pagePojo.getClientPojo().getPropertyLinkTel());
            if (LbStrUtil.isBlank(tel)) {
                showMessage("\u7535\u8bdd\u53f7\u7801\u4e3a\u7a7a");
                return;
            }
            // The call permission is requested first, and the confirm dialog appears only after
            // that.
            askPm(LbPmUtil.PM_PHONE_CALL, 7001, new LbPmTips("\u62e8\u6253\u7535\u8bdd", "\u62e8\u53f7"),
                    tag -> showCallConfirm(tel, tag));
        } else if (view.getId() == R.id.bmp_comm_icl_pay_phone_edit) {
            // The typed phone is passed along with the clicked item, so the change applies to that
            // item.
            AL_DialogUtil.showInputDialog(getBindActivity(), "\u8bf7\u8f93\u5165\u652f\u4ed8\u7535\u8bdd\u53f7\u7801",
                    input -> confirmPayPhoneChange(pojo, input));
        } else if (view.getId() == R.id.bmp_comm_icl_pay_link_share_img) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                    "\u662f\u5426\u5206\u4eab\u8ba2\u5355\u652f\u4ed8\u7cfb\u7edf\u94fe\u63a5?", o -> requestShareUrl(o));
        }
    }

    private void showDeptPicker(LbConsumer consumer, List list) {
        // The picker opens only for a non-empty list. A null or empty list shows a message
        // instead.
        if (list != null && !list.isEmpty()) {
            AL_DialogUtil.showPojoPicker(getBindActivity(), list, pojo -> acceptDeptId(consumer, pojo));
            return;
        }
        showMessage("\u672a\u83b7\u53d6\u5230\u90e8\u95e8\u4fe1\u606f");
    }

    private void onCheckCostsChanged(Editable editable) {
        // The model must be updated before the recompute below, because the recompute reads check
        // costs from the model, not from the edit text.
        pagePojo.getInspectAmountPojo().setCheckCosts(LbStrUtil.getFloatFromStr(checkCostsEdit.getText().toString()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isPermissionGranted(), true,
                checkCostsTitle, checkCostsLayout, checkCostsEdit, checkCostsUnit);
        // Discount costs are recomputed only when auto-calculate is on. Otherwise a hand-entered
        // discount costs value stays as it is. Example: check costs 200 and discount 85 give 200 *
        // 85 / 100 = 170, in float math.
        if (pagePojo.isAutoCalculate()) {
            // discount is a percentage of the check costs
            pagePojo.getInspectAmountPojo()
                    .setDiscountCosts(pagePojo.getInspectAmountPojo().getCheckCosts()
                    * pagePojo.getInspectAmountPojo().getDiscount() / 100.0F);
            // Writing the result back into the discount-costs edit then refreshes that row's
            // layout. The two are done as a pair so the field and its title/unit show the same
            // state.
            discountCostsEdit.setText(BL_FormatUtil.getPointTwoString(pagePojo.getInspectAmountPojo().getDiscountCosts()));
            BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isPermissionGranted(), true,
                    discountCostsTitle, discountCostsLayout, discountCostsEdit, discountCostsUnit);
        }
    }

    private void onFileItemClick(View view, int position, LaFilePojo pojo) {
        if (pojo == null) {
            return;
        }
        // Removal runs asynchronously. On success the local item and the returned attachment are
        // both handed to onAnnexRemoved; on failure the error is shown.
        if (view.getId() == R.id.al_ife_file_delete) {
            showLoading();
            CommFileUtil.removeAttachmentWithResult(pojo.toAttachment(),
                    attachment -> onAnnexRemoved(pojo, attachment), e -> showError(e));
        } else if (view.getId() == R.id.al_ife_file_cutdown) {
            // tag 1001 marks the "add attachment" item
            if (pojo.getFileEditTag() == 1001) {
                // -1 means no limit. The check is strict, so with a max of 3 it blocks only at 4
                // or more items. A count equal to the max still opens the picker.
                if (annexAdapter.getMaxSize() != -1 && annexAdapter.getMaxSize() < annexAdapter.getItemCount()) {
                    AL_DialogUtil.showToast(getBindActivity(),
                            String.format("\u6700\u591a\u5141\u8bb8\u4e0a\u4f20%s\u4e2a\u9644\u4ef6",
                            annexAdapter.getMaxSize()));
                    return;
                }
                // Both branches below reach the same photo menu, so the image path is identical
                // whether or not auto-apply is on.
                LbConsumer consumer = o -> showPhotoMenu(o);
                // With auto-apply on, the user picks between the PDF chooser and the image menu.
                // Cancel takes no action.
                if (pagePojo.isJxAutoApply()) {
                    AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                            "\u82e5\u9700\u5e73\u53f0\u81ea\u52a8\u62a5\u68c0(\u6c5f\u897f),\u8bf7\u4e0a\u4f20pdf\u6587\u4ef6",
                            "Pdf\u6587\u4ef6", o -> chooseFile2(o), "\u56fe\u7247", o -> consumer.onAccept(null), "\u53d6\u6d88",
                            o -> Functions.emptyConsumer());
                } else {
                    consumer.onAccept(null);
                }
            } else {
                // Any item that is not the add item opens the file for viewing.
                CommFileUtil.goToViewFile(getBindActivity(), pojo);
            }
        }
    }

    private void onDeviceListReloaded(Object o) {
        refreshViews();
    }

    private void onMaterialDownload(AL_ChooseListPojo pojo, int index) {
        if (mPresenter == null) {
            return;
        }
        // Every code except "15" downloads directly. Only "15" goes through the charge and
        // pay-unit checks below.
        if (!"15".equals(pojo.getCode())) {
            mPresenter.downloadUserMaterial(isPermissionGranted(), pojo.getCode(), pojo.getValue());
            return;
        }
        // Stops once the charged amount reaches the contract amount, e.g. 1000 charged of 1000, or
        // more.
        if (pagePojo.getChargeAmount() >= pagePojo.getContractAmount()) {
            showMessage("\u8be5\u7533\u8bf7\u5355\u5df2\u5b8c\u6210\u6536\u8d39!");
            return;
        }
        // A pay-unit pick is required, and its dict key must be above 0. A null pick or a key of 0
        // or less falls through to the message.
        if (pagePojo.getChoosePaybackUnitPojo() != null && pagePojo.getChoosePaybackUnitPojo().getDictKey() > 0) {
            mPresenter.loadPayUnitInfo(pagePojo.getFormId());
            return;
        }
        showMessage("\u5f00\u7968\u5355\u4f4d\u4e3a\u7a7a,\u8bf7\u5148\u7ef4\u62a4\u5f00\u7968\u5355\u4f4d!");
    }

    private void checkJxAutoApply(LbConsumer consumer, Object o) {
        // Checks run in order: username, password, then annex. The first failure shows its message
        // and stops, and the consumer receives "1" only when all three pass.
        if (LbStrUtil.isBlank(pagePojo.getSupPlatformUsername())) {
            showMessage("\u8bf7\u5148\u5f55\u5165\u76d1\u7ba1\u8d26\u53f7");
            return;
        }
        if (LbStrUtil.isBlank(pagePojo.getSupPlatformPassword())) {
            showMessage("\u8bf7\u5148\u5f55\u5165\u76d1\u7ba1\u5bc6\u7801");
            return;
        }
        // Reads the annex flag from pagePojo, not this activity's isAnnexValid field.
        if (!pagePojo.isAnnexValid()) {
            showMessage("\u8bf7\u5148\u4e0a\u4f20\u62a5\u68c0\u9644\u4ef6\u8d44\u6599");
            return;
        }
        consumer.onAccept("1");
    }

    private void onDiscountChanged(Editable editable) {
        // Discount is stored before the recompute reads it back from the model.
        pagePojo.getInspectAmountPojo().setDiscount(LbStrUtil.getFloatFromStr(discountEdit.getText().toString()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isPermissionGranted(), true,
                discountTitle, discountLayout, discountEdit, discountUnit);
        // This is the same formula as in the check-costs handler. Editing either field must give
        // the same discount costs, so change both places together.
        if (pagePojo.isAutoCalculate()) {
            pagePojo.getInspectAmountPojo()
                    .setDiscountCosts(pagePojo.getInspectAmountPojo().getCheckCosts()
                    * pagePojo.getInspectAmountPojo().getDiscount() / 100.0F);
            discountCostsEdit.setText(BL_FormatUtil.getPointTwoString(pagePojo.getInspectAmountPojo().getDiscountCosts()));
            BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isPermissionGranted(), true,
                    discountCostsTitle, discountCostsLayout, discountCostsEdit, discountCostsUnit);
        }
    }

    /**
     * The call is placed only after this second confirmation.
     */
    private void showCallConfirm(String tel, int tag) {
        AL_DialogUtil
            .showMsgChooseDialog(getBindActivity(), "\u786e\u8ba4\u62e8\u6253\u7535\u8bdd?", (o) -> callPhone(tel, o));
    }

    private void reloadDeviceList(Object o) {
        if (mPresenter == null) {
            return;
        }
        // Once the cleared list is fetched, the whole page is redrawn through
        // onDeviceListReloaded.
        mPresenter.fetchClearedDeviceList(true, o1 -> onDeviceListReloaded(o1));
    }

    private void onMaterialItemClick(View view, int position, AL_ChooseListPojo pojo) {
        // A null list or null item makes the click do nothing.
        if (pagePojo.getUserMaterialNeedList() != null && pojo != null) {
            if (view.getId() == R.id.bmp_comm_iuml_item_down_layout) {
                // Download is gated behind the storage permission, and the item is handled only
                // once that is granted.
                askPm(LbPmUtil.PM_EXTERNAL, 7002, new LbPmTips("\u6587\u4ef6\u4e0b\u8f7d\u9884\u89c8", "\u5b58\u50a8"),
                        index -> onMaterialDownload(pojo, index));
            } else if (view.getId() == R.id.bmp_comm_iuml_item_choose || view.getId() == R.id.bmp_comm_iuml_item_layout) {
                // The new state is taken before the loop clears the other rows. A single-choice
                // item that was chosen ends up unchosen, and one that was not ends up the only
                // chosen single-choice item. Multiple-choice items are never touched by the loop.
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
                // The id string is rebuilt from the whole list after every toggle. The full
                // adapter refresh is needed because other rows may have been cleared.
                pagePojo.setUserMaterialNeedIds(LbChooseUtil.getChooseIdStr(pagePojo.getUserMaterialNeedList()));
                materialAdapter.notifyDataSetChanged();
            }
        }
    }
}
