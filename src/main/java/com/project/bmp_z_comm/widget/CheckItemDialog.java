/*
 * Builds a modal dialog for answering one checklist item and keeps a single check-log detail
 * record in step with what the user picks. The constructor inflates the layout, binds views,
 * builds the list adapters and wires listeners. Callers then call changePagePojo to load the item,
 * detail and backup entities and all option lists into pagePojo, optionally changeAnnexData, and
 * finally show. Every section is redrawn from pagePojo by one of the change*Show methods. Most
 * field edits are saved to the local store as they happen. The confirm button validates the record
 * and hands it to the callback.
 */
package com.project.bmp_z_comm.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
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
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.WaitDialog;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.adapter.ExtraInputAdapter;
import com.project.bmp_z_comm.adapter.callback.CheckItemDialogCallBack;
import com.project.bmp_z_comm.pojo.CheckItemDialogPojo;
import com.project.bmp_z_comm.util.AnnexUtil;
import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.bmp_z_comm.util.TempUtil;
import com.project.zz_applibrary.adapter.LaFileEditAdapter;
import com.project.zz_applibrary.app.tenantGrid.LaGridUtil;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerNgDetailPojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerPojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailBackUpPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPersonPojo;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.AL_ReportTemplatePojo;
import com.project.zz_applibrary.db.entity.LaAttachmentPojo;
import com.project.zz_applibrary.db.entity.LaCheckConsequenceDetail;
import com.project.zz_applibrary.db.entity.LaCheckSuggestDetail;
import com.project.zz_applibrary.db.util.AL_AttachmentUtil;
import com.project.zz_applibrary.db.util.AL_CheckBackUpUtil;
import com.project.zz_applibrary.db.util.AL_CheckItemUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogDetailUtil;
import com.project.zz_applibrary.db.util.AL_CheckPersonUtil;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.db.util.LaCheckRiskKindConfigUtil;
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
import com.project.zz_baselibrary.widget.BL_LinearLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * description ：隐患排查弹窗
 */
public class CheckItemDialog {
	/**
	 * Owning activity; passed to every helper, picker and sub-dialog this class opens.
	 */
	private AppCompatActivity mActivity;
	/**
	 * Stays null when the constructor gets a null activity; show, close, isShowing and
	 * clearEtFocus test for that.
	 */
	private Dialog mDialog;
	/**
	 * Receives confirm results, check-by changes and attachment camera, album and view requests;
	 * it may be null, and each use checks it first.
	 */
	private CheckItemDialogCallBack mCb;

	/**
	 * Row position in the caller's list, set by changePagePojo and only passed back through
	 * onSureBtnClick; -1 until set.
	 */
	private int itemIndex = -1;
	/**
	 * Second caller position, handled exactly like itemIndex.
	 */
	private int dataIndex = -1;
	/**
	 * Edit mode. It decides which inputs and adapters are enabled and whether confirm validates or
	 * just closes; changeEdit changes it without redrawing.
	 */
	private boolean isEdit = false;
	/**
	 * Only affects the fallback title chosen in changeCheckLayerShow.
	 */
	private boolean isCheck = false;
	/**
	 * The only holder of the bound entities and option lists. Adapters are built on its list
	 * instances in the constructor, so changePagePojo clears and refills those lists in place
	 * rather than replacing them.
	 */
	private final CheckItemDialogPojo pagePojo = new CheckItemDialogPojo();

	private TextView dialog_title;

	/**
	 * The "four", "five" and "six" rows show the item description, check method and reference
	 * standard, in that order.
	 */
	private LinearLayout four_layout;
	private TextView detail_request_title;
	private BL_ExpandableTextView detail_request;

	private LinearLayout five_layout;
	private TextView check_method_title;
	private BL_ExpandableTextView check_method;

	private LinearLayout six_layout;
	private TextView reference_standard_title;
	private TextView reference_standard;

	/**
	 * Each single-choice section below pairs a container, a title and a RecyclerView with a
	 * FilterListAdapter over a list held by pagePojo.
	 */
	private LinearLayout result_area;
	private TextView result_title;
	private RecyclerView result_recyclerview;
	private FilterListAdapter resultsAdapter;

	private LinearLayout configure_area;
	private TextView configure_title;
	private RecyclerView configure_recyclerView;
	private FilterListAdapter configureAdapter;

	private LinearLayout risk_kind_config_layout;
	private TextView risk_kind_config_title;
	private RecyclerView risk_kind_config_recyclerView;
	private FilterListAdapter risk_kind_config_adapter;

	private LinearLayout severity_layout;
	private TextView severity_title;
	private RecyclerView severity_recyclerView;
	private FilterListAdapter severity_adapter;

	private LinearLayout probability_level_layout;
	private TextView probability_level_title;
	private RecyclerView probability_level_recyclerView;
	private FilterListAdapter probability_level_adapter;

	private LinearLayout risk_kind_layout;
	private TextView risk_kind_title;
	private RecyclerView risk_kind_recyclerView;
	private FilterListAdapter risk_kind_adapter;

	/**
	 * Input rows driven by the item definition; the adapter is filled in changeExtraInputShow.
	 */
	private RecyclerView extra_input_recyclerview;
	private ExtraInputAdapter<AL_CheckLogDetailPojo> extraInputAdapter;

	private LinearLayout check_layer_layout;
	private TextView check_layer_title;
	private LinearLayout check_layer_content_layout;
	private EditText check_layer;
	private ImageView check_layer_select_icon;

	private LinearLayout no_qualified_layer_layout;
	private TextView no_qualified_layer_title;
	private LinearLayout no_qualified_layer_content_layout;
	private EditText no_qualified_layer;
	private ImageView no_qualified_layer_select_icon;

	private LinearLayout reform_date_area;
	private LinearLayout reform_date_layout;
	private TextView reform_date_title;
	private TextView reform_date;
	private ImageView reform_date_choose;

	private LinearLayout reform_remark_area;
	private LinearLayout reform_remark_layout;
	private TextView reform_remark_title;
	private EditText reform_remark;

	private LinearLayout hidden_danger_level_layout;
	private TextView hidden_danger_level_title;
	private TextView hidden_danger_level;

	private LinearLayout no_qualified_reason_layout;
	private TextView no_qualified_reason_title;
	private TextView no_qualified_reason;

	private LinearLayout remark_layout;
	private TextView remark_title;
	private EditText remark;

	private LinearLayout extra_remark_area;
	private EditText extra_remark;

	private LinearLayout consequence_area;
	private LinearLayout consequence_layout;
	private TextView consequence_title;
	private TextView consequence;
	private ImageView consequence_choose;
	private LinearLayout consequence_remark_layout;
	private EditText consequence_remark;

	private LinearLayout suggest_area;
	private LinearLayout suggest_layout;
	private TextView suggest_title;
	private TextView suggest;
	private ImageView suggest_choose;
	private LinearLayout suggest_remark_layout;
	private EditText suggest_remark;

	private LinearLayout check_by_area;
	private LinearLayout check_by_layout;
	private TextView check_by_title;
	private TextView check_by;
	private ImageView check_by_choose;

	/**
	 * The attachment grid is capped at 15 entries by both initRecyclerView and
	 * changeAttachmentShow.
	 */
	private LinearLayout attachment_layout;
	private RecyclerView attachment_recyclerview;
	private LaFileEditAdapter annexAdapter;

	private TextView operate_cancel;
	private TextView operate_sure;

	/**
	 * Nothing is shown here; the window is sized and styled and all views and listeners are bound,
	 * but no data is loaded until changePagePojo runs.
	 */
	public CheckItemDialog(AppCompatActivity activity, int width, int height, boolean isCheck, boolean isEdit, CheckItemDialogCallBack cb) {
		if (activity == null) {
			return;
		}

		this.mActivity = activity;
		this.isCheck = isCheck;
		this.isEdit = isEdit;
		this.mCb = cb;

		mDialog = new Dialog(mActivity);
		Window window = mDialog.getWindow();
		// The title feature must be requested before setContentView, or Android throws when the
		// content is set.
		window.requestFeature(Window.FEATURE_NO_TITLE);
		mDialog.setContentView(R.layout.bmp_comm_dialog_check_item);

		// Width and height are raw pixel sizes from the caller; the window is centred on a rounded
		// background.
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = width;
		params.height = height;
		window.setAttributes(params);
		window.setGravity(Gravity.CENTER);
		window.setBackgroundDrawableResource(R.drawable.bl_radius_white_graylight);
		// Back presses and outside taps do not dismiss the dialog, so it closes only through
		// cancel, confirm, the check-by picker or close().
		mDialog.setCancelable(false);

		// initView must run first, because the adapter and listener setup dereference the view
		// fields it assigns.
		initView();
		initRecyclerView();
		initListener();
	}

	/**
	 * 修改隐患整改资料所需界面元素的展示情况
	 */
	private void changeAttachmentShow() {
		// Redraws attachments after any change to the list (bulk load, replacement, deletion) so
		// the adapter's limit, edit flag and list stay together.
		attachment_layout.setVisibility(View.VISIBLE);
		annexAdapter.setMaxSize(15);///最多上传15个附件

		// Passes the current edit mode, the 15-entry limit and the live list to AL_FileUtil before
		// the adapter is told to redraw.
		AL_FileUtil.changeFileList(isEdit, annexAdapter.getMaxSize(), pagePojo.getAnnexListData());
		annexAdapter.setEdit(isEdit).notifyDataSetChanged();
	}

	/**
	 * 修改抽查人所需界面元素的展示情况
	 */
	private void changeCheckByShow() {
		// The checker row exists only when check grouping is enabled for this page.
		if (!pagePojo.isCheckGroupOpen()) {
			check_by_area.setVisibility(View.GONE);
			return;
		}
		check_by_area.setVisibility(View.VISIBLE);
		// checkBy may be null; it is then looked up with an empty key. Otherwise its number is
		// turned into a string and resolved to a display name through pagePojo.
		this.check_by.setText(LbStrUtil.toValidStr(this.pagePojo.getCheckPersonName(this.pagePojo.getCheckItemPojo().getCheckBy() != null ? (this.pagePojo.getCheckItemPojo().getCheckBy() + "") : "")));
		// The shared helper gets whether the checker may change in the current mode and whether a
		// name is already shown, and styles title, row, value and arrow from those.
		BL_AppUtil.changeChooseLayoutInfoShow(mActivity, pagePojo.canCheckPersonChange(isEdit), LbStrUtil.isNotBlank(check_by.getText().toString()), check_by_title, check_by_layout, check_by, check_by_choose);
	}

	/**
	 * 修改检查项名称,检查标准,检查方法所需界面元素的展示情况
	 */
	private void changeCheckInfoShow() {
		// The description row is always visible, with its title chosen by the Ap flag. The method
		// row appears only when the method text is non-blank, and the reference row follows the
		// item's own flag.
		AL_CheckItemPojo checkItemPojo = pagePojo.getCheckItemPojo();

		four_layout.setVisibility(View.VISIBLE);
		detail_request_title.setText(pagePojo.isAp() ? R.string.bmp_comm_detail_request_tips_ap : R.string.bmp_comm_detail_request_tips);
		detail_request.setText(LbStrUtil.toValidStr(checkItemPojo.getItemDesc()));

		five_layout.setVisibility(LbStrUtil.isNotBlank(checkItemPojo.getCheckMethod()) ? View.VISIBLE : View.GONE);
		check_method_title.setText(R.string.bmp_comm_check_method_tips);
		check_method.setText(LbStrUtil.toValidStr(checkItemPojo.getCheckMethod()));

		six_layout.setVisibility(checkItemPojo.isReferenceStandardShow() ? View.VISIBLE : View.GONE);
		reference_standard_title.setText(R.string.bmp_comm_reference_standard_tips);
		reference_standard.setText(LbStrUtil.toValidStr(checkItemPojo.getReferenceStandard()));
	}

