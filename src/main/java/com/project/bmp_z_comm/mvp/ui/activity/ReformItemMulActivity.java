/*
 * Drives a screen that walks through a list of check items one at a time and records, for the
 * current item, its result, configuration option, confirm way, layer entries, reform date,
 * non-qualified reason, remark and attachments. All screen state lives in the injected pagePojo:
 * the item list, the current index, the edit flag, the option lists and the backup detail record
 * of the current item. Each user edit writes into that record, saves it locally through
 * AL_CheckBackUpUtil, updates the unsaved-data icon and redraws only the section it touched.
 * Moving between items goes through the presenter's saveAndNext, and refreshData redraws every
 * section from pagePojo. Dependency injection must fill pagePojo first; initData then reads the
 * intent extras before it builds the adapters and asks for item 0.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.ActionView;
import com.project.bmp_z_comm.di.component.ReformItemMulComponentImpl;
import com.project.bmp_z_comm.adapter.CheckSceneNumAdapter;
import com.project.bmp_z_comm.adapter.ExtraInputAdapter;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.bmp_z_comm.mvp.presenter.ReformItemMulPresenter;
import com.project.bmp_z_comm.pojo.pagePojo.ReformItemMulPagePojo;
import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.bmp_z_comm.util.TempUtil;
import com.project.bmp_z_comm.widget.CheckLayerSelectDialog;
import com.project.zz_applibrary.adapter.LaFileEditAdapter;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.common.config.LaPhotoAlbumConfig;
import com.project.zz_applibrary.common.config.LaPhotoCameraConfig;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailBackUpPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.entity.AL_ReportTemplatePojo;
import com.project.zz_applibrary.db.entity.LaAttachmentPojo;
import com.project.zz_applibrary.db.util.AL_AttachmentUtil;
import com.project.zz_applibrary.db.util.AL_CheckBackUpUtil;
import com.project.zz_applibrary.db.util.AL_CheckPlanUtil;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_ReportTemplateUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.thirdapi.matisse.base.LaMatisseConfig;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.adapter.FilterListAdapter;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.pojo.BL_FilterListPojo;
import com.project.zz_baselibrary.pojo.BL_PickerPojo;
import com.project.zz_baselibrary.widget.BL_ExpandableTextView;
import com.project.zz_baselibrary.widget.BL_GridLayoutManager;
import com.project.zz_baselibrary.widget.BL_LinearLayoutManager;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import java8.util.stream.StreamSupport;

import javax.inject.Inject;

/**
 * Builds on CommBaseFileActivity, so camera, album and file-viewer results come back through
 * onFileResult and onFileEditResult. As an ActionView it exposes refreshData and reloadData to
 * redraw the whole page or only the attachment grid.
 */
public class ReformItemMulActivity extends CommBaseFileActivity<ReformItemMulPresenter> implements ActionView {
    /**
     * Shared page state read and written by every handler and refresh method. The adapters are
     * built on its lists, so changes to those lists show after a notifyDataSetChanged call.
     */
    @Inject
    ReformItemMulPagePojo pagePojo;

