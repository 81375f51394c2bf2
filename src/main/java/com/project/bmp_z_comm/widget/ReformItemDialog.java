/*
 * Shows a modal editor for one check item's rectification record, backed by a single
 * ReformItemDialogPojo that holds the template, the item, the backup detail record and every
 * option list. changePagePojo loads that state from the local lookup utilities, builds the answer,
 * configuration, confirm-way and non-qualified-reason lists, and then calls changePageInfoShow to
 * repaint every section. Each user edit (text fields, layer pickers, date, reason, option taps)
 * writes into the backup record, saves it through AL_CheckBackUpUtil and repaints the affected
 * section. The sure button validates the record against the chosen result and hands it to
 * ReformItemDialogCallBack with the two indexes given to changePagePojo. Taking photos, picking
 * from the album and viewing files are left to that callback.
 */
package com.project.bmp_z_comm.widget;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.app.Dialog;
import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.adapter.ExtraInputAdapter;
import com.project.bmp_z_comm.pojo.ReformItemDialogPojo;
import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.bmp_z_comm.util.TempUtil;
import com.project.zz_applibrary.adapter.LaFileEditAdapter;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerNgDetailPojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerPojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailBackUpPojo;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.AL_ReportTemplatePojo;
import com.project.zz_applibrary.db.entity.LaAttachmentPojo;
import com.project.zz_applibrary.db.util.AL_AttachmentUtil;
import com.project.zz_applibrary.db.util.AL_CheckBackUpUtil;
import com.project.zz_applibrary.db.util.AL_CheckItemUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogDetailUtil;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.pojo.LaFilePojo;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import java8.util.stream.StreamSupport;

/**
 * Wraps a platform Dialog rather than extending it. changePagePojo, changeEdit, changeAnnexData
 * and replaceAnnexData return this, so a caller can chain setup and then call show.
 */
public class ReformItemDialog {
    /**
     * Stays null when the constructor gets a null activity; isShowing, show, close and
     * clearEtFocus all check for that before touching it.
     */
    private Dialog mDialog;
    private AppCompatActivity mActivity;
    private ReformItemDialogCallBack mCb;

    /**
     * Both indexes are -1 until changePagePojo sets them. They are never read here except to pass
     * them back unchanged in onSureBtnClick, so the caller can find the row it opened.
     */
    private int itemIndex = -1;
    private int dataIndex = -1;
    /**
     * Read live by the click listeners, but pushed to adapters and fields only when a refresh
     * method runs; see changeEdit.
     */
    private boolean isEdit = false;
    /**
     * Only used to choose the default check-layer label in changeCheckLayerShow.
     */
    private boolean isCheck = false;
    /**
     * The one shared state object for the dialog. It is final and reused: each changePagePojo call
     * clears and refills its lists, so the adapters created once in initRecyclerView keep working
     * on the same list objects.
     */
    private final ReformItemDialogPojo pagePojo = new ReformItemDialogPojo();

    private TextView dialog_title;
    private LinearLayout four_layout;
    private TextView detail_request_title;
    private BL_ExpandableTextView detail_request;
    private LinearLayout five_layout;
    private TextView check_method_title;
    private BL_ExpandableTextView check_method;
    private LinearLayout six_layout;
    private TextView reference_standard_title;
    private TextView reference_standard;
    private LinearLayout result_area;
    private TextView result_title;
    private RecyclerView result_recyclerview;
    private LinearLayout configure_area;
    private TextView configure_title;
    private RecyclerView configure_recyclerView;
    private LinearLayout confirm_way_area;
    private TextView confirm_way_title;
    private RecyclerView confirm_way_recyclerView;
    private RecyclerView extra_input_recyclerview;
    /**
     * Created once in initRecyclerView with pagePojo's lists. The refresh methods change check
     * flags in those lists and then call notifyDataSetChanged.
     */
    private FilterListAdapter configureAdapter;
    private FilterListAdapter confirmWayAdapter;
    private FilterListAdapter resultsAdapter;
    private ExtraInputAdapter<AL_CheckLogDetailBackUpPojo> extraInputAdapter;
    private LinearLayout check_layer_layout;
    private LinearLayout check_layer_content_layout;
    private LinearLayout no_qualified_layer_layout;
    private LinearLayout no_qualified_layer_content_layout;
    private TextView check_layer_title;
    private EditText check_layer;
    private ImageView check_layer_select_icon;
    private TextView no_qualified_layer_title;
    private EditText no_qualified_layer;
    private ImageView no_qualified_layer_select_icon;
    /**
     * Both layer pickers are created lazily on the first tap of their select icon and then reused,
     * keeping their own state between openings.
     */
    private CheckLayerSelectDialog checkLayerSelectDialog;
    private CheckLayerSelectDialog checkLayerNoSelectDialog;
    private LinearLayout reform_date_area;
    private LinearLayout reform_date_layout;
    private TextView reform_date_title;
    private TextView reform_date;
    private ImageView reform_date_choose;
    private LinearLayout no_qualified_reason_layout;
    private TextView no_qualified_reason_title;
    private TextView no_qualified_reason;
    private LinearLayout remark_layout;
    private TextView remark_title;
    private EditText remark;
    private LinearLayout attachment_layout;
    private RecyclerView attachment_recyclerview;
    private LaFileEditAdapter annexAdapter;
    private TextView operate_cancel;
    private TextView operate_sure;

    /**
     * width and height are applied to the dialog window's layout params, so they are in pixels or
     * one of the LayoutParams size constants. The dialog is not cancelable, so back and outside
     * taps do not close it; only close() does.
     */
    public ReformItemDialog(AppCompatActivity activity, int width, int height,
                            boolean isCheck, boolean isEdit, ReformItemDialogCallBack cb) {
        // With a null activity every field stays null, and later view calls on this instance would
        // fail; only the mDialog-guarded public methods tolerate it.
        if (activity == null) return;
        this.mActivity = activity;
        this.isCheck = isCheck;
        this.isEdit = isEdit;
        this.mCb = cb;
        mDialog = new Dialog(this.mActivity);

        Window window = mDialog.getWindow();
        // requestFeature must come before setContentView, because Android refuses window features
        // once content has been added.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.bmp_comm_dialog_reform_item);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = width;
        wl.height = height;
        window.setAttributes(wl);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.bl_radius_white_graylight);
        // Dismissal happens only through close(), from either button or the callers.
        mDialog.setCancelable(false);