	/**
	 * 修改抽查楼层所需界面元素的展示情况
	 */
	private void changeCheckLayerShow() {
		// The row is hidden when CheckTaskUtil says this item has no checked-floor input.
		if (!CheckTaskUtil.showCheckLayer(pagePojo.getCheckItemPojo())) {
			check_layer_layout.setVisibility(View.GONE);
			return;
		}

		check_layer_layout.setVisibility(View.VISIBLE);

		if (pagePojo.getCheckTemplatePojo() != null && LbStrUtil.isNotBlank(pagePojo.getCheckTemplatePojo().getLayerTitle())) {
			// A template title wins and gets a colon appended. Otherwise the fallback titles are
			// applied in sequence and the last matching one stays: for example, a ZJ user with
			// isCheck true ends with "不符合楼层：", and a ZT user always ends with "符合楼层：".
			check_layer_title.setText(pagePojo.getCheckTemplatePojo().getLayerTitle() + ":");
		} else {
			check_layer_title.setText("抽查层站:");
			if (AL_UserUtil.getInstance().isZJ()) {
				check_layer_title.setText("抽查楼层：");
			}
			if (isCheck) {
				check_layer_title.setText("不符合楼层：");
			}

			if (AL_UserUtil.getInstance().isZT()) {
				check_layer_title.setText("符合楼层：");
			}
		}

		// Clears the field when no value is stored, so text from a previously bound item does not
		// linger in the reused EditText.
		if (pagePojo.getCheckLogDetailPojo() != null && LbStrUtil.isNotBlank(pagePojo.getCheckLogDetailPojo().getCheckLayer())) {
			check_layer.setText(pagePojo.getCheckLogDetailPojo().getCheckLayer());
		} else {
			check_layer.setText("");
		}
		BL_AppUtil.changeEditLayoutInfoWithImgShow(mActivity, isEdit, true, check_layer_title, check_layer_content_layout, check_layer, check_layer_select_icon);
	}

	/**
	 * 修改配置选项所需界面元素的展示情况
	 */
	private void changeConfigureShow() {
		// Checked flags are recomputed from the detail's isConfig string on every redraw, so the
		// list always mirrors the stored value rather than the last tap.
		configure_area.setVisibility(pagePojo.getCheckItemPojo().isShowMoreInfo() ? View.VISIBLE : View.GONE);
		for (BL_FilterListPojo pojo : pagePojo.getConfigureData()) {
			if (pojo == null) {
				continue;
			}
			// The detail is never null here, because changePagePojo substitutes an empty one.
			pojo.setCheckd(LbStrUtil.toValidStr(pojo.getCode()).equals(pagePojo.getCheckLogDetailPojo().getIsConfig()));
		}
		configureAdapter.setEnabled(isEdit).notifyDataSetChanged();
	}

	/**
	 * 修改风险后果所需界面元素的展示情况
	 */
	private void changeConsequenceShow() {
		// Consequence inputs appear only for a non-qualified result on an Ap page; in any other
		// case the whole area is hidden.
		if (CheckTaskUtil.isResultNoQualified(pagePojo.getChooseResult()) && pagePojo.isAp()) {
			consequence_area.setVisibility(View.VISIBLE);
			consequence_layout.setEnabled(isEdit);
			consequence.setText(LbStrUtil.toValidStr(pagePojo.getCheckLogDetailPojo().getRiskConsequence()));

			consequence_remark.setEnabled(isEdit);
			consequence_remark.setText(LbStrUtil.toValidStr(pagePojo.getCheckLogDetailPojo().getRiskConsequenceRemark()));
		} else {
			consequence_area.setVisibility(View.GONE);
		}
	}

	/**
	 * 修改额外输入选项所需界面元素的展示情况
	 */
	private void changeExtraInputShow() {
		// When shown, the adapter is rebound to the current item, detail and edit mode on every
		// redraw.
		if (!CheckTaskUtil.showExtraInput(pagePojo.getCheckItemPojo())) {
			extra_input_recyclerview.setVisibility(View.GONE);
			return;
		}
		extra_input_recyclerview.setVisibility(View.VISIBLE);
		extraInputAdapter
				.setInDialog(true)
				.changeItemData(pagePojo.getCheckItemPojo(), pagePojo.getCheckLogDetailPojo(), isEdit)
				.notifyDataSetChanged();
	}

	/**
	 * 修改额外的填写项目所需界面元素的展示情况
	 */
	private void changeExtraRemarkShow() {
		// Visibility is decided by the report template alone, not by the chosen result.
		if (!TempUtil.isShowExtraRemark(pagePojo.getCheckTemplatePojo())) {
			extra_remark_area.setVisibility(View.GONE);
			return;
		}
		extra_remark_area.setVisibility(View.VISIBLE);
		extra_remark.setEnabled(isEdit);
		extra_remark.setText(LbStrUtil.toValidStr(pagePojo.getCheckLogDetailPojo().getExtraRemark()));
	}

	/**
	 * 修改隐患等级所需界面元素的展示情况
	 */
	private void changeHiddenDangerLevelShow() {
		// Visibility combines the page flag, whether the result is non-qualified and the item's
		// settings. The stored level is a key in the "hazard_level" dictionary, so the dictionary
		// value is displayed.
		boolean isShow = CheckTaskUtil.isShowHiddenDangerLevel(pagePojo.isShowHiddenDangerLevel(), CheckTaskUtil.isResultNoQualified(pagePojo.getChooseResult()), pagePojo.getCheckItemPojo());
		hidden_danger_level_layout.setVisibility(isShow ? View.VISIBLE : View.GONE);
		hidden_danger_level_layout.setEnabled(isEdit);
		hidden_danger_level_title.setText(R.string.bmp_comm_hidden_danger_level_tips);
		hidden_danger_level.setText(AL_DictDataUtil.getInstance().getDictValueByKey("hazard_level", LbStrUtil.toValidStr(pagePojo.getCheckLogDetailPojo().getDangerLevel())));
	}

	/**
	 * 修改不合格楼层所需界面元素的展示情况
	 */
	private void changeNoQualifiedLayerShow() {
		// Mirrors changeCheckLayerShow for the non-qualified floors, with a template title or the
		// fixed fallback.
		if (!CheckTaskUtil.showCheckNoLayer(pagePojo.getCheckItemPojo())) {
			no_qualified_layer_layout.setVisibility(View.GONE);
			return;
		}

		no_qualified_layer_layout.setVisibility(View.VISIBLE);
		if (pagePojo.getCheckTemplatePojo() != null && LbStrUtil.isNotBlank(pagePojo.getCheckTemplatePojo().getNoLayerTitle())) {
			no_qualified_layer_title.setText(pagePojo.getCheckTemplatePojo().getNoLayerTitle() + ":");
		} else {
			no_qualified_layer_title.setText("不符合层站:");
		}
		if (pagePojo.getCheckLogDetailPojo() != null && LbStrUtil.isNotBlank(pagePojo.getCheckLogDetailPojo().getNoCheckLayer())) {
			no_qualified_layer.setText(pagePojo.getCheckLogDetailPojo().getNoCheckLayer());
		} else {
			no_qualified_layer.setText("");
		}
		BL_AppUtil.changeEditLayoutInfoWithImgShow(mActivity, isEdit, true, no_qualified_layer_title, no_qualified_layer_content_layout, no_qualified_layer, no_qualified_layer_select_icon);
	}

	/**
	 * 修改不合格原因所需界面元素的展示情况
	 */
	private void changeNoQualifiedReasonShow() {
		// Shown only for a non-qualified result; the row itself is the click target of the reason
		// picker, so it is enabled only in edit mode.
		no_qualified_reason_layout.setVisibility(CheckTaskUtil.isResultNoQualified(pagePojo.getChooseResult()) ? View.VISIBLE : View.GONE);
		no_qualified_reason_layout.setEnabled(isEdit);
		no_qualified_reason_title.setText(pagePojo.isAp() ? R.string.bmp_comm_no_qualified_reason_tips_ap : R.string.bmp_comm_no_qualified_reason_tips);
		no_qualified_reason.setText(LbStrUtil.toValidStr(pagePojo.getCheckLogDetailPojo().getNgReason()));
	}

	/**
	 * 修改整体页面所需界面元素的展示情况
	 */
	private void changePageInfoShow() {
		// Full redraw of every section from pagePojo. It is used after loading and after a result
		// change, while single-field edits redraw just their own section.
		changeTitleLayout();
		changeCheckInfoShow();
		changeSPlRKShow();
		changeResultShow();
		changeConfigureShow();
		changeHiddenDangerLevelShow();
		changeExtraInputShow();
		changeCheckLayerShow();
		changeNoQualifiedLayerShow();
		changeReformInfoShow();
		changeNoQualifiedReasonShow();
		changeRemarkShow();
		changeExtraRemarkShow();
		changeConsequenceShow();
		changeSuggestShow();
		changeCheckByShow();
		changeAttachmentShow();
	}