    private LinearLayout titleBarLayout;
    private LinearLayout leftImgLayout;
    private ImageView leftImg;
    private LinearLayout centerTitleLayout;
    private ImageView centerLeftImg;
    private TextView centerTitle;
    private LinearLayout rightTitleLayout;
    private TextView rightTitle;
    private RecyclerView itemNumRecyclerView;
    /**
     * Strip of item numbers; refreshItemNum keeps its selected index equal to pagePojo's current
     * item index.
     */
    private CheckSceneNumAdapter sceneNumAdapter;
    /**
     * Stays empty unless the intent carries a title, in which case initTitleBar shows it instead
     * of the default check-scene string.
     */
    private String pageTitle = "";
    private LinearLayout oneLayout;
    private LinearLayout projectCodeLayout;
    private LinearLayout checkTypeLayout;
    private LinearLayout twoLayout;
    private LinearLayout projectTypeLayout;
    private LinearLayout threeLayout;
    private LinearLayout checkProjectLayout;
    private LinearLayout fourLayout;
    private TextView detailRequestTitle;
    private BL_ExpandableTextView detailRequestText;
    private LinearLayout fiveLayout;
    private TextView checkMethodTitle;
    private BL_ExpandableTextView checkMethodText;
    private LinearLayout sixLayout;
    private TextView referenceStandardTitle;
    private TextView referenceStandardText;
    private LinearLayout resultArea;
    private LinearLayout configureArea;
    private LinearLayout confirmWayArea;
    private LinearLayout checkLayerLayout;
    private LinearLayout checkLayerContentLayout;
    private LinearLayout noQualifiedLayerLayout;
    private LinearLayout noQualifiedLayerContentLayout;
    private LinearLayout attachmentLayout;
    private LinearLayout operateLayout;
    private TextView projectCodeTitle;
    private TextView projectCodeText;
    private TextView checkTypeTitle;
    private TextView checkTypeText;
    private TextView projectTypeTitle;
    private TextView projectTypeText;
    private TextView checkProjectTitle;
    private TextView checkProjectText;
    private TextView resultTitle;
    private RecyclerView resultRecyclerView;
    private FilterListAdapter resultAdapter;
    private TextView configureTitle;
    private RecyclerView configureRecyclerView;
    private FilterListAdapter configureAdapter;
    private FilterListAdapter confirmWayAdapter;
    private RecyclerView confirmWayRecyclerView;
    private TextView confirmWayTitle;
    private RecyclerView extraInputRecyclerView;
    private ExtraInputAdapter<AL_CheckLogDetailBackUpPojo> extraInputAdapter;
    private TextView checkLayerTitle;
    private EditText checkLayerEdit;
    private ImageView checkLayerSelectIcon;
    private TextView noQualifiedLayerTitle;
    private EditText noQualifiedLayerEdit;
    private ImageView noQualifiedLayerSelectIcon;
    private LinearLayout noQualifiedReasonLayout;
    private TextView noQualifiedReasonTitle;
    private TextView noQualifiedReasonText;
    private LinearLayout remarkLayout;
    private TextView remarkTitle;
    private EditText remarkEdit;
    private RecyclerView attachmentRecyclerView;
    private LaFileEditAdapter attachmentAdapter;
    private LinearLayout lastStepLayout;
    private TextView lastStepText;
    private LinearLayout nextStepLayout;
    private TextView nextStepText;
    private LinearLayout reformDateArea;
    private LinearLayout reformDateLayout;
    private TextView reformDateTitle;
    private TextView reformDateText;
    private ImageView reformDateChooseIcon;
    /**
     * Both layer dialogs stay null until their select icon is first tapped; onClick creates them
     * lazily and then reuses them.
     */
    private CheckLayerSelectDialog checkLayerSelectDialog;
    private CheckLayerSelectDialog noQualifiedLayerDialog;

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_comm_activity_reform_item_mul_detail;
    }

    /**
     * A plan id of zero or less returns false without a lookup. Otherwise each call reads the plan
     * from the database, and a single refreshData reaches this several times through the title
     * choices.
     */
    private boolean isCheckPlanAp() {
        if (pagePojo.getCheckPlanId() <= 0) {
            return false;
        }

        AL_CheckPlanPojo checkPlanPojo = AL_CheckPlanUtil.getInstance().getCheckPlanPojoByPlanId(pagePojo.getCheckPlanId() + "");
        return checkPlanPojo != null && checkPlanPojo.isAp();
    }

    /**
     * A null date is ignored. The date is stored as a full date-time string, while
     * refreshReformDate displays only the yyyy-MM-dd part.
     */
    private void onReformDateSelected(Date date) {
        if (date == null) {
            return;
        }

        pagePojo.getCheckBackUpDetailPojo().refreshReformDate(BL_DateUtil.longToDateString(date.getTime(), "yyyy-MM-dd HH:mm:ss"), true);
        // Saving right after each change keeps the local record current. refreshUpdateIcon then
        // asks the presenter whether unsubmitted data exists and shows or hides the sync icon.
        AL_CheckBackUpUtil.getInstance().saveCldbuPojo(pagePojo.getCheckBackUpDetailPojo());
        refreshUpdateIcon();
        refreshReformDate();
    }

    /**
     * The picker's code is parsed to a long and its name is passed through toValidStr before both
     * are stored on the backup record.
     */
    private void onNgReasonPicked(BL_PickerPojo pickerPojo) {
        if (pickerPojo == null) {
            return;
        }

        pagePojo.getCheckBackUpDetailPojo().refreshReformNgReason(LbStrUtil.getLongFromStr(pickerPojo.getPickerCode()), LbStrUtil.toValidStr(pickerPojo.getPickerName()), true);
        AL_CheckBackUpUtil.getInstance().saveCldbuPojo(pagePojo.getCheckBackUpDetailPojo());
        refreshUpdateIcon();
        refreshNgReason();
    }

    private void onConfirmWaySelected(View view, BL_FilterListPojo listPojo) {
        clearEtFocus();

        if (listPojo == null) {
            return;
        }

        // The new state is read before the list is reset, so it is the reverse of the tapped
        // entry's earlier checked flag.
        boolean isCheckd = !listPojo.isCheckd();
        StreamSupport.stream(pagePojo.getConfirmWayData()).forEach(pojo -> pojo.setChoose(false));
        listPojo.setCheckd(isCheckd);
        // The chosen entry's dictionary key is stored as text only when positive; for example, key
        // 3 is stored as "3" and key 0 is stored as an empty string.
        pagePojo.getCheckBackUpDetailPojo().refreshReformConfirmWay(pagePojo.getChooseConfirmWay().getDictKey() > 0 ? pagePojo.getChooseConfirmWay().getDictKey() + "" : "", true);
        AL_CheckBackUpUtil.getInstance().saveCldbuPojo(pagePojo.getCheckBackUpDetailPojo());
        refreshUpdateIcon();
        refreshConfirmWay();
    }

    /**
     * Blank input is stored as AL_Constant.NOT_EXISTS_CHAR instead of an empty string. The dialog
     * callbacks below use the same rule, so typing and picking store the same value for no layer.
     */
    private void onNoCheckLayerTextChanged(Editable editable) {
        pagePojo.getCheckBackUpDetailPojo().refreshReformNoCheckLayer(LbStrUtil.isNotBlank(editable.toString()) ? editable.toString() : AL_Constant.NOT_EXISTS_CHAR, true);
        AL_CheckBackUpUtil.getInstance().saveCldbuPojo(pagePojo.getCheckBackUpDetailPojo());
        refreshUpdateIcon();
    }

    private void onCheckLayerTextChanged(Editable editable) {
        pagePojo.getCheckBackUpDetailPojo().refreshReformCheckLayer(LbStrUtil.isNotBlank(editable.toString()) ? editable.toString() : AL_Constant.NOT_EXISTS_CHAR, true);
        AL_CheckBackUpUtil.getInstance().saveCldbuPojo(pagePojo.getCheckBackUpDetailPojo());
        refreshUpdateIcon();
    }

    private void onRemarkChanged(Editable editable) {
        pagePojo.getCheckBackUpDetailPojo().refreshReformRemark(LbStrUtil.toValidStr(editable.toString()), true);
        AL_CheckBackUpUtil.getInstance().saveCldbuPojo(pagePojo.getCheckBackUpDetailPojo());
        refreshUpdateIcon();
    }

    /**
     * Dialog result for the non-qualified layer. Unlike the typing path, it also redraws the
     * field, reports the item change to the presenter and closes the dialog.
     */
    private void onNoCheckLayerChosen(String result, List layerPojoList) {
        pagePojo.getCheckBackUpDetailPojo().refreshReformNoCheckLayer(!LbStrUtil.isNotBlank(result) ? AL_Constant.NOT_EXISTS_CHAR : result, true);
        AL_CheckBackUpUtil.getInstance().saveCldbuPojo(pagePojo.getCheckBackUpDetailPojo());
        refreshUpdateIcon();
        refreshNoCheckLayer();
        notifyPresenterItemChanged();
        noQualifiedLayerDialog.close();
    }

    /**
     * Dialog result for the check layer, with the same steps as the non-qualified layer callback
     * but writing the check-layer field and closing checkLayerSelectDialog.
     */
    private void onCheckLayerChosen(String result, List layerPojoList) {
        pagePojo.getCheckBackUpDetailPojo().refreshReformCheckLayer(!LbStrUtil.isNotBlank(result) ? AL_Constant.NOT_EXISTS_CHAR : result, true);
        AL_CheckBackUpUtil.getInstance().saveCldbuPojo(pagePojo.getCheckBackUpDetailPojo());
        refreshUpdateIcon();
        refreshCheckLayer();
        notifyPresenterItemChanged();
        checkLayerSelectDialog.close();
    }

    private void initCheckLayerDialog() {
        // The dialog is sized from the screen; for example, a 1080 by 1920 pixel screen gives 1026
        // by 1728 pixels, because the products are truncated by the int cast.
        checkLayerSelectDialog = new CheckLayerSelectDialog(getBindActivity(), (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.95), (int) (BL_AppUtil.getScreenHeightPx(getBindActivity()) * 0.9), this::onCheckLayerChosen);
    }

    private void initNoQualifiedLayerDialog() {
        noQualifiedLayerDialog = new CheckLayerSelectDialog(getBindActivity(), (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.95), (int) (BL_AppUtil.getScreenHeightPx(getBindActivity()) * 0.9), this::onNoCheckLayerChosen);
    }

    private void refreshResult() {
        resultArea.setVisibility(View.VISIBLE);
        // The title switches to the AP wording when the plan lookup reports an AP plan.
        resultTitle.setText(isCheckPlanAp() ? R.string.bmp_comm_check_result_tips_ap : R.string.bmp_comm_check_result_tips);

        for (BL_FilterListPojo checkResult : pagePojo.getResultsData()) {
            if (checkResult == null) {
                continue;
            }

            // The stored answer id is converted to text before comparing, so a stored reason of 12
            // checks only the entry whose code is "12". A reason that matches no code leaves every
            // entry unchecked.
            checkResult.setCheckd(LbStrUtil.toValidStr(checkResult.getCode())
                    .equals(pagePojo.getCheckBackUpDetailPojo().getReformCheckReason() + ""));
        }

        // Results can be tapped only in edit mode; the same flag also governs the long-click
        // clear.
        resultAdapter.setEnabled(pagePojo.isEdit()).notifyDataSetChanged();
    }

    private void refreshNoCheckLayer() {
        // Whether the row appears depends only on the current item. The early return leaves the
        // title and text untouched while the row is hidden.
        if (!CheckTaskUtil.showCheckNoLayer(pagePojo.getCurrentCheckItemPojo())) {
            noQualifiedLayerLayout.setVisibility(View.GONE);
            return;
        }

        noQualifiedLayerLayout.setVisibility(View.VISIBLE);
        String layerTitle = TempUtil.getNoLayerTitle(pagePojo.getTemplatePojo());
        // The built-in title is used when the template supplies a blank one.
        noQualifiedLayerTitle.setText(String.format("%s:", !LbStrUtil.isNotBlank(layerTitle) ? "不符合层站" : layerTitle));
        noQualifiedLayerEdit.setText(LbStrUtil.toValidStr(pagePojo.getCheckBackUpDetailPojo().getReformNoCheckLayer()));
        // Applies the edit flag to the title, container, field and select icon together, so
        // editable and read-only states stay consistent.
        BL_AppUtil.changeEditLayoutInfoWithImgShow(getBindActivity(), pagePojo.isEdit(), true, noQualifiedLayerTitle, noQualifiedLayerContentLayout, noQualifiedLayerEdit, noQualifiedLayerSelectIcon);
    }

    private void refreshCheckLayer() {
        if (!CheckTaskUtil.showCheckLayer(pagePojo.getCurrentCheckItemPojo())) {
            checkLayerLayout.setVisibility(View.GONE);
            return;
        }

        checkLayerLayout.setVisibility(View.VISIBLE);
        String layerTitle = TempUtil.getLayerTitle(pagePojo.getTemplatePojo());
        // A template title wins. Otherwise the default title is replaced by a user-type title; if
        // both user checks were true, the ZT title would win because it is set last.
        if (LbStrUtil.isNotBlank(layerTitle)) {
            checkLayerTitle.setText(String.format("%s:", layerTitle));
        } else {
            checkLayerTitle.setText("抽查层站:");

            if (AL_UserUtil.getInstance().isZJ()) {
                checkLayerTitle.setText("抽查楼层：");
            }

            if (AL_UserUtil.getInstance().isZT()) {
                checkLayerTitle.setText("符合楼层：");
            }
        }

        checkLayerEdit.setText(LbStrUtil.toValidStr(pagePojo.getCheckBackUpDetailPojo().getReformCheckLayer()));
        BL_AppUtil.changeEditLayoutInfoWithImgShow(getBindActivity(), pagePojo.isEdit(), true, checkLayerTitle, checkLayerContentLayout, checkLayerEdit, checkLayerSelectIcon);
    }

    private void refreshExtraInput() {
        // The extra inputs depend on the current item. The adapter gets the item, its backup
        // record and the edit flag together, so its fields edit the same record as the rest of the
        // page.
        if (!CheckTaskUtil.showExtraInput(pagePojo.getCurrentCheckItemPojo())) {
            extraInputRecyclerView.setVisibility(View.GONE);
            return;
        }

        extraInputRecyclerView.setVisibility(View.VISIBLE);
        extraInputAdapter.changeItemData(pagePojo.getCurrentCheckItemPojo(), pagePojo.getCheckBackUpDetailPojo(), pagePojo.isEdit()).notifyDataSetChanged();
    }

    private void refreshConfirmWay() {
        // The template decides whether confirm way is shown at all; hidden areas keep their old
        // adapter state.
        if (!TempUtil.isShowConfirmWay(pagePojo.getTemplatePojo())) {
            confirmWayArea.setVisibility(View.GONE);
            return;
        }

        confirmWayArea.setVisibility(View.VISIBLE);
        confirmWayAdapter.setEnabled(pagePojo.isEdit()).notifyDataSetChanged();
    }

    private void refreshReformDate() {
        if (!TempUtil.isShowConfirmDate(pagePojo.getTemplatePojo())) {
            reformDateArea.setVisibility(View.GONE);
            return;
        }

        reformDateArea.setVisibility(View.VISIBLE);
        // The date is shown as yyyy-MM-dd. The layout state depends on whether the stored string
        // is a valid date, so an empty or invalid value shows the layout in its unset state.
        reformDateText.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckBackUpDetailPojo().getReformDate(), "yyyy-MM-dd"));
        BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(), pagePojo.isEdit(), BL_DateUtil.isValidDateString(pagePojo.getCheckBackUpDetailPojo().getReformDate()), reformDateTitle, reformDateLayout, reformDateText, reformDateChooseIcon);
    }

    private void refreshNgReason() {
        // The reason row appears only for a non-qualified result. When enabled, a tap on it opens
        // the reason picker from onClick.
        noQualifiedReasonLayout.setVisibility(CheckTaskUtil.isResultNoQualified(pagePojo.getChooseResult()) ? View.VISIBLE : View.GONE);
        noQualifiedReasonLayout.setEnabled(pagePojo.isEdit());
        noQualifiedReasonTitle.setText(isCheckPlanAp() ? R.string.bmp_comm_no_qualified_reason_tips_ap : R.string.bmp_comm_no_qualified_reason_tips);
        noQualifiedReasonText.setText(LbStrUtil.toValidStr(pagePojo.getCheckBackUpDetailPojo().getReformNgReason()));
    }

    private void refreshRemark() {
        // A non-qualified result always shows the remark, with a red title, labelled 说明 when the
        // tenant or template asks for it and 备注 otherwise. Other results show a gray 说明 only under
        // that same condition, and hide the row otherwise.
        if (CheckTaskUtil.isResultNoQualified(pagePojo.getChooseResult())) {
            if (AL_TenantUtil.isCheckItemEditRemark() || TempUtil.isShowRemarkAlways(pagePojo.getTemplatePojo())) {
                remarkLayout.setVisibility(View.VISIBLE);
                remarkTitle.setText("说明:");
                remarkTitle.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_red));
            } else {
                remarkLayout.setVisibility(View.VISIBLE);
                remarkTitle.setText("备注:");
                remarkTitle.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_red));
            }
        } else if (AL_TenantUtil.isCheckItemEditRemark() || TempUtil.isShowRemarkAlways(pagePojo.getTemplatePojo())) {
            remarkLayout.setVisibility(View.VISIBLE);
            remarkTitle.setText("说明:");
            remarkTitle.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_gray));
        } else {
            remarkLayout.setVisibility(View.GONE);
            remarkTitle.setText("备注:");
            remarkTitle.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_red));
        }

        // The edit field follows the page edit flag even while the row is hidden.
        remarkEdit.setEnabled(pagePojo.isEdit());
        remarkEdit.setText(LbStrUtil.toValidStr(pagePojo.getCheckBackUpDetailPojo().getReformRemark()));
    }

    public void refreshOperateButtons() {
        operateLayout.setVisibility(View.VISIBLE);
        // The previous button is hidden on the first item. With five items, index 4 turns the next
        // button into finish in edit mode or close in view mode; other indexes show next.
        lastStepLayout.setVisibility(pagePojo.getCurrentItemIndex() != 0 ? View.VISIBLE : View.GONE);
        lastStepText.setText(R.string.bl_last_step);
        nextStepLayout.setVisibility(View.VISIBLE);

        if (pagePojo.getCurrentItemIndex() == pagePojo.getCheckItemPojoList().size() - 1) {
            nextStepText.setText(pagePojo.isEdit() ? R.string.bl_finish_check : R.string.bl_close_page);
        } else {
            nextStepText.setText(R.string.bl_next_step);
        }
    }

    /**
     * Does nothing without a presenter, or when checkAndSaveData(false) reports failure, so the
     * page stays open for correction.
     */
    private void saveAndExit(Object tag) {
        if (mPresenter == null) {
            return;
        }

        if (!mPresenter.checkAndSaveData(false)) {
            return;
        }

        // Only the plan's backup records that getCheckDetailBackUpList returns are uploaded, and
        // upload starts only when that list is non-null and not empty.
        List<AL_CheckLogDetailBackUpPojo> backUpPojoList = pagePojo.getCheckDetailBackUpList(pagePojo.getCheckPlanId(), true);
        if (backUpPojoList != null && !backUpPojoList.isEmpty()) {
            mPresenter.uploadBackUpData(backUpPojoList);
        }

        // The page closes whether or not an upload was started; the upload call is made before it
        // closes.
        killMyself();
        AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
    }

    private void onAttachSourceChosen(String source) {
        // The text is compared with the first entry of the menu built in onAttachmentItemClick.
        // That entry opens the camera with request code 40001 and the template's watermark flag;
        // any other choice opens the album with request code 40000.
        if (LbStrUtil.toValidStr(source).equals("拍照")) {
            openCamera(40001, new LaPhotoCameraConfig(false, TempUtil.isPhotoAddWatermark(pagePojo.getTemplatePojo())));
        } else {
            // Album selection is capped at the room left under the adapter's limit of 15.
            int remaining = 15 - AL_FileUtil.countFiles(pagePojo.getAnnexListData());
            // For example, with 12 files already attached, 3 more can be picked; with 15, a toast
            // with the limit is shown and the album does not open.
            if (remaining <= 0) {
                AL_DialogUtil.showToast(getBindActivity(), String.format("最多允许上传%s个附件", 15));
                return;
            }
            choosePicture(40000, new LaPhotoAlbumConfig(new LaMatisseConfig(remaining, MimeType.ofAll())));
        }
    }

    /**
     * Success path of the removal: the loading indicator is hidden, the local attachment record is
     * deleted, and the entry is dropped from the shared list before the grid is rebuilt.
     */
    private void onAttachmentDeleted(LaFilePojo filePojo, LaAttachmentPojo attachmentPojo) {
        hideLoading();
        AL_AttachmentUtil.getInstance().deleteAttachment(attachmentPojo);
        pagePojo.getAnnexListData().remove(filePojo);
        reloadData();
        AL_DialogUtil.showToast(getBindActivity(), "删除成功");
    }

    /**
     * Failure path: the list is left as it was, the grid is redrawn, and the error is turned into
     * a readable message for the toast.
     */
    private void onAttachmentDeleteFailed(Throwable throwable) {
        hideLoading();
        reloadData();
        AL_DialogUtil.showToast(getBindActivity(), BL_NetErrorMsg.convertStatusCode(getBindActivity(), throwable));
    }

    private void onAttachmentItemClick(View view, int position, LaFilePojo filePojo) {
        if (filePojo == null) {
            return;
        }

        // The delete icon starts an asynchronous removal. The loading indicator stays until one of
        // the two callbacks above hides it.
        if (view.getId() == R.id.al_ife_file_delete) {
            showLoading();

            CommFileUtil.removeAttachmentWithResult(filePojo.toAttachment(), attachmentPojo -> onAttachmentDeleted(filePojo, attachmentPojo), this::onAttachmentDeleteFailed);
        } else if (view.getId() == R.id.al_ife_file_cutdown) {
            // 1001 marks the "add attachment" item
            if (filePojo.getFileEditTag() == LaFilePojo.FILE_TAG_ADD) {
                if (attachmentAdapter.getMaxSize() != -1 && attachmentAdapter.getMaxSize() < attachmentAdapter.getItemCount()) {
                    AL_DialogUtil.showToast(getBindActivity(), String.format("最多允许上传%s个附件", attachmentAdapter.getMaxSize()));
                    return;
                }

                // The menu shows the camera option first; onAttachSourceChosen tests for that
                // exact text, so the two must change together.
                AL_DialogUtil.showStrMenu(getBindActivity(), Arrays.asList("拍照", "请相册选择"), this::onAttachSourceChosen);
                return;
            }

            // Other entries open the viewer. Request code 40002 is passed only in edit mode, so
            // only then can an edited file come back through onFileEditResult.
            viewFile(pagePojo.getAnnexListData(), position, pagePojo.isEdit() ? Integer.valueOf(40002) : null);
        }
    }

    /**
     * Works like the confirm-way handler: it resets the configure list, toggles the tapped entry,
     * and stores the chosen key as text or an empty string.
     */
    private void onConfigureSelected(View view, BL_FilterListPojo listPojo) {
        clearEtFocus();

        if (listPojo == null) {
            return;
        }

        boolean isCheckd = !listPojo.isCheckd();
        StreamSupport.stream(pagePojo.getConfigureData()).forEach(pojo -> pojo.setChoose(false));
        listPojo.setCheckd(isCheckd);
        pagePojo.getCheckBackUpDetailPojo().refreshReformIsConfig(pagePojo.getChooseConfigure().getDictKey() > 0 ? pagePojo.getChooseConfigure().getDictKey() + "" : "", true);
        AL_CheckBackUpUtil.getInstance().saveCldbuPojo(pagePojo.getCheckBackUpDetailPojo());
        refreshUpdateIcon();
        refreshConfigure();
    }

    private void refreshConfigure() {
        // Visibility comes from the current item. Matching compares each code with the stored
        // value as it is, without the numeric conversion used in refreshResult.
        configureArea.setVisibility(pagePojo.getCurrentCheckItemPojo().showConfig() ? View.VISIBLE : View.GONE);

        for (BL_FilterListPojo listPojo : pagePojo.getConfigureData()) {
            if (listPojo == null) {
                continue;
            }

            listPojo.setCheckd(LbStrUtil.toValidStr(listPojo.getCode()).equals(pagePojo.getCheckBackUpDetailPojo().getReformIsConfig()));
        }

        configureAdapter.setEnabled(pagePojo.isEdit()).notifyDataSetChanged();
    }

    private void refreshItemInfo() {
        // Fills the read-only header from the current item: code, check type, item type, name,
        // description, check method and reference standard.
        AL_CheckItemPojo itemPojo = pagePojo.getCurrentCheckItemPojo();

        oneLayout.setVisibility(View.VISIBLE);
        projectCodeLayout.setVisibility(View.VISIBLE);
        projectCodeTitle.setText(R.string.bmp_comm_project_code_tips);
        checkTypeLayout.setVisibility(isCheckPlanAp() ? View.GONE : View.VISIBLE);
        checkTypeTitle.setText(R.string.bmp_comm_check_type_tips);

        StringBuilder codeBuilder = new StringBuilder();
        // A letter prefix is added only when the item number starts with a digit. For example,
        // "3.1" with owner type 2 shows "A3.1", and owner type 3 or 1 gives B or C. Other owner
        // types, or a number starting with a letter, show the number unchanged.
        if (LbStrUtil.isNotBlank(itemPojo.getItemNo()) && LbStrUtil.isNumeric(itemPojo.getItemNo().charAt(0))) {
            if (itemPojo.getOwnerType() == 2) {
                codeBuilder.append("A");
            } else if (itemPojo.getOwnerType() == 3) {
                codeBuilder.append("B");
            } else if (itemPojo.getOwnerType() == 1) {
                codeBuilder.append("C");
            }
        }
        codeBuilder.append(LbStrUtil.toValidStr(itemPojo.getItemNo()));
        projectCodeText.setText(codeBuilder.toString());

        boolean newCheckTypeTips = false;
        // The newer check-type wording applies only when the plan exists and either is not flagged
        // jyTips or was created in the threshold year or later.
        AL_CheckPlanPojo checkPlanPojo = AL_CheckPlanUtil.getInstance().getCheckPlanPojoByPlanId(pagePojo.getCheckPlanId() + "");
        if (checkPlanPojo != null && (!checkPlanPojo.isJyTips() || BL_DateUtil.getYear(checkPlanPojo.getCreateTime()) >= 2024)) {
            newCheckTypeTips = true;
        }

        if (newCheckTypeTips && itemPojo.getCheckType() == 1) {
            // Type 1 uses a separate string for one specific tenant id and the general type-b
            // string for every other tenant.
            checkTypeText.setText("270929".equals(checkPlanPojo.getTenantId()) ? R.string.bl_inspection_type_b_jltj : R.string.bl_inspection_type_b);
        } else if (newCheckTypeTips && itemPojo.getCheckType() == 2) {
            checkTypeText.setText(R.string.bl_inspection_type_c);
        } else {
            // Any other case falls back to the item_type dictionary, looked up with the item's own
            // tenant.
            checkTypeText.setText(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("item_type", itemPojo.getCheckType() + "", itemPojo.getTenantId()));
        }

        twoLayout.setVisibility(View.VISIBLE);
        projectTypeLayout.setVisibility(View.VISIBLE);
        projectTypeTitle.setText(isCheckPlanAp() ? R.string.bmp_comm_project_type_tips_ap : R.string.bmp_comm_project_type_tips);
        projectTypeText.setText(LbStrUtil.toValidStr(itemPojo.getItemType()));
        threeLayout.setVisibility(View.VISIBLE);
        checkProjectLayout.setVisibility(View.VISIBLE);
        checkProjectTitle.setText(isCheckPlanAp() ? R.string.bmp_comm_check_project_tips_ap : R.string.bmp_comm_check_project_tips);
        checkProjectText.setText(LbStrUtil.toValidStr(itemPojo.getItemName()));
        fourLayout.setVisibility(View.VISIBLE);
        detailRequestTitle.setText(isCheckPlanAp() ? R.string.bmp_comm_detail_request_tips_ap : R.string.bmp_comm_detail_request_tips);
        detailRequestText.setText(LbStrUtil.toValidStr(itemPojo.getItemDesc()));
        // The check-method row is hidden when the method is blank, and the reference row follows
        // the item's own show flag.
        fiveLayout.setVisibility(LbStrUtil.isNotBlank(itemPojo.getCheckMethod()) ? View.VISIBLE : View.GONE);
        checkMethodTitle.setText(R.string.bmp_comm_check_method_tips);
        checkMethodText.setText(LbStrUtil.toValidStr(itemPojo.getCheckMethod()));
        sixLayout.setVisibility(!itemPojo.isReferenceStandardShow() ? View.GONE : View.VISIBLE);
        referenceStandardTitle.setText(R.string.bmp_comm_reference_standard_tips);
        referenceStandardText.setText(LbStrUtil.toValidStr(itemPojo.getReferenceStandard()));
    }

    private void refreshUpdateIcon() {
        // Without a presenter the icon is treated as having nothing unsaved and stays hidden.
        boolean hasUnsubmittedData = mPresenter == null ? false : mPresenter.hasUnsubmittedData();

        if (hasUnsubmittedData) {
            centerLeftImg.setVisibility(View.VISIBLE);
            centerLeftImg.setImageResource(R.drawable.bl_vector_update_black);
        } else {
            centerLeftImg.setVisibility(View.GONE);
        }
    }

    private void refreshItemNum() {
        // Redraws the number strip with the current index and the edit flag, so the highlighted
        // number follows navigation.
        sceneNumAdapter.setSelectedIndex(pagePojo.getCurrentItemIndex()).setEdit(pagePojo.isEdit()).notifyDataSetChanged();
    }

    /**
     * Tap handler for a result. It ignores null entries and view mode, and clears text focus
     * first.
     */
    private void onCheckResultSelected(View view, BL_FilterListPojo listPojo) {
        clearEtFocus();

        if (listPojo == null) {
            return;
        }

        if (!pagePojo.isEdit()) {
            return;
        }

        // Tapping the result that is already checked changes nothing. For any result other than
        // non-qualified, it only moves to the next item.
        if (listPojo.isCheckd()) {
            if (!CheckTaskUtil.isResultNoQualified(pagePojo.getChooseResult())) {
                nextStepText.performClick();
            }

            return;
        }

        // The chosen answer is read once before and once after the checked flags change, to tell
        // whether the non-qualified marker was involved on either side.
        boolean hasNoQualifiedBefore = LbStrUtil.toValidStr(pagePojo.getChooseResult().getAnswer()).equals(AL_Constant.NOT_EXISTS_CHAR);
        for (int i = 0; i < pagePojo.getResultsData().size(); i++) {
            if (pagePojo.getResultsData().get(i) == null) {
                continue;
            }

            pagePojo.getResultsData().get(i).setCheckd(false);
        }

        listPojo.setCheckd(true);
        boolean hasNoQualifiedAfter = LbStrUtil.toValidStr(pagePojo.getChooseResult().getAnswer()).equals(AL_Constant.NOT_EXISTS_CHAR);
        resultAdapter.notifyDataSetChanged();
        // Dependent reform fields are reset only when the stored reason differs from the new
        // answer id. For ZJ users, a change into or out of the marker answer is flagged to that
        // reset.
        if (pagePojo.getCheckBackUpDetailPojo().getReformCheckReason() != pagePojo.getChooseResult().getItemAnswerId()) {
            CheckTaskUtil.dataChangeWhenCheckItemAnswerChangeBackUp(pagePojo.getCurrentCheckItemPojo(), pagePojo.getChooseResult(), pagePojo.getNgReasonData(), pagePojo.getCheckBackUpDetailPojo(), AL_UserUtil.getInstance().isZJ() && (hasNoQualifiedBefore || hasNoQualifiedAfter));
        }

        refreshData();
        notifyPresenterItemChanged();
        // A result other than non-qualified moves straight to the next item. A non-qualified
        // result stays, so the reason and remark fields that only appear for it can be filled in.
        if (!CheckTaskUtil.isResultNoQualified(pagePojo.getChooseResult())) {
            nextStepText.performClick();
        }
    }

    /**
     * Passes the current item and plan id to the presenter after a change that affects the item as
     * a whole; this is skipped without a presenter.
     */
    public void notifyPresenterItemChanged() {
        if (mPresenter == null) {
            return;
        }

        mPresenter.refreshItemReform(pagePojo.getCurrentCheckItemPojo(), pagePojo.getCheckPlanId());
    }

    /**
     * Long-click clears a checked result in edit mode. It wipes the reform fields of the current
     * record, then applies the no-answer changes before redrawing.
     */
    private void onCheckResultDeselected(View view, BL_FilterListPojo listPojo) {
        clearEtFocus();

        if (listPojo == null) {
            return;
        }

        if (!pagePojo.isEdit()) {
            return;
        }

        if (!listPojo.isCheckd()) {
            return;
        }

        listPojo.setCheckd(false);
        resultAdapter.notifyDataSetChanged();
        CheckTaskUtil.clearCheckLogDetailBackUpPojoReformInfo(pagePojo.getCheckBackUpDetailPojo());
        CheckTaskUtil.dataChangeWhenCheckItemAnswerChangeBackUp(pagePojo.getCurrentCheckItemPojo(), null, pagePojo.getNgReasonData(), pagePojo.getCheckBackUpDetailPojo(), AL_UserUtil.getInstance().isZJ());
        refreshData();
        notifyPresenterItemChanged();
    }

    /**
     * For the item on screen, the in-memory record is cleared and the whole page redrawn. Another
     * item's record is loaded from the database by plan id and detail id instead.
     */
    private void onClearItemDataConfirmed(int pos, AL_CheckItemPojo itemPojo, Object tag) {
        if (pagePojo.getCurrentItemIndex() == pos) {
            CheckTaskUtil.clearCheckLogDetailBackUpPojoReformInfo(pagePojo.getCheckBackUpDetailPojo());
            CheckTaskUtil.dataChangeWhenCheckItemAnswerChangeBackUp(itemPojo, null, pagePojo.getNgReasonData(), pagePojo.getCheckBackUpDetailPojo(), AL_UserUtil.getInstance().isZJ());
            refreshData();
        } else {
            AL_CheckLogDetailBackUpPojo detailBackUpPojo = AL_CheckBackUpUtil.getInstance().getCldbuPojo(pagePojo.getCheckPlanId() + "", itemPojo.getCheckPlanDetailId() + "");
            // Only a stored record with a positive detail id is cleared. That record has no reason
            // list, so null is passed for it.
            if (detailBackUpPojo != null && detailBackUpPojo.getCheckPlanDetailId() > 0) {
                CheckTaskUtil.clearCheckLogDetailBackUpPojoReformInfo(detailBackUpPojo);
                CheckTaskUtil.dataChangeWhenCheckItemAnswerChangeBackUp(itemPojo, null, null, detailBackUpPojo, AL_UserUtil.getInstance().isZJ());

                // Only this one record is uploaded; the rest of the plan is left alone.
                List<AL_CheckLogDetailBackUpPojo> backUpPojoList = new ArrayList<>();
                backUpPojoList.add(detailBackUpPojo);
                if (mPresenter != null) {
                    mPresenter.uploadBackUpData(backUpPojoList);
                }
            }

            refreshUpdateIcon();
            refreshItemNum();
        }

        // The presenter is notified in both branches, including when no stored record was found.
        notifyPresenterItemChanged();
    }

    private void onItemNumLongClick(View view, int position, AL_CheckItemPojo checkItemPojo) {
        clearEtFocus();

        // The position must fall inside the item list, the item must exist, and the page must be
        // editable before the confirm dialog appears.
        if (position < 0 || position > pagePojo.getCheckItemPojoList().size() - 1) {
            return;
        }

        if (checkItemPojo == null) {
            return;
        }

        if (!pagePojo.isEdit()) {
            return;
        }

        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "是否清除该检验项的相关数据?", tag -> onClearItemDataConfirmed(position, checkItemPojo, tag));
    }

    private void onItemNumClick(View view, int position, AL_CheckItemPojo checkItemPojo) {
        clearEtFocus();

        // Jumping to a tapped number is left to the presenter's saveAndNext with the target
        // position and the edit flag.
        if (mPresenter != null) {
            mPresenter.saveAndNext(pagePojo.isEdit(), position);
        }
    }

    private void readIntentExtras() {
        if (getIntent() == null) {
            return;
        }

        // The list is emptied first so repeated reads do not duplicate items. Only non-null
        // AL_CheckItemPojo entries from the extra are kept.
        pagePojo.getCheckItemPojoList().clear();
        if (getIntent().hasExtra("bl_page_pojo_list") && getIntent().getSerializableExtra("bl_page_pojo_list") != null
                && getIntent().getSerializableExtra("bl_page_pojo_list") instanceof List) {
            List dataList = (List) getIntent().getSerializableExtra("bl_page_pojo_list");
            if (dataList != null && !dataList.isEmpty()) {
                for (Object obj : dataList) {
                    if (obj == null) {
                        continue;
                    }

                    if (!(obj instanceof AL_CheckItemPojo)) {
                        continue;
                    }

                    pagePojo.getCheckItemPojoList().add((AL_CheckItemPojo) obj);
                }
            }
        }

        if (getIntent().hasExtra("bl_page_title")) {
            pageTitle = getIntent().getStringExtra("bl_page_title");
        }

        if (getIntent().hasExtra("checkPlanId")) {
            pagePojo.setCheckPlanId(getIntent().getLongExtra("checkPlanId", -1));
        }

        if (getIntent().hasExtra("templateId")) {
            long templateId = getIntent().getLongExtra("templateId", -1);

            // A template found in the database replaces the page's template; if none is found,
            // only the id is set on the existing template object.
            AL_ReportTemplatePojo reportTemplatePojo = AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(templateId + "");
            if (reportTemplatePojo != null) {
                pagePojo.setTemplatePojo(reportTemplatePojo);
            } else {
                pagePojo.getTemplatePojo().setId(templateId);
            }
        }

        if (getIntent().hasExtra("itemAnswerGroupId")) {
            pagePojo.setComplexAnswerGroupId(getIntent().getLongExtra("itemAnswerGroupId", -1));
        }

        // An extra that is absent leaves pagePojo's own default for that field in place.
        if (getIntent().hasExtra("bl_page_can_edit")) {
            pagePojo.setEdit(getIntent().getBooleanExtra("bl_page_can_edit", false));
        }

        if (getIntent().hasExtra("bl_is_check")) {
            pagePojo.setCheck(getIntent().getBooleanExtra("bl_is_check", false));
        }

        if (getIntent().hasExtra("isNewLawsSzze")) {
            pagePojo.setNewLawsSzze(getIntent().getBooleanExtra("isNewLawsSzze", false));
        }
    }

    private void initRecyclerViews() {
        // Each adapter wraps a list owned by pagePojo, so the refresh methods change those lists
        // and then notify the adapter.
        sceneNumAdapter = new CheckSceneNumAdapter(getBindActivity(), pagePojo.getCheckItemPojoList());
        sceneNumAdapter.setOnItemViewClickListener(this::onItemNumClick);
        sceneNumAdapter.setOnItemViewLongClickListener(this::onItemNumLongClick);
        itemNumRecyclerView.setAdapter(sceneNumAdapter);
        itemNumRecyclerView.setLayoutManager(new BL_LinearLayoutManager(getBindActivity()));
        itemNumRecyclerView.setNestedScrollingEnabled(false);

        resultAdapter = new FilterListAdapter(getBindActivity(), pagePojo.getResultsData());
        resultAdapter.setEnabled(pagePojo.isEdit());
        resultAdapter.setTextSize(15);
        // A tap selects a result and a long click clears it; both handlers check the edit flag
        // themselves.
        resultAdapter.setOnItemClickListener(this::onCheckResultSelected);
        resultAdapter.setOnItemLongClickListener(this::onCheckResultDeselected);
        resultRecyclerView.setLayoutManager(new BL_GridLayoutManager(getBindActivity(), 2));
        resultRecyclerView.setNestedScrollingEnabled(false);
        resultRecyclerView.setAdapter(resultAdapter);

        extraInputAdapter = new ExtraInputAdapter<>(getBindActivity());
        extraInputRecyclerView.setAdapter(extraInputAdapter);
        extraInputRecyclerView.setNestedScrollingEnabled(false);
        extraInputRecyclerView.setLayoutManager(new BL_LinearLayoutManager(getBindActivity()));

        configureAdapter = new FilterListAdapter(getBindActivity(), pagePojo.getConfigureData());
        configureAdapter.setEnabled(pagePojo.isEdit());
        configureAdapter.setOnItemClickListener(this::onConfigureSelected);
        configureRecyclerView.setAdapter(configureAdapter);
        configureRecyclerView.setNestedScrollingEnabled(false);
        BL_GridLayoutManager gridLayoutManager = new BL_GridLayoutManager(getBindActivity(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Out-of-range positions and null entries take a single span, so layout never
                // reads past the list.
                if (position < 0 || position > pagePojo.getConfigureData().size() - 1) {
                    return 1;
                }

                if (pagePojo.getConfigureData().get(position) == null) {
                    return 1;
                }

                // the option with code "2" takes a full row
                return pagePojo.getConfigureData().get(position).getCode().equals("2") ? gridLayoutManager.getSpanCount() : 1;
            }
        });
        configureRecyclerView.setLayoutManager(gridLayoutManager);

        confirmWayAdapter = new FilterListAdapter(getBindActivity(), pagePojo.getConfirmWayData());
        confirmWayAdapter.setEnabled(pagePojo.isEdit()).setOnItemClickListener(this::onConfirmWaySelected);
        confirmWayRecyclerView.setAdapter(confirmWayAdapter);
        confirmWayRecyclerView.setNestedScrollingEnabled(false);
        confirmWayRecyclerView.setLayoutManager(new BL_GridLayoutManager(getBindActivity(), 2));

        // The limit of 15 here must match the 15 used in onAttachSourceChosen and reloadData;
        // reloadData resets it on every redraw.
        attachmentAdapter = new LaFileEditAdapter(getBindActivity(), pagePojo.getAnnexListData())
                .setShowTitle(false)
                .setMaxSize(15)
                .setEdit(pagePojo.isEdit())
                .setOnClickListener(this::onAttachmentItemClick);
        attachmentRecyclerView.setLayoutManager(new BL_GridLayoutManager(getBindActivity(), 3));
        attachmentRecyclerView.setNestedScrollingEnabled(false);
        attachmentRecyclerView.setAdapter(attachmentAdapter);
    }

    private void initTitleBar() {
        leftImgLayout.setVisibility(View.VISIBLE);
        // The back layout, sync icon and save button all go to onClick, which tells them apart by
        // view id.
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);
        centerTitleLayout.setVisibility(View.VISIBLE);

        // The sync icon starts hidden and is shown only by refreshUpdateIcon when the presenter
        // reports unsaved data.
        centerLeftImg.setVisibility(View.GONE);
        centerLeftImg.setOnClickListener(this);
        centerLeftImg.setImageResource(R.drawable.bl_vector_update_black);
        centerTitle.setText(LbStrUtil.isNotBlank(pageTitle) ? pageTitle : LbStrUtil.getResStr(R.string.bmp_comm_check_scene));
        centerTitle.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        // The save button exists only in edit mode, because saving read-only data is refused in
        // onClick as well.
        rightTitleLayout.setVisibility(!pagePojo.isEdit() ? View.GONE : View.VISIBLE);
        rightTitleLayout.setOnClickListener(this);
        rightTitle.setText(R.string.bl_save);
    }

    private void bindClickListeners() {
        checkLayerSelectIcon.setOnClickListener(this);
        noQualifiedLayerSelectIcon.setOnClickListener(this);
        reformDateLayout.setOnClickListener(this);
        noQualifiedReasonLayout.setOnClickListener(this);
        lastStepText.setOnClickListener(this);
        nextStepText.setOnClickListener(this);
        // The three text fields save through their handlers on every change, so no separate save
        // step is needed for typed values.
        BL_AppUtil.setTextChangedOnFocusListener(checkLayerEdit, this::onCheckLayerTextChanged);
        BL_AppUtil.setTextChangedOnFocusListener(noQualifiedLayerEdit, this::onNoCheckLayerTextChanged);
        BL_AppUtil.setTextChangedOnFocusListener(remarkEdit, this::onRemarkChanged);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Extras are read first because the adapters and the title bar depend on the item list,
        // edit flag and title they set. saveAndNext(false, 0) then loads the first item.
        readIntentExtras();
        bindClickListeners();
        initRecyclerViews();
        initTitleBar();

        if (mPresenter != null) {
            mPresenter.saveAndNext(false, 0);
        }
    }

    @Override
    protected void initView() {
        // Binds every field to its view; the bl_iha ids belong to the shared title bar, and
        // onClick matches them by id.
        titleBarLayout = (LinearLayout) findViewById(R.id.bl_iha_layout);
        leftImgLayout = (LinearLayout) findViewById(R.id.bl_iha_left_img_layout);
        leftImg = (ImageView) findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = (LinearLayout) findViewById(R.id.bl_iha_center_title_layout);
        centerLeftImg = (ImageView) findViewById(R.id.bl_iha_center_left_img);
        centerTitle = (TextView) findViewById(R.id.bl_iha_center_title);
        rightTitleLayout = (LinearLayout) findViewById(R.id.bl_iha_right_title_layout);
        rightTitle = (TextView) findViewById(R.id.bl_iha_right_title);
        itemNumRecyclerView = (RecyclerView) findViewById(R.id.bmp_comm_arimd_item_num_recyclerview);
        oneLayout = (LinearLayout) findViewById(R.id.bmp_comm_arimd_one_layout);
        projectCodeLayout = (LinearLayout) findViewById(R.id.bmp_comm_arimd_project_code_layout);
        projectCodeTitle = (TextView) findViewById(R.id.bmp_comm_arimd_project_code_title);
        projectCodeText = (TextView) findViewById(R.id.bmp_comm_arimd_project_code);
        checkTypeLayout = (LinearLayout) findViewById(R.id.bmp_comm_arimd_check_type_layout);
        checkTypeTitle = (TextView) findViewById(R.id.bmp_comm_arimd_check_type_title);
        checkTypeText = (TextView) findViewById(R.id.bmp_comm_arimd_check_type);
        twoLayout = (LinearLayout) findViewById(R.id.bmp_comm_arimd_two_layout);
        projectTypeLayout = (LinearLayout) findViewById(R.id.bmp_comm_arimd_project_type_layout);
        projectTypeTitle = (TextView) findViewById(R.id.bmp_comm_arimd_project_type_title);
        projectTypeText = (TextView) findViewById(R.id.bmp_comm_arimd_project_type);
        threeLayout = (LinearLayout) findViewById(R.id.bmp_comm_arimd_three_layout);
        checkProjectLayout = (LinearLayout) findViewById(R.id.bmp_comm_arimd_check_project_layout);
        checkProjectTitle = (TextView) findViewById(R.id.bmp_comm_arimd_check_project_title);
        checkProjectText = (TextView) findViewById(R.id.bmp_comm_arimd_check_project);
        fourLayout = (LinearLayout) findViewById(R.id.bmp_comm_arimd_four_layout);
        detailRequestTitle = (TextView) findViewById(R.id.bmp_comm_arimd_detail_request_title);
        detailRequestText = (BL_ExpandableTextView) findViewById(R.id.bmp_comm_arimd_detail_request);
        fiveLayout = (LinearLayout) findViewById(R.id.bmp_comm_arimd_five_layout);
        checkMethodTitle = (TextView) findViewById(R.id.bmp_comm_arimd_check_method_title);
        checkMethodText = (BL_ExpandableTextView) findViewById(R.id.bmp_comm_arimd_check_method);
        sixLayout = (LinearLayout) findViewById(R.id.bmp_comm_arimd_six_layout);
        referenceStandardTitle = (TextView) findViewById(R.id.bmp_comm_arimd_reference_standard_title);
        referenceStandardText = (TextView) findViewById(R.id.bmp_comm_arimd_reference_standard);
        resultArea = (LinearLayout) findViewById(R.id.bmp_comm_arimd_result_area);
        resultTitle = (TextView) findViewById(R.id.bmp_comm_arimd_result_title);
        resultRecyclerView = (RecyclerView) findViewById(R.id.bmp_comm_arimd_result_recyclerview);
        configureArea = (LinearLayout) findViewById(R.id.bmp_comm_arimd_configure_area);
        configureTitle = (TextView) findViewById(R.id.bmp_comm_arimd_configure_title);
        configureRecyclerView = (RecyclerView) findViewById(R.id.bmp_comm_arimd_configure_recyclerView);
        confirmWayArea = (LinearLayout) findViewById(R.id.bmp_comm_arimd_confirm_way_area);
        confirmWayTitle = (TextView) findViewById(R.id.bmp_comm_arimd_confirm_way_title);
        confirmWayRecyclerView = (RecyclerView) findViewById(R.id.bmp_comm_arimd_confirm_way_recyclerView);
        extraInputRecyclerView = (RecyclerView) findViewById(R.id.bmp_comm_arimd_extra_input_recyclerview);
        checkLayerLayout = (LinearLayout) findViewById(R.id.bmp_comm_arimd_check_layer_layout);
        checkLayerTitle = (TextView) findViewById(R.id.bmp_comm_arimd_check_layer_title);
        checkLayerContentLayout = (LinearLayout) findViewById(R.id.bmp_comm_arimd_check_layer_content_layout);
        checkLayerEdit = (EditText) findViewById(R.id.bmp_comm_arimd_check_layer);
        checkLayerSelectIcon = (ImageView) findViewById(R.id.bmp_comm_arimd_check_layer_select_icon);
        noQualifiedLayerLayout = (LinearLayout) findViewById(R.id.bmp_comm_arimd_no_qualified_layer_layout);
        noQualifiedLayerTitle = (TextView) findViewById(R.id.bmp_comm_arimd_no_qualified_layer_title);
        noQualifiedLayerContentLayout = (LinearLayout) findViewById(R.id.bmp_comm_arimd_no_qualified_layer_content_layout);
        noQualifiedLayerEdit = (EditText) findViewById(R.id.bmp_comm_arimd_no_qualified_layer);
        noQualifiedLayerSelectIcon = (ImageView) findViewById(R.id.bmp_comm_arimd_no_qualified_layer_select_icon);
        reformDateArea = (LinearLayout) findViewById(R.id.bmp_comm_arimd_reform_date_area);
        reformDateLayout = (LinearLayout) findViewById(R.id.bmp_comm_arimd_reform_date_layout);
        reformDateTitle = (TextView) findViewById(R.id.bmp_comm_arimd_reform_date_title);
        reformDateText = (TextView) findViewById(R.id.bmp_comm_arimd_reform_date);
        reformDateChooseIcon = (ImageView) findViewById(R.id.bmp_comm_arimd_reform_date_choose);
        noQualifiedReasonLayout = (LinearLayout) findViewById(R.id.bmp_comm_arimd_no_qualified_reason_layout);
        noQualifiedReasonTitle = (TextView) findViewById(R.id.bmp_comm_arimd_no_qualified_reason_title);
        noQualifiedReasonText = (TextView) findViewById(R.id.bmp_comm_arimd_no_qualified_reason);
        remarkLayout = (LinearLayout) findViewById(R.id.bmp_comm_arimd_remark_layout);
        remarkTitle = (TextView) findViewById(R.id.bmp_comm_arimd_remark_title);
        remarkEdit = (EditText) findViewById(R.id.bmp_comm_arimd_remark);
        attachmentLayout = (LinearLayout) findViewById(R.id.bmp_comm_arimd_attachment_layout);
        attachmentRecyclerView = (RecyclerView) findViewById(R.id.bmp_comm_arimd_attachment_recyclerview);
        operateLayout = (LinearLayout) findViewById(R.id.bmp_comm_arimd_operate_layout);
        lastStepLayout = (LinearLayout) findViewById(R.id.bmp_comm_arimd_operate_last_step_layout);
        lastStepText = (TextView) findViewById(R.id.bmp_comm_arimd_operate_last_step);
        nextStepLayout = (LinearLayout) findViewById(R.id.bmp_comm_arimd_operate_next_step_layout);
        nextStepText = (TextView) findViewById(R.id.bmp_comm_arimd_operate_next_step);
    }

    @Override
    public void onClick(View v) {
        // Every click first drops text focus, then dispatches by view id.
        clearEtFocus();

        if (v.getId() == R.id.bl_iha_left_img_layout) {
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        } else if (v.getId() == R.id.bl_iha_center_left_img || v.getId() == R.id.bl_iha_right_title_layout) {
            // Save-and-exit needs edit mode and at least one item, and it runs only after the user
            // confirms the dialog.
            if (!pagePojo.isEdit()) {
                return;
            }

            if (pagePojo.getCheckItemPojoList().isEmpty()) {
                return;
            }

            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "是否需要将数据保存到服务器并关闭当前页面?", this::saveAndExit);
        } else if (v.getId() == R.id.bmp_comm_arimd_check_layer_select_icon) {
            if (checkLayerSelectDialog == null) {
                initCheckLayerDialog();
            }

            // The dialog opens with the stored layer value preselected, and can be changed only in
            // edit mode.
            checkLayerSelectDialog.setEdit(pagePojo.isEdit())
                    .setLayersDefaultChoose(LbStrUtil.toValidStr(pagePojo.getCheckBackUpDetailPojo().getReformCheckLayer()))
                    .show();
        } else if (v.getId() == R.id.bmp_comm_arimd_no_qualified_layer_select_icon) {
            if (noQualifiedLayerDialog == null) {
                initNoQualifiedLayerDialog();
            }

            noQualifiedLayerDialog.setEdit(pagePojo.isEdit())
                    .setLayersDefaultChoose(LbStrUtil.toValidStr(pagePojo.getCheckBackUpDetailPojo().getReformNoCheckLayer()))
                    .show();
        } else if (v.getId() == R.id.bmp_comm_arimd_reform_date_layout) {
            AL_DialogUtil.showDateChooseDialog(getBindActivity(), "请选择整改日期", "yyyy-MM-dd", this::onReformDateSelected);
        } else if (v.getId() == R.id.bmp_comm_arimd_no_qualified_reason_layout) {
            AL_DialogUtil.showPojoPickerMulLine(getBindActivity(), "请选择不合格原因", pagePojo.getNgReasonData(), this::onNgReasonPicked);
        } else if (v.getId() == R.id.bmp_comm_arimd_operate_last_step) {
            if (mPresenter == null) {
                return;
            }

            // Index minus one is requested; on the first item this button is hidden by
            // refreshOperateButtons, so index -1 is not requested from here.
            mPresenter.saveAndNext(pagePojo.isEdit(), pagePojo.getCurrentItemIndex() - 1);
        } else if (v.getId() == R.id.bmp_comm_arimd_operate_next_step) {
            if (mPresenter == null) {
                return;
            }

            // Index plus one is requested; on the last item the label reads finish or close, and
            // the presenter's saveAndNext gets the index one past the list.
            mPresenter.saveAndNext(pagePojo.isEdit(), pagePojo.getCurrentItemIndex() + 1);
        }
    }

    @Override
    protected void onFileResult(int requestCode, int resultCode, @Nullable List<String> result) {
        // Only successful camera (40001) or album (40000) results with at least one path are
        // handled.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode != 40000 && requestCode != 40001) {
            return;
        }

        if (result == null || result.isEmpty()) {
            return;
        }

        for (String filePath : result) {
            // Blank paths and paths whose file no longer exists are skipped one by one, so one bad
            // path does not drop the others.
            if (LbStrUtil.isBlank(filePath)) {
                continue;
            }

            File file = new File(filePath);
            if (!new File(filePath).exists()) {
                continue;
            }

            // Each file is tagged for edit or view to match the page, tied to the current item's
            // detail id and to the plan, then added to the list and saved as an attachment record.
            LaFilePojo filePojo = new LaFilePojo(pagePojo.isEdit() ? LaFilePojo.FILE_TAG_EDIT : LaFilePojo.FILE_TAG_VIEW)
                    .resetNetInfo(pagePojo.getCurrentCheckItemPojo().getCheckPlanDetailId() + "", "4")
                    .reInitOtherInfo(AL_UserUtil.getInstance().getTenantId(), pagePojo.getCheckPlanId() + "", "1")
                    .resetLocalInfo(filePath, true);
            pagePojo.getAnnexListData().add(filePojo);
            AL_AttachmentUtil.getInstance().saveAttachment(filePojo);
        }

        // The grid is rebuilt once after the loop rather than once per file.
        reloadData();
    }

    @Override
    protected void onFileEditResult(int requestCode, int resultCode, LaFilePojo filePojo) {
        if (filePojo == null) {
            return;
        }

        // The plan id is set on the returned file before the result code is checked, so it is set
        // even on a cancelled result.
        filePojo.setBusHelpId(pagePojo.getCheckPlanId() + "");

        if (resultCode == Activity.RESULT_OK) {
            // Only an OK result for request 40002, the edit-mode viewer, reaches the presenter to
            // replace the file.
            switch (requestCode) {
                case 40002:
                    if (mPresenter != null) {
                        mPresenter.replaceAnnexFile(filePojo);
                    }
            }
        }
    }

    @Override
    public void reloadData() {
        // The limit and edit flag are applied again, and the list is adjusted by AL_FileUtil
        // before the adapter redraws.
        attachmentLayout.setVisibility(View.VISIBLE);
        attachmentAdapter.setMaxSize(15);
        AL_FileUtil.changeFileList(pagePojo.isEdit(), attachmentAdapter.getMaxSize(), pagePojo.getAnnexListData());
        attachmentAdapter.setEdit(pagePojo.isEdit()).notifyDataSetChanged();
    }

    @Override
    public void refreshData() {
        // Redraws every section from pagePojo. refreshResult runs before refreshNgReason and
        // refreshRemark, which read the chosen result it has just marked.
        refreshUpdateIcon();
        refreshItemNum();
        refreshItemInfo();
        refreshResult();
        refreshConfigure();
        refreshConfirmWay();
        refreshExtraInput();
        refreshCheckLayer();
        refreshNoCheckLayer();
        refreshReformDate();
        refreshNgReason();
        refreshRemark();
        reloadData();
        refreshOperateButtons();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with the app component and this view, then injects this
        // activity, which fills pagePojo.
        ReformItemMulComponentImpl
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