        // initView must run first: initListener and initRecyclerView attach listeners and adapters
        // to the views it looks up.
        initView();
        initListener();
        initRecyclerView();
    }

    /**
     * Always false here, so every isAp() check in this class picks the non-"_ap" string resource.
     */
    public boolean isAp() { return false; }

    /**
     * Shows the configuration area only when the item's showConfig() is true, then re-syncs each
     * option's check flag with the stored reformIsConfig text. For example, a stored value of "3"
     * checks only the option whose code is "3".
     */
    private void changeConfigureShow() {
        configure_area.setVisibility(pagePojo.getCheckItemPojo().showConfig() ? VISIBLE : GONE);
        for (BL_FilterListPojo<AL_DictDataPojo> bean : pagePojo.getConfigureData()) {
            if (bean == null) continue;
            bean.setCheckd(LbStrUtil.toValidStr(bean.getCode()).equals(
                    pagePojo.getCheckLogDetailBackUpPojo().getReformIsConfig()));
        }
        // The adapter's enabled state follows isEdit on every refresh, so a changed edit flag
        // takes effect here.
        configureAdapter.setEnabled(isEdit).notifyDataSetChanged();
    }

    /**
     * Hides the confirm-way area when the template does not ask for it. Unlike the configuration
     * list, check flags are not re-synced here; they come from changePagePojo and the tap
     * listener.
     */
    private void changeConfirmWayShow() {
        if (!TempUtil.isShowConfirmWay(pagePojo.getCheckTemplatePojo())) {
            confirm_way_area.setVisibility(GONE);
            return;
        }
        confirm_way_area.setVisibility(VISIBLE);
        confirmWayAdapter.setEnabled(isEdit).notifyDataSetChanged();
    }

    /**
     * Extra inputs are driven by the item; the adapter gets the item, the record and the edit flag
     * each time, so it always reflects the current record.
     */
    private void changeExtraInputShow() {
        if (!CheckTaskUtil.showExtraInput(pagePojo.getCheckItemPojo())) {
            extra_input_recyclerview.setVisibility(GONE);
            return;
        }
        extra_input_recyclerview.setVisibility(VISIBLE);
        extraInputAdapter.setInDialog(true)
                .changeItemData(pagePojo.getCheckItemPojo(),
                        pagePojo.getCheckLogDetailBackUpPojo(), isEdit)
                .notifyDataSetChanged();
    }

    /**
     * The detail-request section is always visible; the check-method and reference-standard
     * sections are shown per item.
     */
    private void changeCheckInfoShow() {
        AL_CheckItemPojo checkItemPojo = pagePojo.getCheckItemPojo();
        four_layout.setVisibility(VISIBLE);
        detail_request_title.setText(isAp() ?
                R.string.bmp_comm_detail_request_tips_ap : R.string.bmp_comm_detail_request_tips);
        detail_request.setText(LbStrUtil.toValidStr(checkItemPojo.getItemDesc()));

        // The check-method section is hidden when the item's method text is blank.
        five_layout.setVisibility(LbStrUtil.isNotBlank(checkItemPojo.getCheckMethod()) ?
                VISIBLE : GONE);
        check_method_title.setText(R.string.bmp_comm_check_method_tips);
        check_method.setText(LbStrUtil.toValidStr(checkItemPojo.getCheckMethod()));

        // Visibility of the reference standard comes only from the item's own flag, not from
        // whether the text is empty.
        six_layout.setVisibility(!checkItemPojo.isReferenceStandardShow() ? GONE : VISIBLE);
        reference_standard_title.setText(R.string.bmp_comm_reference_standard_tips);
        reference_standard.setText(LbStrUtil.toValidStr(checkItemPojo.getReferenceStandard()));
    }

    /**
     * Hidden when the item has no check layer. Otherwise the title and text are filled from the
     * record, and the field's editable look follows isEdit.
     */
    private void changeCheckLayerShow() {
        if (!CheckTaskUtil.showCheckLayer(pagePojo.getCheckItemPojo())) {
            check_layer_layout.setVisibility(GONE);
            return;
        }
        check_layer_layout.setVisibility(VISIBLE);
        // A non-blank template title wins and gets a trailing colon. Otherwise the default label
        // is overwritten in order, so the later test wins: a ZT user gets the ZT label even when
        // isCheck is true, and isCheck beats the ZJ label.
        String tempLayerTitle = TempUtil.getLayerTitle(pagePojo.getCheckTemplatePojo());
        if (LbStrUtil.isNotBlank(tempLayerTitle)) {
            check_layer_title.setText(String.format("%s:", tempLayerTitle));
        } else {
            check_layer_title.setText("抽查层站:");
            if (AL_UserUtil.getInstance().isZJ()) check_layer_title.setText("抽查楼层：");
            if (isCheck) check_layer_title.setText("不符合楼层：");
            if (AL_UserUtil.getInstance().isZT()) check_layer_title.setText("符合楼层：");
        }
        check_layer.setText(LbStrUtil.toValidStr(pagePojo.getCheckLogDetailBackUpPojo()
                .getReformCheckLayer()));
        // Applies isEdit to the title, container, text field and select icon together.
        BL_AppUtil.changeEditLayoutInfoWithImgShow(mActivity, isEdit, true, check_layer_title,
                check_layer_content_layout, check_layer, check_layer_select_icon);
    }

    /**
     * Same pattern as the check layer, but the fallback title is a single fixed default with no
     * user or isCheck variants.
     */
    private void changeNoQualifiedLayerShow() {
        if (!CheckTaskUtil.showCheckNoLayer(pagePojo.getCheckItemPojo())) {
            no_qualified_layer_layout.setVisibility(GONE);
            return;
        }
        no_qualified_layer_layout.setVisibility(VISIBLE);
        String tempLayerTitle = TempUtil.getNoLayerTitle(pagePojo.getCheckTemplatePojo());
        // A blank template title falls back to the default label; both paths get the same trailing
        // colon.
        no_qualified_layer_title.setText(String.format("%s:", LbStrUtil.isNotBlank(tempLayerTitle) ?
                tempLayerTitle : "不符合层站"));
        no_qualified_layer.setText(LbStrUtil.toValidStr(pagePojo.getCheckLogDetailBackUpPojo()
                .getReformNoCheckLayer()));
        BL_AppUtil.changeEditLayoutInfoWithImgShow(mActivity, isEdit, true, no_qualified_layer_title,
                no_qualified_layer_content_layout, no_qualified_layer, no_qualified_layer_select_icon);
    }

    /**
     * The reform date area appears only when the template asks for a confirm date.
     */
    private void changeReformInfoShow() {
        if (!TempUtil.isShowConfirmDate(pagePojo.getCheckTemplatePojo())) {
            reform_date_area.setVisibility(GONE);
            return;
        }
        reform_date_area.setVisibility(VISIBLE);
        // The record stores a full date-time (see the date picker listener), which is shown here
        // cut to yyyy-MM-dd.
        reform_date.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLogDetailBackUpPojo()
                .getReformDate(), "yyyy-MM-dd"));
        // Whether a valid date is already stored is passed along, so the layout can show a set
        // date differently from an empty one.
        BL_AppUtil.changeDateLayoutInfoShow(mActivity, isEdit,BL_DateUtil.isValidDateString(
                pagePojo.getCheckLogDetailBackUpPojo().getReformDate()), reform_date_title,
                reform_date_layout, reform_date, reform_date_choose);
    }

    /**
     * Visible only when the chosen result counts as not qualified. This layout is also the tap
     * target for the reason picker, so disabling it when not editing stops touches from opening
     * the picker.
     */
    private void changeNoQualifiedReasonShow() {
        no_qualified_reason_layout.setVisibility(CheckTaskUtil.isResultNoQualified(
                pagePojo.getChooseResult()) ? VISIBLE : GONE);
        no_qualified_reason_layout.setEnabled(isEdit);
        no_qualified_reason_title.setText(isAp()? R.string.bmp_comm_no_qualified_reason_tips_ap
                : R.string.bmp_comm_no_qualified_reason_tips);
        no_qualified_reason.setText(LbStrUtil.toValidStr(pagePojo.getCheckLogDetailBackUpPojo()
                .getReformNgReason()));
    }

    /**
     * Four cases. A non-qualified result always shows the section with a red label; the label text
     * depends on whether the tenant allows editing remarks or the template always shows them. A
     * qualified result shows it with a gray label only when one of those two flags is on, and
     * hides it otherwise. Example: qualified, tenant flag off, template flag on gives a visible
     * gray label.
     */
    private void changeRemarkShow() {
        if (CheckTaskUtil.isResultNoQualified(pagePojo.getChooseResult())) {
            //抽检不合格
            if (!AL_TenantUtil.isCheckItemEditRemark() &&
                    !TempUtil.isShowRemarkAlways(pagePojo.getCheckTemplatePojo())) {
                remark_layout.setVisibility(VISIBLE);
                remark_title.setText("备注:");
                remark_title.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_red));
            } else {
                remark_layout.setVisibility(VISIBLE);
                remark_title.setText("说明:");
                remark_title.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_red));
            }
        } else {
            //抽检合格
            if (AL_TenantUtil.isCheckItemEditRemark()
                    || TempUtil.isShowRemarkAlways(pagePojo.getCheckTemplatePojo())) {
                //抽检项 可编辑合格备注
                remark_layout.setVisibility(VISIBLE);
                remark_title.setText("说明:");
                remark_title.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_gray));
            } else {
                remark_layout.setVisibility(GONE);
                remark_title.setText("备注:");
                remark_title.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_red));
            }
        }
        // The remark text is reloaded from the record on every refresh, so any text in the field
        // that was not saved to the record is replaced.
        remark.setEnabled(isEdit);
        remark.setText(LbStrUtil.toValidStr(pagePojo.getCheckLogDetailBackUpPojo().getReformRemark()));
    }

    /**
     * Builds "itemNo", a star when checkType is 1, a separator and the item name, then colors the
     * first star red. Example: item number 12 with checkType 1 gives "12*…", so the span covers
     * index 2 to 3, which is just the star.
     */
    private void changeTitleLayout() {
        boolean tag = pagePojo.getCheckItemPojo().getCheckType() == 1;
        String text = pagePojo.getCheckItemPojo().getItemNo() + (tag ? "*" : "") +
                "项：" + pagePojo.getCheckItemPojo().getItemName();
        if (text.contains("*")) {
            int start = text.indexOf("*"), end = text.indexOf("*") + 1;
            SpannableString sp = new SpannableString(text);
            sp.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            dialog_title.setText(sp);
        } else {
            dialog_title.setText(text);
        }
    }

    /**
     * The stored reason is a long, so it is turned into text before comparing with option codes.
     * For example, 105 becomes "105" and matches the option built from answer id 105 in
     * changePagePojo.
     */
    private void changeResultShow() {
        result_area.setVisibility(VISIBLE);
        result_title.setText(isAp() ? R.string.bmp_comm_check_result_tips_ap
                : R.string.bmp_comm_check_result_tips);
        for (BL_FilterListPojo<AL_CheckItemAnswerPojo> bean : pagePojo.getResultsData()) {
            if (bean == null) continue;
            bean.setCheckd(LbStrUtil.toValidStr(bean.getCode()).equals(
                    pagePojo.getCheckLogDetailBackUpPojo().getReformCheckReason() + ""));
        }
        resultsAdapter.setEnabled(isEdit).notifyDataSetChanged();
    }

    /**
     * Repaints every section from pagePojo. It runs after a data load and after any result change,
     * because the chosen result decides whether the reason, remark and other dependent sections
     * appear.
     */
    private void changePageInfoShow() {
        changeTitleLayout();
        changeCheckInfoShow();
        changeResultShow();
        changeConfigureShow();
        changeConfirmWayShow();
        changeExtraInputShow();
        changeCheckLayerShow();
        changeNoQualifiedLayerShow();
        changeReformInfoShow();
        changeNoQualifiedReasonShow();
        changeRemarkShow();
        changeAttachmentShow();
    }

    /**
     * Every listener here follows the same order: update the record with its notify flag set, save
     * it through AL_CheckBackUpUtil, then repaint only the section that changed.
     */
    private void initListener() {
        // A blank layer entry is stored as the NOT_EXISTS_CHAR marker, not as an empty string.
        BL_AppUtil.setTextChangedOnFocusListener(check_layer, text -> {
            pagePojo.getCheckLogDetailBackUpPojo().refreshReformCheckLayer(
                    LbStrUtil.isNotBlank(text.toString()) ? text.toString() : AL_Constant.NOT_EXISTS_CHAR, true);
            AL_CheckBackUpUtil.getInstance().saveCldbuPojo(pagePojo.getCheckLogDetailBackUpPojo());
        });
        BL_AppUtil.setTextChangedOnFocusListener(no_qualified_layer, text -> {
            pagePojo.getCheckLogDetailBackUpPojo().refreshReformNoCheckLayer(
                    LbStrUtil.isNotBlank(text.toString()) ? text.toString() : AL_Constant.NOT_EXISTS_CHAR, true);
            AL_CheckBackUpUtil.getInstance().saveCldbuPojo(pagePojo.getCheckLogDetailBackUpPojo());
        });
        // Unlike the layer fields, a blank remark is stored as a plain string via toValidStr, with
        // no marker.
        BL_AppUtil.setTextChangedOnFocusListener(remark, text -> {
            pagePojo.getCheckLogDetailBackUpPojo().refreshReformRemark(
                    LbStrUtil.toValidStr(text.toString()), true);
            AL_CheckBackUpUtil.getInstance().saveCldbuPojo(pagePojo.getCheckLogDetailBackUpPojo());
        });
        // The picker opens with the currently stored layers preselected; isEdit is re-applied on
        // each opening so it follows changeEdit.
        check_layer_select_icon.setOnClickListener(v -> {
            if (checkLayerSelectDialog == null) initCheckLayerSelectDialog();
            checkLayerSelectDialog.setEdit(isEdit)
                    .setLayersDefaultChoose(LbStrUtil.toValidStr(pagePojo.getCheckLogDetailBackUpPojo()
                            .getReformCheckLayer()))
                    .show();
        });
        no_qualified_layer_select_icon.setOnClickListener(v -> {
            if (checkLayerNoSelectDialog == null) initCheckLayerNoSelectDialog();
            checkLayerNoSelectDialog.setEdit(isEdit)
                    .setLayersDefaultChoose(LbStrUtil.toValidStr(pagePojo.getCheckLogDetailBackUpPojo()
                            .getReformNoCheckLayer()))
                    .show();
        });
        // A null date from the picker is ignored. Otherwise it is stored as "yyyy-MM-dd HH:mm:ss",
        // saved, and only the date section is repainted.
        reform_date_layout.setOnClickListener(v -> {
            AL_DialogUtil.showDateChooseDialog(mActivity, "请选择整改日期", "yyyy-MM-dd",
                    true, date -> {
                        if (date == null) return;
                        pagePojo.getCheckLogDetailBackUpPojo().refreshReformDate(
                                BL_DateUtil.longToDateString(date.getTime(), "yyyy-MM-dd HH:mm:ss"), true);
                        AL_CheckBackUpUtil.getInstance().saveCldbuPojo(pagePojo.getCheckLogDetailBackUpPojo());
                        changeReformInfoShow();
                    });
        });
        // The picker's code is parsed back to the long reason id built in changePagePojo, and its
        // name is stored as the reason text.
        no_qualified_reason_layout.setOnClickListener(v -> {
            AL_DialogUtil.showPojoPickerMulLine(mActivity, "请选择不合格原因",
                    pagePojo.getNgReasonData(), data -> {
                        if (data == null) return;
                        pagePojo.getCheckLogDetailBackUpPojo().refreshReformNgReason(
                                LbStrUtil.getLongFromStr(data.getPickerCode()),
                                LbStrUtil.toValidStr(data.getPickerName()), true);
                        AL_CheckBackUpUtil.getInstance().saveCldbuPojo(pagePojo.getCheckLogDetailBackUpPojo());
                        changeNoQualifiedReasonShow();
                    });
        });
        operate_cancel.setOnClickListener(v -> {
            close();
        });
        // In read-only mode the sure button only closes. In edit mode attachments are saved first,
        // before any check, so they are kept even when a check below fails and returns early.
        operate_sure.setOnClickListener(v -> {
            if (!isEdit) {
                close();
                return;
            }
            for (LaFilePojo pojo : pagePojo.getAnnexListData()) {
                if (pojo == null) continue;
                AL_AttachmentUtil.getInstance().saveAttachment(pojo);
            }

            // A non-qualified result needs a reason, and also a remark when the tenant requires
            // one. Any other result needs a valid reform date, but only when the template shows
            // the date area.
            if (CheckTaskUtil.isResultNoQualified(pagePojo.getChooseResult())) {
                if (LbStrUtil.isBlank(pagePojo.getCheckLogDetailBackUpPojo().getReformNgReason())) {
                    AL_DialogUtil.showToast(mActivity, "请先选择不合格原因");
                    return;
                }
                if (AL_TenantUtil.isCheckMustRemarkNoQualify()) {
                    if (LbStrUtil.isBlank(pagePojo.getCheckLogDetailBackUpPojo().getReformRemark())) {
                        AL_DialogUtil.showToast(mActivity, "请先录入备注说明");
                        return;
                    }
                }
            } else {
                if (TempUtil.isShowConfirmDate(pagePojo.getCheckTemplatePojo())
                        && !BL_DateUtil.isValidDateString(pagePojo.getCheckLogDetailBackUpPojo().getReformDate())) {
                    AL_DialogUtil.showToast(mActivity, "请先选择整改日期!");
                    return;
                }
            }

            // The callback receives the same item and record objects held in pagePojo, then the
            // dialog closes.
            if (mCb != null) {
                mCb.onSureBtnClick(this.itemIndex, this.dataIndex, pagePojo.getCheckItemPojo(),
                        pagePojo.getCheckLogDetailBackUpPojo());
            }
            close();
        });
    }

    /**
     * Builds the result, extra-input, configuration, confirm-way and attachment lists, each bound
     * to a list in pagePojo.
     */
    private void initRecyclerView() {
        resultsAdapter = new FilterListAdapter(mActivity, pagePojo.getResultsData());
        resultsAdapter.setEnabled(isEdit);
        resultsAdapter.setTextSize(16);
        // Focus is cleared from any EditText before each tap is handled, and taps do nothing when
        // not editing.
        resultsAdapter.setOnItemClickListener((view, bean) -> {
            clearEtFocus();
            if (bean == null) return;
            if (!isEdit) return;
            // Tapping the already chosen answer submits through the sure button when that answer
            // is qualified; for a non-qualified answer nothing happens, so the user can still fill
            // in a reason.
            if (bean.isCheckd()) {
                //已选中
                if (!CheckTaskUtil.isResultNoQualified(pagePojo.getChooseResult())) {
                    operate_sure.performClick();
                }
                return;
            }
            // getChooseResult is read once before the flags move and once after, so the two reads
            // can see the old and the new choice. The flag ends up true only for a ZJ user when
            // either answer text is the NOT_EXISTS_CHAR marker.
            boolean isZjNoAnswer = LbStrUtil.toValidStr(pagePojo.getChooseResult().getAnswer())
                    .equals(AL_Constant.NOT_EXISTS_CHAR);
            for (int i = 0; i < pagePojo.getResultsData().size(); i++) {
                if (pagePojo.getResultsData().get(i) == null) continue;
                pagePojo.getResultsData().get(i).setCheckd(false);
            }
            bean.setCheckd(true);
            isZjNoAnswer = AL_UserUtil.getInstance().isZJ() && (isZjNoAnswer || LbStrUtil.toValidStr(
                    pagePojo.getChooseResult().getAnswer()).equals(AL_Constant.NOT_EXISTS_CHAR));
            resultsAdapter.notifyDataSetChanged();
            // The reset helper also gets the reason list and the ZJ flag computed above.
            if (pagePojo.getCheckLogDetailBackUpPojo().getReformCheckReason()
                    != pagePojo.getChooseResult().getItemAnswerId()) {
                //当所选答案 与原先存储的答案一致时，自定义项不进行数据重置
                CheckTaskUtil.dataChangeWhenCheckItemAnswerChangeBackUp(pagePojo.getCheckItemPojo(),
                        pagePojo.getChooseResult(), pagePojo.getNgReasonData(),
                        pagePojo.getCheckLogDetailBackUpPojo(), isZjNoAnswer);
            }
            changePageInfoShow();
            // After repainting, a qualified answer submits at once through the same validation as
            // the sure button; a non-qualified one keeps the dialog open.
            if (!CheckTaskUtil.isResultNoQualified(pagePojo.getChooseResult())) {
                operate_sure.performClick();
            }
        });
        // A long press on the checked answer clears it, wipes the record's reform fields, applies
        // the change with a null result, and repaints. Long presses on unchecked answers do
        // nothing.
        resultsAdapter.setOnItemLongClickListener((view, bean) -> {
            clearEtFocus();
            if (bean == null) return;
            if (!isEdit) return;
            if (!bean.isCheckd()) return;
            bean.setCheckd(false);
            resultsAdapter.notifyDataSetChanged();
            CheckTaskUtil.clearCheckLogDetailBackUpPojoReformInfo(pagePojo.getCheckLogDetailBackUpPojo());
            CheckTaskUtil.dataChangeWhenCheckItemAnswerChangeBackUp(pagePojo.getCheckItemPojo(),
                    null, pagePojo.getNgReasonData(),
                    pagePojo.getCheckLogDetailBackUpPojo(), AL_UserUtil.getInstance().isZJ());
            changePageInfoShow();
        });
        // Results are laid out two per row and scroll with the dialog, not on their own.
        result_recyclerview.setLayoutManager(new GridLayoutManager(mActivity, 2));
        result_recyclerview.setNestedScrollingEnabled(false);
        result_recyclerview.setAdapter(resultsAdapter);

        extraInputAdapter = new ExtraInputAdapter<>(mActivity).setInDialog(true);
        extra_input_recyclerview.setAdapter(extraInputAdapter);
        extra_input_recyclerview.setNestedScrollingEnabled(false);
        extra_input_recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));

        configureAdapter = new FilterListAdapter(mActivity, pagePojo.getConfigureData());
        configureAdapter.setEnabled(isEdit);
        // Works as a toggle: tapping the checked option leaves none checked. The stored value is
        // the chosen dictKey as text when it is above zero, otherwise an empty string. Example:
        // key 4 gives "4".
        configureAdapter.setOnItemClickListener((view, bean) -> {
            clearEtFocus();
            if (bean == null) return;
            boolean check = !bean.isCheckd();
            StreamSupport.stream(pagePojo.getConfigureData()).forEach(f -> f.setChoose(false));
            bean.setCheckd(check);
            pagePojo.getCheckLogDetailBackUpPojo().refreshReformIsConfig(
                    pagePojo.getChooseConfigure().getDictKey() > 0 ?
                            pagePojo.getChooseConfigure().getDictKey() + "" : "", true);
            AL_CheckBackUpUtil.getInstance().saveCldbuPojo(pagePojo.getCheckLogDetailBackUpPojo());
            changeConfigureShow();
        });
        configure_recyclerView.setAdapter(configureAdapter);
        configure_recyclerView.setNestedScrollingEnabled(false);
        GridLayoutManager configGridLayoutManager = new GridLayoutManager(mActivity, 2);
        // The option with code "2" takes a full row and the others take half. Example: codes
        // "1","2","3" give three rows, because "2" cannot fit beside "1" and "3" then starts a new
        // row. Positions outside the list and null entries use one span.
        configGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int spanSize = 1;
                if (position >= 0 && position <= pagePojo.getConfigureData().size() - 1) {
                    if (pagePojo.getConfigureData().get(position) == null) {
                        spanSize = 1;
                    } else {
                        // The code is never null here, because changePagePojo always sets it from
                        // dictKey plus "".
                        spanSize = pagePojo.getConfigureData().get(position).getCode()
                                .equals("2") ? configGridLayoutManager.getSpanCount() : 1;
                    }
                }
                return spanSize;
            }
        });
        configure_recyclerView.setLayoutManager(configGridLayoutManager);

        // Same toggle and store logic as the configuration list, but in a plain two-column grid
        // with no special span sizes.
        confirmWayAdapter = new FilterListAdapter(mActivity, pagePojo.getConfirmWayData());
        confirmWayAdapter.setEnabled(isEdit);
        confirmWayAdapter.setOnItemClickListener((view, bean) -> {
            clearEtFocus();
            if (bean == null) return;
            boolean check = !bean.isCheckd();
            StreamSupport.stream(pagePojo.getConfirmWayData()).forEach(f -> f.setChoose(false));
            bean.setCheckd(check);
            pagePojo.getCheckLogDetailBackUpPojo().refreshReformConfirmWay(
                    pagePojo.getChooseConfirmWay().getDictKey() > 0 ?
                            pagePojo.getChooseConfirmWay().getDictKey() + "" : "", true);
            AL_CheckBackUpUtil.getInstance().saveCldbuPojo(pagePojo.getCheckLogDetailBackUpPojo());
            changeConfirmWayShow();
        });
        confirm_way_recyclerView.setAdapter(confirmWayAdapter);
        confirm_way_recyclerView.setNestedScrollingEnabled(false);
        confirm_way_recyclerView.setLayoutManager(
                new BL_GridLayoutManager(mActivity, 2));

        // The limit of 6 set here is replaced by 15 on each changeAttachmentShow call.
        annexAdapter = new LaFileEditAdapter(mActivity, pagePojo.getAnnexListData())
                .setShowTitle(false).setMaxSize(6).setEdit(isEdit);
        annexAdapter.setOnClickListener((view, position, bean) -> {
            if (bean == null) return;
            // Delete removes the file remotely behind a wait dialog. Only on success is the local
            // record deleted, the tile removed and the list rebuilt; on failure the list stays as
            // it was and the error is shown.
            if (view.getId() == R.id.al_ife_file_delete) {
                WaitDialog.show(mActivity, R.string.bl_loading);
                CommFileUtil.removeAttachmentWithResult(bean.toAttachment(),
                        a -> {
                            TipDialog.dismiss();
                            AL_AttachmentUtil.getInstance().deleteAttachment(a);
                            pagePojo.getAnnexListData().remove(bean);
                            AL_FileUtil.changeFileList(isEdit, annexAdapter.getMaxSize(),
                                    pagePojo.getAnnexListData());
                            annexAdapter.notifyDataSetChanged();
                            AL_DialogUtil.showToast(mActivity, "删除成功");
                        }, e -> {
                            TipDialog.dismiss();
                            AL_DialogUtil.showToast(mActivity,
                                    BL_NetErrorMsg.convertStatusCode(mActivity, e));
                        });
            } else if (view.getId() == R.id.al_ife_file_cutdown) {
                // The add tile checks the limit first: a max of -1 means no limit, otherwise
                // adding is refused when the adapter's item count exceeds the max. Example: max 15
                // with 16 items is refused.
                if (bean.getFileEditTag() == LaFilePojo.FILE_TAG_ADD) {
                    if (annexAdapter.getMaxSize() != -1 && annexAdapter.getMaxSize() < annexAdapter.getItemCount()) {
                        AL_DialogUtil.showToast(mActivity, String.format("最多允许上传%s个附件",
                                annexAdapter.getMaxSize()));
                        return;
                    }
                    AL_DialogUtil.showStrMenu(mActivity, Arrays.asList("拍照", "请相册选择"),
                            data -> {
                                // Any menu choice other than the camera entry goes to the album
                                // path. Both are left to the callback.
                                if (LbStrUtil.toValidStr(data).equals("拍照")) mCb.addAttachmentByCamera();
                                else mCb.addAttachmentByAlbum();
                            });
                } else {
                    // Any other tile opens the viewer through the callback with the whole list and
                    // the tapped position.
                    mCb.viewAttachmentPojo(pagePojo.getAnnexListData(), position);
                }
            }
        });
        attachment_recyclerview.setLayoutManager(new GridLayoutManager(mActivity, 3));
        attachment_recyclerview.setNestedScrollingEnabled(false);
        attachment_recyclerview.setAdapter(annexAdapter);
    }

    /**
     * The picker is sized to 95% of the screen width and 90% of the height. Example: a
     * 1080-pixel-wide screen gives 1026. On confirm, blank layers become the marker, the record is
     * saved, the section is repainted and the picker closes.
     */
    private void initCheckLayerNoSelectDialog() {
        checkLayerNoSelectDialog = new CheckLayerSelectDialog(mActivity,
                (int) (BL_AppUtil.getScreenWidthPx(mActivity) * 0.95),
                (int) (BL_AppUtil.getScreenHeightPx(mActivity) * 0.9),
                (layers, chooseLayer) -> {
                    pagePojo.getCheckLogDetailBackUpPojo().refreshReformNoCheckLayer(
                            !LbStrUtil.isNotBlank(layers) ? AL_Constant.NOT_EXISTS_CHAR : layers, true);
                    AL_CheckBackUpUtil.getInstance().saveCldbuPojo(pagePojo.getCheckLogDetailBackUpPojo());
                    changeNoQualifiedLayerShow();
                    checkLayerNoSelectDialog.close();
                });
    }

    /**
     * Same as the non-qualified picker, but it writes the check-layer field and repaints that
     * section.
     */
    private void initCheckLayerSelectDialog() {
        checkLayerSelectDialog = new CheckLayerSelectDialog(mActivity,
                (int) (BL_AppUtil.getScreenWidthPx(mActivity) * 0.95),
                (int) (BL_AppUtil.getScreenHeightPx(mActivity) * 0.9),
                (layers, chooseLayer) -> {
                    pagePojo.getCheckLogDetailBackUpPojo().refreshReformCheckLayer(
                            !LbStrUtil.isNotBlank(layers) ? AL_Constant.NOT_EXISTS_CHAR : layers, true);
                    AL_CheckBackUpUtil.getInstance().saveCldbuPojo(pagePojo.getCheckLogDetailBackUpPojo());
                    changeCheckLayerShow();
                    checkLayerSelectDialog.close();
                });
    }

    /**
     * Each id must exist in the dialog's layout; a missing one leaves its field null and the first
     * refresh that uses it would fail.
     */
    private void initView() {
        dialog_title = mDialog.findViewById(R.id.bmp_comm_dri_configure_dialog_title);
        four_layout = mDialog.findViewById(R.id.bmp_comm_dri_four_layout);
        detail_request_title = mDialog.findViewById(R.id.bmp_comm_dri_detail_request_title);
        detail_request = mDialog.findViewById(R.id.bmp_comm_dri_detail_request);
        five_layout = mDialog.findViewById(R.id.bmp_comm_dri_five_layout);
        check_method_title = mDialog.findViewById(R.id.bmp_comm_dri_check_method_title);
        check_method = mDialog.findViewById(R.id.bmp_comm_dri_check_method);
        six_layout = mDialog.findViewById(R.id.bmp_comm_dri_six_layout);
        reference_standard_title = mDialog.findViewById(R.id.bmp_comm_dri_reference_standard_title);
        reference_standard = mDialog.findViewById(R.id.bmp_comm_dri_reference_standard);
        result_area = mDialog.findViewById(R.id.bmp_comm_dri_result_area);
        result_title = mDialog.findViewById(R.id.bmp_comm_dri_result_title);
        result_recyclerview = mDialog.findViewById(R.id.bmp_comm_dri_result_recyclerview);
        configure_area = mDialog.findViewById(R.id.bmp_comm_dri_configure_area);
        configure_title = mDialog.findViewById(R.id.bmp_comm_dri_configure_title);
        configure_recyclerView = mDialog.findViewById(R.id.bmp_comm_dri_configure_recyclerView);
        confirm_way_area = mDialog.findViewById(R.id.bmp_comm_dri_confirm_way_area);
        confirm_way_title = mDialog.findViewById(R.id.bmp_comm_dri_confirm_way_title);
        confirm_way_recyclerView = mDialog.findViewById(R.id.bmp_comm_dri_confirm_way_recyclerView);
        extra_input_recyclerview = mDialog.findViewById(R.id.bmp_comm_dri_extra_input_recyclerview);
        check_layer_layout = mDialog.findViewById(R.id.bmp_comm_dri_check_layer_layout);
        check_layer_title = mDialog.findViewById(R.id.bmp_comm_dri_check_layer_title);
        check_layer_content_layout = mDialog.findViewById(R.id.bmp_comm_dri_check_layer_content_layout);
        check_layer = mDialog.findViewById(R.id.bmp_comm_dri_check_layer);
        check_layer_select_icon = mDialog.findViewById(R.id.bmp_comm_dri_check_layer_select_icon);
        no_qualified_layer_layout = mDialog.findViewById(R.id.bmp_comm_dri_no_qualified_layer_layout);
        no_qualified_layer_title = mDialog.findViewById(R.id.bmp_comm_dri_no_qualified_layer_title);
        no_qualified_layer_content_layout = mDialog.findViewById(R.id.bmp_comm_dri_no_qualified_layer_content_layout);
        no_qualified_layer = mDialog.findViewById(R.id.bmp_comm_dri_no_qualified_layer);
        no_qualified_layer_select_icon = mDialog.findViewById(R.id.bmp_comm_dri_no_qualified_layer_select_icon);
        reform_date_area = mDialog.findViewById(R.id.bmp_comm_dri_reform_date_area);
        reform_date_layout = mDialog.findViewById(R.id.bmp_comm_dri_reform_date_layout);
        reform_date_title = mDialog.findViewById(R.id.bmp_comm_dri_reform_date_title);
        reform_date = mDialog.findViewById(R.id.bmp_comm_dri_reform_date);
        reform_date_choose = mDialog.findViewById(R.id.bmp_comm_dri_reform_date_choose);
        no_qualified_reason_layout = mDialog.findViewById(R.id.bmp_comm_dri_no_qualified_reason_layout);
        no_qualified_reason_title = mDialog.findViewById(R.id.bmp_comm_dri_no_qualified_reason_title);
        no_qualified_reason = mDialog.findViewById(R.id.bmp_comm_dri_no_qualified_reason);
        remark_layout = mDialog.findViewById(R.id.bmp_comm_dri_remark_layout);
        remark_title = mDialog.findViewById(R.id.bmp_comm_dri_remark_title);
        remark = mDialog.findViewById(R.id.bmp_comm_dri_remark);
        attachment_layout = mDialog.findViewById(R.id.bmp_comm_dri_attachment_layout);
        attachment_recyclerview = mDialog.findViewById(R.id.bmp_comm_dri_attachment_recyclerview);
        operate_cancel = mDialog.findViewById(R.id.bmp_comm_dri_operate_cancel);
        operate_sure = mDialog.findViewById(R.id.bmp_comm_dri_operate_sure);
    }

    /**
     * 数据刷新
     */
    public ReformItemDialog changePagePojo(int index, int dataIndex, boolean supportDiffPlatformUse,
                                           AL_ReportTemplatePojo template, AL_CheckItemPojo checkItem,
                                           AL_CheckLogDetailBackUpPojo logDetailBackUp) {
        // The indexes are kept only to return them in onSureBtnClick.
        this.itemIndex = index;
        this.dataIndex = dataIndex;
        pagePojo.setComplex(supportDiffPlatformUse);
        // Null arguments are replaced by new empty objects, so the refresh methods never see a
        // null template, item or record.
        template = null == template ? new AL_ReportTemplatePojo() : template;
        pagePojo.setCheckTemplatePojo(template);
        checkItem = null == checkItem ? new AL_CheckItemPojo() : checkItem;
        pagePojo.setCheckItemPojo(checkItem);
        logDetailBackUp = null == logDetailBackUp ? new AL_CheckLogDetailBackUpPojo() : logDetailBackUp;
        pagePojo.setCheckLogDetailBackUpPojo(logDetailBackUp);

        //抽检项回答列表
        pagePojo.getResultsData().clear();
        // Uses the item's answer group unless complex mode is on and the template's complex group
        // id parses to a value above zero. Example: "37" selects group 37; "" or "0" keeps the
        // item's group.
        long answerGroupId = pagePojo.getCheckItemPojo().getItemAnswerGroupId();
        if (pagePojo.isComplex() && pagePojo.getCheckTemplatePojo() != null
                && LbStrUtil.getLongFromStr(pagePojo.getCheckTemplatePojo().getComplexAnswerGroupId()) > 0) {
            answerGroupId = LbStrUtil.getLongFromStr(pagePojo.getCheckTemplatePojo().getComplexAnswerGroupId());
        }
        List<AL_CheckItemAnswerPojo> list = AL_CheckItemUtil.getInstance()
                .getTcItemAnswer(answerGroupId);
        list = null == list ? new ArrayList<>() : list;
        for (int i = 0; i < list.size(); i++) {
            AL_CheckItemAnswerPojo answerPojo = list.get(i);
            if (answerPojo == null) continue;
            BL_FilterListPojo<AL_CheckItemAnswerPojo> bean = new BL_FilterListPojo<>();
            // The saved answer is preselected by matching its id with the record's
            // reformCheckReason.
            bean.setCheckd(answerPojo.getItemAnswerId() == pagePojo.getCheckLogDetailBackUpPojo()
                    .getReformCheckReason());
            bean.setCode(answerPojo.getItemAnswerId() + "");
            bean.setName(LbStrUtil.toValidStr(answerPojo.getAnswer()));
            bean.setPojo(answerPojo);
            pagePojo.getResultsData().add(bean);
        }

        //抽检项配置列表
        pagePojo.getConfigureData().clear();
        // Both dictionaries are read with level "2"; a null result is treated as an empty list.
        List<AL_DictDataPojo> configureList = AL_DictDataUtil.getInstance()
                .getDictDataListByCodeWithLevel("config_option", "2");
        configureList = null == configureList ? new ArrayList<>() : configureList;
        for (AL_DictDataPojo pojo : configureList) {
            if (pojo == null) continue;
            BL_FilterListPojo<AL_DictDataPojo> bean = new BL_FilterListPojo<>();
            // The stored text is compared with the dictKey as text, the same form the tap listener
            // stores.
            bean.setCheckd(LbStrUtil.toValidStr(pagePojo.getCheckLogDetailBackUpPojo().getReformIsConfig())
                    .equals(pojo.getDictKey() + ""));
            bean.setCode(pojo.getDictKey() + "");
            bean.setName(LbStrUtil.toValidStr(pojo.getDictValue()));
            bean.setPojo(pojo);
            pagePojo.getConfigureData().add(bean);
        }

        //确认方式
        pagePojo.getConfirmWayData().clear();
        List<AL_DictDataPojo> confirmList = AL_DictDataUtil.getInstance()
                .getDictDataListByCodeWithLevel("confirm_way", "2");
        confirmList = null == confirmList ? new ArrayList<>() : confirmList;
        for (AL_DictDataPojo pojo : confirmList) {
            if (pojo == null) continue;
            BL_FilterListPojo<AL_DictDataPojo> bean = new BL_FilterListPojo<>();
            bean.setCheckd(LbStrUtil.toValidStr(pagePojo.getCheckLogDetailBackUpPojo().getReformConfirmWay())
                    .equals(pojo.getDictKey() + ""));
            bean.setCode(pojo.getDictKey() + "");
            bean.setName(LbStrUtil.toValidStr(pojo.getDictValue()));
            bean.setPojo(pojo);
            pagePojo.getConfirmWayData().add(bean);
        }

        //不合格原因
        pagePojo.getNgReasonData().clear();
        List<AL_CheckItemAnswerNgDetailPojo> ngReasons = AL_CheckItemUtil.getInstance()
                .getNgReasonList(pagePojo.getCheckItemPojo().getItemAnswerNgId());
        ngReasons = null == ngReasons ? new ArrayList<>() : ngReasons;
        for (int i = 0; i < ngReasons.size(); i++) {
            AL_CheckItemAnswerNgDetailPojo ngPojo = ngReasons.get(i);
            if (ngPojo == null) continue;
            BL_PickerPojo pickerPojo = new BL_PickerPojo();
            // The reason id is kept as text in the picker and parsed back to a long when chosen.
            pickerPojo.setPickerCode(LbStrUtil.toValidStr(ngPojo.getItemAnswerNgId()));
            pickerPojo.setPickerName(LbStrUtil.toValidStr(ngPojo.getNgReason()));
            pickerPojo.setPickerPojo(ngPojo);
            pagePojo.getNgReasonData().add(pickerPojo);
        }

        //初始化不合格原因
        if (CheckTaskUtil.isResultNoQualified(pagePojo.getChooseResult())
                && LbStrUtil.isBlank(pagePojo.getCheckLogDetailBackUpPojo().getReformNgReason())
                && pagePojo.getNgReasonData() != null && pagePojo.getNgReasonData().size() == 1) {
            pagePojo.getCheckLogDetailBackUpPojo().setReformNgReasonId(
                    LbStrUtil.getLongFromStr(pagePojo.getNgReasonData().get(0).getPickerCode()));
            pagePojo.getCheckLogDetailBackUpPojo().setReformNgReason(
                    pagePojo.getNgReasonData().get(0).getPickerName());
        }
        changePageInfoShow();
        return this;
    }

    /**
     * Only sets the flag. Views, adapters and attachment tags change at the next refresh, for
     * example a later changePagePojo or changeAnnexData call.
     */
    public ReformItemDialog changeEdit(boolean isEdit) {
        this.isEdit = isEdit;
        return this;
    }

    /**
     * With isNew the list is cleared first; otherwise entries are appended. Each non-null entry is
     * wrapped as an edit or view file according to isEdit at the time of the call.
     */
    public ReformItemDialog changeAnnexData(List<LaAttachmentPojo> dataList, boolean isNew) {
        if (isNew) pagePojo.getAnnexListData().clear();
        dataList = null == dataList ? new ArrayList<>() : dataList;
        for (LaAttachmentPojo pojo : dataList) {
            if (pojo == null) continue;
            pagePojo.getAnnexListData().add(new LaFilePojo(isEdit ? LaFilePojo.FILE_TAG_EDIT : LaFilePojo.FILE_TAG_VIEW).init(pojo));
        }
        changeAttachmentShow();
        return this;
    }

    public ReformItemDialog replaceAnnexData(LaFilePojo pojo) {
        // The target slot comes from the pojo's own index. A null pojo or an out-of-range index
        // appends instead (a null pojo is simply ignored). An in-range index swaps the entry at
        // that position and re-saves its attachment record.
        int i = pojo != null ? pojo.getIndexInList() : -1;
        if (i < 0 || i > pagePojo.getAnnexListData().size() - 1) {
            if (pojo != null) {
                pagePojo.getAnnexListData().add(pojo);
                AL_AttachmentUtil.getInstance().saveAttachment(pojo);
            }
        } else {
            pagePojo.getAnnexListData().remove(i);
            AL_AttachmentUtil.getInstance().deleteAttachment(pojo.toAttachment());
            pagePojo.getAnnexListData().add(i, pojo);
            AL_AttachmentUtil.getInstance().saveAttachment(pojo);
        }
        changeAttachmentShow();
        return this;
    }

    /**
     * Always shows the attachment area, resets the limit to 15, and lets AL_FileUtil adjust the
     * list for the edit flag and limit before the adapter redraws.
     */
    private void changeAttachmentShow() {
        attachment_layout.setVisibility(VISIBLE);
        annexAdapter.setMaxSize(15);
        AL_FileUtil.changeFileList(isEdit, annexAdapter.getMaxSize(), pagePojo.getAnnexListData());
        annexAdapter.setEdit(isEdit).notifyDataSetChanged();
    }

    public AL_CheckItemPojo getBindCheckItem() {
        return pagePojo.getCheckItemPojo();
    }

    /** 已有附件数(不含新增项) */
    public int getAnnexFileCount() {
        // Counting is left to AL_FileUtil over the same list the adapter shows.
        return AL_FileUtil.countFiles(pagePojo.getAnnexListData());
    }

    public boolean isShowing() {
        // False when the constructor got a null activity.
        if (mDialog == null) return false;
        return mDialog.isShowing();
    }

    public void show() {
        // Does nothing if the dialog is already showing. Any exception from Dialog.show is
        // ignored, so a failed show just leaves the dialog hidden.
        if (mDialog != null && !mDialog.isShowing()) {
            try {
                mDialog.show();
            } catch (Exception ignored) {

            }
        }
    }
    public boolean close() {
        // Focus is cleared before closing. cancel() is used, which also runs any cancel listener
        // before dismissing. The result is always true.
        clearEtFocus();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
        }
        return true;
    }

    public void clearEtFocus() {
        // Only an EditText that holds focus is cleared; other focused views are left alone.
        if (mDialog == null) return;
        View oldView = mDialog.getCurrentFocus();
        if (oldView == null) return;
        if (oldView instanceof EditText) {
            ((EditText) oldView).clearFocus();
        }
    }

    /**
     * Implemented by the caller. Submission and all attachment capture and viewing go through it.
     */
    public interface ReformItemDialogCallBack {

        /**
         * Called only from the sure button in edit mode after validation passes, just before the
         * dialog closes.
         */
        void onSureBtnClick(int itemIndex, int dataIndex, AL_CheckItemPojo checkItemPojo,
                            AL_CheckLogDetailBackUpPojo detailBackUpPojo);

        /**
         * Chosen from the add-tile menu; the dialog does not add the captured file itself.
         */
        void addAttachmentByCamera();

        void addAttachmentByAlbum();

        /**
         * Receives the live attachment list and the tapped position.
         */
        void viewAttachmentPojo(List<LaFilePojo> dataList, int position);
    }

}