	/**
	 * 修改隐患整改资料所需界面元素的展示情况
	 */
	private void changeReformInfoShow() {
		// Both rectification areas depend on pagePojo.showBackUpInfo(); when it is false, the
		// backup entity is not read at all.
		if (!pagePojo.showBackUpInfo()) {
			reform_date_area.setVisibility(View.GONE);
			reform_remark_area.setVisibility(View.GONE);
			return;
		}

		reform_date_area.setVisibility(View.VISIBLE);
		// The stored date is formatted to day precision for display, even though the picker stores
		// a full date-time string.
		reform_date.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckBackUpDetailPojo().getReformDate(), "yyyy-MM-dd"));
		BL_AppUtil.changeDateLayoutInfoShow(mActivity, isEdit, BL_DateUtil.isValidDateString(pagePojo.getCheckBackUpDetailPojo().getReformDate()), reform_date_title, reform_date_layout, reform_date, reform_date_choose);

		reform_remark_area.setVisibility(View.VISIBLE);
		reform_remark.setText(LbStrUtil.toValidStr(pagePojo.getCheckBackUpDetailPojo().getReformRemark()));
		// The title is blue only when the field is editable and still empty, as a prompt. The
		// reform_remark text listener recomputes the same expression, so the two must stay in
		// sync.
		reform_remark_title.setTextColor(BL_ColorUtil.getResColor(!isEdit || LbStrUtil.isNotBlank(pagePojo.getCheckBackUpDetailPojo().getReformRemark()) ? R.color.bl_tc_gray : R.color.bl_tc_blue));
	}

	/**
	 * 修改详细说明所需界面元素的展示情况
	 */
	private void changeRemarkShow() {
		// Four cases. Non-qualified: always visible with a red title, labelled "说明" when the
		// tenant allows remark editing or the template always shows remarks, otherwise "备注".
		// Qualified: visible with a grey "说明" under the same condition, otherwise hidden.
		if (CheckTaskUtil.isResultNoQualified(pagePojo.getChooseResult())) {
			if (AL_TenantUtil.isCheckItemEditRemark() || TempUtil.isShowRemarkAlways(pagePojo.getCheckTemplatePojo())) {
				remark_layout.setVisibility(View.VISIBLE);
				remark_title.setText("说明:");
				remark_title.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_red));
			} else {
				remark_layout.setVisibility(View.VISIBLE);
				remark_title.setText("备注:");
				remark_title.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_red));
			}
		} else {
			if (AL_TenantUtil.isCheckItemEditRemark() || TempUtil.isShowRemarkAlways(pagePojo.getCheckTemplatePojo())) {
				remark_layout.setVisibility(View.VISIBLE);
				remark_title.setText("说明:");
				remark_title.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_gray));
			} else {
				remark_layout.setVisibility(View.GONE);
				remark_title.setText("备注:");
				remark_title.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_red));
			}
		}

		remark.setEnabled(isEdit);
		remark.setText(LbStrUtil.toValidStr(pagePojo.getCheckLogDetailPojo().getRemark()));
	}

	/**
	 * 修改结果所需界面元素的展示情况
	 */
	private void changeResultShow() {
		// The result area is always shown; only its title depends on the Ap flag.
		result_area.setVisibility(View.VISIBLE);
		result_title.setText(pagePojo.isAp() ? R.string.bmp_comm_check_result_tips_ap : R.string.bmp_comm_check_result_tips);

		for (BL_FilterListPojo pojo : pagePojo.getResultsData()) {
			if (pojo == null) {
				continue;
			}
			// checkReason is numeric, so it is turned into a string to compare with the codes,
			// which changePagePojo built from itemAnswerId.
			pojo.setCheckd(LbStrUtil.toValidStr(pojo.getCode()).equals(pagePojo.getCheckLogDetailPojo().getCheckReason() + ""));
		}
		resultsAdapter.setEnabled(isEdit).notifyDataSetChanged();
	}

	/**
	 * 修改排查整改难易程度/严重程度/概率等级/风险种类所需界面元素的展示情况
	 */
	private void changeSPlRKShow() {
		// When this item has no severity, probability or risk fields, all four groups are hidden
		// together and their lists are not touched.
		if (!CheckTaskUtil.showSPlRK(pagePojo.isAp(), pagePojo.getCheckItemPojo())) {
			risk_kind_config_layout.setVisibility(View.GONE);

			severity_layout.setVisibility(View.GONE);
			probability_level_layout.setVisibility(View.GONE);

			risk_kind_layout.setVisibility(View.GONE);
			return;
		}

		///一、--------修改排查整改难易程度
		risk_kind_config_layout.setVisibility(pagePojo.isRiskKindConfigValid() ? View.VISIBLE : View.GONE);
		// The difficulty row is visible only when pagePojo.isRiskKindConfigValid(). Its enabled
		// and blue style come from isApRiskKindConfigEdit, while severity and probability use the
		// stricter isApSPIRKEdit.
		for (BL_FilterListPojo pojo : pagePojo.getRiskKindConfigData()) {
			if (pojo == null) {
				continue;
			}
			pojo.setCheckd(LbStrUtil.toValidStr(pojo.getCode()).equals(pagePojo.getCheckLogDetailPojo().getRiskKindConfig()));
		}

		risk_kind_config_adapter
				.setTextSize(11)
				.setEnabled(isApRiskKindConfigEdit())
				.setBlueStyle(isApRiskKindConfigEdit())
				.notifyDataSetChanged();

		///二、--------修改严重程度
		severity_layout.setVisibility(View.VISIBLE);
		// Severity and probability are always visible in this branch, and each redraw recomputes
		// their checked flags from the detail's stored keys.
		for (BL_FilterListPojo pojo : pagePojo.getSeverityData()) {
			if (pojo == null) {
				continue;
			}
			pojo.setCheckd(LbStrUtil.toValidStr(pojo.getCode()).equals(pagePojo.getCheckLogDetailPojo().getSeverity()));
		}
		severity_adapter
				.setTextSize(11)
				.setEnabled(isApSPIRKEdit())
				.setBlueStyle(isApSPIRKEdit())
				.notifyDataSetChanged();

		///三、--------修改概率等级
		probability_level_layout.setVisibility(View.VISIBLE);
		for (BL_FilterListPojo pojo : pagePojo.getProbabilityLevelData()) {
			if (pojo == null) {
				continue;
			}
			pojo.setCheckd(LbStrUtil.toValidStr(pojo.getCode()).equals(pagePojo.getCheckLogDetailPojo().getProbabilityLevel()));
		}
		probability_level_adapter
				.setTextSize(11)
				.setEnabled(isApSPIRKEdit())
				.setBlueStyle(isApSPIRKEdit())
				.notifyDataSetChanged();

		///四、--------修改风险种类
		risk_kind_layout.setVisibility(View.VISIBLE);
		// Risk kind is always read-only; it is only displayed and changes when the severity,
		// probability or difficulty handlers refresh it.
		for (BL_FilterListPojo pojo : pagePojo.getRiskKindData()) {
			if (pojo == null) {
				continue;
			}
			pojo.setCheckd(LbStrUtil.toValidStr(pojo.getCode()).equals(pagePojo.getCheckLogDetailPojo().getRiskKind()));
		}
		risk_kind_adapter
				.setTextSize(11)
				.setEnabled(false)
				.setBlueStyle(false)
				.notifyDataSetChanged();
	}

	/**
	 * 修改整改建议所需界面元素的展示情况
	 */
	private void changeSuggestShow() {
		// Suggestions appear only for a non-qualified result, and only when the template enables
		// them or the page is Ap.
		boolean isShow = CheckTaskUtil.isResultNoQualified(pagePojo.getChooseResult()) && (TempUtil.isOpenSuggest(pagePojo.getCheckTemplatePojo()) || pagePojo.isAp());
		if (isShow) {
			suggest_area.setVisibility(View.VISIBLE);
			suggest_layout.setEnabled(isEdit);
			suggest_title.setText(pagePojo.isAp() ? R.string.bmp_comm_suggest_tips_ap : R.string.bmp_comm_suggest_tips);

			suggest.setHint(pagePojo.isAp() ? R.string.bmp_comm_suggest_choose_hint_ap : R.string.bmp_comm_suggest_choose_hint);
			suggest.setText(LbStrUtil.toValidStr(pagePojo.getCheckLogDetailPojo().getSuggest()));

			suggest_remark.setEnabled(isEdit);
			suggest_remark.setText(LbStrUtil.toValidStr(pagePojo.getCheckLogDetailPojo().getSuggestRemark()));
		} else {
			suggest_area.setVisibility(View.GONE);
		}
	}

	/**
	 * 修改弹框标题所需界面元素的展示情况
	 */
	private void changeTitleLayout() {
		// A checkType of 1 inserts an asterisk after the item number, and the first asterisk is
		// painted red. For example, item number 3 named "X" gives "3*项：X", with the span covering
		// index 1 to 2.
		boolean required = this.pagePojo.getCheckItemPojo().getCheckType() == 1;
		String title = this.pagePojo.getCheckItemPojo().getItemNo() + ((required) ? "*" : "") + "项：" + this.pagePojo.getCheckItemPojo().getItemName();
		if (title.contains("*")) {
			int starIndex1 = title.indexOf("*");
			int starIndex2 = title.indexOf("*") + 1;
			SpannableString spannableString = new SpannableString(title);
			spannableString.setSpan(new ForegroundColorSpan(Color.RED), starIndex1, starIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			dialog_title.setText(spannableString);
		} else {
			dialog_title.setText(title);
		}

	}

	/**
	 * 初始化不符合楼层弹框
	 */
	private CheckLayerSelectDialog checkLayerNoSelectDialog;

	/**
	 * Created lazily on first use, sized to 95% of screen width and 90% of height. The callback
	 * stores a blank choice as AL_Constant.NOT_EXISTS_CHAR, saves the detail, redraws the row and
	 * closes the picker; it reads the field only when it fires, after the assignment below.
	 */
	private void initCheckLayerNoSelectDialog() {
		double width = BL_AppUtil.getScreenWidthPx(mActivity) * 0.95;
		double height = BL_AppUtil.getScreenHeightPx(mActivity) * 0.9;
		CheckLayerSelectDialog.OnSureClickCallBack cb = (choose, data) -> {
			pagePojo.getCheckLogDetailPojo().refreshNoCheckLayer(LbStrUtil.isNotBlank(choose) ? choose : AL_Constant.NOT_EXISTS_CHAR, true);
			AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(pagePojo.getCheckLogDetailPojo());
			changeNoQualifiedLayerShow();
			checkLayerNoSelectDialog.close();
		};
		checkLayerNoSelectDialog = new CheckLayerSelectDialog(mActivity, (int) width, (int) height, cb);
	}

	/**
	 * 初始化检查楼层弹框
	 */
	private CheckLayerSelectDialog checkLayerSelectDialog;

	/**
	 * Same as the non-qualified floor picker, but it writes the checked floors through
	 * refreshCheckLayer.
	 */
	private void initCheckLayerSelectDialog() {
		double width = BL_AppUtil.getScreenWidthPx(mActivity) * 0.95;
		double height = BL_AppUtil.getScreenHeightPx(mActivity) * 0.9;
		CheckLayerSelectDialog.OnSureClickCallBack cb = (choose, data) -> {
			pagePojo.getCheckLogDetailPojo().refreshCheckLayer(LbStrUtil.isNotBlank(choose) ? choose : AL_Constant.NOT_EXISTS_CHAR, true);
			AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(pagePojo.getCheckLogDetailPojo());
			changeCheckLayerShow();
			checkLayerSelectDialog.close();
		};
		checkLayerSelectDialog = new CheckLayerSelectDialog(mActivity, (int) width, (int) height, cb);
	}

	/**
	 * 监听设置
	 */
	private void initListener() {
		///检查楼层选择图片点击事件
		check_layer_select_icon.setOnClickListener(v -> {
			// The floor pickers are built on first tap and then reused; each show re-applies the
			// current edit mode and the stored value as the default choice.
			if (checkLayerSelectDialog == null) {
				initCheckLayerSelectDialog();
			}
			checkLayerSelectDialog.setEdit(isEdit).setLayersDefaultChoose(LbStrUtil.toValidStr(pagePojo.getCheckLogDetailPojo().getCheckLayer())).show();
		});

		///不符合楼层选择图片点击事件
		no_qualified_layer_select_icon.setOnClickListener(v -> {
			if (checkLayerNoSelectDialog == null) {
				initCheckLayerNoSelectDialog();
			}
			checkLayerNoSelectDialog.setEdit(isEdit).setLayersDefaultChoose(LbStrUtil.toValidStr(pagePojo.getCheckLogDetailPojo().getNoCheckLayer())).show();
		});

		///隐患整改日期点击事件
		reform_date_layout.setOnClickListener(v -> {
			// The picked date is stored as "yyyy-MM-dd HH:mm:ss" on the backup entity and saved
			// straight away; only the rectification rows are redrawn.
			AL_DialogUtil.showDateChooseDialog(mActivity, "请选择整改日期", "yyyy-MM-dd", true, dateTag -> {
				pagePojo.getCheckBackUpDetailPojo().refreshReformDate(BL_DateUtil.longToDateString(dateTag.getTime(), "yyyy-MM-dd HH:mm:ss"), true);
				AL_CheckBackUpUtil.getInstance().saveCldbuPojo(pagePojo.getCheckBackUpDetailPojo());
				changeReformInfoShow();
			});
		});

		///隐患等级点击事件
		hidden_danger_level_layout.setOnClickListener(v -> {
			// The chosen dictionary key is stored as a string. A cancelled pick (null) or a
			// missing detail changes nothing.
			AL_DialogUtil.showDictPicker(mActivity, "hazard_level", true, dictPojo -> {
				if (dictPojo == null || pagePojo.getCheckLogDetailPojo() == null) {
					return;
				}
				pagePojo.getCheckLogDetailPojo().refreshDangerLevel(dictPojo.getDictKey() + "", true);
				AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(pagePojo.getCheckLogDetailPojo());
				changeHiddenDangerLevelShow();
			});
		});

		///不合格原因点击事件
		no_qualified_reason_layout.setOnClickListener(v -> {
			// Picker codes were built from itemAnswerNgId in changePagePojo, so the code is parsed
			// back to a long id and stored together with the reason text.
			AL_DialogUtil.showPojoPickerMulLine(mActivity, "请选择不合格原因", pagePojo.getNgReasonData(), (pojo) -> {
				if (pojo == null) {
					return;
				}
				pagePojo.getCheckLogDetailPojo().refreshNgReason(LbStrUtil.getLongFromStr(pojo.getPickerCode()), LbStrUtil.toValidStr(pojo.getPickerName()), true);
				AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(pagePojo.getCheckLogDetailPojo());
				changeNoQualifiedReasonShow();
			});
		});

		///风险后果点击事件
		consequence_layout.setOnClickListener(v -> {
			// Only the consequence text is stored; unlike reasons and suggestions, no id is kept.
			AL_DialogUtil.showPojoPickerMulLine(mActivity, "请选择风险后果", pagePojo.getConsequenceData(), (pojo) -> {
				if (pojo == null) {
					return;
				}
				pagePojo.getCheckLogDetailPojo().refreshRiskConsequence(LbStrUtil.toValidStr(pojo.getPickerName()), true);
				AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(pagePojo.getCheckLogDetailPojo());
				changeConsequenceShow();
			});
		});

		///整改建议点击事件
		suggest_layout.setOnClickListener(v -> {
			// The picker title uses the same hint string that changeSuggestShow sets on the field,
			// and id and text are saved together.
			AL_DialogUtil.showPojoPickerMulLine(mActivity, LbStrUtil.getResStr(pagePojo.isAp() ? R.string.bmp_comm_suggest_choose_hint_ap : R.string.bmp_comm_suggest_choose_hint), pagePojo.getSuggestData(), (pojo) -> {
				if (pojo == null) {
					return;
				}
				pagePojo.getCheckLogDetailPojo().refreshSuggest(LbStrUtil.getLongFromStr(pojo.getPickerCode()), LbStrUtil.toValidStr(pojo.getPickerName()), true);
				AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(pagePojo.getCheckLogDetailPojo());
				changeSuggestShow();
			});
		});

		///抽查人点击事件
		check_by_layout.setOnClickListener(v -> {
			// The check-by change is not written to the detail here. The callback receives the
			// plan detail id and the new user id, and the dialog closes without running the
			// confirm checks; picks without a user id, or with no callback, are ignored.
			AL_DialogUtil.showPojoPicker(mActivity, pagePojo.getCheckPersonPojoListOther(), true, (AL_CheckPersonPojo pojo) -> {
				if (pojo == null || LbStrUtil.isBlank(pojo.getCheckUserId()) || mCb == null) {
					return;
				}
				mCb.updateDetailCheckBy(pagePojo.getCheckItemPojo().getCheckPlanDetailId() + "", pojo.getCheckUserId());
				close();
			});
		});

		///取消按钮点击事件
		operate_cancel.setOnClickListener((v) -> {
			// Field edits were already saved as they happened, so cancelling only dismisses the
			// dialog and does not roll anything back.
			close();
		});

		///确定按钮点击事件
		operate_sure.setOnClickListener((v) -> {
			// In read-only mode confirm just closes. Otherwise the checks run in a fixed order,
			// the first failure shows a toast and leaves the dialog open, and the callback fires
			// only when every check passes.
			if (!isEdit) {
				close();
				return;
			}
			if (pagePojo.getCheckItemPojo().isAnnexMust() && !AnnexUtil.isAnnexValid(pagePojo.getAnnexListData())) {
				AL_DialogUtil.showToast(mActivity, "需上传见证资料,请先上传");
				return;
			}

			// Attachments are saved before the later checks, so they stay stored even when a
			// following check stops the confirm.
			for (LaFilePojo pojo : pagePojo.getAnnexListData()) {
				if (pojo == null) {
					continue;
				}
				AL_AttachmentUtil.getInstance().saveAttachment(pojo);
			}

			// The risk checks apply only when the item shows these fields and a real answer (id
			// above 0) is chosen. Difficulty is required only while it is editable and valid;
			// severity, probability and risk kind are required only while isApSPIRKEdit is true.
			if (CheckTaskUtil.showSPlRK(pagePojo.isAp(), pagePojo.getCheckItemPojo()) && pagePojo.getChooseResult().getItemAnswerId() > 0) {
				if (isApRiskKindConfigEdit()) {///能编辑且满足程度有效
					if (pagePojo.isRiskKindConfigValid() && LbStrUtil.isBlank(pagePojo.getCheckLogDetailPojo().getRiskKindConfig())) {
						AL_DialogUtil.showToast(mActivity, "请选择不满足程度");
						return;
					}
				}

				if (isApSPIRKEdit() && LbStrUtil.isBlank(pagePojo.getCheckLogDetailPojo().getSeverity())) {
					AL_DialogUtil.showToast(mActivity, "请选择严重程度");
					return;
				}
				if (isApSPIRKEdit() && LbStrUtil.isBlank(pagePojo.getCheckLogDetailPojo().getProbabilityLevel())) {
					AL_DialogUtil.showToast(mActivity, "请选择概率等级");
					return;
				}
				if (isApSPIRKEdit() && LbStrUtil.isBlank(pagePojo.getCheckLogDetailPojo().getRiskKind())) {
					AL_DialogUtil.showToast(mActivity, "请生成风险类别【选择严重程度与概率等级自动生成】");
					return;
				}
			}

			// A rectification remark is mandatory when backup info is shown. A missing or invalid
			// date is replaced with today's date rather than rejected, and saved with the extra
			// false argument.
			if (pagePojo.showBackUpInfo()) {
				if (LbStrUtil.isBlank(pagePojo.getCheckBackUpDetailPojo().getReformRemark())) {
					AL_DialogUtil.showToast(mActivity, "请输入整改说明");
					return;
				}

				if (!BL_DateUtil.isValidDateString(pagePojo.getCheckBackUpDetailPojo().getReformDate())) {
					pagePojo.getCheckBackUpDetailPojo().setReformDate(BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd"));
					AL_CheckBackUpUtil.getInstance().saveCldbuPojo(pagePojo.getCheckBackUpDetailPojo(), false);
				}
			}

			// Checks for a non-qualified result. The hazard-level rule passes true directly
			// because this branch already knows the result is non-qualified; a reason is always
			// required, and a remark only when the tenant demands it.
			if (CheckTaskUtil.isResultNoQualified(pagePojo.getChooseResult())) {
				if (CheckTaskUtil.isShowHiddenDangerLevel(pagePojo.isShowHiddenDangerLevel(), true, pagePojo.getCheckItemPojo()) && LbStrUtil.isBlank(pagePojo.getCheckLogDetailPojo().getDangerLevel())) {
					AL_DialogUtil.showToast(mActivity, "请先选择隐患级别");
					return;
				}

				if (LbStrUtil.isBlank(pagePojo.getCheckLogDetailPojo().getNgReason())) {
					AL_DialogUtil.showToast(mActivity, "请先选择不合格原因");
					return;
				}

				if (AL_TenantUtil.isCheckMustRemarkNoQualify() && LbStrUtil.isBlank(pagePojo.getCheckLogDetailPojo().getRemark())) {
					AL_DialogUtil.showToast(mActivity, "请先录入备注说明");
					return;
				}
			}

			// Hands the caller the positions and the three entities exactly as edited; the backup
			// entity may be whatever changePagePojo received.
			if (mCb != null) {
				mCb.onSureBtnClick(itemIndex, dataIndex, pagePojo.getCheckItemPojo(), pagePojo.getCheckLogDetailPojo(), pagePojo.getCheckBackUpDetailPojo());
			}
			close();
		});

		///检查楼层输入事件
		BL_AppUtil.setTextChangedOnFocusListener(check_layer, (text) -> {
			// Text listeners write each field into its entity and save it. Blank floor and
			// rectification text is stored as AL_Constant.NOT_EXISTS_CHAR, while remark-style
			// fields store the text as given.
			pagePojo.getCheckLogDetailPojo().refreshCheckLayer(LbStrUtil.isNotBlank(text.toString()) ? text.toString() : AL_Constant.NOT_EXISTS_CHAR, true);
			AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(pagePojo.getCheckLogDetailPojo());
		});

		///不符合楼层输入事件
		BL_AppUtil.setTextChangedOnFocusListener(no_qualified_layer, (text) -> {
			pagePojo.getCheckLogDetailPojo().refreshNoCheckLayer(LbStrUtil.isNotBlank(text.toString()) ? text.toString() : AL_Constant.NOT_EXISTS_CHAR, true);
			AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(pagePojo.getCheckLogDetailPojo());
		});

		///整改说明输入事件
		BL_AppUtil.setTextChangedOnFocusListener(reform_remark, (text) -> {
			pagePojo.getCheckBackUpDetailPojo().refreshReformRemark(LbStrUtil.isNotBlank(text.toString()) ? text.toString() : AL_Constant.NOT_EXISTS_CHAR, true);
			AL_CheckBackUpUtil.getInstance().saveCldbuPojo(pagePojo.getCheckBackUpDetailPojo());
			reform_remark_title.setTextColor(BL_ColorUtil.getResColor(!isEdit || LbStrUtil.isNotBlank(pagePojo.getCheckBackUpDetailPojo().getReformRemark()) ? R.color.bl_tc_gray : R.color.bl_tc_blue));
		});

		///备注说明输入事件
		BL_AppUtil.setTextChangedOnFocusListener(remark, (text) -> {
			// The remark is read by the confirm check for non-qualified answers, so it is saved on
			// every change through this listener.
			pagePojo.getCheckLogDetailPojo().refreshRemark(LbStrUtil.toValidStr(text.toString()), true);
			AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(pagePojo.getCheckLogDetailPojo());
		});

		///额外的输入框输入事件
		BL_AppUtil.setTextChangedOnFocusListener(extra_remark, (text) -> {
			pagePojo.getCheckLogDetailPojo().refreshExtraRemark(LbStrUtil.toValidStr(text.toString()), true);
			AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(pagePojo.getCheckLogDetailPojo());
		});

		///风险后果输入事件
		BL_AppUtil.setTextChangedOnFocusListener(consequence_remark, (text) -> {
			pagePojo.getCheckLogDetailPojo().refreshRiskConsequenceRemark(LbStrUtil.toValidStr(text.toString()), true);
			AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(pagePojo.getCheckLogDetailPojo());
		});

		///整改建议输入事件
		BL_AppUtil.setTextChangedOnFocusListener(suggest_remark, (text) -> {
			pagePojo.getCheckLogDetailPojo().refreshSuggestRemark(LbStrUtil.toValidStr(text.toString()), true);
			AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(pagePojo.getCheckLogDetailPojo());
		});
	}

	/**
	 * 初始化 RecyclerView
	 */
	private void initRecyclerView() {
		///初始化结果获取选项
		resultsAdapter = new FilterListAdapter(mActivity, pagePojo.getResultsData());
		// The results adapter wraps pagePojo's results list instance, which changePagePojo refills
		// in place.
		resultsAdapter.setEnabled(isEdit);
		resultsAdapter.setTextSize(15);
		// Every click first drops focus from any EditText; nulls and taps in read-only mode are
		// ignored.
		resultsAdapter.setOnItemClickListener((view, pojo) -> {
			clearEtFocus();
			if (pojo == null || !isEdit) {
				return;
			}
			// Tapping the answer that is already selected re-confirms, unless that answer is
			// non-qualified, because a non-qualified answer still needs its extra fields filled.
			if (pojo.isCheckd()) {
				if (!CheckTaskUtil.isResultNoQualified(pagePojo.getChooseResult())) {
					operate_sure.performClick();
				}
				return;
			}

			///切换前的结果是否为无
			boolean isResultChangeNone2Other = LbStrUtil.toValidStr(pagePojo.getChooseResult().getAnswer()).equals(AL_Constant.NOT_EXISTS_CHAR);

			// Single selection: every entry is cleared before the tapped one is checked. The
			// chosen answer is read once before and once after this change to see whether the
			// switch goes from or to the none answer.
			for (BL_FilterListPojo tempPojo : pagePojo.getResultsData()) {
				if (tempPojo == null) {
					continue;
				}
				tempPojo.setCheckd(false);
			}
			pojo.setCheckd(true);

			///切换后的结果是否为无
			boolean isResultChangeOther2None = LbStrUtil.toValidStr(pagePojo.getChooseResult().getAnswer()).equals(AL_Constant.NOT_EXISTS_CHAR);

			resultsAdapter.notifyDataSetChanged();

			// Dependent detail data is rebuilt only when the stored answer id really changes. The
			// last argument is true only for ZJ users whose switch involves the none answer; for
			// any other user it is false.
			if (pagePojo.getCheckLogDetailPojo().getCheckReason() != pagePojo.getChooseResult().getItemAnswerId()) {
				CheckTaskUtil.dataChangeWhenCheckItemAnswerChange(
						pagePojo.getCheckItemPojo(),
						pagePojo.getChooseResult(),
						pagePojo.getNgReasonData(),
						pagePojo.getRiskKindConfigData(),
						pagePojo.getCheckLogDetailPojo(),
						pagePojo.getCheckBackUpDetailPojo(),
						pagePojo.isAp(),
						AL_UserUtil.getInstance().isZJ() ? (isResultChangeNone2Other || isResultChangeOther2None) : false
				);
			}
			changePageInfoShow();

			// Any answer other than non-qualified confirms at once, which closes the dialog if the
			// confirm checks pass.
			if (!CheckTaskUtil.isResultNoQualified(pagePojo.getChooseResult())) {
				operate_sure.performClick();
			}
		});
		// A long press on the selected answer clears it. The detail is reset and dependent data
		// rebuilt with a null answer; there is no auto-confirm here, so the dialog stays open in
		// an unanswered state.
		resultsAdapter.setOnItemLongClickListener((view, pojo) -> {
			clearEtFocus();
			if (pojo == null || !isEdit) {
				return;
			}
			if (!pojo.isCheckd()) {
				return;
			}
			pojo.setCheckd(false);
			resultsAdapter.notifyDataSetChanged();

			CheckTaskUtil.clearCheckLogDetailPojo(pagePojo.getCheckLogDetailPojo());
			CheckTaskUtil.dataChangeWhenCheckItemAnswerChange(
					pagePojo.getCheckItemPojo(),
					null,
					pagePojo.getNgReasonData(),
					pagePojo.getRiskKindConfigData(),
					pagePojo.getCheckLogDetailPojo(),
					pagePojo.getCheckBackUpDetailPojo(),
					pagePojo.isAp(),
					AL_UserUtil.getInstance().isZJ()
			);
			changePageInfoShow();
		});
		// Answers are laid out two per row, and nested scrolling is off because the lists sit
		// inside the dialog's own scroll area.
		result_recyclerview.setLayoutManager(new BL_GridLayoutManager(mActivity, 2));
		result_recyclerview.setNestedScrollingEnabled(false);
		result_recyclerview.setAdapter(resultsAdapter);

		///初始化配置选项
		configureAdapter = new FilterListAdapter(mActivity, pagePojo.getConfigureData());
		// Configuration options toggle as single choice: tapping the checked option clears all of
		// them. The chosen dictionary key is stored only when it is above 0, otherwise an empty
		// string is stored.
		configureAdapter.setEnabled(isEdit);
		configureAdapter.setOnItemClickListener((view, pojo) -> {
			clearEtFocus();
			if (pojo == null) {
				return;
			}
			boolean tag = !pojo.isCheckd();
			for (int i = 0; i < pagePojo.getConfigureData().size(); i++) {
				pagePojo.getConfigureData().get(i).setCheckd(false);
			}

			pojo.setCheckd(tag);

			pagePojo.getCheckLogDetailPojo().refreshIsConfig(pagePojo.getChooseConfigure().getDictKey() > 0 ? pagePojo.getChooseConfigure().getDictKey() + "" : "", true);
			AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(pagePojo.getCheckLogDetailPojo());
			changeConfigureShow();
		});

		///配置选项中编码为"2"的项占满整行
		BL_GridLayoutManager glm_config = new BL_GridLayoutManager(mActivity, 2);
		glm_config.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				if (position < 0 || position > (pagePojo.getConfigureData().size() - 1)) {
					return 1;
				}
				if (pagePojo.getConfigureData().get(position) == null) {
					return 1;
				}
				if (pagePojo.getConfigureData().get(position).getCode().equals("2")) {
					return glm_config.getSpanCount();
				} else {
					return 1;
				}
			}
		});
		configure_recyclerView.setAdapter(configureAdapter);
		configure_recyclerView.setNestedScrollingEnabled(false);
		configure_recyclerView.setLayoutManager(glm_config);

		///初始化风险程度设置
		risk_kind_config_adapter = new FilterListAdapter(mActivity, pagePojo.getRiskKindConfigData());
		// Difficulty handler. For a non-qualified result, the option with code "0" is refused with
		// a toast, which keeps the "satisfied" level from being picked for a failed item.
		risk_kind_config_adapter
				.setTextSize(11)
				.setEnabled(isApSPIRKEdit())
				.setBlueStyle(isApSPIRKEdit())
				.setOnItemClickListener((view, pojo) -> {
					clearEtFocus();
					if (pojo == null) {
						return;
					}

					if (CheckTaskUtil.isResultNoQualified(pagePojo.getChooseResult()) && LbStrUtil.toValidStr(pojo.getCode()).equals("0")) {
						AL_DialogUtil.showToast(mActivity, "评估结果为不合格时,不满足程度不能切换为\"满足\"");
						return;
					}

					boolean tag = !pojo.isCheckd();
					for (int i = 0; i < pagePojo.getRiskKindConfigData().size(); i++) {
						pagePojo.getRiskKindConfigData().get(i).setCheckd(false);
					}
					pojo.setCheckd(tag);

					// Storing a new difficulty makes CheckTaskUtil recompute severity, probability
					// and risk kind. The risk kind choice list is then re-synced and only the risk
					// section is redrawn.
					pagePojo.getCheckLogDetailPojo().refreshRiskKindConfig(LbStrUtil.toValidStr(pagePojo.getChooseRiskKindConfig().getConfigValue()), true);
					CheckTaskUtil.refreshSPIRKAuto(
							pagePojo.getCheckItemPojo(),
							pagePojo.getCheckLogDetailPojo(),
							pagePojo.getChooseResult(),
							pagePojo.getChooseRiskKindConfig(),
							pagePojo.isAp(),
							pagePojo.isRiskKindConfigValid()
					);
					AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(pagePojo.getCheckLogDetailPojo());

					pagePojo.refreshRiskKindChoose();

					changeSPlRKShow();
				});
		risk_kind_config_recyclerView.setAdapter(risk_kind_config_adapter);
		risk_kind_config_recyclerView.setNestedScrollingEnabled(false);
		risk_kind_config_recyclerView.setLayoutManager(new BL_GridLayoutManager(mActivity, 4));

		///初始化严重程度设置
		severity_adapter = new FilterListAdapter(mActivity, pagePojo.getSeverityData());
		// Severity and probability handlers toggle single choice and store the dictionary key, or
		// an empty string when the key is not above 0. They then refresh the derived risk kind,
		// save, and redraw the risk section.
		severity_adapter
				.setTextSize(11)
				.setEnabled(isApSPIRKEdit())
				.setBlueStyle(isApSPIRKEdit())
				.setOnItemClickListener((view, pojo) -> {
					clearEtFocus();
					if (pojo == null) {
						return;
					}
					boolean tag = !pojo.isCheckd();
					for (int i = 0; i < pagePojo.getSeverityData().size(); i++) {
						pagePojo.getSeverityData().get(i).setCheckd(false);
					}
					pojo.setCheckd(tag);

					pagePojo.getCheckLogDetailPojo().refreshSeverity(pagePojo.getChooseSeverity().getDictKey() > 0 ? pagePojo.getChooseSeverity().getDictKey() + "" : "", true);
					pagePojo.getCheckLogDetailPojo().refreshRiskKind(isApSPIRKEdit(), true);
					AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(pagePojo.getCheckLogDetailPojo());

					pagePojo.refreshRiskKindChoose();

					changeSPlRKShow();
				});
		severity_recyclerView.setAdapter(severity_adapter);
		severity_recyclerView.setNestedScrollingEnabled(false);
		severity_recyclerView.setLayoutManager(new BL_GridLayoutManager(mActivity, 4));

		///初始化概率等级设置
		probability_level_adapter = new FilterListAdapter(mActivity, pagePojo.getProbabilityLevelData());
		probability_level_adapter
				.setTextSize(11)
				.setEnabled(isApSPIRKEdit())
				.setBlueStyle(isApSPIRKEdit())
				.setOnItemClickListener((view, pojo) -> {
					clearEtFocus();
					if (pojo == null) {
						return;
					}
					boolean tag = !pojo.isCheckd();
					for (int i = 0; i < pagePojo.getProbabilityLevelData().size(); i++) {
						pagePojo.getProbabilityLevelData().get(i).setCheckd(false);
					}
					pojo.setCheckd(tag);

					pagePojo.getCheckLogDetailPojo().refreshProbabilityLevel(pagePojo.getChooseProbabilityLevel().getDictKey() > 0 ? pagePojo.getChooseProbabilityLevel().getDictKey() + "" : "", true);
					pagePojo.getCheckLogDetailPojo().refreshRiskKind(isApSPIRKEdit(), true);
					AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(pagePojo.getCheckLogDetailPojo());

					pagePojo.refreshRiskKindChoose();

					changeSPlRKShow();
				});
		probability_level_recyclerView.setAdapter(probability_level_adapter);
		probability_level_recyclerView.setNestedScrollingEnabled(false);
		probability_level_recyclerView.setLayoutManager(new BL_GridLayoutManager(mActivity, 4));

		///初始化风险种类选择
		risk_kind_adapter = new FilterListAdapter(mActivity, pagePojo.getRiskKindData());
		// Risk kind is display-only: disabled, not blue, and with no click listener.
		risk_kind_adapter
				.setTextSize(11)
				.setEnabled(false)
				.setBlueStyle(false)
				.setOnItemClickListener(null);
		risk_kind_recyclerView.setAdapter(risk_kind_adapter);
		risk_kind_recyclerView.setNestedScrollingEnabled(false);
		risk_kind_recyclerView.setLayoutManager(new BL_GridLayoutManager(mActivity, 4));

		///初始化额外的输入框
		extraInputAdapter = new ExtraInputAdapter<AL_CheckLogDetailPojo>(mActivity).setInDialog(true);
		extra_input_recyclerview.setAdapter(extraInputAdapter);
		extra_input_recyclerview.setNestedScrollingEnabled(false);
		extra_input_recyclerview.setLayoutManager(new BL_LinearLayoutManager(mActivity));

		///初始化附件选项
		annexAdapter = new LaFileEditAdapter(mActivity, pagePojo.getAnnexListData())
				.setShowTitle(false)
				.setMaxSize(15)
				.setEdit(isEdit)
				.setOnClickListener((view, position, pojo) -> {
					// Deletion removes the file remotely first. Only on success is the local
					// record deleted and the entry dropped from the list; on failure the server
					// status is shown as a toast and the list is left unchanged.
					if (pojo == null) {
						return;
					}

					if (view.getId() == R.id.al_ife_file_delete) {///删除
						WaitDialog.show(mActivity, R.string.bl_loading);
						CommFileUtil.removeAttachmentWithResult(pojo.toAttachment(), (attachment) -> {
							// WaitDialog and TipDialog come from the same dialog library, and
							// TipDialog.dismiss is what closes the wait spinner in both outcomes.
							TipDialog.dismiss();
							AL_AttachmentUtil.getInstance().deleteAttachment(attachment);
							pagePojo.getAnnexListData().remove(pojo);
							changeAttachmentShow();
							AL_DialogUtil.showToast(mActivity, "删除成功");
						}, (err) -> {
							TipDialog.dismiss();
							AL_DialogUtil.showToast(mActivity, BL_NetErrorMsg.convertStatusCode(mActivity, err));
						});
					} else if (view.getId() == R.id.al_ife_file_cutdown) {
						if (pojo.getFileEditTag() == LaFilePojo.FILE_TAG_ADD) {///添加
							// A limit of -1 means no cap. Otherwise adding is refused once the
							// item count is above the limit, for example with the limit 15 and 16
							// items.
							if (annexAdapter.getMaxSize() != -1 && annexAdapter.getMaxSize() < annexAdapter.getItemCount()) {
								AL_DialogUtil.showToast(mActivity, String.format("最多允许上传%s个附件", annexAdapter.getMaxSize()));
								return;
							}

							// The menu text decides the action: "拍照" asks the callback for a
							// camera capture, and any other entry asks for an album pick.
							BottomMenu.build(mActivity).setMenuTextList(Arrays.asList(new CharSequence[]{"拍照", "请相册选择"})).setOnMenuItemClickListener((text, posi) -> {
								if (text.equals("拍照")) {
									if (mCb != null) {
										mCb.addAttachmentByCamera();
									}
								} else {
									if (mCb != null) {
										mCb.addAttachmentByAlbum();
									}
								}
							}).show();
						} else {///查看
							// Any tile that is neither the add tile nor a delete tap opens the
							// viewer at its position in the full list.
							if (mCb != null) {
								mCb.viewAttachmentPojo(pagePojo.getAnnexListData(), position);
							}
						}
					}
				});
		attachment_recyclerview.setLayoutManager(new BL_GridLayoutManager(mActivity, 3));
		attachment_recyclerview.setNestedScrollingEnabled(false);
		attachment_recyclerview.setAdapter(annexAdapter);
	}

	/**
	 * Binds every view field by id from the inflated layout; nothing else may touch the view
	 * fields before this has run.
	 */
	private void initView() {
		dialog_title = mDialog.findViewById(R.id.bmp_comm_dci_configure_dialog_title);///弹框标题

		four_layout = mDialog.findViewById(R.id.bmp_comm_dci_four_layout);///检查项目
		detail_request_title = mDialog.findViewById(R.id.bmp_comm_dci_detail_request_title);///检查标准标题
		detail_request = mDialog.findViewById(R.id.bmp_comm_dci_detail_request);///检查标准

		five_layout = mDialog.findViewById(R.id.bmp_comm_dci_five_layout);///检查方法
		check_method_title = mDialog.findViewById(R.id.bmp_comm_dci_check_method_title);///检查方法标题
		check_method = mDialog.findViewById(R.id.bmp_comm_dci_check_method);///检查方法

		six_layout = mDialog.findViewById(R.id.bmp_comm_dci_six_layout);///参考标准
		reference_standard_title = mDialog.findViewById(R.id.bmp_comm_dci_reference_standard_title);///参考标准标题
		reference_standard = mDialog.findViewById(R.id.bmp_comm_dci_reference_standard);///参考标准

		///获取结果选项
		result_area = mDialog.findViewById(R.id.bmp_comm_dci_result_area);///获取结果选项
		result_title = mDialog.findViewById(R.id.bmp_comm_dci_result_title);///获取结果选项标题
		result_recyclerview = mDialog.findViewById(R.id.bmp_comm_dci_result_recyclerview);///获取结果选项展示

		///配置选项
		configure_area = mDialog.findViewById(R.id.bmp_comm_dci_configure_area);///配置选项
		configure_title = mDialog.findViewById(R.id.bmp_comm_dci_configure_title);///配置选项标题
		configure_recyclerView = mDialog.findViewById(R.id.bmp_comm_dci_configure_recyclerView);///获取配置选项

		///风险程度设置
		risk_kind_config_layout = mDialog.findViewById(R.id.bmp_comm_dci_risk_kind_config_layout);///风险程度设置
		risk_kind_config_title = mDialog.findViewById(R.id.bmp_comm_dci_risk_kind_config_title);///风险程度设置标题
		risk_kind_config_recyclerView = mDialog.findViewById(R.id.bmp_comm_dci_risk_kind_config_recyclerview);///风险程度设置展示

		///严重程度设置
		severity_layout = mDialog.findViewById(R.id.bmp_comm_dci_severity_layout);///严重程度设置
		severity_title = mDialog.findViewById(R.id.bmp_comm_dci_severity_title);///严重程度设置标题
		severity_recyclerView = mDialog.findViewById(R.id.bmp_comm_dci_severity_recyclerview);///严重程度设置展示

		///概率等级设置
		probability_level_layout = mDialog.findViewById(R.id.bmp_comm_dci_probability_level_layout);///概率等级设置
		probability_level_title = mDialog.findViewById(R.id.bmp_comm_dci_probability_level_title);///概率等级设置标题
		probability_level_recyclerView = mDialog.findViewById(R.id.bmp_comm_dci_probability_level_recyclerview);///概率等级设置展示

		///风险种类选择
		risk_kind_layout = mDialog.findViewById(R.id.bmp_comm_dci_risk_kind_layout);///风险种类选择
		risk_kind_title = mDialog.findViewById(R.id.bmp_comm_dci_risk_kind_title);///风险种类选择标题
		risk_kind_recyclerView = mDialog.findViewById(R.id.bmp_comm_dci_risk_kind_recyclerview);///风险种类选择展示

		///额外输入选项
		extra_input_recyclerview = mDialog.findViewById(R.id.bmp_comm_dci_extra_input_recyclerview);///额外输入选项配置

		///抽查楼层
		check_layer_layout = mDialog.findViewById(R.id.bmp_comm_dci_check_layer_layout);///抽查楼层
		check_layer_title = mDialog.findViewById(R.id.bmp_comm_dci_check_layer_title);///抽查楼层标题
		check_layer_content_layout = mDialog.findViewById(R.id.bmp_comm_dci_check_layer_content_layout);///抽查楼层内容
		check_layer = mDialog.findViewById(R.id.bmp_comm_dci_check_layer);///抽查楼层内容
		check_layer_select_icon = mDialog.findViewById(R.id.bmp_comm_dci_check_layer_select_icon);///抽查楼层选择图片

		///不符合楼层
		no_qualified_layer_layout = mDialog.findViewById(R.id.bmp_comm_dci_no_qualified_layer_layout);///不符合楼层
		no_qualified_layer_title = mDialog.findViewById(R.id.bmp_comm_dci_no_qualified_layer_title);///不符合楼层标题
		no_qualified_layer_content_layout = mDialog.findViewById(R.id.bmp_comm_dci_no_qualified_layer_content_layout);///不符合楼层内容
		no_qualified_layer = mDialog.findViewById(R.id.bmp_comm_dci_no_qualified_layer);///不符合楼层内容
		no_qualified_layer_select_icon = mDialog.findViewById(R.id.bmp_comm_dci_no_qualified_layer_select_icon);///不符合楼层选择图片

		///隐患整改资料
		reform_date_area = mDialog.findViewById(R.id.bmp_comm_dci_reform_date_area);///隐患整改资料
		reform_date_layout = mDialog.findViewById(R.id.bmp_comm_dci_reform_date_layout);///隐患整改资料整改日期
		reform_date_title = mDialog.findViewById(R.id.bmp_comm_dci_reform_date_title);///隐患整改资料整改日期标题
		reform_date = mDialog.findViewById(R.id.bmp_comm_dci_reform_date);///隐患整改资料整改日期内容
		reform_date_choose = mDialog.findViewById(R.id.bmp_comm_dci_reform_date_choose);///隐患整改资料整改日期选择

		reform_remark_area = mDialog.findViewById(R.id.bmp_comm_dci_reform_remark_area);///隐患整改资料
		reform_remark_layout = mDialog.findViewById(R.id.bmp_comm_dci_reform_remark_layout);///隐患整改资料整改说明
		reform_remark_title = mDialog.findViewById(R.id.bmp_comm_dci_reform_remark_title);///隐患整改资料整改说明标题
		reform_remark = mDialog.findViewById(R.id.bmp_comm_dci_reform_remark);///隐患整改资料整改说明内容

		///隐患等级
		hidden_danger_level_layout = mDialog.findViewById(R.id.bmp_comm_dci_hidden_danger_level_layout);///隐患等级
		hidden_danger_level_title = mDialog.findViewById(R.id.bmp_comm_dci_hidden_danger_level_title);///隐患等级标题
		hidden_danger_level = mDialog.findViewById(R.id.bmp_comm_dci_hidden_danger_level);///隐患等级内容

		///不合格原因
		no_qualified_reason_layout = mDialog.findViewById(R.id.bmp_comm_dci_no_qualified_reason_layout);///不合格原因
		no_qualified_reason_title = mDialog.findViewById(R.id.bmp_comm_dci_no_qualified_reason_title);///不合格原因标题
		no_qualified_reason = mDialog.findViewById(R.id.bmp_comm_dci_no_qualified_reason);///不合格原因内容

		///备注
		remark_layout = mDialog.findViewById(R.id.bmp_comm_dci_remark_layout);///备注
		remark_title = mDialog.findViewById(R.id.bmp_comm_dci_remark_title);///备注标题
		remark = mDialog.findViewById(R.id.bmp_comm_dci_remark);///备注内容

		///额外的填写项目
		extra_remark_area = mDialog.findViewById(R.id.bmp_comm_dci_extra_remark_area);///额外的填写项目
		extra_remark = mDialog.findViewById(R.id.bmp_comm_dci_extra_remark);///额外的填写项目内容

		///风险后果
		consequence_area = mDialog.findViewById(R.id.bmp_comm_dci_consequence_area);///风险后果
		consequence_layout = mDialog.findViewById(R.id.bmp_comm_dci_consequence_layout);///风险后果选择
		consequence_title = mDialog.findViewById(R.id.bmp_comm_dci_consequence_title);///风险后果标题
		consequence = mDialog.findViewById(R.id.bmp_comm_dci_consequence);///风险后果内容
		consequence_choose = mDialog.findViewById(R.id.bmp_comm_dci_consequence_choose);///风险后果选择图片

		consequence_remark_layout = mDialog.findViewById(R.id.bmp_comm_dci_consequence_remark_layout);///风险后果说明
		consequence_remark = mDialog.findViewById(R.id.bmp_comm_dci_consequence_remark);///风险后果说明内容

		///整改建议
		suggest_area = mDialog.findViewById(R.id.bmp_comm_dci_suggest_area);///整改建议
		suggest_layout = mDialog.findViewById(R.id.bmp_comm_dci_suggest_layout);///整改建议选择
		suggest_title = mDialog.findViewById(R.id.bmp_comm_dci_suggest_title);///整改建议标题
		suggest = mDialog.findViewById(R.id.bmp_comm_dci_suggest);///整改建议内容
		suggest_choose = mDialog.findViewById(R.id.bmp_comm_dci_suggest_choose);///整改建议选择图片

		suggest_remark_layout = mDialog.findViewById(R.id.bmp_comm_dci_suggest_remark_layout);///整改建议说明
		suggest_remark = mDialog.findViewById(R.id.bmp_comm_dci_suggest_remark);///整改建议说明内容

		///检查人
		check_by_area = mDialog.findViewById(R.id.bmp_comm_dci_check_by_area);///检查人
		check_by_layout = mDialog.findViewById(R.id.bmp_comm_dci_check_by_layout);///检查人
		check_by_title = mDialog.findViewById(R.id.bmp_comm_dci_check_by_title);///检查人标题
		check_by = mDialog.findViewById(R.id.bmp_comm_dci_check_by);///检查人内容
		check_by_choose = mDialog.findViewById(R.id.bmp_comm_dci_check_by_choose);///检查人图片

		///附件
		attachment_layout = mDialog.findViewById(R.id.bmp_comm_dci_attachment_layout);///附件
		attachment_recyclerview = mDialog.findViewById(R.id.bmp_comm_dci_attachment_recyclerview);///附件选择

		operate_cancel = mDialog.findViewById(R.id.bmp_comm_dci_operate_cancel);///按钮取消
		operate_sure = mDialog.findViewById(R.id.bmp_comm_dci_operate_sure);///按钮确定
	}

	/**
	 * @param data       附件数据
	 * @param isClearOri 是否先清空原来的集合
	 */
	public CheckItemDialog changeAnnexData(List<LaAttachmentPojo> data, boolean isClearOri) {
		// Each non-null attachment is wrapped as an edit or view tile, depending on isEdit at the
		// time of the call. With isClearOri and null data the list is only cleared; the method
		// returns this for chaining.
		if (isClearOri) {
			pagePojo.getAnnexListData().clear();
		}
		if (data != null) {
			for (LaAttachmentPojo pojo : data) {
				if (pojo == null) {
					continue;
				}
				pagePojo.getAnnexListData().add(new LaFilePojo(isEdit ? LaFilePojo.FILE_TAG_EDIT : LaFilePojo.FILE_TAG_VIEW).init(pojo));
			}
		}
		changeAttachmentShow();
		return this;
	}

	/**
	 * @param isCheckGroupOpen        是否抽查分组开启
	 * @param isShowHiddenDangerLevel 是否展示隐患级别
	 * @param isAp                    是否安评
	 * @param isComplex               是否复杂排查项
	 */
	public CheckItemDialog changePagePojo(int itemIndex, int dataIndex, boolean isCheckGroupOpen, boolean isShowHiddenDangerLevel, boolean isAp, boolean isComplex, boolean isNewLawsSzze, AL_ReportTemplatePojo checkTemplatePojo, AL_CheckItemPojo checkItemPojo, AL_CheckLogDetailPojo checkLogDetailPojo, AL_CheckLogDetailBackUpPojo checkBackUpDetailPojo) {
		// Loads everything for one item. Null template, item and detail are replaced with empty
		// entities so the render methods can dereference them; option lists are rebuilt,
		// single-option fields are auto-filled, and the page is redrawn at the end.
		this.itemIndex = itemIndex;
		this.dataIndex = dataIndex;
		this.pagePojo.setCheckGroupOpen(isCheckGroupOpen);
		this.pagePojo.setShowHiddenDangerLevel(isShowHiddenDangerLevel);
		this.pagePojo.setAp(isAp);
		this.pagePojo.setComplex(isComplex);
		this.pagePojo.setNewLawsSzze(isNewLawsSzze);

		checkTemplatePojo = (checkTemplatePojo == null) ? new AL_ReportTemplatePojo() : checkTemplatePojo;
		this.pagePojo.setCheckTemplatePojo(checkTemplatePojo);

		checkItemPojo = (checkItemPojo == null) ? new AL_CheckItemPojo() : checkItemPojo;
		this.pagePojo.setCheckItemPojo(checkItemPojo);

		checkLogDetailPojo = (checkLogDetailPojo == null) ? new AL_CheckLogDetailPojo() : checkLogDetailPojo;
		///详情备注为空时取检查项的备注
		if (LbStrUtil.isBlank(checkLogDetailPojo.getRemark())) {
			// A blank detail remark falls back to the item's remark. This changes the passed
			// object in memory only; it is not saved here.
			checkLogDetailPojo.setRemark(LbStrUtil.toValidStr(checkItemPojo.getRemark()));
		}
		this.pagePojo.setCheckLogDetailPojo(checkLogDetailPojo);

		///只在抽查分组开启时才处理
		if (this.pagePojo.isCheckGroupOpen()) {
			// Checkers are loaded by the detail's checkLogId only when grouping is on; otherwise
			// the list is left as it was from earlier calls.
			this.pagePojo.getCheckPersonPojoList().clear();
			this.pagePojo.getCheckPersonPojoList().addAll(AL_CheckPersonUtil.getInstance().getCheckPersonListByPlanId(checkLogDetailPojo.getCheckLogId() + ""));
		}

		// The backup entity is stored as passed, with no empty substitute, and is only read where
		// showBackUpInfo() allows.
		this.pagePojo.setCheckBackUpDetailPojo(checkBackUpDetailPojo);

		//复杂排查项开启且模板配置了复杂答案分组时,从复杂答案分组中获取答案

		if (this.pagePojo.getResultsData() == null) {///检查项结果集
			this.pagePojo.setResultsData(new ArrayList<>());
		}
		this.pagePojo.getResultsData().clear();
		// The answer group normally comes from the item. For complex items, a template group id
		// that parses above 0 replaces it; for example, item group 12 with template "30" loads the
		// answers of group 30.
		long anserGroupId = pagePojo.getCheckItemPojo().getItemAnswerGroupId();
		anserGroupId = (pagePojo.isComplex() && pagePojo.getCheckTemplatePojo() != null && LbStrUtil.getLongFromStr(pagePojo.getCheckTemplatePojo().getComplexAnswerGroupId()) > 0) ? LbStrUtil.getLongFromStr(pagePojo.getCheckTemplatePojo().getComplexAnswerGroupId()) : anserGroupId;
		List<AL_CheckItemAnswerPojo> answerOptionsPojos = AL_CheckItemUtil.getInstance().getTcItemAnswer(anserGroupId);
		if (answerOptionsPojos != null) {
			for (int i = 0; i < answerOptionsPojos.size(); i++) {
				AL_CheckItemAnswerPojo answerOptionsPojo = answerOptionsPojos.get(i);
				if (answerOptionsPojo == null) {
					continue;
				}
				BL_FilterListPojo<AL_CheckItemAnswerPojo> pojo = new BL_FilterListPojo<AL_CheckItemAnswerPojo>();
				pojo.setCheckd(answerOptionsPojo.getItemAnswerId() == pagePojo.getCheckLogDetailPojo().getCheckReason());
				// Codes are answer ids as strings, so the result click and changeResultShow can
				// match them against checkReason.
				pojo.setCode(answerOptionsPojo.getItemAnswerId() + "");
				pojo.setName(LbStrUtil.toValidStr(answerOptionsPojo.getAnswer()));
				pojo.setPojo(answerOptionsPojo);
				pagePojo.getResultsData().add(pojo);
			}
		}

		if (this.pagePojo.getConfigureData() == null) {///检查项配置集
			this.pagePojo.setConfigureData(new ArrayList<>());
		}
		this.pagePojo.getConfigureData().clear();
		// Configuration options come from the "config_option" dictionary at level "2" and are
		// checked against the detail's isConfig.
		List<AL_DictDataPojo> dictPojos = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevel(mActivity, "config_option", "2");
		if (dictPojos != null) {
			for (int i = 0; i < dictPojos.size(); i++) {
				AL_DictDataPojo pojo = dictPojos.get(i);
				if (pojo == null) {
					continue;
				}
				BL_FilterListPojo<AL_DictDataPojo> listpojo = new BL_FilterListPojo<AL_DictDataPojo>();
				listpojo.setCheckd(LbStrUtil.toValidStr(this.pagePojo.getCheckLogDetailPojo().getIsConfig()).equals(pojo.getDictKey() + ""));
				listpojo.setCode(pojo.getDictKey() + "");
				listpojo.setName(LbStrUtil.toValidStr(pojo.getDictValue()));
				listpojo.setPojo(pojo);
				this.pagePojo.getConfigureData().add(listpojo);
			}
		}

		// The four risk lists are always emptied but refilled only when the item shows risk
		// fields, so stale options never survive a rebind.
		this.pagePojo.getRiskKindConfigData().clear();//排查整改难易程度集
		this.pagePojo.getSeverityData().clear();//严重程度集
		this.pagePojo.getProbabilityLevelData().clear();//概率等级集
		this.pagePojo.getRiskKindData().clear();//风险种类集

		///按当前结果自动刷新相关值
		CheckTaskUtil.refreshRiskKindConfigAuto(checkItemPojo, checkLogDetailPojo, pagePojo.getChooseResult(), pagePojo.isAp());
		// Values are refreshed from the current answer before any list is built. The risk refresh
		// runs first with no difficulty choice and again below, once the difficulty list exists
		// and a single option may have been auto-selected.
		CheckTaskUtil.refreshSPIRKAuto(checkItemPojo, checkLogDetailPojo, pagePojo.getChooseResult(), null, pagePojo.isAp(), pagePojo.isRiskKindConfigValid());

		if (CheckTaskUtil.showSPlRK(pagePojo.isAp(), checkItemPojo)) {
			List<BL_FilterListPojo> riskKindConfigs = LaCheckRiskKindConfigUtil.getInstance().getCheckRiskKindConfigListFilter(this.pagePojo.getCheckTemplatePojo().getReportTemplateId() + "", checkItemPojo.getItemId() + "", checkLogDetailPojo.getRiskKindConfig());
			this.pagePojo.getRiskKindConfigData().addAll(riskKindConfigs == null ? new ArrayList<>() : riskKindConfigs);
			// Auto-selection applies only when the field is editable and there is exactly one
			// option. The detail is rewritten only when the value really differs, and the same
			// pattern follows for severity and probability.
			if (isApRiskKindConfigEdit() && this.pagePojo.getRiskKindConfigData().size() == 1) {//可编辑且只有一个选项时,直接选中
				this.pagePojo.getRiskKindConfigData().get(0).setCheckd(true);
				String configValue = this.pagePojo.getChooseRiskKindConfig().getConfigValue();
				if (!LbStrUtil.toValidStr(configValue).equals(LbStrUtil.toValidStr(checkLogDetailPojo.getRiskKindConfig()))) {
					checkLogDetailPojo.refreshRiskKindConfig(configValue, true);
				}
			}
			CheckTaskUtil.refreshSPIRKAuto(checkItemPojo, checkLogDetailPojo, pagePojo.getChooseResult(), pagePojo.getChooseRiskKindConfig(), pagePojo.isAp(), pagePojo.isRiskKindConfigValid());

			// Severity options are limited by the item's comma-separated list; if that filter
			// yields nothing, every level-"2" severity is offered. Severity entries display the
			// key itself, while probability entries display the dictionary value.
			List<AL_DictDataPojo> dictPojos2Severity = AL_DictDataUtil.getInstance().getDictListByKeyWithTenant("severity", ",", checkItemPojo.getSeverity());
			if (dictPojos2Severity.isEmpty()) {
				dictPojos2Severity = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevel("severity", "2");
			}
			for (AL_DictDataPojo pojo : (dictPojos2Severity == null) ? new ArrayList<AL_DictDataPojo>() : dictPojos2Severity) {
				if (pojo == null) {
					continue;
				}
				BL_FilterListPojo<AL_DictDataPojo> listpojo = new BL_FilterListPojo<AL_DictDataPojo>();
				listpojo.setCheckd(LbStrUtil.toValidStr(checkLogDetailPojo.getSeverity()).equals(pojo.getDictKey() + ""));
				listpojo.setCode(pojo.getDictKey() + "");
				listpojo.setName(pojo.getDictKey() + "");
				listpojo.setPojo(pojo);
				this.pagePojo.getSeverityData().add(listpojo);
			}
			if (isApSPIRKEdit() && this.pagePojo.getSeverityData().size() == 1) {//可编辑且只有一个选项时,直接选中
				this.pagePojo.getSeverityData().get(0).setCheckd(true);
				String severity = (pagePojo.getChooseSeverity().getDictKey() > 0) ? (pagePojo.getChooseSeverity().getDictKey() + "") : "";
				if (!LbStrUtil.toValidStr(severity).equals(LbStrUtil.toValidStr(checkLogDetailPojo.getSeverity()))) {
					checkLogDetailPojo.refreshSeverity(severity, true);
				}
			}

			List<AL_DictDataPojo> dictPojos2ProbabilityLevel = AL_DictDataUtil.getInstance().getDictListByKeyWithTenant("probability_level", ",", checkItemPojo.getProbabilityLevel());
			if (dictPojos2ProbabilityLevel.isEmpty()) {
				dictPojos2ProbabilityLevel = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevel("probability_level", "2");
			}
			for (AL_DictDataPojo pojo : (dictPojos2ProbabilityLevel == null) ? new ArrayList<AL_DictDataPojo>() : dictPojos2ProbabilityLevel) {
				if (pojo == null) {
					continue;
				}
				BL_FilterListPojo<AL_DictDataPojo> listpojo = new BL_FilterListPojo<AL_DictDataPojo>();
				listpojo.setCheckd(LbStrUtil.toValidStr(checkLogDetailPojo.getProbabilityLevel()).equals(pojo.getDictKey() + ""));
				listpojo.setCode(pojo.getDictKey() + "");
				listpojo.setName(LbStrUtil.toValidStr(pojo.getDictValue()));
				listpojo.setPojo(pojo);
				this.pagePojo.getProbabilityLevelData().add(listpojo);
			}
			if (isApSPIRKEdit() && this.pagePojo.getProbabilityLevelData().size() == 1) {//可编辑且只有一个选项时,直接选中
				this.pagePojo.getProbabilityLevelData().get(0).setCheckd(true);
				String ProbabilityLevel = (pagePojo.getChooseProbabilityLevel().getDictKey() > 0) ? (pagePojo.getChooseProbabilityLevel().getDictKey() + "") : "";
				if (!LbStrUtil.toValidStr(ProbabilityLevel).equals(LbStrUtil.toValidStr(checkLogDetailPojo.getProbabilityLevel()))) {
					checkLogDetailPojo.refreshProbabilityLevel(ProbabilityLevel, true);
				}
			}

			// Risk kind is refreshed after severity and probability settle, so the risk kind list
			// built next is checked against the final stored value.
			checkLogDetailPojo.refreshRiskKind(isApRiskKindConfigEdit(), true);

			List<AL_DictDataPojo> dictPojos2RiskKind = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevel("risk_kind", "2");
			for (AL_DictDataPojo pojo : (dictPojos2RiskKind == null) ? new ArrayList<AL_DictDataPojo>() : dictPojos2RiskKind) {
				if (pojo == null) {
					continue;
				}
				BL_FilterListPojo<AL_DictDataPojo> listpojo = new BL_FilterListPojo<AL_DictDataPojo>();
				listpojo.setCheckd(LbStrUtil.toValidStr(checkLogDetailPojo.getRiskKind()).equals(pojo.getDictKey() + ""));
				listpojo.setCode(pojo.getDictKey() + "");
				listpojo.setName(LbStrUtil.toValidStr(pojo.getDictValue()));
				listpojo.setPojo(pojo);
				this.pagePojo.getRiskKindData().add(listpojo);
			}
		}
		if (this.pagePojo.getNgReasonData() == null) {///不合格原因集
			this.pagePojo.setNgReasonData(new ArrayList<>());
		}
		this.pagePojo.getNgReasonData().clear();
		// Reason picker codes are the ids as strings, which the reason click parses back with
		// getLongFromStr.
		List<AL_CheckItemAnswerNgDetailPojo> checkItemAnswerNgDetailPojos = AL_CheckItemUtil.getInstance().getNgReasonList(pagePojo.getCheckItemPojo().getItemAnswerNgId());
		if (checkItemAnswerNgDetailPojos != null) {
			for (int i = 0; i < checkItemAnswerNgDetailPojos.size(); i++) {
				AL_CheckItemAnswerNgDetailPojo pojo = checkItemAnswerNgDetailPojos.get(i);
				if (pojo == null) {
					continue;
				}
				BL_PickerPojo pickerPojo = new BL_PickerPojo();
				pickerPojo.setPickerCode(LbStrUtil.toValidStr(pojo.getItemAnswerNgId()));
				pickerPojo.setPickerName(LbStrUtil.toValidStr(pojo.getNgReason()));
				pickerPojo.setPickerPojo(pojo);
				pagePojo.getNgReasonData().add(pickerPojo);
			}
		}
		// For a non-qualified answer with no stored reason and exactly one option, that option is
		// set directly through the setters. The same rule follows for suggestions and
		// consequences; none of these values is saved here.
		if (CheckTaskUtil.isResultNoQualified(pagePojo.getChooseResult()) && LbStrUtil.isBlank(pagePojo.getCheckLogDetailPojo().getNgReason())) {
			if (pagePojo.getNgReasonData() != null && pagePojo.getNgReasonData().size() == 1) {
				pagePojo.getCheckLogDetailPojo().setNgReasonId(LbStrUtil.getLongFromStr(pagePojo.getNgReasonData().get(0).getPickerCode()));
				pagePojo.getCheckLogDetailPojo().setNgReason(pagePojo.getNgReasonData().get(0).getPickerName());
			}
		}

		pagePojo.getSuggestData().clear();// 整改建议集
		List<LaCheckSuggestDetail> laCheckSuggestDetails = AL_CheckItemUtil.getInstance().getSuggestList(checkItemPojo.getSuggestId());
		if (laCheckSuggestDetails != null) {
			for (int i = 0; i < laCheckSuggestDetails.size(); i++) {
				LaCheckSuggestDetail laCheckSuggestDetail = laCheckSuggestDetails.get(i);
				if (laCheckSuggestDetail == null) {
					continue;
				}
				BL_PickerPojo pickerPojo = new BL_PickerPojo();
				// A null detail id becomes an empty code rather than the string "null".
				pickerPojo.setPickerCode((laCheckSuggestDetail.getSuggestDetailId() != null) ? (laCheckSuggestDetail.getSuggestDetailId() + "") : "");
				pickerPojo.setPickerName(LbStrUtil.toValidStr(laCheckSuggestDetail.getSuggestReason()));
				pickerPojo.setPickerPojo(laCheckSuggestDetail);
				pagePojo.getSuggestData().add(pickerPojo);
			}
		}
		if (CheckTaskUtil.isResultNoQualified(pagePojo.getChooseResult()) && LbStrUtil.isBlank(pagePojo.getCheckLogDetailPojo().getSuggest())) {
			if (pagePojo.getSuggestData() != null && pagePojo.getSuggestData().size() == 1) {
				pagePojo.getCheckLogDetailPojo().setSuggestId(LbStrUtil.getLongFromStr(pagePojo.getSuggestData().get(0).getPickerCode()));
				pagePojo.getCheckLogDetailPojo().setSuggest(pagePojo.getSuggestData().get(0).getPickerName());
			}
		}

		pagePojo.getConsequenceData().clear();// 风险后果集
		List<LaCheckConsequenceDetail> laCheckConsequenceDetails = AL_CheckItemUtil.getInstance().getConsequenceList(checkItemPojo.getConsequenceId());
		if (laCheckConsequenceDetails != null) {
			for (int i = 0; i < laCheckConsequenceDetails.size(); i++) {
				LaCheckConsequenceDetail laCheckConsequenceDetail = laCheckConsequenceDetails.get(i);
				if (laCheckConsequenceDetail == null) {
					continue;
				}
				BL_PickerPojo pickerPojo = new BL_PickerPojo();
				pickerPojo.setPickerCode((laCheckConsequenceDetail.getConsequenceDetailId() != null) ? (laCheckConsequenceDetail.getConsequenceDetailId() + "") : "");
				pickerPojo.setPickerName(LbStrUtil.toValidStr(laCheckConsequenceDetail.getConsequenceReason()));
				pickerPojo.setPickerPojo(laCheckConsequenceDetail);
				pagePojo.getConsequenceData().add(pickerPojo);
			}
		}
		if (CheckTaskUtil.isResultNoQualified(pagePojo.getChooseResult()) && LbStrUtil.isBlank(pagePojo.getCheckLogDetailPojo().getRiskConsequence())) {
			if (pagePojo.getConsequenceData() != null && pagePojo.getConsequenceData().size() == 1) {
				// Consequence auto-fill copies only the text, matching what the consequence picker
				// stores.
				pagePojo.getCheckLogDetailPojo().setRiskConsequence(pagePojo.getConsequenceData().get(0).getPickerName());
			}
		}

		// Everything is drawn once at the end, after all lists and auto-filled values are in
		// place.
		changePageInfoShow();
		return this;
	}

	/**
	 * Only sets the flag. Call it before changePagePojo or changeAnnexData so their redraw, and
	 * the tile tags, use the new mode.
	 */
	public CheckItemDialog changeEdit(boolean isEdit) {
		this.isEdit = isEdit;
		return this;
	}

	/**
	 * The target slot comes from the pojo's own index. An out-of-range index, or -1 for a null
	 * pojo, appends and saves. For example, with 4 entries, index 2 replaces in place while index
	 * 4 appends; a replacement deletes the stored record built from the incoming pojo, then
	 * inserts and saves it at the same slot.
	 */
	public CheckItemDialog replaceAnnexData(LaFilePojo pojo) {
		int index = (pojo != null) ? pojo.getIndexInList() : -1;
		if (index < 0 || index > (pagePojo.getAnnexListData().size() - 1)) {
			if (pojo != null) {
				this.pagePojo.getAnnexListData().add(pojo);
				AL_AttachmentUtil.getInstance().saveAttachment(pojo);
			}
		} else {
			this.pagePojo.getAnnexListData().remove(index);
			AL_AttachmentUtil.getInstance().deleteAttachment(pojo.toAttachment());

			this.pagePojo.getAnnexListData().add(index, pojo);
			AL_AttachmentUtil.getInstance().saveAttachment(pojo);
		}
		changeAttachmentShow();
		return this;
	}

	/**
	 * Focus is cleared first, even when the dialog is already hidden. It always returns true.
	 */
	public boolean close() {
		clearEtFocus();
		if (mDialog == null || !mDialog.isShowing()) {
			return true;
		}
		mDialog.cancel();
		return true;
	}

	/**
	 * Only an EditText gives up focus; any other focused view is left alone.
	 */
	public void clearEtFocus() {
		if (mDialog == null) {
			return;
		}
		View focusView = mDialog.getCurrentFocus();
		if (focusView == null) {
			return;
		}
		if (focusView instanceof EditText) {
			EditText editText = (EditText) focusView;
			editText.clearFocus();
		}
	}

	public boolean isShowing() {
		if (mDialog == null) {
			return false;
		}
		return mDialog.isShowing();
	}

	/**
	 * Returns the item bound by the last changePagePojo call, or an empty item when it was given
	 * null.
	 */
	public AL_CheckItemPojo getBindCheckItem() {
		return pagePojo.getCheckItemPojo();
	}

	/** 已有附件数(不含新增项) */
	public int getAnnexFileCount() {
		return AL_FileUtil.countFiles(pagePojo.getAnnexListData());
	}

	/**
	 * Does nothing when there is no dialog or it is already showing. Any exception from
	 * Dialog.show is caught and dropped, leaving the dialog hidden.
	 */
	public void show() {
		if (mDialog == null || mDialog.isShowing()) {
			return;
		}
		try {
			mDialog.show();
		} catch (Exception e) {
		}
	}

	/**
	 * 安评/质安精细化是否为排查整改难易程度所设置的条件
	 */
	public boolean isApRiskKindConfigEdit() {
		// Difficulty is editable only in edit mode, for items that show risk fields, for an answer
		// that is not the none answer, and not for a "yes" answer while
		// LaGridUtil.isApSPIRKChangeYes() is on. For example, a non-qualified answer in edit mode
		// returns true.
		if (!isEdit) {///非编辑状态不能编辑
			return false;
		}
		if (!CheckTaskUtil.showSPlRK(pagePojo.isAp(), pagePojo.getCheckItemPojo())) {///不展示相关选项时不能编辑
			return false;
		}
		if (CheckTaskUtil.isAnswerResultYes(pagePojo.getChooseResult()) && LaGridUtil.isApSPIRKChangeYes()) {///结果为满足且isApSPIRKChangeYes开启时不能编辑
			return false;
		}
		return !CheckTaskUtil.isAnswerResultNone(pagePojo.getChooseResult());///结果为无时不能编辑
	}

	/**
	 * 安评/质安精细化是否为严重程度/概率等级所设置的条件
	 */
	public boolean isApSPIRKEdit() {
		// Severity and probability are editable only where difficulty is editable and difficulty
		// is not in use. A valid difficulty drives them through refreshSPIRKAuto instead; for
		// example, in edit mode with a valid difficulty this returns false.
		if (!isApRiskKindConfigEdit()) {///非编辑状态不能编辑
			return false;
		}
		return !pagePojo.isRiskKindConfigValid();///不满足程度有效时,严重程度/概率等级不能编辑
	}
}
